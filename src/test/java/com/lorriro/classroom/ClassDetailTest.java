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
 * Open a class (job 2): a student reaches the classrooms from a classroom push, taps Science Club in "my
 * classes"; the class screen shows the discussion, online-test and practice tabs that the stored class
 * rows (the my-classes answer the app keeps) and the institute allow, and the discussion tab lists the
 * class's discussion. Offline, the hub lists the stored class rows with their member counts, and a stored class
 * opens from it without the add-topic button.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {

    @Test
    public void aClassOpensWithTheTabsItsStoredRowAllows() throws Exception {
        P3Run.signIn("9000000004", "stud123");
        ClassroomActivity hub = P3Run.hub();
        AppRun.waitUntil(() -> P3Run.shows(hub, "Science Club"));

        Tap.on(hub, "fl_main_content_layout@Science Club");
        ClassRoomDetaiilActivity screen = P3Run.next(hub, ClassRoomDetaiilActivity.class);

        PagerSlidingTabStrip tabs = screen.findViewById(R.id.tabs_classroom_detail);
        assertEquals(3, ((LinearLayout) tabs.getChildAt(0)).getChildCount());
        AppRun.waitUntil(() -> P3Run.shows(screen.findViewById(R.id.lvDiscussion), "Introduce yourself here"));
        assertTrue(P3Run.shows(screen.findViewById(R.id.lvtestdeshboard), "Light and shadows"));
    }

    @Test
    public void theHubOfflineListsTheStoredClassesWithTheirMembers() throws Exception {
        P3Run.signIn("9000000004", "stud123");
        ClassroomActivity online = P3Run.hub();
        AppRun.waitUntil(() -> P3Run.shows(online.findViewById(R.id.list_youtab), "Science Club"));

        NetworkHost.offline(online);
        ClassroomActivity hub = P3Run.hub();
        AppRun.waitUntil(() -> P3Run.shows(hub.findViewById(R.id.list_youtab), "2 members"));
        assertTrue(P3Run.shows(hub.findViewById(R.id.list_youtab), "Science Club"));

        Tap.on(hub, "fl_main_content_layout@Science Club");
        ClassRoomDetaiilActivity screen = P3Run.next(hub, ClassRoomDetaiilActivity.class);
        assertTrue(P3Run.shows(screen.findViewById(R.id.tvActionBarTitle1), "Science Club"));
        assertEquals(View.GONE, screen.findViewById(R.id.btnStartNewDiscussion).getVisibility());
    }
}
