/*
 * ButterKnife binding that assigns the activity's list and Continue button from the root view and
 * clears them on unbind. findRequiredViewAsType throws if an id is missing or the view has another
 * type, and puts the field description in the message.
 */
package com.lorriro.authenticationModule.statusBarTransparantUtils;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ChildrenSelectionActivity_ViewBinding implements Unbinder {
    private ChildrenSelectionActivity target;

    public ChildrenSelectionActivity_ViewBinding(ChildrenSelectionActivity target, View source) {
        this.target = target;

        target.recyclerViewChildren = Utils.findRequiredViewAsType(source, R.id.recyclerViewChildren, "field 'recyclerViewChildren'", RecyclerView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    }

    @Override
    public void unbind() {
        ChildrenSelectionActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerViewChildren = null;
            target.btnContinue = null;
        }
    }
}
