/*
 * Checks push handling through PushHost, which issues device tokens and delivers message maps, and
 * NotificationShade, which lists and opens posted notifications. The token test shows that a token
 * issued before sign-in is stored for the user only when the splash runs again. The message tests
 * send a map (FCM with a JSON "data" string, or legacy GCM with flat fields), let the app post its
 * notification, and then check the shade's text. Opening a notification lets the test read the
 * intent it starts from the application and check the target screen and its extras.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorriro.activity.WishingOccasionActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.myclasscampus.lorriro.R;

import campus.shell.PushHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The device's push token reaches the server; a push message shows its notification, and the notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void reopeningTheAppSendsTheDevicesPushTokenForTheSignedInUser() {
        // Firebase issues the token at the first start, before anyone has signed in
        AppRun.server();
        // The token is issued before any sign-in, so the app has no user to send it for yet.
        String token = PushHost.newToken(null);
        AppRun.settle();
        AppRun.signInAs(2);
        // Right after sign-in the server holds no token for user 2, so the one found later must
        // come from the splash.
        assertTrue(AppRun.server().store.where("fcm_tokens", "user_id", "2").isEmpty());
        // the launcher opens the app again: the splash starts the token service, which now has a user to send it for
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AppRun.waitUntil(() -> !AppRun.server().store.where("fcm_tokens", "user_id", "2").isEmpty());
        // The stored token is the same one issued before sign-in.
        assertEquals(token, AppRun.server().store.where("fcm_tokens", "user_id", "2").get(0).get("fcm_token"));
    }

    @Test
    public void aWishPushShowsANotificationThatOpensTheGreeting() throws Exception {
        DashboardActivity dashboard = AppRun.signInAs(3);
        AppRun.soundsPlayable();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("notification_type", "wish");
        data.put("data", "{\"wish_title\":\"Happy Birthday!\",\"wish_description\":\"Wishing you a wonderful year\",\"institute_name\":\"Green Valley School\",\"user_name\":\"Arjun Patil\"}");
        // false delivers by FCM; the like test passes true for the legacy GCM path.
        PushHost.send(data, false, null);
        AppRun.settle();
        // Shade entries are numbered from 1, and open(dashboard, 1) opens the entry listed first.
        assertTrue(campus.shell.NotificationShade.list(dashboard).get(0).startsWith("1. Happy Birthday!"));
        campus.shell.NotificationShade.open(dashboard, 1);
        // The notification starts its screen through the application, so the started intent is
        // read from the application's shadow.
        Intent opens = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WishingOccasionActivity.class.getName(), opens.getComponent().getClassName());
        WishingOccasionActivity greeting = Robolectric.buildActivity(WishingOccasionActivity.class, opens).setup().get();
        assertEquals("Green Valley School", ((TextView) greeting.findViewById(R.id.txtInstituteName)).getText().toString());
    }

    @Test
    public void aDeclaredResultPushShowsTheAdminANotificationThatOpensTheResults() throws Exception {
        DashboardActivity dashboard = AppRun.signInAs(1);
        AppRun.soundsPlayable();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("notification_type", "declare_result");
        data.put("data", "{\"title\":\"Results declared\",\"message\":\"Unit test 1 results are out\",\"exam_id\":601}");
        PushHost.send(data, false, null);
        // Here the test waits until the shade has an entry instead of settling once.
        AppRun.waitUntil(() -> !campus.shell.NotificationShade.list(dashboard).isEmpty());
        String shown = String.join("\n", campus.shell.NotificationShade.list(dashboard));
        // Passing the whole shade text as the message shows every entry if the first one is wrong.
        assertTrue(shown, shown.startsWith("1. Results declared"));
        campus.shell.NotificationShade.open(dashboard, 1);
        Intent opens = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamResultAdminActivity.class.getName(), opens.getComponent().getClassName());
        // The numeric exam_id 601 in the JSON reaches the results screen as the string extra
        // "601".
        assertEquals("601", opens.getStringExtra("examId"));
    }

    @Test
    public void aLikePushWhoseIdsTogetherPassTenDigitsShowsItsNotification() {
        DashboardActivity dashboard = AppRun.signInAs(3);
        AppRun.soundsPlayable();
        // by the legacy GCM: discussion 345678 of class 90123 (the notification id is the two ids written together)
        Map<String, String> gcm = new LinkedHashMap<>();
        // Joined in either order, 345678 and 90123 make an eleven-digit number, above int's
        // largest value 2147483647. The notification must show all the same.
        gcm.put("type", "ld");
        gcm.put("user_id", "7");
        gcm.put("discussion_id", "345678");
        gcm.put("class_id", "90123");
        gcm.put("is_like", "1");
        gcm.put("message", "Meera Joshi liked your topic");
        PushHost.send(gcm, true, null);
        AppRun.settle();
        String shown = String.join("\n", campus.shell.NotificationShade.list(dashboard));
        // The shown text ends with the like count, one for a single like.
        assertTrue(shown, shown.contains("Meera Joshi liked your topic / 1 like"));
        // by FCM: discussion 456789 of class 90123
        Map<String, String> fcm = new LinkedHashMap<>();
        fcm.put("notification_type", "ld");
        // The FCM form carries the same fields inside the JSON "data" string, with is_like as a
        // number instead of the GCM string "1".
        fcm.put("data", "{\"message\":\"Ravi Deshmukh liked your topic\",\"user_id\":\"8\",\"discussion_id\":\"456789\",\"class_id\":\"90123\",\"is_like\":1,\"notification_type\":\"ld\"}");
        PushHost.send(fcm, false, null);
        AppRun.settle();
        shown = String.join("\n", campus.shell.NotificationShade.list(dashboard));
        assertTrue(shown, shown.contains("Ravi Deshmukh liked your topic / 1 like"));
    }
}
