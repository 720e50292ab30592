/*
 * Lists the waypoints of a route and lets the user choose one to be notified about. The route and
 * its waypoints arrive as a serialised VehicleRouteInfo in the "data" extra. They are copied into
 * a list that the adapter shares. Picking a row opens a confirmation dialog. OK posts the route
 * and waypoint ids, and a status 1 reply marks that waypoint as the only notify point in the
 * shared list and redraws it.
 */
package com.lorriro.transportation;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.VehicleRouteInfo;
import com.lorriro.transportation.adapter.WaypointSelectAdapter;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WayPointListingActivity extends BaseActivity {

    private static final String TAG = WayPointListingActivity.class.getSimpleName();
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    /**
     * Copied from the passed data in initialization and sent with every waypoint request.
     */
    private int routeId;
    /**
     * The adapter holds this same list, so setNotifyWaypoint changes its items in place and only
     * needs to call notifyDataSetChanged.
     */
    private ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints;

    /**
     * The list is created here so it is non-null before onCreate fills it.
     */
    public WayPointListingActivity() {
        waypoints = new ArrayList<>();
    }

    /**
     * Sends the chosen waypoint for this route, using the user id stored under userId1.
     */
    private void setNotifyWaypoint(String waypointId) {
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", PrefsHelper.getString("userId1", ""));
        params.put("route_id", routeId + "");
        params.put("waypoint_id", waypointId + "");
        AppUtils.logRequest(TAG, "https://portal.example/api/gps_set_waypoint", params);
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, "https://portal.example/api/gps_set_waypoint",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String message = "onResponse: >> " + response.toString();
                        // Only the matching waypoint is flagged "1" and every other one is set to
                        // "0", so at most one stays marked. For ids 5, 7 and 9 with "7" chosen,
                        // the flags become 0, 1, 0.
                        if (response.optInt("status") == 1) {
                            for (int i = 0; i < waypoints.size(); i++) {
                                // Ids are compared as strings, so the numeric waypoint id is
                                // turned into text first.
                                if (waypointId.equalsIgnoreCase(String.valueOf(waypoints.get(i).getWaypoint_id()))) {
                                    waypoints.get(i).setIs_notify_waypoint_id("1");
                                } else {
                                    waypoints.get(i).setIs_notify_waypoint_id("0");
                                }
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            // On failure the list is left unchanged and nothing is shown to the user.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        );

        // Same policy as the route request: a 300000 ms timeout that doubles on each of the 2
        // retries.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceLiveTrekkingDetails");
    }

    /**
     * The request is sent only from the OK button. Cancel just closes the dialog and changes
     * nothing.
     */
    private void showPickupConfirmation(String waypointId, String waypointName) {
        AlertDialog.Builder build = new AlertDialog.Builder(WayPointListingActivity.this);
        build.setTitle("Pickup Point Selection?");
        build.setMessage("You will get notified when vehicle will reach at " + waypointName);
        build.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                setNotifyWaypoint(waypointId);
            }
        });
        build.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        build.show();
    }

    private void initialization() {
        context = this;
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Selected Pickup Point");
        // finish() does not return, so with no "data" extra the method returns right after it.
        // Gson would return null for null input, and the getData call would fail.
        if (getIntent().getStringExtra("data") == null) {
            finish();
            return;
        }
        String data = getIntent().getStringExtra("data");
        // Gson rebuilds the reply that VehicleRouteInfoActivity serialised. Only its data part,
        // the route id and the waypoint list, is used.
        VehicleRouteInfo vehicleRouteInfo = new Gson().fromJson(data, VehicleRouteInfo.class);
        routeId = vehicleRouteInfo.getData().getRoute_id();
        // Clearing before copying keeps the list equal to the passed waypoints, even if this runs
        // again on the same instance.
        waypoints.clear();
        waypoints.addAll(vehicleRouteInfo.getData().getWaypoints_list());
        recyclerView = (RecyclerView) findViewById(R.id.recylerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A row selection passes its waypoint id and name to the dialog, and the dialog's OK
        // starts setNotifyWaypoint.
        WaypointSelectAdapter adapter = new WaypointSelectAdapter(context, waypoints, new WaypointSelectAdapter.OnWaypointSelectedListener() {
            @Override
            public void onWaypointSelected(String waypointId, String waypointName) {
                showPickupConfirmation(waypointId, waypointName);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The layout must be set before initialization, because initialization looks up the toolbar
     * and the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waypoint_listing);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow behaves like Back, and the item is still handed on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
