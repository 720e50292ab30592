// Stand-in for the YouTube player (YouTube is a host that cannot be reached here): written from its callers; playback is a plain stand-in that lets the screens run (load, cue, pause, full screen, state callbacks).
package com.lorriro.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorriro.androidyoutubeplayer.player.listeners.FullscreenListener;
import com.lorriro.androidyoutubeplayer.player.listeners.PlayerInitListener;
import com.lorriro.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.lorriro.androidyoutubeplayer.player.utils.FullscreenHelper;
import com.lorriro.androidyoutubeplayer.ui.PlayerUIController;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The player's view. Instead of YouTube's web player it shows the video id and the player's
 * state; the player reports ready, video id, player type and state changes to its listeners as
 * the real one does.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final FullscreenHelper fullscreenHelper = new FullscreenHelper();
    private final PlayerUIController playerUIController;
    private final TextView screen;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.END);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playerUIController = new PlayerUIController(controls);
    }

    /** Hands the player to initListener; with handleNetworkEvents the player waits for a network (always there here). */
    public void initialize(PlayerInitListener initListener, boolean handleNetworkEvents) {
        initListener.onYouTubePlayerInit(player);
        // ready once the (stand-in) web player has loaded, whether or not the view is on screen yet
        new Handler(Looper.getMainLooper()).post(player::ready);
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    public YouTubePlayer getPlayer() {
        return player;
    }

    public boolean addFullScreenListener(FullscreenListener fullscreenListener) {
        return fullscreenHelper.addListener(fullscreenListener);
    }

    public void enterFullScreen() {
        fullscreenHelper.enterFullscreen(this);
    }

    public void exitFullScreen() {
        fullscreenHelper.exitFullscreen(this);
    }

    public boolean isFullScreen() {
        return fullscreenHelper.isFullscreen();
    }

    public void toggleFullScreen() {
        fullscreenHelper.toggleFullscreen(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        player.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        player.listeners.clear();
    }

    /** The player: keeps the video id and state and tells the listeners each change. */
    private final class Player implements YouTubePlayer {
        final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
        String videoId;
        float second;
        PlayerState state = PlayerState.UNSTARTED;

        void ready() {
            for (YouTubePlayerListener listener : listeners.toArray(new YouTubePlayerListener[0])) {
                listener.onPlayerTypeChange(PlayerType.HTML_5_PLAYER);
                listener.onReady();
            }
        }

        private void video(String videoId, float startSeconds, PlayerState newState) {
            this.videoId = videoId;
            this.second = startSeconds;
            for (YouTubePlayerListener listener : listeners.toArray(new YouTubePlayerListener[0])) {
                listener.onVideoId(videoId);
                listener.onCurrentSecond(startSeconds);
            }
            state(newState);
        }

        private void state(PlayerState newState) {
            state = newState;
            screen.setText(videoId + "\n" + newState.name());
            for (YouTubePlayerListener listener : listeners.toArray(new YouTubePlayerListener[0])) {
                listener.onStateChange(newState);
            }
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            video(videoId, startSeconds, PlayerState.PLAYING);
        }

        @Override
        public void playVideo(String videoId, float startSeconds) {
            loadVideo(videoId, startSeconds);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            video(videoId, startSeconds, PlayerState.VIDEO_CUED);
        }

        @Override
        public void pause() {
            if (state == PlayerState.PLAYING) {
                state(PlayerState.PAUSED);
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    }
}
