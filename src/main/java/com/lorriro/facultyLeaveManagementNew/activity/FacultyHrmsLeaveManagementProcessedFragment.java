/*
 * Shows a paged, filterable, searchable list of faculty leave requests and lets the user approve,
 * reject or cancel one of them. loadLeaves posts the institute, year, filter flag, search text and
 * page number and fills leaveList, the same list instance the adapter draws from. Filter changes,
 * search, pull-to-refresh and scrolling near the end each set page and fetchMode before calling
 * loadLeaves. The loading and hasMore flags stop extra page requests. Status changes go through
 * updateLeaveStatus, which reads actionType, sendSms, smsInstituteUserIds and remark, so callers
 * must set these fields first. setupViews must run before the first load, because it binds the
 * views and creates the list and adapter.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.facultyLeaveManagementNew.LeaveActionListener;
import com.lorriro.facultyLeaveManagementNew.OnConfirmListener;
import com.lorriro.facultyLeaveManagementNew.OnStatusChangeListener;
import com.lorriro.facultyLeaveManagementNew.SendSmsDialog;
import com.lorriro.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveProccessedManagementAdapter;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment takes search text through onResult, row actions through onLeaveAction, and approve
 * requests with a remark through onStatusChange. All of them end in a list reload or a status
 * update request.
 */
public class FacultyHrmsLeaveManagementProcessedFragment extends BaseFragment implements StringResultListener, LeaveActionListener, OnStatusChangeListener {
    private static final String TAG = FacultyHrmsLeaveManagementProcessedFragment.class.getSimpleName();
    @BindView(R.id.img_connection)
    ImageView imgConnection;
    @BindView(R.id.txt_connection_title)
    TextView txtConnectionTitle;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    /**
     * Built in onAttach because getResources needs an attached context. Option positions 0 to 3
     * map in showFilterDialog to flags "4", "1", "2" and "3".
     */
    CharSequence[] filterOptions;
    Unbinder unbinder;
    @BindView(R.id.txt_no_processed_leave)
    TextView txtNoProcessedLeave;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private AlertDialog filterDialog;
    @BindView(R.id.btn_filter)
    FloatingActionButton btnFilter;
    /**
     * Index of the checked option in the filter dialog. Only that dialog updates it. Filter
     * changes that arrive from the dashboard activity leave it as it was.
     */
    private int selectedFilter = 0;
    /**
     * Set to true just before each list request and back to false in both the response and the
     * error handler. While it is true, loadNextPage ignores scroll events, so one page is never
     * requested twice at once.
     */
    private boolean loading = false;
    /**
     * Set to false when a page comes back empty, when the server returns a non-zero status, or on
     * a network error. A later response that has rows sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * When it is 1, a page-0 response clears leaveList before adding rows. When it is 2, rows are
     * only appended. Filter changes and next-page loads use 2, while refresh, search and
     * post-action reloads use 1.
     */
    private int fetchMode = 2;
    /**
     * sendSms and smsInstituteUserIds are written by the dialog callbacks just before
     * updateLeaveStatus sends them.
     */
    private int sendSms = 0;
    private int lastVisibleItem;
    /**
     * Taken from the latest successful list response and handed to each new SendSmsDialog.
     */
    private int smsAvailable;
    private String smsInstituteUserIds;
    facultyHrmsLeaveManagementListModel leaveListModel;
    private LinearLayoutManager layoutManager;
    private FacultyHrmsLeaveProccessedManagementAdapter adapter;
    private SendSmsDialog leaveActionDialog;
    /**
     * Sent only with an approve request. It is set only by onStatusChange, so an approve started
     * from the SMS dialog sends whatever remark was stored last, which is "" at first.
     */
    private String remark = "";
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll and
     * then followed by notifyDataSetChanged. It is never reassigned after setupViews.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> leaveList;

    @BindView(R.id.include)
    LinearLayout include;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Sent as the "flag" parameter. It starts as "4", which is also what filter option 0 selects.
     * Options 1 to 3 select "1" to "3".
     */
    private String flag = "4";
    private String actionLabel;
    /**
     * 0 selects the approve endpoint, 1 the reject endpoint and 2 the cancel endpoint. On success
     * the row's is_approve is set to 1, 2 or 3 to match. This class only ever assigns 0, 1 or 2.
     */
    private int actionType;

