/*
 * Connects FacultySalaryDetailFragment's nine widget fields to views in a given layout and clears
 * them again. The constructor finds each view by id and casts it to its field's type. unbind sets
 * the same nine fields to null, so the fragment no longer refers to the views.
 */
package com.lorriro.hrmsModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultySalaryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private FacultySalaryDetailFragment target;

  public FacultySalaryDetailFragment_ViewBinding(FacultySalaryDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout missing any of these views fails here rather than leaving a null field.
    target.txtAttendanceSummary = Utils.findRequiredViewAsType(source, R.id.txtAttendanceSummary, "field 'txtAttendanceSummary'", TextView.class);
    target.txtBasicPay = Utils.findRequiredViewAsType(source, R.id.txtBasicPay, "field 'txtBasicPay'", TextView.class);
    target.txtPayScale = Utils.findRequiredViewAsType(source, R.id.txtPayScale, "field 'txtPayScale'", TextView.class);
    target.rvSalaryPayStructure = Utils.findRequiredViewAsType(source, R.id.rvSalaryPayStructure, "field 'rvSalaryPayStructure'", RecyclerView.class);
    target.txtNoSalaryPayroll = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryPayroll, "field 'txtNoSalaryPayroll'", TextView.class);
    target.txtGrossTotal = Utils.findRequiredViewAsType(source, R.id.txtGrossTotal, "field 'txtGrossTotal'", TextView.class);
    target.txtNetPay = Utils.findRequiredViewAsType(source, R.id.txtNetPay, "field 'txtNetPay'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlNoSalaryData = Utils.findRequiredViewAsType(source, R.id.rlNoSalaryData, "field 'rlNoSalaryData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultySalaryDetailFragment target = this.target;
    // A second call to unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAttendanceSummary = null;
    target.txtBasicPay = null;
    target.txtPayScale = null;
    target.rvSalaryPayStructure = null;
    target.txtNoSalaryPayroll = null;
    target.txtGrossTotal = null;
    target.txtNetPay = null;
    target.ivEmpty = null;
    target.rlNoSalaryData = null;
  }
}
