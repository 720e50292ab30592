/*
 * Looks up each required view in the fragment's layout by id, casts it to its declared type and
 * stores it in the matching field of the target fragment, then routes clicks on the filter button
 * to the fragment's onViewClicked. The constructor needs the already inflated root view as source.
 * unbind reverses this: it nulls every bound field and detaches the click listener so the views no
 * longer point back at the fragment. A second call to unbind throws.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class FacultyHrmsLeaveManagementProcessedFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the binding as already cleared.
     */
    private FacultyHrmsLeaveManagementProcessedFragment target;

    /**
     * Kept only so unbind can remove the click listener that the constructor installs.
     */
    private View viewBtnFilter;

    public FacultyHrmsLeaveManagementProcessedFragment_ViewBinding(final FacultyHrmsLeaveManagementProcessedFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is of
        // another type. The description string names the field in that error.
        target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
        target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // Fetched as a plain View first so the same view can be cast into the field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
        target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
        viewBtnFilter = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
        target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
        target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
        target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
        target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
        target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FacultyHrmsLeaveManagementProcessedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the exception above.
        this.target = null;

        target.rvFilterList = null;
        target.loadMoreProgressbar = null;
        target.include = null;
        target.progressbar = null;
        target.btnFilter = null;
        target.swipeRefresh = null;
        target.leaveContainer = null;
        target.imgConnection = null;
        target.txtConnectionTitle = null;
        target.txtNoProcessedLeave = null;
        target.lytNoConnection = null;
        target.noConnectionContainer = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the fragment.
        viewBtnFilter.setOnClickListener(null);
        viewBtnFilter = null;
    }
}
