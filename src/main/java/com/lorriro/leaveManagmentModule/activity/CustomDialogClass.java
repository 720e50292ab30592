/*
 * Shows a dialog for one student leave request, with its date, name, GR number, class and reason,
 * an editable remark and a single action button. The constructor stores the request, both
 * listeners, the mode and the list index. onCreate sets the layout and fills the views from that
 * data. A click on the button, wired up by the binding class, closes the dialog. It then passes
 * the request, the remark and the index to the approval listener when mode is 1, or to the
 * rejection listener for any other mode.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lorriro.model.StudentLeaveManagementModel;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StudentLeaveActionListener;
import app.leave.listener.StudentLeaveDetailListener;

public class CustomDialogClass extends Dialog {

    public Activity activity;
    private StudentLeaveActionListener approvalListener;
    private StudentLeaveDetailListener rejectionListener;
    /**
     * 1 selects approval and every other value selects rejection. This choice drives the prefilled
     * remark, the button's label and colour, and which listener receives the click.
     */
    int mode;
    @BindView(R.id.txtDateValue)
    TextView txtDateValue;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.txtGrNumberValue)
    TextView txtGrNumberValue;
    @BindView(R.id.txtClassValue)
    TextView txtClassValue;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.edtRemark)
    TextInputEditText edtRemark;
    public StudentLeaveManagementModel.DataBean leaveData;
    @BindView(R.id.txtReasonValue)
    TextView txtReasonValue;
    /**
     * Returned unchanged to whichever listener handles the click, so the caller can find the
     * matching item again.
     */
    private int index;


    public CustomDialogClass(Activity a, StudentLeaveManagementModel.DataBean leaveData, StudentLeaveActionListener approvalListener, StudentLeaveDetailListener rejectionListener, int action, int index) {
        super(a);
        this.activity = a;
        this.leaveData = leaveData;
        this.approvalListener = approvalListener;
        this.rejectionListener = rejectionListener;
        this.mode = action;
        this.index = index;
    }

    private void populateViews() {
        // Binding must run after setContentView in onCreate, because it looks the views up in the
        // inflated layout. Every bound field is null until this line has run.
        ButterKnife.bind(this);
        txtDateValue.setText(leaveData.getDate());
        txtClassValue.setText(leaveData.getClassroom());
        txtNameValue.setText(leaveData.getName());
        txtGrNumberValue.setText(leaveData.getGr_no());
        txtReasonValue.setText(leaveData.getReason());
        if (mode == 1) {
            edtRemark.setText(activity.getString(R.string.editApproved));
            // Puts the cursor after the prefilled text so anything typed is appended to it.
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(activity.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_green));

        } else {
            edtRemark.setText(activity.getString(R.string.editRejected));
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(activity.getString(R.string.reject_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_red));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.class_approved_popup);
        populateViews();
    }

    @OnClick(R.id.btnApprove)
    public void onViewClicked() {
        dismiss();
        // dismiss() only hides the window, so edtRemark still holds the typed text at this point.
        String remark = edtRemark.getText().toString();
        // Use the default remark when nothing was typed after the prefix
        if (remark.substring(remark.lastIndexOf(":") + 1).length() == 0) {
            if (mode == 1)
                remark = activity.getString(R.string.approved);
            else
                remark = activity.getString(R.string.rejecteD);
        }
        // The whole remark, prefix included, is sent, not just the part after the last colon.
        if (mode == 1)
            approvalListener.onAction(leaveData, remark, index);
        else
            rejectionListener.onDetail(leaveData, remark, index);
    }
}
