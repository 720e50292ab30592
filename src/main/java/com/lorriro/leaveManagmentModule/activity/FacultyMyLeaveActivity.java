/*
 * Shows a faculty member's leave history as a paged list and their leave balances as a four-column
 * grid, both filled from one POST web service, and lets the user cancel a leave or open the
 * apply/edit screen. onCreate binds the views, and initViews builds both lists and their adapters
 * and wires the scroll, swipe and notification hooks; loadLeaves then fetches page `page`. page
 * and offset move together in loadNextPage and are reset by a swipe refresh. leaveList and
 * countList belong to the activity and are shared with the adapters, so they are changed in place
 * and then notified. Cancelling runs from the adapter callback onEdit through showCancelDialog to
 * deleteLeave, which reloads on success and shows a status dialog whose look is chosen by
 * leaveStatus.
 */
package com.lorriro.leaveManagmentModule.activity;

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
import com.lorriro.leaveManagmentModule.adapters.FacultyLeaveHistoryDetailAdapter;
import com.lorriro.leaveManagmentModule.adapters.FacultyLeaveHistoryListAdapter;
import com.lorriro.model.FacultyMyLeaveModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import androidx.core.view.ViewCompat;

import app.leave.listener.FacultyMyLeaveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The history adapter receives this activity as its FacultyMyLeaveListener and calls back onEdit
 * or onCancel with the tapped row and its adapter position.
 */
