/*
 * Carries download events for one chat row back into the chat adapter. Each progress event stores
 * the latest percentage in the adapter's downloadProgress map under the file id. An error or a
 * success removes that entry and asks the adapter to redraw the row at the position given when the
 * callback was built.
 */
package com.lorriro.communicationModule.adapters;

import com.lorriro.socket.fileUtils.DownloadNotifier;

import java.io.File;

class ChatFileCallback implements DownloadNotifier.DownloadListener {

    final int position;
    final CustomChatMessagesDisplayAdapter chatAdapter;

    ChatFileCallback(CustomChatMessagesDisplayAdapter chatAdapter, int position) {
        this.chatAdapter = chatAdapter;
        this.position = position;
    }

    @Override
    public void onProgress(String fileId, int progress) {
        chatAdapter.downloadProgress.remove(fileId);
        chatAdapter.downloadProgress.put(fileId, progress);
    }

    @Override
    public void onError(Exception exception, String origin_msg_id_) {
        //Refresh the screen to update the UI.
        chatAdapter.downloadProgress.remove(origin_msg_id_);
        // Only the finishing events request a redraw; onProgress changes the map without notifying
        // the adapter.
        chatAdapter.notifyItemChanged(position);
    }

    @Override
    public void onSuccess(File localFilePath, String origin_msg_id_) {
        //Refresh the screen to update the UI.
        chatAdapter.downloadProgress.remove(origin_msg_id_);
        chatAdapter.notifyItemChanged(position);
    }
}
