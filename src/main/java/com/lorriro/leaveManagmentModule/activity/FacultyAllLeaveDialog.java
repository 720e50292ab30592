/*
 * Shows a dialog that fetches and lists the leave balance for each leave group of the session's
 * user. onCreate sets up the window. initViews then finds the views, starts loadLeaveBalance,
 * wires the close icon and builds the RecyclerView that the response later fills. loadLeaveBalance
 * switches between a progress bar, the leave list and a no-connection panel, and that panel also
 * acts as a retry button. leaveCountList is the same list object the adapter reads, so it is
 * refilled in place and never replaced.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.leaveManagmentModule.adapters.FacultyAllLeavePopUpAdapter;
import com.lorriro.model.FacultyLeaveBalanceModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacultyAllLeaveDialog extends AppCompatDialog {

    private static final String logTag = FacultyAllLeaveDialog.class.getSimpleName();
    public Activity activity;
    LinearLayout leaveContainer;
    RecyclerView rvFacultyAllLeaveList;
    LinearLayout lytNoConnection;
    RelativeLayout noConnectionContainer;
    ImageView imgConnection;
    TextView txtConnectionTitle;
    ProgressBar progressbar;
    ImageView imgCancelDialog;
    FacultyLeaveBalanceModel leaveBalanceModel;
    /**
     * This is the adapter's backing list, created in setupRecyclerView. Only the request's success
     * callback fills it.
     */
    private List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> leaveCountList;
    private FacultyAllLeavePopUpAdapter adapter;

    public FacultyAllLeaveDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * With no network, this shows the no-connection panel with a Wi-Fi-off icon and sends nothing.
     * Otherwise it shows the spinner and posts the session's institute, user and selected year.
     * The list container is set to INVISIBLE rather than GONE while loading, so it keeps its space
     * in the layout.
     */
    private void loadLeaveBalance() {
        if (!CommonUtils.checkNetworkConnected(activity)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            lytNoConnection.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);

            String webServiceName = "https://school.example/api/faculty_leave/leave_balance";
            Map<String, String> params = new HashMap<String, String>();
            params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
            params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());

            AppUtils.logRequest(logTag, webServiceName, params);

            final Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, webServiceName, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    // A status of 0 is the success case here. Any other value is treated as a
                    // refusal, and its msg is shown as a toast.
                    int status = response.optInt("status");
                    if (status == 0) {
                        Gson gson = new Gson();
                        leaveBalanceModel = gson.fromJson(response.toString(), FacultyLeaveBalanceModel.class);
                        // An empty leave_count skips the refill, so rows from an earlier load
                        // remain while the container is shown.
                        if (leaveBalanceModel.getData().getLeave_count().size() > 0) {
                            leaveCountList.clear();
                            leaveCountList.addAll(leaveBalanceModel.getData().getLeave_count());
                            adapter.notifyDataSetChanged();
                        }
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.GONE);
                    } else {
                        // leaveContainer stays INVISIBLE from the loading step and the retry panel
                        // stays hidden, so only the toast reports the refusal.
                        progressbar.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.GONE);
                        Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any Volley failure ends here, including a timeout after all retries. It
                    // shows the tappable retry panel with an error icon.
                    leaveContainer.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    progressbar.setVisibility(View.GONE);
                }
            });
            // The first timeout is 300000 ms (5 minutes) with 2 retries, so there are up to three
            // attempts. Volley adds timeout × multiplier after each retry, so 1.0 doubles it: 300
            // s, 600 s, then 1200 s.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    300000,
                    2,
                    1.0f
            ));

            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyLeaveBalance");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features can't be requested once
        // content is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_view_all_leave);
        // This runs after setContentView so the dialog spans the screen width and its height wraps
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initViews();

        // Tapping the no-connection panel shows the spinner at once and calls loadLeaveBalance
        // again, which rechecks connectivity.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);

                loadLeaveBalance();
            }
        });
    }

    private void initViews() {
        rvFacultyAllLeaveList = findViewById(R.id.rvFacultyAllLeaveList);
        leaveContainer = findViewById(R.id.leaveContainer);
        rvFacultyAllLeaveList = findViewById(R.id.rvFacultyAllLeaveList);
        progressbar = findViewById(R.id.progressbar);
        noConnectionContainer = findViewById(R.id.no_connection_container);
        lytNoConnection = findViewById(R.id.lyt_no_connection);
        imgConnection = findViewById(R.id.imgConnection);
        txtConnectionTitle = findViewById(R.id.txtConnectionTitle);
        imgCancelDialog = findViewById(R.id.imgCancleDialog);

        // The request is only queued here. Its callbacks use leaveCountList and adapter, so
        // setupRecyclerView below must have run before a response is delivered.
        loadLeaveBalance();

        imgCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        leaveCountList = new ArrayList<>();
        rvFacultyAllLeaveList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FacultyAllLeavePopUpAdapter(activity, leaveCountList);
        rvFacultyAllLeaveList.setAdapter(adapter);
    }
}
