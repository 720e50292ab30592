/*
 * Hosts either OldTestFragment (identifier 0 or missing) or LeaderBoardFragment (any other
 * identifier) in a window marked secure. onCreate stores the quizBack extra, and finishWithAd
 * reads it later; both the back key and toolbar home call it. It finishes at once unless the
 * current institute record's source url is "0" and quizBack is true, in which case finishing waits
 * on the ad listener.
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
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

public class OldFragmentHelperActivity extends BaseActivity {
    public Toolbar toolbar;
    private boolean quizBack;
    private InterstitialAd backInterstitialAd;
    private void finishWithAd(){
        DatabaseHelper helper = new DatabaseHelper();
        RealmRecord record = helper.getCurrentInstitute();
        // All three checks must pass to take the ad path: a non-null institute record, a source
        // url of "0" compared case-insensitively, and quizBack true.
        if(record!=null && record.getSourceUrl().equalsIgnoreCase("0") && quizBack){

            if (backInterstitialAd != null) {
                return;
            }
            final InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.quiz_Result_back_button_placement_id));
            backInterstitialAd = interstitialAd;
            // The listener is registered before loadAd is called; only onInterstitialDismissed and onError call finish,
            // while onAdLoaded calls show on the same object, so the screen remains until one of those runs.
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
        // Setting FLAG_SECURE before the layout is set keeps this screen out of screenshots and
        // non-secure displays.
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
            // A missing quizBack extra counts as true, but a null intent leaves the field at its
            // default false and the identifier at 0.
            quizBack = intent.getBooleanExtra("quizBack",true);
        }

        if(identifier == 0) {
            fragment = new OldTestFragment();
        } else {
            fragment = new LeaderBoardFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The simple class name doubles as the fragment tag, e.g. "OldTestFragment" for identifier
        // 0.
        transaction.replace(R.id.frameContainer, fragment, fragment.getClass().getSimpleName()).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Consuming the home click here keeps the base class from acting on it too.
                finishWithAd();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        if (backInterstitialAd != null) {
            backInterstitialAd.destroy();
            backInterstitialAd = null;
        }
        super.onDestroy();
    }

}
