/*
 * Shows a paged, filterable list of exam schedules loaded from the exam_list endpoint, and sends
 * publish, delete, result-delete and declare-result requests for a chosen exam. Filter choices are
 * made in dialogs backed by FilterOptionAdapter and kept in activity fields, which loadExamList
 * joins into each POST body. loadMoreFlag decides whether a page replaces examList or extends it.
 * List callbacks first store examId, actionMode and examAction, and showSmsOptionsDialog later
 * reads those fields to choose the request. On first run, a chain of tap-target prompts walks
 * through the screen, and each prompt starts the next one when it ends.
 */
package com.lorriro.examSchedulerRevised.activity;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.EndlessScrollListener;
import com.lorriro.activity.BaseActivity;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.adapter.ExamScheduleListAdapter;
import com.lorriro.model.ClassObjects;
import com.lorriro.model.ExamScheduleExamListModel;
import com.lorriro.model.StandardObject;
import com.lorriro.model.SubjectData;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.BuildConfig;
import com.myclasscampus.lorriro.R;

import app.callbacks.ExamItemActionListener;
import app.callbacks.ExamItemSelectListener;
import app.callbacks.SmsConfirmListener;
import app.dialogs.SmsConfirmDialog;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.RealmRecord;
import app.model.StandardResponse;
import app.model.SubjectResponse;
import app.model.YearMapping;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * mActivity, mContext, showProgressDialog and hideProgressDialog are not declared here and are
 * inherited. Every network method in this class shows that progress dialog before it queues its
 * request, and hides it again in both the success path and the error path.
 */
public class ExamScheduleListActivity extends BaseActivity {


    /**
     * Log tag. Every Log.d in this class sits behind a BuildConfig.DEBUG check, so release builds
     * skip building those message strings.
     */
    private static final String TAG = ExamScheduleListActivity.class.getName();

    /**
     * Root coordinator whose background is set to transparent_black while the filter panel is open
     * and to transparent when the panel is hidden. Every open and close path sets this colour
     * explicitly rather than relying on the sheet callback alone.
     */
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;

    @BindView(R.id.btnFilterExamList)
    Button btnFilterExamList;

    @BindView(R.id.etAddEventClass)
    EditText etAddEventClass;

    @BindView(R.id.linearMyResultContainer)
    LinearLayout linearMyResultContainer;

    @BindView(R.id.linearExamSchedulesContainer)
    LinearLayout linearExamSchedulesContainer;

    /**
     * Made visible only for roles 3 and 4 in initialization. Its inner linearMyResultContainer
     * opens the subject-wise result summary screen.
     */
    @BindView(R.id.cardViewMyResultContainer)
    CardView cardViewMyResultContainer;

    /**
     * Outer scroll container. Its scroll events feed the EndlessScrollListener attached in
     * setupExamList, and that listener is what calls loadNextPage.
     */
    @BindView(R.id.include)
    NestedScrollView include;

    /**
     * Backing list for ExamScheduleListAdapter. setupExamList rebuilds the adapter over this same
     * object, so callbacks can index into it with the adapter position. A fresh load clears it,
     * while a load-more appends to it.
     */
    List<ExamScheduleExamListModel.DataBean> examList = new ArrayList<>();

    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Made visible only when a fresh (non load-more) load returns no rows. A load-more that comes
     * back empty keeps it hidden, because that only means the last page was passed.
     */
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;

    /**
     * Filled with five status labels by setupStatusSpinner. Its selection listener writes
     * statusFilter.
     */
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;

    /**
     * Hidden when the institute's limit setting is 0, and also while the filter panel is expanded
     * or collapsed. The hidden-state callback shows it again only when the limit is 1.
     */
    @BindView(R.id.fabCreateExam)
    FloatingActionButton fabCreateExam;

    /**
     * Filter panel driven by bottomSheetBehavior. It starts in STATE_HIDDEN and is toggled from
     * the filter menu item.
     */
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;

    /**
     * Disabled recursively while the first-run prompts run. The last prompt in the chain enables
     * it again.
     */
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;

    @BindView(R.id.llAddEventClassAudience)
    LinearLayout llAddEventClassAudience;

    @BindView(R.id.etAddEventSubject)
    EditText etAddEventSubject;

    /**
     * Department field. Its tag holds the chosen department id, which FilterOptionAdapter uses to
     * colour the current row. Its text is what the click handler checks before opening the
     * standard, class and subject dialogs.
     */
    @BindView(R.id.etAddEventDepartment)
    EditText etAddEventDepartment;

    /**
     * When this field is visible, classes are looked up per selected standard, and a standard must
     * be chosen before the class or subject dialog can open.
     */
    @BindView(R.id.etSelectStandard)
    EditText etSelectStandard;

    /**
     * Shows the chosen from date in dd MMM yyyy form. The request does not read this text; it
     * sends fromDateText instead.
     */
    @BindView(R.id.etFilterFromDate)
    EditText etFilterFromDate;

    @BindView(R.id.etFilterToDate)
    EditText etFilterToDate;

    /**
     * Shows the chosen status labels, or the allStatus string when every option is ticked.
     */
    @BindView(R.id.etStatusList)
    EditText etStatusList;

    @BindView(R.id.btnClerFilerExamList)
    Button btnClerFilerExamList;

    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    /**
     * Receives focus before each selection dialog opens. populateSubjectFields and clearSelections
     * clear its children.
     */
    @BindView(R.id.linearEntryList)
    LinearLayout  linearEntryList;

    /**
     * Created in initialization from bottomSheet. Its state, read through getState(), decides whether the
     * filter menu opens or closes the panel, and whether back closes the panel or leaves the
     * screen.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set back to 0 when a search reloads the list and when the panel reaches the collapsed or
     * hidden state.
     */
    private int sheetAction;
    /**
     * Department whose classrooms and standards feed the class, standard and subject dialogs. It
     * is seeded from the stored selected_dept_id and replaced when a row is tapped in the
     * department dialog. It stays null when no department matches the stored id.
     */
    private OfflineDepartmentResponse selectedDepartment;
    /**
     * These adapters are kept in fields because the OK handlers of their dialogs read the ticked
     * ids back from them after the user makes changes.
     */
    private FilterOptionAdapter statusAdapter;
    private FilterOptionAdapter standardAdapter;

    /**
     * Status code string written by the spinner listener. Positions 0 to 2 map to themselves, and
     * positions 3 and 4 map to 4 and 5, so code 3 is never produced.
     */
    private String statusFilter;
    /**
     * Shared by every selection dialog, and each open replaces it. The dismiss and cancel calls
     * inside the button and row handlers therefore act on whichever dialog was opened last.
     */
    private AlertDialog dialog;
    /**
     * Exam picked by the last list callback. declareResult, deleteExam, publishExam and
     * deleteExamResult all send this field, so it must be set before any of them runs.
     */
    private int examId;
    /**
     * Action code from the last card selection, or 1001 when an item action started the flow.
     * showSmsOptionsDialog publishes on 0 and declares on 5, so the value 1001 keeps both of those
     * branches from firing.
     */
    private int examAction;
    private DatePickerDialog datePickerDialog;
    private String departmentName;
    /**
     * Calendar for the last chosen from date. The to-date picker uses it as its earliest allowed
     * day, and falls back to the current time while it is null.
     */
    private Calendar fromDate;
    /**
     * View id that showSearchPrompt finds on a visible card, later passed to showExamCardPrompt as
     * that prompt's target.
     */
    private int optionsViewId;


    /**
     * All departments gathered from every YearMapping returned for the institute. The department
     * dialog lists them, and initialization matches selected_dept_id against them.
     */
    private List<OfflineDepartmentResponse> departments = new ArrayList<>();
    /**
     * Selected filter ids, kept as strings. loadExamList joins each list into a comma-separated
     * value, and FilterOptionAdapter copies the matching list as its starting selection.
     */
    private List<String> standardIds = new ArrayList<>();
    private List<String> statusIds = new ArrayList<>();
    private List<String> classIds = new ArrayList<>();
    private List<String> subjectIds = new ArrayList<>();
    /**
     * Subjects chosen in the subject dialog. The watchers in populateSubjectFields write the typed
     * total and passing marks into these objects.
     */
    private List<SubjectData> selectedSubjects = new ArrayList<>();
    /**
     * Year mappings returned by DatabaseHelper.getInstituteExams for the stored institute id.
     * Their items are flattened into departments.
     */
    private RealmResults<YearMapping> institutes = null;
    /**
     * Labels for spFilterStatus in index order 0 to 4. That index is what the spinner listener
     * turns into a status code.
     */
    private List<String> statusLabels = new ArrayList<>();
    /**
     * Options for the status dialog, rebuilt on every open. Roles 3 and 4 get ids 1 and 2, and
     * every other role gets 0, 1, 2, 4 and 5.
     */
    private List<StatusOption> statusOptions = new ArrayList<>();
    /**
     * Class rows for the class dialog. openClassSelectionDialog refills this list and builds the
     * class adapter over the same object, so its OK handler compares the ticked ids against this
     * list.
     */
    private List<OfflineClassroomResponse> classes = new ArrayList<>();
    private FilterOptionAdapter classAdapter = null;
    /**
     * yyyy-MM-dd with Locale.US, so dates sent to the server keep Latin digits whatever the device
     * locale is. Both date pickers recreate it before use.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private LinearLayoutManager layoutManager;
    private ExamScheduleListAdapter adapter;
    /**
     * Last parsed list response. Only its data list is read.
     */
    private ExamScheduleExamListModel examListResponse;
    private FilterOptionAdapter subjectAdapter;
    /**
     * Current institute record. Its limit value decides whether the create button is shown.
     */
    private RealmRecord settings;
    private SmsConfirmDialog optionsDialog;
    /**
     * Child index computed by showSearchPrompt, used to pick the card whose options view the last
     * staff prompt points at.
     */
    private int scrollPosition;
    /**
     * Builder and prompt shared by every step of the first-run tour. The info menu item checks for
     * a non-null tapPrompt so that it does not start a second tour.
     */
    MaterialTapTargetPrompt.Builder tapPromptBuilder = null;
    MaterialTapTargetPrompt tapPrompt;
    /**
     * Sent as the search field on every load, including load-more pages, so paging stays inside
     * the current search.
     */
    private String searchQuery = "";
    /**
     * Passed to ExamScheduleListAdapter. initialization sets it to 0.
     */
    private int listMode = 0;
    /**
     * 0 until a department row is tapped. Both filter reset paths set it back to 0.
     */
    private int departmentId = 0;
    /**
     * Copied from the chosen exam row and passed to SmsConfirmDialog.
     */
    private int smsBalance = 0;
    /**
     * SMS choices returned by SmsConfirmDialog, sent as decimal strings in every exam action
     * request. They keep their last confirmed values between actions.
     */
    private int sendSms = 0;
    private int sendSmsParent1 = 0;
    private int sendSmsParent2 = 0;
    private int dontSmsToAppUser = 0;
    /**
     * Set to 1 for an exam delete, 2 for a result delete, 3 for a card selection and 0 after
     * opening the editor. showSmsOptionsDialog uses 1 and 2 to choose between deleteExam and
     * deleteExamResult.
     */
    private int actionMode = 0;
    /**
     * Row offset sent with the next list request. Each load-more adds 10. Refresh, search, apply
     * and close reset it to 0. With the page size of 10, the third page is requested with offset
     * 20.
     */
    private int offset = 0;
    /**
     * Always 0 in this class, both when assigned and when sent as IS_CARD_CLICK.
     */
    private int cardClickFlag = 0;
    /**
     * Empty means no bound. The date pickers set these in yyyy-MM-dd form, and they are sent as
     * the from and to fields.
     */
    private String fromDateText  = "";
    private String toDateText = "";
    /**
     * Set to 1 by loadNextPage, which makes the next response append rather than replace. It stays
     * 1 until refresh, search or the apply button sets it back to 0.
     */
    private int loadMoreFlag = 0;
    /**
     * Set to 1 just before the create screen opens, then sent as the OPEN_FROM_EXAM_SCHEDULER_LIST
     * extra.
     */
    private int openedFromList = 0;

