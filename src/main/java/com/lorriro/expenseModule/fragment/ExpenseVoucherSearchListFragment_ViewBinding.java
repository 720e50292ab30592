/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * sends clicks on the add button to onViewClicked through a debouncing listener. The constructor
 * does the lookups, each of which throws if the id is missing or the view has the wrong type.
 * unbind nulls the same fields and detaches the click listener, and can run only once.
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

public class ExpenseVoucherSearchListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private ExpenseVoucherSearchListFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View viewFabExpenseAddVoucher;

  public ExpenseVoucherSearchListFragment_ViewBinding(final ExpenseVoucherSearchListFragment target,
      View source) {
    this.target = target;

    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.rvExpenseVoucherList, "field 'rvExpenseVoucherList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabExpenseAddVoucher, "field 'fabExpenseAddVoucher' and method 'onViewClicked'");
    target.fabExpenseAddVoucher = Utils.castView(view, R.id.fabExpenseAddVoucher, "field 'fabExpenseAddVoucher'", FloatingActionButton.class);
    viewFabExpenseAddVoucher = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts the add screen
    // once.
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
    ExpenseVoucherSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoDataFound = null;
    target.swipeRefreshLayout = null;
    target.rvExpenseVoucherList = null;
    target.fabExpenseAddVoucher = null;
    target.txtExpenseTotalVoucherCount = null;
    target.txtExpenseTotalAmount = null;

    viewFabExpenseAddVoucher.setOnClickListener(null);
    viewFabExpenseAddVoucher = null;
  }
}
