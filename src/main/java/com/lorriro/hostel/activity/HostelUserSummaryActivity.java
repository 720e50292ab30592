/*
 * Shows a hostel's floors grouped by wing. The hostel id from the launching intent drives a
 * wing-list request, and the first wing returned is selected and used to request that wing's
 * floors with rooms. Each floor becomes one tab page in a ViewPager built over the shared
 * floorList. The current wing is held in wingId and wingName, and picking another wing in the
 * bottom sheet rewrites both and re-runs the floor request, which replaces the pager adapter.
 * readIntentData must run before loadWings so hostelId is set, and floors are only requested once
 * a wing is known.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.ui.adapter.GenericAdapter;
import app.databinding.ToolbarTabsBinding;
import app.hostel.floorlist.HostelFloorListFragment;
import app.core.hostel.keys.BundleKey;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.model.FloorListWithRoomDataFile;
import com.lorriro.hostel.model.HostelWingListDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelUserSummaryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = HostelUserSummaryActivity.class.getSimpleName();

    /**
     * Filled from the last successful wing response and reused as the bottom-sheet adapter's data;
     * onClick shows a toast instead of the sheet while it is empty.
     */
    private ArrayList<HostelWingListDataFile.DataBean> wingList = new ArrayList<>();
    /**
     * Shared by reference with each FloorPagerAdapter, so it is cleared and refilled in place
     * before a new adapter is attached.
     */
    private ArrayList<FloorListWithRoomDataFile.Data> floorList = new ArrayList<>();

    private String hostelId = "";
    /**
     * Holds the wing id as text so the selector can compare it with String.valueOf(item.getId());
     * stays empty until the first wing response arrives.
     */
    private String wingId = "";
    private String wingName = "";

    private GenericAdapter wingAdapter;
    ToolbarTabsBinding binding;

    /*
     * Called to launch this activity
     * */
    public static void launch(Activity activity, Bundle bundle, int requestCode) {
        // A requestCode of -1 starts the screen without expecting a result; any other value starts
        // it for result under that code. Both branches store the bundle under "data_bundle", the
        // key readIntentData looks for.
        if (requestCode == -1) {
            Intent intent = new Intent(activity, HostelUserSummaryActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HostelUserSummaryActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /*
     * This method is to load hostel floors wing wise inside the ViewPager
     * */
    private void loadFloors() {
        // When offline it returns silently, so no dialog is shown and the current pages stay.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // Stops any swipe-refresh spinner because the progress dialog takes over as the loading
        // indicator.
        if (binding.swipeRefresh.isRefreshing())
            binding.swipeRefresh.setRefreshing(false);
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("wing_id", "" + wingId);
        String parameters = "@@@Parameter : " + map;

        ApiClient.getApiInterface().callFloorListWithRoom(map).enqueue(new Callback<FloorListWithRoomDataFile>() {
            @Override
            public void onResponse(Call<FloorListWithRoomDataFile> call, Response<FloorListWithRoomDataFile> response) {
                if (response.body() == null) {
                    hideProgressDialog();
                    return;
                }
                FloorListWithRoomDataFile floorListViewPager = response.body();
                hideProgressDialog();
                String message = "onResponse: " + floorListViewPager;
                // Only status 1 replaces the floors; any other status leaves the previous pages in
                // place.
                if (floorListViewPager != null && floorListViewPager.getStatus() == 1) {
                    floorList.clear();
                    floorList.addAll(floorListViewPager.getData());
                    // A new adapter is built on every load rather than notifying the old one, so
                    // the tabs are rebuilt from the refreshed list.
                    setupViewPager(binding.viewPager);
                }
            }

            @Override
            public void onFailure(Call<FloorListWithRoomDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /*
     * This method is to load all wing available inside hostel
     * */
    private void loadWings() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("hostel_id", hostelId);
        String parameters = "params of callWebServiceForFetchWingList: " + map;

        ApiClient.getApiInterface().getHostelWingList(map).enqueue(new Callback<HostelWingListDataFile>() {
            @Override
            public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<HostelWingListDataFile> call, Response<HostelWingListDataFile> response) {
                // The dialog is hidden before the body check, so even an empty body clears it.
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                HostelWingListDataFile hostelWingList = response.body();
                if (hostelWingList.getStatus() == 1) {
                    // A non-empty list makes the first wing the default: for wings [A with id 7, B
                    // with id 9], wingId becomes "7", wingName becomes A, and floors for wing 7
                    // are requested.
                    if (hostelWingList.getData() != null && hostelWingList.getData().size() > 0) {
                        wingList.clear();
                        wingList.addAll(hostelWingList.getData());
                        wingId = "" + wingList.get(0).getId();
                        wingName = wingList.get(0).getWing_name();
                        binding.wingsText.setText(wingName);
                        loadFloors();
                    } else {

                        // With no wings the empty layout is shown and the list is cleared, so
                        // tapping the wing card gives the toast rather than an empty sheet.
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        wingList.clear();
                    }

                }
            }
        });
    }

    private void showWingSelector() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);

        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_hostel_wing));
        // Each row whose id matches wingId is drawn in blue at full alpha with its indicator
        // shown. Other rows are black at 0.54 alpha, and their indicator is INVISIBLE, so it still
        // keeps its layout space.
        wingAdapter = new GenericAdapter<HostelWingListDataFile.DataBean>(mActivity, wingList, (holder, item, position) -> {
            if (wingId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1.0f);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getWing_name());

            holder.title.setOnClickListener(v -> {
                // A tap makes this wing current, re-renders the list so the highlight moves,
                // reloads floors for the new wing and closes the sheet.
                wingId = String.valueOf(item.getId());
                wingName = wingList.get(position).getWing_name();
                binding.wingsText.setText(wingName);
                wingAdapter.notifyDataSetChanged();
                loadFloors();
                bottomSheetDialog.dismiss();
            });
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(wingAdapter);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /*
     * this method is to read data passed from previous activity
     * */
    private void readIntentData() {
        // If the bundle or key is absent, hostelId stays "" and loadWings still sends that empty
        // value.
        if (getIntent() != null && getIntent().hasExtra("data_bundle")) {
            Bundle args = getIntent().getBundleExtra("data_bundle");
            if (args != null && args.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
                hostelId = args.getString(BundleKey.KEY_HOSTEL_ID.name());
            }
        }
    }

    /**
     * Order matters: the intent must be read before loadWings uses hostelId, and listeners are
     * attached before any data arrives.
     */
    private void initData() {
        readIntentData();
        setListeners();
        loadWings();
    }

    private void setListeners() {
        // Pull-to-refresh is disabled, but the listener stays wired, so onRefresh reloads floors
        // if refreshing is ever triggered.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.cardView.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
    }

    private void setupViewPager(ViewPager viewPager) {
        FloorPagerAdapter adapter = new FloorPagerAdapter(getSupportFragmentManager(), floorList);
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivBack:
                finish();
                break;

            case R.id.cvSelectWings:
                // The sheet opens only when at least one wing was loaded.
                if (wingList.size() > 0)
                    showWingSelector();
                else
                    Toast.makeText(mContext, "Please Add Wing in Hostel", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initData, since the listeners and both network callbacks
        // go through it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_user);
        setSupportActionBar(binding.toolbar);
        initData();
    }

    @Override
    public void onRefresh() {
        loadFloors();
    }

    /**
     * Serves one fragment page per floor; count, titles and page data are read live from the list
     * it was given.
     */
    private static class FloorPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<FloorListWithRoomDataFile.Data> floorList;

        public FloorPagerAdapter(FragmentManager fm, ArrayList<FloorListWithRoomDataFile.Data> floorList) {
            super(fm);
            this.floorList = floorList;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page receives its floor converted to a JSON string by Gson's toJson, stored under
            // "dataBundle" for HostelFloorListFragment.
            bundle.putString("dataBundle", new Gson().toJson(floorList.get(position)));

            Fragment fragment = new HostelFloorListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            return new Gson().toJson(floorList.get(position)).hashCode();
        }

        @Override
        public int getCount() {
            return floorList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return floorList.get(position).getFloor_name();
        }
    }
}
