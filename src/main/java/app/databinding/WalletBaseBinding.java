/*
 * Declares the view fields of a wallet screen: three wallet text views, a transaction RecyclerView
 * inside a scroll container, an empty-state layout, and a floating action menu with two buttons
 * from the com.github.clans.fab library. WalletBinding finds the views, casts them and hands them
 * to the protected constructor, which stores each one in a public final field and does nothing
 * else.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class WalletBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fabAddMoney;
    public final FloatingActionButton fabDeductMoney;
    public final FloatingActionMenu fabCalendarMenu;
    public final ImageView filterImage;
    public final ImageView emptyImage;
    public final LinearLayout recyclerContainer;
    public final LinearLayout filterContainer;
    public final NestedScrollView nestedScroll;
    public final RecyclerView walletRecycler;
    public final RelativeLayout emptyLayout;
    public final TextView creditWallet;
    public final TextView currentWallet;
    public final TextView debitWallet;
    public final TextView noDataText;
    /**
     * Typed as plain View, so a view of any class can fill it; WalletBinding passes the view with
     * id viewBlur.
     */
    public final View blurView;


    /**
     * creditWallet comes before currentWallet here, although WalletBinding gives currentWallet's
     * id the lower index; each argument lands by position, so this order, not the index order,
     * decides which field gets which view.
     */
    protected WalletBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, FloatingActionButton fabAddMoney, FloatingActionButton fabDeductMoney, FloatingActionMenu fabCalendarMenu, ImageView filterImage, ImageView emptyImage, LinearLayout recyclerContainer, LinearLayout filterContainer, NestedScrollView nestedScroll, RecyclerView walletRecycler, RelativeLayout emptyLayout, TextView creditWallet, TextView currentWallet, TextView debitWallet, TextView noDataText, View blurView) {
        // localFieldCount goes straight to ViewDataBinding; WalletBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.fabAddMoney = fabAddMoney;
        this.fabDeductMoney = fabDeductMoney;
        this.fabCalendarMenu = fabCalendarMenu;
        this.filterImage = filterImage;
        this.emptyImage = emptyImage;
        this.recyclerContainer = recyclerContainer;
        this.filterContainer = filterContainer;
        this.nestedScroll = nestedScroll;
        this.walletRecycler = walletRecycler;
        this.emptyLayout = emptyLayout;
        this.creditWallet = creditWallet;
        this.currentWallet = currentWallet;
        this.debitWallet = debitWallet;
        this.noDataText = noDataText;
        this.blurView = blurView;
    }
}
