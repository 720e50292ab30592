/*
 * Connects AuthenticationRegisterVerifyOtpActivity's annotated fields to views in its layout and
 * sends clicks on txtResendOtp and btnVerify to its onViewClicked. The constructor does all the
 * lookups. unbind clears the fields and both click listeners, and can run only once.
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

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class AuthenticationRegisterVerifyOtpActivity_ViewBinding implements Unbinder {
  private AuthenticationRegisterVerifyOtpActivity target;

  private View viewBtnVerify;

  private View viewTxtResendOtp;

  /**
   * Each lookup is required: an id missing from the layout makes the constructor throw instead of
   * leaving a field null.
   */
  public AuthenticationRegisterVerifyOtpActivity_ViewBinding(
      final AuthenticationRegisterVerifyOtpActivity target, View source) {
    this.target = target;

    View view;
    target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    target.edtEnterOtp = Utils.findRequiredViewAsType(source, R.id.edtEnterOtp, "field 'edtEnterOtp'", TextInputLayout.class);
    // The two clickable views are kept in their own fields so unbind can remove their listeners
    // after the activity's fields are cleared.
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    viewTxtResendOtp = view;
    // DebouncingOnClickListener filters out rapid repeat taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCountTime = Utils.findRequiredViewAsType(source, R.id.txtCountTime, "field 'txtCountTime'", TextView.class);
    target.llResendOtpContainer = Utils.findRequiredViewAsType(source, R.id.llResendOtpContainer, "field 'llResendOtpContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.progressbarVerify = Utils.findRequiredViewAsType(source, R.id.progressbarVerify, "field 'progressbarVerify'", ProgressBar.class);
    target.llEnterOtpContainer = Utils.findRequiredViewAsType(source, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationRegisterVerifyOtpActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageMessage = null;
    target.pageMessageSmall = null;
    target.edtEnterOtp = null;
    target.txtResendOtp = null;
    target.txtCountTime = null;
    target.llResendOtpContainer = null;
    target.btnVerify = null;
    target.progressbarVerify = null;
    target.llEnterOtpContainer = null;
    target.coordinatorLayout = null;

    // Removing the listeners stops the views from keeping this binding, and through it the
    // activity, reachable after unbind.
    viewTxtResendOtp.setOnClickListener(null);
    viewTxtResendOtp = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
  }
}
