/*
 * Wires the exam-creation form's eight view fields to views found in a source view. unbind nulls
 * them so the activity holds no view references afterwards. Construction must come first, and
 * unbind may run only once.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Binds the views behind CreateExamSchedulerRevisedActivity's @BindView fields and releases them
 * again, as ButterKnife's generated bindings do.
 */
public class CreateExamSchedulerRevisedActivity_ViewBinding implements Unbinder {
    private CreateExamSchedulerRevisedActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view is not of the
     * given class, and the quoted field name goes into that error. Fields bound before a failure
     * stay set.
     */
    public CreateExamSchedulerRevisedActivity_ViewBinding(CreateExamSchedulerRevisedActivity target, View source) {
        this.target = target;
        target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
        target.etExamName = Utils.findRequiredViewAsType(source, R.id.etExamName, "field 'etExamName'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
        target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
        target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
        target.btnCreateExam = Utils.findRequiredViewAsType(source, R.id.btnCreateExam, "field 'btnCreateExam'", Button.class);
        target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
        target.etStandards = Utils.findRequiredViewAsType(source, R.id.etStandards, "field 'etStandards'", EditText.class);
    }

    @Override
    public void unbind() {
        CreateExamSchedulerRevisedActivity target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding itself also drops its reference to
        // the activity.
        this.target = null;
        target.etSelectDepartment = null;
        target.etExamName = null;
        target.etDescription = null;
        target.etClass = null;
        target.etSubject = null;
        target.btnCreateExam = null;
        target.linearEntryList = null;
        target.etStandards = null;
    }
}
