/*
 * Draws recorded amplitudes as a strip of vertical lines, one every 2 pixels, centred on the
 * view's middle. addAmplitude appends values and drops the oldest once the strip fills the width;
 * a resize discards the history.
 */
package com.lorriro.voiceMessage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecorderVisualizerView extends View {

    private List<Float> amplitudes = new ArrayList<>();
    private int viewHeight;
    private int viewWidth;
    private Paint paint = new Paint();

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#286da8"));
        paint.setStrokeWidth(2f);
    }

    public void addAmplitude(float amplitude) {
        amplitudes.add(amplitude);
        // Before the first size change viewWidth is 0, so each added value is dropped at once.
        // With a width of 400, the 200th value triggers a removal, leaving 199.
        if (amplitudes.size() * 2 >= viewWidth) {
            amplitudes.remove(0);
        }
    }

    public void clear(){
        amplitudes.clear();
    }

    @Override
    public void onDraw(Canvas draw) {
        int middle = viewHeight / 2;
        float curX = 0;
        for (float power : amplitudes) {
            // For example, 3000 becomes a 30-pixel line, 15 above and 15 below middle.
            float scaledHeight = power / 100;
            curX += 2;
            draw.drawLine(curX, middle + scaledHeight / 2, curX, middle - scaledHeight / 2, paint);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        viewWidth = width;
        viewHeight = height;
        amplitudes = new ArrayList<>(viewWidth / 2);
    }
}
