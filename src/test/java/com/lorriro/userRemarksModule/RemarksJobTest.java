package com.lorriro.userRemarksModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.shows;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.shell.FilePickHost;

/**
 * Remarks: a teacher opens the User remarks tile, adds a remark about a student (found by
 * name), which the publishing service sends; the list shows it, a tap opens its details, and the
 * student finds it on the own Remarks timeline. Then the teacher edits a remark from the row's menu
 * and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RemarksJobTest {

    /** From the teacher's dashboard: the User remarks tile, then a new remark about Arjun Patil, with the document attached if one is given; returns the list. */
    static RemarksListFacultyAdminActivity addRemark(DashboardActivity teacher, String title, File document) throws IOException {
        Tap.on(teacher, "User remarks");
        RemarksListFacultyAdminActivity list = next(teacher);
        Tap.on(list, "floatingCreateRemarks");
        AddUserRemarksFacultyAdminActivity add = next(list);
        waitFor(add, "Positive");
        Tap.type(add, "edtTitle", title);
        // no one chosen yet: refused
        Tap.on(add, "btnAdd");
        assertFalse(add.isFinishing());
        Tap.type(add, "Search people", "Arjun");
        AppRun.waitUntil(() -> {
            android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && shows(popup.getContentView(), "Arjun Patil");
        });
        Tap.on(add, "Arjun Patil");
        Tap.on(add, "Positive");
        Tap.on(add, "Select a category");
        Tap.on(add, "Sports");
        if (document != null) {
            Tap.on(add, "btnAddEventAttachmentDocument");
            FilePickHost.pick(add, document);
            AppRun.settle();
        }
        Tap.on(add, "btnAdd");
        Tap.on(add, "Yes");
        ScreenSession.backTo(list, add);
        return list;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a device: a document is no picture
    public void aTeachersRemarkIsPublishedListedOpenedAndOnTheStudentsTimeline() throws IOException {
        CampusServer server = AppRun.server();
        File rules = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chess-rules.pdf");
        Files.write(rules.toPath(), "%PDF-1.4 chess rules".getBytes(StandardCharsets.US_ASCII));
        RemarksListFacultyAdminActivity list = addRemark(ScreenSession.dashboard(2), "Won the chess round", rules);
        waitFor(list, "Won the chess round");
        Map<String, Object> stored = server.store.first("remarks", "title", "Won the chess round");
        assertEquals(List.of(104), stored.get("member_ids"));
        assertEquals("Sports", server.store.byId("remark_categories", stored.get("category_id")).get("name"));
        // the attached document went with it, as it is
        String path = String.valueOf(server.store.first("remark_attachments", "remark_id", stored.get("id")).get("path"));
        assertArrayEquals(Files.readAllBytes(rules.toPath()), server.store.file(path.substring(path.indexOf("/files/") + 7)));
        Tap.on(list, "Won the chess round");
        RemarkDetailsActivity details = next(list);
        waitFor(details, "Arjun Patil");

        DashboardActivity student = ScreenSession.dashboard(3);
        Tap.on(student, "Remarks timeline");
        RemarkTimeLineActivity timeline = next(student);
        waitFor(timeline, "Won the chess round");
        Tap.on(timeline, "Won the chess round");
        waitFor(next(timeline), "Ravi Deshmukh");
    }

    @Test
    public void aTeacherEditsARemarkFromTheListThenDeletesIt() throws IOException {
        CampusServer server = AppRun.server();
        RemarksListFacultyAdminActivity list = addRemark(ScreenSession.dashboard(2), "Helped a classmate", null);
        waitFor(list, "Helped a classmate");
        Object remarkId = server.store.first("remarks", "title", "Helped a classmate").get("id");

        // the row's menu: edit opens the form on the saved remark; the publishing service sends the change
        Tap.on(list, "moreOption@Helped a classmate");
        Tap.on(list, "Edit");
        AddUserRemarksFacultyAdminActivity edit = next(list);
        AppRun.waitUntil(() -> "Helped a classmate".equals(((android.widget.EditText) edit.findViewById(com.myclasscampus.lorriro.R.id.edtTitle)).getText().toString()));
        // the form has loaded: no loading spinner is left turning over it
        AppRun.waitUntil(() -> edit.findViewById(com.myclasscampus.lorriro.R.id.progressBar).getVisibility() == android.view.View.GONE);
        Tap.type(edit, "edtTitle", "Helped two classmates");
        Tap.on(edit, "btnAdd");
        Tap.on(edit, "Yes");
        ScreenSession.backTo(list, edit);
        AppRun.waitUntil(() -> "Helped two classmates".equals(server.store.byId("remarks", remarkId).get("title")));
        assertEquals(List.of(104), server.store.byId("remarks", remarkId).get("member_ids"));

        // delete, confirmed: gone from the store and from the reloaded list
        waitFor(list, "Helped two classmates");
        Tap.on(list, "moreOption@Helped two classmates");
        Tap.on(list, "Delete");
        Tap.on(list, "Yes");
        AppRun.waitUntil(() -> server.store.byId("remarks", remarkId) == null && !shows(list.getWindow().getDecorView(), "Helped two classmates"));
    }
}
