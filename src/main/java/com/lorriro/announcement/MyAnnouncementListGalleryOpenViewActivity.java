/*
 * Shows an announcement's attachments full screen in a swipeable gallery, starting at the index
 * passed in the launching intent. onCreate maps each attachment to one gallery item by file
 * extension. Images load from their path and video paths become a URL item. Documents, PDFs and
 * audio get a drawn icon, and any other path becomes a thumbnail built from its extracted YouTube
 * id. Since items follow the attachments one for one, the tap handler, the page listener and the
 * initial icon setup all use the gallery's current index directly as an index into attachments.
 */
package com.lorriro.announcement;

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
import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource.BitmapContent;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyAnnouncementListGalleryOpenViewActivity extends BaseActivity {
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * Replaced in onCreate by the Parcelable list from the "attachmentdata" extra; its order must
     * stay the same as the gallery's items.
     */
    private ArrayList<DownloadFileModel> attachments = new ArrayList<>();
    /**
     * Index of the first page shown; Bundle.getInt yields 0 when the "position" extra is absent.
     */
    private int position = 0;

    /**
     * 1 while the thumbnail strip is shown, 0 after an image tap has hidden it; each image tap
     * flips it.
     */
    int playState=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_gallery_open_view);
        ButterKnife.bind(this);


        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        position = getIntent().getExtras().getInt("position");


        List<GalleryItem> galleryItems = new ArrayList<>(attachments.size());


        // Every branch below adds exactly one item, so galleryItems index i always corresponds to
        // attachments index i.
        for (DownloadFileModel model : attachments) {

            String extension = AppUtils.getFileExtension(model.getFilePath());
            // The match ignores case, so a path ending in "PHOTO.JPG" takes this image branch.
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                galleryItems.add(GalleryItem.of(new LocalOrRemoteImageItem(model.getFilePath())));
            } else if (extension.equalsIgnoreCase("avi") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("wmv") ||
                    extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("mp4") ||
                    extension.equalsIgnoreCase("mpg") ||
                    extension.equalsIgnoreCase("mpeg") ||
                    extension.equalsIgnoreCase("3g2") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("3gp")) {
                galleryItems.add(GalleryItem.of(new UrlImageItem(model.getFilePath())));
            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("rtf") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("odf")) {
                // The doc, ppt and xls groups all use the same document icon; only pdf and audio
                // get their own drawables.
                galleryItems.add(GalleryItem.of(new BitmapContent(loadBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
                galleryItems.add(GalleryItem.of(new BitmapContent(loadBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                galleryItems.add(GalleryItem.of(new BitmapContent(loadBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("pdf")) {
                galleryItems.add(GalleryItem.of(new BitmapContent(loadBitmap(R.drawable.ic_pdf_new))));
            } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
                galleryItems.add(GalleryItem.of(new BitmapContent(loadBitmap(R.drawable.ic_mp3_new))));
            } else {
                // Any other link is treated as a YouTube video and shown by its thumbnail
                String youtubeId = AppUtils.extractYoutubeId(model.getFilePath());
                // Builds the thumbnail address from the id extracted out of the attachment path.
                String videoThumbnail = "https://img.youtube.com/vi/" + youtubeId + "/0.jpg";
                galleryItems.add(GalleryItem.of(new LocalOrRemoteImageItem(videoThumbnail)));
            }
        }


        scrollGalleryView.setThumbnailSize(200);
        scrollGalleryView.setZoom(true);
        // A tap is dispatched on the current item's extension. odt, ods, html, htm, txt and odf
        // open as documents here, and the gallery shows them with the document icon. A link only
        // opens the YouTube player if it is a valid
        // web URL; anything else shows a toast.
        scrollGalleryView.setOnImageClickListener(() -> {

            // The index is read at tap time, so the handler acts on the page currently shown
            // rather than the one passed in the intent.
            String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();

            String extension = AppUtils.getFileExtension(filePath);

            if (extension.equalsIgnoreCase("avi") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("wmv") ||
                    extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("mp4") ||
                    extension.equalsIgnoreCase("mpg") ||
                    extension.equalsIgnoreCase("mpeg") ||
                    extension.equalsIgnoreCase("3g2") ||
                    extension.equalsIgnoreCase("3gp")) {
                // guessFileName takes the name from the last path segment, so a path ending in
                // /files/intro.mp4 gives intro.mp4, which is appended to the announcement
                // directory to form the local path.
                String fileName = URLUtil.guessFileName(filePath, null, null);

                // The .mycc folder under external storage is created on this branch only; the
                // local path below comes from getAnnouncementDirectory instead.
                File mDirectory = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!mDirectory.exists()) {
                    mDirectory.mkdirs();
                }

                String fullFilePath = CommonUtil.getAnnouncementDirectory(mContext) + fileName;

                // Videos, documents and audio all go through openFileByMimeType; pdf is the only
                // type routed to openFileOrDownloadUrl.
                AppUtils.openFileByMimeType(filePath, fileName, fullFilePath);
            } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                // Image taps open nothing; they show or hide the thumbnail strip, and playState
                // records which way the last tap went.
                if (playState == 1) {
                    scrollGalleryView.hideThumbnails();
                    playState = 0;
                } else {
                    scrollGalleryView.showThumbnails();
                    playState = 1;
                }
            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("rtf") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("odf")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                String fullFilePath = CommonUtil.getAnnouncementDirectory(mContext) + fileName;

                AppUtils.openFileByMimeType(filePath, fileName, fullFilePath);
            } else if (extension.equalsIgnoreCase("pdf")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                String fullFilePath = CommonUtil.getAnnouncementDirectory(mContext) + fileName;

                AppUtils.openFileOrDownloadUrl(filePath, fileName, fullFilePath);
            } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                String fullFilePath = CommonUtil.getAnnouncementDirectory(mContext) + fileName;

                AppUtils.openFileByMimeType(filePath, fileName, fullFilePath);
            } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
                Intent videoIntent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                // The player receives only the extracted id under "videoId", not the full link.
                videoIntent.putExtra("videoId", AppUtils.extractYoutubeId(filePath));
                mContext.startActivity(videoIntent);
            } else {
                Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
            }
        });

        // The tap listener and fragment manager are set before addMedia, and the start page is
        // chosen only after the items exist.
        scrollGalleryView.setFragmentManager(getSupportFragmentManager());

        scrollGalleryView.addMedia(galleryItems);
        scrollGalleryView.setCurrentItem(position);

        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();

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
                    // Videos show the play icon; images, in the next branch, hide the action
                    // button entirely.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                    imgActionPlayDownload.setVisibility(View.GONE);
                } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    imgActionPlayDownload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing just finishes the activity; no result is set for the caller.
                finish();
            }
        });

        // Repeats the onPageSelected icon choice for the starting item, because the page listener
        // was attached after setCurrentItem and so never saw that first selection.
        String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();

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
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            imgActionPlayDownload.setVisibility(View.GONE);
        }
    }


    /**
     * Draws a drawable resource into a new ARGB_8888 bitmap at its intrinsic size so it can be
     * wrapped as BitmapContent. At 4 bytes per pixel a 96×96 icon costs 36,864 bytes, and every
     * document, pdf or audio attachment makes a fresh one. The drawable must report a positive
     * intrinsic width and height, since createBitmap throws IllegalArgumentException on zero or
     * negative sizes.
     */
    private Bitmap loadBitmap(int imageRes) {
        Drawable drawable = getResources().getDrawable(imageRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds start empty, so they must be set before draw or nothing lands on the bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
