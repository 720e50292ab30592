package com.lorriro.expenseModule;

import static com.lorriro.examSchedulerRevised.P6Session.click;
import static com.lorriro.examSchedulerRevised.P6Session.clickText;
import static com.lorriro.examSchedulerRevised.P6Session.find;
import static com.lorriro.examSchedulerRevised.P6Session.follow;
import static com.lorriro.examSchedulerRevised.P6Session.latestDialog;
import static com.lorriro.examSchedulerRevised.P6Session.layOut;
import static com.lorriro.examSchedulerRevised.P6Session.open;
import static com.lorriro.examSchedulerRevised.P6Session.shows;
import static com.lorriro.examSchedulerRevised.P6Session.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriro.examSchedulerRevised.P6Session;
import com.lorriro.expenseModule.activity.ExpenseVoucherListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import campus.server.CampusServer;

/** The expense and due voucher jobs, from the dashboard tile's screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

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
    public void anExpenseIsAddedFromTheListAndListedWithTheTotal() throws Exception {
        ExpenseVoucherListActivity list = open(ExpenseVoucherListActivity.class, new Intent());
        layOut(list.getWindow().getDecorView());
        assertTrue(shows(list.findViewById(R.id.rvExpenseVoucherList), "Exam paper"));
        click(list.findViewById(R.id.fabExpenseAddVoucher));
        Activity add = follow();
        View form = add.getWindow().getDecorView();
        clickText(form, "City Stationers");
        clickText(form, "Green Valley Trust");
        // the company's categories are asked for and listed
        clickText(form, "Stationery");
        clickText(form, "Paper");
        clickText(form, "Green Valley School");
        ((EditText) add.findViewById(R.id.edtExpenseTitle)).setText("Chalk boxes");
        ((EditText) add.findViewById(R.id.edtExpenseAmount)).setText("350");
        click(add.findViewById(R.id.edtExpenseDate));
        DatePickerDialog picker = P6Session.latest(DatePickerDialog.class);
        picker.updateDate(2026, 6, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        clickText(form, "Front office");
        clickText(form, "Cash");
        click(add.findViewById(R.id.btnSubmitExpense));

        assertTrue(add.isFinishing());
        Map<String, Object> stored = server.store.first("expenses", "title", "Chalk boxes");
        assertEquals("350", stored.get("amount"));
        assertEquals("20-07-2026", stored.get("date"));
        assertEquals("665", String.valueOf(stored.get("subcategory_id")));
        assertEquals("0", String.valueOf(stored.get("payment_mode")));

        // the list, loaded again, shows it and counts it in the total
        ExpenseVoucherListActivity again = open(ExpenseVoucherListActivity.class, new Intent());
        layOut(again.getWindow().getDecorView());
        assertTrue(shows(again.findViewById(R.id.rvExpenseVoucherList), "Chalk boxes"));
        assertEquals("INR1550.0", ((TextView) again.findViewById(R.id.txtExpenseTotalAmount)).getText().toString());
        assertEquals("2", ((TextView) again.findViewById(R.id.txtExpenseTotalVoucherCount)).getText().toString());
    }

    @Test
    public void aDueIsRecordedAndTheSeededDueIsPaidFromItsDetails() throws Exception {
        ExpenseVoucherListActivity list = open(ExpenseVoucherListActivity.class, new Intent());
        layOut(list.getWindow().getDecorView());
        click(list.findViewById(R.id.fabExpenseAddDueVoucher));
        Activity add = follow();
        View form = add.getWindow().getDecorView();
        clickText(form, "Power Supply Co");
        clickText(form, "Green Valley Trust");
        clickText(form, "Utilities");
        clickText(form, "Electricity");
        clickText(form, "Green Valley School");
        ((EditText) add.findViewById(R.id.edtExpenseTitle)).setText("July electricity");
        ((EditText) add.findViewById(R.id.edtExpenseDescription)).setText("Bill for July");
        ((EditText) add.findViewById(R.id.edtExpenseAmount)).setText("4800");
        click(add.findViewById(R.id.edtExpenseDate));
        DatePickerDialog picker = P6Session.latest(DatePickerDialog.class);
        picker.updateDate(2026, 6, 31);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.btnSubmitExpense));
        Map<String, Object> due = server.store.first("dues", "title", "July electricity");
        assertEquals("4800", due.get("due_amount"));

        // the seeded June bill, opened from the due list, is paid in full
        ExpenseVoucherListActivity again = open(ExpenseVoucherListActivity.class, new Intent());
        clickText(again.getWindow().getDecorView(), "Due list");
        layOut(again.getWindow().getDecorView());
        View row = (View) find(again.findViewById(R.id.rvExpenseDueVoucherList), "June electricity").getParent();
        click(row.findViewById(R.id.cardViewExpenseVoucherList));
        Activity details = follow();
        click(details.findViewById(R.id.llBtnForPayDueMoney));
        Activity pay = follow();
        View payment = pay.getWindow().getDecorView();
        assertEquals("June electricity", ((EditText) pay.findViewById(R.id.edtExpenseTitle)).getText().toString());
        ((EditText) pay.findViewById(R.id.edtExpenseAmount)).setText("5400");
        click(pay.findViewById(R.id.edtExpenseDate));
        picker = P6Session.latest(DatePickerDialog.class);
        picker.updateDate(2026, 7, 2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        clickText(payment, "Front office");
        clickText(payment, "Cash");
        click(pay.findViewById(R.id.btnSubmitExpense));

        assertNull(server.store.byId("dues", 672));
        Map<String, Object> paid = server.store.first("expenses", "title", "June electricity");
        assertEquals("5400", paid.get("amount"));
        assertEquals("669", String.valueOf(paid.get("subcategory_id")));
    }

    @Test
    public void anExpenseIsDeletedFromItsRowMenu() throws Exception {
        ExpenseVoucherListActivity list = open(ExpenseVoucherListActivity.class, new Intent());
        layOut(list.getWindow().getDecorView());
        View row = (View) find(list.findViewById(R.id.rvExpenseVoucherList), "Exam paper").getParent();
        click(row.findViewById(R.id.imgExtraMenu));
        View menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.txtExpenseDeleteList));
        click(((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(server.store.byId("expenses", 671));
    }
}
