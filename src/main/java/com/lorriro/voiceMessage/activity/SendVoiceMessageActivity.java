/*
 * Lets a user compose a voice message and send it to chosen people in an institute. The user picks
 * a voice template on VoiceMessageListActivity, which returns it as JSON; it is loaded into a
 * VoicePlayer for preview. Recipients are narrowed through department, standard, class and subject
 * dialogs built from Realm data. Each level feeds the next: updateDepartmentList calls
 * updateStandard, then updateClassList, updateSubjectList and finally updateAudienceList, and the
 * class and subject steps clear the ids they replace. setAudienceList turns the matching users and
 * the student and parent check boxes into the id list that callSendVoiceMessage posts with
 * Retrofit, along with the optional publish date and time.
 */
package com.lorriro.voiceMessage.activity;

import app.storage.prefs.PrefsHelper;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.adapter.RoleSelectionAdapter;
import com.lorriro.calenderModule.AudienceObj;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.CheckVoiceCallCreditModel;
import com.lorriro.model.ClassObjects;
import com.lorriro.model.RoleList;
import com.lorriro.model.SendVoiceMessage;
import com.lorriro.model.StandardObject;
import com.lorriro.model.SubjectData;
import com.lorriro.model.VoiceMessageListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.socket.fileUtils.DownloadNotifier;
import com.lorriro.voiceMessage.player.VoicePlayer;
import com.lorriro.voiceMessage.player.listener.PlayerListener;
import com.lorriro.voiceMessage.uiview.FillSeekBar;
import com.myclasscampus.lorriro.R;

import app.files.FileManager;
import app.model.OfflineAudienceResponse;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.StandardResponse;
import app.model.SubjectResponse;
import app.model.YearMapping;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for the role field, the voice card, the send button and the four
 * dropdowns registered in initialization. Implements PlayerListener so VoicePlayer can report
 * start, progress and completion, which drive the play button's tag and the seek bar.
 */
public class SendVoiceMessageActivity extends BaseActivity implements View.OnClickListener, PlayerListener {

