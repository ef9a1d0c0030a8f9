/*
 * Lets the user pick devices from a list and then add them to a group, remove them from a group,
 * or delete them, depending on the "TYPE" argument. init reads the group from the activity intent
 * and sets the title, button text and empty-selection tip for the mode. It also builds the adapter
 * with a GroupDevicesReq for the chosen gid. The select-all box and the adapter keep each other in
 * step through onCheckedChanged and onSelect. On confirm, the adapter's selected nids go to the
 * request for the mode, and onParseSuccess reports the result, posts refresh events and pops back.
 */
package com.dalnevik.tommy.ui.fragment.group

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.group.DeviceSelectAdapter
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentDeviceSelectBinding
import com.dalnevik.tommy.event.device.DevicesRefreshEvent
import com.dalnevik.tommy.event.group.GroupDeviceRefreshEvent
import com.dalnevik.tommy.event.group.GroupRefreshEvent
import com.dalnevik.tommy.request.device.DeviceGroupSetReq
import com.dalnevik.tommy.request.group.DevicesRemoveReq
import com.dalnevik.tommy.request.group.GroupDevicesReq
import com.dalnevik.tommy.request.group.RemoveDeviceReq
import org.greenrobot.eventbus.EventBus

class DeviceSelectFragment : BaseRequestFragment<FragmentDeviceSelectBinding>(),
    DeviceSelectAdapter.OnSelectListener, CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {
    private var adapter: DeviceSelectAdapter? = null
    private var groupVo: GroupVo? = null
    /**
     * Mode string, "add" when the argument is absent. Any other value leaves gid at 0 and tips at
     * 0, and onClick then sends nothing.
     */
    private var type = ""
    /**
     * String resource shown by onClick when no device is selected.
     */
    private var tips = 0
    override fun init() {
        mBind!!.setClick(this)
        groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
        type = requireArguments().getString("TYPE", "add")
        // Query id for the device list. Add and delete both use -1, while remove uses the group's
        // own gid.
        var gid: Long = 0
        when (type) {
            "add" -> {
                mBind!!.titleBar.setTitle(R.string.add_device)
                mBind!!.btnConfirm.setText(R.string.confirm_add)
                tips = R.string.correct_select_add
                gid = -1
            }
            "remove" -> {
                mBind!!.titleBar.setTitle(R.string.remove_device)
                mBind!!.btnConfirm.setText(R.string.confirm_remove)
                tips = R.string.correct_select_remove
                // Remove mode needs the "GROUP" extra here already. Add mode needs it only later,
                // in onClick.
                gid = groupVo!!.gid
            }
            "delete" -> {
                mBind!!.titleBar.setTitle(R.string.delete_device)
                mBind!!.btnConfirm.setText(R.string.delete_device)
                tips = R.string.select_delete_device_tips
                gid = -1
            }
        }
        // Passing this as the listener lets item taps report back through onSelect whether every
        // item is now selected.
        adapter = DeviceSelectAdapter(
            mBind!!.swipeRefresh, mBind!!.recyclerView, GroupDevicesReq(gid), this
        )
        // Attached only after the adapter exists, because onCheckedChanged dereferences adapter
        // with !!.
        mBind!!.selectAll.setOnCheckedChangeListener(this)
    }

    override fun onSelect(all: Boolean) {
        mBind!!.setClick(this)
        // CompoundButton fires onCheckedChanged only when the state actually changes. The
        // listener is detached meanwhile, so syncing the box leaves the selection as it is.
        mBind!!.selectAll.setOnCheckedChangeListener(null)
        mBind!!.selectAll.isChecked = all
        mBind!!.selectAll.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A user toggle of select-all pushes the same state to every item, in both directions.
        adapter!!.checkAll(isChecked)
    }

    override fun onClick(v: View?) {
        // TextUtils.isEmpty treats a null and an empty nids string alike, so either counts as
        // nothing selected.
        val nids = adapter!!.getNids()
        if (TextUtils.isEmpty(nids)) {
            CommonsUtils.showTips(requireContext(), tips)
            return
        }
        // The request object is created and not kept. Its result comes back to onParseSuccess,
        // matched by the request class's HASH_CODE. Add and remove need the group gid, and delete
        // needs only the nids.
        when (type) {
            "add" -> DeviceGroupSetReq(this, this, this, groupVo!!.gid, nids)
            "remove" -> RemoveDeviceReq(this, this, this, groupVo!!.gid, nids)
            "delete" -> DevicesRemoveReq(this, this, this, nids)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Request ids reported by the parse callback
        when (id) {
            // This request's result is a String, and only the exact value "success" counts.
            // RemoveDeviceReq below returns a Boolean instead.
            DeviceGroupSetReq.HASH_CODE -> if (TextUtils.equals(t as String, "success")) {
                showSuccess(R.string.done)
                EventBus.getDefault().post(GroupRefreshEvent())
                EventBus.getDefault().post(GroupDeviceRefreshEvent())
                popBackStack()
            } else {
                showFailed(R.string.fail)
            }
            RemoveDeviceReq.HASH_CODE -> if (t as Boolean) {
                showSuccess(R.string.done)
                EventBus.getDefault().post(GroupRefreshEvent())
                EventBus.getDefault().post(GroupDeviceRefreshEvent())
                popBackStack()
            } else {
                showFailed(R.string.fail)
            }
            // Any parsed delete result counts as success. Deletion also posts DevicesRefreshEvent,
            // since the devices leave the whole device list and not just a group.
            DevicesRemoveReq.HASH_CODE -> {
                showSuccess(R.string.done)
                EventBus.getDefault().post(GroupDeviceRefreshEvent())
                EventBus.getDefault().post(GroupRefreshEvent())
                EventBus.getDefault().post(DevicesRefreshEvent())
                popBackStack()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_device_select
}
