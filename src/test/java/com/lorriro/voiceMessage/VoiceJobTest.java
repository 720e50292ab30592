package com.lorriro.voiceMessage;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

import campus.server.CampusServer;

/**
 * Voice call: the teacher opens the "Voice call" tile, picks Class 5 A's Mathematics, taps the
 * voice card, records a new template on the microphone from the template list, chooses it and sends:
 * the server keeps the active template with its recording and the call for that audience, and the
 * institute's credit shown when the tile opens again is one less.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceJobTest {

    @Test
    public void aTeacherRecordsATemplateAndSendsItToAClass() throws Exception {
        // the server stand-in started again with only the data file's rows: a template or call of an earlier test of this JVM is gone
        AppRun.server().stop();
        CampusServer server = AppRun.server();
        // granted on the splash screen's permission request at the app's first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Voice call");
        Activity send = next(teacher);
        assertEquals("100", ((TextView) send.findViewById(R.id.txtCreditOfVoiceCall)).getText().toString());
        Tap.on(send, "txtDropDownStandard");
        Tap.on(send, "Class 5");
        Tap.on(send, "tvDialogClassOK");
        Tap.on(send, "txtDropDownClass");
        Tap.on(send, "Class 5 A");
        Tap.on(send, "tvDialogClassOK");
        Tap.on(send, "txtDropDownSubject");
        Tap.on(send, "Mathematics");
        Tap.on(send, "tvDialogClassOK");
        Tap.type(send, "etVoiceMessageTitle", "Fees due");
        Tap.type(send, "etVoiceMessageDescription", "Term fees are due on Monday");

        Tap.on(send, "cvChooseVoice");
        Activity templates = next(send);
        Tap.on(templates, "fabAddVoiceMessage");
        Activity record = next(templates);
        Tap.type(record, "etVoiceMessageTitle", "Fees reminder");
        Tap.on(record, "startRecord");
        // three seconds of speech
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Tap.on(record, "startRecord");
        Tap.on(record, "btnAddVoiceNote");
        AppRun.waitUntil(() -> server.store.first("voice_templates", "announcement_name", "Fees reminder") != null);
        Map<String, Object> template = server.store.first("voice_templates", "announcement_name", "Fees reminder");
        assertEquals(1, ((Number) template.get("status")).intValue());
        assertTrue(String.valueOf(template.get("voice_file")).length() > 0);

        // the list shows the new template; a tap chooses it for the send screen
        back(templates, record);
        ScreenSession.waitFor(templates, "Fees reminder");
        Tap.on(templates, "Fees reminder");
        back(send, templates);
        ScreenSession.waitFor(send, "Fees reminder");
        Tap.on(send, "btnSendVoiceNote");
        AppRun.waitUntil(() -> server.store.table("voice_calls").size() == 1);
        String params = String.valueOf(server.store.table("voice_calls").get(0).get("params"));
        assertTrue(params, params.contains("Fees due") && params.contains(String.valueOf(template.get("announcement_id"))));

        ScreenSession.backTo(teacher, send);
        Tap.on(teacher, "Voice call");
        Activity again = next(teacher);
        AppRun.waitUntil(() -> "99".equals(((TextView) again.findViewById(R.id.txtCreditOfVoiceCall)).getText().toString()));
        assertEquals("99", ((TextView) again.findViewById(R.id.txtCreditOfVoiceCall)).getText().toString());
    }

    /** The finished screen hands its result to the one below, which comes back. */
    private static void back(Activity below, Activity top) {
        AppRun.waitUntil(top::isFinishing);
        shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        ScreenSession.backTo(below, top);
    }
}
