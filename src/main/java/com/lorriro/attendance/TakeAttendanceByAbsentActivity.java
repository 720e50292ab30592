/*
 * Records class attendance by absentees: the user picks a department, a day on a calendar capped
 * at today and a time, then enters absent roll numbers on each class row. onCreate binds the
 * layout, and initViews sets today into selectedDate and starts loadDepartments, which selects the
 * first department and calls fetchClassWiseAttendance to fill the class list through
 * TakeAttendanceByAbsentNoAdapter. When the adapter reports absentees through onAbsentSelected,
 * the class ids and absent list are stored in fields, checkLeaveStatus asks the server whether
 * that day is open, and only then does submitAttendance post the data and reload the list. The
 * selectedDate, departmentId, classroomId, standardId and attendanceData fields are shared state
 * read when each request is built, so they must be set before the call starts. A one-time pair of
 * tap-target prompts points first at the time card and then at a class card.
 */
package com.lorriro.attendance;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.calendar.CalendarDecorator;
import app.databinding.CalendarBinding;
import app.core.ui.adapter.GenericAdapter;
import app.storage.prefs.PrefsHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.attendance.adapter.TakeAttendanceByAbsentNoAdapter;
import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.lorriro.attendance.model.ClassWiseTakeAttendanceModel;
import com.lorriro.attendance.model.ClasswiseAttendanceModel;
import com.lorriro.attendance.callbacks.AttendanceItemListener;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.LeaveStatus;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;


/**
 * Acts as the calendar's date listener, the click handler for the department card, back arrow and
 * time card, and the item listener that the class-list adapter calls back into.
 */
