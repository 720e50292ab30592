/*
 * Shows the transport route assigned to a student and lets the user call the driver or open live
 * tracking. onCreate binds views and listeners. Every onResume posts the institute and user ids
 * from preferences, plus a student id when one applies, to the route endpoint. A status 1 reply
 * with a route fills the labels and stores the parsed reply, while any other reply shows the
 * no-data layout. The click handlers later read that stored reply and the driver number and route
 * id copied from it, so they depend on an earlier successful fetch.
 */
package com.lorriro.transportation;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.VehicleRouteInfo;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VehicleRouteInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = VehicleRouteInfoActivity.class.getSimpleName();
    private Context context;
    private Activity activity;
    private Toolbar toolbar;
    private TextView routeInfoText;
    private TextView destinationText;
    private TextView originText;
    private TextView busNumberText;
    private TextView driverNameText;
    private TextView waypointText;
    private TextView driverNumberText;
    private TextView routeNameText;
    private TextView notificationWaypointText;
    private TextView busNumberValue;
    private TextView originValue;
    private TextView destinationValue;
    private TextView driverNameValue;
    private TextView driverNumberValue;
    private Button contactButton;
    private Button liveTrackingButton;
    private Button notificationButton;
    private String driverMobile;
    private String studentId;
    private String routeId;
    private LinearLayout noDataLayout;
    private LinearLayout dataLayout;
    private VehicleRouteInfo vehicleRouteInfo;
    /**
     * Set only when the launching intent carries studentId. It forces student_id into the request
     * even when the role check fails.
     */
    private boolean hasStudentId = false;

    /**
     * Shows a progress dialog and queues a POST. Both the success and error listeners dismiss the
     * dialog, so it closes whichever way the request ends.
     */
    private void fetchRouteDetails() {
        ProgressDialog progressDialog = AppUtils.showProgressDialog(activity, "Fetching playback details...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        // With neither condition true, student_id is left out, and the preference fallback read in
        // initialization is never sent.
        if (AppUtils.SessionPrefs.isRole4() || hasStudentId) {
            params.put("student_id", studentId);
        }
        AppUtils.logRequest(TAG, "https://portal.example/api/parent_track", params);

        // Each reply that is not status 1, and each status 1 reply with null data, shows the
        // no-data layout and hides the data layout.
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, "https://portal.example/api/parent_track",
                params,
                response -> {
                    String message = "onResponse: >> " + response.toString();
                    progressDialog.dismiss();
                    if (response.optInt("status") == 1) {
                        // The whole reply is parsed and kept in the field, because toJson and
                        // onClick read it after this callback returns.
                        vehicleRouteInfo = new Gson().fromJson(response.toString(), VehicleRouteInfo.class);
                        if (vehicleRouteInfo.getData() != null) {
                            showRouteData(vehicleRouteInfo.getData());
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            dataLayout.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                    }
                },
                error -> {
                    String message = "onErrorResponse: " + String.valueOf(error);
                    progressDialog.dismiss();
                    // On failure only a toast appears. The layouts keep whatever visibility they
                    // had before.
                    Toast.makeText(context, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }
        );

        // The timeout starts at 300000 ms with 2 retries. Volley adds timeout times the multiplier
        // on each retry, so 1.0 doubles it: 300000, then 600000, then 1200000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));

        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceRouteReplyDetails");
    }

    /**
     * Serialises only the data part of the stored reply, not the whole reply. It needs
     * vehicleRouteInfo from a successful fetch.
     */
    private String toJson() {
        return new Gson().toJson(vehicleRouteInfo.getData());
    }

    /**
     * A null route number counts as no route, even when the data object itself exists.
     */
    private void showRouteData(VehicleRouteInfo.DataBean dataBean) {
        if (dataBean.getRoute_no() == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);

        busNumberValue.setText(dataBean.getVehicle_number());
        destinationValue.setText(dataBean.getDestination_name());
        originValue.setText(dataBean.getOrigin_name());
        driverNameValue.setText(dataBean.getDriver_name());
        driverNumberValue.setText(dataBean.getDriver_mobile());
        routeNameText.setText(dataBean.getRoute_name());
        driverMobile = dataBean.getDriver_mobile();
        // The route id is turned into a string here because it is passed on as a string extra.
        routeId = dataBean.getRoute_id() + "";
        // After a route is shown, contact and live tracking are offered and the notification
        // button stays hidden.
        contactButton.setVisibility(View.VISIBLE);
        liveTrackingButton.setVisibility(View.VISIBLE);
        notificationButton.setVisibility(View.GONE);

        // The first waypoint whose is_pickup_point equals "1", ignoring case, is shown. For flags
        // "0","1","1", index 1 is displayed and the loop stops. With no match, the text keeps its
        // previous value.
        for (int i = 0; i < dataBean.getWaypoints_list().size(); i++) {
            if (dataBean.getWaypoints_list().get(i).getIs_pickup_point().equalsIgnoreCase("1")) {
                waypointText.setText(dataBean.getWaypoints_list().get(i).getWaypoint_name());
                break;
            }
        }
    }

    /**
     * The call uses ACTION_CALL with a tel: URI built from driverMobile, which the last
     * showRouteData stored. Any exception from startActivity is printed, and the dialog still
     * closes.
     */
    private void showCallDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(getString(R.string.call));
        alertDialog.setMessage(getString(R.string.callDescription));
        alertDialog.setPositiveButton(getString(R.string.call), (dialog, which) -> {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + driverMobile));
                startActivity(callIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        final android.app.AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    private void eventListener() {
        contactButton.setOnClickListener(this);
        liveTrackingButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
    }

    /**
     * Must run after setContentView, since every findViewById here searches the layout set in
     * onCreate.
     */
    private void initialization() {
        context = this;
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.route_info));

        noDataLayout = (LinearLayout) findViewById(R.id.linearNoDataFound);
        dataLayout = (LinearLayout) findViewById(R.id.linearData);

        routeInfoText = (TextView) findViewById(R.id.tvRouteInfo);
        originText = (TextView) findViewById(R.id.txtorigin);
        destinationText = (TextView) findViewById(R.id.txtdestination);
        busNumberText = (TextView) findViewById(R.id.txtBusNumber);
        driverNameText = (TextView) findViewById(R.id.txtDriverName);
        driverNumberText = (TextView) findViewById(R.id.txtDriverNumber);
        routeNameText = (TextView) findViewById(R.id.txtRouteNameData);
        waypointText = (TextView) findViewById(R.id.txtUserWayPointData);
        notificationWaypointText = (TextView) findViewById(R.id.txtNotificationWaypoint);
        notificationWaypointText.setOnClickListener(this);

        originValue = (TextView) findViewById(R.id.txtgetorigin);
        busNumberValue = (TextView) findViewById(R.id.txtgetBusNumber);
        destinationValue = (TextView) findViewById(R.id.txtgetdestination);
        driverNameValue = (TextView) findViewById(R.id.txtgetDriverName);
        driverNumberValue = (TextView) findViewById(R.id.txtgetDriverNumber);

        contactButton = (Button) findViewById(R.id.btn_Contact);
        liveTrackingButton = (Button) findViewById(R.id.btnLiveTracking);
        notificationButton = (Button) findViewById(R.id.btnNotification);

        // An id from the intent takes priority. Otherwise the id stored in preferences is used.
        if (getIntent().hasExtra("studentId")) {
            studentId = getIntent().getStringExtra("studentId");
            hasStudentId = true;
        } else
            studentId = PrefsHelper.getString("student_i_id", "");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_Contact:
                showCallDialog();
                break;
            case R.id.btnLiveTracking:
                // The extras come from the stored reply, so this branch needs vehicleRouteInfo to
                // have been filled by a successful fetch.
                Intent intent = new Intent(activity, LiveTrackingActivity.class);
                intent.putExtra("data", toJson());
                intent.putExtra("routeId", routeId);
                intent.putExtra("vehicleId", vehicleRouteInfo.getData().getVehicle_id() + "");
                intent.putExtra("vehicleNumber", vehicleRouteInfo.getData().getVehicle_number());
                intent.putExtra("driverNumber", vehicleRouteInfo.getData().getDriver_mobile());
                startActivity(intent);
                break;
            case R.id.btnNotification:
                // The whole reply is serialised here, not just its data, because
                // WayPointListingActivity parses this extra back as a VehicleRouteInfo.
                String json = new Gson().toJson(vehicleRouteInfo);
                intent = new Intent(activity, WayPointListingActivity.class);
                intent.putExtra("data", json);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only views and listeners are set up here. The network fetch happens in onResume, which
     * follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_root_info);
        initialization();
        eventListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow acts like Back, and the item is still passed on to the superclass
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refetches every time the screen returns to the foreground. Without a connection it shows a
     * toast and leaves the current views as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isNetworkConnected(activity)) {
            fetchRouteDetails();
        } else
            Toast.makeText(context, getString(R.string.internetErrorMessage), Toast.LENGTH_SHORT).show();
    }
}
