/*
 * Draws a liquid gauge: progress becomes a filled region rising from the bottom of the view,
 * clipped to the largest centred circle, with a sine-shaped surface, and the number is drawn
 * centred over it. Both setters clamp their input and call invalidate, so onDraw always sees valid
 * values. The two Path fields are reset and rebuilt on every draw, so no path is allocated per
 * frame.
 */
package com.dalnevik.tommy.weight.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 液位波浪：在圆形区域内从底部画出与进度（0-100）对应高度的水面，水面上沿为一段正弦波，
 * 中间显示百分比。
 */
public class WaveView extends View {

    private int progress;
    /**
     * 最低可显示浪高（px）：进度对应的水面低于它时按它画；进度为 0 时不画水。
     */
    private int waveHeight;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(Color.parseColor("#7AF7F9"));
        wavePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 18 scaled pixels, so the label follows the user's font size setting.
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getWaveHeight() {
        return waveHeight;
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = Math.max(0, waveHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // Water height in px is the share of the height given by progress, raised to waveHeight
        // when progress is above 0, then capped at the view height. With height 200 and waveHeight
        // 20, progress 3 gives max(6, 20) = 20 px, progress 50 gives 100 px, and progress 0 gives
        // 0, so nothing is filled.
        int water = Math.min(height, Math.max(height * progress / 100, progress > 0 ? waveHeight : 0));
        if (water > 0) {
            // The circle clip is undone by restore below, so the label is never clipped.
            canvas.save();
            clipPath.reset();
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            canvas.clipPath(clipPath);
            float top = height - water;
            // One full sine period across the width, amplitude a twentieth of the height.
            float amplitude = height / 20f;
            wavePath.reset();
            wavePath.moveTo(0, top);
            for (int x = 0; x <= width; x += 4) {
                // Sampled every 4 px. The sine is 0 at x = 0 and at x = width, so both ends of the
                // surface sit at top.
                wavePath.lineTo(x, (float) (top + amplitude * Math.sin(2 * Math.PI * x / width)));
            }
            // Runs down to the bottom corners and back, closing the region under the surface. The
            // clip trims whatever lies outside the circle.
            wavePath.lineTo(width, height);
            wavePath.lineTo(0, height);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
            canvas.restore();
        }
        // ascent is negative, so this shifts the baseline until the middle of the text box sits on
        // the vertical centre.
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", width / 2f, baseline, textPaint);
    }
}
