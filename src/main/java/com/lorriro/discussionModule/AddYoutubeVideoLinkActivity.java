/*
 * Lets the user post a YouTube video link with a name to the server for a store. onCreate inflates
 * the layout and wires the Add button. The button validates both text fields, then
 * uploadYoutubeLink sends one POST. Only a reply with status 0 ends the screen with RESULT_OK.
 * Leaving by back or the up arrow goes through a quit confirmation and returns RESULT_CANCELED.
 */
package com.lorriro.discussionModule;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddYoutubeVideoLinkActivity extends BaseActivity {
    private static final String TAG = AddYoutubeVideoLinkActivity.class.getSimpleName();
    private Button addButton;
    private EditText videoNameInput;
    private EditText videoLinkInput;
    /**
     * storeId stays null when the launching intent has no "store_id" extra; videoLink and
     * videoName are filled only by isDataValidate, just before an upload.
     */
    private String storeId, videoLink, videoName;
    private Toolbar toolbar;
    private Context context;
    private Activity activity;
    private TextView instructionView;

    /**
     * The caller must run isDataValidate first, because videoName and videoLink are read from
     * fields it fills; the same name is sent as both youtube_name and file_name_list.
     */
    private void uploadYoutubeLink() {
        Map<String, String> map = new HashMap();
        map.put("store_id", storeId);
        map.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        map.put("class_id", PrefsHelper.getString("class_id", "0"));
        map.put("youtube_name", videoName);
        map.put("file_name_list", videoName);
        map.put("youtube_link", videoLink);
        // The progress dialog is dismissed in both the success and the error listener, so every
        // finished request clears it.
        CommonUtils.showProgressDialog(this, getString(R.string.loading));
        ReportingJsonRequest youtubeRequest = new ReportingJsonRequest(
                Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://app.example/api/upload_youtube_link"),
                map,
                (Response.Listener<JSONObject>) response -> {
                    CommonUtils.dismissProgressDialog();
                    Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // Any status other than 0 still shows the server's "msg" toast but keeps the
                    // screen open so the user can edit and retry; an error response closes the
                    // dialog with a short message.
                    int i = response.optInt("status");
                    if (i == 0) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                },
                (Response.ErrorListener) error -> {
                    CommonUtils.dismissProgressDialog();
                    Toast.makeText(context, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }
        );
        // Volley timeout of 40000 ms, zero retries and a backoff multiplier of 1.0, so a slow
        // server gets one attempt that fails after 40 seconds.
        youtubeRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(youtubeRequest, "callWebServiceAddYoutubeLink");
    }

    /**
     * Builds the help text shown under the inputs: a sample link, then the steps, joined with
     * newlines.
     */
    private String getInstructionText() {
        return
                getString(R.string.e_g_link) +
                        " https://youtu.be/aOjzPgkgv7g \n\n " +
                        getString(R.string.step_to_generate_link) +
                        "\n" +
                        getString(R.string.goto_youtube_open_video) +
                        "\n" +
                        getString(R.string.click_share_button) +
                        "\n" +
                        getString(R.string.copy_link_paste_above)
                ;
    }

    private void initialization() {
        context = AddYoutubeVideoLinkActivity.this;
        activity = AddYoutubeVideoLinkActivity.this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is read only when present, so a missing one leaves storeId null rather than
        // overwriting it.
        if (getIntent().getStringExtra("store_id") != null) {
            this.storeId = getIntent().getStringExtra("store_id");
        }
        this.instructionView = (TextView) findViewById(R.id.txtYoutubeInstruction);
        this.instructionView.setText(getInstructionText());
        this.videoLinkInput = (EditText) findViewById(R.id.etYoutubeVideoLink);
        this.videoNameInput = (EditText) findViewById(R.id.etYoutubeVideoName);
        this.addButton = (Button) findViewById(R.id.btnAdd);
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddYoutubeVideoLinkActivity.this.isDataValidate()) {
                    AddYoutubeVideoLinkActivity.this.uploadYoutubeLink();
                }
            }
        });
    }

    /**
     * Checks only for empty strings, with no trimming, so a name of a single space counts as
     * filled and passes; on failure it shows a toast and returns false.
     */
    private boolean isDataValidate() {
        this.videoName = this.videoNameInput.getEditableText().toString();
        this.videoLink = this.videoLinkInput.getEditableText().toString();
        if (!this.videoName.isEmpty() && !this.videoLink.isEmpty()) {
            return true;
        }
        Toast.makeText(this.context, R.string.please_fill_out_all_data, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Back always asks first: "yes" sets RESULT_CANCELED and finishes, "cancel" just closes the
     * dialog and stays.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.quit_title);
        builder.setMessage(R.string.quit_msg);
        builder.setPositiveButton(R.string.yes, (dialog1, id) -> {
                setResult(RESULT_CANCELED);
                finish();
                dialog1.cancel();
                dialog1.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog12, id) -> {
                dialog12.cancel();
                dialog12.dismiss();
        });
        builder.create();
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, since every findViewById call there
        // depends on it.
        setContentView(R.layout.activity_add_youtube_video);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it gets the same quit confirmation
        // as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
