/*
 * Offers the screens one connectivity check under several names and one rule for "has text" under
 * several names. It also parses server timestamps leniently, copies a JSON array without one item,
 * and shows toasts or dialogs for empty lists and missing rights. Most methods are aliases that
 * pass straight to a core method, so changing a core method changes every alias built on it.
 */
package com.lorriro.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Connectivity checks, the text and JSON checks the screens make on server answers, and the
 * messages they show when a list comes back empty or the user lacks the right.
 */
public class NetworkUtils {

    /** The server's timestamp format ("2019-05-01 10:20:30"). */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline instead of failing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only a network that is fully connected counts; one that is still connecting gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** As isNetworkAvailable; when offline and showMessage is set, says so in a toast. */
    public static boolean isNetworkAvailable(Context context, boolean showMessage) {
        boolean available = isNetworkAvailable(context);
        // The toast needs a context, so with a null context the result is false and nothing is
        // shown.
        if (!available && showMessage && context != null) {
            showMessage(context, context.getString(R.string.no_internet_connection));
        }
        return available;
    }

    public static boolean isInternetAvailable(Context context, boolean showMessage) {
        return isNetworkAvailable(context, showMessage);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** A string with text in it: not null, not blank and not the literal "null". */
    public static boolean isValidString(String value) {
        // Trimming comes first, so "  " and " NULL " both count as empty, while "0" counts as
        // text.
        return value != null && value.trim().length() > 0 && !value.trim().equalsIgnoreCase("null");
    }

    public static boolean isValid(String value) {
        return isValidString(value);
    }

    public static boolean hasText(String value) {
        return isValidString(value);
    }

    public static boolean isNotEmpty(String value) {
        return isValidString(value);
    }

    public static boolean isValidResponse(String response) {
        return isValidString(response);
    }

    public static boolean isUserIdValid(String userId) {
        return isValidString(userId);
    }

    public static boolean isEmpty(String value) {
        // The exact opposite of isValidString, so a server's "null" counts as empty here.
        return !isValidString(value);
    }

    public static boolean isEmptyString(String value) {
        return !isValidString(value);
    }

    public static boolean isNullOrEmpty(String value) {
        // Unlike isEmpty, only null and "" count as empty here; "  " and "null" give false.
        return TextUtils.isEmpty(value);
    }

    /** True when the text parses as a JSON object or array. */
    public static boolean isJsonValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            // An object is tried first and then an array. Anything else, such as 42 or a bare
            // quoted string, gives false.
            new JSONObject(text);
            return true;
        } catch (JSONException notObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException notArray) {
                return false;
            }
        }
    }

    /** Parses a server timestamp; an unreadable one gives the current time. */
    public static Date parseDate(String date) {
        try {
            // SimpleDateFormat is lenient by default and reads only the leading match. So
            // "2019-13-01 10:20:30" rolls over to January 2020, and trailing text is ignored. A
            // new formatter on each call means no instance is shared between threads.
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(date);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /** The day part of the access tokens the app builds: today's date as yyyy-MM-dd. */
    public static String getTokenSuffix() {
        // Uses the device's clock and time zone, so the suffix changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** A copy of the array without the item at index. */
    public static JSONArray removeJsonItem(int index, JSONArray array) {
        JSONArray result = new JSONArray();
        if (array == null) {
            return result;
        }
        // An index outside 0 to length-1, negative ones included, copies every item. For [a,b,c]
        // and index 1 the result is [a,c]. The given array is not changed.
        for (int i = 0; i < array.length(); i++) {
            if (i != index) {
                result.put(array.opt(i));
            }
        }
        return result;
    }

    public static JSONArray removeAt(int index, JSONArray array) {
        return removeJsonItem(index, array);
    }

    public static JSONArray removeFromArray(int index, JSONArray array) {
        return removeJsonItem(index, array);
    }

    public static JSONArray removeFromJsonArray(int index, JSONArray array) {
        return removeJsonItem(index, array);
    }

    public static JSONArray removeItem(int index, JSONArray array) {
        return removeJsonItem(index, array);
    }

    public static JSONArray removeJsonArrayItem(int index, JSONArray array) {
        return removeJsonItem(index, array);
    }

    public static void showNoDataToast(Context context) {
        Toast.makeText(context, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    public static void showNoDataMessage(Context context) {
        showNoDataToast(context);
    }

    public static void showNoClassesMessage(Context context) {
        Toast.makeText(context, R.string.no_classes_available, Toast.LENGTH_SHORT).show();
    }

    public static void showNoStandardsMessage(Context context) {
        Toast.makeText(context, R.string.no_standards_available, Toast.LENGTH_SHORT).show();
    }

    public static void showNoClassesDialog(Activity activity) {
        showMessageDialog(activity, R.string.no_classes_available);
    }

    public static void showNoRightsDialog(Activity activity) {
        showMessageDialog(activity, R.string.no_rights_message);
    }

    private static void showMessageDialog(Activity activity, int message) {
        // No dialog is shown for a missing or finishing activity, because a dialog cannot be
        // attached to a window that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
