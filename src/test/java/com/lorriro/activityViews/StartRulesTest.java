/*
 * Checks two rules of the start path against a CampusServer whose rows the tests change and then
 * put back. In the first test, the settings row is altered to demand a compulsory update, and
 * granting permissions must raise an update dialog that has no skip, cannot be cancelled, and
 * opens no further screen. In the second test, member 105 is set to status 0; login still opens
 * the dashboard, where an alert says the account is no longer active. Pressing its button returns
 * to login with the stored token empty. Each test restores its row in a finally block.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.authenticationModule.AuthenticationPermissionActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;

/** Rules of the start path: a compulsory update blocks the start; a member whose status is 0 is signed out. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void aCompulsoryUpdateShowsOnlyTheUpdateButton() {
        CampusServer server = AppRun.server();
        Map<String, Object> settings = server.store.table("settings").get(0);
        // A copy is taken before the change so the finally block can restore the row for later
        // tests.
        Map<String, Object> before = new java.util.LinkedHashMap<>(settings);
        settings.putAll(Json.obj("version", "3", "comp_updt", "1", "update_role", "1,2,3,4"));
        try {
            AppRun.startProviders();
            // Built without an intent, straight from the permission screen rather than the splash.
            AuthenticationPermissionActivity permissions = Robolectric.buildActivity(AuthenticationPermissionActivity.class).setup().get();
            Tap.on(permissions, "btnContinue");
            String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
            shadowOf(permissions.getApplication()).grantPermissions(asked);
            permissions.onRequestPermissionsResult(shadowOf(permissions).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
            // The settings answer arrives asynchronously, so the dialog is awaited rather than
            // read at once.
            AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(permissions.getString(R.string.update_app), update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            Button skip = update.getButton(DialogInterface.BUTTON_NEGATIVE);
            // Passes whether the skip button is missing or only hidden.
            assertFalse(skip != null && skip.isShown());
            assertFalse(shadowOf(update).isCancelable());
            // nothing goes on past the update
            Intent next;
            // Drains every started intent; any that were started must have no explicit component,
            // so no app screen follows.
            while ((next = shadowOf(permissions).getNextStartedActivity()) != null) {
                assertEquals(null, next.getComponent());
            }
        } finally {
            // Clearing first also removes keys the override added that were not in the original
            // row.
            settings.clear();
            settings.putAll(before);
        }
    }

    @Test
    public void aMemberWhoseStatusIs0IsSignedOutToTheLogin() {
        CampusServer server = AppRun.server();
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        // The row is changed in place, so the server answers with status 0 from then on.
        Map<String, Object> member = server.store.byId("members", 105);
        member.put("status", 0);
        try {
            AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
            // Typing waits until the country field is filled, meaning the login screen has loaded
            // its start data.
            AppRun.waitUntil(() -> AppRun.text(login, R.id.edtCountry).length() > 0);
            Tap.type(login, "edtMobileNumber", "9000000005");
            Tap.type(login, "edtPassword", "stud456");
            Tap.on(login, "btnLogin");
            // The status does not stop login; the dashboard finds it afterwards.
            Intent dashboardIntent = AppRun.nextScreen(login, DashboardActivity.class);
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
            // A one-element array lets the lambda hand the found dialog out, since captured locals
            // must be effectively final.
            AlertDialog[] signedOut = new AlertDialog[1];
            AppRun.waitUntil(() -> {
                for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                    // String.valueOf avoids a null message failing the check.
                    if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("no longer active")) {
                        signedOut[0] = (AlertDialog) d;
                        return true;
                    }
                }
                return false;
            });
            // the user reads the alert while the dashboard's other answers arrive
            AppRun.settle();
            Tap.on(signedOut[0].getButton(DialogInterface.BUTTON_NEUTRAL));
            AppRun.nextScreen(dashboard, AuthenticationLoginActivity.class);
            // The default "" makes both a removed and an emptied token pass.
            assertEquals("", app.storage.prefs.PrefsHelper.getString("token", ""));
        } finally {
            // Restored even when an assertion fails, so other tests see an active member.
            member.put("status", 1);
        }
    }
}
