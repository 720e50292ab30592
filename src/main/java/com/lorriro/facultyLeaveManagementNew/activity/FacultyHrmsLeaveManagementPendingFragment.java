/*
 * Shows a paged, pull-to-refresh list of faculty leave requests from the server and lets the user
 * approve, reject or cancel each one. loadLeaveList is the one fetch path: filter changes, search
 * results, refresh, retry taps, scroll-to-end paging and the reload after each approve, reject or
 * cancel all set pageNumber and fetchMode first, then call it with currentFlag. Its response
 * either replaces or extends the shared leaveList, which the adapter renders. Adapter callbacks
 * store an action type, a remark and SMS choices in fields before a confirm dialog opens, and the
 * dialog's button reads those fields when it sends the request. initViews must bind the views and
 * build the list before any fetch runs.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.facultyLeaveManagementNew.OnItemClickListener;
import com.lorriro.facultyLeaveManagementNew.OnLeaveSelectListener;
import com.lorriro.facultyLeaveManagementNew.OnLeaveUpdateListener;
import com.lorriro.facultyLeaveManagementNew.OnStatusChangeListener;
import com.lorriro.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveManagementListAdapter;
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
 * Fragment that serves as the search result listener and as the adapter's four row-action
 * listeners. Each callback only records its inputs in fields and opens a dialog or starts a load,
 * so the fields below carry state between the callback, the dialog and the network response.
 */
public class FacultyHrmsLeaveManagementPendingFragment extends BaseFragment implements StringResultListener, OnLeaveUpdateListener, OnStatusChangeListener, OnLeaveSelectListener, OnItemClickListener {

