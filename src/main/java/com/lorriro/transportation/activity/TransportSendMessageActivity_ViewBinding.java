/*
 * Butter Knife view binding for the send-message screen. The constructor copies twenty-eight views
 * from the inflated layout into the activity's fields, then registers the activity as the click
 * listener on seven of them. unbind clears those fields again. Passing the activity to
 * setOnClickListener requires it to implement View.OnClickListener, and its fields must carry the
 * names and types assigned here.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class TransportSendMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind, which uses it to detect a repeated call.
   */
  private TransportSendMessageActivity target;

  public TransportSendMessageActivity_ViewBinding(TransportSendMessageActivity target,
      View source) {
    this.target = target;

    // Route section: expand layout, toggle image, select-all box, name label, list and its scroll
    // view. The waypoint lines below repeat the same six kinds of view. Each lookup throws if the
    // id is missing or the view has another type.
    target.lytExpandRouteList = Utils.findRequiredViewAsType(source, R.id.lytExpandRouteList, "field 'lytExpandRouteList'", LinearLayout.class);
    target.btToggleRouteList = Utils.findRequiredViewAsType(source, R.id.btToggleRouteList, "field 'btToggleRouteList'", ImageView.class);
    target.cbSelectAllRoute = Utils.findRequiredViewAsType(source, R.id.cbSelectAllRoute, "field 'cbSelectAllRoute'", CheckBox.class);
    target.txtRouteName = Utils.findRequiredViewAsType(source, R.id.txtRouteName, "field 'txtRouteName'", TextView.class);
    target.rvSelectRouteList = Utils.findRequiredViewAsType(source, R.id.rvSelectRouteList, "field 'rvSelectRouteList'", RecyclerView.class);
    target.nsvRoute = Utils.findRequiredViewAsType(source, R.id.nsvRoute, "field 'nsvRoute'", NestedScrollView.class);
    target.lytExpandWayPointList = Utils.findRequiredViewAsType(source, R.id.lytExpandWayPointList, "field 'lytExpandWayPointList'", LinearLayout.class);
    target.btToggleWayPointList = Utils.findRequiredViewAsType(source, R.id.btToggleWayPointList, "field 'btToggleWayPointList'", ImageView.class);
    target.cbSelectAllWayPoint = Utils.findRequiredViewAsType(source, R.id.cbSelectAllWayPoint, "field 'cbSelectAllWayPoint'", CheckBox.class);
    target.txtWayPointName = Utils.findRequiredViewAsType(source, R.id.txtWayPointName, "field 'txtWayPointName'", TextView.class);
    target.rvSelectWayPointList = Utils.findRequiredViewAsType(source, R.id.rvSelectWayPointList, "field 'rvSelectWayPointList'", RecyclerView.class);
    target.nsvWayPoint = Utils.findRequiredViewAsType(source, R.id.nsvWayPoint, "field 'nsvWayPoint'", NestedScrollView.class);
    // These four recipient boxes and the two channel boxes below are the checkboxes that the loop
    // at the end of the constructor wires to onClick.
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
    target.cbParent = Utils.findRequiredViewAsType(source, R.id.cbParent, "field 'cbParent'", CheckBox.class);
    target.cbParent1 = Utils.findRequiredViewAsType(source, R.id.cbParent1, "field 'cbParent1'", CheckBox.class);
    target.cbSMS = Utils.findRequiredViewAsType(source, R.id.cbSMS, "field 'cbSMS'", CheckBox.class);
    target.cbVoiceCall = Utils.findRequiredViewAsType(source, R.id.cbVoiceCall, "field 'cbVoiceCall'", CheckBox.class);
    target.btnSendSMS = Utils.findRequiredViewAsType(source, R.id.btnSendSMS, "field 'btnSendSMS'", Button.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    target.lytSelectRoute = Utils.findRequiredViewAsType(source, R.id.lytSelectRoute, "field 'lytSelectRoute'", LinearLayout.class);
    // Per-recipient count labels and the SMS count row; this class only binds them and sets no
    // text.
    target.txtStudentCount = Utils.findRequiredViewAsType(source, R.id.txtStudentCount, "field 'txtStudentCount'", TextView.class);
    target.txtParent2Count = Utils.findRequiredViewAsType(source, R.id.txtParent2Count, "field 'txtParent2Count'", TextView.class);
    target.txtOtherCount = Utils.findRequiredViewAsType(source, R.id.txtOtherCount, "field 'txtOtherCount'", TextView.class);
    target.txtParent1Count = Utils.findRequiredViewAsType(source, R.id.txtParent1Count, "field 'txtParent1Count'", TextView.class);
    target.lytSmsCount = Utils.findRequiredViewAsType(source, R.id.lytSmsCount, "field 'lytSmsCount'", LinearLayout.class);
    target.txtSmsCount = Utils.findRequiredViewAsType(source, R.id.txtSmsCount, "field 'txtSmsCount'", TextView.class);
    // The live location box gets no listener in this class, and neither do the select-all boxes or
    // the toggle images.
    target.cbLiveLocation = Utils.findRequiredViewAsType(source, R.id.cbLiveLocation, "field 'cbLiveLocation'", CheckBox.class);
    // The channel and recipient boxes and the send button call the screen's onClick.
    for (View view : new View[]{target.cbSMS, target.cbVoiceCall, target.cbStudent, target.cbParent, target.cbParent1, target.cbOther, target.btnSendSMS}) {
      view.setOnClickListener(target);
    }
  }

  @Override
  public void unbind() {
    TransportSendMessageActivity target = this.target;
    // A second call throws here, because the target reference is cleared before any field is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-eight fields set by the constructor, in the same order they were bound.
    target.lytExpandRouteList = null;
    target.btToggleRouteList = null;
    target.cbSelectAllRoute = null;
    target.txtRouteName = null;
    target.rvSelectRouteList = null;
    target.nsvRoute = null;
    target.lytExpandWayPointList = null;
    target.btToggleWayPointList = null;
    target.cbSelectAllWayPoint = null;
    target.txtWayPointName = null;
    target.rvSelectWayPointList = null;
    target.nsvWayPoint = null;
    target.cbOther = null;
    target.cbStudent = null;
    target.cbParent = null;
    target.cbParent1 = null;
    target.cbSMS = null;
    target.cbVoiceCall = null;
    target.btnSendSMS = null;
    target.edtMessage = null;
    target.lytSelectRoute = null;
    target.txtStudentCount = null;
    target.txtParent2Count = null;
    target.txtOtherCount = null;
    target.txtParent1Count = null;
    target.lytSmsCount = null;
    target.txtSmsCount = null;
    target.cbLiveLocation = null;
  }
}
