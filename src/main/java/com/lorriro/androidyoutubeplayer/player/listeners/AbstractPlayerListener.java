/*
 * Gives every YouTubePlayerListener callback an empty body, so a subclass overrides only the
 * events it needs and inherits no-ops for the rest. ResumePlaybackListener, for one, extends it
 * and overrides four of the ten callbacks.
 */
package com.lorriro.androidyoutubeplayer.player.listeners;

import com.lorriro.androidyoutubeplayer.player.PlaybackQuality;
import com.lorriro.androidyoutubeplayer.player.PlaybackRate;
import com.lorriro.androidyoutubeplayer.player.PlayerState;
import com.lorriro.androidyoutubeplayer.player.PlayerType;

/**
 * Simple class implementation of YouTubePlayerListener.
 * Overriding this class prevents you from implementing unused listeners.
 */
public abstract class AbstractPlayerListener implements YouTubePlayerListener {

    /**
     * The class is abstract though it declares no abstract method, so it can only be used through
     * a subclass, even an empty anonymous one.
     */
    @Override
    public void onVideoDuration(float duration) {}

    @Override
    public void onPlaybackQualityChange(PlaybackQuality playbackQuality) {}

    @Override
    public void onPlayerTypeChange(PlayerType playerType) {}

    @Override
    public void onVideoId(String videoId) {}

    @Override
    public void onReady() {}

    @Override
    public void onLoadedFraction(float loadedFraction) {}

    @Override
    public void onCurrentSecond(float second) {}

    @Override
    public void onStateChange(PlayerState state) {}

    @Override
    public void onApiChange() {}

    @Override
    public void onPlaybackRateChange(PlaybackRate playbackRate) {}

}
