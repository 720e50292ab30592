/*
 * Abstract holder for the views of a search screen built on a CoordinatorLayout with a collapsing
 * app bar. It holds a SearchView, a result RecyclerView and groups of generic cards, images,
 * linear layouts and text views. The protected constructor stores each passed view in a public
 * final field. The generic names such as cardFilterOne or textSeven carry no layout meaning, so
 * which view each field holds depends entirely on what the subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class BaseSearchBinding extends ViewDataBinding {
    /**
     * All fields are annotated non-null, are final and are set once in the constructor, so callers
     * can use them for as long as this binding lives.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * The coordinator root is kept as a field here, unlike in the attendance binding, so callers
     * reach it through the binding.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CardView cardTop;
    @NonNull
    public final CardView cardMiddle;
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final CardView cardFilterOne;
    @NonNull
    public final CardView cardFilterTwo;
    @NonNull
    public final CardView cardFilterThree;
    @NonNull
    public final CardView cardExtraOne;
    @NonNull
    public final CardView cardExtraTwo;
    @NonNull
    public final CardView cardExtraThree;
    /**
     * A ConstraintLayout guideline, which only positions other views and draws nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final RelativeLayout layoutRelative;
    /**
     * The results list; this class sets no adapter or layout manager, so the caller must.
     */
    @NonNull
    public final RecyclerView rvList;
    /**
     * The AndroidX SearchView, not the platform one, so query listeners must use the
     * androidx.appcompat.widget types.
     */
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;

    /**
     * Parameter order decides field assignment. The runs of same-typed arguments, nine CardViews
     * and seven TextViews, mean a misordered call still compiles but fills the wrong fields.
     */
    protected BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , CollapsingToolbarLayout collapsingToolbar
            , CoordinatorLayout coordinatorLayout
            , CardView cardTop
            , CardView cardMiddle
            , CardView cardBottom
            , CardView cardFilterOne
            , CardView cardFilterTwo
            , CardView cardFilterThree
            , CardView cardExtraOne
            , CardView cardExtraTwo
            , CardView cardExtraThree
            , Guideline guideline
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , ImageView imageFour
            , LinearLayout layoutOne
            , LinearLayout layoutTwo
            , LinearLayout layoutThree
            , RelativeLayout layoutRelative
            , RecyclerView rvList
            , SearchView searchView
            , Toolbar toolbar
            , TextView textOne
            , TextView textTwo
            , TextView textThree
            , TextView textFour
            , TextView textFive
            , TextView textSix
            , TextView textSeven
    ) {
        // Base class setup runs first, before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.cardFilterOne = cardFilterOne;
        this.cardFilterTwo = cardFilterTwo;
        this.cardFilterThree = cardFilterThree;
        this.cardExtraOne = cardExtraOne;
        this.cardExtraTwo = cardExtraTwo;
        this.cardExtraThree = cardExtraThree;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutRelative = layoutRelative;
        this.rvList = rvList;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }
}
