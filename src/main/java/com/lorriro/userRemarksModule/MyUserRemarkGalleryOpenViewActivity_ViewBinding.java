/*
 * Connects the activity's three view fields to views in a layout and clears them again. The
 * constructor fails fast through findRequiredViewAsType if a view is missing or has the wrong
 * type; unbind nulls the fields.
 */
package com.lorriro.userRemarksModule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.myclasscampus.lorriro.R;

public class MyUserRemarkGalleryOpenViewActivity_ViewBinding implements Unbinder {
    private MyUserRemarkGalleryOpenViewActivity target;

    public MyUserRemarkGalleryOpenViewActivity_ViewBinding(MyUserRemarkGalleryOpenViewActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the view is absent or of another
        // class.
        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyUserRemarkGalleryOpenViewActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
