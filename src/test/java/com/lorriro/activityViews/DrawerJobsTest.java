package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.noticeboard.NoticeboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

/** Job 8 of part P1: the drawer's rows (noticeboard list, logout), as the signed-in user's flags show them. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    @Test
    public void theNoticeboardRowListsTheInstitutesNotices() {
        DashboardActivity dashboard = AppRun.signInAs(1);
        row(dashboard, "Noticeboard").run();
        Intent next = AppRun.nextScreen(dashboard, NoticeboardActivity.class);
        NoticeboardActivity noticeboard = Robolectric.buildActivity(NoticeboardActivity.class, next).setup().get();
        ListView notices = noticeboard.findViewById(R.id.lvNoticeList);
        AppRun.waitUntil(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 0);
        // the notices of campus-data.json for institute 1, newest first
        assertEquals(2, notices.getAdapter().getCount());
        View first = notices.getAdapter().getView(0, null, notices);
        assertEquals("Winter vacation", ((TextView) first.findViewById(R.id.tvNoticeTitle)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndClearsTheStoredInstitutes() {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(2);
        assertTrue(server.store.count("sessions", s -> String.valueOf(s.get("user_id")).equals("2")) > 0);
        row(dashboard, "Logout").run();
        AppRun.waitUntil(dashboard::isFinishing);
        assertEquals(0, server.store.count("sessions", s -> String.valueOf(s.get("user_id")).equals("2")));
        assertNull(new DatabaseHelper().getCurrentInstitute());
    }

    /** Taps the drawer row with this title. */
    static Runnable row(DashboardActivity dashboard, String title) {
        ListView rows = dashboard.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View view = rows.getAdapter().getView(i, null, rows);
            if (title.equals(((TextView) view.findViewById(R.id.title)).getText().toString().trim())) {
                int position = i;
                return () -> rows.performItemClick(view, position, position);
            }
        }
        throw new AssertionError("no drawer row " + title);
    }
}
