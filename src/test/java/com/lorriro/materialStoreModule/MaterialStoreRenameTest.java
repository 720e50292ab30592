package com.lorriro.materialStoreModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.lorriro.materialStoreModule.activity.AddMaterialStoreActivity;
import com.lorriro.model.AllMaterialStoreListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import app.realm.migration.RealmMigrationStep;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import campus.server.Json;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Material store (job 2): a teacher renames a store from its edit screen (update_store), the
 * screen closes on success and the institute's store list (list_all_material) shows the new name;
 * an empty name is refused on the screen and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialStoreRenameTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = CampusServer.startForApp();
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.init(app);
        PrefsHelper.putString("user_id", "2");
        PrefsHelper.putString("institute_id", "1");
        // what MyApplication.onCreate sets up for the offline store the class list reads
        Realm.init(app);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("lorriro2.realm");
        config.schemaVersion(3);
        config.migration(new RealmMigrationStep());
        Realm.setDefaultConfiguration(config.build());
        server.store.insert("p8_stores", Json.obj("store_id", 81, "institute_id", "1", "class_id", 2, "classroom_name", "Class 5 A",
                "store_name", "Physics notes", "upload_access", 0, "is_active", "1"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private AddMaterialStoreActivity editScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMaterialStoreActivity.class)
                .putExtra("Edit", true).putExtra("Store_Name", "Physics notes").putExtra("Class_Name", "Class 5 A")
                .putExtra("Store_id", 81).putExtra("other_can_upload_or_not", 0);
        return Robolectric.buildActivity(AddMaterialStoreActivity.class, intent).setup().get();
    }

    @Test
    public void aStoreIsRenamedAndListedUnderItsNewName() throws Exception {
        AddMaterialStoreActivity blank = editScreen();
        ((EditText) blank.findViewById(R.id.edtStoreName)).setText("   ");
        blank.findViewById(R.id.btnCreate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Physics notes", server.store.first("p8_stores", "store_id", 81).get("store_name"));

        AddMaterialStoreActivity activity = editScreen();
        assertEquals("Physics notes", ((EditText) activity.findViewById(R.id.edtStoreName)).getText().toString());
        ((EditText) activity.findViewById(R.id.edtStoreName)).setText("Physics 5 A notes");
        activity.findViewById(R.id.btnCreate).performClick();
        waitFor(activity::isFinishing);

        AllMaterialStoreListModel stores = ApiClient.getApiInterface().getAllMaterialList("1", "0", "", "1", "", "2", "2", "", 10, 0)
                .execute().body();
        assertEquals(0, stores.getStatus());
        assertEquals(1, stores.getData().size());
        assertEquals("Physics 5 A notes", stores.getData().get(0).getStore_name());
    }
}
