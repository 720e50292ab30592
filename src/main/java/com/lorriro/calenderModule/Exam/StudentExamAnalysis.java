/*
 * Lets the user choose a date range and a department, with optional class and subject filters,
 * then posts the range and department to an exam-analysis endpoint and shows the returned counts,
 * average percentage and a searchable exam list. onCreate reads departments from local storage and
 * preselects the one whose id matches the saved department id. One AdapterClass runs the
 * department, class and subject dialogs. Picking classes rebuilds the subject list and resets the
 * subject selection. The department id and the ISO dates ride on the input fields as view tags,
 * and viewExamList reads them back when it builds the request.
 */
package com.lorriro.calenderModule.Exam;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.SubjectResponse;
import app.model.YearMapping;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentExamAnalysis extends BaseActivity implements View.OnClickListener {

    /**
     * The two date fields show formatted text and keep the ISO-formatted date in their tag, which
     * is what gets sent. The department field shows the name and keeps the department id, an
     * Integer, in its tag; the class lookups cast that tag back to Integer.
     */
    private EditText etExamAnalysisFromDate, etExamAnalysisToDate, etResultAnalysisDepartment, etResultAnalysisClass, etResultAnalysisSubject;
    private Button btExamAnalysisSubmit;
    private TextView tvTotalTaken, tvTotalAvg;
    private LinearLayout llExamDetail, llLabels;
    private NestedScrollView nsvExamAnalysis;
    /**
     * Shared by the initial default and every date pick, so each picker opens on the date last
     * chosen in either field.
     */
    private Calendar mCalendar;
    private RecyclerView rvExamAnalysisList;
    private String TAG = "StudentExamAnalysis";
    private ListView lvExamAnalysisStudentWise;
    private StudentExamListAdapter studentExamListAdapter;
    /**
     * Holds whichever selection dialog was opened last; OK, Cancel and row-click handlers all
     * dismiss through this reference.
     */
    private AlertDialog alert;
    private RealmResults<YearMapping> offlineUserResponses = null;
    private RealmList<OfflineDepartmentResponse> departmentResponses = new RealmList<>();
    /**
     * Departments from every year mapping of the institute, flattened into one list; a department
     * listed under several mappings appears once per mapping.
     */
    private List<OfflineDepartmentResponse> departmentResponseList;
    /**
     * Chosen class ids and subject ids, kept as strings so they can be compared directly with the
     * ""+id strings the adapter builds.
     */
    private List<String > finalSelectedClassList, finalSelectedSubjectList;
    /**
     * Rebuilt by updateSubjectList from the selected classes; it is the source list for the
     * subject dialog and for its all-subjects check.
     */
    private List<SubjectModel> subjectList;
    /**
     * Adapter of the class or subject dialog currently open; the OK handlers read the ticked ids
     * from it, and the subject dialog sets it back to null when it closes.
     */
    private AdapterClass adapterClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_exam_analysis);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        departmentResponseList = new ArrayList<>();
        etExamAnalysisFromDate = findViewById(R.id.etExamAnalysisFromDate);
        etExamAnalysisFromDate.setOnClickListener(this);
        etExamAnalysisToDate = findViewById(R.id.etExamAnalysisToDate);
        etExamAnalysisToDate.setOnClickListener(this);
        etResultAnalysisDepartment = findViewById(R.id.etResultAnalysisDepartment);
        etResultAnalysisDepartment.setOnClickListener(this);
        etResultAnalysisClass = findViewById(R.id.etResultAnalysisClass);
        etResultAnalysisClass.setOnClickListener(this);
        etResultAnalysisSubject = findViewById(R.id.etResultAnalysisSubject);
        etResultAnalysisSubject.setOnClickListener(this);
        btExamAnalysisSubmit = findViewById(R.id.btExamAnalysisSubmit);
        btExamAnalysisSubmit.setOnClickListener(this);
        nsvExamAnalysis = findViewById(R.id.nsvExamAnalysis);
        nsvExamAnalysis.setNestedScrollingEnabled(false);
        llExamDetail = findViewById(R.id.llExamDetail);
        llLabels = findViewById(R.id.llLabels);
        llExamDetail.setVisibility(View.GONE);
        llLabels.setVisibility(View.GONE);

        mCalendar = Calendar.getInstance();
        // Moves the calendar to the first day of the current month, so the from-date defaults to
        // the month start. For example, opening the screen on the 17th pre-fills the 1st of that
        // month as the from-date and today as the to-date.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        rvExamAnalysisList = findViewById(R.id.rvExamAnalysisList);
        lvExamAnalysisStudentWise = findViewById(R.id.lvExamAnalysisStudentWise);

        // Text and tag are written in pairs here and in datePicker; viewExamList casts both date
        // tags to String, so every path that sets a date must also set its tag.
        etExamAnalysisFromDate.setText(CommonUtil.dateFormat.format(mCalendar.getTime()));
        etExamAnalysisFromDate.setTag(CommonUtil.isoDateFormat.format(mCalendar.getTime()));
        etExamAnalysisToDate.setText(CommonUtil.dateFormat.format(System.currentTimeMillis()));
        etExamAnalysisToDate.setTag(CommonUtil.isoDateFormat.format(System.currentTimeMillis()));

        // The stored institute id must parse as an integer, otherwise Integer.valueOf throws and
        // onCreate fails.
        int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        String yearName = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        int deptId = PrefsHelper.getInt("selected_dept_id", 0);
        offlineUserResponses = new DatabaseHelper().getInstituteExams(instituteId);

        // Appends each mapping's department items in result order; this flattened list is what
        // both the department dialog and the id lookups search.
        for (int i = 0; i < offlineUserResponses.size(); i++) {

            departmentResponseList.addAll(offlineUserResponses.get(i).getItems());
        }
        finalSelectedClassList = new ArrayList<>();
        finalSelectedSubjectList = new ArrayList<>();
        subjectList = new ArrayList<>();

        // Preselects the department whose id equals the saved one. If nothing matches, for example
        // when the saved id is 0 and no department has that id, the department field stays empty
        // and Submit asks the user to choose one.
        if (departmentResponseList != null && departmentResponseList.size() > 0){

            for (int j = 0; j < departmentResponseList.size(); j++) {

                if (departmentResponseList.get(j).getId() == deptId) {
                    updateDepartmentList(departmentResponseList.get(j));
                }
            }
        }
        tvTotalTaken = findViewById(R.id.tvTotalTaken);
        rvExamAnalysisList.setNestedScrollingEnabled(false);
        tvTotalAvg = findViewById(R.id.tvTotalAvg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.exam_analysis_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the POST parameters from the stored user and institute values and from the field
     * tags, shows a progress dialog, and fills the summary views and list when the reply arrives.
     * classroom_ids is always sent as "0", and the class and subject selections are not part of
     * the request.
     */
    public void viewExamList() {

        final Map<String, String> params = new HashMap<>();

        // Role "4" takes its user_id from a different stored key than every other role.
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {

            params.put("user_id", PrefsHelper.getString("userId1", ""));
        } else {

            params.put("user_id", PrefsHelper.getString("user112", ""));
        }
        params.put("classroom_ids", "0");
        // The department tag is set together with its text, so Submit's non-empty-text check
        // ensures a department id is present here.
        params.put("department_ids", String.valueOf(etResultAnalysisDepartment.getTag()));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("start_date", (String) etExamAnalysisFromDate.getTag());
        params.put("end_date", (String) etExamAnalysisToDate.getTag());

        CommonUtils.showProgressDialog(this, getString(R.string.get_data));

        ReportingJsonRequest jsonReq = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/examscheduler/exam_analysis"),
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                CommonUtils.dismissProgressDialog();

                // Only status 0 updates the screen; any other status just closes the progress
                // dialog and shows no message.
                if (response != null && response.optInt("status") == 0) {

                    // Shows appeared versus total, for example appeared_in 7 and total_exam "10"
                    // display as "7/10".
                    tvTotalTaken.setText(response.optInt("appeared_in") + "/" + response.optString("total_exam"));
                    llExamDetail.setVisibility(View.VISIBLE);
                    llLabels.setVisibility(View.VISIBLE);
                    double percentage = response.optDouble("percentage", 0);
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

                    // "#.##" rounds to at most two decimals and drops trailing zeros, and the
                    // result is parsed back to a double. For example 72.456 becomes 72.46 and
                    // shows as "72.46 / 100%", while 80 becomes 80.0 and shows as "80.0 / 100%".
                    double afterDecimal = Double.parseDouble(decimalFormat.format(percentage));
                    tvTotalAvg.setText(afterDecimal + " / 100%");

                    JSONArray data = response.optJSONArray("data");

                    // A new adapter is set only when data has entries; a reply with an empty
                    // list clears the previously shown list.
                    if (data != null && data.length() > 0) {

                        rvExamAnalysisList.setLayoutManager(new LinearLayoutManager(StudentExamAnalysis.this));
                        studentExamListAdapter = new StudentExamListAdapter(data, StudentExamAnalysis.this);
                        rvExamAnalysisList.setAdapter(studentExamListAdapter);
                    } else {
                        rvExamAnalysisList.setAdapter(null);
                        studentExamListAdapter = null;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showNoInternetToast(StudentExamAnalysis.this);
            }
        });
        // 20-second timeout with zero retries, so each submit sends the POST exactly once.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonReq, "Exam Analysis");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) onBackPressed();
        else if (item.getItemId() == R.id.action_exam_analysis) {

            // The query listener is attached when the search item is selected. Text typed before
            // any successful load is ignored because studentExamListAdapter is still null; after
            // that, the lowercased query is passed to its filter.
            SearchView searchView = (SearchView) item.getActionView();

            if (searchView != null) {

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {

                        //Do searching
                        if (studentExamListAdapter != null)
                            studentExamListAdapter.getFilter().filter(s.toLowerCase());

                        // Returning true marks the text change as handled.
                        return true;
                    }
                });
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // Clicks are gated in order: the to-date needs a from-date, class needs a department,
        // subject needs department and class, and Submit needs both dates and a department. Class
        // and subject are never required.
        switch (view.getId()) {

            case R.id.etExamAnalysisFromDate:
                datePicker(true);
                break;

            case R.id.etExamAnalysisToDate:
                if (TextUtils.isEmpty(etExamAnalysisFromDate.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                } else {
                    datePicker(false);
                }
                break;

            case R.id.etResultAnalysisDepartment:
                 // The department list is created in onCreate, so this check only fails if that
                 // list is replaced with null.
                 if (departmentResponseList != null)  openDepartmentSelectionDialog();
                break;

            case R.id.etResultAnalysisClass:
                if (TextUtils.isEmpty(etResultAnalysisDepartment.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;

            case R.id.etResultAnalysisSubject:
                if (TextUtils.isEmpty(etResultAnalysisDepartment.getText().toString())){
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etResultAnalysisClass.getText().toString())){
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }
                break;

            case R.id.btExamAnalysisSubmit:
                if (TextUtils.isEmpty(etExamAnalysisFromDate.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etExamAnalysisToDate.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etResultAnalysisDepartment.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else viewExamList();
                break;
        }
    }

    /**
     * Shows departments as plain rows with OK and Cancel hidden; tapping a row, in AdapterClass
     * mode 3, sets the department and dismisses the dialog through alert. Any exception while
     * building the dialog is printed and the dialog is not shown. Choosing a department here
     * clears the class and subject text and lists.
     */
    private void openDepartmentSelectionDialog() {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);

            TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setText(getString(R.string.select_department));
            ListView lvDialogClass = dialogView.findViewById(R.id.lvDialogClass);

            lvDialogClass.setAdapter(new AdapterClass(this, 3, departmentResponseList));
            CommonUtils.setListViewHeightToContent(lvDialogClass);
            builder.setCancelable(true);

            alert = builder.create();
            alert.show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * A null department hides the department field entirely instead of clearing it.
     */
    private void updateDepartmentList(OfflineDepartmentResponse offlineDepartmentResponse) {

        if (offlineDepartmentResponse != null) {
            etResultAnalysisDepartment.setText(offlineDepartmentResponse.getName());
            etResultAnalysisDepartment.setTag(offlineDepartmentResponse.getId());
        } else {
            etResultAnalysisDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the department whose id equals the field tag; if none matches, the empty
     * OfflineDepartmentResponse created first is used. The classroom results of that department,
     * with the rights condition applied, drive the dialog rows, the all-classes label and the
     * id-to-name lookup on OK.
     */
    private void openClassSelectionDialog() {

        OfflineDepartmentResponse offlineDepartmentResponse = new OfflineDepartmentResponse();

        if (departmentResponseList != null && departmentResponseList.size() > 0) {

            for (int j = 0; j < departmentResponseList.size(); j++) {

                if (departmentResponseList.get(j).getId() == (Integer) etResultAnalysisDepartment.getTag()) {
                    offlineDepartmentResponse = departmentResponseList.get(j);
                }
            }
        }

        RealmQuery<OfflineClassroomResponse> realmQuery = offlineDepartmentResponse.getClassrooms().where();
        realmQuery.contains("rights", "3");
        final RealmResults<OfflineClassroomResponse> offlineClassList = realmQuery.findAll();

        if (offlineClassList != null && offlineClassList.size() > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

            // OK copies the adapter's ticked ids into finalSelectedClassList, labels the field,
            // rebuilds the subject list, and dismisses. If no class is ticked, a toast appears and
            // the dialog stays open.
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (adapterClass != null) {

                        List<String> selectedClassList = adapterClass.getSelectedClassList();

                        if (selectedClassList != null && selectedClassList.size() > 0) {

                            finalSelectedClassList.clear();
                            finalSelectedClassList.addAll(selectedClassList);

                            // Choosing every class shows the all-classes label. Otherwise names
                            // are joined in list order with a trailing space each; for example,
                            // with classes A, B and C, ticking B and C gives "B C ".
                            if (finalSelectedClassList.size() == offlineClassList.size()) {
                                etResultAnalysisClass.setText(getString(R.string.all_classes));
                            } else {

                                StringBuilder classStringBuilder = new StringBuilder();

                                for (int j = 0; j < offlineClassList.size(); j++) {

                                    if (finalSelectedClassList.contains("" + offlineClassList.get(j).getClassId())) {
                                        classStringBuilder.append(offlineClassList.get(j).getClassName() + " ");
                                    }
                                }
                                etResultAnalysisClass.setText(classStringBuilder.toString());
                            }
                            // Must run after finalSelectedClassList is updated, since
                            // updateSubjectList queries by those ids and reselects every subject
                            // it finds.
                            updateSubjectList();
                            alert.dismiss();
                        } else {
                            Toast.makeText(StudentExamAnalysis.this, StudentExamAnalysis.this.getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });

            TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setText(getString(R.string.select_class));
            ListView lvDialogClass = dialogView.findViewById(R.id.lvDialogClass);

            // Mode 0 starts from a copy of finalSelectedClassList, so reopening the dialog shows
            // earlier ticks, and Cancel leaves the saved selection untouched.
            lvDialogClass.setAdapter(adapterClass = new AdapterClass(0, offlineClassList, this));
            CommonUtils.setListViewHeightToContent(lvDialogClass);
            builder.setCancelable(true);

            alert = builder.create();
            alert.show();
        } else {
            // When the department has no classrooms left after the rights condition, a notice
            // dialog is shown instead of the picker.
            NetworkUtils.showNoClassesDialog(this);
        }
    }

    /**
     * Collects the subjects of every selected classroom in the current department into subjectList
     * and selects all of them, so the subject field reads all subjects. If none are found, the
     * subject field is cleared and hidden.
     */
    private void updateSubjectList() {

        if (departmentResponseList != null && departmentResponseList.size() > 0) {

            OfflineDepartmentResponse offlineDepartmentResponse = new OfflineDepartmentResponse();

            for (int j = 0; j < departmentResponseList.size(); j++) {

                if (departmentResponseList.get(j).getId() == (Integer) etResultAnalysisDepartment.getTag()) {
                    offlineDepartmentResponse = departmentResponseList.get(j);
                }
            }
            if (offlineDepartmentResponse != null) {


                RealmQuery<OfflineClassroomResponse> realmQuery = offlineDepartmentResponse.getClassrooms().where();

                // Match any of the selected class ids
                for (int j = 0; j < finalSelectedClassList.size() - 1; j++) {
                    // Every id except the last gets this call followed by v(), and the last id is
                    // added after the loop without it. For example, ids 4, 7 and 9 give h for 4,
                    // v, h for 7, v, then h for 9.
                    realmQuery.equalTo("class_id", Integer.valueOf(finalSelectedClassList.get(j)));
                    realmQuery.or();
                }

                realmQuery.equalTo("class_id", Integer.valueOf(finalSelectedClassList.get(finalSelectedClassList.size() - 1)));
                // Turns the matched classrooms into a new query, so the rights condition is
                // applied only to classrooms already matched by class id.
                realmQuery = realmQuery.findAll().where();
                realmQuery.contains("rights", "3");
                final RealmResults<OfflineClassroomResponse> offlineClassroomRespons1es = realmQuery.findAll();

                if (offlineClassroomRespons1es != null) {

                    // Subjects are appended classroom by classroom, skipping ids already added.
                    // For example, two classes with 3 and 2 subjects give 4 entries when both
                    // share one subject.
                    subjectList = new ArrayList<>();
                    finalSelectedSubjectList.clear();

                    for (int j = 0; j < offlineClassroomRespons1es.size(); j++) {

                        RealmList<SubjectResponse> subjectResponseRealmList = offlineClassroomRespons1es.get(j).getSubjects();

                        if (subjectResponseRealmList != null && subjectResponseRealmList.size() > 0) {

                            for (int k = 0; k < subjectResponseRealmList.size(); k++) {

                                if (finalSelectedSubjectList.contains("" + subjectResponseRealmList.get(k).getSubjectId())) continue;
                                SubjectModel subjectModel = new SubjectModel();
                                subjectModel.setSubjectName(subjectResponseRealmList.get(k).getSubjectName());
                                subjectModel.setSubjectId("" + subjectResponseRealmList.get(k).getSubjectId());
                                subjectList.add(subjectModel);
                                // Every collected id is also added to the selection, which matches
                                // the all-subjects label set below.
                                finalSelectedSubjectList.add("" + subjectResponseRealmList.get(k).getSubjectId());
                            }
                        }

                    }

                    if (subjectList != null && subjectList.size() > 0) {
                        etResultAnalysisSubject.setText(getString(R.string.all_subjects));
                        etResultAnalysisSubject.setVisibility(View.VISIBLE);

                    } else {

                        finalSelectedSubjectList.clear();
                        etResultAnalysisSubject.setText("");
                        etResultAnalysisSubject.setVisibility(View.GONE);
                    }
                } else {
                    finalSelectedSubjectList.clear();
                    etResultAnalysisSubject.setText("");
                    etResultAnalysisSubject.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Opens only when subjectList has entries; otherwise tapping the subject field does nothing.
     * OK and Cancel both clear alert and adapterClass after dismissing.
     */
    private void openSubjectSelectionDialog() {

        if (subjectList != null && subjectList.size() > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                    alert = null;
                    adapterClass = null;
                }
            });
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (adapterClass != null) {

                        List<String> selectedSubjectList = adapterClass.getSelectedSubjects();

                        if (selectedSubjectList != null && selectedSubjectList.size() > 0) {

                            StringBuilder subjectStringBuilder = new StringBuilder();

                            if (selectedSubjectList != null) {

                                // Equal sizes show the all-subjects label. Otherwise the names of
                                // the ticked subjects are added in list order, each with a leading
                                // space, for example " Maths Science".
                                if (selectedSubjectList.size() == subjectList.size()) {
                                    subjectStringBuilder.append(StudentExamAnalysis.this.getString(R.string.all_subjects));
                                } else {

                                    for (int j = 0; j < subjectList.size(); j++) {

                                        if (selectedSubjectList.contains("" + subjectList.get(j).getSubjectId())) {
                                            subjectStringBuilder.append(" " + subjectList.get(j).getSubjectName());
                                        }
                                    }
                                }
                            }

                            etResultAnalysisSubject.setText(subjectStringBuilder);
                            // The adapter's own list object becomes finalSelectedSubjectList, so a
                            // later subject dialog starts from a copy of it.
                            finalSelectedSubjectList = selectedSubjectList;

                            alert.dismiss();
                            alert = null;
                            adapterClass = null;
                        } else {
                            Toast.makeText(StudentExamAnalysis.this, StudentExamAnalysis.this.getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setText(getString(R.string.select_subject));
            ListView lvDialogClass = dialogView.findViewById(R.id.lvDialogClass);

            // Mode 2 starts from a copy of finalSelectedSubjectList, so Cancel keeps the previous
            // subject choice.
            lvDialogClass.setAdapter(adapterClass = new AdapterClass(this, 2, subjectList));
            CommonUtils.setListViewHeightToContent(lvDialogClass);
            builder.setCancelable(true);

            alert = builder.create();
            alert.show();

        }
    }

    /**
     * Backs all three selection dialogs, with the mode chosen by forWhat. In mode 0 (classes) and
     * mode 2 (subjects), row 0 is a select-all row and row n shows item n-1. Mode 3 (departments)
     * shows plain rows, and any other mode shows nothing. It writes directly to the activity's
     * department field and alert, and seeds its working selection from the activity's final lists.
     */
    public class AdapterClass extends BaseAdapter {

        private RealmResults<OfflineClassroomResponse> offlineClassList;
        private List<SubjectModel> offlineSubjectList;
        private List<OfflineDepartmentResponse> offlineDepartmentList;
        private int forWhat;

        Activity activity;
        private List<String> selectedSubjectList;
        private List<String> selectedClassList;

        /**
         * Class-mode constructor; the selection is a copy, so ticking boxes changes nothing
         * outside until the dialog's OK copies it back.
         */
        public AdapterClass(int forWhat, RealmResults<OfflineClassroomResponse> offlineClassList, Activity activity) {
            this.activity = activity;
            this.forWhat = forWhat;
            this.offlineClassList = offlineClassList;
            selectedClassList = new ArrayList<>();
            selectedClassList.addAll(finalSelectedClassList);
        }

        /**
         * Mode 3 treats the list as departments; any other mode treats it as subjects and copies
         * the current subject selection. The casts are unchecked, so the caller must pass the list
         * type that matches the mode.
         */
        public AdapterClass(Activity activity, int forWhat, List<?> offlineList) {

            if (forWhat == 3) {

                offlineDepartmentList = (List<OfflineDepartmentResponse>) offlineList;
                this.activity = activity;
                this.forWhat = forWhat;

            } else {

                offlineSubjectList = (List<SubjectModel>) offlineList;
                selectedSubjectList = new ArrayList<>();
                selectedSubjectList.addAll(finalSelectedSubjectList);
                this.activity = activity;
                this.forWhat = forWhat;
            }
        }

        @Override
        public int getCount() {

            // The extra row in modes 0 and 2 is the select-all row; for example, 4 classes give 5
            // rows.
            if (forWhat == 3) {
                return offlineDepartmentList.size();
            } else if (forWhat == 0) {
                return offlineClassList.size() + 1;
            } else if (forWhat == 2) {
                return offlineSubjectList.size() + 1;
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {

            if (forWhat == 3) {
                return offlineDepartmentList.get(position);
            }
            else if (forWhat == 0) {

                return offlineClassList.get(position);

            } else if (forWhat == 2) {

                return offlineSubjectList.get(position + 1);
            }

            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public List<String> getSelectedClassList() {
            return selectedClassList;
        }

        public List<String> getSelectedSubjects() {
            return selectedSubjectList;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ExamAnalysisViewHolder examAnalysisViewHolder;

            // Rows are recycled through a holder stored in the view tag, so every branch below
            // must reset visibility, text, checked state and listeners on each bind.
            if (view == null) {

                view = LayoutInflater.from(activity).inflate(R.layout.element_select_class, parent, false);
                examAnalysisViewHolder = new ExamAnalysisViewHolder();

                examAnalysisViewHolder.cbElementClassName = view.findViewById(R.id.cbElementClassName);
                examAnalysisViewHolder.tvElementFacultyName = view.findViewById(R.id.tvElementFacultyName);
                view.setTag(examAnalysisViewHolder);

            } else {

                examAnalysisViewHolder = (ExamAnalysisViewHolder) view.getTag();
            }
            if (forWhat == 0) {

                examAnalysisViewHolder.cbElementClassName.setVisibility(View.VISIBLE);
                examAnalysisViewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);

                if (position == 0) {
                    examAnalysisViewHolder.tvElementFacultyName.setText(getString(R.string.all_classes));
                } else {
                    examAnalysisViewHolder.tvElementFacultyName.setText(offlineClassList.get(position - 1).getClassName());
                }
                // The listener is set again on every bind because a recycled row may have belonged
                // to another position; position is captured as final for the click.
                examAnalysisViewHolder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Row 0 first clears the selection, then adds every class id only if its
                        // box is now checked, so unticking it leaves nothing selected. Other rows
                        // toggle their own id. Each change redraws the list so the select-all box
                        // stays in step.
                        if (position == 0) {
                            selectedClassList.clear();

                            if (examAnalysisViewHolder.cbElementClassName.isChecked()) {
                                for (int j = 0; j < offlineClassList.size(); j++) {

                                    selectedClassList.add("" + offlineClassList.get(j).getClassId());
                                }
                            }
                            notifyDataSetChanged();
                        } else {

                            if (selectedClassList.contains("" + offlineClassList.get(position - 1).getClassId())) {
                                selectedClassList.remove("" + offlineClassList.get(position - 1).getClassId());
                            } else {
                                selectedClassList.add("" + offlineClassList.get(position - 1).getClassId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                // The select-all box is checked only when every class is selected. For example,
                // with 3 classes and all 3 ids ticked it is checked; unticking one leaves 2 and
                // clears it.
                if (position == 0) {

                    if (selectedClassList.size() == offlineClassList.size()) {
                        examAnalysisViewHolder.cbElementClassName.setChecked(true);
                    } else {
                        examAnalysisViewHolder.cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedClassList.contains("" + offlineClassList.get(position - 1).getClassId())) {
                        examAnalysisViewHolder.cbElementClassName.setChecked(true);
                    } else {
                        examAnalysisViewHolder.cbElementClassName.setChecked(false);
                    }

                }
            } else if (forWhat == 3) {

                examAnalysisViewHolder.cbElementClassName.setVisibility(View.GONE);
                examAnalysisViewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);


                // The department currently in the field is drawn in the primary colour; its id is
                // compared with the Integer tag on the department field.
                if (etResultAnalysisDepartment.getTag() != null && offlineDepartmentList.get(position).getId() == (Integer) etResultAnalysisDepartment.getTag()) {
                    examAnalysisViewHolder.tvElementFacultyName.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                examAnalysisViewHolder.tvElementFacultyName.setText(offlineDepartmentList.get(position).getName());

                // Any tap on the whole row picks the department and closes the dialog through
                // alert, which holds the department dialog while it is open.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etResultAnalysisDepartment.setText(offlineDepartmentList.get(position).getName());
                        etResultAnalysisDepartment.setTag(offlineDepartmentList.get(position).getId());
                        finalSelectedClassList.clear();
                        etResultAnalysisClass.setText("");
                        finalSelectedSubjectList.clear();
                        subjectList.clear();
                        etResultAnalysisSubject.setText("");

                        alert.dismiss();
                    }
                });

            } else {

                examAnalysisViewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);
                examAnalysisViewHolder.cbElementClassName.setVisibility(View.VISIBLE);
                examAnalysisViewHolder.cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (position == 0) {

                            // Select-all adds only ids that are not already selected, so it
                            // creates no duplicates. Unticking it clears the whole selection.
                            if (examAnalysisViewHolder.cbElementClassName.isChecked()) {

                                for (int j = 0; j < offlineSubjectList.size(); j++) {

                                    if (!selectedSubjectList.contains("" + offlineSubjectList.get(j).getSubjectId())) {

                                        selectedSubjectList.add("" + offlineSubjectList.get(j).getSubjectId());
                                    }
                                }
                            } else {
                                selectedSubjectList.clear();
                            }

                            notifyDataSetChanged();
                        } else {

                            if (selectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getSubjectId())) {
                                selectedSubjectList.remove("" + offlineSubjectList.get(position - 1).getSubjectId());
                            } else {
                                selectedSubjectList.add("" + offlineSubjectList.get(position - 1).getSubjectId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                if (position == 0) {

                    // The select-all box is unchecked while fewer subjects are selected than
                    // listed, and checked when the counts are equal.
                    if (selectedSubjectList.size() < offlineSubjectList.size()) {
                        examAnalysisViewHolder.cbElementClassName.setChecked(false);
                    }
                    else if (selectedSubjectList.size() == offlineSubjectList.size()) {
                        examAnalysisViewHolder.cbElementClassName.setChecked(true);
                    }

                } else if (position > 0) {
                    if (selectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getSubjectId())) {
                        examAnalysisViewHolder.cbElementClassName.setChecked(true);
                    } else {
                        examAnalysisViewHolder.cbElementClassName.setChecked(false);
                    }
                }

                if (position == 0) {
                    examAnalysisViewHolder.tvElementFacultyName.setText(getString(R.string.all_subjects));
                } else {
                    examAnalysisViewHolder.tvElementFacultyName.setText(offlineSubjectList.get(position - 1).getSubjectName());
                }

            }
            return view;
        }

        private class ExamAnalysisViewHolder {

            private TextView tvElementFacultyName;
            private CheckBox cbElementClassName;
        }
    }

    /**
     * which_date true edits the from-date and false edits the to-date. The picker opens at
     * mCalendar's date, and its limits are set before it is shown.
     */
    public void datePicker(final boolean which_date) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                // Writes the pick into the shared calendar, so the next picker, for either field,
                // opens on this date.
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (which_date) {

                    etExamAnalysisFromDate.setText(CommonUtil.dateFormat.format(mCalendar.getTime()));
                    etExamAnalysisFromDate.setTag(CommonUtil.isoDateFormat.format(mCalendar.getTime()));

                } else {

                    etExamAnalysisToDate.setText(CommonUtil.dateFormat.format(mCalendar.getTime()));
                    etExamAnalysisToDate.setTag(CommonUtil.isoDateFormat.format(mCalendar.getTime()));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        final Calendar calendarCurrent = Calendar.getInstance();
        if (which_date) {

            // The from-date can be no later than tomorrow; the additions of 0 years and 0 months
            // leave the date unchanged.
            calendarCurrent.add(Calendar.DAY_OF_MONTH, 1);
            calendarCurrent.add(Calendar.YEAR, 0);
            calendarCurrent.add(Calendar.MONTH, 0);
            datePickerDialog.getDatePicker().setMaxDate(calendarCurrent.getTime().getTime());
        } else {

            Calendar calendarFromDate = Calendar.getInstance();
            Date dateFrom = calendarFromDate.getTime();
            try {
                // The to-date cannot be earlier than the from-date stored in the tag; if that tag
                // fails to parse, the current time is used as the minimum instead.
                dateFrom = CommonUtil.isoDateFormat.parse((String) etExamAnalysisFromDate.getTag());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendarFromDate.add(Calendar.DAY_OF_MONTH, 0);
            calendarFromDate.setTime(dateFrom);
            datePickerDialog.getDatePicker().setMinDate(dateFrom.getTime());

            Calendar calendarReference = Calendar.getInstance();
            calendarReference.add(Calendar.DAY_OF_MONTH, 0);
            calendarReference.add(Calendar.YEAR, 0);
            calendarReference.add(Calendar.MONTH, -1);

            // Compares the from-date with one month ago. For example, on 15 March a from-date of
            // 10 February is at or before 15 February, so the maximum becomes now. A from-date of
            // 1 March takes the other branch, which allows up to 16 March.
            if (calendarFromDate.getTime().getTime() <= calendarReference.getTime().getTime()) {

                calendarFromDate.add(Calendar.MONTH, 1);
                Date maxDate = calendarFromDate.getTime();
                maxDate = new Date();

                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
            } else {
                calendarCurrent.add(Calendar.DAY_OF_MONTH, 1);
                calendarCurrent.add(Calendar.YEAR, 0);
                calendarCurrent.add(Calendar.MONTH, 0);
                datePickerDialog.getDatePicker().setMaxDate(calendarCurrent.getTime().getTime());
            }
        }
        datePickerDialog.show();
    }

    /**
     * Subject row data for the subject dialog; the id is kept as a string so it matches the string
     * ids in the selection lists.
     */
    private class SubjectModel {

        private String subjectName, subjectId;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
