/*
 * Connects each view field of the remark-list row holder to its view in the inflated row layout,
 * and releases them again. The constructor resolves every field by resource id with
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type. The
 * layout and the holder's @BindView fields must therefore stay in step. unbind() reverses the work
 * once, and the kept target reference is what lets it detect a second call.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterRemarkListFacultyAdmin$RemarksViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and cleared by unbind(), so null means the
   * bindings are already gone.
   */
  private AdapterRemarkListFacultyAdmin.RemarksViewHolder target;

  public AdapterRemarkListFacultyAdmin$RemarksViewHolder_ViewBinding(
      AdapterRemarkListFacultyAdmin.RemarksViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.rvSelectedUsers = Utils.findRequiredViewAsType(source, R.id.rvSelectedUsers, "field 'rvSelectedUsers'", RecyclerView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.txtRemarkTime = Utils.findRequiredViewAsType(source, R.id.txtRemarkTime, "field 'txtRemarkTime'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtRemarkCategory = Utils.findRequiredViewAsType(source, R.id.txtRemarkCategory, "field 'txtRemarkCategory'", TextView.class);
    // The layout id card_bg maps to the field cardBg, so renaming either side breaks this lookup.
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkListFacultyAdmin.RemarksViewHolder target = this.target;
    // A second unbind() fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, so the holder no
    // longer reaches the old layout.
    target.imgTypeStrip = null;
    target.txtMessageNew = null;
    target.txtDescription = null;
    target.rvSelectedUsers = null;
    target.txtSenderName = null;
    target.txtRemarkTime = null;
    target.txtRemarkType = null;
    target.txtRemarkCategory = null;
    target.cardBg = null;
    target.moreOption = null;
    target.cardContainer = null;
  }
}
