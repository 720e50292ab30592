/*
 * Renders one quiz dashboard row per entry of the given list and routes taps on a row to the right
 * quiz screen. Each bind converts the list to JSON, fills the labels, sets the appear badge,
 * schedules a reminder alarm for a future notify time, styles the start button for creators or
 * role "1" users versus other users, and encodes the start, server and end time comparison in the
 * start button's tag. A start click decodes that tag, writes test details to PrefsHelper and calls
 * openTest, through downloadAndOpenTest when test_view is "2". openTest shows a detail popup for
 * users who have not given the test and otherwise opens the result or insight screen directly. The
 * popups, the network callbacks and the countdown share the dialog field.
 */
package com.lorriro.testAndPaperModule.adapter;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.calenderModule.utill.ScrollableGridView;
import com.lorriro.classroom.PracticeTestFragment;
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.lorriro.classroom.Test.SectionAdapter;
import com.lorriro.classroom.Test.TestBroadCastReceiver;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.AppState;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.model.QuizListModel;
import com.lorriro.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the quiz dashboard list. Each row reads from two sources at the same position:
 * quizList supplies names, counts and flags, and testsArray supplies the raw JSON fields. Each
 * bind rebuilds testsArray from quizList, so both keep the same order and length.
 */
public class NewQuizListAdapter extends RecyclerView.Adapter<NewQuizListAdapter.ViewHolder> {
    /**
     * Holds the JSON form of the whole list as of the latest bind of any row. Click handlers read
     * it later by the position stored in the button tag.
     */
    private JSONArray testsArray;
    private Context context;
    private Activity activity;
    /**
     * The most recently shown popup, whether a detail popup or an appear popup. openTest and
     * showAppearDialog overwrite it. Responses and the last second of a countdown dismiss whatever
     * it holds at that moment.
     */
    private AlertDialog dialog;
    /**
     * Read from session prefs on every bind, and sent as user_id by sendApprovalRequest.
     */
    private String userId;
    /**
     * Set by the start click from the row's is_accesible field before openTest runs. The popup and
     * its start button decide between starting and asking for premium access from it.
     */
    private String isAccessible;
    /**
     * Receives the list when a row's countdown reaches its start, or when a not-yet-started test
     * is tapped while the network is connected.
     */
    private QuizListChangeListener listener;
    private ArrayList<QuizListModel.DataBean> quizList = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up on
     * the next bind. activity is set only for an Activity context, and binding, the popups and the
     * alarm all use activity.
     */
    public NewQuizListAdapter(Context context, ArrayList<QuizListModel.DataBean> quizList) {
        this.context = context;
        this.quizList = quizList;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.test_desh_board_element, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // testObject is indexed by the same position as quizList, whose rows testsArray holds as
        // JSON under the server's field names.
        try {
            // The whole list is serialized again on every bind, so testsArray always matches
            // quizList's current order and length. If conversion throws, the previous array is
            // kept.
            testsArray = new JSONArray(new Gson().toJson(quizList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optJSONObject returns null for an index outside the array rather than throwing.
        JSONObject testObject = testsArray.optJSONObject(position);
        userId = AppUtils.SessionPrefs.getUserId();
        holder.tvExamNameTestDesh.setText(quizList.get(position).getTest_name());
        // This is only the initial text. setCountdown later overwrites it with a countdown, or
        // hides it once the start has passed.
        holder.tvTimeRemaingTestDesh.setText(testObject.optString("test_timing"));

        holder.tvMinTestDesh.setText(quizList.get(position).getTest_duration() + " " + context.getString(R.string.min_));
        holder.tvQueTestDesh.setText(quizList.get(position).getNo_of_ques() + " " + context.getString(R.string.total_no_ques));

        holder.tvAppearingTestDesh.setText(quizList.get(position).getTotal_appear());
        final String testId = quizList.get(position).getTest_id();
        // Holders are recycled, so any earlier click handler is cleared here. Only the "will you
        // appear" branch below attaches a new one.
        holder.tvAppearTestDesh.setOnClickListener(null);
        //quiz appear
        if (quizList.get(position).getIs_appear() == 1) {
            if(quizList.get(position).getTest_given() == 1){
                holder.tvAppearTestDesh.setText(R.string.appeared);
                holder.tvAppearTestDesh.setBackgroundColor(context.getResources().getColor(R.color.color_primary_dark1));
            }else {
                holder.tvAppearTestDesh.setText(R.string.appearing);
                holder.tvAppearTestDesh.setBackgroundColor(context.getResources().getColor(R.color.green_dark));
            }


        }
        //quiz appeared
        else if (quizList.get(position).getTest_given() == 1) {
            holder.tvAppearTestDesh.setText(R.string.appeared);
            holder.tvAppearTestDesh.setBackgroundColor(context.getResources().getColor(R.color.color_primary_dark1));

        }
        //quiz will appear
        else {
            holder.tvAppearTestDesh.setText(R.string.will_you_appear);
            holder.tvAppearTestDesh.setBackgroundColor(context.getResources().getColor(R.color.blue));

            holder.tvAppearTestDesh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAppearDialog(activity, testId);
                }
            });
        }


        // Uses activity, so an alarm is scheduled on every bind of a row whose notify time is
        // still ahead.
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String schduleTime = quizList.get(position).getNotifiy_at();
        // The pattern expects slashes, so a value like MM-dd-yyyy HH:mm:ss becomes MM/dd/yyyy
        // HH:mm:ss before parsing. A value in any other layout throws ParseException and no alarm
        // is set.
        schduleTime = schduleTime.replace("-","/");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            Date date = dateFormat.parse(schduleTime);
            // Only future notify times are scheduled, so rebinding a row after its time has passed
            // never fires a reminder at once. Rebinding before that time replaces the same alarm,
            // because the PendingIntent is equal.
            if(date.getTime() > System.currentTimeMillis()){
                calendar.setTime(date);
                Intent intent = new Intent(activity, TestBroadCastReceiver.class);
                intent.putExtra("test_id",quizList.get(position).getTest_id());
                intent.putExtra("test_name",quizList.get(position).getTest_name());
                // user_id comes from PracticeTestFragment's static field, not from this adapter's
                // userId.
                intent.putExtra("user_id",PracticeTestFragment.userId);
                intent.putExtra("end_time",quizList.get(position).getEnd_time());
                intent.putExtra("class_id",quizList.get(position).getClass_id());
                intent.putExtra("class_name","");
                intent.putExtra("is_admin",false);
                intent.putExtra("type",1);
                // A request code taken from the test id with FLAG_UPDATE_CURRENT gives each test
                // its own PendingIntent, so every row's alarm remains.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity,quizList.get(position).getTest_id().hashCode(),intent,PendingIntent.FLAG_UPDATE_CURRENT);
                // RTC_WAKEUP measures against wall-clock time and wakes the device. Since API 19,
                // set() is inexact, so delivery can be late.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        //admin and peper checker
        if (testObject.optString("create_by").equalsIgnoreCase(PrefsHelper.getString("institute_user_id", ""))
                || PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {
            holder.tvStartTestDesh.setText("INSIGHTS");
            // View.setBackground exists only from API 16. Older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                holder.ivStartTestDesh.setBackground(context.getResources().getDrawable(R.drawable.exam));
            } else {
                holder.ivStartTestDesh.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.exam));
            }
        }

