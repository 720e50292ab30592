/*
 * Hosts a swipeable set of DiscussionPagerAdapter pages under a tab strip, opening on a page
 * chosen from the "from" and "page" intent extras, then sets up the toolbar title and home button.
 */
package com.lorriro.classroom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import app.classroom.adapter.DiscussionPagerAdapter;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.myclasscampus.lorriro.R;

public class WatchlistActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        String from="";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchlist);
        CommonUtil.logScreen("Watchlist page");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new DiscussionPagerAdapter(this, getSupportFragmentManager()));
        PagerTabStrip pagerTabStrip = findViewById(R.id.pagerTab);
        ((ViewPager.LayoutParams) pagerTabStrip.getLayoutParams()).isDecor = true;
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(4);
        if (getIntent() != null) {
            // getStringExtra gives null when "from" is absent. The equalsIgnoreCase call below
            // then throws, and the catch opens page 0.
            from = getIntent().getStringExtra("from");
        }
        try {
            // An empty "from" skips setCurrentItem, so the pager stays on its first page.
            if (!from.equalsIgnoreCase("")) {
                if (from.equalsIgnoreCase("collegekhojj")) {
                    pager.setCurrentItem(3);
                } else if (from.equalsIgnoreCase("dashboard")) {
                    // Coming from the dashboard, the "page" extra picks the tab, defaulting to 0.
                    // Any unknown source opens page 0.
                    pager.setCurrentItem(getIntent().getIntExtra("page", 0));
                } else {
                    pager.setCurrentItem(0);
                }
            }
        } catch (Exception e) {
            pager.setCurrentItem(0);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle(R.string.my_watchlist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the toolbar shows no menu entries.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The home item goes through onBackPressed, so it behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
