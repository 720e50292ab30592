package com.lorriro.facultyLeaveManagementNew;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The head approves staff leave with a remark and rejects an approved one from the processed
 * list; a respective approver's approval waits for the head; the head applies on a member's behalf.
 */
@RunWith(RobolectricTestRunner.class)
public class FacultyHrmsLeaveApprovalTest {

    @Before
    public void setUp() {
        LeaveSession.freshServer();
    }

    private static long state(long leaveId) {
        return ((Number) LeaveSession.server().store.byId("faculty_leaves", leaveId).get("is_approve")).longValue();
    }

    /** Taps the row's button (Approve or Reject), writes the remark and confirms. */
    private static void decide(Activity screen, String button, String remark, String confirm) {
        Tap.on(screen, button);
        Tap.type(screen, "edtRemark", remark);
        Tap.on(screen, "txtApprove");
        Tap.on(screen, confirm);
        LeaveSession.settle();
    }

    private static void waitForState(long leaveId, long expected) {
        AppRun.waitUntil(() -> state(leaveId) == expected);
    }

    @Test
    public void headApprovesAPendingLeaveThenRejectsAnApprovedOneFromProcessed() {
        // ten more of Meera's November days await the head too: the list is longer than a screen
        for (int day = 2; day <= 11; day++) {
            Map<String, Object> leave = new java.util.LinkedHashMap<>(LeaveSession.server().store.byId("faculty_leaves", 502));
            leave.remove("id");
            leave.put("random_no", "LV6" + day);
            leave.put("start_date", String.format("2026-11-%02d", day));
            leave.put("end_date", String.format("2026-11-%02d", day));
            LeaveSession.server().store.insert("faculty_leaves", leave);
        }
        Activity screen = LeaveSession.tapTo(AppRun.signInAs(1), "Staff leave");
        decide(screen, "btnApprove@Ravi Deshmukh", "Enjoy the wedding", "Approve");
        waitForState(503, 1);
        AppRun.waitUntil(() -> "Enjoy the wedding".equals(LeaveSession.server().store.byId("faculty_leaves", 503).get("remark")));
        assertEquals("Enjoy the wedding", LeaveSession.server().store.byId("faculty_leaves", 503).get("remark"));
        // the reloaded list shows Meera's leave of 22 Dec once, not the first page again after it
        LeaveSession.settle();
        assertEquals(1, LeaveSession.rows(LeaveSession.view(screen, R.id.rvLeavePendingList)).stream()
                .filter(row -> LeaveSession.shows(row, "22 Dec 2026")).count());

        // the approved leave of 7 Dec: Reject is what the processed list offers for it
        Tap.on(screen, "Processed");
        LeaveSession.frames(screen);
        Tap.on(screen, "textViewOptions@07 Dec 2026");
        Tap.on(screen, "Reject");
        Tap.on(screen, "txtButtonAction");
        waitForState(501, 2);
        // the rejection's day replaces the approval's (2026-12-02): the decider is shown "on" it
        assertEquals(LocalDate.now().toString(), LeaveSession.server().store.byId("faculty_leaves", 501).get("approved_date"));
    }

    @Test
    public void aProcessedSearchThatFindsNoOneSaysSo() {
        Activity screen = LeaveSession.tapTo(AppRun.signInAs(1), "Staff leave");
        Tap.on(screen, "Processed");
        LeaveSession.frames(screen);
        AppRun.waitUntil(() -> LeaveSession.shows(LeaveSession.view(screen, R.id.rvFilterList), "07 Dec 2026"));
        // no staff member's name holds "zzz": the list empties and says no leave was processed
        Tap.on(screen, "action_search");
        Tap.type(screen, "search_src_text", "zzz");
        AppRun.waitUntil(() -> LeaveSession.view(screen, R.id.txtNoProcessedLeave).getVisibility() == android.view.View.VISIBLE);
        LeaveSession.settle();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) LeaveSession.view(screen, R.id.rvFilterList)).getAdapter().getItemCount());
    }

    @Test
    public void respectiveApprovalLeavesTheLeaveWithTheHeadAndARejectionEndsIt() {
        Activity screen = LeaveSession.tapTo(AppRun.signInAs(2), "Staff leave");
        decide(screen, "btnApprove@Meera Joshi", "Fine by me", "Approve");
        waitForState(502, 4);

        screen = LeaveSession.tapTo(LeaveSession.signIn(101, 1), "Staff leave");
        decide(screen, "btnReject@Meera Joshi", "Exams that day", "Reject");
        waitForState(502, 2);
    }

    @Test
    public void headAppliesLeaveOnBehalfOfAStaffMember() {
        Activity screen = LeaveSession.tapTo(AppRun.signInAs(1), "Staff leave");
        Activity form = LeaveSession.tapTo(screen, "fabAddOnBehalfOfLeave");
        Tap.on(form, "Choose a staff member");
        Tap.on(form, "Ravi Deshmukh");
        Tap.on(form, "Select Reason");
        Tap.on(form, "Personal work");
        LeaveSession.pickDate(form, "etLeaveApplyFromDate", LeaveSession.MONDAY.plusDays(1));
        LeaveSession.pickDate(form, "etLeaveApplyToDate", LeaveSession.MONDAY.plusDays(1));
        Tap.on(form, "Select Leave Group");
        Tap.on(form, "Sick Leave");
        Tap.type(form, "etLeaveReason", "Asked by phone");
        Tap.on(form, "Submit");
        Tap.on(form, "SUBMIT");
        AppRun.waitUntil(() -> LeaveSession.server().store.table("faculty_leaves").size() == 4);

        List<Map<String, Object>> leaves = LeaveSession.server().store.table("faculty_leaves");
        Map<String, Object> stored = leaves.get(leaves.size() - 1);
        assertEquals(102L, ((Number) stored.get("institute_user_id")).longValue());
        assertEquals(LeaveSession.MONDAY.plusDays(1).toString(), stored.get("start_date"));
    }
}
