package com.lorriro.calenderModule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.WeakHashMap;

import campus.server.CampusServer;

/**
 * Test support for the calendar tests: the shared server stand-in, a sign-in through the app's login screen (AppRun), and
 * the screens the app starts followed as the system does: the one below is paused and stopped, a finished one
 * hands its result back and the one below resumes.
 */
public final class CalendarRun {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();
    private static final Map<Activity, Intent> STARTED_WITH = new WeakHashMap<>();

    private CalendarRun() {
    }

    public static CampusServer server() {
        return AppRun.server();
    }

    /** Signs in through the login screen as the data file's first member of this role (1 admin, 2 teacher, 3 student). */
    public static DashboardActivity dashboard(int role) {
        DashboardActivity dashboard = AppRun.signInAs(role);
        ready();
        return dashboard;
    }

    /** Taps what KEY names on the screen and returns the screen the app starts for it. */
    public static <T extends Activity> T open(Activity from, String key) {
        Tap.on(from, key);
        return next(from);
    }

    /** The screen the activity starts next, created, resumed and run until its first answers are in. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = AppRun.nextScreen(from);
        try {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            T screen = (T) controller.get();
            if (CONTROLLERS.containsKey(from)) {
                CONTROLLERS.get(from).pause().stop();
            }
            CONTROLLERS.put(screen, controller);
            STARTED_WITH.put(screen, intent);
            ready();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Once the top screen has finished, its result reaches the screen below (if it asked for one), which resumes. */
    public static void backTo(Activity below, Activity top) {
        AppRun.waitUntil(top::isFinishing);
        Intent startedWith = STARTED_WITH.remove(top);
        if (startedWith != null) {
            try {
                shadowOf(below).receiveResult(startedWith, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            } catch (RuntimeException startedWithoutResult) {
                // started with startActivity: no result to hand back
            }
        }
        if (CONTROLLERS.containsKey(top)) {
            CONTROLLERS.remove(top).pause().stop().destroy();
        }
        if (CONTROLLERS.containsKey(below)) {
            CONTROLLERS.get(below).restart().resume();
        }
        ready();
    }

    /** Taps what KEY names, waits for the list it asks the server for to show CHOICE, and taps that. */
    public static void pick(Activity activity, String key, String choice) {
        Tap.on(activity, key);
        ready();
        waitFor(activity, choice);
        Tap.on(activity, choice);
        ready();
    }

    /** Runs the app until its answers are in and a progress dialog over the screen has gone. */
    public static void ready() {
        AppRun.settle();
        AppRun.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits until the screen (or a dialog over it) shows the text. */
    public static void waitFor(Activity activity, String text) {
        AppRun.waitUntil(() -> shows(activity, text));
    }

    /** Whether the screen or a shown dialog holds a shown text view with this text. */
    public static boolean shows(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return shows(activity.getWindow().getDecorView(), text)
                || dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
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

    /** The text of the text view with this id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
