/*
 * Runs against a UserProfileActivity. It passes the chat tooltip key and false to PrefsHelper.putBoolean and then
 * calls PrefsHelper.save. It then shows at most one chat prompt on imgStudentChatButton, depending on the
 * intent's extras.
 */
package com.lorriro.userDirectoryModule.activity;

import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

class ChatTooltipRunnable3 implements Runnable {
    final UserProfileActivity activity;

    ChatTooltipRunnable3(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PrefsHelper.putBoolean("chat_module_tooltips", false);
        PrefsHelper.save();
        // The plain name and id pair takes priority over "STUDENT MODEL", which takes priority
        // over the QR name and id pair. An intent with none of these shows no prompt.
        if (activity.getIntent().hasExtra("STUDENT_NAME") && activity.getIntent().hasExtra("STUDENT_ID")) {
            activity.showChatPrompt(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT MODEL")) {
            activity.showSearchChatPrompt(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT_ID_FROM_QR") && activity.getIntent().hasExtra("STUDENT_NAME_FROM_QR")) {
            activity.showQrChatPrompt(R.id.imgStudentChatButton);
        }
    }
}
