package com.lorriro.facultyLeaveManagementNew.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.facultyLeaveManagementNew.FacultyHrmsApplyLeaveLwpPopup;
import com.lorriro.facultyLeaveManagementNew.LwpSelectionListener;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.lorriro.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.lorriro.model.FacultyCheckSettingModel;
import com.lorriro.model.LeaveReason;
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

/**
 * Relies on BaseActivity for mActivity, mContext and the showProgressDialog and hideProgressDialog
 * calls used by the network helpers, since none of these are declared here.
 */
public class NewFacultyHrmsApplyLeaveActivity extends BaseActivity {

    /**
     * Log tag handed to AppUtils.logRequest when the check-setting request is built.
     */
    private static final String TAG = com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.class.getSimpleName();

    /**
     * The bound views below are injected by ButterKnife.bind in onCreate, so they are null until
     * that call; setupViews and everything after it depend on that order.
     */
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;

    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;

    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;

    @BindView(R.id.et_leaveReason)
    EditText etLeaveReason;

    /**
     * First selector; its position becomes durationSelection and is used as an index into
     * partialOptions by updateDayCount. Its adapter is swapped between the single-day duration
     * list and the multi-day partial list whenever the end date text changes.
     */
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;

    /**
     * Second selector, filled by updateDayCount with half-day choices or start/end combinations;
     * its position becomes partialSelection.
     */
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;

