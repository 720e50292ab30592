/*
 * Drives the institute profile screen under Robolectric with a paused main looper. Each test
 * starts the in-process campus server, signs a teacher in and taps the dashboard's profile action.
 * It takes the next started activity as the profile and waits for text the server sent before it
 * asserts on view visibility, permission handling or the intent the profile launches. The third
 * test rewrites the stored profile's downloads and puts them back in a finally block, so the store
 * returns to its seed state even when an assertion fails.
 */
package com.lorriro.instituteProfile;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * The profile's rule: sections with nothing stored stay hidden. The multi-institute teacher signs in to
 * Riverside Academy, which has no profile stored: its profile shows the phone but no infrastructure,
 * achievements, downloads or follow-us rows. Denying location keeps the profile open, and an image among
 * the downloads opens the gallery at itself, whatever comes before it.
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
        // Waiting for the address first means the server's answer has been applied. A visibility
        // check made before that could pass or fail on the layout's defaults rather than on the
        // stored profile.
        ScreenSession.waitFor(profile, "4 River Lane, Nashik");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_InstitutePhone).getVisibility());
        // Each of the four section containers must be GONE, not just INVISIBLE. The phone row
        // checked above shows that a row with data does appear, so the hiding is tied to the empty
        // sections only.
        for (int section : new int[] {R.id.ll_Infrastructure, R.id.ll_Achievement, R.id.ll_Alldownloads, R.id.llFollowUs}) {
            assertEquals(View.GONE, profile.findViewById(section).getVisibility());
        }
    }

    @Test
    public void denyingLocationKeepsTheProfileOpen() throws Exception {
        AppRun.server();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Institute profile");
        Activity profile = next(teacher);
        ScreenSession.waitFor(profile, "12 Hill Road, Pune");
        // the profile asks for location; the user denies it, then cancels the prompt that follows
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // The result array has one entry for each requested permission, so every permission in the
        // request is reported as denied, however many there are.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers the denial through the activity's own callback, with the request code it used,
        // as the platform does after the user answers.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AppRun.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && ScreenSession.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow location access to use this feature"));
        Tap.on(profile, "Cancel");
        // After Cancel the activity must not be finishing, and the address must still show.
        // Together these prove the screen neither closed nor reset.
        assertFalse(profile.isFinishing());
        ScreenSession.waitFor(profile, "12 Hill Road, Pune");
    }

    @Test
    public void anImageDownloadAfterAPdfOpensInTheGalleryAtItself() throws Exception {
        CampusServer server = AppRun.server();
        // Replaces the downloads of the profile whose institute_id is 1. The id is compared as a
        // string, so a numeric id and a text id both match. With the PDF first, an index counted
        // over all downloads and one counted over images only give different numbers for
        // library.png.
        server.store.update("institute_profiles", p -> String.valueOf(p.get("institute_id")).equals("1"),
                Json.obj("downloads", Arrays.asList("prospectus.pdf", "library.png", "notice.png")));
        try {
            DashboardActivity teacher = ScreenSession.dashboard(2);
            Tap.on(teacher, "Institute profile");
            Activity profile = next(teacher);
            ScreenSession.waitFor(profile, "library.png");
            Tap.on(profile, "library.png");
            Intent gallery = AppRun.nextStarted(profile);
            ArrayList<DownloadFileModel> shown = gallery.getParcelableArrayListExtra("attachmentdata");
            // The position extra indexes the parcelled attachment list. If the extra is missing,
            // -1 makes get throw, so the test fails rather than passing by accident.
            assertTrue(shown.get(gallery.getIntExtra("position", -1)).getFilePath().endsWith("library.png"));
        } finally {
            // later tests see the one download the data file gives
            server.store.update("institute_profiles", p -> String.valueOf(p.get("institute_id")).equals("1"),
                    Json.obj("downloads", Arrays.asList("prospectus.pdf")));
        }
    }
}
