/*
 * Shared steps for the Me-tab tests. open builds MainActivity, switches to the Me tab and waits
 * until the menu has bound its sixth row. item taps a row and returns the intent Robolectric
 * recorded, and screen also builds the started activity, since nothing runs it automatically.
 * click spaces taps so the app's tap guard accepts them, while pickArea, toast and fresh cover the
 * area picker, the app's own toast views and singletons that outlive a test.
 */
package com.dalnevik.tommy.me

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.fragment.main.MeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Me tab as a signed-in user reaches it, and the screens its menu opens. */
object Me {
    fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.widget.RadioButton>(R.id.radio_me).performClick()
        // Row 5 being bound shows the menu is laid out down to the row MeTest opens.
        Harness.until { menu(main)?.findViewHolderForAdapterPosition(5) != null }
        return main
    }

    /**
     * first() throws when no MeFragment is attached, whereas menu uses firstOrNull so that polling
     * can begin before it is.
     */
    fun fragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first()

    private fun menu(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)

    /** Taps menu item [position] and returns the intent it starts. */
    fun item(main: MainActivity, position: Int): Intent {
        menu(main)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Returns and removes the last recorded start; it is null when the tap started nothing.
        return shadowOf(main).nextStartedActivity
    }

    /** Taps menu item [position] and runs the activity it starts. */
    fun <T : Activity> screen(main: MainActivity, position: Int): T {
        val intent = item(main, position)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        Harness.until(300) { false }
        return activity
    }

    /** Drops a process-wide singleton that keeps the application or activity of an earlier test. */
    fun fresh(cls: Class<*>, field: String) {
        // Passing null as the target writes a static field, so field must be static; the next
        // getInstance then builds a new instance.
        cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /** Clicks as a user would, apart from the last click by more than the app's 200 ms double-tap guard. */
    fun click(view: android.view.View) {
        // Waiting 210 ms clears the 200 ms guard with a 10 ms margin.
        Thread.sleep(210)
        view.performClick()
        Harness.until(200) { false }
    }

    fun type(view: android.view.View, text: String) = (view as android.widget.EditText).setText(text)

    /** Taps the area code and picks the area with this ISO code from the list it opens. */
    fun pickArea(activity: androidx.fragment.app.FragmentActivity, areaView: android.view.View, iso: String) {
        click(areaView)
        val area = { activity.supportFragmentManager.fragments.filterIsInstance<com.dalnevik.tommy.ui.fragment.user.AreaFragment>().firstOrNull() }
        val list = { area()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The list counts as loaded once it holds more than 100 rows.
        Harness.until { (list()?.adapter?.itemCount ?: 0) > 100 }
        val adapter = list()!!.adapter as com.dalnevik.tommy.adapter.user.AreaAdapter
        val position = adapter.data.indexOfFirst { it.ISOCode == iso }
        // The row must be scrolled into view and bound before it can be clicked.
        list()!!.scrollToPosition(position)
        Harness.until { list()!!.findViewHolderForAdapterPosition(position) != null }
        click(list()!!.findViewHolderForAdapterPosition(position)!!.itemView)
        // Picking closes the fragment; waiting for that keeps later steps on the parent screen.
        Harness.until { area() == null }
    }

    /** The texts of the latest toast, whose view the app draws itself. */
    fun toast(): List<String> {
        val out = ArrayList<String>()
        // Walks the tree depth-first and collects TextView texts in layout order.
        fun walk(view: android.view.View?) {
            if (view is android.widget.TextView) out.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // With no toast shown the walk starts at null and the list stays empty.
        walk(org.robolectric.shadows.ShadowToast.getLatestToast()?.view)
        return out
    }
}
