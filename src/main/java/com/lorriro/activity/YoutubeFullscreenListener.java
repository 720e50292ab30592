/*
 * Player listener that, once the player is ready, has the activity load its videoId into the
 * player this listener was created with.
 */
package com.lorriro.activity;

import com.lorriro.androidyoutubeplayer.player.YouTubePlayer;
import com.lorriro.androidyoutubeplayer.player.listeners.AbstractPlayerListener;

class YoutubeFullscreenListener extends AbstractPlayerListener {
    final YoutubeViewPlayerActivity activity;
    final YouTubePlayer player;

    YoutubeFullscreenListener(final YoutubeViewPlayerActivity activity, final YouTubePlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onReady() {
        // videoId is read when the player becomes ready, not at construction.
        activity.loadVideo(player, activity.videoId);
    }
}
