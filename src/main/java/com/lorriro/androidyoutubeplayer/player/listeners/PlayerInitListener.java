package com.lorriro.androidyoutubeplayer.player.listeners;

import com.lorriro.androidyoutubeplayer.player.YouTubePlayer;

/**
 * Listener that can be used to get the {@link YouTubePlayer} instance.
 */
public interface PlayerInitListener {

    /**
     * Hands over the player so callers can issue commands such as loadVideo or cueVideo.
     */
    void onYouTubePlayerInit(YouTubePlayer youTubePlayer);

}
