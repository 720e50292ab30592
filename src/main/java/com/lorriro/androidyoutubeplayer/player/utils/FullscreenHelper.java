/*
 * Switches a view between fullscreen and normal size by rewriting its layout params, and tells
 * each registered FullscreenListener after every real switch. The boolean flag is the only state,
 * and enter and exit both check it first, so a repeated call in the same direction changes nothing
 * and fires no callbacks.
 */
package com.lorriro.androidyoutubeplayer.player.utils;

import android.view.View;
import android.view.ViewGroup;

import com.lorriro.androidyoutubeplayer.player.listeners.FullscreenListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class for fullscreen functionality of a player view.
 */
public class FullscreenHelper {

    /**
     * A set, so adding the same listener twice keeps one entry, notifies it once and makes
     * addListener return false; notification order follows HashSet, not registration order.
     */
    private final Set<FullscreenListener> fullscreenListeners = new HashSet<>();
    private boolean listeners = false;

    public boolean addListener(FullscreenListener fullscreenListener) {
        return fullscreenListeners.add(fullscreenListener);
    }

    public void enterFullscreen(View view) {
        if (listeners) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        listeners = true;
        for (FullscreenListener fullscreenListener : fullscreenListeners)
            fullscreenListener.onEnterFullscreen();
    }

    public void exitFullscreen(View view) {
        if (!listeners) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Exiting does not restore the view's earlier params; it always sets full width with
        // wrap-content height, whatever size the view had before entering.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        listeners = false;
        for (FullscreenListener fullscreenListener : fullscreenListeners)
            fullscreenListener.onExitFullscreen();
    }

    public boolean isFullscreen() {
        return listeners;
    }

    public void toggleFullscreen(View view) {
        if (listeners) {
            exitFullscreen(view);
        } else {
            enterFullscreen(view);
        }
    }
}
