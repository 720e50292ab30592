/*
 * Binds the six child views of one selected-user row into the fields of a SelectedUserViewHolder,
 * finding each by id under the given source view, and releases them in unbind, which can run only
 * once after construction.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAddRemarkSelectedUserList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target;

  public AdapterAddRemarkSelectedUserList$SelectedUserViewHolder_ViewBinding(
      AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field name in the message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.btnDeleteSelectedUser = Utils.findRequiredViewAsType(source, R.id.btnDeleteSelectedUser, "field 'btnDeleteSelectedUser'", ImageButton.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target = this.target;
    // Null here means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every view the constructor bound.
    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.btnDeleteSelectedUser = null;
    target.content = null;
    target.container = null;
  }
}
