/*
 * Binds the four views of one search-result row to the matching fields of its holder by id, and
 * clears them on unbind. Utils.findRequiredViewAsType throws when an id is missing or the view has
 * a different type.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSearchAddRemarksUserslist$SearchItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchAddRemarksUserslist.SearchItemViewHolder target;

  public AdapterSearchAddRemarksUserslist$SearchItemViewHolder_ViewBinding(
      AdapterSearchAddRemarksUserslist.SearchItemViewHolder target, View source) {
    this.target = target;

    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchAddRemarksUserslist.SearchItemViewHolder target = this.target;
    // After the first unbind target is null, so any further call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
  }
}
