/*
 * Sets and clears the two view fields of a payment mode row holder. unbind drops the target first,
 * so calling it twice throws.
 */
package com.lorriro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomPaymentModeAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private CustomPaymentModeAdapter.CustomViewHolder target;

    public CustomPaymentModeAdapter$CustomViewHolder_ViewBinding(CustomPaymentModeAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // viewItem is untyped. txtItemName must be a TextView, or the lookup fails naming that
        // field.
        target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
        target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomPaymentModeAdapter.CustomViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewItem = null;
        target.txtItemName = null;
    }
}
