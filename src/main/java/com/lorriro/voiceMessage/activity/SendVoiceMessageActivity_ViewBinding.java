/*
 * Wires SendVoiceMessageActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each id under the given root view, casts the view to the field's declared
 * type and stores it straight into the activity's field. So the activity must expose those fields
 * to this package, and the layout must contain every id. unbind reverses the constructor field by
 * field and may run only once; the held target is what tells a live binding from a cleared one.
 */
package com.lorriro.voiceMessage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Binds the views of SendVoiceMessageActivity that its @BindView fields name (what ButterKnife's processor makes).
 */
public class SendVoiceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null here is what makes a second
   * unbind fail.
   */
  private SendVoiceMessageActivity target;

  /**
   * source is the root to search, normally the activity's content view. findRequiredViewAsType
   * throws when an id is absent or its view is not of the given class. So a layout change that
   * drops or retypes any of these views fails here, at bind time, rather than at first use.
   */
  public SendVoiceMessageActivity_ViewBinding(SendVoiceMessageActivity target, View source) {
    this.target = target;

    // Assignments run top to bottom; if one lookup throws, the fields above it are already set and
    // the ones below keep their earlier values.
    target.etVoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageTitle, "field 'etVoiceMessageTitle'", androidx.appcompat.widget.AppCompatEditText.class);
    target.etVoiceMessageDescription = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageDescription, "field 'etVoiceMessageDescription'", androidx.appcompat.widget.AppCompatEditText.class);
    target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", android.widget.TextView.class);
    target.txtDropDownStandard = Utils.findRequiredViewAsType(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", android.widget.TextView.class);
    target.txtDropDownClass = Utils.findRequiredViewAsType(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", android.widget.TextView.class);
    target.txtDropDownSubject = Utils.findRequiredViewAsType(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", android.widget.TextView.class);
    target.txtAudienceData = Utils.findRequiredViewAsType(source, R.id.txtAudienceData, "field 'txtAudienceData'", android.widget.TextView.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", android.widget.TextView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", android.widget.ImageView.class);
    target.checkBoxStudent = Utils.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", android.widget.CheckBox.class);
    target.checkBoxParent1 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", android.widget.CheckBox.class);
    target.checkBoxParent2 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", android.widget.CheckBox.class);
    target.cardSendVoiceNote = Utils.findRequiredViewAsType(source, R.id.cardSendVoiceNote, "field 'cardSendVoiceNote'", androidx.cardview.widget.CardView.class);
    target.etSelectRole = Utils.findRequiredViewAsType(source, R.id.etSelectRole, "field 'etSelectRole'", android.widget.EditText.class);
    target.txtChooseVoiceMessage = Utils.findRequiredViewAsType(source, R.id.txtChooseVoiceMessage, "field 'txtChooseVoiceMessage'", android.widget.TextView.class);
    target.btnSendVoiceNote = Utils.findRequiredViewAsType(source, R.id.btnSendVoiceNote, "field 'btnSendVoiceNote'", android.widget.Button.class);
    target.linearCheckBoxContainer = Utils.findRequiredViewAsType(source, R.id.linearCheckBoxContainer, "field 'linearCheckBoxContainer'", android.widget.LinearLayout.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", android.widget.EditText.class);
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", android.widget.EditText.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", android.widget.LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", android.widget.RadioGroup.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", android.widget.LinearLayout.class);
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", android.widget.RadioButton.class);
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", android.widget.RadioButton.class);
    target.txtCreditOfVoiceCall = Utils.findRequiredViewAsType(source, R.id.txtCreditOfVoiceCall, "field 'txtCreditOfVoiceCall'", android.widget.TextView.class);
    target.cvChooseVoice = Utils.findRequiredViewAsType(source, R.id.cvChooseVoice, "field 'cvChooseVoice'", androidx.cardview.widget.CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", androidx.cardview.widget.CardView.class);
    target.tvSeprater = Utils.findRequiredViewAsType(source, R.id.tvSeprater, "field 'tvSeprater'", android.widget.TextView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", android.widget.TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", android.widget.TextView.class);
    // The layout must declare this id as the app's own FillSeekBar class, not a plain SeekBar, or
    // the typed lookup throws.
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", com.lorriro.voiceMessage.uiview.FillSeekBar.class);
    target.selectedVoice = Utils.findRequiredViewAsType(source, R.id.selectedVoice, "field 'selectedVoice'", android.widget.RelativeLayout.class);
    // Any new bound field needs a lookup line here and a matching null assignment in unbind, or
    // its view outlives the binding.
    target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.ivDeleteVoice, "field 'ivDeleteVoice'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the rest of the method can still reach the
    // activity while the binding already counts as cleared.
    SendVoiceMessageActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was bound, so the activity no longer holds any of
    // these views once unbind returns.
    target.etVoiceMessageTitle = null;
    target.etVoiceMessageDescription = null;
    target.txtDropDownDepartment = null;
    target.txtDropDownStandard = null;
    target.txtDropDownClass = null;
    target.txtDropDownSubject = null;
    target.txtAudienceData = null;
    target.tvVoiceTitle = null;
    target.ivVoicePlay = null;
    target.checkBoxStudent = null;
    target.checkBoxParent1 = null;
    target.checkBoxParent2 = null;
    target.cardSendVoiceNote = null;
    target.etSelectRole = null;
    target.txtChooseVoiceMessage = null;
    target.btnSendVoiceNote = null;
    target.linearCheckBoxContainer = null;
    target.edtSmsPublishTime = null;
    target.edtSmsPublishDate = null;
    target.llPublishLater = null;
    target.radioGroup = null;
    target.llPublishRadioGroup = null;
    target.rbPublishLaterYes = null;
    target.rbPublishLaterNo = null;
    target.txtCreditOfVoiceCall = null;
    target.cvChooseVoice = null;
    target.cardView2 = null;
    target.tvSeprater = null;
    target.tvCurrentDuration = null;
    target.tvTotalDuration = null;
    target.seekbarVoice = null;
    target.selectedVoice = null;
    target.ivDeleteVoice = null;
  }
}
