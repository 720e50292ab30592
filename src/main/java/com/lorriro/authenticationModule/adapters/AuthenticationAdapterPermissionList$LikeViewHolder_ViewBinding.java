/*
 * Looks up six child views of a row by id and stores each in the matching field of a
 * LikeViewHolder, then clears them again in unbind. The constructor does every lookup at once and
 * keeps the holder as its target. unbind can run only once: it nulls the target first, so a second
 * call finds null and throws IllegalStateException.
 */
package com.lorriro.authenticationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationAdapterPermissionList$LikeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private AuthenticationAdapterPermissionList.LikeViewHolder target;

  public AuthenticationAdapterPermissionList$LikeViewHolder_ViewBinding(
      AuthenticationAdapterPermissionList.LikeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted text names the field in that error message.
    target.imgImageBackground = Utils.findRequiredViewAsType(source, R.id.imgImageBackground, "field 'imgImageBackground'", CircleImageView.class);
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    target.lytChecked = Utils.findRequiredViewAsType(source, R.id.lyt_checked, "field 'lytChecked'", RelativeLayout.class);
    target.txtPermissionName = Utils.findRequiredViewAsType(source, R.id.txtPermissionName, "field 'txtPermissionName'", TextView.class);
    target.txtPermissionDescription = Utils.findRequiredViewAsType(source, R.id.txtPermissionDescription, "field 'txtPermissionDescription'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the instance field is set to
    // null.
    AuthenticationAdapterPermissionList.LikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable.
    target.imgImageBackground = null;
    target.imgImage = null;
    target.lytChecked = null;
    target.txtPermissionName = null;
    target.txtPermissionDescription = null;
    target.lytParent = null;
  }
}
