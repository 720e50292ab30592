/*
 * Lets the user set or clear an institute's website address from a dialog. The input is filled
 * from stored preferences. As the user types, the text is copied into an underlined preview that
 * is shown in the primary color when it matches a web URL pattern and in red otherwise. Save and
 * delete both post the institute id, user id and address to the server, and delete first asks for
 * confirmation and sends an empty address. A success status stores the sent address in
 * preferences, and the dialog then acts on the removing flag set by the button that started the
 * request.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebsiteUrlDialog extends AppCompatDialog implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private Context context;
    private static final String TAG = WebsiteUrlDialog.class.getSimpleName();
    private TextView instituteName, finalUrlText;
    private EditText urlInput;
    private Button saveButton, deleteButton;
    /**
     * Shared by validation, the request and the response handler. It holds the address that was
     * sent, which onResponse writes to preferences.
     */
    private String url;
    /**
     * Save sets this to true and delete sets it to false, and onResponse picks its branch from it.
     */
    private boolean removing = false;

    public WebsiteUrlDialog(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_website_url);
        initViews();
    }

    private void initViews() {
        saveButton = findViewById(R.id.btnSave);
        deleteButton = findViewById(R.id.btnDelete);
        instituteName = findViewById(R.id.txtInstituteName);
        finalUrlText = findViewById(R.id.txtFinalURL);
        finalUrlText.setPaintFlags(finalUrlText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        urlInput = findViewById(R.id.etWebsiteURL);

        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        try {
            // The stored institute record is keyed by "institute_name1" plus the stored institute
            // id. If the record is missing or is not a JSON object, parsing throws and the name
            // stays blank.
            String instituteInfoStr = PrefsHelper.getString("institute_name1" + PrefsHelper.getString("institute_id", ""), "");
            JSONObject instituteInfo = new JSONObject(instituteInfoStr);
            instituteName.setText(instituteInfo.optString("institute_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                finalUrlText.setText(s.toString());

                // Only text that fully matches Android's WEB_URL pattern is shown in the primary
                // color, and anything else is shown in red.
                if (Patterns.WEB_URL.matcher(s.toString()).matches()) {
                    finalUrlText.setTextColor(ContextCompat.getColor(context, R.color.primary));
                    finalUrlText.setLinksClickable(true);
                } else {
                    finalUrlText.setTextColor(ContextCompat.getColor(context, R.color.red1));
                    finalUrlText.setLinksClickable(false);
                }
            }
        });

        // The watcher is attached before this call, so setting the stored address also fills and
        // colors the preview.
        urlInput.setText(PrefsHelper.getString("website_url", ""));
    }

    /**
     * Copies the input into the url field and rejects only empty input, with a toast. onClick
     * checks the format separately.
     */
    private boolean validateUrl() {
        url = urlInput.getEditableText().toString();

        if (url.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.enter_valid_website_url), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void sendUpdateRequest(boolean save) {
        Map<String, String> params = new HashMap();
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("userId", PrefsHelper.getString("user_id", ""));
        // an empty url removes the stored website
        if (!save) {
            url = "";
        }
        params.put("url", url);

        // The cast requires the dialog to be built with an Activity context, and any other context
        // throws ClassCastException here.
        CommonUtils.showProgressDialog((Activity) context, context.getString(R.string.loading));

        // This local shadows the field, so the params above carry the field's address and
        // onResponse still sees it.
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/update_institute");

        String decReq = "editInstitute 1: URL:" + url + " | params: " + params;

        Request<JSONObject> jsObjRequest = new ReportingJsonRequest(Request.Method.POST, url, params, this, this);

        // Uses a 20-second timeout, no retries and a backoff multiplier of 1.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        // The "EditProfile" tag lets requests in the shared queue be cancelled by tag.
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "EditProfile");
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        String strResp = "onResponse: " + response.toString();
        // Only a non-empty response with status 0 changes anything. Any other status leaves the
        // dialog open and the stored address unchanged, with only the progress dialog closed.
        if (response != null && response.length() > 0) {

            if (response.optInt("status") == 0) {
                // For a delete, sendUpdateRequest has already blanked the field, so an empty
                // address is stored.
                PrefsHelper.putString("website_url", url);
                PrefsHelper.apply();

                // After save (removing true), the dialog closes with the server's message. After
                // delete, the input is cleared and a removed toast is shown, and clearing the
                // input also blanks the preview through the watcher.
                if (removing) {
                    WebsiteUrlDialog.this.dismiss();
                    Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    urlInput.setText("");
                    Toast.makeText(context, context.getString(R.string.website_url_removed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int buttonId = v.getId();

        if (buttonId == R.id.btnSave) {
            UiUtils.hideKeyboardFromContext(context);

            // Save sends a request only when the device is online, the input is non-empty and
            // AppUtils.isValidUrl accepts it. A rejection by that last check shows nothing from
            // this code.
            if (CommonUtils.checkNetworkConnected(context)) {
                if (validateUrl()) {
                    if (AppUtils.isValidUrl(url.toString())) {
                        removing = true;
                        sendUpdateRequest(true);
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btnDelete) {
            UiUtils.hideKeyboardFromContext(context);

            url = urlInput.getEditableText().toString();
            // The confirmation is offered only when the input has text, so an empty input makes
            // the delete button do nothing.
            if(url.length() > 0){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.delete_url_));
                builder.setMessage(context.getString(R.string.are_sure_delete_url));
                builder.setPositiveButton(context.getString(R.string.delete_upper), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        removing = false;
                        if (CommonUtils.checkNetworkConnected(context)) {
                            // removing is false here, so the request goes out with save false and
                            // therefore an empty address.
                            sendUpdateRequest(removing);
                        } else {
                            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The cancel button takes no action beyond closing the confirmation.
                builder.setNegativeButton(context.getString(R.string.btn_remove_from_watchlist_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                builder.show();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors close the progress dialog, are logged and shown to the user as a short message.
        CommonUtils.dismissProgressDialog();
        error.printStackTrace();
        Toast.makeText(context, context.getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
    }
}
