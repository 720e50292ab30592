/*
 * Shows the tests for the selected class as a searchable list and lets the user start them, see
 * results or ask to take part. onResume fetches the list with a POST, or reloads the JSON cached
 * in preferences when offline; fetchTests rejects the data if the device clock is far from the
 * server clock, then caches it and hands it to populateTests, which builds a new TestListAdapter.
 * The adapter binds each row, sets reminder alarms and runs a one-second countdown that reloads
 * the list when a test's start time arrives. A tap on a row's start button writes the row state
 * into the button's tag; onClick reads it back and sends the user through downloadAndStartTest or
 * openTest, which show a detail popup or open the next activity. The shared dialog field always
 * holds the latest popup, and isAccessible is set on each start tap before openTest reads it.
 */
package com.lorriro.classroom.Test;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.calenderModule.utill.ScrollableGridView;
import com.lorriro.classroom.adapter.TabPagerAdapter.TitleListener;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.AppState;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.melnykov.fab.FloatingActionButton;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing TitleListener lets a parent tab pager send text to updateTitle, which filters the
 * list the same way the search box does.
 */
public class TestDashboardFragment extends Fragment implements TitleListener {
    private static final String TAG = TestDashboardFragment.class.getSimpleName();
    /**
     * Only the latest popup is kept here: showDateSettingsDialog, openTest and showTestAppearPopup
     * each overwrite it. It is dismissed when the question list loads, when the appear request
     * answers, and by a countdown tick in the last second before a test starts.
     */
    private AlertDialog dialog;
    private Context context;
    private ProgressBar loadingBar;
    private ListView testListView;
    private TextView noDataView, noDataAvailableView;
    /**
     * populateTests replaces this on every load. The old adapter's timer is stopped first, so only
     * one countdown timer runs at a time.
     */
    private TestListAdapter adapter;
    private FragmentManager fragmentManager;
    /**
     * Read once in onCreateView from preferences and put into every reminder alarm intent as
     * "user_id".
     */
    private String savedUserId;
    /**
     * Read once in onCreateView. It controls both the appear button and the start button; a
     * non-member gets a toast instead.
     */
    private boolean isMember;
    /**
     * Set from the tapped test's "is_accesible" value in TestListAdapter.onClick just before
     * openTest runs. "1" allows starting; any other value leads to the premium-request dialog.
     * openTest's popup path reads it, so it must be set before that path is called.
     */
    private String isAccessible;
    /**
     * Taken from UserSession in onCreateView and sent as "user_id" in the premium-access request.
     */
    private String userId;

    public TestDashboardFragment() {
    }

