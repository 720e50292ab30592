/*
 * Shows a list of attachment rows from a JSONArray in one of two modes chosen by check. When check
 * is true, each row is a file picked on the device: its type is an int code and its preview comes
 * from file_path. When check is false, each row is a server attachment: its type is a word and its
 * picture is loaded from attachment_url. The delete button drops the row's index from this adapter
 * and from the static lists of the screen named by fromWhere. On an EventDetails screen, tapping a
 * server row opens the copy cached in the events directory, or downloads it there first.
 */
package com.lorriro.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.EventDetails;
import com.lorriro.calenderModule.utill.RetriveFile;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.discussionModule.DiscussionDetails;
import com.lorriro.galleryModule.GallerySelectPictures;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterCustomiseUploadData extends BaseAdapter {
    private String TAG = "AdapterCustomiseUploadData";
    /**
     * Rows shown by the list; replaced by a delete and by both update methods.
     */
    private JSONArray jsonArray = null;
    private Activity context;
    /**
     * Reassigned on every getView, so it always points at the image of the last row
     * built, not at any particular row.
     */
    public ImageView ivElementAttachment;
    /**
     * Set by the constructor to the inflater of this adapter's activity.
     */
    public LayoutInflater inf = null;
    /**
     * Picks the mode for every row: true reads an int "type" and "file_path", false reads a string
     * "type" and "attachment_url".
     */
    private Boolean check;
    /**
     * Compared case-insensitively with "AddEvent", "GallerySelectPictures" and "EventDetails" to
     * decide which shared lists a delete also trims and how image rows look.
     */
    private String fromWhere = "";
    /**
     * Both are overwritten on every row tap, so the download callback uses a copy of localFilePath
     * taken at tap time instead of this field.
     */
    File mFile;
    String localFilePath;
    /*
        check = true , check = false
        true = File will be choosen from SD Card
        false = File already upload/ On server
    */

    public AdapterCustomiseUploadData(Activity activity, JSONArray jsonArray, Boolean check, String fromWhere) {
        this.context = activity;
        this.jsonArray = jsonArray;
        this.check = check;
        this.fromWhere = fromWhere;
        inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void adapterCustomizeUploadData(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Follows whichever array is current, so after a delete swaps jsonArray the list shrinks
        // on the next notifyDataSetChanged.
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        return jsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored, so visibility
        // and listeners always start from the layout defaults.
        View VIEW = inf.inflate(R.layout.element_attechment, null);

        ImageView ivElementAttachmentThumbnail = (ImageView) VIEW.findViewById(R.id.ivElementAttechmentThumbnail);
        LinearLayout llElementAttachmentThumbnail = (LinearLayout) VIEW.findViewById(R.id.llElementAttechmentThumbnail);
        ivElementAttachment = (ImageView) VIEW.findViewById(R.id.ivElementAttachment);
        TextView tvElementAttachmentName = (TextView) VIEW.findViewById(R.id.tvElementAttechmentName);
        ImageView ivElementAttachmentDelete = (ImageView) VIEW.findViewById(R.id.ivElementAttechmentDelete);

        JSONObject jsonObject = jsonArray.optJSONObject(position);

        // position is captured when the row is bound; removing it shifts later indices down, so
        // every list that mirrors these rows must drop the same index to stay aligned.
        ivElementAttachmentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jsonArray = NetworkUtils.removeJsonItem(position, jsonArray);
                if (fromWhere.equalsIgnoreCase("AddEvent")) {
                    // Recorded before the removal below, which may empty the array. Example:
                    // uploadFileArray has one entry and row 0 is deleted, so hadUploads is true,
                    // the array becomes empty and index 0 is still removed from
                    // tempArraySelectFile.
                    boolean hadUploads = AddEvent.uploadFileArray != null && AddEvent.uploadFileArray.length() > 0;
                    if (AddEvent.uploadFileArray != null && AddEvent.uploadFileArray.length() > 0) {
                        AddEvent.uploadFileArray = NetworkUtils.removeJsonItem(position, AddEvent.uploadFileArray);
                        // From here the adapter shows AddEvent.uploadFileArray rather than the
                        // array trimmed above.
                        adapterCustomizeUploadData(AddEvent.uploadFileArray);
                    }

                    if (check) {
                        if (hadUploads) {
                            AddEvent.tempArraySelectFile.remove(position);
                        }
                    } else {
                        // A row already on the server is not in the picked-file list; only its
                        // attachment_id is recorded.
                        AddEvent.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                } else if (fromWhere.equalsIgnoreCase("GallerySelectPictures")) {
                    GallerySelectPictures.uploadData = NetworkUtils.removeJsonItem(position, GallerySelectPictures.uploadData);
                    // Tested on this adapter's array after the removal, so the done item hides
                    // when the last row goes.
                    if (jsonArray.length() < 1)
                        GallerySelectPictures.doneMenuItem.setVisible(false);
                    if (check) {
                        GallerySelectPictures.mediaTypes.remove(position);
                    } else
                        GallerySelectPictures.selectedPaths.add(jsonObject.optString("attachment_id"));
                }

                // Redraws with the shorter array; getView rebinds every row, so the captured
                // positions are renewed.
                notifyDataSetChanged();

            }
        });

        if (check) {
            tvElementAttachmentName.setText(jsonObject.optString("file_name"));

            // Type 1 is decoded as an image and type 2 as a video to fill the large preview; types
            // 3 and 4 only set the small icon, and any other value leaves the layout defaults.
            if (jsonObject.optInt("type") == 1) {
                // Decodes the full file on the UI thread, then crops and scales it to a 512 by 512
                // thumbnail.
                ivElementAttachment.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(jsonObject.optString("file_path")), 512, 512));
                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);

            } else if (jsonObject.optInt("type") == 2) {
                // Reads a frame from the video file; when the file can't be read the result is
                // null and the preview stays empty.
                ivElementAttachment.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(jsonObject.optString("file_path")).getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));

                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_video);

            } else if (jsonObject.optInt("type") == 3) {
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (jsonObject.optInt("type") == 4) {
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }

        } else {

            tvElementAttachmentName.setText(jsonObject.optString("file_name"));
            // The word is trimmed and matched case-insensitively, so "Image", " images" and
            // "IMAGE" are all treated as pictures.
            if (jsonObject.optString("type").trim().equalsIgnoreCase("image") || jsonObject.optString("type").trim().equalsIgnoreCase("images")) {
                // On that screen image rows show only the loaded picture, without the small type
                // icon.
                if (fromWhere.equalsIgnoreCase("EventDetails")) {
                    llElementAttachmentThumbnail.setVisibility(View.GONE);
                }

                // Picasso loads asynchronously, showing image_place until the picture arrives and
                // the action_done drawable if loading fails.
                RequestCreator creator = Picasso.with(context).load(jsonObject.optString("attachment_url").trim());
                creator.placeholder(ContextCompat.getDrawable(context, R.drawable.image_place));
                creator.error(ContextCompat.getDrawable(context, R.drawable.action_done));
                creator.into(ivElementAttachment);
                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);

            } else if (jsonObject.optString("type").trim().equalsIgnoreCase("video")) {
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_video);
            } else if (jsonObject.optString("type").trim().equalsIgnoreCase("file")) {
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (jsonObject.optString("type").trim().equalsIgnoreCase("audio")) {
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }

            // On these two screens the rows are read-only.
            if (context instanceof EventDetails || context instanceof DiscussionDetails) {
                ivElementAttachmentDelete.setVisibility(View.GONE);
            }


            if (context instanceof EventDetails) {
                VIEW.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field path joins the directory string and the raw attachment_file
                        // name, while the local mFile below uses the trimmed name; both are
                        // checked before use.
                        localFilePath = CommonUtil.getEventsDirectory(context) + jsonObject.optString("attachment_file");
                        mFile = new File(localFilePath);

                        File mpath = new File(CommonUtil.getEventsDirectory(context));

                        //Create Dir if not exits
                        if (!mpath.exists()) {
                            mpath.mkdir();
                        }
                        File mFile = new File(mpath, jsonObject.optString("attachment_file").trim());

                        // Refuses any name that resolves outside the events directory, such as one
                        // containing "../", whichever of the two paths it affects.
                        if (!isInsideDirectory(mpath, mFile) || !isInsideDirectory(mpath, AdapterCustomiseUploadData.this.mFile)) {
                            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // A cached copy is opened at once; otherwise the file is fetched.
                        if (mFile.exists()) {

                            try {
                                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                Uri uri;
                                // On Android 6.0 and later the file is shared through the app's
                                // FileProvider, whose authority is the package name plus
                                // ".provider"; older versions pass a plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    uri = FileProvider.getUriForFile(context,
                                            context.getPackageName() + ".provider",
                                            mFile);
                                } else {
                                    uri = Uri.fromFile(mFile);
                                }
                                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        MimeTypeMap.getFileExtensionFromUrl(mFile.getName())
                                );
                                mIntent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);

                                // GET LIST OF ALL APP PACKAGE NAME WHICH CAN RELATED TO INTENT
                                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    // TEMPORARY GRANT PERMISSION TO VIEW FILE
                                    context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }

                                context.startActivity(mIntent);


                            } catch (Exception e) {
                                Log.e(TAG, "URI Error: " + e.getMessage());
                                Log.e(TAG, "URI Error: " + e);
                                e.printStackTrace();
                            }

                        } else {
                            // Only links whose text contains an http or https scheme, in either of
                            // these two casings, are downloaded; anything else gets the
                            // invalid-URL toast.
                            if (jsonObject.optString("attachment_url").contains("http://") || jsonObject.optString("attachment_url").contains("https://") ||
                                    jsonObject.optString("attachment_url").contains("HTTP://") || jsonObject.optString("attachment_url").contains("HTTPS://")) {
                                if (NetworkUtils.isConnected(context)) {
                                    final String tapFilePath = localFilePath;
                                    // The request id is the current time cast to int, and the
                                    // download goes to the untrimmed field path checked above.
                                    FileDownloadHelper.downloadFile(
                                            (int) System.currentTimeMillis(),
                                            jsonObject.optString("attachment_url").trim(),
                                            AdapterCustomiseUploadData.this.mFile.getAbsolutePath(),
                                            new FileDownloadHelper.DownloadCallback() {
                                                @Override
                                                public void onSuccess(File file) {
                                                    // The toast uses the application context, not the
                                                    // activity.
                                                    Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                                                    // Uses the path captured at tap time.
                                                    AppUtils.openFileOrDownloadUrl(jsonObject.optString("attachment_url").trim(), jsonObject.optString("file_name"), tapFilePath);
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                    e.printStackTrace();
                                                    Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                    );
                                }
                            } else {
                                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                            }

                            // These steps run whenever no cached copy exists, whatever the URL
                            // check or network state above decided, so RetriveFile is also
                            // constructed in each such case.
                            Log.e(TAG, "Download File_URL: " + jsonObject.optString("attachment_url").trim());
                            Log.e(TAG, "Download File_Type: " + jsonObject.optString("attachment_type").trim());
                            new RetriveFile(context, jsonObject.optString("attachment_url").trim(), jsonObject.optString("attachment_file").trim(), jsonObject.optString("attachment_type").trim());
                        }

                    }
                });
            }
        }
        return VIEW;
    }

    /**
     * Same effect as adapterCustomizeUploadData.
     */
    public void updateAdapter(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    /**
     * Canonical paths resolve "." and ".." and symbolic links before comparing. A separator is
     * added to the directory so that "/x/events2/a" does not count as inside "/x/events". If
     * either path can't be resolved, the file is treated as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
