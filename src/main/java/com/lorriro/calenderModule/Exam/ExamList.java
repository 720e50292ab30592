/*
 * Shows the exams returned by a POST request as a list that the user can narrow by class, by a
 * start date and by a text search on exam name, and hands a chosen exam back to the calling
 * activity. onCreate wires the views and calls getClassList, whose response handler stores the
 * full array in jsonArrayData and calls examClassName to fill the list and the class spinner.
 * Spinner selections and the From date picker rebuild dataArray from jsonArrayData and install a
 * new AdapterClass in the adapterClass field, which the search box then filters by exam name.
 * Tapping a row or its edit button returns that exam's JSON as the activity result and finishes
 * the screen.
 */
package com.lorriro.calenderModule.Exam;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, spinner-selection and Volley listener, though getClassList gives its
 * request separate anonymous response and error listeners rather than these methods.
 */
public class ExamList extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener, AdapterView.OnItemSelectedListener {
    private EditText etAttendanceFromDate;
    private EditText etAttendanceToDate;
    private EditText etAttendanceSearch;
    private Spinner etAttendanceClass;
    private ListView lvAttendanceList;
    private Button btAttendanceSubmit;
    /**
     * Full exam array from the last successful response, null until one arrives; onClick checks it
     * before opening the From picker, and both filter methods read from it rather than from
     * dataArray.
     */
    private JSONArray jsonArrayData;
    /**
     * Holds "FromDate" or "ToDate", set in onClick before datePicker runs; datePicker reads it
     * both to choose the dialog's bounds and, on selection, to decide which field receives the
     * date.
     */
    private String which_date;
    /**
     * Shared by every picker: it seeds the dialog's starting date and is overwritten by each
     * selection, so a reopened picker starts at the last date chosen.
     */
    private Calendar mCalendar = null;
    /**
     * Exams kept by the most recent class or date filter, rebuilt from an empty array on each
     * call.
     */
    private JSONArray dataArray;
    /**
     * Spinner labels: the localized all label first, then each distinct class name in the order it
     * is first seen.
     */
    private ArrayList<String> class_name;
    private static final String TAG = ExamList.class.getSimpleName();
    private LinearLayout llExamListDate;
    private LinearLayout llExamListClass;
    /**
     * Adapter the search box filters; it stays null until listFillBySpinner or listFillByDate has
     * run.
     */
    private AdapterClass adapterClass;
    private TextView tvNoExamFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts at the current time, so the first picker opens on today.
        mCalendar = Calendar.getInstance();
        etAttendanceFromDate = (EditText) findViewById(R.id.etAttendanceFromDate);
        etAttendanceToDate = (EditText) findViewById(R.id.etAttendanceToDate);
        etAttendanceClass = (Spinner) findViewById(R.id.etClass);
        lvAttendanceList = (ListView) findViewById(R.id.lvAttendanceList);
        btAttendanceSubmit = (Button) findViewById(R.id.btAttendanceSubmit);
        etAttendanceFromDate.setOnClickListener(this);
        btAttendanceSubmit.setOnClickListener(this);
        llExamListDate = (LinearLayout) findViewById(R.id.llExamListDate);
        llExamListClass = (LinearLayout) findViewById(R.id.llExamListClass);
        etAttendanceClass.setOnItemSelectedListener(this);
        etAttendanceToDate.setOnClickListener(this);
        tvNoExamFound = (TextView) findViewById(R.id.tvNoExamFound);
        // Items come from AdapterClass.getItem as JSONObjects, so a row tap passes the whole exam
        // record to editData.
        lvAttendanceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                JSONObject jsonObject = (JSONObject) parent.getItemAtPosition(position);
                editData(ExamList.this, jsonObject);
            }
        });

        // Until this request succeeds jsonArrayData stays null, which blocks the From date picker.
        getClassList();
        // Force the overflow menu even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Puts the exam into a string extra named jsonObject, because an Intent cannot carry a
     * JSONObject itself, then finishes with RESULT_OK so the caller gets it in its result
     * callback. It is static so the adapter's edit button can call it with its own activity
     * reference.
     */
    public static void editData(Activity activity, JSONObject jsonObject) {
        Intent data = new Intent();
        data.putExtra("jsonObject", jsonObject.toString());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Opens a date dialog whose bounds depend on which_date: the From picker cannot go past now,
     * while the To picker runs from now to 30 days after the date in the From field. Choosing a
     * From date also refilters the list through listFillByDate; choosing a To date only fills in
     * its field.
     */
    public void datePicker() {
        final DatePickerDialog datePickerDialogSpecialDay = new DatePickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int selectedYear,
                                  final int selectedMonth, final int selectedDay) {
                ExamList.this.mCalendar.set(Calendar.YEAR, selectedYear);
                mCalendar.set(Calendar.MONTH, selectedMonth);
                mCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                if (which_date.equalsIgnoreCase("FromDate")) {
                    // The tag holds an unpadded year-month-day string with Calendar's 0-based
                    // month shifted by one, so selectedMonth 0 and selectedDay 5 end in 1-5, while
                    // the visible text goes through CommonUtil.dateFormat.
                    etAttendanceFromDate.setTag(selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);
                    etAttendanceFromDate.setText(CommonUtil.dateFormat.format(mCalendar.getTime()));
                    listFillByDate();
                } else {
                    etAttendanceToDate.setTag(selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);
                    etAttendanceToDate.setText(CommonUtil.dateFormat.format(mCalendar.getTime()));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        if (which_date.equalsIgnoreCase("FromDate")) {
            datePickerDialogSpecialDay.getDatePicker().setMaxDate(System.currentTimeMillis());
        } else {
            // Setting the minimum one second before now keeps today selectable.
            datePickerDialogSpecialDay.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            Calendar c = Calendar.getInstance();
            Date strDate = null;
            try {
                // Read back with the same formatter onDateSet used to write the From field.
                strDate = CommonUtil.dateFormat.parse(etAttendanceFromDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c.setTime(strDate);      // sets calendar time/date
            // For example, a From date on the 10th of a 31-day month gives a maximum on the 9th of
            // the next month.
            c.add(Calendar.DATE, 30);      // adds 30 days
            Date output = c.getTime();

            datePickerDialogSpecialDay.getDatePicker().setMaxDate(output.getTime());
        }

        datePickerDialogSpecialDay.show();
    }

    /**
     * Fills the spinner labels and shows every exam unfiltered. Every item goes into dataArray,
     * but a class name is added only when the exam has a class object and the name is not already
     * listed, so exams in classes A, B, A give the labels all, A, B.
     */
    public void examClassName(JSONArray jsonArray) {
        class_name = new ArrayList<>();
        class_name.add(getString(R.string.all));
        dataArray = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            dataArray.put(jsonObject);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");
            if (jsonObjectClass != null && !class_name.contains(jsonObjectClass.optString("class_name"))) {
                class_name.add(jsonObjectClass.optString("class_name"));
            }
        }
        AdapterClass adapterClass = new AdapterClass(this, jsonArray);
        lvAttendanceList.setAdapter(adapterClass);
        ArrayAdapter spinnerArrayAdapterClass = new ArrayAdapter(this, android.R.layout.simple_spinner_item, class_name);
        spinnerArrayAdapterClass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        etAttendanceClass.setAdapter(spinnerArrayAdapterClass);
    }

    /**
     * Posts the user, institute and academic year ids to the exam list endpoint, with a progress
     * dialog shown until a reply or error arrives. A status of 0 means success: the info array is
     * stored and rendered and the filter rows appear. Any other status, or a null body, hides the
     * list and filter rows and shows the server's msg both as the empty-state text and as a toast.
     */
    public void getClassList() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        mParam.put("i_id", PrefsHelper.getString("institute_id", ""));
        mParam.put("year_id",
                String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));

        AppUtils.logRequest(TAG,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/examscheduler/exam_list"),
                mParam);

        CommonUtils.showProgressDialog(this, getString(R.string.get_data));

        ReportingJsonRequest jsonObjClassRequest = new ReportingJsonRequest(
                Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/examscheduler/exam_list"),
                mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                CommonUtils.dismissProgressDialog();
                if (jsonObject != null && jsonObject.optInt("status") == 0) {
                    jsonArrayData = jsonObject.optJSONArray("info");
                    examClassName(jsonArrayData);
                    llExamListDate.setVisibility(View.VISIBLE);
                    llExamListClass.setVisibility(View.VISIBLE);
                    lvAttendanceList.setVisibility(View.VISIBLE);
                    tvNoExamFound.setVisibility(View.GONE);
                } else {
                    lvAttendanceList.setVisibility(View.GONE);
                    tvNoExamFound.setVisibility(View.VISIBLE);
                    tvNoExamFound.setText(jsonObject != null ? jsonObject.optString("msg") : "");
                    llExamListDate.setVisibility(View.GONE);
                    llExamListClass.setVisibility(View.GONE);
                    Toast.makeText(ExamList.this, "" + (jsonObject != null ? jsonObject.optString("msg") : ""), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error only the filter rows are hidden; the list and the empty-state
                // text keep their previous visibility.
                llExamListDate.setVisibility(View.GONE);
                llExamListClass.setVisibility(View.GONE);
                CommonUtils.dismissProgressDialog();
                CommonUtils.showNoInternetToast(ExamList.this);
            }
        });
        // A 40 second timeout with zero retries, so a slow POST is never sent a second time by
        // Volley.
        jsonObjClassRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        40000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonObjClassRequest,
                "getExamsList");
    }

    /**
     * Keeps exams whose exam_date is on or after the date in the From field, either for the class
     * selected in the spinner or, when the selection reads all in any case, for every class. Both
     * the From text and each exam_date are parsed as yyyy-MM-dd; when either fails to parse, the
     * exception skips the put and that exam is left out.
     */
    public void listFillByDate() {
        dataArray = new JSONArray();
        for (int i = 0; i < jsonArrayData.length(); i++) {
            JSONObject jsonObject = jsonArrayData.optJSONObject(i);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");

            if (jsonObjectClass != null && etAttendanceClass.getSelectedItem().toString().equalsIgnoreCase(jsonObjectClass.optString("class_name"))) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date fromDate = sdf.parse(etAttendanceFromDate.getText().toString());
                    Date examDate = sdf.parse(jsonObject.optString("exam_date"));
                    // compareTo of 0 or more keeps exams on the From date itself: with a From date
                    // of the 10th, exams on the 10th and 11th stay and one on the 9th is dropped.
                    if (examDate.compareTo(fromDate) >= 0) {
                        dataArray.put(jsonObject);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            if (etAttendanceClass.getSelectedItem().toString().equalsIgnoreCase("all")) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date fromDate = sdf.parse(etAttendanceFromDate.getText().toString());
                    Date examDate = sdf.parse(jsonObject.optString("exam_date"));
                    if (examDate.compareTo(fromDate) >= 0) {
                        dataArray.put(jsonObject);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        // A new adapter rather than a data update, because AdapterClass copies its rows into
        // tempList at construction and later searches start from that copy.
        adapterClass = new AdapterClass(ExamList.this, dataArray);
        lvAttendanceList.setAdapter(adapterClass);
    }

    /**
     * Rebuilds the list for the spinner entry at position: All, compared ignoring case, keeps
     * every exam, while any other entry keeps only exams whose class_name matches it, so exams
     * without a class object appear only under All. The From field is then cleared, since this
     * result ignores dates.
     */
    public void listFillBySpinner(int position) {
        dataArray = new JSONArray();
        for (int i = 0; i < jsonArrayData.length(); i++) {

            JSONObject jsonObject = jsonArrayData.optJSONObject(i);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");

            if (etAttendanceClass.getItemAtPosition(position).toString().equalsIgnoreCase("All")) {
                dataArray.put(jsonObject);

            } else {
                if (jsonObjectClass != null && etAttendanceClass.getItemAtPosition(position).toString().equalsIgnoreCase(jsonObjectClass.optString("class_name"))) {
                    dataArray.put(jsonObject);
                }
            }
        }
        adapterClass = new AdapterClass(ExamList.this, dataArray);
        lvAttendanceList.setAdapter(adapterClass);
        etAttendanceFromDate.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendnece_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search_history:
                // The query listener is attached here, when the search action is selected, rather
                // than while the menu is inflated.
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // The adapters built in listFillBySpinner and listFillByDate are stored
                            // in this field, so the search filters the shown list; the adapter
                            // created in examClassName is local and never filtered here.
                            if (adapterClass != null) {
                                // The query is lowercased here and again in performFiltering, and
                                // exam names are lowercased there too, so matching ignores case.
                                adapterClass.getFilter().filter(newText.toLowerCase());
                            }
                            return true;
                        }
                    });
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etAttendanceFromDate:
                which_date = "FromDate";
                // The From picker needs loaded exams because choosing a date filters jsonArrayData
                // at once.
                if (jsonArrayData != null) {
                    datePicker();
                } else {
                    Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.etAttendanceToDate:
                which_date = "ToDate";
                // The To picker needs a From date because its maximum is computed from that
                // field's text.
                if (TextUtils.isEmpty(etAttendanceFromDate.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();

                } else {
                    datePicker();
                }
                break;
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        CommonUtils.dismissProgressDialog();

        if (jsonObject != null && jsonObject.length() > 0) {
            if (jsonObject.optInt("status") == 0) {
                if (jsonObject.optInt("API_key") == 123) {
                    Toast.makeText(this, R.string.generated_, Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                CommonUtils.showNoDataToast(this);
                etAttendanceClass.setPrompt(getString(R.string.no_data));
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        listFillBySpinner(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows exam JSONObjects from data and searches over tempList. Searches replace data with the
     * matches while tempList keeps every row the adapter was built with, so getCount, getItem and
     * getView follow the latest search.
     */
    public class AdapterClass extends BaseAdapter implements Filterable {
        ArrayList<JSONObject> tempList;
        Activity activity;
        private JSONArray data;
        private LayoutInflater inflater = null;
        SearchFilter searchFilter;

        public AdapterClass(Activity a, JSONArray help) {
            // data starts as the given array itself; a search later swaps in a new array.
            data = help;
            activity = a;
            tempList = new ArrayList<>();
            // The search list is built from the help array, so typing a query only searches
            // exams that the class or date filter kept.
            for (int i = 0; i < help.length(); i++) {
                try {
                    tempList.add(help.getJSONObject(i));
                } catch (JSONException e) {

                }
            }
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.length();
        }

        @Override
        public Filter getFilter() {
            if (searchFilter == null) {
                // Created once per adapter, so each adapter a filter method builds gets its own
                // SearchFilter.
                searchFilter = new SearchFilter(this);
            }
            return searchFilter;
        }

        @Override
        public Object getItem(int i) {
            return data.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Views are recycled, so both branches below set the class text, the faculty text and
            // the faculty visibility to clear values left by an earlier exam.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_exam_list, null);
            }
            final JSONObject jsonObject = data.optJSONObject(i);
            TextView tvElementExamName = (TextView) convertView.findViewById(R.id.tvElementExamName);
            tvElementExamName.setText(jsonObject.optString("exam_name"));
            TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");
            if (jsonObjectClass != null) {
                TextView tvElementClassName = (TextView) convertView.findViewById(R.id.tvElementClassName);
                // Class name and exam date share this line, separated by a space.
                tvElementClassName.setText(jsonObjectClass.optString("class_name") + " " + jsonObject.optString("exam_date"));
                tvElementFacultyName.setText(jsonObject.optString("creator_name"));
                tvElementFacultyName.setVisibility(View.VISIBLE);
            } else {
                TextView tvElementClassName = (TextView) convertView.findViewById(R.id.tvElementClassName);
                tvElementClassName.setText("");
                tvElementFacultyName.setText("");
                tvElementFacultyName.setVisibility(View.GONE);
            }
            Button btElementExamListEdit = (Button) convertView.findViewById(R.id.btElementExamListEdit);
            // A new listener is set on every bind, so a recycled row's button edits the exam it
            // now shows rather than the one it showed before.
            btElementExamListEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editData(activity, jsonObject);
                }
            });
            return convertView;
        }

        /**
         * Matches the query as a substring of exam_name; as with any Filter, performFiltering runs
         * on a worker thread and publishResults applies the result on the main thread.
         */
        public class SearchFilter extends Filter {
            AdapterClass adapter;

            public SearchFilter(AdapterClass adapter) {
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence arg0) {
                FilterResults filterResults = new FilterResults();
                arg0 = arg0.toString().toLowerCase();
                List<JSONObject> alist = new ArrayList<>();
                // This searches tempList, the unfiltered copy, so each query starts over from
                // every exam the adapter was built with, and deleting characters widens the
                // results again.
                for (JSONObject filterObject : adapter.tempList) {
                    // For example, the query mat matches an exam named Maths Test, since both
                    // sides are lowercased.
                    if (filterObject.optString("exam_name").toLowerCase().contains(arg0)) {
                        alist.add(filterObject);
                    }
                }
                filterResults.count = alist.size();
                filterResults.values = alist;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence arg0, FilterResults arg1) {
                if (arg1 != null) {
                    // values is always the ArrayList built in performFiltering, so this cast
                    // holds.
                    ArrayList<JSONObject> filterlist = (ArrayList<JSONObject>) arg1.values;
                    // Wrapping the matches in a new JSONArray leaves tempList untouched, so the
                    // full set stays searchable.
                    adapter.data = new JSONArray(filterlist);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
