package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.shows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorriro.facultyLeaveManagementNew.activity.FacultyLeaveChatCommentListActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the comment thread of a leave, read and added to. */
@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveChatCommentListTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(103, 2);
    }

    @Test
    public void staffReadsTheThreadAndAddsAComment() {
        FacultyLeaveChatCommentListActivity screen = session.open(FacultyLeaveChatCommentListActivity.class,
                new Intent().putExtra("leave_id", "502"));
        List<View> thread = rows(view(screen, R.id.recyclerViewChatList));
        assertEquals(1, thread.size());
        assertTrue(shows(thread.get(0), "Please attach the appointment slip."));

        ((EditText) view(screen, R.id.edtChat)).setText("Slip attached to the leave now.");
        click(view(screen, R.id.imgChat));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.btnCancel)); // post without an SMS

        List<Map<String, Object>> notes = P4Session.server().store.where("faculty_leave_notes", "hrms_leave_id", 502);
        assertEquals(2, notes.size());
        assertEquals("Slip attached to the leave now.", notes.get(1).get("comments"));
        assertEquals(2, rows(view(screen, R.id.recyclerViewChatList)).size());
    }
}
