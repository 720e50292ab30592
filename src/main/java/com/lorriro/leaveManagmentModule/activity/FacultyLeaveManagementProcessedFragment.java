/*
 * A fragment that shows a paged list of processed faculty leave requests. It fetches each page
 * with a POST, supports a status filter dialog, text search, swipe-to-refresh and load-on-scroll,
 * and lets a row be approved, rejected or cancelled through an action dialog. All loads go through
 * loadLeaves. The callers set up the shared fields page, loadMode, leaveFlag and searchParam
 * first, and loadLeaves reads them when it builds the request. The fields hasMore, loading and
 * requestSeq gate paging and drop stale list responses. Views must be bound in onCreateView before
 * any load runs, because both request paths write to the bound views.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.content.Context;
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

import androidx.fragment.app.Fragment;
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
import com.lorriro.leaveManagmentModule.adapters.FacultyLeaveProcessedAdapter;
import com.lorriro.model.FacultyLeaveManagementModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.dialog2.LeaveActionDialog;
import app.leave.listener.FacultyLeaveDetailListener;
import app.leave.listener.IntRangeListener;
import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacultyLeaveManagementProcessedFragment extends Fragment implements StringResultListener, FacultyLeaveDetailListener {

    /**
     * Used as the log tag when requests are logged through AppUtils.logRequest.
     */
    private static final String TAG = FacultyLeaveManagementProcessedFragment.class.getSimpleName();
    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.txtNoProcessedLeave)
    TextView txtNoProcessedLeave;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    /**
     * The adapter is built over leaveList itself, so the list is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private FacultyLeaveProcessedAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Sent as search_param on every list request; only onResult changes it, so a search stays
     * applied across paging, refresh and filter changes.
     */
    private String searchParam = "";
    /**
     * Zero-based page index sent as paginate. A value of 0 also picks the full-screen progressbar
     * over loadMoreProgressbar and is the only page on which the empty-state text is decided.
     */
    private int page = 0;
    /**
     * Status filter sent as flag. The all option maps to 4 and filter options 1 to 3 map to flags
     * 1 to 3 (see showFilterDialog).
     */
    private int leaveFlag = 4;


    /**
     * Index of the checked item in the filter dialog, so reopening the dialog shows the current
     * choice.
     */
    private int selectedFilter = 0;
    CharSequence[] filterOptions;
    /**
     * actionType picks the status endpoint (0 approve, 1 reject, 2 cancel). When loadMode is 1, a
     * page-0 response replaces the rows; when it is 2, rows are appended. sendSms is the value
     * last chosen in the action dialog.
     */
    private int actionType, lastVisiblePosition, loadMode = 2, sendSms = 0;
    /**
     * hasMore becomes false after an empty page, a failed status or an error, which stops scroll
     * paging. loading is true while a list request is pending. animateOnLoad runs the entry
     * animation once.
     */
    private boolean hasMore = true, loading = false, animateOnLoad = false;
    /**
     * Holds the last parsed list response; updateLeaveStatus uses its own parameter of the same
     * name, not this field.
     */
    FacultyLeaveManagementModel leaveModel;
    /**
     * SMS availability from the last list response, passed to each action dialog.
     */
    private int smsAvailable;
    private AlertDialog filterDialog;
    private LeaveActionDialog actionDialog;
    Unbinder unbinder;
    private List<FacultyLeaveManagementModel.DataBean> leaveList;
    /**
     * Incremented per list request. A callback whose captured number differs is ignored. Example:
     * requests 3 and 4 are pending, and 3 answers last; 3 != 4, so its rows are dropped and
     * loading stays true until 4 answers.
     */
    private int requestSeq = 0;

    /**
     * The labels need resources, so they are built once the fragment is attached. Their order must
     * match the item indices switched on in showFilterDialog.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        filterOptions = new CharSequence[]{
                getResources().getString(R.string.allLeave),
                getResources().getString(R.string.approvedLeave),
                getResources().getString(R.string.rejectedLeave),
                getResources().getString(R.string.cancle)
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faculty_leave_management_processed, container, false);
        // Binding and listener setup happen before the view is returned, so every bound field is
        // set before any load can start.
        initViews(view, savedInstanceState);
        return view;
    }

    /**
     * Binds views, creates the shared list and adapter, and registers the scroll, swipe, retry and
     * page listeners that each end in loadLeaves.
     */
    private void initViews(View view, Bundle savedInstanceState) {
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);


        unbinder = ButterKnife.bind(this, view);
        // The list panel stays invisible until a non-empty page or animateList makes it visible.
        include.setVisibility(View.INVISIBLE);
        // Only a fresh creation, not one restored from saved state, plays the entry animation on
        // its first successful load.
        if (savedInstanceState == null) {
            animateOnLoad = true;
        }

        leaveList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(layoutManager);
        adapter = new FacultyLeaveProcessedAdapter(getActivity(), leaveList, this);
        rvFilterList.setAdapter(adapter);
        setupScrollListener();
        // Refresh resets to page 0 with loadMode 1, so the response clears and replaces the
        // current rows.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 0;
            loadMode = 1;
            loadLeaves();
        });
        lytNoConnection.setVisibility(View.GONE);
        // Retry keeps the current page and loadMode and repeats the last kind of load.
        lytNoConnection.setOnClickListener(view1 -> {
            progressbar.setVisibility(View.VISIBLE);
            lytNoConnection.setVisibility(View.GONE);
            loadLeaves();

        });
        ((FacultyLeaveManagementActivity) getActivity()).setPageListener(selected -> {
            if (selected == 1) {
                page = 0;
                loadMode = 1;
                loadLeaves();

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the status-update callbacks check getView() so they do not
        // touch them afterwards.
        unbinder.unbind();

    }

    /**
     * Opens the action dialog for one row. Its callback maps actions 0 and 3 to approve, 1 and 4
     * to reject, and 2 and 5 to cancel; any other value does nothing. Example: action 4 sets
     * actionType 1, which posts to the reject endpoint.
     */
    private void showActionDialog(final FacultyLeaveManagementModel.DataBean model, final int position, String inquiryNo, String studentName, int inquiryId) {
        actionDialog = new LeaveActionDialog(getActivity(), model, smsAvailable, position, inquiryNo, studentName, inquiryId
                , new IntRangeListener() {
            @Override
            public void onRange(int sendSms, int action) {
                AppUtils.hideKeyboard(getActivity());
                // Stored in the field because updateLeaveStatus reads send_sms from it, not from a
                // parameter.
                FacultyLeaveManagementProcessedFragment.this.sendSms = sendSms;
                switch (action) {
                    case 0:
                        actionType = 0;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(model, position);
                        break;
                    case 1:
                        actionType = 1;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(model, position);
                        break;
                    case 2:

                        actionType = 2;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(model, position);
                        break;
                    case 3:
                        actionType = 0;

                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(model, position);
                        break;
                    case 4:
                        actionType = 1;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(model, position);
                        break;
                    case 5:

                        actionType = 2;
                        AppUtils.hideKeyboard(getActivity());
                        updateLeaveStatus(model, position);
                        break;
                    default:
                        break;
                }
            }
        });
        actionDialog.show();

    }

    /**
     * Called through the debounced click listener that the view binding installs on btnFilter.
     */
    @OnClick({R.id.btnFilter})
    public void onViewClicked() {
        showFilterDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Requests the next page only when no list request is pending, the network is up and the last
     * page was non-empty. page is incremented before the call so paginate carries the new index,
     * and loadMode 2 appends the rows.
     */
    private void loadMore() {
        if (!loading) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (hasMore) {
                    page++;
                    loadMode = 2;
                    loadLeaves();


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
                // Runs on every scroll event; the loading flag in loadMore keeps repeated events
                // from queuing duplicate page requests.
                LinearLayoutManager mLayoutManager = layoutManager;
                int visibleItemCount = mLayoutManager.getChildCount();
                int itemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPos = mLayoutManager.findFirstVisibleItemPosition();


                // load the next page once the end of the list is reached
                if ((visibleItemCount + firstVisibleItemPos) >= itemCount && firstVisibleItemPos >= 0) {
                    loadMore();
                }
                lastVisiblePosition = firstVisibleItemPos;


            }
        });
    }

    /**
     * Posts a status change for one leave, identified by its random_no. The endpoint is chosen by
     * actionType and the SMS flag comes from sendSms. On success the row passed in is updated in
     * place, and for approve or cancel the list is also reloaded.
     */
    private void updateLeaveStatus(final FacultyLeaveManagementModel.DataBean leaveModel, final int position) {

        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnected(getActivity())) {

            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            lytNoConnection.setVisibility(View.GONE);
            // The progress indicator follows the list's current page, not this request: the
            // full-screen bar on page 0, the bottom bar otherwise.
            if (page == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                include.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            Map<String, String> map = new HashMap<>();
            map.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            map.put("randomId", leaveModel.getRandom_no());
            map.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
            map.put("send_sms", String.valueOf(sendSms));
            String uri = "";
            // actionType is only ever set to 0, 1 or 2 in this class, so one of these branches
            // always supplies the URI.
            if (actionType == 1)
                uri = "https://portal.example/api/faculty_leave/leave_reject";
            else if (actionType == 0)
                uri = "https://portal.example/api/faculty_leave/leave_approve";
            else if (actionType == 2)
                uri = "https://portal.example/api/faculty_leave/cancel_final";
            AppUtils.logRequest(TAG, uri, map);
            JsonObjectRequest headerRequest = new JsonObjectRequest(Request.Method.POST, uri, map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String logMessage = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();
                    // Returns when the view has been destroyed, because the bound view fields are
                    // null after unbind.
                    if (getView() == null) {
                        return;
                    }
                    // A status of 0 means success. On success the local row's is_approve is set to
                    // 1 for approve, 2 for reject and 3 for cancel. After approve or cancel the
                    // list is also reloaded from page 0, replacing the current rows.
                    if (response.optInt("status") == 0) {
                        progressbar.setVisibility(View.GONE);
                        if (actionType == 1) {
                            Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                            // The leave the dialog was opened for is updated, wherever the list
                            // holds it now.
                            leaveModel.setIs_approve(2);
                            adapter.notifyDataSetChanged();

                        } else if (actionType == 0) {
                            leaveModel.setIs_approve(1);
                            Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            page = 0;
                            loadMode = 1;
                            loadLeaves();
                        } else if (actionType == 2) {
                            leaveModel.setIs_approve(3);
                            Toast.makeText(getActivity(), getString(R.string.cancle), Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            page = 0;
                            loadMode = 1;
                            loadLeaves();
                        }

                        // Ends a pull-to-refresh that is still spinning and restores the list
                        // container.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);

                    } else {

                        // A non-zero status leaves the row unchanged and shows the server's msg
                        // text.
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getView() == null) {
                        return;
                    }

                    // On a request error the list container is replaced by the error panel;
                    // tapping that panel retries loadLeaves, not the status change.
                    progressbar.setVisibility(View.GONE);
                    leaveContainer.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");

                    String errorMessage = "Error" + error.getMessage();
                }
            });
            // The timeout is 5 minutes (5 * 60 * 1000 = 300000 ms) with no retries, so a slow
            // server does not get the status change sent again.
            headerRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(headerRequest, "callWebServiceLeaveStatusUpdate");
        }
    }

    /**
     * Requests one page with the current filter, search and page values. Each response is matched
     * against requestSeq, then either replaces or appends rows according to loadMode, and updates
     * the paging flags and the empty state.
     */
    private void loadLeaves() {
        if (!CommonUtils.checkNetworkConnected(getActivity())) {

            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            lytNoConnection.setVisibility(View.GONE);

            if (page == 0) {
                include.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                include.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            // While the swipe spinner shows, the centre progressbar is hidden so only one
            // indicator spins.
            if (swipeRefresh.isRefreshing()) {
                progressbar.setVisibility(View.GONE);
            }
            Map<String, String> map = new HashMap<>();
            map.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            map.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
            // leaveFlag is only set to 1 to 4 in this class, so flag is always sent.
            if (leaveFlag == 1) {
                map.put("flag", String.valueOf(leaveFlag));
            } else if (leaveFlag == 2) {
                map.put("flag", String.valueOf(leaveFlag));
            } else if (leaveFlag == 3) {
                map.put("flag", String.valueOf(leaveFlag));
            } else if (leaveFlag == 4) {
                map.put("flag", String.valueOf(leaveFlag));
            }
            map.put("search_param", searchParam);
            map.put("paginate", String.valueOf(page));
            map.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());

            // Set before the request is queued; only a callback with the current sequence number
            // clears it.
            loading = true;
            final int seq = ++requestSeq;
            AppUtils.logRequest(TAG, "https://portal.example/api/faculty_leave/faculty_management_list2", map);
            JsonObjectRequest headerRequest = new JsonObjectRequest(Request.Method.POST, "https://portal.example/api/faculty_leave/faculty_management_list2", map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String logMessage = "callWebServiceFacultyLeaveManagementList : onResponse: >> " + response.toString();
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        if (response.optInt("status") == 0) {
                            CommonUtils.dismissProgressDialog();
                            // The whole response is parsed with Gson; data holds the page rows and
                            // sms_available feeds the action dialog.
                            leaveModel = new Gson().fromJson(response.toString(), FacultyLeaveManagementModel.class);

                            smsAvailable = leaveModel.getSms_available();


                            // Only a refresh-style load (loadMode 1) of page 0 clears the rows
                            // here. The filter dialog clears leaveList itself before it loads with
                            // loadMode 2.
                            if (loadMode == 1) {
                                if (page == 0) {
                                    leaveList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // A non-empty page keeps paging enabled. An empty page ends paging.
                            if (leaveModel.getData().size() > 0) {
                                String countMessage = "onResponse: =========================" + leaveModel.getData().size();
                                hasMore = true;
                                if (include != null) {
                                    include.setVisibility(View.VISIBLE);
                                    progressbar.setVisibility(View.GONE);

                                }

                                leaveList.addAll(leaveModel.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                hasMore = false;
                                loadMoreProgressbar.setVisibility(View.GONE);
                                progressbar.setVisibility(View.GONE);

                            }

                            // Runs once, on the first successful response after a fresh creation.
                            if (animateOnLoad) {
                                animateOnLoad = false;
                                animateList();
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);

                        } else {
                            // A failed status ends paging and shows the server's msg; the rows
                            // already shown are kept.
                            hasMore = false;
                            leaveContainer.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);

                            Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        // Empty state is judged only on page 0. Example: a filter whose page 0
                        // returns no data leaves leaveList empty, so the list is hidden and
                        // txtNoProcessedLeave is shown.
                        if (page == 0) {
                            if (leaveList.size() > 0) {
                                rvFilterList.setVisibility(View.VISIBLE);
                                txtNoProcessedLeave.setVisibility(View.GONE);
                            } else {
                                rvFilterList.setVisibility(View.GONE);
                                txtNoProcessedLeave.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        // hasMore stays false until a later response returns a non-empty page, so
                        // scrolling cannot retry on its own.
                        hasMore = false;
                        leaveContainer.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.VISIBLE);
                        imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                        txtConnectionTitle.setText("Network Error");
                        // If the swipe spinner was active, only it is stopped here; otherwise the
                        // centre progressbar is hidden.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        } else {
                            progressbar.setVisibility(View.GONE);
                        }
                        if (page == 0) {
                            if (leaveList.size() > 0) {
                                rvFilterList.setVisibility(View.VISIBLE);
                                txtNoProcessedLeave.setVisibility(View.GONE);
                            } else {
                                rvFilterList.setVisibility(View.GONE);
                                txtNoProcessedLeave.setVisibility(View.VISIBLE);
                            }
                        }

                        String errorMessage = "Error" + error.getMessage();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // The list read uses a 5-minute timeout with 2 retries. Repeating a read does no harm,
            // unlike the status change, which has none.
            headerRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(headerRequest, "callWebServiceFacultyLeaveManagementList");
        }
    }

    /**
     * Search result: resets to page 0 with loadMode 1, so the rows matching the query replace the
     * current ones.
     */
    @Override
    public void onResult(String query) {
        String logMessage = "onSearch: ======== " + query;
        loadMode = 1;
        page = 0;
        searchParam = query;
        loadLeaves();


    }

    private void animateList() {
        // The panel starts 500 px lower and transparent, then slides up and fades in over 500 ms.
        // The layout animation set on the list plays as its rows are laid out.
        include.setTranslationY(500);
        include.setAlpha(0);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        LayoutAnimationController animationList = AnimationUtils.loadLayoutAnimation(getActivity(),
                R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(animationList);
    }

    /**
     * Builds a single-choice dialog over filterOptions. Each choice sets leaveFlag (0→4, 1→1, 2→2,
     * 3→3), resets page to 0, clears leaveList at once and loads with loadMode 2. The dialog
     * closes after any tap.
     */
    public void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));
        builder.setSingleChoiceItems(filterOptions, selectedFilter, (dialog, item) ->
        {

            switch (item) {
                case 0:
                    AppUtils.hideKeyboard(getActivity());
                    leaveFlag = 4;
                    page = 0;
                    selectedFilter = item;
                    leaveList.clear();
                    loadMode = 2;

                    loadLeaves();
                    break;
                case 1:
                    AppUtils.hideKeyboard(getActivity());
                    leaveFlag = 1;
                    page = 0;
                    selectedFilter = item;
                    leaveList.clear();

                    loadMode = 2;
                    loadLeaves();
                    break;
                case 2:
                    AppUtils.hideKeyboard(getActivity());
                    leaveFlag = 2;
                    page = 0;
                    selectedFilter = item;
                    leaveList.clear();

                    loadMode = 2;
                    loadLeaves();

                    break;
                case 3:
                    AppUtils.hideKeyboard(getActivity());
                    leaveFlag = 3;
                    page = 0;
                    selectedFilter = item;
                    leaveList.clear();

                    loadMode = 2;
                    loadLeaves();
                    break;
            }

            // filterDialog is assigned when the dialog is created below, before any item can be
            // tapped, so it is set by the time this runs.
            filterDialog.dismiss();

        });

        filterDialog = builder.create();
        filterDialog.show();
    }

    /**
     * Called by the adapter when a row is tapped; forwards the row and its position to the action
     * dialog.
     */
    @Override
    public void onDetail(FacultyLeaveManagementModel.DataBean model, int position, String inquiryNo, String studentName, int inquiryId) {
        AppUtils.hideKeyboard(getActivity());
        showActionDialog(model, position, inquiryNo, studentName, inquiryId);
    }
}
