package com.lorriro.activityViews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import campus.server.CampusServer;

/** Test helpers of part P1: one server stand-in for the test run, and waiting for the app's answers. */
public final class AppRun {
    private static CampusServer server;

    private AppRun() {
    }

    /** The server stand-in on loopback, started once; the app's base-URL setting points at it. */
    public static synchronized CampusServer server() {
        if (server == null) {
            server = CampusServer.start();
        }
        System.setProperty("campus.server", server.url());
        return server;
    }

    /** Creates the manifest's content providers that a device starts with the process (Firebase's), which Robolectric leaves to the test. */
    public static void startProviders() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.myclasscampus.lorriro.firebaseinitprovider");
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
