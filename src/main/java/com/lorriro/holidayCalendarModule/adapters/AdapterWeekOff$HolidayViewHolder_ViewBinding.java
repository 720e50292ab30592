/*
 * Connects the week-off row holder to the views of its inflated layout and disconnects them again.
 * The constructor looks up every annotated view by id, checks its type, and writes it into the
 * matching holder field. unbind nulls the same fields once and throws if bindings were already
 * cleared. rootView is not handled here because the holder sets it itself.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterWeekOff$HolidayViewHolder_ViewBinding implements Unbinder {
  private AdapterWeekOff.HolidayViewHolder target;

  /**
   * Runs on the UI thread. The source is the row view that the holder was built from.
   */
  @UiThread
  public AdapterWeekOff$HolidayViewHolder_ViewBinding(AdapterWeekOff.HolidayViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the row layout, or the view there has a
    // different type, the lookup fails instead of leaving the field null.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    // eventListCard is a CardView and countContainer a ConstraintLayout. If the layout changes
    // these widget types, the casts checked here must change with it.
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
    target.txtWeekOffFrequency = Utils.findRequiredViewAsType(source, R.id.txtWeekOffFrequency, "field 'txtWeekOffFrequency'", TextView.class);
    target.llDaysFrequencyContainer = Utils.findRequiredViewAsType(source, R.id.llDaysFrequencyContainer, "field 'llDaysFrequencyContainer'", LinearLayout.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    // Whatever fields are added to HolidayViewHolder with @BindView need a matching lookup here
    // and a matching null in unbind.
    target.llDummyLine = Utils.findRequiredViewAsType(source, R.id.llDummyLine, "field 'llDummyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWeekOff.HolidayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind hits the null check above.
    this.target = null;

    // Every view set in the constructor is released here so the holder no longer refers to the
    // row's widgets.
    target.txtDate = null;
    target.txtMonth = null;
    target.txtDateRange = null;
    target.txtEventName = null;
    target.eventListData = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.countContainer = null;
    target.typeContainer = null;
    target.hsv = null;
    target.eventListCard = null;
    target.eventListContainer = null;
    target.txtClassList = null;
    target.llClassContainer = null;
    target.llClassContainerMain = null;
    target.hsvClass = null;
    target.txtWeekOffFrequency = null;
    target.llDaysFrequencyContainer = null;
    target.llDateContainer = null;
    target.moreOption = null;
    target.llDummyLine = null;
  }
}
