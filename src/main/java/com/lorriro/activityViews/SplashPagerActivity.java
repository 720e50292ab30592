/*
 * Shows a welcome screen with the app name, buttons to register or log in, and an institute
 * profile entry that appears only when the session holds an institute id. onCreate sets the layout
 * and logs an analytics event, then initViews binds the views, sends their clicks to this activity
 * and picks whether the profile entry or a spacer is shown. Register and login first check for a
 * network connection; they open their screen and close this one, or show an internet error. On API
 * 21 and above the status bar is transparent and content is drawn behind it.
 */
package com.lorriro.activityViews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.authenticationModule.AuthenticationRegisterUserActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.instituteProfile.activity.InstituteProfileActivity;
import com.myclasscampus.lorriro.R;

public class SplashPagerActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout joinNowButton, loginButton,instituteProfileContainer,dummySpace;
    private TextView welcomeTextView;

    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The window must draw system bar backgrounds itself, or the colour set next would not
            // be applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initViews() {
        joinNowButton = (LinearLayout) findViewById(R.id.activity_splash_pager_btn_join_now);
        loginButton = (LinearLayout) findViewById(R.id.activity_splash_pager_btn_login);
        instituteProfileContainer = (LinearLayout) findViewById(R.id.linearInstituteProfileContainer);
        dummySpace = (LinearLayout) findViewById(R.id.dummySpace);
        welcomeTextView = (TextView) findViewById(R.id.txtWelcomeMessageAppName);

        joinNowButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        String appName = getResources().getString(R.string.app_name);

        welcomeTextView.setText(appName);

        // A non-empty id shows the profile entry and hides the spacer; an empty id does the
        // reverse, so exactly one of the two takes the space.
        if (!AppUtils.SessionPrefs.getInstituteId().isEmpty()) {
            instituteProfileContainer.setVisibility(View.VISIBLE);
            dummySpace.setVisibility(View.GONE);
        }else{
            instituteProfileContainer.setVisibility(View.GONE);
            dummySpace.setVisibility(View.VISIBLE);
        }
        // Set in both branches, but a GONE container cannot be tapped.
        instituteProfileContainer.setOnClickListener(this);

        makeStatusBarTransparent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {

        // Views are matched by reference against the fields bound in initViews.
        if (view == joinNowButton) {
            if (CommonUtil.isNetworkConnected(this)) {
                startActivity(new Intent(SplashPagerActivity.this, AuthenticationRegisterUserActivity.class));
                // Finishing here means Back from the next screen does not come back to this one.
                finish();
            } else {
                AppUtils.showInternetError();
            }
        } else if (view == loginButton) {
            if (CommonUtil.isNetworkConnected(this)) {
                startActivity(new Intent(SplashPagerActivity.this, AuthenticationLoginActivity.class));
                finish();
            } else {
                AppUtils.showInternetError();
            }

        }else if (view == instituteProfileContainer) {
            // There is no network check and no finish, so Back returns to this screen.
            startActivity(new Intent(SplashPagerActivity.this, InstituteProfileActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_pager_1);
        CommonUtil.logAnalyticsEvent("Dashboard");
        // Must follow setContentView, because findViewById only searches the layout already set.
        initViews();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Lay the content out behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

}
