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

    /**
     * Issue 31, items 1 and 2: an exam entered by "Send exam marks" opens its result from the teacher's result
     * analysis; a student picks his class on the progress report (his right on it) and opens his own result.
     */
    @Test
    public void anEnteredExamsResultOpensFromTheAnalysisAndTheStudentsReportOnHisClass() {
        P2Run.server();
        DashboardActivity teacher = P2Run.dashboard(2);
        ExamMarksJobTest.enterMarks(teacher, "Science quiz", "34", "29");
        com.lorriro.activityViews.AppRun.waitUntil(() -> P2Run.server().store.first("exams", "exam_name", "Science quiz") != null);
        ExamAnalysis analysis = P2Run.open(teacher, "Result analysis");
        Tap.on(analysis, "tvExamAnalysisClass");
        P2Run.waitFor(analysis, "Class 5 A");
        Tap.on(analysis, "Class 5 A");
        P2Run.waitFor(analysis, "Science quiz");
        ExamResultStudentActivity result = P2Run.open(analysis, "Science quiz");
        P2Run.waitFor(result, "34/50");
        org.junit.Assert.assertEquals("Arjun Patil", P2Run.text(result, R.id.txtStudentName));
        org.junit.Assert.assertEquals("68.0 %", P2Run.text(result, R.id.txtPercentageData));

        DashboardActivity student = com.lorriro.activityViews.AppRun.signIn("9000000005", "stud456");
        P2Run.ready();
        StudentExamAnalysis report = P2Run.open(student, "Student progress report");
        Tap.on(report, "etResultAnalysisClass");
        Tap.on(report, "cbElementClassName@Class 5 A");
        Tap.on(report, "OK");
        Tap.on(report, "btExamAnalysisSubmit");
        P2Run.waitFor(report, "Science quiz");
        ExamResultStudentActivity own = P2Run.open(report, "Science quiz");
        P2Run.waitFor(own, "29/50");
        org.junit.Assert.assertEquals("Diya Shah", P2Run.text(own, R.id.txtStudentName));
        org.junit.Assert.assertTrue(P2Run.text(own, R.id.txtRankData).contains("Rank is 2 out of 2"));
    }
}
