/*
 * Binds the views of one holiday row to the fields of AllHolidayAdapter.HolidayViewHolder, as
 * ButterKnife's binding for that holder. The constructor looks up each view by id under source and
 * stores it in the matching field. unbind later sets target and every field back to null, so a
 * binding can be released only once.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AllHolidayAdapter$HolidayViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the binding as released.
   */
  private AllHolidayAdapter.HolidayViewHolder target;

  /**
   * Each lookup is required: if an id is not found under source, or its view is not of the given
   * class, ButterKnife throws, and the quoted field name appears in the message.
   */
  public AllHolidayAdapter$HolidayViewHolder_ViewBinding(
      AllHolidayAdapter.HolidayViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
    target.llDummyLine = Utils.findRequiredViewAsType(source, R.id.llDummyLine, "field 'llDummyLine'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the view fields can still be nulled
    // after the binding is marked released.
    AllHolidayAdapter.HolidayViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.txtDate = null;
    target.txtMonth = null;
    target.txtDateRange = null;
    target.txtEventName = null;
    target.eventListData = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.countContainer = null;
    target.typeContainer = null;
    target.llDummyLine = null;
    target.hsv = null;
    target.eventListCard = null;
    target.eventListContainer = null;
    target.txtClassList = null;
    target.llClassContainer = null;
    target.llClassContainerMain = null;
    target.moreOption = null;
    target.hsvClass = null;
  }
}
