package com.lorriro.hrmsModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.lorriro.hrmsModule.activity.FacultyMonthwiseLeaveBalanceDetailActivity;
import com.lorriro.hrmsModule.activity.FacultySalaryDetailsActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: HRMS leave balances, the month-wise detail, and the salary structure and history. */
@RunWith(RobolectricTestRunner.class)
public class HrmsTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(101, 1);
    }

    private static Intent staff102() {
        return new Intent().putExtra("hrmsId", "12").putExtra("institute_user_id", "102");
    }

    @Test
    public void balancesThenMonthWiseDetail() {
        FacultyLeaveDetailSummaryActivity summary = session.open(FacultyLeaveDetailSummaryActivity.class, staff102());
        List<View> balances = P4Session.rows(P4Session.view(summary, R.id.rvleavebalanceList));
        assertEquals(1, balances.size()); // the summary shows the first group only
        assertTrue(P4Session.shows(balances.get(0), "Casual Leave"));

        P4Session.click(P4Session.view(summary, R.id.cardViewMonthwise));
        FacultyMonthwiseLeaveBalanceDetailActivity monthly = (FacultyMonthwiseLeaveBalanceDetailActivity) session.follow();
        assertEquals(2, P4Session.rows(P4Session.view(monthly, R.id.rvMonthWiseLeaveBalance)).size());
    }

    @Test
    public void salaryStructureIsComputedFromTheComponents() {
        FacultySalaryDetailsActivity salary = session.open(FacultySalaryDetailsActivity.class, staff102());
        assertTrue(((TextView) P4Session.view(salary, R.id.txtGrossTotal)).getText().toString().contains("45000.00"));
        assertTrue(((TextView) P4Session.view(salary, R.id.txtNetPay)).getText().toString().contains("41200.00"));
        assertEquals(4, P4Session.rows(P4Session.view(salary, R.id.rvSalaryPayStructure)).size());
        assertEquals(2, P4Session.rows(P4Session.view(salary, R.id.rvSalaryHistoryList)).size());
    }
}
