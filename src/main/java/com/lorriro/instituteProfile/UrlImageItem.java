/*
 * Gallery loader that always hands its address to Glide, whatever it holds, for both the thumbnail
 * and the full image.
 */
package com.lorriro.instituteProfile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource.ImageLoader;

public class UrlImageItem implements ImageLoader {
    /**
     * Passed to Glide as given; set only in the constructor.
     */
    private String url;

    public UrlImageItem(String url) {
        this.url = url;

    }



    @Override
    public void loadThumbnail(Context context, ImageView imageView, ImageSourceCallback callback) {
        // The thumbnail load has no listener, so the callback is never called from this method.
        Glide.with(context).load(url).into(imageView);


    }

    @Override
    public void loadImage(Context context, ImageView imageView, final ProgressBar progressBar, ImageSourceCallback callback) {
        RequestBuilder<Drawable> glide = Glide.with(context).load(url);
        glide.
                listener( new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hidden on failure as well as on success, so the spinner does not stay
                        // visible. Returning false leaves failure handling to Glide.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Only a successful load reaches the callback; returning false lets Glide
                        // still set the drawable on the view.
                        callback.onSuccess();
                        return false;
                    }
                });
        glide.into(imageView);


    }
}