    private static final String TAG = SendVoiceMessageActivity.class.getSimpleName();
    @BindView(R.id.etVoiceMessageTitle)
    AppCompatEditText etVoiceMessageTitle;
    @BindView(R.id.etVoiceMessageDescription)
    AppCompatEditText etVoiceMessageDescription;
    @BindView(R.id.txtDropDownDepartment)
    TextView txtDropDownDepartment;
    @BindView(R.id.txtDropDownStandard)
    TextView txtDropDownStandard;
    @BindView(R.id.txtDropDownClass)
    TextView txtDropDownClass;
    @BindView(R.id.txtDropDownSubject)
    TextView txtDropDownSubject;
    @BindView(R.id.txtAudienceData)
    TextView txtAudienceData;
    @BindView(R.id.tvVoiceTitle)
    TextView tvVoiceTitle;
    @BindView(R.id.ivVoicePlay)
    ImageView ivVoicePlay;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.checkBoxParent1)
    CheckBox checkBoxParent1;
    @BindView(R.id.checkBoxParent2)
    CheckBox checkBoxParent2;
    @BindView(R.id.cardSendVoiceNote)
    CardView cardSendVoiceNote;

    @BindView(R.id.etSelectRole)
    EditText etSelectRole;


    @BindView(R.id.txtChooseVoiceMessage)
    TextView txtChooseVoiceMessage;

    @BindView(R.id.btnSendVoiceNote)
    Button btnSendVoiceNote;

    @BindView(R.id.linearCheckBoxContainer)
    LinearLayout linearCheckBoxContainer;

    @BindView(R.id.edtSmsPublishTime)
    EditText edtSmsPublishTime;

    @BindView(R.id.edtSmsPublishDate)
    EditText edtSmsPublishDate;

    @BindView(R.id.llPublishLater)
    LinearLayout llPublishLater;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.llPublishRadioGroup)
    LinearLayout llPublishRadioGroup;

    @BindView(R.id.rbPublishLaterYes)
    RadioButton rbPublishLaterYes;

    @BindView(R.id.rbPublishLaterNo)
    RadioButton rbPublishLaterNo;

    /**
     * Filled asynchronously by fetchVoiceCallCredit; it keeps its layout text when offline or when
     * the request fails.
     */
    @BindView(R.id.txtCreditOfVoiceCall)
    TextView txtCreditOfVoiceCall;

    /**
     * One field holds whichever selection dialog is open. Each open method overwrites it, and the
     * OK, Cancel and row handlers close the dialog through this field, so they act only on the
     * most recently created dialog.
     */
    public AlertDialog dialog;
    private DatePickerDialog datePickerDialog;
    private Calendar publishCalendar;
    private OfflineDepartmentResponse selectedDepartment;
    /**
     * Kept as fields because each dialog's OK handler reads the selections back from the adapter's
     * own id lists. The activity's lists change only when OK accepts the selection.
     */
    private SelectionAdapter standardAdapter;
    private SelectionAdapter subjectAdapter;
    /**
     * Seeded from the current clock in showTimePicker to give the picker its starting hour and
     * minute. The picker callback's parameters shadow these fields and do not write back to them.
     */
    private int hourOfDay, minute;
    /**
     * Replaced with a new list on each setAudienceList run, and null until the first run, which
     * needs at least one selected class.
     */
    private ArrayList<Integer> selectedAudienceIds;
    private ArrayList<RoleList.DataBean> roles = new ArrayList<>();
    private RoleSelectionAdapter roleAdapter;
    /**
     * Filled when the role dialog's OK is pressed and used there to build the role field's summary
     * text.
     */
    private ArrayList<String> selectedRoleIds = new ArrayList<>();
    @BindView(R.id.cvChooseVoice)
    CardView cvChooseVoice;
    @BindView(R.id.cardView2)
    CardView cardView2;

    @BindView(R.id.tvSeprater)
    TextView tvSeprater;
    @BindView(R.id.tvCurrentDuration)
    TextView tvCurrentDuration;
    @BindView(R.id.tvTotalDuration)
    TextView tvTotalDuration;
    @BindView(R.id.seekbarVoice)
    FillSeekBar seekbarVoice;
    @BindView(R.id.selectedVoice)
    RelativeLayout selectedVoice;
    @BindView(R.id.ivDeleteVoice)
    ImageView ivDeleteVoice;

    private List<OfflineDepartmentResponse> departments = new ArrayList<>();


    /**
     * Ids are kept as strings built by appending "" to integer ids, so contains and remove compare
     * text such as "12". Realm queries turn them back into integers with Integer.valueOf or
     * Integer.parseInt.
     */
    private ArrayList<String> selectedStandardIds = new ArrayList<>();
    private List<String> selectedClassIds = new ArrayList<>();
    private List<String> selectedSubjectIds = new ArrayList<>();
    private List<OfflineClassroomResponse> classes = new ArrayList<>();
    private List<SubjectData> selectedSubjects = new ArrayList<>();
    private List<AudienceObj> audienceList = new ArrayList<>();
    /**
     * The US locale keeps the digits ASCII in the yyyy-MM-dd publish date sent to the server,
     * whatever the device language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Both stay empty while the message is published now; the "No" radio branch empties them
     * again, so a schedule entered earlier is dropped.
     */
    private String publishDate = "";
    private String publishTime = "";
    private int totalMemberCount = 0;
    /**
     * Created only when the class dialog opens; its OK handler reads the chosen ids from it.
     */
    private SelectionAdapter classAdapter = null;
    /**
     * Empty means no template has been picked, and the send button refuses to call the server
     * while it is empty. setupVoicePlayer fills it from the chosen voice's id, and a successful
     * send empties it again.
     */
    private String voiceId = "";
    /**
     * Holds 1 while the "Yes" publish-later radio is checked and 0 otherwise; it is sent as a
     * string.
     */
    private int publishLater = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_voice_message);
        // Views must be bound before initialization, which reads and configures them.
        ButterKnife.bind(this);

        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home, the up arrow enabled in initialization, behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads departments from Realm and preselects the session's department, which cascades down to
     * standards, classes and subjects. It then starts the two network requests and registers the
     * click and change listeners.
     */
    private void initialization() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sendVoiceNote));

        // Hidden until setAudienceList has counted an audience, since the check boxes only matter
        // once classes are chosen.
        linearCheckBoxContainer.setVisibility(View.GONE);


        // Each YearMapping for the session's institute adds its department items to the list. The
        // institute id string must parse as an int or parseInt throws.
        RealmResults<YearMapping> mapping = new DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));
        for (int i = 0; i < mapping.size(); i++) {
            this.departments.addAll(mapping.get(i).getItems());
        }

        // Every department whose id equals the session's selected department id triggers
        // updateDepartmentList, so with duplicate ids the last match stays selected. If none
        // match, selectedDepartment stays null.
        if (departments != null && departments.size() > 0) {

            for (int j = 0; j < departments.size(); j++) {
                if (departments.get(j).getId() == Integer.parseInt(AppUtils.SessionPrefs.getSelectedDeptId())) {
                    selectedDepartment = departments.get(j);
                    updateDepartmentList(selectedDepartment);
                }
            }
        }

        // Both requests run asynchronously, and their callbacks update the role list and the
        // credit text later, so nothing here waits on them.
        fetchRoleList();
        fetchVoiceCallCredit();

        setupPublishListeners();
        setupCheckBoxListeners();
        etSelectRole.setOnClickListener(this);
        cvChooseVoice.setOnClickListener(this);
        btnSendVoiceNote.setOnClickListener(this);
        txtDropDownDepartment.setOnClickListener(this);
        txtDropDownStandard.setOnClickListener(this);
        txtDropDownClass.setOnClickListener(this);
        txtDropDownSubject.setOnClickListener(this);

    }

    /**
     * Shows the institute's remaining voice-call credit. Offline, it returns without a request. A
     * status of 1 writes the credit number; any other status shows the server's message, and a
     * missing body shows the generic error text.
     */
    private void fetchVoiceCallCredit() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        ApiClient.getApiInterface().getCreditCheckOfVoiceCall(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getSelectedYearId()
        ).enqueue(new Callback<CheckVoiceCallCreditModel>() {
            @Override
            public void onFailure(Call<CheckVoiceCallCreditModel> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<CheckVoiceCallCreditModel> call, Response<CheckVoiceCallCreditModel> response) {

                if (response == null) {
                    return;
                }

                CheckVoiceCallCreditModel obj = response.body();

                if (obj != null) {
                    if (obj.getStatus() == 1) {
                        txtCreditOfVoiceCall.setText(obj.getData().getVoice_credit() + "");
                    } else {
                        AppUtils.showToast(obj.getMsg());
                    }
                } else {
                    AppUtils.showToast(getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Loads the sub-roles offered in the role dialog. Roles are appended only when the status is
     * 0, unlike the credit and send responses, which test for 1. The adapter is notified only if
     * the role dialog has already been opened, because that dialog creates it over this same roles
     * list.
     */
    private void fetchRoleList() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        ApiClient.getApiInterface().getRoleList(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getUserId()
        ).enqueue(new Callback<RoleList>() {
            @Override
            public void onFailure(Call<RoleList> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<RoleList> call, Response<RoleList> response) {

                if (response.body() == null)
                    return;

                RoleList obj = response.body();
                if (obj.getStatus() == 0) {
                    roles.addAll(obj.getData());
                    if (roleAdapter != null) {
                        roleAdapter.notifyDataSetChanged();
                    }
                }


            }
        });

    }


    /**
     * Posts the voice message with every selection. The department goes as a one-element array,
     * and standards, classes, subjects and audience ids go as lists. publishLater goes as "0" or
     * "1", with publishDate in yyyy-MM-dd and publishTime as "H:m"; both are empty when sending
     * now. Offline, it returns before showing progress.
     */
    private void callSendVoiceMessage() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        // Both callback paths, failure and response, hide this again.
        showProgressDialog();

        Integer[] departmentId = {selectedDepartment.getId()};
        String log1 = "callWebServiceSendVoiceMessage: departmentId >> " + departmentId;
        String log2 = "callWebServiceSendVoiceMessage: selectedStandardId >> " + selectedClassIds.toString();
        String log3 = "callWebServiceSendVoiceMessage: selectedAudienceIdList >> " + selectedAudienceIds.toString();

        List<String> selectedSubjectList = new ArrayList<>();

        // "Class Wise" sends no subject ids
        if (selectedSubjectIds.isEmpty() || !selectedSubjectIds.get(0).contains(getResources().getString(R.string.class_wise))) {
            // When the subject list is empty, or its first entry is a real subject id, the field's
            // list is sent as is. When the first entry is the Class Wise text, the fresh empty
            // list goes instead.
            selectedSubjectList = selectedSubjectIds;
        }

        String log4 = "callWebServiceSendVoiceMessage: selectedSubjectList >> " + selectedSubjectList.toString();

        ApiClient.getApiInterface().sendVoiceMessage(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getUserId(),
                departmentId,
                selectedStandardIds,
                selectedClassIds,
                selectedSubjectList,
                voiceId,
                selectedAudienceIds,
                publishLater + "",
                publishDate,
                publishTime,
                etVoiceMessageTitle.getText().toString(),
                etVoiceMessageDescription.getText().toString()
        ).enqueue(new Callback<SendVoiceMessage>() {
            @Override
            public void onFailure(Call<SendVoiceMessage> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<SendVoiceMessage> call, Response<SendVoiceMessage> response) {
                hideProgressDialog();

                // A null body leaves the screen open with its selections intact.
                SendVoiceMessage data = response.body();
                if (data == null) {
                    return;
                }

                // Status 1 resets the title, description, voice and selections, then re-runs the
                // session-department cascade.
                if (data.getStatus() == 1) {
                    etVoiceMessageTitle.setText("");
                    etVoiceMessageDescription.setText("");
                    voiceId = "";
                    selectedStandardIds.clear();
                    selectedClassIds.clear();
                    selectedVoice.setVisibility(View.GONE);

                    if (departments != null && departments.size() > 0) {

                        for (int j = 0; j < departments.size(); j++) {
                            if (departments.get(j).getId() == Integer.parseInt(AppUtils.SessionPrefs.getSelectedDeptId())) {
                                selectedDepartment = departments.get(j);
                                updateDepartmentList(selectedDepartment);
                            }
                        }
                    }
                }

                // Any non-null body shows the server's message and closes the screen, whether the
                // status was 1 or not.
                Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                finish();

            }
        });
    }


    /**
     * Opens a 12-hour time picker (last argument false) starting at the current time. The callback
     * stores publishTime unpadded, so picking 9:05 stores "9:5", while the field shows the
     * reformatted "09:05:00".
     */
    private void showTimePicker() {

        final Calendar c = Calendar.getInstance();
        hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                try {
                    // Round-tripping through HH:mm pads single digits for display. A parse failure
                    // is only printed and leaves both publishTime and the field unchanged, because
                    // the parse runs before either is written.
                    String str = hourOfDay + ":" + minute;
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:SS");
                    Date dt = inputFormat.parse(str);
                    publishTime = hourOfDay + ":" + minute;
                    edtSmsPublishTime.setText("" + format.format(dt));
                    System.out.println(format.format(dt));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, hourOfDay, minute, false);

        timePickerDialog.show();
    }

    /**
     * Opens a date picker that cannot go before the current moment. When the field already shows a
     * date, the picker starts there. The field's click listener empties the text first, so the
     * restore applies only when the picker opens through focus.
     */
    private void showDatePicker() {

        Calendar c = Calendar.getInstance();
        if (!edtSmsPublishDate.getText().toString().isEmpty()) {
            // the field holds dd-MM-yyyy
            String pdObj[] = edtSmsPublishDate.getText().toString().split("-");
            Date date;
            int month = 0;
            try {
                // Parsing just the month part with the pattern MM turns it into Calendar's
                // zero-based month, so "03" gives 2. On a parse failure, month stays 0, which is
                // January.
                date = new SimpleDateFormat("MM").parse(pdObj[1]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                month = cal.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The parts are day, month and year in that order, so index 2 is the year and index 0
            // is the day. A field not in dd-MM-yyyy shape makes the indexing or parseInt throw.
            c.set(Integer.parseInt(pdObj[2]), month, Integer.parseInt(pdObj[0]));
        }
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view,
                                  int year, int monthOfYear, int dayOfMonth) {
                Calendar temp = Calendar.getInstance();
                temp.set(year, monthOfYear, dayOfMonth);
                publishCalendar = temp;
                // The server value uses the US-locale yyyy-MM-dd format. The display text is the
                // same date, parsed again and printed as dd-MM-yyyy.
                publishDate = dateFormat.format(temp.getTime());

                SimpleDateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
                String date = publishDate;
                try {
                    String s = targetFormat.format(outputformat.parse(date));
                    edtSmsPublishDate.setText(s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // A minimum date of the current time bars past days but still allows today.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Ties the publish-later radio buttons to the schedule row, and makes the date and time fields
     * open pickers instead of taking typed input.
     */
    private void setupPublishListeners() {

        // Checking "Yes" reveals the date and time row. When it is unchecked by choosing "No", the
        // row is hidden and both the shown and the stored values are wiped, so an earlier schedule
        // is not sent.
        rbPublishLaterYes.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                llPublishLater.setVisibility(View.VISIBLE);
                publishLater = 1;
            } else {
                publishLater = 0;
                edtSmsPublishDate.setText("");
                edtSmsPublishTime.setText("");
                publishTime = "";
                publishDate = "";
                llPublishLater.setVisibility(View.GONE);
            }
        });

        // TYPE_NULL stops the keyboard, so the fields can only be set through the pickers.
        edtSmsPublishDate.setInputType(InputType.TYPE_NULL);
        // Focus is cleared so that the first tap gives the field focus and fires the focus
        // listener, which opens the picker. While the field holds focus, further taps arrive as
        // clicks, so both listeners are needed.
        edtSmsPublishDate.clearFocus();
        edtSmsPublishDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppUtils.hideKeyboard(mActivity);
                if (hasFocus) {
                    AppUtils.hideKeyboard(mActivity);
                    showDatePicker();
                }
            }
        });

        edtSmsPublishDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                edtSmsPublishDate.setText("");
                showDatePicker();
            }
        });

        edtSmsPublishTime.setInputType(InputType.TYPE_NULL);
        edtSmsPublishTime.clearFocus();
        // Unlike the date field, the time field's focus path also empties the text before opening
        // the picker.
        edtSmsPublishTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppUtils.hideKeyboard(mActivity);
                if (hasFocus) {
                    AppUtils.hideKeyboard(mActivity);
                    edtSmsPublishTime.setText("");
                    showTimePicker();
                }
            }
        });
        edtSmsPublishTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                edtSmsPublishTime.setText("");
                showTimePicker();
            }
        });
    }

    /**
     * Toggling any of the three audience boxes recomputes the audience from the current class and
     * subject selection.
     */
    private void setupCheckBoxListeners() {
        checkBoxStudent.setOnCheckedChangeListener((buttonView, isChecked) -> updateAudienceList());
        checkBoxParent1.setOnCheckedChangeListener((buttonView, isChecked) -> updateAudienceList());
        checkBoxParent2.setOnCheckedChangeListener((buttonView, isChecked) -> updateAudienceList());
    }

    /**
     * Builds a fresh RoleSelectionAdapter over the shared roles list each time, so roles that
     * arrive later appear the next time the dialog opens. OK copies the adapter's chosen ids into
     * selectedRoleIds and writes a summary into the role field.
     */
    private void showRoleSelectionDialog() {

        AppUtils.hideKeyboard(mActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(inflate);
        inflate.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tvDialogClassCancel).setOnClickListener(v -> dialog.cancel());
        ((TextView) inflate.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok).toUpperCase());
        inflate.findViewById(R.id.tvDialogClassOK).setOnClickListener(v -> {

            selectedRoleIds.clear();
            selectedRoleIds.addAll(roleAdapter.getSelectedRoleIds());

            // Equal counts mean every role was chosen, so the summary becomes "All Roles" instead
            // of a list of names.
            if (selectedRoleIds.size() == roles.size()) {
                etSelectRole.setText("All Roles");
            } else {
                // Names follow the roles' order and each is followed by ", ", so choosing roles
                // named A and B shows "A, B, ".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < roles.size(); i++) {
                    if (selectedRoleIds.contains(String.valueOf(roles.get(i).getSubrole_id()))) {
                        sb.append(roles.get(i).getName() + ", ");
                    }
                }
                etSelectRole.setText(sb.toString());
            }

            dialog.cancel();
        });

        ((TextView) inflate.findViewById(R.id.tvDialogClass)).setText(R.string.select_role);
        ListView lvDialogClass = (ListView) inflate.findViewById(R.id.lvDialogClass);
        roleAdapter = new RoleSelectionAdapter(mContext, roles);
        lvDialogClass.setAdapter(roleAdapter);
        // Sizes the ListView to fit all of its rows inside the dialog.
        CommonUtils.setListViewHeightToContent(lvDialogClass);

        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }
    /**
     * A single-choice dialog with no OK or Cancel. A tap on a row, handled in SelectionAdapter
     * mode 1, sets the department, cascades through updateStandard and dismisses the dialog;
     * tapping outside cancels it.
     */
    private void openDepartmentSelectionDialog() {
        AppUtils.hideKeyboard(mActivity);
        View inflate;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(inflate);
        builder.setCancelable(true);
        inflate.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        inflate.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) inflate.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView lvDialogClass = (ListView) inflate.findViewById(R.id.lvDialogClass);
        lvDialogClass.setAdapter(new SelectionAdapter(1, departments));
        CommonUtils.setListViewHeightToContent(lvDialogClass);
        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * Gathers the classrooms of each selected standard, merges duplicates through a HashSet of
     * ClassObjects, and rebuilds the classes field as plain OfflineClassroomResponse objects for a
     * mode 3 adapter. A HashSet has no defined order, so rows may appear in a different order from
     * the query results. OK accepts the choice only when at least one class is selected.
     */
    private void openClassSelectionDialog() {
        AppUtils.hideKeyboard(mActivity);
        View inflate;
        OfflineDepartmentResponse selectedDepartment = this.selectedDepartment;
        this.classes.clear();
        for (int i = 0; i < this.selectedStandardIds.size(); i++) {
            // Each standard id runs its own query on the department's classrooms, so a class
            // linked to two selected standards is found twice before the HashSet merges it.
            RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
            query.equalTo("standard_id", Integer.parseInt(this.selectedStandardIds.get(i)));
            RealmResults<OfflineClassroomResponse> results = query.findAll();
            if (results != null) {
                this.classes.addAll(results);
            }

        }

        // Merging relies on ClassObjects' equals and hashCode; entries they do not treat as equal
        // stay as separate rows.
        HashSet<ClassObjects> hashSet = new HashSet<>();
        for (int i = 0; i < this.classes.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(this.classes.get(i).getClassId());
            classObjects.setClassName(this.classes.get(i).getClassName());
            classObjects.setSubjects2(this.classes.get(i).getSubjects2());
            hashSet.add(classObjects);

        }
        this.classes.clear();
        List<ClassObjects> uniqueClasses = new ArrayList<>(hashSet);
        for (int i = 0; i < uniqueClasses.size(); i++) {
            String idLog = "openSubjectSelectionDialog: id >> " + uniqueClasses.get(i).getClassId();
            String nameLog = "openSubjectSelectionDialog: name >> " + uniqueClasses.get(i).getClassName();

            OfflineClassroomResponse classroomResponse = new OfflineClassroomResponse();

            classroomResponse.setClassId(uniqueClasses.get(i).getClassId());
            classroomResponse.setClassName(uniqueClasses.get(i).getClassName());
            classroomResponse.setSubjects2(uniqueClasses.get(i).getSubjects2());

            this.classes.add(classroomResponse);
        }
        // When the chosen standards have no classes, a notice appears instead of an empty dialog.
        if (this.classes == null || this.classes.size() <= 0) {
            NetworkUtils.showNoClassesDialog(this.mActivity);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(inflate);
        inflate.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SendVoiceMessageActivity.this.dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SendVoiceMessageActivity.this.selectedClassIds.clear();
                // The field now refers to the adapter's own list rather than a copy. The clear
                // just above empties the previous list, not this one.
                SendVoiceMessageActivity.this.selectedClassIds = SendVoiceMessageActivity.this.classAdapter.getSelectedClassIds();
                if (SendVoiceMessageActivity.this.selectedClassIds.size() != 0) {
                    SendVoiceMessageActivity.this.dialog.dismiss();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Equal counts mean every listed class was chosen, so "All Class" replaces the
                    // names.
                    if (SendVoiceMessageActivity.this.classes.size() == SendVoiceMessageActivity.this.selectedClassIds.size()) {
                        SendVoiceMessageActivity.this.txtDropDownClass.setText("All Class");
                    } else {
                        int appended = 0;
                        for (int i = 0; i < SendVoiceMessageActivity.this.classes.size(); i++) {
                            if (SendVoiceMessageActivity.this.selectedClassIds.contains(SendVoiceMessageActivity.this.classes.get(i).getClassId() + "")) {
                                stringBuilder.append(SendVoiceMessageActivity.this.classes.get(i).getClassName());
                                // The comma or space choice compares the count of classes named
                                // so far with the count of selected ones, so only the last
                                // selected class is followed by a space.
                                if (++appended == SendVoiceMessageActivity.this.selectedClassIds.size()) {
                                    stringBuilder.append(" ");
                                } else {
                                    stringBuilder.append(",");
                                }
                            }
                        }
                        SendVoiceMessageActivity.this.txtDropDownClass.setText(stringBuilder.toString());
                    }
                    // New classes reset the subjects and the audience chosen for the old ones.
                    SendVoiceMessageActivity.this.updateSubjectList();
                    return;
                }
                // With nothing chosen, the dialog stays open and only this toast appears.
                Toast.makeText(SendVoiceMessageActivity.this.mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
            }
        });
        ((TextView) inflate.findViewById(R.id.tvDialogClass)).setText("Select Class");
        ListView listView = (ListView) inflate.findViewById(R.id.lvDialogClass);
        // The mode 3 adapter starts from a copy of the current selection, so Cancel leaves
        // selectedClassIds untouched.
        this.classAdapter = new SendVoiceMessageActivity.SelectionAdapter(3, this.classes);
        listView.setAdapter(this.classAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        builder.setCancelable(true);
        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * Lists the selected department's standards under a "Select All" row. OK copies the adapter's
     * ids into selectedStandardIds and writes either the all-standards text or the chosen names.
     * updateClassList then resets the class, subject and audience choices made for the old
     * standards.
     */
    private void openStandardSelectionDialog() {
        AppUtils.hideKeyboard(mActivity);
        List standardObjects = new ArrayList();
        RealmList<StandardResponse> standards = selectedDepartment.getStandards();
        if (standards != null && standards.size() > 0) {
            for (int i = 0; i < standards.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId(standards.get(i).getStandardId() + "");
                standardObject.setStandardName(standards.get(i).getStandardName());
                standardObjects.add(standardObject);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(inflate);
        inflate.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SendVoiceMessageActivity.this.dialog.cancel();
            }
        });
        ((TextView) inflate.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        inflate.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no adapter, or no id list, the click does nothing.
                if (SendVoiceMessageActivity.this.standardAdapter == null || SendVoiceMessageActivity.this.standardAdapter.getSelectedStandardIds() == null) {
                    return;
                }
                if (SendVoiceMessageActivity.this.standardAdapter.getSelectedStandardIds().size() > 0) {
                    SendVoiceMessageActivity.this.selectedStandardIds.clear();
                    SendVoiceMessageActivity.this.selectedStandardIds.addAll(SendVoiceMessageActivity.this.standardAdapter.getSelectedStandardIds());
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < standardObjects.size(); i++) {
                        if (SendVoiceMessageActivity.this.selectedStandardIds.contains(((StandardObject) standardObjects.get(i)).getStandardId() + "")) {
                            // Each name is preceded by ", " and the first two characters are cut
                            // afterwards, so "A" and "B" become ", A, B" and then "A, B".
                            stringBuilder.append(", ");
                            stringBuilder.append(((StandardObject) standardObjects.get(i)).getStandardName());
                        }
                    }
                    // When the number selected reaches the number of standards, for example 3 of
                    // 3, the all-standards text is used instead of the names.
                    if (SendVoiceMessageActivity.this.selectedStandardIds.size() >= standardObjects.size()) {
                        SendVoiceMessageActivity.this.txtDropDownStandard.setText(SendVoiceMessageActivity.this.getString(R.string.allStandard));
                    } else {
                        stringBuilder.replace(0, 2, "");
                        SendVoiceMessageActivity.this.txtDropDownStandard.setText(stringBuilder.toString());
                    }
                    SendVoiceMessageActivity.this.dialog.cancel();
                } else {
                    Toast.makeText(SendVoiceMessageActivity.this.mActivity, SendVoiceMessageActivity.this.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                }
                // This runs after both branches, so pressing OK with no standards still resets the
                // class selection while the dialog stays open with its toast.
                SendVoiceMessageActivity.this.updateClassList(SendVoiceMessageActivity.this.selectedDepartment);
            }
        });
        ((TextView) inflate.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);
        ListView listView = (ListView) inflate.findViewById(R.id.lvDialogClass);
        // The adapter receives the department's Realm standards list itself and seeds its
        // selection from selectedStandardIds.
        standardAdapter = new SendVoiceMessageActivity.SelectionAdapter(2, standards);
        listView.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightToContent(listView);
        builder.setCancelable(true);
        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * Offers the subjects taught in the selected classes, under a Class Wise row. With no class
     * selected, the query has no condition and returns every classroom in the department. Subjects
     * are merged by SubjectData equality and rebuilt as SubjectResponse objects. OK stores the
     * chosen ids, fills selectedSubjects and recomputes the audience.
     */
    private void openSubjectSelectionDialog() {
        AppUtils.hideKeyboard(mActivity);
        View inflate;
        OfflineDepartmentResponse selectedDepartment = this.selectedDepartment;
        // Without a selected department the method does nothing at all.
        if (selectedDepartment != null) {
            RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
            if (this.selectedClassIds.size() > 0) {
                for (int i = 0; i < this.selectedClassIds.size(); i++) {
                    // Unlike the other queries, this loop adds or() after every id, including the
                    // last, and then repeats the first id. The result is still an OR over the same
                    // ids.
                    query.equalTo("class_id", Integer.valueOf(this.selectedClassIds.get(i)));
                    query.or();
                }
                query.equalTo("class_id", Integer.valueOf(this.selectedClassIds.get(0)));
            }
            RealmResults<OfflineClassroomResponse> results = query.findAll();
            List subjectList = new ArrayList();
            if (results != null) {
                Iterator<OfflineClassroomResponse> it = results.iterator();
                while (it.hasNext()) {
                    OfflineClassroomResponse classroomResponse = it.next();
                    subjectList.addAll(classroomResponse.getSubjects2());
                }
            }
            HashSet hashSet = new HashSet();
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectData subject_data = new SubjectData();
                subject_data.setId(((SubjectResponse) subjectList.get(i)).getSubjectId());
                subject_data.setSubjectName(((SubjectResponse) subjectList.get(i)).getSubjectName());
                hashSet.add(subject_data);
            }
            subjectList.clear();
            List<SubjectData> uniqueSubjects = new ArrayList(hashSet);
            for (int i = 0; i < uniqueSubjects.size(); i++) {
                String idLog = "openSubjectSelectionDialog: id >> " + uniqueSubjects.get(i).getId();
                String nameLog = "openSubjectSelectionDialog: name >> " + uniqueSubjects.get(i).getSubjectName();

                SubjectResponse subjectResponse = new SubjectResponse();
                subjectResponse.setSubjectId(uniqueSubjects.get(i).getId());
                subjectResponse.setSubjectName(uniqueSubjects.get(i).getSubjectName());

                subjectList.add(subjectResponse);
            }
            // When the chosen classes have no subjects, the method stops with a toast before any
            // dialog is built.
            if (subjectList.size() == 0) {
                Toast.makeText(this.mContext, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
            inflate = LayoutInflater.from(this.mActivity).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(inflate);
            inflate.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendVoiceMessageActivity.this.dialog.dismiss();
                }
            });
            TextView tv = (TextView) inflate.findViewById(R.id.tvDialogClass);
            // The heading first gets the select-subject hint; the "Select Subject" text set
            // further down then covers it.
            tv.setHint(getString(R.string.select_subject));
            inflate.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendVoiceMessageActivity.this.selectedSubjectIds.clear();
                    // As with classes, the field now shares the adapter's list instead of holding
                    // a copy.
                    SendVoiceMessageActivity.this.selectedSubjectIds = SendVoiceMessageActivity.this.subjectAdapter.getSelectedSubjectIds();
                    if (SendVoiceMessageActivity.this.selectedSubjectIds.size() != 0) {
                        SendVoiceMessageActivity.this.dialog.dismiss();
                        SendVoiceMessageActivity.this.selectedSubjects.clear();
                        // Class Wise shows its own label and leaves selectedSubjects empty.
                        if (SendVoiceMessageActivity.this.selectedSubjectIds.get(0).contains(getResources().getString(R.string.class_wise))) {
                            SendVoiceMessageActivity.this.txtDropDownSubject.setText(getResources().getString(R.string.class_wise));
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            int appended = 0;
                            for (int i = 0; i < subjectList.size(); i++) {
                                if (SendVoiceMessageActivity.this.selectedSubjectIds.contains(((SubjectResponse) subjectList.get(i)).getSubjectId() + "")) {
                                    stringBuilder.append(((SubjectResponse) subjectList.get(i)).getSubjectName());
                                    // For example, choosing Maths and Art, met in that list order,
                                    // gives the text "Maths,Art ".
                                    if (++appended == SendVoiceMessageActivity.this.selectedSubjectIds.size()) {
                                        stringBuilder.append(" ");
                                    } else {
                                        stringBuilder.append(",");
                                    }

                                    // selectedSubjects receives only the subjects matched in this
                                    // loop, in list order.
                                    SubjectData subject_data = new SubjectData();
                                    subject_data.setId(((SubjectResponse) subjectList.get(i)).getSubjectId());
                                    subject_data.setSubjectName(((SubjectResponse) subjectList.get(i)).getSubjectName());
                                    selectedSubjects.add(subject_data);
                                }
                            }
                            SendVoiceMessageActivity.this.txtDropDownSubject.setText(stringBuilder.toString());
                        }
                    } else {
                        Toast.makeText(SendVoiceMessageActivity.this.mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                    }
                    // Runs on every OK press, including the empty case where the dialog stays
                    // open.
                    SendVoiceMessageActivity.this.updateAudienceList();
                }
            });
            ListView listView = (ListView) inflate.findViewById(R.id.lvDialogClass);
            tv = (TextView) inflate.findViewById(R.id.tvDialogClass);
            tv.setText("Select Subject");
            subjectAdapter = new SendVoiceMessageActivity.SelectionAdapter(4, subjectList);
            listView.setAdapter(subjectAdapter);
            CommonUtils.setListViewHeightToContent(listView);
            builder.setCancelable(true);
            this.dialog = builder.create();
            this.dialog.show();
        }
    }

    /**
     * Turns the Realm audience into AudienceObj rows and into the id list sent with the message.
     * When the student box is checked, a user's own id is added if they have a mobile number. When
     * a parent box is checked, that parent's id is added if the parent has a number. One user can
     * therefore add up to three ids.
     */
    private void setAudienceList(RealmResults<OfflineAudienceResponse> users) {
        audienceList.clear();
        selectedAudienceIds = new ArrayList<>();
        int noOfStudentMember = 0;
        int noOfParent1 = 0;
        int noOfParent2 = 0;
        for (OfflineAudienceResponse model : users) {

            // Skips the current user, matched by institute user id.
            if (AppUtils.SessionPrefs.getInstituteUserId().equals(String.valueOf(model.getInstituteUserId()))) {
                continue;
            }

            if (checkBoxStudent.isChecked() && model.getMobile() != null) {
                if (!model.getMobile().equalsIgnoreCase("")) {
                    selectedAudienceIds.add(model.getInstituteUserId());
                }
            }

            if (checkBoxParent1.isChecked() && model.getParent1Number() != null) {
                if (!model.getParent1Number().equalsIgnoreCase("")) {
                    // Parent ids are stored as strings and parsed here, so a non-numeric parent id
                    // makes parseInt throw.
                    selectedAudienceIds.add(Integer.parseInt(model.getParent1InstituteUserId()));
                }
            }

            if (checkBoxParent2.isChecked() && model.getParent2Number() != null) {
                if (!model.getParent2Number().equalsIgnoreCase("")) {
                    selectedAudienceIds.add(Integer.parseInt(model.getParent2InstituteUserId()));
                }
            }

            // A row is added for every user except the session user, whatever boxes are checked;
            // only the selection flags and parent numbers depend on the boxes.
            AudienceObj obj = new AudienceObj();
            obj.setUserName(model.getName());
            obj.setMobileNo(model.getMobile());
            obj.setCity(model.getCityName());
            obj.setRoleId(model.getRoleId());
            obj.setRoleName(model.getRoleName());
            obj.setUserId(model.getInstituteUserId() + "");
            obj.setParent1_id(model.getParent1InstituteUserId() + "");
            obj.setParent2_id(model.getParent2InstituteUserId() + "");
            obj.setProfilePic(model.getProfilePic());
            // The counters and selection flags test the trimmed number.
            if (checkBoxStudent.isChecked()) {
                if (model.getMobile() != null) {
                    if (!model.getMobile().trim().equalsIgnoreCase("")) {
                        obj.setMemberSelectionStatus(true);
                        noOfStudentMember++;
                    } else {
                        obj.setMemberSelectionStatus(false);
                    }
                } else {
                    obj.setMemberSelectionStatus(false);
                }
            }

            if (checkBoxParent1.isChecked()) {
                obj.setParent1MoNo(model.getParent1Number());
                if (model.getParent1Number() != null) {
                    if (!model.getParent1Number().trim().equalsIgnoreCase("")) {
                        obj.setParent1SelectionStatus(true);
                        noOfParent1++;
                    } else {
                        obj.setParent1SelectionStatus(false);
                    }
                } else {
                    obj.setParent1SelectionStatus(false);
                }
            }

            if (checkBoxParent2.isChecked()) {
                obj.setParent2MoNo(model.getParent2Number());
                if (model.getParent2Number() != null) {
                    if (!model.getParent2Number().trim().equalsIgnoreCase("")) {
                        obj.setParent2SelectionStatus(true);
                        noOfParent2++;
                    } else {
                        obj.setParent2SelectionStatus(false);
                    }
                } else {
                    obj.setParent2SelectionStatus(false);
                }
            }

            audienceList.add(obj);
            setAudienceObjList(audienceList);
        }

        // Example: with all three boxes checked, and 3 students, 2 first parents and 1 second
        // parent holding numbers, totalMemberCount is 6. The label reads "3 Member Selected  & 3
        // Parent Selected"; the double space comes from the trailing space plus the " & "
        // separator.
        totalMemberCount = noOfParent1 + noOfParent2 + noOfStudentMember;
        String s = "setAudienceList: totalMemberCount >> " + totalMemberCount;
        StringBuilder stringBuilder = new StringBuilder();
        if (checkBoxStudent.isChecked()) {
            stringBuilder.append(noOfStudentMember + " Member Selected ");
        }

        if (checkBoxStudent.isChecked() && (checkBoxParent1.isChecked() || checkBoxParent2.isChecked())) {
            stringBuilder.append(" & ");
        }
        if (checkBoxParent1.isChecked() || checkBoxParent2.isChecked()) {
            stringBuilder.append((noOfParent1 + noOfParent2) + " Parent Selected");
        }
        txtAudienceData.setText(stringBuilder.toString());
        txtAudienceData.setEnabled(true);
        // The check boxes appear only after an audience has been computed once.
        linearCheckBoxContainer.setVisibility(View.VISIBLE);


    }

    /**
     * Queries the department's audience for users in any selected class. Unless Class Wise is
     * chosen, it then narrows them to users whose classrooms have any selected subject. Nothing is
     * recomputed when no class is chosen.
     */
    private void updateAudienceList() {
        OfflineDepartmentResponse offlineDepartmentResponse = selectedDepartment;
        if (offlineDepartmentResponse != null) {
            RealmQuery<OfflineAudienceResponse> audienceResponseList = offlineDepartmentResponse.getAudience().where();
            if (selectedClassIds.size() > 0) {
                // Each id except the last is followed by or() to join the next condition. The last
                // condition is added after the loop, so no or() dangles at the end.
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    audienceResponseList.equalTo("classrooms.class_id", Integer.valueOf(selectedClassIds.get(i)));
                    audienceResponseList.or();
                }
                audienceResponseList.equalTo("classrooms.class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
                // Calling findAll().where() starts a new query over the class results, so the
                // subject OR-group is combined with the class group as AND rather than joined to
                // its last OR. The test compares the first id with the literal text "Class Wise".
                if (selectedSubjectIds.size() > 0 && !selectedSubjectIds.get(0).equals("Class Wise")) {
                    audienceResponseList = audienceResponseList.findAll().where();
                    for (int i = 0; i < selectedSubjectIds.size() - 1; i++) {
                        // A visible standard dropdown means the department has standards, as set
                        // in updateStandard; then the subjects2 link is queried, and otherwise the
                        // subjects link.
                        if (txtDropDownStandard.getVisibility() == View.VISIBLE) {// department have standard
                            audienceResponseList.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectIds.get(i)));
                            audienceResponseList.or();
                        } else {
                            audienceResponseList.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectIds.get(i)));
                            audienceResponseList.or();
                        }
                    }
                    if (txtDropDownStandard.getVisibility() == View.VISIBLE) {// department have standard
                        audienceResponseList.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectIds.get(selectedSubjectIds.size() - 1)));
                    } else {
                        audienceResponseList.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectIds.get(selectedSubjectIds.size() - 1)));

                    }
                }
                // Results are sorted by role_id, which fixes the order of the audience rows.
                setAudienceList(audienceResponseList.findAllSorted("role_id"));
            } else {
                // With no class chosen, only the summary text is cleared; the audience list and
                // the id list keep their last values.
                txtAudienceData.setText("");
            }
        }
    }

    /**
     * Re-evaluates the subject dropdown after the class choice changes. It first empties
     * selectedSubjectIds, then checks the selected classes, or all classrooms when none is
     * selected, for subjects, and finally recomputes the audience.
     */
    private void updateSubjectList() {
        this.selectedSubjectIds.clear();
        String departmentLog = "updateSubjectList currentSelectedDepartment: " + this.selectedDepartment.toString();
        if (this.selectedDepartment != null) {
            RealmList<OfflineClassroomResponse> classrooms = this.selectedDepartment.getClassrooms();
            RealmQuery<OfflineClassroomResponse> query = classrooms.where();
            String queryLog = "updateSubjectList mQuery: " + query.toString();
            if (selectedClassIds.size() > 0) {
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    query.or();
                }
                query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
            }
            String filterLog = "updateSubjectList: " + query.toString();

            RealmResults<OfflineClassroomResponse> results = query.findAll();
            List arrayList = new ArrayList();
            if (results != null && results.size() > 0) {
                for (OfflineClassroomResponse classroomResponse : results) {
                    arrayList.addAll(classroomResponse.getSubjects2());
                }
            } else {
                // When no classroom matches, the dropdown is left as it was and the audience
                // update is skipped.
                return;
            }

            // When the classes have no subjects at all, the subject dropdown is hidden.
            // selectedSubjectIds was cleared at the top, so the "All Subjects" branch is not
            // taken otherwise.
            if (arrayList.size() == 0) {
                this.txtDropDownSubject.setVisibility(View.GONE);
            } else if (this.selectedSubjectIds.size() == arrayList.size()) {
                this.txtDropDownSubject.setVisibility(View.VISIBLE);
                this.txtDropDownSubject.setText("All Subjects");
            } else {
                this.txtDropDownSubject.setVisibility(View.VISIBLE);
                this.txtDropDownSubject.setText("");
                this.txtDropDownSubject.setHint(getString(R.string.select_subject));
            }
            updateAudienceList();
            return;
        }
        this.txtDropDownSubject.setVisibility(View.GONE);
    }

    /**
     * Resets the class selection after the department or the standards change. It collects the
     * classrooms with a positive class_id for each selected standard, keeps those whose own
     * standard is selected, and moves on to updateSubjectList.
     */
    private void updateClassList(OfflineDepartmentResponse offlineDepartmentResponse) {
        List departmentResponses = departments;
        if (departmentResponses != null) {
            selectedClassIds.clear();
            RealmList classes = new RealmList();
            RealmList selectedStandardClasses = new RealmList();
            List selectedStandardId = new ArrayList();
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                RealmQuery<OfflineClassroomResponse> classroom = offlineDepartmentResponse.getClassrooms().where();
                classroom.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                RealmQuery<OfflineClassroomResponse> result = classroom.findAll().where();
                // Classrooms with a class_id of 0 or below are left out.
                result.greaterThan("class_id", 0);
                classes.addAll(result.findAll());
            }
            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < classes.size(); i++) {
                    if (selectedStandardIds.contains(((OfflineClassroomResponse) classes.get(i)).getStandardId() + "")) {
                        selectedStandardClasses.add(classes.get(i));
                    }
                }
                classes.clear();
                classes.addAll(selectedStandardClasses);
            }
            // selectedClassIds was emptied at the top, so the class text is cleared here.
            if (selectedClassIds.size() > 0) {
                txtDropDownClass.setText(getString(R.string.all_classes));
            } else {
                txtDropDownClass.setText("");
            }
            updateSubjectList();
        }
    }


    /**
     * Shows the department's name and stores its Integer id as the dropdown's tag, then cascades
     * into updateStandard. A null department hides the dropdown instead.
     */
    private void updateDepartmentList(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (offlineDepartmentResponse != null) {
            txtDropDownDepartment.setText(offlineDepartmentResponse.getName());
            txtDropDownDepartment.setTag(
                    offlineDepartmentResponse.getId());
            updateStandard(offlineDepartmentResponse);
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * The standard dropdown's visibility records whether the department has standards;
     * updateAudienceList, updateClassList and the onClick checks all read it. In both cases the
     * text is emptied and the tag reset to 0, and then updateClassList clears the classes below.
     */
    private void updateStandard(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (offlineDepartmentResponse != null) {
            RealmList<StandardResponse> standards = offlineDepartmentResponse.getStandards();
            if (standards == null || standards.size() == 0) {
                txtDropDownStandard.setVisibility(View.GONE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(Integer.valueOf(0));
            } else {
                // Only departments that have standards get the select-class hint here.
                txtDropDownClass.setHint(getString(R.string.select_class));
                txtDropDownStandard.setVisibility(View.VISIBLE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(Integer.valueOf(0));
            }
            updateClassList(offlineDepartmentResponse);
        }
    }

    /**
     * Receives the template chosen on VoiceMessageListActivity, which the voice card starts with
     * request code 999. The result carries the voice as JSON under "voiceData", which Gson turns
     * into a DataBean for the player.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("voiceData")) {
                    String voiceData = data.getStringExtra("voiceData");
                    selectedVoiceData = new Gson().fromJson(voiceData, VoiceMessageListModel.DataBean.class);
                    String temp = "<<<VoiceData>>> selected : " + selectedVoiceData.toString();
                    selectedVoice.setVisibility(View.VISIBLE);
                    setupVoicePlayer(selectedVoiceData);
                }
            }
        }
    }

    /**
     * Replaced by a new VoicePlayer on each setupVoicePlayer call, which both onActivityResult and
     * onStop trigger.
     */
    VoicePlayer voicePlayer;

    /**
     * Shows the chosen voice and sets its id as voiceId. The play button's tag holds its state:
     * "0" when the file is not in the voice directory, so a tap downloads it; "1" when it is
     * ready, so a tap plays from the start; and "2" while playing, so a tap stops. onNowPlaying
     * and onCompletion move the tag between "1" and "2".
     */
    public void setupVoicePlayer(VoiceMessageListModel.DataBean voiceData) {

        voicePlayer = new VoicePlayer(mActivity);
        voicePlayer.setListener(this);

        tvVoiceTitle.setText(voiceData.getAnnouncement_name());
        voiceId = String.valueOf(voiceData.getId());

        tvCurrentDuration.setText("00:00");
        tvTotalDuration.setText("00:00");

        String filepath = voiceData.getAnnouncement_path();
        // Only the part after the last '/' is used as the local file name, so a path ending in
        // "voices/hello.mp3" is looked up as "hello.mp3".
        String files = filepath.substring(filepath.lastIndexOf('/') + 1);

        if (FileManager.getInstance().isFileMissing(FileManager.getInstance().getVoiceDir(mContext), files)) {
            ivVoicePlay.setTag("0");
            ivVoicePlay.setImageResource(R.drawable.ic_download);
        } else {
            ivVoicePlay.setTag("1");
            ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
            // The local path is the voice directory string with the file name appended directly.
            voiceData.setFolderPath(FileManager.getInstance().getVoiceDir(mContext) + files);
            voicePlayer.initPlayer(voiceData.getFolderPath(), 0);
            try {
                // The duration is in milliseconds and sets both the total label and the seek bar's
                // maximum. An exception only leaves the labels at "00:00".
                int duration = voicePlayer.loadDuration();
                String temp = "<<<Duration>>> : " + duration;
                tvTotalDuration.setText("" + formatDuration(duration));
                seekbarVoice.setMaxVal(duration);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ivVoicePlay.setOnClickListener(v -> {

            if (ivVoicePlay.getTag().toString().equalsIgnoreCase("2")) {
                if (seekbarVoice != null)
                    seekbarVoice.setProgress(0);
                if (tvCurrentDuration != null)
                    tvCurrentDuration.setText("00:00");
                voicePlayer.stop();
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                ivVoicePlay.setTag("1");
            } else if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {
                try {
                    if (seekbarVoice != null)
                        seekbarVoice.setProgress(0);
                    if (tvCurrentDuration != null)
                        tvCurrentDuration.setText("00:00");
                    voicePlayer.stop();
                    // Re-initialising before play makes every playback start from position 0.
                    voicePlayer.initPlayer(voiceData.getFolderPath(), 0);
                    voicePlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Downloads the announcement path into the voice directory under the same file
                // name, with a DownloadCallback that gets this activity and the voice data.
                DownloadNotifier.downloadFile(4588, voiceData.getAnnouncement_path(), FileManager.getInstance().getVoiceDir(mContext),
                        files, new DownloadCallback(SendVoiceMessageActivity.this, voiceData));
            }
        });

    }

    /**
     * Kept so that onStop can rebuild the player for the same voice.
     */
    VoiceMessageListModel.DataBean selectedVoiceData = null;

    /**
     * Converts milliseconds to "mm:ss", or to "hh:mm:ss" from one hour up. For example, 125000
     * gives "02:05" and 3725000 gives "01:02:05". Hours wrap at 24, and fractions of a second are
     * dropped.
     */
    public static String formatDuration(long duration) {
        long time = duration / 1000;
        String seconds = String.valueOf(time % 60);
        String minutes = String.valueOf((time / 60) % 60);
        String hours = String.valueOf((time / 3600) % 24);
        if (Long.parseLong(hours) > 0)
            return String.format("%02d:%02d:%02d", Long.parseLong(hours), Long.parseLong(minutes), Long.parseLong(seconds));
        return String.format("%02d:%02d", Long.parseLong(minutes), Long.parseLong(seconds));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.etSelectRole:
                showRoleSelectionDialog();
                break;

            case R.id.cvChooseVoice:
                // The chosen template comes back to onActivityResult under request code 999.
                startActivityForResult(new Intent(mActivity, VoiceMessageListActivity.class), 999);
                break;

            case R.id.txtDropDownDepartment:
                openDepartmentSelectionDialog();
                break;

            case R.id.txtDropDownStandard:
                // The standard dialog needs a department name first. The class and subject cases
                // repeat that check and also test the dropdowns above them, but only the ones that
                // are visible.
                if (txtDropDownDepartment.getText().length() == 0) {
                    Toast.makeText(mContext, "Please select Department first", Toast.LENGTH_SHORT).show();
                } else {
                    openStandardSelectionDialog();
                }
                break;

            case R.id.txtDropDownClass:
                AppUtils.hideKeyboard(mActivity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;

            case R.id.txtDropDownSubject:
                AppUtils.hideKeyboard(mActivity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }
                break;

            // Checks run in this order and stop at the first failure: title, description,
            // department, standard if shown, class if shown, then voice. The title and description
            // are tested by raw length, so spaces count as text.
            case R.id.btnSendVoiceNote:
                if (etVoiceMessageTitle.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "Please add title", Toast.LENGTH_SHORT).show();
                } else if (etVoiceMessageDescription.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "Please add description", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.selectDepartment), Toast.LENGTH_SHORT).show();

                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();


                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();

                } else if (voiceId.length() == 0) {
                    Toast.makeText(mContext, "Please select voice template", Toast.LENGTH_SHORT).show();
                } else {
                    callSendVoiceMessage();
                }
                break;
        }
    }

    /**
     * Stores the given list itself as audienceList.
     */
    public void setAudienceObjList(List<AudienceObj> allData) {
        audienceList = allData;
    }

    /**
     * One adapter class serves four dialogs, chosen by mode: 1 departments, where a single tap
     * selects, 2 standards, 3 classes and 4 subjects. In modes 2 to 4, row 0 is an extra row
     * ("Select All", or Class Wise for subjects), so the count is one more than the items and the
     * row at a position shows the item at position minus 1. Each adapter keeps its own selected-id
     * list seeded from the activity's, so changes count only when the dialog's OK copies them
     * back.
     */
    public class SelectionAdapter extends BaseAdapter {

        private int mode;
        private List<OfflineDepartmentResponse> departments = new ArrayList();
        private List<StandardResponse> standards = new ArrayList();
        private List<SubjectResponse> subjects = new ArrayList();
        private List<OfflineClassroomResponse> classes = new ArrayList();

        private List<String> selectedClassIds = new ArrayList<>();
        private List<String> selectedSubjectIds = new ArrayList<>();
        private List<String> selectedStandardIds = new ArrayList<>();

        private LayoutInflater inflater = null;

        /**
         * Returns the adapter's own list, not a copy, so callers that keep it share any later
         * changes.
         */
        public List<String> getSelectedClassIds() {
            return selectedClassIds;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectIds;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }

        @SuppressWarnings("unchecked")
        public SelectionAdapter(int mode, List<?> items) {
            this.mode = mode;
            if (mode == 1) {
                this.departments = (List<OfflineDepartmentResponse>) items;
            } else if (mode == 2) {
                this.standards = (List<StandardResponse>) items;
                selectedStandardIds = new ArrayList<>();
                selectedStandardIds.addAll(SendVoiceMessageActivity.this.selectedStandardIds);
            } else if (mode == 3) {
                this.classes = (List<OfflineClassroomResponse>) items;
                selectedClassIds.addAll(SendVoiceMessageActivity.this.selectedClassIds);
            } else if (mode == 4) {
                this.subjects = (List<SubjectResponse>) items;
                selectedSubjectIds.addAll(SendVoiceMessageActivity.this.selectedSubjectIds);
            }
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (mode == 1) {
                return departments.size();
            } else if (mode == 2) {
                return standards.size() + 1;
            } else if (mode == 3) {
                return classes.size() + 1;
            } else if (mode == 4) {
                return subjects.size() + 1;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mode == 1) {
                return departments.get(position);
            } else if (mode == 2) {
                return standards.get(position);
            } else if (mode == 3) {
                return classes.get(position);
            } else if (mode == 4) {
                return subjects.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row when one is given, and sets the text, check state and listeners on
         * every call, so a recycled row answers for its current position.
         */
        @Override
        public View getView(int position, View vi, ViewGroup parent) {
            if (vi == null) {
                vi = inflater.inflate(R.layout.element_select_class, parent, false);
            }

            TextView tv = (TextView) vi.findViewById(R.id.tvElementFacultyName);
            tv.setVisibility(View.VISIBLE);

            CheckBox cb = (CheckBox) vi.findViewById(R.id.cbElementClassName);
            // The check box stays hidden in mode 1 and is shown by the three multi-choice modes.
            cb.setVisibility(View.GONE);

            if (mode == 1) {
                // The department dropdown's tag holds the selected department's Integer id. If it
                // is unset, no row is highlighted. updateDepartmentList sets the tag during onCreate
                // when the session department matches one of the loaded departments.
                if (Integer.valueOf(departments.get(position).getId()).equals(txtDropDownDepartment.getTag())) {
                    tv.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                tv.setText(departments.get(position).getName());
                // Choosing a department sets the dropdown's text and Integer tag, makes it the
                // selected department, cascades through updateStandard, and dismisses the dialog
                // through the activity's dialog field.
                vi.setOnClickListener(v -> {
                    SendVoiceMessageActivity.this.txtDropDownDepartment.setText(departments.get(position).getName());
                    SendVoiceMessageActivity.this.txtDropDownDepartment.setTag(Integer.valueOf(departments.get(position).getId()));
                    SendVoiceMessageActivity.this.selectedDepartment = departments.get(position);
                    updateStandard(selectedDepartment);
                    dialog.dismiss();
                });
            } else if (mode == 2) {
                cb.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tv.setText("Select All");
                } else {
                    tv.setText(standards.get(position - 1).getStandardName());
                }
                // Tapping the check box forwards to the text's click handler, so both toggle
                // through one code path.
                cb.setOnClickListener(v -> tv.performClick());
                tv.setOnClickListener(v -> {
                    // "Select All" selects every standard id unless all were already selected,
                    // in which case it clears the selection.
                    if (position == 0) {
                        boolean selectAll = selectedStandardIds.size() != standards.size();
                        selectedStandardIds.clear();
                        if (selectAll) {
                            for (int i = 0; i < standards.size(); i++) {
                                selectedStandardIds.add(standards.get(i).getStandardId() + "");
                            }
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    } else if (selectedStandardIds.contains(standards.get(position - 1).getStandardId() + "")) {
                        selectedStandardIds.remove(standards.get(position - 1).getStandardId() + "");
                        SelectionAdapter.this.notifyDataSetChanged();
                    } else {
                        selectedStandardIds.add(standards.get(position - 1).getStandardId() + "");
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });
                // Row 0 shows as checked only when the selection size equals the number of
                // standards, for example 3 of 3.
                if (position == 0) {
                    if (selectedStandardIds.size() == standards.size()) {
                        cb.setChecked(true);
                    } else if (selectedStandardIds.size() < standards.size()) {
                        cb.setChecked(false);
                    }
                } else if (selectedStandardIds.contains(standards.get(position - 1).getStandardId() + "")) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            } else if (mode == 3) {
                cb.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tv.setText("Select All");
                } else {
                    tv.setText(classes.get(position - 1).getClassName());
                }
                cb.setOnClickListener(v -> tv.performClick());
                tv.setOnClickListener(v -> {
                    if (position == 0) {
                        // Uses the same select-all toggle as the standards: if any class is
                        // unselected, every class id is added; if all were selected, the list
                        // empties.
                        boolean selectAll = selectedClassIds.size() != classes.size();
                        selectedClassIds.clear();
                        if (selectAll) {
                            for (int i = 0; i < classes.size(); i++) {
                                selectedClassIds.add(classes.get(i).getClassId() + "");
                            }
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    } else if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
                        selectedClassIds.remove(classes.get(position - 1).getClassId() + "");
                        SelectionAdapter.this.notifyDataSetChanged();
                    } else {
                        selectedClassIds.add(classes.get(position - 1).getClassId() + "");
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });
                if (position == 0) {
                    if (selectedClassIds.size() == classes.size()) {
                        cb.setChecked(true);
                    } else if (selectedClassIds.size() < classes.size()) {
                        cb.setChecked(false);
                    }
                } else if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            } else if (mode == 4) {
                cb.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tv.setText(getResources().getString(R.string.class_wise));
                } else {
                    tv.setText(subjects.get(position - 1).getSubjectName());
                }
                cb.setOnClickListener(v -> tv.performClick());
                tv.setOnClickListener(v -> {
                    // Class Wise is exclusive. Tapping its row either replaces every subject with
                    // the Class Wise text or removes it if it was there, and tapping a subject
                    // first drops Class Wise. The list therefore holds either the Class Wise text
                    // alone or subject ids.
                    if (position == 0) {
                        if (selectedSubjectIds.contains(getResources().getString(R.string.class_wise))) {
                            selectedSubjectIds.clear();
                        } else {
                            selectedSubjectIds.clear();
                            selectedSubjectIds.add(getResources().getString(R.string.class_wise));
                        }
                        notifyDataSetChanged();
                    } else {
                        if (selectedSubjectIds.contains(getResources().getString(R.string.class_wise))) {
                            selectedSubjectIds.clear();
                        }

                        if (selectedSubjectIds.contains(subjects.get(position - 1).getSubjectId() + "")) {
                            selectedSubjectIds.remove(subjects.get(position - 1).getSubjectId() + "");
                            notifyDataSetChanged();
                        } else {
                            selectedSubjectIds.add(subjects.get(position - 1).getSubjectId() + "");
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (selectedSubjectIds.contains(getResources().getString(R.string.class_wise))) {
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                } else if (selectedSubjectIds.contains(subjects.get(position - 1).getSubjectId() + "")) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            }
            return vi;
        }
    }

    /**
     * When the player starts, the progress and time reset and the button shows pause with tag "2",
     * so the next tap stops playback.
     */
    @Override
    public void onNowPlaying(String file, int maxDuration) {

        if (seekbarVoice != null)
            seekbarVoice.setProgress(0);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText("00:00");

        ivVoicePlay.setImageResource(R.drawable.ic_voice_pause);
        ivVoicePlay.setTag("2");
    }

    /**
     * The progress is in milliseconds, matching the seek bar maximum set from loadDuration and the
     * input formatDuration expects.
     */
    @Override
    public void onProgress(int progress, int maxDuration) {
        if (seekbarVoice != null)
            seekbarVoice.setProgress(progress);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText(formatDuration(progress));
    }

    @Override
    public void onCompletion() {

        // Completion resets the bar and the time label the same way a stop does.
        if (seekbarVoice != null)
            seekbarVoice.setProgress(0);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText("00:00");

        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        // After playback ends the tag is set to "1", so the next tap replays the file.
        ivVoicePlay.setTag("1");
    }

    /**
     * Leaving the screen stops playback and rebuilds the player for the selected voice, so the
     * button is back in its ready or download state on return. Any error is only printed.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            if (voicePlayer != null) {
                voicePlayer.stop();
            }

            if (seekbarVoice != null)
                seekbarVoice.setProgress(0);
            if (tvCurrentDuration != null)
                tvCurrentDuration.setText("00:00");
            if (selectedVoiceData != null)
                setupVoicePlayer(selectedVoiceData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
