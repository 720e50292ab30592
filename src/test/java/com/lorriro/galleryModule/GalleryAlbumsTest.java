package com.lorriro.galleryModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.lorriro.HomeWorkModule.P8Run;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Gallery (job 6): the drawer's gallery row lists the albums of the member's institute with their
 * picture counts (list_images), and an album opens its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumsTest {

    @Test
    public void albumsAndTheirPictures() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        server.store.insert("gallery_albums", Json.obj("albumId", "8601", "name", "Sports day", "desc", "Races", "department_id", "1", "class_id", "0"));
        server.store.insert("gallery_albums", Json.obj("albumId", "8602", "name", "Other school", "desc", "", "department_id", "4", "class_id", "0"));
        for (String picture : new String[]{"race.jpg", "prize.jpg"}) {
            server.store.insert("gallery_images", Json.obj("id", server.store.newId(), "album_id", "8601", "url", server.url() + "files/" + picture, "type", "image"));
        }

        GalleryAlbumListActivity albums = P8Run.open(GalleryAlbumListActivity.class, new Intent());
        ListView list = albums.findViewById(R.id.lvAlbums);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sports day (2)", list.getAdapter().getItem(0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        GalleryListActivity pictures = P8Run.follow(albums, GalleryListActivity.class);
        GridView grid = pictures.findViewById(R.id.gvAlbumPictures);
        assertEquals(2, grid.getAdapter().getCount());
    }
}
