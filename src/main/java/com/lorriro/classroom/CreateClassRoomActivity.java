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
 * Creates a classroom: name, description and comma-separated keywords go to create_class
 * (ApiUris.getCreateClassUri) for the signed-in user; on status 0 the screen closes with RESULT_OK.
 */
public class CreateClassRoomActivity extends BaseActivity {
    private EditText nameInput, descriptionInput, keywordsInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class_room);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.create_class_room);
        }
        nameInput = findViewById(R.id.etClassName);
        descriptionInput = findViewById(R.id.etClassDescription);
        keywordsInput = findViewById(R.id.etClassKeywords);
        Button createButton = findViewById(R.id.btnCreateClass);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClass();
            }
        });
    }

    private void createClass() {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError(getString(R.string.enter_class_name));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", PrefsHelper.getString("user_id", "")));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("class_name", name);
        params.put("class_desc", descriptionInput.getText().toString().trim());
        params.put("keywords", keywordsInput.getText().toString().trim());
        params.put("dept_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, ApiUris.getCreateClassUri().toString(), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Toast.makeText(CreateClassRoomActivity.this, response.optString("msg"), Toast.LENGTH_LONG).show();
                        if (response.optInt("status", 1) == 0) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CreateClassRoomActivity.this, R.string.error_from_server_, Toast.LENGTH_LONG).show();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request, "Create Class");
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
