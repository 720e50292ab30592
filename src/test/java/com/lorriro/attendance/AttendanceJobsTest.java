package com.lorriro.attendance;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.shows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Student attendance from the dashboard tile "student attendance": the menu starts the sync
 * service, a teacher marks only the absentees of a class, and the history lists and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(102, 2);
    }

    /** The tile's intent: AttendanceModuleMainActivity.start(activity, new Bundle(), -1). */
    private AttendanceModuleMainActivity openMenu() {
        return session.open(AttendanceModuleMainActivity.class, new Intent().putExtra("data", new Bundle()));
    }

    private static void pickInSheet(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (View row : rows(sheet.findViewById(R.id.rvBottomSheetList))) {
            if (shows(row, name)) {
                click(row.findViewById(R.id.tvGenericTitle));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void teacherMarksTheAbsenteesOfAClass() {
        AttendanceModuleMainActivity menu = openMenu();
        boolean syncStarted = false;
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            syncStarted |= service.getComponent() != null && service.getComponent().getClassName().equals(AttendanceSyncService.class.getName());
        }
        assertTrue(syncStarted);

        List<View> modules = rows(view(menu, R.id.rvHostelModuleMenu));
        assertEquals(3, modules.size());
        click(modules.get(1));
        TakeAttendanceByAbsentActivity screen = (TakeAttendanceByAbsentActivity) session.follow();

        click(view(screen, R.id.cvSelectDepartment));
        pickInSheet("Primary");
        click(view(screen, R.id.cvTimePicker));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        View classRow = null;
        for (View row : rows(view(screen, R.id.rvClassWise))) {
            if (shows(row, "Class 5 A")) {
                classRow = row;
            }
        }
        ((EditText) classRow.findViewById(R.id.tagEditTextAbsentNo)).setText("2,");
        P4Session.settle();
        click(classRow.findViewById(R.id.ivUpload));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));

        List<Map<String, Object>> records = P4Session.server().store.table("attendance_records");
        assertEquals(1, records.size());
        assertEquals("2", String.valueOf(records.get(0).get("class_id")));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> entries = (List<Map<String, Object>>) records.get(0).get("entries");
        for (Map<String, Object> entry : entries) {
            // roll number 2 is member 105
            assertEquals(String.valueOf(entry.get("member_id")).equals("105") ? 2 : 1, ((Number) entry.get("status")).intValue());
        }
        // the class now shows it was filled
        for (View row : rows(view(screen, R.id.rvClassWise))) {
            if (shows(row, "Class 5 A")) {
                assertTrue(shows(row, "Filled by"));
            }
        }
    }

    @Test
    public void historyListsTheDaysAttendanceAndALongPressDeletesIt() {
        // a class's attendance taken today, as the absentee screen stores it
        String today = java.time.LocalDate.now().toString();
        P4Session.server().store.insert("attendance_records", campus.server.Json.obj("institute_id", "1", "class_id", "2",
                "standard_id", "2", "department_id", "1", "subject_id", "0", "faculty_id", "102", "timestamp_key", "1766041200",
                "attendance_date", today + " 09:15:00", "created_by", "2", "created_at", today + " 09:16:00",
                "entries", List.of(Map.of("member_id", 104, "status", 1), Map.of("member_id", 105, "status", 2))));

        AttendanceModuleMainActivity menu = openMenu();
        click(rows(view(menu, R.id.rvHostelModuleMenu)).get(2));
        AttendanceHistoryActivity history = (AttendanceHistoryActivity) session.follow();
        List<View> taken = rows(view(history, R.id.rvAttendanceHistory));
        assertEquals(1, taken.size());
        assertTrue(shows(taken.get(0), "Class 5 A"));

        taken.get(0).performLongClick(); // the row is the card
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(P4Session.server().store.table("attendance_records").isEmpty());
        assertEquals(0, rows(view(history, R.id.rvAttendanceHistory)).size());
    }

    @Test
    public void aScannedCodeWaitsOfflineThenTheSyncPunchesTheUserIn() {
        // the tile "UserAttendance": new Intent(mActivity, AttendanceScannerActivity.class)
        AttendanceScannerActivity scanner = session.open(AttendanceScannerActivity.class, new Intent());
        // the camera view hands over the decoded code of student 104's card
        scanner.handleResult(new com.google.zxing.Result("104", null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        P4Session.settle();
        assertEquals("(1)", ((android.widget.TextView) view(scanner, R.id.tv_sync_lbl)).getText().toString());
        assertTrue(P4Session.server().store.table("user_attendance").isEmpty());

        click(view(scanner, R.id.cv_sync));
        List<Map<String, Object>> punches = P4Session.server().store.table("user_attendance");
        assertEquals(1, punches.size());
        assertEquals("104", String.valueOf(punches.get(0).get("member_id")));
        assertEquals("", ((android.widget.TextView) view(scanner, R.id.tv_sync_lbl)).getText().toString());
    }
}
