/*
 * Binds and clears the one role-name text view of a job-role row holder. The constructor finds it
 * by id and stores it on the holder. unbind nulls it and throws if it is called twice.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterHolidayDetailJobRoleList$ClassViewHolder_ViewBinding implements Unbinder {
  private AdapterHolidayDetailJobRoleList.ClassViewHolder target;

  @UiThread
  public AdapterHolidayDetailJobRoleList$ClassViewHolder_ViewBinding(AdapterHolidayDetailJobRoleList.ClassViewHolder target,
      View source) {
    this.target = target;

    // This writes straight into the holder's package-visible field, and the txtTypes id must exist
    // in the source view.
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHolidayDetailJobRoleList.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the null check instead of running
    // again.
    this.target = null;

    target.txtTypes = null;
  }
}
