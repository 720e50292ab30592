package com.lorriro.facultyLeaveManagementNew.activity;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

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
 * Approver's staff leave screen: the pending and processed tabs, a search that goes to the page on
 * screen, and a status filter whose choice goes to that page's registered listener.
 */
public class FacultyHrmsLeaveManagementDashboardActivity extends BaseActivity {

    /** Pending tab's filter: "0,5" all, "0" pending, "5" partially approved. */
    public interface OnFilterSelectedListener {
        void onFilterSelected(String mode);
    }

    /** Processed tab's filter: "4" all, "1" approved, "2" rejected, "3" cancelled. */
    public interface FilterChangeListener {
        void onFilterChanged(String filter);
    }

    private static final String[] PENDING_FLAGS = {"0,5", "0", "5"};
    private static final String[] PROCESSED_FLAGS = {"4", "1", "2", "3"};

    private static OnFilterSelectedListener filterSelectedListener;
    private static FilterChangeListener filterChangeListener;

    TabLayout tabs;
    ViewPager viewpager;

    private TabPagerAdapter pagerAdapter;
    private int pendingFilterIndex = 0;
    private int processedFilterIndex = 0;

    public static void setFilterSelectedListener(OnFilterSelectedListener listener) {
        filterSelectedListener = listener;
    }

    public static void setOnFilterChangeListener(FilterChangeListener listener) {
        filterChangeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_hrms_leave_management_dashboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_leave_management));
        tabs = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new FacultyHrmsLeaveManagementPendingFragment(), getString(R.string.tab_pending));
        pagerAdapter.addFragment(new FacultyHrmsLeaveManagementProcessedFragment(), getString(R.string.tab_processed));
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
    }

    private void showFilterDialog() {
        final boolean pending = viewpager.getCurrentItem() == 0;
        CharSequence[] items = pending
                ? new CharSequence[]{getString(R.string.allLeave), getString(R.string.pending_leave), getString(R.string.partial_approved_)}
                : new CharSequence[]{getString(R.string.allLeave), getString(R.string.approvedLeave), getString(R.string.rejectedLeave), getString(R.string.cancle)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.leaveFilter));
        builder.setSingleChoiceItems(items, pending ? pendingFilterIndex : processedFilterIndex, (dialog, which) -> {
            if (pending) {
                pendingFilterIndex = which;
                if (filterSelectedListener != null)
                    filterSelectedListener.onFilterSelected(PENDING_FLAGS[which]);
            } else {
                processedFilterIndex = which;
                if (filterChangeListener != null)
                    filterChangeListener.onFilterChanged(PROCESSED_FLAGS[which]);
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void sendQuery(String query) {
        Fragment currentPage = pagerAdapter.getItem(viewpager.getCurrentItem());
        for (Fragment attached : getSupportFragmentManager().getFragments()) {
            if (attached != null && attached.getClass() == currentPage.getClass()) {
                currentPage = attached;
                break;
            }
        }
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
        menu.add(Menu.NONE, R.id.action_leave_filter, Menu.NONE, R.string.leaveFilter)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_leave_filter) {
            showFilterDialog();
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
