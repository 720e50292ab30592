/*
 * Checks the create screen's refusals one at a time, each by the latest toast, and then a marks
 * submit made after the server is stopped. The first test fills the form without a date. Once the
 * passing marks are corrected, the only gap left is the date. The second test takes
 * ExamSchedulerJobsTest's path to the fill screen.
 */
package com.lorriro.examSchedulerRevised;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/** What a new exam must hold before it is sent: its details, passing marks within the total, a date; marks that cannot reach the server say so. */
@RunWith(RobolectricTestRunner.class)
public class ExamSchedulerRulesTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = ExamInquiryExpenseSession.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExamNeedsItsDetailsPassingMarksWithinTheTotalAndADate() {
        Activity list = ExamSchedulerJobsTest.examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN));
        Tap.on(list, "fabCreateExam");
        Activity create = ExamInquiryExpenseSession.follow(list);
        Tap.on(create, "btnCreateExam");
        assertEquals(create.getString(R.string.please_fill_all_data), ShadowToast.getTextOfLatestToast());

        ExamSchedulerJobsTest.fillExam(create, "Term 1", false);
        // 90 is above the total of 80 that fillExam typed, so the passing-marks check refuses it.
        Tap.type(create, "edtPassingMarks", "90");
        Tap.on(create, "btnCreateExam");
        assertEquals(create.getString(R.string.passingMarksValidation), ShadowToast.getTextOfLatestToast());

        Tap.type(create, "edtPassingMarks", "28");
        Tap.on(create, "btnCreateExam");
        // The date message is followed by the name of the subject that has no date, here
        // Mathematics.
        assertEquals(create.getString(R.string.enterExamDate) + " Mathematics", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // None of the three refused sends stored an exam named Term 1.
        assertNull(server.store.first("exams", "name", "Term 1"));
    }

    @Test
    public void marksThatCannotReachTheServerSaySo() {
        Activity list = ExamSchedulerJobsTest.examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.TEACHER));
        AppRun.waitUntil(() -> ExamInquiryExpenseSession.shows(list, "Unit Test 1"));
        Tap.on(list, "txtExamTitle@Unit Test 1");
        Activity details = ExamInquiryExpenseSession.follow(list);
        AppRun.waitUntil(() -> ExamInquiryExpenseSession.shows(details, "Mathematics"));
        Tap.on(details, "txtFillMarks@Mathematics");
        Activity fill = ExamInquiryExpenseSession.follow(details);
        AppRun.waitUntil(() -> ExamInquiryExpenseSession.shows(fill, "Diya Shah"));
        Tap.type(fill, "etExamElementMarks#1", "41");
        Tap.type(fill, "etExamElementMarks#2", "30");
        // the server goes away before the marks are sent
        server.stop();
        Tap.on(fill, "btnSubmit");
        AppRun.waitUntil(() -> fill.getString(R.string.msg_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the screen stays open with the typed marks.
        assertFalse(fill.isFinishing());
    }
}
