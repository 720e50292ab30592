/*
 * Exercises the leave form that staff member 2 reaches from My leave through the add button,
 * checking the days it counts and what the server stores. openForm signs in and opens the form.
 * fill picks the reason, the dates and the leave type and types the details, days reads the form's
 * day count, and lastLeave reads the newest faculty_leaves row. Each test starts from a freshly
 * restarted server, so the table begins with three rows. Every date is an offset from
 * LeaveSession.MONDAY, the first Monday of the month after next, so MONDAY+5 is a Saturday and
 * MONDAY+7 is the following Monday.
 */
package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.LeaveSession.shows;
import static com.lorriro.facultyLeaveManagementNew.LeaveSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A staff member applies for leave from the my-leave screen's add button; then the rules
 * the form rests on: the sandwich rule, part days, and leave without pay beyond the balance or the
 * month's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFacultyHrmsApplyLeaveTest {

    @Before
    public void setUp() {
        LeaveSession.freshServer();
    }

    private static Activity openForm() {
        // Each tapTo taps the named view and returns the screen that tap started, already run
        // until quiet.
        Activity myLeave = LeaveSession.tapTo(AppRun.signInAs(2), "My leave");
        return LeaveSession.tapTo(myLeave, "fabLeaveAdd");
    }

    /** Picks the reason, the dates (from and to) and the leave type, and writes the details. */
    private static void fill(Activity form, String group, java.time.LocalDate from, java.time.LocalDate to) {
        Tap.on(form, "Select Reason");
        Tap.on(form, "Illness");
        // pickDate taps the field, sets the date on the picker it opens, and confirms with OK.
        LeaveSession.pickDate(form, "etLeaveApplyFromDate", from);
        LeaveSession.pickDate(form, "etLeaveApplyToDate", to);
        Tap.on(form, "Select Leave Group");
        Tap.on(form, group);
        Tap.type(form, "etLeaveReason", "Fever and rest");
        // Settles the app so the form's day count is recomputed before a test reads it.
        LeaveSession.settle();
    }

    /**
     * Returns the day count as the form shows it, for example "2.0" or "0.5".
     */
    private static String days(Activity form) {
        return ((TextView) view(form, R.id.txtTotaldaysCount)).getText().toString();
    }

    /**
     * Callers wait for the row count to reach 4 before calling this, so the last row is the one
     * just submitted.
     */
    private static Map<String, Object> lastLeave() {
        List<Map<String, Object>> leaves = LeaveSession.server().store.table("faculty_leaves");
        return leaves.get(leaves.size() - 1);
    }

    @Test
    public void staffAppliesForSickLeaveAndSeesItListed() {
        Activity form = openForm();
        Tap.on(form, "Submit");
        // nothing chosen yet: the form asks first, and nothing is stored
        assertEquals(3, LeaveSession.server().store.table("faculty_leaves").size());

        // Tuesday to Wednesday gives two working days and no weekend inside the range, so the
        // count is 2.0.
        fill(form, "Sick Leave", LeaveSession.MONDAY.plusDays(1), LeaveSession.MONDAY.plusDays(2));
        assertEquals("2.0", days(form));
        Tap.on(form, "Submit");
        // The lowercase Submit opens a confirmation, and its SUBMIT button is what sends the
        // leave.
        Tap.on(form, "SUBMIT");
        AppRun.waitUntil(() -> LeaveSession.server().store.table("faculty_leaves").size() == 4);

        Map<String, Object> leave = lastLeave();
        assertEquals(LeaveSession.MONDAY.plusDays(1).toString(), leave.get("start_date"));
        assertEquals(2.0, ((Number) leave.get("days")).doubleValue(), 0);
        assertEquals("Sick Leave", leave.get("leave_group"));
        assertEquals("Fever and rest", leave.get("leave_reason"));
        // An is_approve of 0 means the new leave is still waiting for a decision.
        assertEquals(0L, ((Number) leave.get("is_approve")).longValue());

        // Close returns to My leave, where the history lists the leave by its start date in
        // dd-MM-yyyy form.
        Activity myLeave = LeaveSession.tapTo(form, "Close");
        LeaveSession.waitFor(view(myLeave, R.id.rvLeaveHistoryList), java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy").format(LeaveSession.MONDAY.plusDays(1)));
        // The balance strip shows 4 sick days once this leave is counted.
        assertEquals("4", FacultyHrmsMyLeaveTest.balance(myLeave, "Sick Leave"));
    }

    @Test
    public void sandwichRuleCountsTheHolidayAndSundayBetweenLeaveDays() {
        Activity form = openForm();
        // Sat, Sun, Mon: 2 working days + the enclosed Sunday
        fill(form, "Sick Leave", LeaveSession.MONDAY.plusDays(5), LeaveSession.MONDAY.plusDays(7));
        assertEquals("3.0", days(form));
        // The form also shows its sandwich section whenever enclosed days are added.
        assertEquals(View.VISIBLE, view(form, R.id.linearSandwichContainer).getVisibility());
    }

    @Test
    public void aHalfDayCountsHalf() {
        Activity form = openForm();
        fill(form, "Sick Leave", LeaveSession.MONDAY.plusDays(1), LeaveSession.MONDAY.plusDays(1));
        // Choosing First Half on a one-day leave makes that day count as 0.5.
        Tap.on(form, "spinner1");
        Tap.on(form, "First Half");
        LeaveSession.settle();
        assertEquals("0.5", days(form));
    }

    @Test
    public void daysBeyondTheBalanceWarnAndGoWithoutPay() {
        Activity form = openForm();
        // casual leave: 8 days less 2 taken and 2 asked for leave 4; Mon to Sat is 6 days
        fill(form, "Casual Leave", LeaveSession.MONDAY, LeaveSession.MONDAY.plusDays(5));
        Tap.on(form, "Submit");
        // Six days against a balance of 4 first brings up a warning that must be dismissed before
        // the confirmation.
        Tap.on(form, "OK"); // the balance warning
        Tap.on(form, "SUBMIT");
        AppRun.waitUntil(() -> LeaveSession.latestDialog() instanceof FacultyHrmsApplyLeaveLwpPopup);
        // The 2 days above the balance (6 minus 4) are the ones shown as leave without pay.
        assertTrue(shows(LeaveSession.latestDialog().getWindow().getDecorView(), "total 2.0 leaves will be considered in LWP"));
        // Answering Yes sends the leave with those days marked as unpaid.
        Tap.on(form, "Yes");
        LeaveSession.settle();

        AppRun.waitUntil(() -> LeaveSession.server().store.table("faculty_leaves").size() == 4);
        Map<String, Object> leave = lastLeave();
        assertEquals(6.0, ((Number) leave.get("days")).doubleValue(), 0);
        // All six days are stored, and two of them are recorded in lwp.
        assertEquals(2.0, ((Number) leave.get("lwp")).doubleValue(), 0);
    }

    @Test
    public void daysBeyondTheMonthsLimitGoWithoutPayThoughTheBalanceHasThem() {
        Activity form = openForm();
        // sick leave: 6 a year but 3 a month; Mon to Thu is 4 days
        fill(form, "Sick Leave", LeaveSession.MONDAY, LeaveSession.MONDAY.plusDays(3));
        Tap.on(form, "Submit");
        // No balance warning is dismissed here, since the yearly balance covers the four days.
        Tap.on(form, "SUBMIT");
        AppRun.waitUntil(() -> LeaveSession.latestDialog() instanceof FacultyHrmsApplyLeaveLwpPopup);
        View popup = LeaveSession.latestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.linearAvailable).getVisibility());
        assertEquals("3.0", ((TextView) popup.findViewById(R.id.txtAvailableOnValue)).getText().toString());
        // The month allows 3 days, so the fourth day, 4 minus 3, goes without pay.
        assertEquals("1.0", ((TextView) popup.findViewById(R.id.txtlwpValue)).getText().toString());
    }
}
