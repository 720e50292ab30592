/*
 * Displays a canteen's food menu for one chosen date and lets the user switch canteen, date and
 * search text. Startup reads the current institute record from the local database, sets today as
 * the selected date and requests the canteen list. When that list arrives, the spinner is filled
 * and the first canteen's menu is requested. Every later change of canteen, date (from the picker
 * or the calendar) or search text calls loadCanteenMenu with the shared selectedCanteenId,
 * selectedDate and searchQuery fields. Each menu response refills menuItems in place for the
 * adapter and rebuilds menuDates, which a background task turns into calendar markers. Tapping a
 * food fills a bottom sheet, and the sheet's state drives the background tint and the back button.
 */
package com.lorriro.canteenmodule.Activities;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.canteenmodule.CanteenUtils.ImagePreviewView;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.lorriro.canteenmodule.adapters.CanteenTimeSlotAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.CanteenListModel;
import com.lorriro.model.CanteenMenuListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.core.common.decorator.EventDecorator;
import app.core.common.decorator.SelectedDateDecorator;
import app.common.list.listener.ItemClickListener;
import app.canteen.FoodItemListener;
import app.model.OfflineClassGroup;
import app.model.RealmRecord;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSelectedListener so that taps on the calendar arrive at onDateSelected;
 * setupCalendar registers this activity as the calendar's listener.
 */
public class CanteenMenuViewActivity extends BaseActivity implements OnDateSelectedListener {

    private static final String TAG = CanteenMenuViewActivity.class.getName();

    @BindView(R.id.coordinate_layout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.bg_layout)
    CoordinatorLayout bgLayout;
    @BindView(R.id.rv_food_time_slot_list)
    RecyclerView rvFoodTimeSlotList;

    @BindView(R.id.bt_back)
    ImageButton btBack;

    @BindView(R.id.bg_linear_layout)
    LinearLayout bgLinerLayout;

    @BindView(R.id.sp_canteen_name)
    MaterialSpinner spCanteenName;

    @BindView(R.id.sp_date)
    TextView spDate;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    //TimeSlot
    private CanteenTimeSlotAdapter timeSlotAdapter;
    /**
     * Holds the body of the last canteen list response. It stays null until loadCanteenList's
     * callback runs, and setupCanteenSpinner, the spinner listener and the list action all read
     * it.
     */
    private CanteenListModel canteenList;
    private CanteenMenuListModel canteenMenuList;
    /**
     * Built in the same order as canteenList.getData(), so a spinner position is also an index
     * into the canteen data. When no canteen is returned it holds a single placeholder name
     * instead.
     */
    private List<String> canteenNames = new ArrayList<>();

    //BottomSheet
    @BindView(R.id.dummyLine)
    LinearLayout dummyLine;
    @BindView(R.id.txt_food_name)
    TextView txtFoodName;
    @BindView(R.id.txt_food_price)
    TextView txtFoodPrice;
    @BindView(R.id.txt_food_description)
    TextView txtFoodDescription;
    @BindView(R.id.img_food)
    ImageView imgFood;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    /**
     * Assigned in initialization after the adapter is created; the listeners that use it only run
     * on later clicks, by which time it is set.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    //Canteen Menu
    private List<CanteenMenuListModel.DataBean> menuItems = new ArrayList<>();
    /**
     * Distinct dates from the last successful menu response, read by MarkDatesTask on a background
     * thread to build calendar markers.
     */
    private List<String> menuDates = new ArrayList<>();

    private DatePickerDialog dateDialog;
    private SimpleDateFormat dateFormat;
    /**
     * Current institute record from the local database; setupCalendar scans its comments list for
     * the academic year range.
     */
    private RealmRecord holidayCalendar;

    // Calendar
    private String selectedDate;
    /**
     * Holds a single entry that mirrors selectedDate; it is reset in initialization and in the
     * date picker callback.
     */
    private List<String> selectedDates = new ArrayList<>();
    /**
     * Tracks which mode the calendar action applies next: true means the next press switches to
     * CalendarMode.MONTHS, false means it switches to CalendarMode.WEEKS.
     */
    private boolean weekView;

    MenuItem searchItem;

    //canteenSearch
    private String searchQuery = "";
    /**
     * Null until setupCanteenSpinner runs with a non-empty canteen list, so a reload triggered
     * before then sends a null canteen id.
     */
    private String selectedCanteenId;
    int selectedCanteenIndex;

