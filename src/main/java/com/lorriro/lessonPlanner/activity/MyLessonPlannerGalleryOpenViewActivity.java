/*
 * Shows a list of lesson planner attachments in a swipeable gallery and lets the user open, play
 * or download the one on screen. onCreate reads the attachment list and start index from the
 * launching intent. It turns each attachment into one gallery item chosen by its file extension:
 * the image itself, a video item, a fixed type icon, or a YouTube thumbnail. It then wires a tap
 * handler and a page listener, and both look up the attachment at the gallery's current index, so
 * gallery items must stay in the same order as the attachments list. The play/download button is
 * refreshed on each page change, and once by hand for the starting page.
 */
package com.lorriro.lessonPlanner.activity;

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

import io.realm.internal.IOException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyLessonPlannerGalleryOpenViewActivity extends BaseActivity {

    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * Attachments handed in by the caller, replaced in onCreate by the intent's list; entry i
     * backs gallery page i.
     */
    private ArrayList<DownloadFileModel> attachments = new ArrayList<DownloadFileModel>();
    /**
     * Index of the page shown first; getInt yields 0 when the "position" extra is absent, so the
     * gallery then opens on the first attachment.
     */
    private int position = 0;
    /**
     * 1 while thumbnails are visible, 0 while hidden; only taps on image pages flip it.
     */
    int playState = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery_open_view);
        ButterKnife.bind(this);

        // Requires extras holding an "attachmentdata" list; if the extras or the list are missing,
        // getExtras() or attachments.size() below throws a NullPointerException.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        position = getIntent().getExtras().getInt("position");

        //collect the gallery items
        List<GalleryItem> galleryItems = new ArrayList<>(attachments.size());

        //add one item per attachment to the gallery
        for (final DownloadFileModel attachment : attachments) {
            GalleryItem galleryItem = null;
            String paths = attachment.getFilePath();
            // The extension alone picks the item kind, and every test ignores case, so an
            // extension of JPG matches jpg just like lowercase.
            final String fileExtension = AppUtils.getFileExtension(paths);
            if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") ||
                    fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                // Image attachments are displayed from their own path, local or remote.
                galleryItem = GalleryItem.of(new LocalOrRemoteImageItem(paths));
            } else if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") ||
                    fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") ||
                    fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")
            ) {
                // Video attachments are wrapped as a UrlImageItem built from the file path.
                galleryItem = GalleryItem.of(new UrlImageItem(attachment.getFilePath()));

            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("rtf") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("odf")) {
                // Document, spreadsheet, slide, text, pdf and audio attachments show a fixed type
                // icon instead of their content, rendered to a bitmap by drawableToBitmap.
                galleryItem = GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_doc_new)));
            } else if (fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")) {
                galleryItem = GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_powerpoint_new)));
            } else if (fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx")) {
                galleryItem = GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_excel_new)));
            } else if (fileExtension.equalsIgnoreCase("txt")) {
                galleryItem = GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_txt_new)));
            } else if (fileExtension.equalsIgnoreCase("pdf")) {
                galleryItem = GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_pdf_new)));
            } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") ||
                    fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
                galleryItem = GalleryItem.of(new GallerySource.BitmapContent(drawableToBitmap(R.drawable.ic_mp3_new)));
            } else {
                // anything else is shown as a YouTube thumbnail
                String url = "https://img.youtube.com/vi/" + AppUtils.extractYoutubeId(attachment.getFilePath()) + "/0.jpg";
                // The thumbnail address is built from the id returned by
                // AppUtils.extractYoutubeId, so a path like .../watch?v=X gives the image for
                // video X.
                galleryItem = GalleryItem.of(new LocalOrRemoteImageItem(url));

            }
            // Exactly one item is added per attachment, in list order, which keeps gallery index i
            // pointing at attachments entry i for both listeners below.
            galleryItems.add(galleryItem);

        }

        scrollGalleryView.setThumbnailSize(200);
        scrollGalleryView.setZoom(true);
        // A tap re-derives the kind from the extension of the attachment on the current page and
        // picks the matching action.
        scrollGalleryView.setOnImageClickListener(() -> {

            String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
            final String fileExtension = AppUtils.getFileExtension(filePath);

            if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") ||
                    fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") ||
                    fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("3gp")
            ) {
                String url = filePath;
                // The local name is guessed from the URL only and appended to the lesson planner
                // directory, giving the path AppUtils uses to find or store the file.
                final String fileNameVideo = URLUtil.guessFileName(url, null, null);
                // Creates a hidden .mycc folder under external storage when it does not exist yet,
                // before the video is opened.
                File dir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String filePath1 = CommonUtil.getLessonPlannerDirectory(mContext) + fileNameVideo;
                AppUtils.openFileByMimeType(url, fileNameVideo, filePath1);
            } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") ||
                    fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                // Image taps toggle the thumbnail strip: shown (1) becomes hidden (0), and the
                // next tap shows it again.
                if (playState == 1) {
                    scrollGalleryView.hideThumbnails();
                    playState = 0;
                } else {
                    scrollGalleryView.showThumbnails();
                    playState = 1;

                }
            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") ||
                    fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") ||
                    fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls")
                    || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("odf") || fileExtension.equalsIgnoreCase("rtf")) {

                String url = filePath;
                String fileNameDoc = URLUtil.guessFileName(url, null, null);
                String filePAth = CommonUtil.getLessonPlannerDirectory(mContext) + fileNameDoc;
                AppUtils.openFileByMimeType(url, fileNameDoc, filePAth);
                // After the document is handed to AppUtils the play/download button is hidden.
                imgActionPlayDownload.setVisibility(View.GONE);
            } else if (fileExtension.equalsIgnoreCase("pdf")) {

                String url = filePath;
                String fileNamePdf = URLUtil.guessFileName(url, null, null);
                String filePAth = CommonUtil.getLessonPlannerDirectory(mContext) + fileNamePdf;
                // PDFs go through openFileOrDownloadUrl rather than openFileByMimeType, with the
                // same directory plus guessed name as target path.
                AppUtils.openFileOrDownloadUrl(url, fileNamePdf, filePAth);
                imgActionPlayDownload.setVisibility(View.GONE);
            } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") ||
                    fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {

                String url = filePath;
                String fileNameMp3 = URLUtil.guessFileName(url, null, null);
                String filePAth = CommonUtil.getLessonPlannerDirectory(mContext) + fileNameMp3;
                AppUtils.openFileByMimeType(url, fileNameMp3, filePAth);

            } else if (android.util.Patterns.WEB_URL.matcher(filePath).matches()) {
                Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                intent.putExtra("videoId", AppUtils.extractYoutubeId(filePath));
                mContext.startActivity(intent);
            } else {
                // Any other path only shows a short toast with the v_premium_material string.
                Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
            }
        });


        scrollGalleryView.setFragmentManager(getSupportFragmentManager());
        scrollGalleryView.addMedia(galleryItems);
        // setCurrentItem runs before the page listener is attached, so this jump does not refresh
        // the button; the block at the end of onCreate does that instead.
        scrollGalleryView.setCurrentItem(position);

        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The index comes from getCurrentItem() rather than the callback's own position
                // argument.
                String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
                final String fileName = attachments.get(scrollGalleryView.getCurrentItem()).getFileName();
                final String fileExtension = AppUtils.getFileExtension(filePath);
                // Videos, audio and other web URLs get the play icon; images hide the button;
                // documents, including pdf, get the download icon unless the file is already
                // saved.
                if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") ||
                        fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") ||
                        fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")
                ) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") ||
                        fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                    imgActionPlayDownload.setVisibility(View.GONE);

                } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") ||
                        fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") ||
                        fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls")
                        || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("pdf") || fileExtension.equalsIgnoreCase("odf")) {
                    // Visibility here depends on whether a file with the attachment's name exists
                    // in the lesson planner directory.
                    updateDownloadButton(fileName);
                } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") ||
                        fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (android.util.Patterns.WEB_URL.matcher(filePath).matches()) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else {
                    imgActionPlayDownload.setVisibility(View.GONE);

                }

            }

            // Scroll progress and scroll state are not used; these bodies exist only to satisfy
            // the interface.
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
                // Closing simply finishes the activity; nothing is saved or cleaned up first.
                finish();
            }
        });

        // Sets the button for the starting page with the same rules as onPageSelected, because
        // that listener never ran for the initial page.
        String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
        final String fileName = attachments.get(scrollGalleryView.getCurrentItem()).getFileName();
        final String fileExtension = AppUtils.getFileExtension(filePath);
        if (fileExtension.equalsIgnoreCase("avi") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("wmv") ||
                fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mpg") ||
                fileExtension.equalsIgnoreCase("mpeg") || fileExtension.equalsIgnoreCase("3g2") || fileExtension.equalsIgnoreCase("flv") || fileExtension.equalsIgnoreCase("3gp")
        ) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif") ||
                fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);

        } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") ||
                fileExtension.equalsIgnoreCase("ods") || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") ||
                fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm") || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls")
                || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("pdf") || fileExtension.equalsIgnoreCase("odf")) {
            updateDownloadButton(fileName);
        } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("aac") ||
                fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (android.util.Patterns.WEB_URL.matcher(filePath).matches()) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else {
            imgActionPlayDownload.setVisibility(View.GONE);

        }

    }

    /**
     * Shows the download icon only while the attachment is not yet stored locally. The path is the
     * lesson planner directory plus the attachment's own file name, so report.pdf is looked up as
     * that directory followed by report.pdf; if it exists the button is hidden, otherwise shown.
     * The icon is set before the visibility check so a visible button never keeps the play icon
     * left from a previous page.
     */
    private void updateDownloadButton(String fileName) {

        String fileNamelog = "##onPageSelected FileName >> " + fileName;
        String filePathloc = CommonUtil.getLessonPlannerDirectory(getApplicationContext()) + fileName;
        File file = new File(filePathloc);
        String fileLog = "##onPageSelected file >> " + file;
        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
        try {
            if (file.exists()) {
                imgActionPlayDownload.setVisibility(View.GONE);


            } else {
                imgActionPlayDownload.setVisibility(View.VISIBLE);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic size,
     * e.g. a 48 by 48 icon gives a 48 by 48 bitmap. A drawable without intrinsic size reports -1,
     * which createBitmap rejects with an IllegalArgumentException.
     */
    private Bitmap drawableToBitmap(int drawable) {
        Drawable mDrawable = getResources().getDrawable(drawable);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds span the whole bitmap so the drawable fills it when drawn onto the canvas.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        mDrawable.draw(canvas);
        return bitmap;
    }
}
