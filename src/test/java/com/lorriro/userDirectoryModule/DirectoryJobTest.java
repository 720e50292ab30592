package com.lorriro.userDirectoryModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.userDirectoryModule.activity.UserProfileDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Directory: the admin opens the User profile detail tile, finds a student by name, opens the
 * profile (contacts, parent, class, exams, attendance and fees computed by the server from what is
 * stored), its user details and its other (custom) details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DirectoryJobTest {

    @Test
    public void findAStudentByNameAndOpenTheProfileAndItsDetails() {
        AppRun.server();
        DashboardActivity admin = ScreenSession.dashboard(1);
        Tap.on(admin, "User profile detail");
        SearchUserProfileActivity search = next(admin);
        Tap.type(search, "edtSearch", "Diya");
        waitFor(search, "Diya Shah");
        Tap.on(search, "Diya Shah");
        UserProfileActivity profile = next(search);
        waitFor(profile, "9000000005");
        waitFor(profile, "GR1052");
        waitFor(profile, "Class 5 A");
        // Diya's fees in the data file: 12000, all paid
        waitFor(profile, "12000.0");
        Tap.on(profile, "cardViewUserDetails");
        UserProfileDetailsActivity details = next(profile);
        waitFor(details, "diya@student.test");
        details.onBackPressed();
        ScreenSession.backTo(profile, details);
        // the institute's custom profile fields, with Diya's value in the data file
        Tap.on(profile, "Other details");
        UserProfileDetailsActivity other = next(profile);
        waitFor(other, "Blood group");
        waitFor(other, "O+");
    }
}
