/*
 * Connects the six view fields of a CustomVoiceMessageListAdapter row holder to the views of one
 * inflated row, and clears them again on unbind. The constructor looks up each view by id and
 * expected type. unbind drops the holder reference and nulls every field, and may run only once.
 */
package com.lorriro.voiceMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.voiceMessage.uiview.FillSeekBar;
import com.myclasscampus.lorriro.R;

public class CustomVoiceMessageListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private CustomVoiceMessageListAdapter.CustomViewHolder target;

  public CustomVoiceMessageListAdapter$CustomViewHolder_ViewBinding(
      CustomVoiceMessageListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // field description names the field if the view is missing or of the wrong type.
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.tvSeprater = Utils.findRequiredViewAsType(source, R.id.tvSeprater, "field 'tvSeprater'", TextView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
  }

  @Override
  public void unbind() {
    CustomVoiceMessageListAdapter.CustomViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoiceTitle = null;
    target.tvTotalDuration = null;
    target.tvSeprater = null;
    target.tvCurrentDuration = null;
    target.ivVoicePlay = null;
    target.seekbarVoice = null;
  }
}
