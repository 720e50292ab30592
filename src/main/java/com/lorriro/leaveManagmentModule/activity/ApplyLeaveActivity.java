/*
 * Lets a user apply for a new leave or edit an existing one. The screen collects a from date, a to
 * date, a reason and a class, asks for confirmation, then posts the form to a leave create or edit
 * endpoint. onCreate binds the views, chooses add mode (0) or edit mode (1) from an intent extra,
 * and starts loading the class list. The class response fills classNames for the spinner and fills
 * classIndices, which maps each spinner row back into classRoomsModel. The date fields open
 * pickers that write yyyy-MM-dd text and keep fromDate and toDate as range limits. The Apply
 * button validates the three text fields, then showConfirmDialog routes to updateLeave or
 * submitLeave according to mode.
 */
package com.lorriro.leaveManagmentModule.activity;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.model.GetClassRoomsModel;
import com.lorriro.model.LeaveHistoryModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ApplyLeaveActivity extends BaseActivity {
    private static final String TAG = ApplyLeaveActivity.class.getSimpleName();
    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.spinner1)
    Spinner spinnerClassRoom;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.rlayout1)
    FrameLayout rlayout1;

    /**
     * 1 means editing an existing leave and 0 means applying for a new one; initialization and
     * onCreate set it before any click can read it.
     */
    private int mode = 1;

    /**
     * Backed by classNames, so additions to that list show in the spinner after
     * notifyDataSetChanged.
     */
    private ArrayAdapter classRoomAdapter;
    /**
     * Full class list from the last successful load; null until that response arrives.
     */
    private GetClassRoomsModel classRoomsModel;
    /**
     * Spinner position, not an index into classRoomsModel; it must go through classIndices first.
     */
    private int selectedClassIndex = 0;

    /**
     * Set only in edit mode, from the parcelable passed in the intent.
     */
    private LeaveHistoryModel.DataBean.AllLeaveBean editLeave;
    /**
     * Picked dates, null until a picker sets them; fromDate sets the lower limit of the to-date
     * picker.
     */
    private Calendar fromDate;
    private Calendar toDate;
    private DatePickerDialog toDateDialog, fromDateDialog;
    /**
     * yyyy-MM-dd format used for the field text; it is created in initialization.
     */
    private SimpleDateFormat dateFormat;
    private String buttonLabel;
    /**
     * Names shown in the spinner; classIndices holds, at the same position, each name's index in
     * the full class list.
     */
    ArrayList<String> classNames = new ArrayList<>();
    ArrayList<Integer> classIndices = new ArrayList<>();

    /**
     * Builds the create request from stored preferences and the current form text, then posts it.
     * It reads class_id from classRoomsModel through classIndices, so it depends on the class list
     * having loaded. Without a network connection it returns before showing any dialog.
     */
    private void submitLeave() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, getString(R.string.loading));
        progressDialog.show();

        // declare parameters that are passed to web service
        final Map<String, String> params = new HashMap<>();
        // The year id is stored as an int and sent as text; with no saved value it is sent as "0".
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        String role = PrefsHelper.getString("role", "0");
        // When the stored role is "4", the user id comes from the "student_i_id" preference.
        // Otherwise it comes from "institute_user_id", falling back to the session user id when
        // that key is absent.
        if (role.equalsIgnoreCase("4")) {
            params.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        } else {
            params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));

        }
        // Dates are sent exactly as shown in the fields, in the yyyy-MM-dd form that the pickers
        // write.
        params.put("from_date", etLeaveApplyFromDate.getText().toString());
        params.put("to_date", etLeaveApplyToDate.getText().toString());
        params.put("reason", etLeaveReason.getText().toString());
        // The spinner position is first mapped through classIndices, because rows of type 3 were
        // left out of the spinner. Example: with classes typed [1, 3, 2], classIndices is [0, 2],
        // so spinner position 1 sends the class_id of the third class.
        params.put("class_id", String.valueOf(classRoomsModel.getCreated_class().get(classIndices.get(selectedClassIndex)).getClass_id()));

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.POST,
                "https://school-portal.example/api/student_leave/create",
                params,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        // Status 1 only shows the server message and keeps the form open; status 0
                        // is treated as success. Any other status dismisses the progress dialog
                        // and shows nothing.
                        if (response.optInt("status") == 1) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (response.optInt("status") == 0) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            // On success the leave list is opened and this screen is finished, so
                            // Back does not return to the submitted form.
                            Intent intent = new Intent(mActivity, StudentMyLeaveActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(mActivity, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Volley's DefaultRetryPolicy here means a 300000 ms initial timeout and up to 2 retries;
        // the backoff multiplier of 1.0 keeps the same timeout on each retry.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        // The tag groups this request in the app queue; the edit request uses the same tag.
        MyApplication.getInstance().addToRequestQueue(objectRequest, "callwebServiceApplyLeave");
    }

    /**
     * <p>
     * Calling the webService to load the {@link GetClassRoomsModel}
     * get all the Classes of any Department.
     */
    private void loadClassRooms() {
        // Unlike the submit methods, this shows a no-internet toast before returning, and the form
        // stays hidden.
        if (!CommonUtils.checkNetworkConnected(this)) {
            Toast.makeText(mActivity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        // The form is hidden while loading and shown again only on a successful response.
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        // This user_id entry is overwritten by the role check below, which writes user_id again in
        // both branches.
        params.put("user_id", AppUtils.SessionPrefs.getUserId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("department_id", AppUtils.SessionPrefs.getSelectedDeptId());
        String role = PrefsHelper.getString("role", "0");
        if (role.equalsIgnoreCase("4")) {
            params.put("user_id", PrefsHelper.getString("userId1", ""));
        } else
            params.put("user_id", AppUtils.SessionPrefs.getUserId());
        AppUtils.logRequest(TAG, "https://school-portal.example/api/get_class_rooms", params);

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.POST, "https://school-portal.example/api/get_class_rooms", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // For this endpoint, status 0 means the class list was returned.
                        if (response.optInt("status") == 0) {
                            Gson gson = new Gson();
                            classRoomsModel = gson.fromJson(response.toString(), GetClassRoomsModel.class);
                            // Classes of type 3 are skipped. For each kept class, its name goes
                            // into classNames and its position in created_class goes into
                            // classIndices at the same spot, so the two lists stay aligned.
                            for (int i = 0; i < classRoomsModel.getCreated_class().size(); i++) {
                                if (classRoomsModel.getCreated_class().get(i).getType() != 3) {
                                    classNames.add(classRoomsModel.getCreated_class().get(i).getClass_name());
                                    classIndices.add(i);
                                }

                            }
                            // The adapter wraps classNames directly, so notifying it is enough to
                            // refresh the spinner.
                            classRoomAdapter.notifyDataSetChanged();

                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);

                        } else {
                            // On a failure status both the progress bar and the form are hidden,
                            // and only the server message is shown.
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.GONE);
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error hides the form without any message.
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);

            }
        });

        // Adding request to request queue
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(objectRequest, "callWebServiceMyLeaveGetClassRoom");
    }

    /**
     * Works like submitLeave but posts to the edit endpoint and adds leave_id. It therefore needs
     * editLeave, which onCreate sets only in edit mode.
     */
    private void updateLeave() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, getString(R.string.loading));
        progressDialog.show();

        // declare parameters that are passed to web service
        final Map<String, String> params = new HashMap<>();
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        String role = PrefsHelper.getString("role", "0");
        if (role.equalsIgnoreCase("4")) {
            params.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        } else {
            params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));

        }
        // The leave being changed is identified by its id; the other entries carry the new values.
        params.put("leave_id", String.valueOf(editLeave.getId()));
        params.put("from_date", etLeaveApplyFromDate.getText().toString());
        params.put("to_date", etLeaveApplyToDate.getText().toString());
        params.put("reason", etLeaveReason.getText().toString());
        params.put("class_id", String.valueOf(classRoomsModel.getCreated_class().get(classIndices.get(selectedClassIndex)).getClass_id()));

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.POST,
                "https://school-portal.example/api/student_leave/edit",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        // Status handling matches submitLeave: 0 opens the leave list and
                        // finishes, and 1 only shows the message.
                        if (response.optInt("status") == 1) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (response.optInt("status") == 0) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, StudentMyLeaveActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(mActivity, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                }
        );

        objectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(objectRequest, "callwebServiceApplyLeave");

    }

    /**
     * Asks for confirmation before any request is sent. The title, message and button label follow
     * mode. buttonLabel is stored only to label the positive button.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        if (mode == 1) {
            //Edit Mode
            builder.setTitle(getString(R.string.confirmEdit));
            builder.setMessage(getString(R.string.confirmEditMessage));
            buttonLabel = getString(R.string.EDIT);
        } else {
            // Add Mode
            builder.setTitle(getString(R.string.confirmApply));
            builder.setMessage(getString(R.string.confirmApplyMessage));
            buttonLabel = getString(R.string.SUBMIT);
        }

        builder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                // mode is read when the button is tapped, not when the dialog is built.
                if (mode == 1)
                    updateLeave();
                else
                    submitLeave();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * Opens a picker that starts at today and allows only today or later; the chosen date is kept
     * in fromDate and shown as yyyy-MM-dd.
     */
    private void showFromDatePicker() {
        Calendar calendar = Calendar.getInstance();

        fromDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day and takes a 0-based month, the same
                // form the DatePicker passes.
                calendar.set(year, month, dayOfMonth);
                fromDate = calendar;
                String from = dateFormat.format(calendar.getTime());
                // Because yyyy-MM-dd strings sort in date order, a string comparison shows whether
                // the new from date is after the to date; if it is, the to date is cleared. An
                // empty to field compares lower than any date, so clearing it changes nothing.
                if (from.compareTo(etLeaveApplyToDate.getText().toString()) > 0) {
                    toDate = null;
                    etLeaveApplyToDate.setText("");
                }
                etLeaveApplyFromDate.setText(from);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so earlier days cannot be picked.
        fromDateDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        fromDateDialog.show();
    }

    /**
     * Opens a picker for the end date whose earliest selectable day is the from date, when one is
     * known.
     */
    private void showToDatePicker() {
        // In edit mode, before a new from date is picked, the stored start date is parsed as
        // yyyy-MM-dd. This keeps the to date from being set earlier than the leave's start.
        if (fromDate == null && mode == 1) {
            Date date = null;
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sdf1.parse(editLeave.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(date);
            fromDate = currentCal;
        }

        Calendar calendar = Calendar.getInstance();

        toDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                toDate = calendar;
                etLeaveApplyToDate.setText(dateFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // In add mode with no from date chosen yet, the to-date picker has no lower limit.
        if (fromDate != null) {
            toDateDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        }
        toDateDialog.show();
    }

    /**
     * Must run after setContentView, because binding looks up views in the inflated layout. It
     * hides the form until the classes load, sets add mode, makes the date fields open only
     * pickers, attaches the spinner to classNames and creates the shared date format.
     */
    private void initialization() {
        ButterKnife.bind(this);
        viewContainer.setVisibility(View.INVISIBLE);
        mode = 0;
        // TYPE_NULL keeps the soft keyboard from opening, so the date fields can only be filled
        // through the pickers.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();

        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();


        classRoomAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, classNames);
        classRoomAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spinnerClassRoom.setAdapter(classRoomAdapter);
        // Passing false selects the first row without animation.
        spinnerClassRoom.setSelection(0, false);
        spinnerClassRoom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the raw spinner position; it is converted to a class list index through
                // classIndices when the form is sent.
                selectedClassIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Locale.US keeps the date text the same on every device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    }

    /**
     * Sets up the screen, then chooses a mode. With the "EDIT_LEAVE_DATA_" extra, the fields are
     * prefilled from the parcelable leave and mode becomes 1; without it, mode stays 0. The class
     * list is requested last, after the adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        initialization();

        if (getIntent().hasExtra("EDIT_LEAVE_DATA_")) {
            Bundle bundle = getIntent().getExtras();
            editLeave = bundle.getParcelable("EDIT_LEAVE_DATA_");
            // Prefilled text shows the existing range, but fromDate and toDate stay null until a
            // picker is used.
            etLeaveApplyToDate.setText(editLeave.getEnd_date().toString());
            etLeaveApplyFromDate.setText(editLeave.getStart_date().toString());
            etLeaveReason.setText(editLeave.getLeave_reason());
            mode = 1;
            btnApply.setText(getString(R.string.EDIT));
        } else {
            mode = 0;
            btnApply.setText(getString(R.string.submit));
        }

        loadClassRooms();
    }

    /**
     * The Up arrow opens the leave list and finishes this screen rather than only going back;
     * every item, including Up, still passes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            Intent intent = new Intent(mActivity, StudentMyLeaveActivity.class);
            startActivity(intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles taps on both date fields and the Apply button. On Apply, if all three fields are
     * empty, every field gets an error. Then the first empty field in the order from, to, reason
     * gets its error and stops the apply. Example: with only the reason filled, the from-date
     * error is set and no dialog opens.
     */
    @OnClick({R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.btnApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etLeaveApplyFromDate:
                showFromDatePicker();
                break;
            case R.id.etLeaveApplyToDate:
                showToDatePicker();
                break;
            case R.id.btnApply:
                if (etLeaveApplyFromDate.getText().toString().isEmpty() && etLeaveApplyToDate.getText().toString().isEmpty() &&
                        etLeaveReason.getText().toString().isEmpty()) {

                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    txtLeaveReason.setError(getString(R.string.please_fill_reason));
                }
                if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    return;
                } else if (etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    return;
                } else if (etLeaveReason.getText().toString().isEmpty()) {
                    txtLeaveReason.setError(getString(R.string.please_fill_reason));
                    return;
                }
                // Both modes go through the confirm dialog, which itself chooses edit or create
                // from mode.
                if (mode == 1) {
                    showConfirmDialog();
                } else {
                    showConfirmDialog();
                }
                break;
        }
    }
}