    /**
     * Tag passed to AppUtils.logRequest for each request this fragment queues.
     */
    private static final String TAG = FacultyHrmsLeaveManagementPendingFragment.class.getSimpleName();
    @BindView(R.id.txtNoPendingLeave)
    TextView txtNoPendingLeave;
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    @BindView(R.id.applyOnfabText)
    TextView applyOnfabText;
    @BindView(R.id.fabAddOnBehalfOfLeave)
    FloatingActionButton fabAddOnBehalfOfLeave;
    @BindView(R.id.lytNoConnection)
    LinearLayout lytNoConnection;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.noConnectionContainer)
    RelativeLayout noConnectionContainer;
    /**
     * Taken from each status-0 list response and passed as the "hrmsID" extra to the create/edit
     * activity; it is null until the first such response arrives.
     */
    String hrmsId;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    @BindView(R.id.valueContainer)
    FrameLayout valueContainer;
    @BindView(R.id.rvLeavePendingList)
    RecyclerView rvLeavePendingList;
    Unbinder unbinder;
    @BindView(R.id.include)
    LinearLayout include;
    /**
     * Most recent list response parsed with status 0; it is replaced on every successful fetch.
     */
    facultyHrmsLeaveManagementListModel leaveResponse;
    /**
     * Set by onStatusChange and sent as "remark" only when actionType is 0.
     */
    private String approveRemark = "";
    /**
     * Sent as search_param with every list fetch. onResult replaces it, and it is kept across
     * filter changes, refreshes and paging, so a search stays applied until a new search string
     * arrives.
     */
    private String searchParam = "";
    /**
     * Comma-free or not, this is passed through unchanged as sms_institute_user_ids. It is null
     * until the first approve or reject callback sets it.
     */
    private String smsUserIds;
    /**
     * Set by onLeaveUpdate and sent as "remark" only when actionType is 1.
     */
    private String rejectRemark = "";
    /**
     * Set by onLeaveSelect and sent by callCancelLeave.
     */
    private String cancelRemark = "";
    /**
     * 0 is set by onStatusChange (approve), 1 by onLeaveUpdate (reject) and 2 by onLeaveSelect
     * (cancel). showConfirmDialog and updateLeaveStatus branch on 0 and 1; the cancel path goes
     * through showCancelDialog and callCancelLeave.
     */
    private int actionType = 0;
    /**
     * First visible adapter position from the latest scroll event.
     */
    private int lastVisiblePosition;
    private FacultyHrmsLeaveManagementListAdapter leaveListAdapter;
    /**
     * Zero-based page sent as "paginate". Only loadNextPage increments it; every other path resets
     * it to 0. A value of 0 shows the full progress bar, and any higher value shows the load-more
     * bar instead.
     */
    private int pageNumber = 0;
    // 1 clears the list before adding the first page, 2 appends to it.
    private int fetchMode = 2;
    /**
     * Copied from the adapter's smsCheck argument and sent as send_sms with approve and reject.
     */
    private int sendSms = 0;
    /**
     * Positive button text for the approve/reject dialog, chosen from actionType in
     * showConfirmDialog.
     */
    private String actionButtonLabel;
    /**
     * Created once per view in initViews and handed to the adapter. The fragment changes it only
     * in place (clear, addAll, remove) and then notifies the adapter, so the adapter and the
     * fragment keep working on the same list.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> leaveList;
    /**
     * Shared with the RecyclerView scroll listener, which reads child and item counts from it to
     * decide when to page.
     */
    private LinearLayoutManager layoutManager;
    /**
     * pendingPageIndex and pendingPageCount are reset to 0, and isRefreshing is set to true, by
     * both the swipe refresh and the no-connection retry.
     */
    private int pendingPageCount;
    private int pendingPageIndex;
    private boolean isRefreshing;
    /**
     * Gates loadNextPage. It is set true by any non-empty page and false by an empty first page, a
     * non-zero list status or a network error. An empty later page leaves it unchanged.
     */
    private boolean hasMorePages = true;
    /**
     * Set just before a list request is queued and cleared when its response or error arrives.
     * While it is set, loadNextPage returns at once, so fast scrolling does not queue duplicate
     * page requests. Approve, reject and cancel requests do not touch it.
     */
    private boolean isLoading = false;
    /**
     * True when the fragment starts without saved state; the first status-0 list response clears
     * it.
     */
    private boolean isFirstLoad = false;
    /**
     * Labels built in onAttach. Their order (0, 1, 2) matches the case indexes in
     * showFilterDialog.
     */
    CharSequence[] filterItems;
    /**
     * Item shown as checked when the filter dialog opens; only the dialog's own cases update it.
     */
    private int selectedFilterIndex = 0;
    /**
     * Sent as "flag" with each list fetch. The initial "0,5" matches filter index 0, so the first
     * load and the default dialog selection agree.
     */
    private String currentFlag = "0,5";
    /**
     * Kept in a field so the item-click lambda can dismiss the dialog it belongs to. It is
     * assigned before show(), so it is set by the time any item can be clicked.
     */
    private AlertDialog filterDialog;


    /**
     * ButterKnife click binding for btnFilter. initViews hides that button, so filter changes
     * normally come through the dashboard activity's listener instead.
     */
    @OnClick({R.id.btnFilter})
    public void onViewClicked() {
        showFilterDialog();
    }

    /**
     * Single-choice dialog that switches the list filter. Picking an item resets paging and
     * reloads from page 0 with the matching flag.
     */
    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));
        builder.setSingleChoiceItems(filterItems, selectedFilterIndex, (dialog, which) -> {

            // Each case clears the list first and then fetches with fetchMode 2. Because the list
            // is already empty, appending page 0 gives exactly that page. For example, picking
            // index 2 sends flag "5" with paginate "0". Clicking the item that is already checked
            // still reloads.
            switch (which) {


                case 0:
                    AppUtils.hideKeyboard(getActivity());
                    currentFlag = "0,5";
                    pageNumber = 0;
                    selectedFilterIndex = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaveList(currentFlag);
                    break;

                case 1:
                    AppUtils.hideKeyboard(getActivity());
                    currentFlag = "0";
                    pageNumber = 0;
                    selectedFilterIndex = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaveList(currentFlag);
                    break;

                case 2:
                    AppUtils.hideKeyboard(getActivity());
                    currentFlag = "5";
                    pageNumber = 0;
                    selectedFilterIndex = which;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaveList(currentFlag);
                    break;
            }

            // The dialog closes after any pick, so the user sees the reload at once.
            filterDialog.dismiss();

        });

        filterDialog = builder.create();
        filterDialog.show();
    }

    /**
     * Asks the server to cancel one leave, identified by the row's random_no as randomId, with the
     * remark stored by onLeaveSelect. Without a network it only shows a toast and sends nothing.
     */
    private void callCancelLeave(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, int position) {
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        } else {
            // The full progress bar covers the list while the cancel is in flight; both response
            // branches hide it.
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            params.put("randomId", String.valueOf(modelLeaveList.getRandom_no()));
            params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
            params.put("remark", String.valueOf(cancelRemark));

            AppUtils.logRequest(TAG, "https://portal.example/api/faculty_leave/cancel_final", params);
            Request<JSONObject> request = new JsonObjectRequest(
                    Request.Method.POST, "https://portal.example/api/faculty_leave/cancel_final", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            int status = response.optInt("status");
                            // Reading the status does not touch views. Returning here after
                            // onDestroyView avoids using views that unbind has released.
                            if (getView() == null) return;
                            // Here status 1 only shows the message and keeps the row. Any other
                            // status removes this leave's row and reloads the current filter.
                            if (status == 1) {
                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                                leaveContainer.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                            } else {
                                leaveContainer.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);

                                // The leave's own row is removed, if the list still holds it (it
                                // may have been reloaded while the request was in flight).
                                leaveList.remove(modelLeaveList);
                                // Page 0 with fetchMode 1 makes the reload clear the list when the
                                // fresh first page arrives. The reload therefore replaces the rows
                                // instead of appending duplicates of rows already shown.
                                leaveListAdapter.notifyDataSetChanged();
                                pageNumber = 0;
                                fetchMode = 1;
                                loadLeaveList(currentFlag);

                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The view check comes first, so a toast is never raised after the
                            // view is gone.
                            if (getView() == null) return;
                            Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                            error.printStackTrace();
                        }
                    }
            );
            // 300000 ms timeout with no retries, so a slow server does not get the cancel sent
            // again.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    300000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag groups this request in the app-wide queue.
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeaveDeleteLeave");
        }
    }

    /**
     * Fetches one page of leaves for the given flag and merges it into leaveList according to
     * pageNumber and fetchMode. With no network it shows the no-connection layout with the
     * wifi-off icon, stops the refresh spinner and hides the list with INVISIBLE. In that case
     * isLoading is not set, so a later scroll can still try to page.
     */
    private void loadLeaveList(String currentFlag) {
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            // Clears a leftover error layout from an earlier failed load before the new request
            // starts.
            lytNoConnection.setVisibility(View.GONE);

            //Set page to fetch based on type of loading.
            if (pageNumber == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }

            //Hide the main progress bar while the swipe refresh indicator is shown.
            if (swipeRefresh.isRefreshing()) {
                progressbar.setVisibility(View.GONE);
            }

            Map<String, String> params = new HashMap<>();
            params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
            if (currentFlag == "0") {
                params.put("flag", currentFlag);
            } else if (currentFlag == "5") {
                params.put("flag", currentFlag);
            } else if (currentFlag == "0,5") {
                params.put("flag", currentFlag);
            }

            // Always sent, as an empty string until a search arrives.
            params.put("search_param", searchParam);
            // For example, after two loadNextPage calls following a fresh load, this sends "2".
            params.put("paginate", String.valueOf(pageNumber));
            params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());


            //Flag to prevent multiple request.
            isLoading = true;

            // Logs the endpoint and parameters under this fragment's tag before the request is
            // queued.
            AppUtils.logRequest(TAG, "https://portal.example/api/faculty_leave/faculty_management_list2", params);

            final Request<JSONObject> loginRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://portal.example/api/faculty_leave/faculty_management_list2",
                    params,
                    (JSONObject response) -> {
                        // Any exception thrown while parsing or updating views is caught and
                        // printed. isLoading has already been cleared by then, so paging is not
                        // blocked.
                        try {
                            //Reset loading flag.
                            isLoading = false;

                            int status = response.optInt("status");
                            // For this endpoint, status 0 means success. Any other status stops
                            // paging and shows the server's msg.
                            if (status == 0) {


                                // Gson maps the whole response into the model, including the
                                // on-behalf flag, the hrms id, sms_available and the data rows.
                                leaveResponse = new Gson().fromJson(response.toString(), facultyHrmsLeaveManagementListModel.class);
                                // The on-behalf button and its label are shown only when
                                // apply_on_behalf_off is 1. Each response re-evaluates this.
                                if (leaveResponse.getApply_on_behalf_off() == 1) {


                                    fabAddOnBehalfOfLeave.setVisibility(View.VISIBLE);
                                    applyOnfabText.setVisibility(View.VISIBLE);


                                } else {
                                    fabAddOnBehalfOfLeave.setVisibility(View.GONE);
                                    applyOnfabText.setVisibility(View.GONE);
                                }

                                hrmsId = String.valueOf(leaveResponse.getHrms_id());


                                // Non-empty page: show the list, hide the empty text, and merge
                                // the rows.
                                if (leaveResponse.getData().size() > 0) {
                                    hasMorePages = true;
                                    progressbar.setVisibility(View.GONE);
                                    loadMoreProgressbar.setVisibility(View.GONE);
                                    rvLeavePendingList.setVisibility(View.VISIBLE);
                                    txtNoPendingLeave.setVisibility(View.GONE);


                                    // Only a refresh-type load (fetchMode 1) of page 0 clears the
                                    // list before adding rows. Example: a refresh with 30 rows
                                    // shown and 10 returned leaves 10 rows. A following
                                    // loadNextPage (page 1, fetchMode 2) that returns 10 leaves
                                    // 20.
                                    if (fetchMode == 1) {
                                        if (pageNumber == 0) {
                                            leaveList.clear();
                                        }
                                    }
                                    leaveList.addAll(leaveResponse.getData());

                                    // Every row, including rows from earlier pages, is given this
                                    // response's sms_available, so all rows carry the latest
                                    // value.
                                    for (int i = 0; i < leaveList.size(); i++) {
                                        leaveList.get(i).setSms_availableD(leaveResponse.getSms_available());
                                    }
                                    leaveListAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page 0 shows the "no pending leave" text and stops
                                    // paging. An empty later page leaves the rows and hasMorePages
                                    // as they were.
                                    if (pageNumber == 0) {
                                        hasMorePages = false;
                                        progressbar.setVisibility(View.GONE);
                                        loadMoreProgressbar.setVisibility(View.GONE);
                                        txtNoPendingLeave.setVisibility(View.VISIBLE);
                                        rvLeavePendingList.setVisibility(View.GONE);

                                    }
                                }

                                // The first successful load ends the first-load state.
                                if (isFirstLoad) {
                                    isFirstLoad = false;
                                }

                                // Stops a pull-to-refresh spinner that started this load.
                                if (swipeRefresh.isRefreshing()) {
                                    swipeRefresh.setRefreshing(false);
                                }
                                leaveContainer.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                            } else {
                                // Paging stops after a non-zero status, so scrolling no longer
                                // requests more pages until a later load returns a non-empty page.
                                hasMorePages = false;
                                leaveContainer.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    (VolleyError volleyError) -> {
                        //Reset loading flag.
                        isLoading = false;
                        // Paging stops after a network error. hasMorePages becomes true again only
                        // when a later load returns a non-empty page.
                        hasMorePages = false;
                        // Both flags are reset before this check, so they stay correct even when
                        // the view is already gone.
                        if (getView() == null) return;

                        // The list is hidden (GONE) and the error layout with the error icon is
                        // shown. Tapping that layout runs the retry listener set in initViews.
                        leaveContainer.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.VISIBLE);
                        imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                        txtConnectionTitle.setText("Network Error");

                        progressbar.setVisibility(View.GONE);
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        } else {
                            progressbar.setVisibility(View.GONE);
                        }
                    }
            );
            // The list fetch allows 2 retries with a 300000 ms initial timeout and the default
            // backoff. The approve, reject and cancel requests allow none.
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(
                    300000,
                    2,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag groups this request in the app-wide queue.
            MyApplication.getInstance().addToRequestQueue(loginRequest, "callWebServiceFacultyLeaveManagementList");

        }
    }

    /**
     * Sends an approve or reject for one leave, using the remark, SMS flag and SMS user ids that
     * the adapter callback stored just before the confirm dialog. actionType 1 selects the reject
     * endpoint with rejectRemark, and 0 selects the approve endpoint with approveRemark. Without a
     * network it shows the no-connection layout instead of sending anything.
     */
    private void updateLeaveStatus(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, int position) {
        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            // Progress is shown the same way as in a list fetch: the full bar on page 0, otherwise
            // the load-more bar.
            leaveContainer.setVisibility(View.VISIBLE);
            //Set page to fetch based on type of loading.
            if (pageNumber == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            Map<String, String> paramsForFacultys = new HashMap<>();
            String URL = null;
            if (actionType == 1) {
                paramsForFacultys.put("remark", String.valueOf(rejectRemark));
                URL = "https://portal.example/api/faculty_leave/leave_reject";
            } else if (actionType == 0) {
                paramsForFacultys.put("remark", String.valueOf(approveRemark));
                URL = "https://portal.example/api/faculty_leave/leave_approve";
            }

            paramsForFacultys.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            // randomId comes from the row the user acted on. sms_institute_user_ids may be null if
            // no SMS ids were given.
            paramsForFacultys.put("send_sms", String.valueOf(sendSms));
            paramsForFacultys.put("randomId", modelLeaveList.getRandom_no());
            paramsForFacultys.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
            paramsForFacultys.put("sms_institute_user_ids", smsUserIds);
            AppUtils.logRequest(TAG, URL, paramsForFacultys);

            final Request<JSONObject> loginRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    URL,
                    paramsForFacultys,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            int status = response.optInt("status");
                            if (getView() == null) return;
                            // Status 0 is treated as success. The leave's row is looked up again,
                            // since the list may have changed while the request was in flight, and
                            // removed; then the list is reloaded for the current filter.
                            if (status == 0) {
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                // Page 0 with fetchMode 1 makes the follow-up reload replace the
                                // list rather than append to it.
                                pageNumber = 0;
                                fetchMode = 1;
                                if (actionType == 1) {

                                    Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                                    // The row is removed before the reload, so it disappears at
                                    // once even if the reload later fails.
                                    removeRow(modelLeaveList);

                                    loadLeaveList(currentFlag);


                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                                    removeRow(modelLeaveList);

                                    loadLeaveList(currentFlag);

                                }

                                // Stops any pull-to-refresh spinner that is still showing.
                                if (swipeRefresh.isRefreshing()) {
                                    swipeRefresh.setRefreshing(false);
                                }

                            } else {
                                // With a non-zero status the list is left as it was and only the
                                // server's msg is shown.
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error layout appears in place of the list. Tapping it reloads
                            // the list; it does not send the approve or reject again.
                            if (getView() == null) return;
                            leaveContainer.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            lytNoConnection.setVisibility(View.VISIBLE);
                            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                            txtConnectionTitle.setText("Network Error");

                            progressbar.setVisibility(View.GONE);
                        }
                    }
            );
            // No retries, so a slow server does not get the status change sent again.
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(
                    300000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag groups this request in the app-wide queue.
            MyApplication.getInstance().addToRequestQueue(loginRequest, "callWebServiceLeaveStatusUpdate");
        }
    }

    /**
     * Removes one row by looking it up with indexOf. If the row is no longer in the list, for
     * example because a reload replaced it, nothing happens. notifyItemRemoved animates the
     * removal, and notifyItemRangeChanged rebinds the rows that moved up. Example: with 5 rows,
     * removing index 1 leaves 4, and positions 1 onward are rebound.
     */
    private void removeRow(facultyHrmsLeaveManagementListModel.DataBean item) {
        int index = leaveList.indexOf(item);
        if (index >= 0) {
            leaveList.remove(index);
            leaveListAdapter.notifyItemRemoved(index);
            leaveListAdapter.notifyItemRangeChanged(index, leaveList.size());
        }
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23 (M), so on older devices the
     * on-behalf label's visibility never changes with scrolling. Scrolling down hides the label,
     * and any other scroll change shows it again.
     */
    private void setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            include.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        applyOnfabText.setVisibility(View.GONE);
                    } else if (scrollX == scrollY) {
                        applyOnfabText.setVisibility(View.VISIBLE);
                    } else {
                        applyOnfabText.setVisibility(View.VISIBLE);

                    }

                }
            });
        }
    }

    private void initViews(View view, Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, view);

        if (savedInstanceState == null) {
            isFirstLoad = true;
        }

        // Hidden, so filter changes come through the dashboard activity's listener rather than the
        // filter dialog.
        btnFilter.setVisibility(View.GONE);

        // Handles filter modes from the dashboard the same way as the filter dialog: clear the
        // list, reset to page 0, fetch with fetchMode 2. It does not update selectedFilterIndex.
        FacultyHrmsLeaveManagementDashboardActivity.setFilterSelectedListener(new FacultyHrmsLeaveManagementDashboardActivity.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(String mode) {
                if (mode == "0,5") {
                    AppUtils.hideKeyboard(getActivity());
                    currentFlag = "0,5";
                    pageNumber = 0;
                    leaveList.clear();
                    fetchMode = 2;

                    loadLeaveList("0,5");

                } else if (mode == "0") {
                    AppUtils.hideKeyboard(getActivity());
                    currentFlag = "0";
                    pageNumber = 0;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaveList("0");
                } else if (mode == "5") {
                    AppUtils.hideKeyboard(getActivity());
                    currentFlag = "5";
                    pageNumber = 0;
                    leaveList.clear();
                    fetchMode = 2;
                    loadLeaveList("5");
                }
            }

        });
        //Setup listeners
        leaveList = new ArrayList<>();
        leaveList.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(layoutManager);
        // The fragment is passed four times, once for each row listener type it implements.
        leaveListAdapter = new FacultyHrmsLeaveManagementListAdapter(getActivity(), leaveList, this, this, this, this);
        rvLeavePendingList.setAdapter(leaveListAdapter);
        // Adds the end-of-list paging listener once the layout manager and adapter are in place.
        setupRecyclerScroll();

        // A pull-to-refresh reloads page 0 with fetchMode 1. The current rows stay visible until
        // the new first page replaces them. The filter and search string are kept.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pendingPageIndex = 0;
                pendingPageCount = 0;
                isRefreshing = true;


                pageNumber = 0;
                fetchMode = 1;
                loadLeaveList(currentFlag);
            }
        });
        lytNoConnection.setVisibility(View.GONE);
        // The retry shows the full progress bar and hides the error layout, then reloads page 0
        // with the current filter.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                pendingPageIndex = 0;
                pendingPageCount = 0;
                isRefreshing = true;

                pageNumber = 0;
                fetchMode = 1;
                loadLeaveList(currentFlag);

            }
        });
        // The floating button and its label open the same create screen with the current hrmsId,
        // which is null if no list has loaded yet.
        fabAddOnBehalfOfLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HrmsOnBehalfOfCreateLeaveActivity.class);
                intent.putExtra("hrmsID", hrmsId);
                startActivity(intent);
            }
        });

        applyOnfabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HrmsOnBehalfOfCreateLeaveActivity.class);
                intent.putExtra("hrmsID", hrmsId);
                startActivity(intent);
            }
        });

    }

    /**
     * The filter labels need resources, so they are built once the fragment has a context. Their
     * order sets the indexes 0, 1 and 2 used by showFilterDialog.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        filterItems = new CharSequence[]{
                getResources().getString(R.string.allLeave),
                getResources().getString(R.string.pending_leave),
                getResources().getString(R.string.partial_approved_),
        };
    }

    /**
     * Requests the next page when no list load is in flight, the network is up and hasMorePages is
     * true. The page number is advanced before the request and fetchMode 2 makes the response
     * append. With no network it shows a toast and leaves pageNumber unchanged.
     */
    private void loadNextPage() {

        // Prevent multiple simultaneous loads
        if (isLoading) return;

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (hasMorePages) {
                pageNumber++;
                fetchMode = 2;
                loadMoreProgressbar.setVisibility(View.VISIBLE);
                loadLeaveList(currentFlag);
            }
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Triggers loadNextPage when the last item is within the visible range. Example: with 20
     * items, 8 visible and the first visible at 12, 8 + 12 >= 20 loads the next page. An empty
     * list reports -1 as the first position, so it never triggers. onScrolled fires many times per
     * gesture and also after layout passes, so isLoading is what keeps each page to a single
     * request.
     */
    private void setupRecyclerScroll() {
        rvLeavePendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //Loads the next page once the list is scrolled to its end.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Reads the fragment's layout manager, not a new one, so the counts match the list
                // being shown.
                LinearLayoutManager layoutManager = FacultyHrmsLeaveManagementPendingFragment.this.layoutManager;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadNextPage();
                }

                lastVisiblePosition = firstVisibleItemPosition;
            }

            // Adds nothing beyond the default behaviour.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Builds the approve or reject confirmation from actionType: 1 uses the reject title, message
     * and button, and 0 uses the approve ones. Both branches of the positive button call
     * updateLeaveStatus the same way, and that method picks the endpoint from actionType when it
     * runs.
     */
    private void showConfirmDialog(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (actionType == 1) {
            builder.setTitle(getString(R.string.confirmRejectLeave));
            builder.setMessage(getString(R.string.confirmRejectMessage));
            actionButtonLabel = getString(R.string.reject);
        } else if (actionType == 0) {
            builder.setTitle(getString(R.string.confirmApprove));
            builder.setMessage(getString(R.string.confirmApproveMessage));
            actionButtonLabel = getString(R.string.approve);
        }
        builder.setPositiveButton(actionButtonLabel, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                if (actionType == 1) {
                    updateLeaveStatus(modelLeaveList, position);
                } else if (actionType == 0) {
                    updateLeaveStatus(modelLeaveList, position);
                }
            }
        });
        // Cancel only closes the dialog. The stored remark and SMS fields stay until the next row
        // action overwrites them.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Asks for confirmation before cancelling a leave. The positive button calls callCancelLeave,
     * which sends the remark that onLeaveSelect stored.
     */
    private void showCancelDialog(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        builder.setPositiveButton(getString(R.string.YesCancel), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                callCancelLeave(modelLeaveList, position);


            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * initViews must run before loadLeaveList, because the load reads bound views, leaveList and
     * the adapter. Each new view starts a fetch with the current filter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hrms_faculty_leave_management_pending, container, false);
        initViews(view,savedInstanceState);
         loadLeaveList(currentFlag);
        setupScrollListener();
        return view;
    }

    /**
     * A new search string replaces the list: page 0 with fetchMode 1, sent with the current
     * filter.
     */
    @Override
    public void onResult(String searchString) {
        fetchMode = 1;
        pageNumber = 0;
        searchParam = searchString;
        loadLeaveList(currentFlag);
    }

    /**
     * Approve path: stores the remark and SMS choices with actionType 0, then asks for
     * confirmation.
     */
    @Override
    public void onStatusChange(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, String remark, int position, int smsCheck, String smsIds) {
        actionType = 0;
        approveRemark = remark;
        sendSms = smsCheck;
        smsUserIds = smsIds;
        showConfirmDialog(modelLeaveList, position);
    }

    /**
     * Reject path: stores the remark and SMS choices with actionType 1, then asks for
     * confirmation.
     */
    @Override
    public void onLeaveUpdate(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, String remark, int position, int smsCheck, String smsIds) {
        actionType = 1;
        rejectRemark = remark;
        sendSms = smsCheck;
        smsUserIds = smsIds;
        showConfirmDialog(modelLeaveList, position);
    }

    /**
     * Cancel path: actionType 2 matches neither the approve nor the reject branch, and the remark
     * is stored for callCancelLeave.
     */
    @Override
    public void onLeaveSelect(facultyHrmsLeaveManagementListModel.DataBean modelLeaveList, String remark, int position) {
        actionType = 2;
        cancelRemark = remark;
        showCancelDialog(modelLeaveList, position);
    }

    /**
     * Opens the create activity in edit mode, passing the row model under
     * FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA together with the current hrmsId.
     */
    @Override
    public void onItemClick(facultyHrmsLeaveManagementListModel.DataBean model, int position) {
        Intent intent = new Intent(activity.getBaseContext(), HrmsOnBehalfOfCreateLeaveActivity.class);
        intent.putExtra("FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA", model);
        intent.putExtra("hrmsID", hrmsId);
        getActivity().startActivity(intent);
    }

    /**
     * Adds nothing beyond the default behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Callbacks of requests still in flight check getView()
        // and return before touching unbound views.
        unbinder.unbind();
    }
}
