/*
 * Shows the transport dashboard: four totals fetched from the server, a map, and cards that open
 * the message history, route playback and driver screens. onCreate binds the views through Butter
 * Knife and then runs initialization. initialization reads the current institute record to hide
 * cards, starts loading the map and sends the dashboard request. The reply fills the counters and
 * decides whether the collapsing header is shown. The map arrives later through onMapReady, and
 * card taps are routed through this class's onClick.
 */
package com.lorriro.transportation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.TransportationDashBoardModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.utils.WorkaroundMapFragment;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import retrofit2.Call;
import retrofit2.Response;

public class TransportDashBoardActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {


    @BindView(R.id.cvRouteInfo)
    CardView cvRouteInfo;
    @BindView(R.id.cvSendBulkSMS)
    CardView cvSendBulkSMS;
    @BindView(R.id.cvTransportDetails)
    CardView cvTransportDetails;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.cvDriversDetails)
    CardView cvDriversDetails;
    @BindView(R.id.cardViewGoogleMap)
    CardView cardViewGoogleMap;
    @BindView(R.id.txtTotalVehicle)
    TextView txtTotalVehicle;
    @BindView(R.id.txtTotalRoute)
    TextView txtTotalRoute;
    @BindView(R.id.txtTotalDriver)
    TextView txtTotalDriver;
    @BindView(R.id.txtTotalPoint)
    TextView txtTotalPoint;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.colToolbar)
    LinearLayout colToolbar;


    /**
     * Current institute record, read once in initialization; its flags decide which cards stay
     * visible.
     */
    private RealmRecord sessionManager;


    /**
     * Null until onMapReady runs, which happens only after initialization has returned.
     */
    private GoogleMap googleMap;
    private WorkaroundMapFragment mapFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_dash_board);
        ButterKnife.bind(this);
        // The header starts collapsed so nothing opens before the server says whether to show it;
        // loadDashboard may expand it later.
        appBar.setExpanded(false);
        initialization();
    }





    /**
     * Sends the institute, user, role and subrole from the session, and fills the four totals when
     * the status is "1". When offline it returns before showing the progress dialog, so the
     * counters keep their layout values and the header stays collapsed.
     */
    private void loadDashboard() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getTransportationDashBoard(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getSubrole())
                .enqueue(new retrofit2.Callback<TransportationDashBoardModel>() {
                    @Override
                    public void onResponse(Call<TransportationDashBoardModel> call, Response<TransportationDashBoardModel> response) {
                        hideProgressDialog();
                        // A null body, as for an unsuccessful HTTP status, ends here with the
                        // dialog already hidden.
                        if (response == null || response.body() == null) return;
                        TransportationDashBoardModel respData = response.body();
                        if (respData.getStatus().equalsIgnoreCase("1")) {
                            // Appending "" makes each value a String for setText; for an int
                            // value, this keeps it from being read as a string resource id.
                            txtTotalPoint.setText(respData.getData().getTotal_waypoints()+"");
                            txtTotalVehicle.setText(respData.getData().getTotal_vehicles()+"");
                            txtTotalRoute.setText(respData.getData().getTotal_routes()+"");
                            txtTotalDriver.setText(respData.getData().getTotal_drivers()+"");

                            // A flag of 0 hides the header content, keeps the bar collapsed and
                            // turns off nested scrolling so the content cannot pull the bar open;
                            // any other value expands the bar and restores both.
                            if (respData.getData().getShow_dashboard_flag() == 0){
                                colToolbar.setVisibility(View.GONE);
                                appBar.setExpanded(false);
                                nestedScrollView.setNestedScrollingEnabled(false);
                            }else {
                                appBar.setExpanded(true);
                                nestedScrollView.setNestedScrollingEnabled(true);
                                colToolbar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any status other than "1" shows the server's own message text.
                            Toast.makeText(mContext, respData.getMsg(), Toast.LENGTH_SHORT).show();
                            hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransportationDashBoardModel> call, Throwable t) {
                        // Network and parsing failures go to the shared error handler, and the
                        // dialog is closed after it.
                        AppUtils.handleError(t);
                        hideProgressDialog();
                    }
                });
    }


    private void initialization() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        DatabaseHelper dbHelper = new DatabaseHelper();
        sessionManager = dbHelper.getCurrentInstitute();

        // A bits value of 0 hides the bulk SMS card, and a drivers-details flag of 0 hides the
        // drivers card. Hidden cards still get click listeners below, but they cannot be tapped
        // while gone.
        if (sessionManager.getBits() == 0) {
            cvSendBulkSMS.setVisibility(View.GONE);
        }

        if (sessionManager.getDriversDetailsFlag()==0){
            cvDriversDetails.setVisibility(View.GONE);
        }


        // The cast requires the layout's map fragment to be a WorkaroundMapFragment; getMapAsync
        // later calls onMapReady on this activity.
        mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // keep the scroll view from taking touches while the map is being dragged
        mapFragment.setTouchCallback(() -> nestedScrollView.requestDisallowInterceptTouchEvent(true));


        // The request is asynchronous, so the card listeners below are set well before its reply
        // is handled.
        loadDashboard();


        cvRouteInfo.setOnClickListener(this);
        cvSendBulkSMS.setOnClickListener(this);
        cvTransportDetails.setOnClickListener(this);
        cvDriversDetails.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Each handled card id starts its own screen; an id without a case does nothing.
        switch (view.getId()) {

            case R.id.cvSendBulkSMS:
                startActivity(new Intent(TransportDashBoardActivity.this, TransportationMessageHistoryActivity.class));
                break;
            case R.id.cvTransportDetails:
                startActivity(new Intent(TransportDashBoardActivity.this, RoutePlayBackListingActivity.class));
                break;

            case R.id.cvDriversDetails:
                startActivity(new Intent(TransportDashBoardActivity.this, CoordinatorAndDriverActivity.class));
                break;

        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Stores the map for later use and turns on indoor maps as soon as it is available.
        this.googleMap.setIndoorEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
