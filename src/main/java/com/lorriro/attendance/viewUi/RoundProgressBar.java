/*
 * Draws a ring whose green arc shows progress out of max over a light grey full circle. Each
 * setter stores its value and calls invalidate, so the next onDraw pass shows it.
 */
package com.lorriro.attendance.viewUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with progress out of max (e.g. present out of all).
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4 is in density-independent pixels, so on a screen density of 3 the stroke is 12 px
        // wide.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the ring inside the view.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // When max is zero or less the arc is skipped, which avoids dividing by it, and only the
        // grey ring shows.
        if (max > 0) {
            // Angle -90 is the top and a positive sweep runs clockwise: progress 30 of max 40
            // gives 360 * 30 / 40 = 270 degrees.
            canvas.drawArc(bounds, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
