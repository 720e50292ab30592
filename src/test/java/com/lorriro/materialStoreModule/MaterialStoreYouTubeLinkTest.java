package com.lorriro.materialStoreModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.materialStoreModule.activity.AddFilesForStoreActivity;
import com.lorriro.materialStoreModule.activity.AddYouTubeLinkInMaterialStoreActivity;
import com.lorriro.materialStoreModule.activity.MaterialFilesListActivity;
import com.lorriro.materialStoreModule.activity.MaterialStoreListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Material store (job 2, video link): from a store's files the add screen's YouTube button opens
 * the link form; the teacher names the video and pastes its link and adds it (upload_youtube_link):
 * the server keeps it in that store as a link, the form closes, and the store's files list it.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialStoreYouTubeLinkTest {

    @Test
    public void aYouTubeLinkIsAddedToAStore() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        server.store.insert("p8_stores", Json.obj("store_id", 83, "institute_id", "1", "class_id", 2, "classroom_name", "Class 5 A",
                "store_name", "Science videos", "upload_access", 1, "can_upload_material", 1, "is_active", "1", "create_by", "2"));

        MaterialStoreListActivity stores = P8Run.open(MaterialStoreListActivity.class, new Intent());
        P8Run.rows((RecyclerView) stores.findViewById(R.id.rvMaterialList)).get(0).findViewById(R.id.llMainMaterialStoreContainer).performClick();
        Intent toFiles = shadowOf(stores).peekNextStartedActivity();
        MaterialFilesListActivity files = P8Run.follow(stores, MaterialFilesListActivity.class);
        assertEquals(0, ((RecyclerView) files.findViewById(R.id.rvMaterialFileList)).getAdapter().getItemCount());
        files.findViewById(R.id.fabAddMaterialFiles).performClick();
        AddFilesForStoreActivity add = P8Run.follow(files, AddFilesForStoreActivity.class);

        add.findViewById(R.id.btDiscussionAttachmentYoutube).performClick();
        AddYouTubeLinkInMaterialStoreActivity link = P8Run.follow(add, AddYouTubeLinkInMaterialStoreActivity.class);
        ((EditText) link.findViewById(R.id.edtYouTubeVideoName)).setText("Water cycle");
        ((EditText) link.findViewById(R.id.edtYoutubeVideoLink)).setText("https://youtu.be/aOjzPgkgv7g");
        link.findViewById(R.id.btnAddYouTubeLink).performClick();
        P8Run.settle();

        assertTrue(link.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        List<Map<String, Object>> stored = server.store.where("p8_materials", m -> "83".equals(String.valueOf(m.get("store_id"))));
        assertEquals(1, stored.size());
        assertEquals("link", stored.get(0).get("file_type"));
        assertEquals("https://youtu.be/aOjzPgkgv7g", stored.get(0).get("file_path"));
        assertEquals("Water cycle", stored.get(0).get("mat_name"));

        MaterialFilesListActivity again = P8Run.open(MaterialFilesListActivity.class, new Intent(toFiles));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rvMaterialFileList)).getAdapter().getItemCount());
    }
}
