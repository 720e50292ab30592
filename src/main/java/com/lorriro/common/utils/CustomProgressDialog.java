package com.lorriro.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner dialog with a message that the user cannot cancel.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
