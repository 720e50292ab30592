/*
 * Shows the lessons of one subject as an expandable list. initialization reads the subject id, the
 * "dataIsset" flag and the class from the intent. Only a flag of 1 starts loadLessons, which
 * requests all subjects of that class and keeps just the lessons of the matching subject. The
 * adapter is built on each successful response and is given callbacks that swap between the list
 * and the no-data text. The adapter's own state is saved and restored with the activity, once it
 * exists.
 */
package com.lorriro.lessonPlanner.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.lessonPlanner.adapter.ExpandableLessonAdapter;
import com.lorriro.model.LessonPlannerSubjectModel;
import com.lorriro.model.SyllabusLessonExpendable;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusLessonActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rvLesson)
    RecyclerView rvLesson;
    @BindView(R.id.txtDataNotAvailable)
    TextView txtDataNotAvailable;
    /**
     * subjectId picks which subject in the response is shown, and dataIssetFlag decides at startup
     * whether any request is made. Both default to 0 when the intent lacks the extra.
     */
    private int subjectId, dataIssetFlag;
    private ExpandableLessonAdapter lessonAdapter;
    /**
     * expendableLessons holds one group per lesson, made of its name and topics. lessons holds the
     * raw lesson beans, appended in the same order. Both lists are handed to the adapter together.
     */
    private List<SyllabusLessonExpendable> expendableLessons = new ArrayList<>();
    private List<LessonPlannerSubjectModel.DataBean.LessonsBean> lessons = new ArrayList<>();
    /**
     * Sent as the class parameter of the subjects request. It is null if the intent has no
     * "strSelectedClass" extra, because getStringExtra returns null then.
     */
    private String selectedClass = "";
    /**
     * Created in initialization but only attached to rvLesson when a successful response builds
     * the adapter.
     */
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_lesson);
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in initialization closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Requests the subjects of selectedClass for the session's institute and year, then filters
     * them by subjectId on the main thread. The result goes into the two lesson lists and a fresh
     * adapter.
     */
    private void loadLessons() {
        showProgressDialog();
        // When offline this hides the progress dialog again and returns.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            hideProgressDialog();
            return;
        }
        String strStudentId = AppUtils.SessionPrefs.getInstituteOrStudentId();
        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerSubjects(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                selectedClass).enqueue(new Callback<LessonPlannerSubjectModel>() {
            @Override
            public void onFailure(Call<LessonPlannerSubjectModel> call, Throwable e) {
                AppUtils.handleError(e);
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call<LessonPlannerSubjectModel> call, Response<LessonPlannerSubjectModel> response) {
                hideProgressDialog();
                // A null response or body leaves the screen as it was, with the dialog already
                // hidden.
                if (response == null || response.body() == null)
                    return;

                LessonPlannerSubjectModel model = response.body();
                // A status of 0 is treated as success. Any other status only shows the server
                // message as a toast.
                if (model.getStatus() == 0) {
                    if (model.getData().size() > 0) {
                        expendableLessons.clear();
                        for (int i = 0; i < model.getData().size(); i++) {
                            // Only the entry whose subject id equals subjectId contributes. For
                            // example, with data [subject 4 with 3 lessons, subject 7 with 2
                            // lessons] and subjectId 7, two groups are added.
                            if (model.getData().get(i).getSubject_id() == subjectId) {
                                for (int i1 = 0; i1 < model.getData().get(i).getLessons().size(); i1++) {
                                    expendableLessons.add(new SyllabusLessonExpendable(model.getData().get(i).getLessons().get(i1).getLesson_name(), model.getData().get(i).getLessons().get(i1).getTopics()));
                                    lessons.add(model.getData().get(i).getLessons().get(i1));
                                }
                            }
                        }
                    } else {
                        expendableLessons.clear();
                        hideProgressDialog();
                    }

                    // The first callback receives an int from the adapter: 0 shows the no-data
                    // text and hides the list, and any other value does the reverse. The second
                    // callback redraws the whole adapter.
                    lessonAdapter = new ExpandableLessonAdapter(SyllabusLessonActivity.this, expendableLessons, lessons,
                            i -> {
                                if (i == 0) {
                                    txtDataNotAvailable.setVisibility(View.VISIBLE);
                                    rvLesson.setVisibility(View.GONE);
                                } else {
                                    txtDataNotAvailable.setVisibility(View.GONE);
                                    rvLesson.setVisibility(View.VISIBLE);
                                }
                            },
                            () -> lessonAdapter.notifyDataSetChanged());
                    // The layout manager is attached here rather than at startup, so rvLesson has
                    // none until the first successful response.
                    rvLesson.setLayoutManager(layoutManager);
                    rvLesson.setAdapter(lessonAdapter);
                    lessonAdapter.notifyDataSetChanged();
                    hideProgressDialog();
                } else {
                    Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                    hideProgressDialog();
                }
            }
        });
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        subjectId = getIntent().getIntExtra("subject_id", 0);
        dataIssetFlag = getIntent().getIntExtra("dataIsset", 0);
        selectedClass = getIntent().getStringExtra("strSelectedClass");
        layoutManager = new LinearLayoutManager(this);

        // Only a flag of exactly 1 triggers a request. Any other value, including a missing extra,
        // just shows the no-data text.
        if (dataIssetFlag == 1) {
            txtDataNotAvailable.setVisibility(View.GONE);
            loadLessons();
        } else {
            txtDataNotAvailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter only exists once lessons have been loaded
        if (lessonAdapter != null) {
            lessonAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // State is only restored if the adapter already exists at this point. Otherwise the saved
        // bundle is not passed on to it.
        if (lessonAdapter != null) {
            lessonAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the soft keyboard after the back navigation.
        AppUtils.hideKeyboard(mActivity);
    }

}
