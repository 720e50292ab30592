/*
 * Sets the file name as the title text and attaches a media controller anchored to the video view.
 * It then starts the file from its path; playback pauses when the screen leaves the foreground.
 */
package com.lorriro.activityViews;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import java.io.File;

/**
 * Plays a downloaded video file ("filePath", titled by "fileName") with the standard controls.
 */
public class MediaPlayerActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        ((TextView) findViewById(R.id.txtMediaFileName)).setText(getIntent().getStringExtra("fileName"));
        videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        String filePath = getIntent().getStringExtra("filePath");
        // With no path, nothing is loaded and the controller has nothing to play.
        if (filePath != null) {
            // The path is turned into a file URI, so it must be a local file path, not a web
            // address.
            videoView.setVideoURI(Uri.fromFile(new File(filePath)));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps the video from playing on behind another screen.
        videoView.pause();
    }
}
