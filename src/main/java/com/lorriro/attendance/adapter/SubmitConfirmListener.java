/*
 * Runs when the submit dialog's OK is pressed: closes the dialog and, if a listener is set, passes
 * it the model and the absent roll-number tags of the row at the stored position.
 */
package com.lorriro.attendance.adapter;

import android.content.DialogInterface;

class SubmitConfirmListener implements DialogInterface.OnClickListener {
    final SubmitClickListener clickListener;

    SubmitConfirmListener(SubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
        if (clickListener.holder.getAdapter().listener != null)
            clickListener.holder.getAdapter().listener.onAbsentSelected(clickListener.model, clickListener.holder.getAdapter().filteredItems.get(clickListener.position).getTagList());
    }
}
