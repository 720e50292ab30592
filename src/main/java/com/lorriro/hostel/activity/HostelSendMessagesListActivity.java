/*
 * Shows the hostel's sent-message history and reloads it when the compose screen returns. onCreate
 * reads the hostel id from the "data_bundle" extra, sets the button to open HostelSendSmsActivity
 * with that id, then calls loadMessages; onActivityResult calls loadMessages again. Each load
 * replaces the contents of messages and sets a new adapter over it.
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
import com.lorriro.hostel.adapter.HostelSendSmsListAdapter;
import com.lorriro.hostel.model.HostelSmsHistoryListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.hostel.keys.BundleKey;
import app.databinding.HostelListBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SMS sent from a hostel (institute_hostel/sms_history); the button opens HostelSendSmsActivity
 * to write a new one, and the list is read again when it comes back.
 */
public class HostelSendMessagesListActivity extends BaseActivity {

    /**
     * Matches the compose screen's result so this screen can reload.
     */
    private static final int REQUEST_SEND_SMS = 102;

    private HostelListBinding binding;
    private final ArrayList<HostelSmsHistoryListModel.DataBean> messages = new ArrayList<>();
    /**
     * Stays empty when the launch Bundle lacks KEY_HOSTEL_ID, and is then sent as an empty
     * hostel_id.
     */
    private String hostelId = "";

    /**
     * The Bundle must go under "data_bundle", the key onCreate reads back.
     */
    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, HostelSendMessagesListActivity.class);
        intent.putExtra("data_bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_send_messages_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.sendsms));
        }
        Bundle bundle = getIntent().getBundleExtra("data_bundle");
        if (bundle != null && bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
            hostelId = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
        }
        binding.rvReview.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.fabMain.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, HostelSendSmsActivity.class);
            // The compose screen gets the id as a bare string extra under "hostelId", not inside a
            // Bundle.
            intent.putExtra("hostelId", hostelId);
            startActivityForResult(intent, REQUEST_SEND_SMS);
        });
        loadMessages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so coming back without sending also refreshes the
        // list.
        if (requestCode == REQUEST_SEND_SMS) {
            loadMessages();
        }
    }

    private void loadMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        showProgressDialog();
        ApiClient.getApiInterface().getSmsHistoryList(params).enqueue(new Callback<HostelSmsHistoryListModel>() {
            @Override
            public void onResponse(Call<HostelSmsHistoryListModel> call, Response<HostelSmsHistoryListModel> response) {
                hideProgressDialog();
                HostelSmsHistoryListModel body = response.body();
                // A null body keeps the last list on screen.
                if (body == null) {
                    return;
                }
                // Cleared before the status check: a reply whose status is not 1 leaves the list
                // empty and shows the empty view, with no message.
                messages.clear();
                if (body.getStatus() == 1) {
                    messages.addAll(body.getData());
                }
                // A new adapter is set on each load, so no separate change notice is needed.
                binding.rvReview.setAdapter(new HostelSendSmsListAdapter(mContext, messages));
                binding.rlEmptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<HostelSmsHistoryListModel> call, Throwable t) {
                hideProgressDialog();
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
