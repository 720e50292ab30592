/*
 * Resolves the fifteen views of one salary-history row, stores them on the holder and clears them
 * all in unbind. The net paid, basic paid, total LWP, worked days and receipt number text views
 * each have a LinearLayout with a matching name. Alongside these are a type strip, a download
 * image, an outer details layout and the card. The holder's constructor triggers this binding, and
 * unbind may run a single time.
 */
package com.lorriro.hrmsModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultySalaryHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FacultySalaryHistoryAdapter.ViewHolder target;

    public FacultySalaryHistoryAdapter$ViewHolder_ViewBinding(FacultySalaryHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call returns the view cast to the given class. It throws IllegalStateException with
        // the quoted field name when the id is missing, so the exception points at the holder
        // field to check in the layout.
        target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
        target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
        target.txtNetPaid = Utils.findRequiredViewAsType(source, R.id.txtNetPaid, "field 'txtNetPaid'", TextView.class);
        // The ll containers are looked up as LinearLayout, so changing one to another layout type
        // in XML breaks this cast at row creation.
        target.llNetPaidDetails = Utils.findRequiredViewAsType(source, R.id.llNetPaidDetails, "field 'llNetPaidDetails'", LinearLayout.class);
        target.txtBasicPaid = Utils.findRequiredViewAsType(source, R.id.txtBasicPaid, "field 'txtBasicPaid'", TextView.class);
        target.llBasicPaidDetails = Utils.findRequiredViewAsType(source, R.id.llBasicPaidDetails, "field 'llBasicPaidDetails'", LinearLayout.class);
        target.txtTotalLwp = Utils.findRequiredViewAsType(source, R.id.txtTotalLwp, "field 'txtTotalLwp'", TextView.class);
        target.llTotalLwp = Utils.findRequiredViewAsType(source, R.id.llTotalLwp, "field 'llTotalLwp'", LinearLayout.class);
        target.txtTotalWorkedDays = Utils.findRequiredViewAsType(source, R.id.txtTotalWorkedDays, "field 'txtTotalWorkedDays'", TextView.class);
        target.llTotalWorkedDays = Utils.findRequiredViewAsType(source, R.id.llTotalWorkedDays, "field 'llTotalWorkedDays'", LinearLayout.class);
        // imgDownloadReceipt, txtReceiptNo and llReceiptDetails are looked up by separate ids, so
        // each must exist in the row layout even if it is hidden.
        target.imgDownloadReceipt = Utils.findRequiredViewAsType(source, R.id.imgDownloadReceipt, "field 'imgDownloadReceipt'", ImageView.class);
        target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
        target.llReceiptDetails = Utils.findRequiredViewAsType(source, R.id.llReceiptDetails, "field 'llReceiptDetails'", LinearLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
        // This is the last lookup. Because each earlier one throws on failure, reaching it means
        // the other fourteen views were found.
        target.cardViewFacultySalaryHistoryList = Utils.findRequiredViewAsType(source, R.id.cardViewFacultySalaryHistoryList, "field 'cardViewFacultySalaryHistoryList'", CardView.class);
    }

    @Override
    public void unbind() {
        FacultySalaryHistoryAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields below, so a second unbind finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting each field to null means the holder no longer references the row's views once
        // unbound.
        target.imgTypeStrip = null;
        target.txtMonth = null;
        target.txtNetPaid = null;
        target.llNetPaidDetails = null;
        target.txtBasicPaid = null;
        target.llBasicPaidDetails = null;
        target.txtTotalLwp = null;
        target.llTotalLwp = null;
        target.txtTotalWorkedDays = null;
        target.llTotalWorkedDays = null;
        target.imgDownloadReceipt = null;
        target.txtReceiptNo = null;
        target.llReceiptDetails = null;
        target.llDetails = null;
        target.cardViewFacultySalaryHistoryList = null;
    }
}
