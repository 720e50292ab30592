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
 * spaces; nothing reaches the server then.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkRulesTest {

    @Test
    public void emptyHomeworkIsRefusedOnTheCard() throws Exception {
        CampusServer server = AppRun.server();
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
        Tap.type(screen, "edtHWDescription@English", "   ");
        Tap.on(screen, "txtHomeworkSave@English");
        assertEquals("Please add homework description.", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        assertEquals(stored, server.store.table("homework").size());
    }
}
