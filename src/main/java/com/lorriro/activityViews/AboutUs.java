/*
 * Sets up a toolbar with the about title and a back arrow. It then writes the app name, followed
 * by the installed package's version name, into the version text.
 */
package com.lorriro.activityViews;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

/**
 * The drawer's about page: what the app is, and its version.
 */
public class AboutUs extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.about_us);
        }
        // Starting empty means a failed lookup leaves just the app name plus a trailing space; a
        // null versionName is handled the same way.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.txtAboutVersion)).setText(getString(R.string.app_name) + " " + (versionName == null ? "" : versionName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
