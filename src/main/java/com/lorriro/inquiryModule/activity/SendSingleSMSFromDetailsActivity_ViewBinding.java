/*
 * Connects the SMS activity's fields to its layout views through ButterKnife. The constructor
 * looks up each view by id under the source view, casts it and assigns it to the matching activity
 * field. The template link and the submit button also get debounced click listeners that call
 * onViewClicked. unbind reverses all of this: it clears the target, sets every bound field to null
 * and removes both listeners. A second call to unbind throws.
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

public class SendSingleSMSFromDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that to detect a
     * repeated call.
     */
    private SendSingleSMSFromDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View viewTxtChooseTemplate;
    private View viewBtnInquirySmsSubmit;

    /**
     * source is the root view to search. Each description string names the field, and that name
     * appears in the error raised when a required id is missing from the layout.
     */
    public SendSingleSMSFromDetailsActivity_ViewBinding(final SendSingleSMSFromDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.edtMessageEdit = Utils.findRequiredViewAsType(source, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
        // Lookup and cast are split so the same View can be stored for unbind and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.txtChooseTemplate, "field 'txtChooseTemplate' and method 'onViewClicked'");
        target.txtChooseTemplate = Utils.castView(view, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
        viewTxtChooseTemplate = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The rest are plain field lookups. The first missing id or wrong view type stops binding
        // with an error at that field.
        target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.edtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
        target.txtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.txtSmsFromDate, "field 'txtSmsFromDate'", TextInputLayout.class);
        target.txtSmsToDate = Utils.findRequiredViewAsType(source, R.id.txtSmsToDate, "field 'txtSmsToDate'", TextInputLayout.class);
        target.studentCheckBox = Utils.findRequiredViewAsType(source, R.id.studentCheckBox, "field 'studentCheckBox'", AppCompatCheckBox.class);
        target.parentCheckBox = Utils.findRequiredViewAsType(source, R.id.parentCheckBox, "field 'parentCheckBox'", AppCompatCheckBox.class);
        target.txtSelectAudience = Utils.findRequiredViewAsType(source, R.id.txtSelectAudience, "field 'txtSelectAudience'", TextView.class);
        target.llSelectAudience = Utils.findRequiredViewAsType(source, R.id.llSelectAudience, "field 'llSelectAudience'", LinearLayout.class);
        target.llSendMsgToRole = Utils.findRequiredViewAsType(source, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
        target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
        target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
        target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
        target.txtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.txtSmsPublishDate, "field 'txtSmsPublishDate'", TextInputLayout.class);
        target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
        target.txtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.txtSmsPublishTime, "field 'txtSmsPublishTime'", TextInputLayout.class);
        target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
        // Same lookup, cast, store and listener pattern as the template link, so submit also
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit' and method 'onViewClicked'");
        target.btnInquirySmsSubmit = Utils.castView(view, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
        viewBtnInquirySmsSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
        // Bound as TextInputEditText to match the field's declared type, while the from-date field
        // is a plain EditText.
        target.edtSmsToDate = Utils.findRequiredViewAsType(source, R.id.edtSmsToDate, "field 'edtSmsToDate'", TextInputEditText.class);
        target.llSmsCheckbox = Utils.findRequiredViewAsType(source, R.id.llSmsCheckbox, "field 'llSmsCheckbox'", LinearLayout.class);
        target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
        target.cardTextMessage = Utils.findRequiredViewAsType(source, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
        target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
        target.edtInquiryType = Utils.findRequiredViewAsType(source, R.id.edtInquiryType, "field 'edtInquiryType'", TextInputEditText.class);
        target.txtInquiryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.txtInquiryTypeSpinner, "field 'txtInquiryTypeSpinner'", TextInputLayout.class);
        target.llInquiryType = Utils.findRequiredViewAsType(source, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SendSingleSMSFromDetailsActivity target = this.target;
        // Copies the target into a local before clearing the field, so the field writes below
        // still reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Setting each bound field to null leaves the activity holding no view references after
        // unbinding.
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

        // Removing the listeners breaks the link from the views back to the activity through the
        // captured target.
        viewTxtChooseTemplate.setOnClickListener(null);
        viewTxtChooseTemplate = null;
        viewBtnInquirySmsSubmit.setOnClickListener(null);
        viewBtnInquirySmsSubmit = null;
    }
}
