/*
 * Lets a user create or edit a weekly day off for chosen classes and/or staff job titles, then
 * sends it to the server. onCreate decides between edit and create from the intent extra, turns
 * any edit payload into holidayData, binds views and runs initialization. The setup steps prefill
 * radios and checkbox lists from holidayData and attach listeners. Checking the student or staff
 * box fetches classrooms or job titles through fetchClassJobList. Row, department and select-all
 * listeners keep the selection lists, the select-all boxes and their state flags in step. On
 * submit, validateAndSubmit checks the selections, and submitWeekOff turns them into
 * comma-separated strings for the create/update call, closing the screen on success.
 */
package com.lorriro.holidayCalendarModule.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.holidayCalendarModule.adapters.ClassListAdapter;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.HolidayClassJobListModel;
import com.lorriro.model.HolidayDataModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in the fields below and is read and written by the many listeners set up in
 * initialization; holidayData must be assigned before initialization runs because most setup steps
 * branch on it.
 */
public class HolidayCalenderCreateWeekOffActivity extends BaseActivity {
    private static final String logTag = HolidayCalenderCreateWeekOffActivity.class.getSimpleName();

    /**
     * Classrooms returned by the last student fetch; cleared and refilled in place on each fetch
     * and handed to ClassListAdapter, so the adapter reads this same list instance.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> classList = new ArrayList<>();
    /**
     * Classrooms the user has chosen; the same list object is passed to ClassListAdapter, so
     * additions and removals here are what its rows show after a refresh. Every add is guarded by
     * a contains check, which keeps duplicates out.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClasses = new ArrayList<>();
    /**
     * Job titles from the last staff fetch; staffAdapter is built on this list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> jobTitleList = new ArrayList<>();
    /**
     * Chosen job titles, turned into the staff id string by buildSelectedStaffIds.
     */
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> selectedJobTitles = new ArrayList<>();

    /**
     * Chosen frequency values, each one of the strings in dayFrequencyOptions; emptied whenever
     * the all-off day type is picked.
     */
    private List<String> selectedDayFrequencies = new ArrayList<>();
    /**
     * Fixed options 1 to 5, filled by setupDayFrequencyList.
     */
    private List<String> dayFrequencyOptions = new ArrayList<>();

    /**
     * Created in setupClassList; the class fetch callback and the checkbox listeners call it, so
     * setupClassList has to run before any class fetch.
     */
    ClassListAdapter classAdapter;
    private SelectableAdapter staffAdapter;
    private SelectableAdapter dayFrequencyAdapter;
    /**
     * Type passed to the most recent fetch: 1 for classrooms, 2 for job titles.
     */
    private int targetType;
    /**
     * selectedClassIds and selectedStaffIds are overwritten as a side effect of the build methods;
     * dayType holds 0, 1 or 2 and dayName a lowercase weekday, both empty until a radio is
     * checked.
     */
    private String selectedClassIds = "", selectedStaffIds = "", dayType = "", dayName = "";

    /**
     * Null when creating; in edit mode it holds the entry being edited, either passed in directly
     * or copied from weekOffData in onCreate.
     */
    private HolidayDataModel.DataBean holidayData;
    /**
     * Only set when the edit payload is not a DataBean; its values are copied into holidayData,
     * and the rest of the class reads holidayData instead.
     */
    private HolidayDataModel.WeekoffDataBean weekOffData;

