/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification or an
 * in-app broadcast. onMessageReceived relays any notification payload as a local broadcast with a
 * sound, and passes any data payload, as a JSONObject, to handleDataMessage. That method routes on
 * notification_type, and for role-4 sessions on a foreign institute id, to one handle method per
 * kind. Most handlers read title and message, build an Intent for the target screen and pass it to
 * NotificationHelper. The class-discussion and like handlers instead keep a running list of lines
 * in PrefsHelper and post their own inbox-style notification, and chat pushes wait for EmojiCompat
 * in NotificationTask. onNewToken stores a refreshed token and starts UpdateFCMTokenService.
 */
package com.lorriro.firebase;

import app.storage.prefs.PrefsHelper;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.NotificationHelper;
import com.lorriro.activity.WishingOccasionActivity;
import com.lorriro.activityViews.SplashScreenActivity;
import com.lorriro.announcement.AnnouncementListActivity;
import com.lorriro.attendance.AttendanceHistoryActivity;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.calenderModule.CalendarActivity;
import com.lorriro.calenderModule.EventDetails;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.NotificationActivity;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.common.UserSession;
import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.communicationModule.activity.InboxChatMainScreenActivity;
import com.lorriro.discussionModule.DiscussionDetails;
import com.lorriro.discussionModule.DiscussionText;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.lorriro.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.lorriro.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.lorriro.materialStoreModule.activity.MaterialFilesListActivity;
import com.lorriro.services.UpdateFCMTokenService;
import com.lorriro.testAndPaperModule.activity.TestListActivity;
import com.lorriro.transportation.LiveTrackingActivity;
import com.lorriro.userRemarksModule.RemarkDetailsActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Replaced on every showNotification call, so it only holds the helper of the most recent
     * notification; no other method in this class reads it.
     */
    private NotificationHelper notificationHelper;

    /**
     * The two payload kinds are checked independently, so a message carrying both a notification
     * and data produces a local broadcast and a data-driven notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = "From: " + remoteMessage.getFrom();
        if (remoteMessage == null)
            return;


        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String body = "Notification Body: " + remoteMessage.getNotification().getBody();
            // Only the body text is forwarded; the title of the notification payload is not used
            // anywhere.
            broadcastPushMessage(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String body = "Data Payload: " + remoteMessage.getData().toString();
            try {

                // A data map without notification_type makes get return null and this call throw,
                // and the catch below drops the message. Other types re-parse the map's toString
                // text, which has the form {key=value, ...}; this relies on the lenient Android
                // JSON parser accepting = between names and values, so a data entry holding JSON
                // text comes back as a nested object that handleDataMessage reads with
                // optJSONObject.
                if (remoteMessage.getData().get("notification_type").equalsIgnoreCase("chat")) {
                    Map<String, String> params = remoteMessage.getData();
                    // For chat the map is wrapped directly, so every value stays a flat string,
                    // and handleDataMessage passes this whole object on to handleChatNotification.
                    JSONObject object = new JSONObject(params);
                    handleDataMessage(object);
                } else
                    handleDataMessage(new JSONObject(remoteMessage.getData().toString()));
            } catch (Exception e) {
                // Parsing failures end here and the message is dropped silently; handleDataMessage
                // has its own catch for failures while routing.
                String exc = "Exception: " + e.getMessage();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Firebase calls this with a newly issued registration token, which storeRegIdInPref keeps
        // and hands on.
        super.onNewToken(token);
        storeRegIdInPref(token);
    }

    /**
     * The updated flag is cleared before the service starts, so any reader of AppPreferences from
     * that point sees the new token paired with a false updated flag.
     */
    private void storeRegIdInPref(String token) {
        String log = "storeRegIdInPref: token >> " + token;
        AppPreferences preferences = new AppPreferences();
        preferences.setFcmToken(token);
        preferences.setFcmTokenUpdated(Boolean.FALSE);
        startService(new Intent(this, UpdateFCMTokenService.class));
    }

    /**
     * LocalBroadcastManager delivers the pushNotification action with its message extra only to
     * receivers registered inside this app process; a sound is then played through a fresh
     * NotificationHelper, but no system notification is posted here.
     */
    private void broadcastPushMessage(String msg) {
        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", msg);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        new NotificationHelper(getApplicationContext()).playNotificationSound();
    }

    /**
     * Every routed handler ends here; each caller in this class passes an empty timestamp along
     * with the title, message and the Intent to open on tap.
     */
    private void showNotification(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(title, message, timeStamp, intent);
    }

    /**
     * On Android 8.0 and later a notification only shows if its channel exists, so default_channel
     * is created with default importance; creating a channel with an id that already exists does
     * not add a second one, which lets callers invoke this before every build. Below 8.0 the id is
     * simply returned.
     */
    private String ensureDefaultChannel() {
        String channelId = "default_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return channelId;
    }

    /**
     * The institute checks come before the type checks, so for a role-4 session a push whose data
     * carries an I_id or i_id different from the stored institute_id always opens the dashboard,
     * whatever its type. Apart from chat, which receives the whole object, each handler receives
     * only the nested data object, and any unlisted type falls through to showDefaultNotification.
     */
    private void handleDataMessage(JSONObject json) {
        String push = "push json: " + json.toString();
        try {
            String notificationType = json.optString("notification_type");
            String type = "handleDataMessage: notificationType >> " + notificationType;
            // When data is absent or not an object, content is null and the first content.has call
            // below throws into the catch, so only chat pushes work without a data object.
            JSONObject content = json.optJSONObject("data");
            if (notificationType.equalsIgnoreCase("chat")) {
                handleChatNotification(json);
            } else if (content.has("I_id") && !content.optString("I_id").equalsIgnoreCase(PrefsHelper.getString("institute_id", "")) && AppUtils.SessionPrefs.isRole4()) {
                String title = content.optString("title");
                String message = content.optString("message");
                String instituteId = content.optString("I_id");

                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("message", message);
                intent.putExtra("I_id", instituteId);
                intent.putExtra("ShowDialog", true);
                // NEW_TASK with CLEAR_TASK discards whatever activities are already in the app's
                // task when the notification is tapped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                showNotification(getApplicationContext(), title, message, "", intent);

            } else if (content.has("i_id") && !content.optString("i_id").equalsIgnoreCase(PrefsHelper.getString("institute_id", "")) && AppUtils.SessionPrefs.isRole4()) {
                String title = content.optString("title");
                String message = content.optString("message");
                String instituteId = content.optString("i_id");

                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("message", message);
                intent.putExtra("I_id", instituteId);
                intent.putExtra("ShowDialog", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                showNotification(getApplicationContext(), title, message, "", intent);

            } else if (notificationType.equalsIgnoreCase("wish")) {
                handleWish(content);
            } else if (notificationType.equalsIgnoreCase("gps")) {
                handleLiveTracking(content);
            } else if (notificationType.equalsIgnoreCase("nenc")) {
                handleEventNotification(content);
            } else if (notificationType.equalsIgnoreCase("nnp")) {
                handleEventChange(content);
            } else if (notificationType.equalsIgnoreCase("at")) {
                handleAttendance(content);
            } else if (notificationType.equalsIgnoreCase("toc") || notificationType.equalsIgnoreCase("ld")) {
                handleDiscussionComment(content);
            } else if (notificationType.equalsIgnoreCase("cd")) {
                handleClassNotification(content);
            } else if (notificationType.equalsIgnoreCase("chat")) {
                handleChatNotification(content);
            } else if (notificationType.equalsIgnoreCase("codc")) {
                handleCommentNotification(content);
            } else if (notificationType.equalsIgnoreCase("lv")
                    || notificationType.equalsIgnoreCase("fla")
                    || notificationType.equalsIgnoreCase("flr")) {
                // lv, fla and flr all go to one handler, which picks the screen from the session
                // role and the payload's role_id.
                handleLeaveNotification(content);
            } else if (notificationType.equalsIgnoreCase("hm")) {
                handleHomeworkAssign(content);
            } else if (notificationType.equalsIgnoreCase("announcement")) {
                handleAnnouncement(content);
            } else if (notificationType.equalsIgnoreCase("exam_schedule")) {
                handleExamSchedule(content);
            } else if (notificationType.equalsIgnoreCase("declare_result")) {
                handleExamResult(content);
            } else if (notificationType.equalsIgnoreCase("hldevt_create")) {
                handleHolidayCreate(content);
            } else if (notificationType.equalsIgnoreCase("hldevt_update")) {
                handleHolidayUpdate(content);
            } else if (notificationType.equalsIgnoreCase("hldevt_delete")) {
                handleHolidayDelete(content);
            } else if (notificationType.equalsIgnoreCase("attendance_machine")) {
                handleAttendanceMachine(content);
            } else if (notificationType.equalsIgnoreCase("result_publish")) {
                handleResultPublish(content);
            } else if (notificationType.equalsIgnoreCase("user_remark")) {
                handleUserRemark(content);
            } else if (notificationType.equalsIgnoreCase("user_wallet")) {
                handleUserWallet(content);
            } else if (notificationType.equalsIgnoreCase("hms")) {
                handleHomeworkAdd(content);
            } else if (notificationType.equalsIgnoreCase("nmp")) {
                handleMaterialNotification(content);
            } else if (notificationType.equalsIgnoreCase("fees_due")) {
                handleFeesDue(content);
            } else if (notificationType.equalsIgnoreCase("cmp")) {
                handleCampaignNotification(content);
            } else if (notificationType.equalsIgnoreCase("quiz_publish")) {
                handleQuizPublish(content);
            } else if (notificationType.equalsIgnoreCase("quiz_publish_reminder")) {
                handleQuizPublishReminder(content);
            } else if (notificationType.equalsIgnoreCase("less")) {
                handleLessonPlan(content);
            } else {
                // Any type not listed above, including an empty one when notification_type is
                // absent, gets the generic notification.
                showDefaultNotification(content);
            }

        } catch (Exception e) {
            // Exceptions from any handler, such as a JSONException from getInt or a
            // NumberFormatException from parsing an id, end here and no notification is shown.
            String exc = "Exception: " + e.getMessage();
        }
    }

    /**
     * Passes the whole payload to HolidayCalenderActivity.notificationTime before the notification
     * is built; the update and delete handlers below do exactly the same.
     */
    private void handleHolidayCreate(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        HolidayCalenderActivity.notificationTime(getApplicationContext(), content);
        Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Identical to handleHolidayCreate; only the routing type differs.
     */
    private void handleHolidayDelete(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        HolidayCalenderActivity.notificationTime(getApplicationContext(), content);
        Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Identical to handleHolidayCreate; only the routing type differs.
     */
    private void handleHolidayUpdate(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        HolidayCalenderActivity.notificationTime(getApplicationContext(), content);
        Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Opens AddHomeWorkActivity with no extras, unlike handleHomeworkAssign, which adds
     * AddHomework set to 2.
     */
    private void handleHomeworkAdd(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), AddHomeWorkActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleLessonPlan(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), LessonPlannerTimeTableListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleMaterialNotification(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        // optInt yields 0 when store_id is missing or not numeric, and that 0 is still sent as the
        // store id.
        int storeId = content.optInt("store_id");
        Intent intent = new Intent(getApplicationContext(), MaterialFilesListActivity.class);
        intent.putExtra("store_id", storeId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * The reminder and the publish push both open TestListActivity with no extras.
     */
    private void handleQuizPublishReminder(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), TestListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleQuizPublish(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), TestListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleResultPublish(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        WebViewLauncher launcher = new WebViewLauncher();
        // The web-backed handlers differ only in the integer selector given to WebViewLauncher: 5
        // here, 7 for fees due, 1 for campaigns, and createUserIntent with 3 for the attendance
        // machine.
        Intent intent = launcher.createIntent(getApplicationContext(), 5, "");
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleFeesDue(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        WebViewLauncher launcher = new WebViewLauncher();
        Intent intent = launcher.createIntent(getApplicationContext(), 7, "");
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleCampaignNotification(JSONObject content) {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        WebViewLauncher launcher = new WebViewLauncher();
        Intent intent = launcher.createIntent(getApplicationContext(), 1, "");
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleAttendance(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        content.optString("i_id");
        // The role is read as a string with default "0", so an unset role, like any role other
        // than 3 or 4, opens the attendance history; only roles 3 and 4 get the analysis screen.
        if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            Intent intent = AttendanceHistoryActivity.newIntent(getApplicationContext(), new Bundle());
            showNotification(getApplicationContext(), title, message, "", intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), AttendanceAnalysisActivity.class);
            showNotification(getApplicationContext(), title, message, "", intent);
        }
    }

    private void handleUserRemark(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        // getInt throws JSONException when remark_id is missing or not a number, and
        // handleDataMessage catches it, so a remark push without an id shows nothing.
        int remarkId = content.getInt("remark_id");
        Intent intent = new Intent(getApplicationContext(), RemarkDetailsActivity.class);
        intent.putExtra("userRemarkID", remarkId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleUserWallet(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleWish(JSONObject content) throws JSONException {
        if (content == null)
            return;

        // Wish pushes use wish_title and wish_description instead of title and message; optString
        // gives an empty string for a missing key.
        String title = "" + content.optString("wish_title");
        String message = "" + content.optString("wish_description");
        String instituteName = "" + content.optString("institute_name");
        String titleLog = "title: " + title;
        String messageLog = "message: " + message;
        String instituteLog = "instituteName: " + instituteName.toString();
        Intent intent = new Intent(getApplicationContext(), WishingOccasionActivity.class);
        // The full data object travels as a JSON string in the message extra, so every field of
        // the wish reaches the screen.
        intent.putExtra("message", content.toString());
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleAnnouncement(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), AnnouncementListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleAttendanceMachine(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        // The six values are taken from the payload as strings, a missing one becoming empty, and
        // passed unchanged to createUserIntent.
        String instituteId = content.optString("institute_id");
        String userId = content.optString("user_id");
        String yearId = content.optString("year_id");
        String departmentId = content.optString("department_id");
        String token = content.optString("token");
        String studentId = content.optString("student_id");
        WebViewLauncher launcher = new WebViewLauncher();
        Intent intent = launcher.createUserIntent(getApplicationContext(), 3, instituteId, userId, yearId,
                departmentId, token, studentId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleEventNotification(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        // The event id comes from the data key inside the data object and stays a string.
        String eventId = content.optString("data");
        String instituteId = content.optString("i_id");
        // flags is null when absent and is passed to CalendarActivity.notificationTime as is.
        JSONObject flags = content.optJSONObject("flags");
        CalendarActivity.notificationTime(getApplicationContext(), flags);
        Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        // CLEAR_TOP with SINGLE_TOP makes an EventDetails already at the top of the task receive
        // the intent instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("eventId", eventId);
        // check is true here, while handleEventChange sends false and adds compare set to 2; both
        // send eventId and I_id.
        intent.putExtra("check", true);
        intent.putExtra("I_id", instituteId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleEventChange(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        String eventId = content.optString("data");
        String instituteId = content.optString("i_id");
        Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("eventId", eventId);
        intent.putExtra("compare", 2);
        intent.putExtra("check", false);
        intent.putExtra("I_id", instituteId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleExamResult(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        // A missing exam_id gives 0, which is sent as the string "0".
        int examId = content.optInt("exam_id");
        // For roles other than 3 and 4 the notification opens the admin result screen.
        if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            Intent intent = new Intent(getApplicationContext(), ExamResultAdminActivity.class).putExtra("examId", "" + examId);
            showNotification(getApplicationContext(), title, message, "", intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
            intent.putExtra("examId", "" + examId);
            showNotification(getApplicationContext(), title, message, "", intent);
        }
    }

    private void handleExamSchedule(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        int examId = content.optInt("exam_id");
        Intent intent = new Intent(getApplicationContext(), ExamScheduleDetailsListActivity.class);
        intent.putExtra("examId", "" + examId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleHomeworkAssign(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), AddHomeWorkActivity.class);
        // AddHomework set to 2 tells this push apart from the hms push, which opens the same
        // screen without extras.
        intent.putExtra("AddHomework", 2);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Keeps one inbox-style notification per class that grows by one line per topic: the lines
     * live as a JSON array in PrefsHelper under Topic plus the class id, and the class id is also
     * the notification id, so each post replaces the previous one for that class.
     */
    private void handleClassNotification(JSONObject content) throws JSONException {
        if (content == null)
            return;
        String title = content.optString("title");
        String message = content.optString("message");

        String id = content.optString("ID");
        String classId = content.optString("class_id");
        String className = content.optString("class_name");
        String instituteId = content.optString("i_id");
        String classDesc = content.optString("class_desc");
        String classType = content.optString("class_type");
        int is_discussion = content.optInt("is_discussion");
        int is_store = content.optInt("is_store");
        int is_test = content.optInt("is_test");
        int is_admin = content.optInt("is_admin");


        // When AppConfig.currentInstituteId equals the class id, only a cd_ plus class id
        // broadcast goes out through the application context and no notification is posted.
        if (AppConfig.currentInstituteId.equalsIgnoreCase(classId)) {
            Intent pushNotification = new Intent("cd_" + classId);
            MyApplication.getInstance().sendBroadcast(pushNotification);
        } else {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            String finaltext = "";

            JSONArray itemsarray = null;
            // The stored list is read back, each old line is added, then the new message is
            // appended and saved. Example: stored ["a","b"] adds lines a and b, the array grows to
            // 3, the summary becomes "3 topics" and the new message becomes the third line.
            boolean avc = PrefsHelper.contains("Topic" + classId);
            if (avc) {
                try {
                    JSONArray array = new JSONArray(PrefsHelper.getString("Topic" + classId, ""));
                    itemsarray = array;
                    for (int i = 0; i < array.length(); i++) {
                        inboxStyle.addLine(DiscussionText.formatLine(array.getString(i)));
                    }
                    array.put(message);
                    if (array.length() != 1) {
                        finaltext = array.length() + " topics";
                    } else
                        finaltext = "1 topic";
                    inboxStyle.addLine(DiscussionText.formatLine(message));
                    PrefsHelper.putString("Topic" + classId, array.toString());
                    PrefsHelper.save();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else {
                // First topic for this class: a one-item list is saved and the summary reads 1
                // topic.
                itemsarray = new JSONArray();
                itemsarray.put(message);

                inboxStyle.addLine(DiscussionText.formatLine(message));
                finaltext = "1 topic";
                PrefsHelper.putString("Topic" + classId, itemsarray.toString());
                PrefsHelper.save();

            }
            inboxStyle.setBigContentTitle(finaltext);
            Intent intent = null;
            // A single topic opens that discussion directly at position 0; two or more open the
            // class room screen.
            if (itemsarray.length() == 1) {
                intent = new Intent(getApplicationContext(), DiscussionDetails.class);
                intent.putExtra("discussionId", id);
                intent.putExtra("position", 0);
                intent.putExtra("back", true);
                intent.putExtra("I_id", instituteId);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent = new Intent(getApplicationContext(), ClassRoomDetaiilActivity.class);
                intent.putExtra("class_id", classId);
                intent.putExtra("class_name", className);
                intent.putExtra("class_desc", classDesc);
                intent.putExtra("class_type", classType);
                intent.putExtra("canDisplayDiscussion", true);
                intent.putExtra("I_id", instituteId);
                // Before the class screen opens, payload values are written to prefs under fixed
                // keys: class_id receives the payload's ID rather than class_id, discussion111,
                // material111 and is_default receive is_discussion, is_store and is_test as
                // strings, and test111 receives the class name.
                PrefsHelper.putString("class_id", id);
                PrefsHelper.putBoolean("is_member", true);
                // is_admin is stored as true only when the payload's is_admin is 1; a missing
                // value reads as 0 and gives false.
                PrefsHelper.putBoolean("is_admin", String.valueOf(is_admin).equalsIgnoreCase("1"));
                PrefsHelper.putBoolean("is_premium", false);
                PrefsHelper.putString("discussion111", is_discussion + "");

                PrefsHelper.putString("material111", is_store + "");
                PrefsHelper.putString("test111", className);
                PrefsHelper.putString("is_default", is_test + "");
                PrefsHelper.save();
            }
            // A random request code from 0 to 543253 keeps each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of another pending tap; two posts
            // can still draw the same code.
            int i = new Random().nextInt(543254);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), i,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // This Notification only collects default flags: sound and vibration are on unless the
            // sound1 or vibrate1 pref is false, and the result is passed to setDefaults below.
            Notification notification = new Notification();
            if (PrefsHelper.getBoolean("sound1", true)) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }

            if (PrefsHelper.getBoolean("vibrate1", true)) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            NotificationCompat.Builder builder;
            // The collapsed view shows the class name and the topic count; the inbox lines appear
            // when the notification is expanded.
            builder = new NotificationCompat.Builder(this, ensureDefaultChannel())
                    .setContentTitle(className)
                    .setContentText(finaltext)
                    .setSmallIcon(R.mipmap.ic_splash_logo)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(resultPendingIntent)
                    .setCategory("msg")
                    .setAutoCancel(true)
                    .setStyle(inboxStyle)
                    .setDefaults(notification.defaults);
            Notification notification2 = builder.build();
            NotificationManagerCompat quoteNotificationManager =
                    NotificationManagerCompat.from(this);
            // Integer.valueOf needs a numeric class_id; otherwise a NumberFormatException reaches
            // handleDataMessage's catch after the topic list has already been saved.
            quoteNotificationManager.notify(Integer.valueOf(classId), notification2);
        }
    }

    private void handleChatNotification(JSONObject content) throws JSONException {
        if (content == null)
            return;


        // Chat notifications run once EmojiCompat is ready, through NotificationTask, not on the
        // messaging thread.
        androidx.emoji2.text.EmojiCompat.get().registerInitCallback(new NotificationTask(getApplicationContext(), content));
    }


    /**
     * Posts nothing visible; it only relays a comment to an open screen by broadcast. A comment
     * whose com_user_id matches the current institute user id, read from prefs with the
     * UserSession value as fallback, is ignored.
     */
    private void handleCommentNotification(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String comUserId = content.optString("com_user_id");
        String discionId = content.optString("ID");

        String commentData = content.optString("comment_data");
        String notificationType = content.optString("notification_type");
        if (!comUserId.equalsIgnoreCase(PrefsHelper.getString("institute_user_id", new UserSession(MyFirebaseMessagingService.this).getInstituteUserId()))) {
            // The broadcast goes out only while AppConfig.isOffline is true and the payload ID
            // equals AppConfig.currentUserId; its action is that ID, and it carries the comment
            // text as msg and the type.
            if (AppConfig.isOffline) {
                String id = discionId;
                if (id != null) {
                    if (id.equalsIgnoreCase(AppConfig.currentUserId)) {

                        Intent pushNotification = new Intent(id);
                        pushNotification.putExtra("msg", commentData);
                        pushNotification.putExtra("type", notificationType);
                        MyApplication.getInstance().sendBroadcast(pushNotification);
                    }
                }

            }
        }
    }

    private void handleLeaveNotification(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");

        // Session role 2: a role_id 2 push about this user's own leave opens the my-leave screen,
        // one about another user the leave dashboard, and role_id 3 the student leave management
        // screen; any other role_id posts nothing.
        if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(2))) {
            // getInt throws if role_id is missing, and Integer.parseInt throws if the session's
            // institute user id is not numeric; either failure is caught in handleDataMessage.
            if (content.getInt("role_id") == 2) {
                if (content.has("institute_user_id") && content.getInt("institute_user_id") == Integer.parseInt(AppUtils.SessionPrefs.getInstituteUserId())) {
                    // When the my-leave screen is visible it also receives a
                    // firebaseNotificationResponce broadcast limited to this package; the
                    // notification is posted in both cases.
                    if (FacultyHrmsMyLeaveActivity.isActivityVisible()) {
                        Intent pushNotification = new Intent("firebaseNotificationResponce");
                        pushNotification.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(pushNotification);
                        Intent intent = new Intent(getApplicationContext(), FacultyHrmsMyLeaveActivity.class);
                        showNotification(getApplicationContext(), title, message, "", intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), FacultyHrmsMyLeaveActivity.class);
                        showNotification(getApplicationContext(), title, message, "", intent);
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class);
                    showNotification(getApplicationContext(), title, message, "", intent);
                }
            } else if (content.getInt("role_id") == 3) {
                Intent intent = new Intent(getApplicationContext(), StudentLeaveManagementActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            }
        } else if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(3)) ||
                AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(4))) {
            // Sessions with role 3 or 4 always get the student my-leave screen, whatever role_id
            // says, with the same extra broadcast when that screen is visible.
            if (StudentMyLeaveActivity.isActivityVisible()) {
                Intent pushNotification = new Intent("firebaseNotificationResponce");
                pushNotification.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(pushNotification);
                Intent intent = new Intent(getApplicationContext(), StudentMyLeaveActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), StudentMyLeaveActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            }
        } else if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(1))) {
            // Role 1 goes to the leave dashboard for role_id 2 and the student management screen
            // for role_id 3; any other session role gets no notification.
            if (content.getInt("role_id") == 2) {
                Intent intent = new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            } else if (content.getInt("role_id") == 3) {
                Intent intent = new Intent(getApplicationContext(), StudentLeaveManagementActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            }
        }
    }

    private void handleLiveTracking(JSONObject content) throws JSONException {
        if (content == null)
            return;

        String title = content.optString("title");
        String message = content.optString("message");
        Intent intent = new Intent(getApplicationContext(), LiveTrackingActivity.class);
        // Route, vehicle, vehicle number and driver number pass through as strings; missing keys
        // become empty strings.
        intent.putExtra("routeId", content.optString("route_id"));
        intent.putExtra("vehicleId", "" + content.optString("vehicle_id"));
        intent.putExtra("vehicleNumber", content.optString("vehicle_number"));
        intent.putExtra("driverNumber", content.optString("driver_number"));

        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Handles toc and ld pushes from other users: the event is relayed by broadcast, and only when
     * is_like is 1 a list of like texts is kept in prefs and shown in an inbox notification that
     * replaces the previous one for the same target.
     */
    private void handleDiscussionComment(JSONObject content) throws Exception {
        if (content == null)
            return;
        String title = content.optString("title");
        String message = content.optString("message");
        String id = content.optString("ID");
        String userId = content.optString("user_id");
        String disId = content.optString("discussion_id");
        String notificationType = content.optString("notification_type");
        String isLike = String.valueOf(content.optInt("is_like"));
        String classId = content.optString("class_id");
        String instituteId = content.optString("I_id");

        // Pushes whose user_id matches the user112 pref are ignored entirely.
        if (!userId.equalsIgnoreCase(PrefsHelper.getString("user112", ""))) {

            // When AppConfig.isOffline is set and AppConfig.currentUserId equals discussion_id,
            // the event goes only as a broadcast whose action is the discussion id, with check
            // true for any is_like other than 0, and no notification is posted.
            if (AppConfig.isOffline
                    && disId.equalsIgnoreCase(AppConfig.currentUserId)) {

                Intent pushNotification = new Intent(disId);
                pushNotification.putExtra("type", notificationType);
                pushNotification.putExtra("cid", id);

                pushNotification.putExtra("check", !isLike.equalsIgnoreCase("0"));
                MyApplication.getInstance().sendBroadcast(pushNotification);
            } else {
                // Otherwise a cd_ plus class id broadcast carries the type when the class id
                // matches AppConfig.currentInstituteId, and a notification follows only for
                // is_like 1, so pushes with is_like 0 post nothing else.
                if (AppConfig.currentInstituteId.equalsIgnoreCase(classId)) {
                    Intent pushNotification = new Intent("cd_" + classId);
                    pushNotification.putExtra("type", notificationType);
                    MyApplication.getInstance().sendBroadcast(pushNotification);
                }
                if (isLike.equalsIgnoreCase("1")) {
                    String finaltext = "";
                    int pos = 0;
                    int discount;
                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                    // Notification id: discussion + class id for "ld", otherwise the item id
                    if (notificationType.equals("ld")) {
                        // The id is the text concatenation of the discussion id and class id
                        // parsed as a long and cut to an int, e.g. "12" + "345" gives 12345. A
                        // non-numeric part throws NumberFormatException, which the outer catch in
                        // handleDataMessage swallows, so no notification appears.
                        discount = (int) Long.parseLong(disId + classId);
                    } else {
                        // For toc the id comes from the payload ID; a non-numeric ID throws
                        // NumberFormatException and nothing is shown.
                        discount = Integer.valueOf(id);
                    }
                    // Like texts accumulate under Like plus the id. Example: one stored text plus
                    // this one gives two lines and the summary "2 likes".
                    if (PrefsHelper.contains("Like" + discount)) {

                        try {

                            JSONArray array = new JSONArray(PrefsHelper.getString("Like" + discount, "[]"));

                            for (int i = 0; i < array.length(); i++) {
                                inboxStyle.addLine(DiscussionText.formatLine(array.getString(i)));
                            }
                            array.put(message);
                            if (array.length() != 1) {
                                finaltext = array.length() + " likes";
                            } else
                                finaltext = "1 like";
                            inboxStyle.addLine(DiscussionText.formatLine(message));
                            PrefsHelper.putString("Like" + discount, array.toString());
                            PrefsHelper.save();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        JSONArray array = new JSONArray();
                        array.put(message);

                        inboxStyle.addLine(DiscussionText.formatLine(message));
                        finaltext = "1 like";
                        PrefsHelper.putString("Like" + discount, array.toString());
                        PrefsHelper.save();

                    }
                    inboxStyle.setBigContentTitle(finaltext);

                    // The tap always opens DiscussionDetails at position 0 with the class id,
                    // unlike the class handler, which picks between two screens.
                    Intent intent = new Intent(getApplicationContext(), DiscussionDetails.class);
                    intent.putExtra("discussionId", disId);
                    intent.putExtra("class_id", classId);
                    intent.putExtra("position", pos);
                    intent.putExtra("back", true);
                    intent.putExtra("I_id", instituteId);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    int i = new Random().nextInt(543254);
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Notification notification = new Notification();
                    if (PrefsHelper.getBoolean("sound1", true)) {
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    }

                    if (PrefsHelper.getBoolean("vibrate1", true)) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    NotificationCompat.Builder builder;
                    // Here the content title is the like message itself and the content text is
                    // the like count.
                    builder = new NotificationCompat.Builder(this, ensureDefaultChannel())
                            .setContentTitle(message)
                            .setContentText(finaltext)
                            .setSmallIcon(R.mipmap.ic_splash_logo)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentIntent(resultPendingIntent)
                            .setCategory("msg")
                            .setAutoCancel(true)
                            .setDefaults(notification.defaults)
                            .setStyle(inboxStyle);
                    Notification notification2 = builder.build();
                    NotificationManagerCompat quoteNotificationManager =
                            NotificationManagerCompat.from(this);
                    // Posting every like on one target under the same id replaces the earlier
                    // notification, so its inbox grows instead of stacking.
                    quoteNotificationManager.notify(discount, notification2);
                }
            }
        }


    }

    /**
     * Generic fallback for unlisted types; unlike the other handlers, the title is read from
     * subject rather than title.
     */
    private void showDefaultNotification(JSONObject content) throws Exception {
        if (content == null)
            return;

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        UserSession userSession = new UserSession(MyFirebaseMessagingService.this);

        String title = content.optString("subject");
        String message = content.optString("message");
        String instituteId = content.optString("I_id");
        String data = content.optString("data");
        String notificationType = content.optString("notification_type");


        // An empty institute user id sends the tap to the login screen; otherwise
        // NotificationActivity opens with I_id and CLEAR_TOP, NEW_TASK and SINGLE_TOP flags. Both
        // targets receive data, type and a boolean extra named true set to false.
        Intent intent = userSession.getInstituteUserId().equals("") ?
                new Intent(getApplicationContext(), AuthenticationLoginActivity.class) : new Intent(getApplicationContext(), NotificationActivity.class);

        if (!userSession.getInstituteUserId().equals("")) {
            intent.putExtra("data", data);
            intent.putExtra("type", notificationType);
            intent.putExtra("true", false);
            intent.putExtra("I_id", instituteId);


            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        } else {
            intent.putExtra("data", data);
            intent.putExtra("type", notificationType);
            intent.putExtra("true", false);
        }

        // A random request code per notification, so FLAG_UPDATE_CURRENT keeps each one's extras.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        getApplicationContext(),
                        new Random().nextInt(543254) /* Request code */,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        // The resources are only needed to decode the launcher icon used as the large icon.
        Resources res = getApplicationContext().getResources();

        // Notifications with the same notification_type share a group key, so the system can
        // bundle them, and BigTextStyle shows the whole message when expanded.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), ensureDefaultChannel())
                        .setContentIntent(resultPendingIntent)
                        .setSmallIcon(R.mipmap.ic_splash_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setGroup(notificationType)
                        .setContentText(message);


        // build() is used above API 15; getNotification is the older equivalent for earlier
        // devices.
        Notification notification = Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? notificationBuilder.build() : notificationBuilder.getNotification();
        // Sound, vibration and lights are always on here, regardless of the sound1 and vibrate1
        // prefs that the other builders read.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Last five digits of the current time serve as the notification id
        String ms = String.valueOf(new Date().getTime());
        // Example: a clock value ending in 012345 keeps "12345", giving id 12345; ids therefore
        // lie between 0 and 99999 and repeat every 100000 ms, and a later post with an equal id
        // replaces the earlier notification.
        ms = ms.substring(ms.length() - 5);
        int i = Integer.valueOf(ms);
        nm.notify(i, notification);

    }

    /**
     * Deferred chat notification: EmojiCompat calls onInitialized once it is ready, and only then
     * is the topic name processed for emoji and the notification posted.
     */
    private static class NotificationTask extends androidx.emoji2.text.EmojiCompat.InitCallback {

        /**
         * Hold the application context and the flat chat payload from registration until the
         * callback runs.
         */
        JSONObject newchat_data = null;
        Context context = null;

        public NotificationTask(Context c, JSONObject data) {
            context = c;
            newchat_data = data;
        }

        /**
         * Runs the foreground check on the AsyncTask executor; onInitialized blocks on get() until
         * the result is back.
         */
        class IsAppInForegroundTask extends AsyncTask<Context, Void, Boolean> {

            @Override
            protected Boolean doInBackground(Context... params) {
                final Context context = params[0].getApplicationContext();
                return isAppInForeground(context);
            }

            /**
             * True only when a running process whose name equals the package name has foreground
             * importance; a null process list counts as background.
             */
            private boolean isAppInForeground(Context context) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                if (appProcesses == null) {
                    return false;
                }
                final String packageName = context.getPackageName();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
                return false;
            }
        }


        @Override
        public void onInitialized() {
            if (newchat_data != null) {
                String topicid = newchat_data.optString("topicid");
                // Nothing to show when the chat screen of this topic is open
                if (!InboxChatMainScreenActivity.topicId.equalsIgnoreCase(topicid)) {
                    androidx.emoji2.text.EmojiCompat gt = androidx.emoji2.text.EmojiCompat.get();
                    // EmojiCompat.process returns a CharSequence with emoji spans, and prefixing
                    // "" turns it into a String.
                    String topic_name = "" + gt.process(newchat_data.optString("topic_name"));
                    boolean isAppInForeground = false;
                    try {
                        // get() waits for the background check; if it fails or is interrupted the
                        // flag stays false, and the finally block still posts the notification
                        // through the splash route.
                        isAppInForeground = new IsAppInForegroundTask().execute(context).get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        String rawBody = newchat_data.optString("body");
                        String log0 = "%%%%% 0 : " + DiscussionText.formatBody(newchat_data.optString("body"));
                        String log1 = "%%%%% 1 : " + rawBody;
                        String log2 = "%%%%% 2 : " + org.apache.commons.lang3.StringEscapeUtils.unescapeJava(getFileTypeLabel(newchat_data.optString("body")));

                        // The body is the sender name, " : " and the message: a file name becomes
                        // its type label, Java escape sequences such as \n become the characters
                        // they stand for, then emoji are processed. Example: from_un "teacher"
                        // with body "notes.pdf" gives "teacher : PDF".
                        String body = newchat_data.optString("from_un") + " : " + gt.process(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(getFileTypeLabel(rawBody)));
                        String title = topic_name;

                        Bundle bundle = new Bundle();
                        Intent intent = null;

                        // In the foreground the topic list opens in a new task with
                        // EXTRA_LAUNCHED_BY_NOTIFICATION; in the background the splash screen
                        // starts a new task, clearing any old one. Both receive topicid and
                        // notification_type.
                        if (isAppInForeground) {
                            intent = new Intent(context, ChatTopicListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            bundle.putBoolean("EXTRA_LAUNCHED_BY_NOTIFICATION", true);
                        } else {
                            intent = new Intent(context, SplashScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        bundle.putString("topicid", topicid);
                        bundle.putString(
                                "notification_type",
                                newchat_data.optString("notification_type")
                        );
                        intent.putExtras(bundle);

                        // This NotificationHelper from app.notification is a different class from
                        // the com.lorriro.Utils one used by the other handlers, and it takes
                        // topicid as its first argument.
                        app.notification.NotificationHelper.getInstance(context).showNotification(topicid, title, body, intent);
                    }
                }
            }
        }

        /**
         * Maps text ending in a known file extension to a short label, comparing the part from the
         * last dot case-insensitively. Example: "Report.PDF" gives "PDF" and "clip.mp4" gives
         * "VIDEO". Text with no dot makes substring(-1) throw and the catch returns it unchanged;
         * text whose last dot starts an unknown ending, such as "ok. see you", is also returned
         * unchanged; null or empty input gives an empty string.
         */
        private String getFileTypeLabel(String fname) {
            try {
                if (fname != null && !fname.equalsIgnoreCase("")) {
                    String extension = fname.substring(fname.lastIndexOf('.'));
                    if (extension.toLowerCase().equalsIgnoreCase(".jpg") ||
                            extension.toLowerCase().equalsIgnoreCase(".jpeg") ||
                            extension.toLowerCase().equalsIgnoreCase(".png") ||
                            extension.toLowerCase().equalsIgnoreCase(".gif")) {
                        return "IMAGE";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".doc") ||
                            extension.toLowerCase().equalsIgnoreCase(".docx")) {
                        return "DOCUMENT";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".pdf")) {
                        return "PDF";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".ppt") ||
                            extension.toLowerCase().equalsIgnoreCase(".pptx")) {
                        return "PPT";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".xls") ||
                            extension.toLowerCase().equalsIgnoreCase(".xlsx")) {
                        return "XLS";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".rtf")) {
                        // .rtf gets the generic label FILE rather than DOCUMENT.
                        return "FILE";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".wav") ||
                            extension.toLowerCase().equalsIgnoreCase(".mp3")) {
                        return "AUDIO";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".txt")) {
                        return "TEXT FILE";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".zip")) {
                        return "ZIP FILE";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".rar")) {
                        return "RAR FILE";
                    } else if (extension.toLowerCase().equalsIgnoreCase(".3gp") ||
                            extension.toLowerCase().equalsIgnoreCase(".mpg") ||
                            extension.toLowerCase().equalsIgnoreCase(".mpeg") ||
                            extension.toLowerCase().equalsIgnoreCase(".mpe") ||
                            extension.toLowerCase().equalsIgnoreCase(".mp4") ||
                            extension.toLowerCase().equalsIgnoreCase(".avi")) {
                        return "VIDEO";
                    } else {
                        return fname;
                    }
                } else {
                    return "";
                }
            } catch (Exception e) {
                return fname;
            }
        }
    }
}
