/*
 * Gathers helpers the screens share. One static progress dialog is shown at a time, since each new
 * one replaces the last. Several alias methods route to one connectivity check, one error toast
 * and one list-height routine. Volley errors are mapped to one of three toast messages. The
 * instance methods run raw SQL through a caller's SQLiteOpenHelper.
 */
package com.lorriro.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorriro.common.NetworkUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

/**
 * The screens' shared helpers: one blocking progress dialog at a time, the connectivity check,
 * the standard toasts for a missing connection, an empty answer or a failed request, list
 * views sized to their rows, and the small SQL calls on the calendar's offline database.
 */
public class CommonUtils {

    /**
     * Holds the one dialog on screen; each show first dismisses the previous one.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity, String message) {
        // Dismisses the old dialog even when the new screen turns out to be finishing and no new
        // dialog is shown.
        dismissProgressDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException detached) {
                    // the screen that showed it is gone
                }
            }
            // Cleared whether or not dismiss succeeded, so a dead dialog is never reused.
            progressDialog = null;
        }
    }

    public static void hideProgress() {
        dismissProgressDialog();
    }

    public static boolean checkNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return checkNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return checkNetworkConnected(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return checkNetworkConnected(context);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoInternetToast(Context context) {
        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    public static void showNoDataToast(Context context) {
        Toast.makeText(context, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context) {
        Toast.makeText(context, R.string.msg_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    public static void showFailure(Context context) {
        showError(context);
    }

    public static void showErrorMessage(Context context) {
        showError(context);
    }

    public static void showErrorToast(Context context) {
        showError(context);
    }

    /** The toast for a failed request: no connection, a timeout, or no data from the server. */
    public static void showNotFoundError(VolleyError error, Context context) {
        // A null context, as from a screen already gone, shows nothing.
        if (context == null) {
            return;
        }
        int message;
        // A lost connection gives no_internet_connection, a timeout gives network_error, and any
        // other error, including a server error, gives data_not_found_try_again.
        if (error instanceof NoConnectionError) {
            message = R.string.no_internet_connection;
        } else if (error instanceof TimeoutError) {
            message = R.string.network_error;
        } else {
            message = R.string.data_not_found_try_again;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void handleVolleyError(VolleyError error, Context context) {
        showNotFoundError(error, context);
    }

    /** Empties the Volley cache so the next request reads from the server. */
    public static void clearCache() {
        MyApplication.getInstance().getRequestQueue().getCache().clear();
    }

    /** Back to the dashboard as the only screen, with the offline data loaded again. */
    public static void openHomeScreen(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity");
        // Sends 0 under IsOfflineDataCalled to the dashboard.
        intent.putExtra("IsOfflineDataCalled", 0);
        // CLEAR_TASK with NEW_TASK removes every screen in the task, so the dashboard is the only
        // one left.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static int dpToPx(float dp, Context context) {
        // The result is truncated; 16 dp at density 2.625 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Sizes a list view inside a scroll view to the sum of its rows. */
    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh, with no recycled view, so every row is measured from
            // scratch.
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                // A row inflated without a parent can lack layout params; WRAP_CONTENT ones let it
                // be measured.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An UNSPECIFIED height lets each row report its full natural height.
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between rows; three rows of 40 px with 2 px dividers give 120 + 4 =
        // 124, and an empty list gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void setListViewHeight(ListView listView) {
        setListViewHeightToContent(listView);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeightToContent(listView);
    }

    public void executeSql(SQLiteOpenHelper helper, String sql) {
        // Opens the writable database on each call and runs one statement that returns no rows.
        helper.getWritableDatabase().execSQL(sql);
    }

    public Cursor queryData(SQLiteOpenHelper helper, String sql) {
        // The caller must close the returned cursor.
        return helper.getReadableDatabase().rawQuery(sql, null);
    }

    public long insertRecord(SQLiteOpenHelper helper, String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return helper.getWritableDatabase().insert(table, null, values);
    }
}
