/*
 * Shows the passengers of one route in a paged list and lets the user call a passenger from a
 * bottom sheet. setupViews reads the route id from the intent and builds the adapter and a scroll
 * listener; loadStudents then fetches page 1. Each scroll to the end raises pageNumber, and after
 * a one-second delay loadMoreStudents fetches that page. Both loaders share pageNumber,
 * isLoadingMore and isLastPage with the scroll listener, which reads those fields to decide
 * whether to ask for more. Tapping a row's call action stores its position and opens the call
 * sheet.
 */
package com.lorriro.transportation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.TransportationStudentModel;
import com.lorriro.transportation.adapter.StudentListAdapter;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TransportStudentActivity extends BaseActivity {

    /**
     * Filter sheet kept hidden with zero peek height; onBackPressed closes it when it is expanded.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private CardView bottomSheetFilter;

    private StudentListAdapter adapter;
    private RecyclerView rvStudents;

    /**
     * List handed to the adapter; showCallSheet reads rows from it by selectedPosition.
     */
    private ArrayList<TransportationStudentModel.DataBean> students = new ArrayList<>();

    /**
     * True from the moment a scroll requests a page until its reply or failure arrives, so the
     * listener does not ask twice.
     */
    private boolean isLoadingMore = false;
    private boolean isLastPage = false;
    /**
     * Page 1 comes from loadStudents; later pages are counted up by the scroll listener, with 20
     * rows requested per page.
     */
    private int pageNumber = 1;
    /**
     * Page at which loading stops: pages 1 to 30 at 20 rows each request at most 600 rows.
     */
    private int maxPage = 30;

    /**
     * Stays null when the intent has no route id, and is then sent in the request as it is.
     */
    private String routeId;

    private RelativeLayout notAvailableLayout;

    private int selectedPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_student_details);

        setupActionBar();
        rvStudents = findViewById(R.id.rvShowRoute);
        setupViews();
    }

    private void setupViews() {

        if (getIntent().getStringExtra("intentRouteId") != null) {
            routeId = getIntent().getStringExtra("intentRouteId");
        }
        if (getIntent().getStringExtra("intentWayPointId") != null) {
            String wayPointId = getIntent().getStringExtra("intentWayPointId");
        }

        notAvailableLayout = findViewById(R.id.lytNotAvailable);
        bottomSheetFilter = findViewById(R.id.bottomSheetFilter);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetFilter);
        // Hidden with zero peek height, so the sheet takes no space until something expands it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new StudentListAdapter(students, new StudentListAdapter.OnStudentCallListener() {
            @Override
            public void onCallClick(int position) {
                // The position is stored before the sheet opens, because showCallSheet and its tap
                // handler read it from this field.
                selectedPosition=position;
                showCallSheet();
            }
        });
        rvStudents.setAdapter(adapter);
        rvStudents.setLayoutManager(linearLayoutManager);
        rvStudents.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // pageNumber rises before the delayed call, so loadMoreStudents asks for the next
                // page. The Handler runs it one second later on the looper of the thread that
                // created the Handler.
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    pageNumber++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreStudents();
                        }
                    }, 1000);
                }
            }
        });

        loadStudents();
    }

    /**
     * Fetches the first page with a page size of "20". When offline it returns without touching
     * the views. A status of "0" or a null body shows the not-available layout in place of the
     * list.
     */
    private void loadStudents() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        rvStudents.setVisibility(View.VISIBLE);
        showProgressDialog();
        ApiClient.getApiInterface().getTransportationStudentList(
                AppUtils.SessionPrefs.getInstituteId(),
                routeId, "20", pageNumber + "",
                AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new retrofit2.Callback<TransportationStudentModel>() {
            @Override
            public void onResponse(Call<TransportationStudentModel> call, Response<TransportationStudentModel> response) {
                hideProgressDialog();
                if (response == null) return;
                if (response.body() != null) {
                    int count = response.body().getTotal_passenger_count();
                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                        notAvailableLayout.setVisibility(View.VISIBLE);
                        rvStudents.setVisibility(View.GONE);
                    } else {
                        TransportationStudentModel model = response.body();
                        adapter.addAll(model.getData());
                        // After page 1, pageNumber is 1, which is within maxPage (30), so a
                        // loading footer is appended below the rows.
                        if (pageNumber <= maxPage) {
                            adapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    }

                } else {
                    notAvailableLayout.setVisibility(View.VISIBLE);
                    rvStudents.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransportationStudentModel> call, Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
            }
        });
    }

    /**
     * Builds a new sheet on each tap. A null or empty number hides the number and its call icon;
     * otherwise the number is shown, and tapping it passes the number to callNumber.
     */
    private void showCallSheet() {
        BottomSheetDialog dialog;
        dialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);

        TextView tvStudentNo = dialogView.findViewById(R.id.tv_student_no);
        ImageView imgCall = dialogView.findViewById(R.id.img_call);

        TextView tvParentNo = dialogView.findViewById(R.id.tv_parent_no);
        TextView tvEmptyView = dialogView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = dialogView.findViewById(R.id.txtNotAvailable1);
        TextView tvParentNo2 = dialogView.findViewById(R.id.tv_parent_no2);

        if (students.get(selectedPosition).getMobile_number() == null || students.get(selectedPosition).getMobile_number().equalsIgnoreCase("")) {
            imgCall.setVisibility(View.GONE);
            tvStudentNo.setVisibility(View.GONE);
        } else {
            tvStudentNo.setText(students.get(selectedPosition).getMobile_number());
            tvStudentNo.setVisibility(View.VISIBLE);
            imgCall.setVisibility(View.VISIBLE);
        }
        tvStudentNo.setOnClickListener(v -> callNumber(students.get(selectedPosition).getMobile_number()));


        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * Requires the theme to supply an action bar; the up arrow enabled here is handled in
     * onOptionsItemSelected.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.passenger_list));

    }


    /**
     * Requests the page number that loadMoreItems has just counted up to.
     */
    private void loadMoreStudents() {
        // Offline, the page is not asked for: its number goes back so scrolling asks for it again.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            pageNumber--;
            isLoadingMore = false;
            return;
        }
        rvStudents.setVisibility(View.VISIBLE);
        showProgressDialog();
        ApiClient.getApiInterface().getTransportationStudentList(AppUtils.SessionPrefs.getInstituteId(), routeId, "20", pageNumber + "", AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new retrofit2.Callback<TransportationStudentModel>() {
            @Override
            public void onResponse(Call<TransportationStudentModel> call, Response<TransportationStudentModel> response) {
                hideProgressDialog();
                // Cleared on every reply, so the next scroll can request a page again.
                isLoadingMore = false;
                // An unsuccessful status has no body; as on a failure, scrolling asks for the same
                // page again.
                if (response == null || response.body() == null) {
                    pageNumber--;
                    return;
                }
                // Any status other than "0" carries rows. The footer from the previous page is
                // removed before they are added and put back after them.
                if (!response.body().getStatus().equalsIgnoreCase("0")) {
                    adapter.removeLoadingFooter();
                    isLoadingMore = false;
                    TransportationStudentModel model = response.body();
                    adapter.addAll(model.getData());

                    // For example, page 29 adds the footer again, while page 30 equals maxPage, so
                    // isLastPage becomes true and the listener stops requesting.
                    if (pageNumber != maxPage) {
                        adapter.addLoadingFooter();
                    } else {
                        isLastPage = true;
                    }

                } else {
                    // A status of "0" means no rows. Because isLoadingMore was just cleared, this
                    // branch always runs: it removes the footer and sets isLoadingMore to true,
                    // which keeps the listener from asking again.
                    if (!isLoadingMore) {
                        adapter.removeLoadingFooter();
                        isLoadingMore = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<TransportationStudentModel> call, Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
                // The page number goes back and the flag is reset, so scrolling asks for the same
                // page again.
                pageNumber--;
                isLoadingMore = false;


            }
        });
    }

    private void callNumber(String number) {

        // ACTION_CALL dials right away and needs the call phone permission granted at runtime;
        // without it the dialer opens instead.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        try {
            startActivity(callIntent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes an expanded filter sheet first, and setHideable(true) lets the behaviour
        // move to the hidden state. In any other state the activity handles back as usual.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared transportation menu with all three of its items hidden; returning true
        // still shows the menu.
        getMenuInflater().inflate(R.menu.menu_transportation, menu);
        final MenuItem menuItemSearch = menu.findItem(R.id.action_search_attendance);
        MenuItem menuItemInfo = menu.findItem(R.id.actionInfo);
        MenuItem menuItemCalender = menu.findItem(R.id.action_calender);

        menuItemInfo.setVisible(false);
        menuItemSearch.setVisible(false);
        menuItemCalender.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like the back key, so an expanded filter sheet closes before the
            // screen does.
            case android.R.id.home:
                onBackPressed();
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
