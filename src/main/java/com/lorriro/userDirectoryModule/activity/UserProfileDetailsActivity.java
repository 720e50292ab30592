/*
 * Shows one list from a UserProfile passed in the launching intent, as a two-column grid, and
 * opens files linked from that profile's custom fields. onCreate binds the views before
 * initialization runs, because initialization uses the bound RecyclerView. The custom-field
 * adapter reports a tapped link and title back through openFile. openFile looks for a local copy
 * named after the last path segment of the link. If the copy exists, it picks a viewer by file
 * extension; otherwise it downloads over HTTP(S) and calls itself again on the saved path. The
 * options menu starts with edit hidden, and edit and save swap visibility when tapped.
 */
package com.lorriro.userDirectoryModule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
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
import com.lorriro.model.UserProfile;
import com.lorriro.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.lorriro.userDirectoryModule.adapters.UserDetailFieldsAdapter;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RecyclerView whose adapter and title depend on which intent extra is present.
 */
public class UserProfileDetailsActivity extends BaseActivity {
    @BindView(R.id.recyclerViewDetails)
    RecyclerView recyclerViewDetails;
    private OtherFieldListAdapter otherFieldAdapter;
    private UserDetailFieldsAdapter userDetailAdapter;
    /**
     * The same list instance is handed to the custom-field adapter, so it is refilled in place
     * rather than replaced.
     */
    private List<UserProfile.CustomFieldBean> customFieldList = new ArrayList<>();
    /**
     * Shared with the user-detail adapter in the same way as the custom-field list.
     */
    private List<UserProfile.UserDetailBean> userDetailList = new ArrayList<>();
    private UserProfile userProfile;
    /**
     * Stay null until onCreateOptionsMenu runs, so onOptionsItemSelected relies on the menu
     * already being inflated.
     */
    MenuItem editMenuItem, saveMenuItem;

