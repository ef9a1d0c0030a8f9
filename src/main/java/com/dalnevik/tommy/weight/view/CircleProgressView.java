/*
 * Draws a square ring progress indicator: a full background circle and an arc starting at 12
 * o'clock whose sweep is 3.6 degrees per percent, in a flat color or a sweep gradient. Colors and
 * the stroke ratio come from the CircleProgress styleable or from the setters. setData scales a
 * value against max and animates the "percentage" property, which ObjectAnimator drives through
 * setPercentage so each frame redraws.
 */
package com.dalnevik.tommy.weight.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.vallato.framework.utils.AppUtils;
import com.dalnevik.tommy.R;

/**
 * 自定义圆形进度条
 */
public class CircleProgressView extends View {

    /**
     * Divisor of the half-width that gives the stroke width; for example, 8 on a 400 px view gives
     * 200 / 8 = 25 px.
     */
    public static final int WIDTH_RADIUS_RATIO     = 8;
    public static final int ANIMATOR_DURATION      = 1000;
    //画笔,绘制画布
    private             Paint mPaint, textPaint;
    //圆形颜色
    private             int[] colors;

    /**
     * Built on the first onDraw from that draw's size and reused on later draws.
     */
    private RectF rectF;

    //是否是渐变色
    private boolean isGradient;
    private int     startColor, endColor;
    //最大值
    private int    max = 100;
    //圆环宽度比例
    private int    radius = WIDTH_RADIUS_RATIO;
    //圆环背景
    private int    bgColor;
    //进度的颜色
    private int    progressColor;
    //圆环的进度
    private float  progressPercent;

    /**
     * Created on the first gradient draw from the colors current at that time, then reused on
     * every later draw.
     */
    private SweepGradient sweepGradient;

    //构造函数
    public CircleProgressView(Context context) {
        super(context);
        init(null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Without attrs, radius keeps its default ratio until setRadius is called.
        if (attrs != null) {
            // Attributes are read by index into R.styleable.CircleProgress, so indices 0 to 5
            // follow that array's attribute order. Without attrs, the color fields keep 0.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgress);
            bgColor = ta.getColor(0, getResources().getColor(R.color.c_f2f2f2));
            progressColor = ta.getColor(3, AppUtils.INSTANCE.getColor(R.color.login_btn));
            radius = ta.getInt(4, WIDTH_RADIUS_RATIO);
            isGradient = ta.getBoolean(2, false);
            startColor = ta.getColor(5, AppUtils.INSTANCE.getColor(R.color.login_btn));
            endColor = ta.getColor(1, AppUtils.INSTANCE.getColor(R.color.login_btn));
            ta.recycle();
        }
        mPaint = new Paint();
        // Stroke style with round caps, so the progress arc has rounded ends.
        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(100);
        textPaint.setColor(startColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the height to equal the measured width, so the ring stays circular and onDraw can
        // use getWidth() / 2 for both center coordinates.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int circleX = getWidth() / 2;
        int circleY = circleX;
        // For a width of 400: circleX is 200, strokeWidth is 25, and the background radius is 200
        // - 12 = 188, keeping the stroke inside the bounds. A radius of 0 makes this integer
        // division throw ArithmeticException.
        int strokeWidth = circleX / radius;

        // Clears a shader left from a previous gradient draw so the background uses bgColor.
        mPaint.setShader(null);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(bgColor);
        canvas.drawCircle(circleX, circleY, circleX - strokeWidth / 2, mPaint);
        if (rectF == null) {
            rectF = new RectF(strokeWidth / 2, strokeWidth / 2, circleX * 2 - strokeWidth / 2, circleY * 2 - strokeWidth / 2);
        }
        if (isGradient) {
            if (sweepGradient == null) {
                // Six evenly spaced stops: the end color near both ends of the sweep and the start
                // color in the middle.
                colors = new int[]{endColor, endColor, startColor, startColor, endColor, endColor};
                sweepGradient = new SweepGradient(rectF.centerX(), rectF.centerY(), colors, null);
                Matrix matrix = new Matrix();
                // SweepGradient begins at 3 o'clock; rotating it -90 degrees about the center
                // moves its seam to 12 o'clock, where the arc starts.
                matrix.setRotate(-90, getWidth() / 2, getHeight() / 2);
                sweepGradient.setLocalMatrix(matrix);
            }
            mPaint.setShader(sweepGradient);
        } else {
            mPaint.setColor(progressColor);
        }
        // Sweep in degrees: 50 percent gives 180, and 100 gives 360.
        canvas.drawArc(rectF, -90, progressPercent * 3.6f, false, mPaint);
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // Subtracting half the bound width and its left offset, and adding half the height minus
        // its bottom, centers the glyph box on rectF. This needs rectF, which onDraw creates. The
        // vertical gradient holds endColor for the top 40 percent, then blends to startColor at
        // the bottom.
        Rect textBound = new Rect();
        String text = (int) progressPercent + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBound);
        Shader mShader = new LinearGradient(0, 0, 0, getHeight(), new int[]{endColor, endColor, startColor}, new float[]{0, 0.4f, 1}, Shader.TileMode.CLAMP);
        textPaint.setShader(mShader);
        canvas.drawText(text, rectF.centerX() - textBound.width() / 2 - textBound.left, rectF.centerY() + textBound.height() / 2 - textBound.bottom, textPaint);
    }

    /**
     * 设置圆环宽度比例
     *
     * @param radius
     */
    public void setRadius(int radius) {
        // Like the other color and ratio setters, this only stores the value, which appears on the
        // next redraw, such as the one setPercentage triggers.
        this.radius = radius;
    }

    /**
     * 设置背景圆颜色
     *
     * @param bgColor
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * 设置进度颜色
     *
     * @param progressColor
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * 设置渐变色开始色
     *
     * @param startColor
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    /**
     * 设置结束渐变色
     *
     * @param endColor
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * 是否设置渐变色
     *
     * @param gradient
     */
    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    /**
     * 设置百分比
     *
     * @param progressPercent
     */
    public void setPercentage(float progressPercent) {
        this.progressPercent = progressPercent;
        // Redraws at once, which lets the animator's per-frame calls show.
        invalidate();
    }

    /**
     * 设置最大值
     *
     * @param max
     */
    public void setMax(int max) {
        // Read only by setData; a max of 0 makes its float division yield infinity or NaN.
        this.max = max;
    }

    /**
     * 设置数据，会自带动画
     *
     * @param percentage
     */
    public void setData(float percentage) {
        // Converts a raw value to a percentage; for example, 30 with a max of 60 gives 50.
        percentage = (percentage * 100 * 1) / max;
        // ObjectAnimator resolves "percentage" to setPercentage and animates from half a percent
        // below the target up to it over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "percentage", percentage - 0.5F, percentage);
        animator.setDuration(300);
        animator.start();
    }
}
