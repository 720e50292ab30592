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
 * Exam results and analysis. After a teacher enters an exam's marks (42 and 38 of 50), her result
 * analysis of Class 5 A lists it at the class's 40 of 50 on average and opens its result; the student picks his class on
 * his progress report, which lists the exam, and opens his own 42 of 50.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamAnalysisJobTest {

    @Test
    public void theClassAverageForTheTeacherAndOwnMarksForTheStudent() {
        CalendarRun.server();
        DashboardActivity teacher = CalendarRun.dashboard(2);
        ExamMarksJobTest.enterMarks(teacher, "Weekly quiz", "42", "38");
        com.lorriro.activityViews.AppRun.waitUntil(() -> CalendarRun.server().store.first("exams", "exam_name", "Weekly quiz") != null);
        ExamAnalysis analysis = CalendarRun.open(teacher, "Result analysis");
        Tap.on(analysis, "tvExamAnalysisClass");
        CalendarRun.waitFor(analysis, "Class 5 A");
        Tap.on(analysis, "Class 5 A");
        CalendarRun.waitFor(analysis, "Weekly quiz");
        // the class's average on it, and the analysis counts it
        CalendarRun.waitFor(analysis, "40.00/50");
        org.junit.Assert.assertTrue(CalendarRun.text(analysis, com.myclasscampus.lorriro.R.id.tvExamAnalysisSummary).startsWith("Exams: "));
        // the entered exam's result opens from the list
        ExamResultStudentActivity result = CalendarRun.open(analysis, "Weekly quiz");
        CalendarRun.waitFor(result, "42/50");
        org.junit.Assert.assertEquals("Arjun Patil", CalendarRun.text(result, R.id.txtStudentName));
        org.junit.Assert.assertEquals("84.0 %", CalendarRun.text(result, R.id.txtPercentageData));

        // the student picks his own class on the progress report and opens his own result
        DashboardActivity student = CalendarRun.dashboard(3);
        StudentExamAnalysis report = CalendarRun.open(student, "Student progress report");
        Tap.on(report, "etResultAnalysisClass");
        Tap.on(report, "cbElementClassName@Class 5 A");
        Tap.on(report, "OK");
        Tap.on(report, "btExamAnalysisSubmit");
        CalendarRun.waitFor(report, "Weekly quiz");
        ExamResultStudentActivity own = CalendarRun.open(report, "Weekly quiz");
        CalendarRun.waitFor(own, "42/50");
        org.junit.Assert.assertTrue(CalendarRun.text(own, R.id.txtRankData).contains("Rank is 1 out of 2"));
    }
}
