/*
 * Supplies a view pager with two fixed pages: the class room list fragment, then the class room
 * fragment. Both are created once per adapter and returned by position. The page count comes from
 * the titles array passed in.
 */
package com.lorriro.classroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorriro.classroom.ClassRoomFragment;
import com.lorriro.classroom.ClassRoomListFragment;

import java.util.ArrayList;
import java.util.List;

public class FixedPagerAdapter extends FragmentStatePagerAdapter {
    public ClassRoomListFragment firstPage = new ClassRoomListFragment();
    List<Fragment> fragments = new ArrayList();
    public ClassRoomFragment secondPage = new ClassRoomFragment();
    private String[] titles;

    /**
     * Page order is fixed here: position 0 is firstPage and position 1 is secondPage.
     */
    public FixedPagerAdapter(FragmentManager fragmentManager, String[] titlesParm) {
        super(fragmentManager);
        this.fragments.add(this.firstPage);
        this.fragments.add(this.secondPage);
        this.titles = titlesParm;
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public int getCount() {
        return this.titles.length;
    }
}
