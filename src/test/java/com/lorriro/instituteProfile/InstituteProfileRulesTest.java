package com.lorriro.instituteProfile;

import static com.lorriro.userDirectoryModule.P7Session.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.P7Session;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The profile's rule: sections with nothing stored stay hidden. The multi-institute teacher signs in to
 * Riverside Academy, which has no profile stored: its profile shows the phone but no infrastructure,
 * achievements, downloads or follow-us rows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InstituteProfileRulesTest {

    @Test
    public void sectionsWithNothingStoredStayHidden() throws Exception {
        AppRun.server();
        DashboardActivity teacher = AppRun.signIn("9000000007", "multi123", "Riverside Academy");
        Tap.on(teacher, "Institute profile");
        Activity profile = next(teacher);
        P7Session.waitFor(profile, "4 River Lane, Nashik");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_InstitutePhone).getVisibility());
        for (int section : new int[] {R.id.ll_Infrastructure, R.id.ll_Achievement, R.id.ll_Alldownloads, R.id.llFollowUs}) {
            assertEquals(View.GONE, profile.findViewById(section).getVisibility());
        }
    }
}
