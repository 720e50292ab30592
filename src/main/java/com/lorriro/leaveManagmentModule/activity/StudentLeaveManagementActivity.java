package com.lorriro.leaveManagmentModule.activity;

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

import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Admin's student leave screen: the pending and processed tabs, with search sent to the page on
 * screen. Turning to a tab tells the registered tab listener its position.
 */
public class StudentLeaveManagementActivity extends BaseActivity {

    /** A count of members (or a page position) reported to the host. */
    public interface MemberCountListener {
        void onMemberCountChanged(int count);
    }

    TabLayout tabs;
    ViewPager viewpager;

    private TabPagerAdapter pagerAdapter;
    private MemberCountListener tabChangeListener;

    public void setTabChangeListener(MemberCountListener listener) {
        tabChangeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_management);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.student_leave_management));
        tabs = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new LeaveManagementPendingFragment(), getString(R.string.tab_pending));
        pagerAdapter.addFragment(new LeaveManagementProcessedFragment(), getString(R.string.tab_processed));
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabChangeListener != null)
                    tabChangeListener.onMemberCountChanged(position);
            }
        });
    }

    private void sendQuery(String query) {
        Fragment currentPage = pagerAdapter.getItem(viewpager.getCurrentItem());
        if (currentPage instanceof StringResultListener)
            ((StringResultListener) currentPage).onResult(query);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    sendQuery(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    sendQuery(s);
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        void addFragment(Fragment fragment, String title) {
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
