/*
 * Entry screen for signing in. It shows LoginFragment under a welcome view, then after a
 * one-second delay either goes on to MainActivity or hides the welcome view. When the country
 * check reports isCn and privacy has not been accepted, it shows PrivacyDialog. Declining brings
 * up a tips dialog whose confirm button reopens the privacy dialog and whose cancel button ends
 * the process. Child fragments call onFragmentValue with a code to open the area or sign-up
 * screens.
 */
package com.dalnevik.tommy.ui.activity.user

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.databinding.ActivityAccountBinding
import com.dalnevik.tommy.event.user.SignUpFragment
import com.dalnevik.tommy.request.basic.DomainReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.fragment.user.AreaFragment
import com.dalnevik.tommy.ui.fragment.user.LoginFragment
import com.dalnevik.tommy.utils.LoginUtils
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.dialog.PrivacyDialog

import kotlin.system.exitProcess

class AccountActivity : BaseActivity(), PrivacyDialog.OnPrivacyListener, TipsDialog.OnTipsListener {

    private lateinit var accountBind: ActivityAccountBinding
    private var navigation: FragmentNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountBind = DataBindingUtil.setContentView(this, R.layout.activity_account)
        AppUtils.translucentStatusBar(this, true)
        init()
    }

    private fun init() {
        // Runs before any fragment opens, passing the app preferences with the domain request.
        CountryUtils.get().domain(DomainReq(), AromaIotApplication.get().preferences)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation!!.openFragment(LoginFragment::class.java, null)
        // Chooses between the Chinese and English variants of both welcome images from a single
        // language check.
        val isCh = Utils.isChinese()
        accountBind.welcomeTips.setImageResource(if (isCh) R.drawable.ic_welcome_tips_cn else R.drawable.ic_welcome_tips_en)
        accountBind.aromaIot.setImageResource(if (isCh) R.drawable.ic_aroma_iot_cn else R.drawable.ic_aroma_iot_en)

        // The user counts as logged in when uid is greater than zero. This value is taken before
        // the delay, so the delayed block acts on the state at creation time.
        val isLogin = AromaIotApplication.get().uid > 0
        if (!isLogin) {
            LoginUtils.get().init(this)
        }
        // After 1000 ms, the activity may already be finishing or destroyed. The guard stops
        // dialogs from being shown on a dead window.
        accountBind.root.postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            if (CountryUtils.get().isCn && !AromaIotApplication.get().preferences.isPrivacy) {
                PrivacyDialog(this, this).show()
            }
            if (isLogin) {
                intentActivity(MainActivity::class.java)
                // Leaves for the main screen, so the welcome view is only hidden on the
                // not-logged-in path.
                finishRight()
            } else {
                accountBind.welcomeView.visibility = View.GONE
            }
        }, 1000)
    }

    /**
     * Code 0 opens AreaFragment and code 1 opens SignUpFragment. Any other code does nothing.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            0 -> {
                navigation?.openAnimateFragment(AreaFragment::class.java, null)
            }
            1 -> {
                val data = Bundle()
                // For code 1, obj must be a non-null Boolean, or the cast throws. It reaches the
                // fragment under the key SIGN.
                data.putBoolean("SIGN", obj as Boolean)
                navigation?.openAnimateFragment(SignUpFragment::class.java, data)
            }
        }
    }

    override fun onAgree() {
    }

    override fun onDisagree() {
        // Shows this activity as the tips listener, so its buttons come back to onConfirm and
        // onCancel below.
        CommonsUtils.showTips(this, "您需要同意本隐私协议才能继续使用智能云香氛机", "若您不同意本隐私权政策，很遗憾我们将无法为您提供服务。", "仍不同意", "查看协议", 0, this)
    }

    /**
     * Ignores type and always reopens the privacy dialog, so a user can loop between the two
     * dialogs.
     */
    override fun onConfirm(type: Int) {
        PrivacyDialog(this, this).show()
    }

    override fun onCancel() {
        // Ends the whole process with status 0, not just this activity.
        exitProcess(0)
    }
}
