package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lorriro.discussionModule.DiscussionFragment;
import com.lorriro.classroom.Test.TestDashboardFragment;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

/**
 * Open a class (job 2): a student taps Science Club in "my classes"; the class screen shows its
 * discussion and online-test tabs, and the discussion tab lists the class's stored discussions.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aClassOpensWithItsDiscussionAndTestTabs() {
        server = P3Access.signIn("9000000004", "stud123");
        P3Access.classInOfflineStore(501);
        ClassRoomDetaiilActivity screen = new P4Session().open(ClassRoomDetaiilActivity.class,
                P3Access.openClass("501", "Science Club", false));

        ViewPager pager = P4Session.view(screen, R.id.pager_class_detail);
        assertEquals(2, pager.getAdapter().getCount());
        PagerSlidingTabStrip tabs = P4Session.view(screen, R.id.tabs_classroom_detail);
        assertEquals(2, ((LinearLayout) tabs.getChildAt(0)).getChildCount());
        assertTrue(((com.lorriro.classroom.adapter.TabPagerAdapter) pager.getAdapter()).getItem(0) instanceof DiscussionFragment);
        assertTrue(((com.lorriro.classroom.adapter.TabPagerAdapter) pager.getAdapter()).getItem(1) instanceof TestDashboardFragment);

        ListView feed = P4Session.view(screen, R.id.lvDiscussion);
        assertTrue(P4Session.shows(feed, "Welcome"));
        assertTrue(P4Session.shows(feed, "Introduce yourself here"));
    }
}
