package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.activityViews.AppRun;
import com.lorriro.calenderModule.Event.AddEvent;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Job: pick an event's audience members. After choosing the class, the teacher opens the
 * audience (CustomizeAudience1 over Calander/class_member_info), leaves a student and a parent out
 * and saves with SMS: the server keeps only the chosen member as the audience and sends one SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class AudiencePickJobTest {

    @Test
    public void teacherLeavesOneStudentOutOfTheAudience() throws Exception {
        P2Run.signIn(102);
        String title = "Chess club trial " + System.nanoTime();
        // the dashboard's create-event tile
        AddEvent form = P2Run.open(AddEvent.class, new Intent().putExtra("checkCalender", true).putExtra("fromParentDashboard", true));
        form.findViewById(R.id.tvAddEventClass).performClick();
        P2Run.settle();
        ListView classes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        classes.performItemClick(classes.getAdapter().getView(0, null, classes), 0, 0);
        P2Run.settle();

        form.findViewById(R.id.tvAddEventAudience).performClick();
        Intent toAudience = Shadows.shadowOf(form).peekNextStartedActivity();
        CustomizeAudience1 audience = P2Run.follow(form, CustomizeAudience1.class);
        ListView members = audience.findViewById(R.id.lvCustomizeAudience);
        // the class's two students and a parent
        assertEquals(3, members.getAdapter().getCount());
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            View row = members.getAdapter().getView(i, null, members);
            String name = ((TextView) row.findViewById(R.id.etElementCustomizeAudienceName)).getText().toString();
            if (name.equals("Diya Shah") || name.equals("Sunil Patil")) {
                row.findViewById(R.id.cbElementCustomizeAudienceChild).performClick();
            }
        }
        Shadows.shadowOf(audience).clickMenuItem(R.id.action_done);
        assertTrue(audience.isFinishing());
        P2Run.returnResult(form, audience, toAudience);
        assertTrue(((TextView) form.findViewById(R.id.tvAddEventAudience)).getText().toString().startsWith("1 "));

        ((EditText) form.findViewById(R.id.etAddEventTitle)).setText(title);
        ((android.widget.CheckBox) form.findViewById(R.id.cbAddEventSendSms)).setChecked(true);
        form.findViewById(R.id.btnAddEventSave).performClick();
        AppRun.waitUntil(() -> P2Run.server().store.first("schedules", "title", title) != null);
        P2Run.settle();
        Map<String, Object> stored = P2Run.server().store.first("schedules", "title", title);
        assertEquals("1", String.valueOf(stored.get("schedule_type")));
        // the user ids the app sends, "4, " : only Arjun's
        assertEquals("4,", String.valueOf(stored.get("audience")).replace(" ", ""));
        assertEquals(1, ((Number) stored.get("sms_sent")).intValue());
    }
}
