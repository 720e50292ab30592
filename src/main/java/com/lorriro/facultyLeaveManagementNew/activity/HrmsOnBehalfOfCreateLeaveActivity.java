/*
 * Lets a user file a new leave request, or edit an existing one, on behalf of another staff
 * member, and sends it to the leave service as a multipart form. onCreate builds the form,
 * prefills it from an edit extra when one is present, and loads the staff list. Picking a staff
 * member loads that person's leave settings (job id and leave groups) and leave reasons. Picking
 * dates and partial-day options computes a provisional day count, which a sandwich-rule query then
 * replaces with the server's figure. Apply checks the fields, warns when the request exceeds the
 * remaining balance, and confirms; a new request then passes the sandwich/LWP check before
 * submitting, while an edit is sent directly.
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.facultyLeaveManagementNew.FacultyHrmsApplyLeaveLwpPopup;
import com.lorriro.facultyLeaveManagementNew.LwpSelectionListener;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsOnBehalfOfStaffList;
import com.lorriro.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.lorriro.model.FacultyCheckSettingModel;
import com.lorriro.model.LeaveReason;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import droidninja.filepicker.FilePickerBuilder;

import id.zelory.compressor.Compressor;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All selections are kept in fields rather than read back from dropdowns, so the network callbacks
 * and the later submit step share them. Callers must set dialogState before showResultDialog,
 * because that dialog reads it to choose its styling and what its close button does.
 */
public class HrmsOnBehalfOfCreateLeaveActivity extends BaseActivity {
    private static final String TAG = HrmsOnBehalfOfCreateLeaveActivity.class.getSimpleName();

    /**
     * Parses both yyyy-MM-dd strings and returns date2 minus date1 in days. Two dates three days
     * apart give 3, and callers add 1 so that both ends are counted, which shows as 4.0. A date2
     * before date1 gives a negative value. If either string is empty or does not parse, the
     * exception is caught and 0 is returned, so a caller that adds 1 shows 1.0.
     */
    public static float countDaysBetween(String date1String, String date2String) {
        float diff = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(date1String);
            Date date2 = sdf.parse(date2String);
            // whole days, rounded, so a daylight-saving hour does not drop a day
            diff = Math.round((date2.getTime() - date1.getTime()) / (1000d * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }
    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;
    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;
    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.noConnectionContainer)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.lytNoConnection)
    LinearLayout lytNoConnection;
    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;
    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;
    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;
    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;
    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;
    @BindView(R.id.txtOnbehalof)
    TextView txtOnbehalof;
    @BindView(R.id.txtSelectOnbehalfOf)
    TextView txtSelectOnbehalfOf;
    @BindView(R.id.cardSelectOnbehalfOf)
    CardView cardSelectOnbehalfOf;
    @BindView(R.id.btnToggleOnbehalfOf)
    ImageView btnToggleOnbehalfOf;
    @BindView(R.id.nestedSvOnbehalfOf)
    NestedScrollView nestedSvOnbehalfOf;
    @BindView(R.id.rvSelectOnbehalfOf)
    RecyclerView rvSelectOnbehalfOf;
    @BindView(R.id.llExpandOnbehalfOf)
    LinearLayout llExpandOnbehalfOf;
    @BindView(R.id.txtleavereasontype)
    TextView txtleavereasontype;
    @BindView(R.id.txtSelectleavereasontype)
    TextView txtSelectleavereasontype;
    @BindView(R.id.cardSelectleavereasontype)
    CardView cardSelectleavereasontype;
    @BindView(R.id.btnToggleleavereasontype)
    ImageView btnToggleleavereasontype;
    @BindView(R.id.nestedSvleavereasontype)
    NestedScrollView nestedSvleavereasontype;
    @BindView(R.id.rvSelectleavereasontype)
    RecyclerView rvSelectleavereasontype;
    @BindView(R.id.llExpandleavereasontype)
    LinearLayout llExpandleavereasontype;
    @BindView(R.id.txtLeavegroup)
    TextView txtLeavegroup;
    @BindView(R.id.txtSelectLeaveGroup)
    TextView txtSelectLeaveGroup;
    @BindView(R.id.cardSelectLeaveGroup)
    CardView cardSelectLeaveGroup;
    @BindView(R.id.btnToggleLeaveGroup)
    ImageView btnToggleLeaveGroup;
    @BindView(R.id.nestedSvLeaveGroup)
    NestedScrollView nestedSvLeaveGroup;
    @BindView(R.id.rvSelectLeaveGroup)
    RecyclerView rvSelectLeaveGroup;
    @BindView(R.id.llExpandLeaveGroup)
    LinearLayout llExpandLeaveGroup;
    /**
     * Shared by the confirm and leave-alert dialogs, and overwritten each time either dialog is
     * built.
     */
    private String buttonText;
    private BankListAdapter leaveReasonAdapter;
    private BankListAdapter leaveGroupAdapter;
    /**
     * Refilled in place by loadLeaveReasons; a row click reads the reason id from it by adapter
     * position, so the list order must match what the adapter shows.
     */
    private ArrayList<LeaveReason.DataBean> leaveReasonList = new ArrayList<>();
    private ArrayList<String> leaveReasonNamesList = new ArrayList<>();
    /**
     * Emptied before the photo picker opens, and replaced entirely by the list read in
     * onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Set either by the from-date picker or, in edit mode, from the stored leave date; its time in
     * millis becomes the earliest date the to-date picker allows.
     */
    private Calendar fromCalendar;
    /**
     * Cleared each time the from-date picker opens, so a stale end date does not survive a new
     * start date.
     */
    private Calendar toCalendar;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private SimpleDateFormat dateFormat;
    /**
     * Holds the spinner1 choices for a multi-day range, "None" through "Start & End date".
     * updateDayCount matches these labels by position, and position 4 makes the request send
     * partial2 instead of partial1.
     */
    private ArrayList<String> leaveReasonNames;
    /**
     * Second-spinner choices used when spinner1 is "All", "Start date" or "End date".
     */
    private ArrayList<String> halfDayOptions;
    /**
     * Spinner1 choices used when the from and to dates are the same day.
     */
    private ArrayList<String> fullDayOptions;
    /**
     * Second-spinner choices used only for "Start & End date", one entry for each combination of
     * the halves on the start and end days.
     */
    private ArrayList<String> startEndOptions;
    /**
     * Backing list of spinner2Adapter. It starts empty and is cleared and refilled in place by
     * updateDayCount.
     */
    private ArrayList<String> spinner2Options;
    private ArrayList<String> sickLeaveOptions;
    /**
     * Created in initForm before setupLeaveGroupList builds its adapter, and refilled in place
     * from check_setting responses.
     */
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> leaveGroupList;
    private ArrayAdapter spinner1Adapter;
    private ArrayAdapter spinner2Adapter;
    /**
     * Holds the camera output location between launching the capture intent and reading the result
     * for request code 2.
     */
    private Uri cameraImageUri;
    /**
     * Last whole-day difference returned by countDaysBetween, without the +1 that the display
     * adds.
     */
    private float dayCount;
    /**
     * Job id from the last successful check_setting response, sent as job_id on create and edit.
     */
    String jobId = "";
    /**
     * Set together with availableLeave and remainingLeave when a leave-group row is tapped.
     * remainingLeave stays "" until then, and Apply treats "" as 0.
     */
    private String leaveGroupId = "";
    private String availableLeave;
    private String remainingLeave = "";
    /**
     * Index chosen in spinner1 or spinner2. It is sent as duration/partial and partial1/partial2
     * and passed as the filter type of the sandwich query.
     */
    private int spinner1Position = 0;
    private int spinner2Position = 0;
    private FacultyCheckSettingModel checkSetting;
    /**
     * Chooses the style and close behaviour of showResultDialog: 1 is success, 2 is the
     * missing-settings warning, 3 is the already-applied warning.
     */
    private int dialogState = 0;
    /**
     * 1 means editing editLeaveData, 0 means a new request; onCreate sets it in both branches.
     */
    private int editMode = 1;
    private int spinner1Selection = 0;
    /**
     * 1 while the from date is being picked, so that clearing the to-date field does not flag an
     * error; 2 otherwise.
     */
    int dateSelectionState = 2;
    /**
     * Taken from the leave-reasons response and sent as the hrms id of every sandwich query; it
     * stays 0 until the first successful reasons load.
     */
    private int leaveHrmsId = 0;
    private int leaveReasonId = 0;
    /**
     * Text built from the last successful sandwich response and sent back unchanged as
     * sandwitch_leave_details.
     */
    private String sandwichDetails = "";
    private facultyHrmsLeaveManagementListModel.DataBean editLeaveData;
    /**
     * Empty when there is no attachment; a value containing "http" is the server copy of an
     * existing attachment; any other value is a local path to upload.
     */
    private String filePath = "";
    String hrmsId;
    private ArrayList<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean> onBehalfOfStaffList = new ArrayList<>();
    /**
     * Staff member the leave is for. It is sent as institute_user_id on create, edit, sandwich and
     * settings calls.
     */
    int onBehalfOfUserId = 0;
    private BankListAdapter onBehalfOfAdapter;

