/*
 * Shows a confirm-approve or confirm-reject popup with the available SMS count and four recipient
 * checkboxes: student, parent 1, parent 2 and don't-send. Every checkbox click stores that box's
 * state as a 0/1 flag. The send button hands the flags to a QuadIntListener through onQuad and
 * then dismisses. onCreate sets the layout before initViews binds the views and clears the flags.
 * The close icon dismisses with no callback.
 */
package app.dialog2;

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

import app.leave.listener.QuadIntListener;

import com.myclasscampus.lorriro.R;

/**
 * A custom confirmation dialog.
 */

public class ExamScheduleSmsConfirmDialog extends AppCompatDialog implements View.OnClickListener {


    /**
     * 1 means the matching checkbox is ticked and 0 means it is not. All four go to onQuad exactly
     * as stored.
     */
    private int studentChecked = 0;
    private int parent1Checked = 0;
    private int parent2Checked = 0;
    private int dontSendChecked = 0;
    /**
     * Shown as text in the available-SMS field and not used in any logic.
     */
    private int smsCount = 0;

    ImageView closeImage;

    public Activity activity;
    public QuadIntListener listener;
    /**
     * 1 shows the reject title, message and button text, and 0 shows the approve texts. Other
     * values leave the generic title and the layout defaults.
     */
    int actionType;

    TextView smsAvailableText, titleText, popUpTitle;
    CheckBox studentCheck, parent1Check, parent2Check, dontSendCheck;
    Button sendButton;

    /**
     * Only stores the arguments; no view is touched until onCreate has inflated the layout.
     */
    public ExamScheduleSmsConfirmDialog(Activity activity, int SmsCount,
                                    int actionType, QuadIntListener listener) {
        super(activity);
        this.activity = activity;
        this.smsCount = SmsCount;
        this.listener = listener;
        this.actionType = actionType;
    }

    private void initViews() {

        // Clears the flags whenever the views are bound, so each onCreate starts them from 0.
        studentChecked = 0;
        parent1Checked = 0;
        parent2Checked = 0;
        dontSendChecked = 0;

        closeImage = (ImageView)findViewById(R.id.imgCancleDialog);
        smsAvailableText = (TextView)findViewById(R.id.txtSmsAvailableValue);
        titleText = (TextView)findViewById(R.id.txtTitle);
        popUpTitle = (TextView)findViewById(R.id.txtPopUpTitle);
        studentCheck = (CheckBox)findViewById(R.id.studentCheckBox);
        parent1Check = (CheckBox)findViewById(R.id.parent1CheckBox);
        parent2Check = (CheckBox)findViewById(R.id.parent2CheckBox);
        dontSendCheck = (CheckBox)findViewById(R.id.dontsendCheckBox);
        sendButton = (Button)findViewById(R.id.btnSmsSendAction);

        // Four checkboxes and the send button share this dialog's onClick, which branches on the
        // view id.
        studentCheck.setOnClickListener(this);
        parent1Check.setOnClickListener(this);
        parent2Check.setOnClickListener(this);
        dontSendCheck.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Dismisses without calling onQuad, so closing counts as no decision.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        smsAvailableText.setText(String.valueOf(smsCount));

        // The generic title goes in first and is overwritten only for actionType 0 or 1.
        popUpTitle.setText(activity.getResources().getString(R.string.confirmation));
        if(actionType==1){
            popUpTitle.setText(activity.getResources().getString(R.string.confirmRejectLeave));
            titleText.setText(activity.getResources().getString(R.string.confirmRejectMessage));
            sendButton.setText(activity.getResources().getString(R.string.reject));
        }
        else if(actionType==0){
            popUpTitle.setText(activity.getResources().getString(R.string.confirmApprove));
            titleText.setText(activity.getResources().getString(R.string.confirmApproveMessage));
            sendButton.setText(activity.getResources().getString(R.string.approve));
        }



    }

    @Override
    public void onClick(View view) {

        // The checkbox has already toggled when onClick runs, so reading isChecked() gives the
        // state the user just chose.
        switch (view.getId()){

            // Arguments go in the fixed order student, parent 1, parent 2, don't-send. Ticking
            // parent 1 only, for example, yields onQuad(0, 1, 0, 0).
            case R.id.btnSmsSendAction:
                listener.onQuad(studentChecked,parent1Checked,parent2Checked,dontSendChecked);
                dismiss();
                break;
            // Don't-send does not clear the other flags, so the receiver sees all four values as
            // they are.
            case R.id.dontsendCheckBox:
                if(dontSendCheck.isChecked()){
                    dontSendChecked = 1;
                }
                else{
                    dontSendChecked = 0;
                }
                break;
            case R.id.parent1CheckBox:
                if(parent1Check.isChecked()){
                    parent1Checked = 1;
                }
                else{
                    parent1Checked = 0;
                }
                break;
            case R.id.parent2CheckBox:
                if(parent2Check.isChecked()){
                    parent2Checked = 1;
                }
                else{
                    parent2Checked = 0;
                }
                break;

            case R.id.studentCheckBox:
                if(studentCheck.isChecked()){
                    studentChecked = 1;
                }
                else{
                    studentChecked = 0;
                }
                break;
        }
    }

    /**
     * The order matters: the title feature comes before setContentView, the window width after it,
     * and initViews last so findViewById finds the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_exam_schedule_sms_confirm);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }


}
