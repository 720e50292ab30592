package com.lorriro.walletModule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.model.WalletTransactionList;
import com.lorriro.walletModule.adapter.CustomWalletTransactionAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the wallet rests on: a debit shows its amount after a minus sign in black, a credit
 * shows it plain in teal, each with its currency; money is added only with a payment mode and an
 * amount above zero, while a deduction asks for no payment mode.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void debitsAndCreditsAreToldApartBySignAndColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WalletTransactionList history = new Gson().fromJson("{\"status\":0,\"data\":["
                + "{\"amount\":50,\"currency\":\"INR\",\"type_name\":\"debit\",\"payment_type\":\"0\",\"description\":\"Canteen\",\"creator\":\"Asha Kulkarni\",\"date_time\":\"2026-12-18 10:00:00\"},"
                + "{\"amount\":200,\"currency\":\"INR\",\"type_name\":\"Credit\",\"payment_type\":\"1\",\"description\":\"Top-up\",\"creator\":\"Asha Kulkarni\",\"date_time\":\"2026-12-17 09:00:00\"}],"
                + "\"wallet_info\":{\"currency\":\"INR\",\"current_wallet_amount\":150}}", WalletTransactionList.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CustomWalletTransactionAdapter(activity, new ArrayList<>(history.getData())));
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 2000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);

        TextView debit = list.getChildAt(0).findViewById(R.id.txtTransactionAmount);
        TextView credit = list.getChildAt(1).findViewById(R.id.txtTransactionAmount);
        assertEquals("INR - 50", debit.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.black), debit.getCurrentTextColor());
        assertEquals("INR 200", credit.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.teal_new), credit.getCurrentTextColor());
    }

    @Test
    public void addingAsksForThePaymentModeDeductingDoesNot() {
        com.lorriro.activityViews.AppRun.server();
        com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity admin = com.lorriro.userDirectoryModule.P7Session.dashboard(1);
        com.lorriro.activityViews.Tap.on(admin, "User profile detail");
        Activity search = com.lorriro.userDirectoryModule.P7Session.next(admin);
        com.lorriro.activityViews.Tap.type(search, "edtSearch", "Arjun");
        com.lorriro.userDirectoryModule.P7Session.waitFor(search, "Arjun Patil");
        com.lorriro.activityViews.Tap.on(search, "Arjun Patil");
        Activity profile = com.lorriro.userDirectoryModule.P7Session.next(search);
        com.lorriro.activityViews.Tap.on(profile, "cardViewWalletTransaction");
        Activity wallet = com.lorriro.userDirectoryModule.P7Session.next(profile);
        com.lorriro.activityViews.Tap.on(wallet, "famCalender");
        com.lorriro.activityViews.Tap.on(wallet, "Deduct money");
        Activity deduct = com.lorriro.userDirectoryModule.P7Session.next(wallet);
        assertEquals(View.GONE, deduct.findViewById(R.id.linearPaymentTypeParent).getVisibility());
        deduct.finish();
        com.lorriro.userDirectoryModule.P7Session.backTo(wallet, deduct);
        // the menu is still open, as the user left it
        if (!((com.github.clans.fab.FloatingActionMenu) wallet.findViewById(R.id.famCalender)).isOpened()) {
            com.lorriro.activityViews.Tap.on(wallet, "famCalender");
        }
        com.lorriro.activityViews.Tap.on(wallet, "Add money");
        Activity add = com.lorriro.userDirectoryModule.P7Session.next(wallet);
        assertEquals(View.VISIBLE, add.findViewById(R.id.linearPaymentTypeParent).getVisibility());
        com.lorriro.activityViews.Tap.on(add, "btnSubmitPayment");
        assertEquals("Please select payment mode", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
