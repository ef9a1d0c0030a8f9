/*
 * A fragment that runs both sign-up and password reset, chosen by the "SIGN" argument. The user
 * picks email or phone, and the account is checked against the current area code. Asking for a
 * code sends CodeReq; only a true result in onParseSuccess starts a one-second Timer, whose ticks
 * go to a main-looper Handler that updates the button and finally calls resend. Submit checks the
 * code and password, then sends SignUpReq or ResetPasswordReq, and the results come back through
 * onParseSuccess keyed by HASH_CODE. init registers with EventBus, so it must run before
 * onDestroyView unregisters.
 */
package com.dalnevik.tommy.event.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.SpannableUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.databinding.FragmentSignUpBinding
import com.dalnevik.tommy.request.user.CodeReq
import com.dalnevik.tommy.request.user.ResetPasswordReq
import com.dalnevik.tommy.request.user.SignUpReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.user.WebActivity
import com.dalnevik.tommy.utils.Utils

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 注册页面
 */
class SignUpFragment : BaseRequestFragment<FragmentSignUpBinding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_up
    }

    /**
     * Set only by onCheckedChanged; it chooses the account rule and which tip text is shown.
     */
    private var email = false
    /**
     * Seconds left in the countdown; the Timer thread decrements it and the main-thread handler
     * reads it.
     */
    private var number = 0
    /**
     * True for registration, false for password reset; it picks the request that submit sends.
     */
    private var sign = false
    /**
     * Supplies the area code for validation and requests; onAreaEvent replaces it.
     */
    private var areaVo = AreaVo.getArea()
    private var account = ""
    /**
     * Null whenever no countdown is running; cancel restores this state.
     */
    private var mTimer: Timer? = null

    override fun init() {
        EventBus.getDefault().register(this)
        mBind?.root?.setPadding(0, DensityUtils.statusBarHeight, 0, 0)
        mBind!!.groupSelect.setOnCheckedChangeListener(this)
        mBind!!.email = !Utils.isChinese()
        mBind!!.password = false
        mBind!!.area = areaVo
        mBind!!.click = this
        // When the argument is missing the fragment defaults to registration mode.
        sign = requireArguments().getBoolean("SIGN", true)
        mBind!!.sign = sign
        if (sign) {
            val agreement = getString(R.string.user_agreement)
            val content = getString(R.string.user_agreement_start) + "《" + agreement + "》"
            mBind!!.userAgreement.highlightColor = Color.TRANSPARENT
            // LinkMovementMethod is required for the ClickableSpan to get taps; the transparent
            // highlight hides the press background.
            mBind!!.userAgreement.movementMethod = LinkMovementMethod.getInstance()
            mBind!!.userAgreement.text = SpannableUtils.getSpannableColor(content, agreement, R.color.popup_text, clickableSpan)
        }
    }

    /**
     * Bound to the main looper, so messages sent from the Timer thread touch views on the UI
     * thread; what 0 ends the countdown and what 1 shows the seconds left.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> resend()
                1 -> mBind!!.btVerification.text = "$number s"
            }
        }
    }


    override fun onClick(v: View?) {
        // Returns early when CommonsUtils.isNotClick rejects this click.
        if (CommonsUtils.isNotClick(v!!)) {
            return
        }
        when (v.id) {
            R.id.title_back ->   //返回
                popBackStack()

            R.id.login_area_code ->   //选择区号
                fragmentValueListener!!.onFragmentValue(0, null)

            R.id.bt_verification -> {   //获取验证码
                // Kept in a field because onParseSuccess later checks whether it was an email.
                account = mBind!!.editAccount.text.toString()
                if (!StringUtils.isAccount(email, areaVo.code, account)) {
                    CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
                    return
                }
                // The countdown does not start here but only after CodeReq reports true.
                CodeReq(this, this, this, requireContext(), account, areaVo.code, email)
            }

            R.id.check_examine ->   //查看密码
                mBind!!.password = mBind!!.checkExamine.isChecked

            R.id.btn_submit ->  //提交
                submit()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        // In email mode the dropdown arrow beside the area code is removed; phone mode shows it.
        mBind!!.loginAreaCode.setCompoundDrawables(null, null, if (email) null else AppUtils.getDrawable(R.mipmap.ic_login_down), null)
    }

    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            // purge drops the cancelled tasks, and nulling the field makes repeated cancel calls
            // harmless.
            mTimer!!.purge()
            mTimer = null
        }
    }

    //验证码倒计时
    private fun sendCode() {
        // Cancelling first keeps two timers from decrementing number together.
        cancel()
        // The first tick runs at once and pre-decrements to 60, so "60 s" shows. After 60 more
        // ticks number reaches 0 and message 0 calls resend, which gives about 60 seconds.
        number = 61
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, so it only posts a message.
                mHandler.sendEmptyMessage(if (--number <= 0) 0 else 1)
            }
        }, 0, 1000)
    }

    //1分钟后重新发送
    private fun resend() {
        cancel()
        mBind!!.btVerification.isClickable = true
        mBind!!.btVerification.text = getString(R.string.reset)
    }

    //提交
    private fun submit() {
        account = mBind!!.editAccount.text.toString()
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
            return
        }
        val code = mBind!!.editVerification.text.toString()
        // The code must be non-empty, at least 6 characters and numeric; for example "12345" fails
        // on length.
        if (TextUtils.isEmpty(code) || code.length < 6 || !StringUtils.isNumber(code)) {
            CommonsUtils.showTips(context, R.string.sign_up_verification_tips)
            return
        }
        val password = mBind!!.editPassword.text.toString()
        // The password is only checked for a length of at least 6.
        if (TextUtils.isEmpty(password) || password.length < 6) {
            CommonsUtils.showTips(context, R.string.login_password_tips)
            return
        }
        if (sign) {
            SignUpReq(this, this, this, areaVo.code, account, code, password, email)
        } else {
            ResetPasswordReq(this, this, this, areaVo.code, account, code, password, email)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            // 验证码
            CodeReq.HASH_CODE -> if (t as Boolean) {
                sendCode()
            } else {
                showFailed(R.string.send_fail)
            }

            // 注册
            SignUpReq.HASH_CODE -> {
                // Saves the user, and a phone account also stores its area under the account
                // string.
                val userVo = t as UserVo
                AromaIotApplication.Companion.get().preferences.saveUser(userVo)
                if (!StringUtils.isEmail(account)) {
                    AromaIotApplication.Companion.get().preferences.setArea(account, areaVo)
                }
                // The activity stack is cleared before MainActivity opens, so back does not return
                // here.
                ActivityManagerUtils.finishAllActivity()
                intentActivity(MainActivity::class.java)
                finishRight()
            }

            // 重置密码
            ResetPasswordReq.HASH_CODE -> if (t as Boolean) {
                showSuccess(R.string.reset_password_success)
                popBackStack()
            }
        }
    }

    /**
     * 接收区域信息
     *
     * @param event 区域
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        areaVo = event.areaVo
        mBind!!.area = areaVo
    }


    override fun onDestroyView() {
        // Stops the countdown and unsubscribes, pairing with the register call in init.
        cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 打开用户协议
     */
    private var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val agreement = getString(R.string.user_agreement)
            WebActivity.startActivity(requireContext(), agreement, "http://www.privacy-site.example/yinsixieyi/")
        }
    }
}
