/*
 * Stores push messages per signed-in user through JpushManager, then reads them back as pages,
 * counts and per-type latest entries, and marks them read. signIn switches the user, and every
 * call after it works on that user's messages.
 */
package com.dalnevik.tommy.data

import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.db.manager.JpushManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push messages in the app's database (AromaIotApplication.getDaoSession()), per signed-in user. */
@RunWith(RobolectricTestRunner::class)
class JpushManagerTest {
    private fun signIn(uid: Long) = AromaIotApplication.get().setUser(UserVo().apply { this.uid = uid })

    /**
     * Builds the message JSON with type and pTime, and with data as the string of a nested object
     * holding cType.
     */
    private fun push(type: String, cType: String, time: Long) = JSONObject()
        .put("type", type).put("data", JSONObject().put("cType", cType).toString()).put("pTime", time).toString()

    @Test
    fun storesPagesCountsAndMarksMessagesRead() {
        val manager = JpushManager()
        signIn(2)
        manager.insert(push("notify", "share", 1), "other-user")
        signIn(1)
        // Odd i are notify (12) and even i warning (11); multiples of 3 are share (7) and the rest
        // level.
        for (i in 1..23) manager.insert(push(if (i % 2 == 0) "warning" else "notify", if (i % 3 == 0) "share" else "level", i * 1000L), "m$i")
        // Reusing id "m1" replaces its entry, since the total stays 23, and makes it notify, share
        // and newest at 24000.
        manager.insert(push("notify", "share", 24_000L), "m1")

        // Pages hold 20, newest first: m1, m23, m22 lead, and page 2 holds the last 3.
        val first = manager.getJpushsPage(1)
        assertEquals(20, first.size)
        assertEquals(listOf("m1", "m23", "m22"), first.take(3).map { it.id })
        assertEquals(3, manager.getJpushsPage(2).size)
        assertEquals(23L, manager.getUnReadMsgCount())
        assertEquals(12L, manager.getgetUnReadTypeMsgCount("notify"))

        // One latest entry per type with that type's count: notify led by m1 (12) and warning by
        // m22 (11).
        val latest = manager.getJpushLists()
        assertEquals(listOf("m1" to 12L, "m22" to 11L), latest.map { it.id to it.count })

        manager.markTypeMsgAsRead("share")
        assertEquals(0L, manager.getgetUnReadTypeMsgCount("notify", "share"))
        // Share now covers 8 messages (7 plus m1), so 23 − 8 = 15 stay unread.
        assertEquals(15L, manager.getUnReadMsgCount())
        manager.markAllMsgAsRead()
        assertEquals(0L, manager.getUnReadMsgCount())
        assertTrue(manager.getJpushLists().all { it.read })
        signIn(2)
        // The single message of user 2 is untouched by user 1's mark-all.
        assertEquals(1L, manager.getUnReadMsgCount())
    }
}
