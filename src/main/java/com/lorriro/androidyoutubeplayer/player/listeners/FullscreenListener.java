package com.lorriro.androidyoutubeplayer.player.listeners;

/**
 * Listener that can be used to listen to fullscreen changes of the player.
 */
public interface FullscreenListener {

    /**
     * FullscreenHelper calls these only on a real state change, after resizing the view.
     */
    void onExitFullscreen();

    void onEnterFullscreen();
}
