/*
 * These tests check the inquiry forms' rules before sending. They cover a quick inquiry missing a
 * field, an SMS missing text or a recipient, a follow-up note missing its date, and an SMS from
 * the details screen with no network. Each test opens the Inquiry tile as the admin. Each breaks
 * one rule and checks the toast, checks that the screen stays open or starts nothing, and checks
 * that the store gained no row. The quick-inquiry test reuses the package-level helpers of
 * InquiryJobsTest. Each test gets its server in setUp and stops it in tearDown.
 */
package com.lorriro.inquiryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campus.server.CampusServer;

/** What the inquiry forms ask before they send: required fields, an SMS's text and recipient, a follow-up's date. */
@RunWith(RobolectricTestRunner.class)
public class InquiryRulesTest {

    /**
     * Set in setUp and stopped in tearDown, so each test has its own server.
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

    @Test
    public void aQuickInquiryWithoutARequiredFieldIsNotSent() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        // quickInquiry, fields and type come from InquiryJobsTest and are reached here because
        // both classes share the package.
        Activity create = InquiryJobsTest.quickInquiry(dashboard);
        List<EditText> form = InquiryJobsTest.fields(create.findViewById(R.id.linearInquiryFieldParent));
        InquiryJobsTest.type(form.get(0), "Kabir Nair");
        Tap.on(create, "btnCreateInquiry");
        // Only the name was typed, so the toast names the empty "Student mobile" field after the
        // prompt string. The screen stays open and no inquiry is stored.
        assertEquals(create.getString(R.string.pleaseEnterMessage) + " Student mobile", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertNull(server.store.first("inquiries", "student_name", "Kabir Nair"));
    }

    @Test
    public void anSmsNeedsTextAndARecipientAndAFollowUpItsDate() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        Tap.on(dashboard, "imgSendSMS@Rohan Mehta");
        Activity sms = ExamInquiryExpenseSession.follow(dashboard);
        // Sending with no text at all is stopped first, with the fill-message toast.
        Tap.on(sms, "btnInquirySmsSubmit");
        assertEquals(sms.getString(R.string.please_fill_message), ShadowToast.getTextOfLatestToast());
        Tap.type(sms, "edtMessageEdit", "Fee details attached");
        // Ticking the student and unticking them again leaves no recipient, so the second submit
        // is stopped on the role check.
        Tap.on(sms, "studentCheckBox");
        Tap.on(sms, "studentCheckBox");
        Tap.on(sms, "btnInquirySmsSubmit");
        assertEquals(sms.getString(R.string.please_select_atleast_one_role), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("inquiry_sms", m -> "Fee details attached".equals(m.get("message"))).size());
        // The SMS screen is closed so the dashboard's next row action starts from the dashboard.
        sms.finish();

        Tap.on(dashboard, "imgAddToSchedule@Rohan Mehta");
        Activity note = ExamInquiryExpenseSession.follow(dashboard);
        // from the row's schedule icon the note comes ticked as a follow-up
        Tap.type(note, "edtNotesEdit", "Call back after the holidays");
        Tap.on(note, "btnGo");
        // A note opened from the schedule icon comes ticked as a follow-up, so it needs a date;
        // nothing is stored without one.
        assertEquals(note.getString(R.string.please_enter_date), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.first("inquiry_notes", "notes", "Call back after the holidays"));
        // a date picked and then the follow-up unticked: the note goes without that date
        Tap.on(note, "txtDateTime");
        // The picker's positive button sets a date before the follow-up is unticked.
        Tap.on(note, "android:button1");
        Tap.on(note, "Follow up on a date");
        Tap.on(note, "btnGo");
        AppRun.waitUntil(note::isFinishing);
        assertEquals("641", String.valueOf(server.store.first("inquiry_notes", "notes", "Call back after the holidays").get("inquiry_id")));
        // With the follow-up unticked, the note is stored with an empty followup_date_time even
        // though a date was picked.
        assertEquals("", server.store.first("inquiry_notes", "notes", "Call back after the holidays").get("followup_date_time"));
    }

    @Test
    public void anInquiryOpenedWithoutNetworkSendsNoSmsFromItsDetails() {
        Activity dashboard = ExamInquiryExpenseSession.tile(ExamInquiryExpenseSession.ADMIN, "Inquiry");
        // The network is cut before the row is opened, so the details screen starts without it.
        campus.shell.NetworkHost.offline(dashboard);
        Tap.on(dashboard, "linearParent@Rohan Mehta");
        Activity details = ExamInquiryExpenseSession.follow(dashboard);
        Tap.on(details, "imgInquirySendSms");
        // With no network, tapping the SMS icon starts no screen.
        assertNull(org.robolectric.Shadows.shadowOf(details).getNextStartedActivity());
    }
}
