/*
 * An overlay that holds one image with a close icon above it; the caller adds it to a layout and
 * sets the options. Closing, by the icon or by a tap on the image after
 * setImageOnClickClose(true), removes the view from its parent.
 */
package com.lorriro.canteenmodule.CanteenUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A preview of one image laid over an activity: full screen or not, with or without a close icon,
 * closed by a tap on the image when asked.
 */
public class ImagePreviewView extends FrameLayout {

    private final ImageView imageView;
    private final ImageView closeIcon;

    public ImagePreviewView(Activity activity) {
        super(activity);
        imageView = new ImageView(activity);
        // FIT_CENTER shows the whole image, scaled to fit and centred, without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the image so it is drawn on top, at FrameLayout's default top-start corner.
        closeIcon = new ImageView(activity);
        closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        addView(closeIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFullScreen(boolean fullScreen) {
        // Passing false sets 0, which clears every system UI flag on this view, not just the
        // fullscreen one.
        setSystemUiVisibility(fullScreen ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0);
    }

    public void setHideCloseIcon(boolean hide) {
        closeIcon.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setImageOnClickClose(boolean closeOnClick) {
        // Passing false sets a null listener, which removes a close-on-tap set earlier.
        imageView.setOnClickListener(closeOnClick ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        } : null);
    }

    private void close() {
        // A view that is not attached has nothing to remove from, so a second close does nothing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