    /**
     * Posts the user id and the current class id as form fields to the given join-request URL
     * while a non-cancelable progress dialog is shown. Status 1 shows nothing, 101 shows the
     * server message, and 0 shows the message under a "request sent for approval" title. Any other
     * status, a JSON parse failure or a network error only dismisses the progress dialog.
     */
    private void requestPremiumAccess(final String url) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is dismissed before a response that fails this
                        // check returns.
                        progressDialog.dismiss();
                        if (!NetworkUtils.isValidResponse(response)) return;
                        JSONObject object;
                        try {
                            object = new JSONObject(response);
                            // optInt returns 0 when "status" is missing or not a number, so such a
                            // response falls into case 0 and shows the approval dialog.
                            int status = object.optInt("status");
                            String msg = object.optString("msg");
                            switch (status) {
                                case 1:
                                    break;
                                case 101:
                                    // Status 101 shows the server's msg text with no title. Both
                                    // buttons only close the dialog.
                                    android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(context)
                                            .setMessage(msg)
                                            .setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface arg0, int arg1) {
                                                    arg0.dismiss();
                                                }
                                            })
                                            .setNegativeButton(getString(R.string.cancel_upper), null);
                                    builder1.show();
                                    break;
                                case 0:
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                                            .setTitle(R.string.request_sent_for_approval)
                                            .setMessage(msg)
                                            .setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface arg0, int arg1) {
                                                    arg0.dismiss();
                                                }
                                            }).setNegativeButton(getString(R.string.cancel_upper), null);

                                    builder.show();
                                    break;

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }
        ) {
            // The header marks the body as form-encoded, and getParams below supplies the two
            // fields.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                // If no class has been stored, the id "17" is sent. fetchTests and the cache key
                // use the same fallback.
                params.put("class_id", PrefsHelper.getString("class_id", "17"));
                return params;
            }
        };
        // 20-second timeout with zero retries, so the POST is sent only once per tap.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(postRequest, "json_news_req");
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Called by fetchTests when the device clock is more than five minutes off the server's. The
     * popup's single button opens the system date settings so the user can correct the clock. The
     * dialog is kept in the shared field so other code can dismiss it.
     */
    private void showDateSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.date_time_popup, null);
        Button tvDatePopApp = (Button) convertView.findViewById(R.id.tvDatePopApp);
        tvDatePopApp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before leaving, so it is not still showing when the user
                // comes back from settings.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            }
        });
        builder.setView(convertView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Used for tests whose "test_view" is "2", where the paper is a file. The local name is the
     * part of the URL after the last slash: ".../papers/quiz7.pdf" is stored as "quiz7.pdf" in the
     * app's download folder. If that file is already there, it is opened without a download;
     * otherwise it is downloaded first. In both cases openTest gets the same arguments. Any
     * exception is only printed and no test is opened.
     */
    private void downloadAndStartTest(String url, JSONObject testObject, Boolean showAlert, Boolean isAdmin, Boolean hasStarted, String inTime) {
        try {
            final String pathToSave = CommonUtil.getDownloadPath(context);
            File directory = new File(pathToSave);
            // mkdir creates only the last folder level, so the parent path from getDownloadPath
            // must already exist.
            if (!directory.exists()) {
                directory.mkdir();
            }

            // A URL with no slash gives lastIndexOf -1, so the start index is 0 and the whole URL
            // becomes the file name.
            String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
            final File destinationFile = new File(directory, fileName);

            // A cached copy is found by file name alone, so two URLs ending in the same name share
            // one local file.
            if (destinationFile.exists()) {
                // This replaces the remote URL that onClick stored under "test_paper_url" with the
                // local path. "test_paper_original_url" keeps the remote one.
                PrefsHelper.putString("test_paper_url", destinationFile.getAbsolutePath());
                openTest(getActivity(), testObject, showAlert, isAdmin, hasStarted, inTime);
            } else {
                CommonUtils.showProgressDialog(getActivity(), getString(R.string.loading_quiz_));

                // The download id is the current millisecond clock cast to int, which keeps only
                // its low 32 bits.
                FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), url, destinationFile.getAbsolutePath(),
                        new FileDownloadHelper.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtils.dismissProgressDialog();
                                Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(File file) {
                                CommonUtils.dismissProgressDialog();
                                Toast.makeText(context, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                                getLogTag();
                                String message = "onSuccess: file >> " + file.getAbsolutePath();
                                PrefsHelper.putString("test_paper_url", file.getAbsolutePath());
                                PrefsHelper.putString("test_paper_original_url", url);

                                openTest(getActivity(), testObject, showAlert, isAdmin, hasStarted, inTime);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter from the response's "info" array and sets the list and empty-view
     * visibility. It is called with live data from fetchTests and with cached JSON from onResume.
     * The old adapter's timer must be stopped first, or its Timer would keep posting ticks for
     * rows that are no longer shown; those ticks could still call fetchTests.
     */
    public void populateTests(JSONObject jsonObject) {
        if (adapter != null) {
            adapter.stopCountdownTimer();
        }
        adapter = new TestListAdapter(getActivity(),
                jsonObject.optJSONArray("info"), fragmentManager);
        testListView.setAdapter(adapter);

        // Right after setAdapter the list may not be laid out yet, so this check uses the item
        // count. fetchTests also sets the visibility again from the array itself.
        if (adapter.getCount() == 0) {
            testListView.setVisibility(View.GONE);
            noDataAvailableView.setVisibility(View.VISIBLE);
        } else {
            testListView.setVisibility(View.VISIBLE);
            noDataAvailableView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the institute user, class, department, year and institute ids from preferences to the
     * test list endpoint and shows the loading bar until a response or error comes back. On status
     * 1 it checks the clock, caches and shows the list; any other status shows the no-data text.
     */
    public void fetchTests() {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        postParams.put("class_id", PrefsHelper.getString("class_id", "17"));
        // Department and year are stored as ints and sent as text. If they are unset, the default
        // 0 is sent as "0".
        postParams.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        postParams.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        postParams.put("institute_id", PrefsHelper.getString("institute_id", ""));
        loadingBar.setVisibility(View.VISIBLE);

        String paramsLog = "Params: " + postParams;
        com.lorriro.common.utils.JsonObjectRequest request = new com.lorriro.common.utils.JsonObjectRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/test"), postParams, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                loadingBar.setVisibility(View.GONE);
                // optInt gives 0 when "status" is missing, so only an explicit 1 counts as
                // success.
                int success = response.optInt("status");
                if (success == 1) {
                    noDataView.setVisibility(View.GONE);
                    String serverDate = response.optString("server_date_time");
                    Date serverDat = null;
                    // The server time is expected as month-day-year with dashes, then 24-hour time
                    // with seconds.
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
                    try {
                        serverDat = simpleDateFormat.parse(serverDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long currentTime = System.currentTimeMillis();
                    long serverTime = serverDat.getTime();
                    // abs catches a device clock that is either ahead or behind. The limit is
                    // 300000 ms: a gap of 301000 ms opens the settings dialog, and a gap of 299000
                    // ms goes on to cache and show the list.
                    long difference = Math.abs(serverTime - currentTime);
                    // device clock more than five minutes off the server clock
                    if (difference > 5 * 60 * 1000) {
                        // When the clock is off, the response is neither cached nor shown, and the
                        // list keeps its previous adapter.
                        showDateSettingsDialog();
                    } else {
                        // The cache key is "test" plus the class id, for example "test17".
                        // onResume reads this same key when offline.
                        String key = "test" + PrefsHelper.getString("class_id", "17");
                        PrefsHelper.putString(key, response.toString());
                        PrefsHelper.save();
                        populateTests(response);
                    }
                    // The visibility is set here from the response even when the clock check
                    // skipped populateTests. A missing or empty "info" array shows the "no data
                    // available" text.
                    if (response.optJSONArray("info") == null) {
                        testListView.setVisibility(View.GONE);
                        noDataAvailableView.setVisibility(View.VISIBLE);
                    } else if (response.optJSONArray("info").length() == 0) {
                        testListView.setVisibility(View.GONE);
                        noDataAvailableView.setVisibility(View.VISIBLE);
                    } else {
                        testListView.setVisibility(View.VISIBLE);
                        noDataAvailableView.setVisibility(View.GONE);
                    }

                } else {
                    // Views are not changed if the fragment is no longer attached or is being
                    // removed.
                    if (!isAdded() || isRemoving()) return;
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingBar.setVisibility(View.GONE);
                // getActivity() may be null if the fragment has been detached; it is passed on
                // unchecked.
                Activity activity = getActivity();
                CommonUtils.handleVolleyError(error, activity);
            }
        });
        // Same policy as the other requests: one attempt with a 20-second timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "testList");
    }

    /**
     * Has two modes. With showPopup it builds a detail dialog from the test JSON, and the dialog's
     * button acts on isStarted and isAccessible: before the start it shows a toast with the start
     * time and reloads; when accessible it fetches the questions, saves the test state and starts
     * RightDrawerActivity for a result; when not accessible it offers a premium request. Without
     * showPopup it saves the test details with test_given 1 and opens OldFragmentHelperActivity,
     * with identifier 0 for an admin and 1 for anyone else. Exceptions while building either path
     * are only printed.
     */
    public void openTest(final Activity activity, final JSONObject test, Boolean showPopup, Boolean isAdmin, final Boolean isStarted, final String in_time) {
        if (showPopup) {
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.test_desh_board_popup,
                        null);
                TextView tvPopupHeaderPop = (TextView) convertView.findViewById(R.id.tvPopupHeaderPop);
                TextView tvQuePop = (TextView) convertView.findViewById(R.id.tvQuePop);
                TextView tvMarksPop = (TextView) convertView.findViewById(R.id.tvMarksPop);
                TextView tvTimePop = (TextView) convertView.findViewById(R.id.tvTimePop);
                TextView tvDurationPop = (TextView) convertView.findViewById(R.id.tvDurationPop);
                TextView tvDescriptionPop = (TextView) convertView.findViewById(R.id.tvDescriptionPop);
                Button btStatPop = (Button) convertView.findViewById(R.id.btStatPop);
                ScrollableGridView cgvSection = (ScrollableGridView) convertView.findViewById(R.id.cgvSectionSummury);

                // isAccessible must already be set; onClick sets it from the tapped test before
                // calling here.
                if (isAccessible.equalsIgnoreCase("1")) {
                    btStatPop.setText(R.string.start_upper);
                } else {
                    btStatPop.setText(R.string.become_premium_member);
                }
                tvPopupHeaderPop.setText(test.optString("test_name"));
                tvQuePop.setText(test.optString("no_of_ques"));
                tvMarksPop.setText(test.optString("totla_marks"));
                String time = test.optString("test_date");
                // The time shown is the text after the first space in "test_date". A value with no
                // space throws ArrayIndexOutOfBounds, which the outer catch prints, and no popup
                // appears.
                tvTimePop.setText(time.split(" ")[1]);
                cgvSection.setExpanded(true);
                // The section grid is shown only when the test has a non-empty "section" array;
                // otherwise it is hidden.
                if (test.optJSONArray("section") != null && test.optJSONArray("section").length() > 0) {
                    cgvSection.setVisibility(View.VISIBLE);
                    cgvSection.setAdapter(new SectionAdapter(activity, test.optJSONArray(
                            "section")));
                } else {
                    cgvSection.setVisibility(View.GONE);
                }
                tvDurationPop.setText(test.optString("test_duration") + " "
                        + getString(R.string.min_));
                tvDescriptionPop.setText(test.optString("test_description"));
                btStatPop.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isStarted is the second flag of the row tag, set when the server time
                        // has reached the test's start time.
                        if (isStarted) {
                            if (isAccessible.equalsIgnoreCase("1")) {
                                CommonUtils.showProgressDialog(activity, getString(R.string.loading));
                                Map<String, String> postParams = new HashMap<>();
                                postParams.put("test_id", test.optString("test_id"));
                                postParams.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
                                // in_time is the tag's third flag: "1" if the server time was
                                // strictly inside the test window when the row was bound,
                                // otherwise "0".
                                postParams.put("in_time", in_time);
                                String paramsLog = "Params: " + postParams;
                                com.lorriro.common.utils.JsonObjectRequest request = new com.lorriro.common.utils.JsonObjectRequest(Request.Method.POST,
                                        com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/test_question_list"), postParams, new Response.Listener<JSONObject>() {

                                    @Override
                                    public void onResponse(JSONObject response) {
                                        CommonUtils.dismissProgressDialog();
                                        if (response != null) {
                                            if (response.optInt("status") == 1) {
                                                // The detail popup is closed before the test
                                                // activity opens. A successful response always shows
                                                // this dialog, since it was created just before the
                                                // request.
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                // The test state is written and saved before the
                                                // launch. rescore is false and test_given is 0 here;
                                                // the no-popup path uses 1.
                                                PrefsHelper.putBoolean("rescore", false);
                                                PrefsHelper.putString("test_questions", response.optJSONArray("info").toString());
                                                PrefsHelper.putInt("test_duration", test.optInt("test_duration"));
                                                PrefsHelper.putString("test_name", test.optString("test_name"));
                                                PrefsHelper.putString("test_id", test.optString("test_id"));
                                                PrefsHelper.putInt("test_given", 0);
                                                // in_time is "0" or "1", as built in onClick, so
                                                // Integer.valueOf always parses it.
                                                PrefsHelper.putInt("in_time", Integer.valueOf(in_time));
                                                String str = test.optString("test_date");
                                                // The end time is the date part of "test_date"
                                                // joined with "actual_end_time", for example "<date>
                                                // 11:30:00".
                                                PrefsHelper.putString("test_end_time", str.split(" ")[0] + " " + test.optString("actual_end_time"));
                                                PrefsHelper.save();
                                                Intent i = new Intent(activity, RightDrawerActivity.class);
                                                // Started for a result with request code 1, so a
                                                // result is delivered back to the calling activity.
                                                activity.startActivityForResult(i, 1);

                                            } else {
                                                // A status other than 1 shows the toast. A null
                                                // response only closes the loader.
                                                Toast.makeText(activity, R.string.question_not_available, Toast.LENGTH_LONG).show();

                                            }
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        CommonUtils.dismissProgressDialog();
                                        Toast.makeText(activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
                                    }
                                });
                                request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                MyApplication.getInstance().addToRequestQueue(request, "testList");
                            } else {
                                // When the test has started but this user has no access, a
                                // confirmation dialog is shown; OK sends the join request.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                        .setTitle(R.string.request_for_premium_access)
                                        .setMessage(R.string.requset_for_premium_member)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // This dialog parameter hides the fragment's dialog
                                                // field, so only this confirmation is dismissed
                                                // here.
                                                String messageUrl = ApiUris.getJoinRequestUri().toString();
                                                requestPremiumAccess(messageUrl);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                arg0.dismiss();
                                            }
                                        });
                                builder.show();
                            }
                        } else {
                            // Before the start time, the popup is cancelled and the list is
                            // reloaded when online, so the row states come from fresh server
                            // times.
                            Toast.makeText(getActivity(), getString(R.string.your_tests_will_start_at) + " " + test.optString("start_time"), Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            if (CommonUtils.isNetworkAvailable(getActivity())) {
                                fetchTests();
                            }
                        }
                    }
                });
                builder.setView(convertView);
                builder.setCancelable(true);
                dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // 0 when opened by the test's creator or a role-1 user, 1 otherwise; it is passed
                // on as the "identifier" extra.
                int newCome = 0;
                if (isAdmin) {
                    newCome = 0;
                } else {
                    newCome = 1;
                }
                PrefsHelper.putInt("test_duration", test.optInt("test_duration"));
                PrefsHelper.putString("test_name", test.optString("test_name"));
                PrefsHelper.putString("test_id", test.optString("test_id"));
                // test_given is 1 on this path, unlike the 0 saved before a fresh start.
                PrefsHelper.putInt("test_given", 1);
                String str = test.optString("test_date");
                PrefsHelper.putString("test_end_time", str.split(" ")[0] + " " + test.optString("actual_end_time"));
                PrefsHelper.save();
                activity.startActivity(
                        new Intent(activity, OldFragmentHelperActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                                .putExtra("identifier", newCome)
                                .putExtra("quizBack", true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a popup asking whether the user will take the test. Yes posts the test id and the
     * stored user id, which falls back to "1", to the test_appear endpoint. The response body is
     * ignored: success only closes the loader and this popup, and an error only closes the loader.
     * The list is not reloaded here, so the row keeps its old label until the next fetch.
     */
    public void showTestAppearPopup(final Activity activity, final String testId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView = inflater.inflate(
                R.layout.test_desh_board_appear_popup, null);
        Button tvYesPopApp = (Button) convertView.findViewById(R.id.tvYesPopApp);
        tvYesPopApp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonUtils.showProgressDialog(activity, getString(R.string.wait_));

                // This request uses AppState.baseUrl directly instead of ApiUrls.serverUrl, which
                // the other list requests use.
                String url = AppState.baseUrl + "test_appear.php";
                Map<String, String> postParams = new HashMap<>();
                postParams.put("test_id", testId);
                postParams.put("user_id", PrefsHelper.getString("user_id", "1"));

                com.lorriro.common.utils.JsonObjectRequest request = new com.lorriro.common.utils.JsonObjectRequest(Request.Method.POST,
                        url, postParams, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtils.dismissProgressDialog();

                        // The popup is closed on any response, whatever its status.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        CommonUtils.dismissProgressDialog();
                    }
                });
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.getInstance().addToRequestQueue(request, "testList");
            }
        });
        builder.setView(convertView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Inflates the layout and binds the list, loader and both empty-state views. It reads the user
     * ids and membership from preferences. The add button is hidden when the stored "test111"
     * value is "0", the search box filters the current adapter on every change, and the add button
     * shows a dialog with a clickable link. Loading is left to onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_desh_board_fragment,
                container, false);

        testListView = (ListView) view.findViewById(R.id.lvtestdeshboard);
        CommonUtil.trackScreen("Quiz page tab");
        // context is the host activity. Later dialogs, toasts and NetworkUtils use it.
        context = getActivity();
        loadingBar = (ProgressBar) view.findViewById(R.id.pbLoading);
        noDataView = (TextView) view.findViewById(R.id.tvNoData);
        noDataAvailableView = (TextView) view.findViewById(R.id.txtNoDataAvailable);
        fragmentManager = getFragmentManager();
        Fragment par = getParentFragment();
        savedUserId = PrefsHelper.getString("user112", "");
        userId = new UserSession(context).getUserId();

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.btnAddNewTest);
        String role = PrefsHelper.getString("test111", "");
        // Only the exact text "0", case ignored, hides the button. The empty default keeps it
        // visible.
        if (role.equalsIgnoreCase("0")) {
            fab.setVisibility(View.GONE);
        }
        final TextView et_search = (TextView) view.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first load there is no adapter and typing does nothing. A new adapter
                // from populateTests starts unfiltered, whatever the box holds.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        isMember = PrefsHelper.getBoolean("is_member", false);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The message is a localized line, then the site root URL on its own line.
                // Linkify.ALL turns the URL into a clickable span.
                String url = getString(R.string.hi_please_open_link_below) +
                        "\n" + ApiUrls.rootUrl;
                SpannableString spannableString = new SpannableString(url);
                Linkify.addLinks(spannableString, Linkify.ALL);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity());

                builder.setTitle(R.string.create_new_tests)
                        .setMessage(spannableString).setPositiveButton(R.string.ok_upper, null);

                AlertDialog show = builder.show();
                ((TextView) show.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance()); // Make the link clickable. Needs to be called after show(), in order to generate hyperlinks
            }
        });

        return view;
    }

    /**
     * Loads on every resume. When online it fetches fresh data. When offline it rebuilds the list
     * from the JSON cached under "test" plus the class id, if there is any; with no cache the
     * screen stays unchanged. A cache exists only after a fetch that passed the clock check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(context)) {
            fetchTests();
        } else if (PrefsHelper.contains("test" + PrefsHelper.getString("class_id", "17"))) {
            try {
                JSONObject jsonObject = new JSONObject(PrefsHelper.getString("test" + PrefsHelper.getString("class_id", "17"), ""));
                populateTests(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The timer is stopped here because its ticks write to row views that are destroyed with the
     * fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.stopCountdownTimer();
        }
    }

    /**
     * The received title is used as filter text on the current adapter; with no adapter yet it is
     * ignored.
     */
    @Override
    public void updateTitle(String title) {
        if (adapter != null) {
            adapter.getFilter().filter(title);
        }
    }

    /**
     * Keeps the full test array and a filtered view of it, which start as the same object;
     * filtering replaces only displayedTests. Every holder it inflates is also registered, so one
     * shared timer can update all countdowns. It serves as the click listener for the start and
     * invite buttons on every row.
     */
    public class TestListAdapter extends BaseAdapter implements
            android.view.View.OnClickListener, Filterable {

        private LayoutInflater inflater;
        private JSONArray displayedTests, allTests;
        private Activity activity;
        /**
         * Each holder is added once when its row is inflated and never removed; recycled rows keep
         * their original holder. getView and the tick both lock this list while using it.
         */
        private List<TestViewHolder> holders;
        /**
         * The no-argument Handler binds to the looper of the thread that creates it. The adapter
         * is built in UI callbacks, so ticks run on the main thread.
         */
        private Handler handler;
        private Runnable tickRunnable;
        private Timer timer;

        /**
         * The activity field comes from the fragment's getActivity(), not from the activity
         * argument.
         */
        public TestListAdapter(Activity activity,
                               JSONArray tests, FragmentManager fragmentManager) {
            this.displayedTests = tests;
            this.allTests = tests;
            this.activity = TestDashboardFragment.this
                    .getActivity();
            holders = new ArrayList<>();
            handler = new Handler();
            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    // A tick that arrives after the fragment has left its activity exits without
                    // touching any view.
                    if (!isAdded()) return;
                    synchronized (holders) {
                        // One timestamp is shared by all rows in a tick, so they count down
                        // against the same instant.
                        long now = System.currentTimeMillis();
                        for (TestViewHolder holder : holders) {
                            holder.updateCountdown(now);
                        }
                    }
                }
            };

            // If the inflater lookup throws, the error is only printed and inflater stays null.
            try {
                inflater = LayoutInflater.from(TestDashboardFragment.this
                        .getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timer starts as soon as the adapter exists, even before the list asks for any
            // row.
            startCountdownTimer();
        }

        /**
         * A Timer thread fires once per second after a one-second delay. It posts the tick to the
         * main thread, where the TextViews can be changed. The timer is cancelled when the adapter
         * is replaced or the view is destroyed; a tick after the fragment has left its activity
         * changes nothing.
         */
        private void startCountdownTimer() {
            // Timer runs its tasks on its own background thread. This schedule is fixed-delay:
            // 1000 ms before the first run, then 1000 ms after each run.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(tickRunnable);
                }
            }, 1000, 1000);
        }

        /**
         * A cancelled Timer cannot be reused. A tick already posted to the handler still runs, and
         * the isAdded check covers it.
         */
        private void stopCountdownTimer() {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public int getCount() {
            // Counts the filtered array, so the list shrinks and grows with the search text.
            return this.displayedTests.length();
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        /**
         * One filter instance per adapter, created when the adapter is constructed and returned on
         * every getFilter call.
         */
        private TestFilter filter = new TestFilter();

        @Override
        public Object getItem(int position) {
            // Positions refer to the filtered array. The start button's tag position is read back
            // through this.
            return this.displayedTests.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fades to 80% opacity; played on every start or invite click.
         */
        private final AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

        /**
         * Binds one row: text fields, appear button state, reminder alarm, start button look, date
         * and time, then the countdown target and the start tag. Views are recycled through the
         * holder in the view's tag. A date parse failure returns early with the countdown cleared
         * and the tag set to not started.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TestViewHolder viewHolder;
            View view;
            if (convertView == null) {
                viewHolder = new TestViewHolder();
                view = inflater
                        .inflate(R.layout.test_desh_board_element,
                                parent, false);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tvExamNameTestDesh);
                viewHolder.timeRemainingView = (TextView) view.findViewById(R.id.tvTimeRemaingTestDesh);
                viewHolder.dateView = (TextView) view.findViewById(R.id.tvDateTestDesh);
                viewHolder.timeView = (TextView) view.findViewById(R.id.tvTimeTestDesh);
                viewHolder.minutesView = (TextView) view.findViewById(R.id.tvMinTestDesh);
                viewHolder.questionsView = (TextView) view.findViewById(R.id.tvQueTestDesh);
                viewHolder.appearButton = (TextView) view.findViewById(R.id.tvAppearTestDesh);
                viewHolder.appearingCountView = (TextView) view.findViewById(R.id.tvAppearingTestDesh);
                viewHolder.startLayout = (LinearLayout) view.findViewById(R.id.btStartTestDesh);
                viewHolder.inviteLayout = (LinearLayout) view.findViewById(R.id.btInviteTestDesh);
                viewHolder.startIcon = (ImageView) view.findViewById(R.id.ivStartTestDesh);
                viewHolder.inviteIcon = (ImageView) view.findViewById(R.id.ivInviteTestDesh);
                viewHolder.startLabelView = (TextView) view.findViewById(R.id.tvStartTestDesh);
                viewHolder.inviteLabelView = (TextView) view.findViewById(R.id.tvInviteTestDesh);

                view.setTag(viewHolder);
                // Only newly inflated rows are registered with the timer; a recycled view is
                // already in the list.
                synchronized (holders) {
                    holders.add(viewHolder);
                }
            } else {
                view = convertView;
                viewHolder = (TestViewHolder) view.getTag();
            }

            final JSONObject item = this.displayedTests.optJSONObject(position);
            viewHolder.nameView.setText(item.optString("test_name"));
            viewHolder.timeRemainingView.setText(item.optString("test_timing"));
            viewHolder.minutesView.setText(item.optString("test_duration") + " "
                    + getString(R.string.min_));
            viewHolder.questionsView.setText(item.optString("no_of_ques") + " "
                    + getString(R.string.total_no_ques));
            viewHolder.appearingCountView.setText(item.optString("total_appear"));
            final String testId = item.optString("test_id");
            // A recycled row may still have the previous test's listener. Clearing it first means
            // only the "will you appear" case below ends up clickable.
            viewHolder.appearButton.setOnClickListener(null);

            // is_appear "1" means the user has already said they will appear. In that branch an
            // appeared test keeps the appeared color and one not yet given shows green.
            // Only rows that are neither appeared nor given get the click listener.
            if (item.optString("is_appear").equalsIgnoreCase("1")) {
                if (item.optString("test_given")
                        .equalsIgnoreCase("1")) {
                    viewHolder.appearButton.setText(R.string.appeared);
                    viewHolder.appearButton.setBackgroundColor(getResources()
                            .getColor(R.color.color_primary_dark1));
                } else {
                    viewHolder.appearButton.setText(R.string.appearing);
                    viewHolder.appearButton.setBackgroundColor(getResources()
                            .getColor(R.color.green_dark));
                }
            } else {
                if (item.optString("test_given")
                        .equalsIgnoreCase("1")) {
                    viewHolder.appearButton.setText(R.string.appeared);
                    viewHolder.appearButton
                            .setBackgroundColor(getResources().getColor(
                                    R.color.color_primary_dark1));
                } else {
                    viewHolder.appearButton
                            .setText(R.string.will_you_appear);
                    viewHolder.appearButton.setBackgroundColor(getResources()
                            .getColor(R.color.blue));

                    viewHolder.appearButton
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only members get the appear popup; others get a toast.
                                    if (isMember) {
                                        showTestAppearPopup(activity, testId);
                                    } else {
                                        Toast.makeText(activity,
                                                R.string.you_cant_appear_for_test,
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            }

            // An alarm is set again on every bind of a row, including when scrolling and after
            // each reload.
            AlarmManager alarmManager;
            alarmManager = (AlarmManager) getActivity().getSystemService(
                    getActivity().ALARM_SERVICE);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            // "notifiy_at" uses dashes. They are replaced with slashes to match the parse pattern
            // below.
            String notificationDateTime = item.optString("notifiy_at").replace("-", "/");
            String time = "MM/dd/yyyy HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(time);
            try {
                Date date = sdf.parse(notificationDateTime);
                long millis = date.getTime();
                long currentTime = System.currentTimeMillis();
                // Only future reminder times get an alarm. Past times are skipped, and an
                // unparsable value is only printed.
                if (millis > currentTime) {
                    c.setTime(date);
                    Intent intent = new Intent(getActivity(),
                            TestBroadCastReceiver.class);
                    intent.putExtra("test_id", item.optString("test_id"));
                    intent.putExtra("test_name", item.optString("test_name"));
                    intent.putExtra("user_id", savedUserId);
                    intent.putExtra("end_time", item.optString("end_time"));
                    intent.putExtra("class_id", item.optString("class_id"));
                    intent.putExtra("class_name", "");
                    intent.putExtra("is_admin", false);
                    intent.putExtra("type", 1);
                    // A request code taken from the test id with FLAG_UPDATE_CURRENT gives each
                    // test its own PendingIntent. A bind replaces only that test's extras, so
                    // every future test keeps a pending reminder.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            getActivity(), item.optString("test_id").hashCode(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    // RTC_WAKEUP uses wall-clock time and wakes the device. From API 19, set() may
                    // deliver later than the given time.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
                            pendingIntent);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The test's creator and role-1 users see "INSIGHTS" with the exam icon. This branch
            // does not change the layout colors.
            if (item.optString("create_by").equalsIgnoreCase(
                    PrefsHelper.getString("institute_user_id", ""))
                    || (PrefsHelper.getString("role", "")
                    .equalsIgnoreCase("1"))) {
                viewHolder.startLabelView.setText("INSIGHTS");
                // setBackground exists from API 16. Older devices use setBackgroundDrawable for
                // the same icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.startIcon.setBackground(getResources()
                            .getDrawable(R.drawable.exam));
                } else {
                    viewHolder.startIcon.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.exam));
                }
            } else {
                // A given test shows "RESULT" with the exam icon and the skylight color. An open
                // one shows "START TEST" with the arrow icon and skylight1.
                if (item.optString("test_given").equalsIgnoreCase("1")) {
                    viewHolder.startLabelView.setText(R.string.result_upper);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        viewHolder
                                .startIcon
                                .setBackground(getResources().getDrawable(
                                        R.drawable.exam));
                        viewHolder.startLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight));
                        viewHolder.inviteLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight));
                    } else {
                        viewHolder
                                .startIcon
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.exam));
                        viewHolder.startLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight));
                        viewHolder.inviteLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight));
                    }
                } else {
                    viewHolder.startLabelView.setText(R.string.start_test_upper);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        viewHolder.startIcon
                                .setBackground(getResources().getDrawable(
                                        R.drawable.arrow));
                        viewHolder.startLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight1));
                        viewHolder.inviteLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight1));
                    } else {
                        viewHolder.startIcon
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.arrow));
                        viewHolder.startLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight1));
                        viewHolder.inviteLayout.setBackgroundColor(getResources()
                                .getColor(R.color.skylight1));
                    }
                }

            }

            // The start button's tag is set at the end of this method. The invite button's tag is
            // the row position.
            viewHolder.startLayout.setOnClickListener(this);
            viewHolder.inviteLayout.setTag(position);
            viewHolder.inviteLayout.setOnClickListener(this);

            String testDateTime = item.optString("test_date");
            // "test_date" is a date and a time separated by a space. The time part is set inside a
            // try because a value with no space throws there.
            String[] dateTime = testDateTime.split(" ");
            viewHolder.dateView.setText(dateTime[0]);
            try {
                viewHolder.timeView.setText(dateTime[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The end moment is the test's date part plus "end_time": "<date> 10:00:00" with
            // end_time "11:30:00" gives "<date> 11:30:00", then dashes become slashes.
            String endSting = dateTime[0] + " "
                    + item.optString("end_time");
            endSting = endSting.replace("-", "/");

            String serverDateTime = item.optString("server_date") + " "
                    + item.optString("server_time");
            serverDateTime = serverDateTime.replace("-", "/");
            testDateTime = testDateTime.replace("-", "/");

            // All three strings are parsed as month/day/year with a 24-hour time.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(
                    "MM/dd/yyyy HH:mm:ss");
            Date testDate = null, serverDate = null, end = null;

            try {
                testDate = inputDateFormat.parse(testDateTime);
                serverDate = inputDateFormat.parse(serverDateTime);
                end = inputDateFormat.parse(endSting);
            } catch (ParseException e) {
                // On any parse failure, the countdown target is 0, which hides the countdown
                // without reloading. The tag marks the test as not started and not in its window.
                e.printStackTrace();
                viewHolder.setEndTime(0, 0, position);
                viewHolder.startLayout.setTag(position + " 0 0");
                return view;
            }
            // The countdown runs to the test start time, not to the end. A parse failure above
            // returns early, so these dates are set here.
            viewHolder.setEndTime(testDate.getTime(), serverDate.getTime(), position);
            // tag: position, started flag, within the test window flag
            if (serverDate.compareTo(testDate) >= 0) {
                // The window test is strict on both ends. A server time exactly equal to the start
                // passes the check above but fails after(), so the tag becomes "pos 1 0" and the
                // test starts with in_time "0".
                if (serverDate.after(testDate) && serverDate.before(end)) {
                    viewHolder.startLayout.setTag(position + " 1 1");
                } else {
                    viewHolder.startLayout.setTag(position + " 1 0");
                }
            } else {
                // Server time before the start time: neither flag is set.
                viewHolder.startLayout.setTag(position + " 0 0");
            }
            return view;
        }

        /**
         * Holds one row's views plus its countdown target and whether a positive remainder has
         * been shown since the last bind.
         */
        public class TestViewHolder {
            private TextView nameView;
            private TextView timeRemainingView;
            private TextView dateView;
            private TextView timeView;
            private TextView minutesView;
            private TextView questionsView;
            private TextView appearButton;
            private TextView appearingCountView;
            private LinearLayout startLayout;
            private LinearLayout inviteLayout;
            private ImageView startIcon;
            private ImageView inviteIcon;
            private TextView startLabelView;
            private TextView inviteLabelView;
            /**
             * Epoch milliseconds of the test's start, set on each bind.
             */
            long endTimeMillis;
            /**
             * Set when a tick sees time remaining. It lets reaching zero trigger exactly one
             * reload per bind.
             */
            boolean isCountingDown;

            /**
             * Stores the target, clears the counting flag and draws the row at once, so a new row
             * does not wait for the next tick. Because the flag is cleared, a row bound after its
             * start time hides the countdown without reloading.
             */
            public void setEndTime(long endTime, long serverTime, int position) {
                this.endTimeMillis = endTime;
                isCountingDown = false;
                updateCountdown(System.currentTimeMillis());
            }

            /**
             * Shows the time left as days plus h:m:s, with no zero padding. For example, 3725000
             * ms left gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2, hours 1 and days 0, shown
             * as "0 <days>1:2:5".
             */
            public void updateCountdown(long now) {
                long millisUntilFinished = endTimeMillis - now;
                if (millisUntilFinished > 0) {
                    isCountingDown = true;
                    // When a tick lands in the last second before the start, any open popup is
                    // closed so a stale detail dialog does not outlive the start.
                    if (millisUntilFinished < 1000 && millisUntilFinished > 0) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    // 1000*60*60*24 = 86400000 fits in an int, so the divisor does not overflow.
                    int Days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

                    timeRemainingView.setText(Days + " " + getString(R.string.days) + hours + ":" + minutes + ":" + seconds);
                    timeRemainingView.setVisibility(View.VISIBLE);
                } else {
                    // The first tick at or after the start, on a row that was counting down,
                    // triggers a single list reload that updates the row states.
                    if (isCountingDown) {
                        isCountingDown = false;
                        fetchTests();
                    }
                    // The text is set to the start label but the view is then hidden, so the row
                    // shows no countdown once the start is reached.
                    timeRemainingView.setText(R.string.start__);
                    timeRemainingView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Matches the search text as a case-insensitive substring of "test_name". For example,
         * "math" keeps "Applied Maths". A null or empty constraint gives back the full array.
         */
        public class TestFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Filtering always starts from the full array, so deleting characters widens the
                // results again.
                JSONArray tests = allTests;
                if (constraint != null && constraint.length() > 0) {
                    JSONObject test;
                    int length = tests.length();
                    JSONArray filteredTests = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        test = tests.optJSONObject(i);
                        if (test.optString("test_name").toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {
                            filteredTests.put(test);
                        }
                    }
                    results.values = filteredTests;
                    results.count = filteredTests.length();
                } else {
                    results.values = tests;
                    results.count = tests.length();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                displayedTests = (JSONArray) results.values; // has the filtered values
                notifyDataSetChanged(); // notifies the data with new filtered values

            }

        }

        /**
         * Runs the click fade and then acts on the view id. Invite sends a fixed plain-text share
         * intent. Start reads the row tag, works out the popup, admin, started and in-window
         * flags, stores the paper info and opens the test; non-members get a toast instead.
         */
        @Override
        public void onClick(View v) {

            v.startAnimation(buttonClick);
            switch (v.getId()) {

                case R.id.btInviteTestDesh:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                    break;


                case R.id.btStartTestDesh:
                    if (isMember) {

                        // The tag holds position, started flag and window flag, for example "3 1
                        // 0": row 3 of the filtered list, started, outside the window, so inTime
                        // stays "0".
                        String[] pos = ((String) v.getTag()).split(" ");
                        final JSONObject test = ((JSONObject) getItem(Integer.valueOf(pos[0])));
                        // The detail popup is used only for a test the user has not taken and did
                        // not create, and only when the user's role is not "1". Otherwise openTest
                        // goes straight to the result or insights screen.
                        Boolean showAlert = false;
                        if (!test.optString("test_given").equalsIgnoreCase("1")
                                && !test.optString("create_by").equalsIgnoreCase(
                                PrefsHelper.getString("institute_user_id", ""))
                                && !(PrefsHelper.getString("role", "")
                                .equalsIgnoreCase("1"))) {
                            showAlert = true;
                        }
                        Boolean isAdmin = false;
                        // Creator or role "1" counts as admin. This decides the "identifier" extra
                        // on the no-popup path.
                        if (test.optString("create_by").equalsIgnoreCase(
                                PrefsHelper.getString("institute_user_id", ""))
                                || (PrefsHelper.getString("role", "")
                                .equalsIgnoreCase("1"))) {
                            isAdmin = true;
                        }

                        Boolean hasStarted = false;
                        if (pos[1].equalsIgnoreCase("1")) {
                            hasStarted = true;
                        }

                        String inTime = "0";
                        if (pos[2].equalsIgnoreCase("1")) {
                            inTime = "1";
                        }
                        // isAccessible must be set here, before openTest's popup reads it.
                        isAccessible = test.optString("is_accesible");
                        PrefsHelper.putString("test_type", test.optString("test_view"));
                        // Both keys start as the remote file. downloadAndStartTest later replaces
                        // "test_paper_url" with the local path.
                        PrefsHelper.putString("test_paper_url", test.optString("test_file"));
                        PrefsHelper.putString("test_paper_original_url", test.optString("test_file"));
                        // View type "2" means a downloadable paper file. Every other type opens
                        // the test directly.
                        if (test.optString("test_view").equalsIgnoreCase("2")) {
                            downloadAndStartTest(test.optString("test_file"), test, showAlert, isAdmin, hasStarted, inTime);
                        } else {
                            openTest(activity, test, showAlert, isAdmin, hasStarted, inTime);
                        }
                    } else {
                        // Non-members get the same toast as on the appear button.
                        Toast.makeText(activity,
                                R.string.you_cant_appear_for_test,
                                Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
