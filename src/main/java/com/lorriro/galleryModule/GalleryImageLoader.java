package com.lorriro.galleryModule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorriro.instituteProfile.scrollGalleryView.GallerySource.ImageLoader;

/** Loads a gallery picture from its URL or file path into the page and its thumbnail. */
public class GalleryImageLoader implements ImageLoader {
    private final String path;

    public GalleryImageLoader(String path) {
        this.path = path;
    }

    @Override
    public void loadThumbnail(Context context, ImageView imageView, ImageSourceCallback callback) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, final ProgressBar progressBar, final ImageSourceCallback callback) {
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess();
                return false;
            }
        }).into(imageView);
    }
}
