/*
 * Shows timetable entries for one date, filtered by a department and then by either a class or a
 * faculty. A calendar picks the date and a single bottom sheet acts as both the mode panel and the
 * list picker. onCreate runs initialization, which binds views, sets up the calendar and three
 * selection adapters, then calls loadDepartments. Loading is chained: the department response
 * picks the first department and calls loadFaculties or loadClassRooms according to facultyWise,
 * and those pick their first entry and call loadTimeTable. The selected ids, names and
 * selectedDate are fields shared by the adapters, click handlers and network callbacks, so each
 * request reads whatever selection is current when it is built.
 */
package com.lorriro.timetable.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.TimeTableData;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.model.OfflineClassGroup;
import app.model.RealmRecord;
import app.core.ui.adapter.GenericAdapter;
import app.binding.timetable.adapter.TimeTableAdapter;
import app.core.ui.calendar.CalendarDecorator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the sheet controls and its own date listener for the
 * calendar, so onClick and onDateSelected handle all filter and date input.
 */
public class TimeTableActivity extends BaseActivity implements OnDateSelectedListener, View.OnClickListener {

    /**
     * Current institute record read from the local database in initialization; setupCalendar reads
     * its getComments entries to bound the calendar, so it must be assigned before setupCalendar
     * runs.
     */
    private RealmRecord eventStore;
    /**
     * Tracks whether the calendar shows weeks; onOptionsItemSelected picks the opposite display
     * mode from it, and onDateSelected resets it from the calendar's actual mode.
     */
    private boolean weekMode;
    /**
     * Controls the one bottom sheet used for both the mode panel and the picker; with peek height
     * 0 the collapsed state hides it completely.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private TimeTableAdapter timeTableAdapter;
    /**
     * All three picker adapters are attached in turn to the same RecyclerView,
     * recycleViewElementListing; onClick swaps which one is shown.
     */
    private GenericAdapter<ClassDepartmentModel.DataBean> classAdapter;
    private GenericAdapter<ClassDepartmentModel.DataBean> departmentAdapter;
    private GenericAdapter<ClassDepartmentModel.DataBean> facultyAdapter;
    /**
     * Date sent to the timetable endpoints in dd-MM-yyyy form; set to today in setupCalendar and
     * rewritten in onDateSelected.
     */
    private String selectedDate = "";
    /**
     * Ids hold the server ids as strings and are compared with equalsIgnoreCase in the adapters;
     * an empty string means nothing chosen yet, which the Apply branch of onClick checks. Each
     * name is updated together with its id so Apply can show it.
     */
    private String departmentId = "";
    private String departmentName = "";
    private String classId = "";
    private String className = "";
    private String facultyId = "";
    private String facultyName = "";
    /**
     * Remembers which picker the sheet last opened, so Apply knows whether to reload the dependent
     * list (true) or the timetable (false).
     */
    private boolean departmentSelection = true;
    /**
     * Chooses between class and faculty filtering: it decides which list follows a department
     * load, which adapter the second picker shows, and which timetable endpoint loadTimeTable
     * calls.
     */
    private boolean facultyWise = false;
    /**
     * The backing lists are passed to the adapters by reference, so the load methods clear and
     * refill them in place and then call notifyDataSetChanged instead of replacing them.
     */
    private ArrayList<ClassDepartmentModel.DataBean> classList = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> departmentList = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> facultyList = new ArrayList<>();
    private ArrayList<TimeTableData.DataBean> timeTableList = new ArrayList<>();
    /**
     * Views injected by ButterKnife.bind in initialization; they are null until that call.
     */
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.recylerViewTimeTableListing)
    RecyclerView recylerViewTimeTableListing;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.etSelectDepartment)
    EditText etSelectDepartment;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.etClass)
    EditText etClass;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;
    @BindView(R.id.txtClassWise)
    TextView txtClassWise;
    @BindView(R.id.txtFacultyWise)
    TextView txtFacultyWise;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.viewClassWise)
    View viewClassWise;
    @BindView(R.id.viewFacultyWise)
    View viewFacultyWise;
    @BindView(R.id.linearSubjectMessageContainer)
    LinearLayout linearSubjectMessageContainer;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.linearClassWiseContainer)
    LinearLayout linearClassWiseContainer;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Fetches classes for the current departmentId and, on success, selects the first one and
     * loads its timetable. With no network it returns at once, leaving the previous list and
     * selection untouched and showing no dialog.
     */
    private void loadClassRooms() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        String instituteOrStudentId = AppUtils.SessionPrefs.getInstituteOrStudentId();
        // The dialog is shown only after the connectivity check passes, and both callbacks hide it
        // before doing anything else.
        showProgressDialog();
        ApiClient.getApiInterface().getClassRooms(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(),
                instituteOrStudentId, departmentId).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                // A missing body, such as Retrofit gives for an unsuccessful HTTP response, ends
                // here without changing the list or showing a message.
                if (response.body() == null) {
                    return;
                }
                ClassDepartmentModel classDepartmentModel = response.body();
                // Status 0 is the success code of this response model; any other status shows the
                // server message and keeps the previous list.
                if (classDepartmentModel.getStatus() == 0) {
                    // Success
                    if (classDepartmentModel.getData().size() > 0) {
                        classList.clear();
                        classList.addAll(classDepartmentModel.getData());
                    } else {
                        classList.clear();
                    }
                    classAdapter.notifyDataSetChanged();
                    // Selecting the first class keeps classId matched to the newly loaded
                    // department and triggers the timetable load; with no classes the field shows
                    // a message and is disabled, so it no longer receives clicks that would open
                    // an empty picker.
                    if (classList.size() > 0) {
                        classId = String.valueOf(classList.get(0).getId());
                        className = classList.get(0).getName();
                        etClass.setText(classList.get(0).getName());
                        etClass.setEnabled(true);
                        loadTimeTable();
                    } else {
                        etClass.setText(getString(R.string.noClassRoomFound));
                        etClass.setEnabled(false);
                    }
                } else {
                    Toast.makeText(mActivity, classDepartmentModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches departments and starts the loading chain: the first department becomes current and
     * its classes or faculties are loaded next. Runs at startup and after every mode switch. A
     * non-zero status or an empty list ends the chain with no message, leaving the dependent
     * picker and timetable as they were.
     */
    private void loadDepartments() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getDepartments(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(),
                "",
                AppUtils.SessionPrefs.getInstituteOrStudentId()).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                ClassDepartmentModel classDepartmentModel = response.body();
                if (classDepartmentModel.getStatus() == 0) {
                    // Success
                    if (classDepartmentModel.getData().size() > 0) {
                        departmentList.clear();
                        departmentList.addAll(classDepartmentModel.getData());
                    } else {
                        departmentList.clear();
                    }
                    departmentAdapter.notifyDataSetChanged();

                    // facultyWise is read when the response arrives, so a mode change made while
                    // the request was running decides which list is loaded.
                    if (departmentList.size() > 0) {
                        departmentId = String.valueOf(departmentList.get(0).getId());
                        departmentName = departmentList.get(0).getName();
                        etSelectDepartment.setText(departmentList.get(0).getName());
                        if (facultyWise) {
                            loadFaculties();
                        } else {
                            loadClassRooms();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadClassRooms, but fills facultyList and sets facultyId and facultyName. The
     * faculty is shown in the same etClass field, which holds whichever second-level choice the
     * current mode uses.
     */
    private void loadFaculties() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getFacultyData(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(),
                AppUtils.SessionPrefs.getInstituteOrStudentId(), departmentId).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                ClassDepartmentModel facultyDepartmentModel = response.body();
                if (facultyDepartmentModel.getStatus() == 0) {
                    // Success
                    if (facultyDepartmentModel.getData().size() > 0) {
                        facultyList.clear();
                        facultyList.addAll(facultyDepartmentModel.getData());
                    } else {
                        facultyList.clear();
                    }
                    facultyAdapter.notifyDataSetChanged();
                    if (facultyList.size() > 0) {
                        facultyId = String.valueOf(facultyList.get(0).getId());
                        facultyName = facultyList.get(0).getName();
                        etClass.setText(facultyList.get(0).getName());
                        etClass.setEnabled(true);
                        loadTimeTable();
                    } else {
                        etClass.setText(getString(R.string.noFacultFound));
                        etClass.setEnabled(false);
                    }
                } else {
                    Toast.makeText(mActivity, facultyDepartmentModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests timetable entries for the current ids and selectedDate, choosing the faculty-wise
     * or class-wise endpoint by facultyWise. Both calls are given the same argument list,
     * including classId and facultyId. Offline, it returns before building the call, so the
     * current entries stay on screen.
     */
    private void loadTimeTable() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        Call<TimeTableData> dataCall;
        if (facultyWise) {
            dataCall = ApiClient.getApiInterface().getTimeTableDataFacultyWise(AppUtils.SessionPrefs.getInstituteId(),
                    AppUtils.SessionPrefs.getSelectedYearId(),
                    AppUtils.SessionPrefs.getRole(),
                    AppUtils.SessionPrefs.getInstituteUserId(),
                    AppUtils.SessionPrefs.getSubrole(),
                    departmentId, classId,
                    facultyId,
                    selectedDate);
        } else {
            dataCall = ApiClient.getApiInterface().getTimeTableDataClassWise(AppUtils.SessionPrefs.getInstituteId(),
                    AppUtils.SessionPrefs.getSelectedYearId(),
                    AppUtils.SessionPrefs.getRole(),
                    AppUtils.SessionPrefs.getInstituteUserId(),
                    AppUtils.SessionPrefs.getSubrole(),
                    departmentId, classId,
                    facultyId,
                    selectedDate);
        }
        // Progress is shown only after the call is built, so the offline early return never leaves
        // a dialog open.
        showProgressDialog();
        dataCall.enqueue(new Callback<TimeTableData>() {
            @Override
            public void onFailure(Call<TimeTableData> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<TimeTableData> call, Response<TimeTableData> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                TimeTableData timeTableData = response.body();
                // On success the list is replaced and either the list or the no-data text is
                // shown; on a non-zero status the list is emptied as well, so a failed status does
                // not leave entries from an earlier date or filter on screen.
                if (timeTableData.getStatus() == 0) {
                    // Success
                    if (timeTableData.getData().size() > 0) {
                        timeTableList.clear();
                        timeTableList.addAll(timeTableData.getData());
                        txtNoDataFound.setVisibility(View.GONE);
                        recylerViewTimeTableListing.setVisibility(View.VISIBLE);
                    } else {
                        timeTableList.clear();

                        txtNoDataFound.setVisibility(View.VISIBLE);
                        recylerViewTimeTableListing.setVisibility(View.GONE);
                    }
                    timeTableAdapter.notifyDataSetChanged();
                } else {
                    txtNoDataFound.setVisibility(View.VISIBLE);
                    recylerViewTimeTableListing.setVisibility(View.GONE);
                    timeTableList.clear();
                    timeTableAdapter.notifyDataSetChanged();
                    Toast.makeText(mActivity, timeTableData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets tile sizes, selects today, and limits the selectable range with dates from the stored
     * institute record. Called from initialization after eventStore is loaded, and it sets
     * selectedDate, which the first timetable request uses.
     */
    private void setupCalendar() {
        // Tile sizes are in dp, giving 50 by 30 tiles.
        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(30);


        LocalDate currentDate = LocalDate.now();
        calendarView.setSelectedDate(currentDate);

        calendarView.setOnDateChangedListener(this);

        // Today formatted as dd-MM-yyyy matches the string onDateSelected builds, so every request
        // uses one date format.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        selectedDate = sdf.format(new Date());

        // Min and Max Date

        LocalDate minDate = currentDate, maxDate = currentDate;

        // Each entry whose getSectionId equals the selected year id supplies a start from getCode
        // and an end from getDescription, both parsed as yyyy-MM-dd. If several entries match, the
        // last one processed sets the bounds.
        final List<OfflineClassGroup> comments = eventStore.getComments();
        for (OfflineClassGroup comment : comments) {
            if (String.valueOf(comment.getSectionId()).equalsIgnoreCase(AppUtils.SessionPrefs.getSelectedYearId())) {
                String start = comment.getCode();
                String end = comment.getDescription();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Each bound has its own try block, so a bad start string still lets the end bound
                // be read, and the reverse.
                try {

                    Date startDate = simpleDateFormat.parse(start);
                    // The parsed Date is split into dd, MM and yyyy strings and rebuilt with
                    // LocalDate.of(year, month, day), the threetenbp type the calendar state
                    // builder takes; a string with day 5 and month 3 yields parts 05 and 03, which
                    // parse to 5 and 3.
                    String day = (String) DateFormat.format("dd", startDate);
                    String month = (String) DateFormat.format("MM", startDate);
                    String year = (String) DateFormat.format("yyyy", startDate);
                    minDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    Date endDate = simpleDateFormat.parse(end);
                    String day = (String) DateFormat.format("dd", endDate);
                    String month = (String) DateFormat.format("MM", endDate);
                    String year = (String) DateFormat.format("yyyy", endDate);
                    maxDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Minimum and maximum are set in one state edit, and they take effect only when commit is
        // called.
        final MaterialCalendarView.StateBuilder calendarStateBuilder = calendarView.state().edit();
        calendarStateBuilder.setMinimumDate(minDate);
        calendarStateBuilder.setMaximumDate(maxDate);
        calendarStateBuilder.commit();
        weekMode = true;

        weekMode = true;
        CalendarDecorator calendarDecorator = new CalendarDecorator();
        calendarView.addDecorator(calendarDecorator);
    }

    /**
     * Builds the class picker over classList. A row is drawn in primary blue with a check mark
     * when its id equals classId, otherwise in black at 0.54 alpha with the mark hidden. Tapping a
     * row only updates classId and className and redraws; etClass and the timetable change only
     * when Apply is pressed in onClick.
     */
    private void setupClassAdapter() {
        classAdapter = new GenericAdapter<>(mActivity, classList, (holder, obj, position) -> {
            if (classId.equalsIgnoreCase(String.valueOf(obj.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha((float) 0.54);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(obj.getName());
            holder.title.setOnClickListener(v -> {
                classId = String.valueOf(obj.getId());
                // The id comes from the bound object and the name from the list at the bound
                // position; both refer to one item while the list is unchanged since binding.
                className = classList.get(position).getName();
                // A full refresh is needed because the previously checked row must also be redrawn
                // without its check mark.
                classAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Same selection behaviour as the class picker, over departmentList and departmentId; choosing
     * a department here reloads nothing until Apply is pressed.
     */
    private void setupDepartmentAdapter() {
        departmentAdapter = new GenericAdapter<>(mActivity, departmentList, (holder, obj, position) -> {
            if (departmentId.equalsIgnoreCase(String.valueOf(obj.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha((float) 0.54);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(obj.getName());
            holder.title.setOnClickListener(v -> {
                departmentId = String.valueOf(obj.getId());
                departmentName = departmentList.get(position).getName();
                departmentAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Same selection behaviour as the class picker, over facultyList and facultyId; the timetable
     * reloads only when Apply is pressed.
     */
    private void setupFacultyAdapter() {
        facultyAdapter = new GenericAdapter<>(mActivity, facultyList, (holder, obj, position) -> {
            if (facultyId.equalsIgnoreCase(String.valueOf(obj.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha((float) 0.54);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(obj.getName());
            holder.title.setOnClickListener(v -> {
                facultyId = String.valueOf(obj.getId());
                facultyName = facultyList.get(position).getName();
                facultyAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Order matters: views are bound before any are touched, eventStore is loaded before
     * setupCalendar reads it, and all three adapters exist before loadDepartments, whose callbacks
     * call notifyDataSetChanged on them.
     */
    private void initialization() {
        ButterKnife.bind(this);

        eventStore = new DatabaseHelper().getCurrentInstitute();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.timetable));
        }
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // Peek height 0 plus the collapsed state keeps the sheet fully hidden until a sheet method
        // expands it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The blur overlay follows the sheet: onSlide shows it with alpha equal to the slide
        // offset, which runs from 0 collapsed to 1 expanded, and it is hidden again once the sheet
        // reaches the collapsed state.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        recylerViewTimeTableListing.setLayoutManager(new LinearLayoutManager(mContext));
        recylerViewTimeTableListing.setItemAnimator(new DefaultItemAnimator());
        // The timetable adapter holds timeTableList itself, so loadTimeTable only refills that
        // list and notifies.
        timeTableAdapter = new TimeTableAdapter(mActivity, timeTableList);
        recylerViewTimeTableListing.setAdapter(timeTableAdapter);

        // All filter controls are sent to this activity's onClick, which tells them apart by view
        // id.
        txtClassWise.setOnClickListener(this);
        txtFacultyWise.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);

        // prepare calendarView
        setupCalendar();

        // Departments
        setupDepartmentAdapter();

        // Classes
        setupClassAdapter();

        // Faculty
        setupFacultyAdapter();

        // Prepare Data
        loadDepartments();
    }

    /**
     * Sets the mode and restyles the two tabs so the active one is primary blue with its underline
     * visible and the other is black at 0.54 alpha with its underline hidden. It then toggles the
     * mode sheet and reloads departments, so the second-level list is refetched for the new mode.
     */
    private void setFacultyWiseMode(boolean selected) {
        facultyWise = selected;
        if (facultyWise) {
            txtFacultyWise.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            txtFacultyWise.setAlpha(1f);
            viewFacultyWise.setVisibility(View.VISIBLE);

            txtClassWise.setTextColor(Color.parseColor("#000000"));
            txtClassWise.setAlpha((float) 0.54);
            viewClassWise.setVisibility(View.INVISIBLE);

        } else {
            txtClassWise.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            txtClassWise.setAlpha(1f);
            viewClassWise.setVisibility(View.VISIBLE);

            txtFacultyWise.setTextColor(Color.parseColor("#000000"));
            txtFacultyWise.setAlpha((float) 0.54);
            viewFacultyWise.setVisibility(View.INVISIBLE);
        }
        showFilterSheet();
        loadDepartments();
    }

    /**
     * Shows the picker layout with its Apply button and toggles the sheet: a collapsed sheet
     * expands, any other state collapses. Because it toggles, onClick uses it both to open a
     * picker and, after Apply, to close the open sheet.
     */
    private void showListingSheet() {
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Layout is requested before expanding so the sheet is measured with the
                // containers just made visible or gone.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // from expanded to collapsed state
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

            }
        });
    }

    /**
     * Shows the class-wise/faculty-wise tabs in place of the picker, hides Apply, sets the
     * selection title, and toggles the sheet the same way as showListingSheet.
     */
    private void showFilterSheet() {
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
                } else {
                    // from expanded to collapsed state
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

            }
        });
    }

    public boolean isFacultyWise() {
        return facultyWise;
    }

    /**
     * Handles the sheet controls: the two fields open the picker with the matching adapter and
     * record which one is open, Apply commits the pending choice and reloads, and the two tabs
     * switch mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etClass:
                if (classAdapter != null) {
                    departmentSelection = false;
                    showListingSheet();
                    // In faculty mode the same field opens the faculty list, so its title and
                    // adapter follow facultyWise.
                    if (facultyWise) {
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
                if (departmentAdapter != null) {
                    txtBottomSheetTitle.setText(getString(R.string.departments));
                    departmentSelection = true;
                    showListingSheet();
                    recycleViewElementListing.setAdapter(departmentAdapter);
                    departmentAdapter.notifyDataSetChanged();
                }
                break;
            // Apply acts only when an id is set: a department reloads its classes or faculties,
            // which then pick their first entry and reload the timetable, while a class or faculty
            // reloads the timetable directly. The sheet is toggled afterwards, which closes it
            // when it is open.
            case R.id.txtBottomSheetApply:
                if (departmentSelection) {
                    if (!departmentId.isEmpty()) {
                        etSelectDepartment.setText(departmentName);
                        if (facultyWise) {
                            loadFaculties();
                        } else {
                            loadClassRooms();
                        }
                    }
                } else {
                    if (facultyWise) {
                        if (!facultyId.isEmpty()) {
                            etClass.setText(facultyName);
                            loadTimeTable();
                        }
                    } else {
                        if (!classId.isEmpty()) {
                            etClass.setText(className);
                            loadTimeTable();
                        }
                    }
                }
                showListingSheet();
                break;
            case R.id.txtClassWise:
                setFacultyWiseMode(false);
                break;
            case R.id.txtFacultyWise:
                setFacultyWiseMode(true);
                break;
            default:
                break;
        }
    }

    /**
     * The layout must be set before initialization, because ButterKnife binds the views from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_calendar, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        // The filter item is hidden when isRole4 or isRole3 returns true and shown otherwise.
        if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
        return true;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The flag is kept in step with the calendar's current display mode.
        weekMode = calendarView.getCalendarMode() == CalendarMode.WEEKS;
        int date1 = date.getDay();
        int month = date.getMonth();
        int year = date.getYear();
        // Day and month are padded to two digits, so day 5 and month 3 give 05-03 followed by a
        // dash and the year, the dd-MM-yyyy form setupCalendar uses.
        selectedDate = String.format("%02d", date1) + "-" + String.format("%02d", month) + "-" + year;
        // Every date tap sends a new request using whichever ids are currently selected.
        loadTimeTable();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Home first collapses an expanded sheet and finishes the activity only when the sheet is
        // not expanded.
        if (item.getItemId() == android.R.id.home) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                finish();
            }
        } else if (item.getItemId() == R.id.action_filter) {
            showFilterSheet();
        } else {
            // Toggle the calendar between month and week display
            if (weekMode) {
                final MaterialCalendarView.StateBuilder calendarStateBuilder = calendarView.state().edit();
                calendarStateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);
                calendarStateBuilder.commit();
                weekMode = false;
            } else {
                final MaterialCalendarView.StateBuilder calendarStateBuilder = calendarView.state().edit();
                calendarStateBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
                calendarStateBuilder.commit();
                weekMode = true;
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}
