/*
 * Looks up each view of the syllabus subject screen inside a root view and stores it in the
 * matching field of the activity, then clears those fields again on unbind. All lookups happen in
 * the constructor, so the layout must hold every id with a fitting view type or construction fails
 * before any field is usable. After unbind runs, the activity's bound fields are null, and a
 * second call throws.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * The target is held only from construction until unbind; a null target is the sign that the
 * bindings were already cleared.
 */
public class SyllabusSubjectActivity_ViewBinding implements Unbinder {
    private SyllabusSubjectActivity target;

    /**
     * The source is the root view that is searched. Each findRequiredViewAsType throws when the id
     * is absent or the view cannot be cast to the given class. The quoted text names the field in
     * that error.
     */
    public SyllabusSubjectActivity_ViewBinding(SyllabusSubjectActivity target, View source) {
        this.target = target;

        target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
        target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
        target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
        target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        // viewBlur, viewClassWise and viewFacultyWise are bound without a cast, so any View
        // subclass under these ids is accepted.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        target.etSearchElements = Utils.findRequiredViewAsType(source, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
        target.recycleViewElementListing = Utils.findRequiredViewAsType(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
        target.linearListingContainer = Utils.findRequiredViewAsType(source, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
        target.viewClassWise = Utils.findRequiredView(source, R.id.viewClassWise, "field 'viewClassWise'");
        target.txtClassWise = Utils.findRequiredViewAsType(source, R.id.txtClassWise, "field 'txtClassWise'", TextView.class);
        target.viewFacultyWise = Utils.findRequiredView(source, R.id.viewFacultyWise, "field 'viewFacultyWise'");
        target.txtFacultyWise = Utils.findRequiredViewAsType(source, R.id.txtFacultyWise, "field 'txtFacultyWise'", TextView.class);
        target.linearClassWiseContainer = Utils.findRequiredViewAsType(source, R.id.linearClassWiseContainer, "field 'linearClassWiseContainer'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled before the fields are cleared.
        // A repeated unbind then hits the null check and throws, rather than clearing the fields a
        // second time.
        SyllabusSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any activity code that touches these fields gets null instead of a
        // view from the unbound layout.
        target.etSelectDepartment = null;
        target.etClass = null;
        target.linearSubjectMessageContainer = null;
        target.txtNoDataFound = null;
        target.rvSubject = null;
        target.linearRecyclerViewContainer = null;
        target.viewBlur = null;
        target.txtBottomSheetTitle = null;
        target.txtBottomSheetApply = null;
        target.etSearchElements = null;
        target.recycleViewElementListing = null;
        target.linearListingContainer = null;
        target.viewClassWise = null;
        target.txtClassWise = null;
        target.viewFacultyWise = null;
        target.txtFacultyWise = null;
        target.linearClassWiseContainer = null;
        target.bottomSheet = null;
    }
}
