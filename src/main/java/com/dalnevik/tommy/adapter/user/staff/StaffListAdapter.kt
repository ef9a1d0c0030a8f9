/*
 * Shows staff rows and drives two server edits through one shared field. A click stores the row's
 * StaffVo in staff and opens a dialog; the dialog callback starts StaffNameReq or DeleteStaffReq
 * with that uid; onParseSuccess applies the result to the row and clears staff. A rename keeps the
 * typed text in nickname until it succeeds, so a failed request leaves the row unchanged. Only one
 * row is held at a time, and a new click replaces it.
 */
package com.dalnevik.tommy.adapter.user.staff

import android.view.View

import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.ToastUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.user.StaffVo
import com.dalnevik.tommy.databinding.ItemStaffBinding
import com.dalnevik.tommy.request.user.staff.DeleteStaffReq
import com.dalnevik.tommy.request.user.staff.StaffNameReq
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.dialog.InputDialog

/**
 * 员工列表：点头像或名字修改员工备注名，点删除移除员工
 */
class StaffListAdapter : PageAdapter<StaffVo, StaffListAdapter.Holder>(null, null, null),
    TipsDialog.OnTipsListener, InputDialog.OnInputListener {

    /**
     * The staff member a rename or delete was started for; kept until its result arrives.
     */
    private var staff: StaffVo? = null
    /**
     * Written by onInput and read only when the rename succeeds.
     */
    private var nickname: String = ""

    override fun getLayoutId(): Int {
        return R.layout.item_staff
    }

    override fun initHolder(holder: Holder, item: StaffVo, position: Int) {
        holder.setContent(item)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            StaffNameReq.HASH_CODE -> {
                // t carries the request's success flag.
                if (t as Boolean) {
                    staff?.let {
                        it.nickname = nickname
                        // The row is found again with indexOf, so a row no longer in data gets no
                        // refresh.
                        val index = data.indexOf(it)
                        if (index > -1) notifyItemChanged(index)
                    }
                    ToastUtils.showSuccess(context!!, R.string.done)
                } else {
                    ToastUtils.showFailed(context!!, R.string.operation_failed)
                }
                // Cleared on both outcomes, so a late dialog callback finds no row and sends
                // nothing.
                staff = null
            }
            DeleteStaffReq.HASH_CODE -> {
                if (t as Boolean) {
                    // Removes the same StaffVo object that was clicked.
                    staff?.let { remove(it) }
                    ToastUtils.showSuccess(context!!, R.string.done)
                } else {
                    ToastUtils.showFailed(context!!, R.string.operation_failed)
                }
                staff = null
            }
            else -> super.onParseSuccess(id, t, next, callBackData)
        }
    }

    inner class Holder(view: View) : BaseBindHolder<ItemStaffBinding>(view), View.OnClickListener {

        init {
            // The layout's click variable routes taps on its views to onClick below.
            mBind?.click = this
        }

        fun setContent(staffVo: StaffVo) {
            mBind?.staff = staffVo
            // Binds at once rather than on the next frame, so a recycled row never briefly shows
            // the previous staff member.
            mBind?.executePendingBindings()
            Utils.loadCircleImage(mBind!!.ivAvatar, staffVo.avatar)
        }

        override fun onClick(view: View?) {
            // A true result from CommonsUtils.isNotClick ends the tap before staff changes.
            if (CommonsUtils.isNotClick(view!!)) return
            // The binding puts the row's StaffVo on every clickable view as its tag.
            val staffVo = view.tag as? StaffVo ?: return
            // Set before either dialog opens, because the dialog callbacks learn the row only from
            // this field.
            staff = staffVo
            when (view.id) {
                R.id.btn_delete -> CommonsUtils.showTips(
                    context, R.string.confirm_delete_staff_account, this@StaffListAdapter
                )
                // The dialog opens with the current nickname; the typed value comes back through
                // onInput.
                R.id.iv_avatar, R.id.tv_name -> InputDialog(
                    context!!, InputDialog.INPUT.STAFF, staffVo.nickname, this@StaffListAdapter
                ).show()
            }
        }
    }

    override fun onInput(value: String) {
        val staffVo = staff ?: return
        nickname = value
        // Nothing else runs here; the outcome returns through onParseSuccess under
        // StaffNameReq.HASH_CODE.
        StaffNameReq(this, this, this, staffVo.uid, value)
    }

    override fun onConfirm(type: Int) {
        val staffVo = staff ?: return
        // type is ignored, so any confirmation deletes the held row.
        DeleteStaffReq(this, this, this, staffVo.uid)
    }

    override fun onCancel() {
        staff = null
    }
}
