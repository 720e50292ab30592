/*
 * Shows a swipeable full-screen gallery of the attachments passed in the launching Intent and lets
 * the user open, play or download the one on screen. onCreate turns each DownloadFileModel into a
 * GalleryItem chosen by file suffix: the image itself, a video URL item, a stock icon for
 * documents, slides, sheets, PDFs and audio, or a YouTube thumbnail for anything else. A tap on
 * the image, a page change and the first page shown each classify the current attachment again by
 * suffix. Each then either calls configureActions, which picks a download or play button by
 * whether the file is already saved, or sets the action icon directly. The attachments list and
 * the gallery pages share one index, and the fields fileExtension, downloadDir and downloadedFile
 * hold what the most recent configureActions call stored.
 */
package com.lorriro.galleryModule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.activity.YoutubeViewPlayerActivity;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.instituteProfile.LocalOrRemoteImageItem;
import com.lorriro.instituteProfile.UrlImageItem;
import com.lorriro.instituteProfile.scrollGalleryView.GalleryItem;
import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource.BitmapContent;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Uses the inherited mContext for starting activities, showing toasts and looking up the folder
 * that files are opened into.
 */
public class GalleryOpenAndDownloadViewActivity extends BaseActivity {

    private static final String logTag = GalleryOpenAndDownloadViewActivity.class.getName();
    @BindView(R.id.scrollGalleryView)
    ScrollGalleryView scrollGalleryView;

    /**
     * One button serves as download or play control depending on the page. configureActions sets
     * its click listener, and onPageSelected clears that listener on every page change.
     */
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * Play control for a saved video; only configureActions sets its visibility and listener.
     */
    @BindView(R.id.imgActionPlay)
    ImageView imgActionPlay;
    /**
     * Dimming layer shown together with the download button while the current page's file is not
     * saved.
     */
    @BindView(R.id.vBackground)
    View vBackground;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    /**
     * Lower-case suffix with its leading dot, for example ".mp4", set from the current page's URL
     * by configureActions through normalizeExtension.
     */
    private String fileExtension;
    /**
     * Expected local copy of the current page's file: downloadDir plus file id plus fileExtension.
     */
    private File downloadedFile;
    /**
     * Gallery folder path ending in a slash, so a file name can be appended directly.
     */
    private String downloadDir;
    /**
     * Replaced in onCreate by the Intent's list. Its order matches the gallery pages, so
     * getCurrentItem() indexes it directly.
     */
    private List<DownloadFileModel> attachments = new ArrayList<>();
    /**
     * 1 while the gallery is playing and 0 while paused; each tap on an image page flips it and
     * calls pause or resume to match.
     */
    int autoPlayState = 1;
    /**
     * Page index from the Intent's "position" extra, shown first.
     */
    private int startPosition = 0;

