package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import campus.server.CampusServer;
import campus.server.Store;

/**
 * List and join classrooms (job 1): a student opens the dashboard tile "classrooms", finds
 * Science Club among the institute's classes and joins it; the server stores the membership and
 * the app opens the class.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJoinTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aStudentJoinsAClassFromTheClassroomList() {
        server = P3Access.signIn("9000000005", "stud456");
        P4Session session = new P4Session();
        ClassroomActivity screen = session.open(ClassroomActivity.class, new Intent());
        ViewPager pager = P4Session.view(screen, R.id.pager);
        pager.setCurrentItem(1);
        P4Session.settle();

        ListView classes = ((com.lorriro.classroom.adapter.FixedPagerAdapter) pager.getAdapter()).secondPage.getView().findViewById(R.id.list_classroom);
        View row = P3Access.rowShowing(classes, "Science Club");
        P4Session.click(row.findViewById(R.id.btn_join_class));
        Dialog confirm = ShadowDialog.getLatestDialog();
        P4Session.click(confirm.findViewById(android.R.id.button1));

        assertEquals(1, server.store.count("classroom_members", m -> Store.same(m.get("classroom_id"), 501) && Store.same(m.get("user_id"), 5)));
        Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassRoomDetaiilActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("class_id"));
        // the list is loaded again after the join
        assertTrue(P4Session.shows(P3Access.rowShowing(classes, "Olympiad Maths"), "Olympiad Maths"));
    }
}
