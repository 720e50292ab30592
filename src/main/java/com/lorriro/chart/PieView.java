/*
 * Draws its entries as a ring of arcs. setDate replaces the list and asks for a redraw. onDraw
 * sums the values and gives each entry an arc in proportion to its share, starting at the top and
 * going clockwise.
 */
package com.lorriro.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A ring of {@link ChartEntry} slices, each sweeping its share of the total value in its colour.
 * setDate hands in the slices and redraws; refresh redraws them.
 */
public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<ChartEntry> entries = new ArrayList<>();

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(ArrayList<ChartEntry> entries) {
        // null becomes an empty list, so onDraw draws nothing instead of failing.
        this.entries = entries == null ? new ArrayList<ChartEntry>() : entries;
        invalidate();
    }

    public ArrayList<ChartEntry> getDate() {
        return entries;
    }

    public void refresh(boolean animate) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (ChartEntry entry : entries) total += entry.getValue();
        // A total of zero or less, including an empty list, draws no ring and avoids dividing by
        // zero below.
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        // The ring is a sixth of the smaller side thick.
        float stroke = size / 6f;
        // The oval is the centred square inset by half the stroke so the thick arc stays inside
        // the view: a 300x200 view gives size 200, stroke about 33.3, and an oval from about
        // (66.7, 16.7) to (233.3, 183.3).
        oval.set((getWidth() - size) / 2 + stroke / 2, (getHeight() - size) / 2 + stroke / 2,
                (getWidth() + size) / 2 - stroke / 2, (getHeight() + size) / 2 - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // -90 degrees is twelve o'clock; each arc starts where the previous one ended.
        float angle = -90f;
        for (ChartEntry entry : entries) {
            // Values 3 and 1 give a total of 4, so they sweep 270 and 90 degrees.
            float sweep = 360f * entry.getValue() / total;
            paint.setColor(entry.getColor());
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
    }
}
