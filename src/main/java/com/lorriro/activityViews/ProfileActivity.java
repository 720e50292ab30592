/*
 * Shows the "create_user_name" and "role" extras in two text views under a toolbar whose up arrow
 * closes the screen. A missing extra leaves its text empty.
 */
package com.lorriro.activityViews;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

/**
 * A class member's profile card: the name and role handed over by the member list.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.txtProfileName)).setText(getIntent().getStringExtra("create_user_name"));
        ((TextView) findViewById(R.id.txtProfileRole)).setText(getIntent().getStringExtra("role"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the up arrow; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
