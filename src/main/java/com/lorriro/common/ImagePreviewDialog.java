/*
 * Builds a fullscreen dialog on a black background with a single ImageView that Picasso fills from
 * the URL in the background. The view fills the whole window, so a tap anywhere dismisses the
 * dialog.
 */
package com.lorriro.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the image at a URL over the whole screen; a tap on it closes the preview.
 */
public class ImagePreviewDialog extends Dialog {

    public ImagePreviewDialog(Activity activity, String imageUrl) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // This must run before setContentView, because the platform rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // getWindow can return null, so it is checked before the black background is set.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Picasso.with(activity).load(imageUrl).into(imageView);
    }
}
