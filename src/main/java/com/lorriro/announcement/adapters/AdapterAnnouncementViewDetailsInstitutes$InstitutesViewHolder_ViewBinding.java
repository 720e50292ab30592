/*
 * Ties the three views of one institute row to their holder fields and releases them again. The
 * constructor does the lookups under the row root, and unbind nulls the same fields, throwing
 * IllegalStateException on a second call.
 */
package com.lorriro.announcement.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterAnnouncementViewDetailsInstitutes$InstitutesViewHolder_ViewBinding implements Unbinder {
    private AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target;

    /**
     * Each lookup is required: a missing id, or a view of the wrong class under view, makes Utils
     * throw with the quoted field name in the message.
     */
    public AdapterAnnouncementViewDetailsInstitutes$InstitutesViewHolder_ViewBinding(AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder institutesViewHolder, View view) {
        this.target = institutesViewHolder;
        institutesViewHolder.txtInstituteName = Utils.findRequiredViewAsType(view, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
        institutesViewHolder.txtDepartments = Utils.findRequiredViewAsType(view, R.id.txtDepartments, "field 'txtDepartments'", TextView.class);
        institutesViewHolder.cardRoleContainer = Utils.findRequiredViewAsType(view, R.id.cardRoleContainer, "field 'cardRoleContainer'", CardView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder institutesViewHolder = this.target;
        if (institutesViewHolder != null) {
            // Nulling target first is what makes a repeat call fall through to the throw.
            this.target = null;
            institutesViewHolder.txtInstituteName = null;
            institutesViewHolder.txtDepartments = null;
            institutesViewHolder.cardRoleContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
