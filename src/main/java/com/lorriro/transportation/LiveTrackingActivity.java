/*
 * Shows a vehicle's live position on a Google Map with its route stops, polling a tracking service
 * and sliding the vehicle marker between fixes. Once location permission is granted,
 * initialization wires the views and bottom sheet, reads the route and vehicle extras and requests
 * the map. onMapReady then loads the waypoints, which draw stop markers and start one Directions
 * download per stop, and it also starts the tracking poll. Each callback outcome of a poll
 * reschedules through scheduleTrackingRefresh, 3 seconds later on refreshHandler, which onPause
 * clears and onResume recreates. The user's own position comes from fused location updates started
 * after the settings dialog is accepted, or on resume.
 */
package com.lorriro.transportation;

import app.storage.prefs.PrefsHelper;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.RouteWayPoints;
import com.lorriro.model.VehicleLiveTracking;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.util.DirectionsParser;
import com.lorriro.transportation.util.DurationFormatter;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.BuildConfig;
import com.myclasscampus.lorriro.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTrackingActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Tag passed to AppUtils.logRequest when the waypoint request is logged.
     */
    private static final String logTag = LiveTrackingActivity.class.getSimpleName();
    private Toolbar toolbar;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Runs the delayed tracking polls. It is null between onPause and onResume, and
     * scheduleTrackingRefresh does nothing while it is null.
     */
    private Handler refreshHandler;
    private SupportMapFragment mapFragment;
    private ImageView followBusImage, gpsIconImage;
    private Marker vehicleMarker, userMarker;
    /**
     * Stays "" unless the "vehicleId" extra is present. It is sent in every tracking call and is
     * part of the preference key used by logLocation.
     */
    private String vehicleId = "";
    private String vehicleNumber;
    /**
     * Required extra: a null value finishes the activity in initialization before the map is
     * requested.
     */
    private String routeId = "";
    private int waypointIndex = 0;
    /**
     * When true, each animation frame of a moving vehicle moves the camera onto it. The
     * imgFollowBus button toggles it.
     */
    private boolean followBus = true;
    /**
     * previousBusPosition and lastBusPosition hold the last two animated marker positions, and are
     * only updated while the reported speed is above zero.
     */
    private LatLng previousBusPosition = null;
    /**
     * previousLatLng and currentLatLng are the last two server fixes that the marker slides
     * between. userLatLng is the device position and stays null until the first location update.
     */
    private LatLng userLatLng = null, lastBusPosition = null, previousLatLng = null, currentLatLng = null;
    private TextView speedText, vehicleNumberText, etaText, lastUpdatedText;
    /**
     * Copy of the route's stop list, cleared and refilled on each addWaypointMarkers call.
     */
    private ArrayList<RouteWayPoints.DataBean.WaypointsListBean> waypoints = new ArrayList<>();
    private RouteWayPoints.DataBean routeData;
    /**
     * One duration string per completed Directions parse. The ETA text is built once its size
     * equals the number of stops.
     */
    private ArrayList<String> durations = new ArrayList<>();
    private ProgressDialog progressDialog = null;
    private String driverNumber = "";
    /**
     * Set while a rotation animation runs, so rotateMarker ignores new headings until that
     * animation finishes.
     */
    private boolean rotatingMarker = false;
    /**
     * True from enqueue until the Retrofit callback runs. onResume checks it so it does not start
     * a second poll chain beside one that is still in flight.
     */
    private boolean trackingRequestPending = false;

    private GoogleMap googleMap;
    private Location lastLocation;
    /**
     * Static, so it is shared by every instance of this activity. It is built in buildApiClient
     * and disconnected and nulled in onDestroy.
     */
    private static GoogleApiClient googleApiClient;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    /**
     * waypointMarkers and waypointLatLngs are filled in the same loop, so index i refers to the
     * same stop in both.
     */
    private ArrayList<Marker> waypointMarkers = new ArrayList<>();
    private ArrayList<LatLng> waypointLatLngs = new ArrayList<>();

    /**
     * Checked state shows or hides the stop markers through toggleWayPoints.
     */
    @BindView(R.id.switchButtonShowWayPoints)
    Switch switchButtonShowWayPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);

        // Binding must come before initialization, which sets a listener on the bound switch.
        ButterKnife.bind(this);
        // Without both location permissions, setup waits for onRequestPermissionsResult, which
        // calls initialization only when both are granted.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            initialization();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_live_tracking, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Home finishes at once. The call action shows the dialog and then falls through to
            // the superclass handler.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_call:
                showCallDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("MissingPermission")
    private void showCallDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.call));

        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.callDescription));

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(getString(R.string.call),
                (dialog, which) -> {
                    // ACTION_CALL places the call directly, without showing the dialer; without the
                    // call-phone permission the dialer opens instead. When no driver number was
                    // passed, the number is the bare "tel:" scheme.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + driverNumber));
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverNumber)));
                    }
                    dialog.dismiss();
                });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Two-button dialog with the first listener on OK and the second on Cancel. The
     * permission-denied prompt uses it.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener1) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), onClickListener);
        builder.setNegativeButton(getString(R.string.cancel), onClickListener1);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Loads the route waypoints and starts fetching the vehicle location.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap1) {
        googleMap = googleMap1;
        googleMap.setIndoorEnabled(true);
        // Both calls need googleMap assigned first, because the stop markers, polylines and
        // vehicle marker are all added to it. The two requests run independently of each other.
        fetchWayPoints();
        fetchTrackingIfAllowed();
    }

    private void initialization() {

        // Must run before checkLocationSettings, which passes googleApiClient to the SettingsApi
        // call.
        buildApiClient();
        // A non-null fusedLocationClient marks that setup has run. onResume and onActivityResult
        // test it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        checkLocationSettings();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.Live_Traccing));
        }
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));

        // change the state of the bottom sheet
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // set callback for changes
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // keep the bottom sheet expanded whenever it gets collapsed
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // Without a route there is nothing to fetch, so the activity finishes and the rest of
        // setup, including getMapAsync, is skipped.
        routeId = getIntent().getStringExtra("routeId");
        if (routeId == null) {
            finish();
            return;
        }

        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        // driverNumber and vehicleId keep their "" defaults when the extras are absent.
        // vehicleNumber is taken as given, even if null.
        if (getIntent().getStringExtra("driverNumber") != null)
            driverNumber = getIntent().getStringExtra("driverNumber");
        if (getIntent().getStringExtra("vehicleId") != null)
            vehicleId = getIntent().getStringExtra("vehicleId");

        followBusImage = (ImageView) findViewById(R.id.imgFollowBus);
        gpsIconImage = (ImageView) findViewById(R.id.imgGPSIcon);
        gpsIconImage.setOnClickListener(this);
        followBusImage.setOnClickListener(this);

        speedText = (TextView) findViewById(R.id.txtSpeed);
        etaText = (TextView) findViewById(R.id.txtETA);
        lastUpdatedText = (TextView) findViewById(R.id.txtLastUpdatedOn);
        vehicleNumberText = (TextView) findViewById(R.id.txtVehicleNumber);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Leads to onMapReady, which starts both network requests.
        mapFragment.getMapAsync(this);

        // Turning the switch on redraws stops through addWaypointMarkers, and turning it off
        // removes the current markers.
        switchButtonShowWayPoints.setOnCheckedChangeListener((buttonView, isChecked) -> toggleWayPoints(isChecked));
    }

    /**
     * On, it calls addWaypointMarkers, which does nothing before routeData is loaded; otherwise it
     * clears and redraws the markers and requests Directions again for every stop. Off, it only
     * removes the markers from the map and leaves the lists as they are until the next redraw.
     */
    private void toggleWayPoints(boolean isChecked) {
        if (isChecked) {

            addWaypointMarkers();

        } else {
            for (Marker marker : waypointMarkers) {
                marker.remove();
            }
        }
    }

    /**
     * This method is used to subscribe the events from UI
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgFollowBus:

                // The icon reflects the new follow state, so the user can see whether the camera
                // will track the vehicle.
                if (followBus) {
                    followBus = false;
                    followBusImage.setImageResource(R.mipmap.ic_unfollow_bus_track);
                } else {
                    followBus = true;
                    followBusImage.setImageResource(R.mipmap.ic_follow_bus_track);
                }

                break;

            case R.id.imgGPSIcon:

                // Centering on the user at zoom 17 happens only after at least one location update
                // has set userLatLng; before that the tap does nothing.
                if (userLatLng != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(userLatLng, 17);
                    googleMap.animateCamera(cameraUpdate);
                }
                break;
        }
    }

    /**
     * Fetches the route waypoints (latitude, longitude, stop name) for the routeId
     * and shows them as markers by calling addWaypointMarkers().
     */
    private void fetchWayPoints() {

        // The dialog is not cancelable and is dismissed in both the success and the error
        // listener, so the screen stays blocked until the request ends.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("route_id", "" + routeId);
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        // parent_id is sent only for sessions where isRole4 or isRole3 is true.
        if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
            params.put("parent_id", AppUtils.SessionPrefs.getInstituteUserId());
        }

        AppUtils.logRequest(logTag, "https://school.example/api/gps_route_waypoints", params);

        ReportingJsonRequest wayPointsRequest = new ReportingJsonRequest(1, "https://school.example/api/gps_route_waypoints", params,
                response -> {

                    // dismiss the progress dialog
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Only status 1 is treated as success. The whole response is then mapped by
                    // Gson onto RouteWayPoints; any other status collapses the bottom sheet and
                    // draws nothing.
                    int status = response.optInt("status");
                    if (status == 1) {

                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        RouteWayPoints routeWayPointsModel = gson.fromJson(response.toString(), RouteWayPoints.class);

                        // Keeping routeData lets the waypoint switch redraw the stops later
                        // without another request.
                        routeData = routeWayPointsModel.getData();

                        addWaypointMarkers();

                    } else {
                        // setting the default state of bottom sheet
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }, error -> {

            // setting the default state of bottom sheet
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
        //Adding request to request queue
        wayPointsRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(wayPointsRequest, "callWebServiceWayPoints");
    }

    /**
     * Rebuilds every stop marker from routeData. It removes the old markers, refills the parallel
     * lists in stop order, and then requests Directions for the new list. It returns early while
     * routeData is null.
     */
    private void addWaypointMarkers() {

        if (routeData == null)
            return;

        for (Marker oldMarker : waypointMarkers) {
            oldMarker.remove();
        }
        waypointMarkers.clear();
        waypointLatLngs.clear();
        // durations is cleared so the ETA count starts again for this round of Directions
        // responses.
        durations.clear();
        waypoints.clear();
        waypoints.addAll(routeData.getWaypoints_list());
        for (int i = 0; i < waypoints.size(); i++) {
            // Coordinates arrive as strings. A value that is not a number makes Double.parseDouble
            // throw NumberFormatException.
            LatLng marker = new LatLng(Double.parseDouble(waypoints.get(i).getWaypoint_lat()), Double.parseDouble(waypoints.get(i).getWaypoint_long()));

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(marker)
                    .title(getString(R.string.wayPointName));

            // Icon choice by position: with 4 stops, index 0 gets the start icon, index 3 the stop
            // icon, and indexes 1 and 2 get the pickup or drop icon. With a single stop, index 0
            // takes the start branch.
            if (i == 0) {
                // for start location
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_waypoint))
                        .snippet(waypoints.get(i).getWaypoint_name());
            } else if (i == waypoints.size() - 1) {
                // for last end location
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_stop_waypoint))
                        .snippet(waypoints.get(i).getWaypoint_name());
            } else {
                // for waypoint
                if (waypoints.get(i).getIs_pickup_point().equalsIgnoreCase("1"))
                    // pickup point
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pick_up_waypoint))
                            .snippet(waypoints.get(i).getWaypoint_name());
                else
                    // drop point
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_waypoints))
                            .snippet(waypoints.get(i).getWaypoint_name());
            }

            markerOptions.visible(true);
            // googleMap is already set here, because routeData is only assigned from the waypoint
            // request that onMapReady starts.
            Marker marker1 = googleMap.addMarker(markerOptions);
            waypointMarkers.add(marker1);

            waypointLatLngs.add(marker);
        }

        requestDirections();
    }

    /**
     * Requests the Google Directions API between each two consecutive waypoints to get the ETA
     * and the polyline of the pathway, based on origin and destination Latitude and Longitude.
     */

    private void requestDirections() {

        // Requesting direction for every waypoint
        for (int i = 0; i < waypointLatLngs.size(); i++) {

            // One request per stop: stop i to stop i+1, and the last stop to itself. With stops A,
            // B and C the requests are A→B, B→C and C→C, so n stops give n requests, the count
            // that durations must reach before the ETA is shown.
            waypointIndex = i;
            String url = "";
            if (i != waypointLatLngs.size() - 1)
                url = buildDirectionsUrl(waypointLatLngs.get(i), waypointLatLngs.get(i + 1));
            else
                url = buildDirectionsUrl(waypointLatLngs.get(i), waypointLatLngs.get(i));

            // Each request gets its own task, and AsyncTask instances can run only once.
            DirectionsDownloadTask downloadTask = new DirectionsDownloadTask();
            // Start downloading json data from Google Directions API
            String[] params = {url};
            downloadTask.execute(params);
        }
    }

    /**
     * Background half of the Directions pipeline. It downloads the response body and, on the UI
     * thread, hands it to a new DirectionsParseTask.
     */
    private class DirectionsDownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            // Any exception leaves data as "". A JSONObject cannot be built from that, so the
            // parse task returns its empty list and no duration is added for this stop.
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                e.toString();
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            DirectionsParseTask directiionParseTask = new DirectionsParseTask();

            // Invokes the thread for parsing the JSON data
            directiionParseTask.execute(result);
        }
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        // Reads the whole body line by line. Any exception inside the try block is swallowed and
        // leaves the result as "".
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            // InputStreamReader without a charset uses the platform default, which on Android is
            // UTF-8.
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuilder sb = new StringBuilder();

            String line;
            // readLine strips line breaks and none are added back, so the body is joined into one
            // line; JSON parsing does not need them.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            // For example, the origin 12.5,77.1 and the destination 12.6,77.2 give the query
            // origin=12.5,77.1&destination=12.6,77.2&sensor=false after "json?", on the prefix
            // returned by ApiUrls.serverUrl.
            data = sb.toString();

            br.close();

        } catch (Exception e) {
            e.toString();
        } finally {
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    /**
     * This method Will help to build Directions request URL to get polyline and duration of travel between two latitudes and longitudes.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor disabled
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://maps.googleapis.com/maps/api/directions/") + output + "?" + parameters;

        return url;
    }

    /**
     * A class to parse the Google Directions response in JSON format
     */
    private class DirectionsParseTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            // Parses one Directions body into routes, where each route is a list of string maps
            // produced by DirectionsParser.
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsParser parser = new DirectionsParser();

                // Starts parsing data
                routes = parser.parseDirections(jObject);
            } catch (Exception e) {
                // A parse failure is only printed and leaves routes as the empty list created
                // above, which onPostExecute treats as nothing to draw.
                e.printStackTrace();
            }

            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {

            // Instantiating MarkerOptions class
            MarkerOptions markerOptions = new MarkerOptions();

            // Returning here adds no duration, so for that round durations never reaches the stop
            // count and the ETA text is not built.
            if (result.size() < 1) {
                return;
            }

            String distance = "";
            String duration = "";
            PolylineOptions lineOptions = null;

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                ArrayList<LatLng> points = new ArrayList<LatLng>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // This loop reads each path by position: entry 0 carries the distance, entry 1
                    // the duration, and every later entry a lat/lng point.
                    if (j == 0) {    // Get distance from the list
                        distance = (String) point.get("distance");
                        continue;
                    } else if (j == 1) { // Get duration from the list
                        duration = (String) point.get("duration");
                        continue;
                    }

                    // Point values are strings; one that is not a number throws
                    // NumberFormatException here on the UI thread.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(5);
                lineOptions.color(Color.BLUE);

            }

            // Exactly one duration per non-empty response, so the count tracks how many segments
            // have finished.
            durations.add(duration);

            // With 3 stops, the third successful response makes both counts 3, and
            // DurationFormatter combines the three durations into one total.
            if (durations.size() == waypointLatLngs.size()) {

                String totalTime = DurationFormatter.formatDuration(durations);
                etaText.setText("ETA : " + totalTime);
            }

            etaText.setVisibility(View.GONE);
            // Drawing polyline in the Google Map for the last route
            googleMap.addPolyline(lineOptions);
        }

    }

    private boolean hasLocationPermission() {
        // Both the coarse and the fine permission must be granted; either one alone returns false.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {


        // Request code 200 is the value onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    /**
     * Queues the next poll 3000 ms later. It does nothing while paused, because onPause sets
     * refreshHandler to null.
     */
    private void scheduleTrackingRefresh() {
        if (refreshHandler == null)
            return;

        refreshHandler.postDelayed(this::fetchTrackingIfAllowed, 3000);
    }

    /**
     * Fetches the latest Vehicle location when the network is connected.
     */

    private void fetchTrackingIfAllowed() {
        // When offline, no request is made and another check is queued 3 seconds later.
        if (CommonUtil.isNetworkConnected(mActivity)) {
            fetchLiveTrackingData();
        } else {
            scheduleTrackingRefresh();
        }
    }

    private void fetchLiveTrackingData() {

        // If this check reports no network, the method returns without rescheduling, and polling
        // next starts from onResume.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        // The id is sent even when it is the "" default.
        Call<VehicleLiveTracking> call = ApiClient.getApiInterface().getLiveTrackingData("" + vehicleId);
        trackingRequestPending = true;
        call.enqueue(new Callback<VehicleLiveTracking>() {
            @Override
            public void onResponse(Call<VehicleLiveTracking> call, Response<VehicleLiveTracking> response) {
                // The flag is cleared before any other work, so a later onResume can start a fresh
                // poll.
                trackingRequestPending = false;
                if (response.body() == null) {
                    scheduleTrackingRefresh();
                    return;
                }

                VehicleLiveTracking trackingModel = response.body();
                // Only status "1" counts as success. Any other status collapses the bottom sheet,
                // reschedules, and toasts the server's message.
                if (trackingModel.getStatus().equalsIgnoreCase("1")) {
                    updateVehicleLocation(trackingModel.getData());
                } else {
                    // setting the default state of bottom sheet
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    scheduleTrackingRefresh();
                    Toast.makeText(mContext, trackingModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VehicleLiveTracking> call, Throwable t) {
                // Network failures reschedule too, so the poll keeps retrying every 3 seconds
                // while the activity is resumed.
                trackingRequestPending = false;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                scheduleTrackingRefresh();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * This method is being called every time when we received the update from Server.
     */

    private void updateVehicleLocation(VehicleLiveTracking.DataBean data) {

        // A success without data still reschedules, so polling continues.
        if (data == null) {
            scheduleTrackingRefresh();
            return;
        }

        // The server sends coordinates as strings; a value that is not a number throws
        // NumberFormatException.
        LatLng marker = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));

        // On the first fix, both previousLatLng and currentLatLng become the same point, so
        // nothing is blended from null.
        if (currentLatLng == null) {
            currentLatLng = marker;
        }

        previousLatLng = currentLatLng;
        currentLatLng = marker;

        // save the current location for tracking logs
        logLocation(currentLatLng);

        // Expand the bottom sheet and show the vehicle details
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        vehicleNumberText.setText(vehicleNumber);
        lastUpdatedText.setText(String.format("%s %s", getString(R.string.lastUpdatedOn), data.getTrack_date_time()));
        // speed text
        speedText.setText(getString(R.string.speed) + " " + data.getSpeed() + " KMPH");

        // The first fix creates the marker and zooms the camera to 17. Each later fix slides the
        // existing marker from the previous fix to the new one.
        if (vehicleMarker == null) {
            MarkerOptions vehicleMarkerOptions = new MarkerOptions()
                    .position(marker)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_marker));
            vehicleMarker = googleMap.addMarker(vehicleMarkerOptions);

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker, 17);
            googleMap.animateCamera(cameraUpdate);

        } else {

            // The Handler uses the current thread's looper; Retrofit on Android runs callbacks on
            // the main thread, so the frames run there as well.
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();

            final Interpolator interpolator = new AccelerateDecelerateInterpolator();
            // Matches the 3000 ms poll delay, so one slide lasts about as long as the wait before
            // the next fix is requested.
            final float durationInMs = 3000;

            handler.post(new Runnable() {
                float elapsed, t;

                public void run() {
                    // Calculate progress using interpolator
                    elapsed = SystemClock.uptimeMillis() - start;
                    // t grows linearly with time: 1500 ms after the start, t is 0.5 and the marker
                    // sits halfway between the two fixes.
                    t = elapsed / durationInMs;
                    interpolator.getInterpolation(t);


                    // A linear blend of the two fixes. With latitudes 10.0 and 10.2 at t 0.25, the
                    // latitude is 10.0 × 0.75 + 10.2 × 0.25 = 10.05.
                    LatLng currentPosition = new LatLng(
                            previousLatLng.latitude * (1 - t) + currentLatLng.latitude * t,
                            previousLatLng.longitude * (1 - t) + currentLatLng.longitude * t);

                    vehicleMarker.setPosition(currentPosition);

                    // At a speed of zero the marker still slides, but it neither rotates nor moves
                    // the camera.
                    if (data.getSpeed() > 0) {
                        if (lastBusPosition == null) {
                            lastBusPosition = currentPosition;
                        }
                        previousBusPosition = lastBusPosition;
                        lastBusPosition = currentPosition;

                        // Called on every frame, but rotateMarker ignores the call while an
                        // earlier rotation is still running.
                        rotateMarker(vehicleMarker, data.getHeading());

                        if (followBus) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentPosition, 17);
                            googleMap.moveCamera(cameraUpdate);
                        }
                    }
                    // Repeat till progress is complete.
                    if (t < 1) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    }
                }
            });
        }

        // Schedule the next location refresh
        scheduleTrackingRefresh();
    }

    public void onLocationChanged(Location location) {

        // Saved for the GPS button, which zooms the camera to it.
        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        MarkerOptions mo = new MarkerOptions()
                .position(userLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_user_location))
                .title("You're here!");

        // Each update removes the old user marker and adds a new one, so at most one user marker
        // is on the map.
        if (userMarker == null)
            userMarker = googleMap.addMarker(mo);
        else {
            userMarker.remove();
            userMarker = googleMap.addMarker(mo);
        }
    }

    /**
     * This method used to rotate the vehicle marker towards the given heading.
     *
     * @param marker the marker whose current rotation is the start rotation
     * @param toRotation the heading received from the server
     */

    private void rotateMarker(Marker marker, float toRotation) {

        // Rotates linearly from the marker's current rotation to toRotation over 1000 ms, one step
        // every 100 ms.
        if (!rotatingMarker) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The flag is set when the first step runs and cleared when t reaches 1, which
                    // ends the animation.
                    rotatingMarker = true;
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    // With a start of 0 and a target of 90, t 0.5 gives 45.
                    float rot = (t * toRotation + (1 - t) * startRotation);
                    // The value is halved only when rot is below -180: a rot of -200 is applied as
                    // -100, while a rot of 45 is applied unchanged.
                    vehicleMarker.setRotation(-rot > 180 ? rot / 2 : rot);

                    if (t < 1.0) {
                        // Post again 100ms later.
                        handler.postDelayed(this, 100);
                    } else {
                        rotatingMarker = false;
                    }
                }
            });
        }
    }


    /**
     * On Start, when the location permissions are granted, fetch the last known location.
     */

    @Override
    public void onStart() {
        super.onStart();
        // Only runs with both permissions granted, which also means initialization has created
        // fusedLocationClient.
        if (hasLocationPermission()) {
            fetchLastLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchLastLocation() {
        // An activity-scoped listener is removed when the activity stops, so a late result does
        // not reach a stopped screen.
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        // Caches the last known device location; a failure or an empty result
                        // leaves the previous value in place.
                        lastLocation = task.getResult();
                    } else {
                        task.getException();
                    }
                });
    }

    /**
     * Starts the location updates of the current user to show the user on Map.
     */

    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {

        // Create the location request
        LocationRequest locationRequest = new LocationRequest();
        // Updates are wanted every 10000 ms, but are accepted as often as every 2000 ms.
        locationRequest.setPriority(100);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(locationSettingsRequest);

        // Removes the previous callback first, so repeated resumes never leave two callbacks
        // registered.
        if (locationCallback != null)
            stopLocationUpdates();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each batch of results moves the user marker to the newest location only.
                LiveTrackingActivity.this.onLocationChanged(locationResult.getLastLocation());
            }
        };
        // Request location updates
        LocationServices.getFusedLocationProviderClient(mActivity).requestLocationUpdates(locationRequest, locationCallback,
                Looper.myLooper());

    }

    // GoogleApi Clients
    private void buildApiClient() {
        // The client is connected right after it is built; checkLocationSettings uses it straight
        // away.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity);
        builder.addApi(LocationServices.API);

        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    private void checkLocationSettings() {

        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        // Asks Play services to always show the resolution dialog when settings need changing.
        builder.setAlwaysShow(true);


        LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                builder.build()).setResultCallback(
                locationSettingsResult -> {
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            break;
                        // Request code 100 is matched in onActivityResult, where accepting starts
                        // the user location updates and declining finishes the activity.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be
                            // fixed by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                // Ask to turn on GPS automatically
                                status.startResolutionForResult(mActivity, 100);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            break;
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Request code 200 comes from requestLocationPermission.
        if (requestCode == 200) {

            // If request is cancelled, the result arrays are empty.

            if (grantResults.length > 0) {

                // Indexes follow the order of the request array: 0 is coarse location and 1 is
                // fine location.
                boolean cam_permission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean read_external_storage_permission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // Setup runs only when both are granted. An empty result array skips every branch,
                // so the screen stays without setup.
                if (cam_permission && read_external_storage_permission) {

                    initialization();

                } else {

                    // Below API level 23 a denial shows nothing. From 23 up, both buttons of the
                    // prompt finish the activity; OK first opens this app's settings page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // ask the user to grant the permission from the app settings

                        showConfirmDialog(getResources().getString(R.string.use_this_feature),
                                (dialog, which) -> {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null);
                                        intent.setData(uri);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                },
                                (dialog, which) -> finish());
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the location-settings resolution started in checkLocationSettings.
        if (requestCode == 100) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Once the user accepts the location settings dialog, user location updates
                    // start. Setup already ran before the dialog was shown.
                    if (fusedLocationClient == null)
                        initialization();
                    startLocationUpdates();
                    break;
                // Declining to turn on location closes the screen.
                case Activity.RESULT_CANCELED:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the handler makes later scheduleTrackingRefresh calls do nothing. A poll
        // already posted on the old handler is removed.
        if (refreshHandler != null)
            refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler = null;
        // Stops device updates while paused. locationCallback stays set, so the next
        // startLocationUpdates removes it again before creating a new one.
        if (locationCallback != null)
            stopLocationUpdates();
    }

    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh handler lets scheduleTrackingRefresh post again. Once the map is ready, this
        // method starts a poll itself, unless a poll is still in flight: its response queues the
        // next one on this handler.
        refreshHandler = new Handler();
        if (googleMap != null && !trackingRequestPending)
            fetchTrackingIfAllowed();

        // A null client means setup has not run yet, for example while the permission request is
        // still pending.
        if (fusedLocationClient != null)
            startLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is static, so it is nulled here and the next instance builds a new one in
        // buildApiClient.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
            googleApiClient = null;
        }
    }

    /**
     * This method is used to store the last update location from server with formatted value.
     *
     * @param latLng the formatted value of last received location on Map
     */
    private void logLocation(LatLng latLng) {
        // Keyed by vehicle, so each vehicle keeps only its latest fix. LatLng.toString gives text
        // of the form "lat/lng: (12.5,77.1)".
        PrefsHelper.putString("LiveLocation_" + vehicleId, latLng.toString());
        PrefsHelper.save();
    }
}
