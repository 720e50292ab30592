/*
 * Connects the view fields of a timeline remark row holder to the row layout's views, and clears
 * them on unbind. Each field is resolved by resource id with findRequiredViewAsType, which throws
 * if the view is absent or of another type, so the holder's fields and the layout must match. Two
 * ids, card_bg and main_content, are spelled differently from their fields. unbind may run only
 * once, and the kept target tells a second call apart.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterRemarkTimeLineList$RemarksViewHolder_ViewBinding implements Unbinder {
  /**
   * Only the constructor sets this, and it becomes null after unbind().
   */
  private AdapterRemarkTimeLineList.RemarksViewHolder target;

  public AdapterRemarkTimeLineList$RemarksViewHolder_ViewBinding(
      AdapterRemarkTimeLineList.RemarksViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    // The adapter later tints the ring and strip views by remark type.
    target.imgTypeRing = Utils.findRequiredViewAsType(source, R.id.imgTypeRing, "field 'imgTypeRing'", ImageView.class);
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtTitleNew = Utils.findRequiredViewAsType(source, R.id.txtTitleNew, "field 'txtTitleNew'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkTimeLineList.RemarksViewHolder target = this.target;
    // Guards against unbinding twice, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here.
    target.txtDate = null;
    target.txtMonth = null;
    target.llDateContainer = null;
    target.imgTypeRing = null;
    target.imgTypeStrip = null;
    target.txtTitleNew = null;
    target.txtRemarkType = null;
    target.txtCategory = null;
    target.txtSenderName = null;
    target.cardBg = null;
    target.cardContainer = null;
    target.mainContent = null;
  }
}
