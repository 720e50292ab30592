package com.lorriro.examSchedulerRevised;

import static com.lorriro.examSchedulerRevised.P6Session.click;
import static com.lorriro.examSchedulerRevised.P6Session.clickText;
import static com.lorriro.examSchedulerRevised.P6Session.latestDialog;
import static com.lorriro.examSchedulerRevised.P6Session.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorriro.examSchedulerRevised.activity.CreateExamSchedulerRevisedActivity;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import campus.server.CampusServer;

/** The rules the exam scheduler's jobs rest on: what a new exam must hold, who sees what, when results open. */
@RunWith(RobolectricTestRunner.class)
public class ExamSchedulerRulesTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = P6Session.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The create screen from the list's button, with department, standard, class and Mathematics picked. */
    private CreateExamSchedulerRevisedActivity examForMathematics() {
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        click(list.findViewById(R.id.fabCreateExam));
        CreateExamSchedulerRevisedActivity create = (CreateExamSchedulerRevisedActivity) P6Session.follow();
        click(create.findViewById(R.id.etSelectDepartment));
        clickText(latestDialog().getWindow().getDecorView(), "Primary");
        click(create.findViewById(R.id.etStandards));
        clickText(latestDialog().getWindow().getDecorView(), "Class 5");
        click(latestDialog().findViewById(R.id.tvDialogClassOK));
        click(create.findViewById(R.id.etClass));
        clickText(latestDialog().getWindow().getDecorView(), "Class 5 A");
        click(latestDialog().findViewById(R.id.tvDialogClassOK));
        click(create.findViewById(R.id.etSubject));
        clickText(latestDialog().getWindow().getDecorView(), "Mathematics");
        click(latestDialog().findViewById(R.id.tvDialogClassOK));
        return create;
    }

    @Test
    public void anExamNeedsANameAndSubjectsWithPassingMarksWithinTheTotalAndADate() throws Exception {
        P6Session.signIn(P6Session.ADMIN, "admin123");
        CreateExamSchedulerRevisedActivity create = examForMathematics();
        click(create.findViewById(R.id.btnCreateExam));
        assertEquals(create.getString(R.string.please_fill_all_data), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.etExamName)).setText("Term 1");
        ((EditText) create.findViewById(R.id.etDescription)).setText("First term exam");
        View entry = ((LinearLayout) create.findViewById(R.id.linearEntryList)).getChildAt(0);
        ((EditText) entry.findViewById(R.id.edtTotalMarks)).setText("40");
        ((EditText) entry.findViewById(R.id.edtPassingMarks)).setText("45");
        click(create.findViewById(R.id.btnCreateExam));
        assertEquals(create.getString(R.string.passingMarksValidation), ShadowToast.getTextOfLatestToast());

        ((EditText) entry.findViewById(R.id.edtPassingMarks)).setText("40");
        click(create.findViewById(R.id.btnCreateExam));
        assertEquals(create.getString(R.string.enterExamDate) + " Mathematics", ShadowToast.getTextOfLatestToast());

        assertFalse(create.isFinishing());
        assertNull(server.store.first("exams", "name", "Term 1"));
    }

    @Test
    public void studentsSeeOnlyPublishedExamsAndTheirResultOnlyOnceDeclared() throws Exception {
        String added = P6Session.post("api/examscheduler_new/add_exam", "i_id", "1", "inst_user_id", "101", "year_id", "1", "departmentid", "1",
                "classroomid", "2", "standardid", "2", "examname", "Surprise test", "description", "Not yet published",
                "exams", "[{\"subjectid\":\"1\",\"total_marks\":\"20\",\"required_marks\":\"7\",\"examdate\":\"2026-08-01\",\"examtime\":\"09:00\"}]");
        assertEquals(0, new JSONObject(added).getInt("status"));

        P6Session.signIn(P6Session.STUDENT, "stud123");
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        View screen = list.getWindow().getDecorView();
        P6Session.layOut(screen);
        assertTrue(P6Session.shows(screen, "Unit Test 1"));
        assertFalse(P6Session.shows(screen, "Surprise test"));

        // the published exam's result is refused to the student until the admin declares it
        JSONObject result = new JSONObject(P6Session.post("api/examscheduler_new/get_exam_result", "i_id", "1", "user_id", "104", "exam_id", "601"));
        assertEquals(1, result.getInt("status"));
        assertEquals("Result is not declared yet", result.getString("msg"));
    }
}
