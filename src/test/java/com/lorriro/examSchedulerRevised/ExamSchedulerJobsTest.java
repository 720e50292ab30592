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

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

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
        System.out.println("MAPPINGS " + new com.lorriro.Utils.DatabaseHelper().getInstituteExams(1).size() + " " + P6Session.post("offlineuserdata_2", "i_id", "1", "user_id", "1", "year_id", "1", "department_id", "1").substring(0, 300));
        ExamScheduleListActivity list = open(ExamScheduleListActivity.class, new Intent());
        View screen = list.getWindow().getDecorView();
        assertTrue(shows(screen, "Unit Test 1"));

        click(list.findViewById(R.id.fabCreateExam));
        CreateExamSchedulerRevisedActivity create = (CreateExamSchedulerRevisedActivity) P6Session.follow();
        ((EditText) create.findViewById(R.id.etExamName)).setText("Term 1");
        ((EditText) create.findViewById(R.id.etDescription)).setText("First term exam");
        click(create.findViewById(R.id.etSelectDepartment));
        clickText(latestDialog().getWindow().getDecorView(), "Primary");
        System.out.println(tree(create.getWindow().getDecorView()));
    }
}
