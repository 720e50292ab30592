/*
 * Shows an academic planner calendar of holidays, half days, week-offs and events, with a filter
 * sheet for type, role, class and job title, plus list and detail bottom sheets. onCreate binds
 * the views and runs initialization, which builds the toolbar, calendar, adapters and sheets and
 * then starts a monthly load. loadHolidays has two modes: with a month and year it fills the month
 * list and the calendar dots (through ColorLoaderTask); with both empty it fills the whole-year
 * list and the week-off list. Filter choices live in selectedTypes, selectedClasses, selectedJobs
 * and roleFilter, and are turned into comma-separated id strings on every request. Edit menu
 * entries open the create screens, while delete entries ask for confirmation, call the delete
 * endpoint and then reload both views.
 */
package com.lorriro.holidayCalendarModule.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.NotificationHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.calenderModule.utill.AlarmReceiver;
import com.lorriro.calenderModule.utill.AlarmUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.holidayCalendarModule.adapters.AdapterHolidayDetailClassList;
import com.lorriro.holidayCalendarModule.adapters.AdapterHolidayDetailJobRoleList;
import com.lorriro.holidayCalendarModule.adapters.AdapterWeekOff;
import com.lorriro.holidayCalendarModule.adapters.AllHolidayAdapter;
import com.lorriro.holidayCalendarModule.adapters.ClassListAdapter;
import com.lorriro.holidayCalendarModule.adapters.GenericListAdapter;
import com.lorriro.holidayCalendarModule.adapters.HolidayAdapter;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.HolidayClassJobListModel;
import com.lorriro.model.HolidayDataModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.core.ui.calendar.CalendarDecorator;
import app.core.common.decorator.EventDecorator;
import app.common.list.listener.ItemClickListener;
import app.model.OfflineClassGroup;
import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Acts as the calendar's date-selection listener and as the item click listener handed to
 * AllHolidayAdapter, so taps on that adapter's rows come back to onItemClick below.
 */
