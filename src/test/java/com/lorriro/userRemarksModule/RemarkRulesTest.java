/*
 * Signs in as role 2 to reach a teacher's dashboard, then opens the remarks list and its add form;
 * ScreenSession.next starts and settles each screen in turn. Add is tapped on an empty form and
 * then on a form with only a title, and each tap's toast is checked. The server's remarks row
 * count stays the same across both taps. Tapping Private afterwards must leave the notify and
 * achievement boxes unchecked and gone.
 */
package com.lorriro.userRemarksModule;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;


import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import campus.server.CampusServer;

/**
 * The rules a new remark rests on: it needs a title, then at least one user, before anything is
 * sent; and a private remark neither notifies nor counts as an institute achievement.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RemarkRulesTest {

    @Test
    public void aRemarkNeedsATitleThenUsersAndAPrivateOneHidesNotifyAndAchievement() {
        CampusServer server = AppRun.server();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "User remarks");
        RemarksListFacultyAdminActivity list = ScreenSession.next(teacher);
        Tap.on(list, "floatingCreateRemarks");
        AddUserRemarksFacultyAdminActivity add = ScreenSession.next(list);
        // Taken before any submit so the later size check shows that neither refused tap stored a
        // row.
        int before = server.store.table("remarks").size();

        Tap.on(add, "btnAdd");
        // With neither title nor users set, the title message is the one shown.
        assertEquals(add.getString(R.string.plz_add_title), ShadowToast.getTextOfLatestToast());
        Tap.type(add, "edtTitle", "Late to class");
        Tap.on(add, "btnAdd");
        assertEquals(add.getString(R.string.plz_select_users), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("remarks").size());

        // Both options are tapped before Private, so the unchecked state below follows from
        // Private rather than from the form's starting state.
        Tap.on(add, "Send a notification");
        Tap.on(add, "Add as an achievement of the institute");
        Tap.on(add, "Private");
        CheckBox notify = add.findViewById(R.id.cbSendNotification);
        CheckBox achievement = add.findViewById(R.id.cbAddAsInstituteAchivment);
        assertFalse(notify.isChecked());
        assertFalse(achievement.isChecked());
        assertEquals(View.GONE, notify.getVisibility());
        assertEquals(View.GONE, achievement.getVisibility());
    }
}
