/*
 * Binds a calendar layout to CalendarBinding. One mapBindings walk fills a 14-slot array, and the
 * constructor casts each slot to its widget type in parameter order. It then clears the binding
 * tags, tags the root and requests a rebind. There are no variables or observable fields, so
 * rebinds only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class ClassCalendarBinding extends CalendarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids cover slots 2 to 13; slot 0, the root CoordinatorLayout, and slot 1, the
    // CollapsingToolbarLayout, come from their binding tags instead.
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.calendarView, 4);
    sViewsWithIds.put(R.id.viewguideline, 5);
    sViewsWithIds.put(R.id.cvSelectDepartment, 6);
    sViewsWithIds.put(R.id.tvDepartment, 7);
    sViewsWithIds.put(R.id.cvTimePicker, 8);
    sViewsWithIds.put(R.id.tvSelectedTime, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.ivBack, 11);
    sViewsWithIds.put(R.id.tvTitle, 12);
    sViewsWithIds.put(R.id.rvClassWise, 13);
  }

  /**
   * Kept here because CalendarBinding has no field for the root CoordinatorLayout; it is filled
   * from slot 0 after the superclass call, since Java allows no field assignment before super
   * returns.
   */
  private final CoordinatorLayout coordinatorLayout;

  private long dirtyFlags = -1L;

  public ClassCalendarBinding(DataBindingComponent bindingComponent, View root) {
    // 14 slots hold indexes 0 to 13; R.id.calendarView, for instance, lands in slot 4 and reaches
    // the calendarView field through bindings[4].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ClassCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[2], (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1], (androidx.cardview.widget.CardView) bindings[6], (androidx.cardview.widget.CardView) bindings[8], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[13], (androidx.appcompat.widget.Toolbar) bindings[10], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[5]);
    // Both tagged views lose their binding tags before setRootTag marks the root as belonging to
    // this binding.
    this.collapsingToolbarLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Setting flag 1 and requesting a rebind schedules executeBindings, which resets the flag to
      // zero under the same lock.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
