package com.lorriro.inquiryModule;

import static com.lorriro.examSchedulerRevised.P6Session.click;
import static com.lorriro.examSchedulerRevised.P6Session.follow;
import static com.lorriro.examSchedulerRevised.P6Session.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorriro.examSchedulerRevised.P6Session;
import com.lorriro.inquiryModule.activity.InquiryDashboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campus.server.CampusServer;

/** The rules the inquiry jobs rest on: required fields, an SMS needs text and a recipient, a follow-up needs its date. */
@RunWith(RobolectricTestRunner.class)
public class InquiryRulesTest {

    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = P6Session.server();
        P6Session.signIn(P6Session.ADMIN, "admin123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aQuickInquiryWithoutARequiredFieldIsNotSent() {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        click(dashboard.findViewById(R.id.fbQuickInquiry));
        Activity create = follow();
        List<EditText> fields = InquiryJobsTest.edits(create.findViewById(R.id.linearInquiryFieldParent));
        fields.get(0).setText("Kabir Nair");
        click(create.findViewById(R.id.btnCreateInquiry));
        P6Session.settle();
        assertEquals(create.getString(R.string.pleaseEnterMessage) + " Student mobile", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertNull(server.store.first("inquiries", "student_name", "Kabir Nair"));
    }

    @Test
    public void anSmsNeedsAMessageAndARecipient() {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        click(InquiryJobsTest.row(dashboard, "Rohan Mehta").findViewById(R.id.imgSendSMS));
        Activity sms = follow();
        click(sms.findViewById(R.id.btnInquirySmsSubmit));
        assertEquals(sms.getString(R.string.please_fill_message), ShadowToast.getTextOfLatestToast());
        ((EditText) sms.findViewById(R.id.edtMessageEdit)).setText("Fee details attached");
        click(sms.findViewById(R.id.btnInquirySmsSubmit));
        assertEquals(sms.getString(R.string.please_select_atleast_one_role), ShadowToast.getTextOfLatestToast());
        // ticking a box and clearing it again leaves no recipient
        click(sms.findViewById(R.id.studentCheckBox));
        click(sms.findViewById(R.id.studentCheckBox));
        click(sms.findViewById(R.id.btnInquirySmsSubmit));
        assertEquals(sms.getString(R.string.please_select_atleast_one_role), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("inquiry_sms", m -> "Fee details attached".equals(m.get("message"))).size());
    }

    @Test
    public void aFollowUpNeedsItsDateButAPlainNoteDoesNot() {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        click(InquiryJobsTest.row(dashboard, "Isha Verma").findViewById(R.id.imgAddToSchedule));
        Activity note = follow();
        ((EditText) note.findViewById(R.id.edtNotesEdit)).setText("Call back after the holidays");
        CheckBox followUp = note.findViewById(R.id.checkbox);
        if (!followUp.isChecked()) {
            click(followUp);
        }
        click(note.findViewById(R.id.btnGo));
        assertEquals(note.getString(R.string.please_enter_date), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.first("inquiry_notes", "notes", "Call back after the holidays"));

        click(followUp);
        click(note.findViewById(R.id.btnGo));
        assertEquals("642", String.valueOf(server.store.first("inquiry_notes", "notes", "Call back after the holidays").get("inquiry_id")));
    }
}
