package com.lorriro.inquiryModule;

import static com.lorriro.examSchedulerRevised.P6Session.click;
import static com.lorriro.examSchedulerRevised.P6Session.clickText;
import static com.lorriro.examSchedulerRevised.P6Session.find;
import static com.lorriro.examSchedulerRevised.P6Session.follow;
import static com.lorriro.examSchedulerRevised.P6Session.latestDialog;
import static com.lorriro.examSchedulerRevised.P6Session.layOut;
import static com.lorriro.examSchedulerRevised.P6Session.open;
import static com.lorriro.examSchedulerRevised.P6Session.shows;
import static com.lorriro.examSchedulerRevised.P6Session.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.examSchedulerRevised.P6Session;
import com.lorriro.inquiryModule.activity.InquiryBulkSmsListActivity;
import com.lorriro.inquiryModule.activity.InquiryDashboardActivity;
import com.lorriro.inquiryModule.activity.InquiryTemplateListActivity;
import com.lorriro.inquiryModule.activity.SendSMSInBulkActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;

/** The admission inquiry jobs, each from the dashboard tile's screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InquiryJobsTest {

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

    /** The EditTexts under a view, in order. */
    static List<EditText> edits(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(edits(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void aQuickInquiryIsCreatedThenOpenedWithItsDetailsAndAFollowUpAdded() throws Exception {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        click(dashboard.findViewById(R.id.fbQuickInquiry));
        Activity create = follow();
        List<EditText> fields = edits(create.findViewById(R.id.linearInquiryFieldParent));
        assertEquals(5, fields.size());
        fields.get(0).setText("Neha Kulkarni");
        fields.get(1).setText("9100000011");
        fields.get(2).setText("Vivek Kulkarni");
        click(create.findViewById(R.id.btnCreateInquiry));
        com.lorriro.activityViews.AppRun.waitUntil(create::isFinishing);
        Map<String, Object> stored = server.store.first("inquiries", "student_name", "Neha Kulkarni");
        assertEquals("9100000011", String.valueOf(stored.get("student_mobile_no")));

        // the dashboard lists it under "Inquiry"; its row opens the details
        InquiryDashboardActivity again = open(InquiryDashboardActivity.class, new Intent());
        layOut(again.getWindow().getDecorView());
        View row = (View) find(again.getWindow().getDecorView(), "Neha Kulkarni").getParent();
        click(row.findViewById(R.id.linearParent));
        Activity details = follow();
        View card = details.getWindow().getDecorView();
        layOut(card);
        assertEquals("Neha Kulkarni", ((TextView) details.findViewById(R.id.txtStudentName)).getText().toString());
        assertTrue(shows(details.findViewById(R.id.linearDynamicDataParent), "9100000011"));

        // a note from the details screen is stored with the inquiry
        click(details.findViewById(R.id.fabAddNote));
        Activity note = follow();
        ((EditText) note.findViewById(R.id.edtNotesEdit)).setText("Wants a seat in Class 4");
        click(note.findViewById(R.id.btnGo));
        Map<String, Object> saved = server.store.first("inquiry_notes", "notes", "Wants a seat in Class 4");
        assertEquals(String.valueOf(stored.get("id")), String.valueOf(saved.get("inquiry_id")));
        assertTrue(note.isFinishing());
    }

    /** Picks the item of the popup menu the app shows (its list of items). */
    static void pickMenuItem(int id) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView items = list(content);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                items.performItemClick(null, i, i);
                P6Session.settle();
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    static android.widget.ListView list(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The toolbar's button of this menu item. */
    static View menuButton(View view, int id) {
        if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView && view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuButton(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dashboard's row of this student. */
    static View row(Activity dashboard, String student) {
        layOut(dashboard.getWindow().getDecorView());
        return (View) find(dashboard.getWindow().getDecorView(), student).getParent();
    }

    @Test
    public void theDashboardListsInquiriesByStatusAndAnInquiryIsRemoved() throws Exception {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        // Rohan's inquiry is in the "Inquiry" tab, Isha's (interested) in the next one
        View rohan = row(dashboard, "Rohan Mehta");
        assertTrue(shows(rohan, "9100000001"));
        assertTrue(shows(dashboard.getWindow().getDecorView(), "Isha Verma"));

        click(rohan.findViewById(R.id.imgExtraAction));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.txtRemove));
        click(((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(server.store.byId("inquiries", 641));
        assertTrue(server.store.byId("inquiries", 642) != null);
    }

    @Test
    public void anInquiryGetsAnSmsToTheStudentAndTheParent() throws Exception {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        click(row(dashboard, "Rohan Mehta").findViewById(R.id.imgSendSMS));
        Activity sms = follow();
        ((EditText) sms.findViewById(R.id.edtMessageEdit)).setText("Please visit the office on Monday");
        click(sms.findViewById(R.id.studentCheckBox));
        click(sms.findViewById(R.id.parentCheckBox));
        click(sms.findViewById(R.id.btnInquirySmsSubmit));
        List<Map<String, Object>> sent = server.store.where("inquiry_sms", m -> "Please visit the office on Monday".equals(m.get("message")));
        assertEquals(2, sent.size());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void aPastFollowUpIsCompletedAndAnInquiryFoundBySearch() throws Exception {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        shadowOf(dashboard).clickMenuItem(R.id.my_schedules);
        P6Session.settle();
        Activity followups = follow();
        View isha = (View) find(followups.getWindow().getDecorView(), "Isha Verma").getParent();
        assertTrue(shows(isha, "25 Jun 2026"));
        click(isha.findViewById(R.id.lytMarkasComplete));
        click(P6Session.latest(androidx.appcompat.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, ((Number) server.store.byId("inquiry_notes", 651).get("is_completed")).intValue());

        click(menuButton(dashboard.getWindow().getDecorView(), R.id.action_search));
        Activity search = follow();
        EditText query = search.findViewById(R.id.edtSearch);
        query.setText("Isha");
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        P6Session.settle();
        layOut(search.getWindow().getDecorView());
        assertTrue(shows(search.findViewById(R.id.recyclerViewInquiryList), "Isha Verma"));
        assertTrue(!shows(search.findViewById(R.id.recyclerViewInquiryList), "Rohan Mehta"));
    }

    @Test
    public void anInquiryMovedToAdmissionsIsConfirmedAsAStudentOfAClass() throws Exception {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        click(row(dashboard, "Rohan Mehta").findViewById(R.id.imgTransferTo));
        pickMenuItem(R.id.action_admissions);
        click(((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(5, ((Number) server.store.byId("inquiries", 641).get("inquiry_type")).intValue());

        InquiryDashboardActivity again = open(InquiryDashboardActivity.class, new Intent());
        click(row(again, "Rohan Mehta").findViewById(R.id.llForConfirmAdmission));
        android.app.Dialog dialog = latestDialog();
        View admission = dialog.getWindow().getDecorView();
        assertEquals("Class 5", ((TextView) dialog.findViewById(R.id.txtStandardName)).getText().toString());
        clickText(admission, "Class 5 A");
        clickText(admission, "Mathematics");
        ((EditText) dialog.findViewById(R.id.edtGrNumber)).setText("GR-77");
        click(dialog.findViewById(R.id.btnSubmitConfirmAdmission));
        click(P6Session.latest(androidx.appcompat.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));

        Map<String, Object> student = server.store.first("members", "gr_no", "GR-77");
        assertEquals(2, ((Number) student.get("class_id")).intValue());
        assertEquals(3, ((Number) student.get("role_id")).intValue());
        assertEquals(6, ((Number) server.store.byId("inquiries", 641).get("inquiry_type")).intValue());
    }

    @Test
    public void aBulkSmsIsComposedFromATemplateForOneInquiryTypeAndSent() throws Exception {
        InquiryDashboardActivity dashboard = open(InquiryDashboardActivity.class, new Intent());
        shadowOf(dashboard).clickMenuItem(R.id.bulk_sms);
        Activity history = Robolectric.buildActivity(InquiryBulkSmsListActivity.class, AppRun.nextScreen(dashboard)).setup().get();
        history.findViewById(R.id.fabBulkSmsCreate).performClick();
        ShadowActivity.IntentForResult compose = shadowOf(history).getNextStartedActivityForResult();
        SendSMSInBulkActivity sms = Robolectric.buildActivity(SendSMSInBulkActivity.class, compose.intent).setup().get();

        // the message comes from a template
        sms.findViewById(R.id.txtChooseTemplate).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(sms).getNextStartedActivityForResult();
        Activity templates = Robolectric.buildActivity(InquiryTemplateListActivity.class, pick.intent).setup().get();
        RecyclerView list = templates.findViewById(R.id.rvTemplateList);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View picked = find(P6Session.rows(list).get(1), "Visit reminder");
        while (!picked.isClickable()) {
            picked = (View) picked.getParent();
        }
        picked.performClick();
        assertTrue(templates.isFinishing());
        shadowOf(sms).receiveResult(pick.intent, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("This is a reminder of your visit to Green Valley School tomorrow.", ((EditText) sms.findViewById(R.id.edtMessageEdit)).getText().toString());

        // to the students and parents of the interested inquiries, now
        sms.findViewById(R.id.lytChooseType).performClick();
        android.app.Dialog types = latestDialog();
        RecyclerView typeList = types.findViewById(R.id.lvInquiry);
        P6Session.rows(typeList).get(1).findViewById(R.id.cbType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewById(R.id.btn_done).performClick();
        RecyclerView chips = sms.findViewById(R.id.rvSelectInquiryType);
        AppRun.waitUntil(() -> !P6Session.rows(chips).isEmpty() && shows(chips, "Interested"));
        sms.findViewById(R.id.cbStudent).performClick();
        sms.findViewById(R.id.cbParent).performClick();
        sms.findViewById(R.id.btnInquirySmsSubmit).performClick();
        AppRun.waitUntil(sms::isFinishing);
        Map<String, Object> sent = server.store.first("inquiry_bulk_sms", "message", "This is a reminder of your visit to Green Valley School tomorrow.");
        assertEquals("Interested", sent.get("transfer_status"));
        assertEquals(2, ((Number) sent.get("audience_count")).intValue());
        assertEquals(1, ((Number) sent.get("status")).intValue());

        // the history reloads with it
        shadowOf(history).receiveResult(compose.intent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        RecyclerView rows = history.findViewById(R.id.rvBulkSmsList);
        AppRun.waitUntil(() -> !P6Session.rows(rows).isEmpty() && shows(rows, "Green Valley School tomorrow"));
    }
}
