/*
 * Fetches the institute's voice templates from the API into one list that the adapter displays. It
 * shows a no-data label when the result is empty. A chosen template goes back to the caller as a
 * Gson string, and a confirmed delete calls the API and then fetches the list again. The add
 * button opens the recording screen for a result, and a RESULT_OK from it triggers another fetch.
 * So every change to the list goes through a full reload rather than a local edit.
 */
package com.lorriro.voiceMessage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.SendVoiceMessage;
import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.voiceMessage.adapter.CustomVoiceMessageListAdapter;
import com.lorriro.voiceMessage.player.VoicePlayer;
import com.lorriro.voiceMessage.adapter.callback.PositionCallback;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The institute's voice call templates: a tap chooses one and returns it to the send screen as
 * "voiceData" (JSON), a long press offers to delete it, the add button records a new one.
 */
public class VoiceMessageListActivity extends BaseActivity implements PositionCallback {

    /**
     * Matched in onActivityResult, so only a successful return from the add screen causes a
     * reload.
     */
    private static final int REQUEST_ADD_VOICE = 1001;

    private RecyclerView rvVoiceMessageList;
    private TextView txtNoDataFound;
    private CustomVoiceMessageListAdapter adapter;
    /**
     * Owned by this activity and passed to the adapter both at construction and after each load.
     * Each load clears and refills this same instance.
     */
    private final ArrayList<VoiceMessageListModel.DataBean> voiceMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_message_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.p8_voice_templates);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rvVoiceMessageList = findViewById(R.id.rvVoiceMessageList);
        txtNoDataFound = findViewById(R.id.txtNoDataFound);
        FloatingActionButton fabAddVoiceMessage = findViewById(R.id.fabAddVoiceMessage);

        rvVoiceMessageList.setLayoutManager(new LinearLayoutManager(this));
        // The list is still empty here; rows appear only after the first response calls setItems.
        adapter = new CustomVoiceMessageListAdapter(this, voiceMessages);
        adapter.setItemActionListener(this);
        // The player is attached before setAdapter, so it is in place before any row is bound.
        adapter.setPlayer(new VoicePlayer(this));
        rvVoiceMessageList.setAdapter(adapter);
        fabAddVoiceMessage.setOnClickListener(v ->
                startActivityForResult(new Intent(mActivity, AddVoiceMessgaeActivity.class), REQUEST_ADD_VOICE));

        // Besides here, the list reloads only after a delete response or a successful add.
        loadVoiceMessages();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void loadVoiceMessages() {
        // Offline, the method only shows a toast. The list and the no-data label keep their
        // previous state, which on first open means an empty list with the label's layout default.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            Toast.makeText(mContext, R.string.p8_no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hidden again in both callbacks, so each request shows and clears exactly one dialog.
        showProgressDialog();
        ApiClient.getApiInterface().getVoiceMessageList(AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<VoiceMessageListModel>() {
                    @Override
                    public void onResponse(Call<VoiceMessageListModel> call, Response<VoiceMessageListModel> response) {
                        hideProgressDialog();
                        // Cleared before refilling, so a reload replaces the rows instead of
                        // appending. A null body or null data leaves the list empty.
                        voiceMessages.clear();
                        if (response.body() != null && response.body().getData() != null) {
                            voiceMessages.addAll(response.body().getData());
                        }
                        adapter.setItems(voiceMessages);
                        // Example: 3 templates hide the label; 0 templates, or a null body, show
                        // it.
                        txtNoDataFound.setVisibility(voiceMessages.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<VoiceMessageListModel> call, Throwable t) {
                        hideProgressDialog();
                        // On a network failure the previous rows and label stay as they were.
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** A tap on a template chooses it. */
    @Override
    public void onSeekRequested(int position) {
        // position indexes the adapter's filtered items, not voiceMessages, so it must come from
        // the adapter's current rows.
        VoiceMessageListModel.DataBean voiceData = adapter.getFilteredItems().get(position);
        Intent result = new Intent();
        // Serialized whole with Gson under "voiceData", so the receiving screen can parse it back
        // into a DataBean.
        result.putExtra("voiceData", new Gson().toJson(voiceData));
        setResult(RESULT_OK, result);
        finish();
    }

    /** A long press on a template offers to delete it. */
    @Override
    public void onPositionChanged(int position) {
        // Final, so the dialog's button lambda captures the template chosen now, even if the list
        // reloads before the tap.
        final VoiceMessageListModel.DataBean voiceData = adapter.getFilteredItems().get(position);
        new AlertDialog.Builder(this)
                .setMessage(R.string.p8_delete_voice_template)
                .setPositiveButton(R.string.p8_delete, (DialogInterface dialog, int which) -> deleteVoiceMessage(voiceData))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void deleteVoiceMessage(VoiceMessageListModel.DataBean voiceData) {
        showProgressDialog();
        // The template id is sent as a string, together with the institute id from the session.
        ApiClient.getApiInterface().deleteVoiceMessage(AppUtils.SessionPrefs.getInstituteId(), String.valueOf(voiceData.getId()))
                .enqueue(new Callback<SendVoiceMessage>() {
                    @Override
                    public void onResponse(Call<SendVoiceMessage> call, Response<SendVoiceMessage> response) {
                        hideProgressDialog();
                        // Retrofit calls onResponse for HTTP error codes too; the server's message
                        // is shown only when a body was parsed.
                        if (response.body() != null) {
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Reloads whatever the response body said, so the screen shows the
                        // server's list after each answered delete.
                        loadVoiceMessages();
                    }

                    @Override
                    public void onFailure(Call<SendVoiceMessage> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or any other request code, changes nothing.
        if (requestCode == REQUEST_ADD_VOICE && resultCode == RESULT_OK) {
            loadVoiceMessages();
        }
    }
}
