package com.lorriro.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.ChooseWebviewActivity;
import com.lorriro.model.InquiryListModel;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.storage.prefs.PrefsHelper;

/**
 * Opens the institute's web pages (fees, complaints, library, reports, ...) by their screen code.
 * The page addresses come from the server's URL list (get_api_urls), which ChooseWebviewActivity
 * fetches; each code names one entry of that list.
 */
public class WebViewLauncher {

    public static final String EXTRA_SCREEN_CODE = "screenCode";
    public static final String EXTRA_URL_PARAM = "urlParam";

    /** The entry of the server's URL list for a screen code, or null for an unknown code. */
    public static String urlKey(int screenCode) {
        switch (screenCode) {
            case 0:
                return "add_user";
            case 1:
                return "complaint";
            case 2:
                return "take_fees";
            case 3:
                return "attendance_report";
            case 4:
                return "library";
            case 5:
                return "result_report";
            case 7:
                return "student_fee";
            case 12:
                return "fees_report";
            default:
                return null;
        }
    }

    private static int titleRes(int screenCode) {
        switch (screenCode) {
            case 0:
                return R.string.add_users;
            case 1:
                return R.string.web_complaint;
            case 2:
                return R.string.web_take_fees;
            case 3:
                return R.string.attendance_machin_history;
            case 4:
                return R.string.web_library;
            case 5:
                return R.string.web_result_report;
            case 7:
                return R.string.web_student_fee;
            case 12:
                return R.string.web_fees_report;
            default:
                return R.string.app_name;
        }
    }

    /**
     * The page address for a screen code from the server's URL list: the entry's url followed by
     * institute id, user id and a token of user id, mobile and today's date (the same shape as the
     * add-users page), then the caller's extra parameter. Null when the list lacks the entry.
     */
    public static String buildUrl(JSONObject urlList, int screenCode, String urlParam) {
        String key = urlKey(screenCode);
        JSONObject entry = urlList == null || key == null ? null : urlList.optJSONObject(key);
        if (entry == null || entry.optString("url").isEmpty()) {
            return null;
        }
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        String userId = PrefsHelper.getString("user_id", "");
        String token = AppUtils.md5Hex(userId + PrefsHelper.getString("mobile", "") + currentDate);
        return entry.optString("url") + PrefsHelper.getString("institute_id", "") + "/" + userId + "/"
                + token.toLowerCase() + (urlParam == null ? "" : urlParam);
    }

    public Intent createIntent(Context context, int screenCode, String urlParam) {
        Intent intent = new Intent(context, ChooseWebviewActivity.class);
        intent.putExtra(EXTRA_SCREEN_CODE, screenCode);
        intent.putExtra(EXTRA_URL_PARAM, urlParam);
        intent.putExtra("toolBarTitle", context.getString(titleRes(screenCode)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** A page for another user than the signed-in one (e.g. a student's attendance report from a push). */
    public Intent createUserIntent(Context context, int screenCode, String instituteId, String userId, String yearId,
                                   String departmentId, String token, String studentId) {
        String urlParam = "?i_id=" + instituteId + "&user_id=" + userId + "&year_id=" + yearId
                + "&department_id=" + departmentId + "&token=" + token + "&student_id=" + studentId;
        return createIntent(context, screenCode, urlParam);
    }

    public void launchScreen(Activity activity, int screenCode) {
        activity.startActivity(createIntent(activity, screenCode, ""));
    }

    public void launchScreenWithUrl(Activity activity, int screenCode, String urlParam) {
        activity.startActivity(createIntent(activity, screenCode, urlParam));
    }

    /** Opens a page whose whole address the server gave (a remark's custom fields, an inquiry's edit page). */
    public void launch(Activity activity, int screenCode, String url) {
        activity.startActivity(createIntent(activity, screenCode, "").putExtra("webUrl", url));
    }

    /** The edit page of one inquiry: the list's add-inquiry page followed by the inquiry's number. */
    public String buildEditInquiryUrl(InquiryListModel inquiryList, String randomNumber) {
        return inquiryList.getAdd_inquiry_link() + "/" + randomNumber;
    }
}
