package com.lorriro.voiceMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.voiceMessage.activity.VoiceMessageListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import campus.server.Json;

/**
 * Voice call templates (job 7): the template list the send screen opens shows the institute's
 * templates from voice_call_active_templates_listing; a tap hands the chosen one back as
 * "voiceData", a long press and confirm deletes it on the server and the list empties.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTemplatesTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = CampusServer.startForApp();
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("user_id", "2");
        PrefsHelper.putString("institute_id", "1");
        server.store.insert("p8_voice_templates", Json.obj("id", 71, "institute_id", "1", "announcement_id", "71",
                "announcement_path", server.url() + "files/fees.m4a", "announcement_name", "Fees reminder", "status", 1));
        server.store.insert("p8_voice_templates", Json.obj("id", 72, "institute_id", "2", "announcement_id", "72",
                "announcement_path", server.url() + "files/other.m4a", "announcement_name", "Other institute", "status", 1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvVoiceMessageList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void aTemplateIsChosenOrDeleted() throws Exception {
        VoiceMessageListActivity activity = Robolectric.buildActivity(VoiceMessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvVoiceMessageList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = laidOut(activity).getChildAt(0);
        assertEquals("Fees reminder", ((TextView) row.findViewById(R.id.tvVoiceTitle)).getText().toString());

        // a tap chooses it for the send screen
        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VoiceMessageListModel.DataBean chosen = new Gson().fromJson(
                shadowOf(activity).getResultIntent().getStringExtra("voiceData"), VoiceMessageListModel.DataBean.class);
        assertEquals(71, chosen.getId());

        // a long press offers to delete it; confirming deletes it on the server and reloads
        VoiceMessageListActivity again = Robolectric.buildActivity(VoiceMessageListActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rvVoiceMessageList);
        waitFor(() -> list2.getAdapter().getItemCount() > 0);
        laidOut(again).getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store.table("p8_voice_templates").size() == 1);
        waitFor(() -> again.findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(0, list2.getAdapter().getItemCount());
    }
}
