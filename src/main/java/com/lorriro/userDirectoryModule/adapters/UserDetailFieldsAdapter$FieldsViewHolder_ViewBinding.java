/*
 * Connects the name and value text views of a UserDetailFieldsAdapter row holder to the views with
 * those ids under the row view. Unbind then clears the stored target and both fields.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class UserDetailFieldsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
  private UserDetailFieldsAdapter.FieldsViewHolder target;

  @UiThread
  public UserDetailFieldsAdapter$FieldsViewHolder_ViewBinding(UserDetailFieldsAdapter.FieldsViewHolder target,
      View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailFieldsAdapter.FieldsViewHolder target = this.target;
    // Because this.target is cleared first, a repeated unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}
