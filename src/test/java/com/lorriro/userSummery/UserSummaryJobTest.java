package com.lorriro.userSummery;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userSummery.activity.UserSummeryDetailsActivity;
import com.lorriro.userSummery.activity.UserSummeryFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Class summary: from the directory the admin opens the user summary: the primary department's
 * classes with their student counts, then one class: its class teacher, subject teachers and students.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserSummaryJobTest {

    @Test
    public void classCountsThenOneClassesTeachersAndStudents() {
        AppRun.server();
        DashboardActivity admin = ScreenSession.dashboard(1);
        Tap.on(admin, "User profile detail");
        SearchUserProfileActivity search = next(admin);
        Tap.on(search, "User summary");
        UserSummeryFilterActivity filter = next(search);
        // Primary holds Class 4 A, 5 A and 5 B; Arjun and Diya are the students of 5 A
        waitFor(filter, "Class 5 A");
        waitFor(filter, "Total students : 2");
        waitFor(filter, "Total classes : 3");
        Tap.on(filter, "Class 5 A");
        UserSummeryDetailsActivity screen = next(filter);
        waitFor(screen, "Ravi Deshmukh");
        waitFor(screen, "Meera Joshi");
        Tap.on(screen, "Students");
        waitFor(screen, "Arjun Patil");
        waitFor(screen, "Diya Shah");
    }

    /** Whether the screen placed a call (ACTION_CALL) since the last look. */
    private static boolean placedCall(android.app.Activity screen, String number) {
        android.content.Intent started;
        boolean called = false;
        while ((started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()) != null) {
            called |= android.content.Intent.ACTION_CALL.equals(started.getAction()) && ("tel:" + number).equals(started.getDataString());
        }
        return called;
    }

    @Test
    public void callAsksForThePermissionFirstThenCalls() {
        AppRun.server();
        DashboardActivity admin = ScreenSession.dashboard(1);
        Tap.on(admin, "User profile detail");
        SearchUserProfileActivity search = next(admin);
        Tap.on(search, "User summary");
        UserSummeryFilterActivity filter = next(search);
        waitFor(filter, "Class 5 A");
        Tap.on(filter, "Class 5 A");
        UserSummeryDetailsActivity screen = next(filter);
        waitFor(screen, "Meera Joshi");
        // without the call permission, Call on the class teacher, a subject teacher and a student asks for it and places no call
        Tap.on(screen, "imgCall@Ravi Deshmukh");
        Tap.on(screen, "android:button1");
        assertEquals(android.Manifest.permission.CALL_PHONE, org.robolectric.Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(placedCall(screen, "9000000002"));
        Tap.on(screen, "imgCall@Meera Joshi");
        Tap.on(screen, "android:button1");
        assertFalse(placedCall(screen, "9000000003"));
        Tap.on(screen, "Students");
        waitFor(screen, "Arjun Patil");
        Tap.on(screen, "imgCall@Arjun Patil");
        Tap.on(screen, "android:button1");
        assertFalse(placedCall(screen, "9000000004"));
        // once allowed, Call places the call
        com.lorriro.attendance.AttendanceHostelRun.allow(screen);
        Tap.on(screen, "imgCall@Arjun Patil");
        Tap.on(screen, "android:button1");
        assertTrue(placedCall(screen, "9000000004"));
    }
}
