/*
 * Controls app entry through a permission screen. The screen lists what each permission is for
 * and, when Continue is tapped, asks for storage, phone-call and camera permissions. Once all four
 * are granted, it checks battery saver and Google Play Services. It then caches a push key and may
 * run VersionCheckTask, which can show a forced or optional update dialog. navigateToNextScreen
 * then opens language selection, the splash pager or the dashboard. initialization, called from
 * onCreate, must run before anything else because it sets the shared context and session fields
 * used by the dialogs and by navigation.
 */
package com.lorriro.authenticationModule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activity.LanguageSelectionActivity;
import com.lorriro.activityViews.SplashPagerActivity;
import com.lorriro.authenticationModule.adapters.AuthenticationAdapterPermissionList;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.GcmMessageHandler;
import com.lorriro.common.JsonHttpClient;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.SessionManager;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.model.AuthenticationPermissionModel;
import com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.lorriro.services.UpdateFCMTokenService;
import com.myclasscampus.lorriro.R;

import app.prefs.LanguagePrefs;
import app.prefs.RegistrationPrefs;
import app.socket.ChatSocketManager;

import app.storage.prefs.PrefsHelper;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import org.apache.http.message.BasicNameValuePair;

/**
 * Activity shown before login or the dashboard. Each outcome (grant, deny, settings return, update
 * check) comes back through a request code and either re-enters the permission flow or ends in
 * navigateToNextScreen or finish.
 */
public class AuthenticationPermissionActivity extends BaseActivity {


    /**
     * Created on the main thread in initPushToken. The background runnable in
     * fetchPushTokenInBackground creates it again only if it is still null.
     */
    private com.google.android.gms.gcm.GoogleCloudMessaging instanceId;

    /**
     * Written on the main thread from GcmMessageHandler, or later by the background thread once a
     * new token is fetched.
     */
    private String pushKey;

    /**
     * Assigned only in initialization. Dialog builders, the layout inflater and the
     * pref_update_dialog SharedPreferences all go through this field, so they need initialization
     * to have run first.
     */
    private Context context;

    /**
     * Default Realm instance opened, and reopened if needed, in initialization.
     */
    private Realm realm;

    /**
     * Holds "true" or "false", the value stored per server version in pref_update_dialog. It is
     * overwritten with the stored value, or with "" when none is stored, before each optional
     * update dialog.
     */
    private String updateSkipFlag = "true";

    /**
     * Language preferences. isLangSet decides whether navigation goes to language selection, and
     * getName supplies the locale applied before routing.
     */
    private LanguagePrefs session;

    private HashMap<String, String> userDetails;

    private SessionManager userSessionManager;

    /**
     * Always null-checked before use. onPreExecute of VersionCheckTask shows it, and onStop hides
     * it and clears the reference.
     */
    private ProgressBar loadingBar;

    private String splashActivityName;

    {
        // Instance initializer block; it runs before the constructor body, so the field is set
        // before any lifecycle callback.
        splashActivityName = "SplashScreenActivity";
    }

    /**
     * Filled by loadPermissionItems during initialization. Each call appends five more rows, so
     * running it again would show duplicates.
     */
    List<AuthenticationPermissionModel> permissionList = new ArrayList<>();

    /**
     * Created in initialization around permissionList and attached to rvPremission.
     */
    AuthenticationAdapterPermissionList permissionAdapter;


    /**
     * ButterKnife fills these view fields in onCreate. They are null until ButterKnife.bind
     * returns.
     */
    @BindView(R.id.progressbarLogin)
    ProgressBar progressbarLogin;

    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;

    @BindView(R.id.btnContinue)
    Button btnContinue;

    @BindView(R.id.txtNotNow)
    TextView txtNotNow;

    /**
     * Shows the permission explanation rows from permissionList.
     */
    @BindView(R.id.rvPremission)
    RecyclerView rvPremission;


