/*
 * Binds the activity's three annotated view fields to views found by id under the given root view,
 * and clears them again on unbind.
 */
package com.lorriro.instituteProfile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.myclasscampus.lorriro.R;

public class MyGalleryOpenViewActivity_ViewBinding implements Unbinder {
    private MyGalleryOpenViewActivity target;

    public MyGalleryOpenViewActivity_ViewBinding(MyGalleryOpenViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyGalleryOpenViewActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
