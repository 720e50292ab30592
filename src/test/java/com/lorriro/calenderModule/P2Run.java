package com.lorriro.calenderModule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activityViews.AppRun;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import io.realm.Realm;

/**
 * Test support for part P2: the shared server stand-in (AppRun's), a member signed in as the
 * sign-in leaves the app (its Prefs keys, and the department's offline data in Realm as the
 * dashboard's download stores it), screens started with the dashboard's Intent and run until quiet.
 */
final class P2Run {

    private P2Run() {
    }

    static CampusServer server() {
        // the VM name a device reports: Retrofit then hands its callbacks to the main thread, as on a device
        System.setProperty("java.vm.name", "Dalvik");
        return AppRun.server();
    }

    /** The Prefs the sign-in writes for this member, then the offline data of its department. */
    static void signIn(long memberId) throws Exception {
        CampusServer server = server();
        Map<String, Object> member = server.store.byId("members", memberId);
        Map<String, Object> user = server.store.byId("users", member.get("user_id"));
        String userId = String.valueOf(((Number) member.get("user_id")).longValue());
        String instituteId = String.valueOf(((Number) member.get("institute_id")).longValue());
        String role = String.valueOf(((Number) member.get("role_id")).longValue());
        int departmentId = ((Number) member.get("department_id")).intValue();
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("user112", userId);
        PrefsHelper.putString("user_id", userId);
        PrefsHelper.putString("user_name", String.valueOf(user.get("name")));
        PrefsHelper.putString("institute_user_name", String.valueOf(user.get("name")));
        PrefsHelper.putString("institute_id", instituteId);
        PrefsHelper.putString("institute_user_id", String.valueOf(memberId));
        PrefsHelper.putString("role", role);
        PrefsHelper.putString("subrole", "0");
        if (member.get("child_member_id") != null) {
            PrefsHelper.putString("student_i_id", String.valueOf(((Number) member.get("child_member_id")).longValue()));
            PrefsHelper.putString("userId1", String.valueOf(((Number) server.store.byId("members", member.get("child_member_id")).get("user_id")).longValue()));
        }
        PrefsHelper.putInt("selected_year_id", 1);
        PrefsHelper.putInt("selected_dept_id", departmentId);
        PrefsHelper.putString("department_id", String.valueOf(departmentId));
        PrefsHelper.save();
        // what the dashboard stores: the user's institutes (multiinstitute2), then the department's offline data
        String institutes = post(server.url() + "multiinstitute2", "ID=" + userId + "&intitute_user_id=" + memberId + "&i_id=" + instituteId);
        new DatabaseHelper().deleteStaffByInstitute(institutes);
        String body = post(server.url() + "offlineuserdata_2", "i_id=" + instituteId + "&user_id=" + userId
                + "&year_id=1&department_id=" + departmentId);
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        new DatabaseHelper().storeOfflineUsers(new JSONArray(body));
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    /** Starts the screen with this intent (as the dashboard tile or the calling screen gives it) and runs it until quiet. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    /** The screen this activity started last (plain or for a result), started and run until quiet. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the app started no screen");
        }
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return open(expected, next);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished, Intent startedWith) {
        shadowOf(caller).receiveResult(startedWith, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Runs main-thread work and the server's answers until nothing happened for a while. */
    static void settle() {
        com.lorriro.activityViews.AppRun.settle();
    }
}
