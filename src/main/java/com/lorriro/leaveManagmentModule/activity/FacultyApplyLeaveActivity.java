/*
 * Collects a staff member's leave request and posts it to the server, either as a new leave or as
 * an edit of one passed in through the launching intent. The request covers the dates, a
 * partial-day choice, a leave group, a reason and one optional attachment. onCreate wires the
 * views through initViews, fills the form in edit mode, then loads the leave groups and the reason
 * list. After that, the spinners, date pickers and text watchers keep the day count, the
 * sub-option list and the sandwich-rule breakdown in step as input changes. Pressing apply
 * validates the form, compares the count with the remaining balance, asks for confirmation and
 * sends a multipart request through the shared Volley queue. Most state sits in fields shared by
 * these listeners, so the order in which dates and spinners are set decides what gets sent.
 */
package com.lorriro.leaveManagmentModule.activity;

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
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;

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
import com.lorriro.model.FacultyCheckSettingModel;
import com.lorriro.model.FacultyMyLeaveModel;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyApplyLeaveActivity extends BaseActivity {

    private static final String TAG = FacultyApplyLeaveActivity.class.getSimpleName();
    /**
     * onActivityResult reads the picked photo paths from the SELECTED_PHOTOS extra when a result
     * arrives under this request code.
     */
    private static final int REQUEST_CHOOSE_ATTACHMENT = 233;
    /**
     * onActivityResult reads the picked document paths from the SELECTED_DOCS extra when a result
     * arrives under this request code.
     */
    private static final int REQUEST_CHOOSE_ATTACHMENT_DOCUMENT = 234;

    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;

    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;

    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;

    @BindView(R.id.content_container)
    LinearLayout viewContainer;

    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;

    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;

    @BindView(R.id.spinnerLeaveGroup)
    AppCompatSpinner spinnerLeaveGroup;

    @BindView(R.id.spinnerReason)
    AppCompatSpinner spinnerReason;

    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;

    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;

    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;

    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;

    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;

    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;

    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;

    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;

    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;

    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;

    @BindView(R.id.tvAddEventAttachmentMaterial)
    TextView txtAddAllAttechment;

    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;

    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;

    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;

    @BindView(R.id.linearSandwichIndicatorContainer)
    LinearLayout linearSandwichContainer;

    @BindView(R.id.txtSandwichBreakupBefore)
    TextView txtSandwichBreakUpBefore;

    @BindView(R.id.txtSandwichBreakupAfter)
    TextView txtSandwichBreakUpAfter;

    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;

    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;

    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;

    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;

    @BindView(R.id.topRlContainer_no)
    RelativeLayout noConnectionContainer;

    @BindView(R.id.imgConnection_no)
    ImageView imgConnection;

    @BindView(R.id.txtConnectionTitle_no)
    TextView txtConnectionTitle;

    @BindView(R.id.tryAgain_lyt_no)
    LinearLayout lytNoConnection;

    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;

    /**
     * leaveReasons and leaveReasonNames are parallel lists. The reason spinner shows the names,
     * and its position indexes leaveReasons to find the reason id, so fetchLeaveReasons always
     * refills both together.
     */
    private ArrayList<LeaveReason.DataBean> leaveReasons = new ArrayList<>();
    private ArrayList<String> leaveReasonNames = new ArrayList<>();
    /**
     * Handed to the photo picker in uploadPhotos and replaced by the returned list in
     * onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Option labels are matched by text in updateTotalDays. Position 4 ("Start & End date") also
     * switches the sub-option key to partial2 when the leave is sent.
     */
    private ArrayList<String> partialOptions;
    private ArrayList<String> halfDayOptions;
    private ArrayList<String> durationOptions;
    private ArrayList<String> rangeOptions;
    private ArrayList<String> spinner2Items;
    private ArrayList<String> leaveGroupNames;
    /**
     * Parallel to leaveGroupNames. The leave group spinner position indexes this list to read the
     * group id and balances.
     */
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> leaveGroups;
    private ArrayAdapter partialAdapter;
    private ArrayAdapter spinner2Adapter;
    private ArrayAdapter reasonAdapter;
    private ArrayAdapter leaveGroupAdapter;

    private Calendar fromCalendar;
    private Calendar toCalendar;
    private SimpleDateFormat dateFormat;
    /**
     * Whole days between the two dates as daysBetween returns them. The displayed count adds 1
     * because both end dates are included.
     */
    private float dayDiff;
    private Uri cameraImageUri;
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;
    /**
     * Set only when the activity is launched with the FACULTY_EDIT_LEAVE_DATA extra. editLeave()
     * and showToDatePicker read it only in edit mode.
     */
    private FacultyMyLeaveModel.DataBean.AllLeaveBean editLeave;
    private FacultyCheckSettingModel checkSettingModel;
    /**
     * Filled from the check-setting response and sent as job_id with both create and edit.
     */
    String jobId = "";
    private String leaveGroupId = "";
    /**
     * remainingLeave is compared with the day count when applying and is sent as total_leave for a
     * new leave. availableLeave is sent as total_leave when editing.
     */
    private String remainingLeave = "";
    private String availableLeave;
    /**
     * selectedPartialIndex is the spinner1 position, sent as duration or partial. selectedSubIndex
     * is the spinner2 position, sent as partial1 or partial2.
     */
    private int selectedPartialIndex = 0;
    private int selectedSubIndex = 0;
    /**
     * 1 means success, 2 means the settings check was refused, and 3 means the apply request was
     * rejected. Callers set it before showResultDialog, which reads it for the colours, icon,
     * title and close action.
     */
    private int dialogType = 0;
    /**
     * 1 for editing and 0 for a new leave. onCreate always sets it before any button can be
     * pressed.
     */
    private int editMode = 1;
    /**
     * Mirrors the last spinner1 position so the date pickers can recompute the count after a date
     * changes.
     */
    private int lastPartialPosition = 0;
    private String dialogButtonText;
    /**
     * Set to 1 while the from-date is being picked, so clearing the to-date at that moment shows
     * no error. It is 2 otherwise.
     */
    int pickingDateType = 2;

    /**
     * Taken from the reasons response and passed to the sandwich-rule API. It stays 0 until that
     * response arrives.
     */
    private int hrmsId = 0;
    private int selectedReasonId = 0;
    /**
     * JSON of the last successful sandwich-rule data, sent as sandwitch_leave_details. It is empty
     * until the first successful call.
     */
    private String sandwichDetails = "";

    /**
     * Holds a local file path or, in edit mode, the existing attachment reference from the server.
     * An empty value means no attachment, and a value containing "http" is never uploaded again.
     */
    private String attachmentPath = "";

    /**
     * Creates a new leave. It builds at most one upload file, fills the parameters from fields and
     * views, and posts a multipart request. Status 0 shows the success dialog; any other status
     * shows the already-applied dialog with the server's message; a network error shows the retry
     * layout.
     */
    private void submitLeave() {
        // When offline, only the retry layout is shown. Its click handler reloads settings and
        // reasons rather than resubmitting, so the user must press apply again.
        if (!CommonUtils.checkNetworkConnected(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        File[] uploadFiles = new File[0];

        if (attachmentPath.length() > 0) {
            // A path containing "http" is the attachment already stored with an edited leave, so
            // no file part is sent for it.
            if (attachmentPath.contains("http")) {
                uploadFiles = new File[0];
            } else {
                try {
                    // The one-slot array is created before the file is prepared. If anything
                    // inside throws, the exception is printed, an error is shown and nothing is
                    // sent.
                    uploadFiles = new File[1];
                    File file = new File(attachmentPath);

                    // Images are compressed to JPEG before upload; other files are sent as they are.
                    String extension = AppUtils.getFileExtension(attachmentPath);
                    // Only these image extensions take the conversion path. Anything else, such as
                    // a pdf, is attached as it stands.
                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");
                        uploadFiles[0] = compressor.compressToFile(file);
                    } else {
                        uploadFiles[0] = file;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showGenericError();
                    return;
                }

            }
        } else {
            uploadFiles = new File[0];
        }
        // The form stays hidden behind the progress bar until one of the callbacks restores it.
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // total_leave carries the remaining balance of the selected leave group.
        params.put("total_leave", remainingLeave);
        // no_of_leave is whatever text the count view holds, for example "3.5". This is either the
        // local calculation or the server's sandwich-rule figure if that response arrived last.
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroupId);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + selectedReasonId);
        params.put("sandwitch_leave_details", sandwichDetails);

        // A same-day leave sends the spinner1 position under duration, indexing Full Day, First
        // Half and Second Half; for example, the same date with "Second Half" sends duration=2. A
        // multi-day leave sends it under partial.
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(selectedPartialIndex));
        } else {
            params.put("partial", String.valueOf(selectedPartialIndex));
        }

        // Position 4 is "Start & End date", whose sub-spinner holds the four range options, so its
        // position goes under partial2. For example, partial=4 with partial2=1 is "Start Date-1st
        // Half,End Date-2nd Half". Every other choice sends partial1, even while spinner2 is
        // hidden.
        if (selectedPartialIndex == 4) {
            params.put("partial2", String.valueOf(selectedSubIndex));
        } else {
            params.put("partial1", String.valueOf(selectedSubIndex));
        }


        String urlLog = "callWebserviceApplyleave:url>>" + "https://campus.example/api/faculty_leave/create";
        String paramsLog = "callWebserviceApplyleave:params>>" + params;

        Request<JSONObject> request = new MultipartRequestJson("https://campus.example/api/faculty_leave/create", new com.android.volley.Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                String responseLog = "onResponse: >>" + response.toString();

                // Status 0 is success. The toast and the success dialog both show the server
                // message, and the dialog's button returns to the leave list.
                if (response.optInt("status") == 0) {

                    dialogType = 1;
                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    lytNoConnection.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);
                    showResultDialog(response.optString("msg"));

                } else {

                    // Any non-zero status is shown in the already-applied style, and closing that
                    // dialog leaves the user on the filled form.
                    dialogType = 3;
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);
                    lytNoConnection.setVisibility(View.GONE);
                    showResultDialog(response.optString("msg"));

                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                // On a transport error the form is hidden and the retry layout switches to the
                // error icon and a "Network Error" title.
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");

                String errorLog = "Error" + error.getMessage();
            }


        }, uploadFiles, params, "attachment[]");
        // A 20-second timeout with zero retries, so a timed-out upload reports an error once
        // instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyApplyLeave");

    }

    /**
     * Loads the reason list for the current user and silently does nothing when offline. On status
     * 0 it replaces both reason lists and stores hrmsId. Failures go to AppUtils.handleError after
     * the progress dialog is hidden.
     */
    private void fetchLeaveReasons() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();
        ApiClient.getApiInterface().fetchLeaveReason(AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {

                hideProgressDialog();
                if (response == null) return;

                LeaveReason data = response.body();
                if (data != null && data.getStatus() == 0) {
                    leaveReasons.clear();
                    leaveReasons.addAll(data.getData());

                    leaveReasonNames.clear();
                    for (int i = 0; i < leaveReasons.size(); i++) {
                        leaveReasonNames.add(leaveReasons.get(i).getReason_name());
                    }

                    // fetchSandwichRule sends this id. Any sandwich request made before this
                    // response arrives sends "0".
                    hrmsId = data.getHrms_id();

                    // The adapter wraps leaveReasonNames itself, so notifying it is enough to show
                    // the refreshed names.
                    reasonAdapter.notifyDataSetChanged();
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
     * Asks the server how many days the chosen range counts once the sandwich rule is applied. It
     * sends the user, institute, hrmsId, both date texts and the spinner1 position.
     * updateTotalDays and every visible spinner2 change call it, so each such change issues a
     * request.
     */
    private void fetchSandwichRule() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();

        // Only the spinner1 position is sent; the spinner2 choice is not part of this request.
        int nGetSpinner2Index = selectedPartialIndex;

        ApiClient.getApiInterface().fetchSandwichRule(AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getInstituteId(), "" + hrmsId, etLeaveApplyFromDate.getText().toString(),
                etLeaveApplyToDate.getText().toString(), "" + nGetSpinner2Index).enqueue(new Callback<SandwichRuleAPI>() {
            @Override
            public void onResponse(Call<SandwichRuleAPI> call, Response<SandwichRuleAPI> response) {
                hideProgressDialog();
                if (response == null) return;
                SandwichRuleAPI data = response.body();
                if (data == null) {
                    AppUtils.showGenericError();
                    return;
                }

                if (data.getStatus() == 0) {

                    // The server's filtered count replaces the locally computed value when the
                    // response arrives. The local figure is shown until then.
                    txtTotaldaysCount.setText("" + data.getData().getTotal_applied_days_after_filter());

                    // The whole data block is kept as JSON so that submitLeave and editLeave can
                    // forward it unchanged.
                    sandwichDetails = new Gson().toJson(data.getData());

                    if (data.getData().getSandwitch_applied() == 1) {

                        // The "before" entries are joined with commas; for example, two entries A
                        // and B give "Before : A,B". An empty list hides the line.
                        if (data.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder content = new StringBuilder();
                            for (int i = 0; i < data.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                content.append(data.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != data.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
                                    content.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + content.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }

                        // The "after" entries follow the same rule as the "before" ones, each line
                        // shown or hidden on its own.
                        if (data.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder content = new StringBuilder();
                            for (int i = 0; i < data.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                content.append(data.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != data.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
                                    content.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + content.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }

                        // The breakdown container is shown only when sandwitch_applied is 1, and
                        // otherwise hidden.
                        linearSandwichContainer.setVisibility(View.VISIBLE);

                    } else {
                        linearSandwichContainer.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<SandwichRuleAPI> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });

    }


    /**
     * Loads the job id and the leave groups for the current user and year. A refused request shows
     * the settings-warning dialog, whose button leaves for the leave list. A missing group list
     * also returns to the list, with a toast.
     */
    private void fetchLeaveSettings() {

        // Set before the request is sent, so the non-zero-status branch below opens the dialog in
        // its settings-warning style.
        dialogType = 2;
        if (!CommonUtils.checkNetworkConnected(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);


        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());

        AppUtils.logRequest(TAG, "https://campus.example/api/faculty_leave/check_setting", params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://campus.example/api/faculty_leave/check_setting",
                params,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        String responseLog = "callWebServiceInquiryDetails : onResponse: >> " + response.toString();

                        if (response.optInt("status") == 0) {
                            Gson gson = new Gson();

                            // The full response is parsed into the model, which is kept in
                            // checkSettingModel.
                            checkSettingModel = gson.fromJson(response.toString(), FacultyCheckSettingModel.class);
                            jobId = String.valueOf(checkSettingModel.getData().getJob_id());

                            // A null group list means no leave group is configured. The user is
                            // sent back to the leave list and this screen finishes.
                            if (checkSettingModel.getData().getAll_leave() == null) {

                                Toast.makeText(mContext, "Leave Group Not Found plz set it first", Toast.LENGTH_SHORT).show();
                                Intent mIntent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                                startActivity(mIntent);
                                finish();

                            } else {

                                if (checkSettingModel.getData().getAll_leave().size() > 0) {
                                    // Groups are appended to leaveGroups, while the name list is
                                    // cleared and rebuilt, dropping the ten placeholder names
                                    // added in initViews.
                                    leaveGroups.addAll(checkSettingModel.getData().getAll_leave());
                                }

                                leaveGroupNames.clear();

                                for (int i = 0; i < checkSettingModel.getData().getAll_leave().size(); i++) {

                                    String nameLog = "onResponse: ============ name == " + checkSettingModel.getData().getAll_leave().get(i).getName();
                                    leaveGroupNames.add(checkSettingModel.getData().getAll_leave().get(i).getName());
                                }

                                leaveGroupAdapter.notifyDataSetChanged();
                                lytNoConnection.setVisibility(View.GONE);
                                progressbar.setVisibility(View.GONE);
                                viewContainer.setVisibility(View.VISIBLE);

                            }

                        } else {

                            // The form stays hidden, and the message is shown in the
                            // settings-warning style because dialogType was set to 2 at the start.
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.GONE);
                            lytNoConnection.setVisibility(View.GONE);
                            showResultDialog(response.optString("msg"));
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressbar.setVisibility(View.GONE);
                        viewContainer.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.VISIBLE);
                        imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                        txtConnectionTitle.setText("Network Error");

                        String errorLog = "Error" + error.getMessage();

                    }
                });


        // A 300-second timeout with up to two retries, unlike the single-attempt upload requests.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyLeaveManagementCheckSetting");
    }

    /**
     * Sends the edited leave with the same file handling and parameters as submitLeave, plus
     * leave_id, to the edit endpoint. It uses a modal ProgressDialog and leaves the form visible.
     * Status 0 returns to the leave list, status 1 only shows a toast, and being offline returns
     * without any message.
     */
    private void editLeave() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        File[] uploadFiles = null;

        // Uses the same "http" check and image-extension handling as submitLeave.
        if (attachmentPath.length() > 0) {
            if (attachmentPath.contains("http")) {
                uploadFiles = new File[0];
            } else {
                try {
                    uploadFiles = new File[1];
                    File file = new File(attachmentPath);
                    String extension = AppUtils.getFileExtension(attachmentPath);
                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");
                        uploadFiles[0] = compressor.compressToFile(file);
                    } else {
                        uploadFiles[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showGenericError();
                    return;
                }
            }
        } else {
            uploadFiles = new File[0];
        }
        final ProgressDialog progress = AppUtils.showProgressDialog(mActivity, getString(R.string.loading));
        progress.show();

        Map<String, String> params = new HashMap<>();
        // editMode is 1 only when onCreate found the edit extra, so editLeave is set whenever this
        // runs.
        params.put("leave_id", String.valueOf(editLeave.getId()));
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // Unlike submitLeave, total_leave here carries availableLeave of the selected group.
        params.put("total_leave", availableLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroupId);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + selectedReasonId);
        params.put("sandwitch_leave_details", sandwichDetails);

        // Uses the same duration/partial and partial1/partial2 key choice as submitLeave.
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(selectedPartialIndex));
        } else {
            params.put("partial", String.valueOf(selectedPartialIndex));
        }

        if (selectedPartialIndex == 4) {
            params.put("partial2", String.valueOf(selectedSubIndex));
        } else {
            params.put("partial1", String.valueOf(selectedSubIndex));
        }

        String urlLog = "callWebserviceFacultyEditleave:url>>" + "https://campus.example/api/faculty_leave/edit";
        String paramsLog = "callWebserviceFacultyEditleave:params>>" + params;

        Request<JSONObject> request = new MultipartRequestJson("https://campus.example/api/faculty_leave/edit", new com.android.volley.Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                String responseLog = "onResponse: >>" + response.toString();

                if (progress.isShowing()) {
                    progress.dismiss();
                }

                // Status 1 shows the server message and keeps the user on the form.
                if (response.optInt("status") == 1) {

                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();

                } else if (response.optInt("status") == 0) {

                    // Status 0 is success: the message is shown and the leave list is opened in
                    // place of this screen.
                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {

                // On a transport error only the progress dialog is closed, and no message is
                // shown.
                if (progress.isShowing()) {
                    progress.dismiss();
                }
                String errorLog = "Error" + error.getMessage();
            }


        }, uploadFiles, params, "attachment[]");
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callwebServiceFacultyEditLeave");

    }

    /**
     * Converts density-independent pixels to pixels for the current display, as the
     * keyboard-detection threshold needs.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Parses two yyyy-MM-dd strings and returns the whole days between them; for example, a start
     * and end one week apart give 7. Callers add 1 to count both ends. If either string fails to
     * parse, for instance an empty to-date, the exception is printed and 0 is returned.
     */
    public static float daysBetween(String startDate, String endDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        float daysBetween = 0;

        Date nStartDate = null, nEndDate = null;
        try {

            nStartDate = sdf.parse(startDate);
            nEndDate = sdf.parse(endDate);

            long Diff = nEndDate.getTime() - nStartDate.getTime();

            // The difference is rounded to whole days before being stored as a float, so an hour
            // gained or lost to daylight saving does not change the count.
            daysBetween = Math.round(Diff / (24d * 60 * 60 * 1000));


        } catch (ParseException e) {
            e.printStackTrace();
        }


        return daysBetween;
    }

    /**
     * Binds the views, builds the option lists and adapters, and attaches every listener. onCreate
     * runs it before filling an edited leave, so the text watchers are already active when the
     * stored dates are set.
     */
    private void initViews() {
        ButterKnife.bind(this);

        // These labels are compared by text in updateTotalDays, so renaming one changes how the
        // count is computed.
        partialOptions = new ArrayList<>();
        partialOptions.add("None");
        partialOptions.add("All");
        partialOptions.add("Start date");
        partialOptions.add("End date");
        partialOptions.add("Start & End date");

        halfDayOptions = new ArrayList<>();
        halfDayOptions.add("First Half");
        halfDayOptions.add("Second Half");

        // Used by spinner1 when both dates are the same day.
        durationOptions = new ArrayList<>();
        durationOptions.add("Full Day");
        durationOptions.add("First Half");
        durationOptions.add("Second Half");


        // The order matters: positions 0 to 3 are sent as partial2 when spinner1 is on "Start &
        // End date".
        rangeOptions = new ArrayList<>();
        rangeOptions.add("Start Date-1st Half,End Date-1st Half");
        rangeOptions.add("Start Date-1st Half,End Date-2nd Half");
        rangeOptions.add("Start Date-2nd Half,End Date-1st Half");
        rangeOptions.add("Start Date-2nd Half,End Date-2nd Half");
        spinner2Items = new ArrayList<>();

        leaveGroups = new ArrayList<>();

        leaveGroupNames = new ArrayList();

        // Placeholder names, cleared and replaced once fetchLeaveSettings succeeds.
        for (int i = 0; i < 10; i++) {
            leaveGroupNames.add("Sick Leave " + String.valueOf(i));
        }

        // TYPE_NULL keeps the soft keyboard away, so dates can only come from the pickers opened
        // in onViewClicked.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();
        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();
        // spinner1 stays disabled and spinner2 hidden until a to-date exists; the to-date watcher
        // enables them.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);
        // The to-date field stays disabled until the from-date watcher sees text.
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);

        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
            partialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, durationOptions);
            partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(partialAdapter);

        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            partialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, partialOptions);
            partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(partialAdapter);

        }

        // spinner1 starts on the partialOptions adapter, whatever the branch above chose. The
        // to-date watcher later swaps adapters to match the dates.
        partialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, partialOptions);
        partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(partialAdapter);

        // spinner2Items stays empty until updateTotalDays fills it with half-day or range options.
        spinner2Adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinner2Items);
        spinner2Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(spinner2Adapter);

        reasonAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, leaveReasonNames);
        reasonAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerReason.setAdapter(reasonAdapter);

        leaveGroupAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, leaveGroupNames);
        leaveGroupAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerLeaveGroup.setAdapter(leaveGroupAdapter);

        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The position indexes leaveReasons, which is parallel to the names shown in the
                // spinner.
                selectedReasonId = leaveReasons.get(i).getId();
                String selectionLog = "onItemClick: intSelectedReasonId >> " + selectedReasonId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // lastPartialPosition lets the date pickers recompute later, while
                // selectedPartialIndex is the value sent to the server.
                lastPartialPosition = i;
                selectedPartialIndex = i;

                // The count is recomputed only when both dates are present, and cleared otherwise.
                if (!etLeaveApplyFromDate.getText().toString().isEmpty() && !etLeaveApplyToDate.getText().toString().isEmpty()) {
                    updateTotalDays(lastPartialPosition);
                } else {
                    txtTotaldaysCount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The sub-index is always recorded, but the sandwich rule is fetched again only
                // while spinner2 is visible.
                selectedSubIndex = i;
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a group sets the three fields used when comparing the balance and when
                // sending.
                if (i >= leaveGroups.size()) {
                    return;
                }
                leaveGroupId = String.valueOf(leaveGroups.get(i).getJob_category_id());
                availableLeave = String.valueOf(leaveGroups.get(i).getAvailbleLeave());
                remainingLeave = String.valueOf(leaveGroups.get(i).getRemainingLeave());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Locale.US keeps the digits and separators in the same yyyy-MM-dd form that daysBetween
        // parses and the server receives.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (pickingDateType == 1) {
            etLeaveApplyToDate.setError(null);
        }

        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The to-date field is enabled exactly while the from-date has text.
                if (s.length() == 0) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);
                } else {
                    txtLeaveApplyFromDate.setError(null);
                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }

                // When the from-date changes, the count is recomputed. With no to-date yet,
                // daysBetween returns 0 and "1.0" is shown.
                if (s.length() > 0) {
                    dayDiff = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayDiff + 1));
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
                // An empty to-date disables spinner1 and hides spinner2. The "select to date"
                // error is skipped when the field was cleared by a from-date click
                // (pickingDateType 1).
                if (s.length() == 0) {
                    if (pickingDateType == 1) {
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

                    if (partialOptions.get(0).equalsIgnoreCase("None")) {
                        textspinner2.setVisibility(View.INVISIBLE);
                    } else {
                        textspinner2.setVisibility(View.VISIBLE);
                    }

                    spinner2.setVisibility(View.VISIBLE);
                }

                if (s.length() > 0) {
                    dayDiff = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayDiff + 1));
                }
                // Equal dates give spinner1 the Full Day/First Half/Second Half list under the
                // duration title; otherwise it gets the partial list. A new adapter is created on
                // every to-date change.
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    partialAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, durationOptions);
                    partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(partialAdapter);

                } else {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
                    partialAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, partialOptions);
                    partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(partialAdapter);

                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLeaveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only clears the reason error while typing. validateInputs sets it again if
                // the field is empty on apply.
                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Scrolls to the bottom while the soft keyboard is open.
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A gap of more than 200dp between the root view and the container is taken as the
                // keyboard being open. Converting through dpToPx keeps that threshold the same
                // across screen densities.
                if (mainContainer.getRootView().getHeight() - mainContainer.getHeight() > dpToPx(mActivity, 200)) {
                    scrollContainer.setSmoothScrollingEnabled(true);
                    scrollContainer.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });

        // The count starts blank until both dates are chosen.
        txtTotaldaysCount.setText("");

        lytNoConnection.setVisibility(View.GONE);
        // Retry reloads both the settings and the reasons, then the callbacks restore the form.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);

                fetchLeaveSettings();
                fetchLeaveReasons();

            }
        });

    }

    /**
     * Returns true when the form is invalid. Errors are set or cleared on all three fields on
     * every call, so every missing field is flagged at once.
     */
    private boolean validateInputs() {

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

        return (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty());
    }

    /**
     * Starts an asynchronous sandwich-rule fetch, then computes a local count from the
     * partialOptions label at nPostion and fills spinner2. With dates three days apart: "None"
     * gives 4.0, "All" 2.0, "Start date" 3.5 and "Start & End date" 3.0. The position is always
     * read from partialOptions, so on a same-day leave "First Half" (position 1) matches "All" and
     * gives (0+1)/2 = 0.5.
     */
    private void updateTotalDays(int nPostion) {
        fetchSandwichRule();
        // The sub-spinner is shown only for a multi-day range with a partial choice other than
        // "None"; otherwise the count is the inclusive day total.
        if (!partialOptions.get(nPostion).equalsIgnoreCase("None") && !etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.VISIBLE);
        } else {
            textspinner2.setVisibility(View.GONE);
            dayDiff = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayDiff + 1));
        }
        // Every day is a half day, so the inclusive total is halved; for example, 4 days become
        // 2.0.
        if (partialOptions.get(nPostion).equalsIgnoreCase("All")) {
            spinner2Items.clear();
            spinner2Items.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayDiff = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayDiff + 1) / 2));
        }
        // One end is a half day, so half a day is taken off; for example, 4 days become 3.5.
        if (partialOptions.get(nPostion).equalsIgnoreCase("Start date") || partialOptions.get(nPostion).equalsIgnoreCase("End date")) {
            spinner2Items.clear();
            spinner2Items.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayDiff = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayDiff + 1 - 0.5));
        }
        // Both ends are half days, so two halves come off the inclusive total, which equals
        // dayDiff; for example, 4 days become 3.0.
        if (partialOptions.get(nPostion).equalsIgnoreCase("Start & End date")) {
            spinner2Items.clear();
            spinner2Items.addAll(rangeOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayDiff = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayDiff));
        }
    }

    /**
     * Asks for confirmation and then calls editLeave in edit mode or submitLeave for a new leave.
     * The title, message and button text follow editMode.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);

        if (editMode == 1) {
            dialog.setTitle(getString(R.string.confirmEdit));
            dialog.setMessage(getString(R.string.confirmEditMessage));
            dialogButtonText = getString(R.string.EDIT);

        } else {
            dialog.setTitle(getString(R.string.confirmApply));
            dialog.setMessage(getString(R.string.confirmApplyMessage));
            dialogButtonText = getString(R.string.SUBMIT);
        }

        dialog.setPositiveButton(dialogButtonText, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {

                if (editMode == 1) {
                    editLeave();
                } else {
                    submitLeave();
                }
            }
        });

        dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = dialog.create();

        alertDialog.show();
    }

    /**
     * Shows the custom result dialog styled by dialogType, which callers must set first. The close
     * button navigates according to the same value.
     */
    private void showResultDialog(String strMsg) {

        final Dialog dialogWarning = new Dialog(this);
        dialogWarning.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWarning.setContentView(R.layout.faculty_leave_dialog_warning);
        dialogWarning.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogWarning.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txtTitle = dialogWarning.findViewById(R.id.title);
        TextView txtContent = dialogWarning.findViewById(R.id.content);
        LinearLayout iconBG = dialogWarning.findViewById(R.id.iconBG);
        ImageView imgIcon = dialogWarning.findViewById(R.id.icon);
        AppCompatButton btClose = dialogWarning.findViewById(R.id.bt_close);

        if (dialogType == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btClose.setBackgroundResource(R.drawable.btn_rounded_green);
            imgIcon.setImageResource(R.drawable.action_done_success);
            txtTitle.setText(getResources().getString(R.string.success));
        } else if (dialogType == 2) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btClose.setBackgroundResource(R.drawable.btn_rounded_red);
            imgIcon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            txtTitle.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (dialogType == 3) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btClose.setBackgroundResource(R.drawable.btn_rounded_red);
            imgIcon.setImageResource(R.drawable.faculty_already_register);
            txtTitle.setText(getResources().getString(R.string.alredy_appiled));
        }

        txtContent.setText(strMsg);

        AppCompatButton dialogButton = dialogWarning.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Success (1) and settings refusal (2) leave for the leave list. Rejection (3)
                // only closes the dialog and leaves the form as it was.
                if (dialogType == 1) {
                    dialogWarning.dismiss();
                    Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (dialogType == 2) {
                    dialogWarning.dismiss();
                    Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (dialogType == 3) {
                    dialogWarning.dismiss();
                }

            }
        });

        dialogWarning.show();
        // The wrap-content size is applied to the window once the dialog is showing.
        dialogWarning.getWindow().setAttributes(lp);
    }

    /**
     * Opens a date picker at today that cannot go back before now. On selection it stores
     * fromCalendar and writes the date, which fires the from-date watcher. It recomputes only if a
     * to-date exists, which is not the case when opened from onViewClicked, because that clears
     * the to-date first.
     */
    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar calendar = Calendar.getInstance();
        fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, dayOfMonth);

                fromCalendar = newDate;
                etLeaveApplyFromDate.setText(dateFormat.format(newDate.getTime()));

                if (!etLeaveApplyFromDate.getText().toString().isEmpty() && !etLeaveApplyToDate.getText().toString().isEmpty()) {
                    updateTotalDays(lastPartialPosition);
                } else {
                    txtTotaldaysCount.setText("");
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        fromDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());

        // Any earlier to-date calendar is cleared because a new from-date invalidates it.
        if (toCalendar != null) {
            txtTotaldaysCount.setText("");
            toCalendar.clear();
        }

        fromDatePicker.show();
    }

    /**
     * Warns that the count exceeds the remaining balance. Its OK button opens the usual
     * confirmation dialog, so the user confirms twice before sending.
     */
    private void showLeaveAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);

        dialog.setTitle(getString(R.string.leaveAlert));
        dialog.setMessage(getString(R.string.leaveAlertMessage));
        dialogButtonText = getString(R.string.OK);

        dialog.setPositiveButton(dialogButtonText, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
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

        AlertDialog alertDialog = dialog.create();

        alertDialog.show();
    }

    /**
     * Opens the to-date picker with its minimum set to the from-date. In edit mode, before any
     * from-date is picked, fromCalendar is rebuilt from the stored start date so the minimum still
     * applies.
     */
    private void showToDatePicker() {
        if (editMode == 1 && fromCalendar == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date fd = null;
            try {
                fd = sdf.parse(editLeave.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(fd);
            fromCalendar = cal;
        }

        Calendar calendar = Calendar.getInstance();
        toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, dayOfMonth);

                toCalendar = newDate;
                etLeaveApplyToDate.setText(dateFormat.format(newDate.getTime()));
                // The count is always recomputed here, since the to-date field is enabled only
                // after a from-date exists.
                updateTotalDays(lastPartialPosition);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (fromCalendar != null) {
            toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        }

        toDatePicker.show();
    }

    /**
     * Guesses the MIME type from the file name alone and returns true when it starts with "image".
     * An unknown extension gives null and so false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * onActivityResult reads document selections from the SELECTED_DOCS extra under
     * REQUEST_CHOOSE_ATTACHMENT_DOCUMENT and keeps the last path.
     */
    private void uploadDocument() {
        FilePickerBuilder pickerBuilder = FilePickerBuilder.getInstance();
        pickerBuilder.setMaxCount(1);
        pickerBuilder.setSelectedFiles(new ArrayList<>());
        pickerBuilder.setActivityTheme(R.style.FilePickerTheme);
        pickerBuilder.pickFile(this);

    }

    private void uploadPhotos() {
        // The list is emptied before being passed on, so an earlier selection is not carried into
        // the new pick.
        selectedPhotos.clear();
        FilePickerBuilder pickerBuilder = FilePickerBuilder.getInstance();
        pickerBuilder.setMaxCount(1);
        pickerBuilder.setSelectedFiles(selectedPhotos);
        pickerBuilder.setActivityTheme(R.style.FilePickerTheme);
        pickerBuilder.enableCameraSupport(false);
        pickerBuilder.pickPhoto(FacultyApplyLeaveActivity.this);
    }

    /**
     * Offers camera, gallery or cancel, using photo or video wording according to IsPhoto. Within
     * this activity it is only called with true.
     */
    public void imageUploadDialog(Boolean IsPhoto) {
        final CharSequence[] items;

        if (IsPhoto) {
            items = new CharSequence[]
                    {getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            items = new CharSequence[]
                    {getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FacultyApplyLeaveActivity.this);
        if (IsPhoto) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The camera branch is matched on this literal text, so it runs only when
                // R.string.take_photo resolves to exactly "Take Photo".
                if (items[which].equals("Take Photo")) {
                    File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
                    File file = new File(path, System.currentTimeMillis() + "_leave.jpg");
                    // The target URI is kept in a field because onActivityResult reads the
                    // captured file path from it, not from the result intent.
                    cameraImageUri = Uri.fromFile(file);

                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FacultyApplyLeaveActivity.this, getPackageName() + ".provider", file));
                    // Request code 2 is the one onActivityResult handles as a camera capture.
                    startActivityForResult(Intent.createChooser(intent, "Select Camera Picture"), 2);

                } else if (items[which].equals(getString(R.string.take_video))) {
                    Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 4);


                } else if (items[which].equals(getString(R.string.choose_from_gallery))) {

                    if (IsPhoto) {
                        uploadPhotos();
                    } else {
                        // ACTION_OPEN_DOCUMENT exists from API level 19, so older devices use
                        // ACTION_GET_CONTENT.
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


                } else if (items[which].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * Turns a camera, photo or document result into attachmentPath and shows its file name and an
     * icon. Only one path is kept, so a later pick replaces an earlier one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {

                // The captured file is found through the URI saved before launching the camera.
                File sdFile = new File(cameraImageUri.getPath());
                attachmentPath = sdFile.getAbsolutePath();
                if (attachmentPath.length() > 0) {
                    linearSelectedFileContainer.setVisibility(View.VISIBLE);
                    txtSelectedFileName.setText(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                } else {
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);

                String resultLog = "onActivityResult: CAMERA >> " + attachmentPath;
            }
        } else if (requestCode == REQUEST_CHOOSE_ATTACHMENT) {

            if (resultCode == RESULT_OK) {

                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");


                if (selectedPhotos != null && selectedPhotos.size() > 0) {

                    // Paths that are not images are skipped, and the last image path in the list
                    // is the one kept.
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

                            String resultLog = "onActivityResult: PHOTO >> " + attachmentPath;
                        }

                    }

                } else {

                    Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                }

            }

        } else if (requestCode == REQUEST_CHOOSE_ATTACHMENT_DOCUMENT) {

            if (resultCode == RESULT_OK && data != null) {

                List<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");

                // Each path overwrites the previous one, so the last document listed becomes the
                // attachment.
                for (int i = 0; i < docPaths.size(); i++) {
                    attachmentPath = docPaths.get(i);

                    if (attachmentPath.length() > 0) {
                        linearSelectedFileContainer.setVisibility(View.VISIBLE);
                        txtSelectedFileName.setText(docPaths.get(i).substring(docPaths.get(i).lastIndexOf("/") + 1));
                    } else {
                        linearSelectedFileContainer.setVisibility(View.GONE);
                    }
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);

                    String resultLog = "onActivityResult: DOC >> " + attachmentPath;

                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the leave list is started explicitly so the user lands
        // there.
        super.onBackPressed();
        startActivity(new Intent(mActivity, FacultyMyLeaveActivity.class));
        finish();
    }

    /**
     * Sets up the screen, fills the form from the edit extra when present, and then starts loading
     * settings and reasons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        setContentView(R.layout.activity_faculty_apply_leave);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        initViews();

        // In edit mode the to-date is set before the from-date, so the to-date watcher first sees
        // an empty from-date and shows "1.0". The from-date watcher then recomputes the count from
        // both dates.
        if (getIntent().hasExtra("FACULTY_EDIT_LEAVE_DATA")) {

            editLeave = (FacultyMyLeaveModel.DataBean.AllLeaveBean) getIntent().getExtras().getParcelable("FACULTY_EDIT_LEAVE_DATA");
            etLeaveApplyToDate.setText(editLeave.getEnd_date().toString());
            etLeaveApplyFromDate.setText(editLeave.getStart_date().toString());
            etLeaveReason.setText(editLeave.getLeave_reason());
            // The stored day count replaces whatever the watchers computed from the dates.
            txtTotaldaysCount.setText(String.valueOf(editLeave.getDays()));
            editMode = 1;
            // Left null so showToDatePicker rebuilds the minimum date from the stored start date.
            fromCalendar = null;
            btnApply.setText(getString(R.string.EDIT));

            if (editLeave.getAttachment().length() > 0) {
                // The existing attachment reference is kept as it is. submitLeave and editLeave
                // send no file for a value containing "http".
                attachmentPath = editLeave.getAttachment();
                txtSelectedFileName.setText(AppUtils.getFileNameFromUrl(editLeave.getAttachment()));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);
                String extension = AppUtils.getFileExtension(attachmentPath);
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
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

        // The two loads run independently, and each restores its own part of the screen when it
        // returns.
        fetchLeaveSettings();
        fetchLeaveReasons();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(mActivity, FacultyMyLeaveActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the apply button, both attachment buttons, both date fields and removal of the
     * selected file.
     */
    @OnClick({R.id.btnApply, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument, R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.imgRemoveSelectedFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApply:
                pickingDateType = 2;

                // validateInputs returns true when a required field is empty, and the errors are
                // already shown.
                if (validateInputs()) {
                    return;
                }

                // An empty count is treated as 0; otherwise the displayed text, for example "3.5",
                // is parsed.
                double totalNumOfLeaves = txtTotaldaysCount.getText().toString().isEmpty() ? 0.0 : Double.parseDouble(txtTotaldaysCount.getText().toString());
                // This local holds remainingLeave, not the field with the same name. For example,
                // a remaining balance of "2" against a count of "3.5" leads to the over-balance
                // warning first.
                double availableLeave = remainingLeave.isEmpty() ? 0.0 : Double.parseDouble(remainingLeave);

                if (availableLeave < totalNumOfLeaves) {
                    showLeaveAlertDialog();
                } else {
                    if (editMode == 1) {
                        showConfirmDialog();
                    } else {
                        showConfirmDialog();
                    }
                }
                break;
            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;
            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;
            case R.id.etLeaveApplyFromDate:
                pickingDateType = 1;
                // Picking a new from-date clears the to-date and resets spinner1 to position 0, so
                // the range and partial choice must be chosen again.
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;
            case R.id.etLeaveApplyToDate:
                pickingDateType = 2;
                showToDatePicker();
                break;
            case R.id.imgRemoveSelectedFile:

                // Removing the file only clears the path and hides the row. For an edited leave,
                // the next save then sends no attachment.
                if (attachmentPath.length() > 0) {
                    attachmentPath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }

                break;
        }
    }
}
