/*
 * Shows a paged list of attendance records for one department and date range, with present, absent
 * and leave totals drawn as a chart under a collapsible header. onCreate binds the layout, and
 * setupContent fills the department list, picks "all departments" and today as the from and to
 * dates, and sends the first request. Every load reads its filters from the tags of the department
 * and date views, so the sheet and date pickers only need to update those tags; bindHistoryData
 * appends the results to the adapter. A new to-date, a deletion or a local broadcast clears the
 * adapter and resets pageNo to 1 before reloading, and scrolling to the last row requests the next
 * page.
 */
package com.lorriro.attendance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.attendance.adapter.AttendanceHistoryAdapter;
import com.lorriro.attendance.callbacks.AttendanceHistoryCallback;
import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.lorriro.chart.ChartEntry;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.core.ui.adapter.GenericAdapter;
import app.databinding.BaseAttendanceBinding;
import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;

import app.storage.prefs.PrefsHelper;

import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceHistoryActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = AttendanceHistoryActivity.class.getSimpleName();
    private BaseAttendanceBinding binding;

    /**
     * True while the report card is shown at full scale and the toolbar title is empty; the offset
     * listener flips it so each scale animation runs once per change of state.
     */
    private boolean isHeaderCollapsed = true;

    private AttendanceHistoryAdapter attendanceAdapter;

    /**
     * Page size sent as limit and the 1-based page requested; pageNo goes back to 1 before every
     * full reload and is raised only by the scroll listener.
     */
    private int pageLimit = 10, pageNo = 1;

    /**
     * Both formats share one pattern, so a tag written with apiDateFormat can be parsed with
     * displayDateFormat in datePicker; only apiDateFormat pins the English locale, while
     * displayDateFormat follows the device locale.
     */
    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH),
            displayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by every date dialog: onDateSet writes the picked day into it, and the next dialog
     * opens on that day.
     */
    private Calendar calendar = null;

    private String title = "History";

    /**
     * Cached from the first offset callback and then used as the divisor for the collapse ratio.
     */
    private int totalScrollRange;

    /**
     * Department choices for the sheet; loadDepartments puts an all-departments entry with id 0
     * first, followed by the items of each stored group.
     */
    private List<OfflineDepartmentResponse> departments = new ArrayList<>();
    private RealmResults<YearMapping> departmentGroups = null;

    /**
     * bindHistoryData sets hasMorePages to false when a full page comes back, and the scroll
     * listener loads the next page only while it is false.
     */
    private boolean hasMorePages = true, isLoading = false;
    /**
     * Rounds chart percentages to two decimals, so 66.666 becomes 66.67.
     */
    private static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Current department filter; the id is kept as a string so it can be compared with each row's
     * id in the sheet and copied into the view tag.
     */
    private String selectedDepartmentId = "", selectedDepartmentName = "";


    private GenericAdapter departmentAdapter;

    private int selectedInstituteId;


    /**
     * Builds the launch intent with the arguments bundle under "data"; FLAG_ACTIVITY_NEW_TASK lets
     * a caller that is not an Activity start it.
     */
    public static Intent newIntent(Context context, Bundle args)
    {
        Intent intent = new Intent(context, AttendanceHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", args);
        return intent;
    }

    /**
     * A request code of -1 starts the screen without expecting a result; any other value uses
     * startActivityForResult, so the caller's onActivityResult receives that code.
     */
    public static void launch(Activity activity, Bundle args, int requestCode)
    {
        if (requestCode != (-1))
        {
            Intent intent = new Intent(activity, AttendanceHistoryActivity.class);
            intent.putExtra("data", args);
            activity.startActivityForResult(intent, requestCode);
        }
        else
        {
            Intent intent = new Intent(activity, AttendanceHistoryActivity.class);
            intent.putExtra("data", args);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (BaseAttendanceBinding) DataBindingUtil.setContentView(this, R.layout.activity_attendance_history);
        setupContent();
    }

    /**
     * Order matters: loadDepartments must fill the list before setDefaultFilters reads its first
     * entry. setDefaultFilters sends the first request before the adapter below exists; this works
     * because the response callback is delivered later on the main thread, after this method has
     * returned.
     */
    private void setupContent()
    {
        calendar = Calendar.getInstance();
        setupListeners();
        loadDepartments();
        setDefaultFilters();
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        attendanceAdapter = new AttendanceHistoryAdapter(this, new AttendanceHistoryCallback()
        {
            @Override
            public void onEditClick(AttendanceHistoryModel.Info info)
            {
                // The row goes to the edit screen as JSON under "historyData", with request code
                // 555.
                String classInfo = new com.google.gson.Gson().toJson(info);
                Bundle bundle = new Bundle();
                bundle.putString("historyData", classInfo);
                TakeAttendanceActivity.start(mActivity, bundle, 555);
            }

            @Override
            public void onDeleteClick(AttendanceHistoryModel.Info
                                              info)
            {
                removeAttendance(info);
            }
        });
        binding.rvAttendanceHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAttendanceHistory.setAdapter(attendanceAdapter);
    }

    private void setupListeners()
    {
        binding.ivInfo.setOnClickListener(this);
        binding.tvClose.setOnClickListener(this);
        binding.cvSelectDepartment.setOnClickListener(this);
        binding.cvFromDate.setOnClickListener(this);
        binding.cvToDate.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.rvAttendanceHistory.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // When the last row is visible the next page is requested; hasMorePages is set
                // back to true before the call, so further scroll events send nothing until
                // another full page arrives.
                if (((LinearLayoutManager) binding.rvAttendanceHistory.getLayoutManager()).findLastVisibleItemPosition() == (attendanceAdapter.getItemCount() - 1))
                {
                    if (!hasMorePages && !isLoading)
                    {
                        hasMorePages = true;
                        pageNo++;
                        loadAttendanceList();
                    }
                }
            }
        });
    }

    /**
     * Registered only between onStart and onStop; on an attendance update broadcast it drops the
     * loaded rows and reloads from page 1 with the current filters.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (attendanceAdapter != null)
            {
                attendanceAdapter.clear();
            }
            hasMorePages = true;
            pageNo = 1;
            loadAttendanceList();
        }
    };

    /**
     * Selects the first department, which is the all-departments entry added by loadDepartments,
     * and today as both the from and the to date, then loads page 1.
     */
    private void setDefaultFilters()
    {
        if (departments == null)
        {
            return;
        }
        // Default Select First Item
        selectedDepartmentId = String.valueOf(departments.get(0).getId());
        selectedDepartmentName = departments.get(0).getName();
        setDepartmentSelection(selectedDepartmentId, selectedDepartmentName);
        //----------------------Current Date----------------------
        try
        {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // Calendar's month is zero-based, so 1 is added. Days and months are not zero-padded,
            // for example "2024-3-5", which the lenient "yyyy-MM-dd" parse still accepts.
            String fromDate = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
            Date todayDate = apiDateFormat.parse(fromDate);
            Calendar todayDate2 = Calendar.getInstance();
            todayDate2.setTime(todayDate);
            todayDate2.add(Calendar.DATE, -7);
            // Text and tag hold the same day in different forms: the text is reformatted with zero
            // padding, while the tag keeps the unpadded string that is sent to the API.
            binding.tvFromDate.setText(displayDateFormat.format(apiDateFormat.parse(fromDate)));
            binding.tvToDate.setText(displayDateFormat.format(apiDateFormat.parse(fromDate)));
            //----------------------Set Tag Date Api format----------------------
            binding.tvFromDate.setTag(fromDate);
            binding.tvToDate.setTag(fromDate);
            //----------------------Set Tag Date Api format----------------------
            pageNo = 1;
            loadAttendanceList();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The tag holds the id that loadAttendanceList sends as department_id; picking a department
     * changes only this label and tag, and the new filter applies from the next load.
     */
    private void setDepartmentSelection(String id, String name)
    {
        binding.tvDepartment.setText(name);
        binding.tvDepartment.setTag(id);
    }

    /**
     * Returns without a request when there is no network connection. The request carries the user,
     * institute and selected year from preferences, plus the filters read from the view tags, so
     * the tags must be set before the first call, as setDefaultFilters does. The response arrives
     * asynchronously through the callback.
     */
    synchronized private void loadAttendanceList()
    {
        if (!com.lorriro.common.utils.CommonUtils.checkNetworkConnected(mContext))
        {
            return;
        }
        showProgressDialog();
        HashMap<String, String> parametersMap = new HashMap<>();
        parametersMap.put("user_id", PrefsHelper.getString("user_id", ""));
        parametersMap.put("i_id", PrefsHelper.getString("institute_id", ""));
        // The year id defaults to 0 when none is stored.
        parametersMap.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        parametersMap.put("department_id", binding.tvDepartment.getTag().toString() + "");
        parametersMap.put("date", binding.tvFromDate.getTag().toString() + "");
        parametersMap.put("to_date", binding.tvToDate.getTag().toString() + "");
        parametersMap.put("limit", pageLimit + "");
        parametersMap.put("page_no", pageNo + "");
        Call<AttendanceHistoryModel> call = ApiClient.getApiInterface().getAttendanceClassList2(parametersMap);
        call.enqueue(new Callback<AttendanceHistoryModel>()
        {
            @Override
            public void onResponse(Call<AttendanceHistoryModel> call, Response<AttendanceHistoryModel> response)
            {
                hideProgressDialog();
                // Retrofit gives a null body for an unsuccessful HTTP status; the dialog is hidden
                // and the list is left unchanged.
                if (response.body() == null)
                {
                    return;
                }
                AttendanceHistoryModel attendanceHistoryModel = response.body();
                bindHistoryData(attendanceHistoryModel);
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<AttendanceHistoryModel> call, Throwable t)
            {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Status 0 counts as success. Rows are appended, so callers that want a fresh list clear the
     * adapter first. The empty view appears only when page 1 has no rows, so an empty later page
     * keeps the earlier rows visible.
     */
    private void bindHistoryData(AttendanceHistoryModel attendanceHistoryModel)
    {

        if (attendanceHistoryModel.getStatus() == 0)
        {
            // A page exactly pageLimit rows long may be followed by more, so the flag is cleared
            // to let the scroll listener request the next page; a shorter page leaves it true, and
            // paging stops.
            if (attendanceHistoryModel.getTotal_class() == pageLimit)
            {
                hasMorePages = false;
            }

            //----------------------Total Summary----------------------
            binding.tvTaken.setText(attendanceHistoryModel.getAll_total() + "");
            binding.tvPercentage.setText(attendanceHistoryModel.getAll_total_percentage() + "");
            binding.tvPresentCount.setText(attendanceHistoryModel.getAll_total_p() + "");
            binding.tvAbsentCount.setText(attendanceHistoryModel.getAll_total_a() + "");
            binding.tvLeaveCount.setText(attendanceHistoryModel.getAll_total_l() + "");
            //----------------------Total Summary----------------------

            if (attendanceHistoryModel.getInfo().size() > 0)
            {
                binding.rlEmptyView.setVisibility(View.GONE);
            }
            else
            {
                if (pageNo == 1)
                {
                    binding.rlEmptyView.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.rlEmptyView.setVisibility(View.GONE);
                }
            }
            attendanceAdapter.addItems(attendanceHistoryModel.getInfo());

            // The chart is redrawn only when some total is non-zero, so an all-zero result leaves
            // the previous chart in place.
            if (attendanceHistoryModel.getAll_total_p() != 0 ||
                    attendanceHistoryModel.getAll_total_a() != 0 ||
                    attendanceHistoryModel.getAll_total_l() != 0 ||
                    attendanceHistoryModel.getAll_total() != 0
            )
            {
                // Each share is count × 100 / all_total; for 18 present out of 24, 1800 / 24 gives
                // 75.0, which is formatted as "75.00" and passed to the chart as 75.0f.
                double p = attendanceHistoryModel.getAll_total_p() * 100;
                double a = attendanceHistoryModel.getAll_total_a() * 100;
                double l = attendanceHistoryModel.getAll_total_l() * 100;

                double P = 0.00, A = 0.00, L = 0.00;
                if (!Double.isNaN(p))
                {
                    double v = p / attendanceHistoryModel.getAll_total();
                    P = v;
                }
                if (!Double.isNaN(a))
                {
                    double v = a / attendanceHistoryModel.getAll_total();
                    A = v;
                }
                if (!Double.isNaN(l))
                {
                    double v = l / attendanceHistoryModel.getAll_total();
                    L = v;
                }
                // DECIMAL_FORMAT uses English symbols, so Float.parseFloat reads its output in any
                // device locale.
                showChart(Float.parseFloat(DECIMAL_FORMAT.format(P)), Float.parseFloat(DECIMAL_FORMAT.format(A)), Float.parseFloat(DECIMAL_FORMAT.format(L)));

            }
        }
        else
        {
            if (pageNo == 1)
            {
                binding.rlEmptyView.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.rlEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a date dialog for the from or the to field. A from pick sets the from text and tag and
     * clears only the to text, without reloading; a to pick sets the to fields and reloads from
     * page 1. Both dialogs stop at the current time, and the to dialog cannot go before the date
     * in the from tag.
     */
    private void datePicker(final boolean isFrom)
    {
        // A one-element array so the listener can change it; it allows at most one reload per
        // opened dialog.
        final Boolean[] refresh = {true};
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
            {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isFrom)
                {
                    binding.tvFromDate.setText(displayDateFormat.format(calendar.getTime()));
                    binding.tvFromDate.setTag(apiDateFormat.format(calendar.getTime()));
                    binding.tvToDate.setText("");
                }
                else
                {
                    binding.tvToDate.setText(displayDateFormat.format(calendar.getTime()));
                    binding.tvToDate.setTag(apiDateFormat.format(calendar.getTime()));
                    if (refresh[0])
                    {
                        if (attendanceAdapter != null)
                        {
                            attendanceAdapter.clear();
                        }
                        hasMorePages = true;
                        pageNo = 1;
                        loadAttendanceList();
                        refresh[0] = false;
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        if (!isFrom)
        {
            try
            {
                // The from tag may be the unpadded string written by setDefaultFilters, which this
                // parse also accepts; if parsing fails, the exception is printed and no minimum
                // date is set.
                Date fromDate = displayDateFormat.parse((String) binding.tvFromDate.getTag());
                datePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        datePickerDialog.show();
    }

    /**
     * Sends the row's class, subject, timestamp key, date and attendance id to the remove
     * endpoint. On status 0 the list is cleared and reloaded from page 1, which also refreshes the
     * totals and chart; any other status shows a toast.
     */
    private void removeAttendance(AttendanceHistoryModel.Info data)
    {
        if (!CommonUtils.checkNetworkConnected(mContext))
        {
            return;
        }
        showProgressDialog();
        HashMap<String, String> parametersMap = new HashMap<>();
        // Institute and user come from AppUtils.SessionPrefs here, while loadAttendanceList reads
        // them from PrefsHelper directly.
        parametersMap.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        parametersMap.put("user_id", AppUtils.SessionPrefs.getUserId());
        parametersMap.put("class_id", data.getClass_id() + "");
        parametersMap.put("subject_id", data.getSubject_id() + "");
        parametersMap.put("timestamp_key", data.getTimestamp_key() + "");
        parametersMap.put("attendance_date", data.getReal_time() + "");
        parametersMap.put("attendance_id", data.getAttendance_id() + "");
        Call<AttendanceHistoryModel> call = ApiClient.getApiInterface().callAttendanceRemove(parametersMap);
        call.enqueue(new Callback<AttendanceHistoryModel>()
        {
            @Override
            public void onResponse(Call<AttendanceHistoryModel> call, Response<AttendanceHistoryModel> response)
            {
                if (response.body() == null)
                {
                    hideProgressDialog();
                    return;
                }
                hideProgressDialog();
                if (response.body().getStatus() == 0)
                {
                    if (attendanceAdapter != null)
                    {
                        attendanceAdapter.clear();
                    }
                    hasMorePages = true;
                    pageNo = 1;
                    loadAttendanceList();
                }
                else
                {
                    Toast.makeText(mActivity, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AttendanceHistoryModel> call, Throwable t)
            {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * The receiver is registered here and removed in onStop, so broadcasts sent while the screen
     * is stopped do not reach it.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        IntentFilter filter = new IntentFilter("ATTENDANCE_UPDATE_BROADCAST_ACTION");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mActivity).registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(refreshReceiver);
    }

    /**
     * Works out the collapse state from the app bar offset as a ratio in thousandths of the scroll
     * range. With a range of 500 px, an offset of -50 gives 50 * 1000 / 500 = 100, which is past
     * the threshold of 20, so the report card scales to zero and the toolbar shows the title. The
     * isHeaderCollapsed checks make each animation run only when the state changes.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener()
    {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
        {
            //  Initialize the size of the scroll
            if (totalScrollRange == 0)
            {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }
            //  Check if the view is collapsed
            int percentage = (Math.abs(verticalOffset)) * 1000 / totalScrollRange;
            if (percentage >= 20)
            {
                if (isHeaderCollapsed)
                {
                    isHeaderCollapsed = false;
                    //  Hide Header text Content
                    binding.cardViewAttendanceReport
                            .animate()
                            .scaleY(0)
                            .scaleX(0)
                            .setDuration(300)
                            .start();
                    //  Show Toolbar text Content
                    binding.collapseToolbar.setTitle(title);
                    binding.collapseToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
                }
            }
            if (percentage <= 20)
            {
                if (!isHeaderCollapsed)
                {
                    isHeaderCollapsed = true;
                    //  Show Header text Content
                    binding.cardViewAttendanceReport
                            .animate()
                            .scaleY(1)
                            .scaleX(1)
                            .start();
                    //  Hide Toolbar text Content
                    binding.collapseToolbar.setTitle("");
                }
            }
        }
    };

    @Override
    public void onClick(View v)
    {
        // Clicks on the info panel, close, department, both date fields and back are dispatched by
        // view id; the circular reveal needs Lollipop, so older versions just toggle visibility.
        switch (v.getId())
        {
            case R.id.ivInfo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    circleReveal(R.id.clAttendanceInfo, 1, true, true);
                else
                    binding.clAttendanceInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.tvClose:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    circleReveal(R.id.clAttendanceInfo, 1, true, false);
                else
                    binding.clAttendanceInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.cvSelectDepartment:
                showDepartmentSheet();
                break;
            case R.id.cvFromDate:
                datePicker(true);
                break;
            case R.id.cvToDate:
                datePicker(false);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Reveals or hides the view in a circle centred at half its height and at x = width, reduced
     * by posFromRight action buttons less half a button and, when containsOverflow is set, by one
     * overflow button. The radius grows from 0 to that x or shrinks back to 0; with posFromRight
     * 1, x = width - button/2 - overflow width.
     */
    public void circleReveal(int viewID, int posFromRight, boolean containsOverflow, boolean isShow)
    {
        final View myView = findViewById(viewID);

        int width = myView.getWidth();

        if (posFromRight > 0) width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        if (containsOverflow) width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        if (isShow) anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, width);
        else anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, width, 0);

        anim.setDuration(220);

        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // On hide, the view becomes invisible only after the animation ends; on show, it
                // is made visible before the animation starts so that the reveal is drawn.
                if (!isShow)
                {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // make the view visible and start the animation
        if (isShow) myView.setVisibility(View.VISIBLE);

        anim.start();
    }

    /**
     * Passes the three percentages to the circular chart in present, absent, leave order with
     * their colours; any exception is printed and the chart keeps its previous data.
     */
    public void showChart(float p, float a, float l)
    {
        try
        {
            ArrayList<ChartEntry> dataSets = new ArrayList<ChartEntry>();
            ChartEntry chartEntryP = new ChartEntry(p, "Present", getResources().getColor(R.color.attendance_green));
            dataSets.add(chartEntryP);
            ChartEntry chartEntryA = new ChartEntry(a, "Absent", getResources().getColor(R.color.attendance_red));
            dataSets.add(chartEntryA);
            ChartEntry chartEntryL = new ChartEntry(l, "Leave", getResources().getColor(R.color.attendance_yellow));
            dataSets.add(chartEntryL);
            binding.circularSeekBar.setDate(dataSets);
            binding.circularSeekBar.refresh(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Passes the result on to BaseActivity; request code 555 from the edit screen gets no handling
     * of its own here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new bottom sheet on each call listing all departments; the row whose id matches
     * selectedDepartmentId is shown in blue with a check mark, and the others are dimmed to 0.54
     * alpha. A tap stores the choice, updates the label and tag, and closes the sheet without
     * reloading the list.
     */
    private void showDepartmentSheet()
    {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_department));
        departmentAdapter = new GenericAdapter<OfflineDepartmentResponse>(mActivity, departments, (holder, element, i) ->
        {
            if (selectedDepartmentId.equalsIgnoreCase(String.valueOf(element.getId())))
            {
                holder.title.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.checkMark.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.title.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.black));
                holder.title.setAlpha((float) 0.54);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(element.getName());
            holder.title.setOnClickListener(v ->
            {
                selectedDepartmentId = String.valueOf(element.getId());
                selectedDepartmentName = departments.get(i).getName();
                setDepartmentSelection(selectedDepartmentId, selectedDepartmentName);
                bottomSheet.dismiss();
            });
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(departmentAdapter);
        bottomSheet.setContentView(view);
        bottomSheet.show();
    }


    /**
     * Reads the institute id from preferences and leaves selectedInstituteId at 0 when none is
     * stored. It adds the all-departments entry with id 0 first, then the items of each group that
     * DatabaseHelper returns for that institute. Because that first entry is always added,
     * setDefaultFilters can read index 0 even when no groups are stored.
     */
    private void loadDepartments()
    {
        if (!PrefsHelper.getString("institute_id", "").equalsIgnoreCase(""))
        {
            selectedInstituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        }
        OfflineDepartmentResponse response = new OfflineDepartmentResponse();
        response.setName(getString(R.string.all_departments));
        response.setId(0);
        departments.add(response);
        departmentGroups = new DatabaseHelper().getInstituteExams(selectedInstituteId);
        for (int i = 0; i < departmentGroups.size(); i++)
        {
            departments.addAll(departmentGroups.get(i).getItems());
        }

    }


}
