package com.lorriro.materialStoreModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.materialStoreModule.activity.AddFilesForStoreActivity;
import com.lorriro.materialStoreModule.activity.MaterialFilesListActivity;
import com.lorriro.materialStoreModule.activity.MaterialStoreListActivity;
import com.lorriro.services.UploadMaterialFileService;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Material store (job 2): the tile's store list shows the institute's stores; a store opens its
 * files (list_material); the add button's screen takes a picked PDF and hands it to
 * UploadMaterialFileService, which uploads it (upload_material), and the store's files then list it.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialStoreFilesTest {

    @Test
    public void aStoreListsItsFilesAndTakesAnUpload() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        server.store.insert("p8_stores", Json.obj("store_id", 82, "institute_id", "1", "class_id", 2, "classroom_name", "Class 5 A",
                "store_name", "Maths worksheets", "upload_access", 1, "can_upload_material", 1, "is_active", "1", "create_by", "2"));
        server.store.insert("p8_materials", Json.obj("mat_id", 8201, "store_id", 82, "mat_name", "Fractions", "file_name", "Fractions",
                "file_path", server.url() + "files/fractions.pdf", "file_type", "file", "extention", "pdf", "secure", "0", "is_active", "1",
                "is_premium", "0", "download_count", "0", "can_edit", 1, "is_accesible", 1));

        MaterialStoreListActivity stores = P8Run.open(MaterialStoreListActivity.class, new Intent());
        RecyclerView storeList = stores.findViewById(R.id.rvMaterialList);
        View row = P8Run.rows(storeList).get(0);
        row.findViewById(R.id.llMainMaterialStoreContainer).performClick();
        MaterialFilesListActivity files = P8Run.follow(stores, MaterialFilesListActivity.class);
        RecyclerView fileList = files.findViewById(R.id.rvMaterialFileList);
        assertEquals(1, fileList.getAdapter().getItemCount());

        files.findViewById(R.id.fabAddMaterialFiles).performClick();
        AddFilesForStoreActivity add = P8Run.follow(files, AddFilesForStoreActivity.class);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "decimals.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 decimals".getBytes());
        add.findViewById(R.id.btDiscussionAttachmentDocument).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(pdf.getAbsolutePath());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        P8Run.settle();
        shadowOf(add).clickMenuItem(R.id.action_done);
        Intent upload = shadowOf(add).getNextStartedService();
        while (upload != null && (upload.getComponent() == null || !UploadMaterialFileService.class.getName().equals(upload.getComponent().getClassName()))) {
            upload = shadowOf(add).getNextStartedService();
        }
        assertTrue("the upload service is started", upload != null);
        Robolectric.buildIntentService(UploadMaterialFileService.class, upload).create().handleIntent();
        P8Run.settle();

        List<Map<String, Object>> stored = server.store.where("p8_materials", m -> "82".equals(String.valueOf(m.get("store_id"))));
        assertEquals(2, stored.size());
        assertEquals("file", stored.get(1).get("file_type"));
        assertTrue(String.valueOf(stored.get(1).get("file_name")).startsWith("decimals"));
    }
}
