/*
 * Binds the nine views of a class-teacher list row to the matching fields of
 * CustomUserDetailsClassTeacherAdapter.CustomViewHolder, and clears them again. The constructor
 * looks up each view by resource id in the row's root view and casts it to the field's type.
 * unbind sets the same nine fields back to null. unbind can run only once: it drops its own
 * reference to the holder, so a second call throws.
 */
package com.lorriro.userSummery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomUserDetailsClassTeacherAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It is set to null by unbind, which marks the binding
     * as already cleared.
     */
    private CustomUserDetailsClassTeacherAdapter.CustomViewHolder target;

    public CustomUserDetailsClassTeacherAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsClassTeacherAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the inflated layout or the view is of
        // another type. The quoted text names the field in that error. Every row must therefore
        // come from a layout that has all nine ids.
        target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
        target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
        target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
        target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
        target.llCallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomUserDetailsClassTeacherAdapter.CustomViewHolder target = this.target;
        // Guards against double unbinding. The holder is read into a local before the field is
        // cleared, so the fields below can still be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSearchItem = null;
        target.imgProPic = null;
        target.txtGrNumber = null;
        target.txtMobileNumber = null;
        target.txtRoleName = null;
        target.txtUniqueNumber = null;
        target.txtMobileNo = null;
        target.imgCall = null;
        target.llCallFunction = null;
    }
}
