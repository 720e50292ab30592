/*
 * Wires DueVoucherSearchListFragment to its layout: the constructor looks up six required views by
 * id, stores them in the fragment's fields, and routes clicks on the add button to onViewClicked.
 * The button view is also kept here so unbind can detach its listener. unbind nulls the fragment's
 * view fields, which the fragment's network callbacks check before using views.
 */
package com.lorriro.expenseModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class DueVoucherSearchListFragment_ViewBinding implements Unbinder {
  private DueVoucherSearchListFragment target;

  private View fabExpenseAddDueVoucherView;

  public DueVoucherSearchListFragment_ViewBinding(final DueVoucherSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing from the layout or has another
    // type.
    target.rvExpenseDueVoucherList = Utils.findRequiredViewAsType(source, R.id.rvExpenseDueVoucherList, "field 'rvExpenseDueVoucherList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    // The add button is looked up as a plain View first, so the same reference can be cast for the
    // field and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.fabExpenseAddDueVoucher, "field 'fabExpenseAddDueVoucher' and method 'onViewClicked'");
    target.fabExpenseAddDueVoucher = Utils.castView(view, R.id.fabExpenseAddDueVoucher, "field 'fabExpenseAddDueVoucher'", FloatingActionButton.class);
    fabExpenseAddDueVoucherView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not open two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtExpenseTotalVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtExpenseTotalVoucherCount, "field 'txtExpenseTotalVoucherCount'", TextView.class);
    target.txtExpenseTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseTotalAmount, "field 'txtExpenseTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DueVoucherSearchListFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpenseDueVoucherList = null;
    target.swipeRefreshLayout = null;
    target.txtNoDataFound = null;
    target.fabExpenseAddDueVoucher = null;
    target.txtExpenseTotalVoucherCount = null;
    target.txtExpenseTotalAmount = null;

    // Detaching the click listener stops it from holding the fragment after the views are
    // released.
    fabExpenseAddDueVoucherView.setOnClickListener(null);
    fabExpenseAddDueVoucherView = null;
  }
}
