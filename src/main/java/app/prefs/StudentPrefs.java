/*
 * Keeps a student's id, name, location, notification count and verified flag as strings in the
 * app's default shared preferences. Only the id is cached in a field: the constructor loads it,
 * setStudentId updates the cache and storage together, and getStudentId returns the cache, which
 * is an empty string when nothing was stored.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StudentPrefs {
    private SharedPreferences prefs;
    private String studentId;

    public StudentPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        loadStudentId();
        loadStudentName();
        loadStudentLocation();
        loadNotificationCount();
        loadVerifiedStatus();
    }

    public void loadStudentId() {
        studentId = prefs.getString("student_id", "");
    }

    // Reads the stored value without keeping it
    public void loadStudentName() {
        prefs.getString("student_name", "");
    }

    public void loadStudentLocation() {
        prefs.getString("student_location", "");
    }

    public void loadNotificationCount() {
        prefs.getString("pref_notification_count", "");
    }

    public void loadVerifiedStatus() {
        prefs.getString("is_verified", "");
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * Writes empty strings for id, name, location and notification count; is_verified is not
     * touched.
     */
    public void clearAll() {
        setStudentId("");
        setStudentName("");
        setStudentLocation("");
        setNotificationCount("");
    }

    public void setStudentId(String id) {
        studentId = id;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("student_id", id);
        // apply queues the disk write in the background, but getStudentId already returns the new
        // id because the field was set first.
        editor.apply();
    }

    public void setStudentName(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("student_name", name);
        editor.apply();
    }

    public void setStudentLocation(String loc) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("student_location", loc);
        editor.apply();
    }

    public void setNotificationCount(String count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_notification_count", count);
        editor.apply();
    }


}