    /**
     * Tour step that points at the filter menu item. The published step and the see-result step
     * both lead here, and when this step ends it starts showSearchPrompt.
     */
    private void showFilterPrompt(final int viewId) {

        // Resetting the field makes the null check below always pass, so each call builds a fresh
        // builder instead of reusing one from an earlier step.
        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            // setTarget is given viewId, setPrimaryText and setSecondaryText are given this step's
            // title and message string resources, and setBackgroundColour is given the colour,
            // before the listener is attached through setPromptStateChangeListener.
            tapPromptBuilder.setTarget(viewId);
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipFilterExamList));
            tapPromptBuilder.setSecondaryText(getString(R.string.toolTipFilterExamListMessage));
            tapPromptBuilder.setBackgroundColour (ContextCompat.getColor(mContext, R.color.colorAccent));
            // Listener that advances the tour. When finished or dismissed it calls dismiss and
            // finish on the held prompt, clears tapPrompt and starts the search step.
            tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPrompt != null) {
                            tapPrompt.dismiss();
                            tapPrompt.finish();
                            tapPrompt = null;
                            showSearchPrompt(R.id.action_search);
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "prompt.dismiss()");
                        }
                        // This block runs after the next step has already been started. It
                        // therefore clears the builder field that the next step just stored, while
                        // tapPrompt still holds the next step's prompt.
                        if (tapPromptBuilder != null) {
                            tapPromptBuilder = null;
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "promptBuilder = null;");
                        }
                    }
                }
            });

            // tapPrompt is filled from the builder's create() only when no prompt is held. show()
            // is then called on the builder.
            if (tapPrompt == null) {
                tapPrompt = tapPromptBuilder.create();
            }


            tapPromptBuilder.show();
        }
    }

    /**
     * First tour step for staff roles. It disables the background layout at once and, 300 ms
     * later, disables the filter and search menu views. It then points at viewId and hands on to
     * showPublishNowPrompt.
     */
    private void showInfoPrompt(final int viewId) {

        AppUtils.setEnabledRecursive(bgLayout, false);
        // The menu views are looked up after a delay and inside a try. If findActionBarContainer
        // or findViewById yields null, the exception is printed rather than stopping the tour.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
                    findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300L);

        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            tapPromptBuilder.setTarget(viewId);
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            tapPromptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            tapPromptBuilder.setBackgroundColour(mContext.getResources().getColor(R.color.pink));
            tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    // Moves on to the publish-now step, which targets actionInfo rather than the
                    // create button this step was aimed at.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPrompt != null) {
                            tapPrompt.dismiss();
                            tapPrompt.finish();
                            tapPrompt = null;
                            showPublishNowPrompt(R.id.actionInfo);
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "prompt.dismiss()");
                        }
                        if (tapPromptBuilder != null) {
                            tapPromptBuilder = null;
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "promptBuilder = null;");
                        }
                    }
                }

            });

            if (tapPrompt == null) {
                tapPrompt = tapPromptBuilder.create();
            }


            tapPromptBuilder.show();
        }
    }

    /**
     * Last staff step, pointing at the options view of an exam card. When it ends, it enables the
     * background layout and makes the filter and search menu views clickable again.
     */
    private void showExamCardPrompt(final int viewId) {

        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            tapPromptBuilder.setTarget(viewId);
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipExamCardOption));
            tapPromptBuilder.setSecondaryText(getString(R.string.toolTipExamCardOptionMessage));
            tapPromptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.white));
            tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPrompt != null) {
                            tapPrompt.dismiss();
                            tapPrompt.finish();
                            tapPrompt = null;
                            AppUtils.setEnabledRecursive(bgLayout, true);
                            findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                            findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "prompt.dismiss()");
                        }
                        if (tapPromptBuilder != null) {
                            tapPromptBuilder = null;
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "promptBuilder = null;");
                        }
                    }
                }
            });

            if (tapPrompt == null) {
                tapPrompt = tapPromptBuilder.create();
            }


            tapPromptBuilder.show();
        }
    }

    /**
     * First step for roles 3 and 4. It disables the background and both menu views immediately
     * (the menu lookups sit inside a try), then chains on to showFilterPrompt.
     */
    private void showPublishedPrompt(final int viewId) {

        AppUtils.setEnabledRecursive(bgLayout, false);

        try {
            findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
            findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);

        }catch (Exception e){
            e.printStackTrace();
        }

        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            tapPromptBuilder.setTarget(viewId);
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipExamPublished));
            tapPromptBuilder.setSecondaryText(getString(R.string.toolTipExamPublishedMessage));
            tapPromptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPrompt != null) {
                            tapPrompt.dismiss();
                            tapPrompt.finish();
                            tapPrompt = null;
                            showFilterPrompt(R.id.action_filter);
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "prompt.dismiss()");
                        }
                        if (tapPromptBuilder != null) {
                            tapPromptBuilder = null;
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "promptBuilder = null;");
                        }
                    }
                }
            });


            if (tapPrompt == null) {
                tapPrompt = tapPromptBuilder.create();
            }


            tapPromptBuilder.show();
        }


    }

    /**
     * Second staff step, chained to showSeeResultPrompt. Both of these steps are anchored on
     * actionInfo.
     */
    private void showPublishNowPrompt(final int viewId) {

        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            tapPromptBuilder.setTarget(viewId);
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipStep2ExamPublishNoew));
            tapPromptBuilder.setSecondaryText(getString(R.string.toolTipStep2ExamPublishNoewMessage));
            tapPromptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_sun_flower));
            tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPrompt != null) {
                            tapPrompt.dismiss();
                            tapPrompt.finish();
                            tapPrompt = null;
                            showSeeResultPrompt(R.id.actionInfo);
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "prompt.dismiss()");
                        }
                        if (tapPromptBuilder != null) {
                            tapPromptBuilder = null;
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "promptBuilder = null;");
                        }
                    }
                }
            });

            if (tapPrompt == null) {
                tapPrompt = tapPromptBuilder.create();
            }


            tapPromptBuilder.show();
        }
    }

    /**
     * Step whose title depends on the role: see_result for roles 3 and 4, toolTipStep6SeeResult
     * for every other role. It chains on to showFilterPrompt.
     */
    private void showSeeResultPrompt(final int viewId) {

        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            tapPromptBuilder.setTarget(viewId);
            if(AppUtils.SessionPrefs.isRole3() || AppUtils.SessionPrefs.isRole4())
                tapPromptBuilder.setPrimaryText(getString(R.string.see_result));
            else
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipStep6SeeResult));
          tapPromptBuilder.setSecondaryText(getString(R.string.toolTipStep6SeeResultMessage));
          tapPromptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.teal_400));
          tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
              @Override
              public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                  if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                      if (tapPrompt != null) {
                          tapPrompt.dismiss();
                          tapPrompt.finish();
                          tapPrompt = null;
                          showFilterPrompt(R.id.action_filter);
                          if (BuildConfig.DEBUG)
                              Log.d(TAG, "prompt.dismiss()");
                      }
                      if (tapPromptBuilder != null) {
                          tapPromptBuilder = null;
                          if (BuildConfig.DEBUG)
                              Log.d(TAG, "promptBuilder = null;");
                      }
                  }
              }
          });

                if (tapPrompt == null) {
                    tapPrompt = tapPromptBuilder.create();
                }


                tapPromptBuilder.show();
            }
    }

    /**
     * Step on the search menu item, which also picks the card used by the last staff step. When it
     * ends, it re-enables the screen for roles 3 and 4. For other roles with a non-empty list, it
     * runs showExamCardPrompt first.
     */
    private void showSearchPrompt(final int viewId) {

        // With an empty list there is no card to aim at, so optionsViewId keeps its earlier value
        // and the card step is skipped later on.
        if(examList.size() != 0) {
            // scrollPosition comes from the layout manager's findFirstVisibleItemPosition() and is
            // used as a child index into rvExamList. The options view id is then looked up through
            // that child's root view.
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            optionsViewId = rvExamList.getChildAt(scrollPosition).getRootView().findViewById(R.id.textViewOptions).getId();
        }

        tapPromptBuilder = null;

        if (tapPromptBuilder == null) {

            tapPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            tapPromptBuilder.setTarget(viewId);
            tapPromptBuilder.setPrimaryText(getString(R.string.toolTipSearchInExamList));
            tapPromptBuilder.setSecondaryText(getString(R.string.toolTipSearchInExamListMessage));
            tapPromptBuilder.setBackgroundColour (ContextCompat.getColor(mContext, R.color.colorAccent));
            tapPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPrompt != null) {
                            tapPrompt.dismiss();
                            tapPrompt.finish();
                            tapPrompt = null;
                            // Roles 3 and 4 end the tour here; their chain never reaches the card
                            // step.
                            if(AppUtils.SessionPrefs.isRole3() || AppUtils.SessionPrefs.isRole4()){
                                AppUtils.setEnabledRecursive(bgLayout, true);
                                findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            }
                            else {
                                // The card step is started, and the background and menu views are
                                // then enabled straight away in this same callback, before that
                                // last step ends.
                                if(examList.size() != 0)
                                    showExamCardPrompt(optionsViewId);
                                AppUtils.setEnabledRecursive(bgLayout, true);
                                findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                findActionBarContainer(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            }
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "prompt.dismiss()");
                        }
                        if (tapPromptBuilder != null) {
                            tapPromptBuilder = null;
                            if (BuildConfig.DEBUG)
                                Log.d(TAG, "promptBuilder = null;");
                        }
                    }
                }

            });

            if (tapPrompt == null) {
                tapPrompt = tapPromptBuilder.create();
            }


            tapPromptBuilder.show();
        }
    }


    /**
     * Sends a declare_result POST for examId together with the current SMS choices. On status 0 it
     * opens ExamResultAdminActivity with the exam id as a string extra. Otherwise it toasts msg
     * and redraws the list.
     */
    private void declareResult(int position) {

        Map<String, String> request = new HashMap<>();

        // Role 4 sends the student id as inst_user_id, and every other role sends the institute
        // user id. The other three action requests use the same rule.
        if (AppUtils.SessionPrefs.isRole4())
            request.put("inst_user_id", AppUtils.SessionPrefs.getStudentId());
        else
            request.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        request.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        request.put("exam_id", String.valueOf(examId));
        request.put("send_sms", String.valueOf(sendSms));
        request.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        request.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        request.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        // year_id ties the action to the year currently chosen in the session.
        request.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        AppUtils.logRequest("callWebserviceExamScheduleExamDeclareResult", "https://school-portal.example/api/examscheduler_new/declare_result", request);

        showProgressDialog();

        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST, "https://school-portal.example/api/examscheduler_new/declare_result", request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "callWebserviceExamScheduleExamDeclareResult : onResponse: >> " + response.toString());
                // status 0 is treated as success and any other value as failure. The server's msg
                // is toasted in both cases.
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, ExamResultAdminActivity.class).putExtra("examId", "" + examId));
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // A failed response leaves examList unchanged and only redraws it.
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only dismiss the progress dialog and print the trace; no message
                // reaches the user.
                hideProgressDialog();
                error.printStackTrace();
            }
        });

        // Volley retry policy: an initial timeout of 300000 ms, up to 2 retries, and a backoff
        // multiplier of 1. Volley adds timeout times multiplier before each retry, so the attempts
        // wait 300000, 600000 and 1200000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                1f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebserviceExamScheduleExamDeclareResult");
    }

    /**
     * Sends delete_exam for examId. On success it removes the row at position from examList and
     * redraws, without reloading from the server.
     */
    private void deleteExam(int position) {
        Map<String, String> request = new HashMap<>();

        if (AppUtils.SessionPrefs.isRole4())
            request.put("inst_user_id", AppUtils.SessionPrefs.getStudentId());
        else
            request.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        request.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        request.put("exam_id", String.valueOf(examId));
        request.put("send_sms", String.valueOf(sendSms));
        request.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        request.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        request.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        request.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        AppUtils.logRequest("callWebserviceExamScheduleExamDelete", "https://school-portal.example/api/examscheduler_new/delete_exam", request);

        showProgressDialog();

        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST, "https://school-portal.example/api/examscheduler_new/delete_exam", request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "callWebserviceExamScheduleExamDelete : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    // Removing by index relies on examList still holding the same rows it had when
                    // the confirmation or SMS dialog was opened.
                    examList.remove(position);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                1f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebserviceExamScheduleExamDelete");
    }


    /**
     * Builds the exam_list POST from the session and every filter field. It shows either the
     * progress dialog or the refresh spinner, and on success replaces or extends examList
     * depending on loadMoreFlag.
     */
    private void loadExamList() {

        Map<String, String> request = new HashMap<>();

        request.put("user_id", AppUtils.SessionPrefs.getEffectiveUserId());
        // user_id and inst_user_id come from getEffectiveUserId and getInstituteOrStudentId, not
        // from the isRole4 branch the action requests use.
        request.put("inst_user_id", AppUtils.SessionPrefs.getInstituteOrStudentId());
        request.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        request.put("department_id", "" + departmentId);
        request.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        // order and dir are always sent as empty strings.
        request.put("order", "");
        request.put("dir", "");
        request.put("offset", String.valueOf(offset));
        // The page size is fixed at 10, which matches the step that loadNextPage adds to offset.
        request.put("limit", String.valueOf(10));
        request.put("search", searchQuery);


        // Each id list is flattened through List.toString. For example [3, 7] has its brackets
        // stripped to "3, 7" and then passes through AppUtils.removeWhitespace. An empty list
        // gives an empty string.
        String classrooms = classIds.toString().replace("[", "").replace("]", "");
        classrooms = AppUtils.removeWhitespace(classrooms);
        String standards = standardIds.toString().replace("[", "").replace("]", "");
        standards = AppUtils.removeWhitespace(standards);

        String subjects = subjectIds.toString().replace("[", "").replace("]", "");
        subjects = AppUtils.removeWhitespace(subjects);

        String status = statusIds.toString().replace("[", "").replace("]", "");
        status = AppUtils.removeWhitespace(status);




        request.put("classroom_ids", "" + classrooms);
        request.put("standard_id", "" + standards);
        request.put("subject_ids", "" + subjects);
        request.put("from", fromDateText);
        request.put("to", toDateText);
        // For roles 3 and 4 the joined status is widened: "1,2" is sent as "1,2,4,5" and "2" as
        // "2,4,5". The comparison is on the whole joined string, so only those exact sequences are
        // widened.
        if(AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
            if(status.equalsIgnoreCase("1,2")) {
                status = "1,2,4,5";
            }
            else if(status.equalsIgnoreCase("2")) {
                status = "2,4,5";
            }
            request.put("status", status);
        }
        else
            request.put("status", status);

        AppUtils.logRequest("callWebserviceExamScheduleExamList", "https://school-portal.example/api/examscheduler_new/exam_list", request);

        // swipeRefresh.isRefreshing() picks the indicator: when it is false the blocking progress dialog is
        // shown, otherwise setRefreshing(true) is called. The response and error paths repeat the
        // same test to undo the matching indicator.
        if (!swipeRefresh.isRefreshing())
            showProgressDialog();
        else
            swipeRefresh.setRefreshing(true);

        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST,
                "https://school-portal.example/api/examscheduler_new/exam_list", request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "callWebserviceExamScheduleExamList : onResponse: >> " + response.toString());

                // Every response closes the filter panel if it is not already hidden and clears
                // the dim background, so applying filters ends with the list in view.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }


                if (response.optInt("status") == 0) {
                    if (!swipeRefresh.isRefreshing())
                        hideProgressDialog();
                    else
                        swipeRefresh.setRefreshing(false);

                    Gson gson = new Gson();
                    // Gson maps the whole response body onto ExamScheduleExamListModel, and the
                    // rows live in its data field.
                    examListResponse = gson.fromJson(response.toString(), ExamScheduleExamListModel.class);
                    // An empty page during a load-more means the end was reached, so no message is
                    // shown. On a fresh load, the no-data text and a toast appear instead. A
                    // fresh load empties examList before the early return; a load-more keeps it.
                    if (examListResponse.getData() == null || examListResponse.getData().isEmpty()) {
                        if (loadMoreFlag == 1)
                            txtNoDataAvailable.setVisibility(View.GONE);
                        else {
                            examList.clear();
                            adapter.notifyDataSetChanged();
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext,
                                    getResources().getString(R.string.no_data_available),
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    txtNoDataAvailable.setVisibility(View.GONE);
                    // A fresh load replaces the rows and a load-more keeps them. For example, with
                    // 10 rows shown and offset 10, the next page brings the list to 20 rows.
                    if (loadMoreFlag != 1)
                        examList.clear();

                    examList.addAll(examListResponse.getData());

                    // setupExamList creates a new layout manager, adapter and scroll listener over
                    // examList each time a page arrives.
                    setupExamList();

                } else {
                    if (!swipeRefresh.isRefreshing())
                        hideProgressDialog();
                    else
                        swipeRefresh.setRefreshing(false);

                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!swipeRefresh.isRefreshing())
                    hideProgressDialog();
                else
                    swipeRefresh.setRefreshing(false);

                error.printStackTrace();
            }
        });
        // Same five-minute timeout and retry policy as the action requests.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                1f));
        MyApplication.getInstance().  addToRequestQueue(jsonRequest, "callWebserviceExamScheduleExamList");


    }

    /**
     * Sends publish_exam for examId. On success it reloads the list, so the row picks up its new
     * status from the server.
     */
    private void publishExam(int position) {

        Map<String, String> request = new HashMap<>();

        if (AppUtils.SessionPrefs.isRole4())
            request.put("inst_user_id", AppUtils.SessionPrefs.getStudentId());
        else
            request.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        request.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        request.put("exam_id", String.valueOf(examId));
        request.put("send_sms", String.valueOf(sendSms));
        request.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        request.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        request.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        request.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        AppUtils.logRequest("callWebserviceExamScheduleExamPublish", "https://school-portal.example/api/examscheduler_new/publish_exam", request);

        showProgressDialog();

        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST, "https://school-portal.example/api/examscheduler_new/publish_exam", request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "callWebserviceExamScheduleExamPublish : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // The reload starts again from the first page, which replaces the list.
                    loadMoreFlag = 0;
                    offset = 0;
                    loadExamList();
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                1f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebserviceExamScheduleExamPublish");
    }

    /**
     * Sends delete_exam_result for examId. On success it marks the row locally and then reloads
     * the list.
     */
    private void deleteExamResult(int position) {


        Map<String, String> request = new HashMap<>();

        if (AppUtils.SessionPrefs.isRole4())
            request.put("inst_user_id", AppUtils.SessionPrefs.getStudentId());
        else
            request.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        request.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        request.put("exam_id", String.valueOf(examId));
        request.put("send_sms", String.valueOf(sendSms));
        request.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        request.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        request.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        request.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        AppUtils.logRequest("callWebserviceExamScheduleResultDelete", "https://school-portal.example/api/examscheduler_new/delete_exam_result", request);

        showProgressDialog();

        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST, "https://school-portal.example/api/examscheduler_new/delete_exam_result", request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "callWebserviceExamScheduleResultDelete : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // The row is set to status 4 and redrawn at once, and the reload follows, so
                    // the local change shows before the server's copy arrives.
                    examList.get(position).setStatus(4);
                    adapter.notifyItemChanged(position);
                    loadMoreFlag = 0;
                    offset = 0;
                    loadExamList();
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                1f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebserviceExamScheduleResultDelete");
    }


    /**
     * Inflates the layout, binds the views through ButterKnife.bind and hands over to initialization.
     * The first list load happens in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_list);
        ButterKnife.bind(this);
        initialization();
    }



    /**
     * Wires up the action bar, list, spinner, bottom sheet, create button and refresh, and resets
     * the action and SMS fields. It also loads the institute's departments from the local
     * database.
     */
    private void initialization() {


        ButterKnife.bind(this);


        /*---- Initialize action bar --*/

        setupActionBar();

        // setupExamList must run before any load, because the response path and onViewClicked both
        // call into adapter.
        setupExamList();

        setupStatusSpinner();


        // The action and SMS fields start at 0, so any request sent before a dialog sets them
        // carries zeros.
        listMode = 0;
        smsBalance = 0;
        sendSms = 0;
        sendSmsParent1 = 0;
        sendSmsParent2 = 0;
        dontSmsToAppUser = 0;
        actionMode = 0;
        loadMoreFlag = 0;

        settings = new DatabaseHelper().getCurrentInstitute();

        // A limit of 0 hides the create button. The panel's hidden-state callback shows it again
        // only when the limit is 1.
        if(settings.getLimit() == 0)
            fabCreateExam.setVisibility(View.GONE);

        if(AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()){
            new DatabaseHelper().getCurrentInstitute();
            cardViewMyResultContainer.setVisibility(View.VISIBLE);
        }
        else{
            cardViewMyResultContainer.setVisibility(View.GONE);
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // institute_id (default empty) and selected_dept_id (default 0) are read through PrefsHelper.
        // institute_id must hold digits, since Integer.valueOf throws NumberFormatException on
        // anything else, including the empty default.
        String instituteId = PrefsHelper.getString("institute_id", "");
        int selectedDepartmentId = PrefsHelper.getInt("selected_dept_id", 0);

              institutes = new DatabaseHelper().getInstituteExams(Integer.valueOf(instituteId));

        /*------- Fetch all the departments using the ids------->*/
        for (int a=0;a< institutes.size();a++) {
            // The items of every returned mapping are appended, so a department listed under two
            // mappings appears twice in departments.
            departments.addAll(institutes.get(a).getItems());
        }

        if (departments != null && departments.size() > 0) {

            // If several departments share the stored id, the loop keeps overwriting and the last
            // match wins. With no match, selectedDepartment stays null.
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == selectedDepartmentId) {
                    selectedDepartment = departments.get(i);
                }

            }
        }


        // The create button stores 1 in openedFromList and passes it as
        // OPEN_FROM_EXAM_SCHEDULER_LIST when starting CreateExamSchedulerRevisedActivity.
        fabCreateExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openedFromList = 1;
                Intent intent = new Intent(mActivity, CreateExamSchedulerRevisedActivity.class);
                intent.putExtra("OPEN_FROM_EXAM_SCHEDULER_LIST",openedFromList);
                startActivity(intent);
            }
        });
        // Pull to refresh goes back to the first page: loadMoreFlag 0 makes the response replace
        // the list, and offset 0 asks for the first ten rows.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFlag = 0;
                offset = 0;
                loadExamList();
            }
        });
    }

    /**
     * Drops the class and subject choices and the subject rows. It is called after a standard
     * change, because classes and subjects depend on the chosen standards. The class field's text
     * is left to updateClassList, which runs right after in that flow.
     */
    private void clearSelections() {
        etAddEventSubject.setText("");
        classIds.clear();
        selectedSubjects.clear();
        subjectIds.clear();
        classes.clear();
        if (linearEntryList != null) {
            linearEntryList.removeAllViews();
        }
    }


    /**
     * Opens the date-wise exam schedule screen.
     */
    private void openDateWiseList() {
       startActivity(new Intent(this, ExamScheduleDateWiseListActivity.class));
    }


    /**
     * Inflates one row per selected subject and attaches watchers that write the typed total and
     * passing marks back into selectedSubjects at the same index.
     */
    private void populateSubjectFields() {
        linearEntryList.removeAllViews();

        for (int a = 0; a < selectedSubjects.size(); a++) {

            // index is copied into a final local so that each watcher keeps the position of its
            // own row.
            final int index = a;

            final View ll = LayoutInflater.from(mContext).inflate(R.layout.single_exam_scheduler_subject_item, null);

            final TextView txtSubjectName = (TextView) ll.findViewById(R.id.txtSubjectName);
            final EditText edtTotalMarks = (EditText) ll.findViewById(R.id.edtTotalMarks);
            final EditText edtPassingMarks = (EditText) ll.findViewById(R.id.edtPassingMarks);
            final EditText edtDate = (EditText) ll.findViewById(R.id.edtDate);
            final EditText edtTimes = (EditText) ll.findViewById(R.id.edtTimes);



            txtSubjectName.setText(selectedSubjects.get(index).getSubjectName());

            edtTotalMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Empty text stores 0.0, and typing 12.5 stores 12.5. Text that does not
                        // parse, such as a lone dot, is caught and leaves the previous value in
                        // place.
                        if (s.length() > 0) {
                            selectedSubjects.get(index).setTotalMarks(Double.parseDouble(s.toString()));
                        } else {
                            selectedSubjects.get(index).setTotalMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            edtPassingMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Passing marks follow the same rule: empty text stores 0.0, and text that
                    // does not parse, such as a lone dot, leaves the previous value in place.
                    try {
                        if (s.length() > 0) {
                            selectedSubjects.get(index).setPassingMarks(Double.parseDouble(s.toString()));
                        } else {
                            selectedSubjects.get(index).setPassingMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Returns the view that hosts the menu items. If the activity implements
     * ExamResultAdminActivity.ToolbarProvider, that is its toolbar. Otherwise it is the view with
     * the id action_bar_container, looked up in this app's package for ExamScheduleListActivity
     * and in the android package for any other activity.
     */
    public static View findActionBarContainer(Activity activity) {

        if (activity instanceof ExamResultAdminActivity.ToolbarProvider) {
            return ((ExamResultAdminActivity.ToolbarProvider) activity).getToolbar();
        }

        String packageName;
        if (activity instanceof ExamScheduleListActivity) {
            packageName = activity.getPackageName();
        } else {
            packageName = "android";
        }

        return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", packageName));
    }

    /**
     * Builds the class list for the department, narrowed to the chosen standards when the standard
     * field is visible. It removes duplicates and shows a multi-select dialog. OK stores the
     * chosen ids, writes a summary into the class field and refreshes the subject field.
     */
    private void openClassSelectionDialog() {

        linearEntryList.requestFocus();

        // Expects selectedDepartment to be set; the click handler only checks the department text
        // before calling this method.
        OfflineDepartmentResponse currentSelectedDepartment = selectedDepartment;

        classes.clear();

        // With the standard field visible, one query per standard id on standard_id collects that
        // standard's classrooms. Otherwise every classroom of the department is taken.
        if (etSelectStandard.getVisibility() == View.VISIBLE) {
            for (int b=0; b<standardIds.size(); b++) {
                List<OfflineClassroomResponse> items = new ArrayList<>();
                RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
                mQuery.equalTo("standard_id", Integer.parseInt(standardIds.get(b)));
                RealmResults<OfflineClassroomResponse> results = mQuery.findAll();
                if (results != null) {
                    classes.addAll(results);
                }
            }

        } else {
            List<OfflineClassroomResponse> items = new ArrayList<>();
            RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
            RealmResults<OfflineClassroomResponse> results = mQuery.findAll();
            if (results != null) {
                classes.addAll(results);
            }
        }

        // Each row is copied into a ClassObjects and added to a HashSet, so rows that ClassObjects
        // treats as equal collapse to one. The list built from the set follows the set's iteration
        // order, not the query order.
        Set<ClassObjects> classObjectsSet = new HashSet<ClassObjects>();

        for (int x = 0; x < classes.size(); x++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(classes.get(x).getClassId());
            classObjects.setClassName(classes.get(x).getClassName());
            classObjects.setSubjects2(classes.get(x).getSubjects2());
            classObjectsSet.add(classObjects);
        }
        // classes is emptied and then refilled with fresh OfflineClassroomResponse copies that
        // hold only the id, name and subjects.
        classes.clear();

        List<ClassObjects> arrayList = new ArrayList<ClassObjects>(classObjectsSet);

        for (int i=0;i<arrayList.size();i++){
            if (BuildConfig.DEBUG)
                Log.d(TAG, "openSubjectSelectionDialog: id >> " + arrayList.get(i).getClassId());
            if (BuildConfig.DEBUG)
                Log.d(TAG, "openSubjectSelectionDialog: name >> " + arrayList.get(i).getClassName());

            OfflineClassroomResponse offlineClassroomResponse = new OfflineClassroomResponse();
            offlineClassroomResponse.setClassId(arrayList.get(i).getClassId());
            offlineClassroomResponse.setClassName(arrayList.get(i).getClassName());
            offlineClassroomResponse.setSubjects2(arrayList.get(i).getSubjects2());
            classes.add(offlineClassroomResponse);
        }

        // When there are no classes at all, NetworkUtils.showNoClassesDialog is shown instead of
        // the picker.
        if (classes != null && classes.size() > 0) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            View convertView = (View) LayoutInflater.from(this)

                    .inflate(R.layout.dialog_select_class, null, false);

            alertDialogBuilder.setView(convertView);

            convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);

            convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*---- Fetch the selected classroom ids ----*/
                    if (classAdapter.getSelectedClassIds().size() == 0) {
                        Toast.makeText(mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
                    } else {
                        classIds.clear();
                        // classIds now refers to the adapter's own list, so any later toggles in
                        // this adapter would also change classIds.
                        classIds = classAdapter.getSelectedClassIds();
                        dialog.dismiss();
                        // Ticking every class writes All Class instead of names. For example, with
                        // 5 classes and 5 ids ticked, no names are listed.
                        if (classes.size() == classIds.size()) {
                            etAddEventClass.setText("All Class");
                        } else {
                            StringBuilder sb = new StringBuilder();
                            // Names are listed in the order of classes, separated by commas.
                            for (int q = 0; q < classes.size(); q++) {
                                if (classIds.contains(classes.get(q).getClassId() + "")) {
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }
                                    sb.append(classes.get(q).getClassName());
                                }
                            }
                            etAddEventClass.setText(sb.toString());
                        }

                        /*----- Refresh the subject names based on the selected classrooms ----*/
                        updateSubjectList();
                    }

                }
            });

            TextView titleTextView = (TextView) convertView.findViewById(R.id.tvDialogClass);
            titleTextView.setText("Select Class");
            ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
            // Mode 3 shows a Select All header row plus one row per class, starting from the
            // current classIds.
            classAdapter = new FilterOptionAdapter(3, classes);
            listView.setAdapter(classAdapter);
            CommonUtils.setListViewHeightToContent(listView);
            // The created dialog is kept in the shared dialog field so the OK and Cancel handlers
            // above can close it.
            alertDialogBuilder.setCancelable(true);
            dialog = alertDialogBuilder.create();
            dialog.show();

        } else {

            NetworkUtils.showNoClassesDialog(mActivity);

        }
    }

    /**
     * Single-choice dialog over departments, with the OK and Cancel buttons hidden. Tapping a row
     * in FilterOptionAdapter mode 1 stores that department and dismisses the shared dialog.
     */
    private void openDepartmentSelectionDialog() {
        linearEntryList.requestFocus();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View convertView = (View) LayoutInflater.from(this)

                .inflate(R.layout.dialog_select_class, null, false);

        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(true);

        convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);

        convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);

        TextView titleTextView = (TextView) convertView.findViewById(R.id.tvDialogClass);
        titleTextView.setText(getString(R.string.select_department));

        ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
        FilterOptionAdapter adapter = new FilterOptionAdapter(1, departments);
        listView.setAdapter(adapter);
        CommonUtils.setListViewHeightToContent(listView);

        dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Shows the standards of selectedDepartment with a Select All row. On OK with at least one
     * tick, it stores standardIds and writes their names, or allStandard, into the field. It then
     * clears the class and subject choices and rebuilds the class field.
     */
    private void openStandardSelectionDialog() {
        linearEntryList.requestFocus();
        List<StandardObject> standards = new ArrayList<>();

        // selectedDepartment must be non-null here; the click handler only checks that the
        // department text is not empty.
        RealmList<StandardResponse> standard = selectedDepartment.getStandards();

        // The StandardObject copies keep the id as a string so it can be matched against
        // standardIds.
        if (standard != null && standard.size() > 0) {
            for (int x = 0; x < standard.size(); x++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId("" + standard.get(x).getStandardId());
                standardObject.setStandardName(standard.get(x).getStandardName());
                standards.add(standardObject);
            }
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View convertView = (View) LayoutInflater.from(this)

                .inflate(R.layout.dialog_select_class, null, false);

        alertDialogBuilder.setView(convertView);

        convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        TextView tvDialogClassOK = (TextView) convertView.findViewById(R.id.tvDialogClassOK);
        tvDialogClassOK.setText(getString(R.string.ok));

        convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*---- Fetch the selected standard ids ----*/
                if (standardAdapter != null && standardAdapter.getSelectedStandardIds() != null) {

                    if (standardAdapter.getSelectedStandardIds().size() > 0) {

                        /*----- Fetch the selected standards ----*/
                        standardIds.clear();
                        standardIds.addAll(standardAdapter.getSelectedStandardIds());

                        StringBuilder standardNamesSb = new StringBuilder();

                        for (int q = 0; q < standards.size(); q++) {
                            if (standardIds.contains(standards.get(q).getStandardId() + "")) {
                                standardNamesSb.append(", ");
                                standardNamesSb.append(standards.get(q).getStandardName());
                            }
                        }


                        /*----- if all elements of the list are selected, choose the AllStandard option ----*/
                        if (standardIds.size() >= standards.size()) {
                            // Ticking as many standards as exist shows allStandard instead of the
                            // names.
                            etSelectStandard.setText(getString(R.string.allStandard));
                        } else {
                            standardNamesSb.replace(0, 2, "");
                            etSelectStandard.setText(standardNamesSb.toString());
                        }

                        dialog.cancel();
                    } else {
                        Toast.makeText(mActivity, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                    }

                    // These two calls run on every OK press that reaches this branch, even when
                    // nothing was ticked and only the toast was shown.
                    clearSelections();

                    updateClassList(selectedDepartment);

                }
            }
        });
        TextView titleTextView = (TextView) convertView.findViewById(R.id.tvDialogClass);
        titleTextView.setText(R.string.selectStandard);

        ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
        // The adapter receives the RealmList itself and starts from the current standardIds.
        standardAdapter = new FilterOptionAdapter(2, standard);
        listView.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        alertDialogBuilder.setCancelable(true);

        dialog = alertDialogBuilder.create();

        dialog.show();
    }

    /**
     * Collects the subjects of the selected classes, removes duplicates and shows a multi-select
     * dialog. OK stores the ticked subject ids, fills selectedSubjects, writes a summary into the
     * subject field and rebuilds the marks rows.
     */
    private void openSubjectSelectionDialog() {

        linearEntryList.requestFocus();

        /*-------- First get all the classes selected for the department ---------*/
        OfflineDepartmentResponse currentSelectedDepartment = selectedDepartment;


        if (currentSelectedDepartment != null) {
            RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();

            // Each selected class id is added to the query as a class_id condition followed by
            // or(), and the first id is then added once more at the end.
            if (classIds.size() > 0) {
                for (int a = 0; a < classIds.size(); a++) {
                    mQuery.equalTo("class_id", Integer.valueOf(classIds.get(a)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(classIds.get(0)));
            }

            // When no class is selected, the query has no class_id condition, so every classroom
            // of the department contributes subjects.
            RealmResults<OfflineClassroomResponse> results = mQuery.findAll();

            /*-------- Next fetch all subjects for the classes selected -------*/
            List<SubjectResponse> items = new ArrayList<>();

            if (results != null) {
                for (OfflineClassroomResponse classroomResponse : results) {
                    items.addAll(classroomResponse.getSubjects2());
                }
            }

            /*-------- create a Set of all fetched subjects ---------*/
            Set<SubjectData> subjectsSet = new HashSet<SubjectData>();

            // Subjects are copied into SubjectData and added to a HashSet, so those that
            // SubjectData treats as equal appear once even when several classes share them.
            for (int x = 0; x < items.size(); x++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(((SubjectResponse) items.get(x)).getSubjectId());
                subjectData.setSubjectName(((SubjectResponse) items.get(x)).getSubjectName());
                subjectsSet.add(subjectData);
            }

            /*------ clear the raw list, it is refilled from the set without duplicates ---------*/

            items.clear();


            /*-------- convert the set back to list ---------*/
            List<SubjectData> arrayListMobile = new ArrayList<SubjectData>(subjectsSet);

            /*------- finally prepare the list for presentation --------*/
            for (int i = 0; i < arrayListMobile.size(); i++) {
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "openSubjectSelectionDialog: id >> " + ((SubjectData) arrayListMobile.get(i)).getId());
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "openSubjectSelectionDialog: name >> " + ((SubjectData) arrayListMobile.get(i)).getSubjectName());

                SubjectResponse subjectResponse = new SubjectResponse();
                subjectResponse.setSubjectId(arrayListMobile.get(i).getId());
                subjectResponse.setSubjectName(arrayListMobile.get(i).getSubjectName());
                items.add(subjectResponse);
            }


            // With no subjects, the dialog is not shown and a toast says so instead.
            if (items.size() == 0) {
                Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            View convertView = (View) LayoutInflater.from(this)

                    .inflate(R.layout.dialog_select_class, null, false);

            alertDialogBuilder.setView(convertView);

            convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);

            convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView textView = (TextView) convertView.findViewById(R.id.tvDialogClass);

            textView.setHint(getString(R.string.select_subject));

            convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*----- Fetch the selected subject ids ----*/
                    if (subjectAdapter.getSelectedSubjectIds().size() == 0) {
                        Toast.makeText(mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                    } else {
                        subjectIds.clear();
                        // subjectIds now refers to the adapter's own selection list rather than a
                        // separate copy.
                        subjectIds = subjectAdapter.getSelectedSubjectIds();

                        dialog.dismiss();

                        selectedSubjects.clear();

                        // Ticking as many subjects as are listed writes All Subjects and copies
                        // every listed subject into selectedSubjects.
                        if (items.size() == subjectIds.size()) {

                            /*----- Select all the subjects ----*/
                            etAddEventSubject.setText("All Subjects");

                            for (int q = 0; q < items.size(); q++) {
                                SubjectData item = new SubjectData();
                                item.setId(items.get(q).getSubjectId());
                                item.setSubjectName(items.get(q).getSubjectName());
                                selectedSubjects.add(item);
                            }
                        } else {
                            StringBuilder subjectNamesSb = new StringBuilder();
                            // Otherwise only the ticked subjects are named and copied, in list
                            // order, separated by commas as in the class summary.
                            for (int q = 0; q < items.size(); q++) {

                                if (subjectIds.contains(items.get(q).getSubjectId() + "")) {
                                    if (subjectNamesSb.length() > 0) {
                                        subjectNamesSb.append(",");
                                    }
                                      subjectNamesSb.append(items.get(q).getSubjectName());

                                    SubjectData item = new SubjectData();
                                    item.setId(items.get(q).getSubjectId());
                                    item.setSubjectName(items.get(q).getSubjectName());
                                    selectedSubjects.add(item);
                                }
                            }


                            etAddEventSubject.setText(subjectNamesSb.toString());
                        }
                        // The marks entry rows are rebuilt from the new selectedSubjects.
                        populateSubjectFields();
                    }
                }
            });

            ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);

            TextView titleTextView = (TextView) convertView.findViewById(R.id.tvDialogClass);
            titleTextView.setText("Select Subject");

            // Mode 4 labels its header row All Subjects rather than Select All.
            subjectAdapter = new FilterOptionAdapter(4, items);

            listView.setAdapter(subjectAdapter);
            CommonUtils.setListViewHeightToContent(listView);
            alertDialogBuilder.setCancelable(true);

            dialog = alertDialogBuilder.create();

            dialog.show();
        }
    }
    /**
     * Hides the soft keyboard for the focused view. It returns without doing anything when the
     * activity, the focused view or the input method service is null.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() == null || inputManager == null) {
            return;
        }
        // Both the window-token call and the input-method call are made with the same focus token.
        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), 0);
        inputManager.hideSoftInputFromInputMethod(activity
                .getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Fills the spinner with five labels and turns the chosen position into a status code.
     */
    private void setupStatusSpinner() {

        statusLabels.add(mContext.getResources().getString(R.string.publish_now));
        statusLabels.add(mContext.getResources().getString(R.string.see_result));
        statusLabels.add(mContext.getResources().getString(R.string.fill_marks));
        statusLabels.add(mContext.getResources().getString(R.string.submit_result));
        statusLabels.add(mContext.getResources().getString(R.string.declare_result));


        spFilterStatus.setItems(statusLabels);
        spFilterStatus.setSelectedIndex(0);

        spFilterStatus.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                // Position 0 gives 0, position 2 gives 2, position 3 gives 4 and position 4 gives
                // 5. This matches the ids used by openStatusSelectionDialog.
                if (position < 3)
                    statusFilter = String.valueOf(position);

                if (position >= 3)
                    statusFilter = String.valueOf(position + 1);

                spFilterStatus.setSelectedIndex(position);

            }
        });

        spFilterStatus.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
            }
        });
    }

    /**
     * Attaches a new layout manager and ExamScheduleListAdapter over examList, routes item actions
     * and card selections, and hooks endless scrolling onto the outer scroll view. Calling it
     * again, as loadExamList does after each page, replaces the adapter.
     */
    private void setupExamList() {

        layoutManager = new LinearLayoutManager(mContext);
        rvExamList.setLayoutManager(layoutManager);

        adapter = new ExamScheduleListAdapter(mContext, examList, new ExamItemActionListener() {
            @Override
            public void onItemAction(ExamScheduleExamListModel.DataBean model, int position, int itemAction) {

                // Action 1 opens the exam editor with exam_id as a string extra and sets
                // actionMode to 0.
                if (itemAction == 1) {
                    Intent intent = new Intent(mContext, CreateExamSchedulerRevisedActivity.class);
                    intent.putExtra("exam_id", String.valueOf(model.getExam_id()));
                    startActivity(intent);
                    actionMode = 0;
                } else if (itemAction == 2) {
                    examId = model.getExam_id();
                    actionMode = 2;
                    examAction = 1001;
                    smsBalance = model.getSms_balance();
                    showSmsOptionsDialog(position);
                } else if (itemAction == 0) {
                    examId = model.getExam_id();
                    actionMode = 1;
                    examAction = 1001;
                    smsBalance = model.getSms_balance();
                    if (model.getStatus() == 0)
                        confirmDeleteExam(position);
                    else
                        showSmsOptionsDialog(position);
                }
            }
        }, new ExamItemSelectListener() {
            @Override
            public void onItemSelected(ExamScheduleExamListModel.DataBean model, int examAction, int position) {


                // A card selection stores the exam and sets actionMode 3, so the SMS confirm skips
                // both delete branches and only the examAction branches apply.
                examId = model.getExam_id();
                actionMode = 3;
                ExamScheduleListActivity.this.examAction = examAction;

                smsBalance = model.getSms_balance();

                // Actions 0 and 5 open the details screen for roles 3 and 4. For other roles they
                // open the SMS dialog, which leads to publish or declare.
                if (examAction == 0 || examAction == 5) {
                    if(AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
                        cardClickFlag = 0;
                        Intent intent = new Intent(mContext, ExamScheduleDetailsListActivity.class);
                        intent.putExtra("ExamScheduleExamList_DATABEAN", examList.get(position));
                        intent.putExtra("IS_CARD_CLICK", cardClickFlag);
                        startActivity(intent);
                    }
                    else
                       showSmsOptionsDialog(position);
                }
                // Actions 2 and 4 always open the details screen, passing the row model from
                // examList and IS_CARD_CLICK 0.
                if (examAction == 2 || examAction == 4) {
                    cardClickFlag = 0;
                    Intent intent = new Intent(mContext, ExamScheduleDetailsListActivity.class);
                    intent.putExtra("ExamScheduleExamList_DATABEAN", examList.get(position));
                    intent.putExtra("IS_CARD_CLICK", cardClickFlag);
                    startActivity(intent);
                }
                // Action 1 opens the results: the student screen for roles 3 and 4, and the admin
                // screen otherwise, both given examId as a string.
                if (examAction == 1) {
                    cardClickFlag = 0;
                    if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
                            startActivity(new Intent(mContext, ExamResultStudentActivity.class).putExtra("examId", "" + examId));
                    }
                    else
                        startActivity(new Intent(mContext, ExamResultAdminActivity.class).putExtra("examId", "" + examId));
                }
            }
        },listMode);

        rvExamList.setAdapter(adapter);

        // Each scroll that the listener treats as reaching the end calls loadNextPage, which
        // requests the next ten rows for appending.
        include.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageNumber, int currentItemsCount) {
                loadNextPage();
            }
        });
    }
    /**
     * Calls setDisplayShowHomeEnabled(true) and setDisplayHomeAsUpEnabled(true) on the support
     * action bar and passes the exam_list title string to setTitle.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_list));
    }

    /**
     * Moves one page forward: offset grows by the page size of 10, and loadMoreFlag 1 tells the
     * response to append. For example, starting from offset 0 the first call requests offset 10.
     */
    private void loadNextPage() {
            loadMoreFlag = 1;
            offset += 10;
            loadExamList();
        }


    /**
     * Inflates the menu and wires up the search view. Every text change is stored in searchQuery,
     * but a reload from the first page runs only when the text is longer than two characters or
     * becomes empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);

        MenuItem searchItem = (MenuItem) menu.findItem(R.id.action_search);
        menu.findItem(R.id.action_filter);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {

                    searchQuery = newText;

                    // For example, typing "ma" only stores the text, while typing "mat" reloads
                    // with it. Clearing the box reloads with an empty search.
                    if (newText.length() > 2) {
                        sheetAction = 0;
                        loadMoreFlag = 0;
                        offset = 0;
                        loadExamList();
                    }
                   if(newText.length() == 0){
                       sheetAction = 0;
                       loadMoreFlag = 0;
                       offset = 0;
                        loadExamList();
                   }
                    // Returning false leaves the SearchView's own handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchQuery = query;

                    if (query.length() > 2) {
                        sheetAction = 0;
                        loadMoreFlag = 0;
                        offset = 0;
                        loadExamList();
                    }
                    if(query.length() == 0){
                        sheetAction = 0;
                        loadMoreFlag = 0;
                        offset = 0;
                        loadExamList();
                    }
                    return false;
                }
            });


        }
        if (searchView != null) {
            // Links the search view to this activity's searchable configuration through
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.actionInfo:
                // The tour starts only when no prompt is held, so repeated taps do not stack
                // prompts. Roles 3 and 4 get the published step and other roles get the info step,
                // both anchored on actionInfo.
                if (tapPrompt == null) {
                    if(AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3())
                        showPublishedPrompt(R.id.actionInfo);
                    else
                    showInfoPrompt(R.id.actionInfo);
                }
                return true;
            // The calendar item has no action here, but the event is still reported as handled.
            case R.id.action_calender:

                break;
            case R.id.action_filter:
                // setupBottomSheet runs before the toggle on every tap. A hidden panel is given
                // STATE_EXPANDED with a dim background, and any other state is given STATE_HIDDEN.
                setupBottomSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Loads the list every time the screen returns, which also serves as the first load after
     * onCreate, so exams created or changed on other screens appear. The first-run flag, read
     * through PrefsHelper with a default of true, starts the tour once and is then stored as false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMoreFlag = 0;
        offset = 0;
        loadExamList();
        if (PrefsHelper.getBoolean("firstrun", true)) {
            // For roles 3 and 4 the first prompt waits 300 ms. Other roles get showInfoPrompt at
            // once, aimed at the create button.
            if(AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3())
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPublishedPrompt(R.id.actionInfo);
                    }
                }, 300L);
            else
            showInfoPrompt(R.id.fabCreateExam);
        }

        PrefsHelper.putBoolean("firstrun", false);
        PrefsHelper.save();
    }

    /**
     * Prepares the filter panel before it is toggled and registers the state callback that keeps
     * the rest of the screen in step with the panel.
     */
    private void setupBottomSheet() {
        getSupportActionBar().hide();
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            getSupportActionBar().show();
        }
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));

        // Expanded and collapsed states hide the create button and dim the screen. The hidden
        // state shows the button only when the institute limit is 1 and removes the dim.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {

                    fabCreateExam.setVisibility(View.GONE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    sheetAction = 0;
                    fabCreateExam.setVisibility(View.GONE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                    getSupportActionBar().hide();
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    sheetAction = 0;

                    if (settings.getLimit() == 1)
                        fabCreateExam.setVisibility(View.VISIBLE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }


    /**
     * Collects the department's classrooms for each chosen standard. When the standard field is
     * visible, it keeps only those whose standard id is in standardIds. The class field then shows
     * all_classes if any class id is held, and is emptied otherwise.
     */
    private void updateClassList(OfflineDepartmentResponse item) {

        if (departments != null) {
            RealmList<OfflineClassroomResponse> classrooms = new RealmList<>();
            RealmList<OfflineClassroomResponse> selectedClassrooms = new RealmList<>();
            List<OfflineClassroomResponse> items = new ArrayList<>();

            for (int a=0; a<standardIds.size(); a++) {
                RealmQuery<OfflineClassroomResponse> mQuery = item.getClassrooms().where();
                mQuery.equalTo("standard_id", Integer.parseInt(standardIds.get(a)));
                // A second query over the first query's results is narrowed on class_id with 0
                // through greaterThan before its rows are added.
                RealmQuery<OfflineClassroomResponse> classQuery = mQuery.findAll().where();
                classQuery.greaterThan("class_id", 0);
                RealmResults<OfflineClassroomResponse> results1 = classQuery.findAll();
                classrooms.addAll(results1);
            }

            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                /*-----Filter the standards using the id's formed above----*/

                for (int b=0; b<classrooms.size(); b++) {
                    if (standardIds.contains(classrooms.get(b).getStandardId() + "")) {
                        selectedClassrooms.add(classrooms.get(b));
                    }
                }

                classrooms.clear();
                classrooms.addAll(selectedClassrooms);
            }

            // When called right after clearSelections in the standard dialog, classIds is empty,
            // so the class field ends up blank and classes must be picked again.
            if(classIds.size() > 0)
                etAddEventClass.setText(getString(R.string.all_classes));
            else
                etAddEventClass.setText("");

        }
    }

    /**
     * Clears subjectIds and looks up the subjects of the selected classes to decide whether the
     * subject field is shown, and with what text.
     */
    private void updateSubjectList() {
        subjectIds.clear();
        if (BuildConfig.DEBUG) Log.d(TAG, "updateSubjectList currentSelectedDepartment: " + selectedDepartment.toString());
        OfflineDepartmentResponse currentSelectedDepartment = selectedDepartment;

        if (currentSelectedDepartment != null) {
            RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
            if (BuildConfig.DEBUG) Log.d(TAG, "updateSubjectList mQuery: " + mQuery.toString());
            if (classIds.size() > 0) {
                // Conditions are added for every id except the last, each followed by or(), and the
                // last id is added on its own. For example, two ids give two class_id conditions
                // with one or() between them.
                for (int a = 0; a < classIds.size() - 1; a++) {
                    mQuery.equalTo("class_id", Integer.valueOf(classIds.get(a)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(classIds.get(classIds.size()-1)));
            }

            if (BuildConfig.DEBUG) Log.d(TAG, "updateSubjectList: " + mQuery.toString());

            RealmResults<OfflineClassroomResponse> results = mQuery.findAll();
            List<SubjectResponse> items = new ArrayList<>();
            if (results != null && results.size() >0) {
                for (OfflineClassroomResponse offlineClassroom : results) {
                    items.addAll(offlineClassroom.getSubjects2());
                }

                if (items.size() > 0 && subjectIds.size() == items.size()) {

                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setText("All Subjects");
                } else if (items.size() == 0) {

                    etAddEventSubject.setVisibility(View.GONE);
                } else {
                    // When subjects are available, the field is shown with the select_subject
                    // hint.
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setText("");
                    etAddEventSubject.setHint(getString(R.string.select_subject));
                }
            }
        }
        else{
            etAddEventSubject.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation with the platform AlertDialog. Only the delete button sends deleteExam
     * for the row, and both buttons dismiss the dialog.
     */
    private void confirmDeleteExam(int position) {

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(mActivity);
        alert.setTitle(getString(R.string.delete));
        alert.setMessage(getString(R.string.examSchedulerDeleteMessage));
        alert.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int whichButton) {
                deleteExam(position);
                dialog.dismiss();
            }
        });

        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * Opens SmsConfirmDialog with the exam's SMS balance and the current examAction and
     * actionMode. On confirm, it stores the four SMS choices and sends whichever request those two
     * fields select.
     */
    private void showSmsOptionsDialog(final int position) {
        optionsDialog = new SmsConfirmDialog(mActivity, new SmsConfirmListener() {
            @Override
            public void onSmsConfirm(int sendSmsToStudents, int sendSmsToParent1, int sendSmsToParent2, int dontSmsToAppUser) {
                sendSms = sendSmsToStudents;
                sendSmsParent1 = sendSmsToParent1;
                sendSmsParent2 = sendSmsToParent2;
                ExamScheduleListActivity.this.dontSmsToAppUser = dontSmsToAppUser;

                // actionMode 1 sends deleteExam and actionMode 2 sends deleteExamResult. Both of
                // those paths set examAction to 1001 beforehand, so the branches below do not also
                // run.
                if (actionMode == 1 || actionMode == 2) {

                    optionsDialog.dismiss();

                    if (actionMode == 1)
                        deleteExam(position);

                    if (actionMode == 2)
                        deleteExamResult(position);

                }


                if (examAction == 0) {
                    optionsDialog.dismiss();
                    publishExam(position);
                }

                // Declaring is allowed only when the row's action block reports can_declare_result
                // 1. Otherwise a not-authorised toast is shown and no request is sent.
                if (examAction == 5) {
                    optionsDialog.dismiss();
                    if (examList.get(position).getAction().getCan_declare_result() == 1)
                        declareResult(position);
                    else
                        Toast.makeText(mContext, getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT).show();


                }

            }
        }, smsBalance, examAction, actionMode);
        optionsDialog.show();
    }


    /**
     * ButterKnife routes clicks here from the filter panel, the two shortcut containers and the
     * filter fields.
     */
    @OnClick({R.id.btnFilterExamList, R.id.linearExamSchedulesContainer, R.id.etAddEventDepartment, R.id.etAddEventClass, R.id.etAddEventSubject, R.id.linearMyResultContainer ,R.id.ibBottomSheetClose, R.id.etSelectStandard, R.id.btnClerFilerExamList, R.id.etFilterFromDate, R.id.etFilterToDate, R.id.etStatusList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Apply: empties the list at once so stale rows disappear, then loads the first page
            // with all current filters.
            case R.id.btnFilterExamList:
                loadMoreFlag = 0;
                offset = 0;
                examList.clear();
                adapter.notifyDataSetChanged();
                loadExamList();
                break;
            case R.id.linearExamSchedulesContainer:
                openDateWiseList();
                break;
            case R.id.linearMyResultContainer:
                startActivity(new Intent(this, ExamResultSubjectWiseSummeryActivity.class));
                break;
            case R.id.etAddEventDepartment:
                if (departments != null) {
                    hideKeyboard(mActivity);
                /*---- Prompt user to select department ---*/
                    openDepartmentSelectionDialog();
                }

                break;
            // The class picker needs a department and, when the standard field is visible, a
            // standard. It checks the field texts, not the stored ids.
            case R.id.etAddEventClass:
                hideKeyboard(mActivity);
                /*----- Prompt user to select a classroom/standard ---------*/
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;
            // The subject picker additionally needs text in the class field.
            case R.id.etAddEventSubject:
                hideKeyboard(mActivity);
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(mActivity, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventClass.getText().toString())) {
                    Toast.makeText(mActivity, "Please select class", Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }

                break;
            // Close: hides the panel, wipes every filter field, id list and date, and reloads from
            // offset 0 with no filters.
            case R.id.ibBottomSheetClose:

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                classIds.clear();
                standardIds.clear();
                subjectIds.clear();
                statusIds.clear();
                offset = 0;
                fromDateText = "";
                toDateText = "";
                loadMoreFlag = 0;
                loadExamList();
                break;
            case R.id.etSelectStandard:
                hideKeyboard(mActivity);

                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase(""))
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                else
                    openStandardSelectionDialog();
                break;
            // Clear: wipes the same fields as close but keeps the panel open and does not reload.
            // The list only changes when the filter is applied.
            case R.id.btnClerFilerExamList:
                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                classIds.clear();
                standardIds.clear();
                subjectIds.clear();
                statusIds.clear();
                offset = 0;
                fromDateText = "";
                toDateText = "";
                break;
            case R.id.etFilterFromDate:
                hideKeyboard(mActivity);
                showFromDatePicker();
                break;
            case R.id.etFilterToDate:
                hideKeyboard(mActivity);
                showToDatePicker();
                break;
            case R.id.etStatusList:
                hideKeyboard(mActivity);
                openStatusSelectionDialog();
                break;
        }
    }




    /**
     * Shows the status options for the user's role with a Select All row. On OK with at least one
     * tick, it stores statusIds and writes the labels, or allStatus, into the field.
     */
    private void openStatusSelectionDialog() {

        linearEntryList.requestFocus();

        statusOptions.clear();

        // Roles 3 and 4 see only see_result (1) and exam_published (2). Every other role sees all
        // five codes: 0, 1, 2, 4 and 5.
        if(AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
            statusOptions.add(new StatusOption(1, mContext.getResources().getString(R.string.see_result)));
            statusOptions.add(new StatusOption(2, mContext.getResources().getString(R.string.exam_published)));
        }
        else {
            statusOptions.add(new StatusOption(0, mContext.getResources().getString(R.string.publish_now)));
            statusOptions.add(new StatusOption(1, mContext.getResources().getString(R.string.see_result)));
            statusOptions.add(new StatusOption(2, mContext.getResources().getString(R.string.fill_marks)));
            statusOptions.add(new StatusOption(4, mContext.getResources().getString(R.string.submit_result)));
            statusOptions.add(new StatusOption(5, mContext.getResources().getString(R.string.declare_result)));
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View convertView = (View) LayoutInflater.from(this)

                .inflate(R.layout.dialog_select_class, null, false);

        alertDialogBuilder.setView(convertView);

        convertView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        convertView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView tvDialogClassOK = (TextView) convertView.findViewById(R.id.tvDialogClassOK);
        tvDialogClassOK.setText(getString(R.string.ok));

        convertView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*---- Fetch the selected status ids ----*/
                if (statusAdapter != null&& statusAdapter.getSelectedStatusIds() != null) {

                    if (statusAdapter.getSelectedStatusIds().size() > 0) {

                        /*----- Fetch the selected status ids ----*/
                        statusIds.clear();
                        statusIds.addAll(statusAdapter.getSelectedStatusIds());

                        StringBuilder statusNamesSb = new StringBuilder();


                        // Matching goes through getId as a string, so a ticked id of "4" selects
                        // the submit_result label.
                        for (int q = 0; q < statusOptions.size(); q++) {
                            if (statusIds.contains(statusOptions.get(q).getId() + "")) {
                                statusNamesSb.append(", ");
                                statusNamesSb.append(statusOptions.get(q).getLabel());
                            }
                        }


                        /*----- if all elements of the list are selected, choose the AllStatus option ----*/
                        if (statusIds.size() >= statusOptions.size()) {
                            // All options ticked shows allStatus: that means 2 of 2 for roles 3
                            // and 4, and 5 of 5 for other roles.
                            etStatusList.setText(getString(R.string.allStatus));
                        } else {
                            statusNamesSb.replace(0, 2, "");
                            etStatusList.setText(statusNamesSb.toString());
                        }

                        dialog.cancel();
                    } else {
                        // With nothing ticked, the toast uses the select_status string and the
                        // dialog stays open.
                        Toast.makeText(mActivity, getString(R.string.select_status), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        TextView titleTextView = (TextView) convertView.findViewById(R.id.tvDialogClass);
        titleTextView.setText(R.string.select_status);

        ListView listView = (ListView) convertView.findViewById(R.id.lvDialogClass);
        statusAdapter = new FilterOptionAdapter(6, statusOptions);
        listView.setAdapter(statusAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        alertDialogBuilder.setCancelable(true);

        dialog = alertDialogBuilder.create();

        dialog.show();
    }


    /**
     * Back first closes the filter panel if it is not hidden. Only when the panel is already
     * hidden does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            super.onBackPressed();
              finish();
        }
    }

    /**
     * Opens a date picker starting today. Picking a day sets the from date and also sets the to
     * date to the same day, so a single pick filters one day until a to date is chosen.
     */
    private void showFromDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        Calendar newDate = Calendar.getInstance();
                        // DatePicker months are zero-based, as Calendar.set expects, so the value
                        // passes through unchanged.
                        newDate.set(selectedYear, selectedMonth, selectedDay);
                        fromDate = newDate;
                        fromDateText = dateFormat.format(newDate.getTime());
                        etFilterFromDate.setText(formatDate(fromDateText));
                        etFilterToDate.setText(formatDate(fromDateText));
                        toDateText = dateFormat.format(newDate.getTime());
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        datePickerDialog.show();

    }



    /**
     * Opens a date picker whose earliest allowed day is the chosen from date, or now when none was
     * picked. The pick overwrites only the to date.
     */
    private void showToDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(selectedYear, selectedMonth, selectedDay);
                        toDateText = dateFormat.format(newDate.getTime());
                        etFilterToDate.setText(formatDate(toDateText));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));

        if (fromDate != null) {
            datePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        }

        datePickerDialog.show();
    }

    /**
     * Turns a yyyy-MM-dd string into dd MMM yyyy for display. Both formats use the default locale,
     * so the month abbreviation follows the device language.
     */
    public String formatDate(String inputDate) {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        try {
            date = originalFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = targetFormat.format(date);
        return formattedDate;
    }

    /**
     * Single adapter for all filter dialogs, switched by mode: 1 departments, 2 standards, 3
     * classes, 4 subjects, 6 statuses. Every mode except departments gets a leading select-all
     * row. Ticks are kept in a string id list per mode, seeded from the activity's current
     * choices.
     */
    public class FilterOptionAdapter extends BaseAdapter {

        private int mode;
        private List<OfflineDepartmentResponse> departments;
        private List<StandardResponse> standards;
        private List<SubjectResponse> subjects;
        private List<OfflineClassroomResponse> classes;
        private List<StatusOption> statusOptions;
        private LayoutInflater inflater = null;
        private List<String> selectedClassIds = new ArrayList<>();
        private List<String> selectedSubjectIds = new ArrayList<>();
        private List<String> selectedStandardIds = new ArrayList<>();
        private List<String> selectedStatusIds = new ArrayList<>();


        /*
          mode 1 - departments, 2 - standards, 3 - classes, 4 - subjects, 6 - status */
        public FilterOptionAdapter(int mode, List<?> items) {

            // Every list starts empty, so getCount and getView never meet null in a mode that was
            // not chosen.
            this.departments = new ArrayList<>();
            this.standards = new ArrayList<>();
            this.subjects = new ArrayList<>();
            this.classes = new ArrayList<>();
            this.statusOptions = new ArrayList<>();
            this.mode = mode;
            if (mode == 1) {
                this.departments = (List<OfflineDepartmentResponse>) items;
            } else if (mode == 2) {
                this.standards = (List<StandardResponse>) items;
                /*------- Start from the current standard selection --------*/
                selectedStandardIds.addAll(standardIds);
            } else if (mode == 3) {
                this.classes = (List<OfflineClassroomResponse>) items;
                /*------- Start from the current class selection --------*/
                selectedClassIds.addAll(classIds);


            } else if (mode == 4) {
                this.subjects = (List<SubjectResponse>) items;
                /*------- Start from the current subject selection --------*/
                selectedSubjectIds.addAll(subjectIds);
            } else if (mode == 6) {
                this.statusOptions = (List<StatusOption>) items;
                /*------- Start from the current status selection --------*/
                selectedStatusIds.addAll(statusIds);
            }
            // The inflater service comes from the outer activity's mActivity.
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Modes with a header row report one extra row; for example, 3 classes give a count of 4.
         * Unknown modes report 0.
         */
        @Override
        public int getCount() {
            if (mode == 1) {
                return departments.size();
            } else if (mode == 2) {
                return standards.size() + 1;
            } else if (mode == 3) {
                return classes.size() + 1;
            } else if (mode == 4) {
                return subjects.size() + 1;
            } else if (mode == 6) {
                return statusOptions.size() + 1;
            } else {
                return 0;
            }
        }

        /**
         * Returns the entry at the raw position from the list that belongs to the current mode.
         */
        @Override
        public Object getItem(int position) {
            if (mode == 1) {
                return departments.get(position);
            } else if (mode == 2) {
                return standards.get(position);
            } else if (mode == 3) {
                return classes.get(position);
            } else if (mode == 4) {
                return subjects.get(position);
            } else if (mode == 6) {
                return statusOptions.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled, so every call resets the name view, the checkbox visibility and the
         * checked state, and reattaches the listeners for the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // inflate a new row when none is recycled
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }


            final TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            tvElementFacultyName.setVisibility(View.VISIBLE);

            final CheckBox cbElementClassName = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            cbElementClassName.setVisibility(View.GONE);

            if (mode == 1) {

                // The department whose id matches the field's tag is coloured primary.
                if (etAddEventDepartment.getTag() != null && departments.get(position).getId() == (int) etAddEventDepartment.getTag()) {
                    tvElementFacultyName.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }

                tvElementFacultyName.setText(departments.get(position).getName());

                // Tapping a department copies its name into the field and its id into the tag and
                // into departmentId, clears the standard, class and subject choices when the
                // department changes, sets selectedDepartment, and dismisses the shared dialog.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View venue) {

                        etAddEventDepartment.setText(departments.get(position).getName());
                        etAddEventDepartment.setTag(departments.get(position).getId());

                        departmentName = departments.get(position).getName();
                        departmentId = departments.get(position).getId();

                        if (selectedDepartment != departments.get(position)) {
                            standardIds.clear();
                            etSelectStandard.setText("");
                            etAddEventClass.setText("");
                            clearSelections();
                        }
                        selectedDepartment = departments.get(position);

                        dialog.dismiss();
                    }
                });
            }
            else if (mode == 2) {
            cbElementClassName.setVisibility(View.VISIBLE);
                // Row 0 is the header, so real standards sit at position - 1.
                if (position == 0) {
                    tvElementFacultyName.setText("Select All");
                } else {
                    tvElementFacultyName.setText(standards.get(position - 1).getStandardName());
                    // When isLoaded() returns false, the row's checkbox and name are disabled.
                    if (!standards.get(position - 1).isLoaded()) {
                        cbElementClassName.setEnabled(false);
                        tvElementFacultyName.setEnabled(false);
                    }
                }

                // Tapping the box forwards to the name view, so both paths share the toggle logic
                // below.
                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The header rebuilds the list: it clears it and, when not every standard
                        // was ticked before, adds every standard id. For example, with 3 standards
                        // and 1 ticked, the header gives 3 ids.
                        if (position == 0) {
                            boolean selectAll = selectedStandardIds.size() < standards.size();
                            selectedStandardIds.clear();
                            if (selectAll) {
                                for (int a = 0; a < standards.size(); a++) {
                                    selectedStandardIds.add(standards.get(a).getStandardId() + "");
                                }
                            }

                            notifyDataSetChanged();
                        } else {

                            // Every other row toggles its own id in or out of the list.
                            if (selectedStandardIds.contains(standards.get(position - 1).getStandardId() + "")) {
                                selectedStandardIds.remove(standards.get(position - 1).getStandardId() + "");
                            } else {
                                selectedStandardIds.add(standards.get(position - 1).getStandardId() + "");
                            }

                            notifyDataSetChanged();
                        }
                    }
                });

                // The header is checked exactly when the number of ticked ids equals the list
                // size.
                if (position == 0) {
                    if (selectedStandardIds.size() == standards.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedStandardIds.size() < standards.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedStandardIds.contains(standards.get(position - 1).getStandardId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }
            else if (mode == 3) {
                // Classes follow the same header and toggle rules as standards, keyed by
                // getClassId.
                cbElementClassName.setVisibility(View.VISIBLE);

                if (position == 0)
                    tvElementFacultyName.setText("Select All");
                else {
                    tvElementFacultyName.setText(classes.get(position - 1).getClassName());
                }

                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position == 0) {
                            boolean selectAll = selectedClassIds.size() < classes.size();
                            selectedClassIds.clear();
                            if (selectAll) {
                                for (int a = 0; a < classes.size(); a++) {
                                    selectedClassIds.add(classes.get(a).getClassId() + "");
                                }
                            }

                            notifyDataSetChanged();
                        } else {

                            if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
                                selectedClassIds.remove(classes.get(position - 1).getClassId() + "");
                            } else {
                                selectedClassIds.add(classes.get(position - 1).getClassId() + "");
                            }

                            notifyDataSetChanged();
                        }
                    }
                });

                if (position == 0) {
                    if (selectedClassIds.size() == classes.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedClassIds.size() < classes.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }

            else if (mode == 4) {

                // Subjects follow the same header and toggle rules, keyed by subject id.
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0)
                    tvElementFacultyName.setText("All Subjects");
                else
                    tvElementFacultyName.setText(subjects.get(position - 1).getSubjectName());


                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position == 0) {
                            boolean selectAll = selectedSubjectIds.size() < subjects.size();
                            selectedSubjectIds.clear();
                            if (selectAll) {
                                for (int q = 0; q < subjects.size(); q++) {
                                    selectedSubjectIds.add(subjects.get(q).getSubjectId() + "");
                                }
                            }

                            notifyDataSetChanged();
                        } else {
                            if (selectedSubjectIds.contains(subjects.get(position - 1).getSubjectId() + "")) {
                                selectedSubjectIds.remove(subjects.get(position - 1).getSubjectId() + "");
                            } else {
                                selectedSubjectIds.add(subjects.get(position - 1).getSubjectId() + "");
                            }

                            notifyDataSetChanged();
                        }
                    }
                });

                if (position == 0) {
                    if (selectedSubjectIds.size() == subjects.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedSubjectIds.size() < subjects.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedSubjectIds.contains(subjects.get(position - 1).getSubjectId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }
            else if (mode == 6) {
                // Statuses follow the same header and toggle rules, keyed by getId.
                cbElementClassName.setVisibility(View.VISIBLE);

                if (position == 0)
                    tvElementFacultyName.setText("Select All");
                else {
                    tvElementFacultyName.setText(statusOptions.get(position - 1).getLabel());
                }

                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position == 0) {
                            boolean selectAll = selectedStatusIds.size() < statusOptions.size();
                            selectedStatusIds.clear();
                            if (selectAll) {
                                for (int a = 0; a < statusOptions.size(); a++) {
                                    selectedStatusIds.add(statusOptions.get(a).getId() + "");
                                }
                            }

                            notifyDataSetChanged();
                        } else {

                            if (selectedStatusIds.contains(statusOptions.get(position - 1).getId() + "")) {
                                selectedStatusIds.remove(statusOptions.get(position - 1).getId() + "");
                            } else {
                                selectedStatusIds.add(statusOptions.get(position - 1).getId() + "");
                            }

                            notifyDataSetChanged();
                        }
                    }
                });

                if (position == 0) {
                    if (selectedStatusIds.size() == statusOptions.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedStatusIds.size() < statusOptions.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedStatusIds.contains(statusOptions.get(position - 1).getId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }
            return convertView;
        }

        /**
         * These getters return the adapter's own lists, not copies, so a caller that assigns one
         * shares it with the adapter.
         */
        public List<String> getSelectedClassIds() {
            return selectedClassIds;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectIds;
        }

        public List<String> getSelectedStatusIds() {
            return selectedStatusIds;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }
    }

    /**
     * Pairs a status code with its label. getId returns the code, which is used both in the tick
     * list and in the request.
     */
    public class StatusOption {

        private int id;
        private String label;

        public StatusOption(int id, String label) {
            this.id = id;
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
