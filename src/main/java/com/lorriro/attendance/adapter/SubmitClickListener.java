/*
 * Opens a confirmation dialog when the upload icon of an attendance-entry row is tapped, and
 * carries that row's holder, model and bind position on to the confirm handler.
 */
package com.lorriro.attendance.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.attendance.model.ClasswiseAttendanceModel;

class SubmitClickListener implements View.OnClickListener {

    final TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder holder;
    final ClasswiseAttendanceModel.ClassWiseDataModel model;
    /**
     * Position from bind time; the confirm handler uses it to look up the tag list in the
     * adapter's current filtered list.
     */
    final int position;

    SubmitClickListener(TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder holder, ClasswiseAttendanceModel.ClassWiseDataModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.getAdapter().activity);
        builder.setMessage("Are You Sure Want To Submit Attendance?");
        builder.setTitle("Attendance");
        // Back and outside taps do not close it, so only OK or Cancel ends the dialog.
        builder.setCancelable(false);
        builder.setNeutralButton("OK", new SubmitConfirmListener(this));
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
