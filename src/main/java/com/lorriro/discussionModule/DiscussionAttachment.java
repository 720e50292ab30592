/*
 * Lists the attachments of a discussion post, passed in as a JSON array string extra, and acts on
 * taps. Image attachments open a swipe viewer with the whole array. Other types are downloaded
 * through DownloadManager into a per-poster folder, or opened at once if the file already exists.
 * One broadcast receiver, registered in onCreate and again after each download is queued, rebuilds
 * the list from the intent extra when it fires. That receiver is unregistered in onDestroy.
 */
package com.lorriro.discussionModule;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.discussionModule.Adapter.AttachmentAdapter;
import com.lorriro.discussionModule.Adapter.SliderImageViewPager;
import com.lorriro.galleryModule.GalleryListActivity;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionAttachment extends BaseActivity {
    ListView attachmentList;
    private JSONArray attachmentArray;
    /**
     * On any broadcast it is registered for, it shows a "download completed" toast and rebuilds
     * the list from the original intent extra; if that extra is absent, nothing happens.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getIntent().hasExtra("attachmentArray")) {
                try {
                    Toast.makeText(DiscussionAttachment.this, R.string.download_completed, Toast.LENGTH_SHORT).show();
                    attachmentArray = new JSONArray(getIntent().getStringExtra("attachmentArray"));
                    showAttachments(attachmentArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_attachment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.logAnalyticsEvent("Attachments detail page");
        // Registered with an action of "5", separate from the DOWNLOAD_COMPLETE registration added
        // per download; unregisterReceiver in onDestroy removes all filters of this receiver at
        // once.
        registerReceiver(this.downloadReceiver, new IntentFilter("5"));
        this.attachmentList = (ListView) findViewById(R.id.lvDiscussionAttachment);
        if (getIntent().hasExtra("attachmentArray")) {
            try {
                attachmentArray = new JSONArray(getIntent().getStringExtra("attachmentArray"));
                showAttachments(attachmentArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.attachmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                JSONObject object = (JSONObject) adapterView.getItemAtPosition(i);
                // A blank or missing attachment_type, or any type other than "images"
                // (case-insensitive), takes the download path.
                if (TextUtils.isEmpty(object.optString("attachment_type").trim()) || !object.optString("attachment_type").trim().equalsIgnoreCase("images")) {
                    DiscussionAttachment.this.downloadAttachment(object);
                    return;
                }
                Intent intent = new Intent(DiscussionAttachment.this, SliderImageViewPager.class);
                // The viewer receives the full array plus the tapped file name, so it can start at
                // that image and swipe through the others.
                intent.putExtra("path", attachmentArray.toString());
                intent.putExtra("attachment_file", object.optString("attachment_file"));
                DiscussionAttachment.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.downloadReceiver);
    }

    public void registerDownloadReceiver() {
        registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    public void downloadAttachment(JSONObject object) {
        try {
            // Spaces in the URL are encoded as %20 before parsing, since DownloadManager needs a
            // valid URI.
            String attachmentUrl = object.optString("attachment_url").replace(" ", "%20");
            String path = CommonUtil.getDiscussionDirectory() + PrefsHelper.getString("posted_by", "") + "/";
            File mediaStorageDir = new File(path);
            File mediaFile = new File(mediaStorageDir, object.optString("attachment_file"));
            // Files whose name resolves outside the poster folder are skipped with no message,
            // e.g. dir /d/p with name "../q.pdf" resolves to /d/q.pdf, which does not start with
            // "/d/p/".
            if (!isInsideDirectory(mediaStorageDir, mediaFile)) {
                return;
            }
            // A file already on disk is opened directly, so repeat taps never download it again.
            if (mediaFile.exists()) {
                openFile(this, mediaFile);
                return;
            }
            Toast.makeText(this, R.string.download_started_, Toast.LENGTH_SHORT).show();
            DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(attachmentUrl));
            downloadRequest.setTitle(getResources().getString(R.string.app_name));
            downloadRequest.setDescription(getString(R.string.file_is_being_downloaded));
            downloadRequest.allowScanningByMediaScanner();
            // Value 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the
            // notification shows during the download and stays once it completes.
            downloadRequest.setNotificationVisibility(1);
            if (!mediaStorageDir.isDirectory()) {
                mediaStorageDir.mkdirs();
            }
            downloadRequest.setDestinationUri(Uri.fromFile(new File(CommonUtil.getDiscussionUploadPath(this) + PrefsHelper.getString("posted_by", ""), object.optString("attachment_file"))));
            DownloadManager downloadManager = (DownloadManager) getSystemService("download");
            downloadManager.enqueue(downloadRequest);
            // Each enqueue adds another DOWNLOAD_COMPLETE registration for the same receiver, so
            // the list refreshes when the download finishes.
            registerDownloadReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFile(Activity activity, File file) {
        GalleryListActivity.openFile(activity, file);
    }

    /**
     * Compares canonical paths so that "..", "." and symlinks are resolved first; the trailing
     * separator keeps a sibling such as /d/pp from matching the base /d/p.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Each call sets a new adapter, replacing the whole list rather than updating rows.
     */
    public void showAttachments(JSONArray attachments) {
        AttachmentAdapter adapter = new AttachmentAdapter(this, attachments);
        this.attachmentList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the YouTube screen, up here closes right away with no confirmation.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
