/*
 * Lists a class's students with mark entries for one exam subject, sortable by name or roll number
 * and filterable by search text, and posts the entered marks to the server. onViewCreated parses
 * the arguments, setupContext builds the adapter with the canFillMarks flag and hides Submit, and
 * populateStudents loads and sorts the students and shows Submit when there is at least one.
 * Submit runs validateMarks and then submitMarks, which sends every student's marks as a JSON
 * array. A response with status 0 finishes the activity.
 */
package com.lorriro.examSchedulerRevised.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.examSchedulerRevised.adapter.ExamScheduleFillMarksAdapter;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.model.ExamSchedulerFillMarks;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamSchedulerFillMarksFragment extends BaseFragment implements StringResultListener {

    /**
     * Tag passed to AppUtils.logRequest when the submit request is logged.
     */
    private static final String TAG = ExamSchedulerFillMarksFragment.class.getSimpleName();
    private Unbinder unbinder;
    private ExamScheduleFillMarksAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private ExamSchedulerFillMarks.DataBean.ClassDetailsBean classDetails;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    private boolean canFillMarks = false;
    /**
     * Upper limit for one student's mark in validateMarks, parsed from the "totalMarks" argument.
     */
    private int totalMarks = 0;
    private int examId, subjectId;
    @BindView(R.id.txtSortBy)
    TextView txtSortBy;
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students = new ArrayList<>();
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> displayedStudents = new ArrayList<>();

    /**
     * Runs from onViewCreated once the arguments are read, so the adapter gets canFillMarks.
     */
    private void setupContext() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemViewCacheSize(displayedStudents.size());
        adapter = new ExamScheduleFillMarksAdapter(context, students, displayedStudents, canFillMarks);
        recyclerView.setAdapter(adapter);
        // Submit stays hidden until populateStudents finds at least one student.
        btnSubmit.setVisibility(View.GONE);
    }

    private void submitMarks() {
        // Returns without a request or progress indicator when there is no connection.
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Role-4 sessions send the student id as inst_user_id; all other sessions send the
        // institute user id.
        if (AppUtils.SessionPrefs.isRole4()) {
            params.put("inst_user_id", AppUtils.SessionPrefs.getStudentId());
        } else {
            params.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        }
        params.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("subject_id", String.valueOf(subjectId));
        // The marks field is the JSON array from buildMarksJson, sent as one string parameter.
        params.put("marks", buildMarksJson().toString());

        showProgress();
        AppUtils.logRequest(TAG, "https://school.example/api/examscheduler_new/store_fill_mark", params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/examscheduler_new/store_fill_mark", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgress();
                        // Only status 0 counts as success: the message is shown and the activity
                        // is finished. Any other or missing status shows the message and keeps the
                        // screen open.
                        if (response.has("status") && response.optInt("status") == 0) {
                            Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else {
                            Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // The progress indicator is hidden on failure as well, before the generic error is
                // shown.
                hideProgress();
                CommonUtils.showError(context);
            }
        });
        // 300000 ms is a five-minute timeout with up to 2 retries; Volley adds timeout times
        // multiplier on each retry, so with 1.0 the timeout doubles to 10 and then 20 minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceInquiryList");
    }

    /**
     * Builds one object per student from the adapter's getAllStudents, for example
     * {"institute_user_id":…,"marks":"45","classroom_id":…}. A JSONException ends the loop, and
     * the entries added so far are returned.
     */
    private JSONArray buildMarksJson() {
        ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students = adapter.getAllStudents();
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < students.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("institute_user_id", students.get(i).getInstitute_user_id());
                jsonObject.put("marks", students.get(i).getMarks());
                jsonObject.put("classroom_id", students.get(i).getClassroom_id());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Marks of "na", "n/a" (any case) or empty are skipped; all others are parsed as doubles. With
     * totalMarks 50, "50" passes, "52.5" fails and "abc" fails through the parse exception. It
     * stops with a toast at the first failing student.
     */
    private boolean validateMarks() {
        ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students = adapter.getAllStudents();
        for (int i = 0; i < students.size(); i++) {
            if (!students.get(i).getMarks().equalsIgnoreCase("na") && !students.get(i).getMarks().equalsIgnoreCase("n/a") && !students.get(i).getMarks().isEmpty()) {
                try {
                    // A mark equal to totalMarks is allowed; only a larger one is rejected.
                    if (Double.valueOf(students.get(i).getMarks()) > totalMarks) {
                        Toast.makeText(activity, "Entered marks should not be greater than total marks of " + students.get(i).getName(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Entered marks should not be greater than total marks of " + students.get(i).getName(), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    public static ExamSchedulerFillMarksFragment newInstance(Bundle bundle) {
        ExamSchedulerFillMarksFragment fragment = new ExamSchedulerFillMarksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs the adapter from setupContext; mode 1 is the roll-number order that the Roll No menu
     * item selects.
     */
    private void populateStudents() {
        // Clearing first keeps a repeated call from doubling the list.
        students.clear();
        displayedStudents.clear();
        students.addAll(classDetails.getStudents());
        displayedStudents.addAll(classDetails.getStudents());
        adapter.sort(1);
        adapter.notifyDataSetChanged();
        if (classDetails.getStudents().size() > 0) {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_exam_scheduler_fill_marks, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null and removes the click listeners that the binding
        // class set.
        unbinder.unbind();
    }


    /**
     * Both clicks come here through the binding class's debounced listeners; Submit sends data
     * only when every mark passes validateMarks.
     */
    @OnClick({R.id.btnSubmit, R.id.txtSortBy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (validateMarks()) {
                    submitMarks();
                }
                break;
            case R.id.txtSortBy:
                showSortMenu(txtSortBy);
                break;
        }
    }

    /**
     * Uses the same menu resource as the result screen but handles only name (mode 0) and roll
     * number (mode 1); any other item is reported as handled and changes nothing.
     */
    public void showSortMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_examschedule_fillmarks_sorting, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.name:
                        txtSortBy.setText(item.getTitle() + " \u25bc");
                        adapter.sort(0);
                        adapter.notifyDataSetChanged();
                        return true;
                    case R.id.roll_no:
                        txtSortBy.setText(item.getTitle() + " \u25bc");
                        adapter.sort(1);
                        adapter.notifyDataSetChanged();
                        return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            classDetails = bundle.getParcelable("data");
            // Integer.parseInt throws NumberFormatException if any of these string arguments is
            // missing or not a whole number.
            totalMarks = Integer.parseInt(bundle.getString("totalMarks"));
            examId = Integer.parseInt(bundle.getString("examId"));
            subjectId = Integer.parseInt(bundle.getString("subjectId"));
            // canFillMarks has to be read before setupContext, which passes it to the adapter
            // constructor.
            canFillMarks = bundle.getBoolean("canFillMarks");
            setupContext();
            populateStudents();
        }
    }


    /**
     * Assumes setupContext has already built the adapter.
     */
    @Override
    public void onResult(String title) {
        adapter.getFilter().filter(title);
        adapter.notifyDataSetChanged();
    }
}
