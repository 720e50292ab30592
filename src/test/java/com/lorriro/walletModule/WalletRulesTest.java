/*
 * Drives the app under Robolectric from an admin dashboard, through a user search and that user's
 * profile, to the user's wallet, then opens its deduct form and its add form in turn. The deduct
 * form must hide the payment type section, while the add form shows it and, when submitted with no
 * mode chosen, raises a toast asking for one. Each step works on the Activity that
 * ScreenSession.next returns after the previous tap, so the steps depend on running in this order.
 */
package com.lorriro.walletModule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule the wallet's forms rest on: money is added only with a payment mode, while a deduction
 * asks for none (the list's sign and colour of a debit and a credit: WalletJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void addingAsksForThePaymentModeDeductingDoesNot() {
        com.lorriro.activityViews.AppRun.server();
        com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity admin = com.lorriro.userDirectoryModule.ScreenSession.dashboard(1);
        com.lorriro.activityViews.Tap.on(admin, "User profile detail");
        Activity search = com.lorriro.userDirectoryModule.ScreenSession.next(admin);
        com.lorriro.activityViews.Tap.type(search, "edtSearch", "Arjun");
        com.lorriro.userDirectoryModule.ScreenSession.waitFor(search, "Arjun Patil");
        com.lorriro.activityViews.Tap.on(search, "Arjun Patil");
        Activity profile = com.lorriro.userDirectoryModule.ScreenSession.next(search);
        com.lorriro.activityViews.Tap.on(profile, "cardViewWalletTransaction");
        Activity wallet = com.lorriro.userDirectoryModule.ScreenSession.next(profile);
        com.lorriro.activityViews.Tap.on(wallet, "famCalender");
        com.lorriro.activityViews.Tap.on(wallet, "Deduct money");
        Activity deduct = com.lorriro.userDirectoryModule.ScreenSession.next(wallet);
        // GONE rather than INVISIBLE: the deduct form has no payment type section at all, so a
        // deduction can never ask for a mode.
        assertEquals(View.GONE, deduct.findViewById(R.id.linearPaymentTypeParent).getVisibility());
        // The deduct screen is closed and control handed back to the wallet first, because the add
        // item is reached from the wallet's menu.
        deduct.finish();
        com.lorriro.userDirectoryModule.ScreenSession.backTo(wallet, deduct);
        // the menu is still open, as the user left it
        if (!((com.github.clans.fab.FloatingActionMenu) wallet.findViewById(R.id.famCalender)).isOpened()) {
            // The menu is tapped only when it is found shut, so the add item can be tapped
            // whichever state closing the deduct screen left it in.
            com.lorriro.activityViews.Tap.on(wallet, "famCalender");
        }
        com.lorriro.activityViews.Tap.on(wallet, "Add money");
        Activity add = com.lorriro.userDirectoryModule.ScreenSession.next(wallet);
        assertEquals(View.VISIBLE, add.findViewById(R.id.linearPaymentTypeParent).getVisibility());
        // The form is submitted with no mode chosen, so the mode check is what must stop it; the
        // assertion reads the latest toast's text from Robolectric's shadow.
        com.lorriro.activityViews.Tap.on(add, "btnSubmitPayment");
        assertEquals("Please select payment mode", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
