/*
 * Connects SendSMSInBulkActivity's view fields to the views inside a given root view, and later
 * disconnects them. The constructor looks up each view by its layout id, checks its type and
 * stores it directly into the matching activity field. unbind reverses this: it clears the stored
 * activity and nulls every field the constructor filled. No click listeners are attached here, so
 * the activity reference is the only other thing this object releases. The constructor must run
 * after the root view is inflated, and unbind can succeed only once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Implements Butterknife's Unbinder so the owner can release every view reference through a single
 * unbind call.
 */
public class SendSMSInBulkActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. The constructor sets it and unbind clears it, and unbind
     * treats null here as a sign it has already run.
     */
    private SendSMSInBulkActivity target;

    /**
     * Each lookup requires the view to exist under sourceView with the given class. If it is
     * absent or of another type, Butterknife throws and the quoted description names the field in
     * the error. Fields are filled in sequence, so a failure stops the constructor with the
     * earlier fields already set.
     */
    public SendSMSInBulkActivity_ViewBinding(SendSMSInBulkActivity target, View sourceView) {
        this.target = target;

        target.edtMessageEdit = Utils.findRequiredViewAsType(sourceView, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
        target.txtChooseTemplate = Utils.findRequiredViewAsType(sourceView, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
        target.txtWordCount = Utils.findRequiredViewAsType(sourceView, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.cardTextMessage = Utils.findRequiredViewAsType(sourceView, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
        target.edtSmsFromDate = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
        target.remarkFromDateCard = Utils.findRequiredViewAsType(sourceView, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", LinearLayout.class);
        target.remarkToDateCard = Utils.findRequiredViewAsType(sourceView, R.id.remarkToDateCard, "field 'remarkToDateCard'", LinearLayout.class);
        target.lytChooseType = Utils.findRequiredViewAsType(sourceView, R.id.lytChooseType, "field 'lytChooseType'", LinearLayout.class);
        target.edtSmsToDate = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsToDate, "field 'edtSmsToDate'", EditText.class);
        target.txtHide = Utils.findRequiredViewAsType(sourceView, R.id.txtHide, "field 'txtHide'", TextView.class);
        target.llInquiryType = Utils.findRequiredViewAsType(sourceView, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
        target.rvSelectInquiryType = Utils.findRequiredViewAsType(sourceView, R.id.rvSelectInquiryType, "field 'rvSelectInquiryType'", RecyclerView.class);
        target.cbStudent = Utils.findRequiredViewAsType(sourceView, R.id.cbStudent, "field 'cbStudent'", AppCompatCheckBox.class);
        target.cbParent = Utils.findRequiredViewAsType(sourceView, R.id.cbParent, "field 'cbParent'", AppCompatCheckBox.class);
        target.llAudienceContainer = Utils.findRequiredViewAsType(sourceView, R.id.llAudienceContainer, "field 'llAudienceContainer'", LinearLayout.class);
        target.llSendMsgToRole = Utils.findRequiredViewAsType(sourceView, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
        target.rbPublishLaterNo = Utils.findRequiredViewAsType(sourceView, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
        target.rbPublishLaterYes = Utils.findRequiredViewAsType(sourceView, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(sourceView, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.llPublishRadioGroup = Utils.findRequiredViewAsType(sourceView, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
        target.edtSmsPublishDate = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
        target.edtSmsPublishTime = Utils.findRequiredViewAsType(sourceView, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
        target.llPublishLater = Utils.findRequiredViewAsType(sourceView, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
        target.btnInquirySmsSubmit = Utils.findRequiredViewAsType(sourceView, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
        target.llMainContainer = Utils.findRequiredViewAsType(sourceView, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copy to a local first so the field can be cleared before the views are released. A
        // second call then finds null and throws instead of silently doing nothing.
        SendSMSInBulkActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the activity reference first means this binding object can be kept without
        // holding the activity alive.
        this.target = null;

        // Nulling each field drops the activity's hold on the view tree, so views of a discarded
        // layout are not kept reachable through the activity. Any code that reads these fields
        // after unbind sees null.
        target.edtMessageEdit = null;
        target.txtChooseTemplate = null;
        target.txtWordCount = null;
        target.cardTextMessage = null;
        target.edtSmsFromDate = null;
        target.remarkFromDateCard = null;
        target.remarkToDateCard = null;
        target.lytChooseType = null;
        target.edtSmsToDate = null;
        target.txtHide = null;
        target.llInquiryType = null;
        target.rvSelectInquiryType = null;
        target.cbStudent = null;
        target.cbParent = null;
        target.llAudienceContainer = null;
        target.llSendMsgToRole = null;
        target.rbPublishLaterNo = null;
        target.rbPublishLaterYes = null;
        target.radioGroup = null;
        target.llPublishRadioGroup = null;
        target.edtSmsPublishDate = null;
        target.edtSmsPublishTime = null;
        target.llPublishLater = null;
        target.btnInquirySmsSubmit = null;
        target.llMainContainer = null;
    }
}
