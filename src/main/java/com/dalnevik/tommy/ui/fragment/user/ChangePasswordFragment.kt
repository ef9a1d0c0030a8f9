/*
 * Lets a user reset their password with a verification code sent to a phone number or an email
 * address. init reads an AccountVo from the "ACCOUNT" argument to pick the channel and fill in the
 * account field. The radio group and area events then update the shared email flag and area, which
 * both request builders reuse. Requesting a code sends CodeReq; a true result starts a one-second
 * Timer whose ticks go through a main-looper Handler to show a countdown on the code button.
 * Submitting checks the account, code and password before sending ResetPasswordReq, and view
 * teardown stops the timer and unregisters from EventBus.
 */
package com.dalnevik.tommy.ui.fragment.user

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.user.AccountVo
import com.dalnevik.tommy.databinding.FragmentChangePasswordBinding
import com.dalnevik.tommy.event.user.AreaEvent
import com.dalnevik.tommy.request.user.CodeReq
import com.dalnevik.tommy.request.user.ResetPasswordReq

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 修改密码
 */
class ChangePasswordFragment : BaseRequestFragment<FragmentChangePasswordBinding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Drives the countdown; it is null when no countdown runs, and cancel() keeps at most one
     * timer alive.
     */
    private var mTimer: Timer? = null
    /**
     * Seconds left; the timer thread decrements it and the handler reads it on the main thread.
     */
    private var number = 0

    /**
     * True when the email channel is selected; it chooses the validation rule, the tip text and
     * the request variant.
     */
    private var email = false
    private var area: AreaVo = AreaVo.getArea()
    private var account = ""

    private var accountVo: AccountVo? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    var new = ""
        get() = field
        set(new) {
            field = new
        }

    @SuppressLint("SetTextI18n")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> resend()    //倒计时结束
                1 -> mBind!!.btVerification.text = "${number} s"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.groupSelect.setOnCheckedChangeListener(this)
        mBind!!.password = false
        mBind!!.click = this
        // The nullable cast lets a missing account fall into the first branch through the safe
        // calls.
        accountVo = requireArguments().getSerializable("ACCOUNT") as AccountVo?

        if (TextUtils.isEmpty(accountVo?.mobile) && TextUtils.isEmpty(accountVo?.email)) {
            mBind?.editAccount?.isEnabled = true
            mBind?.groupSelect?.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(accountVo!!.mobile)) {
            mBind?.editAccount?.isEnabled = false
            mBind?.groupSelect?.visibility = View.VISIBLE
            mBind?.editAccount?.setText(accountVo!!.mobile)
            email = false
        } else {
            // This is only reached with an empty mobile, so it yields true.
            email = TextUtils.isEmpty(accountVo!!.mobile)
            mBind?.editAccount?.isEnabled = false
            mBind?.groupSelect?.visibility = View.INVISIBLE

            if (null != accountVo) {
                mBind?.editAccount?.setText(if (email) accountVo!!.email else accountVo!!.mobile)
                if (null != accountVo && TextUtils.isEmpty(accountVo?.mobile)) {
                    area = AromaIotApplication.get().preferences.getArea(accountVo!!.mobile)
                        ?: area
                }
            }
        }
        // Pushing the flags into the binding after the branches keeps the layout in step with the
        // chosen channel and area.
        mBind!!.email = email
        mBind!!.area = area
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_back -> popBackStack()
            R.id.login_area_code -> fragmentValueListener.onFragmentValue(0, null)
            R.id.bt_verification -> {
                account = mBind!!.editAccount.text.toString()
                // Uses the same rule as submit, so a code is only requested for an account that
                // passes the check.
                if (StringUtils.isAccount(email, area.code, account)) {
                    CodeReq(this, this, this, requireContext(), account, area.code, email)
                } else {
                    CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
                }
            }
            R.id.check_examine -> mBind!!.password = mBind!!.checkExamine.isChecked
            R.id.btn_submit -> submit()
        }
    }

    private fun submit() {
        account = mBind!!.editAccount.text.toString()
        val accountSuccess = StringUtils.isAccount(email, area.code, account)
        if (accountSuccess) {
            val verification = mBind!!.editVerification.text.toString()
            // The code must be non-empty, at least 6 characters and numeric; for example "12345"
            // fails on length and "12a456" fails isNumber.
            if (!TextUtils.isEmpty(verification) && verification.length >= 6 && StringUtils.isNumber(verification)) {
                val password = mBind!!.editPassword.text.toString()
                // The password only needs 6 or more characters; nothing else is checked here.
                if (!TextUtils.isEmpty(password) && password.length >= 6) {
                    ResetPasswordReq(this, this, this, area.code, account, verification, password, email)
                } else CommonsUtils.showTips(context, R.string.login_password_tips)
            } else CommonsUtils.showTips(context, R.string.sign_up_verification_tips)
        } else CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
    }

    /**
     * t is cast to Boolean for both requests, so both branches expect a Boolean result.
     */
    override fun onParseSuccess(id: Int, t: Any?, isCache: Boolean, callBackData: Any?) {
        when (id) {
            CodeReq.HASH_CODE -> {            //获取验证码
                if (t as Boolean) sendCode() else showFailed(R.string.send_fail)
            }

            ResetPasswordReq.HASH_CODE -> {           //重置密码
                if (t as Boolean) {
                    showSuccess(R.string.reset_password_success)
                    popBackStack()
                } else showFailed(R.string.send_fail)
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        // The drop-down arrow beside the area code is shown only in phone mode.
        mBind!!.loginAreaCode.setCompoundDrawables(null, null, if (email) null else AppUtils.getDrawable(R.mipmap.ic_login_down), null)
        if (null != accountVo) {
            // Switching channel refills the field from the passed account; with no account, the
            // typed text stays.
            mBind?.editAccount?.setText(if (email) accountVo!!.email else accountVo!!.mobile) //切换时候，直接显示
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        area = event.areaVo
        mBind!!.area = area
    }

    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    private fun sendCode() {
        cancel()
        // The value is 61 because the first tick fires at once (delay 0) and takes it to 60, so
        // the button shows "60 s" straight away; after 60 more ticks about a second apart, number
        // reaches 0 and what 0 calls resend.
        number = 61
        mTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    number--
                    mHandler.sendEmptyMessage(if (number <= 0) 0 else 1)
                }
            }, 0, 1000)
        }
    }

    /**
     * Restores the code button after the countdown and labels it with R.string.reset.
     */
    private fun resend() {
        cancel()
        mBind!!.btVerification.isClickable = true
        mBind!!.btVerification.text = getString(R.string.reset)
    }

    override fun onDestroyView() {
        // Stopping the timer first means no more ticks reach the handler once the view is gone;
        // unregistering matches the register call in init.
        cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
