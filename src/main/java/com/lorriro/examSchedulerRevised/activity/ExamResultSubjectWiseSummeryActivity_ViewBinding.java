/*
 * Connects the subject-summary screen's views to fields of ExamResultSubjectWiseSummeryActivity by
 * resource id, and clears them again in unbind. Each lookup throws if its id is absent from
 * source; the typed lookups also throw if the view has the wrong class. Only one unbind is
 * allowed; a second call throws because the stored target is already null.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamResultSubjectWiseSummeryActivity_ViewBinding implements Unbinder {
  private ExamResultSubjectWiseSummeryActivity target;

  public ExamResultSubjectWiseSummeryActivity_ViewBinding(
      ExamResultSubjectWiseSummeryActivity target, View source) {
    this.target = target;

    target.recyclerviewExamSummery = Utils.findRequiredViewAsType(source, R.id.recyclerviewExamSummery, "field 'recyclerviewExamSummery'", RecyclerView.class);
    target.recyclerviewExamSummeryDetail = Utils.findRequiredViewAsType(source, R.id.recyclerviewExamSummeryDetail, "field 'recyclerviewExamSummeryDetail'", RecyclerView.class);
    // Looked up without a type, since the field is a plain View that the activity passes to
    // BottomSheetBehavior.from.
    target.viewBottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'viewBottomSheet'");
    target.mSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'mSubjectName'", TextView.class);
    target.mTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'mTotalMarks'", TextView.class);
    target.mObtainedMarks = Utils.findRequiredViewAsType(source, R.id.txtObtainedMarks, "field 'mObtainedMarks'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'mPercentage'", TextView.class);
    target.mImageButtonCancel =
    target.mImageButtonCancel = Utils.findRequiredViewAsType(source, R.id.imageButtonCancel, "field 'mImageButtonCancel'", ImageView.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultSubjectWiseSummeryActivity target = this.target;
    // Reached on a repeated unbind, after the first call has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the bound views.
    target.recyclerviewExamSummery = null;
    target.recyclerviewExamSummeryDetail = null;
    target.viewBottomSheet = null;
    target.mSubjectName = null;
    target.mTotalMarks = null;
    target.mObtainedMarks = null;
    target.mPercentage = null;
    target.mImageButtonCancel = null;
    target.txtNoDataFound = null;
  }
}
