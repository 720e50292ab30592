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
import android.widget.TextView;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: a teacher takes a class's attendance for one subject from the tile "take attendance"
 * (students from the department's offline data the dashboard stores), the record is queued in the
 * Room database and the sync service the screen starts sends it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeAttendanceJobTest {

    private final P4Session session = new P4Session();

    private static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(P4Session.server().url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    @Before
    public void setUp() throws Exception {
        P4Session.freshServer();
        // teacher 102 (user 2) of department 1, signed in as the sign-in and dashboard leave the app
        P4Session.signIn(102, 2);
        app.storage.prefs.PrefsHelper.putString("user112", "2");
        app.storage.prefs.PrefsHelper.putString("subrole", "0");
        new DatabaseHelper().deleteStaffByInstitute(post("multiinstitute2", "ID=2&intitute_user_id=102&i_id=1"));
        // the dashboard's offline data: the department, then its students standard by standard, joined
        JSONArray offline = new JSONArray(post("offlineuserdata_2", "i_id=1&user_id=2&year_id=1&department_id=1"));
        JSONObject department = offline.getJSONObject(0).getJSONArray("departments").getJSONObject(0);
        for (String standard : new String[] {"1", "2"}) {
            JSONObject students = new JSONObject(post("offlineuserdata_audience_temp", "i_id=1&year_id=1&user_id=2&department_id=1&standard_id=" + standard));
            JSONArray audience = students.getJSONArray("departments").getJSONObject(0).getJSONArray("audience");
            for (int i = 0; i < audience.length(); i++) {
                department.getJSONArray("audience").put(audience.getJSONObject(i));
            }
        }
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        new DatabaseHelper().storeOfflineUsers(offline);
    }

    /** Taps the row of the latest bottom sheet that shows this name. */
    private static void pick(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (View row : rows(sheet.findViewById(R.id.rvBottomSheetList))) {
            if (shows(row, name)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void teacherMarksOneStudentAbsentAndTheSyncServiceSendsIt() {
        // the tile: TakeAttendanceActivity.start(mActivity, new Bundle(), -1)
        TakeAttendanceActivity screen = session.open(TakeAttendanceActivity.class, new Intent().putExtras(new Bundle()));
        click(view(screen, R.id.cvSelectStandard));
        pick("Class 5");
        click(view(screen, R.id.cvSelectClass));
        pick("Class 5 A");
        // the institute takes attendance subject-wise: the class teacher's subject, then today
        click(view(screen, R.id.cvSelectSubject));
        pick("Mathematics");
        click(view(screen, R.id.cvSelectDate));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        P4Session.settle();
        // the server allows the date; the screen asks whether to sync the day's records first
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSyncNow));
        List<View> students = rows(view(screen, R.id.rvStudentList));
        assertTrue(students.size() >= 2);
        View diya = null;
        for (View row : students) {
            if (shows(row, "Diya Shah")) {
                diya = row;
            }
        }
        click(diya);

        click(view(screen, R.id.cvSubmitAttendance));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.btElementSubmit));

        // the screen queued it and started the sync service; run what it started
        Intent started = null;
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getComponent() != null && service.getComponent().getClassName().equals(AttendanceSyncService.class.getName())) {
                started = service;
            }
        }
        Robolectric.buildIntentService(AttendanceSyncService.class, started).create().handleIntent();
        P4Session.settle();

        List<Map<String, Object>> records = P4Session.server().store.table("attendance_records");
        assertEquals(1, records.size());
        assertEquals("1", records.get(0).get("subject_id"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> entries = (List<Map<String, Object>>) records.get(0).get("entries");
        for (Map<String, Object> entry : entries) {
            // each row names the student's user id: Diya is user 5
            assertEquals(String.valueOf(entry.get("member_id")).equals("5") ? 2 : 1, ((Number) entry.get("status")).intValue());
        }
    }
}
