package com.lorriro.calenderModule;

import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Exam.ExamAnalysis;
import com.lorriro.calenderModule.Exam.StudentExamAnalysis;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: exam results and analysis. After a teacher enters an exam's marks (42 and 38 of 50), her result
 * analysis of Class 5 A lists it at the class's 40 of 50 on average; the student's progress report lists the exam
 * with her own 42 of 50.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamAnalysisJobTest {

    @Test
    public void theClassAverageForTheTeacherAndOwnMarksForTheStudent() {
        P2Run.server();
        DashboardActivity teacher = P2Run.dashboard(2);
        ExamMarksJobTest.enterMarks(teacher, "Weekly quiz", "42", "38");
        com.lorriro.activityViews.AppRun.waitUntil(() -> P2Run.server().store.first("exams", "exam_name", "Weekly quiz") != null);
        ExamAnalysis analysis = P2Run.open(teacher, "Result analysis");
        Tap.on(analysis, "tvExamAnalysisClass");
        P2Run.waitFor(analysis, "Class 5 A");
        Tap.on(analysis, "Class 5 A");
        P2Run.waitFor(analysis, "Weekly quiz");
        // the class's average on it, and the analysis counts it
        P2Run.waitFor(analysis, "40.00/50");
        org.junit.Assert.assertTrue(P2Run.text(analysis, com.myclasscampus.lorriro.R.id.tvExamAnalysisSummary).startsWith("Exams: "));

        DashboardActivity student = P2Run.dashboard(3);
        StudentExamAnalysis report = P2Run.open(student, "Student progress report");
        Tap.on(report, "btExamAnalysisSubmit");
        P2Run.waitFor(report, "Weekly quiz");
        P2Run.waitFor(report, "42");
    }
}
