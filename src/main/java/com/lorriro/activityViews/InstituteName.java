/*
 * Picks the toolbar title from the "type" extra and shows the institute name stored in preferences
 * under "institute_name", or an empty text if none is stored.
 */
package com.lorriro.activityViews;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

/**
 * The current institute's name card, opened from the drawer (institute profile; type 4: query to
 * the developer) and from the institute profile's contact button (type 1).
 */
public class InstituteName extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_name);
        // Without the extra the type is 0. Like any value other than 4 or 1, it gives the
        // institute profile title.
        int type = getIntent().getIntExtra("type", 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(type == 4 ? R.string.query_developer
                    : type == 1 ? R.string.contact_us : R.string.institute_profile);
        }
        ((TextView) findViewById(R.id.txtInstituteName)).setText(PrefsHelper.getString("institute_name", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this screen and goes back to whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
