/*
 * Binds one attendance layout to AttendanceBindingBase by finding all its views in a single pass
 * instead of repeated lookups. The public constructor asks mapBindings to walk the root view once
 * and fill a 38-slot array. The private constructor then casts each slot to its widget type and
 * passes it up, clears the binding tags, tags the root and marks everything dirty. There are no
 * variables or observable fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class AttendanceListBinding extends AttendanceBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 are absent
   * because those views are found through their binding tags, and they become the
   * CoordinatorLayout and CollapsingToolbarLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.llFirstRow, 4);
    sViewsWithIds.put(R.id.cvSelectDepartment, 5);
    sViewsWithIds.put(R.id.tvDepartment, 6);
    sViewsWithIds.put(R.id.cvSelectStandard, 7);
    sViewsWithIds.put(R.id.tvStandard, 8);
    sViewsWithIds.put(R.id.llSecondRow, 9);
    sViewsWithIds.put(R.id.cvSelectClass, 10);
    sViewsWithIds.put(R.id.tvClass, 11);
    sViewsWithIds.put(R.id.cvSelectSubject, 12);
    sViewsWithIds.put(R.id.tvSubject, 13);
    sViewsWithIds.put(R.id.llSecondThird, 14);
    sViewsWithIds.put(R.id.cvSelectFaculty, 15);
    sViewsWithIds.put(R.id.tvFaculty, 16);
    sViewsWithIds.put(R.id.cvSelectDate, 17);
    sViewsWithIds.put(R.id.tvSelectedDate, 18);
    sViewsWithIds.put(R.id.guideline, 19);
    sViewsWithIds.put(R.id.toolbar, 20);
    sViewsWithIds.put(R.id.ivBack, 21);
    sViewsWithIds.put(R.id.tvTitle, 22);
    sViewsWithIds.put(R.id.llHeader, 23);
    sViewsWithIds.put(R.id.cvSortBy, 24);
    sViewsWithIds.put(R.id.tvSortBy, 25);
    sViewsWithIds.put(R.id.cvAttendanceStatusQuickAction, 26);
    sViewsWithIds.put(R.id.tvAttendanceTitle, 27);
    sViewsWithIds.put(R.id.cvAttendanceStatus, 28);
    sViewsWithIds.put(R.id.tvAttendanceStatus, 29);
    sViewsWithIds.put(R.id.cvListGrid, 30);
    sViewsWithIds.put(R.id.ivGridList, 31);
    sViewsWithIds.put(R.id.rvStudentList, 32);
    sViewsWithIds.put(R.id.rlEmptyView, 33);
    sViewsWithIds.put(R.id.ivEmpty, 34);
    sViewsWithIds.put(R.id.cvSearchView, 35);
    sViewsWithIds.put(R.id.searchView, 36);
    sViewsWithIds.put(R.id.cvSubmitAttendance, 37);
  }

  /**
   * Starts at -1, every bit set, so the binding reports pending work from the moment it exists;
   * only executeBindings brings it to zero.
   */
  private long dirtyFlags = -1L;

  public AttendanceListBinding(DataBindingComponent bindingComponent, View root) {
    // 38 is one more than the highest slot, 37; for example, R.id.cvSelectDepartment is stored at
    // slot 5 and reaches the cvSelectDepartment field through bindings[5].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private AttendanceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[2], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (androidx.cardview.widget.CardView) bindings[28], (androidx.cardview.widget.CardView) bindings[26], (androidx.cardview.widget.CardView) bindings[30], (androidx.cardview.widget.CardView) bindings[35], (androidx.cardview.widget.CardView) bindings[10], (androidx.cardview.widget.CardView) bindings[17], (androidx.cardview.widget.CardView) bindings[5], (androidx.cardview.widget.CardView) bindings[15], (androidx.cardview.widget.CardView) bindings[7], (androidx.cardview.widget.CardView) bindings[12], (androidx.cardview.widget.CardView) bindings[24], (androidx.cardview.widget.CardView) bindings[37], (androidx.constraintlayout.widget.Guideline) bindings[19], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[34], (android.widget.ImageView) bindings[31], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[14], (android.widget.RelativeLayout) bindings[33], (androidx.recyclerview.widget.RecyclerView) bindings[32], (androidx.appcompat.widget.SearchView) bindings[36], (androidx.appcompat.widget.Toolbar) bindings[20], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[22]);
    // Removes the binding tags that mapBindings read on the two tagged views; setRootTag then
    // links the root back to this binding.
    this.collapsingToolbarLayout.setTag(null);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so executeBindings is scheduled once after
    // construction.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound, so executing bindings only clears the dirty flag, under the same
    // instance lock that invalidateAll takes.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction, or from any invalidateAll call, until the next
    // executeBindings.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports true for every variable id.
        return true;
    }
}
