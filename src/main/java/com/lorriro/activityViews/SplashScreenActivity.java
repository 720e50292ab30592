/*
 * Runs the launch screen: a looping muted video, a logo fade-in and two chained text animations,
 * then routes the user into the app. Three seconds after onCreate, on API 23 and above it branches
 * on hasStoragePermissions to either request the camera, storage and phone permissions or open
 * AuthenticationPermissionActivity; below API 23 it goes to the battery saver check. From there
 * startAppFlow checks Play Services, saves a push token and may ask the backend for general
 * settings, which can raise a forced or optional update dialog. Most paths end in openNextScreen,
 * which chooses language selection, the dashboard or the pager screen. System dialogs and settings
 * screens come back through the request codes handled in onActivityResult and
 * onRequestPermissionsResult.
 */
package com.lorriro.activityViews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.ShortcutHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.AuthenticationPermissionActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.GcmMessageHandler;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.SessionManager;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.activity.LanguageSelectionActivity;
import com.lorriro.model.CheckGeneralSettingsModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.services.UpdateFCMTokenService;
import com.myclasscampus.lorriro.R;

import app.prefs.LanguagePrefs;
import app.prefs.RegistrationPrefs;
import com.google.android.gms.iid.InstanceID;
import app.socket.ChatSocketManager;
import app.storage.prefs.PrefsHelper;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mContext, mActivity, showProgressDialog and hideProgressDialog are not declared here and are
 * inherited.
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * Set to this in onCreate. Dialogs, inflaters and intents use it, including the background
     * thread in fetchPushToken, so it must be assigned before any of those run.
     */
    private Context activityContext;
    /**
     * Decides whether a language was chosen and which locale to apply; openNextScreen sends the
     * user to language selection when none is set.
     */
    private LanguagePrefs launchHelper;
    private ImageView splashImage, logoImage, animImage;
    private TextView animText;
    private RelativeLayout splashLayout;
    /**
     * Kept as a field so the shared animationListener can tell the end of this first animation
     * from the end of the second one.
     */
    private Animation topAnimation;
    /**
     * Started in onStart through playSplashVideo and released in onStop after a one-second delay.
     */
    private MutedVideoView splashVideoView;
    private ProgressBar progressBar;
    // User Session Manager Class
    private SessionManager userSessionManager;
    private HashMap<String, String> userDetails;
    /**
     * Holds the value stored for the current server version in "pref_update_dialog". "false" means
     * the user ticked the skip box for that version; anything else, including "", lets the
     * optional update dialog show.
     */
    private String updateDialogState = "true";
    private InstanceID instanceId;
    /**
     * pushToken is written both on the main thread and from the thread started by fetchPushToken.
     */
    private String pushToken,
            tag = "SplashScreenActivity";
    private Realm realm;

    /**
     * Method to register push notification
     *
     * @param context
     */
    private void registerPushToken(Context context) {
        // Created here so fetchPushToken can reuse it. The fetch thread only creates its own
        // instance if this field is still null.
        instanceId = InstanceID.getInstance(this);

        // The stored key is used when present. Only an empty or null value starts a network fetch
        // on a background thread.
        pushToken = GcmMessageHandler.getPushKey(context);
        if (NetworkUtils.isNullOrEmpty(pushToken)) {
            fetchPushToken();
        } else {
            // Update push token stored in android preference
            GcmMessageHandler.setPushKey(this, pushToken);

            // Update push token stored in android pref helper
            PrefsHelper.put("push_key", pushToken);
            PrefsHelper.apply();
        }
    }

    /**
     * Method to check app version is up to date
     */
    private void checkAppVersion() {
        // With no connection this returns without calling openNextScreen, so this path does not
        // leave the splash screen. startAppFlow only calls this method after its own network check
        // passes.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        // Prepare the parameters to pass to backend
        HashMap<String, String> param = new HashMap<>();
        // app_version and app_version_code are fixed literals. The literal 2 in the comparisons
        // below is the same version code, so the server's version must be above 2 for any update
        // dialog to appear.
        param.put("checkvrsn", "1");
        param.put("device_name", AppUtils.getDeviceName());
        param.put("os", "android");
        param.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        param.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        param.put("department_id", AppUtils.SessionPrefs.getSelectedDeptId());
        param.put("app_version", "1.1");
        param.put("app_version_code", "2");

        // Both callbacks hide this dialog before they do anything else.
        showProgressDialog();
        ApiClient.getApiInterface().getCheckGeneralSettings(param).enqueue(new Callback<CheckGeneralSettingsModel>() {
            @Override
            public void onFailure(Call<CheckGeneralSettingsModel> call, Throwable t) {
                // After a network failure the progress dialog is hidden and the flow continues.
                hideProgressDialog();
                AppUtils.handleError(t);
                // A network failure still moves on to the next screen, so the user is not held on
                // the splash.
                openNextScreen();
            }

            @Override
            public void onResponse(Call<CheckGeneralSettingsModel> call, Response<CheckGeneralSettingsModel> response) {
                hideProgressDialog();

                CheckGeneralSettingsModel result = response.body();

                // The settings from the server are saved first. institute_id is only overwritten
                // when the server sends a non-empty value, so an empty reply keeps the stored
                // institute.
                if (result != null) {
                    PrefsHelper.put("reg_line", result.getReg_line());
                    PrefsHelper.put("class_ui_flag", result.getClass_ui());
                    PrefsHelper.put("registration_cons", result.getReg_code());
                    if (!result.getInstiute_id().equalsIgnoreCase(""))
                        PrefsHelper.put("institute_id", result.getInstiute_id());
                    PrefsHelper.apply();
                }

                if (result != null) {
                    String logTag = tag;
                    String logMessage = "onPostExecute: result >> " + result;

                    // Both fields are parsed as integers, so a non-numeric value throws
                    // NumberFormatException inside this callback.
                    int mUpdateCode = Integer.parseInt(result.getVersion());
                    result.getCoupon_active();
                    int compulsoryUpdate = Integer.parseInt(result.getComp_updt()); // 0 - no, 1 - yes


                    // Example: version "3", comp_updt "1" and a matching role give the forced
                    // dialog. Version "2" or lower skips every dialog and goes to the final else.
                    // The forced dialog cannot be cancelled, and its only button opens the store
                    // and finishes, so openNextScreen never runs on this path.
                    if (2 < mUpdateCode && compulsoryUpdate == 1 && isUpdateRoleApplicable(result)) {
                        //compulsory update is required
                        AlertDialog dialog = new AlertDialog.Builder(activityContext).create();
                        dialog.setTitle(getString(R.string.update_title));
                        dialog.setMessage(getString(R.string.update_msg));
                        dialog.setCancelable(false);

                        dialog.setButton(getString(R.string.update_app), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                //open play store
                                final String appPackageName = getPackageName();

                                // The market: scheme opens the store app. If nothing handles it,
                                // ActivityNotFoundException is caught and the same details page
                                // opens in a browser through a web URL.
                                try {
                                    startActivity((new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + appPackageName))));
                                    finish();
                                    dialog.dismiss();
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity((new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))));
                                    finish();
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.show();
                    } else if (2 < mUpdateCode && compulsoryUpdate == 0 && isUpdateRoleApplicable(result)) {
                        //compulsory update not required show with dialog
                        // Use this view for checkbox
                        View checkBoxView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_checkbox, null);

                        // Here's the checkbox
                        final CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.skip);
                        // The skip choice is stored under the server version code as a string key,
                        // for example "3" → "false". A higher version uses a new key that is not
                        // yet set, reads as "", and shows the dialog again.
                        SharedPreferences prefsAlertDialog = activityContext.getSharedPreferences(
                                "pref_update_dialog", Context.MODE_PRIVATE);
                        updateDialogState = prefsAlertDialog.getString(String.valueOf(mUpdateCode), "");
                        if (!updateDialogState.equals("false")) {
                            // The Update button opens the store but does not call openNextScreen
                            // or finish, so the splash stays behind the store page.
                            new AlertDialog.Builder(activityContext).setView(checkBoxView)
                                    .setTitle(R.string.new_update_title)
                                    .setMessage(getString(R.string.new_update_msg) + getString(R.string.splashRecommendationMessage))
                                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //open play store
                                            final String appPackageName = getPackageName();
                                            try {
                                                startActivity((new Intent(android.content.Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" + appPackageName))));
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                startActivity((new Intent(android.content.Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))));
                                            }
                                        }
                                    }).setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // A ticked box stores "false", which suppresses the dialog for
                                    // this version on later launches. An unticked box stores
                                    // "true", which leaves the dialog showing next time.
                                    if (checkBox.isChecked()) {
                                        updateDialogState = "false";
                                    } else {
                                        updateDialogState = "true";
                                    }
                                    // The map holds one entry, so the loop writes that single key.
                                    // apply saves it asynchronously, and the flow continues at
                                    // once.
                                    Map<String, String> alertDialogMap = new HashMap<>();
                                    alertDialogMap.put(String.valueOf(mUpdateCode), updateDialogState);
                                    SharedPreferences.Editor editor = activityContext.getSharedPreferences("pref_update_dialog", Context.MODE_PRIVATE).edit();
                                    for (String s : alertDialogMap.keySet()) {
                                        editor.putString(s, alertDialogMap.get(s));
                                    }
                                    editor.apply();
                                    openNextScreen();
                                }
                            }).show();
                        } else {
                            // The user already chose to skip this version, so the flow continues
                            // without a dialog.
                            openNextScreen();
                        }
                    } else if (2 < mUpdateCode && compulsoryUpdate == 0 && AppUtils.SessionPrefs.getRole().equalsIgnoreCase("")) {
                        //compulsory update not required show with dialog when no role is set
                        // Use this view for checkbox
                        View checkBoxView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_checkbox, null);

                        // Here's the checkbox
                        final CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.skip);
                        // This branch is reached when the version is newer, the update is
                        // optional, the role check above failed and the role in
                        // AppUtils.SessionPrefs is empty. It shows the same dialog with the same
                        // skip storage. The role here comes from a different store than the "role"
                        // key that isUpdateRoleApplicable reads.
                        SharedPreferences prefsAlertDialog = activityContext.getSharedPreferences(
                                "pref_update_dialog", Context.MODE_PRIVATE);
                        updateDialogState = prefsAlertDialog.getString(String.valueOf(mUpdateCode), "");
                        if (!updateDialogState.equals("false")) {
                            new AlertDialog.Builder(activityContext).setView(checkBoxView)
                                    .setTitle(R.string.new_update_title)
                                    .setMessage(getString(R.string.new_update_msg) + getString(R.string.splashRecommendationMessage))
                                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //open play store
                                            final String appPackageName = getPackageName();
                                            try {
                                                startActivity((new Intent(android.content.Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" + appPackageName))));
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                startActivity((new Intent(android.content.Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))));
                                            }
                                        }
                                    }).setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (checkBox.isChecked()) {
                                        updateDialogState = "false";
                                    } else {
                                        updateDialogState = "true";
                                    }
                                    Map<String, String> alertDialogMap = new HashMap<>();
                                    alertDialogMap.put(String.valueOf(mUpdateCode), updateDialogState);
                                    SharedPreferences.Editor editor = activityContext.getSharedPreferences("pref_update_dialog", Context.MODE_PRIVATE).edit();
                                    for (String s : alertDialogMap.keySet()) {
                                        editor.putString(s, alertDialogMap.get(s));
                                    }
                                    editor.apply();
                                    openNextScreen();
                                }
                            }).show();
                        } else {
                            openNextScreen();
                        }
                    } else {
                        //no updates available or compulsory not required
                        openNextScreen();
                    }

                } else {
                    // A null body, as Retrofit returns for a non-2xx response, still opens the
                    // next screen and also shows a toast asking the user to connect.
                    openNextScreen();
                    Toast.makeText(SplashScreenActivity.this, R.string.do_connect_phone_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Continues the app flow directly, or asks first when power save mode is on
    private void checkBatterySaverSettings() {
        // The battery settings screen returns with request code 4534, which calls this method
        // again. The dialog therefore reappears for as long as power save mode stays on.
        if (!UiUtils.isPowerSaveModeOn(this)) {
            startAppFlow();
        } else {
            showBatterySaverDialog();
        }
    }

    /**
     * Open next screen
     */
    private void openNextScreen() {
        Intent intent;

        // With no language saved, the user goes to LanguageSelectionActivity whatever the token
        // state.
        if (launchHelper.isLangSet()) {
            // The locale is applied before the next activity starts, so that activity is created
            // in the chosen language.
            launchHelper.setLocale(this, launchHelper.getName());
            // Check if auth token present in the preferences
            String authToken = PrefsHelper.getString("token", "");
            // The token must be non-null and non-empty after trimming, so a whitespace-only token
            // counts as logged out.
            if (authToken != null && !PrefsHelper.getString("token", "").trim()
                    .equalsIgnoreCase("")) {
                // if the token exist
                // Retry to open chat socket connection
                ChatSocketManager.getInstance(mActivity).retryConnection();

                intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("IsOfflineDataCalled", 0);
                if (getIntent() != null) {
                    Bundle bundle = getIntent().getExtras();
                    // Only extras whose "notification_type" equals "chat", ignoring case, are
                    // forwarded to the dashboard. Extras from other notification types are
                    // dropped.
                    if (bundle != null && bundle.containsKey("notification_type") && bundle.getString("notification_type").equalsIgnoreCase("chat")) {
                        intent.putExtras(bundle);
                    }
                }
            } else {
                // if the token doesn't exist
                new ShortcutHelper().removeShortcuts(this);
                // Logged-out users get their shortcuts removed and rebuilt with the false flag
                // before the pager screen opens.
                new ShortcutHelper().createShortcuts(this, false);
                intent = new Intent(this, SplashPagerActivity.class);
            }
        } else {
            intent = new Intent(this, LanguageSelectionActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack. The transition is overridden after
        // startActivity and finish so the fade applies to this switch.
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Method to check app permissions are granted or not
     *
     * @return true if all permissions are granted
     */
    private boolean hasStoragePermissions() {
        // The result is true only if all four permissions are granted, and any single denial
        // returns false. Below API 23 these permissions are granted at install, so true is
        // returned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readExp = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeExp = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int callPhone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

            return readExp == PackageManager.PERMISSION_GRANTED
                    && writeExp == PackageManager.PERMISSION_GRANTED
                    && cameraPermission == PackageManager.PERMISSION_GRANTED
                    && callPhone == PackageManager.PERMISSION_GRANTED;
        } else {
            // No need to check permissions for phone version below Marshmallow
            return true;
        }
    }

    /**
     * Method to check play services available or not in device
     *
     * @return true if services available else false for not available
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // 0 is ConnectionResult.SUCCESS. A resolvable error shows the system dialog with request
        // code 434, and onActivityResult reruns startAppFlow when it returns. Both error cases
        // return false, so the caller stops here.
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 434).show();
            } else {
                // On an unresolvable error this dialog is shown, its button closes the activity,
                // and false is returned.
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                alertDialog.setTitle(R.string.alert);
                alertDialog.setMessage(R.string.device_not_suppported);

                alertDialog.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                });
                alertDialog.show();
            }
            return false;
        }
        return true;
    }

    // Main app flow
    private void startAppFlow() {
        // Without Play Services nothing below runs. Flow resumes only through the 434 result or
        // not at all.
        if (checkPlayServices()) {
            registerPushToken(activityContext);
            // When CommonUtil.flag is set, the version check is skipped and navigation happens at
            // once.
            if (CommonUtil.flag) {
                openNextScreen();
            } else if (NetworkUtils.isNetworkAvailable(this)) {
                checkAppVersion();
            } else {
                openNextScreen();
            }
            // If the launch intent brought an existing task to the front, this splash finishes
            // right away without waiting for the asynchronous version-check callback.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
            }
        }
    }

    private Uri getRawResourceUri(String fileName) {
        // Builds an android.resource URI that points at a raw resource of this package by file
        // name, for example "splash_bg".
        return Uri.parse("android.resource://" + getPackageName() + "/raw/" + fileName);
    }

    /**
     * Runs on every onStart, so each return to the foreground restarts the video and the logo
     * fade.
     */
    private void playSplashVideo() {
        Uri path = getRawResourceUri("splash_bg");
        splashVideoView.setVideoURI(path);
        splashVideoView.start();
        startLogoAnimation();
    }

    /**
     * update_role is a comma-separated list of roles. The stored "role" defaults to "0". Example:
     * update_role "2, 5" with role "5" matches after trimming and returns true, while role "3"
     * returns false. An empty or "0" role always returns true, and a null result returns false.
     * Server entries are trimmed and compared case-sensitively against the untrimmed stored role.
     */
    private boolean isUpdateRoleApplicable(CheckGeneralSettingsModel result) {
        boolean isApplicable = false;
        if (result != null) {
            String[] updateRole = result.getUpdate_role().split(",");
            String currentRole = PrefsHelper.getString("role", "0");
            if (currentRole == null || currentRole.equalsIgnoreCase("") || currentRole.equalsIgnoreCase("0")) {
                isApplicable = true;
            } else {
                for (String anUpdateRole : updateRole) {
                    if (anUpdateRole.trim().equals(currentRole)) {
                        isApplicable = true;
                    }
                }
            }
        }
        return isApplicable;
    }

    // Asks the user to turn off battery saver mode
    private void showBatterySaverDialog() {

        // If building or showing the dialog throws, the stack trace is printed and the app flow
        // continues as if the user had cancelled.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setTitle(R.string.alert);
            // The message joins alert_msg, the app name and a fixed English sentence.
            builder.setMessage(getString(R.string.alert_msg) + getString(R.string.app_name)
                    + " App's data. Go to settings and enable permissions or some functions may not work properly.");


            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Settings.ACTION_BATTERY_SAVER_SETTINGS exists only from API 22; on older
                    // devices OK dismisses and the flow continues.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        Intent intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                        // Request code 4534 brings the result back to onActivityResult, which runs
                        // the battery check again.
                        startActivityForResult(intent, 4534);
                    } else {
                        startAppFlow();
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Cancel continues the app flow with power save mode still on.
                    startAppFlow();
                }
            });
            builder.create();
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            startAppFlow();
        }
    }

    /**
     * Method to fetch push token in background task
     */
    @SuppressLint("HandlerLeak")
    private void fetchPushToken() {
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                int stay = msg.what;
                super.handleMessage(msg);
            }
        };
        Runnable mutliThread = new Runnable() {
            public void run() {
                try {
                    if (instanceId == null) {
                        instanceId = InstanceID.getInstance(activityContext);
                    }

                    // getToken is a blocking network call, which is why this runs on its own
                    // thread. On IOException the token is not saved, and a message with what = 1
                    // is sent to the handler.
                    pushToken = instanceId.getToken(getString(R.string.gcm_sender_id), "GCM");

                    // Update push token stored in android preference
                    GcmMessageHandler.setPushKey(SplashScreenActivity.this, pushToken);

                    // Update push token stored in android pref helper
                    PrefsHelper.put("push_key", pushToken);
                    PrefsHelper.apply();
                } catch (IOException e) {
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        };
        // A new thread starts on each call and is not awaited. startAppFlow continues at once, so
        // openNextScreen can run before the token is saved.
        Thread methodCall = new Thread(mutliThread);
        methodCall.start();
    }

    /**
     * One listener serves both animations. The end of topAnimation starts the side text animation
     * with this same listener. The end of any other animation routes the user: on API 23 and above
     * to AuthenticationPermissionActivity with finish, otherwise to the battery check. This
     * routing runs separately from the three-second handler posted in onCreate.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // do nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation == topAnimation) {
                Animation side = AnimationUtils.loadAnimation(SplashScreenActivity.this,
                        R.anim.anim_right_center);
                // The animation is attached to the text view, the view is made visible and the
                // listener is set before start, so the second end event reaches this listener.
                animText.setAnimation(side);
                animText.setVisibility(View.VISIBLE);
                side.setAnimationListener(this);
                side.start();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent mainIntent = new Intent(activityContext, AuthenticationPermissionActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else {
                    checkBatterySaverSettings();
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // do nothing
        }
    };

    /**
     * Called from onStop one second after the activity stops.
     */
    private void releaseVideo() {
        splashVideoView.releasePlayer();
    }

    private void requestAppPermissions() {
        // If the system says a rationale is due for any of the four permissions, an explanation
        // dialog comes first. Its OK requests them with code 102, where a denial finishes the
        // activity, and its Cancel finishes at once. Otherwise the request goes straight out with
        // code 101.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permission_msg);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Activity.requestPermissions exists only from API 23. The only caller runs
                    // inside the API 23 branch in onCreate.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA}, 102);

                }
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.create();
            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA}, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored for all three codes. 103 re-requests permissions on the UI thread,
        // 4534 rechecks battery saver, and 434 reruns the app flow after the Play Services dialog.
        if (requestCode == 103) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestAppPermissions();
                }
            });
        } else if (requestCode == 4534) {
            checkBatterySaverSettings();
        } else if (requestCode == 434) {
            startAppFlow();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        setContentView(R.layout.activity_splashscreen);

        // Auto-init is enabled, and the token is read synchronously. It can be null if Firebase
        // has not generated one yet, and whatever is read is stored as "fcmToken".
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        final String token = FirebaseInstanceId.getInstance().getToken();
        PrefsHelper.put("fcmToken", token);
        PrefsHelper.apply();


        // The token upload service starts only while AppPreferences reports the token as not yet
        // updated.
        if (!new AppPreferences().isFcmTokenUpdated()) {
            Intent service = new Intent(this, UpdateFCMTokenService.class);
            startService(service);
        }

        String tokenMessage = "This is your Firebase token >> " + token;

        activityContext = this;
        launchHelper = new LanguagePrefs(this);

        splashLayout = (RelativeLayout) findViewById(R.id.rlSplash);
        splashImage = (ImageView) findViewById(R.id.ivSplashScreen);
        splashVideoView = (MutedVideoView) findViewById(R.id.splashVideoView);
        logoImage = (ImageView) findViewById(R.id.imgLogo);

        new RegistrationPrefs(activityContext);
        userSessionManager = new SessionManager(SplashScreenActivity.this);
        userDetails = userSessionManager.getUserDetails();

        String mId = userDetails.get("id");

        animImage = (ImageView) findViewById(R.id.ivAnimImage);
        animText = (TextView) findViewById(R.id.tvAnimText);

        // The locale is applied before the title text is set, so the splash title uses the chosen
        // language.
        if (launchHelper.isLangSet()) {
            launchHelper.setLocale(this, launchHelper.getName());
        }
        animText.setText(R.string.splash_title);


        progressBar = (ProgressBar) findViewById(R.id.splashProgressBar);
        // The indeterminate drawable is colour-filtered on all versions. The progress tint list is
        // set only from API 21, where it exists.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(0xFFE86161, PorterDuff.Mode.MULTIPLY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
        }


        // The Realm opened here stays open for the activity's life and is closed in onDestroy.
        try {
            // If opening the default Realm fails, the default configuration is deleted and Realm
            // is opened again.
            realm = Realm.getDefaultInstance();

            String realmConfig = "Realm-Config: " + realm.getConfiguration();
            String realmSchema = "Realm-Schema: " + realm.getSchema();
            String realmVersion = "Realm-Version: " + realm.getVersion();
        } catch (Exception e) {
            // Deleting the default Realm removes all locally stored Realm data. A second failure
            // on reopening escapes onCreate.
            Realm.deleteRealm(Realm.getDefaultConfiguration());
            realm = Realm.getDefaultInstance();
        }


        DatabaseHelper databaseHelper = new DatabaseHelper();
        // Without a current institute, shortcuts are removed and recreated with the false flag.
        if (databaseHelper.getCurrentInstitute() == null) {
            new ShortcutHelper().removeShortcuts(this);
            new ShortcutHelper().createShortcuts(this, false);
        }

        // The static splash image is hidden and the animated image is shown. When topAnimation
        // ends, the listener starts the text animation.
        splashImage.setVisibility(View.GONE);
        animImage.setVisibility(View.VISIBLE);
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top_center);
        topAnimation.setAnimationListener(animationListener);
        animImage.setAnimation(topAnimation);
        splashLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.SplashBackground));
        topAnimation.start();
        // The video loops once it is prepared, so it keeps playing until it is released in onStop.
        splashVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        // After 3000 ms on API 23 and above: if hasStoragePermissions returns true,
        // requestAppPermissions runs; otherwise AuthenticationPermissionActivity opens and the
        // splash finishes. Below API 23 the battery check runs.
        new Handler().postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermissions()) {
                    requestAppPermissions();
                } else {
                    Intent mainIntent = new Intent(activityContext, AuthenticationPermissionActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            } else {
                checkBatterySaverSettings();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate. The null and isClosed checks cover a Realm that was
        // never opened or was already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            Bundle msgBundle = intent.getExtras();
            if (msgBundle != null) {
                // getInt returns 0 when "notification_id" is absent, so any extras bundle shows a
                // toast, even one without that key.
                int NOTIFICATION_ID = msgBundle.getInt("notification_id");
                Toast.makeText(getApplicationContext(), "Notification with ID " + NOTIFICATION_ID + " is cancelled", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The video is paused one second after pausing, and only below API 24.
        new Handler().postDelayed(() -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                splashVideoView.pause();
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // grantResults is ignored. Permissions are re-queried, so a permission denied in this
            // request but granted earlier still counts. Code 101 opens the permission screen on
            // denial without finishing the splash, while code 102 finishes the splash.
            case 101:
                if (hasStoragePermissions()) {
                    checkBatterySaverSettings();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent mainIntent = new Intent(activityContext, AuthenticationPermissionActivity.class);
                            startActivity(mainIntent);
                        }
                    });
                }
                break;

            case 102:
                if (hasStoragePermissions()) {
                    checkBatterySaverSettings();
                } else {
                    finish();
                }
                break;

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start replays the video and the logo fade.
        playSplashVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Release is delayed by one second, matching the delayed pause in onPause.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseVideo();
            }
        }, 1000);

        if (progressBar != null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        // The progress bar is dropped on stop, after being hidden if it was visible.
        progressBar = null;
    }

    /**
     * Called from playSplashVideo, so the logo fades in on every start.
     */
    public void startLogoAnimation() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
        logoImage.startAnimation(fadeInAnimation);
    }
}
