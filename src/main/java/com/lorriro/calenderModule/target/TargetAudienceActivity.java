/*
 * Loads the audience of one target from the server, lets the user change each member's status, due
 * date and time, and star rating, and posts only the changed entries back. onCreate reads the
 * target JSON from the intent bundle and starts the fetch. The fetch response parses the audience
 * into targetAudienceList, records each member's original status in statusMap, clears changesMap,
 * sorts by name and binds the adapter. Adapter callbacks, the bulk selector and the edit dialog
 * all change targetAudienceList in place and recount the four status totals into the header views.
 * Submitting compares the list against statusMap and changesMap, shows the totals with send
 * options, checks the stored SMS balance, then posts and finishes with RESULT_OK when a response
 * arrives.
 */
package com.lorriro.calenderModule.target;

import app.storage.prefs.PrefsHelper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.jzxiang.pickerview.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status codes used throughout are 1 complete, 2 partial and 3 not complete; any other value is
 * counted as pending.
 */
public class TargetAudienceActivity extends BaseActivity implements View.OnClickListener {

    private Button btnSubmitAndContinueTarget;
    /**
     * Reassigned each time the due-date dialog opens, so the picker callback and the dialog's
     * submit button both read the field of the dialog currently built.
     */
    private EditText etTargetDueDate;
    private EditText etTargetSort;

    /**
     * Shared list that every update method changes in place and hands back to the adapter. It
     * stays null until the first fetch succeeds, which the click handlers check for.
     */
    private List<TargetAudienceModel> targetAudienceList;
    private TargetAudienceAdapter targetAudienceAdapter;
    private TextView tvTargetCompleteCount, tvTargetNotCompleteCount, tvTargetSelect, tvAttendenceSelectAllStauts, tvTargetPartialCount, tvTargetPendingCount;
    private RecyclerView rvTargetAudience;

    /**
     * Maps audience_id to the status received from the server. It keeps the loaded value so submit
     * can tell which statuses the user changed.
     */
    private Map<Integer, Integer> statusMap;
    /**
     * Maps audience_id to whether the due date, due time or rating was edited. Each entry is set
     * false on load and only ever set true afterwards.
     */
    private Map<Integer, Boolean> changesMap;
    private JSONObject targetObj;
    /**
     * Server format for the combined due moment, parsed from due_date, a space and due_time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shown in the due-date field. Text there is parsed back with this same pattern, so writing
     * and reading must stay in step.
     */
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa");
    /**
     * This and the next format split an edited due moment back into the separate date string and
     * 24-hour time string that each model stores.
     */
    private SimpleDateFormat dueDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dueTimeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * alert holds the submit dialog, alertDialog the sort dialog and dueDateDialog the edit
     * dialog, so each click handler can dismiss its own dialog.
     */
    private AlertDialog alert;
    private AlertDialog alertDialog, dueDateDialog;
    Date currentDate;

