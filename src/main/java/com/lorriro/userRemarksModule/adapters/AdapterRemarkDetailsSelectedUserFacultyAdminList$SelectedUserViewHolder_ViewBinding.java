/*
 * Binds the picture, name text, class text and the two layout containers of a user row into a
 * SelectedUserViewHolder, finding each by id under the source view; unbind clears the same five
 * fields, once.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterRemarkDetailsSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder target;

  public AdapterRemarkDetailsSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding(
      AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id or a wrong view type throws with the quoted field
    // name in the message, and earlier fields stay set.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder target = this.target;
    // A repeat call lands here with null and throws, because the line below clears the stored
    // holder on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.content = null;
    target.container = null;
  }
}
