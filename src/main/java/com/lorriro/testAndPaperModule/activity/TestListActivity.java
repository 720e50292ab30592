/*
 * Shows a paged, searchable list of online tests for the signed-in user, narrowed by classes
 * picked in a bottom sheet. onCreate builds the subject and class id strings from local session
 * and database data, fills the class filter and asks loadTestList for the first page. Each page
 * holds pageSize items starting at pageOffset and is merged into the inner TestListAdapter; the
 * list's scroll listener asks for the next page when the last row is reached. Each row runs a
 * one-second countdown to its start time, sets an alarm before the start, and stores in its start
 * button's tag whether the test has begun and is still open. Tapping start either opens the
 * attempt flow (download a paper file if needed, then fetch questions) or opens results or
 * insights. Every full refresh resets pageSize, pageOffset and loading before calling
 * loadTestList, because the loading flag and pageOffset are the only state that gates paging.
 */
package com.lorriro.testAndPaperModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.DownloadNotifications;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.lorriro.classroom.adapter.TabPagerAdapter;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.AppState;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.AllClassRoomListForFilterModel;
import com.lorriro.model.QuizListModel;
import com.lorriro.model.QuizListNewDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.testAndPaperModule.ScrollableListView;
import com.lorriro.testAndPaperModule.TestStartNotificationReceiver;
import com.lorriro.testAndPaperModule.adapter.SectionListAdapter;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as a TabPagerAdapter.TitleListener: updateTitle sends the title it receives into the
 * adapter's search filter, the same path the search box uses.
 */
public class TestListActivity extends BaseActivity implements TabPagerAdapter.TitleListener {

