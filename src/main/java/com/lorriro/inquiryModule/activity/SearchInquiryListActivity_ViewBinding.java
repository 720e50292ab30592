/*
 * Connects SearchInquiryListActivity's annotated fields and its click handler to views found in a
 * given source view, and undoes that in unbind. The constructor looks up each required view by id,
 * assigns it into the target, and routes clicks on imgCancle and cardCategory to onViewClicked.
 * unbind nulls the fields, detaches those two listeners and can run only once.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class SearchInquiryListActivity_ViewBinding implements Unbinder {
  private SearchInquiryListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view later.
   */
  private View imgCancleView;

  private View cardCategoryView;

  public SearchInquiryListActivity_ViewBinding(final SearchInquiryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mRecyclerViewInquiry = Utils.findRequiredViewAsType(source, R.id.recyclerViewInquiryList, "field 'mRecyclerViewInquiry'", RecyclerView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgCancle, "field 'imgCancle' and method 'onViewClicked'");
    target.imgCancle = Utils.castView(view, R.id.imgCancle, "field 'imgCancle'", ImageView.class);
    imgCancleView = view;
    // DebouncingOnClickListener passes one click to doClick and drops further clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardCategory, "field 'cardCategory' and method 'onViewClicked'");
    target.cardCategory = Utils.castView(view, R.id.cardCategory, "field 'cardCategory'", CardView.class);
    cardCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchInquiryListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewInquiry = null;
    target.txtCategory = null;
    target.edtSearch = null;
    target.progressBar = null;
    target.imgCancle = null;
    target.cardCategory = null;
    target.txtNoDataAvailable = null;

    imgCancleView.setOnClickListener(null);
    imgCancleView = null;
    cardCategoryView.setOnClickListener(null);
    cardCategoryView = null;
  }
}
