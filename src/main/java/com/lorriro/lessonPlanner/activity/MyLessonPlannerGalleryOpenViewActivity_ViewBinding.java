/*
 * Connects the gallery activity's three view fields to views in its layout, and disconnects them
 * again. The constructor finds each view by id under the given root and casts it; unbind nulls the
 * fields, and a second unbind throws.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.myclasscampus.lorriro.R;

public class MyLessonPlannerGalleryOpenViewActivity_ViewBinding implements Unbinder {
    private MyLessonPlannerGalleryOpenViewActivity target;

    public MyLessonPlannerGalleryOpenViewActivity_ViewBinding(MyLessonPlannerGalleryOpenViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in the message.
        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyLessonPlannerGalleryOpenViewActivity target = this.target;
        // The target is cleared before the fields, so any later unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
