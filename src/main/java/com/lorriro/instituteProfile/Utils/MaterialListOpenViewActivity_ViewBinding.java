/*
 * Assigns MaterialListOpenViewActivity's three view fields from views found by id under a given
 * root view, and sets them back to null on unbind.
 */
package com.lorriro.instituteProfile.Utils;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.myclasscampus.lorriro.R;

public class MaterialListOpenViewActivity_ViewBinding implements Unbinder {
  private MaterialListOpenViewActivity target;

  public MaterialListOpenViewActivity_ViewBinding(MaterialListOpenViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or its view has another
    // type, so the layout must contain all three.
    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaterialListOpenViewActivity target = this.target;
    // Unbinding is allowed only once; after the first call target is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollGalleryView = null;
    target.btnClose = null;
    target.imgActionPlayDownload = null;
  }
}
