/*
 * Wires the six view fields of a chat-member row holder to views in the inflated row, and clears
 * them again. The constructor looks up each view by resource id in the source view and stores it
 * on the target. unbind nulls the same fields so the holder no longer references the row's views.
 * A second unbind call throws, because the target reference is cleared before the fields are.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterChatMember$SearchItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared and is what the check at
   * the start of unbind tests.
   */
  private AdapterChatMember.SearchItemViewHolder target;

  public AdapterChatMember$SearchItemViewHolder_ViewBinding(AdapterChatMember.SearchItemViewHolder target,
      View source) {
    this.target = target;

    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
    // selectorView is bound as a plain View with no type check, unlike the other five fields.
    target.selectorView = Utils.findRequiredView(source, R.id.selectorView, "field 'selectorView'");
    target.ivMemberDelete = Utils.findRequiredViewAsType(source, R.id.ivMemberDelete, "field 'ivMemberDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChatMember.SearchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
    target.selectorView = null;
    target.ivMemberDelete = null;
  }
}
