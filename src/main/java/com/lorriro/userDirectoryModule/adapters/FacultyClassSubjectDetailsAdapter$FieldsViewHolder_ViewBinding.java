/*
 * Binds a label/value row holder's two text views and releases them on unbind. Each is a required
 * lookup by id in the source view. unbind sets both fields and the held target to null, so a
 * second call throws.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyClassSubjectDetailsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. Set to null by unbind to detect a repeated call.
     */
    private FacultyClassSubjectDetailsAdapter.FieldsViewHolder target;

    public FacultyClassSubjectDetailsAdapter$FieldsViewHolder_ViewBinding(FacultyClassSubjectDetailsAdapter.FieldsViewHolder target,
                                                                          View source) {
        this.target = target;

        // A missing id or a non-TextView fails here with an error naming the quoted field.
        target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
        target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyClassSubjectDetailsAdapter.FieldsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the throw above.
        this.target = null;

        target.txtFieldName = null;
        target.txtFieldValue = null;
    }
}
