/*
 * ButterKnife-style binding for the coordinator activity: the constructor finds its list and
 * not-available layout inside the given root view and stores them in the activity's fields; unbind
 * sets them to null and drops the activity reference.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class TransportationCoordinatorActivity_ViewBinding implements Unbinder {
  private TransportationCoordinatorActivity target;

  public TransportationCoordinatorActivity_ViewBinding(TransportationCoordinatorActivity target,
      View source) {
    this.target = target;

    target.rvCoordinator = Utils.findRequiredViewAsType(source, R.id.rvCoordinator, "field 'rvCoordinator'", RecyclerView.class);
    target.rvNotAvailable1 = Utils.findRequiredViewAsType(source, R.id.rvNotAvailable1, "field 'rvNotAvailable1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransportationCoordinatorActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoordinator = null;
    target.rvNotAvailable1 = null;
  }
}
