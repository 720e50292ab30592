/*
 * Shows a user's wallet balance and transaction history, narrows the list to credit or debit
 * entries through a bottom sheet, and opens AddWalletMoneyActivity to add or deduct money.
 * onCreate binds the views and runs initialization, which reads the user from the launching
 * intent, attaches the adapter to filteredTransactions and sets up the sheet and click handlers.
 * Every onResume refetches the history into allTransactions, and applyFilter copies the matching
 * entries into filteredTransactions, the list the adapter displays. Filter taps only change
 * filterType and re-run applyFilter locally, with no new request.
 */
package com.lorriro.walletModule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.LookupValues;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.WalletTransactionList;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.walletModule.adapter.CustomWalletTransactionAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletTransactionListingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txtCurrentWallet)
    TextView txtCurrentWallet;
    @BindView(R.id.txtCreditWallet)
    TextView txtCreditWallet;
    @BindView(R.id.txtDebitWallet)
    TextView txtDebitWallet;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.recyclerViewWalletTransaction)
    RecyclerView recyclerViewWalletTransaction;
    @BindView(R.id.famCalender)
    FloatingActionMenu famCalender;
    @BindView(R.id.fabAddMoney)
    FloatingActionButton fabAddMoney;
    @BindView(R.id.fabDeductMoney)
    FloatingActionButton fabDeductMoney;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtAll)
    TextView txtAll;
    @BindView(R.id.txtDebit)
    TextView txtDebit;
    @BindView(R.id.txtCredit)
    TextView txtCredit;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.viewAll)
    View viewAll;
    @BindView(R.id.viewDebit)
    View viewDebit;
    @BindView(R.id.viewCredit)
    View viewCredit;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Full result of the last successful fetch; it is the source every filter pass reads from.
     */
    ArrayList<WalletTransactionList.DataBean> allTransactions = new ArrayList<>();
    ArrayList<WalletTransactionList.DataBean> filteredTransactions = new ArrayList<>();
    private CustomWalletTransactionAdapter transactionAdapter;
    private BottomSheetBehavior bottomSheetBehavior;
    private int userId;
    private int filterType = 0;//0-> All, 1-> credit, 2-> debit
    private String studentName="";

    /**
     * Rebuilds the displayed list from allTransactions for the current filterType.
     */
    private void applyFilter() {
        // Clearing first means repeated calls never duplicate entries.
        filteredTransactions.clear();
        if (filterType == 0)//if filter is all
        {
            filteredTransactions.addAll(allTransactions);
        } else if (filterType == 1) {//if filter is credit
            for (int i = 0; i < allTransactions.size(); i++) {
                // The type match ignores case, so with fetched types Credit, debit and Debit,
                // filterType 2 keeps the last two; any type other than credit or debit appears
                // only under All.
                if (allTransactions.get(i).getType_name().equalsIgnoreCase("credit"))
                    filteredTransactions.add(allTransactions.get(i));
            }
        } else {//if filter is debit
            for (int i = 0; i < allTransactions.size(); i++) {
                if (allTransactions.get(i).getType_name().equalsIgnoreCase("debit"))
                    filteredTransactions.add(allTransactions.get(i));
            }
        }
        // Needs the adapter created in initialization, so this must not run before onCreate has
        // finished.
        transactionAdapter.notifyDataSetChanged();

    }

    private void loadTransactions() {
        // Without a connection the screen closes itself; because this runs on every resume, the
        // check repeats each time the user comes back here.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            finish();
            return;
        }
        showProgressDialog();
        // The user id is sent as a string and is 0 when the launching intent carried no userId
        // extra.
        ApiClient.getApiInterface().getWalletTransactionList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(), AppUtils.SessionPrefs.getRole(),
                "" + userId, AppUtils.SessionPrefs.getSubrole()).enqueue(new Callback<WalletTransactionList>() {
            @Override
            public void onResponse(Call<WalletTransactionList> call, Response<WalletTransactionList> response) {
                hideProgressDialog();
                // A response without a body is ignored once the progress dialog is hidden, leaving
                // the previous list and totals on screen.
                if (response.body() == null)
                    return;
                WalletTransactionList res = response.body();
                // Only a status of 0 updates the screen; any other status leaves the list and
                // totals as they were.
                if (res.getStatus() == 0) {
                    if (res.getData().size() > 0) {
                        allTransactions.clear();
                        // The shown list is rebuilt under the active filter, so a reload keeps it.
                        allTransactions.addAll(res.getData());
                        applyFilter();
                        recyclerViewWalletTransaction.setVisibility(View.VISIBLE);
                        txtNoDataFound.setVisibility(View.GONE);
                    } else {
                        // With no entries the list is hidden and the no-data text shown in its
                        // place.
                        allTransactions.clear();
                        recyclerViewWalletTransaction.setVisibility(View.GONE);
                        txtNoDataFound.setVisibility(View.VISIBLE);
                    }
                    // Totals are refreshed in both branches, so an empty history still shows the
                    // balance.
                    showWalletInfo(res.getWallet_info());
                    transactionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<WalletTransactionList> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void showWalletInfo(WalletTransactionList.WalletInfoBean info) {
        // Each line is the currency and the amount joined by one space, for example currency USD
        // and amount 250 give "USD 250".
        txtCurrentWallet.setText(String.format("%s %s", info.getCurrency(), info.getCurrent_wallet_amount()));
        txtCreditWallet.setText(String.format("%s %s", info.getCurrency(), info.getTotal_credited_amount()));
        txtDebitWallet.setText(String.format("%s %s", info.getCurrency(), info.getTotal_debited_amount()));
    }

    private void toggleBottomSheet() {
        runOnUiThread(() -> {
            // Any state other than collapsed, including dragging or settling, counts as open and
            // makes this call collapse the sheet.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.walletTransaction));
        }
        // Without these extras userId stays 0 and studentName stays empty; both are passed on
        // unchanged to AddWalletMoneyActivity.
        if (getIntent().hasExtra("userId"))
            userId = getIntent().getIntExtra("userId", 0);
        if(getIntent().hasExtra("studentName")){
            studentName = getIntent().getStringExtra("studentName");
        }
        // The adapter keeps this exact list object, which is why applyFilter only clears and
        // refills it and never replaces it.
        transactionAdapter = new CustomWalletTransactionAdapter(mContext, filteredTransactions);
        recyclerViewWalletTransaction.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewWalletTransaction.setAdapter(transactionAdapter);

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 makes the collapsed sheet fully hidden, so the filter options appear
        // only when toggled open.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay fades
                // in step with the sheet, e.g. a half-open sheet gives alpha 0.5.
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                // The overlay is removed only on full collapse and becomes visible again on the
                // next slide.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
            }

        });
        txtDebit.setOnClickListener(this);
        txtCredit.setOnClickListener(this);
        txtAll.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        fabAddMoney.setOnClickListener(this);
        fabDeductMoney.setOnClickListener(this);

        DatabaseHelper db = new DatabaseHelper();
        // A wallet permission of 0 hides the whole add and deduct button menu, leaving the screen
        // view-only.
        if (db.getCurrentInstitute().getWalletPermission() == 0) {
            famCalender.setVisibility(View.GONE);
        } else {
            famCalender.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab case sets filterType, shows its own label in primary blue at full opacity
            // with its underline visible, dims the other two to black at 0.54 alpha with their
            // underlines invisible, filters at once and then toggles the sheet, which collapses it
            // when open.
            case R.id.txtDebit: {
                filterType = 2;
                txtDebit.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                txtDebit.setAlpha(1.0f);
                viewDebit.setVisibility(View.VISIBLE);
                txtCredit.setTextColor(Color.parseColor("#000000"));
                txtCredit.setAlpha(0.54f);
                viewCredit.setVisibility(View.INVISIBLE);
                txtAll.setTextColor(Color.parseColor("#000000"));
                txtAll.setAlpha(0.54f);
                viewAll.setVisibility(View.INVISIBLE);
                applyFilter();
                toggleBottomSheet();
                break;
            }
            case R.id.txtCredit: {
                filterType = 1;
                txtCredit.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                txtCredit.setAlpha(1.0f);
                viewCredit.setVisibility(View.VISIBLE);
                txtDebit.setTextColor(Color.parseColor("#000000"));
                txtDebit.setAlpha(0.54f);
                viewDebit.setVisibility(View.INVISIBLE);
                txtAll.setTextColor(Color.parseColor("#000000"));
                txtAll.setAlpha(0.54f);
                viewAll.setVisibility(View.INVISIBLE);
                applyFilter();
                toggleBottomSheet();
                break;
            }
            case R.id.txtAll: {
                filterType = 0;
                txtAll.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                txtAll.setAlpha(1.0f);
                viewAll.setVisibility(View.VISIBLE);
                txtCredit.setTextColor(Color.parseColor("#000000"));
                txtCredit.setAlpha(0.54f);
                viewCredit.setVisibility(View.INVISIBLE);
                txtDebit.setTextColor(Color.parseColor("#000000"));
                txtDebit.setAlpha(0.54f);
                viewDebit.setVisibility(View.INVISIBLE);
                applyFilter();
                toggleBottomSheet();
                break;
            }
            // The filter icon only opens or closes the sheet; the list changes when a tab inside
            // it is tapped.
            case R.id.imgFilter:
                toggleBottomSheet();
                break;
            // Both buttons open the same screen and differ only in the type extra: add sends
            // LookupState.selectedIndex, deduct sends LookupState.defaultIndex.
            case R.id.fabAddMoney: {
                Intent intent = new Intent(mActivity, AddWalletMoneyActivity.class);
                intent.putExtra("type", LookupValues.LookupState.selectedIndex);
                intent.putExtra("userId", userId);
                intent.putExtra("studentName",studentName);
                // No result is awaited; the refetch in onResume brings any new entry into the list
                // when this screen returns.
                startActivity(intent);
                break;
            }
            case R.id.fabDeductMoney: {
                Intent intent = new Intent(mActivity, AddWalletMoneyActivity.class);
                intent.putExtra("type", LookupValues.LookupState.defaultIndex);
                intent.putExtra("studentName",studentName);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids exist, and initialization must
        // follow bind because it uses the bound views.
        setContentView(R.layout.activity_wallet_transaction_listing);
        ButterKnife.bind(this);
        initialization();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int destination = item.getItemId();
        // The up arrow closes the screen, and the item is still passed to the superclass.
        if (destination == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the balance and list each time the
        // screen is shown again.
        loadTransactions();
    }
}
