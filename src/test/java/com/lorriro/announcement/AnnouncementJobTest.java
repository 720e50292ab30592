package com.lorriro.announcement;

import static com.lorriro.userDirectoryModule.P7Session.lists;
import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.userDirectoryModule.P7Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import campus.server.CampusServer;

/**
 * Announcements (jobs 4 and 3): the admin opens the announcement card of the dashboard and
 * publishes an announcement to the institute's students; the student finds it on the own list and
 * likes it, and the like is counted for the admin's likers list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnnouncementJobTest {

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void theAdminPublishesAndTheStudentReadsAndLikes() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000001", "admin123");

        // the dashboard's announcement card
        AnnouncementListActivity list = P7Session.open(AnnouncementListActivity.class, new Intent());
        list.findViewById(R.id.floatingCreateAnnouncement).performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAnnouncementActivity.class.getName(), create.getComponent().getClassName());
        AddAnnouncementActivity add = Robolectric.buildActivity(AddAnnouncementActivity.class, create).setup().get();
        RecyclerView institutes = add.findViewById(R.id.rvSelectInstitute);
        waitUntil(() -> institutes.getAdapter().getItemCount() > 0);

        ((EditText) add.findViewById(R.id.edtAnnouncementText)).setText("School reopens on Monday");
        ((CheckBox) rows(institutes).get(0).findViewById(R.id.cb_role)).setChecked(true);
        ((CheckBox) rows(add.findViewById(R.id.rvSelectDepartment)).get(0).findViewById(R.id.cbSelectAll)).setChecked(true);
        waitUntil(() -> add.findViewById(R.id.rvSelectRole) != null && ((RecyclerView) add.findViewById(R.id.rvSelectRole)).getAdapter().getItemCount() > 0);
        for (android.view.View role : rows(add.findViewById(R.id.rvSelectRole))) {
            CheckBox box = role.findViewById(R.id.cb_role);
            if (box.getText().toString().equals("Student")) box.setChecked(true);
        }
        add.findViewById(R.id.btnPublish).performClick();
        waitUntil(add::isFinishing);
        assertEquals(1, server.store.table("announcements").size());

        // the student's list (the same card): read and like
        P7Session.signIn("9000000004", "stud123");
        AnnouncementListActivity own = P7Session.open(AnnouncementListActivity.class, new Intent());
        RecyclerView announcements = own.findViewById(R.id.rvAnnouncementList);
        waitUntil(() -> lists(announcements, "School reopens on Monday"));
        // the like's sound, as the device would play it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + own.getPackageName() + "/" + R.raw.like_main),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        rows(announcements).get(0).findViewById(R.id.thumb_button).performClick();
        waitUntil(() -> server.store.table("announcement_likes").size() == 1);
        assertEquals(104, ((Number) server.store.table("announcement_likes").get(0).get("member_id")).intValue());
    }

    @Test
    public void theAdminDeletesAnAnnouncementThatStudentsThenNoLongerSee() throws Exception {
        server = P7Session.server();
        P7Session.post("api/announcement/store_announcement", "institute_user_id", "101", "description", "Sports day is postponed",
                "roles", "[{\"role_id\":3}]", "institute_details", "[{\"institute_id\":1,\"department_ids\":[1]}]",
                "send_sms", "0", "publish_later", "0");
        P7Session.signIn("9000000001", "admin123");

        // the row's menu, delete, confirmed: the card stays for its creator, marked deleted by him
        AnnouncementListActivity list = P7Session.open(AnnouncementListActivity.class, new Intent());
        RecyclerView announcements = list.findViewById(R.id.rvAnnouncementList);
        waitUntil(() -> lists(announcements, "Sports day is postponed"));
        rows(announcements).get(0).findViewById(R.id.moreOption).performClick();
        android.widget.ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.action_delete) {
                menu.performItemClick(null, i, i);
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> lists(announcements, "Announcement delete") && lists(announcements, "Deleted by Asha Kulkarni"));
        assertEquals(1, ((Number) server.store.table("announcements").get(0).get("del_flag")).intValue());

        // the student's list no longer holds it
        P7Session.signIn("9000000004", "stud123");
        AnnouncementListActivity own = P7Session.open(AnnouncementListActivity.class, new Intent());
        waitUntil(() -> own.findViewById(R.id.rvAnnouncementList).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, own.findViewById(R.id.txtAnnouncemntNotFound).getVisibility());
    }

    /** The list of items in a popup menu's window. */
    private static android.widget.ListView listIn(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
