/*
 * Runs the main dashboard screen. It places a guest or standard dashboard fragment inside the
 * inherited drawer layout and keeps the drawer's institute, year and department selectors in step
 * with values saved through PrefsHelper. onCreate shows a progress dialog, then calls
 * multiInstituteDetail when online or updateUI from the local database when offline. A successful
 * institute response leads on to refreshDepartmentArrayList, offLineDataRefresh and
 * getNotificationUpdates. The department download popup fetches per-department offline data
 * through getOfflineData, mergeOldResponse and a chain of getOfflineAudience requests, stores it
 * through DatabaseHelper and then rebuilds the UI. Dashboard tile clicks are routed to feature
 * screens, and a reveal-animated search toolbar forwards typed text to a static listener.
 */
package com.lorriro.calenderModule.ParentDashboardNew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.InstituteChangeHandler;
import com.lorriro.Utils.ShortcutHelper;
import com.lorriro.activityViews.DrawerActivity;
import com.lorriro.adapter.ChildrenSelectionWithDatabaseDataAdapter;
import com.lorriro.adapter.CustomDepartmentDownloadAdapter;
import com.lorriro.attendance.AttendanceHistoryActivity;
import com.lorriro.attendance.AttendanceModuleMainActivity;
import com.lorriro.attendance.AttendanceScannerActivity;
import com.lorriro.attendance.TakeAttendanceActivity;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.Exam.ExamAnalysis;
import com.lorriro.calenderModule.Exam.StudentExamAnalysis;
import com.lorriro.calenderModule.Exam.TakeExamMarks;
import com.lorriro.calenderModule.StudentSelectActivity;
import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.lorriro.canteenmodule.Activities.CanteenMenuViewActivity;
import com.lorriro.classroom.ClassroomActivity;
import com.lorriro.classroom.NotificationActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.SessionManager;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.lorriro.expenseModule.activity.ExpenseVoucherListActivity;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.lorriro.fragment.GuestDashboardFragment;
import com.lorriro.fragment.StandardDashboardFragment;
import com.lorriro.galleryModule.GalleryAlbumListActivity;
import com.lorriro.hostel.activity.HostelModuleMainActivity;
import com.lorriro.inquiryModule.activity.InquiryDashboardActivity;
import com.lorriro.instituteProfile.activity.InstituteProfileActivity;
import com.lorriro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.lorriro.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.lorriro.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.lorriro.materialStoreModule.activity.MaterialStoreListActivity;
import com.lorriro.model.GetStudentIdDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.services.ResultForwardReceiver;
import com.lorriro.testAndPaperModule.activity.TestListActivity;
import com.lorriro.timetable.activity.TimeTableActivity;
import com.lorriro.transportation.activity.TransportDashBoardActivity;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userRemarksModule.RemarkTimeLineActivity;
import com.lorriro.userRemarksModule.RemarksListFacultyAdminActivity;
import com.lorriro.voiceMessage.activity.SendVoiceMessageActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;
import app.inquiry.listener.ItemClickListener;
import app.model.ClassRecord;
import app.model.DepartmentRecord;
import app.model.OfflineClassGroup;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.OfflineSyncState;
import app.model.OfflineUserInfo;
import app.model.RealmRecord;
import app.model.YearDepartmentSpinner;
import app.model.YearMapping;
import app.prefs.LanguagePrefs;
import app.socket.ChatSocketManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the listener of its own ResultForwardReceiver, so status codes
 * 0, 1 and 2 sent through that receiver arrive in onReceiveResult. Most drawer views it touches
 * (mDrawerLayout, the spinners, linearRefreshContainer, mContext) come from DrawerActivity.
 */
public class DashboardActivity extends DrawerActivity implements ResultForwardReceiver.ResultListener {

    private String TAG = DashboardActivity.class.getSimpleName();
    /**
     * General progress dialog for the first load and for institute switches. onCreate shows it,
     * and updateYearDepartments or updateUI cancel it once the drawer has been rebuilt. It is a
     * separate dialog from mProgressDialog, which only covers the offline-data download requests.
     */
    ProgressDialog progressDialog;
    /**
     * The main array holds the parsed offline-data response that is finally stored. The department
     * list points at the departments array inside that response, so audience entries appended to
     * it later end up in the stored data. Because mergeOldResponse reassigns the department list
     * for each top-level element, it ends up holding the last element's departments.
     */
    private JSONArray mJsonArrayMainArray, mJsonArrayDepartmentList;
    private DepartmentListAdapter departmentListAdapter;
    /**
     * Static, so the value outlives this activity instance. onReceiveResult overwrites it only
     * when a non-zero department id arrives; otherwise the previous value stays and the
     * comparisons against 2712 use it.
     */
    private static int intNotificationId = 2712;
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    private ArrayList<ShortcutInfo> arrayListShortCutInfo = new ArrayList<>();
    private ArrayList<String> arrayListShortCutId = new ArrayList<>();

    /**
     * Parallel queues, filled by mergeOldResponse from the chosen department's standards.
     * getOfflineAudience always reads and removes index 0, so their order decides the order of the
     * audience requests.
     */
    private ArrayList<Integer> arrayListStandardIds = new ArrayList<>();
    private ArrayList<String> arrayListStandardName = new ArrayList<>();

    /**
     * Static notification builder. It is only read in onReceiveResult, which checks it for null
     * before marking a download as failed.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * One list instance shared with mAdapter. refreshDepartmentArrayList clears and refills it in
     * place, so the popup's RecyclerView sees the new rows after notifyDataSetChanged without a
     * new adapter.
     */
    private List<OfflineSyncState> downloadDepartmentDataList = new ArrayList<>();

    private AppPreferences mSharedPreferenceManager;
    private LanguagePrefs langSession;
    /**
     * Last unread-notification count from the server. onCreateOptionsMenu only draws a badge when
     * it is non-zero.
     */
    private int mNotificationsCount;
    /**
     * Created once on the first popup and reused for every later popup, so its selection callback
     * reads the session ids when a row is tapped, not when the adapter was built.
     */
    private CustomDepartmentDownloadAdapter mAdapter;
    private Toolbar toolbarParentDashboard;
    private Toolbar searchtollbar = null;
    private TextView tvActionBarTitle;
    /**
     * Lazily created by showProgressDialogForAPI. Until then setProgressDialogMessage and
     * dismissProgressDialogForAPI do nothing.
     */
    private ProgressDialog mProgressDialog;
    private Activity mActivity;
    private ActionBarDrawerToggle drawerToggle;
    private YearDepartmentSpinner departmentSpinner;
    private Animation rotation;

    /**
     * Static, so only the most recently registered listener receives query text, and it stays
     * registered across activity instances until replaced.
     */
    public static SearchListner searchListner;
    public static void setOnSearchListner(SearchListner _searchListner){
        searchListner=_searchListner;
    }
    private MenuItem item_search;
    private Menu search_menu;

