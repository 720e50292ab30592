/*
 * Shows a paged, searchable list of pending faculty leave requests and lets the user approve,
 * reject or cancel one. loadLeaveList posts the current page number and search text to a list
 * endpoint and fills leaveList, which the RecyclerView adapter displays. Scrolling near the end,
 * pull-to-refresh, the retry panel, a search result and some action responses all feed back into
 * it by setting pageNumber and loadType first. Adapter callbacks store the chosen action in
 * pendingAction along with its remark, then show a confirmation dialog; the dialog calls
 * updateLeaveStatus or cancelLeave, which read those same fields. Every response handler returns
 * early once the view is gone, and list responses are also dropped when a newer list request has
 * started.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.leaveManagmentModule.adapters.FacultyLeavePendingListAdapter;
import com.lorriro.model.FacultyLeaveManagementModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import app.leave.listener.FacultyLeaveDecisionListener;
import app.leave.listener.FacultyLeaveStatusListener;
import app.leave.listener.FacultyLeaveUpdateListener;
import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The four listener interfaces let the adapter, which receives this fragment as each of its three
 * listener arguments, report actions here; onResult takes a search string.
 */
public class FacultyLeaveManagementPendingFragment extends Fragment
        implements FacultyLeaveDecisionListener, FacultyLeaveStatusListener, FacultyLeaveUpdateListener,
        StringResultListener {

    /**
     * Passed to AppUtils.logRequest with each request so the logged entries name this fragment.
     */
    private static final String TAG = FacultyLeaveManagementPendingFragment.class.getSimpleName();
    private String dialogButtonText;
    private int scrollPosition, scrollOffset;
    private boolean isRefreshing;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * A new search must restart paging. loadType 1 with pageNumber 0 makes the response handler
     * clear leaveList before adding the matching rows, so rows from the previous query are not
     * mixed in.
     */
    @Override
    public void onResult(String searchQuery) {
        loadType = 1;
        pageNumber = 0;
        this.searchQuery = searchQuery;
        loadLeaveList();
    }

    @BindView(R.id.rvLeavePendingList)
    RecyclerView rvLeavePendingList;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    @BindView(R.id.valueContainer)
    FrameLayout valueContainer;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;

    private int lastVisiblePosition;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.txtNoPendingLeave)
    TextView txtNoPendingLeave;
    private String searchQuery = "";
    Unbinder unbinder;

    /**
     * Approve path. pendingAction 0, the remark and the SMS flag are kept in fields rather than
     * passed on, because the dialog's button handler and updateLeaveStatus read them later.
     */
    @Override
    public void onDecision(FacultyLeaveManagementModel.DataBean item, String remark, int position, int smsFlag) {
        pendingAction = 0;
        approveRemark = remark;
        sendSmsFlag = smsFlag;
        showApproveRejectDialog(item, position);

    }

    private String rejectRemark = "";
    private String cancelRemark = "";


    /**
     * Reject path, the same as onDecision but with pendingAction 1. The remark goes to
     * rejectRemark, which updateLeaveStatus sends only while pendingAction is still 1.
     */
    @Override
    public void onStatusUpdate(FacultyLeaveManagementModel.DataBean item, String remark, int position, int smsFlag) {
        pendingAction = 1;
        rejectRemark = remark;
        sendSmsFlag = smsFlag;
        showApproveRejectDialog(item, position);
    }

    /**
     * Cancel path: pendingAction 2 and cancelRemark, which cancelLeave reads later. cancelLeave
     * posts no SMS flag, so sendSmsFlag is left as it was.
     */
    @Override
    public void onUpdate(FacultyLeaveManagementModel.DataBean item, String remark, int position) {
        pendingAction = 2;
        cancelRemark = remark;
        showCancelDialog(item, position);
    }

    /**
     * Records which action the open dialog confirms: 0 approve, 1 reject, 2 cancel. It is one
     * shared field read at click time, so a second adapter callback before the first dialog is
     * confirmed changes what that dialog does.
     */
    private int pendingAction = 0;
    /**
     * Zero-based page sent as paginate. Page 0 also selects the central progress bar instead of
     * the load-more bar.
     */
    private int pageNumber = 0;
    // 1 = reload from the first page, 2 = append the next page
    private int loadType = 2;
    /**
     * Set by onDecision and onStatusUpdate, and sent as send_sms by approve and reject requests.
     */
    private int sendSmsFlag = 0;

    /**
     * Cleared when a page comes back empty, with a non-zero status, or with an error; while it is
     * false, loadNextPage does not advance pageNumber. onCreateView and any non-empty page set it
     * to true again.
     */
    private boolean hasMoreData = true;
    /**
     * True from when a list request is sent until the current response or error arrives.
     * loadNextPage does nothing while it is set, which keeps one burst of scroll events from
     * requesting several pages.
     */
    private boolean isLoading = false;
    /**
     * Set when the fragment starts without saved state, and cleared by the first list response
     * with status 0.
     */
    private boolean isFirstLoad = false;
    FacultyLeaveManagementModel leavePendingModel;
    private LinearLayoutManager layoutManager;




 private List<FacultyLeaveManagementModel.DataBean> leaveList;

    private FacultyLeavePendingListAdapter leaveAdapter;
    /**
     * Number of the latest list request. Each loadLeaveList call increments it and captures the
     * value, so its handlers can tell whether a newer request has superseded them.
     */
    private int requestSeq = 0;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view =
                inflater.inflate(R.layout.fragment_faculty_leave_management_pending, container, false);
        // setupViews must run first: it binds the views and creates leaveList and the adapter, all
        // of which loadLeaveList uses. The next three assignments force a full reload of page 0.
        setupViews(view, savedInstanceState);
        pageNumber = 0;
        loadType = 1;
        hasMoreData = true;
        loadLeaveList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound view fields, and after this getView() returns null, which is why
        // every network handler checks it before touching views.
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Posts a cancel for one leave with cancelRemark, identifying the leave by
     * item.getRandom_no(), not by its position in the list.
     */
    private void cancelLeave(final FacultyLeaveManagementModel.DataBean item, final int position) {
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        leaveContainer.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("randomId", String.valueOf(item.getRandom_no()));
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("remark", String.valueOf(cancelRemark));

        AppUtils.logRequest(TAG, "https://school.example/api/faculty_leave/cancel_final", params);

        JsonObjectRequest requestCallWebServiceLeaveStatusUpdate
                = new JsonObjectRequest(Request.Method.POST,
                "https://school.example/api/faculty_leave/cancel_final",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getView() == null) return;
                        String logMessage = "callWebServiceCancelLeave : onResponse: >> " + response.toString();
                        // A status of 1 only shows the server message and hides the progress bar,
                        // leaving the row in place. Any other status removes the item, reloads
                        // page 0 and shows the message.
                        if (response.optInt("status") == 1) {

                            Toast.makeText(getActivity(),
                                    response.optString("msg"), Toast.LENGTH_SHORT).show();
                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                        } else {

                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            // Removes this leave's row, if the list still holds it (it may have
                            // been reloaded while the request was in flight), then reloads from
                            // page 0.
                            leaveList.remove(item);
                            leaveAdapter.notifyDataSetChanged();
                            pageNumber = 0;
                            loadType = 1;
                            loadLeaveList();
                            Toast.makeText(getActivity(),
                                    response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getView() == null) return;
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                        String errorMessage = "Error" + error.getMessage();
                        error.printStackTrace();
                    }
                });
        // A 300000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a cancel is posted
        // once and can wait up to five minutes.
        requestCallWebServiceLeaveStatusUpdate
                .setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
        MyApplication.getInstance()
                .addToRequestQueue(requestCallWebServiceLeaveStatusUpdate,
                        "callWebServiceMyLeaveDeleteLeave");
    }

    /**
     * Fetches one page of pending leaves and either replaces or extends leaveList, depending on
     * loadType and pageNumber. The list is cleared only when loadType is 1 and pageNumber is 0.
     * When a reload returns no rows, the list is left empty.
     */
    private void loadLeaveList() {
        // Without a network no request is made. The refresh spinner stops and the no-connection
        // panel replaces the list container. pageNumber and loadType stay as the caller set them,
        // and tapping the panel starts again from page 0.
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            //Hide SwipeRefreshLayout if visible
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        lytNoConnection.setVisibility(View.GONE);
        leaveContainer.setVisibility(View.VISIBLE);
        // Page 0 uses the central progress bar; later pages use the bar below the list.
        if (pageNumber == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        // During pull-to-refresh, the SwipeRefreshLayout shows its own spinner, so the central bar
        // is hidden again.
        if (swipeRefresh.isRefreshing()) {
            progressbar.setVisibility(View.GONE);
        }
        HashMap params = new HashMap();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("flag", String.valueOf(0));
        params.put("search_param", searchQuery);
        params.put("paginate", String.valueOf(pageNumber));
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        isLoading = true;
        // Example: a load-more request gets seq 3, then a pull-to-refresh starts seq 4. When the
        // seq 3 response arrives, requestSeq is already 4, so the response is ignored and cannot
        // append an old page to the refreshed list. The seq 4 handler resets isLoading.
        final int seq = ++requestSeq;
        AppUtils.logRequest(TAG, "https://school.example/api/faculty_leave/faculty_management_list2",
                params);
        JsonObjectRequest requestCallWebServiceExpenseData
                = new JsonObjectRequest(Request.Method.POST,
                "https://school.example/api/faculty_leave/faculty_management_list2",
                params,
                response -> {
                    if (getView() == null || seq != requestSeq) return;
                    try {
                        String logMessage = "callWebServiceFacultyLeaveManagementList : onResponse: >> "
                                + response.toString();
                        isLoading = false;
                        // A reload empties the list as soon as any current response arrives,
                        // before its status is checked. A reload that returns a non-zero status
                        // therefore ends with the no-pending-leave message.
                        if (loadType == 1 && pageNumber == 0) {
                            leaveList.clear();
                            leaveAdapter.notifyDataSetChanged();
                        }

                        // Only status 0 is parsed, using Gson into FacultyLeaveManagementModel. A
                        // parse failure or a null data list ends in the catch below, which leaves
                        // the progress bars as they were.
                        if (response.optInt("status") == 0) {
                            leavePendingModel = new Gson().fromJson(response.toString(),
                                    FacultyLeaveManagementModel.class);
                            if (leavePendingModel.getData().size() > 0) {
                                hasMoreData = true;
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                if (loadType == 1 && pageNumber == 0) {
                                    leaveList.clear();
                                }
                                leaveList.addAll(leavePendingModel.getData());
                                // The response's sms_available value is copied onto every row in
                                // the list, including rows from earlier pages, so all rows carry
                                // the latest page's value.
                                for (int i = 0; i < leaveList.size(); i++) {
                                    leaveList.get(i).setSms_availableD(
                                            leavePendingModel.getSms_available());
                                }
                                leaveAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page ends paging: with hasMoreData false, further
                                // scrolling requests nothing until a non-empty response sets it
                                // true again.
                                hasMoreData = false;
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }

                            if (isFirstLoad) {
                                isFirstLoad = false;
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            // The empty message depends on the whole list, not on this page. An
                            // empty third page still shows the rows of the first two.
                            if (leaveList.size() > 0) {
                                rvLeavePendingList.setVisibility(View.VISIBLE);
                                txtNoPendingLeave.setVisibility(View.GONE);
                            } else {
                                rvLeavePendingList.setVisibility(View.GONE);
                                txtNoPendingLeave.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any status other than 0 stops paging and shows the server's msg,
                            // while rows already loaded stay visible.
                            hasMoreData = false;
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            if (leaveList.size() > 0) {
                                rvLeavePendingList.setVisibility(View.VISIBLE);
                                txtNoPendingLeave.setVisibility(View.GONE);
                            } else {
                                rvLeavePendingList.setVisibility(View.GONE);
                                txtNoPendingLeave.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // A failure, which arrives only after the retries set below, hides the list
                    // container and shows the error panel even if earlier pages were loaded.
                    // Tapping that panel reloads page 0.
                    if (getView() == null || seq != requestSeq) return;
                    isLoading = false;
                    hasMoreData = false;
                    leaveContainer.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection
                            .setImageDrawable(
                                    getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    progressbar.setVisibility(View.GONE);
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }
                    String errorMessage = "Error" + error.getMessage();
                });
        // A 300000 ms timeout, up to 2 retries and a backoff multiplier of 1.0, so the list
        // request can be sent up to three times.
        requestCallWebServiceExpenseData
                .setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(requestCallWebServiceExpenseData,
                "callWebServiceFacultyLeaveManagementList");
    }

    private String approveRemark = "";

    /**
     * Posts an approve or a reject for one leave, chosen by pendingAction, with the matching
     * remark and sendSmsFlag. pageNumber is used here only to pick which progress bar to show.
     */
    private void updateLeaveStatus(final FacultyLeaveManagementModel.DataBean item, final int position) {
        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            //Hide SwipeRefreshLayout if visible
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        leaveContainer.setVisibility(View.VISIBLE);
        if (pageNumber == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        String requestUrl = null;
        // pendingAction 1 selects the reject endpoint and rejectRemark; 0 selects the approve
        // endpoint and approveRemark.
        if (pendingAction == 1) {
            params.put("remark", String.valueOf(rejectRemark));

            requestUrl =
                    "https://school.example/api/faculty_leave/leave_reject";
        } else if (pendingAction == 0) {
            params.put("remark", String.valueOf(approveRemark));

            requestUrl =
                    "https://school.example/api/faculty_leave/leave_approve";
        }
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("send_sms", String.valueOf(sendSmsFlag));
        params.put("randomId", item.getRandom_no());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        AppUtils.logRequest(TAG, requestUrl, params);


        JsonObjectRequest requestCallWebServiceLeaveStatusUpdate
                = new JsonObjectRequest(Request.Method.POST,
                requestUrl,
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getView() == null) return;
                        String logMessage = "callWebServiceLeaveStatusUpdate : onResponse: >> " + response.toString();


                        // Here status 0 means success, unlike cancelLeave, which treats 1 as
                        // success. On success the row is removed and page 0 is reloaded.
                        if (response.optInt("status") == 0) {
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            if (pendingAction == 1) {
                                Toast.makeText(getActivity(), getString(R.string.leaveRejected),
                                        Toast.LENGTH_SHORT).show();
                                // The row is looked up again, since the list may have changed
                                // while the request was in flight. It is removed locally for
                                // immediate feedback, and then page 0 is reloaded to resync with
                                // the server.
                                removeRow(item);
                                pageNumber = 0;
                                loadType = 1;
                                loadLeaveList();
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.leaveApproved),
                                        Toast.LENGTH_SHORT).show();
                                removeRow(item);
                                pageNumber = 0;
                                loadType = 1;
                                loadLeaveList();
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error shows the same error panel as a failed list load, which
                        // replaces the list until the user taps it to reload.
                        if (getView() == null) return;
                        leaveContainer.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.VISIBLE);
                        imgConnection
                                .setImageDrawable(
                                        getResources().getDrawable(R.drawable.error_triangle));
                        txtConnectionTitle.setText("Network Error");
                        progressbar.setVisibility(View.GONE);
                        String errorMessage = "Error" + error.getMessage();

                    }
                });
        // No retries, so an approve or a reject is posted once.
        requestCallWebServiceLeaveStatusUpdate
                .setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
        MyApplication.getInstance()
                .addToRequestQueue(requestCallWebServiceLeaveStatusUpdate,
                        "callWebServiceLeaveStatusUpdate");
    }

    /**
     * Finds the item with indexOf, which compares using equals. When the item is absent (-1),
     * nothing is removed and nothing is notified.
     */
    private void removeRow(FacultyLeaveManagementModel.DataBean item) {
        int index = leaveList.indexOf(item);
        if (index >= 0) {
            leaveList.remove(index);
            leaveAdapter.notifyItemRemoved(index);
            // Rebinds the rows from the removed index onward, so their shown positions update.
            // Example: removing index 3 from 10 rows leaves 9 rows and rebinds starting at index
            // 3.
            leaveAdapter.notifyItemRangeChanged(index, leaveList.size());
        }
    }

    /**
     * Binds the views, creates the list and the adapter, and wires up scrolling, refresh and the
     * retry panel. onCreateView calls it before the first load.
     */
    private void setupViews(View view, Bundle savedInstanceState) {
        // Bind the ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // Only a fresh start counts as the first load. A fragment recreated from saved state keeps
        // isFirstLoad false.
        if (savedInstanceState == null) {
            isFirstLoad = true;
        }
        leaveList =
                new ArrayList<>();
        leaveList.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(layoutManager);
        // The fragment is passed as each of the three listener arguments, so the adapter's row
        // actions reach onDecision, onStatusUpdate and onUpdate.
        leaveAdapter = new FacultyLeavePendingListAdapter(getActivity(), leaveList,
                this, this, this);
        rvLeavePendingList.setAdapter(leaveAdapter);
        setupScrollListener();
        // A pull resets to page 0 with loadType 1, so the response replaces the list instead of
        // appending to it.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        scrollOffset = 0;
                        scrollPosition = 0;
                        isRefreshing = true;
                        pageNumber = 0;
                        loadType = 1;
                        loadLeaveList();
                    }
                }
        );
        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection or error panel runs the same full reload as a pull, but shows
        // the central progress bar first.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                scrollOffset = 0;
                scrollPosition = 0;
                isRefreshing = true;
                pageNumber = 0;
                loadType = 1;
                loadLeaveList();
            }
        });

    }


    /**
     * Requests the next page only when no list request is running, the network is available and
     * the last page was not empty. Without a network it shows a toast and leaves pageNumber
     * unchanged.
     */
    private void loadNextPage() {
        if (!isLoading) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (hasMoreData) {
                    // pageNumber is advanced before the request, so the paginate parameter and the
                    // response handler see the new page. loadType 2 keeps the existing rows.
                    pageNumber = pageNumber + 1;
                    loadType = 2;
                    loadMoreProgressbar.setVisibility(View.VISIBLE);
                    loadLeaveList();
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    private void setupScrollListener() {
        rvLeavePendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the isLoading check in loadNextPage is what
                // prevents duplicate page requests.
                LinearLayoutManager myLayoutManager = layoutManager;
                int itemCount = myLayoutManager.getChildCount();
                int lastItemCount = myLayoutManager.getItemCount();
                int lastVisibleItemPosition = myLayoutManager.findFirstVisibleItemPosition();
                // Triggers when the rows on screen reach the end of the list. With 10 rows on
                // screen, the first at position 40 and 50 rows loaded, 10 + 40 >= 50, so
                // loadNextPage is called. The >= 0 check skips the empty case, where the first
                // position is -1.
                if (itemCount + lastVisibleItemPosition >= lastItemCount
                        && lastVisibleItemPosition >= 0) {
                    loadNextPage();
                }
                lastVisiblePosition = lastVisibleItemPosition;
            }
        });

    }

    // show Approve Or Reject Dialog
    private void showApproveRejectDialog(final FacultyLeaveManagementModel.DataBean item, final int position) {
        // Builds the confirmation dialog for an approve (pendingAction 0) or a reject (1),
        // choosing the title, message and button label from pendingAction.
        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(getActivity());

        if (pendingAction == 1) {
            alertDialog.setTitle(getString(R.string.confirmRejectLeave));
            alertDialog.setMessage(getString(R.string.confirmRejectMessage));
            dialogButtonText = getString(R.string.reject);
        } else if (pendingAction == 0) {
            alertDialog.setTitle(getString(R.string.confirmApprove));
            alertDialog.setMessage(getString(R.string.confirmApproveMessage));
            dialogButtonText = getString(R.string.approve);
        }

        // Both branches call updateLeaveStatus, which reads pendingAction again at click time to
        // pick the endpoint and remark.
        alertDialog.setPositiveButton(dialogButtonText, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                if (pendingAction == 1) {
                    updateLeaveStatus(item, position);
                } else if (pendingAction == 0) {
                    updateLeaveStatus(item, position);
                }
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.create().show();
    }

    // show Cancel Dialog
    private void showCancelDialog(final FacultyLeaveManagementModel.DataBean item, final int position) {
        // Confirmation dialog for the cancel path. Confirming posts the cancel with the remark
        // that onUpdate stored.
        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.cancle));
        alertDialog.setMessage(getString(R.string.cancleMessage));

        alertDialog.setPositiveButton(getString(R.string.YesCancel),
                new DialogInterface.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    public void onClick(DialogInterface dialog, int which) {
                        cancelLeave(item, position);
                    }
                });

        // on pressing cancel button
        alertDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
    }


    /**
     * Only calls the superclass; the first load happens in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
    }


}