    @BindView(R.id.text_spinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.text_spinner2)
    TextInputLayout textspinner2;

    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.ll_spinnerPartial)
    LinearLayout llspinnerPartial;

    @BindView(R.id.linear_SelectedFileContainer)
    LinearLayout linearSelectedFileContainer;

    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;

    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;

    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;

    @BindView(R.id.main_container)
    RelativeLayout mainContainer;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;

    @BindView(R.id.txt_partialTitle)
    TextView txtPartialTitle;

    /**
     * Shows the requested day count; its text is read back as no_of_leave and compared with the
     * remaining balance on apply, so whatever last wrote it, the local estimate or the server
     * total, is what is checked and sent.
     */
    @BindView(R.id.txt_totaldaysCount)
    TextView txtTotaldaysCount;

    @BindView(R.id.ll_AddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;

    @BindView(R.id.txt_addAllAttechment)
    TextView txtAddAllAttechment;

    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;

    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;

    @BindView(R.id.img_connection)
    ImageView imgConnection;

    @BindView(R.id.txt_connection_title)
    TextView txtConnectionTitle;

    /**
     * Holds the before and after sandwich breakup lines; shown only when a sandwich-rule response
     * reports that the rule applied.
     */
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;

    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;

    @BindView(R.id.rv_selectLeaveGroup)
    RecyclerView rvSelectLeaveGroup;

    @BindView(R.id.rv_selectleavereasontype)
    RecyclerView rvSelectleavereasontype;

    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;

    @BindView(R.id.btnToggleLeaveGroup)
    ImageView btnToggleLeaveGroup;

    @BindView(R.id.btnToggleleavereasontype)
    ImageView btnToggleleavereasontype;

    @BindView(R.id.ll_expandLeaveGroup)
    LinearLayout llExpandLeaveGroup;

    @BindView(R.id.ll_expandleavereasontype)
    LinearLayout llExpandleavereasontype;

    @BindView(R.id.card_selectLeaveGroup)
    CardView cardSelectLeaveGroup;

    @BindView(R.id.txt_selectLeaveGroup)
    TextView txtSelectLeaveGroup;

    @BindView(R.id.txt_leavegroup)
    TextView txtLeavegroup;

    @BindView(R.id.nestedsv_LeaveGroup)
    NestedScrollView nestedSvLeaveGroup;

    @BindView(R.id.card_selectleavereasontype)
    CardView cardSelectleavereasontype;

    @BindView(R.id.txtleavereasontype)
    TextView txtleavereasontype;

    @BindView(R.id.nestedsv_leavereasontype)
    NestedScrollView nestedSvleavereasontype;

    @BindView(R.id.txt_num_of_leaves)
    TextView txtnumOfleaves;


    @BindView(R.id.btnToggleOnbehalfOf)
    ImageView btnToggleOnbehalfOf;

    @BindView(R.id.card_selectOnbehalfOf)
    CardView cardSelectOnbehalfOf;

    @BindView(R.id.txt_selectOnbehalfOf)
    TextView txtSelectOnbehalfOf;

    @BindView(R.id.ll_expandOnbehalfOf)
    LinearLayout llExpandOnbehalfOf;

    @BindView(R.id.txt_onbehalof)
    TextView txtOnbehalof;

    @BindView(R.id.rv_selectOnbehalfOf)
    RecyclerView rvSelectOnbehalfOf;

    @BindView(R.id.nestedsv_OnbehalfOf)
    NestedScrollView nestedSvOnbehalfOf;

    @BindView(R.id.txt_selectleavereasontype)
    TextView txtSelectleavereasontype;

    /**
     * Form body that is swapped with progressbar and lytNoConnection while requests run.
     */
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;

    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;

    @BindView(R.id.txt_reason)
    TextView txtReason;

    /**
     * Whole-day gap between the two dates as returned by daysBetween; the displayed counts add 1,
     * so equal start and end dates show 1.0.
     */
    private float dayCount;
    /**
     * Chosen start date, used only as the minimum date of the end-date picker. It stays null in
     * edit mode until showToDatePicker builds it from the stored start date.
     */
    private Calendar fromCalendar;
    /**
     * Created in setupViews with Locale.US so picker output is written as yyyy-MM-dd, the same
     * pattern daysBetween parses.
     */
    private SimpleDateFormat dateFormat;
    private DatePickerDialog toDatePicker;
    private DatePickerDialog fromDatePicker;
    /**
     * Chosen end date; showFromDatePicker clears its fields when a new start date is being picked.
     */
    private Calendar toCalendar;
    /**
     * Five options for a multi-day range. updateDayCount matches on these exact strings, so
     * renaming one changes how the count is computed.
     */
    private ArrayList<String> partialOptions;
    /**
     * Loaded into spinner2 for the All, Start date and End date partial choices.
     */
    private ArrayList<String> halfDayOptions;
    /**
     * Options for spinner1 when the start and end dates are equal; their positions go to the
     * server as duration.
     */
    private ArrayList<String> durationOptions;
    private ArrayAdapter partialAdapter;
    private ArrayList<String> secondPartialItems;
    private ArrayAdapter secondPartialAdapter;
    /**
     * Four half-day combinations loaded into spinner2 when Start & End date, position 4 of
     * partialOptions, is chosen.
     */
    private ArrayList<String> startEndOptions;
    /**
     * Backing list handed to leaveGroupAdapter; loadCheckSetting refills this same instance with
     * the server's groups, so it must not be reassigned after setupLeaveGroupList.
     */
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> leaveGroups;
    private ArrayList<String> leaveGroupNames;
    private BankListAdapter leaveGroupAdapter;


    @BindView(R.id.txt_leaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.txt_LeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;

    /**
     * This instance also backs leaveReasonAdapter; fetchLeaveReasons clears and refills it in
     * place before notifying the adapter.
     */
    private ArrayList<LeaveReason.DataBean> leaveReasons = new ArrayList<>();
    private ArrayList<String> leaveReasonNames = new ArrayList<>();
    private BankListAdapter leaveReasonAdapter;

    @BindView(R.id.txt_leaveReason)
    TextInputLayout txtLeaveReason;
    /**
     * Paths returned by the photo picker under request code 233.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    String endDate;
    String startDate;
    /**
     * Filled from the check-setting response and sent as job_id; empty until that request
     * succeeds.
     */
    String jobId ="";
    /**
     * job_category_id of the tapped leave group. Sent as leave_group, and also passed as the
     * on-behalf argument of the sandwich check that precedes a new submit.
     */
    private String leaveGroupId = "";
    /**
     * Remaining balance of the chosen group as text. It is compared with the day count on apply
     * and sent as total_leave by submitLeave; an empty value is treated as 0.
     */
    private String remainingLeave = "";
    /**
     * Last spinner1 position; sent as duration when both dates match, otherwise as partial, and
     * passed to both sandwich-rule calls.
     */
    private int durationSelection = 0;
    /**
     * Last spinner2 position; sent as partial2 when durationSelection is 4, otherwise as partial1.
     */
    private int partialSelection = 0;
    /**
     * Chooses the result dialog style and exit: 1 is success and opens the leave list, 2 is a
     * settings warning that also opens the list, 3 is a refusal that only closes the dialog.
     * loadCheckSetting sets 2 before its request, submitLeave sets 1 or 3 from its response.
     */
    private int resultState = 0;
    /**
     * 1 while editing an existing leave, 0 for a new application; onCreate assigns one of these
     * before any button can be pressed.
     */
    private int editMode = 1;
    /**
     * Leave passed in the intent for editing; supplies leave_id and the stored start date. Null
     * for new applications.
     */
    private facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leaveToEdit;
    private int selectedDurationPosition = 0;
    /**
     * 1 while the start-date click flow runs, which keeps the end-date watcher from flagging the
     * end date it just blanked; 2 otherwise, so an empty end date shows the required error.
     */
    int activeDateField = 2;
    /**
     * Taken from the leave-reason response and sent with both sandwich-rule requests; it stays 0
     * until those reasons have loaded.
     */
    private int hrmsId = 0;
    /**
     * Id of the tapped reason type, or the stored one in edit mode; sent as leave_reason_id.
     */
    private int leaveReasonId = 0;
    /**
     * JSON of the last successful sandwich-rule data, sent unchanged as sandwitch_leave_details;
     * empty until a rule check succeeds.
     */
    private String sandwichDetails = "";
    /**
     * File URI the camera writes into; read back when request code 2 returns.
     */
    private Uri cameraImageUri;
    private String buttonText;
    /**
     * Local path of a newly picked attachment, or the stored attachment URL in edit mode. A value
     * containing http is never uploaded again, and an empty value means no attachment.
     */
    private String selectedFilePath = "";
    private FacultyCheckSettingModel checkSettingModel;
    /**
     * Available balance of the chosen group; only editLeave sends it, as total_leave.
     */
    private String availableLeave;

    /**
     * Posts a new leave application as a multipart request. Without a network connection it swaps
     * the form for the no-connection layout and sends nothing. The attachment array stays empty
     * when there is no file or the path is an http URL; local images are recompressed first.
     */
    private void submitLeave() {
        if (!CommonUtils.checkNetworkConnected(com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        // A zero-length array makes the request carry no attachment part.
        File[] imgFile = new File[0];
        if (selectedFilePath.length() > 0) {
            if (!selectedFilePath.contains("http")) {
                try {
                    imgFile = new File[1];
                    File file = new File(selectedFilePath);
                    String fileExtension = AppUtils.getFileExtension(selectedFilePath);

                    // Image extensions are re-encoded as JPEG at quality 100 into a compressed
                    // folder under the app directory; any other extension, such as pdf, is sent as
                    // the original file.
                    if (fileExtension.equalsIgnoreCase("jpg")
                            || fileExtension.equalsIgnoreCase("png")
                            || fileExtension.equalsIgnoreCase("jpeg")
                            || fileExtension.equalsIgnoreCase("gif")
                            || fileExtension.equalsIgnoreCase("eps")
                            || fileExtension.equalsIgnoreCase("bmp")
                            || fileExtension.equalsIgnoreCase("tif")
                            || fileExtension.equalsIgnoreCase("tiff")) {

                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");

                        imgFile[0] = compressor.compressToFile(file);

                    } else {
                        imgFile[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Unable to attach the selected file", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        // Session values identify the institute, user and academic year for the request.
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // Sends the remaining balance as total_leave, whereas editLeave sends availableLeave under
        // the same key.
        params.put("total_leave", remainingLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroupId);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", leaveReasonId + "");
        params.put("sandwitch_leave_details", sandwichDetails);

        // Equal dates mean a single-day leave, so spinner1's position goes as duration (Full Day
        // 0, First Half 1, Second Half 2); a multi-day range sends it as partial, an index into
        // partialOptions.
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(durationSelection));
        } else {
            params.put("partial", String.valueOf(durationSelection));
        }

        // Position 4 of partialOptions is Start & End date, whose spinner2 entries are the four
        // start/end combinations, so they go under partial2; every other case sends spinner2's
        // position as partial1.
        if (durationSelection == 4) {
            params.put("partial2", String.valueOf(partialSelection));
        } else {
            params.put("partial1", String.valueOf(partialSelection));
        }

        String webServiceUrl = "https://campus.example/api/faculty_leave/create";

        Request<JSONObject> multipartRequest = new MultipartRequestJson(
                webServiceUrl,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Status 0 is success: resultState 1 makes the dialog green and its button
                        // opens the leave list. Any other status uses style 3, whose button only
                        // closes the dialog so the form can be changed and sent again.
                        if (response.optInt("status") == 0) {
                            resultState = 1;
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            lytNoConnection.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                            showResultDialog(response.optString("msg"));
                        } else {
                            resultState = 3;
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                            lytNoConnection.setVisibility(View.GONE);
                            showResultDialog(response.optString("msg"));
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including a timeout, hides the form and shows the retry layout
                // with a network error; tapping that layout reruns loadCheckSetting and
                // fetchLeaveReasons rather than this submit.
                com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this.progressbar.setVisibility(View.GONE);
                com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this.viewContainer.setVisibility(View.GONE);
                com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this.lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
            }
        },
                imgFile,
                params,
                "attachment[]");

        // 20 second timeout with zero retries, so a slow upload is not posted a second time.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(multipartRequest, "callWebServiceFacultyApplyLeave");
    }

    /**
     * Loads the selectable leave reasons and the hrms id for this user. Without a network
     * connection it returns silently and the reason list stays empty.
     */
    private void fetchLeaveReasons() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().fetchLeaveReason(AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<LeaveReason>() {
            @Override
            public void onFailure(Call<LeaveReason> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
                hideProgressDialog();
                if (response == null) return;
                LeaveReason list = response.body();
                if (list == null) {
                    AppUtils.showGenericError();
                    return;
                }
                // On status 0 the reason list is replaced in place, so the adapter, which holds
                // the same list, shows the new rows after notifyDataSetChanged.
                if (list.getStatus() == 0) {
                    leaveReasons.clear();
                    leaveReasons.addAll(list.getData());
                    for (int i = 0; i < leaveReasons.size(); i++) {
                        leaveReasonNames.add(leaveReasons.get(i).getReason_name());
                    }
                    // Both sandwich-rule requests send this id; until this response arrives they
                    // send 0.
                    hrmsId = list.getHrms_id();
                    leaveReasonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Asks the server how the chosen range counts under the sandwich rule and shows the result
     * without submitting. Its answer overwrites the local estimate, so the server total is what a
     * later submit sends. A non-zero status or failure leaves the previous count and breakup on
     * screen.
     */
    private void fetchSandwichRule(String onBehalf) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();

        // Captures the spinner1 position at call time; a later spinner change starts its own
        // request.
        final int duration = durationSelection;
        ApiClient.getApiInterface().fetchSandwichRuleAndConfirmation(AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getInstituteId(), hrmsId + "", etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), duration + "", onBehalf).enqueue(new Callback<facultySandwichRuleModel>() {
            @Override
            public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<facultySandwichRuleModel> call, Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) return;
                facultySandwichRuleModel model = response.body();
                if (model == null) {
                    AppUtils.showGenericError();
                    return;
                }
                if (model.getStatus() == 0) {
                    // Server total after filtering replaces whatever estimate updateDayCount or
                    // the text watchers had shown.
                    txtTotaldaysCount.setText(model.getData().getTotal_applied_days_after_filter() + "");
                    // The whole data object is kept as JSON for the sandwitch_leave_details
                    // parameter of submit and edit.
                    sandwichDetails = new Gson().toJson(model.getData());
                    if (model.getData().getSandwitch_applied() == 1) { //sandwich rule applied
                        // Joins the days counted before the range with commas, for example two
                        // entries a and b show as Before : a,b; an empty list hides the line.
                        if (model.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != model.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + stringBuilder.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        // Same joining for the days counted after the range, shown as After :
                        // followed by the list.
                        if (model.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != model.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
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
        });
    }

    /**
     * Same check as fetchSandwichRule, used from the confirm dialog for new applications: on
     * status 0 it refreshes the count and breakup and then submits. A null body shows a generic
     * error, and a non-zero status ends without submitting or showing anything.
     */
    private void fetchSandwichRuleAndSubmit(String onBehalf) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();

        final String BehalfOf = onBehalf;
        final int duration = durationSelection;
        ApiClient.getApiInterface().fetchSandwichRuleAndConfirmation(AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getInstituteId(), hrmsId + "", etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), duration + "", BehalfOf).enqueue(new Callback<facultySandwichRuleModel>() {
            @Override
            public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<facultySandwichRuleModel> call, Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) return;
                facultySandwichRuleModel model = response.body();
                if (model == null) {
                    AppUtils.showGenericError();
                    return;
                }
                if (model.getStatus() == 0) {
                    txtTotaldaysCount.setText(model.getData().getTotal_applied_days_after_filter() + "");
                    sandwichDetails = new Gson().toJson(model.getData());
                    if (model.getData().getSandwitch_applied() == 1) { //sandwich rule applied
                        if (model.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                stringBuilder.append(model.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != model.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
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
                                if (i != model.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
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
                    // When the server asks for an LWP choice, submitLeave runs from the popup's
                    // selection callback instead of directly; the chosen item itself is not read
                    // here.
                    if (model.getData().getIs_lwp_show() == 1) {
                        hideKeyboard();
                        Dialog lwpPopUp = new FacultyHrmsApplyLeaveLwpPopup(mActivity, model.getData().getLwp_data(), new LwpSelectionListener() {
                            @Override
                            public void onLwpSelected(facultySandwichRuleModel.DataBean.LwpDataBean lwpItemObj) {
                                submitLeave();
                            }
                        });
                        // The transparent window background leaves only the popup's own layout
                        // visible around its content.
                        lwpPopUp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        lwpPopUp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        lwpPopUp.show();
                    } else {
                        // No LWP prompt is needed, so the application is posted straight away with
                        // the count and details just received.
                        submitLeave();
                    }
                }
            }
        });
    }

    /**
     * Returns the gap in whole days between two yyyy-MM-dd strings, d2 minus d1. The millisecond
     * difference is rounded to the nearest whole day, so a daylight-saving hour does not change it;
     * a d2 two days after d1 gives 2.0, and callers add 1 to count both ends. A d2 before d1 gives
     * a negative value, and unparsable input, including an empty field, logs the exception and
     * returns 0.
     */
    public static float daysBetween(String d1, String d2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        float diffInDays = 0;
        try {
            Date date1 = dateFormat.parse(d1);
            Date date2 = dateFormat.parse(d2);

            long diff = date2.getTime() - date1.getTime();

            diffInDays = Math.round(diff / (1000d * 60 * 60 * 24));


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diffInDays;
    }

    /**
     * The leave-group list starts collapsed; both the arrow and the label toggle it, and the
     * arrow's rotation records whether it is open.
     */
    private void setupLeaveGroupToggle() {
        llExpandLeaveGroup.setVisibility(View.GONE);
        btnToggleLeaveGroup.setOnClickListener(v -> toggleLeaveGroupExpand(btnToggleLeaveGroup));
        txtSelectLeaveGroup.setOnClickListener(v -> toggleLeaveGroupExpand(btnToggleLeaveGroup));
    }

    /**
     * Same collapsed start and dual toggle for the reason-type list.
     */
    private void setupReasonTypeToggle() {
        llExpandleavereasontype.setVisibility(View.GONE);
        btnToggleleavereasontype.setOnClickListener(v -> toggleReasonTypeExpand(btnToggleleavereasontype));
        txtSelectleavereasontype.setOnClickListener(v -> toggleReasonTypeExpand(btnToggleleavereasontype));
    }

    /**
     * Binds leaveGroups to a BankListAdapter whose callback fills each row and handles its tap. A
     * tap stores the group's id and balances, shows its name in place of the placeholder that
     * validateForm checks, then collapses the list.
     */
    private void setupLeaveGroupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectLeaveGroup.setLayoutManager(layoutManager);

        leaveGroupAdapter = new BankListAdapter<>(mContext, leaveGroups, new BankListAdapter.BankClickListener<FacultyCheckSettingModel.DataBean.AllLeaveBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<FacultyCheckSettingModel.DataBean.AllLeaveBean> holder, FacultyCheckSettingModel.DataBean.AllLeaveBean item, int position) {

                holder.txtBankName.setText(item.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        leaveGroupAdapter.notifyDataSetChanged();
                        txtSelectLeaveGroup.setText(item.getName());
                        leaveGroupId = String.valueOf(leaveGroups.get(position).getJob_category_id());
                        availableLeave = String.valueOf(leaveGroups.get(position).getAvailbleLeave());
                        // remainingLeave drives the over-balance check on apply and is sent by
                        // submitLeave; availableLeave is only sent by editLeave.
                        remainingLeave=  String.valueOf(leaveGroups.get(position).getRemainingLeave());
                        // After 300 ms the arrow is clicked; while the list is open the arrow sits
                        // at 180 degrees, so that click takes the collapse branch of
                        // toggleLeaveGroupExpand.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
     * Same pattern for leave reasons: a tap stores the reason id, replaces the Select Reason
     * placeholder with its name, and collapses the list after 300 ms through the arrow click.
     */
    private void setupReasonList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectleavereasontype.setLayoutManager(layoutManager);

        leaveReasonAdapter = new BankListAdapter<>(mContext, leaveReasons, new BankListAdapter.BankClickListener<LeaveReason.DataBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<LeaveReason.DataBean> holder, LeaveReason.DataBean item, int position) {

                holder.txtBankName.setText(item.getReason_name());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editMode == 1) {
                            leaveReasonAdapter.notifyDataSetChanged();
                            txtSelectleavereasontype.setText(item.getReason_name());
                            leaveReasonId = leaveReasons.get(position).getId();
                        } else {
                            leaveReasonAdapter.notifyDataSetChanged();
                            txtSelectleavereasontype.setText(item.getReason_name());
                            leaveReasonId = leaveReasons.get(position).getId();
                        }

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

    /**
     * Builds spinner option lists and adapters, adds the date and spinner listeners, and prepares
     * both collapsible lists. It runs once from onCreate after ButterKnife binding and before edit
     * values are filled in, so the text watchers added here also react to those values.
     */
    private void setupViews() {
        // Define options for the spinners
        // Initially hide these elements
        txtOnbehalof.setVisibility(View.GONE);
        nestedSvOnbehalfOf.setVisibility(View.GONE);
        cardSelectOnbehalfOf.setVisibility(View.GONE);

        partialOptions = new ArrayList<>();
        partialOptions.add("None");
        partialOptions.add("All");
        partialOptions.add("Start date");
        partialOptions.add("End date");
        partialOptions.add("Start & End date");

        halfDayOptions = new ArrayList<>();
        halfDayOptions.add("First Half");
        halfDayOptions.add("Second Half");

        durationOptions = new ArrayList<>();
        durationOptions.add("Full Day");
        durationOptions.add("First Half");
        durationOptions.add("Second Half");

        startEndOptions = new ArrayList<>();
        startEndOptions.add("Start Date-1st Half,End Date-1st Half");
        startEndOptions.add("Start Date-1st Half,End Date-2nd Half");
        startEndOptions.add("Start Date-2nd Half,End Date-1st Half");
        startEndOptions.add("Start Date-2nd Half,End Date-2nd Half");

        secondPartialItems = new ArrayList<>();

        leaveGroups = new ArrayList<>();
        leaveGroupNames = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            leaveGroupNames.add("Sick Leave " + String.valueOf(i));
        }

        // TYPE_NULL keeps the keyboard from opening on the date fields; taps reach onViewClicked,
        // which opens the date pickers instead.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();
        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();

        // spinner1 stays disabled until an end date is present; the end-date watcher enables it.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);

        // spinner2 stays hidden until there is an end date.
        spinner2.setVisibility(View.INVISIBLE);

        // Initially disable the end date field
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);

        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.duration));
            partialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, durationOptions);
            partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(partialAdapter);

        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            partialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, partialOptions);
            partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(partialAdapter);

        }

        partialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, partialOptions);
        partialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(partialAdapter);

        secondPartialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, secondPartialItems);
        secondPartialAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(secondPartialAdapter);

        // ✅ Spinner listeners
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is kept twice: selectedDurationPosition is reused by updateDayCount
                // after date changes, durationSelection is what the server receives.
                selectedDurationPosition = position;
                durationSelection = position;
                // Without both dates there is nothing to count, so the total is cleared instead.
                if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtTotaldaysCount.setText("");
                } else {
                    updateDayCount(selectedDurationPosition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // partialSelection goes out as partial1 or partial2; while spinner2 is visible a
                // change also starts a fresh sandwich check for the new half-day choice.
                partialSelection = position;
                if (spinner2.getVisibility() == View.VISIBLE) {
                    fetchSandwichRule("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set up date formatter
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (activeDateField == 1) {
            etLeaveApplyToDate.setError(null);
        }

        // Start-date watcher: an empty value shows the required error and locks the end-date
        // field; any value unlocks it and recomputes the count from both fields.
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
                    // With the end date still empty daysBetween returns 0 and the total briefly
                    // reads 1.0; the start picker's callback clears it again when no end date
                    // exists.
                    dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCount + 1));
                }
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // React to end date changes
        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // activeDateField 1 means the end date was blanked by the start-date click, so no
                // error appears; otherwise an empty end date is flagged and both spinners are
                // locked or hidden.
                if (s.length() == 0) {
                    if (activeDateField == 1) {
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
                    dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    // Local estimate only: equal dates give 0 + 1 = 1.0 days until updateDayCount
                    // or the server replaces it.
                    txtTotaldaysCount.setText(String.valueOf(dayCount + 1));
                }

                // ✅ Update partial options and text
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    // Equal dates switch spinner1 to the three single-day durations and different
                    // dates to the five partial options, with the title changed to match; a new
                    // adapter is set on every end-date text change.
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    partialAdapter = new ArrayAdapter<>(mActivity,
                            android.R.layout.simple_spinner_item, durationOptions);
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

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


        // Clears the reason error once text is typed; the error itself is never set here.
        etLeaveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


        txtTotaldaysCount.setText("");

        lytNoConnection.setVisibility(View.GONE);

        // Retry from the no-connection layout reloads both the settings and the reasons.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                loadCheckSetting();
                fetchLeaveReasons();
            }
        });

        // The toggles start collapsed and the adapters are attached to the lists that the two load
        // requests later fill.
        setupReasonTypeToggle();
        setupLeaveGroupToggle();
        setupReasonList();
        setupLeaveGroupList();


    }

    /**
     * Returns true when the form is incomplete, which makes the apply handler stop. Only the first
     * missing item, in the order reason type, start date, end date, leave group, reason text, is
     * reported by toast; the placeholder texts mark lists with nothing chosen.
     */
    private boolean validateForm() {

        if (txtSelectleavereasontype.getText().equals("Select Reason")) {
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
        return etLeaveApplyFromDate.getText().toString().isEmpty() ||
                etLeaveApplyToDate.getText().toString().isEmpty() ||
                etLeaveReason.getText().toString().isEmpty() ||
                txtSelectLeaveGroup.getText().equals("Select Leave Group") ||
                txtSelectleavereasontype.getText().equals("Select Reason");
    }

    /**
     * Posts the scroll so it runs after the expanded view has been laid out and getBottom is
     * current; it scrolls to x 500 and to the view's bottom edge.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Starts a sandwich-rule request and meanwhile shows a local estimate chosen by the
     * partialOptions entry at position; the server answer replaces it when it arrives. For a
     * two-day gap, None gives 3.0, All 1.5, Start date or End date 2.5, and Start & End date 2.0.
     */
    private void updateDayCount(int position) {
        fetchSandwichRule("");

        // The second label shows only for a real partial choice on a multi-day range; otherwise it
        // hides and the plain inclusive count is shown.
        if (!partialOptions.get(position).equalsIgnoreCase("None") && !etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.VISIBLE);
        } else {
            textspinner2.setVisibility(View.GONE);
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCount + 1));
        }

        // All, Start date and End date offer First Half or Second Half in spinner2, and All halves
        // the inclusive count: (2 + 1) / 2 gives 1.5.
        if (partialOptions.get(position).equalsIgnoreCase("All")) {
            secondPartialItems.clear();
            secondPartialItems.addAll(halfDayOptions);
            secondPartialAdapter.notifyDataSetChanged();
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCount + 1) / 2));
        }

        if (partialOptions.get(position).equalsIgnoreCase("Start date") || partialOptions.get(position).equalsIgnoreCase("End date")) {
            secondPartialItems.clear();
            secondPartialItems.addAll(halfDayOptions);
            secondPartialAdapter.notifyDataSetChanged();
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCount + 1 - 0.5));
        }

        // Both ends halved: the inclusive count minus one, so a two-day gap gives 2.0.
        if (partialOptions.get(position).equalsIgnoreCase("Start & End date")) {
            secondPartialItems.clear();
            secondPartialItems.addAll(startEndOptions);
            secondPartialAdapter.notifyDataSetChanged();
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCount));
        }
    }

    /**
     * Asks for confirmation with edit or apply wording. Confirming an edit calls editLeave
     * directly, with no sandwich re-check; confirming a new application runs
     * fetchSandwichRuleAndSubmit with leaveGroupId as its on-behalf value.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (editMode == 1) {
            builder.setTitle(getString(R.string.confirmEdit));
            builder.setMessage(getString(R.string.confirmEditMessage));
            buttonText = getString(R.string.EDIT);
        } else {
            builder.setTitle(getString(R.string.confirmApply));
            builder.setMessage(getString(R.string.confirmApplyMessage));
            buttonText = getString(R.string.SUBMIT);
        }
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editMode == 1) {
                    editLeave();

                } else {
                    fetchSandwichRuleAndSubmit(leaveGroupId);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the server message in a custom dialog whose colours, icon and title follow
     * resultState, sized to wrap its content.
     */
    private void showResultDialog(String confirmMessage) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        LinearLayout iconContainer = dialog.findViewById(R.id.iconBG);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton btnShowHistory = (AppCompatButton) dialog.findViewById(R.id.bt_close);


        if (resultState == 1) {
            iconContainer.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btnShowHistory.setBackgroundResource(R.drawable.btn_rounded_green);
            icon.setImageResource(R.drawable.action_done_success);
            title.setText(getResources().getString(R.string.success));
        } else if (resultState == 2) {

            iconContainer.setBackgroundColor(getResources().getColor(R.color.red_300));
            btnShowHistory.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (resultState == 3) {

            iconContainer.setBackgroundColor(getResources().getColor(R.color.red_300));
            btnShowHistory.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.alredy_appiled));
        }

        content.setText(confirmMessage);
        final AppCompatButton btnConfirm = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        // The button also follows resultState: 1 and 2 open FacultyHrmsMyLeaveActivity and finish
        // this screen, 3 only closes the dialog and leaves the form as it was.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultState == 1) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (resultState == 2) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (resultState == 3) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Opens a start-date picker beginning at today. Picking writes the date as yyyy-MM-dd and
     * recounts only if an end date exists; because the click handler blanks the end date first, a
     * new start normally leaves the total empty until an end date is picked.
     */
    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar calendar = Calendar.getInstance();

        fromDatePicker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.set(year, month, dayOfMonth);
                        fromCalendar = selectedDate;
                        etLeaveApplyFromDate.setText(dateFormat.format(selectedDate.getTime()));
                        if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                            txtTotaldaysCount.setText("");
                        } else {
                            updateDayCount(selectedDurationPosition);
                        }

                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Dates before now cannot be chosen as a start.
        fromDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());

        // Clears the stored end calendar's fields and the total when an end date was picked
        // before.
        if (toCalendar != null) {
            txtTotaldaysCount.setText("");
            toCalendar.clear();
        }

        fromDatePicker.show();

    }

    /**
     * Warns that the request exceeds the remaining balance; OK still leads to the normal confirm
     * dialog, and Cancel ends the flow.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.leaveAlert));
        builder.setMessage(getString(R.string.leaveAlertMessage));
        buttonText = getString(R.string.OK);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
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
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the end-date picker at today, limited to no earlier than fromCalendar. Picking writes
     * the date, which fires the end-date watcher, and then recounts, which also starts a sandwich
     * check.
     */
    private void showToDatePicker() {
        Date currentDate;
        // In edit mode without a new start date, limit the end date by the stored start date
        if (editMode == 1 && fromCalendar == null) {
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = formater.parse(leaveToEdit.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            currentDate = date;
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate);
            fromCalendar = cal;
        }
        Calendar calendar = Calendar.getInstance();
        toDatePicker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.set(year, month, dayOfMonth);
                        toCalendar = selectedDate;
                        etLeaveApplyToDate.setText(dateFormat.format(selectedDate.getTime()));
                        // Counts with the last spinner1 position; the text watcher has already
                        // swapped spinner1's adapter for the new dates.
                        updateDayCount(selectedDurationPosition);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Without a start date the picker has no lower limit.
        if (fromCalendar != null) {
            toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        }
        toDatePicker.show();
    }

    /**
     * Posts the session ids to the check-setting service to get the job id and the user's leave
     * groups. resultState is set to 2 first, so a non-zero status shows the warning dialog whose
     * button returns to the leave list.
     */
    private void loadCheckSetting() {
        resultState = 2;
        if (!CommonUtils.checkNetworkConnected(com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this)) {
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

        String url = "https://campus.example/api/faculty_leave/check_setting";
        AppUtils.logRequest(TAG, url, params);

        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Gson maps the whole response onto FacultyCheckSettingModel, from which jobId and
                // the groups are read.
                if (response.optInt("status") == 0) {
                    Gson gson = new Gson();

                    checkSettingModel = gson.fromJson(response.toString(), FacultyCheckSettingModel.class
                    );

                    jobId = String.valueOf(checkSettingModel.getData().getJob_id());
                    // A null group list sends the user back to the leave list with a toast and
                    // ends this screen.
                    if (checkSettingModel.getData().getAll_leave() == null) {
                        Toast.makeText(mContext, "Leave Group Not Found please set it first", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }

                    leaveGroups.clear();
                    if (checkSettingModel.getData().getAll_leave().size() > 0) {
                        // Refills the same list the group adapter already holds.
                        leaveGroups.addAll(checkSettingModel.getData().getAll_leave());

                    }
                    leaveGroupAdapter.notifyDataSetChanged();

                    leaveGroupNames.clear();
                    for (int i = 0; i < checkSettingModel.getData().getAll_leave().size(); i++) {
                        leaveGroupNames.add(checkSettingModel.getData().getAll_leave().get(i).getName());
                    }

                    lytNoConnection.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);

                } else {
                    // On a refusing status every panel is hidden and only the warning dialog
                    // remains.
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.GONE);

                    showResultDialog(response.optString("msg"));

                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this.progressbar.setVisibility(View.GONE);
                com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this.viewContainer.setVisibility(View.GONE);
                com.lorriro.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity.this.lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
            }
        });
        // 300 second timeout with up to two retries, unlike the single-attempt upload requests.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyLeaveManagementCheckSetting");

    }


    /**
     * Posts the edited leave as multipart with leave_id from leaveToEdit. Unlike submitLeave it
     * skips the sandwich re-check, shows a ProgressDialog instead of the progress bar, and sends
     * availableLeave as total_leave. A stored http attachment is not uploaded again.
     */
    private void editLeave() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        // Every branch below assigns an array, so the request always gets a file array, empty when
        // nothing new is attached.
        File[] imgFile = null;
        if (selectedFilePath.length() > 0) {
            if (!selectedFilePath.contains("http")) {
                try {
                    imgFile = new File[1];
                    File file = new File(selectedFilePath);
                    String fileExtension = AppUtils.getFileExtension(selectedFilePath);
                    if (fileExtension.equalsIgnoreCase("jpg")
                            || fileExtension.equalsIgnoreCase("png")
                            || fileExtension.equalsIgnoreCase("jpeg")
                            || fileExtension.equalsIgnoreCase("gif")
                            || fileExtension.equalsIgnoreCase("eps")
                            || fileExtension.equalsIgnoreCase("bmp")
                            || fileExtension.equalsIgnoreCase("tif")
                            || fileExtension.equalsIgnoreCase("tiff")) {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");
                        imgFile[0] = compressor.compressToFile(file);
                    } else {
                        imgFile[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Unable to attach the selected file", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else {
                imgFile = new File[0];

            }
        } else {
            imgFile = new File[0];
        }

        final ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, getString(R.string.loading));
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("leave_id", String.valueOf(leaveToEdit.getId()));
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        params.put("total_leave", availableLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroupId);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", leaveReasonId + "");
        params.put("sandwitch_leave_details", sandwichDetails);
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(durationSelection));
        } else {
            params.put("partial", String.valueOf(durationSelection));
        }
        if (durationSelection == 4) { // position 4 is "Start & End date"
            params.put("partial2", String.valueOf(partialSelection));
        } else {
            params.put("partial1", String.valueOf(partialSelection));
        }

        String webServiceUrl = "https://campus.example/api/faculty_leave/edit";

        Request<JSONObject> multipartRequest = new MultipartRequestJson(
                webServiceUrl,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // Status 1 only toasts and keeps the form open for changes; status 0
                        // toasts and returns to the leave list.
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
                // Errors close the progress dialog and show a network error; the form stays as
                // it was.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(mActivity, "Network Error", Toast.LENGTH_SHORT).show();
            }
        },
                imgFile,
                params,
                "attachment[]");

        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(multipartRequest, "callwebServiceFacultyEditLeave");
    }

    /**
     * The arrow's rotation decides the direction: at 0 the list expands and then scrolls into
     * view, otherwise it collapses.
     */
    private void toggleLeaveGroupExpand(View button) {
        boolean isExpanded = animateArrowRotation(button);
        if (isExpanded) {
            ViewAnimation.expand(llExpandLeaveGroup, () -> scrollToView(nestedSvLeaveGroup, llExpandLeaveGroup));
        } else {
            ViewAnimation.collapse(llExpandLeaveGroup);
        }
    }

    /**
     * Same expand-or-collapse decision for the reason-type list.
     */
    private void toggleReasonTypeExpand(View button) {
        boolean isExpanded = animateArrowRotation(button);
        if (isExpanded) {
            ViewAnimation.expand(llExpandleavereasontype, () -> scrollToView(nestedSvleavereasontype, llExpandleavereasontype));
        } else {
            ViewAnimation.collapse(llExpandleavereasontype);
        }
    }

    /**
     * Guesses a MIME type from the file name's extension and returns true only when it starts with
     * image; a.png gives image/png and true, an unknown extension gives null and so false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return (mimeType != null && mimeType.indexOf("image") == 0);
    }

    /**
     * Opens the library's document picker for a single file; the result returns to
     * onActivityResult under 234 with the SELECTED_DOCS list.
     */
    private void uploadDocument() {
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * Opens the photo picker for one image with no preselection; results return under 233 as
     * SELECTED_PHOTOS.
     */
    private void uploadPhotos() {
        selectedPhotos.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedPhotos)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

    /**
     * Needs a focused view for the window token; with none focused it does nothing.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    /**
     * Reads the arrow's current rotation: 0 means closed, so it turns to 180 and returns true; any
     * other angle turns it back to 0 and returns false. The 200 ms animation runs after the method
     * has returned.
     */
    public boolean animateArrowRotation(View arrowView) {
        boolean isExpanded;
        if (arrowView.getRotation() == 0) {
            isExpanded = true;
            arrowView.animate().setDuration(200).rotation(180);
        } else {
            isExpanded = false;
            arrowView.animate().setDuration(200).rotation(0);
        }
        return isExpanded;
    }

    /**
     * Offers camera, gallery or cancel for images or videos. Camera photos go to a timestamped
     * file in the public DCIM folder under request 2, and gallery images use the photo picker;
     * video capture uses request 4 and gallery videos request 3.
     */
    public void imageUploadDialog(Boolean isImage) {
        final CharSequence[] items;
        if (isImage) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        if (isImage) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    File outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File outputFile = new File(outputDir, System.currentTimeMillis() + "_leave.jpg");
                    cameraImageUri = Uri.fromFile(outputFile);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(NewFacultyHrmsApplyLeaveActivity.this, getPackageName() + ".provider", outputFile));
                    startActivityForResult(Intent.createChooser(cameraIntent, "Select Camera Picture"), 2);

                } else if (items[item].equals(getString(R.string.take_video))) {

                    // create new Intent
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // start the Video Capture Intent

                    startActivityForResult(Intent.createChooser(intent, "Select File"), 4);

                } else if (items[item].equals(getString(R.string.choose_from_gallery))) {

                    if (isImage) {
                        uploadPhotos();
                    } else {
                        // ACTION_OPEN_DOCUMENT exists from API 19, so API 18 and below use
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

                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Turns picker and camera results into selectedFilePath and shows the file name with an icon.
     * With several returned paths the last one wins, since each pass overwrites the field. super
     * is called after the cases are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {

                    // The camera result is read from the URI chosen before launch, not from data.
                    String mPath = new File(cameraImageUri.getPath()).getAbsolutePath();
                    selectedFilePath = mPath;
                    if (selectedFilePath.length() > 0) {
                        linearSelectedFileContainer.setVisibility(View.VISIBLE);
                        // Shows the part after the last slash, so /x/y/pic.jpg shows pic.jpg.
                        txtSelectedFileName.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/") + 1));
                    } else {
                        linearSelectedFileContainer.setVisibility(View.GONE);
                    }

                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                }
                break;

            case 233:
                if (resultCode == RESULT_OK) {
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {

                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            // Non-image paths are skipped, so a result with no images leaves the
                            // previous attachment in place.
                            if (isImageFile(selectedPhotos.get(i))) {
                                selectedFilePath = selectedPhotos.get(i);
                                if (selectedFilePath.length() > 0) {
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
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // This local list shadows the field; documents get the generic file icon.
                        final ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_DOCS");
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            selectedFilePath = selectedPhotos.get(i);
                            if (selectedFilePath.length() > 0) {
                                linearSelectedFileContainer.setVisibility(View.VISIBLE);
                                txtSelectedFileName.setText(selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                            } else {
                                linearSelectedFileContainer.setVisibility(View.GONE);
                            }
                            imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Back opens the leave list explicitly and closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(mActivity, FacultyHrmsMyLeaveActivity.class));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        setContentView(R.layout.activity_new_faculty_hrms_apply_leave);
        // Initialize views using ButterKnife
        ButterKnife.bind(this);
        // Set up action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        // Initialize other views
        setupViews();
        // This extra switches the screen to edit mode. The stored day count is written after both
        // dates, so it replaces the counts the text watchers computed when the dates were set.
        if (getIntent().hasExtra("FACULTY_LEAVE_EDIT_FROM_HRMS")) {
            leaveToEdit = getIntent().getParcelableExtra("FACULTY_LEAVE_EDIT_FROM_HRMS");
            endDate = getIntent().getExtras().getString("end_date");
            startDate = getIntent().getExtras().getString("start_date");
            etLeaveApplyToDate.setText(endDate);
            etLeaveApplyFromDate.setText(startDate);
            etLeaveReason.setText(leaveToEdit.getLeave_reason());
            txtTotaldaysCount.setText(String.valueOf(leaveToEdit.getDays()));
            txtSelectleavereasontype.setText(leaveToEdit.getLeave_reason_selected());
            leaveReasonId = leaveToEdit.getLeave_reason_id();
            editMode = 1;
            // Null makes the end-date picker take its minimum from the stored start date.
            fromCalendar = null;
            btnApply.setText(getString(R.string.EDIT));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.edit_for_leave));

            // An existing attachment is kept as its URL, which the upload code recognises by http
            // and does not send again; its icon follows the extension.
            if (leaveToEdit.getAttachment().length() > 0) {
                selectedFilePath = leaveToEdit.getAttachment();
                txtSelectedFileName.setText(AppUtils.getFileNameFromUrl(leaveToEdit.getAttachment()));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);

                String fileExtension = AppUtils.getFileExtension(selectedFilePath);
                if (fileExtension.equalsIgnoreCase("jpg") ||
                        fileExtension.equalsIgnoreCase("png") ||
                        fileExtension.equalsIgnoreCase("jpeg") ||
                        fileExtension.equalsIgnoreCase("gif") ||
                        fileExtension.equalsIgnoreCase("eps") ||
                        fileExtension.equalsIgnoreCase("bmp") ||
                        fileExtension.equalsIgnoreCase("tif") ||
                        fileExtension.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                }
            } else {
                selectedFilePath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }
        } else {
            editMode = 0;
            btnApply.setText(getString(R.string.submit));
        }

        if (getIntent().hasExtra("onbeahlfflag")) {
            getIntent().getExtras();
        }

        // Both loads run in new and edit mode alike; they fill the job id, leave groups, reasons
        // and hrmsId that applying relies on.
        loadCheckSetting();
        fetchLeaveReasons();

    }

    /**
     * The toolbar up button opens the leave list and finishes, the same as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(mActivity, FacultyHrmsMyLeaveActivity.class));
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One ButterKnife click handler for apply, both attachment buttons, file removal and the two
     * date fields.
     */
    @OnClick({R.id.btnApply, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument, R.id.etLeaveApplyToDate, R.id.etLeaveApplyFromDate, R.id.imgRemoveSelectedFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;

            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;

            case R.id.imgRemoveSelectedFile:
                // Clearing the path makes submit and edit send no attachment part.
                if (selectedFilePath.length() > 0) {
                    selectedFilePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.btnApply:

                activeDateField = 2;

                // validateForm returns true on a missing field and has already shown a toast for
                // it.
                if (validateForm()) return;

                // Empty texts count as 0. With a remaining balance of 2 and a total of 2.5 the
                // warning dialog comes first; with a remaining balance of 3 the confirm dialog
                // opens directly.
                double totalDays = txtTotaldaysCount.getText().toString().isEmpty() ? 0 : Double.parseDouble(txtTotaldaysCount.getText().toString());
                double remainingLeaveValue = remainingLeave.isEmpty() ? 0 : Double.parseDouble(remainingLeave);

                if (remainingLeaveValue < totalDays) {
                    showAlertDialog();

                } else {
                    if (editMode == 1) {
                        showConfirmDialog();
                    } else {
                        showConfirmDialog();
                    }
                }


                break;

            case R.id.etLeaveApplyFromDate:
                // activeDateField 1 keeps the end-date watcher from flagging the blank it is about
                // to receive, and spinner1 returns to its first option before a new start is
                // picked.
                activeDateField = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;

            case R.id.etLeaveApplyToDate:
                activeDateField = 2;
                showToDatePicker();
                break;
        }
    }

}
