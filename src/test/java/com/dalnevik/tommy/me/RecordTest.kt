/*
 * Seeds a grant each way between the signed-in user and a second user, then opens the records
 * screen from Me menu row 2. The first tab lists grants the user gave, each with a cancel button,
 * and cancelling through the confirm dialog deletes the record in the backend. The second tab
 * lists grants received, which offer no cancel.
 */
package com.dalnevik.tommy.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.record.PageRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Authorization records: mine (with cancel) and to me. */
@RunWith(RobolectricTestRunner::class)
class RecordTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    /** A record as auth/authorize.do stores it. */
    private fun share(nid: Any, from: Long, to: Long) {
        // Each record lasts 24 hours from now, the creating user is ouid and the receiving user is
        // toUid.
        Harness.backend.cloud.auths.add(mutableMapOf("nid" to nid, "ouid" to from, "toUid" to to, "hours" to 24L,
            "authorizationTime" to System.currentTimeMillis()))
    }

    @Test
    fun myAuthorizationIsCancelledAndOnesToMeAreListed() {
        val me = Harness.signIn("13800000004")["uid"] as Long
        val friend = Harness.backend.addUser("86", "13800000005", false, "secret1")["uid"] as Long
        share(Harness.backend.cloud.addDevice(me, "SN-MINE", 2, true)["nid"]!!, me, friend)
        share(Harness.backend.cloud.addDevice(friend, "SN-FRIEND", 2, true)["nid"]!!, friend, me)

        val records = Me.screen<PageRecordActivity>(Me.open(), 2)
        val pager = records.findViewById<ViewPager2>(R.id.view_pager)
        // A given grant's row reads the authorize label followed by the receiver's account.
        val authorize = records.getString(R.string.authorize) + " 13800000005"
        assertTrue(Harness.until { Harness.viewWithText(authorize) != null })
        // The device name appears with a trailing newline in this row's text.
        assertTrue(Harness.texts(records).contains("SN-MINE\n"))

        // parent.parent climbs from the label to its row so that the cancel button found belongs
        // to this grant.
        Me.click((Harness.viewWithText(authorize)!!.parent.parent as View).findViewById(R.id.btn_cancel))
        Me.click(ShadowDialog.getLatestDialog().findViewById(com.vallato.framework.R.id.text_confirm))
        // Only the grant received remains in the backend.
        assertTrue(Harness.until { Harness.backend.cloud.auths.size == 1 })
        assertTrue(Harness.until { Harness.viewWithText(authorize) == null })

        Me.click(records.findViewById(R.id.rb_me))
        // The radio button switches the pager to page 1.
        assertEquals(1, pager.currentItem)
        val toMe = "13800000005 " + records.getString(R.string.authorized_me)
        assertTrue(Harness.until { Harness.viewWithText(toMe) != null })
        // A grant received has its cancel button gone.
        assertEquals(View.GONE, (Harness.viewWithText(toMe)!!.parent.parent as View).findViewById<View>(R.id.btn_cancel).visibility)
    }
}
