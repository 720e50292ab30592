package com.lorriro.leaveManagmentModule;

import static com.lorriro.facultyLeaveManagementNew.LeaveSession.shows;
import static com.lorriro.facultyLeaveManagementNew.LeaveSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorriro.activityViews.AppRun;
import com.lorriro.facultyLeaveManagementNew.LeaveSession;
import com.lorriro.hrmsModule.HrmsTest;
import com.myclasscampus.lorriro.R;

import campus.shell.NetworkHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older leave list, from a staff member's leave summary (the profile's leave card). */
@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveOldFlowTest {

    @Before
    public void setUp() {
        LeaveSession.freshServer();
    }

    @Test
    public void theLeaveSummaryOpensTheStaffMembersLeaveList() {
        Activity summary = LeaveSession.tapTo(HrmsTest.ravisProfile(), "Leave details");
        Activity leaves = LeaveSession.tapTo(summary, "cardViewLeaveDetails");
        LeaveSession.waitFor(view(leaves, R.id.rvLeaveHistoryList), "11 Jan 2027 - 12 Jan 2027");
        assertTrue(shows(view(leaves, R.id.rvLeaveHistoryList), "07 Dec 2026 - 08 Dec 2026"));
        // the approved leave: its reason, its written details, the approver's remark and name (Asha, member 101), each in its own field
        View approved = LeaveSession.rows(view(leaves, R.id.rvLeaveHistoryList)).stream()
                .filter(row -> shows(row, "07 Dec 2026")).findFirst().get();
        assertTrue(shows(approved.findViewById(R.id.txtLeaveReasonData), "Personal work"));
        assertTrue(shows(approved.findViewById(R.id.txtReasonValue), "Bank work"));
        assertTrue(shows(approved.findViewById(R.id.txtRemarkValue), "Approved"));
        assertTrue(shows(approved.findViewById(R.id.txtApprovedByData), "Asha Kulkarni on 2026-12-02"));
    }

    @Test
    public void aTeacherOpensTheOldLeaveFormOffline() {
        // Ravi, who decides Meera's leave, opens her leave list from her profile; then, offline, he taps Add
        Activity requests = LeaveSession.tapTo(AppRun.signInAs(2), "Staff leave");
        Activity profile = LeaveSession.tapTo(requests, "Meera Joshi");
        Activity summary = LeaveSession.tapTo(profile, "cardFacultyLeaveDetails");
        Activity leaves = LeaveSession.tapTo(summary, "cardViewLeaveDetails");
        NetworkHost.offline(leaves);
        Activity form = LeaveSession.tapTo(leaves, "fabLeaveAdd");
        // the form stays open, with its no-connection panel, before any leave group has come
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, view(form, R.id.lyt_no_connection).getVisibility());
    }
}
