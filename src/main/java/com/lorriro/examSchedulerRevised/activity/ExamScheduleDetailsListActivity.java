/*
 * Shows one scheduled exam's details and runs its lifecycle actions against the exam scheduler web
 * service: publish, declare result, delete exam and delete result. onCreate only works out which
 * exam id to show, from an intent extra or from the id saved under "EXAM_ID" in the "MyPrefs"
 * preferences. Each onResume then calls fetchExamData. On success that call stores the reply in
 * examData, and initialization binds it to the header, status button, description panel and two
 * lists. The status button and the options menu record the chosen action in pendingAction and
 * pendingStatus and usually open the SMS options dialog, whose confirm callback copies the SMS
 * choices into fields and sends the matching POST. On success each action shows the server
 * message, then refetches, opens another screen, or leaves for the exam list.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.AppUtils.SessionPrefs;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.examSchedulerRevised.adapter.ClassOrSubjectAdapter;
import com.lorriro.examSchedulerRevised.adapter.ExamScheduleDetailsSubjectListAdapter;
import com.lorriro.model.ExamScheduleExamListModel;
import com.lorriro.model.ExamSchedulerDataFromExamIdModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.callbacks.SmsConfirmListener;
import app.dialogs.SmsConfirmDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uses mContext, mActivity, showProgressDialog and hideProgressDialog, which are not declared here
 * and come from BaseActivity.
 */
public class ExamScheduleDetailsListActivity extends BaseActivity {
    private static final String TAG = ExamScheduleDetailsListActivity.class.getName();

