/*
 * Fills a cheque status row holder's two view fields from its item view and clears them on unbind.
 * The target reference is dropped first, so unbind works once and throws on a second call.
 */
package com.lorriro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomChequeStatusAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private CustomChequeStatusAdapter.CustomViewHolder target;

    public CustomChequeStatusAdapter$CustomViewHolder_ViewBinding(CustomChequeStatusAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // viewItem is taken as a plain View. txtItemName must be a TextView, or the lookup fails
        // and names that field.
        target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
        target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomChequeStatusAdapter.CustomViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewItem = null;
        target.txtItemName = null;
    }
}
