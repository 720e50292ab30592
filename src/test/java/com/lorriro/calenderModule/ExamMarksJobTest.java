package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.calenderModule.Exam.ExamList;
import com.lorriro.calenderModule.Exam.ExamSubmitObj;
import com.lorriro.calenderModule.Exam.TakeExamMarks;
import com.lorriro.calenderModule.utill.SyncProcess;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import io.realm.Realm;

/**
 * Job: a teacher's exam marks. Marks saved offline (an ExamSubmitObj, as TakeExamMarks stores it)
 * reach the server through SyncProcess (examscheduler/add_exam). Later the teacher opens the
 * send-exam-marks tile, picks the exam from the history (ExamList, exam_list), sees the stored
 * marks (get_exam_result), changes one and submits: SyncProcess sends edit_marks and the server
 * keeps the new mark.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamMarksJobTest {

    static void sync() {
        new SyncProcess(RuntimeEnvironment.getApplication(), false).execute();
        AppRun.waitUntil(() -> Realm.getDefaultInstance().where(ExamSubmitObj.class).count() == 0);
        P2Run.settle();
    }

    @Test
    public void marksSavedOfflineAreSentAndATeacherEditsOne() throws Exception {
        P2Run.signIn(102);
        String name = "Algebra quiz " + System.nanoTime();
        ExamSubmitObj marks = new ExamSubmitObj();
        marks.setI_id("1");
        marks.setUser_id("2");
        marks.setYear_id("1");
        marks.setDepartment_id("1");
        marks.setClass_id("2");
        marks.setSubject_id("1");
        marks.setFaculty_id("2");
        marks.setExam_name(name);
        marks.setExam_date(LocalDate.now().toString());
        marks.setExam_time("10:00:00");
        marks.setTotal_marks("50");
        marks.setSend_sms("0");
        marks.setSend_sms_parent("0");
        marks.setSend_sms_non("0");
        marks.setData("[[104,35], [105,\"Absent\"]]");
        marks.setTimestamp_key("p2-" + System.nanoTime());
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(marks);
        realm.commitTransaction();
        sync();
        Map<String, Object> exam = P2Run.server().store.first("exams", "exam_name", name);
        assertNotNull(exam);
        assertEquals("35", String.valueOf(((Map<?, ?>) exam.get("marks")).get("104")));

        // the dashboard's send-exam-marks tile, then the exam history
        TakeExamMarks screen = P2Run.open(TakeExamMarks.class, new Intent().putExtra("fromParentDashboard", true));
        Shadows.shadowOf(screen).clickMenuItem(R.id.exam_history);
        Intent toHistory = Shadows.shadowOf(screen).peekNextStartedActivity();
        ExamList history = P2Run.follow(screen, ExamList.class);
        ListView exams = history.findViewById(R.id.lvAttendanceList);
        View row = null;
        for (int i = 0; i < exams.getAdapter().getCount(); i++) {
            View candidate = exams.getAdapter().getView(i, null, exams);
            if (name.equals(((TextView) candidate.findViewById(R.id.tvElementExamName)).getText().toString())) {
                row = candidate;
            }
        }
        assertNotNull("the exam is in the history", row);
        row.findViewById(R.id.btElementExamListEdit).performClick();
        assertTrue(history.isFinishing());
        P2Run.returnResult(screen, history, toHistory);

        assertEquals(name, ((EditText) screen.findViewById(R.id.etExamName)).getText().toString());
        assertEquals("50", ((EditText) screen.findViewById(R.id.etTakeExamTotalMarks)).getText().toString());
        RecyclerView students = screen.findViewById(R.id.rvTakeExam);
        CalendarHubJobTest.layout(students);
        EditText diya = null;
        for (int i = 0; i < students.getAdapter().getItemCount(); i++) {
            EditText mark = students.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.etExamElementMarks);
            if ("105".equals(mark.getTag())) {
                diya = mark;
            }
        }
        assertNotNull(diya);
        diya.setText("41");
        screen.findViewById(R.id.btAttendanceSubmit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btElementSubmit).performClick();
        assertTrue(screen.isFinishing());
        sync();
        Map<?, ?> stored = (Map<?, ?>) P2Run.server().store.first("exams", "exam_name", name).get("marks");
        assertEquals("35", String.valueOf(stored.get("104")));
        assertEquals("41", String.valueOf(stored.get("105")));
    }
}
