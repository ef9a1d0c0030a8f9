/*
 * Renders a WheelAdapter's items as a vertical picker and turns touches into a scroll offset. The
 * position is initPosition plus totalScrollY in pixels; drawing, getCurrentItem and the scroll
 * limits all derive from that pair. A gesture ends as a tap that scrolls the tapped row to the
 * middle, a fast lift that starts an OverScroller fling, or a snap. computeScroll feeds the
 * scroller into totalScrollY, follows a finished fling with a snap and a finished snap with
 * settle, which leaves the position as initPosition with a zero offset.
 */
package com.dalnevik.commons.view.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.dalnevik.commons.R;
import com.dalnevik.commons.view.wheelview.adapter.WheelAdapter;

import java.util.Locale;

/**
 * Scrolling picker drawn on a canvas. The selected item sits between two divider lines in the
 * middle; items above and below are drawn in the outer colour. Drags move the items, a fling keeps
 * them moving, and every gesture ends snapped onto an item. Styled with the "pickerview"
 * attributes (wheelview_*).
 */
public class WheelView extends View {
    /**
     * Rows the wheel asks for in onMeasure when its height is not fixed.
     */
    private static final int DEFAULT_VISIBLE = 5;
    /**
     * Snap animation length in milliseconds, passed to OverScroller.startScroll.
     */
    private static final int SNAP_DURATION = 250;

    private WheelAdapter<?> adapter;
    private OnWheelTouchListener onWheelTouchListener;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLabel = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean cyclic;
    private int gravity;
    /**
     * Drawn once beside the selected item; null or empty draws nothing and adds no width.
     */
    private String label;
    private float lineSpacingMultiplier;
    private float itemHeight;

    /** Item shown in the middle when totalScrollY is 0. */
    private int initPosition;
    /** Pixels scrolled since initPosition was set; positive moves to later items. */
    private float totalScrollY;

