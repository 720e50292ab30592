/*
 * Shows the students for one homework item, lets the teacher set each student's completion status,
 * and posts those statuses to the server. onCreate binds the views and calls initialization, which
 * reads the class, department, subject, homework id and date from the launching intent, starts the
 * Retrofit fetch and builds the adapter. The fetched rows fill students, and the same objects are
 * added to allStudents; the adapter receives both lists. The adapter's filter callback stores the
 * visible rows in displayedStudents, which the contact sheet reads together with selectedPosition.
 * Submitting turns students into a JSON array, asks in a dialog who should be messaged, and sends
 * everything with those choices as flags.
 */
package com.lorriro.HomeWorkModule.activities;

import app.storage.prefs.PrefsHelper;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.HomeWorkModule.adapters.HomeWorkStudentAdapter;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.SyncProcess;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.HomeWorkStudentModel;
import com.lorriro.model.HomeworkResponseModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class HomeWorkStudentListActivity extends BaseActivity {

    private static final String TAG = HomeWorkStudentListActivity.class.getSimpleName();

    @BindView(R.id.rvHomeworkReport)
    RecyclerView rvHomeworkReport;
    /**
     * Index into displayedStudents, set by the adapter's click callback. showContactSheet and its
     * dial listeners read it, including after a permission grant arrives later.
     */
    int selectedPosition;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Last body returned by the student-list call; its totals feed the four count labels.
     */
    HomeWorkStudentModel studentResponse;
    @BindView(R.id.txtCompleted)
    TextView txtCompleted;
    @BindView(R.id.txtNotCompleted)
    TextView txtNotCompleted;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    /**
     * Each flag holds "1" or "0" from the submit dialog's checkboxes. They stay null until the
     * dialog's submit path sets them, and submitHomeWorkStatus reads them only after that.
     */
    String sendStudentFlag, sendParentFlag, sendParent2Flag, sendNonAppFlag;

    @BindView(R.id.txtPartialCompleted)
    TextView txtPartialCompleted;
    @BindView(R.id.txtCountPartialCompleted)
    TextView txtCountPartialCompleted;
    @BindView(R.id.txtCountCompleted)
    TextView txtCountCompleted;
    @BindView(R.id.txtCountNotCompleted)
    TextView txtCountNotCompleted;
    @BindView(R.id.txtPending)
    TextView txtPending;
    @BindView(R.id.txtCountPending)
    TextView txtCountPending;
    @BindView(R.id.txtSelectAllAction)
    TextView txtSelectAllAction;

    /**
     * date comes from the intent. homeWorkStatusJson is rebuilt from students on every Submit tap,
     * just before the dialog opens.
     */
    String date, homeWorkStatusJson = "";
    /**
     * These hold the intent values and fall back to 0, the getIntExtra default, when an extra is
     * absent.
     */
    private int classId, subjectId, departmentId;
    private String homeWorkId;
    private SearchView searchView = null;
    private EditText searchEditText;

    /**
     * students is the list the adapter shows and edits. allStudents receives the same object
     * references on each load, so a status set on one item is seen through both lists.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> students;
    private ArrayList<HomeWorkStudentModel.DataBean> allStudents = new ArrayList<>();
    /**
     * Stays null until the adapter reports its first filter result.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> displayedStudents;

    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt activePrompt;
    private HomeWorkStudentAdapter adapter;
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder promptBuilder = null;

    /**
     * Holds the submit dialog. Because it is static, it is shared by every instance of this
     * screen, and the submit button's lambda dismisses the dialog through this field.
     */
    static AlertDialog dialog;


    /**
     * Next status the select-all button applies. The states run 0, 1, 2, -1 and back to 0.
     */
    private int selectAllState = 0;

    public HomeWorkStudentListActivity() {
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting a result. Only a successful submit returns
        // RESULT_OK.
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_report);
        ButterKnife.bind(this);

        new NoFocusScrollView(this);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // Created before initialization because the adapter is given this same list object and the
        // fetch callback refills it in place.
        students = new ArrayList<>();
        new HashMap<>();
        initialization();

    }

    /**
     * Fetches the students for the saved institute and year plus the current class, department,
     * subject and homework. With no network it returns at once, with no progress dialog and no
     * empty-state text. A non-empty body clears and refills both lists and sets the four counts.
     * An empty list or a null body shows the no-data text instead.
     */
    private void loadStudentList() {

        if (!CommonUtil.isNetworkConnected(mContext)) {
            return;
        }
        txtNoDataAvailable.setVisibility(View.GONE);
        showProgressDialog();
        // The institute and year ids are stored as strings and parsed here. A non-numeric value
        // throws NumberFormatException before any request is made.
        Call<HomeWorkStudentModel> call = ApiClient.getApiInterface()
                .getHomeWorkStudent(Integer.valueOf(AppUtils.SessionPrefs.getInstituteId()),
                        Integer.valueOf(AppUtils.SessionPrefs.getSelectedYearId()),
                        classId,
                        departmentId,
                        subjectId,
                        homeWorkId);
        call.enqueue(new Callback<HomeWorkStudentModel>() {
            @Override
            public void onResponse(Call<HomeWorkStudentModel> call, Response<HomeWorkStudentModel> response) {
                studentResponse = response.body();

                if (response.body() != null) {

                    // Assumes getData is non-null whenever the body is present.
                    if (response.body().getData().isEmpty()) {
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                    } else {

                        if (response.body() != null) {
                            // Both lists are cleared before they are refilled, so a repeated load
                            // does not duplicate rows.
                            students.clear();
                            allStudents.clear();

                            txtCountCompleted.setText("" + studentResponse.getCompleted());
                            txtCountPartialCompleted.setText("" + studentResponse.getPartial());
                            txtCountNotCompleted.setText("" + studentResponse.getNot_completed());
                            txtCountPending.setText("" + studentResponse.getPending());

                            students.addAll(studentResponse.getData());
                            allStudents.addAll(students);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                }
                // On success the progress dialog closes one second after the response arrives. On
                // failure it closes at once.
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    hideProgressDialog();
                }, 1000);


                // The adapter holds the same list objects, so a full refresh is enough to show the
                // new rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HomeWorkStudentModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sends the user, institute, role, homework id, status JSON, subject, class, date and four
     * message flags. Like the load, it returns silently with no network. The flags are
     * concatenated into strings, so each must already hold "1" or "0".
     */
    private void submitHomeWorkStatus() {

        if (!CommonUtil.isNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();
        Call<HomeworkResponseModel> call = ApiClient.getApiInterface().getHomeWorkStatusSubmit(
                AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getInstituteId(),
                homeWorkId,
                AppUtils.SessionPrefs.getRole(),
                homeWorkStatusJson,
                subjectId,
                classId,
                date,
                "" + sendStudentFlag,
                "" + sendParentFlag,
                "" + sendParent2Flag,
                "" + sendNonAppFlag
        );
        call.enqueue(new Callback<HomeworkResponseModel>() {
            @Override
            public void onResponse(Call<HomeworkResponseModel> call, Response<HomeworkResponseModel> response) {
                hideProgressDialog();
                // A null body only hides the progress dialog. Status 0 shows the server message,
                // sets RESULT_OK and closes the screen. Any other status shows the message and
                // keeps the screen open, with the edits intact.
                if (response.body() != null) {
                    if (response.body().getStatus() == 0) {
                        if ((AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4")) && (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3"))) {
                            Toast.makeText(getApplication(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                            Intent i = new Intent(HomeWorkStudentListActivity.this, AddHomeWorkActivity.class);
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            Toast.makeText(getApplication(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                            Intent i = new Intent(HomeWorkStudentListActivity.this, AddHomeWorkActivity.class);
                            // The result intent carries AddHomework set to 1 for the caller.
                            i.putExtra("AddHomework", 1);
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeworkResponseModel> call, Throwable t) {
                hideProgressDialog();
                // Failures are passed to AppUtils.handleError after the progress dialog is hidden.
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Builds a bottom sheet with up to three phone rows (student, parent, parent 2) for
     * displayedStudents at selectedPosition. A row shows only when its number is non-null and
     * non-empty. Tapping a row calls the number directly, so CALL_PHONE must already be granted.
     * The click path and onRequestPermissionsResult check this before calling here.
     */
    @SuppressLint({"MissingPermission", "SetTextI18n"})
    private void showContactSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);

        TextView tvStudentNo = (TextView) sheetView.findViewById(R.id.tv_student_no);
        TextView tvParentNo = (TextView) sheetView.findViewById(R.id.tv_parent_no);
        TextView txtNotAvailable = (TextView) sheetView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = (TextView) sheetView.findViewById(R.id.txtNotAvailable1);
        TextView tvParentNo2 = (TextView) sheetView.findViewById(R.id.tv_parent_no2);

        if (displayedStudents != null) {
            // Student Phone
            if (displayedStudents.get(selectedPosition).getPhone_no() != null &&
                    !displayedStudents.get(selectedPosition).getPhone_no().equalsIgnoreCase("")) {
                tvStudentNo.setText("Student : " + displayedStudents.get(selectedPosition).getPhone_no());
                tvStudentNo.setVisibility(View.VISIBLE);
                txtNotAvailable.setVisibility(View.GONE);
            } else {
                tvStudentNo.setVisibility(View.GONE);
                txtNotAvailable.setVisibility(View.GONE);
            }

            // Parent Phone
            if (displayedStudents.get(selectedPosition).getParent_phone() != null &&
                    !displayedStudents.get(selectedPosition).getParent_phone().equalsIgnoreCase("")) {
                tvParentNo.setText("Parent : " + displayedStudents.get(selectedPosition).getParent_phone());
                tvParentNo.setVisibility(View.VISIBLE);
                txtNotAvailable.setVisibility(View.GONE);
            } else {
                tvParentNo.setVisibility(View.GONE);
                txtNotAvailable.setVisibility(View.GONE);
            }
            if (displayedStudents.get(selectedPosition).getParent2_phone() != null &&
                    !displayedStudents.get(selectedPosition).getParent2_phone().equalsIgnoreCase("")) {
                tvParentNo2.setText("Parent 2 : " + displayedStudents.get(selectedPosition).getParent2_phone());
                tvParentNo2.setVisibility(View.VISIBLE);
                txtNotAvailable.setVisibility(View.GONE);
            } else {
                tvParentNo2.setVisibility(View.GONE);
                txtNotAvailable.setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        // Each listener reads the list and the position at tap time, not when the sheet was built.
        tvStudentNo.setOnClickListener(view1 -> dialPhone(displayedStudents.get(selectedPosition).getPhone_no()));
        tvParentNo.setOnClickListener(view1 -> dialPhone(displayedStudents.get(selectedPosition).getParent_phone()));
        tvParentNo2.setOnClickListener(view1 -> dialPhone(displayedStudents.get(selectedPosition).getParent2_phone()));

        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Builds one JSON object per entry in students, holding its institute user id and current
     * status. Two students with ids 11 and 12 and statuses 0 and 2 give an array of two objects
     * carrying those pairs. If a put fails, that student is skipped and the rest are still sent.
     * It reads students, not displayedStudents.
     */
    private JSONArray buildStatusJson() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < students.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_institute_id", students.get(i).getInstituteUserId());
                jsonObject.put("homework_status", students.get(i).getStatus());

                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * ACTION_CALL starts the call without the dialer's confirmation step and needs CALL_PHONE
     * granted. The number is appended to "tel:" as given.
     */
    private void dialPhone(String phone) {
        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(dialIntent);

    }

    /**
     * Shows the progress dialog on the UI thread, then after 100 ms sets the status on each index
     * of students and on the same index of allStudents. It then refreshes the adapter and hides
     * the progress dialog in a post to the RecyclerView, queued after the refresh. The loop
     * expects allStudents to be at least as long as students, which holds after a load because
     * allStudents receives every row of students.
     */
    private void setAllStatus(int status) {
        runOnUiThread(new Runnable() {
            public void run() {
                showProgressDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < students.size(); i++) {
                            allStudents.get(i).setStatus(status);
                            students.get(i).setStatus(status);

                        }
                        adapter.notifyDataSetChanged();
                        rvHomeworkReport.post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });
                    }
                }, 100);

            }
        });

        AsyncTask.execute(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });

    }

    /**
     * Disables every view under bgLayout, then shows a tap-target prompt on the given view id with
     * the published-homework tooltip texts. The layout is enabled again only when the prompt
     * reaches the finished or dismissed state, so it stays disabled until then.
     */
    private void showInfoPrompt(int view) {
        //state for disabling ui
        AppUtils.setEnabledRecursive(bgLayout, false);

        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(view);
            promptBuilder.setPrimaryText(getString(R.string.toolTipHomeWorkPublished));
            promptBuilder.setSecondaryText(getString(R.string.toolTipHomeWorkPublishedMessage));

            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    // release the prompt once it has finished or been dismissed
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        AppUtils.setEnabledRecursive(bgLayout, true);
                        if (activePrompt != null) {
                            activePrompt.dismiss();
                            activePrompt.finish();
                            activePrompt = null;
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            //setting the builder to current prompt
            if (activePrompt == null)
                activePrompt = promptBuilder.create();

            promptBuilder.show();

        }
    }


    /**
     * Sets up the action bar, reads the intent extras, starts the load and wires the list, Submit
     * and select-all controls.
     */
    private void initialization() {
        getSupportActionBar().setTitle("Student List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // String.valueOf of an int is never empty, so each of these ids is always assigned, and an
        // absent extra gives 0.
        if (!(String.valueOf(getIntent().getIntExtra("departmentid", 0)).isEmpty()) &&
                !(String.valueOf(getIntent().getIntExtra("departmentid", 0)).equals(""))) {

            departmentId = getIntent().getIntExtra("departmentid", 0);
        }

        if (!(String.valueOf(getIntent().getIntExtra("classId", 0)).isEmpty()) &&
                !(String.valueOf(getIntent().getIntExtra("classId", 0)).equals(""))) {

            classId = getIntent().getIntExtra("classId", 0);
        }
        if (!(String.valueOf(getIntent().getIntExtra("subjectId", 0)).isEmpty()) &&
                !(String.valueOf(getIntent().getIntExtra("subjectId", 0)).equals(""))) {

            subjectId = getIntent().getIntExtra("subjectId", 0);
        }
        if (!(String.valueOf(getIntent().getIntExtra("homeWorkId", 0)).isEmpty()) &&
                !(String.valueOf(getIntent().getIntExtra("homeWorkId", 0)).equals(""))) {

            homeWorkId = String.valueOf(getIntent().getIntExtra("homeWorkId", 0));
        }
        // The launching intent must carry a date string. getStringExtra returns null for an absent
        // extra, and isEmpty would then throw.
        if (!(getIntent().getStringExtra("date").isEmpty()) &&
                !(getIntent().getStringExtra("date").equals(""))) {

            date = getIntent().getStringExtra("date");
        }
        if ((getIntent().getStringExtra("year") != null) &&
                !(getIntent().getStringExtra("year").equals(""))) {

            getIntent().getStringExtra("year");
        }

        // The fetch starts before the adapter exists. Retrofit delivers its callback on the main
        // thread after initialization returns, so by then the adapter is set.
        loadStudentList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHomeworkReport.setLayoutManager(layoutManager);

        // The adapter receives the same two list objects this screen refills and edits.
        adapter = new HomeWorkStudentAdapter(this, students, allStudents, new HomeWorkStudentAdapter.OnStudentClickListener() {
            @Override
            public void onStudentClick(int pos) {
                selectedPosition = pos;
                // Request code 29 is the one onRequestPermissionsResult matches to reopen the
                // sheet once permission is granted.
                if (ContextCompat.checkSelfPermission(HomeWorkStudentListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeWorkStudentListActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 29);
                } else {
                    showContactSheet();
                }
            }
        }, new HomeWorkStudentAdapter.OnItemCountListener() {
            @Override
            public void onItemCountChanged(int itemCount) {
                // Toggles the no-data text from the adapter's reported count, so an empty search
                // result shows it too.
                if (itemCount == 0) {
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                } else {
                    txtNoDataAvailable.setVisibility(View.GONE);
                }
            }
        }, new HomeWorkStudentAdapter.OnFilterListener() {
            @Override
            public void onFiltered(ArrayList<HomeWorkStudentModel.DataBean> list) {
                // Keeps the filtered list so clicked positions can be mapped back to the right
                // student.
                displayedStudents = list;
            }
        });
        rvHomeworkReport.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON is built at tap time, so it includes every edit and select-all change
                // made before the tap.
                homeWorkStatusJson = buildStatusJson().toString();
                openSubmitDialog();
            }
        });
        txtSelectAllAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap applies the current state, updates the label and moves on. The first
                // tap sets every student to 0 and shows "C", then 1 with "PC", 2 with "N", and -1
                // with "P".
                if (selectAllState == -1) {
                    txtSelectAllAction.setText("P");
                    txtSelectAllAction.setBackgroundResource(R.drawable.background_circle_orange);
                    setAllStatus(-1);
                    selectAllState = 0;

                } else if (selectAllState == 0) {
                    txtSelectAllAction.setText("C");
                    txtSelectAllAction.setBackgroundResource(R.drawable.round_green_dark);
                    setAllStatus(0);
                    selectAllState = 1;

                } else if (selectAllState == 1) {
                    txtSelectAllAction.setText("PC");
                    txtSelectAllAction.setBackgroundResource(R.drawable.background_circle_yellow);
                    setAllStatus(1);
                    selectAllState = 2;

                } else if (selectAllState == 2) {
                    txtSelectAllAction.setText("N");
                    txtSelectAllAction.setBackgroundResource(R.drawable.round_bg_red_x);
                    setAllStatus(2);
                    selectAllState = -1;
                }
            }
        });

    }

    /**
     * Only the first three recipients (student, parent, parent 2) need balance; the non-app box is
     * not counted. With a balance of 0, only the fourth box checked returns true, while the first
     * box checked returns false. If the stored value can't be read, the balance stays 0.
     */
    private boolean isBalanceSufficient(boolean checkbox1, boolean checkbox2, boolean checkbox3) {
        int balance = 0;
        try {
            balance = PrefsHelper.getInt("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (checkbox1 || checkbox2 || checkbox3) {
            return balance > 0;
        } else {
            return true;
        }
    }


    /**
     * Shows the recipient dialog with the remaining message balance. Its submit button checks the
     * balance, stores the four flags, starts the upload and closes the dialog. Any exception while
     * building the dialog is printed, and no dialog appears.
     */
    private void openSubmitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_attendance_submit, null);
            Button btSubmit = (Button) dialogView.findViewById(R.id.btElementSubmit);
            TextView tvResult = (TextView) dialogView.findViewById(R.id.tvElementShowResult);
            tvResult.setVisibility(View.VISIBLE);
            final CheckBox cb1 = (CheckBox) dialogView.findViewById(R.id.cbElementSendStudent);
            final CheckBox cb2 = (CheckBox) dialogView.findViewById(R.id.cbElementSendParent);
            final CheckBox cb3 = (CheckBox) dialogView.findViewById(R.id.cbElementSendParent2);
            final CheckBox cb4 = (CheckBox) dialogView.findViewById(R.id.cbElementSendNonApp);
            TextView tvSms = (TextView) dialogView.findViewById(R.id.tvElementSms);

            tvSms.setText(getString(R.string.balance_sms) + " " + PrefsHelper.getInt("remainingBalance", 0));

            btSubmit.setOnClickListener(v -> {
                // With too little balance the dialog closes and nothing is sent.
                if (!isBalanceSufficient(cb1.isChecked(), cb2.isChecked(), cb3.isChecked())) {
                    Toast.makeText(this, getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else {

                    // The flags are stored in fields before submitHomeWorkStatus runs, because
                    // that method reads them from there.
                    sendNonAppFlag = cb4.isChecked() ? "1" : "0";
                    sendParentFlag = cb2.isChecked() ? "1" : "0";
                    sendParent2Flag = cb3.isChecked() ? "1" : "0";
                    sendStudentFlag = cb1.isChecked() ? "1" : "0";

                    PrefsHelper.getString("user112", "");
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                    // The upload is asynchronous. The dialog closes right away, and the result
                    // arrives later in the callback.
                    submitHomeWorkStatus();

                    // A sync starts right after the submit is queued when the network is up.
                    // Otherwise nothing is sent or kept, so the message says there is no
                    // connection and the statuses stay on screen to submit again.
                    if (CommonUtils.isNetworkConnected(this)) {
                        new SyncProcess(this, false).execute(this);
                    } else {
                        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }

                    dialog.dismiss();
                }
            });

            builder.setView(dialogView);
            builder.setCancelable(true);

            // The lambda reads the static field at click time, and by then it holds this dialog.
            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the menu, hooks the search view to the adapter's filter and changes the search
     * field's cursor drawable. The cursor change sets a non-SDK TextView field through reflection.
     * Where that field is missing or blocked, the exception is printed and the default cursor
     * remains.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_student, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search_attendance).getActionView();
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        // swap the search field's cursor drawable through reflection
        Class<?> c;
        try {
            c = Class.forName("android.widget.TextView");
            Field f = c.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(searchEditText, R.drawable.searchview_cursor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke refilters through the adapter, whose callback updates
                // displayedStudents. Returning false leaves the SearchView's default handling in
                // place.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because filtering already ran on each change.
                return false;
            }

        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the info item opens the prompt. Both still pass the item to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.actionInfo) {
            showInfoPrompt(R.id.actionInfo);
        }
        return (super.onOptionsItemSelected(item));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 29) {
            // A grant opens the sheet for the row stored in selectedPosition. A denial only shows
            // a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showContactSheet();
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prompt appears 300 ms after resume, only on the first run and only for the two roles
        // checked.
        if (PrefsHelper.getBoolean("firstrun", true))
            if (AppUtils.SessionPrefs.isRole2() || AppUtils.SessionPrefs.isRole1())
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInfoPrompt(R.id.actionInfo);
                    }
                }, 300);

        // The flag is cleared and saved on every resume, whatever the role. After the first visit,
        // no user sees the automatic prompt again.
        PrefsHelper.putBoolean("firstrun", false);
        PrefsHelper.save();

    }

    /**
     * Returning true from onRequestFocusInDescendants reports that focus was taken without passing
     * it to any child.
     */
    public class NoFocusScrollView extends ScrollView {

        public NoFocusScrollView(Context context) {
            super(context);
        }

        @Override
        protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
            return true;
        }
    }
}
