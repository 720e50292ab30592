/*
 * Declares typed, final handles for a hostel module screen: a collapsing app bar with a header
 * image and toolbar, a MaterialCalendarView, a hostel name card, wing and type selector cards with
 * their labels, a guideline and a RecyclerView. It binds no variables. A subclass supplies every
 * view through the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class FragmentHostelModuleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CardView cardHostelName;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvSelectType;

  @NonNull
  public final CardView cvSelectWing;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWingWiseList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectedType;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvWingHostelModule;

  @NonNull
  public final TextView txtHostelName;

  @NonNull
  public final Guideline viewGuideline;

  /**
   * The subclass must pass views in exactly this order. Several CardViews and TextViews sit side
   * by side, so a swap, such as cvSelectWing passed before cvSelectType, still compiles but binds
   * the wrong view.
   */
  protected FragmentHostelModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialCalendarView calendarView, CardView cardHostelName,
      CollapsingToolbarLayout collapseToolbar, CardView cvSelectType, CardView cvSelectWing,
      ImageView ivHeader, ImageView ivBack, RecyclerView rvWingWiseList, Toolbar toolbar,
      TextView tvSelectedType, TextView tvToolBarTitle, TextView tvWingHostelModule,
      TextView txtHostelName, Guideline viewGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.cardHostelName = cardHostelName;
    this.collapseToolbar = collapseToolbar;
    this.cvSelectType = cvSelectType;
    this.cvSelectWing = cvSelectWing;
    this.ivHeader = ivHeader;
    this.ivBack = ivBack;
    this.rvWingWiseList = rvWingWiseList;
    this.toolbar = toolbar;
    this.tvSelectedType = tvSelectedType;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvWingHostelModule = tvWingHostelModule;
    this.txtHostelName = txtHostelName;
    this.viewGuideline = viewGuideline;
  }
}
