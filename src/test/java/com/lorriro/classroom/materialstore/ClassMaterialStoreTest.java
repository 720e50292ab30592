package com.lorriro.classroom.materialstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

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

import static campus.server.Json.obj;

/**
 * Class material store (job 9): the creator of Science Club opens the class's library
 * (MaterialStoreFragment in its host screen), creates a store and sees it listed; a file is put in
 * the store, the store opens (MaterialListFragment) with it and the creator rates it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMaterialStoreTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aClassAdminCreatesAStoreSeesItAndRatesItsMaterial() {
        System.setProperty("campus.log", "true");
        server = P3Access.signIn("9000000001", "admin123");
        P4Session session = new P4Session();
        GuestUserMaterialStoreActivity library = session.open(GuestUserMaterialStoreActivity.class,
                P3Access.openClass("501", "Science Club", true));

        assertTrue(P4Session.shows(P4Session.view(library, R.id.fragment_material_store_tv_no_store_found), "found"));
        View create = P4Session.view(library, R.id.fragment_material_store_iv_create_store);
        assertEquals(View.VISIBLE, create.getVisibility());
        com.android.volley.Cache.Entry e = com.lorriro.webserviceConstant.MyApplication.getInstance().getRequestQueue().getCache().get("1-" + server.url() + "api/list_store");
        System.err.println("DBG entry " + (e == null ? null : e.ttl + " soft " + e.softTtl + " now " + System.currentTimeMillis() + " " + e.responseHeaders));
        P4Session.click(create);
        Dialog dialog = P4Session.latestDialog();
        ((EditText) dialog.findViewById(R.id.popup_create_store_et_store_name)).setText("Lab notes");
        P4Session.click(dialog.findViewById(R.id.popup_create_store_btn_create));
        RecyclerView stores = P4Session.view(library, R.id.fragment_material_store_rv_stores);
        List<View> rows = P4Session.rows(stores);
        assertEquals(1, rows.size());
        assertTrue(P4Session.shows(rows.get(0), "Lab notes"));
        List<Map<String, Object>> saved = server.store.where("p8_stores", "class_id", "501");
        assertEquals("Lab notes", saved.get(0).get("store_name"));

        // a file in the store, as an upload leaves it
        Object storeId = saved.get(0).get("store_id");
        server.store.insert("p8_materials", obj("mat_id", 9001, "mat_name", "Cell diagram", "file_name", "Cell diagram",
                "file_path", server.url() + "files/cell.pdf", "store_id", String.valueOf(storeId), "class_id", "501", "user_id", "1",
                "upload_by", "Asha Kulkarni", "file_type", "document", "extention", "pdf", "secure", "0", "is_premium", "0",
                "is_active", "1", "download_count", "0", "can_edit", 1, "is_accesible", 1, "keyword", new java.util.ArrayList<>()));

        P4Session.click(rows.get(0));
        Activity store = session.follow();
        GridView materials = P4Session.view(store, R.id.fragment_material_lv_material);
        View row = P3Access.rowShowing(materials, "Cell diagram");

        RatingBar stars = row.findViewById(R.id.raw_material_list_ratingBar);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        P4Session.settle();
        Dialog rate = P4Session.latestDialog();
        ((RatingBar) rate.findViewById(R.id.popup_give_rating_ratingBar)).setRating(4);
        P4Session.click(rate.findViewById(R.id.popup_give_rating_btn_submit));

        List<Map<String, Object>> ratings = server.store.where("material_ratings", "mat_id", "9001");
        assertEquals(1, ratings.size());
        assertEquals(4.0, ((Number) ratings.get(0).get("rating")).doubleValue(), 0.0);
        assertEquals("4.0", server.store.where("p8_materials", "mat_id", 9001).get(0).get("rating"));
    }
}
