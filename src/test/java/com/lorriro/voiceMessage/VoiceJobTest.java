package com.lorriro.voiceMessage;

import static com.lorriro.userDirectoryModule.P7Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.P7Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

import campus.server.CampusServer;

/**
 * Voice call (job 7): the teacher opens the "Voice call" tile, picks Class 5 A's Mathematics, taps the
 * voice card and records a new template on the microphone from the template list: the server keeps the
 * active template with its recording. (Choosing a template and sending: VoiceCallSendTest.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceJobTest {

    @Test
    public void aTeacherRecordsATemplateAndSendsItToAClass() throws Exception {
        CampusServer server = AppRun.server();
        // granted on the splash screen's permission request at the app's first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DashboardActivity teacher = P7Session.dashboard(2);
        Tap.on(teacher, "Voice call");
        Activity send = next(teacher);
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
        AppRun.waitUntil(() -> server.store.first("p8_voice_templates", "announcement_name", "Fees reminder") != null);
        Map<String, Object> template = server.store.first("p8_voice_templates", "announcement_name", "Fees reminder");
        assertEquals(1, ((Number) template.get("status")).intValue());
        assertTrue(String.valueOf(template.get("voice_file")).length() > 0);
    }
}
