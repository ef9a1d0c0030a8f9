package com.dalnevik.tommy.me

import android.content.Intent
import android.view.View
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.ui.activity.user.AccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Settings, the update popup's button, push unbinding at logout. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var user: Map<String, Any>

    @Before
    fun start() {
        Harness.start()
        user = Harness.signIn()
    }

    @After
    fun stop() = Harness.stop()

    private fun settings(main: com.dalnevik.tommy.ui.activity.MainActivity = Me.open()) = Me.screen<android.app.Activity>(main, 1)

    @Test
    fun clearCacheEmptiesTheCacheDirectory() {
        val activity = settings()
        val cached = File(activity.cacheDir, "glide/photo.bin").apply { parentFile!!.mkdirs(); writeText("x") }
        Me.click(activity.findViewById(R.id.clear_cache))
        assertTrue(Harness.until { !cached.exists() })
        assertTrue(Me.toast().contains(activity.getString(R.string.clear_success)))
    }

    @Test
    fun chineseIsChosenAndTheScreensRecreateInIt() {
        val activity = settings()
        Me.click(activity.findViewById(R.id.radio_chinese))
        assertEquals("zh", AromaIotApplication.get().preferences.language)
        Harness.until(500) { false }
        assertEquals("清除缓存", AromaIotApplication.get().getString(R.string.clear_cache))
        assertNotNull(Harness.viewWithText("清除缓存"))
    }

    @Test
    fun updateButtonOpensThePlayStoreAndLongPressSharesTheLog() {
        Harness.backend.cloud.appVersion = "999"
        val main = Me.open()
        assertTrue(Harness.until { main.update })
        val activity = settings(main)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_notice).visibility)
        assertNotNull(Harness.viewWithText("V1.0.0"))
        Me.click(activity.findViewById(R.id.version))
        assertNotNull(Harness.viewWithText(activity.getString(R.string.new_version_found) + "  1.0.1"))
        Me.click(Harness.viewWithText(activity.getString(R.string.update_now))!!)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.dalnevik.tommy", store.dataString)

        activity.findViewById<View>(R.id.version).performLongClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    @Test
    fun logoutUnbindsPushClearsTheUserAndReturnsToSignIn() {
        val main = Me.open()
        val uid = user["uid"] as Long
        assertTrue(Harness.until { Harness.backend.cloud.pushIds.containsKey(uid) })
        val activity = settings(main)
        Me.click(activity.findViewById(R.id.tv_logout))
        assertTrue(Harness.until { !Harness.backend.cloud.pushIds.containsKey(uid) })
        assertTrue(Harness.backend.calls.contains("user/JGunbind.do"))
        assertEquals(AccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(AromaIotApplication.get().user)
        assertNull(AromaIotApplication.get().preferences.getUser())
        assertTrue(activity.isFinishing && main.isFinishing)
    }
}
