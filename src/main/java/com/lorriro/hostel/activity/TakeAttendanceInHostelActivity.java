/*
 * Drives a hostel attendance screen. On creation it reads floor, date, attendance type, wing and
 * hostel from the intent extras, fetches the saved attendance for that floor and date, and lists
 * the students in a RecyclerView. The adapter shares this activity's student list and its
 * user-id-to-status map. The server uses status codes 1, 2 and 3 while the app uses the names P, A
 * and L; loading converts codes to names and submitting converts them back. A quick-action sheet
 * can overwrite every loaded status at once, a toolbar SearchView filters the list through an
 * RxJava stream, and an adapter callback can open a sheet for calling a parent.
 */
package com.lorriro.hostel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.adapter.AttendanceHostelStudentAdapter;
import com.lorriro.hostel.adapter.HostelAttendanceStatusAdapter;
import com.lorriro.hostel.adapter.listener.StudentCallListener;
import com.lorriro.hostel.adapter.listener.ResultCallback;
import com.lorriro.hostel.model.HostelAttendanceHistoryModel;
import com.lorriro.hostel.model.HostelAttendanceStatusModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.databinding.BaseSearchBinding;
import com.lorriro.attendance.types.AttendanceStatus;
import app.storage.prefs.PrefsHelper;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeAttendanceInHostelActivity extends com.lorriro.activity.BaseActivity implements View.OnClickListener, StudentCallListener {
    private static final String TAG = TakeAttendanceInHostelActivity.class.getSimpleName();
    /**
     * Created in initViews. Most handlers null-check it, but submitAttendance requires it to be
     * non-null.
     */
    private AttendanceHostelStudentAdapter studentAdapter;
    private int instituteId, departmentId = 0;
    /**
     * Always the GridLayoutManager built in initViews; toggleListLayout casts to it to switch
     * between one and three columns.
     */
    private RecyclerView.LayoutManager layoutManager;
    private BaseSearchBinding binding;
    private HostelAttendanceStatusAdapter quickActionAdapter;
    /**
     * Quick-action entries for the bottom sheet, filled by prepareStatusModels in the order
     * present, absent, leave.
     */
    private ArrayList<HostelAttendanceStatusModel> statusModels = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so loadAttendanceHistory refills it in
     * place rather than replacing it.
     */
    private ArrayList<HostelAttendanceHistoryModel.DataBean> attendanceData = new ArrayList<>();
    /**
     * Maps each student's institute user id to a status name (P, A or L). Only ids returned by the
     * last history load are present, which limits what the quick action can overwrite.
     */
    private HashMap<Integer, String> statusMap = new HashMap<>();
    /**
     * Both arrays receive every element appended by onActivityResult for request code 9001.
     */
    private JSONArray uploadData = new JSONArray(), sendData = new JSONArray();
    /**
     * Read from the intent extras in initViews and sent with the history request and the submit.
     */
    String attendanceId, hostelId = "", floorId, selectedDate, wingId;
    private Toolbar searchToolbar = null;
    /**
     * Package-private so TakeAttendanceSearchListener can clear its focus on submit; null until
     * initSearchView runs.
     */
    SearchView searchView = null;
    private Menu menu;
    /**
     * The search action item whose action view is the SearchView; onOptionsItemSelected expands
     * it.
     */
    private MenuItem filterMenuItem;

    /**
     * If CALL_PHONE is not yet granted, both branches request it with code 29 and nothing else
     * happens. onRequestPermissionsResult only delegates to super, so the contact sheet opens only
     * on a later call made while the permission is held.
     */
    public void requestCallPermission(HostelAttendanceHistoryModel.DataBean item) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CALL_PHONE}, 29);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CALL_PHONE}, 29);
            }
        } else {
            showContactSheet(item);
        }
    }

    @Override
    public void onResult(Object type) {
        if (type instanceof HostelAttendanceHistoryModel.DataBean) {
            requestCallPermission((HostelAttendanceHistoryModel.DataBean) type);
        }
    }

    /**
     * Runs only if the layout contains the search toolbar; without it, menu, filterMenuItem and
     * searchView stay null. The navigation icon and collapsing the search action both hide the
     * toolbar: from Lollipop on by the same circular reveal call used in onOptionsItemSelected but
     * with its last argument false, and on older versions by setting it GONE.
     */
    public void setupToolbar() {
        searchToolbar = (Toolbar) findViewById(R.id.searchtoolbar);
        if (searchToolbar != null) {
            searchToolbar.inflateMenu(R.menu.menu_search);
            menu = searchToolbar.getMenu();
            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        AppUtils.animateCircularReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        searchToolbar.setVisibility(View.GONE);
                    }
                }
            });
            filterMenuItem = menu.findItem(R.id.action_filter_search);
            MenuItemCompat.setOnActionExpandListener(filterMenuItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true lets the action view expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        AppUtils.animateCircularReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        searchToolbar.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
            // Needs menu, so it must run after the menu has been inflated above.
            initSearchView();
        }
    }

    @SuppressLint("CheckResult")
    public void initSearchView() {
        searchView = (SearchView) menu.findItem(R.id.action_filter_search).getActionView();
        searchView.setSubmitButtonEnabled(false);
        ImageView close = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        close.setImageResource(R.drawable.ic_close_black_24dp);
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHint("Search..");
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.light_gray));
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.black));
        AutoCompleteTextView searchTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        try {
            // Sets TextView's private cursor-drawable field by reflection. If the field is missing
            // or inaccessible, the exception is printed and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.search_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable.<String>create(emitter ->
                searchView.setOnQueryTextListener(new TakeAttendanceSearchListener(this, emitter))
        ).subscribe(searchKeyword -> {
            // Text that arrives before the adapter exists is dropped.
            if (studentAdapter != null)
                studentAdapter.getFilter().filter(searchKeyword);
        });
    }

    /**
     * Does nothing when offline. On a status 1 response with at least one row, it copies the rows
     * into attendanceData, reattaches and refreshes the adapter, and rebuilds statusMap: code 3
     * becomes L, code 2 becomes A, and any other code becomes P. For example, rows (id 7, status
     * 2) and (id 9, status 5) give {7=A, 9=P}. An empty list shows layoutRelative instead, and a
     * null body or any other status changes nothing.
     */
    private void loadAttendanceHistory() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;
        showProgressDialog();
        Call<HostelAttendanceHistoryModel> attendanceCall = ApiClient.getApiInterface().getHostelAttendanceHistory(floorId, selectedDate, attendanceId);
        attendanceCall.enqueue(new Callback<HostelAttendanceHistoryModel>() {
            // The progress dialog is hidden both on failure and in onResponse.
            @Override
            public void onFailure(Call<HostelAttendanceHistoryModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<HostelAttendanceHistoryModel> call, Response<HostelAttendanceHistoryModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                HostelAttendanceHistoryModel responseData = response.body();
                if (responseData.getStatus() == 1) {
                    if (responseData.getData().size() > 0) {
                        attendanceData.clear();
                        attendanceData.addAll(responseData.getData());
                        binding.rvList.setAdapter(studentAdapter);
                        studentAdapter.notifyDataSetChanged();
                        // attendanceData was just filled from responseData.getData(), so both have
                        // the same size and their indexes line up.
                        for (int i = 0; i < attendanceData.size(); i++) {
                            if (responseData.getData().get(i).getStatus() == 3) {
                                statusMap.put(responseData.getData().get(i).getInstitute_user_id(), AttendanceStatus.L.name());
                            } else if (responseData.getData().get(i).getStatus() == 2) {
                                statusMap.put(responseData.getData().get(i).getInstitute_user_id(), AttendanceStatus.A.name());
                            } else {
                                statusMap.put(responseData.getData().get(i).getInstitute_user_id(), AttendanceStatus.P.name());
                            }
                        }
                        studentAdapter.setStatusMap(statusMap);
                        studentAdapter.setAllData(responseData.getData());
                        binding.layoutRelative.setVisibility(View.GONE);
                    } else {
                        binding.layoutRelative.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Converts the adapter's status map back to server codes, the reverse of
     * loadAttendanceHistory: L is 3, A is 2 and anything else is 1. Each entry becomes the string
     * "[id,code]" and the list's toString joins them, so {7=A, 9=P} is sent as "[[7,2], [9,1]]",
     * in the HashMap's iteration order. A status 1 reply shows the message, sets RESULT_OK and
     * finishes; any other status only shows the message.
     */
    private void submitAttendance() {
        // Throws NullPointerException if the adapter was never created; initViews builds it.
        HashMap<Integer, String> updatedStatusMap = Objects.requireNonNull(studentAdapter).getStatusMap();
        ArrayList<Object> finalMap = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : updatedStatusMap.entrySet()) {
            int statusInt = 1;
            if (entry.getValue().equalsIgnoreCase(AttendanceStatus.L.name())) {
                statusInt = 3;
            } else if (entry.getValue().equalsIgnoreCase(AttendanceStatus.A.name())) {
                statusInt = 2;
            }
            finalMap.add("[" + entry.getKey() + "," + statusInt + "]");
        }
        // The conversion above runs even without a connection, but nothing is sent then.
        if (!CommonUtils.checkNetworkConnected(mContext)) return;
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        params.put("floor_id", floorId);
        params.put("attendance_type", attendanceId);
        params.put("wing_id", wingId);
        params.put("date", selectedDate);
        params.put("attendance_data", finalMap.toString());
        Call<GenericAPIResponse> fetchLeaveRequestCall = ApiClient.getApiInterface().getUpdateAttendance(params);
        fetchLeaveRequestCall.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                GenericAPIResponse responseData = response.body();
                if (responseData.getStatus() == 1) {
                    Toast.makeText(mContext, responseData.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, responseData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Switches between a one-column list (view type 0) and a three-column grid (view type 1). It
     * changes the span count of the shared GridLayoutManager and tells the adapter the new view
     * type, while the header icon plays the matching animated vector; a null drawable only skips
     * the animation.
     */
    private void toggleListLayout() {
        if (studentAdapter != null) {
            if (studentAdapter.getViewType() == 0) {
                AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_grid_to_list);
                binding.imageFour.setImageDrawable(drawable);
                if (drawable != null) {
                    drawable.start();
                }
                ((GridLayoutManager) layoutManager).setSpanCount(3);
                studentAdapter.setViewType(1);
            } else {
                AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_list_to_grid);
                binding.imageFour.setImageDrawable(drawable);
                if (drawable != null) {
                    drawable.start();
                }
                ((GridLayoutManager) layoutManager).setSpanCount(1);
                studentAdapter.setViewType(0);
            }
        }
    }

    /**
     * Cleared first so repeated calls do not duplicate entries. The names P, A and L set here are
     * what the quick action writes into statusMap.
     */
    private void prepareStatusModels() {
        statusModels.clear();
        HostelAttendanceStatusModel presentStatusModel = new HostelAttendanceStatusModel();
        presentStatusModel.setTitle("All Present");
        presentStatusModel.setStatusName(AttendanceStatus.P.name());
        presentStatusModel.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_green));
        statusModels.add(presentStatusModel);
        HostelAttendanceStatusModel absentStatusModel = new HostelAttendanceStatusModel();
        absentStatusModel.setTitle("All Absent");
        absentStatusModel.setStatusName(AttendanceStatus.A.name());
        absentStatusModel.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_red));
        statusModels.add(absentStatusModel);
        HostelAttendanceStatusModel leaveStatusModel = new HostelAttendanceStatusModel();
        leaveStatusModel.setTitle("All Leave");
        leaveStatusModel.setStatusName(AttendanceStatus.L.name());
        leaveStatusModel.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_yellow));
        statusModels.add(leaveStatusModel);
    }

    /**
     * Depends on binding having been set by onCreate. It builds the adapter around the shared
     * attendanceData list and statusMap, then reads the screen's parameters from the intent
     * extras. Only after that does it load history, because the request uses floorId, selectedDate
     * and attendanceId. getExtras() is dereferenced directly, so the activity expects to be
     * started with extras.
     */
    private void initViews() {
        setClickListeners();
        setupToolbar();
        // An empty stored id maps to 0; any other value must parse as an integer, or
        // Integer.valueOf throws NumberFormatException.
        instituteId = PrefsHelper.getString("institute_id", "").equalsIgnoreCase("") ? 0 : Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        final String yearName = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        departmentId = PrefsHelper.getInt("selected_dept_id", 0);
        studentAdapter = new AttendanceHostelStudentAdapter(mActivity, 0, attendanceData, this);
        layoutManager = new GridLayoutManager(mActivity, 1);
        // Scrolling down hides cardFilterOne and scrolling up shows it again; a dy of 0 leaves it
        // as it is.
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    if (binding.cardFilterOne.isShown()) {
                        binding.cardFilterOne.setVisibility(View.GONE);
                    }
                } else if (dy < 0) {
                    if (!binding.cardFilterOne.isShown()) {
                        binding.cardFilterOne.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setNestedScrollingEnabled(true);
        studentAdapter.setStatusMap(statusMap);
        // requireNonNull fails fast if the RecyclerView has no item animator; 700 ms becomes the
        // duration of item change animations.
        Objects.requireNonNull(binding.rvList.getItemAnimator()).setChangeDuration(700);
        binding.rvList.setAdapter(studentAdapter);
        Bundle extras = getIntent().getExtras();
        attendanceId = extras.getString("attendanceId");
        // Uses getInt with default 0, so a missing floor extra is sent as floor "0".
        floorId = String.valueOf(extras.getInt("floor", 0));
        selectedDate = extras.getString("selecteddate");
        wingId = extras.getString("wingId");
        hostelId = extras.getString("hostelId");
        binding.textSeven.setText(extras.getString("wingName"));
        binding.textThree.setText(extras.getString("attendanceTypeName"));
        binding.textFour.setText(extras.getString("floorName"));
        binding.textFive.setText(extras.getString("date"));
        prepareStatusModels();
        loadAttendanceHistory();
    }

    /**
     * Places the call directly with ACTION_CALL. From API 23 on, if CALL_PHONE is not granted, it
     * returns without doing anything.
     */
    private void callNumber(String number) {
        Intent intentChooser = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mContext.startActivity(intentChooser);
    }

    /**
     * Registers this activity as the click handler for the binding's cards and image, so each
     * click goes to onClick.
     */
    private void setClickListeners() {
        binding.cardExtraTwo.setOnClickListener(this);
        binding.cardFilterTwo.setOnClickListener(this);
        binding.cardExtraOne.setOnClickListener(this);
        binding.cardBottom.setOnClickListener(this);
        binding.cardMiddle.setOnClickListener(this);
        binding.cardFilterThree.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);
        binding.cardExtraThree.setOnClickListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            private AppBarState state = null;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Classifies the app bar offset: 0 is EXPANDED, an absolute offset at least the
                // total scroll range is COLLAPSED, and anything between is IDLE. With a range of
                // 200, an offset of -200 is COLLAPSED and -50 is IDLE.
                if (verticalOffset == 0) {
                    state = AppBarState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    state = AppBarState.COLLAPSED;
                } else {
                    state = AppBarState.IDLE;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            if (data != null && data.hasExtra("data") && data.getStringExtra("data") != null) {
                try {
                    String uploadString = data.getStringExtra("data");
                    String sendString = data.getStringExtra("sendData");
                    String content = data.getStringExtra("content");
                    JSONArray nUploadData = new JSONArray(sendString);
                    for (int i = 0; i < nUploadData.length(); i++) {
                        uploadData.put(nUploadData.get(i));
                        sendData.put(nUploadData.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvHostelListGrid:
                toggleListLayout();
                break;
            case R.id.cvSubmitHostelAttendance:
                submitAttendance();
                break;
            case R.id.cvHostelAttendanceStatusQuickAction:
                showStatusBottomSheet();
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_attendance_in_hostel);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search_1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppUtils.animateCircularReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, true);
            } else {
                searchToolbar.setVisibility(View.VISIBLE);
            }
            filterMenuItem.expandActionView();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Lists the three quick-action statuses in a bottom sheet. Choosing one sets the header card's
     * title, colour and status text, overwrites the status of every student already in statusMap,
     * and refreshes the adapter. Replacing the values of existing keys while iterating entrySet is
     * not a structural change, so it does not throw ConcurrentModificationException. Any event
     * dismisses the sheet.
     */
    private void showStatusBottomSheet() {
        //..open dialog...//
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        // inflate bottom sheet view
        @SuppressLint("InflateParams") View bottomSheetLayout = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetLayout.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetLayout.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText("Quick Action");
        quickActionAdapter = new HostelAttendanceStatusAdapter(statusModels);
        quickActionAdapter.setListener(new ResultCallback() {
            @Override
            public void onEvent(Object object) {
                if (object instanceof HostelAttendanceStatusModel) {
                    HostelAttendanceStatusModel statusModel = (HostelAttendanceStatusModel) object;
                    binding.textTwo.setText(statusModel.getTitle());
                    binding.cardTop.setCardBackgroundColor(statusModel.getStatusColor());
                    binding.textOne.setText(statusModel.getStatusName());
                    if (studentAdapter != null) {
                        for (Map.Entry<Integer, String> entry : statusMap.entrySet()) {
                            int userId = entry.getKey();
                            String status = entry.getValue();
                            statusMap.put(userId, statusModel.getStatusName());
                        }
                        studentAdapter.setStatusMap(statusMap);
                        studentAdapter.notifyDataSetChanged();
                    }
                }
                bottomSheetDialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(quickActionAdapter);
        bottomSheetDialog.setContentView(bottomSheetLayout);
        bottomSheetDialog.show();
    }

    /**
     * Shows the parents' numbers for one student. Each parent row appears only when its number is
     * non-null and non-empty, and the empty view is shown whenever either number is missing. For
     * example, with parent 1 present and parent 2 empty, row 1 and the empty view are both
     * visible. Tapping a row calls that number through callNumber.
     */
    private void showContactSheet(HostelAttendanceHistoryModel.DataBean item) {
        //..open dialog...//
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams") View sheetView = mActivity.getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        final TextView tvStudentNo = sheetView.findViewById(R.id.tv_student_no);
        final TextView tvParentNo = sheetView.findViewById(R.id.tv_parent_no);
        final TextView textEmptyView = sheetView.findViewById(R.id.tv_empty_view);
        final TextView txtNotAvailable = sheetView.findViewById(R.id.txtNotAvailable1);
        final TextView tvParentNo2 = sheetView.findViewById(R.id.tv_parent_no2);
        if (item != null) {
            if (item.getParent1_number() != null && !item.getParent1_number().equalsIgnoreCase("")) {
                tvParentNo.setText("Parent : " + item.getParent1_number());
                tvParentNo.setVisibility(View.VISIBLE);
                textEmptyView.setVisibility(View.GONE);
            } else {
                tvParentNo.setVisibility(View.GONE);
                textEmptyView.setVisibility(View.GONE);
            }
            if (item.getParent2_number() != null && !item.getParent2_number().equalsIgnoreCase("")) {
                tvParentNo2.setText("Parent 2 : " + item.getParent2_number());
                tvParentNo2.setVisibility(View.VISIBLE);
                textEmptyView.setVisibility(View.GONE);
            } else {
                tvParentNo2.setVisibility(View.GONE);
                textEmptyView.setVisibility(View.GONE);
            }
            if (item.getParent1_number() == null || item.getParent1_number().equalsIgnoreCase("") || item.getParent2_number() == null || item.getParent2_number().equalsIgnoreCase("")) {
                textEmptyView.setVisibility(View.VISIBLE);
            } else {
                tvParentNo.setText("Parent : " + item.getParent1_number());
                tvParentNo.setVisibility(View.VISIBLE);
                tvParentNo2.setText("Parent 2 : " + item.getParent2_number());
                tvParentNo2.setVisibility(View.VISIBLE);
                textEmptyView.setVisibility(View.GONE);
            }
        }
        tvParentNo.setOnClickListener(v -> {
            callNumber(item.getParent1_number());
        });
        tvParentNo2.setOnClickListener(v -> {
            callNumber(item.getParent2_number());
        });
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * Values assigned by the app bar offset listener in setClickListeners.
     */
    private enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
