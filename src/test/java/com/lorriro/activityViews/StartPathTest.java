/*
 * Walks the app's start path as a user would and checks each screen the previous one opens: the
 * splash leads to the permission screen, granting the permissions leads to language selection,
 * choosing English leads to the splash pager, and its login button leads to the login screen.
 * AppRun then signs in and the test checks the stored current institute, the dashboard's title and
 * its tiles. A second test signs in a member of two institutes, picks one, and checks that the
 * dashboard opens that one. tileTitles and collect gather tile titles from the whole view tree.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.lorriro.activity.LanguageSelectionActivity;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.authenticationModule.AuthenticationPermissionActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.Utils.DatabaseHelper;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.RealmRecord;

/** From the launcher through permissions, language and sign-in to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void launcherPermissionsLanguageLoginReachTheDashboardWithTheAdminsTiles() {
        // The server, device behaviour and providers are prepared before the splash is built,
        // because the splash acts as soon as setup() runs.
        AppRun.server();
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // nextScreen returns the intent the activity started; each step checks its component
        // before building the next activity from that same intent.
        Intent permissionIntent = AppRun.nextScreen(splash);
        assertEquals(AuthenticationPermissionActivity.class.getName(), permissionIntent.getComponent().getClassName());

        AuthenticationPermissionActivity permissions = Robolectric.buildActivity(AuthenticationPermissionActivity.class, permissionIntent).setup().get();
        Tap.on(permissions, "btnContinue");
        // Tapping continue only records a permission request in the shadow, so the test reads it
        // back and answers it itself.
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(permissions.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission counts as granted.
        int[] granted = new int[request.requestedPermissions.length];
        // The app's own callback must be called by hand, since Robolectric does not deliver the
        // result.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // check_general_settings answers no newer version: the app goes on to pick a language
        Intent languageIntent = AppRun.nextScreen(permissions);
        assertEquals(LanguageSelectionActivity.class.getName(), languageIntent.getComponent().getClassName());

        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class, languageIntent).setup().get();
        Tap.on(language, "English");
        Intent pagerIntent = AppRun.nextScreen(language);
        assertEquals(SplashPagerActivity.class.getName(), pagerIntent.getComponent().getClassName());

        SplashPagerActivity pager = Robolectric.buildActivity(SplashPagerActivity.class, pagerIntent).setup().get();
        Tap.on(pager, "activity_splash_pager_btn_login");
        Intent loginIntent = AppRun.nextScreen(pager);
        assertEquals(AuthenticationLoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        // Signing in ends on a running DashboardActivity, without walking the login screen built
        // from loginIntent.
        DashboardActivity dashboard = AppRun.signIn("9000000001", "admin123");
        RealmRecord institute = new DatabaseHelper().getCurrentInstitute();
        // getContentType holds the institute's name here, the same text as the title bar.
        assertEquals("Green Valley School", institute.getContentType());
        assertEquals("1", institute.getRole());
        assertEquals("Green Valley School", ((TextView) dashboard.findViewById(R.id.tvActionBarTitle)).getText().toString());
        List<String> tiles = tileTitles(dashboard);
        // the admin's role features (campus-data.json roles[0]) decide the tiles
        assertTrue(tiles.toString(), tiles.contains("Add users") && tiles.contains("Expense management") && tiles.contains("Take fees"));
        // Checks that the tiles depend on the role: a tile that another role has is absent.
        assertTrue(tiles.toString(), !tiles.contains("My leave"));
    }

    @Test
    public void aMemberOfTwoInstitutesPicksOneAtLoginAndTheDashboardOpensIt() {
        // The third argument is the institute picked at login; the stored current institute and
        // the title both follow that pick.
        DashboardActivity dashboard = AppRun.signIn("9000000007", "multi123", "Riverside Academy");
        assertEquals("Riverside Academy", new DatabaseHelper().getCurrentInstitute().getContentType());
        assertEquals("Riverside Academy", ((TextView) dashboard.findViewById(R.id.tvActionBarTitle)).getText().toString());
    }


    /**
     * Titles come in depth-first order of the view tree, and duplicates are kept.
     */
    static List<String> tileTitles(Activity dashboard) {
        List<String> titles = new ArrayList<>();
        collect(dashboard.getWindow().getDecorView(), titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // findViewById returns only the first match, so the tree is walked to reach every tile
        // sharing this id.
        if (view.getId() == R.id.tvTileTitle) {
            titles.add(((TextView) view).getText().toString());
        }
        // Only a ViewGroup has children; other views end the recursion.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
