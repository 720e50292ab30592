/*
 * Collects static helpers that the app's screens call directly. They parse and format UTC ISO
 * timestamps, pick gradients and colours by list position, hash values into MD5 hex tokens, and
 * read session values from preferences. The open-file helpers show a local copy if it exists;
 * otherwise they download it and call themselves again once the download succeeds, which now finds
 * the file. The shared mutable state is the static progress dialog, which showProgressDialog sets
 * and dismissProgressDialog closes, and the static Custom Tabs connection, client and session in
 * CustomTabHelper. Many helpers start activities from the application context from MyApplication,
 * so those intents carry FLAG_ACTIVITY_NEW_TASK.
 */
package com.lorriro.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.lorriro.activity.FullScreenImageViewActivity;
import com.lorriro.activityViews.MediaPlayerActivity;
import com.lorriro.announcement.MyAnnouncementListGalleryOpenViewActivity;
import com.lorriro.classroom.materialstore.MaterialImageActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.instituteProfile.MyGalleryOpenViewActivity;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.pdfViewer.PDFActivity;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.userRemarksModule.MyUserRemarkGalleryOpenViewActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.google.gson.Gson;

import app.model.OfflineClassroomResponse;

import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, including both nested classes, so callers use it without an instance.
 */
public class AppUtils {
    /**
     * Holds only the dialog from the latest showProgressDialog call; an earlier dialog it replaced
     * can no longer be dismissed through this class.
     */
    private static ProgressDialog progressDialog;
    /**
     * Read only by the Custom Tabs helper below, where it is copied into unused local variables.
     */
    private static final String TAG = "k";


    /**
     * Takes the text after the last dot and lowercases it, so "docs/Report.PDF" gives "pdf". pos >
     * 0 means a name with no dot, or one whose only dot is its first character (".nomedia"), gives
     * "".
     */
    public static String getFileExtension(String path) {
        String extension = "";
        int pos = path.lastIndexOf(".");
        if (pos > 0) {
            extension = path.substring(pos + 1).toLowerCase();
        }
        return extension;
    }

    /**
     * Unlike getFileExtension, there is no lowercasing and no empty result. With no dot,
     * lastIndexOf is -1, so substring(0) returns the whole string ("README" gives "README"), and
     * ".bashrc" gives "bashrc".
     */
    public static String getRawExtension(String str) {
        String extension = "";
        int i = str.lastIndexOf('.');
        extension = str.substring(i + 1, str.length());
        return extension;
    }

    /**
     * Returns "" for null, for text java.net.URL rejects, and for a URL that ends at its host;
     * otherwise it returns the last path segment without query or fragment.
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }

        try {
            // java.net.URL throws MalformedURLException for text with no known protocol, so a bare
            // path such as "files/a.pdf" returns "" here rather than "a.pdf".
            URL resource = new URL(url);
            String host = resource.getHost();

            if (host.length() > 0 && url.endsWith(host)) {
                // handle ...example.com
                return "";
            }
        } catch (MalformedURLException e) {
            return "";
        }

        // The name runs from after the last '/' to the earliest '?' or '#'. For example,
        // ".../a/f.pdf?x=1#y" gives "f.pdf". A '/' after that '?' or '#' is not taken as the
        // start of the name.
        int startIndex = url.lastIndexOf('/') + 1;
        int length = url.length();

        int lastQMPos = url.lastIndexOf('?');
        if (lastQMPos == -1) {
            lastQMPos = length;
        }

        int lastHashPos = url.lastIndexOf('#');
        if (lastHashPos == -1) {
            lastHashPos = length;
        }

        int endIndex = Math.min(lastQMPos, lastHashPos);
        // Searching backwards from just before endIndex ignores a '/' inside the query or
        // fragment. With no '?' or '#', endIndex is the length and this finds the plain last
        // slash.
        startIndex = url.lastIndexOf('/', endIndex - 1) + 1;
        return url.substring(startIndex, endIndex);
    }

    /**
     * Labels an ISO UTC timestamp by calendar day in the device's zone: "TODAY", "YESTERDAY", or
     * yyyy-MM-dd for anything else, including future days.
     */
    public static String formatRelativeDate(String dateString) {
        Calendar now = Calendar.getInstance();

        // Built but never read.
        String createdAt = "getFormattedDate: dateString : " + dateString;
        if (dateString == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Starts at the current time. If parsing fails it keeps that value, so an unparseable
        // string is labelled TODAY.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The year and the day of the year are compared, so only the same calendar day is TODAY
        // and only the calendar day before it is YESTERDAY.
        Calendar yesterday = (Calendar) now.clone();
        // Taking the day before from a clone handles the year boundary: on the first day of a
        // year, yesterday's YEAR and DAY_OF_YEAR both belong to the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            return "TODAY";
        } else if (yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            return "YESTERDAY";
        } else {
            return DateFormat.format("yyyy-MM-dd", calendar).toString();
        }
    }


    /**
     * Cycles through five banner gradients by position: 0 blue, 1 sea green, ... 4 cornflower
     * blue, then 5 is blue again.
     */
    public static Drawable getBannerGradient(Context context, int position) {
        // Java's % keeps the sign of the dividend, so a negative position gives n from -1 to -4.
        // Only those reach the final curious-blue branch; position -1 gives curious blue.
        int n = position % 5;

        if (n == 0)
            return ContextCompat.getDrawable(context, R.drawable.gradient_blue);

        else if (n == 1)
            return ContextCompat.getDrawable(context, R.drawable.gradient_sea_green);

        else if (n == 2)
            return ContextCompat.getDrawable(context, R.drawable.gradient_waikawa_gray);

        else if (n == 3)
            return ContextCompat.getDrawable(context, R.drawable.gradient_portage);

        else if (n == 4)
            return ContextCompat.getDrawable(context, R.drawable.gradient_cornflower_blue);

        else
            return ContextCompat.getDrawable(context, R.drawable.gradient_curious_blue);
    }


