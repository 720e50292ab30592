/*
 * Fills the activity's pagerContainer and btnClose from an inflated view tree, and clears them
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.lorriro.instituteProfile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class GalleryWithCarouselViewActivity_ViewBinding implements Unbinder {
  private GalleryWithCarouselViewActivity target;

  public GalleryWithCarouselViewActivity_ViewBinding(GalleryWithCarouselViewActivity target,
                                                     View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, ButterKnife fails with a message that
    // names the field.
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pagerContainer, "field 'pagerContainer'",
        PagerContainer.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryWithCarouselViewActivity target = this.target;
    // target is set to null on the first unbind, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.btnClose = null;
  }
}
