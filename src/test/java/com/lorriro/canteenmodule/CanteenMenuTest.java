package com.lorriro.canteenmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.canteenmodule.Activities.CanteenMenuViewActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Canteen (job 4): the "my canteen" tile shows the institute's canteens (canteen_list) and
 * today's menu of the first one (menu_detail) by time slot.
 */
@RunWith(RobolectricTestRunner.class)
public class CanteenMenuTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof RecyclerView) {
            P8Run.rows((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void todaysMenuOfTheFirstCanteen() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(104);
        server.store.delete("p8_menus", m -> true);
        server.store.insert("p8_menus", Json.obj("canteen_id", 1, "menu_date", LocalDate.now().toString(), "timeslot_name", "Breakfast",
                "category_name", "Snacks", "food_name", "Poha", "food_price", "25", "path", "", "food_description", "Flattened rice with peanuts"));

        CanteenMenuViewActivity menu = P8Run.open(CanteenMenuViewActivity.class, new Intent());
        TextView canteens = menu.findViewById(R.id.spCanteenName);
        assertEquals("Main canteen", canteens.getText().toString());
        RecyclerView slots = menu.findViewById(R.id.rvFoodTimeSlotList);
        P8Run.rows(slots);
        assertTrue(shows(slots, "Breakfast"));
    }
}
