/*
 * Lists the routes available for playback. onCreate sets up the toolbar and an empty RecyclerView;
 * when a network is present, it then posts a request carrying the institute, user, role and
 * subrole ids from the session. A status 1 JSON reply is parsed twice with Gson into two models
 * whose data lists feed a new RouteListAdapter. Any other status, or a network error, shows the
 * no-route view instead. onResume skips its first call and reloads on every later return.
 */
package com.lorriro.transportation.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.RouteListModel;
import com.lorriro.model.VehicleRouteListing;
import com.lorriro.transportation.adapter.RouteListAdapter;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoutePlayBackListingActivity extends BaseActivity {

    private static final String TAG = RoutePlayBackListingActivity.class.getSimpleName();
    /**
     * Both point at this activity and are set in initialization, which must run before any network
     * check, toast or progress dialog uses them.
     */
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private RelativeLayout noRouteLayout;


    private ArrayList<VehicleRouteListing.DataBean> vehicleRoutes = new ArrayList<>();
    private ArrayList<RouteListModel.DataBean> routeModels = new ArrayList<>();
    /**
     * Null until the first successful reply, so initialization attaches no adapter and the list
     * stays empty until then.
     */
    private RouteListAdapter adapter;
    private boolean firstResumeDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_play_back_listing);

        initialization();
        // When offline only a toast is shown here; the first onResume after onCreate does not
        // request again.
        if (CommonUtil.isNetworkConnected(context)) {
            loadPlaybackRoutes();
        } else {
            Toast.makeText(context, getString(R.string.internet_connection_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //    Initialization
    private void initialization() {

        context = this;
        activity = this;

        // Requires the activity's theme to provide an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.route_info));

        noRouteLayout = findViewById(R.id.rvNoRouteFound);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume right after onCreate, which already loads, so a fresh request
        // is sent on each return to the screen.
        if (!firstResumeDone) {
            firstResumeDone = true;
            return;
        }
        if (vehicleRoutes != null) {
            vehicleRoutes.clear();
        }
        if (CommonUtil.isNetworkConnected(context)) {
            loadPlaybackRoutes();
        } else {
            Toast.makeText(context, getString(R.string.internet_connection_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    //    load route from server
    private void loadPlaybackRoutes() {
        // The dialog opens before the request and is dismissed in both the reply callback and the
        // error callback.
        ProgressDialog progressDialog = AppUtils.showProgressDialog(activity, "Fetching Playback details...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteOrStudentId());
        // The institute id comes from stored preferences, falling back to an empty string when
        // none is saved.
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("subrole_id", AppUtils.SessionPrefs.getSubrole());
        params.put("role_id", AppUtils.SessionPrefs.getRole());

        String URL = "https://school.example/api/route_info";
        AppUtils.logRequest(TAG, URL, params);
        ReportingJsonRequest jsonObjectRequest = new ReportingJsonRequest(Request.Method.POST, URL, params, response -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // optInt gives 0 when status is missing or not numeric, so such replies take the
            // no-route branch.
            if (response.optInt("status") == 1) {
                Gson gson1 = new Gson();
                // The same JSON text is read into two model classes, and each contributes the list
                // from its own data field.
                VehicleRouteListing routeListing1 = gson1.fromJson(response.toString(), VehicleRouteListing.class);
                RouteListModel routeListModel1 = gson1.fromJson(response.toString(), RouteListModel.class);
                vehicleRoutes.addAll(routeListing1.getData());
                // routeModels is cleared first, so each refresh replaces the routes.
                routeModels.clear();
                routeModels.addAll(routeListModel1.getData());
                // A new adapter is built on every successful load and replaces the one shown
                // before.
                adapter = new RouteListAdapter(vehicleRoutes,routeModels, context);
                recyclerView.setAdapter(adapter);

                vehicleRoutes.clear();
                noRouteLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noRouteLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }, error -> {
            // On error the no-route view replaces the list, even if an earlier load had filled it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Unable to fetch route details", Toast.LENGTH_SHORT).show();
            noRouteLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        });
        // Volley policy: a first timeout of 300000 ms and 2 retries. Each retry adds the current
        // timeout times 1.0, so the three attempts wait 300000, 600000 and 1200000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        // Queued under a fixed string tag on the application's shared request queue.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceRouteReplyDetails");
    }

}
