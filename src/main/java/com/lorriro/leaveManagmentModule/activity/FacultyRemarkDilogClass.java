/*
 * Shows one faculty leave request in a dialog and lets the user approve, cancel or reject it with
 * an editable remark. The constructor only stores the request, SMS count, three listeners, action
 * code and leave duration. onCreate sets the layout, then setupViews binds the views, fills them
 * from leaveData and styles the remark and button by action. Pressing the button closes the
 * dialog, settles the remark and calls exactly one listener chosen by the same action code.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lorriro.model.FacultyLeaveManagementModel;
import com.myclasscampus.lorriro.R;

import app.leave.listener.FacultyLeaveDecisionListener;
import app.leave.listener.FacultyLeaveStatusListener;
import app.leave.listener.FacultyLeaveUpdateListener;

public class FacultyRemarkDilogClass extends Dialog  {
     /**
      * Fixed at construction. setupViews and onViewClicked both branch on it, so the button label
      * shown always matches the listener that is called.
      */
     int action;
    public Activity activity;
    public  FacultyLeaveManagementModel.DataBean leaveData;
     @BindView(R.id.txtDateValue)
     TextView txtDateValue;
     @BindView(R.id.txtAppliedOnValue)
     TextView txtAppliedOnValue;
     @BindView(R.id.txtNameValue)
     TextView txtNameValue;
     @BindView(R.id.txtMobileNumberValue)
     TextView txtMobileNumberValue;
     @BindView(R.id.txtLeaveGroupValue)
     TextView txtLeaveGroupValue;
     @BindView(R.id.txtPartialLeaveValue)
     TextView txtPartialLeaveValue;
     @BindView(R.id.txtReasonValue)
     TextView txtReasonValue;
     @BindView(R.id.txtSmsAvailableValue)
     TextView txtSmsAvailableValue;
     @BindView(R.id.edtRemark)
     TextInputEditText edtRemark;
     @BindView(R.id.valueContainer1)
     LinearLayout valueContainer1;
     @BindView(R.id.btnApprove)
     Button btnApprove;
     @BindView(R.id.constraintCard1)
     CardView constraintCard1;
    /**
     * smsChecked starts at 0 and only the checkbox listener changes it, so an untouched checkbox
     * sends 0. leaveDuration is passed unchanged to whichever listener fires.
     */
    int smsAvailable,leaveDuration=0,smsChecked = 0;
    @BindView(R.id.cbSMSPrinciple)
    CheckBox cbSMSPrinciple;
    private FacultyLeaveDecisionListener approveCallback;
    private FacultyLeaveStatusListener rejectCallback;
    private FacultyLeaveUpdateListener cancelCallback;

    /**
     * leaveData must be non-null because setupViews reads it without a check. Only the listener
     * matching action is ever called.
     */
    public FacultyRemarkDilogClass(Activity activity, FacultyLeaveManagementModel.DataBean  leaveData,int smsAvailable, FacultyLeaveDecisionListener approveCallback, FacultyLeaveStatusListener rejectCallback, FacultyLeaveUpdateListener cancelCallback, int action,int leaveDuration) {
        super(activity);
        this.activity = activity;
        this.leaveData = leaveData;
        this.smsAvailable = smsAvailable;
        this.approveCallback = approveCallback;
        this.rejectCallback = rejectCallback;
        this.action = action;
        this.cancelCallback = cancelCallback;
        this.leaveDuration = leaveDuration;
    }


    private void setupViews() {
        // Must run after setContentView, because binding a Dialog looks up the views in its
        // window's content. Called earlier, the required views would not be found.
        ButterKnife.bind(this);
        txtDateValue.setText(leaveData.getDate());
        txtAppliedOnValue.setText(leaveData.getCreated_at());
        txtNameValue.setText(leaveData.getName());
        txtMobileNumberValue.setText(leaveData.getMobile());
        // Shows the group followed by the type in parentheses. For example, group "Casual" and
        // type "Full" give "Casual (Full)". A null part prints as the word null through string
        // concatenation.
        txtLeaveGroupValue.setText(leaveData.getLeave_group()+" ("+leaveData.getType()+")");
        txtPartialLeaveValue.setText(leaveData.getPartial_leave());
        txtReasonValue.setText(leaveData.getReason());
        // smsAvailable is only displayed here. It does not limit whether the SMS checkbox can be
        // ticked.
        txtSmsAvailableValue.setText(String.valueOf(smsAvailable));
        cbSMSPrinciple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the checkbox rather than the isChecked argument. Both agree inside this
                // callback, giving 1 when ticked and 0 when cleared.
                if(cbSMSPrinciple.isChecked()){
                    smsChecked = 1;
                }else{
                    smsChecked = 0;
                }
            }
        });
        // action: 1 = approve, 2 = cancel, anything else = reject
        if(action == 1){
            edtRemark.setText(activity.getString(R.string.editApproved));
            // Moves the cursor to the end of the prefilled remark so typing appends to it.
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(activity.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_green));
        }else if(action == 2){
            edtRemark.setText(activity.getString(R.string.editCanceled));
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(activity.getString(R.string.cancel_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.blue));
        }else{
            edtRemark.setText(activity.getString(R.string.editRejected));
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(activity.getString(R.string.reject_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_red));
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so the title is dropped before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_faculty_approve);
        setupViews();
    }


    @OnClick(R.id.btnApprove)
    public void onViewClicked() {
        // The dialog is dismissed before the remark is read. The bound fields still hold their
        // views and text, so reading afterwards works.
        dismiss();
        String s = edtRemark.getText().toString();
        // Fall back to a default remark when nothing follows the last ':'
        String sub = s.substring(s.lastIndexOf(":") + 1);
        // With no ':' in the text, lastIndexOf gives -1 and sub is the whole text, so the default
        // applies only to an empty field. For "Remark:" sub is empty and the default replaces the
        // whole string. "Remark: " keeps its trailing space and is sent as typed.
        if (sub.length() == 0) {
            if(action == 1){
                s = activity.getString(R.string.approved);
            }else if(action == 2) {
                s = activity.getString(R.string.cancelleD);
            }else{
                s = activity.getString(R.string.rejecteD);
            }

        }
        // The cancel listener gets no SMS flag, so the checkbox only affects approve and reject.
        if(action == 1) {
            approveCallback.onDecision(leaveData, s, leaveDuration,smsChecked);
        }else if(action == 2){
            cancelCallback.onUpdate(leaveData, s,leaveDuration);
        }else{
         rejectCallback.onStatusUpdate(leaveData, s,leaveDuration,smsChecked);
        }
    }
}
