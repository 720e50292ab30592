/*
 * Builds the screen for creating a new holiday or event, or editing one passed in the intent, and
 * submits it to the server. onCreate reads the optional record to edit, then initialization binds
 * the views and runs the setup steps that register listeners. Ticking the student or staff box
 * fetches the class or job list, and ticking items fills selectedClasses or selectedJobs. Those
 * lists are flattened into comma-separated id strings at submit time. validateAndSubmit gates
 * submitHoliday, whose success fires a separate notification request and finishes the activity.
 */
package com.lorriro.holidayCalendarModule.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.NotificationHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.holidayCalendarModule.adapters.ClassListAdapter;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.HolidayClassJobListModel;
import com.lorriro.model.HolidayDataModel;
import com.lorriro.model.HolidayEventCreateModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.retrofit.retrofitClasses.ApiInterface;
import com.myclasscampus.lorriro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most state lives in fields shared between listeners: the selection lists, the comma-joined id
 * strings, the chosen date strings and the select-all state flags. Every listener and Retrofit
 * callback runs on the main thread, so these fields are read and written without locking.
 */
public class HolidayCalenderCreateActivity extends BaseActivity {

    private static final String TAG = HolidayCalenderCreateActivity.class.getSimpleName();
    /**
     * Filled only by loadClassOrJobList when a class response arrives; the same list object is
     * handed to ClassListAdapter, so clearing and refilling it in place keeps the adapter pointing
     * at current data.
     */
    private final List<HolidayClassJobListModel.DataBean.ClassroomsBean> allClasses = new ArrayList<>();
    /**
     * Also handed to ClassListAdapter, so selection changes made here or by the adapter are
     * visible to both; validateAndSubmit and getSelectedClassIds read it directly.
     */
    private final List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClasses = new ArrayList<>();
    private final List<HolidayClassJobListModel.DataBean.JobtitlesBean> allJobs = new ArrayList<>();
    private final List<HolidayClassJobListModel.DataBean.JobtitlesBean> selectedJobs = new ArrayList<>();
    /**
     * Holds "3" while the student box is ticked and "2" while the staff box is ticked; the
     * contains checks before add keep each value at most once.
     */
    private final List<String> selectedRoleIds = new ArrayList<>();
    ClassListAdapter classAdapter;
    private SelectableAdapter staffAdapter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private SimpleDateFormat dateFormat;
    private Calendar fromCalendar, toCalendar;
    private NotificationHelper notificationHelper;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.rlayout_1)
    RelativeLayout rlayout1;
    @BindView(R.id.lytExpandTextClass)
    LinearLayout lytExpandTextClass;
    @BindView(R.id.edt_holiday_description)
    AppCompatEditText edtHolidayDescription;
    @BindView(R.id.txt_select_student)
    TextView txtSelectStudent;
    @BindView(R.id.cb_select_all_class)
    CheckBox cbSelectAllClass;
    @BindView(R.id.rv_select_class)
    RecyclerView rvSelectClass;
    @BindView(R.id.card_select_student)
    CardView cardSelectStudent;
    @BindView(R.id.bt_toggleText_student)
    ImageView btToggleTextStudent;
    @BindView(R.id.lytExpandTextStaff)
    LinearLayout lytExpandTextStaff;
    @BindView(R.id.cb_select_all_staff)
    CheckBox cbSelectAllStaff;
    @BindView(R.id.rv_select_staff)
    RecyclerView rvSelectStaff;
    @BindView(R.id.card_select_staff)
    CardView cardSelectStaff;
    @BindView(R.id.bt_toggleText_staff)
    ImageView btToggleTextStaff;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.progressbar_submit)
    ProgressBar progressbarSubmit;
    @BindView(R.id.ll_halfdayAndHoliday)
    LinearLayout llHalfdayAndHoliday;
    @BindView(R.id.rb_event)
    AppCompatRadioButton rbEvent;
    @BindView(R.id.rb_holiday)
    AppCompatRadioButton rbHoliday;
    @BindView(R.id.rg_holiday_type)
    RadioGroup rgHolidayType;
    @BindView(R.id.edt_holiday_title)
    TextInputLayout edtHolidayTitle;
    @BindView(R.id.edt_holiday_from_date)
    TextInputLayout edtHolidayFromDate;
    @BindView(R.id.edt_holiday_to_date)
    TextInputLayout edtHolidayToDate;
    @BindView(R.id.cbStudent)
    CheckBox cbStudent;
    @BindView(R.id.cbStaff)
    CheckBox cbStaff;
    @BindView(R.id.cbMakeHalfDay)
    CheckBox cbMakeHalfDay;
    @BindView(R.id.cbMakeHoliday)
    CheckBox cbMakeHoliday;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Non-null only when the intent carried an "EditHoliday" extra; every setup method branches on
     * it to choose create or edit behaviour, so it must be set before initialization runs.
     */
    private HolidayDataModel.DataBean editHoliday;
    /**
     * Kept in step with selectedClasses by getSelectedClassIds; an empty string means no class
     * chosen.
     */
    private String selectedClassIds = "";
    private String selectedJobIds = "";
    /**
     * Stored in the yyyy-MM-dd form sent to the server, while the text fields show the dd MMM yyyy
     * form.
     */
    private String fromDate = "";
    private String toDate = "";
    private String roleIds;
    /**
     * classSelectAllState and jobSelectAllState are 1 only after the user ticks a select-all box;
     * the uncheck branch clears the whole selection only in that state. selectedRoleType is 1 for
     * students and 2 for staff, and is the list type that the last ticked box requested.
     */
    private int classSelectAllState = 0, jobSelectAllState = 0, selectedRoleType;

    /**
     * @param activity - NestedScrollView
     * @param view     - View
     * @purpose - Scroll the NestedScrollView to the bottom of the given view
     */
    public static void scrollToView(NestedScrollView activity, View view) {
        // Posting defers the scroll until the queued layout pass has run, so getBottom reflects
        // the newly expanded height rather than the collapsed one.
        activity.post(new Runnable() {
            public void run() {
                activity.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Wires the job-title list to the shared allJobs and selectedJobs lists and keeps the staff
     * select-all box consistent with the item boxes.
     */
    private void setupStaffList() {
        // Set up staff list adapter
        staffAdapter = new SelectableAdapter<>(mContext, allJobs,
                new SelectableAdapter.ItemClickListener<HolidayClassJobListModel.DataBean.JobtitlesBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> holder, HolidayClassJobListModel.DataBean.JobtitlesBean itemData, int position) {
                        holder.checkBox.setText(itemData.getName());
                        // The listener is detached before setChecked because a recycled holder
                        // still carries the listener of the item it showed before. Leaving it
                        // attached would make the setChecked call add or remove that earlier item
                        // in selectedJobs.
                        holder.checkBox.setOnCheckedChangeListener(null);

                        if (selectedJobs.contains(itemData)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }

                        // Each user tap updates selectedJobs and recomputes selectedJobIds right
                        // away, so the id string never lags behind the list.
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    if (!selectedJobs.contains(itemData)) {
                                        selectedJobs.add(itemData);
                                    }
                                    // Refreshes selectedJobIds
                                    getSelectedJobIds();
                                } else {
                                    if (selectedJobs.contains(itemData)) {
                                        selectedJobs.remove(itemData);
                                    }
                                    // Refreshes selectedJobIds
                                    getSelectedJobIds();
                                }
                                // The state flag is zeroed before the select-all box is set in
                                // code. When one item is unticked, unchecking select-all then
                                // leaves the other selections in place instead of clearing them
                                // all. When the last missing item is ticked, the select-all
                                // listener runs, sets the flag to 1 and adds nothing new.
                                if (selectedJobs.size() == allJobs.size()) {
                                    // All Item are selected !
                                    jobSelectAllState = 0;
                                    cbSelectAllStaff.setChecked(true);
                                } else {
                                    // All Items are not selected !
                                    jobSelectAllState = 0;
                                    cbSelectAllStaff.setChecked(false);
                                }
                            }
                        });
                    }
                });
        rvSelectStaff.setLayoutManager(new LinearLayoutManager(this));
        rvSelectStaff.setAdapter(staffAdapter);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectStaff.setNestedScrollingEnabled(false);

        // Ticking adds every job not already present, so repeated ticks never duplicate entries.
        // Unticking clears selectedJobs only if the tick came from the user, marked by
        // jobSelectAllState being 1.
        cbSelectAllStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked !
                    jobSelectAllState = 1;
                    for (HolidayClassJobListModel.DataBean.JobtitlesBean itemData : allJobs) {
                        if (!selectedJobs.contains(itemData)) {
                            selectedJobs.add(itemData);
                        }
                    }
                    // The refresh is posted 500 ms later instead of being made at once; the item
                    // boxes then redraw from selectedJobs after that delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            staffAdapter.notifyDataSetChanged();
                        }
                    }, 500);

                } else {
                    // Unchecked !
                    if (jobSelectAllState == 1) {
                        selectedJobs.clear();
                        staffAdapter.notifyDataSetChanged();
                        jobSelectAllState = 0;
                    }
                }
            }
        });
    }

    private void setupClassList() {
        // The first callback handles a department-level toggle: every class whose department id
        // matches is added or removed together. For example, ticking a department with classes 4
        // and 9 adds both unless they are already in selectedClasses.
        classAdapter = new ClassListAdapter(mContext, allClasses, selectedClasses,
                (position, isChecked, departmentId) -> {
                    if (isChecked) {
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean itemData : allClasses) {

                            if (itemData.getDepartment_id() == departmentId && !selectedClasses.contains(itemData)) {
                                selectedClasses.add(itemData);
                            }

                        }
                    } else {
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean itemData : allClasses) {

                            if (itemData.getDepartment_id() == departmentId && selectedClasses.contains(itemData)) {
                                selectedClasses.remove(itemData);
                            }
                        }
                    }

                    // Same rule as the staff list: the flag is zeroed first, so a programmatic
                    // uncheck of select-all does not wipe the selection built here.
                    if (selectedClasses.size() == allClasses.size()) {
                        classSelectAllState = 0;
                        cbSelectAllClass.setChecked(true);
                    } else {
                        classSelectAllState = 0;
                        cbSelectAllClass.setChecked(false);
                    }
                    // Refreshes selectedClassIds
                    getSelectedClassIds();
                    // The runnable is posted 150 ms later and receives this listener instance.
                    new Handler().postDelayed(new HolidayCalenderCreateActivityRunnable(this), 150);
                }, new ClassListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A row tap flips that class's selection through the adapter's own select and
                // deselect calls rather than through the checkbox listener below.
                if (classAdapter.isItemSelected(classAdapter.getItemAt(position))) {
                    classAdapter.deselectItem(classAdapter.getItemAt(position));
                } else {
                    classAdapter.selectItem(classAdapter.getItemAt(position));
                }
            }
        }, new ClassListAdapter.ClassItemBinder() {
            @Override
            public void bind(ClassListAdapter.ClassViewHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean itemData, int position) {
                holder.checkBox.setText(itemData.getClass_name());
                // Detached for the same reason as in the staff list: setChecked on a recycled
                // holder must not fire the listener of the class the holder showed before.
                holder.checkBox.setOnCheckedChangeListener(null);

                if (selectedClasses.contains(itemData)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!selectedClasses.contains(itemData)) {
                                selectedClasses.add(itemData);
                            }
                            // Refreshes selectedClassIds
                            getSelectedClassIds();
                        } else {
                            if (selectedClasses.contains(itemData)) {
                                selectedClasses.remove(itemData);
                            }
                            // Refreshes selectedClassIds
                            getSelectedClassIds();
                        }

                        // Keeps the class select-all box in agreement with the item boxes, zeroing
                        // the state flag first so a programmatic uncheck does not clear the other
                        // selections.
                        if (selectedClasses.size() == allClasses.size()) {
                            // All Item are selected !
                            classSelectAllState = 0;
                            cbSelectAllClass.setChecked(true);

                        } else {
                            // All Items are not selected !
                            classSelectAllState = 0;
                            cbSelectAllClass.setChecked(false);

                        }
                        // After 200 ms the adapter is asked to refresh its selection view, letting
                        // the checkbox change finish first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                classAdapter.refreshSelection();
                            }
                        }, 200);
                    }
                });
            }
        });

        // Set up RecyclerView
        rvSelectClass.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClass.setAdapter(classAdapter);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectClass.setNestedScrollingEnabled(false);

        // Set up "Select All" checkbox
        cbSelectAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user tick adds every class not yet selected; duplicates are skipped by the
                // contains check.
                if (isChecked) {
                    classSelectAllState = 1;
                    for (HolidayClassJobListModel.DataBean.ClassroomsBean itemData : allClasses) {
                        if (!selectedClasses.contains(itemData)) {
                            selectedClasses.add(itemData);
                        }
                    }
                    classAdapter.refreshSelection();
                } else if (classSelectAllState == 1) {
                    // Reached only when the uncheck followed a user tick of select-all, so
                    // deselecting one class, which zeroes the flag first, never lands here.
                    selectedClasses.clear();
                    classAdapter.refreshSelection();
                    classSelectAllState = 0;
                }
            }
        });

        // Pre-select the roles of the holiday being edited
        if (editHoliday != null) {
            // Role ids from the record being edited are gathered into a set; 3 corresponds to the
            // student box and 2 to the staff box, matching the values setupRoleCheckboxes writes.
            Set<Integer> roleIds = new HashSet<>();
            for (HolidayDataModel.DataBean.UserRoleBean userRoleBean : editHoliday.getUser_role()) {
                roleIds.add(userRoleBean.getRole_id());
            }
            // Ticking the box in code fires the student listener registered in
            // setupRoleCheckboxes, which starts the class list request. That is why this block
            // runs only after those listeners exist.
            if (roleIds.contains(3)) {
                cbStudent.setChecked(true);
            }
            // The staff box is ticked 2000 ms later. The student request, if any, has then already
            // started with selectedRoleType at 1. The staff tick then sets it to 2 and starts its
            // own request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (roleIds.contains(2)) {
                        cbStaff.setChecked(true);
                    }
                }
            }, 2000);
        }
    }

    /**
     * Registers the student and staff role listeners and then builds both lists. This order
     * matters because setupClassList may tick these boxes in edit mode, and the unchecked branches
     * below call the adapters it creates.
     */
    private void setupRoleCheckboxes() {
        // Ticking shows the class card, records role "3" and requests the class list. Unticking
        // removes the role and resets the select-all box, the id string, the selection and the
        // adapter, so nothing stale is submitted.
        cbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedRoleIds.contains("3")) {
                        selectedRoleIds.add("3");
                    }
                    cardSelectStudent.setVisibility(View.VISIBLE);
                    selectedRoleType = 1;
                    loadClassOrJobList(selectedRoleType);
                } else {
                    if (selectedRoleIds.contains("3")) {
                        selectedRoleIds.remove("3");
                    }
                    // The flag is zeroed before the select-all box is unchecked, so its listener
                    // does nothing and the explicit clear below stays the only reset.
                    classSelectAllState = 0;
                    cbSelectAllClass.setChecked(false);
                    cardSelectStudent.setVisibility(View.GONE);
                    selectedClassIds = "";
                    selectedClasses.clear();
                    classAdapter.notifyDataSetChanged();
                }
            }
        });

        // Mirrors the student box for staff: role "2", the staff card, and the job list request
        // with type 2; unticking discards every selected job and the cached job id string.
        cbStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedRoleIds.contains("2")) {
                        selectedRoleIds.add("2");
                    }
                    cardSelectStaff.setVisibility(View.VISIBLE);
                    selectedRoleType = 2;
                    loadClassOrJobList(selectedRoleType);
                } else {
                    if (selectedRoleIds.contains("2")) {
                        selectedRoleIds.remove("2");
                    }
                    jobSelectAllState = 0;
                    cbSelectAllStaff.setChecked(false);
                    cardSelectStaff.setVisibility(View.GONE);
                    selectedJobIds = "";
                    selectedJobs.clear();
                    staffAdapter.notifyDataSetChanged();
                }
            }
        });
        // Set up class list and staff list
        setupClassList();
        setupStaffList();
    }


    /**
     * @purpose - Set up the toggle of the class layout section
     */
    private void setupStudentToggle() {
        // The class section starts collapsed; both the arrow and the card header toggle it, so
        // either tap target opens or closes it.
        lytExpandTextClass.setVisibility(View.GONE);
        btToggleTextStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClassSection(btToggleTextStudent);
            }
        });

        cardSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClassSection(btToggleTextStudent);
            }
        });
    }

    /**
     * @purpose- Set up the toggle of the Staff layout section
     */
    private void setupStaffToggle() {
        // Same collapsed start and dual tap targets as the class section, applied to the staff
        // section.
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleStaffSection(btToggleTextStaff);
            }
        });

        cardSelectStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleStaffSection(btToggleTextStaff);
            }
        });
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title string resource is chosen by mode: create when editHoliday is null, edit
        // otherwise.
        if (editHoliday == null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.create_holiday_event));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_holiday_event));
        }
    }

    /**
     * @return - String - SelectedClassIds
     */
    private String getSelectedClassIds() {
        // Ids go through a HashSet, so duplicates collapse and the order follows the set's
        // iteration, not the order of selection. For example, classes 3 and 7 give "[3, 7]", then
        // "3, 7" once the brackets go, then "3,7". An empty selection gives "[]" and ends as an
        // empty string.
        Set<String> ids = new HashSet<>();
        Iterator it = selectedClasses.iterator();
        while (it.hasNext()) {
            HolidayClassJobListModel.DataBean.ClassroomsBean holidayUserModel = (HolidayClassJobListModel.DataBean.ClassroomsBean) it.next();
            ids.add(String.valueOf(holidayUserModel.getId()));
        }
        // The result is written back to the field as well as returned, so callers that ignore the
        // return value still refresh selectedClassIds.
        selectedClassIds = ids.toString();
        selectedClassIds = selectedClassIds.replace("[", "");  //remove the left bracket
        selectedClassIds = selectedClassIds.replace("]", "");   //remove the right bracket
        selectedClassIds = AppUtils.removeWhitespace(selectedClassIds);  //remove any whitespace
        return selectedClassIds;
    }

    /**
     * @return - String - SelectedJobTitleIds
     */
    private String getSelectedJobIds() {
        // Same flattening as the class ids: job ids 5 and 8 become "[5, 8]", then "5,8"; no jobs
        // gives an empty string, and the field is updated as a side effect.
        Set<String> ids = new HashSet<>();
        Iterator it = selectedJobs.iterator();
        while (it.hasNext()) {
            HolidayClassJobListModel.DataBean.JobtitlesBean holidayUserModel = (HolidayClassJobListModel.DataBean.JobtitlesBean) it.next();
            ids.add(String.valueOf(holidayUserModel.getId()));
        }
        selectedJobIds = ids.toString();
        selectedJobIds = selectedJobIds.replace("[", "");  //remove the left bracket
        selectedJobIds = selectedJobIds.replace("]", "");   //remove the right bracket
        selectedJobIds = AppUtils.removeWhitespace(selectedJobIds);  //remove any whitespace
        return selectedJobIds;
    }

    /**
     * @purpose - Show datepicker dailog to set From date.
     */
    private void showFromDatePicker() {
        // The picker opens on today's date, not on a previously chosen From date.
        Calendar calendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selectedDate = Calendar.getInstance();
                // Calendar months are zero-based, so the month index the picker reports goes
                // straight into set without adjustment. The time of day stays at the current time
                // because the Calendar came from getInstance.
                selectedDate.set(year, month, dayOfMonth);
                fromCalendar = selectedDate;
                // The date is formatted to yyyy-MM-dd and parsed straight back, only to reformat
                // it for display. The API string stays in fromDate while the field shows, for
                // example, month index 2 as "Mar" inside a dd MMM yyyy string.
                fromDate = dateFormat.format(selectedDate.getTime());
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy");
                String input = fromDate;
                Date date = null;
                try {
                    date = fmt.parse(input);
                    String output = fmtOut.format(date);
                    edtHolidayFromDate.getEditText().setText(output);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Runs each time the From picker opens, before any date is picked. toCalendar is still
        // non-null afterwards, so showToDatePicker only looks at fromCalendar and never reads it.
        if (toCalendar != null) {
            toCalendar.clear();  // Clear the previously chosen 'To Date'
        }

        fromDatePickerDialog.show();
    }

    /**
     * @param context  - Context
     * @param title    - Title
     * @param message  - TextValue
     * @param subTitle - TextValue
     * @param intent   - Intent
     * @purpose - To Show Notification
     */
    private void showNotification(Context context, String title, String message, String subTitle, Intent intent) {
        // A new NotificationHelper is built on every call and kept in the field, replacing any
        // earlier one.
        notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(title, message, subTitle, intent);
    }

    /**
     * @purpose - Show datepicker dailog to set To date.
     */
    private void showToDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Same flow as the From picker: the picked date goes to toCalendar and toDate in
        // yyyy-MM-dd, and the field shows dd MMM yyyy.
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, month, dayOfMonth);
                toCalendar = selectedDate;
                toDate = dateFormat.format(selectedDate.getTime());
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy");
                String input = toDate;
                Date date = null;
                try {
                    date = fmt.parse(input);
                    String output = fmtOut.format(date);
                    edtHolidayToDate.getEditText().setText(output);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // fromCalendar keeps the time of day at which the From date was picked, so the minimum is
        // that day at that time. Days before it are disabled and the From day itself stays
        // selectable.
        if (fromCalendar != null) {  // Prevent setting 'To Date' before 'From Date'
            toDatePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        }

        toDatePickerDialog.show();
    }

    /**
     * @purpose - Toggle the class layout to expand or collapse
     */
    private void toggleClassSection(View bt) {
        // rotateToggle decides direction from the arrow's current angle. An arrow at 0 means the
        // section is closed, so it expands and scrolls into view; any other angle collapses it.
        boolean show = rotateToggle(bt);

        if (show) {
            ViewAnimation.expand(lytExpandTextClass, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedScrollView, lytExpandTextClass);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextClass);
        }
    }

    /**
     * @purpose - Toggle the Staff layout to expand or collapse
     */
    private void toggleStaffSection(View bt) {
        // Same expand-then-scroll or collapse choice as the class section, driven by the staff
        // arrow's rotation.
        boolean show = rotateToggle(bt);
        if (show) {
            ViewAnimation.expand(lytExpandTextStaff, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedScrollView, lytExpandTextStaff);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextStaff);
        }
    }

    /**
     * @purpose - Inilization of all views
     */
    private void initialization() {
        // Fixed to Locale.US so the yyyy-MM-dd strings sent to the server use ASCII digits
        // whatever the device locale is.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Binding must happen before any setup step, because each one dereferences @BindView
        // fields that are null until ButterKnife fills them.
        ButterKnife.bind(mActivity);

        // Order matters: the type radios are set before setupHalfDayAndHoliday so the make-holiday
        // listener sees the right radio state. setupRoleCheckboxes runs last because it builds the
        // adapters and, in edit mode, ticks role boxes that start network requests.
        setupActionBar();
        setupTypeRadios();
        setupDateFields();
        setupHalfDayAndHoliday();
        setupStudentToggle();
        setupStaffToggle();
        setupRoleCheckboxes();
        if (editHoliday != null) {
            edtHolidayTitle.getEditText().setText(editHoliday.getTitle());
            edtHolidayDescription.setText(editHoliday.getDescription());
        }
    }

    /**
     * @param roleType - int - 1(student) or 2(staff)
     * @purpose - To load the class list or the job title list.
     */
    private void loadClassOrJobList(int roleType) {
        // Without a connection the method returns quietly; the card stays as it is and no list
        // loads.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // The progress dialog is hidden at the start of both callbacks, so each request that gets
        // this far shows it exactly once and clears it once.
        showProgressDialog();
        ApiInterface mApiService = ApiClient.getApiInterface();
        String instituteId = AppUtils.SessionPrefs.getInstituteId();
        String instituteOrStudentId = AppUtils.SessionPrefs.getInstituteOrStudentId();
        String yearId = AppUtils.SessionPrefs.getSelectedYearId();
        // roleType is sent as 1 for the class list and 2 for the job-title list, along with the
        // institute, user and selected year from the session.
        Call<HolidayClassJobListModel> call = mApiService.getHolidayClassJobListing(instituteId, instituteOrStudentId, yearId, roleType);
        call.enqueue(new Callback<HolidayClassJobListModel>() {
            @Override
            public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
                hideProgressDialog();
                if (response == null) return;
                HolidayClassJobListModel resp = response.body();
                if (resp == null) return;
                // A status of 0 is treated as success here; any other value shows the server
                // message as a toast and changes no list.
                if (resp.getStatus() == 0) {
                    // The branch is picked from the roleType argument of this call, so a response
                    // fills the list it was requested for.
                    if (roleType == 1) {
                        allClasses.clear();
                        allClasses.addAll(resp.getData().getClassrooms());
                        rvSelectClass.setAdapter(classAdapter);
                        classAdapter.notifyDataSetChanged();
                        cardSelectStudent.setVisibility(View.VISIBLE);

                        // The adapter's selection is reset after each reload of the class list; in
                        // edit mode the block below then rebuilds selectedClasses from the record.
                        classAdapter.resetSelection();

                        if (editHoliday != null) {
                            if (!editHoliday.getApplied_classrooms_ids().equals("")) {
                                String inputString = editHoliday.getApplied_classrooms_ids();
                                // The stored ids are split on commas with any whitespace around
                                // them, so "4, 9" gives "4" and "9". A piece that is not an
                                // integer makes Integer.valueOf throw NumberFormatException inside
                                // this callback.
                                List<String> stringList = Arrays.asList(inputString.split("\\s*,\\s*"));
                                for (HolidayClassJobListModel.DataBean.ClassroomsBean itemData : allClasses) {
                                    for (String id : stringList) {
                                        if (itemData.getId() == Integer.valueOf(id)) {
                                            if (!selectedClasses.contains(itemData)) {
                                                selectedClasses.add(itemData);
                                            }
                                        }
                                    }
                                }
                                classAdapter.notifyDataSetChanged();
                                // After the stored classes are marked, the adapter recomputes its
                                // select-all state, and the class section opens and scrolls into
                                // view so the pre-selected classes show.
                                classAdapter.updateSelectAllState();
                                expandAndScroll(nestedScrollView, lytExpandTextClass);
                            }
                        }
                    } else {
                        allJobs.clear();
                        // The job list is replaced wholesale; selectedJobs is not cleared here, so
                        // earlier selections survive a reload by the equality used in contains.
                        allJobs.addAll(resp.getData().getJobtitles());
                        rvSelectStaff.setAdapter(staffAdapter);
                        staffAdapter.notifyDataSetChanged();
                        cardSelectStaff.setVisibility(View.VISIBLE);

                        if (editHoliday != null) {
                            if (!editHoliday.getJob_title_ids().equals("")) {
                                String inputString = editHoliday.getJob_title_ids();
                                List<String> stringList = Arrays.asList(inputString.split("\\s*,\\s*"));
                                for (HolidayClassJobListModel.DataBean.JobtitlesBean itemData : allJobs) {
                                    for (String id : stringList) {
                                        if (itemData.getId() == Integer.valueOf(id)) {
                                            if (!selectedJobs.contains(itemData)) {
                                                selectedJobs.add(itemData);
                                            }
                                        }
                                    }
                                }
                                staffAdapter.notifyDataSetChanged();
                                expandAndScroll(nestedScrollView, lytExpandTextStaff);
                                // The stored job ids are matched the same way as classes, and the
                                // staff select-all box is then set to match. The flag is zeroed
                                // first so a partial match unchecks the box without clearing the
                                // jobs just restored.
                                if (selectedJobs.size() == allJobs.size()) {
                                    // All Item are selected !
                                    jobSelectAllState = 0;
                                    cbSelectAllStaff.setChecked(true);
                                } else {
                                    // All Items are not selected !
                                    jobSelectAllState = 0;
                                    cbSelectAllStaff.setChecked(false);
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HolidayClassJobListModel> call, Throwable t) {
                hideProgressDialog();
                // Log error here since request failed
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * @purpose - To API call for create update .
     */
    private void submitHoliday() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // The submit button is swapped for a progress bar so a second tap cannot send a duplicate
        // request. Each callback path swaps it back, except the successful one, which restores it
        // just before finishing.
        btnSubmit.setVisibility(View.GONE);
        progressbarSubmit.setVisibility(View.VISIBLE);
        String isHoliday = "0";
        String isHalfDay = "0";
        String id = "";
        String action = "";

        // New records send the two extra checkboxes as "1" or "0". Edits reuse the record's stored
        // half-day value, send an empty holiday flag and pass the record id with action "update".
        if (editHoliday == null) {
            isHoliday = cbMakeHoliday.isChecked() ? "1" : "0";
            isHalfDay = cbMakeHalfDay.isChecked() ? "1" : "0";
            action = "create";
        } else {
            action = "update";
            id = editHoliday.getId();
            isHalfDay = String.valueOf(editHoliday.getIs_halfday());
            isHoliday = "";
        }

        ApiInterface mApiService = ApiClient.getApiInterface();
        String finalAction = action;
        // The ids are flattened here, at send time, from the current selections. The type is "1"
        // when the holiday radio is ticked and "4" otherwise. Both dates go in yyyy-MM-dd form.
        Call<HolidayEventCreateModel> call = mApiService.getCreateUpdateHolidayResponce(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                getRoleIds(),
                AppUtils.SessionPrefs.getSelectedDeptId(),
                getSelectedClassIds(),
                getSelectedJobIds(),
                (rbHoliday.isChecked() ? "1" : "4"),
                fromDate,
                toDate,
                edtHolidayTitle.getEditText().getText().toString(),
                edtHolidayDescription.getText().toString(),
                id,
                isHoliday,
                isHalfDay);
        call.enqueue(new Callback<HolidayEventCreateModel>() {
            @Override
            public void onResponse(Call<HolidayEventCreateModel> call, Response<HolidayEventCreateModel> response) {
                if (response == null) return;
                HolidayEventCreateModel resp = response.body();
                if (resp == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    return;
                }
                // For this request a success value of 0 means the save worked; the server message
                // is shown in both branches.
                if (resp.getSuccess() == 0) {
                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_SHORT).show();
                    // The notification request is started separately with the returned holiday ids
                    // and the "create" or "update" action; its outcome does not affect this
                    // screen.
                    sendHolidayNotification(resp.getHoliday_ids(), finalAction);
                    // The 500 ms delay keeps the screen open briefly after the success toast
                    // before it finishes. Users for whom isRole1 is true also get a local
                    // notification that opens HolidayCalenderActivity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppUtils.SessionPrefs.isRole1()) {
                                Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
                                showNotification(getApplicationContext(), resp.getMsg(), edtHolidayTitle.getEditText().getText().toString(), "", intent);
                            }
                            btnSubmit.setVisibility(View.VISIBLE);
                            progressbarSubmit.setVisibility(View.GONE);
                            finish();
                        }
                    }, 500);
                } else {
                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_SHORT).show();
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HolidayEventCreateModel> call, Throwable t) {
                // On a transport failure the button comes back so the user can retry, and the
                // error goes to AppUtils.handleError.
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);
                // Log error here since request failed
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * @param holiday_ids - String holiday ids
     * @param finalAction - String action, create or update
     * @purpose - To send notification to create/update in holiday event
     */
    private void sendHolidayNotification(String holiday_ids, String finalAction) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        ApiInterface mApiService = ApiClient.getApiInterface();
        // The request carries the session's institute, user, effective role, subrole and year
        // together with the saved holiday ids and the action string.
        Call<GenericAPIResponse> call = mApiService.getNotificationForHolidayEventResponse(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                AppUtils.SessionPrefs.getEffectiveRole(),
                AppUtils.SessionPrefs.getSubrole(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                holiday_ids,
                finalAction
        );
        // The response is ignored; only transport failures are passed to AppUtils.handleError.
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // Log error here since request failed
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * @purpose - Validate all field data.
     */
    private void validateAndSubmit() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // type, From date, To date, title, at least one role, then the selections. The date checks
        // read the visible text fields, so clearing the To field forces a new To date to be
        // picked.
        if (!rbEvent.isChecked() && !rbHoliday.isChecked()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_event_holiday), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayFromDate.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayToDate.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayTitle.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show();
        } else if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();
        } else if (selectedClasses.isEmpty() && selectedJobs.isEmpty()) {
            // Both lists are empty here, so the message depends on which role boxes are ticked:
            // both, only students, or, by elimination, only staff.
            if (cbStudent.isChecked() && cbStaff.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
            } else if (cbStudent.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
            }
        } else if (cbStudent.isChecked() && selectedClasses.isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
        } else if (cbStaff.isChecked() && selectedJobs.isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when each ticked role has at least one selected class or job.
            submitHoliday();
        }
    }

    /**
     * @return - StringRoleType - If both selected then 2,3 or if any one selected then only id - 2 or 3
     */
    private String getRoleIds() {
        // Flattens selectedRoleIds the same way as the class ids: both boxes ticked gives the two
        // values joined by a comma, in the set's iteration order, and neither gives an empty
        // string. The result is also kept in the roleIds field.
        Set<String> ids = new HashSet<>();
        Iterator it = selectedRoleIds.iterator();
        while (it.hasNext()) {
            String holidayUserModel = (String) it.next();
            ids.add(holidayUserModel);
        }
        roleIds = ids.toString();
        roleIds = roleIds.replace("[", "");  //remove the left bracket
        roleIds = roleIds.replace("]", "");   //remove the right bracket
        roleIds = AppUtils.removeWhitespace(roleIds);  //remove any whitespace
        return roleIds;
    }

    private void setupHalfDayAndHoliday() {
        // The make-holiday and half-day choices are offered only when creating; an edit keeps the
        // record's stored half-day value and sends no holiday flag.
        if (editHoliday != null) {
            llHalfdayAndHoliday.setVisibility(View.GONE);
        } else {
            llHalfdayAndHoliday.setVisibility(View.VISIBLE);
        }
        cbMakeHalfDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Ticking make-holiday shows the half-day box only while the event radio is ticked.
        // Unticking it, again only for events, also unticks and hides half-day, so a hidden
        // half-day is never sent as "1".
        cbMakeHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (rbEvent.isChecked()) {
                        cbMakeHalfDay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rbEvent.isChecked()) {
                        cbMakeHalfDay.setChecked(false);
                        cbMakeHalfDay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setupDateFields() {
        // In edit mode the stored start and end strings become fromDate and toDate as they are,
        // and are shown reformatted to dd MMM yyyy. A string that does not parse as yyyy-MM-dd
        // leaves the field empty and only prints the stack trace.
        if (editHoliday != null) {
            fromDate = editHoliday.getStart();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy");
            String input = fromDate;
            Date date = null;
            try {
                date = fmt.parse(input);
                String output = fmtOut.format(date);
                edtHolidayFromDate.getEditText().setText(output);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            toDate = editHoliday.getEnd();
            SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd");
            String input2 = toDate;
            Date date2 = null;
            try {
                date2 = fmt2.parse(input2);
                String output = fmtOut.format(date2);
                edtHolidayToDate.getEditText().setText(output);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        // TYPE_NULL keeps the soft keyboard from opening, so the date fields can only be filled
        // through the pickers.
        edtHolidayFromDate.getEditText().setInputType(InputType.TYPE_NULL);
        edtHolidayFromDate.getEditText().clearFocus();
        edtHolidayToDate.getEditText().setInputType(InputType.TYPE_NULL);
        edtHolidayToDate.getEditText().clearFocus();
        // Both focus and click open the picker, because the first tap on an unfocused field only
        // gives it focus and does not fire the click listener.
        edtHolidayFromDate.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppUtils.hideKeyboard(mActivity);
                if (hasFocus) {
                    AppUtils.hideKeyboard(mActivity);
                    // Opening the From picker empties the To field, so validation rejects the form
                    // until a To date is picked again with the new minimum.
                    edtHolidayToDate.getEditText().setText("");
                    showFromDatePicker();
                }
            }
        });
        edtHolidayFromDate.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                edtHolidayToDate.getEditText().setText("");
                showFromDatePicker();
            }
        });
        // The To picker opens the same way; its minimum date comes from whichever From date was
        // last picked.
        edtHolidayToDate.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppUtils.hideKeyboard(mActivity);
                if (hasFocus) {
                    showToDatePicker();
                }
            }
        });
        edtHolidayToDate.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                showToDatePicker();
            }
        });
    }

    private void setupTypeRadios() {
        // Type 1 in the stored record means holiday and any other value means event. The radios
        // are set before their listeners exist, so the checkbox show and hide logic below is not
        // applied for edits.
        if (editHoliday != null) {
            if (editHoliday.getType() == 1) {
                rbHoliday.setChecked(true);
            } else {
                rbEvent.setChecked(true);
            }
            // The type cannot be changed while editing, because the whole radio group is disabled.
            AppUtils.setEnabledRecursive(rgHolidayType, false);
        }


        // Switching type always unticks both extra checkboxes first. With holiday ticked, half-day
        // shows and make-holiday hides. Both radio listeners fire on a switch, and they set
        // compatible visibilities whichever runs first.
        rbHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHalfDay.setVisibility(View.VISIBLE);
                    cbMakeHoliday.setVisibility(View.GONE);
                } else {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHalfDay.setVisibility(View.GONE);
                    cbMakeHoliday.setVisibility(View.VISIBLE);
                }
            }
        });


        // With event ticked, make-holiday shows and half-day stays hidden until make-holiday is
        // ticked, through the listener in setupHalfDayAndHoliday.
        rbEvent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHoliday.setVisibility(View.VISIBLE);
                } else {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHoliday.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * @param bt - View
     * @return - Boolean
     * @purpose - Rotate the toggle button based on Its state
     */
    public boolean rotateToggle(View bt) {
        // Returns true when the arrow turns from 0 to 180, which callers read as "expand". A tap
        // during the 200 ms animation sees an angle between the two and so always collapses.
        if (bt.getRotation() == 0) {
            bt.animate().setDuration(200).rotation(180);
            return true;
        } else {
            bt.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    @Override
    public void onBackPressed() {

        // Back and the toolbar home button both ask for confirmation. The listener passed with the
        // yes label closes the dialog and finishes the activity; the one passed with the cancel
        // label only closes the dialog and keeps the form.
        AlertDialog.Builder b = new AlertDialog.Builder(mActivity);
        b.setTitle(getString(R.string.quit_title));
        b.setMessage(getString(R.string.quit_msg));
        b.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dialog.dismiss();
                finish();

            }
        });
        b.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        b.create();
        b.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender_create);
        // The record to edit arrives as a Parcelable extra under "EditHoliday"; without it the
        // screen runs in create mode.
        if (getIntent().hasExtra("EditHoliday")) {
            editHoliday = getIntent().getExtras().getParcelable("EditHoliday");
        } else {
            editHoliday = null;
        }
        // Called only after setContentView and editHoliday are set, since binding needs the layout
        // and every setup step branches on the edit record.
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same confirmation as the back key instead of
        // closing the screen at once.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Only the submit button is bound here, and it goes through validation before any request
        // is sent.
        switch (view.getId()) {
            case R.id.btnSubmit:
                validateAndSubmit();
                break;
        }
    }

    /**
     * @param nestedScrollView
     * @param view
     * @purpose - Expand the layout, then scroll to it
     */
    public void expandAndScroll(final NestedScrollView nestedScrollView, final LinearLayout view) {
        // Used after an edit-mode list loads to open its section and bring it on screen; the
        // scroll waits for the expand animation to end so the target position is final.
        ViewAnimation.expand(view, new ViewAnimation.AnimationEndListener() {
            @Override
            public void onFinish() {
                scrollToView(nestedScrollView, view);
            }
        });
    }
}
