/*
 * Asks the user to confirm switching the current institute and reports the answer to a subclass
 * through changeInstituteStatus. With a network connection it shows a non-cancelable dialog. OK
 * closes the drawer if one is given, saves the institute id and name to preferences and reports
 * true; Cancel reports false. Without a connection no dialog appears and false is reported at
 * once.
 */
package com.lorriro.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lorriro.common.utils.CommonUtils;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

public abstract class InstituteChangeHandler {

    public void changeInstitute(final Activity activity, final String instituteName, final String instituteId, final String itemId, final Spinner spnChangeInstitute, final DrawerLayout drawerLayout) {

        if (CommonUtils.checkNetworkConnected(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setMessage(activity.getString(R.string.instituteChangeDialogMessage));

            builder.setPositiveButton(activity.getString(R.string.ok_upper), (dialog, which) -> {
                if (drawerLayout != null)
                    drawerLayout.closeDrawers();
                // store selected institute
                PrefsHelper.putString("institute_id", instituteId);
                PrefsHelper.putString("institute_name", instituteName);
                PrefsHelper.apply();
                changeInstituteStatus(true, itemId);
            });

            builder.setNeutralButton(activity.getString(R.string.historyAttendanceCancel), (dialog, which) -> {
                changeInstituteStatus(false, itemId);
                dialog.dismiss();
            });
            builder.create();
            builder.show();
        } else {
            changeInstituteStatus(false, itemId);
        }
    }

    /**
     * Called with true only after the new institute_id and institute_name have been applied, so an
     * implementation can read them; itemId is passed through unchanged.
     */
    protected abstract void changeInstituteStatus(boolean status, String itemId);
}
