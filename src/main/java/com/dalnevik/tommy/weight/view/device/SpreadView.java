/*
 * Draws expanding, fading circles centered on the bottom middle of the view as a ripple. mAlphas
 * and mWidths hold one entry per wave, kept in step by index. Each onDraw draws every wave,
 * advances it, may add a new wave, trims the oldest, and calls invalidate again while start has
 * set mIsDiffuse. Drawing is also gated on window focus through the overridden invalidate.
 */
package com.dalnevik.tommy.weight.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.tommy.R;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {

    private Paint mPaint;
    private int mColor;//波纹的颜色
    private int mCoreColor;//中心圆颜色
    private float mCoreRadius;//内圆的半径
    private int mDiffuseWidth;//扩散范围
    private int mDiffuseSpeed;//控制扩散速度
    private boolean mIsDiffuse;//是否开始扩散
    private List<Integer> mAlphas;//不同波的透明度
    private List<Integer> mWidths;//不同波的宽度
    private Integer mMaxWidth;

    public SpreadView(Context context) {
        super(context);
        mColor = getResources().getColor(R.color.c_cce6fe);
        mCoreColor = getResources().getColor(R.color.c_cce6fe);
        mCoreRadius = 50;
        mDiffuseWidth = 3;
        mMaxWidth = 700;
        mDiffuseSpeed = 6;
        mIsDiffuse = false;

        mAlphas = new ArrayList<>();
        mWidths = new ArrayList<>();
        init();
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mColor = getResources().getColor(R.color.c_cce6fe);
        mCoreColor = getResources().getColor(R.color.c_cce6fe);
        mCoreRadius = 50;
        mDiffuseWidth = 3;
        mMaxWidth = 700;
        mDiffuseSpeed = 6;
        mIsDiffuse = false;

        mAlphas = new ArrayList<>();
        mWidths = new ArrayList<>();
        init();
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColor = getResources().getColor(R.color.c_cce6fe);
        mCoreColor = getResources().getColor(R.color.c_cce6fe);
        mCoreRadius = 50;
        mDiffuseWidth = 3;
        mMaxWidth = 700;
        mDiffuseSpeed = 6;
        mIsDiffuse = false;

        mAlphas = new ArrayList<>();
        mWidths = new ArrayList<>();
        init();
    }

    private void init() {
        // This replaces the 700 set in the constructor: the maximum growth becomes half of what
        // DensityUtil.getHeight returns.
        mMaxWidth = DensityUtil.getHeight(getContext()) / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Seeding one wave keeps both lists non-empty, which the last-element read in onDraw
        // relies on.
        mAlphas.add(255);
        mWidths.add(0);
    }

    @Override
    public void invalidate() {
        // Redraw requests made without window focus are dropped, which halts the onDraw loop.
        // onWindowFocusChanged restarts it when focus returns.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(mColor);

        for (int i = 0; i < mAlphas.size(); i++) {
            final Integer alpha = mAlphas.get(i);
            mPaint.setAlpha(alpha + 20);
            Integer width = mWidths.get(i);

            // Each wave's radius is the core radius of 50 plus the width it has grown.
            canvas.drawCircle(getWidth()/2, getHeight(), mCoreRadius + width, mPaint);

            if (alpha > 0 && width < mMaxWidth) {
                // Alpha drops by 6 per frame but never below 1, so alpha > 0 always holds, and
                // growth stops only when the width reaches mMaxWidth.
                mAlphas.set(i, alpha - mDiffuseSpeed > 0 ? alpha - mDiffuseSpeed : 1);
                mWidths.set(i, width + mDiffuseSpeed);
            }
        }

        // A new wave starts once the newest reaches a third of mMaxWidth. For example, with
        // mMaxWidth at 960 the threshold is 320, reached after 54 frames of 6 each.
        if (mWidths.get(mWidths.size() - 1) >= (mMaxWidth / mDiffuseWidth)) {
            mAlphas.add(255);
            mWidths.add(0);
        }

        // Removing the oldest entry as soon as a fourth appears leaves at most three waves after
        // each frame.
        if (mWidths.size() >= 4) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }

        if (mIsDiffuse) {
            invalidate();
        }
    }

    public void start() {
        // Setting the flag before invalidating keeps the redraw loop in onDraw going.
        mIsDiffuse = true;
        invalidate();
    }

    public void stop() {
        mIsDiffuse = false;
        invalidate();
    }
}
