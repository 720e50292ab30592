/*
 * Uploads the store files listed in the storeFileList preference as one Volley multipart request
 * with their names, secure values and ids, without per-byte progress. The work starts in onCreate
 * on the main thread, and onHandleIntent is empty. Each of the three endings writes false to
 * store_upload and calls CommonUtil.clearNotification(101). On success it then broadcasts an
 * action built from storeUploadId and shows a result notification. On failure it shows a retry
 * notification. An exception before queuing does neither.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.content.Intent;

import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.storage.prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadStoreFileService extends IntentService {
    private static final String logTag = UploadStoreFileService.class.getSimpleName();

    public UploadStoreFileService() {
        super("UploadStoreFileService");
    }

    public void uploadStoreFiles() {
        CommonUtil.showUploadProgressNotification();
        try {
            // Each array entry is an object with file_path and secure keys. An empty or malformed
            // value throws, and the exception lands in the catch at the end.
            JSONArray filePathsList = new JSONArray(PrefsHelper.getString("storeFileList",""));
            File[] file = new File[filePathsList.length()];
            List<String> filePaths = new ArrayList<>();

            for (int i = 0; i < filePathsList.length(); i++) {
                file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
            }

            for (int i = 0; i < filePathsList.length(); i++) {
                file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
                filePaths.add(file[i].getName());
            }

            // Once the brackets from List.toString are removed, the names are joined with ", ", so
            // "[a.pdf, b.png]" becomes "a.pdf, b.png".
            String getFilePaths = filePaths.toString();
            getFilePaths = getFilePaths.replace("[","");
            getFilePaths = getFilePaths.replace("]","");

            Map<String, String> params = new HashMap<>();
            // Java evaluates arguments first, so the UserSession default is built and read on
            // every call, even when user_id is stored.
            params.put("user_id", PrefsHelper.getString("user_id", new UserSession(MyApplication.getAppContext()).getUserId()));
            params.put("store_id", PrefsHelper.getString("storeUploadId", ""));
            params.put("file_name_list", getFilePaths);
            // class_id falls back to "0" when it is not stored.
            params.put("class_id", PrefsHelper.getString("class_id", "0"));
            params.put("name", "demo");
            params.put("types", PrefsHelper.getString("storeType",""));

            List<String> securePaths = new ArrayList<>();

            for (int i = 0; i < filePathsList.length(); i++) {
                file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
                filePaths.add(file[i].getName());
                securePaths.add(filePathsList.optJSONObject(i).optString("secure"));
            }

            // The brackets and all spaces are removed, so ["1", ""] becomes "1,". A missing secure
            // key gives an empty item.
            String secureList = securePaths.toString();
            secureList = secureList.replace("[","");
            secureList = secureList.replace("]","");
            secureList = secureList.replace(" ","");

            params.put("secure", secureList);

            Request<JSONObject> doStoreUpload = new MultipartRequestJson(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/upload_material"), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String responseMsg = "onResponse: " + response;

                    PrefsHelper.putBoolean("store_upload", false);

                    // The action is "7" followed by the store id, for example "742" for id "42",
                    // so only receivers listening for that exact action get it.
                    Intent intent = new Intent("7" + PrefsHelper.getString("storeUploadId", ""));
                    MyApplication.getInstance().sendBroadcast(intent);
                    CommonUtil.clearNotification(101);

                    // optString yields "" for a missing key, so absent fields reach
                    // showNotification as empty strings instead of throwing.
                    String msg = response.optString("msg");
                    String class_id = response.optString("class_id");
                    String store_id = response.optString("store_id");

                    CommonUtil.showNotification(MyApplication.getAppContext(), msg, class_id, store_id, "nmp");
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            PrefsHelper.putBoolean("store_upload",false);
                            CommonUtil.clearNotification(101);
                            // Keeps the preferences so a retry can read this upload's file list
                            // back from PrefsHelper.
                            String msgg = "Attachments uploading failed. Click to retry.";
                            CommonUtil.showRetryNotification(MyApplication.getAppContext(), msgg, "7", "");
                        }
                    },
                    file,
                    params, "materalfile[]");

            // Next, the request gets a 5-minute timeout and 2 retries. Volley adds timeout times
            // multiplier after each retry, so the attempts wait 5, 10 and then 20 minutes before
            // the error listener runs. The request is then queued under the tag doUploadStore.
            String msg = "doStoreUpload: " + params;
            // Setting retry policy...
            doStoreUpload.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
            // Initiating the request execution...
            MyApplication.getInstance().addToRequestQueue(doStoreUpload, "doUploadStore");
        } catch(Exception e){
            // Failures before queuing reset the flag and the notification but show no retry
            // notification.
            e.printStackTrace();
            PrefsHelper.putBoolean("store_upload", false);
            CommonUtil.clearNotification(101);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per created instance. The empty onHandleIntent below lets IntentService stop
        // itself soon afterwards, while the queued request goes on to its listeners.
        uploadStoreFiles();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
    }
}
