/*
 * Connects a FilterDataFragment's view fields to views found under a root view, and later releases
 * them. The constructor looks up each view by resource id and stores it on the fragment, so it
 * must run after that hierarchy exists and before the fragment reads these fields; unbind clears
 * the same fields and may run only once.
 */
package com.lorriro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FilterDataFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were set; kept so unbind knows what to clear, and null once unbind
     * has run.
     */
    private FilterDataFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent under source
     * or the view is not of the given class; the quoted "field '...'" text only names the field in
     * that message.
     */
    public FilterDataFragment_ViewBinding(FilterDataFragment target, View source) {
        this.target = target;
        // Both the clear and close controls are bound as TextView, so if their layout type
        // changes, the class here must change with it.
        target.btnClearFilter = Utils.findRequiredViewAsType(source, R.id.btnClearFilter, "field 'btnClearFilter'", TextView.class);
        target.btnCloseFilter = Utils.findRequiredViewAsType(source, R.id.btnCloseFilter, "field 'btnCloseFilter'", TextView.class);
        target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
        target.txtDropDownStandard = Utils.findRequiredViewAsType(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", TextView.class);
        target.txtDropDownClass = Utils.findRequiredViewAsType(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", TextView.class);
        target.txtDropDownSubject = Utils.findRequiredViewAsType(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", TextView.class);
        // The only control here bound as a Button; the rest are TextView.
        target.btnFilterSubmit = Utils.findRequiredViewAsType(source, R.id.btnFilterSubmit, "field 'btnFilterSubmit'", Button.class);
        target.txtDropDownRoles = Utils.findRequiredViewAsType(source, R.id.txtDropDownRoles, "field 'txtDropDownRoles'", TextView.class);
        target.txtAudienceData = Utils.findRequiredViewAsType(source, R.id.txtAudienceData, "field 'txtAudienceData'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FilterDataFragment filterDataFragment = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (filterDataFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any repeat call hits the check above; nulling the fields
        // lets the views be collected while the fragment object lives on.
        this.target = null;
        filterDataFragment.btnClearFilter = null;
        filterDataFragment.btnCloseFilter = null;
        filterDataFragment.txtDropDownDepartment = null;
        filterDataFragment.txtDropDownStandard = null;
        filterDataFragment.txtDropDownClass = null;
        filterDataFragment.txtDropDownSubject = null;
        filterDataFragment.btnFilterSubmit = null;
        filterDataFragment.txtDropDownRoles = null;
        filterDataFragment.txtAudienceData = null;
    }
}