    /**
     * The home arrow acts as back, and the call still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects an extra bundle under "bundle" holding "targetTitle" and "targetDetail".
     * targetDetail is a JSON object with target_id and the completed and not_completed totals,
     * which are shown until the audience loads. With no bundle, no detail or unparsable JSON,
     * nothing is fetched and the list stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_audience);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnSubmitAndContinueTarget = findViewById(R.id.btnSubmitAndContinueTarget);
        btnSubmitAndContinueTarget.setOnClickListener(this);

        tvTargetNotCompleteCount = findViewById(R.id.tvTargetNotCompleteCount);

        tvTargetCompleteCount = findViewById(R.id.tvTargetCompleteCount);

        Bundle extras = getIntent().getBundleExtra("bundle");

        tvTargetSelect = (TextView) findViewById(R.id.tvTargetSelect);
        tvTargetPartialCount = findViewById(R.id.tvTargetPartialCount);
        tvTargetPendingCount = findViewById(R.id.tvTargetPendingCount);
        tvTargetSelect.setOnClickListener(this);

        statusMap = new HashMap<>();
        changesMap = new HashMap<>();

        tvAttendenceSelectAllStauts = (TextView) findViewById(R.id.tvAttendenceSelectAllStauts);

        rvTargetAudience = findViewById(R.id.rvTargetAudience);

        etTargetSort = findViewById(R.id.etTargetSort);
        etTargetSort.setOnClickListener(this);

        Toast.makeText(this, R.string.long_press_user_card_give_ratings,
                Toast.LENGTH_LONG).show();


        if (extras != null) {
            getSupportActionBar().setTitle(extras.getString("targetTitle"));
            String targetDetail = extras.getString("targetDetail");


            if (targetDetail != null) {
                try {
                    targetObj = new JSONObject(targetDetail);
                    if (targetObj != null) {
                        tvTargetNotCompleteCount.setText("" + targetObj.optInt("not_completed"));
                        tvTargetCompleteCount.setText("" + targetObj.optInt("completed"));

                        // The fetch runs only with a connection. Otherwise a toast is shown and
                        // nothing retries later.
                        if (CommonUtils.checkNetworkConnected(TargetAudienceActivity.this)) {
                            getTargetAudienceList(targetObj.optString("target_id"));
                        } else {
                            Toast.makeText(TargetAudienceActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Parses the audience array into models and tallies the four status totals. It seeds statusMap
     * with each original status and changesMap with false, which later lets submit detect edits.
     * Entries sharing an audience_id overwrite one another in both maps. Example: statuses 1, 0, 3
     * give complete 1, pending 1 and not complete 1, and the all-pending header is not applied
     * because two entries are nonzero.
     */
    private List<TargetAudienceModel> getTargetAudienceList(JSONArray audience) {
        List<TargetAudienceModel> targetAudienceList = new ArrayList<>();

        int completeCount = 0;
        int partialCount = 0;
        int incompleteCount = 0;
        int pendingCount = 0;
        boolean selectPendingTarget = true;

        for (int i = 0; i < audience.length(); i++) {
            JSONObject jsonObject = audience.optJSONObject(i);
            TargetAudienceModel user = new TargetAudienceModel();
            user.setAudience_id(jsonObject.optInt("audience_id"));
            user.setAudience_name(jsonObject.optString("audience_name"));
            user.setDue_date(jsonObject.optString("due_date"));
            user.setDue_time(jsonObject.optString("due_time"));
            user.setRatings(jsonObject.optString("ratings"));
            user.setStatus(jsonObject.optInt("status"));
            user.setImage_url(jsonObject.optString("image_url"));
            user.setRoll_no(jsonObject.optString("roll_no"));

            if (jsonObject.optInt("status") == 1) {
                completeCount++;
            } else if (jsonObject.optInt("status") == 2) {
                partialCount++;
            } else if (jsonObject.optInt("status") == 3) {
                incompleteCount++;
            } else {
                pendingCount++;
            }
            targetAudienceList.add(user);

            statusMap.put(jsonObject.optInt("audience_id"), jsonObject.optInt("status"));
            changesMap.put(jsonObject.optInt("audience_id"), false);
            if (user.getStatus() != 0) {
                selectPendingTarget = false;
            }
        }
        updateCompleteStatus(completeCount, partialCount, incompleteCount, pendingCount);
        // every audience member is still pending
        if (selectPendingTarget) {
            // Because the flag starts true, the P label is also applied when the array is empty,
            // not only when every status is exactly 0.
            tvTargetSelect.setText("P");
            tvTargetSelect.setBackgroundResource(R.drawable.circle_blue);
            tvAttendenceSelectAllStauts.setText(R.string.pending);
        }

        return targetAudienceList;
    }

    /**
     * Writes the four totals to their header views; every recount path ends here.
     */
    private void updateCompleteStatus(int completeCount, int partialCount, int incompleteCount, int pendingCount) {
        tvTargetCompleteCount.setText("" + completeCount);
        tvTargetNotCompleteCount.setText("" + incompleteCount);
        tvTargetPendingCount.setText("" + pendingCount);
        tvTargetPartialCount.setText("" + partialCount);
    }

    /**
     * Called from the adapter with a member's current status. It advances that member one step in
     * the cycle and recounts the whole list, so the totals stay consistent without incremental
     * bookkeeping. Example: status 2 becomes 3, while 3, 0 or any other value becomes 1. statusMap
     * is not touched, so the loaded status remains the baseline for submit.
     */
    private List<TargetAudienceModel> updateStatus(final int audienceId, int status) {
        int completeCount = 0;
        int partialCount = 0;
        int incompleteCount = 0;
        int pendingCount = 0;

        for (int i = 0; i < targetAudienceList.size(); i++) {
            if (targetAudienceList.get(i).getAudience_id() == audienceId) {
                // cycles complete -> partial -> not complete -> complete
                int newStatus;
                if (status == 1) {
                    newStatus = 2;
                } else if (status == 2) {
                    newStatus = 3;
                } else {
                    newStatus = 1;
                }
                targetAudienceList.get(i).setStatus(newStatus);
            }

            if (targetAudienceList.get(i).getStatus() == 1) {
                completeCount++;
            } else if (targetAudienceList.get(i).getStatus() == 2) {
                partialCount++;
            } else if (targetAudienceList.get(i).getStatus() == 3) {
                incompleteCount++;
            } else {
                pendingCount++;
            }
        }
        updateCompleteStatus(completeCount, partialCount, incompleteCount, pendingCount);

        return targetAudienceList;
    }

