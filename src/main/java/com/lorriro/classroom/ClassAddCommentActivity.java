package com.lorriro.classroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;

/**
 * Adds a comment to the discussion named by the "ID" extra (api.php?rquest=addComment); on status
 * 0 it returns RESULT_OK, so ClassDiscussionDetailActivity reloads the details.
 */
public class ClassAddCommentActivity extends BaseActivity {
    private EditText commentInput;
    private String discussionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_add_comment);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.comment);
        }
        discussionId = getIntent().getStringExtra("ID");
        commentInput = findViewById(R.id.etComment);
        Button postButton = findViewById(R.id.btnAddComment);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment();
            }
        });
    }

    private void postComment() {
        String comment = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            commentInput.setError(getString(R.string.comment));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("discussion_id", discussionId);
        params.put("user_id", PrefsHelper.getString("user112", PrefsHelper.getString("user_id", "")));
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        params.put("comment", comment);
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, ApiUris.getCommentUri().toString(), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("status", 1) == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(ClassAddCommentActivity.this, response.optString("msg"), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ClassAddCommentActivity.this, R.string.error_from_server_, Toast.LENGTH_LONG).show();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request, "Add Comment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
