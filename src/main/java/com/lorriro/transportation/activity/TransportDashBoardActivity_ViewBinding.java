/*
 * Butter Knife view binding for the dashboard. ButterKnife.bind(this) in the activity builds this
 * object; its constructor fills fifteen of the activity's view fields from the inflated layout,
 * and unbind sets them back to null. The fields are written directly, so the activity's field
 * names and types must match the assignments here.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

public class TransportDashBoardActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null once unbind has run.
   */
  private TransportDashBoardActivity target;

  public TransportDashBoardActivity_ViewBinding(TransportDashBoardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type; the
    // quoted field name goes into that error message.
    target.cvRouteInfo = Utils.findRequiredViewAsType(source, R.id.cvRouteInfo, "field 'cvRouteInfo'", CardView.class);
    target.cvSendBulkSMS = Utils.findRequiredViewAsType(source, R.id.cvSendBulkSMS, "field 'cvSendBulkSMS'", CardView.class);
    target.cvTransportDetails = Utils.findRequiredViewAsType(source, R.id.cvTransportDetails, "field 'cvTransportDetails'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.cvDriversDetails = Utils.findRequiredViewAsType(source, R.id.cvDriversDetails, "field 'cvDriversDetails'", CardView.class);
    target.cardViewGoogleMap = Utils.findRequiredViewAsType(source, R.id.cardViewGoogleMap, "field 'cardViewGoogleMap'", CardView.class);
    target.txtTotalVehicle = Utils.findRequiredViewAsType(source, R.id.txtTotalVehicle, "field 'txtTotalVehicle'", TextView.class);
    target.txtTotalRoute = Utils.findRequiredViewAsType(source, R.id.txtTotalRoute, "field 'txtTotalRoute'", TextView.class);
    target.txtTotalDriver = Utils.findRequiredViewAsType(source, R.id.txtTotalDriver, "field 'txtTotalDriver'", TextView.class);
    target.txtTotalPoint = Utils.findRequiredViewAsType(source, R.id.txtTotalPoint, "field 'txtTotalPoint'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.colToolbar = Utils.findRequiredViewAsType(source, R.id.colToolbar, "field 'colToolbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransportDashBoardActivity target = this.target;
    // A second unbind fails here, because the reference is cleared before any field is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so it no longer holds the
    // view hierarchy through them.
    target.cvRouteInfo = null;
    target.cvSendBulkSMS = null;
    target.cvTransportDetails = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.cvDriversDetails = null;
    target.cardViewGoogleMap = null;
    target.txtTotalVehicle = null;
    target.txtTotalRoute = null;
    target.txtTotalDriver = null;
    target.txtTotalPoint = null;
    target.nestedScrollView = null;
    target.ivBack = null;
    target.colToolbar = null;
  }
}
