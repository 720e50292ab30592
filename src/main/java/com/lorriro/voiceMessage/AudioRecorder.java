/*
 * Wraps one MediaRecorder per instance in a one-way state machine, run in this order:
 * setOutputPath, prepare, startRecording, stopRecording, release. Each step checks the state the
 * one before left, and any call out of order or any thrown failure sets ERROR. Nothing moves the
 * state out of ERROR or STOPPED, so recording again needs a new instance. getMaxAmplitude reads a
 * level only while recording.
 */
package com.lorriro.voiceMessage;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

/**
 * Records the microphone into a file, and tells its state: INITIALIZING until prepared, READY,
 * RECORDING, STOPPED, or ERROR after a failed step.
 */
public class AudioRecorder {

    private static final String TAG = AudioRecorder.class.getSimpleName();

    public enum RecorderState {INITIALIZING, READY, RECORDING, ERROR, STOPPED}

    private MediaRecorder mediaRecorder;
    private String outputPath;
    private RecorderState state;

    private AudioRecorder() {
        mediaRecorder = new MediaRecorder();
        state = RecorderState.INITIALIZING;
    }

    /** A new recorder, in the INITIALIZING state. */
    public static AudioRecorder getInstance() {
        return new AudioRecorder();
    }

    public RecorderState getState() {
        return state;
    }

    /**
     * Must come before prepare, because a null path makes prepare fail straight into ERROR.
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void prepare() {
        if (state != RecorderState.INITIALIZING || outputPath == null) {
            state = RecorderState.ERROR;
            return;
        }
        try {
            // MediaRecorder needs the source, then the format, then the encoder and the output
            // file, then prepare; any other order throws IllegalStateException, which is caught
            // below as a RuntimeException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.prepare();
            state = RecorderState.READY;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepare", e);
            state = RecorderState.ERROR;
        }
    }

    public void startRecording() {
        if (state != RecorderState.READY) {
            state = RecorderState.ERROR;
            return;
        }
        try {
            mediaRecorder.start();
            state = RecorderState.RECORDING;
        } catch (RuntimeException e) {
            Log.e(TAG, "start", e);
            state = RecorderState.ERROR;
        }
    }

    public int getMaxAmplitude() {
        if (state != RecorderState.RECORDING) {
            return 0;
        }
        try {
            // Returns 0 here, on failure, and when not recording, so a 0 does not tell silence
            // apart from an error.
            return mediaRecorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void stopRecording() {
        if (state != RecorderState.RECORDING || mediaRecorder == null) {
            state = RecorderState.ERROR;
            return;
        }
        try {
            mediaRecorder.stop();
            state = RecorderState.STOPPED;
        } catch (RuntimeException e) {
            Log.e(TAG, "stop", e);
            state = RecorderState.ERROR;
        }
    }

    public void release() {
        // Stopping first finalizes the output file before the recorder is freed.
        if (state == RecorderState.RECORDING) {
            stopRecording();
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Nulling the recorder makes a second release a no-op, and stopRecording then fails
            // into ERROR instead of touching a freed recorder.
            mediaRecorder = null;
        }
    }
}
