package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.LeaveSession.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment thread of a leave, read and added to from the leave's row. */
@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveChatCommentListTest {

    @Before
    public void setUp() {
        LeaveSession.freshServer();
    }

    @Test
    public void staffReadsTheThreadAndAddsAComment() {
        // Meera (member 103) and her leave of 22 Dec, on which Ravi asked for the slip
        Activity myLeave = LeaveSession.tapTo(LeaveSession.signIn(103, 2), "My leave");
        Activity thread = LeaveSession.tapTo(myLeave, "llComment@22-12-2026");
        LeaveSession.waitFor(view(thread, R.id.recyclerViewChatList), "Please attach the appointment slip.");

        Tap.type(thread, "edtChat", "Slip attached to the leave now.");
        Tap.on(thread, "imgChat");
        Tap.on(thread, "Post"); // without an SMS
        LeaveSession.waitFor(view(thread, R.id.recyclerViewChatList), "Slip attached to the leave now.");

        List<Map<String, Object>> notes = LeaveSession.server().store.where("faculty_leave_notes", "hrms_leave_id", 502);
        assertEquals(2, notes.size());
        assertEquals("Slip attached to the leave now.", notes.get(1).get("comments"));
    }
}
