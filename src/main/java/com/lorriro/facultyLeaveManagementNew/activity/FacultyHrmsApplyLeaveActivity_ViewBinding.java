/*
 * Wires the leave-application screen's layout to its activity: the constructor looks up each
 * required view in a root view, casts it to the field's widget type and stores it on the activity.
 * Six of those views (both date fields, the apply button, the two attachment buttons and the
 * remove-file icon) also get a click listener that forwards to the activity's single onViewClicked
 * method. The six clickable views are kept in private fields here so unbind can detach their
 * listeners after the activity's own references are cleared. The order of use is one construction
 * with a layout already inflated, then at most one unbind.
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

/**
 * Holds the activity until unbind, which is the only point where the bindings are torn down;
 * calling unbind twice is an error rather than a no-op.
 */
public class FacultyHrmsApplyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value here is how unbind
   * detects that it already ran.
   */
  private FacultyHrmsApplyLeaveActivity target;

  /**
   * Kept separately from the activity's etLeaveApplyFromDate field because unbind nulls that field
   * before it detaches the listener, and it still needs the view to do so.
   */
  private View fromDateView;

  private View toDateView;

  private View applyView;

  private View addImageView;

  private View addDocumentView;

  private View removeFileView;

  /**
   * source must be the inflated root containing every id used below; each lookup is required, so a
   * layout missing any one of them makes construction throw instead of leaving a null field.
   */
  public FacultyHrmsApplyLeaveActivity_ViewBinding(final FacultyHrmsApplyLeaveActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
    // castView checks the found view against EditText, so changing the widget type in the layout
    // without changing the field makes binding fail here.
    target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
    fromDateView = view;
    // The debouncing listener drops a second click that arrives while an earlier one is still
    // pending, so a quick double tap on the date field opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards the clicked view itself, so onViewClicked has to tell the
        // callers apart by v's id; adding a new clickable view means adding a case there too.
        target.onViewClicked(v);
      }
    });
    // The TextInputLayout is bound separately from the EditText inside it, so the activity can set
    // an error or hint on the wrapper while reading text from the inner field.
    target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
    target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
    // spinner1 and spinner2 are bound as plain required views with no listener here; any selection
    // handling has to be attached by the activity itself.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", AppCompatSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", AppCompatSpinner.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
    target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
    // The apply button goes through the same debounced path, which keeps a fast double press from
    // reaching onViewClicked twice for one submission.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The field name and the layout id differ (mainContainer and rlayout1), so renaming either one
    // means updating this line by hand.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'mainContainer'", RelativeLayout.class);
    target.textspinner1 = Utils.findRequiredViewAsType(source, R.id.textspinner1, "field 'textspinner1'", TextInputLayout.class);
    target.textspinner2 = Utils.findRequiredViewAsType(source, R.id.textspinner2, "field 'textspinner2'", TextInputLayout.class);
    target.llspinnerPartial = Utils.findRequiredViewAsType(source, R.id.llspinnerPartial, "field 'llspinnerPartial'", LinearLayout.class);
    target.txtnumOfleaves = Utils.findRequiredViewAsType(source, R.id.txtnumOfleaves, "field 'txtnumOfleaves'", TextView.class);
    target.txtTotaldaysCount = Utils.findRequiredViewAsType(source, R.id.txtTotaldaysCount, "field 'txtTotaldaysCount'", TextView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    target.spinnerLeaveGroup = Utils.findRequiredViewAsType(source, R.id.spinnerLeaveGroup, "field 'spinnerLeaveGroup'", AppCompatSpinner.class);
    // The layout ids here use underscores while the Java fields are camel case, so a search by
    // field name alone will not find the id.
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.txtPartialTitle = Utils.findRequiredViewAsType(source, R.id.txtPartialTitle, "field 'txtPartialTitle'", TextView.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    // The image and document attachment buttons share one handler with the date fields and the
    // apply button, so they are also only distinguished inside onViewClicked by id.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    addDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
    target.txtSelectedFileName = Utils.findRequiredViewAsType(source, R.id.txtSelectedFileName, "field 'txtSelectedFileName'", TextView.class);
    // The remove icon is the only control in the selected-file row that is clickable here; the
    // thumbnail and file-name views below are bound for display only.
    view = Utils.findRequiredView(source, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile' and method 'onViewClicked'");
    target.imgRemoveSelectedFile = Utils.castView(view, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile'", ImageView.class);
    removeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearSelectedFileContainer = Utils.findRequiredViewAsType(source, R.id.linearSelectedFileContainer, "field 'linearSelectedFileContainer'", LinearLayout.class);
    // From this point on, all remaining views are bound without listeners, including the toggle
    // icons and recycler views for the on-behalf-of and leave-reason-type pickers.
    target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", AppCompatSpinner.class);
    target.txtSandwichBreakUpBefore = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpBefore, "field 'txtSandwichBreakUpBefore'", TextView.class);
    target.txtSandwichBreakUpAfter = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpAfter, "field 'txtSandwichBreakUpAfter'", TextView.class);
    target.linearSandwichContainer = Utils.findRequiredViewAsType(source, R.id.linearSandwichContainer, "field 'linearSandwichContainer'", LinearLayout.class);
    target.cardSelectOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.cardSelectOnbehalfOf, "field 'cardSelectOnbehalfOf'", CardView.class);
    target.llExpandOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.llExpandOnbehalfOf, "field 'llExpandOnbehalfOf'", LinearLayout.class);
    target.txtSelectOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.txtSelectOnbehalfOf, "field 'txtSelectOnbehalfOf'", TextView.class);
    target.btnToggleOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.btnToggleOnbehalfOf, "field 'btnToggleOnbehalfOf'", ImageView.class);
    target.rvSelectOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.rvSelectOnbehalfOf, "field 'rvSelectOnbehalfOf'", RecyclerView.class);
    target.nestedSvOnbehalfOf = Utils.findRequiredViewAsType(source, R.id.nestedSvOnbehalfOf, "field 'nestedSvOnbehalfOf'", NestedScrollView.class);
    target.txtOnbehalof = Utils.findRequiredViewAsType(source, R.id.txtOnbehalof, "field 'txtOnbehalof'", TextView.class);
    target.txtleavereasontype = Utils.findRequiredViewAsType(source, R.id.txtleavereasontype, "field 'txtleavereasontype'", TextView.class);
    target.txtSelectleavereasontype = Utils.findRequiredViewAsType(source, R.id.txtSelectleavereasontype, "field 'txtSelectleavereasontype'", TextView.class);
    target.btnToggleleavereasontype = Utils.findRequiredViewAsType(source, R.id.btnToggleleavereasontype, "field 'btnToggleleavereasontype'", ImageView.class);
    target.rvSelectleavereasontype = Utils.findRequiredViewAsType(source, R.id.rvSelectleavereasontype, "field 'rvSelectleavereasontype'", RecyclerView.class);
    target.llExpandleavereasontype = Utils.findRequiredViewAsType(source, R.id.llExpandleavereasontype, "field 'llExpandleavereasontype'", LinearLayout.class);
    target.cardSelectleavereasontype = Utils.findRequiredViewAsType(source, R.id.cardSelectleavereasontype, "field 'cardSelectleavereasontype'", CardView.class);
    target.nestedSvleavereasontype = Utils.findRequiredViewAsType(source, R.id.nestedSvleavereasontype, "field 'nestedSvleavereasontype'", NestedScrollView.class);
  }

  /**
   * Must run once after the activity's views are no longer used; afterwards every bound field on
   * the activity is null, and touching one causes a NullPointerException.
   */
  @Override
  public void unbind() {
    FacultyHrmsApplyLeaveActivity target = this.target;
    // Checking before any clearing means a second call fails immediately without touching the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the rest of the method keep working on the activity after this field is
    // cleared, so a second unbind is always rejected even if clearing below throws partway.
    this.target = null;

    // Nulling every field in the list drops the activity's references to the view hierarchy; a
    // field added to the constructor but not listed here would keep its view reachable.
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
    target.cardSelectOnbehalfOf = null;
    target.llExpandOnbehalfOf = null;
    target.txtSelectOnbehalfOf = null;
    target.btnToggleOnbehalfOf = null;
    target.rvSelectOnbehalfOf = null;
    target.nestedSvOnbehalfOf = null;
    target.txtOnbehalof = null;
    target.txtleavereasontype = null;
    target.txtSelectleavereasontype = null;
    target.btnToggleleavereasontype = null;
    target.rvSelectleavereasontype = null;
    target.llExpandleavereasontype = null;
    target.cardSelectleavereasontype = null;
    target.nestedSvleavereasontype = null;

    // Listeners are detached through the saved views, not the activity fields nulled above, which
    // keeps each anonymous listener from holding the activity through the view after unbinding.
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    addDocumentView.setOnClickListener(null);
    addDocumentView = null;
    removeFileView.setOnClickListener(null);
    // After this line all six saved views are null, so nothing in this object refers to the layout
    // or the activity any more.
    removeFileView = null;
  }
}
