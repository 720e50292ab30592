/*
 * Declares the ten callbacks through which player events arrive: readiness and API changes, the
 * current video id, duration, playback second and loaded fraction, and changes of state, quality,
 * rate and player type. AbstractPlayerListener gives all of them empty defaults.
 */
package com.lorriro.androidyoutubeplayer.player.listeners;

import com.lorriro.androidyoutubeplayer.player.PlaybackQuality;
import com.lorriro.androidyoutubeplayer.player.PlaybackRate;
import com.lorriro.androidyoutubeplayer.player.PlayerState;
import com.lorriro.androidyoutubeplayer.player.PlayerType;

/**
 * Listener that can be used to react to events occurring while playing a video.
 */
public interface YouTubePlayerListener {

    void onVideoDuration(float quality);

    void onPlaybackQualityChange(PlaybackQuality playbackQuality);

    void onPlayerTypeChange(PlayerType playerType);

    void onVideoId(String videoId);

    void onReady();

    void onLoadedFraction(float loadedFraction);

    void onCurrentSecond(float second);

    void onStateChange(PlayerState state);

    void onApiChange();

    void onPlaybackRateChange(PlaybackRate playbackRate);
}
