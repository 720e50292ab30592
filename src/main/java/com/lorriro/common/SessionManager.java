/*
 * Keeps the signed-in user's profile in one private preferences file and reads the app-wide ids
 * from PrefsHelper. An instance built from a Context writes the name, id, city, picture and
 * institute fields through its own SharedPreferences and returns them together from
 * getUserDetails. The shared instance has no preferences file and serves only the getters that
 * read PrefsHelper. The static saveValue and putIntPref write into the same file by name, so they
 * need no instance.
 */
package com.lorriro.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import app.storage.prefs.PrefsHelper;

/**
 * The signed-in user's session: name, id, city, picture and institute, kept in their own
 * preferences file beside the app's PrefsHelper values. Logging out clears both.
 */
public class SessionManager {
    /**
     * The file name shared by the instance methods and the static writers at the bottom, so both
     * reach the same stored values.
     */
    private static final String PREF_NAME = "MyccUserSession";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_CITY = "city";
    private static final String KEY_PIC = "pic";
    private static final String KEY_INSTITUTE_ID = "institute_id";
    private static final String KEY_INSTITUTE_NAME = "institute_name";

    /**
     * Null only on the shared instance, whose methods read PrefsHelper instead of this file.
     */
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        // Uses the application context, so a manager kept past a screen's life does not hold that
        // screen.
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The app-wide session ids (the PrefsHelper values AppUtils.SessionPrefs reads). */
    public static final SessionManager instance = new SessionManager();

    /**
     * Gives the shared instance no preferences file, so only the PrefsHelper reads below apply to
     * it.
     */
    private SessionManager() {
        pref = null;
    }

    public boolean isStudentIdSet() {
        return !getStudentId().isEmpty();
    }

    public String getStudentId() {
        return PrefsHelper.getString("student_i_id", "");
    }

    public boolean isUserIdSet() {
        return !getUserId().isEmpty();
    }

    public String getUserId() {
        // Reads the same PrefsHelper key as UserSession.getInstituteUserId.
        return PrefsHelper.getString("institute_user_id", "");
    }

    public String getExamId() {
        return PrefsHelper.getString("exam_id", "");
    }

    public String getInstituteId() {
        // Unlike the other PrefsHelper getters, an unset institute id comes back as "0" rather
        // than "", so an emptiness check does not detect it.
        return PrefsHelper.getString("institute_id", "0");
    }

    public void setUserNameAndId(String name, String id) {
        // apply() writes to disk in the background, while the in-memory values can be read back at
        // once.
        pref.edit().putString(KEY_NAME, name).putString(KEY_ID, id).apply();
    }

    public void setUserName(String name) {
        pref.edit().putString(KEY_NAME, name).apply();
    }

    public void setCity(String city) {
        pref.edit().putString(KEY_CITY, city).apply();
    }

    public void setUserPic(String pic) {
        pref.edit().putString(KEY_PIC, pic).apply();
    }

    public void setInstituteId(String instituteId) {
        pref.edit().putString(KEY_INSTITUTE_ID, instituteId).apply();
    }

    public void setInstituteName(String instituteName) {
        pref.edit().putString(KEY_INSTITUTE_NAME, instituteName).apply();
    }

    /** The stored session: id, name, city, pic, institute_id and institute_name (null when not stored). */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // A key never written maps to null, so the map always holds these six keys.
        for (String key : new String[]{KEY_ID, KEY_NAME, KEY_CITY, KEY_PIC, KEY_INSTITUTE_ID, KEY_INSTITUTE_NAME}) {
            user.put(key, pref.getString(key, null));
        }
        return user;
    }

    public HashMap<String, String> getProfile() {
        return getUserDetails();
    }

    /** Ends the session: the session file and the app's stored values (token, ids, role) are cleared. */
    public void logout() {
        // commit() writes synchronously, so the file is empty on disk before the PrefsHelper
        // values are cleared.
        pref.edit().clear().commit();
        PrefsHelper.clear();
        PrefsHelper.commit();
    }

    /**
     * Opens the file through the given context and stores any key, not only the six named above.
     */
    public static void saveValue(Context context, String key, String value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putIntPref(Context context, String key, int value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
