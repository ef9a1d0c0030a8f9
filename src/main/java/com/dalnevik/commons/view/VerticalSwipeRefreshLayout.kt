/*
 * Intercepts as SwipeRefreshLayout does until a move has gone further sideways than down and past
 * the touch slop; from then until the gesture ends it refuses to intercept, so the child keeps the
 * drag.
 */
package com.dalnevik.commons.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (pagers, sliders), so
 * only a vertical pull starts a refresh.
 */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    /**
     * Set once a gesture has moved further sideways than down; it stays set until the next down
     * event.
     */
    private var horizontal = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Down still reaches super so the refresh layout records where the gesture began.
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                horizontal = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (horizontal) return false
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // Example with a slop of 16 px: dx 30, dy 10 turns horizontal; dx 10 stays below
                // the slop and leaves the choice to super.
                if (dx > touchSlop && dx > dy) {
                    horizontal = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> horizontal = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
