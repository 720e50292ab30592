/*
 * Stores three app-wide values in one private SharedPreferences file opened through
 * MyApplication's context: the fcmToken string, whether that token has been updated, and a saved
 * version code. The getters fall back to null, false and 0 when nothing has been saved. Each
 * setter uses commit(), which writes synchronously, so the value is on disk before the call
 * returns.
 */
package com.lorriro.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorriro.webserviceConstant.MyApplication;

public class AppPreferences {

    private String preferenceName = "GlobalSharedPreference";
    private SharedPreferences preferences;

    public AppPreferences() {

        preferences = MyApplication.getAppContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public String getFcmToken() {
        return preferences.getString("fcmToken", null);
    }

    public Boolean isFcmTokenUpdated() {
        return preferences.getBoolean("fcmTokenUpdated", false);
    }

    public int getSavedVersionCode() {
        return preferences.getInt("versionCode", 0);
    }

    public void setFcmToken(String fcmToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fcmToken", fcmToken);
        editor.commit();
    }

    public void setFcmTokenUpdated(Boolean fcmTokenUpdated) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fcmTokenUpdated", fcmTokenUpdated);
        editor.commit();
    }

    public void saveVersionCode(int versionCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("versionCode", versionCode);
        editor.commit();
    }
}
