/*
 * Binds the preview image, the type icon and the delete button of one attachment row to its view
 * holder. It nulls them on unbind, which throws if called a second time.
 */
package com.lorriro.lessonPlanner.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AttachmentLessonPlannerAdapter$InfrastructureViewHolder_ViewBinding implements Unbinder {
    private AttachmentLessonPlannerAdapter.InfrastructureViewHolder target;

    public AttachmentLessonPlannerAdapter$InfrastructureViewHolder_ViewBinding(AttachmentLessonPlannerAdapter.InfrastructureViewHolder target, View source) {
        this.target = target;

        target.img_InstituteInfra = Utils.findRequiredViewAsType(source, R.id.img_InstituteInfra, "field 'img_InstituteInfra'", ImageView.class);
        target.img_AttachementIconType = Utils.findRequiredViewAsType(source, R.id.img_AttachementIconType, "field 'img_AttachementIconType'", ImageView.class);
        // The field imgDelete is filled from the id img_delete, so renaming either side means
        // keeping this pairing in step.
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttachmentLessonPlannerAdapter.InfrastructureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_InstituteInfra = null;
        target.img_AttachementIconType = null;
        target.imgDelete = null;
    }
}
