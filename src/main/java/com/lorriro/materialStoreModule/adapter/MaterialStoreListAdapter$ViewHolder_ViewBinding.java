/*
 * Binds the views of one material store row to MaterialStoreListAdapter.ViewHolder.
 * ButterKnife.bind in the ViewHolder constructor reaches this constructor, which finds each view
 * by id under the row root and assigns it to the holder's field. unbind sets those fields back to
 * null. The holder's fields are usable only between these two calls.
 */
package com.lorriro.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class MaterialStoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialStoreListAdapter.ViewHolder target;

  /**
   * source is the adapter_material_store_list row inflated in onCreateViewHolder. Each required
   * lookup throws an IllegalStateException if its id is absent or holds a view of another class,
   * so creating a holder fails for a layout that lacks any of these nine views.
   */
  public MaterialStoreListAdapter$ViewHolder_ViewBinding(MaterialStoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtCreatedByName = Utils.findRequiredViewAsType(source, R.id.txtCreatedByName, "field 'txtCreatedByName'", TextView.class);
    target.txtMaterialTime = Utils.findRequiredViewAsType(source, R.id.txtMaterialTime, "field 'txtMaterialTime'", TextView.class);
    target.imgMoreOption = Utils.findRequiredViewAsType(source, R.id.imgMoreOption, "field 'imgMoreOption'", ImageButton.class);
    target.materialListCardContainer = Utils.findRequiredViewAsType(source, R.id.materialListCardContainer, "field 'materialListCardContainer'", CardView.class);
    target.txtFileCount = Utils.findRequiredViewAsType(source, R.id.txtFileCount, "field 'txtFileCount'", TextView.class);
    target.llFileDetails = Utils.findRequiredViewAsType(source, R.id.llFileDetails, "field 'llFileDetails'", LinearLayout.class);
    target.llMainMaterialStoreContainer = Utils.findRequiredViewAsType(source, R.id.llMainMaterialStoreContainer, "field 'llMainMaterialStoreContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialStoreListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the nine fields set in the constructor so the holder drops its view references.
    target.txtStoreName = null;
    target.txtClassName = null;
    target.txtCreatedByName = null;
    target.txtMaterialTime = null;
    target.imgMoreOption = null;
    target.materialListCardContainer = null;
    target.txtFileCount = null;
    target.llFileDetails = null;
    target.llMainMaterialStoreContainer = null;
  }
}
