/*
 * Declares the fifteen view fields of a dialog with a toolbar title, a recycler list, an image
 * button, a checkbox row and yes and cancel buttons. Its binding class in the same package fills
 * these fields from a root view. The dialog itself sets no layout and defines no click handling.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class FacultyHrmsCommentSendSmsPopup extends Dialog {

    /**
     * Package-private so FacultyHrmsCommentSendSmsPopup_ViewBinding can assign each of these
     * fields directly.
     */
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.txtSelectSendSMS)
    TextView txtSelectSendSMS;
    @BindView(R.id.btnToggleSendSMS)
    ImageView btnToggleSendSMS;
    @BindView(R.id.rvSelectSendSMS)
    RecyclerView rvSelectSendSMS;
    @BindView(R.id.llExpandSendSMS)
    LinearLayout llExpandSendSMS;
    @BindView(R.id.cardSelectSendSMS)
    CardView cardSelectSendSMS;
    @BindView(R.id.nestedSvSendSMS)
    NestedScrollView nestedSvSendSMS;
    @BindView(R.id.checkBoxEmployeeSms)
    AppCompatCheckBox checkBoxEmployeeSms;
    @BindView(R.id.linearCheckEmpLoyeeSend)
    LinearLayout linearCheckEmpLoyeeSend;
    @BindView(R.id.btnYes)
    LinearLayout btnYes;
    @BindView(R.id.btnCancel)
    LinearLayout btnCancel;
    @BindView(R.id.llYesandNot)
    LinearLayout llYesandNot;

    /**
     * Protected, so only subclasses or classes in this package can create the dialog; it takes no
     * context, data or listener.
     */
    protected FacultyHrmsCommentSendSmsPopup() {
        super(null);
    }
}
