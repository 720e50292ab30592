/*
 * One class's summary in two tabs: its class and subject teachers (ClassTeacherFragment) and its
 * students (StudentListFragment). Both fragments read the class id and list type from here; they
 * come as the "id" and "listType" extras, with the department name shown as the subtitle. The
 * teachers' tab shows the teacher count the teachers' fragment reports.
 */
package com.lorriro.userSummery.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorriro.activity.BaseActivity;
import com.lorriro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.lorriro.userSummery.fragment.ClassTeacherFragment;
import com.lorriro.userSummery.fragment.StudentListFragment;
import com.myclasscampus.lorriro.R;

public class UserSummeryDetailsActivity extends BaseActivity implements StudentLeaveManagementActivity.MemberCountListener {

    private String summaryId = "";
    private String listType = "";
    private TabLayout tabs;

    public String getSummaryId() {
        return summaryId;
    }

    public String getListType() {
        return listType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_summery_details);
        summaryId = getIntent().getStringExtra("id");
        listType = getIntent().getStringExtra("listType");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.class_summary));
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("departmentName"));
        final String[] titles = {getResources().getString(R.string.teachers), getResources().getString(R.string.students)};
        ViewPager pager = findViewById(R.id.viewPagerUserSummery);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new ClassTeacherFragment() : new StudentListFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabs = findViewById(R.id.tabLayoutUserSummery);
        tabs.setupWithViewPager(pager);
    }

    /** ClassTeacherFragment reports how many teachers the class has: the teachers' tab shows it. */
    @Override
    public void onMemberCountChanged(int count) {
        TabLayout.Tab teachers = tabs.getTabAt(0);
        if (teachers != null) {
            teachers.setText(getResources().getString(R.string.teachers) + " (" + count + ")");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
