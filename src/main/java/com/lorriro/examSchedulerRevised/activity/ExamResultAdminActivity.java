/*
 * Shows an admin view of one exam's results: summary figures, a list of toppers, one pager tab of
 * student marks per subject, and a bottom sheet for filtering by class. onCreate binds the views
 * and calls initialization, which wires the filter sheet and its adapter and fires
 * loadExamResults. The JSON reply flows into bindExamResult, which fills the summary, rebuilds the
 * topper rows, builds a fresh SubjectPagerAdapter and refills the class list. Applying or clearing
 * the filter stores a classroom id and reloads along the same path. A guided sequence of prompts
 * runs on the first resume or from the info menu item; each prompt starts the next from its state
 * callback, and the shared tapTargetView field makes each step advance the chain only once.
 */
package com.lorriro.examSchedulerRevised.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.adapter.ClassFilterAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.examSchedulerRevised.fragment.ExamResultStudentDataFragment;
import com.lorriro.model.ExamResultAdmin;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.callbacks.ExamScheduleMarker;
import app.leave.listener.StringResultListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Acts as its own click listener for the Apply and Clear buttons in the filter bottom sheet.
 */
public class ExamResultAdminActivity extends BaseActivity implements View.OnClickListener, ExamScheduleMarker {

    private final static String TAG = ExamResultAdminActivity.class.getSimpleName();
    @BindView(R.id.txtSubjectData)
    TextView txtSubjectData;
    @BindView(R.id.txtPresentData)
    TextView txtPresentData;
    @BindView(R.id.txtResultData)
    TextView txtResultData;
    @BindView(R.id.linearTopperContainer)
    LinearLayout linearTopperContainer;
    @BindView(R.id.container_admin_result)
    LinearLayout container_admin_result;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Set by onAttachFragment to the most recently attached fragment. Several prompt steps
     * reassign it to page 0's fragment, but showSubjectTabsPrompt reads it as it stands.
     */
    ExamResultStudentDataFragment studentDataFragment;
    /**
     * Builder for the prompt currently being set up. Each show method replaces it, and its state
     * callback nulls it when that step ends.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tapPrompt = null;
    /**
     * Prompt view built from tapPrompt, non-null while a step is showing. A step's callback
     * advances only when this is non-null and then nulls it, so each step fires its successor
     * once. The info menu item starts a new sequence only while it is null.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetView;
    private Context context;
    private Activity activity;
    private SubjectPagerAdapter pagerAdapter;
    /**
     * Exam whose results are requested; stays empty when the launching intent carries no examId
     * extra.
     */
    private String examId = "";
    @BindView(R.id.recycleViewClassFilter)
    RecyclerView recycleViewClassFilter;
    @BindView(R.id.txtClearFilter)
    TextView txtClearFilter;
    @BindView(R.id.txtApplyFilter)
    TextView txtApplyFilter;
    /**
     * This same list instance is handed to ClassFilterAdapter, so it must be refilled in place
     * rather than replaced.
     */
    private ArrayList<ExamResultAdmin.DataBean.ClassDataBean> classDataList = new ArrayList<>();
    private ClassFilterAdapter classFilterAdapter;
    /**
     * Sent as classroom_id on every request. It starts empty and is updated from the adapter's
     * selection on Apply or Clear.
     */
    private String classroomId = "";
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Posts the exam, institute, user and classroom ids, then routes the JSON reply to
     * bindExamResult. Without a network connection it returns at once, showing no dialog and no
     * message.
     */
    private void loadExamResults() {
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("exam_id", examId);
        urlParams.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        // Role-4 sessions identify the user by the legacy user id instead of the regular one.
        if (AppUtils.SessionPrefs.isRole4()) {
            urlParams.put("user_id", AppUtils.SessionPrefs.getUserId());
        } else {
            urlParams.put("user_id", AppUtils.SessionPrefs.getUserIdFor());
        }
        urlParams.put("classroom_id", classroomId);
        AppUtils.logRequest(TAG, "https://exams.example/api/examscheduler_new/get_exam_result", urlParams);
        // The dialog is hidden again in both the success listener and the error listener.
        showProgressDialog();
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(1,
                "https://exams.example/api/examscheduler_new/get_exam_result", urlParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "onResponse: >> " + response.toString());
                        // optInt yields 0 when status is missing or not numeric, so a reply
                        // without a status field is treated as success and parsed.
                        if (response.optInt("status") == 0) {

                            // The whole reply is parsed into ExamResultAdmin, but only its data
                            // part is bound; bindExamResult ignores a null data.
                            ExamResultAdmin result = new com.google.gson.Gson().fromJson(response.toString(), ExamResultAdmin.class);
                            bindExamResult(result.getData());
                        } else if (response.optInt("status") == 1) {
                            Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport failure is only logged, so the screen keeps whatever the
                        // previous load bound.
                        Log.d(TAG, "Error" + error.getMessage());
                        hideProgressDialog();
                    }
                });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceGetExamResults");
    }

    /**
     * Returns the view that callers use to reach the window's root view when looking up menu item
     * views. A ToolbarProvider hands back its toolbar directly. Otherwise the id
     * action_bar_container is resolved: in the app's own package for this activity, and in the
     * android package for any other activity.
     */
    public static View getActionBarContainer(Activity activity) {

        String packageName = "android";
        if (activity instanceof ToolbarProvider) {
            return ((ToolbarProvider) activity).getToolbar();
        } else if (activity instanceof ExamResultAdminActivity) {
            packageName = activity.getPackageName();
        }
        // getIdentifier returns 0 when the chosen package defines no such id.
        int actionBarContainerId = activity.getResources().getIdentifier("action_bar_container", "id", packageName);

        return activity.findViewById(actionBarContainerId);

    }

    /**
     * Fills every part of the screen from one result. It runs after each load, including filtered
     * reloads, so each part is reset rather than appended to.
     */
    private void bindExamResult(ExamResultAdmin.DataBean data) {
        if (data == null) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(data.getExam_details().getName());
        }
        txtSubjectData.setText(data.getExam_details().getSubjects());
        txtPresentData.setText(data.getExam_details().getPresence());
        txtResultData.setText(data.getExam_details().getResult());
        // Cleared first so that a reload after filtering does not stack a second set of topper
        // rows.
        linearTopperContainer.removeAllViews();
        for (int i = 0; i < data.getToppers().size(); i++) {
            final ExamResultAdmin.DataBean.ToppersBean topper = data.getToppers().get(i);
            // Inflated without a parent, so the row takes no layout params from the container;
            // they are set explicitly below.
            final View viewRow = LayoutInflater.from(context).inflate(R.layout.single_topper_list_row_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Adds 5 pixels of top spacing between rows; setMargins takes pixels, not dp.
            params.setMargins(0, 5, 0, 0);
            viewRow.setLayoutParams(params);
            TextView txtRankNumber = (TextView) viewRow.findViewById(R.id.txtRankNumber);
            TextView txtStudentName = (TextView) viewRow.findViewById(R.id.txtStudentName);
            TextView txtPercentage = (TextView) viewRow.findViewById(R.id.txtPercentage);
            TextView txtMarks = (TextView) viewRow.findViewById(R.id.txtMarks);
            // Concatenating with an empty string turns the rank into its text form before display.
            txtRankNumber.setText(topper.getRank() + "");
            txtStudentName.setText(topper.getName());
            txtPercentage.setText(topper.getPercentage() + "%");
            // For 45 obtained out of 50 total, this shows 45/50.
            txtMarks.setText(topper.getObtained_marks() + "/" + topper.getTotal_marks());
            txtStudentName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the topper's user id as a string. Whether a profile actually opens is
                    // decided inside AppUtils.
                    AppUtils.openUserProfileIfAllowed(topper.getUser_id() + "", topper.getName());
                }
            });
            linearTopperContainer.addView(viewRow);
        }

        // A new adapter is built on every bind, so pages from an earlier load are replaced. There
        // is one page per marks_data entry, and each is titled with that entry's subject name.
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < data.getMarks_data().size(); i++) {
            Bundle args = new Bundle();
            args.putParcelable("data", data.getMarks_data().get(i));
            args.putParcelable("examDetails", data.getExam_details());
            // tabId is the loop index, which is the same position the fragment takes in the
            // adapter.
            args.putInt("tabId", i);
            pagerAdapter.addFragment(ExamResultStudentDataFragment.newInstance(args), data.getMarks_data().get(i).getSubject_name());
        }
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
        // The filter sheet behavior is given STATE_COLLAPSED again after each load, as
        // initialization does.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Refilled in place and announced with notifyDataSetChanged, because ClassFilterAdapter
        // holds this same list.
        classDataList.clear();
        classDataList.addAll(data.getClass_data());
        classFilterAdapter.notifyDataSetChanged();

    }

    private void toggleBottomSheet() {
        // expand the bottom sheet when it is collapsed, otherwise collapse it
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Third step, reached from the sort prompt. It points at the filter menu item, and when it
     * ends it hands over to the student prompt on page 0's rank-name view.
     */
    private void showFilterPrompt(final int target) {
        tapPrompt = null;
        if (tapPrompt == null) {
            tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this.activity);
            tapPrompt.setTarget(target);
            tapPrompt.setPrimaryText(getString(R.string.toolTipResultFilter));
            tapPrompt.setSecondaryText(getString(R.string.toolTipResultFilterMessage));
            tapPrompt.setBackgroundColour(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
            tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetViewN, int state) {
                    // Only STATE_FINISHED and STATE_DISMISSED end a step; every other state change is ignored.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapTargetView != null) {
                            tapTargetView.dismiss();
                            tapTargetView.finish();
                            tapTargetView = null;
                            // Page 0's fragment is fetched again here because the stored field may
                            // hold whichever fragment was attached last.
                            studentDataFragment = (ExamResultStudentDataFragment) pagerAdapter.getItem(0);
                            showStudentPrompt(studentDataFragment.getRankNameId());
                            Log.d(TAG, "onPromptStateChanged: showStudentPrompt(studentDataFragment.getRankNameId());");
                        }
                        if (tapPrompt != null) {
                            tapPrompt = null;
                            Log.d(TAG, "onPromptStateChanged: STUDENT null");
                        }
                    }
                }
            });
            // Builds a new prompt view only when no other step holds the field.
            if (tapTargetView == null) {
                tapTargetView = tapPrompt.create();
            }
            tapPrompt.show();
        }
    }

    /**
     * Second step. It targets the sort control whose id showSubjectTabsPrompt reads from
     * studentDataFragment, and when it ends it starts the filter prompt.
     */
    private void showSortPrompt(final int target) {
        tapPrompt = null;
        if (tapPrompt == null) {
            tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this.activity);
            tapPrompt.setTarget(target);
            tapPrompt.setPrimaryText(getString(R.string.toolTipResultSort));
            tapPrompt.setSecondaryText(getString(R.string.toolTipResultSortMessage));
            tapPrompt.setBackgroundColour(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetViewN, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapTargetView != null) {
                            tapTargetView.dismiss();
                            tapTargetView.finish();
                            tapTargetView = null;
                            showFilterPrompt(R.id.action_filter);
                            Log.d(TAG, "onPromptStateChanged: showFilterPrompt(R.id.action_filter);");
                        }
                        if (tapPrompt != null) {
                            tapPrompt = null;
                            Log.d(TAG, "onPromptStateChanged: SORT null");
                        }
                    }
                }
            });
            if (tapTargetView == null) {
                tapTargetView = tapPrompt.create();
            }
            tapPrompt.show();
        }
    }

    /**
     * Fourth step. When it ends, the app bar is expanded, and 500 ms later the profile prompt is
     * shown on the name view of page 0's fragment.
     */
    private void showStudentPrompt(final int target) {
        tapPrompt = null;
        if (tapPrompt == null) {
            tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this.activity);
            tapPrompt.setTarget(target);
            tapPrompt.setPrimaryText(getString(R.string.toolTipResultStudent));
            tapPrompt.setSecondaryText(getString(R.string.toolTipResultStudentMessage));
            tapPrompt.setBackgroundColour(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetViewN, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapTargetView != null) {
                            tapTargetView.dismiss();
                            tapTargetView.finish();
                            tapTargetView = null;
                            appBarLayout.setExpanded(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    studentDataFragment = (ExamResultStudentDataFragment) pagerAdapter.getItem(0);
                                    showProfilePrompt(studentDataFragment.getNameId());
                                }
                            }, 500);
                            Log.d(TAG, "onPromptStateChanged: showProfilePrompt(studentDataFragment.getNameId());");
                        }
                        if (tapPrompt != null) {
                            tapPrompt = null;
                            Log.d(TAG, "onPromptStateChanged: STUDENT null");
                        }
                    }
                }
            });
            if (tapTargetView == null) {
                tapTargetView = tapPrompt.create();
            }
            tapPrompt.show();
        }
    }

    /**
     * Last step. Besides its title and text it passes three further settings to the builder,
     * including 350f. When it ends, it undoes the lock that showSubjectTabsPrompt applied.
     */
    private void showProfilePrompt(final int target) {
        tapPrompt = null;
        if (tapPrompt == null) {
            tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this.activity);
            tapPrompt.setTarget(target);
            tapPrompt.setPrimaryText(getString(R.string.toolTipResultStudentProfile));
            tapPrompt.setSecondaryText(getString(R.string.toolTipResultStudentProfileMessage));
            tapPrompt.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
            tapPrompt.setFocalRadius(350f);
            tapPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tapPrompt.setBackgroundColour(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetViewN, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapTargetView != null) {
                            tapTargetView.dismiss();
                            tapTargetView.finish();
                            tapTargetView = null;
                            // Besides the tab step's early end, this is the only place that
                            // re-enables the result container and makes the filter and search menu
                            // views clickable again.
                            AppUtils.setEnabledRecursive(container_admin_result, true);
                            getActionBarContainer(activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                            getActionBarContainer(activity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            Log.d(TAG, "onPromptStateChanged: showProfilePrompt(studentDataFragment.getNameId());");
                        }
                        if (tapPrompt != null) {
                            tapPrompt = null;
                            Log.d(TAG, "onPromptStateChanged: STUDENT null");
                        }
                    }
                }
            });
            if (tapTargetView == null) {
                tapTargetView = tapPrompt.create();
            }
            tapPrompt.show();
        }
    }

    /**
     * First step, targeting the tab strip. It first disables the whole result container and makes
     * the filter and search menu views unclickable, so the screen cannot be used while the
     * sequence runs.
     */
    private void showSubjectTabsPrompt(final int target) {
        AppUtils.setEnabledRecursive(container_admin_result, false);
        getActionBarContainer(activity).getRootView().findViewById(R.id.action_filter).setClickable(false);
        getActionBarContainer(activity).getRootView().findViewById(R.id.action_search).setClickable(false);
        tapPrompt = null;
        if (tapPrompt == null) {
            tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this.activity);
            tapPrompt.setTarget(target);
            tapPrompt.setPrimaryText(getString(R.string.toolTipResultSubjectTabs));
            tapPrompt.setSecondaryText(getString(R.string.toolTipResultSubjectTabsMessage));
            tapPrompt.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
            tapPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tapPrompt.setBackgroundColour(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
            tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetViewN, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapTargetView != null) {
                            tapTargetView.dismiss();
                            tapTargetView.finish();
                            tapTargetView = null;
                            // Uses the stored studentDataFragment without fetching page 0; when
                            // onAttachFragment has not set it yet, the sequence ends here.
                            if (studentDataFragment != null) {
                                showSortPrompt(studentDataFragment.getTxtSortBy().getId());
                            } else {
                                AppUtils.setEnabledRecursive(container_admin_result, true);
                                getActionBarContainer(activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                getActionBarContainer(activity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            }
                            Log.d(TAG, "onPromptStateChanged: showSortPrompt(studentDataFragment.getTxtSortBy().getId());");
                        }
                        if (tapPrompt != null) {
                            tapPrompt = null;
                            Log.d(TAG, "onPromptStateChanged: SORT null");
                        }
                    }
                }
            });
            if (tapTargetView == null) {
                tapTargetView = tapPrompt.create();
            }
            tapPrompt.show();
        }
    }

    /**
     * Must run after setContentView. It binds the views, reads the examId extra, sets up the
     * bottom sheet and the class filter list, then starts the first load.
     */
    private void initialization() {
        // activity and context are assigned first because the loader, the toasts and every prompt
        // builder read them.
        activity = this;
        context = this;
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        if (getIntent().hasExtra("examId")) {
            this.examId = getIntent().getStringExtra("examId");
        }

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        recycleViewClassFilter.setLayoutManager(new LinearLayoutManager(context));
        classFilterAdapter = new ClassFilterAdapter(context, classDataList);
        recycleViewClassFilter.setAdapter(classFilterAdapter);

        // Both filter buttons are handled by onClick below.
        txtApplyFilter.setOnClickListener(this);
        txtClearFilter.setOnClickListener(this);

        loadExamResults();
        // Of the three tab callbacks, only the second one acts: it collapses the app bar.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                appBarLayout.setExpanded(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Every attached fragment is cast to ExamResultStudentDataFragment, so attaching any other
     * fragment type here throws ClassCastException. The field keeps the most recently attached
     * fragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        this.studentDataFragment = (ExamResultStudentDataFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Apply takes the class chosen in the filter list and reloads. Clear resets the selection
     * first, then reloads with whatever id the adapter reports afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtApplyFilter:
                if (classFilterAdapter != null) {
                    classroomId = classFilterAdapter.getSelectedId();
                    loadExamResults();
                }
                break;
            case R.id.txtClearFilter:
                if (classFilterAdapter != null) {
                    classFilterAdapter.clearSelection();
                    classroomId = classFilterAdapter.getSelectedId();
                    loadExamResults();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_admin);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Reuses the exam list menu, showing the filter item and hiding the calendar item. The search
     * item's view forwards every query change and every submit to the fragment on the current
     * page.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        SearchView searchView = null;
        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem menuFilter = menu.findItem(R.id.action_filter);
        MenuItem menuCalender = menu.findItem(R.id.action_calender);
        menuFilter.setVisible(true);
        menuCalender.setVisible(false);
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (pagerAdapter == null) {
                        return false;
                    }
                    Fragment result = pagerAdapter.getItem(viewpager.getCurrentItem());
                    // Only a current page that implements StringResultListener receives the query;
                    // any other page ignores search.
                    if (result instanceof StringResultListener) {
                        StringResultListener listener = (StringResultListener) result;
                        listener.onResult(query);
                    }
                    // Returning false leaves SearchView's default handling of the event in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (pagerAdapter == null) {
                        return false;
                    }
                    Fragment result = pagerAdapter.getItem(viewpager.getCurrentItem());
                    if (result instanceof StringResultListener) {
                        StringResultListener listener = (StringResultListener) result;
                        listener.onResult(newText);
                    }
                    return false;
                }
            });
        }
        // searchView stays null when the menu has no search item, so searchable info is set only
        // when that item exists.
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The info item replays the prompt sequence. It collapses the app bar, then after 300
            // ms moves to page 0 and scrolls that page's content to the top, then after 500 ms
            // starts the tab prompt.
            case R.id.actionInfo:
                appBarLayout.setExpanded(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewpager.setCurrentItem(0);
                        if (pagerAdapter != null) {
                            studentDataFragment = (ExamResultStudentDataFragment) pagerAdapter.getItem(0);
                            studentDataFragment.getNestedScrollView().scrollTo(0, 0);
                        }
                    }
                }, 300);
                // Checked at tap time, so tapping again while a step is showing does not start
                // another sequence; the page reset above still runs.
                if (tapTargetView == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSubjectTabsPrompt(R.id.tabs);
                        }
                    }, 500);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            // Opens or closes the class filter sheet.
            case R.id.action_filter:
                toggleBottomSheet();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On the first run, the app bar is collapsed after 300 ms and the prompt sequence starts after
     * 1500 ms. Later steps read page 0 from pagerAdapter, which exists only after bindExamResult
     * has run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The check and the writes below use the same key, firstrunResultAdmin, with true as the
        // default. The write happens on every resume, whether or not the sequence was scheduled.
        if (PrefsHelper.getBoolean("firstrunResultAdmin", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appBarLayout.setExpanded(false);
                }
            }, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSubjectTabsPrompt(R.id.tabs);
                }
            }, 1500);
        }
        PrefsHelper.putBoolean("firstrunResultAdmin", false);
        PrefsHelper.save();
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page. addFragment is the only
     * way to add pages and keeps both lists aligned; all pages are created up front in
     * bindExamResult.
     */
    class SubjectPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the fragment stored at that position; an index outside 0 to getCount() - 1
         * throws IndexOutOfBoundsException.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Lets an activity supply its own toolbar to getActionBarContainer instead of relying on the
     * id lookup.
     */
    public interface ToolbarProvider {
        Toolbar getToolbar();
    }
}
