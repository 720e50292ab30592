package com.lorriro.announcement;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.shows;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

import campus.server.CampusServer;
import campus.server.Store;

/**
 * Announcements: the admin opens the dashboard's announcement card and publishes to the
 * primary department's students with a picture; the student finds it on the own list, likes it and opens
 * the picture in the gallery, and the admin finds the student among the likers;
 * the form counts the audience per institute beside its SMS balance;
 * the admin deletes one of the own announcements, which the student then no longer sees;
 * a picture attached after a song opens the gallery at that picture; a like that cannot reach the server is taken back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnnouncementJobTest {

    @Test
    public void theAdminPublishesAndTheStudentReadsLikesAndOpensIt() throws Exception {
        CampusServer server = AppRun.server();
        AppRun.soundsPlayable();
        DashboardActivity admin = ScreenSession.dashboard(1);
        AnnouncementListActivity list = next(tapped(admin, "Announcements"));
        AddAnnouncementActivity add = next(tapped(list, "floatingCreateAnnouncement"));
        waitFor(add, "Primary");
        // nothing written yet: refused
        Tap.on(add, "Publish");
        assertFalse(add.isFinishing());
        Tap.type(add, "edtAnnouncementText", "School reopens on Monday");
        // a picture from the device goes with it
        java.io.File picture = picture("notice");
        Tap.on(add, "btnAddEventAttachmentImage");
        campus.shell.FilePickHost.pick(add, picture);
        Tap.on(add, "Primary");
        Tap.on(add, "Student");
        Tap.on(add, "Publish");
        AppRun.waitUntil(add::isFinishing);
        Map<String, Object> stored = server.store.first("announcements", "description", "School reopens on Monday");

        DashboardActivity student = ScreenSession.dashboard(3);
        AnnouncementListActivity own = next(tapped(student, "Announcements"));
        waitFor(own, "School reopens on Monday");
        Tap.on(own, "thumb_button@School reopens on Monday");
        AppRun.waitUntil(() -> server.store.count("announcement_likes", l -> Store.same(l.get("announcement_id"), stored.get("id"))
                && Store.same(l.get("member_id"), 104)) == 1);
        waitFor(own, "1 Likes");
        // the picture opens in the gallery
        Tap.on(own, "thumbAttachmentImage");
        assertEquals(MyAnnouncementListGalleryOpenViewActivity.class, next(own).getClass());

        // its writer opens the likers: the student, the like's date and time apart, an initial for want of a picture
        AnnouncementListActivity mine = next(tapped(ScreenSession.dashboard(1), "Announcements"));
        waitFor(mine, "1 Likes");
        Tap.on(mine, "1 Likes@School reopens on Monday");
        AppRun.waitUntil(() -> mine.likesDialog.getDialog() != null && mine.likesDialog.getDialog().isShowing());
        android.app.Dialog likers = mine.likesDialog.getDialog();
        String liked = (String) server.store.first("announcement_likes", "announcement_id", stored.get("id")).get("date_time");
        assertEquals("Arjun Patil", text(likers, R.id.txtName));
        assertEquals(liked.substring(0, 10), text(likers, R.id.txtDate));
        assertEquals(liked.substring(11), text(likers, R.id.txtTime));
        assertEquals("A", text(likers, R.id.image_letter));
    }

    /** A small picture file on the device. */
    private static java.io.File picture(String name) throws java.io.IOException {
        java.io.File picture = java.io.File.createTempFile(name, ".png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        java.nio.file.Files.write(picture.toPath(), png.toByteArray());
        return picture;
    }

    @Test
    public void aPictureAfterAnAudioFileOpensTheGalleryAtThatPicture() throws Exception {
        AppRun.server();
        AnnouncementListActivity list = next(tapped(ScreenSession.dashboard(1), "Announcements"));
        AddAnnouncementActivity add = next(tapped(list, "floatingCreateAnnouncement"));
        waitFor(add, "Primary");
        Tap.type(add, "edtAnnouncementText", "Annual day song and pictures");
        java.io.File song = java.io.File.createTempFile("song", ".mp3");
        java.nio.file.Files.write(song.toPath(), new byte[]{1, 2, 3});
        Tap.on(add, "btnAddEventAttachmentAudio");
        campus.shell.FilePickHost.pick(add, song);
        for (String name : new String[]{"stage", "prize"}) {
            java.io.File picture = picture(name);
            Tap.on(add, "btnAddEventAttachmentImage");
            campus.shell.FilePickHost.pick(add, picture);
        }
        Tap.on(add, "Primary");
        Tap.on(add, "Student");
        Tap.on(add, "Publish");
        ScreenSession.backTo(list, add);
        waitFor(list, "Annual day song and pictures");
        // the first picture of the newest announcement, behind its song, is the one the gallery opens at
        Tap.on(list, "thumbAttachmentImage");
        android.content.Intent gallery = next(list).getIntent();
        java.util.ArrayList<com.lorriro.model.DownloadFileModel> files = gallery.getParcelableArrayListExtra("attachmentdata");
        assertTrue(files.get(gallery.getIntExtra("position", -1)).getFilePath().contains("stage"));
    }

    @Test
    public void aLikeThatCannotReachTheServerIsTakenBack() {
        AppRun.server();
        AppRun.soundsPlayable();
        AnnouncementListActivity list = next(tapped(ScreenSession.dashboard(1), "Announcements"));
        AddAnnouncementActivity add = next(tapped(list, "floatingCreateAnnouncement"));
        waitFor(add, "Primary");
        Tap.type(add, "edtAnnouncementText", "Library closes early today");
        Tap.on(add, "Primary");
        Tap.on(add, "Student");
        Tap.on(add, "Publish");
        ScreenSession.backTo(list, add);
        AnnouncementViewDetailsActivity details = next(tapped(list, "txtViewDetails@Library closes early today"));
        campus.shell.NetworkHost.offline(details);
        Tap.on(details, "thumb_button");
        AppRun.waitUntil(() -> "Could not reach the server".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(((com.lorriro.announcement.UtilsLikeAnimation.LikeButton) details.findViewById(R.id.thumb_button)).isLiked());
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theAdminSeesTheAudienceThenDeletesAndTheStudentNoLongerSeesIt() {
        CampusServer server = AppRun.server();
        DashboardActivity admin = ScreenSession.dashboard(1);
        AnnouncementListActivity list = next(tapped(admin, "Announcements"));
        AddAnnouncementActivity add = next(tapped(list, "floatingCreateAnnouncement"));
        waitFor(add, "Primary");
        Tap.type(add, "edtAnnouncementText", "Sports day is postponed");
        Tap.on(add, "Primary");
        Tap.on(add, "Student");
        Tap.on(add, "Parent");
        // the audience the server counted, beside the institute's SMS balance
        waitFor(add, "Green Valley School - 3 Users - 500 SMS balance");
        waitFor(add, "Student : 2, Parent : 1");
        Tap.on(add, "Publish");
        ScreenSession.backTo(list, add);
        waitFor(list, "Sports day is postponed");

        // its details: the two students and the parent of the primary department
        AnnouncementViewDetailsActivity details = next(tapped(list, "txtViewDetails@Sports day is postponed"));
        waitFor(details, "Users selected: 3");
        assertEquals(true, shows(details.getWindow().getDecorView(), "Primary"));
        details.finish();
        ScreenSession.backTo(list, details);

        // the row's menu, delete, confirmed: the card stays for its writer, marked deleted by her
        Tap.on(list, "moreOption@Sports day is postponed");
        Tap.on(list, "Delete");
        Tap.on(list, "Yes");
        waitFor(list, "Deleted by Asha Kulkarni");
        assertEquals(1, ((Number) server.store.first("announcements", "description", "Sports day is postponed").get("del_flag")).intValue());

        DashboardActivity student = ScreenSession.dashboard(3);
        AnnouncementListActivity own = next(tapped(student, "Announcements"));
        AppRun.settle();
        assertFalse(shows(own.getWindow().getDecorView(), "Sports day is postponed"));
    }

    private static <T extends android.app.Activity> T tapped(T activity, String key) {
        Tap.on(activity, key);
        return activity;
    }
}
