/*
 * These tests sign in as member 1, find Ravi Deshmukh through the profile search and open his HRMS
 * cards. ravisProfile() does the shared steps, and each test taps the cards it checks. They check
 * leave balances and the month-wise list, salary figures and the attendance legend, each by
 * waiting for a shown text. LeaveSession.freshServer() runs before each test, so both start from
 * the same server data.
 */
package com.lorriro.hrmsModule;

import static com.lorriro.facultyLeaveManagementNew.LeaveSession.shows;
import static com.lorriro.facultyLeaveManagementNew.LeaveSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.facultyLeaveManagementNew.LeaveSession;
import com.myclasscampus.lorriro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A staff member's HRMS cards on the profile: leave balances and the month's detail, salary, attendance. */
@RunWith(RobolectricTestRunner.class)
public class HrmsTest {

    @Before
    public void setUp() {
        // A server reset before each test keeps a balance or record from one test out of the
        // other.
        LeaveSession.freshServer();
    }

    /** The admin finds Ravi (member 102) by name on the user profile search and opens his profile. */
    public static Activity ravisProfile() {
        Activity search = LeaveSession.tapTo(AppRun.signInAs(1), "User profile detail");
        Tap.type(search, "edtSearch", "Ravi");
        // The search runs on Enter. The waitFor keeps the next tap from coming before the result
        // row shows Ravi's name.
        Tap.enter(search, "edtSearch");
        LeaveSession.waitFor(search.getWindow().getDecorView(), "Ravi Deshmukh");
        return LeaveSession.tapTo(search, "Ravi Deshmukh");
    }

    @Test
    public void leaveBalancesThenTheMonthsDetail() {
        Activity summary = LeaveSession.tapTo(ravisProfile(), "Leave details");
        // the summary shows the first group's balance: 8 allocated, 4 left after the approved and the pending leave
        RecyclerView balances = view(summary, R.id.rvleavebalanceList);
        LeaveSession.waitFor(balances, "Casual Leave");
        // "4.0" comes from 8 allocated less the approved and the pending leave, as the summary's
        // own comment above tells.
        assertTrue(shows(balances, "4.0"));

        Activity monthly = LeaveSession.tapTo(summary, "cardViewMonthwise");
        // The month-wise screen is expected to hold exactly 2 rows once its list has loaded.
        AppRun.waitUntil(() -> ((RecyclerView) view(monthly, R.id.rvMonthWiseLeaveBalance)).getChildCount() == 2);
    }

    @Test
    public void salaryStructureAndAttendanceOpenFromTheirCards() {
        Activity profile = ravisProfile();
        Activity salary = LeaveSession.tapTo(profile, "Salary details");
        // The wait for 45000.00 shows the salary has loaded. 41200.00 is then checked on the same
        // screen without a further wait.
        LeaveSession.waitFor(salary.getWindow().getDecorView(), "45000.00");
        assertTrue(shows(salary.getWindow().getDecorView(), "41200.00"));

        // The attendance card is tapped on the same profile, which stays open under the salary
        // screen.
        Activity attendance = LeaveSession.tapTo(profile, "cardFacultyAttendanceDetail");
        View legend = view(attendance, R.id.rvFacultyAttendanceInfo);
        LeaveSession.waitFor(legend, "Present: 2 day(s) this month");
        assertTrue(shows(legend, "On leave: 2 day(s) this month"));
    }
}
