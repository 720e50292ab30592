/*
 * Runs a full-screen wish screen with a looping sound track, an animated image, a blinking title
 * and a typed-out description. The four texts come from a JSON "message" extra, or, when that
 * extra is absent, from a POST request keyed by the "id" extra; both paths end in showWishDetails.
 * Playback follows the lifecycle: it starts in onResume, pauses in onPause and is released in
 * onDestroy. onDestroy also sets the destroyed flag that stops the blink loop.
 */
package com.lorriro.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.widget.TypeWriterTextView;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WishingOccasionActivity extends BaseActivity {

    private static final String TAG = WishingOccasionActivity.class.getSimpleName();

    private TextView instituteNameView;
    private TextView titleView;
    private ImageView imageView;
    private TypeWriterTextView descriptionView;
    private TextView userNameView;
    private MediaPlayer mediaPlayer;
    private Activity context;
    private String birthdayId = "";
    /**
     * Written in onDestroy and read by each blink tick; both run on the main thread.
     */
    private boolean destroyed;

    private String wishTitle;
    private String userName;
    private String instituteName;
    private String wishDescription;

    // toggle the title visibility every second
    private void blinkTitle(){
        // Created on the calling thread. Every call comes from initialization or from a posted
        // tick, so ticks always run on the main thread, where views may be changed.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupted sleep is ignored, so the toggle is still posted.
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the chain once onDestroy has run, so no further thread is started
                        // and titleView is not touched.
                        if (destroyed) {
                            return;
                        }
                        if(titleView.getVisibility() == View.VISIBLE){
                            titleView.setVisibility(View.INVISIBLE);
                        }else {
                            titleView.setVisibility(View.VISIBLE);
                        }
                        // Each tick starts a new thread for the next one, until the activity is
                        // destroyed.
                        blinkTitle();
                    }
                });
            }
        });
        thread.start();
    }

    private void fetchWishDetails() {

        ProgressDialog progressDialog = AppUtils.showProgressDialog(context, "Loading...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        UserSession session = new UserSession(context);
        params.put("user_id", PrefsHelper.getString("institute_user_id", session.getUserId()));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        // String concatenation turns a null birthdayId, from a missing "id" extra, into the text
        // "null".
        params.put("birthday_id", "" + birthdayId);

        AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/birthday_detail"), params);
        Request<JSONObject> eventJsonRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/birthday_detail"), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The dialog is dismissed in both the success and the error listener.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // Only a status of 0 shows details; optInt gives 0 when "status" is
                        // absent, so such a response also reaches the "data" lookup.
                        if (response.optInt("status") == 0) {
                            try {
                                // Parses a copy from the response's string form; a missing or
                                // non-object "data" throws, and the exception is only logged.
                                JSONObject object = new JSONObject(String.valueOf(response));
                                showWishDetails(object.getJSONObject("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }
        });

        // Timeout of 300000 ms (five minutes), with up to 2 retries at the default backoff
        // multiplier.
        eventJsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(eventJsonRequest, "callWebServiceGetNotificationData");

    }

    private void showWishDetails(JSONObject object) {
        try {
            // All four keys are read before any view changes, so a missing key throws here and
            // leaves every view as it was.
            wishTitle = object.getString("wish_title");
            wishDescription = object.getString("wish_description");
            instituteName = object.getString("institute_name");
            userName = object.getString("user_name");

            instituteNameView.setText(instituteName);
            userNameView.setText(userName);
            titleView.setText(wishTitle);
            descriptionView.animateText(wishDescription);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initialization() {
        context = this;
        instituteNameView = (TextView) findViewById(R.id.txtInstituteName);
        titleView = (TextView) findViewById(R.id.txtWishTitle);
        userNameView = (TextView) findViewById(R.id.txtUserName);
        descriptionView = (TypeWriterTextView) findViewById(R.id.typeWriterTextView);
        descriptionView.setText("");     // initialize text with empty
        descriptionView.setCharacterDelay(100);

        imageView = (ImageView) findViewById(R.id.imageView);
        Glide.with(WishingOccasionActivity.this).load(R.drawable.funk).into(imageView);

        // The player is created here but starts only in onResume, which follows onCreate.
        mediaPlayer = MediaPlayer.create(this, R.raw.mp);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(100.0f, 100.0f);

        if (getIntent().hasExtra("message")) {
            try {
                JSONObject object = new JSONObject(getIntent().getStringExtra("message"));
                showWishDetails(object);

            } catch (JSONException e) {
                e.printStackTrace();
                // Returning skips blinkTitle, so the title does not blink when the message cannot
                // be parsed.
                return;
            }
        } else {
            birthdayId = getIntent().getStringExtra("id");
            fetchWishDetails();
        }
        // Started after either path, so the title blinks while details load or type out.
        blinkTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The title feature is requested before setContentView because requestWindowFeature must
        // come before content is added to the window.
        setContentView(R.layout.activity_wising_occasion);
        initialization();


    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so music starts on first display and resumes after each
        // pause.
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Set before release so that any tick already posted stops before it touches views.
        destroyed = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
