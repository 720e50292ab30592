/*
 * Runs against a UserProfileActivity. It calls PrefsHelper.putBoolean with the chat tooltip key and false, then calls
 * PrefsHelper.save. It then shows one chat prompt anchored at imgStudentChatButton, chosen by the extras in the
 * activity's intent.
 */
package com.lorriro.userDirectoryModule.activity;

import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

class ChatTooltipRunnable implements Runnable {
    final UserProfileActivity activity;

    ChatTooltipRunnable(UserProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        PrefsHelper.putBoolean("chat_module_tooltips", false);
        PrefsHelper.save();
        // The name-and-id pair is tested first, then "STUDENT MODEL" (with a space), then the QR
        // pair. If none is present, no prompt appears.
        if (activity.getIntent().hasExtra("STUDENT_NAME") && activity.getIntent().hasExtra("STUDENT_ID")) {
            activity.showChatPrompt(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT MODEL")) {
            activity.showSearchChatPrompt(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT_ID_FROM_QR") && activity.getIntent().hasExtra("STUDENT_NAME_FROM_QR")) {
            activity.showQrChatPrompt(R.id.imgStudentChatButton);
        }
    }
}
