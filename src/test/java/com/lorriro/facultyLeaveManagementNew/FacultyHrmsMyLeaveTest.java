package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.LeaveSession.shows;
import static com.lorriro.facultyLeaveManagementNew.LeaveSession.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A staff member sees their own leaves and balances and cancels a leave; days carried in add to a balance. */
@RunWith(RobolectricTestRunner.class)
public class FacultyHrmsMyLeaveTest {

    @Before
    public void setUp() {
        LeaveSession.freshServer();
    }

    /** The count the balance strip shows for this leave type. */
    static String balance(Activity screen, String type) {
        RecyclerView strip = view(screen, R.id.rvFacultyLeaveBalanceList);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View row = strip.getChildAt(i);
            if (shows(row, type)) {
                return ((TextView) row.findViewById(R.id.txtFacultyLeaveTotalValue)).getText().toString();
            }
        }
        throw new AssertionError("no balance of " + type);
    }

    @Test
    public void staffSeesOwnLeavesAndBalancesAndCancelsAPendingOne() {
        // Ravi (member 102): 8 casual days less the 2 approved in December and the 2 asked for in January
        Activity myLeave = LeaveSession.tapTo(AppRun.signInAs(2), "My leave");
        AppRun.waitUntil(() -> view(myLeave, R.id.rvFacultyLeaveBalanceList) != null && ((RecyclerView) view(myLeave, R.id.rvFacultyLeaveBalanceList)).getChildCount() == 2);
        assertEquals("4", balance(myLeave, "Casual Leave"));

        Tap.on(myLeave, "textViewOptions@11-01-2027");
        Tap.on(myLeave, "Cancel");
        Tap.on(myLeave, "Yes, cancel");
        AppRun.waitUntil(() -> "6".equals(balance(myLeave, "Casual Leave")));

        assertEquals(3L, ((Number) LeaveSession.server().store.byId("faculty_leaves", 503).get("is_approve")).longValue());
        assertEquals(LocalDate.now().toString(), LeaveSession.server().store.byId("faculty_leaves", 503).get("approved_date"));
    }

    @Test
    public void daysCarriedIntoTheYearAddToTheBalance() {
        // Meera (member 103) carried 2 casual days in: 8 + 2, none taken; no days carried in sick leave (6, 1 asked for)
        Activity myLeave = LeaveSession.tapTo(LeaveSession.signIn(103, 2), "My leave");
        AppRun.waitUntil(() -> ((RecyclerView) view(myLeave, R.id.rvFacultyLeaveBalanceList)).getChildCount() == 2);
        assertEquals("10", balance(myLeave, "Casual Leave"));
        assertEquals("5", balance(myLeave, "Sick Leave"));
    }
}
