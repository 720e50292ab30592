/*
 * Fetches one faculty member's leave balances once, on creation, and shows them in a list.
 * onCreate builds the adapter around the leaveBalances list, and loadLeaveBalances later refills
 * that same list and notifies the adapter. The list object must therefore stay the one the adapter
 * holds. The hrmsId and institute_user_id extras identify whose balances are requested.
 */
package com.lorriro.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hrmsModule.adapter.FacultyAllLeaveBalanceListAdapter;
import com.lorriro.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists every leave balance of one faculty member (hrms/leave_details), in the layout the balance
 * list's bottom sheet also uses.
 */
public class FacultyLeaveBalanceSummaryActivity extends BaseActivity {

  @BindView(R.id.rvleavebalanceList)
  RecyclerView rvleavebalanceList;
  @BindView(R.id.include)
  NestedScrollView include;

  private FacultyAllLeaveBalanceListAdapter adapter;
  /**
   * This screen owns the list and the adapter reads it; it is only cleared and refilled, never
   * reassigned.
   */
  ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> leaveBalances = new ArrayList<>();
  String hrmsId;
  String instituteUserId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faculty_all_leave_detail_summary);
    ButterKnife.bind(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.faculty_leave_detail));

    hrmsId = getIntent().getStringExtra("hrmsId");
    instituteUserId = getIntent().getStringExtra("institute_user_id");

    rvleavebalanceList.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts on the empty list, so the screen shows no rows until the reply arrives.
    adapter = new FacultyAllLeaveBalanceListAdapter(this, leaveBalances);
    rvleavebalanceList.setAdapter(adapter);

    loadLeaveBalances();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void loadLeaveBalances() {
    // Offline, no request is made and the list stays empty.
    if (!CommonUtils.checkNetworkConnected(mContext)) {
      return;
    }
    showProgressDialog();

    HashMap<String, String> postParam = new HashMap<>();
    postParam.put("institute_user_id", instituteUserId);
    postParam.put("hrms_id", hrmsId);
    postParam.put("institute_id", AppUtils.SessionPrefs.getInstituteId());

    ApiClient.getApiInterface().getHrmsLeaveBalanceDetail(postParam).enqueue(new Callback<HrmsLeaveBalanceDetailModel>() {
      @Override
      public void onResponse(Call<HrmsLeaveBalanceDetailModel> call, Response<HrmsLeaveBalanceDetailModel> response) {
        hideProgressDialog();
        // An empty body closes the dialog with no message and no rows.
        if (response.body() == null)
          return;
        HrmsLeaveBalanceDetailModel model = response.body();
        // As on the detail screen, status 1 carries the balances.
        if (model.getStatus() == 1) {
          // Clearing before adding keeps a repeated load from duplicating rows; a status other
          // than 1 leaves the list as it was.
          leaveBalances.clear();
          leaveBalances.addAll(model.getResponce());
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onFailure(Call<HrmsLeaveBalanceDetailModel> call, Throwable t) {
        hideProgressDialog();
        // Network and parse failures go to the shared error handler after the dialog closes.
        AppUtils.handleError(t);
      }
    });
  }
}
