/*
 * Connects SearchUserProfileActivity's annotated fields and its click handler to the views under a
 * layout root, and undoes that in unbind. The constructor looks up each view by id, fails if it is
 * missing or of the wrong type, and stores it in the activity field. For the five clickable views
 * it also keeps a private reference and installs a listener that forwards to onViewClicked. unbind
 * may run only once: it nulls the activity's fields, detaches those listeners and drops every
 * reference.
 */
package com.lorriro.userDirectoryModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class SearchUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SearchUserProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener from the cancel icon; the four View fields
   * below do the same for their views.
   */
  private View imgCancleView;

  private View imgQRCodeView;

  private View cardCategoryView;

  private View qrCardView;

  private View cardViewUserSummeryView;

  public SearchUserProfileActivity_ViewBinding(final SearchUserProfileActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView. A layout that drops one of these ids therefore fails at bind time, not at first
    // use.
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    View view;
    // Clickable views are first found as plain views and then cast, so the same View both fills
    // the field and gets the listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.imgCancle, "field 'imgCancle' and method 'onViewClicked'");
    target.imgCancle = Utils.castView(view, R.id.imgCancle, "field 'imgCancle'", ImageView.class);
    imgCancleView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode' and method 'onViewClicked'");
    target.imgQRCode = Utils.castView(view, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    imgQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardCategory, "field 'cardCategory' and method 'onViewClicked'");
    target.cardCategory = Utils.castView(view, R.id.cardCategory, "field 'cardCategory'", CardView.class);
    cardCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCard, "field 'qrCard' and method 'onViewClicked'");
    target.qrCard = Utils.castView(view, R.id.qrCard, "field 'qrCard'", CardView.class);
    qrCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    target.txtOr = Utils.findRequiredViewAsType(source, R.id.txtOr, "field 'txtOr'", TextView.class);
    target.cardViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.cardViewBottomSheet, "field 'cardViewBottomSheet'", CardView.class);
    target.linearRecyclerView = Utils.findRequiredViewAsType(source, R.id.linearRecyclerView, "field 'linearRecyclerView'", LinearLayout.class);
    // viewBlur is bound as a plain View, so only its presence is checked, not its type.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtUserSummery = Utils.findRequiredViewAsType(source, R.id.txtUserSummery, "field 'txtUserSummery'", TextView.class);
    target.ll_viewUsersSummery = Utils.findRequiredViewAsType(source, R.id.ll_viewUsersSummery, "field 'll_viewUsersSummery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardViewUserSummery, "field 'cardViewUserSummery' and method 'onViewClicked'");
    target.cardViewUserSummery = Utils.castView(view, R.id.cardViewUserSummery, "field 'cardViewUserSummery'", CardView.class);
    cardViewUserSummeryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserProfileActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
    target.edtSearch = null;
    target.progressBar = null;
    target.rvSearchResult = null;
    target.imgCancle = null;
    target.imgQRCode = null;
    target.mainContainer = null;
    target.cardCategory = null;
    target.qrCard = null;
    target.txtNoDataAvailable = null;
    target.txtOr = null;
    target.cardViewBottomSheet = null;
    target.linearRecyclerView = null;
    target.viewBlur = null;
    target.txtUserSummery = null;
    target.ll_viewUsersSummery = null;
    target.cardViewUserSummery = null;

    // Each listener captures the activity, so removing the listeners stops the views from keeping
    // it reachable after unbinding.
    imgCancleView.setOnClickListener(null);
    imgCancleView = null;
    imgQRCodeView.setOnClickListener(null);
    imgQRCodeView = null;
    cardCategoryView.setOnClickListener(null);
    cardCategoryView = null;
    qrCardView.setOnClickListener(null);
    qrCardView = null;
    cardViewUserSummeryView.setOnClickListener(null);
    cardViewUserSummeryView = null;
  }
}
