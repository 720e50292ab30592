/*
 * Signs in a teacher (dashboard 2), opens the template list from the create-event form and checks
 * the templates in the event_templates store. Because the list is started from that form, picking
 * a row returns to it with the title and description filled in. Rows are reached either by
 * position or by title. The add helper waits for each new title before it returns, so the next
 * step finds its row.
 */
package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.calenderModule.templetModule.AddEditTemplateActivity;
import com.lorriro.calenderModule.templetModule.TemplateListingActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

/**
 * Event templates. From the create-event tile a teacher opens the templates, adds two (a first try with no
 * title is refused), renames one, deletes the other and picks the renamed one: its title and text fill the form.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesJobTest {

    static void add(TemplateListingActivity listing, String title, String text) {
        AddEditTemplateActivity editor = CalendarRun.open(listing, "floatingCreateTemplate");
        Tap.type(editor, "etAddEventTitle", title);
        Tap.type(editor, "etAddEventDescription", text);
        Tap.on(editor, "btnAddTemplate");
        CalendarRun.backTo(listing, editor);
        CalendarRun.waitFor(listing, title);
    }

    @Test
    public void teacherKeepsTemplatesAndPicksOneForAnEvent() {
        CampusServer server = CalendarRun.server();
        DashboardActivity dashboard = CalendarRun.dashboard(2);
        AddEvent form = CalendarRun.open(dashboard, "Create event");
        TemplateListingActivity listing = CalendarRun.open(form, "tvAddEventTemplate");

        AddEditTemplateActivity empty = CalendarRun.open(listing, "floatingCreateTemplate");
        // Saving with no title must keep the editor open, and the editor is then closed with back.
        Tap.on(empty, "btnAddTemplate");
        assertFalse(empty.isFinishing());
        empty.onBackPressed();
        CalendarRun.backTo(listing, empty);
        add(listing, "PTM reminder", "Parents meet the class teacher on Saturday");
        add(listing, "Picnic", "Bring lunch and water");

        // newest first: the PTM reminder is the second row
        Tap.on(listing, "imgMore#2");
        // Only the title is retyped here, and the store check below shows that the description was
        // kept.
        AddEditTemplateActivity editor = CalendarRun.open(listing, "Edit");
        Tap.type(editor, "etAddEventTitle", "PTM on Saturday");
        Tap.on(editor, "btnAddTemplate");
        CalendarRun.backTo(listing, editor);
        CalendarRun.waitFor(listing, "PTM on Saturday");

        Tap.on(listing, "imgMore@Picnic");
        Tap.on(listing, "Delete");
        // There are two taps on Delete: the first on the menu item, then on the confirming button
        // of the same label.
        Tap.on(listing, "Delete");
        CalendarRun.ready();
        // Deletion reaches the store after the tap, so the test waits for the row to go.
        com.lorriro.activityViews.AppRun.waitUntil(() -> server.store.first("event_templates", "title", "Picnic") == null);
        assertNull(server.store.first("event_templates", "title", "Picnic"));
        assertEquals("Parents meet the class teacher on Saturday", server.store.first("event_templates", "title", "PTM on Saturday").get("description"));

        // Tapping a row, not its menu, picks the template and closes the list.
        Tap.on(listing, "PTM on Saturday");
        CalendarRun.backTo(form, listing);
        assertEquals("PTM on Saturday", CalendarRun.text(form, R.id.etAddEventTitle));
        assertEquals("Parents meet the class teacher on Saturday", CalendarRun.text(form, R.id.etAddEventDescription));
        // No row keeps the old title, so the rename changed the template in place.
        assertTrue(server.store.where("event_templates", "title", "PTM reminder").isEmpty());
    }
}
