package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.ClassroomRun;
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
        ClassroomRun.signIn("9000000004", "stud123");
        ClassRoomDetaiilActivity screen = ClassroomRun.classScreen("Science Club");
        ClassroomRun.tab(screen, 1);
        AppRun.waitUntil(() -> ClassroomRun.shows(screen, "Lenses"));

        Tap.on(screen, "btStartTestDesh@Lenses");
        Tap.on(screen, "btStatPop");
        AppRun.settle();

        assertEquals(screen.getString(R.string.your_tests_will_start_at) + " 10:00:00", ShadowToast.getTextOfLatestToast());
        assertTrue(ClassroomRun.server().store.where("test_appearances", "test_id", 603).isEmpty());
        assertEquals(0, ClassroomRun.startedScreens(screen));
    }
}
