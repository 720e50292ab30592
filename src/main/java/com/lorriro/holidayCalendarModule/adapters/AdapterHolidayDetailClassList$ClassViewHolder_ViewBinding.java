/*
 * Binds and clears the single text view of a class-list row holder. The constructor looks the view
 * up by id in the inflated row and stores it on the holder. unbind then nulls it, and a second
 * call throws.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterHolidayDetailClassList$ClassViewHolder_ViewBinding implements Unbinder {
  private AdapterHolidayDetailClassList.ClassViewHolder target;

  @UiThread
  public AdapterHolidayDetailClassList$ClassViewHolder_ViewBinding(AdapterHolidayDetailClassList.ClassViewHolder target,
      View source) {
    this.target = target;

    // Fills the holder's field directly, so the holder must already exist and the id must be
    // present in the source layout.
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHolidayDetailClassList.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so that a repeated unbind fails at the null check
    // above instead of clearing things twice.
    this.target = null;

    target.txtClassList = null;
  }
}
