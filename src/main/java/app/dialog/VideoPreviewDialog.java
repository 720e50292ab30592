/*
 * Shows a dialog with a preview image of a video and plays the video in an external player when
 * the preview is tapped. The video's address comes from the "name" entry of the JSON passed in.
 * The file is kept in the gallery directory under the last segment of that address. A copy already
 * on the device is opened at once, and a missing one is first downloaded while a progress dialog
 * is shown. Both paths open the file through a FileProvider content URI with a video MIME type.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;

import org.json.JSONObject;

public class VideoPreviewDialog extends AppCompatDialog {

    private Context context;
    private ImageView previewImage, playIcon;
    private JSONObject videoData = null;


    public VideoPreviewDialog(Context context, JSONObject videoData) {
        super(context);

        this.context = context;
        this.videoData = videoData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the dialog to full width and to the height of its content, and the transparent
        // background leaves only the layout's own drawing visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_dialog_video_preview);

        initViews();

    }

    private void bindPlayClick() {
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String videoUrl;
                String videoFormat;

                videoUrl = videoData.optString("name");
                videoFormat = videoData.optString("type");

                // mkdir creates only the last directory level, so the parent of the gallery path
                // must already exist.
                final String path = CommonUtil.getGalleryDirectory(context);
                File rootDirectory = new File(path);
                if (!rootDirectory.exists()) {
                    rootDirectory.mkdir();
                }

                // The local name is everything after the last slash, so "videos/intro.mp4" becomes
                // "intro.mp4". An address with no slash gives lastIndexOf -1, which becomes 0
                // after adding 1, so the whole string is used.
                File file = new File(rootDirectory, videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length()));

                if (file.exists()) {

                    // The local file is passed to the video player as a FileProvider content URI.
                    Uri selectedUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(selectedUri, "video/*");
                    // These flags let the receiving player read and write the content URI for this
                    // intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    context.startActivity(intent);
                } else {

                    File myFile = new File(rootDirectory, videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length()));

                    // The progress dialog is built on the first download, cannot be cancelled by
                    // the user, and is reused on later taps.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage(context.getString(R.string.loading));
                    }
                    progressDialog.show();

                    // The cast keeps only the low 32 bits of the current time, so the id may be
                    // negative.
                    int downloadId = (int) System.currentTimeMillis();
                    FileDownloadHelper.downloadFile(downloadId, videoUrl, myFile.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onSuccess(final File downloadedFile) {
                            Toast.makeText(MyApplication.getAppContext(), context.getString(R.string.downloaded), Toast.LENGTH_SHORT).show();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // The downloaded file has the same path as the local file checked
                            // above, so that file is the one opened.
                            Uri selectedUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(selectedUri, "video/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // When the download fails, the progress dialog closes, a toast is
                            // shown and no player is started.
                            e.printStackTrace();

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(MyApplication.getAppContext(), context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }


    private void initViews() {
        playIcon = findViewById(R.id.imgPlay);
        previewImage = findViewById(R.id.imgPreview);
        // Glide receives the video address itself as the preview source.
        Glide.with(context).load(videoData.optString("name")).into(previewImage);
        bindPlayClick();
    }

    /**
     * Created lazily in bindPlayClick and dismissed by either download callback.
     */
    ProgressDialog progressDialog = null;
}
