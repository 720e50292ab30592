package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.shell.NetworkHost;

/**
 * Open a class: a student reaches the classrooms from a classroom push, taps Science Club in "my
 * classes"; the class screen shows the discussion, online-test and practice tabs that the stored class
 * rows (the my-classes answer the app keeps) and the institute allow, and the discussion tab lists the
 * class's discussion. Offline, the hub lists the stored class rows with their member counts, and a stored class
 * opens from it without the add-topic button.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {

    @Test
    public void aClassOpensWithTheTabsItsStoredRowAllows() throws Exception {
        ClassroomRun.signIn("9000000004", "stud123");
        ClassroomActivity hub = ClassroomRun.hub();
        AppRun.waitUntil(() -> ClassroomRun.shows(hub, "Science Club"));

        Tap.on(hub, "fl_main_content_layout@Science Club");
        ClassRoomDetaiilActivity screen = ClassroomRun.next(hub, ClassRoomDetaiilActivity.class);

        PagerSlidingTabStrip tabs = screen.findViewById(R.id.tabs_classroom_detail);
        assertEquals(3, ((LinearLayout) tabs.getChildAt(0)).getChildCount());
        AppRun.waitUntil(() -> ClassroomRun.shows(screen.findViewById(R.id.lvDiscussion), "Introduce yourself here"));
        assertTrue(ClassroomRun.shows(screen.findViewById(R.id.lvtestdeshboard), "Light and shadows"));
    }

    @Test
    public void theHubOfflineListsTheStoredClassesWithTheirMembers() throws Exception {
        ClassroomRun.signIn("9000000004", "stud123");
        ClassroomActivity online = ClassroomRun.hub();
        AppRun.waitUntil(() -> ClassroomRun.shows(online.findViewById(R.id.list_youtab), "Science Club"));

        NetworkHost.offline(online);
        ClassroomActivity hub = ClassroomRun.hub();
        AppRun.waitUntil(() -> ClassroomRun.shows(hub.findViewById(R.id.list_youtab), "2 members"));
        assertTrue(ClassroomRun.shows(hub.findViewById(R.id.list_youtab), "Science Club"));

        Tap.on(hub, "fl_main_content_layout@Science Club");
        ClassRoomDetaiilActivity screen = ClassroomRun.next(hub, ClassRoomDetaiilActivity.class);
        assertTrue(ClassroomRun.shows(screen.findViewById(R.id.tvActionBarTitle1), "Science Club"));
        assertEquals(View.GONE, screen.findViewById(R.id.btnStartNewDiscussion).getVisibility());
    }
}
