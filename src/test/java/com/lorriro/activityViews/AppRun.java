package com.lorriro.activityViews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.authenticationModule.statusBarTransparantUtils.ChildrenSelectionActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import campus.server.CampusServer;
import campus.server.ChatServer;

/**
 * Test helpers: one server stand-in for the test run, waiting for the app's answers, and a sign-in
 * through the app's own login screen ({@link #signInAs}) that leaves the dashboard open, for any job
 * test that starts from the dashboard.
 */
public final class AppRun {
    private static CampusServer server;

    private AppRun() {
    }

    /** The server stand-in on loopback (and the chat server the sign-in asks for), started once; the app's base-URL setting points at it. */
    public static synchronized CampusServer server() {
        if (server == null || !server.running()) {
            server = CampusServer.startForApp();
            ChatServer.start(server);
        }
        System.setProperty("campus.server", server.url());
        System.setProperty("java.vm.name", "Dalvik");
        return server;
    }

    /** Creates the manifest's content providers that a device starts with the process (Firebase's), which Robolectric leaves to the test. */
    public static void startProviders() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.myclasscampus.lorriro.firebaseinitprovider");
        }
    }

    /**
     * Two behaviours of a device that Robolectric changes by default: a spinner tells its listener of a new
     * selection after layout (not at once), and the platform's compatibility changes follow the app's target
     * SDK (29): clearing SharedPreferences then tells no listener (change 119147584 is on from SDK 30).
     */
    public static void deviceBehaviour() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        int targetSdk = RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion;
        android.compat.Compatibility.setBehaviorChangeDelegate(new android.compat.Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                return changeId != 119147584L || targetSdk > 29;
            }
        });
    }

    /** Makes the app's own sounds (res/raw) playable, as a device plays them; Robolectric's MediaPlayer knows no media otherwise. */
    public static void soundsPlayable() {
        for (java.lang.reflect.Field sound : R.raw.class.getFields()) {
            try {
                org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                        "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound.getInt(null)),
                        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper (and lets the app's clock run) until the condition holds or 15 s pass. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            campus.shell.Services.run(null);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs main-thread work, the services the app starts or stops (campus.shell.Services) and the server's answers until none of them had
     * anything to do for half a second (counted in 20 ms sleeps: the test's clock is the app's paused clock).
     */
    public static void settle() {
        int quiet = 0;
        long answers = CampusServer.answers();
        for (int round = 0; round < 750; round++) {
            long now = CampusServer.answers();
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            } else if (campus.shell.Services.run(null)) {
                quiet = 0;
            } else if (now != answers || now < 0) {
                answers = now;
                quiet = 0;
            } else if (++quiet > 25) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Signs in through the app's login screen as the first member of the data file with this role (1 admin,
     * 2 faculty, 3 student, 4 parent) who belongs to one institute, and returns the dashboard the login opens,
     * after it has stored the institutes and the offline data (multiinstitute2, offlineuserdata_2 ...).
     * A parent picks the first child on ChildrenSelectionActivity, as the login sends a parent there first.
     */
    public static DashboardActivity signInAs(int role) {
        CampusServer server = server();
        deviceBehaviour();
        startProviders();
        for (Map<String, Object> member : new java.util.ArrayList<>(server.store.table("members"))) {
            Object userId = member.get("user_id");
            if (((Number) member.get("role_id")).intValue() == role && server.store.where("members", "user_id", userId).size() == 1) {
                Map<String, Object> user = server.store.byId("users", userId);
                return signIn(String.valueOf(user.get("mobile")), String.valueOf(user.get("password")));
            }
        }
        throw new AssertionError("no member of role " + role + " in the data file");
    }

    /** Types mobile and password into the login screen, taps Login and returns the dashboard it opens (see {@link #signInAs}). */
    public static DashboardActivity signIn(String mobile, String password) {
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        waitUntil(() -> text(login, R.id.edtCountry).length() > 0);
        Tap.type(login, "edtMobileNumber", mobile);
        Tap.type(login, "edtPassword", password);
        Tap.on(login, "btnLogin");
        Intent next = nextScreen(login);
        if (next.getComponent().getClassName().equals(ChildrenSelectionActivity.class.getName())) {
            ChildrenSelectionActivity children = Robolectric.buildActivity(ChildrenSelectionActivity.class, next).setup().get();
            View list = children.findViewById(R.id.recyclerViewChildren);
            waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) list).getChildCount() > 0);
            Tap.on(((androidx.recyclerview.widget.RecyclerView) list).getChildAt(0));
            Tap.on(children, "btnContinue");
            next = nextScreen(children);
        }
        return openDashboard(next);
    }

    /** Signs in with a mobile number that two institutes know: the login's sheet lists them, and the user picks one. */
    public static DashboardActivity signIn(String mobile, String password, String institute) {
        server();
        deviceBehaviour();
        startProviders();
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        waitUntil(() -> text(login, R.id.edtCountry).length() > 0);
        Tap.type(login, "edtMobileNumber", mobile);
        Tap.type(login, "edtPassword", password);
        Tap.on(login, "btnLogin");
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) login.findViewById(R.id.recycleViewElementListing)).getChildCount() == 2);
        Tap.on(login, institute);
        Tap.on(login, "Apply");
        return openDashboard(nextScreen(login));
    }

    /** Starts the dashboard with the intent the login (or a notification) gave and runs it until its institute record is stored. */
    public static DashboardActivity openDashboard(Intent intent) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        waitUntil(() -> new com.lorriro.Utils.DatabaseHelper().getCurrentInstitute() != null
                && dashboard.getSupportFragmentManager().findFragmentById(R.id.content_fl) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // the first sign-in asks which year and department to download: the user takes the offered one
        for (android.app.Dialog dialog : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            View go = dialog.findViewById(R.id.btnGo);
            if (dialog.isShowing() && go != null && go.isShown()) {
                Tap.on(go);
                settle();
            }
        }
        return dashboard;
    }

    /** Waits for the activity to start another screen of the app (passing over requests to the system, e.g. for permissions) and returns that intent. */
    public static Intent nextScreen(Activity activity) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the app starts this screen (passing over any other start) and returns its intent. */
    public static Intent nextScreen(Activity activity, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String text(Activity activity, int inputLayoutId) {
        return ((TextInputLayout) activity.findViewById(inputLayoutId)).getEditText().getText().toString();
    }
}
