/*
 * Plays one YouTube video named by the "videoId" extra, or shows a toast and finishes when the
 * extra is missing. initPlayer ties the player view to the activity lifecycle, adds a
 * picture-in-picture button and initializes the player. The init callback attaches a listener that
 * loads the video when ready, and a fullscreen listener that switches orientation, calls
 * FullScreenHelper and shows or hides a pause action. Back presses and picture-in-picture changes
 * move the player out of or into fullscreen.
 */
package com.lorriro.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.lorriro.androidyoutubeplayer.player.YouTubePlayer;
import com.lorriro.androidyoutubeplayer.player.YouTubePlayerView;
import com.lorriro.androidyoutubeplayer.player.listeners.FullscreenListener;
import com.myclasscampus.lorriro.R;

public class YoutubeViewPlayerActivity extends BaseActivity {

    private YouTubePlayerView playerView;

    private FullScreenHelper fullscreenHelper = new FullScreenHelper(this);
    /**
     * Package-private so YoutubeFullscreenListener can read it in onReady; set in onCreate before
     * the player is initialized.
     */
    String videoId = "";
    private ImageView backButton;

    private void addPauseButton(final YouTubePlayer youTubePlayer) {
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        playerView.getPlayerUIController().setCustomAction(backIcon, view -> {
            if (youTubePlayer != null)
                youTubePlayer.pause();
        });
    }

    private void setFullscreenListener(final YouTubePlayer youTubePlayer) {
        playerView.addFullScreenListener(new FullscreenListener() {
            @Override
            public void onExitFullscreen() {
                // Leaving fullscreen returns to portrait and hides the pause action that was added
                // on entry.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullscreenHelper.exitFullScreen();
                hideCustomActions();
            }

            @Override
            public void onEnterFullscreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullscreenHelper.enterFullScreen();

                addPauseButton(youTubePlayer);
            }
        });
    }

    private void addPictureInPictureButton(YouTubePlayerView youTubePlayerView) {
        ImageView pictureInPictureImageView = new ImageView(this);
        pictureInPictureImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_picture_in_picture_24dp));

        // The button is shown only from API level N, the first level that offers
        // enterPictureInPictureMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pictureInPictureImageView.setVisibility(View.VISIBLE);
        } else {
            pictureInPictureImageView.setVisibility(View.INVISIBLE);
        }

        pictureInPictureImageView.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Even on N or later, a click does nothing on devices that lack the
                // picture-in-picture feature.
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    enterPictureInPictureMode();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Can't enter picture in picture mode");
                builder.setMessage("In order to enter picture in picture mode you need a SDK version >= N.");
                builder.show();
            }
        });

        youTubePlayerView.getPlayerUIController().addView(pictureInPictureImageView);
    }

    private void initPlayer() {

        // Registered as an observer so the view follows the activity's lifecycle events.
        getLifecycle().addObserver(playerView);

        addPictureInPictureButton(playerView);

        // Listeners are attached only once the view hands back a player, since both need that
        // player.
        playerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new YoutubeFullscreenListener(YoutubeViewPlayerActivity.this, youTubePlayer));
            setFullscreenListener(youTubePlayer);
        }, true);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    final void loadVideo(YouTubePlayer youTubePlayer, String videoId) {
        // When resumed, the video plays from 0 seconds; otherwise it is only cued at 0 and waits
        // for the user.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.playVideo(videoId, 0f);
        } else {
            youTubePlayer.cueVideo(videoId, 0f);
        }
    }

    private void hideCustomActions() {
        playerView.getPlayerUIController().showCustomAction(false);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen; otherwise it goes to the default back
        // handling.
        if (playerView.isFullScreen()) playerView.exitFullScreen();
        else super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the player's menu on each configuration change that reaches the activity.
        playerView.getPlayerUIController().getMenu().dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube_player);

        // Every view lookup and all player setup depend on this extra; without it the activity
        // finishes before any of them run.
        if (getIntent().getStringExtra("videoId")!= null) {


            videoId = getIntent().getStringExtra("videoId");

            playerView = findViewById(R.id.youtube_player_view);
            backButton = findViewById(R.id.imgBack);

            initPlayer();
        }else{
            Toast.makeText(mContext, R.string.msg_something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // In picture-in-picture the player fills the small window with its controls hidden;
        // leaving restores both.
        if (isInPictureInPictureMode) {
            playerView.enterFullScreen();
            playerView.getPlayerUIController().showUI(false);
        } else {
            playerView.exitFullScreen();
            playerView.getPlayerUIController().showUI(true);
        }
    }
}
