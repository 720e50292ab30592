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
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/**
 * The voice call screens' rules: a send is refused on the screen, in form order, while the title, the
 * description, the standard or the voice template is missing; a new class clears the subject chosen for
 * the old one; a template is refused without a title or a recording, also once its recording is
 * deleted; a long press on a template and Delete removes it on the server. No call is sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceSendRulesTest {

    @Test
    public void requiredFieldsAndATemplatesDelete() throws Exception {
        // the server stand-in started again with only the data file's rows: a template or call of an earlier test of this JVM is gone
        AppRun.server().stop();
        CampusServer server = AppRun.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity dashboard = ScreenSession.dashboard(2);
        Tap.on(dashboard, "Voice call");
        Activity send = next(dashboard);
        refused(send, "btnSendVoiceNote", "Please add title");
        Tap.type(send, "etVoiceMessageTitle", "Fees due");
        refused(send, "btnSendVoiceNote", "Please add description");
        Tap.type(send, "etVoiceMessageDescription", "Term fees are due on Monday");
        refused(send, "btnSendVoiceNote", "Please select standard");
        Tap.on(send, "txtDropDownStandard");
        Tap.on(send, "Class 5");
        Tap.on(send, "tvDialogClassOK");
        Tap.on(send, "txtDropDownClass");
        Tap.on(send, "Class 5 A");
        Tap.on(send, "tvDialogClassOK");
        Tap.on(send, "txtDropDownSubject");
        Tap.on(send, "Mathematics");
        Tap.on(send, "tvDialogClassOK");
        Tap.on(send, "txtDropDownClass");
        Tap.on(send, "Class 5 A");
        Tap.on(send, "Class 5 B");
        Tap.on(send, "tvDialogClassOK");
        assertEquals("", ((TextView) send.findViewById(R.id.txtDropDownSubject)).getText().toString());
        refused(send, "btnSendVoiceNote", "Please select voice template");

        Tap.on(send, "cvChooseVoice");
        Activity templates = next(send);
        Tap.on(templates, "fabAddVoiceMessage");
        Activity record = next(templates);
        refused(record, "btnAddVoiceNote", "Please enter voice Message title");
        Tap.type(record, "etVoiceMessageTitle", "Fees reminder");
        refused(record, "btnAddVoiceNote", "Please record voice note");
        Tap.on(record, "startRecord");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Tap.on(record, "startRecord");
        Tap.on(record, "ivDeleteVoice");
        refused(record, "btnAddVoiceNote", "Please record voice note");
        Tap.on(record, "startRecord");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Tap.on(record, "startRecord");
        Tap.on(record, "btnAddVoiceNote");
        AppRun.waitUntil(record::isFinishing);
        shadowOf(templates).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        ScreenSession.backTo(templates, record);
        ScreenSession.waitFor(templates, "Fees reminder");
        Tap.hold(templates, "Fees reminder");
        Tap.on(templates, "Delete");
        AppRun.waitUntil(() -> server.store.table("voice_templates").isEmpty());
        ScreenSession.waitFor(templates, "No voice templates yet");
        assertTrue(server.store.table("voice_calls").isEmpty());
    }

    private static void refused(Activity screen, String button, String message) {
        Tap.on(screen, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