public class TakeAttendanceByAbsentActivity extends BaseActivity implements OnDateSelectedListener,
        View.OnClickListener, AttendanceItemListener {

    private static final String TAG = TakeAttendanceByAbsentActivity.class.getSimpleName();

    /**
     * Set in onCreate before initViews runs; every view access in this class goes through it, so
     * nothing here may run before onCreate.
     */
    private CalendarBinding binding;
    /**
     * Holds a prompt built from tapPrompt while a tutorial step is showing; both state listeners
     * dismiss, finish and clear it, and a new one is only created when it is null.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt activePrompt;
    /**
     * Replaced by a new adapter on each successful fetchClassWiseAttendance and null until the
     * first load, which is why the search subscriber checks it before filtering.
     */
    private TakeAttendanceByAbsentNoAdapter attendanceAdapter;

    /**
     * Backing list passed to each new adapter; cleared and refilled from the response on every
     * successful fetch.
     */
    private ArrayList<ClasswiseAttendanceModel.ClassWiseDataModel> classWiseList = new ArrayList<>();
    /**
     * Filled by loadDepartments and listed in the bottom sheet; the department card does nothing
     * while this is empty.
     */
    private ArrayList<ClassDepartmentModel.DataBean> departments = new ArrayList<>();

    /**
     * Kept as a field so the row click lambda inside showDepartmentSheet can refresh the same
     * adapter it belongs to.
     */
    private GenericAdapter departmentAdapter;

    // Search View
    private Toolbar searchToolbar = null;
    /**
     * Assigned in initSearchView from the search toolbar's action item.
     */
    SearchView searchView = null;
    /**
     * Menu of searchToolbar, not the action bar menu passed to onCreateOptionsMenu; initSearchView
     * reads the search item from this one.
     */
    private Menu menu;
    /**
     * Expanded by onOptionsItemSelected so the query field opens together with the search toolbar.
     */
    private MenuItem searchMenuItem;

    //params
    private String selectedDate = "";
    /**
     * Department id as text, the empty string until loadDepartments picks the first department;
     * the bottom sheet compares row ids against it.
     */
    private String departmentId = "";
    private String departmentName = "";
    private String classroomId = "";
    /**
     * Text form of the absent list from onAbsentSelected; for a list printing as [3, 7],
     * submitAttendance strips the brackets and sends 3, 7.
     */
    private String attendanceData = "";
    private String standardId = "";

    // Tooltip Prompts
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tapPrompt = null;
    /**
     * Adapter position of the row the absent-card prompt targets; starts at 0.
     */
    private int scrollPosition = 0;
    /**
     * Lets the global layout listener in showAbsentCardPrompt build its prompt only on the first
     * pass; it is cleared as that prompt is built.
     */
    private boolean promptPending = true;

    /**
     * Opens a wheel picker for hours and minutes, starting at and limited to the current moment.
     * On confirm the chosen instant goes to tvSelectedTime twice: as 12-hour display text and as a
     * 24-hour HH:mm:ss tag that submitAttendance appends to the date. In an English locale 14:05
     * shows as 02:05:PM and is tagged 14:05:00.
     */
    private void datePicker1() {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerDialog, long timeInMilliseconds) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeInMilliseconds);
                // The tag written with this format, not the displayed text, is what reaches the
                // server.
                SimpleDateFormat simpleDateFormatServer = new SimpleDateFormat("HH:mm:ss");
                String formattedDateSelected = simpleDateFormatServer.format(calendar.getTime());

                SimpleDateFormat simpleDateFormatForDisplay = new SimpleDateFormat("hh:mm:a");
                String formattedDateSelectedForDisplay = simpleDateFormatForDisplay.format(calendar.getTime());
                binding.tvSelectedTime.setText(formattedDateSelectedForDisplay);
                binding.tvSelectedTime.setTag(formattedDateSelected);

            }
        });
        builder.setCancelStringId(getString(R.string.cancel));
        builder.setSureStringId(getString(R.string.ok));
        builder.setTitleStringId(getString(R.string.select_time));
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");

        builder.setCyclic(true);
        builder.setType(Type.HOURS_MINS);

        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(ContextCompat.getColor(this, R.color.primary));
        builder.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.primary));
        builder.setWheelItemTextSize(12);
        // The maximum equals the start value, so the wheels stop at the moment the dialog was
        // built.
        builder.setMaxMillseconds(System.currentTimeMillis());

        TimePickerDialog timePickerDialog = builder.build();
        timePickerDialog.show(getSupportFragmentManager(), "all");

    }


    /**
     * Puts the bundle under the extra key data; a reqCode of -1 starts the screen without
     * expecting a result, and any other value uses startActivityForResult with that code.
     */
    public static void launch(Activity activity, Bundle bundle, int reqCode) {
        if (reqCode != -1) {
            Intent intent = new Intent(activity, TakeAttendanceByAbsentActivity.class);
            intent.putExtra("data", bundle);
            activity.startActivityForResult(intent, reqCode);
        } else {
            Intent intent = new Intent(activity, TakeAttendanceByAbsentActivity.class);
            intent.putExtra("data", bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Gate before submitting: asks the server whether attendance may be taken for classroomId on
     * selectedDate. Status 0 with isAllow 0 shows the holiday dialog; status 0 with any other
     * isAllow calls submitAttendance; a null body or non-zero status ends with nothing shown
     * beyond hiding the progress dialog. With no network connection it returns before any progress
     * dialog appears.
     */
    private void checkLeaveStatus() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();
        ApiClient.getApiInterface().checkLeaveStatusForAttendance(AppUtils.SessionPrefs.getInstituteId(),
                "" + classroomId, selectedDate).enqueue(new Callback<LeaveStatus>() {
            @Override
            public void onResponse(Call<LeaveStatus> call, Response<LeaveStatus> response) {
                hideProgressDialog();
                // Retrofit gives a null body for error HTTP codes, so those responses end here
                // silently.
                if (response.body() == null) return;
                LeaveStatus result = response.body();
                if (result.getStatus() == 0) {
                    if (result.getData().getIsAllow() == 0) {
                        showAlertDialogLeaveDetails(selectedDate, result.getData().getHolidayMsg());
                    } else {
                        submitAttendance();
                    }
                }
            }

            @Override
            public void onFailure(Call<LeaveStatus> call, Throwable t) {
                hideProgressDialog();

                // Handle error
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Loads the per-class attendance rows for departmentId and selectedDate plus the session's
     * role, sub-role, institute, user and year. On status 0 it replaces classWiseList, builds a
     * fresh adapter wired back to this activity and sets it on rvClassWise; any other status shows
     * the server message as a toast. It runs after departments load, after a department or date
     * change and after a successful submit.
     */
    private void fetchClassWiseAttendance() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();


        String role = AppUtils.SessionPrefs.getRole();
        String subrole = AppUtils.SessionPrefs.getSubrole();
        String instituteId = AppUtils.SessionPrefs.getInstituteId();
        String instituteUserId = AppUtils.SessionPrefs.getInstituteUserId();
        String yearId = AppUtils.SessionPrefs.getSelectedYearId();

        // The date value is the unpadded year-month-day text built in initViews or onDateSelected,
        // for example a year followed by -3-5 for month 3, day 5.
        HashMap<String, String> params = new HashMap<>();
        params.put("department_id", departmentId);
        params.put("role_id", role);
        params.put("sub_role_id", subrole);
        params.put("institute_id", instituteId);
        params.put("institute_user_id", instituteUserId);
        params.put("year_id", yearId);
        params.put("date", selectedDate);


        String log = "@@@Parameter : " + params;


        ApiClient.getApiInterface().getClassWiseAttendance(params).enqueue(new Callback<ClasswiseAttendanceModel>() {
            @Override
            public void onResponse(Call<ClasswiseAttendanceModel> call,
                                   Response<ClasswiseAttendanceModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                ClasswiseAttendanceModel classwiseAttendanceModel = response.body();
                if (classwiseAttendanceModel != null) {
                    if (classwiseAttendanceModel.getStatus() == 0) {
                        classWiseList.clear();
                        classWiseList.addAll(classwiseAttendanceModel.getData());
                        // A new adapter is built for every load, so attendanceAdapter always
                        // points at the one the search subscriber should filter.
                        attendanceAdapter = new TakeAttendanceByAbsentNoAdapter(TakeAttendanceByAbsentActivity.this, classWiseList);
                        attendanceAdapter.setListener(TakeAttendanceByAbsentActivity.this);
                        binding.rvClassWise.setAdapter(attendanceAdapter);

                        // The tutorial runs only while this preference is missing or true, and it
                        // starts 300 ms later through a Handler.
                        if (PrefsHelper.getBoolean("take_attendance_by_absent_tool_tip", true)) {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // The flag is written and applied before the prompt is shown,
                                    // so later loads skip the tutorial whatever happens to the
                                    // prompt.
                                    PrefsHelper.putBoolean("take_attendance_by_absent_tool_tip", false);
                                    PrefsHelper.apply();
                                    showTimePrompt();
                                }
                            }, 300);
                        }


                    } else {
                        AppUtils.showToast(classwiseAttendanceModel.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<ClasswiseAttendanceModel> call, Throwable t) {

                hideProgressDialog();

                // Handle error
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Posts the absent list for the class chosen in onAbsentSelected, using the fields set there
     * together with departmentId and the session's institute, user and faculty ids. On status 0 it
     * reloads the class list through fetchClassWiseAttendance; other statuses show the server
     * message. It is reached only from checkLeaveStatus after the server allows the day.
     */
    private void submitAttendance() {


        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();

        String instituteId = AppUtils.SessionPrefs.getInstituteId();
        String userId = AppUtils.SessionPrefs.getUserId();
        String facultyId = AppUtils.SessionPrefs.getInstituteUserId();

        // onAbsentSelected only gets this far once the time text is non-empty, which datePicker1
        // sets together with this tag; a date ending -3-5 and a tag of 14:05:00 give a value
        // ending 3-5 14:05:00.
        String dateTime = selectedDate + " " + binding.tvSelectedTime.getTag().toString();
        // Whole seconds since the epoch at send time; integer division drops the milliseconds, so
        // 12345 ms becomes 12.
        String timeStampKey = String.valueOf(System.currentTimeMillis() / 1000L);


        HashMap<String, String> params = new HashMap<>();
        // Brackets from the list's text form are removed so the server receives a bare comma list,
        // for example [3, 7] becomes 3, 7.
        params.put("attendance_data", "" + attendanceData.replace("[", "").replace("]", "").trim());
        params.put("classroom_id", "" + classroomId);
        params.put("institute_id", "" + instituteId);
        params.put("standard_id", "" + standardId);
        params.put("user_id", "" + userId);
        params.put("department_id", "" + departmentId);
        params.put("attendance_date", "" + dateTime);
        params.put("faculty_id", "" + facultyId);
        params.put("timestamp_key", "" + timeStampKey);

        String log = "@@@Parameter : " + params;


        ApiClient.getApiInterface().getClassWiseTakeAttendance(params).enqueue(new Callback<ClassWiseTakeAttendanceModel>() {
            @Override
            public void onResponse(Call<ClassWiseTakeAttendanceModel> call,
                                   Response<ClassWiseTakeAttendanceModel> response) {

                hideProgressDialog();
                if (response.body() == null) return;
                ClassWiseTakeAttendanceModel takeAttendanceModel = response.body();
                String tag = TAG;
                String responseLog = "onResponse: " + takeAttendanceModel;
                if (takeAttendanceModel != null) {
                    if (takeAttendanceModel.getStatus() == 0) {
                        fetchClassWiseAttendance();
                    } else {
                        AppUtils.showToast(takeAttendanceModel.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<ClassWiseTakeAttendanceModel> call, Throwable t) {
                hideProgressDialog();


                // Handle error
                AppUtils.handleError(t);
            }
        });

    }


    /**
     * Fetches departments for the session's institute, year, role, sub-role and user. A non-empty
     * list replaces departments, selects the first entry, shows its name and loads its class list;
     * an empty list only clears departments, leaving departmentId unchanged and fetching no class
     * list. A non-zero status changes nothing.
     */
    private void loadDepartments() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        String role = AppUtils.SessionPrefs.getRole();
        String subrole = AppUtils.SessionPrefs.getSubrole();
        String instituteId = AppUtils.SessionPrefs.getInstituteId();
        String year = AppUtils.SessionPrefs.getSelectedYearId();
        String instituteOrStudentUserId = AppUtils.SessionPrefs.getInstituteOrStudentId();

        showProgressDialog();
        ApiClient.getApiInterface().getDepartments(instituteId, year, role, subrole, "",
                instituteOrStudentUserId).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                ClassDepartmentModel departmentSubjectModel = response.body();
                if (departmentSubjectModel.getStatus() == 0) {
                    if (departmentSubjectModel.getData().size() > 0) {
                        departments.clear();
                        departments.addAll(departmentSubjectModel.getData());
                        // Concatenation with an empty string turns the id into the text form that
                        // fetchClassWiseAttendance sends and the bottom sheet compares against.
                        departmentId = departments.get(0).getId() + "";
                        departmentName = departments.get(0).getName();
                        binding.tvDepartment.setText(departmentName);
                        fetchClassWiseAttendance();
                    } else {
                        departments.clear();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();

                // Handle error
                AppUtils.handleError(t);
            }
        });
    }


    /**
     * Shows a bottom sheet of departments built with a new adapter each time it opens. The row
     * whose id matches departmentId gets the blue colour, full opacity and a check mark; the
     * others are black at 54% alpha with the mark hidden. Tapping a row makes it current,
     * refreshes the rows, reloads the class list and closes the sheet.
     */
    private void showDepartmentSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item,
                null, false);
        TextView tvBottomSheetTitle = (TextView) sheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = (RecyclerView) sheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_department));

        // Create the adapter
        departmentAdapter = new GenericAdapter<ClassDepartmentModel.DataBean>(
                mActivity,
                departments,
                (holder, dto, position) -> {
                    // The id is compared as text, ignoring case, against the stored departmentId.
                    if (departmentId.equalsIgnoreCase(String.valueOf(dto.getId()))) {
                        holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                        holder.title.setAlpha(1.0f);
                        holder.checkMark.setVisibility(View.VISIBLE);
                    } else {
                        holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        holder.title.setAlpha(0.54f);
                        holder.checkMark.setVisibility(View.INVISIBLE);
                    }
                    holder.title.setText(dto.getName());
                    holder.title.setOnClickListener(view -> {
                        departmentId = String.valueOf(dto.getId());
                        // The id comes from dto and the name from departments by position; both
                        // name the same entry while departments is unchanged.
                        departmentName = departments.get(position).getName();
                        binding.tvDepartment.setText(departmentName);
                        departmentAdapter.notifyDataSetChanged();
                        fetchClassWiseAttendance();
                        dialog.dismiss();
                    });
                }
        );

        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));

        rvBottomSheetList.setAdapter(departmentAdapter);

        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Sets up the toolbars, list layout, calendar and time card, then sets selectedDate to today
     * and starts loadDepartments, which chains into the first class-list fetch. The calendar's
     * maximum is today, so later days cannot be picked. tvSelectedTime's tag starts empty and is
     * only filled by the time picker.
     */
    private void initViews() {
        setSupportActionBar(binding.toolbar);
        setupAppBar();
        setupToolbar();

        binding.rvClassWise.setLayoutManager(new LinearLayoutManager(this));

        //Calendar
        LocalDate currentDate = LocalDate.now();
        binding.calendarView.setSelectedDate(currentDate);
        binding.calendarView.setOnDateChangedListener(this);
        binding.cvTimePicker.setOnClickListener(this);

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the 1-12 month that
        // CalendarDay.from and the date string use.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        MaterialCalendarView.StateBuilder stateBuilder = binding.calendarView.state().edit();
        stateBuilder.setMaximumDate(CalendarDay.from(currentYear, currentMonth, currentDay));
        stateBuilder.commit();
        binding.tvSelectedTime.setTag("");

        CalendarDecorator decorator = new CalendarDecorator();
        binding.calendarView.addDecorator(decorator);

        // Built without zero padding: month 3 and day 5 give the year followed by -3-5, the same
        // form onDateSelected produces.
        selectedDate = currentYear + "-" + currentMonth + "" + "-" + "" + currentDay;
        loadDepartments();


    }

    /**
     * Tells the user attendance cannot be submitted, naming the server's holiday message and the
     * date string; the OK button only dismisses the dialog.
     */
    private void showAlertDialogLeaveDetails(String date, String msg) {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.alert))
                .setMessage("Due to the " + msg + " on the " + date
                        + ", you will not be able to submit the attendance.")
                .setPositiveButton(android.R.string.ok, (dialog, whichButton) ->
                        dialog.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Registers this activity as click handler for the department card and back arrow, and
     * classifies app bar offsets: 0 is expanded, an offset whose magnitude reaches the total
     * scroll range is collapsed, and anything between is idle.
     */
    private void setupAppBar() {
        binding.cvSelectDepartment.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    AppBarState currentState = AppBarState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    AppBarState currentState = AppBarState.COLLAPSED;
                } else {
                    AppBarState currentState = AppBarState.IDLE;
                }

            }
        });
    }

    /**
     * The three app bar positions used when classifying offsets in setupAppBar.
     */
    private enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }


    /**
     * Second tutorial step, started from the time prompt's listener. On the first layout pass of
     * the class list while promptPending is true, it builds a rectangular prompt around the row at
     * scrollPosition explaining that absent roll numbers are typed comma-separated. When that
     * prompt reaches the finished or dismissed state, activePrompt is dismissed, finished and
     * cleared and the builder reference is dropped. promptPending is cleared before building, so
     * later layout passes do nothing.
     */
    private void showAbsentCardPrompt() {
        binding.rvClassWise.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (promptPending) {
                            String tag = TAG;
                            tapPrompt = null;
                            if (tapPrompt == null) {

                                promptPending = false;
                                tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
                                tapPrompt.setTarget(binding.rvClassWise.getLayoutManager().findViewByPosition(scrollPosition));
                                tapPrompt.setPrimaryText("Absent no card");
                                tapPrompt.setSecondaryText("Here, write roll num of those who are absent by comma separated. Remaining all will be considered as present.");
                                tapPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                                tapPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
                                tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                                    @Override
                                    public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                                        switch (state) {
                                            // STATE_FINISHED and STATE_DISMISSED are the only
                                            // ones handled; both release the current prompt
                                            // references.
                                            case MaterialTapTargetPrompt.STATE_FINISHED:
                                            case MaterialTapTargetPrompt.STATE_DISMISSED:
                                                if (activePrompt != null) {
                                                    activePrompt.dismiss();
                                                    activePrompt.finish();
                                                    activePrompt = null;
                                                    String tag = TAG;
                                                }
                                                if (tapPrompt != null) {
                                                    tapPrompt = null;
                                                    String tag = TAG;
                                                }
                                                break;
                                        }
                                    }
                                });
                                // activePrompt keeps a prompt from this builder so the state
                                // listener can dismiss and finish it.
                                if (activePrompt == null) {
                                    activePrompt = tapPrompt.create();
                                }
                                tapPrompt.show();
                            }
                        }
                    }
                }
        );

    }


    /**
     * First tutorial step: a rectangular prompt on the time card explaining that the attendance
     * time can be now or earlier. Its listener treats states 4 and 6 alike: when activePrompt is
     * held it is dismissed, finished and cleared and the absent-card prompt is started, then the
     * builder reference is dropped.
     */
    private void showTimePrompt() {
        tapPrompt = null;
        if (tapPrompt == null) {

            tapPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tapPrompt.setTarget(binding.cvTimePicker);
            tapPrompt.setPrimaryText("Time");
            tapPrompt.setSecondaryText("Here you have to select time when this attendance has taken. So, if you will select current time, then attendance time will be marked based on that. You can also set past time.");
            tapPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            tapPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tapPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    switch (state) {
                        case 4:
                        case 6:
                            if (activePrompt != null) {
                                activePrompt.dismiss();
                                activePrompt.finish();
                                activePrompt = null;
                                // The second prompt is chained from inside this check, so it only
                                // starts when activePrompt was still set when this prompt ended.
                                showAbsentCardPrompt();
                                String tag = TAG;
                            }
                            if (tapPrompt != null) {
                                tapPrompt = null;
                                String tag = TAG;
                            }
                            break;
                    }
                }
            });
            if (activePrompt == null) {
                activePrompt = tapPrompt.create();
            }
            tapPrompt.show();
        }
    }

    /**
     * Adapter callback carrying a class row and its absent roll numbers. A time must be picked
     * first: with empty time text it shows a toast and sends nothing. Otherwise it stores the list
     * text, class id and standard id in the fields submitAttendance reads and starts the leave
     * check that leads to submission. A list printing as [] ends up as an empty attendance_data
     * once the brackets are stripped.
     */
    @Override
    public void onAbsentSelected(ClasswiseAttendanceModel.ClassWiseDataModel classWiseModel, List<String> absentList) {

        if (!binding.tvSelectedTime.getText().toString().equalsIgnoreCase("")) {
            attendanceData = absentList.toString();
            classroomId = classWiseModel.getClassId() + "";
            standardId = classWiseModel.getStandard_id() + "";
            checkLeaveStatus();
        } else {
            Toast.makeText(this, "Please Select Time", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sets the entry's real time to selectedDate plus its own time, serialises it to JSON with
     * Gson and opens TakeAttendanceActivity with that text under historyData and request code 665.
     */
    @Override
    public void onHistoryClick(AttendanceHistoryModel.Info attendance) {

        com.google.gson.Gson gson = new com.google.gson.Gson();
        attendance.setReal_time(selectedDate + " " + attendance.getTime());
        String jsonString = gson.toJson(attendance);


        Bundle args = new Bundle();
        args.putString("historyData", jsonString);
        TakeAttendanceActivity.start(mActivity, args, 665);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The sheet only opens once departments have loaded; before that the tap is ignored.
            case R.id.cvSelectDepartment:
                if (departments.size() > 0) {
                    showDepartmentSheet();
                }
                break;

            case R.id.ivBack:
                finish();
                break;

            case R.id.cvTimePicker:
                datePicker1();
                break;
        }
    }


    /**
     * binding must be assigned before initViews, which reads it throughout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TakeAttendanceByAbsentActivity.this, R.layout.activity_take_attendance_by_absent);
        initViews();
    }

    /**
     * Inflates the shared main menu, hides the attachment, refresh, report, logout, notification
     * and institute profile items and shows action_search_1, which opens the search toolbar
     * through onOptionsItemSelected.
     */
    @SuppressLint("CheckResult")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.attachment);
        searchItem.setVisible(false);

        final MenuItem mnRefresh = menu.findItem(R.id.action_refresh);
        mnRefresh.setVisible(false);

        final MenuItem searchItem1 = menu.findItem(R.id.action_search_1);
        searchItem1.setVisible(true);

        final MenuItem reportItem = menu.findItem(R.id.action_report);
        reportItem.setVisible(false);

        final MenuItem mnSignOut = menu.findItem(R.id.action_logout);
        mnSignOut.setVisible(false);

        final MenuItem mnNotification = menu.findItem(R.id.action_notification);
        mnNotification.setVisible(false);

        final MenuItem mnInstituteProfile = menu.findItem(R.id.action_institute_profile);
        mnInstituteProfile.setVisible(false);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Prepares the separate search toolbar when the layout has one: inflates its menu and hides
     * the toolbar again when its navigation icon is pressed or its search item collapses, through
     * AppUtils.animateCircularReveal from Lollipop on or by setting it GONE below. Expanding the
     * item is always allowed. It ends by configuring the SearchView, which is skipped along with
     * everything else when the toolbar is absent.
     */
    public void setupToolbar() {
        searchToolbar = (Toolbar) findViewById(R.id.searchtoolbar);
        if (searchToolbar != null) {
            searchToolbar.inflateMenu(R.menu.menu_search);
            menu = searchToolbar.getMenu();

            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        AppUtils.animateCircularReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        searchToolbar.setVisibility(View.GONE);
                    }
                }
            });


            searchMenuItem = menu.findItem(R.id.action_filter_search);
            androidx.core.view.MenuItemCompat.setOnActionExpandListener(searchMenuItem, new androidx.core.view.MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        AppUtils.animateCircularReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        searchToolbar.setVisibility(View.GONE);
                    }
                    return true;
                }
            });


            initSearchView();
        }
    }


    /**
     * For action_search_1, shows the search toolbar, directly below Lollipop or through
     * animateCircularReveal otherwise, and expands its search item so the query field opens. It
     * returns true for every item, so no selection reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search_1) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                searchToolbar.setVisibility(View.VISIBLE);
            } else {
                AppUtils.animateCircularReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, true);
            }
            searchMenuItem.expandActionView();
        }
        return true;
    }


    /**
     * Styles the search field with a close icon, hint, 14sp text, colours and a blue cursor, then
     * wraps query events in an Observable. Each value emitted through the emitter handed to
     * TakeAttendanceByAbsentSearchListener filters the current class-list adapter; values arriving
     * before the first load are dropped by the null check.
     */
    @SuppressLint("CheckResult")
    public void initSearchView() {

        searchView = (SearchView) menu.findItem(R.id.action_filter_search).getActionView();

        searchView.setSubmitButtonEnabled(false);

        // Change search close button image
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        // set hint and the text colors
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setHint("Search With Class Name");

        txtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txtSearch.setHintTextColor(ContextCompat.getColor(mActivity, R.color._gray));
        txtSearch.setTextColor(ContextCompat.getColor(mActivity, R.color.black));

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // If the field lookup or assignment throws, the stack trace is printed and the search
        // field keeps its default cursor.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.searchview_cursor_blue); // sets a custom cursor drawable via reflection
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The create block only registers the listener; values arrive later as the listener pushes
        // them to the emitter.
        Observable.<String>create(emitter -> searchView.setOnQueryTextListener(
                new TakeAttendanceByAbsentSearchListener(this, emitter))).subscribe(query -> {
            if (attendanceAdapter != null) {
                attendanceAdapter.getFilter().filter(query);
            }

            String log = "@@@Search Result : " + query;
        });


    }

    /**
     * Rebuilds selectedDate from the tapped day in the same unpadded year-month-day form as
     * initViews and reloads the class list; the selected flag is not checked, so any call here
     * triggers a fetch.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        selectedDate = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        fetchClassWiseAttendance();
    }


}
