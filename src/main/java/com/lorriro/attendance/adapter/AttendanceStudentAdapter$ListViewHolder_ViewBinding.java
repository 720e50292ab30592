/*
 * Fills a list row holder's eleven view fields, five of which share their ids with the grid row,
 * plus the leave-history panel, its label, the call icon, a background image and a nested
 * RecyclerView. Each field is found by id within the row view and cast to its declared type.
 * Unbind nulls every field and drops the holder reference, so the row's views are no longer
 * reachable through this object. Build one binding per holder and unbind it at most once.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.myclasscampus.lorriro.R;

public class AttendanceStudentAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private AttendanceStudentAdapter.ListViewHolder target;

  public AttendanceStudentAdapter$ListViewHolder_ViewBinding(
      final AttendanceStudentAdapter.ListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the inflated list layout or holds a
    // different view class, and the quoted field name goes into that error message.
    target.materialCardViewList = Utils.findRequiredViewAsType(source, R.id.materialCardViewList, "field 'materialCardViewList'", MaterialCardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.tvStudentRoleNo = Utils.findRequiredViewAsType(source, R.id.tvStudentRoleNo, "field 'tvStudentRoleNo'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.lvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.lvLeaveHistory, "field 'lvLeaveHistory'", LinearLayout.class);
    target.lblLeaveHistory = Utils.findRequiredViewAsType(source, R.id.lblLeaveHistory, "field 'lblLeaveHistory'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    target.rvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistory, "field 'rvLeaveHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceStudentAdapter.ListViewHolder target = this.target;
    // Clearing this.target before nulling the fields means a second call stops here with an
    // exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialCardViewList = null;
    target.tvStudentName = null;
    target.ivProfilePic = null;
    target.tvStudentRoleNo = null;
    target.cvAttendanceStatus = null;
    target.tvAttendanceStatus = null;
    target.lvLeaveHistory = null;
    target.lblLeaveHistory = null;
    target.ivCall = null;
    target.ivBackGround = null;
    target.rvLeaveHistory = null;
  }
}
