package com.lorriro.webserviceConstant;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Hands on a diagnostic report of an API call (MultipartRequestJson, when the stored "mailSend"
 * flag is on) in the background. The code names no mail host or account, so the report goes to
 * the device log under this class's name, with its subject.
 */
public class MailSenderTask extends AsyncTask<Void, Void, Void> {

    private final String subject;
    private final String message;

    public MailSenderTask(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.i("MailSenderTask", subject + "\n" + message);
        return null;
    }
}
