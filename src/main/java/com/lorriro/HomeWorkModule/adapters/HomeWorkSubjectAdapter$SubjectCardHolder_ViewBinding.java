/*
 * Binds the view fields of a HomeWorkSubjectAdapter.SubjectCardHolder to the views of one homework
 * card row and clears them on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind, passing the row's item view as source. Each field is filled by resource id,
 * and unbind sets every one back to null and drops the holder, once only.
 */
package com.lorriro.HomeWorkModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HomeWorkSubjectAdapter$SubjectCardHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; clearing it marks the binding as spent.
   */
  private HomeWorkSubjectAdapter.SubjectCardHolder target;

  /**
   * Runs on the UI thread, as the annotation requires. Every listed id must be present in the card
   * layout with the stated view type, or the lookup throws an exception naming the field.
   */
  @UiThread
  public HomeWorkSubjectAdapter$SubjectCardHolder_ViewBinding(HomeWorkSubjectAdapter.SubjectCardHolder target,
      View source) {
    this.target = target;

    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.rvAttechmentName = Utils.findRequiredViewAsType(source, R.id.rvAttechmentName, "field 'rvAttechmentName'", RecyclerView.class);
    target.cardHomeWork = Utils.findRequiredViewAsType(source, R.id.card_HomeWork, "field 'cardHomeWork'", CardView.class);
    target.edtHWDescription = Utils.findRequiredViewAsType(source, R.id.edtHWDescription, "field 'edtHWDescription'", AppCompatEditText.class);
    target.imgAttechment = Utils.findRequiredViewAsType(source, R.id.imgAttechment, "field 'imgAttechment'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    target.txtHomeworkSave = Utils.findRequiredViewAsType(source, R.id.txtHomeworkSave, "field 'txtHomeworkSave'", TextView.class);
    target.txtGivenByData = Utils.findRequiredViewAsType(source, R.id.txtGivenByData, "field 'txtGivenByData'", TextView.class);
    target.linearGivenByContainer = Utils.findRequiredViewAsType(source, R.id.linearGivenByContainer, "field 'linearGivenByContainer'", LinearLayout.class);
    target.linearMediaContainer = Utils.findRequiredViewAsType(source, R.id.linearMediaContainer, "field 'linearMediaContainer'", LinearLayout.class);
    target.lytHomeWorkContainer = Utils.findRequiredViewAsType(source, R.id.lytHomeWorkContainer, "field 'lytHomeWorkContainer'", LinearLayout.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.imgReport, "field 'imgReport'", ImageView.class);
    target.lytBgBorder = Utils.findRequiredViewAsType(source, R.id.lytBgBorder, "field 'lytBgBorder'", LinearLayout.class);
    // viewBottom is bound as a plain View, so only its presence is checked, not its class.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.txtHomeWorkStatus = Utils.findRequiredViewAsType(source, R.id.txtHomeWorkStatus, "field 'txtHomeWorkStatus'", TextView.class);
  }

  /**
   * Per CallSuper, an override must call this through super. A second call throws
   * IllegalStateException because the target is nulled before the fields are.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeWorkSubjectAdapter.SubjectCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields filled in the constructor are nulled here, in the same order, so no view
    // outlives the binding through the holder.
    target.txtSubjectName = null;
    target.rvAttechmentName = null;
    target.cardHomeWork = null;
    target.edtHWDescription = null;
    target.imgAttechment = null;
    target.imgEdit = null;
    target.imgDone = null;
    target.txtHomeworkSave = null;
    target.txtGivenByData = null;
    target.linearGivenByContainer = null;
    target.linearMediaContainer = null;
    target.lytHomeWorkContainer = null;
    target.imgReport = null;
    target.lytBgBorder = null;
    target.viewBottom = null;
    target.txtHomeWorkStatus = null;
  }
}
