/*
 * Wires a leave-application screen (the on-behalf-of, reason-type and leave-group pickers, the
 * date fields, the partial-day spinners, the attachment controls, the apply button and the
 * no-connection and progress views) to the matching fields of HrmsOnBehalfOfCreateLeaveActivity,
 * through ButterKnife's Unbinder contract. The constructor looks up every view by resource id
 * under a given root and stores it on the activity. It routes the clicks of six of those views to
 * the activity's single onViewClicked handler. unbind() later clears those fields and detaches the
 * listeners, so it must run at most once and only after the constructor has finished.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class HrmsOnBehalfOfCreateLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared. It is set to null in unbind(), and that
   * null value is what marks the bindings as released.
   */
  private HrmsOnBehalfOfCreateLeaveActivity target;

  /**
   * This field and the five below keep the six clickable views apart from the activity's fields,
   * so that unbind() can still reach them and remove their listeners after the activity's own
   * references have been nulled.
   */
  private View viewLeaveApplyFromDate;

  private View viewLeaveApplyToDate;

  private View viewAddEventAttachmentImage;

  private View viewAddEventAttachmentDocument;

  private View viewRemoveSelectedFile;

  private View viewApply;

  /**
   * The views are looked up in a fixed order, and each lookup is required. ButterKnife's Utils
   * throws an IllegalStateException if an id is absent under source or the view has the wrong
   * class. The quoted description string only feeds that error message. A failure partway leaves
   * the fields bound before it set on the activity and the later ones untouched.
   */
  public HrmsOnBehalfOfCreateLeaveActivity_ViewBinding(HrmsOnBehalfOfCreateLeaveActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain bindings only find and cast the view. Nothing is kept here, because no listener needs
    // removing later.
    target.txtOnbehalof = Utils.findRequiredViewAsType(source, R.id.txtOnbehalof, "field 'txtOnbehalof'", TextView.class);
    target.txtSelectOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.txtSelectOnbehalfOf, "field 'txtSelectOnbehalfOf'", TextView.class);
    target.btnToggleOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.btnToggleOnbehalfOf, "field 'btnToggleOnbehalfOf'", ImageView.class);
    target.rvSelectOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.rvSelectOnbehalfOf, "field 'rvSelectOnbehalfOf'", RecyclerView.class);
    target.llExpandOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.llExpandOnbehalfOf, "field 'llExpandOnbehalfOf'", LinearLayout.class);
    target.cardSelectOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.cardSelectOnbehalfOf, "field 'cardSelectOnbehalfOf'", CardView.class);
    target.nestedSvOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.nestedSvOnbehalfOf, "field 'nestedSvOnbehalfOf'", NestedScrollView.class);
    target.txtleavereasontype = Utils.findRequiredViewAsType(source, R.id.txtleavereasontype, "field 'txtleavereasontype'", TextView.class);
    target.txtSelectleavereasontype = Utils.findRequiredViewAsType(source, R.id.txtSelectleavereasontype, "field 'txtSelectleavereasontype'", TextView.class);
    target.btnToggleleavereasontype = Utils.findRequiredViewAsType(source, R.id.btnToggleleavereasontype, "field 'btnToggleleavereasontype'", ImageView.class);
    target.rvSelectleavereasontype = Utils.findRequiredViewAsType(source, R.id.rvSelectleavereasontype, "field 'rvSelectleavereasontype'", RecyclerView.class);
    target.llExpandleavereasontype = Utils.findRequiredViewAsType(source, R.id.llExpandleavereasontype, "field 'llExpandleavereasontype'", LinearLayout.class);
    target.cardSelectleavereasontype = Utils.findRequiredViewAsType(source, R.id.cardSelectleavereasontype, "field 'cardSelectleavereasontype'", CardView.class);
    target.nestedSvleavereasontype = Utils.findRequiredViewAsType(source, R.id.nestedSvleavereasontype, "field 'nestedSvleavereasontype'", NestedScrollView.class);
    // Clickable views take two steps. First an untyped lookup, whose description also names the
    // handler method. Then castView checks the type, so the same View instance can be stored as
    // the field, kept for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
    target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
    viewLeaveApplyFromDate = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread
    // re-enables clicks. A quick double tap on the date field therefore reaches the activity once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views forward to this one method and pass the tapped view. The view
        // argument is what lets one handler serve the date fields, both attachment buttons, the
        // remove button and apply.
        target.onViewClicked(v);
      }
    });
    // The date EditText and this TextInputLayout wrapper are bound as separate fields. Only the
    // EditText receives clicks.
    target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
    target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
    viewLeaveApplyToDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
    target.txtPartialTitle = Utils.findRequiredViewAsType(source, R.id.txtPartialTitle, "field 'txtPartialTitle'", TextView.class);
    // spinner1 and spinner2 are each paired with a TextInputLayout bound just after them. Their
    // ids carry the same numbered names, so layout and field stay matched one to one.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", AppCompatSpinner.class);
    target.textspinner1 = Utils.findRequiredViewAsType(source, R.id.textspinner1, "field 'textspinner1'", TextInputLayout.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", AppCompatSpinner.class);
    target.textspinner2 = Utils.findRequiredViewAsType(source, R.id.textspinner2, "field 'textspinner2'", TextInputLayout.class);
    target.llspinnerPartial = Utils.findRequiredViewAsType(source, R.id.llspinnerPartial, "field 'llspinnerPartial'", LinearLayout.class);
    target.txtnumOfleaves = Utils.findRequiredViewAsType(source, R.id.txtnumOfleaves, "field 'txtnumOfleaves'", TextView.class);
    target.txtTotaldaysCount = Utils.findRequiredViewAsType(source, R.id.txtTotaldaysCount, "field 'txtTotaldaysCount'", TextView.class);
    target.txtSandwichBreakUpBefore = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpBefore, "field 'txtSandwichBreakUpBefore'", TextView.class);
    target.txtSandwichBreakUpAfter = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpAfter, "field 'txtSandwichBreakUpAfter'", TextView.class);
    target.linearSandwichContainer = Utils.findRequiredViewAsType(source, R.id.linearSandwichContainer, "field 'linearSandwichContainer'", LinearLayout.class);
    target.txtLeavegroup = Utils.findRequiredViewAsType(source, R.id.txtLeavegroup, "field 'txtLeavegroup'", TextView.class);
    target.txtSelectLeaveGroup = Utils.findRequiredViewAsType(source, R.id.txtSelectLeaveGroup, "field 'txtSelectLeaveGroup'", TextView.class);
    target.btnToggleLeaveGroup = Utils.findRequiredViewAsType(source, R.id.btnToggleLeaveGroup, "field 'btnToggleLeaveGroup'", ImageView.class);
    target.rvSelectLeaveGroup = Utils.findRequiredViewAsType(source, R.id.rvSelectLeaveGroup, "field 'rvSelectLeaveGroup'", RecyclerView.class);
    target.llExpandLeaveGroup = Utils.findRequiredViewAsType(source, R.id.llExpandLeaveGroup, "field 'llExpandLeaveGroup'", LinearLayout.class);
    target.cardSelectLeaveGroup = Utils.findRequiredViewAsType(source, R.id.cardSelectLeaveGroup, "field 'cardSelectLeaveGroup'", CardView.class);
    target.nestedSvLeaveGroup = Utils.findRequiredViewAsType(source, R.id.nestedSvLeaveGroup, "field 'nestedSvLeaveGroup'", NestedScrollView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
    target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    // The image and document attachment buttons are both ImageViews and share the same click path.
    // The activity has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    viewAddEventAttachmentImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    viewAddEventAttachmentDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
    target.txtSelectedFileName = Utils.findRequiredViewAsType(source, R.id.txtSelectedFileName, "field 'txtSelectedFileName'", TextView.class);
    // The remove button for a selected file follows the same stored-view pattern as the other
    // clickable controls, so its listener is released in unbind() as well.
    view = Utils.findRequiredView(source, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile' and method 'onViewClicked'");
    target.imgRemoveSelectedFile = Utils.castView(view, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile'", ImageView.class);
    viewRemoveSelectedFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearSelectedFileContainer = Utils.findRequiredViewAsType(source, R.id.linearSelectedFileContainer, "field 'linearSelectedFileContainer'", LinearLayout.class);
    // The apply button is the last of the six clickable views. As with the others, it is stored in
    // viewApply only so that unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    // The field name and the resource id differ here. mainContainer is bound to R.id.rlayout1, so
    // a layout change must keep that id rather than one matching the field name.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'mainContainer'", RelativeLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    // lytNoConnection and noConnectionContainer map to the underscored ids lyt_no_connection and
    // no_connection_container. Renaming either id in the layout breaks this lookup at runtime,
    // because the lookup is required.
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Releases what the constructor bound. The first call succeeds. Any later call throws, since the
   * target reference has already been dropped.
   */
  @Override
  public void unbind() {
    // Copying the target to a local lets the field be nulled at once while the clearing below
    // still has a reference to work with.
    HrmsOnBehalfOfCreateLeaveActivity target = this.target;
    // A second unbind() fails fast here instead of silently running again on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the views means that if anything below throws, this
    // binding still counts as released.
    this.target = null;

    // Every field the constructor assigned is nulled, in the same order, so the activity keeps no
    // references to views from the old layout. A field added to the constructor needs a matching
    // line here.
    target.txtOnbehalof = null;
    target.txtSelectOnbehalfOf = null;
    target.btnToggleOnbehalfOf = null;
    target.rvSelectOnbehalfOf = null;
    target.llExpandOnbehalfOf = null;
    target.cardSelectOnbehalfOf = null;
    target.nestedSvOnbehalfOf = null;
    target.txtleavereasontype = null;
    target.txtSelectleavereasontype = null;
    target.btnToggleleavereasontype = null;
    target.rvSelectleavereasontype = null;
    target.llExpandleavereasontype = null;
    target.cardSelectleavereasontype = null;
    target.nestedSvleavereasontype = null;
    target.etLeaveApplyFromDate = null;
    target.txtLeaveApplyFromDate = null;
    target.etLeaveApplyToDate = null;
    target.txtLeaveApplyToDate = null;
    target.txtPartialTitle = null;
    target.spinner1 = null;
    target.textspinner1 = null;
    target.spinner2 = null;
    target.textspinner2 = null;
    target.llspinnerPartial = null;
    target.txtnumOfleaves = null;
    target.txtTotaldaysCount = null;
    target.txtSandwichBreakUpBefore = null;
    target.txtSandwichBreakUpAfter = null;
    target.linearSandwichContainer = null;
    target.txtLeavegroup = null;
    target.txtSelectLeaveGroup = null;
    target.btnToggleLeaveGroup = null;
    target.rvSelectLeaveGroup = null;
    target.llExpandLeaveGroup = null;
    target.cardSelectLeaveGroup = null;
    target.nestedSvLeaveGroup = null;
    target.txtReason = null;
    target.etLeaveReason = null;
    target.txtLeaveReason = null;
    target.txtAddAllAttechment = null;
    target.btnAddEventAttachmentImage = null;
    target.btnAddEventAttachmentDocument = null;
    target.llAddEventAttachmentMaterial = null;
    target.imgSelectedImage = null;
    target.txtSelectedFileName = null;
    target.imgRemoveSelectedFile = null;
    target.linearSelectedFileContainer = null;
    target.btnApply = null;
    target.viewContainer = null;
    target.scrollContainer = null;
    target.mainContainer = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.progressbar = null;

    // Each listener is an anonymous class that holds the activity. Setting it to null breaks the
    // link from the view tree back to the activity, and nulling the stored view drops this
    // object's own reference.
    viewLeaveApplyFromDate.setOnClickListener(null);
    viewLeaveApplyFromDate = null;
    viewLeaveApplyToDate.setOnClickListener(null);
    viewLeaveApplyToDate = null;
    viewAddEventAttachmentImage.setOnClickListener(null);
    viewAddEventAttachmentImage = null;
    viewAddEventAttachmentDocument.setOnClickListener(null);
    viewAddEventAttachmentDocument = null;
    viewRemoveSelectedFile.setOnClickListener(null);
    viewRemoveSelectedFile = null;
    // These removals rely on the constructor having completed. If it threw before a view was
    // stored, that field is still null and this call would fail.
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
