/*
 * Attaches the field-name and field-value text views of a detail row holder by id, and clears both
 * in unbind. A missing id makes the lookup throw while the holder is built. A second unbind
 * throws.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class UserOtherDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserOtherDetailsAdapter.ViewHolder target;

  public UserOtherDetailsAdapter$ViewHolder_ViewBinding(UserOtherDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  public void unbind() {
    UserOtherDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the null check above.
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}
