/*
 * Scans QR codes with the camera and records each scan as a local attendance row for the current
 * route and waypoint, then uploads pending rows when asked. handleResult gives a vibration and a
 * tone, keeps the code in scannedCode and calls saveAttendance, which reads the In/Out radio group
 * and inWayPointId. Rows wait in AttendanceRepository until the sync card is tapped.
 * syncPendingAttendance turns them into a JSON array and uploadAttendance sends it, removing only
 * the uploaded rows on success. updateUI shows the pending count after each save and each
 * successful upload. A collapsible list picks the waypoint, and the report card opens a web
 * report.
 */
package com.lorriro.transportation.activity;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.ChooseWebviewActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.model.VehicleRouteListing;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.entity.StudentAttendance;
import com.lorriro.transportation.repository.AttendanceRepository;
import com.lorriro.transportation.model.AttendanceResponse;
import com.myclasscampus.lorriro.R;

import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRTakeAttendanceActivity extends com.lorriro.activity.BaseActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {
    /**
     * Text of the last scanned code, set in handleResult just before saveAttendance reads it as
     * the user's unique id.
     */
    private String scannedCode;
    /**
     * Route passed in the "data" extra; its waypoints fill the picker list.
     */
    private VehicleRouteListing.DataBean selectedRoute;
    private me.dm7.barcodescanner.zxing.ZXingScannerView scanner;
    /**
     * Comes from the "intentRouteId" extra and stays null when that extra is absent. It is stored
     * with each row as it is.
     */
    private String routeId;

    @BindView(R.id.cv_sync)
    CardView cv_sync;
    @BindView(R.id.cv_view_report)
    CardView cv_view_report;
    @BindView(R.id.tv_sync_count_lbl)
    TextView tv_sync_count_lbl;

    @BindView(R.id.rl_switch_camera)
    RelativeLayout rl_switch_camera;
    @BindView(R.id.rl_flash)
    RelativeLayout rl_flash;

    @BindView(R.id.iv_flash)
    ImageView iv_flash;

    @BindView(R.id.llInOut)
    LinearLayout llInOut;
    @BindView(R.id.rgInOut)
    RadioGroup rgInOut;

    /**
     * Current flash state, applied again each time the camera is started.
     */
    private boolean flashOn;

    // Camera id handed to the scanner, toggled between 0 and 1
    private int cameraFacing = 0;
    /**
     * While this is empty, a waypoint pick is kept in inWayPointId; otherwise it is kept in
     * outWayPointId.
     */
    String direction = "";
    /**
     * Waypoint saved with each scan. It stays empty until a waypoint is picked from the list.
     */
    private String inWayPointId = "";
    String outWayPointId;
    @BindView(R.id.llExpandWayPoint)
    LinearLayout llExpandWayPoint;
    @BindView(R.id.txtWayPoint)
    TextView txtWayPoint;

    @BindView(R.id.rvSelectWayPoint)
    RecyclerView rvSelectWayPoint;

    @BindView(R.id.btnToggleWayPoint)
    ImageView btnToggleWayPoint;

    @BindView(R.id.lytSelectWayPoint)
    LinearLayout lytSelectWayPoint;

    /**
     * Backing list for the waypoint picker, filled in onCreate from the selected route.
     */
    ArrayList<VehicleRouteListing.DataBean.WaypointsBean> wayPoints = new ArrayList<>();
    private BankListAdapter waypointAdapter;

    /**
     * Builds one StudentAttendance row from the session, the last scan, the route and the
     * waypoint, stores it locally and refreshes the pending count. Nothing is sent to the server
     * here.
     */
    private void

    saveAttendance() {

        // A single timestamp feeds both the punch time and the split date and time, so they always
        // agree. The English locale keeps the digits from following the device locale.
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());


        // The pattern has exactly one space, so str[0] is the 10-character date and str[1] the
        // 8-character time.
        String[] str = currentDateTimeString.split(" ");

        StudentAttendance studentAttendance = new StudentAttendance();
        studentAttendance.setLoginUserId(AppUtils.SessionPrefs.getUserId());
        studentAttendance.setInstituteId(AppUtils.SessionPrefs.getInstituteId());
        studentAttendance.setUserUniqueId(scannedCode);
        studentAttendance.setPunchTime(currentDateTimeString);

        // Any state other than rbIn being checked counts as out ("0"), including no selection,
        // which reports -1.
        String inOut = rgInOut.getCheckedRadioButtonId() == R.id.rbIn ? "1" : "0";

        studentAttendance.setInOut(inOut);
        studentAttendance.setWaypointId(inWayPointId);
        studentAttendance.setRouteId(routeId);
        studentAttendance.setInstituteUserId(AppUtils.SessionPrefs.getInstituteUserId());
        studentAttendance.setAttendanceDate(str[0]);
        studentAttendance.setAttendanceTime(str[1]);
        // The same 1/0 value goes into both inOut and status; the upload reads only getInOut.
        studentAttendance.setAttendanceStatus(inOut);

        AttendanceRepository.getInstance().saveAttendance(studentAttendance);


        AppUtils.showToast("Scanned : " + scannedCode);
        updateUI();
    }

    private void setClickListeners() {
        // The card is shown here, but updateUI, called right afterwards in setupViewAndScanner,
        // hides it again when nothing is pending.
        cv_sync.setVisibility(View.VISIBLE);
        cv_sync.setOnClickListener(v -> {
            syncPendingAttendance();
        });
        cv_view_report.setOnClickListener(v -> {

            openAttendanceReport();
        });

        rl_switch_camera.setOnClickListener(v -> {
            // Toggles the camera id between 0 and 1. The running camera is stopped before the
            // other one starts, and the flash state is applied again to the newly opened camera.
            if (cameraFacing == 0) {
                cameraFacing = 1;
            } else {
                cameraFacing = 0;
            }
            scanner.stopCamera();
            scanner.startCamera(cameraFacing);
            scanner.setFlash(flashOn);
        });

        rl_flash.setOnClickListener(v -> {
            // The icon is kept in step with flashOn so it shows the state just applied.
            if (flashOn == false) {
                flashOn = true;
                iv_flash.setImageResource(R.drawable.ic_flash_on_black_24dp);
            } else {
                flashOn = false;
                iv_flash.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }
            scanner.setFlash(flashOn);
        });



    }

    /**
     * Fades from transparent to opaque in 100 ms passes after a 20 ms offset. With REVERSE and a
     * repeat count of 5 it runs six passes, alternating in and out.
     */
    private void blinkView(TextView v) {
        Animation anim = new AlphaAnimation(0.00f, 01.00f);
        anim.setDuration(100);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(5);
        v.startAnimation(anim);
    }

    /**
     * Returns silently when offline. Otherwise it posts the array with the institute user id and
     * shows a progress dialog until a reply or a failure arrives. attendanceList is the exact set
     * of rows sent, and is used afterwards to decide what to delete.
     */
    private void uploadAttendance(String data, JSONArray array, List<StudentAttendance> attendanceList) {

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getTransportationAttendance(array, AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                hideProgressDialog();
                if (response == null) return;
                if (response.body() != null) {

                    AttendanceResponse apiResponse = response.body();
                    // Only status "1" removes rows. Any other reply shows the server's message and
                    // leaves every row stored for the next sync.
                    if (apiResponse.getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        clearSyncedAttendance(attendanceList);
                        updateUI();
                    } else {
                        Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                    }

                } else {
                    Toast.makeText(mContext, "Try Again !", Toast.LENGTH_SHORT).show();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                // On a network failure every row stays stored, so tapping sync again resends them.
                AppUtils.handleError(t);
                hideProgressDialog();
            }
        });

    }

    /**
     * Loads the full pending list for the current user and institute only to take its size.
     */
    private int getPendingCount() {
        return AttendanceRepository.getInstance().getAttendance(
                AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getInstituteId()
        ).size();
    }

    private List<StudentAttendance> getPendingAttendance() {
        return AttendanceRepository.getInstance().getAttendance(
                AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getInstituteId()
        );
    }

    private void setupWayPointToggle() {

        // The panel starts collapsed. The arrow and the header row both toggle it.
        llExpandWayPoint.setVisibility(View.GONE);
        btnToggleWayPoint.setOnClickListener(v -> toggleWayPointPanel(btnToggleWayPoint));
        lytSelectWayPoint.setOnClickListener(v -> toggleWayPointPanel(btnToggleWayPoint));
    }

    /**
     * Runs from onCreate after ButterKnife.bind because it uses bound views. It swaps in
     * ScannerView as the finder overlay, adds the scanner to content_frame and sets the sync
     * card's state.
     */
    private void setupViewAndScanner() {

        String hostelId = "";
        if (getIntent() != null && getIntent().hasExtra("data_bundle")) {
            Bundle bundle = getIntent().getBundleExtra("data_bundle");
            if (bundle != null) {
                if (bundle.containsKey("hostel_id"))
                    hostelId = bundle.getString("hostel_id");
            }
        }

        setTitle(getString(R.string.UserAttendance));
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // The subclass only replaces the view-finder overlay; scanning itself is left to the
        // library.
        scanner = new me.dm7.barcodescanner.zxing.ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new ScannerView(context);
            }
        };
        llInOut.setVisibility(View.VISIBLE);


        setupWayPointList();
        setupWayPointToggle();
        contentFrame.addView(scanner);


        setClickListeners();

        updateUI();
    }

    /**
     * The stored rows are read first, then every row for this user and institute is deleted, then
     * each row whose id was not uploaded is saved again. For example, uploading ids 1 and 2 while
     * 1, 2 and 3 are stored leaves only 3.
     */
    private void clearSyncedAttendance(List<StudentAttendance> synced) {
        // This read must come before the delete below, or rows added during the upload would be
        // lost.
        List<StudentAttendance> stored = getPendingAttendance();
        AttendanceRepository.getInstance().deleteAttendance(
                AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getInstituteId()
        );
        // A code scanned while the upload was on its way was not in it: its row is stored again.
        List<Integer> syncedIds = new ArrayList<>();
        // Ids of the uploaded rows, checked with equals against each stored row's id.
        for (StudentAttendance row : synced) {
            syncedIds.add(row.getId());
        }
        for (StudentAttendance row : stored) {
            if (!syncedIds.contains(row.getId())) {
                AttendanceRepository.getInstance().saveAttendance(row);
            }
        }
    }

    /**
     * Each row shows a waypoint name. Tapping it sets the label, stores the waypoint id, and 300
     * ms later clicks the arrow, which collapses the panel through toggleWayPointPanel.
     */
    private void setupWayPointList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectWayPoint.setLayoutManager(layoutManager);
        waypointAdapter = new BankListAdapter<>(mContext,
                wayPoints,
                new BankListAdapter.BankClickListener<VehicleRouteListing.DataBean.WaypointsBean>() {
                    @Override
                    public void onBankClick(BankListAdapter.BankViewHolder<VehicleRouteListing.DataBean.WaypointsBean> holder, VehicleRouteListing.DataBean.WaypointsBean select, int position) {
                        holder.txtBankName.setText(select.getWaypoint_name());
                        holder.txtBankName.setOnClickListener(view -> {
                            waypointAdapter.notifyDataSetChanged();
                            txtWayPoint.setText(select.getWaypoint_name());

                            // The id is taken by position within wayPoints and turned into a
                            // string by concatenation.
                            if (direction.isEmpty()) inWayPointId = wayPoints.get(position).getWaypoint_id() + "";
                            else
                                outWayPointId = wayPoints.get(position).getWaypoint_id() + "";

                            // The close goes through the arrow's click so that its rotation, which
                            // tracks whether the panel is open, turns back as well.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    btnToggleWayPoint.performClick();

                                }
                            }, 300);
                        });
                    }
                });

        rvSelectWayPoint.setAdapter(waypointAdapter);
    }

    /**
     * Sends every pending row for the current user and institute in one request. When online, an
     * empty list still produces a request carrying an empty array.
     */
    private void syncPendingAttendance() {
        List<StudentAttendance> attendanceList = getPendingAttendance();

        JSONArray array = new JSONArray();
        for (int i = 0; i < attendanceList.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                // The "" + value form turns each field into a string, so a null field becomes the
                // text "null".
                object.put("institute_id", "" + attendanceList.get(i).getInstituteId());
                object.put("waypoint_id", "" + attendanceList.get(i).getWaypointId());
                object.put("route_id", "" + attendanceList.get(i).getRouteId());
                object.put("institute_user_id", "" + attendanceList.get(i).getInstituteUserId());
                object.put("unique_id", "" + attendanceList.get(i).getUserUniqueId());
                object.put("attendance_date", "" + attendanceList.get(i).getAttendanceDate());
                object.put("attendance_time", "" + attendanceList.get(i).getAttendanceTime());
                // The status field is filled from getInOut, the same 1/0 value that saveAttendance
                // set.
                object.put("attendance_status", "" + attendanceList.get(i).getInOut());

                // Index i keeps the array in the same order as attendanceList.
                array.put(i, object);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String data = array.toString();
        String msg = "Data : " + data;
        uploadAttendance(data, array, attendanceList);


    }

    /**
     * Whether the panel is open is read from the arrow's rotation. At 0 the arrow turns to 180 and
     * the panel expands; otherwise it turns back and the panel collapses.
     */
    private void toggleWayPointPanel(View v) {
        if (toggleRotation(v)) {
            ViewAnimation.expand(llExpandWayPoint, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {

                }
            });
        } else {
            ViewAnimation.collapse(llExpandWayPoint);
        }
    }

    /**
     * Today's date in the same yyyy-MM-dd form as the date part stored by saveAttendance.
     */
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return mdformat.format(calendar.getTime());
    }

    private void openAttendanceReport() {
        // The token is the MD5 hex of the same five session values joined with no separators,
        // followed by today's date, so it changes from one day to the next even when the session
        // does not.
        String checkSum = AppUtils.SessionPrefs.getInstituteId()
                + AppUtils.SessionPrefs.getInstituteOrStudentId()
                + AppUtils.SessionPrefs.getEffectiveUserId()
                + AppUtils.SessionPrefs.getSelectedYearId()
                + AppUtils.SessionPrefs.getSelectedDeptId()
                + getCurrentDate();
        String urls = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus-portal.example/attendance/getReportDashboard?i_id=") + AppUtils.SessionPrefs.getInstituteId() + "&i_user_id=" + AppUtils.SessionPrefs.getInstituteOrStudentId() + "&user_id=" + AppUtils.SessionPrefs.getEffectiveUserId() + "&year_id=" + AppUtils.SessionPrefs.getSelectedYearId() + "&department_id=" + AppUtils.SessionPrefs.getSelectedDeptId() + "&token=" + AppUtils.md5Hex(checkSum);
        // The built URL and a report title are handed to ChooseWebviewActivity, which displays the
        // page.
        Intent intent = new Intent(mActivity, ChooseWebviewActivity.class);
        intent.putExtra("webUrl", urls.toString());
        intent.putExtra("toolBarTitle", getString(R.string.attendance_machin_history));
        startActivity(intent);
    }

    /**
     * With a count of 3 the sync card is shown with "(3)" and the label blinks. With 0 the card is
     * hidden and the label is emptied.
     */
    private void updateUI() {
        int count = getPendingCount();
        String msg = "checkSyncData() called : " + count;
        if (count > 0) {
            cv_sync.setVisibility(View.VISIBLE);
            tv_sync_count_lbl.setText("(" + count + ")");
            blinkView(tv_sync_count_lbl);
        } else {
            cv_sync.setVisibility(View.GONE);
            tv_sync_count_lbl.setText("");
        }
    }

    /**
     * Reads the rotation at call time. A tap during the 200 ms turn sees a value between 0 and
     * 180, so it is treated as closing and the arrow turns back to 0.
     */
    public boolean toggleRotation(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrtake_attendance);
        // Binding must come before the setup calls below, since they use the bound views.
        ButterKnife.bind(this);

        setupToolbar();


        // View setup runs before routeId and the waypoints are read, so both are only in place
        // once onCreate returns; wayPoints is filled after the adapter is attached.
        setupViewAndScanner();
        if (getIntent().getStringExtra("intentRouteId") != null) {
            routeId = getIntent().getStringExtra("intentRouteId");
        }
        if (getIntent().getStringExtra("intentWayPointId") != null) {
            String wayPointId = getIntent().getStringExtra("intentWayPointId");
        }
        if (getIntent().hasExtra("data")) {
            VehicleRouteListing.DataBean obj = getIntent().getParcelableExtra("data");

            this.selectedRoute = obj;
            if (selectedRoute.getWaypoints() != null)
                wayPoints.addAll(selectedRoute.getWaypoints());
        }
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen is not in the foreground.
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Handler, camera, flash and autofocus are all set on each resume because onPause stops
        // the camera. cameraFacing and flashOn carry the last choice over.
        scanner.setResultHandler(this);
        scanner.startCamera(cameraFacing);
        scanner.setFlash(flashOn);
        scanner.setAutoFocus(true);

    }

    /**
     * Each result gives feedback, stores a row through saveAttendance, and re-arms the scanner
     * half a second later.
     */
    @Override
    public void handleResult(Result rawResult) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and above use VibrationEffect, while older versions take the duration directly.
        // Both give a 500 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // A new generator for each scan plays a 2000 ms beep on the music stream at volume 100,
        // and it is released after the same 2000 ms.
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        new Handler().postDelayed(toneGenerator::release, 2000);
        scannedCode = rawResult.getText();
        if (AttendanceRepository.getInstance().getStudentData("", scannedCode) != null) {
            saveAttendance();
        } else {
            saveAttendance();
        }


        // The scanner delivers no further result until resumeCameraPreview is called. The 500 ms
        // delay spaces out consecutive reads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scanner.resumeCameraPreview(QRTakeAttendanceActivity.this);

            }
        }, 500);
    }


    /**
     * Square finder overlay that also draws a text label below the framing rectangle.
     */
    private static class ScannerView extends ViewFinderView {

        public ScannerView(Context context) {
            super(context);
            // textPaint is already created here, because field initializers run before the rest of
            // the constructor body.
            initPaint();
        }

        public final Paint textPaint = new Paint();

        private void initPaint() {
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            // Converts 40 sp to pixels; at a scale factor of 3 the text is 120 px.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            textPaint.setTextSize(textSize);
            setSquareViewFinder(true);
        }

        /**
         * With a framing rect whose bottom is 800 and a 120 px text size, the baseline sits at 800
         * + 120 + 10 = 930, aligned with the rect's left edge. Without a rect, left is the canvas
         * height minus the text size minus 10, and top is 10.
         */
        private void drawLabel(Canvas canvas) {
            Rect bounds = getFramingRect();
            int padding = 10;
            float left;
            float top;
            float textPadding;
            if (bounds != null) {
                textPadding = padding;
                top = bounds.bottom + textPaint.getTextSize() + textPadding;
                left = bounds.left;
            } else {
                left = (canvas.getHeight() - textPaint.getTextSize() - padding);
                top = padding;
            }

            canvas.drawText("", left, top, textPaint);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The finder is drawn first so the label lands on top of it.
            super.onDraw(canvas);
            drawLabel(canvas);

        }
    }

}
