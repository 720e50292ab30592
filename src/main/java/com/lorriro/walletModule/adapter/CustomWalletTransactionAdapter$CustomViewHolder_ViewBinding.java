/*
 * Fills the five text fields of a wallet transaction row holder from its item view, and clears
 * them on unbind. unbind forgets the target before clearing the fields, so a second call throws.
 */
package com.lorriro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomWalletTransactionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private CustomWalletTransactionAdapter.CustomViewHolder target;

    public CustomWalletTransactionAdapter$CustomViewHolder_ViewBinding(CustomWalletTransactionAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // Every lookup is typed as TextView. A missing id or a different widget class fails with
        // an exception naming the quoted field.
        target.txtTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txtTransactionDescription, "field 'txtTransactionDescription'", TextView.class);
        target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", TextView.class);
        target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txtTransactionAmount, "field 'txtTransactionAmount'", TextView.class);
        target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
        target.txtTransactionCreator = Utils.findRequiredViewAsType(source, R.id.txtTransactionCreator, "field 'txtTransactionCreator'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the fields can be cleared after the reference is
        // dropped.
        CustomWalletTransactionAdapter.CustomViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same five fields set in the constructor.
        target.txtTransactionDescription = null;
        target.txtTransactionTime = null;
        target.txtTransactionAmount = null;
        target.txtPaymentType = null;
        target.txtTransactionCreator = null;
    }
}
