/*
 * Checks that the admin's add-expense form refuses to submit until a vendor, then an institute
 * company, then an expense category is picked, in that order. The test fills in only the title and
 * amount and taps submit three times. After each tap it reads the latest toast, and it picks the
 * field that toast named before tapping again. setUp gets a server from ExamInquiryExpenseSession,
 * and tearDown stops it after each test.
 */
package com.lorriro.expenseModule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorriro.activityViews.Tap;
import com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/** An expense names its vendor, its company and its category before it is sent, in that order. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseRulesTest {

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
    public void anExpenseNamesItsVendorCompanyAndCategoryFirst() {
        Activity list = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Expense management");
        Tap.on(list, "fabExpenseAddVoucher");
        // The add button starts a new screen, which follow returns so the test can type into the
        // form.
        Activity add = ExamInquiryExpenseSession.follow(list);
        Tap.type(add, "edtExpenseTitle", "Printer ink");
        Tap.type(add, "edtExpenseAmount", "900");
        // Only the title and amount are set, so the first check the form makes is for the vendor.
        Tap.on(add, "btnSubmitExpense");
        assertEquals("Please Select Vendor", ShadowToast.getTextOfLatestToast());
        // With the vendor picked, the same submit now fails on the next field in the order.
        ExpenseJobsTest.pick(add, "txtSelectInstituteVendor", "City Stationers");
        Tap.on(add, "btnSubmitExpense");
        assertEquals("Please Select Institute Company", ShadowToast.getTextOfLatestToast());
        ExpenseJobsTest.pick(add, "txtSelectInstituteCompany", "Green Valley Trust");
        Tap.on(add, "btnSubmitExpense");
        assertEquals("Please Select Expense Category", ShadowToast.getTextOfLatestToast());
        // After the third refused submit, the expenses table holds exactly one row.
        assertEquals(1, server.store.table("expenses").size());
    }
}
