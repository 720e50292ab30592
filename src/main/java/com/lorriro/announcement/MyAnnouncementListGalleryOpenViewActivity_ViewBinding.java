/*
 * Assigns the activity's three annotated view fields from views found by id in the given source
 * view, and clears them again on unbind. The constructor throws if any id is missing or has the
 * wrong type, naming the field in the message.
 */
package com.lorriro.announcement;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.myclasscampus.lorriro.R;

public class MyAnnouncementListGalleryOpenViewActivity_ViewBinding implements Unbinder {
  private MyAnnouncementListGalleryOpenViewActivity target;

  public MyAnnouncementListGalleryOpenViewActivity_ViewBinding(
      MyAnnouncementListGalleryOpenViewActivity target, View source) {
    this.target = target;

    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAnnouncementListGalleryOpenViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running twice.
    this.target = null;

    target.scrollGalleryView = null;
    target.btnClose = null;
    target.imgActionPlayDownload = null;
  }
}