    /**
     * Passed to the adapter constructor while it is still 0.
     */
    private int listMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization binds views from it.
        setContentView(R.layout.activity_canteen_menu_view);

        initialization();
    }

    private void initialization() {
        // Binding comes first so every @BindView field is non-null before the setup methods below
        // touch the views.
        ButterKnife.bind(this);
        DatabaseHelper db = new DatabaseHelper();
        // Must be loaded before setupCalendar, which iterates this record's comments list.
        holidayCalendar = db.getCurrentInstitute();

        listMode = 0;
        searchQuery = "";

        // Today's date in yyyy-MM-dd, formatted with the default locale; setupDateView below
        // formats this value, so the order matters.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        selectedDates.clear();
        selectedDates.add(selectedDate);

        setupDateView();
        setupActionBar();
        setupFoodPreview();
        // The request is asynchronous: its callback is delivered later on the main thread, after
        // initialization has finished, so the adapter and bottomSheetBehavior created below
        // already exist when the response refills the list.
        loadCanteenList();

        rvFoodTimeSlotList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares menuItems and takes two listeners: one for a tapped food and one for
        // a tapped row.
        timeSlotAdapter = new CanteenTimeSlotAdapter(this, menuItems, new FoodItemListener() {
            @Override
            public void onFoodSelected(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodDetail) {
                showFoodDetails(foodDetail);

                if (bottomSheetBehavior.getState() == 5) {
                    bottomSheetBehavior.setState(3);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    bottomSheetBehavior.setState(5);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        }, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row entry is looked up once per call and passed to one of two adapter
                // methods depending on the adapter's check on that entry.
                if (timeSlotAdapter.isSectionExpanded(timeSlotAdapter.getSectionIndex(position))) {
                    timeSlotAdapter.collapseSection(timeSlotAdapter.getSectionIndex(position));
                } else {
                    timeSlotAdapter.expandSection(timeSlotAdapter.getSectionIndex(position));
                }
            }
        }, listMode);

        rvFoodTimeSlotList.setAdapter(timeSlotAdapter);
        rvFoodTimeSlotList.setNestedScrollingEnabled(false);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden so that nothing shows until a food is tapped.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Applies the same state toggle and tint as a food tap.
        rvFoodTimeSlotList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() == 5) {
                    bottomSheetBehavior.setState(3);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    bottomSheetBehavior.setState(5);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        // Runs after holidayCalendar is loaded, since it reads the academic year range from that
        // record.
        setupCalendar();
        // The back button inside the sheet hides it and removes the tint without leaving the
        // activity.
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

            }
        });
    }

    private void setupActionBar() {
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title comes from the food_menu string resource.
        this.getSupportActionBar().setTitle(getResources().getString(R.string.food_menu));
    }

    ImagePreviewView imagePreview;

    /**
     * Builds a full-screen image preview on a black background that has no close icon and closes
     * when its image is tapped. The instance is kept in imagePreview.
     */
    public void setupFoodPreview() {
        imagePreview = new ImagePreviewView(this);
        imagePreview.setBackgroundColor(Color.BLACK);
        imagePreview.setFullScreen(true);
        imagePreview.setHideCloseIcon(true);
        imagePreview.setImageOnClickClose(true);

        ImageView imageView = (ImageView) findViewById(R.id.imageView);
    }

    /**
     * Called only from the canteen list callback, after canteenNames is filled. It selects index 0
     * and loads that canteen's menu right away, so a menu appears without the user touching the
     * spinner.
     */
    private void setupCanteenSpinner() {

        spCanteenName.setItems(canteenNames);
        spCanteenName.setSelectedIndex(0);
        // The data list's string form is "[]" when the list is empty, so the placeholder-only case
        // skips both the id assignment and the menu request.
        if (!canteenList.getData().toString().equals("[]") && canteenList.getData() != null) {
            selectedCanteenId = canteenList.getData().get(0).getId();

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = inputFormat.parse(selectedDate);

                String day = (String) DateFormat.format("dd", date);
                String monthNumber = (String) DateFormat.format("MM", date);
                String year = (String) DateFormat.format("yyyy", date);
                // The month argument is the MM field of selectedDate as a two-digit string: a
                // selectedDate whose month field is 03 sends "03".
                loadCanteenMenu(selectedCanteenId, selectedDate, monthNumber);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The position indexes canteenList.getData() directly, relying on canteenNames having been
        // built in the same order.
        spCanteenName.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                if (!canteenList.getData().toString().equals("[]") && canteenList.getData() != null) {
                    selectedCanteenIndex = position;
                    spCanteenName.setSelectedIndex(selectedCanteenIndex);
                    // Stored so that later date and search reloads target this canteen.
                    selectedCanteenId = canteenList.getData().get(position).getId();

                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;

                    try {
                        date = inputFormat.parse(selectedDate);

                        String day = (String) DateFormat.format("dd", date);
                        String monthNumber = (String) DateFormat.format("MM", date);
                        String year = (String) DateFormat.format("yyyy", date);
                        loadCanteenMenu(canteenList.getData().get(position).getId(), selectedDate, monthNumber);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        spCanteenName.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {

            }
        });
    }

    /**
     * The label shows selectedDate through formatDate, and tapping the label opens the date
     * picker.
     */
    private void setupDateView() {
        spDate.setText(formatDate(selectedDate));
        spDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
    }


    /**
     * Sets the tile size, selects the current date and limits the selectable range to the academic
     * year that matches the session's selected year.
     */
    private void setupCalendar() {

        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(40);

        final LocalDate instance = LocalDate.now();
        LocalDate min = instance;
        // min and max start as the same value that is set as the selected date, so if no academic
        // year entry matches, the range is that single day.
        LocalDate max = instance;
        calendarView.setSelectedDate(instance);
        calendarView.setOnDateChangedListener(this);
        // Resets selectedDate to today in yyyy-MM-dd form.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        String startDate = "";
        String endDate = "";

        // Limit the calendar to the range of the selected academic year
        for (OfflineClassGroup academicCalendar : holidayCalendar.getComments()) {
            // The section id is converted to a string and compared with the stored year id,
            // ignoring case.
            if (String.valueOf(academicCalendar.getSectionId()).equalsIgnoreCase(AppUtils.SessionPrefs.getSelectedYearId())) {
                startDate = academicCalendar.getCode();
                endDate = academicCalendar.getDescription();

                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = inputFormat.parse(startDate);
                    String day = (String) DateFormat.format("dd", date);
                    String monthNumber = (String) DateFormat.format("MM", date);
                    String year = (String) DateFormat.format("yyyy", date);

                    // The formatted fields are parsed back to integers, so a month field of "07"
                    // becomes 7. If parsing fails, min keeps its previous value.
                    min = LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat inputFormatMax = new SimpleDateFormat("yyyy-MM-dd");
                Date dateMax = null;
                try {
                    dateMax = inputFormatMax.parse(endDate);

                    String day = (String) DateFormat.format("dd", dateMax);
                    String monthNumber = (String) DateFormat.format("MM", dateMax);
                    String year = (String) DateFormat.format("yyyy", dateMax);

                    // Built the same way as min; if the end date cannot be parsed, max keeps its
                    // previous value.
                    max = LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthNumber), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }


        // The range is applied through the calendar's state builder and takes effect only when the
        // builder is committed.
        MaterialCalendarView.StateBuilder s1 = calendarView.state().edit();
        s1.setMinimumDate(min);
        s1.setMaximumDate(max);
        s1.commit();
        // Set after the builder is committed, so the first press of the calendar action applies
        // CalendarMode.MONTHS.
        weekView = true;
        calendarView.setShowOtherDates(0);
    }


    /**
     * Fills the sheet with one food's name, price, description and image, and registers a state
     * callback that manages the tint and the action bar.
     */
    private void showFoodDetails(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodDetail) {
        // An expanded sheet is first dropped to collapsed before new content is shown.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));

        // The image request is built from the food's path; the sandwich drawable and imgFood are
        // passed to it.
        RequestCreator creator = Picasso.with(mContext).load(foodDetail.getPath());
        creator.placeholder(R.drawable.sandwich);
        creator.into(imgFood);

        txtFoodName.setText(foodDetail.getFood_name());
        txtFoodPrice.setText(foodDetail.getFood_price());
        txtFoodDescription.setText(foodDetail.getFood_description());

        // An empty description hides both the text and the dummyLine divider, so no blank section
        // is left.
        if (foodDetail.getFood_description().isEmpty()) {
            txtFoodDescription.setVisibility(View.GONE);
            dummyLine.setVisibility(View.GONE);
        } else {
            txtFoodDescription.setVisibility(View.VISIBLE);
            dummyLine.setVisibility(View.VISIBLE);
        }

        // Tapping the image closes the sheet and clears the tint.
        imgFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Expanded and collapsed states keep the dark tint and hidden clears it. The action bar
        // calls are posted on a new Handler with a 100 ms delay instead of running inside the
        // state callback.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSupportActionBar().hide();
                        }
                    }, 100);
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSupportActionBar().show();
                        }
                    }, 100);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * With no network this returns at once, leaving the list, calendar and progress dialog
     * unchanged. Otherwise it shows the progress dialog and sends the institute id, canteen id,
     * date, current searchQuery and two-digit month.
     */
    private void loadCanteenMenu(String canteenId, String date, String month) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();

        Call<CanteenMenuListModel> call = ApiClient.getApiInterface().getCanteenMenuListing(AppUtils.SessionPrefs.getInstituteId(), canteenId, date, searchQuery, month);

        call.enqueue(new Callback<CanteenMenuListModel>() {
            @Override
            public void onResponse(Call<CanteenMenuListModel> call, Response<CanteenMenuListModel> response) {
                hideProgressDialog();
                // The progress dialog is hidden before this check, so an early return does not
                // leave it showing.
                if (response == null || response.body() == null) {
                    return;
                }
                canteenMenuList = response.body();

                // Status 0 takes the path that replaces the items; any other status only shows the
                // server's message.
                if (canteenMenuList.getStatus() == 0) {
                    if (canteenMenuList.getData().size() > 0) {
                        menuItems.clear();
                        menuItems.addAll(canteenMenuList.getData());
                        // menuItems was changed in place, so the adapter is told to refresh from
                        // the shared list.
                        timeSlotAdapter.refreshSections();
                    } else {
                        menuItems.clear();
                        // The list is still cleared before the toast, so a date with no food shows
                        // an empty list rather than the previous date's menu.
                        timeSlotAdapter.refreshSections();
                        AppUtils.showToast(getResources().getString(R.string.no_food_found));
                    }

                    // Rebuilt from the response's dateArray without duplicates, so an array that
                    // repeats a date gives one entry.
                    menuDates.clear();
                    if (!canteenMenuList.getDateArray().isEmpty()) {

                        for (String s : canteenMenuList.getDateArray()) {
                            if (!menuDates.contains(s)) {
                                menuDates.add(s);
                            }
                            String tag = TAG;
                            String message = "onResponse: ===canteen array dates == " + s;
                        }
                    }
                } else {
                    AppUtils.showToast(canteenMenuList.getMsg());
                }
                // A new single-thread executor is created for each response, including a non-zero
                // status, in which case menuDates keeps its previous contents and the same markers
                // are redrawn.
                new MarkDatesTask().executeOnExecutor(Executors.newSingleThreadExecutor());
            }

            @Override
            public void onFailure(Call<CanteenMenuListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    // Marks the dates that have a menu on the calendar
    private class MarkDatesTask extends AsyncTask<Void, Void, List<CalendarDay>> {

        private final List<String> dates = new ArrayList<>(menuDates);

        /**
         * Reads menuDates and selectedDate from the enclosing activity; it takes no parameters.
         */
        MarkDatesTask() {
        }

        /**
         * Converts each menuDates string in yyyy-MM-dd into a CalendarDay. An entry that fails to
         * parse is skipped after its stack trace is printed, so the result can be shorter than
         * menuDates.
         */
        @Override
        protected List<CalendarDay> doInBackground(Void... params) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -2);

            List<CalendarDay> calendarDays = new ArrayList<>();

            for (int i = 0; i < dates.size(); i++) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = inputFormat.parse(dates.get(i));

                    String day = (String) DateFormat.format("dd", date);
                    String monthNumber = (String) DateFormat.format("MM", date);
                    String year = (String) DateFormat.format("yyyy", date);

                    // Year, month and day are parsed from their formatted fields, so a month field
                    // of "09" gives 9.
                    calendarDays.add(CalendarDay.from
                            (LocalDate.of
                                    (Integer.parseInt(year),
                                            Integer.parseInt(monthNumber), Integer.parseInt(day))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return calendarDays;
        }

        /**
         * Runs on the main thread. It returns early when the activity is finishing, so views of a
         * closing screen are not touched.
         */
        @Override
        protected void onPostExecute(List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            if (isFinishing()) {
                return;
            }
            calendarView.removeDecorators();

            SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            try {
                // selectedDate is parsed again here, so the highlight follows whatever date was
                // selected by the time the task finishes, not when it started.
                date1 = inputFormat1.parse(selectedDate);
                String day1 = (String) DateFormat.format("dd", date1);
                String monthNumber1 = (String) DateFormat.format("MM", date1);
                String year1 = (String) DateFormat.format("yyyy", date1);
                LocalDate selected = LocalDate.of(Integer.parseInt(year1), Integer.parseInt(monthNumber1), Integer.parseInt(day1));

                // Highlights the selected day with SelectedDateDecorator before the event markers
                // are added.
                calendarView.addDecorator(
                        new SelectedDateDecorator(mContext,
                                CalendarDay.from(selected)));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Every day that has a menu gets an EventDecorator in the green_700 colour.
            calendarView.addDecorator(new EventDecorator(
                    mContext, getResources().getColor(R.color.green_700), calendarDays));
        }
    }

    /**
     * Requests the canteens of the session's institute. With no network it returns silently and
     * the spinner stays empty.
     */
    private void loadCanteenList() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        Call<CanteenListModel> call = ApiClient.getApiInterface().getCanteenListing(AppUtils.SessionPrefs.getInstituteId());

        call.enqueue(new Callback<CanteenListModel>() {
            @Override
            public void onResponse(Call<CanteenListModel> call, Response<CanteenListModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    return;
                }
                // Stored in the field, since setupCanteenSpinner and the options menu read the
                // same response later.
                canteenList = response.body();

                if (canteenList.getStatus() == 0) {
                    canteenNames.clear();

                    // An empty result still sets up the spinner with one placeholder name;
                    // setupCanteenSpinner's own emptiness check then skips the menu request.
                    if (canteenList.getData().isEmpty() || canteenList.getData() == null) {
                        canteenNames.add(getResources().getString(R.string.no_canteen_found));
                        setupCanteenSpinner();
                        Toast.makeText(mContext, getResources().getString(R.string.no_canteen_found), Toast.LENGTH_SHORT).show();
                    } else {
                        // Names are added in data order, which keeps spinner positions aligned
                        // with data indexes.
                        for (int i = 0; i < canteenList.getData().size(); i++) {
                            canteenNames.add(canteenList.getData().get(i).getName());
                        }
                        setupCanteenSpinner();
                    }
                } else {
                    // A non-zero status shows the server's message and leaves canteenNames and the
                    // spinner untouched.
                    AppUtils.showToast(canteenList.getMsg());
                }
            }

            @Override
            public void onFailure(Call<CanteenListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

        });
    }

    /**
     * Opens a picker that starts at today rather than at selectedDate. The chosen date updates the
     * label and reloads the menu for the current canteen.
     */
    private void showDatePicker() {
        // Stored in a field because the listener below formats with it; Locale.US keeps the
        // yyyy-MM-dd digits fixed whatever the device locale is.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        dateDialog = new DatePickerDialog(CanteenMenuViewActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's monthOfYear counts from 0, as Calendar.set expects, so it is passed
                // on unchanged; the format then prints it counting from 1, so 0 becomes "01".
                newDate.set(year, monthOfYear, dayOfMonth);

                selectedDates.clear();
                selectedDate = dateFormat.format(newDate.getTime());
                selectedDates.add(dateFormat.format(newDate.getTime()));

                spDate.setText(formatDate(selectedDate));

                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = inputFormat.parse(selectedDate);

                    // Only the month is extracted, and it is passed as a two-digit string.
                    String monthNumber = (String) DateFormat.format("MM", date);

                    loadCanteenMenu(selectedCanteenId, selectedDate, monthNumber);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, yy, mm, dd);
        dateDialog.show();
    }

    /**
     * Converts yyyy-MM-dd into dd MMM yyyy with a short month name in the default locale; a month
     * field of 03 becomes that locale's short name for March.
     */
    public String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_new = new SimpleDateFormat("dd MMM yyyy");
        Date dt = null;
        try {
            dt = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outText = sdf_new.format(dt);
        return outText;
    }

    /**
     * A visible sheet is hidden on the first back press and the tint is cleared; only when the
     * sheet is already hidden does back leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Inflates the search and calendar actions and attaches the query listener to the search view,
     * then gives the view the activity's searchable info.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_canteen_menu_view, menu);

        searchItem = menu.findItem(R.id.action_search);
        MenuItem calendarItem = menu.findItem(R.id.action_calender);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            //set search view listener
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // Both callbacks store the query first. They reload only when it is longer than
                // two characters or empty, so a one- or two-character query such as "ab" is stored
                // without a request and is sent with the next date or canteen reload.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchQuery = query;

                    if (query.length() > 2) {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = inputFormat.parse(selectedDate);

                            String day = (String) DateFormat.format("dd", date);
                            String monthNumber = (String) DateFormat.format("MM", date);
                            String year = (String) DateFormat.format("yyyy", date);

                            loadCanteenMenu(selectedCanteenId, selectedDate, monthNumber);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // An emptied query reloads the unfiltered menu for the selected date.
                    if (query.length() == 0) {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;

                        try {
                            date = inputFormat.parse(selectedDate);

                            String day = (String) DateFormat.format("dd", date);
                            String monthNumber = (String) DateFormat.format("MM", date);
                            String year = (String) DateFormat.format("yyyy", date);

                            loadCanteenMenu(selectedCanteenId, selectedDate, monthNumber);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning false lets the search view keep its default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Runs on each keystroke, so every character past the second starts a new
                    // request.
                    searchQuery = newText;

                    if (newText.length() > 2) {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = inputFormat.parse(selectedDate);

                            String day = (String) DateFormat.format("dd", date);
                            String monthNumber = (String) DateFormat.format("MM", date);
                            String year = (String) DateFormat.format("yyyy", date);

                            loadCanteenMenu(selectedCanteenId, selectedDate, monthNumber);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (newText.length() == 0) {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = inputFormat.parse(selectedDate);

                            String day = (String) DateFormat.format("dd", date);
                            String monthNumber = (String) DateFormat.format("MM", date);
                            String year = (String) DateFormat.format("yyyy", date);

                            loadCanteenMenu(selectedCanteenId, selectedDate, monthNumber);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        }

        if (searchView != null) {
            // Only applied when the search view was found in the menu.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the calendar mode toggle, opening the food list screen, and the home button.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_calender:
                // The mode is changed through the state builder and committed, and weekView is
                // flipped to record which mode applies next.
                if (weekView) {
                    MaterialCalendarView.StateBuilder s1 = calendarView.state().edit();
                    s1.setCalendarDisplayMode(CalendarMode.MONTHS);
                    s1.commit();
                    weekView = false;
                } else {
                    MaterialCalendarView.StateBuilder s1 = calendarView.state().edit();
                    s1.setCalendarDisplayMode(CalendarMode.WEEKS);
                    s1.commit();
                    weekView = true;
                }
                break;

            case R.id.action_list:
                // Checks the canteen list, not the menu items, before opening the list screen.
                if (canteenList == null || canteenList.getData().isEmpty()) {
                    Toast.makeText(mContext, "No Food Found", Toast.LENGTH_SHORT).show();
                } else {
                    listMode = 1;
                    // The list screen receives the selected canteen id and date as CANTEEN_ID and
                    // SELECTED_DATE extras.
                    Intent i = new Intent(CanteenMenuViewActivity.this, CanteenFoodListActivity.class);
                    i.putExtra("CANTEEN_ID", selectedCanteenId);
                    i.putExtra("SELECTED_DATE", selectedDate);
                    startActivity(i);
                }
                break;

            case android.R.id.home:
                // Routed through onBackPressed so that an open sheet is closed before the activity
                // leaves.
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Rebuilds selectedDate from the tapped calendar day and reloads the menu for the current
     * canteen.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        int day = date.getDay();
        int month = date.getMonth() + 0;
        int year = date.getYear();

        // month and day are zero-padded with %02d, so 7 becomes "07", keeping the yyyy-MM-dd form
        // that the other parsers expect; the same padded month is sent as the month argument.
        selectedDate = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        spDate.setText(formatDate(selectedDate));
        loadCanteenMenu(selectedCanteenId, selectedDate, String.format("%02d", month));
    }
}
