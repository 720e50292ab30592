/*
 * Hosts one leaderboard fragment in a secure window and can make leaving the screen wait for an ad
 * listener's callbacks. onCreate reads the identifier and quizBack extras, adds
 * AdminLeaderBoardFragment for identifier 0 and PaperFragment for any other value, and keeps
 * quizBack in a field for later. Both the back key and the toolbar home button go through
 * finishWithAd, which either finishes at once or leaves finishing to that listener.
 */
package com.lorriro.classroom.Test;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.testAndPaperModule.leaderboard.AdminLeaderBoardFragment;
import com.lorriro.testAndPaperModule.leaderboard.PaperFragment;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

public class FragmentHelperActivity extends BaseActivity {
    public Toolbar toolbar;
    private boolean quizBack;
    private InterstitialAd pendingAd;
    private void finishWithAd(){
        if (pendingAd != null) {
            return;
        }
        DatabaseHelper helper = new DatabaseHelper();
        RealmRecord record = helper.getCurrentInstitute();
        // The ad path runs only when a current institute record exists, its source url equals "0"
        // ignoring case, and quizBack is true; every other case finishes immediately.
        if(record!=null && record.getSourceUrl().equalsIgnoreCase("0") && quizBack){

            final InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.quiz_Result_back_button_placement_id));
            pendingAd = interstitialAd;
            // The listener is set before loadAd is called. finish runs only from onInterstitialDismissed or onError, and
            // onAdLoaded calls show on the same object, so until one of those two fires the activity stays open.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots and
        // showing it on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fragment_helper);
        toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        final Fragment fragment;
        int identifier = 0;
        if (intent != null) {
            identifier = intent.getIntExtra("identifier",0);
            // quizBack defaults to true when the extra is absent; with no intent at all it keeps
            // the field default false and identifier stays 0.
            quizBack = intent.getBooleanExtra("quizBack",true);
        }

        if(identifier == 0) {
            fragment = new AdminLeaderBoardFragment();
        } else {
            fragment = new PaperFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged with its simple class name, for example "PaperFragment", so it
        // can later be found by that tag.
        transaction.replace(R.id.frameContainer, fragment, fragment.getClass().getSimpleName()).commit();

    }

    @Override
    protected void onDestroy() {
        if (pendingAd != null) {
            pendingAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true consumes the home click, so the base class never handles it as
                // well.
                finishWithAd();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
