/*
 * Shows one faculty member's salary breakdown. When its view is created it binds the layout's
 * widgets, connects a list adapter to salaryData, copies the member's identifiers from static
 * fields of FacultySalaryStructureDetailsActivity and requests the payroll detail from the server.
 * The asynchronous callback refills salaryData and fills the pay totals, or shows the no-payroll
 * message when the status is not 1. The activity's static identifiers are read only once, at view
 * creation, so they must already be set by then.
 */
package com.lorriro.hrmsModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.hrmsModule.activity.FacultySalaryStructureDetailsActivity;
import com.lorriro.hrmsModule.adapter.FacultyLeavePayrolDetailAdapter;
import com.lorriro.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySalaryDetailFragment extends BaseFragment {

    /**
     * ButterKnife fills these widget fields from the inflated layout, and they stay null until
     * initViews binds them.
     */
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
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rlNoSalaryData)
    RelativeLayout rlNoSalaryData;

    LinearLayoutManager layoutManager;
    FacultyLeavePayrolDetailAdapter adapter;
    /**
     * Created once and passed to the adapter in initViews; the callback clears and refills this
     * same instance before it calls notifyDataSetChanged.
     */
    ArrayList<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> salaryData = new ArrayList<>();

    /**
     * Copied from the activity's static fields in initViews and sent as request parameters.
     */
    String hrmsId, instituteUserId;

    /**
     * Posts the three identifiers to the payroll detail endpoint and fills the views from the
     * reply. With no network it returns before progress is shown, so there is nothing to hide and
     * the screen stays empty.
     */
    private void loadSalaryDetail() {
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }

        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_user_id", instituteUserId);
        params.put("hrms_id", hrmsId);
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());

        // Retrofit's enqueue returns at once and hands the result to the callback on the main
        // thread, which is why the callback can update views directly.
        ApiClient.getApiInterface().getFacultySalaryPayrollDetail(params).enqueue(new Callback<FacultySalaryPayrollStructureModel>() {
            @Override
            public void onResponse(Call<FacultySalaryPayrollStructureModel> call, Response<FacultySalaryPayrollStructureModel> response) {
                // Progress is hidden before any other check, so every reply, including one with an
                // empty body, dismisses it.
                hideProgress();
                // A null body, which Retrofit gives for a non-2xx reply, ends handling without a
                // message and leaves the list and totals as they were.
                if (response.body() == null) {
                    return;
                }

                final FacultySalaryPayrollStructureModel responseApi = response.body();

                // Only status 1 counts as success. Rows replace whatever salaryData held, and the
                // four totals are shown as the strings the server sends.
                if (responseApi.getStatus() == 1) {
                    salaryData.clear();
                    salaryData.addAll(responseApi.getResponce().getData());
                    adapter.notifyDataSetChanged();
                    txtGrossTotal.setText(responseApi.getResponce().getGross_pay());
                    txtBasicPay.setText(responseApi.getResponce().getBasic_pay());
                    txtNetPay.setText(responseApi.getResponce().getNet_pay());
                    txtPayScale.setText(responseApi.getResponce().getPay_scale());
                } else {
                    // A status other than 1 only reveals this message; rows and totals from an
                    // earlier successful load stay on screen.
                    txtNoSalaryPayroll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FacultySalaryPayrollStructureModel> call, Throwable t) {
                // Network and parsing failures also hide progress, then pass the throwable to the
                // app's shared error handler.
                hideProgress();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Order matters: views are bound before the RecyclerView is configured, and the adapter exists
     * before loadSalaryDetail, whose callback calls notifyDataSetChanged on it.
     */
    private void initViews(View view) {
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(context);
        rvSalaryPayStructure.setLayoutManager(layoutManager);
        rvSalaryPayStructure.setItemAnimator(new DefaultItemAnimator());
        adapter = new FacultyLeavePayrolDetailAdapter(context, salaryData);
        rvSalaryPayStructure.setAdapter(adapter);
        hrmsId = FacultySalaryStructureDetailsActivity.hrmsId;
        instituteUserId = FacultySalaryStructureDetailsActivity.instituteUserId;
        loadSalaryDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_faculty_salary_detail, container, false);
        initViews(view);
        ButterKnife.bind(this, view);
        return view;
    }
}
