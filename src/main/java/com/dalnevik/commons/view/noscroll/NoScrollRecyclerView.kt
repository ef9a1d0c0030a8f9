/*
 * Turns off nested scrolling and overscroll, and replaces the height spec so the list measures at
 * its full content height.
 */
package com.dalnevik.commons.view.noscroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView meant to sit inside a scrolling parent: it measures to the full height of its
 * items, so it never has anything to scroll and leaves scrolling to the parent.
 */
class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST with the largest size lets the layout manager lay out every item.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}
