/*
 * Hosts a six-tab ViewPager whose pages are InquiryListFragment instances for statuses 1 to 6, all
 * sharing one year id. Each tab has a custom view with a title and a count badge: onPageSelected
 * recolors the badges, and updateTabCounts fills them from server counts. The fragment registers
 * itself with InquiryDashboardActivity as presenter. Through DataSubmitListener, submitted filters
 * are pushed to every tab. A floating action menu opens either a web screen at the URL set by
 * setFabMenuVisible or the quick-inquiry activity.
 */
package com.lorriro.inquiryModule.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.inquiryModule.activity.CreateNewInquiryActivity;
import com.lorriro.inquiryModule.activity.InquiryDashboardActivity;
import com.lorriro.model.InquiryListModel;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.submit.DataSubmitListener;

public class InquiryParentFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, DataSubmitListener {

    /**
     * Set in onAttach and overwritten in setUserVisibleHint; the TabPagerAdapter reads it when it
     * is built, so pages get the value current at setupViews.
     */
    private int yearId;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Activity activity;
    private Context context;
    private FloatingActionButton detailedInquiryButton;
    private FloatingActionButton quickInquiryButton;
    private FloatingActionMenu inquiryMenu;
    private TabPagerAdapter pagerAdapter;
    /**
     * Stays null until setFabMenuVisible supplies it, and the detailed-inquiry button passes
     * whatever is stored here.
     */
    private String webUrl;

    /**
     * Runs from onViewCreated, so setUserVisibleHint and onSubmit may only reach the views and
     * pagerAdapter after it has finished.
     */
    private void setupViews(View view) {
        context = getActivity();
        activity = getActivity();
        ((InquiryDashboardActivity) activity).setPresenter(this);
        viewPager = view.findViewById(R.id.viewPagerInquiryStatus);
        // With six pages and a limit of six, every page is created and kept alive, so onSubmit can
        // reload every tab and not just those next to the current one.
        viewPager.setOffscreenPageLimit(6);
        tabLayout = view.findViewById(R.id.tabInquiryStatus);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager creates one tab per adapter page (6), and setupTabs must run after it
        // because getTabAt would return null before the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        viewPager.setCurrentItem(0);

        detailedInquiryButton = view.findViewById(R.id.fbDetailedInquiry);
        quickInquiryButton = view.findViewById(R.id.fbQuickInquiry);
        inquiryMenu = view.findViewById(R.id.floatingActionMenuInquiry);

        quickInquiryButton.setOnClickListener(this);
        detailedInquiryButton.setOnClickListener(this);
    }

    /**
     * Keeps one InquiryListFragment per status in a list indexed by page position, so position 0
     * maps to status 1 and position 5 maps to status 6.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment primaryFragment;
        /**
         * Only the array's length is read, through getCount, so it fixes the page count at 6; the
         * visible titles come from setupTabs.
         */
        private final String[] tabTitles = new String[]{
                String.valueOf(R.string.tab_title_inquiry),
                String.valueOf(R.string.tab_title_interested),
                String.valueOf(R.string.tab_title_confirmation),
                String.valueOf(R.string.tab_title_rejected),
                String.valueOf(R.string.tab_title_sortlist),
                String.valueOf(R.string.tab_title_admission)};

