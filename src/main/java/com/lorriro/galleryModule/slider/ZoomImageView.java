/*
 * Displays a bitmap fitted and centred in the view, then lets the user pinch-zoom between minZoom
 * and maxZoom and drag it, keeping its edges inside the view. onMeasure builds the fitted matrix
 * and the sizes derived from it (contentWidth/Height, offsets, maxScrollX/Y). The touch listener
 * and ScaleListener then change that shared matrix and currentZoom with post-translations and
 * post-scales. setImageBitmap must run before measuring, because it records the bitmap size the
 * fit is computed from. A touch that moves less than 3 pixels is reported as a click.
 */
package com.lorriro.galleryModule.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    /**
     * Single image matrix shared by onMeasure, the touch listener and ScaleListener; every change
     * is pushed to the view with setImageMatrix.
     */
    Matrix matrix = new Matrix();
    /**
     * 0 means no gesture, 1 a one-finger drag, and 2 a second finger or a pinch; mode 2 allows
     * panning even at zoom 1.
     */
    int touchMode = 0;
    float maxZoom;
    float minZoom = 1;
    float[] matrixValues;
    float viewWidth;
    float viewHeight;
    /**
     * Size of the fitted image at zoom 1, equal to the bitmap size times the fit scale.
     */
    float contentWidth;
    float contentHeight;
    PointF startPoint = new PointF();
    PointF lastPoint = new PointF();
    /**
     * Largest leftward and upward translation allowed at currentZoom; panning and zooming out keep
     * the matrix translation between the negative of these values and 0.
     */
    float maxScrollX;
    float maxScrollY;
    float bitmapWidth;
    float bitmapHeight;
    float offsetX;
    float offsetY;
    ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image, kept within minZoom..maxZoom by ScaleListener and reset
     * to 1 on every measure.
     */
    float currentZoom = 1;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so that performClick on a short tap reaches any click listener.
        super.setClickable(true);
        maxZoom = 4;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // The MATRIX scale type makes the view draw with the image matrix instead of its own
        // fitting.
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, so onScaleBegin can switch touchMode to 2
                // before the switch below reads it.
                scaleDetector.onTouchEvent(event);
                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startPoint.set(event.getX(), event.getY());
                        lastPoint.set(startPoint);
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        // lastPoint is set only on down, so this measures the whole distance from
                        // down to up; the int cast truncates, so down at (100,100) and up at
                        // (102.9,101) give 2 and 1 and count as a click.
                        int xDiff = (int) Math.abs(curr.x - lastPoint.x);
                        int yDiff = (int) Math.abs(curr.y - lastPoint.y);
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        startPoint.set(event.getX(), event.getY());
                        lastPoint.set(startPoint);
                        touchMode = 2;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // startPoint moves to the current point after each step, so each delta is
                        // only the movement since the previous event.
                        if (touchMode == 2 || (touchMode == 1 && currentZoom > minZoom)) {
                            float deltaX = curr.x - startPoint.x;
                            float deltaY = curr.y - startPoint.y;
                            float scaleWidth = Math.round(contentWidth * currentZoom);
                            float scaleHeight = Math.round(contentHeight * currentZoom);
                            // When the zoomed content is narrower than the view, horizontal
                            // panning is dropped and only the vertical translation is clamped; the
                            // next branch does the reverse for content shorter than the view.
                            if (scaleWidth < viewWidth) {
                                deltaX = 0;
                                if (y + deltaY > 0) {
                                    deltaY = -y;
                                } else if (y + deltaY < -maxScrollY) {
                                    deltaY = -(y + maxScrollY);
                                }
                            } else if (scaleHeight < viewHeight) {
                                deltaY = 0;
                                if (x + deltaX > 0) {
                                    deltaX = -x;
                                } else if (x + deltaX < -maxScrollX) {
                                    deltaX = -(x + maxScrollX);
                                }
                            } else {
                                // Each clamp sets the delta so the translation lands exactly on 0
                                // or on the negative max scroll; for example, x = -550 with
                                // maxScrollX 600 and deltaX -100 becomes deltaX -50.
                                if (x + deltaX > 0) {
                                    deltaX = -x;
                                } else if (x + deltaX < -maxScrollX) {
                                    deltaX = -(x + maxScrollX);
                                }
                                if (y + deltaY > 0) {
                                    deltaY = -y;
                                } else if (y + deltaY < -maxScrollY) {
                                    deltaY = -(y + maxScrollY);
                                }
                            }
                            matrix.postTranslate(deltaX, deltaY);
                            startPoint.set(curr.x, curr.y);
                        }
                        break;
                }
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Fit-centre: with a 1000x800 view and a 500x500 bitmap, scaleX 2 and scaleY 1.6 give
        // scale 1.6, offsetX (1000-800)/2 = 100 and offsetY 0.
        float scaleX = (float) viewWidth / bitmapWidth;
        float scaleY = (float) viewHeight / bitmapHeight;
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        // Any earlier zoom or pan is discarded here, because the matrix is rebuilt from scratch on
        // each measure.
        currentZoom = 1;
        offsetX = viewWidth - bitmapWidth * scale;
        offsetY = viewHeight - bitmapHeight * scale;
        offsetX = offsetX / 2;
        offsetY = offsetY / 2;
        matrix.postTranslate(offsetX, offsetY);
        contentWidth = viewWidth - 2 * offsetX;
        contentHeight = viewHeight - 2 * offsetY;
        // In the example above at zoom 2, maxScrollX = 2000 - 1000 - 400 = 600, which is the
        // 1600-wide content minus the 1000-wide view; at zoom 1 both values are zero or negative.
        maxScrollX = viewWidth * currentZoom - viewWidth - 2 * offsetX * currentZoom;
        maxScrollY = viewHeight * currentZoom - viewHeight - 2 * offsetY * currentZoom;
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // If bm is null, getWidth throws, the exception is caught, and the previous bitmap sizes
        // are kept.
        try {
            bitmapWidth = bm.getWidth();
            bitmapHeight = bm.getHeight();
        } catch (Exception e) {
            String e1 = "setImageBitmap: " + e;
        }
    }

    /**
     * Takes the size of the image now shown (e.g. after setImageDrawable) and fits it again at
     * zoom 1 on the next measure.
     */
    public void resetZoom() {
        if (getDrawable() != null) {
            bitmapWidth = getDrawable().getIntrinsicWidth();
            bitmapHeight = getDrawable().getIntrinsicHeight();
        }
        requestLayout();
    }

    /**
     * Takes effect on the next pinch step; the current zoom is not re-clamped.
     */
    public void setMaxZoom(float x) {
        maxZoom = x;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is clamped so currentZoom stays within bounds: at 3.5 with factor 1.5 the
            // product 5.25 exceeds 4, so currentZoom becomes 4 and the matrix is scaled by 4/3.5,
            // about 1.14.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= mScaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }

            // Scroll limits are recomputed for the new zoom before the clamping below uses them.
            maxScrollX = viewWidth * currentZoom - viewWidth - 2 * offsetX * currentZoom;
            maxScrollY = viewHeight * currentZoom - viewHeight - 2 * offsetY * currentZoom;

            // While the content does not fill the view in one dimension, scaling is anchored at
            // the view centre so the content stays centred; otherwise it follows the pinch focus.
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight) {
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
                if (mScaleFactor < 1) {
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];
                    // Content narrower than the view: centre horizontally and clamp vertically,
                    // otherwise only clamp horizontally
                    if (Math.round(contentWidth * currentZoom) < viewWidth) {
                        matrix.postTranslate(-maxScrollX / 2 - x, 0);
                        if (y < -maxScrollY)
                            matrix.postTranslate(0, -(y + maxScrollY));
                        else if (y > 0)
                            matrix.postTranslate(0, -y);
                    } else {
                        if (x < -maxScrollX)
                            matrix.postTranslate(-(x + maxScrollX), 0);
                        else if (x > 0)
                            matrix.postTranslate(-x, 0);
                    }
                }
            } else {
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                // Only shrinking can pull an edge inside the view, so clamping runs only when the
                // factor is below 1.
                if (mScaleFactor < 1) {
                    if (x < -maxScrollX)
                        matrix.postTranslate(-(x + maxScrollX), 0);
                    else if (x > 0)
                        matrix.postTranslate(-x, 0);

                    if (y < -maxScrollY)
                        matrix.postTranslate(0, -(y + maxScrollY));
                    else if (y > 0)
                        matrix.postTranslate(0, -y);
                }
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Marks a multi-finger gesture so that move events pan at any zoom; returning true
            // lets the detector go on to call onScale.
            touchMode = 2;
            return true;
        }
    }
}
