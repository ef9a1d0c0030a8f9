/*
 * Renames a group. The group is read from the activity intent and bound to the layout, and a click
 * sends a non-empty name with GroupNameReq. On a true result the shared group object takes the new
 * name, a GroupUpdateEvent is posted and the fragment pops back.
 */
package com.dalnevik.tommy.ui.fragment.group

import android.text.TextUtils
import android.view.View
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentGroupNameBinding
import com.dalnevik.tommy.event.group.GroupUpdateEvent
import com.dalnevik.tommy.request.group.GroupNameReq
import org.greenrobot.eventbus.EventBus

class GroupNameFragment : BaseRequestFragment<FragmentGroupNameBinding>(), View.OnClickListener {
    private var groupVo: GroupVo? = null
    /**
     * Holds the text that was sent, so onParseSuccess applies that text rather than whatever the
     * field holds when the result arrives.
     */
    private var name = ""
    override fun init() {
        mBind!!.setClick(this)
        groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
        mBind!!.setGroup(groupVo)
    }

    override fun onClick(v: View?) {
        name = mBind!!.etName.text.toString()
        if (TextUtils.isEmpty(name)) {
            CommonsUtils.showTips(requireContext(), R.string.correct_group_name)
            return
        }
        GroupNameReq(this, this, this, groupVo!!.gid, name)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (t as Boolean) {
            showSuccess(R.string.done)
            // The name is changed on the same object that the event carries, so subscribers
            // receive the renamed group.
            groupVo!!.name = name
            EventBus.getDefault().post(GroupUpdateEvent("name", groupVo!!))
            popBackStack()
        } else {
            showFailed(R.string.fail)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_group_name
}
