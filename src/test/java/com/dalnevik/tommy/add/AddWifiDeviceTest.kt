package com.dalnevik.tommy.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.fragment.device.add.DeviceInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import standin.WifiDiffuser

/** Wi-Fi provisioning (SoftAP, ESPTouch) and naming the new device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddWifiDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in start() and stopped in stop(), so every test gets a fresh diffuser with an empty
     * log.
     */
    private lateinit var diffuser: WifiDiffuser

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
        // The first argument is also the key its cloud record is later found under in cloud.made.
        diffuser = WifiDiffuser(Harness.backend, "a0b1c2d3e4f5", "W12345", 2).start()
        // the phone's internet is the backend stand-in
        System.setProperty("smart.check.host", "127.0.0.1:" + Harness.backend.port())
    }

    private var controller: org.robolectric.android.controller.ActivityController<DeviceConfigActivity>? = null

    @After
    fun stop() {
        // Clearing the property first keeps the backend address from carrying into the next test.
        System.clearProperty("smart.check.host")
        diffuser.stop()
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        Harness.stop()
    }

    private fun open(): DeviceConfigActivity {
        val activity = Robolectric.buildActivity(DeviceConfigActivity::class.java,
            Intent(app, DeviceConfigActivity::class.java).putExtra("BLE", false)).setup().also { controller = it }.get()
        // Wi-Fi is reported only after setup. The 500 ms wait lets the screen show "HomeNet"
        // before a test reads it.
        Harness.wifi("HomeNet")
        Harness.until(500) { false }
        return activity
    }

    /** Taps after a pause, as the app ignores taps closer than 200 ms. */
    private fun tap(view: View) {
        // 250 ms is just past that 200 ms window.
        Harness.until(250) { false }
        view.performClick()
    }

    /** The system joins the network the app requests (the device's access point). */
    private fun joinRequestedNetwork(): Boolean {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Waits for the app to register a network callback. If none appears, false is returned and
        // the caller's assert fails.
        if (!Harness.until { shadowOf(cm).networkCallbacks.isNotEmpty() }) return false
        // Iterates over a copy, so callbacks added or removed from inside onAvailable do not
        // disturb the loop; every registered callback is told the network is up.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(77)) }
        return true
    }

    @Test
    fun softApProvisioningEndsOnNamingThenTheDevicePage() {
        val activity = open()
        // The SSID reported in open() must already be on screen before the password is typed.
        assertTrue(Harness.texts(activity).any { it.contains("HomeNet") })
        activity.findViewById<EditText>(R.id.et_wifi_password).setText("home-pass")
        activity.findViewById<View>(R.id.btn_distribution_network).performClick()
        assertTrue(joinRequestedNetwork())
        assertTrue(Harness.until(20000) { activity.supportFragmentManager.fragments.any { it is DeviceInfoFragment && it.isResumed } })
        // The SoftAP exchange is logged in order as "01", "15", "16". The diffuser then holds the
        // typed credentials and the same host that smart.check.host names.
        assertEquals(listOf("01", "15", "16"), diffuser.log.toList())
        assertEquals("HomeNet" to "home-pass", diffuser.ssid to diffuser.password)
        assertEquals("127.0.0.1", diffuser.server)
        // The password is also remembered per SSID in the app's preferences.
        assertEquals("home-pass", com.dalnevik.tommy.app.AromaIotApplication.get().preferences.getWifiPassword("HomeNet"))
        // Name it, create a group for it, choose it and save
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/listGroup.do") })
        activity.findViewById<EditText>(R.id.edit_nickname).setText("Hall")
        tap(activity.findViewById(R.id.edit_group))
        tap(activity.findViewById(R.id.click_create_group))
        // The create-group input is in the dialog shown last.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input).setText("Ground floor")
        tap(dialog.findViewById(R.id.btn_confirm))
        val groups = activity.findViewById<RecyclerView>(R.id.group_recycler)
        // Waits for the new group to appear, then picks the first row. The field reading "Ground
        // floor" confirms it was that group.
        assertTrue(Harness.until { groups.childCount > 0 })
        tap(groups.getChildAt(0))
        assertEquals("Ground floor", activity.findViewById<EditText>(R.id.edit_group).text.toString())
        // Saving finishes the add screen and writes the nickname and the new group's gid onto the
        // device record. The next started activity must be DeviceActivity.
        tap(activity.findViewById(R.id.btn_save))
        assertTrue(Harness.until { activity.isFinishing })
        val device = Harness.backend.cloud.made["a0b1c2d3e4f5"]!!
        assertEquals("Hall", device["nickname"])
        assertEquals(Harness.backend.cloud.groups.values.first { it["name"] == "Ground floor" }["gid"], device["gid"])
        assertEquals(DeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun espTouchWithAnEmptyPasswordProvisionsAnOpenNetwork() {
        val activity = open()
        activity.findViewById<View>(R.id.radio_c2).performClick()
        // radio_c2 switches to ESPTouch. The empty password is sent as is, so the diffuser ends
        // with ("HomeNet", "").
        activity.findViewById<EditText>(R.id.et_wifi_password).setText("")
        activity.findViewById<View>(R.id.btn_distribution_network).performClick()
        assertTrue(Harness.until(20000) { activity.supportFragmentManager.fragments.any { it is DeviceInfoFragment } })
        // distinct() folds repeated entries, so the check is that every logged entry is ET2 and
        // that smartConfig.do reached the backend.
        assertEquals(listOf("ET2"), diffuser.log.toList().distinct())
        assertEquals("HomeNet" to "", diffuser.ssid to diffuser.password)
        assertTrue(Harness.backend.calls.contains("fragrance/smartConfig.do"))
    }

    @Test
    fun flashModeProvisionsOverEspTouchV1() {
        val activity = open()
        // Flash mode must log only ET1 entries, and the device still ends bound to the signed-in
        // uid.
        activity.findViewById<View>(R.id.radio_flash).performClick()
        activity.findViewById<EditText>(R.id.et_wifi_password).setText("home-pass")
        activity.findViewById<View>(R.id.btn_distribution_network).performClick()
        assertTrue(Harness.until(20000) { activity.supportFragmentManager.fragments.any { it is DeviceInfoFragment } })
        assertEquals(listOf("ET1"), diffuser.log.toList().distinct())
        assertEquals(Harness.backend.users.values.first()["uid"], Harness.backend.cloud.made["a0b1c2d3e4f5"]!!["owner"])
    }

    @Test
    fun withoutWifiTheAddScreenAsksToJoinOne() {
        // Unlike open(), no Wi-Fi is reported, so tapping provisioning shows not_wifi_tips and
        // nothing reaches the diffuser.
        val activity = Robolectric.buildActivity(DeviceConfigActivity::class.java,
            Intent(app, DeviceConfigActivity::class.java).putExtra("BLE", false)).setup().also { controller = it }.get()
        activity.findViewById<View>(R.id.btn_distribution_network).performClick()
        assertTrue(Harness.allTexts().contains(activity.getString(R.string.not_wifi_tips)))
        assertTrue(diffuser.log.isEmpty())
    }
}
