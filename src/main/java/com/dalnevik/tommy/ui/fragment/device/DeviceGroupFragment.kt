/*
 * Moves one device into a group the user picks. GroupSelectAdapter loads the group list with
 * GroupListReq, and the device comes from the DEVICE extra. Any click sends the selected gid and
 * the device nid as text through DeviceGroupSetReq. On a success reply it posts GroupRefreshEvent
 * so that subscribers can reload their groups, then leaves the screen.
 */
package com.dalnevik.tommy.ui.fragment.device

import android.text.TextUtils
import android.view.View
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.GroupSelectAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentGroupSelectBinding
import com.dalnevik.tommy.event.group.GroupRefreshEvent
import com.dalnevik.tommy.request.device.DeviceGroupSetReq
import com.dalnevik.tommy.request.group.GroupListReq
import org.greenrobot.eventbus.EventBus

class DeviceGroupFragment : BaseRequestFragment<FragmentGroupSelectBinding>(), View.OnClickListener {



    var adapter: GroupSelectAdapter? = null
    private var deviceVo: DeviceVo? = null

    override fun init() {
        mBind!!.click = this
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        adapter =
            GroupSelectAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, GroupListReq())
    }

    override fun onClick(v: View) {
        // Every click handled here is a confirm; with no group selected only a tip is shown and no
        // request is made.
        if (adapter!!.select == null) {
            CommonsUtils.showTips(requireContext(), R.string.select_group_tips)
            return
        }
        DeviceGroupSetReq(
            this,
            this,
            this,
            adapter!!.select!!.gid,
            deviceVo!!.nid.toString()
        )

    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // device group assignment result
            DeviceGroupSetReq.HASH_CODE->{
                // Only the exact string success counts; any other reply text is reported as a
                // failure.
                if(TextUtils.equals(t as String,"success")){
                    showSuccess(R.string.done)
                    // Posted before leaving, so that screens which show groups can refresh with
                    // the device's new group.
                    EventBus.getDefault().post(GroupRefreshEvent())
                    popBackStack()
                }else showFailed(R.string.operation_failed)
            }
        }
    }

    override fun getLayoutId()= R.layout.fragment_group_select

}
