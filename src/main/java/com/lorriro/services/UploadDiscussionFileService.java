/*
 * Uploads a new or edited discussion with its attachments as one multipart request built from
 * values saved earlier in PrefsHelper. The "check" extra picks the mode: true reads the "d_" add
 * keys and posts to add_discussion, false reads the "d_edit_" keys and posts to edit_discussion.
 * Both modes turn a JSON list of file paths into File objects plus a comma-joined list of names.
 * Either outcome resets MyApplication.uploadCount and the "discussion_upload" flag, and removes
 * the class's temporary JSON. Success then broadcasts a class-specific refresh and shows a
 * notification; failure shows a retry notification.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.UserSession;
import com.lorriro.discussionModule.DiscussionText;
import com.lorriro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDiscussionFileService extends IntentService {
    private String logTag = UploadDiscussionFileService.class.getSimpleName();

    public UploadDiscussionFileService() {
        super("UploadDiscussionFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives false, which selects edit mode.
        Boolean check = intent.getBooleanExtra("check", false);
        uploadDiscussionFiles(MyApplication.getAppContext(), check);
    }

    public void uploadDiscussionFiles(final Context context, final Boolean isNew) {
        try {
            JSONArray jsonFileArray;
            Map<String, String> params = new HashMap<>();
            String url;
            if (isNew) {
                // The stored value must be a JSON array string. The empty default makes JSONArray
                // throw, which the outer catch only logs, so nothing is sent.
                jsonFileArray = new JSONArray(PrefsHelper.getString("d_file_list", ""));
                // The session's institute user id is the fallback when the preference is absent;
                // it is computed even when the preference exists.
                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getInstituteUserId()));
                params.put("class_id", PrefsHelper.getString("class_discusstion_id", ""));
                params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
                params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                params.put("title", PrefsHelper.getString("d_title", ""));
                // In add mode only the description goes through DiscussionText.encodeText; in edit
                // mode both title and description do.
                params.put("desc", DiscussionText.encodeText(PrefsHelper.getString("d_desc", "")));
                params.put("is_comment", PrefsHelper.getString("d_can_comment", ""));
                params.put("rquest", "addDiscussion");
                params.put("types", PrefsHelper.getString("d_type", ""));
                url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/add_discussion");
            } else {
                jsonFileArray = new JSONArray(PrefsHelper.getString("d_edit_file_list", ""));
                params.put("did", PrefsHelper.getString("d_edit_discussion_id", ""));
                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getInstituteUserId()));
                params.put("c_title", DiscussionText.encodeText(PrefsHelper.getString("d_edit_title", "")));
                params.put("c_desc", DiscussionText.encodeText(PrefsHelper.getString("d_edit_desc", "")));
                params.put("is_comment", PrefsHelper.getString("d_can_comment", ""));
                // The list of deleted attachments is sent as one string, exactly as stored.
                params.put("del_attachments[]", PrefsHelper.getString("d_edit_delete_file", ""));
                params.put("attchment_type", PrefsHelper.getString("d_edit_type", ""));
                params.put("class_id", PrefsHelper.getString("class_discusstion_id", ""));
                params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
                params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                params.put("is_active", "1");
                url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/edit_discussion");
            }
            File[] files = new File[jsonFileArray.length()];
            List<String> file_list = new ArrayList<>();
            for (int i = 0; i < jsonFileArray.length(); i++) {
                // Each entry must be an object with "file_path"; a missing key yields an empty
                // path.
                files[i] = new File(jsonFileArray.optJSONObject(i).optString("file_path"));
                file_list.add(files[i].getName());
            }
            // List.toString gives "[a.jpg, b.png]", and stripping the brackets leaves "a.jpg,
            // b.png". An empty list sends "".
            params.put("file_name_list", file_list.toString().replace("[", "").replace("]", ""));

            MultipartRequestJson request = new MultipartRequestJson(url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MyApplication.uploadCount = 0;
                    PrefsHelper.putBoolean("discussion_upload", false);
                    // The key is built from the current "class_id" preference, read at response
                    // time.
                    PrefsHelper.remove("jsonObjectTemp" + PrefsHelper.getString("class_id", ""));
                    PrefsHelper.save();
                    // The broadcast action is "cd_" plus the class id, for example "cd_7" for
                    // class 7.
                    Intent intent2 = new Intent("cd_" + PrefsHelper.getString("class_id", ""));
                    MyApplication.getInstance().sendBroadcast(intent2);
                    // Add replies carry their text in "message" and edit replies in "msg". Type
                    // "5" marks add and "6" marks edit for the notification.
                    CommonUtil.showNotification(context, (isNew ? response.optString("message") : response.optString("msg")),
                            response.optString("discussion_id"),
                            (isNew ? "5" : "6"),
                            "");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // Resets the same state as the success path. The file list and field
                    // preferences read above are left in place on both paths.
                    MyApplication.uploadCount = 0;

                    PrefsHelper.putBoolean("discussion_upload", false);
                    PrefsHelper.remove("jsonObjectTemp" + PrefsHelper.getString("class_id", ""));
                    PrefsHelper.save();
                    CommonUtil.showRetryNotification(context, "Attachments uploading failed. Click to retry.", isNew ?
                                    "5" :
                                    "6",
                            "");
                }
            }, files, params, (isNew ? "attatchments[]" : "attachment[]"));

            // 300000 ms initial timeout, two retries, backoff multiplier 1.
            request.setRetryPolicy(new DefaultRetryPolicy(300000,
                    2, 1));
            MyApplication.getInstance().addToRequestQueue(request,
                    "doUpload");
        } catch (JSONException e) {
            // Malformed stored JSON is only logged; no notification or broadcast follows.
            e.printStackTrace();
        }
    }
}
