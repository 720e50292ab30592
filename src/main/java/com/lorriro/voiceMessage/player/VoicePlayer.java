/*
 * Plays one local audio file at a time through a single MediaPlayer held in a static field, so
 * every VoicePlayer shares and reconfigures the same player. Callers set a listener, call
 * initPlayer with a file path and an item index, then call play; loadDuration can instead read a
 * file's length without playing it. While audio plays, a runnable posted on handler reports the
 * current position and index to the listener every 100 ms. Completion, errors, failed starts and
 * stop all reset the player to idle so it can accept the next data source.
 */
package com.lorriro.voiceMessage.player;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.lorriro.voiceMessage.player.listener.PlayerListener;

import java.io.File;

public class VoicePlayer {

    private final String tag = VoicePlayer.class.getSimpleName();
    /**
     * Static and shared across instances; initPlayer creates it lazily, and loadDuration and
     * progressRunnable use it without a null check, so initPlayer must run first.
     */
    public static MediaPlayer mediaPlayer;
    Activity activity;
    public String path = null;
    /**
     * play starts playback only while this is false.
     */
    public boolean paused = false;
    /**
     * Last length read by loadDuration in milliseconds; if a later load fails, the previous value
     * is returned unchanged.
     */
    public int duration = 0;
    /**
     * Item index given to initPlayer and echoed in every onProgress call so the listener can tell
     * which item is playing; -1 until initPlayer runs.
     */
    public int index = -1;
    PlayerListener listener;


    public VoicePlayer(Activity mContext){
        activity = mContext;
    }

    /**
     * Builds the string from whole seconds, minutes and hours, for example 3725000 ms gives 1 h, 2
     * min, 5 s and so "01:02:05", while 65000 ms has no hours and gives "01:05".
     */
    public static String formatTime(long millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        // Hours wrap at 24, so a length of 25 hours prints as "01:…".
        long hours = (millis / (1000 * 60 * 60)) % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Needs initPlayer first, so that mediaPlayer and path are set; it prepares the file
     * synchronously, reads its length, then stops and resets so the player is idle again for play.
     * If called while audio is playing, setDataSource throws, the catch skips the reset because
     * the player is busy, and the old duration is returned.
     */
    public int loadDuration() {
         /*  this method useful for get duration when audio loading time.*/
        try {

            mediaPlayer.setDataSource(new File(path).getAbsolutePath());
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.stop();
            // reset puts the player back to idle, which the next setDataSource in play requires.
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }
        }
        return duration;
    }


    /**
     * Records the path and index that play and the progress loop use, and reinstalls both
     * listeners on the shared player each time it is called.
     */
    public void initPlayer(String path, int position) {
        this.path = path;
        this.index = position;

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The stream type has to be set before prepare for it to apply to the next file.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // On natural end the player is stopped and reset, the pending progress tick is removed so
        // no further onProgress arrives, and only then is onCompletion reported.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                handler.removeCallbacks(progressRunnable);
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        // Returning false tells MediaPlayer the error was not handled, so it also calls the
        // completion listener above.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            return false;
        });
    }

    /**
     * Bound to the looper of the thread that constructs the VoicePlayer; the progress ticks and
     * their listener calls run on that thread.
     */
    Handler handler = new Handler();

    public void play() {
        if (mediaPlayer != null) {
            // A call while audio is already playing, or while paused is true, does nothing.
            if (!paused && !mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.setDataSource(new File(path).getAbsolutePath());
                    // Synchronous prepare, so any failure to open the file surfaces in the catch
                    // below.
                    mediaPlayer.prepare();

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            handler.post(progressRunnable);
                            mediaPlayer.start();

                            if (listener != null) {
                                listener.onNowPlaying("Now Playing: ", mediaPlayer.getDuration());
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the progress loop is cancelled and the player reset so a later
                    // play can set a new data source.
                    handler.removeCallbacks(progressRunnable);
                    mediaPlayer.reset();
                    // The listener is told playback ended, so the row or button it claimed is
                    // released.
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            }
        }
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop reschedules itself only while audio is playing; once playback stops or the
            // player is reset, the next tick ends the loop.
            if (mediaPlayer.isPlaying()) {
                try {
                    int seekPosition = mediaPlayer.getCurrentPosition();
                    int totalTime = mediaPlayer.getDuration();

                    String elapsedTime = formatTime(seekPosition);
                    String seekMessage = "<<<VoicePlayer>>> SeekPosition : " + elapsedTime;

                    if (listener != null) {
                        // Position is in milliseconds from the start of the file, paired with the
                        // index from initPlayer.
                        listener.onProgress(seekPosition, index);
                    }
                    // 100 ms between ticks gives about ten progress updates per second.
                    handler.postDelayed(this, 100);
                } catch (Exception ignored) {

                }
            }
        }
    };

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * stop is only called while playing, but reset runs in every state so the player is idle
     * afterwards; the listener is not notified, and the progress loop ends on its next tick
     * because isPlaying is then false.
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }
}
