/*
 * Binds the playback speed controls of the route playback screen, two images and a text, by
 * resource id. It nulls them again in unbind, which throws if it is repeated. Each lookup is
 * required.
 */
package com.lorriro.transportation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class RoutePlayBackActivity_ViewBinding implements Unbinder {
  private RoutePlayBackActivity target;

  public RoutePlayBackActivity_ViewBinding(RoutePlayBackActivity target, View source) {
    this.target = target;

    target.imgPlayBackSpeedDecrease = Utils.findRequiredViewAsType(source, R.id.imgPlayBackSpeedDecrease, "field 'imgPlayBackSpeedDecrease'", ImageView.class);
    target.txtPlayBackSpeed = Utils.findRequiredViewAsType(source, R.id.txtPlayBackSpeed, "field 'txtPlayBackSpeed'", TextView.class);
    // The view is looked up under an id whose name differs from the field name, while the
    // description string used in any error message still names the field.
    target.imgPlayBackSpeedIncrease = Utils.findRequiredViewAsType(source, R.id.imgPlayBackSpeedPlusIncrease, "field 'imgPlayBackSpeedIncrease'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoutePlayBackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgPlayBackSpeedDecrease = null;
    target.txtPlayBackSpeed = null;
    target.imgPlayBackSpeedIncrease = null;
  }
}
