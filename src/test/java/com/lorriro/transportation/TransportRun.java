package com.lorriro.transportation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import io.realm.Realm;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Test support for the transport part: the server stand-in, a member signed in as the sign-in
 * leaves the app (session prefs and the institute's Realm record), screens started with the
 * intent the app gives them and run until the app is quiet.
 */
final class TransportRun {

    private TransportRun() {
    }

    /** A fresh server stand-in (its seed data only), with the app pointed at it; the sign-in of AppRun uses it. */
    static CampusServer server() {
        com.lorriro.activityViews.AppRun.server().stop();
        return com.lorriro.activityViews.AppRun.server();
    }

    /** Signs in through the login screen as the admin and taps the dashboard's transport tile. */
    static Activity transport() {
        return open(com.lorriro.activityViews.AppRun.signInAs(1), "Transport GPS");
    }

    /** The transport dashboard's route-info card, then the row of this route: the route's detail. */
    static com.lorriro.transportation.activity.RouteInfoDetailActivity routeDetail(String route) {
        return open(open(transport(), "Route Info"), route);
    }

    /** Taps KEY (com.lorriro.activityViews.Tap) and returns the screen of the app it starts, running. */
    static <T extends Activity> T open(Activity from, String key) {
        com.lorriro.activityViews.Tap.on(from, key);
        return next(from);
    }

    /** The screen of the app that the activity starts next, running. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = com.lorriro.activityViews.AppRun.nextScreen(from);
        try {
            return (T) open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the view with this id on the screen. */
    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** What sign-in stores for this member of institute 1, with the institute's settings record. */
    static void signIn(CampusServer server, long memberId, String instituteSettings) throws Exception {
        Map<String, Object> member = server.store.byId("members", memberId);
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("institute_id", String.valueOf(member.get("institute_id")));
        PrefsHelper.putString("institute_user_id", String.valueOf(memberId));
        PrefsHelper.putString("role", String.valueOf(member.get("role_id")));
        PrefsHelper.putString("subrole", String.valueOf(member.get("subrole_id")));
        PrefsHelper.putString("userId1", String.valueOf(member.get("user_id")));
        PrefsHelper.putString("user_id", String.valueOf(member.get("user_id")));
        if (member.get("child_member_id") != null) {
            PrefsHelper.putString("student_i_id", String.valueOf(member.get("child_member_id")));
        }
        PrefsHelper.apply();
        JSONObject record = new JSONObject(instituteSettings);
        record.put("institute_id", String.valueOf(member.get("institute_id")));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmRecord.class).findAll().deleteAllFromRealm();
        realm.createObjectFromJson(RealmRecord.class, record);
        realm.commitTransaction();
    }

    /** Starts the screen with this intent and runs it until quiet. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the app started last, started with the app's intent and run until quiet. */
    @SuppressWarnings("unchecked")
    static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the app started no screen");
        }
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The next service the app started of this class (others started before it are passed over), or null. */
    static Intent startedService(Class<?> service) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(service.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Clicks and runs the app until quiet. */
    static void click(View view) {
        view.performClick();
        settle();
    }

    /** Lays the list out so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list;
    }

    /** Runs the app until the condition holds (or 15 s pass). */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs main-thread work and the server's answers until nothing happened for a while. */
    static void settle() {
        com.lorriro.activityViews.AppRun.settle();
    }
}
