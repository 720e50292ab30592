/*
 * Runs the screen where a teacher records attendance for one class. The teacher picks a
 * department, standard, class, subject, faculty and date in that order, the matching students come
 * from the local Realm data, each student is marked present, absent or on leave, and the result
 * goes into a local offline store for a background sync service. Every choice lives on a binding
 * text view as display text plus an id tag, and resetSelectionsFrom clears every later step when
 * an earlier one changes. Picking a date runs a network leave check, which either blocks the date
 * or leads to a dialog that loads students from local data or merges server data into them.
 * statusByUserId holds the marks and is handed to the student adapter; a history extra instead
 * fills in the fields read-only and fetches the saved marks.
 */
package com.lorriro.attendance;

import app.storage.prefs.PrefsHelper;
import static com.lorriro.attendance.types.AttendanceStatus.A;
import static com.lorriro.attendance.types.AttendanceStatus.L;
import static com.lorriro.attendance.types.AttendanceStatus.P;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.attendance.adapter.AttendanceStatusAdapter;
import com.lorriro.attendance.adapter.AttendanceStudentAdapter;
import com.lorriro.attendance.adapter.ClassAdapter;
import com.lorriro.attendance.adapter.DepartmentAdapter;
import com.lorriro.attendance.adapter.FacultyAdapter;
import com.lorriro.attendance.adapter.SortByAdapter;
import com.lorriro.attendance.adapter.StandardAdapter;
import com.lorriro.attendance.adapter.SubjectAdapter;
import com.lorriro.attendance.database.AttendanceDB;
import com.lorriro.attendance.database.model.AttendanceOfflineStore;
import com.lorriro.attendance.callbacks.AttendanceStatusClickListener;
import com.lorriro.attendance.callbacks.CallClickListener;
import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.lorriro.attendance.model.AttendanceStatusModel;
import com.lorriro.calenderModule.AttendanceAttachmentActivity;
import com.lorriro.calenderModule.AudienceResponse;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AttendanceSyncData;
import com.lorriro.model.LeaveStatus;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import app.databinding.AttendanceBindingBase;
import app.model.OfflineAudienceResponse;
import app.model.OfflineClassTeachers;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.RealmRecord;
import app.model.StandardResponse;
import app.model.SubjectResponse;
import app.model.SubjectTeacher;
import app.model.YearMapping;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Card and button clicks arrive through onClick, and student row taps through onAudienceItemClick,
 * which opens the call sheet once the phone permission is held.
 */
public class TakeAttendanceActivity extends BaseActivity implements View.OnClickListener, CallClickListener {
    /**
     * Only copied into local variables inside the tutorial and submit callbacks.
     */
    private final static String TAG = TakeAttendanceActivity.class.getSimpleName();

    private StandardAdapter standardAdapter;
    private ClassAdapter classAdapter;
    private SubjectAdapter subjectAdapter;
    private FacultyAdapter facultyAdapter;
    private DepartmentAdapter departmentAdapter;
    /**
     * Built in setupViews after initDepartments has run, so every step reached during the first
     * automatic selection sees it as null and skips adapter updates.
     */
    private AttendanceStudentAdapter studentAdapter;
    private AttendanceStatusAdapter statusAdapter;
    private SortByAdapter sortByAdapter;

    /**
     * The views in this binding carry all selection state: each picker's TextView holds the
     * display text, and its tag holds the id that later Realm queries and requests read back.
     */
    private AttendanceBindingBase binding;
    /**
     * Root of every Realm query here. It stays null until initDepartments matches the saved
     * department id or the user picks one, and the class, faculty, standard and subject pickers
     * return early while it is null.
     */
    private OfflineDepartmentResponse selectedDepartment;
    /**
     * The selected department's standards. An empty list hides the standard card, and that hidden
     * state then switches the class queries and subject lists to their no-standard variants.
     */
    private RealmList<StandardResponse> standards;
    /**
     * Appended with the items of every year mapping in initDepartments and shown by the department
     * picker.
     */
    private List<OfflineDepartmentResponse> departments = new ArrayList<>();
    private RealmResults<YearMapping> years = null;

    /**
     * Realm student records for the chosen class. populateAudience rebuilds it and copies it into
     * audienceResponses.
     */
    private ArrayList<OfflineAudienceResponse> audience = new ArrayList<>();
    /**
     * The three bulk actions (all present, all absent, all leave) shown in the quick action sheet.
     */
    private ArrayList<AttendanceStatusModel> statusModels = new ArrayList<>();
    /**
     * Sort labels that are passed verbatim to studentAdapter.sortBy, so they must match the names
     * the adapter understands.
     */
    private ArrayList<String> sortOptions = new ArrayList<>();
    /**
     * Plain AudienceResponse copies shown by the student adapter. setupViews hands this same list
     * to the adapter's constructor.
     */
    private ArrayList<AudienceResponse> audienceResponses = new ArrayList<>();

    /**
     * Filled by the class picker and restoreSelections from Realm queries on the selected
     * department.
     */
    private List<OfflineClassroomResponse> classes = new ArrayList<>();
    /**
     * Subject options for the chosen class. A first entry with subject id -1 stands for class-wise
     * attendance when the user may take it.
     */
    private List<SubjectResponse> subjects = new ArrayList<>();
    /**
     * Teachers offered by the faculty picker. selectSubject rebuilds it, and containsUser drops
     * duplicate classteacher ids.
     */
    private List<OfflineClassTeachers> faculties = new ArrayList<>();

    /**
     * Always a GridLayoutManager from setupViews, which is what lets toggleListGrid cast it to
     * change the span count.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Attendance mark per student, keyed by the audience user id, with the value being P, A or L
     * by enum name. The quick action sheet, populateAudience, fetchAttendance and the adapter all
     * read or write it, and showSubmitSheet turns the adapter's copy into the submitted rows.
     */
    private HashMap<Integer, String> statusByUserId = new HashMap<>();
    /**
     * Both are read from preferences in setupViews. initDepartments uses them to load year
     * mappings and to choose the starting department.
     */
    private int instituteId, departmentId;

    /**
     * Documents of a history record, taken from the Gson-parsed info in handleHistoryIntent.
     */
    private ArrayList<AttendanceHistoryModel.DocumentArray> documentArray = new ArrayList<>();

    /**
     * Every attachment description passed to the attachment screen. It is built from history
     * documents and grows with each result that screen returns.
     */
    private JSONArray documentJson = new JSONArray();
    /**
     * Only the attachments returned in this session, stored as the attachment data of the
     * submitted record.
     */
    private JSONArray sendDataJson = new JSONArray();

    /**
     * Attachment caption, set from history or from the attachment screen's "content" extra, and
     * submitted with the record.
     */
    private String caption = "";
    /**
     * Identifies a submission. It stays empty for a new one, comes from history for an edit, and
     * is filled with the current epoch seconds on the first submit.
     */
    private String timestampKey = "";
    /**
     * Subject id written into each submitted row and the record; the class-wise subject -1 becomes
     * "0".
     */
    private String subjectIdValue = "";

    private Toolbar toolbar = null;
    /**
     * Taken from the search toolbar's filter item in initSearchView, so setupToolbar must have
     * filled menu first.
     */
    SearchView searchView = null;
    /**
     * Menu of the separate search toolbar, not the options menu built in onCreateOptionsMenu.
     */
    private Menu menu;
    /**
     * Expanded from onOptionsItemSelected to open the search field.
     */
    private MenuItem filterMenuItem;

    /**
     * Prompt created from the current builder. The state listeners dismiss, finish and null it
     * before the next prompt in the chain is built.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapPromptSequence;
    /**
     * Builder for the tutorial prompt that is currently shown.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tourPrompt = null;
    /**
     * Gate for showAudienceTutorial's layout listener. It is cleared once a prompt is built and
     * set again only to advance to the second row prompt.
     */
    private boolean showTutorial = true;
    /**
     * Stays 0 for the call icon prompt; any other value shows the leave history prompt.
     */
    private int tutorialStep = 0;

    /**
     * Steps of the selection form in order. resetSelectionsFrom clears what follows a step, and
     * validateSelection checks what must come before it.
     */
    private enum SelectionStep {
        DEPARTMENT,
        STANDARD,
        CLASS,
        SUBJECT,
        FACULTY,
        DATE
    }

    /**
     * Values written by the app bar offset listener in bindClickListeners.
     */
    private enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Clears every selection after the given step, and also the loaded students. For example, a
     * new class clears subject, faculty, students and date but keeps department and standard. The
     * FACULTY step clears only date and students, and DATE matches no branch, so nothing is
     * cleared.
     */
    private void resetSelectionsFrom(SelectionStep step) {
        if (step == SelectionStep.DEPARTMENT) {
            clearStandard();
            clearClass();
            clearSubject();
            clearFaculty();
            clearAudience();
            clearDate();
        } else if (step == SelectionStep.STANDARD) {
            clearClass();
            clearSubject();
            clearFaculty();
            clearAudience();
            clearDate();
        } else if (step == SelectionStep.CLASS) {
            clearSubject();
            clearFaculty();
            clearAudience();
            clearDate();
        } else if (step == SelectionStep.SUBJECT) {
            clearFaculty();
            clearAudience();
            clearDate();
        } else if (step == SelectionStep.FACULTY) {
            clearDate();
            clearAudience();
        }
    }