public class HolidayCalenderActivity extends BaseActivity implements OnDateSelectedListener, ItemClickListener {
    @BindView(R.id.btnCloseDetailBottomSheet)
    ImageView btnCloseDetailBottomSheet;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    /**
     * Calendar whose tiles get coloured dots from ColorLoaderTask and whose date taps arrive in
     * onDateSelected; its month changes drive the monthly reload.
     */
    @BindView(R.id.widget)
    MaterialCalendarView widget;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtDateRange)
    TextView txtDateRange;
    @BindView(R.id.txtLeaveCount)
    TextView txtLeaveCount;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.txtEventName)
    TextView txtEventName;
    @BindView(R.id.rvTypeList)
    RecyclerView rvTypeList;
    @BindView(R.id.cardSelectType)
    CardView cardSelectType;
    @BindView(R.id.rvSelectRoles)
    RecyclerView rvSelectRoles;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.txtRoleList)
    TextView txtRoleList;
    @BindView(R.id.btToggleTextStaff)
    ImageView btToggleTextStaff;
    @BindView(R.id.lytExpandTextStaff)
    LinearLayout lytExpandTextStaff;
    @BindView(R.id.rvDetailClassList)
    RecyclerView rvDetailClassList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Month list backed by holidayEvents; onDateSelected looks up its child at
     * selectedDatePosition to find the vertical offset to scroll to.
     */
    @BindView(R.id.rvEvents)
    RecyclerView rvEvents;
    @BindView(R.id.eventListData)
    LinearLayout eventListData;
    @BindView(R.id.progressBarHorizontal)
    ProgressBar progressBarHorizontal;
    @BindView(R.id.eventListCard)
    CardView eventListCard;
    @BindView(R.id.dummyView)
    LinearLayout dummyView;
    @BindView(R.id.eventListContainer)
    LinearLayout eventListContainer;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    /**
     * Card driven by holidayListSheet; it holds the whole-year list and the week-off list that are
     * filled when loadHolidays runs with an empty month and year.
     */
    @BindView(R.id.llBottomSheet)
    CardView llBottomSheet;
    @BindView(R.id.txtViewAllLeaves)
    TextView txtViewAllLeaves;
    @BindView(R.id.lytNoConnection)
    LinearLayout lytNoConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.noConnectionContainer)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.fabHolidayEventBtn)
    FloatingActionButton fabHolidayEventBtn;
    @BindView(R.id.fabHalfDayBtn)
    FloatingActionButton fabHalfDayBtn;
    /**
     * Its visibility follows isHoliday_create_rights from the latest response whenever a sheet
     * collapses, and it is hidden while any sheet is expanded.
     */
    @BindView(R.id.fabCreateHoliday)
    FloatingActionMenu fabCreateHoliday;
    @BindView(R.id.rvWeekOffList)
    RecyclerView rvWeekOffList;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.rvAllLeaveList)
    RecyclerView rvAllLeaveList;
    @BindView(R.id.txtSelectClassTag)
    TextView txtSelectClassTag;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.cardSelectClas)
    CardView cardSelectClas;
    @BindView(R.id.rvClassList)
    RecyclerView rvClassList;
    @BindView(R.id.llClasContainer)
    LinearLayout llClasContainer;
    @BindView(R.id.txtSelectJobTag)
    TextView txtSelectJobTag;
    @BindView(R.id.cbSelectAllJob)
    CheckBox cbSelectAllJob;
    @BindView(R.id.cardSelectJob)
    CardView cardSelectJob;
    @BindView(R.id.rvJobList)
    RecyclerView rvJobList;
    @BindView(R.id.llJobContainer)
    LinearLayout llJobContainer;
    @BindView(R.id.txtSelectTypeTag)
    TextView txtSelectTypeTag;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.calendarToolbar)
    Toolbar calendarToolbar;
    @BindView(R.id.holidayDetailsCard)
    CardView holidayDetailsCard;
    @BindView(R.id.scrollDetails)
    NestedScrollView scrollDetails;
    @BindView(R.id.txtWeekOffFrequency)
    TextView txtWeekOffFrequency;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Card driven by filterSheet; it holds the type, role, class and job selectors together with
     * the Apply and Clear actions wired in setupFilterSheet.
     */
    @BindView(R.id.bottomSheetFilter)
    CardView bottomSheetFilter;
    @BindView(R.id.txtBottomSheetFilterTitle)
    TextView txtBottomSheetFilterTitle;
    @BindView(R.id.txtClearFilter)
    TextView txtClearFilter;
    @BindView(R.id.txtApplyFilter)
    TextView txtApplyFilter;
    /**
     * Card driven by detailSheet; bindHolidayDetail and bindWeekOffDetail both write into the same
     * child views, so each must set every view it uses.
     */
    @BindView(R.id.bottomSheetDetailHoliday)
    CardView bottomSheetDetailHoliday;
    @BindView(R.id.llDateContainer)
    LinearLayout llDateContainer;
    @BindView(R.id.countContainer)
    ConstraintLayout countContainer;
    @BindView(R.id.llDaysFrequencyContainer)
    LinearLayout llDaysFrequencyContainer;
    @BindView(R.id.llClassContainerMain)
    LinearLayout llClassContainerMain;
    @BindView(R.id.rvDetailRoleList)
    RecyclerView rvDetailRoleList;
    @BindView(R.id.txtDetails)
    TextView txtDetails;
    /**
     * Role selector row; loadHolidays shows it only when the response grants all-class rights or
     * the session role is "1", and otherwise hides it and resets roleFilter.
     */
    @BindView(R.id.llSelectRoleJobContainer)
    LinearLayout llSelectRoleJobContainer;

    /**
     * Two-digit month string such as "03", sent with selectedYear on monthly requests; it is set
     * at start-up and by the month-change listener.
     */
    private String selectedMonth;
    /**
     * Set only in onDateSelected and read there right after assignment, together with
     * selectedCalMonth.
     */
    private int selectedDay;
    private int selectedCalMonth = 5;
    /**
     * Body of the most recent successful holiday response, monthly or yearly; both kinds overwrite
     * it, so create-rights checks use whichever arrived last and are skipped while it is still
     * null.
     */
    private HolidayDataModel holidayData;


    /**
     * Index into holidayEvents of the event covering the tapped date; if no event matches, it
     * keeps its previous value.
     */
    private int selectedDatePosition = 0;

    private HolidayAdapter holidayAdapter;
    /**
     * Month events shown in rvEvents; it is also scanned by onDateSelected to map a tapped date
     * back to a row.
     */
    private ArrayList<HolidayDataModel.DataBean> holidayEvents;
    private String selectedYear;
    /**
     * When true, the next successful holiday response clears it and issues one yearly load, so the
     * all-holidays sheet is refreshed after the monthly one.
     */
    private boolean pendingRefresh;
    private AllHolidayAdapter allHolidayAdapter;
    /**
     * Whole-year events backing AllHolidayAdapter, replaced on each yearly load.
     */
    private ArrayList<HolidayDataModel.DataBean> allHolidays;

    /**
     * These three hold the comma-separated id strings that the getSelected*Ids helpers rebuild on
     * every call; they act as caches and are never read directly by the requests.
     */
    private String selectedClassIds = "";
    private String selectedJobIds = "";
    private String selectedTypeIds = "";
    private SelectableAdapter typeAdapter;
    private SelectableAdapter jobAdapter;
    ClassListAdapter classAdapter;
    /**
     * Set to 1 only when the select-all box is checked; the per-item listeners reset it to 0
     * before unchecking the box, so the box's listener can tell a deliberate uncheck (clear
     * everything) from an automatic one (keep the remaining selection).
     */
    private int classSelectAllState = 0;
    /**
     * Same guard as classSelectAllState, applied to the job-title select-all box.
     */
    private int jobSelectAllState = 0;
    private GenericListAdapter roleFilterAdapter;
    /**
     * Role scope of the filters: 0 all, 1 students, 2 staff, following the list in
     * setupRoleFilter. It is sent to both endpoints and decides whether the class list, the job
     * list or both are shown.
     */
    private int roleFilter;

    private CalendarDecorator calendarDecorator;
    /**
     * Every date covered by the month's events, expected in dd-MM-yyyy form, because
     * ColorLoaderTask parses it that way and onDateSelected matches a dd-MM-yyyy string against
     * it.
     */
    private ArrayList<String> holidayDates = new ArrayList<>();
    /**
     * One entry per date per event, so a date shared by two events appears twice, once with each
     * event's type.
     */
    private ArrayList<CalendarEvent> dayEvents = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;
    private BottomSheetBehavior holidayListSheet;
    private BottomSheetBehavior filterSheet;
    private BottomSheetBehavior detailSheet;
    private NotificationHelper notificationHelper;
    private ArrayList<HolidayDataModel.WeekoffDataBean> weekOffList = new ArrayList<>();
    private AdapterWeekOff weekOffAdapter;

    private AdapterHolidayDetailClassList classDetailAdapter;
    private AdapterHolidayDetailJobRoleList jobRoleDetailAdapter;
    /**
     * classes and jobTitles hold the options from the last class/job listing, while the selected*
     * lists keep the user's picks; the picks are compared with contains, so they rely on the
     * beans' equality.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> classes = new ArrayList<>();
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClasses = new ArrayList<>();
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> jobTitles = new ArrayList<>();
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> selectedJobs = new ArrayList<>();
    private List<GenericAPIResponse> selectedTypes = new ArrayList<>();
    /**
     * Non-empty once a class/job listing succeeded; the filter menu action fetches the listing
     * again only while this is empty.
     */
    private List<HolidayClassJobListModel.DataBean> classJobData = new ArrayList<>();
    /**
     * Current institute record; initCalender reads its getComments entries to find the academic
     * year's start and end dates.
     */
    private RealmRecord instituteSettings;
    /**
     * Prompt and builder for the colour-legend tooltip; both are cleared when the prompt reaches
     * state 4 or 6, so the next showTooltip call builds a new prompt.
     */
    private MaterialTapTargetPrompt tooltipPrompt;
    private MaterialTapTargetPrompt.Builder tooltipBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender);
        ButterKnife.bind(this);
        // initialization already issues the first monthly load, so the listing request below runs
        // alongside it.
        initialization();

        // Only a fresh start sets the flag here, so the first successful response also loads the
        // whole year; onResume sets it again on every resume.
        if (savedInstanceState == null) {
            pendingRefresh = true;
        }

        // Fetches the class and job-title options for the current roleFilter, which is 0 (all) at
        // this point, so both lists are filled.
        loadClassAndJobList();
    }

    /**
     * Fetches classroom and job-title options for the filter sheet. When offline it returns
     * without any message, and classJobData stays empty so the filter action tries again later.
     */
    private void loadClassAndJobList() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;
        showProgressDialog();
        ApiClient.getApiInterface().getHolidayClassJobListing(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                roleFilter
        ).enqueue(new Callback<HolidayClassJobListModel>() {
            @Override
            public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
                hideProgressDialog();
                if (response == null) return;
                // Cleared before the status check, so a non-zero status leaves it empty and
                // opening the filter again re-requests the options.
                classJobData.clear();
                HolidayClassJobListModel body = response.body();
                if (body == null) return;
                // A status of 0 counts as success throughout this activity; any other value shows
                // the server's message.
                if (body.getStatus() == 0) {
                    jobTitles.clear();
                    classes.clear();

                    // Options are cleared first, so switching role never keeps stale entries. Role
                    // 1 fills only classes, role 2 only job titles, and role 0 fills both; the
                    // adapter is re-attached so the RecyclerView shows the new rows.
                    if (roleFilter == 1) {
                        classes.addAll(body.getData().getClassrooms());
                        rvClassList.setAdapter(classAdapter);
                        classAdapter.refresh();
                    } else if (roleFilter == 2) {
                        jobTitles.addAll(body.getData().getJobtitles());
                        rvJobList.setAdapter(jobAdapter);
                    } else if (roleFilter == 0) {
                        classes.addAll(body.getData().getClassrooms());
                        jobTitles.addAll(body.getData().getJobtitles());
                        rvClassList.setAdapter(classAdapter);
                        classAdapter.refresh();
                        rvJobList.setAdapter(jobAdapter);
                    }
                    classJobData.add(body.getData());

                    // Rebinds the type checkboxes so they reflect selectedTypes again after the
                    // sheet content changes.
                    typeAdapter.notifyDataSetChanged();

                } else Toast.makeText(mContext, body.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<HolidayClassJobListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Two modes: empty month and year requests the whole year and uses the full-screen progress
     * bar, while a month like ("03", "2024") uses the thin bar and clears holidayDates and
     * dayEvents first so dots from the previous month are not mixed in. The third parameter
     * shadows the selectedTypeIds field.
     */
    private void loadHolidays(final String selectMonth, final String selectYear, String selectedTypeIds) {
        if (selectMonth.isEmpty() && selectYear.isEmpty()) {
            mainContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            progressBarHorizontal.setVisibility(View.GONE);
        } else {
            holidayDates.clear();
            dayEvents.clear();
            mainContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            progressBarHorizontal.setVisibility(View.VISIBLE);
        }
        // Offline: both progress bars are hidden and the main content is replaced by the
        // no-connection layout with a wifi-off icon; tapping that layout retries through
        // setupNoConnection.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            progressbar.setVisibility(View.GONE);
            progressBarHorizontal.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        showProgressDialog();
        // A stored "role" of "4" is sent as "3"; any other value is replaced by the session role.
        String role = PrefsHelper.getString("role", "0");
        if (role.equalsIgnoreCase("4")) {
            role = String.valueOf(3);
        } else role = AppUtils.SessionPrefs.getRole();

        // Arguments in order: institute, user id, academic year id, role, role filter, month,
        // year, class ids, job ids and type ids. The id lists are rebuilt from the current
        // selections on each call.
        ApiClient.getApiInterface().getHolidayListing(

                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                role,
                String.valueOf(roleFilter),
                selectMonth,
                selectYear,
                getSelectedClassIds(),
                getSelectedJobIds(),
                selectedTypeIds

        ).enqueue(new Callback<HolidayDataModel>() {
            @Override
            public void onResponse(Call<HolidayDataModel> call, Response<HolidayDataModel> response) {
                hideProgressDialog();
                if (response == null) return;

                if (response.body() == null) {
                    progressbar.setVisibility(View.GONE);
                    progressBarHorizontal.setVisibility(View.GONE);
                    return;
                }
                holidayData = response.body();
                if (holidayData.getStatus() == 0) {

                    // Users without all-class rights (and not role "1") lose the role selector,
                    // and roleFilter is forced back to 0 so their later requests cover all roles.
                    if (holidayData.isAll_class_rights() || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("1")) {
                        llSelectRoleJobContainer.setVisibility(View.VISIBLE);

                    } else {
                        roleFilter = 0;
                        llSelectRoleJobContainer.setVisibility(View.GONE);
                    }
                    // Nothing at all came back: the month list, the year list and the week-off
                    // list are all emptied, so no view keeps entries from before the filter
                    // change.
                    if (holidayData.getData().isEmpty() && holidayData.getWeekoff_data().isEmpty()) {
                        progressBarHorizontal.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);

                        holidayEvents.clear();
                        holidayAdapter.notifyDataSetChanged();
                        allHolidays.clear();
                        allHolidayAdapter.resetSections();

                        weekOffList.clear();
                        weekOffAdapter.notifyDataSetChanged();

                        if (holidayData != null) {
                            if (holidayData.isHoliday_create_rights()) fabCreateHoliday.setVisibility(View.VISIBLE);
                            else fabCreateHoliday.setVisibility(View.GONE);
                        }

                        // Only the monthly view swaps its list for the "no data" text; a yearly
                        // request leaves that text alone.
                        if (!selectMonth.isEmpty() && !selectYear.isEmpty()) {

                            rvEvents.setVisibility(View.GONE);
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                        }


                        widget.removeDecorators();
                        widget.addDecorator(calendarDecorator);
                        AppUtils.showToast(getResources().getString(R.string.holiday_data_not_available));
                        // An empty month also triggers a yearly load so the all-holidays sheet
                        // reflects the same filters. The yearly call passes empty strings, so it
                        // cannot reach this line again.
                        if (!selectMonth.isEmpty() && !selectYear.isEmpty())
                            loadHolidays("", "", selectedTypeIds);
                        return;
                    }
                    // Yearly mode. The check inside always holds here, because the case where both
                    // lists are empty already returned above.
                    if (selectMonth.isEmpty() && selectYear.isEmpty()) {
                        if (holidayData.getData().size() > 0 || holidayData.getWeekoff_data().size() > 0) {
                            allHolidays.clear();
                            allHolidays.addAll(holidayData.getData());
                            allHolidayAdapter.resetSections();
                            allHolidayAdapter.refreshSections();
                            if (holidayData != null) {
                                if (holidayData.isHoliday_create_rights()) fabCreateHoliday.setVisibility(View.VISIBLE);
                                else fabCreateHoliday.setVisibility(View.GONE);
                            }
                            weekOffList.clear();
                            weekOffList.addAll(holidayData.getWeekoff_data());
                            weekOffAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Monthly mode with events: the list is replaced, faded in over 500 ms,
                        // and the dates are expanded for the calendar dots.
                        if (holidayData.getData().size() > 0) {
                            rvEvents.setVisibility(View.VISIBLE);
                            txtNoDataAvailable.setVisibility(View.GONE);

                            holidayEvents.clear();
                            holidayEvents.addAll(holidayData.getData());
                            holidayAdapter.notifyDataSetChanged();
                            AppUtils.fadeIn(rvEvents, 500L);
                            holidayDates.clear();
                            dayEvents.clear();
                            // Each event is expanded into every date from its start to its end;
                            // for example a type 1 event from the 10th to the 12th adds three
                            // dates, each paired with type 1. The index runs over holidayEvents
                            // but reads getData(), which holds the same items because
                            // holidayEvents was just copied from it.
                            for (int i = 0; i < holidayEvents.size(); i++) {
                                List<String> dates = AppUtils.getDatesBetween(holidayData.getData().get(i).getStart(), holidayData.getData().get(i).getEnd());

                                for (String date : dates) {
                                    holidayDates.add(date);
                                    dayEvents.add(new CalendarEvent(date, holidayData.getData().get(i).getType()));
                                }

                            }

                            // Colour mapping runs off the main thread on its own single-thread
                            // executor; its result replaces the calendar decorations when it posts
                            // back.
                            new ColorLoaderTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                        } else {
                            rvEvents.setVisibility(View.VISIBLE);
                            txtNoDataAvailable.setVisibility(View.GONE);

                            holidayDates.clear();
                            dayEvents.clear();
                            new ColorLoaderTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                            holidayEvents.clear();
                            holidayAdapter.notifyDataSetChanged();
                            AppUtils.showToast(getResources().getString(R.string.holiday_data_not_available));
                        }
                    }


                    mainContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    progressBarHorizontal.setVisibility(View.GONE);


                    // Whichever successful response reaches this point first, monthly or yearly,
                    // clears the flag and issues exactly one yearly load.
                    if (pendingRefresh) {
                        pendingRefresh = false;
                        loadHolidays("", "", selectedTypeIds);
                    }
                } else {
                    mainContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    progressBarHorizontal.setVisibility(View.GONE);
                    AppUtils.showToast(holidayData.getMsg());
                }
            }

            // A transport failure, unlike the offline check, shows the error-triangle variant of
            // the no-connection layout with the title "Network Error".
            @Override
            public void onFailure(Call<HolidayDataModel> call, Throwable t) {
                mainContainer.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                progressBarHorizontal.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * The id and type come from whichever bean is non-null, and a week-off bean wins if both are
     * given; if neither is given, the id stays empty and the initial type value is sent unchanged.
     */
    private void deleteHoliday(HolidayDataModel.DataBean holiday, HolidayDataModel.WeekoffDataBean weekOff, final int position, int delete_type) {
        String id = "";
        int type = 1000;
        if (holiday != null) {
            id = holiday.getId();
            type = holiday.getIs_week_off();
        }
        if (weekOff != null) {
            id = weekOff.getId();
            type = weekOff.getIs_week_off();
        }
        // Offline deletes return silently, and nothing in the lists changes.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Copied into a separate local because id is reassigned above, and the callback may only
        // capture effectively final locals.
        String finalId = id;
        ApiClient.getApiInterface().getDeleteHolidayResponse(AppUtils.SessionPrefs.getInstituteId(), id, String.valueOf(type))
                .enqueue(new Callback<GenericAPIResponse>() {
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response == null) return;

                        GenericAPIResponse genericAPIResponse = response.body();
                        if (genericAPIResponse == null) return;
                        if (genericAPIResponse.getStatus() == 0) {
                            AppUtils.showToast(genericAPIResponse.getMsg());
                            // After a successful delete both the month view and the whole-year
                            // view are reloaded, each with freshly built filter ids.
                            loadHolidays(selectedMonth, String.valueOf(selectedYear), getSelectedTypeIds());
                            loadHolidays("", "", getSelectedTypeIds());
                            // Only holiday beans lead to notifications: a local one for role 1
                            // users, then a server-side "delete" notification. Week-off deletions
                            // skip both.
                            if (holiday != null) {
                                if (AppUtils.SessionPrefs.isRole1()) {
                                    Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
                                    showHolidayNotification(getApplicationContext(), genericAPIResponse.getMsg(), holiday.getTitle(), "", intent);
                                }
                                sendHolidayNotification(finalId, "delete");
                            }

                        } else
                            AppUtils.showToast(genericAPIResponse.getMsg());


                    }

                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });

    }

    /**
     * Asks the server to notify others about a holiday action such as "delete". It sends nothing
     * when offline, ignores the response and only reports failures.
     */
    private void sendHolidayNotification(String id, String action) {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;
        ApiClient.getApiInterface().getNotificationForHolidayEventResponse(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteOrStudentId(), AppUtils.SessionPrefs.getEffectiveRole(), AppUtils.SessionPrefs.getSubrole(), AppUtils.SessionPrefs.getSelectedYearId()
                , id, action).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {

            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * The list sheet starts collapsed; txtViewAllLeaves toggles it, and expanding first reloads
     * the whole year so the list matches the current filters.
     */
    private void setupBottomSheet() {
        holidayListSheet = BottomSheetBehavior.from(llBottomSheet);
        holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        txtViewAllLeaves.setOnClickListener(v -> {
            if (holidayListSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                loadHolidays("", "", getSelectedTypeIds());
                holidayListSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

            } else {
                holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // The create button is hidden while the list covers the screen and restored by rights when
        // the list collapses. Before the first response, holidayData is null and the button is
        // left as it was.
        holidayListSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    fabCreateHoliday.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (holidayData != null) {
                        if (holidayData.isHoliday_create_rights()) fabCreateHoliday.setVisibility(View.VISIBLE);
                        else fabCreateHoliday.setVisibility(View.GONE);
                    }

                }


            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });


    }


    /**
     * Fills the shared detail sheet for a dated holiday or event. It first re-shows the date,
     * count and description views that bindWeekOffDetail hides.
     */
    private void bindHolidayDetail(HolidayDataModel.DataBean data) {
        txtDate.setVisibility(View.VISIBLE);
        txtMonth.setVisibility(View.VISIBLE);
        txtDateRange.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        llDateContainer.setVisibility(View.VISIBLE);

        llDaysFrequencyContainer.setVisibility(View.VISIBLE);
        holidayDetailsCard.setVisibility(View.VISIBLE);

        // Half days (2) and week-offs (3) are titled from their day name, for example "<day> is
        // Half Day"; other types show their own title.
        switch (data.getType()) {
            case 2:
                txtEventName.setText(data.getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.HalfDay));
                break;
            case 3:
                txtEventName.setText(data.getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.WeekOff));
                break;
            default:
                txtEventName.setText(data.getTitle());
        }
        // Assumes convertDashDate returns day in characters 0–2 and month in characters 3–5. For
        // "05-03-2024" this gives date "05" and month "03", and txtMonth shows the first three
        // characters of getMonthName(3).
        String date = AppUtils.convertDashDate(data.getStart()).substring(0, 2);
        String date2 = AppUtils.convertDashDate(data.getEnd()).substring(0, 2);
        String month1 = AppUtils.convertDashDate(data.getStart()).substring(3, 5);
        String month2 = AppUtils.convertDashDate(data.getEnd()).substring(3, 5);

        txtDate.setText(date);
        txtMonth.setText(AppUtils.getMonthName(Integer.parseInt(month1)).substring(0, 3));


        // The two-character day and month parts are compared. The same day gives "05 Mar", and
        // different days give "05 - 07 Mar"; the month name always comes from the end date.
        if (date.equalsIgnoreCase(date2) && month1.equalsIgnoreCase(month2)) {
            switch (data.getType()) {
                // Each type adds a grey " | " separator and a label. Events (4) and holidays (1)
                // append " - Half Day" when is_halfday is 1, so a full-day holiday reads like "05
                // - 07 Mar | Holiday".
                case 4:
                    if (data.getIs_halfday() == 1) {
                        String eventHalfDay = date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(eventHalfDay), TextView.BufferType.SPANNABLE);
                    } else {
                        String stringEvent = date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event);
                        txtDateRange.setText(Html.fromHtml(stringEvent), TextView.BufferType.SPANNABLE);
                    }
                    break;
                case 3:
                    String stringWeekOff = date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                            + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.WeekOff);
                    txtDateRange.setText(Html.fromHtml(stringWeekOff), TextView.BufferType.SPANNABLE);

                    break;

                case 2:
                    String stringHalfDay = date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                            + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.HalfDay);
                    txtDateRange.setText(Html.fromHtml(stringHalfDay), TextView.BufferType.SPANNABLE);
                    break;
                case 1:
                    if (data.getIs_halfday() == 1) {
                        String holidayHalfDay = date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(holidayHalfDay), TextView.BufferType.SPANNABLE);
                    } else {
                        String stringHoliday = date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday);
                        txtDateRange.setText(Html.fromHtml(stringHoliday), TextView.BufferType.SPANNABLE);
                    }


                    break;
                default:
                    txtDateRange.setText(date + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3));
            }
        } else {
            switch (data.getType()) {
                case 4:
                    if (data.getIs_halfday() == 1) {
                        String eventHalfDay = date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(eventHalfDay), TextView.BufferType.SPANNABLE);
                    } else {
                        String stringEvent = date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event);
                        txtDateRange.setText(Html.fromHtml(stringEvent), TextView.BufferType.SPANNABLE);
                    }

                    break;
                case 3:
                    String stringweek = date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                            + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.WeekOff);
                    txtDateRange.setText(Html.fromHtml(stringweek), TextView.BufferType.SPANNABLE);

                    break;
                case 2:
                    String stringHalfDay = date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                            + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.HalfDay);
                    txtDateRange.setText(Html.fromHtml(stringHalfDay), TextView.BufferType.SPANNABLE);
                    break;
                case 1:
                    if (data.getIs_halfday() == 1) {
                        String holidayHalfDay = date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(holidayHalfDay), TextView.BufferType.SPANNABLE);
                    } else {
                        String stringHoliday = date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3)
                                + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday);
                        txtDateRange.setText(Html.fromHtml(stringHoliday), TextView.BufferType.SPANNABLE);
                    }
                    break;
                default:
                    txtDateRange.setText(date + " - " + date2 + " " + AppUtils.getMonthName(Integer.parseInt(month2)).substring(0, 3));
            }

        }
        // The day count is shown without decimals when it is whole: 2.0 gives "2", while 1.5 gives
        // "1.5". Values up to 1.0 use the singular label, so 0.5 reads as "Day".
        int leaveDays = (int) data.getDays();
        String dayCount = String.valueOf(leaveDays);
        if (leaveDays != data.getDays()) dayCount = String.valueOf(data.getDays());
        txtLeaveCount.setText(dayCount);
        if (data.getDays() <= 1.0) txtDay.setText(mContext.getResources().getString(R.string.Day));
        else txtDay.setText(mContext.getResources().getString(R.string.Days));

        // Role names are laid out with a FlexboxLayoutManager so they wrap like chips. A new
        // adapter is built only when the bean has roles.
        if (data.getUser_role().size() > 0) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            rvDetailRoleList.setLayoutManager(layoutManager);
            jobRoleDetailAdapter = new AdapterHolidayDetailJobRoleList(mContext, data.getUser_role());
            rvDetailRoleList.setAdapter(jobRoleDetailAdapter);
            rvDetailRoleList.setNestedScrollingEnabled(false);
        } else rvDetailRoleList.setAdapter(null);


        // Text colours per type: red for holidays, grey for half days, orange for week-offs and
        // green for events, with black for anything else.
        switch (data.getType()) {
            case 1:
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.red_new));
                txtDate.setTextColor(mContext.getResources().getColor(R.color.red_new));
                txtMonth.setTextColor(mContext.getResources().getColor(R.color.red_new));
                break;
            case 2:
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                txtDate.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                txtMonth.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                txtDate.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                txtMonth.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.green_700));
                txtDate.setTextColor(mContext.getResources().getColor(R.color.green_700));
                txtMonth.setTextColor(mContext.getResources().getColor(R.color.green_700));
                break;
            default:
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.black_new));
                txtDate.setTextColor(mContext.getResources().getColor(R.color.black_new));
                txtMonth.setTextColor(mContext.getResources().getColor(R.color.black_new));
        }
        // applied_classrooms is a comma-separated string; the regex also trims surrounding spaces,
        // so "6A, 6B ,7A" becomes ["6A", "6B", "7A"]. An empty string hides the whole class
        // section.
        if (data.getApplied_classrooms().isEmpty()) {
            llClassContainerMain.setVisibility(View.GONE);
        } else {
            llClassContainerMain.setVisibility(View.VISIBLE);
            List<String> classList = Arrays.asList(data.getApplied_classrooms().split("\\s*,\\s*"));
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            rvDetailClassList.setLayoutManager(layoutManager);
            classDetailAdapter = new AdapterHolidayDetailClassList(mContext, classList);
            rvDetailClassList.setAdapter(classDetailAdapter);
            rvDetailClassList.setNestedScrollingEnabled(false);
        }

        // With no description the card is hidden, yet the placeholder text is still written into
        // txtDetails.
        if (data.getDescription().isEmpty()) {
            holidayDetailsCard.setVisibility(View.GONE);
            txtDetails.setText(getResources().getString(R.string.no_description));
        } else {
            holidayDetailsCard.setVisibility(View.VISIBLE);
            txtDetails.setText(data.getDescription());
        }

    }

    /**
     * Fills the same detail sheet for a recurring week-off bean. The date, range and count views
     * are hidden because these beans are shown by day name and frequency instead.
     */
    private void bindWeekOffDetail(HolidayDataModel.WeekoffDataBean data) {
        txtDate.setVisibility(View.GONE);
        txtMonth.setVisibility(View.GONE);
        txtDateRange.setVisibility(View.GONE);
        countContainer.setVisibility(View.GONE);
        llDateContainer.setVisibility(View.GONE);

        llDaysFrequencyContainer.setVisibility(View.VISIBLE);
        holidayDetailsCard.setVisibility(View.GONE);


        if (data.getUser_role().size() > 0) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            rvDetailRoleList.setLayoutManager(layoutManager);
            jobRoleDetailAdapter = new AdapterHolidayDetailJobRoleList(mContext, data.getUser_role());
            rvDetailRoleList.setAdapter(jobRoleDetailAdapter);
            rvDetailRoleList.setNestedScrollingEnabled(false);
        } else rvDetailRoleList.setAdapter(null);

        // The label is built from the day name plus the type's word, in the same colours
        // bindHolidayDetail uses. An unknown type keeps the previous title text and only turns it
        // black.
        switch (data.getType()) {
            case 2:
                txtEventName.setText(data.getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.HalfDay));
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                txtEventName.setText(data.getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.WeekOff));
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                txtEventName.setText(data.getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.Event));
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.green_700));
                break;
            case 1:
                txtEventName.setText(data.getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.Holiday));
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.red_new));
                break;
            default:
                txtEventName.setTextColor(mContext.getResources().getColor(R.color.black_new));
        }
        if (data.getApplied_classrooms().isEmpty()) {
            llClassContainerMain.setVisibility(View.GONE);
        } else {
            llClassContainerMain.setVisibility(View.VISIBLE);
            List<String> classList = Arrays.asList(data.getApplied_classrooms().split("\\s*,\\s*"));
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            rvDetailClassList.setLayoutManager(layoutManager);
            classDetailAdapter = new AdapterHolidayDetailClassList(mContext, classList);
            rvDetailClassList.setAdapter(classDetailAdapter);
            rvDetailClassList.setNestedScrollingEnabled(false);
        }
        // An empty frequency is shown as "All", and any other value is shown as given.
        if (data.getDay_frequency().isEmpty())
            txtWeekOffFrequency.setText(mContext.getResources().getString(R.string.All));
        else txtWeekOffFrequency.setText(data.getDay_frequency());
        // Here the list sheet is always passed STATE_HIDDEN, and a tap on the event list container
        // does the same.
        eventListContainer.setOnClickListener(v -> {
            holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

    }


    /**
     * Tapping the no-connection layout retries both loads, yearly first and then monthly, with the
     * current filters.
     */
    private void setupNoConnection() {
        progressbar.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);
        lytNoConnection.setOnClickListener(view -> {
            progressbar.setVisibility(View.VISIBLE);
            lytNoConnection.setVisibility(View.GONE);
            loadHolidays("", "", getSelectedTypeIds());
            loadHolidays(selectedMonth, String.valueOf(selectedYear), getSelectedTypeIds());
        });
    }

    /**
     * Row taps hide the action bar and the list sheet and then open the detail sheet; the
     * adapter's selection toggling comes back through this activity's onItemClick.
     */
    private void setupAllHolidayList() {
        allHolidayAdapter = new AllHolidayAdapter(mActivity, allHolidays, this,
                dataBean -> {
                    getSupportActionBar().hide();
                    holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    showDetailSheet(dataBean, null);

                });
        rvAllLeaveList.setLayoutManager(new LinearLayoutManager(this));
        rvAllLeaveList.setAdapter(allHolidayAdapter);
        allHolidayAdapter.refreshSections();
        allHolidayAdapter.setMenuListener(new AllHolidayAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view, PowerMenuItem item, int position, HolidayDataModel.DataBean dataItem) {
                // Menu titles are matched against the localized edit and delete strings, so the
                // adapter's menu items must use those same resources.
                if (item.getTitle().equalsIgnoreCase(getString(R.string.edit))) {
                    // Holidays (1) and events (4) open HolidayCalenderCreateActivity. Half days
                    // (2) and week-offs (3) open HolidayCalenderCreateWeekOffActivity with
                    // IS_HOLIDAY_DATABEAN set to 1, which marks the extra as a DataBean rather
                    // than a WeekoffDataBean.
                    switch (dataItem.getType()) {
                        case 1:
                            Intent intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            intent.putExtra("IS_HOLIDAY_DATABEAN", 1);
                            startActivity(intent);
                            break;
                        case 3:
                            intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            intent.putExtra("IS_HOLIDAY_DATABEAN", 1);
                            startActivity(intent);
                            break;
                        case 4:
                            intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            startActivity(intent);
                            break;
                    }
                } else if (item.getTitle().equalsIgnoreCase(getString(R.string.delete))) {
                    confirmDelete(dataItem, null, position, 0);
                }
            }
        });
    }

    /**
     * Builds a confirmation dialog for whichever bean is non-null. Week-off (3) and half-day (2)
     * entries get a longer message naming the day, because deleting them removes every such day;
     * deleteHoliday runs only from the yes button.
     */
    private void confirmDelete(HolidayDataModel.DataBean holiday, HolidayDataModel.WeekoffDataBean weekOff, int position, int delete_type) {
        if (holiday != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (holiday.getType() == 3) {
                builder.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " +
                        holiday.getDay_name() + " " + getResources().getString(R.string.WeekOff) + "."
                );
            } else if (holiday.getType() == 2) {
                builder.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " +
                        holiday.getDay_name() + " " + getResources().getString(R.string.HalfDay) + "."
                );
            } else builder.setTitle(R.string.delete_msg);

            builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                        deleteHoliday(holiday, null, position, delete_type);
                    }
            )
                    .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();

        }
        if (weekOff != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (weekOff.getType() == 3) {
                builder.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " +
                        weekOff.getDay_name() + " " + getResources().getString(R.string.WeekOff) + "."
                );
            } else if (weekOff.getType() == 2) {
                builder.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " +
                        weekOff.getDay_name() + " " + getResources().getString(R.string.HalfDay) + "."
                );
            } else
                builder.setTitle(R.string.delete_msg);

            builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                        deleteHoliday(null, weekOff, position, delete_type);
                    }
            )
                    .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();

        }


    }


    /**
     * Nested scrolling is turned off because this list lives inside nestedInclude, and
     * onDateSelected scrolls that outer view to reach a row.
     */
    private void setupHolidayEvents() {
        rvEvents.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvEvents, false);
        linearLayoutManager = new LinearLayoutManager(this);

        rvEvents.setLayoutManager(linearLayoutManager);


        holidayAdapter = new HolidayAdapter(this, holidayEvents, dataItem -> {
            getSupportActionBar().hide();
            holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            showDetailSheet(dataItem, null);
        });
        rvEvents.setAdapter(holidayAdapter);
        // Same edit routing as the whole-year list, but delete passes 1 as delete_type instead of
        // 0.
        holidayAdapter.setMenuItemClickListener(new HolidayAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view, PowerMenuItem item, int position, HolidayDataModel.DataBean dataItem) {
                if (item.getTitle().equalsIgnoreCase(getString(R.string.edit))) {

                    switch (dataItem.getType()) {
                        case 1:
                            Intent intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            intent.putExtra("IS_HOLIDAY_DATABEAN", 1);
                            startActivity(intent);
                            break;
                        case 3:

                            intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            intent.putExtra("IS_HOLIDAY_DATABEAN", 1);
                            startActivity(intent);
                            break;
                        case 4:
                            intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            startActivity(intent);
                            break;
                    }
                } else if (item.getTitle().equalsIgnoreCase(getString(R.string.delete))) {
                    confirmDelete(dataItem, null, position, 1);
                }
            }
        });
    }

    /**
     * Builds the class and job checklists. Every checkbox change updates the selected* lists
     * directly, and then the select-all box is re-synced from the selection sizes.
     */
    private void setupClassAndJobFilters() {


        // Department callback: a department's select-all adds or removes every class whose
        // department id matches, skipping classes already present or already absent.
        classAdapter = new ClassListAdapter(mContext, classes, selectedClasses, (isSelectAll, cbSelectAll, id) -> {
            if (cbSelectAll) {
                for (HolidayClassJobListModel.DataBean.ClassroomsBean classBean : classes) {
                    if (classBean.getDepartment_id() == id && !selectedClasses.contains(classBean)) {
                        selectedClasses.add(classBean);
                    }
                }
            } else {
                for (HolidayClassJobListModel.DataBean.ClassroomsBean classBean : classes) {
                    if (selectedClasses.contains(classBean) && classBean.getDepartment_id() == id) {
                        selectedClasses.remove(classBean);
                    }
                }
            }

            // The select-all box is checked only when every class is picked. The state is reset to
            // 0 before each setChecked, so unchecking the box here does not clear the remaining
            // selection.
            if (selectedClasses.size() == classes.size()) {
                classSelectAllState = 0;
                cbSelectAllClass.setChecked(true);
            } else {
                classSelectAllState = 0;
                cbSelectAllClass.setChecked(false);
            }

            // The refresh is posted 150 ms later instead of being called inline, so it runs after
            // the current checkbox callback has returned.
            new Handler().postDelayed(() -> classAdapter.notifyItems(), 150L);

        }, new ClassListAdapter.ItemClickListener() {


            @Override
            public void onItemClick(int position) {
                // Tapping a row toggles its selection in the adapter's own selection state, which
                // is separate from selectedClasses.
                if (classAdapter.isSelected(classAdapter.getItem(position)))
                    classAdapter.deselectItem(classAdapter.getItem(position));
                else classAdapter.selectItem(classAdapter.getItem(position));
            }
        }, new ClassListAdapter.ClassItemBinder() {
            @Override
            public void bind(ClassListAdapter.ClassViewHolder item, HolidayClassJobListModel.DataBean.ClassroomsBean classroom, int position) {
                item.checkBox.setText(classroom.getClass_name() == null ? "" : classroom.getClass_name());
                // The old listener is detached before setChecked, so binding a recycled view does
                // not fire the previous row's listener and change selectedClasses.
                item.checkBox.setOnCheckedChangeListener(null);
                if (selectedClasses.contains(classroom)) {
                    item.checkBox.setChecked(true);
                } else {
                    item.checkBox.setChecked(false);
                }
                item.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        if (checked) {
                            if (!selectedClasses.contains(classroom))
                                selectedClasses.add(classroom);

                        } else {
                            if (selectedClasses.contains(classroom))
                                selectedClasses.remove(classroom);
                        }
                        // For example, with 10 classes, unchecking one leaves 9 selected, so the
                        // box is unchecked with the state at 0 and the other 9 stay selected.
                        if (selectedClasses.size() == classes.size()) {
                            classSelectAllState = 0;
                            cbSelectAllClass.setChecked(true);
                        } else {
                            classSelectAllState = 0;
                            cbSelectAllClass.setChecked(false);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                classAdapter.notifyItems();
                            }
                        }, 200);
                    }
                });


            }
        });
        // Checking the box adds every class not yet selected. Unchecking clears the selection only
        // when the state is 1, meaning the box was last checked by the user rather than synced
        // automatically.
        cbSelectAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    classSelectAllState = 1;
                    for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classes) {
                        if (!selectedClasses.contains(bean))
                            selectedClasses.add(bean);
                    }
                    classAdapter.notifyItems();
                } else if (classSelectAllState == 1) {
                    selectedClasses.clear();
                    classAdapter.notifyItems();
                    classSelectAllState = 0;
                }
            }
        });

        // The job adapter's click callback is also where each row is bound: it sets the label and
        // the checked state, then attaches the listener that edits selectedJobs.
        jobAdapter = new SelectableAdapter<>(mContext, jobTitles,
                new SelectableAdapter.ItemClickListener<HolidayClassJobListModel.DataBean.JobtitlesBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> holder,
                                              HolidayClassJobListModel.DataBean.JobtitlesBean item, int position) {
                        holder.checkBox.setText(item.getName());
                        holder.checkBox.setOnCheckedChangeListener(null);
                        if (selectedJobs.contains(item)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                                if (checked) {

                                    selectedJobs.add(item);

                                } else {
                                    if (selectedJobs.contains(item))
                                        selectedJobs.remove(item);
                                }
                                // The job select-all box follows the same size comparison and
                                // state reset used for classes.
                                if (selectedJobs.size() == jobTitles.size()) {
                                    jobSelectAllState = 0;
                                    cbSelectAllJob.setChecked(true);
                                } else {
                                    jobSelectAllState = 0;
                                    cbSelectAllJob.setChecked(false);
                                }
                            }
                        });

                    }
                });
        cbSelectAllJob.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jobSelectAllState = 1;
                    for (HolidayClassJobListModel.DataBean.JobtitlesBean bean : jobTitles) {
                        if (!selectedJobs.contains(bean))
                            selectedJobs.add(bean);
                    }
                    // After select-all, the job list is redrawn 500 ms later rather than inside
                    // the callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jobAdapter.notifyDataSetChanged();
                        }
                    }, 500);
                } else if (jobSelectAllState == 1) {
                    selectedJobs.clear();
                    jobAdapter.notifyDataSetChanged();
                    jobSelectAllState = 0;
                }
            }
        });


        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        rvJobList.setLayoutManager(new LinearLayoutManager(this));

        // Shows the class list, the job list or both according to roleFilter, which
        // setupRoleFilter has already set to 0 at this point in start-up.
        if (roleFilter == 1) {
            llClasContainer.setVisibility(View.VISIBLE);
            llJobContainer.setVisibility(View.GONE);

            rvClassList.setAdapter(classAdapter);
            classAdapter.refresh();
        } else if (roleFilter == 2) {
            llClasContainer.setVisibility(View.GONE);
            llJobContainer.setVisibility(View.VISIBLE);

            rvJobList.setAdapter(jobAdapter);
        } else if (roleFilter == 0) {
            llClasContainer.setVisibility(View.VISIBLE);
            llJobContainer.setVisibility(View.VISIBLE);

            rvClassList.setAdapter(classAdapter);
            classAdapter.refresh();
            rvJobList.setAdapter(jobAdapter);
        }
        rvClassList.setItemAnimator(new DefaultItemAnimator());
        rvClassList.setNestedScrollingEnabled(false);

        rvJobList.setItemAnimator(new DefaultItemAnimator());
        rvJobList.setNestedScrollingEnabled(false);
    }

    /**
     * The type codes are 1 holiday, 2 half day, 3 week-off and 4 event. Holiday, half day and
     * event start selected, so the first request sends those three ids, for example "1,2,4", and
     * leaves week-offs out.
     */
    private void setupTypeFilter() {

        List<GenericAPIResponse> data = new ArrayList<>();
        data.add(new GenericAPIResponse(1, getResources().getString(R.string.Holiday)));
        data.add(new GenericAPIResponse(2, getResources().getString(R.string.HalfDay)));
        data.add(new GenericAPIResponse(3, getResources().getString(R.string.WeekOff)));
        data.add(new GenericAPIResponse(4, getResources().getString(R.string.Event)));

        selectedTypes.add(data.get(0));
        selectedTypes.add(data.get(1));
        selectedTypes.add(data.get(3));
        typeAdapter = new SelectableAdapter<>(mContext, data, new SelectableAdapter.ItemClickListener<GenericAPIResponse>() {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<GenericAPIResponse> holder,
                                      GenericAPIResponse item, int position) {
                holder.checkBox.setText(item.getMsg());
                holder.checkBox.setOnCheckedChangeListener(null);
                // contains compares against the same instances added above, so these rows bind as
                // checked at start-up.
                if (selectedTypes.contains(item)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        if (checked) {
                            selectedTypes.add(item);

                        } else {
                            if (selectedTypes.contains(item))
                                selectedTypes.remove(item);

                        }
                    }
                });
            }

        });
        rvTypeList.setAdapter(typeAdapter);
        rvTypeList.setItemAnimator(new DefaultItemAnimator());
        rvTypeList.setNestedScrollingEnabled(false);

    }

    /**
     * Role options are 0 All, 1 Student and 2 Staff, and "All" starts active. A tap re-highlights
     * the row, re-fetches the class/job options for that role and toggles the containers; holidays
     * are reloaded only when Apply is tapped.
     */
    private void setupRoleFilter() {
        List<GenericAPIResponse> data = new ArrayList<>();
        data.add(new GenericAPIResponse(0, getResources().getString(R.string.All)));
        data.add(new GenericAPIResponse(1, getResources().getString(R.string.Student)));
        data.add(new GenericAPIResponse(2, getResources().getString(R.string.Staff_Members)));
        roleFilter = data.get(0).getStatus();

        roleFilterAdapter = new GenericListAdapter<>(mContext, data, new GenericListAdapter.ItemBinder<GenericAPIResponse>() {

            @Override
            public void bind(GenericListAdapter.ViewHolder<GenericAPIResponse> item, GenericAPIResponse roles, int position) {
                // The active role is drawn in primary blue at full opacity with its indicator
                // shown; the other rows are grey at 0.54 opacity with the indicator hidden.
                if (roleFilter == roles.getStatus()) {
                    item.textView.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                    item.textView.setAlpha(1);
                    item.indicator.setVisibility(View.VISIBLE);
                } else {
                    item.textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_60));
                    item.textView.setAlpha((float) 0.54);
                    item.indicator.setVisibility(View.INVISIBLE);
                }
                item.textView.setText(roles.getMsg());
                item.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        roleFilter = roles.getStatus();
                        roleFilterAdapter.notifyDataSetChanged();
                        loadClassAndJobList();

                        if (roleFilter == 1) {
                            llClasContainer.setVisibility(View.VISIBLE);
                            llJobContainer.setVisibility(View.GONE);
                        } else if (roleFilter == 2) {
                            llClasContainer.setVisibility(View.GONE);
                            llJobContainer.setVisibility(View.VISIBLE);
                        } else if (roleFilter == 0) {
                            llClasContainer.setVisibility(View.VISIBLE);
                            llJobContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        });
        rvSelectRoles.setAdapter(roleFilterAdapter);
        rvSelectRoles.setItemAnimator(new DefaultItemAnimator());
        rvSelectRoles.setNestedScrollingEnabled(false);

    }

    /**
     * Week-off rows open the detail sheet with a WeekoffDataBean. Their edit actions pass
     * IS_HOLIDAY_DATABEAN 0 so the week-off editor reads the other bean type, and delete passes
     * the bean as the second argument.
     */
    private void setupWeekOffList() {
        weekOffAdapter = new AdapterWeekOff(mContext, weekOffList, new AdapterWeekOff.ItemClickListener() {
            @Override
            public void onItemClick(HolidayDataModel.WeekoffDataBean item) {

                holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                showDetailSheet(null, item);
            }
        });
        rvWeekOffList.setAdapter(weekOffAdapter);
        weekOffAdapter.setMenuListener(new AdapterWeekOff.MenuClickListener() {
            @Override
            public void onMenuItemClick(View view, PowerMenuItem item, int position, HolidayDataModel.WeekoffDataBean dataItem) {
                if (item.getTitle().equalsIgnoreCase(getString(R.string.edit))) {
                    switch (dataItem.getType()) {
                        case 1:
                            Intent intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            intent.putExtra("IS_HOLIDAY_DATABEAN", 0); // WeekOff Edit
                            startActivity(intent);
                            break;
                        case 3:

                            intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            intent.putExtra("IS_HOLIDAY_DATABEAN", 0); // WeekOff Edit
                            startActivity(intent);
                            break;
                        case 4:
                            intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
                            intent.putExtra("EditHoliday", dataItem);
                            startActivity(intent);
                            break;
                    }
                } else if (item.getTitle().equalsIgnoreCase(getString(R.string.delete))) {

                    confirmDelete(null, dataItem, position, 1);
                }
            }
        });
    }

    /**
     * The lists are recreated before any adapter is built, because the adapters keep references to
     * these exact lists. setupRoleFilter must run before setupClassAndJobFilters, which reads
     * roleFilter to choose its containers.
     */
    private void initAdapters() {
        holidayEvents = new ArrayList<>();
        allHolidays = new ArrayList<>();
        holidayDates = new ArrayList<>();
        dayEvents = new ArrayList<>();

        setupHolidayEvents();
        setupAllHolidayList();
        setupRoleFilter();
        setupClassAndJobFilters();
        setupTypeFilter();
        setupWeekOffList();


    }


    /**
     * The staff text starts collapsed; the arrow's rotation decides whether the next tap expands
     * or collapses it.
     */
    private void setupStaffToggle() {
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(v -> toggleStaffText(btToggleTextStaff));
    }

    private void setupToolbar() {
        setSupportActionBar(calendarToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.academic_planner));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
    }

    /**
     * Posted so it runs after layout has measured the target; it then scrolls to the target's
     * bottom edge, using the fixed horizontal value as given.
     */
    public static void scrollToView(final NestedScrollView scroll, final View target) {

        scroll.post(new Runnable() {
            @Override
            public void run() {

                int x = target.getBottom();
                scroll.scrollTo(500, x);

            }
        });
    }


    /**
     * A set removes duplicate ids. Its toString, such as "[3, 7]", has the brackets removed and is
     * passed through removeWhitespace to get the request form; no selection gives an empty string.
     */
    private String getSelectedClassIds() {
        Set<String> idSet = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean classBean : selectedClasses) {
            idSet.add(String.valueOf(classBean.getId()));
        }
        selectedClassIds = idSet.toString();

        selectedClassIds = selectedClassIds.replace("[", "");
        selectedClassIds = selectedClassIds.replace("]", "");
        selectedClassIds = AppUtils.removeWhitespace(selectedClassIds);
        return selectedClassIds;
    }

    /**
     * Same conversion for type codes. With the default selection it yields ids 1, 2 and 4, in
     * whatever order the HashSet iterates.
     */
    private String getSelectedTypeIds() {
        Set<String> idSet = new HashSet<>();
        for (GenericAPIResponse t : selectedTypes) {
            idSet.add(String.valueOf(t.getStatus()));
        }
        selectedTypeIds = idSet.toString();

        selectedTypeIds = selectedTypeIds.replace("[", "");
        selectedTypeIds = selectedTypeIds.replace("]", "");
        selectedTypeIds = AppUtils.removeWhitespace(selectedTypeIds);


        return selectedTypeIds;
    }

    private String getSelectedJobIds() {
        Set<String> idSet = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean jobBean : selectedJobs) {
            idSet.add(String.valueOf(jobBean.getId()));
        }
        selectedJobIds = idSet.toString();

        selectedJobIds = selectedJobIds.replace("[", "");
        selectedJobIds = selectedJobIds.replace("]", "");
        selectedJobIds = AppUtils.removeWhitespace(selectedJobIds);


        return selectedJobIds;
    }


    /**
     * Binds whichever bean is non-null. If the sheet is already expanded it is collapsed first, so
     * the new content opens with a fresh expansion.
     */
    private void showDetailSheet(HolidayDataModel.DataBean data, HolidayDataModel.WeekoffDataBean dataBeans) {
        if (data != null) {
            bindHolidayDetail(data);
        }
        if (dataBeans != null) {
            bindWeekOffDetail(dataBeans);
        }
        if (detailSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            detailSheet.setPeekHeight(0);
            detailSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }
        detailSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        // One second after opening, the list sheet is hidden and the calendar, the app bar and
        // both toolbar actions are disabled, so the background cannot be used while the detail is
        // open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                AppUtils.setEnabledRecursive(nestedInclude, false);
                AppUtils.setEnabledRecursive(appBar, false);
                calendarToolbar.findViewById(R.id.action_filter).setClickable(false);
                calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
                getSupportActionBar().hide();
                fabCreateHoliday.setVisibility(View.GONE);

            }
        }, 1000);


        // The callback is set again on every call. Collapsing undoes the disabling above and
        // restores the list sheet and the create button by rights; hiding shows the action bar and
        // keeps the button hidden.
        detailSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    AppUtils.setEnabledRecursive(nestedInclude, true);
                    AppUtils.setEnabledRecursive(appBar, true);
                    calendarToolbar.findViewById(R.id.action_filter).setClickable(true);
                    calendarToolbar.findViewById(R.id.actionInfo).setClickable(true);
                    getSupportActionBar().show();
                    if (holidayData != null) {
                        if (holidayData.isHoliday_create_rights())
                            fabCreateHoliday.setVisibility(View.VISIBLE);
                        else fabCreateHoliday.setVisibility(View.GONE);
                    }

                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    AppUtils.setEnabledRecursive(nestedInclude, false);
                    AppUtils.setEnabledRecursive(appBar, false);
                    calendarToolbar.findViewById(R.id.action_filter).setClickable(false);
                    calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
                    getSupportActionBar().hide();
                    fabCreateHoliday.setVisibility(View.GONE);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                    fabCreateHoliday.setVisibility(View.GONE);
                }

            }

            // The dimming overlay's alpha follows the slide offset, so it fades in as the sheet
            // rises.
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        btnCloseDetailBottomSheet.setOnClickListener(v -> {
            if (detailSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                detailSheet.setPeekHeight(0);
                detailSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }

        });

    }

    /**
     * Sets up the calendar and limits it to the academic year. For the institute record whose
     * section id equals the selected year id, getCode is read as the start date and getDescription
     * as the end date, both as yyyy-MM-dd; if there is no match or a parse fails, the bound stays
     * at today.
     */
    private void initCalender() {
        calendarDecorator = new CalendarDecorator();
        // Set up listeners
        widget.setOnDateChangedListener(this);
        widget.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        widget.setLeftArrow(R.drawable.ic_calender_left_arrow);
        widget.setRightArrow(R.drawable.ic_calender_right_arrow);
        LocalDate today = LocalDate.now();
        widget.setSelectedDate(today);
        // Date.getMonth is zero-based, so March gives 2 + 1 = "03".
        selectedMonth = String.format("%02d", (Calendar.getInstance().getTime().getMonth() + 1));
        selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));


        LocalDate institutionStart = today;
        LocalDate institutionEnd = today;

        for (OfflineClassGroup classGroupRecord : instituteSettings.getComments()) {
            if (String.valueOf(classGroupRecord.getSectionId()).equalsIgnoreCase(AppUtils.SessionPrefs.getSelectedYearId()))
            { String date = classGroupRecord.getCode();
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date mDate = inputFormat.parse(date);
                    String day = (String) DateFormat.format("dd", mDate);
                    String monthNumber = (String) DateFormat.format("MM", mDate);
                    String year = (String) DateFormat.format("yyyy", mDate);
                    institutionStart = LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day));
                    // Only month numbers are compared, the year is ignored; with today in "02" and
                    // the year starting in "06", selectedMonth becomes "06".
                    if (Integer.parseInt(selectedMonth) < Integer.parseInt(monthNumber)) {
                        selectedMonth = monthNumber;
                    }
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }

                date= classGroupRecord.getDescription();
                try {
                    Date mDate = inputFormat.parse(date);
                    String day = (String) DateFormat.format("dd", mDate);
                    String monthNumber = (String) DateFormat.format("MM", mDate);
                    String year = (String) DateFormat.format("yyyy", mDate);

                    institutionEnd = LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }



            }
        }


        // The start and end bounds found above are passed to the calendar's state builder.
        final MaterialCalendarView.StateBuilder stateBuilder = widget.state().edit();

        stateBuilder.setMinimumDate(institutionStart);
        stateBuilder.setMaximumDate(institutionEnd);
        stateBuilder.commit();

        widget.addDecorator(calendarDecorator);
        widget.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
        widget.setTileHeightDp(35);
        widget.setTileWidthDp(50);
        widget.setSelectionColor(getResources().getColor(R.color._red));
        widget.setBackgroundColor(getResources().getColor(R.color.blue));


        widget.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // CalendarDay months are 1-based here, so no +1 is needed. A month change reloads
                // only that month; the whole-year list is left as it was.
                selectedMonth = String.format("%02d", date.getMonth());
                selectedYear = String.valueOf(date.getYear());
                loadHolidays(selectedMonth, String.valueOf(selectedYear), getSelectedTypeIds());

            }
        });


    }

    /**
     * Start-up order: the selections are cleared, the institute settings are read before
     * initCalender loops over them, and the adapters are built before the sheets. The filter and
     * detail sheets start collapsed. The monthly load comes last because its callbacks use the
     * adapters.
     */
    private void initialization() {
        ButterKnife.bind(this);
        selectedTypes.clear();
        selectedClasses.clear();
        selectedJobs.clear();

        instituteSettings = new DatabaseHelper().getCurrentInstitute();

        setupToolbar();
        setupNoConnection();
        initCalender();
        initAdapters();
        setupBottomSheet();
        setupStaffToggle();
        filterSheet = BottomSheetBehavior.from(bottomSheetFilter);
        filterSheet.setPeekHeight(0);
        filterSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        detailSheet = BottomSheetBehavior.from(bottomSheetDetailHoliday);
        detailSheet.setPeekHeight(0);
        detailSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);


        // Registered after setupBottomSheet because the listener uses holidayListSheet.
        appBar.addOnOffsetChangedListener(offsetChangedListener);
        // Each create button opens its editor: holiday/event or week-off/half day.
        fabHolidayEventBtn.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
            startActivity(intent);
            fabCreateHoliday.close(true);
        });
        fabHalfDayBtn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
            startActivity(intent);
            fabCreateHoliday.close(true);
        });
        fabCreateHoliday.setClosedOnTouchOutside(true);
        // While the button menu is open the calendar and the app bar are disabled, and the action
        // bar is hidden after a second; closing the menu reverses both, again after a second.
        fabCreateHoliday.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    AppUtils.setEnabledRecursive(nestedInclude, false);
                    AppUtils.setEnabledRecursive(appBar, false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSupportActionBar().hide();
                        }
                    }, 1000);
                } else {
                    AppUtils.setEnabledRecursive(nestedInclude, true);
                    AppUtils.setEnabledRecursive(appBar, true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSupportActionBar().show();
                        }
                    }, 1000);
                }

            }
        });

        // selectedMonth is reset here to the current month, replacing any value initCalender
        // chose, before the first monthly load.
        selectedMonth = String.format("%02d", (Calendar.getInstance().getTime().getMonth() + 1));
        selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        loadHolidays(selectedMonth, selectedYear, getSelectedTypeIds());

    }


    /**
     * alpha is 1 with the app bar fully expanded (offset 0) and 0 when fully collapsed. With a
     * scroll range of 400, an offset of -100 gives 0.75 and keeps dummyView visible, while -200
     * gives exactly 0.5 and hides it. A scroll range of 0 makes alpha NaN, so all three checks
     * fail and dummyView is hidden.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            float alpha = 1 - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            if (alpha == 1) {
                holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (holidayData != null) {
                    if (holidayData.isHoliday_create_rights()) fabCreateHoliday.setVisibility(View.VISIBLE);
                    else fabCreateHoliday.setVisibility(View.GONE);
                }

            }
            if (alpha == 0) {
                holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fabCreateHoliday.setVisibility(View.GONE);
            }

            if (alpha > .5)
                dummyView.setVisibility(View.VISIBLE);
            else dummyView.setVisibility(View.GONE);

        }
    };

    /**
     * If the filter sheet is already expanded it is collapsed first and then expanded again. Its
     * callback re-enables or disables the background and the info action in the same way the
     * detail sheet does.
     */
    private void setupFilterSheet() {
        if (filterSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheet.setPeekHeight(0);
            filterSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }
        filterSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        filterSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);

                    holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    AppUtils.setEnabledRecursive(nestedInclude, true);
                    AppUtils.setEnabledRecursive(appBar, true);
                    calendarToolbar.findViewById(R.id.actionInfo).setClickable(true);

                    getSupportActionBar().show();

                    if (holidayData != null) {
                        if (holidayData.isHoliday_create_rights())
                            fabCreateHoliday.setVisibility(View.VISIBLE);
                        else fabCreateHoliday.setVisibility(View.GONE);
                    }
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    AppUtils.setEnabledRecursive(nestedInclude, false);
                    AppUtils.setEnabledRecursive(appBar, false);
                    calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
                    getSupportActionBar().hide();
                    fabCreateHoliday.setVisibility(View.GONE);
                }
                // Hiding the filter sheet also brings the list sheet back to collapsed and
                // restores the create button by rights.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                    holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    if (holidayData != null) {
                        if (holidayData.isHoliday_create_rights())
                            fabCreateHoliday.setVisibility(View.VISIBLE);
                        else fabCreateHoliday.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        // Apply reloads the month and then the whole year with freshly built id strings, and then
        // collapses the sheet.
        txtApplyFilter.setOnClickListener(v -> {
            loadHolidays(selectedMonth, String.valueOf(selectedYear), getSelectedTypeIds());
            loadHolidays("", "", getSelectedTypeIds());
            filterSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        });
        // Clear empties every selection, including the types, so the next requests send empty
        // type, class and job id strings and role 0; all four adapters are rebound before both
        // views reload.
        txtClearFilter.setOnClickListener(v -> {
            selectedTypes.clear();
            selectedClasses.clear();
            selectedJobs.clear();
            roleFilter = 0;
            typeAdapter.notifyDataSetChanged();
            classAdapter.notifyItems();
            classAdapter.refresh();
            jobAdapter.notifyDataSetChanged();
            roleFilterAdapter.notifyDataSetChanged();
            llClasContainer.setVisibility(View.VISIBLE);
            llJobContainer.setVisibility(View.VISIBLE);
            loadClassAndJobList();

            loadHolidays("", "", getSelectedTypeIds());
            loadHolidays(selectedMonth, String.valueOf(selectedYear), getSelectedTypeIds());



            if (filterSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                filterSheet.setPeekHeight(0);
                filterSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        });
    }

    public HolidayDataModel getHolidayData() {
        return holidayData;
    }

    /**
     * Toggles the tapped row's selection inside AllHolidayAdapter; it does not change the filters
     * or the lists.
     */
    @Override
    public void onItemClick(int position) {

        if (allHolidayAdapter.isSectionExpanded(allHolidayAdapter.getSectionIndex(position)))
            allHolidayAdapter.collapseSection(allHolidayAdapter.getSectionIndex(position));
        else
            allHolidayAdapter.expandSection(allHolidayAdapter.getSectionIndex(position));
    }

    /**
     * Pairs one dd-MM-yyyy date with the type code of the event covering it, so ColorLoaderTask
     * can give each date the colours of all its events.
     */
    public class CalendarEvent {
        private String _date;
        private int _type;

        public CalendarEvent(String date, int type) {
            _date = date;
            _type = type;
        }

        public String getDate() {
            return _date;
        }

        public int getType2() {
            return _type;
        }
    }

    /**
     * Returns true when it starts rotating from 0 to 180 degrees, which toggleStaffText treats as
     * expand; any other current rotation turns back to 0 and returns false.
     */
    public boolean rotateArrow(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Back closes the topmost open layer first, in the order filter sheet, detail sheet, list
     * sheet, and only then leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (filterSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheet.setPeekHeight(0);
            filterSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else if (detailSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            detailSheet.setPeekHeight(0);
            detailSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else if (holidayListSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            holidayListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else super.onBackPressed();


    }


    private void toggleStaffText(View v) {
        if (rotateArrow(v))
            ViewAnimation.expand(lytExpandTextStaff, () -> scrollToView(nestedScrollView, lytExpandTextStaff));
        else ViewAnimation.collapse(lytExpandTextStaff);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the exam-schedule menu with its search and calendar items hidden, which leaves
        // the filter and info actions this activity handles.
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_calender).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        selectedDay = date.getDay();
        selectedCalMonth = date.getMonth();
        selectedYear = String.valueOf(date.getYear());

        // Built as dd-MM-yyyy, for example "05-03-2024" for 5 March 2024. Dates outside the loaded
        // month are never in holidayDates, so tapping them only shows the toast.
        final String selectedDate = String.format("%02d", selectedDay) + "-" + String.format("%02d", selectedCalMonth) + "-" + selectedYear;

        if (!holidayDates.contains(selectedDate)) {
            Toast.makeText(HolidayCalenderActivity.this, "No holiday on this date!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Single-day events are matched on start in yyyy-MM-dd form ("2024-03-05"), while
        // multi-day events are matched through their expanded dd-MM-yyyy dates; the first matching
        // event wins.
        final String selectedDate1 = selectedYear + "-" + String.format("%02d", selectedCalMonth) + "-" + String.format("%02d", selectedDay);
        for (int i = 0; i < holidayEvents.size(); i++) {
            if (holidayEvents.get(i).getStart().equalsIgnoreCase(holidayEvents.get(i).getEnd())) {

                if (holidayEvents.get(i).getStart().equalsIgnoreCase(selectedDate1)) {
                    selectedDatePosition = i;
                    break;
                }

            } else {
                List<String> dates111 = new ArrayList<>();
                dates111.addAll(AppUtils.getDatesBetween(holidayEvents.get(i).getStart(), holidayEvents.get(i).getEnd()));

                if (dates111.contains(selectedDate)) {
                    for (int i2 = 0; i2 < dates111.size(); i2++) {
                        selectedDatePosition = i;
                    }
                    break;
                }
            }
        }
        // Takes the Y position of the matching row among rvEvents' current children and scrolls
        // nestedInclude to that offset.
        for (int i = 0; i < 2; i++) {
            float y = rvEvents.getChildAt(selectedDatePosition).getY();
            nestedInclude.smoothScrollTo(0, (int) y);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // The options are fetched only if no listing has succeeded yet. The list sheet and the
            // action bar are hidden before the filter sheet opens.
            case R.id.action_filter:

                if (classJobData.isEmpty())
                    loadClassAndJobList();
                holidayListSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                getSupportActionBar().hide();

                setupFilterSheet();
                return true;
            case R.id.actionInfo:
                showTooltip(R.id.actionInfo);
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Every resume reloads the month, and the flag makes the first success also reload the year,
     * so edits made in the create screens show on return. The legend tooltip appears once, 500 ms
     * after the first run, because the flag is written false right away.
     */
    @Override
    protected void onResume() {
        pendingRefresh = true;
        loadHolidays(selectedMonth, String.valueOf(selectedYear), getSelectedTypeIds());
        if (PrefsHelper.getBoolean("firstrunHoliday", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTooltip(R.id.actionInfo);
                }
            }, 500);

        }
        PrefsHelper.putBoolean("firstrunHoliday", false);
        PrefsHelper.commit();
        super.onResume();
    }

    /**
     * Shows a local notification through a new NotificationHelper each time; the intent brings the
     * user back to this calendar.
     */
    private void showHolidayNotification(
            final Context context, String msg, String title, String holidayID,
            Intent intent
    ) {
        notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(msg, title, holidayID, intent);
    }

    /**
     * Schedules an alarm at the holiday's start_date, parsed as yyyy-MM-dd HH:mm:ss; the month is
     * reduced by 1 because Calendar months start at 0. A parse failure leaves the calendar at the
     * current time, and a missing or non-numeric holiday_id makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static void notificationTime(Context context, JSONObject jsonObject) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        Calendar calendar = Calendar.getInstance();
        java.text.DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startDate = jsonObject.optString("start_date");
        try {
            Date mDate = inputFormat.parse(startDate);
            String day = (String) DateFormat.format("dd", mDate);
            String monthNumber = (String) DateFormat.format("MM", mDate);
            String year = (String) DateFormat.format("yyyy", mDate);
            String hour = (String) DateFormat.format("HH", mDate);
            String minute = (String) DateFormat.format("mm", mDate);
            String second = (String) DateFormat.format("ss", mDate);
            calendar.set(Integer.valueOf(year), Integer.valueOf(monthNumber) - 1, Integer.valueOf(day),
                    Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        AlarmUtil.setAlarm(context, intent, Integer.valueOf(jsonObject.optString("holiday_id")), jsonObject, calendar);
    }

    private void showTooltip(int id) {

        tooltipBuilder = null;

        if (tooltipBuilder != null) return;
        // HTML legend linking each dot colour to its type word, rendered with Html.fromHtml as the
        // tooltip's secondary text.
        String colorText = "<font color=\"#E72A02\"><bold>● RED</bold></font> = " + getResources().getString(R.string.Holiday) + "<br />"
                + "<font color=\"#999999\"><bold>● GREY</bold></font> = " + getResources().getString(R.string.HalfDay) + "<br />"
                + "<font color=\"#dea01e\"><bold>● ORANGE</bold></font> = " + getResources().getString(R.string.WeekOff) + "<br />"
                + "<font color=\"#388E3C\"><bold>● GREEN</bold></font> = " + getResources().getString(R.string.Event) + "<br />";


        tooltipBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
        tooltipBuilder.setTarget(id);
        tooltipBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
        tooltipBuilder.setPrimaryText(getString(R.string.toolTipHolidayModule));
        tooltipBuilder.setSecondaryText(Html.fromHtml(colorText));
        // When the prompt reports state 4 or 6, both the prompt and the builder are released, so a
        // later call starts from scratch.
        tooltipBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(MaterialTapTargetPrompt _prompt, int state) {
                if (state == 4 || state == 6) {
                    if (tooltipPrompt != null) {
                        tooltipPrompt.finish();
                        tooltipPrompt.dismiss();
                        tooltipPrompt = null;
                    }
                    if (tooltipBuilder != null) {

                        tooltipBuilder = null;
                    }
                }
            }
        });
        // A new prompt is built only when none is held, so a prompt that is still open is reused.
        if (tooltipPrompt == null)
            tooltipPrompt = tooltipBuilder.create();
        tooltipBuilder.show();
    }

    // Collects the dot colours of every holiday date for the calendar decorators.
    private class ColorLoaderTask extends AsyncTask<Void, Void, HashMap<String, HashSet<Integer>>> {

        // Copies taken on the main thread when the task is created, so the background work reads
        // lists that later loads do not change.
        private final ArrayList<String> holidayDates = new ArrayList<>(HolidayCalenderActivity.this.holidayDates);
        private final ArrayList<CalendarEvent> dayEvents = new ArrayList<>(HolidayCalenderActivity.this.dayEvents);

        /**
         * Builds a map from each dd-MM-yyyy date to the set of colours of its events. A date with
         * a holiday and an event gets {red, green}, and two holidays on one date still give a
         * single red because the value is a set. Codes outside 1–4 give an empty set.
         */
        @Override
        protected HashMap<String, HashSet<Integer>> doInBackground(Void... voids) {

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -2);
            List<CalendarDay> list_dates = new ArrayList<>();

            if (holidayDates != null && holidayDates.size() > 0) {

                for (int i = 0; i < holidayDates.size(); i++) {

                    String date = holidayDates.get(i);
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        Date mDate = inputFormat.parse(date);
                        String day = (String) DateFormat.format("dd", mDate);
                        String monthNumber = (String) DateFormat.format("MM", mDate);
                        String year = (String) DateFormat.format("yyyy", mDate);

                        list_dates.add(CalendarDay.from(LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day))));

                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }
                }
            }

            HashMap<String, HashSet<Integer>> dateMap = new HashMap<String, HashSet<Integer>>();
            for (int i = 0; i < dayEvents.size(); i++) {

                // For a date already in the map, its existing set gets the new colour; otherwise a
                // new set is created for it.
                if (dateMap.keySet().contains(dayEvents.get(i).getDate())) {

                    HashSet<Integer> colors = new HashSet<>();
                    colors = dateMap.get(dayEvents.get(i).getDate());

                    if (dayEvents.get(i).getType2() == 1) {
                        colors.add(getResources().getColor(R.color.red_new));
                    } else if (dayEvents.get(i).getType2() == 2)
                        colors.add(getResources().getColor(R.color.grey_20));
                    else if (dayEvents.get(i).getType2() == 3)
                        colors.add(getResources().getColor(R.color.orange_400));
                    else if (dayEvents.get(i).getType2() == 4)
                        colors.add(getResources().getColor(R.color.green_700));
                    dateMap.put(dayEvents.get(i).getDate(), colors);
                } else {
                    HashSet<Integer> colors = new HashSet<>();
                    if (dayEvents.get(i).getType2() == 1) {
                        colors.add(getResources().getColor(R.color.red_new));
                    } else if (dayEvents.get(i).getType2() == 2) {
                        colors.add(getResources().getColor(R.color.grey_20));
                    } else if (dayEvents.get(i).getType2() == 3) {
                        colors.add(getResources().getColor(R.color.orange_400));
                    } else if (dayEvents.get(i).getType2() == 4) {
                        colors.add(getResources().getColor(R.color.green_700));
                    }
                    dateMap.put(dayEvents.get(i).getDate(), colors);
                }
            }

            return dateMap;
        }

        /**
         * Skipped if the activity is finishing. Otherwise each date in the map is parsed back from
         * dd-MM-yyyy and gets its own EventDecorator with that date's colour set.
         */
        @Override
        protected void onPostExecute(HashMap<String, HashSet<Integer>> colorCodes) {
            super.onPostExecute(colorCodes);


            if (isFinishing()) {
                return;
            }

            widget.removeDecorators();
            widget.addDecorator(calendarDecorator);


            List<CalendarDay> list_dates = new ArrayList<>();
            Set<String> datesColor = colorCodes.keySet();

            for (String date : datesColor) {

                SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date mDate = inputFormat.parse(date);
                    String day = (String) DateFormat.format("dd", mDate);
                    String monthNumber = (String) DateFormat.format("MM", mDate);
                    String year = (String) DateFormat.format("yyyy", mDate);

                    CalendarDay calenderDay = CalendarDay.from(LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day)));
                    list_dates.add(calenderDay);

                    EventDecorator eventDecorator = new EventDecorator(calenderDay, colorCodes.get(date));
                    widget.addDecorators(eventDecorator);

                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
            }

        }
    }


}
