/*
 * Shows the lesson planner home as a list of three categories and opens the matching screen for
 * each one. The first entry's label depends on the session role (class diary for role 3 or 4,
 * teachers diary otherwise), followed by syllabus and lesson summary. The adapter reports a tapped
 * position, which the lambda maps to an activity by index, so the list order and that mapping must
 * change together.
 */
package com.lorriro.lessonPlanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.lessonPlanner.adapter.DashboardCategoryAdapter;
import com.lorriro.model.LessonDashboardImageCategoryModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class LessonPlannerDashboardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txtTeachersDiary)
    TextView txtTeachersDiary;

    @BindView(R.id.rippleTeacherDiary)
    MaterialRippleLayout rippleTeacherDiary;

    @BindView(R.id.txtSyllabus)
    TextView txtSyllabus;

    @BindView(R.id.rippleSyllabus)
    MaterialRippleLayout rippleSyllabus;

    @BindView(R.id.linearTeacherDiaryContainer)
    LinearLayout linearTeacherDiaryContainer;

    @BindView(R.id.linearSylabbusContainer)
    LinearLayout linearSylabbusContainer;

    @BindView(R.id.rvLessonPlanner)
    RecyclerView rvLessonPlanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_planner_dashboard);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.lessonPlannerDashboard));
        }

        linearTeacherDiaryContainer.setOnClickListener(this);
        linearSylabbusContainer.setOnClickListener(this);

        // The order here is the contract with the click lambda below: index 0 is the diary, 1 the
        // syllabus and 2 the summary.
        ArrayList<LessonDashboardImageCategoryModel> dashboardCategoryList = new ArrayList<>();

        // Only the label changes with the role; the icon is the same, and so is the screen opened
        // from index 0.
        if (AppUtils.SessionPrefs.isRole3() || AppUtils.SessionPrefs.isRole4())
            dashboardCategoryList.add(new LessonDashboardImageCategoryModel(R.string.classDiary, R.drawable.ic_lesson_planner));
        else
            dashboardCategoryList.add(new LessonDashboardImageCategoryModel(R.string.teachersDiary, R.drawable.ic_lesson_planner));

        dashboardCategoryList.add(new LessonDashboardImageCategoryModel(R.string.syllabus, R.drawable.ic_book));
        dashboardCategoryList.add(new LessonDashboardImageCategoryModel(R.string.lessonSummary, R.drawable.ic_summary));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLessonPlanner.setLayoutManager(linearLayoutManager);
        DashboardCategoryAdapter dashboardCategoryAdapter = new DashboardCategoryAdapter(this, dashboardCategoryList, position -> {

            // Both role branches open LessonPlannerTimeTableListActivity. Any position other than
            // 0 or 1 falls into the last branch and opens LessonSummaryActivity.
            if (position == 0) {
                if (AppUtils.SessionPrefs.isRole3() || AppUtils.SessionPrefs.isRole4()) {
                    Intent intent = new Intent(mActivity, LessonPlannerTimeTableListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LessonPlannerTimeTableListActivity.class);
                    startActivity(intent);
                }
            } else if (position == 1) {
                Intent intent = new Intent(mActivity, SyllabusSubjectActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, LessonSummaryActivity.class);
                startActivity(intent);
            }
        });
        rvLessonPlanner.setAdapter(dashboardCategoryAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only linearTeacherDiaryContainer has a case here, and it opens the same time table list
        // as the first category. Clicks from linearSylabbusContainer reach this switch and match
        // no case.
        switch (v.getId()) {
            case R.id.linearTeacherDiaryContainer:
                startActivity(new Intent(mActivity, LessonPlannerTimeTableListActivity.class));
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initialization arrives as android.R.id.home and closes this
        // screen; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
