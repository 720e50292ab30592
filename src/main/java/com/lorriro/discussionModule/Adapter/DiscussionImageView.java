/*
 * Full-screen activity that shows one image in a zoomable view. The "path" extra holds the image,
 * and the boolean "check" extra tells whether it is a local file (true) or something Picasso loads
 * (false). The download menu item passes a non-local path to the system DownloadManager, which
 * saves it in a Comments folder under the discussion upload path.
 */
package com.lorriro.discussionModule.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class DiscussionImageView extends BaseActivity
{
	RelativeLayout imageContainer;

    /**
     * Queues a system download of filePath. The saved name is guessed from the URL, so a path
     * ending in "/pic.jpg" is saved as "pic.jpg" in the Comments folder.
     */
    public void downloadFile(Activity activity, String filePath)
    {
        String destination = CommonUtil.getDiscussionUploadPath(activity) + "/Comments/";

        Uri uri = Uri.parse(filePath);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription(getString(R.string.file_being_downloaded));
        request.allowScanningByMediaScanner();
        // The visibility value is the DownloadManager request constant used for the progress
        // notification.
        request.setNotificationVisibility(1);

        File discussionDir = new File(destination);
        // Creates the Comments folder before the destination is set, so the target folder exists
        // when the download writes there.
        if (!discussionDir.isDirectory())
            discussionDir.mkdirs();

        request.setDestinationUri(Uri.fromFile(new File(destination, URLUtil.guessFileName(filePath, null, MimeTypeMap.getFileExtensionFromUrl(filePath)))));

        // "download" is the system service name for DownloadManager.
        DownloadManager manager = (DownloadManager) getSystemService("download");
        manager.enqueue(request);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.view_pager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageContainer = (RelativeLayout)findViewById(R.id.relativeImage);

        // Without a path extra nothing is added, and the container stays empty.
        if (getIntent().getStringExtra("path") != null)
        {
            try
            {

                RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                ZoomImageView localImageViewTouch = new ZoomImageView(this);
                localImageViewTouch.setLayoutParams(localLayoutParams);
                // When check is true, the path is decoded straight from disk with no placeholder.
                if (getIntent().getBooleanExtra("check", false)) {

                    Bitmap localBitmap = CommonUtil.decodeBitmapFromFile(new File(getIntent().getStringExtra("path")));
                    localImageViewTouch.setImageBitmap(localBitmap);
                } else
                {

                    // Otherwise Picasso loads the path asynchronously and shows the progress
                    // animation until the image arrives.
                    RequestCreator localRequestCreator = Picasso.with(this).load(getIntent().getStringExtra("path"));
                    localRequestCreator.placeholder(R.drawable.progress_animation);
                    localRequestCreator.into(localImageViewTouch);
                }
                // Index 0 places the zoom view first among the container's children, so it is
                // drawn beneath any views already there.
                imageContainer.addView(localImageViewTouch, 0);
            } catch (Exception exception)
            {
                // Any failure is only logged, and the screen stays open with no image.
                exception.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        switch (paramMenuItem.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.exam_download :
                // Hides this menu item once it is tapped.
                paramMenuItem.setVisible(false);
                // Local images (check true) are never queued for download; only the item is
                // hidden.
                if (!getIntent().getBooleanExtra("check", false))
                {
                    Toast.makeText(this, R.string.download_started_, Toast.LENGTH_LONG).show();
                    downloadFile(this, getIntent().getStringExtra("path"));
                }
                break;
        }

        return super.onOptionsItemSelected(paramMenuItem);
    }
}
