/*
 * Exercises the group tab of MainActivity. groupTab opens the main page, switches to the tab,
 * waits for listGroup.do and returns the GroupFragment's view, so lookups stay inside the tab.
 * Each group row shows its name with the device count right after it in Harness.texts order, and
 * count reads it from there. The tests seed groups and devices in the fake cloud, then check the
 * counts, the search filter and the ungrouped row, which opens GroupActivity with gid -1. They
 * also check the create dialog, which rejects an empty name without calling addGroup.do. Finally
 * they fill the new group from GroupActivity's add-device screen.
 */
package com.dalnevik.tommy.group

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.group.GroupScreens.click
import com.dalnevik.tommy.group.GroupScreens.clickText
import com.dalnevik.tommy.group.GroupScreens.view
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.group.GroupActivity
import com.dalnevik.tommy.ui.fragment.main.GroupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The group tab: the list with the ungrouped header, the name search and creating a group. */
@RunWith(RobolectricTestRunner::class)
class GroupListTest {
    private var uid = 0L

    @Before
    fun start() {
        Harness.start()
        uid = (Harness.signIn()["uid"] as Number).toLong()
    }

    @After
    fun stop() = Harness.stop()

    private fun groupTab(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking the bottom radio button switches to the group tab, which triggers the list
        // request waited for below.
        main.findViewById<RadioButton>(R.id.radio_group)!!.performClick()
        assertTrue(Harness.until { Harness.backend.calls.contains("fragrance/listGroup.do") })
        Harness.until(300) { false }
        return main to main.supportFragmentManager.fragments.first { it is GroupFragment }.requireView()
    }

    /** The count shown on the row of the given name. */
    private fun count(main: MainActivity, name: String): String {
        val texts = Harness.texts(main)
        // Returns the text that follows the first occurrence of the name, which is where the row
        // shows its device count.
        return texts[texts.indexOf(name) + 1]
    }

    @Test
    fun listsGroupsWithTheUngroupedCountAndSearchesByName() {
        val office = GroupScreens.group(uid, "Office")
        GroupScreens.group(uid, "Lab")
        // SN-A goes into Office. SN-B and SN-C stay ungrouped, and one of them is offline, so the
        // ungrouped count includes offline devices.
        Harness.backend.cloud.addDevice(uid, "SN-A", 2, true)["gid"] = office
        Harness.backend.cloud.addDevice(uid, "SN-B", 2, true)
        Harness.backend.cloud.addDevice(uid, "SN-C", 2, false)
        val (main, tab) = groupTab()
        assertTrue(Harness.until { Harness.texts(main).contains("Lab") })
        // Counts traced from the seed: ungrouped holds SN-B and SN-C, giving 2. Office holds SN-A,
        // giving 1. Lab holds none, giving 0.
        assertEquals("2", count(main, main.getString(R.string.ungrouped_devices)))
        assertEquals("1", count(main, "Office"))
        assertEquals("0", count(main, "Lab"))

        // The search filters by name. "La" keeps Lab and hides Office.
        tab.findViewById<EditText>(R.id.edit_search).setText("La")
        assertTrue(Harness.until { !Harness.texts(main).contains("Office") })
        assertTrue(Harness.texts(main).contains("Lab"))

        assertTrue(clickText(tab, main.getString(R.string.ungrouped_devices)))
        val group = shadowOf(main).nextStartedActivity.getSerializableExtra("GROUP") as GroupVo
        // The ungrouped row opens GroupActivity with a GroupVo whose gid is -1.
        assertEquals(-1L, group.gid)
    }

    @Test
    fun createsAGroupAndAddsTwoUngroupedDevicesToIt() {
        Harness.backend.cloud.addDevice(uid, "SN-A", 2, true)
        Harness.backend.cloud.addDevice(uid, "SN-B", 2, true)
        val (main, tab) = groupTab()
        tab.findViewById<View>(R.id.add_group).performClick()
        Harness.until(300) { false }
        val dialog = ShadowDialog.getLatestDialog()
        // An empty name keeps the dialog open, shows the tv_point hint and sends no addGroup.do.
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.tv_point).isShown)
        assertFalse(Harness.backend.calls.contains("fragrance/addGroup.do"))
        dialog.findViewById<EditText>(R.id.edit_input).setText("Office")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(Harness.until { Harness.texts(main).contains("Office") })
        assertEquals("Office", Harness.backend.cloud.groups.values.single()["name"])
        assertEquals("0", count(main, "Office"))

        assertTrue(clickText(tab, "Office"))
        // Robolectric does not start the requested activity by itself, so the GroupActivity is
        // built from the intent MainActivity asked to start.
        val page = Robolectric.buildActivity(GroupActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        click(page, R.id.iv_setting)
        click(page, R.id.add_device)
        assertTrue(Harness.until { Harness.texts(page).contains("SN-B") })
        // Confirming with nothing selected shows a dialog and sends no groupAddDevice.do.
        click(page, R.id.btn_confirm)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(Harness.backend.calls.contains("fragrance/groupAddDevice.do"))
        ShadowDialog.getLatestDialog().dismiss()
        view<CheckBox>(page, R.id.select_all).performClick()
        // Unticking one device after "select all" leaves the other ticked; ticking it again
        // selects both.
        repeat(2) {
            // The row is looked up again on each pass rather than kept, and it is matched by the
            // serial shown on its radio_select.
            val rows = view<androidx.recyclerview.widget.RecyclerView>(page, R.id.recycler_view)
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<android.widget.TextView>(R.id.radio_select).text.toString() == "SN-B" }
            row.findViewById<View>(R.id.radio_select).performClick()
            Harness.until(300) { false }
        }
        assertTrue(view<CheckBox>(page, R.id.select_all).isChecked)
        click(page, R.id.btn_confirm)
        // After both devices join, Office counts 2 and the ungrouped row drops to 0.
        assertTrue(Harness.until { count(main, "Office") == "2" })
        assertEquals("0", count(main, main.getString(R.string.ungrouped_devices)))
        page.onBackPressed()
        // Going back shows the group's device list, which now holds both devices.
        assertTrue(Harness.until { Harness.texts(page).containsAll(listOf("SN-A", "SN-B")) })
    }
}
