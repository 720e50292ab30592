package com.lorriro.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import campus.server.CampusServer;
import campus.shell.NotificationShade;
import campus.shell.PushHost;

/**
 * Test support for the tests of classrooms, discussions and online tests: the server stand-in with the data file's rows only, a push handed to the app as
 * the device delivers it, the notification a user taps, and the screen the app opens next.
 */
public final class ClassroomRun {

    private ClassroomRun() {
    }

    /** The server stand-in started again with only the data file's rows, then a sign-in through the login screen. */
    public static com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity signIn(String mobile, String password) {
        AppRun.server().stop();
        AppRun.server();
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        AppRun.soundsPlayable();
        return AppRun.signIn(mobile, password);
    }

    /** The server stand-in the app talks to. */
    public static CampusServer server() {
        return AppRun.server();
    }

    /** Runs the main thread boundedly (a screen that keeps re-posting work) until the condition holds or 15 s pass. */
    public static void waitBounded(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            campus.shell.MainLoop.runFor(50);
            Thread.sleep(20);
        }
    }

    /** A Firebase push of this type and data, as its sender addresses it. */
    public static void push(String type, String data) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("notification_type", type);
        message.put("data", data);
        PushHost.send(message, false, null);
        AppRun.settle();
    }

    /** A legacy GCM push with this data (KEY, VALUE, ...), as its sender addresses it. */
    public static void gcmPush(String... keysAndValues) {
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        PushHost.send(data, true, null);
        AppRun.settle();
    }

    /** The classroom hub, opened as a member does: from the notification of a classroom push. */
    public static ClassroomActivity hub() throws Exception {
        gcmPush("type", "n", "subject", "Classrooms", "message", "New classes to join", "i_id", "1");
        return openNotification(ClassroomActivity.class);
    }

    /** The class screen of this class, opened from the student's "my classes" in the hub. */
    public static ClassRoomDetaiilActivity classScreen(String className) throws Exception {
        ClassroomActivity hub = hub();
        AppRun.waitUntil(() -> shows(hub, className));
        com.lorriro.activityViews.Tap.on(hub, "fl_main_content_layout@" + className);
        return next(hub, ClassRoomDetaiilActivity.class);
    }

    /** Taps tab N (from 0) of the class screen and lets its page scroll in. */
    public static void tab(ClassRoomDetaiilActivity screen, int n) {
        android.widget.LinearLayout strip = (android.widget.LinearLayout) ((ViewGroup) screen.findViewById(com.myclasscampus.lorriro.R.id.tabs_classroom_detail)).getChildAt(0);
        com.lorriro.activityViews.Tap.on(strip.getChildAt(n));
        frames(screen);
    }

    /** One frame (the app's clock moves 17 ms): what changed on the screen is laid out. */
    public static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /** A second of the screen's frames, drawn as a device draws them (a pager's page scrolls in while it draws). */
    public static void frames(Activity activity) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Taps the newest notification and returns the screen it opens. */
    public static <T extends Activity> T openNotification(Class<T> screen) throws Exception {
        NotificationShade.open(RuntimeEnvironment.getApplication(), 1);
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !screen.getName().equals(intent.getComponent().getClassName())) {
            // screens started before the tap (the sign-in's) are passed over
        }
        return start(screen, intent);
    }

    /**
     * The screen the activity starts next, started with the main thread run boundedly (campus.shell.MainLoop): for a
     * screen whose clock ticks and redraws (a test's countdown), which Robolectric's idle() would run to its end.
     * Wait on it with {@link #waitBounded}.
     */
    public static <T extends Activity> T nextBounded(Activity from, Class<T> screen) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, AppRun.nextScreen(from, screen));
        campus.shell.MainLoop.setup(controller);
        return controller.get();
    }

    /** How many screens of the app this activity has started and no test has taken yet. */
    public static int startedScreens(Activity activity) {
        int n = 0;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                n++;
            }
        }
        return n;
    }

    /** The screen the activity starts next (this one), started and run until quiet. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return start(screen, AppRun.nextScreen(from, screen));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        if (intent == null) {
            throw new AssertionError(screen.getSimpleName() + " was not opened");
        }
        T activity;
        // as on a device, the screen's first frame (its options menu) comes before the server's answers:
        // the server stand-in waits while the screen starts and draws its first frame
        synchronized (server().store) {
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        }
        AppRun.settle();
        return activity;
    }

    /** Whether the view, or a view inside it, shows this text. */
    public static boolean shows(View view, String text) {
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

    /** Whether the dialog shown last holds a view of this id name. */
    public static boolean showsDialog(String idName) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /** Whether the activity's screen shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
