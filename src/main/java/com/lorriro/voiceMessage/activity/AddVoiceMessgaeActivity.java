/*
 * Records a voice note into one fixed WAV file, lets the user play it back, and uploads it with a
 * title and an active or inactive status as a multipart request. The startRecord button moves the
 * AudioRecorder through its states. Stopping a recording wraps the file in a DataBean and passes
 * it to showSelectedVoice, which sets up a VoicePlayer plus play and delete controls. The submit
 * button runs validateAndSubmit, which ends any running recording, checks the title and the file,
 * then calls uploadVoiceNote; a successful response finishes the screen with RESULT_OK. The
 * recorder, player, visualizer handler and voiceFilePath are shared by all of these, and the
 * activity is its own PlayerListener, keeping the seekbar and time label in step with playback.
 */
package com.lorriro.voiceMessage.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.LockableScrollView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AddVoiceNoteModel;
import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.voiceMessage.AudioRecorder;
import com.lorriro.voiceMessage.RecorderVisualizerView;
import com.lorriro.voiceMessage.player.VoicePlayer;
import com.lorriro.voiceMessage.player.listener.PlayerListener;
import com.lorriro.voiceMessage.uiview.FillSeekBar;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that captures, previews and submits a single voice message; it listens both for button
 * clicks and for player progress callbacks.
 */
public class AddVoiceMessgaeActivity extends BaseActivity implements View.OnClickListener, PlayerListener {

