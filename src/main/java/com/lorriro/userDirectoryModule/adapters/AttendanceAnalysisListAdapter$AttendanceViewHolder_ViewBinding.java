/*
 * Binds the five views of an attendance card holder and later releases them. The constructor looks
 * up each view by id in the source view, checks its type and stores it in the holder's field.
 * unbind sets those fields and the held target to null, so a second unbind call throws.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.myclasscampus.lorriro.R;

public class AttendanceAnalysisListAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. Set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private AttendanceAnalysisListAdapter.AttendanceViewHolder target;

    public AttendanceAnalysisListAdapter$AttendanceViewHolder_ViewBinding(AttendanceAnalysisListAdapter.AttendanceViewHolder target,
                                                                          View source) {
        this.target = target;

        // Each lookup is required. Utils.findRequiredViewAsType fails with an error naming the
        // quoted field if the id is missing from source or the view has another type.
        target.txtTakenValue = Utils.findRequiredViewAsType(source, R.id.txtTakenValue, "field 'txtTakenValue'", TextView.class);
        target.txtPValue = Utils.findRequiredViewAsType(source, R.id.txtPValue, "field 'txtPValue'", TextView.class);
        target.txtAValue = Utils.findRequiredViewAsType(source, R.id.txtAValue, "field 'txtAValue'", TextView.class);
        target.txtPercentageValue = Utils.findRequiredViewAsType(source, R.id.txtPercentageValue, "field 'txtPercentageValue'", TextView.class);
        target.pieChartAttendance = Utils.findRequiredViewAsType(source, R.id.pieChartAttendance, "field 'pieChartAttendance'", PieChart.class);
    }

    @Override
    public void unbind() {
        AttendanceAnalysisListAdapter.AttendanceViewHolder target = this.target;
        // target is cleared on the next line, so calling unbind twice reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTakenValue = null;
        target.txtPValue = null;
        target.txtAValue = null;
        target.txtPercentageValue = null;
        target.pieChartAttendance = null;
    }
}
