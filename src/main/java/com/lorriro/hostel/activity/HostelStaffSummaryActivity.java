/*
 * Lists the staff of one hostel and reloads on pull-to-refresh. onCreate takes the hostel id from
 * the "data_bundle" extra, links the swipe gesture to loadStaff and calls it once. Each reply sets
 * a new adapter over its data and shows the empty layout when that list is empty.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.hostel.adapter.HostelStaffAdapter;
import com.lorriro.hostel.model.HostelStaffListDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.core.hostel.keys.BundleKey;
import app.databinding.StaffListBaseBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hostel's staff (institute_hostel/staff_list), refreshed by pulling the list down.
 */
public class HostelStaffSummaryActivity extends BaseActivity {

    private StaffListBaseBinding binding;
    /**
     * Stays empty if the Bundle lacks KEY_HOSTEL_ID; the request then goes out with an empty id.
     */
    private String hostelId = "";

    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, HostelStaffSummaryActivity.class);
        intent.putExtra("data_bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_staff_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.hostel_staff));
        }
        Bundle bundle = getIntent().getBundleExtra("data_bundle");
        if (bundle != null && bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
            hostelId = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The swipe layout shows its own spinner when pulled; the first load from onCreate shows
        // none, since nothing here sets refreshing to true.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadStaff);
        loadStaff();
    }

    private void loadStaff() {
        // The hostel id goes as a single argument, not in a params map like the other hostel lists
        // here.
        ApiClient.getApiInterface().getHostelStaffList(hostelId).enqueue(new Callback<HostelStaffListDataFile>() {
            @Override
            public void onResponse(Call<HostelStaffListDataFile> call, Response<HostelStaffListDataFile> response) {
                // Refreshing is turned off first in both callbacks, so a null body or a failure
                // still stops the spinner.
                binding.swipeRefreshLayout.setRefreshing(false);
                HostelStaffListDataFile body = response.body();
                // Without a body the old list stays on screen.
                if (body == null) {
                    return;
                }
                binding.recyclerView.setAdapter(new HostelStaffAdapter(mActivity, body.getData()));
                binding.emptyLayout.setVisibility(body.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<HostelStaffListDataFile> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
