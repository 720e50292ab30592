/*
 * ButterKnife binding for the topic screen. Its constructor looks up each annotated view by ID
 * under the given root view and assigns it to the matching field of the target activity, cast to
 * the declared type. unbind then clears those same fields and drops the target reference. The two
 * lists must stay in step with the @BindView fields of the activity.
 */
package com.lorriro.communicationModule.activityDialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.announcement.Utils.LockableScrollView;
import com.myclasscampus.lorriro.R;

/**
 * Created when ButterKnife.bind is called on the activity; the returned Unbinder is what unbind is
 * called on.
 */
public class CreateNewTopicActivityDialog_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private CreateNewTopicActivityDialog target;

  /**
   * source is the root view to search, normally the activity's decor view after setContentView.
   */
  public CreateNewTopicActivityDialog_ViewBinding(CreateNewTopicActivityDialog target, View source
) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view is not of the
    // requested class; the quoted field name is used in that error message.
    target.txtTopicInfo = Utils.findRequiredViewAsType(source, R.id.txtTopicInfo, "field 'txtTopicInfo'", TextView.class);
    target.txtSelectTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.txtSelectTopicCategoryData, "field 'txtSelectTopicCategoryData'", TextView.class);
    target.imgSelectTopic = Utils.findRequiredViewAsType(source, R.id.imgSelectTopic, "field 'imgSelectTopic'", ImageView.class);
    target.recyclerViewTopicListing = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicListing, "field 'recyclerViewTopicListing'", RecyclerView.class);
    target.linearExpandTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.linearExpandTopicCategoryData, "field 'linearExpandTopicCategoryData'", LinearLayout.class);
    target.cardSelectTopic = Utils.findRequiredViewAsType(source, R.id.cardSelectTopic, "field 'cardSelectTopic'", CardView.class);
    target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopic, "field 'edtTopic'", EditText.class);
    target.btnStartNow = Utils.findRequiredViewAsType(source, R.id.btnStartNow, "field 'btnStartNow'", Button.class);
    target.progressbarStartNow = Utils.findRequiredViewAsType(source, R.id.progressbarStartNow, "field 'progressbarStartNow'", ProgressBar.class);
    // The field name and the resource ID differ here, nested_scroll_view being bound to
    // nestedScrollView, so the message names the field, not the ID.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgFilterList = Utils.findRequiredViewAsType(source, R.id.imgFilterList, "field 'imgFilterList'", ImageButton.class);
    target.txtSelectedFilterType = Utils.findRequiredViewAsType(source, R.id.txtSelectedFilterType, "field 'txtSelectedFilterType'", TextView.class);
    target.edtSearchUser = Utils.findRequiredViewAsType(source, R.id.edtSearchUser, "field 'edtSearchUser'", EditText.class);
    target.btToggleSelectedUserList = Utils.findRequiredViewAsType(source, R.id.btToggleSelectedUserList, "field 'btToggleSelectedUserList'", ImageView.class);
    target.rvSelectedUser = Utils.findRequiredViewAsType(source, R.id.rvSelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
    target.lytExpandListSelectedUser = Utils.findRequiredViewAsType(source, R.id.lytExpandListSelectedUser, "field 'lytExpandListSelectedUser'", LinearLayout.class);
    target.cardSearchUser = Utils.findRequiredViewAsType(source, R.id.cardSearchUser, "field 'cardSearchUser'", CardView.class);
    target.llPopupRef = Utils.findRequiredViewAsType(source, R.id.llPopupRef, "field 'llPopupRef'", LinearLayout.class);
    target.nestedScrollViewSearchUser = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSearchUser, "field 'nestedScrollViewSearchUser'", NestedScrollView.class);
    // scrollview must be a LockableScrollView in the layout, since the activity calls
    // setScrollingEnabled on it.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
  }

  /**
   * Clears every field set in the constructor so the activity no longer holds its views through
   * them.
   */
  @Override
  public void unbind() {
    CreateNewTopicActivityDialog target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, and the local copy is used for the
    // rest of the method.
    this.target = null;

    // Each field is set to null in the same order as it was bound.
    target.txtTopicInfo = null;
    target.txtSelectTopicCategoryData = null;
    target.imgSelectTopic = null;
    target.recyclerViewTopicListing = null;
    target.linearExpandTopicCategoryData = null;
    target.cardSelectTopic = null;
    target.edtTopic = null;
    target.btnStartNow = null;
    target.progressbarStartNow = null;
    target.nestedScrollView = null;
    target.imgFilterList = null;
    target.txtSelectedFilterType = null;
    target.edtSearchUser = null;
    target.btToggleSelectedUserList = null;
    target.rvSelectedUser = null;
    target.lytExpandListSelectedUser = null;
    target.cardSearchUser = null;
    target.llPopupRef = null;
    target.nestedScrollViewSearchUser = null;
    target.scrollview = null;
  }
}
