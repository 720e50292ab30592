package com.lorriro.userSummery;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;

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
}
