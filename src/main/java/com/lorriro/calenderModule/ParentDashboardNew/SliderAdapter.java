/*
 * Pages dashboard slider media from a JSON array whose entries carry a name URL and a type. Each
 * page is inflated in instantiateItem and passed to checkDownloadPath, which takes one of three
 * paths. A video shows a Glide thumbnail that opens a preview dialog. An image already saved in
 * the gallery directory loads from disk. Any other image downloads through Picasso and is then
 * written to that directory as a PNG on a background thread. An empty array still yields one page
 * showing a default image.
 */
package com.lorriro.calenderModule.ParentDashboardNew;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorriro.classroom.utill.CommonUtil;
import com.myclasscampus.lorriro.R;

import app.dialog.VideoPreviewDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SliderAdapter extends PagerAdapter {

    private DashboardActivity mDashboardActivity;
    private AppCompatActivity context;
    private JSONArray imgArray;
    private int arraySize;

    /**
     * context must be a DashboardActivity, or the cast throws ClassCastException.
     */
    public SliderAdapter(AppCompatActivity context, JSONArray imgArray) {
        this.imgArray = imgArray;
        arraySize = imgArray.length();
        this.context = context;
        mDashboardActivity = (DashboardActivity) context;
    }

    public void checkDownloadPath(final JSONObject jsonObject, final ImageView sliderImage, final ProgressBar imageProgress) {

        final String fileUrl = jsonObject.optString("name");
        final String type = jsonObject.optString("type");
        String DIRECTORY = CommonUtil.getGalleryDirectory(context);
        File dir = new File(DIRECTORY);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is the text after the last '/', e.g. "media/slides/a.jpg" gives "a.jpg";
        // with no '/', lastIndexOf returns -1 and the whole name is kept. Media that share a file
        // name map to the same cached file.
        final String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());
        final File file = new File(dir, fileName);
        // The video check comes first, so a video never takes the file cache path.
        if (type.equalsIgnoreCase("video")) {
            imageProgress.setVisibility(View.GONE);
            Glide.with(context).load(fileUrl).into(sliderImage);
            sliderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPreviewDialog videoPreviewDialog = new VideoPreviewDialog(context, jsonObject);
                    videoPreviewDialog.show();
                }
            });
        } else if (file.exists()) {
            // Cache hit: the saved file loads resized to 512x512 and no download occurs.
            imageProgress.setVisibility(View.GONE);

            File imageFile = new File(file.getAbsolutePath());
            RequestCreator r = Picasso.with(context).load(imageFile);
            r.resize(512, 512);
            r.into(sliderImage);
        } else {
            // Receives the downloaded bitmap, shows it, then saves it under fileName so the next
            // bind for this entry takes the cache path.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageProgress.setVisibility(View.GONE);
                    sliderImage.setImageBitmap(bitmap);
                    String DIRECTORY = CommonUtil.getGalleryDirectory(context);
                    File dir = new File(DIRECTORY);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    final File file = new File(dir, fileName);
                    // Caches the downloaded image in the gallery directory.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileOutputStream ostream = null;
                            try {
                                ostream = new FileOutputStream(file);
                                // A false return from compress is turned into an IOException so
                                // that the catch deletes the partial file.
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream)) {
                                    throw new IOException("Bitmap compress failed");
                                }
                                ostream.flush();
                                ostream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (ostream != null) {
                                    try {
                                        ostream.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                                // Deleting the file keeps a broken one from passing the exists
                                // check on a later bind.
                                file.delete();
                            }
                        }
                    }).start();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // Only the spinner is hidden here; with a Target, Picasso hands over the error
                    // drawable rather than setting it on the view.
                    imageProgress.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            RequestCreator r = Picasso.with(context).load(jsonObject.optString("name"));
            r.placeholder(R.drawable.image_place);
            r.resize(512, 512);
            r.error(R.drawable.image_place);
            // Picasso holds targets only by weak reference, so the view's tag keeps this one alive
            // until the load ends.
            sliderImage.setTag(R.id.img_pager_item, target);
            r.into(target);
        }
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // The page layout's root must be a RelativeLayout, since the object returned by
        // instantiateItem is cast to one here.
        parent.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        // Reports one page for an empty array so that the default image page can show.
        if (imgArray.length() == 0) return imgArray.length() + 1;
        else return imgArray.length();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_start_imageview, parent, false);
        ImageView sliderImage = (ImageView) view.findViewById(R.id.img_pager_item);
        ImageView imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
        final ProgressBar imageProgress = (ProgressBar) view.findViewById(R.id.imageProgress);
        RelativeLayout rlScrollLayout = (RelativeLayout) view.findViewById(R.id.rlScrollLayout);

        try {
            // The default page has no click listener and no progress indicator.
            if (imgArray.length() == 0 && position == 0) {
                sliderImage.setVisibility(View.VISIBLE);
                rlScrollLayout.setVisibility(View.GONE);
                sliderImage.setImageResource(R.drawable.image_parent_default);
                parent.addView(view);
                return view;
            } else {
                if (imgArray.optJSONObject(position).optString("type").equalsIgnoreCase("video")) {
                    imgPlay.setVisibility(View.VISIBLE);
                } else imgPlay.setVisibility(View.GONE);
                sliderImage.setVisibility(View.VISIBLE);
                rlScrollLayout.setVisibility(View.GONE);
                imageProgress.setVisibility(View.VISIBLE);
                checkDownloadPath(imgArray.optJSONObject(position), sliderImage, imageProgress);
            }
        } catch (Exception e) {
            // Any failure while binding is logged, and the page is still added so the pager keeps
            // one view per position.
            e.printStackTrace();
        }

        parent.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the exact view that instantiateItem returned.
        return view == (View) object;
    }

    public void update(JSONArray imgArray) {
        // getCount reads the new array the next time the pager asks for it.
        this.imgArray = imgArray;
        notifyDataSetChanged();
    }
}
