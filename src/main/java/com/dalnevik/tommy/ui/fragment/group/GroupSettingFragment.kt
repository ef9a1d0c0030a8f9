/*
 * Group settings screen that reads a GroupVo from the hosting activity's intent and turns each
 * click into one of three things: a navigation request to the host listener, a confirmation
 * dialog, or a network request. Requests are built with this fragment as their callbacks, and
 * their results return through onParseSuccess, which dispatches on each request's HASH_CODE.
 * Setting oil is a two-step chain: the oil list result either goes to the host or opens an input
 * dialog, whose text is then sent with GroupOilSetReq. A confirmed delete posts a GroupUpdateEvent
 * so list screens can drop the group, then closes this screen.
 */
package com.dalnevik.tommy.ui.fragment.group

import android.view.View

import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentGroupSettingBinding
import com.dalnevik.tommy.event.group.GroupUpdateEvent
import com.dalnevik.tommy.request.device.OilListReq
import com.dalnevik.tommy.request.group.DeleteGroupReq
import com.dalnevik.tommy.request.group.GroupOilSetReq
import com.dalnevik.tommy.ui.fragment.device.AuthFragment
import com.dalnevik.tommy.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.tommy.weight.dialog.InputDialog

import org.greenrobot.eventbus.EventBus

class GroupSettingFragment : BaseRequestFragment<FragmentGroupSettingBinding>(), View.OnClickListener,
    InputDialog.OnInputListener, TipsDialog.OnTipsListener {
    private var groupVo: GroupVo? = null
    /**
     * Holds the text last submitted from the oil input dialog so the GroupOilSetReq success branch
     * can copy it into groupVo; onInput sets it before the request is built.
     */
    private var value: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_group_setting
    }

    override fun init() {
        mBind!!.setClick(this)
        // The intent extra must hold a GroupVo under GROUP, or the later non-null assertions on
        // groupVo throw.
        groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
        mBind!!.titleBar.setTitle(if (groupVo!!.gid > -1L) R.string.group_setting else R.string.ungrouped_settings)
        mBind!!.gid = groupVo!!.gid
    }

    override fun onClick(p0: View?) {
        // Each branch yields either a fragment class to open or null when it handled the click
        // itself; only a non-null class reaches the host listener below.
        val fragmentCls = when (p0!!.id) {
            //修改组名
            R.id.modify_group_name -> GroupNameFragment::class.java
            //删除组
            R.id.delete_group -> {
                CommonsUtils.showTips(requireContext(), R.string.delete_group_tips, this)
                null
            }
            //授权用户
            R.id.volume_auth -> AuthFragment::class.java
            //设备添加到当前分组
            R.id.add_device -> {
                // The view's tag is passed as a string with code 3, so the layout must set a tag
                // on this view or toString throws.
                fragmentValueListener.onFragmentValue(3, p0.tag.toString())
                null
            }
            //从当前组移除设备
            R.id.remove_device -> {
                fragmentValueListener.onFragmentValue(3, p0.tag.toString())
                null
            }
            //批量删除设备
            R.id.batch_delete -> {
                fragmentValueListener.onFragmentValue(3, p0.tag.toString())
                null
            }
            //定时
            R.id.batch_timing -> {
                TimerListFragment::class.java
            }
            //控油
            R.id.batch_oil -> {
                OilListReq(this, this, this)
                null
            }
            else -> null
        }
        if (fragmentCls != null) {
            fragmentValueListener.onFragmentValue(1, fragmentCls)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // A null result stops here, so a delete request that yields null shows neither success nor
        // failure.
        if (t == null) return
        when (id) {
            // group oil setting result
            GroupOilSetReq.HASH_CODE -> {
                if (t is Boolean && t) {
                    groupVo!!.oilName = value
                }
            }

            // oil list result
            OilListReq.HASH_CODE -> {
                val list = t as MutableList<*>
                // A non-empty oil list goes to the host with code 4; an empty one opens the input
                // dialog prefilled with the group's current oil name.
                if (list.size > 0) fragmentValueListener.onFragmentValue(4, list)
                else InputDialog(requireContext(), InputDialog.INPUT.OIL_NAME, groupVo!!.oilName, this).show()
            }

            // delete group result
            DeleteGroupReq.HASH_CODE -> {
                if (t is Boolean && t) {
                    showSuccess(R.string.done)
                    EventBus.getDefault().post(GroupUpdateEvent("delete", groupVo!!))
                    finishRight()
                } else showFailed(R.string.fail)
            }
        }
    }

    override fun onInput(value: String) {
        this.value = value
        GroupOilSetReq(this, this, this, groupVo!!.gid, value)
    }

    override fun onCancel() {
    }

    override fun onConfirm(type: Int) {
        DeleteGroupReq(this, this, this, groupVo!!.gid)
    }
}
