/*
 * Declares two callbacks that each take an int position: a requested seek and a reported position
 * change.
 */
package com.lorriro.voiceMessage.adapter.callback;

public interface PositionCallback {
    void onSeekRequested(int position);

    void onPositionChanged(int position);
}