    /**
     * Sets up the action buttons for a video page (type 1) or an image page (type 0), based on
     * whether a copy named after the file id already sits in the gallery folder. Example: URL
     * ".../clip.MP4?t=1" and id "42" give the suffix ".mp4" and the file Gallery/42.mp4. If that
     * file exists, a video gets a play button and an image gets no control. If it is missing, a
     * download button over the dimmed background is shown.
     */
    private void configureActions(String url, String dataFileName, int type) {
        // normalizeExtension already writes fileExtension itself; this assignment stores the same
        // returned value.
        this.fileExtension = this.normalizeExtension(url);
        // Folder sits at the external storage root under the app name string, so every page saves
        // into and checks the same place.
        this.downloadDir = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/Gallery/";
        File parent = new File(downloadDir);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // The name comes from the attachment's file id, not the URL's file name, so two URLs with
        // one id map to the same saved copy.
        this.downloadedFile = new File(downloadDir, dataFileName + fileExtension);

        String logMessage = "### file - " + downloadedFile;
        // Only the existence of the file on disk picks the mode; its size or content is not
        // checked.
        if (downloadedFile.exists()) {
            if (type == 1) {
                vBackground.setVisibility(View.GONE);
                imgActionPlayDownload.setVisibility(View.GONE);
                // The play button is offered only for suffixes outside this image list, since an
                // image page already shows the picture.
                if (!fileExtension.equalsIgnoreCase("jpg") &&
                        !fileExtension.equalsIgnoreCase("png") &&
                        !fileExtension.equalsIgnoreCase("jpeg") &&
                        !fileExtension.equalsIgnoreCase("gif") &&
                        !fileExtension.equalsIgnoreCase("eps") &&
                        !fileExtension.equalsIgnoreCase("bmp") &&
                        !fileExtension.equalsIgnoreCase("tif") &&
                        !fileExtension.equalsIgnoreCase("tiff")) {
                    imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlay.setVisibility(View.VISIBLE);
                } else {
                    imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlay.setVisibility(View.GONE);
                }

                // Reads downloadedFile and downloadDir when tapped, not when installed, so it uses
                // whatever the latest configureActions call stored.
                imgActionPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The open call receives the original URL, the saved file's name, and the
                        // gallery folder.
                        String fileName = downloadedFile.getName();
                        File appDirectory = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!appDirectory.exists()) {
                            appDirectory.mkdirs();
                        }
                        // Hands the remote URL, the saved name and the gallery folder to the
                        // shared open helper, which picks a viewer by MIME type.
                        AppUtils.openFileByMimeType(url, fileName, downloadDir);
                    }
                });
            } else {
                // An image that is already saved needs no action, so the download button, dimming
                // layer and play button are all hidden.
                imgActionPlayDownload.setVisibility(View.GONE);
                vBackground.setVisibility(View.GONE);
                imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlay.setVisibility(View.GONE);
            }
        } else {
            // Not saved yet: download controls are shown, and the play button stays hidden until a
            // download succeeds.
            imgActionPlayDownload.setVisibility(View.VISIBLE);
            imgActionPlay.setVisibility(View.GONE);
            vBackground.setVisibility(View.VISIBLE);
            imgActionPlayDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The folder is checked again at tap time, because it may have been removed
                    // after configureActions ran.
                    String dirP = downloadDir;
                    File p = new File(dirP);
                    if (!p.exists()) {
                        p.mkdirs();
                    }

                    // The target path is built the same way as downloadedFile, so after success
                    // the existence check in the next configureActions call finds it. The cast
                    // keeps only the low 32 bits of the millisecond clock, so the id can be
                    // negative.
                    FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), url, downloadDir + dataFileName + fileExtension, new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            // On success the download controls are hidden, and the play button
                            // appears only for suffixes outside the image list. These checks use
                            // the dotted form that fileExtension holds.
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            imgActionPlayDownload.setVisibility(View.GONE);
                            vBackground.setVisibility(View.GONE);
                            // fileExtension is read when the callback runs, not when the download
                            // started, so it reflects the page configured last.
                            if (!fileExtension.equalsIgnoreCase(".jpg") &&
                                    !fileExtension.equalsIgnoreCase(".png") &&
                                    !fileExtension.equalsIgnoreCase(".jpeg") &&
                                    !fileExtension.equalsIgnoreCase(".gif") &&
                                    !fileExtension.equalsIgnoreCase(".eps") &&
                                    !fileExtension.equalsIgnoreCase(".bmp") &&
                                    !fileExtension.equalsIgnoreCase(".tif") &&
                                    !fileExtension.equalsIgnoreCase(".tiff")) {
                                imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                                imgActionPlay.setVisibility(View.VISIBLE);
                            } else {
                                imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                                imgActionPlay.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // On failure the trace is printed, a toast is shown and the download
                            // button and dimming layer are restored, so the user can try again.
                            e.printStackTrace();
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                            imgActionPlayDownload.setVisibility(View.VISIBLE);
                            vBackground.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size, used as a
     * placeholder tile for non-image attachments. The drawable must report a positive intrinsic
     * width and height, since Bitmap.createBitmap rejects zero or negative sizes.
     */
    private Bitmap drawableToBitmap(int id) {
        Drawable drawable = getResources().getDrawable(id);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable paints only inside its bounds, which start empty, so without this call the
        // bitmap would stay blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // Maps the URL's suffix to the lower-case suffix used for the saved file.
    public String normalizeExtension(String url) {
        // The limit of 2 splits only at the first '?' or '#', and index 0 keeps the part before
        // it. Example: "a/clip.MP4?x=1#t" gives "a/clip.MP4".
        String cleanUrl = url.split("[?#]", 2)[0];
        // Takes everything from the last dot, so the URL needs a dot before any query. lastIndexOf
        // returns -1 otherwise, and substring then throws. Example: "a/clip.MP4" gives ".MP4",
        // lower-cased to ".mp4".
        String path = cleanUrl
                .substring(cleanUrl.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        // The query and fragment are dropped and the suffix is lower-cased before the match. A
        // suffix not listed, such as ".webm" or ".avi", is kept as it is.
        switch (path) {
            case ".jpg":
                fileExtension = ".jpg";
                break;
            case ".JPG":
                fileExtension = ".jpg";
                break;
            case ".JPEG":
                fileExtension = ".jpg";
                break;
            case ".jpeg":
                fileExtension = ".jpg";
                break;
            case ".PNG":
                fileExtension = ".png";
                break;
            case ".png":
                fileExtension = ".png";
                break;
            case ".mp3":
                fileExtension = ".mp3";
                break;
            case ".MP3":
                fileExtension = ".mp3";
                break;
            case ".mp4":
                fileExtension = ".mp4";
                break;
            case ".MP4":
                fileExtension = ".mp4";
                break;
            case ".flv":
                fileExtension = ".flv";
                break;
            case ".FLV":
                fileExtension = ".flv";
                break;
            case ".wmv":
                fileExtension = ".wmv";
                break;
            case ".mov":
                fileExtension = ".mov";
                break;
            case ".mpg":
                fileExtension = ".mpg";
                break;
            case ".mpeg":
                fileExtension = ".mpeg";
                break;
            case ".3g2":
                fileExtension = ".3g2";
                break;
            case ".3gp":
                fileExtension = ".3gp";
                break;
            default:
                fileExtension = path;
                break;
        }
        // The same value is both left in the fileExtension field and returned to the caller.
        return fileExtension;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list_open_view);
        ButterKnife.bind(this);

        // Requires Intent extras carrying a parcelable list under "attachmentdata" and an int
        // under "position". A missing "position" reads as 0.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        startPosition = getIntent().getExtras().getInt("position");

        // Builds exactly one item per attachment, in list order, which keeps the page index equal
        // to the attachment index.
        List<GalleryItem> galleryItems = new ArrayList<>(attachments.size());
        for (DownloadFileModel attachment : attachments) {
            // Suffixes are compared without a leading dot and ignoring case, so "JPG" and "jpg"
            // are treated alike.
            String extension = AppUtils.getFileExtension(attachment.getFilePath());
            if (!extension.equalsIgnoreCase("jpg") &&
                    !extension.equalsIgnoreCase("png") &&
                    !extension.equalsIgnoreCase("jpeg") &&
                    !extension.equalsIgnoreCase("gif") &&
                    !extension.equalsIgnoreCase("eps") &&
                    !extension.equalsIgnoreCase("bmp") &&
                    !extension.equalsIgnoreCase("tif") &&
                    !extension.equalsIgnoreCase("tiff")) {
                if (extension.equalsIgnoreCase("avi") ||
                        extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("wmv") ||
                        extension.equalsIgnoreCase("mov") ||
                        extension.equalsIgnoreCase("mp4") ||
                        extension.equalsIgnoreCase("mpg") ||
                        extension.equalsIgnoreCase("mpeg") ||
                        extension.equalsIgnoreCase("3g2") ||
                        extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("3gp")) {
                    // Video pages get a URL item built from the file path itself.
                    galleryItems.add(
                            GalleryItem.of(new UrlImageItem(attachment.getFilePath())));
                } else {
                    if (extension.equalsIgnoreCase("doc") ||
                            extension.equalsIgnoreCase("docx") ||
                            extension.equalsIgnoreCase("odt") ||
                            extension.equalsIgnoreCase("ods") ||
                            extension.equalsIgnoreCase("rtf") ||
                            extension.equalsIgnoreCase("html") ||
                            extension.equalsIgnoreCase("htm") ||
                            extension.equalsIgnoreCase("txt")) {
                        // Each matching attachment renders its own icon bitmap, so ten documents
                        // create ten bitmaps.
                        galleryItems.add(
                                GalleryItem.of(new BitmapContent(drawableToBitmap(R.drawable.ic_doc_new))));
                    } else if (extension.equalsIgnoreCase("ppt") ||
                            extension.equalsIgnoreCase("pptx")) {
                        galleryItems.add(
                                GalleryItem.of(new BitmapContent(drawableToBitmap(R.drawable.ic_powerpoint_new))));
                    } else if (extension.equalsIgnoreCase("xls") ||
                            extension.equalsIgnoreCase("xlsx")) {
                        galleryItems.add(
                                GalleryItem.of(new BitmapContent(drawableToBitmap(R.drawable.ic_powerpoint_new))));
                    } else if (extension.equalsIgnoreCase("pdf") ||
                            extension.equalsIgnoreCase("odf")) {
                        galleryItems.add(
                                GalleryItem.of(new BitmapContent(drawableToBitmap(R.drawable.ic_pdf_new))));
                    } else if (extension.equalsIgnoreCase("mp3") ||
                            extension.equalsIgnoreCase("ogg") ||
                            extension.equalsIgnoreCase("aac") ||
                            extension.equalsIgnoreCase("wma") ||
                            extension.equalsIgnoreCase("flac")) {
                        galleryItems.add(
                                GalleryItem.of(new BitmapContent(drawableToBitmap(R.drawable.ic_mp3_new))));
                    } else {
                        // Any suffix not listed above is treated as a YouTube link. The tile shows
                        // the thumbnail built from the extracted video id.
                        String youTubeThumnailUrl = "https://img.youtube.com/vi/" + AppUtils.extractYoutubeId(attachment.getFilePath()) + "/0.jpg";
                        galleryItems.add(
                                GalleryItem.of(new LocalOrRemoteImageItem(youTubeThumnailUrl)));
                    }
                }
            } else {
                String logMessage = "onCreate: 1 >> " + extension;
                // Image attachments are loaded from their own path.
                galleryItems.add(
                        GalleryItem.of(new GalleryImageLoader(attachment.getFilePath())));
            }
        }

        // Init ScrollGalleryView
        ScrollGalleryView scrollGalleryView = this.scrollGalleryView;
        scrollGalleryView.setAnimationDuration(200);
        scrollGalleryView.setShowThumbnails(true);
        // Tapping the shown item dispatches on the current attachment's suffix. Video, document
        // and audio files go to the open helper, a PDF goes to the PDF helper with its secure
        // flag, and an image toggles slideshow playback. A web URL opens the YouTube player, and
        // anything else shows a toast.
        scrollGalleryView.setOnImageClickListener(() -> {
            // Relies on attachments and pages sharing one index.
            String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
            String fileId = attachments.get(scrollGalleryView.getCurrentItem()).getFileId();
            String extension = AppUtils.getFileExtension(filePath);
            if (extension.equalsIgnoreCase("avi") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("wmv") ||
                    extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("mp4") ||
                    extension.equalsIgnoreCase("mpg") ||
                    extension.equalsIgnoreCase("mpeg") ||
                    extension.equalsIgnoreCase("3g2") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("3gp")) {
                // The file name is guessed from the URL alone, with no content-disposition or MIME
                // type given. The file is opened into the shared folder from
                // CommonUtil.getAllDirectory.
                String fileName = URLUtil.guessFileName(filePath, null, null);
                File appDirectory = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!appDirectory.exists()) {
                    appDirectory.mkdirs();
                }
                AppUtils.openFileByMimeType(filePath, fileName, CommonUtil.getAllDirectory(mContext) + fileName);
                vBackground.setVisibility(View.GONE);

            } else if (extension.equalsIgnoreCase("jpg") ||
                    extension.equalsIgnoreCase("png") ||
                    extension.equalsIgnoreCase("jpeg") ||
                    extension.equalsIgnoreCase("gif") ||
                    extension.equalsIgnoreCase("eps") ||
                    extension.equalsIgnoreCase("bmp") ||
                    extension.equalsIgnoreCase("tif") ||
                    extension.equalsIgnoreCase("tiff")) {
                // Example: the first image tap sees 1, pauses and stores 0; the next tap resumes
                // and stores 1.
                if (autoPlayState == 1) {
                    scrollGalleryView.pause();
                    autoPlayState = 0;
                } else {
                    scrollGalleryView.resume();
                    autoPlayState = 1;
                }

                String logMessage = "onCreate: 2 >> " + filePath;
            } else if (extension.equalsIgnoreCase("doc") ||
                    extension.equalsIgnoreCase("docx") ||
                    extension.equalsIgnoreCase("odt") ||
                    extension.equalsIgnoreCase("ods") ||
                    extension.equalsIgnoreCase("ppt") ||
                    extension.equalsIgnoreCase("pptx") ||
                    extension.equalsIgnoreCase("rtf") ||
                    extension.equalsIgnoreCase("html") ||
                    extension.equalsIgnoreCase("htm") ||
                    extension.equalsIgnoreCase("txt") ||
                    extension.equalsIgnoreCase("xls") ||
                    extension.equalsIgnoreCase("xlsx") ||
                    extension.equalsIgnoreCase("odf") ||
                    extension.equalsIgnoreCase("rtf")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                AppUtils.openFileByMimeType(filePath, fileName, CommonUtil.getAllDirectory(mContext) + fileName);
            } else if (extension.equalsIgnoreCase("pdf")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                String toPath = CommonUtil.getAllDirectory(mContext) + fileName;
                File file = new File(toPath);
                String logMessaeg = "onCreate: isSecure >>" + attachments.get(scrollGalleryView.getCurrentItem()).getSecure();
                // The attachment's secure flag is passed on, and the helper decides between
                // opening and downloading from it.
                AppUtils.openFileOrDownloadPdf(filePath, fileName, toPath, attachments.get(scrollGalleryView.getCurrentItem()).getSecure());
            } else if (extension.equalsIgnoreCase("mp3") ||
                    extension.equalsIgnoreCase("ogg") ||
                    extension.equalsIgnoreCase("aac") ||
                    extension.equalsIgnoreCase("wma") ||
                    extension.equalsIgnoreCase("flac")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                AppUtils.openFileByMimeType(filePath, fileName, CommonUtil.getAllDirectory(mContext) + fileName);
            } else {
                // Only strings matching the platform's web URL pattern reach the YouTube player,
                // and its video id comes from the same extractor used for the thumbnail.
                if (Patterns.WEB_URL.matcher(filePath).matches()) {
                    Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                    intent.putExtra("videoId", AppUtils.extractYoutubeId(filePath));
                    mContext.startActivity(intent);
                } else {
                    // A value that is not a URL gets a toast instead of a player.
                    Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                }
            }
        });

        scrollGalleryView
                .setFragmentManager(getSupportFragmentManager());
        scrollGalleryView.setItems(galleryItems);
        // Must follow setItems, since startPosition indexes the list that setItems installs.
        scrollGalleryView.setCurrentItem(startPosition);
        // The listener is added after setCurrentItem, so the starting page is not reported here.
        // The block at the end of onCreate applies the same setup to that page.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The new page's attachment is looked up through the shared index, and its id
                // names the saved copy.
                String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String fileId = attachments.get(scrollGalleryView.getCurrentItem()).getFileId();
                String extension = AppUtils.getFileExtension(filePath);
                // All controls are hidden and the download listener is removed first. A listener
                // bound for the previous page's URL could otherwise download to the wrong name.
                imgActionPlayDownload.setVisibility(View.GONE);
                imgActionPlayDownload.setOnClickListener(null);
                imgActionPlay.setVisibility(View.GONE);
                vBackground.setVisibility(View.GONE);
                if (extension.equalsIgnoreCase("avi") ||
                        extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("wmv") ||
                        extension.equalsIgnoreCase("mov") ||
                        extension.equalsIgnoreCase("mp4") ||
                        extension.equalsIgnoreCase("mpg") ||
                        extension.equalsIgnoreCase("mpeg") ||
                        extension.equalsIgnoreCase("3g2") ||
                        extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("3gp")) {
                    // Videos need the saved-file check, so configureActions runs with type 1.
                    configureActions(filePath, fileId, 1);
                } else if (extension.equalsIgnoreCase("jpg") ||
                        extension.equalsIgnoreCase("png") ||
                        extension.equalsIgnoreCase("jpeg") ||
                        extension.equalsIgnoreCase("gif") ||
                        extension.equalsIgnoreCase("eps") ||
                        extension.equalsIgnoreCase("bmp") ||
                        extension.equalsIgnoreCase("tif") ||
                        extension.equalsIgnoreCase("tiff")) {
                    String logMessage = GalleryOpenAndDownloadViewActivity.logTag;
                    String logMeessage = "onCreate: 3 >> " + filePath;
                    // Images run configureActions with type 0, which hides every control once the
                    // image is saved.
                    configureActions(filePath, fileId, 0);
                } else if (extension.equalsIgnoreCase("doc") ||
                        extension.equalsIgnoreCase("docx") ||
                        extension.equalsIgnoreCase("odt") ||
                        extension.equalsIgnoreCase("ods") ||
                        extension.equalsIgnoreCase("ppt") ||
                        extension.equalsIgnoreCase("pptx") ||
                        extension.equalsIgnoreCase("rtf") ||
                        extension.equalsIgnoreCase("html") ||
                        extension.equalsIgnoreCase("htm") ||
                        extension.equalsIgnoreCase("txt") ||
                        extension.equalsIgnoreCase("xls") ||
                        extension.equalsIgnoreCase("xlsx") ||
                        extension.equalsIgnoreCase("pdf") ||
                        extension.equalsIgnoreCase("odf") ||
                        extension.equalsIgnoreCase("rtf")) {
                    // Documents, sheets, slides and PDFs only get the download icon here;
                    // configureActions is not called for them.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (extension.equalsIgnoreCase("mp3") ||
                        extension.equalsIgnoreCase("ogg") ||
                        extension.equalsIgnoreCase("aac") ||
                        extension.equalsIgnoreCase("wma") ||
                        extension.equalsIgnoreCase("flac")) {
                    // Audio shows the play icon on the same shared button.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    // The play icon is shown only when the path is a web URL, matching the tap
                    // handler's check.
                    if (Patterns.WEB_URL.matcher(filePath).matches()) {
                        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                        imgActionPlayDownload.setVisibility(View.VISIBLE);
                    } else {
                        imgActionPlayDownload.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The close button just finishes the activity; no download is cancelled here.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sets up the starting page with the same rules as onPageSelected. The list must be
        // non-empty, because get on an empty list throws.
        String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String fileId = attachments.get(scrollGalleryView.getCurrentItem()).getFileId();
        String extension = AppUtils.getFileExtension(filePath);
        if (extension.equalsIgnoreCase("avi") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("wmv") ||
                extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") ||
                extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") ||
                extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("3gp")) {
            // A starting video page gets the saved-file check with type 1.
            configureActions(filePath, fileId, 1);
        } else if (extension.equalsIgnoreCase("jpg") ||
                extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpeg") ||
                extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("eps") ||
                extension.equalsIgnoreCase("bmp") ||
                extension.equalsIgnoreCase("tif") ||
                extension.equalsIgnoreCase("tiff")) {
            // A starting image page runs configureActions with type 0, as onPageSelected does.
            configureActions(filePath, fileId, 0);
            String logMessage = "onCreate: 4 >> " + filePath;
        } else if (extension.equalsIgnoreCase("doc") ||
                extension.equalsIgnoreCase("docx") ||
                extension.equalsIgnoreCase("odt") ||
                extension.equalsIgnoreCase("ods") ||
                extension.equalsIgnoreCase("ppt") ||
                extension.equalsIgnoreCase("pptx") ||
                extension.equalsIgnoreCase("rtf") ||
                extension.equalsIgnoreCase("html") ||
                extension.equalsIgnoreCase("htm") ||
                extension.equalsIgnoreCase("txt") ||
                extension.equalsIgnoreCase("xls") ||
                extension.equalsIgnoreCase("xlsx") ||
                extension.equalsIgnoreCase("pdf") ||
                extension.equalsIgnoreCase("odf") ||
                extension.equalsIgnoreCase("rtf")) {
            // A starting document or PDF page shows the download icon, as onPageSelected does.
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("mp3") ||
                extension.equalsIgnoreCase("ogg") ||
                extension.equalsIgnoreCase("aac") ||
                extension.equalsIgnoreCase("wma") ||
                extension.equalsIgnoreCase("flac")) {
            // A starting audio page shows the play icon on the shared button.
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            // A starting page of any other kind shows the play icon only for a web URL, matching
            // the tap handler.
            if (Patterns.WEB_URL.matcher(filePath).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }

        }
    }
}
