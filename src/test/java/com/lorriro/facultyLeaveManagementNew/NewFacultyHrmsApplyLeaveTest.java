package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.settle;
import static com.lorriro.facultyLeaveManagementNew.P4Session.shows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2: a staff member applies for leave (from the my-leave screen's add button); then the rules
 * the form rests on: the sandwich rule, part days, and the leave-without-pay warning.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFacultyHrmsApplyLeaveTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(102, 2);
    }

    private NewFacultyHrmsApplyLeaveActivity openForm() {
        FacultyHrmsMyLeaveActivity myLeave = session.open(FacultyHrmsMyLeaveActivity.class, new Intent());
        click(view(myLeave, R.id.fabLeaveAdd));
        return (NewFacultyHrmsApplyLeaveActivity) session.follow();
    }

    /** Picks the reason and the leave group by name, sets the dates and the reason text. */
    private void fill(NewFacultyHrmsApplyLeaveActivity form, String group, String from, String to) {
        pick(view(form, R.id.rvSelectleavereasontype), "Illness");
        pick(view(form, R.id.rvSelectLeaveGroup), group);
        ((EditText) view(form, R.id.etLeaveApplyFromDate)).setText(from);
        ((EditText) view(form, R.id.etLeaveApplyToDate)).setText(to);
        settle();
        ((EditText) view(form, R.id.etLeaveReason)).setText("Fever and rest");
        settle();
    }

    private static void pick(RecyclerView list, String name) {
        for (View row : rows(list)) {
            TextView label = row.findViewById(R.id.txtBankName);
            if (label != null && label.getText().toString().equals(name)) {
                click(label);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Map<String, Object> lastLeave() {
        List<Map<String, Object>> leaves = P4Session.server().store.table("faculty_leaves");
        return leaves.get(leaves.size() - 1);
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void staffAppliesForSickLeaveAndItIsStored() {
        NewFacultyHrmsApplyLeaveActivity form = openForm();
        fill(form, "Sick Leave", "2027-02-02", "2027-02-03");
        assertEquals("2.0", ((TextView) view(form, R.id.txtTotaldaysCount)).getText().toString());

        click(view(form, R.id.btnApply));
        confirm();

        Map<String, Object> leave = lastLeave();
        assertEquals("2027-02-02", leave.get("start_date"));
        assertEquals(2.0, ((Number) leave.get("days")).doubleValue(), 0);
        assertEquals("Sick Leave", leave.get("leave_group"));
        assertEquals(0L, ((Number) leave.get("is_approve")).longValue());
        assertEquals("Fever and rest", leave.get("comment"));
    }

    @Test
    public void sandwichRuleCountsTheHolidayAndSundayBetweenLeaveDays() {
        NewFacultyHrmsApplyLeaveActivity form = openForm();
        // Thu 24 Dec, Christmas (holiday), Sat 26, Sun 27, Mon 28: 3 working days + 2 enclosed
        fill(form, "Sick Leave", "2026-12-24", "2026-12-28");
        assertEquals("5.0", ((TextView) view(form, R.id.txtTotaldaysCount)).getText().toString());
        assertEquals(View.VISIBLE, view(form, R.id.linearSandwichContainer).getVisibility());
    }

    @Test
    public void aHalfDayCountsHalf() {
        NewFacultyHrmsApplyLeaveActivity form = openForm();
        fill(form, "Sick Leave", "2027-02-02", "2027-02-02");
        ((Spinner) view(form, R.id.spinner1)).setSelection(1);
        settle();
        assertEquals("0.5", ((TextView) view(form, R.id.txtTotaldaysCount)).getText().toString());
    }

    @Test
    public void daysBeyondTheBalanceWarnAndGoWithoutPay() {
        NewFacultyHrmsApplyLeaveActivity form = openForm();
        // casual leave: 8 days less 2 taken and 2 asked for leave 4; Mon 1 to Sat 6 Feb is 6 days
        fill(form, "Casual Leave", "2027-02-01", "2027-02-06");
        click(view(form, R.id.btnApply));
        confirm(); // the balance warning
        confirm(); // apply
        Dialog lwp = ShadowDialog.getLatestDialog();
        assertTrue(shows(lwp.getWindow().getDecorView(), "2.0"));
        click(lwp.findViewById(R.id.btnYes));

        Map<String, Object> leave = lastLeave();
        assertEquals(6.0, ((Number) leave.get("days")).doubleValue(), 0);
        assertEquals(2.0, ((Number) leave.get("lwp")).doubleValue(), 0);
    }
}