    /**
     * Only role "1" can choose a faculty. For other roles the card is disabled and keeps the
     * user's own name set by restoreSelections, so clearing would leave nothing to pick.
     */
    private void clearFaculty() {
        if (PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {
            binding.tvFaculty.setText("");
            binding.tvFaculty.setTag(0);
        }
    }

    /**
     * Uses tag 0 rather than null, so the (Integer) and (int) casts on tags elsewhere still
     * succeed after a reset.
     */
    private void clearStandard() {
        binding.tvStandard.setText("");
        binding.tvStandard.setTag(0);
    }

    private void clearSubject() {
        binding.tvSubject.setText("");
        binding.tvSubject.setTag(0);
    }

    /**
     * Opens a sheet of the three bulk statuses. Picking one updates the header card and overwrites
     * the mark of every student already in statusByUserId.
     */
    private void showQuickActionSheet() {
        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText("Quick Action");
        statusAdapter = new AttendanceStatusAdapter(statusModels);
        statusAdapter.setStatusClickListener(new AttendanceStatusClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof AttendanceStatusModel) {
                    AttendanceStatusModel attendanceStatusModel = (AttendanceStatusModel) object;
                    // The header's status text also becomes the default mark that populateAudience
                    // gives to students loaded later.
                    binding.tvAttendanceTitle.setText(attendanceStatusModel.getTitle());
                    binding.cvAttendanceStatus.setCardBackgroundColor(attendanceStatusModel.getStatusColor());
                    binding.tvAttendanceStatus.setText(attendanceStatusModel.getStatusName());

                    if (studentAdapter != null) {
                        // Replacing values for existing keys while iterating does not change the
                        // HashMap's structure, so the loop does not throw
                        // ConcurrentModificationException. Students not yet in the map are not
                        // added.
                        for (Map.Entry<Integer, String> entry : statusByUserId.entrySet()) {
                            int key = entry.getKey();
                            String value = entry.getValue();
                            statusByUserId.put(key, attendanceStatusModel.getStatusName());
                        }
                        studentAdapter.setAttendanceStatuses(statusByUserId);
                        studentAdapter.notifyDataSetChanged();
                    }
                }
                bsDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(statusAdapter);
        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Lists the selected department's classrooms as a bottom sheet. Without standards it lists
     * every classroom with rights "3"; with standards it filters by the chosen standard tag.
     */
    private void showClassPicker() {
        if (selectedDepartment == null) {
            return;
        }

        if (binding.cvSelectStandard.getVisibility() == View.GONE) {
            RealmQuery<OfflineClassroomResponse> query = this.selectedDepartment.getClassrooms().where();
            query.equalTo("rights", "3");
            classes = query.findAll();

        } else {
            RealmQuery<OfflineClassroomResponse> query = this.selectedDepartment.getClassrooms().where();
            // The standard tag must be an Integer, which selectStandard and clearStandard both
            // guarantee.
            query.equalTo("standard_id", (Integer) binding.tvStandard.getTag());
            // The conditions are chained without beginGroup, so Realm's default grouping of or()
            // and the implicit and decides how the standard ids and rights "3" combine.
            query.or();
            query.equalTo("standard_id", -999);
            query.equalTo("rights", "3");
            classes = query.findAll();

        }

        // An empty result shows a no-data toast instead of an empty sheet.
        if (classes.size() > 0) {
            BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
            @SuppressLint("InflateParams")
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
            TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
            RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

            tvBottomSheetTitle.setText(getString(R.string.select_class));
            // The current class id goes to the adapter as a string, or "" when there is no tag
            // yet.
            if (binding.tvClass.getTag() == null || binding.tvClass.getTag().toString().equalsIgnoreCase("")) {
                classAdapter = new ClassAdapter(this.classes, "");

            } else {
                classAdapter = new ClassAdapter(this.classes, binding.tvClass.getTag().toString());

            }
            classAdapter.setListener(new AttendanceStatusClickListener() {
                @Override
                public void onItemClick(Object object) {
                    if (object instanceof OfflineClassroomResponse) {
                        OfflineClassroomResponse mClassroomResponse = (OfflineClassroomResponse) object;
                        selectClass(mClassroomResponse);
                    }
                    bsDialog.dismiss();
                }
            });
            rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvBottomSheetList.setAdapter(classAdapter);
            bsDialog.setContentView(contentView);
            bsDialog.show();

        } else {
            NetworkUtils.showNoDataToast(this);
        }
    }

    /**
     * Opens a wheel picker for year, month, day, hour and minute. The maximum is the current time,
     * so a future time cannot be chosen.
     */
    private void showDatePicker() {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog view, long time) {

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(time);

                // The text uses a 12-hour clock with an AM/PM marker, and showSubmitSheet converts
                // this same pattern back when saving. The tag keeps only the yyyy-MM-dd date for
                // requests.
                String time_text = new SimpleDateFormat("dd-MM-yyyy hh:mm:a").format(cal.getTime());
                String time_text2 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

                binding.tvSelectedDate.setText(time_text);
                binding.tvSelectedDate.setTag(time_text2);

                // Choosing a date starts the leave check, and only that path loads the students.
                callWebServiceCheckLeaves(time_text2);

            }
        });
        builder.setCancelStringId(getString(R.string.cancel));
        builder.setSureStringId(getString(R.string.ok));
        builder.setTitleStringId(getString(R.string.select_time));
        builder.setYearText("Y");
        builder.setMonthText("M");
        builder.setDayText("D");
        builder.setHourText("H");
        builder.setMinuteText("M");
        builder.setCyclic(true);
        builder.setType(Type.ALL);
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(ContextCompat.getColor(this, R.color.primary));
        builder.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.primary));
        builder.setWheelItemTextSize(12);
        builder.setMaxMillseconds(System.currentTimeMillis());

        builder.build().show(getSupportFragmentManager(), "all");
    }

    /**
     * Lists all departments. It reads tvDepartment's tag without a null check, so a department
     * must already have been selected by selectDepartment.
     */
    private void showDepartmentPicker() {
        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_department));

        departmentAdapter = new DepartmentAdapter(this.departments, binding.tvDepartment.getTag().toString());
        departmentAdapter.setListener(new AttendanceStatusClickListener() {
            @Override
            public void onItemClick(Object object) {
                // Picking a department makes it the root for the later queries, then
                // selectDepartment clears every later step.
                if (object instanceof OfflineDepartmentResponse) {
                    OfflineDepartmentResponse mDepartmentResponse = (OfflineDepartmentResponse) object;
                    selectedDepartment = mDepartmentResponse;
                    selectDepartment();
                }
                bsDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(departmentAdapter);
        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Lists the faculties built by selectSubject and passes the current faculty tag as the
     * selected id, or "" when there is none.
     */
    private void showFacultyPicker() {
        if (selectedDepartment == null) {
            return;
        }

        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_faculty));

        if (binding.tvFaculty.getTag() == null || binding.tvFaculty.getTag().toString().equalsIgnoreCase("")) {
            facultyAdapter = new FacultyAdapter(this.faculties, "");

        } else {
            facultyAdapter = new FacultyAdapter(this.faculties, binding.tvFaculty.getTag().toString());

        }
        facultyAdapter.setListener(new AttendanceStatusClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof OfflineClassTeachers) {
                    OfflineClassTeachers classTeachers = (OfflineClassTeachers) object;
                    selectFaculty(classTeachers);
                }
                bsDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(facultyAdapter);
        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Shows the student's and both parents' numbers as tappable rows. A row is shown only when its
     * number is non-empty, and the empty view appears when no number exists or body1 is null.
     */
    private void showInquiryCallSheet(AudienceResponse body1) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.mActivity);
        View view = this.mActivity.getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        TextView tv_student_no = view.findViewById(R.id.tv_student_no);
        TextView tv_parent_no = view.findViewById(R.id.tv_parent_no);
        TextView tv_empty_view = view.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = view.findViewById(R.id.txtNotAvailable1);
        TextView tv_parent_no2 = view.findViewById(R.id.tv_parent_no2);
        boolean displayInquiryCallNo = false;
        if (body1 != null) {
            if (body1.getMobile() == null || body1.getMobile().equalsIgnoreCase("")) {
                tv_student_no.setVisibility(View.GONE);
            } else {
                tv_student_no.setText(("Student : " + body1.getMobile()));
                tv_student_no.setVisibility(View.VISIBLE);
                displayInquiryCallNo = true;
            }
            if (body1.getParent1_number() == null || body1.getParent1_number().equalsIgnoreCase("")) {
                tv_parent_no.setVisibility(View.GONE);
            } else {
                tv_parent_no.setText(("Parent1 : " + body1.getParent1_number()));
                tv_parent_no.setVisibility(View.VISIBLE);
                displayInquiryCallNo = true;
            }
            if (body1.getParent2_number() == null || body1.getParent2_number().equalsIgnoreCase("")) {
                tv_parent_no2.setVisibility(View.GONE);
            } else {
                tv_parent_no2.setText(("Parent2 : " + body1.getParent2_number()));
                tv_parent_no2.setVisibility(View.VISIBLE);
                displayInquiryCallNo = true;
            }
        }
        String logMessage = "displayInquiryCallNo: " + displayInquiryCallNo;
        if (!displayInquiryCallNo) {
            tv_empty_view.setVisibility(View.VISIBLE);
        }
        // Listeners are set even on hidden rows; tapping a row places the call straight away
        // through dialPhone.
        tv_student_no.setOnClickListener(view1 -> dialPhone(body1.getMobile()));
        tv_parent_no.setOnClickListener(view12 -> dialPhone(body1.getParent1_number()));
        tv_parent_no2.setOnClickListener(view13 -> dialPhone(body1.getParent2_number()));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the sort labels. Picking one shows it on the sort card and re-sorts the adapter's
     * list.
     */
    private void showSortBySheet() {
        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText("Sort By");
        sortByAdapter = new SortByAdapter(sortOptions);
        sortByAdapter.setListener(new AttendanceStatusClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof String) {
                    String title = (String) object;
                    binding.tvSortBy.setText(title);

                    if (studentAdapter != null) {
                        studentAdapter.sortBy(title);
                    }
                }
                bsDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(sortByAdapter);
        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Lists the department's standards, marking the one whose id is in tvStandard's tag.
     */
    private void showStandardPicker() {
        if (this.selectedDepartment == null) {
            return;
        }

        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.selectStandard));

        if (binding.tvStandard.getTag() == null || binding.tvStandard.getTag().toString().equalsIgnoreCase("")) {
            standardAdapter = new StandardAdapter(this.standards, "");

        } else {
            standardAdapter = new StandardAdapter(this.standards, binding.tvStandard.getTag().toString());

        }
        standardAdapter.setListener(new AttendanceStatusClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof StandardResponse) {
                    StandardResponse standardResponse = (StandardResponse) object;
                    selectStandard(standardResponse);
                }
                bsDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(standardAdapter);
        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Lists the subjects prepared by loadSubjectOptions, with the current subject tag as the
     * selection.
     */
    private void showSubjectPicker() {
        if (this.selectedDepartment == null) {
            return;
        }

        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_subject));

        if (binding.tvSubject.getTag() == null || binding.tvSubject.getTag().toString().equalsIgnoreCase("")) {
            subjectAdapter = new SubjectAdapter(this.subjects, "");

        } else {
            subjectAdapter = new SubjectAdapter(this.subjects, binding.tvSubject.getTag().toString());

        }
        subjectAdapter.setListener(new AttendanceStatusClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof SubjectResponse) {
                    SubjectResponse subjectResponse = (SubjectResponse) object;
                    selectSubject(subjectResponse);
                }
                bsDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(subjectAdapter);
        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Summarises the marks and, when submit is pressed, saves one offline record and leaves the
     * screen with RESULT_OK. It returns early with a toast when the adapter holds no marks.
     */
    private void showSubmitSheet() {
        if (studentAdapter == null) {
            return;
        }

        HashMap<Integer, String> attendanceStatuses = Objects.requireNonNull(this.studentAdapter).getAttendanceStatuses();
        if (attendanceStatuses.size() <= 0) {
            AppUtils.showToast("Student Data Not Found.");
            return;
        }

        // Counts compare values against the enum names, so a value other than P, A or L falls in
        // no count.
        int countPresent = Collections.frequency(new ArrayList<>(attendanceStatuses.values()), P.name());
        int countAbsent = Collections.frequency(new ArrayList<>(attendanceStatuses.values()), A.name());
        int countLeave = Collections.frequency(new ArrayList<>(attendanceStatuses.values()), L.name());

        // The class-wise subject (tag -1) is stored as subject 0, matching the subject_id that
        // fetchSyncData sends.
        if (binding.tvSubject.getTag().toString().equalsIgnoreCase("-1")) {
            subjectIdValue = "0";
        } else {
            subjectIdValue = binding.tvSubject.getTag().toString();
        }

        ArrayList<String> reverseMapUserIds = new ArrayList<>();
        // Each mark becomes "[userId,status,subject]", with L as 3, A as 2 and anything else as 1.
        // For example, user 42 absent and user 7 present in class-wise mode give the list string
        // "[[42,2,0], [7,1,0]]", which is saved as the record's data.
        for (Map.Entry<Integer, String> entry : attendanceStatuses.entrySet()) {
            int status;

            if (entry.getValue().equalsIgnoreCase(L.name())) {
                status = 3;

            } else if (entry.getValue().equalsIgnoreCase(A.name())) {
                status = 2;

            } else {
                status = 1;

            }

            reverseMapUserIds.add("[" + entry.getKey() + "," + status + "," + subjectIdValue + "]");
        }

        String reverseMapMessage = "displaySubmitBottomSheetDialog: reverseMap : " + reverseMapUserIds.toString();
        String countMessage = "displaySubmitBottomSheetDialog: Present : " + countPresent + ", Absent : " + countAbsent + ", Leave : " + countLeave;

        BottomSheetDialog bsDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_take_attendance_submit, null, false);
        LinearLayout llShowAttendanceResult = contentView.findViewById(R.id.llShowAttendanceResult);
        TextView tvPresentCount = contentView.findViewById(R.id.tvPresentCount);
        TextView tvAbsentCount = contentView.findViewById(R.id.tvAbsentCount);
        TextView tvLeaveCount = contentView.findViewById(R.id.tvLeaveCount);
        TextView tvSmsBalanceShow = contentView.findViewById(R.id.tvSmsBalanceShow);

        CheckBox cbElementSendStudent = (CheckBox) contentView.findViewById(R.id.cbElementSendStudent);
        CheckBox cbElementSendParent = (CheckBox) contentView.findViewById(R.id.cbElementSendParent);
        CheckBox parent2 = (CheckBox) contentView.findViewById(R.id.cbElementSendParent2);
        CheckBox nonApp = (CheckBox) contentView.findViewById(R.id.cbElementSendNonApp);
        Button btElementSubmit = (AppCompatButton) contentView.findViewById(R.id.btElementSubmit);
        // The remaining SMS balance is read from preferences, with 0 when it is missing.
        tvSmsBalanceShow.setText(getString(R.string.balance_sms) + " " + PrefsHelper.getInt("remainingBalance", 0));
        llShowAttendanceResult.setVisibility(View.VISIBLE);
        tvPresentCount.setText(String.format(getResources().getString(R.string.attendance_present_count), countPresent));
        tvAbsentCount.setText(String.format(getResources().getString(R.string.attendance_absent_count), countAbsent));
        tvLeaveCount.setText(String.format(getResources().getString(R.string.attendance_leave_count), countLeave));

        btElementSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AttendanceOfflineStore attendanceOfflineStore = new AttendanceOfflineStore();
                // Turns the displayed dd-MM-yyyy hh:mm:a text into a yyyy-MM-dd HH:mm:ss value;
                // the text must still hold a date, which validateSelection checks before this
                // sheet opens.
                attendanceOfflineStore.setAttendanceDate(AppUtils.convertDateFormat("dd-MM-yyyy hh:mm:a", "yyyy-MM-dd HH:mm:ss", (String) binding.tvSelectedDate.getText().toString()));

                // A new submission gets the current time in seconds as its key; a history record
                // keeps the key it arrived with.
                if (timestampKey.trim().equalsIgnoreCase("")) {
                    timestampKey = String.valueOf(System.currentTimeMillis() / 1000);
                }

                RealmRecord institute = new DatabaseHelper().getCurrentInstitute();

                attendanceOfflineStore.setClassId(binding.tvClass.getTag().toString());
                attendanceOfflineStore.setStandardId(binding.tvStandard.getTag().toString());
                // Each SMS checkbox is stored as "1" or "0" on the record.
                attendanceOfflineStore.setSendSmsNon(nonApp.isChecked() ? "1" : "0");
                attendanceOfflineStore.setSendSmsParent(cbElementSendParent.isChecked() ? "1" : "0");
                attendanceOfflineStore.setSendSmsParent2(parent2.isChecked() ? "1" : "0");
                attendanceOfflineStore.setSendSms(cbElementSendStudent.isChecked() ? "1" : "0");
                attendanceOfflineStore.setSubjectId(subjectIdValue);
                attendanceOfflineStore.setTimestampKey(timestampKey);
                attendanceOfflineStore.setUserId(PrefsHelper.getString("user112", ""));
                attendanceOfflineStore.setIId(institute.getGuid());
                attendanceOfflineStore.setFacultyId(binding.tvFaculty.getTag().toString());
                attendanceOfflineStore.setDepartmentId(binding.tvDepartment.getTag().toString());
                attendanceOfflineStore.setData(reverseMapUserIds.toString());
                attendanceOfflineStore.setAttachmentData(sendDataJson.toString());
                attendanceOfflineStore.setCaption(caption);
                // The record is written to the local attendance store first, so the data is kept
                // even without a network.
                AttendanceDB.getInstance().getAttendanceOfflineStoreDao().insert(attendanceOfflineStore);
                List<AttendanceOfflineStore> list = AttendanceDB.getInstance().getAttendanceOfflineStoreDao().getAll();


                // The sync service is started only when it is not already running.
                if (!AppUtils.isServiceRunning(mActivity, AttendanceSyncService.class)) {
                    TakeAttendanceActivity.this.startAttendanceSync();
                }

                String TAG = TakeAttendanceActivity.TAG;
                String listMessage = "onClick: Size : " + list.size() + "onClick: Data : " + list.toString();
                bsDialog.dismiss();
                // The caller started with a request code sees RESULT_OK after the record is
                // queued.
                setResult(RESULT_OK);
                finish();
            }
        });

        bsDialog.setContentView(contentView);
        bsDialog.show();
    }

    /**
     * Builds the bulk actions in sheet order. Each status name is the enum name used as a map
     * value elsewhere, and each has a card color.
     */
    private void initStatusModels() {
        statusModels.clear();

        AttendanceStatusModel model1 = new AttendanceStatusModel();
        model1.setTitle("All Present");
        model1.setStatusName(P.name());
        model1.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_green));
        statusModels.add(model1);

        AttendanceStatusModel model2 = new AttendanceStatusModel();
        model2.setTitle("All Absent");
        model2.setStatusName(A.name());
        model2.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_red));
        statusModels.add(model2);

        AttendanceStatusModel model3 = new AttendanceStatusModel();
        model3.setTitle("All Leave");
        model3.setStatusName(L.name());
        model3.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_yellow));
        statusModels.add(model3);
    }

    private void loadAudience() {
        populateAudience(null);
    }

    /**
     * Loads the chosen class's students (role_id 3, sorted by name) from Realm and builds display
     * rows. Every student starts with the header's status; when server responses are given, their
     * leave history and today's status are merged in. The rows go to the adapter sorted by roll
     * number.
     */
    private void populateAudience(HashMap<Integer, AudienceResponse> responses) {
        audience.clear();

        // The subject tag must be an Integer. The value -1, the class-wise option, takes every
        // student in the class.
        if ((int) binding.tvSubject.getTag() == -1) {
            ArrayList<OfflineAudienceResponse> audienceList = this.audience;
            RealmQuery<OfflineAudienceResponse> query = this.selectedDepartment.getAudience().where();
            query.equalTo("classrooms.class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            // The role filter runs on the results of the class query, so both conditions apply.
            RealmQuery<OfflineAudienceResponse> query1 = query.findAll().where();
            query1.equalTo("role_id", 3);
            audienceList.addAll(query1.findAllSorted("name"));

        } else if (binding.cvSelectStandard.getVisibility() == View.GONE) {
            ArrayList<OfflineAudienceResponse> audienceList = this.audience;
            RealmQuery<OfflineAudienceResponse> query = this.selectedDepartment.getAudience().where();
            query.equalTo("classrooms.class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            query.equalTo("classrooms.subjects.subject_id", Integer.valueOf(binding.tvSubject.getTag().toString()));
            RealmQuery<OfflineAudienceResponse> query1 = query.findAll().where();
            query1.equalTo("role_id", 3);
            audienceList.addAll(query1.findAllSorted("name"));

        } else if (binding.cvSelectSubject.getVisibility() == View.GONE) {
            ArrayList<OfflineAudienceResponse> audienceList = this.audience;
            RealmQuery<OfflineAudienceResponse> query = this.selectedDepartment.getAudience().where();
            query.equalTo("classrooms.class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            RealmQuery<OfflineAudienceResponse> query1 = query.findAll().where();
            query1.equalTo("role_id", 3);
            audienceList.addAll(query1.findAllSorted("name"));

        } else {
            ArrayList<OfflineAudienceResponse> audienceList = this.audience;
            RealmQuery<OfflineAudienceResponse> query = this.selectedDepartment.getAudience().where();
            query.equalTo("classrooms.class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            query.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(binding.tvSubject.getTag().toString()));
            RealmQuery<OfflineAudienceResponse> query1 = query.findAll().where();
            query1.equalTo("role_id", 3);
            audienceList.addAll(query1.findAllSorted("name"));

        }
        // Both the rows and the marks start over, so students from an earlier class leave no
        // entries behind.
        audienceResponses.clear();
        statusByUserId.clear();

        String audienceMessage = "@@@@Audience : " + binding.tvSubject.getText().toString() + " : " + this.audience.size();
        for (int i = 0; i < this.audience.size(); i++) {
            AudienceResponse body = new AudienceResponse();

            // Each student starts with the header status text, for example P after "All Present"
            // was chosen.
            statusByUserId.put(this.audience.get(i).getId(), binding.tvAttendanceStatus.getText().toString());
            body.setCity_name(this.audience.get(i).getCityName());
            body.setRole_id(this.audience.get(i).getRoleId());
            body.setSubrole_id(this.audience.get(i).getSubroleId());
            body.setId(this.audience.get(i).getId());
            body.setInstitute_user_id(this.audience.get(i).getInstituteUserId());
            body.setName(this.audience.get(i).getName());
            body.setMobile(this.audience.get(i).getMobile());
            body.setProfile_pic(this.audience.get(i).getProfilePic());
            body.setParent1_number(this.audience.get(i).getParent1Number());
            body.setParent2_number(this.audience.get(i).getParent2Number());
            body.setParent1_id(this.audience.get(i).getParent1Id());
            body.setRole_name(this.audience.get(i).getRoleName());
            body.setParent1_institute_user_id(this.audience.get(i).getParent1InstituteUserId());
            body.setParent2_institute_user_id(this.audience.get(i).getParent2InstituteUserId());
            body.setObtain_marks(this.audience.get(i).getObtainMarks());
            body.setCity_name(this.audience.get(i).getCityName());
            body.setEmail(this.audience.get(i).getEmail());
            body.setParent2_id(this.audience.get(i).getParent2Id());
            body.setStatus(this.audience.get(i).getStatus());
            body.setRole_no(this.audience.get(i).getRoleNo());

            // The student's classroom entry for the chosen class supplies the roll number below.
            RealmQuery<OfflineClassroomResponse> query = this.audience.get(i).getClassrooms().where();
            query.equalTo("class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            OfflineClassroomResponse classroomResponse = query.findFirst();

            // Server responses are keyed by institute_user_id, not by the id used for the marks
            // map.
            if (responses != null && responses.containsKey(this.audience.get(i).getInstituteUserId())) {
                AudienceResponse response = responses.get(this.audience.get(i).getInstituteUserId());

                if (response.getLeave_history().length() > 0) {
                    // The comma list is split with whitespace around commas removed, so "P, A ,L"
                    // becomes ["P","A","L"].
                    body.setLeaveHistory(new ArrayList<>(Arrays.asList(response.getLeave_history().split("\\s*,\\s*"))));
                    body.setLeaveHistoryBuilder(response.getLeaveHistoryBuilder());

                }

                body.setToday_attendance_status(response.getToday_attendance_status());
                body.setUserOnLeave(response.getOn_leave());

                // Only "l" and "a" (either case) override the default mark; any other value keeps
                // the header status.
                if (response.getToday_attendance_status() != null && response.getToday_attendance_status().length() > 0) {
                    if (response.getToday_attendance_status().equalsIgnoreCase("l")) {
                        statusByUserId.put(this.audience.get(i).getId(), L.name());

                    } else if (response.getToday_attendance_status().equalsIgnoreCase("a")) {
                        statusByUserId.put(this.audience.get(i).getId(), A.name());

                    }
                }

            }

            // A student with no classroom entry gets "000". A numeric roll is zero-padded to three
            // digits ("7" becomes "007", "1234" stays "1234"), and a non-numeric one such as "A12"
            // is kept as it is.
            String number = "000";
            if (classroomResponse == null) {
                body.setRole_no(number);
            } else {
                String rollNo = "" + classroomResponse.getRollNo();

                if (!rollNo.equalsIgnoreCase("")) {
                    number = isValidInteger(rollNo);
                    if (number == null) {
                        number = rollNo;
                    }
                }
                body.setRole_no(number);
            }

            audienceResponses.add(body);
        }

        // The adapter is null during the first selection in setupViews; the rows still show
        // because the adapter is later built on this same list.
        if (studentAdapter != null) {
            this.studentAdapter.setAllData(audienceResponses);
        }

        if (studentAdapter != null) {
            // "Roll No" must match one of the labels in sortOptions.
            studentAdapter.sortBy("Roll No");
        }

        if (audienceResponses.size() > 0) {
            binding.rlEmptyView.setVisibility(View.GONE);

        } else {
            binding.rlEmptyView.setVisibility(View.VISIBLE);
        }

        // The first load ever starts the tutorial chain after 300 ms. The flag is cleared before
        // the prompt, so it runs once.
        if (PrefsHelper.getBoolean("take_attendance_tool_tip", true)) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    PrefsHelper.putBoolean("take_attendance_tool_tip", false);
                    PrefsHelper.save();
                    TakeAttendanceActivity.this.showSortTutorial();
                }
            }, 300);
        }
    }

    /**
     * Order here is the order in the sort sheet.
     */
    private void initSortOptions() {
        sortOptions.clear();
        sortOptions.add("Name");
        sortOptions.add("Roll No");
        sortOptions.add("Absent");
        sortOptions.add("Present");

    }

    /**
     * Fills the subject list for the class in tvClass's tag, which selectClass sets before calling
     * this. The class-wise option (-1) is offered when the user is a class teacher of the class or
     * has role "1". When the institute's getRetries() is 1, the class's own subjects follow;
     * otherwise the authorization alert shows and the first subject is picked straight away.
     */
    private void loadSubjectOptions(OfflineClassroomResponse classroomResponse) {
        RealmQuery<OfflineClassroomResponse> query = this.selectedDepartment.getClassrooms().where();
        query.equalTo("class_id", (Integer) binding.tvClass.getTag());

        OfflineClassroomResponse classroomResponse1 = query.findFirst();
        RealmQuery<OfflineClassTeachers> query2 = classroomResponse1.getClassTeachers().where();
        // Looks up the current user among the class teachers by the institute_user_id stored in
        // preferences.
        query2.equalTo("institute_user_id", Integer.parseInt(PrefsHelper.getString("institute_user_id", "0")));
        OfflineClassTeachers classTeachers = query2.findFirst();

        this.subjects.clear();
        List<SubjectResponse> responses = new ArrayList<>();

        if (new DatabaseHelper().getCurrentInstitute().getRetries() == 1) {
            if (classTeachers != null || PrefsHelper.getString("role", "0").equalsIgnoreCase("1")) {
                SubjectResponse classWiseSubject = new SubjectResponse();
                classWiseSubject.setSubjectName(this.getString(R.string.class_wise_attendance));
                classWiseSubject.setSubjectId(-1);
                this.subjects.add(classWiseSubject);
            }

            // With standards the class's getSubjects2 list is used, otherwise getSubjects,
            // matching the branches in populateAudience and selectSubject.
            if (binding.cvSelectStandard.getVisibility() == View.VISIBLE) {
                responses.addAll(classroomResponse.getSubjects2());

            } else {
                responses.addAll(classroomResponse.getSubjects());
            }

        } else {
            // Looks for this class among classrooms with rights "3". When it is missing, a toast
            // shows and the subject list stays empty.
            RealmQuery<OfflineClassroomResponse> query3 = this.selectedDepartment.getClassrooms().where();
            query3.equalTo("rights", "3");
            RealmQuery<OfflineClassroomResponse> query4 = query3.findAll().where();
            query4.equalTo("class_id", classroomResponse.getClassId());
            OfflineClassroomResponse classroomResponse2 = query4.findFirst();

            if (classroomResponse2 == null) {
                CommonUtils.showNoInternetToast(mContext);
                return;
            }

            if (classTeachers != null || PrefsHelper.getString("role", "0").equalsIgnoreCase("1")) {
                SubjectResponse classWiseSubject = new SubjectResponse();
                classWiseSubject.setSubjectName(this.getString(R.string.class_wise_attendance));
                classWiseSubject.setSubjectId(-1);
                this.subjects.add(classWiseSubject);
            }

            showAlertDialogSubjectAuthorization();

            // In this branch no subject ids are added, so only the class-wise entry can be chosen.
            responses.clear();

            if (subjects != null && subjects.size() > 0) {
                this.selectSubject(subjects.get(0));
            }
        }

        // With no subjects the subject card's visibility is left as it was, and faculties fall
        // back to the department owner alone.
        if (responses.size() > 0) {
            binding.cvSelectSubject.setVisibility(View.VISIBLE);

        } else {
            this.faculties.clear();

            OfflineClassTeachers ownerTeacher = new OfflineClassTeachers();
            if (this.selectedDepartment != null) {
                ownerTeacher.setInstituteUserId(this.selectedDepartment.getOwner().getId());
                ownerTeacher.setClassteacherId(this.selectedDepartment.getOwner().getInstituteUserId());
                ownerTeacher.setClassteacherName(this.selectedDepartment.getOwner().getName());
            }

            this.faculties.add(ownerTeacher);
        }

        // The class-wise entry, when added, stays first because the subjects are appended after
        // it.
        this.subjects.addAll(responses);
    }

    /**
     * For a "historyData" extra, parses the saved record with Gson, disables every selection card
     * and fills each field's text and tag from it. It then rebuilds the attachment list and
     * fetches the marks saved for that class, subject and time.
     */
    private void handleHistoryIntent() {
        Bundle extras;
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
            if (extras.containsKey("historyData")) {
                String data = extras.getString("historyData");
                AttendanceHistoryModel.Info info = new Gson().fromJson(data, AttendanceHistoryModel.Info.class);

                binding.cvSelectDepartment.setEnabled(false);
                binding.cvSelectClass.setEnabled(false);
                binding.cvSelectStandard.setEnabled(false);
                binding.cvSelectDate.setEnabled(false);
                binding.cvSelectFaculty.setEnabled(false);
                binding.cvSelectSubject.setEnabled(false);

                binding.tvDepartment.setText(info.getDepartment_name());
                // Tags become Integers so that later casts and parses on them work the same as for
                // picked values.
                binding.tvDepartment.setTag(Integer.valueOf(info.getDepartment_id()));

                binding.tvClass.setText(info.getClass_name());
                binding.tvClass.setTag(Objects.requireNonNull(Integer.valueOf(info.getClass_id())));

                binding.tvSelectedDate.setText(AppUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm:a", info.getReal_time()));
                binding.tvSelectedDate.setTag(AppUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", info.getReal_time()));
                binding.tvFaculty.setText(info.getCreated_by());
                binding.tvFaculty.setTag(info.getCreated_id());
                binding.tvStandard.setText(info.getStandard_name());
                binding.tvStandard.setTag(Objects.requireNonNull(Integer.valueOf(info.getStandard_id())));

                this.caption = info.getCaption();
                this.documentArray = (ArrayList) info.getDocument_array();
                int i = 0;

                for (int count = Objects.requireNonNull(this.documentArray).size(); i < count; i++) {
                    try {
                        JSONObject documentObject = new JSONObject();
                        String documentPath = this.documentArray.get(i).getDocument_path();
                        // Attachment type comes from the path's extension: ".mp4" gives 2, ".png",
                        // ".jpg" or ".jpeg" gives 1, and anything else (for example ".pdf") gives
                        // 3.
                        String extension = documentPath.substring(documentPath.lastIndexOf("."));
                        if (extension.equalsIgnoreCase(".mp4")) {
                            documentObject.put("type", 2);
                        } else if (!extension.equalsIgnoreCase(".png") && !extension.equalsIgnoreCase(".jpg") && !extension.equalsIgnoreCase(".jpeg")) {
                            documentObject.put("type", 3);
                        } else {
                            documentObject.put("type", 1);
                        }

                        documentObject.put("file_path", ((AttendanceHistoryModel.DocumentArray) this.documentArray.get(i)).getDocument_path());
                        documentObject.put("file_name", ((AttendanceHistoryModel.DocumentArray) this.documentArray.get(i)).getDocument());
                        documentObject.put("id", ((AttendanceHistoryModel.DocumentArray) this.documentArray.get(i)).getId());
                        this.documentJson.put(documentObject);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }

                // An empty subject name hides the subject card, so validateSelection skips the
                // subject check.
                if (!info.getSubject_name().trim().equalsIgnoreCase("")) {
                    binding.tvSubject.setText(info.getSubject_name());
                    binding.tvSubject.setTag(Integer.valueOf(info.getSubject_id()));
                    binding.cvSelectSubject.setVisibility(View.VISIBLE);
                } else {
                    binding.cvSelectSubject.setVisibility(View.GONE);
                }

                // Keeping the history key makes a new submit reuse it instead of creating a new
                // key.
                this.timestampKey = info.getTimestamp_key();
                fetchAttendance(info.getClass_id() + "", info.getSubject_id() + "", info.getReal_time());

                String infoMessage = "handelIntent: info >> " + info.toString();
            }
        }
    }

    /**
     * Collects every department from the institute's year mappings and selects the one whose id
     * matches the saved department id. It then builds the status and sort lists.
     */
    private void initDepartments() {
        this.documentJson = new JSONArray();
        this.years = (new DatabaseHelper()).getInstituteExams(this.instituteId);

        int i = 0;
        for (int yearCount = this.years.size(); i < yearCount; ++i) {
            this.departments.addAll(((YearMapping) this.years.get(i)).getItems());
        }

        if (this.departments != null && this.departments.size() > 0) {
            for (i = 0; i < this.departments.size(); i++) {
                if (this.departments.get(i).getId() == this.departmentId) {
                    this.selectedDepartment = this.departments.get(i);
                    this.selectDepartment();
                    break;
                }
            }
        }

        // Automatic selection runs only when the intent has extras without "historyData"; an
        // intent with no extras leaves every field empty.
        if (getIntent() != null && getIntent().getExtras() != null && !getIntent().getExtras().containsKey("historyData")) {
            this.restoreSelections();
        }

        String departmentMessage = "initArrayList: " + this.selectedDepartment;

        initStatusModels();
        initSortOptions();
    }

    /**
     * Wires the toolbars and clicks, reads the saved institute and department ids, runs the first
     * selection, then builds the student list and its adapter. The adapter is created after
     * initDepartments, so the first load leaves rows in the shared list for the constructor to
     * pick up.
     */
    private void setupViews() {
        setSupportActionBar(binding.toolbar);
        bindClickListeners();
        setupToolbar();

        // An empty saved institute id leaves instituteId at 0.
        if (!PrefsHelper.getString("institute_id", "").equalsIgnoreCase(""))
            instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));

        String currentYear = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        departmentId = PrefsHelper.getInt("selected_dept_id", 0);

        String selectionMessage = "currentInstitute: " + instituteId + " , currentYear : " + currentYear + ", currentDepartment : " + departmentId;

        initDepartments();
        // The adapter gets audienceResponses itself, so rows added to that list during the first
        // selection appear once it is attached.
        this.studentAdapter = new AttendanceStudentAdapter(this.mActivity, 0, this.audienceResponses, this);
        this.layoutManager = new GridLayoutManager(this.mActivity, 1);

        binding.rvStudentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // Scrolling down hides the search card and scrolling up shows it again.
                if (dy > 0) {
                    if (binding.cvSearchView.isShown())
                        binding.cvSearchView.setVisibility(View.GONE);

                } else if (dy < 0) {
                    if (!binding.cvSearchView.isShown())
                        binding.cvSearchView.setVisibility(View.VISIBLE);
                }
            }

        });

        binding.rvStudentList.setLayoutManager(this.layoutManager);
        binding.rvStudentList.setNestedScrollingEnabled(true);

        // Marks filled during the first selection are handed over here.
        this.studentAdapter.setAttendanceStatuses(this.statusByUserId);

        Objects.requireNonNull(binding.rvStudentList.getItemAnimator()).setAddDuration(700);
        binding.rvStudentList.setAdapter(this.studentAdapter);
        // Runs last because fetchAttendance's callback writes to studentAdapter, which must exist
        // by then.
        handleHistoryIntent();
    }

    /**
     * Without a network it goes straight to the sync dialog. Online, it asks the server whether
     * attendance is allowed for the class tag on this date. A blocked date shows the leave alert,
     * which clears the date; an allowed one opens the sync dialog. Other statuses or an empty body
     * end here with no students loaded.
     */
    private void callWebServiceCheckLeaves(String date) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            showSyncDataDialog();
            return;
        }
        showProgressDialog();
        Call<LeaveStatus> call = ApiClient.getApiInterface().checkLeaveStatusForAttendance(AppUtils.SessionPrefs.getInstituteId(), "" + binding.tvClass.getTag(), date);
        call.enqueue(new Callback<LeaveStatus>() {
            @Override
            public void onFailure(Call<LeaveStatus> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<LeaveStatus> call, Response<LeaveStatus> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                LeaveStatus status = response.body();

                if (status.getStatus() == 0) {
                    if (status.getData().getIsAllow() == 0) {
                        showAlertDialogLeaveDetails(date, status.getData().getHolidayMsg());
                    } else {
                        showSyncDataDialog();
                    }
                }
            }
        });
    }

    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Before API 23 the install-time grant is enough, and without the permission nothing is
        // dialed.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Returns the number padded to three digits, or null when the text is not an int. For example,
     * "5" gives "005", "-3" gives "-003" and "12a" gives null.
     */
    private String isValidInteger(String str) {
        try {
            DecimalFormat df = new DecimalFormat("000");
            String formatnumber = df.format(Integer.valueOf(str));
            if (formatnumber != null) {
                return formatnumber;
            }

        } catch (NumberFormatException nfe) {
            return null;
        }
        return null;
    }

    /**
     * Routes every selection card, the sort, list/grid, back and submit controls to onClick.
     */
    private void bindClickListeners() {
        this.binding.cvSelectDepartment.setOnClickListener(this);
        this.binding.cvSelectStandard.setOnClickListener(this);
        this.binding.cvSelectClass.setOnClickListener(this);
        this.binding.cvAttendanceStatusQuickAction.setOnClickListener(this);
        this.binding.cvSortBy.setOnClickListener(this);
        this.binding.cvListGrid.setOnClickListener(this);
        this.binding.cvSelectSubject.setOnClickListener(this);
        this.binding.cvSelectFaculty.setOnClickListener(this);
        this.binding.cvSelectDate.setOnClickListener(this);
        this.binding.ivBack.setOnClickListener(this);
        this.binding.cvSubmitAttendance.setOnClickListener(this);
        this.binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Each offset callback stores expanded, collapsed or in-between in this listener's own
            // field.
            private AppBarState appBarState;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    appBarState = AppBarState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    appBarState = AppBarState.COLLAPSED;
                } else {
                    appBarState = AppBarState.IDLE;
                }
            }
        });
    }

    private void selectClass(OfflineClassroomResponse classroomResponse) {
        binding.tvClass.setText(classroomResponse.getClassName());
        // The tag holds getClassId(). Later queries parse that tag as the class_id, so the two
        // must stay the same value.
        binding.tvClass.setTag(classroomResponse.getClassId());

        // The reset runs before loadSubjectOptions because that method may select a subject at
        // once, which a later reset would wipe.
        resetSelectionsFrom(SelectionStep.CLASS);

        loadSubjectOptions(classroomResponse);
    }

    /**
     * Shows the chosen department and decides whether the standard step applies. Its standards
     * list sets the visibility that many queries branch on.
     */
    private void selectDepartment() {
        if (this.selectedDepartment == null) {
            return;
        }

        binding.tvDepartment.setText(this.selectedDepartment.getName());
        binding.tvDepartment.setTag(this.selectedDepartment.getId());

        resetSelectionsFrom(SelectionStep.DEPARTMENT);

        this.standards = this.selectedDepartment.getStandards();

        if (this.standards.size() > 0) {
            binding.cvSelectStandard.setVisibility(View.VISIBLE);

        } else {
            binding.cvSelectStandard.setVisibility(View.GONE);
        }

    }

    /**
     * The tag holds the teacher's institute user id. The reset then clears the date and students,
     * so a new date must be picked, which runs the leave check and reloads students.
     */
    private void selectFaculty(OfflineClassTeachers classTeachers) {
        binding.tvFaculty.setText(classTeachers.getClassteacherName());
        binding.tvFaculty.setTag(classTeachers.getInstituteUserId());

        resetSelectionsFrom(SelectionStep.FACULTY);
    }

    /**
     * Passes the caption and every known attachment; onActivityResult handles request 9001.
     */
    private void openAttachment() {
        Intent intent = new Intent(this, AttendanceAttachmentActivity.class);
        intent.putExtra("caption", this.caption);
        intent.putExtra("documentData", this.documentJson.toString());
        this.startActivityForResult(intent, 9001);
    }

    /**
     * Fills the form automatically with the first standard, class and subject, the faculty and the
     * current time, then runs the leave check. Any exception along the chain is printed and leaves
     * the form partly filled.
     */
    private void restoreSelections() {
        try {
            standards = selectedDepartment.getStandards();
            if (standards.size() > 0) {
                binding.cvSelectStandard.setVisibility(View.VISIBLE);
                selectStandard(standards.get(0));
            } else {
                binding.cvSelectStandard.setVisibility(View.GONE);
            }

            // Same class query as showClassPicker, so the first class chosen here is also the
            // first one in the picker.
            if (binding.cvSelectStandard.getVisibility() == View.GONE) {
                RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
                query.equalTo("rights", "3");
                classes = query.findAll();
            } else {
                RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
                query.equalTo("standard_id", (Integer) binding.tvStandard.getTag());
                query.or();
                query.equalTo("standard_id", -999);
                query.equalTo("rights", "3");
                classes = query.findAll();
            }

            if (classes.size() > 0) {
                selectClass(classes.get(0));

                if (subjects.size() > 0) {
                    selectSubject(subjects.get(0));
                }

                // Role "1" gets the first faculty from the list selectSubject built. Other roles
                // are fixed to themselves from preferences, with the faculty card disabled.
                if (PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {
                    binding.cvSelectFaculty.setEnabled(true);
                    selectFaculty(faculties.get(0));

                } else {
                    binding.cvSelectFaculty.setEnabled(false);
                    binding.tvFaculty.setText(PrefsHelper.getString("user_name", ""));
                    binding.tvFaculty.setTag(PrefsHelper.getString("institute_user_id", ""));
                }

                Calendar cal = Calendar.getInstance();

                // Same formats as showDatePicker: display text with AM/PM and a yyyy-MM-dd tag for
                // requests.
                String date1 = new SimpleDateFormat("dd-MM-yyyy hh:mm:a").format(cal.getTime());
                String date2 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

                binding.tvSelectedDate.setText(date1);
                binding.tvSelectedDate.setTag(date2);

                callWebServiceCheckLeaves(date2);

            } else {
                NetworkUtils.showNoDataToast(this);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the standard id as an Integer tag, which the class queries cast directly.
     */
    private void selectStandard(StandardResponse standardResponse) {
        binding.tvStandard.setText(standardResponse.getStandardName());
        binding.tvStandard.setTag(standardResponse.getStandardId());

        resetSelectionsFrom(SelectionStep.STANDARD);
    }

    /**
     * Rebuilds the faculty list for the chosen subject. Role "1" gets the department owner first,
     * followed by the class's teachers, then subject teachers: every subject's teachers for
     * class-wise (-1), otherwise only the chosen subject's. containsUser skips repeated
     * classteacher ids, and the reset clears the faculty, students and date.
     */
    private void selectSubject(SubjectResponse subjectResponse) {
        binding.tvSubject.setText(subjectResponse.getSubjectName());
        binding.tvSubject.setTag(subjectResponse.getSubjectId());

        this.faculties.clear();

        if (selectedDepartment != null && PrefsHelper.getString("role", "0").equalsIgnoreCase("1")) {
            OfflineClassTeachers facultyList = new OfflineClassTeachers();
            facultyList.setInstituteUserId(selectedDepartment.getOwner().getId());
            facultyList.setClassteacherId(selectedDepartment.getOwner().getInstituteUserId());
            facultyList.setClassteacherName(selectedDepartment.getOwner().getName());
            faculties.add(facultyList);
        }

        RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
        query.equalTo("class_id", Integer.parseInt(binding.tvClass.getTag().toString()));

        for (OfflineClassTeachers classTeachers : query.findFirst().getClassTeachers()) {
            OfflineClassTeachers facultyList = new OfflineClassTeachers();
            facultyList.setClassteacherName(classTeachers.getClassteacherName());
            facultyList.setClassteacherId(classTeachers.getClassteacherId());
            facultyList.setInstituteUserId(classTeachers.getInstituteUserId());
            if (!containsUser(faculties, facultyList)) {
                faculties.add(facultyList);
            }
        }

        RealmList<SubjectResponse> subjectResponseSet;
        // The subject set follows the standard card: getSubjects without standards and
        // getSubjects2 with them.
        if (binding.cvSelectStandard.getVisibility() == View.GONE) {
            RealmQuery<OfflineClassroomResponse> query3 = selectedDepartment.getClassrooms().where();
            query3.equalTo("class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            OfflineClassroomResponse classroomResponse2 = query3.findFirst();
            subjectResponseSet = classroomResponse2.getSubjects();

        } else {
            RealmQuery<OfflineClassroomResponse> query4 = selectedDepartment.getClassrooms().where();
            query4.equalTo("class_id", Integer.parseInt(binding.tvClass.getTag().toString()));
            subjectResponseSet = query4.findFirst().getSubjects2();
        }

        // Class-wise attendance gathers teachers from every subject of the class.
        if ((int) binding.tvSubject.getTag() == -1) {
            RealmQuery<SubjectResponse> query2 = subjectResponseSet.where();
            for (SubjectResponse subject : query2.findAll()) {
                for (SubjectTeacher subjectTeacher : subject.getSubjectTeachers()) {

                    OfflineClassTeachers classTeacher = new OfflineClassTeachers();
                    classTeacher.setClassteacherName(subjectTeacher.getSubjectTeacherName());
                    classTeacher.setClassteacherId(subjectTeacher.getSubjectTeacherId());
                    classTeacher.setInstituteUserId(subjectTeacher.getInstituteUserId());

                    if (!containsUser(faculties, classTeacher)) {
                        faculties.add(classTeacher);
                    }
                }
            }

        } else {
            RealmList<SubjectTeacher> subjectTeachers;
            if (binding.cvSelectStandard.getVisibility() == View.GONE) {
                RealmQuery<SubjectResponse> query2 = subjectResponseSet.where();
                query2.equalTo("subject_id", Integer.parseInt(binding.tvSubject.getTag().toString()));
                SubjectResponse subjectResponse1 = query2.findFirst();
                subjectTeachers = subjectResponse1.getSubjectTeachers();

            } else {
                RealmQuery<SubjectResponse> query3 = subjectResponseSet.where();
                query3.equalTo("subject_id", Integer.parseInt(binding.tvSubject.getTag().toString()));
                SubjectResponse subjectResponse1 = query3.findFirst();
                subjectTeachers = subjectResponse1.getSubjectTeachers();
            }

            // A subject without a teacher list adds no faculty.
            if (subjectTeachers != null) {
                for (SubjectTeacher subjectTeacher : subjectTeachers) {
                    OfflineClassTeachers classTeacher = new OfflineClassTeachers();
                    classTeacher.setClassteacherName(subjectTeacher.getSubjectTeacherName());
                    classTeacher.setClassteacherId(subjectTeacher.getSubjectTeacherId());
                    classTeacher.setInstituteUserId(subjectTeacher.getInstituteUserId());
                    if (!containsUser(faculties, classTeacher)) {
                        faculties.add(classTeacher);
                    }
                }
            }
        }

        resetSelectionsFrom(SelectionStep.SUBJECT);
    }

    /**
     * A requestCode of -1 starts the screen without waiting for a result; any other value delivers
     * RESULT_OK back to the caller after a submit.
     */
    public static void start(Activity context, Bundle extras, int requestCode) {
        if (requestCode != -1) {
            Intent starter = new Intent(context, TakeAttendanceActivity.class);
            starter.putExtras(extras);
            context.startActivityForResult(starter, requestCode);
        } else {
            Intent starter = new Intent(context, TakeAttendanceActivity.class);
            starter.putExtras(extras);
            context.startActivity(starter);
        }
    }

    /**
     * Points at the first student row's call icon and then its leave history label. The layout
     * listener is never removed and fires on every layout, so showTutorial stops repeats.
     * Finishing the call prompt moves tutorialStep to 1 and registers this again, which shows the
     * leave history prompt on the next layout.
     */
    private void showAudienceTutorial() {
        binding.rvStudentList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Objects.requireNonNull(binding.rvStudentList.getAdapter()).getItemCount() > 0) {
                    if (showTutorial) {
                        String TAG = TakeAttendanceActivity.TAG;
                        tourPrompt = null;

                        if (tourPrompt == null) {
                            showTutorial = false;

                            tourPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);

                            if (tutorialStep == 0) {
                                tourPrompt.setTarget(Objects.requireNonNull(Objects.requireNonNull(binding.rvStudentList.getLayoutManager()).findViewByPosition(0)).findViewById(R.id.ivCall));
                                tourPrompt.setPrimaryText("Call");
                                tourPrompt.setSecondaryText("You can call student or parents by tapping here..");

                            } else {
                                // Any step past 0 is stored as 2, so the leave history prompt is
                                // the last one shown.
                                tutorialStep = 2;

                                tourPrompt.setTarget(Objects.requireNonNull(Objects.requireNonNull(binding.rvStudentList.getLayoutManager()).findViewByPosition(0)).findViewById(R.id.lblLeaveHistory));
                                tourPrompt.setPrimaryText("Leave history");
                                tourPrompt.setSecondaryText("This will show you previous 5 attendance history to get you more idea about each students' presence.");
                                tourPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());

                            }

                            tourPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                            tourPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {

                                    // Both a finished and a dismissed prompt close the sequence
                                    // and move on.
                                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                        if (TakeAttendanceActivity.this.tapPromptSequence != null) {
                                            TakeAttendanceActivity.this.tapPromptSequence.dismiss();
                                            TakeAttendanceActivity.this.tapPromptSequence.finish();
                                            TakeAttendanceActivity.this.tapPromptSequence = null;

                                            String TAG = TakeAttendanceActivity.TAG;
                                        }
                                        if (tutorialStep == 0) {
                                            ++tutorialStep;
                                            showTutorial = true;
                                            showAudienceTutorial();
                                        }

                                        if (tourPrompt != null) {
                                            tourPrompt = null;

                                            String TAG = TakeAttendanceActivity.TAG;
                                        }
                                    }
                                }
                            });

                            if (tapPromptSequence == null) {
                                tapPromptSequence = tourPrompt.create();
                            }
                            tourPrompt.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the marks saved for a history record and replaces the adapter's rows with the server's
     * list. Without a network it returns silently and the fields stay filled with nothing listed.
     * Status 3 becomes L with the on-leave flag set, 2 becomes A, and anything else becomes P.
     */
    private synchronized void fetchAttendance(String classIds, String subjectId, String date) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> parametersMap = new HashMap<>();
        parametersMap.put("user_id", PrefsHelper.getString("user_id", ""));
        parametersMap.put("i_id", PrefsHelper.getString("institute_id", ""));
        parametersMap.put("date", date);
        parametersMap.put("class_ids", classIds);
        parametersMap.put("subject_id", subjectId);

        String parametersMessage = "callAttendanceView: parametersMap :: " + parametersMap.toString();

        Call<AttendanceSyncData> call = ApiClient.getApiInterface().callAttendanceView(parametersMap);
        call.enqueue(new Callback<AttendanceSyncData>() {
            @Override
            public void onFailure(Call<AttendanceSyncData> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AttendanceSyncData> call, Response<AttendanceSyncData> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                AttendanceSyncData body = response.body();
                List<AudienceResponse> info = body.getInfo();
                for (int i = 0; i < info.size(); i++) {
                    if (info.get(i).getStatus() == 3) {
                        info.get(i).setUserOnLeave(1);
                        statusByUserId.put(info.get(i).getId(), L.name());

                    } else if (info.get(i).getStatus() == 2) {
                        info.get(i).setUserOnLeave(0);
                        statusByUserId.put(info.get(i).getId(), A.name());

                    } else {
                        info.get(i).setUserOnLeave(0);
                        statusByUserId.put(info.get(i).getId(), P.name());

                    }
                }

                studentAdapter.setAttendanceStatuses(statusByUserId);
                studentAdapter.setAllData(body.getInfo());
            }
        });
    }

    /**
     * Second prompt in the chain, started after the sort prompt; closing it moves on to the
     * student row prompts.
     */
    private void showSelectAllTutorial() {
        tourPrompt = null;

        if (tourPrompt == null) {
            tourPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tourPrompt.setTarget(binding.cvAttendanceStatusQuickAction);
            tourPrompt.setPrimaryText("Select All");
            tourPrompt.setSecondaryText("You can change status in bulk for all students by tapping here. Ex. Select all ABSENT and then you can proceed by tapping on each student who are present.");
            tourPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            tourPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tourPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapPromptSequence != null) {
                            tapPromptSequence.dismiss();
                            tapPromptSequence.finish();
                            tapPromptSequence = null;

                            String TAG = TakeAttendanceActivity.TAG;
                        }
                        showAudienceTutorial();
                        if (tourPrompt != null) {
                            tourPrompt = null;

                            String TAG = TakeAttendanceActivity.TAG;
                        }
                    }
                }
            });

            if (tapPromptSequence == null) {
                tapPromptSequence = tourPrompt.create();
            }
            tourPrompt.show();
        }
    }

    /**
     * Shows the server's holiday message for the date. OK clears the date, so students are not
     * loaded until another date passes the check.
     */
    private void showAlertDialogLeaveDetails(String date, final String msg) {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.alert))
                .setMessage("Due to the " + msg + " on the " + date + ", you will not be able to submit the attendance.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    clearDate();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Shown by loadSubjectOptions when only class-wise attendance is allowed for the class.
     */
    private void showAlertDialogSubjectAuthorization() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.alert))
                .setMessage("You do not have rights to fill up subject wise attendance. Kindly choose \"Class wise Attendance\" option.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Asks whether to sync students from the server or use local data. A saved "0" skips the
     * dialog and loads local data at once. The checkbox saves "0" or "1" right away, and the
     * dialog cannot be cancelled, so one of its buttons must be used.
     */
    private void showSyncDataDialog() {
        String prefSyncDialog = PrefsHelper.getString("prefs_show_sync_dialog", "");
        if (PrefsHelper.getString("prefs_show_sync_dialog", "").equalsIgnoreCase("0")) {
            loadAudience();
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_sync_data, null);
        final Button btnSyncData = view.findViewById(R.id.btnSyncNow);
        final Button btnNotSync = view.findViewById(R.id.btnNotNow);
        CheckBox checkBoxNotSyncAgain = view.findViewById(R.id.checkBoxDontShowAgain);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        checkBoxNotSyncAgain.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                PrefsHelper.putString("prefs_show_sync_dialog", "0");

            } else {
                PrefsHelper.putString("prefs_show_sync_dialog", "1");

            }

            PrefsHelper.save();
        });

        btnNotSync.setOnClickListener(view12 -> {
            if (dialog != null) dialog.dismiss();
            loadAudience();
        });

        // Without a network this button does nothing and the dialog stays open.
        btnSyncData.setOnClickListener(view1 -> {
            if (!CommonUtils.checkNetworkConnected(mContext)) {
                return;

            } else {
                if (dialog != null) dialog.dismiss();
                fetchSyncData();
            }
        });
    }

    /**
     * Requests the server's audience data for the chosen department, class, standard, date and
     * subject. It builds a map by institute_user_id, where the first entry wins on duplicates, and
     * passes it to populateAudience for merging.
     */
    private void fetchSyncData() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        parameters.put("user_id", AppUtils.SessionPrefs.getUserId());
        parameters.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        parameters.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        parameters.put("department_id", binding.tvDepartment.getTag().toString());
        parameters.put("class_id", String.valueOf(binding.tvClass.getTag()));
        parameters.put("standard_id", String.valueOf(binding.tvStandard.getTag()));
        // The date tag is the yyyy-MM-dd value set by the date picker or restoreSelections.
        parameters.put("attendance_date", binding.tvSelectedDate.getTag().toString());

        if ((int) binding.tvSubject.getTag() == -1) {
            parameters.put("subject_id", "0");

        } else {
            parameters.put("subject_id", binding.tvSubject.getTag().toString());

        }

        String parametersMessage = "@@@Parameter : " + parameters;

        Call<AttendanceSyncData> call = ApiClient.getApiInterface().getSyncAttendanceData(parameters);
        call.enqueue(new Callback<AttendanceSyncData>() {
            @Override
            public void onFailure(Call<AttendanceSyncData> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AttendanceSyncData> call, Response<AttendanceSyncData> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }

                AttendanceSyncData body = response.body();


                HashMap<Integer, AudienceResponse> responses = new HashMap<>();
                ArrayList<AudienceResponse> data = new ArrayList<>();
                data.addAll(body.getAudience());

                for (int i = 0; i < data.size(); i++) {
                    AudienceResponse response1 = data.get(i);

                    if (response1.getLeave_history().length() > 0) {
                        // Leave history is pre-split here so populateAudience can copy the list
                        // into each row.
                        response1.setLeaveHistoryBuilder(new ArrayList<>(Arrays.asList(response1.getLeave_history().split("\\s*,\\s*"))));
                    }

                    if (!responses.containsKey(response1.getInstitute_user_id())) {
                        responses.put(response1.getInstitute_user_id(), response1);

                    }
                }

                populateAudience(responses);
            }
        });
    }

    /**
     * First prompt in the chain, started once from populateAudience. Closing it leads to the
     * select all prompt.
     */
    private void showSortTutorial() {
        tourPrompt = null;

        if (tourPrompt == null) {
            tourPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tourPrompt.setTarget(binding.cvSortBy);
            tourPrompt.setPrimaryText("Sort by");
            tourPrompt.setSecondaryText("Sort students by Name or Roll number ");
            tourPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            tourPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tourPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                        if (tapPromptSequence != null) {
                            tapPromptSequence.dismiss();
                            tapPromptSequence.finish();
                            tapPromptSequence = null;

                            String TAG = TakeAttendanceActivity.TAG;
                        }

                        showSelectAllTutorial();
                        if (tourPrompt != null) {
                            tourPrompt = null;

                            String TAG = TakeAttendanceActivity.TAG;
                        }

                    }
                }
            });
            if (tapPromptSequence == null) {
                tapPromptSequence = tourPrompt.create();
            }

            tourPrompt.show();
        }

    }

    /**
     * View type 1 shows three columns and 0 shows one. Each tap flips between them and swaps the
     * animated icon.
     */
    private void toggleListGrid() {
        if (studentAdapter != null) {
            if (studentAdapter.getViewType() == 1) {
                ((GridLayoutManager) layoutManager).setSpanCount(1);
                studentAdapter.setViewType(0);
                AnimatedVectorDrawableCompat gridToList = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_grid_to_list);
                binding.ivGridList.setImageDrawable(gridToList);

            } else {
                ((GridLayoutManager) layoutManager).setSpanCount(3);
                studentAdapter.setViewType(1);
                AnimatedVectorDrawableCompat listToGrid = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_list_to_grid);
                binding.ivGridList.setImageDrawable(listToGrid);
            }
        }
    }

    /**
     * Checks, in form order, every step before the given one and stops at it, showing a toast for
     * the first empty field. For example, tapping the class card with standards visible but none
     * chosen shows the standard toast. DATE checks up to faculty, and DEPARTMENT, used by submit,
     * falls through every check including the date. Checks read the text, not the tags.
     */
    private boolean validateSelection(SelectionStep step) {
        if (binding.tvDepartment.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getResources().getString(R.string.please_select_department));
            return false;
        } else if (step == SelectionStep.STANDARD) {
            return true;
        } else if (binding.cvSelectStandard.getVisibility() == View.VISIBLE
                && binding.tvStandard.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getResources().getString(R.string.please_select_standard));
            return false;
        } else if (step == SelectionStep.CLASS) {
            return true;
        } else if (binding.tvClass.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getResources().getString(R.string.please_select_class));
            return false;
        } else if (step == SelectionStep.SUBJECT) {
            return true;
        } else if (binding.cvSelectSubject.getVisibility() == View.VISIBLE
                && binding.tvSubject.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getResources().getString(R.string.please_select_subject));
            return false;
        } else if (step == SelectionStep.FACULTY) {
            return true;
        } else if (binding.tvFaculty.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getResources().getString(R.string.please_select_faculty));
            return false;
        } else if (step != SelectionStep.DATE && binding.tvSelectedDate.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getResources().getString(R.string.please_select_date));
            return false;
        }
        return true;
    }

    /**
     * Matches by classteacher id only, so two entries with the same id but different names count
     * as one.
     */
    private boolean containsUser(List<OfflineClassTeachers> faculties, OfflineClassTeachers user) {
        for (int i = 0; i < faculties.size(); i++) {
            if (faculties.get(i).getClassteacherId() == user.getClassteacherId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties both student lists and pushes the empty list to the adapter; statusByUserId keeps
     * its entries until populateAudience clears it.
     */
    private void clearAudience() {
        if (audience != null)
            audience.clear();

        if (audienceResponses != null)
            audienceResponses.clear();

        if (studentAdapter != null)
            studentAdapter.setAllData(audienceResponses);
    }

    private void clearClass() {
        binding.tvClass.setText("");
        binding.tvClass.setTag(0);
    }

    /**
     * The tag is set to "" rather than null, so reads of the date tag's toString do not fail.
     */
    private void clearDate() {
        binding.tvSelectedDate.setText("");
        binding.tvSelectedDate.setTag("");
    }

    /**
     * Requests CALL_PHONE with code 29 when it is missing; in that case the sheet does not open on
     * this tap. onRequestPermissionsResult only calls super, so the sheet appears on a later tap
     * once the permission is granted.
     */
    public void requestCallPermission(AudienceResponse body) {
        if (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 29);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 29);
            }

        } else {
            showInquiryCallSheet(body);
        }
    }

    @Override
    public void onAudienceItemClick(Object object) {
        if (object instanceof AudienceResponse) {
            AudienceResponse body = (AudienceResponse) object;
            requestCallPermission(body);
        }
    }

    /**
     * Styles the search field, including the cursor drawable set through reflection, with failures
     * printed. Each query the listener emits filters the adapter. Nothing keeps the subscription,
     * so it lasts as long as the listener keeps emitting.
     */
    @SuppressLint("CheckResult")
    public void initSearchView() {
        this.searchView = (SearchView) this.menu.findItem(R.id.action_filter_search).getActionView();
        this.searchView.setSubmitButtonEnabled(false);

        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setImageResource(R.drawable.ic_close_black_24dp);

        EditText searchText1 = (EditText) searchView.findViewById(R.id.search_src_text);
        searchText1.setHint("Search With Student Name");
        searchText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        searchText1.setHintTextColor(ContextCompat.getColor(this, R.color._gray));
        searchText1.setTextColor(ContextCompat.getColor(this, R.color.black));

        AutoCompleteTextView searchText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchText, R.drawable.searchview_cursor_blue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            TakeAttendanceActivity.this.searchView.setOnQueryTextListener(new TakeAttendanceSearchListener(TakeAttendanceActivity.this, emitter));
        }).subscribe((String query) -> {
            if (studentAdapter != null) {
                studentAdapter.getFilter().filter(query);
            }
            String searchMessage = "@@@Search Result : " + query;
        });
    }

    /**
     * Fills the separate search toolbar's menu and hides the toolbar again on navigation or
     * collapse. initSearchView runs last because it needs menu.
     */
    public void setupToolbar() {
        this.toolbar = this.findViewById(R.id.searchtoolbar);

        if (this.toolbar != null) {
            this.toolbar.inflateMenu(R.menu.menu_search);
            this.menu = this.toolbar.getMenu();

            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        AppUtils.animateCircularReveal(TakeAttendanceActivity.this.mActivity, TakeAttendanceActivity.this.findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        TakeAttendanceActivity.this.toolbar.setVisibility(View.GONE);
                    }
                }
            });
            this.filterMenuItem = this.menu.findItem(R.id.action_filter_search);
            MenuItemCompat.setOnActionExpandListener(this.filterMenuItem, new MenuItemCompat.OnActionExpandListener() {
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        AppUtils.animateCircularReveal(TakeAttendanceActivity.this.mActivity, TakeAttendanceActivity.this.findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        TakeAttendanceActivity.this.toolbar.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
            this.initSearchView();
        }
    }

    /**
     * Handles results from openAttachment (request 9001) that carry a non-null "data" extra. The
     * caption comes from "content", and each item of "sendData" is appended both to the full
     * attachment list and to the list submitted with the record.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001 && data != null && data.hasExtra("data") && data.getStringExtra("data") != null) {
            try {
                String uploadData = data.getStringExtra("data");
                String sendData = data.getStringExtra("sendData");

                String uploadMessage = "onActivityResult: uploadData >> " + uploadData;
                String sendMessage = "onActivityResult: sendData >> " + sendData;

                this.caption = data.getStringExtra("content");
                JSONArray jsonArray = new JSONArray(sendData);

                for (int i = 0; i < jsonArray.length(); ++i) {
                    this.documentJson.put(jsonArray.get(i));
                    this.sendDataJson.put(jsonArray.get(i));
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Department needs no validation. Submit uses the DEPARTMENT step, which makes
     * validateSelection check every field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvAttendanceStatusQuickAction:
                showQuickActionSheet();
                break;
            case R.id.cvListGrid:
                toggleListGrid();
                break;
            case R.id.cvSelectClass:
                if (validateSelection(SelectionStep.CLASS)) {
                    showClassPicker();
                }
                break;
            case R.id.cvSelectDate:
                if (validateSelection(SelectionStep.DATE)) {
                    showDatePicker();
                }
                break;
            case R.id.cvSelectDepartment:
                showDepartmentPicker();
                break;
            case R.id.cvSelectFaculty:
                if (validateSelection(SelectionStep.FACULTY)) {
                    showFacultyPicker();
                }
                break;
            case R.id.cvSelectStandard:
                if (validateSelection(SelectionStep.STANDARD)) {
                    showStandardPicker();
                }
                break;
            case R.id.cvSelectSubject:
                if (validateSelection(SelectionStep.SUBJECT)) {
                    showSubjectPicker();
                }
                break;
            case R.id.cvSortBy:
                showSortBySheet();
                break;
            case R.id.cvSubmitAttendance:
                if (validateSelection(SelectionStep.DEPARTMENT)) {
                    showSubmitSheet();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The binding must exist before setupViews, which reads every view through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_attendance);
        setupViews();
    }

    /**
     * Shows only the attachment and search actions from the shared main menu.
     */
    @SuppressLint("CheckResult")
    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        getMenuInflater().inflate(R.menu.menu_main, menu1);
        menu1.findItem(R.id.attachment).setVisible(true);
        menu1.findItem(R.id.action_refresh).setVisible(false);
        menu1.findItem(R.id.action_search_1).setVisible(true);
        menu1.findItem(R.id.action_report).setVisible(false);
        menu1.findItem(R.id.action_logout).setVisible(false);
        menu1.findItem(R.id.action_notification).setVisible(false);
        menu1.findItem(R.id.action_institute_profile).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Search reveals the search toolbar (a circular reveal on API 21 and up) and expands its
     * filter item. Attachment opens the attachment screen, and every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_1) {
            if (Build.VERSION.SDK_INT >= 21) {
                AppUtils.animateCircularReveal(this.mActivity, this.findViewById(R.id.searchtoolbar), 1, true, true);
            } else {
                this.toolbar.setVisibility(View.VISIBLE);
            }

            this.filterMenuItem.expandActionView();
        } else if (item.getItemId() == R.id.attachment) {
            this.openAttachment();
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called from the submit button when the sync service is not already running.
     */
    public void startAttendanceSync() {
        AttendanceSyncService.start(this.mActivity);
    }

}
