/*
 * Connects the views of a confirm-admission popup layout to the fields of a
 * ConfirmAdmissionDialogue, using ButterKnife's lookup helpers, and sends taps on the submit
 * button to its onViewClicked method. The constructor fills every field from the given source view
 * in one pass and attaches a debouncing click listener. unbind later nulls those same fields and
 * detaches the listener. The two must pair up: unbind works once per binding, and a second call
 * throws.
 */
package com.lorriro.inquiryModule.activityDialogue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates a binding holds it and calls unbind when
 * the dialogue's views should be released.
 */
public class ConfirmAdmissionDialogue_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads a null value here as a sign that it has
     * already run.
     */
    private ConfirmAdmissionDialogue target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was attached to,
     * after the target's own field has been cleared.
     */
    private View viewBtnSubmitConfirmAdmission;

    /**
     * Each lookup searches source for the id and throws an exception naming the field if the view
     * is absent or of the wrong class, so the layout must contain every id listed here. The
     * target's field names must match the assignments exactly, which is why those fields cannot be
     * private.
     */
    public ConfirmAdmissionDialogue_ViewBinding(final ConfirmAdmissionDialogue target, View source) {
        this.target = target;

        View view;
        target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
        target.linearLayoutView = Utils.findRequiredViewAsType(source, R.id.linearLayoutView, "field 'linearLayoutView'", LinearLayout.class);
        target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
        target.txtStandardName = Utils.findRequiredViewAsType(source, R.id.txtStandardName, "field 'txtStandardName'", TextView.class);
        target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtSelectClassName = Utils.findRequiredViewAsType(source, R.id.txtSelectClassName, "field 'txtSelectClassName'", TextView.class);
        target.btnToggleClassName = Utils.findRequiredViewAsType(source, R.id.btnToggleClassName, "field 'btnToggleClassName'", ImageView.class);
        target.rvSelectClassList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassList, "field 'rvSelectClassList'", RecyclerView.class);
        target.llExpandClassList = Utils.findRequiredViewAsType(source, R.id.llExpandClassList, "field 'llExpandClassList'", LinearLayout.class);
        target.cardSelectClassName = Utils.findRequiredViewAsType(source, R.id.cardSelectClassName, "field 'cardSelectClassName'", CardView.class);
        target.nestedSvClassList = Utils.findRequiredViewAsType(source, R.id.nestedSvClassList, "field 'nestedSvClassList'", NestedScrollView.class);
        target.txtSubjectList = Utils.findRequiredViewAsType(source, R.id.txtSubjectList, "field 'txtSubjectList'", TextView.class);
        target.btToggleSubjectList = Utils.findRequiredViewAsType(source, R.id.btToggleSubjectList, "field 'btToggleSubjectList'", ImageView.class);
        target.cbSelectAllSubject = Utils.findRequiredViewAsType(source, R.id.cbSelectAllSubject, "field 'cbSelectAllSubject'", CheckBox.class);
        target.rvSelectSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSelectSubjectList, "field 'rvSelectSubjectList'", RecyclerView.class);
        target.llExpandSubjectList = Utils.findRequiredViewAsType(source, R.id.llExpandSubjectList, "field 'llExpandSubjectList'", LinearLayout.class);
        target.cardViewSubjectList = Utils.findRequiredViewAsType(source, R.id.cardViewSubjectList, "field 'cardViewSubjectList'", CardView.class);
        target.nestedSvSubjectList = Utils.findRequiredViewAsType(source, R.id.nestedSvSubjectList, "field 'nestedSvSubjectList'", NestedScrollView.class);
        target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        target.edtGrNumber = Utils.findRequiredViewAsType(source, R.id.edtGrNumber, "field 'edtGrNumber'", AppCompatEditText.class);
        target.cardViewGrNumber = Utils.findRequiredViewAsType(source, R.id.cardViewGrNumber, "field 'cardViewGrNumber'", CardView.class);
        target.cbTempGrNumber = Utils.findRequiredViewAsType(source, R.id.cbTempGrNumber, "field 'cbTempGrNumber'", CheckBox.class);
        // The submit button is fetched as a plain View and cast separately because the same
        // reference is needed twice: once for the typed field, and once for attaching and later
        // removing the listener.
        view = Utils.findRequiredView(source, R.id.btnSubmitConfirmAdmission, "field 'btnSubmitConfirmAdmission' and method 'onViewClicked'");
        target.btnSubmitConfirmAdmission = Utils.castView(view, R.id.btnSubmitConfirmAdmission, "field 'btnSubmitConfirmAdmission'", Button.class);
        viewBtnSubmitConfirmAdmission = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
        // re-enable step, so a fast double tap calls onViewClicked once. The listener captures the
        // constructor's target parameter rather than the field, so only removing it in unbind
        // stops callbacks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The remaining lookups follow the button, but their order has no effect because each
        // lookup is independent of the others.
        target.cardViewPopUpBackGround = Utils.findRequiredViewAsType(source, R.id.cardViewPopUpBackGround, "field 'cardViewPopUpBackGround'", CardView.class);
        target.llMainLayoutOfPopUp = Utils.findRequiredViewAsType(source, R.id.llMainLayoutOfPopUp, "field 'llMainLayoutOfPopUp'", RelativeLayout.class);
        target.txtSubjects = Utils.findRequiredViewAsType(source, R.id.txtSubjects, "field 'txtSubjects'", TextView.class);
        target.llSubjectList = Utils.findRequiredViewAsType(source, R.id.llSubjectList, "field 'llSubjectList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the nulling below can
        // still reach it.
        ConfirmAdmissionDialogue target = this.target;
        // A second unbind call lands here and throws, so callers must unbind each binding at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the dialogue's references to the views, so the view
        // tree is not kept alive through it. Any code that touches these fields after unbind sees
        // null.
        target.txtInquiryType = null;
        target.linearLayoutView = null;
        target.txtStudentName = null;
        target.txtPhoneNumber = null;
        target.txtStandardName = null;
        target.txtClassName = null;
        target.txtSelectClassName = null;
        target.btnToggleClassName = null;
        target.rvSelectClassList = null;
        target.llExpandClassList = null;
        target.cardSelectClassName = null;
        target.nestedSvClassList = null;
        target.txtSubjectList = null;
        target.btToggleSubjectList = null;
        target.cbSelectAllSubject = null;
        target.rvSelectSubjectList = null;
        target.llExpandSubjectList = null;
        target.cardViewSubjectList = null;
        target.nestedSvSubjectList = null;
        target.txtGrNumber = null;
        target.edtGrNumber = null;
        target.cardViewGrNumber = null;
        target.cbTempGrNumber = null;
        target.btnSubmitConfirmAdmission = null;
        target.cardViewPopUpBackGround = null;
        target.llMainLayoutOfPopUp = null;
        target.txtSubjects = null;
        target.llSubjectList = null;

        // Detaching matters because the listener still holds the dialogue; without this step, a
        // late tap would call onViewClicked on an unbound target whose fields are null.
        viewBtnSubmitConfirmAdmission.setOnClickListener(null);
        viewBtnSubmitConfirmAdmission = null;
    }
}
