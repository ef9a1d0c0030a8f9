/*
 * Draws a column of the letters A to Z, splitting the padded height into 26 equal slots, and maps
 * touches back to a slot index. Down and move events pick the slot under the finger, highlight it
 * and report its letter once per change; up or cancel clears the highlight and ends the gesture.
 * selectIndex is the state shared between touch handling and drawing, with -1 meaning nothing is
 * pressed.
 */
package com.dalnevik.commons.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical letter index (A to Z). Touching or dragging over it reports the letter under the
 * finger; lifting the finger reports onTouchAssortUP.
 */
class AssortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val letters: Array<String> = Array(26) { ('A' + it).toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // 12sp converted to pixels for the current display density.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private var selectIndex = -1
    private var listener: OnTouchAssortListener? = null

    fun setOnTouchAssortListener(listener: OnTouchAssortListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentHeight = height - paddingTop - paddingBottom
        if (contentHeight <= 0) return
        // Slots are fractional, e.g. 500 px of content gives about 19.23 px per letter, so no
        // rounding error builds up toward Z.
        val itemHeight = contentHeight.toFloat() / letters.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        // Baseline that centres the glyphs vertically in each slot.
        val baselineOffset = itemHeight / 2f - (fm.ascent + fm.descent) / 2f
        for (i in letters.indices) {
            paint.color = if (i == selectIndex) SELECT_COLOR else TEXT_COLOR
            paint.isFakeBoldText = i == selectIndex
            canvas.drawText(letters[i], x, paddingTop + itemHeight * i + baselineOffset, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val contentHeight = height - paddingTop - paddingBottom
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Skips a view with no content height, which would otherwise divide by zero below.
                if (contentHeight <= 0) return true
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                setBackgroundColor(PRESS_BACKGROUND)
                // With no top padding and 520 px of content, y = 105 gives 105 / 520 * 26 = 5.25,
                // index 5, letter F; drags above or below the view stick at A or Z.
                val index = ((event.y - paddingTop) / contentHeight * letters.size).toInt()
                    .coerceIn(0, letters.size - 1)
                // Reported only when the finger moves onto another letter.
                if (index != selectIndex) {
                    selectIndex = index
                    listener?.onTouchAssortListener(letters[index])
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                setBackgroundColor(Color.TRANSPARENT)
                selectIndex = -1
                invalidate()
                listener?.onTouchAssortUP()
                // Only a real lift counts as a click; a cancelled gesture does not.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Calls through unchanged; onTouchEvent calls it on lift so accessibility click handling still
     * runs.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    interface OnTouchAssortListener {
        /** The letter now under the finger. */
        fun onTouchAssortListener(s: String?)

        /** The finger left the index. */
        fun onTouchAssortUP()
    }

    companion object {
        private const val TEXT_COLOR = 0xFF666666.toInt()
        private const val SELECT_COLOR = 0xFF5677FC.toInt()
        private const val PRESS_BACKGROUND = 0x22000000
    }
}
