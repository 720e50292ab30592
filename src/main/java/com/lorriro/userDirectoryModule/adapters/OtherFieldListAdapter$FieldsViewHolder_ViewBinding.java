/*
 * Connects the two text views of an OtherFieldListAdapter row holder to the views with matching
 * ids under the row view, and clears them on unbind. The constructor fills the fields at once.
 * Unbind may run only once because it drops the stored target.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class OtherFieldListAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
  private OtherFieldListAdapter.FieldsViewHolder target;

  @UiThread
  public OtherFieldListAdapter$FieldsViewHolder_ViewBinding(OtherFieldListAdapter.FieldsViewHolder target, View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFieldListAdapter.FieldsViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}
