/*
 * Lists one faculty member's past salary records. Creating the view binds the widgets, attaches an
 * adapter to historyList, copies the member's identifiers from static fields of
 * FacultySalaryStructureDetailsActivity and starts an asynchronous request for the history. The
 * reply either replaces historyList and refreshes the adapter, or shows the no-history message
 * when the status is not 1 or the record list is empty. The activity's static identifiers must be
 * set before this view is created.
 */
package com.lorriro.hrmsModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.hrmsModule.activity.FacultySalaryStructureDetailsActivity;
import com.lorriro.hrmsModule.adapter.FacultySalaryHistoryAdapter;
import com.lorriro.hrmsModule.model.FacultySalaryHistoryModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySalaryHistoryFragment extends BaseFragment {

    @BindView(R.id.rvSalaryHistoryList)
    RecyclerView rvSalaryHistoryList;
    @BindView(R.id.txtNoSalaryHistory)
    TextView txtNoSalaryHistory;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rlNoSalaryData)
    RelativeLayout rlNoSalaryData;

    LinearLayoutManager layoutManager;
    FacultySalaryHistoryAdapter adapter;
    /**
     * This is the instance the adapter receives, and the callback updates it in place.
     */
    ArrayList<FacultySalaryHistoryModel.ResponceBean> historyList = new ArrayList<>();

    String hrmsId, instituteUserId;

    /**
     * Sends the same three parameters as the salary detail request, but to the history endpoint.
     * With no network it returns before progress is shown.
     */
    private void loadSalaryHistory() {
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }

        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_user_id", instituteUserId);
        params.put("hrms_id", hrmsId);
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());

        ApiClient.getApiInterface().getFacultySalaryHistoryDetail(params).enqueue(new Callback<FacultySalaryHistoryModel>() {
            @Override
            public void onResponse(Call<FacultySalaryHistoryModel> call, Response<FacultySalaryHistoryModel> response) {
                hideProgress();
                // A null body returns quietly after progress is hidden, so neither rows nor the
                // empty message appear.
                if (response.body() == null) {
                    return;
                }

                final FacultySalaryHistoryModel responseApi = response.body();

                if (responseApi.getStatus() == 1) {
                    // On success an empty record list is handled like a failure status and shows
                    // the message.
                    if (responseApi.getResponce().size() > 0) {
                        // Replaces any records already held rather than appending to them.
                        historyList.clear();
                        historyList.addAll(responseApi.getResponce());
                        adapter.notifyDataSetChanged();
                    } else {
                        txtNoSalaryHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any rows from an earlier load stay visible beside the message.
                    txtNoSalaryHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FacultySalaryHistoryModel> call, Throwable t) {
                // Failures hide progress, then pass the throwable to the shared error handler.
                hideProgress();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Unlike the detail screen no item animator is set here, so the RecyclerView keeps its default
     * one.
     */
    private void initViews(View view) {
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(context);
        rvSalaryHistoryList.setLayoutManager(layoutManager);
        adapter = new FacultySalaryHistoryAdapter(context, historyList);
        rvSalaryHistoryList.setAdapter(adapter);
        hrmsId = FacultySalaryStructureDetailsActivity.hrmsId;
        instituteUserId = FacultySalaryStructureDetailsActivity.instituteUserId;
        loadSalaryHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_faculty_salary_history, container, false);
        initViews(view);
        ButterKnife.bind(this, view);
        return view;
    }
}
