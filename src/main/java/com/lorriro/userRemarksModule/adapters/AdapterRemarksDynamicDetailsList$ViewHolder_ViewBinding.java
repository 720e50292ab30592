/*
 * Binds the views of one dynamic-detail row to the matching fields of its holder by id, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when
 * the id is missing from the row or the view has a different type, naming the field in the
 * message.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterRemarksDynamicDetailsList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarksDynamicDetailsList.ViewHolder target;

  /**
   * All seven fields are filled here, so the holder must be created from a layout that has every
   * one of these ids.
   */
  public AdapterRemarksDynamicDetailsList$ViewHolder_ViewBinding(
      AdapterRemarksDynamicDetailsList.ViewHolder target, View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
    target.llDynamicValue = Utils.findRequiredViewAsType(source, R.id.llDynamicValue, "field 'llDynamicValue'", LinearLayout.class);
    target.txtFieldImageDynamic = Utils.findRequiredViewAsType(source, R.id.txtFieldImageDynamic, "field 'txtFieldImageDynamic'", ImageView.class);
    target.progressBarDynamic = Utils.findRequiredViewAsType(source, R.id.progressBarDynamic, "field 'progressBarDynamic'", ProgressBar.class);
    target.cardViewImageOfDynamic = Utils.findRequiredViewAsType(source, R.id.cardViewImageOfDynamic, "field 'cardViewImageOfDynamic'", CardView.class);
    target.llImageOfDynamic = Utils.findRequiredViewAsType(source, R.id.llImageOfDynamic, "field 'llImageOfDynamic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarksDynamicDetailsList.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
    target.llDynamicValue = null;
    target.txtFieldImageDynamic = null;
    target.progressBarDynamic = null;
    target.cardViewImageOfDynamic = null;
    target.llImageOfDynamic = null;
  }
}
