/*
 * Lets a logged-in user join an institute by entering its code and choosing a role. Tapping the
 * redeem button with non-empty text posts the stored user id, a role id derived from the spinner
 * position and the trimmed code. The server's message is shown in an alert, and confirming it
 * opens the home screen only when the reply status is 0. A help icon shows an explanatory alert,
 * and the home action finishes the screen.
 */
package com.lorriro.activityViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InstituteCodeRedeemActivity extends BaseActivity implements View.OnClickListener {

    private EditText instituteCodeInput;
    private Spinner roleSpinner;
    private Button redeemButton;
    private ArrayAdapter roleAdapter;
    private ImageView helpImageView;


    protected void redeemInstituteCode() {

        // The target is built from the configured redeem URL with no query parameters added; the
        // fields travel in the POST body from getParams.
        final String urlRedeem = Uri.parse(ApiUrls.redeemInstituteUrl).buildUpon().build().toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlRedeem, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {

                    // A reply that is not valid JSON throws here and a short error message is
                    // shown instead of the dialog.
                    final JSONObject obj = new JSONObject(response);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(InstituteCodeRedeemActivity.this);
                    builder.setTitle(getString(R.string.alert));
                    builder.setMessage(obj.optString("message"));
                    builder.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // optInt gives 0 when status is missing or not a number, so such a
                            // reply also leads to the home screen.
                            if (obj.optInt("status") == 0) {
                                dialog.dismiss();
                                CommonUtils.openHomeScreen(InstituteCodeRedeemActivity.this);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.create();
                    builder.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(InstituteCodeRedeemActivity.this, "Unable to redeem the institute code. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(InstituteCodeRedeemActivity.this, "Unable to redeem the institute code. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The form content type matches the URL-encoded body Volley builds from the
                // getParams map.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // These values are read when the request body is built, not when
                // redeemInstituteCode is called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", PrefsHelper.getPref("user_id", ""));
                // The role id is the spinner position plus two: faculty at 0 sends 2, student at 1
                // sends 3, parent at 2 sends 4. The spinner order set in onCreate must therefore
                // stay as it is.
                params.put("role_id", ("" + (roleSpinner.getSelectedItemPosition() + 2)).trim());
                params.put("i_code", instituteCodeInput.getText().toString().trim());
                return params;
            }
        };

        // A 2000 ms timeout with no retries means a slow server fails this request after one
        // attempt.
        int socketTimeOut = 2000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "redeem_request");
    }

    @Override
    public void onClick(View v) {

        if (v == redeemButton) {
            // This check uses the trimmed text, the same value that getParams sends, so input
            // made only of spaces is rejected here.
            if (!TextUtils.isEmpty(instituteCodeInput.getText().toString().trim())) {
                redeemInstituteCode();
            } else {
                Toast.makeText(this, R.string.please_enter_institute_code, Toast.LENGTH_SHORT).show();
            }

        }
        if (v == helpImageView) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.join_new_institute_by_code);
            builder.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create();
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_code);
        instituteCodeInput = (EditText) findViewById(R.id.et_institute_code);
        roleSpinner = (Spinner) findViewById(R.id.spinner_institute_code);
        redeemButton = (Button) findViewById(R.id.btn_institute_code);
        redeemButton.setOnClickListener(this);
        helpImageView = (ImageView) findViewById(R.id.tootTipimageView1);
        helpImageView.setOnClickListener(this);
        // The order of this array defines the role ids that getParams sends.
        String role[] = {getString(R.string.role_faculty), getString(R.string.role_student), getString(R.string.role_parent)};
        roleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, role);
        roleSpinner.setAdapter(roleAdapter);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setHomeButtonEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home action finishes the screen, and the item is still passed on to the
            // superclass.
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

}
