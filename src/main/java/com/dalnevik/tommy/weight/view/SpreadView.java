/*
 * Draws expanding ripple circles centered on the middle of the bottom edge. Each ring is the pair
 * of entries at one index in mAlphas and mWidths. Each onDraw draws the rings, grows and fades
 * them, adds a ring once the newest has spread a third of mMaxWidth, and drops the oldest. start
 * and stop toggle mIsDiffuse; while it is set, onDraw invalidates itself, and the invalidate
 * override lets that through only while the window has focus.
 */
package com.dalnevik.tommy.weight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vallato.framework.utils.DensityUtils;
import com.dalnevik.tommy.R;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {

    private Paint mPaint;

    private int mColor = getResources().getColor(R.color.c_cce6fe);
    private int mCoreColor = getResources().getColor(R.color.c_cce6fe);
    /**
     * Added to each ring's width to give its drawn radius.
     */
    private float mCoreRadius = 50;//原点半径
    private int mDiffuseWidth = 3;//扩散间隔=mMaxWidth/mDiffuseWidth
    /**
     * Replaced in init by half the screen height.
     */
    private Integer mMaxWidth = 700;//扩散的最大值
    /**
     * Pixels of growth and alpha units of fade per frame.
     */
    private int mDiffuseSpeed = 6;//每次扩散的步长

    private boolean mIsDiffuse = false;//是否开始扩散

    /**
     * Kept parallel to mWidths, so both lists are always added to and removed from together.
     */
    private List<Integer> mAlphas = new ArrayList<>();
    private List<Integer> mWidths = new ArrayList<>();
    private boolean isStart = false;

    public SpreadView(Context context) {
        super(context);
        init();
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMaxWidth = DensityUtils.INSTANCE.getHeight() / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Seeds one fully opaque ring of width 0.
        mAlphas.add(255);
        mWidths.add(0);
    }

    @Override
    public void invalidate() {
        // Without focus the redraw is skipped, which halts the self-invalidating loop until focus
        // returns.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus restarts the loop.
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mColor);
        for (int i = 0; i < mAlphas.size(); i++) {
            Integer alpha = mAlphas.get(i);
            mPaint.setAlpha(alpha + 20);
            Integer width = mWidths.get(i);
            canvas.drawCircle(getWidth() / 2, getHeight(), mCoreRadius + width, mPaint);
            if (alpha > 0 && width < mMaxWidth) {
                // Fading floors at 1 rather than 0.
                mAlphas.set(i, alpha - mDiffuseSpeed > 0 ? alpha - mDiffuseSpeed : 1);
                mWidths.set(i, width + mDiffuseSpeed);
            }
        }
        // For example, with mMaxWidth 960, a new ring starts once the newest reaches 320, after 54
        // frames of 6 px.
        if (mWidths.get(mWidths.size() - 1) >= mMaxWidth / mDiffuseWidth) {
            mAlphas.add(255);
            mWidths.add(0);
        }
        // The list reaches 4 only right after an add, so dropping the oldest keeps three rings.
        if (mWidths.size() >= 4) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }
        if(mIsDiffuse){
            invalidate();
        }
    }

    public void start() {
        mIsDiffuse = true;
        invalidate();
    }

    public void stop() {
        // Still invalidates once, drawing one more frame that advances the rings a step.
        mIsDiffuse = false;
        invalidate();
    }

}
