/*
 * Connects the eight views of one SMS history row to HostelSendSmsListAdapter.ViewHolder's fields,
 * and later releases them. The constructor finds every id in the given source view, throwing if
 * one is missing; all but the first are also checked against their expected widget type. unbind
 * clears its holder reference before nulling each field, so a repeated call throws
 * IllegalStateException.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelSendSmsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelSendSmsListAdapter.ViewHolder target;

  public HostelSendSmsListAdapter$ViewHolder_ViewBinding(HostelSendSmsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView does no type check because the field is a plain View, so any kind of view
    // with this id is accepted.
    target.lyBgLineSmsList = Utils.findRequiredView(source, R.id.lyBgLineSmsList, "field 'lyBgLineSmsList'");
    target.txtSmsCount = Utils.findRequiredViewAsType(source, R.id.txtSmsCount, "field 'txtSmsCount'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llCreatedTime = Utils.findRequiredViewAsType(source, R.id.llCreatedTime, "field 'llCreatedTime'", LinearLayout.class);
    target.llCreatedDate = Utils.findRequiredViewAsType(source, R.id.llCreatedDate, "field 'llCreatedDate'", LinearLayout.class);
    target.txtCreatedBy = Utils.findRequiredViewAsType(source, R.id.txtCreatedBy, "field 'txtCreatedBy'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelSendSmsListAdapter.ViewHolder target = this.target;
    // The reference is read into a local and cleared first so every later step works on the local
    // copy and the null check guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBgLineSmsList = null;
    target.txtSmsCount = null;
    target.txtTime = null;
    target.txtDate = null;
    target.llCreatedTime = null;
    target.llCreatedDate = null;
    target.txtCreatedBy = null;
    target.txtMessage = null;
  }
}
