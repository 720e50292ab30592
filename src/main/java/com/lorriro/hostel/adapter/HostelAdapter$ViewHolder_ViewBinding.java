/*
 * Binds the three views of a hostel row into its holder's fields by id and clears them on unbind,
 * which throws if called a second time.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelAdapter.ViewHolder target;

  @UiThread
  public HostelAdapter$ViewHolder_ViewBinding(HostelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    // viewSelected is fetched as a plain View with no class check, which is enough because the
    // holder only sets its background. The other two views must match their declared classes or
    // the lookup throws.
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
    target.llChooseHostelName = Utils.findRequiredViewAsType(source, R.id.llChooseHostelName, "field 'llChooseHostelName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
    target.llChooseHostelName = null;
  }
}
