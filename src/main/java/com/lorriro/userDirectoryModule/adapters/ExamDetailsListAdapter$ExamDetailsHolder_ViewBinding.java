/*
 * Binds an exam card holder's three text views and releases them on unbind. Each view is a
 * required lookup by id in the source view. unbind sets the fields and the held target to null, so
 * a second call throws.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamDetailsListAdapter$ExamDetailsHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. Set to null by unbind so a repeated call can be detected.
     */
    private ExamDetailsListAdapter.ExamDetailsHolder target;

    public ExamDetailsListAdapter$ExamDetailsHolder_ViewBinding(ExamDetailsListAdapter.ExamDetailsHolder target, View source) {
        this.target = target;

        // Fails with an error naming the quoted field if an id is absent or its view is not a
        // TextView.
        target.txtNoOfExamTakenValue = Utils.findRequiredViewAsType(source, R.id.txtNoOfExamTakenValue, "field 'txtNoOfExamTakenValue'", TextView.class);
        target.txtExamAppeardValue = Utils.findRequiredViewAsType(source, R.id.txtExamAppeardValue, "field 'txtExamAppeardValue'", TextView.class);
        target.txtAvgPerformanceValue = Utils.findRequiredViewAsType(source, R.id.txtAvgPerformanceValue, "field 'txtAvgPerformanceValue'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamDetailsListAdapter.ExamDetailsHolder target = this.target;
        // Reached when unbind runs again after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNoOfExamTakenValue = null;
        target.txtExamAppeardValue = null;
        target.txtAvgPerformanceValue = null;
    }
}
