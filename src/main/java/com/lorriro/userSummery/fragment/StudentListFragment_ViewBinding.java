/*
 * Connects a StudentListFragment to its layout. The constructor looks up each required view in the
 * source by resource id, stores it in the fragment's fields, and routes clicks on the sort-by text
 * view to the fragment's onViewClicked. unbind reverses this only once: it nulls those fields and
 * removes the listener, and a second call throws.
 */
package com.lorriro.userSummery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class StudentListFragment_ViewBinding implements Unbinder {
    private StudentListFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View viewTxtSortBy;

    public StudentListFragment_ViewBinding(final StudentListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has the wrong
        // type, so the layout and these fields must stay in step.
        target.recycleViewContentListing = Utils.findRequiredViewAsType(source, R.id.recycleViewContentListing, "field 'recycleViewContentListing'", RecyclerView.class);
        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoDataFound'", TextView.class);
        target.llNoUserFound = Utils.findRequiredViewAsType(source, R.id.llNoUserFound, "field 'llNoUserFound'", LinearLayout.class);
        target.llRecyclerViewlisting = Utils.findRequiredViewAsType(source, R.id.llRecyclerViewlisting, "field 'llRecyclerViewlisting'", LinearLayout.class);
        // Looked up untyped first because this one view is both cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.txtSortBy, "field 'txtSortByButton' and method 'onViewClicked'");
        target.txtSortByButton = Utils.castView(view, R.id.txtSortBy, "field 'txtSortByButton'", TextView.class);
        viewTxtSortBy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.linearProgressDialog = Utils.findRequiredViewAsType(source, R.id.linearProgressDialog, "field 'linearProgressDialog'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudentListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleViewContentListing = null;
        target.txtNoDataFound = null;
        target.llNoUserFound = null;
        target.llRecyclerViewlisting = null;
        target.txtSortByButton = null;
        target.linearProgressDialog = null;

        viewTxtSortBy.setOnClickListener(null);
        viewTxtSortBy = null;
    }
}
