/*
 * Connects CustomViewHolder's fields to the views inside one row, and later lets go of them. The
 * constructor looks up each field's view by id in source. unbind clears every field so the holder
 * no longer refers to the row's views. A second unbind call throws, because the first one clears
 * the target.
 */
package com.lorriro.userSummery.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomUserDetailsSubjectTeacherAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, null afterwards.
     */
    private CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder target;

    public CustomUserDetailsSubjectTeacherAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
        target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
        target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
        target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
        target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
        target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
        // The field llCallFunction maps to the id ll_CallFunction; the names differ only here.
        target.llCallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the null check above.
        this.target = null;

        target.txtSearchItem = null;
        target.imgProPic = null;
        target.txtGrNumber = null;
        target.txtMobileNumber = null;
        target.txtRoleName = null;
        target.txtUniqueNumber = null;
        target.txtMobileNo = null;
        target.llClassContainer = null;
        target.hsvClass = null;
        target.imgCall = null;
        target.llCallFunction = null;
    }
}
