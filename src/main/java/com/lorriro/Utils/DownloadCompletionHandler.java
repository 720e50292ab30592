/*
 * Finishes a download started by FileDownloader2.downloadFile. It first removes the progress
 * notification. On success it posts a completed notification, tells the listener and offers to
 * open the file. On failure it posts a failure notification, deletes the partial file after 500 ms
 * and passes the error to the listener after 1000 ms through DownloadFailureRunnable. It reads
 * FileDownloader2.notificationManager, which downloadFile sets when it shows its progress
 * notification.
 */
package com.lorriro.Utils;

import android.content.Intent;
import android.os.Handler;

import androidx.core.content.FileProvider;

import com.koushikdutta.async.future.FutureCallback;

import java.io.File;

final class DownloadCompletionHandler implements FutureCallback<File>
{
    /**
     * The progress notification is cancelled by this id, while both result notifications are
     * posted under requestId, so when the two ids differ the result appears as a separate entry.
     */
    final int notificationId;
    final int requestId;
    final String url;
    final FileDownloader2.DownloadListener listener;
    final String fileName;

    DownloadCompletionHandler(int notificationId, int requestId, String url, FileDownloader2.DownloadListener listener, String fileName)
    {
        this.notificationId=notificationId;
        this.requestId=requestId;
        this.url = url;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onCompleted(Exception e, File targetFile)
    {
        try
        {
            FileDownloader2.notificationManager.cancel(notificationId);

            if (e == null && targetFile != null && targetFile.exists())
            {
                FileDownloader2.showCompletedNotification(com.facebook.FacebookSdk.getApplicationContext(), targetFile, requestId, AppUtils.getFileNameFromUrl(url), "Download completed");
                listener.onSuccess(targetFile, fileName);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file is always offered as application/pdf through the FileProvider authority
                // <package>.provider, whatever its extension.
                intent.setDataAndType(FileProvider.getUriForFile(com.facebook.FacebookSdk.getApplicationContext(), com.facebook.FacebookSdk.getApplicationContext().getPackageName() + ".provider", targetFile), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooserIntent = Intent.createChooser(intent, "Open File");
                try
                {
                    com.facebook.FacebookSdk.getApplicationContext().startActivity(chooserIntent);
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }
            else
            {
                FileDownloader2.showMessageNotification(com.facebook.FacebookSdk.getApplicationContext(), requestId, AppUtils.getFileNameFromUrl(url), "Download failed");

                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        if (targetFile != null && targetFile.exists())
                        {
                            targetFile.delete();
                        }
                    }
                }, 500);

                new Handler().postDelayed(new DownloadFailureRunnable(this, e), 1000);
            }

        }
        catch (Exception ee)
        {
            // An exception thrown after onSuccess has already run still reaches onFailure here, so
            // the listener can receive both calls.
            ee.printStackTrace();
            listener.onFailure(ee, fileName);
        }
    }
}
