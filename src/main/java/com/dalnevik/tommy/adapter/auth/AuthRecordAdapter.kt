/*
 * Shows a paged list of authorization records, loaded by PageAdapter through the given request,
 * and lets the user remove one. Clicking a row's cancel button stores that row's record in the
 * shared auth field and opens a confirmation dialog, with this adapter as its listener. onConfirm
 * sends AuthRemoveReq for the stored record. Its result comes back in onParseSuccess, matched by
 * AuthRemoveReq.HASH_CODE, and on success the stored record is removed from the list. The steps
 * must run in this order, because each later step reads auth.
 */
package com.dalnevik.tommy.adapter.auth

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.utils.ToastUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.auth.AuthVo
import com.dalnevik.tommy.databinding.ItemAuthRecordBinding
import com.dalnevik.tommy.request.auth.AuthListReq
import com.dalnevik.tommy.request.auth.AuthRemoveReq

/**
 * Description: This Is Auth Record Adapter
 */
class AuthRecordAdapter(
    swipeRefresh: SwipeRefreshLayout,
    recyclerView: RecyclerView,
    request: BaseRequest<*>?
) : PageAdapter<AuthVo, AuthRecordAdapter.Holder>(
    swipeRefresh, recyclerView, request
), TipsDialog.OnTipsListener {

    /**
     * This holds the record awaiting removal between the click, the confirmation and the server
     * result.
     */
    private var auth: AuthVo? = null

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // result of the authorization removal request
        if (id == AuthRemoveReq.HASH_CODE) {
            // The removal result is read as a Boolean. Only on true does the list change and auth
            // get cleared.
            if (t as Boolean) {
                remove(auth!!)
                auth = null
                ToastUtils.showSuccess(context!!, R.string.done)
            } else {
                ToastUtils.showFailed(context!!, R.string.done)
            }
        } else {
            // Results with any other id, such as page loads, go to PageAdapter.
            super.onParseSuccess(id, t, next, callBackData)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_auth_record
    }

    override fun initHolder(holder: Holder, item: AuthVo, position: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAuthRecordBinding>(view), View.OnClickListener {

        init {
            mBind?.click = this
        }

        fun setContent(authVo: AuthVo) {
            // Records without amos are not bound, so the row is cleared of its previous content.
            if (authVo.amos == null) {
                // Clearing the tag makes onClick's safe cast yield null, so a recycled empty row
                // never opens the dialog.
                mBind?.btnCancel?.tag = null
                mBind?.lockNumber?.text = null
                mBind?.authTime?.text = null
                mBind?.authData?.text = null
                return
            }
            mBind?.btnCancel?.tag = authVo
            // The lock text is the amos nickname and the group name, on two lines.
            mBind?.lockNumber?.text = authVo.amos!!.nickname + "\n" + authVo.groupName
            mBind?.authTime?.text = TimeUtils.getTime(authVo.authorizationTime)
            // The request type picks the view. An AuthListReq list shows who was authorized,
            // through oUser, while other lists hide the cancel button and show who authorized me,
            // through user.
            if (request is AuthListReq) {
                mBind?.btnCancel?.visibility
                mBind?.authData?.text = AppUtils.getString(
                    context!!, R.string.authorize
                ) + " " + authVo.oUser!!.nickname
            } else {
                mBind?.btnCancel?.visibility = View.GONE
                mBind?.authData?.text = authVo.user!!.nickname + " " + AppUtils.getString(
                    context!!, R.string.authorized_me
                )
            }
        }

        override fun onClick(p0: View?) {
            // The click is handled only when CommonsUtils.isNotClick returns false.
            if (!CommonsUtils.isNotClick(p0!!)) {
                auth = p0.tag as? AuthVo
                if (auth != null) {
                    CommonsUtils.showTips(
                        context, R.string.confirm_remove_authorization, this@AuthRecordAdapter
                    )
                }
            }
        }
    }

    override fun onConfirm(type: Int) {
        // The type argument is ignored. The request uses the stored record's oUser uid and nid.
        AuthRemoveReq(this, this, this, auth!!.oUser!!.uid, auth!!.nid)
    }

    /**
     * On cancel, auth stays set until the next click overwrites it.
     */
    override fun onCancel() {

    }

}
