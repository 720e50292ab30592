/*
 * Exposes the single RecyclerView of a hostel menu layout as a final field. It binds no variables,
 * and a subclass passes the view in through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHostelMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHostelModuleMenu;

  protected FragmentHostelMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHostelModuleMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHostelModuleMenu = rvHostelModuleMenu;
  }
}