    /**
     * Opens web screens chosen by the integer code passed to launchScreen.
     */
    WebViewLauncher mAllWebViewUrlClass = new WebViewLauncher();
    /**
     * Updates the download dialog text, for example with the standard name currently being
     * fetched. It has no effect before the dialog has been created.
     */
    private void setProgressDialogMessage(String apiName) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(apiName);
        }
    }

    /**
     * Receives every change of the search field's text, one call per change, through
     * onSearchQuery.
     */
    public interface SearchListner {
        void onQueryString(String query);
    }

    /**
     * Holds the one department popup. openDepartmentPopUp dismisses any showing instance before
     * building a new one, so only one popup is on screen at a time.
     */
    Dialog downloadDepartmentDialog = null;
    /**
     * Kept as a field so the class-selection click handler can index the same list by the tapped
     * position.
     */
    List<ClassRecord> announceClassResponseObjs = null;

    /**
     * Creates the dialog once as non-cancelable. The message is reset on every call, which
     * overwrites any earlier per-standard text until getOfflineAudience sets it again.
     */
    private void showProgressDialogForAPI() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(false);

        }
        mProgressDialog.setMessage(getString(R.string.Fetching_data_from_server));
        mProgressDialog.show();
    }

    private void dismissProgressDialogForAPI() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Double-press exit. The first press shows a toast and arms the flag, and a Handler clears the
     * flag after 5 * 1000 = 5000 ms. A second press within those five seconds calls
     * System.exit(0), ending the whole process rather than just this activity.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            System.exit(0);
            finish(); // finish activity
        } else {
            Toast.makeText(this, getString(R.string.press_back_again_exit), Toast.LENGTH_SHORT).show();
            exit = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 5 * 1000);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and inserted at index 0 of the drawer layout, so the dashboard
        // content is the first child and the drawer panel stays above it.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(this)
                .inflate(R.layout.activity_start, null, false);
        mActivity = this;
        langSession = new LanguagePrefs(this);
        mSharedPreferenceManager = new AppPreferences();
        // The receiver needs this activity as its listener before any service reports through it;
        // otherwise status updates would have no target.
        mReceiver = new ResultForwardReceiver(new Handler());
        mReceiver.setListener(this);
        mDrawerLayout.addView(v, 0);
        UiUtils.isVisible = true;
        progressDialog = new ProgressDialog(this);
        overridePendingTransition(0, 0);
        setUpActionBar();
        setSearchtollbar();
        // Read before openDashboard because the offline branch below needs to know whether any
        // institute is stored at all.
        RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
        openDashboard();
        // Online path: the dialog text depends on whether the launch intent carries
        // IsOfflineDataCalled = 1. The dialog stays up until the multiInstituteDetail response
        // path hides it or the spinners are rebuilt.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (getIntent().getIntExtra("IsOfflineDataCalled", 0) == 1) {
                progressDialog.setMessage(getString(R.string.getting_your_institute_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                progressDialog.setMessage(getString(R.string.getting_general_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            multiInstituteDetail();
        } else {
            // Offline path: with a stored institute, updateUI rebuilds everything from the
            // database and cancels the dialog. Without one there is nothing to show, so the user
            // is told to go online and the dialog is dismissed.
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.getting_general_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            if (instituteDataObj != null) {
                updateUI();
            } else {
                AppUtils.showToast(getString(R.string.institute_data_not_found_turn_on_internet));
                progressDialog.dismiss();
            }
        }


        // Same handling as onNewIntent. The title extra is passed to the parameter named message,
        // but showDialog shows only oldID's institute name and the body text.
        if (getIntent() != null && getIntent().hasExtra("ShowDialog")) {
            showDialog(getIntent().getStringExtra("I_id"),
                    getIntent().getStringExtra("title"),
                    getIntent().getStringExtra("message"));

        }

        String action = getIntent().getAction();

        // The drawer's refresh area reopens the department download popup, but only when a network
        // is available, since every download needs the server.
        linearRefreshContainer.setOnClickListener(view -> {
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                mDrawerLayout.closeDrawers();
                openDepartmentPopUp();
            } else {
                AppUtils.showToast(getResources().getString(R.string.msg_no_internet));
            }
        });

        UiUtils.hideKeyboardFromContext(mActivity);

        Log.e(TAG, "onCreate: app version code >> " + AppUtils.getAppVersionCode());
        Log.e(TAG, "onCreate: sharedpreference version code >> " + mSharedPreferenceManager.getSavedVersionCode());

        // Forces the download popup after an app update. The saved code is only written when the
        // popup finds a downloaded department, so with app code 42 and saved code 41 the popup
        // reappears on each launch until a download exists.
        if(AppUtils.getAppVersionCode() > mSharedPreferenceManager.getSavedVersionCode()){
            openDepartmentPopUp();
        }

        // If a chat notification was received, launch the chat topic list activity
        if (getIntent()!=null){
            Bundle extras = getIntent().getExtras();
            // A launch from a chat notification forwards all of its extras to the chat topic list.
            // The dashboard itself is still built first and stays underneath.
            if (extras != null && extras.containsKey("notification_type") && extras.getString("notification_type").equalsIgnoreCase("chat")){
                Intent chatMessageListIntent = new Intent(mActivity, ChatTopicListActivity.class);
                chatMessageListIntent.putExtras(extras);
                startActivity(chatMessageListIntent);
            }
        }

    }

    /**
     * Wraps the text in one span covering it all. The optional bold StyleSpan uses
     * SPAN_EXCLUSIVE_EXCLUSIVE and the colour span uses flags 0. For example, ("Acme", Color.RED,
     * true) gives a SpannableString of length 4 with both spans over positions 0 to 4.
     */
    private SpannableString buildColoredSpan(String coloredText, int color, boolean isBold) {
        SpannableString spannableString = new SpannableString(coloredText);

        if (isBold) {
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        spannableString.setSpan(
                new ForegroundColorSpan(color),
                0,
                spannableString.length(),
                0
        );

        return spannableString;
    }

    /**
     * Shows a non-cancelable notice that names the current institute (from the saved institute_id)
     * and the institute for oldID, each in bold red. The OK button only dismisses the dialog; no
     * institute switch happens here. The message parameter is not used in the text.
     */
    public void showDialog(final String oldID, String message, String body) {
        final Dialog dialog = new Dialog(mActivity);
        String oldInstituteName = new DatabaseHelper().getInstituteName(oldID);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_intitute_change);

        TextView txtMsg = dialog.findViewById(R.id.txtMsg);
        TextView txtNotificationMessageDescription = dialog.findViewById(R.id.txtNotificationMsg);
        txtNotificationMessageDescription.setText(body);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(buildColoredSpan(getString(R.string.you_are_currently_logged_into) + " ", Color.RED, false));
        spannable.append(buildColoredSpan(new DatabaseHelper().getInstituteName(PrefsHelper.getString("institute_id", "")), Color.RED, true));
        spannable.append(buildColoredSpan(getString(R.string.you_want_change_to) + " ", Color.RED, false));
        spannable.append(buildColoredSpan(oldInstituteName, Color.RED, true));
        spannable.append(buildColoredSpan(".", Color.RED, false));

        txtMsg.setText(spannable, TextView.BufferType.SPANNABLE);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.ok_upper));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Tells a user tap apart from programmatic setSelection calls, since both fire onItemSelected.
     * Only a selection that follows a real touch may start an institute switch.
     */
    private boolean spinnerTouched = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("ShowDialog")) {
            showDialog(intent.getStringExtra("I_id"),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("message"));
        }
    }

    private ArrayAdapter spinnerAdapter;

    /**
     * getInstituteLists returns parallel lists: index 0 holds display names, index 1 institute
     * ids, and index 2 a third value handed to changeInstitute. The spinner row is hidden when
     * fewer than two institutes exist. The initial selection is the position of the saved
     * institute_id in the id list.
     */
    private void setInstitutesInDrawer() {
        // getRemainingBalance is called directly on getCurrentInstitute, so this method needs a
        // stored current institute.
        PrefsHelper.putInt("remainingBalance", new DatabaseHelper().getCurrentInstitute().getRemainingBalance());
        PrefsHelper.apply();
        final List<List<String>> instituteNameIdList = new DatabaseHelper().getInstituteLists();
        spinnerAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, instituteNameIdList.get(0));
        spinnerInstitute.setAdapter(spinnerAdapter);
        if (instituteNameIdList.get(0).size() < 2) {
            llSpinnerDrawer.setVisibility(View.GONE);
        } else {
            llSpinnerDrawer.setVisibility(View.VISIBLE);
        }
        spinnerInstitute.setSelection(instituteNameIdList.get(1).indexOf(PrefsHelper.getString("institute_id", "")));
        // Returning false keeps the spinner's own touch handling; the listener only records that a
        // finger went down.
        spinnerInstitute.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    spinnerTouched = true;
                }
                return false;
            }
        });

        spinnerInstitute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int wholeInstitutePosition, long id) {
                Log.e(TAG, "onItemSelected: long id >> " + id);
                // Restyles the collapsed spinner's visible row, which is only there once the
                // spinner has laid out a child.
                if (parent.getChildAt(0) != null) {
                    parent.getChildAt(0).setPadding(0, 0, 0, 0);
                    ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(mActivity, R.color.primaryBlue));
                    ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
                }
                RealmRecord instituteDataObj = new DatabaseHelper().
                        findInstitute(instituteNameIdList.get(1).get(wholeInstitutePosition));

                // The flag is cleared immediately, so the resets done later by setSelection cannot
                // start another switch.
                if (instituteDataObj == null) {
                    Log.e(TAG, "onItemSelected: institute obj null");
                } else if (spinnerTouched) {
                    spinnerTouched = false;
                    // Role "4" users switch by picking a child. The children dialog finishes the
                    // switch and only opens when a different institute was tapped. Other roles go
                    // through InstituteChangeHandler, which reports the outcome through
                    // changeInstituteStatus.
                    if (instituteDataObj.getRole().equalsIgnoreCase("4")) {
                        if (!AppUtils.SessionPrefs.getInstituteId().equals(instituteNameIdList.get(1).get(wholeInstitutePosition))) {
                            showChildrenSelectionDialog(mContext, instituteDataObj);
                            mDrawerLayout.closeDrawers();
                        }
                    } else {
                        if (!PrefsHelper.getString("institute_id", "").equalsIgnoreCase(instituteNameIdList.get(1).get(wholeInstitutePosition))) {
                            // On success the previous child's values are blanked, then the
                            // institute is re-read with getCurrentInstitute rather than the tapped
                            // record. The saved values therefore follow whatever the database
                            // reports as current after the handler ran.
                            new InstituteChangeHandler() {
                                @Override
                                protected void changeInstituteStatus(boolean changeInstitute, String changeTitle) {
                                    try {
                                        if (changeInstitute) {
                                            PrefsHelper.putString("userId1", "");
                                            PrefsHelper.putString("userName1", "");
                                            PrefsHelper.putString("Student_profile_pic", "");
                                            PrefsHelper.putString("student_i_id", "");
                                            PrefsHelper.putString("student_dept_id", "");
                                            PrefsHelper.putString("student_classroom", "");
                                            RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
                                            PrefsHelper.putInt("remainingBalance", instituteDataObj.getRemainingBalance());
                                            PrefsHelper.putString("institute_id", instituteDataObj.getGuid());
                                            PrefsHelper.putString("institute_user_id", instituteDataObj.getInstituteUserId());
                                            PrefsHelper.putString("institute_user_name", instituteDataObj.getInstituteUserName());
                                            PrefsHelper.putString("role", instituteDataObj.getRole());
                                            // The default department is the first department of
                                            // the first year in the list. The current-year lookup
                                            // below may later choose a different year.
                                            if (instituteDataObj.getComments().size() > 0) {
                                                if (instituteDataObj.getComments().get(0).getDepartmentList().size() > 0) {
                                                    PrefsHelper.putInt("selected_dept_id",
                                                            instituteDataObj.getComments().get(0).getDepartmentList().get(0).getDepartmentId());
                                                    PrefsHelper.putString("selected_dept_name",
                                                            instituteDataObj.getComments().get(0).getDepartmentList().get(0).getDepartmentName());
                                                }
                                            }
                                            Log.e(TAG, "changeInstituteStatus: Role ID >> " + instituteDataObj.getRole());
                                            // Finds the list position of the institute's current
                                            // year. For example, current year id "12" with year
                                            // ids [11, 12] gives yearPosition 1. With no match it
                                            // stays -1, and the year keys and both toasts are
                                            // skipped.
                                            int yearPosition = -1;
                                            for (int i = 0; i < instituteDataObj.getComments().size(); i++) {
                                                if (instituteDataObj.getCurrentYearId().equals(String.valueOf(instituteDataObj.getComments().get(i).getYearId()))) {
                                                    yearPosition = i;
                                                    break;
                                                }
                                            }
                                            if (yearPosition != -1) {
                                                PrefsHelper.putInt("selected_year_id", instituteDataObj.getComments().get(yearPosition).getYearId());
                                                PrefsHelper.putString("selected_year_name", instituteDataObj.getComments().get(yearPosition).getYearName());
                                            }
                                            // The writes above are applied before the spinners are
                                            // rebuilt and before multiInstituteDetail reads
                                            // institute_id for its request.
                                            PrefsHelper.apply();
                                            updateYearDepartments();

                                            Log.e(TAG, "changeInstituteStatus: title>>>" + instituteDataObj.getContentType());
                                            tvActionBarTitle.setText(instituteDataObj.getContentType());
                                            // Titles longer than 18 characters scroll as a
                                            // single-line marquee that repeats forever. A
                                            // 25-character name scrolls, while an 18-character one
                                            // is shown as is.
                                            if (instituteDataObj.getContentType().length() > 18) {
                                                tvActionBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                                tvActionBarTitle.setSelected(true);
                                                tvActionBarTitle.setSingleLine(true);
                                                tvActionBarTitle.setMarqueeRepeatLimit(-1);
                                            }
                                            getNotificationUpdates();
                                            if (yearPosition != -1) {
                                                Toast.makeText(mActivity, getString(R.string.toastSelectedYear) + " " + instituteDataObj.getComments().get(yearPosition).getYearName(),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                            multiInstituteDetail();

                                            // The popup only opens when the current year has at
                                            // least one department, because a download needs a
                                            // department id.
                                            if (yearPosition != -1 && instituteDataObj.getComments().get(yearPosition).getDepartmentList().size() > 0) {
                                                Toast.makeText(mActivity, getString(R.string.toastSelectedDepartment) + " " + instituteDataObj.getComments().get(yearPosition).getDepartmentList().get(0).getDepartmentName(),
                                                        Toast.LENGTH_SHORT).show();
                                                openDepartmentPopUp();
                                            }
                                        } else {
                                            // When the switch is declined, the spinner goes back
                                            // to the saved institute. This is a programmatic
                                            // selection, so spinnerTouched is already false and no
                                            // new switch starts.
                                            spinnerInstitute.setSelection(instituteNameIdList.get(1).indexOf(PrefsHelper.getString("institute_id", "")));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.changeInstitute(mActivity,
                                    instituteNameIdList.get(0).get(wholeInstitutePosition),
                                    instituteNameIdList.get(1).get(wholeInstitutePosition),
                                    instituteNameIdList.get(2).get(wholeInstitutePosition),
                                    spinnerInstitute, mDrawerLayout);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds both drawer spinners. A year change saves the year, narrows the department spinner
     * to that year and reopens the download popup, because offline data is per year and
     * department. A department change only saves its id and name. The null check covers a year
     * callback that arrives before departmentSpinner is first assigned.
     */
    private void updateYearDepartments() {
        new YearDepartmentSpinner(this, spinnerYear, llSpinnerYear,
                true, true) {
            @Override
            protected void onItemSelect(int position, String title) {
                Log.e(TAG, "onItemSelect: ID : " + position + ",  Name : " + title);
                PrefsHelper.putString("selected_year_name", title);
                // The int given to the year callback is stored as the year id and reused as the
                // argument of updateDepartments.
                PrefsHelper.putInt("selected_year_id", position);
                PrefsHelper.apply();
                if (departmentSpinner != null) {
                    departmentSpinner.updateDepartments(position);
                }
                openDepartmentPopUp();
            }
        };

        departmentSpinner = new YearDepartmentSpinner(this, spinnerDepartment, llSpinnerDepartment,
                false, true) {
            @Override
            protected void onItemSelect(int id, String title) {
                PrefsHelper.putString("selected_dept_name", title);
                PrefsHelper.putInt("selected_dept_id", id);
                PrefsHelper.apply();
            }
        };

        // Rebuilding the spinners marks the end of a load, so the general progress dialog is
        // closed here.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform's default charset,
     * always 32 characters. Each byte is masked with 0xFF to drop the sign, then left-padded: byte
     * 0x0A becomes "a" and then "0a". It returns "" only if MD5 is unavailable.
     */
    private String generateToken(String string) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] messageDigestMD5 = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (byte bytes : messageDigestMD5) {
                StringBuilder hexfinalString = new StringBuilder(Integer.toHexString(bytes & 0xFF));
                while (hexfinalString.length() < 2)
                    hexfinalString.insert(0, "0");
                stringBuffer.append(hexfinalString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * Armed by the first back press and cleared again after five seconds by the posted Runnable.
     */
    private boolean exit = false;


    /**
     * Fills the popup in place. A blinking instruction, the shared department adapter, and a Go
     * button that only closes the popup once some department is downloaded. The list is refilled
     * at the end by refreshDepartmentArrayList, so the rows appear through notifyDataSetChanged
     * after the adapter is attached.
     */
    private void setupDepartmentDataIntoPopup(final Dialog dialog) {

        final TextView txtDownloadInstruction = (TextView) dialog.findViewById(R.id.txtDownloadInstruction);
        // Fades from alpha 0 to 1 over 1000 ms and reverses forever, so the text keeps blinking
        // for as long as the dialog is shown.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        txtDownloadInstruction.startAnimation(anim);

        final Button btnGo = (Button) dialog.findViewById(R.id.btnGo);
        RecyclerView rvDepartmentDownload = (RecyclerView) dialog.findViewById(R.id.rvDepartmentDownload);
        rvDepartmentDownload.setLayoutManager(new LinearLayoutManager(mActivity));
        // This check runs before the list is refreshed below, so it sees the previous refresh's
        // flags. Saving the version code here is what stops onCreate from forcing the popup on
        // later launches.
        for (int i = 0; i < downloadDepartmentDataList.size(); i++) {
            if (downloadDepartmentDataList.get(i).isDownloaded()) {
                AppPreferences appPreferences = new AppPreferences();
                appPreferences.saveVersionCode(AppUtils.getAppVersionCode());
                break;
            }
        }
        if (mAdapter == null) {
            mAdapter = new CustomDepartmentDownloadAdapter(
                    mActivity,
                    downloadDepartmentDataList,
                    new CustomDepartmentDownloadAdapter.OnDepartmentSelectedListener() {
                        @Override
                        public void onDepartmentSelected(int departmentId) {
                            // Tapping a department row downloads that department for the saved
                            // institute, user and year.
                            getOfflineData(
                                    AppUtils.SessionPrefs.getInstituteId(),
                                    AppUtils.SessionPrefs.getUserId(),
                                    AppUtils.SessionPrefs.getSelectedYearId(),
                                    departmentId
                            );
                        }
                    }
            );
        }
        rvDepartmentDownload.setAdapter(mAdapter);
        // Go only proceeds when at least one row is marked downloaded; otherwise a toast asks for
        // a download and the popup stays open.
        btnGo.setOnClickListener(view -> {
            boolean isDepartmentSelected = false;
            for (int i = 0; i < downloadDepartmentDataList.size(); i++) {
                if (downloadDepartmentDataList.get(i).isDownloaded()) {
                    isDepartmentSelected = true;
                    break;
                }
            }
            if (isDepartmentSelected) {
                List<Integer> integerList = new ArrayList<>();
                // Joins the user's class ids into a comma list. For example [3, 7] becomes "[3,
                // 7]", then "3, 7" after the brackets go, then "3,7" after whitespace removal. An
                // empty result means no classes are stored yet, so the saved department is fetched
                // again.
                for (OfflineClassroomResponse o : AppUtils.SessionPrefs.getUserRealmList()) {
                    integerList.add(o.getClassId());

                }
                String str = integerList.toString().trim();
                str = str.replace("[", "");
                str = str.replace("]", "");
                str = AppUtils.removeWhitespace(str);
                if (str.isEmpty()) {
                    getOfflineData(AppUtils.SessionPrefs.getInstituteId(),
                            AppUtils.SessionPrefs.getUserId(),
                            AppUtils.SessionPrefs.getSelectedYearId(),
                            Integer.valueOf(AppUtils.SessionPrefs.getSelectedDeptId()));
                }
                // Asks the chat socket to reconnect once data is present, then closes the popup
                // and rebuilds the dashboard.
                ChatSocketManager.getInstance(mActivity).retryConnection();
                if (dialog != null) {
                    dialog.cancel();
                }
                updateUI();
            } else {
                Toast.makeText(mActivity, "Please download at-least one department", Toast.LENGTH_SHORT).show();
            }
            // Runs on every Go press, whether or not a department was downloaded.
            getNotificationUpdates();
        });
        refreshDepartmentArrayList();
    }

    /**
     * Rebuilds the popup rows for the selected year. Each department starts as not downloaded and
     * is flagged downloaded when any stored exam-year item has the same id. For example, year
     * departments [4, 9] with stored item ids [9] give rows 4 (false) and 9 (true). It always ends
     * with a notification request and a full updateUI.
     */
    private void refreshDepartmentArrayList() {
        RealmList<OfflineUserInfo> instituteDepartmentList = new RealmList<>();
        downloadDepartmentDataList.clear();
        int instituteId = 0;
        // An empty saved institute id becomes 0 instead of being parsed, so the lookup runs with
        // 0.
        if (!AppUtils.SessionPrefs.getInstituteId().equalsIgnoreCase("")) {
            instituteId = Integer.parseInt(AppUtils.SessionPrefs.getInstituteId());
        }
        RealmResults<YearMapping> realmResults = new DatabaseHelper().getInstituteExams(instituteId);
        List<OfflineDepartmentResponse> existedDepartmentList = new ArrayList<>();
        for (int i = 0; i < realmResults.size(); i++) {
            existedDepartmentList.addAll(realmResults.get(i).getItems());
        }
        RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
        // The list is already cleared at this point, so with no current institute the popup stays
        // empty.
        if (instituteDataObj == null) {
            return;
        }

        Log.e(TAG, "refreshDepartmentArrayList: yearId >> " + Integer.parseInt(AppUtils.SessionPrefs.getSelectedYearId()));

        RealmQuery<OfflineClassGroup> yearResults1;
        // The year is matched on field "id" against the saved year id. That id must be a numeric
        // string, or parseInt throws, which happens before the query runs.
        yearResults1 = instituteDataObj.getComments().where();
        yearResults1.equalTo("id", Integer.parseInt(AppUtils.SessionPrefs.getSelectedYearId()));
        RealmResults<OfflineClassGroup> instituteYears = yearResults1.findAll();


        if (instituteYears != null) {
            Log.e(TAG, "refreshDepartmentArrayList: instituteYears Size >> " + instituteYears.size());
            if (instituteYears.size() > 0) {
                instituteDepartmentList = instituteYears.get(0).getDepartmentList();
            }
        }

        OfflineSyncState downloadDepartment;
        if (instituteDepartmentList != null) {
            for (int i = 0; i < instituteDepartmentList.size(); i++) {
                downloadDepartment = new OfflineSyncState();
                downloadDepartment.setDepartmentId(instituteDepartmentList.get(i).getDepartmentId());
                downloadDepartment.setDepartmentName(instituteDepartmentList.get(i).getDepartmentName());
                downloadDepartment.setDownloaded(false);
                if (existedDepartmentList.size() > 0) {
                    for (int j = 0; j < existedDepartmentList.size(); j++) {
                        // Compared as ints. The inner loop stops at the first match, so duplicate
                        // stored ids do not change the result.
                        if (instituteDepartmentList.get(i).getDepartmentId() == existedDepartmentList.get(j).getId()) {
                            downloadDepartment.setDownloaded(true);
                            break;
                        }
                    }
                }
                Log.e(TAG, "refreshDepartmentArrayList: downloadDepartmentList >> " + downloadDepartment.getDepartmentName());
                downloadDepartmentDataList.add(downloadDepartment);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getNotificationUpdates();
        updateUI();
    }

    /**
     * Builds a fresh full-screen, non-cancelable popup, so only the Go button closes it. setLayout
     * is applied after show() so the window keeps the MATCH_PARENT size.
     */
    public void openDepartmentPopUp() {
        if (downloadDepartmentDialog != null) {
            if (downloadDepartmentDialog.isShowing()) {
                downloadDepartmentDialog.dismiss();
                downloadDepartmentDialog.cancel();
            }
        }
        downloadDepartmentDialog = new Dialog(mActivity);
        downloadDepartmentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDepartmentDialog.setContentView(R.layout.department_download_popup);
        downloadDepartmentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDepartmentDialog.setCancelable(false);
        downloadDepartmentDialog.show();
        downloadDepartmentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        setupDepartmentDataIntoPopup(downloadDepartmentDialog);
    }

    /**
     * Sends one unread-count request for the institute's current year; the loop breaks after the
     * first matching year. Without a current institute, or without a matching year, no request is
     * sent and the fragment's progress indicator is never shown.
     */
    private void getNotificationUpdates() {
        RealmRecord realmRecord = new DatabaseHelper().getCurrentInstitute();

        if (realmRecord == null) {
            return;
        }
        for (int i = 0; i < realmRecord.getComments().size(); i++) {
            if (realmRecord.getCurrentYearId().
                    equals(String.valueOf(realmRecord.getComments().get(i).getYearId()))) {
                updateNotificationProgressBar(true);
                final String yearId = String.valueOf(realmRecord.getComments().get(i).getYearId());
                Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                        com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/count_newUnread_notification"),
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e(TAG, "getNotificationUpdates :: onResponse: " + response);
                                updateNotificationProgressBar(false);
                                // The count is read from info[0].new_notification. An empty value
                                // counts as 0, and a missing info array throws and is only
                                // printed, leaving the old count.
                                if (NetworkUtils.isValidString(response)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        int newNotification = 0;
                                        String strNewNotification = jsonObject.optJSONArray("info").optJSONObject(0).optString("new_notification");
                                        if (strNewNotification != null && !strNewNotification.equalsIgnoreCase("")) {
                                            newNotification = Integer.parseInt(strNewNotification);
                                        }
                                        Log.e(TAG, "onResponse: " + jsonObject.getJSONArray("info").getJSONObject(0).optString("new_notification"));

                                        // The count is saved in preferences, kept for the menu
                                        // badge (invalidateOptionsMenu rebuilds the menu) and
                                        // pushed to the standard fragment.
                                        SessionManager.putIntPref(mActivity,
                                                "notification_count", newNotification);
                                        mNotificationsCount = newNotification;
                                        invalidateOptionsMenu();
                                        updateNotificationCount(newNotification);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        updateNotificationProgressBar(false);
                        volleyError.printStackTrace();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        return headers;
                    }

                    @Override
                    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("institute_user_id",
                                PrefsHelper.getString("institute_user_id", ""));
                        params.put("i_id",
                                PrefsHelper.getString("institute_id", ""));
                        params.put("year_id", yearId);
                        Log.e(TAG, "notificationCount-Params: " + params);
                        return params;
                    }
                };
                // 20000 ms timeout with 0 retries, so one slow response ends in onErrorResponse,
                // which hides the fragment's progress indicator.
                stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
                MyApplication.getInstance().addToRequestQueue(stringRequest, "notificationCount");
                break;
            }
        }

    }

    /**
     * Only the standard fragment shows a count. With the guest fragment the cast throws, and with
     * no fragment the call throws; both are caught and printed.
     */
    private void updateNotificationCount(final int count) {
        try {
            final StandardDashboardFragment fragment = (StandardDashboardFragment) (getSupportFragmentManager().findFragmentById(R.id.content_fl));
            fragment.setNotificationCount(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the guest fragment is showing, the cast fails and the progress update is simply
     * dropped.
     */
    private void updateNotificationProgressBar(boolean isVisible) {
        try {
            final StandardDashboardFragment fragment = (StandardDashboardFragment) (getSupportFragmentManager().findFragmentById(R.id.content_fl));
            if (fragment != null) {
                fragment.showNotificationProgress(isVisible);
            }
        } catch (ClassCastException e) {
        }
    }

    /**
     * Guest institutes ("1") get a new guest fragment only when the container is empty or holds
     * the standard one, so an existing guest fragment is kept. Any other value always replaces the
     * fragment with a new standard one. When isGuest is null nothing changes here, while
     * openDashboard treats null as a normal user.
     */
    private void refreshFragment() {
        try {
            final RealmRecord profile = new DatabaseHelper().getCurrentInstitute();
            if (profile == null || profile.getIsGuest() == null) {
                return;
            }
            if (profile.getIsGuest().equalsIgnoreCase("1")) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
                if (fragment == null) {
                    setupDashboardForGuestUser();
                } else if (fragment instanceof StandardDashboardFragment) {
                    setupDashboardForGuestUser();
                }
            } else {
                setupDashboardForNormalUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the fragment only from the stored institute. With no stored institute the container
     * stays empty until a later refresh.
     */
    private void openDashboard() {
        RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
        if (instituteDataObj != null) {
            if (instituteDataObj.getIsGuest() != null) {
                if (instituteDataObj.getIsGuest().equalsIgnoreCase("1")) {
                    setupDashboardForGuestUser();
                } else {
                    setupDashboardForNormalUser();
                }
            } else {
                setupDashboardForNormalUser();
            }
        }
    }

    /**
     * Lists the institute's class names. Tapping position `which` opens AddEvent in announcement
     * mode for that same class. Without a stored institute the list is empty and the field keeps
     * its previous contents.
     */
    private void openDialogForClassSelection() {
        try {
            List<String> classNameList = new ArrayList<>();
            RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
            if (instituteDataObj != null) {
                announceClassResponseObjs = instituteDataObj.getClassList();
                for (int i = 0; i < announceClassResponseObjs.size(); i++) {
                    classNameList.add(announceClassResponseObjs.get(i).getClassName());
                }
            }
            androidx.appcompat.app.AlertDialog.Builder classDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            classDialog.setTitle(getString(R.string.select_class));
            classDialog.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, classNameList),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mActivity, AddEvent.class);
                            intent.putExtra("note", 1);
                            intent.putExtra("isForAnnounce", true);
                            intent.putExtra("title", "Announcement");
                            intent.putExtra("class_name", announceClassResponseObjs.get(which).getClassName());
                            intent.putExtra("class_id", announceClassResponseObjs.get(which).getClass_id());
                            startActivity(intent);
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
            classDialog.create();
            classDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects audience entries across all standard requests of one download. getOfflineData
     * resets it before each new download so entries from different downloads do not mix.
     */
    private JSONArray mJsonArrayAudienceMain = new JSONArray();

    /**
     * Formats today as yyyy-MM-dd with Locale.ENGLISH, so the digits stay ASCII whatever the
     * device language.
     */
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Order matters here. The fragment is refreshed first, then the drawer list and institute
     * spinner, then the year and department spinners, whose values other screens read. Only then
     * is the dialog closed. App shortcuts use the dynamic API on API 25 (N_MR1) and up and the
     * legacy path below that.
     */
    private void updateUI() {
        if (isButtonGoClicked) {
            openDashboard();
            isButtonGoClicked = false;
        }
        refreshFragment();
        updateDrawerList();
        setInstitutesInDrawer();
        updateYearDepartments();
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            new ShortcutHelper().createShortcuts(this, true);
        } else {
            ShortcutHelper shortcutHelper = new ShortcutHelper();
            shortcutHelper.createLegacyShortcuts(this);
        }
    }

    /**
     * Reacts only to the name "Download Complete", which rebuilds the UI; every other name is
     * ignored.
     */
    ItemClickListener listener = (menu, name, v, extraobj) -> {
        switch (name) {
            case "Download Complete":
                updateUI();
                break;
        }
    };


    /**
     * Replaces whatever is in content_fl with a new standard fragment tagged
     * "NormalUserDashboard". commit() must run before the activity state is saved or it throws.
     */
    private void setupDashboardForNormalUser() {
        final StandardDashboardFragment fragment = StandardDashboardFragment.newInstance();
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(
                R.id.content_fl,
                fragment,
                "NormalUserDashboard");
        fragmentTransaction.commit();
    }

    private JSONArray jsonArrayStandards;
    /**
     * Read and reset in updateUI, where a true value makes openDashboard rebuild the fragment
     * before refreshFragment runs.
     */
    private boolean isButtonGoClicked = false;

    private void setupDashboardForGuestUser() {
        final GuestDashboardFragment fragment = GuestDashboardFragment.newInstance();
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(
                R.id.content_fl,
                fragment,
                "GuestUserDashboard");
        fragmentTransaction.commit();
    }


    /**
     * Copies the institute's children into a list and shows them in a non-cancelable dialog.
     * Picking a child is the only way to close it. The pick saves the child's ids, the institute
     * keys, a default department and the child's own year, then updates the title, reloads
     * institute details and opens the download popup.
     */
    public void showChildrenSelectionDialog(Context mContext, final RealmRecord instituteDataObj) {
        try {
            final List<DepartmentRecord> childrenList = new ArrayList<>();
            for (int i = 0; i < instituteDataObj.getChildrenList().size(); i++) {
                childrenList.add(instituteDataObj.getChildrenList().get(i));
            }
            final Dialog dialogs = new Dialog(mContext, R.style.Theme_Dialog);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final Window window = dialogs.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialogs.setCancelable(false);
            dialogs.setContentView(R.layout.dialog_children_selection);
            RecyclerView rvChildren = (RecyclerView) dialogs.findViewById(R.id.recyclerViewChildren);
            rvChildren.setLayoutManager(new LinearLayoutManager(mContext));
            ChildrenSelectionWithDatabaseDataAdapter adapter = new ChildrenSelectionWithDatabaseDataAdapter(
                    mContext,
                    childrenList,
                    new ChildrenSelectionWithDatabaseDataAdapter.OnChildSelectedListener() {
                        @Override
                        public void onChildSelected(DepartmentRecord departmentRecord) {
                            Toast.makeText(mContext, "Selected children >> " + departmentRecord.getStudentName(), Toast.LENGTH_SHORT).show();
                            if (dialogs.isShowing()) {
                                dialogs.dismiss();
                            }
                            String studentName = departmentRecord.getStudentName();
                            String studentUserId = departmentRecord.getStudentUserId();
                            String profilePic = departmentRecord.getProfilePic();
                            String student_i_id = departmentRecord.getStudentInstituteId();
                            String student_dept_id = departmentRecord.getDepartment_id();
                            String student_classroom = departmentRecord.getClassroom();
                            // institute_id and institute_user_id are written here and again below
                            // with the same values, so they end up the same either way.
                            PrefsHelper.putString("institute_name", "" + instituteDataObj.getContentType());
                            PrefsHelper.putString("institute_user_id", "" + instituteDataObj.getInstituteUserId());
                            PrefsHelper.putString("institute_id", "" + instituteDataObj.getGuid());
                            PrefsHelper.putString("userId1", studentUserId);
                            PrefsHelper.putString("userName1", studentName);
                            PrefsHelper.putString("Student_profile_pic", profilePic);
                            PrefsHelper.putString("student_i_id", student_i_id);
                            PrefsHelper.putString("student_dept_id", student_dept_id);
                            PrefsHelper.putString("student_classroom", student_classroom);

                            PrefsHelper.putInt("remainingBalance", instituteDataObj.getRemainingBalance());
                            PrefsHelper.putString("institute_id", instituteDataObj.getGuid());
                            PrefsHelper.putString("institute_user_id", instituteDataObj.getInstituteUserId());
                            PrefsHelper.putString("institute_user_name", instituteDataObj.getInstituteUserName());
                            PrefsHelper.putString("role", instituteDataObj.getRole());
                            if (instituteDataObj.getComments().size() > 0) {
                                if (instituteDataObj.getComments().get(0).getDepartmentList().size() > 0) {
                                    PrefsHelper.putInt("selected_dept_id",
                                            instituteDataObj.getComments().get(0).getDepartmentList().get(0).getDepartmentId());
                                    PrefsHelper.putString("selected_dept_name",
                                            instituteDataObj.getComments().get(0).getDepartmentList().get(0).getDepartmentName());
                                }
                            }
                            // yearPosition only feeds the toasts and the popup condition here; the
                            // saved year comes from the child record below.
                            int yearPosition = -1;
                            for (int i = 0; i < instituteDataObj.getComments().size(); i++) {
                                if (instituteDataObj.getCurrentYearId().equals(String.valueOf(instituteDataObj.getComments().get(i).getYearId()))) {
                                    yearPosition = i;
                                    break;
                                }
                            }

                            PrefsHelper.putInt("selected_year_id", departmentRecord.getYearId());
                            PrefsHelper.putString("selected_year_name", departmentRecord.getYearName());
                            PrefsHelper.apply();

                            Log.e(TAG, "onChildSelected: YEAR >> " + AppUtils.SessionPrefs.getSelectedYearId());


                            Log.e(TAG, "onChildSelected: title>>>" + instituteDataObj.getContentType());
                            tvActionBarTitle.setText(instituteDataObj.getContentType());
                            if (instituteDataObj.getContentType().length() > 18) {
                                tvActionBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                tvActionBarTitle.setSelected(true);
                                tvActionBarTitle.setSingleLine(true);
                                tvActionBarTitle.setMarqueeRepeatLimit(-1);
                            }

                            if (yearPosition != -1) {
                                Toast.makeText(mActivity, getString(R.string.toastSelectedYear) + " " + instituteDataObj.getComments().get(yearPosition).getYearName(),
                                        Toast.LENGTH_SHORT).show();
                            }
                            multiInstituteDetail();
                            if (yearPosition != -1 && instituteDataObj.getComments().get(yearPosition).getDepartmentList().size() > 0) {
                                Toast.makeText(mActivity, getString(R.string.toastSelectedDepartment) + " " + instituteDataObj.getComments().get(yearPosition).getDepartmentList().get(0).getDepartmentName(),
                                        Toast.LENGTH_SHORT).show();
                                openDepartmentPopUp();
                            }
                        }
                    });
            rvChildren.setAdapter(adapter);
            dialogs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs the saved user and institute ids, with the form key spelled intitute_user_id, and the
     * selected child's institute id. Only status 0 is handled as success. Any other status, a
     * parse failure or a network error just hides the progress dialog. 20000 ms timeout, no
     * retries.
     */
    private void multiInstituteDetail() {
        Request<String> request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/multiinstitute2"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "multiInstituteDetail:onResponse: " + response);
                        try {
                            DatabaseHelper databaseHelper;
                            JSONObject responseObject = new JSONObject(String.valueOf(response));
                            if (responseObject.optInt("status") == 0) {
                                databaseHelper = new DatabaseHelper();
                                // The raw response text is passed on to deleteStaffByInstitute.
                                databaseHelper.deleteStaffByInstitute(response);

                                // user_status "0" shows a non-cancelable alert whose only button
                                // logs out and returns to the login screen.
                                if (responseObject.optString("user_status").equalsIgnoreCase("0")) {
                                    AlertDialog.Builder errorAlert = new AlertDialog.Builder(mActivity);

                                    errorAlert.setMessage(responseObject.optString("display_message"));
                                    errorAlert.setTitle(getString(R.string.alert));

                                    errorAlert.setCancelable(false);
                                    errorAlert.setNeutralButton(
                                            getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    new SessionManager(mActivity).logout();
                                                    startActivity(new Intent(mActivity, AuthenticationLoginActivity.class));
                                                    finish();
                                                }
                                            });
                                    errorAlert.create();
                                    errorAlert.show();
                                    hideProgressDialog();
                                } else {
                                    databaseHelper = new DatabaseHelper();
                                    // The progress dialog is hidden here only when the database
                                    // already has records; otherwise it stays until the spinner
                                    // rebuild cancels it.
                                    if (databaseHelper.hasRecords()) {
                                        hideProgressDialog();
                                    }
                                    refreshDepartmentArrayList();
                                    updateYearDepartments();
                                }
                                RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
                                if (instituteDataObj != null) {
                                    setDrawerRoleName(instituteDataObj.getRoleName());
                                }
                                // Runs for both user_status branches. offLineDataRefresh either
                                // starts a download, when the launch intent asked for one, or
                                // rebuilds the UI.
                                offLineDataRefresh();
                                getNotificationUpdates();
                                return;
                            }
                            hideProgressDialog();
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ID",
                        PrefsHelper.getString("user112", ""));
                params.put("intitute_user_id",
                        AppUtils.SessionPrefs.getInstituteUserId());
                params.put("i_id",
                        PrefsHelper.getString("institute_id", ""));
                params.put("children_id",
                        PrefsHelper.getString("student_i_id", ""));

                Log.e(TAG, "MultiInstitute Params: " + params);
                return params;
            }
        };
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "instituteDetail");
    }

    /**
     * Fetches audience data for one standard at a time, always the head of the queues. For
     * standards [11, 12] it posts standard_id 11, queues the reply, pops the head, then posts 12.
     * After the last reply the audience is merged into the chosen department and the whole
     * response is stored. The first argument carries the department id, because mergeOldResponse
     * passes it through.
     */
    private void getOfflineAudience(final String intInstituteId, final String
            intSelectedYearId) {
        if (arrayListStandardName.size() > 0)
            setProgressDialogMessage("Fetching data of " + arrayListStandardName.get(0));

        Request<String> request = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/offlineuserdata_audience_temp"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "OfflineData Audience >> onResponse: >> " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArrayDepartments = jsonObject.getJSONArray("departments");
                            for (int i = 0; i < jsonArrayDepartments.length(); i++) {
                                JSONArray jsonArrayAudience = ((JSONObject) jsonArrayDepartments.get(i)).getJSONArray("audience");
                                for (int j = 0; j < jsonArrayAudience.length(); j++) {
                                    // Appends the audience of every department in this reply, not
                                    // only the matching one.
                                    mJsonArrayAudienceMain.put((JSONObject) jsonArrayAudience.get(j));
                                }
                            }
                            Log.e(TAG, "getOfflineData: main jsonArray for Audience >> " + mJsonArrayAudienceMain.toString());
                            if (arrayListStandardName.size() > 0)
                                arrayListStandardName.remove(0);
                            if (arrayListStandardIds.size() > 0)
                                arrayListStandardIds.remove(0);

                            if (arrayListStandardIds.size() > 0) {
                                getOfflineAudience(
                                        intInstituteId,
                                        intSelectedYearId);
                            } else {
                                // When the queue is empty, every collected entry is appended to
                                // the audience array of the department whose id equals the first
                                // argument. That array lives inside mJsonArrayMainArray, so the
                                // store call below saves the merged data.
                                for (int i = 0; i < mJsonArrayDepartmentList.length(); i++) {
                                    JSONObject departmentObject = ((JSONObject) mJsonArrayDepartmentList.get(i));
                                    if (departmentObject.optInt("id") == Integer.parseInt(intInstituteId)) {
                                        JSONArray audienceArray = departmentObject.getJSONArray("audience");
                                        for (int j = 0; j < mJsonArrayAudienceMain.length(); j++) {
                                            audienceArray.put((JSONObject) mJsonArrayAudienceMain.get(j));
                                        }
                                    }
                                }
                                DatabaseHelper databaseHelper = new DatabaseHelper();
                                databaseHelper.storeOfflineUsers(mJsonArrayMainArray);
                                updateUI();
                                refreshDepartmentArrayList();
                                // Role 3 and 4 users never get the automatic popup. Other users
                                // get it once, after which isFirstTime is saved as false.
                                if (!AppUtils.SessionPrefs.isRole4() && !AppUtils.SessionPrefs.isRole3()) {
                                    if (PrefsHelper.getBoolean("isFirstTime", true)) {
                                        openDepartmentPopUp();
                                        PrefsHelper.putBoolean("isFirstTime", false);
                                        PrefsHelper.apply();
                                    }
                                }
                                dismissProgressDialogForAPI();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialogForAPI();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialogForAPI();
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();

                params.put("i_id",
                        AppUtils.SessionPrefs.getInstituteId());
                params.put("year_id", intSelectedYearId);
                params.put("user_id",
                        AppUtils.SessionPrefs.getUserId());

                params.put("department_id", intInstituteId);
                if (arrayListStandardIds.size() > 0)
                    params.put("standard_id", "" + arrayListStandardIds.get(0));
                else
                    params.put("standard_id", "");

                Log.e(TAG, "Offline Audience >> getParams: " + params);
                return params;
            }
        };
        // 400 * 1000 = 400000 ms timeout and no retries for each standard's request.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(400 * 1000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "OfflineData");

    }

    /**
     * Parses the response as a JSON array, finds in each element's departments the one whose id
     * equals the requested department, and queues its standards. With standards, the audience
     * chain runs and stores later. Without any, the raw response is stored now and the UI
     * refreshed. The inner break only ends the department search, so later elements are still
     * scanned.
     */
    private void mergeOldResponse(String intInstituteId, String response,
                                  String yearId) {
        try {
            DatabaseHelper databaseHelper;
            // The id queue is cleared, but the name queue is not, so names are only removed as
            // each audience reply arrives.
            arrayListStandardIds.clear();
            mJsonArrayMainArray = new JSONArray(response);
            for (int i = 0; i < mJsonArrayMainArray.length(); i++) {
                JSONObject jsonObject = mJsonArrayMainArray.getJSONObject(i);
                mJsonArrayDepartmentList = jsonObject.getJSONArray("departments");
                for (int j = 0; j < mJsonArrayDepartmentList.length(); j++) {
                    JSONObject departmentObject = ((JSONObject) mJsonArrayDepartmentList.get(j));
                    if (departmentObject.optInt("id") == Integer.valueOf(intInstituteId)) {
                        jsonArrayStandards = departmentObject.getJSONArray("standards");
                        for (int k = 0; k < jsonArrayStandards.length(); k++) {
                            JSONObject standardObj = ((JSONObject) jsonArrayStandards.get(k));
                            int standardId = standardObj.optInt("standard_id");
                            arrayListStandardIds.add(standardId);
                            arrayListStandardName.add(standardObj.optString("standard_name"));
                        }
                        break;
                    }
                }
            }
            if (arrayListStandardIds.size() > 0) {
                getOfflineAudience(intInstituteId, yearId);
            } else {
                databaseHelper = new DatabaseHelper();
                databaseHelper.storeOfflineUsers(new JSONArray(response));
                updateUI();
                refreshDepartmentArrayList();
                if (!AppUtils.SessionPrefs.isRole4() && !AppUtils.SessionPrefs.isRole3()) {
                    if (PrefsHelper.getBoolean("isFirstTime", true)) {
                        openDepartmentPopUp();
                        PrefsHelper.putBoolean("isFirstTime", false);
                        PrefsHelper.apply();
                    }
                }
                dismissProgressDialogForAPI();
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialogForAPI();
        }
    }

    /**
     * Downloads offline user data for one institute, user, year and department, adding student_id
     * for role 4. The reply goes to mergeOldResponse, which may start the asynchronous audience
     * chain. The refresh right after it can therefore run before storage finishes, and the chain
     * refreshes again when it ends.
     */
    public void getOfflineData(String intInstituteId, String userId, String yearId, int departmentId) {
        showProgressDialogForAPI();

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/offlineuserdata_2");
        Log.e(TAG, "offlineData URL: " + url);
        Log.e(TAG, "offlineData departmentId: " + departmentId);

        Request<String> request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String tag = "getAudienceOfflineData";
                        Log.e(tag, tag + ":response " + response);

                        runOnUiThread(()->{
                            mDrawerLayout.closeDrawers();
                        });

                        if (response != null) {
                            try {
                                // Both accumulators are reset before merging, so a new download
                                // never adds to entries left from an earlier one.
                                mJsonArrayAudienceMain = new JSONArray();
                                mJsonArrayMainArray = new JSONArray();
                                mergeOldResponse(String.valueOf(departmentId),
                                        response, yearId);
                                refreshDepartmentArrayList();

                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissProgressDialogForAPI();
                            }
                        }
                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure both progress dialogs are closed, the drawer is closed and a retry
                // toast is shown.
                runOnUiThread(()->{
                    dismissProgressDialogForAPI();
                    if (progressDialog.isShowing()) {
                        progressDialog.hide();
                    }
                    mDrawerLayout.closeDrawers();
                    AppUtils.showToast(getString(R.string.data_not_found_try_again));
                });
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put(
                        "i_id",
                        intInstituteId);
                params.put(
                        "user_id",
                        userId);
                params.put(
                        "year_id",
                        yearId);
                params.put("department_id", "" + departmentId);
                if (AppUtils.SessionPrefs.isRole4()) {
                    params.put("student_id", "" + AppUtils.SessionPrefs.getStudentId());
                }
                Log.e(TAG, "getOfflineData: URL >> " + url + " params: " + params);
                return params;
            }
        };
        // 400000 ms timeout with up to 5 retries at backoff multiplier 1.0, so a slow server can
        // keep the dialog up for a long time.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                400 * 1000,
                5, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "offlineData");
    }





    /**
     * Starts an automatic download only when the launch intent has IsOfflineDataCalled = 1 and the
     * device is connected. It uses the current year's first department, saves it as the selected
     * department and opens the popup before fetching. The institute must be stored and that year
     * must list a department, since both are read without checks. Launches without the extra just
     * rebuild the UI.
     */
    private void offLineDataRefresh() {
        if (getIntent().getIntExtra("IsOfflineDataCalled", 0) == 1) {
            if (NetworkUtils.isConnected(mActivity)) {
                RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
                for (int i = 0; i < instituteDataObj.getComments().size(); i++) {
                    if (instituteDataObj.getCurrentYearId().
                            equals(String.valueOf(instituteDataObj.getComments().get(i).getYearId()))) {
                        // Despite its name, userRole holds the first department's id and is sent
                        // as the department argument of getOfflineData.
                        int userRole = instituteDataObj.getComments().get(i).getDepartmentList().get(0).getDepartmentId();
                        Log.e(TAG, "offLineDataRefresh: title>>>" + instituteDataObj.getContentType());
                        tvActionBarTitle.setText(instituteDataObj.getContentType());
                        if (instituteDataObj.getContentType().length() > 18) {
                            tvActionBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            tvActionBarTitle.setSelected(true);
                            tvActionBarTitle.setSingleLine(true);
                            tvActionBarTitle.setMarqueeRepeatLimit(-1);
                        }
                        PrefsHelper.putInt("selected_dept_id",
                                instituteDataObj.getComments().get(i).getDepartmentList().get(0).getDepartmentId());
                        PrefsHelper.putString("selected_dept_name",
                                instituteDataObj.getComments().get(i).getDepartmentList().get(0).getDepartmentName());
                        updateYearDepartments();
                        openDepartmentPopUp();
                        getOfflineData(PrefsHelper.getString("institute_id", ""),
                                PrefsHelper.getString("user112", ""),
                                "" + instituteDataObj.getComments().get(i).getYearId(),
                                userRole);
                        return;
                    }
                }
            } else {
                AppUtils.showToast(getResources().getString(R.string.msg_no_internet));
            }
        } else {
            updateUI();
        }
    }

    /**
     * Refresh, report, logout and notification items are hidden, while search and institute
     * profile are shown. The badge needs the notification icon to be a LayerDrawable.
     */
    @SuppressLint("CheckResult")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem refreshItem = menu.findItem(R.id.action_refresh);
        refreshItem.setVisible(false);

        MenuItem searchItem = menu.findItem(R.id.action_search_1);
        searchItem.setVisible(true);

        menu.findItem(R.id.action_report).setVisible(false);

        menu.findItem(R.id.action_logout).setVisible(false);

        menu.findItem(R.id.action_notification).setVisible(false);

        menu.findItem(R.id.action_institute_profile).setVisible(true);

        if (mNotificationsCount != 0) {
            UiUtils.setBadgeCount(this, (LayerDrawable) menu.findItem(R.id.action_notification).getIcon(), mNotificationsCount);
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The drawer toggle handles the home button first. Search reveals the search toolbar (animated
     * on API 21 and up) and expands its field. Every path returns true, so unlisted items are
     * consumed here too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else if (item.getItemId() == R.id.action_search_1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                circleReveal(R.id.searchtoolbar, 1, true, true);
            else
                searchtollbar.setVisibility(View.VISIBLE);
            item_search.expandActionView();

        } else if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(mActivity, NotificationActivity.class));
            return true;
        }  else if (item.getItemId() == R.id.action_institute_profile) {
            startActivity(new Intent(mActivity, InstituteProfileActivity.class));
        }
        return true;
    }

    /**
     * Installs the dashboard toolbar as the action bar and links it to the drawer. Opening or
     * closing the drawer rebuilds the options menu. syncState makes the toggle icon match the
     * drawer's current state.
     */
    @SuppressLint("RestrictedApi")
    private void setUpActionBar() {

        toolbarParentDashboard = (Toolbar) findViewById(R.id.toolbarParentDashboard);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        toolbarParentDashboard.setVisibility(View.VISIBLE);
        super.setSupportActionBar(toolbarParentDashboard);
        super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        super.getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbarParentDashboard, R.string.app_name,
                R.string.app_name) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                invalidateOptionsMenu();
            }
        };
        mDrawerLayout.setDrawerListener(drawerToggle); //Set the drawer toggle as the mDrawerListener
        drawerToggle.syncState();
    }

    /**
     * The selected year's record must exist in the current institute, since findFirst is used
     * without a null check. A non-zero department_id makes the id by appending it to "2712":
     * department 5 gives 27125. A long result wraps on the int cast, for example 2712123456
     * becomes -1582843840.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        RealmQuery<OfflineClassGroup> results;
        RealmRecord instituteDataObj = new DatabaseHelper().getCurrentInstitute();
        results = instituteDataObj.getComments().where();
        results.equalTo("id", PrefsHelper.getInt("selected_year_id", 0));
        OfflineClassGroup currentAcademicYearObject = results.findFirst();
        RealmList<OfflineUserInfo> departmentList;
        departmentList = currentAcademicYearObject.getDepartmentList();

        int departmentId = resultData.getInt("department_id", 0);

        if (departmentId != 0) {
            intNotificationId = (int) Long.parseLong("2712" + departmentId);
        }
        switch (resultCode) {
            // Status 0 (running) shows the blocking dialog unless the id is still 2712.
            case 0:
                Log.e(TAG, "onReceiveResult STATUS_RUNNING :- NotificationId : " + intNotificationId);
                if (intNotificationId != 2712) {
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
                break;
            // Status 1 (finished) builds one row per department of the selected year. With status
            // "Success" and an id other than 2712, updateUI runs once for each department in the
            // loop; otherwise the notification text is set to failed.
            case 1:
                Log.e(TAG, "onReceiveResult STATUS_FINISHED :- NotificationId : " + intNotificationId);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                List<OfflineSyncState> downloadDepartmentList = new ArrayList<>();
                OfflineSyncState downloadDepartment;
                for (int i = 0; i < departmentList.size(); i++) {
                    downloadDepartment = new OfflineSyncState();
                    downloadDepartment.setDepartmentId(departmentList.get(i).getDepartmentId());
                    downloadDepartment.setDepartmentName(departmentList.get(i).getDepartmentName());
                    if (resultData.getString("status").equalsIgnoreCase("Success") && intNotificationId != 2712) {
                        updateUI();
                    } else {
                        if (mBuilder != null) {
                            mBuilder.setContentText(getString(R.string.download_failed));
                            mBuilder.setProgress(0, 0, false);
                        }
                    }
                    downloadDepartment.setPosition(resultData.getInt("position", 0));
                    downloadDepartment.setDownloadingDepartmentId(departmentId);
                    downloadDepartmentList.add(downloadDepartment);
                }
                if (departmentListAdapter != null) {
                    departmentListAdapter.updateAdapter(downloadDepartmentList);
                }
                break;
            // Status 2 (error) marks the notification as failed and gives the adapter an empty
            // list.
            case 2:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e(TAG, "onReceiveResult STATUS_ERROR :- NotificationId : " + intNotificationId);
                if (mBuilder != null) {
                    mBuilder.setContentText(getString(R.string.download_failed));
                    mBuilder.setProgress(0, 0, false);
                }
                List<OfflineSyncState> departmentDownloadList = new ArrayList<>();
                if (departmentListAdapter != null) {
                    departmentListAdapter.updateAdapter(departmentDownloadList);
                }
                break;
        }
    }

    private ResultForwardReceiver mReceiver;

    /**
     * The title is re-read from the saved institute_name each time the screen returns, so a switch
     * made elsewhere shows here. A search toolbar left open is hidden and its query cleared. The
     * saved language is applied again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tvActionBarTitle != null) {
            Log.e(TAG, "onResume: title>>>" + AppUtils.SessionPrefs.getUserName());
            tvActionBarTitle.setText("" + PrefsHelper.getString("institute_name", ""));
            tvActionBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvActionBarTitle.setSelected(true);
            tvActionBarTitle.setSingleLine(true);
            tvActionBarTitle.setMarqueeRepeatLimit(-1);
        }
        // The searchtoolbar view is assumed to exist in the layout; only the field reference is
        // null-checked.
        if (findViewById(R.id.searchtoolbar).getVisibility() == View.VISIBLE) {
            if (searchtollbar != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    circleReveal(R.id.searchtoolbar, 1, true, false);
                else
                    searchtollbar.setVisibility(View.GONE);
            }
            if (searchView != null) {
                searchView.setQuery("", false);
                searchView.clearFocus();
            }
        }

        langSession.setLocale(this, langSession.getName());

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils.hideKeyboard(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the visibility flag that onCreate set.
        UiUtils.isVisible = false;
        super.onDestroy();
    }


    /**
     * Looks up the search toolbar and gives it its own menu. The back arrow and collapsing the
     * field both hide the toolbar, with the reveal animation on API 21 and up. Expanding is always
     * allowed. The SearchView is set up last, after the menu holding it exists.
     */
    public void setSearchtollbar() {
        searchtollbar = (Toolbar) findViewById(R.id.searchtoolbar);
        if (searchtollbar != null) {
            searchtollbar.inflateMenu(R.menu.menu_search);
            search_menu = searchtollbar.getMenu();


            searchtollbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        circleReveal(R.id.searchtoolbar, 1, true, false);
                    else
                        searchtollbar.setVisibility(View.GONE);
                }
            });
            item_search = search_menu.findItem(R.id.action_filter_search);

            androidx.core.view.MenuItemCompat.setOnActionExpandListener(item_search, new androidx.core.view.MenuItemCompat.OnActionExpandListener() {
                 @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    return true;
                }
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        circleReveal(R.id.searchtoolbar, 1, true, false);
                    else
                        searchtollbar.setVisibility(View.GONE);
                    return true;
                }
            });

            initSearchView();
        }
    }

    /**
     * Styles the search field, then sets the cursor drawable through reflection on TextView's
     * private mCursorDrawableRes field. On platforms where that field cannot be reached, the
     * exception is only printed. The query listener is installed inside Observable.create, so it
     * only exists once subscribe runs.
     */
    SearchView searchView=null;
    @SuppressLint("CheckResult")
    public void initSearchView() {
        searchView = (SearchView) search_menu.findItem(R.id.action_filter_search).getActionView();

        searchView.setSubmitButtonEnabled(false);
        ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_black_24dp);

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint("Search With Modules/Activities/Analysis");
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.light_gray));
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.black));
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        try {
            // Sets the cursor drawable through reflection
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.searchview_cursor_blue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Emits the query text of the search view to the search listener
        io.reactivex.Observable<String> query$ = io.reactivex.Observable.create(emitter -> searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Every text change, including clearing to "", is emitted. Submit returns false, so
            // the SearchView keeps its default submit handling.
            @Override
            public boolean onQueryTextChange(String newText) {
                emitter.onNext(newText);
                return true;
            }
        }));

        // Subscribed without an error handler. onSearchQuery's throws clause matches RxJava's
        // Consumer signature, which is what lets a method reference be used here.
        query$.subscribe(this::onSearchQuery);

    }

    /**
     * Passes the query to the registered listener if one is set; without a listener the text is
     * only logged.
     */
    public void onSearchQuery(String query) throws Exception {
        if (searchListner != null) {
            searchListner.onQueryString(query);
        }
        Log.e(TAG, "@@@Search Result : " + query);
    }

    /**
     * Routes a dashboard tile, identified by its image resource id, to its screen. Role "3" or "4"
     * decides between the student-side and staff-side versions of the attendance and exam analysis
     * screens and the homework mode. Web-based tiles go through WebViewLauncher with a per-screen
     * integer code.
     */
    public void dashboardOptionSelection(int imageResourceId) {
        switch (imageResourceId) {
            case R.drawable.ic_take_attendance:
                TakeAttendanceActivity.start(mActivity, new Bundle(), -1);
                break;

            case R.drawable.ic_student_attendance:
                AttendanceModuleMainActivity.start(mActivity, new Bundle(), -1);
                break;

            case R.drawable.ic_qr_code:
                startActivity(new Intent(mActivity, AttendanceScannerActivity.class));
                break;

            case R.drawable.ic_attendance_history:
                AttendanceHistoryActivity.launch(mActivity, new Bundle(), -1);
                break;

            case R.drawable.ic_attendance_analysis:
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                    startActivity(new Intent(mActivity, AttendanceAnalysisActivity.class));
                } else {
                    startActivity(new Intent(mActivity, StudentSelectActivity.class));
                }
                break;

            case R.drawable.ic_attendance_machine_report:
                mAllWebViewUrlClass.launchScreen(mActivity, 3);
                break;

            case R.drawable.ic_homework:
                Intent intentAddHomeWork = new Intent(mActivity, AddHomeWorkActivity.class);
                if (
                        AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") ||
                                AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3"))
                    intentAddHomeWork.putExtra("AddHomework", 2);
                else intentAddHomeWork.putExtra("AddHomework", 1);

                startActivity(intentAddHomeWork);
                break;

            case R.drawable.ic_stopwatch_tool:
                startActivity(new Intent(mActivity, TestListActivity.class));
                break;

            case R.drawable.ic_exams_results:
                startActivity(new Intent(mActivity, ExamScheduleListActivity.class));
                break;

            case R.drawable.ic_voice_message:
                startActivity(new Intent(mActivity, SendVoiceMessageActivity.class));
                break;

            case R.drawable.ic_create_event:
                Intent intent = new Intent(mActivity, AddEvent.class).putExtra("checkCalender", true);
                intent.putExtra("fromParentDashboard", true);
                startActivity(intent);
                break;

            case R.drawable.ic_send_sms:
                Intent intentSmsComposer = new Intent(new Intent(this, AddEvent.class));
                intentSmsComposer.putExtra("note", 1);
                intentSmsComposer.putExtra("isForAnnounce", true);
                intentSmsComposer.putExtra("title", "Send SMS/Note");
                intentSmsComposer.putExtra("isMessage", true);
                startActivity(intentSmsComposer);
                break;

            case R.drawable.ic_classrooms:
                startActivity(new Intent(mActivity, ClassroomActivity.class));
                break;

            case R.drawable.ic_search_user:
                startActivity(new Intent(mActivity, SearchUserProfileActivity.class));
                break;

            case R.drawable.ic_material_store:
                startActivity(new Intent(mActivity, MaterialStoreListActivity.class));
                break;

            case R.drawable.ic_hostel_building:
                HostelModuleMainActivity.start(mActivity, new Bundle());
                break;

            case R.drawable.ic_result_analysis:
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                    startActivity(new Intent(mActivity, StudentExamAnalysis.class).putExtra("fromParentDashboard", true));
                } else {
                    startActivity(new Intent(mActivity, ExamAnalysis.class));
                }
                break;

            case R.drawable.ic_mycanteen:
                startActivity(new Intent(mActivity, CanteenMenuViewActivity.class));
                break;

            case R.drawable.ic_remark_achivement:
                Intent intent3 = new Intent(mActivity, RemarkTimeLineActivity.class);
                intent3.putExtra("REMEMARKTYPE", 1);
                startActivity(intent3);
                break;

            case R.drawable.ic_remark_timeline:
                Intent intent4 = new Intent(mActivity, RemarkTimeLineActivity.class);
                intent4.putExtra("REMEMARKTYPE", 2);
                startActivity(intent4);
                break;

            case R.drawable.ic_target_svg:
                Intent intent5 = new Intent(new Intent(this, AddEvent.class));
                intent5.putExtra("note", 21);
                startActivity(intent5);
                break;

            case R.drawable.ic_user_remark_list_admin_faculty:
                Intent intent6 = new Intent(mActivity, RemarksListFacultyAdminActivity.class);
                startActivity(intent6);
                break;

            case R.mipmap.ic_grid_progress_report:
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                    startActivity(new Intent(mActivity, StudentExamAnalysis.class));
                } else {
                    startActivity(new Intent(mActivity, ExamAnalysis.class));
                }
                break;

            case R.mipmap.ic_grid_send_exam_marks:
                Intent intentMarksAnalysis = new Intent(this, TakeExamMarks.class);
                intentMarksAnalysis.putExtra("fromParentDashboard", true);
                startActivity(intentMarksAnalysis);
                break;

            case R.drawable.ic_timetable:
                startActivity(new Intent(mActivity, TimeTableActivity.class));
                break;

            case R.drawable.ic_lesson_planner:
                startActivity(new Intent(mActivity, LessonPlannerDashboardActivity.class));
                break;

            case R.drawable.ic_my_leave: //for Student
                startActivity(new Intent(mActivity, StudentMyLeaveActivity.class));
                break;

            case R.drawable.ic_my_leave_faculty: //for Faculty
                startActivity(new Intent(mActivity, FacultyHrmsMyLeaveActivity.class));
                break;

            case R.drawable.ic_faculty_leave_management:
                startActivity(new Intent(mActivity, FacultyHrmsLeaveManagementDashboardActivity.class));
                break;

            case R.drawable.ic_student_leave_management:
                startActivity(new Intent(mActivity, StudentLeaveManagementActivity.class));
                break;

            case R.drawable.ic_complaint:
                mAllWebViewUrlClass.launchScreen(mActivity, 1);
                break;

            case R.drawable.ic_gallery:
                CommonUtil.logEvent("Parent Dashboard Gallery");
                Intent intent1 = new Intent(this, GalleryAlbumListActivity.class);
                intent1.putExtra("check",true);
                startActivity(intent1);
                break;

            case R.drawable.ic_library:
                mAllWebViewUrlClass.launchScreen(mActivity, 4);
                break;

            case R.drawable.ic_transport:
                startActivity(new Intent(mActivity, TransportDashBoardActivity.class));
                break;

            case R.drawable.ic_expense:
                startActivity(new Intent(mActivity, ExpenseVoucherListActivity.class));
                break;

            case R.drawable.ic_result_report:
                new WebViewLauncher().launchScreenWithUrl(mActivity, 5, "");
                break;

            case R.drawable.ic_collect_fees:
                mAllWebViewUrlClass.launchScreen(mActivity, 2);
                break;

            case R.drawable.ic_fees_report:
                mAllWebViewUrlClass.launchScreen(mActivity, 12);
                break;

            case R.drawable.ic_add_users:
                mAllWebViewUrlClass.launchScreen(mActivity, 0);
                break;

            case R.drawable.ic_student_fee:
                // On API 21 and 22 the user is asked first, and confirming goes through
                // callWebServiceGetStudentId to build a browser link. Newer versions open the fee
                // screen directly.
                if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
                    alertDialog.setTitle(getString(R.string.app_name));
                    alertDialog.setMessage("Your phone’s android version is quite older (less than 6.0)." +
                            " So this version of app will not support direct fee payment page." +
                            " Are you sure to open browser to go ahead ?");
                    alertDialog.setPositiveButton("OPEN", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callWebServiceGetStudentId();
                        }
                    });
                    alertDialog.setNegativeButton("CANCEL", null);
                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog.show();
                } else
                    mAllWebViewUrlClass.launchScreen(mActivity, 7);
                break;

            case R.drawable.ic_inquiry_svg:
                startActivity(new Intent(mActivity, InquiryDashboardActivity.class));
                break;
        }
    }

    /**
     * Asks the server for a student id, using the child's id for role 4 and the institute user id
     * otherwise. On status 0 it appends the Base64 (NO_WRAP) of that id to the fee base URL; for
     * example student id "15" becomes "MTU=". Role 4 also appends "_" and the Base64 institute
     * user id. An empty body or a non-zero status launches nothing.
     */
    private void callWebServiceGetStudentId() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4")) {
            params.put("institute_user_id",
                    AppUtils.SessionPrefs.getStudentId());
        } else {
            params.put("institute_user_id",
                    AppUtils.SessionPrefs.getInstituteUserId());
        }

        Log.e(TAG, "@@@Parameter : " + AppUtils.SessionPrefs.getInstituteUserId());

        Call<GetStudentIdDataFile> call = ApiClient.getApiInterface()
                .getStudentId(params);
        call.enqueue(new Callback<GetStudentIdDataFile>() {

            @Override
            public void onFailure(Call<GetStudentIdDataFile> call, Throwable throwable) {
                hideProgressDialog();
                AppUtils.handleError(throwable);
            }

            @Override
            public void onResponse(Call<GetStudentIdDataFile> call, Response<GetStudentIdDataFile> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                final GetStudentIdDataFile object = response.body();
                if (object.getStatus() == 0) {
                    String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/fp/");

                    if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4")) {
                        url += Base64.encodeToString(object.getData().getStudentId().getBytes(), Base64.NO_WRAP) + "_" +
                                Base64.encodeToString(AppUtils.SessionPrefs.getInstituteUserId().getBytes(), Base64.NO_WRAP);
                    } else {
                        url += Base64.encodeToString(object.getData().getStudentId().getBytes(), Base64.NO_WRAP);
                    }
                    Log.e(TAG, "onResponse: " + url);
                    WebViewLauncher webViewLauncher = new WebViewLauncher();
                    webViewLauncher.launchScreenWithUrl(mActivity, 7, url);
                } else {
                    AppUtils.showToast(object.getMsg());
                }
            }
        });
    }

    /**
     * Animates the view as a circle growing from, or shrinking to, a point near the right end. For
     * width 1080, action button minimum 144 and overflow 108, cx = 1080 - (144 - 72) - 108 = 900
     * and the radius runs between 0 and 900 over 220 ms. Showing sets VISIBLE before the start,
     * and hiding sets INVISIBLE when the animation ends. Callers only use it on API 21 and up.
     */
    public void circleReveal(int viewID, int posFromRight, boolean containsOverflow, final boolean isShow) {
        final View myView = findViewById(viewID);
        int width = myView.getWidth();
        if (posFromRight > 0)
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        if (containsOverflow)
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        int cx = width;
        int cy = myView.getHeight() / 2;
        Animator anim;
        if (isShow)
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        else
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);
        anim.setDuration((long) 220);
        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // make the view visible and start the animation
        if (isShow)
            myView.setVisibility(View.VISIBLE);
        // start the animation
        anim.start();
    }
}
