/*
 * Walks the forgot-password flow screen by screen, against the server store that the run's tests
 * share. openForgotPassword() goes from the login screen to the forgot screen, submits the mobile
 * and returns once the OTP field is shown and an OTP record exists. The success test types the
 * stored OTP, sets a new password, waits for the store to change, and signs in with the new
 * password. It then restores the password so later tests can still use the data file's one. The
 * failure test types an OTP that cannot match and checks that the toast appears and the password
 * is unchanged.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorriro.authenticationModule.AuthenticationForgotPasswordActivity;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.authenticationModule.AuthenticationPasswordChange;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import campus.server.CampusServer;

/** Forgot password (OTP by mobile, check it, set a new one), and its wrong-OTP path. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    @Test
    public void forgotPasswordSendsAnOtpChecksItAndStoresTheNewPassword() {
        CampusServer server = AppRun.server();
        AuthenticationForgotPasswordActivity forgot = openForgotPassword("9000000005");
        // The OTP is read from the server's otps record for this mobile, the code the user would
        // receive.
        String otp = String.valueOf(server.store.first("otps", "mobile", "9000000005").get("otp"));
        Tap.type(forgot, "edtEnterOtp", otp);
        Tap.on(forgot, "btnVerify");
        // A matching OTP opens the password-change screen, which gets the recorded intent.
        Intent next = AppRun.nextScreen(forgot, AuthenticationPasswordChange.class);

        AuthenticationPasswordChange change = Robolectric.buildActivity(AuthenticationPasswordChange.class, next).setup().get();
        Tap.type(change, "etPasswordChangeNew", "newpass5");
        Tap.type(change, "etPasswordChangeConfirm", "newpass5");
        Tap.on(change, "btPasswordChangeSave");
        Map<String, Object> user = server.store.first("users", "mobile", "9000000005");
        // user is the live store record, so polling its password field sees the save as soon as
        // the server handles it.
        AppRun.waitUntil(() -> "newpass5".equals(String.valueOf(user.get("password"))));
        // the new password signs in: the login opens the dashboard
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        // The login is used only once its country field shows a value, so typing does not race the
        // screen's own setup.
        AppRun.waitUntil(() -> AppRun.text(login, R.id.edtCountry).length() > 0);
        Tap.type(login, "edtMobileNumber", "9000000005");
        Tap.type(login, "edtPassword", "newpass5");
        Tap.on(login, "btnLogin");
        // Reaching the dashboard is the proof that the new password signs in.
        AppRun.nextScreen(login, com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity.class);
        // the server stand-in is shared by the run's tests: the data file's password comes back
        user.put("password", "stud456");
    }

    @Test
    public void aWrongOtpIsRefusedAndThePasswordStays() {
        CampusServer server = AppRun.server();
        AuthenticationForgotPasswordActivity forgot = openForgotPassword("9000000004");
        String otp = String.valueOf(server.store.first("otps", "mobile", "9000000004").get("otp"));
        // The typed code is always different from the stored one: 222222 if the stored OTP is
        // 111111, otherwise 111111.
        Tap.type(forgot, "edtEnterOtp", otp.equals("111111") ? "222222" : "111111");
        // Clearing earlier toasts makes the wait below see only the toast from this verify tap.
        ShadowToast.reset();
        Tap.on(forgot, "btnVerify");
        AppRun.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // The user's password is still the data file's value.
        assertEquals("stud123", String.valueOf(server.store.first("users", "mobile", "9000000004").get("password")));
    }

    /** From the login screen's "Forgot password" to the OTP step for this mobile. */
    private static AuthenticationForgotPasswordActivity openForgotPassword(String mobile) {
        AppRun.startProviders();
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        Tap.on(login, "txtForgotPassword");
        Intent next = AppRun.nextScreen(login, AuthenticationForgotPasswordActivity.class);
        AuthenticationForgotPasswordActivity forgot = Robolectric.buildActivity(AuthenticationForgotPasswordActivity.class, next).setup().get();
        // The mobile is typed only after the screen has filled its country field.
        AppRun.waitUntil(() -> AppRun.text(forgot, R.id.edtCountry).length() > 0);
        Tap.type(forgot, "edtMobileNumber", mobile);
        Tap.on(forgot, "btnSubmit");
        // isShown is true only when the container and all its ancestors are visible, which happens
        // after the server accepts the mobile.
        AppRun.waitUntil(() -> forgot.findViewById(R.id.llEnterOtpContainer).isShown());
        assertTrue(AppRun.server().store.first("otps", "mobile", mobile) != null);
        return forgot;
    }

}
