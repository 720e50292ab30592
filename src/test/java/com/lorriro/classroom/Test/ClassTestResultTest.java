package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.ClassroomRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import campus.server.Store;

/**
 * Results of a test taken late: Mirror basics ended yesterday; a student takes it now (one of two
 * right), the server marks the answers out of time and places them among the in-time attempts
 * (out_time_percentile), and the result screen shows the score with the out-of-time rank.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestResultTest {

    @Test
    public void aLateAttemptIsMarkedOutOfTimeAndRanked() throws Exception {
        ClassroomRun.signIn("9000000004", "stud123");
        ClassRoomDetaiilActivity screen = ClassroomRun.classScreen("Science Club");
        ClassroomRun.tab(screen, 1);
        AppRun.waitUntil(() -> ClassroomRun.shows(screen, "Mirror basics"));

        Tap.on(screen, "btStartTestDesh@Mirror basics");
        Tap.on(screen, "btStatPop");
        AppRun.settle();
        // the test screen's clock ticks every second and redraws: the main thread runs boundedly while it shows
        RightDrawerActivity test = ClassroomRun.nextBounded(screen, RightDrawerActivity.class);
        Tap.on(test, "tvAnsOneHeaderQuestion");
        Tap.on(test, "btNextQuestions");
        Tap.on(test, "tvAnsOneHeaderQuestion");
        Tap.on(test, "btNextQuestions");
        Tap.on(test, "llbtYesSubmit");
        ClassroomRun.waitBounded(() -> ClassroomRun.showsDialog("btResultCom"));

        List<Map<String, Object>> stored = ClassroomRun.server().store.where("test_appearances", a -> Store.same(a.get("test_id"), 602) && Store.same(a.get("member_id"), 104));
        assertEquals(1, ((Number) stored.get(0).get("obtain_mark")).intValue());
        assertEquals(0, ((Number) stored.get(0).get("in_time")).intValue());
        assertEquals("100", stored.get(0).get("percentile"));
        Tap.on(test, "btResultCom");
        OldFragmentHelperActivity result = ClassroomRun.nextBounded(test, OldFragmentHelperActivity.class);
        ClassroomRun.waitBounded(() -> ClassroomRun.shows(result, "(Out Time Rank)"));
        ClassroomRun.waitBounded(() -> ClassroomRun.shows(result, "Your Score : 1/2"));
    }
}
