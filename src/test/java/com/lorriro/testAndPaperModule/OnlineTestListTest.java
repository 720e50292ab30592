package com.lorriro.testAndPaperModule;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lorriro.classroom.P3Access;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.testAndPaperModule.activity.TestListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

/**
 * Online tests (job 8): a student opens the dashboard tile "online test"; the list shows the
 * stored test of the student's class with its marks and duration.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTestListTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aStudentSeesTheTestsOfTheirClass() {
        server = P3Access.signIn("9000000004", "stud123");
        TestListActivity screen = new P4Session().open(TestListActivity.class, new Intent());
        ListView list = P4Session.view(screen, R.id.lvTestListDashboard);
        assertTrue(P4Session.shows(P3Access.rowShowing(list, "Fractions check"), "10"));
    }
}
