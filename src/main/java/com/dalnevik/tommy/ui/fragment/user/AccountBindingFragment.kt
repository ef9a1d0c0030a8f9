/*
 * Binds an email address or phone number to the user's account using a verification code. init
 * reads the "PHONE" argument to choose email or phone mode, and registers with EventBus so that an
 * AreaEvent can replace the area code. Tapping the verification button validates the account and
 * sends CodeReq. A true result starts a Timer whose background ticks go through a main-looper
 * Handler, which shows a countdown on the button and turns it into a resend button when the count
 * reaches zero. Binding validates the code and sends BindAccountReq. On success it posts
 * BindAccountEvent and pops back. onDestroyView stops the timer and unregisters from EventBus.
 */
package com.dalnevik.tommy.ui.fragment.user

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.StringUtils
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.FragmentAccountBindingBinding
import com.dalnevik.tommy.event.user.AreaEvent
import com.dalnevik.tommy.event.user.BindAccountEvent
import com.dalnevik.tommy.request.user.BindAccountReq
import com.dalnevik.tommy.request.user.CodeReq

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountBindingFragment : BaseRequestFragment<FragmentAccountBindingBinding>(),
    View.OnClickListener {

    /**
     * Starts from AreaVo.getArea() and is replaced whenever onAreaEvent receives a new area.
     */
    private var areaVo = AreaVo.getArea()
    private var email = false
    private var account = ""
    private var mTimer: Timer? = null
    /**
     * Seconds left in the countdown: the timer thread decrements it and the main-thread handler
     * reads it.
     */
    private var number = 0
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        mBind!!.area = areaVo
        // A missing argument defaults to phone mode, so email is true only when "PHONE" is passed
        // as false.
        email = !requireArguments().getBoolean("PHONE", true)
        mBind!!.email = email
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_binding
    }

    override fun onClick(view: View?) {
        // Clicks for which CommonsUtils.isNotClick returns true are dropped before any handling.
        if (CommonsUtils.isNotClick(view!!)) return
        when (view.id) {
            R.id.bt_verification -> {
                account = mBind!!.editAccount.text.toString()
                if (!StringUtils.isAccount(email, areaVo.code, account)) {
                    CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
                    return
                }
                CodeReq(this, this, this, requireContext(), account, areaVo.code, email)
            }
            R.id.btn_bind -> {
                account = mBind!!.editAccount.text.toString()
                if (!StringUtils.isAccount(email, areaVo.code, account)) {
                    CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
                    return
                }
                val code = mBind!!.editVerification.text.toString()
                // The code must have at least six characters and pass StringUtils.isNumber:
                // "12345" is rejected for length, while "123456" passes if it is numeric.
                if (TextUtils.isEmpty(code) || code.length < 6 || !StringUtils.isNumber(code)) {
                    CommonsUtils.showTips(context, R.string.sign_up_verification_tips)
                    return
                }
                BindAccountReq(this, this, this, email, areaVo.code, account, code)
            }
            R.id.title_back -> popBackStack()
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when(id) {
            // The result is cast to Boolean, and false shows send_fail without starting a
            // countdown.
            CodeReq.HASH_CODE-> if (t as Boolean) {
                sendCode()
            } else {
                showFailed(R.string.send_fail)
            }
            BindAccountReq.HASH_CODE-> {
                showSuccess(R.string.done)
                EventBus.getDefault().post(BindAccountEvent())
                popBackStack()
            }
        }
    }

    private fun cancel(){
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    private fun sendCode() {
        // Stopping any running timer first keeps two countdowns from each decrementing number on
        // every second.
        cancel()
        // Because the first run has zero delay, the first tick lowers 61 to 60 and shows "60 s".
        // Sixty seconds later number reaches 0, and message 0 triggers resend.
        number = 61
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {

            override fun run() {
                number -= 1
                mHandler.sendEmptyMessage(if (number <= 0) 0 else 1)
            }
        }, 0, 1000)
    }

    private fun resend() {
        cancel()
        mBind!!.btVerification.isClickable = true
        mBind!!.btVerification.text = getString(R.string.reset)
    }

    /**
     * Runs on the main looper so ticks from the Timer thread touch views only on the UI thread.
     * Message 0 ends the countdown and message 1 shows the remaining seconds.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> resend()
                1 -> mBind!!.btVerification.text = "$number s"
                else -> {
                }
            }
        }
    }

    /**
     * POSTING delivers the event on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        areaVo = event.areaVo
        mBind!!.area = areaVo
    }

    override fun onDestroyView() {
        // Stops the timer first so that no new ticks are scheduled after the view is destroyed.
        cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
