package com.lorriro.galleryModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Store;
import campus.shell.FilePickHost;
import campus.shell.NotificationShade;

/**
 * Gallery: the teacher opens the Gallery tile, creates the album "Sports day" for Class 5 A,
 * which opens; "Add pictures", a title, a picked picture and Upload: the server keeps the picture in
 * the album, a notification tells of the upload, the album shows it, and back on the album list the
 * album counts one picture; a new opening of the dashboard shows it as a slide.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GalleryJobTest {

    @Test
    public void aTeacherCreatesAnAlbumAndUploadsAPicture() throws Exception {
        CampusServer server = AppRun.server();
        Activity dashboard = ScreenSession.dashboard(2);
        Tap.on(dashboard, "Gallery");
        Activity albums = next(dashboard);
        Tap.on(albums, "Create album");
        Activity form = next(albums);
        Tap.on(form, "etGalleryCreateAlbumClass");
        Tap.on(form, "All classes");
        Tap.on(form, "Class 5 A");
        Tap.on(form, "tvDialogClassOK");
        Tap.type(form, "etGalleryCreateAlbumName", "Sports day");
        Tap.on(form, "btGalleryCreateAlbumSubmit");
        AppRun.waitUntil(() -> server.store.first("gallery_albums", "name", "Sports day") != null);
        Map<String, Object> album = server.store.first("gallery_albums", "name", "Sports day");
        assertEquals("2", String.valueOf(album.get("class_id")));

        Activity pictures = next(form);
        Tap.on(pictures, "Add pictures");
        Activity select = next(pictures);
        Tap.type(select, "Title", "Relay race");
        Tap.on(select, "btnPickPictures");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "relay.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        FilePickHost.pick(select, picture);
        AppRun.settle();
        Tap.on(select, "Upload");
        ScreenSession.backTo(pictures, select);
        AppRun.waitUntil(() -> server.store.count("gallery_images", i -> Store.same(i.get("album_id"), album.get("albumId"))) == 1);
        assertEquals("Relay race", server.store.first("gallery_images", "album_id", album.get("albumId")).get("title"));
        AppRun.waitUntil(() -> NotificationShade.list(dashboard).contains("1. Gallery / 1 files uploaded"));
        AppRun.waitUntil(() -> ((GridView) pictures.findViewById(R.id.gvAlbumPictures)).getAdapter().getCount() == 1);

        // back: the album and its form close, the list counts the picture
        Tap.on(pictures, "Navigate up");
        back(form, pictures);
        back(albums, form);
        ScreenSession.waitFor(albums, "Sports day (1)");

        // a new opening of the dashboard shows the picture as a slide (its answers set the slides again over the shown ones)
        Activity again = ScreenSession.dashboard(2);
        androidx.viewpager.widget.ViewPager slides = again.findViewById(R.id.viewPagerStartScreen);
        AppRun.waitUntil(() -> slides.getChildCount() > 0 && slides.getChildAt(0).findViewById(R.id.imgPlay).getVisibility() == android.view.View.GONE);
    }

    /** The finished screen hands its result to the one below, which comes back. */
    private static void back(Activity below, Activity top) {
        AppRun.waitUntil(top::isFinishing);
        shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        ScreenSession.backTo(below, top);
    }
}
