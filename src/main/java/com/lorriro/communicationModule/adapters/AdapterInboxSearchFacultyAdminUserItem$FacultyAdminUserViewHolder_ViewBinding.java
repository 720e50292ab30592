/*
 * Binds the six view fields of a faculty/admin search-result row holder to views in the inflated
 * row, looking each up by resource id and checking it against its expected type. unbind later
 * nulls all six. The target reference is cleared before the fields, so calling unbind twice throws
 * IllegalStateException instead of doing nothing.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterInboxSearchFacultyAdminUserItem$FacultyAdminUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null means the bindings are gone.
   */
  private AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder target;

  public AdapterInboxSearchFacultyAdminUserItem$FacultyAdminUserViewHolder_ViewBinding(
      AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder target, View source) {
    this.target = target;

    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", CircleImageView.class);
    // rlUserImageContainer and llMainContainer are bound here, although the adapter's bind code
    // sets nothing on them.
    target.rlUserImageContainer = Utils.findRequiredViewAsType(source, R.id.rlUserImageContainer, "field 'rlUserImageContainer'", RelativeLayout.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtChildName = Utils.findRequiredViewAsType(source, R.id.txtChildName, "field 'txtChildName'", TextView.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserImage = null;
    target.rlUserImageContainer = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.txtChildName = null;
    target.llMainContainer = null;
  }
}
