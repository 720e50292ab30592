/*
 * Builds a form for creating or editing an inquiry from field definitions fetched from the server,
 * then uploads the filled values and any picked files. An inquiry id in the intent puts the screen
 * in edit mode, which changes the fetch and save endpoints and the title and button text.
 * inputFields is the shared model: renderInputFields rebuilds every view from it, and each view's
 * listener writes the user's input back into that field's data. Submitting validates required
 * fields, serializes the list to JSON on a background task, then sends it with the chosen
 * standard, message template and attached files as one multipart request. File picks come back
 * through onActivityResult, which relies on selectedFieldIndex being set by the browse click that
 * launched the picker.
 */
package com.lorriro.inquiryModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.CreateInquiryFields;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own submit button, which initialization registers with this.
 */
public class CreateNewInquiryActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = CreateNewInquiryActivity.class.getSimpleName();
    private Activity activity;
    private Context context;
    private LinearLayout inputFieldsParent;
    private Button submitButton;
    /**
     * Parsed fetch response; submitInquiry reads its sms_template and standards lists, so a
     * successful fetch must set it before any submit.
     */
    private CreateInquiryFields inquiryFields;
    /**
     * Empty means create mode; a value from the "data" extra selects the edit endpoints and is
     * sent as inquiry_id in every request.
     */
    private String inquiryId = "";
    private Spinner standardSpinner;
    private Spinner messageTemplateSpinner;
    private ArrayAdapter standardAdapter;
    private ArrayAdapter messageTemplateAdapter;
    /**
     * Format written into date fields by the picker, with 24-hour time and seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Index in inputFields of the file field whose browse link was tapped last; onActivityResult
     * stores the picked file into that field.
     */
    private int selectedFieldIndex = 0;
    /**
     * Spinner positions index the server's sms_template and standards lists directly, because the
     * spinner lists are built from them in the same order; both start at 0.
     */
    private int messageTemplateIndex = 0;
    private int standardIndex = 0;
    private ArrayList<String> selectedImages = new ArrayList<>();
    private ArrayList<String> selectedDocs = new ArrayList<>();
    /**
     * Field definitions and their current values; JsonBuildTask casts this list to ArrayList, so
     * it has to stay one.
     */
    private List<CreateInquiryFields.InputFieldsBean> inputFields = new ArrayList<>();
    /**
     * The adapters are built on these same list objects, so clearing and refilling them and then
     * notifying the adapter updates the spinners.
     */
    private ArrayList<String> messageTemplates = new ArrayList<>();
    private ArrayList<String> standards = new ArrayList<>();

    private int pendingRequestId;
    /**
     * Sent as year_id in each request; stays 0 when the intent has no yearId extra.
     */
    private int yearId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inquiry);
        initialization();
    }

    private void initialization() {
        activity = this;
        context = this;
        // Without this extra, inquiryId stays empty and the screen works in create mode.
        if (getIntent().hasExtra("data")) {
            inquiryId = getIntent().getStringExtra("data");
        }

        if (getIntent().hasExtra("yearId")) {
            yearId = getIntent().getIntExtra("yearId", 0);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The title follows the mode: empty inquiryId shows the create title, otherwise the
            // edit title.
            if (inquiryId.isEmpty()) {
                getSupportActionBar().setTitle(getString(R.string.createInquiry));
            } else {
                getSupportActionBar().setTitle(getString(R.string.editInquiry));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        standardSpinner = (Spinner) findViewById(R.id.spinnerStandardSelection);
        standardAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, standards);
        standardAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        standardSpinner.setAdapter(standardAdapter);
        // Selects the first entry without animation before the listener is attached.
        standardSpinner.setSelection(0, false);
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is kept; the matching standard id is looked up in the parsed
                // response at submit time.
                standardIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        messageTemplateSpinner = (Spinner) findViewById(R.id.spinnerMessageTemplate);
        messageTemplateAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, messageTemplates);
        messageTemplateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        messageTemplateSpinner.setAdapter(messageTemplateAdapter);
        messageTemplateSpinner.setSelection(0, false);
        messageTemplateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                messageTemplateIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        inputFieldsParent = (LinearLayout) findViewById(R.id.linearInquiryFieldParent);
        submitButton = (Button) findViewById(R.id.btnCreateInquiry);
        submitButton.setOnClickListener(this);
        // In edit mode the submit button carries the edit label as well.
        if (!inquiryId.isEmpty()) {
            submitButton.setText(getString(R.string.editInquiry));
        }
        // Fields are fetched last, after the spinners, adapters and submit button exist, because
        // the response handler fills them.
        fetchDynamicFields();
    }

    /**
     * Fetch input Fields for creating
     */
    private void fetchDynamicFields() {
        // With no network the method returns without any message, so no fields are rendered.
        if (!CommonUtil.isNetworkConnected(context)) return;
        showProgressDialog();
        // An empty inquiryId fetches the blank create form; otherwise the edit form, whose fields
        // carry their saved values.
        String url = (inquiryId.length() == 0) ? "https://school.example/api/inquiry/create_inquiry" : "https://school.example/api/inquiry/edit_inquiry";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.SessionPrefs.getUserId());
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("department_id", AppUtils.SessionPrefs.getSelectedDeptId());
        params.put("year_id", "" + yearId);
        // Sent in create mode too, as an empty string.
        params.put("inquiry_id", inquiryId);
        AppUtils.logRequest(TAG, url, params);
        ReportingJsonRequest reportingJsonRequest = new ReportingJsonRequest(1, url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                // Only status 1 counts as success; any other status, like a network error, shows
                // the error dialog, which closes the screen when dismissed.
                if (response.optInt("status") == 1) {
                    Gson gson = new Gson();
                    inquiryFields = gson.fromJson(response.toString(), CreateInquiryFields.class);
                    // When the server returns no input fields, nothing is rendered and the
                    // spinners stay empty, without an error.
                    if (inquiryFields.getInput_fields().size() > 0) {
                        inputFields.clear();
                        inputFields.addAll(inquiryFields.getInput_fields());
                        // Fields are rendered before the spinner lists are updated; the two steps
                        // are independent and both read the parsed response.
                        refreshInputFields();
                        updateMessageTemplates(inquiryFields.getSms_template());
                        updateStandards(inquiryFields.getStandards());
                    }
                } else {
                    showErrorDialog();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                showErrorDialog();
            }
        });
        // Volley policy: 300000 ms initial timeout, up to 2 retries, and backoff multiplier 1.0 so
        // each retry keeps the same timeout.
        reportingJsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(reportingJsonRequest, "callWebServiceFetchDynamicFields");
    }

    /**
     * Add inquiry
     */
    private void submitInquiry(String json_data) {
        // Collects paths from image (5) and document (6) fields whose data is set; after a pick,
        // data holds the local file path stored by onActivityResult.
        ArrayList<String> files = new ArrayList<>();
        for (int i = 0; i < inputFields.size(); i++) {
            if (inputFields.get(i).getField_type() == 5 || inputFields.get(i).getField_type() == 6) {
                if (inputFields.get(i).getData().length() != 0) {
                    files.add(inputFields.get(i).getData());
                }
            }
        }
        // Each path becomes one File sent under the media[] part name, in field order; with no
        // picked files the array is empty.
        File[] mediaFiles = new File[files.size()];
        for (int i = 0; i < files.size(); i++) {
            mediaFiles[i] = new File(files.get(i));
        }

        // The selected spinner positions index the parsed lists directly, and an empty list sends
        // an empty id. Example: with three templates and the second chosen, messageTemplateIndex
        // is 1 and the id of sms_template[1] is sent.
        String message_template_id = inquiryFields.getSms_template().size() > 0 ? String.valueOf(inquiryFields.getSms_template().get(messageTemplateIndex).getId()) : "";
        String standardId = inquiryFields.getStandards().size() > 0 ? String.valueOf(inquiryFields.getStandards().get(standardIndex).getStandard_id()) : "";

        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.SessionPrefs.getUserId());
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("department_id", AppUtils.SessionPrefs.getSelectedDeptId());
        params.put("year_id", yearId + "");
        // The JSON array from buildInputJson carries every field's value and file name alongside
        // the uploaded files.
        params.put("inquiry_data", json_data);
        params.put("message_template_id", message_template_id);
        params.put("std_id", standardId);
        params.put("inquiry_id", inquiryId);
        // Same mode rule as the fetch: a non-empty inquiryId saves an edit, an empty one saves a
        // new inquiry.
        String url = !inquiryId.isEmpty() ? "https://school.example/api/inquiry/save_edit_inquiry" : "https://school.example/api/inquiry/save_create_inquiry";
        AppUtils.logRequest(TAG, url, params);

        showProgressDialog();
        MultipartRequestJson multipartRequestJson = new MultipartRequestJson(url,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();
                        // Status 1 shows the server message and closes the screen; status 0 shows
                        // the message and keeps the form for another try; other statuses only hide
                        // the progress dialog.
                        if (response.optInt("status") == 1) {
                            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.optInt("status") == 0) {
                            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgressDialog();
                Toast.makeText(activity, R.string.internet_error, Toast.LENGTH_LONG).show();
            }
        }, mediaFiles, params, "media[]");

        // 20000 ms timeout with 0 retries, so a slow upload fails after one attempt and shows the
        // network error toast.
        multipartRequestJson.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1.0f));
        MyApplication.getInstance().addToRequestQueue(multipartRequestJson, "callWebServiceAddNewInquiry");
    }

    /**
     * Create json data
     */
    private String buildInputJson(ArrayList<CreateInquiryFields.InputFieldsBean> inputFields) {
        // Builds one JSON object per field in list order, holding input_name, input_label,
        // field_type, file_name and data; input_label takes the field type name, not the field
        // label.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < inputFields.size(); i++) {
                JSONObject jsonObjectInquiryField = new JSONObject();
                jsonObjectInquiryField.put("input_name", inputFields.get(i).getInput_name());
                jsonObjectInquiryField.put("input_label", inputFields.get(i).getField_type_name());
                jsonObjectInquiryField.put("field_type", inputFields.get(i).getField_type());
                jsonObjectInquiryField.put("file_name", inputFields.get(i).getFileName());
                if (inputFields.get(i).getField_type() != 5 || inputFields.get(i).getField_type() != 6) {
                    jsonObjectInquiryField.put("data", inputFields.get(i).getData());
                }
                jsonArray.put(jsonObjectInquiryField);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the returned array holds only the fields added before the failure.
        return jsonArray.toString();
    }

    /**
     * Stops at the first field with field_required 1 and empty data, names that field's label in a
     * toast and returns false; later fields are not checked. Data is what the listeners wrote or
     * what rendering copied from user_value, so pre-filled values count as entered.
     */
    private boolean isDataValidate() {
        boolean vaild = false;
        for (int i = 0; i < inputFields.size(); i++) {
            if (inputFields.get(i).getField_required() == 1 && inputFields.get(i).getData().length() == 0) {
                Toast.makeText(activity, getString(R.string.pleaseEnterMessage) + " " + inputFields.get(i).getField_label(), Toast.LENGTH_SHORT).show();
                return vaild;
            }
        }
        vaild = true;
        return vaild;
    }

    /**
     * Render Input Fields
     */
    private void renderInputFields() {
        // Rebuilds all field views from inputFields on each call, so view state not written into a
        // field's data or user_value is lost on a re-render.
        if (inputFields == null) return;
        inputFieldsParent.removeAllViews();
        // The submit button is shown once there are fields to render.
        submitButton.setVisibility(View.VISIBLE);

        // Fills the first two fields' user_value with the caller's name and number; this runs on
        // every render, and the catch covers a list with fewer than two fields.
        if (getIntent().hasExtra("fromCallLogsActivity")) {
            try {
                inputFields.get(0).setUser_value(getIntent().getStringExtra("callerName"));
                inputFields.get(1).setUser_value(getIntent().getStringExtra("callerNumber"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        for (int i = 0; i < inputFields.size(); i++) {
            // Linear layout for each creatinquiry fields
            LinearLayout linearHeaderParent = new LinearLayout(this.context);
            linearHeaderParent.setOrientation(LinearLayout.VERTICAL);
            linearHeaderParent.setPadding(0, 10, 0, 0);

            // for TextView Header
            TextView header = new TextView(this.context);
            header.setTextSize(18);
            header.setPadding(0, 10, 0, 10);
            header.setTextColor(getResources().getColor(R.color.primaryDark));
            AppUtils.applyTextViewFont(header);

            // Required fields get a trailing asterisk, e.g. a label "Name" is shown as "Name *".
            if (inputFields.get(i).getField_required() == 1) {
                header.setText(inputFields.get(i).getField_label() + " *");
            } else {
                header.setText(inputFields.get(i).getField_label());
            }
            linearHeaderParent.addView(header);


            // Build the input view for the field type
            if (inputFields.get(i).getField_type() == 1 || inputFields.get(i).getField_type() == 0) {
                // EditText for single and multiple type
                LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                editTextLayoutParams.setMargins(0, 10, 0, 0);
                EditText editText = new EditText(this.context);
                editText.setLayoutParams(editTextLayoutParams);
                editText.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
                editText.setBackground(getResources().getDrawable(R.drawable.rectangle_gray));
                editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setLines(1);
                AppUtils.applyEditTextFont(editText);
                // A value from the server for an edited inquiry is copied into data once and then
                // cleared, so later re-renders keep what was typed.
                if (inputFields.get(i).getUser_value().length() != 0) {
                    inputFields.get(i).setData(inputFields.get(i).getUser_value());
                    inputFields.get(i).setUser_value("");
                }
                editText.setText(inputFields.get(i).getData());

                // Type 0 is limited to one line and type 1 grows to three lines; both share the
                // same text box setup above.
                if (inputFields.get(i).getField_type() == 0) {
                    editText.setMaxLines(1);
                } else {
                    editText.setMaxLines(3);
                }

                final int position = i;
                // Each change writes the full text into the field's data at the captured position,
                // so data always matches the box.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        inputFields.get(position).setData(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                linearHeaderParent.addView(editText);
            } else if (inputFields.get(i).getField_type() == 2) {  // calendar layout
                // TextView for date
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);

                // Same as text fields: a saved user_value is copied into data once and then
                // cleared, so later re-renders keep the picked date.
                if (!inputFields.get(i).getUser_value().isEmpty()) {
                    inputFields.get(i).setData(inputFields.get(i).getUser_value());
                    inputFields.get(i).setUser_value("");
                }

                final TextView valueView = new TextView(this.context);
                valueView.setLayoutParams(layoutParams);
                valueView.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
                valueView.setBackground(getResources().getDrawable(R.drawable.rectangle_gray));
                valueView.setLines(1);
                valueView.setMaxLines(1);
                valueView.setText(inputFields.get(i).getData());
                linearHeaderParent.addView(valueView);
                AppUtils.applyTextViewFont(valueView);

                final int position = i;
                // Tapping opens the date-time picker, which writes both this view and the field's
                // data.
                valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(valueView, position);
                    }
                });
            } else if (inputFields.get(i).getField_type() == 3) {   // Radio button
                LinearLayout linearArrayParent = new LinearLayout(this.context);
                linearArrayParent.setOrientation(LinearLayout.VERTICAL);
                linearArrayParent.setPadding(0, 5, 0, 0);

                // for single selection (radio button)
                RadioGroup radioGroup = new RadioGroup(activity);
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                // One button per allowed value; a button starts checked when its value text
                // appears in user_value_array.
                RadioButton[] readioButtons = new RadioButton[inputFields.get(i).getField_values_array().size()];

                for (int d = 0; d < inputFields.get(i).getField_values_array().size(); d++) {
                    readioButtons[d] = new RadioButton(activity);
                    readioButtons[d].setText(inputFields.get(i).getField_values_array().get(d).toString());
                    // button ids are offset by 100 from the value index
                    readioButtons[d].setId(100 + d);
                    if (inputFields.get(i).getUser_value_array().contains(inputFields.get(i).getField_values_array().get(d).toString())) {
                        readioButtons[d].setChecked(true);
                    } else {
                        readioButtons[d].setChecked(false);
                    }
                    radioGroup.addView(readioButtons[d]);
                }

                final int position = i;
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup enrollmentRadioGroup, int checkedId) {
                        // Maps the checked id back to a value index, e.g. id 102 selects value 2;
                        // the value goes into data and becomes the only entry of user_value_array,
                        // so the next render checks the same button.
                        int selectedRadioButtonIndex = (checkedId - 100);
                        inputFields.get(position).setData(inputFields.get(position).getField_values_array().get(selectedRadioButtonIndex).toString());
                        inputFields.get(position).setUser_value_array(Collections.singletonList(inputFields.get(position).getField_values_array().get(selectedRadioButtonIndex).toString()));
                    }
                });
                linearArrayParent.addView(radioGroup);
                linearHeaderParent.addView(linearArrayParent);
            } else if (inputFields.get(i).getField_type() == 4) {  // CheckBox
                LinearLayout linearArrayParent = new LinearLayout(this.context);
                linearArrayParent.setOrientation(LinearLayout.VERTICAL);
                linearArrayParent.setPadding(0, 5, 0, 0);
                // Seeded with the boxes pre-checked from user_value_array, so toggling such a box
                // removes it and earlier selections are kept.
                final ArrayList arraySelectedCheckBox = new ArrayList();
                for (int j = 0; j < inputFields.get(i).getField_values_array().size(); j++) {
                    CheckBox checkBox = new CheckBox(activity);
                    checkBox.setText(inputFields.get(i).getField_values_array().get(j).toString());
                    AppUtils.applyCheckBoxFont(checkBox);
                    if (inputFields.get(i).getUser_value_array().contains(inputFields.get(i).getField_values_array().get(j).toString())) {
                        checkBox.setChecked(true);
                        arraySelectedCheckBox.add(inputFields.get(i).getField_values_array().get(j).toString());
                    } else {
                        checkBox.setChecked(false);
                    }
                    final int fieldPosition = i;
                    final int valPosition = j;
                    // The listener toggles list membership without reading the checked flag,
                    // relying on the list matching each box's state. Example: values A, B, C;
                    // checking A then C gives data "A, C", and unchecking A leaves "C".
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                            String data = inputFields.get(fieldPosition).getField_values_array().get(valPosition).toString();
                            if (arraySelectedCheckBox.contains(data)) {
                                int index = arraySelectedCheckBox.indexOf(data);
                                arraySelectedCheckBox.remove(index);
                            } else {
                                arraySelectedCheckBox.add(data);
                            }
                            // Only data changes here; user_value_array is not updated, so a later
                            // render seeds the boxes from that list again.
                            inputFields.get(fieldPosition).setData(TextUtils.join(", ", arraySelectedCheckBox));
                        }
                    });
                    linearArrayParent.addView(checkBox);
                }
                linearHeaderParent.addView(linearArrayParent);
            } else if (inputFields.get(i).getField_type() == 5 ||
                    inputFields.get(i).getField_type() == 6) {
                // Types 5 (image) and 6 (document) share a row with a browse link, a hidden path
                // view and an inflated attachment preview.
                LinearLayout linearArrayParent = new LinearLayout(this.context);
                linearArrayParent.setOrientation(LinearLayout.VERTICAL);

                LinearLayout linearSelectFileParent = new LinearLayout(this.context);
                linearSelectFileParent.setOrientation(LinearLayout.HORIZONTAL);
                linearSelectFileParent.setPadding(0, 5, 0, 0);

                TextView selectFileTitle = new TextView(this.context);
                selectFileTitle.setText("Select File");
                selectFileTitle.setTextSize(14);
                selectFileTitle.setPadding(0, 10, 0, 10);
                selectFileTitle.setTextColor(getResources().getColor(R.color.black));
                AppUtils.applyTextViewFont(selectFileTitle);

                TextView clickToSelectFile = new TextView(this.context);
                clickToSelectFile.setText(getString(R.string.browse));
                clickToSelectFile.setTextSize(14);
                clickToSelectFile.setPadding(20, 10, 0, 10);
                clickToSelectFile.setTextColor(getResources().getColor(R.color.black));
                clickToSelectFile.setPaintFlags(clickToSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                AppUtils.applyTextViewFont(clickToSelectFile);

                TextView tvSelectedFilePath = new TextView(this.context);
                tvSelectedFilePath.setTextSize(16);
                tvSelectedFilePath.setPadding(dpToPx(20), 10, 0, 10);
                tvSelectedFilePath.setTextColor(getResources().getColor(R.color.black));
                tvSelectedFilePath.setText(AppUtils.getFileNameFromUrl(inputFields.get(i).getUser_value()));
                tvSelectedFilePath.setTag(inputFields.get(i).getUser_value());
                // Kept hidden; its text and tag come from user_value.
                tvSelectedFilePath.setVisibility(View.GONE);
                AppUtils.applyTextViewFont(tvSelectedFilePath);

                linearSelectFileParent.addView(selectFileTitle);
                linearSelectFileParent.addView(clickToSelectFile);
                linearSelectFileParent.addView(tvSelectedFilePath);

                linearArrayParent.addView(linearSelectFileParent);

                LayoutInflater inflater = LayoutInflater.from(this.context);
                View _attachmentElement = inflater.inflate(R.layout.single_file_types, null, false);

                ImageView ivAttachmentImage = (ImageView) _attachmentElement.findViewById(R.id.imgAttachmentFile);
                ImageView ivAttechmentType = (ImageView) _attachmentElement.findViewById(R.id.ivElementAttachmentThumbnail);
                ImageView ivAttechmentDelete = (ImageView) _attachmentElement.findViewById(R.id.ivElementAttechmentDelete);
                TextView tvAttechmentName = (TextView) _attachmentElement.findViewById(R.id.tvElementAttechmentName);
                AppUtils.applyTextViewFont(tvAttechmentName);

                // The image preview prefers user_value from the fetched response over a newly
                // picked local path in data; for a local path the name shown is the part after the
                // last slash, e.g. /storage/pics/a.jpg gives a.jpg.
                if (inputFields.get(i).getField_type() == 5) {
                    ivAttechmentType.setImageResource(R.drawable.ic_image_photo_album);
                    if (!inputFields.get(i).getUser_value().isEmpty()) {
                        RequestCreator requestCreator = Picasso.with(this.context).load(inputFields.get(i).getUser_value());
                        requestCreator.placeholder(R.drawable.img_placeholder);
                        requestCreator.into(ivAttachmentImage);
                        tvAttechmentName.setText(AppUtils.getFileNameFromUrl(inputFields.get(i).getUser_value()));
                    } else if (!inputFields.get(i).getData().isEmpty()) {
                        File file = new File(inputFields.get(i).getData());
                        RequestCreator requestCreator = Picasso.with(this.context).load(file);
                        requestCreator.placeholder(R.drawable.img_placeholder);
                        requestCreator.into(ivAttachmentImage);
                        tvAttechmentName.setText(inputFields.get(i).getData().substring(inputFields.get(i).getData().lastIndexOf("/") + 1));
                    }
                } else if (inputFields.get(i).getField_type() == 6) {
                    // Documents have no thumbnail, so the image view is hidden and only the name
                    // is shown.
                    ivAttechmentType.setImageResource(R.drawable.ic_post_file);
                    ivAttachmentImage.setVisibility(View.GONE);
                    if (!inputFields.get(i).getUser_value().isEmpty()) {
                        tvAttechmentName.setText(AppUtils.getFileNameFromUrl(inputFields.get(i).getUser_value()));
                    } else if (!inputFields.get(i).getData().isEmpty()) {
                        tvAttechmentName.setText(inputFields.get(i).getData().substring(inputFields.get(i).getData().lastIndexOf("/") + 1));
                    }
                }

                final int position = i;
                clickToSelectFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which field the picker result belongs to; onActivityResult reads
                        // it, so it must be set before the picker opens.
                        selectedFieldIndex = position;
                        // Type 5 opens the photo picker; the other case here, type 6, opens the
                        // document picker.
                        if (inputFields.get(position).getField_type() == 5) {
                            tvAttechmentName.setId(position + 100);
                            pendingRequestId = position + 100;
                            prepareImages();
                        } else {
                            tvSelectedFilePath.setId(position + 200);
                            pendingRequestId = position + 200;
                            // the document result is written back through view id 200
                            tvSelectedFilePath.setId(200);
                            prepareDocuments();
                        }
                    }
                });

                ivAttechmentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion asks for confirmation first; confirmDeleteFile decides whether
                        // the server file or the local pick is removed.
                        confirmDeleteFile(position);
                    }
                });

                // The preview is attached only when the field has a saved or picked file, so an
                // empty file field shows just the browse row.
                if ((!inputFields.get(i).getUser_value().isEmpty()) || (!inputFields.get(i).getData().isEmpty())) {
                    linearArrayParent.addView(_attachmentElement);
                }
                linearHeaderParent.addView(linearArrayParent);
            } else if (inputFields.get(i).getField_type() == 7) {
                // multiple selection type
                final ArrayList arraySelectedCheckBox = new ArrayList();
                LinearLayout linearArrayParent = new LinearLayout(this.context);
                linearArrayParent.setOrientation(LinearLayout.HORIZONTAL);
                linearArrayParent.setPadding(0, 5, 0, 0);
                for (int j = 0; j < inputFields.get(i).getField_values_array().size(); j++) {
                    CheckBox checkBox = new CheckBox(activity);
                    checkBox.setText(inputFields.get(i).getField_values_array().get(j).toString());
                    AppUtils.applyCheckBoxFont(checkBox);

                    if (inputFields.get(i).getUser_value_array().contains(inputFields.get(i).getField_values_array().get(j).toString())) {
                        checkBox.setChecked(true);
                        arraySelectedCheckBox.add(inputFields.get(i).getField_values_array().get(j).toString());
                    } else {
                        checkBox.setChecked(false);
                    }
                    final int fieldPosition = i;
                    final int valPosition = j;
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                            String data = inputFields.get(fieldPosition).getField_values_array().get(valPosition).toString();
                            if (arraySelectedCheckBox.contains(data)) {
                                int index = arraySelectedCheckBox.indexOf(data);
                                arraySelectedCheckBox.remove(index);
                            } else {
                                arraySelectedCheckBox.add(data);
                            }
                            inputFields.get(fieldPosition).setData(TextUtils.join(", ", arraySelectedCheckBox));
                        }
                    });
                    linearArrayParent.addView(checkBox);
                }
                linearHeaderParent.addView(linearArrayParent);
            }
            inputFieldsParent.addView(linearHeaderParent);
        }
    }

    /**
     * Refills the titles in sms_template order, so spinner position i is template i; the adapter
     * holds this list, so notifying it is enough.
     */
    private void updateMessageTemplates(List<CreateInquiryFields.SmsTemplateBean> smsTemplates) {
        messageTemplates.clear();
        for (int i = 0; i < smsTemplates.size(); i++) {
            messageTemplates.add(smsTemplates.get(i).getTitle());
        }
        messageTemplateAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the templates: names follow the standards list order, so standardIndex maps to the
     * standard whose id is sent.
     */
    private void updateStandards(List<CreateInquiryFields.StandardBean> standards) {
        this.standards.clear();
        for (int i = 0; i < standards.size(); i++) {
            this.standards.add(standards.get(i).getStandard_name());
        }
        standardAdapter.notifyDataSetChanged();
    }

    /**
     * Scales by display density and truncates to int, e.g. at density 1.5, 5 dp gives 7 px and 10
     * dp gives 15 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Opens a wheel picker starting at the current time; on confirm the chosen instant is
     * formatted with dateFormat and written to the view's text and tag and to the field's data at
     * fieldIndex.
     */
    private void showDatePicker(final TextView view, final int fieldIndex) {
        com.jzxiang.pickerview.TimePickerDialog.Builder builder = new com.jzxiang.pickerview.TimePickerDialog.Builder();
        builder.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(millseconds);
                    view.setTag(dateFormat.format(calendar.getTime()));
                    view.setText(dateFormat.format(calendar.getTime()));
                    // Data is read back from the view text, so it holds exactly the formatted
                    // string that is shown.
                    inputFields.get(fieldIndex).setData(view.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setCancelStringId(getString(R.string.cancel_upper));
        builder.setSureStringId(getString(R.string.ok_upper));
        builder.setTitleStringId(getString(R.string.select_date));
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");
        builder.setCyclic(true);
        builder.setMinMillseconds(24540L);
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(ContextCompat.getColor(context, R.color.primary));
        builder.setType(com.jzxiang.pickerview.data.Type.ALL);
        builder.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(context, R.color.primary));
        builder.setWheelItemTextSize(14);
        com.jzxiang.pickerview.TimePickerDialog datePickerDialog = builder.build();
        datePickerDialog.show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * Clears the previous selection and opens the document picker for one file; the result comes
     * back in onActivityResult under the document case.
     */
    private void prepareDocuments() {
        selectedDocs.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setSelectedFiles(selectedDocs);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(this);
    }

    /**
     * Same as prepareDocuments but for photos, with camera capture enabled, returning under the
     * photo case.
     */
    private void prepareImages() {
        selectedImages.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.enableCameraSupport(true);
        builder.setSelectedFiles(selectedImages);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickPhoto(this);
    }

    /**
     * Full rebuild of the form, called after each pick, deletion or fetch so previews and values
     * reflect the fields' current data.
     */
    private void refreshInputFields() {
        renderInputFields();
    }

    /**
     * Delete confirmation dialog
     */
    private void confirmDeleteFile(final int position) {
        // A saved file (non-empty user_value) is deleted through the API; otherwise a locally
        // picked file is cleared from data and fileName and the form re-rendered. With neither
        // set, confirming does nothing.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                if (!inputFields.get(position).getUser_value().isEmpty()) {
                    deleteMediaFile(
                            AppUtils.getFileNameFromUrl(inputFields.get(position).getUser_value()),
                            inputFields.get(position).getInput_name(),
                            position);
                } else if (!inputFields.get(position).getData().isEmpty()) {
                    // A local pick was never uploaded, so clearing the field drops it from the
                    // next submit without a server call.
                    inputFields.get(position).setData("");
                    inputFields.get(position).setFileName("");
                    refreshInputFields();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Asks the server to remove file_name from input_name of this inquiry. Status 0 in the body
     * shows the message, clears the field's data, fileName and user_value and re-renders; any
     * other status only shows the message.
     */
    private void deleteMediaFile(final String file_name, String input_name, final int index) {
        // With no network the method returns silently and the field keeps its file.
        if (!CommonUtil.isNetworkConnected(context)) return;
        showProgressDialog();
        ApiClient.getApiInterface().deleteMediaFileInInquiry(file_name, input_name, inquiryId)
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response == null) return;
                        GenericAPIResponse deleteResponse = response.body();
                        // A missing body returns after the progress dialog is hidden, leaving the
                        // field unchanged.
                        if (deleteResponse == null) return;
                        if (deleteResponse.getStatus() == 0) {
                            Toast.makeText(activity, deleteResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            inputFields.get(index).setData("");
                            inputFields.get(index).setFileName("");
                            inputFields.get(index).setUser_value("");
                            refreshInputFields();
                        } else {
                            Toast.makeText(activity, deleteResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Error Dialog
     */
    private void showErrorDialog() {
        // Dismissing with OK finishes the activity, so a failed field fetch closes the screen
        // instead of leaving an empty form.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.error));
        builder.setMessage(getString(R.string.something_went_wrong_));
        builder.setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both cases write into the field at selectedFieldIndex, set by the browse click; a
        // cancelled pick (not RESULT_OK) leaves the field unchanged.
        switch (requestCode) {
            case 233: // photo picker result
                if (resultCode == Activity.RESULT_OK) {
                    selectedImages = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedImages != null && selectedImages.size() > 0) {
                        // Only the first selection is used, since the picker allows one; the file
                        // name is the part after the last slash.
                        String fileName = selectedImages.get(0).substring(selectedImages.get(0).lastIndexOf("/") + 1);
                        String postId = String.valueOf(inputFields.get(selectedFieldIndex).getId());
                        String name = inputFields.get(selectedFieldIndex).getInput_name() + "_" + postId + "_" + fileName;
                        try {
                            // data holds the local path that submitInquiry uploads and the preview
                            // loads; fileName is sent in the JSON.
                            inputFields.get(selectedFieldIndex).setData(selectedImages.get(0));
                            inputFields.get(selectedFieldIndex).setFileName(fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshInputFields();
                    } else {
                        // Shown when the picker returns OK with no photo.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 234: // document picker result
                if (resultCode == Activity.RESULT_OK) {
                    selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (selectedDocs != null) {
                        // As with photos, only the first document is used and its name is taken
                        // after the last slash.
                        String fileName = selectedDocs.get(0).substring(selectedDocs.get(0).lastIndexOf("/") + 1);
                        String postId = String.valueOf(inputFields.get(selectedFieldIndex).getId());
                        String name = inputFields.get(selectedFieldIndex).getInput_name() + "_" + postId + "_" + fileName;

                        // Finds the view that received id 200 in the browse click; the re-render
                        // below replaces it.
                        TextView textView = (TextView) findViewById(200);
                        textView.setText(fileName);
                        textView.setTag(selectedDocs.get(0));
                        try {
                            inputFields.get(selectedFieldIndex).setData(selectedDocs.get(0));
                            inputFields.get(selectedFieldIndex).setFileName(fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshInputFields();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is routed to this listener.
        switch (view.getId()) {
            case R.id.btnCreateInquiry:
                // Validation runs on the main thread first; only a valid form starts the JSON
                // build.
                if (isDataValidate()) {
                    new JsonBuildTask(inputFields).execute();
                }
                break;
        }
    }

    /**
     * Builds the field JSON in doInBackground and passes it to submitInquiry in onPostExecute on
     * the main thread, with a non-cancelable progress dialog shown in between.
     */
    public class JsonBuildTask extends AsyncTask<Void, String, String> {

        private ArrayList<CreateInquiryFields.InputFieldsBean> inputFields;
        private ProgressDialog progressDialog;

        private JsonBuildTask(List<CreateInquiryFields.InputFieldsBean> inputFields) {
            // The cast holds because the activity's list is created as an ArrayList; the reference
            // is shared, not copied, so the task reads the live fields.
            this.inputFields = (ArrayList<CreateInquiryFields.InputFieldsBean>) inputFields;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Calls the activity's buildInputJson on the background thread; that method only reads
            // the fields.
            String json = buildInputJson(inputFields);
            return json;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // The dialog is dismissed before submitInquiry shows its own progress dialog for the
            // upload.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            submitInquiry(json);
        }
    }
}
