/*
 * Lets staff pick transport routes and their way points, choose recipient groups and an SMS or
 * voice channel, preview per-group message counts from the server, and then post a message.
 * initialize reads the launch extras, starts the asynchronous route load and sets up the way point
 * list and location checks. Picking routes rebuilds wayPointList and the routeIds string. Picking
 * way points rebuilds wayPointIds and clears the counts, and each recipient checkbox sets a flag
 * and refetches counts. The send button validates and posts using the same shared fields. When the
 * routeInfo extra is 1, the route is fixed to intentRouteId, the route picker is locked, and
 * success reopens RouteInfoDetailActivity.
 */
package com.lorriro.transportation.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.RouteListModel;
import com.lorriro.model.TransportationSendAllSmsModel;
import com.lorriro.model.TransportationSendSMSCountModel;
import com.lorriro.model.VehicleRouteListing;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks on the recipient checkboxes, the channel checkboxes and the send button are all handled
 * in onClick. Of the LocationListener callbacks, only onLocationChanged has a body, and this class
 * calls it directly from the live-location checkbox.
 */
public class TransportSendMessageActivity extends BaseActivity implements View.OnClickListener, LocationListener {

    private static final String TAG = TransportSendMessageActivity.class.getName();
    @BindView(R.id.cbLiveLocation)
    CheckBox cbLiveLocation;
    @BindView(R.id.cbSelectAllRoute)
    CheckBox cbSelectAllRoute;
    @BindView(R.id.cbSelectAllWayPoint)
    CheckBox cbSelectAllWayPoint;
    /**
     * Backing list of routeAdapter. loadRoutes appends to it with addAll rather than replacing it,
     * so the adapter keeps the same list reference.
     */
    private ArrayList<RouteListModel.DataBean> routeList = new ArrayList<>();
    private SelectableAdapter routeAdapter;
    /**
     * Routes the user has checked, in the order they were checked. getWayPointsForSelectedRoutes
     * turns this into routeIds and the contents of wayPointList.
     */
    private ArrayList<RouteListModel.DataBean> selectedRoutes = new ArrayList<>();
    /**
     * Backing list of wayPointAdapter. It is always cleared and refilled in place, never
     * reassigned, so the adapter built in setupWayPointList keeps seeing current data.
     */
    private ArrayList<RouteListModel.DataBean.WaypointsBean> wayPointList = new ArrayList<>();
    private SelectableAdapter wayPointAdapter;
    private ArrayList<RouteListModel.DataBean.WaypointsBean> selectedWayPoints = new ArrayList<>();
    /**
     * Maps route_id to that route's way points, filled by loadRoutes. In fixed-route mode it holds
     * only the fixed route, which is also the only route in selectedRoutes, so every lookup in
     * getWayPointsForSelectedRoutes finds an entry.
     */
    private HashMap<Integer, List<RouteListModel.DataBean.WaypointsBean>> wayPointsByRouteId = new HashMap<>();
    private LocationManager locationManager;
    /**
     * Set to 1 only when the launch intent carries routeInfo equal to 1, otherwise it stays 0. It
     * switches loadRoutes and sendSms into fixed-route behaviour.
     */
    private int routeInfoType;
    private HashMap<Integer, Integer> tempWayPointsMap = new HashMap<>();
    /**
     * Raw intentRouteId extra. In fixed-route mode it is parsed with Integer.valueOf, so it must
     * be a numeric string there or a NumberFormatException is thrown.
     */
    private String routeId;
    private String routeName;
    @BindView(R.id.txtRouteName)
    TextView txtRouteName;
    @BindView(R.id.txtWayPointName)
    TextView txtWayPointName;
    @BindView(R.id.lytSelectRoute)
    LinearLayout lytSelectRoute;
    @BindView(R.id.lytSmsCount)
    LinearLayout lytSmsCount;
    @BindView(R.id.lytExpandRouteList)
    LinearLayout lytExpandRouteList;
    @BindView(R.id.lytExpandWayPointList)
    LinearLayout lytExpandWayPointList;
    @BindView(R.id.btToggleRouteList)
    ImageView btToggleRouteList;
    @BindView(R.id.btToggleWayPointList)
    ImageView btToggleWayPointList;

