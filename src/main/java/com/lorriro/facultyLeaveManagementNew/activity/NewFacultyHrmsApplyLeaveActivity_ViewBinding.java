/*
 * Binds the leave-application screen's views onto fields of NewFacultyHrmsApplyLeaveActivity and
 * sends clicks from six of them to its single onViewClicked method. The constructor searches the
 * given source hierarchy once for every id and assigns each result to the activity. For each
 * clickable view it also keeps the View in a private field and attaches a debouncing listener.
 * unbind() reverses this: it nulls every activity field, then detaches the six listeners and drops
 * those references. Bindings exist only between construction and the one allowed unbind() call; a
 * second unbind() throws IllegalStateException.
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
 * An instance lives as long as the bindings do: target is non-null from construction until
 * unbind(), and that null/non-null state is the only record of whether unbinding has already
 * happened.
 */
public class NewFacultyHrmsApplyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Assigned once in the constructor and cleared at the start of unbind(); the null check on this
   * field is what turns a repeated unbind() into an exception instead of a second pass over null
   * fields.
   */
  private NewFacultyHrmsApplyLeaveActivity target;

  /**
   * These six fields hold the views that received click listeners, so unbind() can detach each
   * listener directly without searching the hierarchy again; each is set in the constructor right
   * after its lookup.
   */
  private View viewLeaveApplyFromDate;

  private View viewLeaveApplyToDate;

  private View viewAddAttachmentImage;

  private View viewAddAttachmentDocument;

  private View viewRemoveSelectedFile;

  private View viewApply;

  /**
   * Lookups run in statement order and each one writes to target immediately, so if a later id is
   * missing and throws, the fields bound before it stay set on the activity while the ones after
   * it stay unassigned.
   */
  public NewFacultyHrmsApplyLeaveActivity_ViewBinding(final NewFacultyHrmsApplyLeaveActivity target,
      View source) {
    this.target = target;

    // Reused for each of the six clickable views: it carries the found View from findRequiredView
    // to castView, to the matching private field and to setOnClickListener before being
    // overwritten by the next lookup.
    View view;
    // Each Utils.findRequiredViewAsType call looks up a view by id and casts it to the field type. A missing id or a
    // wrong widget class in the layout fails here, while the activity is being bound, instead of
    // failing later. The string only names the field in that failure message.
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
    // A view that both fills a field and receives clicks is looked up once through
    // findRequiredView. The same View is then cast through Utils.castView into the field and kept in a
    // private field, so that unbind() can later remove its listener.
    view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
    target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
    viewLeaveApplyFromDate = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap
    // on the date field does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked View itself, so one activity method serves all six
        // clickable views and must tell them apart by that View; a new clickable view needs both a
        // new listener here and a matching case there.
        target.onViewClicked(v);
      }
    });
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
    // Both spinners are bound as AppCompatSpinner, so the layout must declare that class or a
    // subclass at these ids or the cast check fails during binding.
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
    // The two attachment buttons are ImageViews rather than Buttons; any View accepts a click
    // listener, so only the ImageView cast constrains the layout here.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    viewAddAttachmentImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    viewAddAttachmentDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
    target.txtSelectedFileName = Utils.findRequiredViewAsType(source, R.id.txtSelectedFileName, "field 'txtSelectedFileName'", TextView.class);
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
    // Unlike the other clickable views, btnApply is cast to Button, so replacing it in the layout
    // with a plain ImageView or TextView would fail this cast while the activity is being bound.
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
    // The field name mainContainer does not match its id rlayout1; renaming the id in the layout
    // requires changing this lookup, while the field name appears only in the failure message.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'mainContainer'", RelativeLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    // These two ids use underscores while their fields use camel case; the lookup goes by the R.id
    // constant, so the field name is free to differ.
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below can still reach the
    // activity after this.target is already null.
    NewFacultyHrmsApplyLeaveActivity target = this.target;
    // A null target means unbind() already ran, since the constructor always sets it; failing
    // loudly here avoids calling setOnClickListener on the already-nulled view fields below, which
    // would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding object no longer refers to the activity even
    // while the rest of the teardown runs.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views so the old hierarchy
    // can be collected; afterwards, any activity code that reads these fields gets null and must
    // not run past this point.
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

    // Each anonymous listener captures the final target parameter, so a listener left on a view
    // would keep the activity reachable and keep sending clicks to onViewClicked; removing it
    // breaks both links before the stored view reference is dropped.
    viewLeaveApplyFromDate.setOnClickListener(null);
    viewLeaveApplyFromDate = null;
    viewLeaveApplyToDate.setOnClickListener(null);
    viewLeaveApplyToDate = null;
    viewAddAttachmentImage.setOnClickListener(null);
    viewAddAttachmentImage = null;
    viewAddAttachmentDocument.setOnClickListener(null);
    viewAddAttachmentDocument = null;
    viewRemoveSelectedFile.setOnClickListener(null);
    viewRemoveSelectedFile = null;
    viewApply.setOnClickListener(null);
    // The six stored views are cleared in the same order they were bound, each only after its
    // listener is removed, because calling setOnClickListener needs the reference still present.
    viewApply = null;
  }
}
