/*
 * Needs the "vehicleName", "vehicleNumber" and "routeId" extras. Once the map is ready, it fetches
 * the route's points and builds the positions list from the origin, each waypoint and the
 * destination. It draws them as one line and places the bus marker on the first point. The replay
 * runnable then moves the marker one position per tick through the shared handler. It rereads
 * playBackSpeed on each tick, so a speed change takes effect at the next step. onDestroy removes
 * the pending tick.
 */
package com.lorriro.transportation;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.model.RouteWayPoints;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Playback of a route's vehicle: the route's stored positions (start, waypoints, end, from
 * gps_route_waypoints) drawn on the map, with the bus marker stepping along them; the playback
 * speed, stepped down and up between 1x and 5x, shortens the time between steps.
 */
public class RoutePlayBackActivity extends BaseActivity implements OnMapReadyCallback {

    ImageView imgPlayBackSpeedDecrease;
    TextView txtPlayBackSpeed;
    ImageView imgPlayBackSpeedIncrease;

    /**
     * The two buttons keep this between 1 and 5. The delay between steps is 2000 / playBackSpeed
     * milliseconds, so 1x waits 2000 ms and 5x waits 400 ms.
     */
    private int playBackSpeed = 1;
    private GoogleMap googleMap;
    /**
     * Filled once in onMapReady's response; replay indexes into it, so it must be filled before
     * the first tick is posted.
     */
    private final List<LatLng> positions = new ArrayList<>();
    private Marker busMarker;
    /**
     * Index of the marker's current position. It starts at 0, the origin where the marker is first
     * placed, and replay pre-increments it.
     */
    private int step;
    /**
     * Created during activity construction on the main thread, so it posts to the main looper and
     * replay can touch the map and marker directly.
     */
    private final Handler handler = new Handler();

    /** Moves the bus to the route's next position, sooner the higher the playback speed. */
    private final Runnable replay = new Runnable() {
        @Override
        public void run() {
            // The pre-increment moves past the origin on the first tick. With 5 positions, the
            // marker visits indices 1 to 4, and the chain stops when step reaches 5, leaving the
            // marker at the destination.
            if (++step < positions.size()) {
                busMarker.setPosition(positions.get(step));
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(positions.get(step)));
                // Reposting itself forms the loop, which ends only when the positions run out or
                // onDestroy removes the callback.
                handler.postDelayed(this, 2000 / playBackSpeed);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_play_back);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("vehicleName") + " (" + getIntent().getStringExtra("vehicleNumber") + ")");
        showSpeed();
        // Both buttons clamp the speed and always refresh the label, even when the value did not
        // change.
        imgPlayBackSpeedDecrease.setOnClickListener(v -> {
            if (playBackSpeed > 1) {
                playBackSpeed--;
            }
            showSpeed();
        });
        imgPlayBackSpeedIncrease.setOnClickListener(v -> {
            if (playBackSpeed < 5) {
                playBackSpeed++;
            }
            showSpeed();
        });
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        ApiClient.getApiInterface().getWayPointsOfRoute(getIntent().getStringExtra("routeId")).enqueue(new Callback<RouteWayPoints>() {
            @Override
            public void onResponse(Call<RouteWayPoints> call, Response<RouteWayPoints> response) {
                // Only a status string of "1" with data counts as success. Otherwise the server's
                // message is shown when there is a body, and no playback starts.
                if (response.body() == null || !"1".equals(response.body().getStatus()) || response.body().getData() == null) {
                    if (response.body() != null) {
                        Toast.makeText(RoutePlayBackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                RouteWayPoints.DataBean route = response.body().getData();
                // Coordinates arrive as strings and are parsed to doubles. The list order of
                // origin, waypoints and destination is the order the marker follows.
                positions.add(new LatLng(Double.parseDouble(route.getOrigin_lat()), Double.parseDouble(route.getOrigin_long())));
                for (RouteWayPoints.DataBean.WaypointsListBean w : route.getWaypoints_list()) {
                    positions.add(new LatLng(Double.parseDouble(w.getWaypoint_lat()), Double.parseDouble(w.getWaypoint_long())));
                }
                positions.add(new LatLng(Double.parseDouble(route.getDestination_lat()), Double.parseDouble(route.getDestination_long())));
                googleMap.addPolyline(new PolylineOptions().addAll(positions));
                busMarker = googleMap.addMarker(new MarkerOptions().position(positions.get(0))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_marker)));
                // Zooms to 14 on the origin; later steps only pan with animateCamera and keep this
                // zoom.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(positions.get(0), 14));
                // The first tick is posted only here, after positions and busMarker exist, because
                // replay relies on both.
                handler.postDelayed(replay, 2000 / playBackSpeed);
            }

            @Override
            public void onFailure(Call<RouteWayPoints> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });
    }

    private void showSpeed() {
        txtPlayBackSpeed.setText(playBackSpeed + "x");
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so that replay does not run against a destroyed screen.
        handler.removeCallbacks(replay);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