    private static final String logTag = AddVoiceMessgaeActivity.class.getSimpleName();
    @BindView(R.id.btnAddVoiceNote)
    Button btnAddVoiceNote;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.etVoiceMessageTitle)
    AppCompatEditText etVoiceMessageTitle;
    @BindView(R.id.radioInactive)
    RadioButton radioInactive;
    @BindView(R.id.radioActive)
    RadioButton radioActive;
    @BindView(R.id.radioGroupActivation)
    RadioGroup radioGroupActivation;
    @BindView(R.id.cardViewVoiceNoteActiveStatus)
    CardView cardViewVoiceNoteActiveStatus;
    @BindView(R.id.selectedVoice)
    RelativeLayout selectedVoice;
    @BindView(R.id.ivVoicePlay)
    ImageView ivVoicePlay;
    @BindView(R.id.tvVoiceTitle)
    TextView tvVoiceTitle;
    @BindView(R.id.tvTotalDuration)
    TextView tvTotalDuration;
    @BindView(R.id.seekbarVoice)
    FillSeekBar seekbarVoice;
    @BindView(R.id.tvCurrentDuration)
    TextView tvCurrentDuration;
    @BindView(R.id.ivDeleteVoice)
    ImageView ivDeleteVoice;
    @BindView(R.id.cardTextAnnouncement)
    CardView cardTextAnnouncement;
    @BindView(R.id.fmCaptureVoiceContainer)
    FrameLayout fmCaptureVoiceContainer;
    @BindView(R.id.cardAddVoiceNote)
    CardView cardAddVoiceNote;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;

    /**
     * One path used by recording, preview, validation, upload and delete. Each new recording
     * overwrites the same file, and its existence is the only sign that a recording is ready.
     */
    private static final String voiceFilePath = Environment.getExternalStorageDirectory()
            + "/schoolapp_voice.wav";
    private AudioRecorder recorder;
    private VoicePlayer player;
    /**
     * Created on the thread that builds the activity (the main thread), so visualizerTicker runs
     * where it may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Set each time a recording is stopped; it points at voiceFilePath and is what
     * showSelectedVoice displays.
     */
    VoiceMessageListModel.DataBean selectedVoiceBean = null;
    @BindView(R.id.visualizerView)
    RecorderVisualizerView visualizerView;
    @BindView(R.id.time)
    Chronometer mTime;
    @BindView(R.id.startRecord)
    ImageView startRecord;
    /**
     * Filled from the platform's short animation time and used for the chronometer slide-in.
     */
    private int animDuration;
    private ViewPropertyAnimator recordAnimator;

    // Feeds the current amplitude to the visualizer every 40 ms while recording
    Runnable visualizerTicker = new Runnable() {
        @Override
        public void run() {
            // The ticker reposts itself only while the state is RECORDING, so the loop ends on its
            // own once recording stops; removeCallbacks elsewhere also drops a tick that is
            // already queued.
            if (recorder.getState() == AudioRecorder.RecorderState.RECORDING) {
                int amplitude = recorder.getMaxAmplitude();

                visualizerView.addAmplitude(amplitude);
                visualizerView.invalidate();

                // A 40 ms delay gives about 25 amplitude samples per second to the visualizer.
                handler.postDelayed(this, 40);
            }
        }

    };

    /**
     * If a recording is still running, it is finalized the same way the stop branch of startRecord
     * does it, so the preview appears and the file is complete before the checks below. The title
     * is checked before the file, so a missing title is reported first.
     */
    private void validateAndSubmit() {
        if (AudioRecorder.RecorderState.RECORDING ==
                recorder.getState()) {
            mTime.stop();
            recorder.stopRecording();
            handler.removeCallbacks(visualizerTicker);

            selectedVoiceBean = new VoiceMessageListModel.DataBean();
            File file = new File(voiceFilePath);
            selectedVoiceBean.setAnnouncement_name(file.getName());
            selectedVoiceBean.setAnnouncement_path(file.getAbsolutePath());

            selectedVoice.setVisibility(View.VISIBLE);
            fmCaptureVoiceContainer.setVisibility(View.GONE);
            showSelectedVoice(selectedVoiceBean);

            startRecord.setImageResource(R.drawable.ic_mic_black_24dp);
        }

        File file = null;
        try {
            file = new File(voiceFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an exactly empty title is rejected; a title made only of spaces passes.
        if (etVoiceMessageTitle.getText() == null || etVoiceMessageTitle.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(mActivity, "Please enter voice Message title", Toast.LENGTH_LONG).show();
        } else if (file != null && file.exists()) {
            uploadVoiceNote();
        } else {
            Toast.makeText(mActivity, "Please record voice note", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns before the progress dialog is shown if the network check fails, so no dialog is left
     * open.
     */
    private void uploadVoiceNote() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        File file = new File(voiceFilePath);

        // The whole WAV file is sent as the body of the part named announcement_path, with the
        // file's own name as its filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("announcement_path", file.getName(), requestBody);


        // Plain-text form fields sent next to the file: the ids from the session and the typed
        // title.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("institute_id", ApiClient.createTextBody(AppUtils.SessionPrefs.getInstituteId()));
        map.put("institute_user_id", ApiClient.createTextBody(AppUtils.SessionPrefs.getInstituteUserId()));
        map.put("announcement_name", ApiClient.createTextBody(etVoiceMessageTitle.getText().toString()));


        // Status is "0" only when the inactive radio is checked; any other case, including no
        // checked button (id -1), sends "1".
        if (radioGroupActivation.getCheckedRadioButtonId() == R.id.radioInactive) {
            map.put("status", ApiClient.createTextBody("0"));
        } else {
            map.put("status", ApiClient.createTextBody("1"));
        }

        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // so the dialog and toasts can be handled directly.
        ApiClient.getApiInterface().addVoiceNoteToServer(map, fileToUpload).enqueue(new Callback<AddVoiceNoteModel>() {
            @Override
            public void onFailure(Call<AddVoiceNoteModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
                Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<AddVoiceNoteModel> call, Response<AddVoiceNoteModel> response) {
                hideProgressDialog();

                // body() is null for non-success HTTP responses, so server errors land here, show
                // "error", and keep the screen open for another try.
                AddVoiceNoteModel model = response.body();

                if (model == null) {
                    Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The result is set before finish so the calling screen receives RESULT_OK. The
                // toast uses mContext and can still show after the activity closes.
                AddVoiceMessgaeActivity.this.setResult(RESULT_OK);
                AddVoiceMessgaeActivity.this.finish();
                Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when all three permissions (microphone, external storage write and camera)
     * are granted.
     */
    private boolean hasRecordingPermissions() {
        int firstPermissionResult =
                ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        int secondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int thirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        return firstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                secondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                thirdPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss when an hour is reached. Leftover milliseconds
     * are dropped and hours wrap at 24. Example: 3,725,000 ms is 3725 s, giving sec 5, minutes 62,
     * min 2 and hour 1, so "01:02:05"; 65,000 ms gives "01:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long sec = seconds % 60;
        long minutes = seconds / 60;
        long min = minutes % 60;
        long hour = (minutes / 60) % 24;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            return String.format("%02d:%02d", min, sec);
        }
    }


    /**
     * Request code 200 and this permission order must match what onRequestPermissionsResult reads.
     */
    private void requestRecordingPermissions(){
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
        }, 200);
    }

    /**
     * The OK button runs the given listener; Cancel has no listener and only dismisses the dialog.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), okListener);
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * Must run after ButterKnife.bind, because every view field used here is injected there.
     */
    private void initialization() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.addVoiceMessage));
        }

        // The permission request is asynchronous; setup continues below without waiting for the
        // answer.
        if (!hasRecordingPermissions()) {
            requestRecordingPermissions();
        }


        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Installs a VM policy built with no options set, which replaces any VM policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Removes a file left by an earlier visit, so validateAndSubmit cannot upload an old
        // recording.
        try {
            File file = new File(voiceFilePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnAddVoiceNote.setOnClickListener(this);

        // The recorder is prepared with the output path now; the click handler sets the path again
        // each time it starts.
        recorder = AudioRecorder.getInstance();
        recorder.setOutputPath(voiceFilePath);

        startRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The INITIALIZING and STOPPED branches are the same: get a recorder, prepare and
                // start it, reset the chronometer to zero, slide it up from one height below while
                // fading it in, switch the icon to stop, and start the visualizer ticker.
                if (AudioRecorder.RecorderState.INITIALIZING ==
                        recorder.getState()) {
                    recorder = AudioRecorder.getInstance();
                    recorder.setOutputPath(voiceFilePath);
                    recorder.prepare();
                    recorder.startRecording();
                    mTime.setTranslationY(mTime.getHeight());
                    mTime.setAlpha(0f);
                    mTime.setVisibility(View.VISIBLE);
                    // Setting the base to the current elapsed time makes the chronometer count
                    // from 00:00 for this take.
                    mTime.setBase(SystemClock.elapsedRealtime());
                    mTime.start();
                    recordAnimator = mTime.animate().translationY(0).alpha(1).setDuration(animDuration);
                    recordAnimator.start();

                    startRecord.setImageResource(R.drawable.ic_stop_black);
                    handler.post(visualizerTicker);
                } else if (AudioRecorder.RecorderState.STOPPED ==
                        recorder.getState()) {
                    recorder = AudioRecorder.getInstance();
                    recorder.setOutputPath(voiceFilePath);
                    recorder.prepare();
                    recorder.startRecording();
                    mTime.setTranslationY(mTime.getHeight());
                    mTime.setAlpha(0f);
                    mTime.setVisibility(View.VISIBLE);
                    mTime.setBase(SystemClock.elapsedRealtime());
                    mTime.start();
                    recordAnimator = mTime.animate().translationY(0).alpha(1).setDuration(animDuration);
                    recordAnimator.start();

                    startRecord.setImageResource(R.drawable.ic_stop_black);
                    handler.post(visualizerTicker);
                } else if (AudioRecorder.RecorderState.ERROR ==
                        recorder.getState()) {
                    recorder.release();
                    recorder = AudioRecorder.getInstance();
                    recorder.setOutputPath(voiceFilePath);
                    startRecord.setImageResource(R.drawable.ic_mic_black_24dp);
                    handler.removeCallbacks(visualizerTicker);
                } else {
                    mTime.stop();
                    recorder.stopRecording();
                    handler.removeCallbacks(visualizerTicker);

                    selectedVoiceBean = new VoiceMessageListModel.DataBean();
                    File file = new File(voiceFilePath);
                    selectedVoiceBean.setAnnouncement_name(file.getName());
                    selectedVoiceBean.setAnnouncement_path(file.getAbsolutePath());

                    selectedVoice.setVisibility(View.VISIBLE);
                    fmCaptureVoiceContainer.setVisibility(View.GONE);
                    showSelectedVoice(selectedVoiceBean);

                    startRecord.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });
    }


    /**
     * Player callback when playback starts: resets the progress UI and sets the tag to "1", which
     * the play button reads as playing.
     */
    @Override
    public void onNowPlaying(String path, int duration) {

        /* <<<<<<<<<<<<<<   for updating seekbar through listener >>>>>>>>>>>>>>>>*/
        if (seekbarVoice != null) {
            seekbarVoice.setProgress(0);
        }
        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText( "00:00");
        }

        ivVoicePlay.setImageResource(R.drawable.ic_voice_pause);
        ivVoicePlay.setTag("1");
    }

    /**
     * Creates a new VoicePlayer for the given file each time it is called, loads the file's length
     * into the total label and the seekbar maximum, and connects the play/stop and delete buttons.
     * The view tag holds the play state: "1" means playing and "0" means stopped.
     */
    public void showSelectedVoice(final VoiceMessageListModel.DataBean voiceMessageBeanFile) {

        player = new VoicePlayer(mActivity);
        player.setListener(this);

        ivDeleteVoice.setVisibility(View.VISIBLE);
        tvVoiceTitle.setText(voiceMessageBeanFile.getAnnouncement_name());

        if (seekbarVoice != null) {
            seekbarVoice.setProgress(0);
        }
        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText("00:00");
        }

        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("0");

        // The player must be set up with the path before loadDuration can read the length.
        player.initPlayer(voiceMessageBeanFile.getAnnouncement_path() , 0);

        try {
            // The duration is read as milliseconds by formatDuration, and the same value is the
            // seekbar maximum that onProgress values are measured against.
            int totDuration = player.loadDuration();
            String totalDurationInSec = "<<<Duration>>> : " + totDuration;
                tvTotalDuration.setText(""+formatDuration(totDuration));
            seekbarVoice.setMaxVal(totDuration);
            ivVoicePlay.setTag("0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivVoicePlay.setOnClickListener(view -> {
            // While playing, a tap stops playback and resets the controls. Otherwise the player is
            // stopped, set up again at position 0 and started, so each play starts from the
            // beginning instead of resuming.
            if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {
                if (seekbarVoice != null) {
                    seekbarVoice.setProgress(0);
                }

                player.stop();
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                ivVoicePlay.setTag("0");
            } else {
                try {
                    if (seekbarVoice != null) {
                        seekbarVoice.setProgress(0);
                    }

                    player.stop();
                    player.initPlayer(voiceMessageBeanFile.getAnnouncement_path() , 0);
                    player.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Returns the screen to capture mode: hides the preview, clears the visualizer, resets the
        // chronometer, stops playback and deletes the file, so submitting asks for a new
        // recording.
        ivDeleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedVoice.setVisibility(View.GONE);
                fmCaptureVoiceContainer.setVisibility(View.VISIBLE);

                visualizerView.clear();
                mTime.setBase(SystemClock.elapsedRealtime());
                try {
                    if (player != null) {
                        player.stop();
                    }
                    File file = new File(voiceFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts to the UI thread because views may only be changed there; the same progress value
     * moves the seekbar and is formatted into the current-time label.
     */
    @Override
    public void onProgress(final int progress, final int totalDuration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seekbarVoice != null) {
                    String updateTime = "<<onProgressUpdate>> : " + progress;
                    seekbarVoice.setProgress(progress);
                }
                if (tvCurrentDuration != null) {
                    tvCurrentDuration.setText(formatDuration(progress));
                }
            }
        });
    }

    /**
     * Playback finished: puts the seekbar, time label, icon and tag back to the stopped state, so
     * the next tap plays again.
     */
    @Override
    public void onCompletion() {
        /* <<<<<<<<<<<<<<   for updating seekbar through listener >>>>>>>>>>>>>>>>*/
        if (seekbarVoice != null) {
            seekbarVoice.setProgress(0);
        }
        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText("00:00");
        }
        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("0");
    }

    /**
     * Only the submit button is registered with this listener; the other buttons use their own
     * listeners.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnAddVoiceNote:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views, and binding must come
        // before initialization.
        setContentView(R.layout.activity_add_voice_messgae);

        ButterKnife.bind(this);

        initialization();
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder when the screen is destroyed; the player is stopped separately in
        // onStop.
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow simply closes the screen without a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the answer to the request made with code 200. When any of the three permissions is
     * denied and the system says a rationale should be shown for the microphone, a dialog asks
     * again after OK; otherwise a denial does nothing. When all three are granted, the recorder is
     * fetched again and pointed at the output path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200: {
                if (grantResults.length > 0) {
                    int recordPermission = grantResults[0];
                    // Indices 0 to 2 follow the order in which the permissions were requested:
                    // microphone, storage, camera.
                    int storagePermission = grantResults[1];
                    int cameraPermission = grantResults[2];

                    boolean granted = recordPermission == PackageManager.PERMISSION_GRANTED;
                    boolean StorageGranted = storagePermission == PackageManager.PERMISSION_GRANTED;
                    boolean cameraGranted = cameraPermission == PackageManager.PERMISSION_GRANTED;

                    if (!granted || !StorageGranted || !cameraGranted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                                showPermissionDialog("You need to allow access to both the permissions to record audio.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 200);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        recorder = AudioRecorder.getInstance();
                        recorder.setOutputPath(voiceFilePath);
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Every time the screen leaves the foreground, playback stops and its controls reset. The
        // whole sequence is inside one try, so an exception partway through skips the steps after
        // it.
        super.onStop();
        try {
            if (player != null) {
                player.stop();
            }
            if (seekbarVoice != null) {
                seekbarVoice.setProgress(0);
            }
            if (tvCurrentDuration != null) {
                tvCurrentDuration.setText( "00:00");
            }

            // The recorder is released and then stopRecording is called on it, in that order,
            // whenever the screen stops.
            if (recorder != null) {
                recorder.release();
                recorder.stopRecording();
            }
            ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
            ivVoicePlay.setTag("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
