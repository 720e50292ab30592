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

/** What a new exam must hold before it is sent: its details, passing marks within the total, a date. */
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
        Tap.type(create, "edtPassingMarks", "90");
        Tap.on(create, "btnCreateExam");
        assertEquals(create.getString(R.string.passingMarksValidation), ShadowToast.getTextOfLatestToast());

        Tap.type(create, "edtPassingMarks", "28");
        Tap.on(create, "btnCreateExam");
        assertEquals(create.getString(R.string.enterExamDate) + " Mathematics", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertNull(server.store.first("exams", "name", "Term 1"));
    }
}
