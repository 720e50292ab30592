/*
 * Receives the result of the adapter's open-or-download request for a row's audio and switches
 * that row between its download area and its player area. It reads the holder, position and
 * adapter from the click listener that created it.
 */
package com.lorriro.announcement.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;


class PlayFileReadyCallback implements AdapterAnnouncementList.OnFileReadyListener {
    final PlayClickListener clickListener;

    PlayFileReadyCallback(PlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure() {
        this.clickListener.holder.downloadAudioContainer.setVisibility(View.VISIBLE);
        this.clickListener.holder.playerLayoutContainer.setVisibility(View.GONE);
        Toast.makeText(this.clickListener.list.activity, "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReady(Uri uriPath) {
        this.clickListener.holder.downloadAudioContainer.setVisibility(View.GONE);
        this.clickListener.holder.playerLayoutContainer.setVisibility(View.VISIBLE);
        // The player is looked up in audioPlayers by the announcement_id of the item at the
        // captured position. It is then set up with the file uri and the row's play, pause,
        // seekbar, time and instruction views.
        this.clickListener.list.setupAudioPlayer(this.clickListener.list.audioPlayers.get(this.clickListener.list.items.get(this.clickListener.position).getAnnouncement_id()), this.clickListener.list.activity, uriPath, this.clickListener.holder.imgActionPlay, this.clickListener.holder.imgActionPause, this.clickListener.holder.mediaSeekbar, this.clickListener.holder.txtRunTime, this.clickListener.holder.txtTotalTime, this.clickListener.holder.txtAudioInstruction, this.clickListener.position);
    }
}
