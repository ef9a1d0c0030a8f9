/*
 * Lookup and click helpers for GroupActivity. Its pages are stacked fragments, and the hidden ones
 * keep views with the same ids, so view and click always search the top visible fragment found by
 * top(). Each action waits a short span afterwards, so the next lookup sees the screen it led to.
 * group and open let a test seed a group in the fake cloud and open its page without going through
 * the group list.
 */
package com.dalnevik.tommy.group

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.ui.activity.group.GroupActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Small lookups for the group screens, where hidden fragments keep views with the same ids. */
object GroupScreens {
    /** The view of the fragment on top (the one not hidden). */
    fun top(activity: FragmentActivity): View {
        Harness.until(300) { false }
        // Takes the last visible fragment as the one on top. It throws if no fragment is visible.
        return activity.supportFragmentManager.fragments.last { it.isVisible }.requireView()
    }

    /**
     * The !! throws if the top fragment has no view with that id.
     */
    fun <T : View> view(activity: FragmentActivity, id: Int): T = top(activity).findViewById<T>(id)!!

    fun click(activity: FragmentActivity, id: Int) {
        view<View>(activity, id).performClick()
        Harness.until(300) { false }
    }

    /** Clicks the nearest clickable view holding the text. */
    fun clickText(root: View, text: String): Boolean {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Finds the first shown TextView whose text matches exactly, searching depth-first in
        // child order. It then climbs to the nearest ancestor that has a click listener, because
        // rows usually take clicks on the row and not on the label. It returns false when the text
        // is missing or no ancestor is clickable.
        var v: View? = find(root) ?: return false
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v?.performClick()
        Harness.until(300) { false }
        return v != null
    }

    fun open(gid: Long, name: String): GroupActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupActivity::class.java).putExtra("GROUP", GroupVo(gid, name))
        val activity = Robolectric.buildActivity(GroupActivity::class.java, intent).setup().get()
        // Lets the page's first load settle before the caller looks for views.
        Harness.until(300) { false }
        return activity
    }

    /** A group as a test's own data, the way addGroup.do stores it. */
    fun group(uid: Long, name: String): Long {
        // Ids count up from 900 with the number of stored groups: the first seeded group gets 900
        // and the next 901.
        val gid = 900L + Harness.backend.cloud.groups.size
        Harness.backend.cloud.groups[gid] = linkedMapOf<String, Any>("gid" to gid, "name" to name, "uid" to uid, "oilName" to "")
        return gid
    }
}
