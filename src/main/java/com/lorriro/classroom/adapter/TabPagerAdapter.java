/*
 * Builds the class-room tab pages from the bundle, in this order: a discussion page when
 * canDisplayDiscussion is set, the test dashboard when canDisplayQuiz is set, and the practice
 * test page when the current institute record's tagline equals "1", ignoring case. Each page gets
 * the same bundle. Icons and the page count come from pageIds, so the caller's id list must line
 * up with the pages that are added. setTitle stores a title and triggers a refresh, and during it
 * each page that implements TitleListener receives that title.
 */
package com.lorriro.classroom.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.PracticeTestFragment;
import com.lorriro.classroom.Test.TestDashboardFragment;
import com.lorriro.discussionModule.DiscussionFragment;

import app.model.RealmRecord;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    public List<Fragment> fragments = new ArrayList();
    public String name;
    private List<Integer> pageIds;
    public String title;

    /**
     * Pages implement this to receive the title pushed through setTitle.
     */
    public interface TitleListener {
        void updateTitle(String str);
    }

    public TabPagerAdapter(FragmentManager fm, Bundle bundle, List<Integer> pageIds2) {
        super(fm);
        this.name = this.name;
        this.pageIds = pageIds2;
        DiscussionFragment discussionFragment = new DiscussionFragment();
        discussionFragment.setArguments(bundle);
        PracticeTestFragment practiceTestFragment = new PracticeTestFragment();
        practiceTestFragment.setArguments(bundle);
        TestDashboardFragment testFragment = new TestDashboardFragment();
        testFragment.setArguments(bundle);

        DatabaseHelper db = new DatabaseHelper();
        // May be null, and then the practice page is left out.
        RealmRecord rec=db.getCurrentInstitute();


        if (bundle.getBoolean("canDisplayDiscussion")){
            this.fragments.add(DiscussionFragment.newInstance(bundle));
        }
        if (bundle.getBoolean("canDisplayQuiz")){
            this.fragments.add(testFragment);

        }
        if (rec !=null && rec.getTagline().equalsIgnoreCase("1")){
            this.fragments.add(practiceTestFragment);

        }
    }

    /**
     * Indexes pageIds by tab position, so its order must match the order the pages are added.
     */
    public int getPageIconResId(int position) {
        return this.pageIds.get(position).intValue();
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Stores the title, then notifyDataSetChanged makes the pager call getItemPosition, which
     * hands the title to each listening page.
     */
    public void setTitle(String aTitle) {
        this.title = aTitle;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.pageIds.size();
    }

    /**
     * Called for each page on notifyDataSetChanged. The title is handed over here, and the default
     * result keeps the pages in place.
     */
    public int getItemPosition(Object object) {
        if (object instanceof TitleListener) {
            ((TitleListener) object).updateTitle(this.title);
        }
        return super.getItemPosition(object);
    }
}
