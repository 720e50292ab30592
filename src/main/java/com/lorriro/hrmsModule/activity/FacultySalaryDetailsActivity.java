/*
 * Shows a faculty member's salary payroll structure and salary history on one screen. onCreate
 * reads the hrmsId and institute_user_id extras and gives each RecyclerView an adapter that shares
 * a list held by this activity. It then starts two requests with the same parameters. Each success
 * callback appends the server's records to its shared list and calls notifyDataSetChanged, so the
 * adapters show the new rows without being rebuilt; the payroll callback also fills the basic pay,
 * gross, net and pay-scale text. Neither list is cleared first, so the loaders run once per
 * instance, from onCreate; a second call would append duplicate rows.
 */
package com.lorriro.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hrmsModule.adapter.FacultyLeavePayrolDetailAdapter;
import com.lorriro.hrmsModule.adapter.FacultySalaryHistoryAdapter;
import com.lorriro.hrmsModule.model.FacultySalaryHistoryModel;
import com.lorriro.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySalaryDetailsActivity extends BaseActivity {

    @BindView(R.id.txtAttendanceSummary)
    TextView txtAttendanceSummary;
    @BindView(R.id.txtBasicPay)
    TextView txtBasicPay;
    @BindView(R.id.txtPayScale)
    TextView txtPayScale;
    @BindView(R.id.rvSalaryPayStructure)
    RecyclerView rvSalaryPayStructure;
    @BindView(R.id.txtNoSalaryPayroll)
    TextView txtNoSalaryPayroll;
    @BindView(R.id.txtGrossTotal)
    TextView txtGrossTotal;
    @BindView(R.id.txtNetPay)
    TextView txtNetPay;
    @BindView(R.id.txtSalaryHistory)
    TextView txtSalaryHistory;
    @BindView(R.id.rvSalaryHistoryList)
    RecyclerView rvSalaryHistoryList;
    @BindView(R.id.txtNoSalaryHistory)
    TextView txtNoSalaryHistory;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rlNoSalaryData)
    RelativeLayout rlNoSalaryData;
    /**
     * Read from the intent in onCreate and sent by both loaders as institute_user_id and hrms_id;
     * if an extra is missing the value is null and null is put into the request map.
     */
    String hrmsId, instituteUserId;

    /**
     * Owned by this activity and passed to historyAdapter by reference; it is only appended to,
     * and each append is followed by notifyDataSetChanged.
     */
    ArrayList<FacultySalaryHistoryModel.ResponceBean> salaryHistoryList = new ArrayList<>();

    LinearLayoutManager historyLayoutManager;
    FacultySalaryHistoryAdapter historyAdapter;
    /**
     * The same shared-list arrangement as salaryHistoryList, holding the payroll response's
     * DataBean rows for payrollAdapter.
     */
    ArrayList<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> payrollList = new ArrayList<>();
    RecyclerView.LayoutManager payStructureLayoutManager;
    FacultyLeavePayrolDetailAdapter payrollAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_salary_details);

        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_salary_detail));

        hrmsId = getIntent().getStringExtra("hrmsId");
        instituteUserId = getIntent().getStringExtra("institute_user_id");

        historyLayoutManager = new LinearLayoutManager(FacultySalaryDetailsActivity.this);
        rvSalaryHistoryList.setLayoutManager(historyLayoutManager);
        // The adapter is given the list that loadSalaryHistory fills later, so it starts empty and
        // shows rows only after a successful response.
        historyAdapter = new FacultySalaryHistoryAdapter(FacultySalaryDetailsActivity.this, salaryHistoryList);
        rvSalaryHistoryList.setAdapter(historyAdapter);

        payStructureLayoutManager = new LinearLayoutManager(FacultySalaryDetailsActivity.this);
        rvSalaryPayStructure.setLayoutManager(payStructureLayoutManager);
        rvSalaryPayStructure.setItemAnimator(new DefaultItemAnimator());
        payrollAdapter = new FacultyLeavePayrolDetailAdapter(FacultySalaryDetailsActivity.this, payrollList);
        rvSalaryPayStructure.setAdapter(payrollAdapter);

        // The two requests are sent back to back and may finish in either order; each shows the
        // progress dialog, and each success callback calls hideProgressDialog.
        loadPayrollStructure();
        loadSalaryHistory();
    }

    private void loadSalaryHistory() {
        // Without a connection the method returns before any dialog or request, and it makes no
        // empty-state text visible.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("institute_user_id", instituteUserId);
        param.put("hrms_id", hrmsId);
        param.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        ApiClient.getApiInterface().getFacultySalaryHistoryDetail(param).enqueue(new Callback<FacultySalaryHistoryModel>() {
            @Override
            public void onResponse(final Call<FacultySalaryHistoryModel> call, Response<FacultySalaryHistoryModel> response) {
                hideProgressDialog();
                // A null body, as Retrofit gives for a non-2xx status, ends handling once the
                // dialog is hidden; the list stays as it was and no empty-state text is made
                // visible.
                if (response.body() == null) {
                    return;
                }
                FacultySalaryHistoryModel model = response.body();
                // Status 1 with at least one record appends and refreshes; status 1 with an empty
                // list, or any other status such as 0, makes txtNoSalaryHistory visible and leaves
                // the list untouched.
                if (model.getStatus() == 1) {
                    if (model.getResponce().size() > 0) {
                        salaryHistoryList.addAll(model.getResponce());
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        txtNoSalaryHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtNoSalaryHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FacultySalaryHistoryModel> call, Throwable t) {
                // Network or parsing failures go to AppUtils.handleError; the list and the
                // empty-state text are not changed.
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }


    private void loadPayrollStructure() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("institute_user_id", instituteUserId);
        param.put("hrms_id", hrmsId);
        param.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        ApiClient.getApiInterface().getFacultySalaryPayrollDetail(param).enqueue(new Callback<FacultySalaryPayrollStructureModel>() {
            @Override
            public void onResponse(final Call<FacultySalaryPayrollStructureModel> call, Response<FacultySalaryPayrollStructureModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                FacultySalaryPayrollStructureModel model = response.body();
                // Unlike the history loader, status 1 is not checked for an empty data list, so an
                // empty payroll still sets the four amount fields and does not make
                // txtNoSalaryPayroll visible; any other status does make it visible.
                if (model.getStatus() == 1) {
                    payrollList.addAll(model.getResponce().getData());
                    payrollAdapter.notifyDataSetChanged();
                    // The four totals are taken from the response body as given, not computed from
                    // the rows in payrollList.
                    txtGrossTotal.setText(model.getResponce().getGross_pay());
                    txtBasicPay.setText(model.getResponce().getBasic_pay());
                    txtNetPay.setText(model.getResponce().getNet_pay());
                    txtPayScale.setText(model.getResponce().getPay_scale());
                } else {
                    txtNoSalaryPayroll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FacultySalaryPayrollStructureModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home (up) item closes this screen; every other item goes to
        // BaseActivity's handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
