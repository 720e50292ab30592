/*
 * Shows the menu of one canteen for one date, both read from the launching intent. loadMenuListing
 * fetches the menu and refills the foodItems list that was handed to CanteenTimeSlotAdapter, then
 * calls refreshSections so the sectioned list shows the new data. Tapping a section header expands
 * or collapses it. Picking a food fills a bottom sheet with its details and toggles the sheet, and
 * the coordinator background is dimmed while the sheet is shown. Back and the up arrow hide an
 * open sheet before the activity closes.
 */
package com.lorriro.canteenmodule.Activities;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.canteenmodule.adapters.CanteenTimeSlotAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.CanteenMenuListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.canteen.FoodItemListener;
import app.common.list.listener.ItemClickListener;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CanteenFoodListActivity extends BaseActivity {

    @BindView(R.id.rvFoodNameList)
    RecyclerView rvFoodNameList;
    @BindView(R.id.imgFood)
    ImageView imgFood;
    @BindView(R.id.txtFoodName)
    TextView txtFoodName;
    @BindView(R.id.txtFoodPrice)
    TextView txtFoodPrice;
    @BindView(R.id.dummyLine)
    LinearLayout dummyLine;
    @BindView(R.id.txtFoodDescription)
    TextView txtFoodDescription;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    /**
     * Null until initialization() runs, which needs both intent extras; onBackPressed relies on
     * this null check.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Both come from intent extras; selectedDate is parsed as yyyy-MM-dd in loadMenuListing to
     * pick out the month.
     */
    private String canteenId,selectedDate;
    /**
     * This instance is passed to the adapter and is only cleared and refilled, never reassigned,
     * so refreshSections works on the current data.
     */
    private List<CanteenMenuListModel.DataBean > foodItems = new ArrayList<>();
    private CanteenTimeSlotAdapter adapter;
    private CanteenMenuListModel menuList;
    /**
     * Reset to 1 in initialization() before the adapter is built, which receives it as a plain
     * int; set to 0 when leaving by back or up.
     */
    private int exitMode=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_food_list);
        // Without both extras only the toast appears: the views are never bound, no request is
        // made and the bottom sheet stays unset.
        if(getIntent().hasExtra("CANTEEN_ID") && getIntent().hasExtra("SELECTED_DATE")) {
            canteenId = getIntent().getExtras().getString("CANTEEN_ID");
            selectedDate = getIntent().getExtras().getString("SELECTED_DATE");
            initialization();
        }
        else Toast.makeText(mContext,"No Food List",Toast.LENGTH_SHORT).show();
    }

    private void initialization() {
        // Binding must run first, since every later step touches the bound view fields.
        ButterKnife.bind(this);
        exitMode = 1;
        setupActionBar();
        // The adapter must exist before loadMenuListing, because the response callback calls
        // adapter.refreshSections().
        setupRecyclerView();
        loadMenuListing(canteenId,selectedDate);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden, so the first toggle from either listener opens it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Toggles the sheet: a hidden sheet expands with a dimmed background, and any other state
        // hides it and clears the background.
        rvFoodNameList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() ==BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // bottomSheetBehavior is set only in initialization(), so without both extras there is no
        // sheet and the activity simply finishes.
        if (bottomSheetBehavior == null || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            // Reached when the sheet is absent or already hidden, so the activity closes.
            exitMode=0;
            super.onBackPressed();
        }
        else {
            // With the sheet visible, the first back press only hides it and the activity stays
            // open.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private void loadMenuListing(String canteenId,String currentDate) {
    // When offline it returns before the progress dialog shows, and the list keeps whatever it
    // held.
    if (!CommonUtils.checkNetworkConnected(mContext)) return;
        showProgressDialog();

        // The month is taken as two digits from the date, so month 3 gives "03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String month="";
        try {
            Date onSelectedDate1 = sdf.parse(currentDate);
            month = (String) DateFormat.format("MM", onSelectedDate1);
        } catch (ParseException e) {
            // If parsing fails, month stays empty and the request is still sent with the full
            // date.
            e.printStackTrace();
        }

        // The arguments are the institute id from session prefs, the canteen id, the full date, an
        // empty fourth value and the month.
        ApiClient.getApiInterface().getCanteenMenuListing(AppUtils.SessionPrefs.getInstituteId(),canteenId,currentDate,"",month)
        .enqueue(new Callback<CanteenMenuListModel>() {
            @Override
            public void onResponse(Call<CanteenMenuListModel> call, Response<CanteenMenuListModel> response) {
                // Dismissed first, so the dialog closes on every path below, including the early
                // return.
                hideProgressDialog();
                // A non-null response can still have a null body on an HTTP error status, so that
                // case returns here as well.
                if (response == null || response.body() == null) return;
                menuList = response.body();
                // Status 0 means success; any other status shows the server message and leaves the
                // current list untouched.
                if (menuList.getStatus()==0){
                    if(menuList.getData().size() > 0 ){
                        foodItems.clear();
                        foodItems.addAll(menuList.getData());
                        adapter.refreshSections();
                    }else {
                        // An empty result still clears and refreshes, so items from an earlier
                        // load do not remain on screen.
                        foodItems.clear();
                        adapter.refreshSections();
                        AppUtils.showToast(getResources().getString(R.string.no_food_found));
                    }
                }else {
                    AppUtils.showToast(menuList.getMsg());
                }

            }

            @Override
            public void onFailure(Call<CanteenMenuListModel> call, Throwable throwable) {
                // On a network or conversion failure the dialog is closed and the error goes to
                // AppUtils.handleError.
                hideProgressDialog();
                AppUtils.handleError(throwable);
            }
        });
    }

    private void setupRecyclerView() {
        rvFoodNameList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the activity, the shared foodItems list, a listener for picking a food,
        // one for header taps, and exitMode as it is at this moment.
        adapter = new CanteenTimeSlotAdapter(this,foodItems,
                new FoodItemListener() {
                    @Override
                    public void onFoodSelected(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodDataBean) {
                        // The details are filled in before the toggle, so an opening sheet already
                        // shows the chosen food.
                        showFoodDetails(foodDataBean);
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }
                },
                new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The adapter position is first mapped to its section index, and that
                        // section's expanded state is flipped.
                        if (adapter.isSectionExpanded(adapter.getSectionIndex(position)))
                            adapter.collapseSection(adapter.getSectionIndex(position));
                        else adapter.expandSection(adapter.getSectionIndex(position));
                    }
                },exitMode
        );
        rvFoodNameList.setAdapter(adapter);
        rvFoodNameList.setNestedScrollingEnabled(false);
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.food_list));
    }

    private void showFoodDetails(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodDataBean) {
        // An expanded sheet is collapsed first, and the automatic peek height then sets how much
        // of it stays visible when collapsed.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        // Picasso loads the image from getPath() into imgFood off the main thread.
        Picasso.with(mContext).load(foodDataBean.getPath()).into(imgFood);
        txtFoodName.setText(foodDataBean.getFood_name());
        txtFoodPrice.setText(foodDataBean.getFood_price());
        txtFoodDescription.setText(foodDataBean.getFood_description());
        // An empty description hides both the text and its separator line; a non-empty one shows
        // both again, since the same views are reused for each food picked.
        if (foodDataBean.getFood_description().isEmpty()){
            txtFoodDescription.setVisibility(View.GONE);
            dummyLine.setVisibility(View.GONE);
        } else {
            txtFoodDescription.setVisibility(View.VISIBLE);
            dummyLine.setVisibility(View.VISIBLE);
        }

        // Tapping the image hides the sheet and clears the dim.
        imgFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Dim the background while the sheet is shown, clear it once hidden
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Collapsed and expanded both keep the dim; dragging and settling states leave the
                // colour as it is.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {

                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                }
                if (BottomSheetBehavior.STATE_HIDDEN==newState){
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The up arrow goes through onBackPressed, so an open sheet is hidden first instead of
            // the activity closing at once.
            case android.R.id.home:
                exitMode = 0;
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