    /**
     * Builds the create request from the form fields and the stored selections and posts it as
     * multipart with at most one attachment. The response decides which result dialog appears.
     */
    private void submitLeaveRequest() {
        // Without a network the form is hidden and the retry layout is shown; nothing is sent.
        if (!CommonUtils.checkNetworkConnected(HrmsOnBehalfOfCreateLeaveActivity.this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
        } else {
            // Stays empty, so no file part is added, when there is no attachment or the attachment
            // already lives on the server.
            File[] docsFiles = new File[0];
            if (filePath.length() > 0) {
                if (filePath.contains("http")) {
                    docsFiles = new File[0];
                } else {
                    try {
                        docsFiles = new File[1];
                        File file = new File(filePath);
                        String filename = filePath;
                        String extension = AppUtils.getFileExtension(filename);
                        // Image extensions are passed through the compressor, which writes into a
                        // "compressed" folder under the app directory, and the file it returns is
                        // uploaded in place of the original.
                        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                                extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                                || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                                || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                            Compressor compressor = new Compressor(getApplicationContext());
                            compressor.setQuality(100);
                            compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                            compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");
                            docsFiles[0] = compressor.compressToFile(file);
                        } else {
                            docsFiles[0] = file; // original file
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "Unable to attach the selected file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else {
                docsFiles = new File[0];
            }
            // The form stays hidden behind the progress bar until one of the callbacks restores
            // it.
            progressbar.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.GONE);


            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            // institute_user_id is the chosen staff member, not the logged-in user.
            requestParams.put("institute_user_id", String.valueOf(onBehalfOfUserId));
            requestParams.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
            requestParams.put("job_id", jobId);
            requestParams.put("start_date", etLeaveApplyFromDate.getText().toString());
            requestParams.put("end_date", etLeaveApplyToDate.getText().toString());
            // A new request sends the group's remaining balance as total_leave.
            requestParams.put("total_leave", remainingLeave);
            // no_of_leave is whatever the count label shows, which is normally the server total
            // from the last successful sandwich response.
            requestParams.put("no_of_leave", txtTotaldaysCount.getText().toString());
            requestParams.put("leave_group", leaveGroupId);
            requestParams.put("leave_reason", etLeaveReason.getText().toString());
            requestParams.put("leave_reason_id", leaveReasonId + "");
            requestParams.put("sandwitch_leave_details", sandwichDetails);
            // A same-day request sends the spinner1 index as duration; a multi-day request sends
            // it as partial. For example, a one-day "Second Half" leave sends duration=2.
            if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                requestParams.put("duration", String.valueOf(spinner1Position));
            } else {
                requestParams.put("partial", String.valueOf(spinner1Position));
            }
            // Index 4 is "Start & End date", whose second-spinner options combine both ends, so
            // its choice goes out as partial2. For example, different dates with spinner1 at 4 and
            // spinner2 at 1 send partial=4 and partial2=1.
            if (spinner1Position == 4) {
                requestParams.put("partial2", String.valueOf(spinner2Position));
            } else {
                requestParams.put("partial1", String.valueOf(spinner2Position));
            }


            // Sends every request parameter together with docsFiles under the part name
            // "attachment[]".
            Request<JSONObject> postDataRequest = new MultipartRequestJson("https://portal.school.example/api/faculty_leave/create",
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // Status 0 means success: dialogState is set to 1 before
                            // showResultDialog reads it, and closing that dialog ends the
                            // activity.
                            if (jsonObject.optInt("status") == 0) {
                                dialogState = 1;
                                Toast.makeText(mActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                lytNoConnection.setVisibility(View.GONE);
                                progressbar.setVisibility(View.GONE);
                                viewContainer.setVisibility(View.VISIBLE);
                                showResultDialog(jsonObject.optString("msg"));

                            } else {
                                // Any other status uses state 3, whose dialog only dismisses and
                                // leaves the form filled in so it can be changed and resubmitted.
                                dialogState = 3;
                                progressbar.setVisibility(View.GONE);
                                viewContainer.setVisibility(View.VISIBLE);
                                lytNoConnection.setVisibility(View.GONE);
                                showResultDialog(jsonObject.optString("msg"));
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
            }, docsFiles, requestParams, "attachment[]");


            postDataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            // The tag labels this request in the shared application request queue.
            MyApplication.getInstance().addToRequestQueue(postDataRequest, "callWebServiceFacultyApplyLeave");
        }
    }

    /**
     * Loads the leave reasons for the given user and, on status 0, replaces the list and stores
     * leaveHrmsId. The sandwich queries need that id, so this must finish before a date or option
     * change gives meaningful results. Without a network it returns without any message.
     */
    private void loadLeaveReasons(int userId) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        Call<LeaveReason> call = ApiClient.getApiInterface().fetchLeaveReason(String.valueOf(userId));
        call.enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
                hideProgressDialog();
                // A missing body only hides the progress dialog; the earlier reasons stay in
                // place.
                if (response == null || response.body() == null) {
                    return;
                }
                LeaveReason reason = response.body();
                if (reason.getStatus() == 0) {
                    leaveReasonList.clear();
                    leaveReasonList.addAll(reason.getData());
                    for (int i = 0; i < leaveReasonList.size(); i++) {
                        leaveReasonNamesList.add(leaveReasonList.get(i).getReason_name());
                    }
                    // Read by fetchSandwichSummary and validateLeaveApplication as the hrms id
                    // argument.
                    leaveHrmsId = reason.getHrms_id();
                    leaveReasonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LeaveReason> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Asks the server how the sandwich rule applies to the current dates and spinner1 index. On
     * status 0 it overwrites the day count, stores sandwichDetails and shows the breakup. Spinner
     * changes and updateDayCount pass an empty group, while validateLeaveApplication sends the
     * same query with the chosen group.
     */
    private void fetchSandwichSummary(String selectedGroup) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // The filter type is the spinner1 index at the time of the call; a later spinner change
        // sends a new query.
        int filterType = spinner1Position;
        Call<facultySandwichRuleModel> call = ApiClient.getApiInterface()
                .fetchSandwichRuleAndConfirmation(String.valueOf(onBehalfOfUserId),
                        AppUtils.SessionPrefs.getInstituteId(),
                        leaveHrmsId + "", etLeaveApplyFromDate.getText().toString(),
                        etLeaveApplyToDate.getText().toString(), filterType + "",
                        selectedGroup);
        call.enqueue(new Callback<facultySandwichRuleModel>() {
            @Override
            public void onResponse(Call<facultySandwichRuleModel> call, Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                facultySandwichRuleModel model = response.body();
                if (model == null) {
                    AppUtils.showGenericError();
                    return;
                }
                if (model.getStatus() == 0) {
                    // The server total replaces the provisional local count. Because this response
                    // arrives after updateDayCount has written its own value, the label ends with
                    // the server's number.
                    txtTotaldaysCount.setText(model.getData().getTotal_applied_days_after_filter()
                            + "");
                    // The string Gson().toJson builds from the response data is kept until the next
                    // successful response and is submitted as sandwitch_leave_details.
                    sandwichDetails = new Gson().toJson(model.getData());
                    // Only when sandwitch_applied is 1 is the breakup panel shown. Each list is
                    // joined with commas: entries a, b and c become "Before : a,b,c", and an empty
                    // list hides its line.
                    if (model.getData().getSandwitch_applied() == 1) {
                        if (model.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_before().size() - 1)) {
                                    stringBuilder.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + stringBuilder.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (model.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_after().size() - 1)) {
                                    stringBuilder.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + stringBuilder.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }
                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else {
                        linearSandwichContainer.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    //    Check Setings - Start
    private void checkLeaveSetting(int userID) {
        // Loads the leave settings for a user: the job id and leave groups. dialogState is set to
        // 2 first so that a non-zero status shows the missing-settings dialog, whose close button
        // ends the activity. updateDayCount also calls this, so the group list refreshes on every
        // recalculation.
        dialogState = 2;
        // Without a network the form is hidden and the retry layout is shown instead of sending.
        if (!CommonUtils.checkNetworkConnected(HrmsOnBehalfOfCreateLeaveActivity.this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.GONE);


            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
            // The retry layout, the staff-row click and edit mode pass the chosen user.
            requestParams.put("institute_user_id", String.valueOf(userID));
            requestParams.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());


            AppUtils.logRequest(TAG, "https://portal.school.example/api/faculty_leave/check_setting", requestParams);
            Request<JSONObject> request = new JsonObjectRequest(1,
                    "https://portal.school.example/api/faculty_leave/check_setting",
                    requestParams, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response_main) {
                    if (response_main.optInt("status") == 0) {
                        Gson gson = new Gson();
                        checkSetting = gson.fromJson(response_main.toString(),
                                FacultyCheckSettingModel.class);

                        // jobId is stored before the group check, so it is kept even when the
                        // activity is about to finish.
                        jobId = String.valueOf(checkSetting.getData().getJob_id());
                        // A null group list ends the activity after a toast, because a leave
                        // cannot be filed without a group.
                        if (checkSetting.getData().getAll_leave() == null) {
                            Toast.makeText(mContext, "Leave Group Not Found please set it first", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // An empty, non-null list keeps the groups from the previous response
                            // and only reveals the form.
                            if (checkSetting.getData().getAll_leave().size() > 0) {
                                leaveGroupList.clear();
                                leaveGroupList.addAll(checkSetting.getData().getAll_leave());
                                leaveGroupAdapter.notifyDataSetChanged();
                            }
                            lytNoConnection.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Every view is hidden and the state-2 dialog is shown with the server's
                        // message.
                        progressbar.setVisibility(View.GONE);
                        viewContainer.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.GONE);
                        showResultDialog(response_main.optString("msg"));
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
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyLeaveManagementCheckSetting");
        }
    }
    //    Check Setings - End

    //    on behalf of list - Start
    private void loadOnBehalfOfStaff() {
        // Loads the staff the current user may file for and, on success 0, replaces
        // onBehalfOfStaffList; any other value shows a toast. Without a network it returns
        // silently.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        // hrmsId comes from the intent; onCreate reads it before calling this.
        requestMap.put("hrms_id", hrmsId);
        requestMap.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        // head_institute_user_id is the logged-in user from the session.
        requestMap.put("head_institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        Call<facultyHrmsOnBehalfOfStaffList> call = ApiClient.getApiInterface().getUserListForOnBehalfof(requestMap);
        call.enqueue(new Callback<facultyHrmsOnBehalfOfStaffList>() {
            @Override
            public void onResponse(Call<facultyHrmsOnBehalfOfStaffList> call, Response<facultyHrmsOnBehalfOfStaffList> response) {
                hideProgressDialog();
                // A null body returns without a message, and the dropdown keeps its earlier
                // entries.
                if (response.body() == null) {
                    return;
                }
                facultyHrmsOnBehalfOfStaffList staffList = response.body();
                if (staffList.getSuccess() == 0) {
                    onBehalfOfStaffList.clear();
                    onBehalfOfStaffList.addAll(staffList.getData().getResults());
                    onBehalfOfAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "There is No Employee", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<facultyHrmsOnBehalfOfStaffList> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    //    Edit Leave Request
    private void editLeaveRequest() {
        // Sends the edited leave straight to the edit endpoint, with no sandwich or LWP check.
        // Status 0 ends the activity and status 1 keeps it open; both show the server message.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }


        // Attachment handling matches the create path: a server URL uploads nothing, local images
        // are compressed, and other files are sent as they are.
        File[] docsFiles = null;
        if (filePath.length() > 0) {
            if (filePath.contains("http")) {
                docsFiles = new File[0];
            } else {
                try {
                    docsFiles = new File[1];
                    File file = new File(filePath);
                    String filename = filePath;
                    String extension = AppUtils.getFileExtension(filename);
                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                            extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                            || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                            || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");
                        docsFiles[0] = compressor.compressToFile(file);
                    } else {
                        docsFiles[0] = file; // original file
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Unable to attach the selected file", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else {
            docsFiles = new File[0];
        }


        // Uses its own progress dialog, which both callbacks dismiss, instead of the shared one.
        final ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, getString(R.string.loading));
        progressDialog.show();
        Map<String, String> requestParams = new HashMap<>();
        // leave_id identifies the record being changed; the other fields carry the new values.
        requestParams.put("leave_id", String.valueOf(editLeaveData.getLeave_id()));
        requestParams.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        requestParams.put("institute_user_id", String.valueOf(onBehalfOfUserId));
        requestParams.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        requestParams.put("job_id", jobId);
        requestParams.put("start_date", etLeaveApplyFromDate.getText().toString());
        requestParams.put("end_date", etLeaveApplyToDate.getText().toString());
        // An edit sends the group's available balance as total_leave.
        requestParams.put("total_leave", availableLeave);
        requestParams.put("no_of_leave", txtTotaldaysCount.getText().toString());
        requestParams.put("leave_group", leaveGroupId);
        requestParams.put("leave_reason", etLeaveReason.getText().toString());
        requestParams.put("leave_reason_id", leaveReasonId + "");
        requestParams.put("sandwitch_leave_details", sandwichDetails);
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            requestParams.put("duration", String.valueOf(spinner1Position));
        } else {
            requestParams.put("partial", String.valueOf(spinner1Position));
        }
        if (spinner1Position == 4) {
            requestParams.put("partial2", String.valueOf(spinner2Position));
        } else {
            requestParams.put("partial1", String.valueOf(spinner2Position));
        }

        Request<JSONObject> postDataRequest = new MultipartRequestJson("https://portal.school.example/api/faculty_leave/edit",
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Status 1 leaves the form open with the message; status 0 shows it and
                        // ends the activity; any other status only dismisses the progress dialog.
                        if (jsonObject.optInt("status") == 1) {
                            Toast.makeText(mActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.optInt("status") == 0) {
                            Toast.makeText(mActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AppUtils.showGenericError();
            }
        }, docsFiles, requestParams, "attachment[]");


        postDataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(postDataRequest, "callwebServiceFacultyEditLeave");
    }

    /**
     * Last step of a new request: it runs the sandwich query with the chosen group, updates the
     * display as fetchSandwichSummary does, then submits. Only a status-0 response leads to
     * submitLeaveRequest; a missing body shows a generic error and any other status sends nothing.
     */
    private void validateLeaveApplication(String selectedGroup) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        int filterType = spinner1Position;
        Call<facultySandwichRuleModel> call = ApiClient.getApiInterface()
                .fetchSandwichRuleAndConfirmation(String.valueOf(onBehalfOfUserId),
                        AppUtils.SessionPrefs.getInstituteId(),
                        leaveHrmsId + "", etLeaveApplyFromDate.getText().toString(),
                        etLeaveApplyToDate.getText().toString(), filterType + "",
                        selectedGroup);
        call.enqueue(new Callback<facultySandwichRuleModel>() {
            @Override
            public void onResponse(Call<facultySandwichRuleModel> call, Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                facultySandwichRuleModel model = response.body();
                if (model == null) {
                    AppUtils.showGenericError();
                    return;
                }
                if (model.getStatus() == 0) {
                    txtTotaldaysCount.setText(model.getData().getTotal_applied_days_after_filter()
                            + "");
                    sandwichDetails = new Gson().toJson(model.getData());
                    if (model.getData().getSandwitch_applied() == 1) {
                        if (model.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_before().size() - 1)) {
                                    stringBuilder.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + stringBuilder.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (model.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_after().size() - 1)) {
                                    stringBuilder.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + stringBuilder.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }
                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else {
                        linearSandwichContainer.setVisibility(View.GONE);
                    }
                    // When is_lwp_show is 1, the keyboard is hidden and the LWP popup is shown,
                    // and submitLeaveRequest runs only from its onLwpSelected callback.
                    if (model.getData().getIs_lwp_show() == 1) {
                        HrmsOnBehalfOfCreateLeaveActivity.this.hideKeyboard();
                        Dialog dialog = new FacultyHrmsApplyLeaveLwpPopup(mActivity, model.getData().getLwp_data(),
                                new LwpSelectionListener() {
                                    @Override
                                    public void onLwpSelected(facultySandwichRuleModel.DataBean.LwpDataBean lwpData) {
                                        submitLeaveRequest();
                                    }
                                });
                        // The window background is made transparent so the popup's own layout
                        // decides its visible shape.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.show();
                    } else {
                        submitLeaveRequest();
                    }
                }
            }

            @Override
            public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * The arrow and the label both call the same toggle with the arrow view, so the arrow's
     * rotation is the only record of whether the panel is open.
     */
    private void setupOnBehalfOfToggle() {
        llExpandOnbehalfOf.setVisibility(View.GONE); // Closed by default

        btnToggleOnbehalfOf.setOnClickListener(v -> toggleOnBehalfOf(btnToggleOnbehalfOf));
        txtSelectOnbehalfOf.setOnClickListener(v -> toggleOnBehalfOf(btnToggleOnbehalfOf));
    }

    /**
     * Same arrangement as the staff dropdown: both the arrow and the label toggle the group panel.
     */
    private void setupLeaveGroupToggle() {
        llExpandLeaveGroup.setVisibility(View.GONE); // Closed by default

        btnToggleLeaveGroup.setOnClickListener(v -> toggleLeaveGroup(btnToggleLeaveGroup));
        txtSelectLeaveGroup.setOnClickListener(v -> toggleLeaveGroup(btnToggleLeaveGroup));
    }

    /**
     * Same arrangement for the reason dropdown.
     */
    private void setupLeaveReasonToggle() {
        llExpandleavereasontype.setVisibility(View.GONE); // Closed by default

        btnToggleleavereasontype.setOnClickListener(v -> toggleLeaveReason(btnToggleleavereasontype));
        txtSelectleavereasontype.setOnClickListener(v -> toggleLeaveReason(btnToggleleavereasontype));
    }

    /**
     * Binds leave-group rows. A tap stores the group id and both balances, read from
     * leaveGroupList by position, then closes the panel 300 ms later by clicking the arrow.
     */
    private void setupLeaveGroupList() {
        // Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectLeaveGroup.setLayoutManager(layoutManager);

        // Adapter with listener
        leaveGroupAdapter = new BankListAdapter<>(mContext,
                leaveGroupList,
                new BankListAdapter.BankClickListener<FacultyCheckSettingModel.DataBean.AllLeaveBean>() {
                    @Override
                    public void onBankClick(BankListAdapter.BankViewHolder<FacultyCheckSettingModel.DataBean.AllLeaveBean> holder,
                                            FacultyCheckSettingModel.DataBean.AllLeaveBean item, int position) {
                        // Set text
                        holder.txtBankName.setText(item.getName());
                        // Handle row click
                        holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                leaveGroupAdapter.notifyDataSetChanged();
                                txtSelectLeaveGroup.setText(item.getName());
                                // leave_group is sent as the row's job_category_id.
                                leaveGroupId = String.valueOf(leaveGroupList.get(position).getJob_category_id());
                                // availableLeave is sent by edit; remainingLeave is sent by create
                                // and compared against the day count on Apply.
                                availableLeave = String.valueOf(leaveGroupList.get(position).getAvailbleLeave());
                                remainingLeave = String.valueOf(leaveGroupList.get(position).getRemainingLeave());
                                // Collapse dropdown
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The click goes through toggleLeaveGroup, so the arrow
                                        // rotates back to 0 and the panel collapses in step with
                                        // it.
                                        btnToggleLeaveGroup.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectLeaveGroup.setAdapter(leaveGroupAdapter);
    }

    /**
     * Binds staff rows. A tap sets the target user and reloads that user's settings and leave
     * reasons, then closes the panel.
     */
    private void setupOnBehalfOfList() {
        // Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectOnbehalfOf.setLayoutManager(layoutManager);

        // Adapter with listener
        onBehalfOfAdapter = new BankListAdapter<>(mContext,
                onBehalfOfStaffList,
                new BankListAdapter.BankClickListener<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean>() {
                    @Override
                    public void onBankClick(BankListAdapter.BankViewHolder<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean> holder,
                                            facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean item, int position) {
                        // Set text
                        holder.txtBankName.setText(item.getLabel());
                        // Handle row click
                        holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBehalfOfAdapter.notifyDataSetChanged();
                                txtSelectOnbehalfOf.setText(item.getLabel());
                                // The row's value is the user id that every later request sends.
                                onBehalfOfUserId = onBehalfOfStaffList.get(position).getValue();
                                // Selections tied to the previous staff member are cleared.
                                leaveGroupId = "";
                                availableLeave = null;
                                remainingLeave = "";
                                leaveReasonId = 0;
                                txtSelectLeaveGroup.setText("Select Leave Group");
                                txtSelectleavereasontype.setText("Select Reason");
                                // Both loads run at once: one refills the groups and jobId, the
                                // other refills the reasons and leaveHrmsId.
                                checkLeaveSetting(onBehalfOfUserId);
                                loadLeaveReasons(onBehalfOfUserId);
                                // Collapse dropdown
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleOnbehalfOf.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectOnbehalfOf.setAdapter(onBehalfOfAdapter);
    }

    /**
     * Binds reason rows. A tap stores the reason id and closes the panel.
     */
    private void setupLeaveReasonList() {
        // Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectleavereasontype.setLayoutManager(layoutManager);

        // Adapter with listener
        leaveReasonAdapter = new BankListAdapter<>(mContext,
                leaveReasonList,
                new BankListAdapter.BankClickListener<LeaveReason.DataBean>() {
                    @Override
                    public void onBankClick(BankListAdapter.BankViewHolder<LeaveReason.DataBean> holder,
                                            LeaveReason.DataBean item, int position) {
                        // Set text
                        holder.txtBankName.setText(item.getReason_name());
                        // Handle row click
                        holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                leaveReasonAdapter.notifyDataSetChanged();
                                txtSelectleavereasontype.setText(item.getReason_name());
                                // The id is read from leaveReasonList by position and sent as
                                // leave_reason_id.
                                leaveReasonId = leaveReasonList.get(position).getId();
                                // Collapse dropdown
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleleavereasontype.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectleavereasontype.setAdapter(leaveReasonAdapter);
    }

    //    initialize form and other contents
    private void initForm() {
        // Builds the option lists, locks the date and partial-day controls until their
        // prerequisites are filled, wires the watchers and spinners, and finally creates the three
        // dropdown adapters. onCreate runs it before any request because the response callbacks
        // notify those adapters.
        leaveReasonNames = new ArrayList<>();
        leaveReasonNames.add("None");
        leaveReasonNames.add("All");
        leaveReasonNames.add("Start date");
        leaveReasonNames.add("End date");
        leaveReasonNames.add("Start & End date");


        // Options for Half-day selection
        halfDayOptions = new ArrayList<>();
        halfDayOptions.add("First Half");
        halfDayOptions.add("Second Half");

        fullDayOptions = new ArrayList<>();
        fullDayOptions.add("Full Day");
        fullDayOptions.add("First Half");
        fullDayOptions.add("Second Half");

        // Options for Start date and End date selection
        startEndOptions = new ArrayList<>();
        startEndOptions.add("Start Date-1st Half,End Date-1st Half");
        startEndOptions.add("Start Date-1st Half,End Date-2nd Half");
        startEndOptions.add("Start Date-2nd Half,End Date-1st Half");
        startEndOptions.add("Start Date-2nd Half,End Date-2nd Half");

        spinner2Options = new ArrayList<>();
        leaveGroupList = new ArrayList<>();

        sickLeaveOptions = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            sickLeaveOptions.add("Sick Leave " + String.valueOf(i));
        }


        // TYPE_NULL keeps the soft keyboard away, so the date fields act only as buttons that open
        // the pickers through onViewClicked.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();
        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();
        // Spinner1 stays disabled and spinner2 hidden until a to date exists; the to-date watcher
        // unlocks them.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);
        // The to date stays locked until a from date is chosen; the from-date watcher unlocks it.
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);
        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.duration));
            // ArrayAdapter
            spinner1Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fullDayOptions);
            // Drop down layout style - list view with radio button
            spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(spinner1Adapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            // ArrayAdapter
            spinner1Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, leaveReasonNames);
            // Drop down layout style - list view with radio button
            spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(spinner1Adapter);
        }
        // Spinner1 starts on the multi-day choices; the to-date watcher swaps adapters whenever
        // the range changes between one day and several.
        spinner1Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, leaveReasonNames);
        // Drop down layout style - list view with radio button
        spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(spinner1Adapter);
        // Spinner2 starts with no options; updateDayCount fills spinner2Options according to the
        // spinner1 choice.
        spinner2Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinner2Options);
        spinner2Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(spinner2Adapter);

        // Both position fields are updated from every selection. The count is recalculated only
        // when both dates exist; otherwise it is blanked.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner1Selection = position;
                spinner1Position = position;
                if (!etLeaveApplyFromDate.getText().toString().isEmpty()
                        && !etLeaveApplyToDate.getText().toString().isEmpty()) {
                    updateDayCount(spinner1Selection);
                } else {
                    txtTotaldaysCount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The sandwich query runs only while spinner2 is visible, so selections made while it is
        // hidden never reach the server.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner2Position = position;
                if (spinner2.getVisibility() == View.VISIBLE) {
                    fetchSandwichSummary("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The pickers format with the same yyyy-MM-dd pattern that countDaysBetween parses.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (dateSelectionState == 1) {
            etLeaveApplyToDate.setError(null);
        }
        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the from date locks the to-date field again and shows the from-date
                // error.
                if (s.length() == 0) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);
                } else {
                    txtLeaveApplyFromDate.setError(null);
                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }

                // The provisional count is written as soon as a from date exists. With the to date
                // empty the parse fails and 1.0 is shown, which the picker callback then replaces.
                if (s.length() > 0) {
                    dayCount = countDaysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCount + 1));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty to date shows its error only when dateSelectionState is 2, then locks
                // spinner1 and hides spinner2.
                if (s.length() == 0) {
                    if (dateSelectionState == 1) {
                        txtLeaveApplyToDate.setError(null);
                    } else {
                        txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    }
                    spinner1.setEnabled(false);
                    spinner1.setClickable(false);
                    spinner2.setVisibility(View.INVISIBLE);

                } else {
                    // A to date unlocks spinner1 and shows spinner2.
                    txtLeaveApplyToDate.setError(null);
                    spinner1.setEnabled(true);
                    spinner1.setClickable(true);
                    if (leaveReasonNames.get(0).equalsIgnoreCase("None")) {
                        textspinner2.setVisibility(View.INVISIBLE);
                    } else {
                        textspinner2.setVisibility(View.VISIBLE);
                    }
                    spinner2.setVisibility(View.VISIBLE);
                }
                // Provisional count; a three-day gap shows 4.0 until a sandwich response replaces
                // it.
                if (s.length() > 0) {
                    dayCount = countDaysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCount + 1));
                }

                // A same-day range swaps spinner1 to Full Day/First Half/Second Half under the
                // duration title; any other range swaps to the multi-day choices under the partial
                // title.
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    spinner1Adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, fullDayOptions);
                    spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(spinner1Adapter);

                } else {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
                    spinner1Adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, leaveReasonNames);
                    spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(spinner1Adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The reason error is cleared once any text is typed; hasEmptyFields still rejects an
        // empty reason on Apply.
        etLeaveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtTotaldaysCount.setText("");

        lytNoConnection.setVisibility(View.GONE);
        // Retry reruns the staff load and, for the chosen staff member, the settings and reason
        // loads.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                loadOnBehalfOfStaff();
                checkLeaveSetting(onBehalfOfUserId);
                loadLeaveReasons(onBehalfOfUserId);

            }
        });

        // Toggles are wired first, then the lists, whose setup creates the adapters that the load
        // callbacks notify.
        setupOnBehalfOfToggle();
        setupLeaveReasonToggle();
        setupLeaveGroupToggle();

        setupOnBehalfOfList();
        setupLeaveReasonList();
        setupLeaveGroupList();
    }

    //    validation checks
    private boolean hasEmptyFields() {
        // Shows a toast for the first missing field, in on-behalf, reason type, from, to, group,
        // reason order. It returns true if any field is missing, which stops Apply. A selector
        // that still shows its placeholder label counts as empty.
        if (txtSelectOnbehalfOf.getText().equals("Select On Behalf Of")) {
            Toast.makeText(mContext, "Please Select On Behalf Of", Toast.LENGTH_SHORT).show();
        } else if (txtSelectleavereasontype.getText().equals("Select Reason")) {
            Toast.makeText(mContext, "Please Select Reason", Toast.LENGTH_SHORT).show();
        } else if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (etLeaveApplyToDate.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else if (txtSelectLeaveGroup.getText().equals("Select Leave Group")) {
            Toast.makeText(mContext, "Please Select Leave Group", Toast.LENGTH_SHORT).show();
        } else if (etLeaveReason.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.please_fill_reason), Toast.LENGTH_SHORT).show();
        }
        // The result is computed again on its own, so it does not depend on which toast was shown.
        return etLeaveApplyFromDate.getText().toString().isEmpty() ||
                etLeaveApplyToDate.getText().toString().isEmpty() ||
                etLeaveReason.getText().toString().isEmpty() ||
                txtSelectLeaveGroup.getText().equals("Select Leave Group") ||
                txtSelectleavereasontype.getText().equals("Select Reason") ||
                txtSelectOnbehalfOf.getText().equals("Select On Behalf Of");

    }

    /**
     * The scroll is posted so that it runs after pending layout, when getBottom reflects the
     * expanded panel's height.
     */
    public static void scrollToView(NestedScrollView scrollViewParent, final View view) {
        scrollViewParent.post(new Runnable() {
            @Override
            public void run() {
                scrollViewParent.scrollTo(500, view.getBottom());
            }
        });

    }

    /**
     * First starts the sandwich query and a settings reload, both asynchronous, then writes a
     * local count, which a successful sandwich response later overwrites. With a four-day range
     * (dayCount 3): None gives 4.0, All gives 2.0, Start date or End date gives 3.5, and Start &
     * End date gives 3.0.
     */
    private void updateDayCount(int spinner1Selection) {
        fetchSandwichSummary("");
        // Reloading settings also sets dialogState back to 2 and refreshes the group list for the
        // current staff member.
        checkLeaveSetting(onBehalfOfUserId);
        // The second-spinner label shows only for a non-"None" choice on a multi-day range;
        // otherwise it is hidden and the full count dayCount + 1 is shown.
        if (!leaveReasonNames.get(spinner1Selection).equalsIgnoreCase("None") && !(etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString()))) {
            textspinner2.setVisibility(View.VISIBLE);
        } else {
            textspinner2.setVisibility(View.GONE);

            dayCount = countDaysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCount + 1));
        }

        // "All" counts every day as a half: a four-day range gives (3 + 1) / 2 = 2.0.
        if (leaveReasonNames.get(spinner1Selection).equalsIgnoreCase("All")) {
            spinner2Options.clear();
            spinner2Options.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayCount = countDaysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCount + 1) / 2));
        }
        // "Start date" or "End date" removes one half day: (3 + 1) - 0.5 = 3.5.
        if (leaveReasonNames.get(spinner1Selection).equalsIgnoreCase("Start date") || leaveReasonNames.get(spinner1Selection).equalsIgnoreCase("End date")) {
            spinner2Options.clear();
            spinner2Options.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayCount = countDaysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCount + 1) - (0.5)));
        }
        // "Start & End date" removes a half at each end, which equals dayCount: 4 - 0.5 - 0.5 =
        // 3.0.
        if (leaveReasonNames.get(spinner1Selection).equalsIgnoreCase("Start & End date")) {
            spinner2Options.clear();
            spinner2Options.addAll(startEndOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayCount = countDaysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCount)));
        }
    }

    //    create and edit leave dialog - Start
    private void showConfirmDialog() {
        // The title, message and button text follow editMode; the positive button starts the
        // matching request path.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);

        if (editMode == 1) {
            dialog.setTitle(getString(R.string.confirmEdit));
            dialog.setMessage(getString(R.string.confirmEditMessage));
            buttonText = getString(R.string.EDIT);
        } else {
            dialog.setTitle(getString(R.string.confirmApply));
            dialog.setMessage(getString(R.string.confirmApplyMessage));
            buttonText = getString(R.string.SUBMIT);
        }

        dialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An edit goes straight to editLeaveRequest; a new request goes through
                // validateLeaveApplication, which may stop at the LWP popup.
                if (editMode == 1) {
                    editLeaveRequest();
                } else {
                    validateLeaveApplication(leaveGroupId);
                }
            }
        });
        dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Shows the server message in a custom dialog whose icon, colours, title and close behaviour
     * depend on dialogState.
     */
    private void showResultDialog(String msg) {
        // Create custom dialog object
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);

        // set values for custom dialog components - text, image and button
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window attributes are copied and set to wrap content, then applied after show at the
        // end of this method.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView dialogTitle = dialog.findViewById(R.id.title);
        TextView dialogText = dialog.findViewById(R.id.content);
        LinearLayout iconBG = dialog.findViewById(R.id.iconBG);
        ImageView dialogIcon = dialog.findViewById(R.id.icon);
        AppCompatButton dialogButton = dialog.findViewById(R.id.bt_close);

        // State 1 uses the green success style, 2 the missing-settings warning, and 3 the
        // already-applied warning.
        if (dialogState == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            dialogButton.setBackgroundResource(R.drawable.btn_rounded_green);
            dialogIcon.setImageResource(R.drawable.action_done_success);
            dialogTitle.setText(getResources().getString(R.string.success));

        } else if (dialogState == 2) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            dialogButton.setBackgroundResource(R.drawable.btn_rounded_red);
            dialogIcon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            dialogTitle.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (dialogState == 3) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            dialogButton.setBackgroundResource(R.drawable.btn_rounded_red);
            dialogIcon.setImageResource(R.drawable.faculty_already_register);
            dialogTitle.setText(getResources().getString(R.string.alredy_appiled));
        }
        dialogText.setText(msg);
        AppCompatButton dialogButtonOk = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        // if button is clicked, close the custom dialog
        dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // States 1 and 2 end the activity when closed; state 3 only dismisses, leaving the
                // form filled in.
                if (dialogState == 1) {
                    dialog.dismiss();
                    finish();
                } else if (dialogState == 2) {
                    dialog.dismiss();
                    finish();
                } else if (dialogState == 3) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens the from-date picker on today, with earlier days disabled, and clears any end date and
     * count.
     */
    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar instance = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        Calendar calendar = Calendar.getInstance();
                        // set(y, m, d) keeps the current time of day, but only the date part is
                        // formatted into the field.
                        calendar.set(y, m, d);
                        fromCalendar = calendar;
                        etLeaveApplyFromDate.setText(dateFormat.format(calendar.getTime()));
                        // Setting the from text runs its watcher, which writes 1.0 while the to
                        // date is empty; this check then blanks the count. updateDayCount runs
                        // only when both dates exist.
                        if (!etLeaveApplyFromDate.getText().toString().isEmpty()
                                && !etLeaveApplyToDate.getText().toString().isEmpty()) {
                            updateDayCount(spinner1Selection);
                        } else {
                            txtTotaldaysCount.setText("");
                        }
                    }
                },
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DATE)
        );
        // The minimum is now, so a new leave cannot start in the past.
        fromDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        // The stored end date is cleared; onViewClicked has already emptied the to-date field.
        if (toCalendar != null) {
            txtTotaldaysCount.setText("");
            toCalendar.clear();
        }
        fromDatePickerDialog.show();
    }

    /**
     * Shown when the requested days exceed the remaining balance. OK continues to the confirm
     * dialog in both modes, and Cancel abandons the submit.
     */
    private void showLeaveAlertDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);

        dialog.setTitle(getString(R.string.leaveAlert));
        dialog.setMessage(getString(R.string.leaveAlertMessage));
        buttonText = getString(R.string.OK);

        dialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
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
        dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Guesses the MIME type from the file name alone: "a.png" gives image/png and so true, while
     * an unknown extension gives null and so false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Opens the to-date picker on today, with no day before fromCalendar allowed. Picking a date
     * always recalculates, since the to field is locked while the from date is empty.
     */
    private void showToDatePicker() {
        // In edit mode with no new from date, fromCalendar is rebuilt from the stored date string,
        // where characters 0-9 hold the start and 14-23 the end; only the start is used.
        if (editMode == 1 && fromCalendar == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = editLeaveData.getDate().substring(0, 10);
            String dateStr1 = editLeaveData.getDate().substring(14, 24);
            Date date = null;
            Date date1 = null;
            try {
                date = originalFormat.parse(dateStr);
                date1 = originalFormat.parse(dateStr1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = targetFormat.format(date);
            String formattedDate1 = targetFormat.format(date1);
            Date date2 = null;
            try {
                date2 = formatter.parse(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar start = Calendar.getInstance();
            start.setTime(date2);
            fromCalendar = start;
        }

        Calendar instance = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(y, m, d);
                        // The to date is stored so that the next from-date picker can clear it.
                        toCalendar = calendar;
                        etLeaveApplyToDate.setText(dateFormat.format(calendar.getTime()));
                        updateDayCount(spinner1Selection);
                    }
                },
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DATE)
        );
        // The minimum comes from fromCalendar, so the end can never be earlier than the start.
        if (fromCalendar != null) {
            toDatePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        }
        toDatePickerDialog.show();
    }

    /**
     * animateArrow both rotates the arrow and reports the new state. On expand, the panel is
     * scrolled once the animation ends; on collapse it is simply closed.
     */
    private void toggleOnBehalfOf(View arrowView) {
        if (animateArrow(arrowView)) {
            ViewAnimation.expand(llExpandOnbehalfOf, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvOnbehalfOf, llExpandOnbehalfOf);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandOnbehalfOf);
        }
    }

    /**
     * Same pattern for the leave-group panel.
     */
    private void toggleLeaveGroup(View arrowView) {
        if (animateArrow(arrowView)) {
            ViewAnimation.expand(llExpandLeaveGroup, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvLeaveGroup, llExpandLeaveGroup);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandLeaveGroup);
        }
    }

    /**
     * Same pattern for the reason panel.
     */
    private void toggleLeaveReason(View arrowView) {
        if (animateArrow(arrowView)) {
            ViewAnimation.expand(llExpandleavereasontype, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvleavereasontype, llExpandleavereasontype);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandleavereasontype);
        }
    }

    /**
     * Opens the document picker with an empty preselection; the chosen path is handled in
     * onActivityResult and replaces any earlier attachment.
     */
    private void uploadDocument() {
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setSelectedFiles(new ArrayList<String>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(HrmsOnBehalfOfCreateLeaveActivity.this);
    }

    /**
     * selectedPhotos is emptied before being handed to the builder, so the photo picker opens with
     * nothing carried over.
     */
    private void uploadPhotos() {
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setSelectedFiles(selectedPhotos);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(HrmsOnBehalfOfCreateLeaveActivity.this);
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Offers capture, gallery or cancel, with photo wording when photo is true and video wording
     * otherwise; the tapped label decides the action.
     */
    public void imageUploadDialog(Boolean photo) {
        final CharSequence[] items;
        if (photo) {
            items = new CharSequence[]{getString(R.string.take_photo),
                    getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video),
                    getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        final CharSequence[] finalItems = items;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HrmsOnBehalfOfCreateLeaveActivity.this);
        if (photo) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The photo file name uses the current millis in the public DCIM folder. Its URI
                // is kept in cameraImageUri because the result for request code 2 is read from
                // that field.
                if (finalItems[item].equals("Take Photo")) {

                    File imageFile = null;
                    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    imageFile = new File(storageDir, System.currentTimeMillis() + "_leave.jpg");
                    cameraImageUri = Uri.fromFile(imageFile);
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HrmsOnBehalfOfCreateLeaveActivity.this, getPackageName() + ".provider", imageFile));
                    startActivityForResult(Intent.createChooser(takePicture, "Select Camera Picture"), 2);

                } else if (finalItems[item].equals(getString(R.string.take_video))) {
                    Intent videoChooserIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(videoChooserIntent, "Select File"), 4);
                } else if (finalItems[item].equals(getString(R.string.choose_from_gallery))) {
                    if (photo) {
                        uploadPhotos();
                    } else {
                        // API 18 and below use ACTION_GET_CONTENT, since ACTION_OPEN_DOCUMENT
                        // exists only from API 19.
                        if (Build.VERSION.SDK_INT <= 18) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, 3);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            startActivityForResult(intent, 3);
                        }
                    }
                } else if (finalItems[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * A rotation of exactly 0 means closed: the arrow turns to 180 and true is returned, meaning
     * expand. Any other rotation turns it back to 0 and returns false, meaning collapse.
     */
    public boolean animateArrow(View arrow) {
        if (arrow.getRotation() == 0) {
            arrow.animate().setDuration(200).rotation(180);
            return true;
        } else {
            arrow.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    //    Picture and document file attachment
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only one attachment is kept, because filePath is a single string, so the last valid path
        // in a result wins. The shown name is the text after the last "/": "/x/y/pic.jpg" shows as
        // "pic.jpg".
        switch (requestCode) {
            // photo picker
            case 233:
                if (resultCode == RESULT_OK) {
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            // Paths that are not images are skipped, so they change neither
                            // filePath nor the preview.
                            if (isImageFile(selectedPhotos.get(i))) {
                                filePath = selectedPhotos.get(i);
                                if (filePath.length() > 0) {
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
            // camera capture
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera result is read from cameraImageUri, not from data, since the
                    // output location was chosen before the capture started.
                    File imageFile = new File(cameraImageUri.getPath());
                    filePath = imageFile.getAbsolutePath();
                    if (filePath.length() > 0) {
                        linearSelectedFileContainer.setVisibility(View.VISIBLE);
                        txtSelectedFileName.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                    } else {
                        linearSelectedFileContainer.setVisibility(View.GONE);
                    }
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);

                }
                break;

            // document picker
            case 234:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> docPaths = new ArrayList<>();
                    docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                    // Every returned document overwrites filePath in turn, leaving the last one as
                    // the attachment.
                    for (int i = 0; i < docPaths.size(); i++) {
                        filePath = docPaths.get(i);
                        if (filePath.length() > 0) {
                            linearSelectedFileContainer.setVisibility(View.VISIBLE);
                            txtSelectedFileName.setText(docPaths.get(i).substring(docPaths.get(i).lastIndexOf("/") + 1));
                        } else {
                            linearSelectedFileContainer.setVisibility(View.GONE);
                        }
                        imgSelectedImage.setImageResource(R.drawable.ic_post_file);

                    }
                }

                break;
        }
        // The superclass is called for every request code after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity is closed.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initForm runs before prefilling so that setting the edit dates fires the watchers,
        // unlocking the spinners and swapping their adapters.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        setContentView(R.layout.activity_new_faculty_hrms_apply_leave);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.apply_on_behalf_of));
        initForm();


        // The edit extra switches to edit mode and fixes the staff member, dates, reason, count
        // and attachment of the existing leave.
        if (getIntent().hasExtra("FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA")) {
            editLeaveData = getIntent().getExtras().getParcelable("FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA");

            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The stored date string holds the start in characters 0-9 and the end in 14-23, and
            // both are parsed as yyyy-MM-dd.
            String dateStr = editLeaveData.getDate().substring(0, 10);
            String dateStr1 = editLeaveData.getDate().substring(14, 24);
            Date date = null;
            Date date1 = null;
            try {
                date = originalFormat.parse(dateStr);
                date1 = originalFormat.parse(dateStr1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = targetFormat.format(date);
            String formattedDate1 = targetFormat.format(date1);
            // These setText calls run both date watchers, which write a provisional count and
            // choose spinner1's option list.
            etLeaveApplyFromDate.setText(formattedDate);
            etLeaveApplyToDate.setText(formattedDate1);
            etLeaveReason.setText(editLeaveData.getReason());

            hrmsId = getIntent().getExtras().getString("hrmsID");
            txtSelectOnbehalfOf.setText(editLeaveData.getName());
            // The staff selector is disabled so an edit cannot move the leave to someone else.
            txtSelectOnbehalfOf.setEnabled(false);
            btnToggleOnbehalfOf.setEnabled(false);

            txtSelectleavereasontype.setText(editLeaveData.getLeave_reason_selected());

            onBehalfOfUserId = editLeaveData.getInstitute_user_id();
            leaveReasonId = editLeaveData.getLeave_reason_id();

            // The stored day count is set after the dates, so it replaces the value the watchers
            // computed.
            txtTotaldaysCount.setText(String.valueOf(editLeaveData.getDays()));
            editMode = 1;
            btnApply.setText(getString(R.string.EDIT));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.edit_for_leave));

            // An existing attachment is kept as its URL. Because the URL contains "http",
            // submitting uploads nothing for it, and the icon follows the file extension.
            if (editLeaveData.getAttachment().length() > 0) {
                filePath = editLeaveData.getAttachment();
                txtSelectedFileName.setText(AppUtils.getFileNameFromUrl(filePath));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);
                String extension = AppUtils.getFileExtension(filePath);
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                        extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                        || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                        || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);

                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);


                }
            } else {
                filePath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }

            // Loads that staff member's groups, jobId, reasons and leaveHrmsId, which the edit
            // submit and the to-date recalculation need.
            checkLeaveSetting(onBehalfOfUserId);
            loadLeaveReasons(onBehalfOfUserId);
        } else {
            // A new request keeps the staff selector enabled and labels the button for submitting.
            editMode = 0;
            btnApply.setText(getString(R.string.submit));
        }
        // hrmsId must be read before loadOnBehalfOfStaff below, which sends it.
        if (getIntent().hasExtra("hrmsID")) {
            hrmsId = getIntent().getExtras().getString("hrmsID");
        }

        loadOnBehalfOfStaff();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnAddEventAttachmentDocument, R.id.btnAddEventAttachmentImage, R.id.btnApply,
            R.id.imgRemoveSelectedFile, R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate})

    public void onViewClicked(View view) {
        // One handler for the attachment buttons, Apply, remove attachment and both date fields,
        // chosen by view id.
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;
            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;
            case R.id.btnApply:
                // dateSelectionState is reset to 2 so that an empty to date shows its error again.
                dateSelectionState = 2;
                if (!hasEmptyFields()) {

                    double numOfleaves = 0;
                    // The remaining balance is compared with the shown count, with empty treated
                    // as 0. For example, remaining "2" against a count of "3.5" shows the leave
                    // alert first, while equal values go straight to the confirm dialog.
                    numOfleaves = !remainingLeave.isEmpty() ? Double.parseDouble(remainingLeave) : Double.parseDouble("0");
                    double toDayCount = txtTotaldaysCount.getText().toString().isEmpty() ? Double.parseDouble("0") : Double.parseDouble(txtTotaldaysCount.getText().toString());
                    if (numOfleaves < toDayCount) {
                        showLeaveAlertDialog();
                    } else {
                        if (editMode == 1) {
                            showConfirmDialog();
                        } else {
                            showConfirmDialog();
                        }
                    }
                }
                break;
            case R.id.imgRemoveSelectedFile:
                // Clearing filePath means no attachment is sent; in edit mode this also drops the
                // stored server URL from the request.
                if (filePath.length() > 0) {
                    filePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.etLeaveApplyFromDate:
                // The state is set to 1 before the to-date field is emptied, so its watcher clears
                // the error rather than flagging it; spinner1 also returns to its first option.
                dateSelectionState = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;
            case R.id.etLeaveApplyToDate:
                // Picking the end date counts as a normal selection, so an empty result is
                // flagged.
                dateSelectionState = 2;
                showToDatePicker();
                break;
        }
    }
}
