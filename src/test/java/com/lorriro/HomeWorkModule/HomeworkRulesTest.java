/*
 * Drives the app under Robolectric with a paused looper, against the test server from AppRun. A
 * teacher dashboard opens Add homework, picks Primary and Class 5 A, and waits for the subject
 * cards. It then taps controls addressed as id@Subject. The refusal test compares the homework
 * table's size before and after; the file test attaches a temporary PDF and polls the store for
 * the saved row.
 */
package com.lorriro.HomeWorkModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/**
 * The homework card's rules: a card with neither text nor files is not saved, nor one whose text is only
 * spaces; nothing reaches the server then. A card with a file and no text is saved.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkRulesTest {

    @Test
    public void emptyHomeworkIsRefusedOnTheCard() throws Exception {
        CampusServer server = AppRun.server();
        // Counts the rows first, so the final check compares against this baseline rather than a
        // fixed number, whatever earlier tests stored.
        int stored = server.store.table("homework").size();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Add homework");
        Activity screen = next(teacher);
        Tap.on(screen, "etSelectDepartment");
        Tap.on(screen, "Primary");
        Tap.on(screen, "etClass");
        Tap.on(screen, "Class 5 A");
        ScreenSession.waitFor(screen, "English");
        Tap.on(screen, "txtHomeworkSave@English");
        assertEquals("Please add homework description or media files", ShadowToast.getTextOfLatestToast());
        // Three spaces make the text present but blank, which the card answers with a second,
        // different message.
        Tap.type(screen, "edtHWDescription@English", "   ");
        Tap.on(screen, "txtHomeworkSave@English");
        assertEquals("Please add homework description.", ShadowToast.getTextOfLatestToast());
        // Lets queued work run before recounting, so a request sent late would still show up as a
        // new row.
        AppRun.settle();
        assertEquals(stored, server.store.table("homework").size());
    }

    @Test
    public void homeworkOfOnlyAFileIsSaved() throws Exception {
        CampusServer server = AppRun.server();
        java.io.File sheet = java.io.File.createTempFile("worksheet", ".pdf");
        java.nio.file.Files.write(sheet.toPath(), "%PDF-1.4 worksheet".getBytes());
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Add homework");
        Activity screen = next(teacher);
        Tap.on(screen, "etSelectDepartment");
        Tap.on(screen, "Primary");
        Tap.on(screen, "etClass");
        Tap.on(screen, "Class 5 A");
        ScreenSession.waitFor(screen, "Science");
        Tap.on(screen, "imgAttechment@Science");
        // Hands the temp file to the screen as the picker's result. The settle that follows lets
        // the attachment land on the card before Save is tapped.
        campus.shell.FilePickHost.pick(screen, sheet);
        AppRun.settle();
        Tap.on(screen, "txtHomeworkSave@Science");
        // Science (subject 3), which no other homework test saves
        AppRun.waitUntil(() -> server.store.count("homework", h -> campus.server.Store.same(h.get("subject_id"), 3) && "".equals(h.get("description"))
                && h.get("media") instanceof java.util.List && ((java.util.List<?>) h.get("media")).size() == 1) == 1);
        assertEquals("Homework saved", ShadowToast.getTextOfLatestToast());
    }
}
