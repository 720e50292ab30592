/*
 * Shows one exam's results as a paged leaderboard list, fetched by POST from the exam-result
 * service, and lets the user share a screenshot or open delivery reports. onCreate loads page one,
 * and a scroll listener requests the next page whenever the last row becomes visible. The flags
 * isLoading and loadMore stop requests from overlapping and end paging. Each successful response
 * goes through fillData, which fills the header views, caches the raw JSON in prefs and records
 * schedule and class ids for the report menu item. A separate institute check can show a blocking
 * dialog that switches institute and restarts the dashboard.
 */
package com.lorriro.calenderModule.Exam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.lorriro.Utils.InstituteChangeHandler;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.DeliveryReport;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.Test.ShareResultActivity;
import com.lorriro.classroom.leaderboard.LeaderboardAdapter;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamWise extends BaseActivity {

    TextView etExamWiseTitle, etExamWisDate, etExamWiseTotalMarks, etExamWiseAvg;
    ListView lvExamWiseExamList;
    LeaderboardAdapter adapterExamWise;
    private String TAG = ExamWise.class.getSimpleName();
    /**
     * isLoading is true only while a request is in flight. loadMore starts true, is cleared when
     * the server answers with status 1, and nothing shown sets it back to true.
     */
    private boolean isLoading = false, loadMore = true;
    /**
     * page_no starts at 1 and is incremented just before each further fetch, and stepped back when
     * that fetch fails. preLast holds the lastItem value that already triggered a fetch, so it
     * cannot trigger another unless that fetch fails.
     */
    private int mlimit = 50, page_no = 1, preLast;
    /**
     * True until the first successful response builds the adapter; after that, responses append
     * their rows to examRows, the array the adapter draws.
     */
    private boolean isForFirstTime = true;
    private JSONArray examRows;
    private String scheduleId;
    private String classId;
    private Dialog instituteDialog;
    MenuItem deliveryReports;
    private Button btnCancel;
    private Button btnInstituteChange;
    private TextView txtMsg;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_wise);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etExamWiseTitle = (TextView) findViewById(R.id.etExamWiseTitle);
        etExamWisDate = (TextView) findViewById(R.id.etExamWisDate);
        etExamWiseTotalMarks = (TextView) findViewById(R.id.etExamWiseTotalMarks);
        etExamWiseAvg = (TextView) findViewById(R.id.etExamWiseAvg);
        lvExamWiseExamList = (ListView) findViewById(R.id.lvExamWiseExamList);
        // The first page is requested before the scroll listener is attached, so the listener only
        // ever asks for page 2 onward.
        getStudentExam();

        lvExamWiseExamList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 40 and visibleItemCount 10 give lastItem 50. With
                // totalItemCount 50 the bottom has been reached, so page_no goes from 1 to 2 and
                // the next page is requested.
                int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (preLast != lastItem) {
                        //to avoid multiple calls for last item
                        // Recorded even when no request started because one was in flight or
                        // paging had ended, so the same bottom position will not fire again until
                        // totalItemCount changes or a request fails.
                        preLast = lastItem;
                        if (!isLoading && loadMore) {
                            page_no++;
                            getStudentExam();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the paging parameters and posts them. A response with status 0 is rendered, status 1
     * ends paging, and any other status or a network error clears the loading state. page_no is
     * stepped back after a failure so the same page is requested again.
     */
    public void getStudentExam() {
        // When offline it returns before setting isLoading, so a later scroll to a new bottom can
        // still try again.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, R.string.internet_connection_not_found, Toast.LENGTH_SHORT).show();
            undoPageAdvance();
            return;
        }
        // Set before the request is queued so that scroll events arriving meanwhile cannot start a
        // second request.
        isLoading = true;

        Map<String, String> params = new HashMap<String, String>();
        params.put("exam_id", getIntent().getStringExtra("examId"));
        params.put("i_id", PrefsHelper.getString("institute_id", ""));
        // Uses the stored user_id pref and falls back to the session's user id when that pref is
        // missing.
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(ExamWise.this).getUserId()));
        params.put("limit", mlimit + "");
        params.put("page_no", page_no + "");

        // Shown for every page, and dismissed in both the success and the error listener.
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        Request<JSONObject> jsObjRequest = new ReportingJsonRequest(
                com.android.volley.Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://api.example/api/examscheduler/get_exam_result"), params,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        isLoading = false;
                        CommonUtil.dismissProgressDialog();
                        if (response != null && response.optInt("status") == 0) {
                            fillData(response);
                        } else if (response != null && response.optInt("status") == 1) {
                            loadMore = false;
                        } else {
                            undoPageAdvance();
                        }
                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.dismissProgressDialog();
                isLoading = false;
                undoPageAdvance();
            }
        });

        // 20 second timeout with zero retries, so a single slow or failed attempt goes straight to
        // the error listener.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "Exam Wise");


    }

    private void undoPageAdvance() {
        if (page_no > 1) {
            page_no--;
        }
        preLast = 0;
    }

    /**
     * Reads the nested "info" object. When it is missing, the header, cache and list are left
     * untouched, but menu visibility and the two ids are still updated from the top-level fields.
     */
    private void fillData(JSONObject response) {
        JSONObject jsonObject = response.optJSONObject("info");
        if (jsonObject != null) {
            etExamWiseTitle.setText(jsonObject.optString("exam_name"));
            // Example: exam_id 12 gives the key exam_wise_result_offline12. Each page's response
            // overwrites the previous one under that key.
            String pref_key = "exam_wise_result_offline" + jsonObject.optInt("exam_id") + "";
            PrefsHelper.putString(pref_key, response.toString());
            // Saved here because the share action reads test_name back when it builds the share
            // text.
            PrefsHelper.putString("test_name", jsonObject.optString("exam_name"));
            PrefsHelper.save();
            getSupportActionBar().setTitle(jsonObject.optString("exam_name") + getString(R.string.s_result));
            try {
                // Converts the ISO date into the display format; on a ParseException the date view
                // keeps its previous text.
                etExamWisDate.setText(CommonUtil.dateFormat.format(CommonUtil.isoDateFormat.parse(jsonObject.optString("exam_date"))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            etExamWiseAvg.setText(jsonObject.optString("average"));
            etExamWiseTotalMarks.setText(jsonObject.optString("total_mark"));
            // The row array lives inside the "info" object, itself also named "info", not at the
            // top level of the response.
            refreshAdapter(jsonObject.optJSONArray("info"), isForFirstTime);
        }
        // The menu may not be created yet when a response arrives. In that case the item stays
        // hidden, because onCreateOptionsMenu hides it.
        if (deliveryReports != null) {
            if (response.optInt("can_sms") == 1) {
                deliveryReports.setVisible(true);
            } else {
                deliveryReports.setVisible(false);
            }
        }
        // Taken from the top level of the response. optString gives an empty string when a key is
        // absent, and the report action later forwards these values.
        setScheduleId(response.optString("schedule_id"));
        setClassId(response.optString("class_id"));
    }

    /**
     * The first call builds a LeaderboardAdapter from the given array and attaches it. Later calls
     * append the new rows to examRows, the adapter's array, and notify it.
     */
    private void refreshAdapter(JSONArray info, boolean isForFirstTime) {
        if (isForFirstTime) {
            adapterExamWise = new LeaderboardAdapter(ExamWise.this,
                    info, false
            );
            lvExamWiseExamList.setAdapter(adapterExamWise);
            examRows = info != null ? info : new JSONArray();
            this.isForFirstTime = false;
        } else {
            if (info != null) {
                for (int i = 0; i < info.length(); i++) {
                    examRows.put(info.opt(i));
                }
            }
            adapterExamWise.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam_wise, menu);
        deliveryReports = menu.findItem(R.id.action_report);
        // Hidden until a response carries can_sms equal to 1.
        deliveryReports.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.exam_share:
                CommonUtil.logAnalyticsEvent(getString(R.string.admin_result_share));
                // Captures the whole window, then merges a bitmap of the institute name into the
                // capture before it is scaled.
                Bitmap imageData = ExamResult.screenShot(getWindow().getDecorView());
                Bitmap bitmap = ExamResult.textAsBitmap(this, PrefsHelper.getString("institute_name", ""), 50);
                imageData = ExamResult.mergeBitmap(imageData, bitmap);
                ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
                Intent intent = new Intent(this, ShareResultActivity.class);
                int bitmapWidth = 1200;
                float ratio = (float) imageData.getWidth() / imageData.getHeight();
                // Example: a 1080 by 2160 capture gives a ratio of 0.5, so the height is 2400 and
                // the image is scaled to 1200 by 2350, 50 pixels shorter than its aspect ratio
                // would need.
                int bitmapHeight = Math.round(bitmapWidth / ratio);
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageData, bitmapWidth, bitmapHeight - 50, false);
                // PNG is lossless, so the quality argument of 100 has no effect here.
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytestream);
                byte[] byteArray = bytestream.toByteArray();
                // Uses the test_name saved by fillData, or "Name" if no result has loaded yet.
                intent.putExtra("text", getString(R.string.hey_i_just_took) + " " + PrefsHelper.getString("test_name", "Name") + " " + getString(R.string.test_on) + " " + getResources().getString(R.string.app_name) + " " + getString(R.string.app_here_result));
                intent.putExtra("picture", byteArray);
                startActivity(intent);
                break;
            case R.id.action_report:
                // Forwards the schedule and class ids from the latest response; both are null if
                // no response has been rendered.
                startActivity(new Intent(this, DeliveryReport.class).
                        putExtra("event_id", getScheduleId()).
                        putExtra("EventType", "event").
                        putExtra("classId", getClassId())
                );
                break;
        }
        // Calls through to the superclass even after handling the item, and returns its result.
        return super.onOptionsItemSelected(item);
    }


    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Does nothing when the id is null or matches the current institute_id pref, ignoring case.
     * Otherwise it shows a dialog that cannot be cancelled, so the user must pick one of its two
     * buttons.
     */
    public void checkInstituteIsValid(String instituteId) {
        if (instituteId == null || instituteId.equalsIgnoreCase(PrefsHelper.getString("institute_id", ""))) {
            return;
        }
        instituteDialog = new Dialog(this);
        instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instituteDialog.setContentView(R.layout.dialog_intitute_change);
        instituteDialog.setCancelable(false);
        // Applied after setContentView so that the dialog spans the full width and wraps its
        // height.
        instituteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The widgets can only be found after setContentView has inflated the dialog layout.
        mapDialogWidget(instituteId);
        instituteDialog.show();

    }

    private void mapDialogWidget(String instituteId) {
        String instituteName = new DatabaseHelper().getInstituteName(instituteId);
        btnCancel = (Button) instituteDialog.findViewById(R.id.btnCancel);
        btnInstituteChange = (Button) instituteDialog.findViewById(R.id.btnInstituteChange);
        txtMsg = (TextView) instituteDialog.findViewById(R.id.txtMsg);
        // The message names the current institute, looked up from the institute_id pref, and the
        // target institute, looked up from the given id.
        txtMsg.setText(getString(R.string.you_are_currently_logged_into) + " " + new DatabaseHelper().getInstituteName(PrefsHelper.getString("institute_id", "")) + getString(R.string.you_want_change_to) + " " + instituteName + "?");
        btnInstituteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InstituteChangeHandler() {
                    @Override
                    protected void changeInstituteStatus(boolean isSuccess, String message) {
                        if (isSuccess) {
                            // Reloads the now-current institute record and copies its values into
                            // prefs. The code reads the first comments entry and that entry's
                            // first members entry, so both lists must be non-empty.
                            RealmRecord recordNew = new DatabaseHelper().getCurrentInstitute();
                            PrefsHelper.putNumber("remainingBalance", recordNew.getNotes());
                            PrefsHelper.putString("institute_user_id", recordNew.getKind());
                            PrefsHelper.putString("role", recordNew.getTokenKey());
                            PrefsHelper.putNumber("selected_year_id", recordNew.getComments().get(0).getSectionId());
                            PrefsHelper.putString("selected_year_name", recordNew.getComments().get(0).getName());
                            PrefsHelper.putNumber("selected_dept_id", recordNew.getComments().get(0).getMembers().get(0).getClassId());
                            PrefsHelper.putString("selected_dept_name", recordNew.getComments().get(0).getMembers().get(0).getUserId());
                            PrefsHelper.save();
                            instituteDialog.dismiss();
                            // After the switch, the dashboard is opened with IsOfflineDataCalled
                            // set to 0 and this screen is closed. On failure the dialog stays
                            // open.
                            startActivity(new Intent(ExamWise.this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
                            finish();
                        }
                    }
                }.changeInstitute(ExamWise.this, instituteName, instituteId, "1", null, null);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the result screen as well as the dialog, so it is not left
                // showing data from the other institute.
                instituteDialog.dismiss();
                finish();
            }
        });
    }
}