    /**
     * Zero-based page number, sent as "paginate". loadNextPage increments it, and every reload
     * resets it to 0.
     */
    private int page = 0;
    private String searchParam = "";
    /**
     * True only when the fragment is created without saved state. The first successful response
     * uses it up, so the entrance animation runs at most once per view.
     */
    private boolean showAnimation = false;
    @BindView(R.id.rv_filter_list)
    RecyclerView rvFilterList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The label order must match the switch cases in showFilterDialog.
        filterOptions = new CharSequence[]{
                getResources().getString(R.string.allLeave),
                getResources().getString(R.string.approvedLeave),
                getResources().getString(R.string.rejectedLeave),
                getResources().getString(R.string.cancle)
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hrms_faculty_leave_management_processed, container, false);
        // setupViews has to come first: loadLeaves touches swipeRefresh, the bound views and
        // leaveList, and these are null until setupViews has bound them and created the list.
        setupViews(view, savedInstanceState);
        loadLeaves(flag);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in setupViews. After this the @BindView fields
        // must not be touched, which is why the status callbacks check getView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /* Load the leaves based on filter */
    private void loadLeaves(String flag) {
        // When offline, the no-connection panel is shown and the method returns before any
        // request, leaving loading unchanged. Tapping the panel calls loadLeaves again with the
        // current flag and page.
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        } else {
            lytNoConnection.setVisibility(View.GONE);
        }
        // The first page hides the content and shows the full-screen spinner. Later pages keep the
        // rows on screen and show the footer spinner below them.
        if (page == 0) {
            include.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        // A pull-to-refresh already shows its own indicator, so the central spinner is not shown
        // as well.
        if (swipeRefresh.isRefreshing()) {
            progressbar.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        if (flag == "1") {
            params.put("flag", "1");
        } else if (flag == "2") {
            params.put("flag", "2");
        } else if (flag == "3") {
            params.put("flag", "3");
        } else if (flag == "4") {
            params.put("flag", "4");
        }
        // The search text stays in force for later pages and filter changes until the next
        // onResult replaces it. It defaults to an empty string.
        params.put("search_param", this.searchParam);
        params.put("paginate", String.valueOf(this.page));
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        loading = true;
        AppUtils.logRequest(TAG, "https://campus.example/api/faculty_leave/faculty_management_list2", params);
        final Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                "https://campus.example/api/faculty_leave/faculty_management_list2", params, response -> {
            try {
                String TAG1 = "callWebServiceFacultyLeaveManagementList : onResponse: >> " + response.toString();
                loading = false;
                // Status 0 means success. Any other status stops paging and shows the server's
                // "msg" text as a toast, without changing the list.
                if (response.optInt("status") == 0) {
                    CommonUtils.dismissProgressDialog();
                    // The whole response is parsed by Gson into the model. smsAvailable is updated
                    // from every successful page, not only the first one.
                    leaveListModel = new Gson().fromJson(response.toString(), facultyHrmsLeaveManagementListModel.class);

                    smsAvailable = leaveListModel.getSms_available();

                    // Only a refresh or search of the first page drops the old rows, once its
                    // answer has arrived, even when it holds none. Filter changes have already
                    // cleared the list before calling. Later pages always append.
                    if (fetchMode == 1 && page == 0)
                        leaveList.clear();

                    // A page with rows appends them and keeps paging open. An empty page marks the
                    // end. For example, if page 3 returns no rows, hasMore becomes false and
                    // scrolling asks for nothing more until a reload brings rows again.
                    if (leaveListModel.getData().size() > 0) {
                        String sizeMessage = "onResponse: =========================" + leaveListModel.getData().size();
                        hasMore = true;
                        if (include != null) {
                            include.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                        }
                        leaveList.addAll(leaveListModel.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        hasMore = false;
                        adapter.notifyDataSetChanged();
                        loadMoreProgressbar.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                    }

                    // The flag is cleared before the animation runs, so later pages and refreshes
                    // do not replay it.
                    if (showAnimation) {
                        showAnimation = false;
                        runEntranceAnimation();
                    }
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                } else {
                    hasMore = false;
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
                // Only page-0 responses decide between the list and the "no leaves" text, and they
                // go by the list size after this response. For example, a refresh that returns
                // zero rows with fetchMode 1 clears the list, so the text is shown.
                if (page == 0) {
                    if (leaveList.size() > 0) {
                        rvFilterList.setVisibility(View.VISIBLE);
                        txtNoProcessedLeave.setVisibility(View.GONE);
                    } else {
                        rvFilterList.setVisibility(View.GONE);
                        txtNoProcessedLeave.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            // The list is hidden and the error panel is shown. Because page was already advanced,
            // tapping the panel asks for the same page again. For example, a failure on page 3
            // retries page 3.
            try {
                loading = false;
                hasMore = false;
                leaveContainer.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                else
                    progressbar.setVisibility(View.GONE);
                if (page == 0) {
                    if (leaveList.size() > 0) {
                        rvFilterList.setVisibility(View.VISIBLE);
                        txtNoProcessedLeave.setVisibility(View.GONE);
                    } else {
                        rvFilterList.setVisibility(View.GONE);
                        txtNoProcessedLeave.setVisibility(View.VISIBLE);
                    }
                }
                String TAG1 = "Error";
                String string = TAG1 + error.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A 300-second timeout with up to two retries. With a backoff multiplier of 1, Volley
        // doubles the timeout on each retry.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        // The tag groups these list requests in the shared application request queue.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyLeaveManagementList");
    }

    /**
     * Sends one status change for the given leave to the endpoint chosen by actionType. It reads
     * sendSms, smsInstituteUserIds and, for approvals, remark from fields, so every caller sets
     * them first. The spinner choice follows the current list page, not this request.
     */
    private void updateLeaveStatus(facultyHrmsLeaveManagementListModel.DataBean leave, final int index) {
        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        } else {
            lytNoConnection.setVisibility(View.GONE);
        }
        if (page == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("randomId", leave.getRandom_no());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        // Both values come from the dialog that started this action.
        params.put("send_sms", String.valueOf(sendSms));
        params.put("sms_institute_user_ids", smsInstituteUserIds);
        String api = "";
        if (actionType == 1) {
            api = "https://campus.example/api/faculty_leave/leave_reject";
        } else if (actionType == 0) {
            api = "https://campus.example/api/faculty_leave/leave_approve";
            // Only an approval sends the remark. Reject and cancel send the same parameters
            // without it.
            params.put("remark", String.valueOf(remark));
        } else if (actionType == 2) {
            api = "https://campus.example/api/faculty_leave/cancel_final";
        }

        AppUtils.logRequest(TAG, api, params);
        // The leave the dialog was opened for is updated locally, wherever the list holds it now.
        final Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, api, params, response -> {
            String TAG1 = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();
            // The response can arrive after the view is gone. Returning early avoids touching
            // views that onDestroyView has unbound.
            if (getView() == null) return;
            if (response.optInt("status") == 0) {
                progressbar.setVisibility(View.GONE);
                // A rejection only updates the row in place. Approve and cancel also reload the
                // list from page 0 with fetchMode 1, so the returned rows replace the shown ones.
                if (actionType == 1) {
                    Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                    // The row object is changed directly, so the adapter shows the new state
                    // without a reload.
                    leave.setIs_approve(2);
                    adapter.notifyDataSetChanged();
                } else if (actionType == 0) {
                    leave.setIs_approve(1);
                    Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    page = 0;
                    fetchMode = 1;
                    // The reload keeps the current flag and search text.
                    loadLeaves(flag);
                } else if (actionType == 2) {
                    leave.setIs_approve(3);
                    Toast.makeText(getActivity(), getString(R.string.cancle), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    page = 0;
                    fetchMode = 1;
                    loadLeaves(flag);
                }

                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                leaveContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                // A failed status leaves the row as it was and shows the server's message.
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // On a network error the list is hidden behind the error panel. Tapping the panel
            // reloads the list, but it does not resend the status change.
            if (getView() == null) return;
            progressbar.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
            txtConnectionTitle.setText("Network Error");
            String TAG1 = "Error";
            String string = TAG1 + error.getMessage();
        });
        // No retries, so a slow server does not get the status change sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceLeaveStatusUpdate");
    }

    /**
     * Setup fragment views
     */
    private void setupViews(View view, Bundle savedInstanceState) {
        progressbar = view.findViewById(R.id.progressbar);
        // ButterKnife fills the @BindView fields and wires onViewClicked to btn_filter. The
        // Unbinder it returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        include.setVisibility(View.INVISIBLE);
        // With the filter button hidden, filter changes reach this screen through the dashboard
        // activity's listener registered below.
        btnFilter.setVisibility(View.GONE);
        if (savedInstanceState == null) {
            showAnimation = true;
        }
        // Registered through a static method on the dashboard activity. Each handled filter value
        // hides the keyboard, stores the flag, resets to page 0, clears the list and loads with
        // fetchMode 2. selectedFilter is not updated on this path.
        FacultyHrmsLeaveManagementDashboardActivity.setOnFilterChangeListener(new FacultyHrmsLeaveManagementDashboardActivity.FilterChangeListener() {
            @Override
            public void onFilterChanged(String filter) {
                if (filter == "4") {
                    AppUtils.hideKeyboard(getActivity());
                    flag = "4";
                    page = 0;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("4");
                } else if (filter == "1") {
                    AppUtils.hideKeyboard(getActivity());
                    flag = "1";
                    page = 0;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("1");
                } else if (filter == "2") {
                    AppUtils.hideKeyboard(getActivity());
                    flag = "2";
                    page = 0;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("2");
                } else if (filter == "3") {
                    AppUtils.hideKeyboard(getActivity());
                    flag = "3";
                    page = 0;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("3");
                }
            }
        });
        // The list is created here and given to the adapter, so both share it for the fragment's
        // life.
        leaveList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(layoutManager);
        adapter = new FacultyHrmsLeaveProccessedManagementAdapter(getActivity(), leaveList, this, this);
        rvFilterList.setAdapter(adapter);
        setupScrollListener();

        // Pull-to-refresh reloads the current filter from page 0. Old rows stay visible until the
        // response replaces them.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 0;
            fetchMode = 1;
            loadLeaves(flag);
        });

        lytNoConnection.setVisibility(View.GONE);
        // Retries the list load with the current flag, page and search text.
        lytNoConnection.setOnClickListener(view1 -> {
            progressbar.setVisibility(View.VISIBLE);
            lytNoConnection.setVisibility(View.GONE);
            loadLeaves(flag);
        });
    }

    @OnClick(R.id.btn_filter)
    public void onViewClicked() {
        showFilterDialog();
    }

    /**
     * The checks run in order. A request already in flight makes it return silently. No network
     * shows a toast without changing page. Without hasMore nothing happens. Only when all three
     * pass does page go up by one and the next page load in append mode.
     */
    private void loadNextPage() {
        if (!loading) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (hasMore) {
                    page++;
                    fetchMode = 2;
                    loadLeaves(flag);
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setupScrollListener() {
        rvFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // These are taken from the layout manager, which counts the rows that are laid out
                // and the adapter's total rows.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // The next page loads once the last visible row reaches the end. For example, with
                // 10 rows, the first visible at 4 and 6 visible, 6 + 4 >= 10 loads more. An empty
                // list reports -1, which the second check skips. This runs on every scroll event,
                // and the loading flag stops repeat requests.
                if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                    loadNextPage();
                }
                lastVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * Shows confirmation dialog for approve/reject action
     */
    private void showConfirmDialog(final facultyHrmsLeaveManagementListModel.DataBean l, final int i) {
        // Only onStatusChange calls this, and it sets actionType to 0 first, so the approve title,
        // message and button label are the ones shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (actionType == 1) {
            builder.setTitle(getString(R.string.confirmRejectLeave));
            builder.setMessage(getString(R.string.confirmRejectMessage));
            actionLabel = getString(R.string.reject);
        } else if (actionType == 0) {
            builder.setTitle(getString(R.string.confirmApprove));
            builder.setMessage(getString(R.string.confirmApproveMessage));
            actionLabel = getString(R.string.approve);
        }

        // Nothing is sent until the user taps this button. Cancel only closes the dialog.
        builder.setPositiveButton(actionLabel, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                if (actionType == 1) {
                    updateLeaveStatus(l, i);
                } else if (actionType == 0) {
                    updateLeaveStatus(l, i);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onLeaveAction(facultyHrmsLeaveManagementListModel.DataBean leave, int position, String strDate, String endDate, int balanceCount) {
        AppUtils.hideKeyboard(getActivity());
        showLeaveDialog(leave, position, strDate, endDate, balanceCount);
    }

    private void showLeaveDialog(facultyHrmsLeaveManagementListModel.DataBean leave, int position, String strDate, String endDate, int balanceCount) {
        // Each dialog gets the smsAvailable value from the latest list response. The leave and
        // position are captured by the confirm callback below.
        leaveActionDialog = new SendSmsDialog(getActivity(), leave, smsAvailable, position, strDate, endDate, balanceCount, leave.getLeave_id(), new OnConfirmListener() {
            @Override
            public void onConfirm(int sendSms, int actionEvent, String smsInstituteUserIds) {
                AppUtils.hideKeyboard(getActivity());
                // The SMS settings are stored before the switch because updateLeaveStatus reads
                // them from these fields.
                FacultyHrmsLeaveManagementProcessedFragment.this.sendSms = sendSms;
                FacultyHrmsLeaveManagementProcessedFragment.this.smsInstituteUserIds = smsInstituteUserIds;

                // Events 0 and 3 approve, 1 and 4 reject, 2 and 5 cancel. Any other value sends
                // nothing. remark is left unchanged on this path.
                switch (actionEvent) {
                    case 0:
                        actionType = 0;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(leave, position);
                        break;
                    case 1:
                        actionType = 1;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(leave, position);
                        break;
                    case 2:
                        actionType = 2;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(leave, position);
                        break;
                    case 3:
                        actionType = 0;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(leave, position);
                        break;
                    case 4:
                        actionType = 1;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(leave, position);
                        break;
                    case 5:
                        actionType = 2;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(leave, position);
                        break;
                    default: {
                        String logTag = TAG;
                        break;
                    }
                }

            }
        });
        leaveActionDialog.show();
    }

    @Override
    public void onResult(String query) {
        String TAG1 = "onSearch: ======== " + query;
        // A search restarts at page 0. The list is replaced when the response arrives.
        fetchMode = 1;
        page = 0;
        // Later pages and filter changes keep sending this text as "search_param".
        searchParam = query;
        loadLeaves(flag);
    }

    @Override
    public void onStatusChange(facultyHrmsLeaveManagementListModel.DataBean leave, String remark, int position, int sendSms, String smsInstituteUserId) {

        // The remark and SMS settings are stored and the action is forced to approve. The request
        // is only sent after the confirmation dialog's positive button.
        actionType = 0;
        this.remark = remark;
        this.sendSms = sendSms;
        smsInstituteUserIds = smsInstituteUserId;
        showConfirmDialog(leave, position);
    }

    /**
     * Show filter selection dialog
     */
    public void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));
        // The current selectedFilter is shown as checked. Choosing an option clears the list and
        // reloads page 0 in append mode with the matching flag: 0 gives "4", and 1 to 3 give "1"
        // to "3".
        builder.setSingleChoiceItems(filterOptions, selectedFilter, (dialog, which) -> {
            switch (which) {
                case 0:  // all
                    AppUtils.hideKeyboard(getActivity());
                    flag = "4";
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves(flag);
                    break;
                case 1: // approve
                    AppUtils.hideKeyboard(getActivity());
                    flag = "1";
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("1");
                    break;
                case 2: //reject
                    AppUtils.hideKeyboard(getActivity());
                    flag = "2";
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("2");
                    break;
                case 3: // cancle
                    AppUtils.hideKeyboard(getActivity());
                    flag = "3";
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaves("3");
                    break;
            }
            // The dialog closes after any choice, including the option that was already selected,
            // which still reloads.
            filterDialog.dismiss();
        });

        // The dialog is kept in a field so the item-click lambda can dismiss it. It is assigned
        // before show, so it is always set by the time an item is clicked.
        filterDialog = builder.create();
        filterDialog.show();
    }

    private void runEntranceAnimation() {
        // The content container starts 500 pixels lower and fully transparent, then slides up and
        // fades in over 500 ms.
        include.setTranslationY(500);
        include.setAlpha(0);

        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        // The fall-down layout animation runs when the RecyclerView next lays out its rows, which
        // the notifyDataSetChanged just before this call triggers.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(animation);
    }

}
