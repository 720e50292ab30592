package com.lorriro.examSchedulerRevised;

import static com.lorriro.examSchedulerRevised.P6Session.click;
import static com.lorriro.examSchedulerRevised.P6Session.clickText;
import static com.lorriro.examSchedulerRevised.P6Session.latestDialog;
import static com.lorriro.examSchedulerRevised.P6Session.open;
import static com.lorriro.examSchedulerRevised.P6Session.settle;
import static com.lorriro.examSchedulerRevised.P6Session.shows;
import static com.lorriro.examSchedulerRevised.P6Session.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.examSchedulerRevised.activity.CreateExamSchedulerRevisedActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.Map;

import campus.server.CampusServer;

/** The exam scheduler's jobs, each from the dashboard tile's screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamSchedulerJobsTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = P6Session.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adminSchedulesAnExamForAClassAndItsSubjects() throws Exception {
        P6Session.signIn(P6Session.ADMIN, "admin123");
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        View screen = list.getWindow().getDecorView();
        assertTrue(shows(screen, "Unit Test 1"));

        click(list.findViewById(R.id.fabCreateExam));
        CreateExamSchedulerRevisedActivity create = (CreateExamSchedulerRevisedActivity) P6Session.follow();
        ((EditText) create.findViewById(R.id.etExamName)).setText("Term 1");
        ((EditText) create.findViewById(R.id.etDescription)).setText("First term exam");
        click(create.findViewById(R.id.etSelectDepartment));
        clickText(latestDialog().getWindow().getDecorView(), "Primary");
        click(create.findViewById(R.id.etStandards));
        View standards = latestDialog().getWindow().getDecorView();
        clickText(standards, "Class 5");
        click(standards.findViewById(R.id.tvDialogClassOK));
        click(create.findViewById(R.id.etClass));
        View classes = latestDialog().getWindow().getDecorView();
        clickText(classes, "Class 5 A");
        click(classes.findViewById(R.id.tvDialogClassOK));
        click(create.findViewById(R.id.etSubject));
        View subjects = latestDialog().getWindow().getDecorView();
        clickText(subjects, "Mathematics");
        click(subjects.findViewById(R.id.tvDialogClassOK));
        View entry = ((LinearLayout) create.findViewById(R.id.linearEntryList)).getChildAt(0);
        ((EditText) entry.findViewById(R.id.edtTotalMarks)).setText("80");
        ((EditText) entry.findViewById(R.id.edtPassingMarks)).setText("28");
        click(entry.findViewById(R.id.edtDate));
        DatePickerDialog date = P6Session.latest(DatePickerDialog.class);
        date.updateDate(2026, 9, 12);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(entry.findViewById(R.id.edtTimes));
        TimePickerDialog time = P6Session.latest(TimePickerDialog.class);
        time.updateTime(9, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        click(create.findViewById(R.id.btnCreateExam));

        assertTrue(create.isFinishing());
        Map<String, Object> exam = server.store.first("exams", "name", "Term 1");
        assertEquals("2", String.valueOf(exam.get("classroom_ids")));
        assertEquals(0, ((Number) exam.get("status")).intValue());
        List<Map<String, Object>> scheduled = server.store.where("exam_subjects", "exam_id", exam.get("id"));
        assertEquals(1, scheduled.size());
        assertEquals("Mathematics", scheduled.get(0).get("name"));
        assertEquals("2026-10-12", scheduled.get(0).get("exam_date"));
        assertEquals("09:30", scheduled.get(0).get("exam_time"));

        // back on the list, the new exam is there to publish
        ExamScheduleListActivity again = open(ExamScheduleListActivity.class, new Intent());
        View card = (View) P6Session.find(again.getWindow().getDecorView(), "Term 1").getParent();
        assertEquals("Publish now", ((TextView) card.findViewById(R.id.txtTypes)).getText().toString());
        click(card.findViewById(R.id.txtTypes));
        click(latestDialog().findViewById(R.id.btnSmsSendAction));
        assertEquals(2, ((Number) server.store.first("exams", "name", "Term 1").get("status")).intValue());
    }

    @Test
    public void teacherFillsMarksOfASubjectForTheClass() throws Exception {
        P6Session.signIn(P6Session.TEACHER, "teach123");
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        clickText(list.getWindow().getDecorView(), "Unit Test 1");
        Activity details = P6Session.follow();
        P6Session.layOut(details.getWindow().getDecorView());
        View mathematics = (View) P6Session.find(details.getWindow().getDecorView(), "Mathematics").getParent();
        click(mathematics.findViewById(R.id.txtFillMarks));
        Activity fill = P6Session.follow();
        View screen = fill.getWindow().getDecorView();
        P6Session.layOut(screen);
        List<View> rows = P6Session.rows(fill.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        ((EditText) rows.get(0).findViewById(R.id.etExamElementMarks)).setText("41");
        ((EditText) rows.get(1).findViewById(R.id.etExamElementMarks)).setText("33");
        click(fill.findViewById(R.id.btnSubmit));

        assertTrue(fill.isFinishing());
        List<Map<String, Object>> stored = server.store.where("exam_marks", "subject_id", "1");
        assertEquals(2, stored.size());
        assertEquals("41", String.valueOf(server.store.first("exam_marks", "institute_user_id", "104").get("marks")));
    }

    @Test
    public void theDeclaredResultShowsToppersAndSubjectsToTheAdminAndTheStudentHisOwnMarks() throws Exception {
        String marks = "[{\"institute_user_id\":\"104\",\"marks\":\"40\",\"classroom_id\":\"2\"},{\"institute_user_id\":\"105\",\"marks\":\"25\",\"classroom_id\":\"2\"}]";
        P6Session.post("api/examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", "1", "marks", marks);
        P6Session.post("api/examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", "3",
                "marks", marks.replace("\"40\"", "\"30\"").replace("\"25\"", "\"45\""));
        P6Session.signIn(P6Session.ADMIN, "admin123");
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        View card = (View) P6Session.find(list.getWindow().getDecorView(), "Unit Test 1").getParent();
        assertEquals("Declare result", ((android.widget.TextView) card.findViewById(R.id.txtTypes)).getText().toString());
        click(card.findViewById(R.id.txtTypes));
        click(latestDialog().findViewById(R.id.btnSmsSendAction));
        assertEquals(1, ((Number) server.store.byId("exams", 601).get("status")).intValue());

        // the declared result opens for the admin: toppers, counts and one tab per subject
        ExamResultAdminActivity admin = (ExamResultAdminActivity) P6Session.follow();
        View result = admin.getWindow().getDecorView();
        P6Session.layOut(result);
        assertEquals("2/2", ((TextView) admin.findViewById(R.id.txtPresentData)).getText().toString());
        assertTrue(shows(admin.findViewById(R.id.linearTopperContainer), "Arjun Patil"));
        assertTrue(shows(admin.findViewById(R.id.linearTopperContainer), "70.0%"));
        assertTrue(shows(admin.findViewById(R.id.tabs), "Mathematics"));
        assertTrue(shows(admin.findViewById(R.id.tabs), "Science"));
        assertEquals("40.0", ((TextView) admin.findViewById(R.id.txtHighestData)).getText().toString());
        assertEquals("32.5", ((TextView) admin.findViewById(R.id.txtAverageData)).getText().toString());

        // the student opens it from his own exam list (the card's result action)
        P6Session.signIn(P6Session.STUDENT, "stud123");
        ExamScheduleListActivity own = open(ExamScheduleListActivity.class, new Intent());
        View ownCard = (View) P6Session.find(own.getWindow().getDecorView(), "Unit Test 1").getParent();
        click(ownCard.findViewById(R.id.txtTypes));
        ExamResultStudentActivity student = (ExamResultStudentActivity) P6Session.follow();
        P6Session.layOut(student.getWindow().getDecorView());
        assertEquals("Arjun Patil", ((TextView) student.findViewById(R.id.txtStudentName)).getText().toString());
        assertEquals("70.0 %", ((TextView) student.findViewById(R.id.txtPercentageData)).getText().toString());
        View subjects = student.findViewById(R.id.linearSubjectWiseDataContainer);
        View science = (View) P6Session.find(subjects, "Science").getParent();
        assertEquals("30", ((TextView) science.findViewById(R.id.txtObtainedMarks)).getText().toString());
        assertEquals("Pass", ((TextView) science.findViewById(R.id.txtTypes)).getText().toString());
        assertTrue(!shows(subjects, "Diya Shah"));
    }

    @Test
    public void aStudentSeesThisMonthsPublishedExamsDateWise() throws Exception {
        String today = java.time.LocalDate.now().toString();
        String added = P6Session.post("api/examscheduler_new/add_exam", "i_id", "1", "inst_user_id", "101", "year_id", "1", "departmentid", "1",
                "classroomid", "2", "standardid", "2", "examname", "Monthly test", "description", "Month end",
                "exams", "[{\"subjectid\":\"3\",\"total_marks\":\"25\",\"required_marks\":\"9\",\"examdate\":\"" + today + "\",\"examtime\":\"11:15\"}]");
        String examId = new org.json.JSONObject(added).getString("exam_id");
        P6Session.post("api/examscheduler_new/publish_exam", "i_id", "1", "inst_user_id", "101", "exam_id", examId, "send_sms", "0");

        P6Session.signIn(P6Session.STUDENT, "stud123");
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        click(list.findViewById(R.id.linearExamSchedulesContainer));
        Activity dateWise = P6Session.follow();
        View screen = dateWise.getWindow().getDecorView();
        P6Session.layOut(screen);
        View monthly = (View) P6Session.find(screen, "Monthly test").getParent();
        assertEquals(String.format("%02d", java.time.LocalDate.now().getDayOfMonth()),
                ((TextView) monthly.findViewById(R.id.txtExamDate)).getText().toString());
        assertEquals("11:15 AM", ((TextView) monthly.findViewById(R.id.txtExamTime)).getText().toString());
        assertEquals("Published", ((TextView) monthly.findViewById(R.id.txtExamStatus)).getText().toString());
        assertTrue(shows(monthly, "Class 5 A"));
    }

    @Test
    public void adminEditsAndDeletesAnExamAndDeletesADeclaredResult() throws Exception {
        String added = P6Session.post("api/examscheduler_new/add_exam", "i_id", "1", "inst_user_id", "101", "year_id", "1", "departmentid", "1",
                "classroomid", "2", "standardid", "2", "examname", "Term 2", "description", "Second term",
                "exams", "[{\"subjectid\":\"1\",\"total_marks\":\"50\",\"required_marks\":\"18\",\"examdate\":\"2026-11-02\",\"examtime\":\"10:00\"}]");
        Object termId = new org.json.JSONObject(added).get("exam_id");
        String marks = "[{\"institute_user_id\":\"104\",\"marks\":\"40\",\"classroom_id\":\"2\"},{\"institute_user_id\":\"105\",\"marks\":\"25\",\"classroom_id\":\"2\"}]";
        for (String subject : new String[] {"1", "3"}) {
            P6Session.post("api/examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", subject, "marks", marks);
        }
        P6Session.post("api/examscheduler_new/declare_result", "i_id", "1", "inst_user_id", "101", "exam_id", "601", "send_sms", "0");
        P6Session.signIn(P6Session.ADMIN, "admin123");

        // edit: the card's menu opens the editor with the saved exam, the change is confirmed and stored
        ExamScheduleListActivity list = Robolectric.buildActivity(ExamScheduleListActivity.class).setup().get();
        menuOf(list, "Term 2", R.id.edit);
        CreateExamSchedulerRevisedActivity edit = Robolectric.buildActivity(CreateExamSchedulerRevisedActivity.class, AppRun.nextScreen(list)).setup().get();
        EditText name = edit.findViewById(R.id.etExamName);
        AppRun.waitUntil(() -> name.getText().toString().equals("Term 2"));
        name.setText("Term 2 revised");
        View entry = ((LinearLayout) edit.findViewById(R.id.linearEntryList)).getChildAt(0);
        ((EditText) entry.findViewById(R.id.edtTotalMarks)).setText("60");
        edit.findViewById(R.id.btnCreateExam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(edit::isFinishing);
        Map<String, Object> exam = server.store.byId("exams", termId);
        assertEquals("Term 2 revised", exam.get("name"));
        assertEquals("2", String.valueOf(exam.get("classroom_ids")));
        assertEquals("2", String.valueOf(exam.get("standard_ids")));
        assertEquals("60", String.valueOf(server.store.first("exam_subjects", "exam_id", termId).get("total_marks")));
        assertEquals("2026-11-02", server.store.first("exam_subjects", "exam_id", termId).get("exam_date"));

        // delete: an unpublished exam goes after a confirmation
        list = Robolectric.buildActivity(ExamScheduleListActivity.class).setup().get();
        View screen = menuOf(list, "Term 2 revised", R.id.delete_exam);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> server.store.byId("exams", termId) == null && !P6Session.shows(relaid(screen), "Term 2 revised"));
        assertTrue(server.store.where("exam_subjects", "exam_id", termId).isEmpty());

        // delete the declared result, with the SMS choice: the exam waits to be declared again
        menuOf(list, "Unit Test 1", R.id.delete_result);
        P6Session.latestDialog().findViewById(R.id.btnSmsSendAction).performClick();
        AppRun.waitUntil(() -> ((Number) server.store.byId("exams", 601).get("status")).intValue() == 5
                && P6Session.shows(relaid(screen), "Declare result"));
        assertEquals(2, server.store.where("exam_marks", "subject_id", "1").size());
    }

    /** Waits for the exam's card, opens its menu and picks the entry; returns the screen. */
    private static View menuOf(Activity list, String exam, int entry) {
        View screen = list.getWindow().getDecorView();
        AppRun.waitUntil(() -> P6Session.find(relaid(screen), exam) != null);
        View card = (View) P6Session.find(screen, exam).getParent();
        card.findViewById(R.id.textViewOptions).performClick();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(entry).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(entry));
        return screen;
    }

    private static View relaid(View screen) {
        P6Session.layOut(screen);
        return screen;
    }
}
