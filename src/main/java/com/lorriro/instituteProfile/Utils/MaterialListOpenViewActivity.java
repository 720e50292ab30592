/*
 * Shows a swipeable gallery of the attachments passed in the launching intent, and lets the user
 * play, open or download the one on screen. onCreate maps each attachment, in list order, to one
 * gallery item chosen by file extension. Images load from their path, and video files become a
 * UrlImageItem. Documents, PDF and audio get a fixed icon bitmap. Anything else is treated as a
 * link and shown by a YouTube thumbnail. Because each gallery index matches the same index in
 * attachments, the click and page listeners look up the attachment from the gallery's current
 * position, and an action button is shown or hidden to suit its type.
 */
package com.lorriro.instituteProfile.Utils;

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

public class MaterialListOpenViewActivity extends BaseActivity {

    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;

    @BindView(R.id.btnClose)
    ImageView btnClose;

    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;

    /**
     * Replaced in onCreate by the list from the attachmentdata extra; its order is the gallery
     * order, so an index here and a gallery position name the same attachment.
     */
    private List<DownloadFileModel> attachments = new ArrayList<>();

    /**
     * Read from the position extra and used both as the starting page and, right after, to read
     * attachments, so it must be a valid index into that list.
     */
    private int initialPosition = 0;

    /**
     * Rasterizes a drawable resource, such as a vector icon, into a bitmap at its intrinsic size
     * so the gallery can show it as BitmapContent. For example, a drawable with an intrinsic size
     * of 48 by 48 yields a 48 by 48 ARGB_8888 bitmap, keeping its transparency. The drawable must
     * report a positive width and height, since Bitmap.createBitmap rejects zero or negative
     * sizes.
     */
    private Bitmap resourceToBitmap(int resourceID) {
        Drawable vectorDrawable = getResources().getDrawable(resourceID);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw; a drawable's default bounds are empty, and it would draw
        // nothing onto the bitmap.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        // Binding must follow setContentView so that the three annotated views already exist in
        // the layout.
        ButterKnife.bind(this);

        // Both extras are read without checks, so the caller must supply the attachment list and
        // the start index.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        initialPosition = getIntent().getExtras().getInt("position");

        // Exactly one item is added per attachment, in the same order, on every branch below; that
        // keeps attachments.get(currentItem) pointing at the page on screen.
        List<GalleryItem> items = new ArrayList<>(attachments.size());
        for (DownloadFileModel f : attachments) {
            String ext = AppUtils.getFileExtension(f.getFilePath());
            // Extensions are compared case-insensitively and without a dot, so a path ending in
            // .JPG takes this image branch just as .jpg does.
            if(ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")
                    || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                items.add(GalleryItem.of(new LocalOrRemoteImageItem(f.getFilePath())));
            } else if(ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") ||
                    ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") || ext.equalsIgnoreCase("mpeg") ||
                    ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("3gp")) {
                items.add(GalleryItem.of(new UrlImageItem(f.getFilePath())));
            } else if(ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") ||
                    ext.equalsIgnoreCase("rtf") || ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") ||
                    ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") || ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("odf")) {
                // Word-processor, text and web pages share one generic document icon, and the
                // slide and spreadsheet branches below use the same icon.
                items.add(GalleryItem.of(new GallerySource.BitmapContent(resourceToBitmap(R.drawable.ic_doc_new))));
            } else if(ext.equalsIgnoreCase("ppt") ||
                    ext.equalsIgnoreCase("pptx")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(resourceToBitmap(R.drawable.ic_doc_new))));
            } else if(ext.equalsIgnoreCase("xls") ||
                    ext.equalsIgnoreCase("xlsx")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(resourceToBitmap(R.drawable.ic_doc_new))));
            } else if(ext.equalsIgnoreCase("pdf")) {
                // PDF and audio files get their own icons; none of these icon items load the file
                // itself.
                items.add(GalleryItem.of(new GallerySource.BitmapContent(resourceToBitmap(R.drawable.ic_pdf_new))));
            } else if(ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma")
                    || ext.equalsIgnoreCase("flac")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(resourceToBitmap(R.drawable.ic_mp3_new))));
            } else {
                // Any extension not listed above, including none, is treated as a link. A YouTube
                // thumbnail URL is built from the extracted id, and an item is added whatever id
                // comes back, so the indexes stay aligned.
                String id = AppUtils.extractYoutubeId(f.getFilePath());
                String img_url="https://img.youtube.com/vi/"+id+"/0.jpg";
                items.add(GalleryItem.of(new LocalOrRemoteImageItem(img_url)));
            }
        }

        scrollGalleryView.setThumbnailSize(200);
        scrollGalleryView.setZoom(true);
        // Plays, opens or downloads the current attachment depending on its type
        scrollGalleryView.setOnImageClickListener(() -> {
            // The attachment is looked up when the tap happens, from the gallery's current
            // position, so the action follows whichever page is showing then.
            String url = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
            String ext = AppUtils.getFileExtension(url);
            if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") ||
                    ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") ||
                    ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") ||
                    ext.equalsIgnoreCase("3gp")
            ) {
                // The file name is guessed from the URL alone, with no content disposition or MIME
                // type given. It is then appended to the directory from CommonUtil.getAllDirectory
                // to form the local path passed along with the URL.
                String fileName = URLUtil.guessFileName(url, null, null);
                // A .mycc folder under external storage is created if absent before the video is
                // opened; mkdirs also creates missing parents, and its result is not checked.
                File folder = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String ppath = CommonUtil.getAllDirectory(mContext) + fileName;
                AppUtils.openFileByMimeType(url, fileName, ppath);
            } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")
                    || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {

            } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("rtf") ||
                    ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") ||
                    ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") ||
                    ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx") ||
                    ext.equalsIgnoreCase("odf")
            ) {
                String fileName = URLUtil.guessFileName(url, null, null);
                String pathvalue = CommonUtil.getAllDirectory(mContext) + fileName;
                AppUtils.openFileByMimeType(url, fileName, pathvalue);
            } else if (ext.equalsIgnoreCase("pdf")) {
                String fileName = URLUtil.guessFileName(url, null, null);
                String pathvalue = CommonUtil.getAllDirectory(mContext) + fileName;
                File file = new File(pathvalue);
                // PDFs use a separate helper that also receives the current attachment's secure
                // flag, again looked up by the current gallery position.
                AppUtils.openFileOrDownloadPdf(url, fileName, pathvalue, attachments.get(scrollGalleryView.getCurrentItem()).getSecure());
            } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma")
                    || ext.equalsIgnoreCase("flac")) {
                String fileName = URLUtil.guessFileName(url, null, null);
                String pathvalue = CommonUtil.getAllDirectory(mContext) + fileName;
                AppUtils.openFileByMimeType(url, fileName, pathvalue);
            } else {
                // For unlisted types, a URL matching Android's WEB_URL pattern opens
                // YoutubeViewPlayerActivity with the extracted id as videoId; any other path only
                // shows the v_premium_material message.
                boolean b = Patterns.WEB_URL.matcher(url).matches();
                if (b) {
                    Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                    intent.putExtra("videoId", AppUtils.extractYoutubeId(url));
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The fragment manager and media are set, and the starting page chosen, only after the
        // click listener is installed, in the order shown.
        scrollGalleryView.setFragmentManager(getSupportFragmentManager());
        scrollGalleryView.addMedia(items);
        scrollGalleryView.setCurrentItem(initialPosition);

        // Shows the play or download action that fits the selected attachment
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // The i argument is not used; the attachment comes from the gallery's current
                // item. A play icon is shown for video, audio and web links, and a download icon
                // for documents and PDF. The button is hidden for images and for paths that match
                // no list and are not URLs.
                String url = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String ext = AppUtils.getFileExtension(url);
                if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") ||
                        ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") ||
                        ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") ||
                        ext.equalsIgnoreCase("3gp")
                ) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")
                        || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                    imgActionPlayDownload.setVisibility(View.GONE);
                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") ||
                        ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") ||
                        ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") ||
                        ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx") ||
                        ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma")
                        || ext.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    // Same link test as the click listener, so the play icon appears only where a
                    // tap would open the YouTube player.
                    boolean b = Patterns.WEB_URL.matcher(url).matches();
                    if (b) {
                        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                        imgActionPlayDownload.setVisibility(View.VISIBLE);
                    } else {
                        imgActionPlayDownload.setVisibility(View.GONE);
                    }
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without calling setResult returns no result to the caller.
                finish();
            }
        });

        // The page listener was added after setCurrentItem(initialPosition), so it never runs for
        // the first page; this block sets the button once for it. For example, with position 2 and
        // lecture.mp4 at index 2, ext is mp4 and the play icon becomes visible. The branches
        // mirror onPageSelected, so a change to the type lists belongs in both.
        String url = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String ext = AppUtils.getFileExtension(url);
        if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") ||
                ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") ||
                ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") ||
                ext.equalsIgnoreCase("3gp")
        ) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")
                || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
            // Images need no action button, so it is removed from the layout rather than left
            // blank.
            imgActionPlayDownload.setVisibility(View.GONE);
        } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") ||
                ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") ||
                ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") ||
                ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx") ||
                ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma")
                || ext.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            // A non-URL path with an unknown extension has no action at all, so the button is
            // hidden.
            boolean b = Patterns.WEB_URL.matcher(url).matches();
            if (b) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }
        }
    }
}
