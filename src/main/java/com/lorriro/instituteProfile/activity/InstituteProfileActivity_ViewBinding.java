/*
 * Connects an InstituteProfileActivity to the views inside a given root view. The constructor
 * looks up each required view by resource id, stores it in the matching activity field, and wires
 * five clickable views to the activity's single onViewClicked handler. unbind reverses this by
 * nulling every field and removing the five listeners, and it may run only once per instance. The
 * five clickable views are also kept in this object's own fields, because unbind has to reach them
 * after the activity's references are cleared. A missing id or a mismatched view type makes
 * construction fail with an exception naming the field.
 */
package com.lorriro.instituteProfile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InstituteProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private InstituteProfileActivity target;

  /**
   * Kept so unbind can remove this view's listener after target.img_InstituteIcon has been set to
   * null; the four fields below serve the same purpose for their views.
   */
  private View viewImgInstituteIcon;

  private View viewImgCallBtn;

  private View viewImgCntctBtn;

  private View viewBtnVisitweb;

  private View viewTxtInstAddress2;

  /**
   * source is the root searched for every id, usually the activity's content view. Each lookup
   * throws if the id is absent under source or the view has the wrong class, and the quoted text
   * names the field in that error.
   */
  public InstituteProfileActivity_ViewBinding(final InstituteProfileActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // A clickable view is fetched untyped first and then cast, because the untyped reference is
    // what gets stored for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.img_InstituteIcon, "field 'img_InstituteIcon' and method 'onViewClicked'");
    target.img_InstituteIcon = Utils.castView(view, R.id.img_InstituteIcon, "field 'img_InstituteIcon'", CircleImageView.class);
    viewImgInstituteIcon = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this same method, so onViewClicked has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    target.rvAchievement = Utils.findRequiredViewAsType(source, R.id.rvAchievement, "field 'rvAchievement'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInfrastructure = Utils.findRequiredViewAsType(source, R.id.rvInfrastructure, "field 'rvInfrastructure'", RecyclerView.class);
    target.rvDownloads = Utils.findRequiredViewAsType(source, R.id.rvDownloads, "field 'rvDownloads'", RecyclerView.class);
    target.instituteContainer = Utils.findRequiredViewAsType(source, R.id.instituteContainer, "field 'instituteContainer'", CoordinatorLayout.class);
    target.txtInstName = Utils.findRequiredViewAsType(source, R.id.txtInstName, "field 'txtInstName'", TextView.class);
    // Same pattern as the icon above: typed into the activity field, kept untyped here, and routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgCallBtn, "field 'imgCallBtn' and method 'onViewClicked'");
    target.imgCallBtn = Utils.castView(view, R.id.imgCallBtn, "field 'imgCallBtn'", Button.class);
    viewImgCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCntctBtn, "field 'imgCntctBtn' and method 'onViewClicked'");
    target.imgCntctBtn = Utils.castView(view, R.id.imgCntctBtn, "field 'imgCntctBtn'", Button.class);
    viewImgCntctBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtInstAddress = Utils.findRequiredViewAsType(source, R.id.txtInstAddress, "field 'txtInstAddress'", TextView.class);
    target.txtInstPhoneNum = Utils.findRequiredViewAsType(source, R.id.txtInstPhoneNum, "field 'txtInstPhoneNum'", TextView.class);
    target.txtInstEmail = Utils.findRequiredViewAsType(source, R.id.txtInstEmail, "field 'txtInstEmail'", TextView.class);
    target.txtInstAboutus = Utils.findRequiredViewAsType(source, R.id.txtInstAboutus, "field 'txtInstAboutus'", TextView.class);
    // Clicks on the website button reach the same onViewClicked handler as the call and contact
    // buttons.
    view = Utils.findRequiredView(source, R.id.btnVisitweb, "field 'btnVisitweb' and method 'onViewClicked'");
    target.btnVisitweb = Utils.castView(view, R.id.btnVisitweb, "field 'btnVisitweb'", Button.class);
    viewBtnVisitweb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInstituteProfile = Utils.findRequiredViewAsType(source, R.id.llInstituteProfile, "field 'llInstituteProfile'", LinearLayout.class);
    target.llInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_Infrastructure, "field 'llInfrastructure'", LinearLayout.class);
    target.llAchievement = Utils.findRequiredViewAsType(source, R.id.ll_Achievement, "field 'llAchievement'", LinearLayout.class);
    target.llAlldownloads = Utils.findRequiredViewAsType(source, R.id.ll_Alldownloads, "field 'llAlldownloads'", LinearLayout.class);
    target.llInstitutePhone = Utils.findRequiredViewAsType(source, R.id.ll_InstitutePhone, "field 'llInstitutePhone'", LinearLayout.class);
    target.llInstituteEmail = Utils.findRequiredViewAsType(source, R.id.ll_InstituteEmail, "field 'llInstituteEmail'", LinearLayout.class);
    target.llInstituteAddress = Utils.findRequiredViewAsType(source, R.id.ll_InstituteAddress, "field 'llInstituteAddress'", LinearLayout.class);
    target.imgInstituteDirection = Utils.findRequiredViewAsType(source, R.id.img_InstituteDirection, "field 'imgInstituteDirection'", ImageView.class);
    // A TextView is made clickable here as well, and its taps go to onViewClicked like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.txtInstAddress2, "field 'txtInstAddress2' and method 'onViewClicked'");
    target.txtInstAddress2 = Utils.castView(view, R.id.txtInstAddress2, "field 'txtInstAddress2'", TextView.class);
    viewTxtInstAddress2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarkCount = Utils.findRequiredViewAsType(source, R.id.remarkCount, "field 'remarkCount'", TextView.class);
    target.dummyLineInfra = Utils.findRequiredViewAsType(source, R.id.dummyLineInfra, "field 'dummyLineInfra'", LinearLayout.class);
    target.dummyLineAchivemnts = Utils.findRequiredViewAsType(source, R.id.dummyLineAchivemnts, "field 'dummyLineAchivemnts'", LinearLayout.class);
    target.dummyLineDownload = Utils.findRequiredViewAsType(source, R.id.dummyLineDownload, "field 'dummyLineDownload'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.llInstituteDirection = Utils.findRequiredViewAsType(source, R.id.ll_InstituteDirection, "field 'llInstituteDirection'", LinearLayout.class);
    target.cardInstituteRemark = Utils.findRequiredViewAsType(source, R.id.cardInstituteRemark, "field 'cardInstituteRemark'", CardView.class);
    target.llFollowUs = Utils.findRequiredViewAsType(source, R.id.llFollowUs, "field 'llFollowUs'", LinearLayout.class);
    target.rvFollowUs = Utils.findRequiredViewAsType(source, R.id.rvFollowUs, "field 'rvFollowUs'", RecyclerView.class);
    // Unlike the five views above, the remaining fields get no listener, so unbind only nulls
    // them.
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
  }

  /**
   * Releases every view reference and listener held for the activity; calling it a second time
   * throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    InstituteProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that any later call, even one made after an exception
    // below, is rejected by the null check.
    this.target = null;

    // Nulling these fields releases the activity's hold on the view tree, so the views can be
    // freed while the activity object lives on.
    target.appBar = null;
    target.img_InstituteIcon = null;
    target.rvAchievement = null;
    target.toolbar = null;
    target.rvInfrastructure = null;
    target.rvDownloads = null;
    target.instituteContainer = null;
    target.txtInstName = null;
    target.imgCallBtn = null;
    target.imgCntctBtn = null;
    target.txtInstAddress = null;
    target.txtInstPhoneNum = null;
    target.txtInstEmail = null;
    target.txtInstAboutus = null;
    target.btnVisitweb = null;
    target.llInstituteProfile = null;
    target.llInfrastructure = null;
    target.llAchievement = null;
    target.llAlldownloads = null;
    target.llInstitutePhone = null;
    target.llInstituteEmail = null;
    target.llInstituteAddress = null;
    target.imgInstituteDirection = null;
    target.txtInstAddress2 = null;
    target.remarkCount = null;
    target.dummyLineInfra = null;
    target.dummyLineAchivemnts = null;
    target.dummyLineDownload = null;
    target.toolbarLayout = null;
    target.llInstituteDirection = null;
    target.cardInstituteRemark = null;
    target.llFollowUs = null;
    target.rvFollowUs = null;
    target.relativeLayout2 = null;

    // The listeners capture target, so they are detached through the saved views; the activity
    // fields holding the same views are already null at this point.
    viewImgInstituteIcon.setOnClickListener(null);
    viewImgInstituteIcon = null;
    viewImgCallBtn.setOnClickListener(null);
    viewImgCallBtn = null;
    viewImgCntctBtn.setOnClickListener(null);
    viewImgCntctBtn = null;
    viewBtnVisitweb.setOnClickListener(null);
    viewBtnVisitweb = null;
    viewTxtInstAddress2.setOnClickListener(null);
    viewTxtInstAddress2 = null;
  }
}
