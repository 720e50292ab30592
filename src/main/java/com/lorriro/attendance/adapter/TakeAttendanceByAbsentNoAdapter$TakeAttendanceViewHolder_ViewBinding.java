/*
 * Wires the attendance-entry row's class name, roll-number field, chip group and upload icon into
 * its holder; unbind sets them back to null.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.myclasscampus.lorriro.R;

/**
 * Located by ButterKnife through the holder's binary name, so renaming or moving the holder class
 * requires this name to follow.
 */
public class TakeAttendanceByAbsentNoAdapter$TakeAttendanceViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder target;

  public TakeAttendanceByAbsentNoAdapter$TakeAttendanceViewHolder_ViewBinding(
      TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder target, View source) {
    this.target = target;

    target.tvQrAttendance = Utils.findRequiredViewAsType(source, R.id.tvQrAttendance, "field 'tvQrAttendance'", TextView.class);
    target.tagEditTextAbsentNo = Utils.findRequiredViewAsType(source, R.id.tagEditTextAbsentNo, "field 'tagEditTextAbsentNo'", AppCompatEditText.class);
    // The field is tagGroup but the layout ID is tag_group; both sides must keep this pairing.
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", ChipGroup.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind reaches the exception above.
    this.target = null;

    target.tvQrAttendance = null;
    target.tagEditTextAbsentNo = null;
    target.tagGroup = null;
    target.ivUpload = null;
  }
}
