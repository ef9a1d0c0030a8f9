/*
 * Lets the user pick an oil name from a filterable list and submit it for a whole group or for one
 * device, depending on the host activity. The list comes from the "OILS" argument, and typing in
 * the name field narrows it. A click takes the adapter's selection and sends GroupOilSetReq with
 * the group gid when the host is GroupActivity, or UpdateOilReq with the device nid otherwise.
 * onParseSuccess shows the result for the request id, posts DeviceUpdateEvent only for a
 * successful device update, and then always leaves the screen.
 */
package com.dalnevik.tommy.ui.fragment.device

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.OilSelectAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentOilSelectBinding
import com.dalnevik.tommy.event.device.DeviceUpdateEvent
import com.dalnevik.tommy.request.device.UpdateOilReq
import com.dalnevik.tommy.request.group.GroupOilSetReq
import com.dalnevik.tommy.ui.activity.group.GroupActivity

import org.greenrobot.eventbus.EventBus

class OilSelectFragment : BaseRequestFragment<FragmentOilSelectBinding>(), TextWatcher,
    View.OnClickListener {

    /**
     * Kept in a field so the event posted after a successful device update carries the name that
     * was sent.
     */
    private var oil: String = ""

    private var group: GroupVo? = null

    private lateinit var adapter: OilSelectAdapter

    /**
     * Holds the full unfiltered list, and each filter pass builds a new list from it.
     */
    private lateinit var oils: MutableList<String>

    override fun init() {
        mBind!!.click = this
        mBind!!.editName.addTextChangedListener(this)

        // Checking the same host type in onClick decides whether the group request or the device
        // request is sent.
        if (requireContext() is GroupActivity) {
            mBind!!.titleBar.setTitle(R.string.batch_oil)
        }

        adapter = OilSelectAdapter(mBind!!.recyclerView)

        // With no arguments the list starts empty; the stored value is cast to a string list
        // without checking its element type.
        oils = if (arguments != null) requireArguments().getSerializable("OILS") as MutableList<String>
        else mutableListOf()

        adapter.setList(oils)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Clearing the field restores the full list.
        if (TextUtils.isEmpty(s)) {
            adapter.setList(oils)
            return
        }
        val temps = mutableListOf<String>()
        for (o in oils) {
            // Case-sensitive substring match: "5W" keeps "5W-30", but "5w" does not.
            if (o.contains(s.toString())) temps.add(o)
        }
        adapter.setList(temps)
    }

    override fun onClick(v: View?) {
        oil = adapter.select
        if (TextUtils.isEmpty(oil)) {
            CommonsUtils.showTips(requireContext(), R.string.oil_name_tips)
            return
        }
        // In group mode the GROUP extra must be present, since the non-null cast throws otherwise.
        if (requireContext() is GroupActivity) {
            group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
            GroupOilSetReq(this, this, this, group!!.gid, oil)
            return
        }
        val vo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        UpdateOilReq(this, this, this, vo.nid, oil)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // The group path shows its result but posts no update event.
            GroupOilSetReq.HASH_CODE -> if (t as Boolean) showSuccess(R.string.done) else showFailed(R.string.fail)

            UpdateOilReq.HASH_CODE -> if (t as Boolean) {
                showSuccess(R.string.set_success)
                EventBus.getDefault().post(DeviceUpdateEvent("oil", oil))
            } else {
                showFailed(R.string.set_fail)
            }
        }
        // Runs for every response id, whether the request succeeded or failed.
        popBackStack()
    }

    override fun getLayoutId() = R.layout.fragment_oil_select
}