    /**
     * Select-all box of the filter sheet. After each row change it is rechecked by comparing list
     * sizes, and clicking it replaces the whole selection.
     */
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.mTvNoData)
    TextView mTvNoData;

    private FragmentManager fragmentManager;
    @BindView(R.id.ivSearchIcon)
    ImageView ivSearchIcon;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Holds only the dialog shown most recently (clock warning, appear prompt or start-test
     * popup); each new dialog overwrites it. Response handlers and the row countdown dismiss
     * whatever it holds at that moment, so they may close a different dialog from the one that
     * started them.
     */
    private AlertDialog dialog;

    @BindView(R.id.lvTestListDashboard)
    ListView lvTestListDashboard;
    private String userId;
    /**
     * Full set of classes from loadClassRoomNames, backing the filter RecyclerView.
     * selectedClasses is the checked subset; contains and remove compare elements with equals, and
     * select-all counts as checked only when the two lists have the same size.
     */
    private ArrayList<AllClassRoomListForFilterModel.DataBean> classList = new ArrayList<>();
    private ArrayList<AllClassRoomListForFilterModel.DataBean> selectedClasses = new ArrayList<>();
    private TestListAdapter quizAdapter;

    /**
     * Read once in onCreate with a default of true when the preference is missing. It gates both
     * the appear prompt and the start button; non-members only get a toast.
     */
    private boolean isMember;
    private SelectableAdapter classAdapter;
    @BindView(R.id.pbTestFragment)
    ProgressBar pbTestFragment;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.bottomSheetCardView)
    CardView bottomSheetCardView;
    /**
     * Built in onCreate from bottomSheetCardView and given STATE_HIDDEN there, so the filter sheet
     * starts out of view.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.btnClearFilerClassList)
    Button btnClearFilerClassList;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.btToggleClassList)
    ImageView btToggleClassList;
    @BindView(R.id.llExpandClassList)
    LinearLayout llExpandClassList;
    @BindView(R.id.llAllClassListForFilter)
    LinearLayout llAllClassListForFilter;
    @BindView(R.id.rvSelectClassList)
    RecyclerView rvSelectClassList;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.btnSelectClass)
    Button btnSelectClass;
    @BindView(R.id.cardViewClassList)
    CardView cardViewClassList;
    @BindView(R.id.nestedSvFilterClassName)
    NestedScrollView nestedSvFilterClassName;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.bottomSheetToolbarOfClass)
    LinearLayout bottomSheetToolbarOfClass;
    @BindView(R.id.coordinatorLayoutOfBottomSheet)
    CoordinatorLayout coordinatorLayoutOfBottomSheet;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.nsvClassList)
    NestedScrollView nsvClassList;
    @BindView(R.id.lytExpandClassList)
    LinearLayout lytExpandClassList;
    /**
     * Both lists are handed to the adapter in setupAdapter. The adapter copies quizData's contents
     * when it is built, and since quizData is empty then, every row later arrives through
     * addItems.
     */
    private ArrayList<QuizListModel> quizModels = new ArrayList<>();
    private ArrayList<QuizListNewDataFile.Data> quizData = new ArrayList<>();
    /**
     * Comma-separated class ids sent as the class filter. It is "0" when no class is chosen;
     * role-1 sessions start with it, other roles start with their own classIds. subjectIds is
     * built once in onCreate from the department ids.
     */
    String selectedClassIds = "0", subjectIds;
    /**
     * Copied from the tapped test just before its start popup opens. The popup reads it to pick
     * the button label and to decide between starting the test and asking for premium access.
     */
    private String isAccessible;
    /**
     * True while a page request is in flight. It also stays true after an empty page or a
     * non-success status, which stops the scroll listener from asking for more until a refresh
     * sets it back to false.
     */
    private boolean loading = false;
    /**
     * pageOffset grows by pageSize on each bottom-of-list load (0, 15, 30, ...). A response that
     * arrives while pageOffset is 0 clears the adapter before adding its rows, so resetting the
     * offset to 0 turns the next load into a full replace.
     */
    private int pageSize = 15, pageOffset = 0;
    /**
     * The user's own class ids from the session, joined with commas in onCreate. It is the
     * starting class filter for every role except role 1.
     */
    String classIds;

    /**
     * Fetches one page of tests (pageSize items from pageOffset) for subjectIds and
     * selectedClassIds and merges it into quizAdapter. Role-4 sessions send the
     * institute-or-student id as user_id and the institute user id separately; other roles send
     * the institute user id as user_id and an empty ins_user_id.
     */
    public void loadTestList() {
        String ins_user_id = "";
        String user_id;
        if (AppUtils.SessionPrefs.isRole4()) {
            user_id = AppUtils.SessionPrefs.getInstituteOrStudentId();
            ins_user_id = AppUtils.SessionPrefs.getInstituteUserId();
        } else {
            user_id = AppUtils.SessionPrefs.getInstituteUserId();
        }
        Call<QuizListNewDataFile> call = ApiClient.getApiInterface().getTestAndPaperDataList(subjectIds, AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(), user_id, ins_user_id, selectedClassIds, AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(), pageSize, pageOffset);
        // Set before the request is queued, so an idle scroll event during the request cannot
        // start a second one for the same page.
        loading = true;
        pbTestFragment.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<QuizListNewDataFile>() {
            @Override
            public void onFailure(Call<QuizListNewDataFile> call, Throwable t) {
                AppUtils.handleError(t);
                pbTestFragment.setVisibility(View.GONE);
                pageOffset = Math.max(0, pageOffset - pageSize);
                loading = false;
            }

            @Override
            public void onResponse(Call<QuizListNewDataFile> call, Response<QuizListNewDataFile> response) {
                pbTestFragment.setVisibility(View.GONE);
                QuizListNewDataFile model = response.body();

                // A missing body (for example an HTTP error status) steps the offset back to the
                // page asked for, clears the flag and leaves the rows already shown untouched.
                if (model == null) {
                    pageOffset = Math.max(0, pageOffset - pageSize);
                    loading = false;
                    return;
                }

                if (model.getStatus() == 1) {
                    mTvNoData.setVisibility(View.GONE);

                    // The server's own clock arrives in the body as "MM-dd-yyyy HH:mm:ss" and is
                    // compared with the device clock, because the row countdowns and start flags
                    // rely on the device time agreeing with the server.
                    String server_date_time = model.getServer_date_time();

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
                    Date dateServer = null;
                    try {
                        dateServer = simpleDateFormat.parse(server_date_time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Worked case: server at 10:07:00 and device at 10:00:00 gives 420000 ms,
                    // which is over the 300000 ms limit. The settings dialog then opens, and this
                    // page is neither cached nor added to the list.
                    long diff = dateServer.getTime() - System.currentTimeMillis();
                    long diffMinutes = Math.abs(diff);
                    // device clock more than five minutes away from the server time
                    if (diffMinutes > 300000)
                        showDateSettingsDialog();

                    else {

                        // Stores the response text under "test" plus the stored class_id
                        // preference (falling back to the literal "17"); nothing in this class
                        // reads that key back.
                        PrefsHelper.putString("test" + PrefsHelper.getString("class_id", "17"), model.toString());

                        PrefsHelper.save();

                        // A non-empty page clears loading so scrolling can ask for the next one.
                        // An empty page leaves loading true, which ends paging for the current
                        // filter.
                        if (model.getData().size() > 0) {
                            loading = false;
                            if (quizAdapter != null) {
                                // Offset 0 means this is a fresh first page, so existing rows are
                                // dropped first; any later offset appends.
                                if (pageOffset == 0) {
                                    quizAdapter.clearItems();
                                }
                                quizAdapter.addItems(model.getData());
                                // addItems copied the elements into the adapter's own lists, so
                                // emptying the response's list does not remove the rows just
                                // added.
                                model.getData().clear();
                                String sizeText = "Size : " + model.getData().size() + " : " + quizAdapter.getAllData().size();
                            }
                        } else loading = true;
                    }
                    // Visibility is based on allData, the unfiltered rows, so a search that hides
                    // every row still leaves the list visible. This check also runs when the clock
                    // dialog skipped the merge.
                    if (quizAdapter.getAllData() == null) {
                        lvTestListDashboard.setVisibility(View.GONE);
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                    } else if (quizAdapter.getAllData().size() > 0) {
                        lvTestListDashboard.setVisibility(View.VISIBLE);
                        txtNoDataAvailable.setVisibility(View.GONE);
                    } else {
                        lvTestListDashboard.setVisibility(View.GONE);
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success status shows the server's msg and the no-data text. It sets
                    // loading to true so no further page is requested until a refresh clears it.
                    AppUtils.showToast(model.getMsg());
                    mTvNoData.setVisibility(View.VISIBLE);
                    loading = true;
                }
            }
        });
    }

    /**
     * Reloads from the first page every time the activity returns to the foreground, including
     * after the date-settings screen or a test screen. Paging state is reset first so the result
     * replaces the rows instead of being appended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageSize = 15;
        pageOffset = 0;
        loading = false;
        loadTestList();
    }

    /**
     * The class list starts collapsed. Both the arrow and the label toggle it, and the arrow's
     * rotation records whether the list is open.
     */
    private void setupClassListToggle() {
        lytExpandClassList.setVisibility(View.GONE);
        btToggleClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleClassList(btToggleClassList);
            }
        });
        txtClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleClassList(btToggleClassList);
            }
        });
    }

    /**
     * Connects classList to a SelectableAdapter whose bind callback draws each checkbox from
     * selectedClasses and updates selectedClasses when a box is toggled. The select-all box and
     * the apply button then act on that shared selection.
     */
    private void setupClassFilter() {

        classAdapter = new SelectableAdapter<AllClassRoomListForFilterModel.DataBean>(mContext, classList, new SelectableAdapter.ItemClickListener<AllClassRoomListForFilterModel.DataBean>() {
            @Override
            public void onItemClicked(final SelectableAdapter.SelectableHolder<AllClassRoomListForFilterModel.DataBean> holder, final AllClassRoomListForFilterModel.DataBean item, final int position) {

                holder.checkBox.setText(item.getName());

                // The old listener is removed before restoring the checked state. Otherwise
                // setChecked on a recycled row would fire the listener of the item it showed
                // before and change selectedClasses wrongly.
                holder.checkBox.setOnCheckedChangeListener(null);

                if (selectedClasses.contains(item)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        // The contains checks stop a class from being added twice when the row is
                        // rebound or toggled repeatedly.
                        if (isChecked) {
                            if (!selectedClasses.contains(item))
                                selectedClasses.add(item);
                        } else {
                            if (selectedClasses.contains(item))
                                selectedClasses.remove(item);
                        }

                        // Select-all follows the row boxes: with 3 of 3 classes checked it turns
                        // on, with 2 of 3 it turns off. With no classes loaded and none selected,
                        // 0 equals 0 and it shows as checked.
                        if (selectedClasses.size() == classList.size())
                            cbSelectAllClass.setChecked(true);

                        else
                            cbSelectAllClass.setChecked(false);

                        // The label shows the joined names of the chosen classes, or the
                        // select-class prompt when none are chosen.
                        txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());

                    }
                });
            }
        });

        rvSelectClassList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassList.setAdapter(classAdapter);
        rvSelectClassList.setItemAnimator(new DefaultItemAnimator());
        classAdapter.notifyDataSetChanged();
        rvSelectClassList.setNestedScrollingEnabled(false);

        cbSelectAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is always rebuilt from scratch, with every class if the box is now
                // checked and none otherwise. The full rebind then redraws every row's checkbox
                // from it.
                selectedClasses.clear();
                if (cbSelectAllClass.isChecked())
                    selectedClasses.addAll(classList);
                classAdapter.notifyDataSetChanged();

                txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());

            }
        });

        btnSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                getSupportActionBar().show();
                // Joins the chosen ids with commas, for example ids 4, 7 and 9 give "4,7,9". An
                // empty selection leaves "0", which asks for tests without a class restriction.
                selectedClassIds = "0";
                for (int i = 0; i < selectedClasses.size(); i++) {
                    if (i == 0)
                        selectedClassIds = "" + selectedClasses.get(i).getId();
                    else
                        selectedClassIds = selectedClassIds + "," + selectedClasses.get(i).getId();
                }
                // Rows are cleared and paging reset before the reload, so the first page for the
                // new filter replaces the old rows and the scroll listener may page again.
                pageOffset = 0;
                quizAdapter.resetItems();
                pageSize = 15;
                pageOffset = 0;
                loading = false;
                loadTestList();
            }
        });
    }

    /**
     * Posted to the view's queue so it runs after the pending layout pass, when view.getBottom()
     * reflects the expanded list. The horizontal position passed is a fixed 500.
     */
    public static void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        scrollViewParent.post(new Runnable() {
            @Override
            public void run() {
                scrollViewParent.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Loads the next page when scrolling stops with the last row visible. For example, with 15
     * rows and the last visible index at 14, 14 >= 14 holds and offset 15 is requested. With no
     * rows the count is 0 and -1 >= -1 also holds.
     */
    private AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int count = lvTestListDashboard.getCount();
                if (scrollState == SCROLL_STATE_IDLE && lvTestListDashboard.getLastVisiblePosition() >= count - 1) {
                    if (!loading) {
                        // The flag is raised before the offset moves. This makes later idle events
                        // ignored until the response arrives, so no page is skipped or requested
                        // twice.
                        loading = true;
                        pageOffset = pageOffset + pageSize;
                        loadTestList();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
    }

    /**
     * Warns that the device clock differs from the server and offers the system date settings. The
     * button dismisses the stored dialog before leaving, and coming back triggers onResume, which
     * reloads and checks the clock again.
     */
    private void showDateSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.date_time_popup, null);
        Button tv_SettingsPopApp = (Button) layout.findViewById(R.id.tvDatePopApp);
        tv_SettingsPopApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            }
        });

        builder.setView(layout);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Names go through a HashSet, so duplicate names appear once and their order is not kept. For
     * example {"A","B"} prints as "[A, B]", loses its brackets as "A, B", and is then passed
     * through AppUtils.removeWhitespace.
     */
    private String getSelectedClassNames() {

        HashSet<String> strings = new HashSet<>();
        for (AllClassRoomListForFilterModel.DataBean data : selectedClasses) {
            strings.add(String.valueOf(data.getName()));
        }

        return AppUtils.removeWhitespace(strings.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Must run before loadTestList and the scroll listener, because both use quizAdapter without
     * checking that it exists.
     */
    private void setupAdapter() {
        quizAdapter = new TestListAdapter(mActivity, quizData, fragmentManager, quizModels);

        lvTestListDashboard.setAdapter(quizAdapter);
    }

    /**
     * When the sheet is expanded, back is used on the sheet instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        else super.onBackPressed();
    }

    /**
     * Order matters here: views are bound before anything touches them, the sheet is set up before
     * the filter buttons use it, the adapter exists before the scroll listener and the first load,
     * and the id strings are built before loadTestList sends them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_list_dashboard_activity);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.online_test));
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetCardView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        CommonUtil.logEvent("Quiz page tab");
        PrefsHelper.getString("user112", "");
        userId = AppUtils.SessionPrefs.getUserId();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Every text change filters rows by test name on the adapter's unfiltered list. Paging is
        // not affected; only what the list shows changes.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (quizAdapter != null)
                    quizAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setupAdapter();
        lvTestListDashboard.setOnScrollListener(createScrollListener());
        isMember = PrefsHelper.getBoolean("is_member", true);

        /*initialize all class bottom sheet*/
        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Clearing empties the selection, so the loop that follows finds nothing and
        // selectedClassIds stays "0". The reload at offset 0 then replaces the rows with
        // unfiltered results.
        btnClearFilerClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedClasses.clear();
                classAdapter.notifyDataSetChanged();
                cbSelectAllClass.setChecked(false);
                txtClassList.setText(R.string.select_class);

                selectedClassIds = "0";
                for (int i = 0; i < selectedClasses.size(); i++) {
                    if (i == 0)
                        selectedClassIds = "" + selectedClasses.get(i).getId();
                    else
                        selectedClassIds = selectedClassIds + "," + selectedClasses.get(i).getId();
                }
                pageOffset = 0;
                loadTestList();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // The stored institute id is parsed as an int here, so a non-numeric value throws a
        // NumberFormatException during onCreate.
        int instituteId = Integer.valueOf(AppUtils.SessionPrefs.getInstituteId());
        DatabaseHelper instance = new DatabaseHelper();
        // Departments from every year mapping of this institute in the local database are
        // flattened into one list. Their ids become subjectIds.
        RealmResults<YearMapping> yearMappings = instance.getInstituteExams(instituteId);


        ArrayList<OfflineDepartmentResponse> offlineDepartmentList = new ArrayList<>();

        for (int i = 0; i < yearMappings.size(); i++) {
            offlineDepartmentList.addAll(yearMappings.get(i).getItems());
        }
        List<Integer> userDepartments = new ArrayList<>();

        List<Integer> IntegerList = new ArrayList<>();
        for (OfflineClassroomResponse response : AppUtils.SessionPrefs.getUserRealmList()) {
            IntegerList.add(response.getClassId());
        }
        // A list such as [12, 15] prints as "[12, 15]", the brackets become spaces giving " 12, 15
        // ", and AppUtils.removeWhitespace then produces the string sent as classIds. subjectIds
        // below is built the same way.
        classIds = IntegerList.toString().trim();
        classIds = classIds.replace("[", " ");
        classIds = classIds.replace("]", " ");
        classIds = AppUtils.removeWhitespace(classIds);
        for (OfflineDepartmentResponse department : offlineDepartmentList) {
            userDepartments.add(department.getId());
        }
        subjectIds = userDepartments.toString().trim();
        subjectIds = subjectIds.replace("[", " ");
        subjectIds = subjectIds.replace("]", " ");
        subjectIds = AppUtils.removeWhitespace(subjectIds);

        // Role-1 sessions start with no class restriction ("0"); all other roles start limited to
        // their own classes.
        if (AppUtils.SessionPrefs.isRole1())
            selectedClassIds = "0";
        else
            selectedClassIds = classIds;

        // The filter adapter is set up before loadClassRoomNames, so classAdapter already exists
        // when the class-name response arrives and refreshes it.
        setupClassListToggle();
        setupClassFilter();
        loadClassRoomNames();
        loadTestList();
    }

    /**
     * The search menu item is always hidden because the search box in the layout does that job.
     * The filter item is hidden for role-3 and role-4 sessions, so only the other roles can open
     * the class sheet.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense_voucher_search_filter, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem item1 = menu.findItem(R.id.action_filter);
        item.setVisible(false);

        if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3())
            item1.setVisible(false);
        else item1.setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (quizAdapter != null) {
            quizAdapter.countdownTimer.cancel();
        }
    }

    /**
     * Both branches of the filter case pass STATE_EXPANDED, so the filter action always ends by
     * asking for the expanded state, whatever toggleBottomSheet chose.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_filter:

                toggleBottomSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                else bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Picks collapsed when the sheet is expanded and expanded otherwise. It then registers a
     * callback that makes an action-bar call for each new expanded, collapsed or hidden state.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        bottomSheetBehavior.setPeekHeight(-1);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().hide();
                }

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().hide();
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                }

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * The arrow's rotation records the state: at 0 the list is closed, so it is expanded and then
     * scrolled into view; at any other angle it is collapsed.
     */
    private void toggleClassList(View buttonView) {
        if (animateRotation(buttonView)) {
            ViewAnimation.expand(lytExpandClassList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nsvClassList, lytExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandClassList);
        }
    }

    /**
     * Returns true only when rotation is exactly 0 and a turn to 180 begins, which means opening.
     * A tap during the 200 ms turn sees a non-zero angle and counts as closing.
     */
    public boolean animateRotation(View v) {

        if (v.getRotation() == 0) {

            v.animate()
                    .setDuration(200)
                    .rotation(180);

            return true;

        } else {

            v.animate()
                    .setDuration(200)
                    .rotation(0);

            return false;
        }
    }

    /**
     * Posts user_id and the stored class_id as a form to the premium-join endpoint behind a
     * progress dialog the user cannot cancel. Status 0 shows the server msg under a request-sent
     * title, status 101 shows only the msg, and other statuses show nothing.
     */
    private void sendApprovalRequest(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Request<String> strReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                if (NetworkUtils.isValidResponse(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if (status == 0) {

                            new AlertDialog.Builder(mContext).setTitle(R.string.request_sent_for_approval).setMessage(msg)
                                    .setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(getString(R.string.cancel_upper), null).show();
                        } else if (status == 101) {
                            new AlertDialog.Builder(mContext).setMessage(msg)
                                    .setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(getString(R.string.cancel_upper), null).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the content type is sent as a header; the body fields come from getParams
                // below.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Posting parameters to post url
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", userId);
                params.put("class_id", PrefsHelper.getString("class_id", "17"));


                return params;
            }

        };
        // disabling retry policy so that it won't make have multiple requests
        int socketTimeout = 20000;
        // A 20 s socket timeout with 0 retries means one failed or slow attempt goes straight to
        // the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        strReq.setRetryPolicy(policy);
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");
    }

    /**
     * Fills the filter's class list from the server. Without a connection it returns before making
     * any request and keeps whatever classList already holds.
     */
    private void loadClassRoomNames() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            hideProgressDialog();
            return;
        }

        showProgressDialog();

        Call<AllClassRoomListForFilterModel> call = ApiClient.getApiInterface().getAllClassRoomNameList(
                AppUtils.SessionPrefs.getSelectedDeptId(),
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole()
        );

        call.enqueue(new Callback<AllClassRoomListForFilterModel>() {
            @Override
            public void onFailure(Call<AllClassRoomListForFilterModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AllClassRoomListForFilterModel> call, Response<AllClassRoomListForFilterModel> response) {

                hideProgressDialog();

                if (response.body() == null)
                    return;

                AllClassRoomListForFilterModel model = response.body();

                // classList is replaced only by a non-empty successful result, so an empty list
                // from the server keeps the previous classes on screen.
                if (model != null && model.getStatus() == 1) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        classList.clear();
                        classList.addAll(model.getData());

                        rvSelectClassList.setAdapter(classAdapter);
                        classAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Keeps allData, every loaded row, and filteredData, the rows the latest search allows;
     * addItems and the clear methods change both. Each inflated row view registers a
     * CountdownHolder in holders, and a Timer posts countdownTask to the main thread every second
     * to update all of them.
     */
    public class TestListAdapter extends BaseAdapter
            implements View.OnClickListener, Filterable {

        private Activity activity;
        private LayoutInflater inflater;
        private ArrayList<QuizListNewDataFile.Data> filteredData = new ArrayList<>();
        private ArrayList<QuizListNewDataFile.Data> allData = new ArrayList<>();
        private TestFilter testFilter = new TestFilter();
        private List<CountdownHolder> holders;
        /**
         * Built with no Looper argument, so it posts to the thread that creates the adapter.
         * setupAdapter runs in onCreate on the main thread, which lets countdownTask change views.
         */
        private Handler handler = new Handler();
        private Timer countdownTimer = new Timer();
        private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
        /**
         * Loops over every holder ever created, visible or not, using one shared timestamp per
         * tick so all rows count from the same moment.
         */
        private Runnable countdownTask = new Runnable() {
            @Override
            public void run() {
                synchronized (holders) {
                    final long now = System.currentTimeMillis();
                    for (final CountdownHolder ch : holders)
                        ch.updateCountdown(now);
                }
            }
        };
        int pendingCount;

        /**
         * Copies the initial list into both lists and starts the one-second timer at once. The
         * activity field comes from the outer mActivity rather than the parameter.
         */
        public TestListAdapter(Activity activity, ArrayList<QuizListNewDataFile.Data> classicTestList,
                               FragmentManager fragmentManager, ArrayList<QuizListModel> quizModelList) {
            filteredData.addAll(classicTestList);
            allData.addAll(classicTestList);
            this.activity = mActivity;
            holders = new ArrayList<TestListAdapter.CountdownHolder>();
            try {
                inflater = LayoutInflater.from(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startCountdownTimer();
        }

        private Notification buildNotification(String title, String message) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "default");

            builder.setContentTitle(message);
            builder.setContentText(title);
            builder.setSmallIcon(R.mipmap.ic_splash_logo);
            builder.setAutoCancel(true);
            builder.setChannelId("10001");

            Notification notification = builder.build();
            return notification;
        }

        /**
         * Sends a wake-up broadcast to TestStartNotificationReceiver after delay ms of elapsed
         * real time, carrying the notification and id 1. The request code is taken from the test
         * id with FLAG_UPDATE_CURRENT, so each test keeps its own PendingIntent and alarm.
         */
        private void scheduleNotification(Notification notification, long delay, String testId) {

            Intent notificationIntent = new Intent(mContext, TestStartNotificationReceiver.class);
            notificationIntent.putExtra(TestStartNotificationReceiver.notificationIdExtra, 1);
            notificationIntent.putExtra(TestStartNotificationReceiver.notificationExtra, notification);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, testId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            long futureInMillis = SystemClock.elapsedRealtime() + delay;
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
        }

        /**
         * The first tick comes after 1000 ms and then repeats every 1000 ms on the Timer's own
         * thread. Posting countdownTask moves the view updates to the main thread.
         */
        private void startCountdownTimer() {
            //start timer with 1 seconds updates.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(countdownTask);
                }
            }, 1000, 1000);
        }

        /**
         * Returns the live list rather than a copy; loadTestList reads its size to choose between
         * the list and the no-data text.
         */
        public ArrayList<QuizListNewDataFile.Data> getAllData() {
            return allData;
        }

        /**
         * Counts only the filtered rows, so positions in getView and in the button tags index
         * filteredData, not allData.
         */
        @Override
        public int getCount() {
            return filteredData.size();
        }

        @Override
        public Filter getFilter() {
            return testFilter;
        }

        @Override
        public Object getItem(int i) {
            return filteredData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A new holder is created and added to holders only when a row view is inflated;
            // recycled views reuse the holder in their tag. holders therefore grows with the
            // number of row views, not the number of tests.
            CountdownHolder holder = null;
            if (convertView == null) {
                holder = new CountdownHolder();
                convertView = inflater.inflate(R.layout.test_desh_board_element, viewGroup, false);
                holder.testNameText = (TextView) convertView.findViewById(R.id.tvExamNameTestDesh);
                holder.countdownText = (TextView) convertView.findViewById(R.id.tvTimeRemaingTestDesh);
                holder.dateText = (TextView) convertView.findViewById(R.id.tvDateTestDesh);
                holder.timeText = (TextView) convertView.findViewById(R.id.tvTimeTestDesh);
                holder.durationText = (TextView) convertView.findViewById(R.id.tvMinTestDesh);
                holder.questionsText = (TextView) convertView.findViewById(R.id.tvQueTestDesh);
                holder.appearText = (TextView) convertView.findViewById(R.id.tvAppearTestDesh);
                holder.appearingCountText = (TextView) convertView.findViewById(R.id.tvAppearingTestDesh);
                holder.startButton = (LinearLayout) convertView.findViewById(R.id.btStartTestDesh);
                holder.inviteButton = (LinearLayout) convertView.findViewById(R.id.btInviteTestDesh);
                holder.startIcon = (ImageView) convertView.findViewById(R.id.ivStartTestDesh);
                holder.inviteIcon = (ImageView) convertView.findViewById(R.id.ivInviteTestDesh);
                holder.startText = (TextView) convertView.findViewById(R.id.tvStartTestDesh);
                holder.inviteText = (TextView) convertView.findViewById(R.id.tvInviteTestDesh);

                convertView.setTag(holder);
                synchronized (holders) {
                    holders.add(holder);
                }
            } else holder = (CountdownHolder) convertView.getTag();


            final QuizListNewDataFile.Data quiz = filteredData.get(position);
            holder.testNameText.setText(quiz.getTest_name());
            holder.durationText.setText(quiz.getTest_duration() + " " + getString(R.string.min_));
            holder.questionsText.setText(quiz.getNo_of_ques() + " " + getString(R.string.total_no_ques));
            holder.appearingCountText.setText(quiz.getTotal_appear());
            final String testId = quiz.getTest_id();

            // Label rules: a given test shows appeared; a test not given shows appearing when the
            // user is registered, or a clickable will-you-appear prompt when not, which opens the
            // appear dialog for members.
            holder.appearText.setOnClickListener(null);
            if (quiz.getIs_appear() == 1) {

                if (quiz.getTest_given() == 1) {
                    holder.appearText.setText(R.string.appeared);
                    holder.appearText.setBackgroundColor(getResources().getColor(R.color.color_primary_dark1));
                } else {
                    holder.appearText.setText(R.string.appearing);
                    holder.appearText.setBackgroundColor(getResources().getColor(R.color.green_dark));
                }

            } else {
                if (quiz.getTest_given() == 1) {
                    holder.appearText.setText(R.string.appeared);
                    holder.appearText.setBackgroundColor(getResources().getColor(R.color.color_primary_dark1));
                } else {
                    holder.appearText.setText(R.string.will_you_appear);
                    holder.appearText.setBackgroundColor(getResources().getColor(R.color.blue));

                    holder.appearText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (isMember) {
                                showAppearTestDialog(activity, testId);
                            } else {
                                Toast.makeText(activity, R.string.you_cant_appear_for_test, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }

            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            String title = quiz.getTest_name();
            // notifiy_at has its dashes changed to slashes to match the parser's format. For a
            // notify time 10 minutes ahead the delay is 600000 ms; past times and unparsable
            // values schedule nothing.
            String message = quiz.getNotifiy_at().replace("-", "/");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            try {
                Date testDate = simpleDateFormat.parse(message);
                long delay10min = testDate.getTime() - System.currentTimeMillis();

                if (testDate.getTime() > System.currentTimeMillis()) {
                    /*Notification Message Body*/
                    scheduleNotification(buildNotification("Test will start in 10 minutes! ", title), delay10min, quiz.getTest_id());
                }
            } catch (ParseException ignored) {
                ignored.printStackTrace();

            }
            // Button label: when the test was created by the stored institute_user_id or the role
            // is "1" it shows INSIGHTS; otherwise a given test shows result and any other shows
            // start test.
            if (quiz.getCreate_by().equalsIgnoreCase(PrefsHelper.getString("institute_user_id", "")) || (PrefsHelper.getString("role", "").equalsIgnoreCase("1"))) {
                holder.startText.setText("INSIGHTS");
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.startIcon.setBackground(getResources().getDrawable(R.drawable.exam));

                } else {
                    holder.startIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam));
                }

            } else if (quiz.getTest_given() == 1) {
                holder.startText.setText(R.string.result_upper);
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.startIcon.setBackground(getResources().getDrawable(R.drawable.exam));
                    holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                    holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight));

                } else {
                    holder.startIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam));
                    holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                    holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                }

            } else {
                holder.startText.setText(R.string.start_test_upper);
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.startIcon.setBackground(getResources().getDrawable(R.drawable.arrow));
                    holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                    holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                } else {
                    holder.startIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.arrow));
                    holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                    holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                }

            }


            holder.startButton.setOnClickListener(this);
            // The invite button's tag is only the position; the start button's tag, set further
            // down, also carries the two time flags that onClick reads.
            holder.inviteButton.setTag(position);
            holder.inviteButton.setOnClickListener(this);
            // test_date holds a date and a time separated by a space. If there is no time part,
            // the exception is caught and timeText keeps what it showed before.
            String[] dateTime = quiz.getTest_date().split(" ");
            holder.dateText.setText(dateTime[0]);
            try {
                holder.timeText.setText(dateTime[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Three instants are compared: the start (test_date), the end (date part plus
            // end_time) and the server's current time from the row. All are changed to slash form
            // to match the pattern.
            String testDate = dateTime[0] + " " + quiz.getEnd_time();
            String testDate1 = quiz.getServer_date() + " " + quiz.getServer_time();
            String testDate2 = quiz.getTest_date();
            Date networkDate = null;
            Date myDate = null;
            Date myDate1 = null;

            testDate = testDate.replace("-", "/");
            testDate1 = testDate1.replace("-", "/");
            testDate2 = testDate2.replace("-", "/");

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            try {
                myDate1 = simpleDateFormat1.parse(testDate2);
                networkDate = simpleDateFormat1.parse(testDate1);
                myDate = simpleDateFormat1.parse(testDate);

            } catch (ParseException e) {
                // A row whose dates do not parse shows no countdown and counts as not started.
                e.printStackTrace();
                holder.bind(0, 0, position);
                holder.startButton.setTag(position + " 0 0");
                return convertView;
            }

            // bind uses only the start time and ignores the server time and position, so the
            // countdown runs on the device clock. loadTestList's five-minute check is what warns
            // when the two clocks differ.
            holder.bind(myDate1.getTime(), networkDate.getTime(), position);
            // tag: position, started flag, still-running flag
            if (networkDate.compareTo(myDate1) >= 0) {
                // With start 10:00 and end 11:00, a server time of 10:30 gives "5 1 1" for row 5,
                // 11:15 gives "5 1 0", and 09:50 gives "5 0 0". A server time exactly equal to the
                // start passes the outer test but not after(), so it gives "5 1 0".
                if (networkDate.after(myDate1) && networkDate.before(myDate))
                    holder.startButton.setTag(position + " 1 1");
                else
                    holder.startButton.setTag(position + " 1 0");
            } else {
                holder.startButton.setTag(position + " 0 0");
            }


            return convertView;
        }


        /**
         * Caches one row's views and the start time it counts toward. The shared ticker calls
         * updateCountdown on it, and getView rebinds it to whichever test the recycled row shows.
         */
        class CountdownHolder {
            private TextView testNameText;
            private TextView countdownText;
            private TextView dateText;
            private TextView timeText;
            private TextView durationText;
            private TextView questionsText;
            private TextView appearText;
            private TextView appearingCountText;
            private TextView startText;
            private TextView inviteText;
            private LinearLayout startButton;
            private LinearLayout inviteButton;
            private ImageView startIcon;
            private ImageView inviteIcon;

            long targetTime;
            boolean isCountingDown;

            /**
             * Splits the remaining time into parts. For example, 90061000 ms is 90061 s, giving 1
             * s, 1 min, 1 h and 1 day, shown as 1, the days label and 1:1:1 with no zero padding.
             * In the last second before start it dismisses the stored dialog.
             */
            public void updateCountdown(final long now) {
                long diff = targetTime - now;
                if (diff > 0) {
                    isCountingDown = true;

                    if (diff < 1000 && diff > 0) {
                        if (dialog != null) {
                            if (dialog.isShowing())
                                dialog.dismiss();
                        }
                    }
                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) ((diff / (1000 * 60 * 60)) % 24);
                    int days = (int) (diff / (1000 * 60 * 60 * 24));

                    countdownText.setText(days + " " + getString(R.string.days) + hours + ":" + minutes + ":" + seconds);
                    countdownText.setVisibility(View.VISIBLE);
                } else if (isCountingDown) {
                    // Only the first tick at or after the start, on a row that was counting down,
                    // reaches this branch. It reloads the list so the row's start button tag
                    // changes from not-started to started. Later ticks fall to the final branch
                    // and only hide the countdown.
                    isCountingDown = false;
                    pageSize = 15;
                    pageOffset = 0;
                    pendingCount = 0;
                    loading = false;
                    loadTestList();
                    countdownText.setText(R.string.start__);
                    countdownText.setVisibility(View.GONE);
                } else {
                    countdownText.setText(R.string.start__);
                    countdownText.setVisibility(View.GONE);
                }

            }

            /**
             * Stores the target and draws it at once with the current device time, so a recycled
             * row does not show the previous test's countdown until the next tick.
             */
            public void bind(long time, long now, int position) {
                targetTime = time;
                isCountingDown = false;
                updateCountdown(System.currentTimeMillis());
            }
        }

        /**
         * Empties both the unfiltered and the filtered lists and redraws. loadTestList calls it
         * when a page arrives at offset 0.
         */
        public void clearItems() {
            filteredData.clear();
            synchronized (allData) {
                allData.clear();
            }
            notifyDataSetChanged();
        }

        public void resetItems() {
            filteredData.clear();
            synchronized (allData) {
                allData.clear();
            }
            notifyDataSetChanged();
        }

        /**
         * The page goes into both lists whatever the current search text is; redrawing afterwards
         * shows the new rows immediately.
         */
        public void addItems(ArrayList<QuizListNewDataFile.Data> classicList) {
            filteredData.addAll(classicList);
            synchronized (allData) {
                allData.addAll(classicList);
            }
            notifyDataSetChanged();
        }

        /**
         * Plays the shared fade animation on the tapped view, then acts on its id. Start reads row
         * and flags from the tag, and invite opens the system share sheet with fixed text.
         */
        @Override
        public void onClick(View view) {
            view.startAnimation(buttonClick);
            switch (view.getId()) {
                case R.id.btStartTestDesh: {
                    if (isMember) {
                        // The tag has the form "position started open". For example, "3 1 0" picks
                        // filteredData row 3, makes time true and inTime "0".
                        String myTag = (String) view.getTag();
                        String[] listTag = myTag.split(" ");
                        String tagText = "onClick: SEPRATEDTAG" + view.getTag();
                        String splitText = "onClick: SEPERARTED" + listTag;
                        QuizListNewDataFile.Data quiz = filteredData.get(Integer.valueOf(listTag[0]));

                        // attempt is true only for a test not yet given, not created by the stored
                        // student_i_id and not viewed as role "1". mine is true for the creator or
                        // role "1". If attempt is false, the dialog goes straight to the result or
                        // insights screen.
                        Boolean attempt = quiz.getTest_given() != 1 &&
                                !quiz.getCreate_by().equalsIgnoreCase(PrefsHelper.getString("student_i_id", "")) &&
                                !PrefsHelper.getString("role", "").equalsIgnoreCase("1");
                        Boolean mine = quiz.getCreate_by().equalsIgnoreCase(PrefsHelper.getString("institute_user_id", ""))
                                || PrefsHelper.getString("role", "").equalsIgnoreCase("1");
                        Boolean time = listTag[1].equalsIgnoreCase("1");

                        String inTime = listTag[2].equalsIgnoreCase("1") ? "1" : "0";
                        isAccessible = quiz.getIs_accesible();

                        // The test view type and paper location are saved now because the later
                        // screens and downloadTestPaper read them from preferences;
                        // downloadTestPaper overwrites test_paper_url with a local path.
                        PrefsHelper.putString("test_type", "" + quiz.getTest_view());
                        PrefsHelper.putString("test_paper_url", quiz.getTest_file());
                        PrefsHelper.putString("test_paper_original_url", quiz.getTest_file());

                        showStartTestDialog(activity, quiz, attempt, mine, time, inTime, quiz.getTest_view());

                    } else {
                        Toast.makeText(activity, R.string.you_cant_appear_for_test, Toast.LENGTH_LONG).show();
                    }
                }
                break;
                case R.id.btInviteTestDesh: {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                break;
            }
        }

        /**
         * Matches test names case-insensitively by substring, so "math" matches "Maths Unit 1". An
         * empty query shows every loaded row. performFiltering runs on the Filter's worker thread,
         * and publishResults swaps the list on the main thread.
         */
        private class TestFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final String searchString = charSequence.toString();
                String searchText = "@@@ Sub Adapter Search Result : " + searchString;
                ArrayList<QuizListNewDataFile.Data> searchedList = new ArrayList<>();

                synchronized (allData) {
                    if (searchString.equalsIgnoreCase("")) {
                        searchedList.addAll(allData);
                    } else {
                        for (QuizListNewDataFile.Data quiz : allData) {
                            if (quiz.getTest_name().toLowerCase().contains(searchString.toLowerCase()))
                                searchedList.add(quiz);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = searchedList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredData = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Confirms registering for a test. Yes posts test_id and the stored user_id (defaulting to the
     * literal "1") to test_appear.php. Any reply, whatever its content, closes the dialog and
     * reloads from the first page; an error only hides the progress dialog.
     */
    public void showAppearTestDialog(final Activity context, final String testId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View layout = inflater.inflate(R.layout.test_desh_board_appear_popup, null);


        Button tv_YesPopApp = (Button) layout.findViewById(R.id.tvYesPopApp);

        tv_YesPopApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CommonUtils.showProgressDialog(context, getString(R.string.wait_));
                // AppState.baseUrl is joined directly with the script name, so it must end with a
                // path separator.
                final String url = AppState.baseUrl + "test_appear.php";

                final Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put("test_id", testId);
                jsonParams.put("user_id", PrefsHelper.getString("user_id", "1"));

                Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonParams, new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        CommonUtils.dismissProgressDialog();
                        if (dialog != null) {
                            if (dialog.isShowing())
                                dialog.dismiss();
                        }

                        pageSize = 15;
                        pageOffset = 0;
                        loading = false;
                        loadTestList();
                    }

                }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        CommonUtils.dismissProgressDialog();
                    }
                });

                // disabling retry policy so that it won't make have multiple requests
                int socketTimeout = 20000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                jsonObjectRequest.setRetryPolicy(policy);
                // Adding request to request queue
                MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "testList");

            }
        });

        builder.setView(layout);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * When attempt is true, shows the test details popup with a start button. Otherwise it saves
     * the test's details to preferences and opens FragmentHelperActivity with identifier 0 for the
     * creator or role-1 view and 1 for a student's result view.
     */
    public void showStartTestDialog(final Activity activity, final QuizListNewDataFile.Data quiz,
                                    final Boolean attempt, final Boolean mine,
                                    final Boolean time, final String inTime, int testView) {

        if (attempt) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                final View layout = inflater.inflate(R.layout.start_test_dashboard_popup, null);

                TextView tv_HeaderPopApp = (TextView) layout.findViewById(R.id.txtPopUpHeader);
                TextView txt_QuestionsNumberPopApp = (TextView) layout.findViewById(R.id.txtQuestionsNumber_);
                TextView txt_EnterMarksPopApp = (TextView) layout.findViewById(R.id.txtEnterMarks_);
                TextView txt_TimeOfTestPopApp = (TextView) layout.findViewById(R.id.txtTimeOfTest_);
                TextView txt_EndTimeOfTestPopApp = (TextView) layout.findViewById(R.id.txtEndTimeOfTest_);
                TextView txt_DurationOfTestPopApp = (TextView) layout.findViewById(R.id.txtDurationOfTest_);
                TextView txt_DescriptionOfTestPopApp = (TextView) layout.findViewById(R.id.txtDescriptionOfTest_);
                TextView txt_SectionOfTestPopApp = (TextView) layout.findViewById(R.id.txtSectionOfTest_);
                TextView txt_MarkPerQustionOfTestPopApp = (TextView) layout.findViewById(R.id.txtMarkPerQuestion_);
                TextView txt_CutOffMarksOfTestPopApp = (TextView) layout.findViewById(R.id.txtCutOffOfTest_);

                CardView cardViewStartTestPopApp = (CardView) layout.findViewById(R.id.cardViewStartTestPopUp);
                LinearLayout llAllSection = (LinearLayout) layout.findViewById(R.id.llAllTestSections);
                LinearLayout lMainLayoutOfStartQuizPopApp = (LinearLayout) layout.findViewById(R.id.llMainLayoutOfStartQuiz);
                View viewStartQuizPopApp = layout.findViewById(R.id.viewStartQuiz);
                Button btn_StartQuizPopApp = (Button) layout.findViewById(R.id.btnStartQuiz);

                lMainLayoutOfStartQuizPopApp.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                viewStartQuizPopApp.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                final ScrollableListView cgv_SectionSummuryNoMarksPopApp = (ScrollableListView) layout.findViewById(R.id.cgvSectionSummury);
                // isAccessible must be set before this runs; onClick copies it from the same quiz
                // just before the call.
                if (isAccessible.equalsIgnoreCase("1"))
                    btn_StartQuizPopApp.setText(R.string.start_upper);
                else btn_StartQuizPopApp.setText(R.string.become_premium_member);
                tv_HeaderPopApp.setText(quiz.getTest_name());
                txt_QuestionsNumberPopApp.setText(quiz.getNo_of_ques());
                txt_EnterMarksPopApp.setText(quiz.getTotla_marks());
                // The start time shown is the time part of test_date. A test_date without a space
                // makes index 1 fail, and the surrounding catch then drops the whole popup.
                txt_TimeOfTestPopApp.setText(quiz.getTest_date().split(" ")[1]);
                txt_EndTimeOfTestPopApp.setText(quiz.getEnd_time());
                cgv_SectionSummuryNoMarksPopApp.setExpanded(true);
                if (quiz.getSection() != null && quiz.getSection().size() > 0) {
                    cgv_SectionSummuryNoMarksPopApp.setVisibility(View.VISIBLE);
                    cgv_SectionSummuryNoMarksPopApp.setAdapter(new SectionListAdapter(activity, quiz.getSection()));
                } else {
                    cgv_SectionSummuryNoMarksPopApp.setVisibility(View.GONE);
                }
                txt_DurationOfTestPopApp.setText(quiz.getTest_duration() + " " + getString(R.string.min_));


                txt_DescriptionOfTestPopApp.setText(quiz.getTest_description());

                btn_StartQuizPopApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String timeCheckText = "onClick: TIMECHECKING " + String.valueOf(time);
                        // time is the started flag from the button tag. Before the start, the
                        // popup shows a toast with the start time, closes, and reloads when online
                        // so the flags refresh. After the start, accessible tests continue and
                        // others get the premium request prompt.
                        if (time) {
                            if (isAccessible.equalsIgnoreCase("1")) {
                                // View type 2 tests use a paper file, which must be on the device
                                // before the questions are fetched. Every other view type fetches
                                // the questions directly.
                                if (testView == 2) {

                                    downloadTestPaper(quiz.getTest_file(), quiz, attempt, mine, time, inTime);

                                } else
                                    fetchQuestionList(activity, quiz, attempt, mine, time, inTime);
                            } else {
                                new AlertDialog.Builder(mContext).setTitle(R.string.request_for_premium_access).setMessage(R.string.requset_for_premium_member)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String url = ApiUris.getJoinRequestUri().toString();
                                                sendApprovalRequest(url);
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                            }
                        } else {
                            String afterTimeCheckText = "onClick: AFTERTIMECHECK" + String.valueOf(time);
                            Toast.makeText(mActivity, getString(R.string.your_tests_will_start_at) + " " + quiz.getStart_time(),
                                    Toast.LENGTH_SHORT).show();
                            if (dialog != null) dialog.cancel();
                            if (CommonUtils.checkNetworkConnected(mContext)) {
                                pageSize = 15;
                                pageOffset = 0;
                                loading = false;
                                loadTestList();
                            }
                        }
                    }
                });

                builder.setView(layout);
                builder.setCancelable(true);
                dialog = builder.create();
                // A transparent window background lets the card in the layout supply the popup's
                // visible shape.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int resultTemp;
                if (mine)
                    resultTemp = 0;
                else resultTemp = 1;

                PrefsHelper.putString("test_duration", quiz.getTest_duration());
                PrefsHelper.putString("test_name", quiz.getTest_name());
                PrefsHelper.putString("test_id", quiz.getTest_id());
                PrefsHelper.putInt("test_given", 1);
                // The end time saved for the result screen combines the date part of test_date
                // with actual_end_time, not end_time as the row uses.
                PrefsHelper.putString("test_end_time", quiz.getTest_date().split(" ")[0] + " " + quiz.getActual_end_time());
                PrefsHelper.save();

                activity.startActivity(new Intent(activity,
                        FragmentHelperActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        .putExtra("identifier", resultTemp)
                        .putExtra("quizBack", true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts test_id, the institute-or-student id and in_time. On status 1 it saves the "info"
     * question array and the test's details to preferences and opens
     * RightDrawerForQuizOptionActivity for a result with request code 1. Any other status or a
     * network error shows a question-not-available toast.
     */
    private void fetchQuestionList(Activity activity, QuizListNewDataFile.Data quiz,
                                   Boolean attempt, Boolean mine, Boolean time, String inTime) {
        CommonUtils.showProgressDialog(activity, getString(R.string.loading));
        final String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school-portal.example/api/test_question_list");
        final Map<String, String> params = new HashMap<>();
        params.put("test_id", quiz.getTest_id());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteOrStudentId());
        params.put("in_time", inTime);

        String paramsText = "question list params" + params;
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                AppUtils.logRequest(TestListActivity.class.getSimpleName(), url, params);
                String responseText = "Test question List onResponse: " + jsonObject;
                CommonUtils.dismissProgressDialog();
                if (jsonObject != null) {
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        PrefsHelper.putBoolean("rescore", false);
                        PrefsHelper.putString("test_questions", jsonObject.optJSONArray("info").toString());
                        PrefsHelper.putString("test_duration", quiz.getTest_duration());
                        PrefsHelper.putString("test_name", quiz.getTest_name());
                        PrefsHelper.putString("test_id", quiz.getTest_id());
                        PrefsHelper.putInt("test_given", 0);
                        // inTime only ever arrives as "1" or "0", as built in the adapter's
                        // onClick, so this parse always succeeds.
                        PrefsHelper.putInt("in_time", Integer.valueOf(inTime));
                        PrefsHelper.putString("test_end_time", quiz.getTest_date().split(" ")[0] + " " + quiz.getActual_end_time());
                        PrefsHelper.save();
                        Intent intent = new Intent(activity,
                                RightDrawerForQuizOptionActivity.class);

                        activity.startActivityForResult(intent, 1);
                    } else {
                        Toast.makeText(activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CommonUtils.dismissProgressDialog();

                Toast.makeText(activity, R.string.question_not_available, Toast.LENGTH_LONG).show();

            }
        });
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "testList");
    }


    /**
     * Reuses a paper already saved in the downloads folder under the same file name; otherwise it
     * downloads the paper first. Either way test_paper_url points to the local file before
     * fetchQuestionList runs.
     */
    private void downloadTestPaper(String filePath, QuizListNewDataFile.Data quiz, Boolean attempt,
                                   Boolean mine, Boolean time, String inTime) {

        try {
            String downloadsFolderPath = CommonUtil.getDownloadsFolderPath(mContext);

            File folder = new File(downloadsFolderPath);
            if (!folder.exists()) {
                // mkdir creates only the last folder level, so if a parent is missing the folder
                // is not created and the download target cannot be written.
                folder.mkdir();
            }

            // The name is the text after the last slash; for a path ending in /papers/t12.pdf it
            // is t12.pdf. A path without a slash gives -1, so substring(0) keeps the whole string.
            int filePosition = filePath.lastIndexOf('/');
            String fileName = filePath.substring(filePosition + 1, filePath.length());
            File file = new File(folder, fileName);

            if (file.exists()) {

                PrefsHelper.putString("test_paper_url", file.getAbsolutePath());
                fetchQuestionList(mActivity, quiz, attempt, mine, time, inTime);

            } else {
                CommonUtils.showProgressDialog(mActivity, getString(R.string.loading_quiz_));

                // The current time cast to int serves as the download's id, so separate downloads
                // usually get different ids.
                DownloadNotifications.downloadFile((int) System.currentTimeMillis(), filePath, file.getAbsolutePath(), new DownloadNotifications.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtils.dismissProgressDialog();
                        Toast.makeText(mActivity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        CommonUtils.dismissProgressDialog();
                        Toast.makeText(mActivity, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                        String fileText = "onSuccess: file >> " + file.getAbsolutePath();
                        PrefsHelper.putString("test_paper_url", file.getAbsolutePath());
                        PrefsHelper.putString("test_paper_original_url", filePath);

                        fetchQuestionList(mActivity, quiz, attempt, mine, time, inTime);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Treats the title received from the tab pager as a search query for the adapter's filter, the
     * same filter the search box drives.
     */
    @Override
    public void updateTitle(String title) {
        if (quizAdapter != null)
            quizAdapter.getFilter().filter(title);

    }
}
