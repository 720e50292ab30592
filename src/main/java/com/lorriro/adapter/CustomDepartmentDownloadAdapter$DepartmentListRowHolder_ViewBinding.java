/*
 * Attaches a department download row's title text and refresh image to their holder fields by id
 * with a type check, and clears both fields on unbind. A second unbind throws because the holder
 * reference is already gone.
 */
package com.lorriro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomDepartmentDownloadAdapter$DepartmentListRowHolder_ViewBinding implements Unbinder {
  private CustomDepartmentDownloadAdapter.DepartmentListRowHolder target;

  public CustomDepartmentDownloadAdapter$DepartmentListRowHolder_ViewBinding(
      CustomDepartmentDownloadAdapter.DepartmentListRowHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with a message naming the field.
    target.txtDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.txtDepartmentTitle, "field 'txtDepartmentTitle'", TextView.class);
    target.imgRefreshData = Utils.findRequiredViewAsType(source, R.id.imgRefreshData, "field 'imgRefreshData'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomDepartmentDownloadAdapter.DepartmentListRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDepartmentTitle = null;
    target.imgRefreshData = null;
  }
}
