/*
 * Shows an exam timetable two ways: a month calendar above that month's exam list, and a
 * collapsible bottom sheet listing all exams. Both are fed by one Retrofit request, sent with an
 * empty month for the sheet or a two-digit month for the calendar list. A second bottom sheet
 * holds chained filters (department, then standard, class, subject and status), each picked in a
 * dialog backed by the inner SelectionAdapter. The chosen ids are kept in activity lists and sent
 * as joined strings with every request. Department, standard, class and subject choices come from
 * locally stored Realm records, and the calendar's allowed range comes from a stored record for
 * the selected year id. After each response the month list's exam days are parsed on a background
 * task and marked on the calendar, and tapping a marked day scrolls the list to the first exam on
 * that day.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.adapter.ExamCalendarAdapter;
import com.lorriro.examSchedulerRevised.adapter.ExamScheduleAllExamsListAdapter;
import com.lorriro.model.ClassObjects;
import com.lorriro.model.ExamScheduleListCalendarDataModel;
import com.lorriro.model.StandardObject;
import com.lorriro.model.SubjectData;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.callbacks.IndexCallback;
import app.model.OfflineClassGroup;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.RealmRecord;
import app.model.StandardResponse;
import app.model.SubjectResponse;
import app.model.YearMapping;
import app.core.ui.calendar.CalendarDecorator;
import app.core.common.decorator.EventDecorator;
import app.core.ui.calendar.HighlightDecorator;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSelectedListener so calendar taps arrive in onDateSelected, and IndexCallback
 * so section taps in the all-exams list arrive in onIndexSelected.
 */
public class ExamScheduleDateWiseListActivity extends BaseActivity implements OnDateSelectedListener, IndexCallback {

    private static final String TAG = ExamScheduleDateWiseListActivity.class.getName();

    /**
     * ButterKnife fills these views from the layout set in onCreate, so none of them may be
     * touched before that bind has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayoutMain)
    CoordinatorLayout coordinatorLayoutMain;
    @BindView(R.id.coordinatorLayoutAllExamList)
    CoordinatorLayout coordinatorLayoutAllExamList;
    @BindView(R.id.coordinatorLayoutFilterExam)
    CoordinatorLayout coordinatorLayoutFilterExam;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rvAllExamList)
    RecyclerView rvAllExamList;
    @BindView(R.id.rvExamSchedule)
    RecyclerView rvExamSchedule;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.allExamsBoottomSheet)
    CardView allExamsBoottomSheet;
    @BindView(R.id.examCalendarToolbar)
    Toolbar examCalendarToolbar;
    @BindView(R.id.filterExamsBottomSheet)
    CardView filterExamsBottomSheet;
    @BindView(R.id.txtViewAllExams)
    TextView txtViewAllExams;
    @BindView(R.id.txtViewFilterExams)
    TextView txtViewFilterExams;
    @BindView(R.id.btnClerAllFilerExamList)
    Button btnClerAllFilerExamList;
    @BindView(R.id.btnFilterExamScheduleList)
    Button btnFilterExamScheduleList;
    @BindView(R.id.llFilterExamsList)
    LinearLayout llFilterExamsList;
    @BindView(R.id.etExamSelectDepartment)
    EditText etExamSelectDepartment;
    @BindView(R.id.etExamSelectStandard)
    EditText etExamSelectStandard;
    @BindView(R.id.etExamSelectClass)
    EditText etExamSelectClass;
    @BindView(R.id.etExamSelectSubject)
    EditText etExamSelectSubject;
    @BindView(R.id.etExamSelectStatus)
    EditText etExamSelectStatus;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.bottomSheetToolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.dummyView)
    LinearLayout dummyView;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    @BindView(R.id.linearEntryList)
    LinearLayout linearEntryList;

    /**
     * Controls the all-exams card. It starts collapsed, is toggled by tapping the card or
     * collapsed by the back key, and is hidden by appBarOffsetListener once the app bar is fully
     * scrolled away.
     */
    private BottomSheetBehavior allExamsSheetBehavior;
    /**
     * Sectioned adapter over allExamList; resetSections and refreshSections are called after each
     * refill, and its sections open and close through onIndexSelected.
     */
    private ExamScheduleAllExamsListAdapter allExamsAdapter;
    /**
     * Adapter over examScheduleList for the month list; it is notified after every refill and
     * after every successful response.
     */
    private ExamCalendarAdapter examScheduleAdapter;
    /**
     * Exams of the month in view, refilled by loadExamList when the month is non-empty. It is also
     * the only source for examDateStrings and for the scroll target in onDateSelected.
     */
    List<ExamScheduleListCalendarDataModel.DataBean> examScheduleList;
    /**
     * Every exam returned for an empty month. The all-exams adapter is built over this same list,
     * so it is always cleared and refilled in place rather than replaced.
     */
    List<ExamScheduleListCalendarDataModel.DataBean> allExamList;
    private LinearLayoutManager examScheduleLayoutManager;
    /**
     * Stored record read once in initialization; setupCalendar walks its getComments() entries to
     * find the calendar range, so it must be set before that call.
     */
    private RealmRecord examDataStore;
    private CalendarDecorator calendarDecorator;
    private EventDecorator examDatesDecorator;
    /**
     * Exam days of examScheduleList as dd-MM-yyyy strings; for example, day 5 of month 3 is stored
     * as "05-03-" plus the year. onDateSelected builds its lookup string in the same zero-padded
     * pattern, so both sides must keep that format.
     */
    private ArrayList<String> examDateStrings;
    /**
     * Controls the filter card. It starts hidden and is brought up from the filter menu item
     * through setupFilterSheet.
     */
    private BottomSheetBehavior filterSheetBehavior;
    /**
     * Id and name of the last department tapped in the department dialog; the dialogs and queries
     * use selectedDepartment rather than these.
     */
    private int selectedDepartmentId;
    private String selectedDepartmentName;
    /**
     * Every department from all of the institute's department groups, built in loadDepartments and
     * listed by the department dialog.
     */
    private List<OfflineDepartmentResponse> departmentList = new ArrayList<>();
    /**
     * Shared by all five selection dialogs. Each open replaces it, and every OK, Cancel or row
     * handler closes whichever dialog was stored last.
     */
    private AlertDialog selectionDialog;
    /**
     * Chosen standard ids as strings, copied from the standard adapter on OK and sent with each
     * request. The class dialog and the click guards depend on it while the standard field is
     * visible.
     */
    private List<String> selectedStandardIds = new ArrayList<>();
    /**
     * Adapter of the latest standard dialog; the OK handler checks it for null and then copies its
     * picks.
     */
    private SelectionAdapter standardAdapter;
    /**
     * Chosen status ids as strings ("1", "2"), copied from the status adapter on OK and sent with
     * each request.
     */
    private List<String> selectedStatusIds = new ArrayList<>();
    /**
     * Chosen class ids as strings. After the class dialog's OK this field points at the adapter's
     * own list, so clearing either one clears both.
     */
    private List<String> selectedClassIds = new ArrayList<>();
    /**
     * Chosen subject ids as strings. As with classes, after the subject dialog's OK the field and
     * the adapter share one list.
     */
    private List<String> selectedSubjectIds = new ArrayList<>();
    /**
     * The two status choices, rebuilt every time the status dialog opens.
     */
    private List<ExamStatusOption> statusOptions = new ArrayList<>();
    /**
     * Adapter of the latest subject dialog; its pick list becomes selectedSubjectIds on OK.
     */
    private SelectionAdapter subjectAdapter = null;
    /**
     * Subjects picked in the subject dialog, held as SubjectData. populateSubjectFields writes the
     * typed marks back into these objects by index.
     */
    private List<SubjectData> selectedSubjects = new ArrayList<>();
    /**
     * Adapter of the latest class dialog; its pick list becomes selectedClassIds on OK.
     */
    private SelectionAdapter classAdapter = null;
    /**
     * Classrooms offered by the class dialog. openClassSelectionDialog refills it with
     * deduplicated copies, and the OK handler compares its size with the pick count to decide on
     * "All Class".
     */
    private List<OfflineClassroomResponse> classList = new ArrayList<>();
    /**
     * Department groups returned by DatabaseHelper for the institute; their items are flattened
     * into departmentList.
     */
    private RealmResults<YearMapping> departmentGroups = null;
    /**
     * Two-digit month sent with the calendar-list request, for example "03". It stays null until
     * setupCalendar assigns it.
     */
    private String selectedMonth;
    /**
     * Year as text, first set from the current year and then from each tapped day; onDateSelected
     * appends it to the lookup string.
     */
    private String selectedYear;
    /**
     * Department whose standards and classrooms feed the standard, class and subject dialogs.
     * loadDepartments may preset it from the stored id, and tapping a department row replaces it.
     */
    private OfflineDepartmentResponse selectedDepartment;
    /**
     * Adapter of the latest status dialog; the OK handler checks it for null before reading its
     * picks.
     */
    private SelectionAdapter statusAdapter;

