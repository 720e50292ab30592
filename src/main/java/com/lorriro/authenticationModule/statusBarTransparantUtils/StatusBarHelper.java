/*
 * Makes an activity's status bar transparent and lets its layout extend underneath it.
 */
package com.lorriro.authenticationModule.statusBarTransparantUtils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets the sign-in screens draw behind a transparent status bar.
 */
public class StatusBarHelper {

    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws its system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout fullscreen places content under the status bar, and layout stable keeps the
        // insets fixed while bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
