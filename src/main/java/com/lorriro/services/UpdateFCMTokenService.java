/*
 * Sends the stored FCM token for the logged-in user to the server, and records in AppPreferences
 * whether the server accepted it.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateFCMTokenService extends IntentService {

    private static final String TAG = UpdateFCMTokenService.class.getSimpleName();

    public UpdateFCMTokenService() {
        super(UpdateFCMTokenService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        registerFcmToken();
    }

    private void registerFcmToken() {
        final AppPreferences appPreferences = new AppPreferences();
        final String userId = PrefsHelper.getString("user_id", "");
        final String fcmToken = appPreferences.getFcmToken();
        // With no stored user id, nothing is sent and the updated flag keeps its old value.
        if (userId.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("fcm_token", fcmToken);
        params.put("device_type", "android");

        AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/add_fcm_token"), params);
        Request<JSONObject> jsonObjectRequest = new ReportingJsonRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/add_fcm_token"), params,
                response -> {
                    // Status 0 counts as success. optInt returns 0 when the key is missing, so a
                    // reply without "status" also sets the flag to true.
                    int status = response.optInt("status");
                    if (status == 0) {
                        appPreferences.setFcmTokenUpdated(true);
                    } else {
                        appPreferences.setFcmTokenUpdated(false);
                    }
                }, error -> {

            // A network or server error marks the token as not updated.
            appPreferences.setFcmTokenUpdated(false);
        });

        // 300000 ms initial timeout with two retries after the first attempt, and a backoff
        // multiplier of 1 applied between attempts.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, 1));
        // Adding request to request queue

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest,
                "callWebServiceUpdateFCMToken");
    }
}
