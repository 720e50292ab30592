/*
 * Fills the image field of an InstituteAchievementAdapter.AchievementViewHolder from its row view
 * and clears it again on unbind. A missing id or wrong view type fails construction, and a second
 * unbind throws.
 */
package com.lorriro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InstituteAchievementAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
  private InstituteAchievementAdapter.AchievementViewHolder target;

  public InstituteAchievementAdapter$AchievementViewHolder_ViewBinding(
      InstituteAchievementAdapter.AchievementViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view found is not an ImageView; the quoted text names
    // the field in the error.
    target.img_InstituteAchieve = Utils.findRequiredViewAsType(source, R.id.img_InstituteAchieve, "field 'img_InstituteAchieve'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteAchievementAdapter.AchievementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteAchieve = null;
  }
}
