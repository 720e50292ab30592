/*
 * Confirmation dialog that asks which recipients should get an SMS before a publish,
 * declare-result, delete or edit action on an exam. Each checkbox click copies that box's checked
 * state into an int flag, 1 or 0. The send button hands all four flags to SmsConfirmListener.
 * dialogType and dialogMode pick the title and button texts in initViews, which runs from onCreate
 * after the layout is set. The cancel icon only dismisses the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.myclasscampus.lorriro.R;

import app.callbacks.SmsConfirmListener;

public class SmsConfirmDialog extends AppCompatDialog implements View.OnClickListener {

    public Activity activity;
    public SmsConfirmListener listener;
    /**
     * Recipient flags are 1 when the matching box is checked and 0 otherwise; onClick updates
     * them.
     */
    private int studentChecked = 0, parent1Checked = 0;
    private int parent2Checked = 0, dontSendChecked = 0;
    TextView smsAvailableText, titleText, popupTitleText;
    Button sendButton;
    ImageView cancelIcon;
    CheckBox studentCheckBox, parent1CheckBox, parent2CheckBox, dontSendCheckBox;
    private int smsCount = 0;
    /**
     * dialogType 0 means publish and 5 means declare result. For any other type, dialogMode 1, 2
     * or 1001 picks delete exam, delete result or edit exam.
     */
    private int dialogType, dialogMode;

    public SmsConfirmDialog(Activity activity, SmsConfirmListener listener,
                            int smsCount, int dialogType, int dialogMode) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.smsCount = smsCount;
        this.dialogType = dialogType;
        this.dialogMode = dialogMode;
    }

    private void initViews() {
        // The flags start at 0 and change only through the click cases in onClick; they are never
        // read from the checkboxes' initial state.
        studentChecked = 0;
        parent1Checked = 0;
        parent2Checked = 0;
        dontSendChecked = 0;
        cancelIcon = findViewById(R.id.imgCancleDialog);
        smsAvailableText = findViewById(R.id.txtSmsAvailableValue);
        titleText = findViewById(R.id.txtTitle);
        popupTitleText = findViewById(R.id.txtPopUpTitle);
        studentCheckBox = findViewById(R.id.studentCheckBox);
        parent1CheckBox = findViewById(R.id.parent1CheckBox);
        parent2CheckBox = findViewById(R.id.parent2CheckBox);
        dontSendCheckBox = findViewById(R.id.dontsendCheckBox);
        sendButton = findViewById(R.id.btnSmsSendAction);
        // Checkboxes report through click listeners, not OnCheckedChangeListener, so only user
        // taps update the flags; a setChecked call in code would not.
        studentCheckBox.setOnClickListener(this);
        parent1CheckBox.setOnClickListener(this);
        parent2CheckBox.setOnClickListener(this);
        dontSendCheckBox.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        smsAvailableText.setText(String.valueOf(smsCount));
        // Types 0 and 5 are checked first and ignore dialogMode entirely.
        if (dialogType == 0) {
            popupTitleText.setText(activity.getResources().getString(R.string.publish_confirmation));
            titleText.setText(activity.getResources().getString(R.string.sms_title));
            sendButton.setText(activity.getResources().getString(R.string.publish_now));
        } else if (dialogType == 5) {
            popupTitleText.setText(activity.getResources().getString(R.string.declare_exam_confirmation));
            titleText.setText(activity.getResources().getString(R.string.sms_title_declare_result));
            sendButton.setText(activity.getResources().getString(R.string.declare_result));
        } else {
            // Any mode other than 1, 2 or 1001 changes none of these texts, so the layout's own
            // texts stay.
            if (dialogMode == 1) {
                popupTitleText.setText(activity.getResources().getString(R.string.delete_exam_confirmation));
                titleText.setText(activity.getResources().getString(R.string.sms_title_delete_exam));
                sendButton.setText(activity.getResources().getString(R.string.delete_exam));
            } else if (dialogMode == 2) {
                popupTitleText.setText(activity.getResources().getString(R.string.delete_result_confirmation));
                titleText.setText(activity.getResources().getString(R.string.sms_title_delete_result));
                sendButton.setText(activity.getResources().getString(R.string.delete_result));
            } else if (dialogMode == 1001) {
                popupTitleText.setText(activity.getResources().getString(R.string.edit_exam_confirmation));
                titleText.setText(activity.getResources().getString(R.string.edit_exam_sms_title_delete_result));
                sendButton.setText(activity.getResources().getString(R.string.edit_exam));
            }
        }
        // The cancel icon closes the dialog without calling the listener.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SmsConfirmDialog.this.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_exam_schedule_sms_confirm);
        // Full width, with height wrapped to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    @Override
    public void onClick(View view) {
        // By the time a checkbox's click fires, its checked state has already toggled, so
        // isChecked gives the new value.
        switch (view.getId()) {
            case R.id.btnSmsSendAction:
                // For example, with student and parent 2 checked the listener gets (1, 0, 1, 0).
                // The don't-send flag is passed alongside the others and does not clear them. This
                // case does not dismiss the dialog.
                listener.onSmsConfirm(studentChecked, parent1Checked, parent2Checked, dontSendChecked);
                break;
            case R.id.dontsendCheckBox:
                if (dontSendCheckBox.isChecked()) {
                    dontSendChecked = 1;
                } else {
                    dontSendChecked = 0;
                }
                break;
            case R.id.parent1CheckBox:
                if (parent1CheckBox.isChecked()) {
                    parent1Checked = 1;
                } else {
                    parent1Checked = 0;
                }
                break;
            case R.id.parent2CheckBox:
                if (parent2CheckBox.isChecked()) {
                    parent2Checked = 1;
                } else {
                    parent2Checked = 0;
                }
                break;
            case R.id.studentCheckBox:
                if (studentCheckBox.isChecked()) {
                    studentChecked = 1;
                } else {
                    studentChecked = 0;
                }
                break;
        }
    }

}
