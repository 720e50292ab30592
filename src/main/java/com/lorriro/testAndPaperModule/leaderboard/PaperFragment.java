/*
 * Shows a student's result for one test: score, rank, a percentile on a read-only seek bar and a
 * row of top-ranked students, with buttons for solutions, a practice restart, section details and
 * sharing. onCreateView reads the stored test end time and duration. While that window is still
 * open, it disables the result buttons, sets a wake-up alarm and runs a one-second countdown that
 * calls fetchFinalResult when time is up. The fragment is itself the Volley listener for
 * fetchFinalResult, so onResponse fills the views and caches the section array and user info that
 * the detail button later passes on. When the server reports no in-time result yet, onResponse
 * calls fetchPercentile once, and its success triggers fetchFinalResult again; isTimerRunning and
 * percentileRequested carry the state between these calls.
 */
package com.lorriro.testAndPaperModule.leaderboard;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.Test.DetailExamResultActivity;
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.lorriro.classroom.Test.ShareResultActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CircleImageView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.testAndPaperModule.ResultAlarmReceiver;
import com.lorriro.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import app.storage.prefs.PrefsHelper;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and as both Volley listeners for the final-result
 * request; the percentile and restart requests use their own anonymous listeners instead.
 */
public class PaperFragment extends Fragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String TAG = PaperFragment.class.getSimpleName();
    private CircleImageView ivProfile;
    private TextView tvUserName;
    private TextView tvUserRank;
    private TextView tvUserRescore;
    private TextView tvUserScore;
    private Button btSolution;
    private Button btRestart;
    private Button btShare;
    private SeekBar sbLeader;
    private LinearLayout llTopFive;
    private TextView tvTopRank;
    /**
     * The image loader comes from the application singleton and fetches both the user's profile
     * picture and each leader's picture.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
    private TextView tvAppearMMessage;
    /**
     * One timer per fragment instance; a cancelled Timer cannot schedule again, so the countdown
     * can be started only once per instance.
     */
    private Timer timer = new Timer();
    private Button btViewDetail;
    /**
     * True only while the test end time is still ahead; onResponse skips the rank, percentile and
     * leader part while it is set.
     */
    private boolean isTimerRunning = false;
    /**
     * Limits fetchPercentile to one call per fragment instance, even if later responses still lack
     * an in-time result; a failed percentile request does not reset it.
     */
    private boolean percentileRequested = false;
    /**
     * Created on the main thread in onCreateView, so countdown ticks from the timer thread can be
     * posted to it and touch views safely on that thread.
     */
    private android.os.Handler handler;
    /**
     * These hold the last successful result; they stay null until onResponse runs, and the detail
     * button reads them.
     */
    private JSONArray sectionWiseResultArray;
    private JSONObject userInfoObj;
    private String total_marks, obtainMark, overallstatus;
    /**
     * Keeps the created prompt so the state listener can finish it and clear the reference.
     */
    MaterialTapTargetPrompt tooltip;
    /**
     * Starts empty and is replaced by the server's tooltip text; while it is empty, tapping the
     * info icon hides the icon instead of showing a prompt.
     */
    private String tooltipMessage = "";

    public PaperFragment() {
        // Required empty public constructor
    }

    /**
     * Reverses the disabled state that onCreateView sets during the countdown: white text, enabled
     * buttons and a visible rank. It runs when the countdown ends or when the end time has already
     * passed. The share button is never disabled, so it is left alone here.
     */
    private void updateEnableDisableFinalResult() {
        btSolution.setEnabled(true);
        btSolution.setTextColor(Color.WHITE);
        btRestart.setEnabled(true);
        btRestart.setTextColor(Color.WHITE);
        btViewDetail.setEnabled(true);
        btViewDetail.setTextColor(Color.WHITE);
        tvUserRank.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the seek bar thumb by drawing bold black text, for example "72%", onto a copy of the
     * thumb image. The decoded resource bitmap is copied as mutable ARGB_8888 because a Canvas can
     * only draw into a mutable bitmap.
     */
    private BitmapDrawable drawText(String text) {
        // prepare canvas
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        paint.setColor(getResources().getColor(R.color.black));

        // get proper position
        int textWidth = (int) paint.measureText(text);
        // The vertical position comes from a dimension already resolved to pixels. The text is
        // centred horizontally, for example (120 - 40) / 2 = 40 px from the left for a 120 px
        // thumb and 40 px text.
        int y = (int) getResources().getDimension(R.dimen.text_seek_y);

        // draw text to the Canvas center
        canvas.drawText(text, (bitmap.getWidth() - textWidth) / 2, y, paint);

        // Each call makes a new drawable; passing the resources lets it scale for screen density.
        return new BitmapDrawable(getResources(), bitmap);

    }

    /**
     * Shows a tap-target prompt around the tapped view, with a fixed title and the server's
     * tooltip text as the secondary line.
     */
    private void showHelpPrompt(View v, String tooltipMessage) {
        final MaterialTapTargetPrompt.Builder prompt = new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(v)
                .setPrimaryText(getString(R.string.toolTipGalleryTitle))
                .setSecondaryText(tooltipMessage)
                .setSecondaryTextColour(ContextCompat.getColor(getActivity(), R.color.blue))
                .setFocalColour(ContextCompat.getColor(getActivity(), R.color.white))
                .setBackgroundColour(ContextCompat.getColor(getActivity(), R.color.light_red))
                .setPromptStateChangeListener((prompt1, state) -> {
                    // When the listener reports state 6, the stored prompt is finished and
                    // cleared, and the "Show_admin_tooltip" flag is written as false.
                    if (state == 6) {
                        if (tooltip != null) {
                            tooltip.finish();
                            tooltip = null;
                        }
                        PrefsHelper.putBoolean("Show_admin_tooltip", false);
                        PrefsHelper.apply();
                    }
                });
        // The reference is kept before show() so the state listener above has a prompt to finish.
        tooltip = prompt.create();
        prompt.setAutoDismiss(true);
        prompt.setAutoFinish(true);
        prompt.show();
    }

    /**
     * Posts the stored test id to the in-time percentile endpoint and ignores the body: any
     * non-null response just triggers fetchFinalResult. If no test id is stored, the posted value
     * is null, while the follow-up call falls back to "1".
     */
    public void fetchPercentile(final Activity activity) {
        final ProgressDialog progDialog = new ProgressDialog(activity);
        progDialog.setMessage(activity.getString(R.string.please_wait));
        // The dialog is shown only while the fragment is attached and not being removed; the same
        // check guards each dismiss, so no dialog is touched after the fragment leaves.
        if (isAdded() && !isRemoving()) {
            progDialog.show();
        }
        final Map<String, String> params = new HashMap<>();
        params.put("test_id", PrefsHelper.getString("test_id", null));
        Request<JSONObject> jsonObjReq = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://edu-portal.example/api/in_time_percentile"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://edu-portal.example/api/in_time_percentile"), params);

                if (isAdded() && !isRemoving()) {
                    if (progDialog.isShowing())
                        progDialog.dismiss();
                }

                if (response != null) {
                    fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                } else {
                    Toast.makeText(activity, "Response Null", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed; there is no retry, and percentileRequested
                // stays true, so this instance will not ask again.
                if (isAdded() && !isRemoving()) {
                    if (progDialog.isShowing())
                        progDialog.dismiss();
                }
            }
        });
        // A 20-second timeout with zero retries and a backoff multiplier of 1.0, the same policy
        // every request in this class uses.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "testList");
    }

    /**
     * Posts the user id and test id to the final-result endpoint with this fragment as both
     * listeners. The shared CommonUtils progress dialog opened here is closed in onResponse or
     * onErrorResponse. It is called from onCreateView, from the countdown end, from the offline
     * retry dialog and after fetchPercentile succeeds.
     */
    public void fetchFinalResult(String test_id) {
        final Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteOrStudentId());
        params.put("test_id", test_id);

        AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://edu-portal.example/api/final_result"), params);

        CommonUtils.showProgressDialog(getActivity(), getString(R.string.get_data));
        Request<JSONObject> jsonObjReq = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://edu-portal.example/api/final_result"), params, this, this);
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "ResultList");
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed before anything else, so it closes on every outcome; only status
        // 1 changes the views, and other statuses are ignored silently.
        CommonUtils.dismissProgressDialog();
        if (response != null) {
            int status = response.optInt("status");
            if (status == 1) {
                // Any exception inside, such as a missing "info" object giving null, is caught and
                // printed, which can leave the views only partly filled.
                try {
                    sectionWiseResultArray = response.optJSONArray("sections");
                    userInfoObj = response.optJSONObject("info");
                    tvUserName.setText(userInfoObj.optString("user_name"));
                    obtainMark = userInfoObj.optString("obtain_mark");
                    total_marks = userInfoObj.optString("total_marks");
                    tooltipMessage = response.optString("tooltip");
                    overallstatus = userInfoObj.optString("status");

                    // optInt returns 0 when "in_time" is missing, so a missing flag shows "(Out
                    // Time Rank)"; values other than 0 and 1 leave the label empty.
                    int is_intime = userInfoObj.optInt("in_time");
                    String intimeTxt = "";
                    if (is_intime == 0) {
                        intimeTxt = "(Out Time Rank)";
                    } else if (is_intime == 1) {
                        intimeTxt = "(In Time Rank)";
                    }

                    // A status of "Pass", in any letter case, shows the score in green; anything
                    // else, including an empty status, shows it in red, for example "45/60".
                    if (overallstatus.equalsIgnoreCase("Pass")) {
                        tvUserScore.setText(Html.fromHtml("Your Score : <font color=#006400>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                    } else {
                        tvUserScore.setText(Html.fromHtml("Your Score : <font color=#FF0000>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                    }
                    ivProfile.setImageUrl(userInfoObj.optString("profile_pic"), imageLoader);

                    // optBoolean gives false when "intime_result" is absent, which leads to the
                    // percentile request below.
                    final boolean inTimeResult = response.optBoolean("intime_result");
                    if (!isTimerRunning) {
                        // If the server has no in-time result yet, fetchPercentile is called
                        // once. On any non-null response it calls fetchFinalResult again, which
                        // runs this method once more.
                        if (inTimeResult) {
                            tvAppearMMessage.setVisibility(View.GONE);
                            llTopFive.removeAllViews();

                            // A retest stores "rescore" as true and shows the rescore percentage;
                            // otherwise the flag is stored as false and the label keeps its space
                            // but is invisible.
                            if (userInfoObj.optInt("is_retest") == 1) {
                                PrefsHelper.putBoolean("rescore", true);
                                PrefsHelper.apply();

                                tvUserRescore.setText("Rescore :" + userInfoObj.optString("rescore") + "%");
                                tvUserRescore.setVisibility(View.VISIBLE);
                            } else {
                                PrefsHelper.putBoolean("rescore", false);
                                PrefsHelper.apply();

                                tvUserRescore.setVisibility(View.INVISIBLE);
                            }

                            // Counts from 0 up to the percentile over one second, setting the
                            // progress on every frame, so a percentile of 72 makes the bar sweep
                            // from 0 to 72.
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, userInfoObj.optInt("percentile"));
                            valueAnimator.setDuration(1000);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    int newSeekPosition = (Integer) valueAnimator.getAnimatedValue();
                                    sbLeader.setProgress(newSeekPosition);
                                }
                            });
                            valueAnimator.start();

                            sbLeader.setThumb(drawText(userInfoObj.optString("percentile") + "%"));
                            // The final progress is also set at once, and the maximum of 100 means
                            // the percentile is read as a value from 0 to 100.
                            sbLeader.setProgress(userInfoObj.optInt("percentile"));
                            sbLeader.setMax(100);
                            tvUserRank.setVisibility(View.VISIBLE);
                            tvUserRank.setText(Html.fromHtml("Your Rank " + "<font color=#33a057 size=20>" + userInfoObj.optInt("your_rank") + "</font>" + " Out of " + "<font color=#df662b size=20>" + userInfoObj.optInt("total_people")));
                            tvTopRank.setText(intimeTxt);

                            // Builds one view per leader in server order, after removeAllViews
                            // above cleared any row from an earlier response.
                            final JSONArray top5JsonArray = response.optJSONArray("top5");
                            if (top5JsonArray.length() > 0) {
                                for (int i = 0; i < top5JsonArray.length(); i++) {
                                    // Inflated without a parent, so the layout params have to be
                                    // set here by hand.
                                    LinearLayout parentNew = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                                    parentNew.setOrientation(LinearLayout.VERTICAL);
                                    LinearLayout.LayoutParams imgotoparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    imgotoparams.setMargins(3, 300, 3, 3);
                                    imgotoparams.weight = 1;
                                    // Even positions align to the top and odd ones to the bottom,
                                    // giving a zigzag row: indices 0, 2 and 4 sit high, 1 and 3
                                    // low. Both branches replace the margins set just before.
                                    if (i % 2 == 0) {
                                        imgotoparams.setMargins(0, 10, 0, 0);
                                        imgotoparams.gravity = Gravity.TOP;
                                    } else {
                                        imgotoparams.gravity = Gravity.BOTTOM;
                                        imgotoparams.setMargins(0, 0, 0, 10);
                                    }
                                    parentNew.setLayoutParams(imgotoparams);

                                    CircleImageView civLeaderImage = (CircleImageView) parentNew.findViewById(R.id.ivUserImgLeader);
                                    civLeaderImage.setImageUrl(top5JsonArray.optJSONObject(i).optString("profile_pic"), imageLoader);

                                    ImageView ivCrown = (ImageView) parentNew.findViewById(R.id.ivImgLeader);
                                    // Ranks 1 to 5 each get their own crown image; any other rank
                                    // keeps whatever the layout defines.
                                    switch (top5JsonArray.optJSONObject(i).optInt("rank")) {
                                        case 1:
                                            ivCrown.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                                            break;
                                        case 2:
                                            ivCrown.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                                            break;
                                        case 3:
                                            ivCrown.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                                            break;
                                        case 4:
                                            ivCrown.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                                            break;
                                        case 5:
                                            ivCrown.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                                            break;
                                    }
                                    TextView tvLeaderName = (TextView) parentNew.findViewById(R.id.tvNameLeader);
                                    tvLeaderName.setText(top5JsonArray.optJSONObject(i).optString("user_name"));

                                    TextView tvLeaderPer = (TextView) parentNew.findViewById(R.id.tvPerLeader);
                                    tvLeaderPer.setText(top5JsonArray.optJSONObject(i).optString("percentage") + "%");

                                    TextView tvLeaderTime = (TextView) parentNew.findViewById(R.id.tvLeaderTime);
                                    String time = top5JsonArray.optJSONObject(i).optString("test_duration");
                                    // A duration of "00:00:00" hides the time line for that
                                    // leader; any other value is shown as sent.
                                    if (time.equalsIgnoreCase("00:00:00")) {
                                        tvLeaderTime.setVisibility(View.GONE);
                                    } else {
                                        tvLeaderTime.setVisibility(View.VISIBLE);
                                        tvLeaderTime.setText(top5JsonArray.optJSONObject(i).optString("test_duration"));
                                    }
                                    llTopFive.addView(parentNew);
                                }
                            } else {
                                // With an empty leader list, the waiting-message view is reused to
                                // show the no-rank text inside the leader row.
                                tvAppearMMessage.setVisibility(View.VISIBLE);
                                tvAppearMMessage.setText(getString(R.string.leaderBoardNoRankFound));
                                llTopFive.addView(tvAppearMMessage);
                            }
                        } else if (!percentileRequested) {
                            percentileRequested = true;
                            fetchPercentile(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws the view at its current size into a new bitmap; the view must already be laid out,
     * because Bitmap.createBitmap rejects a zero width or height.
     */
    public Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Runs on the main thread once a second through the handler, with the current time and the
     * fixed end time; while time remains it only rewrites the waiting message.
     */
    public void updateTimeRemaining(long startTime, long endTime) {
        long timeDiff = endTime - startTime;

        // The countdown text shows all the hours left, so a wait of 25 hours displays as 25:0:0.
        // Fields are not zero-padded, so 1 h 5 min 3 s shows as "1:5:3".
        if (timeDiff > 0) {
            int dSecond = (int) (timeDiff < 1000 ? -1 : (timeDiff == 1000 ? 0 : 1));
            // For example, 7,384,000 ms left is 7384 s, which gives second 4, minute 3 (123 % 60)
            // and hour 2, shown as "2:3:4".
            int second = (int) (timeDiff / 1000) % 60;
            int minute = (int) ((timeDiff / (1000 * 60)) % 60);
            int hour = (int) (timeDiff / (1000 * 60 * 60));

            long diffInDays = timeDiff / (1000 * 60 * 60 * 24);

            tvAppearMMessage.setText("Please wait for " + " " + hour + ":" + minute + ":" + second + " To get your rank & percentile");
        } else {
            // The final fetch fires on the first tick at or after the end time, while the
            // countdown still runs.
            if (isTimerRunning) {
                // Ticks already queued on the handler may still arrive after cancel; the
                // isTimerRunning check makes this end branch run only once.
                tvAppearMMessage.setVisibility(View.GONE);
                updateEnableDisableFinalResult();
                timer.cancel();
                isTimerRunning = false;
                fetchFinalResult(PrefsHelper.getString("test_id", "1"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leader_board_fragment, container, false);
        llTopFive = view.findViewById(R.id.llTopFive);
        // The host activity must be a FragmentHelperActivity, because its toolbar supplies the
        // header and info views.
        TextView tvMainHeader = ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.tvToolbar);
        ImageView ivShowInfo = ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.ivInfo);
        ivShowInfo.setVisibility(View.VISIBLE);
        tvMainHeader.setText(PrefsHelper.getString("test_name", "Name"));
        handler = new android.os.Handler();
        tvTopRank = view.findViewById(R.id.tvInOutTime);
        sbLeader = view.findViewById(R.id.sbPercntileLeader);
        // Consuming every touch makes the seek bar display-only; the user cannot drag the
        // percentile.
        sbLeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        btViewDetail = view.findViewById(R.id.btnViewDetail);
        btViewDetail.setOnClickListener(this);
        ivProfile = view.findViewById(R.id.ivUserImgLeader);
        tvUserName = view.findViewById(R.id.tvUserNameLeader);
        tvUserRank = view.findViewById(R.id.tvUserRankLeader);
        tvUserRescore = view.findViewById(R.id.tvUserRescoreLeader);
        tvUserScore = view.findViewById(R.id.tvScoreLeader);
        btSolution = view.findViewById(R.id.btSolutionLeader);
        btSolution.setOnClickListener(this);
        btRestart = view.findViewById(R.id.btRestartLeader);
        btRestart.setOnClickListener(this);
        btShare = view.findViewById(R.id.btShareLeader);
        btShare.setOnClickListener(this);
        tvAppearMMessage = view.findViewById(R.id.tvTestAppearMessage);

        // The default end time lies in the past, so with nothing stored the fragment goes straight
        // to the final-result path. Dashes are replaced with slashes to fit the MM/dd/yyyy pattern
        // below.
        String end_time = PrefsHelper.getString("test_end_time", "01-01-2000 00:00:00");
        String test_duration = PrefsHelper.getString("test_duration", "0");
        String formatedDate = end_time.replace("-", "/");

        // The pattern is parsed in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        java.util.Date finalStartDate = null;
        try {
            finalStartDate = dateFormat.parse(formatedDate);

            // The duration is stored in minutes, so "30" becomes 1,800,000 ms; the rank window
            // closes that long after the stored end time.
            final long[] total_duration = {Integer.parseInt(test_duration) * 60 * 1000};
            final long endTime = finalStartDate.getTime() + total_duration[0];

            final Runnable updater = new Runnable() {
                @Override
                public void run() {
                    updateTimeRemaining(System.currentTimeMillis(), endTime);
                }
            };

            // A zero or negative remaining time means the result is final, so no countdown or
            // alarm is set.
            long timeLeft = endTime - System.currentTimeMillis();
            isTimerRunning = timeLeft > 0;

            if (isTimerRunning) {
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The millisecond offset is added as a long, so a wait of any length sets the
                // right alarm time.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeLeft);

                Intent alarmIntent = new Intent(getActivity(), ResultAlarmReceiver.class);
                alarmIntent.putExtra("test_id", PrefsHelper.getString("test_id", "1"));
                alarmIntent.putExtra("test_name", PrefsHelper.getString("test_name", ""));
                alarmIntent.putExtra("user_id", PrefsHelper.getString("user_id", ""));
                alarmIntent.putExtra("end_time", PrefsHelper.getString("test_end_time", ""));
                alarmIntent.putExtra("class_id", PrefsHelper.getString("class_id", ""));
                alarmIntent.putExtra("class_name", "");
                alarmIntent.putExtra("type", 0);
                alarmIntent.putExtra("is_admin", false);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent with fresh
                // extras, so set() replaces any earlier alarm for this receiver instead of adding
                // a second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                btSolution.setEnabled(false);
                btSolution.setTextColor(Color.BLACK);
                btRestart.setEnabled(false);
                btRestart.setTextColor(Color.BLACK);
                btViewDetail.setEnabled(false);
                btViewDetail.setTextColor(Color.BLACK);
                tvUserRank.setVisibility(View.INVISIBLE);
                // The TimerTask runs on the timer's own thread, so it only posts the updater to
                // the handler; the first tick comes after one second and then once every second.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(updater);
                    }
                }, 1000, 1000);

                // The result is fetched right away too, so name and score appear during the
                // countdown while onResponse holds back the rank part.
                fetchFinalResult(PrefsHelper.getString("test_id", "1"));

                tvAppearMMessage.setVisibility(View.VISIBLE);
            } else {
                // When offline, the dialog's retry sends one request without checking the network
                // again, and cancel closes the whole activity.
                if (NetworkUtils.isOnline(getActivity())) {
                    fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.no_internet))
                            .setMessage(getString(R.string.internetErrorMessage))
                            .setPositiveButton(getString(R.string.internetMessageTryAgain), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                                }
                            }).setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }).show();
                }

                // The buttons are enabled even while the offline dialog is still showing.
                updateEnableDisableFinalResult();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The info icon is taken from the activity's view tree; a tap shows the prompt when
        // tooltip text exists and otherwise hides the icon.
        final ImageView ivInfo = getActivity().findViewById(R.id.ivInfo);
        ivInfo.setVisibility(View.VISIBLE);
        ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                if (tooltipMessage != null && !tooltipMessage.equalsIgnoreCase("")) {
                    showHelpPrompt(v1, tooltipMessage);
                } else {
                    ivInfo.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnViewDetail:
                // The detail screen opens only after a successful result with at least one
                // section; the cached result fields are passed on as strings.
                if (sectionWiseResultArray != null && sectionWiseResultArray.length() > 0) {
                    Intent intent = new Intent(getActivity(), DetailExamResultActivity.class);
                    intent.putExtra("sectionWiseResult", sectionWiseResultArray.toString());
                    intent.putExtra("totalMarks", total_marks);
                    intent.putExtra("overAllStatus", overallstatus);
                    intent.putExtra("obtainMarks", obtainMark);
                    intent.putExtra("userInfo", userInfoObj.toString());
                    startActivity(intent);
                } else
                    Toast.makeText(getContext(), "Detailed Result not available", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btSolutionLeader:
                try {
                    // Replaces the container's fragment with the solution view and adds it to the
                    // back stack, so Back returns to this result screen.
                    Fragment fragment = new TestSolutionFragment();
                    FragmentManager fm = getFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("test_id", PrefsHelper.getString("test_id", "1"));
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.frameContainer, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btRestartLeader:
                // The restart is a practice run: "rescore" is stored as true before the request
                // goes out, so it stays set even if the request fails, and in_time is sent as "0".
                Toast.makeText(getContext(), "Re-starting the tests is only for practise purpose,It won't change your marks in given test!", Toast.LENGTH_SHORT).show();
                CommonUtils.showProgressDialog(getActivity(), getString(R.string.get_data));
                final Map<String, String> params = new HashMap<>();
                params.put("test_id", PrefsHelper.getString("test_id", "1"));
                params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteOrStudentId());
                PrefsHelper.putBoolean("rescore", true);
                PrefsHelper.apply();
                params.put("in_time", "0");
                Request<JSONObject> jsonObjReq = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://edu-portal.example/api/test_question_list"), params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://edu-portal.example/api/test_question_list"), params);

                        CommonUtils.dismissProgressDialog();
                        if (response != null) {
                            int status = response.optInt("status");
                            if (status == 1) {
                                // The question list is saved in preferences as a JSON string for
                                // the quiz activity to read.
                                PrefsHelper.putString("test_questions", response.optJSONArray("info").toString());
                                PrefsHelper.apply();

                                Intent intent = new Intent(getActivity(), RightDrawerForQuizOptionActivity.class);
                                // REORDER_TO_FRONT brings an existing quiz activity in this task
                                // to the front instead of starting a second copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                getActivity().startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.leaderBoardNoQuestionAvailable), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.leaderBoardResponseNull), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.dismissProgressDialog();
                    }
                });
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
                // Adding request to request queue
                MyApplication.getInstance().addToRequestQueue(jsonObjReq, "testList");
                break;
            case R.id.btShareLeader:
                // Captures the whole window, not just this fragment, and passes it to the share
                // screen as PNG bytes.
                Bitmap bitmap = captureView(getActivity().getWindow().getDecorView());
                Intent intent = new Intent(getActivity(), ShareResultActivity.class);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                final int THUMBNAIL_SIZE = 1200;
                int toWidth = THUMBNAIL_SIZE;
                // The width is always 1200 px and the height keeps the aspect ratio: a 1080×1920
                // capture has a ratio of 0.5625, giving 1200 / 0.5625 = 2133.3, rounded to 2133.
                int toHeight = Math.round(THUMBNAIL_SIZE / ((float) bitmap.getWidth() / bitmap.getHeight()));
                Bitmap resultImage = Bitmap.createScaledBitmap(bitmap, toWidth, toHeight, false);
                // PNG is lossless, so the quality value of 100 has no effect here.
                resultImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                intent.putExtra("text", "Hey, i just gave " + PrefsHelper.getString("test_name", "Name") + " test on " + getResources().getString(R.string.app_name) + " App.\n \nDownload App: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                intent.putExtra("picture", byteArray);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Used only by the final-result request; the percentile and restart requests handle their
        // own errors.
        CommonUtils.showNotFoundError(error, getActivity());
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Stops further countdown ticks once the fragment is gone; cancelling a Timer a second
        // time has no effect, so this also holds after the countdown already ended.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
