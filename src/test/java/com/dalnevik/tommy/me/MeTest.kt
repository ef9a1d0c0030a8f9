/*
 * Checks the Me tab against the harness backend. The header must show the signed-in account and a
 * device summary once the count request has run. The about row must open WebActivity at the
 * backend's about page, and the test fetches that page itself to prove it is HTML.
 */
package com.dalnevik.tommy.me

import android.webkit.WebView
import android.widget.TextView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.user.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me header and the about page. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun headerShowsNicknameAndOnlineCount() {
        // Signs in with an explicit phone number so the header's name can be compared with it.
        val uid = Harness.signIn("13800000002")["uid"] as Long
        Harness.backend.cloud.addDevice(uid, "SN-ME-1", 2, true)
        Harness.backend.cloud.addDevice(uid, "SN-ME-2", 2, false)
        val main = Me.open()
        val view = Me.fragment(main).requireView()
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/count.do") && view.findViewById<TextView>(R.id.tv_device).text.isNotEmpty() })
        assertEquals("13800000002", view.findViewById<TextView>(R.id.tv_name).text.toString())
        // The summary is formatted with 2 and 1: the two seeded devices, of which only the first
        // was added with true.
        assertEquals(main.getString(R.string.personal_device, 2, 1), view.findViewById<TextView>(R.id.tv_device).text.toString())
    }

    @Test
    fun aboutOpensTheAboutPageOfTheBackend() {
        Harness.signIn()
        val intent = Me.item(Me.open(), 5)
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // The expected URL is built from the port the backend listens on, so the app must derive
        // its base address from it.
        assertEquals("http://127.0.0.1:${Harness.backend.port()}/about_en.html", intent.getStringExtra("URL"))
        val web = org.robolectric.Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertTrue(Harness.texts(web).contains(web.getString(R.string.about_with_help)))
        // the page the web view loads is an HTML page of the backend, not its JSON "no such api"
        val page = java.net.URL(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl).openConnection()
        assertTrue(page.contentType, page.contentType.startsWith("text/html"))
        assertTrue(page.getInputStream().reader().readText().contains("<html"))
    }
}
