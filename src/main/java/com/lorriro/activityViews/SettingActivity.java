/*
 * Sets the toolbar title, writes the language label plus the saved language name from
 * LanguagePrefs, and opens LanguageSelectionActivity when that text is tapped.
 */
package com.lorriro.activityViews;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorriro.activity.BaseActivity;
import com.lorriro.activity.LanguageSelectionActivity;
import com.myclasscampus.lorriro.R;

import app.prefs.LanguagePrefs;

/**
 * The drawer's settings: shows the app's language and opens the language choice.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_settings);
        }
        TextView txtLanguage = findViewById(R.id.txtSettingLanguage);
        // The name is read only once, here. After a new choice, LanguageSelectionActivity clears
        // the task and starts the dashboard or sign-in screen, so this screen is rebuilt rather
        // than updated.
        txtLanguage.setText(getString(R.string.language) + ": " + new LanguagePrefs(this).getName());
        txtLanguage.setOnClickListener(v -> startActivity(new Intent(this, LanguageSelectionActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen and returns to the drawer's screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
