/*
 * Fills the nine view fields of a list row, including its two Guideline views, by looking each id
 * up in the root view. On unbind it nulls them all, so the holder no longer keeps those views
 * reachable. Binding happens once, in the holder's constructor, and this class keeps the holder
 * only until unbind.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.myclasscampus.lorriro.R;

public class AttendanceHostelStudentAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private AttendanceHostelStudentAdapter.ListViewHolder target;

  @UiThread
  public AttendanceHostelStudentAdapter$ListViewHolder_ViewBinding(
      AttendanceHostelStudentAdapter.ListViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message. A layout that lacks any of these nine ids therefore fails here, when the
    // holder is created, and not later during bind.
    target.guideLine = Utils.findRequiredViewAsType(source, R.id.guideLine, "field 'guideLine'", Guideline.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    target.guideline60 = Utils.findRequiredViewAsType(source, R.id.guideline60, "field 'guideline60'", Guideline.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.materialCardViewList = Utils.findRequiredViewAsType(source, R.id.materialCardViewList, "field 'materialCardViewList'", MaterialCardView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceHostelStudentAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any further unbind call hits the null check
    // above and throws.
    this.target = null;

    target.guideLine = null;
    target.ivBackGround = null;
    target.guideline60 = null;
    target.ivProfilePic = null;
    target.ivCall = null;
    target.tvStudentName = null;
    target.materialCardViewList = null;
    target.tvAttendanceStatus = null;
    target.cvAttendanceStatus = null;
  }
}
