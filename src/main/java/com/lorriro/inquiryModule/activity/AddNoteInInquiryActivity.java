/*
 * Screen for adding a note to one inquiry, with an optional follow-up date and time. onCreate
 * inflates the layout, wires views and listeners, then reads the inquiry id and a flag that can
 * pre-tick the follow-up box. Picking a date fills notesDate, notesTime and dateTime. The Go
 * button reads the note into notes, validates, checks the network, and then posts everything with
 * the inquiry id; the screen finishes only when the reply's status is 1. Back and the toolbar home
 * button both ask for confirmation before leaving.
 */
package com.lorriro.inquiryModule.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddNoteInInquiryActivity extends BaseActivity implements View.OnClickListener {
    private EditText notesEditText;
    private CheckBox followUpCheckBox;
    private Button goButton;
    private LinearLayout dateLayout;
    private Toolbar toolbar;
    private Context context;
    private Activity activity;
    private TextView dateTimeText;

    private final static String TAG = AddNoteInInquiryActivity.class.getSimpleName();
    private int inquiryId;
    /**
     * Stays empty until a date is picked; isDataValidate uses this emptiness to tell whether a
     * follow-up date was chosen.
     */
    private String dateTime = "";

    //follow ups
    private String notesDate = "";
    private String notesTime = "";
    private String notes = "";
    /**
     * Uses hh, the 12-hour clock, so 15:15 formats as 03:15 followed by the default locale's PM
     * marker.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm aa");

    /***
     * purpose : Initialization
     */
    private void initViews() {
        // context and activity both refer to this instance and must be set before any listener,
        // toast or request uses them.
        context = this;
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.addnotes_follows));
        notesEditText = (EditText) findViewById(R.id.edtNotesEdit);
        dateTimeText = (TextView) findViewById(R.id.txtDateTime);
        goButton = (Button) findViewById(R.id.btnGo);
        dateLayout = (LinearLayout) findViewById(R.id.llDate);
        followUpCheckBox = (CheckBox) findViewById(R.id.checkbox);
    }

    /**
     * Builds the parameters only from fields, never from views, so isDataValidate and the picker
     * callback must already have filled notes, notesDate and notesTime.
     */
    private void saveNotesFollowUp() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", ""));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        // Numeric ids go through String.valueOf because the params map holds only String values.
        params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("inquiry_id", String.valueOf(inquiryId));
        params.put("notes_date", followUpCheckBox.isChecked() ? notesDate : "");
        params.put("notes_time", followUpCheckBox.isChecked() ? notesTime : "");
        params.put("notes", notes);

        AppUtils.logRequest(TAG, "https://institute.example/api/inquiry/save_notes_followup", params);
        // The progress dialog shown here is hidden in both the success and the error callback, so
        // every outcome closes it.
        showProgressDialog();
        JsonObjectRequest request = new JsonObjectRequest(1,
                "https://institute.example/api/inquiry/save_notes_followup", params,
                response -> {
                    hideProgressDialog();
                    // Only status 1 counts as success and closes the screen. Any other status
                    // keeps the form open and shows the reply's msg, so the user can edit and
                    // press Go again.
                    if (response.optInt("status") == 1) {
                        Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
            hideProgressDialog();
            // Request errors show a generic string instead of reply text, and the form stays open.
            Toast.makeText(context, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
        });

        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceAddNoteAndFollowUps");
    }

    /**
     * Shows a date and time picker and stores the picked follow-up date and time.
     */
    private void showDateTimePicker(final TextView textViewDateTime) {
        com.jzxiang.pickerview.TimePickerDialog.Builder builder = new com.jzxiang.pickerview.TimePickerDialog.Builder();
        // The callback receives the picked moment in epoch milliseconds. It writes the formatted
        // value as both the text and the tag of the view, then splits the same instant into
        // separate date and time strings for the request.
        builder.setCallBack((dialog, milliseconds) -> {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(milliseconds);

                textViewDateTime.setTag(dateTimeFormat.format(calendar.getTime()));
                textViewDateTime.setText(dateTimeFormat.format(calendar.getTime()));

                //followups date
                Date date = calendar.getTime();
                String dateStr = "yyyy-MM-dd";
                String timeStr = "hh:mm aa";
                String dateTimeStr = "yyyy-MM-dd hh:mm aa";

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateStr, Locale.ENGLISH);
                SimpleDateFormat timeFormat = new SimpleDateFormat(timeStr, Locale.ENGLISH);
                // This local format shadows the field of the same name with the same pattern, so
                // dateTime matches the text shown on the view.
                SimpleDateFormat dateTimeFormat = new SimpleDateFormat(dateTimeStr);

                // For a moment at 09:05 in the morning, notesDate is the year-month-day string and
                // notesTime is 09:05 followed by the AM marker.
                notesDate = simpleDateFormat.format(date);
                notesTime = timeFormat.format(date);
                dateTime = dateTimeFormat.format(date);

            } catch (Exception ex) {
                // A failure is only printed, and the fields keep whatever values had already been
                // assigned before it.
                ex.printStackTrace();
            }
        });
        builder.setCancelStringId(getString(R.string.cancel_upper));
        builder.setSureStringId(getString(R.string.ok_upper));
        builder.setTitleStringId(getString(R.string.select_date_and_time));
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");
        builder.setCyclic(true);
        builder.setMinMillseconds(System.currentTimeMillis());
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
        builder.setType(com.jzxiang.pickerview.data.Type.ALL);
        builder.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
        builder.setWheelItemTextSize(14);
        builder.build().show(getSupportFragmentManager(), getString(R.string.all));
    }

    /***
     * purpose: Set Event Listener
     */
    private void eventListener() {

        goButton.setOnClickListener(this);
        dateTimeText.setOnClickListener(this);

        // The date row is visible only while the box is ticked. The listener reads isChecked from
        // the box itself rather than from isChk, with the same result.
        followUpCheckBox.setOnCheckedChangeListener((compoundButton, isChk) -> {
            if (followUpCheckBox.isChecked()) {
                dateLayout.setVisibility(View.VISIBLE);
            } else {
                dateLayout.setVisibility(View.GONE);
            }
        });
    }

    private boolean isDataValidate() {

        // Reads the text afresh on each press. There is no trimming, so a note made only of spaces
        // passes the empty check.
        notes = notesEditText.getEditableText().toString();

        if (notes.isEmpty()) {
            Toast.makeText(context, R.string.please_add_notes, Toast.LENGTH_SHORT).show();
            return false;
        }
        // A follow-up date is required only while the box is ticked; with it unticked, the note
        // alone is enough.
        if (followUpCheckBox.isChecked()) {
            if (dateTime.isEmpty()) {
                Toast.makeText(context, R.string.please_enter_date, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.quit_title));
        dialogBuilder.setMessage(getString(R.string.quit_msg));
        // Only this button finishes the activity; the cancel and dismiss calls afterwards close
        // the dialog.
        dialogBuilder.setPositiveButton(getString(R.string.yes), (DialogInterface dialog, int which) -> {
            finish();
            dialog.cancel();
            dialog.dismiss();
        });
        // The second button only closes the dialog and leaves the form as it was.
        dialogBuilder.setNegativeButton(getString(R.string.cancel), (DialogInterface dialog, int which) -> {
            dialog.cancel();
            dialog.dismiss();
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing home through onBackPressed makes the toolbar arrow ask for the same
            // confirmation as the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                if (isDataValidate()) {
                    // The request is sent only when both the validation and the network check
                    // pass.
                    if (CommonUtils.checkNetworkConnected(context)) {
                        saveNotesFollowUp();
                    }
                }

                break;
            case R.id.txtDateTime:
                showDateTimePicker(dateTimeText);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        initViews();
        eventListener();
        // getIntExtra returns 0 when the extra is absent, and that 0 is then sent as inquiry_id.
        inquiryId = getIntent().getIntExtra("inquiryId", 0);
        // The null check comes first because getStringExtra returns null for a missing extra; only
        // "1", in any letter case, pre-ticks the box. eventListener already ran, so this
        // setChecked fires the listener and shows the date row.
        if (getIntent().getStringExtra("addFollowUps") != null) {
            if (getIntent().getStringExtra("addFollowUps").equalsIgnoreCase("1")) {
                followUpCheckBox.setChecked(true);
            }

        }
    }
}
