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
import butterknife.c.b;
import butterknife.c.c_2;

import com.myclasscampus.lorriro.R;

public class HostelAddWalletMoneyActivity_ViewBinding implements Unbinder {
  private HostelAddWalletMoneyActivity target;

  private View txtChequeDateView;

  private View txtPaymentDateView;

  private View btnSubmitPaymentView;

  public HostelAddWalletMoneyActivity_ViewBinding(final HostelAddWalletMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtType = c_2.c(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.recyclerViewPaymentType = c_2.c(source, R.id.recyclerViewPaymentType, "field 'recyclerViewPaymentType'", RecyclerView.class);
    target.linearPaymentTypeContainer = c_2.c(source, R.id.linearPaymentTypeContainer, "field 'linearPaymentTypeContainer'", LinearLayout.class);
    target.cardType = c_2.c(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvPaymentType = c_2.c(source, R.id.nsvPaymentType, "field 'nsvPaymentType'", NestedScrollView.class);
    target.etChequeNumber = c_2.c(source, R.id.etChequeNumber, "field 'etChequeNumber'", AppCompatEditText.class);
    // These three views get click listeners that go to onViewClicked. They are kept in fields so
    // unbind can detach the listeners.
    view = c_2.b(source, R.id.txtChequeDate, "field 'txtChequeDate' and method 'onViewClicked'");
    target.txtChequeDate = c_2.a(view, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    txtChequeDateView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChequeBankName = c_2.c(source, R.id.etChequeBankName, "field 'etChequeBankName'", AppCompatEditText.class);
    target.etChequeBankBranchName = c_2.c(source, R.id.etChequeBankBranchName, "field 'etChequeBankBranchName'", AppCompatEditText.class);
    target.linearChequeDetailsContainer = c_2.c(source, R.id.linearChequeDetailsContainer, "field 'linearChequeDetailsContainer'", LinearLayout.class);
    view = c_2.b(source, R.id.txtPaymentDate, "field 'txtPaymentDate' and method 'onViewClicked'");
    target.txtPaymentDate = c_2.a(view, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    txtPaymentDateView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardViewWalletDate = c_2.c(source, R.id.cardViewWalletDate, "field 'cardViewWalletDate'", CardView.class);
    target.etDescription = c_2.c(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
    target.cardViewDescription = c_2.c(source, R.id.cardViewDescription, "field 'cardViewDescription'", CardView.class);
    target.etAmount = c_2.c(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    target.cardViewAmount = c_2.c(source, R.id.cardViewAmount, "field 'cardViewAmount'", CardView.class);
    target.txtCollectionCenter = c_2.c(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.imgCollectionCenter = c_2.c(source, R.id.imgCollectionCenter, "field 'imgCollectionCenter'", ImageView.class);
    target.recyclerViewCollectionCenter = c_2.c(source, R.id.recyclerViewCollectionCenter, "field 'recyclerViewCollectionCenter'", RecyclerView.class);
    target.linearCollectionCenterContainer = c_2.c(source, R.id.linearCollectionCenterContainer, "field 'linearCollectionCenterContainer'", LinearLayout.class);
    target.cardTypeCollectionCenter = c_2.c(source, R.id.cardTypeCollectionCenter, "field 'cardTypeCollectionCenter'", CardView.class);
    target.nsvCollectionCenter = c_2.c(source, R.id.nsvCollectionCenter, "field 'nsvCollectionCenter'", NestedScrollView.class);
    target.imgPaymentModeExpand = c_2.c(source, R.id.imgPaymentModeExpand, "field 'imgPaymentModeExpand'", ImageView.class);
    target.scrollViewParent = c_2.c(source, R.id.scrollViewParent, "field 'scrollViewParent'", ScrollView.class);
    view = c_2.b(source, R.id.btnSubmitPayment, "field 'btnSubmitPayment' and method 'onViewClicked'");
    target.btnSubmitPayment = c_2.a(view, R.id.btnSubmitPayment, "field 'btnSubmitPayment'", Button.class);
    btnSubmitPaymentView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChequeStatus = c_2.c(source, R.id.txtChequeStatus, "field 'txtChequeStatus'", TextView.class);
    target.imgChequeStatusExpand = c_2.c(source, R.id.imgChequeStatusExpand, "field 'imgChequeStatusExpand'", ImageView.class);
    target.recyclerViewChequeStatus = c_2.c(source, R.id.recyclerViewChequeStatus, "field 'recyclerViewChequeStatus'", RecyclerView.class);
    target.linearChequeStatusContainer = c_2.c(source, R.id.linearChequeStatusContainer, "field 'linearChequeStatusContainer'", LinearLayout.class);
    target.nsvChequeStatus = c_2.c(source, R.id.nsvChequeStatus, "field 'nsvChequeStatus'", NestedScrollView.class);
    target.linearPaymentTypeParent = c_2.c(source, R.id.linearPaymentTypeParent, "field 'linearPaymentTypeParent'", LinearLayout.class);
    target.txtStudentName = c_2.c(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    // line is bound as a plain View, with no cast.
    target.line = c_2.b(source, R.id.line, "field 'line'");
    target.checkBoxStudent = c_2.c(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
    target.checkBoxParent1 = c_2.c(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", CheckBox.class);
    target.checkBoxParent2 = c_2.c(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", CheckBox.class);
    target.tvCollectionCenter = c_2.c(source, R.id.tvCollectionCenter, "field 'tvCollectionCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelAddWalletMoneyActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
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

    // Removes the listeners so the views no longer hold the old activity after unbinding.
    txtChequeDateView.setOnClickListener(null);
    txtChequeDateView = null;
    txtPaymentDateView.setOnClickListener(null);
    txtPaymentDateView = null;
    btnSubmitPaymentView.setOnClickListener(null);
    btnSubmitPaymentView = null;
  }
}
