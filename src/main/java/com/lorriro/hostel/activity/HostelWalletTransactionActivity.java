/*
 * Shows one user's hostel wallet: the current balance, total credited and debited, and a
 * transaction list that can be filtered by All, Debit or Credit. initViews reads the user id and
 * name from the intent, prepares the filters and list adapter, then requests the history. The
 * whole response is kept in walletResponse, so changing the filter rebuilds the list locally
 * without a new request. The add and deduct buttons open HostelAddWalletMoneyActivity under
 * request code 102, and a successful return reloads the history.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.adapter.GenericAdapter;
import app.databinding.WalletBaseBinding;
import app.core.hostel.keys.BundleKey;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.LookupValues;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.adapter.HostelWalletTransactionAdapter;
import com.lorriro.hostel.model.HostelWalletTransactionDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelWalletTransactionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = HostelWalletTransactionActivity.class.getSimpleName();

    private WalletBaseBinding binding;

    private HostelWalletTransactionAdapter transactionAdapter;
    private GenericAdapter filterAdapter;

    private String userId = "", studentName = "";


    /**
     * The list currently on screen, after filtering. The same instance is handed to the adapter,
     * so it is only ever changed in place and then followed by notifyDataSetChanged.
     */
    private ArrayList<HostelWalletTransactionDataFile.WalletHistory> transactions = new ArrayList<>();
    /**
     * The last non-null response body; it is null until the first response, which applyFilter
     * checks before reading it.
     */
    private HostelWalletTransactionDataFile walletResponse = null;

    private ArrayList<String> filterOptions = new ArrayList<>();
    /**
     * Holds one of the filterOptions strings, compared case-insensitively; initFilters starts it
     * at "All".
     */
    private String selectedFilter = "";

    /*
     * Called to launch this activity
     * */
    public static void launch(Activity activity, Bundle data_bundle, int requestCode) {
        // A requestCode of -1 starts the screen without expecting a result; any other value starts
        // it for result. The bundle always goes under "data_bundle", which readIntentData reads.
        if (requestCode == -1) {
            Intent intent = new Intent(activity, HostelWalletTransactionActivity.class);
            intent.putExtra("data_bundle", data_bundle);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HostelWalletTransactionActivity.class);
            intent.putExtra("data_bundle", data_bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /*
     * This method is to load wallet history of user
     * */
    private void loadWalletHistory() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("institute_user_id", "" + userId);
        String parameters = "@@@Parameter : " + map;

        ApiClient.getApiInterface().getWalletHistory(map).enqueue(new Callback<HostelWalletTransactionDataFile>() {
            @Override
            public void onFailure(Call<HostelWalletTransactionDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<HostelWalletTransactionDataFile> call, Response<HostelWalletTransactionDataFile> response) {
                // A null body returns at once and leaves walletResponse holding the previous
                // response.
                hideProgressDialog();
                if (response.body() == null)
                    return;
                walletResponse = response.body();
                String message = "onResponse: " + walletResponse;

                if (walletResponse != null) {
                    // Status 1 refreshes the summary and the list; any other status only toasts
                    // the server's message.
                    if (walletResponse.getStatus() == 1) {
                        showWalletSummary();
                        transactions.clear();
                        // This rebuilds the list under the selected filter in applyFilter.
                        applyFilter();
                        transactionAdapter.notifyDataSetChanged();
                        if (transactions.size() > 0)
                            setEmptyVisible(false);
                        else
                            setEmptyVisible(true);
                    } else
                        AppUtils.showToast(walletResponse.getMessage());
                }

            }
        });

    }

    /*
     * This method is to bind Filter Adapter
     * */
    private void showFilterSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);

        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_hostel_wing));
        // The row equal to selectedFilter is drawn in blue at full alpha with its indicator shown;
        // the others are dimmed and their indicator is hidden.
        filterAdapter = new GenericAdapter<String>(mActivity, filterOptions, (holder, item, position) -> {
            if (selectedFilter.equalsIgnoreCase(item)) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1.0f);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item);

            holder.title.setOnClickListener(v -> {
                // The choice is read from the row's label text, which is the option string itself,
                // and the list is rebuilt from the stored response.
                selectedFilter = holder.title.getText().toString();
                applyFilter();
                bottomSheetDialog.dismiss();
            });
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(filterAdapter);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Called once from initViews; a second call would add the three options again.
     */
    private void initFilters() {
        filterOptions.add("All");
        filterOptions.add("Debit");
        filterOptions.add("Credit");
        selectedFilter = filterOptions.get(0);
    }

    /*
     * This method is used to apply filters on Transaction History list
     * */
    private void applyFilter() {
        // Rebuilds the list from walletResponse each time, so moving between filters never loses
        // entries. For history types [0, 1, 0], Credit keeps the first and third entries, Debit
        // keeps the second, and All keeps all three.
        transactions.clear();

        if (selectedFilter.equalsIgnoreCase("All")) {
            if (walletResponse != null && walletResponse.getData() != null)
                transactions.addAll(walletResponse.getData().getHistory());
        } else if (selectedFilter.equalsIgnoreCase("Credit")) {
            ArrayList<HostelWalletTransactionDataFile.WalletHistory> temp = null;
            if (walletResponse != null && walletResponse.getData() != null && walletResponse.getData().getHistory().size() > 0) {
                temp = walletResponse.getData().getHistory();
                for (int i = 0; i < temp.size(); i++) {
                    // The Credit option keeps only entries whose type is 0.
                    if (temp.get(i).getType() == 0)
                        transactions.add(temp.get(i));
                }
            }
        } else {
            // Every option other than All or Credit, which means Debit, keeps only entries whose
            // type is 1.
            ArrayList<HostelWalletTransactionDataFile.WalletHistory> temp = null;
            if (walletResponse != null && walletResponse.getData() != null && walletResponse.getData().getHistory().size() > 0) {
                temp = walletResponse.getData().getHistory();
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getType() == 1)
                        transactions.add(temp.get(i));
                }
            }
        }


        // The empty layout appears whenever the filtered result has no entries, even when the full
        // history does.
        if (transactions.size() > 0)
            setEmptyVisible(false);
        else
            setEmptyVisible(true);

        transactionAdapter.notifyDataSetChanged();
    }

    /*
     * this method is to read data passed from previous activity
     * */
    private void readIntentData() {
        if (getIntent() != null && getIntent().hasExtra("data_bundle")) {
            Bundle args = getIntent().getBundleExtra("data_bundle");
            // The student name is read only when the user id key is present; a missing bundle or
            // key leaves both fields as "".
            if (args != null && args.containsKey(BundleKey.KEY_INSTITUTE_USER_ID.name())) {
                userId = args.getString(BundleKey.KEY_INSTITUTE_USER_ID.name());
                studentName = args.getString(BundleKey.KEY_STUDENT_NAME.name());
            }
        }
    }

    /**
     * The adapter must exist before loadWalletHistory runs, because its callback calls
     * notifyDataSetChanged on transactionAdapter.
     */
    private void initViews() {
        readIntentData();
        setClickListeners();

        initFilters();

        binding.walletRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        transactionAdapter = new HostelWalletTransactionAdapter(mActivity, transactions);
        binding.walletRecycler.setAdapter(transactionAdapter);

        loadWalletHistory();
    }

    private void setEmptyVisible(boolean isVisible) {
        if (isVisible)
            binding.emptyLayout.setVisibility(View.VISIBLE);
        else
            binding.emptyLayout.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        binding.filterContainer.setOnClickListener(this);
        binding.fabAddMoney.setOnClickListener(this);
        binding.fabDeductMoney.setOnClickListener(this);
    }

    private void showWalletSummary() {
        // The "" + prefix turns each numeric amount into text for the TextView. It relies on
        // getData() being non-null, which is reached only after a status 1 response.
        binding.currentWallet.setText("" + walletResponse.getData().getCurrent_wallet_amount());
        binding.creditWallet.setText("" + walletResponse.getData().getTotal_credited());
        binding.debitWallet.setText("" + walletResponse.getData().getTotal_debited());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code both money buttons use; only RESULT_OK triggers a reload, so a
        // cancelled add or deduct changes nothing.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            loadWalletHistory();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Add and deduct open the same screen and differ only in the "type" extra:
            // LookupState.selectedIndex here, and defaultIndex for deduct.
            case R.id.fabAddMoney: {
                Intent intent = new Intent(mActivity, HostelAddWalletMoneyActivity.class);
                intent.putExtra("type", LookupValues.LookupState.selectedIndex);
                intent.putExtra("userId", userId);
                intent.putExtra("studentName", studentName);
                startActivityForResult(intent, 102);
            }
            break;

            case R.id.fabDeductMoney: {
                Intent intent = new Intent(mActivity, HostelAddWalletMoneyActivity.class);
                intent.putExtra("type", LookupValues.LookupState.defaultIndex);
                intent.putExtra("studentName", studentName);
                intent.putExtra("userId", userId);
                startActivityForResult(intent, 102);
            }
            break;

            // Opens the filter sheet, which the filter container's click listener sends here.
            case R.id.llFilterContainer:
                showFilterSheet();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_wallet_transaction_listing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.walletTransaction));
        }

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
