/*
 * Puts the attendance report screen's calendar, list, empty-state panel, counters and filter card
 * into the activity's fields, and clears them on unbind. Each view is looked up by id under the
 * given root, and the lookup fails if it is missing or has the wrong class. The constructor has to
 * finish before the activity reads any of these fields. The activity binds at the very start of
 * initViews for this reason.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TransportAttendanceReportActivity_ViewBinding implements Unbinder {
  private TransportAttendanceReportActivity target;

  public TransportAttendanceReportActivity_ViewBinding(TransportAttendanceReportActivity target,
      View source) {
    this.target = target;

    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rvStudentList, "field 'rvStudentList'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    // The field name and the id differ here: txtDataNotAvailable receives the RelativeLayout with
    // id rlytDataNotAvailable.
    target.txtDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.rlytDataNotAvailable, "field 'txtDataNotAvailable'", RelativeLayout.class);
    target.txtPresent = Utils.findRequiredViewAsType(source, R.id.txtPresent, "field 'txtPresent'", TextView.class);
    target.txtAbsent = Utils.findRequiredViewAsType(source, R.id.txtAbsent, "field 'txtAbsent'", TextView.class);
    target.lytAttendanceCount = Utils.findRequiredViewAsType(source, R.id.lytAttendanceCount, "field 'lytAttendanceCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransportAttendanceReportActivity target = this.target;
    // Throws on a repeated call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentList = null;
    target.bottomSheet = null;
    target.widget = null;
    target.txtDataNotAvailable = null;
    target.txtPresent = null;
    target.txtAbsent = null;
    target.lytAttendanceCount = null;
  }
}
