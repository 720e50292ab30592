/*
 * Connects the bound view fields of QRTakeAttendanceActivity to their views and clears them again.
 * The constructor looks up each of the thirteen ids in source and assigns the view, cast to the
 * field's type, to the matching field on target. Each lookup fails with an exception naming the
 * field if the view is absent or of another type. unbind first drops the reference to target, so a
 * second call throws, and then sets all thirteen fields back to null.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class QRTakeAttendanceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the bindings as cleared.
     */
    private QRTakeAttendanceActivity target;

    @UiThread
    public QRTakeAttendanceActivity_ViewBinding(QRTakeAttendanceActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when its lookup fails.
        target.cv_sync = Utils.findRequiredViewAsType(source, R.id.cv_sync, "field 'cv_sync'", CardView.class);
        target.cv_view_report = Utils.findRequiredViewAsType(source, R.id.cv_view_report, "field 'cv_view_report'", CardView.class);
        target.tv_sync_count_lbl = Utils.findRequiredViewAsType(source, R.id.tv_sync_count_lbl, "field 'tv_sync_count_lbl'", TextView.class);
        target.rl_switch_camera = Utils.findRequiredViewAsType(source, R.id.rl_switch_camera, "field 'rl_switch_camera'", RelativeLayout.class);
        target.rl_flash = Utils.findRequiredViewAsType(source, R.id.rl_flash, "field 'rl_flash'", RelativeLayout.class);
        target.iv_flash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'iv_flash'", ImageView.class);
        target.llInOut = Utils.findRequiredViewAsType(source, R.id.llInOut, "field 'llInOut'", LinearLayout.class);
        target.rgInOut = Utils.findRequiredViewAsType(source, R.id.rgInOut, "field 'rgInOut'", RadioGroup.class);
        target.llExpandWayPoint = Utils.findRequiredViewAsType(source, R.id.llExpandWayPoint, "field 'llExpandWayPoint'", LinearLayout.class);
        target.txtWayPoint = Utils.findRequiredViewAsType(source, R.id.txtWayPoint, "field 'txtWayPoint'", TextView.class);
        target.rvSelectWayPoint = Utils.findRequiredViewAsType(source, R.id.rvSelectWayPoint, "field 'rvSelectWayPoint'", RecyclerView.class);
        target.btnToggleWayPoint = Utils.findRequiredViewAsType(source, R.id.btnToggleWayPoint, "field 'btnToggleWayPoint'", ImageView.class);
        target.lytSelectWayPoint = Utils.findRequiredViewAsType(source, R.id.lytSelectWayPoint, "field 'lytSelectWayPoint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QRTakeAttendanceActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views. After this, any use of
        // them in the activity meets null.
        target.cv_sync = null;
        target.cv_view_report = null;
        target.tv_sync_count_lbl = null;
        target.rl_switch_camera = null;
        target.rl_flash = null;
        target.iv_flash = null;
        target.llInOut = null;
        target.rgInOut = null;
        target.llExpandWayPoint = null;
        target.txtWayPoint = null;
        target.rvSelectWayPoint = null;
        target.btnToggleWayPoint = null;
        target.lytSelectWayPoint = null;
    }
}
