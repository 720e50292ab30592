/*
 * Screen where a user enters a new password and its confirmation, then sends it to the server
 * through Retrofit. onCreate inflates the layout, makes the status bar transparent and calls
 * initialization. initialization binds the views, sets fonts and takes the user id from the
 * FORGOT_USER_ID intent extra, or from the stored session when that extra is absent. Tapping save
 * runs onViewClicked's checks in order, and only when they all pass does submitPasswordChange post
 * the request. A reply status of 0 opens the login screen and closes this one.
 */
package com.lorriro.authenticationModule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.listeners.OtpEditorActionListener;
import com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.GenericAPIResponseForCreateMsg;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationPasswordChange extends BaseActivity {
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;
    @BindView(R.id.etPasswordChangeNew)
    TextInputLayout etPasswordChangeNew;
    @BindView(R.id.etPasswordChangeConfirm)
    TextInputLayout etPasswordChangeConfirm;
    @BindView(R.id.btPasswordChangeSave)
    Button btPasswordChangeSave;
    @BindView(R.id.progressbarPasswordChange)
    ProgressBar progressbarPasswordChange;
    /**
     * Id sent with the change request. It is filled once in initialization and read by
     * submitPasswordChange.
     */
    private String userId;

    //submit password change
    private void submitPasswordChange() {
        AppUtils.hideKeyboard(mActivity);
        // With no network the method returns before hiding the button, so the user can tap save
        // again.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        // The save button is hidden while the request runs, which stops a second tap from sending
        // another request. Both callbacks show it again.
        btPasswordChangeSave.setVisibility(View.GONE);
        progressbarPasswordChange.setVisibility(View.VISIBLE);
        // Only the new password is sent, because onViewClicked has already checked that the
        // confirmation matches it.
        Call<GenericAPIResponseForCreateMsg> call = ApiClient.getApiInterface()
                .getChangePasswordCall(userId,etPasswordChangeNew.getEditText().getText().toString());
        call.enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                btPasswordChangeSave.setVisibility(View.VISIBLE);
                progressbarPasswordChange.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, retrofit2.Response<GenericAPIResponseForCreateMsg> response) {
                btPasswordChangeSave.setVisibility(View.VISIBLE);
                progressbarPasswordChange.setVisibility(View.GONE);

                // A missing body ends here: the button is already restored and no message is
                // shown.
                if (response == null || response.body() == null) {
                    return;
                }
                GenericAPIResponseForCreateMsg apiResponse = response.body();
                // Status 0 opens the login screen and finishes this activity. Any other status
                // leaves the user on this screen.
                if (apiResponse.getStatus() == 0) {
                    Intent intent = new Intent(mContext, AuthenticationLoginActivity.class);
                    startActivity(intent);
                    finish();
                }

                // This runs for every status, so the server's message is shown on success and on
                // failure alike.
                AppUtils.showToast(apiResponse.getMsg());
            }
        });
    }

    private void initialization() {
        ButterKnife.bind(this);
        etPasswordChangeNew.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));
        etPasswordChangeConfirm.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));

        //get logged in user id
        if (getIntent().hasExtra("FORGOT_USER_ID")) {
            // The extra is read as an int and turned into text, so 42 becomes "42" and fits the
            // same String field that the session value fills.
            userId = String.valueOf(getIntent().getExtras().getInt("FORGOT_USER_ID"));
        } else {
            UserSession userSession = new UserSession(mActivity);
            userId = userSession.getUserId();
        }


        //on key board done click listener
        etPasswordChangeConfirm.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        StatusBarHelper.makeStatusBarTransparent(this);
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        // Returning false keeps the inflated menu from being displayed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen. Other items go to the base class.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btPasswordChangeSave)
    public void onViewClicked() {
        // The checks stop at the first failure, so each tap sets only one error. For example, a
        // new password "abc" with confirmation "abd" passes the two empty checks and flags the
        // confirm field.
        if(TextUtils.isEmpty(etPasswordChangeNew.getEditText().getText().toString())){
            etPasswordChangeNew.setError(getString(R.string.enter_new_pass));
        }else if(TextUtils.isEmpty(etPasswordChangeConfirm.getEditText().getText().toString())){
            etPasswordChangeConfirm.setError(getString(R.string.enter_new_pass_confirmation));
        }else if(!etPasswordChangeNew.getEditText().getText().toString().equals(etPasswordChangeConfirm.getEditText().getText().toString())){
            etPasswordChangeConfirm.setError(getString(R.string.confirm_pass_not_match));
        }else{
            submitPasswordChange();
        }
    }
}
