package com.dalnevik.tommy.account

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Password login, the area code picker. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A getter, so each read fetches the preferences from the application again.
     */
    private val prefs get() = AromaIotApplication.get().preferences

    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun phoneLoginWithTheAreaCodePickedFromTheList() {
        Harness.backend.addUser("44", "7400123456", false, "secret1")
        val activity = openAccount()
        activity.tap(R.id.radio_phone)
        activity.tap(R.id.login_area_code)
        lateinit var list: RecyclerView
        // The lambda reassigns list on each pass and waits until more than 100 area entries have
        // loaded.
        assertTrue(Harness.until { list = activity.shown(R.id.recycler_view); (list.adapter?.itemCount ?: 0) > 100 })
        val adapter = list.adapter as com.dalnevik.tommy.adapter.user.AreaAdapter
        // Picks the row whose code is 44 and whose region name contains Kingdom.
        val uk = (0 until adapter.itemCount).first { adapter.getItem(it).code == "44" && adapter.getItem(it).region.contains("Kingdom") }
        list.scrollToPosition(uk)
        // RecyclerView binds only rows near the visible area, so the holder exists only after the
        // scroll is laid out.
        Harness.until { list.findViewHolderForAdapterPosition(uk) != null }
        list.findViewHolderForAdapterPosition(uk)!!.itemView.performClick()
        // The picked code must show on the area label before the login goes ahead.
        assertTrue(Harness.until { activity.shown<TextView>(R.id.login_area_code).text.contains("44") })

        activity.type(R.id.edit_account, "7400123456")
        activity.type(R.id.edit_password, "secret1")
        activity.tap(R.id.btn_login)
        assertNotNull(started(MainActivity::class.java))
        assertEquals("7400123456", prefs.username)
        // The area is stored under the account name.
        assertEquals("44", prefs.getArea("7400123456")!!.code)
    }

    @Test
    fun emailLoginRemembersThePasswordForTheNextLogin() {
        Harness.backend.addUser("", "ann@example.com", true, "secret1")
        var activity = openAccount()
        activity.tap(R.id.radio_email)
        activity.type(R.id.edit_account, "ann@example.com")
        activity.type(R.id.edit_password, "secret1")
        activity.tap(R.id.btn_login)
        assertNotNull(started(MainActivity::class.java))
        // A signed-in user has a positive uid.
        assertTrue(AromaIotApplication.get().uid > 0)

        // Sign out as SettingFragment does, then the login screen offers the remembered account.
        prefs.clean()
        AromaIotApplication.get().setUser(null)
        activity = openAccount()
        // clean keeps the remembered account and password, which the reopened form shows.
        assertEquals("ann@example.com", activity.shown<EditText>(R.id.edit_account).text.toString())
        assertEquals("secret1", activity.shown<EditText>(R.id.edit_password).text.toString())
        activity.tap(R.id.btn_login)
        assertNotNull(started(MainActivity::class.java))
    }

    @Test
    fun emptyAccountShortPasswordAndWrongPasswordAreReported() {
        Harness.backend.addUser("", "bob@example.com", true, "secret1")
        val activity = openAccount()
        activity.tap(R.id.radio_email)
        // In email mode with an empty account, the email tip appears.
        activity.tap(R.id.btn_login)
        assertEquals(activity.getString(R.string.login_email_tips), tip())
        activity.type(R.id.edit_account, "bob@example.com")
        // A three-letter password fails the form's own check.
        activity.type(R.id.edit_password, "abc")
        activity.tap(R.id.btn_login)
        assertEquals(activity.getString(R.string.login_password_tips), tip())
        activity.type(R.id.edit_password, "secret2")
        activity.tap(R.id.btn_login)
        var message: String? = null
        // The wrong password is reported only after the server answers, hence the wait; tip
        // dismisses each dialog it reads.
        assertTrue(Harness.until { message = tip(); message != null })
        assertEquals("wrong password", message)
        // A failed login leaves no user, so uid stays 0.
        assertEquals(0L, AromaIotApplication.get().uid)
    }
}
