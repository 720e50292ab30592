/*
 * Lists the institute's bulk SMS records fetched from the server and lets the user start a new
 * one. onCreate sets the layout and action bar, then initialization binds the views, attaches the
 * adapter and starts the request. The adapter must exist before loadBulkSmsList, because the
 * response callback notifies it. The floating button opens SendSMSInBulkActivity with request code
 * 8001, and a RESULT_OK return reloads the list.
 */
package com.lorriro.inquiryModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.adapter.BulkSmsListAdapter;
import com.lorriro.model.BulkSmsListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryBulkSmsListActivity extends BaseActivity {

    @BindView(R.id.rvBulkSmsList)
    RecyclerView rvBulkSmsList;
    @BindView(R.id.fabBulkSmsCreate)
    FloatingActionButton fabBulkSmsCreate;

    BulkSmsListAdapter adapter;
    /**
     * Filled in place by loadBulkSmsList with clear and addAll. This same list object is handed to
     * the adapter in setupRecyclerView.
     */
    ArrayList<BulkSmsListModel.DataBean> smsList = new ArrayList<>();

    private void loadBulkSmsList() {
        // Returns at once when there is no network, before any dialog is shown or any request is
        // made.
        if (!CommonUtils.checkNetworkConnected(mContext)) return;
        showProgressDialog();
        ApiClient.getApiInterface()
                .getInquirySendBulkSmsList(AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<BulkSmsListModel>() {
                    @Override
                    public void onResponse
                            (
                                    Call<BulkSmsListModel> call,
                                    Response<BulkSmsListModel> response
                            ) {
                            hideProgressDialog();
                        // A missing body ends handling after the dialog is hidden, and the list
                        // keeps its previous rows.
                        if (response.body() == null) {
                            return;
                        }
                        BulkSmsListModel bulkSmsListModel = response.body();

                        // Only status 0 is taken as success, and any other status leaves the list
                        // untouched. An empty data list clears the rows that were shown before.
                        if (bulkSmsListModel.getStatus() == 0) {
                            if (bulkSmsListModel.getData().size() > 0) {
                                smsList.clear();
                                smsList.addAll(bulkSmsListModel.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                smsList.clear();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BulkSmsListModel> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBulkSmsList.setLayoutManager(layoutManager);
        adapter = new BulkSmsListAdapter(this, smsList);
        rvBulkSmsList.setAdapter(adapter);
    }

    private void initialization() {
        ButterKnife.bind(this);
        setupRecyclerView();
        loadBulkSmsList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 8001 matches the request code passed in onViewClicked. The list reloads only when the
        // create screen reports RESULT_OK, not when it is cancelled.
        if (requestCode == 8001 && resultCode == Activity.RESULT_OK) {
            loadBulkSmsList();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_bulk_sms_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_bulk_sms));
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returns true here, so the home press is consumed and the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fabBulkSmsCreate)
    public void onViewClicked() {
        startActivityForResult(new Intent(this, SendSMSInBulkActivity.class), 8001);
    }
}
