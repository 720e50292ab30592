/*
 * Finds the ten views of a monthly leave-balance row (two images, five text fields, two linear
 * layouts and a card) and stores them on the holder. unbind later sets every one of them back to
 * null. Binding happens once per holder, in its constructor, and unbind may be called only once.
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

public class FacultyMonthWiseLeaveBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FacultyMonthWiseLeaveBalanceAdapter.ViewHolder target;

    public FacultyMonthWiseLeaveBalanceAdapter$ViewHolder_ViewBinding(FacultyMonthWiseLeaveBalanceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups follow the field order. A missing id or a type mismatch throws
        // IllegalStateException with a message that names the field, e.g. "field
        // 'imgMonthwiseRing'".
        target.imgMonthwiseRing = Utils.findRequiredViewAsType(source, R.id.imgMonthwiseRing, "field 'imgMonthwiseRing'", ImageView.class);
        target.txtMonthwiseLeave = Utils.findRequiredViewAsType(source, R.id.txtMonthwiseLeave, "field 'txtMonthwiseLeave'", TextView.class);
        target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
        // The four balance fields OBL, LT, LWP and CBL are text views. They must stay TextView in
        // the layout or the typed lookup fails.
        target.tvMonthwiseBalanceOBL = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceOBL, "field 'tvMonthwiseBalanceOBL'", TextView.class);
        target.tvMonthwiseBalanceLT = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceLT, "field 'tvMonthwiseBalanceLT'", TextView.class);
        target.tvMonthwiseBalanceLWP = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceLWP, "field 'tvMonthwiseBalanceLWP'", TextView.class);
        target.tvMonthwiseBalanceCBL = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceCBL, "field 'tvMonthwiseBalanceCBL'", TextView.class);
        // The field cardMonthwiseBalanceBg maps to the id card_MonthwiseBalance_bg, and
        // mainContent maps to main_content. Renaming an id means changing both the @BindView
        // annotation and this lookup.
        target.cardMonthwiseBalanceBg = Utils.findRequiredViewAsType(source, R.id.card_MonthwiseBalance_bg, "field 'cardMonthwiseBalanceBg'", LinearLayout.class);
        // The container is the androidx CardView, so the layout must use that same class for the
        // cast to pass.
        target.cardMonthwiseBalanceContainer = Utils.findRequiredViewAsType(source, R.id.cardMonthwiseBalanceContainer, "field 'cardMonthwiseBalanceContainer'", CardView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FacultyMonthWiseLeaveBalanceAdapter.ViewHolder target = this.target;
        // The target is read into a local and this.target is nulled before the fields. A repeated
        // unbind therefore throws "Bindings already cleared." rather than clearing a holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgMonthwiseRing = null;
        target.txtMonthwiseLeave = null;
        target.imgTypeStrip = null;
        target.tvMonthwiseBalanceOBL = null;
        target.tvMonthwiseBalanceLT = null;
        target.tvMonthwiseBalanceLWP = null;
        target.tvMonthwiseBalanceCBL = null;
        target.cardMonthwiseBalanceBg = null;
        target.cardMonthwiseBalanceContainer = null;
        target.mainContent = null;
    }
}
