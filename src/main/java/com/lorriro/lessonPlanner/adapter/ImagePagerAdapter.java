/*
 * Displays a swipeable set of images loaded from URL strings with Glide, one page per URL. Each
 * page has a zoomable image view and a second image view that Glide loads into. instantiateItem
 * inflates a page and starts a Glide request into the loading view, with a spinning progress
 * placeholder; on success it copies the drawable into the zoomable view and resets its zoom.
 * instantiateItem returns the page view itself as the key, which lets isViewFromObject match pages
 * and lets destroyItem remove them. The adapter saves no pager state and restores none.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> imageUrls;
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.single_chat_image_viewpager_item, container, false);
        final ZoomImageView imageView = (ZoomImageView) imageLayout.findViewById(R.id.imgContentChat);
        final ImageView loadingImage = (ImageView) imageLayout.findViewById(R.id.loadimgContentChat);

        // A new progress drawable is made for each page, with stroke width 5 and centre radius 30,
        // and started so it animates while Glide shows it as the placeholder.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        RequestManager requestManager = Glide.with(context);
        // This changes the default options of the RequestManager from Glide.with(context), so the
        // placeholder applies to requests made through it, including the load on the next line.
        requestManager
                .applyDefaultRequestOptions(new RequestOptions().placeholder(circularProgressDrawable));
        RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrls.get(position));
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingImage.setImageDrawable(resource);
                imageView.setImageDrawable(resource);
                imageView.resetZoom();
                return false;
            }
        });

        // The loading view is the request target, so the placeholder spinner appears there until
        // the load finishes.
        requestBuilder.into(loadingImage);

        container.addView(imageLayout, 0);
        // The returned view is the key that the pager later passes to isViewFromObject and
        // destroyItem.
        return imageLayout;

    }
    public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, so equality with the object returned by instantiateItem
        // identifies the page.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
    @Override
    public Parcelable saveState() {
        // With null here and an empty restoreState, the adapter adds nothing to the pager's saved
        // state.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
