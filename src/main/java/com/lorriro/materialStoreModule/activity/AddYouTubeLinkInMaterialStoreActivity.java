/*
 * Lets a user enter a video title and link, checks that neither is empty, and posts them with a
 * store id to a web service that adds the link to a material store. onCreate inflates the layout
 * and binds the views, then initialization reads the store id from the launching intent and wires
 * up the add button. A click runs isDataValidate, which copies the typed text into the name and
 * link fields; uploadYouTubeLink then sends those fields, so validation must run first. A response
 * with status 0 returns RESULT_OK to the caller, while back or the toolbar home button asks for
 * confirmation and returns RESULT_CANCELED.
 */
package com.lorriro.materialStoreModule.activity;

import app.storage.prefs.PrefsHelper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddYouTubeLinkInMaterialStoreActivity extends BaseActivity {

    // region ******************************** Variables **************************************
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtYouTubeVideoName) TextView txtYouTubeVideoName;
    @BindView(R.id.edtYouTubeVideoName) AppCompatEditText edtYouTubeVideoName;
    @BindView(R.id.cardViewYouTubeVideoName) CardView cardViewYouTubeVideoName;
    @BindView(R.id.txtYoutubeVideoLink) TextView txtYoutubeVideoLink;
    @BindView(R.id.edtYoutubeVideoLink) AppCompatEditText edtYoutubeVideoLink;
    @BindView(R.id.cardViewYoutubeVideoLink) CardView cardViewYoutubeVideoLink;
    @BindView(R.id.txtYoutubeInstruction) TextView txtYoutubeInstruction;
    @BindView(R.id.btnAddYouTubeLink) Button btnAddYouTubeLink;

    /**
     * Filled by isDataValidate on each click and read by uploadYouTubeLink; null until the first
     * click.
     */
    private String youTubeVideoName;
    private String youTubeVideoLink;
    /**
     * Sent as the store_id parameter; stays 0 when the launching intent has no non-zero "store_id"
     * extra.
     */
    private int storeId;
    
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_you_tube_link_in_material_store);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initialization uses them right after.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtYoutubeInstruction.setText(buildInstructionText());

        // A missing extra and an explicit 0 both leave storeId at its default of 0, so the request
        // then sends "0".
        if (getIntent().getIntExtra("store_id", 0) != 0) {
            storeId = getIntent().getIntExtra("store_id", 0);
        }

        btnAddYouTubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDataValidate()) {
                    uploadYouTubeLink();
                }
            }
        });

    }

    private boolean isDataValidate() {

        // The text is stored in fields here so that the upload that follows sends exactly what was
        // validated.
        youTubeVideoName = edtYouTubeVideoName.getEditableText().toString();
        youTubeVideoLink = edtYoutubeVideoLink.getEditableText().toString();

        // Only an empty string fails, so a title of spaces such as "  " passes and is sent as is;
        // the link's format is never checked.
        if (!youTubeVideoName.isEmpty() && !youTubeVideoLink.isEmpty()) {
            return true;
        } else {
            Toast.makeText(mContext, R.string.please_fill_out_all_data, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Builds the help text shown under the inputs: a sample link line, a blank line, then the
     * steps, one per line.
     */
    private String buildInstructionText() {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.e_g_link)).append(" https://youtu.be/aOjzPgkgv7g").append(" \n\n ");
        builder.append(getString(R.string.step_to_generate_link)).append("\n");
        builder.append(getString(R.string.goto_youtube_open_video)).append("\n");
        builder.append(getString(R.string.click_share_button)).append("\n");
        builder.append(getString(R.string.copy_link_paste_above));
        return builder.toString();
    }

    //region ***************************** onUpdateOptions *******************************


    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.quit_title);
        builder.setMessage(R.string.quit_msg);

        // Yes discards the entry, so the caller gets RESULT_CANCELED and no request is sent.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through the same confirmation dialog as the back key
            // instead of closing the screen at once.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region ********************************** WebService ********************************

    private void uploadYouTubeLink() {
        Map<String, String> params = new HashMap<>();
        // Every value is sent as a string, and the title is sent twice, as youtube_name and as
        // file_name_list.
        params.put("store_id", String.valueOf(storeId));
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("class_id", PrefsHelper.getString("class_id", "0"));
        params.put("youtube_name", youTubeVideoName);
        params.put("file_name_list", youTubeVideoName);
        params.put("youtube_link", youTubeVideoLink);

        String TAG_WEB = "callWebServiceAddYoutubeLink";
        String url = "https://school-portal.example/api/upload_youtube_link";

        String requestLog = "callWebServiceAddYoutubeLink: URL >> + " + url + " ||| params >> " + params;
        // Both the success and the error listener dismiss this dialog, so every finished request
        // clears it.
        CommonUtils.showProgressDialog(this, getString(R.string.loading));

        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                String responseLog = "onResponse: >> " + response.toString();

                Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                // Only status 0 closes the screen with RESULT_OK; any other status still shows the
                // server's msg and leaves the form open for another try.
                if (response.optInt("status") == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog closes with a short message and no
                // result, and the form stays open.
                CommonUtils.dismissProgressDialog();
                Toast.makeText(mContext, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
            }
        });

        // A 40000 ms timeout with 0 retries means a slow server fails once after 40 seconds, and
        // the upload is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(request, TAG_WEB);
    }

    //endregion
}