public class FacultyMyLeaveActivity extends BaseActivity implements FacultyMyLeaveListener {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.include)
    NestedScrollView include;

    @BindView(R.id.img_connection)
    ImageView imgConnection;
    @BindView(R.id.txt_connection_title)
    TextView txtConnectionTitle;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.rv_leave_history_list)
    RecyclerView rvLeaveHistoryList;
    @BindView(R.id.leaveContainer)
    CoordinatorLayout leaveContainer;
    @BindView(R.id.img_scroll_left)
    ImageView imgScrollLeft;
    @BindView(R.id.img_scroll_right)
    ImageView imgScrollRight;
    @BindView(R.id.rv_faculty_leave_balance_list)
    RecyclerView rvFacultyLeaveBalanceList;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.fabLeaveAdd)
    FloatingActionButton fabLeaveAdd;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtNoRights)
    TextView txtNoRights;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.txtViewMoreLeave)
    LinearLayout txtViewMoreLeave;
    /**
     * Created in initViews and registered and unregistered in onStart/onStop; its callback reloads
     * the leave list.
     */
    private NotificationRegistrar notificationReceiver;
    private Context context;
    private Activity activity;
    private Vibrator vibrator;
    /**
     * page is sent as the "paginate" parameter; offset grows by 10 per page and is read only to
     * decide whether the endless-scroll counters are reset after a load.
     */
    private int page = 0, offset = 0;
    /**
     * 1 marks a successful cancel and 0 a failed one, and showStatusDialog picks colours and icon
     * from it; the starting value 2 matches neither branch, so the dialog would keep its layout
     * defaults.
     */
    private int leaveStatus = 2;
    private FacultyLeaveHistoryDetailAdapter historyAdapter;
    private EndlessScrollListener scrollListener;
    /**
     * Resolved again on every load, from the intent extra when present, otherwise from the
     * session.
     */
    String instituteUserId;
    /**
     * True only when the activity is created without saved state, so the entrance animation runs
     * once on the first successful page-0 load and not after recreation.
     */
    private boolean isFirstLoad;
    private FacultyMyLeaveModel leaveData;
    /**
     * Set by onEdit before the confirmation dialog opens; deleteLeave reads it when the user
     * confirms.
     */
    private FacultyMyLeaveModel.DataBean.AllLeaveBean selectedLeave;
    /**
     * Backing list of the history adapter; it must be mutated in place because the adapter holds
     * this same instance.
     */
    private List<FacultyMyLeaveModel.DataBean.AllLeaveBean> leaveList;
    /**
     * Backing list of the balance grid adapter, replaced wholesale on each successful response.
     */
    private List<FacultyMyLeaveModel.DataBean.CountsBean> countList;
    private FacultyLeaveHistoryListAdapter balanceAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Sent as "send_sms" with a cancel request; nothing in this class changes it from 0.
     */
    private int sendSms=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_my_leave);
        ButterKnife.bind(this);
        // Role "1" hides both the add-leave button and the view-more link; any other role shows
        // them.
        if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("1")) {
            fabLeaveAdd.setVisibility(View.GONE);
            txtViewMoreLeave.setVisibility(View.GONE);
        } else {
            fabLeaveAdd.setVisibility(View.VISIBLE);
            txtViewMoreLeave.setVisibility(View.VISIBLE);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.my_leave_title));
        getSupportActionBar().setElevation(0.0F);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Must run before loadLeaves, because the response handlers use the lists, adapters and
        // scroll listener that initViews creates.
        initViews(savedInstanceState);

        loadLeaves();
    }

    /**
     * Cancels one leave on the server, identified by its random number. Without a network it shows
     * the no-connection panel and sends nothing. On status 0 it marks the row as is_approve 3 at
     * once, reloads from the first page, and shows a success dialog; any other status shows a warning
     * dialog with the server message. Transport errors switch the panel to the error icon.
     */
    private void deleteLeave(FacultyMyLeaveModel.DataBean.AllLeaveBean allLeaveBean, final int position) {
        if (!CommonUtils.checkNetworkConnected(context)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        leaveContainer.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("randomId", String.valueOf(allLeaveBean.getRandom_no()));
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("send_sms", String.valueOf(sendSms));
        AppUtils.logRequest("MyLeaveActivity", "https://campus.example/api/faculty_leave/remove_leave", params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://campus.example/api/faculty_leave/remove_leave", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();

                        if (response.optInt("status") == 0) {
                            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            progressbar.setVisibility(View.GONE);
                            // Marks the row locally so the change shows before the reload started
                            // below returns.
                            leaveList.get(position).setIs_approve(3);
                            historyAdapter.notifyItemChanged(position);
                            // Re-binds the changed row and every row after it, since the count
                            // passed is the full list size.
                            historyAdapter.notifyItemRangeChanged(position, leaveList.size());
                            page = 0;
                            offset = 0;
                            loadLeaves();
                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            // leaveStatus has to be set before showStatusDialog, because the
                            // dialog reads it to choose green success styling.
                            leaveStatus = 1;
                            showStatusDialog(response.optString("msg"));
                        } else {
                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            // A value of 0 makes the dialog use the red warning styling and title.
                            leaveStatus = 0;
                            showStatusDialog(response.optString("msg"));
                            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                String logMessage = "Error" + error.getMessage();
                error.printStackTrace();
            }
        });
        // Volley's policy takes timeout, retry count and backoff multiplier: 300000 ms per
        // attempt, up to 2 retries, and with a multiplier of 1.0 the timeout stays at 300000 ms,
        // so up to three attempts of five minutes each.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeaveDeleteLeave");
    }

    /**
     * Fetches one page of leaves plus the balance counts for the resolved user and year. Page 0
     * hides the content behind the main progress bar (unless the swipeRefresh check says
     * otherwise); later pages keep the list visible and show only the bottom load-more bar. The
     * response replaces the list on page 0 or appends to it on later pages, refreshes the balance
     * grid, and clears every progress indicator whatever the status.
     */
    private void loadLeaves() {
        if (!CommonUtils.checkNetworkConnected(this)) {
            progressbar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        // Page 0 is a fresh load (first open, swipe refresh, retry or reload); any other page is
        // an append triggered by scrolling.
        if (page == 0) {
            if (!swipeRefresh.isRefreshing()) {
                leaveContainer.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
            }
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        // An "institute_user_id" extra lets the screen show another user's leaves; without it the
        // signed-in user's id is used.
        if (getIntent().hasExtra("institute_user_id")) {
            instituteUserId = getIntent().getStringExtra("institute_user_id");
        } else {
            instituteUserId = AppUtils.SessionPrefs.getInstituteUserId();
        }
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", instituteUserId);
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        // The page index goes out as a string; after two scroll loads page is 2, so "2" is sent.
        params.put("paginate", String.valueOf(page));

        AppUtils.logRequest("MyLeaveActivity", "https://campus.example/api/faculty_leave/faculty_leave_list", params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://campus.example/api/faculty_leave/faculty_leave_list", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();
                        // This service reports success with status 0; any other value only toasts
                        // the server message.
                        if (response.optInt("status") == 0) {
                            Gson gson = new Gson();
                            leaveData = gson.fromJson(response.toString(), FacultyMyLeaveModel.class);
                            // Page 0 replaces the rows, even when it is empty; later pages
                            // append theirs, and an empty later page leaves the rows untouched.
                            if (page == 0) {
                                leaveList.clear();
                            }
                            if (leaveData.getData().getAll_leave().size() > 0) {
                                leaveList.addAll(leaveData.getData().getAll_leave());
                            }
                            historyAdapter.notifyDataSetChanged();
                            // Balances are not paged, so each response replaces the whole grid; a
                            // null counts list only raises a toast.
                            if (leaveData.getData().getCounts() == null) {
                                Toast.makeText(activity, "Count list is null", Toast.LENGTH_SHORT).show();
                            } else if (leaveData.getData().getCounts().size() > 0) {
                                countList.clear();
                                countList.addAll(leaveData.getData().getCounts());
                                balanceAdapter.notifyDataSetChanged();
                            }
                            if (page == 0) {
                                leaveContainer.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                                // The flag is cleared before animating, so later page-0 reloads in
                                // this instance skip the entrance animation.
                                if (isFirstLoad) {
                                    isFirstLoad = false;
                                    animateEntrance();
                                    LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
                                    rvLeaveHistoryList.setLayoutAnimation(animationController);
                                }
                            } else {
                                leaveContainer.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                            }

                            // offset is 0 only after a fresh start (initial load or swipe), so the
                            // endless-scroll counters are reset to page 0 and later scrolling
                            // triggers pages counting from zero again.
                            if (offset == 0) {
                                scrollListener.setCurrentPage(0);
                                scrollListener.setPreviousTotal(0);
                                scrollListener.setStartingPageIndex(0);
                                scrollListener.setLoading(true);
                            }
                        } else {
                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        // Stops the swipe indicator on both success and failure so it never keeps
                        // spinning.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        loadMoreProgressbar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // page is not rolled back on error, so a retry from the panel requests the same
                // page again.
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                String logMessage = "Error" + error.getMessage();
            }
        });
        // Same retry policy as the cancel request.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyMyLeave");
    }

    private void initViews(Bundle savedInstanceState) {
        this.activity = this;
        this.context = this;
        // A restored instance leaves isFirstLoad false, so the entrance animation is skipped after
        // recreation.
        if (savedInstanceState == null) {
            isFirstLoad = true;
        }
        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection or error panel hides it and repeats the load for the current
        // page.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                loadLeaves();
            }
        });
        leaveList = new ArrayList<>();
        historyAdapter = new FacultyLeaveHistoryDetailAdapter(context, leaveList, this);
        // The list sits inside the NestedScrollView include, so its own nested scrolling is turned
        // off and paging is driven by the scroll view's listener attached below.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(context);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(historyAdapter);

        countList = new ArrayList<>();
        balanceAdapter = new FacultyLeaveHistoryListAdapter(activity, countList);
        // Balances are laid out four per row.
        rvFacultyLeaveBalanceList.setLayoutManager(new GridLayoutManager(context, 4));
        rvFacultyLeaveBalanceList.setAdapter(balanceAdapter);
        // The listener's page argument is ignored; the activity keeps its own page counter through
        // loadNextPage.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadNextPage();
            }
        };
        include.setOnScrollChangeListener(scrollListener);
        // A received notification reloads from the first page so new leave states appear without user
        // action.
        notificationReceiver = new NotificationRegistrar(activity, new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                page = 0;
                offset = 0;
                loadLeaves();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both counters go back to zero so the load replaces the list and resets the
                // scroll listener.
                page = 0;
                offset = 0;
                loadLeaves();
            }
        });
    }

    /**
     * Advances to the next page; for example the second scroll-load leaves page at 2 and offset at
     * 20 before the request goes out.
     */
    private void loadNextPage() {
        page++;
        offset += 10;
        loadLeaves();
    }

    /**
     * Both actions vibrate for 30 ms. The add button opens the apply screen and finishes this one,
     * so it is not left on the back stack.
     */
    @OnClick({R.id.fabLeaveAdd, R.id.txtViewMoreLeave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabLeaveAdd:
                vibrator.vibrate(30);
                startActivity(new Intent(this, FacultyApplyLeaveActivity.class));
                finish();
                break;
            case R.id.txtViewMoreLeave:
                vibrator.vibrate(30);
                showInfoDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling; "yes" sends selectedLeave, so onEdit must have set
     * it, with the adapter position that deleteLeave updates.
     */
    private void showCancelDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        builder.setPositiveButton(getString(R.string.YesCancel), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                deleteLeave(selectedLeave, position);
            }
        });

        builder.setNegativeButton(getString(R.string.No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds a custom dialog that shows the cancel result. The window attributes are copied, set
     * to wrap content and applied only after show().
     */
    private void showStatusDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView txtTitle = (TextView) dialog.findViewById(R.id.title);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.content);
        LinearLayout lytIconBg = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView iconImg = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton btnOk = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        // Success uses green colours and the delete icon; failure uses red colours and the warning
        // title.
        if (leaveStatus == 1) {
            lytIconBg.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btnOk.setBackgroundResource(R.drawable.btn_rounded_green);
            iconImg.setImageResource(R.drawable.faculty_leave_delete);
            txtTitle.setText(getResources().getString(R.string.success));
        } else if (leaveStatus == 0) {
            lytIconBg.setBackgroundColor(getResources().getColor(R.color.red_300));
            btnOk.setBackgroundResource(R.drawable.btn_rounded_red);
            iconImg.setImageResource(R.drawable.faculty_already_register);
            txtTitle.setText(getResources().getString(R.string.faculty_leave_warning_title));
        }
        txtMessage.setText(message);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens FacultyAllLeaveDialog; this is reached from the view-more link, which is shown only
     * for roles other than "1".
     */
    private void showInfoDialog() {
        FacultyAllLeaveDialog infoDialog = new FacultyAllLeaveDialog(activity);
        infoDialog.show();
    }

    // Animation
    private void animateEntrance() {
        // The content slides up from 500 px below while fading in, and the app bar slides down
        // from 150 px above; both run together for 500 ms with ease-in-out timing.
        include.setTranslationY(500);
        include.setAlpha(0f);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        appBar.setTranslationY(-150);
        appBar.setAlpha(0f);
        appBar.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Adapter callback that starts the cancel flow: it stores the tapped leave, then asks for
     * confirmation with its position.
     */
    @Override
    public void onEdit(FacultyMyLeaveModel.DataBean.AllLeaveBean selectedItem, int position) {
        selectedLeave = selectedItem;
        showCancelDialog(position);
    }

    /**
     * Adapter callback that opens the apply screen with the leave as the "FACULTY_EDIT_LEAVE_DATA"
     * extra for editing, then finishes this screen.
     */
    @Override
    public void onCancel(FacultyMyLeaveModel.DataBean.AllLeaveBean allLeaveBean, int position) {
        Intent intent = new Intent(activity, FacultyApplyLeaveActivity.class);
        intent.putExtra("FACULTY_EDIT_LEAVE_DATA", allLeaveBean);
        startActivity(intent);
        finish();
    }

    /**
     * The toolbar home arrow vibrates and goes back; the call still falls through to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            vibrator.vibrate(30);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static hook called at the start of onResume, before the superclass call.
     */
    public static void resumeHook() {


    }

    /**
     * Static hook called at the start of onPause, before the superclass call.
     */
    public static void pauseHook() {

    }

    @Override
    protected void onPause() {
        FacultyMyLeaveActivity.pauseHook();
        super.onPause();
    }

    @Override
    protected void onResume() {
        FacultyMyLeaveActivity.resumeHook();
        super.onResume();
    }

    /**
     * Registering in onStart and unregistering in onStop ties notification-driven reloads to the
     * screen being visible.
     */
    @Override
    protected void onStart() {
        if (notificationReceiver != null) {
            notificationReceiver.register();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (notificationReceiver != null) {
            notificationReceiver.unregister();
        }
        super.onStop();
    }
}
