package com.dalnevik.tommy.me

import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** SIM cards due for renewal. */
@RunWith(RobolectricTestRunner::class)
class RenewalTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun simsDueForRenewalShowTheirDaysLeft() {
        Harness.signIn()
        val left = 165 // days from today, whatever the date; in the test zone this span may cross a clock change
        val today = LocalDate.now()
        val expiry = today.plusDays(left.toLong())
        Harness.backend.sims.add(mutableMapOf("nid" to 1, "posttime" to System.currentTimeMillis(), "iccid" to "89860012345678901234",
            "deviceName" to "Lobby diffuser", "phone" to "1440012345678", "setMeal" to "12 months", "activateTime" to today.minusDays(200).toString(),
            "expiryDate" to expiry.toString(), "status" to "active", "flow" to 1.5))
        val list = Me.screen<android.app.Activity>(Me.open(), 4)
        assertTrue(Harness.until { Harness.texts(list).contains("Lobby diffuser") })
        val texts = Harness.texts(list)
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.to_be_renewed)))
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.sim_card) + "89860012345678901234"))
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.surplus, left)))
    }
}
