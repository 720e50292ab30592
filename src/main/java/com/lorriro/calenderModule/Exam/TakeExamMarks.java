/*
 * Runs the screen where marks for one exam are entered for the students of a class. Department,
 * class, optional subject, faculty, date, exam name and total marks are chosen into EditTexts
 * whose tags hold the ids. Students are then read from the Realm offline cache into ExamAdapter.
 * The screen opens blank, pre-filled and locked from an exam scheduler entry, or in edit mode
 * after ExamList returns an exam whose saved marks are fetched and cached first. Picks cascade:
 * department resets class, class resets subject and faculty, subject reloads students. Submission
 * validates the marks, stores an ExamSubmitObj in Realm and starts SyncProcess when online.
 */
package com.lorriro.calenderModule.Exam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.AudienceResponse;
import com.lorriro.calenderModule.utill.DataBaseHelper;
import com.lorriro.calenderModule.utill.SyncProcess;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.lorriro.model.ExamSchedulerList;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.OfflineAudienceResponse;
import app.model.OfflineClassTeachers;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.SubjectResponse;
import app.model.SubjectTeacher;
import app.model.YearMapping;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import app.storage.prefs.PrefsHelper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeExamMarks extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Each of these fields shows a name while its tag holds the matching id. Department, class and
     * subject tags hold Integers. The class tag is a String on the intent pre-selection path. The
     * faculty tag holds a String.
     */
    private EditText etExamClass, etExamName, etExamSubjects, etExamDepartments;
    private RecyclerView rvTakeExam;
    private List<AudienceResponse> audienceResponseList;
    private EditText etAttendanceDate, etTakeExamFaculty, etTakeExamTotalMarks, etTakeExamMarksSort, edtSearchExam;
    private Button btAttendanceSubmit, btAttendanceSubmitLater;
    /**
     * Request code for the ExamList screen; onActivityResult tests the literal 1, so the two must
     * stay equal.
     */
    final int examMenuClicked = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set only by onActivityResult after an exam is picked from ExamList. submitExamMarks copies
     * it into ExamSubmitObj and skips parsing the date and time when it is true.
     */
    private boolean isInEdit = false;
    private RealmResults<YearMapping> offlineUserResponses = null;
    private List<OfflineDepartmentResponse> departmentResponseList;
    /**
     * Format of the etAttendanceDate tag written by datePicker1; submitExamMarks parses the tag
     * back with this same pattern to get the exam time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Format of the visible date text; submitExamMarks parses that text with the same yyyy-MM-dd
     * pattern, so the two must match.
     */
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * True when the screen was filled from a scheduler exam in the "data" extra; it hides the
     * history menu item and makes submitExamMarks record the scheduler exam id.
     */
    private boolean isOpenedFromExamScheduler = false;

    //new array
    public static JSONArray tempArray, tempArray1;

    //class array
    private ArrayList<String> classSelectesValues, classSelectesValues1;
    /**
     * Class names, class ids and a second copy of the ids, filled together from the intent extras;
     * the id lists are turned into comma separated strings by stripping the brackets from
     * toString.
     */
    public ArrayList<String> classSelsctedValues2;
    //attendencen calender object
    private Calendar mCalendar = null;

    /**
     * One "id@_color" entry per selected class, rebuilt whenever the class text is redrawn.
     */
    private String[] colorArray;
    private ExamAdapter examAdapter;
    private DataBaseHelper dbHelper;
    private CommonUtils commonUtil = new CommonUtils();
    private String TAG = "TakeExamMarks";
    /**
     * Seeded from the clock so each launch produces a different color sequence in
     * generateRandomColor.
     */
    final Random mRandom = new Random(System.currentTimeMillis());

    //dialog
    static AlertDialog alert;
    /**
     * Subject adapter kept from openSubjectSelectionDialog; other dialogs build theirs inline.
     */
    private AdapterClass adapterClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_exam_marks);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        classSelectesValues = new ArrayList<>();
        classSelectesValues1 = new ArrayList<>();
        classSelsctedValues2 = new ArrayList<>();
        departmentResponseList = new ArrayList<>();
        mCalendar = Calendar.getInstance();

        etExamClass = (EditText) findViewById(R.id.etExamClass);
        etExamSubjects = (EditText) findViewById(R.id.etExamSubjects);
        etExamDepartments = (EditText) findViewById(R.id.etExamDepartments);
        edtSearchExam = (EditText) findViewById(R.id.edtSearchExam);
        etExamDepartments.setOnClickListener(this);
        etExamClass.setOnClickListener(this);
        etExamSubjects.setOnClickListener(this);
        etTakeExamFaculty = (EditText) findViewById(R.id.etTakeExamFaculty);
        etAttendanceDate = (EditText) findViewById(R.id.etAttendanceDate);
        btAttendanceSubmit = (Button) findViewById(R.id.btAttendanceSubmit);
        etTakeExamTotalMarks = (EditText) findViewById(R.id.etTakeExamTotalMarks);
        etExamName = (EditText) findViewById(R.id.etExamName);
        etTakeExamMarksSort = (EditText) findViewById(R.id.etTakeExamMarksSort);
        btAttendanceSubmitLater = (Button) findViewById(R.id.btAttendanceSubmitLater);

        etTakeExamMarksSort.setOnClickListener(this);
        etTakeExamFaculty.setOnClickListener(this);
        etAttendanceDate.setOnClickListener(this);
        btAttendanceSubmit.setOnClickListener(this);
        btAttendanceSubmitLater.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvTakeExam = (RecyclerView) findViewById(R.id.rvTakeExam);
        rvTakeExam.setLayoutManager(linearLayoutManager);
        rvTakeExam.setNestedScrollingEnabled(false);
        rvTakeExam.setHasFixedSize(false);
        rvTakeExam.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        colorArray = new String[classSelectesValues.size()];
        // Pre-selection path: when the "check" extra is true the class, its id and the date come
        // from the intent, and the class members are requested at once.
        if (getIntent().getBooleanExtra("check", false)) {
            classSelectesValues.add(getIntent().getStringExtra("class_name"));
            classSelectesValues1.add(getIntent().getStringExtra("class_id"));
            classSelsctedValues2.add(getIntent().getStringExtra("class_id"));
            etAttendanceDate.setText(getIntent().getStringExtra("date"));
            etAttendanceDate.setTag(getIntent().getStringExtra("date"));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            colorArray = new String[classSelectesValues.size()];
            int color = 0, temp = 0;
            // Builds one line per selected class with a white background span; a line is added
            // only when the new random color differs from the last, and with the single class
            // added above this loop runs once.
            for (int i = 0; i < classSelectesValues.size(); i++) {

                color = generateRandomColor();
                if (temp != color) {
                    colorArray[i] = classSelectesValues1.get(i).trim() + "@_" + color;
                    String s;
                    if (i == 0)
                        s = classSelectesValues.get(i).trim();
                    else
                        s = "\n" + classSelectesValues.get(i).trim();
                    SpannableString text = new SpannableString(s);
                    text.setSpan(new BackgroundColorSpan(Color.WHITE), 0, s.length(), 0);
                    spannableStringBuilder.append(text);
                    temp = color;
                }
            }
            etExamClass.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            // List.toString gives "[12]" for one id and "[12, 15]" for two; removing the brackets
            // leaves "12" or "12, 15", the form viewAttendence splits on ", ".
            String cls_id = classSelectesValues1.toString().replace("[", "");
            cls_id = cls_id.replace("]", "");
            etExamClass.setTag(cls_id);
            viewAttendence(getIntent().getStringExtra("class_id"));
        }

        // Forces the overflow menu to show even on devices with a hardware menu key
        try {
            // Reflection failures fall through to the empty catch, so devices without this field
            // simply keep their default menu behaviour.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }

        // Reset after the pre-selection path so the search callbacks test a non-null list.
        audienceResponseList = new ArrayList<>();

        setTitle(R.string.exam_marks);
        edtSearchExam.setVisibility(View.GONE);
        // Every keystroke re-filters the adapter and passes the current sort label, so the
        // filtered rows keep the chosen sort.
        edtSearchExam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // examAdapter is created only once a student list has loaded; typing before
                    // that would reach a null adapter, which the GONE visibility above prevents.
                    examAdapter.filter(edtSearchExam.getText().toString(),etTakeExamMarksSort.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The institute_id preference must hold a number; Integer.valueOf throws on the empty
        // default.
        int inst_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        String selected_year = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        int selected_department_id = PrefsHelper.getInt("selected_dept_id", 0);
        DatabaseHelper databaseHelper = new DatabaseHelper();
        // Each YearMapping carries a list of departments; all of them are flattened into
        // departmentResponseList, which every later dialog searches by id.
        offlineUserResponses = databaseHelper.getInstituteExams(inst_id);

        for (int x = 0; x < offlineUserResponses.size(); x++) {
            departmentResponseList.addAll(offlineUserResponses.get(x).getItems());
        }

        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            // Auto-selects the department saved in preferences. If several entries share that id
            // the last one wins, because each match calls updateDepartmentList again and resets
            // the class field.
            for (int k = 0; k < departmentResponseList.size(); k++) {
                if (departmentResponseList.get(k).getId() == selected_department_id) {
                    updateDepartmentList(departmentResponseList.get(k));
                }
            }
        }
        // Sets the faculty field from the user's role. It runs after the department pick so a role
        // 1 user starts with an empty, selectable faculty.
        setFacultyList();
        // Scheduler path: the exam JSON from the "data" extra fills every field and disables it,
        // so nothing can be changed.
        if (getIntent().getStringExtra("data") != null) {
            isOpenedFromExamScheduler = true;
            ExamSchedulerList.ExamsBean examsBean = new Gson().fromJson(getIntent().getStringExtra("data"), ExamSchedulerList.ExamsBean.class);
            etExamDepartments.setText(examsBean.getDepartment_name());
            etExamDepartments.setTag(Integer.valueOf(examsBean.getDepartment_id()));
            etExamDepartments.setEnabled(false);
            etExamClass.setText(examsBean.getClassroom_name());
            etExamClass.setTag(Integer.valueOf(examsBean.getClassroom_id()));
            etExamClass.setEnabled(false);
            etExamSubjects.setText(examsBean.getSubject_name());
            etExamSubjects.setTag(Integer.valueOf(examsBean.getSubject_id()));
            etExamSubjects.setEnabled(false);
            etTakeExamFaculty.setText(examsBean.getFaculty_name());
            etTakeExamFaculty.setTag(Integer.valueOf(examsBean.getFaculty_id()));
            etTakeExamFaculty.setEnabled(false);
            etAttendanceDate.setText(examsBean.getExam_date());
            etAttendanceDate.setTag(examsBean.getExamDateAndTime());
            etAttendanceDate.setEnabled(false);
            // Must come after the department, class and subject tags are set, because
            // updateAudienceList reads all three as Integers.
            updateAudienceList(true);
            etExamName.setText(examsBean.getName());
            // The name tag holds the scheduler exam id; submitExamMarks casts it back to Integer
            // for the scheduler exam id.
            etExamName.setTag(Integer.valueOf(examsBean.getId()));
            etExamName.setEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_report, menu);
        // A scheduler exam is fixed, so opening another exam from history is hidden.
        if (isOpenedFromExamScheduler) {
            menu.findItem(R.id.exam_history).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.exam_history:
                Intent intent = new Intent(TakeExamMarks.this, ExamList.class);
                // ExamList returns the picked exam as a JSON string in the "jsonObject" extra,
                // handled in onActivityResult.
                startActivityForResult(intent, examMenuClicked);
                break;

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_search_Exam:
                // The search view may be absent from the menu item, in which case no listener is
                // attached.
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView == null) {
                    break;
                }
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        // Filtering only runs once students have been loaded, so an early query is
                        // ignored.
                        if (audienceResponseList != null && audienceResponseList.size() > 0) {
                                examAdapter.filter(query,etTakeExamMarksSort.getText().toString());
                        }
                        return true;
                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only a successful return from the history screen (request code 1) switches the screen
        // into edit mode.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setTitle(R.string.edit_marks);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data.getStringExtra("jsonObject"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Edit mode locks date, department, class and faculty. The exam id goes into the name
            // tag so submitExamMarks can send it.
            isInEdit = true;
            etExamName.setText(jsonObject.optString("exam_name"));
            etExamName.setTag(jsonObject.optInt("exam_id"));
            etAttendanceDate.setText(jsonObject.optString("exam_date"));
            etAttendanceDate.setTag(jsonObject.optString("exam_date"));
            etAttendanceDate.setEnabled(false);
            etExamDepartments.setEnabled(false);
            etExamClass.setText(jsonObject.optJSONObject("class").optString("class_name"));
            etExamClass.setTag(jsonObject.optJSONObject("class").optInt("class_id"));
            etExamClass.setEnabled(false);
            etTakeExamFaculty.setText(jsonObject.optString("creator_name"));
            etTakeExamFaculty.setTag(jsonObject.optString("create_by"));
            etTakeExamFaculty.setEnabled(false);

            // optString returns an empty string for a missing key, so an exam without a subject
            // hides the subject field. Submit validation then skips the subject check.
            if (jsonObject.optString("subject_name") == null || jsonObject.optString("subject_name").equalsIgnoreCase("")) {
                etExamSubjects.setVisibility(View.GONE);
            } else {
                etExamSubjects.setVisibility(View.VISIBLE);
                etExamSubjects.setText(jsonObject.optString("subject_name"));
                etExamSubjects.setTag(jsonObject.optInt("subject_id"));
                etExamSubjects.setEnabled(false);
            }
            //set Faculty list according to role of user
            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("1") || PrefsHelper.getString("role", "0").equalsIgnoreCase("5")) {
                etTakeExamFaculty.setVisibility(View.VISIBLE);
            } else {
                etTakeExamFaculty.setVisibility(View.GONE);
            }

            // Loads the saved marks and total for this exam; the student list is replaced when the
            // response arrives.
            getExamResult(jsonObject.optString("exam_id"));

            etExamClass.setText(jsonObject.optJSONObject("class").optString("class_name"));
            etAttendanceDate.setEnabled(false);
            etExamClass.setEnabled(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen always asks for confirmation first; the dialog's positive button
        // finishes the activity, the negative one only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
                if (getIntent().getBooleanExtra("fromParentDashboard", false)) {
                    finish();
                } else {
                    finish();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void openClassSelectionDialog() {

        // Starts from an empty department so the query below has an object even if no entry
        // matches the department tag.
        OfflineDepartmentResponse item = new OfflineDepartmentResponse();

        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int k = 0; k < departmentResponseList.size(); k++) {
                // The cast requires the department tag to hold an Integer, as set by
                // updateDepartmentList or the department dialog row.
                if (departmentResponseList.get(k).getId() == (int) etExamDepartments.getTag()) {
                    item = departmentResponseList.get(k);
                }
            }
        }

        RealmQuery<OfflineClassroomResponse> realmQuery = item.getClassrooms().where();
        // Only classrooms whose rights value is "6" are offered here, a different filter from the
        // "3" used in updateClassList.
        realmQuery.equalTo("rights", "6");
        RealmResults<OfflineClassroomResponse> classList = realmQuery.findAll();

        if (classList != null && classList.size() > 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            alertDialogBuilder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.tvDialogClass);
            textView.setText(getString(R.string.select_class));
            ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
            // Each row of this STATUS adapter sets the class field and tag, resets the subject and
            // faculty, and dismisses the shared alert when tapped.
            listView.setAdapter(new AdapterClass(AdapterClass.STATUS, classList, this));
            CommonUtils.setListViewHeightToContent(listView);
            alertDialogBuilder.setCancelable(true);

            alert = alertDialogBuilder.create();
            alert.show();
        } else {
            // With no eligible classroom a dialog reports that there are no classes instead of an
            // empty list.
            NetworkUtils.showNoClassesDialog(this);
        }
    }

    private void openSubjectSelectionDialog() {
        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            OfflineDepartmentResponse responseLists = new OfflineDepartmentResponse();
            for (int k = 0; k < departmentResponseList.size(); k++) {
                if (departmentResponseList.get(k).getId() == (int) etExamDepartments.getTag()) {
                    responseLists = departmentResponseList.get(k);
                }
            }
            if (responseLists != null) {
                // Narrows the department's classrooms first to rights "6" and then to the class id
                // held in the class tag. The result's subjects4 list feeds the picker.
                RealmQuery<OfflineClassroomResponse> subjectQuery = responseLists.getClassrooms().where();
                subjectQuery.equalTo("rights", "6");
                RealmResults<OfflineClassroomResponse> classroomResponseList = subjectQuery.findAll();
                subjectQuery = classroomResponseList.where();
                subjectQuery.equalTo("class_id", (Integer) etExamClass.getTag());
                OfflineClassroomResponse classroomResponse = subjectQuery.findFirst();
                RealmList<SubjectResponse> subjectList = classroomResponse.getSubjects();
                // When the class has no subjects nothing is shown; updateSubjectList has already
                // hidden the subject field in that case.
                if (subjectList != null && subjectList.size() > 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
                    alertDialogBuilder.setView(view);
                    view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
                    view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
                    TextView textView = (TextView) view.findViewById(R.id.tvDialogClass);
                    textView.setText(getString(R.string.select_subject));
                    ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
                    // SUBTEACHER mode: tapping a row sets the subject and reloads the students for
                    // that subject.
                    adapterClass = new AdapterClass(this, AdapterClass.SUBTEACHER, subjectList);
                    listView.setAdapter(adapterClass);
                    CommonUtils.setListViewHeightToContent(listView);
                    alertDialogBuilder.setCancelable(true);
                    alert = alertDialogBuilder.create();
                    alert.show();
                }
            }
        }
    }

    private void openDepartmentSelectionDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        alertDialogBuilder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        TextView textView = (TextView) view.findViewById(R.id.tvDialogClass);
        textView.setText(getString(R.string.select_department));
        ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
        // Lists every department from the flattened list. Picking one resets the class, faculty
        // and date in the DEPARTMENT branch of AdapterClass.getView.
        listView.setAdapter(new AdapterClass(this, AdapterClass.DEPARTMENT, departmentResponseList));
        CommonUtils.setListViewHeightToContent(listView);
        alertDialogBuilder.setCancelable(true);

        alert = alertDialogBuilder.create();
        alert.show();
    }

    private void updateDepartmentList(OfflineDepartmentResponse selectedDepartment) {
        // A null department hides the field instead of clearing it, so submit validation then
        // fails on the empty department text.
        if (selectedDepartment != null) {
            etExamDepartments.setText(selectedDepartment.getName());
            etExamDepartments.setTag(selectedDepartment.getId());
            // Changing the department always clears the class selection, via updateClassList.
            updateClassList(selectedDepartment);
        } else {
            etExamDepartments.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the faculty choices. The department owner comes first, then the class teachers of the
     * chosen class, then, when isSub is true, the teachers of the chosen subject. Ids are compared
     * through checkContainFaculty, so a teacher appears once: if the owner has id 5 and a class
     * teacher also has id 5, the class teacher is skipped.
     */
    private void updateFacultyList(boolean isSub) {
        List<FacultyModel> facultyNameList = new ArrayList<>();
        FacultyModel f = new FacultyModel();

        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            OfflineDepartmentResponse item = new OfflineDepartmentResponse();

            if (departmentResponseList != null && departmentResponseList.size() > 0) {
                for (int k = 0; k < departmentResponseList.size(); k++) {
                    if (departmentResponseList.get(k).getId() == (int) etExamDepartments.getTag()) {
                        item = departmentResponseList.get(k);
                    }
                }
                if (item != null) {
                    f.setFacultyId(item.getOwner().getId() + "");
                    f.setFacultyName(item.getOwner().getName());
                }
            }

            // The owner entry is added even when no department matched, in which case its id and
            // name stay null.
            facultyNameList.add(f);
            if (item != null) {
                RealmList<OfflineClassroomResponse> classList = item.getClassrooms();
                if (classList != null) {
                    RealmQuery<OfflineClassroomResponse> realmQuery = classList.where();
                    // The class tag must hold an Integer here; a tag of 0 matches no classroom and
                    // the list keeps only the owner.
                    realmQuery.equalTo("class_id", (Integer) etExamClass.getTag());
                    OfflineClassroomResponse classroom = realmQuery.findFirst();
                    if (classroom != null) {
                        RealmList<OfflineClassTeachers> classTeachers = classroom.getClassTeachers();
                        if (classTeachers != null) {
                            for (int k = 0; k < classTeachers.size(); k++) {
                                FacultyModel fi = new FacultyModel();
                                fi.setFacultyName(classTeachers.get(k).getClassteacherName());
                                fi.setFacultyId(classTeachers.get(k).getInstituteUserId() + "");
                                if (!checkContainFaculty(facultyNameList, fi)) {
                                    facultyNameList.add(fi);
                                }
                            }
                        }
                        if (isSub) {
                            RealmList<SubjectResponse> subjects = classroom.getSubjects();
                            if (subjects != null) {
                                RealmQuery<SubjectResponse> subjectQuery = subjects.where();
                                // The subject tag picks the subject; with no match only owner and
                                // class teachers are offered.
                                subjectQuery.equalTo("subject_id", (Integer) etExamSubjects.getTag());
                                SubjectResponse subject = subjectQuery.findFirst();
                                if (subject != null) {
                                    RealmList<SubjectTeacher> subtchList = subject.getSubjectTeachers();
                                    if (subtchList != null) {
                                        for (int k = 0; k < subtchList.size(); k++) {
                                            FacultyModel fi = new FacultyModel();
                                            fi.setFacultyName(subtchList.get(k).getSubjectTeacherName());
                                            fi.setFacultyId(subtchList.get(k).getInstituteUserId() + "");
                                            if (!checkContainFaculty(facultyNameList, fi)) {
                                                facultyNameList.add(fi);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            alertDialogBuilder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.tvDialogClass);
            textView.setText(getString(R.string.select_faculty));
            ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
            // FACULTY mode: tapping a row copies the faculty name into the field and its id string
            // into the tag.
            listView.setAdapter(new AdapterClass(this, facultyNameList, AdapterClass.FACULTY));
            CommonUtils.setListViewHeightToContent(listView);
            alertDialogBuilder.setCancelable(true);
            alert = alertDialogBuilder.create();
            alert.show();
        }
    }

    private void updateClassList(OfflineDepartmentResponse selectedDepartment) {
        if (selectedDepartment != null) {
            RealmQuery<OfflineClassroomResponse> realmQuery = selectedDepartment.getClassrooms().where();
            // Counts the department's classrooms with rights "3"; a non-empty result prepares an
            // empty class field for selection, an empty one hides subjects and clears any loaded
            // students.
            realmQuery.equalTo("rights", "3");
            RealmResults<OfflineClassroomResponse> classList = realmQuery.findAll();
            if (classList == null) {
                NetworkUtils.showNoRightsDialog(this);
            } else {
                if (classList != null && classList.size() > 0) {
                    etExamClass.setHint(getString(R.string.select_class));
                    // Tag 0 stands for "no class chosen"; the class picker compares it with each
                    // classroom id to highlight the current one.
                    etExamClass.setTag(0);
                    etExamSubjects.setVisibility(View.VISIBLE);
                    etExamClass.setText("");
                } else {
                    etExamClass.setText("");
                    etExamClass.setTag(0);
                    etExamSubjects.setVisibility(View.GONE);
                    if (examAdapter != null) {
                        edtSearchExam.setVisibility(View.GONE);
                        examAdapter.clear();
                    }
                }
            }
        }
    }

    private void updateSubjectList(OfflineClassroomResponse selectedClass) {
        // Tag 0 stands for "no subject chosen"; the subject picker compares it with each subject
        // id to highlight the current one.
        Integer defaultTag = 0;
        if (selectedClass != null) {
            RealmList<SubjectResponse> subjectList = selectedClass.getSubjects();
            // A class with subjects waits for a subject pick before loading students. A class
            // without subjects loads them straight away, filtered by class only.
            if (subjectList != null && subjectList.size() > 0) {
                etExamSubjects.setText("");
                etExamSubjects.setVisibility(View.VISIBLE);
                etExamSubjects.setTag(defaultTag);
            } else {
                etExamSubjects.setText("");
                if (examAdapter != null) {
                    edtSearchExam.setVisibility(View.GONE);
                    examAdapter.clear();
                }
                updateAudienceList(false);
                etExamSubjects.setTag(defaultTag);
                etExamSubjects.setVisibility(View.GONE);
            }
        } else {
            etExamSubjects.setText("");
            if (examAdapter != null) {
                edtSearchExam.setVisibility(View.GONE);
                examAdapter.clear();
            }
            etExamSubjects.setTag(defaultTag);
            updateAudienceList(false);
            etExamSubjects.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the students of the selected department and class, and of the subject too when isSub
     * is true. The department, class and, when isSub is set, subject tags must all hold Integers.
     * Students are copied from Realm into AudienceResponse objects so the adapter works on plain
     * lists.
     */
    private void updateAudienceList(boolean isSub) {
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        RealmQuery<OfflineDepartmentResponse> realmQuery = realm.where(OfflineDepartmentResponse.class);
        realmQuery.equalTo("id", (Integer) etExamDepartments.getTag());
        OfflineDepartmentResponse selectedDepartment = realmQuery.findFirst();
        if (selectedDepartment != null) {
            RealmQuery<OfflineAudienceResponse> audienceQuery = selectedDepartment.getAudience().where();
            // Each stage re-queries the previous findAll result, narrowing to audience linked to
            // the chosen class, then optionally the subject, then role_id 3, sorted by name.
            audienceQuery.equalTo("classrooms.class_id", (Integer) etExamClass.getTag());
            if (isSub) {
                audienceQuery = audienceQuery.findAll().where();
                audienceQuery.equalTo("classrooms.subjects.subject_id", (int) etExamSubjects.getTag());
            }
            audienceQuery = audienceQuery.findAll().where();
            audienceQuery.equalTo("role_id", 3);
            RealmResults<OfflineAudienceResponse> offlineResponses = audienceQuery.findAllSorted("name");
            RealmResults<OfflineAudienceResponse> offlineResponses2 = offlineResponses.where().findAll();

            // With no matching students nothing below runs, so a previously shown list stays on
            // screen.
            if (offlineResponses.size() > 0) {
                audienceResponseList = new ArrayList<>();
                for (int j = 0; j < offlineResponses.size(); j++) {

                    AudienceResponse audienceResponse = new AudienceResponse();
                    audienceResponse.setCity_name(offlineResponses2.get(j).getCityName());

                    audienceResponse.setRole_id(offlineResponses2.get(j).getRoleId());

                    audienceResponse.setSubrole_id(offlineResponses2.get(j).getSubroleId());

                    audienceResponse.setId(offlineResponses2.get(j).getId());

                    audienceResponse.setInstitute_user_id(offlineResponses2.get(j).getInstituteUserId());

                    audienceResponse.setName(offlineResponses2.get(j).getName());

                    audienceResponse.setMobile(offlineResponses2.get(j).getMobile());

                    audienceResponse.setProfile_pic(offlineResponses2.get(j).getProfilePic());
                    audienceResponse.setParent1_number(offlineResponses2.get(j).getParent1Number());
                    audienceResponse.setParent2_number(offlineResponses2.get(j).getParent2Number());
                    audienceResponse.setParent1_id(offlineResponses2.get(j).getParent1Id());

                    audienceResponse.setRole_name(offlineResponses2.get(j).getRoleName());

                    audienceResponse.setParent1_institute_user_id(offlineResponses2.get(j).getParent1InstituteUserId());

                    audienceResponse.setParent2_institute_user_id(offlineResponses2.get(j).getParent2InstituteUserId());
                    audienceResponse.setObtain_marks(offlineResponses2.get(j).getObtainMarks());
                    audienceResponse.setCity_name(offlineResponses2.get(j).getCityName());
                    audienceResponse.setEmail(offlineResponses2.get(j).getEmail());
                    audienceResponse.setParent2_id(offlineResponses2.get(j).getParent2Id());
                    audienceResponse.setStatus(offlineResponses2.get(j).getStatus());
                    audienceResponse.setRole_no(offlineResponses2.get(j).getRoleNo());
                    Log.v("DebugRollno", "updateAudienceList: RollNo: " + offlineResponses2.get(j).getRoleNo());
                    audienceResponseList.add(audienceResponse);

                }
                // Roll numbers come from the selected classroom, padded to three digits when numeric
                for (int j = 0; j < offlineResponses.size(); j++) {
                    RealmQuery<OfflineClassroomResponse> realmQuery2 = offlineResponses.get(j).getClassrooms().where();
                    realmQuery2.equalTo("class_id", (Integer) etExamClass.getTag());
                    // The filter on classrooms.class_id above means each student has a classroom
                    // with this id, so findFirst finds one. An empty roll number becomes "00". A
                    // numeric one is padded by isValidInteger, and a non-numeric one is kept as it
                    // is.
                    String rNo = realmQuery2.findFirst().getRollNo();
                    if(rNo.equalsIgnoreCase("")) {
                        rNo = "00";
                    }else{
                        String rNonull = isValidInteger(rNo);
                        if (rNonull != null) {
                            rNo = rNonull;
                        }
                    }
                    audienceResponseList.get(j).setRole_no(rNo);
                }

                // The list arrives sorted by name, so the sort label is reset to match; the
                // filters read this label.
                etTakeExamMarksSort.setText(getString(R.string.name));
                if (audienceResponseList != null && audienceResponseList.size() > 0) {
                    if (examAdapter == null) {
                        edtSearchExam.setVisibility(View.GONE);
                        // A fresh load starts with an empty marks map, so no marks are pre-filled
                        // for new entries.
                        examAdapter = new ExamAdapter(audienceResponseList, this, new HashMap<String, String>());
                        rvTakeExam.setAdapter(examAdapter);
                    } else {
                        examAdapter.updateAudience(audienceResponseList, new HashMap<String, String>());
                    }

                } else {
                    if (examAdapter != null) {
                        edtSearchExam.setVisibility(View.GONE);
                        examAdapter.clear();
                    }
                }

            }

        }
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.close();

    }

    /**
     * Pads a whole number to at least three digits: "7" becomes "007", "42" becomes "042", "1234"
     * stays "1234". Text that Integer.valueOf cannot parse, such as "A1" or "7.5", returns null so
     * the caller keeps the original value.
     */
    public static String isValidInteger(String str) {
        try {
            DecimalFormat formatter = new DecimalFormat("000");
            String fnum = formatter.format(Integer.valueOf(str));
            if (fnum != null) {
                return fnum;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * Fetches the saved result of an exam for edit mode. The POST sends the exam id, the user id
     * stored under "user112" and the institute id. On a status of 0 the "info" object is stored
     * through DatabaseHelper and read back from Realm before being shown.
     */
    public void getExamResult(final String exam_id) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("exam_id", exam_id);
        param.put("user_id", PrefsHelper.getString("user112", ""));
        param.put("i_id", PrefsHelper.getString("institute_id", ""));

        CommonUtils.showProgressDialog(this, "get data...");
        Log.e(TAG, "getExamResult: URL:https://school.example/api/examscheduler/get_exam_result| params: " + param);
        ReportingJsonRequest jsonObjectRequest = new ReportingJsonRequest(
                Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/examscheduler/get_exam_result"), param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e(TAG, "onResponse: response" + response);
                        CommonUtils.dismissProgressDialog();
                        // Only a status of 0 is handled; any other status or a network error just
                        // closes the progress dialog and leaves the screen as it was.
                        if (response != null && response.optInt("status") == 0) {
                            JSONObject jsonObject1 = response.optJSONObject("info");
                            etTakeExamTotalMarks.setText(jsonObject1.optString("total_mark"));

                            DatabaseHelper databaseHelper = new DatabaseHelper();
                            databaseHelper.storeExamResult(jsonObject1);
                            // The stored result is read back as the first EditExamResultObj in
                            // Realm, so the screen depends on storeExamResult having written one.
                            Realm realm = Realm.getDefaultInstance();
                            if (!realm.isInTransaction()) {
                                realm.beginTransaction();
                            }
                            RealmQuery<EditExamResultObj> realmQuery = realm.where(EditExamResultObj.class);
                            EditExamResultObj editExamResultObj = realmQuery.findFirst();
                            RealmResults<OfflineAudienceResponse> savedexamList = editExamResultObj.getInfo().where().findAll();
                            if (savedexamList.size() > 0) {
                                audienceResponseList = new ArrayList<>();
                                for (int j = 0; j < savedexamList.size(); j++) {

                                    AudienceResponse audienceResponse = new AudienceResponse();
                                    audienceResponse.setCity_name(savedexamList.get(j).getCityName());

                                    audienceResponse.setRole_id(savedexamList.get(j).getRoleId());

                                    audienceResponse.setSubrole_id(savedexamList.get(j).getSubroleId());

                                    audienceResponse.setId(savedexamList.get(j).getId());

                                    audienceResponse.setInstitute_user_id(savedexamList.get(j).getInstituteUserId());

                                    audienceResponse.setName(savedexamList.get(j).getName());

                                    audienceResponse.setMobile(savedexamList.get(j).getMobile());

                                    audienceResponse.setProfile_pic(savedexamList.get(j).getProfilePic());
                                    audienceResponse.setParent1_number(savedexamList.get(j).getParent1Number());
                                    audienceResponse.setParent2_number(savedexamList.get(j).getParent2Number());
                                    audienceResponse.setParent1_id(savedexamList.get(j).getParent1Id());

                                    audienceResponse.setRole_name(savedexamList.get(j).getRoleName());

                                    audienceResponse.setParent1_institute_user_id(savedexamList.get(j).getParent1InstituteUserId());

                                    audienceResponse.setParent2_institute_user_id(savedexamList.get(j).getParent2InstituteUserId());
                                    audienceResponse.setObtain_marks(savedexamList.get(j).getObtainMarks());
                                    audienceResponse.setCity_name(savedexamList.get(j).getCityName());
                                    audienceResponse.setEmail(savedexamList.get(j).getEmail());
                                    audienceResponse.setParent2_id(savedexamList.get(j).getParent2Id());
                                    audienceResponse.setStatus(savedexamList.get(j).getStatus());
                                    audienceResponse.setRole_no(savedexamList.get(j).getRoleNo());

                                    Log.v(TAG, "getExamResult:" + "RollNo: " + savedexamList.get(j).getRoleNo());
                                    audienceResponseList.add(audienceResponse);

                                }

                                if (audienceResponseList != null && audienceResponseList.size() > 0) {
                                    // Marks are keyed by institute_user_id as a string, e.g. a
                                    // student with id 310 and marks "45" gives the entry "310" →
                                    // "45". The adapter uses this map to pre-fill each row.
                                    HashMap<String, String> marksList = new HashMap<>();
                                    for (int k = 0; k < audienceResponseList.size(); k++) {

                                        marksList.put(audienceResponseList.get(k).getInstitute_user_id() + "", audienceResponseList.get(k).getObtain_marks());
                                    }
                                    if (examAdapter == null) {
                                        edtSearchExam.setVisibility(View.GONE);
                                        examAdapter = new ExamAdapter(audienceResponseList, TakeExamMarks.this, marksList);
                                        rvTakeExam.setAdapter(examAdapter);
                                    } else {
                                        examAdapter.updateAudience(audienceResponseList, marksList);
                                    }
                                } else {
                                    if (examAdapter != null) {
                                        edtSearchExam.setVisibility(View.GONE);
                                        examAdapter.clear();
                                    }
                                }

                            }
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            realm.close();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
            }
        });
        // 20 second timeout with zero retries, so a slow server fails once and only dismisses the
        // progress dialog.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "editExamMarks");
    }

    @Override
    public void onClick(View v) {
        // Every clickable field and button of the layout routes through this one handler by view
        // id.
        switch (v.getId()) {

            case R.id.etExamDepartments:
                UiUtils.disableTemporarily(etTakeExamFaculty);
                if (departmentResponseList != null) {
                    openDepartmentSelectionDialog();
                }
                break;

            case R.id.etExamSubjects:
                UiUtils.disableTemporarily(etTakeExamFaculty);
                // Subjects can only be chosen after a department and a class, since the subject
                // list is read from that class.
                if (TextUtils.isEmpty(etExamDepartments.getText().toString())) {
                    Toast.makeText(this, R.string.please_select_department, Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(etExamClass.getText().toString())) {
                        Toast.makeText(this, R.string.please_select_class, Toast.LENGTH_SHORT).show();
                    } else {
                        openSubjectSelectionDialog();
                    }
                }
                break;

            case R.id.btAttendanceSubmitLater:
                datePicker1();
                break;

            case R.id.etExamClass:
                // The class list comes from the chosen department, so a department is required
                // first.
                if (TextUtils.isEmpty(etExamDepartments.getText())) {
                    Toast.makeText(this, R.string.please_select_department, Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;
            case R.id.tvDialogClassCancel:
                alert.dismiss();
                break;
            // Checks run in a fixed order and only the first missing value is reported. Subject
            // and faculty are checked only when their fields are visible, so a class without
            // subjects or a hidden faculty field does not block submission.
            case R.id.btAttendanceSubmit:
                if (TextUtils.isEmpty(etExamDepartments.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamClass.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else if (etExamSubjects.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etExamSubjects.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAttendanceDate.getText())) {
                    Toast.makeText(this, R.string.please_select_exam_date, Toast.LENGTH_SHORT).show();
                } else if (etTakeExamFaculty.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etTakeExamFaculty.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_faculty), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamName.getText())) {
                    Toast.makeText(this, R.string.please_enter_exam_title, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etTakeExamTotalMarks.getText().toString())) {
                    Toast.makeText(this, R.string.please_enter_total_marks, Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the confirmation dialog, which does the marks checks against the total
                    // and the actual submission.
                    openDialogsAttendance();
                }


                break;
            // Rebuilds the class text from classSelectesValues with one line per class and clears
            // the date.
            case R.id.tvDialogClassOK:
                etAttendanceDate.setText("");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                colorArray = new String[classSelectesValues.size()];
                int color = 0, temp = 0;
                for (int i = 0; i < classSelectesValues.size(); i++) {
                    color = generateRandomColor();
                    if (temp != color) {
                        colorArray[i] = classSelectesValues1.get(i).trim() + "@_" + color;
                        String s;
                        if (i == 0)
                            s = classSelectesValues.get(i).trim();
                        else
                            s = "\n" + classSelectesValues.get(i).trim();
                        SpannableString text = new SpannableString(s);
                        text.setSpan(new BackgroundColorSpan(Color.WHITE), 0, s.length(), 0);
                        spannableStringBuilder.append(text);
                        temp = color;
                    }
                }
                etExamClass.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                alert.dismiss();
                break;
            case R.id.etAttendanceDate:
                if (TextUtils.isEmpty(etExamClass.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    datePicker1();
                }
                break;
            case R.id.etTakeExamMarksSort:
                // Sorting needs a loaded class and a chosen date, the same preconditions as for
                // taking marks.
                if (TextUtils.isEmpty(etExamClass.getText().toString())) {
                    Toast.makeText(this, R.string.please_select_class, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAttendanceDate.getText().toString())) {
                    Toast.makeText(this, R.string.please_select_date, Toast.LENGTH_SHORT).show();
                } else {
                    openSortDialog();
                }
                break;
            case R.id.etTakeExamFaculty:
                UiUtils.disableTemporarily(etTakeExamFaculty);
                if (TextUtils.isEmpty(etExamDepartments.getText())) {
                    Toast.makeText(this, R.string.please_select_department, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamClass.getText().toString())) {
                    Toast.makeText(this, R.string.please_select_class, Toast.LENGTH_SHORT).show();
                } else {
                    // When a subject is visible it must be chosen first, because its teachers are
                    // added to the faculty list.
                    if (etExamSubjects.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(etExamSubjects.getText().toString())) {
                            Toast.makeText(this, R.string.please_select_subject, Toast.LENGTH_SHORT).show();
                        } else {
                            updateFacultyList(true);
                        }
                    } else {
                        updateFacultyList(false);
                    }
                }
                break;
        }
    }


    /**
     * The sort choices come from the dialog_attendance layout's list. The chosen label is written
     * to etTakeExamMarksSort, which both search listeners pass to examAdapter.filter.
     */
    private void openSortDialog() {
        AlertDialog.Builder alert_dialog_builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View add_sms_alert_view = layoutInflater.inflate(R.layout.dialog_attendance, null);
        ListView listView = (ListView) add_sms_alert_view.findViewById(R.id.lvAttendance);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String val = (String) parent.getItemAtPosition(position);
                // Sort 0 orders the rows by name and sort 1 by roll number; the label text is
                // compared case-insensitively with the string resources.
                if (val.equalsIgnoreCase(getString(R.string.name))) {
                    if (examAdapter != null) {
                        examAdapter.sort(0);
                    }
                    etTakeExamMarksSort.setText(getString(R.string.name));
                } else if (val.equalsIgnoreCase(getString(R.string.roll_no))) {
                    etTakeExamMarksSort.setText(getString(R.string.roll_no));
                    if (examAdapter != null) {
                        examAdapter.sort(1);
                    }

                }
                // Dismisses through the shared alert field, which at this point holds this sort
                // dialog.
                alert.dismiss();
            }
        });
        alert_dialog_builder.setView(add_sms_alert_view);
        alert_dialog_builder.setCancelable(true);
        alert = alert_dialog_builder.create();
        alert.show();
    }

    /**
     * Picks the exam date and time with the wheel picker; the tag keeps the full
     * date and time, the field shows the date only.
     */
    private void datePicker1() {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millseconds);
                // The tag keeps the full date and time, for example a time part of 17:30:00, which
                // submitExamMarks needs for the exam time; the text keeps only the date part.
                etAttendanceDate.setTag(dateFormat.format(calendar.getTime()));
                etAttendanceDate.setText(displayDateFormat.format(calendar.getTime()));
            }
        });
        builder.setCancelStringId(getString(R.string.cancel_upper));
        builder.setSureStringId(getString(R.string.ok));
        builder.setTitleStringId(getString(R.string.select_date_and_time));
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");
        builder.setCyclic(true);
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(ContextCompat.getColor(this, R.color.primary));
        builder.setType(Type.ALL);
        builder.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.primary));
        builder.setWheelItemTextSize(12);
        // The maximum is the current moment, so an exam date in the future cannot be chosen.
        builder.setMaxMillseconds(System.currentTimeMillis());
        builder.build().show(getSupportFragmentManager(), "all");
    }

    /**
     * Open attendance single day with date picker; class members are loaded on the first pick only.
     */
    public void datePicker() {

        // A one-element array so the listener can turn the flag off; only the first pick loads the
        // class members.
        final Boolean[] check = {true};

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Calendar months are zero-based, so monthOfYear + 1 is stored. The parts are not
                // padded, so picking month index 2, day 7 gives a tag ending in "-3-7".
                etAttendanceDate.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                etAttendanceDate.setText(CommonUtil.dateFormat.format(mCalendar.getTime()));
                String cls_id = classSelectesValues1.toString().replace("[", "");
                cls_id = cls_id.replace("]", "");
                if (check[0]) {
                    viewAttendence(cls_id);
                    check[0] = false;
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today are not selectable.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        NetworkResponse networkResponse = error.networkResponse;
        if (error instanceof com.android.volley.ServerError) {
        }
    }

    /**
     * Handles the responses of requests sent with this activity as listener, such as
     * viewAttendence; the branch is chosen by the API_key in the response.
     */
    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response.optInt("status") == 0) {
            switch (response.optInt("API_key")) {
                // Key 123 means the marks were saved. Roles "3" and "4" go to the student result
                // screen, all others to the admin result screen with "check" set, and this screen
                // closes.
                case 123:
                    Toast.makeText(this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                        startActivity(new Intent(TakeExamMarks.this, ExamResultStudentActivity.class).putExtra("examId",response.optString("exam_id")));
                    } else {
                        startActivity(new Intent(TakeExamMarks.this, ExamResultAdminActivity.class).putExtra("examId",response.optString("exam_id")).putExtra("check", true));
                    }
                    finish();
                    break;
                case 124:
                    JSONArray infoArray = response.optJSONArray("info");
                    break;
                case 125:
                    // Stores the remaining SMS count from the response under "sms12".
                    PrefsHelper.putString("sms12", response.optString("remaining_sms"));
                    PrefsHelper.apply();
                    break;
                case 126:
                    // Sets the total marks from each "info" element in turn, so the last element's
                    // value is the one shown.
                    JSONArray jsonArray = response.optJSONArray("info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        etTakeExamTotalMarks.setText(jsonObject.optString("total_mark"));
                    }
                    break;
            }
        } else {
            // Any non-zero status only shows a no-data toast; the screen is left unchanged.
            CommonUtils.showNoDataToast(TakeExamMarks.this);
        }
    }

    /**
     * Generates a random light color by mixing a random color with white.
     *
     * @return the color, or a light blue if generation fails
     */
    public int generateRandomColor() {
        // Averages each channel with white's 255, so every channel falls between 127 and 255: a
        // random 1 gives (255 + 1) / 2 = 128, a random 255 gives 255. The result is always a light
        // tint.
        try {
            final int resultColor = Color.WHITE;
            final int red = (Color.red(resultColor) + mRandom.nextInt(256)) / 2;
            final int green = (Color.green(resultColor) + mRandom.nextInt(256)) / 2;
            final int blue = (Color.blue(resultColor) + mRandom.nextInt(256)) / 2;
            return Color.rgb(red, green, blue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.rgb(204, 229, 255);
    }

    /**
     * Loads the members of the given classes, from the server when connected,
     * otherwise from the offline cache.
     *
     * @param class_ids comma separated class ids
     */
    public void viewAttendence(String class_ids) {
        // Online, the class members are posted with api_key "124" and unique_member "1", and the
        // reply goes to this activity's onResponse.
        if (CommonUtils.checkNetworkConnected(this)) {
            String url = AppConfig.calendarUrl + "class_member_info.php";
            Map<String, String> param = new HashMap<String, String>();
            UserSession userSession = new UserSession(this);
            param.put("user_id", PrefsHelper.getString("user_id", userSession.getUserId()));
            param.put("api_key", "124");
            param.put("unique_member", "1");
            param.put("class_ids", class_ids);
            CommonUtils.showProgressDialog(this, getString(R.string.get_data));
            ReportingJsonRequest jsonObjectRequest = new ReportingJsonRequest(Request.Method.POST, url, param, this, this);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "viewAttendance");
        } else {
            if (PrefsHelper.contains("class_member_offline1" + PrefsHelper.getString("institute_id", ""))) {
                try {
                    JSONArray finalJSONArray = new JSONArray();
                    // class_ids must use ", " between ids, the form produced by stripping the
                    // brackets from a List's toString.
                    String[] class_id = class_ids.split(", ");
                    JSONArray jsonArray = new JSONArray(PrefsHelper.getString("class_member_offline1" + PrefsHelper.getString("institute_id", ""), ""));
                    for (int i = 0; i < jsonArray.length(); i++) {

                        for (int j = 0; j < class_id.length; j++) {

                            if (jsonArray.optJSONObject(i).optString("class_id").equalsIgnoreCase(class_id[j])) {

                                if (finalJSONArray.length() > 0) {

                                    Boolean chHere = false;

                                    for (int k = 0; k < finalJSONArray.length(); k++) {
                                        if ((jsonArray.optJSONObject(i).optString("user_id")).equalsIgnoreCase(finalJSONArray.optJSONObject(k).optString("user_id"))) {
                                            chHere = true;
                                            break;
                                        }
                                    }

                                    if (!chHere) {
                                        finalJSONArray.put(jsonArray.optJSONObject(i));
                                    }
                                    break;

                                } else {
                                    finalJSONArray.put(jsonArray.optJSONObject(i));
                                    break;
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Linear scan comparing ids case-insensitively; every item in the list must have a non-null
     * id, since getFacultyId is called on each.
     */
    private boolean checkContainFaculty(List<FacultyModel> list, FacultyModel facultyModel) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFacultyId().equalsIgnoreCase(facultyModel.getFacultyId())) {
                return true;
            }

        }
        return false;
    }

    /**
     * One list adapter for four pickers, chosen by forWhat: STATUS lists classrooms, FACULTY lists
     * faculty, SUBTEACHER lists subjects and DEPARTMENT lists departments. Each row writes the
     * pick into the matching EditText and its tag, then closes the shared alert.
     */
    public class AdapterClass extends BaseAdapter {

        /**
         * Mode values stored in forWhat; any value other than DEPARTMENT, STATUS or SUBTEACHER is
         * treated as FACULTY.
         */
        public static final int DEPARTMENT = 3, STATUS = 0, SUBTEACHER = 2, FACULTY = 1;
        private LayoutInflater inflater = null;
        private RealmResults<OfflineClassroomResponse> offlineClassList;
        private List<OfflineDepartmentResponse> offlineDepartmentList;
        Activity activity;
        private List<FacultyModel> facultyList;
        private List<SubjectResponse> offlineSubjectList;
        private int forWhat;

        /**
         * Classroom constructor; the first parameter becomes the mode and is passed as STATUS.
         */
        public AdapterClass(int STATUS, RealmResults<OfflineClassroomResponse> offlineClassList, Activity activity) {
            this.activity = activity;
            forWhat = STATUS;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.offlineClassList = offlineClassList;
        }

        /**
         * Only DEPARTMENT and SUBTEACHER fill a list here, so other modes need one of the other
         * constructors.
         */
        public AdapterClass(Activity activity, int forWhat, List<?> offlineList) {

            if (forWhat == DEPARTMENT) {
                offlineDepartmentList = (List<OfflineDepartmentResponse>) offlineList;
            } else if (forWhat == SUBTEACHER) {
                offlineSubjectList = (List<SubjectResponse>) offlineList;
            }
            this.activity = activity;
            this.forWhat = forWhat;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public AdapterClass(Activity takeclassAttendance, List<FacultyModel> facultyList, int FACULTY) {
            this.activity = takeclassAttendance;
            this.forWhat = FACULTY;
            this.facultyList = facultyList;
            inflater = (LayoutInflater) takeclassAttendance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (forWhat == DEPARTMENT) {
                return offlineDepartmentList.size();
            } else if (forWhat == STATUS) {
                return offlineClassList.size();
            } else if (forWhat == SUBTEACHER) {
                return offlineSubjectList.size();
            } else {
                return facultyList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (forWhat == DEPARTMENT) {
                return offlineDepartmentList.get(position);
            } else if (forWhat == STATUS) {
                return offlineClassList.get(position);
            } else if (forWhat == SUBTEACHER) {
                return offlineSubjectList.get(position);
            } else {
                return facultyList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are reused when convertView is given; the label and click listener are set
            // again for each position.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.element_select_class, null);
            TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            if (forWhat == STATUS) {
                convertView.findViewById(R.id.cbElementClassName).setVisibility(View.GONE);
                tvElementFacultyName.setText(offlineClassList.get(position).getClassName());
                tvElementFacultyName.setVisibility(View.VISIBLE);

                // Highlights the classroom whose id equals the class tag, which must hold an
                // Integer here.
                if ((int) etExamClass.getTag()==(offlineClassList.get(position).getClassId())) {
                    tvElementFacultyName.setTextColor(getResources().getColor(R.color.primary));
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a class clears the subject through updateSubjectList and resets
                        // the faculty through setFacultyList before the dialog closes.
                        etExamClass.setText(offlineClassList.get(position).getClassName());
                        etExamClass.setTag(offlineClassList.get(position).getClassId());
                        updateSubjectList(offlineClassList.get(position));
                        setFacultyList();
                        alert.dismiss();
                    }
                });
            } else if (forWhat == FACULTY) {
                convertView.findViewById(R.id.cbElementClassName).setVisibility(View.GONE);
                tvElementFacultyName.setVisibility(View.VISIBLE);
                tvElementFacultyName.setText(facultyList.get(position).getFacultyName());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etTakeExamFaculty.setText(facultyList.get(position).getFacultyName());
                        etTakeExamFaculty.setTag(facultyList.get(position).getFacultyId());
                        alert.dismiss();
                    }
                });
            } else if (forWhat == DEPARTMENT) {
                convertView.findViewById(R.id.cbElementClassName).setVisibility(View.GONE);
                tvElementFacultyName.setVisibility(View.VISIBLE);
                // Highlights the department that is currently selected.
                if (offlineDepartmentList.get(position).getId() == (int) etExamDepartments.getTag()) {

                    tvElementFacultyName.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                tvElementFacultyName.setText(offlineDepartmentList.get(position).getName());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a department resets the class and faculty and clears the date
                        // text and tag, so the date has to be picked again.
                        etExamDepartments.setText(offlineDepartmentList.get(position).getName());
                        etExamDepartments.setTag(offlineDepartmentList.get(position).getId());
                        updateClassList(offlineDepartmentList.get(position));
                        setFacultyList();
                        etAttendanceDate.setText("");
                        etAttendanceDate.setTag("");
                        alert.dismiss();
                    }
                });
            } else {

                tvElementFacultyName.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.cbElementClassName).setVisibility(View.GONE);

                // Highlights the subject whose id equals the subject tag, which is 0 when none is
                // chosen.
                if (offlineSubjectList.get(position).getSubjectId() == (int) etExamSubjects.getTag()) {
                    tvElementFacultyName.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                tvElementFacultyName.setText(offlineSubjectList.get(position).getSubjectName());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etExamSubjects.setText(offlineSubjectList.get(position).getSubjectName());
                        etExamSubjects.setTag(offlineSubjectList.get(position).getSubjectId());
                        // The subject tag is set first because updateAudienceList(true) filters
                        // the students by it.
                        updateAudienceList(true);
                        alert.dismiss();
                    }
                });
            }

            return convertView;
        }

    }

    /**
     * Role "1" gets an empty faculty field that can be picked; every other role gets the current
     * user's name and institute_user_id, with the field disabled.
     */
    private void setFacultyList() {
        etTakeExamFaculty.setVisibility(View.VISIBLE);
        if (PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {

            etTakeExamFaculty.setEnabled(true);
            etTakeExamFaculty.setText("");
            etTakeExamFaculty.setTag("");
            etTakeExamFaculty.setOnClickListener(this);
        } else {
            etTakeExamFaculty.setEnabled(false);
            etTakeExamFaculty.setText(PrefsHelper.getString("user_name", ""));
            etTakeExamFaculty.setTag(PrefsHelper.getString("institute_user_id", ""));
        }
    }

    /**
     * A faculty entry for the picker; its id string is what checkContainFaculty compares to skip
     * duplicates.
     */
    private class FacultyModel {

        private String facultyId, facultyName;

        public String getFacultyId() {
            return facultyId;
        }

        public String getFacultyName() {
            return facultyName;
        }

        public void setFacultyId(String facultyId) {
            this.facultyId = facultyId;
        }

        public void setFacultyName(String facultyName) {
            this.facultyName = facultyName;
        }

    }

    /**
     * Builds the submit dialog. The marks from examAdapter are checked against the total and
     * turned into a list of "[id,mark]" strings, e.g. "[[310,45], [311,\"\"]]" after
     * List.toString. The button then checks the SMS balance and calls submitExamMarks.
     */
    public void openDialogsAttendance() {
        try {
            AlertDialog.Builder alert_dialog_builder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View add_sms_alert_view = layoutInflater.inflate(R.layout.dialog_attendance_submit, null);
            Button button = (Button) add_sms_alert_view.findViewById(R.id.btElementSubmit);
            final CheckBox cbElementSendSMS = (CheckBox) add_sms_alert_view.findViewById(R.id.cbElementSendStudent);
            final CheckBox cbElementSendNon = (CheckBox) add_sms_alert_view.findViewById(R.id.cbElementSendNonApp);
            final CheckBox cbElementSendParent = (CheckBox) add_sms_alert_view.findViewById(R.id.cbElementSendParent);
            TextView tvElementSms = (TextView) add_sms_alert_view.findViewById(R.id.tvElementSms);
            // The SMS balance number is shown only when a network is available.
            if (NetworkUtils.isNetworkAvailable(this)) {
                tvElementSms.setText(getString(R.string.balance_sms) + " " + PrefsHelper.getInt("remainingBalance", 0));
            } else {
                tvElementSms.setText(getString(R.string.balance_sms) + " ");
            }

            final List<String> dataString = new ArrayList<>();

            if (examAdapter != null) {
                Map<String, String> temp = examAdapter.getExamMarks();
                if (temp != null) {
                    for (Map.Entry<String, String> entry : temp.entrySet()) {
                        String str = entry.getValue();
                        float value = 0;
                        // A mark above the total stops the whole dialog with a toast. The total
                        // must parse as an int; a non-integer total throws, the outer catch takes
                        // it, and no dialog opens.
                        if (!str.isEmpty() && !str.trim().equalsIgnoreCase("Absent")) {
                            value = Float.valueOf(str);

                            if (value > Integer.parseInt(etTakeExamTotalMarks.getText().toString())) {

                                Toast.makeText(this, "Entered marks should not be greater than Total marks.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Normalise the mark: quote empty and absent values, drop leading zeros
                        if (str == null || str.trim().equalsIgnoreCase("")) {
                            str = "\"\"";
                        } else if (str.trim().equalsIgnoreCase("Absent")) {
                            str = "\"Absent\"";
                        } else if (str.startsWith("0") && str.length()>1) {
                            if (!String.valueOf(str.charAt(1)).equals(".")){
                                str = str.replaceFirst("0", "");
                            }
                        } else if (str.startsWith("-") && String.valueOf(str.charAt(1)).equals("0")) {
                            if (!String.valueOf(str.charAt(2)).equals(".")) {
                                str = str.replace("0", "");
                            }
                        }
                        dataString.add("[" + entry.getKey() + "," + str + "]");
                    }
                }


            }

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Sending SMS to students or parents needs a positive balance; with neither
                    // box checked the balance is not consulted.
                    if (isBalanceSufficient(cbElementSendSMS.isChecked(), cbElementSendParent.isChecked())) {
                        submitExamMarks(cbElementSendSMS.isChecked() ? "1" : "0",
                                cbElementSendParent.isChecked() ? "1" : "0",
                                cbElementSendNon.isChecked() ? "1" : "0",
                                dataString.toString()
                        );
                        // submitExamMarks has already queued the save, so the toast only says
                        // whether it syncs now or when the network returns.
                        if(CommonUtils.checkNetworkConnected(TakeExamMarks.this)) {
                            Toast.makeText(TakeExamMarks.this, R.string.data_save_background, Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(TakeExamMarks.this, R.string.data_saved_network_connected_sync, Toast.LENGTH_LONG).show();
                        }
                        alert.dismiss();
                    } else {
                        Toast.makeText(TakeExamMarks.this, getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
                        alert.dismiss();
                    }


                }
            });
            alert_dialog_builder.setView(add_sms_alert_view);
            alert_dialog_builder.setCancelable(true);
            alert = alert_dialog_builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a row to the "marks" table through CommonUtils. exam_marks_add_edit is "0" for a new
     * exam and "1" for an edit, and the marks, SMS flags and date go into a JSON string in
     * exam_marks_data. The activity closes after the insert.
     */
    public void insertAttendence(String send_sms, String send_sms_parent, String send_sms_non, boolean isEditable) {
        dbHelper = new DataBaseHelper(this);
        // Seconds since the epoch; a new exam uses it as its exam_marks_id.
        String current_time_stamp = "" + (System.currentTimeMillis() / 1000);
        ContentValues contentValues = new ContentValues();
        if (!isEditable) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            String exam_name = "";
            if (!TextUtils.isEmpty(etExamName.getText().toString())) {
                exam_name = exam_name + etExamName.getText().toString();
            }
            contentValues.put("exam_marks_id", current_time_stamp);
            contentValues.put("exam_marks_add_edit", "0");
            contentValues.put("exam_marks_sms_student", send_sms);
            contentValues.put("exam_marks_parent", send_sms_parent);
            contentValues.put("exam_marks_sms_non", send_sms_non);
            contentValues.put("take_marks_creator", PrefsHelper.getString("user_name", ""));
            contentValues.put("take_marks_user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
            contentValues.put("take_marks_schedul_date", (String) etAttendanceDate.getTag());
            contentValues.put("take_marks_title", exam_name + " " + getString(R.string.exam_results_declared));
            contentValues.put("take_marks_discription", getString(R.string.result_for_exam) + " " + exam_name + " " + getString(R.string.is_declared));
            contentValues.put("take_marks_class_name", etExamClass.getText().toString());
            contentValues.put("take_marks_class_id", (String) etExamClass.getTag());
            contentValues.put("take_marks_start_time", formattedDate);
            contentValues.put("take_marks_time_stamp", CommonUtil.getCurrentTimeStamp());
            JSONObject jsonObject = new JSONObject();
            //offline json create
            try {

                //set user id according to user role;
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("1") || PrefsHelper.getString("role", "0").equalsIgnoreCase("5")) {

                    jsonObject.put("user_id", (String) etTakeExamFaculty.getTag());
                } else {
                    jsonObject.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
                }
                // tempArray must be set before this call, since its length is read here and in the
                // edit branch.
                jsonObject.put("total_sms", tempArray.length() + "");
                jsonObject.put("date", (String) etAttendanceDate.getTag());
                jsonObject.put("send_sms", send_sms);
                jsonObject.put("api_key", "123");
                jsonObject.put("send_sms_parent", send_sms_parent);
                jsonObject.put("send_sms_non", send_sms_non);
                JSONArray array = new JSONArray();

                try {


                    if (!TextUtils.isEmpty(etExamName.getText().toString())) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("exam_name", etExamName.getText().toString());
                        jsonObject1.put("total_marks", etTakeExamTotalMarks.getText().toString());
                        array.put(jsonObject1);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonObject.put("exams", array);
                jsonObject.put("info", tempArray);
                String ids = classSelectesValues1.toString().replace("[", "");
                ids = ids.replace("]", "");
                jsonObject.put("class_ids", ids);

                contentValues.put("exam_marks_data", jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            commonUtil.insertRecord(dbHelper, "marks", contentValues);
            finish();
        } else {
            try {

                contentValues.put("exam_marks_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
                contentValues.put("exam_marks_sms_student", send_sms);
                contentValues.put("exam_marks_parent", send_sms_parent);
                contentValues.put("exam_marks_sms_non", send_sms_non);
                contentValues.put("take_marks_schedul_date", (String) etAttendanceDate.getTag());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", current_time_stamp);
                jsonObject.put("api_key", "123");
                jsonObject.put("date", (String) etAttendanceDate.getTag());
                jsonObject.put("total_sms", tempArray.length() + "");
                jsonObject.put("exam_id", (String) etExamName.getTag());
                jsonObject.put("exam_name", etExamName.getText().toString());
                jsonObject.put("send_sms", send_sms);
                jsonObject.put("send_sms_parent", send_sms_parent);
                jsonObject.put("send_sms_non", send_sms_non);
                jsonObject.put("info", tempArray);
                contentValues.put("exam_marks_data", jsonObject + "");
                contentValues.put("exam_marks_add_edit", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            commonUtil.insertRecord(dbHelper, "marks", contentValues);
            finish();
        }
    }

    /**
     * Returns true when neither the student nor the parent SMS box is checked, or when the stored
     * balance is above 0. For example, a balance of 0 with the parent box checked returns false.
     */
    private boolean isBalanceSufficient(boolean check, boolean check1) {
        int remainBalance = PrefsHelper.getInt("remainingBalance", 0);
        if ((!check1 && !check) || remainBalance > 0) {
            return true;
        }
        return false;
    }

    /**
     * Collects every field into an ExamSubmitObj, stores it in Realm and finishes the activity. It
     * starts SyncProcess to upload when a network is available; otherwise the object stays in
     * Realm.
     */
    public void submitExamMarks(String sms_student, String sms_parent, String sms_non, String markinfo) {
        String exam_total_mark = etTakeExamTotalMarks.getText().toString();
        String year_id = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        String exam_name = etExamName.getText().toString();
        String exam_date = "";
        String faculty_id = "" + etTakeExamFaculty.getTag();
        // The subject tag must hold an Integer; tag 0 is sent as "0" when the exam has no subject.
        String subject_id = String.valueOf((Integer) etExamSubjects.getTag());
        String class_id = String.valueOf(etExamClass.getTag());
        String department_id = String.valueOf(etExamDepartments.getTag());
        String i_id = PrefsHelper.getString("institute_id", "");
        String user_id = PrefsHelper.getString("user112", "");
        String timestamp_key = String.valueOf(System.currentTimeMillis() / 1000);

        //setting values to edit exam obj

        ExamSubmitObj examSubmitObj = new ExamSubmitObj();
        examSubmitObj.setEdit(isInEdit);
        if (etExamName.getTag() != null) {
            examSubmitObj.setExamId(String.valueOf(etExamName.getTag()));
        }
        // A scheduler exam also records its scheduler exam id, read from the name tag as an
        // Integer.
        if (isOpenedFromExamScheduler) {
            examSubmitObj.setFromExamScheduler(isOpenedFromExamScheduler);
            examSubmitObj.setExamSchedulerExamId((Integer) etExamName.getTag());
        }
        examSubmitObj.setI_id(i_id);
        examSubmitObj.setUser_id(user_id);
        examSubmitObj.setSend_sms_non(sms_non);
        examSubmitObj.setSend_sms_parent(sms_parent);
        examSubmitObj.setSend_sms(sms_student);
        examSubmitObj.setData(markinfo);
        // New exams take the time from the date tag and the date from the field text; edit mode
        // sends neither.
        if (!isInEdit) {
            Date date = null;
            try {
                date = dateFormat.parse((String) etAttendanceDate.getTag());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Time and date are formatted with Locale.ENGLISH so the stored strings do not depend
            // on the device locale.
            String exam_time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Date dt = sdf.parse(etAttendanceDate.getText().toString());
                exam_date = sdfs.format(dt);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            examSubmitObj.setExam_time(exam_time);
            examSubmitObj.setExam_date(exam_date);
        }
        examSubmitObj.setTotal_marks(exam_total_mark);
        examSubmitObj.setYear_id(year_id);
        examSubmitObj.setExam_name(exam_name);
        examSubmitObj.setFaculty_id(faculty_id);
        examSubmitObj.setSubject_id(subject_id);
        examSubmitObj.setClass_id(class_id);
        examSubmitObj.setDepartment_id(department_id);
        examSubmitObj.setTimestamp_key(timestamp_key);
        // Joins an open transaction when there is one, otherwise starts its own before storing the
        // object.
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(examSubmitObj);
        realm.commitTransaction();
        // Without a network nothing is sent here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new SyncProcess(TakeExamMarks.this, false).execute(TakeExamMarks.this);
        }
        finish();
    }


}
