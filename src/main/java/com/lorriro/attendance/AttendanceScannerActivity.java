/*
 * Scans codes with a camera view and keeps each scan as a local UserAttendanceRecord in the
 * default Realm until it is synced. onCreate builds the scanner view, onResume registers this
 * activity as its result handler and reapplies camera, flash and autofocus, and each result
 * arriving in handleResult is stored by saveAttendance, which then refreshes the pending count through
 * updateUI. The sync button collects the session user's pending records into a JSON array and
 * posts it; a response with status 0 deletes the stored records. scannedCode, cameraId and flashOn
 * carry state between the scan callback, the buttons and onResume.
 */
package com.lorriro.attendance;

import android.content.Context;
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
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentAttendanceScanBinding;
import app.model.UserAttendanceRecord;
import app.main.ui.base.BaseScanActivity;

import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.Result;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceScannerActivity extends BaseScanActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    FragmentAttendanceScanBinding binding;

    /**
     * Created in setupScanner from onCreate, so it exists before onResume or onPause use it.
     */
    private me.dm7.barcodescanner.zxing.ZXingScannerView mScannerView;
    /**
     * Toggled between 0 and 1 by the rlSwitchCamera button, which restarts the scanner on that
     * camera at once, and reapplied on every resume.
     */
    private int cameraId = 0;
    /**
     * Toggled by the rlFlash button, which applies it at once, and reapplied on every resume.
     */
    private boolean flashOn;
    /**
     * Written by handleResult just before saveAttendance reads it, so it always holds the latest scan.
     */
    private String scannedCode;
    /**
     * Opened on the first getPendingRecords call and closed in onDestroy.
     */
    private Realm pendingRealm;

    /**
     * Method to save attendance
     */
    private void saveAttendance() {
        // Open a default instance of the Realm database
        Realm mRealm = Realm.getDefaultInstance();

        // Get next ID from the stored records
        int attendanceId = 0;
        try {
            // The new id is one more than the value the query returns for the id field; if that
            // throws, the id stays 0.
            attendanceId = mRealm.where(UserAttendanceRecord.class).max("id").intValue() + 1;
        } catch (Exception ignored) {
        }

        // Get Current Date and Time
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        String mLog = "Current Time : " + currentDateTime;

        // Save Attendance Record
        UserAttendanceRecord attendanceRecord = new UserAttendanceRecord();
        attendanceRecord.updateAttendanceId(attendanceId);
        // These are the same session values getPendingRecords matches on, so a record only counts
        // as pending for the user and institute that scanned it.
        attendanceRecord.setLoginUserId(AppUtils.SessionPrefs.getUserId());
        attendanceRecord.setInstituteId(AppUtils.SessionPrefs.getInstituteId());
        attendanceRecord.setUserUniqueId(scannedCode);
        attendanceRecord.setPunchTime(currentDateTime);

        // Store Data in Database
        if (!mRealm.isInTransaction()) {
            mRealm.beginTransaction();
        }
        mRealm.copyToRealm(attendanceRecord);
        mRealm.commitTransaction();
        mRealm.close();

        AppUtils.showCustomToast("Scanned : " + scannedCode);

        // Runs after the write so the pending badge already includes the new record.
        updateUI();
    }

    /**
     * Method to set click listeners
     */
    private void setupClickListeners() {

        // Both cards are shown here, but setupScanner calls updateUI right after, which hides
        // cvSync again when nothing is pending.
        binding.cvSync.setVisibility(View.VISIBLE);
        binding.cvViewReport.setVisibility(View.VISIBLE);

        binding.cvSync.setOnClickListener(v -> syncPendingData());
        binding.cvViewReport.setOnClickListener(v -> {
            WebViewLauncher helper = new WebViewLauncher();
            // The launcher is given this activity and screen value 3.
            helper.launchScreen(AttendanceScannerActivity.this.mActivity, 3);
        });
        //Camera ID listener

        binding.rlSwitchCamera.setOnClickListener(v -> {

            if (cameraId == 0) {
                cameraId = 1;
            } else {
                cameraId = 0;
            }
            mScannerView.stopCamera();
            mScannerView.startCamera(cameraId);

        });
        //flash light button listener
        binding.rlFlash.setOnClickListener(v -> {
            // Toggle the flash state
            flashOn = !flashOn;

            // Update the flash icon
            if (flashOn) {
                binding.ivFlash.setImageResource(R.drawable.ic_flash_on_black_24dp);
            } else {
                binding.ivFlash.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }

            // update the Scanner
            mScannerView.setFlash(flashOn);
        });
    }

    /**
     * Method to blink view
     */
    private void blinkView(TextView view) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(100); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        // A repeat count of 5 gives six 100 ms passes alternating fade-in and fade-out after a 20
        // ms offset, about 620 ms in all.
        anim.setRepeatCount(5);
        view.startAnimation(anim);
    }

    private void sendAttendanceToServer(String data) {

        Map<String, String> params = new HashMap<>();
        // The whole batch goes as one JSON string in data, along with the session user and
        // institute ids.
        params.put("data", data);
        params.put("inst_user_id", AppUtils.SessionPrefs.getUserId());
        params.put("i_id", AppUtils.SessionPrefs.getInstituteId());

        AppUtils.logRequest("callWebServiceQr", "https://attendance.example/api/store_attendance_qr", params);

        // The dialog shown here is hidden in both the response and the error callback.
        showProgressDialog();
        Request<JSONObject> postRequest = new ReportingJsonRequest(1, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://attendance.example/api/store_attendance_qr"), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String mLog = "callWebServiceQr : onResponse: >> " + response.toString();
                        // Only status 0 clears the local records; any other status shows the
                        // server's msg and leaves the records pending for the next sync.
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();
                            clearPendingRecords();
                            Toast.makeText(AttendanceScannerActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            hideProgressDialog();
                            Toast.makeText(AttendanceScannerActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a request error the dialog closes with no message, and the records
                        // stay stored for another attempt.
                        hideProgressDialog();
                        volleyError.printStackTrace();
                    }
                }
        );

        // Set a retry policy
        postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().

                addToRequestQueue(postRequest, "callWebServiceQr");
    }

    /**
     * Method to Get Pending Records Count
     */
    private int getPendingCount() {
        // Uses the same user and institute scope as the sync, so the badge counts exactly what the
        // next sync would send.
        RealmResults<UserAttendanceRecord> list = getPendingRecords();
        return list.size();
    }

    /**
     * Method to get pending records
     */
    private RealmResults<UserAttendanceRecord> getPendingRecords() {
        // Reuses one default Realm instance kept for the activity and returns results tied to it.
        if (pendingRealm == null) {
            pendingRealm = Realm.getDefaultInstance();
        }
        RealmQuery<UserAttendanceRecord> query = pendingRealm.where(UserAttendanceRecord.class);
        query.equalTo("login_user_id", AppUtils.SessionPrefs.getUserId());
        query.equalTo("institute_id", AppUtils.SessionPrefs.getInstituteId());

        return query.findAll();
    }

    /**
     * Method to setup Scanner Activity
     */
    private void setupScanner() {

        setTitle(getString(R.string.UserAttendance));

        mScannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                // The override returns CustomViewFinderView, so this scanner uses its square frame
                // and text paint.
                return new CustomViewFinderView(context);
            }
        };

        binding.contentFrame.addView(mScannerView);
        setupClickListeners();
        updateUI();
    }

    /**
     * Method to Remove Records
     */
    private void clearPendingRecords() {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<UserAttendanceRecord> userAttendanceRecords = realm.where(UserAttendanceRecord.class)
                        .equalTo("login_user_id", AppUtils.SessionPrefs.getUserId())
                        .equalTo("institute_id", AppUtils.SessionPrefs.getInstituteId())
                        .findAll();
                userAttendanceRecords.deleteAllFromRealm();
                // updateUI runs inside the transaction callback, so the badge is recomputed after
                // the records are handled.
                updateUI();
            }
        });
        mRealm.close();
    }

    /**
     * Method to sync pending data with server
     */
    private void syncPendingData() {

        // Method to get Pending Data from Realm
        RealmResults<UserAttendanceRecord> syncDataList = getPendingRecords();

        // Prepare Sync Data
        UserAttendanceRecord attendanceRecord;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;

        // Records are copied in query order; for example, two pending scans become a two-element
        // array of objects, each with unique_id and punch_time.
        for (int i = 0; i < syncDataList.size(); i++) {
            attendanceRecord = syncDataList.get(i);

            jsonObject = new JSONObject();
            try {
                // The "" + prefix turns a null unique id or punch time into the text "null" rather
                // than dropping the key.
                jsonObject.put("unique_id", "" + attendanceRecord.getUserUniqueId());
                jsonObject.put("punch_time", "" + attendanceRecord.getPunchTime());
                jsonArray.put(i, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String mData = jsonArray.toString();
        String mLog = "Data : " + mData;

        // An empty pending list still sends "[]".
        sendAttendanceToServer(mData);
    }

    /**
     * Method to update UI Views
     */
    private void updateUI() {

        int pendingCount = getPendingCount();

        String mLog = "checkSyncData() called : " + pendingCount;
        if (pendingCount > 0) {
            binding.cvSync.setVisibility(View.VISIBLE);
            // For example, three pending records show "(3)" and make the label blink.
            binding.tvSyncLbl.setText("(" + pendingCount + ")");
            blinkView(binding.tvSyncLbl);
        } else {
            binding.cvSync.setVisibility(View.GONE);
            binding.tvSyncLbl.setText("");
        }
    }

    @Override
    public void handleResult(Result rawResult) {

        // Vibrate for 500 milliseconds
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // API 26 and later use a VibrationEffect one-shot; older versions take the plain duration
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // Notification Tone
        ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        // Plays TONE_CDMA_PIP at volume 100 on the music stream for up to 2000 ms.
        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 2000);
        new Handler().postDelayed(toneGen1::release, 2000);

        // Get Scanned Text
        scannedCode = rawResult.getText();
        // saveAttendance reads the scannedCode field rather than a parameter, so the field must be
        // set first.
        saveAttendance();

        // Resume the preview after a short delay
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(AttendanceScannerActivity.this);
            }
        }, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_view_finder_scanner);
        setupToolbar();

        setupScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRealm != null) {
            pendingRealm.close();
            pendingRealm = null;
        }
    }

    @Override
    public void onResume() {
        // Every resume reapplies cameraId and flashOn, so the camera choice made with the button
        // is picked up here.
        super.onResume();

        // Register ourselves as a handler for scan results.
        mScannerView.setResultHandler(this);

        // Selected camera id
        mScannerView.startCamera(cameraId);

        // Set flash state
        mScannerView.setFlash(flashOn);

        // set auto focus
        mScannerView.setAutoFocus(true);
    }

    /**
     * Finder overlay for the scanner view, with a square frame and a white text paint for text
     * drawn below the frame.
     */
    public static class CustomViewFinderView extends ViewFinderView {

        public final Paint textPaint = new Paint();

        public CustomViewFinderView(Context context) {
            super(context);
            initPaint();
        }

        private void initPaint() {
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            // Converts 40 sp to pixels with the display metrics, so at a scaled density of 2 the
            // text size is 80 px.
            float textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            textPaint.setTextSize(textSize);
            this.setSquareViewFinder(true);
        }

        private void drawOverlayText(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float textPadding = 10.0f;
            float textX;
            float textY;

            if (framingRect != null) {
                textX = framingRect.left;
                // For a framing rect with bottom 800 and 80 px text, the baseline sits at 800 + 80
                // + 10 = 890, starting at the frame's left edge.
                textY = framingRect.bottom + textPaint.getTextSize() + textPadding;
            } else {
                textX = canvas.getHeight() - textPaint.getTextSize() - textPadding;
                textY = textPadding;
            }
            canvas.drawText("", textX, textY, textPaint);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The parent draws first, so the text lands on top of the frame.
            super.onDraw(canvas);
            drawOverlayText(canvas);
        }
    }
}