    /**
     * Each call returns a new Gson with default settings; nothing is shared between callers.
     */
    public static Gson createHttpHelper() {
        Gson client = new Gson();
        return client;
    }

    /**
     * n is 1-based: 1 gives the first month of the default locale's calendar. n = 0 or below
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getMonthName(int n) {

        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] months = symbols.getMonths();

        return months[n - 1];
    }

    /**
     * Shows a modal, non-cancellable dialog with the message and keeps it in the static field, so
     * dismissProgressDialog or handleError can close it later from anywhere.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Eight gradients indexed by position % 8. Position 10 gives n = 2, mandy. Only negative
     * positions, giving -1 to -7, reach the orange branch.
     */
    public static Drawable getCardGradient(Context context, int positon) {
        Drawable drawable;
        int n = positon % 8;

        if (n == 0)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_blue);

        else if (n == 1)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_sea_green);

        else if (n == 2)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_mandy);

        else if (n == 3)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_portage);

        else if (n == 4)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_cornflower_blue);

        else if (n == 5)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_scampi);

        else if (n == 6)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_purple_light);

        else if (n == 7)
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_waikawa_gray);

        else
            drawable = ContextCompat.getDrawable(context, R.drawable.gradient_orange);

        return drawable;

    }

    /**
     * Round variants in a four-step cycle: position 6 gives n = 2, round mandy. Negative positions
     * fall to round cornflower blue.
     */
    public static Drawable getRoundGradient(Context context, int positon) {
        Drawable drawable;
        int n = positon % 4;

        if (n == 0)
            drawable = ContextCompat.getDrawable(context, R.drawable.round_gradient_blue);

        else if (n == 1)
            drawable = ContextCompat.getDrawable(context, R.drawable.round_gradient_sea_green);

        else if (n == 2)
            drawable = ContextCompat.getDrawable(context, R.drawable.round_gradient_mandy);

        else if (n == 3)
            drawable = ContextCompat.getDrawable(context, R.drawable.round_gradient_portage);

        else
            drawable = ContextCompat.getDrawable(context, R.drawable.round_gradient_cornflower_blue);

        return drawable;

    }

    /**
     * Reads the installed package's versionCode through the application context and returns 0 if
     * the lookup throws for any reason.
     */
    public static int getAppVersionCode() {
        try {
            PackageInfo pInfo = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            return pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }


    }

    public static String extractYoutubeId(String url) {
        String vID = "error";
        // Regular expression to extract video id from youtube url
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            vID = matcher.group();
        }
        return vID;
    }

    /**
     * Convert the date from one pattern to another
     *
     * @param currentPattern : String input pattern
     * @param outputPattern  : String output pattern
     * @param strDate        : String date which need to formate
     * @return ; date in given pattern
     */

    public static String convertDateFormat(String currentPattern, String outputPattern, String strDate) {
        // The input is parsed with English month and day names, so text such as "Mar" parses on
        // any device. The output uses the device's default locale.
        SimpleDateFormat input = new SimpleDateFormat(currentPattern, Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat(outputPattern);
        Date date = null;
        try {
            date = input.parse(strDate);                 // parse input
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output.format(date);
    }

    /**
     * Toggles the soft keyboard with SHOW_IMPLICIT through the application context, so it works
     * without an Activity. The system may close a keyboard shown implicitly on its own.
     */
    public static void toggleKeyboardForced() {
        ((InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Does nothing when the activity is null or no view in it has focus, because the window token
     * is taken from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                if (imm != null) {
                    // Both calls use the same focused-view token. The first hides the keyboard for
                    // that window, and the second is passed that token as well.
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    imm.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
                }

            }
        }
    }


    /**
     * Matches by fully qualified class name against each entry the ActivityManager reports, so a
     * service in another package with the same class name also counts.
     */
    public static boolean isServiceRunning(Activity activity, Class<?> targetServiceClass) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null)
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
                if (targetServiceClass.getName().equals(service.service.getClassName()))
                    return true;

        return false;
    }

    /**
     * Returns false at once for null or "", without any toast. A non-empty string that
     * Patterns.WEB_URL does not fully match returns false and also shows a "Please enter valid
     * URL" toast, so calling it has a visible side effect.
     */
    public static boolean isValidUrl(String url) {
        boolean result = false;

        if (TextUtils.isEmpty(url))
            return false;

        result = Patterns.WEB_URL.matcher(url.toString()).matches();

        if (!result) {
            Toast.makeText(MyApplication.getAppContext(), "Please enter valid URL", Toast.LENGTH_SHORT).show();
        }

        return result;
    }

    public static void logRequest(String TAG, String baseUrl, Map<String, String> fields) {
        // The string is built and then dropped; the method has no other effect.
        String url = "URL >>" + baseUrl + " ||| Params >> " + fields;
    }

    public static void scrollToBottom(final NestedScrollView scrollView, final View view) {
        // Posting the scroll to the view's queue runs it on the UI thread after the work already
        // queued, rather than inside the caller's current pass. The x offset is fixed at 500 and y
        // is the target view's bottom edge in the scroll view's content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    public static void openAnnouncementGallery(Context context, ArrayList<DownloadFileModel> imagesArrayList, int position) {

        Intent intent = new Intent(context, MyAnnouncementListGalleryOpenViewActivity.class);
        // An ArrayList goes through the Serializable overload of putExtra, so every
        // DownloadFileModel in it must serialize. The gallery receives the list and the starting
        // index under the "attachmentdata" and "position" keys.
        intent.putExtra("attachmentdata", imagesArrayList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * Wraps one URL in a one-element list opened at index 0, so single images use the same gallery
     * screen and extras as openGallery.
     */
    public static void openSingleGalleryImage(Context context, String url) {
        String fileExtension = getFileExtension(url);
        ArrayList<DownloadFileModel> arrayList = new ArrayList<>();
        // Everything after the last '/' becomes the name, query text included. getFileExtension
        // above likewise lowercases whatever follows the last dot.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        arrayList.add(new DownloadFileModel(fileName, "", fileExtension, url));

        Intent intent = new Intent(context, MyGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", arrayList);
        intent.putExtra("position", 0);
        context.startActivity(intent);
    }


    /**
     * Same extras as openAnnouncementGallery but opens the general gallery screen. position is
     * meant to index into imagesArrayList.
     */
    public static void openGallery(Context context, ArrayList<DownloadFileModel> imagesArrayList, int position) {
        Intent intent = new Intent(context, MyGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", imagesArrayList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    // type - 1 (pdf), otherwise other file
    public static void openFileOrDownloadPdf(String fileURL, String fileName, String filePath, int type) {

        // Uses the application context, so every activity started here needs
        // FLAG_ACTIVITY_NEW_TASK, and the toasts do not depend on a live screen.
        Context context = MyApplication.getAppContext();
        final File file = new File(filePath);
        String TAG = "openAndDownload: " + file;
        // A file already on disk is opened at once. Otherwise it is downloaded to filePath, and
        // this method runs again on success, when file.exists() is true.
        if (file.exists()) {
            if (type == 1) {
                Intent targetPdf = new Intent(context, PDFActivity.class);
                // The PDF screen reads the path under this exact extra key, so the key string must
                // not change.
                targetPdf.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
                targetPdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(targetPdf);
            } else {
                // lastIndexOf takes everything after the last dot, so "a.tar.gz" gives "gz".
                String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                // The MIME type is looked up from the extension. For an extension MimeTypeMap does
                // not know, type1 is null and the intent carries the URI with no type.
                String type1 = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
                if (Build.VERSION.SDK_INT > 23)
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), type1);
                else
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                // FLAG_GRANT_READ_URI_PERMISSION lets the app chosen for ACTION_VIEW read the
                // content URI. Without it the viewer opens but cannot load the file.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    // If no installed app handles the type, startActivity throws
                    // ActivityNotFoundException, which is caught here and shown as a toast.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (fileURL.contains("http://") || fileURL.contains("https://") || fileURL.contains("HTTP://") || fileURL.contains("HTTPS://")) {
                // With no network the method returns without opening, downloading or showing
                // anything.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // The download id is the current time in milliseconds cast to int, which keeps
                    // only the low 32 bits, so it can be negative. Calls made at different times
                    // get different ids.
                    FileDownloader.downloadFile((int) System.currentTimeMillis(), fileURL, file.getAbsolutePath(), type, new FileDownloader.FileDownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            // Calls back in with the same arguments. The file now exists, so the
                            // open branch runs. The callback's own file argument is not used.
                            openFileOrDownloadPdf(fileURL, fileName, filePath, type);
                        }
                    });
                }
            } else {
                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Like openFileOrDownloadPdf without the PDF screen: it opens any existing file through
     * FileProvider, with no API-level branch, and starts activities from the caller's context.
     */
    public static void openFileWithDownloadFallback(final Context context, final String fileURL, final String fileName, final String filePath) {


        File file = new File(filePath);
        String TAG = "openAndDownload: " + file;
        if (file.exists()) {
            String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            // Null for an unknown extension, in which case the intent carries no MIME type.
            String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), type);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (fileURL.contains("http://") || fileURL.contains("https://") || fileURL.contains("HTTP://") || fileURL.contains("HTTPS://")) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Downloads with FileDownloadHelper, and on success calls back in with the
                    // caller's original context.
                    FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), fileURL, file.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            openFileWithDownloadFallback(context, fileURL, fileName, filePath);
                        }
                    });
                }
            } else {
                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as openFileWithDownloadFallback, but everything runs on the application context,
     * so it can be called without an Activity.
     */
    public static void openFileOrDownloadUrl(String fileURL, String fileName, String filePath) {

        Context context = MyApplication.getAppContext();
        File file = new File(filePath);
        String TAG = "openAndDownload: " + file;
        if (file.exists()) {
            String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), type);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (fileURL.contains("http://") || fileURL.contains("https://") || fileURL.contains("HTTP://") || fileURL.contains("HTTPS://")) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Downloads to the absolute path of filePath and, on success, calls back into
                    // this method so the open branch runs.
                    FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), fileURL, file.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            openFileOrDownloadUrl(fileURL, fileName, filePath);
                        }
                    });
                }
            } else {
                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passes the URL under the "imagePath" extra and starts from the given activity, so no
     * new-task flag is needed.
     */
    public static void openFullScreenImage(Activity activity, String url) {

        Intent intent = new Intent(activity, FullScreenImageViewActivity.class);
        intent.putExtra("imagePath", url);
        activity.startActivity(intent);

    }


    /**
     * Order matters: the shared progress dialog is dismissed before the generic error toast
     * appears, and the stack trace is printed last.
     */
    public static void handleError(Throwable throwable) {
        dismissProgressDialog();
        showGenericError();
        throwable.printStackTrace();
    }

    public static void openUserProfile(String id, String name) {
        // Starting from the application context, outside any Activity, requires
        // FLAG_ACTIVITY_NEW_TASK, added below.
        Intent intent = new Intent(MyApplication.getAppContext(), UserProfileActivity.class);
        intent.putExtra("STUDENT_NAME", name);
        intent.putExtra("STUDENT_ID", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Walks two levels under the TabLayout: its first child holds one ViewGroup per tab, and each
     * TextView directly inside a tab gets the app typeface. Any other layout shape throws
     * ClassCastException at these casts.
     */
    public static void applyTabFont(TabLayout tabLayout) {

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    AppUtils.applyTextViewFont((TextView) tabViewChild);
                }
            }
        }

    }

    public static void openUserProfileIfAllowed(String id, String name) {
        // Opens the profile only when the current institute's user profile access is exactly 1.
        // For any other value the call does nothing.
        if (new DatabaseHelper().getCurrentInstitute().getUserProfileAccess() == 1) {
            Intent intent = new Intent(MyApplication.getAppContext(), UserProfileActivity.class);
            intent.putExtra("STUDENT_NAME", name);
            intent.putExtra("STUDENT_ID", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getAppContext().startActivity(intent);
        }
    }

    /**
     * Animates a view's reveal using the Circular Reveal Animator.
     *
     * @param activity      Used to obtain resources
     * @param v             View to be animated
     * @param actionButtons The amount of visible action buttons.
     * @param overflow      Whether the overflow button is visible.
     * @param reveal        Whether it should reveal or hide the view.
     */
    public static void animateCircularReveal(Activity activity, final View v, int actionButtons, final boolean overflow, final boolean reveal) {
        Animator anim;

        // Starts from the view's width and moves the reveal centre left by the space the action
        // buttons and the overflow button take on the right.
        int width = v.getWidth();
        if (actionButtons > 0) {
            // By operator precedence this subtracts buttons × minWidth − minWidth / 2. For a
            // 1080px view, two buttons and a 48px minimum: 1080 − (96 − 24) = 1008. The centre
            // lands half a button into the leftmost visible action button.
            width -= actionButtons * activity.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) - activity.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2;
        }
        if (overflow) {
            width -= activity.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }

        // Reveal origin: the adjusted width horizontally, the vertical center
        int cy = v.getHeight() / 2;
        int cx = width;

        // Create the reveal or hide animator
        if (reveal) {
            // Grows the clipping circle from radius 0 to the adjusted width, so with the centre at
            // x = width the circle reaches the view's left edge.
            anim =
                    ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, width, 0);
        }
        anim.setDuration(220);
        anim.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only a hide leaves the view hidden at the end. A reveal leaves it
                        // visible.
                        if (!reveal) {
                            super.onAnimationEnd(animation);
                            // INVISIBLE rather than GONE keeps the layout space, so surrounding
                            // views do not jump when the hide ends.
                            v.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        if (reveal) {
            // The view must be visible before start, or the reveal animation would draw nothing.
            v.setVisibility(View.VISIBLE);
        }
        anim.start();
    }


    public static void openUserRemarkGallery(Context context, ArrayList<DownloadFileModel> imagesArrayList, int position) {

        // Same "attachmentdata"/"position" extras as the other gallery openers, for the
        // user-remark gallery screen.
        Intent intent = new Intent(context, MyUserRemarkGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", imagesArrayList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static Uri getUriFromFile(File file) {
        Uri uri = null;
        if (file == null) {
            return uri;
        }
        uri = Uri.fromFile(file);
        return uri;
    }

    public static String convertDashDate(String date) {
        // Reorders the fields by parsing yyyy-MM-dd and formatting dd-MM-yyyy, so day and year
        // swap ends. Both formats use the default locale and zone.
        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatOutput = new SimpleDateFormat("dd-MM-yyyy");
        Date ours = null;
        String returnDate = null;
        try {
            // SimpleDateFormat.parse reads from the start and ignores trailing text, so a full ISO
            // timestamp still yields its date part. Text that does not start with a date is
            // caught, and null is returned.
            ours = formatInput.parse(date);    // expects the date as yyyy-MM-dd
            returnDate = formatOutput.format(ours);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /**
     * Takes a whole number of seconds as text. For 45 it gives "45 " + seconds label; 60 gives "01
     * " + minute label; 125 gives "02 minute 05 seconds" with the localized labels; 3725 gives "01
     * Hrs 02 " + minute label, dropping the 5 seconds. Empty or non-numeric text gives "".
     */
    public static String formatDurationSeconds(String seconds) {
        String duration = "";
        try {
            if (seconds.isEmpty()) {
                return "";
            }
            long l = Long.parseLong(seconds);
            // Integer division splits the total: 3725 / 3600 = 1 hour; 3725 % 3600 = 125, so 2
            // minutes; 125 % 60 = 5 seconds.
            long hr = l / 3600;
            long min = (l % 3600) / 60;
            long sec = (l % 3600) % 60;

            if ((min == 0) && (hr == 0)) {
                duration = String.format("%02d", sec) + " " + MyApplication.getAppContext().getString(R.string.seconds);
            } else if ((min > 0) && (sec == 0) && (hr == 0)) {
                duration = String.format("%02d", min) + " " + MyApplication.getAppContext().getString(R.string.minute);
            } else if ((min > 0) && (sec > 0) && (hr == 0)) {
                duration = String.format("%02d", min) + " " + MyApplication.getAppContext().getString(R.string.minute) + " " + String.format("%02d", sec) + " " + MyApplication.getAppContext().getString(R.string.seconds);
            } else if (hr > 0) {
                // Once there is at least an hour, seconds are not shown.
                duration = String.format("%02d", hr) + " Hrs " + String.format("%02d", min) + " " + MyApplication.getAppContext().getString(R.string.minute);
            }
            return duration;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

    }


    public static String removeWhitespace(String text) {
        // Drops every whitespace run, inside the text as well as at the ends, so "a b\tc" gives
        // "abc".
        String uncheckSet = text.replaceAll("\\s+", "");
        return uncheckSet;
    }

    /**
     * Labels an ISO UTC timestamp as "Today", "Yesterday" or dd-MMM-yyyy in the device's zone. The
     * day count comes from daysBetween, which counts whole 24-hour spans, not calendar days.
     */
    public static String getRelativeDateLabel(String dateString) {
        String today = "";
        if (dateString == null) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            date.setTimeZone(TimeZone.getDefault());
            Date calendar = null;
            try {
                // A parse failure leaves calendar null. daysBetween then returns 0, so the label
                // is "Today".
                calendar = sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date currentCal = new Date();
            long daysBetween = daysBetween(calendar, currentCal);
            // With whole 24-hour spans, something 23 hours old is "Today" even if midnight has
            // passed, and 30 hours old is "Yesterday". A future time gives a negative count, which
            // matches no branch and returns "".
            if (daysBetween == 0) {
                today = "Today";
            } else if (daysBetween == 1) {
                today = "Yesterday";
            } else if (daysBetween >= 2) {
                today = date.format(calendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return today;
    }

    /**
     * Whole days from date1 to date2. The long division truncates toward zero, so 47 hours gives
     * 1, and −5 hours gives 0, the same as a moment ago. Either date being null gives 0.
     */
    public static int daysBetween(Date date1, Date date2) {
        long difference = 0;
        if (date1 != null && date2 != null) {
            // 86400000 is the number of milliseconds in 24 hours. No calendar or daylight-saving
            // rules are applied.
            difference = (date2.getTime() - date1.getTime()) / 86400000;
        }
        return (int) difference;
    }

    public static String encodeSpaces(String url) {
        // Only spaces are encoded; other characters that need percent-encoding pass through
        // unchanged.
        return url.replaceAll(" ", "%20");
    }

    /**
     * Converts an ISO UTC timestamp, the same pattern getUtcTimestamp writes, into a 12-hour local
     * clock time such as "03:07 PM". Null or unparseable input gives "".
     */
    public static String formatTime(String dateString) {
        if (dateString == null) {
            return "";
        }
        String sDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date date = null;
            try {
                date = sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sDate = (date != null) ? simpleDateFormat.format(date) : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sDate;
    }

    public static void applyButtonFont(Button button) {
        // getAppTypeface reads the font from assets on each call, so every button gets a fresh
        // Typeface object.
        Typeface appTypeface = getAppTypeface();
        button.setTypeface(appTypeface);
    }

    /**
     * Prefixes the local 12-hour time with a day label chosen from daysBetween. A null or
     * unparseable timestamp returns "".
     */
    public static String formatDayTime(String dateString) {
        if (dateString == null) {
            return "";
        }
        String sDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date date = null;
            try {
                date = sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Here "Today at " is chosen for a count of 0, a gap under 24 hours, and
            // "Yesterday at " for a count of 1.
            long daysBetween = daysBetween(date, new Date());
            if (date != null && daysBetween == 0) {
                sDate = "Today at ";
            } else if (daysBetween == 1) {
                sDate = "Yesterday at ";
            } else if (daysBetween >= 2) {
                sDate = "Some day at ";
            }
            // The label already ends with a space and another is added, so "Today at " becomes
            // "Today at  03:07 PM". A future timestamp gets no label and returns " " plus the
            // time.
            sDate = (date != null) ? sDate + " " + simpleDateFormat.format(date) : sDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sDate;
    }

    public static void applyCheckBoxFont(CheckBox box) {
        Typeface appTypeface = getAppTypeface();
        box.setTypeface(appTypeface);

    }

    public static void copyToClipboard(String string) {
        try {
            // The system clipboard is fetched through the application context, so no Activity is
            // needed.
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is null, so only the text is placed on the clipboard. Any exception,
            // from the service lookup or from setting the clip, is caught and printed.
            android.content.ClipData clip = android.content.ClipData.newPlainText(null, string);
            if (clipboard == null) return;
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyEditTextFont(EditText editText) {
        Typeface appTypeface = getAppTypeface();
        editText.setTypeface(appTypeface);
    }

    public static void showCustomToast(String string) {
        Context context = MyApplication.getAppContext();

        Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        // Shown near the top and centred horizontally. The vertical offset is the "fifty"
        // dimension.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, context.getResources().getDimensionPixelSize(R.dimen.fifty));

        // getView can return null for plain text toasts on recent platform versions. Then the
        // toast is shown with the system look, and the styling below is skipped.
        View toastView = toast.getView();
        if (toastView == null) {
            toast.show();
            return;
        }

        // To modify the look of your toast:
        toastView.setBackgroundResource(R.drawable.white_border_card);
        toastView.setPadding((int) context.getResources().getDimension(R.dimen.DP_7), (int) context.getResources().getDimension(R.dimen.DP_3), (int) context.getResources().getDimension(R.dimen.DP_7), (int) context.getResources().getDimension(R.dimen.DP_3));

// Set the text color to match background drawable and display.
        TextView toastText = toastView.findViewById(android.R.id.message);
        // android.R.id.message is the TextView inside the default toast layout. Its text colour is
        // changed to stand out on the card background set above.
        toastText.setTextColor(ContextCompat.getColor(context, R.color.primary));
        toast.show();


    }

    public static void applyTextViewFont(TextView textView) {
        // Same asset-loaded typeface as the button, check box and edit-text helpers.
        textView.setTypeface(getAppTypeface());
    }

    /**
     * Safe to call when nothing was shown or the dialog is already closed: both checks make it a
     * no-op.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public static void setUnderline(TextView mTextView) {
        // ORs in the underline flag so that anti-alias and other paint flags already set stay in
        // place.
        mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Opens or downloads a file, choosing a viewer from the URL's extension rather than from the
     * saved file's name.
     */
    public static void openFileByMimeType(String fileURL, String fileName, String folderPath) {
        Context context = MyApplication.getAppContext();
        // The path is plain concatenation, so folderPath must end with a separator: "/data/docs/"
        // + "a.pdf" works, while "/data/docs" gives "/data/docsa.pdf".
        final File file = new File(folderPath + fileName);
        String TAG = "openAndDownload: " + file;
        String fileType = "";
        String extension = getFileExtension(fileURL);
        if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")) {
            fileType = "image/*";
        } else if (extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4")) {
            fileType = "video/*";
        } else {
            if (extension.length() > 0) {
                if (extension.equals("doc")) {
                    fileType = "application/msword";
                } else if (extension.equals("docx")) {
                    fileType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                } else if (extension.equals("ppt") || extension.equals("pptx")) {
                    fileType = "application/vnd.ms-powerpoint";
                } else if (extension.equals("pdf")) {
                    fileType = "application/pdf";
                } else if (extension.equals("xlsx") || extension.equals("xls")) {
                    fileType = "application/vnd.ms-excel";
                } else if (extension.equals("txt")) {
                    fileType = "text/plain";
                } else if (extension.equals("rtf")) {
                    fileType = "application/rtf";
                } else {
                    fileType = "application/*";
                }
            } else {
                fileType = "application/*";
            }
        }

        if (file.exists()) {
            // PDFs, videos and images open in the app's own screens. Only other types go to an
            // external app.
            if (fileType.equals("application/pdf")) {
                Intent targetPdf = new Intent(context, PDFActivity.class);
                targetPdf.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
                targetPdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(targetPdf);
            } else if (fileType.equals("video/*")) {
                Intent intent = new Intent(context, MediaPlayerActivity.class);
                intent.putExtra("filePath", file.getPath());
                intent.putExtra("fileName", file.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (fileType.equals("image/*")) {
                Intent intent = new Intent(context, MaterialImageActivity.class);
                intent.putExtra("filePath", file.getPath());
                intent.putExtra("fileName", file.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri fileUri = null;
                if (Build.VERSION.SDK_INT >= 23) {
                    fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                } else {
                    fileUri = Uri.fromFile(file);
                }
                // No FLAG_GRANT_*_URI_PERMISSION is put on this intent, so each candidate app
                // receives access through the grantUriPermission loop below.
                intent.setDataAndType(fileUri, fileType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // grant read/write access to every app that can handle the intent
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (fileURL.contains("http://") || fileURL.contains("https://") || fileURL.contains("HTTP://") || fileURL.contains("HTTPS://")) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // On success the method re-runs with the same URL, name and folder, so the
                    // freshly downloaded file goes through the viewer choice above.
                    FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), fileURL, file.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            openFileByMimeType(fileURL, fileName, folderPath);
                        }
                    });
                }
            } else {
                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One OK button, which just dismisses. The builder needs a themed context such as an Activity
     * to show the dialog.
     */
    public static void showAlertDialog(Context context, String title, String body) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(body);
        builder.setPositiveButton(android.R.string.ok, (di, i) -> {

            di.dismiss();

        });

        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();

    }

    /**
     * Enables or disables the view first, then recurses depth-first into every child of any
     * ViewGroup, so the whole subtree ends in the same state.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setEnabledRecursive(group.getChildAt(idx), enabled);
            }
        }
    }

    public static void showInternetError() {
        // The message is read from string resources through the application context and shown as a
        // short toast.
        showToast(MyApplication.getAppContext().getResources().getString(R.string.internetMessageTryAgain));
    }

    /**
     * Today's date as yyyy-MM-dd in the device's zone is appended to the four ids, so the token
     * changes at local midnight. Concatenation has no separators, so "12"+"3" and "1"+"23" hash
     * alike.
     */
    public static String generateToken(String dept_division_sub_ids, String standard_id, String subject_id, String user_id) {

        Calendar c = Calendar.getInstance();
        String tokenParams = dept_division_sub_ids + standard_id + subject_id + user_id + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
        String TAG = "tokenParams: ==" + " " + tokenParams;
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. The input is hashed once.
            messageDigest.update(tokenParams.getBytes());
            byte[] messageDigestMD5 = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigestMD5) {
                // 0xFF & widens the signed byte to 0–255. For example, byte −1 becomes 255, giving
                // "ff" instead of "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit values, so 0x0a gives "0a" and the result is always 32
                // lowercase hex characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            String TAG1 = "generateToken: " + hexString.toString();
            return hexString.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }

        // Returned only if MD5 is unavailable, and then it is "".
        return md5;
    }

    /**
     * Toggles with SHOW_FORCED, so a keyboard shown this way stays until it is explicitly hidden
     * or toggled again.
     */
    public static void toggleKeyboardImplicit() {
        ((InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Hex-encodes the MD5 of the string's default-charset bytes in the same way as generateToken,
     * giving 32 lowercase hex characters, or "" if MD5 is unavailable. A null string throws
     * NullPointerException.
     */
    public static String md5Hex(String string) {
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] messageDigestMD5 = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigestMD5) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return md5;
    }

    /**
     * The generic error toast that handleError shows after dismissing the progress dialog.
     */
    public static void showGenericError() {
        showToast(MyApplication.getAppContext().getResources().getString(R.string.msg_something_went_wrong));
    }

    /**
     * Hashes stored session values plus today's local date in a fixed order: user code, institute
     * user id, year id, dept id, date. Missing values fall back to "", "0", 0 and 0, so an empty
     * session still yields a stable token for the day.
     */
    public static String generateSessionToken() {
        Calendar c = Calendar.getInstance();

        String power = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
        String environmentUserCode = PrefsHelper.getString("user112", "");
        String environmentUserId = PrefsHelper.getString("institute_user_id", "0");
        int environmentYearId = PrefsHelper.getInt("selected_year_id", 0);
        int environmentDeptId = PrefsHelper.getInt("selected_dept_id", 0);

        // The ints are rendered as decimal text, so year 3 and dept 15 append "315", with nothing
        // between them.
        String tokenParams = environmentUserCode + environmentUserId + environmentYearId + environmentDeptId + power;
        String TAG = "tokenParams: ==" + " " + tokenParams;
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(tokenParams.getBytes());
            byte[] messageDigestMD5 = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigestMD5) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            String TAG1 = "generateToken: " + hexString.toString();
            return hexString.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }

        return md5;
    }


    public static void showToast(String message) {
        // Short toast on the application context; it can be called from anywhere, with no
        // Activity.
        Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }


    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size
        // reports −1, and createBitmap then throws IllegalArgumentException.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw, or the drawable paints into an empty rectangle and the
        // bitmap stays transparent.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void fadeIn(View mContentView, long duration) {
        // Alpha is reset to 0 first, so the fade always starts from fully transparent even if the
        // view was already visible.
        mContentView.setAlpha(0f);
        mContentView.animate().setDuration(duration).alpha(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    public static String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        // Current local date as day/month/four-digit year, in the default zone.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c);

        return formattedDate;
    }

    public static boolean toggleRotation(View view) {
        // The rotation is read at call time. While an animation is still running the value is
        // between 0 and 180, so a second tap sends the view back to 0.
        if (view.getRotation() == 0) {
            // Returns true when it starts turning to 180 degrees and false when it starts
            // returning to 0, so callers can track the expanded state.
            view.animate().setDuration(200).rotation(180);
            return true;
        }
        view.animate().setDuration(200).rotation(0);
        return false;
    }

    /**
     * Writes the current time in the same UTC pattern that formatRelativeDate, formatTime and
     * formatDayTime parse, with a literal 'Z' that is correct because the zone is set to UTC.
     * Output uses the default locale's digits.
     */
    public static String getUtcTimestamp() {
        String nowAsISO = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar tz = Calendar.getInstance();

            nowAsISO = sdf.format(tz.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowAsISO;

    }

    public static Typeface getAppTypeface() {
        // Loads the app font from assets on every call; the result is not cached.
        return Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "fonts/CircularStd_Medium.otf");
    }


    /**
     * Picks one of ten colours by position % 10, a darker or a lighter set depending on
     * isDarkColor. Negative positions give n from −1 to −9 and fall to the orange branch.
     */
    public static int getThemeColor(Context context, int position, boolean isDarkColor) {
        int n = position % 10;
        if (isDarkColor) {
            if (n == 0)
                return ContextCompat.getColor(context, R.color.deep_blue_new);

            else if (n == 1)
                return ContextCompat.getColor(context, R.color.red_new);

            else if (n == 2)
                return ContextCompat.getColor(context, R.color.teal_new);

            else if (n == 3)
                return ContextCompat.getColor(context, R.color.orange_new);

            else if (n == 4)
                return ContextCompat.getColor(context, R.color.blue_new);
            else if (n == 5)
                return ContextCompat.getColor(context, R.color.deep_blue_new);
            else if (n == 6)
                return ContextCompat.getColor(context, R.color.emerald_new);
            else if (n == 7)
                return ContextCompat.getColor(context, R.color.purple_new);
            else if (n == 8)
                return ContextCompat.getColor(context, R.color.pink_new);
            else
                return ContextCompat.getColor(context, R.color.orange_new);

        } else {
            if (n == 0)
                return ContextCompat.getColor(context, R.color.deep_blue_light_new);

            else if (n == 1)
                return ContextCompat.getColor(context, R.color.red_light_new);

            else if (n == 2)
                return ContextCompat.getColor(context, R.color.teal_light_new);

            else if (n == 3)
                return ContextCompat.getColor(context, R.color.orange_light_new);

            else if (n == 4)
                return ContextCompat.getColor(context, R.color.blue_light_new);
            else if (n == 5)
                return ContextCompat.getColor(context, R.color.emerald_light_new);
            else if (n == 6)
                return ContextCompat.getColor(context, R.color.red_light_new);
            else if (n == 7)
                return ContextCompat.getColor(context, R.color.purple_light_new);
            else if (n == 8)
                return ContextCompat.getColor(context, R.color.pink_light_new);
            else
                return ContextCompat.getColor(context, R.color.orange_light_new);
        }
    }

    /**
     * convert time  milli second
     *
     * @param milliSecond : long time  milli second
     * @return ; formated date string
     */
    public static String formatMillis(long milliSecond, String format) {
        // Formats in the default locale and zone, so the same milliseconds can print as different
        // dates on devices in different zones.
        SimpleDateFormat formate = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliSecond);
        String strDate = formate.format(cal.getTime());
        return strDate;
    }

    /**
     * list every date from start to end, inclusive, as dd-MM-yyyy
     *
     * @param startDate : starting date
     * @param endDate   : ending date
     * @return : list of date in given range
     */
    public static List<String> getDatesBetween(String startDate, String endDate) {
        // Holds formatted date strings, dd-MM-yyyy, not milliseconds.
        List<String> dateMilliSecond = new ArrayList<>();

        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDateTime = null;
        Date endDateTime = null;

        try {
            startDateTime = dateFormat.parse(startDate);
            endDateTime = dateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDateTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDateTime);

        // Inclusive of both ends: a start two days before the end gives three entries. A start
        // after the end gives an empty list.
        while (!startCalendar.after(endCalendar)) {
            dateMilliSecond.add(formatMillis(startCalendar.getTimeInMillis(), "dd-MM-yyyy"));
            // Calendar.DATE advances by calendar day, so month and year boundaries roll over
            // correctly.
            startCalendar.add(Calendar.DATE, 1);
        }
        return dateMilliSecond;
    }


    /**
     * Static reads of values stored in PrefsHelper, with role checks built on the stored "role"
     * string. The empty defaults mean an unset value reads as "", or "0" for the numeric ids.
     */
    public static class SessionPrefs {

        public static String getStudentId() {
            return PrefsHelper.getString("student_i_id", "");
        }

        public static String getUserId() {
            return PrefsHelper.getString("userId1", "");
        }

        /**
         * Creates a new DatabaseHelper on each call and returns what getSelectedDeptSubjects
         * gives.
         */
        public static RealmList<OfflineClassroomResponse> getUserRealmList() {
            DatabaseHelper helper = new DatabaseHelper();
            return helper.getSelectedDeptSubjects();
        }

        public static String getDatabaseId() {
            return PrefsHelper.getString("database_id", "");
        }

        public static String getSelectedDeptId() {
            // The id is stored as an int and returned as text, so an unset value becomes "0", not
            // "".
            return String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));
        }

        public static String getDeviceConfigId() {
            return (PrefsHelper.getString("device_config_id", ""));
        }

        public static String getInstituteId() {
            return (PrefsHelper.getString("institute_id", "0"));
        }

        public static String getInstituteUserId() {
            return PrefsHelper.getString("institute_user_id", "");
        }

        public static String getInstituteOrStudentId() {
            // When the role is "4" the student id is returned; every other role gets the institute
            // user id.
            return isRole4() ? getStudentId() : getInstituteUserId();
        }

        public static String getInstituteUserName() {
            return (PrefsHelper.getString("institute_user_name", ""));
        }

        public static String getRole() {
            return PrefsHelper.getString("role", "");
        }

        public static String getEffectiveRole() {
            // Role "4" is reported as "3"; every other role is returned as stored.
            return isRole4() ? "3" : PrefsHelper.getString("role", "");
        }

        public static String getSocketUserId() {
            return PrefsHelper.getString("socket_user_id", "");
        }

        public static String getSubrole() {
            return PrefsHelper.getString("subrole", "");
        }

        public static String getUserIdFor(Context mContext) {
            // If "user_id" is unset, the default comes from UserSession built on the given
            // context.
            return PrefsHelper.getString("user_id", new UserSession(mContext).getUserId());
        }

        public static String getUserIdFor() {
            // Same lookup, with UserSession built on the application context for callers that have
            // no Context.
            return PrefsHelper.getString("user_id", new UserSession(MyApplication.getAppContext()).getUserId());
        }

        public static String getEffectiveUserId() {
            // Role "4" reads "userId1"; every other role reads "user_id", with the UserSession
            // fallback.
            return isRole4() ? getUserId() : getUserIdFor();
        }

        public static String getUserName() {
            return PrefsHelper.getString("user_name", "");
        }

        public static String getProfilePicture() {
            return PrefsHelper.getString("pic111", "");
        }

        public static String getSelectedYearId() {
            return String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        }

        public static Boolean isRole1() {
            // equalsIgnoreCase on a digit compares like equals. An unset role ("") makes every
            // isRole check false.
            return getRole().equalsIgnoreCase("1") ? true : false;
        }

        public static Boolean isRole2() {
            return getRole().equalsIgnoreCase("2") ? true : false;
        }

        public static Boolean isRole3() {
            return getRole().equalsIgnoreCase("3") ? true : false;
        }

        public static Boolean isRole4() {
            return getRole().equalsIgnoreCase("4") ? true : false;

        }

        /** A member who is not the admin (role 1) but holds a sub-role that sign-in stored. */
        public static Boolean isSubAdmin() {
            // getSubrole is read twice. An unset "" or "0" sub-role, or role "1", gives false.
            return !isRole1() && !getSubrole().isEmpty() && !getSubrole().equals("0");
        }
    }

    public static class CustomTabHelper {
        /**
         * These four fields are shared by every caller, on the application context, for the life
         * of the process.
         */
        static CustomTabsIntent customTabsIntent;
        static CustomTabsClient client;
        static CustomTabsSession session;
        static CustomTabsServiceConnection connection;

        /**
         * Opens the URL in a Custom Tab with a title and the primary toolbar colour. Exceptions,
         * such as having no app to handle the tab, are caught and printed.
         */
        public static void openInChromeCustomTab(Context context, String url) {
            try {
                String tag = TAG;
                String message = "openChromeExtensionIntent: URL >> " + url;
                // Binds to the Chrome custom-tabs service only once. After a disconnect,
                // connection stays set, so later calls do not bind again.
                if (connection == null) {
                CustomTabsClient.bindCustomTabsService(context.getApplicationContext(), "com.android.chrome", connection = new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                        String tag = TAG;
                        // Runs asynchronously after binding, so the first call to
                        // openInChromeCustomTab may reach the builder before session is set. The
                        // builder accepts a null session and launches without one.
                        client = customTabsClient;
                        session = client.newSession(new CustomTabsCallback());
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        String tag = TAG;
                        customTabsIntent = null;
                    }
                });
                }
                // Uses whatever session exists at this moment, null until the service has
                // connected.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                builder.setShowTitle(true);
                builder.setToolbarColor(context.getResources().getColor(R.color.primary));
                builder.build();
                customTabsIntent = builder.build();
                // launchUrl starts the activity from the given context.
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public static String getDeviceName() {
        // Manufacturer and model joined by a single space, read from the Build constants.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** A class member's profile (ProfileActivity), as the class lists open a creator's. */
    public static void openMember(String userId, String userName) {
        // The application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to start the
        // profile outside any Activity task.
        Context context = MyApplication.getAppContext();
        context.startActivity(new Intent(context, com.lorriro.activityViews.ProfileActivity.class)
                .putExtra("create_user_id", userId).putExtra("create_user_name", userName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A picture full size over the screen. */
    public static void showImage(Activity activity, String imageUrl) {
        // The dialog is tied to the given activity's window, so the activity must still be showing
        // when this is called.
        new com.lorriro.common.ImagePreviewDialog(activity, imageUrl).show();
    }
}
