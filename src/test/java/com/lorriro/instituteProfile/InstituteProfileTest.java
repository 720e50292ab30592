package com.lorriro.instituteProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.instituteProfile.activity.InstituteProfileActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Institute profile (job 5): the dashboard's institute menu opens the profile, which shows what
 * institute_details_2 read from the institute and its profile (name, address, phone, about,
 * infrastructure, achievements, downloads, follow-us links, the count of remarks), and the map
 * link hands the stored position to the maps app.
 */
@RunWith(RobolectricTestRunner.class)
public class InstituteProfileTest {

    private static String text(InstituteProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int count(InstituteProfileActivity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theProfileShowsTheStoredInstitute() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        server.store.insert("remarks", Json.obj("id", 9001, "institute_id", 1, "title", "Clean campus", "member_ids", java.util.List.of()));

        InstituteProfileActivity screen = P8Run.open(InstituteProfileActivity.class, new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.instituteContainer).getVisibility());
        assertEquals("Green Valley School", text(screen, R.id.txtInstName));
        assertEquals("12 Hill Road, Pune", text(screen, R.id.txtInstAddress));
        assertEquals("02000000001", text(screen, R.id.txtInstPhoneNum));
        assertEquals("office@greenvalley.test", text(screen, R.id.txtInstEmail));
        assertEquals(1, count(screen, R.id.rvInfrastructure));
        assertEquals(1, count(screen, R.id.rvAchievement));
        assertEquals(1, count(screen, R.id.rvDownloads));
        assertEquals(1, count(screen, R.id.rvFollowUs));
        assertEquals(String.valueOf(server.store.count("remarks", r -> "1".equals(String.valueOf(r.get("institute_id"))))), text(screen, R.id.remarkCount));

        screen.findViewById(R.id.txtInstAddress2).performClick();
        P8Run.settle();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("geo:00?q=18.5204,73.8567(12 Hill Road, Pune)"), map.getData());
    }
}
