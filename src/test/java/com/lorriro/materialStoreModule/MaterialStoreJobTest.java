/*
 * Runs the whole material store flow as one test, against the in-process server with a paused
 * looper. The path goes from the dashboard tile to the store list, the create form, the store's
 * files and then two uploads. The upload screen is built by hand through an ActivityController
 * from the intent the files screen started, so the test can rotate it and keep using the recreated
 * instance. Each saved item is confirmed by reading the server's store, not the UI.
 */
package com.lorriro.materialStoreModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.materialStoreModule.activity.AddFilesForStoreActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Store;

/**
 * Material store: the teacher opens the dashboard's "Material store" tile, creates a store for
 * Class 5 A (a nameless one is refused), opens it, uploads a picked PDF as a secure PDF (turning the phone
 * before Done) and adds a YouTube link; the server keeps the store under the teacher and its two materials.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MaterialStoreJobTest {

    @Test
    public void aTeacherCreatesAStoreUploadsAPdfAndAddsAVideoLink() throws Exception {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = ScreenSession.dashboard(2);
        Tap.on(dashboard, "Material store");
        Activity stores = next(dashboard);
        Tap.on(stores, "fabAddMaterialStore");
        Activity add = next(stores);
        // Tapping create while the name is still empty must leave the form open. isFinishing
        // staying false shows the form refused it.
        Tap.on(add, "btnCreate");
        assertFalse(add.isFinishing());
        Tap.type(add, "edtStoreName", "Maths worksheets");
        Tap.on(add, "Class 5 A");
        Tap.on(add, "radioBtnYesUpload");
        Tap.on(add, "btnCreate");
        // Waits until the form has closed back to the store list. Only then is the new row read
        // from the server.
        ScreenSession.backTo(stores, add);
        Map<String, Object> store = server.store.first("material_stores", "store_name", "Maths worksheets");
        assertEquals(2, ((Number) store.get("class_id")).intValue());
        // The new store must point to the picked class's id and be owned by the signed-in
        // teacher's member id.
        assertEquals(102, ((Number) store.get("member_id")).intValue());

        // the first visit's tips cover the list until tapped through
        while (stores.findViewById(R.id.material_target_prompt_view) != null) {
            Tap.on(stores, "material_target_prompt_view");
            AppRun.settle();
        }
        ScreenSession.waitFor(stores, "Maths worksheets");
        Tap.on(stores, "Maths worksheets");
        Activity files = next(stores);
        Tap.on(files, "fabAddMaterialFiles");
        // nextScreen gives the started intent without launching it. The controller then owns the
        // activity's lifecycle and can later replay a configuration change on it.
        ActivityController<AddFilesForStoreActivity> turnable = Robolectric.buildActivity(AddFilesForStoreActivity.class, AppRun.nextScreen(files)).setup();
        Activity upload = turnable.get();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "decimals.pdf");
        // Writes a small file that starts with a PDF header into the app cache, so the picker has
        // a real path to return.
        Files.write(pdf.toPath(), "%PDF-1.4 decimals".getBytes());
        Tap.on(upload, "btDiscussionAttachmentDocument");
        campus.shell.FilePickHost.pick(upload, pdf);
        AppRun.settle();
        Tap.on(upload, "radioButtonSecure");
        // the phone is turned before Done: the picked PDF stays
        RuntimeEnvironment.setQualifiers("+land");
        // A configuration change destroys the old instance. upload must be reassigned to the
        // recreated one, or the following taps would go to a destroyed activity.
        upload = turnable.configurationChange().visible().get();
        AppRun.settle();
        Tap.on(upload, "action_done");
        // Counting only this store's materials keeps other stores' rows out. A count of exactly 1
        // means the upload landed once.
        AppRun.waitUntil(() -> server.store.count("store_materials", m -> Store.same(m.get("store_id"), store.get("store_id"))) == 1);
        Map<String, Object> file = server.store.first("store_materials", "store_id", String.valueOf(store.get("store_id")));
        // The saved name is the picked file's name without its .pdf extension, and the secure
        // choice is stored as the text "1".
        assertEquals("decimals", file.get("mat_name"));
        assertEquals("1", file.get("secure"));
        ScreenSession.backTo(files, upload);

        Tap.on(files, "fabAddMaterialFiles");
        Activity another = next(files);
        Tap.on(another, "btDiscussionAttachmentYoutube");
        Activity link = next(another);
        Tap.type(link, "edtYouTubeVideoName", "Water cycle");
        Tap.type(link, "edtYoutubeVideoLink", "https://youtu.be/aOjzPgkgv7g");
        Tap.on(link, "btnAddYouTubeLink");
        // The link counts only if a material of this store has exactly that URL as its file path.
        // Other materials, such as the PDF above, are not matched.
        AppRun.waitUntil(() -> server.store.count("store_materials", m -> Store.same(m.get("store_id"), store.get("store_id"))
                && "https://youtu.be/aOjzPgkgv7g".equals(m.get("file_path"))) == 1);
    }
}
