/*
 * Plays one audio file (an announcement's voice note) with play and pause buttons, a seek bar and
 * the running and total time. A tap on play starts or resumes it and shows the pause button; a
 * tap on pause pauses it and shows the play button again; the extra click listeners run after
 * that. Its members come in the two spellings its callers use (initPlayer and setSource, ...).
 */
package com.lorriro.announcement.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class AudioPlayer {

    /**
     * This is null until initPlayer succeeds and again after reset. Every method checks for null,
     * so calls without a player do nothing to playback.
     */
    private MediaPlayer mediaPlayer;
    private ImageView playView;
    private ImageView pauseView;
    private SeekBar seekBar;
    private TextView runTimeView;
    private TextView totalTimeView;
    private View.OnClickListener playClickListener;
    private View.OnClickListener pauseClickListener;
    private MediaPlayer.OnCompletionListener completionListener;
    /**
     * Bound to the main looper, so progress ticks run on the UI thread and can touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ticks every 500 ms while playing and stops rescheduling itself once the player is no longer
     * playing, so completion needs no explicit stop.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                showPosition();
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Releases any previous player first. MediaPlayer.create returns null on failure, which leaves
     * the player null and makes the other methods no-ops. The total time is shown here only if its
     * view is already set; otherwise setTotalTimeView shows it later, so views may be set before
     * or after the source.
     */
    public void initPlayer(Activity activity, Uri uri) {
        reset();
        mediaPlayer = MediaPlayer.create(activity, uri);
        if (mediaPlayer == null) {
            return;
        }
        // At the end of the track the play button is shown and the seek bar rewinds to 0 before
        // the caller's listener runs. The run-time text is left at its last value.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showPlay(true);
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
        if (totalTimeView != null) {
            totalTimeView.setText(format(mediaPlayer.getDuration()));
        }
    }

    public void setSource(Activity activity, Uri uri) {
        initPlayer(activity, uri);
    }

    /**
     * Removes any pending tick before releasing the player. Button visibility is left unchanged.
     */
    public void reset() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        showPlay(false);
        handler.post(progress);
    }

    /**
     * Always stops ticking and shows the play button, even when nothing was playing or there is no
     * player.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progress);
        showPlay(true);
    }

    public void setPlayView(ImageView playView) {
        this.playView = playView;
        // play() runs before the extra listener, so that listener sees the player already started.
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
                if (playClickListener != null) {
                    playClickListener.onClick(v);
                }
            }
        });
        // Syncs visibility to the current state: play is shown when there is no player or it is
        // not playing.
        showPlay(mediaPlayer == null || !mediaPlayer.isPlaying());
    }

    public void setPlayButton(ImageView playView) {
        setPlayView(playView);
    }

    public void setPauseView(ImageView pauseView) {
        this.pauseView = pauseView;
        pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
                if (pauseClickListener != null) {
                    pauseClickListener.onClick(v);
                }
            }
        });
        showPlay(mediaPlayer == null || !mediaPlayer.isPlaying());
    }

    public void setPauseButton(ImageView pauseView) {
        setPauseView(pauseView);
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        if (mediaPlayer != null) {
            // The max is the duration in milliseconds, so progress maps straight to a seek
            // position. If no player exists yet, showPosition sets the max on a later tick.
            seekBar.setMax(mediaPlayer.getDuration());
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                // The fromUser check skips the setProgress calls made by showPosition and
                // completion, which would otherwise seek on every tick.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                    showPosition();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setRunTimeView(TextView runTimeView) {
        this.runTimeView = runTimeView;
        showPosition();
    }

    public void setTotalTimeView(TextView totalTimeView) {
        this.totalTimeView = totalTimeView;
        if (mediaPlayer != null) {
            totalTimeView.setText(format(mediaPlayer.getDuration()));
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setPlayClickListener(View.OnClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    public void setOnPlayClickListener(View.OnClickListener playClickListener) {
        setPlayClickListener(playClickListener);
    }

    public void setPauseClickListener(View.OnClickListener pauseClickListener) {
        this.pauseClickListener = pauseClickListener;
    }

    public void setOnPauseClickListener(View.OnClickListener pauseClickListener) {
        setPauseClickListener(pauseClickListener);
    }

    private void showPlay(boolean canPlay) {
        if (playView != null) {
            playView.setVisibility(canPlay ? View.VISIBLE : View.GONE);
        }
        if (pauseView != null) {
            pauseView.setVisibility(canPlay ? View.GONE : View.VISIBLE);
        }
    }

    private void showPosition() {
        if (mediaPlayer == null) {
            return;
        }
        if (seekBar != null) {
            // The max is reset on each update, so a seek bar attached before the source gets the
            // right range.
            seekBar.setMax(mediaPlayer.getDuration());
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
        if (runTimeView != null) {
            runTimeView.setText(format(mediaPlayer.getCurrentPosition()));
        }
    }

    private static String format(int millis) {
        // Negative times clamp to 00:00, and minutes do not wrap at hours. Examples: 125,400 ms
        // gives 125 s, shown as "02:05"; 3,725 s gives "62:05". Locale.US keeps the digits ASCII.
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
