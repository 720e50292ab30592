/*
 * Fills the view fields of a FacultySalaryDetailsActivity from an inflated layout and clears them
 * again; no listeners are attached here. The constructor passes each layout id, field name and
 * expected class to Utils.findRequiredViewAsType and stores the result in the matching field, and unbind nulls them all
 * and may run only once.
 */
package com.lorriro.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultySalaryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private FacultySalaryDetailsActivity target;

  public FacultySalaryDetailsActivity_ViewBinding(FacultySalaryDetailsActivity target, View source) {
    this.target = target;

    // Each id must resolve in source to a view of the class passed with it, since the result goes
    // straight into a field of that type.
    target.txtAttendanceSummary = Utils.findRequiredViewAsType(source, R.id.txtAttendanceSummary, "field 'txtAttendanceSummary'", TextView.class);
    target.txtBasicPay = Utils.findRequiredViewAsType(source, R.id.txtBasicPay, "field 'txtBasicPay'", TextView.class);
    target.txtPayScale = Utils.findRequiredViewAsType(source, R.id.txtPayScale, "field 'txtPayScale'", TextView.class);
    target.rvSalaryPayStructure = Utils.findRequiredViewAsType(source, R.id.rvSalaryPayStructure, "field 'rvSalaryPayStructure'", RecyclerView.class);
    target.txtNoSalaryPayroll = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryPayroll, "field 'txtNoSalaryPayroll'", TextView.class);
    target.txtGrossTotal = Utils.findRequiredViewAsType(source, R.id.txtGrossTotal, "field 'txtGrossTotal'", TextView.class);
    target.txtNetPay = Utils.findRequiredViewAsType(source, R.id.txtNetPay, "field 'txtNetPay'", TextView.class);
    target.txtSalaryHistory = Utils.findRequiredViewAsType(source, R.id.txtSalaryHistory, "field 'txtSalaryHistory'", TextView.class);
    target.rvSalaryHistoryList = Utils.findRequiredViewAsType(source, R.id.rvSalaryHistoryList, "field 'rvSalaryHistoryList'", RecyclerView.class);
    target.txtNoSalaryHistory = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryHistory, "field 'txtNoSalaryHistory'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlNoSalaryData = Utils.findRequiredViewAsType(source, R.id.rlNoSalaryData, "field 'rlNoSalaryData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultySalaryDetailsActivity target = this.target;
    // A repeated unbind throws here before any field is touched, because the first call already
    // nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is reset here, so a binding added there needs its
    // reset added here.
    target.txtAttendanceSummary = null;
    target.txtBasicPay = null;
    target.txtPayScale = null;
    target.rvSalaryPayStructure = null;
    target.txtNoSalaryPayroll = null;
    target.txtGrossTotal = null;
    target.txtNetPay = null;
    target.txtSalaryHistory = null;
    target.rvSalaryHistoryList = null;
    target.txtNoSalaryHistory = null;
    target.ivEmpty = null;
    target.rlNoSalaryData = null;
  }
}
