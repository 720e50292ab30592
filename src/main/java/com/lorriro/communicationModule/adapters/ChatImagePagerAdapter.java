/*
 * Pages through chat images from a list of URLs, building one page per URL as the pager asks for
 * it. Each page starts a spinning progress drawable that serves as the image placeholder, and
 * stores it in the page view's tag. Glide then loads the image into a plain ImageView. When the
 * load finishes, the same drawable is handed to the zoomable view. Removing a page stops its
 * spinner through that tag. No pager state is saved or restored.
 */
package com.lorriro.communicationModule.adapters;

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

/**
 * Shows one chat image per page from a list of URLs, each page zoomable through a ZoomImageView.
 */
public class ChatImagePagerAdapter extends PagerAdapter {
    /**
     * Page count and page order both follow this list, so position n always loads
     * imageUrls.get(n).
     */
    private ArrayList<String> imageUrls;
    private Context context;
    private LayoutInflater inflater;

    public ChatImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag was set to the page's spinner in instantiateItem; stopping it here ends its
        // animation once the page leaves the pager.
        Object progress = ((View) object).getTag();
        if (progress instanceof CircularProgressDrawable) {
            ((CircularProgressDrawable) progress).stop();
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.single_chat_image_viewpager_item, container, false);
        final ZoomImageView touchImageView = (ZoomImageView) view.findViewById(R.id.imgContentChat);
        final ImageView loadImageView = (ImageView) view.findViewById(R.id.loadimgContentChat);
        // One spinner per page: 5 px stroke and 30 px radius, started at once because it is shown
        // as the Glide placeholder while the load runs.
        final CircularProgressDrawable circularProgres = new CircularProgressDrawable(context);
        circularProgres.setStrokeWidth(5f);
        circularProgres.setCenterRadius(30F);
        circularProgres.start();
        view.setTag(circularProgres);

        RequestManager requestManager = Glide.with(context);
        // The spinner is the placeholder, so it shows in loadImageView until Glide replaces it
        // with the result.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrls.get(position))
                .apply(new RequestOptions().placeholder(circularProgres));
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                circularProgres.stop();
                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                circularProgres.stop();
                // The loaded drawable goes to both views; resetZoom keeps a new image from
                // starting at the zoom left over on a reused view.
                loadImageView.setImageDrawable(resource);
                touchImageView.setImageDrawable(resource);
                touchImageView.resetZoom();

                // Returning false lets Glide also set the resource on loadImageView as usual.
                return false;
            }
        });

        requestBuilder.into(loadImageView);

        // The view itself is returned as the page key, which isViewFromObject relies on.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as its key object, so a page matches only when
        // the two are the same view.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no state for this adapter; restoreState is empty to
        // match.
        return null;
    }
}
