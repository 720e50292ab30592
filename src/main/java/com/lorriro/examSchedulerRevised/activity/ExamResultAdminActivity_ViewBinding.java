/*
 * Binds the views behind ExamResultAdminActivity's @BindView fields and releases them again. The
 * constructor looks up each of the twelve views in the given root by id and assigns it straight
 * into the activity's fields, which is why those fields are not private. unbind clears the same
 * twelve fields, so both lists must stay in step with the annotated fields.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class ExamResultAdminActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already released.
     */
    private ExamResultAdminActivity target;

    public ExamResultAdminActivity_ViewBinding(ExamResultAdminActivity target, View view) {
        this.target = target;

        // Each lookup receives the root view, the view id, a description naming the field, and the
        // class the view is expected to have.
        target.txtSubjectData = Utils.findRequiredViewAsType(view, R.id.txtSubjectData, "field 'txtSubjectData'", TextView.class);
        target.txtPresentData = Utils.findRequiredViewAsType(view, R.id.txtPresentData, "field 'txtPresentData'", TextView.class);
        target.txtResultData = Utils.findRequiredViewAsType(view, R.id.txtResultData, "field 'txtResultData'", TextView.class);
        target.linearTopperContainer = Utils.findRequiredViewAsType(view, R.id.linearTopperContainer, "field 'linearTopperContainer'", LinearLayout.class);
        target.container_admin_result = Utils.findRequiredViewAsType(view, R.id.container_admin_result, "field 'container_admin_result'", LinearLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.recycleViewClassFilter = Utils.findRequiredViewAsType(view, R.id.recycleViewClassFilter, "field 'recycleViewClassFilter'", RecyclerView.class);
        target.txtClearFilter = Utils.findRequiredViewAsType(view, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
        target.txtApplyFilter = Utils.findRequiredViewAsType(view, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamResultAdminActivity holder = this.target;
        if (holder == null) {
            // A second unbind fails immediately instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call sees the released state.
        this.target = null;


        holder.txtSubjectData = null;
        holder.txtPresentData = null;
        holder.txtResultData = null;
        holder.linearTopperContainer = null;
        holder.container_admin_result = null;
        holder.collapsingToolbar = null;
        holder.appBarLayout = null;
        holder.tabs = null;
        holder.viewpager = null;
        holder.recycleViewClassFilter = null;
        holder.txtClearFilter = null;
        holder.txtApplyFilter = null;
    }
}
