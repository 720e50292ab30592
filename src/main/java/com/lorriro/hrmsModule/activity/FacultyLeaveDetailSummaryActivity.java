/*
 * Shows a faculty member's leave balances for one HRMS record and links to two follow-up screens.
 * onCreate reads the hrmsId and institute_user_id extras and attaches an adapter over two shared
 * lists. It wires the monthwise and leave-details cards to start other activities with those ids,
 * then calls loadLeaveBalanceDetail. That method posts the ids together with the session's
 * institute id. When the status is 1, the whole response goes into leaveBalances and only its
 * first entry goes into summaryBalances, after which the adapter is told to redraw.
 */
package com.lorriro.hrmsModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hrmsModule.adapter.FacultyLeaveBalanceListAdapter;
import com.lorriro.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.lorriro.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveDetailSummaryActivity extends BaseActivity {

  @BindView(R.id.rvleavebalanceList)
  RecyclerView rvleavebalanceList;
  @BindView(R.id.cardViewExpenseVoucherList)
  CardView cardViewExpenseVoucherList;
  @BindView(R.id.llMonthwiseIcon)
  ImageView llMonthwiseIcon;
  @BindView(R.id.llMonthwiseBg)
  LinearLayout llMonthwiseBg;
  @BindView(R.id.txtMonthwiseLeave)
  TextView txtMonthwiseLeave;
  @BindView(R.id.llContainMonthwiseLeave)
  LinearLayout llContainMonthwiseLeave;
  @BindView(R.id.cardViewMonthwise)
  CardView cardViewMonthwise;
  @BindView(R.id.llLeaveDetailsIcon)
  ImageView llLeaveDetailsIcon;
  @BindView(R.id.llLeaveDetailsBg)
  LinearLayout llLeaveDetailsBg;
  @BindView(R.id.txtLeaveDetails)
  TextView txtLeaveDetails;
  @BindView(R.id.llContainLeaveDetails)
  LinearLayout llContainLeaveDetails;
  @BindView(R.id.cardViewLeaveDetails)
  CardView cardViewLeaveDetails;
  @BindView(R.id.include)
  NestedScrollView include;

  private FacultyLeaveBalanceListAdapter adapter;
  /**
   * Both lists are handed to the adapter by reference in onCreate, so the load callback fills them
   * in place and the adapter sees the change after notifyDataSetChanged.
   */
  ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> leaveBalances = new ArrayList<>();
  ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> summaryBalances = new ArrayList<>();
  String hrmsId;
  String instituteUserId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faculty_leave_detail_summary);
    ButterKnife.bind(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.faculty_leave_detail));

    // The ids are read before the adapter is built because the adapter takes them as constructor
    // arguments; getStringExtra gives null when a key is absent.
    hrmsId = getIntent().getStringExtra("hrmsId");
    instituteUserId = getIntent().getStringExtra("institute_user_id");

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvleavebalanceList.setLayoutManager(linearLayoutManager);
    adapter = new FacultyLeaveBalanceListAdapter(this, leaveBalances, summaryBalances, hrmsId, instituteUserId);
    rvleavebalanceList.setAdapter(adapter);

    cardViewMonthwise.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(FacultyLeaveDetailSummaryActivity.this, FacultyMonthwiseLeaveBalanceDetailActivity.class);
        i.putExtra("institute_user_id", instituteUserId);
        i.putExtra("hrmsId", hrmsId);
        startActivity(i);
      }
    });

    cardViewLeaveDetails.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(FacultyLeaveDetailSummaryActivity.this, FacultyMyLeaveActivity.class);
        // This extra carries the literal text institute_user_id as its value; the actual id
        // travels under the next key.
        i.putExtra("inst_from_hrms", "institute_user_id");
        i.putExtra("institute_user_id", instituteUserId);
        startActivity(i);
      }
    });

    // The load starts last so the adapter already exists when its callback calls
    // notifyDataSetChanged.
    loadLeaveBalanceDetail();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void loadLeaveBalanceDetail() {
    // Offline, no request is made and no message is shown, leaving both lists empty.
    if (!CommonUtils.checkNetworkConnected(mContext)) {
      return;
    }
    showProgressDialog();

    HashMap<String, String> postParam = new HashMap<>();
    postParam.put("institute_user_id", instituteUserId);
    postParam.put("hrms_id", hrmsId);
    postParam.put("institute_id", AppUtils.SessionPrefs.getInstituteId());

    Call<HrmsLeaveBalanceDetailModel> call = ApiClient.getApiInterface().getHrmsLeaveBalanceDetail(postParam);
    call.enqueue(new Callback<HrmsLeaveBalanceDetailModel>() {
      @Override
      public void onResponse(Call<HrmsLeaveBalanceDetailModel> call, Response<HrmsLeaveBalanceDetailModel> response) {
        hideProgressDialog();

        // A null body, as Retrofit gives for non-success HTTP codes, ends handling with the lists
        // untouched.
        if (response.body() == null)
          return;

        HrmsLeaveBalanceDetailModel model = response.body();

        if (model.getStatus() == 1) {
          // Items are appended; since loading happens once per onCreate the lists start empty. A
          // response of three entries leaves leaveBalances with three items and summaryBalances
          // with only entry 0.
          leaveBalances.addAll(model.getResponce());
          // The emptiness check keeps get(0) from throwing on a successful but empty response.
          if (!model.getResponce().isEmpty()) {
            summaryBalances.add(model.getResponce().get(0));
          }
          adapter.notifyDataSetChanged();
        }

      }

      @Override
      public void onFailure(Call<HrmsLeaveBalanceDetailModel> call, Throwable t) {
        hideProgressDialog();
        AppUtils.handleError(t);
      }
    });
  }
}
