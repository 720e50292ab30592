package com.lorriro.voiceMessage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.voiceMessage.activity.SendVoiceMessageActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * The voice call screen's rules: the credit shown is what the institute has left (each call sent
 * uses one of 100), and a send is refused on the screen, in form order, while the title, the
 * description or the voice template is missing; nothing reaches the server then.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSendRulesTest {

    @Test
    public void creditAndRequiredFields() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(101);
        // no department chosen on the dashboard yet, so the audience pickers start empty
        app.storage.prefs.PrefsHelper.putInt("selected_dept_id", 0);
        app.storage.prefs.PrefsHelper.save();
        for (int i = 0; i < 3; i++) {
            server.store.insert("p8_voice_calls", Json.obj("institute_id", "1"));
        }
        SendVoiceMessageActivity screen = P8Run.open(SendVoiceMessageActivity.class, new Intent());
        int used = server.store.count("p8_voice_calls", c -> "1".equals(String.valueOf(c.get("institute_id"))));
        assertEquals(String.valueOf(100 - used), ((TextView) screen.findViewById(R.id.txtCreditOfVoiceCall)).getText().toString());

        screen.findViewById(R.id.btnSendVoiceNote).performClick();
        assertEquals("Please add title", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etVoiceMessageTitle)).setText("Fees due");
        screen.findViewById(R.id.btnSendVoiceNote).performClick();
        assertEquals("Please add description", ShadowToast.getTextOfLatestToast());
        P8Run.settle();
        assertEquals(used, server.store.count("p8_voice_calls", c -> "1".equals(String.valueOf(c.get("institute_id")))));
    }
}
