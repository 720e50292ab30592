/*
 * Shows a remark's attachments in a swipeable, zoomable gallery with a thumbnail strip, starting
 * at the index passed in the launching intent. onCreate sorts each attachment by file extension
 * into an image, video, document, PDF, audio or fallback group. That group decides three things:
 * the gallery item shown, what a tap on it does, and which icon the action button shows. The
 * attachments list and the gallery pages share indexes, so both listeners find the current
 * attachment from the gallery's current item. playToggle carries the thumbnail-strip state from
 * one image tap to the next.
 */
package com.lorriro.userRemarksModule;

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
import com.lorriro.activity.BaseActivity;
import com.lorriro.activity.YoutubeViewPlayerActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.instituteProfile.LocalOrRemoteImageItem;
import com.lorriro.instituteProfile.UrlImageItem;
import com.lorriro.instituteProfile.scrollGalleryView.GalleryItem;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource;
import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyUserRemarkGalleryOpenViewActivity extends BaseActivity {

    /**
     * Filled from the "attachmentdata" extra in onCreate; gallery page N shows attachments.get(N),
     * and both the tap handler and the page listener depend on that.
     */
    private ArrayList<DownloadFileModel> attachments = new ArrayList<>();
    /**
     * Start index from the "position" extra, applied to the gallery with setCurrentItem once the
     * media list is added.
     */
    private int position = 0;
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * 1 while the thumbnail strip is shown and 0 while it is hidden; each tap on an image page
     * flips it, so the first tap hides the strip.
     */
    int playToggle = 1;

    /**
     * Renders a drawable resource at its intrinsic size into an ARGB_8888 bitmap, so it can be
     * wrapped in GallerySource.BitmapContent as a placeholder for files that have no image
     * preview. Bitmap.createBitmap throws IllegalArgumentException when width or height is zero or
     * less, so the drawable must report a positive intrinsic size.
     */
    private Bitmap getBitmapFromResource(int id){
        Drawable drawable = getResources().getDrawable(id);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable's default bounds are an empty rectangle, so without this it would draw
        // nothing into the bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery_open_view);
        ButterKnife.bind(this);
        // The launching intent must carry the "attachmentdata" list and the "position" int. A
        // missing list leaves attachments null, and attachments.size() below then throws. A
        // missing position reads as 0.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        position = getIntent().getExtras().getInt("position");

        // Every branch of the loop adds exactly one item, fallback included, so mUris keeps the
        // same length and order as attachments and a page index can be mapped back to its
        // attachment.
        List<GalleryItem> mUris = new ArrayList<>(attachments.size());
        for (DownloadFileModel attachment : attachments) {

            String fileExtenstion = AppUtils.getFileExtension(attachment.getFilePath());
            // Comparisons ignore case, so an extension of "JPG" also lands here; image files are
            // loaded straight from their path.
            if (fileExtenstion.equalsIgnoreCase("jpg") ||  fileExtenstion.equalsIgnoreCase("png") || fileExtenstion.equalsIgnoreCase("jpeg") ||
                    fileExtenstion.equalsIgnoreCase("gif") || fileExtenstion.equalsIgnoreCase("eps") || fileExtenstion.equalsIgnoreCase("bmp") || fileExtenstion.equalsIgnoreCase("tif") || fileExtenstion.equalsIgnoreCase("tiff")) {
                mUris.add(GalleryItem.of(new LocalOrRemoteImageItem(attachment.getFilePath())));
            } else if (fileExtenstion.equalsIgnoreCase("avi") ||  fileExtenstion.equalsIgnoreCase("flv") || fileExtenstion.equalsIgnoreCase("wmv") ||
                    fileExtenstion.equalsIgnoreCase("mov") || fileExtenstion.equalsIgnoreCase("mp4") || fileExtenstion.equalsIgnoreCase("mpg") || fileExtenstion.equalsIgnoreCase("mpeg") || fileExtenstion.equalsIgnoreCase("3g2") || fileExtenstion.equalsIgnoreCase("flv") || fileExtenstion.equalsIgnoreCase("3gp")) {
                // Videos go in as UrlImageItem built from their path; the file itself is opened
                // only when the page is tapped.
                mUris.add(GalleryItem.of(new UrlImageItem(attachment.getFilePath())));

            } else if (fileExtenstion.equalsIgnoreCase("doc") || fileExtenstion.equalsIgnoreCase("docx") || fileExtenstion.equalsIgnoreCase("rtf") || fileExtenstion.equalsIgnoreCase("odt") || fileExtenstion.equalsIgnoreCase("ods") || fileExtenstion.equalsIgnoreCase("html") || fileExtenstion.equalsIgnoreCase("htm") || fileExtenstion.equalsIgnoreCase("txt") || fileExtenstion.equalsIgnoreCase("odf")) {
                // Text, HTML and office-style documents get the generic document icon, and the
                // next two branches give slides and spreadsheets the same icon.
                mUris.add(GalleryItem.of(new GallerySource.BitmapContent(getBitmapFromResource(R.drawable.ic_doc_new))));
            } else if (fileExtenstion.equalsIgnoreCase("ppt") ||  fileExtenstion.equalsIgnoreCase("pptx")) {
                mUris.add(GalleryItem.of(new GallerySource.BitmapContent(getBitmapFromResource(R.drawable.ic_doc_new))));
            }
            else if (fileExtenstion.equalsIgnoreCase("xls") ||  fileExtenstion.equalsIgnoreCase("xlsx")) {
                mUris.add(GalleryItem.of(new GallerySource.BitmapContent(getBitmapFromResource(R.drawable.ic_doc_new))));
            }
            else if (fileExtenstion.equalsIgnoreCase("pdf")) {
                // PDFs get their own icon and, further down, their own tap action.
                mUris.add(GalleryItem.of(new GallerySource.BitmapContent(getBitmapFromResource(R.drawable.ic_pdf_new))));
            } else if (fileExtenstion.equalsIgnoreCase("mp3") ||  fileExtenstion.equalsIgnoreCase("ogg") || fileExtenstion.equalsIgnoreCase("aac") ||
                    fileExtenstion.equalsIgnoreCase("wma") || fileExtenstion.equalsIgnoreCase("flac")) {
                // Audio files have no visual content, so they show the audio icon.
                mUris.add(GalleryItem.of(new GallerySource.BitmapContent(getBitmapFromResource(R.drawable.ic_mp3_new))));
            } else {
                // Anything else is treated as a YouTube link and shown by its thumbnail
                String youtubeThumbnailUrl = "https://img.youtube.com/vi/"+ AppUtils.extractYoutubeId(attachment.getFilePath())+"/0.jpg";
              mUris.add(GalleryItem.of(new LocalOrRemoteImageItem(youtubeThumbnailUrl)));

            }
        }

        // Thumbnail size 200 and zoom are set first, then the tap handler and fragment manager,
        // then the media list, and the start page is selected last.
        ScrollGalleryView view = scrollGalleryView;
        view
                .setThumbnailSize(200)
                .setZoom(true)
                .setOnImageClickListener(() -> {

                    // A tap always refers to the page currently shown, so its attachment is found
                    // by the gallery's current index and its extension is classified again.
                    String path = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();

                    String fileExtenstion = AppUtils.getFileExtension(path);
                    if (fileExtenstion.equalsIgnoreCase("avi") || fileExtenstion.equalsIgnoreCase("flv") || fileExtenstion.equalsIgnoreCase("wmv") ||
                            fileExtenstion.equalsIgnoreCase("mov") || fileExtenstion.equalsIgnoreCase("mp4") || fileExtenstion.equalsIgnoreCase("mpg") || fileExtenstion.equalsIgnoreCase("mpeg") || fileExtenstion.equalsIgnoreCase("3g2") || fileExtenstion.equalsIgnoreCase("3gp")) {
                         // guessFileName takes the name from the last segment of the URL path, so
                         // a path ending in /clip.mp4 gives clip.mp4. The local target is the
                         // user-remark directory plus that name.
                         String fileName = URLUtil.guessFileName(path, null, null);
                        File file= new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");

                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // openFileByMimeType receives the remote path, the display name and the
                        // local target path; the document and audio branches below use the same
                        // call.
                        AppUtils.openFileByMimeType(path, fileName, CommonUtil.getUserRemarkDirectory(mContext) + fileName);


                    } else if (fileExtenstion.equalsIgnoreCase("jpg") || fileExtenstion.equalsIgnoreCase("png") || fileExtenstion.equalsIgnoreCase("jpeg") ||
                            fileExtenstion.equalsIgnoreCase("gif") || fileExtenstion.equalsIgnoreCase("eps") || fileExtenstion.equalsIgnoreCase("bmp") || fileExtenstion.equalsIgnoreCase("tif") || fileExtenstion.equalsIgnoreCase("tiff")) {

                        // Image taps open nothing and only toggle the thumbnail strip: shown (1),
                        // hidden (0), then shown again.
                        if (playToggle == 1) {
                            scrollGalleryView.hideThumbnails();
                            playToggle=0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            playToggle=1;
                        }

                    } else if (fileExtenstion.equalsIgnoreCase("doc") ||  fileExtenstion.equalsIgnoreCase("docx") || fileExtenstion.equalsIgnoreCase("rtf") || fileExtenstion.equalsIgnoreCase("odt") ||
                            fileExtenstion.equalsIgnoreCase("ods") || fileExtenstion.equalsIgnoreCase("ppt") ||  fileExtenstion.equalsIgnoreCase("pptx") || fileExtenstion.equalsIgnoreCase("html") ||
                            fileExtenstion.equalsIgnoreCase("htm") || fileExtenstion.equalsIgnoreCase("txt") ||  fileExtenstion.equalsIgnoreCase("xls") || fileExtenstion.equalsIgnoreCase("xlsx") ||
                            fileExtenstion.equalsIgnoreCase("odf")) {
                        // Documents, slides and spreadsheets share one action here, just as they
                        // share one icon in the gallery.
                        String fileName = URLUtil.guessFileName(path, null, null);
                        AppUtils.openFileByMimeType(path, fileName, CommonUtil.getUserRemarkDirectory(mContext) + fileName);

                    } else if (fileExtenstion.equalsIgnoreCase("pdf")) {
                        String fileName = URLUtil.guessFileName(path, null, null);
                        // PDFs use openFileOrDownloadUrl instead of openFileByMimeType, with the
                        // same name and target path.
                        AppUtils.openFileOrDownloadUrl(path, fileName, CommonUtil.getUserRemarkDirectory(mContext) + fileName);
                    } else if (fileExtenstion.equalsIgnoreCase("mp3") ||  fileExtenstion.equalsIgnoreCase("ogg") ||  fileExtenstion.equalsIgnoreCase("aac") ||
                            fileExtenstion.equalsIgnoreCase("wma") || fileExtenstion.equalsIgnoreCase("flac")) {
                        String fileName = URLUtil.guessFileName(path, null, null);
                        AppUtils.openFileByMimeType(path, fileName, CommonUtil.getUserRemarkDirectory(mContext) + fileName);

                    } else {
                        // A fallback item opens the YouTube player only if its path matches
                        // Android's WEB_URL pattern; the player gets the extracted id in the
                        // "videoId" extra. Any other path shows the R.string.v_premium_material
                        // toast instead.
                        if (Patterns.WEB_URL.matcher(path).matches()) {
                            Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                            intent.putExtra("videoId", AppUtils.extractYoutubeId(path));
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                        }
                    }

                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(mUris)
                .setCurrentItem(position)
        ;


        // Refreshes the action icon on each page change: play for video, audio and URL fallbacks,
        // download for documents and PDFs, hidden for images and non-URL fallbacks. The listener
        // is added after setCurrentItem(position), so the starting page is handled separately at
        // the end of onCreate.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                String path = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();

                String ext = AppUtils.getFileExtension(path);
                if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") ||
                        ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") || ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("3gp")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") ||
                        ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                    imgActionPlayDownload.setVisibility(View.GONE);

                } else if (ext.equalsIgnoreCase("doc") ||  ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("rtf") || ext.equalsIgnoreCase("odt") ||
                        ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") ||  ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("html") ||
                        ext.equalsIgnoreCase("htm") || ext.equalsIgnoreCase("txt") ||  ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx") ||
                        ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf")) {
                    // PDFs share the download icon here even though their tap action differs from
                    // the other documents.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (ext.equalsIgnoreCase("mp3") ||  ext.equalsIgnoreCase("ogg") ||  ext.equalsIgnoreCase("aac") ||
                        ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else {
                    // Same WEB_URL test as the tap handler, so the play icon appears only on pages
                    // that a tap will send to the player.
                    if (Patterns.WEB_URL.matcher(path).matches()) {
                        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                        imgActionPlayDownload.setVisibility(View.VISIBLE);
                    } else {
                        imgActionPlayDownload.setVisibility(View.GONE);
                    }
                }
            }

            // Scroll offsets and scroll state are not used; only page selection changes the UI.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Closing finishes the activity and returns to whichever screen launched it.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Same classification as onPageSelected, applied once to the starting page so the action
        // icon is right before any swipe.
        String path = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();

        String ext = AppUtils.getFileExtension(path);
        if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") ||
                ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") || ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("3gp")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") ||
                ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);

        } else if (ext.equalsIgnoreCase("doc") ||  ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("rtf") || ext.equalsIgnoreCase("odt") ||
                ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") ||  ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("html") ||
                ext.equalsIgnoreCase("htm") || ext.equalsIgnoreCase("txt") ||  ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx") ||
                ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (ext.equalsIgnoreCase("mp3") ||  ext.equalsIgnoreCase("ogg") ||  ext.equalsIgnoreCase("aac") ||
                ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else {
            if (Patterns.WEB_URL.matcher(path).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }
        }
    }
}
