/*
 * Connects HostelAddWalletMoneyActivity's view fields to the views of its layout, and later
 * disconnects them. The constructor looks up each field by id with ButterKnife's required-view
 * helpers, which throw if a view is missing or has the wrong type. It also attaches debouncing
 * click listeners that forward taps on the cheque date, payment date and submit button to
 * target.onViewClicked. unbind clears the same fields and detaches those three listeners, and it
 * may be called only once.
 */
package com.lorriro.hostel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelAddWalletMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HostelAddWalletMoneyActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their click listeners after
   * the target's fields are cleared.
   */
  private View txtChequeDateView;

  private View txtPaymentDateView;

  private View btnSubmitPaymentView;

  /**
   * Receives the activity and the root view to search. Each lookup passes a description string
   * that appears in the exception if the view is missing.
   */
  public HostelAddWalletMoneyActivity_ViewBinding(final HostelAddWalletMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.recyclerViewPaymentType = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentType, "field 'recyclerViewPaymentType'", RecyclerView.class);
    target.linearPaymentTypeContainer = Utils.findRequiredViewAsType(source, R.id.linearPaymentTypeContainer, "field 'linearPaymentTypeContainer'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvPaymentType = Utils.findRequiredViewAsType(source, R.id.nsvPaymentType, "field 'nsvPaymentType'", NestedScrollView.class);
    target.etChequeNumber = Utils.findRequiredViewAsType(source, R.id.etChequeNumber, "field 'etChequeNumber'", AppCompatEditText.class);
    // Views that also carry a click handler are first found as plain Views, kept for unbind, and
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.txtChequeDate, "field 'txtChequeDate' and method 'onViewClicked'");
    target.txtChequeDate = Utils.castView(view, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    txtChequeDateView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one. This helps
    // keep a double tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChequeBankName = Utils.findRequiredViewAsType(source, R.id.etChequeBankName, "field 'etChequeBankName'", AppCompatEditText.class);
    target.etChequeBankBranchName = Utils.findRequiredViewAsType(source, R.id.etChequeBankBranchName, "field 'etChequeBankBranchName'", AppCompatEditText.class);
    target.linearChequeDetailsContainer = Utils.findRequiredViewAsType(source, R.id.linearChequeDetailsContainer, "field 'linearChequeDetailsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtPaymentDate, "field 'txtPaymentDate' and method 'onViewClicked'");
    target.txtPaymentDate = Utils.castView(view, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    txtPaymentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardViewWalletDate = Utils.findRequiredViewAsType(source, R.id.cardViewWalletDate, "field 'cardViewWalletDate'", CardView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
    target.cardViewDescription = Utils.findRequiredViewAsType(source, R.id.cardViewDescription, "field 'cardViewDescription'", CardView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    target.cardViewAmount = Utils.findRequiredViewAsType(source, R.id.cardViewAmount, "field 'cardViewAmount'", CardView.class);
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.imgCollectionCenter = Utils.findRequiredViewAsType(source, R.id.imgCollectionCenter, "field 'imgCollectionCenter'", ImageView.class);
    target.recyclerViewCollectionCenter = Utils.findRequiredViewAsType(source, R.id.recyclerViewCollectionCenter, "field 'recyclerViewCollectionCenter'", RecyclerView.class);
    target.linearCollectionCenterContainer = Utils.findRequiredViewAsType(source, R.id.linearCollectionCenterContainer, "field 'linearCollectionCenterContainer'", LinearLayout.class);
    target.cardTypeCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardTypeCollectionCenter, "field 'cardTypeCollectionCenter'", CardView.class);
    target.nsvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nsvCollectionCenter, "field 'nsvCollectionCenter'", NestedScrollView.class);
    target.imgPaymentModeExpand = Utils.findRequiredViewAsType(source, R.id.imgPaymentModeExpand, "field 'imgPaymentModeExpand'", ImageView.class);
    target.scrollViewParent = Utils.findRequiredViewAsType(source, R.id.scrollViewParent, "field 'scrollViewParent'", ScrollView.class);
    // The submit button uses the same pattern, and its clicks reach the same onViewClicked switch
    // as the two date fields.
    view = Utils.findRequiredView(source, R.id.btnSubmitPayment, "field 'btnSubmitPayment' and method 'onViewClicked'");
    target.btnSubmitPayment = Utils.castView(view, R.id.btnSubmitPayment, "field 'btnSubmitPayment'", Button.class);
    btnSubmitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChequeStatus = Utils.findRequiredViewAsType(source, R.id.txtChequeStatus, "field 'txtChequeStatus'", TextView.class);
    target.imgChequeStatusExpand = Utils.findRequiredViewAsType(source, R.id.imgChequeStatusExpand, "field 'imgChequeStatusExpand'", ImageView.class);
    target.recyclerViewChequeStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewChequeStatus, "field 'recyclerViewChequeStatus'", RecyclerView.class);
    target.linearChequeStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearChequeStatusContainer, "field 'linearChequeStatusContainer'", LinearLayout.class);
    target.nsvChequeStatus = Utils.findRequiredViewAsType(source, R.id.nsvChequeStatus, "field 'nsvChequeStatus'", NestedScrollView.class);
    target.linearPaymentTypeParent = Utils.findRequiredViewAsType(source, R.id.linearPaymentTypeParent, "field 'linearPaymentTypeParent'", LinearLayout.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    // line is declared as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.checkBoxStudent = Utils.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
    target.checkBoxParent1 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", CheckBox.class);
    target.checkBoxParent2 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", CheckBox.class);
    target.tvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.tvCollectionCenter, "field 'tvCollectionCenter'", TextView.class);
  }

  /**
   * Releases the references so that the activity's view fields no longer point at the layout.
   */
  @Override
  public void unbind() {
    HostelAddWalletMoneyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtType = null;
    target.recyclerViewPaymentType = null;
    target.linearPaymentTypeContainer = null;
    target.cardType = null;
    target.nsvPaymentType = null;
    target.etChequeNumber = null;
    target.txtChequeDate = null;
    target.etChequeBankName = null;
    target.etChequeBankBranchName = null;
    target.linearChequeDetailsContainer = null;
    target.txtPaymentDate = null;
    target.cardViewWalletDate = null;
    target.etDescription = null;
    target.cardViewDescription = null;
    target.etAmount = null;
    target.cardViewAmount = null;
    target.txtCollectionCenter = null;
    target.imgCollectionCenter = null;
    target.recyclerViewCollectionCenter = null;
    target.linearCollectionCenterContainer = null;
    target.cardTypeCollectionCenter = null;
    target.nsvCollectionCenter = null;
    target.imgPaymentModeExpand = null;
    target.scrollViewParent = null;
    target.btnSubmitPayment = null;
    target.txtChequeStatus = null;
    target.imgChequeStatusExpand = null;
    target.recyclerViewChequeStatus = null;
    target.linearChequeStatusContainer = null;
    target.nsvChequeStatus = null;
    target.linearPaymentTypeParent = null;
    target.txtStudentName = null;
    target.line = null;
    target.checkBoxStudent = null;
    target.checkBoxParent1 = null;
    target.checkBoxParent2 = null;
    target.tvCollectionCenter = null;

    // The listeners are removed from the views kept in this object, because the target's fields
    // are already null at this point.
    txtChequeDateView.setOnClickListener(null);
    txtChequeDateView = null;
    txtPaymentDateView.setOnClickListener(null);
    txtPaymentDateView = null;
    btnSubmitPaymentView.setOnClickListener(null);
    btnSubmitPaymentView = null;
  }
}
