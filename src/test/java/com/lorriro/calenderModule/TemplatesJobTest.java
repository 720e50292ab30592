package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.templetModule.AddEditTemplateActivity;
import com.lorriro.calenderModule.templetModule.TemplateListingActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

/**
 * Job: event and message templates. From the create-event tile a teacher opens the templates,
 * adds one (calendar/create_event_template), sees the list reloaded from the server
 * (list_event_template) and picks it: its title and description fill the event form.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesJobTest {

    static View row(Activity listing, int position) {
        RecyclerView list = listing.findViewById(R.id.recylerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    @Test
    public void teacherAddsATemplateAndPicksItForAnEvent() throws Exception {
        P2Run.signIn(102);
        String title = "PTM reminder " + System.nanoTime();
        // the dashboard's create-event tile
        AddEvent form = P2Run.open(AddEvent.class, new Intent().putExtra("checkCalender", true).putExtra("fromParentDashboard", true));
        form.findViewById(R.id.tvAddEventTemplate).performClick();
        Intent toListing = Shadows.shadowOf(form).peekNextStartedActivity();
        TemplateListingActivity listing = P2Run.follow(form, TemplateListingActivity.class);
        assertEquals(View.VISIBLE, listing.findViewById(R.id.floatingCreateTemplate).getVisibility());

        listing.findViewById(R.id.floatingCreateTemplate).performClick();
        Intent toEditor = Shadows.shadowOf(listing).peekNextStartedActivity();
        AddEditTemplateActivity editor = P2Run.follow(listing, AddEditTemplateActivity.class);
        ((EditText) editor.findViewById(R.id.etAddEventTitle)).setText(title);
        ((EditText) editor.findViewById(R.id.etAddEventDescription)).setText("Parents meet the class teacher on Saturday at 10.");
        editor.findViewById(R.id.btnAddTemplate).performClick();
        P2Run.settle();
        assertTrue(editor.isFinishing());
        Map<String, Object> stored = P2Run.server().store.first("event_templates", "title", title);
        assertNotNull(stored);
        assertEquals(2, ((Number) stored.get("user_id")).intValue());

        // back on the list: reloaded from the server, newest first
        P2Run.returnResult(listing, editor, toEditor);
        assertEquals(View.GONE, listing.findViewById(R.id.txtNoDataFound).getVisibility());
        View first = row(listing, 0);
        assertEquals(title, ((android.widget.TextView) first.findViewById(R.id.txtExampleTitle)).getText().toString());

        first.findViewById(R.id.linearTemplateContainer).performClick();
        assertTrue(listing.isFinishing());
        P2Run.returnResult(form, listing, toListing);
        assertEquals(title, ((EditText) form.findViewById(R.id.etAddEventTitle)).getText().toString());
        assertEquals("Parents meet the class teacher on Saturday at 10.", ((EditText) form.findViewById(R.id.etAddEventDescription)).getText().toString());
    }
}