    /**
     * The layout must be set before ButterKnife.bind, which looks up the annotated views in it.
     * initialization must come after the bind because it touches those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_permission);
        ButterKnife.bind(this);
        StatusBarHelper.makeStatusBarTransparent(this);

        initialization();
    }


    /**
     * Reuses a stored push key when there is one. When the key is empty, a background fetch is
     * started instead, which fills pushKey and the stores later.
     */
    private void initPushToken(Context context) {

        // Created here so the background runnable normally finds instanceId already set.
        instanceId = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(this);
        pushKey = GcmMessageHandler.getPushKey(context);

        if (NetworkUtils.isEmptyString(pushKey)) {

            // Returns at once. pushKey is still empty right after this call and is only set when
            // the worker thread finishes.
            fetchPushTokenInBackground();
        } else {

            // Writes the key back to GcmMessageHandler and mirrors it under "push_key" in
            // PrefsHelper, so both stores agree.
            GcmMessageHandler.setPushKey(this, pushKey);
            PrefsHelper.putString("push_key", pushKey);
            PrefsHelper.apply();
        }
    }

    /**
     * With power saving on, the dialog's OK opens the battery saver settings with request 4534.
     * onActivityResult then calls this method again, so the check repeats until saver is off or
     * the user taps Cancel.
     */
    private void checkBatterySaverAndProceed() {

        if (!UiUtils.isPowerSaveModeOn(this)) {
            continueToApp();
        } else {
            showBatterySaverDialog();
        }
    }

    /**
     * Three routes. With no language chosen, go to language selection. With a language set and a
     * non-blank "token", go to the dashboard. Otherwise go to the splash pager. For example, a
     * token of "  " trims to "" and leads to the splash pager.
     */
    private void navigateToNextScreen() {
        Intent pageIntent = null;

        // Applies the saved locale before starting the next activity.
        if (session.isLangSet()) {
            session.setLocale(this, session.getName());
            if (PrefsHelper.getString("token", "") != null &&
                    !PrefsHelper.getString("token", "").trim().equalsIgnoreCase("")) {
                // Asks the chat socket to reconnect before the dashboard opens, only when a stored
                // token exists.
                ChatSocketManager.getInstance(mActivity).retryConnection();

                pageIntent = new Intent(mActivity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
            } else {
                pageIntent = new Intent(mActivity, SplashPagerActivity.class);
            }
        } else {

                 pageIntent = new Intent(mActivity, LanguageSelectionActivity.class);
        }
        // finish removes this screen from the back stack. overridePendingTransition comes after
        // startActivity and finish so the fade is used for this switch.
        startActivity(pageIntent);
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true there. From API 23 on
     * it returns false if any of the four requested permissions is not granted.
     */
    private boolean hasAllPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the code from gooApi.i with ConnectionResult.SUCCESS. A user-resolvable error shows
     * the Play Services dialog with request 434, and onActivityResult for 434 calls continueToApp
     * again. Both error branches return false, so the caller stops there.
     */
    private boolean isPlayServicesAvailable() {

        int resultCode;
        GoogleApiAvailability gooApi = GoogleApiAvailability.getInstance();

        if ((resultCode = gooApi.isGooglePlayServicesAvailable(this)) != ConnectionResult.SUCCESS) {

            if (gooApi.isUserResolvableError(resultCode)) {

                gooApi.getErrorDialog(this, resultCode, 434).show();
            } else {
                androidx.appcompat.app.AlertDialog.Builder alertBox = new androidx.appcompat.app.AlertDialog.Builder(this);
                alertBox.setTitle(R.string.alert);
                alertBox.setMessage(R.string.device_not_suppported);
                // This button cancels the dialog and closes the activity.
                alertBox.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        finish();
                    }
                });
                alertBox.show();
            }

            return false;
        }

