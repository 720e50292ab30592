package com.lorriro.examSchedulerRevised;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;




import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import campus.server.CampusServer;

/**
 * Test support for the exam scheduler, inquiry and expense tests: a user signs in through the login screen and taps a dashboard tile; the screens the
 * app starts are started with the app's intents; taps and typing go through the tap helper.
 */
public final class ExamInquiryExpenseSession {

    public static final int ADMIN = 1;
    public static final int TEACHER = 2;
    public static final int STUDENT = 3;

    private static final Map<Activity, ActivityController<? extends Activity>> started = new HashMap<>();

    private ExamInquiryExpenseSession() {
    }

    /** The server stand-in (stop it after the test: the next test gets fresh data). */
    public static CampusServer server() {
        started.clear();
        return AppRun.server();
    }

    /** Signs in as the role's first member through the login screen and taps the dashboard tile; returns the screen it opens. */
    public static Activity tile(int role, String tile) {
        DashboardActivity dashboard = home(role);
        Tap.on(dashboard, tile);
        return follow(dashboard);
    }

    /** Signs in as the role's first member through the login screen; the dashboard, once its start-up work is done. */
    public static DashboardActivity home(int role) {
        DashboardActivity dashboard = AppRun.signInAs(role);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.settle();
        // the first sign-in's year and department question can come after the dashboard opened: the offered one is taken
        for (android.app.Dialog dialog : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.findViewById(com.myclasscampus.lorriro.R.id.btnGo) != null) {
                Tap.on(dialog.findViewById(com.myclasscampus.lorriro.R.id.btnGo));
                AppRun.settle();
            }
        }
        return dashboard;
    }

    /** The screen the activity started, started with its intent and run until quiet. */
    public static Activity follow(Activity from) {
        Intent next = AppRun.nextScreen(from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
            started.put(controller.get(), controller);
            AppRun.settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back on this screen after the one above it finished: it resumes (and reloads what it reloads on resume). */
    public static void resume(Activity activity) {
        started.get(activity).pause().resume();
        AppRun.settle();
    }

    /** The finished screen's result, handed to the screen that started it for a result (as the system does). */
    public static void result(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppRun.settle();
    }

    /** Waits, as a user does, until no dialog (a progress dialog) is over the screen. */
    public static void noDialog() {
        AppRun.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /** Lets MS of the app's clock pass and the window draw, as a device's frames do (a pager's scroll, an animation). */
    public static void frames(Activity activity, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.settle();
    }

    /** Taps KEY, then lets a short animation run (lists that open and close). */
    public static void open(Activity activity, String key) {
        Tap.on(activity, key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppRun.settle();
    }

    /** Whether a shown TextView under the view holds this text. */
    public static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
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

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
