/*
 * Connects the title, icon and two container views of one module tile to
 * HostelModuleAdapter.ViewHolder's fields, and later releases them. The constructor finds each id
 * in the given source view and assigns it with the expected type. unbind clears the stored holder
 * reference first and then nulls every field, so a second unbind call throws IllegalStateException
 * rather than running twice.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelModuleAdapter.ViewHolder target;

  public HostelModuleAdapter$ViewHolder_ViewBinding(HostelModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHostelAttendance = Utils.findRequiredViewAsType(source, R.id.tvHostelAttendance, "field 'tvHostelAttendance'", TextView.class);
    target.ivHostelModuleIcon = Utils.findRequiredViewAsType(source, R.id.ivHostelModuleIcon, "field 'ivHostelModuleIcon'", ImageView.class);
    // Both container lookups require a LinearLayout; a view of another type under either id makes
    // the lookup throw during binding.
    target.cvRoundHostelIconBackground = Utils.findRequiredViewAsType(source, R.id.cvRoundHostelIconBackground, "field 'cvRoundHostelIconBackground'", LinearLayout.class);
    target.llContainHostelMenu = Utils.findRequiredViewAsType(source, R.id.llContainHostelMenu, "field 'llContainHostelMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelModuleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostelAttendance = null;
    target.ivHostelModuleIcon = null;
    target.cvRoundHostelIconBackground = null;
    target.llContainHostelMenu = null;
  }
}
