/*
 * Connects the activity's three view fields to views in the inflated layout by id, failing at bind
 * time if any is missing or of the wrong type. unbind clears them and can run only once.
 */
package com.lorriro.materialStoreModule.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.myclasscampus.lorriro.R;

public class MaterialFileListOpenViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private MaterialFileListOpenViewActivity target;

  public MaterialFileListOpenViewActivity_ViewBinding(
      MaterialFileListOpenViewActivity target,
      View source) {
    this.target = target;

    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaterialFileListOpenViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so later calls see the cleared state.
    this.target = null;

    target.scrollGalleryView = null;
    target.btnClose = null;
    target.imgActionPlayDownload = null;
  }
}
