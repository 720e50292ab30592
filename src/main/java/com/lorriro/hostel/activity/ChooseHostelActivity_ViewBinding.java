/*
 * Fills ChooseHostelActivity's five view fields by looking up each id in source.
 * findRequiredViewAsType rejects a view that is missing or of the wrong type. unbind nulls the
 * same fields and may run only once.
 */
package com.lorriro.hostel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ChooseHostelActivity_ViewBinding implements Unbinder {
  private ChooseHostelActivity target;

  public ChooseHostelActivity_ViewBinding(ChooseHostelActivity target, View source) {
    // The target is kept so that unbind can later null its fields.
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
    target.rvHostel = Utils.findRequiredViewAsType(source, R.id.rvHostel, "field 'rvHostel'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rlEmptyView, "field 'rlEmptyView'", RelativeLayout.class);
    target.txtForHostelTips = Utils.findRequiredViewAsType(source, R.id.txtForHostelTips, "field 'txtForHostelTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseHostelActivity target = this.target;
    // A second call throws, because the reference is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.txtBottomSheetApply = null;
    target.rvHostel = null;
    target.rlEmptyView = null;
    target.txtForHostelTips = null;
  }
}
