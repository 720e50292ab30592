/*
 * Receives playback start with a duration, periodic position plus index, and completion.
 */
package com.lorriro.voiceMessage.player.listener;

public interface PlayerListener {
    void onNowPlaying(String nowPlayingText, int duration);

    void onProgress(int currentPosition, int index);

    void onCompletion();
}
