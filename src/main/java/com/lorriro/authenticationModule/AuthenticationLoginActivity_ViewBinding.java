/*
 * Binds the login activity's views to its fields through ButterKnife's Utils lookups, and wires
 * four clickable views and one text field to the activity's handlers. The constructor runs once
 * against the inflated view tree. Every lookup is required and throws if the id is missing or the
 * view has the wrong type, so the layout must contain each listed id. The views that get listeners
 * are kept in private fields so that unbind can detach those same listener objects. unbind
 * reverses the work: it clears the activity's view fields, removes the listeners and drops its own
 * references, and it may run only once.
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

public class AuthenticationLoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is caught.
     */
    private AuthenticationLoginActivity target;

    /**
     * Clickable views are kept here so that unbind can remove the very listeners the constructor
     * set on them.
     */
    private View viewTxtJoinNow;

    private View viewBtnLogin;

    private View viewTxtBottomSheetApply;

    private View viewTxtForgotPassword;

    /**
     * The watcher is kept so unbind can pass this exact object to removeTextChangedListener. A
     * fresh instance would not match, and the old watcher would stay attached.
     */
    private TextWatcher countrySearchTextWatcher;

    private View viewCountrySearchText;

    public AuthenticationLoginActivity_ViewBinding(final AuthenticationLoginActivity target,
            View source) {
        this.target = target;

        View view;
        target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
        // Views with a handler are fetched once as a plain View and then cast, so one reference
        // serves both the activity field and the listener. The quoted text appears in the
        // exception message if the id is absent.
        view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'txtForgotPassword' and method 'onViewClicked'");
        target.txtForgotPassword = Utils.castView(view, R.id.txtForgotPassword, "field 'txtForgotPassword'", TextView.class);
        viewTxtForgotPassword = view;
        // DebouncingOnClickListener drops taps that come too soon after a handled one, so a quick
        // double tap reaches the activity once. Passing the view lets onViewClicked tell the four
        // clickables apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        // Login gets its own listener instance but calls the same shared onViewClicked handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressbarLogin = Utils.findRequiredViewAsType(source, R.id.progressbarLogin, "field 'progressbarLogin'", ProgressBar.class);
        target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply' and method 'onViewClicked'");
        target.txtBottomSheetApply = Utils.castView(view, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        viewTxtBottomSheetApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearchElements = Utils.findRequiredViewAsType(source, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
        target.recycleViewElementListing = Utils.findRequiredViewAsType(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
        target.linearListingContainer = Utils.findRequiredViewAsType(source, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
        target.llLoginPageContainer = Utils.findRequiredViewAsType(source, R.id.llLoginPageContainer, "field 'llLoginPageContainer'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.txtJoinNow, "field 'txtJoinNow' and method 'onViewClicked'");
        target.txtJoinNow = Utils.castView(view, R.id.txtJoinNow, "field 'txtJoinNow'", TextView.class);
        viewTxtJoinNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The country list, its bottom sheet and the input layouts are plain field bindings with
        // no listeners.
        target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
        target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
        target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", TextInputLayout.class);
        target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
        // The search field is bound for text changes rather than clicks.
        view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
        target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
        viewCountrySearchText = view;
        // Only onTextChanged forwards anything, and it passes only the new text. The start, before
        // and count values are dropped and the other two callbacks are empty, so the activity
        // receives the field's full current text on every edit.
        countrySearchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView)view).addTextChangedListener(countrySearchTextWatcher);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", CardView.class);
    }

    @Override
    public void unbind() {
        AuthenticationLoginActivity target = this.target;
        // A repeat unbind throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the view tree be freed while the activity
        // object lives on.
        target.pageMessage = null;
        target.txtForgotPassword = null;
        target.btnLogin = null;
        target.progressbarLogin = null;
        target.txtBottomSheetTitle = null;
        target.txtBottomSheetApply = null;
        target.etSearchElements = null;
        target.recycleViewElementListing = null;
        target.linearListingContainer = null;
        target.llLoginPageContainer = null;
        target.bottomSheet = null;
        target.coordinatorLayout = null;
        target.txtJoinNow = null;
        target.rvCountryList = null;
        target.bottomSheetCountryList = null;
        target.edtCountry = null;
        target.edtMobileNumber = null;
        target.edtPassword = null;
        target.edtMobileNumberCountryCode = null;
        target.countrySearchText = null;
        target.searchBar = null;

        // Listeners are detached before the stored references are dropped. These fields are set
        // only by a constructor that ran to the end.
        viewTxtForgotPassword.setOnClickListener(null);
        viewTxtForgotPassword = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTxtBottomSheetApply.setOnClickListener(null);
        viewTxtBottomSheetApply = null;
        viewTxtJoinNow.setOnClickListener(null);
        viewTxtJoinNow = null;
        ((TextView)viewCountrySearchText).removeTextChangedListener(countrySearchTextWatcher);
        countrySearchTextWatcher = null;
        viewCountrySearchText = null;
    }
}
