/*
 * Shows follow-ups on three swipeable pages, each a FollowUpListFragment built with the code 1, 2
 * or 3 and titled past, today and upcoming. onCreate inflates the layout and binds the views
 * through ButterKnife before initialization runs, because every later step uses the bound
 * tabLayout and viewPager. initialization fills the pager adapter, links the TabLayout to the
 * ViewPager, and only then works on the tabs, since setupWithViewPager creates the tabs from the
 * adapter.
 */
package com.lorriro.inquiryModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.lorriro.inquiryModule.fragment.FollowUpListFragment;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class FollowupDashboardActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    private FollowupPagerAdapter pagerAdapter;

    /**
     * The order of the addFragment calls fixes the page index: 0 is past, 1 is today and 2 is
     * upcoming. setupTabTitles relies on these same indexes.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new FollowupPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(FollowUpListFragment.newInstance(1), getString(R.string.past));
        pagerAdapter.addFragment(FollowUpListFragment.newInstance(2), getString(R.string.today));
        pagerAdapter.addFragment(FollowUpListFragment.newInstance(3), getString(R.string.upcoming));
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Walks the TabLayout's first child, which holds one view group per tab, and applies the app
     * font to each TextView found directly inside a tab. Any failure, such as a child that is not
     * a ViewGroup, is caught and only printed, so the tabs keep their default font.
     */
    private void styleTabText() {
        try {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tablayoutCount = vg.getChildCount();
            ViewGroup vgTab;
            for (int j = 0; j < tablayoutCount; j++) {
                vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        AppUtils.applyTextViewFont(((TextView) tabViewChild));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes 0 to 2 match the three pages added in setupViewPager and exist only after
     * setupWithViewPager has created the tabs. Font styling runs last so it reaches the tab text
     * views.
     */
    private void setupTabTitles() {
        tabLayout.getTabAt(0).setText(R.string.past);
        tabLayout.getTabAt(1).setText(R.string.today);
        tabLayout.getTabAt(2).setText(R.string.upcoming);

        styleTabText();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Follow up list");
        }

        setupViewPager(viewPager);
        // Must come after setAdapter in setupViewPager, because the tabs are built from the
        // adapter's page count and titles.
        tabLayout.setupWithViewPager(viewPager);
        setupTabTitles();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_dashboard);
        ButterKnife.bind(this);

        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers back navigation, but the method still returns the superclass's result
        // rather than true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so
     * position i always maps to the i-th fragment and its title. A position at or beyond getCount
     * throws IndexOutOfBoundsException.
     */
    public class FollowupPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FollowupPagerAdapter(FragmentManager fm) {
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
            return titles.get(position);
        }
    }
}
