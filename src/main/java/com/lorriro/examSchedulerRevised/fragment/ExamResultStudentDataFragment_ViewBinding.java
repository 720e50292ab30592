/*
 * Connects the fragment's view fields to the inflated layout. The constructor looks up each view
 * by id and assigns it to the matching fragment field, failing if the view is missing or of
 * another type. unbind clears the stored fragment and sets every one of those fields back to null.
 */
package com.lorriro.examSchedulerRevised.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamResultStudentDataFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that the bindings
     * were already cleared.
     */
    private ExamResultStudentDataFragment target;

    public ExamResultStudentDataFragment_ViewBinding(ExamResultStudentDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is not found or the view is not of the given class.
        target.txtLowestData = Utils.findRequiredViewAsType(source, R.id.txtLowestData, "field 'txtLowestData'", TextView.class);
        target.txtMaximumMarkData = Utils.findRequiredViewAsType(source, R.id.txtMaximumMarkData, "field 'txtMaximumMarkData'", TextView.class);
        target.txtPassingMarkData = Utils.findRequiredViewAsType(source, R.id.txtPassingMarkData, "field 'txtPassingMarkData'", TextView.class);
        target.txtPassingMarksTag = Utils.findRequiredViewAsType(source, R.id.txtPassingMarksTag, "field 'txtPassingMarksTag'", TextView.class);
        target.txtStudentAppearedData = Utils.findRequiredViewAsType(source, R.id.txtStudentAppearedData, "field 'txtStudentAppearedData'", TextView.class);
        target.txtHighestData = Utils.findRequiredViewAsType(source, R.id.txtHighestData, "field 'txtHighestData'", TextView.class);
        target.txtAverageData = Utils.findRequiredViewAsType(source, R.id.txtAverageData, "field 'txtAverageData'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.nestContainer = Utils.findRequiredViewAsType(source, R.id.nestContainer, "field 'nestContainer'", LinearLayout.class);
        target.llPassingMarksTag = Utils.findRequiredViewAsType(source, R.id.llPassingMarksTag, "field 'llPassingMarksTag'", LinearLayout.class);
        target.txtSortBy = Utils.findRequiredViewAsType(source, R.id.txtSortBy, "field 'txtSortBy'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamResultStudentDataFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even this unbind call keeps
        // no hold on the fragment.
        this.target = null;

        // After this the fragment's view fields are null, so code that runs later, such as the
        // delayed runnable in populateData, has to check them.
        target.txtLowestData = null;
        target.txtMaximumMarkData = null;
        target.txtPassingMarkData = null;
        target.txtPassingMarksTag = null;
        target.txtStudentAppearedData = null;
        target.txtHighestData = null;
        target.txtAverageData = null;
        target.recycleView = null;
        target.nestedScrollView = null;
        target.nestContainer = null;
        target.llPassingMarksTag = null;
        target.txtSortBy = null;
    }
}