    private final OverScroller scroller;
    /**
     * True while the scroller runs a snap rather than a fling; onScrollFinished uses it to choose
     * between settling and snapping again.
     */
    private boolean snapping;
    private VelocityTracker velocityTracker;
    /**
     * lastY is the previous move position for deltas; downY is where the finger went down, for
     * telling a tap from a drag.
     */
    private float lastY;
    private float downY;
    private final int touchSlop;
    /**
     * Lifts slower than this in pixels per second snap instead of flinging; fling speed is capped
     * at maxFlingVelocity.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        int textColorOut = 0xFFA8A8A8;
        int textColorCenter = 0xFF2A2A2A;
        int dividerColor = 0xFFD5D5D5;
        int labelTextColor = textColorCenter;
        float labelTextSize = textSize;
        gravity = Gravity.CENTER;
        lineSpacingMultiplier = 1.6f;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pickerview, defStyleAttr, 0);
            cyclic = ta.getBoolean(R.styleable.pickerview_wheelview_cyclic, false);
            dividerColor = ta.getColor(R.styleable.pickerview_wheelview_dividerColor, dividerColor);
            gravity = ta.getInt(R.styleable.pickerview_wheelview_gravity, Gravity.CENTER);
            label = ta.getString(R.styleable.pickerview_wheelview_label);
            textSize = ta.getDimension(R.styleable.pickerview_wheelview_textSize, textSize);
            textColorOut = ta.getColor(R.styleable.pickerview_wheelview_textColorOut, textColorOut);
            textColorCenter = ta.getColor(R.styleable.pickerview_wheelview_textColorCenter, textColorCenter);
            // Read after textColorCenter and textSize, so the label defaults to the already-styled
            // centre values, not the built-in ones.
            labelTextColor = ta.getColor(R.styleable.pickerview_wheelview_labelTextColor, textColorCenter);
            labelTextSize = ta.getDimension(R.styleable.pickerview_wheelview_labelTextSize, textSize);
            lineSpacingMultiplier = ta.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier,
                    lineSpacingMultiplier);
            ta.recycle();
        }
        // Below 1 the rows would overlap.
        lineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);

        paintOuter.setTextSize(textSize);
        paintOuter.setColor(textColorOut);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(textColorCenter);
        paintLabel.setTextSize(labelTextSize);
        paintLabel.setColor(labelTextColor);
        paintDivider.setColor(dividerColor);
        paintDivider.setStrokeWidth(Math.max(1f, density));

        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Example: ascent -40 and descent 10 give 50 px of text, times 1.6 makes an 80 px row; the
        // label paint does not affect the row height.
        itemHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Shows the adapter's items; the current item stays at its index when the new adapter has it.
     */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A running fling or snap would otherwise keep writing totalScrollY for the old items.
        scroller.forceFinished(true);
        snapping = false;
        initPosition = clamp(initPosition);
        totalScrollY = 0;
        // Width depends on the widest item text, so the view is measured again.
        requestLayout();
        invalidate();
    }

    /**
     * Index of the item between the dividers (while moving, the one nearest to the middle).
     */
    public int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) return 0;
        // Rounds to the nearest row: initPosition 3, totalScrollY 130 and itemHeight 40 give 3 +
        // round(3.25) = 6.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        // A cyclic wheel wraps, e.g. 12 of 10 items becomes 2; otherwise the index is clamped to
        // the ends.
        return cyclic ? mod(position, adapter.getItemsCount()) : clamp(position);
    }

    /**
     * Moves to index at once, without animation. Out-of-range indexes go to the nearest end.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        snapping = false;
        // With no adapter yet the index is only kept non-negative; setAdapter clamps it later.
        initPosition = clamp(index);
        totalScrollY = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnWheelTouchListener(OnWheelTouchListener onWheelTouchListener) {
        this.onWheelTouchListener = onWheelTouchListener;
    }

    private int clamp(int index) {
        // With no adapter or no items the only limit is zero, e.g. -2 gives 0 and 7 gives 7.
        if (adapter == null || adapter.getItemsCount() == 0) return Math.max(0, index);
        return Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
    }

    private static int mod(int value, int count) {
        // Java's % keeps the sign of the dividend, so -1 % 5 is -1; adding count gives 4.
        int m = value % count;
        return m < 0 ? m + count : m;
    }

    private String getContentText(Object item) {
        if (item == null) return "";
        // Only non-negative Integers are padded; 123 stays 123 and -3 falls through to toString
        // below.
        if (item instanceof Integer && (Integer) item >= 0) {
            // 0..9 shown as 00..09, as on a clock.
            return String.format(Locale.ROOT, "%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                maxWidth = Math.max(maxWidth, paintCenter.measureText(getContentText(adapter.getItem(i))));
            }
        }
        if (!TextUtils.isEmpty(label)) maxWidth += paintLabel.measureText(label) * 2;
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * DEFAULT_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int width = getWidth();
        // Middle of the area inside the padding; the selected row is centred on it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;

        // Outer items above and below the dividers, then the selected row clipped to the band, so
        // an item crossing a divider changes colour exactly at the line.
        canvas.save();
        canvas.clipRect(0, 0, width, bandTop);
        drawItems(canvas, paintOuter, centerY);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, bandBottom, width, getHeight());
        drawItems(canvas, paintOuter, centerY);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, bandTop, width, bandBottom);
        drawItems(canvas, paintCenter, centerY);
        canvas.restore();

        canvas.drawLine(0, bandTop, width, bandTop, paintDivider);
        canvas.drawLine(0, bandBottom, width, bandBottom, paintDivider);

        if (!TextUtils.isEmpty(label)) {
            String current = getContentText(adapter.getItem(getCurrentItem()));
            float textWidth = paintCenter.measureText(current);
            // The label is placed from the selected text's width: centred text ends at width / 2 +
            // textWidth / 2, and the label starts there plus a quarter of its text size.
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft() + textWidth;
                    break;
                case Gravity.RIGHT:
                    x = width - getPaddingRight() - paintLabel.measureText(label);
                    break;
                default:
                    x = width / 2f + textWidth / 2f;
                    break;
            }
            Paint.FontMetrics fm = paintLabel.getFontMetrics();
            canvas.drawText(label, x + paintLabel.getTextSize() / 4f,
                    centerY - (fm.ascent + fm.descent) / 2f, paintLabel);
        }
    }

    private void drawItems(Canvas canvas, Paint paint, float centerY) {
        int count = adapter.getItemsCount();
        // Example: totalScrollY 100 with 80 px rows gives scrolled 1.25, base 1 and fraction 0.25,
        // so item initPosition + 1 is drawn 20 px above the centre and the next one 60 px below.
        float scrolled = totalScrollY / itemHeight;
        // floor, not a cast, so negative offsets work too: -0.25 gives base -1 and fraction 0.75.
        int base = (int) Math.floor(scrolled);
        float fraction = scrolled - base;
        // Rows to draw on each side of the centre; the extra one covers partial rows at the edges.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Labels on the right of the selected text are kept clear by moving right-aligned text left.
        float labelSpace = TextUtils.isEmpty(label) ? 0 : paintLabel.measureText(label) * 1.25f;
        for (int k = -half; k <= half; k++) {
            int position = initPosition + base + k;
            if (cyclic) {
                position = mod(position, count);
            } else if (position < 0 || position >= count) {
                continue;
            }
            String text = getContentText(adapter.getItem(position));
            float y = centerY + (k - fraction) * itemHeight + baselineOffset;
            float x;
            switch (horizontal) {
                case Gravity.LEFT:
                    paint.setTextAlign(Paint.Align.LEFT);
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    paint.setTextAlign(Paint.Align.RIGHT);
                    x = getWidth() - getPaddingRight() - labelSpace;
                    break;
                default:
                    paint.setTextAlign(Paint.Align.CENTER);
                    x = getWidth() / 2f;
                    break;
            }
            canvas.drawText(text, x, y, paint);
        }
    }

    /** Lowest and highest totalScrollY that keep the first / last item in the middle. */
    private float minScroll() {
        // Cyclic bounds are far off but finite, so fling can still take them as int limits after
        // rounding.
        if (cyclic) return -Integer.MAX_VALUE / 2f;
        // initPosition 3 with 80 px rows gives -240, which puts item 0 in the middle.
        return -initPosition * itemHeight;
    }

    private float maxScroll() {
        if (cyclic) return Integer.MAX_VALUE / 2f;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // 10 items, initPosition 3 and 80 px rows give (10 - 1 - 3) * 80 = 480, putting item 9 in
        // the middle; it never goes below 0.
        return Math.max(0, count - 1 - initPosition) * itemHeight;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to pick or when disabled, touches get the default View handling.
        if (adapter == null || adapter.getItemsCount() == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running fling or snap where it is, so the finger picks the
                // wheel up in place.
                scroller.forceFinished(true);
                snapping = false;
                lastY = event.getY();
                downY = lastY;
                // Keeps a scrolling parent from stealing the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onWheelTouchListener != null) onWheelTouchListener.onTouchDown();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving up gives a positive dy, moving toward later items; the total is
                // clamped to the scroll range.
                float dy = lastY - event.getY();
                lastY = event.getY();
                totalScrollY = Math.max(minScroll(), Math.min(maxScroll(), totalScrollY + dy));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Velocity in pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Judged by the total travel since down, so a finger that wanders off and returns
                // still counts as a tap.
                boolean tap = Math.abs(event.getY() - downY) < touchSlop;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && tap) {
                    // A tap on a row above or below the middle scrolls that row into the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Example: centre 200, rows of 80 px, tap at y 290 gives round(1.125) = 1, so
                    // the next item scrolls in; a tap on the middle row gives 0 and only snaps.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    float target = (Math.round(totalScrollY / itemHeight) + rows) * itemHeight;
                    // The target is clamped so a tap on an empty row of a non-cyclic wheel stops
                    // at the first or last item.
                    scrollTo(Math.max(minScroll(), Math.min(maxScroll(), target)));
                    performClick();
                } else if (Math.abs(velocityY) > minFlingVelocity) {
                    snapping = false;
                    // Velocity is negated because dragging up gives a negative velocity but a
                    // growing totalScrollY; the fling stays within the scroll range and a snap
                    // follows when it stops.
                    scroller.fling(0, Math.round(totalScrollY), 0, Math.round(-velocityY), 0, 0,
                            Math.round(minScroll()), Math.round(maxScroll()));
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (onWheelTouchListener != null) onWheelTouchListener.onTouchUp();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Animates to the nearest whole item. */
    private void snap() {
        // Example: 130 px with 80 px rows rounds to 2 rows, so the target is 160 px.
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        scrollTo(target);
    }

    private void scrollTo(float target) {
        int start = Math.round(totalScrollY);
        int distance = Math.round(target) - start;
        // Already on a row: no animation would run, so settle is called directly instead of
        // waiting for computeScroll.
        if (distance == 0) {
            settle();
            return;
        }
        snapping = true;
        scroller.startScroll(0, start, 0, distance, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    /**
     * Folds the scroll distance into initPosition once the wheel rests on an item, so numbers
     * stay small however far a cyclic wheel turns.
     */
    private void settle() {
        snapping = false;
        // Read before totalScrollY is reset, since getCurrentItem needs the offset; for a cyclic
        // wheel it is already wrapped into range.
        int current = getCurrentItem();
        initPosition = current;
        totalScrollY = 0;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            if (scroller.isFinished()) {
                onScrollFinished();
            } else {
                postInvalidateOnAnimation();
            }
        } else if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        }
    }

    private void onScrollFinished() {
        // A snap ends on a row, so the offset is folded into initPosition; a fling can stop
        // between rows, so a snap follows it.
        if (snapping) {
            settle();
        } else {
            snap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation and lands on the nearest row at once, so the wheel does not
        // stay between rows after detaching.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
            settle();
        }
    }

    /**
     * Reports when a finger goes down on the wheel and when it lifts, so a scrolling parent can
     * keep out of the drag in between.
     */
    public interface OnWheelTouchListener {
        void onTouchDown();

        void onTouchUp();
    }
}
