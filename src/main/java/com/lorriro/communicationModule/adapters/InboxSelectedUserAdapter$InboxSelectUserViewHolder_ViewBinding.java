/*
 * Binds the view fields of an InboxSelectedUserAdapter row holder from its layout and clears them
 * again. The constructor finds the name text, the user image and the remove icon by id in the
 * source view and assigns them to the holder. unbind sets the same fields back to null.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InboxSelectedUserAdapter$InboxSelectUserViewHolder_ViewBinding implements Unbinder {
  private InboxSelectedUserAdapter.InboxSelectUserViewHolder target;

  public InboxSelectedUserAdapter$InboxSelectUserViewHolder_ViewBinding(InboxSelectedUserAdapter.InboxSelectUserViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with its field description if the view is missing or is not the expected
    // type.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    InboxSelectedUserAdapter.InboxSelectUserViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUserName = null;
    target.imgUserImage = null;
    target.ivRemove = null;
  }
}
