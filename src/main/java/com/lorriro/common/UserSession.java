package com.lorriro.common;

import android.content.Context;

import app.storage.prefs.PrefsHelper;

/**
 * Read-side view of the signed-in user: the id that sign-in stored in the SessionManager, the
 * institute user id and the session token that sign-in stored in PrefsHelper.
 */
public class UserSession {
    private final SessionManager sessionManager;

    public UserSession(Context context) {
        sessionManager = new SessionManager(context);
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public String getUserId() {
        String id = sessionManager.getUserDetails().get("id");
        return id == null ? "" : id;
    }

    public String getUserDetails() {
        return getUserId();
    }

    public String getInstituteUserId() {
        return PrefsHelper.getString("institute_user_id", "");
    }

    public String getSessionToken() {
        return PrefsHelper.getString("token", "");
    }
}
