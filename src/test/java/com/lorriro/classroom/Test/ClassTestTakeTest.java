package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Take a class test: in Science Club's online-test tab a student starts Light and shadows, which is
 * on today, answers its three questions (two right) and submits; the server stores the answers, marked 2
 * of 3 and in time, and the result screen shows the score.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestTakeTest {

    @Test
    public void aStudentTakesARunningTestAndSeesTheScore() throws Exception {
        ClassroomRun.signIn("9000000004", "stud123");
        ClassRoomDetaiilActivity screen = ClassroomRun.classScreen("Science Club");
        ClassroomRun.tab(screen, 1);
        AppRun.waitUntil(() -> ClassroomRun.shows(screen, "Light and shadows"));

        Tap.on(screen, "btStartTestDesh@Light and shadows");
        Tap.on(screen, "btStatPop");
        AppRun.settle();
        // the test screen's clock ticks every second and redraws: the main thread runs boundedly while it shows
        RightDrawerActivity test = ClassroomRun.nextBounded(screen, RightDrawerActivity.class);
        for (String answer : new String[] {"tvAnsOneHeaderQuestion", "tvAnsTwoHeaderQuestion", "tvAnsOneHeaderQuestion"}) {
            Tap.on(test, answer);
            Tap.on(test, "btNextQuestions");
        }
        Tap.on(test, "llbtYesSubmit");
        ClassroomRun.waitBounded(() -> ClassroomRun.showsDialog("btResultCom"));

        List<Map<String, Object>> stored = ClassroomRun.server().store.where("test_appearances", a -> Store.same(a.get("test_id"), 601) && Store.same(a.get("member_id"), 104));
        assertEquals(1, stored.size());
        assertEquals(2, ((Number) stored.get(0).get("obtain_mark")).intValue());
        assertEquals(1, ((Number) stored.get(0).get("in_time")).intValue());
        Tap.on(test, "btResultCom");
        OldFragmentHelperActivity result = ClassroomRun.nextBounded(test, OldFragmentHelperActivity.class);
        ClassroomRun.waitBounded(() -> ClassroomRun.shows(result, "Your Score : 2/3"));
        assertTrue(test.isFinishing());
    }
}
