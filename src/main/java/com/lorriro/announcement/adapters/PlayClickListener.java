/*
 * Handles a tap on a row's play control by asking the announcement list adapter to open or
 * download the audio file. The callback it passes keeps this listener, so the captured holder and
 * position are still available when the file is ready.
 */
package com.lorriro.announcement.adapters;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final AdapterAnnouncementList list;
    final String fileUrl;
    final String fileName;
    final AdapterAnnouncementList.AnnouncementViewHolder holder;
    final int position;

    PlayClickListener(AdapterAnnouncementList list, String fileUrl, String fileName, AdapterAnnouncementList.AnnouncementViewHolder holder, int position) {
        this.list = list;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.list.openOrDownloadFile(this.fileUrl, this.fileName, new PlayFileReadyCallback(this));
    }
}
