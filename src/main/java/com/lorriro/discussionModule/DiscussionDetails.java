/*
 * Opens one discussion by id and lets the user delete its post. onCreate maps the discussionId
 * extra onto ID before the inherited screen is set up. editDiscussion sends the deactivation
 * through the app's shared request queue, and when the server answers with status 0 it returns
 * RESULT_OK and closes the screen.
 */
package com.lorriro.discussionModule;

import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.classroom.ClassDiscussionDetailActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;

/**
 * One discussion opened from a notification or push ("discussionId", "class_id"): the discussion
 * details screen, whose post menu (optionsPopup) can delete the post through edit_discussion.
 */
public class DiscussionDetails extends ClassDiscussionDetailActivity {
    public PopupWindow optionsPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An ID that is already in the intent wins over discussionId. The copy runs before
        // super.onCreate so the extra is present during the superclass's setup.
        if (getIntent().hasExtra("discussionId") && !getIntent().hasExtra("ID")) {
            getIntent().putExtra("ID", getIntent().getStringExtra("discussionId"));
        }
        super.onCreate(savedInstanceState);
    }

    /** Deletes the post (is_active "0" through edit_discussion), then closes the screen. */
    public void editDiscussion(String id, String classId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("api_key", "127");
        // The user id is read from preferences under institute_user_id, with the session's user id
        // passed as the second argument.
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));
        params.put("class_id", classId);
        params.put("did", id);
        // Sending is_active "0" is what turns this edit into a delete.
        params.put("is_active", "0");
        Request<JSONObject> jsonRequest = new ReportingJsonRequest(Request.Method.POST, ApiUrls.serverUrl("https://campus.example/api/edit_discussion"), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The server's msg is shown whatever the outcome; optString gives an empty
                        // toast when msg is absent.
                        Toast.makeText(DiscussionDetails.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        // A reply without status counts as 1, so the screen stays open. Only an
                        // explicit 0 sets RESULT_OK for the caller and finishes.
                        if (response.optInt("status", 1) == 0) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts leave the screen open so the user can try the delete
                // again.
                Toast.makeText(DiscussionDetails.this, "Could not delete the post. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
        // The request gets one attempt with a 20 000 ms timeout and zero retries, so the delete is
        // not resent after a slow reply.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "Discussion Edit Delete");
    }
}
