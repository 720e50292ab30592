/*
 * Shows a list of attachments from the launching intent as a swipeable cover-flow carousel,
 * opening at a chosen page, with a close button that ends the screen. The inner adapter inflates
 * one page per attachment and picks a preview by file extension: Picasso loads images from a URL
 * or a local file, Glide draws videos, fixed icons stand for documents, audio and PDF, and other
 * web links get a YouTube thumbnail. Each page also gets a click action that opens the file by
 * MIME type, plays the link in the YouTube player, or shows a message. The attachment list and
 * start page are activity fields set once in initialization and read by the adapter. ButterKnife
 * must bind the views before initialization runs.
 */
package com.lorriro.instituteProfile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activity.YoutubeViewPlayerActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class GalleryWithCarouselViewActivity extends BaseActivity implements View.OnClickListener {

   @BindView(R.id.pagerContainer)
   PagerContainer pagerContainer;
   @BindView(R.id.btnClose)
   ImageView btnClose;
   /**
    * Attachments to show, replaced by the intent's parcelable list. The adapter reads it for its
    * page count and for each page's path. When the extra is absent it keeps this empty default and
    * no adapter is ever attached.
    */
   private List<DownloadFileModel> downloadFiles = new ArrayList<>();
   private static final String TAG = GalleryWithCarouselViewActivity.class.getSimpleName();
   /**
    * Index of the page to open first, read from the "position" extra; getInt yields 0 when that
    * key is absent.
    */
   private int position = 0;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_gallery_viewwith_corausal);

      // Binding must precede initialization, which dereferences pagerContainer and btnClose.
      ButterKnife.bind(this);
      initialization();
   }

   private void initialization() {
      // Without the "attachmentdata" extra the method returns before creating the adapter, so the
      // pager stays empty and the close button gets no listener.
      if (!getIntent().hasExtra("attachmentdata")) {
         return;
      }
      downloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
      position = getIntent().getExtras().getInt("position");

      // PagerContainer wraps a ViewPager; both the adapter and the cover-flow transformer act on
      // this inner pager.
      ViewPager pager = pagerContainer.getViewPager();

      CoverPagerAdapter adapter = new CoverPagerAdapter();
      pager.setAdapter(adapter);
      // Called after setAdapter so the index is checked against getCount; for example, position 3
      // with five files opens the fourth page.
      pager.setCurrentItem(position);
      // Turning off child clipping lets the neighbouring covers draw outside the current page's
      // bounds so they stay visible at the sides.
      pager.setClipChildren(false);
      // Up to 15 pages on each side of the current one stay alive, so a list of at most 31 items
      // is never torn down and re-inflated while swiping.
      pager.setOffscreenPageLimit(15);
      btnClose.setOnClickListener(this);

      //Set coverflow effect
      CoverFlow.Builder coverTransformer = new CoverFlow.Builder();
      // The transformer is attached to the same pager that already holds the adapter; the
      // remaining calls tune it before build() applies it.
      coverTransformer.with(pager);
      // Scale, margin and space size set the cover-flow geometry; the margin is the pager_margin
      // dimension converted to pixels.
      coverTransformer.scale(0.3f);
      coverTransformer.pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
      coverTransformer.spaceSize(0.0f);
      coverTransformer.build();
   }

   /**
    * Only btnClose is registered with this listener, and clicking it finishes the activity.
    */
   @Override public void onClick(View view) {
      switch (view.getId()) {
         case R.id.btnClose:
            finish();
            break;
      }
   }

   /**
    * Builds one page per entry of downloadFiles. Each inflated page view is its own key:
    * instantiateItem returns it, isViewFromObject compares by identity and destroyItem removes it.
    */
   private class CoverPagerAdapter extends PagerAdapter {

      /**
       * These point at the views of the page instantiated last; the Picasso callbacks therefore
       * use captured locals rather than these fields.
       */
      private ImageView coverImage;
      private ProgressBar progressBar;

      @Override public int getCount() {
         return downloadFiles.size();
      }

      @Override public boolean isViewFromObject(View view, Object o) {
         return view == o;
      }

      @Override public Object instantiateItem(ViewGroup container, final int position) {
         View view = LayoutInflater.from(mActivity).inflate(R.layout.item_cover, null);
         coverImage = view.findViewById(R.id.image_cover);
         ImageView imgThumbnailIcon = view.findViewById(R.id.img_ThumbnailIcon);
         ImageView imgThumbnailVideoIcon = view.findViewById(R.id.img_ThumbnailVideoIcon);
         progressBar = view.findViewById(R.id.progressBar);
         // A captured local lets the asynchronous Picasso callbacks hide this page's spinner even
         // after the field has moved on to a later page's view.
         final ProgressBar pageProgressBar = progressBar;
         // The extension chooses both the preview branch below and the click action. Comparisons
         // ignore case, so "JPG" and "jpg" take the same path.
         final String ext =
                 AppUtils.getFileExtension(downloadFiles.get(position).getFilePath());

         if ((ext.equalsIgnoreCase("jpg")) || (ext.equalsIgnoreCase("png")) || (ext
                 .equalsIgnoreCase("jpeg")) || (ext.equalsIgnoreCase("gif")) || (ext
                 .equalsIgnoreCase("eps")) || (ext.equalsIgnoreCase("bmp")) || ext
                 .equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
            coverImage.setVisibility(View.VISIBLE);
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Paths containing "http" (which also covers "https") are loaded by URL with an error
            // drawable. Any other path is read as a local File and center-cropped.
            if (downloadFiles.get(position).getFilePath().contains("https") || downloadFiles
                    .get(position)
                    .getFilePath()
                    .contains("http")) {
               RequestCreator request = Picasso.with(mActivity).load(downloadFiles.get(position).getFilePath());
               request.placeholder(R.mipmap.img_background_trasparent);
               request.error(R.drawable.icon);
               request.fit();
               // Success and failure both hide the spinner, so it goes away whenever Picasso
               // finishes.
               request.into(coverImage, new Callback() {
                  @Override public void onSuccess() {
                     pageProgressBar.setVisibility(View.GONE);
                  }

                  @Override public void onError() {
                     pageProgressBar.setVisibility(View.GONE);
                  }
               });
            } else {
               RequestCreator request = Picasso.with(mContext).load(new File(downloadFiles.get(position).getFilePath()));
               request.placeholder(R.mipmap.img_background_trasparent);
               request.fit();
               request.centerCrop();
               request.into(coverImage, new Callback() {
                  @Override public void onSuccess() {
                     pageProgressBar.setVisibility(View.GONE);
                  }

                  @Override public void onError() {
                     pageProgressBar.setVisibility(View.GONE);
                  }
               });
            }
            // Image pages show the thumbnail icon and hide the video badge.
            imgThumbnailIcon.setVisibility(View.VISIBLE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         } else if ((ext.equalsIgnoreCase("avi")) || (ext.equalsIgnoreCase("flv")) || (ext
                 .equalsIgnoreCase("wmv")) || (ext.equalsIgnoreCase("mov")) || (ext
                 .equalsIgnoreCase("mp4")) || (ext.equalsIgnoreCase("mpg")) || (ext
                 .equalsIgnoreCase("mpeg")) || (ext.equalsIgnoreCase("3g2")) || (ext
                 .equalsIgnoreCase("flv")) || (ext.equalsIgnoreCase("3gp"))) {
            // Video pages hide the spinner at once and let Glide draw from the file path; the
            // video badge marks them.
            imgThumbnailVideoIcon.setVisibility(View.VISIBLE);
            imgThumbnailIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Glide.with(mContext).load(downloadFiles.get(position).getFilePath()).into(coverImage);
         } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {

            // Document pages show a fixed icon resized to 60x60 inside a 500x500 view padded 60
            // horizontally and 30 vertically, with both overlay icons hidden. The ppt, xls and rtf
            // branches below repeat this with the same drawable, and the audio and PDF branches
            // use their own icons.
            progressBar.setVisibility(View.GONE);
            RequestCreator request = Picasso.with(mContext).load(R.drawable.ic_doc_new);
            request.placeholder(R.drawable.ic_doc_new);
            request.resize(60, 60);
            request.into(coverImage);
            coverImage.setPadding(60, 30, 60, 30);
            coverImage.getLayoutParams().height = 500;
            coverImage.getLayoutParams().width =500;
            coverImage.requestLayout();
            imgThumbnailIcon.setVisibility(View.GONE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {

            progressBar.setVisibility(View.GONE);
            RequestCreator request = Picasso.with(mContext).load(R.drawable.ic_doc_new);
            request.placeholder(R.drawable.ic_doc_new);
            request.resize(60, 60);
            request.into(coverImage);
            coverImage.setPadding(60, 30, 60, 30);
            coverImage.getLayoutParams().height =500;
            coverImage.getLayoutParams().width =500;
            coverImage.requestLayout();
            imgThumbnailIcon.setVisibility(View.GONE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {

            progressBar.setVisibility(View.GONE);
            RequestCreator request = Picasso.with(mContext).load(R.drawable.ic_doc_new);
            request.placeholder(R.drawable.ic_doc_new);
            request.resize(60, 60);
            request.into(coverImage);
            coverImage.setPadding(60, 30, 60, 30);
            coverImage.getLayoutParams().height =500;
            coverImage.getLayoutParams().width =500;
            coverImage.requestLayout();
            imgThumbnailIcon.setVisibility(View.GONE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         } else if (ext.equalsIgnoreCase("rtf")) {

            progressBar.setVisibility(View.GONE);
            RequestCreator request = Picasso.with(mContext).load(R.drawable.ic_doc_new);
            request.placeholder(R.drawable.ic_doc_new);
            request.resize(60, 60);
            request.into(coverImage);
            coverImage.setPadding(60, 30, 60, 30);
            coverImage.getLayoutParams().height =500;
            coverImage.getLayoutParams().width =500;
            coverImage.requestLayout();
            imgThumbnailIcon.setVisibility(View.GONE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") ||
                 ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("flac")) {

            progressBar.setVisibility(View.GONE);
            RequestCreator request = Picasso.with(mContext).load(R.drawable.ic_mp3_new);
            request.placeholder(R.drawable.ic_mp3_new);
            request.resize(60, 60);
            request.into(coverImage);
            coverImage.setPadding(60, 30, 60, 30);
            coverImage.getLayoutParams().height =500;
            coverImage.getLayoutParams().width =500;
            coverImage.requestLayout();
            imgThumbnailIcon.setVisibility(View.GONE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         }else if (ext.equalsIgnoreCase("pdf")) {

            progressBar.setVisibility(View.GONE);
            RequestCreator request = Picasso.with(mContext).load(R.drawable.ic_pdf_new);
            request.placeholder(R.drawable.ic_pdf_new);
            request.resize(60, 60);
            request.into(coverImage);
            coverImage.setPadding(60, 30, 60, 30);
            coverImage.getLayoutParams().height =500;
            coverImage.getLayoutParams().width =500;
            coverImage.requestLayout();
            imgThumbnailIcon.setVisibility(View.GONE);
            imgThumbnailVideoIcon.setVisibility(View.GONE);
         } else {
            // Any other extension is treated as a possible link. If the whole path matches
            // Patterns.WEB_URL, the extracted YouTube id forms the thumbnail URL
            // img.youtube.com/vi/<id>/0.jpg and a YouTube badge is drawn over it. Otherwise
            // nothing is loaded into this page.
            String connectionURL = downloadFiles.get(position).getFilePath();
            if (Patterns.WEB_URL.matcher(connectionURL).matches()) {
               imgThumbnailVideoIcon.setVisibility(View.VISIBLE);
               imgThumbnailIcon.setVisibility(View.VISIBLE);
               String youtubeThumbNailURl="https://img.youtube.com/vi/"+AppUtils.extractYoutubeId(downloadFiles.get(position).getFilePath())+"/0.jpg";
               Picasso.with(mContext).load(youtubeThumbNailURl).into(coverImage);
               RequestCreator iconRequest = Picasso.with(mContext).load(R.drawable.ic_youtube_24dp);
               iconRequest.placeholder(R.drawable.ic_youtube_24dp);
               iconRequest.into(imgThumbnailIcon);
               progressBar.setVisibility(View.GONE);
            }
         }
         // The click action tests ext again in its own order. It captures ext and this page's
         // position, so each page acts on its own file.
         coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if ((ext.equalsIgnoreCase("avi")) || (ext.equalsIgnoreCase("flv")) || (ext
                       .equalsIgnoreCase("wmv")) || (ext.equalsIgnoreCase("mov")) || (ext
                       .equalsIgnoreCase("mp4")) || (ext.equalsIgnoreCase("mpg")) || (ext
                       .equalsIgnoreCase("mpeg")) || (ext.equalsIgnoreCase("3g2")) || (ext
                       .equalsIgnoreCase("flv")) || (ext.equalsIgnoreCase("3gp"))) {
                  // Videos are handed to openFileByMimeType together with a destination in the
                  // download path. The .mycc folder under external storage is created first if it
                  // does not exist.
                  final String filePath =
                          downloadFiles.get(position).getFilePath();
                  // guessFileName takes the name from the URL's last segment; for example,
                  // ".../notes.mp4" gives "notes.mp4".
                  final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                  final File mCCFolder = new File(Environment.getExternalStorageDirectory().getPath(),
                          ".mycc");

                  if (!mCCFolder.exists()) {
                     mCCFolder.mkdirs();
                  }
                  // The third argument is the local destination path, formed by joining
                  // CommonUtil.getDownloadPath(mContext) with the guessed file name.
                  AppUtils.openFileByMimeType(filePath, fileNameWithExt,
                          CommonUtil.getDownloadPath(mContext) + fileNameWithExt);
               } else if ((ext.equalsIgnoreCase("jpg")) || (ext.equalsIgnoreCase("png")) || (ext
                       .equalsIgnoreCase("jpeg")) || (ext.equalsIgnoreCase("gif")) || (ext
                       .equalsIgnoreCase("eps")) || (ext.equalsIgnoreCase("bmp")) || ext
                       .equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                  String tag = TAG;
               } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") || ext
                       .equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext
                       .equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx") || ext
                       .equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") || ext
                       .equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xls") || ext
                       .equalsIgnoreCase("xlsx") || ext.equalsIgnoreCase("pdf") || ext
                       .equalsIgnoreCase("odf") || ext.equalsIgnoreCase("rtf")) {

                  // This set is wider than the preview branches: odt, ods, odf, html, htm and txt
                  // get the web-link preview above but still open this way on click.
                  final String filePath =
                          downloadFiles.get(position).getFilePath();
                  final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                  AppUtils.openFileByMimeType(filePath, fileNameWithExt,
                          CommonUtil.getDownloadPath(mContext) + fileNameWithExt);
               }else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") ||
                       ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("flac")) {
                  // Audio files open the same way, by MIME type, with a destination under the
                  // download path.
                  final String filePath =
                          downloadFiles.get(position).getFilePath();
                  final String fileNameWithExt = URLUtil.guessFileName(filePath, null, null);
                  AppUtils.openFileByMimeType(filePath, fileNameWithExt,
                          CommonUtil.getDownloadPath(mContext) + fileNameWithExt);
               }
               else {
                  // Remaining extensions start YoutubeViewPlayerActivity with the extracted id as
                  // "videoId" when the path is a web URL. Any other path only shows the
                  // v_premium_material message.
                  String connectionURL = downloadFiles.get(position).getFilePath();
                  if (Patterns.WEB_URL.matcher(connectionURL)
                          .matches()) { //if the path is a url then open it in the youtube player
                     Intent videoPlayerIntent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                     videoPlayerIntent.putExtra("videoId", AppUtils.extractYoutubeId(downloadFiles.get(position).getFilePath()));
                     mContext.startActivity(
                             videoPlayerIntent);
                  } else {
                     Toast.makeText(GalleryWithCarouselViewActivity.this, R.string.v_premium_material, Toast.LENGTH_SHORT)
                             .show();
                  }
               }
            }
         });
         // The page is attached to the container before it is returned, and it serves as its own
         // key for isViewFromObject.
         container.addView(view);
         return view;
      }

      /**
       * Removes exactly the view that instantiateItem added. With the offscreen limit of 15, this
       * runs only for pages more than 15 positions from the current one.
       */
      @Override public void destroyItem(ViewGroup container, int position, Object object) {
         container.removeView((View) object);
      }
   }

}
