/*
 * Binds the four view fields of a student/parent search-result item holder by resource id, with
 * type checks, and unbind nulls them. The target reference is dropped first, so a repeated unbind
 * throws IllegalStateException.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterInboxSearchStudentParentUserItem$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the cleared state that unbind checks
   * first.
   */
  private AdapterInboxSearchStudentParentUserItem.ItemViewHolder target;

  public AdapterInboxSearchStudentParentUserItem$ItemViewHolder_ViewBinding(
      AdapterInboxSearchStudentParentUserItem.ItemViewHolder target, View source) {
    this.target = target;

    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassRoleName = Utils.findRequiredViewAsType(source, R.id.txtClassRoleName, "field 'txtClassRoleName'", TextView.class);
    // llMainContainer is bound, although the adapter's bind code does not use it.
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInboxSearchStudentParentUserItem.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserImage = null;
    target.txtUserName = null;
    target.txtClassRoleName = null;
    target.llMainContainer = null;
  }
}
