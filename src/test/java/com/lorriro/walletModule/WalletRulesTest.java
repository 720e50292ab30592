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
    public void addingNeedsAPaymentModeAndAnAmountAboveZeroDeductingNeedsNoMode() throws Exception {
        campus.server.CampusServer server = com.lorriro.userDirectoryModule.P7Session.server();
        try {
            com.lorriro.userDirectoryModule.P7Session.signIn("9000000001", "admin123");
            android.content.Intent add = new android.content.Intent().putExtra("type", com.lorriro.Utils.LookupValues.LookupState.selectedIndex)
                    .putExtra("userId", 104).putExtra("studentName", "Arjun Patil");
            com.lorriro.walletModule.activity.AddWalletMoneyActivity form =
                    com.lorriro.userDirectoryModule.P7Session.open(com.lorriro.walletModule.activity.AddWalletMoneyActivity.class, add);
            ((TextView) form.findViewById(R.id.txtPaymentDate)).setText("18-12-2026");
            ((TextView) form.findViewById(R.id.etDescription)).setText("Top-up");
            ((TextView) form.findViewById(R.id.etAmount)).setText("0");
            assertEquals("Please select payment mode", com.lorriro.userDirectoryModule.P7Session.toastOf(form.findViewById(R.id.btnSubmitPayment)));
            com.lorriro.userDirectoryModule.P7Session.rows(form.findViewById(R.id.recyclerViewPaymentType)).get(0).findViewById(R.id.txtItemName).performClick();
            assertEquals("Payment amount should be greater than 0", com.lorriro.userDirectoryModule.P7Session.toastOf(form.findViewById(R.id.btnSubmitPayment)));
            assertEquals(0, server.store.table("wallet_transactions").size());

            android.content.Intent deduct = new android.content.Intent().putExtra("type", com.lorriro.Utils.LookupValues.LookupState.defaultIndex)
                    .putExtra("userId", 104).putExtra("studentName", "Arjun Patil");
            com.lorriro.walletModule.activity.AddWalletMoneyActivity deductForm =
                    com.lorriro.userDirectoryModule.P7Session.open(com.lorriro.walletModule.activity.AddWalletMoneyActivity.class, deduct);
            assertEquals(View.GONE, deductForm.findViewById(R.id.linearPaymentTypeParent).getVisibility());
            ((TextView) deductForm.findViewById(R.id.txtPaymentDate)).setText("18-12-2026");
            ((TextView) deductForm.findViewById(R.id.etDescription)).setText("Canteen");
            ((TextView) deductForm.findViewById(R.id.etAmount)).setText("40");
            assertEquals("Please select collection center", com.lorriro.userDirectoryModule.P7Session.toastOf(deductForm.findViewById(R.id.btnSubmitPayment)));
        } finally {
            server.stop();
        }
    }
}
