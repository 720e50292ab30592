package com.lorriro.userDirectoryModule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import org.robolectric.Robolectric;

/**
 * Test support: the next screen the app opens, started as the system would, and whether a
 * screen shows a text (waiting for it while the app's answers come in).
 */
public final class ScreenSession {

    private ScreenSession() {
    }

    /** Signs in through the login screen as the first member of the role (see AppRun.signInAs) and, as a user does, taps Go on the departments popup a staff member's first sign-in shows. */
    public static DashboardActivity dashboard(int role) {
        DashboardActivity dashboard = AppRun.signInAs(role);
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing() && popup.getWindow().getDecorView().isAttachedToWindow()
                && popup.findViewById(com.myclasscampus.lorriro.R.id.btnGo) != null) {
            Tap.on(dashboard, "btnGo");
        }
        return dashboard;
    }

    /** The screen the activity starts next (passing over requests to the system), created, resumed and run until its first answers are in. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = AppRun.nextScreen(from);
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            T screen = (T) controller.get();
            // the screen below is covered: paused and stopped, as the system does
            if (CONTROLLERS.containsKey(from)) {
                CONTROLLERS.get(from).pause().stop();
            }
            CONTROLLERS.put(screen, controller);
            ready();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> CONTROLLERS = new java.util.WeakHashMap<>();

    /** Once the top screen has finished, the system ends it and brings the screen below back (onRestart, onStart, onResume). */
    public static void backTo(Activity below, Activity top) {
        AppRun.waitUntil(top::isFinishing);
        if (CONTROLLERS.containsKey(top)) {
            CONTROLLERS.remove(top).pause().stop().destroy();
        }
        if (CONTROLLERS.containsKey(below)) {
            CONTROLLERS.get(below).restart().resume();
        }
        ready();
    }

    /** Runs the app until its answers are in and a "Loading" dialog over the screen has gone. */
    private static void ready() {
        AppRun.settle();
        AppRun.waitUntil(() -> !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits until the activity's screen shows the text. */
    public static void waitFor(Activity activity, String text) {
        AppRun.waitUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /** Whether any shown TextView under the view holds this text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
