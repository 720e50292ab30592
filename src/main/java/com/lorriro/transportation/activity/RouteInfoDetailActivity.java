/*
 * Needs the "data" extra, a VehicleRouteListing entry, and optionally "data1", the matching route
 * list entry, plus "position". onCreate fills the header from the vehicle route. The driver name
 * comes from "data1" or, when that is absent, from loadRoute. vehicleStatus starts from the entry
 * and changes only on a successful changeSharingStatus, which also starts or stops
 * DeviceLiveLocationService. showSharingStatus redraws the label and ripple from vehicleStatus.
 * The click handlers pass the route id or the whole entry to the attendance, tracking, playback,
 * message and coordinator screens.
 */
package com.lorriro.transportation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.LiveLocationVehicleStatus;
import com.lorriro.model.RouteListModel;
import com.lorriro.model.TransportationAttendanceAbsentPresentModel;
import com.lorriro.model.VehicleRouteListing;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.LiveTrackingActivity;
import com.lorriro.transportation.RoutePlayBackActivity;
import com.lorriro.transportation.location.DeviceLiveLocationService;
import com.myclasscampus.lorriro.R;
import com.skyfishjy.library.RippleBackground;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One route of the route list: its bus, driver and end points, today's students present and absent,
 * the switch that shares this device's location as the bus, and the ways into attendance, live
 * tracking, playback, coordinators and instant messages for this route.
 */
public class RouteInfoDetailActivity extends BaseActivity {

    TextView txtgetBusNumber;
    ImageView ivImgarrowtwo;
    LinearLayout lytStudent;
    CardView cvLiveLocation;
    CardView cardViewLocationSharing;
    LinearLayout lytAttendanceReport;
    TextView txtLocationServiceStatus;
    TextView txtDriverName;
    TextView txtDriverContactNumber;
    TextView txtRouteName;
    TextView txtStartPoint;
    TextView txtEndPoint;
    RippleBackground rippleGPSSharing;
    LinearLayout lytQRTakeAttendance;
    LinearLayout lytTakeManualAttendance;
    TextView txtTotalStudent;
    CardView cardViewTotalStudents;
    CardView cardViewSendInstanceMessage;
    ScrollView nestedScrollView;
    TextView txtStudentPresent;
    TextView txtStudentAbsent;
    TextView btnLivetracking;
    CardView cvLiveTracking;
    CardView cvRouteReplay;
    LinearLayout lytAttendance;
    CardView cvCoordinator;
    LinearLayout lytStartLocation;
    CardView cvTodayAttendance;