    /**
     * Sets every member to one status, so after the call all rows fall into a single total.
     * Example: status 2 on 25 rows shows partial 25 and zero elsewhere.
     */
    private List<TargetAudienceModel> updateTargetAudienceList(List<TargetAudienceModel> targetAudienceList, int status) {

        int completeCount = 0;
        int partialCount = 0;
        int incompleteCount = 0;
        int pendingCount = 0;

        for (int i = 0; i < targetAudienceList.size(); i++) {
            targetAudienceList.get(i).setStatus(status);
            if (targetAudienceList.get(i).getStatus() == 1) {
                completeCount++;
            } else if (targetAudienceList.get(i).getStatus() == 2) {
                partialCount++;
            } else if (targetAudienceList.get(i).getStatus() == 3) {
                incompleteCount++;
            } else {
                pendingCount++;
            }
        }
        updateCompleteStatus(completeCount, partialCount, incompleteCount, pendingCount);
        return targetAudienceList;
    }

    /**
     * Stores the edited rating, date and time on the matching member and flags it in changesMap
     * when any of the three strings differ. The comparison is textual, so a stored rating "3"
     * against the bar's "3.0" counts as a change. The flag is never cleared here, so editing back
     * to the original values still submits the row.
     */
    private List<TargetAudienceModel> updateDueDateAndRatings(int audienceId, String dueDate, String dueTime, String rating) {

        for (int i = 0; i < targetAudienceList.size(); i++) {
            if (targetAudienceList.get(i).getAudience_id() == audienceId) {
                if (!targetAudienceList.get(i).getRatings().equals(rating) || !targetAudienceList.get(i).getDue_date().equals(dueDate) || !targetAudienceList.get(i).getDue_time().equals(dueTime)) {
                    changesMap.put(audienceId, true);
                }
                targetAudienceList.get(i).setRatings(rating);
                targetAudienceList.get(i).setDue_time(dueTime);
                targetAudienceList.get(i).setDue_date(dueDate);
            }
        }
        return targetAudienceList;
    }

    /**
     * Sorts the shared list in place and returns that same list.
     */
    private List<TargetAudienceModel> targetAudienceListSort(boolean isSortByName) {
        if (isSortByName) {
            // sort by name
            Collections.sort(targetAudienceList, new Comparator<TargetAudienceModel>() {
                @Override
                public int compare(TargetAudienceModel u1, TargetAudienceModel u2) {
                    return u1.getAudience_name().toLowerCase().compareTo(u2.getAudience_name().toLowerCase());
                }
            });
        } else {
            // sort by rollno
            Collections.sort(targetAudienceList, new Comparator<TargetAudienceModel>() {
                @Override
                public int compare(TargetAudienceModel u1, TargetAudienceModel u2) {
                    // Roll numbers compare as strings, so "10" sorts before "9".
                    return u1.getRoll_no().compareTo(u2.getRoll_no());
                }
            });
        }
        return targetAudienceList;
    }

