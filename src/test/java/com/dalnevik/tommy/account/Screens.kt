/*
 * Shared helpers for the account tests. They open the launcher screen, find, type into and tap the
 * shown view with an id, read the current tips dialog or toast, and wait for an activity to start.
 * Taps and reads go through Harness.until, so queued main-looper work runs between steps.
 */
package com.dalnevik.tommy.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.user.AccountActivity
import com.vallato.framework.weight.dialog.TipsDialog
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Starts the launcher screen and waits out the welcome view. */
internal fun openAccount(): AccountActivity {
    val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
    // The activity finishing also ends the wait, as when a stored user skips the login screen.
    assertTrue(Harness.until { activity.findViewById<View>(R.id.welcome_view).visibility == View.GONE || activity.isFinishing })
    return activity
}

/** The shown view with this id (screens stacked in one activity share ids). */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> Activity.shown(id: Int): T {
    fun find(v: View): View? {
        if (!v.isShown) return null
        // Depth-first search in which the first shown match wins and hidden subtrees are skipped.
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return (find(window.decorView) ?: throw AssertionError("no shown view " + resources.getResourceEntryName(id))) as T
}

internal fun Activity.type(id: Int, text: String) = shown<EditText>(id).setText(text)

/** A tap; taps closer than 200 ms are dropped by the app (CommonsUtils.isNotClick). */
internal fun Activity.tap(id: Int) {
    // Sleeps past the app's 200 ms tap guard, so back-to-back taps all count.
    Thread.sleep(210)
    shown<View>(id).performClick()
    // Lets the work of the tap run for 100 ms.
    Harness.until(100) { false }
}

/** The message of the tips dialog on screen, if any. */
internal fun tip(): String? {
    val dialog = ShadowDialog.getLatestDialog() as? TipsDialog ?: return null
    if (!dialog.isShowing) return null
    // The dialog is dismissed after it is read, so the next call returns null until a new tip
    // appears.
    return dialog.findViewById<TextView>(com.vallato.framework.R.id.tips_content).text.toString().also { dialog.dismiss() }
}

internal fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/** Waits for an activity of this class to be started and returns its intent. */
internal fun started(cls: Class<*>): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    Harness.until {
        // Drains the queue of started activities; intents for other classes are dropped, so a
        // later call cannot find them.
        var next = app.nextStartedActivity
        while (next != null && found == null) {
            if (next.component?.className == cls.name) found = next
            next = app.nextStartedActivity
        }
        found != null
    }
    // Null if no matching start came within the 10 s default.
    return found
}
