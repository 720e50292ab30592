/*
 * Shows a student's result for one test: name, score, percentile, rank and a top-five leaderboard,
 * plus buttons to retake the test, view solutions, share a screenshot or open a section-wise
 * breakdown. onCreateView reads the stored test end time. If that time is still ahead, it disables
 * the action buttons, sets an alarm broadcast for the end time and starts a one-second countdown.
 * Otherwise it requests the final result at once. onResponse fills the score header on every
 * successful reply, but builds the rank and leaderboard only once isCountingDown is false. When
 * the server reports that the in-time result is not ready, the fragment asks for the in-time
 * percentile once and then requests the final result again.
 */
package com.lorriro.classroom.Test;

import app.storage.prefs.PrefsHelper;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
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
import android.os.Handler;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CircleImageView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the final-result reply and its error directly, because fetchFinalResult passes this
 * fragment as both Volley listeners. The per-request callbacks for the percentile and restart
 * requests are anonymous classes.
 */
public class LeaderBoardFragment extends Fragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private TextView userNameView, rankView, scoreView, inOutTimeView, rescoreView, appearMessageView;
    private static final String TAG = LeaderBoardFragment.class.getSimpleName();
    private Button solutionButton, restartButton, shareButton, viewDetailButton;
    /**
     * Taken from the application singleton when the fragment is constructed, so the profile image
     * and all five leaderboard images load through one shared loader.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
    private CircleImageView profileImage;
    private LinearLayout topFiveLayout;
    private SeekBar percentileBar;
    /**
     * Set from the "info" object in onResponse and forwarded unchanged by the view-detail button;
     * each stays null until a status-1 reply arrives.
     */
    private String obtainMarks, totalMarks,overallStatus;
    /**
     * One Timer per fragment instance. A cancelled java.util.Timer rejects new schedules, so after
     * updateCountdown or onDestroy cancels it, this instance cannot start another countdown.
     */
    private Timer timer = new Timer();
    /**
     * Holds the section array from the latest successful reply; the view-detail button checks it
     * for null or empty before opening the breakdown.
     */
    private JSONArray sections;
    private JSONObject userInfo;
    /**
     * True while the stored end time is still in the future. It keeps onResponse from drawing the
     * rank and leaderboard, and it lets updateCountdown run its finish branch exactly once.
     */
    private boolean isCountingDown = false;
    /**
     * Guards fetchInTimePercentile so it is issued at most once per fragment instance, even if
     * later replies still report intime_result as false.
     */
    private boolean percentileRequested = false;
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tooltipPrompt;
    /**
     * Empty until a reply supplies one; the info icon hides itself when tapped while this is null
     * or empty.
     */
    private String tooltip = "";
    /**
     * Created in onCreateView on the main thread, so countdown ticks from the Timer's background
     * thread can be posted back to the UI thread.
     */
    private Handler handler;

    /**
     * Reverses the disabled, black-text state that onCreateView applies during a countdown, and
     * makes the rank line visible again.
     */
    private void enableButtons() {
        solutionButton.setEnabled(true);
        solutionButton.setTextColor(Color.WHITE);
        restartButton.setEnabled(true);
        restartButton.setTextColor(Color.WHITE);
        rankView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the seek-bar thumb with the percentile text drawn on it. The decoded resource is
     * copied to a mutable ARGB_8888 bitmap because a Canvas can only draw onto a mutable bitmap.
     * The text is centred horizontally: a 120 px wide bitmap with 40 px of text gives textX = (120
     * - 40) / 2 = 40. textY comes from a dimension resource and is the text baseline.
     */
    private BitmapDrawable createPercentileThumb(String text) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        paint.setColor(getResources().getColor(R.color.black));
        int width = (int) paint.measureText(text);
        int textY = (int) getResources().getDimension(R.dimen.text_seek_y);
        int textX = (bitmap.getWidth() - width) / 2;
        canvas.drawText(text, textX, textY, paint);
        BitmapDrawable thumbDrawable = new BitmapDrawable(getResources(), bitmap);
        return thumbDrawable;
    }

    /**
     * Shows a tap-target prompt on the given view, with a fixed title and the server-supplied
     * tooltip as body text. When the state listener sees the prompt dismissed, it drops the stored
     * prompt reference and saves the preference flag as false.
     */
    private void showTooltip(View v, String text) {
        uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions<uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder> pb = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(getActivity());
        pb.setTarget(v).setPrimaryText(getString(R.string.toolTipGalleryTitle)).setSecondaryText(text).setSecondaryTextColour(ContextCompat.getColor(getActivity(), R.color.blue)).setFocalColour(ContextCompat.getColor(getActivity(), R.color.white)).setBackgroundColour(ContextCompat.getColor(getActivity(), R.color.light_red)).setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt aPrompt, int aState) {
                // state 6: the prompt has been dismissed
                if (aState == 6) {
                    if (tooltipPrompt != null) {
                        tooltipPrompt.finish();
                        tooltipPrompt = null;
                    }
                    PrefsHelper.putBoolean("Show_admin_tooltip", false);
                    PrefsHelper.save();
                }
            }
        });
        tooltipPrompt = pb.create();
        pb.setAutoDismiss(true);
        pb.setAutoFinish(true);
        pb.show();
    }

    /**
     * Posts the stored test_id to the in-time percentile endpoint. The body of a non-null reply is
     * ignored; the reply only triggers a fresh fetchFinalResult. The local progress dialog is
     * shown and dismissed only while the fragment is attached and not being removed, so a reply
     * arriving after the fragment has gone touches no UI.
     */
    public void fetchInTimePercentile(final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        if (isAdded() && !isRemoving())
            progressDialog.show();
        Map<String, String> param = new HashMap<String, String>();
        param.put("test_id", PrefsHelper.getString("test_id", null));
        JsonObjectRequest jsonRequestPercentile = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/in_time_percentile"), param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (isAdded() && !isRemoving()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // A reply is followed by a final-result request using "1" as the fallback test id.
                // On a network error no follow-up is made and percentileRequested stays true, so
                // this request is never repeated.
                if (response != null) {
                    fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                } else {
                    Toast.makeText(activity, "Response Null", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded() && !isRemoving()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        // Volley timeout of 20 seconds with zero retries and backoff multiplier 1, so the POST is
        // sent only once.
        jsonRequestPercentile.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        // Shares the "testList" queue tag with the restart request, so cancelling by that tag
        // would drop both.
        MyApplication.getInstance().addToRequestQueue(jsonRequestPercentile, "testList");
    }

    /**
     * Posts the institute user id and test id to the final-result endpoint. It shows the shared
     * CommonUtils progress dialog and routes the reply to this fragment's onResponse and errors to
     * onErrorResponse. Four paths call it: onCreateView, the retry button of the no-internet
     * dialog, the end of the countdown, and the in-time percentile callback.
     */
    public void fetchFinalResult(String testId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        param.put("test_id", testId);
        AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/final_result"), param);
        CommonUtils.showProgressDialog(getActivity(), getString(R.string.get_data));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/final_result"), param, this, this);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "ResultList");
    }

    @Override
    public void onResponse(JSONObject response) {
        String logMessage = "onResponse: " + response;
        CommonUtils.dismissProgressDialog();
        if (response != null) {
            if (response.optInt("status") == 1) {
                try {
                    sections = response.optJSONArray("sections");
                    userInfo = response.optJSONObject("info");
                    userNameView.setText(userInfo.optString("user_name"));
                    obtainMarks = userInfo.optString("obtain_mark");
                    totalMarks = userInfo.optString("total_marks");
                    tooltip = response.optString("tooltip");
                    overallStatus = userInfo.optString("status");
                    String inOutTime = "";
                    // in_time 0 labels the rank as out-time and 1 as in-time; any other value
                    // leaves the label empty.
                    int time = userInfo.optInt("in_time");
                    if (time == 0) {
                        inOutTime = "(Out Time Rank)";
                    } else if (time == 1) {
                        inOutTime = "(In Time Rank)";
                    }
                    // The status check ignores case. "Pass" shows the score in green; any other
                    // value, including a missing status, shows it in red, e.g. "Your Score :
                    // 42/60".
                    if(overallStatus.equalsIgnoreCase("Pass"))
                    scoreView.setText(Html.fromHtml("Your Score : " + "<font color=#006400>" + userInfo.optString("obtain_mark") + "/" + userInfo.optString("total_marks")));
                    else
                    scoreView.setText(Html.fromHtml("Your Score : " + "<font color=#FF0000>" + userInfo.optString("obtain_mark") + "/" + userInfo.optString("total_marks")));
                    // The thumb shows the percentile string exactly as sent, while the bar
                    // position uses optInt. A reply of "72.5" therefore shows "72.5%" on the thumb
                    // and sets progress 72. Values are expected on a 0–100 scale.
                    percentileBar.setThumb(createPercentileThumb(userInfo.optString("percentile") + "%"));
                    percentileBar.setProgress(userInfo.optInt("percentile"));
                    percentileBar.setMax(100);
                    profileImage.setImageUrl(userInfo.optString("profile_pic"), imageLoader);
                    // Read from the top-level reply, not from "info". It decides between drawing
                    // the leaderboard and asking for the in-time percentile first.
                    boolean isInTimeResult = response.optBoolean("intime_result");
                    // During a countdown only the header above is filled. The rank and leaderboard
                    // wait until updateCountdown clears isCountingDown and requests the result
                    // again.
                    if (!isCountingDown) {
                        if (isInTimeResult) {
                            appearMessageView.setVisibility(View.GONE);
                            // Clears previous entries so a second reply, such as the one after the
                            // percentile request, does not duplicate the leaderboard.
                            topFiveLayout.removeAllViews();
                            // is_retest 1 stores the rescore preference as true and shows the
                            // rescore percentage; any other value stores false and hides the view
                            // while keeping its space.
                            if (userInfo.optInt("is_retest") == 1) {
                                PrefsHelper.putBoolean("rescore", true);
                                PrefsHelper.save();
                                rescoreView.setText("Rescore :" + userInfo.optString("rescore") + "%");
                                rescoreView.setVisibility(View.VISIBLE);
                            } else {
                                PrefsHelper.putBoolean("rescore", false);
                                PrefsHelper.save();
                                rescoreView.setVisibility(View.INVISIBLE);
                            }
                            // Animates the bar from 0 up to the percentile over 1000 ms, replacing
                            // the progress value set a few lines above.
                            ValueAnimator percentileAnimator = ValueAnimator.ofInt(0, userInfo.optInt("percentile"));
                            percentileAnimator.setDuration(1000);
                            percentileAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    int value = (int) valueAnimator.getAnimatedValue();
                                    percentileBar.setProgress(value);
                                }
                            });
                            percentileAnimator.start();
                            rankView.setVisibility(View.VISIBLE);
                            // Rank and total are read with optInt, so missing values display as 0,
                            // e.g. "Your Rank 0 Out of 0".
                            rankView.setText(Html.fromHtml("Your Rank <font color=#33a057 size=20>" + userInfo.optInt("your_rank") + "</font> Out of <font color=#df662b size=20>" + userInfo.optInt("total_people")));
                            inOutTimeView.setText(inOutTime);
                            // Each element of top5 becomes one inflated entry added to
                            // topFiveLayout in array order.
                            JSONArray rankerList = response.optJSONArray("top5");
                            if (rankerList.length() > 0) {
                                for (int i = 0; i < rankerList.length(); i++) {
                                    LinearLayout listItem = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                                    listItem.setOrientation(LinearLayout.VERTICAL);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(3, 300, 3, 3); //Add margins to LayoutParams
                                    params.weight = 1;
                                    // alternate entries sit at the top and bottom of the row
                                    if (i % 2 == 0) {
                                        // Even indexes 0, 2 and 4 sit at the top with a 10 px top
                                        // margin; odd indexes 1 and 3 sit at the bottom with a 10
                                        // px bottom margin. setMargins takes pixels, not dp.
                                        params.setMargins(0, 10, 0, 0);
                                        params.gravity = Gravity.TOP;
                                    } else {
                                        params.gravity = Gravity.BOTTOM;
                                        params.setMargins(0, 0, 0, 10);
                                    }
                                    listItem.setLayoutParams(params);
                                    CircleImageView image = (CircleImageView) listItem.findViewById(R.id.ivUserImgLeader);
                                    image.setImageUrl(rankerList.optJSONObject(i).optString("profile_pic"), imageLoader);
                                    ImageView rank = (ImageView) listItem.findViewById(R.id.ivImgLeader);
                                    // Ranks 1 to 5 choose a medal background; any other rank
                                    // leaves the layout's default background in place.
                                    switch (rankerList.optJSONObject(i).optInt("rank")) {
                                        case 1:
                                            rank.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                                            break;
                                        case 2:
                                            rank.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                                            break;
                                        case 3:
                                            rank.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                                            break;
                                        case 4:
                                            rank.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                                            break;
                                        case 5:
                                            rank.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                                            break;
                                    }
                                    TextView name = (TextView) listItem.findViewById(R.id.tvNameLeader);
                                    name.setText(rankerList.optJSONObject(i).optString("user_name"));
                                    TextView percentage = (TextView) listItem.findViewById(R.id.tvPerLeader);
                                    percentage.setText(rankerList.optJSONObject(i).optString("percentage") + "%");
                                    TextView testDuration = (TextView) listItem.findViewById(R.id.tvLeaderTime);
                                    // A duration of exactly "00:00:00" hides the time line; any
                                    // other string, including an empty one, is shown as sent.
                                    if (rankerList.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")) {
                                        testDuration.setVisibility(View.GONE);
                                    } else {
                                        testDuration.setVisibility(View.VISIBLE);
                                        testDuration.setText(rankerList.optJSONObject(i).optString("test_duration"));
                                    }
                                    topFiveLayout.addView(listItem);
                                }
                            } else {
                                // With an empty top5 array the appear message is reused to tell
                                // the user that no rank was found.
                                appearMessageView.setVisibility(View.VISIBLE);
                                appearMessageView.setText(getString(R.string.leaderBoardNoRankFound));
                                topFiveLayout.addView(appearMessageView);
                            }
                        } else if (!percentileRequested) {
                            percentileRequested = true;
                            fetchInTimePercentile(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the same size. The view must already be laid
     * out, because Bitmap.createBitmap rejects a width or height of zero.
     */
    public Bitmap captureScreenshot(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        return screenshot;
    }

    /**
     * Called every second on the main thread with the current time and the end time. While time
     * remains, it writes the remaining time without zero padding, and hours are not wrapped at 24.
     * For example, 3,725,000 ms gives 3725 s, which prints as 1:2:5.
     */
    public void updateCountdown(long currentMillis, long serverMillis) {
        long differenceTime = serverMillis - currentMillis;
        if (differenceTime > 0) {
            int flag = differenceTime < 1000 ? -1 : differenceTime == 1000 ? 0 : 1;
            int seconds = (int) (differenceTime / 1000) % 60;
            int minutes = (int) ((differenceTime / (1000 * 60)) % 60);
            int hours = (int) (differenceTime / (1000 * 60 * 60));
            long days = differenceTime / (24 * 60 * 60 * 1000);
            appearMessageView.setText("Please wait for  " + hours + ":" + minutes + ":" + seconds + " To get your rank & percentile");
        } else if (isCountingDown) {
            // the end time has just passed: stop the countdown and load the result
            appearMessageView.setVisibility(View.GONE);
            enableButtons();
            // Stops further ticks; the Timer cannot be scheduled again afterwards.
            timer.cancel();
            isCountingDown = false;
            // With isCountingDown now false, this reply draws the rank and leaderboard that were
            // held back.
            fetchFinalResult(PrefsHelper.getString("test_id", "1"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retake: stores the rescore preference as true before the request is sent, and asks
            // for the question list with in_time "0".
            case R.id.btRestartLeader:
                CommonUtils.showProgressDialog(getActivity(), getString(R.string.get_data));
                Map<String, String> param = new HashMap<String, String>();
                param.put("test_id", PrefsHelper.getString("test_id", "1"));
                param.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
                PrefsHelper.putBoolean("rescore", true);
                PrefsHelper.save();
                param.put("in_time", "0");
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/test_question_list"), param, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtils.dismissProgressDialog();
                        if (response != null) {
                            if (response.optInt("status") == 1) {
                                // The question array is stored as a JSON string in preferences so
                                // the next activity can read it, then that activity is brought to
                                // the front.
                                PrefsHelper.putString("test_questions", response.optJSONArray("info").toString());
                                PrefsHelper.save();
                                Intent startActivity = new Intent(getActivity(), RightDrawerActivity.class);
                                startActivity.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                getActivity().startActivity(startActivity);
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
                        // On a network error only the dialog is closed; the user sees no message.
                        CommonUtils.dismissProgressDialog();
                    }
                });
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                MyApplication.getInstance().addToRequestQueue(jsonRequest, "testList");
                break;
            case R.id.btShareLeader:
                // Captures the whole window, including the toolbar, not just this fragment's view.
                Bitmap bitmap = captureScreenshot(getActivity().getWindow().getDecorView());
                Intent shareIntent = new Intent(getActivity(), ShareResultActivity.class);
                ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                float scaleWidth = 1200;
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                float ratio = width / height;
                // Scales to a fixed 1200 px width while keeping the aspect ratio. A 1080 x 1920
                // capture has ratio 0.5625, so its height becomes round(1200 / 0.5625) = 2133.
                int finalHeight = Math.round((scaleWidth / ratio));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) scaleWidth, finalHeight, false);
                // PNG is lossless, so Android ignores the quality value of 100; the compressed
                // bytes are passed to the share screen as an intent extra.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
                byte[] bytes = byteArrayBitmapStream.toByteArray();
                shareIntent.putExtra("text", "Hey, i just gave " + PrefsHelper.getString("test_name", "Name") + " test on " + getResources().getString(R.string.app_name) + " App.\n \nDownload App: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                shareIntent.putExtra("picture", bytes);
                startActivity(shareIntent);
                break;
            case R.id.btSolutionLeader:
                try {
                    // Replaces the host's frameContainer with the solution screen for the stored
                    // test id. Adding the transaction to the back stack lets the back button
                    // return here.
                    Fragment fragment = new SolutionFragment();
                    FragmentManager manager = getFragmentManager();
                    Bundle bundles = new Bundle();
                    bundles.putString("test_id", PrefsHelper.getString("test_id", "1"));
                    fragment.setArguments(bundles);
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.frameContainer, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnViewDetail:
                // Opens the breakdown only when a successful reply has supplied a non-empty
                // sections array; otherwise it shows a short toast.
                if (sections != null && sections.length() > 0) {
                    Intent intent = new Intent(getActivity(), DetailExamResultActivity.class);
                    intent.putExtra("sectionWiseResult", sections.toString());
                    intent.putExtra("totalMarks", totalMarks);
                    intent.putExtra("overAllStatus", overallStatus);
                    intent.putExtra("obtainMarks", obtainMarks);
                    intent.putExtra("userInfo", userInfo.toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "Detailed Result not available", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leader_board_fragment, container, false);
        topFiveLayout = (LinearLayout) view.findViewById(R.id.llTopFive);
        TextView title = (TextView) (((OldFragmentHelperActivity) getActivity()).toolbar).findViewById(R.id.tvToolbar);
        ImageView infoButton = (ImageView) (((OldFragmentHelperActivity) getActivity()).toolbar).findViewById(R.id.ivInfo);
        infoButton.setVisibility(View.VISIBLE);
        title.setText(PrefsHelper.getString("test_name", "Name"));
        handler = new Handler();
        inOutTimeView = (TextView) view.findViewById(R.id.tvInOutTime);
        percentileBar = (SeekBar) view.findViewById(R.id.sbPercntileLeader);
        // the percentile bar is display-only, so touches are consumed
        percentileBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        viewDetailButton = (Button) view.findViewById(R.id.btnViewDetail);
        viewDetailButton.setOnClickListener(this);
        profileImage = (CircleImageView) view.findViewById(R.id.ivUserImgLeader);
        userNameView = (TextView) view.findViewById(R.id.tvUserNameLeader);
        rankView = (TextView) view.findViewById(R.id.tvUserRankLeader);
        rescoreView = (TextView) view.findViewById(R.id.tvUserRescoreLeader);
        scoreView = (TextView) view.findViewById(R.id.tvScoreLeader);
        solutionButton = (Button) view.findViewById(R.id.btSolutionLeader);
        solutionButton.setOnClickListener(this);
        restartButton = (Button) view.findViewById(R.id.btRestartLeader);
        restartButton.setOnClickListener(this);
        shareButton = (Button) view.findViewById(R.id.btShareLeader);
        shareButton.setOnClickListener(this);
        appearMessageView = (TextView) view.findViewById(R.id.tvTestAppearMessage);
        // A missing end time falls back to a date far in the past, which skips the countdown.
        // Dashes are replaced with slashes so a stored value like "05-20-2024 10:00:00" matches
        // the MM/dd/yyyy pattern, which is parsed in the device's default time zone.
        String testEndTime = PrefsHelper.getString("test_end_time", "01-01-2000 00:00:00");
        testEndTime = testEndTime.replace("-", "/");
        SimpleDateFormat inputSdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date date;
        try {
            date = inputSdf.parse(testEndTime);
            // Captures the parsed end date, so each tick compares the live clock against the same
            // end time.
            final Runnable countdownTask = new Runnable() {
                @Override
                public void run() {
                    updateCountdown(System.currentTimeMillis(), date.getTime());
                }
            };
            long dateDifference = date.getTime() - System.currentTimeMillis();
            // An end time in the future means the results are not yet final; an end time equal to
            // now or already past loads the result directly.
            isCountingDown = dateDifference > 0 ? true : false;
            if (isCountingDown) {
                // schedule a broadcast for the moment the test ends
                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Sets the calendar to now plus the remaining time, which lands on the parsed end
                // time.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + dateDifference);
                Intent alarmIntent = new Intent(getActivity(), TestBroadCastReceiver.class);
                alarmIntent.putExtra("test_id", PrefsHelper.getString("test_id", "1"));
                alarmIntent.putExtra("test_name", PrefsHelper.getString("test_name", ""));
                alarmIntent.putExtra("user_id", PrefsHelper.getString("user_id", ""));
                alarmIntent.putExtra("end_time", PrefsHelper.getString("test_end_time", ""));
                alarmIntent.putExtra("class_id", PrefsHelper.getString("class_id", ""));
                alarmIntent.putExtra("class_name", "");
                alarmIntent.putExtra("type", 0);
                alarmIntent.putExtra("is_admin", false);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
                // refreshes its extras. Setting an alarm with the same PendingIntent replaces the
                // earlier alarm instead of adding a second one.
                PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                // Solutions and retake stay disabled, with black text, until enableButtons runs at
                // the end of the countdown.
                solutionButton.setEnabled(false);
                solutionButton.setTextColor(Color.BLACK);
                restartButton.setEnabled(false);
                restartButton.setTextColor(Color.BLACK);
                rankView.setVisibility(View.INVISIBLE);
                // TimerTask runs on the Timer's own thread, so it only posts the tick to the
                // main-thread handler, where views may be changed.
                TimerTask run = new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(countdownTask);
                    }
                };
                // First tick after one second, then one every second.
                timer.schedule(run, 1000, 1000);
                // Requested during the countdown too, so the name, score and percentile appear
                // straight away while rank stays hidden.
                fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                appearMessageView.setVisibility(View.VISIBLE);
            } else {
                // Connectivity is checked only on this path; the countdown path sends its request
                // without checking.
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.no_internet));
                    builder.setMessage(getString(R.string.internetErrorMessage));
                    builder.setPositiveButton(getString(R.string.internetMessageTryAgain), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retries once. If that attempt also fails, onErrorResponse reports it
                            // and no new dialog is shown.
                            fetchFinalResult(PrefsHelper.getString("test_id", "1"));
                        }
                    });
                    builder.setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling closes the host activity, since the screen has nothing to
                            // show without a result.
                            getActivity().finish();
                        }
                    });
                    builder.show();
                }
                // Buttons are enabled as soon as the end time has passed, even before the result
                // reply arrives.
                enableButtons();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ImageView ivInfo = (ImageView) getActivity().findViewById(R.id.ivInfo);
        ivInfo.setVisibility(View.VISIBLE);
        // Each tap checks the tooltip text from the latest reply: if there is text it shows the
        // prompt, otherwise the icon hides itself.
        ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tooltip != null && !tooltip.equalsIgnoreCase("")) {
                    showTooltip(v, tooltip);
                } else {
                    ivInfo.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }
    @Override
    public void onDestroy() {
        // Stops pending ticks so none are posted after the fragment is gone. Calling cancel again
        // after the countdown has already cancelled the timer has no effect.
        timer.cancel();
        super.onDestroy();
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNotFoundError(error, getActivity());
        CommonUtils.dismissProgressDialog();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
