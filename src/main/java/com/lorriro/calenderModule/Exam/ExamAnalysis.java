/*
 * Lets staff pick one of their classes and shows that class's exams over the last 90 days. A tap
 * on the class field calls getClassList, which fetches the classes and shows their names in a
 * dialog. The choice sets the field's text and calls getAnalysis with that class_id. getAnalysis
 * posts the date range and ids and fills the summary line and the exam list from the reply.
 * Nothing loads until a class is chosen.
 */
package com.lorriro.calenderModule.Exam;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.storage.prefs.PrefsHelper;

/**
 * Exam analysis for staff (students and parents get StudentExamAnalysis): the exams of one class
 * in the last 90 days (examscheduler/exam_analysis with the class as classroom_ids), how many
 * were held and the class's average percentage, and the list of exams.
 */
public class ExamAnalysis extends BaseActivity {

    /**
     * tvExamAnalysisClass doubles as the picker: a tap opens the class dialog and its text shows
     * the chosen class name.
     */
    private TextView tvExamAnalysisClass, tvExamAnalysisSummary;
    private RecyclerView rvExamAnalysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_analysis);
        setTitle(R.string.p2_exam_analysis);
        tvExamAnalysisClass = findViewById(R.id.tvExamAnalysisClass);
        tvExamAnalysisSummary = findViewById(R.id.tvExamAnalysisSummary);
        rvExamAnalysis = findViewById(R.id.rvExamAnalysis);
        rvExamAnalysis.setLayoutManager(new LinearLayoutManager(this));
        // No analysis is fetched when the screen opens; everything starts from this tap.
        tvExamAnalysisClass.setOnClickListener(v -> getClassList());
    }

    private void getClassList() {
        // Offline, the tap does nothing and shows no message.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "125");
        params.put("created", "1");
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, AppConfig.calendarUrl + "get_class_list.php", params, response -> {
            JSONArray info = response == null ? null : response.optJSONArray("info");
            // No classes, or a reply without info, means no dialog opens.
            if (info == null || info.length() == 0) {
                return;
            }
            // names is indexed like info, so the dialog's which picks the matching class_id.
            String[] names = new String[info.length()];
            for (int i = 0; i < info.length(); i++) {
                names[i] = info.optJSONObject(i).optString("class_name");
            }
            new AlertDialog.Builder(this).setTitle(R.string.select_class).setItems(names, (dialog, which) -> {
                tvExamAnalysisClass.setText(names[which]);
                getAnalysis(info.optJSONObject(which).optString("class_id"));
            }).show();
        }, error -> {
        });
        // Errors are dropped without a message; the timeout is 20 seconds and there are no
        // retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getClassList");
    }

    /**
     * Runs once per class choice; each good reply replaces the summary and the list.
     */
    void getAnalysis(String classId) {
        // Locale.ENGLISH keeps ASCII digits in the dates whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Both ends carry the current time of day, but only the yyyy-MM-dd part is sent, so the
        // range is whole days from 90 days back through today.
        start.add(Calendar.DAY_OF_YEAR, -90);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", ""));
        params.put("classroom_ids", classId);
        params.put("department_ids", "0");
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        // selected_year_id is sent as "0" when none is stored.
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("start_date", format.format(start.getTime()));
        params.put("end_date", format.format(end.getTime()));
        showProgressDialog();
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/examscheduler/exam_analysis"), params, response -> {
            hideProgressDialog();
            if (response != null && response.optInt("status") == 0) {
                // The percentage shows at most two decimals: 72.456 shows as 72.46 and 80.0 as 80.
                tvExamAnalysisSummary.setText(getString(R.string.exam_analysis_summary, response.optString("total_exam"),
                        new DecimalFormat("#.##").format(response.optDouble("percentage"))));
                JSONArray data = response.optJSONArray("data");
                // A missing data array gives an empty list, which clears exams shown for an
                // earlier class.
                rvExamAnalysis.setAdapter(new StudentExamListAdapter(data == null ? new JSONArray() : data, this));
            } else {
                // Only the summary changes here; the list from an earlier class stays in place.
                tvExamAnalysisSummary.setText(R.string.no_exam_found);
            }
        }, error -> hideProgressDialog());
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "examAnalysis");
    }
}
