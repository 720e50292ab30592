/*
 * Binds the register screen's views by id into fields of the activity. Six clickable views are
 * wired to one handler, onViewClicked, and a search text field sends each text change to
 * onTextChanged. The constructor finds, casts and stores every view in turn, and keeps separate
 * references to each view that gets a listener, plus the watcher itself. unbind nulls every bound
 * field, then uses those references to detach the click listeners and remove the watcher. After
 * the first unbind, any further call throws.
 */
package com.lorriro.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class AuthenticationRegisterUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. It is nulled by unbind, and a null here marks the bindings
   * as already cleared.
   */
  private AuthenticationRegisterUserActivity target;

  /**
   * This and the following view fields hold the views that got a listener. unbind nulls the
   * activity's copies before detaching listeners, so it must reach the views through these fields.
   */
  private View viewBtnRegister;

  private View viewBtnRegisterSecondPhase;

  private View viewTxtLoginHere;

  private View viewTxtTermsCondition;

  private View viewTxtPrivacyPolicy;

  private View viewTxtBottomSheetInstituteApply;

  private View viewCountrySearchText;

  /**
   * The exact watcher instance added in the constructor is kept because removeTextChangedListener
   * removes only the instance that was registered.
   */
  private TextWatcher viewCountrySearchTextTextWatcher;

  public AuthenticationRegisterUserActivity_ViewBinding(
      final AuthenticationRegisterUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
    // view is not a TextView. Views with no listener are bound this way.
    target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    // Views that also get a listener are first fetched untyped, so the same view can be cast for
    // the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not run the
    // handler twice. Every clickable view here forwards to the same onViewClicked with the view
    // that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressbarRegister = Utils.findRequiredViewAsType(source, R.id.progressbarRegister, "field 'progressbarRegister'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtLoginHere, "field 'txtLoginHere' and method 'onViewClicked'");
    target.txtLoginHere = Utils.castView(view, R.id.txtLoginHere, "field 'txtLoginHere'", TextView.class);
    viewTxtLoginHere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRegisterFirstPhaseContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterFirstPhaseContainer, "field 'llRegisterFirstPhaseContainer'", LinearLayout.class);
    target.edtUSerName = Utils.findRequiredViewAsType(source, R.id.edtUSerName, "field 'edtUSerName'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", TextInputLayout.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", TextInputLayout.class);
    target.edtParentName = Utils.findRequiredViewAsType(source, R.id.edtParentName, "field 'edtParentName'", TextInputLayout.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", TextInputLayout.class);
    target.edtParentMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtParentMobileNumber, "field 'edtParentMobileNumber'", TextInputLayout.class);
    target.llParentMobileNumberContainer = Utils.findRequiredViewAsType(source, R.id.llParentMobileNumberContainer, "field 'llParentMobileNumberContainer'", LinearLayout.class);
    target.edtInstituteCode = Utils.findRequiredViewAsType(source, R.id.edtInstituteCode, "field 'edtInstituteCode'", TextInputLayout.class);
    target.txtInstituteCodeMessage = Utils.findRequiredViewAsType(source, R.id.txtInstituteCodeMessage, "field 'txtInstituteCodeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegisterSecondPhase, "field 'btnRegisterSecondPhase' and method 'onViewClicked'");
    target.btnRegisterSecondPhase = Utils.castView(view, R.id.btnRegisterSecondPhase, "field 'btnRegisterSecondPhase'", Button.class);
    viewBtnRegisterSecondPhase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressbarRegisterSecondPhase = Utils.findRequiredViewAsType(source, R.id.progressbarRegisterSecondPhase, "field 'progressbarRegisterSecondPhase'", ProgressBar.class);
    target.termsConditionMessage = Utils.findRequiredViewAsType(source, R.id.termsConditionMessage, "field 'termsConditionMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtTermsCondition, "field 'txtTermsCondition' and method 'onViewClicked'");
    target.txtTermsCondition = Utils.castView(view, R.id.txtTermsCondition, "field 'txtTermsCondition'", TextView.class);
    viewTxtTermsCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy' and method 'onViewClicked'");
    target.txtPrivacyPolicy = Utils.castView(view, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
    viewTxtPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRegisterSecondPhaseContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterSecondPhaseContainer, "field 'llRegisterSecondPhaseContainer'", LinearLayout.class);
    target.scrollViewRegisterSecondPhase = Utils.findRequiredViewAsType(source, R.id.scrollViewRegisterSecondPhase, "field 'scrollViewRegisterSecondPhase'", ScrollView.class);
    target.llRegisterPageContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterPageContainer, "field 'llRegisterPageContainer'", LinearLayout.class);
    // Bound as a plain View, with no cast, because the field's type is View.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetInstituteTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetInstituteTitle, "field 'txtBottomSheetInstituteTitle'", TextView.class);
    // Last of the six views wired to onViewClicked. Together with the two register buttons, login,
    // terms and privacy views, it shares one handler keyed by view id.
    view = Utils.findRequiredView(source, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply' and method 'onViewClicked'");
    target.txtBottomSheetInstituteApply = Utils.castView(view, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply'", TextView.class);
    viewTxtBottomSheetInstituteApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearchInstituteName = Utils.findRequiredViewAsType(source, R.id.etSearchInstituteName, "field 'etSearchInstituteName'", EditText.class);
    target.rvInstituteListing = Utils.findRequiredViewAsType(source, R.id.rvInstituteListing, "field 'rvInstituteListing'", RecyclerView.class);
    target.linearInstituteListingContainer = Utils.findRequiredViewAsType(source, R.id.linearInstituteListingContainer, "field 'linearInstituteListingContainer'", LinearLayout.class);
    target.bottomSheetInstituteList = Utils.findRequiredViewAsType(source, R.id.bottomSheetInstituteList, "field 'bottomSheetInstituteList'", CardView.class);
    // The description names onTextChanged rather than onViewClicked because this view gets a text
    // watcher, not a click listener.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    viewCountrySearchText = view;
    // Of the three TextWatcher callbacks, only onTextChanged forwards anything. beforeTextChanged
    // and afterTextChanged are left empty.
    viewCountrySearchTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the current text is passed on, and start, before and count are dropped. Typing "a"
        // then "b" calls target.onTextChanged with "a" and then "ab", so the activity sees the
        // whole text each time, not the change.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCountrySearchTextTextWatcher);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", CardView.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationRegisterUserActivity target = this.target;
    // Reading target into a local before nulling the field lets the method keep clearing the
    // activity's fields after the marker is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so the activity holds no view references after unbind.
    // A field accessed afterwards will be null.
    target.pageMessageSmall = null;
    target.edtCountry = null;
    target.edtMobileNumberCountryCode = null;
    target.edtMobileNumber = null;
    target.btnRegister = null;
    target.progressbarRegister = null;
    target.txtLoginHere = null;
    target.llRegisterFirstPhaseContainer = null;
    target.edtUSerName = null;
    target.edtPassword = null;
    target.edtCity = null;
    target.edtParentName = null;
    target.edtCountryCode = null;
    target.edtParentMobileNumber = null;
    target.llParentMobileNumberContainer = null;
    target.edtInstituteCode = null;
    target.txtInstituteCodeMessage = null;
    target.btnRegisterSecondPhase = null;
    target.progressbarRegisterSecondPhase = null;
    target.termsConditionMessage = null;
    target.txtTermsCondition = null;
    target.txtPrivacyPolicy = null;
    target.llRegisterSecondPhaseContainer = null;
    target.scrollViewRegisterSecondPhase = null;
    target.llRegisterPageContainer = null;
    target.viewBlur = null;
    target.txtBottomSheetInstituteTitle = null;
    target.txtBottomSheetInstituteApply = null;
    target.etSearchInstituteName = null;
    target.rvInstituteListing = null;
    target.linearInstituteListingContainer = null;
    target.bottomSheetInstituteList = null;
    target.countrySearchText = null;
    target.searchBar = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.coordinatorLayout = null;

    // Listeners are detached after the fields are cleared, using the stored view references,
    // because the anonymous listeners capture the activity.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTxtLoginHere.setOnClickListener(null);
    viewTxtLoginHere = null;
    viewBtnRegisterSecondPhase.setOnClickListener(null);
    viewBtnRegisterSecondPhase = null;
    viewTxtTermsCondition.setOnClickListener(null);
    viewTxtTermsCondition = null;
    viewTxtPrivacyPolicy.setOnClickListener(null);
    viewTxtPrivacyPolicy = null;
    viewTxtBottomSheetInstituteApply.setOnClickListener(null);
    viewTxtBottomSheetInstituteApply = null;
    ((TextView) viewCountrySearchText).removeTextChangedListener(viewCountrySearchTextTextWatcher);
    // Cleared only after removeTextChangedListener has used it, since removal needs the same
    // watcher instance that was added.
    viewCountrySearchTextTextWatcher = null;
    viewCountrySearchText = null;
  }
}