        private List<Fragment> fragments = new ArrayList<>();
        /**
         * Field initializers run before the constructor body, so all six fragments exist when the
         * constructor adds them to the list in tab order.
         */
        public InquiryListFragment inquiryFragment = InquiryListFragment.newInstance(1, yearId);
        public InquiryListFragment interestedFragment = InquiryListFragment.newInstance(2, yearId);
        public InquiryListFragment confirmationFragment = InquiryListFragment.newInstance(3, yearId);
        public InquiryListFragment rejectedFragment = InquiryListFragment.newInstance(4, yearId);
        public InquiryListFragment sortlistFragment = InquiryListFragment.newInstance(5, yearId);
        public InquiryListFragment admissionFragment = InquiryListFragment.newInstance(6, yearId);


        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments.add(inquiryFragment);
            fragments.add(interestedFragment);
            fragments.add(confirmationFragment);
            fragments.add(rejectedFragment);
            fragments.add(sortlistFragment);
            fragments.add(admissionFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages come from the fragment manager, so keep the list pointing at them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        public Fragment getPrimaryFragment() {
            return primaryFragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Records the fragment that is currently shown; the field is updated only when the object
         * changes.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getPrimaryFragment() != object) {
                primaryFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * The count 6 and the case order must match the adapter's page order. Tab 0 gets the white
     * title and circular badge so that the first screen matches page 0 before any onPageSelected
     * call.
     */
    private void setupTabs() {
        for (int i = 0; i < 6; i++) {
            View tabViewItem = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);
            switch (i) {
                case 0: {
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_inquiry);
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
                    tabViewItem.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular));
                }
                break;
                case 1: {
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_interested);
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabViewItem.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                }
                break;
                case 2: {
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_confirmation);
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabViewItem.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                }
                break;
                case 3: {
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_rejected);
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabViewItem.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                }
                break;
                case 4: {
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_sortlist);
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabViewItem.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                }
                break;
                case 5: {
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_admission);
                    ((TextView) tabViewItem.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabViewItem.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                }
                break;
            }
            // Replaces the tab's default view; the tvTabTitle and tvClassCount views inside it are
            // what onPageSelected and updateTabCounts look up later.
            tabLayout.getTabAt(i).setCustomView(tabViewItem);
        }
    }

    /**
     * Any exception from requireNonNull or the cast is printed and ignored, so the menu visibility
     * and webUrl are still updated when the host is missing or of another type.
     */
    public void setFabMenuVisible(boolean visible, String webUrl) {
        try {
            ((InquiryDashboardActivity) Objects.requireNonNull(getActivity())).setBulkSmsVisible(visible);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (visible) {
            inquiryMenu.setVisibility(View.VISIBLE);
        } else {
            inquiryMenu.setVisibility(View.GONE);
        }
        this.webUrl = webUrl;
    }

    /**
     * Requires the custom tab views from setupTabs. Tabs 0 to 5 show pending, interested,
     * confirmation, rejected, admission and confirmadmission in that order. The follow-up count is
     * parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException before the
     * activity is updated.
     */
    public void updateTabCounts(InquiryListModel.CountsBean countsBean) {
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvClassCount)).setText("" + countsBean.getPending());
        ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tvClassCount)).setText("" + countsBean.getInterested());
        ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tvClassCount)).setText("" + countsBean.getConfirmation());
        ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tvClassCount)).setText("" + countsBean.getRejected());
        ((TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.tvClassCount)).setText("" + countsBean.getAdmission());
        ((TextView) tabLayout.getTabAt(5).getCustomView().findViewById(R.id.tvClassCount)).setText("" + countsBean.getConfirmadmission());
        ((InquiryDashboardActivity) getActivity()).updateFollowupCount(Integer.parseInt(countsBean.getInquiry_followup()));
    }

    /**
     * Restyles all six tabs on each selection: for position 2, tab 2 gets the white title and
     * circular badge and the other five get gray with circular_grey.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < 6; i++) {
            if (i == position) {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular));
            } else {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);

        // An argument takes precedence; otherwise the session's selected year is parsed, which
        // throws NumberFormatException if that value is not an integer.
        if (getArguments() != null) {
            yearId = getArguments().getInt("yearId");
        } else {
            yearId = Integer.parseInt(AppUtils.SessionPrefs.getSelectedYearId());
        }
    }

    /**
     * Dispatches on the clicked view's id; only the two buttons registered in setupViews reach a
     * branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fbDetailedInquiry: {
                WebViewLauncher distanceLearningLauncher = new WebViewLauncher();
                // Passes the stored webUrl as it is, including null if setFabMenuVisible has not
                // run yet.
                distanceLearningLauncher.launchScreenWithUrl(activity, 8, webUrl);
            }
            break;
            case R.id.fbQuickInquiry: {
                // Hands the current yearId to the quick-inquiry screen under the "yearId" extra.
                Intent i = new Intent(activity, CreateNewInquiryActivity.class);
                i.putExtra("yearId", yearId);
                startActivity(i);
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Replaces the year with the host activity's value each time the hint changes; this
        // affects the quick-inquiry intent, but not the pages already built.
        yearId = ((InquiryDashboardActivity) getActivity()).getYearId();
    }

    /**
     * Needs pagerAdapter from setupViews. Because instantiateItem keeps the list in step with
     * restored pages, the filter reaches the instances actually on screen.
     */
    @Override
    public void onSubmit(String name, String mobile, String course, String source, String date, String followup, int yearId) {
        // Apply the submitted filter to every tab and reload it
        for (Fragment fragment : pagerAdapter.getFragments()) {
            // The cast holds because the adapter only ever stores InquiryListFragment instances.
            InquiryListFragment frag = (InquiryListFragment) fragment;
            frag.setFilterArguments(name, mobile, course, source, date, followup, yearId);
            frag.reloadFilteredList();
        }
    }
}
