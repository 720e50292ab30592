package com.lorriro.examSchedulerRevised;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.common.SessionManager;
import com.lorriro.model.AuthenticationLoginDataModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import io.realm.Realm;

/**
 * Test support for part P6: the server stand-in, a user signed in the way the login screen and the
 * dashboard leave the app (session values, the login answer and the institutes in Realm), screens
 * started with the intent the app gives them and run until the app is quiet.
 */
public final class P6Session {

    public static final String ADMIN = "9000000001";
    public static final String TEACHER = "9000000002";
    public static final String STUDENT = "9000000004";

    private P6Session() {
    }

    /** The server stand-in on a free loopback port, with the app pointed at it. */
    public static CampusServer server() {
        return CampusServer.startForApp();
    }

    /** Signs in as AuthenticationLoginActivity does, then stores the institutes as the dashboard does. */
    public static void signIn(String mobile, String password) throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        AuthenticationLoginDataModel login = ApiClient.getApiInterface()
                .getLoginDataCall("1", mobile, password, "", "android", "", "test-device", "2", "1.1", "").execute().body();
        if (login == null || login.getStatus() != 0) {
            throw new AssertionError("sign-in refused");
        }
        PrefsHelper.putString("user112", String.valueOf(login.getID()));
        PrefsHelper.putString("institute_name", login.getInstitute_name());
        PrefsHelper.putString("institute_id", String.valueOf(login.getInstitute_id()));
        PrefsHelper.putString("user_name", login.getName());
        PrefsHelper.putString("user_id", String.valueOf(login.getID()));
        PrefsHelper.putString("institute_user_id", String.valueOf(login.getInstitute_user_id()));
        PrefsHelper.putString("countryId", String.valueOf(login.getCountrie_id()));
        PrefsHelper.putString("token", login.getToken());
        PrefsHelper.putString("role", String.valueOf(login.getRole_id()));
        PrefsHelper.putString("subrole", String.valueOf(login.getSubrole_id()));
        PrefsHelper.putString("student_i_id", String.valueOf(login.getChildren_id()));
        PrefsHelper.putString("institute_user_name", login.getName());
        PrefsHelper.save();
        new SessionManager(RuntimeEnvironment.getApplication()).setUserNameAndId(login.getName(), String.valueOf(login.getID()));
        new DatabaseHelper().storeInstitutes(new JSONObject(new Gson().toJson(login)));
        String institutes = post("api/multiinstitute2", "ID", String.valueOf(login.getID()),
                "intitute_user_id", String.valueOf(login.getInstitute_user_id()), "i_id", String.valueOf(login.getInstitute_id()));
        new DatabaseHelper().deleteStaffByInstitute(institutes);
        JSONObject institute = new JSONObject(institutes).getJSONArray("institutes").getJSONObject(0);
        String yearId = institute.optString("current_year_id", "1");
        String departmentId = institute.optString("department_id", "1");
        PrefsHelper.putInt("selected_year_id", Integer.parseInt(yearId));
        PrefsHelper.putInt("selected_dept_id", Integer.parseInt(departmentId));
        PrefsHelper.putString("department_id", departmentId);
        PrefsHelper.save();
        // what DepartmentDownloadService stores after the dashboard asks for the department
        String offline = post("offlineuserdata_2", "i_id", String.valueOf(login.getInstitute_id()), "user_id", String.valueOf(login.getID()),
                "year_id", yearId, "department_id", departmentId);
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        new DatabaseHelper().storeOfflineUsers(new JSONArray(offline));
    }

    /** Finds the shown view with this text and clicks it, or its nearest clickable parent, then runs the app until quiet. */
    public static void clickText(View root, String text) {
        layOut(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows '" + text + "' in\n" + tree(root));
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target.isClickable() ? target : view);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A form post to the server stand-in, as the app's requests send it. */
    public static String post(String path, String... keyValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("campus.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    /** Starts the screen with the intent the app gives it and runs it until quiet. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the app started last, started with its intent and run until quiet. */
    public static Activity follow() {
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

    /** Clicks and runs the app until quiet. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Lays the view tree out at a size that holds every row of its lists. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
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

    /** Whether any shown TextView under the view holds this text. */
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

    /** The view tree as lines (class, id, text), for a failing test's message. */
    public static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" '").append(((TextView) view).getText()).append('\'');
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(" (hidden)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** The last shown dialog of this kind. */
    public static <D extends Dialog> D latest(Class<D> kind) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i))) {
                return kind.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }
}
