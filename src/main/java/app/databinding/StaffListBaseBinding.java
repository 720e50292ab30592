/*
 * Holds final references to a staff list layout's views: an empty-state image and layout, a
 * RecyclerView and a SwipeRefreshLayout. A subclass passes them to the protected constructor,
 * which assigns each one once. The class declares no bindable data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StaffListBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    protected StaffListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView emptyImage
            , android.widget.RelativeLayout emptyLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        // Each view is stored exactly as passed. The four parameters have distinct types, so a
        // wrong argument order fails to compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
