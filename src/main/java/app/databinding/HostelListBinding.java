/*
 * Holds typed references to five hostel list views: a CoordinatorLayout root, a floating action
 * button, an empty-state icon and layout, and a RecyclerView. The constructor stores each of them
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HostelListBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final FloatingActionButton fabMain;

    public final ImageView ivEmpty;

    public final RelativeLayout rlEmptyView;

    public final RecyclerView rvReview;

    /**
     * Assignment is positional: addButton fills fabMain and listRecycler fills rvReview, so a
     * subclass must pass the views in this order.
     */
    protected HostelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout rootLayout, FloatingActionButton addButton, ImageView emptyIcon,
            RelativeLayout emptyLayout, RecyclerView listRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = rootLayout;
        this.fabMain = addButton;
        this.ivEmpty = emptyIcon;
        this.rlEmptyView = emptyLayout;
        this.rvReview = listRecycler;
    }
}
