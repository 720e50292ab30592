package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: an approver decides on staff leave with a remark; a respective approver's approval waits for the head. */
@RunWith(RobolectricTestRunner.class)
public class FacultyHrmsLeaveApprovalTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
    }

    private static Map<String, Object> leave(long id) {
        return P4Session.server().store.byId("faculty_leaves", id);
    }

    private static void decide(View row, int button, String remark) {
        click(row.findViewById(button));
        Dialog remarkBox = ShadowDialog.getLatestDialog();
        ((EditText) remarkBox.findViewById(R.id.edtRemark)).setText("Remark :" + remark);
        click(remarkBox.findViewById(R.id.btnApprove));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void headApprovesAPendingLeaveWithARemark() {
        P4Session.signIn(101, 1);
        FacultyHrmsLeaveManagementDashboardActivity screen = session.open(FacultyHrmsLeaveManagementDashboardActivity.class, new Intent());
        List<View> pending = rows(view(screen, R.id.rvLeavePendingList));
        assertEquals(2, pending.size());

        decide(pending.get(0), R.id.btnApprove, "Enjoy");

        assertEquals(1L, ((Number) leave(503).get("is_approve")).longValue());
        assertEquals("Remark :Enjoy", leave(503).get("remark"));
        assertEquals(1, rows(view(screen, R.id.rvLeavePendingList)).size());
    }

    @Test
    public void respectiveApprovalLeavesTheLeaveWithTheHeadAndARejectionEndsIt() {
        P4Session.signIn(102, 2);
        FacultyHrmsLeaveManagementDashboardActivity screen = session.open(FacultyHrmsLeaveManagementDashboardActivity.class, new Intent());
        List<View> pending = rows(view(screen, R.id.rvLeavePendingList));
        assertEquals(1, pending.size());
        decide(pending.get(0), R.id.btnApprove, "Fine by me");
        assertEquals(4L, ((Number) leave(502).get("is_approve")).longValue());

        P4Session.signIn(101, 1);
        screen = session.open(FacultyHrmsLeaveManagementDashboardActivity.class, new Intent());
        View row = rows(view(screen, R.id.rvLeavePendingList)).get(1);
        decide(row, R.id.btnReject, "Exams that day");
        assertEquals(2L, ((Number) leave(502).get("is_approve")).longValue());
    }

    @Test
    public void headAppliesLeaveOnBehalfOfAStaffMember() {
        P4Session.signIn(101, 1);
        FacultyHrmsLeaveManagementDashboardActivity screen = session.open(FacultyHrmsLeaveManagementDashboardActivity.class, new Intent());
        click(view(screen, R.id.fabAddOnBehalfOfLeave));
        android.app.Activity form = session.follow();
        pick(view(form, R.id.rvSelectOnbehalfOf), "Ravi Deshmukh");
        pick(view(form, R.id.rvSelectleavereasontype), "Personal work");
        pick(view(form, R.id.rvSelectLeaveGroup), "Sick Leave");
        ((EditText) view(form, R.id.etLeaveApplyFromDate)).setText("2027-03-02");
        ((EditText) view(form, R.id.etLeaveApplyToDate)).setText("2027-03-02");
        ((EditText) view(form, R.id.etLeaveReason)).setText("Asked by phone");
        P4Session.settle();
        click(view(form, R.id.btnApply));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        List<Map<String, Object>> leaves = P4Session.server().store.table("faculty_leaves");
        Map<String, Object> stored = leaves.get(leaves.size() - 1);
        assertEquals(102L, ((Number) stored.get("institute_user_id")).longValue());
        assertEquals("2027-03-02", stored.get("start_date"));
    }

    private static void pick(androidx.recyclerview.widget.RecyclerView list, String name) {
        for (View row : rows(list)) {
            android.widget.TextView label = row.findViewById(R.id.txtBankName);
            if (label != null && label.getText().toString().equals(name)) {
                click(label);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
