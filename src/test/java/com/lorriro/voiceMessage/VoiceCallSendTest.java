package com.lorriro.voiceMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.voiceMessage.activity.SendVoiceMessageActivity;
import com.lorriro.voiceMessage.activity.VoiceMessageListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Voice call (job 7): the dashboard's voice-call tile opens the send screen on the session's
 * department; the teacher picks standard, class and subject in its dialogs, a title and
 * description, picks a recorded template from the template list, and sends: the server keeps the
 * call for that audience and the institute's credit, shown when the screen opens again, is one less.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallSendTest {

    @Test
    public void sendAVoiceCallToAClassSubject() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        server.store.insert("p8_voice_templates", Json.obj("id", 7301, "institute_id", "1", "announcement_id", "7301",
                "announcement_path", server.url() + "files/fees.m4a", "announcement_name", "Fees reminder", "status", 1));
        int sentBefore = calls(server).size();

        SendVoiceMessageActivity screen = P8Run.open(SendVoiceMessageActivity.class, new Intent());
        int creditBefore = Integer.parseInt(((TextView) screen.findViewById(R.id.txtCreditOfVoiceCall)).getText().toString());
        assertEquals("Primary", ((TextView) screen.findViewById(R.id.txtDropDownDepartment)).getText().toString());

        screen.findViewById(R.id.txtDropDownStandard).performClick();
        tickAndConfirm("Class 5");
        assertEquals("Class 5", ((TextView) screen.findViewById(R.id.txtDropDownStandard)).getText().toString());
        screen.findViewById(R.id.txtDropDownClass).performClick();
        tickAndConfirm("Class 5 A");
        screen.findViewById(R.id.txtDropDownSubject).performClick();
        tickAndConfirm("Mathematics");
        assertEquals("Mathematics", ((TextView) screen.findViewById(R.id.txtDropDownSubject)).getText().toString().trim());
        ((EditText) screen.findViewById(R.id.etVoiceMessageTitle)).setText("Fees due");
        ((EditText) screen.findViewById(R.id.etVoiceMessageDescription)).setText("Term fees are due on Monday");

        // the voice card opens the template list; a tap hands the template back
        screen.findViewById(R.id.cvChooseVoice).performClick();
        Intent toList = shadowOf(screen).peekNextStartedActivity();
        VoiceMessageListActivity templates = P8Run.follow(screen, VoiceMessageListActivity.class);
        List<View> rows = P8Run.rows((RecyclerView) templates.findViewById(R.id.rvVoiceMessageList));
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        P8Run.returnResult(screen, templates, toList);
        assertEquals("Fees reminder", ((TextView) screen.findViewById(R.id.tvVoiceTitle)).getText().toString());

        screen.findViewById(R.id.btnSendVoiceNote).performClick();
        P8Run.settle();
        assertEquals("Voice call sent", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        List<Map<String, Object>> sent = calls(server);
        assertEquals(sentBefore + 1, sent.size());
        String params = String.valueOf(sent.get(sent.size() - 1).get("params"));
        assertTrue(params, params.contains("Fees due") && params.contains("7301"));

        SendVoiceMessageActivity again = P8Run.open(SendVoiceMessageActivity.class, new Intent());
        assertEquals(String.valueOf(creditBefore - 1), ((TextView) again.findViewById(R.id.txtCreditOfVoiceCall)).getText().toString());
    }

    private static List<Map<String, Object>> calls(CampusServer server) {
        return new ArrayList<>(server.store.where("p8_voice_calls", c -> "1".equals(String.valueOf(c.get("institute_id")))));
    }

    /** Ticks the row with this text in the screen's selection dialog shown last, then taps its OK. */
    private static void tickAndConfirm(String text) {
        View dialogView = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass).getRootView();
        ListView list = dialogView.findViewById(R.id.lvDialogClass);
        List<String> seen = new ArrayList<>();
        boolean ticked = false;
        for (int i = 0; i < list.getAdapter().getCount() && !ticked; i++) {
            TextView label = list.getAdapter().getView(i, null, list).findViewById(R.id.tvElementFacultyName);
            seen.add(String.valueOf(label.getText()));
            if (text.contentEquals(label.getText())) {
                label.performClick();
                ticked = true;
            }
        }
        assertTrue("no row " + text + " in " + seen, ticked);
        dialogView.findViewById(R.id.tvDialogClassOK).performClick();
        P8Run.settle();
    }
}