    @BindView(R.id.cardSelectStudent)
    CardView cardSelectStudent;
    @BindView(R.id.btToggleTextStudent)
    ImageView btToggleTextStudent;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.progressbarSubmit)
    ProgressBar progressbarSubmit;

    @BindView(R.id.lytExpandTextStaff)
    LinearLayout lytExpandTextStaff;
    @BindView(R.id.btToggleTextStaff)
    ImageView btToggleTextStaff;
    @BindView(R.id.cardSelectStaff)
    CardView cardSelectStaff;
    @BindView(R.id.cbSelectAllStaff)
    CheckBox cbSelectAllStaff;
    @BindView(R.id.rvSelectStaff)
    RecyclerView rvSelectStaff;


    @BindView(R.id.lytExpandTextSelectDay)
    LinearLayout lytExpandTextSelectDay;
    @BindView(R.id.txtSelectStudent)
    TextView txtSelectStudent;
    @BindView(R.id.txtSelectDay)
    TextView txtSelectDay;
    @BindView(R.id.btToggleTextSelectDay)
    ImageView btToggleTextSelectDay;
    @BindView(R.id.cardSelectDay)
    CardView cardSelectDay;
    @BindView(R.id.rgDayType)
    RadioGroup rgDayType;
    @BindView(R.id.rbAllOff)
    AppCompatRadioButton rbAllOff;
    @BindView(R.id.rbAlternate)
    AppCompatRadioButton rbAlternate;
    @BindView(R.id.rbHalfDay)
    AppCompatRadioButton rbHalfDay;

    @BindView(R.id.rgDay)
    RadioGroup rgDay;
    @BindView(R.id.rbMonday)
    AppCompatRadioButton rbMonday;
    @BindView(R.id.rbTuesday)
    AppCompatRadioButton rbTuesday;
    @BindView(R.id.rbWednesday)
    AppCompatRadioButton rbWednesday;
    @BindView(R.id.rbThursday)
    AppCompatRadioButton rbThursday;
    @BindView(R.id.rbFriday)
    AppCompatRadioButton rbFriday;
    @BindView(R.id.rbSaturday)
    AppCompatRadioButton rbSaturday;
    @BindView(R.id.rbSunday)
    AppCompatRadioButton rbSunday;

    @BindView(R.id.lytExpandTextSelectDayFrequency)
    LinearLayout lytExpandTextSelectDayFrequency;
    @BindView(R.id.txtSelectDayFrequency)
    TextView txtSelectDayFrequency;
    @BindView(R.id.btToggleTextSelectDayFrequency)
    ImageView btToggleTextSelectDayFrequency;
    @BindView(R.id.cardSelectDayFrequency)
    CardView cardSelectDayFrequency;
    @BindView(R.id.cbSelectAllSelectDayFrequency)
    CheckBox cbSelectAllSelectDayFrequency;
    @BindView(R.id.rvSelectDayFrequency)
    RecyclerView rvSelectDayFrequency;

    @BindView(R.id.lytExpandTextClass)
    LinearLayout lytExpandTextClass;
    @BindView(R.id.rvSelectClass)
    RecyclerView rvSelectClass;


    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.nestedScrollViewDayFrequency)
    NestedScrollView nestedScrollViewDayFrequency;
    @BindView(R.id.rlayout1)
    RelativeLayout rlayout1;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.cbStudent)
    CheckBox cbStudent;
    @BindView(R.id.cbStaff)
    CheckBox cbStaff;

    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;

    /**
     * Select-all flags: 1 means the matching select-all box was last checked, so unchecking it
     * clears the whole selection; row listeners set 0 before they check or uncheck the box
     * themselves. Example: all five frequencies are chosen through select-all (flag 1) and the
     * user unchecks 3. The row listener sets the flag to 0 and unchecks select-all, whose listener
     * then sees 0 and leaves 1, 2, 4 and 5 selected.
     */
    private int selectAllClassState = 0;
    private int selectAllStaffState = 0;
    private int selectAllFrequencyState = 0;

    /**
     * Starts the frequency list collapsed; both the arrow and the card header toggle it.
     */
    private void setupDayFrequencySection() {
        lytExpandTextSelectDayFrequency.setVisibility(View.GONE);
        btToggleTextSelectDayFrequency.setOnClickListener(v -> toggleDayFrequencySection(btToggleTextSelectDayFrequency));
        cardSelectDayFrequency.setOnClickListener(v -> toggleDayFrequencySection(btToggleTextSelectDayFrequency));
    }

    /**
     * Same collapsed start and toggle wiring as the frequency section, for the job-title list.
     */
    private void setupStaffSection() {
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(v -> toggleStaffSection(btToggleTextStaff));
        cardSelectStaff.setOnClickListener(v -> toggleStaffSection(btToggleTextStaff));
    }

    /**
     * The title resource depends on the mode: create_weekoff when holidayData is null,
     * edit_weekoff otherwise. holidayData is set in onCreate before initialization, so the mode is
     * already known here.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (holidayData == null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.create_weekoff));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_weekoff));
        }
    }

    /**
     * Posting defers the scroll to a later turn of the UI thread, so getBottom is read at that
     * time rather than now; the vertical target is the view's bottom edge and the horizontal value
     * is fixed at 500.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Joins the ids of selectedClasses into a comma-separated string and also stores it in
     * selectedClassIds. The HashSet drops duplicate ids but gives no fixed order. Example: ids 12
     * and 7 give a set whose toString looks like [12, 7]; removing the brackets leaves 12, 7,
     * which then goes through AppUtils.removeWhitespace. An empty selection gives [] and so an
     * empty string.
     */
    private String buildSelectedClassIds() {
        Set<String> uniqueClassIds = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean classroom : selectedClasses) {
            uniqueClassIds.add(String.valueOf(classroom.getId()));
        }
        selectedClassIds = uniqueClassIds.toString();
        selectedClassIds = selectedClassIds.replace("[", "");
        selectedClassIds = selectedClassIds.replace("]", "");
        selectedClassIds = AppUtils.removeWhitespace(selectedClassIds);
        return selectedClassIds;
    }


    /**
     * Same set-then-strip steps as buildSelectedClassIds, applied to the chosen frequency strings,
     * without storing the result in a field. Choosing 2 and 4 gives something like 2, 4 before
     * removeWhitespace, in set order.
     */
    private String buildSelectedDayFrequencies() {
        Set<String> uniqueDayFrequencyIds = new HashSet<>();
        for (String dayFre : selectedDayFrequencies) {
            uniqueDayFrequencyIds.add(dayFre);
        }
        String dayFrequencies = uniqueDayFrequencyIds.toString()
                .replace("[", "").replace("]", "");
        return AppUtils.removeWhitespace(dayFrequencies);
    }

    /**
     * Builds the job-title id string the same way as buildSelectedClassIds, then adds the student
     * marker according to the two checkboxes.
     */
    private String buildSelectedStaffIds() {
        Set<String> uniqueJobIds = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean jobTitle : selectedJobTitles) {
            uniqueJobIds.add(String.valueOf(jobTitle.getId()));
        }
        selectedStaffIds = uniqueJobIds.toString();
        selectedStaffIds = selectedStaffIds.replace("[", "");
        selectedStaffIds = selectedStaffIds.replace("]", "");
        selectedStaffIds = AppUtils.removeWhitespace(selectedStaffIds);

        // "-3" stands for the students in the id list
        if (cbStaff.isChecked()) {
            if (cbStudent.isChecked()) {
                selectedStaffIds += ",-3";
            }
        } else if (cbStudent.isChecked()) {
            selectedStaffIds = "-3";
        }

        return selectedStaffIds;
    }

    /**
     * Expands or collapses the class list according to the arrow's new direction; the expand call
     * gets a callback that scrolls nestedScrollView to the list.
     */
    private void toggleStudentSection(View view) {
        if (toggleArrowRotation(view)) {
            ViewAnimation.expand(lytExpandTextClass,
                    () -> scrollToView(nestedScrollView, lytExpandTextClass));
        } else {
            ViewAnimation.collapse(lytExpandTextClass);
        }
    }

    /**
     * Same pattern for the frequency list, scrolling nestedScrollViewDayFrequency.
     */
    private void toggleDayFrequencySection(View view) {
        if (toggleArrowRotation(view)) {
            ViewAnimation.expand(lytExpandTextSelectDayFrequency,
                    () -> scrollToView(nestedScrollViewDayFrequency, lytExpandTextSelectDayFrequency));
        } else {
            ViewAnimation.collapse(lytExpandTextSelectDayFrequency);
        }
    }

    /**
     * The weekday list also scrolls nestedScrollViewDayFrequency, not nestedScrollView.
     */
    private void toggleDaySection(View view) {
        if (toggleArrowRotation(view)) {
            ViewAnimation.expand(lytExpandTextSelectDay,
                    () -> scrollToView(nestedScrollViewDayFrequency, lytExpandTextSelectDay));
        } else {
            ViewAnimation.collapse(lytExpandTextSelectDay);
        }
    }

    /**
     * Staff list version, scrolling nestedScrollView like the class list.
     */
    private void toggleStaffSection(View view) {
        if (toggleArrowRotation(view)) {
            ViewAnimation.expand(lytExpandTextStaff,
                    () -> scrollToView(nestedScrollView, lytExpandTextStaff));

        } else {
            ViewAnimation.collapse(lytExpandTextStaff);
        }
    }

    /**
     * Order matters. setupActionBar and the radio setups read holidayData. setupCheckboxListeners
     * registers the cbStudent and cbStaff listeners before its setupClassList call prefills those
     * boxes, so the prefill triggers the fetches. setupDayFrequencyList creates
     * dayFrequencyAdapter, which the all-off listener from setupDayTypeRadios uses; that listener
     * only runs on later user changes.
     */
    private void initialization() {
        setupActionBar();
        setupDayTypeRadios();
        setupDayRadios();
        setupDaySection();
        setupDayFrequencySection();
        setupStudentSection();
        setupStaffSection();
        setupDayFrequencyList();
        setupCheckboxListeners();
    }

    /**
     * Loads classrooms (targetType 1) or job titles (any other value) for the session's institute,
     * user and year, fills the matching list and, in edit mode, preselects what holidayData names.
     * With no network it returns before showing the progress dialog.
     */
    private void fetchClassJobList(int targetType) {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        showProgressDialog();
        ApiClient.getApiInterface().getHolidayClassJobListing(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                targetType).enqueue(new Callback<HolidayClassJobListModel>() {
            @Override
            public void onResponse(Call<HolidayClassJobListModel> call,
                                   Response<HolidayClassJobListModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) return;

                HolidayClassJobListModel responseBean = response.body();
                // Status 0 is treated as success; any other status shows the server message and
                // leaves the lists unchanged.
                if (responseBean.getStatus() == 0) {
                    // This is the method parameter captured by the callback, not the field, so
                    // each response fills the list it was requested for even if another fetch has
                    // started meanwhile.
                    if (targetType == 1) {
                        // Refilling in place keeps classAdapter, which holds this list, in step.
                        classList.clear();
                        classList.addAll(responseBean.getData().getClassrooms());
                        rvSelectClass.setAdapter(classAdapter);
                        classAdapter.notifyDataSetChanged();
                        cardSelectStudent.setVisibility(View.VISIBLE);
                        // Sections start collapsed; edit mode expands them further down, after
                        // preselecting.
                        classAdapter.collapseAllSections();
                        if (holidayData != null) {
                            // Prefill runs on every class fetch, so unchecking and then rechecking
                            // cbStudent restores the saved classes from holidayData.
                            if (!holidayData.getApplied_classrooms_ids().equals("")) {
                                // Splits on commas with any surrounding whitespace, e.g. "5 ,
                                // 8,11" gives 5, 8 and 11; each part is parsed with
                                // Integer.valueOf and compared to every fetched classroom id.
                                List<String> listAppliedClassIds = Arrays.asList(holidayData.getApplied_classrooms_ids().split("\\s*,\\s*"));

                                for (HolidayClassJobListModel.DataBean.ClassroomsBean classRoom : classList) {
                                    for (String appliedClassId : listAppliedClassIds) {
                                        int classId = Integer.valueOf(appliedClassId);
                                        if (classRoom.getId() == classId) {
                                            if (!selectedClasses.contains(classRoom)) {
                                                selectedClasses.add(classRoom);
                                            }
                                        }
                                    }
                                }

                                // The flag is reset before the programmatic setChecked, so an
                                // uncheck here never clears the prefilled selection through the
                                // select-all listener.
                                if (selectedClasses.size() == classList.size()) {
                                    selectAllClassState = 0;
                                    cbSelectAllClass.setChecked(true);
                                } else {
                                    selectAllClassState = 0;
                                    cbSelectAllClass.setChecked(false);
                                }
                                classAdapter.notifyDataSetChanged();
                                classAdapter.expandAllSections();

                                // Opens the class section and scrolls to it so the preselected
                                // classes are visible.
                                expandAndScroll(nestedScrollView, lytExpandTextClass);
                            }
                        }
                    } else {
                        // The job-title branch mirrors the class branch without section
                        // collapsing; staffAdapter already exists because setupStaffList runs
                        // during initialization, before any staff fetch can start.
                        jobTitleList.clear();
                        jobTitleList.addAll(responseBean.getData().getJobtitles());

                        rvSelectStaff.setAdapter(staffAdapter);
                        staffAdapter.notifyDataSetChanged();
                        cardSelectStaff.setVisibility(View.VISIBLE);

                        if (holidayData != null) {
                            // Prefill ids come from job_title_ids and use the same split and
                            // integer match as the classes.
                            if (!holidayData.getJob_title_ids().equals("")) {
                                List<String> listAppliedClassIds = Arrays.asList(holidayData.getJob_title_ids().split("\\s*,\\s*"));

                                for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitle : jobTitleList) {
                                    for (String appliedJobtitleId : listAppliedClassIds) {
                                        int jobTitlesId = Integer.valueOf(appliedJobtitleId);
                                        if (jobtitle.getId() == jobTitlesId) {
                                            if (!selectedJobTitles.contains(jobtitle)) {
                                                selectedJobTitles.add(jobtitle);
                                            }
                                        }
                                    }
                                }
                                staffAdapter.notifyDataSetChanged();
                                expandAndScroll(nestedScrollView, lytExpandTextStaff);

                                // Select-all shows whether every fetched title is preselected,
                                // with the flag cleared first as in the class branch.
                                if (selectedJobTitles.size() == jobTitleList.size()) {
                                    selectAllStaffState = 0;
                                    cbSelectAllStaff.setChecked(true);
                                } else {
                                    selectAllStaffState = 0;
                                    cbSelectAllStaff.setChecked(false);
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, responseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On failure only the dialog is hidden and the error goes to AppUtils.handleError; the
            // lists keep their previous contents.
            @Override
            public void onFailure(Call<HolidayClassJobListModel> call, Throwable error) {
                hideProgressDialog();
                AppUtils.handleError(error);
            }
        });
    }

    /**
     * Sends the form with the session ids, the three built strings, dayType and dayName. day_id is
     * empty for a new week off and holds the edited entry's id otherwise, which is the only
     * difference between create and update in this call.
     */
    private void submitWeekOff() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        String day_id = holidayData == null ? "" : holidayData.getId();

        // The submit button stays hidden while the request runs, so it cannot be tapped again
        // until a callback shows it once more.
        btnSubmit.setVisibility(View.GONE);
        progressbarSubmit.setVisibility(View.VISIBLE);

        ApiClient.getApiInterface().getCreateUpdateWeekOffResponse(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getSelectedDeptId(),
                buildSelectedStaffIds(),
                buildSelectedClassIds(),
                dayType,
                dayName,
                buildSelectedDayFrequencies(), day_id)
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response == null || response.body() == null) {
                            btnSubmit.setVisibility(View.VISIBLE);
                            progressbarSubmit.setVisibility(View.GONE);
                            return;
                        }

                        GenericAPIResponse responseBean = response.body();
                        // Status 0 means saved: the message is shown and the activity finishes.
                        // Otherwise the message is shown and the form stays open for another try.
                        if (responseBean.getStatus() == 0) {
                            Toast.makeText(mContext, responseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, responseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        btnSubmit.setVisibility(View.VISIBLE);
                        progressbarSubmit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable error) {
                        btnSubmit.setVisibility(View.VISIBLE);
                        progressbarSubmit.setVisibility(View.GONE);
                        AppUtils.handleError(error);
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; submitWeekOff is
     * called only when all of them pass. When the frequency card is visible (day type alternate or
     * half day), a frequency must be chosen first; the remaining checks are the same in both
     * branches.
     */
    private void validateAndSubmit() {
        if (cardSelectDayFrequency.getVisibility() == View.VISIBLE) {
            String selectedClassIds = "checkValidation: selectedClassIds == " + buildSelectedClassIds();
            String selectedStaffJobIds = "checkValidation: selectedStaffJobIds == " + buildSelectedStaffIds();

            if (selectedDayFrequencies.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_day_frequency),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // At least one of the student and staff boxes must be checked.
            if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_class_or_staff),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // When nothing is picked in either list, the message names what the checked boxes
            // need; e.g. both boxes checked with no class and no role gives the class-and-role
            // message.
            if (selectedClasses.isEmpty() && selectedJobTitles.isEmpty()) {
                if (cbStudent.isChecked() && cbStaff.isChecked()) {
                    Toast.makeText(mContext,
                            getResources().getString(R.string.please_select_atleast_one_class_one_role),
                            Toast.LENGTH_SHORT).show();
                } else if (cbStudent.isChecked()) {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // The remaining checks catch a checked box whose list is empty while the other list
            // has items; e.g. both boxes checked, with classes chosen but no job title, fails only
            // the staff check.
            if (cbStudent.isChecked() && selectedClasses.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (cbStaff.isChecked() && selectedJobTitles.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            submitWeekOff();
        } else {
            // All-off day type: the same checks without the frequency requirement, so the
            // frequency string sent is whatever selectedDayFrequencies holds, which the all-off
            // listener empties.
            String selectedClassIds = "checkValidation: selectedClassIds == " + buildSelectedClassIds();
            String selectedStaffJobIds = "checkValidation: selectedStaffJobIds == " + buildSelectedStaffIds();

            if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_class_or_staff),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (selectedClasses.isEmpty() && selectedJobTitles.isEmpty()) {
                if (cbStudent.isChecked() && cbStaff.isChecked()) {
                    Toast.makeText(mContext,
                            getResources().getString(R.string.please_select_atleast_one_class_one_role),
                            Toast.LENGTH_SHORT).show();
                } else if (cbStudent.isChecked()) {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }

            if (cbStudent.isChecked() && selectedClasses.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (cbStaff.isChecked() && selectedJobTitles.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            submitWeekOff();
        }
    }

    /**
     * Prefills the weekday radio from day_name, ignoring case, then derives dayName from whichever
     * radio is checked, which also covers one checked by the layout. setChecked runs before the
     * listeners are attached, so it does not fire them. If no radio is checked, dayName stays
     * empty.
     */
    private void setupDayRadios() {
        if (holidayData != null) {
            if (holidayData.getDay_name().equalsIgnoreCase("monday")) {
                rbMonday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("tuesday")) {
                rbTuesday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("wednesday")) {
                rbWednesday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("thursday")) {
                rbThursday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("friday")) {
                rbFriday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("saturday")) {
                rbSaturday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("sunday")) {
                rbSunday.setChecked(true);
            }
        }
        if (rbMonday.isChecked()) {
            dayName = "monday";
        } else if (rbTuesday.isChecked()) {
            dayName = "tuesday";
        } else if (rbWednesday.isChecked()) {
            dayName = "wednesday";
        } else if (rbThursday.isChecked()) {
            dayName = "thursday";
        } else if (rbFriday.isChecked()) {
            dayName = "friday";
        } else if (rbSaturday.isChecked()) {
            dayName = "saturday";
        } else if (rbSunday.isChecked()) {
            dayName = "sunday";
        }
        // Each listener acts only for the newly checked radio and ignores the false callback of
        // the one being unchecked, so dayName follows the current choice.
        rbMonday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "monday";
            }
        });
        rbTuesday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "tuesday";

            }
        });
        rbWednesday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "wednesday";

            }
        });
        rbThursday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "thursday";

            }
        });
        rbFriday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "friday";

            }
        });
        rbSaturday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "saturday";

            }
        });
        rbSunday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayName = "sunday";
            }
        });
    }

    /**
     * Maps day type 0, 1 and 2 to the all-off, alternate and half-day radios, and shows the
     * frequency card only for 1 and 2. As with the weekdays, prefill happens before the listeners
     * exist, and dayType is then read back from the checked radio.
     */
    private void setupDayTypeRadios() {
        if (holidayData != null) {
            if (holidayData.getDay_type().equals("0")) {
                rbAllOff.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.GONE);
            } else if (holidayData.getDay_type().equals("1")) {
                rbAlternate.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            } else if (holidayData.getDay_type().equals("2")) {
                rbHalfDay.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        }
        if (rbAllOff.isChecked()) {
            dayType = "0";
        } else if (rbAlternate.isChecked()) {
            dayType = "1";
        } else if (rbHalfDay.isChecked()) {
            dayType = "2";
        }
        // Choosing all-off also clears the chosen frequencies and refreshes their list, so
        // switching back to alternate or half day starts with none selected. dayFrequencyAdapter
        // exists by the time a user can tap.
        rbAllOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayType = "0";
                cardSelectDayFrequency.setVisibility(View.GONE);
                selectedDayFrequencies.clear();
                dayFrequencyAdapter.notifyDataSetChanged();
            }
        });
        rbAlternate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayType = "1";
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        });
        rbHalfDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayType = "2";
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the job-title checkbox list on jobTitleList; row taps and the select-all box keep
     * selectedJobTitles in step.
     */
    private void setupStaffList() {
        staffAdapter = new SelectableAdapter<>(mContext, jobTitleList, (holder, jobTitle, position) -> {
            holder.checkBox.setText(jobTitle.getName());
            // The old listener is removed before setChecked, so binding a recycled row does not
            // fire the previous item's listener and change the selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (selectedJobTitles.contains(jobTitle)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    if (!selectedJobTitles.contains(jobTitle)) {
                        selectedJobTitles.add(jobTitle);
                    }
                    String jobTitleMessage = "onCheckedChanged: JobTitle==" + buildSelectedStaffIds();
                } else {
                    if (selectedJobTitles.contains(jobTitle)) {
                        selectedJobTitles.remove(jobTitle);
                    }
                    String jobTitleMessage = "onCheckedChanged: JobTitle==" + buildSelectedStaffIds();
                }
                // Select-all follows whether every title is chosen; the flag is cleared first, so
                // an uncheck here keeps the remaining titles.
                if (selectedJobTitles.size() == jobTitleList.size()) {
                    selectAllStaffState = 0;
                    cbSelectAllStaff.setChecked(true);
                } else {
                    selectAllStaffState = 0;
                    cbSelectAllStaff.setChecked(false);
                }
            });
        });
        rvSelectStaff.setLayoutManager(new LinearLayoutManager(this));
        rvSelectStaff.setAdapter(staffAdapter);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not scroll on its own and the enclosing scroll
        // view moves it instead.
        rvSelectStaff.setNestedScrollingEnabled(false);

        // Checking adds every title not yet selected and refreshes the list after 500 ms.
        // Unchecking clears only when the flag shows the box was last checked, so an uncheck
        // caused by a row listener does not empty the list.
        cbSelectAllStaff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectAllStaffState = 1;
                for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitle : jobTitleList) {
                    if (!selectedJobTitles.contains(jobtitle)) {
                        selectedJobTitles.add(jobtitle);
                    }
                }
                new Handler().postDelayed(() -> {
                    staffAdapter.notifyDataSetChanged();
                }, 500);
            } else {
                if (selectAllStaffState == 1) {
                    selectedJobTitles.clear();
                    staffAdapter.notifyDataSetChanged();
                    selectAllStaffState = 0;
                }
            }
        });
    }

    /**
     * ClassListAdapter gets the classroom list, the shared selection list, a department toggle
     * callback, a section header click callback and a row binder.
     */
    private void setupClassList() {
        classAdapter = new ClassListAdapter(mContext, classList, selectedClasses,
                (position, isChecked, departmentId) -> {
                    if (isChecked) {
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classList) {
                            if (bean.getDepartment_id() == departmentId) {
                                if (!selectedClasses.contains(bean)) {
                                    selectedClasses.add(bean);
                                }
                            }
                        }

                    } else {
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classList) {
                            if (bean.getDepartment_id() == departmentId) {
                                if (selectedClasses.contains(bean)) {
                                    selectedClasses.remove(bean);
                                }
                            }
                        }

                    }
                    if (selectedClasses.size() == classList.size()) {
                        selectAllClassState = 0;
                        cbSelectAllClass.setChecked(true);
                    } else {
                        selectAllClassState = 0;
                        cbSelectAllClass.setChecked(false);
                    }

                    String selectAllMessage = "onCBSelectAllCheckListener: === " + buildSelectedClassIds();

                    // After select-all is synced, a HolidayCalenderCreateWeekOffActivityRunnable
                    // built with this activity is posted to run 150 ms later.
                    new Handler().postDelayed(new HolidayCalenderCreateWeekOffActivityRunnable(this), 150);
                }, position -> {
            // A header tap collapses or expands the section that holds the tapped position.
            if (classAdapter.isSectionExpanded(classAdapter.getSectionForPosition(position))) {
                classAdapter.collapseSection(classAdapter.getSectionForPosition(position));
            } else {
                classAdapter.expandSection(classAdapter.getSectionForPosition(position));
            }
        }, (holder, classroom, position) -> {
            holder.checkBox.setText(classroom.getClass_name());
            // Same listener reset as the staff rows before the checkbox reflects selectedClasses.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selectedClasses.contains(classroom));

            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    if (!selectedClasses.contains(classroom)) {
                        selectedClasses.add(classroom);
                    }
                    if (selectedClasses.size() == classList.size()) {
                        selectAllClassState = 0;
                        cbSelectAllClass.setChecked(true);
                    } else {
                        selectAllClassState = 0;
                        cbSelectAllClass.setChecked(false);
                    }
                    String classMessage = "onCheckedChanged: JobTitle==" + buildSelectedClassIds();
                } else {
                    if (selectedClasses.contains(classroom)) {
                        selectedClasses.remove(classroom);
                    }
                    String classMessage = "onCheckedChanged: Class==" + buildSelectedClassIds();
                }
                // Keeps select-all matching after either an add or a remove, with the flag cleared
                // first; the adapter items are refreshed 200 ms later.
                if (selectedClasses.size() == classList.size()) {
                    selectAllClassState = 0;
                    cbSelectAllClass.setChecked(true);
                } else {
                    selectAllClassState = 0;
                    cbSelectAllClass.setChecked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        classAdapter.refreshItems();
                    }
                }, 200);
            });
        });
        rvSelectClass.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClass.setAdapter(classAdapter);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectClass.setNestedScrollingEnabled(false);

        // Class select-all: checking adds every class and refreshes at once; unchecking clears
        // only when the flag is 1, as for staff.
        cbSelectAllClass.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectAllClassState = 1;
                for (HolidayClassJobListModel.DataBean.ClassroomsBean classroom : classList) {
                    if (!selectedClasses.contains(classroom)) {
                        selectedClasses.add(classroom);
                    }
                }
                classAdapter.refreshItems();
            } else {
                if (selectAllClassState == 1) {
                    selectedClasses.clear();
                    classAdapter.refreshItems();
                    selectAllClassState = 0;
                }
            }
        });

        // Edit mode: role id 3 in user_role checks cbStudent now, and its listener then fetches
        // and preselects classes. Role id 2 checks cbStaff two seconds later, by which time
        // setupStaffList has already run and staffAdapter exists for the staff fetch.
        if (holidayData != null) {
            Set<Integer> isSelectedRole = new HashSet<>();
            for (HolidayDataModel.DataBean.UserRoleBean userRole : holidayData.getUser_role()) {
                isSelectedRole.add(userRole.getRole_id());
            }
            if (isSelectedRole.contains(3)) {
                cbStudent.setChecked(true);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSelectedRole.contains(2)) {
                        cbStaff.setChecked(true);
                    }
                }
            }, 2000);

        }
    }

    /**
     * Fills the five frequency options, preselects those named in day_frequency when editing, then
     * builds the checkbox list and select-all on the same state-flag scheme as the staff list.
     */
    private void setupDayFrequencyList() {
        dayFrequencyOptions.clear();
        dayFrequencyOptions.add("1");
        dayFrequencyOptions.add("2");
        dayFrequencyOptions.add("3");
        dayFrequencyOptions.add("4");
        dayFrequencyOptions.add("5");

        if (holidayData != null) {
            List<String> listAppliedClassIds = Arrays.asList(holidayData.getDay_frequency().split("\\s*,\\s*"));

            for (String dayFrequency : dayFrequencyOptions) {
                for (String appliedClassId : listAppliedClassIds) {
                    if (dayFrequency.equalsIgnoreCase(appliedClassId)) {
                        if (!selectedDayFrequencies.contains(dayFrequency)) {
                            selectedDayFrequencies.add(dayFrequency);
                        }
                    }
                }
            }


            // Select-all is set from the count of entries in day_frequency; e.g. 1,2,3,4,5 gives
            // five and checks it. Its listener is attached further down, so the flag is set here
            // and the selection is left as is.
            if (dayFrequencyOptions.size() == listAppliedClassIds.size()) {
                selectAllFrequencyState = 1;
                cbSelectAllSelectDayFrequency.setChecked(true);
            } else {
                cbSelectAllSelectDayFrequency.setChecked(false);
            }
            // Edit mode opens the frequency and weekday sections so the prefilled values are
            // visible.
            expandAndScroll(nestedScrollViewDayFrequency, lytExpandTextSelectDayFrequency);
            expandAndScroll(nestedScrollViewDayFrequency, lytExpandTextSelectDay);
        }

        // The row binder mirrors the job-title one: clear the listener, set the checkbox from
        // selectedDayFrequencies, then attach a listener that adds or removes the value and syncs
        // select-all.
        dayFrequencyAdapter = new SelectableAdapter<>(mContext, dayFrequencyOptions, (holder, frequency, position) -> {
            holder.checkBox.setText(frequency);
            holder.checkBox.setOnCheckedChangeListener(null);
            if (selectedDayFrequencies.contains(frequency)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    if (!selectedDayFrequencies.contains(frequency)) {
                        selectedDayFrequencies.add(frequency);
                    }

                    String frequencyMessage = "onCheckedChanged: JobTitle==" + selectedDayFrequencies.toString();
                } else {
                    if (selectedDayFrequencies.contains(frequency)) {
                        selectedDayFrequencies.remove(frequency);
                    }

                    String frequencyMessage = "onCheckedChanged: JobTitle==" + selectedDayFrequencies.toString();
                }
                if (selectedDayFrequencies.size() == dayFrequencyOptions.size()) {
                    selectAllFrequencyState = 0;
                    cbSelectAllSelectDayFrequency.setChecked(true);
                } else {
                    selectAllFrequencyState = 0;
                    cbSelectAllSelectDayFrequency.setChecked(false);
                }
            });
        });
        rvSelectDayFrequency.setLayoutManager(new LinearLayoutManager(this));
        rvSelectDayFrequency.setAdapter(dayFrequencyAdapter);
        rvSelectDayFrequency.setItemAnimator(new DefaultItemAnimator());
        rvSelectDayFrequency.setNestedScrollingEnabled(false);

        // Checking adds all five options and refreshes after 500 ms; unchecking clears only when
        // the flag is 1.
        cbSelectAllSelectDayFrequency.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectAllFrequencyState = 1;
                for (String dayFrequency : dayFrequencyOptions) {
                    if (!selectedDayFrequencies.contains(dayFrequency)) {
                        selectedDayFrequencies.add(dayFrequency);
                    }
                }
                new Handler().postDelayed(() -> {
                    dayFrequencyAdapter.notifyDataSetChanged();

                }, 500);
            } else {
                if (selectAllFrequencyState == 1) {
                    selectedDayFrequencies.clear();
                    dayFrequencyAdapter.notifyDataSetChanged();
                    selectAllFrequencyState = 0;
                }
            }
        });


    }

    /**
     * Each box, when checked, shows its card and fetches its list; when unchecked, it hides the
     * card and empties its selection so no old choices are submitted. The list setups run last,
     * after these listeners exist, so the edit-mode prefill in setupClassList triggers them.
     */
    private void setupCheckboxListeners() {
        cbStudent.setOnCheckedChangeListener((buttonView, b) -> {
            if (b) {
                cardSelectStudent.setVisibility(View.VISIBLE);
                targetType = 1;
                fetchClassJobList(targetType);
            } else {
                // The flag is zeroed before select-all is unchecked, so its listener leaves the
                // list alone; the list is then cleared directly.
                selectAllClassState = 0;
                cbSelectAllClass.setChecked(false);

                cardSelectStudent.setVisibility(View.GONE);
                selectedClassIds = "";
                selectedClasses.clear();
                classAdapter.notifyDataSetChanged();
            }
        });
        cbStaff.setOnCheckedChangeListener((buttonView, b) -> {
            if (b) {
                cardSelectStaff.setVisibility(View.VISIBLE);
                targetType = 2;
                fetchClassJobList(targetType);

            } else {
                selectAllStaffState = 0;
                cbSelectAllStaff.setChecked(false);

                cardSelectStaff.setVisibility(View.GONE);
                selectedStaffIds = "";
                selectedJobTitles.clear();
                staffAdapter.notifyDataSetChanged();
            }
        });
        setupClassList();
        setupStaffList();
    }

    private void setupStudentSection() {
        lytExpandTextClass.setVisibility(View.GONE);
        btToggleTextStudent.setOnClickListener(v -> toggleStudentSection(btToggleTextStudent));
        cardSelectStudent.setOnClickListener(v -> toggleStudentSection(btToggleTextStudent));
    }

    private void setupDaySection() {
        lytExpandTextSelectDay.setVisibility(View.GONE);
        btToggleTextSelectDay.setOnClickListener(v -> toggleDaySection(btToggleTextSelectDay));
        cardSelectDay.setOnClickListener(v -> toggleDaySection(btToggleTextSelectDay));
    }

    /**
     * Rotation is read at call time. A value of 0 starts a 200 ms turn to 180 and returns true
     * (expand); anything else turns back to 0 and returns false. A tap during the turn sees a
     * value in between and so collapses.
     */
    public boolean toggleArrowRotation(View toggleArrowImageView) {
        if (toggleArrowImageView.getRotation() == 0) {
            toggleArrowImageView.animate().setDuration(200).rotation(180);
            return true;
        } else {
            toggleArrowImageView.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Back never leaves directly: a confirmation built from quit_title and quit_msg is shown, the
     * yes button finishes the activity, and cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle(getString(R.string.quit_title));
        dialog.setMessage(getString(R.string.quit_msg));
        dialog.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
            dialogInterface.cancel();
            dialogInterface.dismiss();
            finish();
        });
        dialog.setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> {
            dialogInterface.cancel();
            dialogInterface.dismiss();
        });
        dialog.create();
        dialog.show();
    }

    /**
     * Views must be bound before initialization, and holidayData must be decided before it, since
     * most setup steps branch on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender_create_week_off);
        ButterKnife.bind(this);
        // An EditHoliday extra means edit mode; IS_HOLIDAY_DATABEAN equal to 1 says the parcel is
        // already a DataBean, and any other value treats it as a WeekoffDataBean.
        if (getIntent().hasExtra("EditHoliday")) {
            if (getIntent().getExtras().getInt("IS_HOLIDAY_DATABEAN") == 1) {
                holidayData = getIntent().getExtras().getParcelable("EditHoliday");
            } else {
                weekOffData = getIntent().getExtras().getParcelable("EditHoliday");
                // Copies the week-off fields into a fresh DataBean so the rest of the class reads
                // a single type; fields not copied keep the new bean's defaults.
                holidayData = new HolidayDataModel.DataBean();
                holidayData.setId(weekOffData.getId());
                holidayData.setDay_name(weekOffData.getDay_name());
                holidayData.setApplied_classrooms(weekOffData.getApplied_classrooms());
                holidayData.setApplied_classrooms_ids(weekOffData.getApplied_classrooms_ids());
                holidayData.setIs_week_off(weekOffData.getIs_week_off());
                holidayData.setType(weekOffData.getType());
                holidayData.setUser_role(weekOffData.getUser_role());
                holidayData.setIs_halfday(weekOffData.getIs_halfday());
                holidayData.setDay_frequency(weekOffData.getDay_frequency());
                holidayData.setDay_type(weekOffData.getDay_type());
                holidayData.setJob_title_ids(weekOffData.getJob_title_ids());
            }
        } else {
            holidayData = null;
            weekOffData = null;
        }
        initialization();
    }

    /**
     * The home button goes through the same quit confirmation as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Submit handler bound by ButterKnife; it only validates, and submitWeekOff runs from there
     * when the checks pass.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Expands a section and scrolls to it without changing its arrow; used by the edit-mode
     * prefill.
     */
    public void expandAndScroll(final NestedScrollView scrollView, final LinearLayout animationView) {
        ViewAnimation.expand(animationView, () -> scrollToView(scrollView, animationView));
    }
}
