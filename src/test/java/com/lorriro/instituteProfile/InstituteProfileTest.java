package com.lorriro.instituteProfile;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Institute profile: the dashboard's "Institute profile" action opens what institute_details_2 read
 * from the institute and its stored profile (about, address, phone, infrastructure, downloads, follow-us
 * links), and "Get directions" hands the stored position to the maps app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InstituteProfileTest {

    @Test
    public void theProfileShowsTheStoredInstitute() throws Exception {
        AppRun.server();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Institute profile");
        Activity profile = next(teacher);
        ScreenSession.waitFor(profile, "Green Valley School teaches classes 1 to 10 on a green campus in Pune.");
        ScreenSession.waitFor(profile, "12 Hill Road, Pune");
        ScreenSession.waitFor(profile, "02000000001");
        // the download row names the file as it was uploaded
        ScreenSession.waitFor(profile, "prospectus.pdf");
        assertEquals("prospectus.pdf", ((android.widget.TextView) ((androidx.recyclerview.widget.RecyclerView) profile.findViewById(R.id.rvDownloads))
                .getChildAt(0).findViewById(R.id.txtDocName)).getText().toString());
        ScreenSession.waitFor(profile, "Facebook");
        Tap.on(profile, "Get directions");
        assertEquals(Uri.parse("geo:00?q=18.5204,73.8567(12 Hill Road, Pune)"), AppRun.nextStarted(profile).getData());
    }
}
