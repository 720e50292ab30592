/*
 * These tests open the Inquiry tile as the admin and drive each inquiry job with taps. They
 * create, list, edit, remove, call, message, follow up, search, admit and bulk-message inquiries.
 * Results are checked in the server's store by table and id, such as inquiries 641 and 642 and
 * note 651, and on the shown screens. The helpers fields, type and quickInquiry are package-level
 * so that InquiryRulesTest can reuse them. setUp gets a server before each test and tearDown stops
 * it after, so no test sees another's changes.
 */
package com.lorriro.inquiryModule;

import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.follow;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.frames;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.open;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.shows;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.shell.Touch;

/** The admission inquiry jobs from the dashboard's Inquiry tile, tapped as a user does, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InquiryJobsTest {

    /**
     * Set afresh in setUp and stopped in tearDown, so each test works on its own server.
     */
    private CampusServer server;

    @Before
    public void setUp() {
        server = ExamInquiryExpenseSession.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The form's text fields, in order (built in code from the server's fields: no ids, each under its label). */
    static List<EditText> fields(View view) {
        // The walk is depth-first in child order, so the list follows the layout. For example,
        // label, EditText A, a group holding EditText B, then EditText C gives [A, B, C]. A view
        // that is neither an EditText nor a ViewGroup adds nothing, and neither does null.
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(fields(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the field and types into it, as Tap.type does for a field with a name. */
    static void type(EditText field, String text) {
        // No field name is passed, because these fields have no id; the field itself is the
        // target.
        Touch.type(field, null, text);
        // Settling after each field lets the form handle the text before the next field is typed.
        AppRun.settle();
    }

    /** The quick inquiry form from the dashboard's create menu. */
    static Activity quickInquiry(Activity dashboard) {
        Tap.on(dashboard, "floatingActionMenuInquiry");
        // The first tap opens the create menu. Running 500 of the dashboard's frames lets that
        // menu come out before its quick inquiry button is tapped.
        frames(dashboard, 500);
        Tap.on(dashboard, "fbQuickInquiry");
        return follow(dashboard);
    }

    @Test
    public void aQuickInquiryIsCreatedThenOpenedWithItsDetailsAndANoteAdded() {
        DashboardActivity home = ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN);
        Tap.on(home, "Inquiry");
        Activity dashboard = follow(home);
        Activity create = quickInquiry(dashboard);
        List<EditText> form = fields(create.findViewById(R.id.linearInquiryFieldParent));
        // The indexes follow the form's order from fields(): the student's name, then the
        // student's mobile, then the third field.
        type(form.get(0), "Neha Kulkarni");
        type(form.get(1), "9100000011");
        type(form.get(2), "Vivek Kulkarni");
        Tap.on(create, "btnCreateInquiry");
        // The create screen finishing is the sign that the inquiry was sent; the store is read
        // only after that.
        AppRun.waitUntil(create::isFinishing);
        Map<String, Object> stored = server.store.first("inquiries", "student_name", "Neha Kulkarni");
        assertEquals("9100000011", String.valueOf(stored.get("student_mobile_no")));

        // listed under "Inquiry" once the dashboard opens again; its row opens the details, which take a note
        dashboard.finish();
        Tap.on(home, "Inquiry");
        dashboard = follow(home);
        Activity reopened = dashboard;
        // Both the name in the list and the count "2" on the status tab must show before the count
        // is read.
        AppRun.waitUntil(() -> shows(reopened, "Neha Kulkarni") && shows(reopened.findViewById(R.id.tabInquiryStatus), "2"));
        assertEquals("2", ((android.widget.TextView) dashboard.findViewById(R.id.tabInquiryStatus)
                .findViewById(R.id.tvClassCount)).getText().toString());
        Tap.on(dashboard, "linearParent@Neha Kulkarni");
        Activity details = follow(dashboard);
        AppRun.waitUntil(() -> "Neha Kulkarni".equals(text(details, R.id.txtStudentName)));
        assertEquals("Neha Kulkarni", text(details, R.id.txtStudentName));
        Tap.on(details, "fabAddNote");
        Activity note = follow(details);
        Tap.type(note, "edtNotesEdit", "Wants a seat in Class 4");
        Tap.on(note, "btnGo");
        AppRun.waitUntil(note::isFinishing);
        // Both sides go through String.valueOf, so the note's inquiry_id matches the inquiry's id
        // whether either is stored as a number or a string.
        assertEquals(String.valueOf(stored.get("id")), String.valueOf(server.store.first("inquiry_notes", "notes", "Wants a seat in Class 4").get("inquiry_id")));
    }

    @Test
    public void theDashboardCountsByStatusSwitchesYearFiltersAndRemoves() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        // Rohan Mehta is listed from the server's data as soon as the tile opens.
        assertTrue(shows(dashboard, "Rohan Mehta"));
        // listed once, though the tab loads page 1 twice and its first answer asks for page 2
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) dashboard.findViewById(R.id.rvInquiryList)).getAdapter().getItemCount());
        // the row's menu: edit opens the inquiry's form page, remove deletes it
        Tap.on(dashboard, "imgExtraAction@Rohan Mehta");
        Tap.on(dashboard, "txtEdit");
        Intent page = AppRun.nextScreen(dashboard);
        // The edit page's address is the server's url plus the form path with 1 and INQ641; 641 is
        // the id the remove step waits on.
        assertEquals(server.url() + "web/inquiry_form/1/INQ641", page.getStringExtra("webUrl"));
        Tap.on(dashboard, "imgExtraAction@Rohan Mehta");
        Tap.on(dashboard, "txtRemove");
        Tap.on(dashboard, "Remove");
        // Removal is confirmed by inquiry 641 no longer being found by id.
        AppRun.waitUntil(() -> server.store.byId("inquiries", 641) == null);

        // the year from the year sheet: nothing was asked in 2025-2026
        Tap.on(dashboard, "More options");
        Tap.on(dashboard, "Calendar");
        open(dashboard, "txt_inquiry_year@2025-2026");
        // With 2025-2026 picked, Isha Verma's inquiry must leave the status pages. Picking
        // 2026-2027 below brings her back.
        AppRun.waitUntil(() -> !shows(dashboard.findViewById(R.id.viewPagerInquiryStatus), "Isha Verma"));
        assertFalse(shows(dashboard.findViewById(R.id.viewPagerInquiryStatus), "Isha Verma"));
        Tap.on(dashboard, "More options");
        Tap.on(dashboard, "Calendar");
        open(dashboard, "txt_inquiry_year@2026-2027");
        AppRun.waitUntil(() -> shows(dashboard.findViewById(R.id.viewPagerInquiryStatus), "Isha Verma"));
        assertTrue(shows(dashboard.findViewById(R.id.viewPagerInquiryStatus), "Isha Verma"));

        // all standards and the creator picked in the filter keep the other inquiry
        Tap.on(dashboard, "Filter");
        open(dashboard, "txtStandrad");
        Tap.on(dashboard, "cbSelectAllStandard");
        open(dashboard, "txtUser");
        Tap.on(dashboard, "Asha Kulkarni");
        Tap.on(dashboard, "txtApplyFilter");
        assertTrue(shows(dashboard.findViewById(R.id.viewPagerInquiryStatus), "Isha Verma"));
        // The filter only narrows the list; inquiry 642 is still in the store.
        assertTrue(server.store.byId("inquiries", 642) != null);
    }

    @Test
    public void callingAnInquiryAsksForThePermissionThenShowsItsNumbers() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        Tap.on(dashboard, "imgCall@Rohan Mehta");
        // The call icon first asks for CALL_PHONE; the numbers sheet does not open until that is
        // granted.
        assertEquals(android.Manifest.permission.CALL_PHONE,
                org.robolectric.Shadows.shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        // once the user allows the call, the sheet with the inquiry's numbers opens
        com.lorriro.attendance.AttendanceHostelRun.allow(dashboard);
        // The latest dialog is checked for null before isShowing is called on it. The test ends
        // when that dialog shows the student's number.
        AppRun.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Student : 9100000001"));
    }

    @Test
    public void anInquiryGetsAnSmsToTheStudentAndTheParent() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        Tap.on(dashboard, "imgSendSMS@Rohan Mehta");
        Activity sms = follow(dashboard);
        Tap.type(sms, "edtMessageEdit", "Please visit the office on Monday");
        // Both recipients are ticked, so one message row is stored for each.
        Tap.on(sms, "studentCheckBox");
        Tap.on(sms, "parentCheckBox");
        Tap.on(sms, "btnInquirySmsSubmit");
        AppRun.waitUntil(sms::isFinishing);
        // Two inquiry_sms rows carry the typed message: one for the student and one for the
        // parent.
        assertEquals(2, server.store.where("inquiry_sms", m -> "Please visit the office on Monday".equals(m.get("message"))).size());
    }

    @Test
    public void aPastFollowUpIsCompletedAndAnInquiryFoundBySearch() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        Tap.on(dashboard, "More options");
        Tap.on(dashboard, "My schedules");
        Activity followups = follow(dashboard);
        // The past follow-up shows its date and its time as separate texts.
        assertTrue(shows(followups, "25 Jun 2026"));
        assertTrue(shows(followups, "11:00 AM"));
        Tap.on(followups, "lytMarkasComplete@Isha Verma");
        // android:button1 is the dialog's positive button; it confirms the follow-up as complete.
        Tap.on(followups, "android:button1");
        // Note 651 must end with is_completed at 1 once the confirm reaches the server.
        AppRun.waitUntil(() -> ((Number) server.store.byId("inquiry_notes", 651).get("is_completed")).intValue() == 1);

        Tap.on(dashboard, "action_search");
        Activity search = follow(dashboard);
        Tap.type(search, "edtSearch", "Isha");
        Tap.enter(search, "edtSearch");
        AppRun.settle();
        // The wait needs both things: Isha Verma in the results and Rohan Mehta absent from them.
        AppRun.waitUntil(() -> shows(search.findViewById(R.id.recyclerViewInquiryList), "Isha Verma") && !shows(search.findViewById(R.id.recyclerViewInquiryList), "Rohan Mehta"));
        assertTrue(shows(search.findViewById(R.id.recyclerViewInquiryList), "Isha Verma"));
        assertFalse(shows(search.findViewById(R.id.recyclerViewInquiryList), "Rohan Mehta"));
        // a second search that finds no one leaves no earlier result listed
        Tap.type(search, "edtSearch", "Zubin");
        Tap.enter(search, "edtSearch");
        AppRun.waitUntil(() -> shows(search, "No inquiries found"));
        assertFalse(shows(search.findViewById(R.id.recyclerViewInquiryList), "Isha Verma"));
    }

    @Test
    public void anInquiryMovedToAdmissionIsConfirmedAsAStudentOfAClass() {
        DashboardActivity home = ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN);
        Tap.on(home, "Inquiry");
        Activity dashboard = follow(home);
        Tap.on(dashboard, "imgTransferTo@Rohan Mehta");
        Tap.on(dashboard, "Admissions");
        Tap.on(dashboard, "Transfer");
        // Moving the inquiry to Admissions sets its inquiry_type to 5 in the store.
        AppRun.waitUntil(() -> ((Number) server.store.byId("inquiries", 641).get("inquiry_type")).intValue() == 5);

        // counted and listed under "Admission" when the dashboard opens again
        dashboard.finish();
        Tap.on(home, "Inquiry");
        dashboard = follow(home);
        Tap.on(dashboard, "Admission");
        // The frames let the Admission tab show its rows before Rohan's confirm button is tapped.
        frames(dashboard, 500);
        Tap.on(dashboard, "llForConfirmAdmission@Rohan Mehta");
        AppRun.settle();
        open(dashboard, "txtSelectClassName");
        Tap.on(dashboard, "Class 5 A");
        open(dashboard, "txtSubjectList");
        Tap.on(dashboard, "Mathematics");
        Tap.type(dashboard, "edtGrNumber", "GR-77");
        Tap.on(dashboard, "btnSubmitConfirmAdmission");
        Tap.on(dashboard, "Yes");
        AppRun.settle();
        // The wait ends only when the new student with GR-77 exists and inquiry 641 has moved on
        // to type 6.
        AppRun.waitUntil(() -> server.store.first("members", "gr_no", "GR-77") != null && ((Number) server.store.byId("inquiries", 641).get("inquiry_type")).intValue() == 6);
        Map<String, Object> student = server.store.first("members", "gr_no", "GR-77");
        // Picking Class 5 A gives the new member class_id 2.
        assertEquals(2, ((Number) student.get("class_id")).intValue());
        assertEquals(6, ((Number) server.store.byId("inquiries", 641).get("inquiry_type")).intValue());
        // closing the result reloads the Admission tab, with no inquiry left: Rohan's row goes from it
        Tap.on(dashboard, "Close");
        View tabs = dashboard.findViewById(R.id.viewPagerInquiryStatus);
        AppRun.waitUntil(() -> !shows(tabs, "Rohan Mehta"));
    }

    @Test
    public void aBulkSmsIsComposedFromATemplateForOneStatusAndListedInTheHistory() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        Tap.on(dashboard, "More options");
        Tap.on(dashboard, "Bulk SMS");
        Activity history = follow(dashboard);
        Tap.on(history, "fabBulkSmsCreate");
        Activity sms = follow(history);
        Tap.on(sms, "txtChooseTemplate");
        Activity templates = follow(sms);
        Tap.on(templates, "Visit reminder");
        AppRun.waitUntil(templates::isFinishing);
        // The template screen has finished; result passes its answer to the SMS screen, which
        // fills the message from it.
        ExamInquiryExpenseSession.result(sms, templates);
        assertEquals("This is a reminder of your visit to Green Valley School tomorrow.", text(sms, R.id.edtMessageEdit));
        Tap.on(sms, "lytChooseType");
        Tap.on(sms, "Interested");
        Tap.on(sms, "btn_done");
        Tap.on(sms, "cbStudent");
        Tap.on(sms, "cbParent");
        Tap.on(sms, "btnInquirySmsSubmit");
        AppRun.waitUntil(sms::isFinishing);
        Map<String, Object> sent = server.store.first("inquiry_bulk_sms", "message", "This is a reminder of your visit to Green Valley School tomorrow.");
        // The bulk SMS is stored with the picked status as transfer_status. Its audience count is
        // 2, with both students and parents ticked.
        assertEquals("Interested", sent.get("transfer_status"));
        assertEquals(2, ((Number) sent.get("audience_count")).intValue());
    }
}
