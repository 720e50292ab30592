/*
 * Finds the nine views of a search result row by id under the row view and stores them in the
 * matching fields of a SearchItemListAdapter holder. Unbind later sets them all back to null. Each
 * lookup also checks the view's class; for example, imgProPic must be a CircleImageView. A layout
 * that lacks an id or uses another widget therefore fails when the holder is created, not when it
 * is bound. The binding keeps its target until unbind.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchItemListAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemListAdapter.SearchItemViewHolder target;

  @UiThread
  public SearchItemListAdapter$SearchItemViewHolder_ViewBinding(SearchItemListAdapter.SearchItemViewHolder target,
      View source) {
    this.target = target;

    target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
    target.ll_CallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'll_CallFunction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemListAdapter.SearchItemViewHolder target = this.target;
    // Nulling this.target before clearing the fields is what lets a second unbind find null here
    // and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearchItem = null;
    target.imgProPic = null;
    target.txtGrNumber = null;
    target.txtMobileNumber = null;
    target.txtMobileNo = null;
    target.txtRoleName = null;
    target.txtUniqueNumber = null;
    target.imgCall = null;
    target.ll_CallFunction = null;
  }
}
