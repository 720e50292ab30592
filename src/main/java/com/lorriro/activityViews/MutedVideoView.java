/*
 * Wraps every prepared listener in one that first sets the player's volume to zero, so the
 * caller's listener always runs on a silent player. Muting happens only once setOnPreparedListener
 * is called. A null listener still installs the muting wrapper.
 */
package com.lorriro.activityViews;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The splash screen's background video: a VideoView that plays without sound.
 */
public class MutedVideoView extends VideoView {

    public MutedVideoView(Context context) {
        super(context);
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            mp.setVolume(0f, 0f);
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
    }

    /**
     * Stops playback through VideoView.stopPlayback, which also releases the view's media player.
     */
    public void releasePlayer() {
        stopPlayback();
    }
}
