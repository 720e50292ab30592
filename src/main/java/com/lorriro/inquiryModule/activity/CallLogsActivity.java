/*
 * Lists call log entries in a RecyclerView and offers to create an inquiry from a tapped entry.
 * The activity passes itself to the adapter as the click listener, so taps arrive at
 * onCallLogClick, which opens a confirmation dialog for that number. Confirming starts
 * CreateNewInquiryActivity with a marker extra plus the caller's name and number. The callLogs
 * list is created empty here and handed to the adapter when the screen is set up.
 */
package com.lorriro.inquiryModule.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.activity.BaseActivity;
import com.lorriro.inquiryModule.adapter.CallLogsAdapter;
import com.lorriro.model.CallLogs;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

/**
 * Call log list; picking an entry offers to create an inquiry for it.
 */
public class CallLogsActivity extends BaseActivity implements CallLogsAdapter.CallLogClickListener {

    /**
     * ButterKnife.bind fills this field in initialization, and it is null before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<CallLogs> callLogs = new ArrayList<>();
    private CallLogsAdapter adapter;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    }

    @Override
    public void onCallLogClick(CallLogs model) {
        showCreateInquiryDialog(model.getPhoneNumber(),model.getCallerName());
    }

    private void initialization() {
        // Must run before recyclerView is used a few lines below, or the layout manager call would
        // hit null.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.call_log));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CallLogsAdapter(callLogs, this);
        recyclerView.setAdapter(adapter);
    }

    private void showCreateInquiryDialog(String phoneNumber, String callerName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.createInquiry));
        // The number is appended after a space, so a null number shows as the text null.
        builder.setMessage(getString(R.string.inquiryCreateMessage) + " " + phoneNumber);
        builder.setPositiveButton(getString(R.string.create), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, CreateNewInquiryActivity.class);
                // The marker goes as the string "1", not a boolean, so the receiving screen must
                // read it as a string extra.
                intent.putExtra("fromCallLogsActivity","1");
                // The name and number are passed exactly as the tapped entry returned them, nulls
                // included.
                intent.putExtra("callerName",callerName);
                intent.putExtra("callerNumber",phoneNumber);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_logs);
        initialization();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
