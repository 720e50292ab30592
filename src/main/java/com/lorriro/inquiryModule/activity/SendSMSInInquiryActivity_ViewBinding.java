/*
 * Fills SendSMSInInquiryActivity's view fields from a root view and wires its two clickable views
 * to the activity. Most fields are looked up by layout id and type-checked. The template link and
 * submit button are instead found as plain views, cast into their fields, kept in this object and
 * given debounced click listeners that call onViewClicked with the tapped view. unbind releases
 * everything once: it clears the activity reference, nulls each field, then detaches the two
 * listeners through the kept views. The constructor requires every listed view to be in the
 * layout, including sections the activity hides.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class SendSMSInInquiryActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the views. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private SendSMSInInquiryActivity target;

    /**
     * The two views given click listeners, kept so unbind can detach those listeners after the
     * activity's fields are nulled.
     */
    private View viewChooseTemplate, viewSubmitButton;

    public SendSMSInInquiryActivity_ViewBinding(SendSMSInInquiryActivity target, View sourceView) {
        this.target = target;

        target.edtMessageEdit = Utils.findRequiredViewAsType(sourceView, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
        // Found as a plain View first, so the same object can be stored in the field after the
        // type check and also given the listener. The description names the method too, so a
        // missing view reports both uses.
        View view = Utils.findRequiredView(sourceView, R.id.txtChooseTemplate, "field 'txtChooseTemplate' and method 'onViewClicked'");
        target.txtChooseTemplate = Utils.castView(view, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
        viewChooseTemplate = view;
        // Butterknife's debouncing listener ignores further clicks on debounced views until the
        // main thread has handled the first, so a quick double tap opens the template picker only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.txtWordCount = Utils.findRequiredViewAsType(sourceView, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.edtSmsFromDate = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
        target.txtSmsFromDate = Utils.findRequiredViewAsType(sourceView, R.id.txtSmsFromDate, "field 'txtSmsFromDate'", TextInputLayout.class);
        target.txtSmsToDate = Utils.findRequiredViewAsType(sourceView, R.id.txtSmsToDate, "field 'txtSmsToDate'", TextInputLayout.class);
        target.studentCheckBox = Utils.findRequiredViewAsType(sourceView, R.id.studentCheckBox, "field 'studentCheckBox'", AppCompatCheckBox.class);
        target.parentCheckBox = Utils.findRequiredViewAsType(sourceView, R.id.parentCheckBox, "field 'parentCheckBox'", AppCompatCheckBox.class);
        target.txtSelectAudience = Utils.findRequiredViewAsType(sourceView, R.id.txtSelectAudience, "field 'txtSelectAudience'", TextView.class);
        target.llSelectAudience = Utils.findRequiredViewAsType(sourceView, R.id.llSelectAudience, "field 'llSelectAudience'", LinearLayout.class);
        target.llSendMsgToRole = Utils.findRequiredViewAsType(sourceView, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
        target.rbPublishLaterNo = Utils.findRequiredViewAsType(sourceView, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
        target.rbPublishLaterYes = Utils.findRequiredViewAsType(sourceView, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
        target.edtSmsPublishDate = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
        target.txtSmsPublishDate = Utils.findRequiredViewAsType(sourceView, R.id.txtSmsPublishDate, "field 'txtSmsPublishDate'", TextInputLayout.class);
        target.edtSmsPublishTime = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
        target.txtSmsPublishTime = Utils.findRequiredViewAsType(sourceView, R.id.txtSmsPublishTime, "field 'txtSmsPublishTime'", TextInputLayout.class);
        target.llPublishLater = Utils.findRequiredViewAsType(sourceView, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
        view = Utils.findRequiredView(sourceView, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit' and method 'onViewClicked'");
        target.btnInquirySmsSubmit = Utils.castView(view, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
        viewSubmitButton = view;
        // The same pattern is used for submit, which keeps a rapid double tap from starting two
        // send requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(sourceView, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.llMainContainer = Utils.findRequiredViewAsType(sourceView, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
        target.edtSmsToDate = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsToDate, "field 'edtSmsToDate'", TextInputEditText.class);
        target.llSmsCheckbox = Utils.findRequiredViewAsType(sourceView, R.id.llSmsCheckbox, "field 'llSmsCheckbox'", LinearLayout.class);
        target.llPublishRadioGroup = Utils.findRequiredViewAsType(sourceView, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
        target.cardTextMessage = Utils.findRequiredViewAsType(sourceView, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
        target.txtInquiryType = Utils.findRequiredViewAsType(sourceView, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
        target.edtInquiryType = Utils.findRequiredViewAsType(sourceView, R.id.edtInquiryType, "field 'edtInquiryType'", TextInputEditText.class);
        target.txtInquiryTypeSpinner = Utils.findRequiredViewAsType(sourceView, R.id.txtInquiryTypeSpinner, "field 'txtInquiryTypeSpinner'", TextInputLayout.class);
        // Every view bound here must exist even though initialization hides several of them.
        // Removing one from the layout would make this constructor throw.
        target.llInquiryType = Utils.findRequiredViewAsType(sourceView, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a second call sees null and throws.
        SendSMSInInquiryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to the bound views.
        target.edtMessageEdit = null;
        target.txtChooseTemplate = null;
        target.txtWordCount = null;
        target.edtSmsFromDate = null;
        target.txtSmsFromDate = null;
        target.txtSmsToDate = null;
        target.studentCheckBox = null;
        target.parentCheckBox = null;
        target.txtSelectAudience = null;
        target.llSelectAudience = null;
        target.llSendMsgToRole = null;
        target.rbPublishLaterNo = null;
        target.rbPublishLaterYes = null;
        target.edtSmsPublishDate = null;
        target.txtSmsPublishDate = null;
        target.edtSmsPublishTime = null;
        target.txtSmsPublishTime = null;
        target.llPublishLater = null;
        target.btnInquirySmsSubmit = null;
        target.radioGroup = null;
        target.llMainContainer = null;
        target.edtSmsToDate = null;
        target.llSmsCheckbox = null;
        target.llPublishRadioGroup = null;
        target.cardTextMessage = null;
        target.txtInquiryType = null;
        target.edtInquiryType = null;
        target.txtInquiryTypeSpinner = null;
        target.llInquiryType = null;

        // Removing the listeners breaks the link from each view back to the activity through its
        // anonymous listener. The kept references are then dropped.
        viewChooseTemplate.setOnClickListener(null);
        viewChooseTemplate = null;

        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
    }
}
