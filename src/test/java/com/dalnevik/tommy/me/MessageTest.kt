/*
 * Each test builds a custom message in JPush's form and hands it to
 * JPushInterface.deliverCustomMessage, after which the app stores it through JpushManager. The
 * outer JSON carries type, pTime and a data string that holds a second JSON of cType and message.
 * The setup clears JpushManager's cached instance so none from an earlier test carries over. Tests
 * then check unread counts and the inbox, which Me menu row 0 opens, for contents, ordering and
 * paging.
 */
package com.dalnevik.tommy.me

import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.db.manager.JpushManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Messages: pushes delivered by the JPush stand-in are stored and shown in the inbox. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @Before
    fun start() {
        Harness.start()
        Harness.signIn()
        Me.fresh(JpushManager::class.java, "jpushManager")
    }

    @After
    fun stop() = Harness.stop()

    private fun push(id: String, cType: String, message: String, time: Long) {
        // The inner object is serialized to a string and nested as a string value, not as a JSON
        // object.
        val data = org.json.JSONObject().put("cType", cType).put("message", message).toString()
        val payload = org.json.JSONObject().put("type", "notify").put("data", data).put("pTime", time).toString()
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), id, payload)
        // The pause lets the app store the message before the test reads it.
        Harness.until(200) { false }
    }

    @Test
    fun deliveredPushIsStoredUnreadThenShownAndMarkedReadInTheInbox() {
        // Dated a minute back so the second push in this test is the newer one.
        push("m1", "open", "Lobby diffuser switched on", System.currentTimeMillis() - 60000)
        assertEquals(1L, JpushManager.getInstance().getUnReadMsgCount())

        val main = Me.open()
        val inbox = Me.screen<android.app.Activity>(main, 0)
        assertTrue(Harness.until { Harness.texts(inbox).contains("Lobby diffuser switched on") })
        // The open type is shown with the app's open label as its title.
        assertTrue(Harness.texts(inbox).contains(inbox.getString(R.string.open)))

        // A push arriving while the inbox is open goes on top and everything counts as read.
        push("m2", "close", "Lobby diffuser switched off", System.currentTimeMillis())
        val list = inbox.findViewById<RecyclerView>(R.id.recycler_view)
        // The new push is in the adapter at once, without reopening the inbox.
        assertEquals(2, (list.adapter as com.dalnevik.tommy.adapter.message.MessageAdapter).data.size)
        Harness.until(500) { false }
        // The newer message must come first, at the lower index.
        assertTrue(Harness.texts(inbox).indexOf("Lobby diffuser switched off") < Harness.texts(inbox).indexOf("Lobby diffuser switched on"))
        // With the inbox open, the unread count falls to zero.
        assertEquals(0L, JpushManager.getInstance().getUnReadMsgCount())
    }

    @Test
    fun aPushOfAnUnknownTypeIsListedWithoutATitle() {
        // An unknown cType is still stored and its text listed.
        push("u1", "firmware", "Firmware 2.1 is ready", System.currentTimeMillis())
        val inbox = Me.screen<android.app.Activity>(Me.open(), 0)
        assertTrue(Harness.until { Harness.texts(inbox).contains("Firmware 2.1 is ready") })
    }

    @Test
    fun inboxPagesTwentyAtATime() {
        val now = System.currentTimeMillis()
        // Message i is dated i minutes back, so Timer 1 is the newest and Timer 21 the oldest.
        for (i in 1..21) push("p$i", "timer", "Timer $i ran", now - i * 60000L)
        val inbox = Me.screen<android.app.Activity>(Me.open(), 0)
        val list = inbox.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as com.dalnevik.tommy.adapter.message.MessageAdapter
        // The first page holds 20, newest first, so Timer 1 leads.
        assertTrue(Harness.until { adapter.data.size == 20 })
        assertEquals("Timer 1 ran", adapter.data[0].detail)
        // Scrolling to the end loads the second page, which holds only the oldest message.
        list.scrollToPosition(adapter.itemCount - 1)
        assertTrue(Harness.until { adapter.data.size == 21 })
        assertEquals("Timer 21 ran", adapter.data[20].detail)
    }
}
