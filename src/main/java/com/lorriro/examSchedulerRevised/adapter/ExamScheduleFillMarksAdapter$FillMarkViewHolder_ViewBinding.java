/*
 * Connects the view fields of a FillMarkViewHolder to the views in an inflated item layout, and
 * clears them again. The constructor looks up each required view by id in the source view and
 * casts it to the field's type. unbind drops those references and forgets the holder, so it can
 * succeed only once per binding.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

public class ExamScheduleFillMarksAdapter$FillMarkViewHolder_ViewBinding implements Unbinder {
    private ExamScheduleFillMarksAdapter.FillMarkViewHolder target;

    public ExamScheduleFillMarksAdapter$FillMarkViewHolder_ViewBinding(ExamScheduleFillMarksAdapter.FillMarkViewHolder target, View source) {
        this.target = target;
        // Each lookup fails if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.tvExamElementRollNo = Utils.findRequiredViewAsType(source, R.id.tvExamElementRollNo, "field 'tvExamElementRollNo'", TextView.class);
        target.cvExamElement = Utils.findRequiredViewAsType(source, R.id.cvExamElement, "field 'cvExamElement'", CircleImageView1.class);
        target.tvExamElementName = Utils.findRequiredViewAsType(source, R.id.tvExamElementName, "field 'tvExamElementName'", TextView.class);
        target.tvExamElementCity = Utils.findRequiredViewAsType(source, R.id.tvExamElementCity, "field 'tvExamElementCity'", TextView.class);
        target.etExamElementMarks = Utils.findRequiredViewAsType(source, R.id.etExamElementMarks, "field 'etExamElementMarks'", EditText.class);
    }

    @Override
    public void unbind() {
        ExamScheduleFillMarksAdapter.FillMarkViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExamElementRollNo = null;
        target.cvExamElement = null;
        target.tvExamElementName = null;
        target.tvExamElementCity = null;
        target.etExamElementMarks = null;
    }
}
