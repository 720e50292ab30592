/*
 * Reports file download events for one chat row to the chat adapter. Progress values go into the
 * adapter's downloadProgress map, keyed by file id. A failed or completed download removes that id
 * from the map and asks the adapter to redraw the row whose position was fixed at construction.
 */
package com.lorriro.communicationModule.adapters;

import com.lorriro.socket.fileUtils.DownloadNotifier;

import java.io.File;

class ChatFileProgressListener implements DownloadNotifier.DownloadListener {

    final int position;
    final CustomChatMessagesDisplayAdapter chatAdapter;

    ChatFileProgressListener(CustomChatMessagesDisplayAdapter chatAdapter, int position) {
        this.chatAdapter = chatAdapter;
        this.position = position;
    }

    @Override
    public void onProgress(String fileId, int progress) {
        String tag = chatAdapter.tag;
        String message = " <<<File>>> " + progress + " : " + fileId;
        chatAdapter.downloadProgress.remove(fileId);
        chatAdapter.downloadProgress.put(fileId, progress);
    }

    @Override
    public void onError(Exception exception, String fileId) {
        // An error is handled the same way as a success: the entry is dropped and the row redrawn,
        // so no progress value is left for that id.
        chatAdapter.downloadProgress.remove(fileId);
        chatAdapter.notifyItemChanged(position);
    }

    @Override
    public void onSuccess(File localFilePath, String fileId) {
        //Refresh the screen to update the UI.
        chatAdapter.downloadProgress.remove(fileId);
        chatAdapter.notifyItemChanged(position);
    }
}
