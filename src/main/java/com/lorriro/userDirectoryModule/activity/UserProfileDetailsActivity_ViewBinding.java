/*
 * Connects the activity's recyclerViewDetails field to the view with that id inside the given
 * source view, failing if it is missing, and clears the field again on unbind.
 */
package com.lorriro.userDirectoryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class UserProfileDetailsActivity_ViewBinding implements Unbinder {
  private UserProfileDetailsActivity target;

  public UserProfileDetailsActivity_ViewBinding(UserProfileDetailsActivity target, View source) {
    this.target = target;

    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserProfileDetailsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDetails = null;
  }
}
