package com.lorriro.voiceMessage.activity;

import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.socket.fileUtils.DownloadNotifier;

import java.io.File;

/**
 * Ends the download of the chosen recording on the send screen: when it ends, with or without
 * error, the screen sets up its player again, which checks the disk and shows play once the file
 * is there.
 */
public class DownloadCallback implements DownloadNotifier.DownloadListener {

    private final SendVoiceMessageActivity activity;
    private final VoiceMessageListModel.DataBean voiceData;

    public DownloadCallback(SendVoiceMessageActivity activity, VoiceMessageListModel.DataBean voiceData) {
        this.activity = activity;
        this.voiceData = voiceData;
    }

    @Override
    public void onSuccess(File file, String filePath) {
        if (!activity.isFinishing()) {
            activity.setupVoicePlayer(voiceData);
        }
    }

    @Override
    public void onError(Exception e, String filePath) {
        e.printStackTrace();
        if (!activity.isFinishing()) {
            activity.setupVoicePlayer(voiceData);
        }
    }

    @Override
    public void onProgress(String filePath, int downloaded) {
    }
}
