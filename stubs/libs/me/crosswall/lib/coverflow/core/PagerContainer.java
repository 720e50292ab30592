// Stand-in for CoverFlow's me.crosswall.lib.coverflow.core.PagerContainer (library not served): a frame holding one ViewPager.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Builds its own ViewPager, unlike the library's container, which uses the ViewPager declared as
 * its child in the layout.
 */
public class PagerContainer extends FrameLayout {
    private final ViewPager pager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return pager;
    }
}
