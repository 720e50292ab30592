package com.lorriro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import campus.server.CampusServer;
import campus.shell.CameraHost;
import campus.shell.NetworkHost;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** Student attendance as a teacher and an admin take it from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private static int status(CampusServer server, Object memberId) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> entries = (List<Map<String, Object>>) server.store.table("attendance_records").get(0).get("entries");
        for (Map<String, Object> entry : entries) {
            if (String.valueOf(entry.get("member_id")).equals(String.valueOf(memberId))) {
                return ((Number) entry.get("status")).intValue();
            }
        }
        throw new AssertionError("no entry for " + memberId);
    }

    /** Class 5 A, Mathematics, today's date, with its students synced. */
    private static void chooseClass5AMathematicsToday(TakeAttendanceActivity take) {
        Tap.on(take, "cvSelectStandard");
        Tap.on(take, "Class 5");
        Tap.on(take, "cvSelectClass");
        Tap.on(take, "Class 5 A");
        Tap.on(take, "cvSelectSubject");
        Tap.on(take, "Mathematics");
        Tap.on(take, "cvSelectDate");
        Tap.on(take, "OK");
        AppRun.settle();
        Tap.on(take, "btnSyncNow");
        AppRun.settle();
        AttendanceHostelRun.tour(take);
    }

    /** Taken offline, the attendance waits in the device and goes out when the menu runs the sync online; it reopens as taken. */
    @Test
    public void teacherTakesAttendanceOfflineAndReopensItAsTaken() {
        AppRun.server().stop(); // the data file's rows only: an earlier test of this JVM may have stored attendance
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(2);
        TakeAttendanceActivity take = AttendanceHostelRun.open(dashboard, "Take attendance");
        Tap.on(take, "btnNotNow");
        chooseClass5AMathematicsToday(take);
        Tap.on(take, "Diya Shah");
        Tap.on(take, "Arjun Patil");
        Tap.on(take, "Arjun Patil");
        NetworkHost.offline(take);
        Tap.on(take, "cvSubmitAttendance");
        Tap.on(take, "btElementSubmit");
        AppRun.settle();
        assertTrue(server.store.table("attendance_records").isEmpty());

        NetworkHost.online(take);
        AttendanceModuleMainActivity menu = AttendanceHostelRun.open(dashboard, "Student attendance");
        AppRun.waitUntil(() -> !server.store.table("attendance_records").isEmpty());
        // the app names students by user id; the record keeps the members: Arjun (104) on leave, Diya (105) absent
        assertEquals(3, status(server, 104));
        assertEquals(2, status(server, 105));

        AttendanceHistoryActivity history = AttendanceHostelRun.open(menu, "Attendance history");
        TakeAttendanceActivity reopened = AttendanceHostelRun.open(history, "Class 5 A");
        AppRun.waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) reopened.findViewById(R.id.rvStudentList)).getChildCount() == 2);
        androidx.recyclerview.widget.RecyclerView rows = reopened.findViewById(R.id.rvStudentList);
        for (int i = 0; i < 2; i++) {
            android.view.View row = rows.getChildAt(i);
            String name = ((android.widget.TextView) row.findViewById(R.id.tvStudentName)).getText().toString();
            assertEquals(name.equals("Arjun Patil") ? "L" : "A", ((android.widget.TextView) row.findViewById(R.id.tvAttendanceStatus)).getText().toString());
        }
    }

    /** Taken offline, the attendance goes out by itself once the device is online again. */
    @Test
    public void attendanceTakenOfflineGoesOutOnceTheDeviceIsOnline() {
        AppRun.server().stop(); // the data file's rows only: an earlier test of this JVM may have stored attendance
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(2);
        TakeAttendanceActivity take = AttendanceHostelRun.open(dashboard, "Take attendance");
        Tap.on(take, "btnNotNow");
        chooseClass5AMathematicsToday(take);
        NetworkHost.offline(take);
        Tap.on(take, "cvSubmitAttendance");
        Tap.on(take, "btElementSubmit");
        AppRun.settle();
        NetworkHost.online(take);
        AppRun.waitUntil(() -> campus.shell.NotificationShade.list(take).toString().contains("Attendance saved"));
        assertEquals(1, server.store.table("attendance_records").size());
    }

    /** A document whose type the device cannot name goes out with the attendance like any other. */
    @Test
    public void attendanceWithADocumentOfNoKnownTypeIsSent() throws java.io.IOException {
        AppRun.server().stop(); // the data file's rows only: an earlier test of this JVM may have stored attendance
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(2);
        TakeAttendanceActivity take = AttendanceHostelRun.open(dashboard, "Take attendance");
        Tap.on(take, "btnNotNow");
        com.lorriro.calenderModule.AttendanceAttachmentActivity attachments = AttendanceHostelRun.open(take, "attachment");
        Tap.on(attachments, "Add a document");
        java.io.File note = java.io.File.createTempFile("sick-note", ".note");
        java.nio.file.Files.write(note.toPath(), "Fever since Monday".getBytes());
        campus.shell.FilePickHost.pick(attachments, note);
        AppRun.settle();
        Tap.on(attachments, "action_save");
        AttendanceHostelRun.backTo(take, attachments);
        chooseClass5AMathematicsToday(take);
        Tap.on(take, "cvSubmitAttendance");
        Tap.on(take, "btElementSubmit");
        AppRun.waitUntil(() -> campus.shell.NotificationShade.list(take).toString().contains("Attendance saved"));
        assertEquals(1, ((List<?>) server.store.table("attendance_records").get(0).get("documents")).size());
    }

    /** Absentees by roll number, then the history deletes the class's record on a long press. */
    @Test
    public void teacherMarksTheAbsenteesOfAClassAndDeletesItFromTheHistory() {
        AppRun.server().stop(); // the data file's rows only: an earlier test of this JVM may have stored attendance
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(2);
        AttendanceModuleMainActivity menu = AttendanceHostelRun.open(dashboard, "Student attendance");
        TakeAttendanceByAbsentActivity absent = AttendanceHostelRun.open(menu, "Take attendance by absent numbers");
        Tap.type(absent, "tagEditTextAbsentNo#2", "2,");
        AttendanceHostelRun.tour(absent);
        Tap.on(absent, "ivUpload#2");
        Tap.on(absent, "OK");
        assertEquals("Please Select Time", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Tap.on(absent, "cvTimePicker");
        Tap.on(absent, "OK");
        Tap.on(absent, "ivUpload#2");
        Tap.on(absent, "OK");
        AppRun.settle();
        AppRun.waitUntil(() -> !server.store.table("attendance_records").isEmpty() && status(server, 105) == 2 && status(server, 104) == 1
                && "Filled by: Ravi Deshmukh".equals(AttendanceHostelRun.text(absent, R.id.tvFilledBy)));
        assertEquals(2, status(server, 105));
        assertEquals(1, status(server, 104));
        assertEquals("Filled by: Ravi Deshmukh", AttendanceHostelRun.text(absent, R.id.tvFilledBy));
        assertEquals("1/2", AttendanceHostelRun.text(absent, R.id.tvTotalAbsentPresent));

        AttendanceHistoryActivity history = AttendanceHostelRun.open(menu, "Attendance history");
        Tap.hold(history, "Class 5 A");
        Tap.on(history, "Delete");
        AppRun.settle();
        AppRun.waitUntil(() -> server.store.table("attendance_records").isEmpty() && history.findViewById(R.id.rlEmptyView).isShown());
        assertTrue(server.store.table("attendance_records").isEmpty());
        assertTrue(history.findViewById(R.id.rlEmptyView).isShown());
    }

    /** Scanned users' codes wait on the device until Sync sends them; a code of nobody is not stored. */
    @Test
    public void adminScansUsersAndTheSyncPunchesThemIn() {
        AppRun.server().stop(); // the data file's rows only: an earlier test of this JVM may have stored attendance
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(1);
        AttendanceScannerActivity scanner = AttendanceHostelRun.open(dashboard, "User attendance");
        AppRun.waitUntil(() -> CameraHost.scan(scanner, "NOPE1"));
        campus.shell.MainLoop.runFor(2500); // the scanner looks again two seconds after a code
        AppRun.waitUntil(() -> CameraHost.scan(scanner, "104"));
        AppRun.settle();
        assertEquals("(2)", AttendanceHostelRun.text(scanner, R.id.tv_sync_lbl));
        assertTrue(server.store.table("user_attendance").isEmpty());
        Tap.on(scanner, "cv_sync");
        AppRun.settle();
        AppRun.waitUntil(() -> !server.store.table("user_attendance").isEmpty());
        List<Map<String, Object>> punches = server.store.table("user_attendance");
        assertEquals(1, punches.size());
        assertEquals("104", String.valueOf(punches.get(0).get("member_id")));
    }

    /** The camera button turns the running scanner to the phone's front camera at once. */
    @Test
    public void theCameraButtonOpensTheFrontCameraWhileScanning() {
        DashboardActivity dashboard = AppRun.signInAs(1);
        AttendanceScannerActivity scanner = AttendanceHostelRun.open(dashboard, "User attendance");
        AppRun.waitUntil(() -> ShadowCamera.getLastOpenedCameraId() == 0);
        Tap.on(scanner, "rl_switch_camera");
        AppRun.waitUntil(() -> ShadowCamera.getLastOpenedCameraId() == 1);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
