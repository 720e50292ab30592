/*
 * Looks up the six views of a grid row by id inside the given root view and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before the
 * holder's bind reads the fields, and unbind works only once per binding because it drops its
 * reference to the holder first.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.myclasscampus.lorriro.R;

public class AttendanceHostelStudentAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private AttendanceHostelStudentAdapter.GridViewHolder target;

  @UiThread
  public AttendanceHostelStudentAdapter$GridViewHolder_ViewBinding(
      AttendanceHostelStudentAdapter.GridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the
    // inflated layout or the view found has another class.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.rlProfileImg = Utils.findRequiredViewAsType(source, R.id.rlProfileImg, "field 'rlProfileImg'", RelativeLayout.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.materialCardViewGrid = Utils.findRequiredViewAsType(source, R.id.materialCardViewGrid, "field 'materialCardViewGrid'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceHostelStudentAdapter.GridViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.rlProfileImg = null;
    target.tvAttendanceStatus = null;
    target.cvAttendanceStatus = null;
    target.tvStudentName = null;
    target.materialCardViewGrid = null;
  }
}
