/*
 * Fills a grid row holder's six view fields by finding each one by id inside the row view, and
 * clears them all again on unbind. The constructor must run before unbind. Unbind may run only
 * once per binding, because a second call finds the target already cleared and throws.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.myclasscampus.lorriro.R;

public class AttendanceStudentAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AttendanceStudentAdapter.GridViewHolder target;

  public AttendanceStudentAdapter$GridViewHolder_ViewBinding(
      final AttendanceStudentAdapter.GridViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, if the layout lacks
    // the id or the view there has another class, so a layout edit shows up as soon as the holder
    // is built.
    target.materialCardViewGrid = Utils.findRequiredViewAsType(source, R.id.materialCardViewGrid, "field 'materialCardViewGrid'", MaterialCardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.tvStudentRoleNo = Utils.findRequiredViewAsType(source, R.id.tvStudentRoleNo, "field 'tvStudentRoleNo'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceStudentAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialCardViewGrid = null;
    target.tvStudentName = null;
    target.ivProfilePic = null;
    target.tvStudentRoleNo = null;
    target.cvAttendanceStatus = null;
    target.tvAttendanceStatus = null;
  }
}
