/*
 * Runs the profile screen, which shows the current user's avatar and nickname along with the bound
 * phone number and email. A nickname change starts in InputDialog and goes to onInput and
 * NickNameReq. An avatar change needs permission, then opens a photo popup and passes the chosen
 * file through onPhoto to AvatarReq. Successful changes write directly to the shared user object,
 * which onDestroyView saves to preferences before it posts UserRefreshEvent. Account binding info
 * comes from AccountReq, which runs again whenever a BindAccountEvent arrives.
 */
package com.dalnevik.tommy.ui.fragment.user

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.PhotosUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.user.AccountVo
import com.dalnevik.tommy.databinding.FragmentPersonalBinding
import com.dalnevik.tommy.event.user.BindAccountEvent
import com.dalnevik.tommy.event.user.UserRefreshEvent
import com.dalnevik.tommy.request.user.AccountReq
import com.dalnevik.tommy.request.user.AvatarReq
import com.dalnevik.tommy.request.user.NickNameReq
import com.dalnevik.tommy.utils.PopupUtils
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.dialog.InputDialog

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalFragment : BaseRequestFragment<FragmentPersonalBinding>(), View.OnClickListener,
    PhotosUtils.OnPhotosListener, InputDialog.OnInputListener,
    ApplyPermission.OnPermissionListener {

    // 账号信息
    private var accountVo: AccountVo? = null

    // 用户信息
    private var user = AromaIotApplication.get().user

    // 输入框返回值
    private var value = ""

    //==============================================================================================

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal
    }

    /**
     * The permission helper and the click listener are set up before the user null check, while
     * the account query and the popup are set up only when a user exists.
     */
    override fun init() {
        // EventBus 注册
        EventBus.getDefault().register(this)

        // 申请权限
        ApplyPermission.get().init(this).listener(this)

        // 给 binding 设置点击事件监听
        mBind!!.click = this

        // 用户为空时，直接返回
        if (user == null) return

        // 设置用户信息
        Utils.loadCircleImage(mBind!!.ivAvatar, user!!.avatar)
        mBind!!.nickname.text = user!!.nickname

        // 查询用户的绑定信息
        AccountReq(this, this)

        // 初始化 Popup
        PopupUtils.get().init(requireContext())
    }

    /** 界面上点击事件均由该方法处理 */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClick(view: View) {
        if (CommonsUtils.isNotClick(view)) return
        // With no user, every click is ignored.
        if (user == null) return
        when (view.id) {
            // The host receives code 1, with true for the phone row and false for the email row.
            R.id.phone_number, R.id.email_number -> // 绑定账号
                fragmentValueListener.onFragmentValue(1, view.id == R.id.phone_number)

            // Once permission is granted, onPermission opens the photo popup, and the chosen file
            // then reaches onPhoto.
            R.id.personal_avatar -> // 换头像
                ApplyPermission.get().avatar().must(true).finish().permission()

            // The dialog opens with the current nickname and reports back through onInput.
            R.id.nickname -> // 昵称
                InputDialog(requireContext(), InputDialog.INPUT.NICKNAME, user!!.nickname!!, this).show()

            // Until AccountReq returns account info, tapping this row does nothing; after that,
            // the info goes to the host with code 2.
            R.id.password ->
                // 修改密码
                accountVo?.let { fragmentValueListener.onFragmentValue(2, accountVo) }

            else -> {}
        }
    }

    /**
     * The chosen file is uploaded, and the new avatar address comes back to onParseSuccess as a
     * String.
     */
    override fun onPhoto(path: File) {
        // 修改头像
        AvatarReq(this, this, this, path)
    }

    /** 请求成功的回调 */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onParseSuccess(
        hashCode: Int,
        response: Any?,
        success: Boolean,
        flag: Any?
    ) {
        when (hashCode) {
            AccountReq.HASH_CODE -> { // 获取用户的绑定信息
                // A null response keeps the previous account info and leaves the rows as they
                // were.
                if (response != null) {
                    accountVo = response as AccountVo
                    // An empty mobile shows the "unbind" text with no arrow, and a bound mobile
                    // shows the number with a right arrow.
                    mBind!!.phoneNumber.text =
                        if (accountVo != null) if (TextUtils.isEmpty(accountVo!!.mobile)) getString(
                            R.string.unbind
                        ) else accountVo!!.mobile else accountVo!!.mobile
                    mBind!!.phoneNumber.setCompoundDrawables(
                        null, null,
                        if (accountVo != null) if (TextUtils.isEmpty(accountVo!!.mobile)) null else AppUtils.getDrawable(
                            R.drawable.ic_right_arrow
                        ) else AppUtils.getDrawable(R.drawable.ic_right_arrow), null
                    )
                    // The row is clickable only while no phone is bound, so a bound number cannot
                    // be tapped to rebind it.
                    mBind!!.phoneNumber.isClickable =
                        accountVo != null && TextUtils.isEmpty(accountVo!!.mobile)
                    // The email row uses the same rule as the phone row: the "unbind" text and no
                    // arrow when empty, and the address with an arrow otherwise.
                    mBind!!.emailNumber.text = if (accountVo != null) if (TextUtils.isEmpty(
                            accountVo!!.email
                        )
                    ) getString(R.string.unbind) else accountVo!!.email else accountVo!!.email
                    mBind!!.emailNumber.setCompoundDrawables(
                        null, null,
                        if (accountVo != null) if (TextUtils.isEmpty(accountVo!!.email)) null else AppUtils.getDrawable(
                            R.drawable.ic_right_arrow
                        ) else AppUtils.getDrawable(R.drawable.ic_right_arrow), null
                    )
                    mBind!!.emailNumber.isClickable =
                        accountVo != null && TextUtils.isEmpty(accountVo!!.email)
                }
            }

            AvatarReq.HASH_CODE -> { // 修改用户头像
                // An empty avatar string counts as a failure, and the old image stays.
                val avatar = response as String
                if (!TextUtils.isEmpty(avatar)) {
                    showSuccess(R.string.done)
                    Utils.loadCircleImage(mBind!!.ivAvatar, avatar)
                    // The shared user changes here and is saved only in onDestroyView.
                    user!!.avatar = avatar
                } else {
                    showFailed(R.string.fail)
                }
            }

            NickNameReq.HASH_CODE -> { // 修改用户昵称
                if (response as Boolean) {
                    showSuccess(R.string.done)
                    // The response is only a Boolean, so the new nickname comes from value, which
                    // onInput saved.
                    user!!.nickname = value
                    mBind!!.nickname.text = value
                } else {
                    showFailed(R.string.fail)
                }
            }
        }
    }

    /** 昵称修改 */
    override fun onInput(input: String) {
        // The input is saved before the request because the result does not send the nickname
        // back.
        value = input
        NickNameReq(this, this, this, input)
    }

    /** 修改账号信息接口刷新监听 */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBindAccountEvent(event: BindAccountEvent) {
        // Account info is queried again after a binding change elsewhere, which refreshes both
        // rows.
        AccountReq(this, this)
    }

    /** 权限申请回调 */
    override fun onPermission() {
        // This runs only after permission is granted and shows the photo chooser with this
        // fragment as its listener.
        PopupUtils.get().create().photo(this)
            .show()
    }

    /**
     * Saving and posting the refresh event happen on every view teardown, even when nothing was
     * changed.
     */
    override fun onDestroyView() {
        // EventBus 注销
        EventBus.getDefault().unregister(this)
        // 修改完用户数据，在这里统一进行保存
        user?.let { AromaIotApplication.get().preferences.saveUser(it) }
        // 统一设置个人信息刷新
        EventBus.getDefault().post(UserRefreshEvent())
        super.onDestroyView()
    }
}
