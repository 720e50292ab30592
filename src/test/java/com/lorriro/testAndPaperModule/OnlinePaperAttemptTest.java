package com.lorriro.testAndPaperModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.classroom.P3Access;
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.lorriro.testAndPaperModule.activity.TestListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;
import campus.server.Store;

/**
 * Attempt a paper from the online tests (job 8): while "Fractions check" is on, a student of its
 * class starts it from the list, answers its two questions (one right) and submits; the server
 * stores the marked answers and the result screen shows the score.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaperAttemptTest {

    private CampusServer server;

    @After
    public void stop() {
        // frames run again, the one still pending first, so the next test starts from a drawn state
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        server.stop();
    }

    @Test
    public void aStudentAttemptsARunningPaperAndSeesTheResult() {
        server = P3Access.signIn("9000000004", "stud123");
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        server.store.update("online_tests", t -> Store.same(t.get("id"), 801), Json.obj(
                "test_date", now.minusMinutes(2).format(stored), "end_time", now.plusMinutes(30).format(stored),
                "actual_end_time", now.plusMinutes(30).format(DateTimeFormatter.ofPattern("HH:mm:ss"))));
        P4Session session = new P4Session();
        TestListActivity list = session.open(TestListActivity.class, new Intent());

        View row = P3Access.rowShowing((ListView) P4Session.view(list, R.id.lvTestListDashboard), "Fractions check");
        P4Session.click(row.findViewById(R.id.btStartTestDesh));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(P4Session.shows(popup.getWindow().getDecorView(), "Two questions on fractions"));
        P4Session.click(popup.findViewById(R.id.btnStartQuiz));

        // the paper's elapsed-time label reposts itself at once, so the main looper is never idle
        // while the paper is shown: run it until each step shows (frames only when asked)
        ShadowChoreographer.setPaused(true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RightDrawerForQuizOptionActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RightDrawerForQuizOptionActivity> paperScreen = Robolectric.buildActivity(RightDrawerForQuizOptionActivity.class, next).setup();
        Activity paper = paperScreen.get();
        AppRun.waitUntil(() -> paper.findViewById(R.id.tvAnsTwoHeaderQuestion) != null);
        // "Half of 8 is" B (right), "1/4 + 1/4 is" B (wrong: A)
        for (int i = 0; i < 2; i++) {
            paper.findViewById(R.id.tvAnsTwoHeaderQuestion).performClick();
            paper.findViewById(R.id.btNextQuestions).performClick();
        }
        Dialog submit = ShadowDialog.getLatestDialog();
        submit.findViewById(R.id.llbtYesSubmit).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != submit && ShadowDialog.getLatestDialog().findViewById(R.id.btResultCom) != null);

        List<Map<String, Object>> appeared = server.store.where("test_appearances", a -> Store.same(a.get("test_id"), 801) && Store.same(a.get("member_id"), 104));
        assertEquals(1, appeared.size());
        assertEquals(1, ((Number) appeared.get(0).get("obtain_mark")).intValue());

        // the result button opens the result screen and closes the paper
        ShadowDialog.getLatestDialog().findViewById(R.id.btResultCom).performClick();
        assertTrue(paper.isFinishing());
        paperScreen.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        Activity result = session.follow();
        assertTrue(result instanceof FragmentHelperActivity);
        AppRun.waitUntil(() -> P4Session.shows(result.findViewById(R.id.tvScoreLeader), "1/2"));
    }
}
