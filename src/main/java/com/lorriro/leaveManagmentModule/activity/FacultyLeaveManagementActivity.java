/*
 * Hosts two fragment pages in a ViewPager with matching tabs, pending first and processed second,
 * and passes search text from the action bar to the page on screen. onCreate sets the layout and
 * action bar, then calls initialization. initialization binds the views, builds the adapter, links
 * the tabs and registers a callback on the pager whose onPageSelected(int) forwards its argument to an optional
 * listener. The search view sends every changed and submitted query to the current page, but only
 * if that fragment implements StringResultListener.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.List;

public class FacultyLeaveManagementActivity extends BaseActivity {

    private Activity activity;
    private Context context;
    private TabPagerAdapter pagerAdapter;
    /**
     * Optional. It stays null until setPageListener is called, and the pager callback checks for
     * that before use.
     */
    private StudentLeaveManagementActivity.MemberCountListener pageListener;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private void setupPager(ViewPager viewPager) {
        // The fragments are created once here. Their order fixes the positions that the search
        // handlers look up: 0 holds the pending fragment and 1 the processed fragment.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new FacultyLeaveManagementPendingFragment(), getString(R.string.tab_pending));
        pagerAdapter.addFragment(new FacultyLeaveManagementProcessedFragment(), getString(R.string.tab_processed));
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupTabs() {
        tabs.getTabAt(0).setText(R.string.tab_pending);
        tabs.getTabAt(1).setText(R.string.tab_processed);
    }

    private void initialization() {
        activity = this;
        context = this;
        // Binding comes before setupPager and the tab setup, which need viewpager and tabs to be
        // non-null.
        ButterKnife.bind(this);
        setupPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        setupTabs();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Skips the call while no listener is registered. Otherwise the int argument is
                // passed through unchanged.
                if (pageListener == null)
                    return;
                pageListener.onMemberCountChanged(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void setPageListener(StudentLeaveManagementActivity.MemberCountListener listener) {
        pageListener = listener;
    }

    @Override
    public void onBackPressed() {
        // activity is set in initialization, so this relies on onCreate having run.
        AppUtils.hideKeyboard(activity);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_management);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_leave_management));
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        // searchView stays null when the menu has no action_search item, and then
        // setSearchableInfo below is skipped.
        SearchView searchView = null;
        if (myActionMenuItem != null) {
            searchView = (SearchView) myActionMenuItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // getItem returns the fragment instance the pager attached for that position,
                    // so the query reaches the page on screen. For example, on the processed tab the current item
                    // is 1, which gives the processed fragment.
                    Fragment currentPage = pagerAdapter.getItem(viewpager.getCurrentItem());
                    if (currentPage instanceof StringResultListener)
                        ((StringResultListener) currentPage).onResult(s);
                    // Returning false leaves SearchView's default handling of the submit in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Every edit to the query is forwarded too, so a page implementing
                    // StringResultListener gets each intermediate string, not only the submitted
                    // one.
                    Fragment currentPage = pagerAdapter.getItem(viewpager.getCurrentItem());
                    if (currentPage instanceof StringResultListener)
                        ((StringResultListener) currentPage).onResult(s);
                    return false;
                }
            });
        }
        if (searchView != null)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow is routed through onBackPressed, so it also hides the
            // keyboard.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one always matches index i in the other.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException for any position beyond the fragments added.
            // getCount keeps the pager within that range.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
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
