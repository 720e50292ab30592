/*
 * Keeps one SharedPreferences instance in a static field and sends every read and write through
 * getPreferences, which throws until init has run. Each put, remove and clear opens its own editor
 * and applies it, so the in-memory value changes at once while the disk write happens in the
 * background. Several methods are plain aliases of another one (getPref, setString, put,
 * putNumber, containsKey, commit), so changing the underlying method changes all of its aliases.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's static facade over its default SharedPreferences: init once from the Application,
 * then read and write by key from anywhere. A put is written at once; save/commit/apply flush
 * what is pending, so the callers that call them after a batch of puts see it stored.
 */
public final class PrefsHelper {

    /**
     * Null until init; every accessor goes through getPreferences, so none reads this field
     * directly.
     */
    private static SharedPreferences prefs;

    private PrefsHelper() {
    }

    public static void init(Context context) {
        // The application context is preferred so the static field does not keep an Activity
        // alive. A context whose getApplicationContext returns null is used as is. Calling init
        // again replaces the stored instance.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    private static SharedPreferences getPreferences() {
        // Fails with a clear message instead of a NullPointerException deep inside a caller.
        if (prefs == null) {
            throw new IllegalStateException("PrefsHelper.init(Context) was not called");
        }
        return prefs;
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static String getPref(String key, String defValue) {
        return getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply returns at once; a read right after this call already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putNumber(String key, int value) {
        putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public static boolean containsKey(String key) {
        return contains(key);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void clear() {
        // Removes every key in the default preferences file, not only keys written through this
        // class.
        getPreferences().edit().clear().apply();
    }

    public static boolean save() {
        // commit writes synchronously on the calling thread and returns whether the write to disk
        // succeeded.
        return getPreferences().edit().commit();
    }

    public static boolean commit() {
        return save();
    }

    public static void apply() {
        getPreferences().edit().apply();
    }
}
