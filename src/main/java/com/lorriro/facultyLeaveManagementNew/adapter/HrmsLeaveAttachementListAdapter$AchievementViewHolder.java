package com.lorriro.facultyLeaveManagementNew.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

/**
 * Holds the image view for a leave attachment row.
 */
public class HrmsLeaveAttachementListAdapter$AchievementViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.img_InstituteAchieve)
  ImageView img_InstituteAchieve;

  /**
   * RecyclerView.ViewHolder rejects a null itemView with IllegalArgumentException, so calling this
   * constructor always throws.
   */
  protected HrmsLeaveAttachementListAdapter$AchievementViewHolder() {
    super(null);
  }
}