    /**
     * Checks "otherDetails" before "userDetails", so an intent carrying both shows only custom
     * fields. With neither extra, the RecyclerView gets no adapter and the title is left
     * unchanged.
     */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().hasExtra("otherDetails")) {
            userProfile = getIntent().getParcelableExtra("otherDetails");
            // The lambda forwards each tapped field's link and title to openFile.
            otherFieldAdapter = new OtherFieldListAdapter(mContext,customFieldList,(link, title) -> openFile(link,title));
            recyclerViewDetails.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerViewDetails,false);
            recyclerViewDetails.setLayoutManager(new GridLayoutManager(mContext,2));
            recyclerViewDetails.setAdapter(otherFieldAdapter);
            // Clearing and refilling, followed by notifyDataSetChanged, updates the list the
            // adapter already holds.
            customFieldList.clear();
            customFieldList.addAll(userProfile.getCustomField());
            otherFieldAdapter.notifyDataSetChanged();
            getSupportActionBar().setTitle(getString(R.string.otherDetails));
        } else if (getIntent().hasExtra("userDetails")) {
            userProfile = getIntent().getParcelableExtra("userDetails");
            userDetailAdapter = new UserDetailFieldsAdapter(mContext, userDetailList);
            recyclerViewDetails.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerViewDetails,false);
            recyclerViewDetails.setLayoutManager(new GridLayoutManager(mContext,2));
            recyclerViewDetails.setAdapter(userDetailAdapter);
            userDetailList.clear();
            userDetailList.addAll(userProfile.getUser_detail());
            userDetailAdapter.notifyDataSetChanged();
            getSupportActionBar().setTitle(getString(R.string.user_detail));
        }
    }

    /**
     * Resolves a link to a local file and hands it to a viewer, or downloads it first. Every
     * failure is shown as a toast or caught by the outer catch, so nothing is thrown to the
     * caller.
     */
    public void openFile(String fileUrl, String fileName) {

        try {
            String mimtype = "*/*";
            String fileNameWithExtension = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
            String file = CommonUtil.getAllDirectory(mContext) + fileNameWithExtension;
            File fileObject = new File(file);

            if (fileObject.exists()) {
                // The extension is taken from the last dot of the whole link, and case is ignored,
                // so ".PNG" counts as an image. A link with no dot at all makes substring(-1)
                // throw, which the outer catch absorbs.
                String temp = fileUrl.substring(fileUrl.lastIndexOf("."));

                if (temp.equalsIgnoreCase(".jpg") || temp.equalsIgnoreCase(".jpeg") || temp.equalsIgnoreCase(".png")) {
                    mimtype = "image/*";
                } else if (temp.equalsIgnoreCase(".mp4")) {
                    mimtype = "video/*";
                } else {
                    // fileNameWithExtension contains no slash, so this gives the same name back.
                    String fileName1 = fileNameWithExtension.substring(fileNameWithExtension.lastIndexOf('/') + 1);

                    if (fileName1.contains(".")) {
                        String[] split = fileName1.split("\\.");
                        mimtype = "application/*";

                        if (split.length > 0) {
                            temp = split[split.length - 1];

                            if (temp.equals("doc")) {
                                mimtype = "application/msword";
                            } else if (temp.equals("docx")) {
                                mimtype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (temp.equals("ppt") || temp.equals("pptx")) {
                                mimtype = "application/vnd.ms-powerpoint";
                            } else if (temp.equals("pdf")) {
                                mimtype = "application/pdf";
                            } else if (temp.equals("xls")) {
                                mimtype = "application/vnd.ms-excel";
                            } else if (temp.equals("rtf")) {
                                mimtype = "application/rtf";
                            }
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }
                }

                // Each type leads to exactly one of four routes: PDF through a system chooser,
                // video and images to in-app screens, and anything else to an external viewer.
                if (mimtype.equals("application/pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri pdfUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", fileObject)
                            : Uri.fromFile(fileObject);
                    intent.setDataAndType(pdfUri, "application/pdf");

                    // NO_HISTORY keeps the chosen PDF viewer from staying in the back stack after
                    // the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent intent1 = Intent.createChooser(intent, "Open File");

                    try {
                        mContext.startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                } else if (mimtype.equals("video/*")) {
                    // The in-app player receives the absolute path and the file name as extras.
                    Intent mediaPlayer = new Intent(mActivity, MediaPlayerActivity.class);
                    mediaPlayer.putExtra("filePath", fileObject.getPath());
                    mediaPlayer.putExtra("fileName", fileNameWithExtension);
                    startActivity(mediaPlayer);
                } else if (mimtype.equals("image/*")) {
                    // The image screen gets the file's own name from the File object, which here
                    // equals fileNameWithExtension.
                    Intent mediaPlayer = new Intent(mActivity, MaterialImageActivity.class);
                    mediaPlayer.putExtra("filePath", fileObject.getPath());
                    mediaPlayer.putExtra("fileName", fileObject.getName());
                    startActivity(mediaPlayer);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    Uri uri;
                    // On API 23 and above, a content URI from FileProvider is used. The authority
                    // is the package name plus ".provider", which must match a provider declared
                    // for this app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", fileObject);
                    } else {
                        uri = Uri.fromFile(fileObject);
                    }

                    intent.setDataAndType(uri, mimtype);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only activities matching MATCH_DEFAULT_ONLY are listed, so only those
                    // receive the URI grants below.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    // every app that can handle the file needs access to the content uri
                    for (ResolveInfo resolveInfo : resInfoList) {
                        grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {

                // Only links whose scheme is written all lower case or all upper case are
                // downloaded; anything else, such as a local path, ends in the invalid-URL toast.
                if (fileUrl.contains("http://")
                        || fileUrl.contains("https://")
                        || fileUrl.contains("HTTP://")
                        || fileUrl.contains("HTTPS://")) {
                    // When no network is available, the method returns without any message.
                    if (NetworkUtils.isNetworkAvailable(mContext)) {

                        CommonUtils.showProgressDialog(mActivity, "Downloading...");

                        // The download id is the current time in milliseconds cast to int, so it
                        // wraps but changes on every call. The target path is built the same way
                        // for the download and for the reopen below.
                        FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), fileUrl, "/sdcard" + CommonUtil.getAllUploadPath(mContext) + fileNameWithExtension, new FileDownloadHelper.DownloadCallback() {
                            @Override
                            public void onSuccess(File file) {
                                CommonUtils.dismissProgressDialog();
                                Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                                // open the downloaded copy
                                openFile("/sdcard" + CommonUtil.getAllUploadPath(mContext) + fileNameWithExtension, fileName);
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
                    Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_details);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Only edit is hidden here; save keeps the visibility it was inflated with.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        editMenuItem = menu.findItem(R.id.action_edit);
        editMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the screen. Edit and save swap which item is visible and call setEditMode with 0
     * or 1 respectively.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_edit) {
            editMenuItem.setVisible(false);
            saveMenuItem.setVisible(true);
            setEditMode(0);
        } else if (item.getItemId() == R.id.action_save) {
            editMenuItem.setVisible(true);
            saveMenuItem.setVisible(false);
            setEditMode(1);
        }
        return super.onOptionsItemSelected(item);
    }


    private void setEditMode(int screen) {
    }
}
