/*
 * Sets and clears the activity's @BindView fields. The constructor fills every view field of the
 * target from the source view, using each field's layout id, a label naming the field and its
 * expected class. unbind clears the same fields and drops the target. ButterKnife.bind in the
 * activity creates this binding, so these assignments are why the fields are non-null after
 * initialization.
 */
package com.lorriro.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.announcement.UtilsLikeAnimation.LikeButton;
import com.myclasscampus.lorriro.R;

public class AnnouncementViewDetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementViewDetailsActivity target;

  public AnnouncementViewDetailsActivity_ViewBinding(AnnouncementViewDetailsActivity target,
      View source) {
    this.target = target;

    target.imgActionInfo = Utils.findRequiredViewAsType(source, R.id.imgActionInfo, "field 'imgActionInfo'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtUserSelected = Utils.findRequiredViewAsType(source, R.id.txtUserSelected, "field 'txtUserSelected'", TextView.class);
    target.txtSMSStatus = Utils.findRequiredViewAsType(source, R.id.txtSMSStatus, "field 'txtSMSStatus'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.thumbButton = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'thumbButton'", LikeButton.class);
    target.txtCountLikes = Utils.findRequiredViewAsType(source, R.id.txtCountLikes, "field 'txtCountLikes'", TextView.class);
    target.txtWatchListViews = Utils.findRequiredViewAsType(source, R.id.txtWatchListViews, "field 'txtWatchListViews'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.likeViewContainer = Utils.findRequiredViewAsType(source, R.id.likeViewContainer, "field 'likeViewContainer'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
    target.rvRoles = Utils.findRequiredViewAsType(source, R.id.rvRoles, "field 'rvRoles'", RecyclerView.class);
    target.cardRoleContainer = Utils.findRequiredViewAsType(source, R.id.cardRoleContainer, "field 'cardRoleContainer'", CardView.class);
    target.rvInstitute = Utils.findRequiredViewAsType(source, R.id.rvInstitute, "field 'rvInstitute'", RecyclerView.class);
    target.txtEditedBy = Utils.findRequiredViewAsType(source, R.id.txtEditedBy, "field 'txtEditedBy'", TextView.class);
    target.txtEditedAt = Utils.findRequiredViewAsType(source, R.id.txtEditedAt, "field 'txtEditedAt'", TextView.class);
    target.editByContainer = Utils.findRequiredViewAsType(source, R.id.editByContainer, "field 'editByContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementViewDetailsActivity target = this.target;
    // A second call throws IllegalStateException, because the target reference is cleared below
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any of the activity's code that touches these views will see null.
    target.imgActionInfo = null;
    target.txtMessageNew = null;
    target.txtUserSelected = null;
    target.txtSMSStatus = null;
    target.dummyLine = null;
    target.thumbButton = null;
    target.txtCountLikes = null;
    target.txtWatchListViews = null;
    target.cardBg = null;
    target.likeViewContainer = null;
    target.cardContainer = null;
    target.txtAddAllAttechment = null;
    target.txtRoles = null;
    target.rvRoles = null;
    target.cardRoleContainer = null;
    target.rvInstitute = null;
    target.txtEditedBy = null;
    target.txtEditedAt = null;
    target.editByContainer = null;
  }
}
