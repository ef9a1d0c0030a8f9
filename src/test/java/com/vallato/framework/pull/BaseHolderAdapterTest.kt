package com.vallato.framework.pull

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.R
import com.vallato.framework.data.BasePreference
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.vallato.framework.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BaseHolderAdapterTest {

    class TextAdapter : BaseHolderAdapter<String, TextAdapter.Holder>() {
        val bound = mutableListOf<Int>()
        override fun getLayoutId(): Int = R.layout.layout_toast
        override fun initHolder(holder: Holder, item: String, position: Int) {
            bound.add(position)
            holder.set(position)
        }
        inner class Holder(view: View) : BaseViewHolder(view) {
            fun set(position: Int) { (itemView as TextView).text = getItem(position) }
        }
    }

    private fun recycler(): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        rv.layoutManager = PullLinearLayoutManager(activity)
        rv.itemAnimator = null
        activity.setContentView(rv, ViewGroup.LayoutParams(1000, 2000))
        return rv
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 2000)
    }

    @Test
    fun headerItemsAndClicksUseDataPositions() {
        val rv = recycler()
        val adapter = TextAdapter()
        var clicked = -1
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position -> clicked = position })
        rv.adapter = adapter
        adapter.setList(listOf("a", "b", "c"))
        adapter.addHeaderView(TextView(rv.context).apply { text = "head" })
        layout(rv)
        assertEquals(4, adapter.itemCount)
        assertEquals(4, rv.childCount)
        assertEquals("b", (rv.getChildAt(2) as TextView).text.toString())
        rv.getChildAt(3).performClick()
        assertEquals(2, clicked)
        adapter.removeAt(0)
        layout(rv)
        assertEquals(listOf("b", "c"), adapter.data)
        assertEquals(3, rv.childCount)
    }

    @Test
    fun emptyViewReplacesItems() {
        val rv = recycler()
        val adapter = TextAdapter()
        rv.adapter = adapter
        adapter.setEmptyView(FrameLayout(rv.context))
        layout(rv)
        assertEquals(1, adapter.itemCount)
        adapter.setNewInstance(mutableListOf("x"))
        assertEquals(1, adapter.itemCount)
        adapter.isUseEmpty = false
        adapter.clean()
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun footerAsksForMoreUntilEnd() {
        val rv = recycler()
        val adapter = TextAdapter()
        rv.adapter = adapter
        var asked = 0
        adapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener { asked++ })
        adapter.addData(listOf("a", "b"))
        layout(rv)
        ShadowLooper.idleMainLooper()
        assertEquals(3, adapter.itemCount)
        assertEquals(1, asked)
        assertTrue(adapter.loadMoreModule.isLoading)
        adapter.addData(listOf("c"))
        adapter.loadMoreComplete(false)
        layout(rv)
        ShadowLooper.idleMainLooper()
        assertFalse(adapter.loadMoreModule.isLoading)
        assertEquals(1, asked)
        val footer = rv.getChildAt(rv.childCount - 1)
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.load_more_load_end_view).visibility)
        assertEquals(View.GONE, footer.findViewById<View>(R.id.load_more_loading_view).visibility)
    }

    @Test
    fun gridGivesSpecialRowsTheFullWidth() {
        val rv = recycler()
        val manager = GridLayoutManager(rv.context, 3)
        rv.layoutManager = manager
        val adapter = TextAdapter()
        rv.adapter = adapter
        adapter.addHeaderView(TextView(rv.context))
        adapter.setData(listOf("a", "b"))
        assertEquals(3, manager.spanSizeLookup.getSpanSize(0))
        assertEquals(1, manager.spanSizeLookup.getSpanSize(1))
    }

    class Prefs(context: Context) : BasePreference(context) {
        override fun getPreferences(context: Context?): SharedPreferences =
            context!!.getSharedPreferences("t", Context.MODE_PRIVATE)
    }

    @Test
    fun utilities() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = Prefs(activity)
        assertEquals(null, prefs.getString("k"))
        prefs.editString("k", "v"); prefs.editLong("n", 5); prefs.editBoolean("b", true)
        assertEquals("v", prefs.edit.let { prefs.getString("k") })
        assertEquals(5L, prefs.getLong("n"))
        assertEquals(true, prefs.getBooleanFalse("b"))
        prefs.cleanTag("k")
        assertEquals(null, prefs.getString("k"))

        val density = activity.resources.displayMetrics.density
        assertEquals((10 * density + 0.5f).toInt(), DensityUtils.dip2px("10dp"))
        assertEquals((16 * density + 0.5f).toInt(), DensityUtils.dip2px("16dip"))

        assertTrue(StringUtils.isAccount(false, "86", "13800138000"))
        assertFalse(StringUtils.isAccount(false, "86", "12345"))
        assertTrue(StringUtils.isAccount(true, "86", "a.b@example.com"))
        assertTrue(StringUtils.isChinese("中国"))
        assertFalse(StringUtils.isChinese("中a"))
        assertTrue(StringUtils.isHttp("HTTPS://x"))

        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"))
            assertEquals("5.5", TimeUtils.getTimeZone())
            assertEquals("1970-01-01 05:30", TimeUtils.getUtcLocal(0))
            assertEquals(86400000L, TimeUtils.parseDate("yyyy-MM-dd", "2024-01-02") - TimeUtils.parseDate("yyyy-MM-dd", "2024-01-01"))
            assertTrue(TimeUtils.isTheSameDay(0, 60000))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
