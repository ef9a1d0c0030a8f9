/*
 * Drives the device page (DeviceActivity) in Robolectric against Harness's fake backend, the way a
 * user would. Each test signs in, adds a device map to the fake cloud and opens the page with that
 * device as a DeviceVo extra. It then taps through the UI and checks the same device map, the
 * cloud's other tables and the list of request paths the backend recorded. The tests read the map
 * that addDevice returns, so a value the backend stores shows up in d. Harness.until with a
 * condition polls until the condition holds. With a condition that never holds, until only lets
 * the given span pass, so queued work and the app's click guard can settle before the next step.
 */
package com.dalnevik.tommy.device

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.commons.view.wheelview.WheelView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The cloud device page and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    /**
     * Set in start from the signed-in account and used as the owner of every device these tests
     * add.
     */
    private var uid = 0L
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use reads Harness.backend as it stands after
     * start has run.
     */
    private val cloud get() = Harness.backend.cloud

    @Before
    fun start() {
        Harness.start()
        // The uid is cast to Number before toLong, so it converts whichever numeric type the
        // sign-in map holds.
        uid = (Harness.signIn()["uid"] as Number).toLong()
    }

    @After
    fun stop() = Harness.stop()

    /**
     * The defaults give an online net-mode-2 device with serial TM0001. Tests that open several
     * pages pass distinct serials and modes.
     */
    private fun device(netMode: Int = 2, online: Boolean = true, sn: String = "TM0001") = cloud.addDevice(uid, sn, netMode, online)

    /** The device page opened as the list opens it, once its first load has answered. */
    private fun page(d: Map<String, Any>): DeviceActivity {
        // Counts the loads made so far. The wait below then passes only on a load from this page,
        // not on one from a page opened earlier in the same test.
        val loads = Harness.backend.calls.count { it == "fragrance/tonemyFragrance.do" }
        // Round-trips the cloud's view of the device through Gson to build the same DeviceVo bean
        // the page reads from its "DEVICE" extra.
        val vo = Gson().fromJson(Gson().toJson(cloud.view(d)), DeviceVo::class.java)
        val activity = Robolectric.buildActivity(DeviceActivity::class.java,
            Intent(app, DeviceActivity::class.java).putExtra("DEVICE", vo)).setup().get()
        // setup() runs create, start and resume. The page's first tonemyFragrance.do call must
        // follow, or the test fails here.
        assertTrue(Harness.until { Harness.backend.calls.count { it == "fragrance/tonemyFragrance.do" } > loads })
        // Lets the first load's answer be drawn before callers read texts or tap.
        Harness.until(300) { false }
        return activity
    }

    private fun s(id: Int) = app.getString(id)

    /**
     * Matches a substring anywhere in any shown window. It returns false on timeout rather than
     * throwing, so callers wrap it in assertTrue.
     */
    private fun shows(text: String) = Harness.until { Harness.allTexts().any { it.contains(text) } }

    private fun tap(text: String) {
        Harness.until(250) { false } // past the app's double-tap guard
        Harness.clickText(text)
        // Gives the click's request and redraw time to finish before the next step.
        Harness.until(300) { false }
    }

    private fun inputDialog(text: String) {
        // Acts on the most recently shown dialog, so it must run right after the dialog with
        // edit_input and btn_confirm has opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input).setText(text)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun pageShowsTheDeviceAndSwitchesPowerFanAndScreen() {
        val d = device()
        d["oilName"] = "Rose"
        val activity = page(d)
        assertTrue(shows("Rose"))
        // Power on makes the backend store status true, after which the page shows the
        // last-fire-on label.
        tap(s(R.string.switch_status))
        assertTrue(Harness.until { d["status"] == true })
        assertTrue(shows(s(R.string.last_fire_on)))
        tap(s(R.string.fan_switch))
        assertTrue(Harness.until { d["fan"] == 1 })
        // The lock-screen switch toggles on each tap: the first tap stores screen 1, the second
        // stores 0.
        tap(s(R.string.lock_screen_switch))
        assertTrue(Harness.until { d["screen"] == 1 })
        tap(s(R.string.lock_screen_switch))
        assertTrue(Harness.until { d["screen"] == 0 })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFailedRequestShowsItsMessage() {
        // An offline device makes the backend answer the power request with an error. The page
        // shows that message, and status keeps its false value.
        val d = device(2, false)
        page(d)
        tap(s(R.string.switch_status))
        assertTrue(shows("device offline"))
        assertEquals(false, d["status"])
    }

    @Test
    fun oilIsPickedFromTheFilteredListOrTypedWhenTheListIsEmpty() {
        val d = device()
        val activity = page(d)
        // The oil picker lists the cloud's oil names. Typing "Lav" filters the list, so Rose
        // disappears while Lavender stays.
        activity.findViewById<View>(R.id.oil_name).performClick()
        assertTrue(shows("Jasmine"))
        Harness.windows().last().findViewById<EditText>(R.id.edit_name).setText("Lav")
        assertTrue(Harness.until { Harness.viewWithText("Rose") == null })
        tap("Lavender")
        tap(s(R.string.confirm))
        assertTrue(Harness.until { d["oilName"] == "Lavender" })
        // Emptying the cloud's oil list makes the next pick open a free-text input dialog instead
        // of a list.
        cloud.oilNames.clear()
        Harness.until(500) { false }
        activity.findViewById<View>(R.id.oil_name).performClick()
        assertTrue(Harness.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.edit_input) != null })
        inputDialog("Cedar")
        assertTrue(Harness.until { d["oilName"] == "Cedar" })
    }

    @Test
    fun levelResetNeedsAChoiceThenStoresIt() {
        val d = device()
        page(d)
        tap(s(R.string.device_level_reset))
        // Pressing reset with no level chosen shows a tip dialog and stores nothing. The dialog is
        // dismissed to reach the radio group underneath.
        tap(s(R.string.reset))
        assertTrue(shows(s(R.string.liquid_reset_tips)))
        ShadowDialog.getLatestDialog()?.dismiss()
        val group = Harness.windows().last().findViewById<RadioGroup>(R.id.level_group)
        // The level buttons carry their level as a string tag. Tag "50" is expected to store
        // liquidLevel 50.
        group.check(group.findViewWithTag<View>("50").id)
        tap(s(R.string.reset))
        assertTrue(Harness.until { d["liquidLevel"] == 50 })
    }

    @Test
    fun timersAreAddedEditedDeletedAndLimitedToFive() {
        val d = device()
        val activity = page(d)
        tap(s(R.string.device_timer))
        // Opening the timer page loads timerList.do before any add.
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/timerList.do") })
        activity.findViewById<View>(R.id.iv_add_timer).performClick()
        Harness.until(300) { false }
        activity.findViewById<EditText>(R.id.et_name).setText("Morning")
        // The wheels are indexed by hour, and the backend stores minutes. Hour 8 gives start 8×60
        // = 480 and hour 9 gives stop 540.
        activity.findViewById<WheelView>(R.id.open_hour).setCurrentItem(8)
        activity.findViewById<WheelView>(R.id.off_hour).setCurrentItem(9)
        activity.findViewById<View>(R.id.tv_use).performClick()
        assertTrue(Harness.until { cloud.timers.size == 1 })
        val timer = cloud.timers.values.first()
        assertEquals(listOf("Morning", 480, 540), listOf(timer["name"], timer["start"], timer["stop"]))
        assertTrue(shows("Morning"))
        // edit: the same timer gets the new stop time
        Harness.until(250) { false }
        firstTimer(activity).performClick()
        Harness.until(300) { false }
        // Editing the same timer to hour 10 gives stop 600, and the timer count stays at 1, so the
        // edit replaces the timer rather than adding one.
        activity.findViewById<WheelView>(R.id.off_hour).setCurrentItem(10)
        activity.findViewById<View>(R.id.tv_use).performClick()
        assertTrue(Harness.until { timer["stop"] == 600 })
        assertEquals(1, cloud.timers.size)
        // delete by a long press
        Harness.until(500) { false }
        firstTimer(activity).performLongClick()
        assertTrue(shows(s(R.string.delete_timer)))
        tap(s(R.string.delete))
        assertTrue(Harness.until { cloud.timers.isEmpty() })
        // five is the most: the add button then only shows a tip
        for (i in 1..5) cloud.timers[100L + i] = mutableMapOf("timerId" to 100L + i, "nid" to d["nid"], "name" to "T$i",
            "run" to 10, "suspend" to 10, "mode" to 12, "start" to 60 * i, "stop" to 60 * i + 30)
        // Going back and reopening the timer page makes it reload, so the list shows the five
        // seeded timers.
        clickShown(activity, R.id.iv_back)
        tap(s(R.string.device_timer))
        assertTrue(shows("T1"))
        clickShown(activity, R.id.iv_add_timer)
        assertTrue(shows(s(R.string.timer_size_tips)))
    }

    /** The first row of the timer list on the page. */
    private fun firstTimer(activity: DeviceActivity): View {
        // Walks the whole window. A later shown RecyclerView with a TimerListAdapter overwrites an
        // earlier one, so the last match in traversal order wins. The !! calls throw if no such
        // list is shown or row 0 is not laid out.
        var list: RecyclerView? = null
        fun find(v: View) {
            if (v.isShown && v is RecyclerView && v.adapter is com.dalnevik.tommy.adapter.device.TimerListAdapter) list = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        return list!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Clicks the shown view with this id on the top page (pages underneath keep theirs). */
    private fun clickShown(activity: DeviceActivity, id: Int) {
        // Skips hidden subtrees entirely. Children are searched from last to first, so where pages
        // stack in one container, the later (top) child's view is found first. The !! throws when
        // no shown view has the id.
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v.id == id) return v
            if (v is android.view.ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(activity.window.decorView)!!.performClick()
    }

    @Test
    fun ambientLightIsLoadedAndSaved() {
        val d = device()
        val activity = page(d)
        tap(s(R.string.ambient_light))
        // Opening ambient light must first fetch the stored setting through getAtmosphereLight.do.
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/getAtmosphereLight.do") })
        tap(s(R.string.breathing_light_fade))
        tap(s(R.string.confirm))
        // The cloud keeps ambient settings under the device's nid as a string. Breathing-fade is
        // expected to store lightMode 2.
        assertTrue(Harness.until { cloud.ambient[d["nid"].toString()].let { it is Map<*, *> && it["lightMode"] == 2 } })
        // the on/off switch: off stores mode 0, on stores mode 1, and the page stays open
        for (mode in listOf(0, 1)) {
            clickShown(activity, R.id.cb_all)
            tap(s(R.string.confirm))
            assertTrue(Harness.until { (cloud.ambient[d["nid"].toString()] as Map<*, *>)["lightMode"] == mode })
        }
        // The monochrome-mode label still shows, which means the page stayed open after both
        // saves.
        assertTrue(Harness.allTexts().contains(s(R.string.monochrome_mode)))
    }

    @Test
    fun moreMenuGroupsShowsSnLogsRenamesAndDeletes() {
        val d = device()
        // Adds group 77 directly. keys.first() is 77 only when the fake cloud starts with no
        // groups.
        val gid = (cloud.groups.apply { put(77L, mutableMapOf("gid" to 77L, "name" to "Lobby", "uid" to uid, "oilName" to "")) }).keys.first()
        // Twelve entries with distinct dates, more than the ten the log page waits for. Scrolling
        // to the end must then request a second page.
        for (i in 1..12) cloud.logs.add(mutableMapOf("nid" to d["nid"], "date" to 1700000000000L + i, "deviceName" to "TM0001",
            "opUser" to "me", "type" to "open", "liquidLevel" to 80, "oilName" to ""))
        val activity = page(d)
        fun more(item: Int) {
            clickShown(activity, R.id.iv_more)
            tap(s(item))
        }
        more(R.string.group_setting)
        tap("Lobby")
        tap(s(R.string.confirm))
        assertTrue(Harness.until { (d["gid"] as Number).toLong() == gid })
        more(R.string.devise_sn)
        assertTrue(shows("TM0001"))
        ShadowDialog.getLatestDialog()?.dismiss()
        more(R.string.device_record)
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/deviceLog.do") })
        var list: RecyclerView? = null
        // The assignment inside the lambda keeps the last list found. The elvis binds before >=,
        // so an absent list or adapter counts as 0 rows.
        Harness.until { list = Harness.windows().last().findViewById(R.id.recycler_view); list?.adapter?.itemCount ?: 0 >= 10 }
        // Scrolling to the last row triggers the next page load, which shows up as a second
        // deviceLog.do call.
        list!!.scrollToPosition(list!!.adapter!!.itemCount - 1)
        assertTrue(Harness.until { Harness.backend.calls.count { it == "fragrance/deviceLog.do" } >= 2 })
        activity.onBackPressed()
        Harness.until(500) { false }
        more(R.string.name_setting)
        inputDialog("Kitchen")
        assertTrue(Harness.until { d["nickname"] == "Kitchen" })
        more(R.string.delete_device)
        // Delete goes through the framework's confirm dialog. Its text_confirm view is the button
        // that sends the request.
        ShadowDialog.getLatestDialog().findViewById<View>(com.vallato.framework.R.id.text_confirm).performClick()
        assertTrue(Harness.until { !cloud.devices.containsKey(d["nid"]) })
    }

    @Test
    fun anUnboundDeviceOffersBinding() {
        // make creates a device with no owner, so the page treats it as unbound and its menu
        // offers binding.
        val d = cloud.make("A0:B1:C2:00:00:09", "TM0009", 2)
        val activity = page(d)
        assertNull(cloud.view(d)["owner"])
        clickShown(activity, R.id.iv_more)
        tap(s(R.string.bind_device))
        // Binding stores the signed-in uid as the device's owner.
        assertTrue(Harness.until { (d["owner"] as Number).toLong() == uid })
    }

    @Test
    fun offlineBannerLeadsToProvisioningOrBle() {
        // Offline banners by net mode: mode 2 offers reconnecting and starts DeviceConfigActivity
        // without the device. Mode 6 offers Bluetooth and passes the device along.
        for ((mode, text) in listOf(2 to R.string.reconnect_to_network, 6 to R.string.bluetooth_connection)) {
            val activity = page(device(mode, false, "TM000$mode"))
            tap(s(text))
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(DeviceConfigActivity::class.java.name, next.component!!.className)
            assertEquals(mode == 6, next.hasExtra("DEVICE"))
        }
        // A mode-7 device offers a choice of connection method. Picking the second entry of the
        // array starts the next page with the device and finishes this one.
        val activity = page(device(7, false, "TM0007"))
        tap(s(R.string.switch_connection_method))
        tap(app.resources.getStringArray(R.array.switch_connection_method_array)[1])
        val next = shadowOf(activity).nextStartedActivity
        assertTrue(next.hasExtra("DEVICE"))
        assertTrue(activity.isFinishing)
    }
}
