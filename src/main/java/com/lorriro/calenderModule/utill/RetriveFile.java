/*
 * Downloads a file with Ion into the events directory and then opens it in another app.
 * Constructing it shows a non-cancelable progress dialog and starts downloadProcess at once. The
 * completion callback resets the download state, builds a view intent with a content or file URI,
 * grants URI access to each app that can handle it, and starts it. Calling downloadProcess again
 * while a download is running cancels that download instead of starting another.
 */
package com.lorriro.calenderModule.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.Builders;
import com.lorriro.classroom.utill.CommonUtil;

import com.koushikdutta.ion.builder.Builders.Any.B;

import java.io.File;
import java.util.List;

public class RetriveFile {
    public static int check;
    /**
     * Static and set by each constructor, so it holds the directory of the most recently created
     * instance.
     */
    public static String fileSavePath = "";
    public String TAG = "RetriveFile";
    public static int success = 1;
    public static int faliure = 0;
    public static int fileNotFound = 3;
    String url;
    private Context context;
    String fileName;
    String fileType;
    ProgressBar progressBar;
    ProgressDialog mProgressDialog;
    /**
     * Set while a download is pending; resetDownload clears it.
     */
    Future<File> downloading;

    public RetriveFile(Activity context, String url, String fileName, String fileType) {
        fileSavePath = CommonUtil.getEventsDirectory(context);
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.fileType = fileType;
        progressBar = new ProgressBar(context);
        Ion.getDefault(context).configure().setLogging("ion-Downloading:", Log.DEBUG);
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Downloading");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        downloadProcess();
    }

    /**
     * Cancels the pending download, clears the future and dismisses the dialog; downloading must
     * be non-null when this runs.
     */
    private void resetDownload() {
        downloading.cancel();
        downloading = null;
        mProgressDialog.dismiss();
    }

    public void downloadProcess() {
        // Acts as a toggle: a running download is cancelled and no new one starts.
        if (downloading != null && !downloading.isCancelled()) {
            resetDownload();
            return;
        }
        LoadBuilder loader = Ion.with(context);
        loader.load(url);
        // The target path joins the save directory and the file name by plain concatenation, so
        // any separator must come from the directory string.
        downloading = ((B) ((B) loader).progress(new ProgressCallback() {
            @Override
            public void onProgress(long downloaded, long total) {
                // The dialog receives the raw downloaded byte count, not a percentage.
                mProgressDialog.setProgress(Integer.parseInt(String.valueOf(downloaded)));
            }
        })).write(new File(fileSavePath + fileName)).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File result) {
                // Resetting first cancels the finished future and dismisses the dialog, so a later
                // downloadProcess call starts a fresh download.
                resetDownload();
                File DBFile;
                if (result != null) {
                    if (!result.exists()) {
                        result.mkdir();
                    }
                    String completedLog = "onCompleted: " + fileName;
                    DBFile = result;
                    String fileLog = "DBFile: " + DBFile;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    final Uri intentUri;
                    // From API 23 a FileProvider content URI is used, with the package name plus
                    // ".provider" as authority, which must match a provider declared for this app;
                    // older versions pass a plain file URI.
                    if (Build.VERSION.SDK_INT >= 23) {
                        intentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", DBFile);
                    } else {
                        intentUri = Uri.fromFile(DBFile);
                    }
                    String type = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(DBFile.getName()));
                    if (type == null)
                        type = "*/*";
                    intent.setDataAndType(intentUri, type);
                    List<ResolveInfo> resInfoList = context.getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Each activity that can view the URI is granted read and write access, since
                    // a FileProvider URI grants nothing by default.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, intentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    try {
                        // If no app can open the file, the exception's message is shown as a toast
                        // and the success toast still follows.
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    progressBar.setVisibility(View.GONE);
                    mProgressDialog.dismiss();
                    mProgressDialog.hide();
                    Toast.makeText(context, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    String exceptionLog = "Exception: " + e;
                    Toast.makeText(context, "Download Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
