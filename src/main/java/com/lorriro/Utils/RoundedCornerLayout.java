/*
 * Clips its child views to a rectangle with rounded corners. It draws them into an offscreen
 * bitmap, erases the corners with a cached mask, and then copies the result to the screen canvas.
 * The corner radius is fixed at 40dp.
 */
package com.lorriro.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {
    private Paint maskPaint;
    private Paint bitmapPaint;
    private float cornerRadius;
    private Bitmap mask;

    /**
     * Only this two-argument constructor is declared, which is the one used when the view is
     * inflated from XML.
     */
    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    // opaque everywhere except the rounded rectangle, which is cleared
    private Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return mask;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Converts 40dp to pixels for the current screen, giving for example 80 pixels at density
        // 2.0.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A FrameLayout skips its own drawing by default; clearing that flag makes the overridden
        // draw run.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Allocates a full-size ARGB_8888 bitmap on every draw and renders the children into it
        // instead of onto the screen canvas.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);
        // The mask is built at the first drawn size and rebuilt whenever the drawn size changes.
        if (mask == null || mask.getWidth() != canvas.getWidth() || mask.getHeight() != canvas.getHeight()) {
            mask = createMask(canvas.getWidth(), canvas.getHeight());
        }
        // Drawing the mask with the CLEAR paint erases the offscreen image where the mask is
        // opaque, outside the rounded rectangle, so the corners are transparent when the image is
        // copied to the screen.
        offscreenCanvas.drawBitmap(mask, 0f, 0f, maskPaint);
        canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
    }
}
