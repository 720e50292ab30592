/*
 * Lets a faculty member apply for a new leave or edit an existing one. onCreate builds the form in
 * setupViews, prefills it in edit mode when the intent carries FACULTY_EDIT_LEAVE_DATA, and then
 * loads the leave-group settings and the reason lists. Picking dates and the spinner1 and spinner2
 * options recomputes the day count locally and asks the sandwich-rule endpoint for the final count
 * and its breakup, which is kept as JSON for submission. Apply validates the fields, compares the
 * day count with the remaining balance, asks for confirmation and posts a multipart request with
 * at most one attachment to the create or edit endpoint. Shared fields such as fromDateIndex,
 * partialIndex, attachmentPath and resultStatus carry state between the listeners, the network
 * callbacks and the dialogs.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.lorriro.model.ExpenseInstituteCompanyDataModel;
import com.lorriro.model.FacultyCheckSettingModel;
import com.lorriro.model.LeaveReason;
import com.lorriro.model.SandwichRuleAPI;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import droidninja.filepicker.FilePickerBuilder;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, from whose hierarchy come mActivity, mContext, showProgressDialog and
 * hideProgressDialog, all used by the callbacks below.
 */
public class FacultyHrmsApplyLeaveActivity extends BaseActivity {

    /**
     * Used in the shown code only as the log tag when the check-setting request is logged.
     */
    private static final String TAG = FacultyHrmsApplyLeaveActivity.class.getSimpleName();
    /**
     * Position last chosen in spinner1, set together with spinner1Position. It goes to the
     * sandwich-rule endpoint and, on submit, as duration or partial. The value 4, the Start & End
     * date entry of partialOptions, moves the spinner2 value to the partial2 key.
     */
    private int fromDateIndex = 0;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    /**
     * Created in setupViews with Locale.US. Both picker callbacks use it to write yyyy-MM-dd text,
     * the same pattern that daysBetween parses.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Date chosen in the from picker, or in edit mode the leave's start date. showToDatePicker
     * uses it as the to picker's minimum date.
     */
    private Calendar fromCalendar;
    /**
     * Date chosen in the to picker. showFromDatePicker clears it when a new from date is about to
     * be picked.
     */
    private Calendar toCalendar;
    /**
     * Backing list of spinner2Adapter. updateDaysForSpinner replaces its contents in place with
     * halfDayOptions or rangeHalfOptions and notifies the adapter, so the adapter keeps seeing the
     * same list object.
     */
    private ArrayList<String> spinner2Items;
    /**
     * Five labels filled in setupViews. updateDaysForSpinner matches these exact texts, ignoring
     * case, to choose the day arithmetic, and the to-date watcher checks the first one, so
     * renaming an entry changes behaviour.
     */
    private ArrayList<String> partialOptions;
    /**
     * Installed on spinner1 by the to-date watcher when the from and to texts are equal.
     */
    private ArrayList<String> fullDayOptions;
    private ArrayList<String> halfDayOptions;
    /**
     * Four start and end half-day combinations shown by spinner2 for Start & End date; the chosen
     * position is sent as partial2.
     */
    private ArrayList<String> rangeHalfOptions;
    /**
     * Labels of spinnerLeaveGroup. Once fetchLeaveCheckSetting has run, index i names
     * leaveGroups.get(i); before that it holds ten placeholder labels while leaveGroups is empty.
     */
    private ArrayList<String> leaveGroupNames;
    private ArrayAdapter spinner2Adapter;
    private ArrayAdapter partialAdapter;
    private ArrayAdapter reasonAdapter;
    private ArrayAdapter leaveGroupAdapter;
    /**
     * Read from the FACULTY_EDIT_LEAVE_DATA extra in onCreate and set only in edit mode.
     * submitLeaveEdit reads its id and showToDatePicker its start date.
     */
    private facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean editLeave;
    /**
     * Label of the positive button last built by showConfirmDialog or showBalanceAlert.
     */
    private String actionButtonText;
    // 1 = success, 2 = settings missing, 3 = already applied
    private int resultStatus = 0;
    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;
    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;
    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;
    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;
    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;
    @BindView(R.id.btnToggleOnbehalfOf)
    ImageView btnToggleOnbehalfOf;
    @BindView(R.id.btnToggleleavereasontype)
    ImageView btnToggleleavereasontype;
    @BindView(R.id.cardSelectOnbehalfOf)
    CardView cardSelectOnbehalfOf;
    @BindView(R.id.cardSelectleavereasontype)
    CardView cardSelectleavereasontype;
    @BindView(R.id.llExpandOnbehalfOf)
    LinearLayout llExpandOnbehalfOf;
    @BindView(R.id.llExpandleavereasontype)
    LinearLayout llExpandleavereasontype;
    @BindView(R.id.nestedSvOnbehalfOf)
    NestedScrollView nestedSvOnbehalfOf;
    @BindView(R.id.nestedSvleavereasontype)
    NestedScrollView nestedSvleavereasontype;
    @BindView(R.id.rvSelectOnbehalfOf)
    RecyclerView rvSelectOnbehalfOf;
    @BindView(R.id.rvSelectleavereasontype)
    RecyclerView rvSelectleavereasontype;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.txtOnbehalof)
    TextView txtOnbehalof;
    @BindView(R.id.txtSelectOnbehalfOf)
    TextView txtSelectOnbehalfOf;
    @BindView(R.id.txtSelectleavereasontype)
    TextView txtSelectleavereasontype;
    @BindView(R.id.txtleavereasontype)
    TextView txtleavereasontype;
    // 1 = from date being picked, 2 = to date
    int dateFieldMode = 2;
    /**
     * Backs leaveReasonAdapter, the expandable reason list; fetchNewLeaveReasons replaces its
     * contents.
     */
    private ArrayList<LeaveReason.DataBean> leaveReasons = new ArrayList<>();
    private ArrayList<String> reasonNames = new ArrayList<>();
    /**
     * Reason objects kept in the same order as reasonNames, so spinnerReason's listener can turn a
     * selected position into leaveReasonId.
     */
    private ArrayList<LeaveReason.DataBean> spinnerReasons = new ArrayList<>();
    /**
     * Passed to the photo picker as its preselection, and replaced by the picker's result in
     * onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * File Uri of the photo the camera is asked to write. It is saved and restored through the
     * instance state so the result for request 2 can still find the file if the activity is
     * recreated while the camera is open.
     */
    private Uri cameraImageUri;
    /**
     * Job id from the check-setting response, sent as job_id by both submit methods.
     */
    String jobId = "";
    /**
     * job_category_id of the selected leave group, sent as leave_group. It stays empty until a
     * real group is selected after the settings load.
     */
    private String leaveGroupCategoryId = "";
    /**
     * Remaining balance of the selected leave group, as text. Apply compares the day count against
     * it, reading empty as 0, and new applications send it as total_leave.
     */
    private String remainingLeave = "";

    /**
     * Position chosen in spinner2, sent as partial1 or partial2.
     */
    private int partialIndex = 0;
    // 1 = editing an existing leave, 0 = applying a new one
    private int editMode = 1;
    /**
     * Always equal to fromDateIndex. The date picker callbacks pass it to updateDaysForSpinner.
     */
    private int spinner1Position = 0;

    /**
     * Written by whichever reason fetch answers last and sent to the sandwich-rule endpoint. It is
     * 0 until one of them answers.
     */
    private int hrmsId = 0;
    /**
     * Id of the reason chosen in spinnerReason, sent as leave_reason_id. It is 0 until a selection
     * is made.
     */
    private int leaveReasonId = 0;

    /**
     * JSON of the data from the last successful sandwich-rule reply, sent unchanged as
     * sandwitch_leave_details. It stays empty until such a reply arrives.
     */
    private String sandwichDetails = "";
    /**
     * The one attachment: empty means none, text containing http marks a file already on the
     * server from edit data, and anything else is a local path that the submit methods upload.
     */
    private String attachmentPath = "";
    /**
     * Id of the company chosen in the on-behalf-of list.
     */
    String companyId = "";
    /**
     * Id, as text, of the reason chosen in the expandable reason list.
     */
    String leaveReasonIdText = "";

    /**
     * The whole check-setting response parsed with Gson.
     */
    private FacultyCheckSettingModel checkSetting;
    /**
     * Leave groups from the check-setting response; spinnerLeaveGroup positions index into it.
     */
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> leaveGroups;
    @BindView(R.id.spinnerLeaveGroup)
    AppCompatSpinner spinnerLeaveGroup;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.noConnectionContainer)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.btnApply)
    Button btnApply;
    /**
     * Available leave of the selected group, as text; the edit request sends it as total_leave.
     */
    private String totalLeave;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.img_connection)
    ImageView imgConnection;
    @BindView(R.id.txt_connection_title)
    TextView txtConnectionTitle;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.spinnerReason)
    AppCompatSpinner spinnerReason;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;
    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;
    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;
    /**
     * Whole-day gap between the two dates as last returned by daysBetween, before any half-day
     * adjustment.
     */
    private float dayDifference;

    /**
     * Backs onbehalfAdapter; fetchExpenseCompanies appends to it.
     */
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companies = new ArrayList<>();
    /**
     * Row adapter for the on-behalf-of list, created in setupOnbehalfList before
     * fetchExpenseCompanies notifies it.
     */
    private BankListAdapter onbehalfAdapter;

    /**
     * Row adapter for the expandable reason list, created in setupLeaveReasonList before
     * fetchNewLeaveReasons notifies it.
     */
    private BankListAdapter leaveReasonAdapter;

    /**
     * Converts dp to pixels with the display density. At a density of 2.0, the 200 dp keyboard
     * threshold used in setupViews becomes 400 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Parses both yyyy-MM-dd strings in UTC, so no daylight-saving shift can make a day 23 hours
     * long, and divides the millisecond difference by the 86,400,000 milliseconds in a day. The
     * division is done on longs before the result becomes a float, so the value is whole: a to
     * date four days after the from date gives 4.0, and reversed dates give a negative number. An
     * empty or unparsable string leaves the result at 0. Callers add 1 so that both end days
     * count.
     */
    public static float daysBetween(String firstDate, String secondDate) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date1;
        float diff = 0;
        try {
            date1 = myFormat.parse(firstDate);
            Date date2 = myFormat.parse(secondDate);
            diff = ((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Builds and sends the create request. When offline it hides the form behind the no-connection
     * layout, whose tap reruns the startup fetches. Otherwise it prepares at most one file, swaps
     * the form for the progress bar, gathers the form fields and shared state into params, and
     * posts them as multipart with the files under attachment[].
     */
    private void submitLeaveApplication() {

        if (!CommonUtils.checkNetworkConnected(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        File[] multipartMedia = new File[]{};

        // A path containing http came from an existing leave and is not uploaded again, so no file
        // part is sent for it.
        if (attachmentPath.length() > 0) {
            if (attachmentPath.contains("http")) {
                {
                    multipartMedia = new File[]{};
                }
            } else {
                try {
                    // The array is sized before the file is built. If compression throws, the
                    // request is not sent.
                    multipartMedia = new File[1];
                    File postImageFile = new File(attachmentPath);
                    String attachmentPath_extension = AppUtils.getFileExtension(attachmentPath);

                    // Image extensions are recompressed to JPEG at quality 100 into a compressed
                    // folder under the download path, and the compressed file replaces the
                    // original in the upload. Other files are sent as picked.
                    if (attachmentPath_extension.equalsIgnoreCase("jpg") || attachmentPath_extension.equalsIgnoreCase("png") ||
                            attachmentPath_extension.equalsIgnoreCase("jpeg") || attachmentPath_extension.equalsIgnoreCase("gif") ||
                            attachmentPath_extension.equalsIgnoreCase("eps") || attachmentPath_extension.equalsIgnoreCase("bmp") ||
                            attachmentPath_extension.equalsIgnoreCase("tif") || attachmentPath_extension.equalsIgnoreCase("tiff")) {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getDownloadPath(getApplicationContext()) + "/compressed/");
                        postImageFile = compressor.compressToFile(postImageFile);
                        multipartMedia[0] = postImageFile;
                    } else {
                        multipartMedia[0] = postImageFile;
                    }
                } catch (Exception e) {
                    // The early return comes before the progress bar is shown, so after the
                    // generic error the form stays on screen and usable.
                    e.printStackTrace();
                    AppUtils.showGenericError();
                    return;
                }
            }
        } else {
            multipartMedia = new File[]{};
        }

        // From here the form stays hidden until the response or the error callback restores a
        // layout.
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        final Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // total_leave carries the remaining balance here, while submitLeaveEdit sends the
        // available balance under the same key.
        params.put("total_leave", remainingLeave);
        // no_of_leave is the visible day count, as last written by the local arithmetic or by the
        // sandwich-rule reply.
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroupCategoryId);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + leaveReasonId);
        params.put("sandwitch_leave_details", sandwichDetails);

        // Equal from and to texts mean a single-day leave, so the spinner1 position is sent as
        // duration; different texts send it as partial.
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(fromDateIndex));
        } else {
            params.put("partial", String.valueOf(fromDateIndex));
        }

        // Position 4 of partialOptions is Start & End date, whose spinner2 choice comes from
        // rangeHalfOptions and goes as partial2. Every other position sends the spinner2 position
        // as partial1, which stays 0 if spinner2 was never used.
        if (fromDateIndex == 4) {
            params.put("partial2", String.valueOf(partialIndex));
        } else {
            params.put("partial1", String.valueOf(partialIndex));
        }

        MultipartRequestJson mJsonObjectRequest = new MultipartRequestJson("https://campus.example/api/faculty_leave/create",
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Status 0 is success, and resultStatus 1 gives the dialog a close button
                        // that opens the leave list. Any other status is shown as already applied
                        // (resultStatus 3), whose close button only dismisses so the form can be
                        // changed.
                        if (response.optInt("status") == 0) {
                            resultStatus = 1;
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            lytNoConnection.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                            showWarningDialog(response.optString("msg"));
                        } else {
                            resultStatus = 3;
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                            lytNoConnection.setVisibility(View.GONE);
                            showWarningDialog(response.optString("msg"));
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            // A Volley error replaces the form with the no-connection layout, an error icon and a
            // Network Error title. Tapping that layout reruns the startup fetches, not this
            // submit.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
            }
        }, multipartMedia, params, "attachment[]");

        // A 20 second timeout with zero retries means Volley never sends a slow multipart upload a
        // second time.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(mJsonObjectRequest, "callWebServiceFacultyApplyLeave");


    }

    /**
     * Loads the reasons for the spinnerReason dropdown. reasonNames and spinnerReasons are both
     * rebuilt, and spinner positions are looked up by index in spinnerReasons.
     */
    private void fetchLeaveReasons() {

        // When offline this returns with no message, and spinnerReason keeps whatever it showed
        // before.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();
        Call<LeaveReason> call = ApiClient.getApiInterface().fetchLeaveReason(AppUtils.SessionPrefs.getInstituteUserId());
        call.enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(@NonNull Call<LeaveReason> call, @NonNull Response<LeaveReason> response) {
                hideProgressDialog();

                if (response == null) return;

                LeaveReason res = response.body();
                // A response with no body is reported and goes no further.
                if (res == null) {
                    AppUtils.showGenericError();
                    return;
                }
                // Only status 0 refreshes the lists; any other status leaves the spinner as it
                // was, without a message.
                if (res.getStatus() == 0) {

                    // The same list objects are cleared and refilled because reasonAdapter holds
                    // reasonNames itself; reasonAdapter already exists here because onCreate calls
                    // this after setupViews.
                    spinnerReasons.clear();
                    spinnerReasons.addAll(res.getData());
                    reasonNames.clear();
                    for (int i = 0; i < spinnerReasons.size(); i++) {
                        reasonNames.add(spinnerReasons.get(i).getReason_name());
                    }
                    // Overwrites the value fetchNewLeaveReasons may have stored, so the later of
                    // the two replies decides what the sandwich request sends.
                    hrmsId = res.getHrms_id();

                    reasonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeaveReason> call, @NonNull Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Asks the server for the day count of the chosen range after its sandwich rule, sending the
     * user, the institute, hrmsId, both date texts and the spinner1 position. updateDaysForSpinner
     * and spinner2 selections start it. Its reply arrives after the local arithmetic has run and
     * overwrites that count. A progress dialog covers each call until the reply or the failure.
     */
    private void fetchSandwichRule() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();
        Call<SandwichRuleAPI> call = ApiClient.getApiInterface().fetchSandwichRule(AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getInstituteId(), "" + hrmsId,
                etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), "" + fromDateIndex);


        call.enqueue(new Callback<SandwichRuleAPI>() {
            @Override
            public void onResponse(@NonNull Call<SandwichRuleAPI> call, @NonNull Response<SandwichRuleAPI> response) {
                hideProgressDialog();

                if (response == null) return;

                SandwichRuleAPI res = response.body();
                if (res == null) {
                    AppUtils.showGenericError();
                    return;

                }
                if (res.getStatus() == 0) {

                    // The server's filtered count replaces the local estimate and is what
                    // no_of_leave will carry on submit.
                    txtTotaldaysCount.setText("" + res.getData().getTotal_applied_days_after_filter());

                    // The whole data object is kept as JSON so the submit can return the server's
                    // breakup unchanged.
                    sandwichDetails = new Gson().toJson(res.getData());

                    if (res.getData().getSandwitch_applied() == 1) {

                        // Entries are joined with commas, so a list holding a and b shows as
                        // Before : a,b. An empty list hides its line.
                        if (res.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder breakUpBefore = new StringBuilder();
                            for (int i = 0; i < res.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                breakUpBefore.append(res.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != res.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
                                    breakUpBefore.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + breakUpBefore.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);

                        if (res.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder breakUpAfter = new StringBuilder();
                            for (int i = 0; i < res.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                breakUpAfter.append(res.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != res.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
                                    breakUpAfter.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + breakUpAfter.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        // The sandwich box is shown only when sandwitch_applied is 1 and hidden
                        // for any other value.
                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else
                        linearSandwichContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SandwichRuleAPI> call, @NonNull Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Loads the user's job id and leave groups. onCreate runs it once and the no-connection tap
     * runs it again.
     */
    private void fetchLeaveCheckSetting() {

        // Set before the request so that a warning dialog raised by a non-zero status below uses
        // the missing-settings style, whose close button opens the leave list.
        resultStatus = 2;

        if (!CommonUtils.checkNetworkConnected(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        final Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        AppUtils.logRequest(TAG, "https://campus.example/api/faculty_leave/check_setting", params);

        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://campus.example/api/faculty_leave/check_setting", params,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("status") == 0) {

                            Gson gson = new Gson();
                            // The whole JSON response is parsed into FacultyCheckSettingModel, and
                            // getData then reads its data object.
                            checkSetting = gson.fromJson(response.toString(), FacultyCheckSettingModel.class);

                            jobId = String.valueOf(checkSetting.getData().getJob_id());

                            // With no group list the screen shows a toast, opens the leave list
                            // and finishes, returning before either group list is touched.
                            if (checkSetting.getData().getAll_leave() == null) {
                                Toast.makeText(mContext, "Leave Group Not Found plz set it first", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                                startActivity(intent);
                                finish();
                                return;
                            }
                            leaveGroups.clear();
                            if (checkSetting.getData().getAll_leave().size() > 0) {
                                // leaveGroups and leaveGroupNames are both rebuilt from scratch.
                                // spinnerLeaveGroup shows the names and reads leaveGroups by
                                // position, so a second load (such as the retry tap) keeps the
                                // two lists in step.
                                leaveGroups.addAll(checkSetting.getData().getAll_leave());
                            }

                            leaveGroupNames.clear();
                            for (int i = 0; i < checkSetting.getData().getAll_leave().size(); i++) {
                                leaveGroupNames.add(checkSetting.getData().getAll_leave().get(i).getName());
                            }

                            leaveGroupAdapter.notifyDataSetChanged();
                            lytNoConnection.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                        } else {
                            // A non-zero status hides both the form and the no-connection layout,
                            // so only the warning dialog remains to act on.
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.GONE);
                            lytNoConnection.setVisibility(View.GONE);
                            showWarningDialog(response.optString("msg"));
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
            }
        });

        // A 300 second timeout with up to two retries, unlike the submit requests, which are never
        // retried.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(mJsonObjectRequest, "callWebServiceFacultyLeaveManagementCheckSetting");

    }

    /**
     * Fills leaveReasons for the expandable reason list, replacing its contents. This list backs
     * only the expandable reason list. It checks the body but not the status.
     */
    private void fetchNewLeaveReasons() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();
        Call<LeaveReason> call = ApiClient.getApiInterface().fetchnewLeaveReason(AppUtils.SessionPrefs.getInstituteUserId());
        call.enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(@NonNull Call<LeaveReason> call, @NonNull Response<LeaveReason> response) {
                hideProgressDialog();

                if (response == null) return;

                LeaveReason res = response.body();
                if (res == null) {
                    AppUtils.showGenericError();
                    return;
                }

                leaveReasons.clear();
                leaveReasons.addAll(res.getData());
                // Overwrites hrmsId as fetchLeaveReasons does, so the value sent with the sandwich
                // request comes from whichever of the two replies arrives later.
                hrmsId = res.getHrms_id();

                leaveReasonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Call<LeaveReason> call, @NonNull Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Loads the companies for the on-behalf-of list by institute id and user id. Results are
     * appended without clearing, and setupViews is its only caller, so the list fills once per
     * screen. A non-zero status shows the server's msg as a toast.
     */
    private void fetchExpenseCompanies() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> call = ApiClient.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId());

        call.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ExpenseInstituteCompanyDataModel> call,
                                   @NonNull Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                // A missing body ends the callback without a message.
                if (response.body() == null) return;
                ExpenseInstituteCompanyDataModel res = response.body();
                if (res.getStatus() == 0) {
                    companies.addAll(res.getCompanies());
                    onbehalfAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(res.getMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExpenseInstituteCompanyDataModel> call,
                                  @NonNull Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });

    }

    /**
     * Builds the same multipart request as submitLeaveApplication, plus leave_id from editLeave,
     * for the edit endpoint. It shows a modal ProgressDialog instead of swapping layouts, and when
     * offline it returns with no message.
     */
    private void submitLeaveEdit() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        // Every branch below assigns an array, so the request is never given null.
        File[] multipartMedia = null;

        if (attachmentPath.length() > 0) {
            if (attachmentPath.contains("http")) {
                {
                    multipartMedia = new File[]{};
                }
            } else {
                try {
                    multipartMedia = new File[1];
                    File postImageFile = new File(attachmentPath);
                    String attachmentPath_extension = AppUtils.getFileExtension(attachmentPath);

                    // Same image-extension test and JPEG recompression as in
                    // submitLeaveApplication.
                    if (attachmentPath_extension.equalsIgnoreCase("jpg") || attachmentPath_extension.equalsIgnoreCase("png") ||
                            attachmentPath_extension.equalsIgnoreCase("jpeg") || attachmentPath_extension.equalsIgnoreCase("gif") ||
                            attachmentPath_extension.equalsIgnoreCase("eps") || attachmentPath_extension.equalsIgnoreCase("bmp") ||
                            attachmentPath_extension.equalsIgnoreCase("tif") || attachmentPath_extension.equalsIgnoreCase("tiff")) {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getDownloadPath(getApplicationContext()) + "/compressed/");
                        postImageFile = compressor.compressToFile(postImageFile);
                        multipartMedia[0] = postImageFile;
                    } else {
                        multipartMedia[0] = postImageFile;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showGenericError();
                    return;
                }
            }
        } else {
            multipartMedia = new File[]{};
        }

        // Shown only after the attachment step succeeds, so the early return on a compression
        // failure leaves no dialog open.
        final ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, getString(R.string.loading));
        progressDialog.show();

        final Map<String, String> params = new HashMap<>();
        params.put("leave_id", String.valueOf(editLeave.getId()));
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // total_leave here is the available balance of the selected group, where the create
        // request sends the remaining balance.
        params.put("total_leave", totalLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroupCategoryId);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + leaveReasonId);
        params.put("sandwitch_leave_details", sandwichDetails);

        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(fromDateIndex));
        } else {
            params.put("partial", String.valueOf(fromDateIndex));
        }

        if (fromDateIndex == 4) {
            params.put("partial2", String.valueOf(partialIndex));
        } else {
            params.put("partial1", String.valueOf(partialIndex));
        }

        MultipartRequestJson mJsonObjectRequest = new MultipartRequestJson("https://campus.example/api/faculty_leave/edit",
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Status 1 shows the message and keeps the user on the form. Status 0
                        // shows it and opens the leave list. Any other status only closes the
                        // progress dialog.
                        if (response.optInt("status") == 1) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (response.optInt("status") == 0) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the dialog; no message is shown and the form keeps
                // its values.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }, multipartMedia, params, "attachment[]");

        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(mJsonObjectRequest, "callwebServiceFacultyEditLeave");
    }

    /**
     * The list starts collapsed. The arrow and the label share one listener, so tapping either
     * rotates the arrow and expands or collapses the list.
     */
    private void setupOnbehalfToggle() {
        llExpandOnbehalfOf.setVisibility(View.GONE);
        View.OnClickListener toggleListener = v -> toggleOnbehalfExpand(btnToggleOnbehalfOf);
        btnToggleOnbehalfOf.setOnClickListener(toggleListener);
        txtSelectOnbehalfOf.setOnClickListener(toggleListener);
    }

    /**
     * Same arrangement as setupOnbehalfToggle for the expandable reason list.
     */
    private void setupLeaveReasonToggle() {
        llExpandleavereasontype.setVisibility(View.GONE);
        View.OnClickListener toggleListener = v -> toggleLeaveReasonExpand(btnToggleleavereasontype);
        btnToggleleavereasontype.setOnClickListener(toggleListener);
        txtSelectleavereasontype.setOnClickListener(toggleListener);
    }

    /**
     * BankListAdapter receives the companies list and a bind callback. Each bound row shows the
     * company name and gets a click that relabels the header and stores the id. 300 ms later the
     * click collapses the list by clicking the arrow, which goes through toggleOnbehalfExpand.
     */
    private void setupOnbehalfList() {
        LinearLayoutManager locationLayout = new LinearLayoutManager(mContext);
        rvSelectOnbehalfOf.setLayoutManager(locationLayout);
        onbehalfAdapter = new BankListAdapter<>(mContext, companies,
                (BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.CompaniesBean>)
                        (holder, element, position) -> {

                    holder.txtBankName.setText(element.getName());
                    holder.txtBankName.setOnClickListener(v -> {
                        onbehalfAdapter.notifyDataSetChanged();
                        txtSelectOnbehalfOf.setText(element.getName());
                        // The id is read by position from companies, the same list the adapter was
                        // built on, so position and element match.
                        companyId = companies.get(position).getId();

                        new Handler().postDelayed(() -> btnToggleOnbehalfOf.performClick(), 300);
                    });
                });
        rvSelectOnbehalfOf.setAdapter(onbehalfAdapter);
    }

    /**
     * Same pattern as setupOnbehalfList over leaveReasons. A row click relabels the header, stores
     * the id in leaveReasonIdText and collapses the list by clicking the arrow after 300 ms.
     */
    private void setupLeaveReasonList() {
        LinearLayoutManager reasonLayout = new LinearLayoutManager(mContext);
        rvSelectleavereasontype.setLayoutManager(reasonLayout);
        leaveReasonAdapter = new BankListAdapter<>(mContext, leaveReasons,
                (BankListAdapter.BankClickListener<LeaveReason.DataBean>) (holder, element, position) -> {

                    holder.txtBankName.setText(element.getReason_name());
                    holder.txtBankName.setOnClickListener(v -> {
                        leaveReasonAdapter.notifyDataSetChanged();
                        txtSelectleavereasontype.setText(element.getReason_name());
                        leaveReasonIdText = String.valueOf(leaveReasons.get(position).getId());
                        new Handler().postDelayed(() -> btnToggleleavereasontype.performClick(), 300);
                    });
                });
        rvSelectleavereasontype.setAdapter(leaveReasonAdapter);
    }


    /**
     * Builds the fixed option lists, wires every adapter and listener, and starts the company and
     * expandable-reason fetches. It must run before onCreate fills edit data, because the text
     * watchers attached here unlock the to-date field and the spinners when those texts are set.
     */
    private void setupViews() {

        ButterKnife.bind(this);
        partialOptions = new ArrayList<>();
        partialOptions.add("None");
        partialOptions.add("All");
        partialOptions.add("Start date");
        partialOptions.add("End date");
        partialOptions.add("Start & End date");

        halfDayOptions = new ArrayList<>();
        halfDayOptions.add("First Half");
        halfDayOptions.add("Second Half");

        fullDayOptions = new ArrayList<>();
        fullDayOptions.add("Full Day");
        fullDayOptions.add("First Half");
        fullDayOptions.add("Second Half");

        rangeHalfOptions = new ArrayList<>();
        rangeHalfOptions.add("Start Date-1st Half,End Date-1st Half");
        rangeHalfOptions.add("Start Date-1st Half,End Date-2nd Half");
        rangeHalfOptions.add("Start Date-2nd Half,End Date-1st Half");
        rangeHalfOptions.add("Start Date-2nd Half,End Date-2nd Half");

        spinner2Items = new ArrayList<>();
        leaveGroups = new ArrayList<>();
        leaveGroupNames = new ArrayList<>();

        // Ten placeholder labels fill the group spinner until fetchLeaveCheckSetting replaces
        // them; selecting one does nothing because leaveGroups is still empty.
        for (int i = 0; i < 10; i++) {
            leaveGroupNames.add("Sick Leave " + String.valueOf(i));
        }

        // TYPE_NULL keeps the soft keyboard away from the date fields; tapping them opens the date
        // pickers through onViewClicked.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();

        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();

        // Until a to date exists, spinner1 is disabled and spinner2 hidden; until a from date
        // exists, the to-date field is disabled. The text watchers below lift these locks.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);

        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
            partialAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, fullDayOptions);
            partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(partialAdapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            partialAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, partialOptions);
            partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(partialAdapter);
        }

        // This adapter over partialOptions is the one spinner1 holds when setup ends, while
        // txtPartialTitle keeps the duration title set just above. Later the to-date watcher picks
        // both the list and the title from the dates.
        partialAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, partialOptions);
        partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(partialAdapter);

        spinner2Adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinner2Items);
        spinner2Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(spinner2Adapter);

        setupOnbehalfToggle();
        setupLeaveReasonToggle();
        setupOnbehalfList();
        setupLeaveReasonList();
        // Both fetches start before reasonAdapter and leaveGroupAdapter exist, but their callbacks
        // touch only onbehalfAdapter and leaveReasonAdapter, which the setup calls just above have
        // created.
        fetchExpenseCompanies();
        fetchNewLeaveReasons();

        // ArrayAdapter keeps reasonNames itself rather than a copy, which is why fetchLeaveReasons
        // refills that list in place.
        reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasonNames);
        reasonAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerReason.setAdapter(reasonAdapter);

        leaveGroupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, leaveGroupNames);
        leaveGroupAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerLeaveGroup.setAdapter(leaveGroupAdapter);

        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in spinnerReasons, which is rebuilt together with
                // reasonNames, the list backing this spinner.
                leaveReasonId = spinnerReasons.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the position in both fields. With both dates present it recomputes the count and
        // starts a sandwich request through updateDaysForSpinner; otherwise it blanks the count.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                spinner1Position = position;
                fromDateIndex = position;

                if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtTotaldaysCount.setText("");
                } else {
                    updateDaysForSpinner(spinner1Position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Sends a sandwich request only while spinner2 is visible, which the to-date watcher
            // allows once a to date exists; selections made while it is hidden only store the
            // position.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                partialIndex = position;

                if (spinner2.getVisibility() == View.VISIBLE) {
                    fetchSandwichRule();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerLeaveGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Skips the placeholder labels, which have no matching entry in leaveGroups before
                // the settings load.
                if (position >= leaveGroups.size()) return;
                leaveGroupCategoryId = String.valueOf(leaveGroups.get(position).getJob_category_id());
                totalLeave = String.valueOf(leaveGroups.get(position).getAvailbleLeave());
                remainingLeave = String.valueOf(leaveGroups.get(position).getRemainingLeave());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (dateFieldMode == 1) {
            etLeaveApplyToDate.setError(null);
        }


        // An empty from date shows its error and locks the to-date field; any text unlocks it. A
        // non-empty from date recomputes the count at once, and with the to date still empty
        // daysBetween returns 0, so the count briefly reads 1.0.
        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);
                } else {
                    txtLeaveApplyFromDate.setError(null);
                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }

                if (s.length() > 0) {
                    dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayDifference + 1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Clearing the to date shows its error only when dateFieldMode is 2. The from-date tap
        // sets mode 1 before it clears this field, so that clear stays silent. Either way spinner1
        // is locked and spinner2 hidden again.
        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    if (dateFieldMode == 1) {
                        txtLeaveApplyToDate.setError(null);
                    } else {
                        txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    }
                    spinner1.setEnabled(false);
                    spinner1.setClickable(false);
                    spinner2.setVisibility(View.INVISIBLE);

                } else {
                    txtLeaveApplyToDate.setError(null);
                    spinner1.setEnabled(true);
                    spinner1.setClickable(true);

                    // partialOptions always begins with None, so this makes textspinner2 invisible
                    // whenever a to date is set; updateDaysForSpinner then decides its final
                    // visibility.
                    if (partialOptions.get(0).equalsIgnoreCase("None")) {
                        textspinner2.setVisibility(View.INVISIBLE);
                    } else {
                        textspinner2.setVisibility(View.VISIBLE);
                    }
                    spinner2.setVisibility(View.VISIBLE);
                }

                if (s.length() > 0) {
                    dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayDifference + 1));
                }

                // Equal dates get fullDayOptions and the duration title, different dates
                // partialOptions and the partial title. A fresh adapter is set on spinner1 at
                // every change of the to-date text.
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    partialAdapter = new ArrayAdapter<>(mActivity,
                            android.R.layout.simple_spinner_item, fullDayOptions);
                    partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(partialAdapter);
                } else {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
                    partialAdapter = new ArrayAdapter<>(mActivity,
                            android.R.layout.simple_spinner_item, partialOptions);
                    partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(partialAdapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the reason error as soon as text is typed; only validateFields sets that error.
        etLeaveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the soft keyboard shrinks this container, the root view height minus the container
        // height grows. Past 200 dp the scroll view jumps to its end so the lower fields stay in
        // view.
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = mainContainer.getRootView().getHeight() - mainContainer.getHeight();
            if (heightDiff > dpToPx(mActivity, 200)) { // if more than 200 dp, its probably a keyboard...
                scrollContainer.setSmoothScrollingEnabled(true);
                scrollContainer.fullScroll(View.FOCUS_DOWN);
            }
        });

        txtTotaldaysCount.setText("");
        lytNoConnection.setVisibility(View.GONE);
        // The retry tap repeats both startup fetches. This reloads the leave groups (see
        // fetchLeaveCheckSetting).
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mainContainer is shown again because the offline paths leave it INVISIBLE.
                mainContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                fetchLeaveCheckSetting();
                fetchLeaveReasons();
            }
        });
    }

    /**
     * Sets or clears the error on each of the three required fields without stopping at the first,
     * so every problem shows at once. It returns true when any of them is empty, so the caller
     * goes on only when it gets false.
     */
    private boolean validateFields() {

        if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
            txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
        } else {
            txtLeaveApplyFromDate.setError(null);
        }

        if (etLeaveApplyToDate.getText().toString().isEmpty()) {
            txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
        } else {
            txtLeaveApplyToDate.setError(null);
        }

        if (etLeaveReason.getText().toString().isEmpty()) {
            txtLeaveReason.setError(getString(R.string.please_fill_reason));
        } else {
            txtLeaveReason.setError(null);
        }

        return etLeaveApplyFromDate.getText().toString().isEmpty() ||
                etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty();
    }

    /**
     * Posting delays the scroll until the view's current layout pass is done, so getBottom
     * reflects the list after ViewAnimation.expand has started. Both toggles pass it as their
     * expand end action.
     */
    public static void scrollToBottom(final NestedScrollView scrollView, View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Recomputes the day count for a spinner1 position and refills spinner2. The position is read
     * against partialOptions whichever list spinner1 shows. The sandwich request starts first but
     * answers later, so its server count replaces what this method writes, and each block below
     * overwrites the count from the blocks before it.
     */
    private void updateDaysForSpinner(int position) {
        fetchSandwichRule();

        // None, or any option with equal dates, counts whole days: dates four days apart give 4 +
        // 1 = 5.0. With different dates and a partial option, textspinner2 is shown and the count
        // is left to the blocks below.
        if (!partialOptions.get(position).equalsIgnoreCase("None")) {
            if (!etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                textspinner2.setVisibility(View.VISIBLE);
            } else {
                textspinner2.setVisibility(View.GONE);
                dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                txtTotaldaysCount.setText(String.valueOf(dayDifference + 1));
            }
        } else {
            textspinner2.setVisibility(View.GONE);
            dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayDifference + 1));
        }

        // All halves every day: dates four days apart give (4 + 1) / 2 = 2.5.
        if (partialOptions.get(position).equalsIgnoreCase("All")) {
            spinner2Items.clear();
            spinner2Items.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayDifference + 1) / 2));
        }

        // A half day at one end removes half a day: dates four days apart give 4 + 1 - 0.5 = 4.5,
        // computed in double.
        if (partialOptions.get(position).equalsIgnoreCase("Start date") || partialOptions.get(position).equalsIgnoreCase("End date")) {
            spinner2Items.clear();
            spinner2Items.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayDifference + 1 - 0.5));
        }

        // Half days at both ends remove one whole day: dates four days apart show 4.0, the raw
        // difference without the added 1.
        if (partialOptions.get(position).equalsIgnoreCase("Start & End date")) {
            spinner2Items.clear();
            spinner2Items.addAll(rangeHalfOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayDifference = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayDifference));
        }
    }

    /**
     * Asks for confirmation with texts chosen by editMode. The positive button sends the edit or
     * the create request, and cancel only closes the dialog.
     */
    private void showConfirmDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);

        if (editMode == 1) {
            alertDialog.setTitle(getString(R.string.confirmEdit));
            alertDialog.setMessage(getString(R.string.confirmEditMessage));
            actionButtonText = getString(R.string.EDIT);
        } else {
            alertDialog.setTitle(getString(R.string.confirmApply));
            alertDialog.setMessage(getString(R.string.confirmApplyMessage));
            actionButtonText = getString(R.string.SUBMIT);
        }

        alertDialog.setPositiveButton(actionButtonText, new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (editMode == 1) {
                    submitLeaveEdit();
                } else {
                    submitLeaveApplication();
                }
            }
        });

        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Shows msg in a custom dialog styled by resultStatus: 1 is green success, 2 red missing
     * settings and 3 red already applied, while any other value keeps the layout's own look. The
     * close button opens the leave list for 1 and 2 and only dismisses for 3. The wrap-content
     * size is applied to the window after show().
     */
    private void showWarningDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView subTitle = (TextView) dialog.findViewById(R.id.content);
        LinearLayout lytIcon = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView imgIcon = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton button = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        if (resultStatus == 1) {
            lytIcon.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            button.setBackgroundResource(R.drawable.btn_rounded_green);
            imgIcon.setImageResource(R.drawable.action_done_success);
            title.setText(getResources().getString(R.string.success));
        } else if (resultStatus == 2) {
            lytIcon.setBackgroundColor(getResources().getColor(R.color.red_300));
            button.setBackgroundResource(R.drawable.btn_rounded_red);
            imgIcon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (resultStatus == 3) {
            lytIcon.setBackgroundColor(getResources().getColor(R.color.red_300));
            button.setBackgroundResource(R.drawable.btn_rounded_red);
            imgIcon.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.alredy_appiled));
        }

        subTitle.setText(msg);

        final AppCompatButton btnAddNote = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultStatus == 1) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (resultStatus == 2) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (resultStatus == 3) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens a picker on today's date with earlier days disabled, after blanking the count. The
     * local fromCalendar only seeds the dialog; the chosen date goes to the field of the same
     * name.
     */
    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar fromCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            this.fromCalendar = newDate;
            // Setting the text fires the from-date watcher, which writes 1.0 because onViewClicked
            // has just cleared the to date; the check below then sees that empty to date and
            // blanks the count again.
            etLeaveApplyFromDate.setText(dateFormat.format(newDate.getTime()));
            if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                txtTotaldaysCount.setText("");
            } else {
                updateDaysForSpinner(spinner1Position);
            }
        }, fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH));

        fromDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

        // An earlier to-date calendar is cleared and the count blanked before the new from date is
        // chosen.
        if (toCalendar != null) {
            txtTotaldaysCount.setText("");
            toCalendar.clear();
        }
        fromDatePickerDialog.show();
    }

    /**
     * Warns that the day count exceeds the remaining balance. OK still goes on to
     * showConfirmDialog in both modes, so the leave can be submitted anyway, while cancel stops
     * there.
     */
    private void showBalanceAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);

        alertDialog.setTitle(getString(R.string.leaveAlert));
        alertDialog.setMessage(getString(R.string.leaveAlertMessage));
        actionButtonText = getString(R.string.OK);

        alertDialog.setPositiveButton(actionButtonText, new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editMode == 1) {
                    showConfirmDialog();
                } else {
                    showConfirmDialog();
                }
            }
        });

        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    /**
     * In edit mode, before any from date has been picked, the leave's start date is parsed into
     * fromCalendar so it can bound this picker. The picker opens on today with fromCalendar as its
     * minimum when one exists. The chosen date is written as text, firing the to-date watcher,
     * before the count is recomputed for the current spinner1 position.
     */
    private void showToDatePicker() {

        if ((editMode == 1) && fromCalendar == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date convertedDate = null;
            try {
                convertedDate = formatter.parse(editLeave.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar newDate = Calendar.getInstance();
            newDate.setTime(convertedDate);
            this.fromCalendar = newDate;
        }

        Calendar toCalendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            this.toCalendar = newDate;
            etLeaveApplyToDate.setText(dateFormat.format(newDate.getTime()));
            updateDaysForSpinner(spinner1Position);
        }, toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH));

        if (fromCalendar != null) {
            toDatePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        }
        toDatePickerDialog.show();
    }

    /**
     * The arrow's rotation decides the direction. From 0 the list expands and its NestedScrollView
     * then scrolls to the list's bottom; from any other angle the list collapses.
     */
    private void toggleOnbehalfExpand(View v) {
        boolean hide = animateArrowRotation(v);
        if (hide) {
            ViewAnimation.expand(llExpandOnbehalfOf,
                    () -> scrollToBottom(nestedSvOnbehalfOf, llExpandOnbehalfOf));
        } else {
            ViewAnimation.collapse(llExpandOnbehalfOf);
        }
    }

    /**
     * Same logic as toggleOnbehalfExpand for the reason list.
     */
    private void toggleLeaveReasonExpand(View v) {
        boolean hide = animateArrowRotation(v);
        if (hide) ViewAnimation.expand(llExpandleavereasontype,
                () -> scrollToBottom(nestedSvleavereasontype, llExpandleavereasontype));
        else { ViewAnimation.collapse(llExpandleavereasontype); }
    }


    /**
     * One handler, bound by ButterKnife, for the apply button, both date fields and the three
     * attachment controls.
     */
    @OnClick({
            R.id.btnApply, R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate,
            R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument,
            R.id.imgRemoveSelectedFile
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApply:
                // Mode 2 turns the to-date error back on for a cleared to date.
                dateFieldMode = 2;
                if (!validateFields()) {

                    // A blank count or balance reads as 0. With a balance of 3 and a count of 4.5
                    // the balance alert appears; with 5 and 4.5 the confirmation opens directly.
                    double totalDays = txtTotaldaysCount.getText().toString().isEmpty() ? 0 : Double.parseDouble(txtTotaldaysCount.getText().toString());
                    double totalRemainingLeave = remainingLeave.isEmpty() ? 0 : Double.parseDouble(remainingLeave);
                    if (totalRemainingLeave < totalDays) {

                        showBalanceAlert();

                    } else {
                        if (editMode == 1) {
                            showConfirmDialog();
                        } else {
                            showConfirmDialog();
                        }
                    }
                }
                break;

            case R.id.etLeaveApplyFromDate:
                // Mode 1 is set before the to date is cleared so that its watcher shows no error;
                // spinner1 returns to its first position before the picker opens.
                dateFieldMode = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;

            case R.id.etLeaveApplyToDate:
                dateFieldMode = 2;
                showToDatePicker();
                break;

            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;

            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;

            // Removing only forgets the path and hides the row; the file itself is left as it is.
            case R.id.imgRemoveSelectedFile:
                if (attachmentPath.length() > 0) {
                    attachmentPath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;


        }
    }

    /**
     * Guesses the MIME type from the name's extension: a.png gives image/png and returns true,
     * while an unknown extension gives null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Opens the document picker for a single file with nothing preselected; onActivityResult reads
     * the SELECTED_DOCS extra in its 234 branch.
     */
    private void uploadDocument() {
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setSelectedFiles(new ArrayList<String>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(this);
    }

    /**
     * Clears the previous selection, then opens the photo picker for one image with its camera
     * option off; onActivityResult reads SELECTED_PHOTOS in its 233 branch.
     */
    private void uploadPhotos() {
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setSelectedFiles(selectedPhotos);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(this);
    }

    /* Rotates the toggle arrow; returns true when it turns to the expanded position */
    public boolean animateArrowRotation(View v) {
        // The rotation is read without waiting for a running animation, so a second tap within 200
        // ms sees a non-zero angle and collapses.
        if (v.getRotation() == 0.0F) {
            v.animate().setDuration(200).rotation(180.0F);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0.0F);
            return false;
        }
    }

    /**
     * Offers camera, gallery or cancel, for images when image is true and for video otherwise, and
     * acts on the tapped item's text. This class calls it only with true.
     */
    public void imageUploadDialog(Boolean image) {

        final CharSequence[] items;

        if (image) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        if (image) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The camera writes to a file in the public DCIM folder named with the current
                // milliseconds. Its file Uri is kept in cameraImageUri for reading the result,
                // while the camera app gets a FileProvider content Uri for the same file under the
                // package's .provider authority.
                if (items[which].equals("Take Photo")) {
                    File _externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File destinations = new File(_externalFilesDir, System.currentTimeMillis() + "_leave.jpg");
                    cameraImageUri = Uri.fromFile(destinations);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FacultyHrmsApplyLeaveActivity.this, getPackageName() + ".provider", destinations));
                    startActivityForResult(Intent.createChooser(intent, "Select Camera Picture"), 2);
                } else if (items[which].equals(getString(R.string.take_video))) {

                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 4);
                } else if (items[which].equals(getString(R.string.choose_from_gallery))) {
                    if (image) {
                        uploadPhotos();
                    } else {
                        // ACTION_OPEN_DOCUMENT exists from API 19 on, so older versions fall back
                        // to ACTION_GET_CONTENT.
                        if (Build.VERSION.SDK_INT <= 18) {
                            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                            intent2.setType("video/*");
                            intent2.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent2, 3);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            startActivityForResult(intent, 3);
                        }
                    }
                } else if (items[which].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Each handled branch stores one attachmentPath, replacing any earlier one. It shows the file
     * name, the text after the last slash (a path ending in /x_leave.jpg shows x_leave.jpg), with
     * an image or file icon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 2:
                if (resultCode == RESULT_OK) {
                    // The path comes from cameraImageUri rather than from data because the capture
                    // intent named the output file in advance.
                    File finalFile = new File(cameraImageUri.getPath());
                    attachmentPath = finalFile.getAbsolutePath();
                    if (attachmentPath.length() > 0) {
                        linearSelectedFileContainer.setVisibility(View.VISIBLE);
                        txtSelectedFileName.setText(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    } else {
                        linearSelectedFileContainer.setVisibility(View.GONE);
                    }
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                }
                break;

            case 233:

                if (resultCode == RESULT_OK) {

                    // Each image entry overwrites attachmentPath in turn, so with several the last
                    // image wins; names that are not images are skipped.
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            if (isImageFile(selectedPhotos.get(i))) {
                                attachmentPath = selectedPhotos.get(i);
                                if (attachmentPath.length() > 0) {
                                    linearSelectedFileContainer.setVisibility(View.VISIBLE);
                                    txtSelectedFileName.setText(selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                                } else {
                                    linearSelectedFileContainer.setVisibility(View.GONE);
                                }
                                imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 234:

                if (resultCode == RESULT_OK && data != null) {
                    // Documents follow the same replacement rule: the last entry is the one kept.
                    ArrayList<String> attachments = data.getStringArrayListExtra("SELECTED_DOCS");
                    for (int i = 0; i < attachments.size(); i++) {
                        attachmentPath = attachments.get(i);
                        if (attachmentPath.length() > 0) {
                            linearSelectedFileContainer.setVisibility(View.VISIBLE);
                            txtSelectedFileName.setText(attachments.get(i).substring(attachments.get(i).lastIndexOf("/") + 1));
                        } else {
                            linearSelectedFileContainer.setVisibility(View.GONE);
                        }
                        imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back always opens the leave list and finishes this screen after the default handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(mActivity, FacultyHrmsMyLeaveActivity.class));
        finish();
    }

    /**
     * Keeps the camera target across recreation; onCreate reads it back before anything else.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    /**
     * Restores cameraImageUri, binds the layout and runs setupViews before reading the intent,
     * because the watchers set up there react to the prefilled text. In edit mode the to date is
     * set before the from date, and the stored day count is written last, over whatever the
     * watchers computed. In both modes the settings and spinner-reason fetches run at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        setContentView(R.layout.activity_hrms_faculty_apply_leave);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        setupViews();

        if (getIntent().hasExtra("FACULTY_EDIT_LEAVE_DATA")) {

            editLeave = getIntent().getExtras().getParcelable("FACULTY_EDIT_LEAVE_DATA");

            etLeaveApplyToDate.setText(editLeave.getEnd_date().toString());
            etLeaveApplyFromDate.setText(editLeave.getStart_date().toString());
            etLeaveReason.setText(editLeave.getLeave_reason());
            txtTotaldaysCount.setText(String.valueOf(editLeave.getDays()));
            editMode = 1;
            this.fromCalendar = null;
            btnApply.setText(getString(R.string.EDIT));

            // The stored attachment string becomes attachmentPath and is only displayed here; when
            // it contains http, the submit methods send no file for it.
            if (editLeave.getAttachment().length() > 0) {
                attachmentPath = editLeave.getAttachment();

                txtSelectedFileName.setText(AppUtils.getFileNameFromUrl(attachmentPath));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);

                String attachmentExtension = AppUtils.getFileExtension(attachmentPath);

                if (attachmentExtension.equalsIgnoreCase("jpg") || attachmentExtension.equalsIgnoreCase("png") ||
                        attachmentExtension.equalsIgnoreCase("jpeg") || attachmentExtension.equalsIgnoreCase("gif") ||
                        attachmentExtension.equalsIgnoreCase("eps") || attachmentExtension.equalsIgnoreCase("bmp") ||
                        attachmentExtension.equalsIgnoreCase("tif") || attachmentExtension.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                }

            } else {
                attachmentPath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }
        } else {
            editMode = 0;
            btnApply.setText(getString(R.string.submit));
        }

        fetchLeaveCheckSetting();
        fetchLeaveReasons();
    }

    /**
     * Up navigation opens the leave list and finishes this screen, then the base handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
