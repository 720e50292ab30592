/*
 * Full-screen viewer that pages through a list of attachments passed in the launching Intent,
 * showing each as a gallery item with an action for it. onCreate turns each attachment into
 * exactly one GalleryItem, chosen by file extension, so item indexes and attachment indexes stay
 * aligned. The click listener, the page listener and the final block of onCreate all rely on this
 * by reading attachments at scrollGalleryView.getCurrentItem(). Images and videos load from their
 * path, document and audio types show a fixed icon, and anything else is shown as a YouTube
 * thumbnail. Clicking opens, downloads or plays the current attachment, and changing page swaps
 * the play or download icon.
 */
package com.lorriro.instituteProfile;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.lorriro.instituteProfile.scrollGalleryView.GalleryItem;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource;
import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyGalleryOpenViewActivity extends BaseActivity {


    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * Filled from the "attachmentdata" extra in onCreate; its order sets the order of the gallery
     * items.
     */
    private ArrayList<DownloadFileModel> attachments = new ArrayList<>();
    /**
     * Index of the attachment shown first, read from the "position" extra.
     */
    private int position = 0;
    // toggled on each click on an image
    int playState = 1;


    /**
     * Draws a drawable resource at its intrinsic size onto a new ARGB_8888 bitmap so it can be
     * shown as BitmapContent. The drawable must have a positive intrinsic width and height,
     * because Bitmap.createBitmap rejects sizes of zero or less. setBounds uses the same size, so
     * the drawing fills the whole bitmap.
     */
    private Bitmap drawableToBitmap(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        android.graphics.Canvas canvas = new android.graphics.Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery_open_view);
        ButterKnife.bind(this);

        // Both extras are read without checks, and the list must hold at least one attachment. The
        // last block of this method calls attachments.get on the current item, which throws on an
        // empty list.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        position = getIntent().getExtras().getInt("position");

        // Add GalleryItems
        List<GalleryItem> items = new ArrayList<>(attachments.size());
        // Each branch adds exactly one item, which keeps items aligned one to one with
        // attachments. A new type must also add an item, or later lookups by current item will
        // land on the wrong attachment.
        for (DownloadFileModel attachmentInfo : attachments) {
            String fileExtension = AppUtils.getFileExtension(attachmentInfo.getFilePath());
            // Image paths are handed to UrlImageItem, which always loads them through Glide.
            if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                items.add(GalleryItem.of(new UrlImageItem(attachmentInfo.getFilePath())));
            } else if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")) {
                // Videos use the same loader as images, so the view shows whatever Glide can draw
                // from that path.
                items.add(GalleryItem.of(new UrlImageItem(attachmentInfo.getFilePath())));
            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("rtf") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("odf")) {
                // Document, slide, sheet, PDF and audio types show a fixed icon bitmap instead of
                // their content.
                items.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_doc_new))));
            } else if (fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_ppt))));
            } else if (fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_excel_new))));
            } else if (fileExtension.equalsIgnoreCase("pdf")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_pdf_new))));
            } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
                items.add(GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_mp3_new))));
            } else {
                // any other attachment is taken as a YouTube link and shows its thumbnail
                String url = "https://img.youtube.com/vi/" + AppUtils.extractYoutubeId(attachmentInfo.getFilePath()) + "/0.jpg";

                // The built address contains "https", so LocalOrRemoteImageItem takes its Glide
                // branch rather than opening a local file.
                items.add(GalleryItem.of(new LocalOrRemoteImageItem(url)));
            }

        }
        ScrollGalleryView scrollGalleryViewBuilder = scrollGalleryView;
        scrollGalleryViewBuilder.setThumbnailSize(200);

        scrollGalleryViewBuilder.setZoom(true);
        // Opens, downloads or plays the current attachment; images toggle the thumbnails instead
        scrollGalleryViewBuilder.setOnImageClickListener(() -> {

            // The extension lists here are grouped differently from those used when building
            // items, but cover the same document types.
            String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
            String fileExtension = AppUtils.getFileExtension(filePath);

            // Extension tests run before the WEB_URL test. A remote path ending in a known
            // extension, such as .pdf, therefore takes that branch and never reaches the YouTube
            // player.
            if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("3gp")) {
                // guessFileName derives a file name from the path alone, since no content
                // disposition or MIME type is passed.
                String fileName = URLUtil.guessFileName(filePath, null, null);
                // The hidden .mycc folder under external storage is created if absent, then the
                // file is opened by MIME type with a target path made of the institute profile
                // directory plus the guessed name.
                File mycc = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");

                if (!mycc.exists()) {
                    mycc.mkdirs();
                }
                AppUtils.openFileByMimeType(filePath, fileName, CommonUtil.getInstituteProfileDirectory(mContext) + fileName);
            } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {

                // Images have no open action; a click instead hides or shows the thumbnail strip,
                // flipping playState each time.
                if (playState == 1) {
                    scrollGalleryView.hideThumbnails();
                    playState = 0;
                } else {
                    scrollGalleryView.showThumbnails();
                    playState = 1;
                }
            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("rtf") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("odf")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                AppUtils.openFileByMimeType(filePath, fileName, CommonUtil.getInstituteProfileDirectory(mContext) + fileName);
            } else if (fileExtension.equalsIgnoreCase("pdf")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                // PDF is the one type that goes through openFileOrDownloadUrl; the other document
                // and audio types use openFileByMimeType.
                AppUtils.openFileOrDownloadUrl(filePath, fileName, CommonUtil.getInstituteProfileDirectory(mContext) + fileName);
            } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
                String fileName = URLUtil.guessFileName(filePath, null, null);
                AppUtils.openFileByMimeType(filePath, fileName, CommonUtil.getInstituteProfileDirectory(mContext) + fileName);
            } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
                Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                intent.putExtra("videoId", AppUtils.extractYoutubeId(filePath));
                mContext.startActivity(intent);

            } else {

                // Paths that are neither a known type nor a web address only show a short message.
                Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
            }


        });
        scrollGalleryViewBuilder.setFragmentManager(getSupportFragmentManager());
        // position indexes the items just added, which match attachments one to one.
        scrollGalleryViewBuilder.addMedia(items);
        scrollGalleryViewBuilder.setCurrentItem(position);
        // The listener is added after setCurrentItem, so it is not called for the starting page;
        // the block at the end of onCreate sets that page's icon instead. Any change to the icon
        // rules has to be made in both places.
        this.scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                String mediaPath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String fileExtension = AppUtils.getFileExtension(mediaPath);
                // Shows the play icon for video, audio and web links, the download icon for
                // documents including PDF, and no icon for images.
                if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                    imgActionPlayDownload.setVisibility(View.GONE);

                } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("pdf") || fileExtension.equalsIgnoreCase("odf")) {
                    // Unlike the item and click lists, this list has no rtf. An rtf path gets the
                    // play icon only if WEB_URL accepts it, and no icon otherwise.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);


                } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (Patterns.WEB_URL.matcher(mediaPath).matches()) {

                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    imgActionPlayDownload.setVisibility(View.GONE);


                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Action icon for the attachment shown first
        String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
        // Same icon choice as in onPageSelected, applied once to the attachment shown first.
        String fileExtension = AppUtils.getFileExtension(filePath);
        if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") || fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);

        } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("pdf") || fileExtension.equalsIgnoreCase("odf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);


        } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (Patterns.WEB_URL.matcher(filePath).matches()) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            imgActionPlayDownload.setVisibility(View.GONE);


        }
    }

}