    // Comma-separated ids of the selected routes and way points
    private String routeIds = "";
    /**
     * Rebuilt only inside getSelectedWayPointIds, which the way point and route selections call.
     * fetchSmsCount and sendSms send whatever value it last held, just as they do with routeIds.
     */
    private String wayPointIds = "";

    /**
     * cbSMS and cbVoiceCall are kept mutually exclusive by onClick. The other four checkboxes
     * choose recipient groups and drive the flag fields.
     */
    CheckBox cbStudent, cbParent, cbParent1, cbOther, cbSMS, cbVoiceCall;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    /**
     * The four count views are filled by fetchSmsCount and zeroed by resetCounts. txtSmsCount
     * instead shows the notes value of the current institute record.
     */
    TextView txtSmsCount, txtStudentCount, txtParent1Count, txtParent2Count, txtOtherCount;
    @BindView(R.id.btnSendSMS)
    Button btnSendSMS;
    private RealmRecord userPrefs;
    NestedScrollView nsvRoute, nsvWayPoint;
    @BindView(R.id.rvSelectRouteList)
    RecyclerView rvSelectRouteList;
    @BindView(R.id.rvSelectWayPointList)
    RecyclerView rvSelectWayPointList;
    /**
     * Parcelable taken from the data extra. On a successful send in fixed-route mode it is handed
     * back to RouteInfoDetailActivity together with routePosition.
     */
    private VehicleRouteListing.DataBean selectedVehicleRoute;
    private int routePosition;

    /**
     * Counts flags
     */
    private String studentFlag, parentFlag, parent1Flag, otherFlag, countStatus = "", smsType = "";

    // ## Get Selected Route Names in the RRV
    private String getSelectedRouteNames() {
        // The HashSet drops duplicate names and gives no stable order. Its toString looks like
        // "[North, South]", the brackets are stripped to "North, South", and the result goes
        // through AppUtils.removeWhitespace. With nothing selected the result is empty, and
        // callers show the placeholder string instead.
        HashSet<String> hashSet = new HashSet<>();
        for (RouteListModel.DataBean r : selectedRoutes) {
            hashSet.add(String.valueOf(r.getRoute_name()));
        }
        String finalType = hashSet.toString().replace("[", "").replace("]", "");
        return AppUtils.removeWhitespace(finalType);
    }

    // ## Get Selected WayPoints Ids
    private String getSelectedWayPointIds() {
        // Besides returning the joined ids, this overwrites the wayPointIds field that both
        // network calls send. For example, way points 7 and 12 give "[7, 12]" (or "[12, 7]"), then
        // "7, 12" before removeWhitespace.
        HashSet<String> hashSet = new HashSet<>();
        for (RouteListModel.DataBean.WaypointsBean r : selectedWayPoints) {
            hashSet.add(String.valueOf(r.getWaypoint_id()));
        }
        wayPointIds = hashSet.toString();
        wayPointIds = wayPointIds.replace("[", "");
        wayPointIds = wayPointIds.replace("]", "");
        wayPointIds = AppUtils.removeWhitespace(wayPointIds);
        return wayPointIds;
    }

    // ## Get Selected WayPointNames in the RRV
    private String getSelectedWayPointNames() {
        // Same bracket-stripping join as for route names, applied to the selected way point names
        // for the txtWayPointName label.
        HashSet<String> hashSet = new HashSet<>();
        for (RouteListModel.DataBean.WaypointsBean r : selectedWayPoints) {
            hashSet.add(String.valueOf(r.getWaypoint_name()));
        }
        String finalType = hashSet.toString().replace("[", "").replace("]", "");
        return AppUtils.removeWhitespace(finalType);
    }

