package com.lorriro.HomeWorkModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.HomeWorkModule.activities.HomeWorkStudentListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import campus.server.CampusServer;

/**
 * Homework (job 3): a teacher opens the homework tile, picks department and class, writes the
 * day's Mathematics homework and saves it; the card's report opens the class's students, the teacher
 * marks them all completed and submits. A parent of the class then reads the homework and its status.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    private static final String TODAY = java.time.LocalDate.now().toString();

    /** The dashboard tile's Intent for a teacher (DashboardActivity, R.drawable.ic_homework). */
    private static AddHomeWorkActivity openTile(int mode) {
        return P8Run.open(AddHomeWorkActivity.class, new Intent().putExtra("AddHomework", mode));
    }

    @Test
    public void teacherWritesHomeworkAndMarksTheClass() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        AddHomeWorkActivity screen = openTile(1);

        screen.findViewById(R.id.etSelectDepartment).performClick();
        P8Run.pick("Primary");
        screen.findViewById(R.id.etClass).performClick();
        P8Run.pick("Class 5 A");
        RecyclerView subjects = screen.findViewById(R.id.rvSubjectList);
        assertEquals(3, subjects.getAdapter().getItemCount());

        View maths = P8Run.rows(subjects).get(0);
        assertEquals("Mathematics", ((TextView) maths.findViewById(R.id.txtSubjectName)).getText().toString());
        ((EditText) maths.findViewById(R.id.edtHWDescription)).setText("Exercise 3, sums 1 to 10");
        maths.findViewById(R.id.txtHomeworkSave).performClick();
        P8Run.settle();

        List<Map<String, Object>> stored = server.store.where("p8_homework", h -> "Exercise 3, sums 1 to 10".equals(h.get("description")));
        assertEquals(1, stored.size());
        assertEquals(TODAY, stored.get(0).get("date"));
        assertEquals("Ravi Deshmukh", stored.get(0).get("given_by"));

        // the saved card shows its report icon, which opens the class's students
        View saved = P8Run.rows(subjects).get(0);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.imgReport).getVisibility());
        saved.findViewById(R.id.imgReport).performClick();
        HomeWorkStudentListActivity students = P8Run.follow(screen, HomeWorkStudentListActivity.class);
        RecyclerView rows = students.findViewById(R.id.rv_homework_report);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2", ((TextView) students.findViewById(R.id.txtCountPending)).getText().toString());

        // all completed, then submit without SMS
        students.findViewById(R.id.txtSelectAllAction).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        P8Run.settle();
        students.findViewById(R.id.btnSubmit).performClick();
        AlertDialog submit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Button) submit.findViewById(R.id.btElementSubmit)).performClick();
        P8Run.settle();
        Object homeworkId = stored.get(0).get("id");
        assertEquals(2, server.store.count("p8_homework_status", r -> String.valueOf(homeworkId).equals(String.valueOf(r.get("homework_id")))
                && "0".equals(String.valueOf(r.get("status")))));
        assertTrue(students.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(students).getResultCode());

        // the parent of Arjun (104) reads it with its status
        P8Run.signIn(106);
        AddHomeWorkActivity parent = openTile(2);
        assertEquals(View.GONE, parent.findViewById(R.id.etClass).getVisibility());
        RecyclerView parentSubjects = parent.findViewById(R.id.rvSubjectList);
        View card = P8Run.rows(parentSubjects).get(0);
        assertEquals("Exercise 3, sums 1 to 10", ((TextView) card.findViewById(R.id.edtHWDescription)).getText().toString());
        assertEquals(parent.getString(R.string.completed), ((TextView) card.findViewById(R.id.txtHomeWorkStatus)).getText().toString());
    }
}
