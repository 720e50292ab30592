/*
 * Shows a paged, searchable, filterable list of expense vouchers with server totals and an add
 * button, inside an ExpenseVoucherListActivity host. Reload paths (create, resume, swipe, search,
 * filter apply or clear, return from add or edit, successful delete) set page to 0 and loadMode to
 * 1 before calling loadVouchers. Scrolling near the end calls loadNextPage instead, which raises
 * page and sets loadMode to 2. loadVouchers sends page, search text, filter key, the seven filters
 * and session ids, and its callback either replaces or extends the shared rows list shown by the
 * adapter. The loading flag keeps loadNextPage from starting a second request while one is in
 * flight.
 */
package com.lorriro.expenseModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.expenseModule.activity.AddExpenseVoucherActivity;
import com.lorriro.expenseModule.activity.ExpenseVoucherListActivity;
import com.lorriro.expenseModule.adapter.CustomExpenseVoucherListAdapter;
import com.lorriro.fragment.BaseFragment;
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
 * Must be hosted by ExpenseVoucherListActivity: setupViews casts the host to register filter and
 * clear listeners, and onCreateView registers a load listener on that activity.
 */
public class ExpenseVoucherSearchListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, StringResultListener, ExpenseVoucherListActivity.VoucherFilterListener {

    private static final String TAG = ExpenseVoucherSearchListFragment.class.getSimpleName();
    /**
     * Holds the binding made in setupViews; onDestroyView releases it, which nulls the bound view
     * fields so late network callbacks can tell the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvExpenseVoucherList)
    RecyclerView rvExpenseVoucherList;
    @BindView(R.id.fabExpenseAddVoucher)
    FloatingActionButton fabExpenseAddVoucher;
    @BindView(R.id.txtExpenseTotalVoucherCount)
    TextView txtExpenseTotalVoucherCount;
    @BindView(R.id.txtExpenseTotalAmount)
    TextView txtExpenseTotalAmount;
    /**
     * Currency prefix from the last successful reply; the adapter receives it only when it is
     * first created.
     */
    String currency;
    /**
     * Set when a reply with a body arrives and cleared when the server rejects a delete.
     */
    private boolean responseReceived;
    private boolean refreshPending;
    private int listOffset;
    private int lastVisiblePosition;
    private LinearLayoutManager layoutManager;
    private CustomExpenseVoucherListAdapter adapter;
    /**
     * Permission flags, given a default in onCreateView and replaced by each successful reply; the
     * adapter receives the flags of the reply that created it.
     */
    private ExpenseAllVoucherListModel.FlagsBean flags;
    /**
     * Search text sent with every voucher request; only onResult changes it.
     */
    private String searchQuery = "";
    /**
     * Always sent empty, since nothing in this class assigns it.
     */
    private String filterKey = "";
    /**
     * True from the start of loadVouchers until either callback runs; only loadNextPage checks it.
     */
    private boolean loading = false;
    /**
     * Zero-based page index, sent as a string; loadNextPage raises it and a failed append lowers
     * it again.
     */
    private int page = 0;
    /**
     * Cleared by a successful reply with no rows and set again by any reply with rows;
     * loadNextPage requests nothing while it is false.
     */
    private boolean hasMorePages = true;
    // 1 replaces the list with the loaded rows, 2 appends them
    private int loadMode = 2;
    /**
     * Id of the row last tapped for delete or edit; removeVoucher sends this field, not the item's
     * id, so it must be set before that call.
     */
    private String selectedVoucherId = "";
    /**
     * The one list handed to the adapter; it is cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<ExpenseAllVoucherListModel.RowsBean> rows = new ArrayList<ExpenseAllVoucherListModel.RowsBean>();
    /**
     * Active filters, where an empty string means no filter; onFilter sets them, the clear
     * listener empties them, and most reloads pass them to loadVouchers.
     */
    String vendorId = "", companyId = "", paymentMode = "", fromDate = "", toDate = "", categoryId = "", institute = "";
    private boolean debugLogged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_voucher_search_list, container, false);
        flags = new ExpenseAllVoucherListModel.FlagsBean();
        setupViews(view);
        page = 0;
        loadMode = 1;
        // setupViews must run first, because loadVouchers calls swipeRefreshLayout.isRefreshing()
        // and that field is only bound there.
        loadVouchers("", "", "", "", "", "", "");

        // Lets the activity force an unfiltered first page; the model it passes is ignored and the
        // stored filter fields stay as they are, so a later swipe or resume applies them again.
        ExpenseVoucherListActivity.setVouchersLoadListener(new ExpenseVoucherListActivity.VouchersLoadListener() {
            @Override
            public void onLoad(ExpenseAllVoucherListModel model) {
                listOffset = 0;
                refreshPending = true;
                page = 0;
                loadMode = 1;
                loadVouchers("", "", "", "", "", "", "");
            }
        });
        if (!debugLogged) {
            final String msg = "onCreateView: " + debugLogged;
        }
        ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Binds view fields, builds the layout manager and wires the scroll, swipe, filter and clear
     * listeners. The layout manager must exist before any scroll callback reads it, though it is
     * attached to the RecyclerView only when the first adapter is made.
     */
    private void setupViews(View view) {
        unbinder = ButterKnife.bind(ExpenseVoucherSearchListFragment.this, view);
        layoutManager = new LinearLayoutManager(context);

        setupScrollListener();
        // The swipe gesture is wired to this anonymous listener, not to the fragment's own
        // onRefresh; unlike that method it keeps the current rows until the reply replaces them.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                listOffset = 0;
                refreshPending = true;
                page = 0;
                loadMode = 1;
                loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
            }
        });


        ((ExpenseVoucherListActivity) getActivity()).setVoucherFilterListener(this);

        ((ExpenseVoucherListActivity) getActivity()).setExpenseClearListener(bean -> {
            // Every filter field is emptied first, so later swipes, scroll pages and resumes also
            // run unfiltered; the passed bean is ignored and searchQuery is kept.
            vendorId = "";
            companyId = "";
            paymentMode = "";
            fromDate = "";
            toDate = "";
            categoryId = "";
            institute = "";
            page = 0;
            loadMode = 1;
            loadVouchers("", "", "", "", "", "", "");
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the loadVouchers callbacks test swipeRefreshLayout for
        // null to skip UI work after this.
        unbinder.unbind();
    }

    /**
     * Requests one page and applies it to the list. Filters come in as arguments, but page,
     * loadMode and searchQuery are read from fields, so callers set those first. With no
     * connection it returns without any request or message. The progress dialog is shown only when
     * the swipe spinner is not already running, and the callback stops whichever one is running.
     */
    private void loadVouchers(String vendorId, String companyId, String paymentMode, String from_date,
                              String to_date, String category, String institute) {

        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }

        loading = true;

        if (!swipeRefreshLayout.isRefreshing()) {
            showProgress();
        }

        // Argument order follows the API call: institute id, user id, page, search text, institute
        // user id, role, subrole, filter key, then the seven filters.
        ApiClient.getApiInterface()
                .getExpenseAllVouchersList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId(), String.valueOf(page), searchQuery, AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getSubrole(), filterKey, vendorId, companyId, paymentMode, from_date, to_date, category, institute)

                .enqueue(new Callback<ExpenseAllVoucherListModel>() {

                    @Override
                    public void onFailure(Call<ExpenseAllVoucherListModel> call, Throwable t) {

                        AppUtils.handleError(t);

                        loading = false;
                        // A failed append gives back the page it claimed, so the next scroll asks
                        // for it again; e.g. a request for page 3 fails, page returns to 2, and
                        // the next loadNextPage asks for 3.
                        if (loadMode == 2 && page > 0) {
                            page--;
                        }
                        // The view may be destroyed before the reply arrives; unbinding nulls this
                        // field, so UI updates are skipped.
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        // After a failure the list stays visible with whatever rows were already
                        // loaded, rather than showing the empty text.
                        txtNoDataFound.setVisibility(View.GONE);
                        rvExpenseVoucherList.setVisibility(View.VISIBLE);

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(Call<ExpenseAllVoucherListModel> call,
                                           Response<ExpenseAllVoucherListModel> response) {

                        // Cleared before any check, so a bad or late reply cannot block later page
                        // loads.
                        loading = false;

                        if (swipeRefreshLayout == null) {
                            return;
                        }

                        // Both early returns hide the progress indicator first, because otherwise it
                        // is only hidden further down.
                        if (response == null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                hideProgress();
                            }
                            return;
                        }

                        ExpenseAllVoucherListModel model = response.body();
                        if (model == null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                hideProgress();
                            }
                            return;
                        }

                        responseReceived = true;

                        // Status 0 means success. On any other status the indicator is stopped and
                        // the message is shown.
                        if (model.getStatus() == 0) {

                            // Totals come from the server, not from the rows loaded so far;
                            // currency and amount are joined with no separator.
                            txtExpenseTotalAmount.setText(model.getCurrency() + model.getTotal_amount());
                            txtExpenseTotalVoucherCount.setText(model.getTotal_results() + "");
                            flags = model.getFlags();
                            // The add button is hidden when getCan_add_expense() is 0 and shown
                            // for any other value.
                            if (model.getFlags().getCan_add_expense() == 0)
                                fabExpenseAddVoucher.setVisibility(View.GONE);
                            else
                                fabExpenseAddVoucher.setVisibility(View.VISIBLE);

                            currency = model.getCurrency();

                            // Rows are cleared only in replace mode and then this page is
                            // appended, so mode 1 ends with just this page and mode 2 with old
                            // rows plus it; e.g. 10 rows shown and an append of 10 more leaves 20.
                            if (model.getRows().size() > 0) {

                                // Any page with rows keeps paging on; only an empty page stops it.
                                hasMorePages = true;

                                if (loadMode == 1) {
                                    rows.clear();
                                    txtNoDataFound.setVisibility(View.GONE);
                                    rvExpenseVoucherList.setVisibility(View.VISIBLE);
                                }

                                // The adapter, its click handlers and the layout manager are set
                                // up once, on the first non-empty reply, and reused after that.
                                if (adapter == null) {

                                    adapter = new CustomExpenseVoucherListAdapter(getContext(), rows, flags, new CustomExpenseVoucherListAdapter.OnVoucherActionListener() {
                                        @Override
                                        public void onDelete(ExpenseAllVoucherListModel.RowsBean item, int position) {
                                            // Checked here so a toast can be shown; removeVoucher
                                            // checks again and returns without a message.
                                            if (CommonUtils.checkNetworkConnected(activity)) {
                                                selectedVoucherId = item.getId();
                                                removeVoucher(item, position);
                                            } else {
                                                Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onEdit(ExpenseAllVoucherListModel.RowsBean item, int position) {
                                            // Opens the add screen prefilled with the row's fields
                                            // under request code 101; onActivityResult reloads
                                            // only if that screen returns RESULT_OK.
                                            Intent intent = new Intent(activity, AddExpenseVoucherActivity.class);
                                            selectedVoucherId = item.getId();
                                            intent.putExtra("id", item.getId());
                                            intent.putExtra("vendor", item.getVendor());
                                            intent.putExtra("companyName", item.getCompany());
                                            intent.putExtra("category", item.getCategory());
                                            intent.putExtra("subCategory", item.getSubcategory());
                                            intent.putExtra("title", item.getTitle());
                                            intent.putExtra("description", item.getDescription());
                                            intent.putExtra("amount", item.getAmount());
                                            intent.putExtra("date", item.getDate());
                                            intent.putExtra("collectionCenter", item.getCenter());
                                            intent.putExtra("paymentMode", item.getPayment_mode());
                                            intent.putExtra("paymentType", item.getPayment_type());
                                            intent.putExtra("cheque_date", item.getCheque_date());
                                            intent.putExtra("cheque_no", item.getCheque_no());
                                            intent.putExtra("account", item.getAccount());
                                            intent.putExtra("vendor_id", item.getVendor_id());
                                            intent.putExtra("category_id", item.getCategory_id());
                                            intent.putExtra("subcategory_id", item.getSubcategory_id());
                                            // The center id is sent as a String, while the other
                                            // extras keep the getters' own types.
                                            intent.putExtra("center_id", String.valueOf(item.getCenter_id()));
                                            intent.putExtra("account_id", item.getAccount_id());
                                            intent.putExtra("company_id", item.getCompany_id());
                                            intent.putExtra("institute_id", item.getInstitute_id());
                                            intent.putExtra("institute", item.getInstitute());
                                            startActivityForResult(intent, 101);
                                        }
                                    }, currency);
                                    rvExpenseVoucherList.setLayoutManager(layoutManager);
                                    rvExpenseVoucherList.setAdapter(adapter);
                                }

                                // Appending to the shared list and then notifying a whole-set
                                // change redraws every row.
                                rows.addAll(model.getRows());
                                adapter.notifyDataSetChanged();

                            } else {
                                // In append mode the rows already shown stay; only a replace swaps
                                // the list for the empty text.
                                hasMorePages = false;
                                if (loadMode == 1) {
                                    txtNoDataFound.setVisibility(View.VISIBLE);
                                    rvExpenseVoucherList.setVisibility(View.GONE);
                                }
                            }


                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                hideProgress();
                            }

                        } else {
                            // On a non-zero status a replace swaps the list for the empty text,
                            // while an append leaves the list as it was.
                            if (loadMode == 1) {
                                txtNoDataFound.setVisibility(View.VISIBLE);
                                rvExpenseVoucherList.setVisibility(View.GONE);
                            }
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                hideProgress();
                            }
                            AppUtils.showToast(model.getMsg());
                        }
                    }
                });
    }


    /**
     * Asks the server to delete the voucher whose id is in selectedVoucherId, then removes the row
     * from the shared list and reloads the first page with the active filters. Without a
     * connection it returns silently.
     */
    private void removeVoucher(ExpenseAllVoucherListModel.RowsBean item, int position) {
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }

        ApiClient.getApiInterface()
                .getRemoveExpenseVouchersList(selectedVoucherId, AppUtils.SessionPrefs.getUserId(), AppUtils.SessionPrefs.getInstituteUserId())
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {

                        AppUtils.handleError(t);

                        loading = false;
                    }

                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {

                        // A missing reply or body ends the call with no message and no reload.
                        if (response == null) {
                            return;
                        }

                        GenericAPIResponse model = response.body();
                        if (model == null) {
                            return;
                        }

                        if (model.getStatus() == 0) {
                            // The row is looked up again here, since the list may have reloaded
                            // since the tap.
                            int index = rows.indexOf(item);
                            // indexOf matches with the row's equals; if the row is gone, nothing
                            // is removed locally and only the reload below runs.
                            if (index >= 0) {
                                rows.remove(index);
                                adapter.notifyItemRemoved(index);
                                // Marks rows from the removed index onward as changed so their
                                // shown positions are rebound.
                                adapter.notifyItemRangeChanged(index, rows.size());
                            }
                            // Reloads the first page with the active filters.
                            page = 0;
                            loadMode = 1;
                            loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
                        } else {
                            // A rejected delete shows the server message and does not reload the
                            // list.
                            responseReceived = false;
                            AppUtils.showToast(model.getMsg());
                        }
                    }
                });
    }


    /**
     * Implements SwipeRefreshLayout.OnRefreshListener, though the gesture uses the listener from
     * setupViews. With all seven filter fields empty it clears rows at once and loads unfiltered;
     * a single non-empty value, such as a vendor id, takes the filtered branch and keeps rows
     * until the reply replaces them.
     */
    @Override
    public void onRefresh() {
        page = 0;
        loadMode = 1;
        if (vendorId.isEmpty() && companyId.isEmpty() && paymentMode.isEmpty() && fromDate.isEmpty() && toDate.isEmpty() && categoryId.isEmpty() && institute.isEmpty()) {
            rows.clear();
            loadVouchers("", "", "", "", "", "", "");
        } else {
            loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
        }
    }

    /**
     * Fetches the following page while scrolling. It returns while a load is running, so the many
     * scroll events near the end lead to one request. Without a connection it only shows a toast;
     * after an empty page has cleared hasMorePages it does nothing until a reply with rows sets it
     * again.
     */
    private void loadNextPage() {
        if (loading) {
            return;
        }

        if (CommonUtils.checkNetworkConnected(activity)) {
            if (hasMorePages) {
                page++;
                loadMode = 2;
                loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
            }
        } else {
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Attaches a listener that checks, on each scroll event, whether the end of the loaded items
     * is on screen and then asks for the next page.
     */
    private void setupScrollListener() {
        rvExpenseVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = ExpenseVoucherSearchListFragment.this.layoutManager;

                // The values differ from their names: firstVisibleItem is the number of child
                // views on screen, visibleItemCount is the total item count, and totalItemCount is
                // the first visible position.
                int firstVisibleItem = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (firstVisibleItem + totalItemCount >= visibleItemCount) {
                    // E.g. with 20 items, first visible position 14 and 6 children on screen, 6 +
                    // 14 = 20 ≥ 20, so a page is requested; a position of -1, returned when
                    // nothing is laid out, skips it.
                    if (totalItemCount >= 0) {
                        loadNextPage();
                    }
                }

                lastVisiblePosition = totalItemCount;
            }
        });


    }

    /**
     * The generated binding routes clicks here through a debouncing listener; the add screen opens
     * under request code 8001, and onActivityResult reloads for that code whatever the result.
     */
    @OnClick(R.id.fabExpenseAddVoucher)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fabExpenseAddVoucher) {
            startActivityForResult(new Intent(activity, AddExpenseVoucherActivity.class), 8001);
        }
    }

    /**
     * Stores the search text on every call, but only three or more characters or an empty string
     * start a fresh first-page search; e.g. "ab" is stored without a request and "abc" sends one.
     * Any later reload also sends the stored text.
     */
    @Override
    public void onResult(String result) {
        searchQuery = result;
        if (result.length() >= 3) {
            loadMode = 1;
            page = 0;
            loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
            // The reply arrives only after this method returns, so clearing after enqueue leaves
            // the list empty until that reply fills it.
            rows.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (result.length() == 0) {
            loadMode = 1;
            page = 0;
            loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
            rows.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Code 8001 (add) reloads on any result, cancel included; code 101 (edit) reloads only on
     * RESULT_OK. Both reload the first page with the active filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001) {
            page = 0;
            loadMode = 1;
            loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
        }
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            page = 0;
            loadMode = 1;
            loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
        }
    }

    @Override
    public void onFilter(ExpenseAllVoucherListModel.RowsBean filters_model) {
        // The host activity passes the chosen filters in a row bean; they are stored so later
        // swipes, pages and resumes keep them, then the first page is reloaded.
        vendorId = filters_model.getVendor_id();
        companyId = filters_model.getCompany_id();
        paymentMode = filters_model.getPayment_mode();
        fromDate = filters_model.getFrom_date();
        toDate = filters_model.getTo_date();
        categoryId = filters_model.getCategory_id();
        institute = filters_model.getInstitute();
        loadMode = 1;
        page = 0;
        loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
    }

    @Override
    public void onResume() {
        // Runs on every resume, the first one included, so there are two loads with the active
        // filters: one now and one 300 ms later. Both use loadMode 1, so either reply shows the
        // same rows.
        super.onResume();
        page = 0;
        loadMode = 1;
        loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
        // The delayed call reads page, loadMode and the filters when it runs, not when it is
        // posted, so a scroll or filter change within those 300 ms changes what it loads.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadVouchers(vendorId, companyId, paymentMode, fromDate, toDate, categoryId, institute);
            }
        }, 300);
    }
}