        //user
        else {
            //in case test Appeared
            if (quizList.get(position).getTest_given() == 1) {
                holder.tvStartTestDesh.setText(R.string.result_upper);

                if (Build.VERSION.SDK_INT >= 16) {
                    holder.ivStartTestDesh.setBackground(context.getResources().getDrawable(R.drawable.exam));
                    holder.btStartTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight));
                    holder.btInviteTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight));
                } else {
                    holder.ivStartTestDesh.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.exam));
                    holder.btStartTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight));
                    holder.btInviteTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight));
                }
            }
            //in case Test not appeared
            else {
                holder.tvStartTestDesh.setText(R.string.start_test_upper);
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.ivStartTestDesh.setBackground(context.getResources().getDrawable(R.drawable.arrow));
                    holder.btStartTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight1));
                    holder.btInviteTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight1));
                } else {
                    holder.ivStartTestDesh.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.arrow));
                    holder.btStartTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight1));
                    holder.btInviteTestDesh.setBackgroundColor(context.getResources().getColor(R.color.skylight1));
                }
            }
        }

        // test_date is split on a space into a date and a time. If there is no space, date[1]
        // throws, the exception is caught, and the time label keeps its previous text.
        String[] date = quizList.get(position).getTest_date().split(" ");
        holder.tvDateTestDesh.setText(date[0]);
        try {
            holder.tvTimeTestDesh.setText(date[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The end moment pairs the date part of test_date with end_time. For example, date
        // "MM-dd-yyyy" and end_time "HH:mm:ss" give "MM-dd-yyyy HH:mm:ss".
        String endTime = date[0]+" "+testObject.optString("end_time");
        String startTime = testObject.optString("test_date");
        // The server moment comes from the row's own server_date and server_time, not from the
        // device clock.
        String serverTime = testObject.optString("server_date")+" "+testObject.optString("server_time");

        endTime =endTime.replace("-","/");
        startTime = startTime.replace("-","/");
        serverTime = serverTime.replace("-","/");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        Date d3 = null;
        try {

            d1 = dateFormat1.parse(startTime);
            d2 = dateFormat1.parse(serverTime);
            d3 = dateFormat1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The countdown targets the start time and measures it against the device clock at bind
        // time.
        holder.setCountdown(d1.getTime(),d2.getTime(),position);
        // The tag reads "position started inWindow". Server at or after start sets started to 1.
        // Server strictly after start and strictly before end also sets inWindow to 1. A server
        // time equal to the start gives "p 1 0", because after() is strict.
        if(d2.compareTo(d1) >= 0) {
            if(d2.after(d1)&&d2.before(d3)) {
                holder.btStartTestDesh.setTag(position + " 1 1");
            }else {
                holder.btStartTestDesh.setTag(position + " 1 0");
            }
        } else {
            holder.btStartTestDesh.setTag(position + " 0 0");
        }

        //button click event
        holder.btStartTestDesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag, not from the bind's parameter, so the click
                // uses the row's index as of its latest bind.
                String[] str = ((String) v.getTag()).split(" ");
                JSONObject testObject = testsArray.optJSONObject(Integer.valueOf(str[0]));

                //show popup or not
                Boolean showPopup;
                // The popup is skipped for given tests (test_given is "1" as a string), for the
                // test's creator and for role "1". Those paths open the result or insight screen
                // directly.
                if (testObject.optString("test_given").equalsIgnoreCase("1")
                        || testObject.optString("create_by").equalsIgnoreCase(PrefsHelper.getString("institute_user_id", ""))
                        || PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {
                    showPopup = false;
                } else {
                    showPopup = true;
                }


                Boolean isAdmin;
                if (testObject.optString("create_by").equalsIgnoreCase(PrefsHelper.getString("institute_user_id", ""))
                        || PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {
                    isAdmin = true;
                }else
                {
                    isAdmin = false;
                }


                Boolean isStarted;
                if (str[1].equalsIgnoreCase("1")) {
                    isStarted = true;
                } else {
                    isStarted = false;
                }


                String inTime;
                if (str[2].equalsIgnoreCase("1")) {
                    inTime = "1";
                } else {
                    inTime = "0";
                }
                isAccessible = testObject.optString("is_accesible");
                // Both URL prefs start as the remote file. downloadAndOpenTest replaces
                // test_paper_url with the local path once the file exists.
                PrefsHelper.putString("test_type", testObject.optString("test_view"));
                PrefsHelper.putString("test_paper_url", testObject.optString("test_file"));
                PrefsHelper.putString("test_paper_original_url", testObject.optString("test_file"));
                // A test_view of "2" means the paper must be fetched first. Every other value goes
                // straight to openTest.
                if (testObject.optString("test_view").equalsIgnoreCase("2")) {
                    downloadAndOpenTest(testObject.optString("test_file"), testObject, showPopup, isAdmin, isStarted, inTime);
                } else {
                    openTest(activity, testObject, showPopup, isAdmin, isStarted, inTime);
                }
            }
        });
    }

    /**
     * Downloads the paper into the data cache directory, then calls openTest with the same
     * arguments. A file already present under the same name is reused without contacting the
     * server. On download failure, the user sees a toast and openTest is not called.
     */
    private void downloadAndOpenTest(String url, JSONObject quiz, Boolean showPopup, Boolean isAdmin, Boolean isStarted, String inTime) {
        try {
            String dirPath = CommonUtil.getDataCacheDirectory(context);

            File directory = new File(dirPath);
            if (!directory.exists()) {
                // mkdir creates only the last directory level and returns false, without throwing,
                // if the parent is missing.
                directory.mkdir();
            }
            // The local name is the URL's last path segment, so ".../papers/quiz.pdf" is stored as
            // quiz.pdf. Two URLs with the same last segment share one cached file.
            File file = new File(directory, url.substring(url.lastIndexOf('/') + 1, url.length()));
            if (file.exists()) {
                PrefsHelper.putString("test_paper_url", file.getAbsolutePath());
                openTest(activity, quiz, showPopup, isAdmin, isStarted, inTime);
            } else {
                CommonUtils.showProgressDialog(activity, context.getString(R.string.loading_quiz_));
                FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), url, file.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                    @Override
                    public void onSuccess(File destinationFile) {
                        CommonUtils.dismissProgressDialog();
                        Toast.makeText(context, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                        PrefsHelper.putString("test_paper_url", destinationFile.getAbsolutePath());
                        PrefsHelper.putString("test_paper_original_url", url);
                        openTest(activity, quiz, showPopup, isAdmin, isStarted, inTime);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        CommonUtils.dismissProgressDialog();
                        Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Start time in epoch milliseconds that updateCountdown measures against.
         */
        long targetTime;
        /**
         * True while the row is showing a positive countdown. It lets the listener fire once when
         * the countdown runs out.
         */
        boolean isCountingDown;
        @BindView(R.id.tvDateTestDesh)
        TextView tvDateTestDesh;
        @BindView(R.id.tvTimeTestDesh)
        TextView tvTimeTestDesh;
        @BindView(R.id.tvTimeRemaingTestDesh)
        TextView tvTimeRemaingTestDesh;
        @BindView(R.id.tvExamNameTestDesh)
        TextView tvExamNameTestDesh;
        @BindView(R.id.tvMinTestDesh)
        TextView tvMinTestDesh;
        @BindView(R.id.tvQueTestDesh)
        TextView tvQueTestDesh;
        @BindView(R.id.tvAppearingTestDesh)
        TextView tvAppearingTestDesh;
        @BindView(R.id.tvAppearTestDesh)
        TextView tvAppearTestDesh;
        @BindView(R.id.tvInviteTestDesh)
        TextView tvInviteTestDesh;
        @BindView(R.id.btStartTestDesh)
        LinearLayout btStartTestDesh;
        @BindView(R.id.btInviteTestDesh)
        LinearLayout btInviteTestDesh;
        @BindView(R.id.ivInviteTestDesh)
        ImageView ivInviteTestDesh;
        @BindView(R.id.ivStartTestDesh)
        ImageView ivStartTestDesh;
        @BindView(R.id.tvStartTestDesh)
        TextView tvStartTestDesh;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets the flag before the first update, so a row rebound after its start does not
         * notify the listener.
         */
        public void setCountdown(long d1, long d2, int position) {
            targetTime = d1;
            isCountingDown = false;
            updateCountdown(System.currentTimeMillis());
        }

        /**
         * d2 is the current time in milliseconds. For example, diff 90,061,000 gives seconds 1,
         * minutes 1, hours 1 and days 1, shown as "1 <days>1:1:1" with no zero padding.
         */
        public void updateCountdown(long d2) {
            long diff = targetTime - d2;
            if (diff > 0) {
                isCountingDown = true;
                // With under a second left, the shared popup is dismissed, so a "not started"
                // popup does not stay open past the start.
                if (diff < 1000 && diff > 0) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                int seconds = (int) (diff / 1000) % 60;
                int minutes = (int) ((diff / (1000 * 60)) % 60);
                int hours = (int) ((diff / (1000 * 60 * 60)) % 24);
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                tvTimeRemaingTestDesh.setText(days + " " + context.getString(R.string.days) + hours + ":" + minutes + ":" + seconds);
                tvTimeRemaingTestDesh.setVisibility(View.VISIBLE);
            } else {
                // The listener is notified by the first update at or after the start on a row
                // that was counting down. Any other update only hides the countdown.
                if (isCountingDown && listener != null) {
                    isCountingDown = false;
                    listener.onQuizListChanged(quizList);
                }
                tvTimeRemaingTestDesh.setText(R.string.start__);
                tvTimeRemaingTestDesh.setVisibility(View.GONE);
            }
        }
    }


    /**
     * With showPopup, builds the detail popup, and its start button either fetches questions, asks
     * for premium access, or reports the start time. Without it, stores the test in PrefsHelper
     * and opens FragmentHelperActivity directly. Any exception while building is printed, and
     * nothing is shown.
     */
    public void openTest(final Activity activity, final JSONObject testObject, Boolean showPopup, final Boolean isAdmin, final Boolean isStarted, final String inTime) {
        if (showPopup) {
            try {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.test_desh_board_popup, null);
                TextView tvPopupHeaderPop = (TextView) popupView.findViewById(R.id.tvPopupHeaderPop);
                TextView tvQuePop = (TextView) popupView.findViewById(R.id.tvQuePop);
                TextView tvMarksPop = (TextView) popupView.findViewById(R.id.tvMarksPop);
                TextView tvTimePop = (TextView) popupView.findViewById(R.id.tvTimePop);
                TextView tvDurationPop = (TextView) popupView.findViewById(R.id.tvDurationPop);
                TextView tvDescriptionPop = (TextView) popupView.findViewById(R.id.tvDescriptionPop);
                Button btStatPop = (Button) popupView.findViewById(R.id.btStatPop);
                ScrollableGridView gvSectionSummury = (ScrollableGridView) popupView.findViewById(R.id.cgvSectionSummury);
                // Reads the field set by the start click, so that click must run before this popup
                // is built.
                if (isAccessible.equalsIgnoreCase("1")) {
                    btStatPop.setText(R.string.start_upper);
                } else {
                    btStatPop.setText(R.string.become_premium_member);
                }
                tvPopupHeaderPop.setText(testObject.optString("test_name"));
                tvQuePop.setText(testObject.optString("no_of_ques"));
                tvMarksPop.setText(testObject.optString("totla_marks"));
                // A test_date without a space throws here, and the outer catch then skips the
                // whole popup.
                tvTimePop.setText(testObject.optString("test_date").split(" ")[1]);
                gvSectionSummury.setExpanded(true);
                // The section grid is shown only when the row has a non-empty section array.
                if (testObject.optJSONArray("section") != null && testObject.optJSONArray("section").length() > 0) {
                    gvSectionSummury.setVisibility(View.VISIBLE);
                    SectionAdapter summuryAdapter = new SectionAdapter(activity, testObject.optJSONArray("section"));
                    gvSectionSummury.setAdapter(summuryAdapter);
                } else {
                    gvSectionSummury.setVisibility(View.GONE);
                }
                tvDurationPop.setText(testObject.optString("test_duration") + " " + context.getString(R.string.min_));
                tvDescriptionPop.setText(testObject.optString("test_description"));

                btStatPop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isStarted and inTime come from the tag decoded at the start click, not
                        // from a fresh time check.
                        if (isStarted) {
                            if (isAccessible.equalsIgnoreCase("1")) {
                                CommonUtils.showProgressDialog(activity, context.getString(R.string.loading));
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("test_id", testObject.optString("test_id"));
                                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
                                params.put("in_time", inTime);
                                String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/test_question_list");
                                Request<JSONObject> testRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        CommonUtils.dismissProgressDialog();
                                        if (response != null) {
                                            // Only status 1 stores the questions and launches the
                                            // quiz screen. Any other status shows a toast, and a
                                            // null response does nothing.
                                            if (response.optInt("status") == 1) {
                                                if (dialog != null) {
                                                    if (dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                                PrefsHelper.putBoolean("rescore", false);
                                                // The question list is kept as a JSON string in
                                                // prefs for the quiz screen to read.
                                                PrefsHelper.putString("test_questions", response.optJSONArray("info").toString());
                                                PrefsHelper.putInt("test_duration", testObject.optInt("test_duration"));
                                                PrefsHelper.putString("test_name", testObject.optString("test_name"));
                                                PrefsHelper.putString("test_id", testObject.optString("test_id"));
                                                PrefsHelper.putInt("test_given", 0);
                                                // inTime is always "0" or "1", so Integer.valueOf
                                                // cannot fail here.
                                                PrefsHelper.putInt("in_time", Integer.valueOf(inTime));
                                                // The end time is the date part of test_date
                                                // followed by actual_end_time.
                                                PrefsHelper.putString("test_end_time", testObject.optString("test_date").split(" ")[0] + " " + testObject.optString("actual_end_time"));
                                                PrefsHelper.save();

                                                Intent intent = new Intent(activity, RightDrawerForQuizOptionActivity.class);
                                                // Launched with request code 1, so the calling
                                                // activity gets the result.
                                                activity.startActivityForResult(intent, 1);
                                            } else {
                                                Toast.makeText(activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        CommonUtils.dismissProgressDialog();
                                        Toast.makeText(activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
                                    }
                                });
                                // 20-second timeout with zero retries, so a slow server leads to a
                                // single error callback.
                                testRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                                MyApplication.getInstance().addToRequestQueue(testRequest, "testList");
                            } else {
                                // A started test without access offers a premium request. OK sends
                                // it through sendApprovalRequest.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(R.string.request_for_premium_access);
                                builder.setMessage(R.string.requset_for_premium_member);
                                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String url = ApiUris.getJoinRequestUri().toString();
                                        sendApprovalRequest(url);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            // Before the start, the popup is closed, and the list is refreshed
                            // through the listener only when the network is connected.
                            Toast.makeText(NewQuizListAdapter.this.activity, context.getString(R.string.your_tests_will_start_at) + " " + testObject.optString("start_time"), Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            if(CommonUtils.checkNetworkConnected(NewQuizListAdapter.this.activity) && listener != null) {
                                listener.onQuizListChanged(quizList);
                            }
                        }
                    }
                });

                alertDialogBuilder.setView(popupView);
                alertDialogBuilder.setCancelable(true);
                // Stored in the shared field, so the question response and the countdown can
                // dismiss it.
                dialog = alertDialogBuilder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int identifier;
                // FragmentHelperActivity receives identifier 0 for admins and 1 for other users.
                if (isAdmin) {
                    identifier = 0;
                } else {
                    identifier = 1;
                }
                PrefsHelper.putInt("test_duration", testObject.optInt("test_duration"));
                PrefsHelper.putString("test_name", testObject.optString("test_name"));
                PrefsHelper.putString("test_id", testObject.optString("test_id"));
                // test_given is stored as 1 on this path, which is taken for admins too.
                PrefsHelper.putInt("test_given", 1);
                PrefsHelper.putString("test_end_time", testObject.optString("test_date").split(" ")[0] + " " + testObject.optString("actual_end_time"));
                PrefsHelper.save();

                // The quizBack extra is set to true on every launch from this path.
                Intent intent = new Intent(activity, FragmentHelperActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).putExtra("identifier", identifier).putExtra("quizBack",true);

                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the user's id and the stored class_id as a form to the join-request URI, then shows
     * the server's message. A progress dialog blocks input while the request runs.
     */
    private void sendApprovalRequest(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Request<String> joinRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only responses that NetworkUtils.isValidResponse accepts are parsed.
                        if (NetworkUtils.isValidResponse(response)) {
                            progressDialog.dismiss();
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                // Status 0 shows a titled approval dialog with the server's msg.
                                // Status 101 shows the msg alone. Other statuses show nothing.
                                if (status == 0) {
                                    AlertDialog.Builder builder =
                                            new AlertDialog.Builder(context).setTitle(R.string.request_sent_for_approval).setMessage(msg)
                                                    .setPositiveButton(context.getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setNegativeButton(context.getString(R.string.cancel_upper), null);
                                    builder.show();
                                } else if (status == 101) {
                                    AlertDialog.Builder builder =
                                            new AlertDialog.Builder(context)
                                                    .setMessage(msg)
                                                    .setPositiveButton(context.getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setNegativeButton(context.getString(R.string.cancel_upper), null);
                                    builder.show();
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<>();
                param.put("user_id", userId);
                param.put("class_id", PrefsHelper.getString("class_id", "17"));
                return param;
            }
        };
        joinRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(joinRequest, "json_news_req");
    }

    /**
     * Shows a yes popup. Yes posts test_id and the stored user_id to test_appear.php and dismisses
     * the popup on a successful response. The row's badge changes only when the list is next bound
     * with new data.
     */
    public void showAppearDialog(final Activity activity, final String testId) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.test_desh_board_appear_popup, null);
        Button tvYesPopApp = (Button) popupView.findViewById(R.id.tvYesPopApp);
        tvYesPopApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showProgressDialog(activity, context.getString(R.string.wait_));
                // The endpoint is built from AppState.baseUrl, not from the ApiUrls helper that
                // openTest uses.
                final String URL = AppState.baseUrl + "test_appear.php";
                Map<String, String> params = new HashMap<String, String>();
                params.put("test_id", testId);
                params.put("user_id", PrefsHelper.getString("user_id", "1"));
                Request<JSONObject> request1 = new JsonObjectRequest(Request.Method.POST, URL, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                CommonUtils.dismissProgressDialog();
                                // Dismisses whatever the shared field holds when the response
                                // arrives, which is this popup unless another popup has replaced
                                // it.
                                if (null != dialog) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.dismissProgressDialog();
                    }
                });
                request1.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                MyApplication.getInstance().addToRequestQueue(request1, "testList");
            }
        });

        alertDialogBuilder.setView(popupView);
        alertDialogBuilder.setCancelable(true);
        // Overwrites the shared field, so a detail popup opened earlier is no longer reachable
        // through it.
        dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Callback that receives the adapter's own list when a row's start time passes or a
     * not-yet-started test is tapped.
     */
    public interface QuizListChangeListener {
        void onQuizListChanged(ArrayList<QuizListModel.DataBean> quizList);
    }
}
