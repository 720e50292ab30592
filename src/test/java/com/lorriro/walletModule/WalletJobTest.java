package com.lorriro.walletModule;

import static com.lorriro.userDirectoryModule.P7Session.lists;
import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.userDirectoryModule.P7Session;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.walletModule.activity.AddWalletMoneyActivity;
import com.lorriro.walletModule.activity.WalletTransactionListingActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import campus.server.CampusServer;

/**
 * Student wallet (job 8): from a student's profile (as the QR scan opens it) the admin opens the
 * wallet card, adds money in cash at the school office, deducts some for the canteen, and the
 * history shows both with the balance; the credit filter keeps only the top-up.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletJobTest {

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static void pay(Intent form, String description, String amount, boolean add) {
        AddWalletMoneyActivity screen = Robolectric.buildActivity(AddWalletMoneyActivity.class, form).setup().get();
        RecyclerView centres = screen.findViewById(R.id.recyclerViewCollectionCenter);
        waitUntil(() -> centres.getAdapter().getItemCount() > 0);
        if (add) {
            rows(screen.findViewById(R.id.recyclerViewPaymentType)).get(0).findViewById(R.id.txtItemName).performClick();
        }
        rows(centres).get(0).findViewById(R.id.txtItemName).performClick();
        ((TextView) screen.findViewById(R.id.txtPaymentDate)).setText("18-12-2026");
        ((TextView) screen.findViewById(R.id.etDescription)).setText(description);
        ((TextView) screen.findViewById(R.id.etAmount)).setText(amount);
        screen.findViewById(R.id.btnSubmitPayment).performClick();
        waitUntil(screen::isFinishing);
    }

    @Test
    public void addAndDeductMoneyThenFilterTheHistory() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000001", "admin123");

        UserProfileActivity profile = P7Session.open(UserProfileActivity.class, new Intent()
                .putExtra("STUDENT_ID_FROM_QR", "104").putExtra("STUDENT_NAME_FROM_QR", "Arjun Patil"));
        waitUntil(() -> "9000000004".equals(((TextView) profile.findViewById(R.id.txtStudentPhoneNumber)).getText().toString()));
        profile.findViewById(R.id.cardViewWalletTransaction).performClick();
        Intent walletIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(WalletTransactionListingActivity.class.getName(), walletIntent.getComponent().getClassName());
        ActivityController<WalletTransactionListingActivity> controller = Robolectric.buildActivity(WalletTransactionListingActivity.class, walletIntent).setup();
        WalletTransactionListingActivity wallet = controller.get();
        waitUntil(() -> wallet.findViewById(R.id.txtNoDataFound).getVisibility() == android.view.View.VISIBLE);

        wallet.findViewById(R.id.fabAddMoney).performClick();
        pay(shadowOf(wallet).getNextStartedActivity(), "Term top-up", "500", true);
        wallet.findViewById(R.id.fabDeductMoney).performClick();
        pay(shadowOf(wallet).getNextStartedActivity(), "Canteen", "120", false);

        // back on the history: it reloads on resume
        controller.pause().resume();
        RecyclerView history = wallet.findViewById(R.id.recyclerViewWalletTransaction);
        waitUntil(() -> lists(history, "Term top-up") && lists(history, "Canteen"));
        assertEquals("INR 380", ((TextView) wallet.findViewById(R.id.txtCurrentWallet)).getText().toString().replace(".0", ""));

        wallet.findViewById(R.id.txtCredit).performClick();
        waitUntil(() -> lists(history, "Term top-up"));
        assertFalse(lists(history, "Canteen"));
    }
}
