/*
 * One class's summary in two tabs: its class and subject teachers (ClassTeacherFragment) and its
 * students (StudentListFragment). Both fragments read the class id and list type from here; they
 * come as the "id" and "listType" extras, with the department name shown as the subtitle.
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
import com.lorriro.userSummery.fragment.ClassTeacherFragment;
import com.lorriro.userSummery.fragment.StudentListFragment;
import com.myclasscampus.lorriro.R;

public class UserSummeryDetailsActivity extends BaseActivity {

    private String summaryId = "";
    private String listType = "";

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
        TabLayout tabs = findViewById(R.id.tabLayoutUserSummery);
        tabs.setupWithViewPager(pager);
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
