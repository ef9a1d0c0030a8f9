/*
 * Checks one-click login. With the onekey.phone property naming the device's number,
 * AccountActivity signs that number in through market/oneClickLogin.do and opens MainActivity
 * without any typing. The property is set after Harness.start and before the activity starts. stop
 * clears it so that later tests use the normal login.
 */
package com.dalnevik.tommy.account

import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.user.AccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One-click login: the carrier stand-in knows this device's number (system property onekey.phone). */
@RunWith(RobolectricTestRunner::class)
class OneClickLoginTest {
    @Before
    fun start() {
        Harness.start()
        System.setProperty("onekey.phone", "13900000009")
    }

    @After
    fun stop() {
        System.clearProperty("onekey.phone")
        Harness.stop()
    }

    @Test
    fun theDeviceNumberIsSignedInWithoutAPassword() {
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        assertNotNull(started(MainActivity::class.java))
        assertTrue(Harness.backend.calls.contains("market/oneClickLogin.do"))
        assertEquals("13900000009", AromaIotApplication.get().preferences.username)
        // No password is stored for an account signed in by one click.
        assertEquals("", AromaIotApplication.get().preferences.password)
        assertTrue(activity.isFinishing)
    }
}
