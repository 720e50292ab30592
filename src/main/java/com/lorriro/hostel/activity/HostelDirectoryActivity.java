package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.hostel.adapter.HostelStudentAdapter;
import com.lorriro.hostel.adapter.listener.StudentActionListener;
import com.lorriro.hostel.model.HostelStudentData;
import com.lorriro.hostel.model.HostelUserDirectorySearch;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;

import app.core.hostel.keys.BundleKey;
import app.databinding.HostelSearchBinding;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hostel resident directory: searches the hostel's residents by name
 * (institute_hostel/user_directory_search) and opens a resident's profile.
 */
public class HostelDirectoryActivity extends BaseActivity implements StudentActionListener {

    HostelSearchBinding binding;
    private HostelStudentAdapter adapter;
    private String hostelId = "";
    private Call<HostelUserDirectorySearch> searchCall;

    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, HostelDirectoryActivity.class);
        intent.putExtra("data_bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_directory);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.hostel_user_directory));
        }
        Bundle bundle = getIntent().getBundleExtra("data_bundle");
        if (bundle != null && bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
            hostelId = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
        }
        adapter = new HostelStudentAdapter(this);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvSearchResult.setAdapter(adapter);
        binding.cardViewUserSummery.setOnClickListener(v -> HostelUserSummaryActivity.launch(mActivity, hostelBundle(), -1));
        binding.cardViewStaffSummery.setOnClickListener(v -> HostelStaffSummaryActivity.launch(mActivity, hostelBundle()));
        Observable.<String>create(emitter ->
                binding.searchView.setOnQueryTextListener(new HostelDirectorySearchListener(this, emitter))
        ).subscribe(this::search);
    }

    private Bundle hostelBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), hostelId);
        return bundle;
    }

    private void search(String keyword) {
        if (searchCall != null) {
            searchCall.cancel();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        params.put("search", keyword);
        binding.progressBar.setVisibility(View.VISIBLE);
        searchCall = ApiClient.getApiInterface().callUserDirectorySearch(params);
        searchCall.enqueue(new Callback<HostelUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelUserDirectorySearch> call, Response<HostelUserDirectorySearch> response) {
                binding.progressBar.setVisibility(View.GONE);
                HostelUserDirectorySearch body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getStatus() == 1) {
                    adapter.updateStudents(body.getData());
                } else {
                    adapter.updateStudents(new java.util.ArrayList<>());
                }
                binding.rlEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<HostelUserDirectorySearch> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                if (!call.isCanceled()) {
                    AppUtils.handleError(t);
                }
            }
        });
    }

    @Override
    public void onStudentOpened(HostelStudentData student) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), hostelId);
        bundle.putString("data", new Gson().toJson(student));
        HostelUserProfileActivity.start2(mActivity, bundle, -1);
    }

    @Override
    public void onStudentChecked(HostelStudentData student) {
        onStudentOpened(student);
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
