/*
 * Covers what AccountActivity does at start: with a stored user it opens MainActivity and
 * finishes, and in China it shows the privacy dialog. The China cases set the Asia/Shanghai zone
 * before opening the screen. The agree path checks the agreement link, the stored consent and push
 * registration. The refuse path walks through the TipsDialog that follows each refusal.
 * CountryUtils is shared across tests, so stop re-runs the lookup in London time whenever a test
 * left the country as CN.
 */
package com.dalnevik.tommy.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.request.basic.DomainReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.user.AccountActivity
import com.dalnevik.tommy.ui.activity.user.WebActivity
import com.dalnevik.tommy.weight.dialog.PrivacyDialog
import com.vallato.framework.weight.dialog.TipsDialog
import cn.jpush.android.api.JPushInterface
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The start: stored user, privacy dialog in the CN case. */
@RunWith(RobolectricTestRunner::class)
class AccountStartTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() {
        if (CountryUtils.get().isCn) {
            // Back to the stand-in's time zone, so the country is no longer CN for later tests.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
            val lookups = Harness.backend.calls.count { it == "domain.do" }
            CountryUtils.get().domain(DomainReq(), AromaIotApplication.get().preferences)
            Harness.until { Harness.backend.calls.count { it == "domain.do" } > lookups }
        }
        Harness.stop()
    }

    @Test
    fun storedUserGoesStraightToMainActivity() {
        // signIn stores the user, which is what lets the screen skip login.
        Harness.signIn()
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        assertNotNull(started(MainActivity::class.java))
        assertTrue(activity.isFinishing)
    }

    private fun openInChina(): PrivacyDialog {
        // Set before openAccount, whose start leaves the country as CN, as the assertion below
        // checks.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        openAccount()
        assertTrue(CountryUtils.get().isCn)
        // The privacy dialog must be the latest dialog shown, or the cast fails.
        return ShadowDialog.getLatestDialog() as PrivacyDialog
    }

    @Test
    fun chinaAgreeingToThePrivacyPolicyStartsPush() {
        val dialog = openInChina()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.privacy_content)
        (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(content) }
        // The agreement text holds exactly one link (single throws otherwise), and tapping that
        // link opens WebActivity with the agreement address.
        assertEquals(ServiceApi.PRIVACY_AGREEMENT, started(WebActivity::class.java)!!.getStringExtra("URL"))

        // Agreeing dismisses the dialog, stores consent and starts push, which then has a
        // registration id.
        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AromaIotApplication.get().preferences.isPrivacy)
        assertTrue(JPushInterface.getRegistrationID(dialog.context).isNotEmpty())
    }

    @Test
    fun chinaRefusingTwiceLeadsToTheExitChoice() {
        var dialog = openInChina()
        // The first refusal is followed by a TipsDialog.
        dialog.findViewById<TextView>(R.id.btn_disagree).performClick()
        var tips = ShadowDialog.getLatestDialog() as TipsDialog
        assertTrue(tips.isShowing)
        // "查看协议" asks again.
        tips.findViewById<TextView>(com.vallato.framework.R.id.text_confirm).let { assertEquals("查看协议", it.text); it.performClick() }
        // Gives the reopened privacy dialog time to show.
        Harness.until(100) { false }
        dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btn_disagree).performClick()
        // Refusing a second time still stores no consent.
        assertFalse(AromaIotApplication.get().preferences.isPrivacy)

        // "仍不同意" calls the activity's onCancel, which ends the process; here a stand-in listener takes the call.
        tips = ShadowDialog.getLatestDialog() as TipsDialog
        // The listener field is private, so reflection reads it and replaces the activity with a
        // listener that only records the call.
        val field = TipsDialog::class.java.getDeclaredField("listener").apply { isAccessible = true }
        assertTrue(field.get(tips) is AccountActivity)
        var cancelled = false
        field.set(tips, object : TipsDialog.OnTipsListener {
            override fun onConfirm(type: Int) {}
            override fun onCancel() { cancelled = true }
        })
        tips.findViewById<TextView>(com.vallato.framework.R.id.text_cancel).let { assertEquals("仍不同意", it.text); it.performClick() }
        // The cancel button calls onCancel and dismisses the dialog.
        assertTrue(cancelled)
        assertFalse(tips.isShowing)
    }
}
