/*
 * Asks the user to confirm approving, rejecting or cancelling a leave, with an optional SMS
 * checkbox and the available SMS count shown. In initViews, mode chooses whether primaryAction or
 * secondaryAction is read, and the matched action text sets both the labels and a numeric
 * actionType. The checkbox keeps smsChecked at 0 or 1. The action button sends (smsChecked,
 * actionType) to the IntRangeListener and dismisses, while the cancel text only dismisses.
 */
package app.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.leave.listener.IntRangeListener;

import com.lorriro.model.FacultyLeaveManagementModel;
import com.myclasscampus.lorriro.R;

/**
 * A custom confirmation dialog.
 */

public class LeaveActionDialog extends AppCompatDialog {



    /**
     * Mirrors the SMS checkbox as 1 (ticked) or 0. It starts at 0 because that is the int default.
     */
    int smsChecked;

    public Activity activity;
    public IntRangeListener listener;

    TextView titleText, messageText, cancelButton, actionButton, smsAvailableText;

    CheckBox smsCheckBox;

    /**
     * smsAvailable is only displayed. mode picks the primary (1) or secondary (other) action, and
     * actionType is worked out from the matching action text.
     */
    int smsAvailable, mode, actionType;

    String primaryAction, secondaryAction;

    /**
     * Stores only what initViews and the click handlers read; the views are bound later, in
     * onCreate.
     */
    public LeaveActionDialog(Activity activity, FacultyLeaveManagementModel.DataBean dataBean, int smsCount, int maxRangeSetting,
                             String primaryAction, String secondaryAction, int mode, IntRangeListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.smsAvailable = smsCount;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.mode = mode;
    }

    private void initViews() {

        titleText = (TextView)findViewById(R.id.txtSendSmsTitle);
        messageText = (TextView)findViewById(R.id.txtSendSmsMessage);
        cancelButton = (TextView)findViewById(R.id.txtButtonCancel);
        actionButton = (TextView)findViewById(R.id.txtButtonAction);
        smsAvailableText = (TextView)findViewById(R.id.txtSmsAvailableValue);
        smsCheckBox = (CheckBox)findViewById(R.id.smsCheckBox);

        smsAvailableText.setText(String.valueOf(smsAvailable));

        // With mode 1, primaryAction maps Approve, Reject and Cancel Leave to 0, 1 and 2, ignoring
        // case; any other mode maps secondaryAction to 3, 4 and 5. For example, mode 2 with
        // secondaryAction "reject" gives actionType 4. Text matching none of these leaves
        // actionType at 0 and the layout's default labels. The action string that is read must not
        // be null, because equalsIgnoreCase is called on it.
        if(mode==1) {
            if (primaryAction.equalsIgnoreCase("Approve")) {
                actionType = 0;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmApprovedMessage));
                actionButton.setText(activity.getResources().getString(R.string.approve));
            } else if (primaryAction.equalsIgnoreCase("Reject")) {
                actionType = 1;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmRejectedMessage));
                actionButton.setText(activity.getResources().getString(R.string.reject));
            } else if (primaryAction.equalsIgnoreCase("Cancel Leave")) {
                actionType = 2;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmCancleMessage));
                actionButton.setText(activity.getResources().getString(R.string.cancle));
            }
        }
        else{
            if (secondaryAction.equalsIgnoreCase("Approve")) {
                actionType = 3;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmApprovedMessage));
                actionButton.setText(activity.getResources().getString(R.string.approve));
            } else if (secondaryAction.equalsIgnoreCase("Reject")) {
                actionType = 4;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmRejectedMessage));
                actionButton.setText(activity.getResources().getString(R.string.reject));
            } else if (secondaryAction.equalsIgnoreCase("Cancel Leave")) {
                actionType = 5;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmCancleMessage));
                // The secondary cancel case uses the cancleCAP string for the button, while the
                // primary case uses cancle.
                actionButton.setText(activity.getResources().getString(R.string.cancleCAP));
            }
        }

        smsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box directly; it holds the same value as the isChecked argument.
                if(smsCheckBox.isChecked()){
                    smsChecked = 1;
                }
                else{
                    smsChecked = 0;
                }
            }
        });

        // Closes with no callback, so no action is reported.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, mode 1 with primaryAction "Approve" and the SMS box ticked reports
                // onRange(1, 0).
                listener.onRange(smsChecked,actionType);
                dismiss();
            }
        });


    }

    /**
     * The title feature must be requested before setContentView, and initViews must come after it
     * so its view lookups succeed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_leave_sms_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }


}
