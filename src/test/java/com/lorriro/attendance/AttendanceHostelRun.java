package com.lorriro.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;

import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;

/** Steps of the attendance and hostel job tests: the screens a tap opens, results handed back, the first-run tour tapped away. */
public final class AttendanceHostelRun {

    private static final Map<Activity, Intent> STARTED_WITH = new WeakHashMap<>();

    private AttendanceHostelRun() {
    }

    /** Taps KEY on the screen and returns the screen of the app it starts, running. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, String key) {
        Tap.on(from, key);
        return next(from);
    }

    /** The screen of the app that the activity starts next, running. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = AppRun.nextScreen(from);
        try {
            T next = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            STARTED_WITH.put(next, intent);
            AppRun.settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that finished hands its result to the one below it, as Android does. */
    public static void backTo(Activity below, Activity finished) {
        AppRun.waitUntil(finished::isFinishing);
        shadowOf(below).receiveResult(STARTED_WITH.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppRun.settle();
    }

    /** Taps away the first-run tour's prompts over the screen, as a user does. */
    public static void tour(Activity activity) {
        for (int i = 0; i < 6 && prompt(activity.getWindow().getDecorView()); i++) {
            View decor = activity.getWindow().getDecorView();
            Tap.at(activity, decor.getWidth() / 2f, decor.getHeight() - 300);
        }
    }

    private static boolean prompt(View view) {
        if (view.isShown() && view.getWidth() > 0 && view.getClass().getSimpleName().equals("PromptView")) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (prompt(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user allows the permissions the screen asked for, as the system's dialog answers. */
    public static void allow(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AppRun.settle();
    }

    /** Whether a view of the screen shows this text. */
    public static boolean shows(Activity activity, String text) {
        try {
            campus.shell.Touch.find(activity, text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The text of the view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
