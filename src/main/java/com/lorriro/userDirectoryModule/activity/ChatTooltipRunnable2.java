/*
 * Runs against a UserProfileActivity. It calls PrefsHelper.putBoolean with "chat_module_tooltips" and false, then
 * PrefsHelper.save. It then anchors a single chat prompt at imgStudentChatButton, chosen by which extras
 * started the activity.
 */
package com.lorriro.userDirectoryModule.activity;

import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

class ChatTooltipRunnable2 implements Runnable {
    final UserProfileActivity activity;

    ChatTooltipRunnable2(UserProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        PrefsHelper.putBoolean("chat_module_tooltips", false);
        PrefsHelper.save();
        // Checked in order: name and id, then "STUDENT MODEL", then both QR extras. The first
        // match wins, and no match shows nothing.
        if (activity.getIntent().hasExtra("STUDENT_NAME") && activity.getIntent().hasExtra("STUDENT_ID")) {
            activity.showChatPrompt(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT MODEL")) {
            activity.showSearchChatPrompt(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT_ID_FROM_QR") && activity.getIntent().hasExtra("STUDENT_NAME_FROM_QR")) {
            activity.showQrChatPrompt(R.id.imgStudentChatButton);
        }
    }

}
