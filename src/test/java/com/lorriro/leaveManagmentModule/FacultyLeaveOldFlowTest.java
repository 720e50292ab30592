package com.lorriro.leaveManagmentModule;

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

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.lorriro.leaveManagmentModule.activity.FacultyLeaveManagementActivity;
import com.lorriro.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the older faculty leave screens on the same endpoints. */
@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveOldFlowTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(101, 1);
    }

    @Test
    public void leaveDetailsOpenTheStaffMembersLeaveList() {
        FacultyLeaveDetailSummaryActivity summary = session.open(FacultyLeaveDetailSummaryActivity.class,
                new Intent().putExtra("hrmsId", "12").putExtra("institute_user_id", "102"));
        click(view(summary, R.id.cardViewLeaveDetails));
        FacultyMyLeaveActivity leaves = (FacultyMyLeaveActivity) session.follow();
        assertEquals(2, rows(view(leaves, R.id.rvLeaveHistoryList)).size());
    }

    @Test
    public void oldManagementScreenApprovesAPendingLeave() {
        FacultyLeaveManagementActivity screen = session.open(FacultyLeaveManagementActivity.class, new Intent());
        List<View> pending = rows(view(screen, R.id.rvLeavePendingList));
        assertEquals(2, pending.size());
        click(pending.get(0).findViewById(R.id.btnApprove));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edtRemark)).setText("Remark :Approved, enjoy");
        click(remark.findViewById(R.id.btnApprove));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1L, ((Number) P4Session.server().store.byId("faculty_leaves", 503).get("is_approve")).longValue());
    }
}
