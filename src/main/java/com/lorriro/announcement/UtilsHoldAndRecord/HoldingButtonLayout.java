/*
 * The frame around the hold-to-record button of a voice note. While a finger is down on it the
 * listener hears onBeforeExpand/onExpand; lifting it ends the hold (onCollapse with isCancel false),
 * sliding it left past half the width cancels (isCancel true).
 */
package com.lorriro.announcement.UtilsHoldAndRecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class HoldingButtonLayout extends FrameLayout {

    public interface HoldingButtonLayoutListener {
        void onBeforeExpand();

        void onExpand();

        void onBeforeCollapse();

        void onCollapse(boolean isCancel);

        void onOffsetChanged(float offset, boolean isCancel);
    }

    /**
     * Only one listener is held; each addListener call replaces the previous one.
     */
    private HoldingButtonLayoutListener listener;
    private float downX;
    /**
     * Set on ACTION_DOWN and cleared on release, so moves and releases without a preceding down
     * are ignored.
     */
    private boolean holding;

    public HoldingButtonLayout(Context context) {
        super(context);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(HoldingButtonLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every touch, so child views never get events and this layout handles the
        // whole gesture itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                holding = true;
                listener.onBeforeExpand();
                listener.onExpand();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (holding) {
                    // The offset is the leftward drag as a fraction of the width; rightward drags
                    // clamp to 0, and Math.max(1, width) avoids dividing by zero before layout.
                    // Example: width 400, down at 350, now at 100 gives 250/400 = 0.625, so the
                    // cancel flag is true.
                    float offset = Math.max(0f, downX - event.getX()) / Math.max(1, getWidth());
                    listener.onOffsetChanged(offset, offset > 0.5f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (holding) {
                    holding = false;
                    // A system cancel always counts as a cancel. A release counts as one only when
                    // it is more than half the width left of the down point, for example more than
                    // 200 px on a 400 px layout.
                    boolean cancel = event.getActionMasked() == MotionEvent.ACTION_CANCEL
                            || (downX - event.getX()) > getWidth() / 2f;
                    listener.onBeforeCollapse();
                    listener.onCollapse(cancel);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
