/*
 * Shows a paged, searchable and filterable list of processed student leave records, and lets the
 * user flip a leave's status or delete it through POST requests on the app-wide Volley queue.
 * Every list fetch goes through loadLeaveList, which reads the shared fields page, loadMode,
 * filterType and searchParam, so each caller sets these before calling it. Page 0 with loadMode 1
 * replaces the rows, while loadMode 2 appends them. Scrolling near the end calls loadNextPage,
 * which the loading and hasMore flags hold back. Adapter callbacks lead either to the status
 * dialog and a status change that reloads from page 0, or to a delete confirmation.
 */
package com.lorriro.leaveManagmentModule.activity;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.leaveManagmentModule.adapters.LeaveProcessedAdapter;
import com.lorriro.model.StudentLeaveManagementModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.dialog2.ExamScheduleSmsConfirmDialog;
import app.leave.listener.QuadIntListener;
import app.leave.listener.StringResultListener;
import app.leave.listener.StudentLeaveListener;
import app.storage.prefs.PrefsHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Receives search text through onResult and row actions through onApprove and onReject, since the
 * adapter is given this fragment as its listener.
 */
public class LeaveManagementProcessedFragment extends Fragment implements StringResultListener, StudentLeaveListener {


    /**
     * View fields are filled by ButterKnife in setupViews and hold nothing once onDestroyView
     * unbinds them.
     */
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.txtNoProcessedLeave)
    TextView txtNoProcessedLeave;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Kept so onDestroyView can release the bindings made in setupViews.
     */
    Unbinder unbinder;
    /**
     * Holds the last successful list response as parsed by Gson; only its data rows and
     * sms_available value are read.
     */
    StudentLeaveManagementModel leaveData;
    @BindView(R.id.include)
    LinearLayout include;
    /**
     * The same list instance is handed to the adapter, so any change to it must be followed by an
     * adapter notify call for the rows on screen to match.
     */
    private List<StudentLeaveManagementModel.DataBean> leaveList;
    private AlertDialog filterDialog;
    /**
     * Zero-based page index sent as "paginate"; page 0 shows the full-screen progressbar and later
     * pages show the load-more bar.
     */
    private int page = 0;
    /**
     * Flag sent with each list request: 3 for all leaves, 1 for approved, 2 for rejected. Its
     * start value 3 matches selectedFilter 0, the "all" entry.
     */
    private int filterType = 3;
    /**
     * Index of the checked entry in filterOptions, used to preselect it the next time the dialog
     * opens.
     */
    private int selectedFilter = 0;
    /**
     * Reset to 0 by the refresh gesture together with firstIndex.
     */
    private int scrollOffset;
    private int firstIndex;
    /**
     * Set in showStatusDialog: 1 when the leave is approved (status 1), 0 when it is rejected
     * (status 2). updateLeaveStatus turns it into the opposite flag.
     */
    private int statusFlag;
    /**
     * Copied from each successful list response and passed to the SMS confirm dialog.
     */
    private int smsAvailable;
    /**
     * With 1 the list is cleared just before new rows are added and the empty message shows on no
     * data. With 2 rows are appended and an empty answer leaves the shown rows alone.
     */
    private int loadMode = 2; // 1 - for Searching 2- for Paging
    /**
     * The four SMS choices returned by the confirm dialog's onQuad callback, sent with the next
     * status change.
     */
    private int sendSms = 0;
    private int sendSmsParent1 = 0;
    private int sendSmsParent2 = 0;
    private int sendSmsNon = 0;
    /**
     * Written by the scroll listener with the first visible row position.
     */
    private int lastVisiblePosition;
    private String searchParam = "";
    /**
     * Set when the fragment is created without saved state. The first successful list response
     * consumes it and runs the entry animation once.
     */
    private boolean animateOnLoad = false;
    /**
     * Cleared after an empty page, a non-zero status or a network error, which stops loadNextPage
     * from asking for more pages.
     */
    private boolean hasMore = true;
    /**
     * True from sending a list request until its response or error arrives, so scroll events do
     * not start a second request.
     */
    private boolean loading = false;
    private boolean refreshing;
    /**
     * Built in onAttach. Its order (all, approved, rejected) must match the switch cases in
     * showFilterDialog.
     */
    CharSequence[] filterOptions;
    private LinearLayoutManager layoutManager;
    private LeaveProcessedAdapter adapter;
    private ExamScheduleSmsConfirmDialog statusDialog;
    /**
     * The latest list request, kept so the next call to loadLeaveList can cancel it.
     */
    private Request<JSONObject> listRequest;


    /**
     * Posts the leave id with the institute and user ids. The row is removed locally only when the
     * server answers with status 0.
     */
    private void deleteLeave(StudentLeaveManagementModel.DataBean item, final int position) { // TO delete Leave Record

        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            progressbar.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("institute_id", PrefsHelper.getString("institute_id", ""));
            // Role "4" sends the stored student id as the user id. Any other role sends the stored
            // institute user id, falling back to the session's user id.
            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {/* 4 Student */
                params.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
            } else {
                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
            }
            params.put("leave_id", "" + item.getLeave_id());
            AppUtils.logRequest("LeaveManagementProcesse", "https://school.example/api/student_leave/delete", params);
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/student_leave/delete", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    String logMessage = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();

                    // A null progressbar means the view was unbound after the request was sent, so
                    // the UI is not touched.
                    if (progressbar == null) {
                        return;
                    }
                    // Status 0 means success in every response handler in this class; any other
                    // value shows the server's msg text.
                    if ((response.optInt("status")) == 0) {

                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                        progressbar.setVisibility(View.GONE);

                        // Removes the row found by leave id, since the list may have changed
                        // while the request was in flight. The range change after the removal
                        // makes the rows below rebind with their shifted positions.
                        int index = findLeaveIndex(item.getLeave_id());
                        if (index >= 0) {
                            leaveList.remove(index);
                            adapter.notifyItemRemoved(index);
                            adapter.notifyItemRangeChanged(index, leaveList.size());
                        }
                    } else {
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressbar == null) {
                        return;
                    }
                    progressbar.setVisibility(View.GONE);
                    String logMessage = "Error" + error.getMessage();
                }
            });
            // Five-minute timeout with up to two retries. With Volley's backoff multiplier of 1.0
            // the timeout grows by its own size on each retry: 300000, then 600000, then 1200000
            // ms.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            // The tag groups this request in the shared queue under a name of its own.
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeaveDeleteLeave");
        }

    }

    /**
     * Sends the opposite of the leave's current status together with the four SMS choices. On
     * success it updates the row locally and reloads the whole list from page 0.
     */
    private void updateLeaveStatus(StudentLeaveManagementModel.DataBean item, final int position) {  // TO Change  Status of Leave

        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            // Page 0 shows the centre progressbar; a later page shows the load-more bar and makes
            // the list container visible.
            if (page == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                if (include != null) {
                    include.setVisibility(View.VISIBLE);
                }
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }

            Map<String, String> params = new HashMap<>();
            params.put("institute_id", PrefsHelper.getString("institute_id", ""));
            params.put("leave_id", "" + item.getLeave_id());
            params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
            // Example: a leave with status 1 gives statusFlag 1 and is sent with flag 2; status 2
            // gives statusFlag 0 and is sent with flag 1.
            if (statusFlag == 1) {
                params.put("flag", String.valueOf(2));

            } else if (statusFlag == 0) {
                params.put("flag", String.valueOf(1));
            }
            // These hold whatever the confirm dialog last returned; all start at 0 before any
            // dialog choice.
            params.put("send_sms",String.valueOf(sendSms));
            params.put("send_sms_parent1",String.valueOf(sendSmsParent1));
            params.put("send_sms_parent2",String.valueOf(sendSmsParent2));
            params.put("send_sms_non",String.valueOf(sendSmsNon));

            AppUtils.logRequest("LeaveManagementProcesse", "https://school.example/api/student_leave/change_status", params);
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/student_leave/change_status", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    String logMessage = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();

                    if (progressbar == null) {
                        return;
                    }
                    // On success the local row is updated first and then the whole list is
                    // requested again from page 0, with the current search text and filter.
                    if ((response.optInt("status")) == 0) {

                        progressbar.setVisibility(View.GONE);
                        // Page 0 with loadMode 1 makes the reload below replace the rows instead
                        // of appending to them.
                        page = 0;
                        loadMode = 1;
                        // statusFlag 1 means the leave was approved and has now been rejected.
                        if(statusFlag==1){
                            Toast.makeText(getActivity(),getString(R.string.leaveRejected),Toast.LENGTH_SHORT).show();
                            // Status 2 is written locally to match the flag 2 sent above, on the
                            // leave the dialog was opened for.
                            item.setStatus(2);
                            adapter.notifyDataSetChanged();
                            loadLeaveList();
                        }else{
                            // Otherwise the leave was rejected (statusFlag 0) and is now approved,
                            // matching flag 1.
                            item.setStatus(1);
                            Toast.makeText(getActivity(),getString(R.string.leaveApproved),Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            loadLeaveList();
                        }

                        // Stops the swipe spinner if the status change was started while a refresh
                        // gesture was showing.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    } else {
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressbar == null) {
                        return;
                    }
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    String logMessage = "Error" + error.getMessage();
                    Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            });
            // No retries, so a slow server does not get the status change sent again.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceLeaveStatusUpdate");
        }

    }

    /**
     * The single list fetch used by refresh, tab change, search, filter, paging and status
     * changes. It reads page, loadMode, filterType and searchParam as set by the caller, and
     * cancels any list request still in flight.
     */
    private void loadLeaveList() { // To Load Leave List if Pagination is Enable
        if (!CommonUtils.checkNetworkConnected(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {

            // The list container stays invisible while page 0 loads, so old rows are not seen
            // under the centre progressbar.
            if (page == 0) {
                include.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                include.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            // During a swipe refresh its own spinner is the only indicator, so the centre
            // progressbar is hidden again.
            if (swipeRefresh.isRefreshing()) {
                progressbar.setVisibility(View.GONE);
            }
            Map<String, String> params = new HashMap<>();

            // The selected academic year defaults to 0 when none is stored.
            params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
            params.put("institute_id", PrefsHelper.getString("institute_id", ""));
            params.put("paginate", "" + page);
            // Only the values 1, 2 and 3 add a flag; any other filterType sends the request
            // without one.
            if (filterType == 1) {
                params.put("flag", String.valueOf(filterType)); // Leave Approved
            } else if (filterType == 2) {
                params.put("flag", String.valueOf(filterType)); // Leave Rejected
            } else if (filterType == 3) {
                params.put("flag", String.valueOf(filterType)); // All Leaves
            }

            // An empty searchParam is sent as is, so an empty query asks for unfiltered rows.
            params.put("search_param", searchParam);
            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {/* 4 Student */
                params.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
            } else {
                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
            }

            // Role and subrole ids go with every list request besides the user id chosen above.
            params.put("roleId", AppUtils.SessionPrefs.getRole());
            params.put("subrole_id", AppUtils.SessionPrefs.getSubrole());

            // Set before the request is queued and cleared in both callbacks; loadNextPage does
            // nothing while it is true.
            loading = true;
            AppUtils.logRequest("LeaveManagementProcesse", "https://school.example/api/student_leave/student_management_list", params);
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/student_leave/student_management_list", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    String logMessage = "callWebServiceStudentLeaveManagementList : onResponse: >> " + response.toString();

                    // Cleared before the view check, so paging is not left blocked if the view is
                    // gone.
                    loading = false;
                    if (progressbar == null) {
                        return;
                    }
                    if ((response.optInt("status")) == 0) {
                        CommonUtils.dismissProgressDialog();

                        Gson gson = new Gson();

                        // The whole response is parsed, so the rows and sms_available come from
                        // the same answer.
                        leaveData = gson.fromJson(response.toString(), StudentLeaveManagementModel.class);
                        smsAvailable = leaveData.getSms_available();

                        // A non-empty page keeps hasMore true, so the next scroll to the end asks
                        // for the following page.
                        if (leaveData.getData().size() > 0) {
                            String sizeMessage = "onResponse: =========================" + leaveData.getData().size();
                            hasMore = true;
                            if (include != null) {
                                include.setVisibility(View.VISIBLE);
                            }

                            progressbar.setVisibility(View.GONE);
                            // Clearing right before addAll means, in replace mode, the old rows
                            // stay on screen until the new page has arrived.
                            if(loadMode==1){
                                leaveList.clear();
                            }
                            txtNoProcessedLeave.setVisibility(View.GONE);
                            rvFilterList.setVisibility(View.VISIBLE);
                            leaveList.addAll(leaveData.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page stops paging. The empty message replaces the list only
                            // in replace mode, so an empty later page keeps the rows already
                            // loaded.
                            hasMore = false;
                            loadMoreProgressbar.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);
                            if(loadMode==1){
                                txtNoProcessedLeave.setVisibility(View.VISIBLE);
                                rvFilterList.setVisibility(View.GONE);
                            }
                        }
                        // The entry animation runs once, on the first successful load after a
                        // fresh creation.
                        if (animateOnLoad) {
                            animateOnLoad = false;
                            animateList();
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }

                    } else {
                        // A non-zero status stops paging and, in replace mode, shows the empty
                        // message in place of the list.
                        hasMore = false;
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        if(loadMode==1){
                            txtNoProcessedLeave.setVisibility(View.VISIBLE);
                            rvFilterList.setVisibility(View.GONE);
                        }
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Both flags are reset before the view check, so a failed request leaves
                    // paging stopped until a reload from page 0 sets hasMore again.
                    loading = false;
                    hasMore = false;
                    if (progressbar == null) {
                        return;
                    }
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    // In replace mode a failed load hides the list and shows the empty message; in
                    // append mode the rows already shown stay.
                    if(loadMode==1){
                        txtNoProcessedLeave.setVisibility(View.VISIBLE);
                        rvFilterList.setVisibility(View.GONE);
                    }
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }

                    String logMessage = "Error" + error.getMessage();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            // A request still in flight for an earlier search, filter or page is dropped, so its
            // late answer does not replace or join the rows of this one.
            if (listRequest != null) {
                listRequest.cancel();
            }
            listRequest = request;
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceStudentLeaveManagementList");
        }
    }

    /**
     * Linear search by leave id over the current rows. It returns the first match, or -1 when the
     * id is no longer in the list.
     */
    private int findLeaveIndex(int leaveId) {
        for (int i = 0; i < leaveList.size(); i++) {
            if (leaveList.get(i).getLeave_id() == leaveId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Binds the views, creates the row list and adapter, and wires the scroll, refresh and tab
     * listeners. It must run before any request, since every handler uses these fields.
     */
    private void setupViews(View view, Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, view);
        include.setVisibility(View.INVISIBLE);
        // Only a fresh creation animates the first load; a view rebuilt from saved state shows its
        // rows without it.
        if (savedInstanceState == null) {
            animateOnLoad = true;
        }

        // A new list is created on each view creation, so rows from a previous view are not kept.
        leaveList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(layoutManager);

        adapter = new LeaveProcessedAdapter(getActivity(), leaveList, this);
        rvFilterList.setAdapter(adapter);

        setupScrollListener();

        // A refresh resets scroll values and page, and replaces the rows with page 0 under the
        // current filter and search text.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                scrollOffset = 0;
                firstIndex = 0;
                refreshing = true;
                page = 0;
                loadMode = 1;
                loadLeaveList();
            }
        });

        ((StudentLeaveManagementActivity)getActivity()).setTabChangeListener(position -> {
            if(position==1){
                page = 0;
                loadMode = 1;
                loadLeaveList();
            }
        });

    }

    /**
     * Loads the next page only when no list request is in flight and the last page was not empty.
     * It bumps page before sending and appends with loadMode 2.
     */
    private void loadNextPage() {

        if (!loading) {

            if (NetworkUtils.isNetworkAvailable(getActivity())) {

                if (hasMore) {
                    page++;
                    loadMode = 2;
                    loadLeaveList();
                }

            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The listener checks after every scroll event whether the end of the list is reached and, if
     * so, asks for the next page.
     */
    private void setupScrollListener() {
        rvFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = LeaveManagementProcessedFragment.this.layoutManager;
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // This is the first visible position. Example: 10 rows, first visible 6, 4 rows on
                // screen gives 6 + 4 >= 10, so the next page is requested. An empty list gives -1
                // here and is skipped by the second check.
                int lastItemPosition = layoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + lastItemPosition) >= totalItemCount && lastItemPosition >= 0) {
                    loadNextPage();
                }
                lastVisiblePosition = lastItemPosition;
            }
        });
    }

    /**
     * Shows a delete confirmation. Only the positive button sends the delete request; the negative
     * one just closes the dialog.
     */
    private void confirmDelete(final StudentLeaveManagementModel.DataBean item, final int position) { //To show the Delete Confirm message
        AppUtils.hideKeyboard(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));
        builder.setPositiveButton(getString(R.string.DELETE), new DialogInterface.OnClickListener() {

            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {

                deleteLeave(item,position);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Maps the leave's status to statusFlag and opens the SMS confirm dialog with it and
     * smsAvailable. A status other than 1 or 2 leaves statusFlag at its previous value.
     */
    private void showStatusDialog(StudentLeaveManagementModel.DataBean item, final int position) {  //TO show Status of Leaves
        if(item.getStatus()==1){ /* Leave is Approved */
            statusFlag = 1;
        } else if(item.getStatus()==2){ /* Leave is Rejected*/
            statusFlag = 0;
        }

        // On confirm the four SMS choices are stored in fields, since updateLeaveStatus reads them
        // from there and not from arguments.
        statusDialog = new ExamScheduleSmsConfirmDialog(getActivity(), smsAvailable, statusFlag, new QuadIntListener() {
            @Override
            public void onQuad(int student, int parent1, int parent2, int custom) {

                sendSms = student;
                sendSmsParent1 = parent1;
                sendSmsParent2 = parent2;
                sendSmsNon = custom;

                // The status is read again when the dialog returns, and the request is sent only
                // for status 1 or 2.
                if(item.getStatus()==1){
                    statusFlag = 1;
                    AppUtils.hideKeyboard(getActivity());
                    updateLeaveStatus(item,position);
                } else if(item.getStatus()==2){
                    statusFlag = 0;
                    AppUtils.hideKeyboard(getActivity());
                    updateLeaveStatus(item,position);
                }
            }
        });
        statusDialog.show();
    }

    /**
     * Slides the list container up by 500 pixels and fades it in over 500 ms, then sets a
     * fall-down layout animation on the recycler view.
     */
    private void animateList() {

        include.setTranslationY(500);
        include.setAlpha(0.f);
        include.animate().translationY(0).setDuration(500).alpha(1.f).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(controller);
    }

    /**
     * Each choice maps to a flag: entry 0 to 3 (all), 1 to 1 (approved), 2 to 2 (rejected). It
     * resets page and clears the rows, then loads with loadMode 2, so the new rows are appended to
     * the emptied list.
     */
    public void showFilterDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));

        builder.setSingleChoiceItems(filterOptions, selectedFilter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {

                    case 0:
                        filterType = 3;
                        page = 0;
                        selectedFilter = item;
                        leaveList.clear();
                        loadMode = 2;
                        loadLeaveList();
                        break;
                    case 1:
                        filterType = 1;
                        page = 0;
                        selectedFilter = item;
                        leaveList.clear();
                        loadMode = 2;
                        loadLeaveList();
                        break;
                    case 2:
                        filterType = 2;
                        page = 0;
                        selectedFilter = item;
                        leaveList.clear();
                        loadMode = 2;
                        loadLeaveList();
                        break;
                }
                // The dialog is kept in a field because the click listener is created before the
                // dialog exists and needs it to close itself.
                filterDialog.dismiss();
            }
        });
        filterDialog = builder.create();
        filterDialog.show();
    }

    /**
     * The option labels are built here, once the fragment is attached and its resources can be
     * read.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        filterOptions = new CharSequence[]{getResources().getString(R.string.allLeave),
                getResources().getString(R.string.approvedLeave),
                getResources().getString(R.string.rejectedLeave)};
    }

    /**
     * No request starts here. The first load comes from the tab listener, the refresh gesture, a
     * search, the filter dialog, scrolling or a status change, and loadMode 1 makes it replace the
     * rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leave_management_processed, container, false);
        setupViews(view, savedInstanceState);
        loadMode = 1;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. View fields are null after this, and network
        // callbacks that arrive later return on a null progressbar.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The filter button opens the single-choice filter dialog.
     */
    @OnClick(R.id.btnFilter)
    public void onViewClicked() {
        showFilterDialog();
    }

    /**
     * Called by the adapter for a row. It opens the status dialog, which switches an approved
     * leave to rejected or a rejected one to approved.
     */
    @Override
    public void onApprove(StudentLeaveManagementModel.DataBean item, int position) {
        AppUtils.hideKeyboard(getActivity());
        showStatusDialog(item, position);
    }

    /**
     * New search text replaces the list: page 0 in replace mode, with the current filter still
     * applied.
     */
    @Override
    public void onResult(String query) {
        String searchMessage = "onSearch: ======== " + query;
        loadMode = 1;
        page = 0;
        searchParam = query;
        loadLeaveList();
    }

    /**
     * Called by the adapter for a row. It leads to the delete confirmation, not to a status
     * change.
     */
    @Override
    public void onReject(StudentLeaveManagementModel.DataBean item, int position) {
        AppUtils.hideKeyboard(getActivity());
        confirmDelete(item, position);
    }

}
