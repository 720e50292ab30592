/*
 * Binds the role title and the nested role-list RecyclerView of a role holder by resource id, with
 * type checks, and unbind nulls both. The target is cleared first, so unbinding twice throws
 * IllegalStateException.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterInboxStudentParentSearch$UserRoleViewHolder_ViewBinding implements Unbinder {
  private AdapterInboxStudentParentSearch.UserRoleViewHolder target;

  public AdapterInboxStudentParentSearch$UserRoleViewHolder_ViewBinding(
      AdapterInboxStudentParentSearch.UserRoleViewHolder target, View source) {
    this.target = target;

    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    // The nested RecyclerView gets its adapter later, when the outer adapter binds the row.
    target.rvRoleList = Utils.findRequiredViewAsType(source, R.id.rvRoleList, "field 'rvRoleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterInboxStudentParentSearch.UserRoleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRoleName = null;
    target.rvRoleList = null;
  }
}
