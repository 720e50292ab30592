/*
 * Fills a collection center row holder's two view fields from its item view and clears them on
 * unbind. The target is dropped first, so a second unbind throws.
 */
package com.lorriro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomCollectionCenterAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    private CustomCollectionCenterAdapter.CustomViewHolder target;

    public CustomCollectionCenterAdapter$CustomViewHolder_ViewBinding(CustomCollectionCenterAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // viewItem is accepted as any View. txtItemName must be a TextView, or the lookup fails
        // naming that field.
        target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
        target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomCollectionCenterAdapter.CustomViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewItem = null;
        target.txtItemName = null;
    }
}
