/*
 * Hosts a two-tab salary screen for a faculty member: a payroll-structure page and a
 * salary-history page, each a fragment in a ViewPager linked to a TabLayout. onCreate first stores
 * the hrmsId and institute_user_id extras in public static fields. It then builds the pager
 * adapter, links the tab layout to the pager and applies the tab strings and font. The fragments
 * are created without arguments; the static fields are the only place this class keeps the ids.
 */
package com.lorriro.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.hrmsModule.fragment.FacultySalaryDetailFragment;
import com.lorriro.hrmsModule.fragment.FacultySalaryHistoryFragment;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class FacultySalaryStructureDetailsActivity extends BaseActivity {

    @BindView(R.id.tabLayoutSalaryDetails)
    TabLayout tabLayoutSalaryDetails;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPagerSalaryDetailList)
    ViewPager viewPagerSalaryDetailList;

    /**
     * Built in setupViewPager; the order in which it receives fragments fixes the tab positions
     * that setupTabLayout uses.
     */
    SalaryPagerAdapter pagerAdapter;

    /**
     * Static, so every instance shares these values and they outlive the activity; each onCreate
     * overwrites them with the latest intent's extras, or with null when an extra is missing.
     */
    public static String hrmsId, instituteUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_salary_structure_details);
        ButterKnife.bind(this);

        // The action bar calls are skipped when there is no support action bar, so a theme without
        // one does not fail here.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.faculty_salary_detail));
        }

        hrmsId = getIntent().getStringExtra("hrmsId");
        instituteUserId = getIntent().getStringExtra("institute_user_id");

        // The pager must have its adapter before setupWithViewPager, which creates one tab per
        // page; setupTabLayout then depends on tabs existing at positions 0 and 1.
        setupViewPager(viewPagerSalaryDetailList);

        tabLayoutSalaryDetails.setupWithViewPager(viewPagerSalaryDetailList);
        setupTabLayout();

        viewPagerSalaryDetailList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                String message = "onPageSelected: == position == " + pos;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
    }

    /**
     * Pages are added in order, so position 0 is the payroll structure and position 1 the history;
     * any change here must be matched in setupTabLayout.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new SalaryPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new FacultySalaryDetailFragment(), getString(R.string.faculty_salary_payroll_structure));
        pagerAdapter.addFragment(new FacultySalaryHistoryFragment(), getString(R.string.faculty_salary_history));
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Keeps fragments and titles as two parallel lists indexed by page position; addFragment is
     * the only writer and appends to both, so the lists always have the same length.
     */
    public class SalaryPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SalaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position below getCount is a valid index here too, because addFragment grows
            // both lists together.
            return titles.get(position);
        }

    }

    /**
     * Indices 0 and 1 must match the order in setupViewPager; the string resources used here are
     * the same ones given as page titles there.
     */
    private void setupTabLayout() {
        TabLayout.Tab tab = tabLayoutSalaryDetails.getTabAt(0);
        tab.setText(R.string.faculty_salary_payroll_structure);
        tab = tabLayoutSalaryDetails.getTabAt(1);
        tab.setText(R.string.faculty_salary_history);
        AppUtils.applyTabFont(tabLayoutSalaryDetails);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the screen; other items go to BaseActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
