/*
 * Connects seven view fields of FacultyMonthwiseLeaveBalanceDetailActivity to views found by id in
 * a source view, and nulls the same seven on unbind. Each binding object supports one bind
 * followed by one unbind.
 */
package com.lorriro.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyMonthwiseLeaveBalanceDetailActivity_ViewBinding implements Unbinder {
  private FacultyMonthwiseLeaveBalanceDetailActivity target;

  public FacultyMonthwiseLeaveBalanceDetailActivity_ViewBinding(
      FacultyMonthwiseLeaveBalanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class throws while binding,
    // naming the field in the message.
    target.txtSelectMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.txtSelectMonthWiseLeaveBalance, "field 'txtSelectMonthWiseLeaveBalance'", TextView.class);
    target.btnToggleMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.btnToggleMonthWiseLeaveBalance, "field 'btnToggleMonthWiseLeaveBalance'", ImageView.class);
    target.cardSelectMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.cardSelectMonthWiseLeaveBalance, "field 'cardSelectMonthWiseLeaveBalance'", CardView.class);
    target.rvMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.rvMonthWiseLeaveBalance, "field 'rvMonthWiseLeaveBalance'", RecyclerView.class);
    target.ivEmptyFacultyMonthwise = Utils.findRequiredViewAsType(source, R.id.ivEmptyFacultyMonthwise, "field 'ivEmptyFacultyMonthwise'", ImageView.class);
    target.rlEmptyFacultyMonthwise = Utils.findRequiredViewAsType(source, R.id.rlEmptyFacultyMonthwise, "field 'rlEmptyFacultyMonthwise'", RelativeLayout.class);
    // The layout id main_content feeds the field mainContent; the message string names the field,
    // not the id.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacultyMonthwiseLeaveBalanceDetailActivity target = this.target;
    // A repeat unbind throws since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the views so they can be collected; reads after unbind see null.
    target.txtSelectMonthWiseLeaveBalance = null;
    target.btnToggleMonthWiseLeaveBalance = null;
    target.cardSelectMonthWiseLeaveBalance = null;
    target.rvMonthWiseLeaveBalance = null;
    target.ivEmptyFacultyMonthwise = null;
    target.rlEmptyFacultyMonthwise = null;
    target.mainContent = null;
  }
}
