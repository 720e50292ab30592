/*
 * Looks up a child row's profile picture, two text views and container layout by id and stores
 * them in a ChildrenViewHolder. The holder stays the target until unbind nulls all four fields.
 * unbind clears the stored target first, so a second call throws IllegalStateException.
 */
package com.lorriro.authenticationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildrenSelectionAdapter$ChildrenViewHolder_ViewBinding implements Unbinder {
  private ChildrenSelectionAdapter.ChildrenViewHolder target;

  public ChildrenSelectionAdapter$ChildrenViewHolder_ViewBinding(
      ChildrenSelectionAdapter.ChildrenViewHolder target, View source) {
    this.target = target;

    // Throws if the id is not found under source or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgProfilePicture, "field 'imgProfilePicture'", CircleImageView.class);
    target.txtChildrenName = Utils.findRequiredViewAsType(source, R.id.txtChildrenName, "field 'txtChildrenName'", TextView.class);
    target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
    target.linearChildrenDataContainer = Utils.findRequiredViewAsType(source, R.id.linearChildrenDataContainer, "field 'linearChildrenDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after the instance reference is dropped.
    ChildrenSelectionAdapter.ChildrenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.txtChildrenName = null;
    target.txtInstituteName = null;
    target.linearChildrenDataContainer = null;
  }
}
