package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.activityViews.AppRun;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.Event.EventObj;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.realm.Realm;

/**
 * Job: create an SMS/note for an audience. From the dashboard's send-SMS tile a teacher picks
 * the class (Calander/get_class_list), writes the note and saves: AddEvent queues it in Realm and
 * SyncProcess sends it (calendar/create_event_notes); the server stores it for the class, counts
 * the SMS sent to its two students, and the queue empties.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEventJobTest {

    @Test
    public void teacherSendsANoteWithSmsToAClass() throws Exception {
        P2Run.signIn(102);
        String title = "Fees due on Monday " + System.nanoTime();
        Intent tile = new Intent().putExtra("note", 1).putExtra("isForAnnounce", true)
                .putExtra("title", "Send SMS/Note").putExtra("isMessage", true);
        AddEvent form = P2Run.open(AddEvent.class, tile);
        assertEquals("Send SMS/Note", ((TextView) form.findViewById(R.id.tvAddEventHeader)).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.cbAddEventSendSms)).isChecked());

        form.findViewById(R.id.tvAddEventClass).performClick();
        P2Run.settle();
        Dialog classes = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) classes).getListView();
        assertEquals("Class 5 A", items.getAdapter().getItem(0).toString());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        P2Run.settle();
        assertEquals("Class 5 A", ((TextView) form.findViewById(R.id.tvAddEventClass)).getText().toString());

        ((EditText) form.findViewById(R.id.etAddEventTitle)).setText(title);
        ((EditText) form.findViewById(R.id.etAddEventDescription)).setText("Please pay the term fees.");
        form.findViewById(R.id.btnAddEventSave).performClick();
        assertTrue(form.isFinishing());
        AppRun.waitUntil(() -> P2Run.server().store.first("schedules", "title", title) != null
                && Realm.getDefaultInstance().where(EventObj.class).count() == 0);

        Map<String, Object> stored = P2Run.server().store.first("schedules", "title", title);
        assertNotNull(stored);
        assertEquals("2", String.valueOf(stored.get("schedule_type")));
        assertEquals("2", String.valueOf(stored.get("class_ids")));
        assertEquals("Please pay the term fees.", stored.get("description"));
        // class 5 A has two students
        assertEquals(2, ((Number) stored.get("sms_sent")).intValue());
    }
}