    /**
     * The entry received as "data". Every request and intent here reads its ids, and onCreate
     * dereferences it at once, so it must be non-null.
     */
    private VehicleRouteListing.DataBean vehicleRoute;
    /**
     * Stays null until "data1" is passed or loadRoute finds a match; the coordinator card does
     * nothing while it is null.
     */
    private RouteListModel.DataBean route;
    /**
     * Passed through unchanged to the instant-message screen.
     */
    private int position;
    /**
     * Local copy of the sharing status, where 1 means on and any other value means off; it changes
     * only after the server accepts a change.
     */
    private int vehicleStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_info_detail);
        ButterKnife.bind(this);

        vehicleRoute = getIntent().getParcelableExtra("data");
        if (getIntent().hasExtra("data1")) {
            route = getIntent().getParcelableExtra("data1");
        }
        position = getIntent().getIntExtra("position", 0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(vehicleRoute.getRoute_name());

        txtgetBusNumber.setText(vehicleRoute.getVehicle_no());
        txtRouteName.setText(vehicleRoute.getRoute_name());
        txtStartPoint.setText(vehicleRoute.getOrigin_name());
        txtEndPoint.setText(vehicleRoute.getDestination_name());
        txtDriverContactNumber.setText(vehicleRoute.getDriver_number());
        // With the route entry at hand, the driver name shows at once. Otherwise it appears when
        // loadRoute's response arrives, and it stays empty if no route matches.
        if (route != null) {
            txtDriverName.setText(route.getDriver_name());
        } else {
            loadRoute();
        }
        // The initial sharing state comes from the listing; no server request is made for it here.
        vehicleStatus = vehicleRoute.getVehicle_status();
        showSharingStatus();
        setClickListeners();
        loadAttendanceCount();
    }

    private void setClickListeners() {
        // The card toggles: when sharing is on (1) it asks for 0, and otherwise it asks for 1. The
        // shown state changes only after the server replies.
        cardViewLocationSharing.setOnClickListener(v -> changeSharingStatus(vehicleStatus == 1 ? 0 : 1));
        lytQRTakeAttendance.setOnClickListener(v -> {
            Intent intent = new Intent(this, QRTakeAttendanceActivity.class);
            // QR attendance gets the whole entry as "data" as well as the id, while manual
            // attendance and the student list get the id alone.
            intent.putExtra("intentRouteId", vehicleRoute.getRoute_id());
            intent.putExtra("data", vehicleRoute);
            startActivity(intent);
        });
        lytTakeManualAttendance.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShowRoutes.class);
            intent.putExtra("intentRouteId", vehicleRoute.getRoute_id());
            startActivity(intent);
        });
        cardViewTotalStudents.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransportStudentActivity.class);
            intent.putExtra("intentRouteId", vehicleRoute.getRoute_id());
            startActivity(intent);
        });
        // One listener is shared by the report row and today's attendance card, so both open the
        // same report.
        View.OnClickListener report = v -> {
            Intent intent = new Intent(this, TransportAttendanceReportActivity.class);
            intent.putExtra("intentRouteId", vehicleRoute.getRoute_id());
            startActivity(intent);
        };
        lytAttendanceReport.setOnClickListener(report);
        cvTodayAttendance.setOnClickListener(report);
        View.OnClickListener liveTracking = v -> {
            Intent intent = new Intent(this, LiveTrackingActivity.class);
            // The "" prefix sends each value as a String extra, whatever its type in the model.
            intent.putExtra("vehicleId", "" + vehicleRoute.getVehicle_id());
            intent.putExtra("routeId", "" + vehicleRoute.getRoute_id());
            intent.putExtra("vehicleNumber", "" + vehicleRoute.getVehicle_no());
            intent.putExtra("driverNumber", "" + vehicleRoute.getDriver_number());
            startActivity(intent);
        };
        cvLiveTracking.setOnClickListener(liveTracking);
        btnLivetracking.setOnClickListener(liveTracking);
        cvRouteReplay.setOnClickListener(v -> {
            Intent intent = new Intent(this, RoutePlayBackActivity.class);
            // These extras are String values, which RoutePlayBackActivity reads with
            // getStringExtra.
            intent.putExtra("vehicleId", "" + vehicleRoute.getVehicle_id());
            intent.putExtra("vehicleName", "" + vehicleRoute.getVehicle_name());
            intent.putExtra("vehicleNumber", "" + vehicleRoute.getVehicle_no());
            intent.putExtra("routeId", "" + vehicleRoute.getRoute_id());
            startActivity(intent);
        });
        cardViewSendInstanceMessage.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransportSendMessageActivity.class);
            intent.putExtra("intentRouteId", vehicleRoute.getRoute_id());
            intent.putExtra("routeInfo", 1);
            intent.putExtra("data", vehicleRoute);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        cvCoordinator.setOnClickListener(v -> {
            // Opening coordinators needs the route list entry, so a tap is ignored until that
            // entry is known from "data1" or loadRoute.
            if (route == null) {
                return;
            }
            Intent intent = new Intent(this, TransportationCoordinatorActivity.class);
            intent.putExtra("routeListModel", route);
            startActivity(intent);
        });
    }

    /**
     * The instant-message screen reopens this screen with the vehicle route only ("data"): the
     * route's driver and coordinators come from the route list again.
     */
    private void loadRoute() {
        // Fetches every route for the session's institute, user, role and subrole, then searches
        // the list locally by id.
        ApiClient.getApiInterface().getRoutes(AppUtils.SessionPrefs.getInstituteOrStudentId(), AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getSubrole())
                .enqueue(new Callback<RouteListModel>() {
                    @Override
                    public void onResponse(Call<RouteListModel> call, Response<RouteListModel> response) {
                        // With no body or no data, route stays null and the driver name stays
                        // blank, and no message is shown.
                        if (response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        for (RouteListModel.DataBean r : response.body().getData()) {
                            // The list's route_id is turned into text with String.valueOf to
                            // compare against the listing's string id, so 42 matches "42" but not
                            // "042". There is no break, so if several entries match, the last one
                            // wins.
                            if (String.valueOf(r.getRoute_id()).equals(vehicleRoute.getRoute_id())) {
                                route = r;
                                txtDriverName.setText(r.getDriver_name());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteListModel> call, Throwable t) {
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Today's present and absent counts of this route.
     */
    private void loadAttendanceCount() {
        // Offline, no request is made and the count views keep their current text.
        if (!CommonUtils.checkNetworkConnected(this)) {
            return;
        }
        // Today's date in the device's time zone, formatted as yyyy-MM-dd with Locale.ENGLISH so
        // the digits stay ASCII whatever the device language.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        ApiClient.getApiInterface().getAttendanceAbsentPresent(AppUtils.SessionPrefs.getInstituteId(),
                vehicleRoute.getRoute_id(), today, AppUtils.SessionPrefs.getInstituteUserId())
                .enqueue(new Callback<TransportationAttendanceAbsentPresentModel>() {
                    @Override
                    public void onResponse(Call<TransportationAttendanceAbsentPresentModel> call, Response<TransportationAttendanceAbsentPresentModel> response) {
                        // The three counts update together only for status 1 with data; any other
                        // reply leaves them unchanged without a message.
                        if (response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null) {
                            TransportationAttendanceAbsentPresentModel.DataBean data = response.body().getData();
                            txtTotalStudent.setText(String.valueOf(data.getTotal_students()));
                            txtStudentPresent.setText(String.valueOf(data.getPresent()));
                            txtStudentAbsent.setText(String.valueOf(data.getAbsent()));
                        }
                    }

                    @Override
                    public void onFailure(Call<TransportationAttendanceAbsentPresentModel> call, Throwable t) {
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Turns location sharing for this route's vehicle on (1) or off (0) on the server, then starts
     * or stops sending this device's positions as the vehicle.
     */
    private void changeSharingStatus(int newStatus) {
        // Offline, a tap does nothing: no dialog, no request and no change of state.
        if (!CommonUtils.checkNetworkConnected(this)) {
            return;
        }
        // The dialog is hidden in both callbacks, so every completed request clears it.
        showProgressDialog();
        ApiClient.getApiInterface().setLiveLocationSharingStatus(AppUtils.SessionPrefs.getInstituteId(),
                vehicleRoute.getVehicle_id(), vehicleRoute.getRoute_id(), String.valueOf(newStatus),
                AppUtils.SessionPrefs.getInstituteUserId())
                .enqueue(new Callback<LiveLocationVehicleStatus>() {
                    @Override
                    public void onResponse(Call<LiveLocationVehicleStatus> call, Response<LiveLocationVehicleStatus> response) {
                        hideProgressDialog();
                        // A refused change keeps vehicleStatus and the service as they were, and
                        // shows the server's message when there is a body.
                        if (response.body() == null || response.body().getStatus() != 1) {
                            if (response.body() != null) {
                                Toast.makeText(RouteInfoDetailActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // The state is updated only after the server accepts, so the screen and
                        // the service follow the server's value.
                        vehicleStatus = newStatus;
                        Intent service = new Intent(RouteInfoDetailActivity.this, DeviceLiveLocationService.class);
                        if (newStatus == 1) {
                            service.putExtra("vehicleId", vehicleRoute.getVehicle_id());
                            service.putExtra("routeID", vehicleRoute.getRoute_id());
                            // The driver name is read from the view, so it is empty if loadRoute
                            // has not filled it yet.
                            service.putExtra("driverName", txtDriverName.getText().toString());
                            service.putExtra("vehicleNumber", vehicleRoute.getVehicle_no());
                            service.putExtra("routeName", vehicleRoute.getRoute_name());
                            startService(service);
                        } else {
                            // Stopping uses an intent without extras, because stopService matches
                            // the service by its component only.
                            stopService(service);
                        }
                        showSharingStatus();
                    }

                    @Override
                    public void onFailure(Call<LiveLocationVehicleStatus> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });
    }

    private void showSharingStatus() {
        // Only a value of 1 shows sharing on with the ripple running; 0 or any other value shows
        // it off and stops the ripple.
        if (vehicleStatus == 1) {
            txtLocationServiceStatus.setText(R.string.location_sharing_on);
            rippleGPSSharing.startRippleAnimation();
        } else {
            txtLocationServiceStatus.setText(R.string.location_sharing_off);
            rippleGPSSharing.stopRippleAnimation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
