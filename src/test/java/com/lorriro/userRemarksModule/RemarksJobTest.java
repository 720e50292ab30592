package com.lorriro.userRemarksModule;

import static com.lorriro.userDirectoryModule.P7Session.lists;
import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.shows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.userDirectoryModule.P7Session;
import com.lorriro.userRemarksModule.services.PublishUserRemarkService;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import campus.server.CampusServer;

/**
 * Remarks (job 5): a teacher opens the remarks list from the dashboard tile, adds a remark about a
 * student (user search, type, category, title), PublishUserRemarkService publishes it, the list
 * shows it, and the student finds it on the own timeline (tile "timeline").
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RemarksJobTest {

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void aTeachersRemarkIsPublishedListedAndOnTheStudentsTimeline() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000002", "teach123");

        // the dashboard tile ic_user_remark_list_admin_faculty
        RemarksListFacultyAdminActivity list = P7Session.open(RemarksListFacultyAdminActivity.class, new Intent());
        waitUntil(() -> list.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        list.findViewById(R.id.floatingCreateRemarks).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddUserRemarksFacultyAdminActivity.class.getName(), next.getComponent().getClassName());
        AddUserRemarksFacultyAdminActivity add = Robolectric.buildActivity(AddUserRemarksFacultyAdminActivity.class, next).setup().get();
        RecyclerView categories = add.findViewById(R.id.rvCategory);
        waitUntil(() -> categories.getAdapter().getItemCount() > 0);

        ((EditText) add.findViewById(R.id.edtTitle)).setText("Won the chess round");
        ((EditText) add.findViewById(R.id.edtSearchUser)).setText("Arjun");
        waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing()
                    && ((RecyclerView) popup.getContentView().findViewById(R.id.rvSearchResult)).getAdapter().getItemCount() > 0;
        });
        RecyclerView suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvSearchResult);
        rows(suggestions).get(0).performClick();
        rows(add.findViewById(R.id.rvType)).get(0).findViewById(R.id.txtTitle).performClick();
        rows(categories).get(1).findViewById(R.id.txtTitle).performClick();
        add.findViewById(R.id.btnAdd).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "Total users selected :  1"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the add screen hands the remark to the publishing service and closes
        Intent publish;
        do {
            publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (publish.getComponent() == null || !publish.getComponent().getClassName().equals(PublishUserRemarkService.class.getName()));
        assertTrue(add.isFinishing());
        Robolectric.buildIntentService(PublishUserRemarkService.class, publish).create().handleIntent();
        waitUntil(() -> !server.store.table("remarks").isEmpty());
        Map<String, Object> stored = server.store.table("remarks").get(0);
        assertEquals(List.of(104), stored.get("member_ids"));
        assertEquals("Sports", server.store.byId("remark_categories", stored.get("category_id")).get("name"));

        // the list reloads once the service reports the publish
        RecyclerView remarks = list.findViewById(R.id.rvRemarkList);
        waitUntil(() -> lists(remarks, "Won the chess round"));

        // the student's own timeline (tile ic_remark_timeline)
        P7Session.signIn("9000000004", "stud123");
        RemarkTimeLineActivity timeline = P7Session.open(RemarkTimeLineActivity.class, new Intent().putExtra("REMEMARKTYPE", 2));
        RecyclerView own = timeline.findViewById(R.id.rvRemarkList);
        waitUntil(() -> lists(own, "Won the chess round"));
    }

    @Test
    public void aTeacherEditsARemarkFromTheListThenDeletesIt() throws Exception {
        server = P7Session.server();
        Object positive = server.store.first("remark_types", "name", "Positive").get("id");
        Object sports = server.store.first("remark_categories", "name", "Sports").get("id");
        String added = P7Session.post("api/user_remark/add_remark", "role_id", "2", "institute_id", "1", "year_id", "1",
                "institute_user_id", "104", "creator_id", "102", "category_id", String.valueOf(sports), "type_id", String.valueOf(positive),
                "date", "2026-12-01", "is_public", "1", "institute_achievement", "0", "remark_title", "Helped a classmate",
                "remark_description", "During the science lab", "send_notification", "0");
        Object remarkId = new org.json.JSONObject(added).get("remark_id");
        P7Session.signIn("9000000002", "teach123");

        // the row's menu: edit opens the add screen on the saved remark, the service publishes the change
        RemarksListFacultyAdminActivity list = P7Session.open(RemarksListFacultyAdminActivity.class, new Intent());
        RecyclerView remarks = list.findViewById(R.id.rvRemarkList);
        waitUntil(() -> lists(remarks, "Helped a classmate"));
        pickFromRowMenu(remarks, 0);
        AddUserRemarksFacultyAdminActivity edit = Robolectric.buildActivity(AddUserRemarksFacultyAdminActivity.class,
                com.lorriro.activityViews.AppRun.nextScreen(list)).setup().get();
        EditText title = edit.findViewById(R.id.edtTitle);
        waitUntil(() -> title.getText().toString().equals("Helped a classmate") && rows(edit.findViewById(R.id.rvSelectedUser)).size() == 1);
        title.setText("Helped two classmates");
        edit.findViewById(R.id.btnAdd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent publish;
        do {
            publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (publish.getComponent() == null || !publish.getComponent().getClassName().equals(PublishUserRemarkService.class.getName()));
        Robolectric.buildIntentService(PublishUserRemarkService.class, publish).create().handleIntent();
        waitUntil(() -> "Helped two classmates".equals(server.store.byId("remarks", remarkId).get("title")));
        Map<String, Object> stored = server.store.byId("remarks", remarkId);
        assertEquals(List.of(104), stored.get("member_ids"));
        assertEquals(String.valueOf(sports), String.valueOf(stored.get("category_id")));
        assertEquals(1, server.store.table("remarks").size());

        // delete, confirmed: gone from the store and from the reloaded list
        RemarksListFacultyAdminActivity again = P7Session.open(RemarksListFacultyAdminActivity.class, new Intent());
        RecyclerView reloaded = again.findViewById(R.id.rvRemarkList);
        waitUntil(() -> lists(reloaded, "Helped two classmates"));
        pickFromRowMenu(reloaded, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.store.table("remarks").isEmpty() && !lists(reloaded, "Helped two classmates"));
    }

    /** Opens the first row's menu and picks the entry (0 edit, 1 delete). */
    private static void pickFromRowMenu(RecyclerView list, int entry) {
        rows(list).get(0).findViewById(R.id.moreOption).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = (android.widget.ListView) menu.getContentView();
        items.performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
