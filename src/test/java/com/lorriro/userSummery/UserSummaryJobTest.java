package com.lorriro.userSummery;

import static com.lorriro.userDirectoryModule.P7Session.lists;
import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorriro.userDirectoryModule.P7Session;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userSummery.activity.UserSummeryDetailsActivity;
import com.lorriro.userSummery.activity.UserSummeryFilterActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import campus.server.CampusServer;

/**
 * Class summary (job 7): from the user directory the admin opens the summary, sees the first
 * department's classes with their student counts, opens a class and sees its class teacher,
 * subject teachers and students.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserSummaryJobTest {

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void classCountsThenOneClassesTeachersAndStudents() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000001", "admin123");

        SearchUserProfileActivity search = P7Session.open(SearchUserProfileActivity.class, new Intent());
        search.findViewById(R.id.cardViewUserSummery).performClick();
        Intent summary = shadowOf(search).getNextStartedActivity();
        assertEquals(UserSummeryFilterActivity.class.getName(), summary.getComponent().getClassName());
        UserSummeryFilterActivity filter = Robolectric.buildActivity(UserSummeryFilterActivity.class, summary).setup().get();
        RecyclerView classes = filter.findViewById(R.id.recyclerViewClassList);
        waitUntil(() -> lists(classes, "Class 5 A"));
        // Primary holds Class 4 A, 5 A and 5 B; Arjun and Diya are the students of 5 A
        assertEquals("Total students : 2", ((TextView) filter.findViewById(R.id.txtTotalCountsofStudent)).getText().toString());
        assertEquals("Total classes : 3", ((TextView) filter.findViewById(R.id.txtTotalCountsofClass)).getText().toString());

        rows(classes).get(1).performClick();
        Intent details = shadowOf(filter).getNextStartedActivity();
        assertEquals(UserSummeryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
        UserSummeryDetailsActivity screen = Robolectric.buildActivity(UserSummeryDetailsActivity.class, details).setup().get();
        waitUntil(() -> screen.findViewById(R.id.recycleViewClassTeacher) != null
                && lists(screen.findViewById(R.id.recycleViewClassTeacher), "Ravi Deshmukh")
                && lists(screen.findViewById(R.id.recycleViewSubjectTeacher), "Meera Joshi"));
        ((ViewPager) screen.findViewById(R.id.viewPagerUserSummery)).setCurrentItem(1);
        waitUntil(() -> screen.findViewById(R.id.recycleViewContentListing) != null
                && lists(screen.findViewById(R.id.recycleViewContentListing), "Arjun Patil")
                && lists(screen.findViewById(R.id.recycleViewContentListing), "Diya Shah"));
    }
}
