/*
 * Runs the expense and due voucher screens as the admin and checks what they send in the server's
 * store. Forms are filled through pick, which opens a choice's list and taps its row, each tap
 * followed by half a second for the list's animation. Child screens are opened with follow. Their
 * effect on the parent comes back either through resume, which reloads the parent, or through
 * result, which hands the finished screen's result to the screen that started it. setUp gives each
 * test fresh data, so seeded rows such as expense 671 and due 672 are present every time.
 */
package com.lorriro.expenseModule;

import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.follow;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.frames;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.open;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.resume;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;

/** The expense and due voucher jobs from the dashboard's Expense management tile, tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = ExamInquiryExpenseSession.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the choice's list from its header and picks the row. */
    static void pick(Activity form, String header, String row) {
        open(form, header);
        // Every choice list is picked through its txtBankName view, whatever the list holds.
        open(form, "txtBankName@" + row);
    }

    @Test
    public void anExpenseIsAddedEditedFilteredAndDeleted() {
        Activity list = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Expense management");
        Tap.on(list, "fabExpenseAddVoucher");
        Activity add = follow(list);
        Tap.type(add, "edtExpenseTitle", "Chalk boxes");
        Tap.type(add, "edtExpenseAmount", "350");
        pick(add, "txtSelectInstituteVendor", "City Stationers");
        pick(add, "txtSelectInstituteCompany", "Green Valley Trust");
        pick(add, "txtSelectExpenseCategory", "Stationery");
        pick(add, "txtSelectExpenseSubCategory", "Paper");
        pick(add, "txtSelectExpenseInstitute", "Green Valley School");
        Tap.on(add, "edtExpenseDate");
        // OK keeps the date picker's preset date.
        Tap.on(add, "OK");
        pick(add, "txtSelectCollectionCenter", "Front office");
        pick(add, "txtSelectAccountDetails", "Main account");
        pick(add, "txtSelectPaymentMode", "Cash");
        Tap.on(add, "btnSubmitExpense");
        AppRun.waitUntil(add::isFinishing);
        Map<String, Object> stored = server.store.first("expenses", "title", "Chalk boxes");
        // The test expects the picked Paper to be stored as sub-category 665 and Front office as
        // center 670.
        assertEquals("665", String.valueOf(stored.get("subcategory_id")));
        assertEquals("670", String.valueOf(stored.get("center_id")));

        // edited from its row's menu: it stays the institute's voucher with the new amount
        resume(list);
        AppRun.waitUntil(() -> shows(list, "Chalk boxes"));
        Tap.on(list, "imgExtraMenu@Chalk boxes");
        Tap.on(list, "txtExpenseEditList");
        Activity edit = follow(list);
        Tap.type(edit, "edtExpenseAmount", "400");
        Tap.on(edit, "btnSubmitExpense");
        AppRun.waitUntil(edit::isFinishing);
        // The amount comes back from the store as the text "400", and the owner institute stays 1
        // after the edit.
        assertEquals("400", server.store.byId("expenses", stored.get("id")).get("amount"));
        assertEquals("1", String.valueOf(server.store.byId("expenses", stored.get("id")).get("owner_institute_id")));

        // deleted from its row's menu after a confirmation
        Tap.on(list, "imgExtraMenu@Exam paper");
        Tap.on(list, "txtExpenseDeleteList");
        // android:button1 is the dialog's positive button, which confirms deleting the seeded Exam
        // paper row 671.
        Tap.on(list, "android:button1");
        AppRun.waitUntil(() -> server.store.byId("expenses", 671) == null);

        // the filter by vendor lists it with its total
        resume(list);
        Tap.on(list, "Filter");
        pick(list, "txtSelectFilterVendor", "City Stationers");
        Tap.on(list, "btnFilterExpenseList");
        // Only the vendor is set in the filter, and Chalk boxes was stored with City Stationers,
        // so it must be listed.
        assertTrue(shows(list.findViewById(R.id.rvExpenseVoucherList), "Chalk boxes"));
    }

    @Test
    public void anEditedChequeVoucherKeepsItsChequeDate() {
        // Seeded before the tile opens so the list loads it. It has a cheque number and a cheque
        // date that differs from its voucher date, so the check below can tell the two apart.
        server.store.insert("expenses", Json.obj("owner_institute_id", 1, "title", "Projector lamp", "amount", "2500",
                "description", "Hall projector", "date", "20-06-2026", "vendor_id", 662, "category_id", 664, "subcategory_id", 666,
                "account_id", 667, "payment_mode", 1, "center_id", 670, "cheque_no", "104455", "cheque_date", "18-06-2026"));
        Activity list = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Expense management");
        AppRun.waitUntil(() -> shows(list, "Projector lamp"));
        Tap.on(list, "imgExtraMenu@Projector lamp");
        Tap.on(list, "txtExpenseEditList");
        Activity edit = follow(list);
        // Only the amount is changed, so the stored cheque date must still be the seeded one.
        Tap.type(edit, "edtExpenseAmount", "2600");
        Tap.on(edit, "btnSubmitExpense");
        AppRun.waitUntil(edit::isFinishing);
        Map<String, Object> stored = server.store.first("expenses", "title", "Projector lamp");
        assertEquals("2600", stored.get("amount"));
        assertEquals("18-06-2026", stored.get("cheque_date"));
    }

    @Test
    public void aDueIsRecordedThenPaidFromTheDueList() {
        DashboardActivity home = ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN);
        Tap.on(home, "Expense management");
        Activity list = follow(home);
        Tap.on(list, "Due list");
        // Lets the pager move to the Due list page and draw before its add button is tapped.
        frames(list, 500);
        Tap.on(list, "fabExpenseAddDueVoucher");
        Activity add = follow(list);
        Tap.type(add, "edtExpenseTitle", "July electricity");
        Tap.type(add, "edtExpenseDescription", "Bill for July");
        Tap.type(add, "edtExpenseAmount", "4800");
        pick(add, "txtSelectInstituteVendor", "Power Supply Co");
        pick(add, "txtSelectInstituteCompany", "Green Valley Trust");
        pick(add, "txtSelectExpenseCategory", "Utilities");
        pick(add, "txtSelectExpenseSubCategory", "Electricity");
        pick(add, "txtSelectExpenseInstitute", "Green Valley School");
        Tap.on(add, "edtExpenseDate");
        Tap.on(add, "OK");
        Tap.on(add, "btnSubmitExpense");
        AppRun.waitUntil(add::isFinishing);
        assertEquals("4800", server.store.first("dues", "title", "July electricity").get("due_amount"));

        // The add screen was started for a result. Handing that result to the list is what makes
        // the new due show without a resume.
        ExamInquiryExpenseSession.result(list, add);
        // listed at once; paid in full from the list: not more than is due, under the due's own category
        AppRun.waitUntil(() -> shows(list, "July electricity"));
        Tap.on(list, "llBtnForPayDue@July electricity");
        Activity pay = follow(list);
        // 5000 is more than the 4800 due, so the submit is refused and the screen stays open.
        Tap.type(pay, "edtExpenseAmount", "5000");
        Tap.on(pay, "edtExpenseDate");
        Tap.on(pay, "OK");
        pick(pay, "txtSelectCollectionCenter", "Front office");
        pick(pay, "txtSelectAccountDetails", "Main account");
        pick(pay, "txtSelectPaymentMode", "Cash");
        Tap.on(pay, "btnSubmitExpense");
        assertEquals("Due amount should not be higher than expense amount", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // A lone dot is not an amount and is refused with its own message.
        Tap.type(pay, "edtExpenseAmount", ".");
        Tap.on(pay, "btnSubmitExpense");
        assertEquals("Please Fill Amount", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        Tap.type(pay, "edtExpenseAmount", "4800");
        Tap.on(pay, "btnSubmitExpense");
        AppRun.waitUntil(pay::isFinishing);
        // Paying the full 4800 removes the due row and stores an expense with the same title under
        // category 668.
        assertNull(server.store.first("dues", "title", "July electricity"));
        assertEquals("668", String.valueOf(server.store.first("expenses", "title", "July electricity").get("category_id")));
        // The pay screen's result goes back to the list, so the paid due leaves it.
        ExamInquiryExpenseSession.result(list, pay);
        AppRun.waitUntil(() -> !shows(list.findViewById(R.id.rvExpenseDueVoucherList), "July electricity"));
        assertFalse(shows(list.findViewById(R.id.rvExpenseDueVoucherList), "July electricity"));
    }

    @Test
    public void aDuePaidFromItsDetailsClosesTheDetails() {
        Activity list = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Expense management");
        Tap.on(list, "Due list");
        // Lets the Due list page come into view before its June electricity card is tapped.
        frames(list, 500);
        Tap.on(list, "cardViewExpenseVoucherList@June electricity");
        // The seeded due's details screen, from which pay is started instead of from the list.
        Activity details = follow(list);
        Tap.on(details, "llBtnForPayDueMoney");
        Activity pay = follow(details);
        Tap.type(pay, "edtExpenseAmount", "5400");
        Tap.on(pay, "edtExpenseDate");
        Tap.on(pay, "OK");
        pick(pay, "txtSelectCollectionCenter", "Front office");
        pick(pay, "txtSelectAccountDetails", "Main account");
        pick(pay, "txtSelectPaymentMode", "Cash");
        Tap.on(pay, "btnSubmitExpense");
        AppRun.waitUntil(pay::isFinishing);
        // Once the pay screen finishes, the seeded due 672 is expected to be gone from the store.
        assertNull(server.store.byId("dues", 672));
        // the paid due's amount and pay button do not stay on the screen
        ExamInquiryExpenseSession.result(details, pay);
        // Handing the pay result to the details screen is what makes it finish.
        assertTrue(details.isFinishing());
    }
}
