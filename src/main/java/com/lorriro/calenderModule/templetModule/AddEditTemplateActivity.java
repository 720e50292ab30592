/*
 * Collects a title and description for an event template and sends them to the server, either
 * creating a new template or updating the one whose id arrived in the launching intent. onCreate
 * sets the layout and then calls initialization, which finds the views and switches to edit mode
 * when a templateId extra exists. eventListener then wires the button and the two text watchers. A
 * click validates the fields into strTitle and strDescription, then picks the create or update
 * request by whether strTemplateId is empty. Both requests show a progress dialog that their
 * listeners dismiss, and a status of 0 returns RESULT_OK and finishes the screen.
 */
package com.lorriro.calenderModule.templetModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * Class to add a new event template or edit an existing one
 * */
public class AddEditTemplateActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = AddEditTemplateActivity.class.getSimpleName();

    private Context mContext;
    private Activity mActivity;
    private Toolbar toolbar;
    private EditText etTitle, etDescription;
    private Button btnAdd;
    private TextView txtCount;
    /**
     * Number of messages needed for the current combined length, kept in step with txtCount by
     * both text watchers; it starts at 1, the same count shown as "0/1" for empty input.
     */
    private int value = 1;
    /**
     * strTitle and strDescription are filled by isDataValidate just before a request is built, so
     * they hold the field text at click time; strTemplateId marks edit mode.
     */
    private String strTitle, strDescription, strTemplateId;
    private TextView txtToolbarTitle;
    /**
     * Character counts of the title and description as last seen by their watchers; each watcher
     * updates only its own count and reads the other, so the counter shows their sum.
     */
    private int titleCount, descriptionCount;

    public AddEditTemplateActivity() {
        // An empty id means create mode; onClick sends the update request only when initialization
        // has replaced this with the intent's templateId.
        strTemplateId = "";
        titleCount = 0;
        descriptionCount = 0;
    }

    /*
     * Basic initialization of variables
     * */
    private void initialization() {
        mContext = AddEditTemplateActivity.this;
        mActivity = AddEditTemplateActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // called on the next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etTitle = findViewById(R.id.etAddEventTitle);
        etDescription = findViewById(R.id.etAddEventDescription);
        btnAdd = findViewById(R.id.btnAddTemplate);
        txtCount = findViewById(R.id.tvAddEventDescriptionCount);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);


        // Any non-null templateId extra, even an empty one, switches the labels and prefills the
        // fields; an empty id still leads onClick to the create call.
        if (getIntent().getStringExtra("templateId") != null) {

            strTemplateId = getIntent().getStringExtra("templateId");
            btnAdd.setText("Edit Template");
            // The fields are filled here, before eventListener attaches the watchers, so the
            // counts and counter are set from this prefilled text here.
            etDescription.setText(getIntent().getStringExtra("description"));
            etTitle.setText(getIntent().getStringExtra("title"));
            descriptionCount = etDescription.length();
            titleCount = etTitle.length();
            txtCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));
            value = countMsg(descriptionCount + titleCount);
            txtToolbarTitle.setText("Edit Template");
        }

    }

    /*
     * Method for all the event listeners of the UI controls
     * */
    private void eventListener() {
        btnAdd.setOnClickListener(this);

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a 20-character title already counted, a 130-character description
                // gives 150, so the counter reads "150/2" and value becomes 2.
                if (s.length() > 0) {
                    descriptionCount = s.length();
                    txtCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));
                    value = countMsg(descriptionCount + titleCount);
                } else {
                    // Clearing this field zeroes only descriptionCount, and the counter and value
                    // then follow the title's count alone.
                    descriptionCount = 0;
                    txtCount.setText(titleCount + "/" + countMsg(titleCount));
                    value = countMsg(titleCount);
                }
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the description watcher with the roles swapped: this stores titleCount
                // and adds the stored descriptionCount.
                if (s.length() > 0) {
                    titleCount = s.length();
                    txtCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));

                    value = countMsg(descriptionCount + titleCount);
                } else {
                    titleCount = 0;
                    txtCount.setText(descriptionCount + "/" + countMsg(descriptionCount));
                    value = countMsg(descriptionCount);
                }

            }
        });

    }

    /**
     * Reads both fields into the strings used by the request builders and stops at the first empty
     * one with a toast; nothing is trimmed, so text of only spaces passes.
     */
    private boolean isDataValidate() {
        strTitle = etTitle.getEditableText().toString();
        strDescription = etDescription.getEditableText().toString();
        if (strTitle.isEmpty()) {
            Toast.makeText(mContext, "Please enter title", Toast.LENGTH_SHORT).show();
            return false;
        } else if (strDescription.isEmpty()) {
            Toast.makeText(mContext, "Please enter description", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Posts the current strTitle and strDescription with institute, user and academic-year ids
     * read from PrefsHelper; it relies on isDataValidate having run first to fill those strings.
     */
    public void callWebServiceAddTemplate() {  //Add template to server

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", PrefsHelper.getString(
                "institute_id", ""));
        // UserSession's id is passed as the second argument of the PrefsHelper lookup for
        // "user_id".
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(AddEditTemplateActivity.this).getUserId()));
        params.put("year_id", String.valueOf(PrefsHelper.getInt(
                "selected_year_id", 0)));
        params.put("title", strTitle);
        params.put("description", strDescription);


        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/calendar/create_event_template");

        CommonUtils.showProgressDialog(this, "Creating template...");

        Request<JSONObject> myReq = new ReportingJsonRequest(Request.Method.POST,
                url, params,
                createMyReqSuccessListener(),
                createMyReqErrorListener());

        // Volley's policy here is a 40-second timeout with zero retries and a backoff multiplier
        // of 1.0, so a timed-out POST is not sent again.
        myReq.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));

        MyApplication.getInstance().addToRequestQueue(myReq, "callWebServiceAddTemplate");

    }


    /**
     * Sends the same fields as the create call plus template_id, so it runs only when
     * strTemplateId holds the id taken from the intent.
     */
    public void callWebServiceEditTemplate() {  //APi for update the already created template


        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", PrefsHelper.getString(
                "institute_id", ""));
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(AddEditTemplateActivity.this).getUserId()));
        params.put("year_id", String.valueOf(PrefsHelper.getInt(
                "selected_year_id", 0)));
        params.put("title", strTitle);
        params.put("description", strDescription);
        params.put("template_id", strTemplateId);

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/calendar/update_event_template");

        CommonUtils.showProgressDialog(this, "Creating template...");

        Request<JSONObject> myReq = new ReportingJsonRequest(Request.Method.POST,
                url, params,
                updateMyReqSuccessListener(),
                updateMyReqErrorListener());

        myReq.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));

        MyApplication.getInstance().addToRequestQueue(myReq, "callWebServiceEditTemplate");


    }


    /*
     * Response received from the API call of create template
     * */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                // Only status 0 is handled; any other status just closes the progress dialog and
                // leaves the form filled, with no message. On success the caller receives
                // RESULT_OK with an intent carrying no extras.
                if (response.optInt("status") == 0) {
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    etDescription.setText("");
                    etTitle.setText("");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        };
    }

    /*
     * Error received from the API call of create template
     * */
    private Response.ErrorListener createMyReqErrorListener() {

        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error, including a timeout from the retry policy, only closes the progress
                // dialog; the form keeps its text so the button can be pressed again.
                CommonUtils.dismissProgressDialog();
            }
        };
    }


    /*
     * Response received from the API call of update template
     * */
    private Response.Listener<JSONObject> updateMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                // Same handling as the create response: status 0 shows the server's msg, clears
                // the fields and finishes with RESULT_OK.
                if (response.optInt("status") == 0) {
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    etDescription.setText("");
                    etTitle.setText("");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        };
    }

    /*
     * Error received from the API call of update template
     * */
    private Response.ErrorListener updateMyReqErrorListener() {

        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
            }
        };
    }

    public int countMsg(int length) {  //Number of 140-character messages needed for the given length

        // Rounds up to whole messages, at least one: 0 gives 1, 140 gives 1, 141 gives 2 and 300 gives 3.
        int count = length <= 0 ? 1 : (length - 1) / 140 + 1;
        return count;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddTemplate:
                // Neither request is sent unless validation passes; the choice between them rests
                // only on whether strTemplateId is empty.
                if (isDataValidate()) {
                    if (strTemplateId.isEmpty()) {
                        callWebServiceAddTemplate();
                    } else {
                        callWebServiceEditTemplate();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, whose findViewById calls depend on it, and
        // eventListener must follow initialization because it attaches listeners to those views.
        setContentView(R.layout.activity_add_edit_templet);
        initialization();
        eventListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in initialization closes the screen without setting a result,
            // so the caller gets RESULT_CANCELED.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


}
