/*
 * Loads an image into an ImageView, picking a library by the string it holds: any string
 * containing "http" goes to Glide as a remote address, and anything else is opened as a local File
 * through Picasso. The gallery calls loadThumbnail for the strip of small previews and loadImage
 * for the full view. Each call gets an ImageSourceCallback, which is told only about loads that
 * succeed. LoadCallback adapts Picasso's callback to that interface, so both paths report success
 * the same way.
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
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class LocalOrRemoteImageItem implements ImageLoader {
    /**
     * Remote address or local path, set only in the constructor; both load methods test it to
     * choose Glide or Picasso.
     */
    private String url;
    private Integer width;
    private Integer height;

    public LocalOrRemoteImageItem(String url) {

        this.url = url;
    }

    @Override
    public void loadThumbnail(final Context context, ImageView imageView, ImageSourceCallback callback) {

        // The match is on a substring anywhere in the string, not a prefix. Any string containing
        // "https" also contains "http", and a local path with "http" anywhere in it also takes the
        // Glide branch.
        if (url.contains("https") || url.contains("http")) {
            RequestBuilder<Drawable> glide = Glide.with(context).load(url);
            glide.
                    thumbnail(0.5f);
            glide.
                    listener( new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // Returning false lets Glide carry on with its usual failure handling;
                            // the gallery callback is not told of the failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            callback.onSuccess();
                            // Returning false lets Glide still put the drawable into the target
                            // view after the callback has run.
                            return false;
                        }
                    });
            glide.into(imageView);

        } else {

            // local file, loaded with a 100x100 default size
            com.squareup.picasso.Callback callbackl = new LoadCallback(callback);
            RequestCreator creator = Picasso.with(context).load(new File(url));
            // When width or height is null, 100 is used for that side. centerInside then fits the
            // whole image inside the resize box without cropping.
            creator.resize(width == null ? 100 : width, height == null ? 100 : height);
            creator.placeholder(R.drawable.placeholder_image);
            creator.centerInside();
            creator.into(imageView, callbackl);
        }

    }

    @Override
    public void loadImage(final Context context, final ImageView imageView, final ProgressBar progressBar, ImageSourceCallback callback) {
        if (url.contains("https") || url.contains("http")) {


            RequestBuilder<Drawable> glide = Glide.with(context).load( url);
            glide.
                    listener( new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // The spinner is hidden on failure as well as on success, so it never
                            // stays up after a failed remote load; only success reaches the
                            // callback.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            progressBar.setVisibility(View.GONE);
                            callback.onSuccess();
                            return false;
                        }
                    });
            glide.into(imageView);

        } else {
            // For local files the spinner is hidden before Picasso starts, not when the load
            // finishes.
            progressBar.setVisibility(View.GONE);
            com.squareup.picasso.Callback callbackl = new LoadCallback(callback);
            RequestCreator creator = Picasso.with(context).load(new File(url));
            creator.placeholder(R.drawable.placeholder_image);
            creator.into(imageView, callbackl);
        }

    }

    /**
     * Forwards Picasso's success to the gallery's ImageSourceCallback and drops errors, so the
     * gallery hears only about loads that worked.
     */
    private static class LoadCallback implements com.squareup.picasso.Callback {
        private final ImageSourceCallback callback;

        public LoadCallback(ImageSourceCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            callback.onSuccess();
        }

        @Override
        public void onError() {
            // Do nothing.
        }
    }
}
