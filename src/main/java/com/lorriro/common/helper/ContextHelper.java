package com.lorriro.common.helper;

import android.content.Context;

/**
 * Keeps the application context of the screen that made it.
 */
public class ContextHelper {

    private static Context appContext;

    public ContextHelper(Context context) {
        appContext = context.getApplicationContext();
    }
}
