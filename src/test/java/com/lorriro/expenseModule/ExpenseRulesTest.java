package com.lorriro.expenseModule;

import static com.lorriro.examSchedulerRevised.P6Session.click;
import static com.lorriro.examSchedulerRevised.P6Session.clickText;
import static com.lorriro.examSchedulerRevised.P6Session.find;
import static com.lorriro.examSchedulerRevised.P6Session.follow;
import static com.lorriro.examSchedulerRevised.P6Session.layOut;
import static com.lorriro.examSchedulerRevised.P6Session.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorriro.examSchedulerRevised.P6Session;
import com.lorriro.expenseModule.activity.ExpenseVoucherListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/** The rules the voucher jobs rest on: what an expense must name, a due is never overpaid. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseRulesTest {

    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = P6Session.server();
        P6Session.signIn(P6Session.ADMIN, "admin123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExpenseNamesItsVendorCompanyAndCategoryFirst() {
        ExpenseVoucherListActivity list = open(ExpenseVoucherListActivity.class, new Intent());
        click(list.findViewById(R.id.fabExpenseAddVoucher));
        Activity add = follow();
        ((EditText) add.findViewById(R.id.edtExpenseTitle)).setText("Printer ink");
        ((EditText) add.findViewById(R.id.edtExpenseAmount)).setText("900");
        click(add.findViewById(R.id.btnSubmitExpense));
        assertEquals("Please Select Vendor", ShadowToast.getTextOfLatestToast());
        clickText(add.getWindow().getDecorView(), "City Stationers");
        click(add.findViewById(R.id.btnSubmitExpense));
        assertEquals("Please Select Institute Company", ShadowToast.getTextOfLatestToast());
        clickText(add.getWindow().getDecorView(), "Green Valley Trust");
        click(add.findViewById(R.id.btnSubmitExpense));
        assertEquals("Please Select Expense Category", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.table("expenses").size());
    }

    @Test
    public void aDueIsNotPaidWithMoreThanIsDue() {
        ExpenseVoucherListActivity list = open(ExpenseVoucherListActivity.class, new Intent());
        clickText(list.getWindow().getDecorView(), "Due list");
        layOut(list.getWindow().getDecorView());
        View row = (View) find(list.findViewById(R.id.rvExpenseDueVoucherList), "June electricity").getParent();
        click(row.findViewById(R.id.cardViewExpenseVoucherList));
        Activity details = follow();
        click(details.findViewById(R.id.llBtnForPayDueMoney));
        Activity pay = follow();
        ((EditText) pay.findViewById(R.id.edtExpenseAmount)).setText("6000");
        click(pay.findViewById(R.id.edtExpenseDate));
        DatePickerDialog picker = P6Session.latest(DatePickerDialog.class);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        clickText(pay.getWindow().getDecorView(), "Front office");
        clickText(pay.getWindow().getDecorView(), "Cash");
        click(pay.findViewById(R.id.btnSubmitExpense));
        assertEquals("Due amount should not be higher than expense amount", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("5400", server.store.byId("dues", 672).get("due_amount"));
        assertEquals(1, server.store.table("expenses").size());
    }
}