    /**
     * The chosen SortBy entry decides the order: index 0 sorts by name and index 1 by roll number,
     * and the field's tag keeps that index. The dialog closes after any item tap, even one
     * matching neither entry.
     */
    private void openSortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_attendance, null);
        ListView lvAttendance = view.findViewById(R.id.lvAttendance);

        lvAttendance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                String[] sortBy = getResources().getStringArray(R.array.SortBy);
                if (selectedItem.equalsIgnoreCase(sortBy[0])) {
                    etTargetSort.setText(sortBy[0]);
                    etTargetSort.setTag(0);

                    if (targetAudienceList != null && targetAudienceAdapter != null) {
                        targetAudienceAdapter.updatAdapter(targetAudienceListSort(true));
                    }

                } else if (selectedItem.equalsIgnoreCase(sortBy[1])) {
                    etTargetSort.setText(sortBy[1]);
                    etTargetSort.setTag(1);
                    if (targetAudienceList != null && targetAudienceAdapter != null) {
                        targetAudienceAdapter.updatAdapter(targetAudienceListSort(false));

                    }
                }
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        builder.setCancelable(true);
        builder.create();
        alertDialog = builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etTargetSort:
                // Sorting is offered only once the adapter exists, that is, after the audience has
                // loaded.
                if (targetAudienceAdapter != null) {
                    openSortDialog();
                }
                break;

            case R.id.btnSubmitAndContinueTarget:
                if (targetObj != null) {
                    openSubmitDialog(targetObj.optString("target_id"));
                }
                break;

            // The bulk selector cycles on its current label. target_c moves to partial (2), pc
            // moves to not complete (3), and any other text, including P, sets everyone complete
            // (1). Each step overwrites every individual status.
            case R.id.tvTargetSelect:
                if (tvTargetSelect.getText().equals(getString(R.string.target_c))) {
                    tvTargetSelect.setText(R.string.pc);
                    tvTargetSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                    tvAttendenceSelectAllStauts.setText(R.string.partial_complete);
                    if (targetAudienceList != null && targetAudienceAdapter != null) {
                        targetAudienceList = updateTargetAudienceList(targetAudienceList, 2);
                        targetAudienceAdapter.updatAdapter(targetAudienceList);
                    }
                } else if (tvTargetSelect.getText().equals(getString(R.string.pc))) {
                    tvTargetSelect.setText(R.string.nc);
                    tvAttendenceSelectAllStauts.setText(R.string.not_complete);
                    tvTargetSelect.setBackgroundResource(R.drawable.round_bg_red_x);
                    if (targetAudienceList != null && targetAudienceAdapter != null) {
                        targetAudienceList = updateTargetAudienceList(targetAudienceList, 3);
                        targetAudienceAdapter.updatAdapter(targetAudienceList);
                    }
                } else {
                    tvTargetSelect.setBackgroundResource(R.drawable.round_green_dark);
                    tvTargetSelect.setText("C");
                    tvAttendenceSelectAllStauts.setText(R.string.complete);
                    if (targetAudienceList != null && targetAudienceAdapter != null) {
                        targetAudienceList = updateTargetAudienceList(targetAudienceList, 1);
                        targetAudienceAdapter.updatAdapter(targetAudienceList);
                    }
                }
                break;
        }
    }

    /**
     * Posts target_id with the stored institute ids. On a response holding data.audience, it
     * rebuilds the list, sorts it by name, and either refreshes the adapter or creates it on first
     * load. A response without that array, or an error, only hides the progress dialog.
     */
    private void getTargetAudienceList(String targetId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        CommonUtils.showProgressDialog(TargetAudienceActivity.this, getString(R.string.please_wait));
        Request<JSONObject> req = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/target/get_target_audience"), params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                CommonUtils.dismissProgressDialog();

                if (response != null) {
                    if (response.optJSONObject("data") != null && response.optJSONObject("data").optJSONArray("audience") != null) {

                        targetAudienceList = getTargetAudienceList(response.optJSONObject("data").optJSONArray("audience"));
                        targetAudienceList = targetAudienceListSort(true);

                        if (targetAudienceAdapter != null) {
                            targetAudienceAdapter.updatAdapter(targetAudienceList);
                        } else {
                            // The adapter's hooks route back to this activity: a status tap goes
                            // through updateStatus, and an edit request opens the due-date and
                            // rating dialog.
                            targetAudienceAdapter = new TargetAudienceAdapter(targetAudienceList, TargetAudienceActivity.this) {
                                @Override
                                protected void updateAudienceStatus(int audienceId, int status) {
                                    targetAudienceAdapter.updatAdapter(updateStatus(audienceId, status));
                                }

                                @Override
                                public void updateDueDateAndRating(int id, String dueDate, String dueTime, String ratings, String username) {
                                    openDueDateDialog(id, dueDate, dueTime, ratings, username);
                                }
                            };
                            rvTargetAudience.setAdapter(targetAudienceAdapter);
                            rvTargetAudience.setLayoutManager(new LinearLayoutManager(TargetAudienceActivity.this));
                        }

                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
            }
        });
        // A 20 second timeout with zero retries, so a slow reply fails once rather than being
        // resent.
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, "targetAudienceList");
    }

    /**
     * Builds the edit dialog for one member, and a rating that is not a number aborts before
     * anything is shown. The due field is seeded from dueDate and dueTime in server format and
     * rewritten in display format. If they don't parse, the field stays empty, and both the picker
     * and the submit button then fail to parse and do nothing.
     */
    private void openDueDateDialog(int audienceId, String dueDate, String dueTime, String ratings, String username) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Float ratingFloat;
        try {
            ratingFloat = Float.valueOf(ratings);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.target_audience_due_date_dialog, null, false);
        final RatingBar rbTargetRating = view.findViewById(R.id.rbTargetRating);
        rbTargetRating.setRating(ratingFloat);

        TextView tvUserName = view.findViewById(R.id.tvUserName);
        tvUserName.setText(username);

        Button btnSubmitTarget = view.findViewById(R.id.btnSubmitTarget);
        btnSubmitTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reparses the display text and splits it. Example: 02:30 PM yields due time
                    // 14:30:00, with the date part in yyyy-MM-dd.
                    Date dueDateTime = displayDateFormat.parse(etTargetDueDate.getText().toString());
                    String dueDate = dueDateFormat.format(dueDateTime);
                    String dueTime = dueTimeFormat.format(dueDateTime);

                    targetAudienceAdapter.updatAdapter(updateDueDateAndRatings(audienceId, dueDate, dueTime, String.valueOf(rbTargetRating.getRating())));
                    dueDateDialog.cancel();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        etTargetDueDate = view.findViewById(R.id.etTargetDueDate);

        try {
            Date dueDateTime = dateFormat.parse(dueDate + " " + dueTime);
            currentDate = dueDateTime;
            etTargetDueDate.setText(displayDateFormat.format(dueDateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Opens the picker at the value shown, and the picker also uses that value as its lower
        // bound.
        etTargetDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Date dueDateTime = displayDateFormat.parse(etTargetDueDate.getText().toString());
                    datePicker(dueDateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setView(view);
        builder.create();

        dueDateDialog = builder.show();
    }

    /**
     * Configures a combined date and time wheel picker. Its result is written back to the due
     * field only while the edit dialog is still showing.
     */
    private void datePicker(Date dueDateTime) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog dialog, long milliseconds) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(milliseconds);
                if (dueDateDialog != null && dueDateDialog.isShowing() && etTargetDueDate != null) {
                    etTargetDueDate.setText(displayDateFormat.format(calendar.getTime()));
                }
            }
        });

        builder.setCancelStringId(getString(R.string.cancel));
        builder.setSureStringId(getString(R.string.ok));
        builder.setTitleStringId(getString(R.string.select_date_and_time));
        // Unit labels are blanked on every wheel.
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");
        builder.setCyclic(true);
        // The start and the minimum are both the given moment, so the picked time cannot precede
        // the value the field held when the picker opened.
        builder.setCurrentMillseconds(dueDateTime.getTime());
        // The upper bound is 315360000000 ms after the current clock time, which is 3650 days of
        // 24 hours.
        builder.setMaxMillseconds(System.currentTimeMillis() + 315360000000L);
        builder.setMinMillseconds(dueDateTime.getTime());
        builder.setThemeColor(ContextCompat.getColor(TargetAudienceActivity.this, R.color.primary));
        builder.setType(com.jzxiang.pickerview.data.Type.ALL);
        builder.setWheelItemTextNormalColor(ContextCompat.getColor(TargetAudienceActivity.this, R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(TargetAudienceActivity.this, R.color.primary));
        builder.setWheelItemTextSize(12);
        final TimePickerDialog dialog = builder.build();
        dialog.show(getSupportFragmentManager(), "all");
    }

    /**
     * Collects changed rows as indexed form keys audience_data[n][field]. n counts only changed
     * rows, so the indices run 0, 1, 2 without gaps. A row counts as changed when its status
     * differs from statusMap or changesMap flags it. The dialog's button adds the three send flags
     * and posts.
     */
    private void openSubmitDialog(final String targetId) {
        final HashMap<String, String> params = new HashMap<>();

        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));

        params.put("target_id", targetId);
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date fromDate = null;

        int index = 0;

        int completeCount = 0;
        int partialCount = 0;
        int incompleteCount = 0;

        for (int i = 0; i < targetAudienceList.size(); i++) {
            TargetAudienceModel target = targetAudienceList.get(i);


            // only send entries whose status, due date or rating changed
            if (statusMap.get(target.getAudience_id()) != target.getStatus() || changesMap.get(target.getAudience_id())) {
                params.put("audience_data[" + index + "][audience_id]", "" + target.getAudience_id());

                try {

                    fromDate = fromDateFormat.parse(target.getDue_date());
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                // The due date is reshaped from yyyy-MM-dd to dd-MM-yyyy for the save request,
                // e.g. "2024-03-05" becomes "05-03-2024". If parsing failed, this method has
                // already returned before the dialog is built.
                params.put("audience_data[" + index + "][due_date]", "" + toDateFormat.format(fromDate));
                params.put("audience_data[" + index + "][due_time]", target.getDue_time());
                params.put("audience_data[" + index + "][rating]", target.getRatings());
                params.put("audience_data[" + index + "][status]", "" + target.getStatus());
                index++;
            }

            // The totals cover every row, changed or not, and pending rows have no total here.
            if (target.getStatus() == 1) {
                completeCount++;
            } else if (target.getStatus() == 2) {
                partialCount++;
            } else if (target.getStatus() == 3) {
                incompleteCount++;
            }

        }

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(TargetAudienceActivity.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_attendance_submit, null);
            Button dialogButton = view.findViewById(R.id.btElementSubmit);
            TextView tvElementShowResult = view.findViewById(R.id.tvElementShowResult);
            tvElementShowResult.setVisibility(View.VISIBLE);
            tvElementShowResult.setText(getString(R.string.completed_) + completeCount + getString(R.string.not_completed_) + incompleteCount + getString(R.string.partial_completed_) + partialCount);
            tvElementShowResult.setGravity(Gravity.CENTER);

            final CheckBox cbElementSendSMS = view.findViewById(R.id.cbElementSendStudent);
            final CheckBox cbElementSendParent = view.findViewById(R.id.cbElementSendParent);
            final CheckBox cbElementSendNon = view.findViewById(R.id.cbElementSendNonApp);

            TextView tvElementSms = view.findViewById(R.id.tvElementSms);
            // The balance shown comes from preferences and is 0 when unset.
            tvElementSms.setText(getString(R.string.balance_sms) + " " + PrefsHelper.getInt("remainingBalance", 0));


            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With student or parent SMS chosen and no balance left, the dialog closes
                    // without posting. The non-app option is not part of this check.
                    if (!isBalanceSufficient(cbElementSendSMS.isChecked(), cbElementSendParent.isChecked())) {
                        Toast.makeText(TargetAudienceActivity.this, getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
                        alert.dismiss();
                    } else {
                        // Each checkbox maps to "1" when checked and "0" otherwise.
                        String sendNOn = cbElementSendNon.isChecked() ? "1" : "0";
                        String sendSmsParent = cbElementSendParent.isChecked() ? "1" : "0";
                        String sendSmsStudent = cbElementSendSMS.isChecked() ? "1" : "0";
                        params.put("send_sms_student", sendSmsStudent);
                        params.put("send_noapp", "" + sendNOn);
                        params.put("send_sms_parent", "" + sendSmsParent);
                        // Without a connection a toast is shown and the dialog still closes, so
                        // the user must reopen it to try again.
                        if (CommonUtils.checkNetworkConnected(TargetAudienceActivity.this)) {
                            submitData(params);
                        } else {
                            Toast.makeText(TargetAudienceActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                        alert.dismiss();
                    }


                }
            });
            builder.setView(view);
            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when neither SMS option is chosen or when the stored balance is above zero.
     * Example: student SMS checked with balance 0 gives false, while no SMS option checked with
     * balance 0 gives true. A failing preference read leaves the balance at 0.
     */
    private boolean isBalanceSufficient(boolean sms, boolean parent) {
        int remainingBalance = 0;
        try {
            remainingBalance = PrefsHelper.getInt("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // SMS balance is only needed when an SMS option is selected
        if (!(parent || sms) || remainingBalance > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Posts the assembled params to the save endpoint with the same 20 second, no-retry policy and
     * request tag as the fetch. Any response shows the success toast, and a non-null one also
     * returns RESULT_OK and closes the activity. An error only hides the progress dialog.
     */
    private void submitData(Map<String, String> params) {
        CommonUtils.showProgressDialog(TargetAudienceActivity.this, getString(R.string.please_wait));

        Request<JSONObject> req = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/target/save_student_status"),
                params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Toast.makeText(TargetAudienceActivity.this, R.string.target_status_successully_updated,
                        Toast.LENGTH_SHORT).show();
                CommonUtils.dismissProgressDialog();
                if (response != null) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(TargetAudienceActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();

            }
        });
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, "targetAudienceList");
    }
}
