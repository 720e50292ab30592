package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.P3Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import campus.server.Store;

/**
 * Results of a test taken late (job 6): Mirror basics ended yesterday; a student takes it now (one of two
 * right), the server marks the answers out of time and places them among the in-time attempts
 * (out_time_percentile), and the result screen shows the score with the out-of-time rank.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestResultTest {

    @Test
    public void aLateAttemptIsMarkedOutOfTimeAndRanked() throws Exception {
        P3Run.signIn("9000000004", "stud123");
        ClassRoomDetaiilActivity screen = P3Run.classScreen("Science Club");
        P3Run.tab(screen, 1);
        AppRun.waitUntil(() -> P3Run.shows(screen, "Mirror basics"));

        Tap.on(screen, "btStartTestDesh@Mirror basics");
        Tap.on(screen, "btStatPop");
        AppRun.settle();
        // the test screen's clock ticks every second and redraws: the main thread runs boundedly while it shows
        RightDrawerActivity test = P3Run.nextBounded(screen, RightDrawerActivity.class);
        Tap.on(test, "tvAnsOneHeaderQuestion");
        Tap.on(test, "btNextQuestions");
        Tap.on(test, "tvAnsOneHeaderQuestion");
        Tap.on(test, "btNextQuestions");
        Tap.on(test, "llbtYesSubmit");
        P3Run.waitBounded(() -> P3Run.showsDialog("btResultCom"));

        List<Map<String, Object>> stored = P3Run.server().store.where("test_appearances", a -> Store.same(a.get("test_id"), 602) && Store.same(a.get("member_id"), 104));
        assertEquals(1, ((Number) stored.get(0).get("obtain_mark")).intValue());
        assertEquals(0, ((Number) stored.get(0).get("in_time")).intValue());
        assertEquals("100", stored.get(0).get("percentile"));
        Tap.on(test, "btResultCom");
        OldFragmentHelperActivity result = P3Run.nextBounded(test, OldFragmentHelperActivity.class);
        P3Run.waitBounded(() -> P3Run.shows(result, "(Out Time Rank)"));
        P3Run.waitBounded(() -> P3Run.shows(result, "Your Score : 1/2"));
    }
}
