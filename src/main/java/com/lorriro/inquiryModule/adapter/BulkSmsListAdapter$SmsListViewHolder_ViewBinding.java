/*
 * Binds each view field of a BulkSmsListAdapter.SmsListViewHolder to the matching child of a row
 * view, and clears those fields again on unbind. The constructor looks up each id in the given
 * view and stores the result directly in the holder's package-visible fields, keeping the holder
 * as its target. unbind then nulls the target and every field. Calls must come in order: one
 * construction, then at most one unbind, because a second unbind finds the target already null and
 * throws.
 */
package com.lorriro.inquiryModule.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class BulkSmsListAdapter$SmsListViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled; it is non-null from construction until unbind, which is
     * how a repeated unbind is detected.
     */
    private BulkSmsListAdapter.SmsListViewHolder target;

    /**
     * Each typed lookup goes through Butter Knife's findRequiredViewAsType, which throws with the
     * quoted field name if the id is absent from the view or the view is of another class. The row
     * layout must therefore contain all twenty ids, each with the widget type given here.
     */
    public BulkSmsListAdapter$SmsListViewHolder_ViewBinding(BulkSmsListAdapter.SmsListViewHolder smsListViewHolder, View view) {
        this.target = smsListViewHolder;
        smsListViewHolder.txtPublishedTypes = Utils.findRequiredViewAsType(view, R.id.txtPublishedTypes, "field 'txtPublishedTypes'", TextView.class);
        smsListViewHolder.txtPublishedLaterTypes = Utils.findRequiredViewAsType(view, R.id.txtPublishedLaterTypes, "field 'txtPublishedLaterTypes'", TextView.class);
        smsListViewHolder.txtBulkSms = Utils.findRequiredViewAsType(view, R.id.txtBulkSms, "field 'txtBulkSms'", TextView.class);
        smsListViewHolder.hsv = Utils.findRequiredViewAsType(view, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
        smsListViewHolder.txtCreatedAtDate = Utils.findRequiredViewAsType(view, R.id.txtCreatedAtDate, "field 'txtCreatedAtDate'", TextView.class);
        smsListViewHolder.txtPublishedDate = Utils.findRequiredViewAsType(view, R.id.txtPublishedDate, "field 'txtPublishedDate'", TextView.class);
        smsListViewHolder.llPublishedDate = Utils.findRequiredViewAsType(view, R.id.llPublishedDate, "field 'llPublishedDate'", LinearLayout.class);
        smsListViewHolder.typeContainer = Utils.findRequiredViewAsType(view, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
        // findRequiredView does no type check, which matches the holder declaring lyBgLine as a
        // plain View.
        smsListViewHolder.lyBgLine = Utils.findRequiredView(view, R.id.lyBgLine, "field 'lyBgLine'");
        smsListViewHolder.imgPublish = Utils.findRequiredViewAsType(view, R.id.imgPublish, "field 'imgPublish'", ImageView.class);
        smsListViewHolder.imgNotPublish = Utils.findRequiredViewAsType(view, R.id.imgNotPublish, "field 'imgNotPublish'", ImageView.class);
        smsListViewHolder.txtPublish = Utils.findRequiredViewAsType(view, R.id.txtPublish, "field 'txtPublish'", TextView.class);
        smsListViewHolder.txtNotPublish = Utils.findRequiredViewAsType(view, R.id.txtNotPublish, "field 'txtNotPublish'", TextView.class);
        smsListViewHolder.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        smsListViewHolder.txtpublishedDate = Utils.findRequiredViewAsType(view, R.id.txtpublishedDate, "field 'txtpublishedDate'", TextView.class);
        smsListViewHolder.txtpublishedTime = Utils.findRequiredViewAsType(view, R.id.txtpublishedTime, "field 'txtpublishedTime'", TextView.class);
        smsListViewHolder.lytPublishedDate = Utils.findRequiredViewAsType(view, R.id.lytPublishedDate, "field 'lytPublishedDate'", LinearLayout.class);
        smsListViewHolder.lytPublishedTime = Utils.findRequiredViewAsType(view, R.id.lytPublishedTime, "field 'lytPublishedTime'", LinearLayout.class);
        smsListViewHolder.txtSelectedAudience = Utils.findRequiredViewAsType(view, R.id.txtSelectedAudience, "field 'txtSelectedAudience'", TextView.class);
        smsListViewHolder.lytSelectedAudience = Utils.findRequiredViewAsType(view, R.id.lytSelectedAudience, "field 'lytSelectedAudience'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local before being cleared, so its fields can still be nulled
        // through the local.
        BulkSmsListAdapter.SmsListViewHolder smsListViewHolder = this.target;
        if (smsListViewHolder != null) {
            // Clearing target first makes any later unbind skip this block and reach the
            // exception.
            this.target = null;
            smsListViewHolder.txtPublishedTypes = null;
            smsListViewHolder.txtPublishedLaterTypes = null;
            smsListViewHolder.txtBulkSms = null;
            smsListViewHolder.hsv = null;
            smsListViewHolder.txtCreatedAtDate = null;
            smsListViewHolder.txtPublishedDate = null;
            smsListViewHolder.llPublishedDate = null;
            smsListViewHolder.typeContainer = null;
            smsListViewHolder.lyBgLine = null;
            smsListViewHolder.imgPublish = null;
            smsListViewHolder.imgNotPublish = null;
            smsListViewHolder.txtPublish = null;
            smsListViewHolder.txtNotPublish = null;
            smsListViewHolder.txtDate = null;
            smsListViewHolder.txtpublishedDate = null;
            smsListViewHolder.txtpublishedTime = null;
            smsListViewHolder.lytPublishedDate = null;
            smsListViewHolder.lytPublishedTime = null;
            smsListViewHolder.txtSelectedAudience = null;
            smsListViewHolder.lytSelectedAudience = null;
            return;
        }
        // Reached only when target is already null, that is, on an unbind after an earlier one.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
