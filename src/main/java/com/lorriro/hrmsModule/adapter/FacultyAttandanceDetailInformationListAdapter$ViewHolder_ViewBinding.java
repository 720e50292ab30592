/*
 * Connects a FacultyAttandanceDetailInformationListAdapter.ViewHolder to the views of its card and
 * later releases them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name plus "_ViewBinding", and this constructor assigns each looked-up view to its
 * field. unbind nulls every field so the holder no longer keeps the card's views.
 */
package com.lorriro.hrmsModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyAttandanceDetailInformationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FacultyAttandanceDetailInformationListAdapter.ViewHolder target;

    public FacultyAttandanceDetailInformationListAdapter$ViewHolder_ViewBinding(FacultyAttandanceDetailInformationListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and names the
        // field in the message, so a layout missing any of these ids fails when the holder is
        // created.
        target.txtAttandanceType = Utils.findRequiredViewAsType(source, R.id.txtAttandanceType, "field 'txtAttandanceType'", TextView.class);
        target.rlAttandanceBackground = Utils.findRequiredViewAsType(source, R.id.rlAttandanceBackground, "field 'rlAttandanceBackground'", RelativeLayout.class);
        target.llAttandanceBg = Utils.findRequiredViewAsType(source, R.id.llAttandanceBg, "field 'llAttandanceBg'", LinearLayout.class);
        target.txtAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.txtAttandanceInfo, "field 'txtAttandanceInfo'", TextView.class);
        target.llContainMainAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.llContainMainAttandanceInfo, "field 'llContainMainAttandanceInfo'", LinearLayout.class);
        target.cvAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.cvAttandanceInfo, "field 'cvAttandanceInfo'", CardView.class);
        // cardDot and cardDot2 are declared as plain View, so findRequiredView fetches them with
        // no type check.
        target.cardDot = Utils.findRequiredView(source, R.id.cardDot, "field 'cardDot'");
        target.cardDot2 = Utils.findRequiredView(source, R.id.cardDot2, "field 'cardDot2'");
    }

    @Override
    public void unbind() {
        FacultyAttandanceDetailInformationListAdapter.ViewHolder target = this.target;
        // Because target is nulled first, a repeated unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAttandanceType = null;
        target.rlAttandanceBackground = null;
        target.llAttandanceBg = null;
        target.txtAttandanceInfo = null;
        target.llContainMainAttandanceInfo = null;
        target.cvAttandanceInfo = null;
        target.cardDot = null;
        target.cardDot2 = null;
    }
}
