package com.dalnevik.tommy.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.user.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up and password reset with a code (SignUpFragment), the agreement page. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun signUpByPhoneWithTheCodeTheBackendSent() {
        val activity = openAccount()
        // Opens the sign-up form.
        activity.tap(R.id.registered_account)
        activity.tap(R.id.radio_phone)
        activity.type(R.id.edit_account, "2015550123")
        activity.tap(R.id.bt_verification)
        // The phone code goes out only after the captcha stand-in passed.
        assertTrue(Harness.until { Harness.backend.codes.containsKey("1 2015550123") })
        // Once the code is sent, the verification button turns into a countdown ending in " s".
        assertTrue(Harness.until { activity.shown<TextView>(R.id.bt_verification).text.endsWith(" s") })
        activity.type(R.id.edit_verification, Harness.backend.codes["1 2015550123"]!!)
        activity.type(R.id.edit_password, "secret1")
        activity.tap(R.id.btn_submit)
        assertNotNull(started(MainActivity::class.java))
        assertEquals("secret1", Harness.backend.findUser("1 2015550123")!!["password"])
        assertEquals("2015550123", AromaIotApplication.get().preferences.username)
    }

    @Test
    fun resetPasswordByEmailThenLoginWithTheNewOne() {
        Harness.backend.addUser("", "cat@example.com", true, "oldpass1")
        val activity = openAccount()
        // Outside China the form opens in email mode.
        activity.tap(R.id.forget_password)
        activity.type(R.id.edit_account, "cat@example.com")
        activity.tap(R.id.bt_verification)
        assertTrue(Harness.until { Harness.backend.codes.containsKey("cat@example.com") })
        // A wrong code comes first, to see the server's error tip.
        activity.type(R.id.edit_verification, "000000")
        activity.type(R.id.edit_password, "newpass1")
        activity.tap(R.id.btn_submit)
        assertTrue(Harness.until { tip() == "verification code error" })
        activity.type(R.id.edit_verification, Harness.backend.codes["cat@example.com"]!!)
        activity.tap(R.id.btn_submit)
        // A successful reset is reported with a toast rather than a tip.
        assertTrue(Harness.until { toast() == activity.getString(R.string.reset_password_success) })

        // Back on the login screen.
        assertTrue(Harness.until { activity.shown<TextView>(R.id.btn_login).isShown })
        activity.tap(R.id.radio_email)
        activity.type(R.id.edit_account, "cat@example.com")
        activity.type(R.id.edit_password, "newpass1")
        activity.tap(R.id.btn_login)
        assertNotNull(started(MainActivity::class.java))
    }

    @Test
    fun agreementLinkOpensTheWebPage() {
        val activity = openAccount()
        activity.tap(R.id.registered_account)
        val text = activity.shown<TextView>(R.id.user_agreement)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
        // The recorded intent is used to build the real WebActivity.
        val intent = started(WebActivity::class.java)!!
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The web view has loaded the agreement page.
        assertEquals("http://www.privacy-site.example/yinsixieyi/", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The agreement title is among the visible texts of the page.
        assertTrue(Harness.texts(web).contains(activity.getString(R.string.user_agreement)))
    }
}
