/*
 * Connects the wallet transaction listing screen's view fields to the views inside a supplied root
 * view, and later detaches them. The constructor looks up each view by resource id and writes it
 * into the matching field of the target, so the layout given as source must contain every id used
 * here. unbind clears the same fields and drops the target reference, so it is meant to run once,
 * after construction. A second unbind call throws instead of clearing again.
 */
package com.lorriro.walletModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

public class WalletTransactionListingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private WalletTransactionListingActivity target;

    /**
     * Each lookup searches source for the id through ButterKnife's Utils. It fails with an
     * exception naming the field (the quoted text) when the view is absent or not of the given
     * class, so layout ids and field types must match.
     */
    public WalletTransactionListingActivity_ViewBinding(WalletTransactionListingActivity target, View source) {
        this.target = target;

        target.txtCurrentWallet = Utils.findRequiredViewAsType(source, R.id.txtCurrentWallet, "field 'txtCurrentWallet'", TextView.class);
        target.txtCreditWallet = Utils.findRequiredViewAsType(source, R.id.txtCreditWallet, "field 'txtCreditWallet'", TextView.class);
        target.txtDebitWallet = Utils.findRequiredViewAsType(source, R.id.txtDebitWallet, "field 'txtDebitWallet'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        target.recyclerViewWalletTransaction = Utils.findRequiredViewAsType(source, R.id.recyclerViewWalletTransaction, "field 'recyclerViewWalletTransaction'", RecyclerView.class);
        target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
        // viewBlur, viewAll, viewDebit and viewCredit are fetched without a type check and stored
        // as plain View, so any widget class with that id is accepted.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        target.viewAll = Utils.findRequiredView(source, R.id.viewAll, "field 'viewAll'");
        target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
        target.viewDebit = Utils.findRequiredView(source, R.id.viewDebit, "field 'viewDebit'");
        target.txtDebit = Utils.findRequiredViewAsType(source, R.id.txtDebit, "field 'txtDebit'", TextView.class);
        target.viewCredit = Utils.findRequiredView(source, R.id.viewCredit, "field 'viewCredit'");
        target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txtCredit, "field 'txtCredit'", TextView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The two buttons and the menu use the com.github.clans.fab widget classes, so the layout
        // must declare those same classes or the typed lookup fails.
        target.fabAddMoney = Utils.findRequiredViewAsType(source, R.id.fabAddMoney, "field 'fabAddMoney'", FloatingActionButton.class);
        target.fabDeductMoney = Utils.findRequiredViewAsType(source, R.id.fabDeductMoney, "field 'fabDeductMoney'", FloatingActionButton.class);
        target.famCalender = Utils.findRequiredViewAsType(source, R.id.famCalender, "field 'famCalender'", FloatingActionMenu.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, so the fields can still be cleared after this
        // binding stops referencing the activity.
        WalletTransactionListingActivity target = this.target;
        // A null target means unbind already ran. Throwing here rather than returning makes a
        // double unbind visible.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the same 24 fields the constructor set, releasing the activity's references to its
        // views. Code that touches them afterwards sees null.
        target.txtCurrentWallet = null;
        target.txtCreditWallet = null;
        target.txtDebitWallet = null;
        target.collapsingToolbar = null;
        target.appBar = null;
        target.txtNoDataFound = null;
        target.imgFilter = null;
        target.recyclerViewWalletTransaction = null;
        target.linearRecyclerViewContainer = null;
        target.nestedInclude = null;
        target.viewBlur = null;
        target.txtBottomSheetTitle = null;
        target.txtBottomSheetApply = null;
        target.viewAll = null;
        target.txtAll = null;
        target.viewDebit = null;
        target.txtDebit = null;
        target.viewCredit = null;
        target.txtCredit = null;
        target.bottomSheet = null;
        target.coordinatorLayout = null;
        target.fabAddMoney = null;
        target.fabDeductMoney = null;
        target.famCalender = null;
    }
}
