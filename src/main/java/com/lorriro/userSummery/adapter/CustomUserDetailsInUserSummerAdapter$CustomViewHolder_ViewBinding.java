/*
 * Binds the eleven views of a member list row to the matching fields of
 * CustomUserDetailsInUserSummerAdapter.CustomViewHolder, and clears them again. The views are the
 * nine of the class-teacher row plus the two roll-number views. The constructor finds each view by
 * id in the row's root and casts it to the field type. unbind nulls all eleven fields and may be
 * called only once.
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

public class CustomUserDetailsInUserSummerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Target holder; null after unbind, which is how a repeated unbind is detected.
     */
    private CustomUserDetailsInUserSummerAdapter.CustomViewHolder target;

    public CustomUserDetailsInUserSummerAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsInUserSummerAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or has the wrong view type. The row layout must contain all eleven ids,
        // including txtRollNumber and txRollNo.
        target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
        target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
        target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
        target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
        target.llCallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
        target.txtRollNumber = Utils.findRequiredViewAsType(source, R.id.txtRollNumber, "field 'txtRollNumber'", TextView.class);
        target.txRollNo = Utils.findRequiredViewAsType(source, R.id.txRollNo, "field 'txRollNo'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomUserDetailsInUserSummerAdapter.CustomViewHolder target = this.target;
        // A second unbind call finds the target already cleared and throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSearchItem = null;
        target.imgProPic = null;
        target.txtGrNumber = null;
        target.txtMobileNumber = null;
        target.txtMobileNo = null;
        target.txtRoleName = null;
        target.txtUniqueNumber = null;
        target.imgCall = null;
        target.llCallFunction = null;
        target.txtRollNumber = null;
        target.txRollNo = null;
    }
}
