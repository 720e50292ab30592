/*
 * Shows the lesson-plan timetable for one date, filtered either by department and class or by
 * department and faculty, with the data fetched through Retrofit. Startup reads an optional date
 * from the intent, prepares the calendar, the selection bottom sheet and the list adapters, then
 * chains three requests: departments, then classes or faculties of the first department, then the
 * timetable for the first entry found. Picking a calendar date, or choosing items in the sheet and
 * pressing Apply, repeats the later steps of that chain, while the tab buttons switch between
 * class-wise and faculty-wise mode and restart it from departments. The selected ids, date and
 * mode are fields shared by every callback, and selectedDate, selectedFacultyId and viewMode are
 * static, so their values outlast this instance. A chain of tap-target prompts guides the user
 * through the info action, the first timetable row and the filter action.
 */
package com.lorriro.lessonPlanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.AppUtils.SessionPrefs;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.lessonPlanner.adapter.CustomLessonTimeTableListAdapter;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.LessonPlanLecturesModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.core.ui.calendar.CalendarDecorator;
import app.core.ui.adapter.GenericAdapter;
import app.model.OfflineClassGroup;
import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Serves as the calendar's date listener and as the click listener for the two tabs, the two
 * selection fields and the Apply button, all of which go through onClick.
 */
public class LessonPlannerTimeTableListActivity extends BaseActivity implements OnDateSelectedListener, View.OnClickListener {

