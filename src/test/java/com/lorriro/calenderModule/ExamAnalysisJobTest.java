package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.Exam.StudentExamAnalysis;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import campus.server.Json;

/**
 * Job: exam analysis by date range. A student opens the result-analysis tile: the department
 * comes from the offline data, the range is this month; Submit asks examscheduler/exam_analysis,
 * which computes from the stored marks: exams appeared in out of all, the average percentage, and
 * one row per exam with the marks and the class's highest.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamAnalysisJobTest {

    @Test
    public void studentSeesThisMonthsExamsComputedFromTheMarks() throws Exception {
        String first = LocalDate.now().withDayOfMonth(1).toString();
        P2Run.server().store.delete("exams", e -> true);
        P2Run.server().store.insert("exams", Json.obj("institute_id", 1, "year_id", "1", "user_id", "2", "class_id", "2", "subject_id", "1",
                "exam_name", "Unit test 1", "exam_date", first, "total_marks", "50", "marks", Json.obj("104", "40", "105", "45")));
        P2Run.server().store.insert("exams", Json.obj("institute_id", 1, "year_id", "1", "user_id", "2", "class_id", "2", "subject_id", "2",
                "exam_name", "Spelling test", "exam_date", first, "total_marks", "20", "marks", Json.obj("104", "Absent", "105", "18")));
        P2Run.signIn(104);

        // the dashboard's result-analysis tile, for a student
        StudentExamAnalysis screen = P2Run.open(StudentExamAnalysis.class, new Intent().putExtra("fromParentDashboard", true));
        assertEquals("Primary", ((EditText) screen.findViewById(R.id.etResultAnalysisDepartment)).getText().toString());
        screen.findViewById(R.id.btExamAnalysisSubmit).performClick();
        P2Run.settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llExamDetail).getVisibility());
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tvTotalTaken)).getText().toString());
        assertEquals("80.0 / 100%", ((TextView) screen.findViewById(R.id.tvTotalAvg)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvExamAnalysisList);
        assertEquals(2, list.getAdapter().getItemCount());
        CalendarHubJobTest.layout(list);
        View unitTest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("40/50", ((TextView) unitTest.findViewById(R.id.tvMarks)).getText().toString());
        assertEquals("45", ((TextView) unitTest.findViewById(R.id.tvHighest)).getText().toString());
        assertEquals("80.00", ((TextView) unitTest.findViewById(R.id.tvPercentage)).getText().toString());
    }
}
