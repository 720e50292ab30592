/*
 * Turns single taps on RecyclerView rows into OnItemClickListener callbacks, passing the tapped
 * child view and its adapter position. Every intercepted event goes to a GestureDetector whose
 * onSingleTapUp returns true. The click therefore fires on the finger-up of a tap, not after a
 * scroll or a long press.
 */
package com.lorriro.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private OnItemClickListener listener;

    public RecyclerTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (null != listener) {
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            if (null != childView && gestureDetector.onTouchEvent(e)) {
                // The position can be RecyclerView.NO_POSITION when the view is being removed or
                // the adapter has changed.
                listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            }
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
        // children still get their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
