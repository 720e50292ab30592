/*
 * Shows a faculty member's leave history as a paged list, together with a grid of leave balance
 * counts, and lets the user cancel a leave, edit one or start a new application. onCreate binds
 * the views, builds the lists and adapters in setupViews, and then calls loadLeaves for page 0.
 * Later pages are requested through the endless scroll listener and loadNextPage. Swipe refresh,
 * the notification callback and a successful cancellation all reset the paging fields to zero and
 * reload from the start. The cancel path runs from onLeaveCancel to showCancelDialog, deleteLeave
 * and showResultDialog, with selectedLeave and leaveResult carrying state between those steps.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveHistoryDetailAdapterNew;
import com.lorriro.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveHistoryListAdapter;
import com.lorriro.facultyLeaveManagementNew.AllLeaveActionListener;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.lorriro.leaveManagmentModule.activity.FacultyAllLeaveDialog;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacultyHrmsMyLeaveActivity extends BaseActivity implements AllLeaveActionListener {

    @BindView(R.id.rvLeaveHistoryList)
    RecyclerView rvLeaveHistoryList;
    @BindView(R.id.fabLeaveAdd)
    FloatingActionButton fabLeaveAdd;
    @BindView(R.id.lytNoConnection)
    LinearLayout lytNoConnection;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvFacultyLeaveBalanceList)
    RecyclerView rvFacultyLeaveBalanceList;
    @BindView(R.id.txtViewMoreLeave)
    LinearLayout txtViewMoreLeave;

    @BindView(R.id.chat_fab_text)
    TextView chat_fab_text;
    /**
     * Shares leaveList with this activity: the list is mutated here and the adapter is only
     * notified, so both must keep pointing at the same list instance.
     */
    private FacultyHrmsLeaveHistoryDetailAdapterNew historyAdapter;
    private FacultyHrmsLeaveHistoryListAdapter balanceAdapter;
    private List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> leaveList;
    /**
     * Replaced as a whole on each response that carries a non-empty counts list, and left
     * unchanged otherwise.
     */
    private List<facultyHrmsMyLeaveListModel.DataBean.CountsBean> balanceCounts;

    @BindView(R.id.leaveContainer)
    CoordinatorLayout leaveContainer;
    @BindView(R.id.imgScrollRight)
    ImageView imgScrollRight;
    @BindView(R.id.imgScrollLeft)
    ImageView imgScrollLeft;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.noConnectionContainer)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.txtNoRights)
    TextView txtNoRights;

    /**
     * Static, so it is shared by every instance of this activity. onResume sets it and onPause
     * clears it, and isActivityVisible reads it from outside.
     */
    private static boolean isScreenVisible = false;
    /**
     * Zero-based page number sent as "paginate". Zero means a fresh load that clears leaveList
     * before adding the response rows.
     */
    private int pageIndex = 0;
    /**
     * Grows by 10 per extra page but is never sent to the server. It only tells the response
     * handler whether to reset the scroll listener, which happens when it is 0.
     */
    private int pageOffset = 0;
    /**
     * True only on a fresh creation (no saved state), so the entrance animation runs once per
     * first successful page-0 load.
     */
    private boolean isFirstLoad;
    /**
     * 1 marks a successful cancel and 0 a failed one, for showResultDialog's styling. The initial
     * 2 matches neither branch there.
     */
    private int leaveResult = 2;
    private NotificationRegistrar notificationRegistrar;
    private Context context;
    /**
     * Sent as "send_sms" on every cancel request and never changed in this class, so the value is
     * always 0.
     */
    private int sendSms = 0;
    /**
     * Copied from each successful list response and forwarded to the apply-leave screen. It stays
     * at the int default 0 until the first successful load.
     */
    int applyOnBehalfFlag;
    private Activity activity;
    private EndlessScrollListener scrollListener;
    private facultyHrmsMyLeaveListModel leaveListModel;
    private Vibrator vibrator;
    /**
     * Recomputed on every loadLeaves call. An "institute_user_id" intent extra takes precedence
     * over the id stored in the session.
     */
    String instituteUserId;
    int layoutAnimationRes = R.anim.layout_animation_left_to_right;
    /**
     * Holds the leave chosen in onLeaveCancel so that the confirmation dialog's positive button
     * can pass it to deleteLeave.
     */
    private facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean selectedLeave;

    /**
     * Called from onPause. Because the flag is static, the last lifecycle call of any instance
     * decides its value.
     */
    public static void markHidden() {
        isScreenVisible = false;
    }

    public static void markVisible() {
        isScreenVisible = true;
    }

    /**
     * This method is used for deleting the particular leave.
     */
    private void deleteLeave(final facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean allLeaveBean, final int pos) {
        // When offline, the content is hidden and the no-connection panel is shown. Tapping that
        // panel retries loadLeaves, not the cancel, so the user has to start the cancel again.
        if (!CommonUtils.checkNetworkConnected(context)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            final Map<String, String> params = new HashMap<>();
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            // The server identifies the leave by its random number rather than by list position.
            // pos is used only to update the local row.
            params.put("randomId", String.valueOf(allLeaveBean.getRandom_no()));
            params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
            params.put("send_sms", String.valueOf(sendSms));
            AppUtils.logRequest("FacultyHrmsMyLeaveActivity", "https://portal.example/api/faculty_leave/remove_leave", params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://portal.example/api/faculty_leave/remove_leave", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonResponse) {
                    // A status of 0 means success. Any other status, or a missing one since optInt
                    // then returns 0… is treated by the else branch below only when it is
                    // non-zero.
                    if (jsonResponse.optInt("status") == 0) {
                        Toast.makeText(activity, jsonResponse.optString("msg"), Toast.LENGTH_SHORT).show();
                        progressbar.setVisibility(View.GONE);
                        // Sets is_approve to 3 on the row at pos so the adapter can redraw it at
                        // once. The reload started below then replaces the whole list from page 0.
                        leaveList.get(pos).setIs_approve(3);
                        historyAdapter.notifyItemChanged(pos);
                        historyAdapter.notifyItemRangeChanged(pos, leaveList.size());
                        // Both paging fields are reset so that loadLeaves clears the list and the
                        // response handler resets the scroll listener.
                        pageIndex = 0;
                        pageOffset = 0;
                        loadLeaves();
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // Must be set before showResultDialog, which reads it to choose the green
                        // success styling.
                        leaveResult = 1;
                        showResultDialog(jsonResponse.optString("msg"));

                    } else {
                        // Failure path: leaveResult 0 makes the result dialog use the red warning
                        // styling, and the server message appears both in the dialog and in a
                        // toast.
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        leaveResult = 0;
                        showResultDialog(jsonResponse.optString("msg"));
                        Toast.makeText(activity, jsonResponse.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A transport failure shows the error panel with the "Network Error" title.
                    // The leave row and the paging state are left unchanged.
                    progressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    error.printStackTrace();
                }
            });
            // The first timeout is 300000 ms (five minutes), with up to 2 retries that use
            // Volley's default backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceMyLeaveDeleteLeave");
        }
    }

    /**
     * This method is used for loading all the leaves from the server.
     */
    private void loadLeaves() {
        // Offline, the method returns before any request is built, so pageIndex keeps any
        // increment loadNextPage already made.
        if (!CommonUtils.checkNetworkConnected(this)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        // Page 0 uses the full-screen progress bar, unless a swipe refresh already shows its own
        // spinner. Later pages keep the list visible and show the small load-more bar instead.
        if (pageIndex == 0) {
            if (!swipeRefresh.isRefreshing())
            {
                leaveContainer.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
            }
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        final Map<String, String> params = new HashMap<>();
        // The intent extra lets this screen list leaves for a user other than the one signed in.
        if (getIntent().hasExtra("institute_user_id")) {
            instituteUserId = getIntent().getStringExtra("institute_user_id");
        } else {
            instituteUserId = AppUtils.SessionPrefs.getInstituteUserId();
        }
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", instituteUserId);
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        // Only pageIndex goes to the server. For example, after two load-more events pageIndex is
        // 2 and "paginate" is "2", while pageOffset is 20.
        params.put("paginate", String.valueOf(pageIndex));
        AppUtils.logRequest("FacultyHrmsMyLeaveActivity", "https://portal.example/api/faculty_leave/faculty_leave_list", params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://portal.example/api/faculty_leave/faculty_leave_list", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonResponse) {
                // Status 0 is success. The whole response is parsed with Gson into
                // facultyHrmsMyLeaveListModel, and the handler assumes getData() and
                // getAll_leave() are non-null.
                if (jsonResponse.optInt("status") == 0) {
                    Gson gson = new Gson();
                    leaveListModel = gson.fromJson(jsonResponse.toString(), facultyHrmsMyLeaveListModel.class);

                    // Clearing only for page 0 makes later pages append. An empty page then adds
                    // nothing and only triggers notifyDataSetChanged.
                    if (pageIndex == 0)
                        leaveList.clear();
                    if (leaveListModel.getData().getAll_leave().size() > 0) {
                        leaveList.addAll(leaveListModel.getData().getAll_leave());
                    }
                    historyAdapter.notifyDataSetChanged();
                    /*enabling balance counts*/
                    if (leaveListModel.getData().getCounts() == null) {
                        Toast.makeText(activity, "Count list is null", Toast.LENGTH_SHORT).show();
                    } else if (leaveListModel.getData().getCounts().size() > 0) {
                        balanceCounts.clear();
                        balanceCounts.addAll(leaveListModel.getData().getCounts());
                        balanceAdapter.notifyDataSetChanged();
                    }
                    if (pageIndex == 0) {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // Runs the entrance animation once. It then switches the list to the
                        // fall-down layout animation for later layouts, replacing the
                        // left-to-right one set in setupViews.
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            animateEntrance();
                            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                            rvLeaveHistoryList.setLayoutAnimation(animation);
                        }
                    } else {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                    }
                    // A pageOffset of 0 means this was a fresh load, so the endless listener's
                    // page and item counters are reset. Later pages then count again from the
                    // start.
                    if (pageOffset == 0) {
                        scrollListener.setCurrentPage(0);
                        scrollListener.setPreviousTotal(0);
                        scrollListener.setStartingPageIndex(0);
                        scrollListener.setLoading(true);
                    }

                    // Refreshed on every successful page, so the flag passed to the apply screen
                    // reflects the latest response.
                    applyOnBehalfFlag = leaveListModel.getApply_on_behalf_off();
                } else {
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(activity, jsonResponse.optString("msg"), Toast.LENGTH_SHORT).show();
                }
                // Runs for both success and non-zero status, so the refresh spinner and the
                // load-more bar never stay visible after a response arrives.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                loadMoreProgressbar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the offline path, leaveContainer is not hidden here, so the error panel
                // appears with whatever was already loaded.
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceFacultyMyLeave");
    }

    /**
     * Shows or hides the chat button while the content scrolls.
     */
    private void setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23 (M), so on older devices the chat
        // button simply stays visible.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            include.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down (a growing scrollY) hides the chat button, and any other
                    // scroll change shows it.
                    if (scrollY > oldScrollY) {
                        chat_fab_text.setVisibility(View.GONE);
                    } else if (scrollX == scrollY) {
                        chat_fab_text.setVisibility(View.VISIBLE);
                    } else {
                        chat_fab_text.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Must run before loadLeaves, because that method and its callbacks use the lists, adapters,
     * scroll listener and views set up here.
     */
    private void setupViews(Bundle savedInstanceState) {
        activity = this;
        context = this;
        // After a configuration change savedInstanceState is non-null, so isFirstLoad keeps its
        // default false and the entrance animation is skipped.
        if (savedInstanceState == null) {
            isFirstLoad = true;
        }
        // no connection
        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection or error panel retries with the current paging state. After a
        // failed load-more, that means the page that failed.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                loadLeaves();
            }
        });
        leaveList = new ArrayList<>();
        historyAdapter = new FacultyHrmsLeaveHistoryDetailAdapterNew(context, leaveList, this);
        // Nested scrolling is turned off so the outer NestedScrollView handles scrolling for the
        // list. The endless listener is therefore attached to that outer view, together with the
        // list's layout manager.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(context);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(historyAdapter);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, layoutAnimationRes);
        rvLeaveHistoryList.setLayoutAnimation(animation);
        balanceCounts = new ArrayList<>();
        balanceAdapter = new FacultyHrmsLeaveHistoryListAdapter(activity, balanceCounts);
        // Leave balances are shown in a grid of 4 columns.
        rvFacultyLeaveBalanceList.setLayoutManager(new GridLayoutManager(context, 4));
        rvFacultyLeaveBalanceList.setAdapter(balanceAdapter);
        // Each load-more event from the listener maps to loadNextPage. The listener's own page
        // argument is ignored in favour of pageIndex.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadNextPage();
            }
        };
        include.setOnScrollChangeListener(scrollListener);
        // When the registrar's callback delivers a result, the list is reloaded from page 0. The
        // registrar is registered in onStart and unregistered in onStop.
        notificationRegistrar = new NotificationRegistrar(activity, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                pageIndex = 0;
                pageOffset = 0;
                loadLeaves();
            }
        });
        // swpie refresh
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh resets paging so that loadLeaves clears and refetches the
                // first page. Because the spinner is already showing, the full-screen progress bar
                // stays hidden.
                pageIndex = 0;
                pageOffset = 0;
                loadLeaves();
            }
        });
    }

    /**
     * Reports the static flag set by onResume and onPause, so it answers for whichever instance
     * was last resumed or paused.
     */
    public static boolean isActivityVisible() {
        return isScreenVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_hrms_my_leave);
        // ButterKnife must bind the views before setupViews and loadLeaves touch them.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.my_leave_title));
        getSupportActionBar().setElevation(0f);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The null check inside uses the saved state to decide whether the first successful load
        // plays the entrance animation.
        setupViews(savedInstanceState);
        loadLeaves();
        setupScrollListener();
    }

    /**
     * This method is used for loading the next page.
     */
    private void loadNextPage() {
        // For example, starting from zero, the first load-more event sets pageIndex to 1 and
        // pageOffset to 10 before requesting page 1.
        pageIndex++;
        pageOffset = pageOffset + 10;
        loadLeaves();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow gives a 30 ms vibration and then behaves like the back button. The call
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            vibrator.vibrate(30);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Clears the static visibility flag before the superclass pause.
        markHidden();
        super.onPause();
    }

    @Override
    protected void onResume() {
        markVisible();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // The registrar is created in setupViews, which onCreate runs before onStart. It is
        // registered only while the activity is started.
        if (notificationRegistrar != null)
            notificationRegistrar.register();
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (notificationRegistrar != null)
            notificationRegistrar.unregister();
        super.onStop();
    }

    @OnClick({R.id.txtViewMoreLeave, R.id.fabLeaveAdd, R.id.chat_fab_text})
    public void onViewClicked(View view) {
        // The add button and the chat text both open the apply screen with the same flag and close
        // this screen. "View more" opens the all-leaves dialog and keeps this screen open.
        switch (view.getId()) {
            case R.id.fabLeaveAdd:
                vibrator.vibrate(30);
                Intent intent = new Intent(FacultyHrmsMyLeaveActivity.this, NewFacultyHrmsApplyLeaveActivity.class);
                // The extra key is spelled "onbeahlfflag", and the receiving screen must read that
                // exact key.
                intent.putExtra("onbeahlfflag", applyOnBehalfFlag);
                startActivity(intent);
                // finish removes this screen from the back stack, so returning from the apply
                // screen does not reach this list.
                finish();
                break;
            case R.id.chat_fab_text:
                vibrator.vibrate(30);
                Intent i = new Intent(FacultyHrmsMyLeaveActivity.this, NewFacultyHrmsApplyLeaveActivity.class);
                i.putExtra("onbeahlfflag", applyOnBehalfFlag);
                startActivity(i);
                finish();
                break;
            case R.id.txtViewMoreLeave:
                vibrator.vibrate(30);
                showAllLeaves();
                break;
        }
    }

    /**
     * This method is used for editing of leave.
     */
    @Override
    public void onLeaveClick(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean allLeaveBean, int pos) {
        Intent intent = new Intent(activity, NewFacultyHrmsApplyLeaveActivity.class);
        // The whole leave bean travels as an extra, which requires it to be Serializable or
        // Parcelable. The start and end dates are sent again as separate extras.
        intent.putExtra("FACULTY_LEAVE_EDIT_FROM_HRMS", allLeaveBean);
        intent.putExtra("start_date", allLeaveBean.getStart_date());
        intent.putExtra("end_date", allLeaveBean.getEnd_date());
        startActivity(intent);
        finish();
    }

    @Override
    public void onLeaveCancel(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean allLeaveBean, int pos) {
        // pos is passed straight into the dialog, while the bean goes through the selectedLeave
        // field that the positive button reads.
        selectedLeave = allLeaveBean;
        showCancelDialog(pos);
    }

    /**
     * Asks for confirmation before deleting the leave of the faculty.
     */
    private void showCancelDialog(final int pos) {

        // Choosing "yes" starts deleteLeave for the stored leave and position. Choosing "no" only
        // dismisses the dialog, leaving the list untouched.
        AlertDialog.Builder msgDialog = new AlertDialog.Builder(activity);
        msgDialog.setTitle(getString(R.string.cancle));
        msgDialog.setMessage(getString(R.string.cancleMessage));
        msgDialog.setPositiveButton(getString(R.string.YesCancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(DialogInterface dialog, int which) {
                        deleteLeave(selectedLeave, pos);
                    }
                });
        msgDialog.setNegativeButton(getString(R.string.No),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        msgDialog.create().show();
    }

    /**
     * Builds a title-less, cancelable dialog whose icon, colours and title depend on leaveResult.
     * The server message is used as its content.
     */
    private void showResultDialog(String resultContent) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window attributes are copied before the dialog is shown. The WRAP_CONTENT size is
        // then applied after show, at the end of this method.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView title = dialog.findViewById(R.id.title);
        TextView content = dialog.findViewById(R.id.content);
        LinearLayout iconBg = dialog.findViewById(R.id.iconBG);
        ImageView iconResources = dialog.findViewById(R.id.icon);
        AppCompatButton cancelBtn = dialog.findViewById(R.id.bt_close);
        // With any leaveResult other than 1 or 0, the layout's default icon, colours and title are
        // kept and only the content text is set.
        if (leaveResult == 1) {
            iconBg.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            cancelBtn.setBackgroundResource(R.drawable.btn_rounded_green);
            iconResources.setImageResource(R.drawable.faculty_leave_delete);
            title.setText(getResources().getString(R.string.success));
        } else if (leaveResult == 0) {
            iconBg.setBackgroundColor(getResources().getColor(R.color.red_300));
            cancelBtn.setBackgroundResource(R.drawable.btn_rounded_red);
            iconResources.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        }
        content.setText(resultContent);
        AppCompatButton dialogBtn_cancel = dialog.findViewById(R.id.bt_close);
        dialogBtn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * This method is used for viewing all leaves.
     */
    private void showAllLeaves() {
        // Opens FacultyAllLeaveDialog over this screen without finishing the activity.
        FacultyAllLeaveDialog dialog = new FacultyAllLeaveDialog(activity);
        dialog.show();
    }

    /**
     * The content slides up from 500 px below and the app bar drops in from 150 px above, both
     * fading in over 500 ms with an accelerate-decelerate curve.
     */
    private void animateEntrance() {
        include.setTranslationY(500);
        include.setAlpha(0f);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        appBar.setTranslationY(-150);
        appBar.setAlpha(0f);
        appBar.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

}
