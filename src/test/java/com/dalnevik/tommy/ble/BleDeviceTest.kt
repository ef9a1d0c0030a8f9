package com.dalnevik.tommy.ble

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.fragment.device.add.DeviceInfoFragment
import com.dalnevik.tommy.ui.fragment.device.timer.BleTimerFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.BleDiffuser
import java.time.Duration

/** The BLE device page on a paired diffuser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BleDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both are set by paired(), which every test calls before open(). The record map is live, so
     * writes the backend makes show up in it.
     */
    private lateinit var diffuser: BleDiffuser
    private lateinit var record: MutableMap<String, Any>

    @Before
    fun start() {
        Harness.start()
        Harness.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES,
            Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        /**
         * Bluetooth starts on; bluetoothOffShowsTheTipAndOnConnects switches it off again before
         * opening.
         */
        Harness.bluetooth(true)
    }

    /**
     * Kept for stop(). Tests that need the controller hold it in a local of the same name, which
     * shadows this field.
     */
    private var controller: ActivityController<DeviceConfigActivity>? = null

    @After
    fun stop() {
        // the page's BLE singletons outlive a test unless its activity goes
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        Harness.stop()
    }

    /** A diffuser paired with this account earlier: bound in the cloud and holding its login code. */
    private fun paired(netMode: Int = 6, tFan: Int = 1): DeviceVo {
        // In these tests netMode 6 is the BLE-only case and 7 the dual-mode case.
        diffuser = BleDiffuser(app, Harness.backend, "C4:4F:33:AB:CD:EF", "B7160042", "01", netMode)
        // The record already exists under the lowercased, colon-free address. Making the signed-in
        // uid its owner is what paired earlier means here.
        record = Harness.backend.cloud.made["c44f33abcdef"]!!
        record["owner"] = Harness.backend.users.values.first()["uid"]!!
        @Suppress("UNCHECKED_CAST")
        (record["type"] as MutableMap<String, Any>)["tFan"] = tFan
        diffuser.nid = record["nid"].toString()
        diffuser.secret = record["masterSecret"].toString()
        diffuser.powerOn()
        // The DeviceVo is built from cloud.view(record) through a Gson round trip, so the view's
        // field names must match DeviceVo's.
        return Gson().fromJson(Gson().toJson(Harness.backend.cloud.view(record)), DeviceVo::class.java)
    }

    private fun open(device: DeviceVo): ActivityController<DeviceConfigActivity> =
        Robolectric.buildActivity(DeviceConfigActivity::class.java,
            Intent(app, DeviceConfigActivity::class.java).putExtra("DEVICE", device)).setup().also { controller = it }

    /**
     * The activity argument is unused; the search covers Harness.allTexts() rather than one
     * activity's views.
     */
    private fun shown(activity: DeviceConfigActivity, text: String) = Harness.allTexts().contains(text)

    /** Taps after a pause, as the app ignores taps closer than 200 ms. */
    private fun tap(view: View) {
        Harness.until(250) { false }
        view.performClick()
    }

    /**
     * Same pause, then clicks the view showing that text, for controls reached by label.
     */
    private fun tap(text: String) {
        Harness.until(250) { false }
        Harness.clickText(text)
    }

    @Test
    fun connectsAndShowsTheLiveStatusThenSyncsOnLeaving() {
        val controller = open(paired())
        val activity = controller.get()
        // paired() does not switch power on, so the page first shows standby; login must also have
        // finished.
        assertTrue(Harness.until(20000) { shown(activity, activity.getString(R.string.standby)) && diffuser.loggedIn })
        // the device reports a change by itself
        diffuser.power = true
        diffuser.level = 42
        diffuser.pushStatus()
        assertTrue(Harness.until { shown(activity, activity.getString(R.string.at_work)) })
        assertTrue(Harness.allTexts().any { it.contains("42") })
        // The app answers with a frame carrying 0xA1 at index 3, and bleSyncTimers.do follows.
        assertTrue(diffuser.received.any { it[3] == 0xA1.toByte() })
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/bleSyncTimers.do") })
        // Destroying the page must lead to bleSync.do, which leaves the last status and level in
        // the cloud record.
        controller.pause().stop().destroy()
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/bleSync.do") })
        assertEquals(true to 42, record["status"] to record["liquidLevel"])
    }

    @Test
    fun controlsGearLightAndTimersGoToTheDevice() {
        val activity = open(paired(tFan = 2)).get()
        assertTrue(Harness.until(20000) { shown(activity, activity.getString(R.string.standby)) })
        // Switch, then the fan gear slider
        tap(activity.getString(R.string.switch_status))
        assertTrue(Harness.until { shown(activity, activity.getString(R.string.at_work)) })
        assertTrue(diffuser.power)
        // A single gear_right tap must set the diffuser's fan to 2.
        tap(activity.findViewById<View>(R.id.gear_right))
        assertTrue(Harness.until { diffuser.fan == 2 })
        // Ambient light: full colour
        tap(activity.getString(R.string.ambient_light))
        assertTrue(Harness.until { activity.findViewById<View>(R.id.cb_all)?.isShown == true })
        tap(activity.findViewById<View>(R.id.cb_all))
        // cb_all must give light mode 1 with the one colour 0xffff, and at least two frames with
        // 0x16 at index 3.
        assertTrue(Harness.until { diffuser.lightMode[0] == 1 && diffuser.colors == listOf(0xffff) })
        assertTrue(Harness.until { diffuser.received.count { it[3] == 0x16.toByte() } >= 2 })
        // Back leaves the light page so the timer entry is shown again.
        tap(activity.findViewById<View>(R.id.iv_back))
        // Timers of a BLE-only device live on the device
        assertTrue(Harness.until { shown(activity, activity.getString(R.string.device_timer)) })
        tap(activity.getString(R.string.device_timer))
        assertTrue(Harness.until { activity.supportFragmentManager.fragments.any { it is BleTimerFragment && it.isResumed } })
        tap(activity.findViewById<View>(R.id.iv_add_timer))
        assertTrue(Harness.until { activity.findViewById<View>(R.id.tv_use)?.isShown == true })
        tap(activity.findViewById<View>(R.id.tv_use))
        // With netMode 6 the new timer is written straight to the diffuser. Its entry holds 480 at
        // index 1, and no backend call ending in Timer.do is made.
        assertTrue(Harness.until { diffuser.timers.size == 1 })
        assertEquals(480, diffuser.timers.values.first()[1])
        assertTrue(Harness.until { activity.supportFragmentManager.fragments.any { it is BleTimerFragment && it.isResumed } })
        assertFalse(Harness.backend.calls.any { it.endsWith("Timer.do") })
    }

    @Test
    fun dualModeTimersGoThroughTheCloudThenSyncToTheDevice() {
        val activity = open(paired(netMode = 7)).get()
        // Only login is awaited; this flow does not need the standby text.
        assertTrue(Harness.until(20000) { diffuser.loggedIn })
        tap(activity.getString(R.string.device_timer))
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/timerList.do") })
        tap(activity.findViewById<View>(R.id.iv_add_timer))
        assertTrue(Harness.until { activity.findViewById<View>(R.id.tv_use)?.isShown == true })
        tap(activity.findViewById<View>(R.id.tv_use))
        // With netMode 7 the new timer goes to bleAddTimer.do first, unlike the BLE-only case.
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/bleAddTimer.do") })
        // the list comes back from the cloud and is written to the device in one 0x03 frame
        assertTrue(Harness.until { diffuser.timers.size == 1 })
        // The timer id the cloud made is the key the diffuser stores.
        assertEquals(Harness.backend.cloud.timers.keys.first(), diffuser.timers.keys.first())
    }

    @Test
    fun theMoreMenuRenamesTheDevice() {
        val activity = open(paired()).get()
        assertTrue(Harness.until(20000) { diffuser.loggedIn })
        // The more menu, then name_setting, opens the name dialog, which is the latest dialog
        // shown.
        tap(activity.findViewById<View>(R.id.iv_more))
        tap(activity.getString(R.string.name_setting))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input).setText("Bedroom")
        tap(dialog.findViewById<View>(R.id.btn_confirm))
        // The new name must reach the cloud record; the diffuser itself is not checked.
        assertTrue(Harness.until { record["nickname"] == "Bedroom" })
    }

    @Test
    fun wifiOverBleProvisionsADualModeDevice() {
        val activity = open(paired(netMode = 7)).get()
        assertTrue(Harness.until(20000) { diffuser.loggedIn })
        // The phone joins "Office" only now, with the page open, so the page reads that SSID.
        Harness.wifi("Office", activity)
        tap(activity.findViewById<View>(R.id.access_wifi))
        assertTrue(Harness.until { activity.findViewById<EditText>(R.id.et_wifi_password)?.isShown == true })
        activity.findViewById<EditText>(R.id.et_wifi_password).setText("office-pass")
        tap(activity.findViewById<View>(R.id.btn_distribution_network))
        assertTrue(Harness.until(20000) { activity.supportFragmentManager.fragments.any { it is DeviceInfoFragment && it.isResumed } })
        assertEquals("Office" to "office-pass", diffuser.wifiSsid to diffuser.wifiPassword)
        assertEquals("127.0.0.1", diffuser.iotHost)
        assertTrue(Harness.backend.calls.contains("fragrance/smartConfig.do"))
    }

    @Test
    fun aDeviceRefusingTheLoginIsAuthorizedAgain() {
        val device = paired()
        // A secret different from the record's masterSecret makes the diffuser refuse the first
        // login.
        diffuser.secret = "reset-by-button"
        val activity = open(device).get()
        assertTrue(Harness.until(20000) { diffuser.loggedIn && shown(activity, activity.getString(R.string.standby)) })
        // After the authorization-code call, the diffuser again holds the record's masterSecret
        // and the login succeeds.
        assertTrue(Harness.backend.calls.contains("fragrance/getBlueToothAuthorizationCode.do"))
        assertEquals(record["masterSecret"], diffuser.secret)
    }

    @Test
    fun aDeviceOutOfRangeTimesOutWithATip() {
        val device = paired()
        // The diffuser does not answer, so the connection can only end by timeout.
        diffuser.inRange = false
        val activity = open(device).get()
        Harness.until(300) { false }
        // 300 ms lets the connect start. The main looper then runs 41 s of delayed work, so a
        // pending timeout fires without a real wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))
        assertTrue(Harness.until { shown(activity, activity.getString(R.string.ble_connect_fail_tip)) })
        assertTrue(activity.findViewById<View>(R.id.btn_open).isShown)
    }

    @Test
    fun bluetoothOffShowsTheTipAndOnConnects() {
        // With Bluetooth off before opening, the page shows btn_open and the diffuser stays
        // unconnected.
        Harness.bluetooth(false)
        val activity = open(paired()).get()
        assertTrue(Harness.until { activity.findViewById<View>(R.id.btn_open)?.isShown == true })
        assertFalse(diffuser.isConnected())
        // Switching Bluetooth on with the page still open is enough to connect and log in, with no
        // tap.
        Harness.bluetooth(true)
        assertTrue(Harness.until(20000) { diffuser.loggedIn && shown(activity, activity.getString(R.string.standby)) })
    }
}
