/*
 * Reports touches on a map fragment without taking them away from the map. onCreateView places a
 * transparent, full-size TouchInterceptLayout over the map view. Its dispatchTouchEvent calls
 * TouchCallback on each press and release, then passes the event on unchanged. setTouchCallback
 * must be called before the first touch, because the callback is invoked without a null check.
 */
package com.lorriro.transportation.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {

    private TouchCallback touchCallback;

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // Added as the last child, so it sits above the map's own views and receives touch events
        // first.
        FrameLayout frameLayout = new TouchInterceptLayout(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public interface TouchCallback {
        public abstract void onTouch();
    }

    public class TouchInterceptLayout extends FrameLayout {

        public TouchInterceptLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    touchCallback.onTouch();
                    break;
            }
            // Returning the superclass result keeps normal dispatch, so the map can still handle
            // the gesture.
            return super.dispatchTouchEvent(event);
        }
    }
}
