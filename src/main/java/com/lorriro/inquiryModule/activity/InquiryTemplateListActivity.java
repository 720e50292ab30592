/*
 * Lets the user pick an inquiry template and returns the chosen template's message to the caller
 * as the result. initialization binds the views, sets up the adapter with a click callback, and
 * starts one network request for the session's institute and selected year. The response refills
 * the shared template list and switches between the recycler view and the no-data text. Picking a
 * template sets RESULT_OK with the message and closes the screen.
 */
package com.lorriro.inquiryModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.adapter.InquiryTemplateListAdapter;
import com.lorriro.model.InquiryTemplateListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryTemplateListActivity extends BaseActivity {
    /**
     * The list given to the adapter; loadTemplateList changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<InquiryTemplateListModel.InquiryTemplateBean> templateList = new ArrayList<>();
    private InquiryTemplateListAdapter adapter;
    @BindView(R.id.rvTemplateList)
    RecyclerView rvTemplateList;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;

    private void loadTemplateList() {
        // With no connection the method returns silently, without any progress dialog, leaving the
        // list empty.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Both callbacks hide the progress dialog first, so it is closed whether the call fails or
        // succeeds.
        ApiClient.getApiInterface().getInquiryTemplateList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId()).enqueue(new Callback<InquiryTemplateListModel>() {
            @Override
            public void onFailure(Call<InquiryTemplateListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<InquiryTemplateListModel> call, Response<InquiryTemplateListModel> response) {
                hideProgressDialog();
                // A response without a body leaves the current list and views unchanged.
                if (null == response.body()) return;
                InquiryTemplateListModel modelResponse = response.body();
                // Only status 0 updates the screen; any other status keeps the current list and
                // views as they are.
                if (modelResponse.getStatus() == 0) {
                    // When one or more templates arrive, the list is replaced and the recycler
                    // view is shown. When zero arrive, the list is emptied and txtNoDataFound is
                    // shown instead.
                    if (modelResponse.getInquiry_template().size() > 0) {
                        templateList.clear();
                        templateList.addAll(modelResponse.getInquiry_template());
                        adapter.notifyDataSetChanged();
                        txtNoDataFound.setVisibility(View.GONE);
                        rvTemplateList.setVisibility(View.VISIBLE);
                    } else {
                        templateList.clear();
                        txtNoDataFound.setVisibility(View.VISIBLE);
                        rvTemplateList.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Views are bound first because rvTemplateList is used right away. The adapter has to exist
     * before loadTemplateList runs, since the response callback calls it.
     */
    private void initialization() {
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvTemplateList.setLayoutManager(linearLayoutManager);
        adapter = new InquiryTemplateListAdapter(mActivity, templateList, new InquiryTemplateListAdapter.TemplateClickListener() {
            @Override
            public void onTemplateSelected(InquiryTemplateListModel.InquiryTemplateBean templateBean) {
                // The caller reads the chosen text from the extra key message; this screen ends as
                // soon as one template is picked.
                Intent intent = new Intent();
                intent.putExtra("message", templateBean.getMessage());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvTemplateList.setAdapter(adapter);
        loadTemplateList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_template_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.inquiry_template);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without setting a result and reports the item as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
