/*
 * Hosts a two-tab pager of driver and coordinator lists under one toolbar search field, and routes
 * every change of the search text to whichever tab is showing. onCreate builds the pager and tabs.
 * The options menu, built afterwards, supplies the search field and its query listener. Filtering
 * reaches the lists only through the two listener interfaces, which callers register with the
 * setters. Switching tabs clears the field and records the new position in selectedTab.
 */
package com.lorriro.transportation.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorriro.transportation.Fragment.CoordinatorFragment;
import com.lorriro.transportation.Fragment.TransportationDriverFragment;
import com.myclasscampus.lorriro.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CoordinatorAndDriverActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Position of the current tab, starting at 0. Drivers is 0 because that fragment is added
     * first.
     */
    int selectedTab;
    private SearchView searchView = null;
    /**
     * SearchView's inner text field, found in onCreateOptionsMenu; it stays null until the menu
     * has been built.
     */
    private EditText searchEditText;
    /**
     * Receives query text while any tab other than 0 is selected. It must be set before text is
     * typed there.
     */
    CoordinatorSearchListener coordinatorListener;
    /**
     * Receives query text while tab 0 is selected. It must be set before text is typed there.
     */
    DriverSearchListener driverListener;

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.driver_list));
    }

    /**
     * Tab positions follow the order of addFragment calls: Drivers at 0 and Coordinators at 1,
     * which is what selectedTab is compared against.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TransportationDriverFragment(), "Drivers");
        adapter.addFragment(new CoordinatorFragment(), "Coordinators");
        viewPager.setAdapter(adapter);
    }

    private void initialization() {
        setupActionBar();
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tab labels come from the adapter's getPageTitle, so they read "Drivers" and
        // "Coordinators".
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectedTab still holds the old position here, so any query-change callback
                // raised by clearing the field goes to the tab being left.
                searchEditText.setText("");
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Replaces any earlier listener; only one coordinator listener is kept.
     */
    public void setCoordinatorListener(CoordinatorSearchListener coordinatorListener) {
        this.coordinatorListener = coordinatorListener;
    }

    public void setDriverListener(DriverSearchListener driverListener) {
        this.driverListener = driverListener;
    }

    @Override
    public void onBackPressed() {
        // Also reached from the toolbar's home arrow through onOptionsItemSelected.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinator_and_driver);
        setupActionBar();
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transportation, menu);
        MenuItem item = menu.findItem(R.id.action_search_attendance);
        searchView = (SearchView) item.getActionView();
        // search_src_text is the id of SearchView's own text field. The tab listener clears this
        // field on each switch.
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);

        MenuItem fee_info = menu.findItem(R.id.actionInfo);
        MenuItem calender = menu.findItem(R.id.action_calender);
        // The shared menu resource also holds info and calendar items, which are hidden on this
        // screen.
        fee_info.setVisible(false);
        calender.setVisible(false);

        // Apply the custom cursor drawable to the search field through reflection
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.searchview_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering runs on every keystroke. Position 0 goes to the driver listener and
                // every other position goes to the coordinator listener.
                if (selectedTab == 0)
                    driverListener.filter(query);
                else
                    coordinatorListener.filter(query);
                // Returning false leaves SearchView's default handling in place; submit adds
                // nothing, since filtering already happened on change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item still falls through to super after going back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two parallel lists that share an index, and addFragment is the
     * only place keeping them in step. getItem hands back the same stored instance on each call.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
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

    /**
     * filter receives the whole current text, which is empty after the field is cleared.
     */
    public interface DriverSearchListener {
        void filter(String query);

    }

    public interface CoordinatorSearchListener {
        void filter(String query);

    }

}
