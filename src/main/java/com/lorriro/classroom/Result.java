/*
 * Shows the score screen after a practice test. onCreate fills the text views and the donut gauge
 * from the launching intent's "right", "wrong", "total" and "sec" extras and from the "test_name"
 * preference. Every way out (back press, the exit button and the toolbar home item) goes through
 * finishWithAd. That method looks up the current institute record and either finishes at once or,
 * when the record's key is "0", builds an InterstitialAd and leaves finishing to its listener
 * callbacks.
 */
package com.lorriro.classroom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

public class Result extends BaseActivity implements View.OnClickListener {

    private TextView nameText;
    DonutProgress donutProgress;
    private TextView answerText;
    private TextView averageText;
    private TextView rightText;
    private TextView wrongText;
    private Button exitButton;
    private InterstitialAd exitAd;

    /**
     * Single exit path shared by onBackPressed and the exit button, so both behave the same as the
     * toolbar home item.
     */
    private void exitResult() {
        finishWithAd(Result.this);
    }

    // Shows an interstitial ad before closing when the record's key is "0"; otherwise closes directly.
    public void finishWithAd(Activity activity) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        // A null record skips the key check and goes straight to finish().
        RealmRecord record = databaseHelper.getCurrentInstitute();
        if (record != null && record.getKey().equalsIgnoreCase("0")) {


            if (exitAd != null) {
                return;
            }
            com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");


            // On this branch the activity is not finished here. It stays open until onInterstitialDismissed, onError
            // or onAdClicked of the listener below calls finish().
            final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.practice_result_back_button_placement_id));
            exitAd = interstitialAd;
            // Of the listener's callbacks, onInterstitialDismissed, onError and onAdClicked finish this activity, onAdLoaded calls show() on the
            // same InterstitialAd object, and onInterstitialDisplayed and onLoggingImpression do nothing.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    finish();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                    finish();
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    finish();
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });

            // Called only after setAdListener(...) has registered the listener, so the callbacks are in place
            // before loadAd() runs.
            interstitialAd.loadAd();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (exitAd != null) {
            exitAd.destroy();
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        exitResult();
    }

    public void onClick(View v) {
        // Only the exit button is registered with this listener in onCreate, so other ids never
        // arrive here.
        if (v.getId() == R.id.btExit) {
            exitResult();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.result_title);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        this.nameText = (TextView) findViewById(R.id.tvResultName);
        donutProgress = findViewById(R.id.donut_progress);
        this.answerText = (TextView) findViewById(R.id.tvResultAns);
        this.averageText = (TextView) findViewById(R.id.tvResultAvg);
        this.rightText = (TextView) findViewById(R.id.tvResultRight);
        this.wrongText = (TextView) findViewById(R.id.tvResultWrong);
        this.exitButton = (Button) findViewById(R.id.btExit);
        this.exitButton.setOnClickListener(this);
        // The test name comes from shared preferences rather than the intent, with null as the
        // default when it is absent.
        nameText.setText(PrefsHelper.getPref("test_name", null));
        // The count is followed by a space and the localized label, e.g. 7 right answers shows "7
        // " plus the R.string.right text.
        this.rightText.setText(getIntent().getIntExtra("right", 0) + " " + getString(R.string.right));
        this.wrongText.setText(getIntent().getIntExtra("wrong", 0) + " " + getString(R.string.wrong));
        // Appending "" makes the sum a String, so setText does not treat the int as a resource id.
        // For example, 7 right + 3 wrong shows "10".
        this.answerText.setText((getIntent().getIntExtra("right", 0) + getIntent().getIntExtra("wrong", 0)) + "");
        // The float "sec" extra divided by the int "total" is float division, e.g. 45.0 / 10 gives
        // 4.5, followed by the per-question label.
        this.averageText.setText(getIntent().getFloatExtra("sec", 0) / getIntent().getIntExtra("total", 0) + getString(R.string.s_question));

        // Integer arithmetic happens before Math.round, so the percentage is truncated. For
        // example, 7 right of 10 gives 70, and 2 of 3 gives 200 / 3 = 66.
        donutProgress.setProgress(Math.round(getIntent().getIntExtra("right", 0) * 100 / getIntent().getIntExtra("total", 0)));
        donutProgress.setMax(100);


    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items other than the toolbar home item go to the superclass. Home takes the same
        // ad-aware exit as the back button.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finishWithAd(Result.this);
        return true;
    }
}
