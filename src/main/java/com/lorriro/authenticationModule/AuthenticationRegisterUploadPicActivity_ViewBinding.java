/*
 * Connects views in the upload-picture screen's layout to fields of the activity, and sends clicks
 * on three of them to the single handler onViewClicked, which tells them apart by the view it
 * receives. The constructor looks up each view by id in source, casts it, stores it in the
 * activity, and keeps its own reference to each clickable view. unbind clears the activity's
 * fields and then detaches the listeners through those references. It is meant to run once, and a
 * second call throws.
 */
package com.lorriro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationRegisterUploadPicActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AuthenticationRegisterUploadPicActivity target;

  /**
   * Kept apart from target.txtSkip because unbind nulls the activity field before removing
   * listeners, so removal has to go through this reference.
   */
  private View viewTxtSkip;

  private View viewImgProfile;

  private View viewBtnUploadPic;

  public AuthenticationRegisterUploadPicActivity_ViewBinding(
      final AuthenticationRegisterUploadPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this description, if the layout
    // has no view with this id. A layout that lacks the id fails here, at binding time.
    view = Utils.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    viewTxtSkip = view;
    // The debouncing listener drops rapid repeat clicks. All three clickable views forward to
    // onViewClicked with the clicked view, so the activity must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    viewImgProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadPic, "field 'btnUploadPic' and method 'onViewClicked'");
    target.btnUploadPic = Utils.castView(view, R.id.btnUploadPic, "field 'btnUploadPic'", Button.class);
    viewBtnUploadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressbarUploadPic = Utils.findRequiredViewAsType(source, R.id.progressbarUploadPic, "field 'progressbarUploadPic'", ProgressBar.class);
    target.llProfileContainer = Utils.findRequiredViewAsType(source, R.id.llProfileContainer, "field 'llProfileContainer'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationRegisterUploadPicActivity target = this.target;
    // The target is cleared first, so a later call finds null here and throws instead of touching
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSkip = null;
    target.txtUserName = null;
    target.imgProfile = null;
    target.btnUploadPic = null;
    target.progressbarUploadPic = null;
    target.llProfileContainer = null;
    target.coordinatorLayout = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable after unbind.
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;
    viewImgProfile.setOnClickListener(null);
    viewImgProfile = null;
    viewBtnUploadPic.setOnClickListener(null);
    viewBtnUploadPic = null;
  }
}
