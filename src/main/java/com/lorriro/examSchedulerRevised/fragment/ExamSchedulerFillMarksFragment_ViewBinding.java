/*
 * Connects the fill-marks fragment's view fields to its layout and sends clicks on Submit and the
 * sort label to onViewClicked through debouncing listeners. unbind clears the stored fragment,
 * sets each field to null and removes both click listeners.
 */
package com.lorriro.examSchedulerRevised.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamSchedulerFillMarksFragment_ViewBinding implements Unbinder {
    private ExamSchedulerFillMarksFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are set to null.
     */
    private View btnSubmitView;
    private View txtSortByView;

    public ExamSchedulerFillMarksFragment_ViewBinding(final ExamSchedulerFillMarksFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The view is looked up once and then cast, because the same view receives the click
        // listener as well as filling the field.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to
        // the main thread has run, so a quick double tap on Submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txtSortBy, "field 'txtSortBy' and method 'onViewClicked'");
        target.txtSortBy = Utils.castView(view, R.id.txtSortBy, "field 'txtSortBy'", TextView.class);
        txtSortByView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExamSchedulerFillMarksFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSubmit = null;
        target.linearRecyclerViewContainer = null;
        target.txtSortBy = null;

        // Removing the listeners keeps a click after unbind from reaching a fragment whose view
        // fields are now null.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        txtSortByView.setOnClickListener(null);
        txtSortByView = null;
    }
}
