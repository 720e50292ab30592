/*
 * Shows the signed-in user's leave requests as a paged list under four summary counts, and lets
 * the user delete a request, edit one, or start a new one. Each page is fetched with a POST
 * through the Volley queue, parsed with Gson, and merged into leaveList, the list that backs the
 * adapter. pageIndex and itemOffset are shared between the scroll, pull-to-refresh and
 * notification paths: page 0 replaces the rows and resets the scroll listener, and higher pages
 * append. onCreate first checks the role, and initViews must run before any load because it
 * creates the list, the adapter and the scroll listener that the responses use.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.EndlessScrollListener;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.brodCastReciverUtilsForNotification.NotificationRegistrar;
import com.lorriro.authenticationModule.callback.ResultCallback;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.leaveManagmentModule.adapters.LeaveHistoryListAdapter;
import com.lorriro.model.LeaveHistoryModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.LeaveHistoryListener;
import app.storage.prefs.PrefsHelper;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the LeaveHistoryListener for its own adapter, so row actions come back through onReject,
 * which opens the edit form, and onApprove, which asks to delete.
 */
public class StudentMyLeaveActivity extends BaseActivity implements LeaveHistoryListener {
    private Context context;
    /**
     * Created in initViews and attached to the NestedScrollView. Its paging counters are put back
     * to page 0 after every response that arrives while itemOffset is 0.
     */
    EndlessScrollListener scrollListener;
    @BindView(R.id.txtLeaveTotalValue)
    TextView txtLeaveTotalValue;
    @BindView(R.id.txtLeaveAppearedValue)
    TextView txtLeaveAppearedValue;
    @BindView(R.id.txtLeavePendingValue)
    TextView txtLeavePendingValue;
    @BindView(R.id.txtLeaveRejectedValue)
    TextView txtLeaveRejectedValue;
    @BindView(R.id.rvLeaveHistoryList)
    RecyclerView rvLeaveHistoryList;
    @BindView(R.id.rvFacultyLeaveBalanceList)
    RecyclerView rvFacultyLeaveBalanceList;
    @BindView(R.id.leave_container)
    CoordinatorLayout leaveContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.pb_load_more)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fab_leave_add)
    FloatingActionButton fabLeaveAdd;
    /**
     * The outer scroll container: its scroll events drive paging, and it is the view that slides
     * in on the first load.
     */
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.txtNoRights)
    TextView txtNoRights;
    @BindView(R.id.value_Container)
    LinearLayout valueContainer;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Both this and context are set to this activity in initViews, so they stay null on the
     * no-rights path, where initViews never runs.
     */
    private Activity hostActivity;
    private LeaveHistoryListAdapter leaveAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared, added to or removed
     * from, never reassigned, so a notify call on the adapter is enough for the view to see a
     * change.
     */
    private List<LeaveHistoryModel.DataBean.AllLeaveBean> leaveList;
    /**
     * Stored by onApprove so that the confirmation dialog's positive button can pass it on to
     * deleteLeave.
     */
    public LeaveHistoryModel.DataBean.AllLeaveBean selectedLeave;

    private LinearLayoutManager layoutManager;
    /**
     * The page number sent as "paginate". It is 0 for the first load, a refresh or a notification
     * reload, and loadNextPage raises it by one on each scroll load.
     */
    private int pageIndex = 0;
    /**
     * Grows by 10 with each scroll load and is only ever checked against 0, to decide whether the
     * scroll listener's counters are reset.
     */
    private int itemOffset = 0;
    /**
     * True only when the activity starts without saved state, so the entrance animation plays once
     * and not after recreation.
     */
    private boolean firstLoad;
    private NotificationRegistrar notificationHelper;
    /**
     * Static, so it reflects whichever instance was last resumed or paused. isActivityVisible
     * reads it.
     */
    private static boolean resumed;

    private LeaveHistoryModel leaveHistory;

    public static void markPaused() {
        resumed = false;
    }

    public static void markResumed() {
        resumed = true;
    }

    /**
     * Asks the server to delete one leave. On success it drops the matching row locally and then
     * calls reloadLeaveList so that the counters match the server again.
     */
    private void deleteLeave(LeaveHistoryModel.DataBean.AllLeaveBean selectedLeave, int position) {
        if (!CommonUtils.checkNetworkConnected(context)) {
            Toast.makeText(hostActivity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        showProgress(true);
        // Role "4" sends the stored student id as institute_user_id. Any other role sends the
        // stored institute user id, and falls back to the session value when none is saved.
        Map<String, String> virtualMachine = new HashMap<>();
        virtualMachine.put("institute_id", PrefsHelper.getString("institute_id", ""));
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            virtualMachine.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        } else {
            virtualMachine.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getInstituteUserId()));
        }
        // Only the leave id and the two identity fields go to the server. The position passed in
        // is not used to pick the row.
        virtualMachine.put("leave_id", String.valueOf(selectedLeave.getId()));

        AppUtils.logRequest("MyLeaveActivity", "https://portal.example/api/student_leave/delete", virtualMachine);

        Request<JSONObject> inquiriesReq = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/student_leave/delete", virtualMachine,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A status of 0 means success. Any other status shows the server's msg
                        // text and leaves the list unchanged.
                        if (response.optInt("status") == 0) {
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            showProgress(false);
                            // The row is looked up by leave id, because the list may have been
                            // reloaded or reordered since the row was tapped.
                            int index = -1;
                            for (int i = 0; i < leaveList.size(); i++) {
                                if (String.valueOf(leaveList.get(i).getId()).equals(String.valueOf(selectedLeave.getId()))) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                leaveList.remove(index);
                                leaveAdapter.notifyItemRemoved(index);
                                // Positions after the removed row shift down by one. For example,
                                // deleting id 9 from ids [7, 9, 12] removes index 1, and the range
                                // change from 1 over the 2 remaining rows rebinds them with their
                                // new positions.
                                leaveAdapter.notifyItemRangeChanged(index, leaveList.size());
                            }
                            // Refreshes only the counters and spinners. It does not touch
                            // leaveList, so the local removal above is what the user sees.
                            reloadLeaveList();

                        } else {
                            showProgress(false);
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only hides the spinner. No message is shown, and the
                // row stays in the list.
                showProgress(false);
            }
        });

        // Volley waits 5 * 60 * 1000 = 300000 ms for the first attempt and allows up to 2 retries.
        // With a multiplier of 1.0, it adds the current timeout to itself before each retry,
        // giving 600000 ms and then 1200000 ms.
        inquiriesReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(inquiriesReq, "callWebServiceMyLeaveDeleteLeave");
    }

    /**
     * Fetches the page given by pageIndex, which is 0 for the first page or a refresh. Page 0
     * replaces the list, and later pages are appended to it. An empty later page changes nothing
     * in the list but still updates the counters.
     */
    private void loadLeaveList() {
        // Without a connection it returns before any spinner is shown or any paging state is
        // touched.
        if (!CommonUtils.checkNetworkConnected(this)) {
            Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        if (pageIndex == 0) {
            // During a pull to refresh the swipe indicator is already showing, so the centre
            // progress bar is skipped.
            if (!swipeRefresh.isRefreshing()) {
                showProgress(true);
            }
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            showProgress(false);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        Map<String, String> virtualMachine = new HashMap<>();
        virtualMachine.put("institute_id", PrefsHelper.getString("institute_id", ""));
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            virtualMachine.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        } else {
            virtualMachine.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getInstituteUserId()));
        }
        // Falls back to 0 when no year has been selected.
        virtualMachine.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        // Sent as a page number, not an item offset: after two scroll loads, "2" is sent.
        virtualMachine.put("paginate", String.valueOf(pageIndex));

        AppUtils.logRequest("MyLeaveActivity", "https://portal.example/api/student_leave/my_list", virtualMachine);

        Request<JSONObject> inquiriesReq = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/student_leave/my_list", virtualMachine,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("status") == 0) {

                            Gson gson = new Gson();
                            // The whole response is parsed into one LeaveHistoryModel. The
                            // counters and the rows of this page are both read from it.
                            leaveHistory = gson.fromJson(response.toString(), LeaveHistoryModel.class);
                            // The counters come from every response, whatever the page. The
                            // approved count goes to txtLeaveAppearedValue and the disapproved
                            // count to txtLeaveRejectedValue.
                            txtLeaveTotalValue.setText(String.valueOf(leaveHistory.getData().getCounts().getTotal()));
                            txtLeaveAppearedValue.setText(String.valueOf(leaveHistory.getData().getCounts().getApproved()));
                            txtLeavePendingValue.setText(String.valueOf(leaveHistory.getData().getCounts().getPending()));
                            txtLeaveRejectedValue.setText(String.valueOf(leaveHistory.getData().getCounts().getDisapproved()));
                            // A page 0 result always replaces the current rows, even when it is
                            // empty.
                            if (pageIndex == 0) {
                                leaveList.clear();
                            }
                            if (leaveHistory.getData().getAll_leave().size() > 0) {
                                leaveList.addAll(leaveHistory.getData().getAll_leave());
                            }
                            // A full data-set change is sent whether rows were replaced, appended
                            // or left as they were.
                            leaveAdapter.notifyDataSetChanged();

                            if (pageIndex == 0) {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgress(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                // The animation plays only on the first successful page 0 response
                                // of a fresh start. Later refreshes skip it because the flag is
                                // cleared here.
                                if (firstLoad) {
                                    firstLoad = false;
                                    playEntranceAnimation();
                                }
                            } else {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgress(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }
                            // Clears both the swipe indicator and the footer spinner, whichever
                            // path started this load.
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            if (loadMoreProgressbar.getVisibility() == View.VISIBLE) {
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }
                            //This will be reset on pull to refresh
                            if (itemOffset == 0) {
                                // For example, after two scroll loads itemOffset is 20 and nothing
                                // is reset. A pull to refresh sets it back to 0, so the response
                                // from that refresh puts the listener back to page 0, so that
                                // scrolling can trigger the next page again.
                                scrollListener.setCurrentPage(0);
                                scrollListener.setPreviousTotal(0);
                                scrollListener.setStartingPageIndex(0);
                                scrollListener.setLoading(true);
                            }
                        } else {
                            // Non-zero status: every loading indicator is cleared and the server's
                            // message is shown. Rows, counters and paging state stay as they were.
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            showProgress(false);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors clear the indicators silently, with no toast.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                showProgress(false);
                loadMoreProgressbar.setVisibility(View.GONE);
            }
        });

        inquiriesReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(inquiriesReq, "callWebServiceMyLeave");
    }


    /**
     * Sends the same list request as loadLeaveList with the current pageIndex, but its response
     * only updates the four counters, the spinners and the first-load animation. Rows and
     * scroll-listener state are left alone, which is why deleteLeave can remove its row locally
     * first.
     */
    private void reloadLeaveList() {
        if (!CommonUtils.checkNetworkConnected(this)) {
            Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        if (pageIndex == 0) {
            // Unlike loadLeaveList, it makes the container visible before the request is sent.
            leaveContainer.setVisibility(View.VISIBLE);
            showProgress(true);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            leaveContainer.setVisibility(View.VISIBLE);
            showProgress(false);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        Map<String, String> virtualMachine = new HashMap<>();
        virtualMachine.put("institute_id", PrefsHelper.getString("institute_id", ""));
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            virtualMachine.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        } else {
            virtualMachine.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getInstituteUserId()));
        }
        virtualMachine.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        virtualMachine.put("paginate", String.valueOf(pageIndex));

        AppUtils.logRequest("MyLeaveActivity", "https://portal.example/api/student_leave/my_list", virtualMachine);

        Request<JSONObject> inquiriesReq = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/student_leave/my_list", virtualMachine,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("status") == 0) {

                            Gson gson = new Gson();
                            leaveHistory = gson.fromJson(response.toString(), LeaveHistoryModel.class);
                            txtLeaveTotalValue.setText(String.valueOf(leaveHistory.getData().getCounts().getTotal()));
                            txtLeaveAppearedValue.setText(String.valueOf(leaveHistory.getData().getCounts().getApproved()));
                            txtLeavePendingValue.setText(String.valueOf(leaveHistory.getData().getCounts().getPending()));
                            txtLeaveRejectedValue.setText(String.valueOf(leaveHistory.getData().getCounts().getDisapproved()));
                            if (pageIndex == 0) {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgress(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                if (firstLoad) {
                                    firstLoad = false;
                                    playEntranceAnimation();
                                }
                            } else {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgress(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }
                        } else {
                            showProgress(false);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showProgress(false);
                loadMoreProgressbar.setVisibility(View.GONE);
            }
        });

        inquiriesReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(inquiriesReq, "callWebServiceMyLeave");
    }

    /**
     * Reports whether an instance of this screen was resumed more recently than one was paused.
     */
    public static boolean isActivityVisible() {
        return resumed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leave);
        ButterKnife.bind(this);
        // Roles "1" and "2", read from AppUtils.SessionPrefs, only see the no-rights text. No
        // views are set up, no list is loaded and no notification helper is created.
        if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("1") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("2")) {
            txtNoRights.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
        } else {
            txtNoRights.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.VISIBLE);
            // Setting up the action bar assumes the base activity provides one. A null action bar
            // here would throw.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my_leave_title));
            getSupportActionBar().setElevation(0.f);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // initViews has to run before loadLeaveList, because the response handlers use
            // leaveList, leaveAdapter and scrollListener.
            initViews(savedInstanceState);
            loadLeaveList();
        }

    }

    private void initViews(Bundle savedInstanceState) {
        hostActivity = this;
        context = this;
        // Hidden, and not gone, until the first successful response makes it visible again. This
        // undoes the VISIBLE set in onCreate.
        leaveContainer.setVisibility(View.INVISIBLE);
        rvLeaveHistoryList.setVisibility(View.VISIBLE);

        if (savedInstanceState == null) {
            // A recreated activity keeps firstLoad false, so no entrance animation plays after a
            // rotation.
            firstLoad = true;
        }
        leaveList = new ArrayList<>();
        leaveAdapter = new LeaveHistoryListAdapter(context, leaveList, this);

        // The list does not scroll by itself inside the NestedScrollView. The outer view scrolls
        // instead, which is why the paging listener is attached to include and not to the
        // RecyclerView.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(context);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(leaveAdapter);
        // Horizontal and reversed, so its items are laid out from the end side.
        rvFacultyLeaveBalanceList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rvFacultyLeaveBalanceList.setAdapter(leaveAdapter);

         scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page and count supplied by the listener are ignored. The activity keeps its
                // own page counter in pageIndex.
                loadNextPage();
            }
        };

        // The assignment only compiles because EndlessScrollListener works as a NestedScrollView
        // scroll listener as well as taking a LinearLayoutManager.
        include.setOnScrollChangeListener(scrollListener);
        // When a notification arrives, the list is reloaded from page 0.
        notificationHelper = new NotificationRegistrar(hostActivity,
                new ResultCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        // Any incoming notification resets paging and fetches page 0 again,
                        // replacing the rows. The helper is registered only between onStart and
                        // onStop.
                        pageIndex = 0;
                        itemOffset = 0;
                        loadLeaveList();
                    }
                });

        //pull to refresh
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets both counters before loading, so the response clears the rows and resets
                // the scroll listener.
                pageIndex = 0;
                itemOffset = 0;
                loadLeaveList();
            }
        });


    }

    /**
     * For example, starting from a fresh page 0, the first scroll load sets pageIndex to 1 and
     * itemOffset to 10, then requests page 1, whose rows are appended.
     */
    private void loadNextPage() {
        // On Scroll
        pageIndex++;
        itemOffset += 10;
        loadLeaveList();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after super has started finishing the activity.
        super.onBackPressed();
        AppUtils.hideKeyboard(hostActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button behaves like Back. The call still falls through to super, whose result
            // is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The static flag is shared by every instance, so other code can ask through isActivityVisible
        // whether this screen is in the foreground.
        markPaused();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The static flag is set before super, so it is already true while the rest of the resume
        // runs.
        markResumed();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // not created when the user has no rights for this screen
        if (notificationHelper != null) {
            notificationHelper.register();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: the notification helper is active only while the screen is started, and
        // it stays null on the no-rights path.
        if (notificationHelper != null) {
            notificationHelper.unregister();
        }
        super.onStop();
    }

    @OnClick(R.id.fab_leave_add)
    public void onViewClicked() {
        // The form is opened and this screen is finished, so a fresh instance has to be started to
        // see the list again.
        Intent intent = new Intent(this, ApplyLeaveActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onReject(LeaveHistoryModel.DataBean.AllLeaveBean selectedLeave, int position) {
        Intent intent = new Intent(this, ApplyLeaveActivity.class);
        // The whole leave object goes to the form under the "EDIT_LEAVE_DATA_" key. The putExtra
        // overload requires AllLeaveBean to be Serializable or Parcelable.
        intent.putExtra("EDIT_LEAVE_DATA_", selectedLeave);
        startActivity(intent);
        finish();
    }

    @Override //point for delete
    public void onApprove(LeaveHistoryModel.DataBean.AllLeaveBean selectedLeave, int position) {
        // Stores the leave in the field, because the dialog's button handler reads the field later
        // and not this parameter.
        this.selectedLeave = selectedLeave;
        showDeleteConfirmation(position);
    }

    private void showDeleteConfirmation(int position) {
        // Nothing is sent until the positive button is pressed. Cancel only dismisses the dialog.
        AlertDialog.Builder deleteAlert = new AlertDialog.Builder(hostActivity);
        deleteAlert.setTitle(getString(R.string.delete));
        deleteAlert.setMessage(getString(R.string.deleteMessage));
        deleteAlert.setPositiveButton(getString(R.string.DELETE), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the selectedLeave field stored by onApprove. If onApprove runs again
                // before the user confirms, the later leave is the one deleted.
                deleteLeave(selectedLeave, position);
            }
        });
        deleteAlert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // canceled
                dialog.dismiss();
            }
        });
        AlertDialog levelDialog = deleteAlert.create();
        levelDialog.show();
    }

    /**
     * Controls only the centre progress bar. The footer spinner for later pages and the swipe
     * indicator are handled by the callers.
     */
    private void showProgress(boolean show) {
        if (show) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }


    /**
     * Slides the scroll container up from 500 px below and the app bar down from 150 px above,
     * each fading from alpha 0 to 1 over 500 ms. It then attaches a fall-down layout animation to
     * the leave list.
     */
    private void playEntranceAnimation() {
        //Animate Container
        include.setTranslationY(500);
        include.setAlpha(0.f);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1.f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        //Animate App Bar
        appBar.setTranslationY(-150);
        appBar.setAlpha(0.f);
        appBar.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1.f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        //Animate leave list
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(hostActivity, R.anim.layout_animation_fall_down);
        // The controller is only attached here, with no call that starts it, so it takes effect
        // whenever the RecyclerView next runs its layout animation.
        rvLeaveHistoryList.setLayoutAnimation(controller);


    }

}
