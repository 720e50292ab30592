package com.lorriro.classroom.materialstore;

import static org.junit.Assert.assertEquals;

import android.widget.RatingBar;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassroomRun;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Class material: the admin of Science Club gets the push of a new material in the class's store
 * Lab notes, opens it from the notification; the store's list shows its material, which the admin rates
 * with the stars; the server stores the rating (rating without stars is refused first).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMaterialStoreTest {

    @Test
    public void aMemberOpensAClassStoreFromItsPushAndRatesAMaterial() throws Exception {
        ClassroomRun.signIn("9000000001", "admin123");
        ClassroomRun.gcmPush("type", "nmp", "subject", "Lab notes", "message", "A new material in Lab notes", "i_id", "1",
                "data", "{\"store_id\":\"901\",\"class_id\":\"501\",\"user_id\":\"1\",\"store_name\":\"Lab notes\",\"is_active\":\"1\",\"upload_material\":1}");
        FragmentHelperActivity store = ClassroomRun.openNotification(FragmentHelperActivity.class);
        AppRun.waitUntil(() -> ClassroomRun.shows(store, "Cell division"));

        Tap.on(store, "raw_material_list_ratingBar@Cell division");
        Tap.on(store, "popup_give_rating_btn_submit");
        RatingBar stars = ShadowDialog.getLatestDialog().findViewById(R.id.popup_give_rating_ratingBar);
        Tap.on(stars);
        float given = stars.getRating();
        Tap.on(store, "popup_give_rating_btn_submit");
        AppRun.settle();

        AppRun.waitUntil(() -> !ClassroomRun.server().store.where("material_ratings", "mat_id", "951").isEmpty());
        List<Map<String, Object>> ratings = ClassroomRun.server().store.where("material_ratings", "mat_id", "951");
        assertEquals(1, ratings.size());
        assertEquals(given, ((Number) ratings.get(0).get("rating")).floatValue(), 0f);
    }
}
