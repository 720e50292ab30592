package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.P3Access;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import campus.server.CampusServer;
import campus.server.Json;
import campus.server.Store;

/**
 * Results and leaderboard (job 6): after a class test has ended, a student who took it opens it
 * from the class's online-test tab; the result screen shows the score and the rank computed from
 * the stored answers of everyone who took it, and the top of the leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestResultTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aStudentSeesScoreRankAndLeaderboardOfAnEndedTest() {
        server = P3Access.signIn("9000000004", "stud123");
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime start = LocalDateTime.now().minusHours(3);
        server.store.update("class_tests", t -> Store.same(t.get("id"), 601), Json.obj(
                "test_date", start.format(stored), "end_time", start.plusMinutes(30).format(stored)));
        // what test_answer stored when Arjun (2 of 3) and Diya (3 of 3) submitted
        server.store.insert("test_appearances", Json.obj("test_id", 601, "member_id", 104, "user_id", 4, "obtain_mark", 2, "test_duration", "00:05:10", "in_time", 1));
        server.store.insert("test_appearances", Json.obj("test_id", 601, "member_id", 105, "user_id", 5, "obtain_mark", 3, "test_duration", "00:04:00", "in_time", 1));
        P3Access.classInOfflineStore(501);
        P4Session session = new P4Session();
        ClassRoomDetaiilActivity screen = session.open(ClassRoomDetaiilActivity.class, P3Access.openClass("501", "Science Club", false));

        ListView tests = P4Session.view(screen, R.id.lvtestdeshboard);
        View row = P3Access.rowShowing(tests, "Light and shadows");
        assertTrue(P4Session.shows(row, screen.getString(R.string.result_upper)));
        P4Session.click(row.findViewById(R.id.btStartTestDesh));

        Activity result = session.follow();
        assertTrue(result instanceof OldFragmentHelperActivity);
        assertEquals("Your Score : 2/3", ((TextView) result.findViewById(R.id.tvScoreLeader)).getText().toString());
        assertEquals("Your Rank 2 Out of 2", ((TextView) result.findViewById(R.id.tvUserRankLeader)).getText().toString());
        LinearLayout top = result.findViewById(R.id.llTopFive);
        assertEquals(2, top.getChildCount());
        assertTrue(P4Session.shows(top.getChildAt(0), "Diya Shah"));
        assertTrue(P4Session.shows(top.getChildAt(1), "Arjun Patil"));
    }
}
