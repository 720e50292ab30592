package com.lorriro.facultyLeaveManagementNew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;

import campus.server.CampusServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the leave and HRMS tests: the server stand-in with the data file's data for each test, a sign-in
 * through the app's login screen, and the screens the app itself starts, run until the app is quiet.
 */
public final class LeaveSession {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The app's server stand-in (AppRun's), started again with the data file's data. */
    public static CampusServer freshServer() {
        AppRun.server().stop();
        return AppRun.server();
    }

    /** Signs in through the login screen as this member (its user's mobile and password) and returns the dashboard. */
    public static DashboardActivity signIn(long memberId, int role) {
        CampusServer server = AppRun.server();
        Map<String, Object> user = server.store.byId("users", server.store.byId("members", memberId).get("user_id"));
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        return AppRun.signIn(String.valueOf(user.get("mobile")), String.valueOf(user.get("password")));
    }

    /** Taps the view KEY names (text, description or id) and returns the screen that tap started. */
    public static Activity tapTo(Activity from, String key) {
        // the first sign-in's year and department popup may come up late: the user takes the offered one
        AppRun.settle();
        for (Dialog dialog : campus.shell.Touch.dialogs(from)) {
            if (dialog.findViewById(com.myclasscampus.lorriro.R.id.btnGo) != null) {
                Tap.on(dialog.findViewById(com.myclasscampus.lorriro.R.id.btnGo));
                settle();
            }
        }
        Tap.on(from, key);
        return next(from);
    }

    /** The screen the activity started (passing over requests to the system), started and run until quiet. */
    public static Activity next(Activity from) {
        Intent intent = AppRun.nextScreen(from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date field, sets the day on the picker it opens, as a user scrolls to it, and taps OK. */
    /** The first Monday of the month after next: ahead of today, clear of the seed's leaves and holidays. */
    public static final java.time.LocalDate MONDAY = java.time.LocalDate.now().plusMonths(1).with(java.time.temporal.TemporalAdjusters.firstDayOfNextMonth())
            .with(java.time.temporal.TemporalAdjusters.firstInMonth(java.time.DayOfWeek.MONDAY));

    public static void pickDate(Activity screen, String field, java.time.LocalDate date) {
        pickDate(screen, field, date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    public static void pickDate(Activity screen, String field, int year, int month, int day) {
        Tap.on(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(year, month - 1, day);
        Tap.on(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        settle();
    }

    /**
     * Lets the screen draw its frames for a second of the app's clock, as a device does: a pager
     * moves to the tab a user tapped only in its frames (its scroller runs when it is drawn).
     */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(canvas);
        }
        settle();
    }

    /** Starts the screen with this intent and runs it until quiet. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** The activity the app started last (by startActivity), started and run until quiet. */
    public Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the app started no screen");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(screen, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the app until the screen shows this text under the view (the server's answer came). */
    public static void waitFor(View view, String text) {
        AppRun.waitUntil(() -> shows(view, text));
    }

    /** Runs main-thread work and the server's answers until nothing happened for a while. */
    public static void settle() {
        AppRun.settle();
    }

    public static <V extends View> V view(Activity activity, int id) {
        V view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }


    /** The row views a RecyclerView shows, laid out at a size that holds them all. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Whether any TextView under the view shows this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().contains(text)) {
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

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }

    public static CampusServer server() {
        return AppRun.server();
    }
}
