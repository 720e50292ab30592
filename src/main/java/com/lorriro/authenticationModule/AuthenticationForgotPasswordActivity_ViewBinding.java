/*
 * Connects an AuthenticationForgotPasswordActivity to its layout. The constructor finds each
 * required view under the source view by id, stores it in the activity's matching field, and
 * routes events back to the activity. Clicks on four views go to onViewClicked, and edits in the
 * country search box go to onTextChanged. Every view that gets a listener is also kept in a field
 * here, so unbind can detach the listener after the activity fields are cleared. Call unbind at
 * most once, because a second call throws IllegalStateException.
 */
package com.lorriro.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class AuthenticationForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null and checks for that null to
   * detect a repeated call.
   */
  private AuthenticationForgotPasswordActivity target;

  /**
   * This field and the other View fields below keep the views that received listeners. unbind can
   * then reach them after it has nulled the activity's own fields.
   */
  private View viewTxtResendOtp;

  private View viewBtnSubmit;

  private View viewBtnVerify;

  private View viewCountrySearchText;

  /**
   * The same watcher instance has to be passed to removeTextChangedListener in unbind. A new
   * instance would not match the one that was added, so the original stays attached.
   */
  private TextWatcher countrySearchTextWatcher;

  private View viewTxtBottomSheetInstituteApply;

  /**
   * The required lookups throw when an id is missing from source. A layout that lacks any of these
   * ids therefore fails here, not later through a null field.
   */
  public AuthenticationForgotPasswordActivity_ViewBinding(
      final AuthenticationForgotPasswordActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a typed field and a listener.
    View view;
    target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    target.llForgotPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llForgotPasswordContainer, "field 'llForgotPasswordContainer'", LinearLayout.class);
    target.llForgotPasswordPageContainer = Utils.findRequiredViewAsType(source, R.id.llForgotPasswordPageContainer, "field 'llForgotPasswordPageContainer'", LinearLayout.class);
    target.edtEnterOtp = Utils.findRequiredViewAsType(source, R.id.edtEnterOtp, "field 'edtEnterOtp'", TextInputLayout.class);
    // The view is looked up untyped first and then cast, so one View object serves both the typed
    // field and the listener. The description string only appears in the error thrown when the
    // lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    viewTxtResendOtp = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession. The
    // clicked view is passed along so that one handler can tell the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llEnterOtpContainer = Utils.findRequiredViewAsType(source, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'", LinearLayout.class);
    target.llResendOtpContainer = Utils.findRequiredViewAsType(source, R.id.llResendOtpContainer, "field 'llResendOtpContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The submit button uses the same debounced routing to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressbarVerify = Utils.findRequiredViewAsType(source, R.id.progressbarVerify, "field 'progressbarVerify'", ProgressBar.class);
    target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    // viewBlur is stored as a plain View without a cast, so any view type under that id is
    // accepted.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtCountTime = Utils.findRequiredViewAsType(source, R.id.txtCountTime, "field 'txtCountTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    viewCountrySearchText = view;
    // Only onTextChanged is forwarded, with the current text. The before and after callbacks are
    // left empty, so the activity sees one call per edit.
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", CardView.class);
    target.bottomSheetInstitute = Utils.findRequiredViewAsType(source, R.id.bottomSheetInstitute, "field 'bottomSheetInstitute'", CardView.class);
    target.txtBottomSheetInstituteTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetInstituteTitle, "field 'txtBottomSheetInstituteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply' and method 'onViewClicked'");
    target.txtBottomSheetInstituteApply = Utils.castView(view, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply'", TextView.class);
    viewTxtBottomSheetInstituteApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearInstituteList = Utils.findRequiredViewAsType(source, R.id.linearInstituteList, "field 'linearInstituteList'", LinearLayout.class);
    target.etSearchInstituteElements = Utils.findRequiredViewAsType(source, R.id.etSearchInstituteElements, "field 'etSearchInstituteElements'", EditText.class);
    target.rvInstituteListing = Utils.findRequiredViewAsType(source, R.id.rvInstituteListing, "field 'rvInstituteListing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthenticationForgotPasswordActivity target = this.target;
    // unbind nulls this.target on the next line, so any later call to unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.pageMessage = null;
    target.edtCountry = null;
    target.edtMobileNumber = null;
    target.llForgotPasswordContainer = null;
    target.llForgotPasswordPageContainer = null;
    target.edtEnterOtp = null;
    target.txtResendOtp = null;
    target.llEnterOtpContainer = null;
    target.llResendOtpContainer = null;
    target.btnSubmit = null;
    target.progressbarSubmit = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.coordinatorLayout = null;
    target.pageMessageSmall = null;
    target.btnVerify = null;
    target.progressbarVerify = null;
    target.edtMobileNumberCountryCode = null;
    target.viewBlur = null;
    target.txtCountTime = null;
    target.countrySearchText = null;
    target.searchBar = null;
    target.bottomSheetInstitute = null;
    target.txtBottomSheetInstituteTitle = null;
    target.txtBottomSheetInstituteApply = null;
    target.linearInstituteList = null;
    target.etSearchInstituteElements = null;
    target.rvInstituteListing = null;

    // Listeners are detached through the saved View fields because the activity fields were
    // already cleared above. Removing this order or these fields would leave the listeners
    // attached.
    viewTxtResendOtp.setOnClickListener(null);
    viewTxtResendOtp = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    ((TextView) viewCountrySearchText).removeTextChangedListener(countrySearchTextWatcher);
    // The watcher is dropped only after removeTextChangedListener has used it just above. Nulling
    // it first would leave the watcher attached to the search box.
    countrySearchTextWatcher = null;
    viewCountrySearchText = null;
    viewTxtBottomSheetInstituteApply.setOnClickListener(null);
    viewTxtBottomSheetInstituteApply = null;
  }
}