        return true;
    }

    /**
     * Continue Once all permissions(Read/ Write / Phone) is granted
     */
    private void continueToApp() {

        // Nothing else runs until Play Services is available. After a resolvable error, the 434
        // result brings control back here.
        if (isPlayServicesAvailable()) {

            initPushToken(context);

            // When CommonUtil.flag is set, the version check is skipped and navigation happens at
            // once.
            if (CommonUtil.flag) {

                navigateToNextScreen();
            } else {

                // Without a network, the update check is skipped rather than failing, and
                // navigation goes ahead.
                if (NetworkUtils.isNetworkAvailable(this)) {

                    // Runs asynchronously. Its onPostExecute chooses between the update dialogs
                    // and navigateToNextScreen, so this method does not navigate in this branch.
                    new VersionCheckTask().execute();

                } else {

                    navigateToNextScreen();
                }
            }

            // Bitwise test of the launch flags. When this instance was brought to the front rather
            // than newly started, it is finished straight away.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

                finish();
            }
        }
    }

    /**
     * Adds five rows in a fixed order: camera, microphone, storage, location, telephone. Camera
     * gets the pink accent and the others the purple one.
     */
    private void loadPermissionItems() {

        permissionList.add(new AuthenticationPermissionModel(R.drawable.ic_permission_camera, R.color.pink_400,getResources().getString(R.string.Camera),getResources().getString(R.string.cameraPermissionDescription)));
        permissionList.add(new AuthenticationPermissionModel(R.drawable.ic_permission_mic, R.color.purple_light_new,getResources().getString(R.string.Microphone),getResources().getString(R.string.microphonePermissionDescription)));
        permissionList.add(new AuthenticationPermissionModel(R.drawable.ic_permission_sd_storage, R.color.purple_light_new,getResources().getString(R.string.Storage),getResources().getString(R.string.storagePermissionDescription)));
        permissionList.add(new AuthenticationPermissionModel(R.drawable.ic_permission_location, R.color.purple_light_new,getResources().getString(R.string.Location),getResources().getString(R.string.locationPermissionDescription)));
        permissionList.add(new AuthenticationPermissionModel(R.drawable.ic_permission_phone,  R.color.purple_light_new,getResources().getString(R.string.Telephone),getResources().getString(R.string.phonePermissionDescription)));

    }

    /**
     * A missing or null json gives false. A stored role of null, "" or "0" gives true whatever the
     * server lists. Otherwise update_role is split on commas and each part is trimmed before
     * comparing. For example, "2, 5" becomes "2" and " 5", and role "5" matches the trimmed "5". A
     * missing update_role gives "", which splits to one empty entry that never equals a non-empty
     * role, so the result is false.
     */
    private boolean isUpdateRoleApplicable(JSONObject jsonObject) {

        boolean result = false;

        if (jsonObject != null) {

            String updateRole = jsonObject.optString("update_role");
            String[] updateRolesArray = updateRole.split(",");
            String currRole = PrefsHelper.getString("role", "0");

            if (currRole == null || currRole.equalsIgnoreCase("") || currRole.equalsIgnoreCase("0")) {

                result = true;

            } else {

                for (String role : updateRolesArray) {

                    if (role.trim().equals(currRole)) {

                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Built on context, so it needs initialization to have run first.
     */
    private void showBatterySaverDialog() {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.alert);
            // The message joins the alert text, the app name and a fixed English sentence.
            builder.setMessage(getString(R.string.alert_msg) + getString(R.string.app_name) + " App's data. Go to settings and enable permissions or some functions may not work properly.");
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();

                    // Opens the battery saver settings with request 4534, so returning from there
                    // re-runs checkBatterySaverAndProceed.
                    Intent batterySavingSettings = new Intent(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS);
                    startActivityForResult(batterySavingSettings, 4534);
                }
            });

            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                    // Cancel continues into the app even with power saving still on.
                    continueToApp();
                }
            });

            builder.create();
            builder.show();
        } catch (Exception e) {

            e.printStackTrace();
            continueToApp();

        }
    }

    /**
     * The Handler is created on the calling thread, the main thread here. The runnable runs on a
     * new thread and writes pushKey, GcmMessageHandler and PrefsHelper from that thread.
     */
    private void fetchPushTokenInBackground() {

        // On an IOException, message 1 is sent here. The switch has no cases, so the message only
        // reaches super.handleMessage.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                }

                super.handleMessage(msg);
            }
        };

        Runnable runnable = new Runnable() {

            @Override
            public void run() {

                try {

                    if (instanceId == null) {

                        instanceId = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(context);
                    }

                    // The token is requested with the gcm_sender_id string resource as its
                    // argument.
                    pushKey = instanceId.register(getString(R.string.gcm_sender_id));
                    GcmMessageHandler.setPushKey(mActivity, pushKey);
                    PrefsHelper.putString("push_key", pushKey);
                    PrefsHelper.apply();

                } catch (IOException e) {

                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        };

        new Thread(runnable).start();

    }

    /**
     * Both branches ask for the same four permissions but use different request codes, which
     * onRequestPermissionsResult handles differently. The rationale branch (102) hides Continue
     * and shows progress. It also uses the platform requestPermissions, which exists from API 23.
     * ActivityCompat reports no rationale below API 23, so that branch is never taken there.
     */
    private void requestRequiredPermissions() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            btnContinue.setVisibility(View.GONE);

            progressbarLogin.setVisibility(View.VISIBLE);

            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA}, 102);

        } else {

            // First request, or the user chose not to be asked again. The result comes back with
            // code 101.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA
            }, 101);
        }
    }

    /**
     * Order matters. Views must be bound first because the text, list and listeners use them.
     * context is assigned before any click can run, since clicks are delivered later on the main
     * thread. session must be set before navigateToNextScreen is called.
     */
    private void initialization() {

        // The heading is the two title strings joined around the app name, separated by spaces.
        pageMessageSmall.setText(getResources().getString(R.string.PermissionScreenTitle1)+" "+getResources().getString(R.string.app_name)+" "+getResources().getString(R.string.PermissionScreenTitle2));
        loadPermissionItems();


        permissionAdapter=new AuthenticationAdapterPermissionList(mContext,permissionList);
        rvPremission.setAdapter(permissionAdapter);


        btnContinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                requestRequiredPermissions();
            }
        });

        // Not now closes the screen without asking for any permission.
        txtNotNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        context = this;
        // The token from FirebaseInstanceId is stored as "fcmToken" every time this screen is
        // created.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        PrefsHelper.putString("fcmToken", refreshedToken);
        PrefsHelper.apply();

        // UpdateFCMTokenService is started only while AppPreferences says the token has not yet
        // been updated.
        if (!new AppPreferences().isFcmTokenUpdated()) {

            startService(new Intent(AuthenticationPermissionActivity.this, UpdateFCMTokenService.class));
        }

        String msg = "This is your Firebase token >> " + refreshedToken;
        session = new LanguagePrefs(this);
        RegistrationPrefs registrationPreferences = new RegistrationPrefs(context);

        userSessionManager = new SessionManager(this);

        userDetails = userSessionManager.getProfile();
        String userId = userDetails.get("id");

        // Applies the saved locale early. navigateToNextScreen applies it again before routing.
        if (session.isLangSet()) {

            session.setLocale(this, session.getName());
        }
        // Opens the default Realm and reads three values from it. If any step throws, the catch
        // deletes the default Realm and opens the default instance again.
        try {
            realm = Realm.getDefaultInstance();
            String configInfo = "Realm-Config: " + realm.getConfiguration();
            String schemaInfo = "Realm-Schema: " + realm.getSchema();
            String verInfo = "Realm-Version: " + realm.getVersion();

        } catch (Exception e) {

            Realm.deleteRealm(Realm.getDefaultConfiguration());
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * Opens this app's details page in system settings. If no activity handles that, it falls back
     * to the general application list. Both use request 103, which re-requests the permissions on
     * return.
     */
    private void openAppInfoPage() {

        String packageName = getPackageName();
        Intent appInfoIntent;
        try {

            appInfoIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appInfoIntent.setData(Uri.parse("package:" + packageName));
            startActivityForResult(appInfoIntent, 103);

        } catch (ActivityNotFoundException e) {

            appInfoIntent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(appInfoIntent, 103);
        }
    }

    /**
     * resultCode is not checked, so returning from any of these screens (app settings 103, battery
     * saver 4534, Play Services 434) re-runs its step whatever the user did there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 103) {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    requestRequiredPermissions();
                }
            });

        } else if (requestCode == 4534) {

            checkBatterySaverAndProceed();

        } else if (requestCode == 434) {

            continueToApp();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both codes restore Continue and hide the progress bar. Both decide with hasAllPermissions
     * rather than grantResults, so an interrupted request that returns empty arrays is still
     * judged by the actual permission state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 101) {

            btnContinue.setVisibility(View.VISIBLE);

            progressbarLogin.setVisibility(View.GONE);

            if (hasAllPermissions()) {

                checkBatterySaverAndProceed();

            } else {

                // Denied on the 101 path: OK sends the user to app settings via openAppInfoPage,
                // and Cancel closes the screen.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AlertDialog.Builder builer = new AlertDialog.Builder(mActivity);
                        builer.setMessage(R.string.permission_msg);
                        builer.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                openAppInfoPage();
                            }
                        });
                        builer.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builer.create();
                        builer.show();
                    }
                });
            }

        } else if (requestCode == 102) {

            btnContinue.setVisibility(View.VISIBLE);

            progressbarLogin.setVisibility(View.GONE);

            // Denied on the rationale (102) path: OK asks again directly with 102 instead of
            // opening settings, and Cancel closes the screen.
            if (hasAllPermissions()) {

                checkBatterySaverAndProceed();

            } else {

                AlertDialog.Builder permissionAlert = new AlertDialog.Builder(this);
                permissionAlert.setMessage(R.string.permission_msg);
                permissionAlert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA},
                                102);
                    }
                });

                permissionAlert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finish();
                    }
                });

                permissionAlert.create();
                permissionAlert.show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hides the loading bar if it is showing and drops the reference, so onPreExecute skips it
     * after this.
     */
    @Override
    protected void onStop() {

        super.onStop();

        if (loadingBar != null) {

            if (loadingBar.isShown()) {

                loadingBar.setVisibility(View.GONE);
            }
        }
        loadingBar = null;
    }

    @Override
    protected void onDestroy() {

        if (realm != null && !realm.isClosed()) {

            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static task so it can reach context, updateSkipFlag and navigateToNextScreen.
     * doInBackground posts the settings request and stores some fields. onPostExecute then picks a
     * forced update, an optional update or plain navigation.
     */
    public class VersionCheckTask extends AsyncTask<String[], String[], JSONObject> {

        /**
         * A fresh client per task instance, used only in doInBackground.
         */
        JsonHttpClient jsonParser = new JsonHttpClient();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            if (loadingBar != null) {

                loadingBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected JSONObject doInBackground(String[]... arg0) {

            // Request fields: a version check flag, device name, platform, institute user,
            // institute and department from session prefs, and a hardcoded app version "1.1" with
            // version code "2".
            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("checkvrsn", "1"));
            params.add(new BasicNameValuePair("device_name", AppUtils.getDeviceName()));
            params.add(new BasicNameValuePair("os", "android"));
            params.add(new BasicNameValuePair("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId()));
            params.add(new BasicNameValuePair("institute_id", AppUtils.SessionPrefs.getInstituteId()));
            params.add(new BasicNameValuePair("department_id", AppUtils.SessionPrefs.getSelectedDeptId()));
            params.add(new BasicNameValuePair("app_version", "1.1"));
            params.add(new BasicNameValuePair("app_version_code", "2"));

            String requestInfo = "doInBackground: URL >> https://school.example/api/check_general_settings| params >> "
                    + params;
            JSONObject json = null;
            try {

                // Stores reg_line, class_ui and reg_code from the response. Any exception here,
                // including a null response reaching optString, is caught and logged, and the
                // method returns whatever json holds.
                json = jsonParser.request(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/check_general_settings"), "POST", params);
                String responseInfo = "Res: " + json;
                PrefsHelper.putString("reg_line", json.optString("reg_line"));
                PrefsHelper.putString("class_ui_flag", json.optString("class_ui"));
                PrefsHelper.putString("registration_cons", json.optString("reg_code"));

                // The response key is read as spelled. Only a non-empty value overwrites the
                // stored institute_id, so an empty value keeps the old one.
                if (!json.optString("instiute_id").isEmpty())
                    PrefsHelper.putString("institute_id", json.optString("instiute_id"));

                PrefsHelper.apply();

            } catch (Exception e) {

                e.printStackTrace();
            }

            return json;
        }

        /**
         * Worked case: version "3", comp_updt "0", update_role "1,4", stored role "4". 3 is
         * greater than the version code 2 that was sent, and the role matches, so the optional
         * dialog path runs. If pref_update_dialog holds "false" under "3", navigation happens
         * directly. A null result navigates and shows a no-internet toast.
         */
        @Override
        protected void onPostExecute(final JSONObject result) {

            try {

                if (result != null) {

                    String resultInfo = "onPostExecute: result >> " + result;
                    // optString returns "" for a missing key. parseInt then throws
                    // NumberFormatException, which is logged below before navigation goes ahead.
                    int appVersion = Integer
                            .parseInt(result.optString("version"));
                    result.optString("coupon_active");
                    int compUpdateRole = Integer
                            .parseInt(result.optString("comp_updt"));

                    // Forced update: server version above 2, comp_updt of 1 and an applicable
                    // role.
                    if (appVersion > 2
                            && compUpdateRole == 1 && isUpdateRoleApplicable(result)) {

                        final AlertDialog alertDialog;
                        alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle(getString(R.string.update_title));
                        alertDialog.setMessage(getString(R.string.update_msg));
                        // Not cancelable and with no button that navigates, so the only way on
                        // from this dialog is the update button, which finishes this activity.
                        alertDialog.setCancelable(false);
                        alertDialog.setButton(getString(R.string.update_app),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        final String appName = getPackageName();

                                        try {
                                            // Opens the store listing for this package through the
                                            // market scheme. If no app handles that, the same
                                            // listing opens as a web page. Either way the activity
                                            // then finishes.
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id="
                                                            + appName)));
                                            finish();
                                            alertDialog.dismiss();
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                                            + appName)));
                                            finish();
                                            alertDialog.dismiss();
                                        }
                                    }
                                });

                        alertDialog.show();

                    } else if (appVersion > 2
                            && compUpdateRole == 0 && isUpdateRoleApplicable(result)) {

                        final LayoutInflater inflater = LayoutInflater
                                .from(context);
                        View subView = inflater.inflate(
                                R.layout.dialog_checkbox, null);
                        final CheckBox skip = (CheckBox) subView
                                .findViewById(R.id.skip);

                        // pref_update_dialog stores one flag per server version, keyed by the
                        // version number as a string; for example, version 3 uses key "3".
                        SharedPreferences sharedPref = context
                                .getSharedPreferences("pref_update_dialog",
                                        Context.MODE_PRIVATE);

                        String versionName = "" + appVersion;
                        updateSkipFlag = sharedPref.getString(versionName, "");

                        // Only a stored "false" suppresses the dialog. A missing key reads as "",
                        // so the first time for each version the dialog is shown.
                        if (!updateSkipFlag.equals("false")) {

                            new AlertDialog.Builder(context)
                                    .setView(subView)
                                    .setTitle(R.string.new_update_title)
                                    .setMessage(
                                            getString(R.string.new_update_msg)
                                                    + getString(R.string.splashRecommendationMessage))
                                    .setPositiveButton(
                                            R.string.update,
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    // Update opens the store but neither finishes this
                                                    // activity nor navigates; the dialog closes on the
                                                    // click.
                                                    final String appName = getPackageName();
                                                    try {
                                                        startActivity(new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id="
                                                                        + appName)));
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/apps/details?id="
                                                                        + appName)));
                                                    }
                                                }
                                            })
                                    .setNegativeButton(
                                            R.string.no_thanks,
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    // Checked stores "false", hiding the dialog for this
                                                    // server version from then on. Unchecked stores
                                                    // "true", so it appears again next time.
                                                    if (skip.isChecked()) {

                                                        updateSkipFlag = "false";

                                                    } else {
                                                        updateSkipFlag = "true";
                                                    }

                                                    String key = "" + appVersion;
                                                    // The map holds just the one version-to-flag entry,
                                                    // which the loop writes into the editor.
                                                    Map<String, String> storingValues = new HashMap<>();

                                                    storingValues.put(key, updateSkipFlag);

                                                    SharedPreferences sharedPref = context
                                                            .getSharedPreferences(
                                                                    "pref_update_dialog",
                                                                    Context.MODE_PRIVATE);

                                                    SharedPreferences.Editor editor = sharedPref
                                                            .edit();

                                                    for (String str : storingValues
                                                            .keySet()) {

                                                        editor.putString(str,
                                                                storingValues
                                                                        .get(str));
                                                    }
                                                    editor.apply();

                                                    // Navigation runs only after the flag has been
                                                    // handed to the editor.
                                                    navigateToNextScreen();

                                                }
                                            }).show();
                        } else {

                            navigateToNextScreen();
                        }

                    } else if (appVersion > 2
                            && compUpdateRole == 0 && AppUtils.SessionPrefs.getRole().equalsIgnoreCase("")) {

                        final LayoutInflater inflater = LayoutInflater
                                .from(context);
                        View subView = inflater.inflate(
                                R.layout.dialog_checkbox, null);
                        final CheckBox skip = (CheckBox) subView
                                .findViewById(R.id.skip);

                        SharedPreferences sharedPref = context
                                .getSharedPreferences("pref_update_dialog",
                                        Context.MODE_PRIVATE);

                        String versionName = "" + appVersion;
                        updateSkipFlag = sharedPref.getString(versionName, "");

                        // Same skip rule as the first optional branch: only a stored "false" skips
                        // the dialog.
                        if (!updateSkipFlag.equals("false")) {

                            new AlertDialog.Builder(context)
                                    .setView(subView)
                                    .setTitle(R.string.new_update_title)
                                    .setMessage(
                                            getString(R.string.new_update_msg)
                                                    + getString(R.string.splashRecommendationMessage))
                                    .setPositiveButton(
                                            R.string.update,
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    final String appName = getPackageName();
                                                    try {
                                                        startActivity(new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id="
                                                                        + appName)));
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/apps/details?id="
                                                                        + appName)));
                                                    }
                                                }
                                            })
                                    .setNegativeButton(
                                            R.string.no_thanks,
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    if (skip.isChecked()) {

                                                        updateSkipFlag = "false";
                                                    } else {

                                                        updateSkipFlag = "true";
                                                    }

                                                    String key = "" + appVersion;
                                                    Map<String, String> storingValues = new HashMap<>();

                                                    storingValues.put(key, updateSkipFlag);

                                                    SharedPreferences sharedPref = context
                                                            .getSharedPreferences(
                                                                    "pref_update_dialog",
                                                                    Context.MODE_PRIVATE);

                                                    SharedPreferences.Editor editor = sharedPref
                                                            .edit();

                                                    for (String str : storingValues
                                                            .keySet()) {

                                                        editor.putString(str,
                                                                storingValues
                                                                        .get(str));
                                                    }

                                                    editor.apply();

                                                    navigateToNextScreen();

                                                }
                                            }).show();
                        } else {

                            navigateToNextScreen();
                        }

                    } else {

                        // No update applies (version not above 2, or no matching branch), so
                        // navigation goes ahead directly.
                        navigateToNextScreen();
                    }

                } else {

                    // A null result means the request failed or returned nothing. The user is let
                    // in anyway, and a toast asks them to connect to the internet.
                    navigateToNextScreen();

                    Toast.makeText(mActivity,
                            R.string.do_connect_phone_internet,
                            Toast.LENGTH_SHORT).show();

                }
            } catch (NumberFormatException e) {

                e.printStackTrace();
                navigateToNextScreen();

            } catch (Resources.NotFoundException e) {

                e.printStackTrace();

            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }
}
