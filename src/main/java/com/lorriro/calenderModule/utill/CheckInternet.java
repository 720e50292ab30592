/*
 * Starts a background SyncProcess, passing Boolean.FALSE, on each broadcast, but only when the
 * device reports a network connection and the stored session user id passes
 * NetworkUtils.isUserIdValid.
 */
package com.lorriro.calenderModule.utill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorriro.common.SessionManager;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;

public class CheckInternet extends BroadcastReceiver {

    public CheckInternet() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonUtils.checkNetworkConnected(context)) {
            SessionManager sessionManager = new SessionManager(context);
            // The session map's "id" entry is cast to String, so it must hold a String or null.
            String userId = (String) sessionManager.getUserDetails().get("id");
            if (NetworkUtils.isUserIdValid(userId)) {
                SyncProcess asyncTestUpdate = new SyncProcess(context, Boolean.FALSE);
                asyncTestUpdate.execute(context);
            }

        }
    }
}
