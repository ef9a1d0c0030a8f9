/*
 * Tests GroupActivity for a real group and for the ungrouped set, which is opened with gid -1. The
 * device helper stores a gid on each device, and 0 marks a device as ungrouped. Remove and delete
 * reset a device's gid to 0, as the tests assert. Each test opens the page through
 * GroupScreens.open and drives the top fragment with its helpers. It then checks which backend
 * path was called and what changed in the fake cloud's devices, groups, timers and auths. The
 * group actions must reach only that group's devices, and the ungrouped actions only devices with
 * gid 0.
 */
package com.dalnevik.tommy.group

import android.view.View
import android.widget.EditText
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.group.GroupScreens.click
import com.dalnevik.tommy.group.GroupScreens.clickText
import com.dalnevik.tommy.group.GroupScreens.open
import com.dalnevik.tommy.group.GroupScreens.top
import com.dalnevik.tommy.group.GroupScreens.view
import com.dalnevik.tommy.ui.activity.OtherFragmentActivity
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A group's page (GroupActivity): its devices, all on / all off and its settings. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {
    private var uid = 0L
    private val cloud get() = Harness.backend.cloud

    @Before
    fun start() {
        Harness.start()
        uid = (Harness.signIn()["uid"] as Number).toLong()
    }

    @After
    fun stop() = Harness.stop()

    /**
     * A gid of 0 leaves the device ungrouped.
     */
    private fun device(sn: String, gid: Long = 0L) = cloud.addDevice(uid, sn, 2, true).also { it["gid"] = gid }

    @Test
    fun showsAGroupsDevicesAndOpensOrSharesOne() {
        val gid = GroupScreens.group(uid, "Office")
        val inGroup = device("SN-IN", gid)
        device("SN-OUT")
        val page = open(gid, "Office")
        assertTrue(Harness.until { Harness.texts(page).contains("SN-IN") })
        assertFalse(Harness.texts(page).contains("SN-OUT"))
        // Tapping a device row asks to start DeviceActivity.
        assertTrue(clickText(top(page), "SN-IN"))
        val started = shadowOf(page).nextStartedActivity
        assertEquals(DeviceActivity::class.java.name, started.component!!.className)
        view<View>(page, R.id.btn_auth).performClick()
        val auth = shadowOf(page).nextStartedActivity
        assertEquals(OtherFragmentActivity::class.java.name, auth.component!!.className)
        // The share button starts OtherFragmentActivity and passes the device's nid as the
        // "SERIALIZABLE" extra.
        assertEquals(inGroup["nid"], auth.getSerializableExtra("SERIALIZABLE"))

        // Opened with gid -1, the page lists only devices with no group.
        val ungrouped = open(-1, "Ungrouped devices")
        assertTrue(Harness.until { Harness.texts(ungrouped).contains("SN-OUT") })
        assertFalse(Harness.texts(ungrouped).contains("SN-IN"))
    }

    @Test
    fun allOnAndAllOffSwitchTheGroupsOrTheUngroupedDevices() {
        val gid = GroupScreens.group(uid, "Office")
        val a = device("SN-A", gid)
        val b = device("SN-B")
        val page = open(gid, "Office")
        // All-on for a real group calls groupOpenFragrance.do and switches on only that group's
        // device. SN-B keeps status false.
        click(page, R.id.all_boot)
        assertTrue(Harness.until { a["status"] == true })
        assertTrue(Harness.backend.calls.contains("fragrance/groupOpenFragrance.do"))
        assertEquals(false, b["status"])
        click(page, R.id.all_shutdown)
        assertTrue(Harness.until { a["status"] == false })
        assertTrue(Harness.backend.calls.contains("fragrance/groupCloseFragrance.do"))

        val ungrouped = open(-1, "Ungrouped devices")
        // The same buttons on the ungrouped page use remainingOpen.do and remainingClose.do, and
        // they leave the grouped device alone.
        click(ungrouped, R.id.all_boot)
        assertTrue(Harness.until { b["status"] == true })
        assertTrue(Harness.backend.calls.contains("fragrance/remainingOpen.do"))
        assertEquals(false, a["status"])
        click(ungrouped, R.id.all_shutdown)
        assertTrue(Harness.until { b["status"] == false })
        assertTrue(Harness.backend.calls.contains("fragrance/remainingClose.do"))
    }

    @Test
    fun renamesAndDeletesAGroup() {
        val gid = GroupScreens.group(uid, "Office")
        val a = device("SN-A", gid)
        val page = open(gid, "Office")
        click(page, R.id.iv_setting)
        click(page, R.id.modify_group_name)
        // Confirming with an empty name shows a dialog and sends no setGroupName.do.
        click(page, R.id.btn_confirm)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(Harness.backend.calls.contains("fragrance/setGroupName.do"))
        ShadowDialog.getLatestDialog().dismiss()
        view<EditText>(page, R.id.et_name).setText("Lab")
        click(page, R.id.btn_confirm)
        assertTrue(Harness.until { cloud.groups[gid]!!["name"] == "Lab" })
        // Going back shows the group page, whose title now reads the new name.
        page.onBackPressed()
        assertTrue(Harness.until { Harness.texts(page).contains("Lab") })

        click(page, R.id.iv_setting)
        click(page, R.id.delete_group)
        // Confirming the delete removes the group, returns its device to gid 0 and closes the
        // page.
        ShadowDialog.getLatestDialog().findViewById<View>(com.vallato.framework.R.id.text_confirm).performClick()
        assertTrue(Harness.until { !cloud.groups.containsKey(gid) })
        assertEquals(0L, a["gid"])
        assertTrue(Harness.until { page.isFinishing })
    }

    @Test
    fun batchTimersOilAndSharingReachEveryDeviceOfTheGroup() {
        val gid = GroupScreens.group(uid, "Office")
        val a = device("SN-A", gid)
        val b = device("SN-B", gid)
        val other = device("SN-C")
        // Adds a second account, so the email share below has someone to go to.
        Harness.backend.addUser("", "friend@example.com", true, "secret2")
        val page = open(gid, "Office")
        click(page, R.id.iv_setting)
        click(page, R.id.batch_timing)
        click(page, R.id.iv_add_timer)
        // Accepting the default timer without changes stores one timer for each device of the
        // group, which makes two.
        click(page, R.id.tv_use)
        assertTrue(Harness.until { cloud.timers.size == 2 })
        assertEquals(setOf(a["nid"], b["nid"]), cloud.timers.values.map { it["nid"] }.toSet())
        assertTrue(Harness.until { Harness.texts(page).contains("On time：08:00") })
        // A long press on the first timer row opens a popup window. It is found through the
        // application shadow as the latest popup.
        view<androidx.recyclerview.widget.RecyclerView>(page, R.id.recycler_view).getChildAt(0).performLongClick()
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(clickText(popup.contentView, page.getString(R.string.delete)))
        // Deleting the batch timer removes it from both devices, so the cloud's timer table ends
        // up empty.
        assertTrue(Harness.until { cloud.timers.isEmpty() })
        click(page, R.id.iv_back)

        click(page, R.id.batch_oil)
        assertTrue(clickText(top(page), "Lavender"))
        click(page, R.id.btn_confirm)
        // The oil is set on both devices of the group, while SN-C, outside the group, keeps its
        // empty oil name.
        assertTrue(Harness.until { a["oilName"] == "Lavender" && b["oilName"] == "Lavender" })
        assertEquals("", other["oilName"])

        click(page, R.id.volume_auth)
        click(page, R.id.radio_email)
        view<EditText>(page, R.id.edit_mobile).setText("friend@example.com")
        // Sharing by email creates one auth record for each device of the group, which makes two.
        click(page, R.id.btn_complete)
        assertTrue(Harness.until { cloud.auths.size == 2 })
        assertEquals(setOf(a["nid"], b["nid"]), cloud.auths.map { it["nid"] }.toSet())
    }

    @Test
    fun removesChosenDevicesFromTheGroup() {
        val gid = GroupScreens.group(uid, "Office")
        val a = device("SN-A", gid)
        val b = device("SN-B", gid)
        val page = open(gid, "Office")
        click(page, R.id.iv_setting)
        click(page, R.id.remove_device)
        assertTrue(Harness.until { Harness.texts(page).contains("SN-B") })
        // Choosing SN-B and confirming sets its gid to 0, while SN-A stays in the group.
        assertTrue(clickText(top(page), "SN-B"))
        click(page, R.id.btn_confirm)
        assertTrue(Harness.until { b["gid"] == 0L })
        assertEquals(gid, a["gid"])
        page.onBackPressed()
        assertTrue(Harness.until { Harness.texts(page).contains("SN-A") && !Harness.texts(page).contains("SN-B") })
    }

    @Test
    fun ungroupedSettingsShowOnlyTheirItemsAndDeleteChosenDevices() {
        val gid = GroupScreens.group(uid, "Office")
        device("SN-IN", gid)
        val a = device("SN-A")
        val b = device("SN-B")
        val page = open(-1, "Ungrouped devices")
        click(page, R.id.iv_setting)
        // The ungrouped settings page shows only its own items. The group-only entries for
        // renaming, adding, removing and deleting the group must be absent.
        val items = Harness.texts(page)
        assertTrue(items.contains(page.getString(R.string.ungrouped_settings)))
        assertTrue(items.contains(page.getString(R.string.batch_delete)))
        for (hidden in listOf(R.string.modify_group_name, R.string.add_device, R.string.remove_device, R.string.delete_group))
            assertFalse(items.contains(page.getString(hidden)))

        click(page, R.id.batch_delete)
        // The batch-delete list offers only ungrouped devices, so SN-IN is not shown.
        assertTrue(Harness.until { Harness.texts(page).contains("SN-B") })
        assertFalse(Harness.texts(page).contains("SN-IN"))
        // Confirming with nothing chosen shows a dialog and sends no remainingDeviceRemove.do.
        click(page, R.id.btn_confirm)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(Harness.backend.calls.contains("fragrance/remainingDeviceRemove.do"))
        ShadowDialog.getLatestDialog().dismiss()
        // Choosing SN-A and confirming deletes only that device from the cloud. SN-B remains.
        assertTrue(clickText(top(page), "SN-A"))
        click(page, R.id.btn_confirm)
        assertTrue(Harness.until { !cloud.devices.containsKey(a["nid"]) })
        assertTrue(cloud.devices.containsKey(b["nid"]))
    }
}
