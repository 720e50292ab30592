/*
 * Runs a camera barcode scanner that records hostel IN/OUT punches locally and uploads them in a
 * batch later. Each scan calls handleResult, which gives feedback and stores scannedData;
 * saveAttendance then saves a record with the selected IN/OUT value, and updateUI refreshes the
 * pending count. The sync card runs syncData, which turns all pending records into JSON and passes
 * them to uploadAttendance. That method deletes the local records only when the server answers
 * with status 1. A chain of tap-target prompts (IN/OUT, then flash, then report) is shown on the
 * first resume only. The syncPrompt field links each step of that chain to the next.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.ChooseWebviewActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.model.HostelUserDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import com.google.zxing.Result;

import app.core.hostel.keys.BundleKey;
import app.hostel.attendance.model.HostelUserAttendance;
import app.hostel.attendance.repository.AttendanceRepository;
import app.main.ui.base.BaseScanActivity;
import app.storage.prefs.PrefsHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class HostelAttendanceScannerActivity extends BaseScanActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {
    private final String TAG = HostelAttendanceScannerActivity.class.getSimpleName();

    /**
     * Created in setupScanner, which onCreate calls. onPause and onResume can use it only because
     * onCreate runs first.
     */
    private me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;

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
     * While this field is non-null, a prompt's finish or dismiss callback moves the chain on to
     * the next prompt. Setting it to null then makes sure that the second of those two callbacks
     * does not move the chain on again.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt syncPrompt;

    /**
     * Starts on the rear camera. The switch button toggles it, and onResume reuses it, so the
     * chosen camera survives pause and resume.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean flashOn;
    /**
     * Read from the launch bundle in setupScanner and stays empty when the bundle has no hostel
     * id. It is sent with every upload and added to the report link.
     */
    private String hostelId = "";
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder currentPrompt = null;

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        ButterKnife.bind(this);
        setupToolbar();
        setupScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraFacing);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);
        // The stored flag defaults to true, so the prompt chain runs on the first resume only. The
        // flag is then written as false on every resume, whether or not the prompt ran.
        if (PrefsHelper.getBoolean("hostel_in_out", true)) {
            // Posted with a 300 ms delay so that the prompt is shown after onResume has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInOutPrompt();
                }
            }, 300);
        }
        PrefsHelper.putBoolean("hostel_in_out", false);
        PrefsHelper.apply();
    }

    private String scannedData;

    @Override
    public void handleResult(Result rawResult) {
        // Vibrate the Mobile's Inbuilt Vibrator for some milliseconds
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older devices use the deprecated
        // duration-only call. Both paths vibrate for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
        // Beep Sound
        ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGen1.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        // Releases the tone generator once the 2000 ms beep is over. A new generator is made for
        // each scan.
        new Handler().postDelayed(toneGen1::release, 2000);
        // Stored in a field because saveAttendance reads the scanned text from there rather than
        // taking it as a parameter.
        this.scannedData = rawResult.getText();
        saveAttendance();
        // Re-register self to get the future callbacks from said object
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(HostelAttendanceScannerActivity.this);
            }
        }, 500);
    }

    /**
     * Stores the punch in the local repository only and does no network work. The stamp uses a
     * fixed English locale, for example "2024-03-05 14:07:09".
     */
    private void saveAttendance() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formattedDate = sdf.format(currentTime);
        StringBuilder time = new StringBuilder("Current Time : ").append(formattedDate);

        HostelUserAttendance model = new HostelUserAttendance();
        model.setLoginUserId(AppUtils.SessionPrefs.getUserId());
        model.setInstituteUserId(AppUtils.SessionPrefs.getInstituteUserId());
        model.setUserUniqueId(this.scannedData);
        model.setPunchTime(formattedDate);
        // "1" means IN, and so does only the rbIn button. The other button, or no checked button
        // (id -1), gives "0".
        model.setInOut(rgInOut.getCheckedRadioButtonId() == R.id.rbIn ? "1" : "0");
        AttendanceRepository.getInstance().insertAttendance(model);

        AppUtils.showCustomToast("Scanned : " + scannedData);

        updateUI();
    }

    /**
     * Both cards are made visible here, but updateUI runs right after this in setupScanner and
     * hides the sync card again when nothing is pending.
     */
    private void setupClickListeners() {
        cv_sync.setVisibility(View.VISIBLE);
        cv_view_report.setVisibility(View.VISIBLE);

        this.cv_sync.setOnClickListener(v -> {
            syncData();
        });
        this.cv_view_report.setOnClickListener(v -> {
            openReport();
        });

        this.rl_switch_camera.setOnClickListener(v -> {
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
            // The camera is stopped and started again to switch sides. Flash is applied again so
            // that the new camera matches the current toggle.
            scannerView.stopCamera();
            scannerView.startCamera(cameraFacing);
            scannerView.setFlash(flashOn);
        });

        // Toggles the flag and its icon together, so the icon always shows the state that was last
        // sent to the camera.
        this.rl_flash.setOnClickListener(v -> {
            if (!flashOn) {
                flashOn = true;
                iv_flash.setImageResource(R.drawable.ic_flash_on_black_24dp);
            } else {
                flashOn = false;
                iv_flash.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }
            scannerView.setFlash(flashOn);
        });
    }

    /**
     * Fades the label from transparent to opaque over 100 ms after a 20 ms offset. REVERSE with 5
     * repeats gives six runs that alternate fade-in and fade-out, about 600 ms in all.
     */
    private void blinkView(TextView textView) {
        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(100); // You can manage the blinking time with this parameter
        animation1.setStartOffset(20);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(5);
        textView.startAnimation(animation1);
    }

    /**
     * A requestCode of -1 starts the screen without waiting for a result, and any other value
     * starts it for a result. In both cases the bundle goes under "data_bundle", which
     * setupScanner reads.
     */
    public static void launch(Activity mActivity, Bundle mData, int requestCode) {
        if (requestCode != -1) {
            Intent mIntent = new Intent(mActivity, HostelAttendanceScannerActivity.class);
            mIntent.putExtra("data_bundle", mData);
            mActivity.startActivityForResult(mIntent, requestCode);
        } else {
            Intent mIntent = new Intent(mActivity, HostelAttendanceScannerActivity.class);
            mIntent.putExtra("data_bundle", mData);
            mActivity.startActivity(mIntent);
        }
    }

    /**
     * Uploads the attendance record on server.
     *
     * @param data JSON Record To Upload
     */
    private void uploadAttendance(String data) {
        // With no network it returns at once. No dialog is shown and the local records are kept,
        // so the user can sync again later.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("hostel_id", "" + hostelId);
        parameters.put("data", data);

        StringBuilder builder = new StringBuilder("@@@Parameter : ");
        builder.append(parameters);

        showProgressDialog();
        ApiClient.getApiInterface().gethostelUserAttendance(parameters).enqueue(new Callback<HostelUserDataFile>() {
            @Override
            public void onFailure(Call<HostelUserDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<HostelUserDataFile> call, Response<HostelUserDataFile> response) {
                hideProgressDialog();
                // An empty body hides the dialog and returns without any message and without
                // clearing records.
                if (response.body() == null) {
                    return;
                }
                HostelUserDataFile response_ = response.body();
                // Only status 1 counts as success. Then every stored record for this user and
                // institute user is deleted, and the count is refreshed. Any other status keeps
                // the records and only shows the server message.
                if (response_.getStatus() == 1) {
                    StringBuilder builder = new StringBuilder("@@@Response : ");
                    builder.append(response_);

                    //clean local data on successful data uploaded
                    clearPendingRecords();

                    updateUI();

                    AppUtils.showToast(response_.getMessage());
                } else {
                    AppUtils.showToast(response_.getMessage());
                }
            }
        });
    }

    /**
     * Runs the same user-scoped query as getPendingRecords and returns only its size.
     */
    private int getPendingCount() {
        return AttendanceRepository.getInstance().getAttendance(AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getInstituteUserId()).size();
    }

    private List<HostelUserAttendance> getPendingRecords() {
        return AttendanceRepository.getInstance().getAttendance(AppUtils.SessionPrefs.getUserId(), AppUtils.SessionPrefs.getInstituteUserId());
    }

    /**
     * The title and hostel id come from the "data_bundle" extra that launch puts in. Either key
     * may be missing.
     */
    private void setupScanner() {
        if (getIntent() != null && getIntent().hasExtra("data_bundle")) {
            Bundle mData = getIntent().getBundleExtra("data_bundle");
            if (mData != null && mData.containsKey(BundleKey.KEY_HOSTEL_ID.name()))
                this.hostelId = mData.getString(BundleKey.KEY_HOSTEL_ID.name());
            if (mData != null && mData.containsKey(BundleKey.TITLE.name()))
                setTitle(mData.getString(BundleKey.TITLE.name()));
        }

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // Subclassed so that the library draws CustomViewFinder instead of its default frame.
        scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinder(context);
            }
        };
        llInOut.setVisibility(View.VISIBLE);
        contentFrame.addView(scannerView);
        setupClickListeners();
        // Called last, after the sync card was made visible, so the card ends up matching the real
        // pending count.
        updateUI();
    }

    private void clearPendingRecords() {
        AttendanceRepository.getInstance().deleteAttendance(AppUtils.SessionPrefs.getUserId(), AppUtils.SessionPrefs.getInstituteUserId());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the input, which is encoded with the platform
     * default charset. If MD5 is not available, it returns the initial result value.
     */
    private String generateToken(String millis) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(millis.getBytes());

            byte byteData[] = md.digest();

            //convert the byte to hex format
            StringBuilder sb = new StringBuilder();
            for (byte datum : byteData) {
                // Adding 0x100 always gives three hex digits, and substring(1) keeps the two low
                // digits with their leading zero. For example, byte 0x0A gives 266, which is
                // "10a", which becomes "0a". Byte -1 gives 511, which is "1ff", which becomes
                // "ff".
                sb.append(Integer.toString((datum & 0xff) + 0x100, 16).substring(1));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts the prompt chain on the IN/OUT selector. On finish or dismiss, a non-null syncPrompt
     * is dismissed, set to null, and followed by the flash prompt.
     */
    private void showInOutPrompt() {
        currentPrompt = null;
        if (null == currentPrompt) {
            currentPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            currentPrompt.setTarget(llInOut);
            currentPrompt.setPrimaryText("IN/OUT");
            currentPrompt.setSecondaryText("You can manage IN/OUT Timing Of Student.");
            currentPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            currentPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            currentPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt mPrompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (syncPrompt != null) {
                            syncPrompt.dismiss();
                            syncPrompt.finish();
                            syncPrompt = null;
                            showFlashPrompt(R.id.iv_flash);
                        }

                        if (currentPrompt != null) {
                            currentPrompt = null;
                        }
                    }
                }
            });
            // The prompt is created from the same builder only while no chain prompt is held. The
            // prompt that is kept is what lets the listener move the chain on.
            if (null == syncPrompt) {
                syncPrompt = currentPrompt.create();
            }
            currentPrompt.show();
        }
    }

    /**
     * Last prompt in the chain, aimed at the view passed in. Its listener clears syncPrompt but
     * opens no further prompt.
     */
    private void showSyncPrompt(int viewId) {
        currentPrompt = null;
        if (null == currentPrompt) {
            currentPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            currentPrompt.setTarget(viewId);
            currentPrompt.setPrimaryText("");
            currentPrompt.setSecondaryText("You can SYNC and Take attendance & View attendance ");
            currentPrompt.setBackgroundColour(mContext.getResources().getColor(R.color.pink));
            currentPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            currentPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt mPrompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (syncPrompt != null) {
                            syncPrompt.dismiss();
                            syncPrompt.finish();
                            syncPrompt = null;
                        }

                        if (currentPrompt != null) {
                            currentPrompt = null;
                        }
                    }
                }
            });
            if (null == syncPrompt) {
                syncPrompt = currentPrompt.create();
            }
            
            currentPrompt.show();
        }
    }

    /**
     * Second prompt in the chain. When it finishes or is dismissed, it moves on to showSyncPrompt
     * on the report card, but only while syncPrompt is still held.
     */
    private void showFlashPrompt(int viewByID) {
        currentPrompt = null;
        if (null == currentPrompt) {
            currentPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            currentPrompt.setTarget(viewByID);
            currentPrompt.setPrimaryText("Camera Flash");
            currentPrompt.setSecondaryText("");
            currentPrompt.setBackgroundColour(mContext.getResources().getColor(R.color.pink));
            currentPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt mPrompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (syncPrompt != null) {
                            syncPrompt.dismiss();
                            syncPrompt.finish();
                            syncPrompt = null;
                            showSyncPrompt(R.id.cv_view_report);
                        }

                        if (currentPrompt != null) {
                            currentPrompt = null;
                        }
                    }
                }
            });
            if (null == syncPrompt) {
                syncPrompt = currentPrompt.create();
            }
            currentPrompt.show();
        }
    }

    /**
     * Sends one JSON object for each pending record. Every value is turned into a string by
     * concatenation, so a null field becomes "null". The hostel id always comes from this screen,
     * not from the record.
     */
    private void syncData() {
        List<HostelUserAttendance> data = getPendingRecords();

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("unique_id", "" + data.get(i).getUserUniqueId());
                jsonObject.put("punch_time", "" + data.get(i).getPunchTime());
                jsonObject.put("in_out", "" + data.get(i).getInOut());
                jsonObject.put("hostel_id", "" + hostelId);
                jsonObject.put("institute_id", "" + data.get(i).getInstituteId());
                jsonObject.put("institute_user_id", "" + data.get(i).getInstituteUserId());
                // The object is put at index i. If a put throws, that object is skipped, and the
                // slot at its index is left unset.
                jsonArray.put(i, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringBuilder stringBuilder = new StringBuilder("Data : ");
        stringBuilder.append(jsonArray.toString());

        uploadAttendance(jsonArray.toString());
    }

    /**
     * The token joins the institute id, department, year, institute user id and a network suffix,
     * then hashes the result. For example, ids "12", 3, 4, "56" give "123456" plus the suffix,
     * before MD5. The link carries the same preference values, so the two must read the same keys.
     */
    private void openReport() {
        String token = PrefsHelper.getString("institute_id", "0") + PrefsHelper.getInt("selected_dept_id", 0) +
                PrefsHelper.getInt("selected_year_id", 0) + PrefsHelper.getString("institute_user_id", "0") +
                NetworkUtils.getTokenSuffix();

        String link = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/institute_hostel/web_view/in_out_report?institute_id=")
                + PrefsHelper.getString("institute_id", "0") + "&user_id=" + PrefsHelper.getString("user_id", "0")
                + "&year_id=" + PrefsHelper.getInt("selected_year_id", 0)
                + "&department_id=" + PrefsHelper.getInt("selected_dept_id", 0)
                + "&institute_user_id=" + PrefsHelper.getString("institute_user_id", "0")
                + "&hostel_id=" + hostelId + "&token=" + generateToken(token);

        Intent mIntent = new Intent(mActivity, ChooseWebviewActivity.class);
        mIntent.putExtra("webUrl", link);
        mIntent.putExtra("toolBarTitle", getString(R.string.hostel_in_out_history));
        startActivity(mIntent);
    }

    /**
     * Shows the sync card only while records are pending. For example, 3 pending records show
     * "(3)" and make the label blink, and 0 hides the card and clears the label.
     */
    private void updateUI() {
        int count = getPendingCount();
        StringBuilder stringBuilder = new StringBuilder("checkSyncData() called : ");
        stringBuilder.append(count);

        if (count > 0) {
            cv_sync.setVisibility(View.VISIBLE);
            tv_sync_count_lbl.setText(new StringBuilder("(").append(count).append(")"));
            blinkView(tv_sync_count_lbl);
        } else {
            cv_sync.setVisibility(View.GONE);
            tv_sync_count_lbl.setText("");
        }
    }

    /**
     * Square scanner frame that also draws a text hint in white 40sp type.
     */
    private static class CustomViewFinder extends ViewFinderView {
        public final Paint paint = new Paint();

        public CustomViewFinder(Context context) {
            super(context);
            setupPaint();
        }

        private void setupPaint() {
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            // Converts 40sp to pixels for this screen. At a scale of 2.0 that gives 80 px.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
            setSquareViewFinder(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawHint(canvas);
        }

        private void drawHint(Canvas canvas) {
            String hint = "";
            Rect framingRect = getFramingRect();
            float textWidth;
            float textHeight = 10;
            if (framingRect != null) {
                // Sets the baseline below the frame: frame bottom plus one text size plus 10 px.
                // For example, a bottom of 600 with 80 px text gives 690. The x position lines up
                // with the frame's left edge.
                textHeight = framingRect.bottom + paint.getTextSize() + 10;
                textWidth = framingRect.left;

            } else {
                textWidth = canvas.getHeight() - paint.getTextSize() - 10;
            }
            canvas.drawText(hint, textWidth, textHeight, paint);
        }
    }
}
