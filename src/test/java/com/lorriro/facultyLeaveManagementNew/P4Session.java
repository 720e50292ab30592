package com.lorriro.facultyLeaveManagementNew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for part P4: one server stand-in per JVM on a fixed port (the app reads its
 * address once), fresh data for each test, a signed-in member, and screens started the way the
 * app starts them and run until the app is quiet.
 */
public final class P4Session {

    private static int port;
    private static CampusServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** A server with the data file's data, reachable at the address the app was given. */
    public static CampusServer freshServer() {
        if (server != null) {
            server.stop();
        }
        server = CampusServer.startForApp();
        port = server.port();
        System.setProperty("campus.server", server.url());
        return server;
    }

    /** The session a sign-in as this member stores (institute 1, its current year 1). */
    public static void signIn(long memberId, int role) {
        Map<String, Object> member = server.store.byId("members", memberId);
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("institute_id", String.valueOf(member.get("institute_id")));
        PrefsHelper.putString("institute_user_id", String.valueOf(memberId));
        PrefsHelper.putString("role", String.valueOf(role));
        PrefsHelper.putString("userId1", String.valueOf(member.get("user_id")));
        PrefsHelper.putString("user_id", String.valueOf(member.get("user_id")));
        PrefsHelper.putString("user_name", String.valueOf(server.store.byId("users", member.get("user_id")).get("name")));
        PrefsHelper.putInt("selected_year_id", 1);
        PrefsHelper.putInt("selected_dept_id", ((Number) member.get("department_id")).intValue());
        if (member.get("child_member_id") != null) {
            PrefsHelper.putString("student_i_id", String.valueOf(member.get("child_member_id")));
        }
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

    /** Runs main-thread work and the server's answers until nothing happened for a while. */
    public static void settle() {
        com.lorriro.activityViews.AppRun.settle();
    }

    public static <V extends View> V view(Activity activity, int id) {
        V view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** Clicks and runs the app until quiet. */
    public static void click(View view) {
        view.performClick();
        settle();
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
        return server;
    }
}
