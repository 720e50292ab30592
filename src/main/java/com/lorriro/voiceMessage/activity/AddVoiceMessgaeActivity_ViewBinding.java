/*
 * Looks up each listed view by id inside the given source view, checks its type, and stores it
 * into the matching field of the activity; unbind later sets every one of those fields back to
 * null. Each lookup is required, so the constructor can only succeed once a layout holding all
 * these ids has been set. A binding can be cleared once only.
 */
package com.lorriro.voiceMessage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Binds the views of AddVoiceMessgaeActivity that its @BindView fields name (what ButterKnife's processor makes).
 */
public class AddVoiceMessgaeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity's fields to clear, and set to null afterwards to mark
   * the binding as cleared.
   */
  private AddVoiceMessgaeActivity target;

  /**
   * Each findRequiredViewAsType call throws, naming the field given in its quoted argument, if the
   * id is missing from source or the view has another type; a layout lacking any one of these ids
   * therefore fails the whole binding.
   */
  public AddVoiceMessgaeActivity_ViewBinding(AddVoiceMessgaeActivity target, View source) {
    this.target = target;

    target.btnAddVoiceNote = Utils.findRequiredViewAsType(source, R.id.btnAddVoiceNote, "field 'btnAddVoiceNote'", android.widget.Button.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", android.widget.TextView.class);
    target.etVoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageTitle, "field 'etVoiceMessageTitle'", androidx.appcompat.widget.AppCompatEditText.class);
    target.radioInactive = Utils.findRequiredViewAsType(source, R.id.radioInactive, "field 'radioInactive'", android.widget.RadioButton.class);
    target.radioActive = Utils.findRequiredViewAsType(source, R.id.radioActive, "field 'radioActive'", android.widget.RadioButton.class);
    target.radioGroupActivation = Utils.findRequiredViewAsType(source, R.id.radioGroupActivation, "field 'radioGroupActivation'", android.widget.RadioGroup.class);
    target.cardViewVoiceNoteActiveStatus = Utils.findRequiredViewAsType(source, R.id.cardViewVoiceNoteActiveStatus, "field 'cardViewVoiceNoteActiveStatus'", androidx.cardview.widget.CardView.class);
    target.selectedVoice = Utils.findRequiredViewAsType(source, R.id.selectedVoice, "field 'selectedVoice'", android.widget.RelativeLayout.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", android.widget.ImageView.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", android.widget.TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", android.widget.TextView.class);
    // Custom view classes from other packages must match the layout's declared view classes, or
    // the type check fails.
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", com.lorriro.voiceMessage.uiview.FillSeekBar.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", android.widget.TextView.class);
    target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.ivDeleteVoice, "field 'ivDeleteVoice'", android.widget.ImageView.class);
    target.cardTextAnnouncement = Utils.findRequiredViewAsType(source, R.id.cardTextAnnouncement, "field 'cardTextAnnouncement'", androidx.cardview.widget.CardView.class);
    target.fmCaptureVoiceContainer = Utils.findRequiredViewAsType(source, R.id.fmCaptureVoiceContainer, "field 'fmCaptureVoiceContainer'", android.widget.FrameLayout.class);
    target.cardAddVoiceNote = Utils.findRequiredViewAsType(source, R.id.cardAddVoiceNote, "field 'cardAddVoiceNote'", androidx.cardview.widget.CardView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", com.lorriro.announcement.Utils.LockableScrollView.class);
    target.visualizerView = Utils.findRequiredViewAsType(source, R.id.visualizerView, "field 'visualizerView'", com.lorriro.voiceMessage.RecorderVisualizerView.class);
    // The field name and the id differ here: the id is time but the field is mTime, and error
    // messages quote the field name.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", android.widget.Chronometer.class);
    target.startRecord = Utils.findRequiredViewAsType(source, R.id.startRecord, "field 'startRecord'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields still be cleared after this.target has been set to null.
    AddVoiceMessgaeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding the view tree after unbinding,
    // and any later read of these fields returns null.
    target.btnAddVoiceNote = null;
    target.txtWordCount = null;
    target.etVoiceMessageTitle = null;
    target.radioInactive = null;
    target.radioActive = null;
    target.radioGroupActivation = null;
    target.cardViewVoiceNoteActiveStatus = null;
    target.selectedVoice = null;
    target.ivVoicePlay = null;
    target.tvVoiceTitle = null;
    target.tvTotalDuration = null;
    target.seekbarVoice = null;
    target.tvCurrentDuration = null;
    target.ivDeleteVoice = null;
    target.cardTextAnnouncement = null;
    target.fmCaptureVoiceContainer = null;
    target.cardAddVoiceNote = null;
    target.scrollview = null;
    target.visualizerView = null;
    target.mTime = null;
    target.startRecord = null;
  }
}
