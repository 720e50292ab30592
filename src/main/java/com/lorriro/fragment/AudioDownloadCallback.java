package com.lorriro.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AudioDownloadCallback implements StandardDashboardFragment.DownloadCallback {

    final StandardDashboardFragment.DashboardAudioController parent;

    AudioDownloadCallback(StandardDashboardFragment.DashboardAudioController parent) {
        this.parent = parent;
    }

    @Override
    public void onDownloadSuccess(Uri uri) {

        parent.dashboardFragment.downloadAudioContainer.setVisibility(View.GONE);
        parent.dashboardFragment.linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);


        parent.dashboardFragment.setupAudioPlayer(
                parent.dashboardFragment.audioPlayer,
                parent.dashboardFragment.activity,
                uri,
                parent.dashboardFragment.imgActionPlay,
                parent.dashboardFragment.imgActionPause,
                parent.dashboardFragment.seekBarMedia,
                parent.dashboardFragment.txtRunTime,
                parent.dashboardFragment.txtAudioInstruction);
    }

    @Override
    public void onDownloadFailure() {
        parent.dashboardFragment.downloadAudioContainer.setVisibility(View.VISIBLE);
        parent.dashboardFragment.linearAnnouncementAudioContainer.setVisibility(View.GONE);
        Toast.makeText(parent.dashboardFragment.context, "Fail", Toast.LENGTH_SHORT).show();
    }
}
