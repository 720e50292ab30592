/*
 * Declares the shared view fields of a screen with a collapsing toolbar, tabs, a ViewPager, a
 * swipe-to-refresh container and an empty-state layout. A subclass such as WingsCalendarBinding
 * finds the views and passes them to the protected constructor. The constructor stores each one
 * once in a public final field and does nothing else.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout emptyLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;
    public final CardView cardView;
    public final ImageView backImage;
    public final ImageView headerImage;
    public final ImageView emptyImage;
    public final TextView wingsText;
    public final Guideline guideline;


    /**
     * The parameter order differs from the field order (titleText comes second, for example), so a
     * subclass must follow this list; WingsCalendarBinding passes bindings[4] here, the view with
     * id calendarView, cast to TextView.
     */
    protected ToolbarTabsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, TextView titleText, CollapsingToolbarLayout collapsingToolbar, CardView cardView, ImageView headerImage, ImageView backImage, ImageView emptyImage, RelativeLayout emptyLayout, SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar, TextView wingsText, Guideline guideline, ViewPager viewPager) {
        // localFieldCount reaches ViewDataBinding unchanged; WingsCalendarBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.cardView = cardView;
        this.backImage = backImage;
        this.headerImage = headerImage;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.wingsText = wingsText;
        this.guideline = guideline;
        this.viewPager = viewPager;
    }
}
