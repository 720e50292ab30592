package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.P3Run;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Rules of a class test's start, decided by the server's clock sent with each row: Lenses starts tomorrow,
 * so its start button only says when it starts, opens no test and stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestRulesTest {

    @Test
    public void aTestBeforeItsStartTimeDoesNotOpen() throws Exception {
        P3Run.signIn("9000000004", "stud123");
        ClassRoomDetaiilActivity screen = P3Run.classScreen("Science Club");
        P3Run.tab(screen, 1);
        AppRun.waitUntil(() -> P3Run.shows(screen, "Lenses"));

        Tap.on(screen, "btStartTestDesh@Lenses");
        Tap.on(screen, "btStatPop");
        AppRun.settle();

        assertEquals(screen.getString(R.string.your_tests_will_start_at) + " 10:00:00", ShadowToast.getTextOfLatestToast());
        assertTrue(P3Run.server().store.where("test_appearances", "test_id", 603).isEmpty());
        assertEquals(0, P3Run.startedScreens(screen));
    }
}
