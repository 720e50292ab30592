/*
 * Shows the stops of one route, 20 per page, and lets the user open a stop's passenger list in a
 * bottom card and call a passenger. The route id comes from the intent extra intentRouteId.
 * loadWaypoints fetches page 1 from onCreate, and a scroll listener calls loadNextWaypoints for
 * later pages; both share pageNumber, loadingMore and lastPageReached. Tapping a stop's passengers
 * toggles the card, which holds a second list, and tapping a passenger there opens a dialog sheet
 * whose number starts a phone call.
 */
package com.lorriro.transportation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.TransportationRouteWaypointModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.adapter.PassengerListAdapter;
import com.lorriro.transportation.adapter.WaypointAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowRoutes extends BaseActivity {

    /**
     * Set in initViews from the bottomSheetStudent card; onBackPressed, the close icon and
     * toggleBottomSheet all drive the card through it.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> passengers = new ArrayList<>();
    @BindView(R.id.rvStudent)
    RecyclerView rvStudent;
    @BindView(R.id.txtDataNotAvailable)
    TextView txtDataNotAvailable;
    @BindView(R.id.rvShowRoute)
    RecyclerView rvShowRoute;
    @BindView(R.id.rvNotAvailable1)
    RelativeLayout rvNotAvailable1;
    @BindView(R.id.ic_close_bottomsheet)
    ImageView icCloseBottomsheet;
    @BindView(R.id.bottomSheetStudent)
    CardView bottomSheetStudent;

    int selectedPosition;
    /**
     * Stays null when the intent has no intentRouteId extra; every page request sends whatever it
     * holds.
     */
    private String routeId;
    private WaypointAdapter waypointAdapter;
    private ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean> waypoints = new ArrayList<>();
    /**
     * True while a next page is pending. A short first page also leaves it true, as does a status
     * 0 reply on a later page.
     */
    private boolean loadingMore = false;
    /**
     * Set when a page brings fewer than 20 stops and never reset, so paging ends for the life of
     * this screen.
     */
    private boolean lastPageReached = false;
    /**
     * 1-based page index sent with each request; only loadMoreItems raises it, and only
     * loadNextWaypoints lowers it.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_routes);
        ButterKnife.bind(this);

        setupToolbar();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back first hides an expanded passenger sheet; in any other state, collapsed included, it
        // leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // Hideable is set first because the behavior accepts STATE_HIDDEN only from a hideable
            // sheet.
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //    initialization
    private void initViews() {
        if (getIntent().getStringExtra("intentRouteId") != null) {
            routeId = getIntent().getStringExtra("intentRouteId");
        }

        // from throws unless bottomSheetStudent's layout params carry a BottomSheetBehavior, as
        // for a CoordinatorLayout child declared with that behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetStudent);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(0);

        icCloseBottomsheet.setOnClickListener(view -> {
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Each passenger click brings that stop's list and builds a fresh PassengerListAdapter, so
        // the sheet shows the stop tapped last.
        waypointAdapter = new WaypointAdapter(waypoints, new WaypointAdapter.OnPassengersClickListener() {
            @Override
            public void onPassengersClick(int position, ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> passengersListBeans) {
                // The sheet is toggled before it is filled, so tapping while it is expanded
                // collapses it, though the list is still replaced.
                toggleBottomSheet();

                if (passengersListBeans.size() > 0) {
                    txtDataNotAvailable.setVisibility(View.GONE);
                    rvStudent.setVisibility(View.VISIBLE);

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(ShowRoutes.this);
                    rvStudent.setLayoutManager(linearLayoutManager1);
                    PassengerListAdapter passengerListAdapter = new PassengerListAdapter(passengersListBeans, new PassengerListAdapter.OnPassengerCallListener() {
                        @Override
                        public void onPassengerCall(int position, String phone) {
                            selectedPosition = position;
                            callSheetFor(phone);
                        }
                    });
                    rvStudent.setAdapter(passengerListAdapter);
                    passengerListAdapter.notifyDataSetChanged();
                } else {
                    rvStudent.setVisibility(View.GONE);
                    txtDataNotAvailable.setVisibility(View.VISIBLE);
                }
            }
        });

        rvShowRoute.setAdapter(waypointAdapter);
        rvShowRoute.setLayoutManager(layoutManager);

        // The listener is given this activity's two paging flags and its loadMoreItems, which
        // fetches the next page.
        rvShowRoute.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                if (!loadingMore) {
                    // The page is raised and the flag set before the delay, so scroll events
                    // within that second do not raise the page again.
                    pageNumber++;
                    loadingMore = true;

                    new Handler().postDelayed(() -> loadNextWaypoints(), 1000);
                }
            }
        });

        // Only page 1 is requested here, once per onCreate; later pages come from scrolling.
        loadWaypoints();
    }

    //    load waypoint details from server
    private void loadWaypoints() {
        // Offline, nothing is requested and no message shows, so the list stays empty.
        if (!CommonUtils.isNetworkConnected(mContext)) {
            return;
        }
        rvShowRoute.setVisibility(View.VISIBLE);
        showProgressDialog();
        // The arguments are institute id, route id, page size 20, page number as text, and
        // institute user id; the size must match the 20 checked in the reply.
        ApiClient.getApiInterface().getWayPointList(AppUtils.SessionPrefs.getInstituteId(), routeId, String.valueOf(20), "" + pageNumber, AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<TransportationRouteWaypointModel>() {
            @Override
            public void onFailure(Call<TransportationRouteWaypointModel> call, Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call<TransportationRouteWaypointModel> call, retrofit2.Response<TransportationRouteWaypointModel> response) {
                hideProgressDialog();

                if (response == null) {
                    return;
                }
                if (response.body() != null) {
                    // Any status other than "0", compared ignoring case, counts as data.
                    if (!response.body().getStatus().equalsIgnoreCase("0")) {
                        loadingMore = true;
                        TransportationRouteWaypointModel wayPointModel = response.body();
                        waypointAdapter.addItems(wayPointModel.getData().getWaypoints());
                        // A full page of 20 stops means more may follow: the flag is cleared and a
                        // loading footer appended, so the next scroll asks for page 2. A page of,
                        // say, 13 stops ends paging instead.
                        if (wayPointModel.getData().getWaypoints().size() == 20) {
                            loadingMore = false;
                            waypointAdapter.addLoadingFooter();
                        } else {
                            lastPageReached = true;
                        }
                    } else {
                        // On the first page, status 0 here and a missing body below both replace
                        // the list with the not-available view.
                        rvNotAvailable1.setVisibility(View.VISIBLE);
                        rvShowRoute.setVisibility(View.GONE);
                    }
                } else {
                    rvNotAvailable1.setVisibility(View.VISIBLE);
                    rvShowRoute.setVisibility(View.GONE);
                }
            }
        });
    }

    //    show call sheet
    private void callSheetFor(String number) {
        // Each call inflates a new sheet dialog; the number is shown and made tappable only when
        // it is not empty.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.waypoint_call_bottom_sheet, null);

        TextView tv_student_no = view.findViewById(R.id.tv_student_no);
        ImageView img_call = view.findViewById(R.id.img_call);
        TextView tv_empty_view = view.findViewById(R.id.tv_empty_view);
        RelativeLayout rv_not_available1 = view.findViewById(R.id.rvNotAvailable1);
        TextView tv_parent_no2 = view.findViewById(R.id.tv_parent_no2);

        if (passengers != null) {
            // A null or empty number hides the number, the empty text and the call icon alike,
            // leaving the sheet blank.
            if (number == null || number.equalsIgnoreCase("")) {
                tv_student_no.setVisibility(View.GONE);
                tv_empty_view.setVisibility(View.GONE);
                img_call.setVisibility(View.GONE);
            } else {
                tv_student_no.setText(number);
                tv_student_no.setVisibility(View.VISIBLE);
                tv_empty_view.setVisibility(View.GONE);
                img_call.setVisibility(View.VISIBLE);
            }
        }

        tv_student_no.setOnClickListener(v -> {
            callNumber(number);
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void setupToolbar() {
        // Requires the theme to provide an action bar, as do the hide and show calls in
        // toggleBottomSheet.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.wayPoint));
    }

    //    load next request
    private void loadNextWaypoints() {
        // Offline, the page is not asked for: its number goes back so scrolling asks for it again.
        if (!CommonUtils.isNetworkConnected(mContext)) {
            pageNumber--;
            loadingMore = false;
            return;
        }
        rvShowRoute.setVisibility(View.VISIBLE);
        showProgressDialog();
        ApiClient.getApiInterface().getWayPointList(AppUtils.SessionPrefs.getInstituteId(), routeId, String.valueOf(20), "" + pageNumber, AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<TransportationRouteWaypointModel>() {
            @Override
            public void onFailure(Call<TransportationRouteWaypointModel> call, Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
                // The page number goes back and the flag is reset, so scrolling asks for the same
                // page again.
                pageNumber--;
                loadingMore = false;
            }

            @Override
            public void onResponse(Call<TransportationRouteWaypointModel> call, Response<TransportationRouteWaypointModel> response) {
                hideProgressDialog();

                if (response == null) {
                    return;
                }
                // An unsuccessful status has no body; as on a failure, scrolling asks for the same
                // page again.
                if (response.body() == null) {
                    pageNumber--;
                    loadingMore = false;
                    return;
                }
                if (!response.body().getStatus().equalsIgnoreCase("0")) {
                    // The footer from the previous full page is removed before appending, then
                    // added again below the new items if this page is full too. With 45 stops the
                    // pages hold 20, 20 and 5; after page 3 no footer remains and lastPageReached
                    // is true.
                    waypointAdapter.removeLoadingFooter();
                    TransportationRouteWaypointModel wayPointModel = response.body();
                    waypointAdapter.addItems(wayPointModel.getData().getWaypoints());
                    if (wayPointModel.getData().getWaypoints().size() == 20) {
                        loadingMore = false;
                        waypointAdapter.addLoadingFooter();
                    } else {
                        lastPageReached = true;
                    }
                } else {
                    waypointAdapter.removeLoadingFooter();
                    // Setting loadingMore on a status 0 reply stops further paging, since
                    // loadMoreItems skips while it is true. The stops already loaded stay; the
                    // not-available view shows only when there are none.
                    loadingMore = true;
                    if (waypointAdapter.getItemCount() == 0) {
                        rvNotAvailable1.setVisibility(View.VISIBLE);
                        rvShowRoute.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //    Call student
    private void callNumber(String number) {
        // ACTION_CALL places the call directly and needs the call phone permission to be granted;
        // without it the dialer opens instead.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            // ACTION_DIAL only fills the number into the dialer for the user to confirm, and needs
            // no permission.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    //    Bottom sheet student
    private void toggleBottomSheet() {
        // Expanding hides the action bar at once; collapsing leaves it to the callback below,
        // which shows it again.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            getSupportActionBar().hide();

        }
        // MATCH_PARENT is -1, the same value as BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the
        // behavior works out the collapsed height itself.
        bottomSheetBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A new callback replaces the previous one on every toggle; it also shows the action bar
        // again when the sheet is hidden by the close icon or by back.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().show();
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }
}
