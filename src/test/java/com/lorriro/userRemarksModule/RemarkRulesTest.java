package com.lorriro.userRemarksModule;

import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.userDirectoryModule.P7Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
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

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void aRemarkNeedsATitleThenUsersAndAPrivateOneHidesNotifyAndAchievement() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000002", "teach123");
        AddUserRemarksFacultyAdminActivity add = P7Session.open(AddUserRemarksFacultyAdminActivity.class, new Intent());
        waitUntil(() -> ((RecyclerView) add.findViewById(R.id.rvCategory)).getAdapter().getItemCount() > 0);

        assertEquals(add.getString(R.string.plz_add_title), P7Session.toastOf(add.findViewById(R.id.btnAdd)));
        ((EditText) add.findViewById(R.id.edtTitle)).setText("Late to class");
        assertEquals(add.getString(R.string.plz_select_users), P7Session.toastOf(add.findViewById(R.id.btnAdd)));
        assertTrue(server.store.table("remarks").isEmpty());

        CheckBox notify = add.findViewById(R.id.cbSendNotification);
        CheckBox achievement = add.findViewById(R.id.cbAddAsInstituteAchivment);
        notify.setChecked(true);
        achievement.setChecked(true);
        ((RadioButton) add.findViewById(R.id.rbPrivate)).setChecked(true);
        assertFalse(notify.isChecked());
        assertFalse(achievement.isChecked());
        assertEquals(View.GONE, notify.getVisibility());
        assertEquals(View.GONE, achievement.getVisibility());
    }
}