    @BindView(R.id.textViewOptions)
    TextView textViewOptions;
    @BindView(R.id.txtTypes)
    TextView txtTypes;
    @BindView(R.id.txtExamTitle)
    TextView txtExamTitle;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.txtCreatedAt)
    TextView txtCreatedAt;
    @BindView(R.id.lytExpandText)
    LinearLayout lytExpandText;
    @BindView(R.id.bt_toggle_description)
    ImageView btToggleText;
    @BindView(R.id.view_result)
    LinearLayout viewResult;
    @BindView(R.id.txtExamDetails)
    TextView txtExamDetails;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dummyLineBlowDescription)
    LinearLayout dummyLineBlowDescription;
    @BindView(R.id.examListDataContaineCard)
    CardView examListDataContaineCard;
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    /**
     * Read from the IS_CARD_CLICK extra. It stays 0 when that extra is absent or when the activity
     * was opened through the examId extra, and 0 makes bindExamStatus collapse the app bar.
     */
    private int isCardClick;
    /**
     * Kept in a field so the confirm callback can dismiss the dialog that raised it. Each call to
     * showSmsOptionsDialog replaces it.
     */
    private SmsConfirmDialog dialog;


    /**
     * Passed to ClassOrSubjectAdapter. initialization sets it back to 1 before every list setup.
     */
    private int adapterMode = 1;
    private ExamScheduleExamListModel.DataBean examListData; // Here EXAM details from ExamList come
    private ExamSchedulerDataFromExamIdModel.DataBean examData; // Here EXAM details from Exam fetch by ExamId come
    private ClassOrSubjectAdapter classListAdapter;
    private ExamScheduleDetailsSubjectListAdapter subjectListAdapter;
    /**
     * Private "MyPrefs" store. Its "EXAM_ID" entry lets the screen reopen on the last exam when no
     * extra names one.
     */
    SharedPreferences prefs;


    /**
     * Sent as exam_id in every request. It is 0 when onCreate found neither an extra nor a saved
     * id.
     */
    private int examId;
    private int sendSms = 0;  // 1 = Allow app to send message with result to student
    private int sendSmsParent1 = 0; // 1 = Allow app to send message with result to first parent
    private int sendSmsParent2 = 0; // 1 = Allow app to send message with result to second parent
    private int dontSmsToAppUser = 0; // 1 = Allow app to dont send any message to student or any parents
    private int smsBalance = 0; // How much sms has in his sms balance
    /**
     * Together with pendingStatus, this picks the request that the SMS dialog's confirm runs.
     * Every path into showSmsOptionsDialog sets both keys, so a value left from an earlier action
     * is never reused.
     */
    private int pendingAction = 0;  // 1 = Key for handling delete exam, 2 = Key for handling delete result, 1001 = neither
    /**
     * Holds the exam's own status code, so only statuses 0 and 5 lead to a request. The value 1001
     * keeps the status branches idle during delete actions.
     */
    private int pendingStatus; // 5 = Key for handling declare result, 0 = Key for handling publish exam, 1001 = neither


    /**
     * Asks the server to delete this exam's results, sending the SMS choices from the last
     * confirm. A JSON status of 0 means success: the message is shown and fetchExamData reloads
     * the screen, so the status button and menu follow the new state. Any other status only shows
     * the message, and a network error only hides the progress dialog.
     */
    private void deleteExamResult() {

        Map<String, String> map = new HashMap<String, String>();

        // Role 4 sessions send the student id as inst_user_id, and all other roles send the
        // institute user id. Every request built in this class makes the same split.
        if (SessionPrefs.isRole4()) {
            map.put("inst_user_id", SessionPrefs.getStudentId());
        } else {
            map.put("inst_user_id", SessionPrefs.getInstituteUserId());
        }


        map.put("i_id", SessionPrefs.getInstituteId());
        map.put("exam_id", String.valueOf(examId));
        // Each of the four SMS flags is 0 or 1, as last set by the SMS dialog, and is reset to 0
        // by every initialization.
        map.put("send_sms", String.valueOf(sendSms));
        map.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        map.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        map.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        map.put("year_id", SessionPrefs.getSelectedYearId());


        String URL = "https://portal.example/api/examscheduler_new/delete_exam_result";
        AppUtils.logRequest("callWebserviceExamScheduleResultDelete", URL, map);

        // Shown before the request is queued. Every listener branch, including the error path,
        // hides it again.
        showProgressDialog();

        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, URL, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebserviceExamScheduleResultDelete : onResponse: >> " + response.toString();
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();

                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();


                            fetchExamData();

                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        // Allows five minutes (300000 ms) per attempt and 2 retries with Volley's default backoff
        // multiplier. Every request in this class uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the application-wide request queue under the same name used in the request
        // log.
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleResultDelete");
    }


    /**
     * Publishes the exam. It is reached only from the SMS dialog with pendingStatus 0, that is,
     * after the status-0 "publish now" button. It sends the same parameters as the delete and
     * declare calls, and on status 0 it shows the reply message and refetches, so the screen
     * re-binds with the status the server now reports.
     */
    private void publishExam() {
        Map<String, String> map = new HashMap<String, String>();


        if (SessionPrefs.isRole4()) {
            map.put("inst_user_id", SessionPrefs.getStudentId());
        } else {
            map.put("inst_user_id", SessionPrefs.getInstituteUserId());
        }

        map.put("i_id", SessionPrefs.getInstituteId());
        map.put("exam_id", String.valueOf(examId));
        map.put("send_sms", String.valueOf(sendSms));
        map.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        map.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        map.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        map.put("year_id", SessionPrefs.getSelectedYearId());


        String URL = "https://portal.example/api/examscheduler_new/publish_exam";
        AppUtils.logRequest("callWebserviceExamScheduleExamPublish", URL, map);

        showProgressDialog();

        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, URL, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebserviceExamScheduleExamPublish : onResponse: >> " + response.toString();
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();

                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                            fetchExamData();

                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamPublish");
    }


    /**
     * Loads the full exam record for examId and is the only place that fills examData. It runs
     * from onResume and after a successful publish or result deletion. Unlike the action calls, it
     * also sends user_id, and it sends no SMS flags or year.
     */
    private void fetchExamData() {
        Map<String, String> map = new HashMap<String, String>();


        if (SessionPrefs.isRole4()) {
            map.put("user_id", SessionPrefs.getUserId());
            map.put("inst_user_id", SessionPrefs.getStudentId());
        } else {
            map.put("user_id", SessionPrefs.getUserIdFor());
            map.put("inst_user_id", SessionPrefs.getInstituteUserId());
        }

        map.put("i_id", SessionPrefs.getInstituteId());
        map.put("exam_id", String.valueOf(examId));


        String URL = "https://portal.example/api/examscheduler_new/get_exam_data";
        AppUtils.logRequest("callWebserviceExamScheduleExamIdData", URL, map);

        showProgressDialog();

        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, URL, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebserviceExamScheduleExamIdData : onResponse: >> " + response.toString();
                        // Status 0 is success. The whole reply is parsed by Gson into the model,
                        // and its data object is kept.
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();


                            Gson gson = new Gson();


                            ExamSchedulerDataFromExamIdModel examListModel = gson.fromJson(response.toString(), ExamSchedulerDataFromExamIdModel.class);


                            examData = examListModel.getData();


                            // A success reply without data skips binding. Views bound by an
                            // earlier fetch keep their old values.
                            if (examData == null) {
                                Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                            } else {
                                // initialization sets smsBalance to 0, so the balance is read only
                                // after it runs. In the other order the SMS dialog would always
                                // get a balance of 0.
                                initialization();
                                smsBalance = examData.getSms_balance();
                            }


                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
                // Unlike the action calls, a failed fetch also tells the user that no data is
                // available.
                Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamIdData");
    }


    /**
     * Deletes the whole exam. It is reached from the SMS dialog with pendingAction 1, or from the
     * plain confirmation when the exam is still at status 0. In the second case it sends the SMS
     * flags as they stand, which each successful fetch resets to 0.
     */
    private void deleteExam() {

        Map<String, String> map = new HashMap<String, String>();


        if (SessionPrefs.isRole4()) {
            map.put("inst_user_id", SessionPrefs.getStudentId());
        } else {
            map.put("inst_user_id", SessionPrefs.getInstituteUserId());
        }

        map.put("i_id", SessionPrefs.getInstituteId());
        map.put("exam_id", String.valueOf(examId));
        map.put("send_sms", String.valueOf(sendSms));
        map.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        map.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        map.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        map.put("year_id", SessionPrefs.getSelectedYearId());


        String URL = "https://portal.example/api/examscheduler_new/delete_exam";
        AppUtils.logRequest("callWebserviceExamScheduleExamDelete", URL, map);

        showProgressDialog();

        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, URL, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebserviceExamScheduleExamDelete : onResponse: >> " + response.toString();
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();

                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();


                            // On success the exam list is started and this screen finishes,
                            // because the exam shown here no longer exists.
                            Intent intent = new Intent(mActivity, ExamScheduleListActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamDelete");
    }


    /**
     * Declares the exam's result. The SMS dialog calls it only when pendingStatus is 5 and
     * can_declare_result is 1. On success it opens the admin result screen with the exam id as a
     * string extra and does not finish this screen, so onResume refetches when the user comes
     * back.
     */
    private void declareResult() {
        Map<String, String> map = new HashMap<String, String>();


        if (SessionPrefs.isRole4()) {
            map.put("inst_user_id", SessionPrefs.getStudentId());
        } else {
            map.put("inst_user_id", SessionPrefs.getInstituteUserId());
        }

        map.put("i_id", SessionPrefs.getInstituteId());
        map.put("exam_id", String.valueOf(examId));
        map.put("send_sms", String.valueOf(sendSms));
        map.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        map.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        map.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        map.put("year_id", SessionPrefs.getSelectedYearId());


        String URL = "https://portal.example/api/examscheduler_new/declare_result";
        AppUtils.logRequest("callWebserviceExamScheduleExamDeclareResult", URL, map);

        showProgressDialog();

        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, URL, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String logMessage = "callWebserviceExamScheduleExamDeclareResult : onResponse: >> " + response.toString();
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();

                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();


                            Intent intent = new Intent(mContext, ExamResultAdminActivity.class);
                            intent.putExtra("examId", "" + examId);
                            startActivity(intent);

                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamDeclareResult");
    }


    /**
     * Binds a freshly fetched examData to the screen and requires it to be non-null, which
     * fetchExamData checks before calling. It first clears the SMS choices so that the next action
     * starts with none selected, then sets up the action bar, the status header and the lists.
     */
    private void initialization() {

        sendSms = 0;  // 1 = Allow app to send message with result to student
        sendSmsParent1 = 0; // 1 = Allow app to send message with result to first parent
        sendSmsParent2 = 0; // 1 = Allow app to send message with result to second parent
        dontSmsToAppUser = 0;
        smsBalance = 0; // How much sms has in his sms balance


        setupActionBar();
        bindExamStatus();

        adapterMode = 1;

        // The options menu only offers edit, delete exam and delete result. The button is hidden
        // only when the edit permission and both delete permissions are 0.
        if (examData.getAction().getCan_edit_exam() == 0 && examData.getAction().getCan_delete() == 0 && examData.getAction().getCan_delete_result() == 0) {
            textViewOptions.setVisibility(View.GONE);
        }
        setupRecyclerViews();
    }


    /**
     * Only binds views and settles examId. No data loads here, because Android calls onResume
     * after onCreate and onResume runs fetchExamData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_details_list);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        if (getIntent().hasExtra("ExamScheduleExamList_DATABEAN") || getIntent().hasExtra("IS_CARD_CLICK")) {
            // This branch is also entered when only IS_CARD_CLICK is present. In that case the
            // parcelable lookup has no entry to return, so the id saved in prefs is used.
            examListData = getIntent().getExtras().getParcelable("ExamScheduleExamList_DATABEAN");

            if (examListData != null) {
                examId = examListData.getExam_id();
            } else {
                // With no parcelable, the id saved by an earlier visit is reused, and 0 is used
                // when none was ever saved.
                examId = prefs.getInt("EXAM_ID", 0);
            }

            // Writing the id back keeps prefs pointing at the exam now shown, so a later launch
            // without extras reopens it.
            SharedPreferences.Editor editPrefs = prefs.edit();
            editPrefs.putInt("EXAM_ID", examId);
            editPrefs.commit();

            // getInt returns 0 when IS_CARD_CLICK is missing, and 0 later collapses the app bar.
            isCardClick = getIntent().getExtras().getInt("IS_CARD_CLICK");


        } else if (getIntent().hasExtra(("examId"))) {
            // The examId extra is a decimal string, for example "42" gives 42. A non-numeric
            // string makes Integer.valueOf throw NumberFormatException.
            examId = Integer.valueOf(getIntent().getStringExtra("examId"));
            SharedPreferences.Editor editPrefs = prefs.edit();
            editPrefs.putInt("EXAM_ID", examId);
            editPrefs.commit();

        } else if (prefs.contains("EXAM_ID")) {
            examId = prefs.getInt("EXAM_ID", 0);

        } else {
            // With no source for the id, examId stays 0, and onResume still requests exam data for
            // exam_id 0.
            return;
        }


    }


    /**
     * Posting to the view's queue runs the scroll after the pending layout pass, when
     * view.getBottom() reflects the expanded panel. It scrolls to x 500 and to the view's bottom
     * edge.
     */
    public static void scrollToBottom(final NestedScrollView nestedScroll, final View view) {
        nestedScroll.post(new Runnable() {
            @Override
            public void run() {
                nestedScroll.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Plain yes/no confirmation, used only for exams still at status 0. Confirming calls
     * deleteExam directly and skips the SMS options.
     */
    private void showDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.examSchedulerDeleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {

            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int id) {
                deleteExam();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Turns on the up arrow, which onOptionsItemSelected routes to onBackPressed.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_details));
    }


    /**
     * Maps examData's status code to the label, tint and click action of txtTypes and the colour
     * of viewResult, then fills in the class list, creation time and description. Status 0 offers
     * publishing, 1 opens results, 2 and 4 show progress, 5 offers declaring the result, and any
     * other code hides the button and the result bar. For statuses 2, 4 and 5, roles "3" and "4"
     * see a plain "exam published" label instead of an action.
     */
    private void bindExamStatus() {
        txtExamTitle.setText(examData.getName());
        switch (examData.getStatus()) {
            case 0:
                // Without publish permission the button is hidden, but its text, tint and listener
                // are still set below.
                if (examData.getAction().getCan_publish_exam() == 0) {
                    txtTypes.setVisibility(View.GONE);
                }

                txtTypes.setText(mContext.getResources().getString(R.string.publish_now));

                // setBackgroundTintList exists only from API 21, hence the guard. viewResult's
                // colour is set on every version.
                if (Build.VERSION.SDK_INT >= 21) {
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                }
                viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_sun_flower));

                txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // pendingStatus becomes 0, this exam's status, which the SMS dialog's
                        // confirm maps to publishExam. Setting pendingAction to 1001 keeps the
                        // delete branches idle.
                        pendingStatus = examData.getStatus();


                        pendingAction = 1001;
                        showSmsOptionsDialog();
                    }
                });

                break;
            case 1:
                txtTypes.setText(mContext.getResources().getString(R.string.see_result));

                if (Build.VERSION.SDK_INT >= 21) {
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.teal_400));
                }


                txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Role strings "4" and "3" go to the student result view and every other
                        // role goes to the admin view. Both receive the exam id as a string.
                        if (SessionPrefs.getRole().equalsIgnoreCase("4") || SessionPrefs.getRole().equalsIgnoreCase("3")) {
                            Intent intent = new Intent(mContext, ExamResultStudentActivity.class);
                            intent.putExtra("examId", "" + examId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ExamResultAdminActivity.class);
                            intent.putExtra("examId", "" + examId);
                            startActivity(intent);
                        }

                    }
                });

                viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.teal_400));
                break;
            case 2:
                // Status 2 gets a label and colours here, but no click listener.
                if (SessionPrefs.getRole().equalsIgnoreCase("4") || SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                } else {
                    txtTypes.setText(mContext.getResources().getString(R.string.fill_marks));
                }

                if (Build.VERSION.SDK_INT >= 21) {
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                }
                viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                break;
            case 4:

                if (SessionPrefs.getRole().equalsIgnoreCase("4") || SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    txtTypes.setText(mContext.getResources().getString(R.string.exam_published));

                    if (Build.VERSION.SDK_INT >= 21) {
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                } else {
                    txtTypes.setText(mContext.getResources().getString(R.string.submit_result));


                    // For non-student roles at status 4 the button only reminds the user that
                    // every subject must be filled in first.
                    txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.need_to_fill_all_subject), Toast.LENGTH_SHORT).show();
                        }
                    });


                    if (Build.VERSION.SDK_INT >= 21) {
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.cyan_400));
                    }
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.cyan_400));
                }
                break;
            case 5:
                if (SessionPrefs.getRole().equalsIgnoreCase("4") || SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    txtTypes.setText(mContext.getResources().getString(R.string.exam_published));

                    if (Build.VERSION.SDK_INT >= 21) {
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                } else {
                    txtTypes.setText(mContext.getResources().getString(R.string.declare_result));

                    if (Build.VERSION.SDK_INT >= 21) {
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.green_700));
                    }
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.green_700));


                    txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // pendingStatus becomes 5, which routes the SMS dialog's confirm to
                            // declareResult, subject to the can_declare_result check there.
                            pendingStatus = examData.getStatus();


                            pendingAction = 1001;
                            showSmsOptionsDialog();
                        }
                    });

                }
                break;
            default:
                // Unknown status codes hide both the button and the result bar, so the text and
                // tint set here are never shown.
                txtTypes.setVisibility(View.GONE);
                txtTypes.setText("No Status");

                if (Build.VERSION.SDK_INT >= 21) {
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.grey_400));
                }


                viewResult.setVisibility(View.GONE);
                break;
        }

        String classList = examData.getClassrooms().toString();
        // Every '[' and ']' is removed from the classroom list's string form. For example, a list
        // rendered as "[A, B]" with standard "S" shows as "S - A, B".
        classList = classList.replace("[", "").replace("]", "");
        txtClassList.setText(examData.getStandard() + " - " + classList);

        String dateCreate = examData.getCreated_at();
        // Requires created_at to hold at least two whitespace-separated parts. A value shaped like
        // "D T" gives date D and time T, while a single part would make array[1] throw.
        String array[] = dateCreate.split("\\s+");
        String date = array[0];
        String time = array[1];
        txtCreatedAt.setText("\u2022 " + mContext.getResources().getString(R.string.created_on) + " " + date + " " + time);


        setupDescriptionToggle();

        // A value of 0, whether from a missing IS_CARD_CLICK extra or an explicit 0, starts the
        // screen with the app bar collapsed.
        if (isCardClick == 0) {
            appBar.setExpanded(false);
        }
    }

    /**
     * Builds new adapters on every successful fetch, so the lists show the latest examData instead
     * of updating the previous adapters. Classes scroll horizontally and subjects vertically, and
     * the subject adapter also receives the whole examData.
     */
    private void setupRecyclerViews() {
        // Setup RecyclerView for classListAdapter
        rvClassList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        classListAdapter = new ClassOrSubjectAdapter(mContext, examData.getClassrooms(), adapterMode);
        rvClassList.setAdapter(classListAdapter);

        // Setup RecyclerView for subjectListAdapter
        rvSubjectList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        subjectListAdapter = new ExamScheduleDetailsSubjectListAdapter(mActivity, examData.getSubject(), examData);
        rvSubjectList.setAdapter(subjectListAdapter);
    }


    /**
     * The panel starts hidden, then performClick runs the arrow's listener once. With the arrow at
     * rotation 0, the description therefore opens with an animation when the screen binds. The
     * arrow and the description label share one toggle.
     */
    private void setupDescriptionToggle() {
        txtExamDetails.setText(examData.getDescription());

        lytExpandText.setVisibility(View.GONE);

        btToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDescription(btToggleText);
            }
        });

        txtDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDescription(btToggleText);
            }
        });

        btToggleText.performClick();
    }

    /**
     * The open or closed state lives in the arrow's rotation. toggleArrowRotation flips it and
     * reports the new direction, and only an expand scrolls the panel into view once its animation
     * ends.
     */
    private void toggleDescription(View view) {
        boolean show = toggleArrowRotation(view);
        if (show) {
            ViewAnimation.expand(lytExpandText, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedScrollView, lytExpandText);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandText);
        }
    }

    /**
     * Returns true, meaning open, only when the rotation is exactly 0, and then starts a 200 ms
     * turn to 180. Any other angle, including one caught mid-animation, turns back to 0 and
     * returns false.
     */
    public boolean toggleArrowRotation(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }


    /**
     * Also reached from the toolbar's up arrow through onOptionsItemSelected, and it calls finish
     * after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refetches each time the screen comes to the foreground, including the first start and
     * returns from the edit or result screens, so changes made elsewhere appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchExamData();

    }

    /**
     * Bound by ButterKnife. The options label is the only wired id.
     */
    @OnClick({R.id.textViewOptions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewOptions:
                popUpEditDeleteSpam(textViewOptions);
                break;

        }
    }

    /**
     * Inflates menu_exam_schedule_exam_action and hides each entry whose permission flag in
     * examData's action block is 0. It reads examData, so it needs a fetch to have succeeded
     * before the options label is tapped.
     */
    public void popUpEditDeleteSpam(View view) {
        PopupMenu pop = new PopupMenu(mContext, view);
        pop.getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_action, pop.getMenu());

        if (examData.getAction().getCan_edit_exam() == 0) {
            pop.getMenu().findItem(R.id.edit).setVisible(false);
        }

        if (examData.getAction().getCan_delete() == 0) {
            pop.getMenu().findItem(R.id.delete_exam).setVisible(false);
        }

        if (examData.getAction().getCan_delete_result() == 0) {
            pop.getMenu().findItem(R.id.delete_result).setVisible(false);
        }


        // The listener is attached right after show(), and it is in place before any tap on the
        // menu can be handled.
        pop.show();
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.edit:

                        // Edit passes the id to the create screen as a string extra named exam_id.
                        examId = examData.getExam_id();

                        Intent intent = new Intent(mContext, CreateExamSchedulerRevisedActivity.class);
                        intent.putExtra("exam_id", String.valueOf(examId));
                        startActivity(intent);
                        pop.dismiss();
                        return true;

                    case R.id.delete_exam:

                        pendingAction = 1;


                        pendingStatus = 1001;


                        examId = examData.getExam_id();


                        // Exams still at status 0 are deleted after a plain confirmation. Any
                        // other status first asks which SMS messages to send.
                        if (examData.getStatus() == 0) {
                            showDeleteConfirmation();
                        } else {
                            showSmsOptionsDialog();
                        }


                        pop.dismiss();
                        return true;

                    case R.id.delete_result:

                        pendingAction = 2;


                        pendingStatus = 1001;


                        examId = examData.getExam_id();


                        showSmsOptionsDialog();


                        pop.dismiss();
                        return true;
                }
                return true;
            }
        });
    }


    /**
     * Opens the SMS choice dialog with the current balance and both pending keys. Its confirm
     * callback stores the four choices, then runs the request picked by pendingAction (1 deletes
     * the exam, 2 deletes the result) or by pendingStatus (0 publishes, 5 declares). Every path
     * into this method sets one of the two keys to 1001, so a single confirm sends at most one
     * request.
     */
    private void showSmsOptionsDialog() {
        dialog = new SmsConfirmDialog(mActivity, new SmsConfirmListener() {

            @Override
            public void onSmsConfirm(int checkedStudent, int checkedParent1, int checkedParent2, int checkedStudent2) {


                sendSms = checkedStudent;
                sendSmsParent1 = checkedParent1;
                sendSmsParent2 = checkedParent2;
                // The fourth value from the dialog is stored as dontSmsToAppUser.
                dontSmsToAppUser = checkedStudent2;


                if (pendingAction == 1 || pendingAction == 2) {
                    dialog.dismiss();
                    if (pendingAction == 1) {
                        deleteExam();
                    }

                    if (pendingAction == 2) {
                        deleteExamResult();
                    }

                }


                if (pendingStatus == 0) {
                    dialog.dismiss();
                    publishExam();
                }


                if (pendingStatus == 5) {
                    dialog.dismiss();

                    // Declaring also needs can_declare_result to equal 1. Otherwise only a
                    // not-authorised message appears and no request is sent.
                    if (examData.getAction().getCan_declare_result() == 1) {
                        declareResult();
                    } else {
                        Toast.makeText(mContext, getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT).show();
                    }


                }
            }


        }, smsBalance, pendingStatus, pendingAction);


        dialog.show();
    }


}
