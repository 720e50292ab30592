/*
 * Shows one day's transport attendance for a route. A calendar picks the day, a Retrofit request
 * fetches the passenger rows and the present/absent totals, and a filterable list shows them.
 * onCreate reads the launch extras. initViews then binds the views, sets selectedDate through
 * initCalender and only after that starts the first request, so the date and routeId are in place
 * when they are sent. The response fills attendanceList and filteredList, which the adapter
 * shares. Row taps open a student or call sheet, and search text goes to the adapter's filter.
 */
package com.lorriro.transportation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.AppUtils.SessionPrefs;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.TransportationAttendanceReportModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.adapter.AttendanceReportAdapter;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.core.ui.calendar.HighlightDecorator;
import app.core.ui.calendar.CalendarDecorator;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.threeten.bp.LocalDate;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportAttendanceReportActivity extends BaseActivity implements
    OnDateSelectedListener {
  private static final String TAG = TransportAttendanceReportActivity.class.getName();
  @BindView(R.id.calendarView) MaterialCalendarView widget;
  @BindView(R.id.lytAttendanceCount) LinearLayout lytAttendanceCount;
  @BindView(R.id.rvStudentList) RecyclerView rvStudentList;
  /**
   * This field holds a RelativeLayout, not a TextView: it is the panel shown when nothing can be
   * listed. It and rvStudentList are always switched as a pair, one visible and the other gone.
   */
  @BindView(R.id.rlytDataNotAvailable) RelativeLayout txtDataNotAvailable;
  @BindView(R.id.txtPresent) TextView txtPresent;
  @BindView(R.id.txtAbsent) TextView txtAbsent;
  @BindView(R.id.bottomSheetFilter) CardView bottomSheet;
  private CalendarDecorator dateDecorator;
  /**
   * Records which mode the calendar is in, so the calendar menu item knows which mode to switch
   * to. Every place that changes the mode also updates this flag.
   */
  private boolean weekView = true;
  /**
   * This is 1 only when the launch intent carries flag 1. In that case initCalender takes the day
   * from dateText instead of today.
   */
  private int dateFlag;
  /**
   * selectedDate is the date string sent with every report request. routeId stays null unless the
   * intent supplies intentRouteId.
   */
  private String routeId, dateText, selectedDate;
  /**
   * Both point at this activity and are set in initViews before any request, so the Toasts in the
   * Retrofit callback have a context.
   */
  private Activity activity;
  private Context context;
  /**
   * Holds the index the adapter reported for the last row tapped. showInquirySheet reads
   * attendanceList at this index.
   */
  private int selectedPosition;
  private BottomSheetBehavior bottomSheetBehavior;
  private SearchView searchView = null;
  private EditText searchEditText;
  private AttendanceReportAdapter adapter;

  /**
   * Both lists are handed to the adapter. Only onResponse fills them, and it then calls
   * notifyDataSetChanged.
   */
  private ArrayList<TransportationAttendanceReportModel.DataBean> attendanceList = new ArrayList<>();
  private ArrayList<TransportationAttendanceReportModel.DataBean> filteredList = new ArrayList<>();

  /**
   * ButterKnife.bind has to come first, because initCalender and every step below read the bound
   * views.
   */
  private void initViews() {
    ButterKnife.bind(this);
    activity = this;
    context = this;
    new DatabaseHelper().getCurrentInstitute();
    // Has to run before loadAttendanceReport, because it sets selectedDate, which goes into the
    // request.
    initCalender();

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetBehavior.setPeekHeight(0);

    if (getIntent().getStringExtra("intentRouteId") != null) {
      routeId = getIntent().getStringExtra("intentRouteId");
    }

    // The request is enqueued asynchronously, so its callback runs only after this method has
    // created and attached the adapter that the callback notifies.
    loadAttendanceReport();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    adapter =
        new AttendanceReportAdapter(attendanceList, filteredList, new AttendanceReportAdapter.OnAttendanceActionListener() {
          @Override
          public void onCallClick(int position) {
            // Stored before the sheet opens, because showInquirySheet looks the row up through
            // this index.
            selectedPosition = position;
            showInquirySheet();
          }

          @Override
          public void onAttendanceClick(int position, String status, TransportationAttendanceReportModel.DataBean dataBean) {
            selectedPosition = position;
            showStudentSheet(dataBean);
          }
        }, new AttendanceReportAdapter.OnResultsCountListener() {
          @Override
          public void onResultsCount(int results) {
            // Receives the number of rows the adapter reports. Zero, for example after a search
            // that matches nobody, swaps the list for the empty-state panel.
            if (results == 0) {
              txtDataNotAvailable.setVisibility(View.VISIBLE);
              rvStudentList.setVisibility(View.GONE);
            } else {
              txtDataNotAvailable.setVisibility(View.GONE);
              rvStudentList.setVisibility(View.VISIBLE);
            }
          }
        });
    rvStudentList.setAdapter(adapter);
    rvStudentList.setLayoutManager(layoutManager);
  }

  private void loadAttendanceReport() {
    // When offline, the method returns before it touches any view or shows the progress dialog, so
    // the current rows and counts stay as they were.
    if (!CommonUtils.checkNetworkConnected(context)) {
      return;
    }

    // Each request starts from the list view. The callback switches back to the panel only if the
    // server reports no data.
    txtDataNotAvailable.setVisibility(View.GONE);
    rvStudentList.setVisibility(View.VISIBLE);

    showProgressDialog();

    // Sends the institute id, routeId, selectedDate and the institute user id. routeId may be null
    // when the intent had none.
    Call<TransportationAttendanceReportModel> getAttendanceReportCall =
        ApiClient.getApiInterface().getTransportationAttendanceReportList(SessionPrefs.getInstituteId(), routeId, selectedDate, SessionPrefs.getInstituteUserId());

    getAttendanceReportCall.enqueue(new Callback<TransportationAttendanceReportModel>() {
      @Override
      public void onResponse(Call<TransportationAttendanceReportModel> call,
          Response<TransportationAttendanceReportModel> response) {
        hideProgressDialog();
        // The old rows are dropped before the body is checked. An empty-status or bodyless answer
        // therefore leaves no rows from the previous day.
        attendanceList.clear();
        filteredList.clear();
        if (response == null) {
          return;
        }

        if (response.body() != null) {
          // A status of "0" means no data: the panel is shown, the counters are hidden and reset
          // to 0. Any other status is treated as success.
          if (!response.body().getStatus().equalsIgnoreCase("0")) {

            TransportationAttendanceReportModel model = response.body();
            attendanceList.addAll(model.getData());
            filteredList.addAll(attendanceList);

            lytAttendanceCount.setVisibility(View.VISIBLE);

            // The totals come from the server fields, not from counting rows. For example, a
            // total_present of 12 gives "Present - 12".
            txtAbsent.setText("Absent - " + model.getTotal_absent());
            txtPresent.setText("Present - " + model.getTotal_present());
          } else {
            txtDataNotAvailable.setVisibility(View.VISIBLE);
            rvStudentList.setVisibility(View.GONE);
            lytAttendanceCount.setVisibility(View.GONE);
            txtAbsent.setText("Absent - 0");
            txtPresent.setText("Present - 0");
            hideProgressDialog();
          }
        } else {
          Toast.makeText(context, "Try Again !", Toast.LENGTH_SHORT).show();
          hideProgressDialog();
        }
        // Runs after every non-null response, whichever branch was taken, so the adapter redraws
        // from the lists as they now stand.
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFailure(Call<TransportationAttendanceReportModel> call, Throwable t) {
        // A transport failure leaves attendanceList untouched, so the rows from before stay on
        // screen.
        AppUtils.handleError(t);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        hideProgressDialog();
      }
    });
  }

  /**
   * Each tap builds a new dialog from a fresh layout, so rows added to lytCheckInOut never pile up
   * across openings.
   */
  private void showStudentSheet(TransportationAttendanceReportModel.DataBean attendance) {

    BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(TransportAttendanceReportActivity.this);
    View sheetView =
        getLayoutInflater().inflate(R.layout.transportaion_checkin_checkout_bottom_sheet, null);

    TextView txtStudentName = (TextView) sheetView.findViewById(R.id.txtStudentName);
    TextView txtStudentClass = (TextView) sheetView.findViewById(R.id.txtStudentClass);
    TextView txtRouteName = (TextView) sheetView.findViewById(R.id.txtRouteName);
    TextView txtWayPoint = (TextView) sheetView.findViewById(R.id.txtWayPoint);
    TextView tvAttendanceSelect = (TextView) sheetView.findViewById(R.id.tvAttendanceSelect);
    ImageView cvStudentPic = (ImageView) sheetView.findViewById(R.id.cvStudentPic);
    ImageView txtCall = (ImageView) sheetView.findViewById(R.id.txtCall);
    LinearLayout lytCheckInOut = (LinearLayout) sheetView.findViewById(R.id.lytCheckInCheckOut);
    CardView cardCheckInOut = (CardView) sheetView.findViewById(R.id.cvCheckInCheckOut);

    Glide.with(sheetView).load(attendance.getPassenger_image()).placeholder(R.drawable.user)
        .into(cvStudentPic);

    txtStudentName.setText(attendance.getPassenger_name());
    txtStudentClass.setText(attendance.getClassroom_name());
    txtRouteName.setText(attendance.getRoute_name());
    txtWayPoint.setText(attendance.getWaypoint_name());

    // Only a status of "1" counts as present. Any other value shows a red "A".
    if (attendance.getAttendance_status().equalsIgnoreCase("1")) {
      tvAttendanceSelect.setBackgroundResource(R.drawable.background_button_green);
      tvAttendanceSelect.setText("P");
    } else {
      tvAttendanceSelect.setBackgroundResource(R.drawable.background_button_red);
      tvAttendanceSelect.setText("A");
    }

    // The call icon appears only for a non-null, non-empty mobile number.
    if (attendance.getMobile_number() != null && !attendance.getMobile_number().equals("")) {
      txtCall.setVisibility(View.VISIBLE);
      txtCall.setOnClickListener(v -> callNumber(attendance.getMobile_number()));
    } else {
      txtCall.setVisibility(View.GONE);
    }

    // Each comma-separated entry becomes its own row, so "a,b" gives two rows. An empty string
    // adds no rows and hides the card.
    String[] pairsCheckinCheckoutAttendance =
        attendance.getAttendance_checkin_checkout_data().split(",");

    if (!attendance.getAttendance_checkin_checkout_data().equals("")) {
      cardCheckInOut.setVisibility(View.VISIBLE);
      for (int i = 0; i < pairsCheckinCheckoutAttendance.length; i++) {
        TextView myTextView = new TextView(TransportAttendanceReportActivity.this);
        myTextView.setTextSize(13);
        myTextView.setTextColor(Color.parseColor("#333333"));
        myTextView.setText(pairsCheckinCheckoutAttendance[i]);
        Drawable myDrawable =
            getResources().getDrawable(R.drawable.right_arrow);
        // setCompoundDrawables draws the drawable using its current bounds, so the arrow is given
        // a fixed 25 by 25 box here.
        myDrawable.setBounds(0, 0, 25, 25);
        myTextView.setCompoundDrawables(myDrawable, null, null, null);
        myTextView.setCompoundDrawablePadding(10);
        lytCheckInOut.addView(myTextView);
      }
    } else {
      cardCheckInOut.setVisibility(View.GONE);

    }

    mBottomSheetDialog.setContentView(sheetView);
    mBottomSheetDialog.show();
  }

  /**
   * Reads attendanceList at selectedPosition, which onCallClick set just before this call.
   */
  private void showInquirySheet() {
    BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
        TransportAttendanceReportActivity.this);
    View sheetView = getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);

    TextView tvStudentNumber = (TextView) sheetView.findViewById(R.id.tv_student_no);
    TextView tvParentNumber = (TextView) sheetView.findViewById(R.id.tv_parent_no);
    ImageView ivCall = (ImageView) sheetView.findViewById(R.id.img_call);

    TextView tvEmptyView = (TextView) sheetView.findViewById(R.id.tv_empty_view);
    TextView txtNotAvailable1 = (TextView) sheetView.findViewById(R.id.txtNotAvailable1);
    TextView tvParentNumber2 = (TextView) sheetView.findViewById(R.id.tv_parent_no2);

    // The number and the call icon are shown only when a non-empty number exists. Otherwise both
    // are hidden.
    if (attendanceList.get(selectedPosition).getMobile_number() != null
        && !attendanceList.get(selectedPosition).getMobile_number().equalsIgnoreCase("")) {
      tvStudentNumber.setText(attendanceList.get(selectedPosition).getMobile_number());
      tvStudentNumber.setVisibility(View.VISIBLE);
      tvEmptyView.setVisibility(View.GONE);
      ivCall.setVisibility(View.VISIBLE);
    } else {
      tvStudentNumber.setVisibility(View.GONE);
      ivCall.setVisibility(View.GONE);
      tvEmptyView.setVisibility(View.GONE);
    }

    // The dial action is attached to the number text, not to ivCall.
    tvStudentNumber.setOnClickListener(v -> callNumber(attendanceList.get(selectedPosition).getMobile_number()));

    mBottomSheetDialog.setContentView(sheetView);
    mBottomSheetDialog.show();
  }

  private void setupToolbar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.transport_attendance_report));
  }

  /**
   * ACTION_CALL places the call directly instead of opening the dialer. Without the CALL_PHONE
   * permission startActivity throws a SecurityException, and the dialer opens instead.
   */
  private void callNumber(String number) {
    try {
      startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    } catch (SecurityException e) {
      startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
  }

  /**
   * Switches between STATE_EXPANDED and STATE_COLLAPSED based on what getState() returns, and
   * calls hide() on the action bar only on the expanding branch.
   */
  private void toggleFilterSheet() {

    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    } else {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      getSupportActionBar().hide();
    }
    bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
    // A fresh callback is passed to setBottomSheetCallback on every toggle. It calls hide() on
    // STATE_EXPANDED and show() on STATE_COLLAPSED or STATE_HIDDEN, so show() also runs when
    // onBackPressed hides a sheet that this method expanded.
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        // React to state change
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

  private void initCalender() {

    widget.setBackgroundColor(getResources().getColor(R.color.blue));
    widget.setTileWidthDp(50);
    widget.setTileHeightDp(30);
    widget.setLeftArrow(R.drawable.ic_calender_left_arrow);
    widget.setRightArrow(R.drawable.ic_calender_right_arrow);

    // With dateFlag 1, dateText must hold at least four space-separated tokens. The first is the
    // day, the second is a month abbreviation that is parsed as MMM and re-formatted as MM, and
    // the fourth is the year. For example, "Mar" becomes "03".
    if ((dateFlag == 1)) {
      String[] datesSplit = dateText.split(" ");
      String mDate = null;
      SimpleDateFormat displayFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
      SimpleDateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
      try {
        Date mdate = displayFormat.parse(datesSplit[1]);
        mDate = dateFormat.format(mdate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      // Lowercase letters are stripped from the day, and a single digit gets a leading zero, so
      // "5th" becomes "05". That gives a year-03-05 style string for both LocalDate and the
      // request.
      String mDay = datesSplit[0].replaceAll("([a-z])", "");
      if (mDay.length() != 2) {
        mDay = "0" + mDay;

      }
      LocalDate date = LocalDate.parse(datesSplit[3] + "-" + mDate + "-" + mDay);
      selectedDate = datesSplit[3] + "-" + mDate + "-" + mDay;
      widget.setSelectedDate(date);
    } else {
      // Otherwise today is selected and formatted as yyyy-MM-dd in the default locale for the
      // first request.
      LocalDate date = LocalDate.now();
      widget.setSelectedDate(date);
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      final Date newDate = new Date();
      selectedDate = format.format(newDate);
    }

    widget.setOnDateChangedListener(this);

    MaterialCalendarView.StateBuilder stateBuilder = widget.state().edit();
    stateBuilder.setMinimumDate(LocalDate.parse("2018-10-19"));
    stateBuilder.setMaximumDate(LocalDate.now());
    stateBuilder.commit();
    weekView = true;

    //Decorate Calendar Dates
    dateDecorator = new CalendarDecorator();
    widget.addDecorators(new HighlightDecorator(), dateDecorator);
  }

  @Override
  public void onBackPressed() {
    // While the filter sheet is expanded, back hides it and consumes the press. Otherwise the
    // normal back behaviour runs.
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.setHideable(true);
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  @SuppressLint("LongLogTag")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transport_attendance_report);
    // The activity must be started with extras, because requireNonNull throws when getExtras() is
    // null. dateText is read only when flag is 1.
    if (1 == Objects.requireNonNull(getIntent().getExtras()).getInt("flag", 0)) {
      dateFlag = Objects.requireNonNull(getIntent().getExtras()).getInt("flag", 0);
      dateText = getIntent().getStringExtra("onCreate");
    }
    // initViews needs setContentView to have run, because ButterKnife binds against the inflated
    // layout.
    setupToolbar();
    initViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_transportation, menu);

    // The search field is taken out of the SearchView by the search_src_text id, so that its
    // cursor drawable can be changed below.
    MenuItem search = menu.findItem(R.id.action_search_attendance);
    searchView = (SearchView) search.getActionView();
    searchEditText =
        (EditText) searchView.findViewById(R.id.search_src_text);

    MenuItem filterItem = menu.findItem(R.id.actionInfo);
    filterItem.setVisible(false);
    try {
      // Sets the private TextView field mCursorDrawableRes by reflection. Any exception is caught
      // and printed, and the field is left unchanged.
      Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
      mCursorDrawableRes.setAccessible(true);
      mCursorDrawableRes.set(searchEditText, R.drawable.searchview_cursor);
    } catch (Exception e) {
      e.printStackTrace();
    }

    SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextChange(String newText) {
        // Every text change refilters the adapter. The adapter was given the results-count
        // listener from initViews, which switches between the list and the empty-state panel.
        adapter.getFilter().filter(newText);
        // Returning false leaves the SearchView to its default handling.
        return false;
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }
    };

    searchView.setOnQueryTextListener(textChangeListener);

    return true;
  }

  @Override
  public void onDateSelected(MaterialCalendarView widget, CalendarDay date,
      boolean selected) {
    // Choosing a day puts the calendar into WEEKS mode and records that in weekView.
    MaterialCalendarView.StateBuilder stateBuilder = widget.state().edit();
    stateBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
    stateBuilder.commit();
    weekView = true;

    int day = date.getDay();
    int month = date.getMonth();
    // Joins the year, the month and the day with hyphens, padding month and day to two digits. For
    // example, month 3 and day 7 end the string with "-03-07".
    selectedDate =
        String.valueOf(date.getYear()) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
    // Each selection starts a new request, and that request clears the current rows when it
    // answers.
    loadAttendanceReport();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home goes through onBackPressed, so an expanded filter sheet is hidden instead of the screen
    // closing.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }

    if (item.getItemId() == R.id.action_filter) {
      toggleFilterSheet();
    }
    // Switches between MONTHS and WEEKS, using weekView as the current mode.
    if (item.getItemId() == R.id.action_calender) {
      if (weekView) {
        MaterialCalendarView.StateBuilder stateBuilder = widget.state().edit();
        stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);
        stateBuilder.commit();
        weekView = false;
      } else {
        MaterialCalendarView.StateBuilder stateBuilder = widget.state().edit();
        stateBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
        stateBuilder.commit();
        weekView = true;
      }
    }
    // Every item still reaches the superclass, including the ones handled above.
    return super.onOptionsItemSelected(item);
  }
}
