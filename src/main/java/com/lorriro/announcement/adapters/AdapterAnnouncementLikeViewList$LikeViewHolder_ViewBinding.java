/*
 * Binds each view of a like-list row layout to the matching field of a LikeViewHolder, and
 * releases those bindings again. The constructor looks up every view by id inside the source view
 * and stores it on the holder. unbind nulls the same fields; it can run only once, and a second
 * call fails.
 */
package com.lorriro.announcement.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAnnouncementLikeViewList$LikeViewHolder_ViewBinding implements Unbinder {
  private AdapterAnnouncementLikeViewList.LikeViewHolder target;

  /**
   * All lookups run here, so the holder's fields are usable as soon as this constructor returns.
   */
  public AdapterAnnouncementLikeViewList$LikeViewHolder_ViewBinding(
      AdapterAnnouncementLikeViewList.LikeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class. The quoted description names the field in that error.
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", CircleImageView.class);
    target.imageLetter = Utils.findRequiredViewAsType(source, R.id.image_letter, "field 'imageLetter'", TextView.class);
    target.lytChecked = Utils.findRequiredViewAsType(source, R.id.lyt_checked, "field 'lytChecked'", RelativeLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAnnouncementLikeViewList.LikeViewHolder target = this.target;
    // This check makes a repeated unbind fail loudly instead of silently nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call reaches the check above.
    this.target = null;

    target.imgImage = null;
    target.imageLetter = null;
    target.lytChecked = null;
    target.email = null;
    target.txtName = null;
    target.txtRole = null;
    target.txtDate = null;
    target.txtTime = null;
    target.lytParent = null;
  }
}
