package com.lorriro.canteenmodule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/**
 * Canteen: a student opens the "My canteen" tile (canteen_list), picks 18 December 2026 in its calendar
 * (menu_detail): the day's stored menu is listed by time slot. In its list view a tap on the veg thali (no picture)
 * only tells so; back in the day view, a tap on the samosa's picture opens its details with price and description.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CanteenMenuTest {

    @Test
    public void aDaysMenuAndAnItemsDetails() throws Exception {
        AppRun.server();
        DashboardActivity student = ScreenSession.dashboard(3);
        Tap.on(student, "My canteen");
        Activity menu = next(student);
        ScreenSession.waitFor(menu, "Main canteen");
        long months = ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.of(2026, 12));
        for (long i = 0; i < Math.abs(months); i++) {
            Tap.on(menu, months > 0 ? ">" : "<");
        }
        Tap.on(menu, "18");
        ScreenSession.waitFor(menu, "Veg thali");
        // the date label follows the picked day
        ScreenSession.waitFor(menu, "18 Dec 2026");

        Tap.on(menu, "action_list");
        Activity list = next(menu);
        ScreenSession.waitFor(list, "Veg thali");
        int toasts = ShadowToast.shownToastCount();
        Tap.on(list, "Veg thali");
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() > toasts && "No Image Path".equals(ShadowToast.getTextOfLatestToast()));
        list.onBackPressed();
        ScreenSession.backTo(menu, list);

        Tap.on(menu, "imgFood@Samosa");
        ScreenSession.waitFor(menu, "Two samosas with green chutney");
    }
}
