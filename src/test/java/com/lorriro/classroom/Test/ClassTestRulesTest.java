package com.lorriro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import campus.server.CampusServer;
import campus.server.Json;
import campus.server.Store;

/**
 * Rules of a class test's start, decided by the server's clock sent with each row: before the
 * start time the popup's start button only says when the test starts and opens no test.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTestRulesTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTestBeforeItsStartTimeDoesNotOpen() {
        server = P3Access.signIn("9000000004", "stud123");
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime start = LocalDateTime.now().plusHours(2).withSecond(0).withNano(0);
        server.store.update("class_tests", t -> Store.same(t.get("id"), 601), Json.obj(
                "test_date", start.format(stored), "end_time", start.plusMinutes(30).format(stored)));
        P3Access.classInOfflineStore(501);
        ClassRoomDetaiilActivity screen = new P4Session().open(ClassRoomDetaiilActivity.class, P3Access.openClass("501", "Science Club", false));

        ListView tests = P4Session.view(screen, R.id.lvtestdeshboard);
        View row = P3Access.rowShowing(tests, "Light and shadows");
        P4Session.click(row.findViewById(R.id.btStartTestDesh));
        Dialog popup = ShadowDialog.getLatestDialog();
        P4Session.click(popup.findViewById(R.id.btStatPop));

        assertEquals(screen.getString(R.string.your_tests_will_start_at) + " " + start.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, server.store.where("test_appearances", "test_id", 601).size());
    }
}
