package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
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

/** Job 5 of part P1: forgot password (OTP by mobile, check it, set a new one), and its wrong-OTP path. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    @Test
    public void forgotPasswordSendsAnOtpChecksItAndStoresTheNewPassword() {
        CampusServer server = AppRun.server();
        AuthenticationForgotPasswordActivity forgot = openForgotPassword("9000000005");
        String otp = String.valueOf(server.store.first("otps", "mobile", "9000000005").get("otp"));
        set(forgot, R.id.edtEnterOtp, otp);
        forgot.findViewById(R.id.btnVerify).performClick();
        Intent next = AppRun.nextScreen(forgot, AuthenticationPasswordChange.class);

        AuthenticationPasswordChange change = Robolectric.buildActivity(AuthenticationPasswordChange.class, next).setup().get();
        set(change, R.id.etPasswordChangeNew, "newpass5");
        set(change, R.id.etPasswordChangeConfirm, "newpass5");
        change.findViewById(R.id.btPasswordChangeSave).performClick();
        Map<String, Object> user = server.store.first("users", "mobile", "9000000005");
        AppRun.waitUntil(() -> "newpass5".equals(String.valueOf(user.get("password"))));
        // the new password signs in: the login opens the dashboard
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        AppRun.waitUntil(() -> AppRun.text(login, R.id.edtCountry).length() > 0);
        set(login, R.id.edtMobileNumber, "9000000005");
        set(login, R.id.edtPassword, "newpass5");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.nextScreen(login, com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity.class);
        // the server stand-in is shared by the run's tests: the data file's password comes back
        user.put("password", "stud456");
    }

    @Test
    public void aWrongOtpIsRefusedAndThePasswordStays() {
        CampusServer server = AppRun.server();
        AuthenticationForgotPasswordActivity forgot = openForgotPassword("9000000004");
        String otp = String.valueOf(server.store.first("otps", "mobile", "9000000004").get("otp"));
        set(forgot, R.id.edtEnterOtp, otp.equals("111111") ? "222222" : "111111");
        ShadowToast.reset();
        forgot.findViewById(R.id.btnVerify).performClick();
        AppRun.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertEquals("stud123", String.valueOf(server.store.first("users", "mobile", "9000000004").get("password")));
    }

    /** From the login screen's "Forgot password" to the OTP step for this mobile. */
    private static AuthenticationForgotPasswordActivity openForgotPassword(String mobile) {
        AppRun.startProviders();
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        login.findViewById(R.id.txtForgotPassword).performClick();
        Intent next = AppRun.nextScreen(login, AuthenticationForgotPasswordActivity.class);
        AuthenticationForgotPasswordActivity forgot = Robolectric.buildActivity(AuthenticationForgotPasswordActivity.class, next).setup().get();
        AppRun.waitUntil(() -> AppRun.text(forgot, R.id.edtCountry).length() > 0);
        set(forgot, R.id.edtMobileNumber, mobile);
        forgot.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitUntil(() -> forgot.findViewById(R.id.llEnterOtpContainer).isShown());
        assertTrue(AppRun.server().store.first("otps", "mobile", mobile) != null);
        return forgot;
    }

    private static void set(android.app.Activity activity, int inputLayout, String text) {
        ((TextInputLayout) activity.findViewById(inputLayout)).getEditText().setText(text);
    }
}
