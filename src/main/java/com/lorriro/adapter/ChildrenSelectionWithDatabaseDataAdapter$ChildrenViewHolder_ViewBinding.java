/*
 * Attaches the five child views of a children-list row to their holder fields, and detaches them
 * again. The constructor looks up each view by id in the row and casts it to the field's type; the
 * library helper fails with a message naming the field when a view is missing or of another type.
 * unbind clears the same fields and can run only once.
 */
package com.lorriro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildrenSelectionWithDatabaseDataAdapter$ChildrenViewHolder_ViewBinding implements Unbinder {
  private ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder target;

  public ChildrenSelectionWithDatabaseDataAdapter$ChildrenViewHolder_ViewBinding(
      ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder target, View source) {
    this.target = target;

    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgProfilePicture, "field 'imgProfilePicture'", CircleImageView.class);
    target.txtChildrenName = Utils.findRequiredViewAsType(source, R.id.txtChildrenName, "field 'txtChildrenName'", TextView.class);
    target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
    target.linearChildrenDataContainer = Utils.findRequiredViewAsType(source, R.id.linearChildrenDataContainer, "field 'linearChildrenDataContainer'", LinearLayout.class);
    target.tvLblInsDep = Utils.findRequiredViewAsType(source, R.id.tvLblInsDep, "field 'tvLblInsDep'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.txtChildrenName = null;
    target.txtInstituteName = null;
    target.linearChildrenDataContainer = null;
    target.tvLblInsDep = null;
  }
}
