/*
 * Assigns the two text fields of FacultyLeaveChatListNewAdapter.TakeAttendanceDisplayViewHolder
 * from the item view, and nulls them again on unbind. A missing id or a wrong type makes
 * ButterKnife's Utils throw IllegalStateException, and a second unbind throws too.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveChatListNewAdapter$TakeAttendanceDisplayViewHolder_ViewBinding implements Unbinder {
  private FacultyLeaveChatListNewAdapter.TakeAttendanceDisplayViewHolder target;

  public FacultyLeaveChatListNewAdapter$TakeAttendanceDisplayViewHolder_ViewBinding(
      FacultyLeaveChatListNewAdapter.TakeAttendanceDisplayViewHolder target, View source) {
    this.target = target;

    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", TextView.class);
    // The layout id is date, while the holder field is dates. The quoted description uses the
    // field name.
    target.dates = Utils.findRequiredViewAsType(source, R.id.date, "field 'dates'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveChatListNewAdapter.TakeAttendanceDisplayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageBody = null;
    target.dates = null;
  }
}
