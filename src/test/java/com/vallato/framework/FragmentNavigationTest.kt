package com.vallato.framework

import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransaction
import com.dalnevik.commons.ui.RecyclerFragment
import com.dalnevik.tommy.Harness
import com.dalnevik.tommy.ui.activity.user.StaffActivity
import com.dalnevik.tommy.ui.fragment.user.staff.AddStaffFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** FragmentNavigation as StaffActivity uses it: the list first, then the add page pushed over it. */
@RunWith(RobolectricTestRunner::class)
class FragmentNavigationTest {
    @Before
    fun start() {
        Harness.start()
        Harness.signIn()
    }

    @After
    fun stop() = Harness.stop()

    @Test
    fun pushesWithTheFrameworkAnimationsAndIgnoresTheVisibleClass() {
        val activity = Robolectric.buildActivity(StaffActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        assertTrue(Harness.until { fm.fragments.singleOrNull()?.isResumed == true })
        val list = fm.fragments.single() as RecyclerFragment
        assertEquals(0, fm.backStackEntryCount)

        activity.findViewById<View>(com.dalnevik.commons.R.id.title_other).performClick()
        assertTrue(Harness.until { fm.fragments.any { it is AddStaffFragment && it.isResumed } })
        assertTrue(list.isHidden)
        assertEquals(1, fm.backStackEntryCount)
        val entry = fm.getBackStackEntryAt(0) as FragmentTransaction
        val anims = listOf("mEnterAnim", "mExitAnim", "mPopEnterAnim", "mPopExitAnim").map {
            FragmentTransaction::class.java.getDeclaredField(it).apply { isAccessible = true }.getInt(entry)
        }
        assertEquals(listOf(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out), anims)
        anims.forEach { assertTrue(AnimationUtils.loadAnimation(activity, it).duration > 0) }

        // A second tap on the add icon while the add page shows.
        activity.onOther(null)
        Harness.until(300) { false }
        assertEquals(1, fm.backStackEntryCount)
        assertEquals(2, fm.fragments.size)

        activity.onBackPressed()
        assertTrue(Harness.until { list.isResumed && !list.isHidden && fm.fragments.size == 1 })
    }
}
