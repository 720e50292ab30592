/*
 * Splits a practice-test download across AsyncTask's threads. doInBackground fetches the zip over
 * HTTP, unpacks it and adds a version folder. onPostExecute then has PracticeTestFragment rebuild
 * its list from the unpacked cache. The two folder fields are static and every constructor resets
 * them, so all tasks, running or not, share the last values set.
 */
package com.lorriro.classroom.utill;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorriro.classroom.PracticeTestFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a practice test's zip (execute(context, fileUrl, testId, version)) into downloadDir and
 * unpacks it into extractDir + testId + "/", with an empty folder named after the version that
 * marks the copy as current; then the practice list is rebuilt from its cache.
 */
public class ZipDownloadTask extends AsyncTask<Object, Void, Boolean> {
    public static String extractDir = "";
    public static String downloadDir = "";
    private static final String TAG = "ZipDownloadTask";
    private final Activity activity;

    public ZipDownloadTask(Activity activity) {
        this.activity = activity;
        downloadDir = CommonUtil.getZipDirectory(activity);
        extractDir = CommonUtil.getUnZipDirectory(activity);
    }

    public ZipDownloadTask(Context context) {
        // The context must be an Activity, or this cast fails.
        this((Activity) context);
    }

    @Override
    protected Boolean doInBackground(Object... args) {
        // Index 0 is taken by the context in execute's arguments. String.valueOf turns a null
        // argument into the text "null", which would then be used as a URL, id or version.
        String fileUrl = String.valueOf(args[1]);
        String testId = String.valueOf(args[2]);
        String version = String.valueOf(args[3]);
        // A second download of the same test overwrites this zip.
        File zip = new File(downloadDir, testId + ".zip");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(zip)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
            File target = new File(extractDir, testId);
            unzip(zip, target);
            // Files already in the test's folder stay, and unzip only overwrites entries with the
            // same names. The version folder is made last, so it appears only after a complete
            // unpack.
            new File(target, version).mkdirs();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "download " + fileUrl + ": " + e);
            // Any IO failure, including one partway through unpacking, ends here and leaves the
            // files already written in place.
            return false;
        }
    }

    static void unzip(File zip, File target) throws IOException {
        target.mkdirs();
        // The canonical path with a trailing separator keeps a sibling such as "12x" from passing
        // the prefix test meant for "12".
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                // An entry whose resolved path lands outside the target, such as "../x", stops the
                // whole unpack with an IOException.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // ZipInputStream reads only to the end of the current entry, so this copy
                        // writes exactly one file.
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Runs after success and failure alike. It is skipped once the activity is finishing, so a
        // closing screen is not refreshed.
        if (!activity.isFinishing()) {
            PracticeTestFragment.populateFromCache(activity);
        }
    }
}
