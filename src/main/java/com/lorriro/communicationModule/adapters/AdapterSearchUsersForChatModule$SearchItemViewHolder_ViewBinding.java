/*
 * Binds the views of one row in the chat user search list to a SearchItemViewHolder's fields, and
 * later releases them. The constructor resolves each id within the row's root view. unbind nulls
 * every field once and throws if it is called again.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSearchUsersForChatModule$SearchItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchUsersForChatModule.SearchItemViewHolder target;

  public AdapterSearchUsersForChatModule$SearchItemViewHolder_ViewBinding(
      AdapterSearchUsersForChatModule.SearchItemViewHolder target, View source) {
    this.target = target;

    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
    // Looked up as a plain View, so no type check applies to selectorView.
    target.selectorView = Utils.findRequiredView(source, R.id.selectorView, "field 'selectorView'");
    target.llRoleClass = Utils.findRequiredViewAsType(source, R.id.llRoleClass, "field 'llRoleClass'", LinearLayout.class);
    // Each id here must exist in the row layout with a matching type, or the lookup fails and the
    // holder cannot be built.
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchUsersForChatModule.SearchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail fast instead of clearing the fields
    // twice.
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
    target.selectorView = null;
    target.llRoleClass = null;
    target.txtMobileNo = null;
  }
}
