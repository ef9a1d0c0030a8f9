/*
 * Inflates three layouts through DataBindingUtil: an activity layout, a fragment layout and a list
 * item. Each generated binding's fields must be the views in its tree, and bound variables must
 * reach those views.
 */
package com.dalnevik.tommy.data

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.user.StaffVo
import com.dalnevik.tommy.databinding.ActivityWebBinding
import com.dalnevik.tommy.databinding.FragmentAddStaffBinding
import com.dalnevik.tommy.databinding.ItemStaffBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's DataBinderMapperImpl, reached through DataBindingUtil as the screens reach it. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @Test
    fun inflatesAnActivityAFragmentAndAListItemIntoTheirBindings() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        val web: ActivityWebBinding = DataBindingUtil.inflate(inflater, R.layout.activity_web, null, false)
        // The root of activity_web is the view bound as linearView; the other fields are the views
        // with those ids.
        assertSame(web.root, web.linearView)
        assertSame(web.root.findViewById<View>(R.id.web_view), web.webView)
        assertSame(web.root.findViewById<View>(R.id.title_bar), web.titleBar)

        val add: FragmentAddStaffBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_staff, null, false)
        // The area code is shown as "+" plus the code, giving "+49". With email true the field is
        // GONE, while its text is still set.
        add.area = AreaVo("D", "Germany", "DE", "49")
        add.email = true
        // executePendingBindings applies the variables at once rather than on the next frame.
        add.executePendingBindings()
        assertEquals("+49", add.areaCode.text.toString())
        assertEquals(View.GONE, add.areaCode.visibility)
        assertSame(add.root.findViewById<View>(R.id.edit_account), add.editAccount)

        val item: ItemStaffBinding = DataBindingUtil.inflate(inflater, R.layout.item_staff, null, false)
        // Name and account fill the two texts, and the staff object itself becomes the delete
        // button's tag.
        val staff = StaffVo(5, "", "13800000002", "Ann")
        var clicked: View? = null
        item.staff = staff
        item.click = View.OnClickListener { clicked = it }
        item.executePendingBindings()
        assertEquals("Ann", item.tvName.text.toString())
        assertEquals("13800000002", item.tvAccount.text.toString())
        assertSame(staff, item.btnDelete.tag)
        item.btnDelete.performClick()
        // The listener receives the delete button itself as the clicked view.
        assertSame(item.btnDelete, clicked)
        // getBinding on the root returns the same binding instance.
        assertSame(item, DataBindingUtil.getBinding<ItemStaffBinding>(item.root))
    }
}
