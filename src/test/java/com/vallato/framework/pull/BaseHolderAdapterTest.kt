package com.vallato.framework.pull

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.R
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseHolderAdapterTest {

    class TextAdapter : BaseHolderAdapter<String, TextAdapter.Holder>() {
        override fun getLayoutId(): Int = R.layout.layout_toast
        override fun initHolder(holder: Holder, item: String, position: Int) {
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
}
