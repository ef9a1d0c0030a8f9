package com.dalnevik.tommy.me

import android.view.View
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.activity.user.StaffActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Staff accounts: add, rename, delete. */
@RunWith(RobolectricTestRunner::class)
class StaffTest {
    @Before
    fun start() {
        Harness.start()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun staffIsAddedRenamedAndDeleted() {
        Harness.signIn("13800000006")
        val staff = Harness.backend.addUser("", "staff@example.com", true, "secret1")
        val activity = Me.screen<StaffActivity>(Me.open(), 3)

        Me.click(activity.findViewById(com.dalnevik.commons.R.id.title_other))
        Me.click(activity.findViewById(R.id.radio_email))
        Me.type(activity.findViewById(R.id.edit_account), "staff@example.com")
        Me.click(activity.findViewById(R.id.btn_confirm))
        assertTrue(Harness.until { Harness.viewWithText("staff@example.com") != null && Harness.texts(activity).count { it == "staff@example.com" } == 2 })

        val row = { text: String -> Harness.viewWithText(text)!!.parent as View }
        Me.click(row("staff@example.com").findViewById(R.id.tv_name))
        val input = ShadowDialog.getLatestDialog()
        Me.type(input.findViewById(R.id.edit_input), "Front desk")
        Me.click(input.findViewById(R.id.btn_confirm))
        assertTrue(Harness.until { Harness.viewWithText("Front desk") != null })
        assertEquals("Front desk", staff["nickname"])

        Me.click(row("Front desk").findViewById(R.id.btn_delete))
        Me.click(ShadowDialog.getLatestDialog().findViewById(com.vallato.framework.R.id.text_confirm))
        assertTrue(Harness.until { Harness.viewWithText("Front desk") == null })
        assertFalse(staff.containsKey("adminUid"))
    }
}
