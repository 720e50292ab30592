package com.lorriro.galleryModule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Binds the views of GalleryOpenAndDownloadViewActivity that its @BindView fields name (what ButterKnife's processor makes).
 */
public class GalleryOpenAndDownloadViewActivity_ViewBinding implements Unbinder {
  private GalleryOpenAndDownloadViewActivity target;

  public GalleryOpenAndDownloadViewActivity_ViewBinding(GalleryOpenAndDownloadViewActivity target, View source) {
    this.target = target;

    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scrollGalleryView, "field 'scrollGalleryView'", com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", android.widget.ImageView.class);
    target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", android.widget.ImageView.class);
    target.vBackground = Utils.findRequiredViewAsType(source, R.id.vBackground, "field 'vBackground'", android.view.View.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryOpenAndDownloadViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollGalleryView = null;
    target.imgActionPlayDownload = null;
    target.imgActionPlay = null;
    target.vBackground = null;
    target.btnClose = null;
  }
}
