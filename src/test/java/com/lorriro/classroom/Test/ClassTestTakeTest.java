package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.P3Access;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;
import campus.server.Store;

/**
 * Take a class test (job 5): a student opens the class's online-test tab while the test is on,
 * starts it, answers the three questions (two right) and submits; the server stores the answers
 * and marks them (2 of 3).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestTakeTest {

    private CampusServer server;

    @After
    public void stop() {
        // frames run again, the one still pending first, so the next test starts from a drawn state
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        server.stop();
    }

    @Test
    public void aStudentTakesAndSubmitsARunningTest() {
        server = P3Access.signIn("9000000004", "stud123");
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        server.store.update("class_tests", t -> Store.same(t.get("id"), 601), Json.obj(
                "test_date", now.minusMinutes(2).format(stored), "end_time", now.plusMinutes(30).format(stored)));
        P3Access.classInOfflineStore(501);
        P4Session session = new P4Session();
        ClassRoomDetaiilActivity screen = session.open(ClassRoomDetaiilActivity.class, P3Access.openClass("501", "Science Club", false));

        ListView tests = P4Session.view(screen, R.id.lvtestdeshboard);
        View row = P3Access.rowShowing(tests, "Light and shadows");
        P4Session.click(row.findViewById(R.id.btStartTestDesh));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(P4Session.shows(popup.getWindow().getDecorView(), "Three questions on light"));
        P4Session.click(popup.findViewById(R.id.btStatPop));

        // the test screen's clock ticks every second; frames are drawn only when asked (one, to
        // lay the screen out), so the run does not race through the test's twenty minutes
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity test = session.follow();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        assertTrue(test instanceof RightDrawerActivity);
        for (int answer : new int[] {R.id.tvAnsOneHeaderQuestion, R.id.tvAnsTwoHeaderQuestion, R.id.tvAnsOneHeaderQuestion}) {
            P4Session.click(test.findViewById(answer));
            P4Session.click(test.findViewById(R.id.btNextQuestions));
        }
        P4Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.llbtYesSubmit));

        List<Map<String, Object>> stored1 = server.store.where("test_appearances", a -> Store.same(a.get("test_id"), 601) && Store.same(a.get("member_id"), 104));
        assertEquals(1, stored1.size());
        assertEquals(2, ((Number) stored1.get(0).get("obtain_mark")).intValue());
    }
}
