/*
 * Binds the view fields of a CustomMessageInfoUsersAdapter row holder from its layout and clears
 * them again. The constructor looks up each view by id in the source view, casts it and assigns it
 * to the holder. unbind nulls the same fields.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMessageInfoUsersAdapter$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
  private CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target;

  public CustomMessageInfoUsersAdapter$InboxTopicUserViewHolder_ViewBinding(CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is missing or has
    // the wrong type.
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtDeliveryAtData = Utils.findRequiredViewAsType(source, R.id.txtDeliveryAtData, "field 'txtDeliveryAtData'", TextView.class);
    target.txtSeenAtData = Utils.findRequiredViewAsType(source, R.id.txtSeenAtData, "field 'txtSeenAtData'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target = this.target;
    // Clearing twice throws instead of quietly doing nothing, because target is set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtDeliveryAtData = null;
    target.txtSeenAtData = null;
  }
}
