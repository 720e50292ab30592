/*
 * Runs a new user's whole registration, starting from the splash pager's join-now button, with
 * each screen built by hand from the intent its predecessor started. The register screen asks the
 * server about the mobile and shows a second form. Its city field opens a picker, whose result is
 * passed back by hand. The entered city goes on to the OTP screen in its intent. Verifying the
 * stored OTP creates the user on the server and stores its id locally. The picture step feeds a
 * generated PNG through the file picker and the cropper before upload leads to the dashboard.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lorriro.authenticationModule.AuthenticationRegisterUploadPicActivity;
import com.lorriro.authenticationModule.AuthenticationRegisterUserActivity;
import com.lorriro.authenticationModule.AuthenticationRegisterVerifyOtpActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;

/** From the splash pager's "join now", a new user registers (city picker, OTP), uploads a picture and goes on to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @Test
    public void aNewUserRegistersPicksACityVerifiesTheOtpUploadsAPictureAndReachesTheDashboard() throws Exception {
        CampusServer server = AppRun.server();
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        SplashPagerActivity pager = Robolectric.buildActivity(SplashPagerActivity.class).setup().get();
        // The join-now button starts the registration screen, whose intent is taken from the
        // pager.
        Tap.on(pager, "activity_splash_pager_btn_join_now");
        Intent registerIntent = AppRun.nextScreen(pager, AuthenticationRegisterUserActivity.class);

        AuthenticationRegisterUserActivity register = Robolectric.buildActivity(AuthenticationRegisterUserActivity.class, registerIntent).setup().get();
        // The mobile is typed only once the country field has a value, so it is not entered before
        // the screen is ready.
        AppRun.waitUntil(() -> AppRun.text(register, R.id.edtCountry).length() > 0);
        Tap.type(register, "edtMobileNumber", "9111111111");
        Tap.on(register, "btnRegister");
        // register_phase1: a new number gets the second form, with the city field shown
        AppRun.waitUntil(() -> register.findViewById(R.id.scrollViewRegisterSecondPhase).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, register.findViewById(R.id.edtCity).getVisibility());
        Tap.type(register, "edtUSerName", "Neha Kale");
        Tap.type(register, "edtPassword", "neha789");

        // Tapping the city field opens the city picker instead of taking typed text.
        Tap.on(register, "edtCity");
        Intent cityIntent = AppRun.nextScreen(register, CitySelectActivity.class);
        CitySelectActivity cityPicker = Robolectric.buildActivity(CitySelectActivity.class, cityIntent).setup().get();
        ListView cities = cityPicker.findViewById(R.id.lvCities);
        // The list is filled from the server, so the wait ends when both cities have rows.
        AppRun.waitUntil(() -> cities.getChildCount() == 2);
        // the first country's cities (select_city): Pune, Nashik
        Tap.on(cityPicker, "Nashik");
        // Picking a city sets a result and finishes the picker.
        assertTrue(cityPicker.isFinishing());
        // Robolectric does not return results by itself, so the picker's result intent is handed
        // to the register screen as the answer to the request that started it.
        shadowOf(register).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(cityPicker).getResultIntent());
        assertEquals("Nashik", AppRun.text(register, R.id.edtCity));

        Tap.on(register, "btnRegisterSecondPhase");
        Intent otpIntent = AppRun.nextScreen(register, AuthenticationRegisterVerifyOtpActivity.class);
        // The city chosen in the picker travels to the OTP screen as the "city" extra.
        assertEquals("Nashik", otpIntent.getStringExtra("city"));
        AuthenticationRegisterVerifyOtpActivity verify = Robolectric.buildActivity(AuthenticationRegisterVerifyOtpActivity.class, otpIntent).setup().get();
        // The OTP is the one the server stored for the new mobile.
        Tap.type(verify, "edtEnterOtp", String.valueOf(server.store.first("otps", "mobile", "9111111111").get("otp")));
        Tap.on(verify, "btnVerify");
        // verify_otp, then user_registration: the server stores the user, the app keeps its id
        Intent picIntent = AppRun.nextScreen(verify, AuthenticationRegisterUploadPicActivity.class);
        Map<String, Object> user = server.store.first("users", "mobile", "9111111111");
        assertEquals("Neha Kale", user.get("name"));
        assertEquals("neha789", user.get("password"));
        // The app keeps the server's new user id in prefs as a string, so both sides are compared
        // as text.
        assertEquals(String.valueOf(user.get("id")), PrefsHelper.getString("user_id", ""));

        AuthenticationRegisterUploadPicActivity upload = Robolectric.buildActivity(AuthenticationRegisterUploadPicActivity.class, picIntent).setup().get();
        Tap.on(upload, "imgProfile");
        // An 8×8 PNG written to a temp file is the picture that the device picker hands back.
        File picture = File.createTempFile("profile", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        // the device's picker hands the file back; the cropper then hands back its copy
        campus.shell.FilePickHost.pick(upload, picture);
        // The picked file makes the upload screen start the cropper, and that is the next started
        // activity.
        Intent crop = shadowOf(upload).getNextStartedActivity();
        com.theartofdev.edmodo.cropper.CropImageActivity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        // The cropper's result code and intent go back to the upload screen as the cropper's
        // answer.
        shadowOf(upload).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // ButterKnife takes a second click only after its post to the main thread has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Tap.on(upload, "btnUploadPic");
        Intent dashboard = AppRun.nextScreen(upload, DashboardActivity.class);
        // Defaulting to 0 makes a missing IsOfflineDataCalled extra fail the check instead of
        // passing.
        assertEquals(1, dashboard.getIntExtra("IsOfflineDataCalled", 0));
        // The server stored the upload under a .png name.
        assertTrue(String.valueOf(user.get("pic")).endsWith(".png"));
        // The app saved that same picture name locally.
        assertEquals(user.get("pic"), PrefsHelper.getString("pic111", ""));
    }

}
