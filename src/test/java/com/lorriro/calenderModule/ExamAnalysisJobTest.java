package com.lorriro.calenderModule;

import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Exam.ExamAnalysis;
import com.lorriro.calenderModule.Exam.StudentExamAnalysis;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: exam results and analysis. After a teacher enters an exam's marks (42 and 38 of 50), her result
 * analysis of Class 5 A lists it at the class's 40 of 50 on average and opens its result; the student picks his class on
 * his progress report, which lists the exam, and opens his own 42 of 50.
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
        // the entered exam's result opens from the list
        ExamResultStudentActivity result = P2Run.open(analysis, "Weekly quiz");
        P2Run.waitFor(result, "42/50");
        org.junit.Assert.assertEquals("Arjun Patil", P2Run.text(result, R.id.txtStudentName));
        org.junit.Assert.assertEquals("84.0 %", P2Run.text(result, R.id.txtPercentageData));

        // the student picks his own class on the progress report and opens his own result
        DashboardActivity student = P2Run.dashboard(3);
        StudentExamAnalysis report = P2Run.open(student, "Student progress report");
        Tap.on(report, "etResultAnalysisClass");
        Tap.on(report, "cbElementClassName@Class 5 A");
        Tap.on(report, "OK");
        Tap.on(report, "btExamAnalysisSubmit");
        P2Run.waitFor(report, "Weekly quiz");
        ExamResultStudentActivity own = P2Run.open(report, "Weekly quiz");
        P2Run.waitFor(own, "42/50");
        org.junit.Assert.assertTrue(P2Run.text(own, R.id.txtRankData).contains("Rank is 1 out of 2"));
    }
}
