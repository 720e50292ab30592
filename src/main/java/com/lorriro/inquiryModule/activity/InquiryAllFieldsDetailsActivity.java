/*
 * Shows every field of one inquiry, passed in the intent under "inquiryDetails", in a two-column
 * grid, and opens a field's attached file when the adapter reports a file action. openFile first
 * looks for a local copy named after the last path segment in the inquiry directory. A file that
 * is already present is routed by its extension to the in-app image viewer, the in-app media
 * player, a PDF chooser or a generic view intent. An http or https path is downloaded first, and
 * openFile is then called again on the saved copy. Any exception inside openFile is caught and
 * only printed.
 */
package com.lorriro.inquiryModule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activityViews.MediaPlayerActivity;
import com.lorriro.classroom.materialstore.MaterialImageActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.adapter.InquiryDetailsAllFieldsAdapter;
import com.lorriro.model.InquiryDetails;
import com.lorriro.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InquiryAllFieldsDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerViewDetails)
    RecyclerView recyclerViewDetails;
    private InquiryDetails inquiryDetails;
    private InquiryDetailsAllFieldsAdapter adapter;
    /**
     * This is the list handed to the adapter. It is filled once, in initialization, from the
     * inquiry's all_fields.
     */
    private List<InquiryDetails.DataBean.AllFieldsBean> allFields = new ArrayList<>();

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The launching intent must carry this extra with non-null data, because the next line
        // calls getData on it without a check.
        inquiryDetails = getIntent().getParcelableExtra("inquiryDetails");
        allFields.addAll(inquiryDetails.getData().getAll_fields());
        // A file action in the grid comes back here with the field's file path and name, and both
        // go straight to openFile.
        adapter = new InquiryDetailsAllFieldsAdapter(mContext, allFields, new OtherFieldListAdapter.FieldActionListener() {
            @Override
            public void onFieldAction(String filePath, String fileName) {
                openFile(filePath, fileName);
            }
        });
        recyclerViewDetails.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
        recyclerViewDetails.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewDetails.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        getSupportActionBar().setTitle(getString(R.string.inquiryDetails));
    }


    public void openFile(String path, String fieldValue) {
        try {
            // Keeps only the text after the last '/', so a path ending in /files/report.pdf gives
            // report.pdf. A path with no '/' is used whole, because lastIndexOf returns -1. Two
            // URLs that end in the same file name therefore map to the same local file.
            String splittedFullURL = path.substring(path.lastIndexOf('/') + 1);
            String extension = "*/*";
            String fileSource = CommonUtil.getInquiryDirectory(mContext) + splittedFullURL;
            final File file = new File(fileSource);

            if (file.exists()) {
                // Takes the extension from the full path. If the path contains no '.',
                // substring(-1) throws, and the outer catch only prints the error, so nothing
                // opens.
                String checkForExtension = path.substring(path.lastIndexOf("."));

                if (checkForExtension.equalsIgnoreCase(".jpg")
                        || checkForExtension.equalsIgnoreCase(".jpeg")
                        || checkForExtension.equalsIgnoreCase(".png")) {
                    extension = "image/*";
                } else if (checkForExtension.equalsIgnoreCase(".mp4")) {
                    extension = "video/*";
                } else {
                    // splittedFullURL already has no '/', so toolName equals it. The last
                    // dot-separated piece becomes the file type, so report.final.docx gives docx.
                    // These comparisons are case sensitive, unlike the image and video checks
                    // above.
                    String toolName = splittedFullURL.substring(splittedFullURL.lastIndexOf('/') + 1);

                    if (toolName.contains(".")) {

                        String fileType = toolName;
                        if (fileType.split("\\.").length > 0) {
                            fileType = fileType.split("\\.")[fileType.split("\\.").length - 1];
                        }
                        extension = "application/*";

                        if (fileType.equals("doc")) {
                            extension = "application/msword";
                        } else if (fileType.equals("docx")) {
                            extension = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        } else if (fileType.equals("ppt") || fileType.equals("pptx")) {
                            extension = "application/vnd.ms-powerpoint";
                        } else if (fileType.equals("pdf")) {
                            extension = "application/pdf";
                        } else if (fileType.equals("xls")) {
                            extension = "application/vnd.ms-excel";
                        } else if (fileType.equals("rtf")) {
                            extension = "application/rtf";
                        }

                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }
                }


                String MIMEType = extension;

                // PDFs open through a chooser titled "Open File", with a FileProvider Uri on API 24
                // and above and a plain file Uri below that.
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack.
                if (MIMEType.equals("application/pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri pdfUri = Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file)
                            : Uri.fromFile(file);
                    intent.setDataAndType(pdfUri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent i = Intent.createChooser(intent, "Open File");

                    try {
                        mContext.startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();

                    }
                } else if (MIMEType.equals("video/*")) {

                    // Videos and images open inside the app. The local path goes under "filePath"
                    // and the display name under "fileName".
                    Intent intent = new Intent(mActivity, MediaPlayerActivity.class);
                    intent.putExtra("filePath", file.getPath());
                    intent.putExtra("fileName", splittedFullURL);
                    startActivity(intent);

                } else if (MIMEType.equals("image/*")) {

                    Intent intent = new Intent(mActivity, MaterialImageActivity.class);
                    intent.putExtra("filePath", file.getPath());
                    intent.putExtra("fileName", file.getName());
                    startActivity(intent);

                } else {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    // On API 23 and above, the file is shared through a FileProvider whose
                    // authority is the package name plus ".provider". If that provider does not
                    // cover the inquiry directory, getUriForFile throws and the outer catch only
                    // prints the error.
                    Uri apkURI = null;
                    if (Build.VERSION.SDK_INT >= 23) {
                        String packageName = mActivity.getPackageName();

                        apkURI = FileProvider.getUriForFile(
                                mActivity,
                                packageName + ".provider", file);
                    } else {
                        apkURI = Uri.fromFile(file);
                    }

                    intent.setDataAndType(apkURI, MIMEType);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // let every app that can handle the intent read and write the file
                    List<ResolveInfo> resInfoList = getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, apkURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    // startActivity throws when no installed app matches the Uri and type. That
                    // case shows a toast instead of leaving the screen.
                    try {

                        mContext.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();

                    }

                }
            } else if (path.contains("http://") || path.contains("https://")
                    || path.contains("HTTP://") || path.contains("HTTPS://")) {

                // Reached only when no local copy exists. When the device is offline, this branch
                // does nothing and shows no message.
                if (NetworkUtils.isConnected(mContext)) {
                    CommonUtils.showProgressDialog(mActivity, "Downloading...");
                    // The download id is the current time in milliseconds cast to int, and the
                    // target is /sdcard plus the inquiry upload path plus the file name. The
                    // recursive call on success passes this new path, which has no http prefix, so
                    // at most one download happens per tap. If this location is not where
                    // getInquiryDirectory points, the second call finds no file and shows the
                    // invalid URL toast.
                    FileDownloadHelper.downloadFile(((int) System.currentTimeMillis()), path, CommonUtil.getInquiryDirectory(mContext) + splittedFullURL, new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            openFile(CommonUtil.getInquiryDirectory(mContext) + splittedFullURL, fieldValue);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } else {
                // The path is neither an existing local copy nor an http or https URL.
                Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_details_all_fields);
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, but the method still returns the superclass's result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