    /**
     * Brings up the filter card and ties a blur overlay to its motion. While the card slides,
     * viewBlur is shown with alpha equal to the slide offset; once the card reaches
     * STATE_COLLAPSED the overlay is removed. If the behavior already reports STATE_EXPANDED,
     * STATE_COLLAPSED is passed first and STATE_EXPANDED after it.
     */
    private void setupFilterSheet() {
        if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        filterSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes examCalendarToolbar the action bar, gives it a fixed title and paints it blue. Home
     * presses on it are routed to onBackPressed in onOptionsItemSelected.
     */
    private void setupToolbar() {
        setSupportActionBar(examCalendarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Exam Schedule Calendar");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
    }

    /**
     * Order matters here. The sheet behaviors must exist before the app bar listener and filter
     * code use them. setupRecyclerViews creates the lists and adapters that loadExamList fills.
     * examDataStore must be read before setupCalendar. The all-exams request goes out first.
     */
    private void initialization() {
        ButterKnife.bind(this);
        DatabaseHelper databaseHelper = new DatabaseHelper();
        this.examDataStore = databaseHelper.getCurrentInstitute();

        setupToolbar();
        setupBottomSheets();
        setupRecyclerViews();
        loadDepartments();
        loadExamList("");
        setupCalendar();

        // The month request waits one second and reads selectedMonth only when it fires; by then
        // setupCalendar has assigned it, whereas a direct call here would send the unset value.
        new Handler().postDelayed(() -> loadExamList(selectedMonth), 1000);


    }

    /**
     * Creates both sheet behaviors from their cards: the all-exams sheet starts collapsed and the
     * filter sheet hidden. The app bar listener is attached last because it uses
     * allExamsSheetBehavior as soon as an offset arrives.
     */
    private void setupBottomSheets() {
        allExamsSheetBehavior = BottomSheetBehavior.from(allExamsBoottomSheet);
        allExamsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        filterSheetBehavior = BottomSheetBehavior.from(filterExamsBottomSheet);
        filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        appBar.addOnOffsetChangedListener(appBarOffsetListener);
    }

    /**
     * Builds the class list from selectedDepartment's classrooms and opens a multi-select dialog
     * over it. OK copies the adapter's picks into selectedClassIds, writes a summary into the
     * class field and refreshes the subject field. An empty list shows
     * NetworkUtils.showNoClassesDialog instead. A non-null selectedDepartment is needed.
     */
    private void openClassSelectionDialog() {
        linearEntryList.requestFocus();

        OfflineDepartmentResponse currentSelectedDepartment = selectedDepartment;
        classList.clear();
        // With the standard field visible, a separate query is run over the department's
        // classrooms for each selected standard id, parsed as an int and given with the
        // standard_id field, and every result is appended. Otherwise a single query over all
        // classrooms is used.
        if (etExamSelectStandard.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                List<OfflineClassroomResponse> temps = new ArrayList<>();
                RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
                mQuery.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                RealmResults<OfflineClassroomResponse> temp = mQuery.findAll();
                if (temp != null) {
                    classList.addAll(temp);
                }
            }
        } else {
            List<OfflineClassroomResponse> temps = new ArrayList<>();
            RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
            RealmResults<OfflineClassroomResponse> temp = mQuery.findAll();
            if (temp != null) {
                classList.addAll(temp);
            }
        }

        // Copies each classroom's id, name and subjects into ClassObjects kept in a HashSet, so
        // repeats collapse as far as ClassObjects equality treats them as the same. The set's
        // iteration order then decides the order shown in the dialog.
        Set<ClassObjects> classObjectsHashSet = new HashSet<>();
        for (int i = 0; i < classList.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(classList.get(i).getClassId());
            classObjects.setClassName(classList.get(i).getClassName());
            classObjects.setSubjects2(classList.get(i).getSubjects2());
            classObjectsHashSet.add(classObjects);
        }


        // classList is refilled with new OfflineClassroomResponse objects built from the set, so
        // the dialog and the OK handler work on these rebuilt entries.
        classList.clear();
        List<ClassObjects> classObjectsArrayList = new ArrayList<>(classObjectsHashSet);

        for (int i = 0; i < classObjectsArrayList.size(); i++) {
            String id = "openSubjectSelectionDialog: id >> " + classObjectsArrayList.get(i).getClassId();
            String name = "openSubjectSelectionDialog: name >> " + classObjectsArrayList.get(i).getClassName();
            OfflineClassroomResponse offlineClassroomResponse = new OfflineClassroomResponse();
            offlineClassroomResponse.setClassId(classObjectsArrayList.get(i).getClassId());
            offlineClassroomResponse.setClassName(classObjectsArrayList.get(i).getClassName());
            offlineClassroomResponse.setSubjects2(classObjectsArrayList.get(i).getSubjects2());
            classList.add(offlineClassroomResponse);
        }

        // Only a non-empty list gets the dialog; its rows, plus a Select All row, come from
        // SelectionAdapter in class mode.
        if (classList != null && classList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ExamScheduleDateWiseListActivity.this);
            View viewDialog = LayoutInflater.from(ExamScheduleDateWiseListActivity.this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(viewDialog);
            viewDialog.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            // Cancel only dismisses: selectedClassIds stays as it was, because the adapter worked
            // on its own copy of the picks.
            viewDialog.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionDialog.dismiss();
                }
            });
            viewDialog.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            viewDialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty pick keeps the dialog open and shows a toast. Otherwise the old
                    // list is cleared and the field is pointed at the adapter's list, so from
                    // here on they are one list.
                    if (classAdapter.getSelectedClassIds().size() == 0) {
                        Toast.makeText(mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedClassIds.clear();
                        selectedClassIds = classAdapter.getSelectedClassIds();
                        selectionDialog.dismiss();
                        // When every offered class is picked the field reads "All Class";
                        // otherwise the picked class names are joined in classList order.
                        if (classList.size() == selectedClassIds.size()) {
                            etExamSelectClass.setText("All Class");
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            int picked = 0;
                            for (int i = 0; i < classList.size(); i++) {
                                if (selectedClassIds.contains("" + classList.get(i).getClassId())) {
                                    stringBuilder.append(classList.get(i).getClassName());
                                    if (++picked == selectedClassIds.size()) {
                                        stringBuilder.append(" ");
                                    } else {
                                        stringBuilder.append(",");
                                    }

                                }
                            }
                            etExamSelectClass.setText(stringBuilder.toString());
                        }
                        // A new class choice changes which subjects apply, so updateSubjectList
                        // empties selectedSubjectIds and resets the subject field.
                        updateSubjectList();

                    }
                }
            });
            TextView textView = viewDialog.findViewById(R.id.tvDialogClass);
            textView.setText("Select Class");
            ListView listView = (ListView) viewDialog.findViewById(R.id.lvDialogClass);
            // SelectionAdapter copies selectedClassIds when it is built, so reopening the dialog
            // shows the earlier picks already checked.
            classAdapter = new SelectionAdapter(3, classList);
            listView.setAdapter(classAdapter);
            CommonUtils.setListViewHeightToContent(listView);
            builder.setCancelable(true);
            selectionDialog = builder.create();
            selectionDialog.show();
        } else {
            NetworkUtils.showNoClassesDialog(mActivity);
        }

    }

    /**
     * Single-choice dialog. OK and Cancel are hidden because tapping a department row in
     * SelectionAdapter stores the choice and dismisses the dialog itself. Picking a different
     * department here clears the standard, class and subject choices.
     */
    private void openDepartmentSelectionDialog() {
        linearEntryList.requestFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamScheduleDateWiseListActivity.this);
        View viewDialog = LayoutInflater.from(ExamScheduleDateWiseListActivity.this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(viewDialog);
        builder.setCancelable(true);
        viewDialog.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        viewDialog.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        TextView textView = viewDialog.findViewById(R.id.tvDialogClass);
        textView.setText(getString(R.string.select_department));
        ListView listView = (ListView) viewDialog.findViewById(R.id.lvDialogClass);
        SelectionAdapter DepartmentAdapter = new SelectionAdapter(1, departmentList);
        listView.setAdapter(DepartmentAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    /**
     * Lists selectedDepartment's standards in a multi-select dialog. standardObjects holds
     * id-and-name pairs, in department order, used only to build the summary text; the adapter
     * works on the RealmList itself.
     */
    private void openStandardSelectionDialog() {
        linearEntryList.requestFocus();
        List<StandardObject> standardObjects = new ArrayList<>();

        RealmList<StandardResponse> standards = selectedDepartment.getStandards();
        if (standards != null && standards.size() > 0) {
            for (int i = 0; i < standards.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId("" + standards.get(i).getStandardId());
                standardObject.setStandardName(standards.get(i).getStandardName());
                standardObjects.add(standardObject);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ExamScheduleDateWiseListActivity.this);
        View viewDialog = LayoutInflater.from(ExamScheduleDateWiseListActivity.this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(viewDialog);
        viewDialog.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        viewDialog.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        // Cancel closes the dialog and leaves selectedStandardIds untouched, since the adapter
        // holds its own copy of the picks.
        viewDialog.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionDialog.cancel();
            }
        });
        TextView tvDialogClassOK = viewDialog.findViewById(R.id.tvDialogClassOK);
        tvDialogClassOK.setText(getString(R.string.ok));
        viewDialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's ids replace selectedStandardIds only when at least one is picked;
                // with none, a toast is shown and the dialog stays open.
                if (standardAdapter != null && standardAdapter.getSelectedStandardIds() != null) {
                    if (standardAdapter.getSelectedStandardIds().size() > 0) {
                        selectedStandardIds.clear();
                        selectedStandardIds.addAll(standardAdapter.getSelectedStandardIds());
                        // Each picked name is added after ", " and the first two characters are
                        // dropped afterwards, so picks A and B give ", A, B" and finally "A, B".
                        // When the pick count reaches the number of standards, the field shows the
                        // allStandard text instead.
                        StringBuilder treeSet = new StringBuilder();
                        for (int i = 0; i < standardObjects.size(); i++) {
                            if (selectedStandardIds.contains("" + standardObjects.get(i).getStandardId())) {
                                treeSet.append(", ");
                                treeSet.append(standardObjects.get(i).getStandardName());
                            }
                        }
                        if (selectedStandardIds.size() >= standardObjects.size())
                            etExamSelectStandard.setText(getString(R.string.allStandard));
                        else {
                            treeSet.replace(0, 2, "");
                            etExamSelectStandard.setText(treeSet.toString());
                        }
                        selectionDialog.cancel();
                    } else {
                        Toast.makeText(mActivity, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                    }
                    // These two calls run whether or not a standard was picked, so class and
                    // subject choices never outlive a visit to the standard dialog.
                    clearClassSelection();
                    updateClassList(selectedDepartment);
                }
            }
        });
        TextView textView = viewDialog.findViewById(R.id.tvDialogClass);
        textView.setText(R.string.selectStandard);
        ListView listView = (ListView) viewDialog.findViewById(R.id.lvDialogClass);
        standardAdapter = new SelectionAdapter(2, standards);
        listView.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        builder.setCancelable(true);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    /**
     * Queries the department's classrooms with the chosen class ids under class_id, or uses all
     * classrooms when none is chosen, collects their subjects and offers them in a multi-select
     * dialog. Without a selected department nothing happens.
     */
    private void openSubjectSelectionDialog() {
        linearEntryList.requestFocus();
        if (selectedDepartment != null) {
            RealmQuery<OfflineClassroomResponse> mQuery = selectedDepartment.getClassrooms().where();
            if (selectedClassIds.size() > 0) {

                for (int i = 0; i < selectedClassIds.size(); i++) {
                    mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(0)));
            }
            RealmResults<OfflineClassroomResponse> temp = mQuery.findAll();
            List<SubjectResponse> subjectResponseList = new ArrayList<>();
            if (temp != null) {
                for (OfflineClassroomResponse offlineClassroomResponse : temp) {
                    subjectResponseList.addAll(offlineClassroomResponse.getSubjects2());
                }

            }
            // SubjectData objects in a HashSet collapse subjects shared by several classes, as far
            // as SubjectData equality allows. subjectResponseList is then rebuilt from the set, so
            // the dialog order follows the set's iteration.
            Set<SubjectData> subjectDataHashSet = new HashSet<>();
            for (int i = 0; i < subjectResponseList.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(subjectResponseList.get(i).getSubjectId());
                subjectData.setSubjectName(subjectResponseList.get(i).getSubjectName());
                subjectDataHashSet.add(subjectData);
            }


            subjectResponseList.clear();
            List<SubjectData> subjectDataArrayList = new ArrayList<>(subjectDataHashSet);

            for (int i = 0; i < subjectDataArrayList.size(); i++) {
                String id = "openSubjectSelectionDialog: id >> " + subjectDataArrayList.get(i).getId();
                String name = "openSubjectSelectionDialog: name >> " + subjectDataArrayList.get(i).getSubjectName();
                SubjectResponse subjectResponse = new SubjectResponse();
                subjectResponse.setSubjectId(subjectDataArrayList.get(i).getId());
                subjectResponse.setSubjectName(subjectDataArrayList.get(i).getSubjectName());
                subjectResponseList.add(subjectResponse);
            }


            // With no subjects to pick, only a toast is shown and no dialog opens.
            if (subjectResponseList.size() == 0) {
                Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(ExamScheduleDateWiseListActivity.this);
                View viewDialog = LayoutInflater.from(ExamScheduleDateWiseListActivity.this).inflate(R.layout.dialog_select_class, null, false);
                builder.setView(viewDialog);
                viewDialog.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
                // Cancel only dismisses, leaving selectedSubjectIds and selectedSubjects as they
                // were.
                viewDialog.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionDialog.dismiss();
                    }
                });
                TextView tvDialogClass = viewDialog.findViewById(R.id.tvDialogClass);
                tvDialogClass.setHint(getString(R.string.select_subject));
                viewDialog.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
                viewDialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As in the class dialog, an empty pick keeps the dialog open and shows a
                        // toast; otherwise the field now shares the adapter's list.
                        if (subjectAdapter.getSelectedSubjectIds().size() == 0) {
                            Toast.makeText(mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                        } else {
                            selectedSubjectIds.clear();
                            selectedSubjectIds = subjectAdapter.getSelectedSubjectIds();
                            selectionDialog.dismiss();
                            selectedSubjects.clear();
                            // selectedSubjects is rebuilt from the picks as new SubjectData. If
                            // every subject is picked, all are added and the field shows "All
                            // Subjects"; otherwise only the picked ones are added, in list order,
                            // with their names joined into the field.
                            if (subjectResponseList.size() == selectedSubjectIds.size()) {
                                etExamSelectSubject.setText("All Subjects");
                                for (int i = 0; i < subjectResponseList.size(); i++) {
                                    SubjectData subjectData = new SubjectData();
                                    subjectData.setId(subjectResponseList.get(i).getSubjectId());
                                    subjectData.setSubjectName(subjectResponseList.get(i).getSubjectName());
                                    selectedSubjects.add(subjectData);
                                }
                            } else {
                                StringBuilder stringBuilder = new StringBuilder();
                                int picked = 0;
                                for (int i = 0; i < subjectResponseList.size(); i++) {
                                    if (selectedSubjectIds.contains("" + subjectResponseList.get(i).getSubjectId())) {
                                        stringBuilder.append(subjectResponseList.get(i).getSubjectName());
                                        if (++picked == selectedSubjectIds.size()) {
                                            stringBuilder.append(" ");
                                        } else {
                                            stringBuilder.append(",");
                                        }
                                        SubjectData subjectData = new SubjectData();
                                        subjectData.setId(subjectResponseList.get(i).getSubjectId());
                                        subjectData.setSubjectName(subjectResponseList.get(i).getSubjectName());
                                        selectedSubjects.add(subjectData);
                                    }
                                }
                                etExamSelectSubject.setText(stringBuilder.toString());
                            }

                            // Rebuilds the mark-entry rows for the new selectedSubjects; marks
                            // typed for the previous selection are not carried over.
                            populateSubjectFields();

                        }
                    }
                });
                ListView listView = (ListView) viewDialog.findViewById(R.id.lvDialogClass);
                TextView textView = viewDialog.findViewById(R.id.tvDialogClass);
                textView.setText("Select Subject");
                // The adapter copies selectedSubjectIds at construction, so earlier picks appear
                // checked when the dialog reopens.
                subjectAdapter = new SelectionAdapter(4, subjectResponseList);
                listView.setAdapter(subjectAdapter);
                CommonUtils.setListViewHeightToContent(listView);
                builder.setCancelable(true);
                selectionDialog = builder.create();
                selectionDialog.show();
            }
        }

    }


    /**
     * Wires the calendar to this activity, selects today, limits it to a range taken from the
     * stored year record, adds decorators and styling, and reloads exams whenever the visible
     * month changes. It also sets selectedMonth and selectedYear, which the delayed request in
     * initialization relies on.
     */
    private void setupCalendar() {
        calendarDecorator = new CalendarDecorator();
        calendarView.setOnDateChangedListener(this);
        calendarView.setShowOtherDates(7);
        calendarView.setLeftArrow(R.drawable.ic_calender_left_arrow);
        calendarView.setRightArrow(R.drawable.ic_calender_right_arrow);
        // Date.getMonth() is zero-based, so adding one and padding to two digits turns index 2
        // into "03".
        selectedMonth = String.format("%02d", (Calendar.getInstance().getTime().getMonth() + 1));
        selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        LocalDate today = LocalDate.now();
        calendarView.setSelectedDate(today);
        // The range defaults to today alone. Each getComments() record whose section id, as text,
        // equals the selected year id replaces the start with its getCode() date and the end with
        // its getDescription() date, both read as yyyy-MM-dd. When several records match the last
        // one wins, and an unparseable value keeps the previous bound.
        LocalDate minDate = today;
        LocalDate maxDate = today;
        for (OfflineClassGroup commentmodel : examDataStore.getComments()) {
            if (String.valueOf(commentmodel.getSectionId()).equalsIgnoreCase(AppUtils.SessionPrefs.getSelectedYearId())) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date startDate = formatter.parse(commentmodel.getCode());
                    // The parsed Date is split back into day, month and year strings, so
                    // LocalDate.of receives a one-based month number.
                    String day = (String) android.text.format.DateFormat.format("dd",   startDate);
                    String monthNumber = (String) android.text.format.DateFormat.format("MM",   startDate);
                    String year = (String) android.text.format.DateFormat.format("yyyy", startDate);
                    minDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date endDate = formatter.parse(commentmodel.getDescription());
                    String day = (String) android.text.format.DateFormat.format("dd",   endDate);
                    String monthNumber = (String) android.text.format.DateFormat.format("MM",   endDate);
                    String year = (String) android.text.format.DateFormat.format("yyyy", endDate);
                    maxDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both bounds are handed to the calendar's state builder and take effect when commit()
        // runs.
        MaterialCalendarView.StateBuilder stateBuilder = calendarView.state().edit();
        stateBuilder.setMinimumDate(minDate);
        stateBuilder.setMaximumDate(maxDate);
        stateBuilder.commit();
        calendarView.addDecorators(new HighlightDecorator(), calendarDecorator);
        calendarView.setShowOtherDates(0);
        calendarView.setTileHeightDp(35);
        calendarView.setTileWidthDp(50);
        calendarView.setSelectionColor(getResources().getColor(R.color._red));
        calendarView.setBackgroundColor(getResources().getColor(R.color.blue));

        // On a month change the month list is fetched at once. One second later the all-exams list
        // is fetched only if it is still empty, so swiping between months does not refetch an
        // already loaded sheet.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay currentMonth) {

                // The CalendarDay value is padded to two digits, the same form setupCalendar uses
                // for the starting month.
                selectedMonth = String.format("%02d", currentMonth.getMonth());
                loadExamList(selectedMonth);
                new Handler().postDelayed(() -> {
                    if (allExamList.isEmpty()) {
                        loadExamList("");
                    }
                }, 1000);

            }
        });

    }

    /**
     * Requests exams for the session's user, institute and selected year, with every filter list,
     * and routes the result by month. An empty month refills allExamList and its sectioned
     * adapter; a non-empty month refills examScheduleList or shows the no-data text. Without a
     * network connection it returns before the progress dialog, so nothing on screen changes.
     */
    private void loadExamList(String month) {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        showProgressDialog();
        // Each id list becomes text by dropping the brackets of List.toString: ["12", "15"]
        // becomes "12, 15" before AppUtils.removeWhitespace, and an empty list yields "" at that
        // point.
        String classList = AppUtils.removeWhitespace(selectedClassIds.toString().replace("[", "").
                replace("]", ""));
        String standardList = AppUtils.removeWhitespace(selectedStandardIds.toString().replace("[", "").
                replace("]", ""));
        String subjectList = AppUtils.removeWhitespace(selectedSubjectIds.toString().replace("[", "").
                replace("]", ""));
        String status = AppUtils.removeWhitespace(selectedStatusIds.toString().replace("[", "").
                replace("]", ""));
        String msg = "classList: " + classList;
        // The selected year id sent here is the same one setupCalendar matches stored records
        // against, so the calendar range and the exam list refer to one year.
        Call<ExamScheduleListCalendarDataModel> call = ApiClient.getApiInterface().getExamListDateWise(AppUtils.SessionPrefs.getUserId(), AppUtils.SessionPrefs.getInstituteOrStudentId(), AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                month, "" + subjectList,
                "" + standardList, "" + classList,
                "" + status);

        String msg1 = "month: " + AppUtils.SessionPrefs.getSelectedYearId();
        // Retrofit delivers these callbacks on the Android main thread, so the views and lists
        // below are changed there.
        call.enqueue(new Callback<ExamScheduleListCalendarDataModel>() {
            @Override
            public void onFailure(Call<ExamScheduleListCalendarDataModel> call, Throwable t) {
                // A failed call is passed to AppUtils.handleError, and both lists keep their
                // previous contents.
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExamScheduleListCalendarDataModel> call, Response<ExamScheduleListCalendarDataModel> response) {
                hideProgressDialog();
                // A response without a body ends here, after the progress dialog is hidden, and
                // both lists stay as they were.
                if (response == null || response.body() == null) return;

                ExamScheduleListCalendarDataModel resp =
                        response.body();
                // Status 0 is treated as success; any other status shows the server's message in a
                // toast.
                if (resp.getStatus() == 0) {
                    if (resp.getData().size() >= 0) {
                        // The month captured by this callback decides which list is refreshed, so
                        // the all-exams and month requests sent one second apart each update their
                        // own list.
                        if (month.isEmpty()) {
                            // allExamList is refilled in place, and the adapter's sections are
                            // reset and rebuilt from it.
                            allExamList.clear();
                            allExamList.addAll(resp.getData());
                            allExamsAdapter.resetSections();
                            allExamsAdapter.refreshSections();
                        } else {
                            if (resp.getData().size() == 0) {
                                txtNoDataAvailable.setVisibility(View.VISIBLE);
                                rvExamSchedule.setVisibility(View.GONE);
                                Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                            } else {

                                txtNoDataAvailable.setVisibility(View.GONE);
                                rvExamSchedule.setVisibility(View.VISIBLE);
                                // examScheduleList is refilled in place, and the month adapter
                                // picks up the change through notifyDataSetChanged.
                                examScheduleList.clear();
                                examScheduleList.addAll(resp.getData());
                                examScheduleAdapter.notifyDataSetChanged();
                            }
                        }
                        // Calendar markers are always rebuilt from examScheduleList, even after an
                        // all-exams response. Each exam_date is read as a day and a short month
                        // name, for example "5 Mar". The year of the month in view is appended, the
                        // text is parsed with dd MMM yyyy in the default locale and reformatted as
                        // dd-MM-yyyy, giving "05-03-" plus the year. Values that fail to parse are
                        // skipped.
                        examDateStrings.clear();
                        for (ExamScheduleListCalendarDataModel.DataBean dataBean : examScheduleList) {
                            String newDate = dataBean.getExam_date() + " " + calendarView.getCurrentDate().getYear();

                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                            try {
                                Date date = sdf.parse(newDate);
                                sdf = new SimpleDateFormat("dd-MM-yyyy");
                                String msg2 = "onResponse: " + sdf.format(date);
                                newDate = sdf.format(date);
                                examDateStrings.add(newDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Markers are built off the main thread, on AsyncTask's shared serial
                        // executor; the task copies examDateStrings when it is created.
                        MarkExamDatesTask markExamDatesTask = new MarkExamDatesTask();
                        markExamDatesTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

                        // Any successful response that reaches this point closes the filter card
                        // and makes the main layout's background transparent, so applying filters
                        // ends with the results in view.
                        if (filterSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            coordinatorLayoutMain.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    } else {
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, getResources().getString(R.string.no_exam_found), Toast.LENGTH_SHORT).show();
                    }
                    examScheduleAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mActivity, resp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Drops the class and subject choices together with the class list and removes all mark-entry
     * rows, so the next class or subject dialog starts empty. Because selectedClassIds may be the
     * class adapter's own list, that list is emptied too.
     */
    private void clearClassSelection() {

        etExamSelectSubject.setText("");
        selectedClassIds.clear();
        selectedSubjects.clear();
        selectedSubjectIds.clear();
        classList.clear();
        if (linearEntryList != null)
            linearEntryList.removeAllViews();

    }

    /**
     * Inflates one subject row for each entry in selectedSubjects, sets its name and ties its
     * total and passing mark fields to that entry's index, so typing updates the matching
     * SubjectData. Any existing rows are removed first.
     */
    private void populateSubjectFields() {
        linearEntryList.removeAllViews();

        for (int i = 0; i < selectedSubjects.size(); i++) {
            View viewSubjectEntry;
            viewSubjectEntry = LayoutInflater.from(mContext).
                    inflate(R.layout.single_exam_scheduler_subject_item, null);

            final TextView txtSubjectName = viewSubjectEntry.findViewById(R.id.txtSubjectName);
            final EditText edtTotalMarks = viewSubjectEntry.findViewById(R.id.edtTotalMarks);
            final EditText edtPassingMarks = viewSubjectEntry.findViewById(R.id.edtPassingMarks);
            final EditText edtDate = viewSubjectEntry.findViewById(R.id.edtDate);
            final EditText edtTimes = viewSubjectEntry.findViewById(R.id.edtTimes);

            txtSubjectName.setText(selectedSubjects.get(i).getSubjectName());
            // finalI captures the row's index, and the watchers look the subject up again at
            // typing time, so selectedSubjects must keep its size while these rows exist.
            int finalI = i;
            edtTotalMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text stores 0.0; text that is not a number is caught and leaves the
                    // previous total unchanged.
                    try {
                        if (s.length() > 0) {
                            selectedSubjects.get(finalI).setTotalMarks(Double.parseDouble(s.toString()));
                        } else {
                            selectedSubjects.get(finalI).setTotalMarks(0.0);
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

                    // Empty text stores 0.0 as the passing mark; otherwise the text goes through
                    // Double.parseDouble, and text that does not parse, such as a lone dot, leaves
                    // the previous value in place.
                    try {
                        if (s.length() > 0) {
                            selectedSubjects.get(finalI).setPassingMarks(Double.parseDouble(s.toString()));
                        } else {
                            selectedSubjects.get(finalI).setPassingMarks(0.0);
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
     * Runs one query per selected standard over the given department's classrooms and, while the
     * standard field is visible, keeps only classrooms whose standard id is among
     * selectedStandardIds. It then shows all_classes in the class field when any class id is
     * chosen and blanks it otherwise. The standard dialog calls it right after
     * clearClassSelection, so on that path the field is always blanked.
     */
    private void updateClassList(OfflineDepartmentResponse currentSelectedDepartment) {

        if (departmentList != null) {

            RealmList<OfflineClassroomResponse> realmList = new RealmList<>();
            RealmList<OfflineClassroomResponse> realmList2 = new RealmList<>();
            List<OfflineClassroomResponse> temps = new ArrayList<>();
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                RealmQuery<OfflineClassroomResponse> mQuery = currentSelectedDepartment.getClassrooms().where();
                mQuery.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                RealmQuery<OfflineClassroomResponse> x = mQuery.findAll().where();
                x.greaterThan("class_id", 0);
                realmList.addAll(x.findAll());
            }
            if (etExamSelectStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < realmList.size(); i++) {

                    if (selectedStandardIds.contains("" + realmList.get(i).getStandardId())) {
                        realmList2.add(realmList.get(i));
                    }
                }

                realmList.clear();
                realmList.addAll(realmList2);
            }
            if (selectedClassIds.size() > 0)
                etExamSelectClass.setText(getString(R.string.all_classes));
            else
                etExamSelectClass.setText("");
        }
    }

    /**
     * Empties selectedSubjectIds, then sets the subject field's visibility, text or hint from the
     * subjects of the classrooms matching the chosen class ids. A null selectedDepartment hides
     * the field. It runs after the class dialog's OK, so subject ids never carry over to a new
     * class choice.
     */
    private void updateSubjectList() {
        selectedSubjectIds.clear();
        String msg2 = "updateSubjectList currentSelectedDepartment: " + selectedDepartment.toString();
        OfflineDepartmentResponse currentSelectedDepartment = selectedDepartment;
        if (currentSelectedDepartment != null) {
            RealmQuery mQuery = currentSelectedDepartment.getClassrooms().where();
            String msg3 = "updateSubjectList mQuery: " + mQuery.toString();

            if (selectedClassIds.size() > 0) {
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
            }
            String msg = "updateSubjectList: " + mQuery.toString();


            RealmResults<OfflineClassroomResponse> temp = mQuery.findAll();
            List<SubjectResponse> subjectResponseList = new ArrayList<>();
            // When the query finds no classrooms, the subject field keeps its current visibility
            // and text.
            if (temp != null && temp.size() > 0) {
                for (OfflineClassroomResponse offlineClassroomResponse : temp) {
                    subjectResponseList.addAll(offlineClassroomResponse.getSubjects2());
                }
                if (subjectResponseList.size() > 0 && selectedSubjectIds.size() == subjectResponseList.size()) {
                    etExamSelectSubject.setVisibility(View.VISIBLE);

                    etExamSelectSubject.setText("All Subjects");
                } else if (subjectResponseList.size() == 0) {
                    etExamSelectSubject.setVisibility(View.GONE);

                } else {
                    etExamSelectSubject.setVisibility(View.VISIBLE);

                    etExamSelectSubject.setText("");
                    etExamSelectSubject.setHint(getString(R.string.select_subject));
                }
            }

        } else {
            etExamSelectSubject.setVisibility(View.GONE);
        }


    }

    /**
     * Reads the institute id and the stored department id from PrefsHelper, flattens every group's
     * items into departmentList and presets selectedDepartment to the entry with the stored id.
     * Items are appended, so a second call would list each department twice; with no match
     * selectedDepartment stays null. The preset does not fill the department field, so the click
     * guards still ask for a department.
     */
    private void loadDepartments() {
        int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        int selectedDeptId = PrefsHelper.getInt("selected_dept_id", 0);
        DatabaseHelper databaseHelper = new DatabaseHelper();
        departmentGroups = databaseHelper.getInstituteExams(instituteId);
        for (int i = 0; i < departmentGroups.size(); i++) {
            departmentList.addAll(departmentGroups.get(i).getItems());
        }
        if (departmentList != null && departmentList.size() > 0) {
            for (int k = 0; k < departmentList.size(); k++) {
                if (departmentList.get(k).getId() == selectedDeptId) {
                    selectedDepartment = departmentList.get(k);
                }
            }
        }
    }

    /**
     * Offers two statuses, id 1 labelled pending_result and id 2 labelled declared_result, in a
     * multi-select dialog. OK copies the picks into selectedStatusIds and fills the status field
     * with allStatus when both are picked, or with the joined labels. Statuses are only stored
     * here; they reach the server with the next loadExamList call, such as the one from the filter
     * button.
     */
    private void openStatusSelectionDialog() {
        statusOptions.clear();
        statusOptions.add(new ExamStatusOption(1,mContext.getResources().getString(R.string.pending_result)));
        statusOptions.add(new ExamStatusOption(2,mContext.getResources().getString(R.string.declared_result)));

        AlertDialog.Builder builder = new AlertDialog.Builder(ExamScheduleDateWiseListActivity.this);
        View viewDialog = LayoutInflater.from(ExamScheduleDateWiseListActivity.this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(viewDialog);
        viewDialog.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        viewDialog.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        viewDialog.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionDialog.cancel();
            }
        });
        TextView tvDialogClassOK = viewDialog.findViewById(R.id.tvDialogClassOK);
        tvDialogClassOK.setText(getString(R.string.ok));
        viewDialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusAdapter != null && statusAdapter.getSelectedStatusIds() != null) {
                    if (statusAdapter.getSelectedStatusIds().size() > 0) {
                        selectedStatusIds.clear();
                        selectedStatusIds.addAll(statusAdapter.getSelectedStatusIds());
                        // Uses the same join as the standard dialog: picking only id 2 gives ", "
                        // plus its label, and dropping the first two characters leaves the label
                        // alone.
                        StringBuilder treeSet = new StringBuilder();
                        for (int i = 0; i < statusOptions.size(); i++) {
                            if (selectedStatusIds.contains("" + statusOptions.get(i).getStatusId())) {
                                treeSet.append(", ");
                                treeSet.append(statusOptions.get(i).getStatusLabel());
                            }
                        }
                        if (selectedStatusIds.size() >= statusOptions.size())
                            etExamSelectStatus.setText(getString(R.string.allStatus));
                        else {
                            treeSet.replace(0, 2, "");
                            etExamSelectStatus.setText(treeSet.toString());
                        }
                        selectionDialog.cancel();
                    } else {
                        Toast.makeText(mActivity, getString(R.string.select_status), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        TextView textView = viewDialog.findViewById(R.id.tvDialogClass);
        textView.setText(R.string.select_status);
        ListView listView = (ListView) viewDialog.findViewById(R.id.lvDialogClass);
        statusAdapter = new SelectionAdapter(6, statusOptions);
        listView.setAdapter(statusAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        builder.setCancelable(true);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    /**
     * Creates the three shared lists before the adapters, because both adapters are built over the
     * very lists that loadExamList later clears and refills; assigning new list objects afterwards
     * would leave an adapter on the old ones.
     */
    private void setupRecyclerViews() {
        examScheduleList = new ArrayList<>();
        allExamList = new ArrayList<>();
        examDateStrings = new ArrayList<>();


        rvAllExamList.setLayoutManager(new LinearLayoutManager(this));
        // The activity is also passed as the last argument; as the IndexCallback, it receives
        // section taps in onIndexSelected.
        allExamsAdapter = new ExamScheduleAllExamsListAdapter(this, allExamList, this);
        rvAllExamList.setAdapter(allExamsAdapter);
        allExamsAdapter.refreshSections();


        examScheduleLayoutManager = new LinearLayoutManager(this);
        rvExamSchedule.setLayoutManager(examScheduleLayoutManager);
        examScheduleAdapter = new ExamCalendarAdapter(this, examScheduleList);
        rvExamSchedule.setAdapter(examScheduleAdapter);


    }


    /**
     * Back closes the innermost open layer first. An expanded filter card is collapsed; otherwise
     * an expanded all-exams sheet is collapsed; only when neither is expanded does the activity
     * finish. The toolbar's home item goes through here as well.
     */
    @Override
    public void onBackPressed() {
        if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setPeekHeight(0);
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (allExamsSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            allExamsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            finish();
        }

    }

    /**
     * Sets the layout and binds views before initialization, which needs every bound view;
     * initialization then binds once more on its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_date_wise_list);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Inflates the shared exam menu but hides search, info and calendar, leaving the remaining
     * items, including the filter action handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        MenuItem infoItem = menu.findItem(R.id.actionInfo);
        MenuItem calendarItem = menu.findItem(R.id.action_calender);
        searchViewItem.setVisible(false);
        infoItem.setVisible(false);
        calendarItem.setVisible(false);
        return true;
    }

    /**
     * Turns the tapped day into dd-MM-yyyy from exam_date, exam_month and selectedYear, so day 5
     * and month 3 give "05-03-" plus the year. The tapped year also replaces selectedYear.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        int exam_date = date.getDay();
        int exam_month = date.getMonth();
        selectedYear = String.valueOf(date.getYear());
        String selectDate = String.format("%02d", exam_date) + "-" + String.format("%02d", exam_month) +
                "-" + selectedYear;
        // Only a day already in examDateStrings scrolls the list. The search for the target
        // compares just the day number against examScheduleList, which is why the month list must
        // hold a single month. Any other day shows a toast.
        if (examDateStrings.contains(selectDate)) {
            int srollPos = 0;
            for (int i = 0; i < examScheduleList.size(); i++) {
                String date_of_month = examScheduleList.get(i).getExam_date();
                // The day is taken as the text before the first space and padded to two digits, so
                // "5 Mar" and "05 Mar" both match day 5.
                int spaceIndex = date_of_month.indexOf(' ');
                date_of_month = date_of_month.substring(0, spaceIndex).trim();
                date_of_month = String.format("%02d", Integer.valueOf(date_of_month));
                String temp_date = String.format("%02d", exam_date);
                if (date_of_month.equalsIgnoreCase(temp_date)) {
                    // srollPos stays 0 when no exam matches, which scrolls to the first item.
                    srollPos = i;
                    break;
                }


            }
            for (int i = 0; i < 2; i++) {
                float item1top = rvExamSchedule.getChildAt(srollPos).getY();
                nestedInclude.smoothScrollTo(0, (int) item1top);
            }
        } else {
            Toast.makeText(ExamScheduleDateWiseListActivity.this, "No Exam on this date!!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Home reuses the back rules. Search, info and calendar are consumed with no action. Filter
     * brings up the card through setupFilterSheet and then passes STATE_EXPANDED to the behavior
     * in either branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:

                return true;
            case R.id.actionInfo:
            case R.id.action_calender:

                return true;
            case R.id.action_filter:

                setupFilterSheet();
                if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * ButterKnife calls this for taps on the all-exams card, which toggle it. From STATE_COLLAPSED
     * it expands and fetches all exams only when allExamList is empty, so an earlier result is
     * reused; any other state takes the collapse branch.
     */
    @OnClick({R.id.allExamsBoottomSheet})
    public void onViewClicked() {
        if (allExamsSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            allExamsSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (allExamList.isEmpty())
                loadExamList("");
        } else {
            allExamsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Maps the tapped position to its section and flips that section between expanded and
     * collapsed in the all-exams adapter.
     */
    @Override
    public void onIndexSelected(int layoutPosition) {
        if (allExamsAdapter.isSectionExpanded(allExamsAdapter.getSectionIndex(layoutPosition)))
            allExamsAdapter.collapseSection(allExamsAdapter.getSectionIndex(layoutPosition));
        else
            allExamsAdapter.expandSection(allExamsAdapter.getSectionIndex(layoutPosition));
    }

    /**
     * One handler for the filter fields and buttons. The field clicks enforce the chain: standard
     * needs text in the department field; class also needs standard text while the standard field
     * is visible; subject also needs a class; status also needs a subject. A missing step shows a
     * toast naming it, and the keyboard is hidden before any dialog opens.
     */
    @OnClick({R.id.etExamSelectDepartment, R.id.etExamSelectStandard, R.id.ibBottomSheetClose,
            R.id.etExamSelectClass, R.id.etExamSelectSubject, R.id.etExamSelectStatus,
            R.id.btnClerAllFilerExamList, R.id.btnFilterExamScheduleList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etExamSelectDepartment:
                if (departmentList != null) {

                    AppUtils.hideKeyboard(mActivity);
                    openDepartmentSelectionDialog();
                }
                break;

            case R.id.etExamSelectStandard:
                AppUtils.hideKeyboard(mActivity);
                if (etExamSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else
                    openStandardSelectionDialog();
                break;
            case R.id.etExamSelectClass:
                AppUtils.hideKeyboard(mActivity);

                if (etExamSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etExamSelectStandard.getVisibility() == View.VISIBLE && etExamSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else
                    openClassSelectionDialog();

                break;
            case R.id.etExamSelectSubject:
                AppUtils.hideKeyboard(mActivity);
                if (TextUtils.isEmpty(etExamSelectDepartment.getText().toString()))
                    Toast.makeText(mActivity, "Please select department", Toast.LENGTH_SHORT).show();
                else if (etExamSelectStandard.getVisibility() == View.VISIBLE && etExamSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamSelectClass.getText().toString()))
                    Toast.makeText(mActivity, "Please select class", Toast.LENGTH_SHORT).show();
                else
                    openSubjectSelectionDialog();

                break;

            case R.id.etExamSelectStatus:
                AppUtils.hideKeyboard(mActivity);
                if (TextUtils.isEmpty(etExamSelectDepartment.getText().toString()))
                    Toast.makeText(mActivity, "Please select department", Toast.LENGTH_SHORT).show();
                else if (etExamSelectStandard.getVisibility() == View.VISIBLE && etExamSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamSelectClass.getText().toString()))
                    Toast.makeText(mActivity, "Please select class", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(etExamSelectSubject.getText().toString()))
                    Toast.makeText(mActivity, "Please select subject", Toast.LENGTH_SHORT).show();
                else
                    openStatusSelectionDialog();
                break;


            // Closing the card hides it and clears the field texts and all four id lists but does
            // not reload, so the lists on screen keep the last result until the next request.
            case R.id.ibBottomSheetClose:
                filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                etExamSelectDepartment.setText("");
                etExamSelectStandard.setText("");
                etExamSelectClass.setText("");
                etExamSelectSubject.setText("");
                etExamSelectStatus.setText("");
                selectedClassIds.clear();
                selectedStandardIds.clear();
                selectedSubjectIds.clear();
                selectedStatusIds.clear();
                break;

            // Clear all resets the same fields and ids, then reloads without filters: the month
            // list at once and the all-exams list one second later.
            case R.id.btnClerAllFilerExamList:
                etExamSelectDepartment.setText("");
                etExamSelectStandard.setText("");
                etExamSelectClass.setText("");
                etExamSelectSubject.setText("");
                etExamSelectStatus.setText("");
                selectedClassIds.clear();
                selectedStandardIds.clear();
                selectedSubjectIds.clear();
                selectedStatusIds.clear();
                loadExamList(selectedMonth);
                new Handler().postDelayed(() -> loadExamList(""), 1000);
                break;
            // Applying filters empties both lists and resets the sections before the requests, so
            // old rows disappear at once. The month request goes first and the all-exams request
            // follows one second later, both carrying the current id lists.
            case R.id.btnFilterExamScheduleList:

                examScheduleList.clear();
                examScheduleAdapter.notifyDataSetChanged();
                allExamList.clear();
                allExamsAdapter.resetSections();
                new Handler().postDelayed(() -> loadExamList(""), 1000);
                loadExamList(selectedMonth);
                break;
        }
    }

    /**
     * Turns examDateStrings into CalendarDay values on a background thread and, back on the main
     * thread, hands them to the calendar inside a yellow EventDecorator. Strings that fail to
     * parse as dd-MM-yyyy are skipped.
     */
    private class MarkExamDatesTask extends AsyncTask<Void, Void, List<CalendarDay>> {

        // Copied on the main thread when the task is created.
        private final List<String> dateStrings = new ArrayList<>(examDateStrings);

        @Override
        protected List<CalendarDay> doInBackground(Void... voids) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -2);


            ArrayList<CalendarDay> dates = new ArrayList<>();
            for (int i = 0; i < dateStrings.size(); i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date date = sdf.parse(dateStrings.get(i));
                    // Day, month and year are read back out of the parsed Date so LocalDate.of
                    // gets one-based fields: "05-03-" plus a year gives day 5, month 3.
                    String day = (String) android.text.format.DateFormat.format("dd", date);
                    String monthNumber = (String) android.text.format.DateFormat.format("MM", date);
                    String year = (String) android.text.format.DateFormat.format("yyyy", date);
                    int day_i = Integer.parseInt(day);
                    int month_i = Integer.parseInt(monthNumber);
                    int year_i = Integer.parseInt(year);

                    // CalendarDay.from wraps the ThreeTen LocalDate the calendar library works
                    // with.
                    dates.add(CalendarDay.from(LocalDate.of(year_i, month_i, day_i)));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            return dates;
        }


        @Override
        protected void onPostExecute(List<CalendarDay> calendarDates) {
            super.onPostExecute(calendarDates);
            // When the activity is already finishing, no decorator is given to the calendar.
            if (isFinishing()) {
                return;
            }
            if (examDatesDecorator != null) {
                calendarView.removeDecorator(examDatesDecorator);
            }
            examDatesDecorator = new EventDecorator(ExamScheduleDateWiseListActivity.this, Color.YELLOW, calendarDates);
            calendarView.addDecorator(examDatesDecorator);

        }
    }

    /**
     * Id and label of one status choice. The id, turned into text, is what the status dialog
     * stores and sends.
     */
    public class ExamStatusOption {
        private int statusId;
        private String statusLabel;

        public ExamStatusOption(int statusId, String statusLabel) {
            this.statusId = statusId;
            this.statusLabel = statusLabel;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }

    /**
     * One adapter serves all five selection dialogs, switching on mode. Multi-select modes put a
     * Select All row at position 0, so row i shows item i-1, and keep their own list of picked ids
     * as strings, which the OK handlers read through the getters. Department mode has no extra row
     * and acts on a single tap.
     */
    public class SelectionAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        private List<OfflineDepartmentResponse> departments = new ArrayList<>();
        private List<StandardResponse> standards = new ArrayList<>();
        private List<SubjectResponse> subjects = new ArrayList<>();
        private List<OfflineClassroomResponse> classes = new ArrayList<>();
        private List<ExamStatusOption> statuses = new ArrayList<>();
        /**
         * These four lists hold picked ids as strings, for example "12", not display names.
         */
        private List<String> selectedClassNames = new ArrayList<>();
        private List<String> selectedSubjectNames = new ArrayList<>();
        private List<String> selectedStandardNames = new ArrayList<>();
        private List<String> selectedStatusNames = new ArrayList<>();
        private int mode;

        // mode: 1 department, 2 standard, 3 class, 4 subject, 6 status
        public SelectionAdapter(int mode, List<?> list) {
            // Only the list for the given mode is taken, by an unchecked cast. The activity's
            // current picks for that mode are copied in, so the dialog opens with them checked and
            // the activity lists change only on OK. Any other mode leaves every list empty, and
            // getCount then reports zero rows.
            this.mode = mode;
            if (mode == 1) {
                departments = (List<OfflineDepartmentResponse>) list;
            } else if (mode == 2) {
                standards = (List<StandardResponse>) list;
                selectedStandardNames.addAll(selectedStandardIds);
            } else if (mode == 3) {
                classes = (List<OfflineClassroomResponse>) list;
                selectedClassNames.addAll(selectedClassIds);
            } else if (mode == 4) {
                subjects = (List<SubjectResponse>) list;
                selectedSubjectNames.addAll(selectedSubjectIds);
            } else if (mode == 6) {
                statuses = (List<ExamStatusOption>) list;
                selectedStatusNames.addAll(selectedStatusIds);
            }


            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        /**
         * Multi-select modes report one row more than their items, for the Select All row: two
         * statuses give three rows. Department mode reports its exact count.
         */
        @Override
        public int getCount() {
            if (mode == 1)
                return departments.size();
            else if (mode == 2)
                return standards.size() + 1;
            else if (mode == 3)
                return classes.size() + 1;
            else if (mode == 4)
                return subjects.size() + 1;
            else if (mode == 6)
                return statuses.size() + 1;
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mode == 1)
                return departments.get(position);
            else if (mode == 2)
                return standards.get(position);

            else if (mode == 3)
                return classes.get(position);
            else if (mode == 4)
                return subjects.get(position);
            else if (mode == 6)
                return statuses.get(position);
            return null;
        }

        /**
         * Reuses the row layout when given one, shows the label and hides the checkbox by default,
         * then fills the row for the current mode. Every bind sets fresh click listeners that
         * capture this position, so a reused view always acts on the row it now shows.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null)
                view = inflater.inflate(R.layout.element_select_class, viewGroup, false);
            final TextView label = (TextView) view.findViewById(R.id.tvElementFacultyName);
            label.setVisibility(View.VISIBLE);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbElementClassName);
            checkBox.setVisibility(View.GONE);
            if (mode == 1) {
                // The row whose department id equals the tag stored on the department field is
                // coloured as the current choice.
                if (etExamSelectDepartment.getTag() != null &&
                        departments.get(position).getId() == ((int) etExamSelectDepartment.getTag()))
                    label.setTextColor(mActivity.getResources().getColor
                            (R.color.primary));
                label.setText(departments.get(position).getName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a department fills the field and stores the id as its tag, which
                        // the highlight check above reads on the next open; it then replaces
                        // selectedDepartment and closes the dialog.
                        etExamSelectDepartment.setText(departments.get(position).getName());
                        etExamSelectDepartment.setTag(departments.get(position).getId());


                        if (selectedDepartment != departments.get(position)) {
                            selectedStandardIds.clear();
                            etExamSelectStandard.setText("");
                            etExamSelectClass.setText("");
                            clearClassSelection();
                        }
                        selectedDepartmentName = departments.get(position).getName();
                        selectedDepartmentId = departments.get(position).getId();
                        selectedDepartment = departments.get(position);
                        selectionDialog.dismiss();
                    }
                });
            } else if (mode == 2) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0)
                    label.setText("Select All");
                else {
                    label.setText(standards.get(position - 1).getStandardName());
                    // Standards reporting isLoaded() false get a disabled checkbox and label.
                    if (!standards.get(position - 1).isLoaded()) {
                        checkBox.setEnabled(false);
                        label.setEnabled(false);
                    }
                }
                // The checkbox forwards its click to the label, so both run the single handler
                // below.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        label.performClick();

                    }
                });

                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row 0 clears the picks and, when not every standard was picked before,
                        // adds every standard id; other rows toggle their own id. notifyDataSetChanged
                        // rebinds all rows so the checkboxes follow the pick list.
                        if (position == 0) {
                            boolean selectAll = selectedStandardNames.size() < standards.size();
                            selectedStandardNames.clear();
                            if (selectAll) {
                                for (int i = 0; i < standards.size(); i++) {
                                    selectedStandardNames.add("" + standards.get(i).getStandardId());
                                }
                            } else {

                            }
                            notifyDataSetChanged();
                        } else {
                            if (selectedStandardNames.contains("" + standards.get(position - 1).getStandardId())) {
                                selectedStandardNames.remove("" + standards.get(position - 1).getStandardId());
                            } else {
                                selectedStandardNames.add("" + standards.get(position - 1).getStandardId());
                            }
                            notifyDataSetChanged();
                        }

                    }
                });

                // Select All shows as checked only when the pick count equals the number of
                // standards; each item row is checked when its id is among the picks.
                if (position == 0) {
                    if (selectedStandardNames.size() == standards.size())
                        checkBox.setChecked(true);
                    else if (selectedStandardNames.size() < standards.size())
                        checkBox.setChecked(false);
                } else {
                    if (selectedStandardNames.contains("" + standards.get(position - 1).getStandardId()))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                }
            } else if (mode == 3) {
                // Classes follow the same pattern as standards, keyed by getClassId(), with no
                // disabled state.
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0)
                    label.setText("Select All");
                else
                    label.setText(classes.get(position - 1).getClassName());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        label.performClick();

                    }
                });

                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = selectedClassNames.size() < classes.size();
                            selectedClassNames.clear();
                            if (selectAll) {
                                for (int i = 0; i < classes.size(); i++) {
                                    selectedClassNames.add("" + classes.get(i).getClassId());
                                }
                            } else {

                            }
                            notifyDataSetChanged();
                        } else {
                            if (selectedClassNames.contains("" + classes.get(position - 1).getClassId())) {
                                selectedClassNames.remove("" + classes.get(position - 1).getClassId());
                            } else {
                                selectedClassNames.add("" + classes.get(position - 1).getClassId());
                            }
                            notifyDataSetChanged();
                        }

                    }
                });

                if (position == 0) {
                    if (selectedClassNames.size() == classes.size())
                        checkBox.setChecked(true);
                    else if (selectedClassNames.size() < classes.size())
                        checkBox.setChecked(false);
                } else {
                    if (selectedClassNames.contains("" + classes.get(position - 1).getClassId()))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                }
            } else if (mode == 4) {
                // Subjects follow the same pattern, keyed by getSubjectId(), with "All Subjects"
                // as the first row.
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0)
                    label.setText("All Subjects");
                else
                    label.setText(subjects.get(position - 1).getSubjectName());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        label.performClick();

                    }
                });

                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = selectedSubjectNames.size() < subjects.size();
                            selectedSubjectNames.clear();
                            if (selectAll) {
                                for (int i = 0; i < subjects.size(); i++) {
                                    selectedSubjectNames.add("" + subjects.get(i).getSubjectId());
                                }
                            } else {

                            }
                            notifyDataSetChanged();
                        } else {
                            if (selectedSubjectNames.contains("" + subjects.get(position - 1).getSubjectId())) {
                                selectedSubjectNames.remove("" + subjects.get(position - 1).getSubjectId());
                            } else {
                                selectedSubjectNames.add("" + subjects.get(position - 1).getSubjectId());
                            }
                            notifyDataSetChanged();
                        }

                    }
                });

                if (position == 0) {
                    if (selectedSubjectNames.size() == subjects.size())
                        checkBox.setChecked(true);
                    else if (selectedSubjectNames.size() < subjects.size())
                        checkBox.setChecked(false);
                } else {
                    if (selectedSubjectNames.contains("" + subjects.get(position - 1).getSubjectId()))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                }
            }else if (mode == 6){
                // Statuses follow the same pattern, keyed by getStatusId().
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0)
                    label.setText("Select All");
                else
                    label.setText(statuses.get(position - 1).getStatusLabel());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        label.performClick();

                    }
                });

                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = selectedStatusNames.size() < statuses.size();
                            selectedStatusNames.clear();
                            if (selectAll) {
                                for (int i = 0; i < statuses.size(); i++) {
                                    selectedStatusNames.add("" + statuses.get(i).getStatusId());
                                }
                            } else {

                            }
                            notifyDataSetChanged();
                        } else {
                            if (selectedStatusNames.contains("" + statuses.get(position - 1).getStatusId())) {
                                selectedStatusNames.remove("" + statuses.get(position - 1).getStatusId());
                            } else {
                                selectedStatusNames.add("" + statuses.get(position - 1).getStatusId());
                            }
                            notifyDataSetChanged();
                        }

                    }
                });

                if (position == 0) {
                    if (selectedStatusNames.size() == statuses.size())
                        checkBox.setChecked(true);
                    else if (selectedStatusNames.size() < statuses.size())
                        checkBox.setChecked(false);
                } else {
                    if (selectedStatusNames.contains("" + statuses.get(position - 1).getStatusId()))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                }
            }
            return view;
        }

        /**
         * The getters return the adapter's live lists rather than copies. The class and subject OK
         * handlers keep these references, while the standard and status handlers copy from them.
         */
        public List<String> getSelectedClassIds() {
            return selectedClassNames;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectNames;
        }
        public List<String> getSelectedStatusIds() {
            return selectedStatusNames;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardNames;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    /**
     * Measures how open the app bar is as 1 minus the scrolled share of its range: with a range of
     * 400 and an offset of -100 the value is 0.75. At exactly 1, fully open, the all-exams sheet
     * is given STATE_COLLAPSED; at exactly 0, fully scrolled away, STATE_HIDDEN. Above 0.5
     * dummyView is shown; at 0.5 or less it is gone.
     */
    AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            float offset = 1.0F - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            if (offset == 1.0F) {
                allExamsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
            if (offset == 0.0F) {
                allExamsSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            }
            if (offset > 0.5) {
                dummyView.setVisibility(View.VISIBLE);

            } else {
                dummyView.setVisibility(View.GONE);

            }


        }


    };

}
