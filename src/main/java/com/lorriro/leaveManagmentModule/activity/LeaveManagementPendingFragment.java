/*
 * Shows a paged, searchable list of pending student leave requests and lets the user approve or
 * reject each one. fetchLeaveList posts the page index, the search text and session values from
 * preferences. It then either replaces the shown rows (requestMode 1) or appends to them
 * (requestMode 2), and switches between the list, the empty text and the spinners.
 * Pull-to-refresh, a new search result and a successful status change each reset to page 0 in
 * replace mode, while scrolling to the end goes through loadNextPage. Approve and reject callbacks
 * from the adapter store the remark and status flag and open an SMS choice dialog, whose callback
 * calls updateLeaveStatus.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.leaveManagmentModule.adapters.LeavePendingListAdapter;
import com.lorriro.model.StudentLeaveManagementModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.dialog2.ExamScheduleSmsConfirmAltDialog;
import app.leave.listener.SlotChangeListener;
import app.leave.listener.StringResultListener;
import app.leave.listener.StudentLeaveActionListener;
import app.leave.listener.StudentLeaveDetailListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveManagementPendingFragment extends Fragment implements StringResultListener, StudentLeaveDetailListener, StudentLeaveActionListener {
    @BindView(R.id.rvLeavePendingList)
    RecyclerView rvLeavePendingList;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtNoPendingLeave)
    TextView txtNoPendingLeave;
    Unbinder unbinder;
    /**
     * Last parsed list response, replaced on each successful list call.
     */
    StudentLeaveManagementModel leaveModel;
    /**
     * The same list object is handed to the adapter in setupViews, so rows change only by mutating
     * it here and then notifying the adapter.
     */
    private List<StudentLeaveManagementModel.DataBean> leaveList;
    /**
     * Sent as "paginate", where 0 is the first page; it also picks the full-screen spinner (page
     * 0) or the load-more spinner (later pages).
     */
    private int pageIndex = 0;
    private int lastVisiblePosition;
    private boolean initialLoad;
    private boolean refreshing;
    private int pageOffset;
    private int loadCounter;
    /**
     * 1 means replace the rows and update the empty state, 2 means append; onCreateView sets 1
     * before the first fetch.
     */
    private int requestMode = 2;
    /**
     * Cleared when a page comes back empty, fails or errors, which stops loadNextPage; only a
     * later non-empty response sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * True from enqueueing a list request until one of its listeners runs, so scrolling does not
     * queue duplicate pages.
     */
    private boolean requestInFlight = false;
    /**
     * Current list request, kept so a newer fetch or onDestroyView can cancel it.
     */
    private Request<JSONObject> listRequest;
    private Request<JSONObject> statusRequest;

    private LeavePendingListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_management_pending, container, false);
        setupViews(view, savedInstanceState);
        // Resetting here makes the first response replace the empty list and use the full-screen
        // spinner.
        pageIndex = 0;
        requestMode = 1;

        fetchLeaveList();
        return view;
    }

    /**
     * Posts the approval or rejection of one leave, using the remark and status flag set by
     * onDetail or onAction and the SMS choices set by the dialog callback.
     */
    private void updateLeaveStatus(StudentLeaveManagementModel.DataBean dataBean, final int adapterPosition) {
        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.isInternetAvailable(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        if (pageIndex == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("institute_id", PrefsHelper.getString("institute_id", ""));
        final String leaveId = String.valueOf(dataBean.getLeave_id());
        mParams.put("leave_id", leaveId);
        mParams.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        // statusFlag 1 (reject path) sends flag "2" with the reject remark, and statusFlag 0
        // (approve path) sends flag "1" with the approve remark; any other value sends neither
        // key.
        if (statusFlag == 1) {
            mParams.put("flag", String.valueOf(2));
            mParams.put("remark", String.valueOf(rejectRemark));
        } else if (statusFlag == 0) {
            mParams.put("flag", String.valueOf(1));
            mParams.put("remark", String.valueOf(approveRemark));
        }
        // Each SMS choice is the int from the dialog sent as text, for example 1 becomes "1".
        mParams.put("send_sms", String.valueOf(sendSms));
        mParams.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        mParams.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        mParams.put("send_sms_non", String.valueOf(sendSmsNon));

        AppUtils.logRequest("LeaveManagementPendingF", "https://school.example/api/student_leave/change_status", mParams);

        final Request<JSONObject> putRequest = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/student_leave/change_status", mParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String message = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();
                        {
                            // A status of 0 means the change succeeded; any other status shows the
                            // server's "msg" and leaves the rows as they are.
                            if (response.optInt("status") == 0) {
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                // The row is looked up by leave id, since the list may have
                                // changed while the request was in flight.
                                int index = findLeaveIndex(leaveId);
                                if (index >= 0) {
                                    leaveList.remove(index);
                                    adapter.notifyItemRemoved(index);
                                    adapter.notifyItemRangeChanged(index, leaveList.size());
                                }
                                // The list is reloaded from page 0 right after the local removal,
                                // replacing the rows shown.
                                pageIndex = 0;
                                requestMode = 1;
                                fetchLeaveList();
                                // fetchLeaveList only enqueues a request, so this check sees the
                                // list after the local removal: removing the only row gives size 0
                                // and shows the empty text until the reload arrives.
                                if (leaveList.size() > 0) {
                                    rvLeavePendingList.setVisibility(View.VISIBLE);
                                    txtNoPendingLeave.setVisibility(View.GONE);
                                } else {
                                    rvLeavePendingList.setVisibility(View.GONE);
                                    txtNoPendingLeave.setVisibility(View.VISIBLE);
                                }

                                // Any flag other than 1 is reported as an approval.
                                if (statusFlag == 1) {
                                    Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                                }

                                if (swipeRefresh.isRefreshing()) {
                                    swipeRefresh.setRefreshing(false);
                                }
                            } else {
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the rows stay unchanged and only the spinners are hidden.
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                String message = "Error" + error.getMessage();
                Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
        // Allows a 300000 ms (5 minute) timeout with no retries, so a slow server does not get
        // the POST resent.
        putRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, 1.0f));
        // Kept so onDestroyView can cancel an update that is still pending.
        statusRequest = putRequest;
        MyApplication.getInstance().addToRequestQueue(putRequest, "callWebServiceLeaveStatusUpdate");
    }

    /**
     * Loads one page of pending leaves. Callers set pageIndex and requestMode first, because the
     * response handler reads requestMode to choose between replacing and appending.
     */
    private void fetchLeaveList() {
        // When offline it only stops the refresh indicator and returns, so requestInFlight and
        // hasMore keep their values.
        if (!CommonUtils.isInternetAvailable(getActivity())) {
            swipeRefresh.setRefreshing(false);

            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        if (pageIndex == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        // During a pull-to-refresh the swipe indicator is the only loading sign shown.
        if (swipeRefresh.isRefreshing()) {
            progressbar.setVisibility(View.GONE);
        }

        Map<String, String> mParams = new HashMap<>();
        mParams.put("institute_id", PrefsHelper.getString("institute_id", ""));
        mParams.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        mParams.put("paginate", String.valueOf(pageIndex));
        // searchParam starts as "" and holds the last text passed to onResult, so later pages keep
        // the same search.
        mParams.put("search_param", searchParam);
        mParams.put("flag", String.valueOf(0));
        // When the stored role equals "4", the user id comes from the "student_i_id" preference
        // instead.
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            mParams.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        } else {
            // The UserSession value is used only when the "institute_user_id" preference is
            // absent.
            mParams.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getInstituteUserId()));
        }
        mParams.put("roleId", AppUtils.SessionPrefs.getRole());
        mParams.put("subrole_id", AppUtils.SessionPrefs.getSubrole());
        requestInFlight = true;

        AppUtils.logRequest("LeaveManagementPendingF", "https://school.example/api/student_leave/student_management_list", mParams);

        final Request<JSONObject> putRequest = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/student_leave/student_management_list", mParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String message = "callWebServiceStudentLeaveManagementList : onResponse: >> " + response.toString();
                        {
                            requestInFlight = false;

                            if (response.optInt("status") == 0) {
                                Gson gson = new Gson();
                                // The whole response is parsed, and its sms_available value is the
                                // one later passed to the SMS dialog.
                                leaveModel = gson.fromJson(response.toString(), StudentLeaveManagementModel.class);

                                smsAvailable = leaveModel.getSms_available();
                                if (leaveModel.getData().size() > 0) {
                                    hasMore = true;
                                    if (progressbar != null) {
                                        progressbar.setVisibility(View.GONE);
                                    }
                                    loadMoreProgressbar.setVisibility(View.GONE);
                                    // In replace mode the list is cleared before adding, for
                                    // example 10 shown rows and a refresh returning 8 leave 8
                                    // rows. In append mode a page of 8 added to 10 rows gives 18.
                                    if (requestMode == 1) {
                                        leaveList.clear();
                                        rvLeavePendingList.setVisibility(View.VISIBLE);
                                        txtNoPendingLeave.setVisibility(View.GONE);
                                    }
                                    leaveList.addAll(leaveModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty page ends paging; in append mode the rows already
                                    // loaded stay visible.
                                    hasMore = false;
                                    if (progressbar != null) {
                                        progressbar.setVisibility(View.GONE);
                                    }
                                    if (requestMode == 1) {
                                        rvLeavePendingList.setVisibility(View.GONE);
                                        txtNoPendingLeave.setVisibility(View.VISIBLE);
                                    }
                                    loadMoreProgressbar.setVisibility(View.GONE);
                                }
                                if (initialLoad) {
                                    initialLoad = false;
                                }

                                if (swipeRefresh.isRefreshing()) {
                                    swipeRefresh.setRefreshing(false);
                                }
                            } else {
                                hasMore = false;
                                if (requestMode == 1) {
                                    rvLeavePendingList.setVisibility(View.GONE);
                                    txtNoPendingLeave.setVisibility(View.VISIBLE);
                                }
                                if (progressbar != null) {
                                    progressbar.setVisibility(View.GONE);
                                }
                                loadMoreProgressbar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                                swipeRefresh.setRefreshing(false);
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error also sets hasMore to false, so scrolling does not retry until a
                // refresh, search or status change brings back a non-empty page.
                requestInFlight = false;
                hasMore = false;
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                if (requestMode == 1) {
                    rvLeavePendingList.setVisibility(View.GONE);
                    txtNoPendingLeave.setVisibility(View.VISIBLE);
                }
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
                String message = "Error" + error.getMessage();
            }
        });
        // Five-minute timeout with up to 2 retries; Volley's DefaultRetryPolicy adds the
        // multiplier times the current timeout on each retry, so the waits are 300000, 600000 and
        // 1200000 ms.
        putRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        // Cancelling the previous request stops an older page or search result from being applied
        // after a newer one, since Volley delivers no callback for a cancelled request.
        if (listRequest != null) {
            listRequest.cancel();
        }
        listRequest = putRequest;
        MyApplication.getInstance().addToRequestQueue(putRequest, "callWebServiceStudentLeaveManagementList");

    }

    /**
     * Linear scan that compares ids as strings; returns -1 when the leave is no longer in the
     * list.
     */
    private int findLeaveIndex(String leaveId) {
        for (int i = 0; i < leaveList.size(); i++) {
            if (String.valueOf(leaveList.get(i).getLeave_id()).equals(leaveId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Binds the views, then builds the shared list, layout manager and adapter; the fragment is
     * passed as both the detail and the action listener.
     */
    private void setupViews(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // initialLoad is set only on a fresh creation and is cleared by the first successful list
        // response.
        if (savedInstanceState == null)
            initialLoad = true;

        leaveList = new ArrayList<StudentLeaveManagementModel.DataBean>();
        leaveList.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(layoutManager);
        adapter = new LeavePendingListAdapter(getActivity(), leaveList, this, this);
        rvLeavePendingList.setAdapter(adapter);
        setupScrollListener();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh calls fetchLeaveList directly, so it runs even when hasMore is false
                // or a page request is still pending.
                pageOffset = 0;
                loadCounter = 0;
                refreshing = true;
                pageIndex = 0;
                requestMode = 1;
                fetchLeaveList();
            }
        });
    }

    /**
     * Asks for the following page in append mode. Skips when a list request is pending or hasMore
     * is false; for example pageIndex 2 becomes 3 only when a request is actually made.
     */
    private void loadNextPage() {
        if (requestInFlight) {
            return;
        }
        if (NetworkUtils.isConnected(getActivity())) {
            if (hasMore) {
                pageIndex = pageIndex + 1;
                requestMode = 2;
                loadMoreProgressbar.setVisibility(View.VISIBLE);
                fetchLeaveList();
            }
        } else
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
    }

    private void setupScrollListener() {
        rvLeavePendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // firstVisItem holds the attached child count and visibleCount the first visible
                // position. Their sum reaching the item count means the last row is on screen: 8
                // children from position 12 of 20 gives 20, so the next page is requested.
                int firstVisItem = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int visibleCount = layoutManager.findFirstVisibleItemPosition();
                int currentPos = firstVisItem + visibleCount;
                // Request the next page once the end of the list is reached
                if (currentPos >= totalCount) {
                    // findFirstVisibleItemPosition gives -1 when no row is attached, and that case
                    // is skipped.
                    if (visibleCount >= 0) {
                        loadNextPage();
                    }
                }
                lastVisiblePosition = visibleCount;
            }
        });
    }

    private String approveRemark = "";
    private String rejectRemark = "";
    /**
     * 1 after onDetail (reject) and 0 after onAction (approve); read both when building the status
     * request and when picking the toast.
     */
    private int statusFlag = 0;
    private int smsAvailable;
    /**
     * The four SMS choices are overwritten by each dialog callback before the status request is
     * built.
     */
    private int sendSms = 0;
    private int sendSmsParent1 = 0;
    private int sendSmsParent2 = 0;
    private int sendSmsNon = 0;
    private ExamScheduleSmsConfirmAltDialog remarkDialog;

    /**
     * Opens the SMS choice dialog with the sms_available value from the last list response and the
     * current status flag. Its callback stores the four choices and then posts the status change
     * when the flag is 0 or 1.
     */
    private void showRemarkDialog(final StudentLeaveManagementModel.DataBean dataBean, final int adapterPosition) {
        remarkDialog = new ExamScheduleSmsConfirmAltDialog(getActivity(), smsAvailable, statusFlag, new SlotChangeListener() {
            @Override
            public void onSlotChange(int sendSmsParam, int sendSmsParent1Param, int sendSmsParent2Param, int sendSmsNonParam) {
                sendSms = sendSmsParam;
                sendSmsParent1 = sendSmsParent1Param;
                sendSmsParent2 = sendSmsParent2Param;
                sendSmsNon = sendSmsNonParam;
                if (statusFlag == 1) {
                    updateLeaveStatus(dataBean, adapterPosition);
                } else if (statusFlag == 0) {
                    updateLeaveStatus(dataBean, adapterPosition);
                }
            }

        });
        remarkDialog.show();
    }

    @Override
    public void onDetail(StudentLeaveManagementModel.DataBean dataBean, String remarkText, int position) {
        // Reject path: stores the remark that the status request sends with flag "2".
        statusFlag = 1;
        rejectRemark = remarkText;
        showRemarkDialog(dataBean, position);

    }

    @Override
    public void onAction(StudentLeaveManagementModel.DataBean dataBean, String remarkText, int position) {
        // Approve path: stores the remark that the status request sends with flag "1".
        statusFlag = 0;
        approveRemark = remarkText;
        showRemarkDialog(dataBean, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels queued requests so no callback reaches the views, then clears the bound views.
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (statusRequest != null) {
            statusRequest.cancel();
        }
        // unbinder comes from setupViews, so the views bound for this view are cleared once here.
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

    private String searchParam = "";

    /**
     * Receives new search text and reloads from page 0 in replace mode; an empty string is sent as
     * an empty search_param.
     */
    @Override
    public void onResult(String result) {
        requestMode = 1;
        pageIndex = 0;
        searchParam = result;
        fetchLeaveList();
    }
}
