package com.lorriro.leaveManagmentModule;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.settle;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.leaveManagmentModule.activity.ApplyLeaveActivity;
import com.lorriro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.lorriro.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 and 6: a student applies for and sees leave; an admin approves it with an SMS choice. */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
    }

    @Test
    public void studentSeesLeavesAndAppliesForOne() {
        P4Session.signIn(104, 3);
        StudentMyLeaveActivity myLeave = session.open(StudentMyLeaveActivity.class, new Intent());
        assertEquals(1, rows(view(myLeave, R.id.rvLeaveHistoryList)).size());

        click(view(myLeave, R.id.fabLeaveAdd));
        ApplyLeaveActivity form = (ApplyLeaveActivity) session.follow();
        ((EditText) view(form, R.id.etLeaveApplyFromDate)).setText("2027-01-04");
        ((EditText) view(form, R.id.etLeaveApplyToDate)).setText("2027-01-05");
        ((EditText) view(form, R.id.etLeaveReason)).setText("Family wedding");
        click(view(form, R.id.btnApply));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        List<Map<String, Object>> leaves = P4Session.server().store.where("student_leaves", "institute_user_id", 104);
        assertEquals(2, leaves.size());
        assertEquals("Family wedding", leaves.get(1).get("reason"));
        assertEquals(0L, ((Number) leaves.get(1).get("status")).longValue());
    }

    @Test
    public void adminApprovesStudentLeaveAndTheSmsGoesToTheStudent() {
        P4Session.signIn(101, 1);
        StudentLeaveManagementActivity screen = session.open(StudentLeaveManagementActivity.class, new Intent());
        List<View> pending = rows(view(screen, R.id.rvLeavePendingList));
        assertEquals(1, pending.size());

        click(pending.get(0).findViewById(R.id.btnApprove));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edtRemark)).setText("Remark :Get well soon");
        click(remark.findViewById(R.id.btnApprove));
        Dialog sms = ShadowDialog.getLatestDialog();
        click(sms.findViewById(R.id.studentCheckBox));
        click(sms.findViewById(R.id.btnSmsSendAction));
        settle();

        Map<String, Object> leave = P4Session.server().store.byId("student_leaves", 701);
        assertEquals(1L, ((Number) leave.get("status")).longValue());
        assertEquals(1, P4Session.server().store.where("sms_outbox", "institute_user_id", "104").size());
    }
}
