/*
 * Lists a faculty member's leave records for one chosen month. onCreate reads the hrmsId and
 * institute_user_id extras, sets up an adapter over dataList, shows the current month and year in
 * the header text, and loads that month. Tapping the select card opens a year-month picker whose
 * choice updates the header and triggers another load. loadMonthwiseLeaves posts the ids, the
 * session institute id, a two-digit month and a four-digit year. It then either replaces dataList
 * with the result or shows the empty view and a toast.
 */
package com.lorriro.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hrmsModule.adapter.FacultyMonthWiseLeaveBalanceAdapter;
import com.lorriro.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyMonthwiseLeaveBalanceDetailActivity extends BaseActivity {

  @BindView(R.id.txtSelectMonthWiseLeaveBalance)
  TextView txtSelectMonthWiseLeaveBalance;
  @BindView(R.id.btnToggleMonthWiseLeaveBalance)
  ImageView btnToggleMonthWiseLeaveBalance;
  @BindView(R.id.cardSelectMonthWiseLeaveBalance)
  CardView cardSelectMonthWiseLeaveBalance;
  @BindView(R.id.rvMonthWiseLeaveBalance)
  RecyclerView rvMonthWiseLeaveBalance;
  @BindView(R.id.ivEmptyFacultyMonthwise)
  ImageView ivEmptyFacultyMonthwise;
  @BindView(R.id.rlEmptyFacultyMonthwise)
  RelativeLayout rlEmptyFacultyMonthwise;
  @BindView(R.id.main_content)
  LinearLayout mainContent;

  FacultyMonthWiseLeaveBalanceAdapter adapter;
  String hrmsId;
  String instituteUserId;
  /**
   * Shared by reference with the adapter; each load clears and refills this same list rather than
   * replacing it.
   */
  ArrayList<FacultyMonthWiseLeavebalanceSummaryModel.DataBean> dataList = new ArrayList<>();

  SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faculty_monthwise_leave_balance_detail);
    ButterKnife.bind(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.faculty_month_wise_leave));

    hrmsId = getIntent().getStringExtra("hrmsId");
    instituteUserId = getIntent().getStringExtra("institute_user_id");

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    rvMonthWiseLeaveBalance.setLayoutManager(linearLayoutManager);
    adapter = new FacultyMonthWiseLeaveBalanceAdapter(mContext, dataList);
    rvMonthWiseLeaveBalance.setAdapter(adapter);

    Calendar c = Calendar.getInstance();
    // Date.getMonth counts from 0, so 1 is added and the result padded to two digits: in March
    // getMonth gives 2, which is sent as 03.
    String month = String.format("%02d", c.getTime().getMonth()+1);

    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    // MMMM yields the full month name in the default locale, so the header reads as the month
    // name, two spaces, then the four-digit year.
    SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM");
    String monthName = monthDateFormat.format(c.getTimeInMillis());

    txtSelectMonthWiseLeaveBalance.setText(monthName + "  " + year);

    // The current month loads before any picker use, so the screen is filled on first open.
    loadMonthwiseLeaves(month, year);

    cardSelectMonthWiseLeaveBalance.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        datePicker1();
      }
    });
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

  private void loadMonthwiseLeaves(String month, String year) {
    // Offline, nothing is requested and the list keeps whatever the previous load left.
    if (!CommonUtils.checkNetworkConnected(mContext)) {
      return;
    }
    showProgressDialog();

    HashMap<String, String> postParam = new HashMap<>();
    postParam.put("institute_user_id", instituteUserId);
    postParam.put("hrms_id", hrmsId);
    postParam.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
    // The month is sent as two digits and the year as four; both callers build them that way.
    postParam.put("month", month);
    postParam.put("year", year);

    Call<FacultyMonthWiseLeavebalanceSummaryModel> call = ApiClient.getApiInterface().getFacultyMonthlyLeaveDetail(postParam);
    call.enqueue(new Callback<FacultyMonthWiseLeavebalanceSummaryModel>() {
      @Override
      public void onResponse(Call<FacultyMonthWiseLeavebalanceSummaryModel> call, Response<FacultyMonthWiseLeavebalanceSummaryModel> response) {
        hideProgressDialog();

        // A null body returns before the clear below, so rows from the previous month stay on
        // screen.
        if (response.body() == null)
          return;

        FacultyMonthWiseLeavebalanceSummaryModel model = response.body();

        // Clearing before the status check means a non-1 status or an empty result never leaves
        // the previous month's rows visible.
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (model.getStatus() == 1) {

          if (model.getData().size() > 0) {
            // The list is refilled when data arrives. On an empty result the list stays empty
            // under the empty view.
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            rlEmptyFacultyMonthwise.setVisibility(View.GONE);
          } else {
            // The empty view is hidden again only when a later load returns data.
            rlEmptyFacultyMonthwise.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, "There is no data", Toast.LENGTH_SHORT).show();
          }

        } else {
          // Any status other than 1 is handled the same way as an empty result.
          rlEmptyFacultyMonthwise.setVisibility(View.VISIBLE);
          Toast.makeText(mContext, "There is no data", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<FacultyMonthWiseLeavebalanceSummaryModel> call, Throwable t) {
        hideProgressDialog();
        // On failure the list and the empty view keep their state from the previous load.
        AppUtils.handleError(t);
      }
    });
  }

  // Year-and-month picker bounded to the current time, using the app's colours
  private void datePicker1() {
    TimePickerDialog.Builder builder1 = new TimePickerDialog.Builder();
    builder1.setCallBack(new OnDateSetListener() {
      @Override
      public void onDateSet(TimePickerDialog dialog, long dateInMillis) {
        // The picked instant goes through a Calendar; the MM pattern already pads, so a September
        // pick sends 09, matching the format of the first load.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateInMillis);

        SimpleDateFormat fmtMonth = new SimpleDateFormat("MM");
        String month = fmtMonth.format(c.getTimeInMillis());

        SimpleDateFormat fmtYear = new SimpleDateFormat("yyyy");
        String year = fmtYear.format(c.getTimeInMillis());
        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM");
        String monthName = monthDateFormat.format(c.getTimeInMillis());

        txtSelectMonthWiseLeaveBalance.setText(monthName + "  " + year);

        loadMonthwiseLeaves(month, year);
      }
    });
    builder1.setCancelStringId("CANCEL");
    builder1.setSureStringId("OK");
    builder1.setTitleStringId("Select Year & Month");
    builder1.setYearText("");
    builder1.setMonthText("");
    builder1.setDayText("");
    builder1.setHourText("");
    builder1.setMinuteText("");
    builder1.setCyclic(true);
    builder1.setCurrentMillseconds(System.currentTimeMillis());
    // Max and min bound the wheels from just after the epoch up to the moment the picker opens, so
    // future months cannot be chosen.
    builder1.setMaxMillseconds(System.currentTimeMillis());
    builder1.setMinMillseconds(1L);
    builder1.setThemeColor(ContextCompat.getColor(FacultyMonthwiseLeaveBalanceDetailActivity.this, R.color.primary));
    // Only the year and month of the picked instant are used below; its day and time are never
    // formatted or sent.
    builder1.setType(Type.YEAR_MONTH);
    builder1.setWheelItemTextNormalColor(ContextCompat.getColor(FacultyMonthwiseLeaveBalanceDetailActivity.this, R.color.timetimepicker_default_text_color));
    builder1.setWheelItemTextSelectorColor(ContextCompat.getColor(FacultyMonthwiseLeaveBalanceDetailActivity.this, R.color.primary));
    builder1.setWheelItemTextSize(18);
    // The dialog shows as a fragment tagged all and reports the choice only through the callback
    // set above.
    builder1.build().show(getSupportFragmentManager(), "all");
  }

}
