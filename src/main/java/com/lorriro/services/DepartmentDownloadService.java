/*
 * Fetches offline user data for one department from the server and reports progress to the caller
 * through a ResultReceiver passed in the intent. onHandleIntent sends code 0 at once with the
 * department id and name. fetchOfflineData then posts a Volley form request. Its listener stores
 * the returned array through DatabaseHelper and sends code 1, or sends code 2 on a parse or
 * network error. Each later bundle also carries the list position from the intent and a "Success"
 * or "Error" status. The request is answered asynchronously, so onHandleIntent returns before any
 * result arrives.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentDownloadService extends IntentService {

    String logTag = DepartmentDownloadService.class.getSimpleName();
    private String departmentName = "Department";
    private ResultReceiver resultReceiver;


    /**
     * Used only for the code-0 start notice; fetchOfflineData declares its own local bundle of the
     * same name for later results, so the two never mix.
     */
    Bundle resultBundle = new Bundle();

    public DepartmentDownloadService() {
        super(DepartmentDownloadService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // getStringExtra gives null when the extra is absent, so the default "Department" does not
        // survive here.
        departmentName = intent.getStringExtra("departmentName");
        resultReceiver = intent.getParcelableExtra("receiver");
        resultBundle.putInt("department_id", intent.getIntExtra("department_id", 0));
        resultBundle.putString("departmentName", departmentName);
        // Needs a "receiver" extra; without one resultReceiver is null and this send throws before
        // any download starts.
        resultReceiver.send(0, resultBundle);
        fetchOfflineData(intent);
    }

    private void fetchOfflineData(final Intent intent) {
        // Values are copied into finals so the anonymous callbacks below can capture them. The
        // year comes from preferences ("selected_year_id", default 0), not from the intent.
        final String institute_id = intent.getStringExtra("i_id");
        final String user_id = intent.getStringExtra("user_id");
        final int position = intent.getIntExtra("position", 0);
        final String departmentName = intent.getStringExtra("departmentName");
        final ResultReceiver resultReceiver = intent.getParcelableExtra("receiver");
        final Bundle resultBundle = new Bundle();
        final int year_id = PrefsHelper.getInt("selected_year_id", 0);
        final int department_id = intent.getIntExtra("department_id", 0);

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/offlineuserdata_2");
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // On a null response nothing is sent to the receiver and the progress
                        // dialog is not dismissed.
                        if (response != null) {
                            CommonUtils.dismissProgressDialog();
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                DatabaseHelper helper = new DatabaseHelper();
                                // The whole array is stored before the department lookup, so if
                                // the lookup below throws, the data is already saved but the
                                // receiver still gets code 2.
                                helper.storeOfflineUsers(jsonArray);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                JSONObject departmentObject = jsonObject.getJSONArray("departments").getJSONObject(0);
                                // The id sent back comes from the first department of the first
                                // element in the response, not from the intent's "department_id".
                                resultBundle.putInt("department_id", (Integer) departmentObject.get("id"));
                                resultBundle.putString("departmentName", departmentName);
                                resultBundle.putInt("position", position);
                                resultBundle.putString("status", "Success");
                                resultReceiver.send(1, resultBundle);
                            } catch (JSONException e) {
                                resultBundle.putInt("department_id", 0);
                                resultBundle.putString("departmentName", departmentName);
                                resultBundle.putInt("position", position);
                                resultBundle.putString("status", "Error");
                                resultReceiver.send(2, resultBundle);
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failure and timeout both land here: the user gets a toast and
                        // the receiver gets code 2 with department id 0.
                        Toast.makeText(getBaseContext(), "Data not found,Try again later.", Toast.LENGTH_SHORT).show();
                        resultBundle.putInt("department_id", 0);
                        resultBundle.putString("departmentName", departmentName);
                        resultBundle.putInt("position", position);
                        resultBundle.putString("status", "Error");
                        resultReceiver.send(2, resultBundle);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("i_id", institute_id);
                params.put("user_id", user_id);
                params.put("year_id", year_id + "");
                params.put("department_id", department_id + "");
                if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4")) {
                    params.put("student_id", AppUtils.SessionPrefs.getStudentId() + "");
                }
                return params;
            }
        };
        // 100000 ms timeout with zero retries, so one attempt waits up to 100 seconds before the
        // error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "offlineData");
    }


    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }
}
