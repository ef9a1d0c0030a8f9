package com.dalnevik.tommy.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.main.HomeAdapter
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.OtherFragmentActivity
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's home tab: version check, push binding, device grid, search, filter, routing, sharing. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var uid: Number

    @Before
    fun start() {
        Harness.start()
        uid = Harness.signIn()["uid"] as Number
    }

    @After
    fun stop() = Harness.stop()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun grid(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    private fun adapter(activity: MainActivity) = grid(activity).adapter as HomeAdapter

    /** The nicknames of the devices the grid holds. */
    private fun names(activity: MainActivity) = adapter(activity).data.map { it.nickname }.sorted()

    /** Brings the card of a device into view and returns it. */
    private fun card(activity: MainActivity, name: String): View {
        val index = adapter(activity).data.indexOfFirst { it.nickname == name } + 1 // the banner header comes first
        grid(activity).scrollToPosition(index)
        Harness.until(300) { false }
        return grid(activity).findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun searches() = Harness.backend.calls.count { it == "fragrance/search.do" }

    @Test
    fun tabsVersionPopupAndPushBinding() {
        Harness.backend.cloud.appVersion = "100"
        val activity = main()
        assertTrue(Harness.until { Harness.backend.cloud.pushIds.containsKey(uid.toLong()) })
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(activity), Harness.backend.cloud.pushIds[uid.toLong()])
        assertTrue(Harness.until { Harness.windows().any { it.findViewById<TextView>(R.id.tv_version)?.isShown == true } })
        assertTrue(activity.update)
        activity.findViewById<View>(R.id.radio_group).performClick()
        Harness.until { Harness.backend.calls.contains("fragrance/listGroup.do") }
        activity.findViewById<View>(R.id.radio_me).performClick()
        activity.findViewById<View>(R.id.radio_main).performClick()
        assertTrue(Harness.until { grid(activity) != null && grid(activity).isShown })
    }

    @Test
    fun gridPagesRefreshesAndSearches() {
        for (i in 1..7) Harness.backend.cloud.addDevice(uid.toLong(), "SN00$i", 2, true)
        val activity = main()
        assertTrue(Harness.until { Harness.backend.calls.contains("banner/list.do") && names(activity).isNotEmpty() })
        // one dot under the banner per stored banner
        assertTrue(Harness.until { activity.findViewById<ViewGroup>(R.id.point_layout)?.childCount == Harness.backend.cloud.banners.size })
        val recycler = grid(activity)
        // six a page: scrolling to the end asks for page two
        Harness.until(1000) { false }
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        assertTrue(Harness.until { names(activity).size == 7 })
        // pull to refresh reloads page one with the stored state
        Harness.backend.cloud.devices.values.first { it["sn"] == "SN001" }["nickname"] = "Hall"
        val before = searches()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(Harness.until { searches() > before && "Hall" in names(activity) })
        // a keyword narrows the grid after the debounce
        activity.findViewById<EditText>(R.id.edit_search).setText("SN007")
        assertTrue(Harness.until { names(activity) == listOf("SN007") })
    }

    @Test
    fun filterPopupSendsTheChosenModeAndSwitchStateButNoOnlineChoice() {
        val cloud = Harness.backend.cloud
        cloud.addDevice(uid.toLong(), "ON1", 2, false)["status"] = true
        cloud.addDevice(uid.toLong(), "ON2", 2, true)["status"] = true
        cloud.addDevice(uid.toLong(), "OFF1", 2, true)
        cloud.addDevice(uid.toLong(), "BLE1", 6, true)["status"] = true
        cloud.addDevice(uid.toLong(), "BLE2", 6, false)
        val activity = main()
        val all = listOf("BLE1", "BLE2", "OFF1", "ON1", "ON2")
        assertTrue(Harness.until { names(activity) == all })
        // OK with nothing chosen: the filter's online=0 is no choice
        val before = searches()
        Harness.clickText(activity.getString(R.string.filter_switch))
        Harness.until(300) { false }
        Harness.clickText(activity.getString(R.string.confirm))
        assertTrue(Harness.until { searches() > before })
        Harness.until(500) { false }
        assertEquals(all, names(activity))
        Harness.clickText(activity.getString(R.string.filter_switch))
        Harness.until(300) { false }
        Harness.clickText(activity.getString(R.string.wifi))
        Harness.clickText(activity.getString(R.string.on))
        Harness.clickText(activity.getString(R.string.confirm))
        assertTrue(Harness.until { names(activity) == listOf("ON1", "ON2") })
    }

    @Test
    fun openingADeviceRoutesByNetworkModeAndOnline() {
        Harness.backend.cloud.addDevice(uid.toLong(), "WIFI", 2, true)
        Harness.backend.cloud.addDevice(uid.toLong(), "BLE", 6, true)
        Harness.backend.cloud.addDevice(uid.toLong(), "DUAL", 7, false)
        val activity = main()
        assertTrue(Harness.until { names(activity).size == 3 })
        for ((name, target) in listOf("WIFI" to DeviceActivity::class.java, "BLE" to DeviceConfigActivity::class.java,
                "DUAL" to DeviceConfigActivity::class.java)) {
            Harness.until(700) { false }
            card(activity, name).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(name, target.name, next.component!!.className)
        }
    }

    @Test
    fun shareIsOwnerOnlyAndStoresTheGrant() {
        Harness.backend.cloud.addDevice(uid.toLong(), "MINE", 2, true)
        val other = Harness.backend.addUser("", "friend@example.com", true, "secret2")
        val theirs = Harness.backend.cloud.addDevice((other["uid"] as Number).toLong(), "THEIRS", 2, true)
        Harness.backend.cloud.auths.add(mutableMapOf("nid" to theirs["nid"], "ouid" to other["uid"], "toUid" to uid.toLong(),
            "hours" to 1L, "authorizationTime" to 0L))
        val activity = main()
        assertTrue(Harness.until { names(activity).size == 2 })
        assertFalse(card(activity, "THEIRS").findViewById<View>(R.id.btn_auth).isEnabled)
        val button = card(activity, "MINE").findViewById<View>(R.id.btn_auth)
        assertTrue(button.isEnabled)
        button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val auth = Robolectric.buildActivity(OtherFragmentActivity::class.java, intent).setup().get()
        auth.findViewById<View>(R.id.radio_email).performClick()
        // a stranger's account is refused and its message shown
        auth.findViewById<EditText>(R.id.edit_mobile).setText("nobody@example.com")
        auth.findViewById<View>(R.id.btn_complete).performClick()
        assertTrue(Harness.until { Harness.allTexts().any { it.contains("does not exist") } })
        assertEquals(1, Harness.backend.cloud.auths.size)
        auth.findViewById<EditText>(R.id.edit_mobile).setText("friend@example.com")
        Harness.until(700) { false }
        auth.findViewById<View>(R.id.btn_complete).performClick()
        assertTrue(Harness.until { Harness.backend.cloud.auths.size == 2 })
        val grant = Harness.backend.cloud.auths[1]
        assertEquals(other["uid"], grant["toUid"])
    }
}
