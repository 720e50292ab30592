/*
 * Looks up txtBankName in a collection-center row when constructed and nulls it on unbind, so the
 * holder stops referencing the view.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCollectionCenterDetailsAdapter$ViewHolder target;

  public AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding(
      AddCollectionCenterDetailsAdapter$ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, throws IllegalStateException carrying the
    // field description.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCollectionCenterDetailsAdapter$ViewHolder target = this.target;
    // unbind works once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBankName = null;
  }
}
