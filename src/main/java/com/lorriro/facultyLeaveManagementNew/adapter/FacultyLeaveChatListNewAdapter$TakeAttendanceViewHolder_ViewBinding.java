/*
 * Assigns the name, date, body and two container fields of
 * FacultyLeaveChatListNewAdapter.TakeAttendanceViewHolder by looking up their ids in the item
 * view. unbind clears them. ButterKnife's Utils throws IllegalStateException for a missing or
 * wrongly typed view, and unbind throws if it is called a second time.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveChatListNewAdapter$TakeAttendanceViewHolder_ViewBinding implements Unbinder {
  private FacultyLeaveChatListNewAdapter.TakeAttendanceViewHolder target;

  public FacultyLeaveChatListNewAdapter$TakeAttendanceViewHolder_ViewBinding(
      FacultyLeaveChatListNewAdapter.TakeAttendanceViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    // The id date feeds the field dates, and the id message_body feeds messageBody. The quoted
    // names in the messages follow the fields.
    target.dates = Utils.findRequiredViewAsType(source, R.id.date, "field 'dates'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", TextView.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveChatListNewAdapter.TakeAttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.llName = null;
    target.dates = null;
    target.messageBody = null;
    target.llBody = null;
  }
}
