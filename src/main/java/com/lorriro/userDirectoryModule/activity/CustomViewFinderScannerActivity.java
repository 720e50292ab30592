/*
 * Camera screen that scans QR codes and looks up the matching user. A ZXingScannerView with a
 * custom overlay fills content_frame, and a flash toggle drives the torch through the shared
 * flashOn flag. On each decode the device vibrates and beeps, then the code and the session
 * institute id are POSTed to a lookup endpoint. Status 0 opens UserProfileActivity with the user's
 * id and name, while any other status or a network error shows a toast and resumes the preview two
 * seconds later. The camera starts in onResume with this activity as result handler and stops in
 * onPause.
 */
package com.lorriro.userDirectoryModule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.SearchUserUsingQrModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.main.ui.base.BaseScanActivity;

import org.json.JSONObject;

public class CustomViewFinderScannerActivity extends BaseScanActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;
    private RelativeLayout flashLayout;
    private ImageView flashIcon;
    /**
     * Kept across pause and resume so onResume can reapply the torch state.
     */
    private boolean flashOn;
    /**
     * Passed to startCamera on every resume.
     */
    private int cameraId = 0;
    private String qrCode;
    private SearchUserUsingQrModel searchResult;


    /**
     * Scanner overlay that forces a square framing area and draws a text label relative to it.
     */
    private static class ViewFinderOverlay extends ViewFinderView {

        public final Paint textPaint;

        public ViewFinderOverlay(Context context) {
            super(context);
            this.textPaint = new Paint();
            initPaint();
        }

        private void initPaint() {
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setAntiAlias(true);
            // COMPLEX_UNIT_SP makes the size follow the user's font scale, for example 40sp at
            // scale 1.5 gives 60 on a density of 1.
            this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40.0f, getResources().getDisplayMetrics()));
            setSquareViewFinder(true);
        }

        /**
         * With a framing rect, the label sits at the frame's left edge with its baseline one text
         * height plus 10 below the bottom, e.g. bottom 800 and size 60 give y = 870. Without one,
         * y stays 10 and x is derived from the canvas height.
         */
        private void drawLabel(Canvas canvas) {
            float x;
            float y = 10.0f;
            Rect framingRect = getFramingRect();
            if (framingRect != null) {
                x = framingRect.left;
                y = 10.0f + (framingRect.bottom + this.textPaint.getTextSize());
            } else {
                x = canvas.getHeight() - this.textPaint.getTextSize() - 10.0f;
            }
            canvas.drawText("", x, y, this.textPaint);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The superclass draws the mask and frame first, so the label is painted on top.
            super.onDraw(canvas);
            drawLabel(canvas);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        setupToolbar();
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        flashLayout = (RelativeLayout) findViewById(R.id.rl_flash);
        flashIcon = (ImageView) findViewById(R.id.iv_flash);
        // Overriding createViewFinderView is how the library is made to use ViewFinderOverlay
        // instead of its default finder.
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new ViewFinderOverlay(context);
            }
        };
        contentFrame.addView(scannerView);
        // Each tap flips flashOn, swaps the icon to match and applies the new state to the camera.
        flashLayout.setOnClickListener(view -> {
            if (!flashOn) {
                flashOn = true;
                flashIcon.setImageResource(R.drawable.ic_flash_on_black_24dp);
            } else {
                flashOn = false;
                flashIcon.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }
            scannerView.setFlash(flashOn);
        });

    }

    @Override
    public void handleResult(Result rawResult) {
        // Vibrates for 500 ms; API 26 and above need a VibrationEffect, and older versions use the
        // plain duration overload.
        final Vibrator myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            myVib.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            myVib.vibrate(500);
        }
        // A new ToneGenerator is made on every scan and released once its tone ends.
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        // The delay matches the 2000 ms tone length, so the generator is released only after its
        // beep finishes.
        new Handler().postDelayed(toneGenerator::release, 2000);
         // Stored in a field because fetchUserByQr reads it rather than taking a parameter.
         qrCode = rawResult.getText();
        fetchUserByQr();
    }

    /**
     * Waits 2000 ms, then resumes the preview and re-registers this activity as the result
     * handler. Only the failure paths call it, so a successful lookup does not restart scanning
     * here.
     */
    private void resumeScanningAfterPause() {
        // Resume scanning after a short pause
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                scannerView.resumeCameraPreview(CustomViewFinderScannerActivity.this);
            }
        }, 2000);
    }

    /**
     * Sends the scanned code and the session institute id as POST parameters; the callbacks run on
     * the main thread and decide whether to open the profile or resume scanning.
     */
    private void fetchUserByQr() {
        Map<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("unique_code",qrCode);
        stringHashMap.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        AppUtils.logRequest("callWebServiceQr", "https://portal.example/api/user_by_qr", stringHashMap);
        Request<JSONObject> idCardJsonRequest = new ReportingJsonRequest(Request.Method.POST, "https://portal.example/api/user_by_qr", stringHashMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                String result = "callWebServiceQr : onResponse: >> " + response.toString();

                // optInt yields 0 when status is absent or not numeric, so such a response also
                // takes this branch.
                if (response.optInt("status") == 0) {
                    Gson gson = new Gson();
                    // The whole response is mapped to SearchUserUsingQrModel, whose data object
                    // supplies the id and name passed on as extras.
                    searchResult = gson.fromJson(response.toString(), SearchUserUsingQrModel.class);

                    Intent intent = new Intent(CustomViewFinderScannerActivity.this,UserProfileActivity.class);
                    intent.putExtra("STUDENT_ID_FROM_QR",searchResult.getData().getUser_id());
                    intent.putExtra("STUDENT_NAME_FROM_QR",searchResult.getData().getName());
                    startActivity(intent);

                } else {
                    Toast.makeText(CustomViewFinderScannerActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    resumeScanningAfterPause();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are logged and reported to the user, then scanning resumes.
                error.printStackTrace();
                Toast.makeText(CustomViewFinderScannerActivity.this, "Unable to fetch user details", Toast.LENGTH_SHORT).show();
                resumeScanningAfterPause();

            }
        });

        // Timeout of 300000 ms (five minutes) with 2 retries; a backoff multiplier of 1.0 keeps
        // the same timeout for every retry.
        idCardJsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        // The tag lets queued requests of this kind be found or cancelled by name in the shared
        // Volley queue.
        MyApplication.getInstance().addToRequestQueue(idCardJsonRequest, "callWebServiceQr");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera while the screen is hidden; onResume reopens it.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before startCamera so decodes have a receiver, and flash is reapplied
        // after the camera is open.
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);
    }

}
