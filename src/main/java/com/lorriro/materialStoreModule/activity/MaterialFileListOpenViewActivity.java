/*
 * Shows the attachments passed in the launching intent as a swipeable full-screen gallery and acts
 * on whichever one is tapped, choosing by file extension. onCreate builds exactly one gallery item
 * per attachment, in order. Images load from their path, videos go through UrlImageItem, and
 * documents, slides, spreadsheets, PDFs and audio become fixed icon bitmaps; anything else is
 * shown as a YouTube thumbnail. The click handler, the page-change listener and the closing block
 * at the end all look up attachmentList by the gallery's current index, so the two lists must stay
 * aligned. The action icon is set once for the start page and then again on every page change.
 */
package com.lorriro.materialStoreModule.activity;

import android.annotation.SuppressLint;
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
import com.lorriro.activity.YoutubeViewPlayerActivity;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.instituteProfile.UrlImageItem;
import com.lorriro.instituteProfile.LocalOrRemoteImageItem;
import com.lorriro.instituteProfile.scrollGalleryView.GalleryItem;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource;
import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MaterialFileListOpenViewActivity extends BaseActivity {

    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * Replaced in onCreate by the "attachmentdata" extra; index i here is gallery page i, which
     * the click and page handlers rely on.
     */
    private List<DownloadFileModel> attachmentList = new ArrayList<>();
    /**
     * 1 while the gallery is running and 0 after a tap on an image page paused it; each image tap
     * flips it and calls pause() or resume() to match.
     */
    int autoPlayState = 1;
    /**
     * Page to open first, read from the "position" extra; it must be a valid index into
     * attachmentList or the lookup at the end of onCreate fails.
     */
    private int startPosition = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    private Bitmap drawableToBitmap(int res) {
        Drawable drawable = getResources().getDrawable(res);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Without explicit bounds the drawable keeps empty bounds and draws nothing onto the
        // canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        // Binding must follow setContentView so the generated binder can find the three views in
        // the inflated layout.
        ButterKnife.bind(this);

        // Both extras are read without a null check, so the intent must carry them; a missing list
        // fails at attachmentList.size() below.
        attachmentList = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        startPosition = getIntent().getExtras().getInt("position");

        // Every branch below adds exactly one item, keeping gallery index i matched to attachment
        // i.
        List<GalleryItem> galleryItemList = new ArrayList<>(attachmentList.size());
        for (DownloadFileModel downloadFileModel : attachmentList) {
            // Extensions are compared with equalsIgnoreCase, so "PNG" and "png" take the same
            // branch.
            final String fileExtension = AppUtils.getFileExtension(downloadFileModel.getFilePath());
            if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                    || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                    || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp")
                    || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")){
                // Image entries are displayed from their own path.
                galleryItemList.add(GalleryItem.of(new LocalOrRemoteImageItem(downloadFileModel.getFilePath())));
            } else if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv")
                    || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov")
                    || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg")
                    || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2")
                    || fileExtension.equalsIgnoreCase("flv")
                    || fileExtension.equalsIgnoreCase("3gp")) {
                // Video entries are handed to UrlImageItem with their path.
                galleryItemList.add(GalleryItem.of(new UrlImageItem(downloadFileModel.getFilePath())));
            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")
                    || fileExtension.equalsIgnoreCase("rtf") || fileExtension.equalsIgnoreCase("odt") ||
                    fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("html")
                    || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt")) {
                // Non-image types get a static icon, rendered freshly for each matching entry.
                galleryItemList.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_doc_new))));
            } else if (fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")) {
                galleryItemList.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_powerpoint_new))));
            } else if (fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx")) {
                galleryItemList.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_powerpoint_new))));
            } else if (fileExtension.equalsIgnoreCase("pdf") || fileExtension.equalsIgnoreCase("odf")) {
                galleryItemList.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_pdf_new))));
            } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg")
                    || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma")
                    || fileExtension.equalsIgnoreCase("flac")) {
                galleryItemList.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_mp3_new))));
            } else {
                // Any other entry is treated as a YouTube link and shown by its thumbnail
                String videoIdRegex = "https://img.youtube.com/vi/" + AppUtils.extractYoutubeId(downloadFileModel.getFilePath()) + "/0.jpg";
                galleryItemList.add(GalleryItem.of(new LocalOrRemoteImageItem(videoIdRegex)));
            }
        }

        // Local final reference captured by the lambda and the anonymous listener below.
        final ScrollGalleryView scrollGalleryView = this.scrollGalleryView;

        scrollGalleryView.setThumbnailSize(200);
        scrollGalleryView.setShowThumbnails(true);
        // Runs on a tap on the current page and re-derives the extension from attachmentList at
        // the same index, then picks an action.
        scrollGalleryView.setOnImageClickListener(() -> {
            String filePath = attachmentList.get(scrollGalleryView.getCurrentItem()).getFilePath();
            String fileExtension = AppUtils.getFileExtension(filePath);
            if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv")
                    || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov")
                    || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg")
                    || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2")
                    || fileExtension.equalsIgnoreCase("flv")
                    || fileExtension.equalsIgnoreCase("3gp")) {
                // With null content-disposition and MIME type, guessFileName takes the name from
                // the URL path, e.g. ".../lecture.mp4" gives "lecture.mp4".
                final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                File videoPlayPath = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!videoPlayPath.exists()) {
                    videoPlayPath.mkdirs();
                }
                // The local target is the material store directory joined with the guessed name,
                // so the same URL always maps to the same local file.
                AppUtils.openFileByMimeType(filePath, fileNameWithExt, CommonUtil.getMaterialStoreDirectory(mContext) + fileNameWithExt);
            } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                    || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                    || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp")
                    || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                // Tapping an image page toggles the gallery between paused and running, keeping
                // autoPlayState in step with the calls.
                if (autoPlayState == 1) {
                    scrollGalleryView.pause();
                    autoPlayState = 0;
                } else {
                    scrollGalleryView.resume();
                    autoPlayState = 1;
                }
            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")
                    || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") ||
                    fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")
                    || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm")
                    || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls")
                    || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("odf")
                    || fileExtension.equalsIgnoreCase("rtf")) {
                // This document group differs from the icon grouping above: it omits pdf, which
                // has its own branch, and includes odf, which took the PDF icon when the gallery
                // was built.
                final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                AppUtils.openFileByMimeType(filePath, fileNameWithExt, CommonUtil.getMaterialStoreDirectory(mContext) + fileNameWithExt);
            } else if (fileExtension.equalsIgnoreCase("pdf")) {
                // Only "pdf" reaches this branch, so only PDFs pass the attachment's secure flag
                // to openFileOrDownloadPdf.
                final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                final String localPath = CommonUtil.getMaterialStoreDirectory(mContext) + fileNameWithExt;
                final File file = new File(localPath);
                String secureMessage = "onCreate: isSecure >>" + attachmentList.get(scrollGalleryView.getCurrentItem()).getSecure();
                // The secure flag is read from the attachment at the current index, the same one
                // whose path was opened.
                AppUtils.openFileOrDownloadPdf(filePath, fileNameWithExt, localPath, attachmentList.get(scrollGalleryView.getCurrentItem()).getSecure());
            } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg")
                    || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma")
                    || fileExtension.equalsIgnoreCase("flac")) {
                final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                // Audio opens by MIME type from the same store-directory path scheme as the other
                // types.
                final String localPath = CommonUtil.getMaterialStoreDirectory(mContext) + fileNameWithExt;
                AppUtils.openFileByMimeType(filePath, fileNameWithExt, localPath);
            } else {
                // Unrecognised extensions are treated as links: matches() needs the whole path to
                // be a web URL, not just contain one.
                final Pattern videoIdRegex = Patterns.WEB_URL;
                if (videoIdRegex.matcher(filePath).matches()) {
                    Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                    intent.putExtra("videoId", AppUtils.extractYoutubeId(filePath));
                    // The player gets only the extracted video id, not the full URL.
                    mContext.startActivity(intent);
                } else {
                    // Entries that are neither a known type nor a URL show the premium-material
                    // message instead of opening.
                    Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                }
            }
        });

        scrollGalleryView.setFragmentManager(getSupportFragmentManager());
        // Items are added in attachmentList order, which keeps the index alignment that every
        // handler uses.
        scrollGalleryView.setItems(galleryItemList);

        // Jumps to the requested attachment once the items exist.
        scrollGalleryView.setCurrentItem(startPosition);

        // The listener is added after setCurrentItem, so it does not fire for the start page; the
        // block at the end of onCreate covers that page.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Looks up the newly selected page's attachment to choose the action icon.
                final String filePath = attachmentList.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String fileExtension = AppUtils.getFileExtension(filePath);
                if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv")
                        || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov")
                        || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg")
                        || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2")
                        || fileExtension.equalsIgnoreCase("flv")
                        || fileExtension.equalsIgnoreCase("3gp")) {
                    // Video pages show the play icon.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                        || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                        || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp")
                        || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                    // Image pages hide the action icon because a tap there only pauses or resumes
                    // the gallery.
                    imgActionPlayDownload.setVisibility(View.GONE);
                } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")
                        || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") ||
                        fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")
                        || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm")
                        || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls")
                        || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("pdf")
                        || fileExtension.equalsIgnoreCase("odf") || fileExtension.equalsIgnoreCase("rtf")) {
                    // Document pages, PDFs included here, show the download icon.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg")
                        || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma")
                        || fileExtension.equalsIgnoreCase("flac")) {
                    // Audio pages show the play icon, as video pages do.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    final Pattern videoIdRegex = Patterns.WEB_URL;
                    // Other entries show the play icon only when the whole path is a web URL,
                    // matching the click handler's rule for launching the player.
                    if (videoIdRegex.matcher(filePath).matches()) {
                        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                        imgActionPlayDownload.setVisibility(View.VISIBLE);
                    } else {
                        imgActionPlayDownload.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Closing finishes the activity and returns to the previous screen.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Repeats the page-change logic once for the start page, which the listener never saw, so
        // the icon is right before any swipe.
        final String filePath = attachmentList.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String fileExtension = AppUtils.getFileExtension(filePath);
        if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv")
                || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov")
                || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg")
                || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2")
                || fileExtension.equalsIgnoreCase("flv")
                || fileExtension.equalsIgnoreCase("3gp")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp")
                || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);
        } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")
                || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") ||
                fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")
                || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm")
                || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls")
                || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("pdf")
                || fileExtension.equalsIgnoreCase("odf") || fileExtension.equalsIgnoreCase("rtf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg")
                || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma")
                || fileExtension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            final Pattern videoIdRegex = Patterns.WEB_URL;
            if (videoIdRegex.matcher(filePath).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }
        }
    }
}
