package com.lorriro.testAndPaperModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.ClassroomRun;
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.lorriro.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.lorriro.testAndPaperModule.activity.TestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import campus.server.Store;

/**
 * Attempt a paper from the online tests: a student opens the dashboard's "Online test"; the list
 * shows the tests of the student's class; the student starts Fractions check, which is on today, answers its
 * two questions (one right) and submits; the server stores the marked answers and the result screen shows
 * the score.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaperAttemptTest {

    @Test
    public void aStudentAttemptsARunningPaperAndSeesTheResult() throws Exception {
        DashboardActivity dashboard = ClassroomRun.signIn("9000000004", "stud123");
        Tap.on(dashboard, "Online test");
        TestListActivity list = ClassroomRun.next(dashboard, TestListActivity.class);
        AppRun.waitUntil(() -> ClassroomRun.shows(list, "Fractions check"));
        assertTrue(ClassroomRun.shows(list, "Decimals check"));

        Tap.on(list, "btStartTestDesh@Fractions check");
        assertTrue(ClassroomRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Two questions on fractions"));
        Tap.on(list, "btnStartQuiz");
        AppRun.settle();
        // the paper's elapsed-time label re-posts itself at once: the main thread runs boundedly while it shows
        RightDrawerForQuizOptionActivity paper = ClassroomRun.nextBounded(list, RightDrawerForQuizOptionActivity.class);
        ClassroomRun.waitBounded(() -> paper.findViewById(com.myclasscampus.lorriro.R.id.tvAnsTwoHeaderQuestion) != null);
        // "Half of 8 is" B (right), "1/4 + 1/4 is" B (wrong: A)
        for (int i = 0; i < 2; i++) {
            Tap.on(paper, "tvAnsTwoHeaderQuestion");
            Tap.on(paper, "btNextQuestions");
        }
        Tap.on(paper, "llbtYesSubmit");
        ClassroomRun.waitBounded(() -> ClassroomRun.showsDialog("btResultCom"));

        List<Map<String, Object>> appeared = ClassroomRun.server().store.where("test_appearances", a -> Store.same(a.get("test_id"), 801) && Store.same(a.get("member_id"), 104));
        assertEquals(1, appeared.size());
        assertEquals(1, ((Number) appeared.get(0).get("obtain_mark")).intValue());
        Tap.on(paper, "btResultCom");
        assertTrue(paper.isFinishing());
        FragmentHelperActivity result = ClassroomRun.nextBounded(paper, FragmentHelperActivity.class);
        ClassroomRun.waitBounded(() -> ClassroomRun.shows(result, "1/2"));
    }

    @Test
    public void aSearchClearedBeforeAClassFilterListsEachTestOnce() {
        DashboardActivity dashboard = ClassroomRun.signIn("9000000001", "admin123");
        Tap.on(dashboard, "Online test");
        TestListActivity list = ClassroomRun.next(dashboard, TestListActivity.class);
        AppRun.waitUntil(() -> ClassroomRun.shows(list, "Decimals check"));
        Tap.type(list, "et_search", "Frac");
        AppRun.waitUntil(() -> !ClassroomRun.shows(list, "Decimals check"));
        Tap.type(list, "et_search", "");
        AppRun.waitUntil(() -> ClassroomRun.shows(list, "Decimals check"));

        Tap.on(list, "action_filter");
        Tap.on(list, "btnSelectClass");
        ListView tests = list.findViewById(com.myclasscampus.lorriro.R.id.lvTestListDashboard);
        AppRun.waitUntil(() -> tests.getCount() > 0);
        assertEquals(2, tests.getCount());
    }
}
