/*
 * Records the last video id, playback second and playing state the player reported, then replays
 * them into a player through resumePlayback. A resume only acts after onPlayerTypeChange has
 * reported the HTML5 player, and resumePlayback clears that type afterwards, so each resume needs
 * a fresh type report.
 */
package com.lorriro.androidyoutubeplayer.player.utils;

import android.annotation.SuppressLint;

import com.lorriro.androidyoutubeplayer.player.PlayerState;
import com.lorriro.androidyoutubeplayer.player.PlayerType;
import com.lorriro.androidyoutubeplayer.player.YouTubePlayer;
import com.lorriro.androidyoutubeplayer.player.listeners.AbstractPlayerListener;

/**
 * Listener that can be used to resume playback.
 */
public class ResumePlaybackListener extends AbstractPlayerListener {

    private String videoId;
    private float startSeconds;
    private boolean isPlaying = false;
    private PlayerType playerType = null;

    @Override
    public void onPlayerTypeChange(PlayerType playerType) {
        if (playerType == PlayerType.HTML_5_PLAYER) {
            this.playerType = playerType;
        }
    }

    public void resumePlayback(YouTubePlayer youTubePlayer) {
        // Example: last state PLAYING at second 42.5 gives loadVideo(id, 42.5); PAUSED, ENDED or
        // no state report at all leaves isPlaying false and gives cueVideo at that second.
        if (isPlaying && playerType == PlayerType.HTML_5_PLAYER) {
            youTubePlayer.loadVideo(videoId, startSeconds);
        } else if (!isPlaying && playerType == PlayerType.HTML_5_PLAYER) {
            youTubePlayer.cueVideo(videoId, startSeconds);
        }
        playerType = null;
    }

    @Override
    public void onVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onCurrentSecond(float second) {
        startSeconds = second;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onStateChange(PlayerState state) {
        // States other than ENDED, PAUSED and PLAYING leave isPlaying as it was.
        switch (state) {
            case ENDED:
            case PAUSED:
                isPlaying = false;
                break;
            case PLAYING:
                isPlaying = true;
                break;
        }
    }
}
