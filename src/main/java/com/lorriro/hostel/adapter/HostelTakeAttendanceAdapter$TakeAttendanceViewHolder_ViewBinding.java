/*
 * Attaches the views of a floor attendance entry row holder by id: the floor name, the search
 * field, two lists and the upload control. unbind nulls every field and refuses to run a second
 * time. Each lookup checks both that the id exists and that the view has the declared type.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelTakeAttendanceAdapter$TakeAttendanceViewHolder_ViewBinding implements Unbinder {
  private HostelTakeAttendanceAdapter.TakeAttendanceViewHolder target;

  public HostelTakeAttendanceAdapter$TakeAttendanceViewHolder_ViewBinding(
      HostelTakeAttendanceAdapter.TakeAttendanceViewHolder target, View source) {
    this.target = target;

    target.txtFloorName = Utils.findRequiredViewAsType(source, R.id.txtFloorName, "field 'txtFloorName'", TextView.class);
    target.searchOfHostelStudent = Utils.findRequiredViewAsType(source, R.id.searchOfHostelStudent, "field 'searchOfHostelStudent'", EditText.class);
    // The first list holds search results and the second holds added users; the adapter passes
    // both to the search listener, so swapping these ids would swap the lists it fills.
    target.rvListOfHostel = Utils.findRequiredViewAsType(source, R.id.rvListOfHostel, "field 'rvListOfHostel'", RecyclerView.class);
    target.rvListOfHostelAddedUser = Utils.findRequiredViewAsType(source, R.id.rvListOfHostelAddedUser, "field 'rvListOfHostelAddedUser'", RecyclerView.class);
    // The layout id imgUpload is bound to the field ivUpload, and the view must be a TextView even
    // though the id suggests an image.
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'ivUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelTakeAttendanceAdapter.TakeAttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFloorName = null;
    target.searchOfHostelStudent = null;
    target.rvListOfHostel = null;
    target.rvListOfHostelAddedUser = null;
    target.ivUpload = null;
  }
}