    // ## Common Dialog Box
    private void showConfirmDialog(String msg, DialogInterface.OnClickListener clickListener) {
        // The Cancel button has no listener, so it only dismisses the dialog; only OK runs
        // clickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok), clickListener);
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * If both boxes are checked, voice wins because it is tested last. If neither is checked,
     * smsType keeps its previous value, which starts as the empty string that validateAndSend
     * rejects.
     */
    private void updateSmsType() {

        if (cbSMS.isChecked()) {
            smsType = "sms";
        }
        if (cbVoiceCall.isChecked()) {
            smsType = "voice";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must run before ButterKnife.bind so the bound views exist, and bind must
        // run before initialize because initialize touches those views right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_send_message);
        ButterKnife.bind(this);

        setupActionBar();

        initialize();

    }

    // ## Toggle (Expand / Collapse) Route LinearLayout
    private void toggleRouteList(View view) {

        // rotateArrow returns true when the arrow was at 0 degrees, meaning the list was
        // collapsed, so it expands. The scroll waits for the animation's end so that getBottom
        // reflects the expanded height.
        if (rotateArrow(view)) {
            ViewAnimation.expand(lytExpandRouteList,
                    new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToView(nsvRoute, lytExpandRouteList);
                        }
                    });
        } else {
            ViewAnimation.collapse(lytExpandRouteList);
        }
    }

