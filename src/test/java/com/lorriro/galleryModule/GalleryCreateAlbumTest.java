package com.lorriro.galleryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriro.HomeWorkModule.P8Run;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;

/**
 * Gallery (job 5): the album list's create action opens the album form with every department,
 * standard and class chosen; the member narrows it in the selection dialogs to one department,
 * standard and class, names the album and submits: the server stores it for those, the app opens
 * the new album, and back on the list the album is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryCreateAlbumTest {

    @Test
    public void createAnAlbumForOneClass() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(101);

        GalleryAlbumListActivity albums = P8Run.open(GalleryAlbumListActivity.class, new Intent());
        shadowOf(albums).clickMenuItem(R.id.action_create_album);
        Intent toForm = shadowOf(albums).peekNextStartedActivity();
        GalleryCreateAlbum form = P8Run.follow(albums, GalleryCreateAlbum.class);
        assertEquals(form.getString(R.string.all_classes), ((TextView) form.findViewById(R.id.etGalleryCreateAlbumClass)).getText().toString());

        form.findViewById(R.id.etSelectDepartment).performClick();
        onlyTick("Primary");
        form.findViewById(R.id.etSelectStandard).performClick();
        onlyTick("Class 5");
        form.findViewById(R.id.etGalleryCreateAlbumClass).performClick();
        onlyTick("Class 5 A");
        assertEquals("Class 5 A", ((TextView) form.findViewById(R.id.etGalleryCreateAlbumClass)).getText().toString());
        ((EditText) form.findViewById(R.id.etGalleryCreateAlbumName)).setText("Science fair");
        ((EditText) form.findViewById(R.id.etGalleryCreateAlbumDesc)).setText("Projects of class 5 A");
        form.findViewById(R.id.btGalleryCreateAlbumSubmit).performClick();
        P8Run.settle();
        assertEquals("Album created", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> stored = new ArrayList<>(server.store.where("gallery_albums", a -> "Science fair".equals(a.get("name"))));
        assertEquals(1, stored.size());
        Map<String, Object> album = stored.get(0);
        assertEquals("1", String.valueOf(album.get("department_id")));
        assertEquals("2", String.valueOf(album.get("standardId")));
        assertEquals("2", String.valueOf(album.get("class_id")));

        // the new album opens; back from it the form closes and the list shows the album
        Intent toAlbum = shadowOf(form).peekNextStartedActivity();
        GalleryListActivity opened = P8Run.follow(form, GalleryListActivity.class);
        assertEquals(String.valueOf(album.get("albumId")), opened.getIntent().getStringExtra("albumId"));
        opened.finish();
        P8Run.returnResult(form, opened, toAlbum);
        assertTrue(form.isFinishing());
        P8Run.returnResult(albums, form, toForm);
        ListView list = albums.findViewById(R.id.lvAlbums);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        assertTrue(titles.toString(), titles.contains("Science fair (0)"));
    }

    /** In the form's selection dialog shown last: clears the "all" row, ticks the first row with this text, taps OK. */
    private static void onlyTick(String text) {
        View dialogView = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass).getRootView();
        ListView list = dialogView.findViewById(R.id.lvDialogClass);
        CheckBox all = list.getAdapter().getView(0, null, list).findViewById(R.id.cbElementClassName);
        assertTrue(all.isChecked());
        all.performClick();
        List<String> seen = new ArrayList<>();
        boolean ticked = false;
        for (int i = 1; i < list.getAdapter().getCount() && !ticked; i++) {
            CheckBox row = list.getAdapter().getView(i, null, list).findViewById(R.id.cbElementClassName);
            seen.add(String.valueOf(row.getText()));
            if (text.contentEquals(row.getText())) {
                row.performClick();
                ticked = true;
            }
        }
        assertTrue("no row " + text + " in " + seen, ticked);
        dialogView.findViewById(R.id.tvDialogClassOK).performClick();
        P8Run.settle();
    }
}
