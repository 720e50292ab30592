/*
 * Connects each view field of a leave-history row holder to its widget in an inflated row view,
 * and later lets those references be cleared. The constructor fills all seventeen fields from the
 * row view in one pass. unbind() sets the same fields back to null and can run only once per
 * binding object.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

public class LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills; it is set to null once unbind() has run, and a second
     * unbind() call uses that to detect repeat use.
     */
    private LeaveProcessedAdapter.ProcessedViewHolder holder;

    /**
     * Butter Knife's findRequiredViewAsType throws if an id is not found under source or the view
     * is not of the requested type. So a row layout without any one of these ids fails here, when
     * the holder is built, not later while binding data.
     */
    public LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding(LeaveProcessedAdapter.ProcessedViewHolder holder, View source) {
        this.holder = holder;
        holder.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
        holder.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
        holder.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
        holder.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
        holder.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
        holder.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
        holder.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
        // The reason and remark fields use the project's ExpandableTextView type, so the ids in
        // the layout must refer to that widget class, not a plain TextView.
        holder.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
        holder.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
        holder.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
        holder.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
        holder.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        holder.otherDataCard = Utils.findRequiredViewAsType(source, R.id.otherDataCard, "field 'otherDataCard'", LinearLayout.class);
        holder.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
        holder.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
        holder.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
        holder.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so the null check and the clearing below act on
        // the same holder even after this.holder is set to null.
        LeaveProcessedAdapter.ProcessedViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views, so any later unbind() call on this object reaches
        // the exception above.
        this.holder = null;

        // Every field filled by the constructor is reset here; a field added to one list needs the
        // matching line in the other.
        holder.textViewOptions = null;
        holder.txtSRNO = null;
        holder.txtDateValue = null;
        holder.txtAppliedOnValue = null;
        holder.txtNameValue = null;
        holder.txtGrNumberValue = null;
        holder.txtClassValue = null;
        holder.txtReasonValue = null;
        holder.imgStatus = null;
        holder.txtRemarkValue = null;
        holder.remarkCard = null;
        holder.txtStatus = null;
        holder.otherDataCard = null;
        holder.txtLeaveCount = null;
        holder.txtDay = null;
        holder.viewResult = null;
        holder.txtLeaveStatus = null;
    }
}
