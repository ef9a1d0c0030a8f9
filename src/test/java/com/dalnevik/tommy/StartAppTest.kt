package com.dalnevik.tommy

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.dalnevik.tommy.ui.activity.user.AccountActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the manifest's launcher activity on the backend stand-in. Run alone (README), it prints
 * the visible texts of the screen it reaches and writes its screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun launcherShowsTheLoginScreenAfterTheDomainLookup() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Confirms that the manifest launches AccountActivity before building it.
        assertTrue(launch.component!!.className == AccountActivity::class.java.name)
        // The launch intent is copied before the activity is built from it.
        val activity = Robolectric.buildActivity(AccountActivity::class.java, Intent(launch)).setup().get()
        assertTrue(Harness.until { Harness.backend.calls.contains("domain.do") })
        // A fixed 1.5 s wait so the screen settles before it is read and drawn.
        Harness.until(1500) { false }
        val texts = Harness.texts(activity)
        println("Visible texts: $texts")
        // The start.png system property overrides the output path.
        Harness.screenshot(activity, File(System.getProperty("start.png", "target/start.png")))
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_login).isShown)
    }
}
