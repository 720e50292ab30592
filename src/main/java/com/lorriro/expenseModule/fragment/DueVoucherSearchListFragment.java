/*
 * Shows a paged, searchable and filterable list of due expense vouchers from the server, with
 * pull-to-refresh, infinite scroll, and pay and delete actions. Every load goes through
 * fetchVouchers, whose callback reads the page number in pageIndex and the mode in loadMode: mode
 * 1 replaces the list starting from page 0, and mode 2 appends the next page. Callers set these
 * two fields first and then call reloadVouchers or fetchVouchers. Search, filter, refresh,
 * activity results and the host activity's load listener use mode 1 with page 0, and scrolling
 * uses mode 2. The loading and hasMoreData flags stop scrolling from starting a page while a
 * request is pending, or after an empty page.
 */
package com.lorriro.expenseModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.expenseModule.activity.AddDueExpenseVoucherActivity;
import com.lorriro.expenseModule.activity.AddExpenseVoucherFromDueListActivity;
import com.lorriro.expenseModule.activity.ExpenseVoucherListActivity;
import com.lorriro.expenseModule.adapter.CustomDueVoucherListAdapter;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.model.ExpenseAllDueVoucherListModel;
import com.lorriro.model.ExpenseAllVoucherListModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the refresh callback, it takes search text through StringResultListener and filter
 * values through the host activity's DueFilterListener.
 */
