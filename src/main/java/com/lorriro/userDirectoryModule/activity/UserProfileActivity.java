/*
 * The profile hub of one member: name, contacts, parents, GR and unique numbers, role, classes,
 * exam and attendance summaries, fees, and cards leading on (wallet, result analysis, remarks,
 * other details). The member comes as STUDENT MODEL (a search row), STUDENT_ID/STUDENT_NAME or
 * STUDENT_ID_FROM_QR/STUDENT_NAME_FROM_QR; the profile is read from user_details.php, whose
 * can_check_* flags decide which cards show. The picture is replaced through
 * upload_institute_user_profile_pic.
 */
package com.lorriro.userDirectoryModule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.activity.ExamResultSubjectWiseSummeryActivity;
import com.lorriro.hrmsModule.activity.FacultyAttendanceDetailActivity;
import com.lorriro.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.lorriro.hrmsModule.activity.FacultySalaryStructureDetailsActivity;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.SearchUserProfile;
import com.lorriro.model.UserProfile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userDirectoryModule.adapters.AttendanceAnalysisListAdapter;
import com.lorriro.userDirectoryModule.adapters.ClassDetailsListAdapter;
import com.lorriro.userDirectoryModule.adapters.ExamDetailsListAdapter;
import com.lorriro.userDirectoryModule.adapters.FacultyClassSubjectDetailsAdapter;
import com.lorriro.userDirectoryModule.adapters.FeeManagerListAdapter;
import com.lorriro.walletModule.activity.WalletTransactionListingActivity;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.transportation.VehicleRouteInfoActivity;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one member's profile once loadProfile answers. The click handler and the picture upload
 * both return early while userProfile is null.
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Links the image picker's answer to onActivityResult, which ignores any other request code.
     */
    private static final int PICK_PROFILE_PICTURE = 11;

    ProgressBar progressbar;
    TextView txtName;
    TextView txtStudentPhoneNumber;
    TextView txtParentDetails;
    CircleImageView civProfilePic;
    AppBarLayout mAppBarLayout;
    CoordinatorLayout profileContainer;
    NestedScrollView include;
    CardView constraintCard1;
    CardView constraintCard2;
    CardView constraintCard3;
    CardView constraintCard4;
    CardView constraintCard5;
    CardView constraintCard6;
    TextView txtParent1Name;
    TextView txtParent1Contact;
    TextView txtParent2Name;
    TextView txtParent2Contact;
    TextView txtEmail;
    TextView txtGrNumber;
    CardView parent1ContectCard;
    CardView parent2ContectCard;
    RecyclerView rvAttendanceAnalysis;
    RecyclerView rvExamAnalysis;
    RecyclerView rvClassDetails;
    TextView txtUserDetails;
    CardView cardViewUserDetails;
    CardView cardViewExamDetails;
    AppCompatImageView imgCallDoubleContact;
    AppCompatImageView imgCallSingleContact;
    LinearLayout contactLinerCard;
    RecyclerView rvFeeManager;
    ConstraintLayout contactCard;
    TextView txtAttendanceAnalysisDetails;
    TextView txtRoleName;
    TextView txtExamAnalysis;
    TextView txtFeeManager;
    TextView txtOtherDetails;
    ImageView imgQRCode;
    CardView cardViewQRCode;
    ImageView imgBarCode;
    RecyclerView recyclerViewClassTeacherDetails;
    LinearLayout linearFacultyClassTeacherContainer;
    RecyclerView recyclerViewSubjectTeacherDetails;
    LinearLayout linearFacultySubjectTeacherContainer;
    CardView cardViewFacultyDetails;
    TextView txtChangeProfilePicture;
    TextView remarkCount;
    TextView txtStudentUniqueNumber;
    LinearLayout linearGRNumberContainer;
    CardView cardRemark;
    TextView txtWalletTransaction;
    CardView cardViewWalletTransaction;
    TextView txtResultAnalysis;
    CardView cardViewResultAnalysis;
    TextView txtGPSInfo;
    CardView cardViewGPSInfo;
    TextView txtLeaveAnalysis;
    CardView cardViewLeaveAnalysis;
    TextView txtAttendanceAnalysisPunchInPunchOutWebView;
    CardView cardViewAttendanceAnalysisPunchInPunchOutWebView;
    TextView txtFeesWebView;
    CardView cardViewFeesWebView;
    TextView txtFeeManagerDetails;
    ImageView parent1Chat;
    ImageView parent2Chat;
    ImageView imgStudentChatButton;
    ImageView parent1Call;
    ImageView parent2Call;
    CardView cardViewHostelProfile;
    TextView txtExamDetails;
    TextView txtFacultyLeave;
    CardView cardFacultyLeaveDetails;
    TextView txtFacultySalary;
    CardView cardFacultySalaryDetails;
    TextView txtFacultyAttendance;
    CardView cardFacultyAttendanceDetail;
    LinearLayout llFacultyDetail;

    /**
     * The member's id, always as text. On the QR and STUDENT_ID paths, String.valueOf turns a
     * missing key into "null".
     */
    private String studentId = "";
    /**
     * Starts as the name from the intent. showProfile replaces it with the server's name, but the
     * action bar title set in onCreate keeps the first value.
     */
    private String studentName = "";
    /**
     * Assigned from each parsed user_details answer before its status is checked, and replaced on
     * the reload that follows a successful upload.
     */
    private UserProfile userProfile;

    /** 1 when the viewer may open the member's classes (can_check_class_details). */
    public int getAccessPermission() {
        // Returns 0 until an answer has been parsed, so callers see no access before then.
        return userProfile == null ? 0 : userProfile.getCan_check_class_details();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        // The extras are tried in a fixed order: a search row first, then the QR keys, then
        // STUDENT_ID. A search row wins when more than one is present.
        if (getIntent().hasExtra("STUDENT MODEL")) {
            SearchUserProfile.DataBean row = getIntent().getParcelableExtra("STUDENT MODEL");
            studentId = String.valueOf(row.getInstitute_user_id());
            studentName = row.getName();
        } else if (getIntent().hasExtra("STUDENT_ID_FROM_QR")) {
            // get rather than getStringExtra accepts a numeric id or a text id, and String.valueOf
            // turns either into text.
            studentId = String.valueOf(getIntent().getExtras().get("STUDENT_ID_FROM_QR"));
            studentName = getIntent().getStringExtra("STUDENT_NAME_FROM_QR");
        } else {
            // With no extras at all the id becomes "". With extras but no STUDENT_ID key, get
            // returns null and the id becomes "null".
            studentId = String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("STUDENT_ID"));
            studentName = getIntent().getStringExtra("STUDENT_NAME");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(studentName);
        txtName.setText(studentName);
        rvClassDetails.setLayoutManager(new LinearLayoutManager(this));
        rvExamAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvAttendanceAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvFeeManager.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewClassTeacherDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSubjectTeacherDetails.setLayoutManager(new LinearLayoutManager(this));
        // Routes txtOtherDetails into the shared click switch, which matches it by view id.
        txtOtherDetails.setOnClickListener(this::onViewClicked);
        // Runs once here and again after each picture upload the server accepts.
        loadProfile();
    }

    private void loadProfile() {
        // When offline nothing is requested, and the screen keeps only the name from the intent.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        // A Volley POST whose form fields come from getParams below. Both callbacks hide the
        // progress bar before doing anything else.
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.userDetailsUrl, response -> {
            progressbar.setVisibility(View.GONE);
            userProfile = new Gson().fromJson(response, UserProfile.class);
            // Status 0 counts as success here. A null parse, any other status or a missing user
            // shows a toast and stops before showProfile.
            if (userProfile == null || userProfile.getStatus() != 0 || userProfile.getUser() == null) {
                // Shows the server's own msg whenever a body was parsed, and the generic text only
                // when parsing gave null.
                AppUtils.showToast(userProfile == null ? getResources().getString(R.string.something_went_wrong_) : userProfile.getMsg());
                return;
            }
            showProfile();
        }, error -> {
            progressbar.setVisibility(View.GONE);
            AppUtils.showToast(getResources().getString(R.string.something_went_wrong_));
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The session values identify the viewer; only student_id names the member being
                // shown.
                params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
                params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
                params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
                params.put("user_id", AppUtils.SessionPrefs.getUserId());
                params.put("role_id", AppUtils.SessionPrefs.getRole());
                params.put("student_id", studentId);
                return params;
            }
        };
        // Queued through the app-wide Volley queue under the tag "userDetails".
        MyApplication.getInstance().addToRequestQueue(request, "userDetails");
    }

    /**
     * A two-state helper: hidden views use GONE, so they take no space in the layout.
     */
    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only after a successful answer. Each card's visibility follows either a flag equal to 1
     * or whether its list has items.
     */
    private void showProfile() {
        UserProfile.UserBean user = userProfile.getUser();
        studentName = user.getStudent_name();
        txtName.setText(user.getStudent_name());
        // Picasso loads only a non-empty path, so a member without a picture keeps the layout's
        // default image.
        if (user.getProfile_pic_path() != null && !user.getProfile_pic_path().isEmpty()) {
            com.squareup.picasso.Picasso.with(mContext).load(user.getProfile_pic_path()).into(civProfilePic);
        }
        txtRoleName.setText(user.getRoleName());
        txtStudentPhoneNumber.setText(user.getStudent_mobile());
        txtEmail.setText(user.getStudent_email());
        txtGrNumber.setText(user.getGr_no());
        // The GR row is hidden when the number is null or empty.
        show(linearGRNumberContainer, user.getGr_no() != null && !user.getGr_no().isEmpty());
        txtStudentUniqueNumber.setText(user.getUnique_code());
        remarkCount.setText(String.valueOf(user.getRemarks_count()));
        txtParent1Name.setText(user.getParent1());
        txtParent1Contact.setText(user.getParent1_mobile());
        // Each parent card depends only on that parent's name being non-empty; the contact number
        // is not checked.
        show(parent1ContectCard, user.getParent1() != null && !user.getParent1().isEmpty());
        txtParent2Name.setText(user.getParent2());
        txtParent2Contact.setText(user.getParent2_mobile());
        show(parent2ContectCard, user.getParent2() != null && !user.getParent2().isEmpty());
        // The parent section shows if either parent card is visible. It reads the visibility set
        // just above, so it must follow those two calls.
        show(constraintCard2, parent1ContectCard.getVisibility() == View.VISIBLE || parent2ContectCard.getVisibility() == View.VISIBLE);
        // This link uses the flag on the user bean, while the cards below use flags on the profile
        // itself.
        show(txtChangeProfilePicture, user.getCan_change_profile_picture() == 1);
        show(cardViewWalletTransaction, userProfile.getCan_check_user_wallet() == 1);
        show(cardViewResultAnalysis, userProfile.getCan_check_result_card() == 1);
        show(cardRemark, userProfile.getCan_check_remark_timeline() == 1);
        show(cardViewGPSInfo, userProfile.getCan_check_transportation() == 1);
        // Other details need both the flag and at least one custom field.
        show(txtOtherDetails, userProfile.getCan_check_other_detail() == 1 && userProfile.getCustomField() != null && !userProfile.getCustomField().isEmpty());
        UserProfile.HrmsDetails hrms = userProfile.getHrms_details();
        // The faculty block shows whenever hrms_details is present, even when all three flags
        // below are off, in which case the block is empty.
        show(llFacultyDetail, hrms != null);
        show(cardFacultyLeaveDetails, hrms != null && hrms.getLeave_details() == 1);
        show(cardFacultySalaryDetails, hrms != null && hrms.getSalary_details() == 1);
        show(cardFacultyAttendanceDetail, hrms != null && hrms.getAttendance_details() == 1);
        // Runs while the chat_module_tooltips preference is true, which is the default. post
        // delays the runnable until the current UI work is done.
        if (PrefsHelper.getBoolean("chat_module_tooltips", true)) {
            imgStudentChatButton.post(new ChatTooltipRunnable(this));
        }
        // For this list and the five below, a null list leaves the card as the layout had it, and
        // an empty list hides it.
        if (userProfile.getClass_details() != null) {
            rvClassDetails.setAdapter(new ClassDetailsListAdapter(this, mContext, userProfile.getClass_details()));
            show(constraintCard3, !userProfile.getClass_details().isEmpty());
        }
        if (userProfile.getExam_details() != null) {
            rvExamAnalysis.setAdapter(new ExamDetailsListAdapter(mContext, userProfile.getExam_details()));
            show(cardViewExamDetails, !userProfile.getExam_details().isEmpty());
        }
        if (userProfile.getAttendance_details() != null) {
            rvAttendanceAnalysis.setAdapter(new AttendanceAnalysisListAdapter(mContext, userProfile.getAttendance_details()));
            show(constraintCard4, !userProfile.getAttendance_details().isEmpty());
        }
        if (userProfile.getFee_manager() != null) {
            rvFeeManager.setAdapter(new FeeManagerListAdapter(mContext, userProfile.getFee_manager()));
            show(constraintCard5, !userProfile.getFee_manager().isEmpty());
        }
        if (userProfile.getClass_teacher() != null) {
            recyclerViewClassTeacherDetails.setAdapter(new FacultyClassSubjectDetailsAdapter(mContext, userProfile.getClass_teacher()));
            show(linearFacultyClassTeacherContainer, !userProfile.getClass_teacher().isEmpty());
        }
        if (userProfile.getSubject_teacher() != null) {
            recyclerViewSubjectTeacherDetails.setAdapter(new FacultyClassSubjectDetailsAdapter(mContext, userProfile.getSubject_teacher()));
            show(linearFacultySubjectTeacherContainer, !userProfile.getSubject_teacher().isEmpty());
        }
        // The teacher card shows if either teacher container is visible, so it must follow the two
        // blocks above.
        show(constraintCard6, linearFacultyClassTeacherContainer.getVisibility() == View.VISIBLE || linearFacultySubjectTeacherContainer.getVisibility() == View.VISIBLE);
    }

    /** Points the user at the chat button the first time a profile opens (ChatTooltipRunnable). */
    void showChatPrompt(int viewId) {
        // Targets the view by id and takes its prompt text from string resources.
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(viewId)
                .setPrimaryText(getResources().getString(R.string.chat))
                .setSecondaryText(getResources().getString(R.string.chat_with_this_user))
                .show();
    }

    /**
     * This entry point and the next show exactly the same prompt as showChatPrompt.
     */
    void showSearchChatPrompt(int viewId) {
        showChatPrompt(viewId);
    }

    void showQrChatPrompt(int viewId) {
        showChatPrompt(viewId);
    }

    /** An HRMS screen of this member, with the ids those screens read (hrmsId, institute_user_id). */
    private Intent hrms(Class<?> screen) {
        // hrms_details must be non-null here. The HRMS cards that call this are shown only when it
        // is present.
        return new Intent(mContext, screen).putExtra("hrmsId", String.valueOf(userProfile.getHrms_details().getHrms_id()))
                .putExtra("institute_user_id", String.valueOf(userProfile.getUser().getInstitute_user_id()));
    }

    private void dial(String number) {
        // A null or empty number does nothing. ACTION_DIAL opens the dialer with the number filled
        // in and does not place the call.
        if (number != null && !number.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    public void onViewClicked(View view) {
        // Clicks before any answer has been parsed are ignored.
        if (userProfile == null) {
            return;
        }
        UserProfile.UserBean user = userProfile.getUser();
        switch (view.getId()) {
            // Some cases pair a label id with its card id, so tapping either one opens the same
            // screen.
            case R.id.parent1Call:
                dial(user.getParent1_mobile());
                break;
            case R.id.parent2Call:
                dial(user.getParent2_mobile());
                break;
            case R.id.txtStudentPhoneNumber:
                dial(user.getStudent_mobile());
                break;
            case R.id.txtWalletTransaction:
            case R.id.cardViewWalletTransaction:
                Intent wallet = new Intent(mContext, WalletTransactionListingActivity.class);
                // userId goes in its raw type, while the GPS screen below gets the same id as a
                // String.
                wallet.putExtra("userId", user.getInstitute_user_id());
                wallet.putExtra("studentName", user.getStudent_name());
                startActivity(wallet);
                break;
            case R.id.txtResultAnalysis:
            case R.id.cardViewResultAnalysis:
                Intent result = new Intent(mContext, ExamResultSubjectWiseSummeryActivity.class);
                // The whole parsed profile travels as an extra, so UserProfile has to be
                // Parcelable or Serializable.
                result.putExtra("userDetails", userProfile);
                startActivity(result);
                break;
            case R.id.txtUserDetails:
            case R.id.cardViewUserDetails:
                Intent details = new Intent(mContext, UserProfileDetailsActivity.class);
                details.putExtra("userDetails", userProfile);
                startActivity(details);
                break;
            case R.id.txtOtherDetails:
                // Opens the same screen as user details; the two are told apart by the extra key,
                // "otherDetails" versus "userDetails".
                startActivity(new Intent(mContext, UserProfileDetailsActivity.class).putExtra("otherDetails", userProfile));
                break;
            case R.id.cardFacultyLeaveDetails:
                startActivity(hrms(FacultyLeaveDetailSummaryActivity.class));
                break;
            case R.id.cardFacultySalaryDetails:
                startActivity(hrms(FacultySalaryStructureDetailsActivity.class));
                break;
            case R.id.cardFacultyAttendanceDetail:
                startActivity(hrms(FacultyAttendanceDetailActivity.class));
                break;
            case R.id.cardViewGPSInfo:
                startActivity(new Intent(mContext, VehicleRouteInfoActivity.class).putExtra("studentId", String.valueOf(user.getInstitute_user_id())));
                break;
            case R.id.txtChangeProfilePicture:
                // Any image type may be chosen, and the picker returns its URI to onActivityResult
                // through data.getData().
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PROFILE_PICTURE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than a picked image for this request, or a picture picked before the
        // profile loaded, is dropped without a message.
        if (requestCode != PICK_PROFILE_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null || userProfile == null) {
            return;
        }
        // Copied into the cache directory under a time-stamped name, so each pick writes a new
        // file of its own.
        File picture = new File(getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(picture)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream. A null input
            // stream skips the loop.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any error while opening or copying shows the generic toast and skips the upload.
            AppUtils.showToast(getResources().getString(R.string.something_went_wrong_));
            return;
        }
        uploadPicture(picture);
    }

    private void uploadPicture(File picture) {
        showProgressDialog();
        // Sent as the multipart part "profile_pic" with type image/jpeg, under the cache file's
        // name.
        MultipartBody.Part file = MultipartBody.Part.createFormData("profile_pic", picture.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), picture));
        // The ids come from the profile being shown, so the picture is set for that member rather
        // than for the viewer.
        UserProfile.UserBean user = userProfile.getUser();
        MediaType plain = MediaType.parse("text/plain");
        ApiClient.getApiInterface().uploadInstituteUserProfilePicture(file,
                RequestBody.create(plain, String.valueOf(user.getInstitute_id())),
                RequestBody.create(plain, String.valueOf(user.getInstitute_user_id())),
                RequestBody.create(plain, String.valueOf(user.getRole_id())),
                RequestBody.create(plain, String.valueOf(user.getSubrole_id())))
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response.body() != null) {
                            AppUtils.showToast(response.body().getMsg());
                            // Status 0 means success here, as in loadProfile, and only then does
                            // the profile reload to show the new picture. The message is shown in
                            // both cases.
                            if (response.body().getStatus() == 0) {
                                loadProfile();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back and consumes the event.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
