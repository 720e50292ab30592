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


/**
 * Class material store (job 9): the creator of Science Club opens the class's library
 * (MaterialStoreFragment in its host screen), creates a store and sees it listed; opens the store
 * (MaterialListFragment), adds a YouTube link to it (AddDiscussion, AddYoutubeVideoLinkActivity),
 * opens the store again with the link in it and rates the link.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMaterialStoreTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aClassAdminCreatesAStoreAddsAMaterialAndRatesIt() {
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

        // the list, loaded again after the store was saved, shows it
        RecyclerView stores = P4Session.view(library, R.id.fragment_material_store_rv_stores);
        List<View> rows = P4Session.rows(stores);
        assertEquals(1, rows.size());
        assertTrue(P4Session.shows(rows.get(0), "Lab notes"));

        // the store opens empty; its add button leads to the material form, whose YouTube option takes a link
        P4Session.click(rows.get(0));
        Activity storeScreen = session.follow();
        assertTrue(P4Session.shows(P4Session.view(storeScreen, R.id.material_store_tv_store_name), "Lab notes"));
        P4Session.click(P4Session.view(storeScreen, R.id.fragment_material_store_iv_post_material));
        Activity form = session.follow();
        P4Session.click(P4Session.view(form, R.id.btDiscussionAttachmentYoutube));
        Activity link = session.follow();
        ((EditText) P4Session.view(link, R.id.etYoutubeVideoName)).setText("Cell division");
        ((EditText) P4Session.view(link, R.id.etYoutubeVideoLink)).setText("https://youtu.be/aOjzPgkgv7g");
        P4Session.click(P4Session.view(link, R.id.btnAdd));
        assertTrue(link.isFinishing());
        Object storeId = saved.get(0).get("store_id");
        List<Map<String, Object>> materials = server.store.where("p8_materials", "store_id", String.valueOf(storeId));
        assertEquals("Cell division", materials.get(0).get("mat_name"));

        // the store, opened again from the list, shows the link; the creator rates it
        P4Session.click(rows.get(0));
        storeScreen = session.follow();
        GridView grid = P4Session.view(storeScreen, R.id.fragment_material_lv_material);
        View row = P3Access.rowShowing(grid, "Cell division");
        RatingBar stars = row.findViewById(R.id.raw_material_list_ratingBar);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        P4Session.settle();
        Dialog rate = P4Session.latestDialog();
        ((RatingBar) rate.findViewById(R.id.popup_give_rating_ratingBar)).setRating(4);
        P4Session.click(rate.findViewById(R.id.popup_give_rating_btn_submit));
        Object matId = materials.get(0).get("mat_id");
        List<Map<String, Object>> ratings = server.store.where("material_ratings", "mat_id", String.valueOf(matId));
        assertEquals(1, ratings.size());
        assertEquals(4.0, ((Number) ratings.get(0).get("rating")).doubleValue(), 0.0);
    }
}
