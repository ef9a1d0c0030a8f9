/*
 * Opens the device page for a device with an address and coordinates, then taps the address to
 * open the location view. Pressing daylight saving there should store summerTime true on the fake
 * cloud and leave the button checked. The GoogleApiAvailability shadow reports Play services as
 * present. instrumentedPackages has Robolectric instrument that package, so the shadow takes
 * effect. The page is opened and allowed to settle the same way DeviceTest does: wait for the
 * first tonemyFragrance.do, then let a short span pass.
 */
package com.dalnevik.tommy.device

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device location page outside China (Google map) on a phone that has Play services. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MapTest {
    /** The phone has Play services; the map itself still cannot draw here. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        /**
         * Both overloads answer SUCCESS, so whichever one the app calls sees Play services as
         * available.
         */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = ConnectionResult.SUCCESS
    }

    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun addressOpensTheMapWhereDaylightSavingIsSwitched() {
        val uid = (Harness.signIn()["uid"] as Number).toLong()
        val d = Harness.backend.cloud.addDevice(uid, "TM0001", 2, true)
        d["address"] = "1 High Street"
        d["latitude"] = 51.5
        d["longtitude"] = -0.12
        val vo = Gson().fromJson(Gson().toJson(Harness.backend.cloud.view(d)), DeviceVo::class.java)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DeviceActivity::class.java,
            Intent(app, DeviceActivity::class.java).putExtra("DEVICE", vo)).setup().get()
        // setup() must lead to the first device load before the address can be tapped.
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/tonemyFragrance.do") })
        Harness.until(300) { false }
        // Tapping the address text is what opens the location view with the daylight option.
        Harness.clickText("1 High Street")
        // Polls until the radio button is shown, because the location view appears only after the
        // click has been handled.
        assertTrue(Harness.until { activity.findViewById<RadioButton>(R.id.radio_daylight)?.isShown == true })
        activity.findViewById<RadioButton>(R.id.radio_daylight).performClick()
        // The backend stores the choice on the device map as summerTime.
        assertTrue(Harness.until { d["summerTime"] == true })
        assertTrue(Harness.until { activity.findViewById<RadioButton>(R.id.radio_daylight).isChecked })
    }
}