    // ## Toggle (Expand / Collapse) WayPoint LinearLayout
    private void toggleWayPointList(View view) {

        // Same expand-and-scroll logic as toggleRouteList, applied to the way point panel and its
        // scroll view.
        if (rotateArrow(view)) {
            ViewAnimation.expand(lytExpandWayPointList,
                    new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToView(nsvWayPoint, lytExpandWayPointList);
                        }
                    });
        } else {
            ViewAnimation.collapse(lytExpandWayPointList);
        }
    }

    // ## Message Box & Send
    private void validateAndSend() {

        // Checks run in order (message text, then channel, then at least one recipient group), and
        // only the first failure is reported. Text made only of spaces is not equal to "" and
        // passes.
        if (edtMessage.getText().toString().equals("")) {
            edtMessage.setError("Write Message!");
        } else if (smsType.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Select SMS Type!", Toast.LENGTH_SHORT).show();
        } else if (!cbStudent.isChecked() && !cbParent.isChecked() && !cbParent1.isChecked() && !cbOther.isChecked()) {
            Toast.makeText(mContext, "Select Send SMS!", Toast.LENGTH_SHORT).show();
        } else {
            // sendSms reads the route, way point and flag fields itself; only the message type and
            // channel are passed in.
            sendSms(countStatus, smsType);
        }

    }

    // ## Fetch SMS Count
    private void fetchSmsCount(final String countType) {
        // With no network this returns silently and the counts stay as they were. A recipient flag
        // whose checkbox was never clicked is still null when it is sent here.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        Call<TransportationSendSMSCountModel> call = ApiClient.getApiInterface().sendTransportationSMSCount(
                AppUtils.SessionPrefs.getInstituteId(),
                wayPointIds,
                routeIds,
                studentFlag,
                parentFlag,
                parent1Flag,
                otherFlag,
                "sendSMS",
                smsType,
                AppUtils.SessionPrefs.getInstituteUserId()
        );
        // enqueue runs the request asynchronously. Retrofit on Android delivers these callbacks on
        // the main thread, which is why they can update views directly.
        call.enqueue(new Callback<TransportationSendSMSCountModel>() {
            @Override
            public void onFailure(Call<TransportationSendSMSCountModel> call, final Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call<TransportationSendSMSCountModel> call, Response<TransportationSendSMSCountModel> response) {

                hideProgressDialog();
                countStatus = "";

                // Only a body status of "1" updates the counts; any other status leaves the
                // previous numbers on screen.
                if (response == null || response.body() == null)
                    return;

                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    TransportationSendSMSCountModel.DataBean dataBean = response.body().getData();
                    // Prefixing "" turns the number into a CharSequence, so setText shows the
                    // digits instead of looking the number up as a string resource id.
                    txtStudentCount.setText("" + dataBean.getStudent_sms());
                    txtParent1Count.setText("" + dataBean.getParent1_sms());
                    txtParent2Count.setText("" + dataBean.getParent2_sms());
                    txtOtherCount.setText("" + dataBean.getOther_sms());
                }

            }
        });

    }

    // ## Send SMS
    private void sendSms(final String messageType, final String smsType) {
        // The message text is read at the moment of sending, so edits made while the count request
        // was pending are still included.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        Call<TransportationSendAllSmsModel> call = ApiClient.getApiInterface().sendTransportationSMS(
                AppUtils.SessionPrefs.getInstituteId(),
                wayPointIds,
                routeIds,
                studentFlag,
                parentFlag,
                parent1Flag,
                otherFlag,
                edtMessage.getText().toString(),
                smsType,
                AppUtils.SessionPrefs.getInstituteUserId()
        );
        call.enqueue(new Callback<TransportationSendAllSmsModel>() {
            @Override
            public void onFailure(Call<TransportationSendAllSmsModel> call, final Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call<TransportationSendAllSmsModel> call, Response<TransportationSendAllSmsModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null)
                    return;
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    // In fixed-route mode the detail screen is restarted with its original data
                    // and position, and FLAG_ACTIVITY_CLEAR_TOP brings back the existing instance
                    // in the task instead of stacking a new one. Otherwise the screen just
                    // finishes and returns to whatever opened it.
                    if (routeInfoType != 1) {
                        finish();
                    } else {
                        Intent intent = new Intent(TransportSendMessageActivity.this, RouteInfoDetailActivity.class);
                        intent.putExtra("data", selectedVehicleRoute);
                        intent.putExtra("position", routePosition);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // On a non-success status the server message is shown and the screen stays
                    // open, so the user can change the input and retry.
                    Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    // ## Checks for Location Permission
    private boolean hasLocationPermission() {
        // Only fine location is checked here, while the live-location listener also accepts a
        // coarse grant.
        int res = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    // ## Checks for Location Settings (GPS)
    private void checkLocationSettings(Context context) {

        // A client is built and connected for the settings check. A high-accuracy request is
        // described, and setAlwaysShow asks for the resolution dialog to be shown even if the user
        // declined it before.
        final GoogleApiClient googleApiClient;
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals are in milliseconds: updates are wanted every 10 s, and no faster than every 5
        // s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {

                    // startLocationUpdates may also run from initialize or from the permission
                    // result. Calling it again only replaces the manager reference and the
                    // checkbox listener.
                    case LocationSettingsStatusCodes.SUCCESS:
                        startLocationUpdates();
                        Log.i(TAG, "All location settings are satisfied.");
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to" + "upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            status.startResolutionForResult(TransportSendMessageActivity.this, 100);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog " + "not created.");
                        break;

                }
            }
        });
    }

    // ## Initializes Route Expandable Layout
    private void initRouteToggle() {
        // The panel starts hidden while the arrow sits at 0 degrees, so the first tap expands it.
        // This matches the test in rotateArrow.
        lytExpandRouteList.setVisibility(View.GONE);
        btToggleRouteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRouteList(btToggleRouteList);
            }
        });
        txtRouteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRouteList(btToggleRouteList);
            }
        });
    }

    // ## Setup Action Bar / ToolBar
    private void setupActionBar() {
        // The back arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_smss));
    }

    // ## Initializes WayPoint Expandable Layout
    private void initWayPointToggle() {
        // Both the arrow and the way point label toggle the panel. Each passes the arrow view, so
        // its rotation always tracks whether the panel is open.
        lytExpandWayPointList.setVisibility(View.GONE);
        btToggleWayPointList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWayPointList(btToggleWayPointList);
            }
        });
        txtWayPointName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWayPointList(btToggleWayPointList);
            }
        });
    }

    // ## Initializes Activity Data
    private void initialize() {

        if (getIntent().getStringExtra("intentRouteId") != null) {
            routeId = getIntent().getStringExtra("intentRouteId");
            Log.d(TAG, "initializationFunction: routeId >> " + routeId);
        }

        // routeInfoType is assigned only when the extra equals 1; any other value leaves it at 0.
        if (getIntent().getIntExtra("routeInfo", 0) == 1) {
            routeInfoType = getIntent().getIntExtra("routeInfo", 0);
            Log.d(TAG, "initializationFunction: routeInfo >> " + routeInfoType);
        }

        // Integer.valueOf runs here only in fixed-route mode, so routeId must already hold a
        // numeric string.
        if (routeInfoType == 1) {
            tempWayPointsMap.put(0, Integer.valueOf(routeId));
            Log.d(TAG, "@@@initializationFunction: tempHashMap >>" + tempWayPointsMap);
        }

        // Both extras are read only when data is present, so routePosition stays 0 without it.
        if (getIntent().hasExtra("data")) {
            selectedVehicleRoute = getIntent().getParcelableExtra("data");
            routePosition = getIntent().getIntExtra("position", 0);
        }

        userPrefs = new DatabaseHelper().getCurrentInstitute();
        txtSmsCount.setText("" + userPrefs.getNotes());

        // loadRoutes is asynchronous, so the rest of initialize runs first. setupWayPointList
        // therefore binds to an empty wayPointList, which the route callbacks later refill in
        // place.
        loadRoutes();

        // WayPoints Toggle
        initWayPointToggle();

        // Set Up WayPoint List
        setupWayPointList();

        // Location Settings
        checkLocationSettings(mContext);

        // This runs after checkLocationSettings has started its asynchronous check, so
        // startLocationUpdates can run from both places.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            startLocationUpdates();
        }

        // Set default SMS Type
        cbSMS.setChecked(true);

    }

    // ## Initialize Route List
    private void setupRouteList() {
        // Called only after routes have loaded and only outside fixed-route mode. In bindView the
        // old listener is removed before setChecked, so a recycled row does not fire the previous
        // item's listener and wrongly add or remove a route.
        routeAdapter = new SelectableAdapter<RouteListModel.DataBean>(mContext, routeList,
                new SelectableAdapter.ItemClickListener<RouteListModel.DataBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<RouteListModel.DataBean> holder, final RouteListModel.DataBean item, int position) {
                        holder.checkBox.setText(item.getRoute_name());
                        holder.checkBox.setOnCheckedChangeListener(null);
                        if (selectedRoutes.contains(item)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The contains checks keep selectedRoutes free of duplicates. The
                                // log lines also matter, because getWayPointsForSelectedRoutes
                                // rebuilds routeIds as a side effect.
                                if (isChecked) {
                                    if (!selectedRoutes.contains(item))
                                        selectedRoutes.add(item);
                                    Log.d(TAG, "onCheckedChanged: selectedTypeIds==" + getWayPointsForSelectedRoutes().toString());
                                } else {
                                    if (selectedRoutes.contains(item))
                                        selectedRoutes.remove(item);
                                    Log.d(TAG, "onCheckedChanged: selectedTypeIds==" + getWayPointsForSelectedRoutes().toString());
                                }
                                // The select-all box is checked only when every route is selected.
                                // setChecked does not fire its OnClickListener, so this causes no
                                // loop.
                                cbSelectAllRoute.setChecked(selectedRoutes.size() == routeList.size());
                                txtRouteName.setText(getSelectedRouteNames().isEmpty() ? getResources().getString(R.string.select_route) : getSelectedRouteNames());
                                // Way points are rebuilt from all selected routes, not just the
                                // toggled one, so removing a route also drops its way points from
                                // the list.
                                wayPointList.clear();
                                wayPointList.addAll(getWayPointsForSelectedRoutes());
                                selectedWayPoints.retainAll(wayPointList);
                                getSelectedWayPointIds();
                                wayPointAdapter.notifyDataSetChanged();
                                txtWayPointName.setText(getSelectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : getSelectedWayPointNames());
                            }
                        });
                    }
                });
        rvSelectRouteList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectRouteList.setAdapter(routeAdapter);
        rvSelectRouteList.setItemAnimator(new DefaultItemAnimator());
        routeAdapter.notifyDataSetChanged();// refresh adapter
        rvSelectRouteList.setNestedScrollingEnabled(false);
        // An OnClickListener sees the already-toggled state. The selection is cleared, refilled
        // with every route when checked, and every row is rebound so the row checkboxes match.
        cbSelectAllRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRoutes.clear();
                if (cbSelectAllRoute.isChecked()) {
                    selectedRoutes.addAll(routeList);
                }
                routeAdapter.notifyDataSetChanged();
                txtRouteName.setText(getSelectedRouteNames().isEmpty() ? getResources().getString(R.string.select_route) : getSelectedRouteNames());
                wayPointList.clear();
                wayPointList.addAll(getWayPointsForSelectedRoutes());
                selectedWayPoints.retainAll(wayPointList);
                getSelectedWayPointIds();
                wayPointAdapter.notifyDataSetChanged();
                txtWayPointName.setText(getSelectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : getSelectedWayPointNames());
            }
        });

    }

    // ## Initialize way-point List
    private void setupWayPointList() {
        // Same rebinding pattern as the route list: the listener is detached before setChecked,
        // then reattached for the current item.
        Log.d(TAG, "initializationOfWayPointSelection: waypointsBeans >>" + wayPointList);
        wayPointAdapter = new SelectableAdapter<RouteListModel.DataBean.WaypointsBean>(mContext, wayPointList,
                new SelectableAdapter.ItemClickListener<RouteListModel.DataBean.WaypointsBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<RouteListModel.DataBean.WaypointsBean> holder, final RouteListModel.DataBean.WaypointsBean item, int position) {
                        holder.checkBox.setText(item.getWaypoint_name());
                        holder.checkBox.setOnCheckedChangeListener(null);
                        if (selectedWayPoints.contains(item)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    if (!selectedWayPoints.contains(item))
                                        selectedWayPoints.add(item);
                                    // Any way point change zeroes the counts and unchecks the
                                    // recipient boxes, so the user must pick recipients again to
                                    // fetch counts for the new selection. setChecked does not run
                                    // onClick, so resetCounts clears the flag fields itself.
                                    resetCounts();
                                    // This log line calls getSelectedWayPointIds, which rewrites
                                    // the wayPointIds field that the network calls send.
                                    Log.d(TAG, "onCheckedChanged: ##selectedWayPointIds==" + getSelectedWayPointIds());
                                } else {
                                    if (selectedWayPoints.contains(item))
                                        selectedWayPoints.remove(item);
                                    resetCounts();
                                    Log.d(TAG, "onCheckedChanged: selectedWayPointIds==" + getSelectedWayPointIds());
                                }
                                cbSelectAllWayPoint.setChecked(selectedWayPoints.size() == wayPointList.size());
                                txtWayPointName.setText(getSelectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : getSelectedWayPointNames());
                                // The recipient/count panel is shown only while at least one way
                                // point is selected.
                                if (selectedWayPoints.size() > 0) {
                                    lytSmsCount.setVisibility(View.VISIBLE);
                                } else {
                                    lytSmsCount.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
        rvSelectWayPointList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectWayPointList.setAdapter(wayPointAdapter);
        rvSelectWayPointList.setItemAnimator(new DefaultItemAnimator());
        wayPointAdapter.notifyDataSetChanged();// refresh adapter
        rvSelectWayPointList.setNestedScrollingEnabled(false);
        cbSelectAllWayPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all replaces the selection with the whole current wayPointList, or
                // empties it, then rebinds all rows and resets the counts. It then rebuilds
                // wayPointIds through getSelectedWayPointIds.
                selectedWayPoints.clear();
                if (cbSelectAllWayPoint.isChecked()) {
                    selectedWayPoints.addAll(wayPointList);
                }
                wayPointAdapter.notifyDataSetChanged();
                txtWayPointName.setText(getSelectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : getSelectedWayPointNames());
                resetCounts();
                getSelectedWayPointIds();
                lytSmsCount.setVisibility(selectedWayPoints.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    // ## Start Getting Updates for Location Change
    private void startLocationUpdates() {

        // Acquire a reference to the system Location Manager
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Constraint to Location Checkbox
        cbLiveLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cbLiveLocation.isChecked()) {
                    // On API 23 and above the update stops unless fine or coarse location is
                    // granted; below 23 permissions are granted at install time.
                    if (Build.VERSION.SDK_INT >= 23 &&
                            checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // No location updates are requested. Only the last known network fix is read,
                    // once each time the box is checked. That value can be null, which
                    // onLocationChanged ignores.
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    onLocationChanged(location);
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location is skipped; otherwise the coordinates are logged and shown in a toast.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Log.d(TAG, "location : lat >>>> " + latitude);
            Log.d(TAG, "location : long >>>> " + longitude);
            Toast.makeText(mContext, "Latitude - " + latitude + "\n Longitude - " + longitude, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * post defers the scroll until after the pending layout pass, so getBottom returns the
     * laid-out position of the expanded view.
     */
    public static void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        scrollViewParent.post(new Runnable() {
            @Override
            public void run() {
                scrollViewParent.scrollTo(500, view.getBottom());
            }
        });
    }

    // ## Reset Text View & Checkboxes
    private void resetCounts() {
        // Clears both the recipient checkboxes and the four count texts so the screen never shows
        // counts for an older way point selection.
        cbStudent.setChecked(false);
        cbParent.setChecked(false);
        cbParent1.setChecked(false);
        cbOther.setChecked(false);
        studentFlag = parentFlag = parent1Flag = otherFlag = "0";
        txtStudentCount.setText("0");
        txtParent1Count.setText("0");
        txtParent2Count.setText("0");
        txtOtherCount.setText("0");
    }

    /**
     * Request code 200 is the one matched in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new
                String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    /**
     * Left empty; only onLocationChanged has a body in this class.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Way point lists are joined in selection order without removing duplicates. For example,
     * route 3 with [A, B] and route 5 with [C] give [A, B, C], and routeIds becomes "3, 5" or "5,
     * 3" before removeWhitespace. Every selected route must have an entry in wayPointsByRouteId.
     */
    private List<RouteListModel.DataBean.WaypointsBean> getWayPointsForSelectedRoutes() {
        HashSet<String> hashSet = new HashSet<>();
        List<RouteListModel.DataBean.WaypointsBean> waypointsBeanss = new ArrayList<>();
        for (RouteListModel.DataBean r : selectedRoutes) {
            waypointsBeanss.addAll(wayPointsByRouteId.get(r.getRoute_id()));
            hashSet.add(String.valueOf(r.getRoute_id()));
        }
        routeIds = hashSet.toString();
        routeIds = routeIds.replace("[", "");
        routeIds = routeIds.replace("]", "");
        routeIds = AppUtils.removeWhitespace(routeIds);
        Log.d(TAG, "selectedTypeIds: waypointsBeanss >> " + waypointsBeanss);
        return waypointsBeanss;
    }

    // ## Rotates Arrow of the Expandable List
    public boolean rotateArrow(View view) {
        // This is an exact comparison with 0. A tap during the 200 ms animation sees an in-between
        // angle and takes the collapse branch.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    // ## Loads Routes from the API
    public void loadRoutes() {
        // With no network this returns before the route list or route toggle is ever set up.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        Call<RouteListModel> call = ApiClient.getApiInterface().getRoutes(
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole()
        );
        call.enqueue(new Callback<RouteListModel>() {
            @Override
            public void onFailure(Call<RouteListModel> call, final Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call<RouteListModel> call, Response<RouteListModel> response) {

                hideProgressDialog();

                if (response == null)
                    return;

                // On success, new routes are appended and the id-to-way-points map is rebuilt. In
                // fixed-route mode only the route whose id matches routeId is mapped, named and
                // preselected.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                    RouteListModel routeList = response.body();

                    TransportSendMessageActivity.this.routeList.addAll(routeList.getData());
                    wayPointsByRouteId.clear();

                    for (int i = 0; i < TransportSendMessageActivity.this.routeList.size(); i++) {
                        if (routeInfoType != 1) {
                            wayPointsByRouteId.put(TransportSendMessageActivity.this.routeList.get(i).getRoute_id(),
                                    TransportSendMessageActivity.this.routeList.get(i).getWaypoints());
                        } else {
                            if (Integer.valueOf(routeId) == TransportSendMessageActivity.this.routeList.get(i).getRoute_id()) {
                                routeName = TransportSendMessageActivity.this.routeList.get(i).getRoute_name();
                                wayPointsByRouteId.put(TransportSendMessageActivity.this.routeList.get(i).getRoute_id(),
                                        TransportSendMessageActivity.this.routeList.get(i).getWaypoints());
                                selectedRoutes.add(TransportSendMessageActivity.this.routeList.get(i));
                            }
                        }
                    }

                }

                // This runs whatever the status was, so the UI is set up from whatever the lists
                // hold even on a failed load.
                if (routeInfoType != 1) {
                    initRouteToggle();
                    setupRouteList();
                } else {
                    initRouteToggle();
                    wayPointList.clear();
                    wayPointList.addAll(getWayPointsForSelectedRoutes());
                    // This must follow initRouteToggle, because setOnClickListener makes the view
                    // clickable again. The grey background marks the locked route row.
                    btToggleRouteList.setClickable(false);
                    txtRouteName.setClickable(false);
                    txtRouteName.setText(routeName);
                    lytSelectRoute.setBackgroundColor(Color.parseColor("#cccccc"));

                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Unchecking one channel box checks the other, so exactly one of SMS or voice stays
        // checked. Each recipient box sets its flag to its own value when checked or "0" when
        // unchecked, then refetches counts with all current fields.
        switch (view.getId()) {

            case R.id.cbSMS:
                if (cbSMS.isChecked()) {
                    cbVoiceCall.setChecked(false);
                } else {
                    cbVoiceCall.setChecked(true);
                }
                updateSmsType();
                break;
            case R.id.cbVoiceCall:
                if (cbVoiceCall.isChecked()) {
                    cbSMS.setChecked(false);
                } else {
                    cbSMS.setChecked(true);
                }
                updateSmsType();
                break;
            case R.id.cbStudent:
                if (cbStudent.isChecked()) {
                    studentFlag = "1";
                } else {
                    studentFlag = "0";
                }
                updateSmsType();
                fetchSmsCount(countStatus);
                break;
            case R.id.cbParent:
                if (cbParent.isChecked()) {
                    parentFlag = "2";
                } else {
                    parentFlag = "0";
                }
                updateSmsType();
                fetchSmsCount(countStatus);
                break;
            case R.id.cbParent1:
                if (cbParent1.isChecked()) {
                    parent1Flag = "4";
                } else {
                    parent1Flag = "0";
                }
                updateSmsType();
                fetchSmsCount(countStatus);
                break;
            case R.id.cbOther:
                if (cbOther.isChecked()) {
                    otherFlag = "5";
                } else {
                    otherFlag = "0";
                }
                updateSmsType();
                fetchSmsCount(countStatus);
                break;
            case R.id.btnSendSMS:
                // updateSmsType runs first because the default cbSMS check made in initialize did
                // not go through onClick, so smsType may still be empty here.
                updateSmsType();
                validateAndSend();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If granted, location use starts. If denied but a rationale may be shown, a dialog offers
        // to ask again with the same code 200. If denied permanently, nothing further happens.
        boolean locationAccepted = false;
        switch (requestCode) {

            case 200:
                if (grantResults.length > 0) {
                    locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted) {
                        startLocationUpdates();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showConfirmDialog("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                            200);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated the same as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
