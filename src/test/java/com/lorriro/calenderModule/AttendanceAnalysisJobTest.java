package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.attendance.TakeAttendanceActivity;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.lorriro.calenderModule.target.TargetAudienceActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import campus.server.CampusServer;
import campus.shell.FilePickHost;

/**
 * Attendance analysis, a target's audience statuses and an attendance's attachments. A teacher marks
 * Arjun absent on the old attendance screen (the launcher's take-attendance shortcut), and the screen is not held
 * once the server has it; the attendance analysis of
 * Arjun (picked from the class's students) then counts, as the server holds them, his class-wise attendances
 * and absences of the month, this one among them. The admin
 * sets a target for Class 5 A, marks Arjun's as done from the target's audience and saves (save_student_status),
 * then renames the target.
 * On the take-attendance screen the teacher attaches a picked image with a note.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAnalysisJobTest {

    @Test
    public void absenceCountsTargetStatusesAndAttachments() throws Exception {
        CampusServer server = CalendarRun.server();
        DashboardActivity teacher = CalendarRun.dashboard(2);
        Intent shortcut = null;
        for (ShortcutInfo info : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals("shortcutAttendance")) {
                shortcut = info.getIntent();
            }
        }
        AttendanceActivity old = Robolectric.buildActivity(AttendanceActivity.class, shortcut).setup().get();
        CalendarRun.pick(old, "etAttendanceClass", "Class 5 A");
        Tap.on(old, "Arjun Patil");
        long saving = System.nanoTime();
        Tap.on(old, "btnAttendanceSubmit");
        AppRun.waitUntil(() -> campus.shell.NotificationShade.list(teacher).toString().contains("Attendance saved"));
        // the server's answer holds the screen no longer than it takes to come, not 5 s more
        assertTrue(System.nanoTime() - saving < 5_000_000_000L);
        AppRun.waitUntil(() -> !server.store.table("attendance_records").isEmpty());

        StudentSelectActivity students = CalendarRun.open(teacher, "Attendance analysis");
        AttendanceAnalysisActivity analysis = CalendarRun.open(students, "Arjun Patil");
        CalendarRun.waitFor(analysis, "Class 5 A");
        // the class-wise row counts Arjun's entries of the month's class-wise attendance the server holds, this absence among them
        int[] takenAbsent = new int[2];
        for (Map<String, Object> record : server.store.where("attendance_records", r -> "2".equals(String.valueOf(r.get("class_id")))
                && String.valueOf(r.get("subject_id")).replace("null", "").replace("0", "").isEmpty()
                && String.valueOf(r.get("attendance_date")).startsWith(java.time.LocalDate.now().toString().substring(0, 7)))) {
            for (Object entry : (java.util.List<?>) record.get("entries")) {
                if ("104".equals(String.valueOf(((Map<?, ?>) entry).get("member_id")))) {
                    takenAbsent[0]++;
                    takenAbsent[1] += "2".equals(String.valueOf(((Map<?, ?>) entry).get("status"))) ? 1 : 0;
                }
            }
        }
        assertTrue(takenAbsent[1] >= 1);
        assertEquals(String.valueOf(takenAbsent[0]), CalendarRun.text(analysis, R.id.tvAttendanceAnalysisAttendanceTaken));
        assertEquals(String.valueOf(takenAbsent[1]), CalendarRun.text(analysis, R.id.tvAttendanceAnalysisAbsent));

        DashboardActivity admin = CalendarRun.dashboard(1);
        AddEvent form = CalendarRun.open(admin, "Create target");
        CalendarRun.pick(form, "tvAddEventClass", "Class 5 A");
        Tap.type(form, "etAddEventTitle", "Finish chapter 3 exercises");
        Tap.on(form, "btnAddEventSave");
        CalendarRun.backTo(admin, form);
        AppRun.waitUntil(() -> server.store.first("schedules", "title", "Finish chapter 3 exercises") != null);
        CalendarActivity calendar = CalendarRun.open(admin, "Calendar");
        // stored published, as events are, the target's row reads its type
        assertTrue(CalendarRun.shows(calendar, "Target"));
        EventDetails details = CalendarRun.open(calendar, "Finish chapter 3 exercises");
        TargetAudienceActivity audience = CalendarRun.open(details, "btnEventDetailTargetAudience");
        assertEquals("2", CalendarRun.text(audience, R.id.tvTargetPendingCount));
        Tap.on(audience, "Arjun Patil");
        Tap.on(audience, "btnSubmitAndContinueTarget");
        CalendarRun.waitFor(audience, "Done: 1, not done: 0, partly done: 0");
        Tap.on(audience, "btElementSubmit");
        CalendarRun.backTo(details, audience);
        Object target = server.store.first("schedules", "title", "Finish chapter 3 exercises").get("id");
        AppRun.waitUntil(() -> server.store.count("target_statuses", t -> String.valueOf(t.get("target_id")).equals(String.valueOf(target))
                && "1".equals(String.valueOf(t.get("status")))) == 1);
        AddEvent edit = CalendarRun.open(details, "btnEventDetailEdit");
        Tap.type(edit, "etAddEventTitle", "Finish chapters 3 and 4");
        Tap.on(edit, "btnAddEventSave");
        CalendarRun.backTo(details, edit);
        AppRun.waitUntil(() -> "Finish chapters 3 and 4".equals(server.store.byId("schedules", target).get("title")));

        DashboardActivity again = CalendarRun.dashboard(2);
        TakeAttendanceActivity take = CalendarRun.open(again, "Take attendance");
        // the screen first offers to fetch the class's students: not now
        CalendarRun.waitFor(take, "Not now");
        Tap.on(take, "btnNotNow");
        AttendanceAttachmentActivity attachments = CalendarRun.open(take, "attachment");
        Tap.type(attachments, "etAttachmentContent", "Sick note from the parent");
        Tap.on(attachments, "Add an image");
        Tap.on(attachments, "Pick from gallery");
        File picture = File.createTempFile("sick-note", ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        FilePickHost.pick(attachments, picture);
        CalendarRun.ready();
        assertTrue(CalendarRun.shows(attachments, picture.getName()));
        Tap.on(attachments, "action_save");
        AppRun.waitUntil(attachments::isFinishing);
    }
}
