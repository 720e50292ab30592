/*
 * Exercises student leave through the app screens, against a fresh campus server for each test. A
 * student submits a leave and sees it listed, an admin approves one with a remark and an SMS
 * choice, and a push notice refreshes the student's open list after the server row is removed.
 * Tests drive the UI with taps, then poll the server's store until the change lands. Stored rows
 * are read as maps whose numbers go through Number, so either Integer or Long passes.
 */
package com.lorriro.leaveManagmentModule;

import static com.lorriro.facultyLeaveManagementNew.LeaveSession.shows;
import static com.lorriro.facultyLeaveManagementNew.LeaveSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.facultyLeaveManagementNew.LeaveSession;
import com.myclasscampus.lorriro.R;

import campus.server.Store;
import campus.shell.PushHost;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A student applies for and sees leave; an admin approves it with an SMS choice and a remark the student reads. */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveTest {

    @Before
    public void setUp() {
        // Every test starts from the seed data, so the rows added or changed here (a new leave, an
        // approval, an outbox entry) never reach the next test.
        LeaveSession.freshServer();
    }

    @Test
    public void studentAppliesForLeaveAndSeesItListed() {
        // the institute turns student leave on for students too: a student's dashboard still offers
        // the student's own leave, not the staff's leave management
        Map<String, Object> studentRole = LeaveSession.server().store.byId("roles", 3);
        // The role's features are kept as one comma-separated string. Appending a name turns that
        // feature on for role 3, and the original object is kept for restoring.
        Object features = studentRole.get("features");
        studentRole.put("features", features + ",student_leave");
        Activity dashboard = AppRun.signInAs(3);
        AppRun.waitUntil(() -> shows(dashboard.getWindow().getDecorView(), "My leave"));
        assertFalse(shows(dashboard.getWindow().getDecorView(), "Student leave"));
        // The old value goes back right after the dashboard check, so the rest of the test runs
        // with the seed features for role 3.
        studentRole.put("features", features);
        Activity myLeave = LeaveSession.tapTo(dashboard, "My leave");
        Activity form = LeaveSession.tapTo(myLeave, "fabLeaveAdd");
        Tap.on(form, "spinner1");
        Tap.on(form, "Class 5 A");
        LeaveSession.pickDate(form, "etLeaveApplyFromDate", LeaveSession.MONDAY);
        LeaveSession.pickDate(form, "etLeaveApplyToDate", LeaveSession.MONDAY.plusDays(1));
        Tap.type(form, "etLeaveReason", "Family wedding");
        Tap.on(form, "Submit");
        // Two taps are needed: the form's Submit, then the confirmation's SUBMIT. The store is
        // then polled because the request finishes asynchronously.
        Tap.on(form, "SUBMIT");
        // A size of 2 means the seed leave plus the new one. The new row is read at index 1, which
        // relies on where returning rows in insertion order.
        AppRun.waitUntil(() -> LeaveSession.server().store.where("student_leaves", "institute_user_id", 104).size() == 2);

        List<Map<String, Object>> leaves = LeaveSession.server().store.where("student_leaves", "institute_user_id", 104);
        assertEquals(2, leaves.size());
        assertEquals("Family wedding", leaves.get(1).get("reason"));
        // The picked Class 5 A must be stored as classroom_id 2. Converting through longValue
        // accepts any numeric type the store kept.
        assertEquals(2L, ((Number) leaves.get(1).get("classroom_id")).longValue());
        Activity list = LeaveSession.next(form);
        // The expected row text is built from the same Monday the form was given, as two-digit
        // day, short month and year joined by " - ". The ENGLISH locale keeps the month
        // abbreviation fixed whatever the machine's locale is.
        LeaveSession.waitFor(view(list, R.id.rvLeaveHistoryList), java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy - ", java.util.Locale.ENGLISH).format(LeaveSession.MONDAY)
                + java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH).format(LeaveSession.MONDAY.plusDays(1)));
    }

    @Test
    public void adminApprovesStudentLeaveAndTheSmsGoesToTheStudent() {
        Activity screen = LeaveSession.tapTo(AppRun.signInAs(1), "Student leave");
        // The "@" form taps the approve button inside the row that shows the given name, not the
        // first approve button on screen.
        Tap.on(screen, "btnApprove@Arjun Patil");
        Tap.type(screen, "edtRemark", "Get well soon");
        Tap.on(screen, "btnApprove");
        Tap.on(screen, "studentCheckBox");
        Tap.on(screen, "btnSmsSendAction");
        // The approval is done only once the server row has status 1. Until then the remark and
        // outbox checks could read old values.
        AppRun.waitUntil(() -> ((Number) LeaveSession.server().store.byId("student_leaves", 701).get("status")).longValue() == 1);

        // The outbox is queried with the user id as text, while the leave lookups use numbers.
        // Exactly one row means the single SMS choice produced a single message.
        AppRun.waitUntil(() -> LeaveSession.server().store.where("sms_outbox", "institute_user_id", "104").size() == 1);
        Map<String, Object> leave = LeaveSession.server().store.byId("student_leaves", 701);
        assertEquals(1L, ((Number) leave.get("status")).longValue());
        assertEquals("Get well soon", leave.get("remark"));
        assertEquals(1, LeaveSession.server().store.where("sms_outbox", "institute_user_id", "104").size());

        // the student's own list shows the approver's remark under Remark and the reason under Reason
        Activity myLeave = LeaveSession.tapTo(LeaveSession.signIn(104, 3), "My leave");
        // A separate sign-in as user 104 with role 3 opens the list. The remark therefore comes
        // from the server, not from anything left on the admin's screen.
        LeaveSession.waitFor(view(myLeave, R.id.rvLeaveHistoryList), "Get well soon");
        assertEquals("Get well soon", ((TextView) view(myLeave, R.id.txtRemarkValue)).getText().toString());
        assertTrue(shows(view(myLeave, R.id.txtReasonValue), "Fever"));
    }

    @Test
    public void aLeaveNoticeEmptiesTheStudentsListWhenTheSchoolRemovedTheLeave() {
        Activity myLeave = LeaveSession.tapTo(AppRun.signInAs(3), "My leave");
        LeaveSession.waitFor(view(myLeave, R.id.rvLeaveHistoryList), "Fever");

        // the school removes Arjun's only leave and tells him by a push while his list is open
        LeaveSession.server().store.delete("student_leaves", row -> Store.same(row.get("id"), 701));
        Map<String, String> push = new LinkedHashMap<>();
        // The notification type "lv" must be one the app treats as a leave notice, or the open
        // list never refreshes and the wait below times out.
        push.put("notification_type", "lv");
        push.put("data", "{\"title\":\"Leave\",\"message\":\"Your leave of 21 Dec was removed\"}");
        PushHost.send(push, false, null);
        // A total of 0 shows the reload has run. settle then drains the remaining UI work, so the
        // row check sees the refreshed adapter and not leftover rows.
        AppRun.waitUntil(() -> shows(view(myLeave, R.id.txtLeaveTotalValue), "0"));
        LeaveSession.settle();
        assertFalse(LeaveSession.rows(view(myLeave, R.id.rvLeaveHistoryList)).stream().anyMatch(row -> shows(row, "Fever")));
    }
}
