/*
 * Binds the live tracking screen's single switch field by resource id, and clears it on unbind.
 * The lookup is required, so the constructor throws if the layout lacks the switch. unbind throws
 * if it is called a second time.
 */
package com.lorriro.transportation;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class LiveTrackingActivity_ViewBinding implements Unbinder {
  private LiveTrackingActivity target;

  public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target, View source) {
    this.target = target;

    target.switchButtonShowWayPoints = Utils.findRequiredViewAsType(source, R.id.switchButtonShowWayPoints, "field 'switchButtonShowWayPoints'", Switch.class);
  }

  @Override
  public void unbind() {
    LiveTrackingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.switchButtonShowWayPoints = null;
  }
}
