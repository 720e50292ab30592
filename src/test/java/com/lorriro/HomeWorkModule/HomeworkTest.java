package com.lorriro.HomeWorkModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.HomeWorkModule.activities.HomeWorkStudentListActivity;
import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

import campus.server.CampusServer;

/**
 * Homework: a teacher opens the homework tile, picks department and class, writes the
 * day's Mathematics homework and saves it; the card's report opens the class's students, the teacher
 * marks them all completed and submits with an SMS to the students and parents (the sheet shows the institute's SMS left):
 * the server keeps each student's status and spends an SMS for each student and each parent there is.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkTest {

    private static final String TODAY = java.time.LocalDate.now().toString();

    @Test
    public void teacherWritesHomeworkAndMarksTheClass() throws Exception {
        CampusServer server = AppRun.server();
        int smsLeft = ((Number) server.store.first("sms_balances", "institute_id", 1).get("sms_balance")).intValue();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Add homework");
        AddHomeWorkActivity screen = next(teacher);
        Tap.on(screen, "etSelectDepartment");
        Tap.on(screen, "Primary");
        Tap.on(screen, "etClass");
        Tap.on(screen, "Class 5 A");
        ScreenSession.waitFor(screen, "Science");
        Tap.type(screen, "edtHWDescription@Mathematics", "Exercise 3, sums 1 to 10");
        Tap.on(screen, "txtHomeworkSave@Mathematics");
        AppRun.waitUntil(() -> server.store.count("homework", h -> "Exercise 3, sums 1 to 10".equals(h.get("description"))) == 1);
        Map<String, Object> stored = server.store.first("homework", "description", "Exercise 3, sums 1 to 10");
        assertEquals(TODAY, stored.get("date"));
        assertEquals("Ravi Deshmukh", stored.get("given_by"));

        // the saved card's report icon opens the class's students, all pending
        AppRun.settle();
        Tap.on(screen, "imgReport@Mathematics");
        HomeWorkStudentListActivity students = next(screen);
        // the first visit's tip covers the list until tapped away
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        while (students.findViewById(R.id.material_target_prompt_view) != null) {
            Tap.on(students, "material_target_prompt_view");
            AppRun.settle();
        }
        ScreenSession.waitFor(students, "Diya Shah");
        assertEquals("2", ((TextView) students.findViewById(R.id.txtCountPending)).getText().toString());

        // all completed, then submit with an SMS to the students and parents: the sheet shows the institute's SMS left
        Tap.on(students, "txtSelectAllAction");
        Tap.on(students, "btnSubmit");
        assertEquals("SMS left: " + smsLeft, ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvElementSms)).getText().toString());
        Tap.on(students, "Students");
        Tap.on(students, "Parents");
        Tap.on(students, "btElementSubmit");
        Object homeworkId = stored.get("id");
        AppRun.waitUntil(() -> server.store.count("homework_status", r -> String.valueOf(homeworkId).equals(String.valueOf(r.get("homework_id")))
                && "0".equals(String.valueOf(r.get("status"))) && "1".equals(r.get("send_sms_student"))) == 2);
        AppRun.waitUntil(students::isFinishing);
        // Arjun and his parent, Diya (who has no parent in the data file)
        assertEquals(smsLeft - 3, ((Number) server.store.first("sms_balances", "institute_id", 1).get("sms_balance")).intValue());
    }

    @Test
    public void callingAStudentAsksForThePermissionThenShowsTheNumbers() {
        AppRun.server();
        HomeWorkStudentListActivity students = studentsOfSavedHomework("Mathematics", "Exercise 4, sums 1 to 5");
        ScreenSession.waitFor(students, "Arjun Patil");

        // without the call permission, the call icon asks for it; once allowed, the numbers show and one is called
        Tap.on(students, "txtCall@Arjun Patil");
        assertNotNull(org.robolectric.Shadows.shadowOf(students).getLastRequestedPermission());
        assertEquals(android.Manifest.permission.CALL_PHONE, org.robolectric.Shadows.shadowOf(students).getLastRequestedPermission().requestedPermissions[0]);
        com.lorriro.attendance.AttendanceHostelRun.allow(students);
        Tap.on(students, "tv_student_no");
        android.content.Intent call = AppRun.nextStarted(students);
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000004", call.getDataString());
    }

    @Test
    public void aSubmitThatFailsLetsGoOfTheList() {
        CampusServer server = AppRun.server();
        HomeWorkStudentListActivity students = studentsOfSavedHomework("English", "Read chapter 2");
        ScreenSession.waitFor(students, "Diya Shah");
        Tap.on(students, "txtSelectAllAction");
        Tap.on(students, "btnSubmit");
        // the server goes away before the statuses are sent: the error shows and no progress dialog stays over the list
        server.stop();
        Tap.on(students, "btElementSubmit");
        AppRun.waitUntil(() -> students.getString(R.string.msg_something_went_wrong).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(android.app.Dialog::isShowing));
        assertFalse(students.isFinishing());
    }

    @Test
    public void aSubmitWithoutANetworkSaysNothingWasSent() {
        CampusServer server = AppRun.server();
        HomeWorkStudentListActivity students = studentsOfSavedHomework("Science", "Read chapter 3");
        ScreenSession.waitFor(students, "Diya Shah");
        Tap.on(students, "txtSelectAllAction");
        Tap.on(students, "btnSubmit");
        // the phone goes offline before the statuses are sent: nothing is kept for later, and the message says so
        campus.shell.NetworkHost.offline(students);
        Tap.on(students, "btElementSubmit");
        AppRun.waitUntil(() -> students.getString(R.string.no_internet_connection).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.count("homework_status", r -> true));
        assertFalse(students.isFinishing());
    }

    /** The teacher saves SUBJECT's homework for Class 5 A and opens its report: the class's students. */
    private static HomeWorkStudentListActivity studentsOfSavedHomework(String subject, String text) {
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Add homework");
        AddHomeWorkActivity screen = next(teacher);
        Tap.on(screen, "etSelectDepartment");
        Tap.on(screen, "Primary");
        Tap.on(screen, "etClass");
        Tap.on(screen, "Class 5 A");
        ScreenSession.waitFor(screen, subject);
        Tap.type(screen, "edtHWDescription@" + subject, text);
        Tap.on(screen, "txtHomeworkSave@" + subject);
        AppRun.settle();
        Tap.on(screen, "imgReport@" + subject);
        HomeWorkStudentListActivity students = next(screen);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        while (students.findViewById(R.id.material_target_prompt_view) != null) {
            Tap.on(students, "material_target_prompt_view");
            AppRun.settle();
        }
        return students;
    }
}
