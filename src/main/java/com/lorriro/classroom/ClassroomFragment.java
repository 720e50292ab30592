/*
 * Hosts a two-tab pager whose page titles come from R.array.classesName. It swaps in custom tab
 * views, colours the selected tab title white and the other gray, and has a button that opens
 * CreateClassRoomActivity. Once the view is created, it attaches a department spinner found in the
 * host activity. Picking a department stores it in PrefsHelper and tells both tab fragments to
 * reload for that department. The casts assume the adapter gives a ClassRoomListFragment at index
 * 0 and a ClassRoomFragment at index 1.
 */
package com.lorriro.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnykov.fab.FloatingActionButton;
import com.lorriro.classroom.adapter.FixedPagerAdapter;
import com.myclasscampus.lorriro.R;

import app.model.YearDepartmentSpinner;

import app.storage.prefs.PrefsHelper;

public class ClassroomFragment extends Fragment implements ViewPager.OnPageChangeListener{
    ViewPager viewPager ;
     /**
      * This is the first visible row from the previous scroll callback and is used to tell the
      * scroll direction.
      */
     int lastScrollPos = 0;
     TabLayout tabLayout;
    Context hostActivity;
    private FixedPagerAdapter tabAdapter;
    private FloatingActionButton createButton;
    private Spinner deptSpinner;
    private LinearLayout spinnerToolbar;

    /**
     * This has to run after setupWithViewPager has created the tabs, otherwise getTabAt has
     * nothing to return.
     */
    private void setupTabViews() {

        for (int i = 0; i < 2; i++) {
            View tab = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);

            if (i == 0) {
                ((TextView) tab.findViewById(R.id.tvTabTitle)).setText(getResources().getStringArray(R.array.classesName)[0]);
            } else {
                ((TextView) tab.findViewById(R.id.tvTabTitle)).setText(getResources().getStringArray(R.array.classesName)[1]);
            }


            // onPageSelected and setTabCount look up text views inside this custom view, so both
            // depend on this step having run.
            tabLayout.getTabAt(i).setCustomView(tab);

        }
    }

    /**
     * Users whose stored role is "4" skip direction tracking entirely.
     */
    public void onListScrolled(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        if(!PrefsHelper.getString("role","0").equalsIgnoreCase("4")) {
            int currentPos = view.getFirstVisiblePosition();
            // Scrolling Down

            if (currentPos > lastScrollPos) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);

            }
            // Scrolling Up

            else if (currentPos < lastScrollPos) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);

            }

            // For example, if the last position was 3 and the first visible row is now 5, the down
            // branch runs and 5 is stored for the next comparison.
            lastScrollPos = currentPos;

        }

    }

    /**
     * An empty class name is passed to whichever tab fragment matches the position.
     */
    public void refreshTabContent(int tabPosition)
    {
        String className = "";
        if(tabPosition == 0)
        {
            ClassRoomListFragment fragment = (ClassRoomListFragment) tabAdapter.getItem(tabPosition);
            fragment.openClassRoom(className,"");
        }
        else
        {
            ClassRoomFragment fragment = (ClassRoomFragment) tabAdapter.getItem(tabPosition);
           fragment.openClassRoom(className,"");
        }
    }

    /**
     * Writes classCount as text into the count label of the tab at index tab, so 7 becomes "7".
     */
    public void setTabCount(int tab, int classCount) {

        for (int n_index = 0; n_index < viewPager.getChildCount(); n_index++) {
            ((TextView) tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tvClassCount)).setText(classCount + "");
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

        // The loop bound of two matches the two tabs built in setupTabViews.
        for (int n_index = 0; n_index < 2; n_index++) {
            if (n_index == i)
                ((TextView) tabLayout.getTabAt(n_index).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
            else
                ((TextView) tabLayout.getTabAt(n_index).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.classroom_main,container,false);
        hostActivity = getActivity();
        tabLayout = view.findViewById(R.id.tabs_classroom);
        viewPager = view.findViewById(R.id.pager);
        // Titles come from the same string array that setupTabViews uses for its custom labels.
        tabAdapter = new FixedPagerAdapter(getChildFragmentManager(),hostActivity.getResources().getStringArray(R.array.classesName));
        viewPager.setAdapter(tabAdapter);
        viewPager.setOnPageChangeListener(this);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
        // only after this call.
        tabLayout.setupWithViewPager(viewPager);

        setupTabViews();

        viewPager.setCurrentItem(0);

        createButton = view.findViewById(R.id.fBtnCreate);

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CreateClassRoomActivity.class));
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            default:return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner and toolbar are looked up in the host activity's layout rather than in this
        // fragment's view, so the activity must contain both views.
        deptSpinner = getActivity().findViewById(R.id.spinner_layout);
        spinnerToolbar = (LinearLayout) getActivity().findViewById(R.id.llSpinnerToolbar);
        new YearDepartmentSpinner(getActivity(), deptSpinner, spinnerToolbar, false, false) {
            @Override
            protected void onItemSelect(int itemId, String itemName) {
                // The department is saved before the reload because the created-classes call below
                // reads selected_dept_id back from PrefsHelper.
                PrefsHelper.putString("selected_dept_name",itemName);
                PrefsHelper.putInt("selected_dept_id",itemId);
                PrefsHelper.save();
                ClassRoomListFragment classListFragment = ((ClassRoomListFragment) tabAdapter.getItem(0));
                ClassRoomFragment classCreatedFragment = ((ClassRoomFragment) tabAdapter.getItem(1));
                // Each tab fragment is null-checked separately, so either one can be reloaded on
                // its own.
                if(classListFragment!=null) {
                    classListFragment.changeDepartment(String.valueOf(itemId));
                }
                if(classCreatedFragment!=null) {
                    // The id read back here equals itemId, since it was saved just above.
                    classCreatedFragment.loadClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/view_class"), true, String.valueOf(PrefsHelper.getInt("selected_dept_id",0)), false);
                }
            }
        };
    }
}
