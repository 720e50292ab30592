/*
 * Binds CallLogsActivity's recyclerView from the given root view when constructed, and nulls it
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CallLogsActivity_ViewBinding implements Unbinder {
  private CallLogsActivity target;

  public CallLogsActivity_ViewBinding(CallLogsActivity target, View source) {
    this.target = target;

    // Fails when the layout has no view with this id or the view is not a RecyclerView, so the
    // layout and the field type must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallLogsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
