/*
 * Puts the ShowRoutes screen's views into its fields and releases them again. The constructor
 * finds each view by id under the given root and assigns it to the matching field on the target.
 * unbind nulls those same fields. The constructor has to run before ShowRoutes reads any of these
 * fields, and unbind can run only once.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ShowRoutes_ViewBinding implements Unbinder {
  private ShowRoutes target;

  /**
   * Every lookup is required: if an id is missing under source, or the view has a different class,
   * the lookup fails and names the quoted field in its message.
   */
  public ShowRoutes_ViewBinding(ShowRoutes target, View source) {
    this.target = target;

    target.rvShowRoute = Utils.findRequiredViewAsType(source, R.id.rvShowRoute, "field 'rvShowRoute'", RecyclerView.class);
    target.rvNotAvailable1 = Utils.findRequiredViewAsType(source, R.id.rvNotAvailable1, "field 'rvNotAvailable1'", RelativeLayout.class);
    target.bottomSheetStudent = Utils.findRequiredViewAsType(source, R.id.bottomSheetStudent, "field 'bottomSheetStudent'", CardView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
    target.txtDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.txtDataNotAvailable, "field 'txtDataNotAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowRoutes target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowRoute = null;
    target.rvNotAvailable1 = null;
    target.bottomSheetStudent = null;
    target.rvStudent = null;
    target.icCloseBottomsheet = null;
    target.txtDataNotAvailable = null;
  }
}
