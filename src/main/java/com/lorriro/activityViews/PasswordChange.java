/*
 * Lets the signed-in user set a new password. The save button checks that both fields are filled
 * in and identical, then posts the user id and the new password through the app's Volley queue.
 * The activity is also the request's listener, so onResponse or onErrorResponse hides the progress
 * dialog shown before sending. A status of 0 counts as success: the screen closes and the server's
 * message is shown.
 */
package com.lorriro.activityViews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordChange extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener {


    /**
     * These are bound in onCreate, and submitPasswordChange reads them, so it must not run before
     * onCreate.
     */
    Button saveButton;
    TextInputLayout newPasswordLayout, confirmPasswordLayout;

    // Sends the new password for the current user to the server.
    public void submitPasswordChange() {
        UserSession session = new UserSession(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", session.getUserId());
        // Only the new password is sent, because the confirmation field is checked on the device
        // alone.
        map.put("new_pass", newPasswordLayout.getEditText().getText().toString());

        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        final ReportingJsonRequest request = new ReportingJsonRequest(com.android.volley.Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/change_password"), map, this, this);
        // A 20000 ms timeout with 0 retries and a multiplier of 1.0 means the request is sent once
        // and never resent.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "EditProfile");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        saveButton = (Button) findViewById(R.id.btPasswordChangeSave);
        newPasswordLayout = (TextInputLayout) findViewById(R.id.etPasswordChangeNew);
        confirmPasswordLayout = (TextInputLayout) findViewById(R.id.etPasswordChangeConfirm);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank fields are rejected first, because two empty fields would pass the
                // equality check below and submit an empty password.
                if (TextUtils.isEmpty(newPasswordLayout.getEditText().getText().toString()) || TextUtils.isEmpty(confirmPasswordLayout.getEditText().getText().toString())) {
                    Toast.makeText(PasswordChange.this, R.string.enter_new_pass_confirm_both, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The comparison is exact, so "abc" and "abc " do not match and are rejected.
                if (!newPasswordLayout.getEditText().getText().toString().equals(confirmPasswordLayout.getEditText().getText().toString())) {
                    Toast.makeText(PasswordChange.this, R.string.confirm_pass_not_match, Toast.LENGTH_SHORT).show();
                } else {
                    submitPasswordChange();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        // Returning false keeps the inflated menu from being shown, leaving only the up arrow in
        // the action bar.
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.hideProgress();
        CommonUtils.showError(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen, and the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.hideProgress();
        // A null or empty reply only hides the dialog, and the screen stays open with no message.
        if (response != null && response.length() > 0) {
            final int success = response.optInt("status");

            // optInt returns 0 when "status" is missing, so {"msg":"ok"} is treated as success
            // just as {"status":0} is, while {"status":1} shows the failure message.
            if (success == 0) {
                finish();
                UiUtils.handleSuccess(this);
                Toast.makeText(this, response.optString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                CommonUtils.showFailure(this);
            }
        }
    }

}
