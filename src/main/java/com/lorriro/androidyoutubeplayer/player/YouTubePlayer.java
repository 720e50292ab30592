// Stand-in for the YouTube player (YouTube is a host that cannot be reached here): written from its callers; playback is a plain stand-in that lets the screens run (load, cue, pause, full screen, state callbacks).
package com.lorriro.androidyoutubeplayer.player;

import com.lorriro.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    /** Loads the video and plays it from startSeconds. */
    void loadVideo(String videoId, float startSeconds);

    /** Loads the video and plays it from startSeconds. */
    void playVideo(String videoId, float startSeconds);

    /** Loads the video's thumbnail and waits at startSeconds without playing. */
    void cueVideo(String videoId, float startSeconds);

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
