package com.lorriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorriro.activityViews.SplashPagerActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import app.prefs.LanguagePrefs;
import app.storage.prefs.PrefsHelper;

/**
 * First start (or settings): the user picks the app's language. The choice is saved and applied,
 * then the app goes on as the splash screen would: to the dashboard when signed in, else to the
 * sign-in pager.
 */
public class LanguageSelectionActivity extends BaseActivity {

    private ListView lvLanguages;
    private String[] languageCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        languageCodes = getResources().getStringArray(R.array.language_codes);
        lvLanguages = findViewById(R.id.lvLanguages);
        lvLanguages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        lvLanguages.setOnItemClickListener((parent, view, position, id) -> onLanguageSelected(languageCodes[position]));
    }

    private void onLanguageSelected(String languageCode) {
        new LanguagePrefs(this).setLocale(this, languageCode);

        Intent intent;
        if (!PrefsHelper.getString("token", "").trim().equalsIgnoreCase("")) {
            intent = new Intent(this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
        } else {
            intent = new Intent(this, SplashPagerActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
