/*
 * Assigns the single image field of HrmsLeaveAttachementListAdapter.AchievementViewHolder from the
 * img_InstituteAchieve view, and nulls it on unbind. ButterKnife's Utils throws
 * IllegalStateException if the view is missing or is not an ImageView. A second unbind call also
 * throws.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HrmsLeaveAttachementListAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
  private HrmsLeaveAttachementListAdapter.AchievementViewHolder target;

  public HrmsLeaveAttachementListAdapter$AchievementViewHolder_ViewBinding(
      HrmsLeaveAttachementListAdapter.AchievementViewHolder target, View source) {
    this.target = target;

    target.img_InstituteAchieve = Utils.findRequiredViewAsType(source, R.id.img_InstituteAchieve, "field 'img_InstituteAchieve'", ImageView.class);
  }

  @Override
  public void unbind() {
    HrmsLeaveAttachementListAdapter.AchievementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteAchieve = null;
  }
}
