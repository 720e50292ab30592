package com.lorriro.activity;

import android.app.Activity;
import android.view.View;

/**
 * Hides the status and navigation bars while the YouTube player is in full screen and shows
 * them again when it leaves full screen.
 */
public class FullScreenHelper {
    private final Activity context;

    public FullScreenHelper(Activity context) {
        this.context = context;
    }

    public void enterFullScreen() {
        View decorView = context.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitFullScreen() {
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
