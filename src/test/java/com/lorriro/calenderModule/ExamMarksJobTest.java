package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Exam.ExamList;
import com.lorriro.calenderModule.Exam.TakeExamMarks;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import campus.server.CampusServer;

/**
 * A teacher's exam marks. From the send-exam-marks tile she picks her class (offered by her rights on it)
 * and subject, names the exam, dates it and types each student's marks; a submit without a date is refused. The
 * marks reach the server (examscheduler/add_exam through SyncProcess). The exam history lists the exam; from it
 * she changes one mark and the server keeps the new one (edit_marks).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamMarksJobTest {

    /** Enters an exam of Class 5 A in Mathematics out of 50 with these two marks; returns once the form has closed. */
    static void enterMarks(DashboardActivity dashboard, String exam, String arjun, String diya) {
        TakeExamMarks form = CalendarRun.open(dashboard, "Send exam marks");
        CalendarRun.pick(form, "etExamClass", "Class 5 A");
        CalendarRun.pick(form, "etExamSubjects", "Mathematics");
        Tap.type(form, "etExamName", exam);
        Tap.on(form, "btAttendanceSubmit");
        assertFalse(form.isFinishing());
        Tap.on(form, "etAttendanceDate");
        Tap.on(form, "OK");
        Tap.type(form, "etTakeExamTotalMarks", "50");
        Tap.type(form, "etExamElementMarks@Arjun Patil", arjun);
        Tap.type(form, "etExamElementMarks@Diya Shah", diya);
        Tap.on(form, "btAttendanceSubmit");
        Tap.on(form, "btElementSubmit");
        CalendarRun.backTo(dashboard, form);
    }

    @Test
    public void teacherEntersMarksAndChangesOneFromTheHistory() {
        CampusServer server = CalendarRun.server();
        DashboardActivity dashboard = CalendarRun.dashboard(2);
        enterMarks(dashboard, "Unit test 1", "42", "38");
        com.lorriro.activityViews.AppRun.waitUntil(() -> server.store.first("exams", "exam_name", "Unit test 1") != null);
        Map<?, ?> marks = (Map<?, ?>) server.store.first("exams", "exam_name", "Unit test 1").get("marks");
        assertEquals("42", String.valueOf(marks.get("104")));
        assertEquals("38", String.valueOf(marks.get("105")));

        TakeExamMarks form = CalendarRun.open(dashboard, "Send exam marks");
        ExamList history = CalendarRun.open(form, "exam_history");
        CalendarRun.waitFor(history, "Unit test 1");
        Tap.on(history, "btElementExamListEdit@Unit test 1");
        CalendarRun.backTo(form, history);
        Tap.type(form, "etExamElementMarks@Diya Shah", "45");
        Tap.on(form, "btAttendanceSubmit");
        Tap.on(form, "btElementSubmit");
        CalendarRun.backTo(dashboard, form);
        com.lorriro.activityViews.AppRun.waitUntil(() -> "45".equals(String.valueOf(
                ((Map<?, ?>) server.store.first("exams", "exam_name", "Unit test 1").get("marks")).get("105"))));
        assertNotNull(server.store.first("exams", "exam_name", "Unit test 1"));
        assertEquals("42", String.valueOf(((Map<?, ?>) server.store.first("exams", "exam_name", "Unit test 1").get("marks")).get("104")));
    }

    @Test
    public void aStudentMarkedAbsentIsSaved() {
        CampusServer server = CalendarRun.server();
        enterMarks(CalendarRun.dashboard(2), "Unit test 2", "42", "Absent");
        com.lorriro.activityViews.AppRun.waitUntil(() -> server.store.first("exams", "exam_name", "Unit test 2") != null);
        assertEquals("Absent", String.valueOf(((Map<?, ?>) server.store.first("exams", "exam_name", "Unit test 2").get("marks")).get("105")));
    }
}
