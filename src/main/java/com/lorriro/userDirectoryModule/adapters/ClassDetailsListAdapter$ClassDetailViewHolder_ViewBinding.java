/*
 * Binds a class row holder's name and roll number text views, its card container and its arrow
 * image, and releases them on unbind. Each one is a required lookup by id in the source view.
 * unbind sets every field and the held target to null, so a second call throws.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ClassDetailsListAdapter$ClassDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. It is set to null by unbind to detect a repeated call.
     */
    private ClassDetailsListAdapter.ClassDetailViewHolder target;

    public ClassDetailsListAdapter$ClassDetailViewHolder_ViewBinding(ClassDetailsListAdapter.ClassDetailViewHolder target,
                                                                     View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an error naming the quoted
        // field.
        target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtRollNo = Utils.findRequiredViewAsType(source, R.id.txtRollNo, "field 'txtRollNo'", TextView.class);
        target.cardViewContainer = Utils.findRequiredViewAsType(source, R.id.cardViewContainer, "field 'cardViewContainer'", CardView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassDetailsListAdapter.ClassDetailViewHolder target = this.target;
        // target is cleared just below, so this throw is what a second unbind hits.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtClassName = null;
        target.txtRollNo = null;
        target.cardViewContainer = null;
        target.imgArrow = null;
    }
}
