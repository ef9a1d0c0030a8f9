package com.dalnevik.commons

import android.content.Intent
import com.dalnevik.commons.ui.RecyclerFragment
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.adapter.device.DeviceLogAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.ui.activity.user.StaffActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PageAdapter as the device record list uses it (RecyclerFragment + DeviceLogAdapter + DeviceLogReq). */
@RunWith(RobolectricTestRunner::class)
class PageAdapterTest {
    @After
    fun stop() = Harness.stop()

    private fun log(nid: Any?, date: Long) = mapOf("nid" to nid, "date" to date, "deviceName" to "Hall",
        "opUser" to "me", "type" to "open", "liquidLevel" to 80, "oilName" to "Rose")

    @Test
    fun pageOneReplacesAFullPageLoadsMoreAShortPageEnds() {
        Harness.start()
        val cloud = Harness.backend.cloud
        val device = cloud.addDevice((Harness.signIn()["uid"] as Number).toLong(), "SN-LOG", 2, true)
        val nid = device["nid"] as Long
        repeat(13) { cloud.logs.add(log(nid, 1_700_000_000_000L - it * 3_600_000L)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceActivity::class.java)
            .putExtra("DEVICE", Gson().fromJson(Gson().toJson(cloud.view(device)), DeviceVo::class.java))
        val activity = Robolectric.buildActivity(DeviceActivity::class.java, intent).setup().get()
        Harness.until(300) { false }
        activity.onFragmentValue(4, nid)
        val calls = { Harness.backend.calls.count { it == "fragrance/deviceLog.do" } }
        assertTrue(Harness.until {
            activity.supportFragmentManager.fragments.any { it is RecyclerFragment && it.isResumed }
        })
        val fragment = activity.supportFragmentManager.fragments.first { it is RecyclerFragment } as RecyclerFragment
        val adapter = fragment.mBind!!.recyclerView.adapter as DeviceLogAdapter
        val rv = fragment.mBind!!.recyclerView
        fun settle(n: Int, size: Int) = Harness.until {
            rv.scrollToPosition(adapter.itemCount - 1)
            calls() == n && adapter.data.size == size
        }
        // 10 rows, then the footer asks for page 2, whose 3 rows end the list.
        assertTrue(settle(2, 13))
        Harness.until(500) { false }
        assertEquals(2, calls())
        assertEquals(cloud.logs.map { (it["date"] as Long) }, adapter.data.map { it.date })

        // A newer record, then the pull-to-refresh: page 1 replaces the rows, page 2 follows.
        cloud.logs.add(0, log(nid, 1_800_000_000_000L))
        fragment.refresh()
        assertTrue(settle(4, 14))
        Harness.until(500) { false }
        assertEquals(4, calls())
        assertEquals(cloud.logs.map { (it["date"] as Long) }, adapter.data.map { it.date })
    }

    @Test
    fun aSystemLogoutAnswerFinishesTheScreen() {
        Harness.start()
        val activity = Robolectric.buildActivity(StaffActivity::class.java).setup().get()
        assertTrue(Harness.until { activity.isFinishing })
        assertTrue(Harness.backend.calls.contains("tonemyStaff/list.do"))
    }
}
