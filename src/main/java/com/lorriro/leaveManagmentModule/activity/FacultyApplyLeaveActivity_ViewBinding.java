/*
 * Connects FacultyApplyLeaveActivity to its layout. Each required view is found by id in source
 * and stored in the activity's field. Six of them send their clicks to one onViewClicked(View)
 * method, which must tell them apart by the view passed in: the from and to date fields, the apply
 * button, both attachment buttons and the remove-file icon. unbind() clears every field and
 * detaches those six listeners, and may run only once per binding.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class FacultyApplyLeaveActivity_ViewBinding implements Unbinder {
  private FacultyApplyLeaveActivity target;

  /**
   * One saved reference per clickable view, used only by unbind() to detach its listener after the
   * target's fields are already null.
   */
  private View viewEtLeaveApplyFromDate;

  private View viewEtLeaveApplyToDate;

  private View viewBtnApply;

  private View viewImgRemoveSelectedFile;

  private View viewBtnAddEventAttachmentImage;

  private View viewBtnAddEventAttachmentDocument;

  /**
   * Lookups run top to bottom. A missing id, or a view of the wrong class, throws at the first
   * failing line, so later fields stay unset and no binding object is returned.
   */
  public FacultyApplyLeaveActivity_ViewBinding(final FacultyApplyLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click listener are fetched with findRequiredView and then castView,
    // so the uncast View can be kept for unbind(). Views without a listener use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
    target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
    viewEtLeaveApplyFromDate = view;
    // The clicked View is passed straight on, so onViewClicked receives the same object for any of
    // the six clickable views and has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The TextInputLayout wrapper is bound as its own field, apart from the EditText inside it, so
    // both can be reached from the activity.
    target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
    target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
    viewEtLeaveApplyToDate = view;
    // Same handler as the from-date field. Only the View argument differs between the two date
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
    // Two spinners of the same class. Their wrappers, textspinner1 and textspinner2, are bound
    // further down under matching ids.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", AppCompatSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", AppCompatSpinner.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
    target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    // The apply button shares onViewClicked with the date fields and the attachment controls, so
    // any change to that method's branching affects all six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The field name differs from the id here: mainContainer reads R.id.rlayout1, so renaming
    // either side means changing this line too.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'mainContainer'", RelativeLayout.class);
    target.textspinner1 = Utils.findRequiredViewAsType(source, R.id.textspinner1, "field 'textspinner1'", TextInputLayout.class);
    target.textspinner2 = Utils.findRequiredViewAsType(source, R.id.textspinner2, "field 'textspinner2'", TextInputLayout.class);
    target.llspinnerPartial = Utils.findRequiredViewAsType(source, R.id.llspinnerPartial, "field 'llspinnerPartial'", LinearLayout.class);
    target.txtnumOfleaves = Utils.findRequiredViewAsType(source, R.id.txtnumOfleaves, "field 'txtnumOfleaves'", TextView.class);
    target.txtTotaldaysCount = Utils.findRequiredViewAsType(source, R.id.txtTotaldaysCount, "field 'txtTotaldaysCount'", TextView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    target.spinnerLeaveGroup = Utils.findRequiredViewAsType(source, R.id.spinnerLeaveGroup, "field 'spinnerLeaveGroup'", AppCompatSpinner.class);
    // The field name differs from the id: lyt_no_connection fills lytNoConnection.
    // no_connection_container, a separate id, fills noConnectionContainer two lines below.
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.txtPartialTitle = Utils.findRequiredViewAsType(source, R.id.txtPartialTitle, "field 'txtPartialTitle'", TextView.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    // Both attachment controls are ImageViews, not Buttons, and castView checks that class, so
    // changing the layout widget type means changing the class argument here.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    viewBtnAddEventAttachmentImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    viewBtnAddEventAttachmentDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
    target.txtSelectedFileName = Utils.findRequiredViewAsType(source, R.id.txtSelectedFileName, "field 'txtSelectedFileName'", TextView.class);
    // The remove icon also calls onViewClicked, so its handling lives in the same method as the
    // add buttons.
    view = Utils.findRequiredView(source, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile' and method 'onViewClicked'");
    target.imgRemoveSelectedFile = Utils.castView(view, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile'", ImageView.class);
    viewImgRemoveSelectedFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearSelectedFileContainer = Utils.findRequiredViewAsType(source, R.id.linearSelectedFileContainer, "field 'linearSelectedFileContainer'", LinearLayout.class);
    // spinnerReason is a third AppCompatSpinner, separate from spinner1, spinner2 and
    // spinnerLeaveGroup, and it has no TextInputLayout bound with it.
    target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", AppCompatSpinner.class);
    target.txtSandwichBreakUpBefore = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpBefore, "field 'txtSandwichBreakUpBefore'", TextView.class);
    target.txtSandwichBreakUpAfter = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpAfter, "field 'txtSandwichBreakUpAfter'", TextView.class);
    target.linearSandwichContainer = Utils.findRequiredViewAsType(source, R.id.linearSandwichContainer, "field 'linearSandwichContainer'", LinearLayout.class);
  }

  /**
   * Fields are nulled first and listeners removed afterwards, using the saved view references
   * rather than the target's fields.
   */
  @Override
  public void unbind() {
    FacultyApplyLeaveActivity target = this.target;
    // target was set to null by the first call, so calling unbind() again ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLeaveApplyFromDate = null;
    target.txtLeaveApplyFromDate = null;
    target.etLeaveApplyToDate = null;
    target.txtLeaveApplyToDate = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.etLeaveReason = null;
    target.txtLeaveReason = null;
    target.btnApply = null;
    target.viewContainer = null;
    target.progressbar = null;
    target.mainContainer = null;
    target.textspinner1 = null;
    target.textspinner2 = null;
    target.llspinnerPartial = null;
    target.txtnumOfleaves = null;
    target.txtTotaldaysCount = null;
    target.scrollContainer = null;
    target.spinnerLeaveGroup = null;
    target.lytNoConnection = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.txtPartialTitle = null;
    target.noConnectionContainer = null;
    target.txtAddAllAttechment = null;
    target.btnAddEventAttachmentImage = null;
    target.btnAddEventAttachmentDocument = null;
    target.llAddEventAttachmentMaterial = null;
    target.imgSelectedImage = null;
    target.txtSelectedFileName = null;
    target.imgRemoveSelectedFile = null;
    target.linearSelectedFileContainer = null;
    target.spinnerReason = null;
    target.txtSandwichBreakUpBefore = null;
    target.txtSandwichBreakUpAfter = null;
    target.linearSandwichContainer = null;

    // Each of the six saved references was set in the constructor before it returned, so none is
    // null on the first unbind(). Detaching the listeners drops the anonymous classes' references
    // to the activity.
    viewEtLeaveApplyFromDate.setOnClickListener(null);
    viewEtLeaveApplyFromDate = null;
    viewEtLeaveApplyToDate.setOnClickListener(null);
    viewEtLeaveApplyToDate = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewBtnAddEventAttachmentImage.setOnClickListener(null);
    viewBtnAddEventAttachmentImage = null;
    viewBtnAddEventAttachmentDocument.setOnClickListener(null);
    viewBtnAddEventAttachmentDocument = null;
    viewImgRemoveSelectedFile.setOnClickListener(null);
    viewImgRemoveSelectedFile = null;
  }
}
