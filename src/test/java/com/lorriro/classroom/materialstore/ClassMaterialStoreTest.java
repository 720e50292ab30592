package com.lorriro.classroom.materialstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.classroom.P3Access;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.guestModule.GuestUserMaterialStoreActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import campus.server.CampusServer;


/**
 * Class material store (job 9): the creator of Science Club opens the class's library
 * (MaterialStoreFragment in its host screen), creates a store and sees it listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMaterialStoreTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aClassAdminCreatesAStoreAndSeesItListed() {
        server = P3Access.signIn("9000000001", "admin123");
        P4Session session = new P4Session();
        GuestUserMaterialStoreActivity library = session.open(GuestUserMaterialStoreActivity.class,
                P3Access.openClass("501", "Science Club", true));

        assertTrue(P4Session.shows(P4Session.view(library, R.id.fragment_material_store_tv_no_store_found), "found"));
        View create = P4Session.view(library, R.id.fragment_material_store_iv_create_store);
        assertEquals(View.VISIBLE, create.getVisibility());
        P4Session.click(create);
        Dialog dialog = P4Session.latestDialog();
        ((EditText) dialog.findViewById(R.id.popup_create_store_et_store_name)).setText("Lab notes");
        P4Session.click(dialog.findViewById(R.id.popup_create_store_btn_create));
        List<Map<String, Object>> saved = server.store.where("p8_stores", "class_id", "501");
        assertEquals("Lab notes", saved.get(0).get("store_name"));

        // the library, opened again, lists the new store
        library = session.open(GuestUserMaterialStoreActivity.class, P3Access.openClass("501", "Science Club", true));
        RecyclerView stores = P4Session.view(library, R.id.fragment_material_store_rv_stores);
        List<View> rows = P4Session.rows(stores);
        assertEquals(1, rows.size());
        assertTrue(P4Session.shows(rows.get(0), "Lab notes"));
    }
}
