package com.dalnevik.tommy.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.fragment.device.ble.BleDetailsFragment
import com.vallato.framework.utils.TimeUtils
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
import standin.BleDiffuser

/** The add screen scans for BLE diffusers, names them from the backend and pairs them (handshake, binding, login code, login). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddBleDeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Harness.start()
        Harness.signIn()
        // Grants every runtime permission the add screen may ask for and turns location and the
        // GPS provider on, so neither stands between the screen and its scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES,
            Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Holds the controller of the activity opened last. Each pair() replaces it, so a test that
     * opens a second screen must destroy the first itself, as the first test does.
     */
    private var controller: org.robolectric.android.controller.ActivityController<DeviceConfigActivity>? = null

    @After
    fun stop() {
        // The isDestroyed check lets a test destroy its activity itself without stop() driving the
        // same lifecycle a second time.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        Harness.stop()
    }

    /**
     * The extra "BLE" set to true selects the Bluetooth flow. setup() runs create through resume,
     * and the controller is kept for stop().
     */
    private fun open() = Robolectric.buildActivity(DeviceConfigActivity::class.java,
        Intent(app, DeviceConfigActivity::class.java).putExtra("BLE", true)).setup().also { controller = it }.get()

    /**
     * Returns only the children the RecyclerView has laid out, so a row that is not attached is
     * not found.
     */
    private fun rows(activity: DeviceConfigActivity) =
        activity.findViewById<RecyclerView>(R.id.device_recycler).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /** Picks the diffuser of that sn in the scan list and pairs it: the page of the paired device opens. */
    private fun pair(sn: String): DeviceConfigActivity {
        val activity = open()
        // The row text starts with the sn, a line break, then "TMSJ-" and the sn again, e.g.
        // "A1B2C3\nTMSJ-A1B2C3". Waiting for that second line means the name has arrived as well
        // as the scan result.
        assertTrue(Harness.until { rows(activity).any { it.findViewById<TextView>(R.id.radio_button).text.toString().startsWith("$sn\nTMSJ-$sn") } })
        rows(activity).first { it.findViewById<TextView>(R.id.radio_button).text.toString().startsWith(sn) }.performClick()
        // With a condition that is never true, until just waits out the 300 ms, letting the
        // selection settle before the pair tap.
        Harness.until(300) { false }
        activity.findViewById<android.view.View>(R.id.btn_pair).performClick()
        // Pairing runs the handshake, binding, login code and login, so it gets up to 20 s.
        assertTrue(Harness.until(20000) { activity.supportFragmentManager.fragments.any { it is BleDetailsFragment } })
        return activity
    }

    @Test
    fun pairingTwoDiffusersBindsEachAndEndsOnItsBlePage() {
        Harness.bluetooth(true)
        // Both diffusers advertise at once, so the scan list holds two rows and pair() must pick
        // by sn.
        val first = BleDiffuser(app, Harness.backend, "C4:4F:33:12:34:56", "A1B2C3", "01", 6).powerOn()
        val second = BleDiffuser(app, Harness.backend, "C4:4F:33:65:43:21", "D4E5F6", "01", 6).powerOn()
        // Status is set before pairing, and the page must show it once logged in: at_work and the
        // level 65.
        first.power = true
        first.level = 65
        val activity = pair("A1B2C3")
        assertTrue(Harness.backend.calls.contains("fragrance/bleGetNicknameBySn.do"))
        assertTrue(Harness.until { Harness.texts(activity).contains(activity.getString(R.string.at_work)) })
        assertTrue(Harness.texts(activity).any { it.contains("65") })
        // the first report asks the app to read the timers, which it copies to the cloud
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/bleSyncTimers.do") })
        // Closes the first page before the second pair(), so only one DeviceConfigActivity is
        // live; controller then points at the new one.
        controller!!.pause().stop().destroy()
        pair("D4E5F6")
        assertTrue(second.loggedIn)
        val me = Harness.backend.users.values.first()["uid"]
        // Cloud records are keyed by the address lowercased without colons, e.g.
        // "C4:4F:33:12:34:56" becomes "c44f33123456".
        for ((diffuser, mac) in listOf(first to "c44f33123456", second to "c44f33654321")) {
            val record = Harness.backend.cloud.made[mac]!!
            // Each binding records the signed-in uid as owner, the diffuser's sn, and the phone's
            // time zone and country. The nid and master secret the cloud made must equal the ones
            // the diffuser now holds.
            assertEquals(listOf(me, diffuser.sn, TimeUtils.getTimeZone(), CountryUtils.get().getCountry()), listOf(record["owner"], record["sn"], record["timezone"], record["area"]))
            assertEquals(record["nid"].toString() to record["masterSecret"], diffuser.nid to diffuser.secret)
            assertTrue(diffuser.received.any { it[3] == 0x10.toByte() })
        }
        // Exactly one blueToothConfigV2 call per diffuser, and neither pairing used the
        // authorization-code call.
        assertEquals(2, Harness.backend.calls.count { it == "fragrance/blueToothConfigV2.do" })
        assertTrue("fragrance/getBlueToothAuthorizationCode.do" !in Harness.backend.calls)
    }

    @Test
    fun aDiffuserHoldingItsLoginCodeIsBoundAndLogsInWithIt() {
        Harness.bluetooth(true)
        val diffuser = BleDiffuser(app, Harness.backend, "C4:4F:33:12:34:56", "A1B2C3", "01", 6)
        // The backend already holds a record for this address before pairing. Copying its nid and
        // secret into the diffuser makes it a device that kept its login code.
        val record = Harness.backend.cloud.made["c44f33123456"]!!
        diffuser.nid = record["nid"].toString()
        diffuser.secret = record["masterSecret"].toString()
        diffuser.powerOn()
        pair("A1B2C3")
        // Login uses the code the diffuser held. The owner becoming the current uid shows it was
        // still bound, and no frame with 0x01 at index 3 reached it.
        assertTrue(Harness.until { diffuser.loggedIn })
        assertEquals(Harness.backend.users.values.first()["uid"], record["owner"])
        assertTrue(diffuser.received.none { it[3] == 0x01.toByte() })
    }
}
