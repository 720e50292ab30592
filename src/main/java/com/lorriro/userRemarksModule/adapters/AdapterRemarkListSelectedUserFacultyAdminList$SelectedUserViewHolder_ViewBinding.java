/*
 * Connects the five view fields of a selected-user chip holder to the chip layout's views by id,
 * and clears them again. Each lookup throws if its id is missing or the view has another type.
 * unbind() throws on a second call because the first call nulls target.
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

public class AdapterRemarkListSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target;

  public AdapterRemarkListSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding(
      AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target = this.target;
    // Because target is nulled right after this check, any later unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the chip holder held.
    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.content = null;
    target.container = null;
  }
}
