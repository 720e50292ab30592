/*
 * Uploads the gallery files listed in preferences to an album in one multipart request,
 * compressing non-video files to JPEG first. uploadGalleryFiles shows progress notification 101,
 * builds the File array from "g_file_list", adds the album, type, title and user fields, and
 * queues the request. Success broadcasts action "4", replaces the progress notification with a
 * result notification, and also signals the gallery list when it is in the foreground. Failure
 * clears progress and shows a retry notification.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.galleryModule.GalleryListActivity;
import com.lorriro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadGalleryFileService extends IntentService {
    private static final String TAG = UploadGalleryFileService.class.getSimpleName();


    public UploadGalleryFileService() {
        super("UploadGalleryFileService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        uploadGalleryFiles();
    }

    public void uploadGalleryFiles() {
        try {
            CommonUtil.showUploadProgressNotification();

            Toast.makeText(MyApplication.getAppContext(), "uploading in background", Toast.LENGTH_SHORT).show();
            // The empty default makes JSONArray throw; the catch at the end only logs, so
            // notification 101 stays shown.
            final JSONArray jsonFileArray = new JSONArray(PrefsHelper.getString("g_file_list", ""));
            File[] files = new File[jsonFileArray.length()];
            List<String> file_list = new ArrayList<>();
            for (int i = 0; i < jsonFileArray.length(); i++) {
                // The check on the extension ignores case, so "MP4" and "mp4" both count as video.
                String ext = AppUtils.getFileExtension(jsonFileArray.optJSONObject(i).optString("file_path"));

                // Videos are uploaded as they are, everything else is compressed to JPEG first
                if (ext.equalsIgnoreCase("avi")
                        || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("wmv")
                        || ext.equalsIgnoreCase("mov")
                        || ext.equalsIgnoreCase("mp4")
                        || ext.equalsIgnoreCase("mpg")
                        || ext.equalsIgnoreCase("mpeg")
                        || ext.equalsIgnoreCase("3g2")
                        || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("3gp")) {
                    files[i] = new File(jsonFileArray.optJSONObject(i).optString("file_path"));

                } else {
                    try {
                        // Output goes to a "compressed" folder under the app directory at quality
                        // 100, and files[i] then points at the compressed file rather than the
                        // source.
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");
                        files[i] = compressor.compressToFile(new File(jsonFileArray.optJSONObject(i).optString("file_path")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If compression fails, the original file is uploaded uncompressed, so one
                        // bad file does not stop the batch.
                        files[i] = new File(jsonFileArray.optJSONObject(i).optString("file_path"));
                    }
                }
                file_list.add(files[i].getName());
            }
            Map<String, String> params = new HashMap<>();
            params.put("types", PrefsHelper.getString("g_type", ""));
            params.put("albumId", PrefsHelper.getString("g_albumid", ""));
            params.put("title", PrefsHelper.getString("g_title", ""));
            // The user id is read from the "user112" preference key.
            params.put("user_id", PrefsHelper.getString("user112", ""));

            MultipartRequestJson request = new MultipartRequestJson(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/upload_images"),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            // The action "4" matches the type code used in the notifications
                            // below.
                            Intent intent2 = new Intent("4");
                            MyApplication.getInstance().sendBroadcast(intent2);
                            CommonUtil.clearNotification(101);
                            CommonUtil.showNotification(MyApplication.getAppContext(), response.optString("message"),
                                    PrefsHelper.getString("g_albumid", ""),
                                    "4",
                                    "");

                            // The extra package-scoped broadcast is sent only while the gallery
                            // list activity reports it is in the foreground.
                            if (GalleryListActivity.isInForeground()) {
                                Intent intent = new Intent("firebaseNotificationResponce");
                                intent.setPackage(getApplicationContext().getPackageName());
                                sendBroadcast(intent);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    CommonUtil.clearNotification(101);
                    CommonUtil.showRetryNotification(
                            MyApplication.getAppContext(),
                            "Gallery photos uploading failed. Click to retry.",
                            "4",
                            ""
                    );
                }
            }, files, params, "image[]");
            // 300000 ms initial timeout, two retries, backoff multiplier 1.
            request.setRetryPolicy(new DefaultRetryPolicy(300000,
                    2, 1));
            MyApplication.getInstance().addToRequestQueue(request,
                    "doUpload1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
