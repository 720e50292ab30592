/*
 * ButterKnife-style binding for the message history activity: the constructor looks up its list
 * and not-available layout under the given root and assigns them to the activity; unbind clears
 * both and the activity reference, and throws if they are already cleared.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class TransportationMessageHistoryActivity_ViewBinding implements Unbinder {
  private TransportationMessageHistoryActivity target;

  public TransportationMessageHistoryActivity_ViewBinding(
      TransportationMessageHistoryActivity target, View source) {
    this.target = target;

    // The view with id rvMessageHistory is stored in the field rvSMSList, so the id and the field
    // name differ.
    target.rvSMSList = Utils.findRequiredViewAsType(source, R.id.rvMessageHistory, "field 'rvSMSList'", RecyclerView.class);
    target.lytNotAvailable1 = Utils.findRequiredViewAsType(source, R.id.lytNotAvailable1, "field 'lytNotAvailable1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransportationMessageHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSMSList = null;
    target.lytNotAvailable1 = null;
  }
}