    private static final String TAG = LessonPlannerTimeTableListActivity.class.getSimpleName();
    /**
     * selectedDate is the date sent with each timetable request, written as dd-MM-yyyy by
     * setupCalendar and onDateSelected; selectedFacultyId is the faculty chosen in faculty mode,
     * blanked when a department has no faculties.
     */
    public static String selectedDate = "", selectedFacultyId = "";
    /**
     * 0 while the timetable is requested class-wise, 1 while faculty-wise; loadTimetable sets it
     * before every request.
     */
    public static int viewMode = 0;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.etSelectDepartment)
    EditText etSelectDepartment;
    @BindView(R.id.etFaculty)
    EditText etFaculty;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.txtClassWise)
    TextView txtClassWise;
    @BindView(R.id.txtFacultyWise)
    TextView txtFacultyWise;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    /**
     * linearClassWiseContainer and linearListingContainer are the sheet's two views;
     * resetSelectionSheet shows the first and hides the second, and showBottomSheet does the
     * opposite.
     */
    @BindView(R.id.linearClassWiseContainer)
    LinearLayout linearClassWiseContainer;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.linearSubjectMessageContainer)
    LinearLayout linearSubjectMessageContainer;
    @BindView(R.id.recylerViewTimeTableListing)
    RecyclerView recylerViewTimeTableListing;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.viewClassWise)
    View viewClassWise;
    @BindView(R.id.viewFacultyWise)
    View viewFacultyWise;
    @BindView(R.id.viewBlur)
    View viewBlur;
    /**
     * Current institute record; setupCalendar reads its groups to bound the selectable dates, so
     * it has to be loaded before setupCalendar runs.
     */
    private RealmRecord sessionData;
    /**
     * Ids and names chosen in the sheet lists. A tap in a list changes them at once; the names
     * reach the text fields only on Apply, and the ids go out with the next fetch.
     */
    private String selectedClassId = "", selectedDepartmentId = "", selectedDepartmentName = "", selectedClassName = "", selectedFacultyName = "";
    /**
     * Tells Apply whether the sheet currently lists departments (true) or classes or faculties
     * (false); set by the two field clicks in onClick.
     */
    private boolean isDepartmentSelection = true;
    /**
     * true for faculty-wise listing, false for class-wise; decides whether a department leads to
     * loadFaculties or loadClassRooms, which list etFaculty opens and which ids loadTimetable
     * sends.
     */
    private boolean isFacultyMode = false;
    /**
     * Controls the selection sheet; its peek height is 0, so the collapsed state is fully out of
     * view.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * promptBuilder is rebuilt for each prompt. promptView works as a guard: each prompt's
     * listener cleans up and moves the chain on only while it is non-null, then clears it, so a
     * second finish or dismiss callback for the same prompt does nothing further.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder promptBuilder = null;
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt promptView;
    /**
     * One generic list adapter per selectable kind; onClick attaches whichever one the tapped
     * field needs to recycleViewElementListing.
     */
    private GenericAdapter departmentAdapter;
    private GenericAdapter classAdapter;
    private GenericAdapter facultyAdapter;
    /**
     * Both are handed back by the timetable adapter through the callback given to its constructor
     * in initialization.
     */
    private CoordinatorLayout coordinatorLayout;
    private LinearLayout lectureContainer;
    /**
     * 1 when the activity is started with intent extra flag 1, in which case intentDate holds the
     * text of the onCreate extra that setupCalendar parses; otherwise launchFlag stays 0 and
     * intentDate stays null.
     */
    private int launchFlag;
    private String intentDate;
    private ArrayList<ClassDepartmentModel.DataBean> classList = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> departmentList = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> facultyList = new ArrayList<>();
    /**
     * The timetable response flattened into three levels: the lecture entries, all their timetable
     * entries, and all lessons of those entries, in response order. The adapter is given these
     * same list objects, so they are cleared and refilled in place and never reassigned.
     */
    private ArrayList<LessonPlanLecturesModel.DataBean> lectureList = new ArrayList<>();
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> timetableList = new ArrayList<>();
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> lessonList = new ArrayList<>();
    /**
     * true means the next calendar toggle from the options menu switches to MONTHS mode; false
     * means it switches to WEEKS mode.
     */
    private boolean isMonthView;
    /**
     * Adapter of the main timetable list, created at the end of initialization.
     */
    private CustomLessonTimeTableListAdapter timetableAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_planner_time_table_list);
        // ButterKnife.bind has to follow setContentView so the @BindView fields find their views,
        // and initialization uses those fields.
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Highlights the chosen tab in blue at full opacity with its underline shown, and dims the
     * other to black at 54% opacity with its underline hidden, then toggles the sheet back to the
     * tab view. mode true selects faculty-wise. callFetch 1, passed by the filter menu action,
     * only restyles and toggles; any other value, as the tab clicks pass, restarts the load chain
     * from departments.
     */
    private void setTabSelection(boolean mode, int callFetch) {
        isFacultyMode = mode;
        if (mode) {
            txtFacultyWise.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            txtFacultyWise.setAlpha(1.0f);
            viewFacultyWise.setVisibility(View.VISIBLE);
            txtClassWise.setTextColor(Color.parseColor("#000000"));
            txtClassWise.setAlpha(0.54f);
            viewClassWise.setVisibility(View.INVISIBLE);
        } else {
            txtClassWise.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            txtClassWise.setAlpha(1.0f);
            viewClassWise.setVisibility(View.VISIBLE);
            txtFacultyWise.setTextColor(Color.parseColor("#000000"));
            txtFacultyWise.setAlpha(0.54f);
            viewFacultyWise.setVisibility(View.INVISIBLE);
        }
        // resetSelectionSheet toggles the sheet, so tapping a tab while the sheet is open closes
        // it.
        resetSelectionSheet();
        if (callFetch != 1) {
            loadDepartments(); // reloads departments, then classes or faculties
        }
    }

    /**
     * Switches the sheet to its list view with the Apply button, then toggles it: a collapsed
     * sheet expands, and any other state collapses. The fields call this to open the list, and
     * Apply calls it again to close the sheet.
     */
    private void showBottomSheet() {
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);

        // onClick runs on the UI thread, so runOnUiThread executes this at once instead of posting
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    // A new layout and redraw are requested after the visibility changes above and
                    // before the sheet expands.
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Returns the sheet to its tab view under the selection title, hiding the list and the Apply
     * button, then toggles the sheet in the same way showBottomSheet does.
     */
    private void resetSelectionSheet() {
        txtBottomSheetApply.setVisibility(View.GONE);
        txtBottomSheetTitle.setText(getString(R.string.selection));
        linearClassWiseContainer.setVisibility(View.VISIBLE);
        linearListingContainer.setVisibility(View.GONE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Last prompt of the guided chain, pointing at the filter menu action. The timetable list is
     * disabled while it shows and enabled again inside the listener once the prompt finishes or is
     * dismissed.
     */
    private void showFilterPrompt(int resId) {

        /*Disable the timetable list while the prompt is shown*/
        AppUtils.setEnabledRecursive(recylerViewTimeTableListing, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 300);
        // Cleared just before the check, so a new builder is made on every call and the branch
        // below always runs.
        promptBuilder = null;

        if (promptBuilder == null) {
            promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(resId);
            promptBuilder.setPrimaryText(getString(R.string.tooltips_filter_heading));
            promptBuilder.setSecondaryText(getString(R.string.tooltips_filter));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));

            promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {

                    // finished or dismissed
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        // The promptView guard keeps this clean-up to one run even when both a
                        // finished and a dismissed state arrive.
                        if (promptView != null) {
                            promptView.dismiss();
                            promptView.finish();
                            promptView = null;

                            AppUtils.setEnabledRecursive(recylerViewTimeTableListing, true);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;

                        }
                    }
                }
            });
            if (promptView == null) {
                promptView = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }


    /**
     * First prompt of the chain, pointing at the info menu action; onResume opens it on first use,
     * and tapping that action opens it again. When it ends, role1 and sub-admin users with at
     * least one timetable row continue to showClassHomeworkPrompt, and other users stop here.
     */
    private void showTimeSlotPrompt(int resId) {
        AppUtils.setEnabledRecursive(recylerViewTimeTableListing, false);

        promptBuilder = null;

        if (promptBuilder == null) {
            promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(resId);
            promptBuilder.setPrimaryText(getString(R.string.time_slot_heding));
            promptBuilder.setSecondaryText(getString(R.string.time_slot));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));

            promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {

                    // finished or dismissed
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        // Unlike in showFilterPrompt, the list is enabled before the guard, so
                        // this runs on every finished or dismissed state.
                        AppUtils.setEnabledRecursive(recylerViewTimeTableListing, true);
                        if (promptView != null) {
                            promptView.dismiss();
                            promptView.finish();
                            promptView = null;
                            if (SessionPrefs.isRole1() || SessionPrefs.isSubAdmin()) {
                                if (timetableAdapter != null && timetableAdapter.getItemCount() > 0) {
                                    // findViewHolderForAdapterPosition(0) asks for the view holder at position 0. The next
                                    // method returns early when that holder or its itemView is
                                    // null.
                                    showClassHomeworkPrompt(recylerViewTimeTableListing.findViewHolderForAdapterPosition(0));
                                }
                            }

                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;

                        }
                    }
                }
            });
            if (promptView == null) {
                promptView = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }


    /**
     * Middle prompt of the chain, highlighting the first timetable row with a rectangular focal
     * and background instead of the default shape. Nothing is shown when the holder or its
     * itemView is null. When it ends, role1 and sub-admin users continue to showFilterPrompt.
     */
    private void showClassHomeworkPrompt(RecyclerView.ViewHolder view) {
        /*Disable the timetable list while the prompt is shown*/
        AppUtils.setEnabledRecursive(recylerViewTimeTableListing, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 300);
        promptBuilder = null;
        if (view != null && promptBuilder == null && view.itemView != null) {
            promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(view.itemView);
            promptBuilder.setPrimaryText(getString(R.string.tool_class_and_homework_heading));
            promptBuilder.setSecondaryText(getString(R.string.tool_class_and_homework));
            promptBuilder.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            promptBuilder.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
            promptBuilder.setBackgroundColour(mContext.getResources().getColor(R.color.yellow));
            promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    // finished or dismissed
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (promptView != null) {
                            promptView.dismiss();
                            promptView.finish();
                            promptView = null;
                            if (SessionPrefs.isRole1() || SessionPrefs.isSubAdmin()) {
                                showFilterPrompt(R.id.action_filter);
                            }
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;

                        }
                    }
                }
            });
            if (promptView == null) {
                promptView = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Runs once from onCreate, and the order of its steps matters: sessionData and the sheet
     * behaviour are set up before anything can build the calendar or open the sheet; setupCalendar
     * sets selectedDate before the timetable adapter is built with it; and the three selection
     * adapters exist before loadDepartments, whose callbacks notify them.
     */
    private void initialization() {

        // launchFlag and intentDate are set only when flag is 1 (a notification's date), otherwise
        // launchFlag stays 0 and setupCalendar uses today's date.
        if (1 == getIntent().getIntExtra("flag", 0)) {
            String str_previuoscalendar = "### OnCreate" + getIntent().getStringExtra("onCreate");
            launchFlag = getIntent().getIntExtra("flag", 0);
            intentDate = getIntent().getStringExtra("onCreate");

        }


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Role3 and role4 users get the class diary title, and all other users get the
            // teachers' diary title.
            if (SessionPrefs.isRole3() || SessionPrefs.isRole4()) {
                getSupportActionBar().setTitle(getString(R.string.classDiary));
            } else {
                getSupportActionBar().setTitle(getString(R.string.teachersDiary));
            }
        }

        // Role1 and sub-admin users start faculty-wise; all other users start class-wise.
        if (SessionPrefs.isSubAdmin() || SessionPrefs.isRole1())
            isFacultyMode = true;
        else
            isFacultyMode = false;

        sessionData = new DatabaseHelper().getCurrentInstitute();
        // A peek height of 0 makes the collapsed sheet invisible, and the sheet starts collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The blur view fades with the sheet: onSlide sets its alpha to slideOffset, which runs
        // from 0 when collapsed to 1 when expanded, so a half-open sheet gives 0.5. The blur is
        // hidden again only when the sheet settles collapsed.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }
        });



        // The element list shows whichever selection adapter onClick attaches; the timetable list
        // gets its adapter at the end of this method.
        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());


        recylerViewTimeTableListing.setLayoutManager(new LinearLayoutManager(mContext));
        recylerViewTimeTableListing.setItemAnimator(new DefaultItemAnimator());
        setupCalendar();


        txtClassWise.setOnClickListener(this);
        txtFacultyWise.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etSelectDepartment.setOnClickListener(this);
        etFaculty.setOnClickListener(this);
        setupDepartmentAdapter();
        setupFacultyAdapter();
        setupClassAdapter();
        // Starts the chain of departments, then classes or faculties, then the timetable. Retrofit
        // delivers the responses later on the main thread, after timetableAdapter below has been
        // assigned.
        loadDepartments();

        //SelectDate
        String str_SeletedDate = "#####initialization: " + selectedDate;


        // Built with the three flattened lists and the current selectedDate, selectedFacultyId,
        // isFacultyMode and viewMode. The lambda receives a coordinator layout and a container
        // from the adapter and stores them in fields.
        timetableAdapter = new CustomLessonTimeTableListAdapter(mActivity, lectureList, timetableList, lessonList, selectedDate, selectedFacultyId, isFacultyMode, viewMode,
                (coordinator, container) -> {
                    coordinatorLayout = coordinator;
                    lectureContainer = container;
                });
        recylerViewTimeTableListing.setAdapter(timetableAdapter);


    }

    /**
     * Fetches the classrooms of selectedDepartmentId. It returns without a request or a progress
     * dialog when offline. On status 0 the class list is replaced and the first class is selected
     * and its timetable loaded; any other status shows the server message.
     */
    private void loadClassRooms() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        SessionPrefs.getInstituteOrStudentId();
        showProgressDialog();
        ApiClient.getApiInterface().getClassRooms(SessionPrefs.getInstituteId(), SessionPrefs.getSelectedYearId(), SessionPrefs.getRole(),
                SessionPrefs.getSubrole(), SessionPrefs.getInstituteOrStudentId(), selectedDepartmentId)
                .enqueue(new Callback<ClassDepartmentModel>() {
                    @Override
                    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                        hideProgressDialog();
                        // A missing body ends the callback here, with no change to the lists or
                        // fields.
                        if (response == null || response.body() == null) return;
                        ClassDepartmentModel data = response.body();
                        if (data.getStatus() == 0) {
                            if (data.getData().size() > 0) {
                                classList.clear();
                                classList.addAll(data.getData());
                            } else
                                classList.clear();
                            classAdapter.notifyDataSetChanged();

                            // The first class replaces any earlier choice, so every reload resets
                            // the selection to the top entry.
                            if (classList.size() > 0) {
                                selectedClassId = String.valueOf(classList.get(0).getId());
                                selectedClassName = classList.get(0).getName();
                                // etFaculty shows the class name in class mode and the faculty
                                // name in faculty mode.
                                etFaculty.setText(classList.get(0).getName());
                                etFaculty.setEnabled(true);
                                loadTimetable();
                            } else {
                                // With no classrooms, the field is disabled, the ids are blanked
                                // and the three timetable lists are emptied, so no rows from the
                                // earlier class remain on screen.
                                etFaculty.setText(getString(R.string.noClassRoomFound));
                                etFaculty.setEnabled(false);
                                selectedClassId = "";
                                selectedClassName = "";
                                lectureList.clear();
                                timetableList.clear();
                                lessonList.clear();
                                timetableAdapter.notifyDataSetChanged();
                            }
                        } else
                            Toast.makeText(mActivity, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });

    }

    /**
     * Start of the load chain: fetches the departments, selects the first one and continues to
     * loadFaculties or loadClassRooms depending on isFacultyMode. An empty list, a missing body or
     * a non-zero status ends the chain without a message, and the department field keeps its
     * previous text.
     */
    private void loadDepartments() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        showProgressDialog();
        ApiClient.getApiInterface().getDepartments(SessionPrefs.getInstituteId(), SessionPrefs.getSelectedYearId(), SessionPrefs.getRole(),
                SessionPrefs.getSubrole(), "", SessionPrefs.getInstituteOrStudentId()).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                // The dialog is hidden first, so the next request in the chain can show its own.
                hideProgressDialog();
                if (response.body() == null) return;
                ClassDepartmentModel model = response.body();
                if (model.getStatus() == 0) {
                    if (model.getData().size() > 0) {
                        departmentList.clear();
                        departmentList.addAll(model.getData());
                    } else
                        departmentList.clear();
                    departmentAdapter.notifyDataSetChanged();
                    if (departmentList.size() > 0) {
                        selectedDepartmentId = String.valueOf(departmentList.get(0).getId());
                        selectedDepartmentName = departmentList.get(0).getName();
                        etSelectDepartment.setText(departmentList.get(0).getName());
                        if (isFacultyMode) {
                            loadFaculties();
                        } else
                            loadClassRooms();
                    }


                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Works like loadClassRooms, but for the faculties of selectedDepartmentId: on status 0 the
     * first faculty becomes selectedFacultyId and its timetable is loaded, and an empty list
     * disables the field with the no-faculty text and empties the timetable lists.
     */
    private void loadFaculties() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        showProgressDialog();
        ApiClient.getApiInterface().getFacultyData(SessionPrefs.getInstituteId(), SessionPrefs.getSelectedYearId(), SessionPrefs.getRole(),
                SessionPrefs.getSubrole(), SessionPrefs.getInstituteOrStudentId(), selectedDepartmentId).
                enqueue(new Callback<ClassDepartmentModel>() {
                    @Override
                    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                        hideProgressDialog();
                        if (response == null || response.body() == null) return;
                        ClassDepartmentModel data = response.body();
                        if (data.getStatus() == 0) {
                            if (data.getData().size() > 0) {
                                facultyList.clear();
                                facultyList.addAll(data.getData());
                            } else
                                facultyList.clear();
                            facultyAdapter.notifyDataSetChanged();

                            if (facultyList.size() > 0) {
                                selectedFacultyId = String.valueOf(facultyList.get(0).getId());
                                selectedFacultyName = facultyList.get(0).getName();
                                etFaculty.setText(facultyList.get(0).getName());
                                etFaculty.setEnabled(true);
                                loadTimetable();
                            } else {
                                etFaculty.setText(getString(R.string.noFacultFound));
                                etFaculty.setEnabled(false);
                                selectedFacultyId = "";
                                selectedFacultyName = "";
                                lectureList.clear();
                                timetableList.clear();
                                lessonList.clear();
                                timetableAdapter.notifyDataSetChanged();
                            }
                        } else
                            Toast.makeText(mActivity, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Fetches the lessons for selectedDate under the current selection and flattens them into the
     * three lists shown by the timetable adapter.
     */
    private void loadTimetable() {
        // The adapter's two static collections are cleared before the network check, so they end
        // up empty even when the device is offline and no request follows.
        CustomLessonTimeTableListAdapter.timeTableEntries.clear();
        CustomLessonTimeTableListAdapter.classroomTimeslotIds.clear();
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        Call<LessonPlanLecturesModel> call = null;
        // Faculty mode sends an empty class id together with selectedFacultyId; class mode sends
        // selectedClassId together with the signed-in user's institute user id. viewMode is set to
        // match before the call.
        if (isFacultyMode) {
            viewMode = 1;
            call = ApiClient.getApiInterface().getLessonPlannerTimetableData(SessionPrefs.getInstituteId(), SessionPrefs.getSelectedYearId(),
                    selectedDepartmentId, "", selectedFacultyId, selectedDate);
        } else {
            viewMode = 0;
            call = ApiClient.getApiInterface().getLessonPlannerTimetableData(SessionPrefs.getInstituteId(), SessionPrefs.getSelectedYearId(),
                    selectedDepartmentId, selectedClassId, SessionPrefs.getInstituteUserId(), selectedDate);
        }
        showProgressDialog();
        call.enqueue(new Callback<LessonPlanLecturesModel>() {
            @Override
            public void onResponse(Call<LessonPlanLecturesModel> call, Response<LessonPlanLecturesModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                LessonPlanLecturesModel model = response.body();
                // Status 0 with non-null data: a non-empty array is flattened, for example two
                // lectures holding three and one timetable entries give lectureList 2,
                // timetableList 4 and lessonList every lesson of those four entries; an empty
                // array clears all three lists and shows the no-data text. Status 0 with null data
                // leaves the lists and the visibility as they were.
                if (model.getStatus() == 0) {
                    if (model.getData() != null) {
                        if (model.getData().size() > 0) {
                            lectureList.clear();
                            timetableList.clear();
                            lessonList.clear();
                            lectureList.addAll(model.getData());
                            // The outer loop runs over the lectures and the inner loop over each
                            // lecture's timetable entries, so lessons keep the response order.
                            for (int i = 0; i < model.getData().size(); i++) {
                                timetableList.addAll(model.getData().get(i).getTimetable_list());
                                for (int j = 0; j < model.getData().get(i).getTimetable_list().size(); j++)
                                    lessonList.addAll(model.getData().get(i).getTimetable_list().get(j).getLesson());
                            }
                            txtNoDataFound.setVisibility(View.GONE);
                            recylerViewTimeTableListing.setVisibility(View.VISIBLE);
                        } else {
                            lectureList.clear();
                            lessonList.clear();
                            timetableList.clear();
                            txtNoDataFound.setVisibility(View.VISIBLE);
                            recylerViewTimeTableListing.setVisibility(View.GONE);
                        }
                        timetableAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-zero status shows the no-data text and hides the timetable list.
                    txtNoDataFound.setVisibility(View.VISIBLE);
                    recylerViewTimeTableListing.setVisibility(View.GONE);
                    lectureList.clear();
                    lessonList.clear();
                    timetableAdapter.notifyDataSetChanged();
                }
                timetableAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<LessonPlanLecturesModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Sets the tile size, selects today and listens for date taps, then chooses the starting date.
     * With launchFlag 1 it parses intentDate and selects that date without setting date limits;
     * otherwise it uses today and bounds the calendar by the matching group in sessionData.
     */
    private void setupCalendar() {



        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(30);

        LocalDate date = LocalDate.now();


        calendarView.setSelectedDate(date);
        calendarView.setOnDateChangedListener(this);



        if (launchFlag == 1) {
            // Month names are parsed with the English locale, whatever the device locale is.
            SimpleDateFormat inputDate = new SimpleDateFormat("MMM", Locale.ENGLISH);
            SimpleDateFormat outputDate = new SimpleDateFormat("MM", Locale.ENGLISH);
            String strmonth = null;

            // intentDate is split on single spaces and read at tokens 0, 1 and 3, and token 2 is
            // ignored. For example, tokens 5th, Mar, x and YYYY give the day 5 once lowercase
            // letters are removed, padded to 05, and the month 03, so iddate becomes YYYY-03-05
            // for LocalDate.parse and selectedDate becomes 05-03-YYYY.
            String[] arrsplit = intentDate.split(" ");
            Date d;
            try {
                d = inputDate.parse(arrsplit[1]);
                strmonth = outputDate.format(d);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            String dd = arrsplit[0];
            String newDate = dd.replaceAll("([a-z])", "");


            // Any day string whose length is not 2 gets a leading 0, so a one-digit day like 5
            // becomes 05.
            if (newDate.length() != 2) {
                newDate = "0" + newDate;
            }


            String iddate = arrsplit[3] + "-" + strmonth + "-" + newDate;
            selectedDate = String.valueOf(newDate) + "-" + strmonth + "-" + arrsplit[3];
            LocalDate convertLocalDate = LocalDate.parse(iddate);
            String str_loca = "### LocalDate " + iddate;

            calendarView.setSelectedDate(convertLocalDate);


            String str_calSelect = "### if - SelectDate Cal : - " + selectedDate;

        } else {


            Date d = new Date();

            selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(d);

            // Both bounds default to today, so when no group matches the calendar allows today
            // only.
            LocalDate min = date;
            LocalDate max = date;

            // Each group whose getSectionId, read as a string, equals the selected year id
            // (ignoring case) supplies getCode() as the minimum and getDescription() as the
            // maximum, both parsed as yyyy-MM-dd. A later match overwrites an earlier one, and a
            // value that fails to parse leaves the previous bound in place.
            for (final OfflineClassGroup group : sessionData.getComments()) {

                if (String.valueOf(group.getSectionId()).equalsIgnoreCase(SessionPrefs.getSelectedYearId())) {


                    //min
                    SimpleDateFormat inputDateMin = new SimpleDateFormat("yyyy-MM-dd");
                    Date dmin;
                    try {
                        dmin = inputDateMin.parse(group.getCode());
                        // The parsed Date is split into its day, month and year text and rebuilt
                        // with LocalDate.of, so a code of yyyy-03-05 yields LocalDate.of(yyyy, 3,
                        // 5).
                        String dayM = (String) DateFormat.format("dd", dmin);
                        String monthM = (String) DateFormat.format("MM", dmin);
                        String yearM = (String) DateFormat.format("yyyy", dmin);

                        int date_Min = Integer.parseInt(dayM);
                        int month_min = Integer.parseInt(monthM);
                        int year_min = Integer.parseInt(yearM);


                        min = LocalDate.of(year_min, month_min, date_Min);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    //max
                    try {
                        SimpleDateFormat inputDate_max = new SimpleDateFormat("yyyy-MM-dd");
                        Date d_max = null;

                        d_max = inputDate_max.parse(group.getDescription());


                        String strdate_max = (String) DateFormat.format("dd", d_max);
                        String strmonth_max = (String) DateFormat.format("MM", d_max);
                        String stryar_max = (String) DateFormat.format("yyyy", d_max);


                        int date_max = Integer.parseInt(strdate_max);
                        int month_max = Integer.parseInt(strmonth_max);
                        int year_min = Integer.parseInt(stryar_max);


                        max = LocalDate.of(year_min, month_max, date_max);


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }


            }


            // Both bounds are applied together when the state builder commits.
            MaterialCalendarView.StateBuilder state = calendarView.state().edit();


            state.setMinimumDate(min);
            state.setMaximumDate(max);
            state.commit();

            // Makes the next menu toggle switch the calendar to month mode.
            isMonthView = true;
            isMonthView = true;


            CalendarDecorator calendarDecorator = new CalendarDecorator();


            calendarView.addDecorator(calendarDecorator);

        }


    }

    //generic adapters
    private void setupClassAdapter() {

        // Row binder for classes: the selected id is drawn in blue at full opacity with its check
        // mark shown, and every other row in black at 54% opacity with the mark hidden. A tap only
        // records the id and name and redraws the list so the mark moves; the text field and the
        // reload wait for Apply.
        classAdapter = new GenericAdapter<>(mActivity, classList, (holder, item, position) -> {

            if (selectedClassId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1.0f);

                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getName());
            holder.title.setOnClickListener(v -> {
                selectedClassId = String.valueOf(item.getId());
                selectedClassName = classList.get(position).getName();
                classAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Same binder as setupClassAdapter, applied to departmentList and the department selection.
     */
    private void setupDepartmentAdapter() {

        departmentAdapter = new GenericAdapter<>(mActivity, departmentList, (holder, item, position) -> {

            if (selectedDepartmentId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1.0f);

                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getName());
            holder.title.setOnClickListener(v -> {
                selectedDepartmentId = String.valueOf(item.getId());
                selectedDepartmentName = departmentList.get(position).getName();
                departmentAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Same binder as setupClassAdapter, applied to facultyList and the faculty selection.
     */
    private void setupFacultyAdapter() {

        facultyAdapter = new GenericAdapter<>(mActivity, facultyList, (holder, item, position) -> {

            if (selectedFacultyId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1.0f);

                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getName());
            holder.title.setOnClickListener(v -> {
                selectedFacultyId = String.valueOf(item.getId());
                selectedFacultyName = facultyList.get(position).getName();
                facultyAdapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.etFaculty:
                // Both list adapters are created in initialization, so this check covers faculty
                // mode too. The tap opens the sheet's list with faculties or classes depending on
                // isFacultyMode and marks the next Apply as a non-department choice.
                if (classAdapter != null) {
                    isDepartmentSelection = false;
                    showBottomSheet();
                    if (isFacultyMode) {
                        txtBottomSheetTitle.setText(getString(R.string.faculty));
                        recycleViewElementListing.setAdapter(facultyAdapter);
                        facultyAdapter.notifyDataSetChanged();
                    } else {
                        txtBottomSheetTitle.setText(getString(R.string.classes));
                        recycleViewElementListing.setAdapter(classAdapter);
                        classAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.etSelectDepartment:
                // Opens the sheet's list with the departments and marks the next Apply as a
                // department choice.
                if (departmentAdapter != null) {
                    txtBottomSheetTitle.setText(getString(R.string.departments));
                    isDepartmentSelection = true;
                    showBottomSheet();
                    recycleViewElementListing.setAdapter(departmentAdapter);
                    departmentAdapter.notifyDataSetChanged();
                }
                break;
            // Apply commits the current choice: a department reloads faculties or classrooms,
            // which select their first entry and load the timetable, while a faculty or class
            // loads the timetable directly. An empty id skips the reload. The sheet is then
            // toggled, which closes it when it is expanded.
            case R.id.txtBottomSheetApply:
                if (isDepartmentSelection) {
                    if (!selectedDepartmentId.isEmpty()) {
                        etSelectDepartment.setText(selectedDepartmentName);
                        if (isFacultyMode)
                            loadFaculties();
                        else
                            loadClassRooms();
                    }
                } else {
                    if (isFacultyMode) {
                        if (!selectedFacultyId.isEmpty()) {
                            etFaculty.setText(selectedFacultyName);

                            loadTimetable();
                        }
                    } else {
                        if (!selectedClassId.isEmpty()) {
                            etFaculty.setText(selectedClassName);

                            loadTimetable();
                        }
                    }
                }
                showBottomSheet();
                break;
            // Tab taps restyle the tabs, toggle the sheet and restart the chain from departments,
            // then refresh the timetable list.
            case R.id.txtClassWise:
                setTabSelection(false, 0);
                timetableAdapter.notifyDataSetChanged();
                break;
            case R.id.txtFacultyWise:
                setTabSelection(true, 0);
                timetableAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_lessonplanner, menu);

        MenuItem menuItem = menu.findItem(R.id.action_filter);
        // The filter action is hidden for role3 and role4 users, the same roles that get the class
        // diary title.
        if (!SessionPrefs.isRole4() && !SessionPrefs.isRole3()) {
            menuItem.setVisible(true);
        } else {


            menuItem.setVisible(false);
        }

        return true;
    }

    /**
     * Stores the tapped day as dd-MM-yyyy with a two-digit day and month, so day 5 of month 3
     * becomes 05-03- followed by the year, and then reloads the timetable. It also sets
     * isMonthView, so the next menu toggle switches to month mode.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        isMonthView = true;
        int currentDay = date.getDay();
        int currentMonth = date.getMonth();
        int currentYear = date.getYear();
        selectedDate = String.format("%02d", currentDay) + "-" + String.format("%02d", currentMonth) + "-" + currentYear;
        loadTimetable();
    }

    /**
     * Home collapses an open sheet and otherwise finishes the activity. Filter restyles the tabs
     * and toggles the sheet without reloading. Info restarts the prompt chain. Every other item
     * flips the calendar between month and week mode, with isMonthView deciding the direction.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            else
                finish();

        } else if (item.getItemId() == R.id.action_filter) {
            setTabSelection(isFacultyMode, 1);
        } else if (item.getItemId() == R.id.actionInfo) {
            showTimeSlotPrompt(R.id.actionInfo);
        } else {
            if (isMonthView) {
                MaterialCalendarView.StateBuilder state = calendarView.state().edit();
                state.setCalendarDisplayMode(CalendarMode.MONTHS);
                state.commit();
                isMonthView = false;
            } else {
                MaterialCalendarView.StateBuilder state = calendarView.state().edit();
                state.setCalendarDisplayMode(CalendarMode.WEEKS);
                state.commit();
                isMonthView = true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The prompt chain starts 300 ms after a resume while the stored lessonplanner_timetable value
     * is true or absent; the value is then written as false on every resume, so later resumes skip
     * the prompt while it stays stored. The timetable is reloaded on each resume with the current
     * selections.
     */
    @Override
    protected void onResume() {


        if (PrefsHelper.getBoolean("lessonplanner_timetable", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTimeSlotPrompt(R.id.actionInfo);
                }
            }, 300);
        }
        PrefsHelper.putBoolean("lessonplanner_timetable", false);
        PrefsHelper.save();

        loadTimetable();
        super.onResume();
    }

}
