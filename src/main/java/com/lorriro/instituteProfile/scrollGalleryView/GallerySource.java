package com.lorriro.instituteProfile.scrollGalleryView;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** Where a gallery page's picture comes from: a loader per item, or a bitmap given as it is. */
public final class GallerySource {

    private GallerySource() {
    }

    /** Loads one item's picture into the page and into its thumbnail. */
    public interface ImageLoader {

        /** Told when the picture is in place. */
        interface ImageSourceCallback {
            void onSuccess();
        }

        void loadThumbnail(Context context, ImageView imageView, ImageSourceCallback callback);

        void loadImage(Context context, ImageView imageView, ProgressBar progressBar, ImageSourceCallback callback);
    }

    /** A picture already in memory, e.g. a file type's icon. */
    public static class BitmapContent implements ImageLoader {
        private final Bitmap bitmap;

        public BitmapContent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void loadThumbnail(Context context, ImageView imageView, ImageSourceCallback callback) {
            imageView.setImageBitmap(bitmap);
            callback.onSuccess();
        }

        @Override
        public void loadImage(Context context, ImageView imageView, ProgressBar progressBar, ImageSourceCallback callback) {
            imageView.setImageBitmap(bitmap);
            callback.onSuccess();
        }
    }
}