public class DueVoucherSearchListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, StringResultListener, ExpenseVoucherListActivity.DueFilterListener {
    Unbinder unbinder;
    private int pageOffset;
    private boolean refreshRequested;
    private int lastVisibleItem;
    private LinearLayoutManager layoutManager;
    private CustomDueVoucherListAdapter adapter;
    /**
     * Permission flags from the latest successful response; starts as an empty bean in
     * onCreateView, and the adapter is given the value current when it is built.
     */
    private ExpenseAllDueVoucherListModel.FlagsBean flags;
    /**
     * Sent with every fetch, scroll pages included, so later pages keep the current search.
     */
    private String searchText = "";
    private int loadMode = 2; // 1 reloads from the first page, 2 appends the next page
    /**
     * True from the start of a fetch until either callback runs; loadNextPage does nothing while
     * it is set.
     */
    private boolean loading = false;
    /**
     * Page number sent with each request; 0 is the first page.
     */
    private int pageIndex = 0;
    /**
     * Cleared when a successful response has no rows, which stops further paging until a response
     * with rows sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Id of the voucher last chosen for pay or delete; deleteDueVoucher sends this field, not the
     * bean's id.
     */
    private String selectedVoucherId = "";
    /**
     * Active filter values, empty when no filter is set; every reloadVouchers call sends them.
     */
    String vendorId;
    String companyId;
    String paymentMode;
    String fromDate;
    String toDate;
    String category;
    String institute;
    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<ExpenseAllDueVoucherListModel.RowsBean> vouchers = new ArrayList<>();
    @BindView(R.id.rvExpenseDueVoucherList)
    RecyclerView rvExpenseDueVoucherList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.fabExpenseAddDueVoucher)
    FloatingActionButton fabExpenseAddDueVoucher;
    @BindView(R.id.txtExpenseTotalVoucherCount)
    TextView txtExpenseTotalVoucherCount;
    @BindView(R.id.txtExpenseTotalAmount)
    TextView txtExpenseTotalAmount;
    /**
     * Currency prefix from the last successful response, given to the adapter when it is built.
     */
    String currency;

    /**
     * Starts each filter value and the currency as empty strings, so requests never send null for
     * them.
     */
    public DueVoucherSearchListFragment() {
        new ArrayList<>();
        vendorId = "";
        companyId = "";
        paymentMode = "";
        fromDate = "";
        toDate = "";
        category = "";
        institute = "";
        currency = "";
    }

    /**
     * Removes a voucher on the server, then drops its row only when status is 0.
     */
    private void deleteDueVoucher(ExpenseAllDueVoucherListModel.RowsBean bean, final int position) {
        // Returns with no message; onDeleteVoucher has already shown a toast when offline.
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }

        // The id comes from selectedVoucherId, so onDeleteVoucher must set it before calling here.
        String id = selectedVoucherId;
        String userId = AppUtils.SessionPrefs.getUserId();
        String instituteId = AppUtils.SessionPrefs.getInstituteUserId();
        Call<GenericAPIResponse> call = ApiClient.getApiInterface().getRemoveExpenseDueVouchersList(id, userId, instituteId);
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // On failure the row stays in the list.
                AppUtils.handleError(t);

            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                if (response == null) {
                    return;
                }

                GenericAPIResponse result = response.body();

                // Retrofit gives a null body for an unsuccessful HTTP response; nothing is removed
                // and no message is shown.
                if (result == null) {
                    return;
                }

                if (result.getStatus() == 0) {
                    //remove the item from list, looked up again as the list may have reloaded since the tap
                    int index = vouchers.indexOf(bean);
                    if (index >= 0) {
                        vouchers.remove(index);
                        adapter.notifyItemRemoved(index);
                        // Rebinds the rows after the removed one so they show their shifted
                        // positions.
                        adapter.notifyItemRangeChanged(index, vouchers.size());
                    }
                } else {
                    AppUtils.showToast(result.getMsg());
                }

            }
        });
    }

    /**
     * Sends the stored filter fields; the page and mode come from whatever the caller put into
     * pageIndex and loadMode.
     */
    private void reloadVouchers() {
        fetchVouchers(vendorId, companyId, paymentMode, fromDate, toDate, category, institute);
    }

    private void fetchVouchers(String vendorId, String companyId, String paymentMode, String fromDate, String toDate, String category, String institute) {
        // Returning before loading is set leaves it false, so a later scroll can try again.
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        loading = true;
        // A pull-to-refresh already shows its own spinner, so the progress dialog is used only for
        // other loads; each callback closes whichever one is showing.
        if (!swipeRefreshLayout.isRefreshing())
            showProgress();
        Call<ExpenseAllDueVoucherListModel> call;
        // The search text and page number go with the session's institute, user, role and subrole
        // ids and the seven filter values.
        call = ApiClient.getApiInterface().getExpenseAllDueVouchersList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId(), String.valueOf(pageIndex), searchText, AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getSubrole(), vendorId, companyId, paymentMode, fromDate, toDate, category, institute);

        call.enqueue(new Callback<ExpenseAllDueVoucherListModel>() {
            @Override
            public void onFailure(Call<ExpenseAllDueVoucherListModel> call, Throwable t) {
                AppUtils.handleError(t);
                loading = false;
                // Undoes the increment from loadNextPage; for example a scroll moves pageIndex
                // from 0 to 1, the request fails, pageIndex returns to 0, and the next scroll asks
                // for page 1 again.
                if (loadMode == 2 && pageIndex > 0) pageIndex--;
                // onDestroyView nulls the bound views, so a callback arriving after that stops
                // here; the page rollback above still happens.
                if (swipeRefreshLayout == null) return;
                // On failure the list is shown, not the empty message, so rows already loaded stay
                // visible.
                txtNoDataFound.setVisibility(View.GONE);
                rvExpenseDueVoucherList.setVisibility(View.VISIBLE);
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                else hideProgress();
            }

            @Override
            public void onResponse(Call<ExpenseAllDueVoucherListModel> call, Response<ExpenseAllDueVoucherListModel> response) {
                // Cleared before the view check, so paging is not left blocked when the view is
                // gone.
                loading = false;
                if (swipeRefreshLayout == null) return;

                if (response == null) {
                    return;
                }

                ExpenseAllDueVoucherListModel result = response.body();

                if (result == null) {
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    else hideProgress();
                    return;
                }

                // Status 0 is handled as success; any other value shows the server's message.
                if (result.getStatus() == 0) {
                    // Currency is put directly before the amount, for example "$" and "1200"
                    // become "$1200".
                    txtExpenseTotalAmount.setText(result.getCurrency() + result.getTotal_amount());
                    // Concatenating makes the argument a String, so setText never takes the count
                    // as a resource id.
                    txtExpenseTotalVoucherCount.setText(result.getTotal_results() + "");
                    flags = result.getFlags();
                    // A can_add_due of 0 hides the add button; any other value shows it.
                    if (result.getFlags().getCan_add_due() == 0) {
                        fabExpenseAddDueVoucher.setVisibility(View.GONE);
                    } else {
                        fabExpenseAddDueVoucher.setVisibility(View.VISIBLE);
                    }
                    currency = result.getCurrency();
                    if (result.getRows().size() > 0) {
                        hasMoreData = true;

                        // Mode 1 empties the list before the new rows are added, so a reload
                        // replaces the rows and does not append to them.
                        if (loadMode == 1) {
                            vouchers.clear();
                            txtNoDataFound.setVisibility(View.GONE);
                            rvExpenseDueVoucherList.setVisibility(View.VISIBLE);
                        }
                        // The adapter and layout manager are set up on the first response with
                        // rows, so flags and currency come from that response.
                        if (adapter == null) {
                            adapter = new CustomDueVoucherListAdapter(getContext(), vouchers, flags, new CustomDueVoucherListAdapter.VoucherActionListener() {
                                @Override
                                public void onPayDue(ExpenseAllDueVoucherListModel.RowsBean bean) {
                                    // Opens the pay screen with the voucher's details; request
                                    // code 105 reloads the list when it returns RESULT_OK.
                                    Intent intent = new Intent(activity, AddExpenseVoucherFromDueListActivity.class);
                                    selectedVoucherId = bean.getId();
                                    intent.putExtra("due_amount", bean.getDue_amount());
                                    // Uses the same key as the line above, so this String value
                                    // replaces the earlier one.
                                    intent.putExtra("due_amount", bean.getDue_amount() + "");
                                    intent.putExtra("id", bean.getId());
                                    intent.putExtra("vendor", bean.getVendor());
                                    intent.putExtra("companyName", bean.getCompany());
                                    intent.putExtra("category", bean.getCategory());
                                    intent.putExtra("subCategory", bean.getSubcategory());
                                    intent.putExtra("title", bean.getTitle());
                                    intent.putExtra("description", bean.getDescription());
                                    intent.putExtra("amount", bean.getAmount());
                                    intent.putExtra("date", bean.getDate());
                                    intent.putExtra("paymentMode", bean.getPayment_mode());
                                    intent.putExtra("cheque_date", bean.getCheque_date());
                                    intent.putExtra("cheque_no", bean.getCheque_no());
                                    intent.putExtra("account", bean.getAccount());
                                    intent.putExtra("vendor_id", bean.getVendor_id());
                                    intent.putExtra("category_id", bean.getCategory_id());
                                    intent.putExtra("subcategory_id", bean.getSubcategory_id());
                                    // center_id is sent as a String, unlike the other ids, which
                                    // are passed as the getters return them.
                                    intent.putExtra("center_id", String.valueOf(bean.getCenter_id()));
                                    intent.putExtra("account_id", bean.getAccount_id());
                                    intent.putExtra("company_id", bean.getCompany_id());
                                    intent.putExtra("institute_id", bean.getInstitute_id());
                                    intent.putExtra("institute", bean.getInstitute());
                                    startActivityForResult(intent, 105);
                                }

                                @Override
                                public void onDeleteVoucher(ExpenseAllDueVoucherListModel.RowsBean bean, int position) {
                                    if (CommonUtils.checkNetworkConnected(activity)) {
                                        // Must be set before deleteDueVoucher, which reads this
                                        // field for the id to delete.
                                        selectedVoucherId = bean.getId();

                                        deleteDueVoucher(bean, position);
                                    } else
                                        Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                }
                            }, currency);
                            rvExpenseDueVoucherList.setLayoutManager(layoutManager);
                            rvExpenseDueVoucherList.setAdapter(adapter);
                        }

                        // Rows are appended in both modes; in mode 1 the list was emptied first.
                        vouchers.addAll(result.getRows());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page ends paging; in mode 2 the rows already shown stay, and in
                        // mode 1 the empty message is shown.
                        hasMoreData = false;
                        if (loadMode == 1) {
                            txtNoDataFound.setVisibility(View.VISIBLE);
                            rvExpenseDueVoucherList.setVisibility(View.GONE);
                        }
                    }
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    else hideProgress();
                } else {
                    // A non-zero status in mode 1 shows the empty message, while in mode 2 the
                    // existing rows stay.
                    if (loadMode == 1) {
                        rvExpenseDueVoucherList.setVisibility(View.GONE);
                        txtNoDataFound.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showToast(result.getMsg());
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    else hideProgress();
                }

            }
        });
    }

    private void initViews(View view) {
        // Views must be bound before any use below; the unbinder is kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, view);

        // Created before the scroll listener is attached, because the listener reads this field.
        layoutManager = new LinearLayoutManager(context);
        attachScrollListener();

        // Pull-to-refresh reloads from page 0 in replace mode, keeping search and filters.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageOffset = 0;
                refreshRequested = true;
                pageIndex = 0;
                loadMode = 1;
                reloadVouchers();
            }
        });
        ((ExpenseVoucherListActivity) getActivity()).setDueFilterListener(this);
        ((ExpenseVoucherListActivity) getActivity()).setDueClearListener(bean -> {
            vendorId = "";
            companyId = "";
            paymentMode = "";
            fromDate = "";
            toDate = "";
            category = "";
            institute = "";
            pageIndex = 0;
            loadMode = 1;
            fetchVouchers("", "", "", "", "", "", "");
        });
    }

    /**
     * Starts the next page only when no fetch is pending, the device is online and the last page
     * had rows.
     */
    private void loadNextPage() {
        if (loading)
            return;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (hasMoreData) {
                // The page number is incremented before the request, and it is rolled back if
                // the request fails.
                pageIndex++;
                loadMode = 2;
                reloadVouchers();
            }
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void attachScrollListener() {
        rvExpenseDueVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = layoutManager;
                // firstVisibleItem holds the count of attached child views, visibleItemCount the
                // adapter's total, and lastVisibleItem the first visible position.
                int firstVisibleItem = linearLayoutManager.getChildCount();
                int visibleItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // For example, 8 attached children starting at position 12 of 20 items gives 8 +
                // 12 = 20 >= 20, so the next page loads; a position of -1 means nothing is shown
                // and is skipped.
                if ((firstVisibleItem + lastVisibleItem) >= visibleItemCount && lastVisibleItem >= 0) {
                    loadNextPage();
                }

                DueVoucherSearchListFragment.this.lastVisibleItem = lastVisibleItem;
            }
        });
    }

    @Override
    public void onFilter(ExpenseAllDueVoucherListModel.RowsBean bean) {
        vendorId = bean.getVendor_id();
        companyId = bean.getCompany_id();
        paymentMode = bean.getPayment_mode();
        fromDate = bean.getFrom_date();
        toDate = bean.getTo_date();
        category = bean.getCategory();
        institute = bean.getInstitute();
        loadMode = 1;
        pageIndex = 0;
        reloadVouchers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            pageIndex = 0; // from the first page, as the other reloads do
            loadMode = 1;
            reloadVouchers();
        }
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            pageIndex = 0; // from the first page, as the other reloads do
            loadMode = 1;
            reloadVouchers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_due_voucher_search_list, container, false);
        // Gives flags a value before any response arrives.
        flags = new ExpenseAllDueVoucherListModel.FlagsBean();
        initViews(view);
        pageIndex = 0;
        loadMode = 1;
        ExpenseVoucherListActivity.setVouchersLoadListener(new ExpenseVoucherListActivity.VouchersLoadListener() {
            @Override
            public void onLoad(ExpenseAllVoucherListModel addExpensePojo) {
                pageOffset = 0;
                refreshRequested = true;
                pageIndex = 0;
                loadMode = 1;
                reloadVouchers();
            }
        });
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadMode = 1;
        reloadVouchers();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.fabExpenseAddDueVoucher)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabExpenseAddDueVoucher:
                Intent intent = new Intent(activity, AddDueExpenseVoucherActivity.class);
                intent.putExtra("FRAGMENT_ID", 1);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onResult(String search) {
        searchText = search;
        if (search.length() >= 3) {
            loadMode = 1;
            pageIndex = 0;
            reloadVouchers();
            vouchers.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        if (search.length() == 0) {
            loadMode = 1;
            pageIndex = 0;
            reloadVouchers();
            vouchers.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }
}
