/*
 * Turns horizontal touch gestures into a value picked from an evenly stepped range. The only
 * scroll state is offset; drags, flings and settle animations all go through moveTo, which clamps
 * it and reports each new step, and onDraw places every mark relative to it. After a slow release,
 * or when a fling or animation ends, settle moves to the nearest mark, animating through the
 * OverScroller and computeScroll when that mark is at least a pixel away. setSelectedValue and
 * setMinMaxValue stop any running animation and jump straight to a step.
 */
package com.dalnevik.tommy.weight.view.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.dalnevik.tommy.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 水平刻度尺选择器：拖动或甩动刻度，松手后停在最近的刻度上；中线所指的值即选中值。
 * 每 intervalValue 一格，格宽 intervalDistance；逢 5、逢 10 的刻度更长，逢 10 标数字。
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the value under the centre line whenever it moves to another step, and on every
     * setSelectedValue call.
     */
    interface OnValueChangeListener {
        fun onChange(view: RulerView?, value: Float)
    }

    private var minValue = 0f
    private var maxValue = 100f
    private var intervalValue = 1f
    /**
     * Property initializers run after the View constructor, so dp and sp can already read
     * resources here.
     */
    private var intervalDistance = dp(8f)
    private var lineWidth = dp(1f)
    private var lineHeight = dp(12f)
    private var fiveWidth = dp(1f)
    private var fiveHeight = dp(18f)
    private var tenWidth = dp(2f)
    private var tenHeight = dp(26f)
    private var isDivideByFive = true
    private var isDivideByTen = true
    private var retainLength = 0f
    private var textBaseLineDistance = dp(40f)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Distance in pixels of the centre line from the minimum mark.
     */
    private var offset = 0f
    /**
     * Always minValue plus a whole number of intervalValue steps, inside the range.
     */
    private var selectedValue = 0f
    private var listener: OnValueChangeListener? = null

    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private var lastX = 0f
    private var downX = 0f
    private var dragging = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.customRulerView, defStyleAttr, 0)
        linePaint.color = array.getColor(R.styleable.customRulerView_rulerColor, 0xFFD9D9D9.toInt())
        highlightPaint.color = array.getColor(R.styleable.customRulerView_rulerHighlightColor, 0xFF1C1000.toInt())
        textPaint.color = array.getColor(R.styleable.customRulerView_rulerTextColor, 0xFF999999.toInt())
        textPaint.textSize = array.getDimension(R.styleable.customRulerView_rulerTextSize, sp(12f))
        textPaint.textAlign = Paint.Align.CENTER
        lineWidth = array.getDimension(R.styleable.customRulerView_rulerLineWidth, lineWidth)
        lineHeight = array.getDimension(R.styleable.customRulerView_rulerLineHeight, lineHeight)
        fiveWidth = array.getDimension(R.styleable.customRulerView_rulerDivideByFiveWidth, fiveWidth)
        fiveHeight = array.getDimension(R.styleable.customRulerView_rulerDivideByFiveHeight, fiveHeight)
        tenWidth = array.getDimension(R.styleable.customRulerView_rulerDivideByTenWidth, tenWidth)
        tenHeight = array.getDimension(R.styleable.customRulerView_rulerDivideByTenHeight, tenHeight)
        intervalDistance = array.getDimension(R.styleable.customRulerView_rulerIntervalDistance, intervalDistance)
        intervalValue = array.getFloat(R.styleable.customRulerView_rulerIntervalValue, intervalValue)
        isDivideByFive = array.getBoolean(R.styleable.customRulerView_rulerIsDivideByFive, isDivideByFive)
        isDivideByTen = array.getBoolean(R.styleable.customRulerView_rulerIsDivideByTen, isDivideByTen)
        minValue = array.getFloat(R.styleable.customRulerView_rulerMinValue, minValue)
        maxValue = array.getFloat(R.styleable.customRulerView_rulerMaxValue, maxValue)
        retainLength = array.getDimension(R.styleable.customRulerView_rulerRetainLength, retainLength)
        textBaseLineDistance = array.getDimension(R.styleable.customRulerView_rulerTextBaseLineDistance, textBaseLineDistance)
        array.recycle()
        // A zero or negative step would break every division by intervalValue, so it falls back to
        // 1. An inverted range collapses to the single value minValue.
        if (intervalValue <= 0f) intervalValue = 1f
        if (maxValue < minValue) maxValue = minValue
        selectedValue = minValue
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    /**
     * Sets the range; the selection is kept inside it.
     */
    fun setMinMaxValue(min: Float, max: Float) {
        minValue = min
        maxValue = if (max < min) min else max
        scroller.forceFinished(true)
        // Re-snaps the current value into the new range. With notify false, the listener hears
        // only when clamping changed the value: a selection of 80 with a new range of 0 to 50
        // becomes 50 and is reported.
        select(selectedValue, false)
    }

    /**
     * Moves the ruler to the step nearest to value (kept inside the range) and reports it.
     */
    fun setSelectedValue(value: Float) {
        scroller.forceFinished(true)
        select(value, true)
    }

    /**
     * Number of intervals in the range, rounded so that a float quotient just under a whole number
     * still counts the last mark. 0 to 100 by 1 gives 100 steps, which is 101 marks.
     */
    private fun steps(): Int = ((maxValue - minValue) / intervalValue).roundToInt()

    private fun maxOffset(): Float = steps() * intervalDistance

    private fun valueAt(offset: Float): Float {
        // Nearest step to a pixel offset, with halves rounding up. With intervalDistance 8, offset
        // 20 gives 2.5 and so step 3.
        val step = (offset / intervalDistance).roundToInt().coerceIn(0, steps())
        return minValue + step * intervalValue
    }

    private fun select(value: Float, notify: Boolean) {
        // Same rounding as valueAt, but from a value. With range 0 to 10 by 0.5, value 3.3 gives
        // 6.6, so step 7, value 3.5 and offset 7 times intervalDistance.
        val step = ((value - minValue) / intervalValue).roundToInt().coerceIn(0, steps())
        offset = step * intervalDistance
        val newValue = minValue + step * intervalValue
        val changed = newValue != selectedValue
        selectedValue = newValue
        invalidate()
        if (notify || changed) listener?.onChange(this, selectedValue)
    }

    /**
     * Follows a drag or fling; the value is reported as soon as another step is under the line.
     */
    private fun moveTo(newOffset: Float) {
        // Clamped so a drag or fling can't carry the centre line past either end mark.
        offset = newOffset.coerceIn(0f, maxOffset())
        val newValue = valueAt(offset)
        if (newValue != selectedValue) {
            selectedValue = newValue
            listener?.onChange(this, selectedValue)
        }
        invalidate()
    }

    private fun settle() {
        val target = ((offset / intervalDistance).roundToInt().coerceIn(0, steps())) * intervalDistance
        // The scroller moves in whole pixels, so a gap of less than a pixel is set directly.
        // Otherwise a 200 ms scroll animates to the mark, and computeScroll calls settle again
        // when it ends, which then snaps the last fraction.
        if (abs(target - offset) >= 1f) {
            scroller.startScroll(offset.roundToInt(), 0, (target - offset).roundToInt(), 0, 200)
            postInvalidateOnAnimation()
        } else {
            moveTo(target)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the offered size in every measure mode. Height asks for the text row plus
        // padding and then follows resolveSize.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val wanted = (textBaseLineDistance + textPaint.textSize + paddingTop + paddingBottom).toInt()
        val height = resolveSize(wanted, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val top = paddingTop.toFloat() + retainLength
        // Only the marks that fall inside the view are drawn.
        val firstStep = ((offset - centerX) / intervalDistance).toInt().coerceAtLeast(0)
        val lastStep = ((offset + centerX) / intervalDistance).toInt().coerceAtMost(steps())
        for (step in firstStep..lastStep) {
            // The mark at offset lands on the centre line. With centerX 200 and offset 80, step 0
            // is drawn at x = 120.
            val x = centerX + step * intervalDistance - offset
            val value = minValue + step * intervalValue
            // Counts steps from value 0, not from minValue, so long marks and labels fall on
            // multiples of the value itself. With range 40 to 60 by 0.5, 45 (index 90) gets a
            // labelled long mark and 42.5 (index 85) gets a five mark.
            val index = (value / intervalValue).roundToInt()
            if (isDivideByTen && index % 10 == 0) {
                linePaint.strokeWidth = tenWidth
                canvas.drawLine(x, top, x, top + tenHeight, linePaint)
                canvas.drawText(label(value), x, top + textBaseLineDistance, textPaint)
            } else if (isDivideByFive && index % 5 == 0) {
                linePaint.strokeWidth = fiveWidth
                canvas.drawLine(x, top, x, top + fiveHeight, linePaint)
            } else {
                linePaint.strokeWidth = lineWidth
                canvas.drawLine(x, top, x, top + lineHeight, linePaint)
            }
        }
        // Drawn after the marks so it sits on top, using the ten-mark size.
        highlightPaint.strokeWidth = tenWidth
        canvas.drawLine(centerX, top, centerX, top + tenHeight, highlightPaint)
    }

    private fun label(value: Float): String {
        // Whole values print without a decimal part: 45f shows as 45, and 45.5f shows as 45.5.
        return if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker!!.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = event.x
                downX = event.x
                dragging = false
                // The ruler keeps the gesture; a scrolling parent must not take it over.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement within the slop is dropped. lastX follows every move, so once dragging
                // starts only later movement scrolls.
                if (!dragging && abs(event.x - downX) > touchSlop) dragging = true
                // Moving the finger right lowers the offset, which brings smaller values under the
                // centre line.
                if (dragging) moveTo(offset - (event.x - lastX))
                lastX = event.x
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker!!.computeCurrentVelocity(1000, maxFling.toFloat())
                val velocity = velocityTracker!!.xVelocity
                if (abs(velocity) > minFling) {
                    // Velocity is negated for the same reason the drag subtracts its delta. The
                    // fling is bounded to 0 through maxOffset, and computeScroll drives it.
                    scroller.fling(offset.roundToInt(), 0, -velocity.roundToInt(), 0, 0, maxOffset().roundToInt(), 0, 0)
                    postInvalidateOnAnimation()
                } else {
                    settle()
                }
                releaseTracker()
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture still ends on a mark but never flings.
                settle()
                releaseTracker()
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each animation frame passes through moveTo, so the listener hears every step
            // crossed. When the scroller finishes, settle snaps to the nearest mark, which after a
            // fling may start one more short scroll.
            moveTo(scroller.currX.toFloat())
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }

    private fun releaseTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
