/*
 * Runs the login screen. init restores the saved account and password from preferences and picks
 * phone or email mode from the saved account's format, or from the system language when nothing is
 * saved. submit checks the account and then the password, and sends LoginReq with the area code
 * and a login type of 1 for email or 0 for phone. onParseSuccess saves the user, the password if
 * "remember" is checked, and the area for phone accounts, then replaces every activity with
 * MainActivity. The area code changes only through an AreaEvent, and EventBus registration lasts
 * from init until onDestroyView.
 */
package com.dalnevik.tommy.ui.fragment.user

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.databinding.FragmentLoginBinding
import com.dalnevik.tommy.event.user.AreaEvent
import com.dalnevik.tommy.request.user.LoginReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseRequestFragment<FragmentLoginBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * True means email login; init sets it and then onCheckedChanged keeps it in step with the
     * selected radio button.
     */
    private var email = false // 是否为邮箱

    /**
     * submit dereferences this with !!, and onAreaEvent replaces it after the host finishes area
     * selection.
     */
    private var areaVo = AreaVo.getArea() // 区号

    /**
     * Holds the saved account, read once in init; onCheckedChanged compares the selected mode
     * against its format.
     */
    private var userName = "" // 保存的登录账号

    private var password = "" // 保存的登录密码

    /**
     * Captured in submit so that onParseSuccess can tell whether a phone account's area needs
     * storing.
     */
    private var account = "" // 账号

    //==============================================================================================
    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun init() {
        // EventBus 注册
        EventBus.getDefault().register(this)

        // 登录类型切换监听
        mBind!!.groupSelect.setOnCheckedChangeListener(this)

        // 修改状态栏空白高度
        val padding = DensityUtils.dip2px("27dp")
        mBind?.root?.setPadding(padding, DensityUtils.getStatusBarHeight(), padding, 0)

        // 初始化 “登录账号密码是否可见” 为不可见
        mBind!!.password = false

        // 默认国际区号
        mBind!!.area = areaVo

        // 给 binding 设置点击监听
        mBind!!.click = this

        // 获取保存的用户名是否为邮箱，如果为空则根据系统语言设置，中文系统登录类型设置为手机号，其他语言设置为邮箱
        userName = AromaIotApplication.get().preferences.username
        email = if (!TextUtils.isEmpty(userName)) {
            // 设置保存的登录密码
            mBind?.editPassword?.setText(AromaIotApplication.get().preferences.password)
            StringUtils.isEmail(userName)
        } else {
            !Utils.isChinese()
        }

        // 根据登录类型进行设置
        mBind!!.email = email
        // The change listener is already attached, so check can run onCheckedChanged, which fills
        // or clears both fields before the account text is set here.
        mBind?.groupSelect?.check(if (email) R.id.radio_email else R.id.radio_phone)
        mBind?.editAccount?.setText(userName)
    }

    /** 选择登录类型 */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // 选择邮箱时，设置 email = true，否则 email = false
        email = checkedId == R.id.radio_email
        // 设置邮箱登录标记，用于区分 “手机号登录”、“邮箱登录”
        mBind!!.email = email
        // 邮箱登录时不显示区号的下拉图标
        mBind!!.loginAreaCode.setCompoundDrawables(
            null, null,
            if (email) null else AppUtils.getDrawable(R.mipmap.ic_login_down), null
        )

        // The saved account and password come back only when the mode matches the saved account's
        // format; a saved phone number with email selected clears both fields.
        if ((email && StringUtils.isEmail(userName)) || (!email && !StringUtils.isEmail(userName))) {
            // 如果登录类型和登录账号类型相同，则保持登录账号和密码不变
            mBind?.editAccount?.setText(userName)
            mBind?.editPassword?.setText(AromaIotApplication.get().preferences.password)
        } else {
            // 反之将登录账号和密码清空
            mBind?.editAccount?.setText("")
            mBind?.editPassword?.setText("")
        }
    }

    /** 界面上点击事件均由该方法处理 */
    override fun onClick(v: View) {
        // The click is dropped when CommonsUtils.isNotClick rejects it.
        if (CommonsUtils.isNotClick(v)) return
        when (v.id) {
            // 登录
            R.id.btn_login -> submit()
            // Boolean.valueOf turns the tag text "true" into true and any other text into false;
            // the host receives it with code 1.
            R.id.forget_password, R.id.registered_account -> // 忘记密码 / 注册账号
                // 此处通过 v 的 tag bool 值区分是注册账号还是忘记密码
                fragmentValueListener.onFragmentValue(1, java.lang.Boolean.valueOf(v.tag.toString()))

            // The binding's password flag follows the checkbox and switches whether the password
            // is shown.
            R.id.check_examine -> {// 是否显示密码
                mBind?.let {
                    it.password = mBind?.checkExamine?.isChecked
                }
            }

            // Code 0 asks the host for area selection, and the result comes back through
            // onAreaEvent.
            R.id.login_area_code -> fragmentValueListener.onFragmentValue(0, null)// 区号
            else -> {}
        }
    }

    /** 登录 */
    private fun submit() {
        // On the first check that fails, a tip is shown and the method returns without sending a
        // request.
        account = mBind!!.editAccount.text.toString()
        // 验证手机号 / 邮箱格式
        if (!StringUtils.isAccount(email, areaVo!!.code, account)) {
            CommonsUtils.showTips(
                requireContext(),
                if (email) R.string.login_email_tips else R.string.login_telephone_tips
            )
            return
        }
        password = mBind!!.editPassword.text.toString()
        // 验证密码格式，不能为空且至少 6 位
        if (TextUtils.isEmpty(password)
            || password.length < 6
        ) {
            // Example: "12345" is rejected because 5 is under the minimum length of 6.
            CommonsUtils.showTips(requireContext(), R.string.login_password_tips)
            return
        }
        // 登陆接口
        LoginReq(
            this,
            this,
            this,
            areaVo!!.code,
            account,
            password,
            if (email) 1 else 0
        )
    }

    /** 请求成功的回调 */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onParseSuccess(
        hashCode: Int,
        response: Any?,
        success: Boolean,
        flag: Any?
    ) {
        // Only the login response is handled, and it is cast to UserVo.
        if (hashCode == LoginReq.HASH_CODE) {
            // 登陆接口成功回调
            val user = response as UserVo
            // 保存登录账号密码到本地
            // 保存当前用户
            AromaIotApplication.get().preferences.saveUser(user)

            // 记住密码
            AromaIotApplication.get().preferences.password =
                if (mBind!!.checkRemember.isChecked) this.password else ""
            // 不是邮箱，则记录手机号对应的区号
            if (!StringUtils.isEmail(account))
                // This checks the typed account's format rather than the email flag, and stores
                // the current area under that account.
                AromaIotApplication.get().preferences.setArea(account, areaVo)
            // 跳转首页
            ActivityManagerUtils.finishAllActivity()
            // All activities are finished before MainActivity starts, so the home screen opens
            // without the login screens behind it.
            intentActivity(MainActivity::class.java)
            finishRight()
        }
    }

    /** 区号选择结果返回 */
    @SuppressLint("UseRequireInsteadOfGet")
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        // POSTING delivers the event on the thread that posted it.
        areaVo = event.areaVo
        mBind!!.area = areaVo
    }

    /**
     * Unregistering here matches the registration in init.
     */
    override fun onDestroyView() {
        // EventBus 注销
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
