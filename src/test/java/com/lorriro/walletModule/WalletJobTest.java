package com.lorriro.walletModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.walletModule.activity.AddWalletMoneyActivity;
import com.lorriro.walletModule.activity.WalletTransactionListingActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/**
 * Wallet: from a student's profile the admin opens the wallet (its add and deduct menu shows,
 * the institute's wallet permission being on), adds money (a first submit without a payment date is
 * refused and stores nothing), then deducts some; the wallet shows the balance the server computed,
 * the debit after a minus sign in black, the credit plain in teal.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletJobTest {

    @Test
    public void theAdminAddsMoneyThenDeductsSome() {
        CampusServer server = AppRun.server();
        DashboardActivity admin = ScreenSession.dashboard(1);
        Tap.on(admin, "User profile detail");
        SearchUserProfileActivity search = next(admin);
        Tap.type(search, "edtSearch", "Diya");
        waitFor(search, "Diya Shah");
        Tap.on(search, "Diya Shah");
        UserProfileActivity profile = next(search);
        Tap.on(profile, "cardViewWalletTransaction");
        WalletTransactionListingActivity wallet = next(profile);
        waitFor(wallet, "INR");

        Tap.on(wallet, "famCalender");
        Tap.on(wallet, "Add money");
        AddWalletMoneyActivity screen = next(wallet);
        waitFor(screen, "Diya Shah");
        Tap.on(screen, "cardType");
        Tap.on(screen, "Cash");
        Tap.on(screen, "cardTypeCollectionCenter");
        Tap.on(screen, "School office");
        Tap.type(screen, "etDescription", "Term top-up");
        Tap.type(screen, "etAmount", "500");
        Tap.on(screen, "btnSubmitPayment");
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.store.where("wallet_transactions", "member_id", 105).size());
        Tap.on(screen, "txtPaymentDate");
        Tap.on(screen, "OK");
        Tap.on(screen, "btnSubmitPayment");
        ScreenSession.backTo(wallet, screen);
        waitFor(wallet, "Term top-up");

        // the menu is still open
        Tap.on(wallet, "Deduct money");
        screen = next(wallet);
        Tap.on(screen, "cardTypeCollectionCenter");
        Tap.on(screen, "School office");
        Tap.type(screen, "etDescription", "Books");
        Tap.type(screen, "etAmount", "200");
        Tap.on(screen, "txtPaymentDate");
        Tap.on(screen, "OK");
        Tap.on(screen, "btnSubmitPayment");
        ScreenSession.backTo(wallet, screen);
        waitFor(wallet, "Books");
        waitFor(wallet, "INR 300");
        // the debit shows after a minus sign in black, the credit plain in teal
        android.view.ViewGroup rows = wallet.findViewById(R.id.recyclerViewWalletTransaction);
        android.widget.TextView debit = rows.getChildAt(0).findViewById(R.id.txtTransactionAmount);
        android.widget.TextView credit = rows.getChildAt(1).findViewById(R.id.txtTransactionAmount);
        assertEquals("INR - 200", debit.getText().toString());
        assertEquals(wallet.getColor(R.color.black), debit.getCurrentTextColor());
        assertEquals("INR 500", credit.getText().toString());
        assertEquals(wallet.getColor(R.color.teal_new), credit.getCurrentTextColor());
    }
}
