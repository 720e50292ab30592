/*
 * Swaps the dashboard's audio area between a download prompt and a player when an audio download
 * ends, working directly on the owning fragment's fields. On success the downloaded Uri goes to
 * the fragment's player setup; on failure the prompt returns and a short toast is shown.
 */
package com.lorriro.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AudioDownloadCallback implements StandardDashboardFragment.DownloadCallback {

    final StandardDashboardFragment dashboardFragment;

    AudioDownloadCallback(StandardDashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public void onDownloadSuccess(Uri uri) {

        // The download prompt is hidden before the player container is shown, so only one of the
        // two is ever visible.
        dashboardFragment.downloadAudioContainer.setVisibility(View.GONE);
        dashboardFragment.linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);


        dashboardFragment.setupAudioPlayer(
                dashboardFragment.audioPlayer,
                dashboardFragment.activity,
                uri,
                dashboardFragment.imgActionPlay,
                dashboardFragment.imgActionPause,
                dashboardFragment.seekBarMedia,
                dashboardFragment.txtRunTime,
                dashboardFragment.txtAudioInstruction);
    }

    @Override
    public void onDownloadFailure() {
        // Brings back the download prompt and hides the player container so the user can try the
        // download again.
        dashboardFragment.downloadAudioContainer.setVisibility(View.VISIBLE);
        dashboardFragment.linearAnnouncementAudioContainer.setVisibility(View.GONE);
        Toast.makeText(dashboardFragment.context, "Fail", Toast.LENGTH_SHORT).show();
    }
}
