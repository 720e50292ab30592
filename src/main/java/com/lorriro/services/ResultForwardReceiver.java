/*
 * Passes each result this ResultReceiver gets on to one replaceable listener. Results that arrive
 * while no listener is set are dropped.
 */
package com.lorriro.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class ResultForwardReceiver extends ResultReceiver {

    private ResultListener listener;

    public ResultForwardReceiver(Handler handler) {
        // The handler decides which thread runs onReceiveResult, and so which thread runs the
        // listener.
        super(handler);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (listener != null) {
            listener.onReceiveResult(resultCode, resultData);
        }
    }

    public interface ResultListener {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
