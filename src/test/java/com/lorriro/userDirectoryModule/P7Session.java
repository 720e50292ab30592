package com.lorriro.userDirectoryModule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;

/**
 * Test support for part P7: a server stand-in for the test, a user signed in the way the login
 * screen and then the dashboard leave the app (the session values, the login answer and the
 * institutes' records in Realm), and waiting for the app's answers.
 */
public final class P7Session {

    private P7Session() {
    }

    /** The server stand-in on a free loopback port, with the app pointed at it. */
    public static CampusServer server() {
        return CampusServer.startForApp();
    }

    /** Signs in with the mobile number and password as AuthenticationLoginActivity does, then stores the institutes as the dashboard does. */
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
        // the dashboard's multiinstitute2 answer and what it stores (DashboardActivity.multiInstituteDetail)
        String institutes = post("api/multiinstitute2", "ID", String.valueOf(login.getID()),
                "intitute_user_id", String.valueOf(login.getInstitute_user_id()), "i_id", String.valueOf(login.getInstitute_id()));
        new DatabaseHelper().deleteStaffByInstitute(institutes);
        PrefsHelper.putInt("selected_year_id", Integer.parseInt(new JSONObject(institutes).getJSONArray("institutes").getJSONObject(0).optString("current_year_id", "1")));
        PrefsHelper.save();
    }

    /** A form post to the server stand-in, as the app's Volley requests send it. */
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

    /** Starts the screen with the intent the app gives it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Idles the main looper until the condition holds or 15 s pass. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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

    /** Clicks the view once the toasts shown before have timed out, and returns the text of the toast the click shows. */
    public static String toastOf(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int before = org.robolectric.shadows.ShadowToast.shownToastCount();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.shownToastCount() == before ? null : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Whether a row of the list, laid out, shows this text. */
    public static boolean lists(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (shows(row, text)) {
                return true;
            }
        }
        return false;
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
}
