/*
 * Drives the signed-in app end to end. Each test starts CampusServer and signs in with
 * AppRun.signInAs using a role number (1 admin, 2 faculty, 3 student, 4 parent), then taps through
 * Tap and follows the intents each activity starts, building the next activity by hand with
 * Robolectric. Expectations are checked against the server's own store or fixed values of its data
 * file, so rows a test adds must be inserted before signing in. AppRun.waitUntil and settle
 * advance the paused main looper and the server's answers between steps.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.announcement.AnnouncementListActivity;
import com.lorriro.calenderModule.AttendanceActivity;
import com.lorriro.classroom.NotificationActivity;
import com.lorriro.pocketstudydescription.PocketStudyLearningAppActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;

/** From the sign-in on: tiles, a parent's child, notifications, Pocket Study, launcher shortcuts; and the sign-in's error paths. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @Test
    public void aTeachersHomeworkTileOpensAddHomework() {
        // Role 2 is faculty: their tile list must offer Add homework and must not offer Expense
        // management.
        DashboardActivity dashboard = AppRun.signInAs(2);
        assertTrue(StartPathTest.tileTitles(dashboard).contains("Add homework"));
        assertTrue(!StartPathTest.tileTitles(dashboard).contains("Expense management"));
        Tap.on(dashboard, "Add homework");
        // nextScreen skips started intents that have no component, such as system requests, and
        // returns the first app screen.
        Intent next = AppRun.nextScreen(dashboard);
        assertEquals(AddHomeWorkActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aParentPicksTheChildAndTheDashboardFollowsIt() {
        // A parent sign-in passes through the child picker, and signInAs takes its first child;
        // the stored student id and role then describe that choice.
        AppRun.signInAs(4);
        // the child of the parent in campus-data.json: member 104, Arjun Patil
        assertEquals("104", PrefsHelper.getString("student_i_id", ""));
        assertEquals("4", PrefsHelper.getString("role", ""));
    }

    @Test
    public void theNotificationLinkListsTheMembersNotificationsAndATapOpensItsEvent() {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(3);
        Tap.on(dashboard, "Notifications");
        Intent next = AppRun.nextScreen(dashboard);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        ListView list = notifications.findViewById(R.id.lvNotifications);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // every stored notification of the member (campus-data.json), newest (the event) first; listed, they count as read
        assertEquals(server.store.where("notifications", "member_id", 104).size(), list.getAdapter().getCount());
        assertEquals(0, server.store.count("notifications", n -> String.valueOf(n.get("member_id")).equals("104") && !String.valueOf(n.get("read")).equals("1")));
        Tap.on(notifications, "Science fair on Monday");
        Intent event = AppRun.nextScreen(notifications);
        assertEquals(com.lorriro.calenderModule.EventDetails.class.getName(), event.getComponent().getClassName());
        // The tapped row's event id reaches EventDetails as a String extra, not an int.
        assertEquals("7001", event.getStringExtra("eventId"));
    }

    @Test
    public void aFurtherPageThatFailsHidesItsSpinnerAndIsAskedAgainLater() {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(3);
        Tap.on(dashboard, "Notifications");
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, AppRun.nextScreen(dashboard)).setup().get();
        ListView list = notifications.findViewById(R.id.lvNotifications);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        AppRun.settle();
        // the server stops answering; a tap rebinds the last row, which asks for the next page
        server.stop();
        Tap.on(notifications, "Science fair on Monday");
        AppRun.settle();
        assertEquals(View.GONE, notifications.findViewById(R.id.pbLoadingAdd).getVisibility());
        // the server is back: the next tap asks for that page again
        AppRun.server();
        // The answer counter is snapshotted so that a larger value after the tap proves the page
        // was requested again.
        long answers = CampusServer.answers();
        Tap.on(notifications, "Science fair on Monday");
        AppRun.settle();
        assertTrue(CampusServer.answers() > answers);
    }

    @Test
    public void anOfflinePullShowsTheSavedNotificationsOnce() {
        DashboardActivity dashboard = AppRun.signInAs(3);
        Tap.on(dashboard, "Notifications");
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, AppRun.nextScreen(dashboard)).setup().get();
        ListView list = notifications.findViewById(R.id.lvNotifications);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        AppRun.settle();
        int shown = list.getAdapter().getCount();
        // offline, the user pulls the list down: the saved first page is shown again, once
        campus.shell.NetworkHost.offline(notifications);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        // Eleven events: DOWN at step 0, MOVE for steps 1 to 9 and UP at step 10, 16 ms apart. y
        // grows by 80 px per step up to step 9, a 720 px downward drag from a quarter of the
        // list's height, far enough for the pull to refresh.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + step * 16, action, x, y + Math.min(step, 9) * 80, 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            notifications.getWindow().getDecorView().dispatchTouchEvent(event);
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = notifications.findViewById(R.id.swipeRefreshLayout);
        assertTrue(swipe.isRefreshing());
        // the spinner comes to rest, then the list refreshes: a device's frames (their time set, the window drawn) move it
        View window = notifications.getWindow().getDecorView();
        // The window is drawn into this bitmap on each wait round because the refresh spinner only
        // advances with drawn frames.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        AppRun.waitUntil(() -> {
            // mDrawingTime is set to the current uptime before each draw so the spinner's
            // animation sees time pass; without it the refreshing state never ends.
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", android.os.SystemClock.uptimeMillis());
            window.draw(new android.graphics.Canvas(frame));
            return !swipe.isRefreshing();
        });
        // An unchanged count means the saved page replaced the list rather than being appended to
        // it.
        assertEquals(shown, list.getAdapter().getCount());
    }

    @Test
    public void aReadNotificationScrolledIntoARowThatShowedAnUnreadOneShowsInPlainColours() {
        CampusServer server = AppRun.server();
        // the teacher (member 102) has fifteen read notifications under a new unread one: more than a screen
        for (int i = 0; i <= 15; i++) {
            Map<String, Object> row = new java.util.LinkedHashMap<>();
            row.put("member_id", 102);
            row.put("year_id", 1);
            row.put("title", i < 15 ? "Read notice " + i : "New notice");
            row.put("read", i < 15 ? 1 : 0);
            row.put("created", "2026-12-15 09:00:00");
            server.store.insert("notifications", row);
        }
        DashboardActivity dashboard = AppRun.signInAs(2);
        Tap.on(dashboard, "Notifications");
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, AppRun.nextScreen(dashboard)).setup().get();
        ListView list = notifications.findViewById(R.id.lvNotifications);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        // a finger drags the list up: the new notice's row scrolls off and comes back for a read one
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // This drag starts at three quarters of the list's height and moves up by up to 720 px,
        // scrolling the list so its rows are reused.
        float y = at[1] + list.getHeight() * 3 / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + step * 16, action, x, y - Math.min(step, 9) * 80, 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            notifications.getWindow().getDecorView().dispatchTouchEvent(event);
        }
        // A first visible position above 0 confirms that the list really scrolled before the
        // colours are checked.
        AppRun.waitUntil(() -> list.getFirstVisiblePosition() > 0);
        AppRun.settle();
        // no read notice shows the unread blue date
        int blue = notifications.getResources().getColor(R.color.blue);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView date = list.getChildAt(i).findViewById(R.id.tvNotificationDate);
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.tvNotificationText)).getText().toString();
            // Only rows whose text starts with "Read notice" are held to the rule; the row text is
            // the failure message, showing which row kept the blue date.
            assertTrue(text, !text.startsWith("Read notice") || date.getCurrentTextColor() != blue);
        }
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        AppRun.server();
        AppRun.startProviders();
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        AppRun.waitUntil(() -> AppRun.text(login, R.id.edtCountry).length() > 0);
        Tap.type(login, "edtMobileNumber", "9000000001");
        Tap.type(login, "edtPassword", "wrong");
        Tap.on(login, "btnLogin");
        // The refusal arrives asynchronously as a toast, so the test waits for one before reading
        // its text.
        AppRun.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        // No screen may be started after a refused login.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thePocketStudyBlockOpensItsStorePageOrTheInstalledApp() {
        DashboardActivity dashboard = AppRun.signInAs(3);
        Tap.on(dashboard, "Pocket Study");
        // This overload passes over every started intent whose class is not
        // PocketStudyLearningAppActivity.
        Intent next = AppRun.nextScreen(dashboard, PocketStudyLearningAppActivity.class);
        PocketStudyLearningAppActivity pocketStudy = Robolectric.buildActivity(PocketStudyLearningAppActivity.class, next).setup().get();
        assertEquals("Green Valley School", ((TextView) pocketStudy.findViewById(R.id.txtInstituteName)).getText().toString());
        // not installed: its store page
        Tap.on(pocketStudy, "Open Pocket Study");
        // With no launcher activity registered for the Pocket Study package, the tap starts an
        // ACTION_VIEW intent for the store page.
        Intent store = shadowOf(pocketStudy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.myclasscampus.pocketstudy"), store.getData());
        // installed: the app itself
        ComponentName app = new ComponentName("com.lorriro.pocketstudy", "com.lorriro.pocketstudy.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the activity together with a MAIN/LAUNCHER filter in the package manager
        // makes the app count as installed, so the second tap starts that component directly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, launcher);
        Tap.on(pocketStudy, "Open Pocket Study");
        assertEquals(app, shadowOf(pocketStudy).getNextStartedActivity().getComponent());
    }

    @Test
    public void theDashboardPublishesLauncherShortcutsThatOpenTheirScreens() throws Exception {
        DashboardActivity dashboard = AppRun.signInAs(1);
        ShortcutManager shortcuts = dashboard.getSystemService(ShortcutManager.class);
        // Shortcuts are published after the dashboard starts, so the test waits until the dynamic
        // list is non-empty.
        AppRun.waitUntil(() -> !shortcuts.getDynamicShortcuts().isEmpty());
        // the admin's flags in campus-data.json: announcement, attendance and homework, each opening its screen
        Map<String, Class<? extends Activity>> screens = new TreeMap<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            // the launcher starts the shortcut's intent: the manifest's activity it resolves to
            Intent intent = shortcut.getIntent();
            // Resolving the intent as the launcher would gives the manifest activity's class name,
            // which is then loaded by reflection and started with that same intent.
            String target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            Activity screen = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
            // (its first answers from the server arrive before the next screen opens)
            AppRun.settle();
            // Each shortcut's screen must still be running after its first server answers, not
            // finish itself on start.
            assertTrue(!screen.isFinishing());
            screens.put(shortcut.getId(), screen.getClass());
        }
        Map<String, Class<? extends Activity>> expected = new TreeMap<>();
        expected.put("shortCutAnnouncement", AnnouncementListActivity.class);
        expected.put("shortcutAttendance", AttendanceActivity.class);
        expected.put("shortcutHomework", AddHomeWorkActivity.class);
        // Exactly these three ids must be published, each opening its screen; an extra or a
        // missing shortcut fails the comparison.
        assertEquals(expected, screens);
    }
}
